/*
 * Shows one teacher's lecture timetable for a single day, fetched from the server with Retrofit.
 * onCreate reads branch, academic year and class division from the local user store, fills the
 * teacher spinner and writes today's date and weekday into tvdate and tvday. Picking a teacher,
 * stepping a day back or forward, choosing a date, or tapping the Today menu item each calls
 * loadJSON with a teacher code plus the date and weekday strings. The callback of loadJSON picks
 * between the list, a no-data view and a holiday message, and rebuilds the adapter. The text in
 * tvdate is the shared state: the day arrows parse it as dd/MM/yyyy, so getCurrentDate must fill
 * it before any navigation.
 */
package com.galrinix.milgrasp.Admin.AdminClassTT;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherApiInterface;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTTAdapter;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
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

public class AdminTeacherClassTT extends AppCompatActivity {
    Context context;
    ProgressDialog progressDialog;
    String burl;
    Toolbar toolbar;
    String academicyear, branch, classdiv, usertype, name, teaching_staff = "";
    SingleSpinnerSearchFinal sp_teacher_for_class_tt;
    private TeacherClassTTAdapter adapter;
    private int mDay;
    private int mMonth;
    private int mYear;
    /**
     * Last timetable list received from the server, reused by the break toggle when it rebuilds
     * the adapter without a new request.
     */
    private List<TeacherClassTimeTableData> data;
    private RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Button btn_nxt, btn_pre;
    TextView tvdate, tvday;
    CommonSpinner commonSpinner;
    TextView nodatafound;
    List<String> usernameList;
    List<String> barcodelist;
    List<String> designation_list;
    /**
     * is_teacher comes from the launching intent, and "1" means teacher mode; teacheruser holds
     * the code cut out of the spinner text and is reused by the break toggle and the Today item.
     */
    String is_teacher, barcode, barcodefromlist, teacheruser, mod;
    CardView cardbreak;
    LinearLayout datell, holiday_view, nodataview;
    TextView tv_description, tvbreak;
    private String message;
    Button reloadbtn, btnGoBack;
    /**
     * Passed into every adapter that is built, so the chosen break visibility carries over when
     * the day or teacher changes.
     */
    boolean isBreakSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_teacher_class_tt);
        context = this;
        burl = CommonSubdomain.getSubdomain(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Class Time Table");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        btn_pre = findViewById(R.id.button_pre);
        btn_nxt = findViewById(R.id.button_next);
        tvdate = findViewById(R.id.date);
        tvday = findViewById(R.id.day);
        datell = findViewById(R.id.ll);
        nodataview = findViewById(R.id.nodatafoundview);
        reloadbtn = findViewById(R.id.btnreload);
        // Reload only resets the shown date and weekday to today without sending a request; the
        // next selection or navigation then uses that date.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentDate();
            }
        });

        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        holiday_view = findViewById(R.id.holiday_view);
        tv_description = findViewById(R.id.tv_description);
        message = "";

        tvbreak = findViewById(R.id.tvbreak);
        cardbreak = findViewById(R.id.cardbreak);

        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        classdiv = userDataSQLite.getClassdiv();
        teaching_staff = CommonValidation.getNonNullStringCustom(userDataSQLite.getTeachingstaff(), "0");
        name = userDataSQLite.getName();

        nodatafound = findViewById(R.id.nodatafound);
        progressDialog = new ProgressDialog(context);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        commonSpinner = new CommonSpinner(this);
        sp_teacher_for_class_tt = (SingleSpinnerSearchFinal) findViewById(R.id.sp_class);

        Intent intent = getIntent();
        if (intent != null) {
            is_teacher = intent.getStringExtra("is_teacher");
        }

        // Every handler below slices the selected text between "(" and ")", so the spinner items
        // are expected to carry the teacher code in parentheses.
        commonSpinner.getTeacherForClassTimeTable(branch, academicyear, usertype, sp_teacher_for_class_tt, "", "", true);

        sp_teacher_for_class_tt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                teacheruser = sp_teacher_for_class_tt.getSelectedItem().toString();
                // The "Select Teacher" placeholder is skipped so that no request goes out before a
                // real teacher is chosen.
                if (!teacheruser.equals("Select Teacher")) {
                    String teacherSelected = sp_teacher_for_class_tt.getSelectedItem().toString();
                    teacheruser = teacherSelected;
                    // For "X (T01)", indexOf("(") is 2, so the start is 3, and indexOf(")") is 6,
                    // which gives "T01".
                    teacheruser = teacheruser.substring(teacheruser.indexOf("(") + 1, teacheruser.indexOf(")"));
                    // The date already on screen is used, so switching teacher after moving to
                    // another day keeps that day.
                    loadJSON(teacheruser, tvdate.getText().toString(), tvday.getText().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // set up the RecyclerView
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();
        // Must run before the teacher-mode load below, because loadJSON is given the current text
        // of tvdate and tvday.
        getCurrentDate();

        // In teacher mode the signed-in user's barcode is loaded at once and the spinner and day
        // arrows are hidden.
        if (is_teacher.equalsIgnoreCase("1")) {
            barcode = userDataSQLite.getBarcode();
            loadJSON(barcode, tvdate.getText().toString(), tvday.getText().toString());
            sp_teacher_for_class_tt.setVisibility(View.GONE);
            btn_nxt.setVisibility(View.GONE);
            btn_pre.setVisibility(View.GONE);
        }

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each navigation handler re-reads and re-parses the spinner, so teacheruser
                // always matches the current selection.
                teacheruser = sp_teacher_for_class_tt.getSelectedItem().toString();
                if (teacheruser.equals("Select Teacher")) {
                    Toast.makeText(context, "Please Select teacher !", Toast.LENGTH_SHORT).show();
                } else {
                    teacheruser = teacheruser.substring(teacheruser.indexOf("(") + 1, teacheruser.indexOf(")"));

                    // Moves the shown date back one day, with Calendar handling month and year
                    // boundaries, then derives the weekday so that the date and day sent agree.
                    String d = getPreviousDate(tvdate.getText().toString());
                    tvdate.setText(d);
                    String date_string = d;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date date = dateFormat.parse(date_string);
                        // Locale.ENGLISH keeps the weekday name, e.g. "Monday", independent of the
                        // device language, since this string is sent to the server as the day.
                        String weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
                        tvday.setText(weekday);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    loadJSON(teacheruser, tvdate.getText().toString(), tvday.getText().toString());
                }
            }
        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teacheruser = sp_teacher_for_class_tt.getSelectedItem().toString();
                if (teacheruser.equals("Select Teacher")) {
                    Toast.makeText(context, "Please Select teacher !", Toast.LENGTH_SHORT).show();
                } else {
                    teacheruser = teacheruser.substring(teacheruser.indexOf("(") + 1, teacheruser.indexOf(")"));

                    // Forward counterpart of the previous-day handler: advances the shown date,
                    // refreshes the weekday and reloads for the same teacher.
                    String d = getNextDate(tvdate.getText().toString());
                    tvdate.setText(d);
                    String date_string = d;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    try {

                        Date date = dateFormat.parse(date_string);
                        String weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
                        tvday.setText(weekday);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    loadJSON(teacheruser, tvdate.getText().toString(), tvday.getText().toString());
                }
            }
        });

        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teacheruser = sp_teacher_for_class_tt.getSelectedItem().toString();
                if (teacheruser.equals("Select Teacher")) {
                    Toast.makeText(context, "Please Select teacher !", Toast.LENGTH_SHORT).show();
                } else {
                    teacheruser = teacheruser.substring(teacheruser.indexOf("(") + 1, teacheruser.indexOf(")"));
                    //Get Current Date
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override

                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            String day_o_week = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date(year, month, day - 1));

                            // The picker's month is zero-based, hence the +1; day 5 and month 0
                            // give "05/01/" followed by the year, matching the dd/MM/yyyy form the
                            // day arrows parse.
                            String dd = checkDigit(day) + "/" + checkDigit(month + 1) + "/" + year;

                            tvdate.setText(dd);
                            tvday.setText(day_o_week);
                            // Loads straight from the picked values instead of reading them back
                            // from the views.
                            loadJSON(teacheruser, dd, day_o_week);
                        }
                    }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            }
        });
    }

    /**
     * Installs a click listener on the break card that flips isBreakSelected, restyles the label
     * and rebuilds the adapter over the current data. It is called after each load that returns
     * rows, replacing the earlier listener, so the toggle only acts once a list has been shown.
     */
    public void breakTextView() {
        cardbreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBreakSelected) {
                    // Toggle to selected state
                    tvbreak.setEnabled(true);
                    tvbreak.setTypeface(null, Typeface.BOLD);
                    tvbreak.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvbreak.setText("Hide\nBreak");
                    Toast.makeText(context, "Break Selected !", Toast.LENGTH_SHORT).show();
                    isBreakSelected = true;

                    // Rebuild the adapter with breaks shown
                    adapter = new TeacherClassTTAdapter(context, data, tvdate.getText().toString(), teacheruser, isBreakSelected);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged(); // Notify adapter to refresh data
                } else {
                    // Toggle to unselected state
                    tvbreak.setEnabled(false);
                    tvbreak.setTypeface(null, Typeface.NORMAL);
                    tvbreak.setTextColor(getResources().getColor(R.color.text_color));
                    tvbreak.setText("Show\nBreak");
                    Toast.makeText(context, "Break Deselected !", Toast.LENGTH_SHORT).show();
                    isBreakSelected = false;
                    // Rebuild the adapter with breaks hidden
                    adapter = new TeacherClassTTAdapter(context, data, tvdate.getText().toString(), teacheruser, isBreakSelected);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged(); // Notify adapter to refresh data
                }
            }
        });
    }

    /**
     * Pads single digits to two characters, e.g. 7 becomes "07" and 12 stays "12", so built dates
     * match dd/MM/yyyy.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Writes today's date in dd/MM/yyyy and its English weekday into the two views; it sends no
     * request itself.
     */
    public void getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = calendar.getTime();
        String weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
        String strDate = mdformat.format(calendar.getTime());
        tvdate.setText(strDate);
        tvday.setText(weekday);
    }

    /**
     * Parses a dd/MM/yyyy string, subtracts one day and formats it back the same way; if parsing
     * fails the exception is logged and an empty string is returned.
     */
    private String getPreviousDate(String date) {
        String previousDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date dd = sdf.parse(date);
            Date previous = decrementDateByOne(dd);
            Calendar c = Calendar.getInstance();
            c.setTime(previous);
            previousDate = sdf.format(c.getTime());
            Log.d("asd", "selected date : " + previousDate);
            System.out.println(dd);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return previousDate;
    }

    /**
     * Same as getPreviousDate but adds one day; an unparsable input also yields an empty string.
     */
    private String getNextDate(String date) {
        String nextDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date dd = sdf.parse(date);
            Date nextDate1 = incrementDateByOne(dd);
            Calendar c = Calendar.getInstance();
            c.setTime(nextDate1);
            nextDate = sdf.format(c.getTime());
            Log.d("asd", "selected date : " + nextDate);
            System.out.println(dd);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return nextDate;
    }

    /**
     * Adding to DAY_OF_MONTH carries into month and year, so the last day of a month moves to the
     * first day of the next.
     */
    public Date incrementDateByOne(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * A negative add borrows in the same way, so the first day of a month moves back to the last
     * day of the previous month.
     */
    public Date decrementDateByOne(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /**
     * Posts a form request to the server-day endpoint and reads "date" and "day" from the JSON
     * reply; a parse error or network error dismisses the progress dialog and shows the generic
     * error toast.
     */
    private void getToday(String branch, String classdiv) {
        String subdomainURL = new SubdomainURL(AdminTeacherClassTT.this).getSubdomainURL();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // 1 is Volley's Request.Method.POST value, so the params below are sent as a form body.
        StringRequest stringRequest = new StringRequest(
                1,
                subdomainURL + AppConfig.rest_api_common + "getserverday/",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("json response", "json Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            if (!response.isEmpty()) {
                                String date = obj.getString("date");
                                String day = obj.getString("day");

                            } else {
                                Log.d("Spinnner", "" + obj.getString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the progress dialog and asks the lectures endpoint for one day, sending branch,
     * academic year, class division, weekday name and date, two empty strings and the teacher code
     * in two positions. The asynchronous callback dismisses the dialog and decides which view is
     * shown.
     */
    private void loadJSON(String finalTeacher, String tvdate, String day) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final String url1 = AppConfig.rest_api_common + "getthisdaylectures2/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url1, false);

        TeacherApiInterface teacherApiInterface = retrofit.create(TeacherApiInterface.class);
        Call<TeacherClassTimeTableJSONResponse> call = teacherApiInterface.getTeacherTT(
                AppConfig.requestfrom,
                branch,
                academicyear,
                classdiv,
                day,
                tvdate,
                "",
                "",
                finalTeacher,
                finalTeacher
        );

        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be changed directly.
        call.enqueue(new Callback<TeacherClassTimeTableJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherClassTimeTableJSONResponse> call, retrofit2.Response<TeacherClassTimeTableJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // An HTTP error status gives a null body, which is shown like a server error.
                if(response.body() == null || response.body().getError()) {
                    recyclerView.setVisibility(View.INVISIBLE);
                    nodataview.setVisibility(View.VISIBLE);
                    holiday_view.setVisibility(View.GONE);
                }
                else {
                    // A null list with a non-empty message is shown as a holiday with that text; a
                    // null list without a message, or an empty list, shows the no-data view.
                    data = response.body().getClassTimetableList();
                    message = response.body().getMessage();
                    if (data == null){
                        recyclerView.setVisibility(View.GONE);
                        if ((message == null) || message.isEmpty()){
                            nodataview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);
                        }else {
                            nodataview.setVisibility(View.GONE);
                            holiday_view.setVisibility(View.VISIBLE);
                            tv_description.setText(message);
                        }
                    }else if (data.size() ==0) {
                        recyclerView.setVisibility(View.INVISIBLE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);

                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.INVISIBLE);
                        holiday_view.setVisibility(View.GONE);
                        data = response.body().getClassTimetableList();
                        Log.d("data", "Number of data received: " + data.size());
                        // The adapter receives the date and teacher passed to this call together
                        // with the current break flag.
                        adapter = new TeacherClassTTAdapter(context, data, tvdate, finalTeacher, isBreakSelected);
                        recyclerView.setAdapter(adapter);
                        // Re-registers the break toggle so that it rebuilds from the list just
                        // loaded.
                        breakTextView();
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherClassTimeTableJSONResponse> call, Throwable t) {
                // Log.d rejects a null message, so the message is converted to a string first.
                Log.d("Error", String.valueOf(t.getMessage()));
                // Any transport failure dismisses the dialog and falls back to the no-data view.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.INVISIBLE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
                // Only a timeout also shows the slow-connection flash; other failures show nothing
                // more.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the filter menu that holds the Today and switch-view items.
        getMenuInflater().inflate(R.menu.menu_filter_plus_today, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.today) {
            getCurrentDate();
            // Today reloads the signed-in teacher in teacher mode, else the teacher picked in the spinner.
            loadJSON(is_teacher.equalsIgnoreCase("1") ? barcode : teacheruser, tvdate.getText().toString(), tvday.getText().toString());
        }
        // Opens the other timetable screen and finishes this one, so Back does not return here.
        if (id == R.id.switch_view) {
            startActivity(new Intent(context, AdminClassTT.class));
            finish();
        }
        if (id == android.R.id.home) {
            finish();
        }
        // The superclass call still runs after handling so that unmatched items get default
        // behavior.
        return super.onOptionsItemSelected(item);
    }

}
