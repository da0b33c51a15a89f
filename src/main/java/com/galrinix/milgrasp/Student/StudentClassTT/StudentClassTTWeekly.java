/*
 * Shows one day's class timetable for a student, or for a parent's selected child, under a date
 * and weekday header that the user moves a day at a time, sets through a date picker, or resets to
 * today. On start, and again in onRefresh, it requests that day's lectures over Retrofit when the
 * connectivity check passes. A non-empty reply replaces every row in a local Realm store, and the
 * list is then drawn from that store, filtered by weekday name. Moving between dates only reads
 * the Realm store. The header TextViews are the shared state that every handler reads back, so
 * they must be filled before any load.
 */
package com.galrinix.milgrasp.Student.StudentClassTT;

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
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class StudentClassTTWeekly extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    Context context;
    Toolbar toolbar;
    private Menu menu;
    /**
     * Latest Realm query result for the shown weekday; breakViewInit overwrites it when it builds
     * a new adapter.
     */
    RealmResults<StudentClassTTData> offlineClassTTWeeklydata;
    /**
     * Passed to every adapter this screen builds. Once it is toggled, it also carries over to
     * later day loads.
     */
    boolean isBreakSelected=false;
    /**
     * Set only after a non-empty day has been drawn from the cache. It gates the break toggle in
     * the menu.
     */
    boolean isTTLoaded=false;
    private RecyclerView recyclerView;
    private StudentClassTTAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    LinearLayout datell,nodataview,holiday_view;
    Button btn_pre;
    Button btn_nxt;
    /**
     * Holiday or notice text from the last online reply. The offline renderer shows it only in its
     * null-result branch.
     */
    private String message;
    TextView tvdate ,tvday,nodatafound,tv_description;
    /**
     * Filled from the current clock each time the date row is tapped, to seed the picker.
     */
    private int mYear, mMonth, mDay;

    /**
     * Timetable list from the most recent successful response. It is null or empty when the server
     * sent no entries.
     */
    private List<StudentClassTTData> data;
    RealmConfiguration realmConfiguration;
    /**
     * Realm instance opened in onCreate on the named configuration. Every cache read and write
     * goes through it.
     */
    Realm classTTWeeklyRealm;

    ProgressDialog progressDialog;

    /**
     * Login context read from UserDataSQLite; branch and academicyear are sent with each timetable
     * request.
     */
    String burl ,branch,academicyear,usertype,classdiv ;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_class_tt_weekly);

        context=this;
        // Add Toolbar to Screen
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Timetable");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        progressDialog=new ProgressDialog(context);

        burl = CommonSubdomain.getSubdomain(this);
        btn_pre = (Button) findViewById(R.id.button_pre);
        btn_nxt = (Button) findViewById(R.id.button_next);
        tvdate = (TextView) findViewById(R.id.date);
        tvday = (TextView) findViewById(R.id.day);
        datell = (LinearLayout)findViewById(R.id.ll);
        nodataview=(LinearLayout)findViewById(R.id.nodataview);
        nodatafound=(TextView)findViewById(R.id.nodatafound);
        holiday_view=(LinearLayout)findViewById(R.id.holiday_view);
        tv_description=(TextView)findViewById(R.id.tv_description);
        message="";
        // Userdata from sqlite

        UserDataSQLite userData= new UserDataSQLite(getApplicationContext());

        // usertype must be non-null, because equals is called on it below.
        usertype=userData.getUsertype();
        branch=userData.getBranch();
        academicyear=userData.getAcademicyear();

        //init realm
        Realm.init(context);
        // With deleteRealmIfMigrationNeeded, a schema change to the cached class drops the stored
        // file instead of migrating it, so the cache starts empty. The separate file name keeps
        // this store apart from other Realm files.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().
                name("classTTWeeklyStudentRealm.realm").build();
        classTTWeeklyRealm = Realm.getInstance(realmConfiguration);





        // classdiv comes from the selected child for a Parent and from the user record for a
        // Student. For any other user type it stays null and is sent that way.
        if(usertype.equals("Parent")){
            // Add Drawer to Screen
            CommonDrawerParent cdp=new CommonDrawerParent(this, savedInstanceState);
            cdp.setupDrawer();
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            classdiv = sessionSelectedChild.getSelectedChildClass();
            Toast.makeText(context,classdiv,Toast.LENGTH_SHORT).show();


        }else if(usertype.equals("Student")){
            // Add Drawer to Screen
            CommonDrawerOther cdp=new CommonDrawerOther(this, savedInstanceState);
            cdp.setupDrawer();
            classdiv= userData.getClassdiv();
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();


        // Must run before the listeners and initViews, because they all read the date and day back
        // from tvdate and tvday.
        getCurrentDate();
        
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Steps back from whatever the header shows and rolls across month and year ends,
                // e.g. day 01 of month 03 becomes day 28 or 29 of month 02.
                String prevDate=getPreviousDate(tvdate.getText().toString());
                tvdate.setText(prevDate);
                SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
                Date dt1 = null;
                try {
                    // An empty string from getPreviousDate makes parse throw. That is caught here,
                    // so the weekday label keeps its old value.
                    dt1 = format1.parse(prevDate);
                    // The English weekday name is the key the offline renderer filters on, so it
                    // has to match the stored day values.
                    DateFormat format2 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String finalDay = format2.format(dt1.getTime());
                    tvday.setText(finalDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Only the cached rows are read. The lookup uses the weekday alone, so any date on
                // the same weekday shows the same lectures.
                loadJSONDayWiseOffline(classdiv,tvdate.getText().toString(),tvday.getText().toString());

            }
        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirrors the previous-day button, moving one day forward; day 31 of month 12
                // becomes day 01 of month 01 in the next year.
                String nextDate=getNextDate(tvdate.getText().toString());
                tvdate.setText(nextDate);

                SimpleDateFormat format1 = new SimpleDateFormat("dd/MM/yyyy");
                Date dt1 = null;
                try {
                    dt1 = format1.parse(nextDate);
                    DateFormat format2 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String finalDay = format2.format(dt1.getTime());
                    tvday.setText(finalDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                loadJSONDayWiseOffline(classdiv,tvdate.getText().toString(),tvday.getText().toString());


            }
        });



        // The picker always opens on today's date, not on the date in the header, because its
        // start values come from a fresh Calendar.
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

                                // DatePicker months are zero-based, which is why one is added
                                // below. Picking day 5 of the third month gives monthOfYear 2 and
                                // the text "05/03/" plus the year.
                                Date d=CommonDate.getDateObjectFromInt(dayOfMonth,monthOfYear,year);
                                // Day names are stored in English, so format them in English too
                                DateFormat f=new SimpleDateFormat("EEEE", Locale.ENGLISH);
                                String weekDay=f.format(d);

                                String date = checkDigit(dayOfMonth) + "/"
                                        + checkDigit(monthOfYear + 1) + "/" + year;
                                tvdate.setText(date);
                                tvday.setText(weekDay);
                                loadJSONDayWiseOffline(classdiv,date,weekDay);

                            }
                        }, mYear, mMonth, mDay);

                dpd.show();


            }
        });


        // Initial load for today's header values: online request if connected, otherwise the
        // cache.
        initViews(classdiv, tvdate.getText().toString(),tvday.getText().toString());

    }



    @Override
    public void onRefresh() {
        // Repeats the initial load logic for whatever date and day the header currently shows.
        initViews(classdiv, tvdate.getText().toString(),tvday.getText().toString());
    }

    /**
     * Online, the server is asked. Offline, the cache is first checked for any row with this
     * weekday; if there is none, only a toast is shown and the current views stay as they are.
     */
    private void initViews(final String classvalue, final String date,final String day) {
        if(CommonInternetChecker.isOnline(context)){
            loadJSON(classvalue,date,day);
        }
        else {
            RealmResults<StudentClassTTData> offlineClassTTWeeklyDataToday = classTTWeeklyRealm.where(StudentClassTTData.class).equalTo("day",day).findAll();
            if(offlineClassTTWeeklyDataToday.size() >0) {
                loadJSONDayWiseOffline(classvalue,date,day);
            }else{
                Toast.makeText(context,"No offline data available !",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Pads 0 to 9 to two digits so the built date matches dd/MM/yyyy: 7 gives "07", 12 gives "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Writes the device's current date as dd/MM/yyyy and its English weekday into the header,
     * using the default time zone.
     */
    public void getCurrentDate(){

        // Current date and day name
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Date d= c.getTime();
        DateFormat f=new SimpleDateFormat("EEEE",Locale.ENGLISH);
        String wday=f.format(d.getTime());

        String formattedDate = df.format(c.getTime());
        tvdate.setText(formattedDate);
        tvday.setText(wday);
    }

    /**
     * Parses dd/MM/yyyy, subtracts one calendar day and formats it back. Any exception gives "".
     * SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into the
     * next month before the subtraction.
     */
    private String getPreviousDate(String myDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String newDate = "";

        try {

            Date date = sdf.parse(myDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.DATE, -1);
            newDate = sdf.format(c.getTime());
            Log.d("asd","selected date : "+newDate);
            System.out.println(date);
        } catch (Exception e) {

            e.printStackTrace();
            newDate = "";
        }
        return newDate;
    }

    /**
     * Same as getPreviousDate but adds one day. Calendar handles month and year carry, and failure
     * again yields "".
     */
    private String getNextDate(String myDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String newDate = "";

        try {

            Date date = sdf.parse(myDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.DATE, 1);
            newDate = sdf.format(c.getTime());
            Log.d("asd","selected date : "+newDate);
            System.out.println(date);
        } catch (Exception e) {

            e.printStackTrace();
            newDate = "";
        }
        return newDate;
    }

    /**
     * Returns a new Date one day later, with Calendar carrying across month and year boundaries.
     */
    public Date incrementDateByOne(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /**
     * Returns a new Date one day earlier, with the same carry rules as incrementDateByOne.
     */
    public Date decrementDateByOne(Date inputDate){
        Calendar cal = Calendar.getInstance();
        cal.setTime(inputDate);
        cal.add(Calendar.DATE,-1);
        return cal.getTime();
    }



    /**
     * POSTs only the requestfrom parameter to the getserverday endpoint and reads date and day
     * from the JSON reply. The progress dialog is dismissed on both the success and the error
     * path.
     */
    private void getToday(final String branch,final String classdiv) {


        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        String urlJsonObj=CommonSubdomain.getSubdomain(context)+ AppConfig.rest_api_common + "getserverday/";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                urlJsonObj, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("json response" , "json Response: " + response);

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                try {
                    // Parsing happens before the emptiness check, so an empty body raises
                    // JSONException, which the catch block reports with a toast.
                    JSONObject jObj = new JSONObject(response);
                    if (!response.isEmpty()) {
                        String todayDate = jObj.getString("date");
                        String todayDay = jObj.getString("day");

                    } else {

                        String errormsg = jObj.getString("error_msg");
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
                Log.e("Spinner Error","Spinner Error: " +  error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
            }
        }) {

            /**
             * Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() {


                // Volley sends these as form fields in the POST body.
                Map<String, String> parameters  = new HashMap<String, String>();

                parameters.put("requestfrom", AppConfig.requestfrom);

                return parameters;

            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strReq);
    }


    /**
     * Asks the server for the lectures of one day and class. It sends requestfrom, branch,
     * academicyear, class, day, date, an empty string and "yes" in that order. The reply decides
     * between holiday text, an empty state, or caching plus rendering.
     */
    private void loadJSON(final String classdiv,final String date,final String day) {

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        //retro
        String REST_API=AppConfig.rest_api_common + "getthisdaysubjectlectures2/";


        Retrofit rf = CommonNetworking.getRetroClient(context,REST_API,false);
        StudentNotesApiInterface api = rf.create(StudentNotesApiInterface.class);


        Call<StudentClassTTJSONResponse> call = null;

        call = api.getStudentTimeTableWeekly(AppConfig.requestfrom,branch,academicyear,classdiv,day,date,"","yes");
        call.enqueue(new Callback<StudentClassTTJSONResponse>() {
            @Override
            public void onResponse(Call<StudentClassTTJSONResponse> call, retrofit2.Response<StudentClassTTJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The error flag from the body decides the outcome; an error response, or an error
                // status without a body, shows the empty-state view and leaves the offline store
                // untouched.
                if(response.body() != null && !response.body().getError()) {


                    // A null list with a message shows the holiday view. A null list without one,
                    // or an empty list, shows the no-data view. Only a non-empty list reaches the
                    // cache.
                    data = response.body().getClassTimetableList();
                    // Kept in the field so the offline renderer's null branch can show the same
                    // text later.
                    message = response.body().getMessage();
                    if(data==null){
                        recyclerView.setVisibility(View.GONE);
                        if(message!=null){
                            //show the message (e.g. holiday)
                            nodataview.setVisibility(View.GONE);
                            holiday_view.setVisibility(View.VISIBLE);
                            tv_description.setText(message);
                        }else{
                            //no data found
                            nodataview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);
                        }

                    }else if(data!=null && data.size()==0){
                        recyclerView.setVisibility(View.GONE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);
                    }
                    else{

                        recyclerView.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);
                        nodataview.setVisibility(View.GONE);
                        //add data to database
                        // Every cached row is deleted before the new list is written, so the
                        // offline store only ever holds the timetable from the most recent
                        // successful online load, whatever day that was.
                        classTTWeeklyRealm.beginTransaction();
                        classTTWeeklyRealm.deleteAll();
                        classTTWeeklyRealm.commitTransaction();

                        // copyToRealm writes a new managed row from the object's current field
                        // values, so this one unmanaged instance is refilled for each entry.
                        StudentClassTTData dTmp = new StudentClassTTData();
                        for (int j = 0; j < data.size(); j++) {
                            // The row key is the current time in milliseconds followed by the
                            // entry's index, so entries written within one millisecond differ.
                            dTmp.setRid(System.currentTimeMillis() + "" + j);
                            dTmp.setId(data.get(j).getId());
                            dTmp.setDay(data.get(j).getDay());
                            dTmp.setTime(data.get(j).getTime());
                            dTmp.setSubject(data.get(j).getSubject());
                            dTmp.setDesignations(data.get(j).getDesignations());
                            dTmp.setPic(data.get(j).getPic());
                            dTmp.setClass_(data.get(j).getClass_());
                            dTmp.setName(data.get(j).getName());
                            dTmp.setHomeworktitle(data.get(j).getHomeworktitle());
                            dTmp.setHomeworkdescription(data.get(j).getHomeworkdescription());
                            dTmp.setHomeworkdeadline(data.get(j).getHomeworkdeadline());
                            dTmp.setNotesid(data.get(j).getNotesid());
                            dTmp.setNoteslink(data.get(j).getNoteslink());
                            dTmp.setSyllabussubject(data.get(j).getSyllabussubject());
                            dTmp.setSyllabuslesson(data.get(j).getSyllabuslesson());
                            dTmp.setSyllabusstatus(data.get(j).getSyllabusstatus());
                            dTmp.setIsbreakorroom(data.get(j).getIsbreakorroom());




                            // Each entry is committed in its own transaction. A failure partway
                            // leaves the earlier entries already stored.
                            classTTWeeklyRealm.beginTransaction();
                            classTTWeeklyRealm.copyToRealm(dTmp);
                            classTTWeeklyRealm.commitTransaction();

                        }
                        // The screen is drawn from the freshly written cache, so only rows whose
                        // day equals the requested weekday appear. Rows for other days in the
                        // reply stay cached for offline navigation.
                        loadJSONDayWiseOffline(classdiv,date,day);

                    }

                }else{

                    // Reached when the body is null, as with an error status, or when its error
                    // flag is set.
                    recyclerView.setVisibility(View.GONE);
                    nodataview.setVisibility(View.VISIBLE);
                    holiday_view.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<StudentClassTTJSONResponse> call, Throwable t) {
                // String.valueOf keeps the log call working when the throwable has no message.
                Log.d("Error",String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                recyclerView.setVisibility(View.GONE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);

                // A timeout gets an extra notice on top of the no-data view. Other failures show
                // only the empty state.
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }


            }
        });




    }



    /**
     * Filters the cache only by weekday; classvalue and date do not affect the query. An empty
     * result shows the no-data view, and a non-empty one builds a fresh adapter with the current
     * break flag and marks the timetable as loaded.
     */
    private void loadJSONDayWiseOffline(String classvalue,String date,String day) {

        // The dialog is shown and dismissed within this synchronous call, since the Realm query
        // runs on the main thread.
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        offlineClassTTWeeklydata = classTTWeeklyRealm.where(StudentClassTTData.class).equalTo("day",day).findAll();
        if(offlineClassTTWeeklydata ==null){
            recyclerView.setVisibility(View.GONE);
            if(message!=null){
                //show the message (e.g. holiday)
                nodataview.setVisibility(View.GONE);
                holiday_view.setVisibility(View.VISIBLE);
                tv_description.setText(message);
            }else{
                //no data found
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
            }
        }else if(offlineClassTTWeeklydata.size()==0){
            recyclerView.setVisibility(View.GONE);
            nodataview.setVisibility(View.VISIBLE);
            holiday_view.setVisibility(View.GONE);
        }
        else {
            recyclerView.setVisibility(View.VISIBLE);
            nodataview.setVisibility(View.GONE);
            holiday_view.setVisibility(View.GONE);

            Log.d("data", "Number of data received: " + offlineClassTTWeeklydata.size());

            // The adapter gets the live RealmResults rather than a copy, along with the current
            // break flag and an empty string.
            adapter = new StudentClassTTAdapter(this, offlineClassTTWeeklydata,isBreakSelected,"");
            recyclerView.setAdapter(adapter);
            isTTLoaded=true;
        }
        CommonProgressDialog.dismissProgressDialog(progressDialog);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept because breakViewInit looks up the break item through it, so it needs
        // this method to have run first.
        getMenuInflater().inflate(R.menu.class_time_table_break_popup, menu);
        this.menu = menu;

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int iId = item.getItemId();
        if (iId== R.id.breakView ){

            // The toggle is ignored until a non-empty day has been drawn.
            if(isTTLoaded) {
                breakViewInit();
            }
        }

        // Resets the header to the device date and reads the cache only; no request is made.
        if (iId == R.id.today ){
            getCurrentDate();
            loadJSONDayWiseOffline(classdiv,tvdate.getText().toString(),tvday.getText().toString());
        }

        // The toolbar's up arrow closes this screen.
        if (iId == android.R.id.home){
            finish();
        }

        // Every branch falls through to the superclass, so its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Re-queries the cache for the weekday in the header, flips isBreakSelected, retitles the menu
     * item "Break I" or "Break A", and installs a new adapter with the new flag. The flag
     * persists, so later day loads use it too.
     */
    public void breakViewInit() {
        MenuItem menuItemBreakView = menu.findItem(R.id.breakView);

        offlineClassTTWeeklydata = classTTWeeklyRealm.where(StudentClassTTData.class).equalTo("day",tvday.getText().toString()).findAll();



        if (isBreakSelected == false) {

            menuItemBreakView.setTitle("Break I");

            Toast.makeText(context, "Break Selected !", Toast.LENGTH_SHORT).show();
            isBreakSelected = true;
            // A new adapter is built with the flipped flag rather than updating the old one, so
            // the list reflects the change immediately.
            adapter = new StudentClassTTAdapter(context, offlineClassTTWeeklydata, isBreakSelected, "");
            recyclerView.setAdapter(adapter);
            // Now finally notify the adapter, so it will update the RecyclerView in the Screen
            adapter.notifyDataSetChanged();

        } else {

            // Deselecting mirrors the select branch with the flag set back to false.
            menuItemBreakView.setTitle("Break A");

            Toast.makeText(context, "Break Deselected !", Toast.LENGTH_SHORT).show();
            isBreakSelected = false;
            adapter = new StudentClassTTAdapter(context, offlineClassTTWeeklydata, isBreakSelected, "");
            recyclerView.setAdapter(adapter);
            // Now finally notify the adapter, so it will update the RecyclerView in the Screen
            adapter.notifyDataSetChanged();
        }
    }


}
