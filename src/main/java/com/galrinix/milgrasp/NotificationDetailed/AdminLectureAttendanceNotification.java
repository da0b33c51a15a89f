/*
 * Shows the student attendance records linked to one notification. onCreate reads a notification
 * id and an isFromNotification flag from the launching intent and loads the signed-in user's name,
 * branch, academic year and user type from SQLite. Once the swipe layout has been laid out, it
 * fetches the records by id through Retrofit into a RecyclerView, and pull-to-refresh or the
 * reload button repeat that fetch. Toolbar items open a class and date-range filter dialog and a
 * sort dialog. Their choices are kept in the classvalue, datefrom, dateto and isFilterOn fields,
 * and the filter icon animates while a filter is on.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.DatePickerDialog;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData;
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
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceDashboardAdapter;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceDashboardJSONResponse;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Extends CommonPermission, whose getpermissions call and permissionedit and permissiondelete
 * values are used here. The activity is its own SwipeRefreshLayout listener, so onRefresh below
 * handles pull-to-refresh.
 */
public class AdminLectureAttendanceNotification extends CommonPermission implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Also serves as the key under which FirstTimeSession records whether the tutorial for this
     * screen has already run.
     */
    public static String TAG = "AdminLectureAttendanceNotification";
    Context context;
    ProgressDialog progressDialog;
    /**
     * Branch, academic year, user type and name come from the stored user details. classvalue,
     * datefrom and dateto hold the current filter and are empty strings whenever no filter is set.
     */
    String branch, academicyear, usertype, name, classvalue, datefrom, dateto;
    String username;
    List<StudentAttendanceDashboardData> newAttendanceDashboardDatas;
    Realm studentAttendanceRealm;
    RealmConfiguration realmConfiguration;
    /**
     * Seed values for the date pickers, overwritten with today's date each time a picker is
     * opened.
     */
    int mYear, mMonth, mDay;
    boolean isFilterOn = false;
    String burl;
    LinearLayoutManager layoutManager;
    int curSize;
    /**
     * Recomputed from the layout manager on every downward scroll to decide whether the last row
     * is on screen.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    LinearLayout loadMoreProgress;
    /**
     * While true, the end-of-list check in the scroll listener is skipped; onCreate starts it at
     * false.
     */
    boolean loading;
    Button reloadbtn, btnGoBack;
    LinearLayout nodatafoundview;
    FloatingActionButton fab_add_attendance;
    View mfilterView, msearchView;
    private RecyclerView recyclerView;
    String notificationId, isFromNotification;
    private List<StudentAttendanceDashboardData> data;
    private TeacherAttendanceDashboardAdapter adapter;
    /**
     * Reset to 0 before each fetch and raised by 10 after a non-empty result.
     */
    int count;
    /**
     * Starts true, is cleared once the end of the list is reached, and is set again when the user
     * starts dragging. The end-of-list action therefore runs at most once per drag.
     */
    private boolean userScrolled = true;
    /**
     * Reset to false at the start of every fetch by notification id.
     */
    public boolean isCanceled;
    private SwipeRefreshLayout swipeRefreshLayout;
    FirstTimeSession firstTimeSession;
    CommonSpinner commonSpinner;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_student_attendance_dash);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Lecture Student Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Both extras can be null when the intent lacks them. The fetch runs only when
        // isFromNotification is exactly "yes".
        firstTimeSession = new FirstTimeSession(this);
        Intent i = getIntent();
        if (i != null) {
            notificationId = i.getStringExtra("notificationid");
            isFromNotification = i.getStringExtra("isFromNotification");
        }
        context = this;
        loading = false;
        isFilterOn = false;
        // The filter fields start empty and isFilterOn false, so the first filter dialog opens
        // with no class or dates filled in.
        classvalue = "";
        datefrom = "";
        dateto = "";
        // The subdomain is handed to the adapter with each new result list.
        burl = CommonSubdomain.getSubdomain(this);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        reloadbtn = findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        progressDialog = new ProgressDialog(context);
        // The user type must be present in the stored details, since it is compared with equals
        // further down and a missing value would throw there.
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        // Sets up the shared navigation drawer, passing the saved state through.
        CommonDrawerOther drawerOther = new CommonDrawerOther(AdminLectureAttendanceNotification.this, savedInstanceState);
        drawerOther.setupDrawer();
        commonSpinner = new CommonSpinner(AdminLectureAttendanceNotification.this);
        // Requests the status for the Student Attendance feature key through the shared API
        // helper.
        new CommonApis(context).getStatus(context, CommonString.Student_Attendance);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        fab_add_attendance = findViewById(R.id.fab_add_attendance);
        // Hidden here; onRefresh passes this button to getpermissions along with the feature name.
        fab_add_attendance.setVisibility(View.GONE);
        // Realm.init must run before any RealmConfiguration is built or Realm.getInstance is
        // called.
        Realm.init(AdminLectureAttendanceNotification.this);
        // Teachers and all other user types get separate Realm files. deleteRealmIfMigrationNeeded
        // makes a schema change wipe the file instead of failing with a migration error.
        if (usertype.equals("Teacher")) {
            realmConfiguration = new RealmConfiguration.Builder()
                    .deleteRealmIfMigrationNeeded()
                    .name("teacherStudentAttendanceRealm.realm")
                    .build();
        } else {
            realmConfiguration = new RealmConfiguration.Builder()
                    .deleteRealmIfMigrationNeeded()
                    .name("adminStudentAttendanceRealm.realm")
                    .build();
        }
        studentAttendanceRealm = Realm.getInstance(realmConfiguration);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();
        // The scroll listener is attached before any data exists, so it is ready when the first
        // adapter is set.
        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first fetch until after onCreate returns and the layout is attached.
        // The swipe layout and progress dialog are then ready when the callbacks update them.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isFromNotification != null && isFromNotification.equals("yes")) {
                    getAttendanceFromId(notificationId);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the reload button both come here. They request the "Student
        // Attendance" permissions for the current branch, year and user type and, when opened
        // from a notification, fetch its records again by notification id.
        getpermissions(context,"Student Attendance",branch,academicyear,usertype,fab_add_attendance);
        if (isFromNotification != null && isFromNotification.equals("yes")) {
            getAttendanceFromId(notificationId);
        }
    }

    /**
     * Detects when a downward scroll reaches the last row. For example, 5 visible children with
     * the first visible at position 15 and 20 items in total gives 15 + 5 = 20, which counts as
     * the end.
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

                // Upward or zero scrolls are ignored, so only scrolling down can trigger the
                // end-of-list action.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        if ((userScrolled) && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                            userScrolled = false;
                            // Reaching the end only runs the connectivity check with this context;
                            // userScrolled was cleared first so the check does not repeat until
                            // the next drag.
                            CommonInternetChecker.isOnline(context);
                        }

                    }
                }
            }
        });
    }

    /**
     * Asynchronously loads the attendance rows for one notification id. It builds a Retrofit
     * client on the common REST base plus "getstudentattendancebyidL/" and sends the request
     * source, branch, academic year, user type and id. The progress dialog shown here is dismissed
     * in both callbacks, which Retrofit delivers on the main thread on Android.
     */
    private void getAttendanceFromId(String notificationId) {
        count = 0;
        isCanceled = false;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String apiurl = AppConfig.rest_api_common + "getstudentattendancebyidL/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, apiurl, false);
        StudentAttendanceApiInterface restapi = retrofit.create(StudentAttendanceApiInterface.class);
        Call<TeacherAttendanceDashboardJSONResponse> mService = restapi.getJSONFromNId(AppConfig.requestfrom, branch, academicyear, usertype, notificationId);
        mService.enqueue(new Callback<TeacherAttendanceDashboardJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherAttendanceDashboardJSONResponse> call, Response<TeacherAttendanceDashboardJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // On a successful HTTP status the body is read without a null check. A true
                    // error flag switches to the no-data view and keeps the old adapter.
                    Boolean isError = Boolean.valueOf(response.body().isError());
                    if (isError) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();

                    } else {
                        // A null list is treated as no data. Otherwise a new adapter replaces the
                        // previous one, so each refresh shows only the latest result rather than
                        // appending to it.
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
                            // The edit and delete permissions come from the CommonPermission
                            // parent as they stand when the response arrives. "yes" and the empty
                            // string are passed through unchanged.
                            adapter = new TeacherAttendanceDashboardAdapter(AdminLectureAttendanceNotification.this, data, burl, permissionedit, permissiondelete,"yes","");
                            recyclerView.setAdapter(adapter);
                            // With 7 records received, curSize becomes 7 and count goes from 0 to
                            // 10.
                            curSize = adapter.getItemCount();
                            count = count + 10;
                        }
                    }
                } else {
                    // A non-2xx response only shows the shared server error toast; the list and
                    // no-data views keep their current visibility.
                    CommonToast.serverErrorToast(context);
                }
            }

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
     * Runs only while FirstTimeSession still marks this screen as a first launch. It waits for a
     * toolbar layout pass in which the filter menu view can be found. isFirstTime chooses between
     * spotlighting both the add button and the filter, or the filter alone.
     */
    protected void startTutorialScreen(final Boolean isFirstTime) {

        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {

            View.OnLayoutChangeListener onLayoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {

                    mfilterView = view.findViewById(R.id.filter);
                    if (mfilterView != null) {
                        if (isFirstTime) {
                            AdminCommonTutorial.showSportLightAddFilter(firstTimeSession, 0, AdminLectureAttendanceNotification.this,
                                    fab_add_attendance, getString(R.string.add_title), getString(R.string.add_des_attendance), 80,
                                    mfilterView, getString(R.string.filter_title), getString(R.string.filter_disc), 80, FirstTimeSession.add,
                                    FirstTimeSession.filter);
                        } else {
                            AdminCommonTutorial.showSportLightFilter(firstTimeSession, 0, AdminLectureAttendanceNotification.this, mfilterView,
                                    getString(R.string.filter_title), getString(R.string.filter_disc), FirstTimeSession.filter);
                        }
                        // The first-launch flag is cleared and the listener removed only after the
                        // filter view was found. Earlier layout passes, before the menu exists,
                        // leave the listener waiting.
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            };
            toolbar.addOnLayoutChangeListener(onLayoutChangeListener);
        }
    }


    /**
     * Inflates the filter menu, which supplies the filter and sort items handled below. Returning
     * true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_filter, menu);
        MenuItem sortitem = menu.findItem(R.id.sort);
        return true;
    }


    /**
     * Checks each item id in turn: filter opens the filter dialog, home finishes the activity, and
     * sort opens the sort dialog. Every path still calls the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        int id = item.getItemId();
        if (id == R.id.filter) {
            openFilterPopup();
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        if (id == R.id.sort) {
            openSortPopup();
        }
        // After handling the custom action, this falls to the
        // original listener (if applicable) and then to the default
        // implementation of onOptionsItemSelected.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the filter dialog with a class spinner and from/to date fields. Only the Filter
     * button copies the choices into the activity fields; Cancel leaves them as they were.
     */
    public void openFilterPopup() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(AdminLectureAttendanceNotification.this);
        final View mView = LayoutInflater.from(AdminLectureAttendanceNotification.this).inflate(R.layout.common_single_class_date_range_filter, null);
        final SingleSpinnerSearchFinal sp_class_single = mView.findViewById(R.id.sp_class_single);
        final EditText et_datefrom = mView.findViewById(R.id.datefrom);
        final EditText et_dateto = mView.findViewById(R.id.dateto);

        // Picking a from-date later than an already chosen to-date shows a toast and sets the from
        // field to the to-date. For example, from 20 with to 15 becomes from 15.
        et_datefrom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminLectureAttendanceNotification.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                String toDate = et_dateto.getText().toString();

                                Date fDate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                // With no to-date yet, any past or present date is accepted as the
                                // from-date.
                                if (!CommonValidation.isNull(toDate)) {
                                    Date tDate = CommonDate.getDateObjectFromString(toDate);
                                    if (fDate.after(tDate)) {
                                        CommonToast.enterValidDate(context);
                                        et_datefrom.setText(toDate);
                                    } else {
                                        et_datefrom.setText(date);
                                    }
                                } else {
                                    et_datefrom.setText(date);
                                }


                            }
                        }, mYear, mMonth, mDay);
                // Dates after today cannot be picked in either field.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Only ACTION_DOWN opens the picker. Returning true consumes every touch, so the field's
        // own touch handling does not run on it.
        et_dateto.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    DatePickerDialog datePickerDialog = new DatePickerDialog(AdminLectureAttendanceNotification.this,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                    String fromDate = et_datefrom.getText().toString();
                                    Date tDate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                    if (!CommonValidation.isNull(fromDate)) {
                                        Date fDate = CommonDate.getDateObjectFromString(fromDate);
                                        // The check is strict, so a to-date equal to the from-date
                                        // is accepted. An earlier one is replaced by the from-date
                                        // after a toast.
                                        if (tDate.before(fDate)) {
                                            CommonToast.enterValidDate(context);
                                            et_dateto.setText(fromDate);
                                        } else {
                                            et_dateto.setText(date);
                                        }
                                    } else {
                                        et_dateto.setText(date);
                                    }


                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }
                return true;
            }
        });
        mBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(mView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The spinner's placeholder text "Select Class" is turned into an empty
                        // string, meaning no class chosen.
                        String cl = sp_class_single.getSelectedItem().toString();
                        if (cl.equals("Select Class")) {
                            cl = "";
                        }
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        // Setting isFilterOn here is what makes the next dialog open with these
                        // class and date values restored.
                        isFilterOn = true;
                        animateFilterIcon(true);
                        classvalue = cl;
                        datefrom = et_datefrom.getText().toString();
                        dateto = et_dateto.getText().toString();
                        dialog.dismiss();

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Reset clears every filter field and stops the icon animation, returning
                        // to the state set in onCreate.
                        isFilterOn = false;
                        classvalue = "";
                        datefrom = "";
                        dateto = "";
                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });
        // The spinner is filled after the dialog is shown. With a filter on, it is loaded in
        // "edit" mode with the saved class, and the saved dates are put back into the fields.
        mBuilder.show();
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class_single, "edit", classvalue, false);
            et_datefrom.setText(datefrom);
            et_dateto.setText(dateto);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class_single, "", "", false);
        }
    }

    /**
     * Shows the sort dialog. Sort and Cancel only close it, while Reset clears the same filter
     * state as the filter dialog's Reset and stops the icon animation.
     */
    public void openSortPopup() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(AdminLectureAttendanceNotification.this);
        final View mView = LayoutInflater.from(AdminLectureAttendanceNotification.this).inflate(R.layout.common_attendance_range_sort, null);
        mBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Sort")
                .setView(mView)
                .setPositiveButton("Sort", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        isFilterOn = false;
                        classvalue = "";
                        datefrom = "";
                        dateto = "";
                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });
        mBuilder.show();

    }

    /**
     * The parameter shadows the isFilterOn field, so callers decide the animation state. The
     * toolbar's filter item view must exist, which requires the options menu to have been
     * inflated.
     */
    public void animateFilterIcon(boolean isFilterOn) {
        View menuItemView = toolbar.findViewById(R.id.filter);
        Animation mfilter_active_animation = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if (isFilterOn) {
            menuItemView.startAnimation(mfilter_active_animation);
        } else {
            menuItemView.clearAnimation();
        }
    }

}
