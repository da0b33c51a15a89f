/*
 * Shows one student's lecture attendance for a single day, chosen through a date row, previous and
 * next buttons, and pull-to-refresh. onCreate reads the signed-in user from local SQLite. A parent
 * sees the child selected in the session, and a student sees their own record. It then shows
 * today's date and starts the first load. Each date change writes a dd/MM/yyyy string into tvdate
 * and calls loadJSON, which posts the user fields with that date and swaps in a new adapter or the
 * no-data view. The text in tvdate is the state the listeners and the refresh share.
 */
package com.galrinix.milgrasp.Student.StudentAttendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceDashboardData;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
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
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceDashboardJSONResponse;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentLectureAttendanceDash extends CommonPermission implements SwipeRefreshLayout.OnRefreshListener
{


    public static String TAG = "StudentLectureAttendanceDash";
    public boolean isCanceled;
    LinearLayoutManager layoutManager;
    TextView tvdate,tvday;
    Button btnGoBack;
    Button btn_pre,btn_nxt;
    Button reloadbtn;
    /**
     * Set to today's date each time the date row is tapped, and used only to seed the picker.
     */
    int mDay, mMonth, mYear;
    LinearLayout datell;
    CommonSpinner commonSpinner;
    View mfilterView, msearchView;
    LinearLayout loadMoreProgress;
    List<StudentAttendanceDashboardData> newAttendanceDashboardDatas;
    boolean isFilterOn;
    String classvalue;
    CommonPermission commonPermission;
    private RecyclerView recyclerView;
    /**
     * Replaced by the list in each successful response, so it always holds the last non-error
     * result.
     */
    private List<StudentAttendanceDashboardData> data;
    /**
     * A new adapter is built on every load that returns rows, not updated in place.
     */
    private LectureStudentAttendanceDashAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    Context context;
    boolean loading;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    String datefrom, dateto;
    int count;
    ProgressDialog progressDialog;
    View nodatafoundview;

    Realm studentAttendanceRealm;
    RealmConfiguration realmConfiguration;

    private boolean userScrolled = true;
    /**
     * Subdomain passed unchanged to every adapter built in loadJSON.
     */
    String burl;
    Toolbar toolbar;
    /**
     * barcode and class_ go into every request. For a Parent, name, barcode, class_ and img come
     * from the selected-child session, not from the signed-in user.
     */
    String username,usertype,branch,name,class_,img,barcode,academicyear;
    String notificationId,isFromNotification;
    int curSize;
    FirstTimeSession firstTimeSession;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_lecture_attendance);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Lecture Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        firstTimeSession = new FirstTimeSession(this);

        // A null intent leaves both notification fields null. Neither field is read again in this
        // activity.
        Intent intent = getIntent();
        if(intent!=null)
        {
            notificationId = intent.getStringExtra("notificationid");
            isFromNotification = intent.getStringExtra("isFromNotification");
        }
        context = this;
        loading = false;
        isFilterOn = false;
        classvalue="";
        datefrom="";
        dateto="";

        burl= CommonSubdomain.getSubdomain(this);

        loadMoreProgress = findViewById(R.id.loadMoreProgress);

        reloadbtn = findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(v -> onRefresh());

        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(v -> finish());

        progressDialog = new ProgressDialog(context);
        UserDataSQLite userDataSQLITEHelper = new UserDataSQLite(context);
        // Each value goes through getNonNullStringCustom with an empty-string fallback. usertype
        // is then compared with equals, so it must not be null here.
        academicyear = CommonValidation.getNonNullStringCustom(userDataSQLITEHelper.getAcademicyear(),"");
        usertype = CommonValidation.getNonNullStringCustom(userDataSQLITEHelper.getUsertype(),"");
        branch = CommonValidation.getNonNullStringCustom(userDataSQLITEHelper.getBranch(),"");
        name = CommonValidation.getNonNullStringCustom(userDataSQLITEHelper.getName(),"");
        username = CommonValidation.getNonNullStringCustom(userDataSQLITEHelper.getUsername(),"");
        academicyear = CommonValidation.getNonNullStringCustom(userDataSQLITEHelper.getAcademicyear(),"");

        // The Parent and Student branches each set up a drawer and fill barcode, class_ and img.
        // Other user types get their drawer below, and those three fields stay null.
        if (usertype.equals("Parent"))
        {
            CommonDrawerParent commonDrawerParent= new CommonDrawerParent(this,savedInstanceState);
            commonDrawerParent.setupDrawer();
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            name = sessionSelectedChild.getSelectedChildname();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
            class_ = sessionSelectedChild.getSelectedChildClass();
            img = sessionSelectedChild.getSelectedChildPic();
        }
        else if (usertype.equals("Student"))
        {
            CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this,savedInstanceState);
            commonDrawerOther.setupDrawer();
            // These values come straight from UserDataSQLite, without the non-null fallback used
            // above.
            barcode = userDataSQLITEHelper.getBarcode();
            name = userDataSQLITEHelper.getName();
            class_ = userDataSQLITEHelper.getClassdiv();
            img = userDataSQLITEHelper.getPic();
        }

        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Student_Lecture_Attendance);
        CommonFeature.isStoreKeysFirebase(context);

        if (!usertype.equals("Parent") && !usertype.equals("Student"))
        {
            CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this,savedInstanceState);
            commonDrawerOther.setupDrawer();
        }

        commonSpinner = new CommonSpinner(this);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // Built inside R.id.l. Every outcome of loadJSON shows either this view or the list, never
        // both.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context,(ViewGroup)findViewById(R.id.l));

        btn_pre = findViewById(R.id.button_pre);
        btn_nxt = findViewById(R.id.button_next);
        tvdate = findViewById(R.id.date);
        tvday = findViewById(R.id.day);
        datell = findViewById(R.id.ll);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        data =  new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);

        // The picker opens on today's date rather than the date shown in tvdate.
        datell.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener()
                        {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth)
                            {

                                String dayOfTheWeek = new SimpleDateFormat("EEEE").format(new Date(year, monthOfYear, dayOfMonth-1));//Monday
                                // Built day first, then the zero-based monthOfYear plus one, then
                                // the year. This matches the dd/MM/yyyy pattern that the previous
                                // and next buttons parse. For example, monthOfYear 0 is sent as
                                // checkDigit(1).
                                String date = CommonDialogs.checkDigit(dayOfMonth) + "/" + CommonDialogs.checkDigit(monthOfYear + 1) + "/" + year;
                                tvdate.setText(date);
                                tvday.setText(dayOfTheWeek);
                                loadJSON(date);

                            }
                        }, mYear, mMonth, mDay);

                // Days after the present cannot be picked here. The next button has no such limit.
                dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
                dpd.show();
            }
        });


        // Must run before the first loadJSON below, since the buttons, refresh and first load all
        // read their date from tvdate.
        getCurrentDate();

        // Moves back one day from the shown date, recomputes the English weekday name from the new
        // string, then reloads.
        btn_pre.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String selectedDate = tvdate.getText().toString();

                selectedDate = getPreviousDate(selectedDate);
                tvdate.setText(selectedDate);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

                try {
                    String currentDatePattern = "EEEE";

                    // If the string does not parse, the weekday label keeps its old text, but the
                    // load below still runs with whatever tvdate holds.
                    Date date = simpleDateFormat.parse(selectedDate);
                    DateFormat currentDateFormat = new SimpleDateFormat(currentDatePattern, Locale.ENGLISH);
                    long timeInMilliseconds = date.getTime();
                    String filterDay = currentDateFormat.format(timeInMilliseconds);
                    tvday.setText(filterDay);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                loadJSON(tvdate.getText().toString());

            }
        });

        // Same steps as the previous button, but one day forward.
        btn_nxt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String selectedDate = tvdate.getText().toString();
                selectedDate = getNextDate(selectedDate);
                tvdate.setText(selectedDate);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

                try {
                    String currentDatePattern = "EEEE";

                    Date date = simpleDateFormat.parse(selectedDate);
                    DateFormat currentDateFormat = new SimpleDateFormat(currentDatePattern, Locale.ENGLISH);
                    long timeInMilliseconds = date.getTime();
                    String filterDay = currentDateFormat.format(timeInMilliseconds);
                    tvday.setText(filterDay);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                loadJSON(tvdate.getText().toString());
            }
        });

        // Connectivity is checked only for this first load. Refresh, reload and the date controls
        // call loadJSON directly.
        if(CommonInternetChecker.isOnline(context))
        {
            loadJSON(tvdate.getText().toString());
        }

        else
        {
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRefresh()
    {
        // Reloads the date currently shown. The reload button routes here too.
        loadJSON(tvdate.getText().toString());
    }

    private void loadJSON(String date)
    {
        // Dismissed in both onResponse and onFailure, so it only stays up while a call is pending.
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        // The path string selects the endpoint. The fields below are sent as one form map.
        Retrofit retroClient = CommonNetworking.getRetroClient(context,"LectureAttendanceC/bindMyStudentAttendlecture/",false);
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("requestfrom", AppConfig.requestfrom);
        paramsMap.put("branch", branch);
        paramsMap.put("academicyear", academicyear);
        paramsMap.put("username", username);
        paramsMap.put("usertype", usertype);
        paramsMap.put("barcode", barcode);
        // Sent as dd/MM/yyyy exactly as it was displayed.
        paramsMap.put("newdate", date);
        paramsMap.put("class", class_);

        StudentAttendanceApiInterface userApiInterface = retroClient.create(StudentAttendanceApiInterface.class);
        // The reply is parsed into the teacher dashboard response type. Its getUserlist supplies
        // the StudentAttendanceDashboardData rows.
        Call<TeacherAttendanceDashboardJSONResponse> call1 = userApiInterface.StudentLAttendance(paramsMap);
        // Asynchronous. Retrofit on Android delivers the callbacks on the main thread, which is
        // why they touch views directly.
        call1.enqueue(new Callback<TeacherAttendanceDashboardJSONResponse>()
        {
            @Override
            public void onResponse(Call<TeacherAttendanceDashboardJSONResponse> call, Response<TeacherAttendanceDashboardJSONResponse> response)
            {
                // Dismissing and stopping the refresh spinner happen before any branch, so every
                // response clears both.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if(response.isSuccessful())
                {
                    // When the error flag reads as true, the list is only hidden. The previous
                    // adapter stays attached behind the no-data view.
                    if (Boolean.valueOf(response.body().isError())) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        // A null list and an empty list are handled alike: both show the no-data
                        // view.
                        data = response.body().getUserlist();
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                        else if (data.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            Log.d("data", "Number of data received: " + data.size());
                            // The requested date goes to the adapter along with the rows, so it is
                            // the date this load asked for, even if tvdate has changed since.
                            adapter = new LectureStudentAttendanceDashAdapter(StudentLectureAttendanceDash.this, data,burl,date);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
                else
                {
                    // For a non-2xx status only a toast is shown. Visibility is left as it was, so
                    // the earlier list or no-data view remains.
                    CommonToast.serverErrorToast(context);
                }
            }
            @Override
            public void onFailure(Call<TeacherAttendanceDashboardJSONResponse> call, Throwable t)
            {
                // On network or parse failure the list is hidden and a generic toast is shown. A
                // timeout also adds a slow-connection flash.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
                nodatafoundview.setVisibility(View.VISIBLE);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Uses the device's default time zone. The date is formatted with the default locale and the
     * weekday with English, matching the previous and next handlers.
     */
    public void getCurrentDate()
    {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date currentDate = c.getTime();

        String currentDatePattern = "EEEE";
        DateFormat currentDateFormat = new SimpleDateFormat(currentDatePattern, Locale.ENGLISH);
        long timeInMilliseconds = currentDate.getTime();
        String dayOfTheWeek = currentDateFormat.format(timeInMilliseconds);

        String formattedDate = df.format(c.getTime());
        tvdate.setText(formattedDate);
        tvday.setText(dayOfTheWeek);

    }


    /**
     * Parses dd/MM/yyyy and steps back one calendar day. From the first of a month it rolls to
     * that month's predecessor's last day, and from the first of January to the thirty-first of
     * December of the year before. On a parse failure it returns an empty string, which the caller
     * writes into tvdate and sends.
     */
    public String getPreviousDate(String dateStr)
    {

        String previousDateStr = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = dateFormat.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add carries across month and year boundaries, so no manual day-count check
            // is needed.
            calendar.add(Calendar.DATE, -1); // substract 1 day
            previousDateStr = dateFormat.format(calendar.getTime());
            Log.d("asd", "selected date : " + previousDateStr);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return previousDateStr;

    }

    /**
     * Mirror of getPreviousDate, moving forward one day. From the last day of a month it rolls to
     * the first of the next. It also returns an empty string on a parse failure.
     */
    private String getNextDate(String dateStr)
    {

        String nextDateStr = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = dateFormat.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, 1); // add 1 day
            nextDateStr = dateFormat.format(calendar.getTime());
            Log.d("asd", "selected date : " + nextDateStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return nextDateStr;
    }

    /**
     * The toolbar up arrow closes the activity, like the go-back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle toolbar home button
        if (item.getItemId() == android.R.id.home) {
            finish(); // Close this activity
        }
        return super.onOptionsItemSelected(item);
    }


}
