/*
 * Shows a paged homework list for a student, or for a parent's selected child, fetched ten items
 * at a time from the server with Retrofit. onCreate reads the user, class and barcode, opens a
 * Realm file chosen by user type, and posts the first load. loadJSON replaces the list and resets
 * the offset, while the scroll listener calls loadMoreJSON to append the next page. The fields
 * count, loading, data, classvalue and subjectvalue are shared by these steps, so each request is
 * built from the current filter and offset. When offline, initViews shows rows read back from the
 * local store instead, and a subject filter dialog, a detail screen and a share sheet are reached
 * from the list.
 */
package com.galrinix.milgrasp.Student.StudentHomeWork;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentHomeWork extends AppCompatActivity implements StudentHomeworkClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Also the key under which FirstTimeSession records whether the tutorial spotlight has already
     * run for this screen.
     */
    public static String TAG = "StudentHomeWork";
    /**
     * Read from UserDataSQLite in onCreate and sent with every page request through pageParams;
     * usertype can be replaced by an intent extra.
     */
    String username, usertype, branch, academicyear;
    /**
     * Server offset of the next page. loadJSON sets it to 0 for the first request and each
     * successful page adds 10, so the third request uses the path Homework/10/20/.
     */
    int count;
    /**
     * Sent as classdiv. For a parent it comes from the selected child, and a "class" intent extra
     * overrides either source.
     */
    String classvalue;
    String subjectvalue; //To get a subject from Subject drop down

    /**
     * Rows shown in the list: loadJSON replaces it with the server list, loadMoreJSON appends each
     * later page to it, and initViews fills it from the offline store.
     */
    private List<HomeWorkData> data;
    /**
     * Opened in onCreate on a file named by user type; loadMoreJSON writes each appended row into
     * it.
     */
    Realm homeworkRealm;
    RealmConfiguration realmConfiguration;

    /**
     * Sent as childbarcode for a parent and as barcode otherwise; stays empty if no source
     * supplies one.
     */
    String barcode = "";
    ProgressDialog progressDialog;
    CommonPermission commonPermission;

    private RecyclerView recyclerView;
    private HomeWorkAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Gate for paging: cleared when a load-more is triggered and set again only by a touch scroll,
     * so one drag to the bottom starts at most one request.
     */
    private boolean userScrolled = true;
    /**
     * Scratch values for the scroll listener; curSize holds the adapter count before new rows
     * arrive and becomes the insert position.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, curSize;

    SubjectDDSP subjectDDSP;
    View nodatafoundview;
    LinearLayout loadMoreProgress;
    /**
     * True while a load-more request is in flight so further scrolls don't start a second one;
     * both callbacks of loadMoreJSON clear it.
     */
    boolean loading;
    LinearLayoutManager layoutManager;
    /**
     * Latest page from loadMoreJSON, used for the insert notification and the copy into Realm.
     */
    List<HomeWorkData> newHomeworkData;
    FirstTimeSession firstTimeSession;
    View msearchView, mfilterView;
    RelativeLayout main_layout;
    Toolbar toolbar;
    Context context;

    /**
     * Whether a subject filter is applied; openFilterPopup uses it to preselect the current
     * subject in the spinner.
     */
    boolean isFilterOn;

    /**
     * Base address from CommonSubdomain, passed to every adapter and appended to shared text.
     */
    String burl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_home_work);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Homework");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = StudentHomeWork.this;
        // No page request is in flight and no filter is set at start, so the first request sends
        // an empty subjectvalue.
        loading = false;
        isFilterOn = false;
        classvalue = "";
        subjectvalue = "";
        firstTimeSession = new FirstTimeSession(this);
        burl = CommonSubdomain.getSubdomain(this);

        progressDialog = new ProgressDialog(context);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // The stored profile supplies the branch, year, type, class and name that pageParams sends
        // with each request.
        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear(); //To get academic year from SQLite local Database
        usertype = userDataSQLite.getUsertype();  //To get usertype from SQLite local Database
        classvalue = userDataSQLite.getClassdiv();
        username = userDataSQLite.getUsername();
        subjectDDSP = new SubjectDDSP(context);
        // A parent sees the chosen child's class and barcode, a student their own, and each type
        // gets its own navigation drawer. Any other user type keeps the stored class and an empty
        // barcode.
        if (usertype.equals("Parent")) {
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
            SessionSelectedChild selectedChild = new SessionSelectedChild(this);
            classvalue = selectedChild.getSelectedChildClass();
            barcode = selectedChild.getSelectedChildBarcode();
            classvalue = selectedChild.getSelectedChildClass();
        } else if (usertype.equals("Student")) {
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
            classvalue = userDataSQLite.getClassdiv();
            barcode = userDataSQLite.getBarcode();
        }
        // if the activity is started from an external source.
        Intent intent = getIntent();
        // Each extra that is present replaces the value read above. The usertype extra also
        // decides the Realm file below and which barcode key pageParams uses.
        if (intent != null) {
            if (intent.hasExtra("barcode")) {
                barcode = CommonValidation.getNonNullStringCustom(intent.getStringExtra("barcode"), "");
            }
            if (intent.hasExtra("class")) {
                classvalue = CommonValidation.getNonNullStringCustom(intent.getStringExtra("class"), "");
            }
            if (intent.hasExtra("usertype")) {
                usertype = CommonValidation.getNonNullStringCustom(intent.getStringExtra("usertype"), "");
            }
        }


        // Realm has to be initialised before a configuration is built. Parents and students get
        // separate files, and a schema change deletes the file instead of migrating it.
        Realm.init(this);
        if (usertype.equals("Parent")) {
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("parentHWRealm.realm").build();
        } else
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("studentHWRealm.realm").build();
        homeworkRealm = Realm.getInstance(realmConfiguration);

        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();


        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load is posted so it runs after this method returns and the views are laid
        // out. Without a connection this only shows an error dialog; no offline data is loaded on
        // this path.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CommonInternetChecker.isOnline(StudentHomeWork.this)) {
                    initViews(classvalue, subjectvalue);
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(StudentHomeWork.this);
                }
            }
        });

        // This assignment runs before the posted load above, so the load callbacks show and hide
        // this view, not the one found earlier.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) findViewById(R.id.rvRelativelayout));

    }

    @Override
    public void onRefresh() {
        initViews(classvalue, subjectvalue);
    }

    /**
     * Initializing Views
     * Calling JSON data
     *
     * @param classvalue Class assigned to Student
     */
    private void initViews(String classvalue, String subjectvalue) {
        // Online, the first page is fetched. Offline, cached rows are read back instead, and an
        // empty cache hides the list and offers a retry.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(classvalue, subjectvalue);
        } else {
            data = (List<HomeWorkData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.student_homework, "", "");
            if (data.size() <= 0) {
                CommonInternetChecker.showConnectionErrorRetryDialog(this);
                // The spinner is stopped by hand in both offline branches because no request
                // callback will stop it.
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            } else {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                swipeRefreshLayout.setRefreshing(false);
                // A new adapter is built over the cached rows, replacing any list already on
                // screen.
                adapter = new HomeWorkAdapter(context, data, burl);
                recyclerView.setAdapter(adapter);
            }
        }
    }


    /**
     * Implementation of scroll listener
     */
    private void implementScrollListener() {
        // Pages are requested from this listener alone; loadJSON itself never fetches beyond the
        // first page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView constant is used here; its value equals RecyclerView's dragging
                // state, so this fires when the user starts a drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can reach the end of the list, so upward movement never
                // triggers a page.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        // The last row is visible when the first visible position plus the number
                        // of rows on screen equals the total. For example, with 10 rows, first
                        // visible position 6 and 4 rows on screen, 6 + 4 = 10 starts the next
                        // page.
                        if (userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            // Offline, nothing is requested, yet userScrolled is already cleared,
                            // so a new touch scroll is needed before another attempt.
                            if (CommonInternetChecker.isOnline(StudentHomeWork.this)) {
                                loadMoreJSON(classvalue, subjectvalue);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loading JSON Data from Server
     *
     * @param classvalue Class assigned to Student
     */
    private void loadJSON(String classvalue, String subjectvalue) {
        // Resetting to 0 makes this a fresh first page, whatever pages were loaded before; the
        // path carries page size 10 and this offset.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_get_query_final + "Homework/10/" + count + "/";
        // A client is built per request from the URL that carries the current offset.
        Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        RequestInterfaceHomework request = retroClient.create(RequestInterfaceHomework.class);
        Call<JSONResponseHomework> call = request.getJSON(pageParams(classvalue, subjectvalue));
        call.enqueue(new Callback<JSONResponseHomework>() {
            @Override
            public void onResponse(Call<JSONResponseHomework> call, Response<JSONResponseHomework> response) {
                // The refresh spinner and progress dialog are cleared before any branch, so no
                // outcome leaves them on screen.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The tutorial hook is attached on every response, success or not; it does nothing
                // after this screen's first launch.
                startTutorialScreen();
                if (response.isSuccessful()) {
                    // An error flag in the body is treated as no homework for these parameters, so
                    // the empty view replaces the list.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        data = response.body().getHomeworkList();
                        Log.d("data", "Number of data received: " + data.size());
                        // A new adapter replaces the old one, so rows from earlier pages are
                        // dropped from the list.
                        adapter = new HomeWorkAdapter(StudentHomeWork.this, data, burl);
                        recyclerView.setAdapter(adapter);
                        curSize = adapter.getItemCount();
                        // The offset grows by 10 on a tablet too, as the path requests 10 per
                        // page. The second request starts at offset 10.
                        if (CommonDialogs.isTablet(context)) {
                            count = count + 10;
                        } else {
                            count = count + 10;
                        }
                        // Only this first page goes through storeOffline; later pages are written
                        // directly to homeworkRealm in loadMoreJSON.
                        CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.student_homework);
                    }
                } else {
                    // On an HTTP error the previous adapter stays in place while count remains at
                    // 0.
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<JSONResponseHomework> call, Throwable t) {
                // A network failure hides the list even if rows were loaded before, and a timeout
                // adds a slow-connection notice.
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /** The form of every page request: the user, class and subject, and the barcode. */
    private Map<String, String> pageParams(String classvalue, String subjectvalue) {
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("usertype", usertype);
        map.put("classdiv", classvalue);
        map.put("subjectvalue", subjectvalue);
        // The barcode goes under a key chosen by user type, so usertype must be final before this
        // map is built.
        if (usertype.equals("Parent")) {
            map.put("childbarcode", barcode);
        } else {
            map.put("barcode", barcode);
        }
        return map;
    }

    /**
     * Get More data from server as the user scrolls through the listview
     *
     * @param classvalue Class assigned to Student
     */
    private void loadMoreJSON(String classvalue, String subjectvalue) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the call so the scroll listener skips further triggers until a callback
        // clears it.
        loading = true;
        // Uses the offset left by the last successful page, 10 after the first page.
        String url = AppConfig.rest_api_get_query_final + "Homework/10/" + count + "/";
        Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        RequestInterfaceHomework request = retroClient.create(RequestInterfaceHomework.class);
        // This page request sends the same parameters as the first page.
        Call<JSONResponseHomework> call = request.getJSON(pageParams(classvalue, subjectvalue));
        call.enqueue(new Callback<JSONResponseHomework>() {
            @Override
            public void onResponse(Call<JSONResponseHomework> call, Response<JSONResponseHomework> response) {
                // Cleared first so every outcome, including an error flag, lets a later scroll try
                // again.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                // An unsuccessful response shows a toast; an error flag in the
                // body is treated as the end of the list, so count stays put and the next scroll
                // to the bottom asks for the same offset again.
                if (!response.isSuccessful()) {
                    CommonToast.somethingWentWrong(context);
                } else if (response.body().getError()) {
                    Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                } else {
                    newHomeworkData = response.body().getHomeworkList();
                    recyclerView.setVisibility(View.VISIBLE);
                    Log.d("data", "Number of data received: " + newHomeworkData.size());
                    // The count before appending is the first new position. With 10 rows and 10
                    // new ones, notifyItemRangeInserted(10, 10) reports positions 10 to 19, and
                    // rows already shown are not rebound.
                    curSize = adapter.getItemCount();
                    data.addAll(newHomeworkData);
                    if (CommonDialogs.isTablet(context)) {
                        count = count + 10;
                    } else {
                        count = count + 10;
                    }
                    adapter.notifyItemRangeInserted(curSize, newHomeworkData.size());
                    // One object is refilled for each row; copyToRealmOrUpdate copies its current
                    // values into the realm in each transaction, so each row is written as it
                    // stands at that point.
                    final HomeWorkData homeworkData = new HomeWorkData();
                    for (int i = 0; i < newHomeworkData.size(); i++) {
                        // Rid and id both take the server id.
                        homeworkData.setRid(newHomeworkData.get(i).getId());

                        homeworkData.setId(newHomeworkData.get(i).getId());
                        // Group homework shows the group name with the subject in brackets: a
                        // group named Lab with subject Physics becomes "Lab (Physics)".
                        // onItemClick builds the same label for the detail screen.
                        if (newHomeworkData.get(i).getIsgroup().contains("1")) {
                            homeworkData.setSubject(newHomeworkData.get(i).getGroupName() + " (" + newHomeworkData.get(i).getSubject() + ")");
                        } else {
                            homeworkData.setSubject(newHomeworkData.get(i).getSubject());
                        }
                        homeworkData.setUser(newHomeworkData.get(i).getUser());
                        homeworkData.setDatetime(newHomeworkData.get(i).getDatetime());
                        homeworkData.setTitle(newHomeworkData.get(i).getTitle());
                        homeworkData.setDescription(newHomeworkData.get(i).getDescription());
                        homeworkData.setClass_(newHomeworkData.get(i).getClass_());
                        homeworkData.setSubDate(newHomeworkData.get(i).getSubDate());
                        homeworkData.setDatetime(newHomeworkData.get(i).getDatetime());
                        // Each row is written in its own synchronous transaction on the thread
                        // that runs this callback.
                        homeworkRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(homeworkData);
                            }
                        });
                    }

                }
                // The refresh spinner is stopped here too, since a pull can overlap a page load.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<JSONResponseHomework> call, Throwable t) {
                // Clearing the flag on failure lets a later scroll retry, and count still holds
                // the same offset.
                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Waits for the next toolbar layout so the filter action has a view, then shows the spotlight
     * on it and marks the screen as seen, even when that view is not found. The listener removes
     * itself, so it runs once.
     */
    protected void startTutorialScreen() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    // The filter action is looked up inside the toolbar that changed layout; if it
                    // is not there yet, no spotlight is shown.
                    mfilterView = view.findViewById(R.id.filter);
                    if (mfilterView != null) {
                        String title = getString(R.string.filter_title);
                        String disc = getString(R.string.filter_disc);
                        AdminCommonTutorial.showSportLightFilter(firstTimeSession, 0, StudentHomeWork.this, mfilterView, title, disc, FirstTimeSession.filter);
                    }
                    firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                    toolbar.removeOnLayoutChangeListener(this);
                }
            };
            toolbar.addOnLayoutChangeListener(onLayoutChangeListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the filter action into the toolbar; returning true lets the menu be shown.
        inflater.inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.filter) {
            openFilterPopup();
        }
        // The toolbar's up arrow simply finishes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Keeps the list the adapter passed in, then opens the detail screen with the row's fields as
     * extras; is_assignment is always "no" from this screen.
     */
    @Override
    public void onItemClick(int position, View v, List<HomeWorkData> data) {
        this.data = data;
        Intent intent = new Intent(StudentHomeWork.this, StudentHomeworkDetailedView.class);
        if (data.get(position).getIsgroup().contains("1")) {
            intent.putExtra("s", data.get(position).getGroupName() + " (" + data.get(position).getSubject() + ")");
        } else {
            intent.putExtra("s", data.get(position).getSubject());
        }
        intent.putExtra("title", data.get(position).getTitle());
        intent.putExtra("description", data.get(position).getDescription());
        intent.putExtra("teacher_name", data.get(position).getUser());
        intent.putExtra("date", data.get(position).getDatetime());
        intent.putExtra("duedate", data.get(position).getSubDate());
        intent.putExtra("pic", data.get(position).getPic());
        intent.putExtra("id", data.get(position).getId());
        intent.putExtra("is_assignment", "no");
        startActivity(intent);
    }

    // Share Button
    @Override
    public void onShareButtonClick(int position, View v, List<HomeWorkData> data) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Homework";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, data.get(position).getTitle() + "\n" +
                "\n" + CommonHTMLParser.getParsedHTML(data.get(position).getDescription())
                + "\n" +
                "\n" + "For more click here to visit " + burl);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }


    /**
     * Shows a dialog with a subject spinner.<br>
     * It filters the homework list by subject.
     */
    public void openFilterPopup() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.subject_filter_dialog, null);
        final Spinner sp_subject = view.findViewById(R.id.sp_subject);
        final CommonSpinner commonSpinner = new CommonSpinner(this);
        String class_val = classvalue;
        // With a filter on, the spinner loads in "edit" mode with the current subject so the
        // dialog reopens on it; otherwise it loads with no preselection.
        if (isFilterOn) {
            commonSpinner.getSubjectSpinner(branch, academicyear, class_val, sp_subject, "edit", subjectvalue);
        } else {
            commonSpinner.getSubjectSpinner(branch, academicyear, class_val, sp_subject, "", "");
        }
        alert.setIcon(R.mipmap.milgrasplogo).setTitle("Filter Homework").setView(view).setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                String subject;
                // No selection is treated like the placeholder item.
                if (sp_subject.getSelectedItem() != null) {
                    subject = sp_subject.getSelectedItem().toString();
                } else {
                    subject = "Select Subject";
                }
                // Choosing the placeholder opens a fresh dialog instead of filtering, because
                // pressing the positive button already closes this one.
                if (subject.equals("Select Subject")) {
                    openFilterPopup();
                    Toast.makeText(context, "Please select at least one Subject !", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                    isFilterOn = true;
                    animateFilterIcon(true);
                    // The spinner shows subject names, so the name is mapped back to an id through
                    // SubjectDDSP before the list reloads from offset 0.
                    subjectvalue = subjectDDSP.getSubjectId(subject);
                    initViews(classvalue, subjectvalue);
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Reset clears the subject so the next request sends an empty subjectvalue, then
                // reloads from offset 0 and stops the icon animation.
                isFilterOn = false;
                subjectvalue = "";
                initViews(classvalue, subjectvalue);
                animateFilterIcon(false);
                dialog.dismiss();
            }
        });

        alert.show();
    }

    /**
     * Starts filter_active_animation on the toolbar's filter action while a filter is on and
     * clears it on reset. The view is looked up on each call, so the menu has to be inflated
     * before this is called.
     */
    public void animateFilterIcon(boolean value) {
        View view = toolbar.findViewById(R.id.filter);
        Animation animation = AnimationUtils.loadAnimation(StudentHomeWork.this, R.anim.filter_active_animation);
        if (value) {
            view.startAnimation(animation);
        } else {
            view.clearAnimation();
        }
    }

}
