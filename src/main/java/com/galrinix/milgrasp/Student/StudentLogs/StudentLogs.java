/*
 * Shows the signed-in student's or parent's activity log entries in a RecyclerView. Entries are
 * fetched ten at a time from a REST endpoint and mirrored into a local Realm database for offline
 * viewing. onCreate reads the user profile from local storage, picks a drawer and a Realm file by
 * user type, and posts initViews so the first load starts once the view is attached. initViews
 * either calls loadJSON, which replaces both the list and the stored Realm rows with the first
 * page, or, when offline, binds the adapter to the stored rows. A scroll listener calls
 * loadMoreJSON at the list's bottom to append the next page; the count field carries the page
 * offset between the two loaders, and the loading and userScrolled flags stop the listener from
 * starting another page while one is pending.
 */
package com.galrinix.milgrasp.Student.StudentLogs;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsAdapter;
import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsApiResponse;
import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsData;
import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogsJSONResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements OnRefreshListener so the pull-to-refresh gesture calls onRefresh on this activity.
 */
public class StudentLogs extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Toolbar toolbar;
    CommonPermission commonPermission;
    CommonSpinner commonSpinner;
    LinearLayoutManager layoutManager;
    AdminLogsAdapter adapter;
    /**
     * Rows shown after an online load; loadJSON points this at the first page's list and
     * loadMoreJSON appends later pages to that same list.
     */
    List<AdminLogsData> data = new ArrayList<>();
    Context context;
    RelativeLayout relativeLayout;
    RecyclerView recyclerView;
    View nodatafoundview;

    /**
     * Latest page returned by loadMoreJSON, kept only long enough to append it to data and copy it
     * into Realm.
     */
    List<AdminLogsData> newLogsDatas;

//    FORSWIPE
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by a touch-driven scroll and cleared when a page request starts, so one drag to the
     * bottom triggers at most one loadMoreJSON; it starts true so the first bottom scroll can
     * load.
     */
    private boolean userScrolled = true;

//    ON SCROLL
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayout loadMoreProgress;
    /**
     * True from the start of a loadMoreJSON request until its response or failure; the scroll
     * listener requests no page while it is set.
     */
    boolean loading;
    /**
     * count is the offset sent as the last URL segment: loadJSON resets it to 0 and each received
     * page adds 10, giving 0, 10, 20 for the first three pages. curSize is the adapter's item
     * count before the latest append.
     */
    int count, curSize;


//    USERDATASQLITE
    UserDataSQLite userDataSQLite;
    String name, branch, user, usertype, teachingstaff, academicyear;
    String board,medium,classs,department,designation,id;
    /**
     * These filter values and department, designation and id are sent as request parameters on
     * every page request.
     */
    String activity,loginfrom,datefrom,dateto;
    String isFromNotification;
    String notificationId;

    boolean isFilterOn;

//    IP ADDRESS
    String ip;

    ProgressDialog progressDialog;

    String burl;

    /**
     * Each user type gets its own Realm file; logsRealm is opened on it and used on the main
     * thread by both loaders and by the offline path.
     */
    RealmConfiguration realmConfiguration;
    Realm logsRealm;

    String permissionadd, permissionedit, permissiondelete;

    int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_logs);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Logs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = StudentLogs.this;
        // Starts false so the first bottom scroll is allowed to request a page.
        loading = false;

        permissionadd = "0";
        permissionedit = "0";
        permissiondelete = "0";

        isFilterOn = false;

        // The filter fields start empty and nothing in this class changes them, except user, which
        // is replaced by the stored username below; every request therefore sends them as empty
        // strings.
        department = "";
        designation = "";
        user = "";
        id = "";
        activity = "";
        loginfrom = "";
        datefrom = "";
        dateto = "";

        commonSpinner = new CommonSpinner(StudentLogs.this);

        // This field holds the subdomain given to each adapter; loadMoreJSON declares a local of
        // the same name for the API base, which leaves this field unchanged.
        burl = CommonSubdomain.getSubdomain(this);
        loadMoreProgress = (LinearLayout)findViewById(R.id.loadMoreProgress);
        burl = CommonSubdomain.getSubdomain(this);
        progressDialog = new ProgressDialog(context);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);


        nodatafoundview = findViewById(R.id.nodatafoundview);
        // The view returned by NoDataFound replaces the one looked up by id, and it is the one
        // both loaders toggle when there are no rows.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(StudentLogs.this, (ViewGroup) findViewById(R.id.rvLinearLayout));


        userDataSQLite = new UserDataSQLite(StudentLogs.this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        user = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        new CommonApis(StudentLogs.this).getStatus(StudentLogs.this, CommonString.Logs);
        // Realm.init must run before the RealmConfiguration builders below and before
        // Realm.getInstance.
        Realm.init(this);


        // For a parent, the parent drawer is used and usertype is rewritten to "Student" before it
        // is sent to the server or the adapter. deleteRealmIfMigrationNeeded drops stored offline
        // rows instead of migrating them when the stored schema no longer matches.
        if (usertype.equals("Parent")){
            new CommonDrawerParent(StudentLogs.this,savedInstanceState).setupDrawer();
            usertype = "Student";
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded()
                    .name("parentLogsRealm.realm")
                    .build();
        }else if (usertype.equals("Student")){
            new CommonDrawerOther(StudentLogs.this,savedInstanceState).setupDrawer();
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded()
                    .name("studentLogsRealm.realm")
                    .build();
        }

        // Opens the Realm chosen above; the instance is kept in a field for the activity's
        // lifetime.
        logsRealm = Realm.getInstance(realmConfiguration);

        relativeLayout = (RelativeLayout) findViewById(R.id.relativelayout1);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview1);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

