/*
 * Shows a discussion-forum list for a parent or student user, fetched from the server ten rows at
 * a time and copied into a local Realm store for offline viewing. onCreate reads the stored user
 * session, picks a Realm file and the class value by user type, and sets up the list and its
 * scroll listener. It then calls initViews, which calls loadJSON when online or fills the list
 * from the offline store. loadJSON resets the page offset, replaces the adapter and overwrites the
 * offline copy. Scrolling to the bottom calls loadMoreJSON, which appends the next page to the
 * list the existing adapter was built from; the offset count, the loading flag and the data list
 * are shared by both paths.
 */
package com.galrinix.milgrasp.Student.StudentDiscussion;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussion;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionApiInterface;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionJSONResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The swipe gesture and the reload button both go through onRefresh, so every manual refresh
 * restarts from the first page.
 */
public class StudentDiscussionFinal extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Key under which AddTutorial records whether the tutorial was shown; it is the simple name of
     * AdminDiscussion, not of this class.
     */
    private static final String TAG = AdminDiscussion.class.getSimpleName();
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * loadMoreJSON appends into this same list object and then notifies the adapter, so the
     * adapter must have been built from this list.
     */
    List<AdminDiscussionData> data=new ArrayList<>();
    String username,branch, academicyear, name,classvalue,usertype,isFromNotification,notificationId;
    ProgressDialog progressDialog;
    Context context;
    FirstTimeSession firstTimeSession;
    Toolbar toolbar;
    String permissionadd,permissionedit,permissiondelete;
    RelativeLayout main_layout;
    CommonSpinner commonSpinner;
    Button btnGoBack;
    Button reloadbtn;
    LinearLayout nodatafoundview;
    View mFilterView;
    boolean isFilterOn;
    RealmConfiguration realmConfiguration;
    Realm studentDiscussionRealm;
    String burl;
    LinearLayout loadMoreProgress;
    LinearLayoutManager layoutManager;
    StudentDiscussionAdapter studentDiscussionAdapter;
    /**
     * loading is true while a load-more request is in flight. userScrolled is cleared when a
     * load-more fires and set again only by a new drag.
     */
    boolean loading;
    private boolean userScrolled =true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * count is the row offset put into the request URL; it goes up by 10 after each successful
     * page.
     */
    int count,curSize;
    List<AdminDiscussionData> newDiscussionDatas;
    int mYear, mMonth, mDay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_discussion_final);
        context=this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Discussion Forum");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressDialog=new ProgressDialog(context);
        firstTimeSession=new FirstTimeSession(this);
        // All three permissions stay "0" in this class and are only passed to the adapter.
        permissionadd="0";
        permissionedit="0";
        permissiondelete="0";
        isFilterOn = false;
        // User types other than Parent or Student keep this empty class value, which is still sent
        // in every request.
        classvalue="";
        burl = CommonSubdomain.getSubdomain(this);
        loadMoreProgress = (LinearLayout) findViewById(R.id.loadMoreProgress);
        main_layout =  findViewById(R.id.main_layout);
        reloadbtn =  findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        // When isFromNotification is exactly "yes", the first automatic load in onCreate is
        // skipped.
        Intent intent = getIntent();
        if (intent != null) {
            notificationId = intent.getStringExtra("notificationid");
            isFromNotification= intent.getStringExtra("isFromNotification");
        }
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = (LinearLayout) findViewById(R.id.nodatafoundview);
        // Realm.init has to run before any RealmConfiguration is built or an instance is opened
        // below.
        Realm.init(this);
        // Parents and all other user types use different Realm file names.
        // deleteRealmIfMigrationNeeded wipes the file on a schema change instead of migrating it.
        if (usertype.equals("Parent")) {
            realmConfiguration = new RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .name("parentDiscussionRealm.realm")
                        .build();
            }
        else {
            realmConfiguration = new RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .name("studentDiscussionRealm.realm")
                        .build();
            }
        // This instance is used only to clear the file in loadJSON before the new first page is
        // stored.
        studentDiscussionRealm = Realm.getInstance(realmConfiguration);
        // A parent's class comes from the selected child, a student's from their class division;
        // other types get no drawer.
        if(usertype.equals("Parent")){
            CommonDrawerParent commonDrawerParent = new CommonDrawerParent(this,savedInstanceState);
            commonDrawerParent.setupDrawer();
            SessionSelectedChild is = new SessionSelectedChild(context);
            classvalue = is.getSelectedChildClass();
        }else if (usertype.equals("Student")) {
            CommonDrawerOther commonDrawerOther=new CommonDrawerOther(this,savedInstanceState);
            commonDrawerOther.setupDrawer();
            classvalue = userDataSQLite.getClassdiv();
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Kept as a field because the scroll listener reads its child count, item count and first
        // visible position.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);
        //Fetching data from server
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // A null extra counts as "not from a notification" and loads; any value other than
                // "yes" also loads.
                if(isFromNotification!=null) {
                    if (!isFromNotification.equals("yes")) {
                        initViews();
                    }
                } else{
                   initViews();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 35 with dataSent equal to "yes", both branches reload the whole list
        // from offset zero.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 35) {
                if (data.hasExtra("dataSent")) {
                    String result = data.getExtras().getString("dataSent");
                    if (result.equals("yes")) {
                        if (data.hasExtra("pos")) {
                            int pos = data.getExtras().getInt("pos", 0);
                            initViews();
                        } else {
                            initViews();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        initViews();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, but AddTutorial only acts on the first launch recorded for TAG.
        AddTutorial();
        super.onResume();
    }

    private void initViews(){
        // Online goes straight to loadJSON. Offline reads the cached rows with empty filter
        // strings and makes them the current list, so later appends go into them.
        boolean isOn = CommonInternetChecker.isOnline(context);
        if (isOn) {
            loadJSON();
        } else {
            List<AdminDiscussionData> offlineDiscussionData = (List<AdminDiscussionData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.student_discussion, "", "");
            data = offlineDiscussionData;
            // With no cached rows, a retry dialog appears and the list is replaced by the no-data
            // view.
            if (offlineDiscussionData.size() > 0) {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                StudentDiscussionAdapter adapter = new StudentDiscussionAdapter(context, data, burl, permissionedit, permissiondelete);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
                studentDiscussionAdapter = adapter;
            } else {
                CommonInternetChecker.showConnectionErrorRetryDialog(this);
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            }
        }
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag re-arms userScrolled, so one drag can trigger at most one
                // load-more.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) are checked; upward scrolls never load more.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (!loading && userScrolled) {
                        // Fires only when the last row reaches the end; e.g. 10 rows, first
                        // visible position 4 and 6 children gives 4 + 6 = 10, which equals the
                        // total. When offline, nothing loads and userScrolled stays false until
                        // the next drag.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            if (CommonInternetChecker.isOnline(context)) {
                                loadMoreJSON();
                            }
                        }

                    }
                }
            }
        });
    }

    private void loadJSON() {
        // Resetting the offset makes the first request ask for rows from 0, whatever pages were
        // loaded before.
        count=0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The path carries a page size of 10 and the current offset; e.g. Discussion/10/0/ for the
        // first page and Discussion/10/10/ for the second.
        String fetch_url = AppConfig.rest_api_get_query_final + "Discussion/10/" + count + "/";
        boolean isTokenNeeded = false;
        Retrofit retrofit = CommonNetworking.getRetroClient(context, fetch_url,isTokenNeeded);
        AdminDiscussionApiInterface apiService = retrofit.create(AdminDiscussionApiInterface.class);
        // The same parameters are sent by loadMoreJSON, so both calls query the same branch, year,
        // user and class and differ only in offset.
        Call<AdminDiscussionJSONResponse> call = apiService.getJSON(branch,academicyear,AppConfig.requestfrom,AppConfig.student,username,classvalue);
        call.enqueue(new Callback<AdminDiscussionJSONResponse>() {
            @Override
            public void onResponse(Call<AdminDiscussionJSONResponse> call, Response<AdminDiscussionJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // For an unsuccessful HTTP status, only the spinner and dialog are cleared and the
                // list keeps its current state.
                if (response.isSuccessful()) {
                    // The body's error flag means the server has no rows; the list is hidden in
                    // favour of the no-data view.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server" , Toast.LENGTH_SHORT).show();
                    } else {
                        data = response.body().getDiscussion();
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found" , Toast.LENGTH_SHORT).show();
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            data = response.body().getDiscussion();
                            Log.d("data", "Number of data received: " + data.size());
                            studentDiscussionAdapter = new StudentDiscussionAdapter(context, data, burl, permissionedit, permissiondelete);
                            recyclerView.setAdapter(studentDiscussionAdapter);
                            // After the first page, count becomes 10, so the next load-more asks
                            // for offset 10.
                            curSize = studentDiscussionAdapter.getItemCount();
                            count += 10;
                            // Every object in this Realm file is deleted before storeOffline gets
                            // the first page. Pages appended later by loadMoreJSON are never
                            // passed to it, so the offline copy holds only the first page.
                            studentDiscussionRealm.beginTransaction();
                            studentDiscussionRealm.deleteAll();
                            studentDiscussionRealm.commitTransaction();
                            CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.student_discussion);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<AdminDiscussionJSONResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
                nodatafoundview.setVisibility(View.VISIBLE);
                Log.d("Error", String.valueOf(t.getMessage()));
                // A timeout shows a slow-connection flash in addition to the generic error toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Setting loading blocks the scroll listener from starting another request until this one
        // returns.
        loading = true;
        String fetch_url = AppConfig.rest_api_get_query_final + "Discussion/10/" + count + "/";
        boolean isTokenNeeded = false;
        Retrofit retrofit = CommonNetworking.getRetroClient(context, fetch_url,isTokenNeeded);
        AdminDiscussionApiInterface apiService = retrofit.create(AdminDiscussionApiInterface.class);
        Call<AdminDiscussionJSONResponse> call = apiService.getJSON(branch,academicyear,AppConfig.requestfrom,AppConfig.student,username,classvalue);
        call.enqueue(new Callback<AdminDiscussionJSONResponse>() {
            @Override
            public void onResponse(Call<AdminDiscussionJSONResponse> call, Response<AdminDiscussionJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                loading = false;
                // A null body, as from an unsuccessful HTTP status, is treated like the server's
                // error flag: no more data.
                if (response.body() == null || response.body().getError()) {
                    Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                } else {
                    newDiscussionDatas = response.body().getDiscussion();
                    recyclerView.setVisibility(View.VISIBLE);
                    Log.d("data", "Number of data received: " + newDiscussionDatas.size());
                    curSize = studentDiscussionAdapter.getItemCount();
                    data.addAll(newDiscussionDatas);
                    // The offset goes up by 10 whatever number of rows came back; e.g. 10 becomes
                    // 20.
                    count+= 10;
                    // The insert starts at curSize, the adapter count read before addAll; with 10
                    // rows shown and 10 added, this notifies from position 10.
                    studentDiscussionAdapter.notifyItemRangeInserted(curSize, newDiscussionDatas.size());
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<AdminDiscussionJSONResponse> call, Throwable t) {
                // count is not changed on failure, so the next trigger asks for the same offset
                // again.
                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                loadMoreProgress.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public void AddTutorial(){
        // Runs only while no tutorial has been recorded for TAG.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            // The filter view may not exist until the toolbar has been laid out. The listener
            // waits for it, shows the spotlight once, records the launch and then removes itself.
            // If the filter view never appears, the listener stays attached.
            View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mFilterView =  v.findViewById(R.id.filter);
                    if (mFilterView != null) {
                        String filterTitle = getString(R.string.filter_title);
                        String filterDesc = getString(R.string.filter_disc);
                        AdminCommonTutorial.showSportLightFilter(firstTimeSession,0, StudentDiscussionFinal.this, mFilterView, filterTitle, filterDesc,FirstTimeSession.filter);
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            };
            toolbar.addOnLayoutChangeListener(listener);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Toolbar home closes the activity; control then falls through to the superclass
            // handler.
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
