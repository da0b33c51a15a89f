/*
 * Shows an admin's list of students, fetched from a REST endpoint ten rows at a time and mirrored
 * into a local Realm database so the list can still be shown offline. Search, filter results,
 * barcode scans, pull-to-refresh and the reload button all go through initViews. When online,
 * initViews calls loadJSON, which resets the offset, replaces the list and rebuilds the cache.
 * When offline, it shows whatever Realm holds. Scrolling to the bottom calls loadMoreJSON, which
 * appends the next page at the shared count offset. Every request carries the shared filter
 * fields, searchkey and the session values read in onCreate.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsAdapter;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsFilter;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminAppUsersStudents extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private AdminStudentsAdapter adapter;
    /**
     * Rows behind the adapter. loadJSON replaces this list with the server's first page, and
     * loadMoreJSON appends later pages to it.
     */
    private List<AdminStudentsData> data = new ArrayList<>();
    /**
     * Key under which FirstTimeSession records whether the filter tutorial has already been shown
     * for this screen.
     */
    public static String TAG ="AdminAppUsersStudents";

    /**
     * count is the offset of the next page in the request URL. loadJSON resets it to 0, and each
     * successful page adds 10, so after the first page and two more it is 30. curSize holds the
     * adapter's item count before an append and is used as the insert position.
     */
    int count,curSize;

    /**
     * Snapshot from the layout manager, taken on each downward scroll to detect that the last row
     * is visible.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    Button btnGoBack,reloadbtn;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager layoutManager;
    /**
     * True only while a loadMoreJSON request is in flight, so a second scroll cannot start an
     * overlapping page load.
     */
    boolean loading;
    ProgressBar progressBar;
    LinearLayout loadMoreProgress;
    /**
     * Realm named adminStudentsRealm.realm. It holds the offline copy of the rows most recently
     * loaded from the server.
     */
    Realm adminStudentRealm;
    RealmConfiguration realmConfiguration;
    /**
     * branch, academicyear, usertype and username are read from UserDataSQLite in onCreate, and
     * the first three go into every request.
     */
    String branch, academicyear, usertype, username,burl;
    Context context;
    LinearLayout nodatafoundiew;
    /**
     * barcodesearch starts as "no", becomes "yes" after the filter screen returns data, and is
     * passed to every adapter built here.
     */
    String from,barcodesearch;
    /**
     * Debounce timer for the watcher built in initializeTextWatcher. Each text change cancels it,
     * and it is rescheduled after the change.
     */
    private Timer timer;

    ProgressDialog progressDialog;
    EditText et_search;
    /**
     * Set on each drag and cleared when a bottom-reached page load fires, so one drag gesture
     * triggers at most one load-more.
     */
    private boolean userScrolled = true;

    /**
     * Rows of the most recent loadMoreJSON page.
     */
    List<AdminStudentsData> newStudentData;

    /**
     * Filter values sent with each request. getStringExtra returns null for an absent extra, so
     * cl, ge, gr and aa hold whatever the launching intent carried. bus is set to "no" in
     * onCreate.
     */
    String cl="", searchkey, ge="", gr="", aa="",bus ="";
    String classdiv;

    ImageView ic_barcode;
    Toolbar toolbar;
    FirstTimeSession firstTimeSession;
    View mfilterView;
    boolean isFilterOn;

    private TextWatcher searchTextWatcher;
    ImageView ic_cross;

    /**
     * Wires up the toolbar, search box, buttons, session values, the Realm cache and the list. It
     * then posts the first load onto the refresh layout, so the load runs after the views are
     * attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_app_users_students);
        firstTimeSession = new FirstTimeSession(this);
        from = "";
        barcodesearch = "no";
        Intent in = getIntent();
        // Filter values passed by the launching screen become the starting filter for the first
        // request.
        if (in != null) {
            cl = in.getStringExtra("cl");
            ge = in.getStringExtra("ge");
            gr = in.getStringExtra("gr");
            aa = in.getStringExtra("aa");
            from = in.getStringExtra("from");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Students");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        loading = false;
        progressDialog = new ProgressDialog(context);
        isFilterOn = false;
        burl = CommonSubdomain.getSubdomain(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        loadMoreProgress = (LinearLayout) findViewById(R.id.loadMoreProgress);
        ic_barcode = (ImageView)findViewById(R.id.ic_barcode);
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, LoginSignupBarcode.class);
                // Request code 54 is matched in onActivityResult to read the scanned value.
                startActivityForResult(in,54);
            }
        });
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context,CommonString.App_Users);

        bus ="no";
        searchkey ="";

        et_search = (EditText) findViewById(R.id.et_search);
        CommonValidation.hideSoftKeyboard(AdminAppUsersStudents.this,et_search);

        // Attached before the first load, so any later text change, including setText from a
        // barcode result, reloads the list.
        addTextListener();

        reloadbtn = (Button) findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = (Button) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the keyboard's search action is consumed here. Other actions return false and keep
        // their default handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(AdminAppUsersStudents.this, et_search);
                    initViews();
                    return true;
                }
                return false;
            }
        });
        ic_cross = (ImageView)findViewById(R.id.ic_cross);
        // Clearing the text also fires the listener from addTextListener, which calls initViews.
        // This handler then calls initViews once more with an empty key.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(AdminAppUsersStudents.this,et_search);
                searchkey ="";
                initViews();
            }
        });
        nodatafoundiew = (LinearLayout) findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        UserDataSQLite localdb = new UserDataSQLite(getApplicationContext());
        branch = localdb.getBranch();
        academicyear = localdb.getAcademicyear();
        usertype = localdb.getUsertype();
        username = localdb.getUsername();
        classdiv = localdb.getClassdiv();
        new CommonDrawerOther(AdminAppUsersStudents.this, savedInstanceState).setupDrawer();

        // deleteRealmIfMigrationNeeded wipes the cached students when the stored schema differs,
        // instead of migrating them.
        Realm.init(this);
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminStudentsRealm.realm")
                .build();
        adminStudentRealm = Realm.getInstance(realmConfiguration);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Registered before the first load so paging works as soon as rows arrive.
        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the initial initViews until the layout is attached, so the refresh
        // indicator and progress dialog have a window to show in.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });
    }

    /**
     * Handles two results: 57 from AdminStudentsFilter and 54 from the barcode scanner. Both end
     * in a fresh initViews.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The filter screen only applies its values when it sends dataSent equal to "yes". It then
        // replaces all four filter values and the search key at once.
        if (resultCode == RESULT_OK && requestCode == 57) {
            if (data.hasExtra("dataSent")) {
                if (data.getExtras().getString("dataSent").equals("yes")) {
                    cl = data.getExtras().getString("cl");
                    ge = data.getExtras().getString("ge");
                    gr = data.getExtras().getString("gr");
                    aa = data.getExtras().getString("aa");
                    searchkey = data.getExtras().getString("search");
                    barcodesearch ="yes";
                    initViews();
                }
            }
        }
        // The scanned value is written into the search box and used as the search key. The reload
        // happens only when CommonValidation reports the box as non-empty.
        if(resultCode==RESULT_OK && requestCode==54) {
            if (data.hasExtra("barcoderesult")) {
                String results = data.getExtras().getString("barcoderesult");
                if (results != null) {
                    // setText itself fires the addTextListener watcher, which already reloads with
                    // this text before the explicit initViews below.
                    et_search.setText(results);
                    if(!CommonValidation.isEdittextEmpty(et_search,context)){
                        searchkey = et_search.getText().toString().toLowerCase();
                        et_search.clearFocus();
                        CommonValidation.hideSoftKeyboard(AdminAppUsersStudents.this,et_search);
                        initViews();
                    }
                }
            }
        }
    }

    /**
     * Builds a debounced watcher. Each change cancels the pending timer, and after the change a
     * new task is scheduled 600 ms later. If "abc" is typed with less than 600 ms between keys,
     * only the last task runs and one reload is made.
     */
    public void initializeTextWatcher()
    {
        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancelling drops the task still waiting from the previous keystroke.
                if (timer != null)
                    timer.cancel();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's background thread, and initViews touches
                        // views, so the reload is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                searchkey = et_search.getText().toString().toLowerCase();
                                initViews();
                            }
                        });
                        try {
                            // This pause runs on the timer thread after the reload has been
                            // posted, so it holds only that thread and not the UI.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }, 600);
            }
        };

    }

    /**
     * Reloads on every change with the lowercased text and no delay. Typing "abc" issues three
     * separate first-page loads.
     */
    public void addTextListener(){

        et_search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                searchkey = s.toString().toLowerCase();
                initViews();
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {

            }

            public void onTextChanged(CharSequence query, int start,
                                      int before, int count) {

            }
        });
    }

    /**
     * Swipe-down and the reload button both restart from the first page through initViews.
     */
    @Override
    public void onRefresh() {
        initViews();
    }

    /**
     * Picks the network when online. Otherwise it binds every cached Realm row, whatever the
     * current search key or filter, to a new adapter.
     */
    private void initViews() {
        if(CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }else{

            RealmResults<AdminStudentsData> enquiryViewerDataRealmResults = adminStudentRealm.where(AdminStudentsData.class).findAll();
            if (enquiryViewerDataRealmResults.size() > 0) {
                adapter = new AdminStudentsAdapter(AdminAppUsersStudents.this, enquiryViewerDataRealmResults,barcodesearch);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);

            } else {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Calls loadJSON directly, skipping the connectivity check and offline fallback of initViews.
     */
    private void initViews2() {
        loadJSON();
    }

    /**
     * Pages in more rows when the user drags down to the very end of the list.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. Upward scrolls and layout-only callbacks with
                // dy of 0 are ignored.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // The bottom is reached when visible plus first-visible equals the total. With
                    // 10 rows, 6 visible and the first visible at index 4, 6 + 4 = 10, so a load
                    // fires.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                        userScrolled = false;
                        // When offline nothing loads, but userScrolled stays false until the next
                        // drag.
                        if(CommonInternetChecker.isOnline(context))
                            loadMoreJSON();
                    }
                }
            }
        });
    }

    /**
     * Loads the first page with the current filters, replaces the list and rebuilds the offline
     * cache from it.
     */
    private void loadJSON() {
        // Resetting here makes every search, filter or refresh start at offset 0.
        count =0;
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        // Page size 10 and the offset are path segments. Right after the reset this always
        // requests rows 0 to 9.
        final String url = AppConfig.rest_api_common + "bindappstudentmobile/10/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url, false);
        AdminStudentsApiInterface apiService = retrofit.create(AdminStudentsApiInterface.class);
        Call<AdminStudentsJSONResponse> call = apiService.filterStudentDetails(AppConfig.requestfrom,branch, usertype, academicyear, cl, ge, gr, aa, searchkey, bus);
        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, Response<AdminStudentsJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);

                // Runs on every response. AddTutorial itself limits the spotlight to the first
                // launch.
                AddTutorial();

                if (response.isSuccessful()) {
                    // An error flag in the body is treated as no matching students: the list is
                    // hidden and the empty view shown.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundiew.setVisibility(View.GONE);
                        // This same list object is given to the adapter and later extended by
                        // loadMoreJSON.
                        data = response.body().getStudents();
                        Log.d("data", "Number of data received: " + data.size());
                        adapter = new AdminStudentsAdapter(AdminAppUsersStudents.this , data,barcodesearch);
                        recyclerView.setAdapter(adapter);
                        curSize = adapter.getItemCount();
                        // Moves the offset to 10, so the first load-more asks for rows 10 to 19.
                        count += 10;

                        // The cache is emptied before storing the new first page. Afterwards it
                        // holds only the pages loaded since this reload.
                        adminStudentRealm.beginTransaction();
                        adminStudentRealm.deleteAll();
                        adminStudentRealm.commitTransaction();
                        // One object is reused: each pass overwrites its fields, and
                        // copyToRealmOrUpdate writes the current values in a transaction of its
                        // own. rid and id both take the server id.
                        final AdminStudentsData adminStudentsData = new AdminStudentsData();

                        for (int i = 0; i < data.size(); i++) {
                            adminStudentsData.setRid(data.get(i).getId());
                            adminStudentsData.setId(data.get(i).getId());
                            adminStudentsData.setSPic(data.get(i).getSPic());
                            adminStudentsData.setFirstname(data.get(i).getFirstname());
                            adminStudentsData.setLastname(data.get(i).getLastname());
                            adminStudentsData.setGrno(data.get(i).getGrno());
                            adminStudentsData.setMobile1(data.get(i).getMobile1());
                            adminStudentsData.setClass_(data.get(i).getClass_());
                            adminStudentsData.setDatetime(data.get(i).getDatetime());

                            adminStudentRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(adminStudentsData);
                                }
                            });
                        }
                    }
                } else {
                    // Non-2xx HTTP status: the current list is kept and the user is asked to
                    // refresh.
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        });
    }

    /**
     * Fetches the page at the current offset and appends it to the list, the adapter and the
     * cache.
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request and cleared in both callbacks. This is what blocks overlapping
        // loads in the scroll listener.
        loading = true;
        // Uses count as last advanced. After the first page it is 10, so this requests rows 10 to
        // 19.
        final String url = AppConfig.rest_api_common + "bindappstudentmobile/10/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url, false);
        AdminStudentsApiInterface apiService = retrofit.create(AdminStudentsApiInterface.class);
        Call<AdminStudentsJSONResponse> call = apiService.filterStudentDetails(AppConfig.requestfrom,branch, usertype, academicyear, cl, ge, gr, aa, searchkey, bus);
        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, Response<AdminStudentsJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                loading = false;

                if (response.isSuccessful()) {
                    // An error flag is read as end of data. count is not advanced, so a later
                    // scroll asks for the same offset again.
                    if (response.body().getError()) {
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        newStudentData = response.body().getStudents();
                        recyclerView.setVisibility(View.VISIBLE);
                        Log.d("data", "Number of data received: " + newStudentData.size());
                        // Taken before addAll so the insert starts where the old rows end. With 10
                        // rows and 10 new, notifyItemRangeInserted receives (10, 10).
                        curSize = adapter.getItemCount();
                        data.addAll(newStudentData);
                        count += 10;
                        adapter.notifyItemRangeInserted(curSize, newStudentData.size());

                        // Appended to the existing cache without clearing it, using the same
                        // single-object write pattern as loadJSON.
                        final AdminStudentsData adminStudentsData = new AdminStudentsData();

                        for (int i = 0; i < newStudentData.size(); i++) {
                            adminStudentsData.setRid(newStudentData.get(i).getId());
                            adminStudentsData.setId(newStudentData.get(i).getId());
                            adminStudentsData.setSPic(newStudentData.get(i).getSPic());
                            adminStudentsData.setFirstname(newStudentData.get(i).getFirstname());
                            adminStudentsData.setLastname(newStudentData.get(i).getLastname());
                            adminStudentsData.setGrno(newStudentData.get(i).getGrno());
                            adminStudentsData.setMobile1(newStudentData.get(i).getMobile1());
                            adminStudentsData.setClass_(newStudentData.get(i).getClass_());
                            adminStudentsData.setDatetime(newStudentData.get(i).getDatetime());

                            adminStudentRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(adminStudentsData);

                                }
                            });

                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                // Clearing the flag lets a later drag to the bottom retry the same offset.
                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * On the first launch only, waits for toolbar layouts until the filter menu item's view
     * exists. It then spotlights that view, marks the tutorial as shown and removes itself, so it
     * runs once.
     */
    public void AddTutorial() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The menu is inflated after onCreate, so early layout passes can return null
                    // here and are skipped until the item appears.
                    mfilterView = v.findViewById(R.id.filter);
                    if (mfilterView != null) {

                        String filtertitle = getString(R.string.filter_title);
                        String filterdisc = getString(R.string.filter_disc);

                        AdminCommonTutorial.showSportLightFilter(firstTimeSession, 0, AdminAppUsersStudents.this, mfilterView, filtertitle, filterdisc, FirstTimeSession.filter);
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            };
            toolbar.addOnLayoutChangeListener(listener);
        }
    }

    /**
     * Inflates the filter menu. Its item id R.id.filter is the view AddTutorial searches for in
     * the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    /**
     * Home closes the screen. Filter opens AdminStudentsFilter with request code 57, whose result
     * onActivityResult turns into a new load.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        if (id == R.id.filter) {
            Intent in = new Intent(this, AdminStudentsFilter.class);
            startActivityForResult(in, 57);
        }
        return super.onOptionsItemSelected(item);
    }

}
