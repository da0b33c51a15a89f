/*
 * Shows an admin one teacher's class timetable for a single day and keeps the last fetched
 * timetable in a local Realm cache. Picking a teacher in the spinner runs initViews, which fetches
 * from the server with loadJSON when online. Otherwise, or after a fetch, loadJSONDayWiseOffline
 * renders the cached rows whose "day" field matches the weekday label. The date and weekday
 * TextViews are the shared state: the previous/next buttons, the date picker and the Today menu
 * item rewrite them and then render from the cache only. The cache, the break toggle flag and the
 * last server message are fields reused across these paths.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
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

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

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

/**
 * Activity that holds the selected teacher, the shown date and weekday labels, and the open Realm
 * instance, and wires them to the network fetch and the cache-backed list.
 */
public class AdminTeacherClassTTWeekly extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the list from the latest successful server reply; loadJSON replaces it on each
     * response and then copies it into Realm.
     */
    private List<TeacherClassTimeTableData> data;
    private RecyclerView recyclerView;
    private TeacherClassTTAdapter adapter;
    SingleSpinnerSearchFinal sp_teacher_for_class_tt;
    Button reloadbtn,btnGoBack;
    Toolbar toolbar;
    TextView nodatafound;
    LinearLayout nodataview;
    Button btn_pre, btn_nxt;
    RecyclerView.LayoutManager layoutManager;
    Context context;
    TextView  tv_description;
    /**
     * Last message from the server reply, kept after loadJSON returns so the offline renderer can
     * show it in the holiday view when its query result is null.
     */
    private String message;
    String name;
    TextView tvdate, tvday;
    /**
     * Filled with today's date each time the date row is tapped, so the picker always opens on
     * today rather than on the shown date.
     */
    private int mYear, mMonth, mDay;
    LinearLayout datell, holiday_view;
    CommonSpinner commonSpinner;
    /**
     * teacheruser holds the id cut out of the spinner label, or the raw placeholder text "Select
     * Teacher", or null before any selection; the navigation buttons check the last two cases.
     */
    String teacheruser, burl;
    String usertype, branch, academicyear, classdiv;
    /**
     * Live Realm query result for the shown weekday, handed straight to the adapter; breakTextView
     * and loadJSONDayWiseOffline both reassign it.
     */
    RealmResults<TeacherClassTimeTableData> offlineTeacherClassTTWeeklydata;
    TextView tvbreak;
    CardView cardbreak;
    /**
     * Break toggle state, passed into every adapter built here so a new date keeps the current
     * show/hide choice.
     */
    boolean isBreakSelected = false;
    ProgressDialog progressDialog;
    /**
     * Realm opened once in onCreate on its own named file, and used by every cache read and write
     * in this activity.
     */
    Realm classTTWeeklyRealm;
    RealmConfiguration realmConfiguration;

    /**
     * Order matters here: views are looked up before listeners use them, Realm is opened before
     * any query can run, and getCurrentDate fills the date labels that the spinner listener and
     * buttons read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_teacher_class_tt_weekly);
        context = AdminTeacherClassTTWeekly.this;
        burl = CommonSubdomain.getSubdomain(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Class Time Table");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        btn_pre = (Button) findViewById(R.id.button_pre); //prev button
        btn_nxt = (Button) findViewById(R.id.button_next); // next button
        tvdate = (TextView) findViewById(R.id.date); //current date
        tvday = (TextView) findViewById(R.id.day); //current day
        datell = (LinearLayout) findViewById(R.id.ll);
        nodataview = (LinearLayout)findViewById(R.id.nodataview);
        holiday_view = (LinearLayout) findViewById(R.id.holiday_view);
        tv_description = (TextView) findViewById(R.id.tv_description);
        // Starts as an empty string, not null; loadJSON later overwrites it with the server's
        // message, which may be null.
        message = "";
        tvbreak = (TextView) findViewById(R.id.tvbreak);
        cardbreak = (CardView) findViewById(R.id.cardbreak); // break toggle button
        // The reload button goes through onRefresh, so it refetches from the server when online
        // and falls back to the cache otherwise.
        reloadbtn = (Button) findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Realm.init must run before the configuration is built and before getInstance; without
        // it, opening the Realm fails.
        Realm.init(context);
        // A separate file name keeps this cache apart from other Realm files.
        // deleteRealmIfMigrationNeeded discards the cached rows on a schema change instead of
        // migrating them, which is acceptable because they are refetched from the server.
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("teacherClassTTWeeklyRealm.realm")
                .build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        // Branch, academic year and class division read here are reused as request parameters in
        // loadJSON.
        UserDataSQLite obj = new UserDataSQLite(getApplicationContext());
        usertype = obj.getUsertype();
        branch = obj.getBranch();
        academicyear = obj.getAcademicyear();
        classdiv = obj.getClassdiv();
        name = obj.getName();
        nodatafound = (TextView) findViewById(R.id.nodatafound);
        progressDialog = new ProgressDialog(context);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        commonSpinner = new CommonSpinner(this);
        sp_teacher_for_class_tt = (SingleSpinnerSearchFinal) findViewById(R.id.sp_class);
        // The spinner is handed to CommonSpinner together with the user's branch, year and type;
        // the selection listener below reacts to whatever item ends up selected.
        commonSpinner.getTeacherForClassTimeTable(branch, academicyear, usertype, sp_teacher_for_class_tt, "", "", true);
        sp_teacher_for_class_tt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                teacheruser = sp_teacher_for_class_tt.getSelectedItem().toString();
                // The placeholder item is ignored, but teacheruser keeps the literal "Select
                // Teacher" text, which the previous/next buttons compare against.
                if (teacheruser.equals("Select Teacher")) {
                    // Do nothing
                } else {
                    teacheruser = sp_teacher_for_class_tt.getSelectedItem().toString();
                    // Keeps only the text between the first "(" and the first ")". For example,
                    // "Name (u17)" becomes "u17". The label must contain both brackets in that
                    // order for this substring to be valid.
                    teacheruser = teacheruser.substring(teacheruser.indexOf("(") + 1, teacheruser.indexOf(")"));
                    // A new teacher selection always goes through initViews, so it fetches from
                    // the server when online, using whatever date and weekday the labels currently
                    // show.
                    initViews(teacheruser,tvdate.getText().toString(), tvday.getText().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();
        // Sets the labels to today before any teacher is chosen, so the first selection loads
        // today's timetable.
        getCurrentDate();

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // teacheruser stays null until the spinner reports a selection, and that case is
                // treated like the placeholder.
                if (teacheruser == null || teacheruser.equals("Select Teacher")) {
                    Toast.makeText(context, "Please Select at least one teacher !", Toast.LENGTH_SHORT).show();
                } else {
                    String selectedDate = tvdate.getText().toString();
                    // getPreviousDate returns "" if the label cannot be parsed; the parse below
                    // then fails, and the weekday label stays as it was.
                    String previousDate = getPreviousDate(selectedDate);
                    tvdate.setText(previousDate);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date date = simpleDateFormat.parse(previousDate);
                        // The weekday name is formatted in English, so the label does not depend
                        // on the device language; this same text is the Realm "day" filter key.
                        String out = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
                        tvday.setText(out);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Navigation only reads the cache, and the cache is filtered by weekday name
                    // alone, so the date string just reaches the adapter. Stepping a whole week
                    // ahead shows the same cached rows as today's weekday.
                    loadJSONDayWiseOffline(teacheruser,tvdate.getText().toString(), tvday.getText().toString());
                }
            }
        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teacheruser == null || teacheruser.equals("Select Teacher")) {
                    Toast.makeText(context, "Please Select at least one teacher !", Toast.LENGTH_SHORT).show();
                } else {
                    String selectedDate = tvdate.getText().toString();
                    // Same flow as the previous button but one day forward; Calendar rolls the
                    // month and year when needed.
                    String nextDate = getNextDate(selectedDate);

                    tvdate.setText(nextDate);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    try {
                        Date date = simpleDateFormat.parse(nextDate);
                        String out = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());
                        tvday.setText(out);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    loadJSONDayWiseOffline(teacheruser,tvdate.getText().toString(), tvday.getText().toString());
                }
            }
        });

        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                 mYear = calendar.get(Calendar.YEAR);
                 mMonth = calendar.get(Calendar.MONTH);
                 mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                SimpleDateFormat wkFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                                // The weekday name is computed from the picked date in English,
                                // like the other weekday labels. The result feeds the Realm "day"
                                // filter, so the label's exact spelling decides which rows are found.
                                Calendar picked = Calendar.getInstance();
                                picked.set(year, monthOfYear, dayOfMonth);
                                String formatedDate = wkFormat.format(picked.getTime());
                                // DatePicker months are zero-based, so 1 is added. With
                                // monthOfYear 0 and dayOfMonth 5, checkDigit gives "05/01/"
                                // followed by the year.
                                String final_date = checkDigit(dayOfMonth) + "/" + checkDigit(monthOfYear + 1) + "/" + year;
                                tvdate.setText(final_date);
                                tvday.setText(formatedDate);
                                // A picked date is rendered from the cache only, with no server
                                // request and no check of the teacher selection.
                                loadJSONDayWiseOffline(teacheruser,final_date, formatedDate);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    /**
     * Runs the same path as a new teacher selection, using the teacher, date and weekday that are
     * currently shown.
     */
    @Override
    public void onRefresh() {
        initViews(teacheruser,tvdate.getText().toString(), tvday.getText().toString());
    }

    /**
     * Chooses between the network and the cache. Online, loadJSON fetches the rows and refreshes
     * the cache itself. Offline, the cache is first checked for any row with this weekday, and a
     * toast is shown instead of rendering when none exist.
     */
    private void initViews(final String teacheruser,final String date, final String day) {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(teacheruser, date,day);
        } else {
            RealmResults<TeacherClassTimeTableData> result = classTTWeeklyRealm.where(TeacherClassTimeTableData.class)
                    .equalTo("day", day).findAll();
            if (result.size() <= 0) {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
            } else {
                loadJSONDayWiseOffline(teacheruser,date,day);
            }
        }
    }

    /**
     * Attached after each cache render that shows rows. setOnClickListener replaces any earlier
     * listener, so repeated calls do not stack handlers.
     */
    public void breakTextView() {
        cardbreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-queries using the weekday label at click time, so the toggle rebuilds the
                // list for the day now shown rather than the one seen when the listener was
                // attached.
                offlineTeacherClassTTWeeklydata = classTTWeeklyRealm.where(TeacherClassTimeTableData.class)
                        .equalTo("day", tvday.getText().toString()).findAll();

                // Each click flips isBreakSelected, restyles the card label and builds a fresh
                // adapter with the new flag; the flag then carries over to later renders.
                if (!isBreakSelected) {
                    tvbreak.setEnabled(true);
                    tvbreak.setTypeface(null, Typeface.BOLD);
                    tvbreak.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvbreak.setText("Hide\nBreak");
                    Toast.makeText(context, "Break Selected !", Toast.LENGTH_SHORT).show();
                    isBreakSelected = true;
                    adapter = new TeacherClassTTAdapter(context, offlineTeacherClassTTWeeklydata, tvdate.getText().toString(), teacheruser, isBreakSelected);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();


                } else {
                    tvbreak.setEnabled(false);
                    tvbreak.setTypeface(null, Typeface.NORMAL);
                    tvbreak.setTextColor(getResources().getColor(R.color.text_color));
                    tvbreak.setText("Show\nBreak");
                    Toast.makeText(context, "Break Deselected !", Toast.LENGTH_SHORT).show();
                    isBreakSelected = false;
                    adapter = new TeacherClassTTAdapter(context, offlineTeacherClassTTWeeklydata, tvdate.getText().toString(), teacheruser,isBreakSelected);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Pads to two digits for the dd/MM/yyyy labels: 7 gives "07", 12 stays "12".
     */
    public  String checkDigit(int number)
    {
        return number<=9?"0"+number:String.valueOf(number);
    }

    /**
     * Writes today's date and its English weekday name into the two labels that all load paths
     * read.
     */
    public void getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date currentTime = calendar.getTime();
        String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(currentTime.getTime());
        String today = sdf.format(calendar.getTime());
        tvdate.setText(today);
        tvday.setText(day);
    }

    /**
     * Parses a dd/MM/yyyy label, subtracts one day and formats it back. From the first of a month
     * the result is the last day of the previous month. On any parse failure it returns an empty
     * string.
     */
    private String getPreviousDate(String orgDate) {
        String newDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = sdf.parse(orgDate);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            newDate = sdf.format(calendar.getTime());
            Log.d("asd", "selected date : " + newDate);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }
    /**
     * Mirror of getPreviousDate, adding one day; from the last day of a month it moves to the
     * first of the next, and it returns "" on failure.
     */
    private String getNextDate(String orgDate) {
        String newDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = sdf.parse(orgDate);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            newDate = sdf.format(calendar.getTime());
            Log.d("asd", "selected date : " + newDate);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }
    /**
     * Returns a new Date one calendar day later; the Date passed in is left unchanged, and
     * Calendar handles month and year rollover.
     */
    public Date incrementDateByOne(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }
    /**
     * Returns a new Date one calendar day earlier, with the same rollover handling as
     * incrementDateByOne.
     */
    public Date decrementDateByOne(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return cal.getTime();
    }

    /**
     * Posts a Volley request to the getserverday endpoint with only the requestfrom parameter. It
     * shows the progress dialog while waiting and reads the "date" and "day" fields of the JSON
     * reply into local variables.
     */
    private void getToday(final String branch, final String classdiv) {
        String subdomainURL = new SubdomainURL(this).getSubdomainURL();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest strReq = new StringRequest(Request.Method.POST, subdomainURL +
                AppConfig.rest_api_common + "getserverday/", new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.d("json response", "json Response: " + response);
                // The dialog is dismissed before parsing, so a JSON failure still leaves the
                // screen usable and only shows the generic error toast.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    if (!response.isEmpty()) {
                        String dateFromServer = jObj.getString("date");
                        String dayFromServer = jObj.getString("day");
                    }
                    else {
                        Log.d("Spinnner", "" + jObj.getString("error_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }
        };
        // Requests go through the app-wide Volley queue, so they are not tied to this activity's
        // lifetime.
        VolleySingleton.getInstance(this).getRequestQueue().add(strReq);
    }

    /**
     * Fetches one teacher's lectures for the given date and weekday. On success it replaces the
     * whole Realm cache with the reply, then renders from the cache, so both online and offline
     * paths show the list through the same adapter.
     */
    private void loadJSON(final String teacheruser,final String date, final String day) {
        // The dialog shown here is dismissed first thing in onResponse or onFailure, so it closes
        // whichever way the call ends.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        boolean is_staffnews = false;
        String url = AppConfig.rest_api_common + "getthisdaylectures2/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url, is_staffnews);
        TeacherApiInterface api = retrofit.create(TeacherApiInterface.class);
        // The selected teacher id is passed in two argument positions, next to the branch, year
        // and class division read in onCreate.
        Call<TeacherClassTimeTableJSONResponse> call = api.getTeacherTTWeekly(AppConfig.requestfrom, branch,
                academicyear, classdiv, day,date, "", "",
                teacheruser, teacheruser, "yes");

        call.enqueue(new Callback<TeacherClassTimeTableJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherClassTimeTableJSONResponse> call, retrofit2.Response<TeacherClassTimeTableJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // getError is read from the body only after isSuccessful is checked, since a
                // non-2xx reply has a null body.
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    // An error flag in the body shows the no-data view and leaves the cached rows
                    // as they were.
                    if (error) {
                        recyclerView.setVisibility(View.INVISIBLE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);
                    } else {
                        data = response.body().getClassTimetableList();
                        message = response.body().getMessage();
                        // A null list with a message is shown as the holiday view with that text;
                        // a null list with no message falls back to the no-data view.
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            if (message == null || message.isEmpty()) {
                                nodataview.setVisibility(View.VISIBLE);
                                holiday_view.setVisibility(View.GONE);
                            } else {
                                nodataview.setVisibility(View.GONE);
                                holiday_view.setVisibility(View.VISIBLE);
                                tv_description.setText(message);
                            }
                        } else {
                            if (data.size() == 0) {
                                recyclerView.setVisibility(View.INVISIBLE);
                                nodataview.setVisibility(View.VISIBLE);
                                holiday_view.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodataview.setVisibility(View.INVISIBLE);
                                holiday_view.setVisibility(View.GONE);
                                // deleteAll removes every object in this Realm file, so the cache
                                // only ever holds the most recent non-empty reply for one teacher
                                // and date.
                                classTTWeeklyRealm.beginTransaction();
                                classTTWeeklyRealm.deleteAll();
                                classTTWeeklyRealm.commitTransaction();
                                // One unmanaged object is reused for every row. copyToRealm stores
                                // a managed copy, so changing data1 on the next pass does not
                                // alter rows already saved.
                                TeacherClassTimeTableData data1=new TeacherClassTimeTableData();

                                for (int i = 0; i < data.size(); i++) {
                                    // rid is taken from the clock at each insert; the remaining
                                    // fields are copied one by one from the server row.
                                    data1.setRid(System.currentTimeMillis());
                                    data1.setId(data.get(i).getId());
                                    data1.setDay(data.get(i).getDay());
                                    data1.setTime(data.get(i).getTime());
                                    data1.setSubject(data.get(i).getSubject());
                                    data1.setDesignations(data.get(i).getDesignations());
                                    data1.setPic(data.get(i).getPic());
                                    data1.setClass_(data.get(i).getClass_());
                                    data1.setName(data.get(i).getName());
                                    data1.setUserpic(data.get(i).getUserpic());
                                    data1.setFullname(data.get(i).getFullname());

                                    data1.setHomeworktitle(data.get(i).getHomeworktitle());
                                    data1.setHomeworkdescription(data.get(i).getHomeworkdescription());
                                    data1.setHomeworkdeadline(data.get(i).getHomeworkdeadline());
                                    data1.setNotesid(data.get(i).getNotesid());
                                    data1.setNoteslink(data.get(i).getNoteslink());
                                    data1.setSyllabussubject(data.get(i).getSyllabussubject());
                                    data1.setSyllabuslesson(data.get(i).getSyllabuslesson());
                                    data1.setSyllabusstatus(data.get(i).getSyllabusstatus());
                                    data1.setIsbreakorroom(data.get(i).getIsbreakorroom());
                                    // Each row is written in its own transaction and committed
                                    // before the next row starts.
                                    classTTWeeklyRealm.beginTransaction();
                                    classTTWeeklyRealm.copyToRealm(data1);
                                    classTTWeeklyRealm.commitTransaction();
                                    // The list is rebuilt from Realm after each insert, so the
                                    // last pass shows every row of the reply that matches the
                                    // requested weekday.
                                    loadJSONDayWiseOffline(teacheruser,date, day);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherClassTimeTableJSONResponse> call, Throwable t) {
                // Log.d rejects a null message, and a Throwable can have a null message, so the
                // message is converted to a string first.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.INVISIBLE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Renders whatever the cache holds for the weekday, with no network access. It is the shared
     * display step for the previous/next buttons, the date picker, the Today item, offline refresh
     * and the end of loadJSON.
     */
    private void loadJSONDayWiseOffline(String teacheruser,final String date, String day) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The filter is an exact match on the weekday text, so the label's spelling and case
        // decide which cached rows appear.
        offlineTeacherClassTTWeeklydata = classTTWeeklyRealm.where(TeacherClassTimeTableData.class)
                .equalTo("day", day).findAll();

        if (offlineTeacherClassTTWeeklydata == null) {
            recyclerView.setVisibility(View.INVISIBLE);
            // Reuses the message kept from the last server reply, so a holiday notice can still
            // show while rendering from the cache.
            if (message != null) {
                nodataview.setVisibility(View.GONE);
                holiday_view.setVisibility(View.VISIBLE);
                tv_description.setText(message);
            }
            else {
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
            }
        } else {
            if (offlineTeacherClassTTWeeklydata.size() == 0) {
                recyclerView.setVisibility(View.INVISIBLE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                nodataview.setVisibility(View.INVISIBLE);
                holiday_view.setVisibility(View.GONE);
                Log.d("data", "Number of data received: " + offlineTeacherClassTTWeeklydata.size());
                // The adapter gets the live Realm result along with the shown date, the teacher
                // and the current break flag.
                adapter = new TeacherClassTTAdapter(context, offlineTeacherClassTTWeeklydata, date, teacheruser,isBreakSelected);
                recyclerView.setAdapter(adapter);
                // The break toggle is only wired once rows are on screen, so before the first
                // render the card does nothing.
                breakTextView();
            }
        }
        // Everything above runs synchronously, so the dialog shown at the top is dismissed here in
        // the same call.
        CommonProgressDialog.dismissProgressDialog(progressDialog);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_plus_today, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // Today resets both labels to the current date and re-renders from the cache; it does not
        // refetch from the server.
        if (id == R.id.today) {
            getCurrentDate();
            loadJSONDayWiseOffline(teacheruser,tvdate.getText().toString(), tvday.getText().toString());
        }
        // Opens the AdminClassTT screen and finishes this one, so Back does not return here.
        if (id == R.id.switch_view) {
            startActivity(new Intent(context, AdminClassTT.class));
            finish();
        }
        if (id == android.R.id.home) {
            finish();
        }
        // Items handled above still fall through to the superclass, which returns false for ids it
        // does not handle.
        return super.onOptionsItemSelected(menuItem);
    }
}
