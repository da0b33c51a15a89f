/*
 * Shows one class's lecture timetable for a chosen date. The user moves between dates with the
 * previous and next buttons, a date picker, or the Today menu item. Picking a class in the spinner
 * calls initViews. When online, it fetches that day's lectures with Retrofit; when offline, it
 * falls back to the local Realm store. A successful non-empty fetch wipes the Realm store and
 * rewrites it with the fetched rows, and the list is always built from rows read back from Realm,
 * filtered only by the weekday name. The date and day text views are the shared state that every
 * button, refresh and menu action reads back, and the break card toggles a flag passed to each new
 * adapter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTAdapter;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTJSONResponse;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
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

public class AdminClassTTWeekly extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    private RecyclerView recyclerView;
    String burl;
    /**
     * Holds the list from the last successful server response; it is only read to copy rows into
     * Realm, never handed to the adapter.
     */
    private List<StudentClassTTData> data;
    Button btn_pre,btn_nxt;
    TextView tvdate,tvday;
    LinearLayout datell;
    LinearLayout nodataview;
    TextView nodatafound;
    /**
     * Reset to today's date each time the date picker opens, so the picker starts on today rather
     * than on the date currently shown.
     */
    private int mYear, mMonth, mDay;
    Toolbar toolbar;
    ProgressDialog progressDialog;
    /**
     * classvalue holds the spinner's selected text: empty until the first selection, and "Select
     * Class" while the placeholder is chosen.
     */
    String usertype,branch,academicyear,classvalue;

    /**
     * Latest Realm query result for the shown weekday, reassigned by loadJSONDayWiseOffline and by
     * the break card click; every adapter is built from it.
     */
    RealmResults<StudentClassTTData> offlineClassTTWeeklydata;
    RealmConfiguration realmConfiguration;
    Realm classTTWeeklyRealm;
    /**
     * Passed to each new adapter, so the break choice carries over when the date or class changes.
     */
    boolean isBreakSelected = false;
    Context context;
    LinearLayout holiday_view;
    TextView tv_description;
    /**
     * Server message from the last non-error response; it is shown in the holiday view when the
     * response has no lecture list.
     */
    private String message;
    RelativeLayout main_layout;

    RecyclerView.LayoutManager layoutManager;

    private StudentClassTTAdapter adapter;
    TextView tvbreak;
    CardView cardbreak;
    SingleSpinnerSearchFinal sp_classnewsingle;
    CommonSpinner commonSpinner;
    static boolean scroll_down;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_class_tt_weekly);
        // The activity itself, kept so the anonymous listeners below can build toasts, dialogs and
        // adapters.
        context = this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Class Time Table");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        burl = CommonSubdomain.getSubdomain(this);

        btn_pre = findViewById(R.id.button_pre);
        btn_nxt = findViewById(R.id.button_next);
        tvdate = findViewById(R.id.date);
        tvday = findViewById(R.id.day);
        datell = findViewById(R.id.ll);

        nodataview = findViewById(R.id.nodataview);
        nodatafound = findViewById(R.id.nodatafound);
        main_layout = findViewById(R.id.main_layout);

        holiday_view = findViewById(R.id.holiday_view);
        tv_description = findViewById(R.id.tv_description);

        message = "";

        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        // Starts empty until the spinner reports a selection.
        classvalue = "";


        progressDialog = new ProgressDialog(context);

        //tab breaks
        tvbreak = findViewById(R.id.tvbreak);
        cardbreak = findViewById(R.id.cardbreak);

        //database
        Realm.init(context);
        // A schema change deletes the file instead of migrating it; the file only caches the last
        // fetch and is rewritten whenever loadJSON succeeds online. The separate file name keeps
        // these rows apart from other Realm stores.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("classTTWeeklyRealm.realm").build();
        // One Realm instance, opened on the main thread, is shared by the click handlers and the
        // Retrofit callbacks, which Retrofit delivers on the Android main thread.
        classTTWeeklyRealm  =  Realm.getInstance(realmConfiguration);

        //navigation drawer
        new CommonDrawerOther(this,savedInstanceState).setupDrawer();

        commonSpinner = new CommonSpinner(this);
        //div spinner
        sp_classnewsingle = findViewById(R.id.sp_class);
        // Fills the class spinner for this user's type, branch and academic year; any loading
        // happens inside CommonSpinner.
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,academicyear,usertype,sp_classnewsingle,"","",true);
        sp_classnewsingle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the placeholder reopens the dropdown so the user must pick a real
                // class; any other choice loads that class for the date and weekday currently
                // shown.
                classvalue = sp_classnewsingle.getSelectedItem().toString();
                if (classvalue.equals("Select Class")){
                    sp_classnewsingle.performClick();
                }else{
                    initViews(classvalue,tvdate.getText().toString(),tvday.getText().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        recyclerView = findViewById(R.id.recycler_view);
        // The list's own size does not depend on its contents, so RecyclerView can skip
        // re-measuring it when items change.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        data = new ArrayList<>();

        // Runs before the listeners fire, so the date and day views hold today's values when the
        // first spinner selection passes them to initViews.
        getCurrentDate();
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classvalue.equals("Select Class")){
                    Toast.makeText(context, "Please Select at least one class !", Toast.LENGTH_SHORT).show();
                }else{
                    // getPreviousDate returns "" if the shown text cannot be parsed; parsing ""
                    // below then throws ParseException, which is caught, and the weekday view
                    // keeps its old value.
                    String date = getPreviousDate(tvdate.getText().toString());
                    tvdate.setText(date);

                    String inputPattern = "dd/MM/yyyy";
                    SimpleDateFormat formatter = new SimpleDateFormat(inputPattern);

                    String string = tvdate.getText().toString();
                    Date date1;
                    try {
                        date1 = formatter.parse(string);
                        long unixtimemilli = date1.getTime();
                        // The weekday is always formatted in English, whatever the device locale,
                        // because it becomes the filter string for Realm's "day" field.
                        String today = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(unixtimemilli);
                        tvday.setText(today);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Navigation only reads the local store and never the network, and the Realm
                    // query filters by weekday alone, so every date that falls on the same weekday
                    // shows the same rows.
                    loadJSONDayWiseOffline(classvalue, tvdate.getText().toString(), tvday.getText().toString());
                }

            }
        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classvalue.equals("Select Class")){
                    Toast.makeText(context, "Please Select at least one class !", Toast.LENGTH_SHORT).show();
                }else{
                    String date = getNextDate(tvdate.getText().toString());
                    tvdate.setText(date);

                    String inputPattern = "dd/MM/yyyy";
                    SimpleDateFormat formatter = new SimpleDateFormat(inputPattern);

                    String string = tvdate.getText().toString();
                    Date date1;
                    try {
                        date1 = formatter.parse(string);
                        long unixtimemilli = date1.getTime();
                        String today = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(unixtimemilli);
                        tvday.setText(today);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    loadJSONDayWiseOffline(classvalue, tvdate.getText().toString(), tvday.getText().toString());
                }

            }
        });

        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on the device's current date, not on the date shown in the
                // header.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                Calendar picked = Calendar.getInstance();
                                // Only the date fields change; the time of day stays at the
                                // current time, which does not affect the weekday.
                                picked.set(year, monthOfYear, dayOfMonth);
                                String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(picked.getTime());
                                // DatePicker months start at zero, hence the +1; dayOfMonth 5 with
                                // monthOfYear 2 gives "05/03/" followed by the year, matching the
                                // dd/MM/yyyy pattern that the step buttons parse.
                                String firstdate = checkDigit(dayOfMonth) + "/" + checkDigit(monthOfYear + 1) + "/" + year;
                                tvdate.setText(firstdate);
                                tvday.setText(day);
                                // Unlike the step buttons, this path does not check for the
                                // "Select Class" placeholder before loading offline rows.
                                loadJSONDayWiseOffline(classvalue, firstdate, day);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
    }

    @Override
    public void onRefresh() {
        // Re-runs the full online-or-offline load for the class, date and weekday currently shown.
        initViews(classvalue,tvdate.getText().toString(),tvday.getText().toString());
    }

    /**
     * Chooses the data source: online goes to loadJSON, which later displays from Realm. Offline
     * checks whether Realm has any rows for the weekday, and shows either a retry dialog with the
     * no-data view or a flash notice followed by the stored rows.
     */
    private void initViews(final String classvalue, final String date, final String day){

        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(classvalue,date,day);
        }else{
            // This local variable hides the field of the same name and is only used for the count;
            // loadJSONDayWiseOffline runs its own query.
            RealmResults<StudentClassTTData> offlineClassTTWeeklydata = classTTWeeklyRealm.where(StudentClassTTData.class).equalTo("day", day).findAll();

            if (offlineClassTTWeeklydata.size()<=0){
                CommonInternetChecker.showConnectionErrorRetryDialog(AdminClassTTWeekly.this);
                recyclerView.setVisibility(View.INVISIBLE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
            }else{
                CommonInternetChecker.showFlash(context,"You can see only offline data");
                loadJSONDayWiseOffline(classvalue,date,day);
            }


        }

    }



    /**
     * Installs the break card's click handler. It is called after every successful display, and
     * each call replaces the previous listener. A click flips isBreakSelected, restyles the label
     * between "Hide Break" and "Show Break", and builds a new adapter with the new flag.
     */
    public void breakTextView(){

        cardbreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queried again on every click, so the toggle applies to the weekday shown at
                // click time, not the one shown when the listener was installed.
                offlineClassTTWeeklydata = classTTWeeklyRealm.where(StudentClassTTData.class).equalTo("day", tvday.getText().toString()).findAll();
                if (!isBreakSelected) {
                    tvbreak.setEnabled(true);
                    tvbreak.setTypeface(null, Typeface.BOLD);
                    tvbreak.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvbreak.setText("Hide\nBreak");
                    Toast.makeText(context, "Break Selected !", Toast.LENGTH_SHORT).show();
                    isBreakSelected = true;
                    adapter = new StudentClassTTAdapter(context, offlineClassTTWeeklydata, isBreakSelected,"");
                    recyclerView.setAdapter(adapter);
                    // The adapter was just attached with its full data, so this call only asks for
                    // a redraw.
                    adapter.notifyDataSetChanged();
                } else {
                    tvbreak.setEnabled(false);
                    tvbreak.setTypeface(null, Typeface.NORMAL);
                    tvbreak.setTextColor(getResources().getColor(R.color.text_color));
                    tvbreak.setText("Show\nBreak");
                    Toast.makeText(context, "Break Deselected !", Toast.LENGTH_SHORT).show();
                    isBreakSelected = false;
                    adapter = new StudentClassTTAdapter(context, offlineClassTTWeeklydata, isBreakSelected,"");
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }



    //to check if date value is single digit than attach 0 before it. eg 5 -> 05
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Writes the device's current date and English weekday into the header; the dd/MM/yyyy pattern
     * must stay the same as the one getPreviousDate and getNextDate parse.
     */
    public void getCurrentDate(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date currenttime = calendar.getTime();
        String day          = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(currenttime.getTime());
        String today = sdf.format(calendar.getTime());
        tvdate.setText(today);
        tvday.setText(day);
    }

    /**
     * Parses the text, subtracts one day with Calendar, and formats the result with the same
     * pattern; it returns "" if parsing throws.
     */
    private String getPreviousDate(String giveddate){
        String previousdate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date upDate = null;
        try {
            upDate = sdf.parse(giveddate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(upDate);
            // Calendar carries the change across month and year boundaries, so 01/01 of a year
            // steps back to 31/12 of the year before.
            calendar.add(Calendar.DATE, -1);
            previousdate = sdf.format(calendar.getTime());
            Log.d("asd", "selected date : " + previousdate);
            System.out.println(upDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return previousdate;
    }

    /**
     * Mirror of getPreviousDate that adds one day; it also returns "" when the text cannot be
     * parsed.
     */
    private String getNextDate(String giveddate){
        String nextdate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date upDate = null;
        try {
            upDate = sdf.parse(giveddate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(upDate);
            // In a non-leap year, 28/02 steps forward to 01/03; Calendar handles the month
            // lengths.
            calendar.add(Calendar.DATE, 1);
            nextdate = sdf.format(calendar.getTime());
            Log.d("asd", "selected date : " + nextdate);
            System.out.println(upDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nextdate;
    }

    public Date incrementDateByOne(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE,+1);
        return cal.getTime();
    }

    public Date decrementDateByOne(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE,-1);
        return cal.getTime();
    }



    private void getToday(final String branch, final String classdiv){

        String URLstring =new SubdomainURL(this).getSubdomainURL();// value where u are storing web-link
        String api = "getserverday/";
        String url = URLstring + AppConfig.rest_api_common + api;

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("json response", "json Response: " + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (!response.isEmpty()){
                                jsonObject.getString("date");
                                jsonObject.getString("day");
                            }else{
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                //Creating parameters
                Map<String, String> params = new HashMap<String, String>();
                //Adding parameters
                params.put("requestfrom", AppConfig.requestfrom);
                //returning parameters
                return params;
            }
        };

        //Adding request to the queue
        VolleySingleton.getInstance(this).getRequestQueue().add(stringRequest);

    }


    /**
     * Fetches lectures for the branch, academic year, class, weekday and date. It then picks the
     * no-data, holiday or list view from the response and, on a non-empty list, replaces the Realm
     * cache with the fetched rows.
     */
    private void loadJSON(final String classvalue, final String date, final String day){

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        String api = "getthisdaysubjectlectures2/";
        String base_url = AppConfig.rest_api_common;
        String url = base_url+api;


        // The Retrofit client is built for this endpoint by CommonNetworking; the progress dialog
        // shown above is dismissed in both callbacks.
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        StudentNotesApiInterface api_interface = retrofit.create(StudentNotesApiInterface.class);

        Call<StudentClassTTJSONResponse> call = api_interface.getStudentTimeTableWeekly(AppConfig.requestfrom,branch,academicyear,classvalue,day,date,"","yes");
        call.enqueue(new Callback<StudentClassTTJSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<StudentClassTTJSONResponse> call, @NonNull retrofit2.Response<StudentClassTTJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // A non-2xx response only shows a toast; the views and the Realm cache stay as
                // they were.
                if(response.isSuccessful()){
                    // The server's error flag shows the no-data view without touching the cache.
                    if(response.body().getError()){
                        recyclerView.setVisibility(View.INVISIBLE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);
                    }else{

                        data = response.body().getClassTimetableList();
                        message = response.body().getMessage();

                        // A missing list with a message means the day has a notice instead of
                        // lectures, and the message is shown in the holiday view; a missing list
                        // without a message shows the no-data view.
                        if (data == null){
                            recyclerView.setVisibility(View.INVISIBLE);
                            if (message!=null){
                                nodataview.setVisibility(View.GONE);
                                holiday_view.setVisibility(View.VISIBLE);
                                tv_description.setText(message);

                            }else{
                                nodataview.setVisibility(View.VISIBLE);
                                holiday_view.setVisibility(View.GONE);

                            }

                        }else{
                            // An empty list shows the no-data view and leaves the Realm store
                            // untouched, so offline lookups still see the earlier rows.
                            if (data.size() == 0){
                                recyclerView.setVisibility(View.INVISIBLE);
                                nodataview.setVisibility(View.VISIBLE);
                                holiday_view.setVisibility(View.GONE);
                            }else {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodataview.setVisibility(View.INVISIBLE);
                                holiday_view.setVisibility(View.GONE);
                                //adding offline call
                                classTTWeeklyRealm.beginTransaction();
                                classTTWeeklyRealm.deleteAll();
                                classTTWeeklyRealm.commitTransaction();
                                // A single unmanaged object is reused for every row; copyToRealm
                                // copies its current field values into a new managed row, so
                                // overwriting it on the next pass does not change rows already
                                // saved.
                                StudentClassTTData studentClassTTData = new StudentClassTTData();

                                for (int i = 0; i < data.size(); i++) {
                                    // Each saved row gets the current time in milliseconds plus its
                                    // index, as a string, for its rid (rows saved within one
                                    // millisecond need keys of their own).
                                    studentClassTTData.setRid("" + (System.currentTimeMillis() + i));
                                    studentClassTTData.setId(data.get(i).getId());
                                    studentClassTTData.setDay(data.get(i).getDay());
                                    studentClassTTData.setTime(data.get(i).getTime());
                                    studentClassTTData.setSubject(data.get(i).getSubject());
                                    studentClassTTData.setDesignations(data.get(i).getDesignations());
                                    studentClassTTData.setPic(data.get(i).getPic());
                                    studentClassTTData.setClass_(data.get(i).getClass_());
                                    studentClassTTData.setName(data.get(i).getName());
                                    studentClassTTData.setHomeworktitle(data.get(i).getHomeworktitle());
                                    studentClassTTData.setHomeworkdescription(data.get(i).getHomeworkdescription());
                                    studentClassTTData.setHomeworkdeadline(data.get(i).getHomeworkdeadline());
                                    studentClassTTData.setNotesid(data.get(i).getNotesid());
                                    studentClassTTData.setNoteslink(data.get(i).getNoteslink());
                                    studentClassTTData.setSyllabussubject(data.get(i).getSyllabussubject());
                                    studentClassTTData.setSyllabuslesson(data.get(i).getSyllabuslesson());
                                    studentClassTTData.setSyllabusstatus(data.get(i).getSyllabusstatus());
                                    studentClassTTData.setIsbreakorroom(data.get(i).getIsbreakorroom());
                                    // Each row is written and committed in its own transaction.
                                    classTTWeeklyRealm.beginTransaction();
                                    classTTWeeklyRealm.copyToRealm(studentClassTTData);
                                    classTTWeeklyRealm.commitTransaction();
                                    loadJSONDayWiseOffline(classvalue, date, day);

                                }
                            }
                        }
                    }
                }else{
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<StudentClassTTJSONResponse> call, @NonNull Throwable t) {

                // Log.d throws on a null message, so the message is converted to a string first.
                Log.d("Error",String.valueOf(t.getMessage()));
                // On any network failure, the no-data view replaces the list and nothing is read
                // from the cache.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.INVISIBLE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);

                // Timeouts also get a flash notice; other failures show only the no-data view.
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Displays the Realm rows whose "day" equals the given weekday; the class and date arguments
     * are not used by the query. The progress dialog is shown and dismissed within this one
     * synchronous call.
     */
    private void loadJSONDayWiseOffline(String class__, String date, String day) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        offlineClassTTWeeklydata = classTTWeeklyRealm.where(StudentClassTTData.class).equalTo("day", day).findAll();
        if (offlineClassTTWeeklydata == null){
            recyclerView.setVisibility(View.INVISIBLE);
            if (message!=null){
                nodataview.setVisibility(View.GONE);
                holiday_view.setVisibility(View.VISIBLE);
                tv_description.setText(message);
            }else{
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
            }

        }else{
            // No stored rows for this weekday shows the no-data view, and the break card listener
            // is not reinstalled.
            if (offlineClassTTWeeklydata.size() == 0){
                recyclerView.setVisibility(View.INVISIBLE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
            }else{
                recyclerView.setVisibility(View.VISIBLE);
                nodataview.setVisibility(View.INVISIBLE);
                holiday_view.setVisibility(View.GONE);

                Log.d("data", "Number of data received: " + offlineClassTTWeeklydata.size());
                // The adapter receives the query results and the current break flag; the break
                // listener is then installed again.
                adapter = new StudentClassTTAdapter(context, offlineClassTTWeeklydata, isBreakSelected,"");
                recyclerView.setAdapter(adapter);
                breakTextView();

            }
        }


        CommonProgressDialog.dismissProgressDialog(progressDialog);
    }


    //Method to inflate the menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the filter, Today and switch-view actions to the toolbar.
        getMenuInflater().inflate(R.menu.menu_filter_plus_today, menu);
        return true;
    }


    //Method to handle menu click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Today resets the header to the device date and weekday, then shows the stored rows for
        // that weekday without a network call.
        if (id == R.id.today){
            getCurrentDate();
            loadJSONDayWiseOffline(classvalue, tvdate.getText().toString(), tvday.getText().toString());
        }
        if (id == R.id.switch_view){
            // Opens the teacher-wise timetable with the extra "is_teacher" set to "0", then closes
            // this screen so back does not return to it.
            Intent i = new Intent(context, AdminTeacherClassTT.class);
            i.putExtra("is_teacher","0");
            startActivity(i);
            finish();

        }
        if (id == android.R.id.home) {
            finish();
        }
        // Every id, including the ones handled above, still goes to the default handling.
        return super.onOptionsItemSelected(item);
    }



}