// SCROLL LISTENER FOR THE RECYCLER VIEW
        implementScrollListener();


// FOR SWIPE TO REFRESH MUST USE
        swipeRefreshLayout.setOnRefreshListener(StudentLogs.this);

        /*
         * Showing Swipe Refresh animation on activity create
         * As animation won't start on onCreate, post runnable is used
         */
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A swipe always reloads from offset 0, because loadJSON resets count, so any appended
        // pages are replaced by the first page.
        initViews();
    }

// REFRESHING THE SWIPE OR REQ JSON REQUEST, IF INTERNET CONNECTION IS NOT AVAILABLE
    private void initViews() {
        // Online, the request's callbacks stop the spinner. Offline, it is stopped in both
        // branches here, since no request runs.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();

        } else {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
            RealmResults<AdminLogsData> realmResults;
            // findAll returns an empty result rather than null when nothing is stored, so the size
            // check is what detects a Realm with no saved rows.
            realmResults = logsRealm.where(AdminLogsData.class).findAll();
            if (realmResults.size() <= 0) {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            }
            else {
                // The adapter is bound to the live Realm results, so it shows the rows saved by
                // the last loadJSON plus any pages appended after it.
                adapter = new AdminLogsAdapter(context, realmResults,burl, usertype,teachingstaff);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }


//    ON SCROLL LISTENER
    private void implementScrollListener(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this matches a finger-driven scroll.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Upward scrolls (dy <= 0) never trigger a page load.
                if (dy > 0){//check for scroll down

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading && userScrolled){
                        // Bottom reached when first visible position plus visible count equals the
                        // total, e.g. first visible 4, 6 visible, 10 items: 4 + 6 = 10, so the
                        // next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount){

                            // Cleared before the request so further scroll events from the same
                            // drag cannot start a second one.
                            userScrolled = false;
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }


    public void loadJSON(){

        // Offset 0 gives the URL base + "bindlog1/10/0/"; the page size of 10 is fixed in the path
        // and must match the steps added to count.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String baseUrl = AppConfig.rest_api_common;

        String url = baseUrl + "bindlog1"
                + "/" + 10
                + "/" + count + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url,false);

        AdminLogsApiResponse adminLogsApiResponse = retrofit.create(AdminLogsApiResponse.class);
        // The first page goes through getStudentJSON and passes usertype, while loadMoreJSON uses
        // getJSON, which takes no user type argument.
        Call<AdminLogsJSONResponse> call = adminLogsApiResponse.getStudentJSON(AppConfig.requestfrom, branch, academicyear,
                usertype, user, department, designation, id, datefrom, dateto, activity, loginfrom);
        call.enqueue(new retrofit2.Callback<AdminLogsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLogsJSONResponse> call, Response<AdminLogsJSONResponse> response) {
                // The refresh spinner and dialog are stopped before any branch, so every outcome
                // of a response ends them.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    // An error flag and a null table both show the empty view and leave count at
                    // 0.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Logs Found", Toast.LENGTH_SHORT).show();
                    } else if (response.body().getTabledata() == null) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Logs Found", Toast.LENGTH_SHORT).show();
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        // data now refers to the response list, which the new adapter receives.
                        data = response.body().getTabledata();
                        Log.d("data", "Number of logs received: " + data.size());
                        adapter = new AdminLogsAdapter(context, data,burl, usertype,teachingstaff);
                        recyclerView.setAdapter(adapter);
                        // After a first page of 10 rows, curSize is 10 and count becomes 10, so
                        // the next scroll requests offset 10.
                        curSize = adapter.getItemCount();
                        count = count + 10;

//                        Delete the Realm content
                        logsRealm.beginTransaction();
                        logsRealm.deleteAll();
                        logsRealm.commitTransaction();
//                        FOR OFFLINE VIA REALM CONTENT
                        final AdminLogsData logsData = new AdminLogsData();
                        for (int i = 0; i < data.size(); i++){
                            logsData.setRid(data.get(i).getId());
                            logsData.setId(data.get(i).getId());
                            logsData.setFeature(data.get(i).getFeature());
                            logsData.setActivity(data.get(i).getActivity());
                            logsData.setLoginfrom(data.get(i).getLoginfrom());
                            logsData.setPurpuse(data.get(i).getPurpuse());
                            logsData.setDate(data.get(i).getDate());
                            logsData.setTime(data.get(i).getTime());
                            logsData.setIp(data.get(i).getIp());

                            // Each row is a separate transaction on the main thread, so a ten-row
                            // page makes ten commits.
                            logsRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(logsData);
                                }
                            });
                        }
                    }
                } else {
                    // A non-2xx response leaves the current list and the stored Realm rows
                    // untouched.
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLogsJSONResponse> call, Throwable t) {
                // Every failure, a timeout included, shows the empty view; a timeout also flashes
                // a slow-connection message.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "No Logs Found", Toast.LENGTH_SHORT).show();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    private void loadMoreJSON(){
        // The footer is shown and loading is set before the request, so the scroll listener
        // ignores the bottom until this request finishes.
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        String burl = AppConfig.rest_api_common;
        // After the first page count is 10, so this builds base + "bindlog1/10/10/".
        String url = burl + "bindlog1"
                + "/" + 10
                + "/" + count + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminLogsApiResponse adminLogsApiResponse = retrofit.create(AdminLogsApiResponse.class);
        Call<AdminLogsJSONResponse> call = adminLogsApiResponse.getJSON(AppConfig.requestfrom, branch, academicyear,
        user, department, designation,id, datefrom,dateto , activity, loginfrom);
        call.enqueue(new retrofit2.Callback<AdminLogsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLogsJSONResponse> call, Response<AdminLogsJSONResponse> response) {
                // loading is cleared on success and on failure alike, so a later scroll can
                // request again.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                // Any of these cases is treated as the end of data; count is not advanced, so the
                // next bottom scroll asks for the same offset again.
                if (!response.isSuccessful() || response.body().getError() || response.body().getTabledata() == null) {
                    Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                } else {
                    newLogsDatas = response.body().getTabledata();
                    recyclerView.setVisibility(View.VISIBLE);
                    Log.d("data", "Number of data received: " + newLogsDatas.size());
                    // Read before addAll, assuming adapter wraps data, so the range start is the
                    // old size, the index of the first new row.
                    curSize = adapter.getItemCount();
                    data.addAll(newLogsDatas);
                    // Example: with 10 rows shown and 10 received, curSize is 10, rows 10 to 19
                    // are announced as inserted, and count becomes 20.
                    count = count + 10;
                    adapter.notifyItemRangeInserted(curSize, newLogsDatas.size());
                    // No deleteAll here, so each appended page is added to the offline copy saved
                    // by loadJSON.
                    final AdminLogsData logsData = new AdminLogsData();
                    for (int i = 0; i < newLogsDatas.size(); i++){

                        logsData.setRid(newLogsDatas.get(i).getId());
                        logsData.setId(newLogsDatas.get(i).getId());
                        logsData.setFeature(newLogsDatas.get(i).getFeature());
                        logsData.setActivity(newLogsDatas.get(i).getActivity());
                        logsData.setLoginfrom(newLogsDatas.get(i).getLoginfrom());
                        logsData.setPurpuse(newLogsDatas.get(i).getPurpuse());
                        logsData.setDate(newLogsDatas.get(i).getDate());
                        logsData.setTime(newLogsDatas.get(i).getTime());
                        logsData.setIp(newLogsDatas.get(i).getIp());

                        logsRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(logsData);
                            }
                        });

                    }
                }
                // Also stops a swipe spinner that was started while this page was loading.
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<AdminLogsJSONResponse> call, Throwable t) {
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


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the activity; the item is still passed to super.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
