/*
 * Shows one day's instant-meeting timetable for a logged-in student, or for a parent's selected
 * child. The user can step a day back or forward, pick a date, jump to today or pull to refresh,
 * and each of these refetches the list. The shown date text (dd/MM/yyyy) and English day name are
 * the shared state that navigation writes and that loadJSON reads. onCreate must first read the
 * session values and set today's date, because onResume then fetches with them. A menu toggle
 * rebuilds the adapter in break mode over the last loaded list.
 */
package com.galrinix.milgrasp.Student.StudentZoomClassTT;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTJSONResponse;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class StudentZoomClassTTActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static String TAG = "StudentZoomClassTTActivity";
    Context context;
    Toolbar toolbar;
    View nodatafoundview;
    LinearLayout datell;
    View switch_view, today_view;
    String branch, academicyear, usertype;
    private String message;
    String feature = "";
    ProgressDialog progressDialog;
    FirstTimeSession firstTimeSession;
    private Menu menu;
    /**
     * isBreakSelected picks which adapter mode breakViewInit builds next; isTTLoaded becomes true
     * once a non-empty list has been shown, and it gates the break menu item.
     */
    boolean isBreakSelected = false, isTTLoaded = false;


    Bundle bundle;

    /**
     * Set only for the Parent and Student user types; for any other type they stay null when
     * loadJSON passes them on.
     */
    String classdiv, barcode;

    TextView tvdate, tvday;
    Button btn_nxt, btn_pre;
    /**
     * Used only to open the date picker on the device's current date, not on the date being shown.
     */
    private int mYear, mMonth, mDay;

    private RecyclerView recyclerView;
    private StudentZoomClassTTAdapter adapter;
    /**
     * Replaced by each successful response, so breakViewInit rebuilds over whatever list was
     * loaded last.
     */
    private List<StudentClassTTData> data;
    RecyclerView.LayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_zoom_class_t_t);

        context = this;
        firstTimeSession = new FirstTimeSession(context);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This title is kept only when the intent has no extras; with extras it is replaced below.
        getSupportActionBar().setTitle("Timetable");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        tvdate = findViewById(R.id.date);
        tvday = findViewById(R.id.day);
        btn_nxt = findViewById(R.id.button_next);
        btn_pre = findViewById(R.id.button_pre);
        datell = findViewById(R.id.ll);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = findViewById(R.id.nodatafoundview);


        //nodata found view
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, findViewById(R.id.l));


        btn_nxt = findViewById(R.id.button_next);
        btn_pre = findViewById(R.id.button_pre);

        swipeRefreshLayout.setOnRefreshListener(this);
        message = "";

        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();


        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Class_Time_Table);


        // Every branch sets the same title, so feature does not change the title; its value
        // matters only as the argument handed to each adapter.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            feature = bundle.getString("feature", "");

            if (feature.equalsIgnoreCase("bulk")) {
                getSupportActionBar().setTitle("Instant Meeting");
            } else if (feature.equalsIgnoreCase("google meet")) {
                getSupportActionBar().setTitle("Instant Meeting");
            } else if (feature.equalsIgnoreCase("microsoft teams")) {
                getSupportActionBar().setTitle("Instant Meeting");
            } else {
                getSupportActionBar().setTitle("Instant Meeting");
            }

        }


        progressDialog = new ProgressDialog(context);
        // A parent sees the selected child's class and barcode, while a student sees their own
        // from the stored user record; these feed every fetch.
        if (usertype.equals("Parent")) {
            CommonDrawerParent commonDrawer = new CommonDrawerParent(this, savedInstanceState);
            commonDrawer.setupDrawer();

            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(this);

            classdiv = sessionSelectedChild.getSelectedChildClass();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            CommonDrawerOther commonDrawer = new CommonDrawerOther(this, savedInstanceState);
            commonDrawer.setupDrawer();

            classdiv = userDataSQLite.getClassdiv();
            barcode = userDataSQLite.getBarcode();
        }

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Keeps up to 100 off-screen rows bound instead of recycling them.
        recyclerView.setItemViewCacheSize(100);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The list starts empty; loadJSON swaps in the server's list, and onResume triggers the
        // first fetch right after onCreate.
        data = new ArrayList<StudentClassTTData>();

        //Movement of the dates
        getCurrentDate();

        // Each arrow shifts the shown date by one day, rewrites the date and then the day name,
        // and fetches; e.g. 01/03 in a leap year goes back to 29/02, and the Calendar carries over
        // month and year ends.
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dateString = tvdate.getText().toString();
                // If the shown text does not parse, this returns "", the parse below throws and is
                // caught, the old day name stays, and loadJSON is called with an empty date.
                String newdate = getPreviousDate(dateString);
                tvdate.setText(newdate);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date date = sdf.parse(newdate);
                    // Locale.ENGLISH keeps the day name sent to the server in English whatever the
                    // device locale is.
                    SimpleDateFormat simpleDatesdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String name = simpleDatesdf.format(date.getTime());
                    tvday.setText(name);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString());
            }
        });
        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String dateString = tvdate.getText().toString();
                String newdate = getNextDate(dateString);

                tvdate.setText(newdate);

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    Date date = sdf.parse(newdate);
                    SimpleDateFormat simpleDatesdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String name = simpleDatesdf.format(date.getTime());
                    tvday.setText(name);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString());
            }
        });


        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // The picker callback builds the date string itself rather than reading tvdate,
                // and passes the same strings straight to loadJSON.
                DatePickerDialog datePickerDialog = new DatePickerDialog(StudentZoomClassTTActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Date date = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                                String name = simpledateformat.format(date);
                                // monthOfYear is zero-based, hence the +1; e.g. day 5 with month
                                // index 2 becomes "05/03/" followed by the year.
                                String todateStr = checkDigit(dayOfMonth) + "/" + (checkDigit(monthOfYear + 1)) + "/" + year;
                                tvdate.setText(todateStr);
                                tvday.setText(name);
                                loadJSON(branch, academicyear, todateStr, name);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


    }

    /**
     * Pads single digits to two characters, e.g. 7 becomes "07" and 12 stays "12", so picked dates
     * match the dd/MM/yyyy form used elsewhere.
     */
    public String checkDigit(int i) {
        if (i <= 9) {
            return "0" + i;
        } else {
            return String.valueOf(i);
        }
    }

    /**
     * Writes the device's current date and its English day name into the two text views; callers
     * then read those views back to build the request.
     */
    public void getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = calendar.getTime();

        SimpleDateFormat simpleDatesdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String name = simpleDatesdf.format(date.getTime());

        String todateStr = sdf.format(calendar.getTime());
        tvdate.setText(todateStr);
        tvday.setText(name);
    }

    /**
     * Parses the dd/MM/yyyy text and subtracts one day through Calendar; on any exception it logs
     * and returns "".
     */
    private String getPreviousDate(String currentDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String date = "";

        try {

            Date startDate = format.parse(currentDate);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            calendar.add(Calendar.DATE, -1);

            Date prevDate = calendar.getTime();

            date = format.format(prevDate);
            Log.d("asd", "selected date : " + date);
            System.out.println(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same as getPreviousDate but adds a day, e.g. 31/12 becomes 01/01 with the year incremented;
     * it returns "" if the text does not parse.
     */
    private String getNextDate(String currentDate) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String date = "";

        try {
            Date startDate = format.parse(currentDate);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            calendar.add(Calendar.DATE, 1);

            Date nextDate = calendar.getTime();

            date = format.format(nextDate);
            Log.d("asd", "selected date : " + date);
            System.out.println(startDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns a new Date one calendar day later; the Calendar works on its own copy of the time.
     */
    public Date incrementDateByOne(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Returns a new Date one calendar day earlier, built the same way as incrementDateByOne.
     */
    public Date decrementDateByOne(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    /**
     * Posts to the common getserverday endpoint under the site subdomain, reads the date and day
     * fields, and keeps the progress dialog up until one of the listeners dismisses it.
     */
    private void getToday(final String branch, final String classdiv) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String subdomain = CommonSubdomain.getSubdomain(context);
        StringRequest st = new StringRequest(Request.Method.POST,
                subdomain + AppConfig.rest_api_common + "getserverday/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("json response", "json Response: " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (!response.isEmpty()) {
                                String date_from_server = jsonObject.getString("date");
                                String day_from_server = jsonObject.getString("day");

                            } else {
                                String error_msg = jsonObject.getString("error_msg");
                                CommonToast.somethingWentWrong(getApplicationContext());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }

                        // Dismissed after both the success and the JSON-error paths, so the dialog
                        // never outlives the response.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                //This code is executed if there is an error.
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                // The request body carries only the requestfrom value; the method parameters are
                // not sent.
                MyData.put("requestfrom", AppConfig.requestfrom);
                return MyData;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(st);

    }



    /**
     * Fetches the timetable for one date through Retrofit against the zoom API base and shows the
     * progress dialog until the callback ends. classdiv and barcode come from fields, not
     * parameters. The argument order must match getStudentTimeTable: requestfrom, branch, year,
     * class, day, date, an empty string, barcode, user type.
     */
    private void loadJSON(final String branch, final String academicyear, final String date, final String day) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String subdomain = AppConfig.zoom_api;
        String baseUrl = subdomain + "getStudentInstantMeetingTT/";

        final Retrofit retrofit = CommonNetworking.getRetroClient(context, baseUrl, false);
        StudentNotesApiInterface requestInterface = retrofit.create(StudentNotesApiInterface.class);
        Call<StudentClassTTJSONResponse> call = requestInterface.getStudentTimeTable(AppConfig.requestfrom, branch, academicyear, classdiv, day, date, "", barcode, usertype);
        call.enqueue(new Callback<StudentClassTTJSONResponse>() {
            @Override
            public void onResponse(Call<StudentClassTTJSONResponse> call, retrofit2.Response<StudentClassTTJSONResponse> response) {

                // Stops the pull-to-refresh spinner first, whatever the outcome.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    // An error flag shows the no-data view; a null body, which Retrofit gives for
                    // non-2xx replies, throws here and lands in the outer catch.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        data = response.body().getClassTimetableList();
                        message = response.body().getMessage();

                        // A null or empty list both show the no-data view and leave the old
                        // adapter in place behind it.
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {

                            if (data.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodatafoundview.setVisibility(View.GONE);

                                data = response.body().getClassTimetableList();
                                Log.d("data", "Number of data received: " + data.size());
                                // The adapter is always rebuilt here in non-break mode, carrying
                                // the requested date and the feature extra.
                                adapter = new StudentZoomClassTTAdapter(StudentZoomClassTTActivity.this, data, false, date, feature);
                                recyclerView.setAdapter(adapter);
                                isTTLoaded = true;

                                // on today's timetable, scroll to the period running now (counted from ten minutes before its start)
                                String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                // Stays 0 when no period matches; a match at index 0 also leaves
                                // it 0, so that case does not scroll.
                                int presentposition = 0;

                                for (int i = 0; i < data.size(); i++) {

                                    // Only today's list is scanned; the check compares the device
                                    // date with the shown date and does not depend on i.
                                    if (currentDate.equalsIgnoreCase(tvdate.getText().toString())) {

                                        String getTime = data.get(i).getTime();

                                        String timefirst = "";
                                        String timelast = "";

                                        if (!CommonValidation.isNull(getTime)) {
                                            // Expects text like "09:30 To 10:15": "o " sits at
                                            // index 7, so timelast is substring(9) = "10:15", and
                                            // " To" at index 5 gives timefirst "09:30".
                                            int index = getTime.indexOf("o ");
                                            timelast = getTime.substring(index + 2);

                                            if (getTime.contains("To")) {
                                                int index2 = getTime.indexOf(" To");
                                                timefirst = getTime.substring(0, index2);
                                            } else {
                                                // Without "To", timefirst becomes "0", which fails
                                                // the HH:mm parse below, so the item cannot match.
                                                timefirst = "0";
                                            }
                                        }

                                        // start time minus ten minutes
                                        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

                                        String result = "";

                                        try {

                                            Date startDate = format.parse(timefirst);

                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTime(startDate);
                                            // Moves the start ten minutes earlier, e.g. 09:30
                                            // becomes 09:20, so a period counts as current just
                                            // before it begins.
                                            calendar.add(Calendar.MINUTE, -10);

                                            Date prevDate = calendar.getTime();

                                            result = format.format(prevDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }


                                        // e.g. END_TIME "10:15:00" and START_TIME "09:20:00"; if
                                        // the start failed to parse, result is "" and START_TIME
                                        // ":00" fails below.
                                        String END_TIME = timelast + ":00";
                                        String START_TIME = result + ":00";


                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

                                        // Despite its name, this holds the current time of day,
                                        // formatted the same way as the bounds.
                                        String endTime = simpleDateFormat.format(new Date());

                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

                                        try {

                                            // All three strings parse with no date part, so they
                                            // land on the same base day and only the times of day
                                            // are compared.
                                            Date start = sdf.parse(START_TIME);

                                            Date end = sdf.parse(END_TIME);

                                            Date current = sdf.parse(endTime);

                                            // Both bounds are exclusive, so at exactly 09:20:00 or
                                            // 10:15:00 the item does not match; a later matching
                                            // item overwrites an earlier one.
                                            if (start.before(current) && end.after(current)) {

                                                presentposition = i;

                                            }


                                        } catch (ParseException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                                if (presentposition != 0) {
                                    recyclerView.smoothScrollToPosition(presentposition);
                                }

                            }


                        }

                    }
                } catch (Exception e) {
                    // Any exception while handling the response shows the server-error toast, and
                    // the dialog below is still dismissed.
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }

                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }

            @Override
            public void onFailure(Call<StudentClassTTJSONResponse> call, Throwable t) {
                Log.d("Error", "" + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.class_time_table_break_popup, menu);
        // Kept so that breakViewInit can find the break item to retitle.
        this.menu = menu;

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The break toggle is ignored until a non-empty timetable has been shown.
        if (id == R.id.breakView && isTTLoaded) {
            breakViewInit();
        }

        // Resets to the device's date and refetches, which is the same path that the first load
        // takes.
        if (id == R.id.today) {
            getCurrentDate();
            loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString());
        }

        if (id == android.R.id.home) {
            finish();
        }

        // Home finishes the activity first; every item then also goes through the default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Flips isBreakSelected and rebuilds the adapter over the current data and shown date with the
     * break flag set to match. The item title is "Break" in both branches, and a toast appears
     * only when deselecting.
     */
    public void breakViewInit() {
        MenuItem break_view = menu.findItem(R.id.breakView);
        if (!isBreakSelected) {
            break_view.setTitle("Break");
            isBreakSelected = true;
            adapter = new StudentZoomClassTTAdapter(context, data, true, tvdate.getText().toString(), feature);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();


        } else {
            break_view.setTitle("Break");
            Toast.makeText(context, "Break Deselected !", Toast.LENGTH_SHORT).show();
            isBreakSelected = false;
            adapter = new StudentZoomClassTTAdapter(context, data, false, tvdate.getText().toString(), feature);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Refetches the date currently shown, which is not necessarily today.
        loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the shown list is
        // refetched each time the screen returns.
        loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString());
    }


}
