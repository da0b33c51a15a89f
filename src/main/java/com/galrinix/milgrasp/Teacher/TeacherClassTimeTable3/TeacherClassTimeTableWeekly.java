/*
 * Shows a teacher's class timetable one day at a time, with buttons to step a day back or forward,
 * a date picker, and a menu to jump to today or toggle a break mode. The date and weekday text
 * views hold the current selection, and every loader reads them back as strings. On start or
 * refresh while online, loadJSON fetches the day's lectures with Retrofit, replaces the contents
 * of a dedicated Realm file with the returned rows, and then shows them through
 * loadJSONDayWiseOffline. Offline, and on every date change, rows are read back from Realm and
 * filtered by weekday name. Each display path shows exactly one of the list, a no-data view or a
 * holiday view carrying the server's message.
 */
package com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherApiInterface;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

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

public class TeacherClassTimeTableWeekly extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    Context context;
    Toolbar toolbar;
    Button btn_pre, btn_nxt;
    /**
     * Session values copied from UserDataSQLite in onCreate; branch, academic year, class
     * division, id and username are sent with the timetable request, and username is also handed
     * to the adapter.
     */
    String usertype, branch, academicyear, classdiv, id, username, name;
    /**
     * Passed into every TeacherClassTTAdapter built here, so toggling it only takes effect once
     * breakViewInit or a later load creates a new adapter.
     */
    boolean isBreakSelected = false;
    private RecyclerView recyclerView;
    private TeacherClassTTAdapter adapter;
    private List<TeacherClassTimeTableData> data;
    RecyclerView.LayoutManager layoutManager;
    private int mYear, mMonth, mDay;
    TextView tvdate, tvday, nodatafound, tv_description;
    LinearLayout datell, nodataview, holiday_view;

    /**
     * Last message from a successful server response; loadJSON and loadJSONDayWiseOffline show it
     * as the holiday description. It starts as an empty string, not null.
     */
    private String message = "";
    ProgressDialog progressDialog;

    /**
     * Kept from onCreateOptionsMenu so breakViewInit can retitle the break item; breakViewInit
     * needs the menu to have been created first.
     */
    private Menu menu;

    RealmConfiguration realmConfiguration;
    /**
     * Realm opened on the named file built in onCreate; it is the offline cache shared by all
     * loaders and by breakViewInit.
     */
    Realm classTTWeeklyRealm;

    /**
     * Latest Realm query result for the shown weekday, written by loadJSONDayWiseOffline and
     * breakViewInit and handed to the adapter as its data.
     */
    RealmResults<TeacherClassTimeTableData> offlineTeacherClassTTWeeklydata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_class_time_table_weekly);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Timetable");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.context = this;

        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setTitle("Timetable");

        btn_pre = (Button) findViewById(R.id.button_pre);
        btn_nxt = (Button) findViewById(R.id.button_next);
        tvdate = (TextView) findViewById(R.id.date);
        tvday = (TextView) findViewById(R.id.day);
        datell = (LinearLayout) findViewById(R.id.ll);
        nodataview = (LinearLayout) findViewById(R.id.nodataview);

        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        classdiv = userDataSQLite.getClassdiv();
        id = userDataSQLite.getId();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();

        nodatafound = (TextView) findViewById(R.id.nodatafound);
        holiday_view = (LinearLayout) findViewById(R.id.holiday_view);
        tv_description = (TextView) findViewById(R.id.tv_description);

        message = "";
        progressDialog = new ProgressDialog(context);

        Realm.init(context);
        // The separate file name keeps this cache apart from other Realm files, and
        // deleteRealmIfMigrationNeeded wipes the stored rows instead of migrating them when the
        // TeacherClassTimeTableData schema changes.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("teacherClassTTWeeklyTRealm.realm").build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Starts empty and is replaced by the server's list in loadJSON; the adapter is fed from
        // Realm results, not from this list.
        data = new ArrayList<TeacherClassTimeTableData>();

        // Must run before initViews at the end of onCreate, because initViews reads the date and
        // weekday back from these text views.
        getCurrentDate();

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stepping back only queries the Realm cache, never the network. If the shown text
                // fails to parse, getPreviousDate returns an empty string and the parse below
                // fails in turn.
                String newdate = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(newdate);

                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

                try {
                    Date date2 = formatter.parse(newdate);
                    // The weekday is formatted with the English locale because cached rows are
                    // matched on their day field against this exact name, so both must be spelled
                    // the same way.
                    String newday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date2.getTime());
                    tvday.setText(newday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                loadJSONDayWiseOffline(tvdate.getText().toString(), tvday.getText().toString());
            }

        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the previous-day handler, moving one day forward and again reading
                // only from the cache.
                String newdate = getNextDate(tvdate.getText().toString());
                tvdate.setText(newdate);
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

                try {
                    Date date2 = formatter.parse(newdate);
                    String newday = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date2.getTime());
                    tvday.setText(newday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                loadJSONDayWiseOffline(tvdate.getText().toString(), tvday.getText().toString());
            }

        });

        datell.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                                // The deprecated Date constructor adds 1900 to the year; the day offset compensates for the weekday shift
                                Date date = new Date(year, monthOfYear, dayOfMonth - 1);
                                String dayOfWeek = simpledateformat.format(date);

                                // monthOfYear is zero-based, so one is added. For example, month
                                // index 0 and day 5 become "05/01/" followed by the year, matching
                                // the dd/MM/yyyy form the step buttons parse.
                                String cdate = (checkDigit(dayOfMonth) + "/"
                                        + checkDigit((monthOfYear + 1)) + "/" + year);
                                tvdate.setText(cdate);

                                tvday.setText(dayOfWeek);

                                loadJSONDayWiseOffline(tvdate.getText().toString(), tvday.getText().toString());

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        // The first load goes through initViews, so it reaches the network when a connection is
        // available, unlike the date controls.
        initViews(tvdate.getText().toString(), tvday.getText().toString());
    }

    /**
     * Re-runs the same online-or-cache load for the date and weekday currently shown.
     */
    @Override
    public void onRefresh() {
        initViews(tvdate.getText().toString(), tvday.getText().toString());
    }

    /**
     * Online, the fetch decides what is shown; offline, the Realm cache is consulted. When no
     * cached row matches the weekday, only a toast appears and the views keep whatever they showed
     * before.
     */
    private void initViews(String date, String day) {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(date, day);
        } else {

            // This local result shadows the field of the same name and is used only to test for a
            // cached row for this weekday.
            RealmResults<TeacherClassTimeTableData> offlineTeacherClassTTWeeklydata = classTTWeeklyRealm.where(TeacherClassTimeTableData.class)
                    .equalTo("day", day)
                    .findAll();

            if (offlineTeacherClassTTWeeklydata.size() > 0) {

                loadJSONDayWiseOffline(date, day);

            } else {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Zero-pads to two digits for the date text, so 7 becomes "07" while 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Sets both text views from one Calendar reading, so the date and weekday always describe the
     * same moment.
     */
    public void getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = calendar.getTime();

        String formattedDate = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date.getTime());

        String cdate = simpledateformat.format(calendar.getTime());
        tvdate.setText(cdate);
        tvday.setText(formattedDate);

    }

    /**
     * Parses a dd/MM/yyyy string, subtracts one day through Calendar so month and year boundaries
     * roll correctly (the first of a month becomes the last day of the month before), and formats
     * it back. Any parse failure is caught and yields an empty string.
     */
    private String getPreviousDate(String cdate) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String prevDate = "";
        try {


            Date date = formatter.parse(cdate);

            Calendar calDate = Calendar.getInstance();
            calDate.setTime(date);
            calDate.add(Calendar.DATE, -1);

            prevDate = formatter.format(calDate.getTime());

            Log.d("asd", "selected date : " + prevDate);

            System.out.println(date);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return prevDate;
    }

    /**
     * Same as getPreviousDate but adds one day, so the last day of a month rolls to the first of
     * the next. It returns an empty string when the input does not parse.
     */
    private String getNextDate(String cdate) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String nextDate = "";
        try {

            Date date = formatter.parse(cdate);

            Calendar calDate = Calendar.getInstance();
            calDate.setTime(date);
            calDate.add(Calendar.DATE, 1);

            nextDate = formatter.format(calDate.getTime());

            Log.d("asd", "selected date : " + nextDate);

            System.out.println(date);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return nextDate;
    }

    /**
     * Returns a new Date one calendar day later, letting Calendar handle month and year rollover;
     * the argument itself is not changed.
     */
    public Date incrementDateByOne(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Returns a new Date one calendar day earlier, with the same rollover handling as
     * incrementDateByOne.
     */
    public Date decrementDateByOne(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    /**
     * Posts to the getserverday endpoint under the subdomain base URL, sending only requestfrom.
     * Every outcome dismisses the progress dialog, and failures or malformed JSON show the generic
     * error toast.
     */
    private void getToday(final String branch, final String classdiv) {

        SubdomainURL subdomainURL = new SubdomainURL(TeacherClassTimeTableWeekly.this);
        String complete_url = subdomainURL.getSubdomainURL();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, complete_url + AppConfig.rest_api_common + "getserverday/",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("json response", "json Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            //converting response to json object
                            JSONObject obj = new JSONObject(response);

                            // The JSON is parsed before this emptiness check, so an empty body
                            // throws JSONException and reaches the catch rather than this else
                            // branch.
                            if (!response.isEmpty()) {

                                String date = obj.getString("date");
                                String day = obj.getString("day");

                            } else {
                                String message = obj.getString("error_msg");
                                CommonToast.somethingWentWrong(getApplicationContext());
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

            /**
             * Passing the request parameters
             */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(this).getRequestQueue().add(stringRequest);
    }

    /**
     * The timetable call is asynchronous; all view changes and Realm writes happen in the Retrofit
     * callbacks.
     */
    private void loadJSON(final String date, final String day) {
        SubdomainURL subdomainURL = new SubdomainURL(this);
        subdomainURL.getSubdomainURL();

        //Create an ApiInterface object

        final TeacherApiInterface apiInterface = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "getthisdaylectures2/", false).create(TeacherApiInterface.class);

        // The arguments are positional, so their order must match the parameter order of
        // getTeacherTTWeekly.
        Call<TeacherClassTimeTableJSONResponse> call = apiInterface.getTeacherTTWeekly(
                AppConfig.requestfrom,
                branch,
                academicyear,
                classdiv,
                day,
                date,
                "",
                id,
                username,
                username,
                "yes"
        );
        call.enqueue(new Callback<TeacherClassTimeTableJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherClassTimeTableJSONResponse> call, retrofit2.Response<TeacherClassTimeTableJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // A missing body is treated the same as an error flag from the server.
                Boolean err = response.body() != null ? response.body().getError() : Boolean.TRUE;

                // When the server reports an error or sends no body (an HTTP error), the generic
                // no-data view is shown instead of the holiday view.
                if (Boolean.TRUE.equals(err)) {

                    recyclerView.setVisibility(View.GONE);
                    nodataview.setVisibility(View.VISIBLE);
                    holiday_view.setVisibility(View.GONE);

                } else {

                    data = response.body().getClassTimetableList();
                    message = response.body().getMessage();

                    // A successful response with no list but a non-empty message is shown as the
                    // holiday view with that message; with no message, the plain no-data view is
                    // shown.
                    if (data == null) {

                        recyclerView.setVisibility(View.GONE);
                        if (message != null && !message.isEmpty()) {
                            nodataview.setVisibility(View.GONE);
                            holiday_view.setVisibility(View.VISIBLE);
                            tv_description.setText(message);
                        } else {
                            nodataview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);
                        }

                    } else if(data.size() == 0){

                        recyclerView.setVisibility(View.GONE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);

                    } else {

                        recyclerView.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.GONE);
                        holiday_view.setVisibility(View.GONE);

                        // deleteAll clears every object in this Realm, not just rows for this day,
                        // so after a fetch the cache holds only the rows from this response.
                        classTTWeeklyRealm.beginTransaction();
                        classTTWeeklyRealm.deleteAll();
                        classTTWeeklyRealm.commitTransaction();

                        TeacherClassTimeTableData timeTableData = new TeacherClassTimeTableData();

                        for (int i = 0; i < data.size(); i++) {

                            // The same object is refilled on each pass; this works because
                            // copyToRealm stores a managed copy, so later changes to timeTableData
                            // do not alter rows already written. The rid comes from the clock at
                            // the moment each row is copied, plus the row's index, so rows copied
                            // within the same millisecond differ.
                            timeTableData.setRid(System.currentTimeMillis() + i);
                            timeTableData.setId(data.get(i).getId());
                            timeTableData.setDay(data.get(i).getDay());
                            timeTableData.setTime(data.get(i).getTime());
                            timeTableData.setSubject(data.get(i).getSubject());
                            timeTableData.setDesignations(data.get(i).getDesignations());
                            timeTableData.setPic(data.get(i).getPic());
                            timeTableData.setClass_(data.get(i).getClass_());
                            timeTableData.setName(data.get(i).getName());
                            timeTableData.setUserpic(data.get(i).getUserpic());
                            timeTableData.setFullname(data.get(i).getFullname());

                            timeTableData.setHomeworktitle(data.get(i).getHomeworktitle());
                            timeTableData.setHomeworkdescription(data.get(i).getHomeworkdescription());
                            timeTableData.setHomeworkdeadline(data.get(i).getHomeworkdeadline());

                            timeTableData.setNotesid(data.get(i).getNotesid());
                            timeTableData.setNoteslink(data.get(i).getNoteslink());

                            timeTableData.setSyllabussubject(data.get(i).getSyllabussubject());
                            timeTableData.setSyllabuslesson(data.get(i).getSyllabuslesson());
                            timeTableData.setSyllabusstatus(data.get(i).getSyllabusstatus());

                            timeTableData.setIsbreakorroom(data.get(i).getIsbreakorroom());

                            // Each row is committed in its own transaction; a failure partway
                            // through leaves the earlier rows stored and the rest missing.
                            classTTWeeklyRealm.beginTransaction();
                            classTTWeeklyRealm.copyToRealm(timeTableData);
                            classTTWeeklyRealm.commitTransaction();
                        }

                        // Display always goes through the cache read, so the list shows what was
                        // just written, filtered by the requested weekday.
                        loadJSONDayWiseOffline(date, day);

                    }
                }
            }

            // Network or conversion failures show the no-data view and leave the cache and the
            // list adapter as they were.
            @Override
            public void onFailure(Call<TeacherClassTimeTableJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                recyclerView.setVisibility(View.GONE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Reads cached rows whose day equals the given weekday name. The date is not part of the
     * filter, so any date with the same weekday shows the same cached rows.
     */
    private void loadJSONDayWiseOffline(String date, String day) {
        offlineTeacherClassTTWeeklydata = classTTWeeklyRealm.where(TeacherClassTimeTableData.class)
                .equalTo("day", day)
                .findAll();

        if (offlineTeacherClassTTWeeklydata == null) {
            recyclerView.setVisibility(View.GONE);

            if (message != null) {
                nodataview.setVisibility(View.GONE);
                holiday_view.setVisibility(View.VISIBLE);
                tv_description.setText(message);
            } else {
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
            }

        } else if (offlineTeacherClassTTWeeklydata.size() == 0) {

            recyclerView.setVisibility(View.GONE);
            nodataview.setVisibility(View.VISIBLE);
            holiday_view.setVisibility(View.GONE);
        } else {

            recyclerView.setVisibility(View.VISIBLE);
            nodataview.setVisibility(View.GONE);
            holiday_view.setVisibility(View.GONE);

            Log.d("data", "Number of data received: " + offlineTeacherClassTTWeeklydata.size());
            // A new adapter is built on each load so it receives the current date and break flag
            // along with the live Realm results.
            adapter = new TeacherClassTTAdapter(context, offlineTeacherClassTTWeeklydata, date, username, isBreakSelected);
            recyclerView.setAdapter(adapter);
        }

        // Dismisses the progress dialog on every path, including cache-only loads.
        CommonProgressDialog.dismissProgressDialog(progressDialog);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.class_time_table_break_popup, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This local id is the menu item id and hides the user id field inside this method.
        int id = item.getItemId();

        if (id == R.id.breakView) {
            breakViewInit();
        }

        // Resets the text views to today and loads only from the cache, without a network request.
        if (id == R.id.today) {
            getCurrentDate();
            loadJSONDayWiseOffline(tvdate.getText().toString(), tvday.getText().toString());
        }

        if (id == android.R.id.home) {
            finish();
        }

        // The super call still runs after the handlers above, including after finish for the home
        // button.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Flips isBreakSelected, retitles the menu item to "Break I" when switching on and "Break A"
     * when switching off, and rebuilds the adapter from a fresh cache query for the shown weekday.
     * The list is rebuilt even when the no-data view is showing.
     */
    public void breakViewInit() {
        MenuItem menuItem = menu.findItem(R.id.breakView);

        offlineTeacherClassTTWeeklydata = classTTWeeklyRealm.where(TeacherClassTimeTableData.class)
                .equalTo("day", tvday.getText().toString())
                .findAll();

        // Both branches re-query the cache, so the toggle also picks up rows written by a fetch
        // since the last display.
        if (!isBreakSelected) {
            menuItem.setTitle("Break I");
            Toast.makeText(context, "Break Selected !", Toast.LENGTH_SHORT).show();
            isBreakSelected = true;
            adapter = new TeacherClassTTAdapter(context, offlineTeacherClassTTWeeklydata, tvdate.getText().toString(), username, isBreakSelected);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            menuItem.setTitle("Break A");
            Toast.makeText(context, "Break Deselected !", Toast.LENGTH_SHORT).show();
            isBreakSelected = false;
            adapter = new TeacherClassTTAdapter(context, offlineTeacherClassTTWeeklydata, tvdate.getText().toString(), username, isBreakSelected);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

}
