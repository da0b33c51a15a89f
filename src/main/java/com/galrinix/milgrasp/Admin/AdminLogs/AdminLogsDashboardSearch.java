/*
 * Shows a paged list of activity logs fetched from a REST endpoint, with a filter dialog and an
 * offline fallback to a local Realm cache. onCreate reads the signed-in user from SQLite, or takes
 * a username passed in the intent, opens the Realm and posts the first initViews call. When
 * online, initViews calls loadJSON for the first 10 rows; otherwise it shows the cached rows.
 * Scrolling to the bottom calls loadMoreJSON, which fetches the next 10 at offset count. Both
 * loaders send the filter fields with every request. The filter dialog writes those fields and
 * then reloads from offset 0.
 */
package com.galrinix.milgrasp.Admin.AdminLogs;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implementing SwipeRefreshLayout.OnRefreshListener lets onCreate register the activity itself, so
 * a swipe-down calls onRefresh.
 */
public class AdminLogsDashboardSearch extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Set by AddTutorial's layout listener once the toolbar's filter menu view exists, and used as
     * the anchor for the first-run spotlight.
     */
    View mFilterView;
    FirstTimeSession firstTimeSession;
    /**
     * Also the key FirstTimeSession checks and clears, so the filter tutorial is tied to this
     * screen.
     */
    public static String TAG = "AdminLogsDashboardSearch";
    /**
     * Feature filter sent as the last getJSON argument, where an empty string stands for every
     * feature. Only openFilterPopup sets it, and its Reset clears it.
     */
    String feature = "";
    LinearLayout nodatafoundview,loadMoreProgress;
    AdminLogsAdapter adapter;
    Button reloadbtn , btnGoBack;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    RelativeLayout relativeLayout;
    LinearLayoutManager layoutManager;
    Context context;
    UserDataSQLite userDataSQLite;
    /**
     * From department onward these hold the filter values that loadJSON and loadMoreJSON pass to
     * getJSON on every call. An empty string is what "Select All" and Reset store for each of
     * them.
     */
    String name,branch,usertype,teachingstaff,board, medium, classs,department, designation,user, id, datefrom, dateto,activity;
    String startuser; // whose logs the screen opened with; the filter's "Select All" and Reset go back to it
    String permissionadd, permissionedit, permissiondelete, academicyear;
    CommonPermission commonPermission;
    /**
     * Subdomain base URL from CommonSubdomain. It is handed to every AdminLogsAdapter and prefixes
     * the Volley request in getLogActivityByFeatureName, while the two loaders build their path
     * from AppConfig.rest_api_common.
     */
    String burl;
    RealmConfiguration realmConfiguration;
    Realm logsRealm;
    Toolbar toolbar;
    /**
     * The list the online adapter is built on. loadJSON replaces it with each first page, and
     * loadMoreJSON appends later pages to the same list object.
     */
    List<AdminLogsData> data = new ArrayList<AdminLogsData>();
    /**
     * Set when a finger drag starts and cleared once that drag has triggered a page load, so one
     * drag fetches at most one extra page.
     */
    private boolean userScrolled = true;
    /**
     * True while a loadMoreJSON request is in flight. The scroll listener checks it, so a second
     * page request cannot start before the first one returns.
     */
    boolean loading;
    String  loginfrom;
    /**
     * count is the offset of the next page: loadJSON resets it to 0, and each page that returns
     * rows raises it by 10. visibleItemCount, totalItemCount and pastVisiblesItems are scratch
     * values for the scroll listener. mYear, mMonth and mDay hold today's date while a date picker
     * opens.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems, count, curSize,mMonth, mDay,mYear;
    /**
     * The rows of the latest loadMoreJSON reply, kept so their count can be passed to
     * notifyItemRangeInserted.
     */
    List<AdminLogsData>newLogsDatas;
    private SwipeRefreshLayout swipeRefreshLayout;
    CommonSpinner commonSpinner;
    /**
     * Tells the filter dialogs whether to refill the stored values ("edit") or start blank
     * ("add"). Filter sets it and Reset clears it.
     */
    boolean isFilterOn;
    String notificationId;
    String isFromStudentSearch = "";
    String ip;
    String isFromNotification;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.admin_logs_dashboard_search);
        // Kept as a field because the network callbacks, dialogs and Realm code use it long after
        // onCreate returns.
        context = this;
        loading = false;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Logs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        firstTimeSession = new FirstTimeSession(this);

        permissionadd = "0";
        permissionedit = "0";
        permissiondelete = "0";
        // All filter values start empty, so the first request asks for the logs of user with no
        // other restriction.
        isFilterOn = false;
        department = "";
        designation = "";
        user = "";
        id = "";
        activity = "";
        loginfrom = "";
        datefrom = "";
        dateto = "";

        commonSpinner = new CommonSpinner(AdminLogsDashboardSearch.this);
        burl = CommonSubdomain.getSubdomain(this);
        loadMoreProgress = (LinearLayout) findViewById(R.id.loadMoreProgress);
        burl = CommonSubdomain.getSubdomain(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = (LinearLayout) findViewById(R.id.nodatafoundview);
        userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        // The logs requested are this user's unless the intent below replaces it or the filter
        // dialog picks someone else.
        user = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        teachingstaff = userDataSQLite.getTeachingstaff();

        // When the screen is opened from student search with isFromStudentSearch set to "yes", it
        // shows the logs of the username extra instead of the signed-in user.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("isFromStudentSearch")) {
                isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
                if (isFromStudentSearch.equals("yes")) {
                    user = intent.getStringExtra("username");
                }
            }
        }
        // Saved after any intent override, so a later Reset or "Select All" in openFilterPopup
        // returns to this user rather than to the signed-in one.
        startuser = user;

        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Logs);



        // The reload button on the no-data view goes through onRefresh, so it makes the same
        // online/offline choice as a swipe.
        reloadbtn = (Button) findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        btnGoBack = (Button) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Navigation Drawer
        CommonDrawerOther commonDrawerOther = new CommonDrawerOther(AdminLogsDashboardSearch.this, savedInstanceState);
        commonDrawerOther.setupDrawer();

        //Local database
        Realm.init(this);
        // Teachers and all other user types use different cache files, so each keeps its own
        // cached logs. Because of deleteRealmIfMigrationNeeded, a schema change to AdminLogsData
        // drops the cached rows instead of requiring a migration.
        if (usertype.equals("Teacher")) {
            realmConfiguration = new RealmConfiguration.Builder().
                    deleteRealmIfMigrationNeeded().
                    name("teacherLogsRealm.realm").build();
        } else {
            realmConfiguration = new RealmConfiguration.Builder().
                    deleteRealmIfMigrationNeeded().
                    name("adminLogsRealm.realm").build();
        }
        // A Realm instance is confined to the thread that opened it, here the main thread. Both
        // loaders write to it from their Retrofit callbacks, and initViews reads it when offline.
        logsRealm = Realm.getInstance(realmConfiguration);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativelayout1);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview1);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The listener reads layoutManager on every scroll, so it is installed only after
        // setLayoutManager has run.
        implementScrollListener();



        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting to the view defers the first load until onCreate has returned. By then every
        // view, the adapter target and the Realm are set up.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initViews();
                                    }
                                }
        );
    }

    @Override
    public void onRefresh() {
        // Both a swipe-down and the reload button land here. When online, this always restarts
        // from the first page with the current filter values.
        initViews();
    }

    private void initViews()
    {
        // Online goes to the server. Offline, the Realm query has no conditions, so it shows every
        // cached row from the last online session, whatever filter is set now.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {

            RealmResults<AdminLogsData> results = logsRealm.where(AdminLogsData.class).findAll();
            if (results.size() <= 0) {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            } else {
                // Offline, the adapter is built on live RealmResults from the cache rather than on
                // the data list.
                adapter = new AdminLogsAdapter(context,results,burl,usertype,teachingstaff);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }

    }
    /**
     * Requests the next page when a downward drag reaches the last loaded row.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a finger drag re-arms userScrolled. That caps page loads at
                // one per drag, even if onScrolled keeps firing at the bottom.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) are checked, so scrolling back up near the end
                // never triggers a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // The last row is on screen when the first visible position plus the visible
                    // count equals the total. Example: with 10 rows, first visible 4 and 6 on
                    // screen, 4 + 6 = 10, so the next page is requested. With first visible 3 the
                    // sum is 9 and nothing happens.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        userScrolled = false;
                        loadMoreJSON();
                    }
                }
            }
        });
    }

    /**
     * Fetches the first page of 10 rows at offset 0 with the current filter values. On success it
     * replaces the list, the adapter and the whole Realm cache.
     */
    public void loadJSON() {
        count = 0;
        progressBar.setVisibility(View.VISIBLE);
        // Page size and offset travel in the path, as bindlog1/10/0/ here. The filter values are
        // passed as the getJSON arguments.
        String burlparam = AppConfig.rest_api_common + "bindlog1/10/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,burlparam,false);
        AdminLogsApiResponse api = retrofit.create(AdminLogsApiResponse.class);
        Call<AdminLogsJSONResponse>call = api.getJSON(AppConfig.requestfrom,branch,academicyear, user,department, designation, id, datefrom,dateto , activity,loginfrom,feature);

        call.enqueue(new Callback<AdminLogsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLogsJSONResponse> call, Response<AdminLogsJSONResponse> response) {
                // The refresh indicator and progress bar are cleared on every HTTP reply, before
                // the body is examined.
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Runs on each successful reply, but AddTutorial does nothing once
                    // FirstTimeSession records that the tutorial was shown for TAG.
                    AddTutorial();

                    // The server's error flag and a missing tabledata end the same way: the list
                    // is hidden and the no-data view and toast are shown.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Logs Found", Toast.LENGTH_SHORT).show();
                    }
                    else if (Objects.isNull(response.body().getTabledata())) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Logs Found", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        // data now refers to the server's list. loadMoreJSON later appends to this
                        // same object, which the new adapter was built on.
                        data = response.body().getTabledata();
                        Log.d("data", "Number of logs received: " + data.size());
                        adapter = new AdminLogsAdapter(context, data,burl,usertype,teachingstaff);
                        recyclerView.setAdapter(adapter);
                        curSize = adapter.getItemCount();
                        // After the first page the next offset is 10, so the first loadMoreJSON
                        // asks for bindlog1/10/10/.
                        count += 10;

                        // Emptying the Realm first means the cache holds the newest first page
                        // plus any pages loaded after it. deleteAll removes every object type in
                        // this Realm file, not just log rows.
                        logsRealm.beginTransaction();
                        logsRealm.deleteAll();
                        logsRealm.commitTransaction();

                        // One unmanaged AdminLogsData is reused for every row. Each pass
                        // overwrites its fields, and copyToRealmOrUpdate stores a managed copy, so
                        // later passes do not change rows already written. Rid and Id both receive
                        // the server id.
                        AdminLogsData logsData = new AdminLogsData();
                        for (int i = 0 ; i < data.size() ; i++)
                        {
                            logsData.setRid(data.get(i).getId());
                            logsData.setId(data.get(i).getId());
                            logsData.setFeature(data.get(i).getFeature());
                            logsData.setActivity(data.get(i).getActivity());
                            logsData.setLoginfrom(data.get(i).getLoginfrom());
                            logsData.setPurpuse(data.get(i).getPurpuse());
                            logsData.setDate(data.get(i).getDate());
                            logsData.setTime(data.get(i).getTime());
                            logsData.setIp(data.get(i).getIp());

                            // Each row is committed in its own transaction. copyToRealmOrUpdate
                            // overwrites a stored object with the same primary key instead of
                            // adding a second one.
                            logsRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(@NonNull Realm realm) {
                                    realm.copyToRealmOrUpdate(logsData);
                                }
                            });
                        }

                    }
                } else {
                    // A non-2xx HTTP status shows the generic error toast and leaves the list and
                    // the cache untouched.
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<AdminLogsJSONResponse> call, Throwable t)
            {
                // A transport failure, or a body Retrofit cannot convert, hides the list and shows
                // the no-data view. A SocketTimeoutException also shows the slow-connection
                // notice.
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "No Logs Found", Toast.LENGTH_SHORT).show();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches the next 10 rows at offset count, appends them to the shown list and adds them to
     * the cache.
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is queued and cleared in both callbacks, so the scroll listener
        // is unblocked whatever the outcome.
        loading = true;
        // Same endpoint and arguments as loadJSON; only the offset differs: 10 for the second
        // page, 20 for the third, and so on.
        String burlparam = AppConfig.rest_api_common + "bindlog1/10/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(this,burlparam,false);
        AdminLogsApiResponse api = retrofit.create(AdminLogsApiResponse.class);
        Call<AdminLogsJSONResponse> call = api.getJSON(AppConfig.requestfrom,branch,academicyear, user,department, designation, id, datefrom,dateto , activity,loginfrom,feature);
        call.enqueue(new Callback<AdminLogsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLogsJSONResponse> call, Response<AdminLogsJSONResponse> response) {
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                // A non-2xx status or an empty body shows the generic error toast, and count stays
                // unchanged.
                if (!response.isSuccessful() || response.body() == null) {
                    CommonToast.somethingWentWrong(context);
                } else if (response.body().getError()) {
                    Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                } else {
                    newLogsDatas = response.body().getTabledata();
                    recyclerView.setVisibility(View.VISIBLE);
                    Log.d("data", "Number of data received: " + newLogsDatas.size());
                    // The adapter was built on the same data list that addAll extends below. Its
                    // count is read first, so it does not yet include the new rows.
                    curSize = adapter.getItemCount();
                    data.addAll(newLogsDatas);
                    count += 10;
                    // Example: with 10 rows shown and 7 received, curSize is 10 and the list grows
                    // to 17. Positions 10 to 16 are announced as inserted, and count becomes 20.
                    adapter.notifyItemRangeInserted(curSize, newLogsDatas.size());

                    // Unlike loadJSON there is no deleteAll here, so the cache grows page by page
                    // until the next first-page load.
                    AdminLogsData logsData = new AdminLogsData();
                    for (int i = 0 ; i < newLogsDatas.size() ; i++)
                    {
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
                            public void execute(@NonNull Realm realm) {
                                realm.copyToRealmOrUpdate(logsData);
                            }
                        });
                    }
                }
               // The swipe indicator is cleared whichever branch ran above.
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

    /**
     * Shows the filter spotlight the first time FirstTimeSession reports for TAG. It waits for a
     * toolbar layout in which the filter menu item view exists.
     */
    public void AddTutorial() {
        if(firstTimeSession.isFirstTimeActivityLaunch(TAG))
        {
            // The filter item's view appears in the toolbar only after the menu is inflated and
            // laid out. Until findViewById finds it, the listener stays attached and runs again on
            // each toolbar layout.
            View.OnLayoutChangeListener ocl = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
                {
                    mFilterView = v.findViewById(R.id.filter);
                    if (mFilterView != null) {
                        String leastPriorityTitle = getString(R.string.filter_title);
                        String leastPriorityDisc = getString(R.string.filter_disc);
                        AdminCommonTutorial.showSportLightFilter(firstTimeSession, 0, AdminLogsDashboardSearch.this, mFilterView, leastPriorityTitle, leastPriorityDisc, FirstTimeSession.filter);
                        // The flag is cleared and the listener removed in the same pass that shows
                        // the spotlight, so later layouts do not show it again.
                        firstTimeSession.setFirstTimeActivityLaunch(false,TAG);
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            };
            toolbar.addOnLayoutChangeListener(ocl);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflating menu_filter puts the R.id.filter item into the toolbar, which AddTutorial and
        // animateFilterIcon look up by id.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity and the filter item opens openFilterPopup. Both then
        // still reach the superclass handler.
        int id=item.getItemId();
        if (id==android.R.id.home){
            finish();
        }
        if (item.getItemId() == R.id.filter) {
            openFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }

//////////////////// Filter /////////////////////////////////////////////////////////////////////////////////

    List<String> list_activity = new ArrayList<>();

    /**
     * Builds a filter dialog with fixed activity and login-source lists and no feature spinner.
     * Here "Select All" for user maps to the signed-in username from SQLite, and Reset sets user
     * to an empty string.
     */
    public void openFilterPopup11() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this); // custom dialog
        LayoutInflater inflater = LayoutInflater.from(AdminLogsDashboardSearch.this);
        View promptView = inflater.inflate(R.layout.admin_logs_filter, null);
        final Spinner sp_department = (Spinner) promptView.findViewById(R.id.sp_department);
        final Spinner sp_designation = (Spinner) promptView.findViewById(R.id.sp_designation);
        final Spinner sp_user = (Spinner) promptView.findViewById(R.id.sp_user);
        final EditText et_id = (EditText) promptView.findViewById(R.id.et_id);
        final Spinner sp_activity = (Spinner) promptView.findViewById(R.id.sp_activity);
        final Spinner sp_login_from = (Spinner) promptView.findViewById(R.id.sp_login_from);
        final EditText et_datefrom = (EditText) promptView.findViewById(R.id.datefrom);
        final EditText et_dateto = (EditText) promptView.findViewById(R.id.dateto);

        // Each fixed option array starts with "Select All", which the Filter button turns into an
        // empty filter value.
        String[] loginFromArray = {"Select All", "Web", "Android", "iOS"};
        ArrayAdapter<String> loginFromAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, loginFromArray);
        loginFromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_login_from.setAdapter(loginFromAdapter);

        String[] activityArray = {"Select All", "Add", "Edit", "Delete", "Login"};
        ArrayAdapter<String> activityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, activityArray);
        activityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_activity.setAdapter(activityAdapter);

        // Get Department
        if (isFilterOn) {
            // With a filter on, the department spinner is reloaded in "edit" mode with the stored
            // department, and the id and date fields are refilled with their stored text.
            commonSpinner.getDepartmentWithoutSection(sp_department, "edit", department);
            et_id.setText(id);
            et_datefrom.setText(datefrom);
            et_dateto.setText(dateto);
        } else {
            commonSpinner.getDepartmentWithoutSection(sp_department, "", "");
        }

        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a department reloads the designations, and choosing a designation
                // reloads the users, so the three spinners form a cascade. In filter mode each
                // reload is given the stored value to preselect.
                String selectedDepartment = sp_department.getSelectedItem().toString();
                if (isFilterOn) {
                    commonSpinner.getDesignationFromDepartment(selectedDepartment, sp_designation, "edit", designation);
                } else {
                    commonSpinner.getDesignationFromDepartment(selectedDepartment, sp_designation, "", "");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Only the field is cleared; the designation and user spinners keep what they
                // hold.
                department = "";
            }
        });

        sp_designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i,long l) {
                String selectedDepartment = sp_department.getSelectedItem().toString();
                String selectedDesignation = sp_designation.getSelectedItem().toString();
                if (isFilterOn) {
                    commonSpinner.getUsersFromDesignation(selectedDepartment, selectedDesignation, sp_user, "edit", user);
                } else {
                    commonSpinner.getUsersFromDesignation(selectedDepartment, selectedDesignation, sp_user, "", "");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                designation = "";
            }
        });

        // The user choice is read only when Filter is pressed, so a selection here has no effect.
        // Losing the selection clears user.
        sp_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                user = "";
            }
        });

        // The picker opens on today and cannot go past today. A from-date later than the current
        // to-date is rejected: with a to-date of the 10th, picking the 15th shows the invalid-date
        // toast and sets the from-date to the 10th.
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminLogsDashboardSearch.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are 0-based (January is 0). They are passed to
                                // formatDate and getDateObjectFromInt exactly as received.
                                String d = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                String secondDate = et_dateto.getText().toString();
                                Date enterdDate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                // When CommonValidation.isNull reports no to-date, there is
                                // nothing to compare against, and the picked date is taken as is.
                                if (!CommonValidation.isNull(secondDate)) {
                                    if (enterdDate.after(CommonDate.getDateObjectFromString(secondDate))) {
                                        CommonToast.enterValidDate(context);
                                        et_datefrom.setText(secondDate);
                                    } else {
                                        et_datefrom.setText(d);
                                    }
                                } else {
                                    et_datefrom.setText(d);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Mirror of the from-date check: a to-date earlier than the from-date is replaced by the
        // from-date, so a complete range never ends before it starts.
        et_dateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminLogsDashboardSearch.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                String d = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                String secondDate = et_datefrom.getText().toString();
                                Date enterdDate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                if (!CommonValidation.isNull(secondDate)) {
                                    if (enterdDate.before(CommonDate.getDateObjectFromString(secondDate))) {
                                        CommonToast.enterValidDate(context);
                                        et_dateto.setText(secondDate);
                                    } else {
                                        et_dateto.setText(d);
                                    }
                                } else {
                                    et_dateto.setText(d);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Chain together various setter methods to set the dialog characteristics
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(promptView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Each spinner's value becomes its filter field. "Select All", or no
                        // selection, is turned into an empty string, the same value Reset stores.
                        if (sp_department != null && sp_department.getSelectedItem() != null) {
                            department = sp_department.getSelectedItem().toString();
                            if (department.equals("Select All")) {
                                department = "";
                            }
                        } else {
                            department = "";
                        }
                        if (sp_designation != null && sp_designation.getSelectedItem() != null) {
                            designation = sp_designation.getSelectedItem().toString();
                            if (designation.equals("Select All")) {
                                designation = "";
                            }
                        } else {
                            designation = "";
                        }

                        if (sp_user != null && sp_user.getSelectedItem() != null) {
                            user = sp_user.getSelectedItem().toString();

                            // "Select All" goes back to the signed-in user. An entry like "Name
                            // (u42)" is cut to the text between its first "(" and first ")",
                            // giving "u42". Any other text is stored as shown.
                            if (user.equals("Select All")) {
                                user = userDataSQLite.getUsername();
                            } else if (user.contains("(") && user.contains(")")) {
                                int startIndex = user.indexOf("(") + 1; // Skip the opening parenthesis
                                int endIndex = user.indexOf(")");
                                user = user.substring(startIndex, endIndex);
                            }
                        } else {
                            user = "";
                        }

                        if (sp_activity != null && sp_activity.getSelectedItem() != null) {
                            activity = sp_activity.getSelectedItem().toString();
                            if (activity.equals("Select All")) {
                                activity = "";
                            }
                        } else {
                            activity = "";
                        }

                        //LOGIN FROM
                        if (sp_login_from != null && sp_login_from.getSelectedItem() != null) {
                            loginfrom = sp_login_from.getSelectedItem().toString();
                            if (loginfrom.equals("Select All")) {
                                loginfrom = "";
                            }
                        } else {
                            loginfrom = "";
                        }

                        id = et_id.getText().toString();
                        datefrom = et_datefrom.getText().toString();
                        dateto = et_dateto.getText().toString();
                        // An incomplete date range only raises a toast. Both date strings are
                        // still stored as entered, and the reload goes ahead.
                        if (datefrom.isEmpty() && !dateto.isEmpty() || !datefrom.isEmpty() && dateto.isEmpty()) {
                            Toast.makeText(context, "Date range must be complete !", Toast.LENGTH_SHORT).show();
                        }

                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        // isFilterOn makes the next dialog refill these values, animateFilterIcon
                        // marks the toolbar icon, and initViews reloads from offset 0.
                        isFilterOn = true;
                        animateFilterIcon(true);
                        initViews();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }
                )
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Reset empties every filter field, user included, and reloads from offset
                        // 0.
                        isFilterOn = false;
                        department = "";
                        designation = "";
                        user = "";
                        id = "";
                        datefrom = "";
                        dateto = "";
                        activity = "";
                        loginfrom = "";
                        initViews();
                        animateFilterIcon(false);
                        dialogInterface.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * The filter dialog opened from the toolbar. It adds a feature spinner whose choice refetches
     * the activity list, refills the stored values while a filter is on, and on Filter writes the
     * fields that loadJSON sends before reloading.
     */
    public void openFilterPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this); // custom dialog
        LayoutInflater inflater = LayoutInflater.from(AdminLogsDashboardSearch.this);
        View promptView = inflater.inflate(R.layout.admin_logs_filter, null);
        final Spinner sp_department = (Spinner) promptView.findViewById(R.id.sp_department);
        final Spinner sp_designation = (Spinner) promptView.findViewById(R.id.sp_designation);
        final Spinner sp_user = (Spinner) promptView.findViewById(R.id.sp_user);
        final EditText et_id = (EditText) promptView.findViewById(R.id.et_id);
        final Spinner sp_activity = (Spinner) promptView.findViewById(R.id.sp_activity);
        final Spinner sp_login_from = (Spinner) promptView.findViewById(R.id.sp_login_from);
        final Spinner sp_feature = (Spinner) promptView.findViewById(R.id.sp_feature);
        final EditText et_datefrom = (EditText) promptView.findViewById(R.id.datefrom);
        final EditText et_dateto = (EditText) promptView.findViewById(R.id.dateto);

        String[] loginFromArray = {"Select All", "Web", "Android", "iOS"};
        List<String> loginFromList = Arrays.asList(loginFromArray);
        String[] activityArray = {"Select All", "Add", "Edit", "Delete", "Login"};

        // Features come from the drawer entries saved in SharedPreferences, with "Select All"
        // first.
        List<String> featureList = getFeatureList();
        if (isFilterOn) {
            // While a filter is on, the three spinners open in "edit" mode with their stored
            // values. Otherwise they open in "add" mode with no preselection.
            CommonSpinner.populateSpinner(context,featureList,sp_feature,"edit",feature);
            CommonSpinner.populateSpinner(context,loginFromList,sp_login_from,"edit",loginfrom);
            CommonSpinner.populateSpinner(context,list_activity,sp_activity,"edit",activity);
        }else{
            CommonSpinner.populateSpinner(context,featureList,sp_feature,"add","");
            CommonSpinner.populateSpinner(context,loginFromList,sp_login_from,"add","");
            CommonSpinner.populateSpinner(context,list_activity,sp_activity,"add","");
        }

        sp_feature.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Every feature selection refetches the activities for that feature and refills
                // sp_activity in "add" mode. This includes the selection a Spinner reports when it
                // is first laid out.
                String featureName = CommonValidation.getNonNullStringCustom(sp_feature.getSelectedItem().toString(),"-");
                getLogActivityByFeatureName(featureName, sp_activity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Get Department
        if (isFilterOn) {
            // The department, designation and user cascade and the two date pickers below behave
            // as in openFilterPopup11.
            commonSpinner.getDepartmentWithoutSection(sp_department, "edit", department);
            et_id.setText(id);
            et_datefrom.setText(datefrom);
            et_dateto.setText(dateto);
        } else {
            commonSpinner.getDepartmentWithoutSection(sp_department, "", "");
        }

        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedDepartment = sp_department.getSelectedItem().toString();
                if (isFilterOn) {
                    commonSpinner.getDesignationFromDepartment(selectedDepartment, sp_designation, "edit", designation);
                } else {
                    commonSpinner.getDesignationFromDepartment(selectedDepartment, sp_designation, "", "");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                department = "";
            }
        });

        sp_designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i,long l) {
                String selectedDepartment = sp_department.getSelectedItem().toString();
                String selectedDesignation = sp_designation.getSelectedItem().toString();
                if (isFilterOn) {
                    commonSpinner.getUsersFromDesignation(selectedDepartment, selectedDesignation, sp_user, "edit", user);
                } else {
                    commonSpinner.getUsersFromDesignation(selectedDepartment, selectedDesignation, sp_user, "", "");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                designation = "";
            }
        });

        sp_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                user = "";
            }
        });

        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Opens on today with no later date allowed. A from-date after the current to-date
                // is replaced by that to-date, after the invalid-date toast.
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminLogsDashboardSearch.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String d = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                String secondDate = et_dateto.getText().toString();
                                Date enterdDate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                if (!CommonValidation.isNull(secondDate)) {
                                    if (enterdDate.after(CommonDate.getDateObjectFromString(secondDate))) {
                                        CommonToast.enterValidDate(context);
                                        et_datefrom.setText(secondDate);
                                    } else {
                                        et_datefrom.setText(d);
                                    }
                                } else {
                                    et_datefrom.setText(d);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        et_dateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // A to-date before the current from-date is replaced by that from-date, after the
                // invalid-date toast.
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminLogsDashboardSearch.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                String d = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                String secondDate = et_datefrom.getText().toString();
                                Date enterdDate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                if (!CommonValidation.isNull(secondDate)) {
                                    if (enterdDate.before(CommonDate.getDateObjectFromString(secondDate))) {
                                        CommonToast.enterValidDate(context);
                                        et_dateto.setText(secondDate);
                                    } else {
                                        et_dateto.setText(d);
                                    }
                                } else {
                                    et_dateto.setText(d);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Chain together various setter methods to set the dialog characteristics
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(promptView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Department, designation, activity, login source and feature all follow
                        // one rule: the selected text is stored, and "Select All" or no selection
                        // becomes an empty string.
                        if (sp_department != null && sp_department.getSelectedItem() != null) {
                            department = sp_department.getSelectedItem().toString();
                            if (department.equals("Select All")) {
                                department = "";
                            }
                        } else {
                            department = "";
                        }
                        if (sp_designation != null && sp_designation.getSelectedItem() != null) {
                            designation = sp_designation.getSelectedItem().toString();
                            if (designation.equals("Select All")) {
                                designation = "";
                            }
                        } else {
                            designation = "";
                        }

                        // A chosen "Name (username)" entry narrows the logs to that username.
                        // "Select All", or no selection, goes back to the user the screen opened with.
                        user = startuser;
                        if (sp_user != null && sp_user.getSelectedItem() != null) {
                            String chosen = sp_user.getSelectedItem().toString();
                            if (chosen.contains("(") && chosen.contains(")")) {
                                // Example: "Name (u42)" gives user "u42". "Select All" has no
                                // parentheses and leaves user at startuser.
                                user = chosen.substring(chosen.indexOf("(") + 1, chosen.indexOf(")"));
                            }
                        }

                        if (sp_activity != null && sp_activity.getSelectedItem() != null) {
                            activity = sp_activity.getSelectedItem().toString();
                            if (activity.equals("Select All")) {
                                activity = "";
                            }
                        } else {
                            activity = "";
                        }

                        //LOGIN FROM
                        if (sp_login_from != null && sp_login_from.getSelectedItem() != null) {
                            loginfrom = sp_login_from.getSelectedItem().toString();
                            if (loginfrom.equals("Select All")) {
                                loginfrom = "";
                            }
                        } else {
                            loginfrom = "";
                        }

                        //FEATURE
                        if (sp_feature != null && sp_feature.getSelectedItem() != null) {
                            // The feature stored here is the last argument of getJSON in both
                            // loaders.
                            feature = sp_feature.getSelectedItem().toString();
                            if (feature.equals("Select All")) {
                                feature = "";
                            }
                        } else {
                            feature = "";
                        }

                        id = et_id.getText().toString();
                        datefrom = et_datefrom.getText().toString();
                        dateto = et_dateto.getText().toString();
                        // The toast is only a notice. A half-filled range is still sent, and the
                        // reload runs regardless.
                        if (datefrom.isEmpty() && !dateto.isEmpty() || !datefrom.isEmpty() && dateto.isEmpty()) {
                            Toast.makeText(context, "Date range must be complete !", Toast.LENGTH_SHORT).show();
                        }

                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        animateFilterIcon(true);
                        initViews();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }
                )
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Reset clears every filter value and reloads from offset 0. user goes back
                        // to the one the screen opened with (from the intent, else the signed-in user).
                        isFilterOn = false;
                        department = "";
                        designation = "";
                        // Unlike openFilterPopup11, user is reset to startuser rather than to an
                        // empty string.
                        user = startuser;
                        id = "";
                        datefrom = "";
                        dateto = "";
                        activity = "";
                        loginfrom = "";
                        feature = "";
                        initViews();
                        animateFilterIcon(false);
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Starts filter_active_animation on the toolbar filter icon when a filter is applied, and
     * clears it when the filter is reset.
     */
    public void animateFilterIcon(boolean animate) {
        // This looks up R.id.filter in the toolbar, so it relies on the menu having been inflated.
        // Otherwise menuItemView is null.
        View menuItemView = toolbar.findViewById(R.id.filter);
        Animation startRotateAnimation2 = AnimationUtils.loadAnimation(AdminLogsDashboardSearch.this, R.anim.filter_active_animation);
        if (animate)
            menuItemView.startAnimation(startRotateAnimation2);
        else
            menuItemView.clearAnimation();
    }

    /**
     * Fetches the activity names recorded for featureName and refills sp_activity with them. The
     * list starts with "Select All", and an error reply or a network error leaves only that entry.
     */
    public void getLogActivityByFeatureName(final String featureName, final Spinner sp_activity) {
        final ProgressDialog progressDialog = new ProgressDialog(AdminLogsDashboardSearch.this);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (CommonInternetChecker.isOnline(context)) {
            // The form fields come from getParams below. branch and academicyear are the signed-in
            // user's values read in onCreate.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getLogActivityByFeatureName/",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("getLogActivity", " : " + response);
                            // Cleared before parsing, so activities of a previously chosen feature
                            // never remain in the list.
                            list_activity.clear();
                            try {
                                // The progress dialog is dismissed before parsing, so a
                                // JSONException cannot leave it on screen.
                                CommonProgressDialog.dismissProgressDialog(progressDialog);
                                JSONObject jsonObject = new JSONObject(response);
                                Boolean error = jsonObject.getBoolean("error");
                                if (!error) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                                    // When "error" is false, the list is "Select All" followed by
                                    // each result's activity in server order. Two results, "Add"
                                    // and "Edit", give Select All, Add, Edit.
                                    list_activity.add("Select All");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        String activity = obj.getString("activity");
                                        list_activity.add(activity);
                                    }
                                } else {
                                    list_activity.add("Select All");
                                }
                            }
                            catch (JSONException e) {
                                // A parse error appends "Select All" after any activities already
                                // read, so in that case it may not be the first entry.
                                list_activity.add("Select All");
                                e.printStackTrace();
                            }
                            CommonSpinner.populateSpinner(context,list_activity,sp_activity,"add","");
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network error the spinner still gets a one-entry list, so the
                            // dialog never shows activities from another feature.
                            list_activity.clear();
                            list_activity.add("Select All");
                            CommonSpinner.populateSpinner(context,list_activity,sp_activity,"add","");
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            Log.d("getLogActivity", " : " + error.getMessage());
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("feature", featureName);
                    return params;
                }
            };
            // Sent through the app's one request queue.
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(stringRequest);
        }
        else {
            // Offline, no request is sent. The dialog is closed, the connection error is shown,
            // and sp_activity keeps whatever it held.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }
    /**
     * Builds the feature choices from the "drawerprefs" JSON array saved in SharedPreferences,
     * taking each entry's ViewName.
     */
    private List<String> getFeatureList() {
        List<String> syncedFeaturesList = new ArrayList<>();
        syncedFeaturesList.add("Select All");
        SharedPreferences prefsdrawer = context.getSharedPreferences("drawerprefs", MODE_PRIVATE);
        String jsonArraydrawer = prefsdrawer.getString("drawerprefs", "");
        // A missing or empty preference gives a list holding only "Select All".
        if (jsonArraydrawer != null && !jsonArraydrawer.isEmpty() && !jsonArraydrawer.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(jsonArraydrawer);
                String text , dmodule;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    text = jsonObject.getString("ViewName");
                    dmodule = text;
                    // Duplicates are skipped: ViewNames "Attendance", "Fees", "Attendance" give
                    // Select All, Attendance, Fees.
                    if (!syncedFeaturesList.contains(dmodule)) {
                        syncedFeaturesList.add(dmodule);
                    }
                }
            } catch (JSONException e) {
                // On a JSON error the features read before it are kept, and the list is still
                // returned.
                e.printStackTrace();
            }
        }
        return syncedFeaturesList;
    }
}
