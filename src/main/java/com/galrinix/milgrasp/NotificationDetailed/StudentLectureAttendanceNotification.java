/*
 * Shows a paged list of lecture attendance rows for one student id, taken from the signed-in
 * student or from a parent's selected child. onCreate reads the user and branch, opens a Realm
 * cache file and, once the refresh layout is posted, loads either the rows tied to a notification
 * id or the first page of the list. initViews goes to the server when online and to the Realm
 * cache when offline. The scroll listener then calls loadMoreJSON, which appends further pages.
 * The class and date filter fields, the count offset and the loading flag are shared by all these
 * paths, and the filter dialog changes them before it reloads.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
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
import com.galrinix.milgrasp.Student.StudentAttendance.LectureStudentAttendanceDashAdapter;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceDashboardJSONResponse;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity that keeps one Realm instance open for offline rows. It implements the swipe refresh
 * callback, so a pull-down, the reload button, a returning child screen and filter changes all end
 * in initViews.
 */
public class StudentLectureAttendanceNotification extends CommonPermission  implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Besides naming the class in logs, TAG is the key under which FirstTimeSession records
     * whether the filter tutorial has already been shown.
     */
    public static String TAG = "StudentLectureAttendanceNotification";
    /**
     * Shown in place of the list whenever a load returns no rows, an error flag or a network
     * failure.
     */
    LinearLayout nodatafoundview;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private LectureStudentAttendanceDashAdapter adapter;
    /**
     * Rows currently listed. A first-page or notification load replaces it, and loadMoreJSON
     * extends it in place.
     */
    private List<StudentAttendanceDashboardData> data;
    Context context;
    ProgressDialog progressDialog;
    /**
     * barcode is sent as student_id with every list request. It is assigned only for Parent and
     * Student users.
     */
    String academicyear, usertype, name, username, barcode, class_, img, branch, isFromNotification, notificationId;
    Button reloadbtn, btnGoBack;
    LinearLayout loadMoreProgress;
    /**
     * Values from the layout manager, refreshed on every downward scroll to test whether the last
     * row is on screen.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Holds the latest page returned by loadMoreJSON before it is appended to data.
     */
    List<StudentAttendanceDashboardData> newAttendanceDashboardDatas;
    /**
     * Set when a touch starts a scroll and cleared when a page load starts, so one drag starts at
     * most one load.
     */
    private boolean userScrolled = true;
    /**
     * loading is true while a later page is in flight and blocks further page loads. isFilterOn
     * decides how the filter dialog is prefilled.
     */
    boolean loading, isFilterOn;
    CommonPermission commonPermission;
    /**
     * Active filter values, sent as class, fromtime and totime. Empty strings mean no filter.
     */
    String classvalue, datefrom, dateto;
    CommonSpinner commonSpinner;
    RealmConfiguration realmConfiguration;
    /**
     * Opened once in onCreate and used for the whole life of the activity to clear and store rows.
     */
    Realm studentAttendanceRealm;
    Toolbar toolbar;
    FirstTimeSession firstTimeSession;
    /**
     * Item count before the latest insert. loadMoreJSON uses it as the start position for
     * notifyItemRangeInserted.
     */
    int curSize;
    public boolean isCanceled;
    /**
     * Passed to every adapter built here. The shown code never assigns it, so it stays empty.
     */
    String date = "";
    /**
     * mYear, mMonth and mDay seed the date pickers with today's date. count is the server offset
     * of the next page and grows by 10 after each page that loads.
     */
    int mYear, mMonth, mDay, count;
    /**
     * Subdomain read in onCreate and handed to each adapter.
     */
    String burl;

    /**
     * Sets up the toolbar, user identity, drawer, Realm cache and list. The first load is deferred
     * through swipeRefreshLayout.post so it runs after the layout is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_student_attendance_dash);
        context = this;
        // Starting state: no page in flight, no filter, and empty filter strings, which the first
        // request sends as they are.
        loading = false;
        isFilterOn = false;
        classvalue = "";
        datefrom = "";
        dateto = "";
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Lecture Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        firstTimeSession = new FirstTimeSession(this);
        Intent intent = getIntent();
        // A notification intent carries the notification id, the isFromNotification flag and
        // possibly a branch. The branch from user data is passed as the fallback for that extra.
        if (intent != null) {
            notificationId = intent.getStringExtra("notificationid");
            isFromNotification = intent.getStringExtra("isFromNotification");
            branch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("notificationbranch"),branch);
        }
        burl = CommonSubdomain.getSubdomain(this);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        reloadbtn = findViewById(R.id.btnreload);

        // The reload button runs the same path as a pull-down refresh, so it keeps the current
        // filter.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One ProgressDialog is reused by the first-page and notification loads. Each shows it and
        // dismisses it on response or failure.
        progressDialog = new ProgressDialog(context);
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        name = userDataSQLite.getName();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        // Parents see the selected child's identity and students see their own; the barcode set
        // here is sent as student_id on every page request.
        if (usertype.equals("Parent")) {
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            name = sessionSelectedChild.getSelectedChildname();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
            class_ = sessionSelectedChild.getSelectedChildClass();
            img = sessionSelectedChild.getSelectedChildPic();
        } else if (usertype.equals("Student")) {
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
            barcode = userDataSQLite.getBarcode();
            name = userDataSQLite.getName();
            class_ = userDataSQLite.getClassdiv();
            img = userDataSQLite.getPic();
        }
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Student_Lecture_Attendance);
        CommonFeature.isStoreKeysFirebase(context);
        // Any user type other than Parent or Student still gets the general drawer. For such users
        // barcode is never assigned before the requests are built.
        if (!usertype.equals("Parent") && !usertype.equals("Student")) {
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        }
        commonSpinner = new CommonSpinner(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = findViewById(R.id.nodatafoundview);

        // Realm.init has to run before Realm.getInstance below.
        Realm.init(StudentLectureAttendanceNotification.this);
        // Teacher users get their own cache file, and every other user type shares the other one.
        // deleteRealmIfMigrationNeeded drops the cached rows instead of failing when the stored
        // schema no longer matches.
        if (usertype.equals("Teacher")) {
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("teacherStudentAttendanceRealm.realm").build();
        } else {
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminStudentAttendanceRealm.realm").build();
        }
        studentAttendanceRealm = Realm.getInstance(realmConfiguration);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty, so the field is a list even before any response arrives.
        data = new ArrayList<>();
        /**
         * Implementing Scroll Listener for pagination
         */
        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting waits until the refresh layout is attached, so the progress dialog and views are
        // ready when the load starts.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Only an isFromNotification value of exactly "yes" loads the notification rows. A
                // null or any other value loads the normal first page with the empty filter.
                if (isFromNotification != null) {
                    if (isFromNotification.equals("yes")) {
                        getAttendanceFromId(notificationId);
                    } else {
                        initViews(context, classvalue, datefrom, dateto);
                    }
                } else {
                    initViews(context, classvalue, datefrom, dateto);
                }
            }
        });
    }

    /**
     * Reloads the list when the screen started with request code 8 returns RESULT_OK with a
     * dataSent extra equal to "yes". Any other result leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    boolean atten = imageReturnedIntent.hasExtra("dataSent");
                    if (atten) {
                        Bundle extras = imageReturnedIntent.getExtras();
                        String dataSent = extras.getString("dataSent");
                        if (dataSent.equals("yes")) {
                            initViews(context, classvalue, datefrom, dateto);

                        }
                    }
                }
        }
    }

    /**
     * This is the Swipe Refresh Listener
     * By calling this the RecyclerView data would replace
     */

    @Override
    public void onRefresh() {
        // Passes the current filter fields, so a refresh keeps an active filter in place.
        initViews(context, classvalue, datefrom, dateto);
    }


    /**
     * Loads the list from the server when online, otherwise from the offline cache
     */

    private void initViews(Context context, String classvalue, String datefrom, String dateto) {
        // The arguments are not read on either branch. The online path reads the filter fields
        // directly inside loadJSONFiltered.
        if (CommonInternetChecker.isOnline(context)) {
            /**
             * If there is a connection then data would be set from the server
             */
            loadJSONFiltered();
        } else {
            // Offline, every cached row is listed whatever the filter holds; for example, with a
            // class filter on, rows of all classes still appear. The adapter is built over these
            // Realm results rather than over data.
            List<StudentAttendanceDashboardData> studentAttendanceDashboardData = studentAttendanceRealm.where(StudentAttendanceDashboardData.class).findAll();
            // An empty cache shows the no-data view and a toast, and stops the refresh spinner.
            if (studentAttendanceDashboardData.size() <= 0) {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            } else {
                adapter = new LectureStudentAttendanceDashAdapter(context, studentAttendanceDashboardData, burl, date);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Attaches the paging listener. It reads the layout manager fields and the shared loading and
     * userScrolled flags to decide when loadMoreJSON runs.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // the user is dragging the list
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are tested. Upward or zero deltas never start a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        // Loads when the last shown row is the last item. For example, 4 rows on
                        // screen starting at position 6 gives 6 + 4 = 10, which equals 10 items,
                        // so the next page is fetched. Clearing userScrolled first stops later
                        // scroll events of the same gesture from sending a second request.
                        if (userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            loadMoreJSON(classvalue, datefrom, dateto);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the first page of attendance data from the server
     */

    private void loadJSONFiltered() {
        // Resetting count to 0 restarts paging. It becomes 10 once this page arrives, and
        // loadMoreJSON then asks for offset 10.
        count = 0;
        isCanceled = false;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The first page always asks for offset 0 with 10 rows, with the class and date filter
        // that later pages send too.
        String url = AppConfig.mobile_common_api+"getlecturestudentattendancedash/0/10/";
        // A client is built for this call with the page path as its base. The shared interface
        // method then sends the form map.
        Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        StudentAttendanceApiInterface apiService = retroClient.create(StudentAttendanceApiInterface.class);
        // Form values for the request. student_id is the barcode chosen in onCreate, and class and
        // dates come from the fields, not from the initViews arguments.
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("usertype", usertype);
        map.put("student_id", barcode);
        map.put("totime", dateto);
        map.put("fromtime", datefrom);
        map.put("class", classvalue);
        Call<TeacherAttendanceDashboardJSONResponse> userCall = apiService.StudentLAttendance(map);
        userCall.enqueue(new Callback<TeacherAttendanceDashboardJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceDashboardJSONResponse> call, Response<TeacherAttendanceDashboardJSONResponse> response) {
                // The dialog and the refresh spinner stop before the body is checked, so every
                // response leaves them idle.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                // The tutorial check runs after every first-page response, whether or not rows
                // came back.
                startTutorialScreen(false);
                if (response.isSuccessful()) {
                    // Both a body flagged as error and a body without a list hide the list and
                    // show the empty view, with different toasts.
                    if (response.body().isError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        data = response.body().getStudentattendanceDash();
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            Log.d("data", "Number of data received: " + data.size());
                            // A new adapter replaces any earlier one, so a reload or filter change
                            // drops previously appended pages from view.
                            adapter = new LectureStudentAttendanceDashAdapter(StudentLectureAttendanceNotification.this, data, burl, date);
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            // count moves to 10 however many rows came back. For example, a page
                            // of 7 rows still sets the next offset to 10.
                            count += 10;
                            // Every object in this cache file is deleted before the page is
                            // stored. Afterwards the cache holds only the pages loaded since the
                            // latest first-page load.
                            studentAttendanceRealm.beginTransaction();
                            studentAttendanceRealm.deleteAll();
                            studentAttendanceRealm.commitTransaction();
                            // One object is reused. Each pass overwrites its fields with row j,
                            // and copyToRealmOrUpdate writes a managed copy, so a stored record
                            // with a matching primary key is updated instead of added twice.
                            final StudentAttendanceDashboardData studentAttendanceDashboardData = new StudentAttendanceDashboardData();
                            for (int j = 0; j < data.size(); j++) {
                                // rid and id both get the server id.
                                studentAttendanceDashboardData.setRid(data.get(j).getId());
                                studentAttendanceDashboardData.setId(data.get(j).getId());
                                studentAttendanceDashboardData.setClass_(data.get(j).getClass_());
                                studentAttendanceDashboardData.setPresentstudent(data.get(j).getPresentstudent());
                                studentAttendanceDashboardData.setTotalstudent(data.get(j).getTotalstudent());
                                studentAttendanceDashboardData.setDate(data.get(j).getDate());
                                studentAttendanceDashboardData.setAttendanceratio(data.get(j).getAttendanceratio());
                                studentAttendanceDashboardData.setTakenby(data.get(j).getTakenby());
                                studentAttendanceDashboardData.setDatetime(data.get(j).getDatetime());
                                // Each row is written in its own transaction on the activity's
                                // Realm instance.
                                studentAttendanceRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(studentAttendanceDashboardData);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // A non-success HTTP code shows a server error toast and leaves the list and
                    // views as they were.
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceDashboardJSONResponse> call, Throwable t) {
                // On a network failure the list is hidden behind the empty view, and a timeout
                // also flashes a slow-connection notice.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
                nodatafoundview.setVisibility(View.VISIBLE);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches the page at offset count and appends it to data and to the Realm cache. The scroll
     * listener passes the filter fields as the arguments, so later pages keep the first page's
     * filter.
     */
    private void loadMoreJSON(String classvalue, String datefrom, String dateto) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request, so the scroll listener cannot start another load until a
        // response or failure clears it.
        loading = true;
        // Here the path holds the length before the offset. For example, count 20 gives
        // .../getstudentLectureWiseAttendance/10/20/, and the same pair is also sent as length and
        // start in the form.
        String url = AppConfig.mobile_common_api+"getstudentLectureWiseAttendance/" + 10 + "/" + count + "/";
        Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        StudentAttendanceApiInterface apiService = retroClient.create(StudentAttendanceApiInterface.class);

        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("usertype", usertype);
        map.put("student_id", barcode);
        map.put("totime", dateto);
        map.put("fromtime", datefrom);
        map.put("length", String.valueOf(10));
        map.put("start", String.valueOf(count));
        map.put("class", classvalue);
        // Same interface method as the first page, sent through a client built on a different
        // path.
        Call<TeacherAttendanceDashboardJSONResponse> userCall = apiService.StudentLAttendance(map);
        userCall.enqueue(new Callback<TeacherAttendanceDashboardJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceDashboardJSONResponse> call, Response<TeacherAttendanceDashboardJSONResponse> response) {
                // Cleared on every response, so a new drag can ask for a page again.
                loading = false;
                if (response.isSuccessful()) {
                    loadMoreProgress.setVisibility(View.GONE);
                    // An error flag or a missing list here is read as the end of the data. count is
                    // not advanced, so scrolling again retries the same offset.
                    if (response.body().isError() || response.body().getStudentattendanceDash() == null) {
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        newAttendanceDashboardDatas = response.body().getStudentattendanceDash();
                        recyclerView.setVisibility(View.VISIBLE);
                        Log.d("data", "Number of data received: " + newAttendanceDashboardDatas.size());
                        // curSize is the count before appending. For example, 10 shown and 10
                        // received announces positions 10 to 19 and moves count to 20.
                        curSize = adapter.getItemCount();
                        // data is the list handed to the adapter by the first-page or notification
                        // load. The new rows are added to it before the insert is announced.
                        data.addAll(newAttendanceDashboardDatas);
                        count += 10;
                        adapter.notifyItemRangeInserted(curSize, newAttendanceDashboardDatas.size());
                        // Unlike the first page, nothing is deleted here. New rows are added to
                        // the cache in one transaction each, reusing a single object whose fields
                        // are overwritten per row.
                        final StudentAttendanceDashboardData studentAttendanceDashboardData = new StudentAttendanceDashboardData();
                        for (int i = 0; i < newAttendanceDashboardDatas.size(); i++) {
                            studentAttendanceDashboardData.setRid(newAttendanceDashboardDatas.get(i).getId());
                            studentAttendanceDashboardData.setId(newAttendanceDashboardDatas.get(i).getId());
                            studentAttendanceDashboardData.setClass_(newAttendanceDashboardDatas.get(i).getClass_());
                            studentAttendanceDashboardData.setPresentstudent(newAttendanceDashboardDatas.get(i).getPresentstudent());
                            studentAttendanceDashboardData.setTotalstudent(newAttendanceDashboardDatas.get(i).getTotalstudent());
                            studentAttendanceDashboardData.setDate(newAttendanceDashboardDatas.get(i).getDate());
                            studentAttendanceDashboardData.setAttendanceratio(newAttendanceDashboardDatas.get(i).getAttendanceratio());
                            studentAttendanceDashboardData.setTakenby(newAttendanceDashboardDatas.get(i).getTakenby());
                            studentAttendanceDashboardData.setDatetime(newAttendanceDashboardDatas.get(i).getDatetime());
                            studentAttendanceRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(studentAttendanceDashboardData);
                                }
                            });
                        }
                    }
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<TeacherAttendanceDashboardJSONResponse> call, Throwable t) {
                // On failure count is unchanged, so the next drag to the end requests the same
                // offset again.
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
     * Loads the rows tied to one notification id from another base API and passes the values as
     * separate arguments rather than a form map. The result is shown but not written to Realm, and
     * no tutorial check is made on this path.
     */
    private void getAttendanceFromId(String notificationId) {
        count = 0;
        isCanceled = false;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common+"getlecturestudentattendancedash/";
        Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        StudentAttendanceApiInterface apiService = retroClient.create(StudentAttendanceApiInterface.class);
        Call<TeacherAttendanceDashboardJSONResponse> userCall = apiService.getJSONFromNId(AppConfig.requestfrom, branch, academicyear, usertype,notificationId);
        userCall.enqueue(new Callback<TeacherAttendanceDashboardJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceDashboardJSONResponse> call, Response<TeacherAttendanceDashboardJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body().isError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        data = response.body().getStudentattendanceDash();
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            data = response.body().getStudentattendanceDash();
                            Log.d("data", "Number of data received: " + data.size());
                            adapter = new LectureStudentAttendanceDashAdapter(StudentLectureAttendanceNotification.this, data, burl, date);
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            // Setting count to 10 lets a later scroll page on through
                            // loadMoreJSON, using the filter fields, which are still empty at this
                            // point.
                            count += 10;
                        }
                    }
                } else {
                    CommonToast.serverErrorToast(context);
                }
            }

            // A failure shows the empty view with no general error toast. Only a timeout adds the
            // slow-connection flash.
            @Override
            public void onFailure(Call<TeacherAttendanceDashboardJSONResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * The toolbar's filter view, found during a layout pass and used as the tutorial spotlight
     * target.
     */
    View mfilterView;
    View msearchView;

    /**
     * On the first launch recorded for TAG, waits for a toolbar layout pass in which the filter
     * view exists, then spotlights it with the filter title and description when flag is false.
     * The first-launch mark is cleared and the listener removed only once the view is found, so
     * passes before the menu appears keep waiting. A true flag marks the tutorial as seen without
     * showing it.
     */
    protected void startTutorialScreen(final Boolean flag) {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            View.OnLayoutChangeListener onLayoutChangeListenerFinal = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // v is the toolbar, since the listener is added to it below, so this looks up
                    // the menu's filter item view inside the toolbar.
                    mfilterView = v.findViewById(R.id.filter);
                    if (mfilterView != null) {
                        if (!flag) {
                            String filter_title = getString(R.string.filter_title);
                            String filter_disc = getString(R.string.filter_disc);
                            AdminCommonTutorial.showSportLightFilter(firstTimeSession, 0, StudentLectureAttendanceNotification.this, mfilterView, filter_title, filter_disc, FirstTimeSession.filter);
                        }
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            };
            toolbar.addOnLayoutChangeListener(onLayoutChangeListenerFinal);
        }
    }

    /**
     * Inflates the filter menu, whose filter and sort ids are handled in onOptionsItemSelected.
     * Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        menu.findItem(R.id.sort);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id is tested in turn, and super is still called afterward. The up arrow closes the
        // activity.
        int id = item.getItemId();
        if (id == R.id.filter) {
            openFilterPopup();
        }
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.sort) {
            openSortPopup();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the filter dialog with a class spinner and two date fields. Filter stores the chosen
     * values and reloads, Reset clears them and reloads, and Cancel only closes the dialog.
     */
    public void openFilterPopup() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View subView = inflater.inflate(R.layout.common_single_class_date_range_filter, null);

        final SingleSpinnerSearchFinal sp_class_single = (SingleSpinnerSearchFinal) subView.findViewById(R.id.sp_class_single);
        final EditText et_datefrom = (EditText) subView.findViewById(R.id.datefrom);
        final EditText et_dateto = (EditText) subView.findViewById(R.id.dateto);
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Both pickers open on today's date, read fresh each time a picker opens.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialogStart = new DatePickerDialog(StudentLectureAttendanceNotification.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String selectedDate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                String endDate = et_dateto.getText().toString();
                                Date dateFrom = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                // If a to-date is already set and the picked from-date falls after
                                // it, the from field takes the to-date. For example, with to on
                                // the 10th, picking the 12th sets from to the 10th and shows a
                                // toast; otherwise the picked date is written.
                                if (!CommonValidation.isNull(endDate)) {
                                    Date dateTo = CommonDate.getDateObjectFromString(endDate);
                                    boolean isGreater = dateFrom.after(dateTo);
                                    if (isGreater) {
                                        CommonToast.enterValidDate(context);
                                        et_datefrom.setText(endDate);
                                    } else {
                                        et_datefrom.setText(selectedDate);
                                    }
                                } else {
                                    et_datefrom.setText(selectedDate);
                                }
                            }
                        }, mYear, mMonth, mDay);
                // Dates after today cannot be picked.
                datePickerDialogStart.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialogStart.show();
            }
        });
        // The to field opens its picker on touch-down. Returning true consumes every touch, so the
        // field's own touch handling does not run.
        et_dateto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialogStart = new DatePickerDialog(StudentLectureAttendanceNotification.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    String selectedDate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                    String startDate = et_datefrom.getText().toString();
                                    Date dateTo = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                    if (!CommonValidation.isNull(startDate)) {
                                        Date dateFrom = CommonDate.getDateObjectFromString(startDate);
                                        // Mirror of the from-date rule: a to-date before the set
                                        // from-date is replaced by the from-date.
                                        boolean isLesser = dateTo.before(dateFrom);
                                        if (isLesser) {
                                            CommonToast.enterValidDate(context);
                                            et_dateto.setText(startDate);
                                        } else {
                                            et_dateto.setText(selectedDate);
                                        }
                                    } else {
                                        et_dateto.setText(selectedDate);
                                    }
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialogStart.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialogStart.show();
                }
                return true;
            }
        });
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(subView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The "Select Class" entry becomes an empty class value, so no class is
                        // sent.
                        String currentSelectedSingleClass = sp_class_single.getSelectedItem().toString();
                        currentSelectedSingleClass = currentSelectedSingleClass.equals("Select Class") ? "" : currentSelectedSingleClass;
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        // The filter counts as on even when the class and both dates are empty.
                        isFilterOn = true;
                        animateFilterIcon(true);
                        classvalue = currentSelectedSingleClass;
                        datefrom = et_datefrom.getText().toString();
                        dateto = et_dateto.getText().toString();
                        // Applying the filter reloads the list. Online, the first page and the
                        // later pages send these values.
                        initViews(context, classvalue, datefrom, dateto);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        isFilterOn = false;
                        classvalue = "";
                        datefrom = "";
                        dateto = "";
                        initViews(context, classvalue, datefrom, dateto);
                        animateFilterIcon(false);
                        dialog.dismiss();

                    }
                });

        alertDialogBuilder.show();
        // The spinner is filled after the dialog is shown. With a filter on, it is given "edit"
        // and the current class, and the date fields are refilled with the active range; otherwise
        // it gets empty values.
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class_single, "edit", classvalue, false);
            et_datefrom.setText(datefrom);
            et_dateto.setText(dateto);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class_single, "", "", false);
        }
    }

    /**
     * Shows the sort dialog. Sort reloads with the current filter, and Reset clears the class and
     * date filter and the filter-on flag before reloading, as the filter dialog's Reset does.
     */
    public void openSortPopup() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View subView = inflater.inflate(R.layout.common_attendance_range_sort, null);


        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Sort")
                .setView(subView)
                .setPositiveButton("Sort", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        initViews(context, classvalue, datefrom, dateto);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        isFilterOn = false;
                        classvalue = "";
                        datefrom = "";
                        dateto = "";
                        initViews(context, classvalue, datefrom, dateto);
                        animateFilterIcon(false);
                        dialog.dismiss();

                    }
                });

        alertDialogBuilder.show();
    }

    /**
     * Starts the filter-active animation on the toolbar's filter view when the argument is true
     * and clears it otherwise. The parameter shadows the field, so the field is not changed here.
     */
    public void animateFilterIcon(boolean isFilterOn) {
        View target = toolbar.findViewById(R.id.filter);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if (isFilterOn)
            target.startAnimation(animation);
        else
            target.clearAnimation();


    }

}
