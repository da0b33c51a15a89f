/*
 * Shows a paged list of notices for a logged-in student, or for a parent's selected child, fetched
 * from the server and cached in a Realm store for offline viewing. onCreate settles who is being
 * queried (barcode, branch, class) from session stores or intent extras and opens the Realm. It
 * then runs initViews once the refresh layout is posted; swipe-to-refresh runs the same path.
 * initViews calls loadJSON for the first page of 10, or when offline shows whatever Realm holds.
 * loadJSON resets the offset field count and replaces the cache, while the scroll listener calls
 * loadMoreJSON at the list end to append the next page at offset count and add it to the cache.
 */
package com.galrinix.milgrasp.Student.StudentNotice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.Common.CommonRealmStudent;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentNotice extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static String LOG_TAG = "CardViewActivity";
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    View mfilterView, msearchView;

    /**
     * List behind the online adapter: replaced by each first-page response and extended in place
     * by loadMoreJSON, so the adapter sees appended rows.
     */
    List<StudentNoticeData> data;

    LinearLayout loadMoreProgress;
    LinearLayoutManager layoutManager;
    /**
     * count is the paging offset put into the request URL; loadJSON resets it to 0 and each page
     * that loads adds 10.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, count;
    /**
     * loading is true only while a loadMoreJSON request is in flight and stops the scroll listener
     * from starting another one.
     */
    boolean loading, isFilterOn;
    int curSize;
    Context context;
    View nodatafoundview;
    ProgressDialog progressDialog;

    CommonPermission commonPermission;
    StudentNoticeData dataObject;
    List<StudentNoticeData> newNoticeData;
    Toolbar toolbar;
    RealmConfiguration realmConfiguration;
    Realm noticeRealm;
    /**
     * Fields sent with every notice request; for a parent login, branch and barcode are replaced
     * by the selected child's values.
     */
    String branch, barcode, username, usertype, name, ip, classs, medium,
            academicyear;
    FirstTimeSession firstTimeSession;
    RelativeLayout main_layout;
    /**
     * Starts true so the first time the list end is reached a page can load; it is set false once
     * a load is triggered and true again only when a new touch scroll starts.
     */
    private boolean userScrolled = true;

    private SwipeRefreshLayout swipeRefreshLayout;

    String burl;

    public static String TAG = "StudentNotice";
    /**
     * Class sent with each request: the selected child's class, the student's classdiv, or the
     * value from the intent; it stays empty for any other usertype.
     */
    String classvalue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_notice);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notice");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = StudentNotice.this;
        loading = false;
        isFilterOn = false;
        classvalue = "";
        firstTimeSession = new FirstTimeSession(this);
        burl = CommonSubdomain.getSubdomain(this);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        main_layout = findViewById(R.id.root);
        progressDialog = new ProgressDialog(context);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        barcode = userDataSQLite.getBarcode();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();


        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Notice);
        // Case-insensitive match; any other usertype keeps the branch and barcode read from
        // UserDataSQLite above.
        if (usertype.equalsIgnoreCase("Parent") == true) {       //  parent login: selected child's barcode, branch
            SessionSelectedChild selectedChild = new SessionSelectedChild(this);
            branch = selectedChild.getSelectedChildBranch();
            barcode = selectedChild.getSelectedChildBarcode();

        } else if (usertype.equalsIgnoreCase("Student") == true) {   // student login
            branch = userDataSQLite.getBranch();
            barcode = userDataSQLite.getBarcode();

        }
        // This check is case-sensitive, unlike the one above; it chooses the drawer type and the
        // class value, so a usertype differing only in case gets neither.
        if (usertype.equals("Parent")) {
            CommonDrawerParent commonDrawer = new CommonDrawerParent(StudentNotice.this, savedInstanceState);
            commonDrawer.setupDrawer();
            SessionSelectedChild selectedChild = new SessionSelectedChild(this);
            classvalue = selectedChild.getSelectedChildClass();
        } else if (usertype.equals("Student")) {
            CommonDrawerOther commonDrawer = new CommonDrawerOther(StudentNotice.this, savedInstanceState);
            commonDrawer.setupDrawer();
            classvalue = userDataSQLite.getClassdiv();
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Null extra becomes "", so a missing flag simply skips the override.
            String isFromStudentSearch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("isFromStudentSearch"), "");
            // Opened from a student search: that student's barcode, usertype and class replace the
            // session values, while branch, username and academic year stay as they were.
            if (isFromStudentSearch.equalsIgnoreCase("yes")) {
                barcode = intent.getStringExtra("barcode");
                usertype = intent.getStringExtra("usertype");
                classvalue = intent.getStringExtra("classdiv");
            }
        }

        Realm.init(this);
        // A named Realm just for cached notices; deleteRealmIfMigrationNeeded drops the cache
        // instead of failing when the stored schema no longer matches.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(CommonRealmStudent.notice_student).build();
        noticeRealm = Realm.getInstance(realmConfiguration);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Empty list so data is never null before the first response arrives.
        data = new ArrayList<>();
        implementScrollListener();

        swipeRefreshLayout.setOnRefreshListener(StudentNotice.this);

        // Posting defers the first load until the refresh layout is attached, so initViews runs
        // after onCreate returns.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews(classvalue);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads from offset 0, discarding pages loaded by scrolling.
        initViews(classvalue);
    }

    private void initViews(String classvalue) {
        boolean connectionStatus = CommonInternetChecker.isOnline(context);
        if (connectionStatus) {
            loadJSON(classvalue);
        } else {
            // Offline path: all cached rows are shown directly as RealmResults; with none cached,
            // a retry dialog and the no-data view appear instead.
            RealmResults<StudentNoticeData> results = noticeRealm.where(StudentNoticeData.class).findAll();
            int size = results.size();
            if (size <= 0) {
                CommonInternetChecker.showConnectionErrorRetryDialog(this);
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

            } else {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                // This adapter wraps the Realm results, not data; scrolling cannot append here
                // because loadMoreJSON runs only when online.
                adapter = new StudentNoticeAdapter(context, results, burl);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This AbsListView constant has the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING, so it marks the start of a user drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (!loading) {

                        // The end is reached when first visible position plus visible child count
                        // equals the total; e.g. 10 rows, first visible 6, 4 on screen gives 6 + 4
                        // = 10, so the next page loads. Offline, nothing loads but userScrolled is
                        // still cleared.
                        if (userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                            userScrolled = false;
                            if (CommonInternetChecker.isOnline(context)) {
                                loadMoreJSON(classvalue);
                            }
                        }
                    }
                }
            }
        });
        // Replaces the nodatafoundview found in onCreate with the shared NoDataFound view inside
        // rvRelativelayout; every later visibility toggle acts on this view.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) findViewById(R.id.rvRelativelayout));
    }

    private void loadJSON(String classvalue) {

        // Reset so the first page is always requested at offset 0.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // Paging lives in the base URL, e.g. base + "Notice/10/0/"; the page size 10 here must
        // match the step added to count on success.
        String url = AppConfig.rest_api_get_query_final + "Notice" + "/" + 10 + "/" + count + "/";

        Retrofit retroclient = CommonNetworking.getRetroClient(context, url, false);
        StudentNoticeAPIResponse request = retroclient.create(StudentNoticeAPIResponse.class);
        // The request goes out asynchronously; both callbacks run on the main thread, which is why
        // they can touch views directly.
        Call<StudentNoticeJSONResponse> call = request.getNotice(AppConfig.requestfrom, barcode, username, usertype, classvalue, branch, academicyear);
        call.enqueue(new Callback<StudentNoticeJSONResponse>() {
            @Override
            public void onResponse(Call<StudentNoticeJSONResponse> call, Response<StudentNoticeJSONResponse> response) {
                // Dialog and refresh spinner stop for any HTTP response, successful or not.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // Called on every successful response; startTutorialScreen itself checks
                    // whether this is the first launch.
                    startTutorialScreen();
                    // An error flag in the body means the server found no notices for this
                    // student.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();

                    } else {
                        data = response.body().getNotice();

                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_LONG).show();

                        } else {
                            Log.d("data", "Number of data received: " + data.size());
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // The adapter is built on data itself, which is what lets loadMoreJSON
                            // append by adding to data and notifying a range.
                            adapter = new StudentNoticeAdapter(StudentNotice.this, data, burl);
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            // Moves the offset to 10 so the first scroll load requests the second
                            // page.
                            count = count + 10;
                            // Clears the whole cache before saving this page, so offline views
                            // show the newest first page plus any pages loaded afterwards.
                            noticeRealm.beginTransaction();
                            noticeRealm.deleteAll();
                            noticeRealm.commitTransaction();
                            // One object is reused for every row; each transaction copies its
                            // current values into Realm, so the next loop pass can overwrite them.
                            StudentNoticeData noticeData = new StudentNoticeData();

                            for (int i = 0; i < data.size(); i++) {
                                noticeData.setRid(data.get(i).getId());
                                noticeData.setId(data.get(i).getId());
                                noticeData.setUser(data.get(i).getUser());
                                noticeData.setUsertype(data.get(i).getUsertype());
                                noticeData.setDatetime(data.get(i).getDatetime());
                                noticeData.setTitle(data.get(i).getTitle());
                                noticeData.setDescription(data.get(i).getDescription());
                                noticeData.setClass_(data.get(i).getClass_());
                                noticeData.setDatetime(data.get(i).getDatetime());
                                // copyToRealmOrUpdate needs a primary key on StudentNoticeData and
                                // updates an existing row with the same key instead of adding a
                                // duplicate.
                                noticeRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(noticeData);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // Non-success HTTP status: only a toast, and the list and no-data view keep
                    // their earlier state.
                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<StudentNoticeJSONResponse> call, Throwable t) {
                // Network or parse failure: the list is hidden in favour of the no-data view, and
                // a timeout also shows a slow-connection flash.
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
                nodatafoundview.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void loadMoreJSON(String classvalue) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before enqueueing so further scroll events cannot start a second page request; both
        // callbacks clear it.
        loading = true;

        // Same URL as loadJSON but with the current offset, e.g. after one page count is 10,
        // giving "Notice/10/10/".
        String url = AppConfig.rest_api_get_query_final + "Notice" + "/" + 10 + "/" + count + "/";
        Retrofit retroclient = CommonNetworking.getRetroClient(context, url, false);
        StudentNoticeAPIResponse request = retroclient.create(StudentNoticeAPIResponse.class);
        Call<StudentNoticeJSONResponse> call = request.getNotice(AppConfig.requestfrom, barcode, username, usertype, classvalue, branch, academicyear);
        call.enqueue(new Callback<StudentNoticeJSONResponse>() {
            @Override
            public void onResponse(Call<StudentNoticeJSONResponse> call, Response<StudentNoticeJSONResponse> response) {
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                // A null body or a null notice list throws here and is only printed, so that case
                // shows no message and count stays unchanged.
                try {
                    // No more pages: count is not advanced, so a later scroll to the end asks for
                    // the same offset again.
                    if (response.body().getError()) {
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        newNoticeData = response.body().getNotice();
                        recyclerView.setVisibility(View.VISIBLE);
                        Log.d("data", "Number of data received: " + newNoticeData.size());
                        // Read before addAll, so the insert position is the index of the first
                        // new row. This is correct only while the adapter wraps the same list as
                        // data.
                        curSize = adapter.getItemCount();
                        data.addAll(newNoticeData);
                        count = count + 10;
                        // Tells the adapter that rows were added at the old end, e.g. 10 shown
                        // plus 10 new gives positions 10 to 19.
                        adapter.notifyItemRangeInserted(curSize, newNoticeData.size());
                        // New pages are added to the cache without clearing it, so the cache grows
                        // with every page scrolled in.
                        StudentNoticeData noticeData = new StudentNoticeData();
                        for (int i = 0; i < newNoticeData.size(); i++) {
                            noticeData.setRid(newNoticeData.get(i).getId());
                            noticeData.setId(newNoticeData.get(i).getId());
                            noticeData.setUser(newNoticeData.get(i).getUser());
                            noticeData.setUsertype(newNoticeData.get(i).getUsertype());
                            noticeData.setDatetime(newNoticeData.get(i).getDatetime());
                            noticeData.setTitle(newNoticeData.get(i).getTitle());
                            noticeData.setDescription(newNoticeData.get(i).getDescription());
                            noticeData.setClass_(newNoticeData.get(i).getClass_());
                            noticeData.setDatetime(newNoticeData.get(i).getDatetime());
                            noticeRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(noticeData);
                                }
                            });

                        }
                    }
                    swipeRefreshLayout.setRefreshing(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StudentNoticeJSONResponse> call, Throwable t) {
                // On failure the offset is kept, so the next end-of-list reached by a fresh touch
                // scroll retries the same page.
                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    protected void startTutorialScreen() {
        // Returns true only until setFirstTimeActivityLaunch(false, TAG) is called below, so the
        // tutorial shows once for this screen.
        boolean isFirstTimeActivityLaunch = firstTimeSession.isFirstTimeActivityLaunch(TAG);
        //if the value returned is true, do the actions
        if (isFirstTimeActivityLaunch) {
            // Waits for a toolbar layout pass because the filter view exists only once the toolbar
            // has been laid out.
            View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mfilterView = v.findViewById(R.id.filter);
                    if (mfilterView != null) {
                        String title1 = getString(R.string.filter_title);
                        String subtitle1 = getString(R.string.filter_disc);
                        AdminCommonTutorial.showSportLightFilter(firstTimeSession, 0, StudentNotice.this, mfilterView, title1, subtitle1, FirstTimeSession.filter);
                    }
                    // The first-launch flag is cleared and the listener removed after the first
                    // layout pass even when no filter view was found, so the tutorial is not
                    // attempted again.
                    firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                    toolbar.removeOnLayoutChangeListener(this);
                }
            };
            toolbar.addOnLayoutChangeListener(onLayoutChangeListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
