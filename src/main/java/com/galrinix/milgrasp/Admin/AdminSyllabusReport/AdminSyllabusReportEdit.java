/*
 * Fetches the syllabus schedule for one class and subject from the server, lists its entries and
 * shows the totals of required and actual minutes in two text views. onCreate reads the signed-in
 * user's details from UserDataSQLite and the class, subject and mode from the launching intent. It
 * then posts the first initViews call. Swipe-to-refresh, the reload button and a matching activity
 * result all go back through initViews. When online, initViews asks CommonPermission for rights
 * and its callback runs loadjson, whose Retrofit callback fills the list and the totals; when
 * offline it shows the last list kept in the data field again.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabusReport;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the refresh listener so the swipe gesture calls onRefresh; the permissionadd,
 * permissionedit and permissiondelete fields set in initViews are not declared in this class.
 */
public class AdminSyllabusReportEdit extends CommonPermission implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    public static String TAG = "AdminSyllabusReportEdit";
    private RecyclerView recyclerView;
    /**
     * A new adapter is built each time a list is shown, rather than the old one being updated.
     */
    private AdminSyallbusReportEditAdapter adapter;

    int mYear, mMonth, mDay;
    boolean isFilterOn;
    /**
     * The user fields come from UserDataSQLite and class_ and subjectid from the intent; together
     * they form the query that loadjson sends.
     */
    String name, branch, usertype, username, academicyear,class_, subjectid, barcode;
    String burl;
    TextView tv_time_taken, tv_time;
    /**
     * Opened in onCreate with a configuration that deletes the local file instead of migrating it
     * when the schema changes.
     */
    Realm staffAttendanceRealm;
    RealmConfiguration realmConfiguration;
    UserDataSQLite userDataSQLite;
    View mfilterView;

    LinearLayoutManager layoutManager;
    List<String> idList = new ArrayList<>();
    List<String> namelist = new ArrayList<>();
    LinearLayout loadMoreProgress, nodatafoundiew;
    CommonSpinner commonSpinner;
    Button reloadbtn, btnGoBack;
    /**
     * After each successful load, curSize takes the adapter's item count and count grows by 10;
     * count is never reset here.
     */
    int curSize, count;
    List<AdminSyllabusReportEditData> newAttendanceDashboardDatas;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    /**
     * Holds the last list fetched successfully and starts empty, so an offline refresh before any
     * load shows the no-data view.
     */
    private List<AdminSyllabusReportEditData> data = new ArrayList<>();
    /**
     * actual1 sums required minutes and taken_time sums actual minutes over the current list.
     */
    int actual1 = 0, taken_time = 0;
    /**
     * The default is replaced whenever an intent exists, so a launch without a "mode" extra leaves
     * mode null, and that null is passed to the adapter.
     */
    String mode = "edit";
    String designation, datefrom, dateto;
    FirstTimeSession firstTimeSession;
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_syllabus_report_attendance_dash);

        context = this;
        firstTimeSession = new FirstTimeSession(this);
        isFilterOn = false;
        this.burl = CommonSubdomain.getSubdomain(this);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);

        reloadbtn = findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick
                    (View v) {
                finish();
            }
        });

        progressDialog = new ProgressDialog(context);

        toolbar = findViewById(R.id.toolbar);
        tv_time_taken = findViewById(R.id.tv_time_taken);
        tv_time = findViewById(R.id.tv_time);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar because setSupportActionBar ran just
        // before.
        getSupportActionBar().setTitle("Syllabus Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        userDataSQLite = new UserDataSQLite(this);

        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundiew = findViewById(R.id.nodatafoundview);




        Intent intent = getIntent();
        if (intent != null) {
            class_ = intent.getStringExtra("class");
            subjectid = intent.getStringExtra("subjectid");
            // class_, subjectid and mode are read only here, so a refresh keeps using the values
            // from the launching intent.
            mode = intent.getStringExtra("mode");
        }

        // Realm.init has to run before Realm.getInstance.
        Realm.init(this);
        //get realm instance
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminStaffAttendanceRealm.realm").build();
        staffAttendanceRealm = Realm.getInstance(realmConfiguration);


        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        commonSpinner = new CommonSpinner(this);

        recyclerView = findViewById(R.id.my_recycler_view);
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Runs the first load on the UI thread after the current layout pass, once the views above
        // are set up.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initViews(designation, datefrom, dateto);
                                    }
                                }
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when CommonIntents accepts the result for the syllabus report feature;
        // other results are ignored.
        if (CommonIntents.recieveReturnIntent(requestCode, resultCode, data, CommonFeature.syllabus_report)) {
            initViews(designation, datefrom, dateto);
        }
    }

    @Override
    public void onRefresh() {
        initViews(designation, datefrom, dateto);
    }

    /**
     * Chooses the network path or the in-memory path based on CommonInternetChecker.isOnline.
     */
    private void initViews(String designation, String datefrom, String dateto) {
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.syllabus, CommonFeature.permission, this.branch,
                    this.academicyear, this.usertype, new CommonPermissionOnPermissionRecieved() {
                        @Override
                        public void onPermissionReceived(Boolean permission, String add, String edit, String view, String delete, String approval) {
                            // The list is fetched whatever the permission flag is; the add, edit
                            // and delete rights are copied only when it is true, so a false flag
                            // leaves their earlier values in place.
                            loadjson();
                            if (permission) {
                                permissionadd = add;
                                permissionedit = edit;
                                permissiondelete = delete;
                            }
                        }
                    });
        } else {
            // Rebuilds the adapter from the list in memory; nothing is read from Realm on this
            // path.
            if (data.size() > 0) {

                swipeRefreshLayout.setRefreshing(false);
                nodatafoundiew.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter = new AdminSyallbusReportEditAdapter(context, data, mode, tv_time_taken);
                recyclerView.setAdapter(adapter);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                nodatafoundiew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void loadjson() {
        // Resetting here stops totals from piling up across refreshes; without it, two loads of a
        // list worth 50 minutes would show 100.
        taken_time = 0;
        actual1 = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String Url = AppConfig.syllabusreport + "getSyllabusSchedule/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, Url, false);
        AdminSyllabusApiInterface api = retrofit.create(AdminSyllabusApiInterface.class);

        // The argument order must match the parameter order of
        // AdminSyllabusApiInterface.getSyllabusSchedule.
        Call<AdminSyllabusReportJSONResponse> call = api.getSyllabusSchedule(academicyear, branch, AppConfig.requestfrom, usertype, username, class_, subjectid, barcode);
        call.enqueue(new Callback<AdminSyllabusReportJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSyllabusReportJSONResponse> call, Response<AdminSyllabusReportJSONResponse> response) {
                // Both the swipe spinner and the dialog are stopped first, so they end on every
                // response branch.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // A true error flag from the server means there is nothing to list.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        // This replaces the field, so the offline branch of initViews later reuses
                        // this list. A null list is replaced by an empty one, so a later offline
                        // refresh shows the empty view.
                        data = response.body().getEditlist();

                        if (data == null) {
                            data = new ArrayList<>();
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            Log.d("data", "Number of data received: " + data.size());
                            adapter = new AdminSyallbusReportEditAdapter(context, data, mode, tv_time_taken);
                            recyclerView.setAdapter(adapter);
                            // Example: items with actual ["30"] and required "45", then ["20"] and
                            // "40", give taken_time 50 and actual1 85, shown as "50 min" and "85
                            // min".
                            for (int i = 0; i < data.size(); i++) {
                                // Only the first entry of each item's actualtimeTaken list counts;
                                // its value defaults to "0" through getNonNullStringCustom and
                                // must then be a whole number for Integer.parseInt.
                                String actual = CommonValidation.getNonNullStringCustom(data.get(i).getActualtimeTaken().get(0), "0");
                                taken_time = taken_time + Integer.parseInt(actual);
                                String actual11 = CommonValidation.getNonNullStringCustom(data.get(i).getRequiredMinuteToComplete(), "0");
                                actual1 = actual1 + Integer.parseInt(actual11);
                            }
                            tv_time.setText(actual1 + " min");
                            tv_time_taken.setText(taken_time + " min");
                            curSize = adapter.getItemCount();
                            count = count + 10;
                        }
                    }
                } else {
                    // Reached for a non-2xx HTTP status; the body is not read.
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<AdminSyllabusReportJSONResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only timeouts get a message for the user; other failures are only logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared filter menu is inflated, but its filter item is hidden on this screen.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        MenuItem menuItem = menu.findItem(R.id.filter);
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts or stops the filter animation on the toolbar view found by the filter item's id.
     */
    public void animateFilterIcon(boolean starAnim) {
        View filterIconView = toolbar.findViewById(R.id.filter);
        Animation filterAnim = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if (starAnim) {
            filterIconView.startAnimation(filterAnim);
        } else {
            filterIconView.clearAnimation();
        }
    }

    /**
     * Calendar months are 0-based, so formatDate(5, 0, 2020) gives "05/01/2020".
     */
    private static String formatDate(int day, int month, int year) {
        Calendar c = Calendar.getInstance();
        // Setting the time to the epoch first clears the current time fields, so only the given
        // date affects the result.
        c.setTimeInMillis(0);
        c.set(year, month, day);
        Date d = c.getTime();
        String dateformat = "dd/MM/yyyy";
        return new SimpleDateFormat(dateformat).format(d);
    }


}
