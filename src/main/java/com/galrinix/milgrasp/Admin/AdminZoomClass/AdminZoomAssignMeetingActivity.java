/*
 * Shows one day's assigned class timetable, lets the user step through days or pick a date, and
 * turns a chosen timetable slot into a scheduled Zoom SDK meeting that is then recorded on the
 * school backend. onCreate reads the logged-in user from UserDataSQLite, registers this activity
 * with the SDK pre-meeting service, requests permissions, applies account defaults to the
 * meeting-option checkboxes and loads today's rows through loadJSON. When the adapter reports a
 * schedule click, onScheduleClicked fills the meeting_* fields and the class and subject lists,
 * and onClickSchedule builds and submits a MeetingItem. The SDK answers asynchronously in
 * onScheduleMeeting, which calls checkData; when the backend reports no existing entry for the
 * slot, addOnlineClass saves the meeting. These steps communicate only through shared fields, so
 * those fields must be filled before scheduling starts and must not change until the chain
 * finishes.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.StudentClassTtZoomJsonResponse;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.ZoomClassTtData;
import com.galrinix.milgrasp.Teacher.TeacherApiInterface;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.zoom.sdk.AccountService;
import us.zoom.sdk.Alternativehost;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MobileRTCDialinCountry;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.PreMeetingServiceListener;
import us.zoom.sdk.ZoomSDK;

/**
 * The activity is its own swipe-refresh listener, SDK pre-meeting listener, listener for the
 * timetable adapter's delete and schedule callbacks, and item-selected listener for the
 * schedule-for spinner.
 */
public class AdminZoomAssignMeetingActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, PreMeetingServiceListener, AssignTTAdapter.DeleteAdapterListener,AssignTTAdapter.ScheduleMeetingAdapterListener, AdapterView.OnItemSelectedListener {
    Toolbar toolbar;
    LinearLayout nodataview,holiday_view,datell;
    Context context;
    /**
     * Session values are read from UserDataSQLite in onCreate and sent with every backend request;
     * feature and is_teacher come from the intent extras and are passed to the adapter.
     */
    String usertype,branch,academicyear,barcode,department,name,username,id,classdiv="",flag_homework="", flag_lecture_attend="", flag_assignment="", flag_worksheet="", flag_notes="", feature = "",is_teacher="";
    /**
     * Text for the holiday view, used when the result list is null; onCreate sets it to empty and
     * nothing in this class assigns it again.
     */
    private String message;
    ProgressDialog progressDialog;
    private AccountService mAccoutnService;
    SingleSpinnerSearchFinal sp_classnewsingle;
    CommonSpinner commonSpinner;
    Button btn_nxt, btn_pre;
    MobileRTCDialinCountry mCountry;
    /**
     * Device default time-zone ID, handed to each scheduled MeetingItem.
     */
    private String mTimeZoneId;
    private TextView mTxtTimeZoneName;
    /**
     * Initial year, month and day for the date picker; they are refilled from today's date each
     * time the picker opens.
     */
    private int mYear, mMonth, mDay;
    TextView tv_description,tvdate,tvday,nodatafound;
    RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    TeacherZoomClassTimeTable teacherClassTimeTable;
    Bundle bundle;
    List<String> featurelist;
    /**
     * Meeting options: intUI sets them from account defaults, setCheckBoxListener keeps them
     * mutually consistent, and onClickSchedule reads them into the MeetingItem.
     */
    private CheckBox mChkHostVideo, mChkAttendeeVideo, mChkVoip, mChkTelephony, mChk3rdPartyAudio, mChkOnlySignJoin, mChkEnableJBH, mChkAutoRecord, mChkLocalRecord, mChkCloudRecord, mChkHostInChina, mChkScheduleFor, mChkUsePMI;
    /**
     * mDateFrom holds the computed start of the next meeting; onClickSchedule writes it and
     * getBeginTime reads it, so it is null until the first successful parse.
     */
    private Calendar mDateFrom, mDateTo;
    private EditText mEdt3rdPartyAudio, mEdtSpecifiedDomains;
    private View layoutCountry,mOption3rdPartyAudio, mOptionScheduleFor, mOptionLocalRecord, mOptionCloudRecord, mOptionOnlySignJoin, mOptionTelephony, mPanelAutoRecord, mPanelSwitchRocord, mOptionHostInChina;
    /**
     * Host email applied as the schedule-for host, and only when that checkbox is ticked and the
     * value is non-empty.
     */
    private String mSelectScheduleForHostEmail;
    private Spinner mSpDwonScheduleFor;
    private TextView selectedCountryList;
    private AssignTTAdapter adapter;
    /**
     * Rows of the currently shown day. Adapter callbacks pass positions that index into this list,
     * so loadJSON always replaces the list and the adapter together to keep them aligned.
     */
    private List<AssignData> data;
    SwipeRefreshLayout swipe_refresh_layout;
    private ScheduleForHostAdapter mAlterNativeHostdapter;
    String start_date = "", start_time = "", end_time = "";
    /**
     * onScheduleClicked fills these slot details. checkData and addOnlineClass read them later
     * inside asynchronous callbacks, and meeting_password is created per schedule and cleared
     * after a successful save.
     */
    String meeting_password="",meeting_title = "", meeting_from_time = "", meeting_to_time = "", meeting_class = "", meeting_date = "",meeting_topic="",meeting_teacher="";
    /**
     * Class names and subject IDs for the selected slot, rebuilt on each schedule click and sent
     * as list parameters to the check and save requests.
     */
    List<String> selectedClassList = new ArrayList<>();
    List<String> finalchapterid_list = new ArrayList<>();
    List<String> final_barcode_list = new ArrayList<>();
    List<String> final_subject_list = new ArrayList<>();
    List<ZoomClassTtData> checkData = new ArrayList<>();
    /**
     * Permission flags default to "0" and are updated by getPermissions. They reach the adapter
     * only when loadJSON builds a new adapter, so a reload picks up values that arrived after the
     * first load.
     */
    String permissionExport = "0";
    String permisionDelete = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_zoom_assign_meeting);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Colours the action bar with the primary colour resource; the title set next is replaced
        // below when intent extras name a feature.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setTitle("Assigned to me");
        btn_pre = (Button) findViewById(R.id.button_pre);
        btn_nxt = (Button) findViewById(R.id.button_next);
        tvdate = (TextView) findViewById(R.id.date);
        tvday = (TextView) findViewById(R.id.day);
        datell = (LinearLayout) findViewById(R.id.ll);
        nodataview = (LinearLayout) findViewById(R.id.nodataview);
        sp_classnewsingle = (SingleSpinnerSearchFinal) findViewById(R.id.sp_class);
        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(this);
        commonSpinner = new CommonSpinner(AdminZoomAssignMeetingActivity.this);
        //////////////////// Logged in User Data /////////////////////
        UserDataSQLite userDataSQLite =new UserDataSQLite(getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        department = userDataSQLite.getDepartment();
        id = userDataSQLite.getId();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        nodatafound = (TextView) findViewById(R.id.nodatafound);

        context = this;
        holiday_view = (LinearLayout) findViewById(R.id.holiday_view);
        tv_description = (TextView) findViewById(R.id.tv_description);
        message = "";

        progressDialog = new ProgressDialog(context);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // use a linear layout manager
        recyclerView.setItemViewCacheSize(100);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();

        // When the SDK is ready, this requests the meeting list and registers the activity for
        // pre-meeting callbacks. When the SDK is not initialized, neither block runs and
        // mPreMeetingService stays null, so onClickSchedule later returns before scheduling.
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK.isInitialized()) {
            PreMeetingService meetingService = zoomSDK.getPreMeetingService();
            if(meetingService != null) {
                // List all scheduled meetings from server

                meetingService.listMeeting();

                // Add listener
                meetingService.addListener(this);
            } else {
                Toast.makeText(this, "User not login.", Toast.LENGTH_LONG).show();
                finish();
            }
        }
        // Caches the account and pre-meeting services; the dial-in country object depends on the
        // account service. finish() does not stop the rest of onCreate, so every later step still
        // runs against these possibly-null fields.
        if (ZoomSDK.getInstance().isInitialized()) {
            mAccoutnService = ZoomSDK.getInstance().getAccountService();
            mPreMeetingService = ZoomSDK.getInstance().getPreMeetingService();
            mCountry = mAccoutnService != null ? mAccoutnService.getAvailableDialInCountry() : null;
            if(mAccoutnService == null || mPreMeetingService == null) {
                finish();
            }
        }

        // Starts the permission request now so the flags can arrive before the timetable response
        // builds the adapter; the two requests race, and a late answer is only seen after a
        // reload.
        getPermissions();

        mChkEnableJBH = (CheckBox) findViewById(R.id.chkEnableJBH);
        mChkHostVideo = (CheckBox) findViewById(R.id.chkHostVideo);
        mChkAttendeeVideo = (CheckBox) findViewById(R.id.chkAttendeeVideo);
        mChkVoip = (CheckBox) findViewById(R.id.chkVoip);
        mChkTelephony = (CheckBox) findViewById(R.id.chkTelephony);
        mChk3rdPartyAudio = (CheckBox) findViewById(R.id.chk3rdPartyAudio);
        mEdt3rdPartyAudio = (EditText) findViewById(R.id.edt3rdPartyAudio);
        mOptionTelephony = findViewById(R.id.optionTelephony);
        mOption3rdPartyAudio = findViewById(R.id.option3rdPartyAudio);
        mChkUsePMI = (CheckBox) findViewById(R.id.chkUsePMI);
        mChkOnlySignJoin = (CheckBox) findViewById(R.id.chkOnlySignCanJoin);
        mOptionOnlySignJoin = findViewById(R.id.optionOnlySignCanJoin);
        mEdtSpecifiedDomains = (EditText) findViewById(R.id.edtSpecifiedDomains);
        mChkHostInChina = (CheckBox) findViewById(R.id.chkHostInChina);
        mOptionHostInChina = findViewById(R.id.optionHostInChina);
        mChkScheduleFor = (CheckBox) findViewById(R.id.chkScheduleFor);
        mOptionScheduleFor = findViewById(R.id.optionScheduleFor);
        mSpDwonScheduleFor = (Spinner) findViewById(R.id.spDwonScheduleFor);
        mPanelAutoRecord = findViewById(R.id.panelAutoRecord);
        mChkAutoRecord = (CheckBox) findViewById(R.id.chkAutoRecord);
        mChkLocalRecord = (CheckBox) findViewById(R.id.chkLocalRecord);
        mChkCloudRecord = (CheckBox) findViewById(R.id.chkCloudRecord);
        mOptionLocalRecord = findViewById(R.id.optionLocalRecord);
        mOptionCloudRecord = findViewById(R.id.optionCloudRecord);
        mPanelSwitchRocord = findViewById(R.id.panelSwitchRocord);
        selectedCountryList = (TextView) findViewById(R.id.selectCountry);
        layoutCountry = findViewById(R.id.layout_country);
        // Uses the device's default zone so meeting start times are interpreted in local time.
        mTimeZoneId = TimeZone.getDefault().getID();

        // Defaults are applied before listeners are attached. As a result, the setChecked calls in
        // intUI do not trigger the listener side effects, such as third-party audio clearing the
        // VoIP box.
        intUI();

        setCheckBoxListener();


        // When extras are present they must carry a "feature" string, because equalsIgnoreCase is
        // called on it directly. Any value not matched below gets the "Instant Meeting" title.
        bundle=getIntent().getExtras();
        if(bundle!=null){
            feature=bundle.getString("feature");
            is_teacher=bundle.getString("is_teacher");
            if(feature.equalsIgnoreCase("bulk")){
                getSupportActionBar().setTitle("Bulk Meetings");
            }else if(feature.equalsIgnoreCase("google meet instant")){
                getSupportActionBar().setTitle("Online Classes");
            }else if(feature.equalsIgnoreCase("google meet bulk")){
                getSupportActionBar().setTitle("Online Classes");
            } else if(feature.equalsIgnoreCase("microsoft teams instant")){
                getSupportActionBar().setTitle("Online Classes");
            }else if(feature.equalsIgnoreCase("microsoft teams bulk")){
                getSupportActionBar().setTitle("Online Classes");
            }else{
                getSupportActionBar().setTitle("Instant Meeting");
            }
        }
        // The date text view is the single source of the selected date: getCurrentDate must fill
        // it before loadJSON reads it, and every later navigation reads and rewrites it.
        getCurrentDate();
        loadJSON(tvdate.getText().toString());
        // Steps one day back from the displayed date, updates the English weekday label and
        // reloads. Calendar rolls the month and year, so the first of a month moves to the
        // previous month's last day.
        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newDate = getPreviousDate(tvdate.getText().toString());
                tvdate.setText(newDate);

                // If getPreviousDate returned "" because the text could not be parsed, parse
                // throws here and the day label keeps its old value, while loadJSON is still
                // called with the empty text.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date convertedDate = null;
                try {
                    convertedDate = sdf.parse(newDate);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String date1 = sdf1.format(convertedDate.getTime());
                    tvday.setText(date1);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                loadJSON(tvdate.getText().toString());
            }
        });

        // Mirror of the previous-day button: it steps one day forward, with the same month and
        // year rollover and the same handling of parse failures.
        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newDate = getNextDate(tvdate.getText().toString());
                tvdate.setText(newDate);

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date convertedDate = null;
                try {
                    convertedDate = sdf.parse(newDate);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE",Locale.ENGLISH);
                    String date1 = sdf1.format(convertedDate.getTime());
                    tvday.setText(date1);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                loadJSON(tvdate.getText().toString());
            }
        });

        // Opens a date picker that always starts on today, not on the displayed date. Choosing a
        // date rewrites both labels and reloads the timetable for that date.
        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String day = new SimpleDateFormat("EEEE").format(new Date(year, monthOfYear, dayOfMonth-1));
                                // monthOfYear is zero-based, hence the +1, and checkDigit pads to
                                // two digits. For example, day 5 with month index 0 becomes
                                // "05/01/" plus the year, which matches the dd/MM/yyyy form used
                                // everywhere else.
                                String date = checkDigit(dayOfMonth) + "/" +checkDigit(monthOfYear + 1) + "/" + year;
                                tvdate.setText(date);
                                tvday.setText(day);
                                loadJSON(date);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

    }
    /**
     * Fetches the assigned timetable for one dd/MM/yyyy date, chooses which of the no-data,
     * holiday or list views to show, and rebuilds the adapter with the current permission flags.
     */
    private void loadJSON(final String date){
        new SubdomainURL(AdminZoomAssignMeetingActivity.this);
        Call<AdminZoomAssignResponse> call = CommonNetworking.getRetroClient(context, "OnlineClasses/getAssignedMeeting/",false)
                .create(TeacherApiInterface.class).getAssignTT(AppConfig.requestfrom, branch, academicyear, username, barcode, usertype, date);
        call.enqueue(new Callback<AdminZoomAssignResponse>() {
            @Override
            public void onResponse(Call<AdminZoomAssignResponse> call, Response<AdminZoomAssignResponse> response) {
                /** Setting adapter to recycler view */
                swipe_refresh_layout.setRefreshing(false);
                // Any exception inside this block, including a null body on an unsuccessful HTTP
                // response, ends in the generic "try refreshing" toast.
                try {
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);
                    } else {
                        data = response.body().getResult();
                        // A null result shows the holiday view with its description when message
                        // has text; otherwise it shows the plain no-data view.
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
                        } else if (data.size() == 0) {
                            // An empty list hides the recycler with INVISIBLE rather than GONE, so
                            // it keeps its layout space.
                            recyclerView.setVisibility(View.INVISIBLE);
                            nodataview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodataview.setVisibility(View.GONE);
                            holiday_view.setVisibility(View.GONE);



                            data = response.body().getResult();
                            Log.d("data", "Number of data received: " + data.size());
                            // First pass: the current HH:mm is tested against each row's end and
                            // start times through the shared interval helper. The last matching
                            // index wins, and the result is 0 when no row matches.
                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            String currentDateandTime = sdf.format(c.getTime());
                            int selectedPos=0;
                            for (int i=0;i<data.size();i++){
                                Boolean istimeinterval= CommonDialogs.isTimeWith_in_Interval(currentDateandTime,data.get(i).getEndTime(),data.get(i).getStartTime());
                                if(istimeinterval){
                                    selectedPos=i;
                                }
                            }

                            // The scroll position is set before the adapter is attached, so the
                            // layout manager applies it on the first layout of the new rows.
                            recyclerView.getLayoutManager().scrollToPosition(selectedPos);
                            // A fresh adapter is built on each load, with this activity as both
                            // its delete and schedule listener, so adapter positions always refer
                            // to the new data list.
                            adapter = new AssignTTAdapter(context, data, date,is_teacher,feature,AdminZoomAssignMeetingActivity.this,AdminZoomAssignMeetingActivity.this,permissionExport,permisionDelete);
                            recyclerView.setAdapter(adapter);

                            // The second pass runs only when the displayed date is today. Each
                            // slot's start is moved 10 minutes earlier, and the slot counts when
                            // now lies strictly inside the widened window.
                            String date_ = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                            int completedTask = 0;
                            for (int i = 0; i < data.size(); i++){
                                if (date_.equalsIgnoreCase(tvdate.getText().toString())){
                                    String end_time = data.get(i).getEndTime();
                                    String start_time = data.get(i).getStartTime();
                                    SimpleDateFormat date_format = new SimpleDateFormat("HH:mm");
                                    try {
                                        // Example: for a 09:00–09:45 slot at 08:55, the start
                                        // becomes 08:50, then "08:50:00" and "09:45:00" are
                                        // compared with "08:55:00"; 08:50 is before now and 09:45
                                        // is after, so this index is chosen.
                                        Date d = date_format.parse(start_time);
                                        Calendar cal = Calendar.getInstance();
                                        cal.setTime(d);
                                        cal.add(Calendar.MINUTE, -10);
                                        start_time = date_format.format(cal.getTime());
                                    } catch (ParseException ex) {
                                        ex.printStackTrace();
                                        // When the start cannot be parsed it becomes "", then
                                        // ":00"; the next parse throws, and that row is skipped by
                                        // the inner catch.
                                        start_time = "";
                                    }
                                    String FORMAT = "HH:mm:ss";
                                    start_time = start_time.trim() + ":00";
                                    end_time = end_time.trim() + ":00";

                                    String current_time = new SimpleDateFormat("HH:mm:ss").format(new Date());
                                    Date date_ob_min = null;
                                    Date date_ob_max = null;
                                    Date date_ob_now = null;
                                    SimpleDateFormat sdf1 = new SimpleDateFormat(FORMAT);
                                    try {
                                        date_ob_min = sdf1.parse(start_time);
                                        date_ob_max = sdf1.parse(end_time);
                                        date_ob_now = sdf1.parse(current_time);
                                        if (date_ob_min.before(date_ob_now) && date_ob_max.after(date_ob_now)) {
                                            completedTask = i;
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // A match at index 0 gives no smooth scroll, so the earlier
                            // scrollToPosition result stays in place.
                            if (completedTask != 0){
                                recyclerView.smoothScrollToPosition(completedTask);
                            }
                        }
                    }
                } catch (Exception e) {
                    CommonToast.somethingWentWrongTryRefreshing(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AdminZoomAssignResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipe_refresh_layout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Left-pads single digits with a zero, so 7 becomes "07" and 12 stays "12"; this keeps picker
     * output aligned with the dd/MM/yyyy pattern.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Writes today's date in dd/MM/yyyy and its weekday name in English into the two header
     * labels; loadJSON relies on the date label afterwards.
     */
    public void getCurrentDate(){
        Calendar now = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date convertedDate = now.getTime();
        SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE",Locale.ENGLISH);
        String date1 = sdf1.format(convertedDate.getTime());
        String date = sdf.format(now.getTime());
        tvdate.setText(date);
        tvday.setText(date1);
    }

    /**
     * Parses dd/MM/yyyy, subtracts one calendar day and formats the result back. Unparsable input
     * returns "", which the callers then display and pass on.
     */
    private String getPreviousDate(String dateStr)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String date1 = "";
        try{
            Date date = sdf.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, -1);
            date1 = sdf.format(cal.getTime());
            Log.d("asd","selected date : "+date1);
            System.out.println(date);

        }catch(Exception ex){
            ex.printStackTrace();
        }
        return date1;
    }

    /**
     * Same as getPreviousDate, but adds one day; Calendar carries the change over month and year
     * ends.
     */
    private String getNextDate(String dateStr)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String date1 = "";
        try{
            Date date = sdf.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, 1);
            date1 = sdf.format(cal.getTime());

            Log.d("asd","selected date : "+date1);
            System.out.println(date);

        }catch(Exception ex){
            ex.printStackTrace();
        }
        return date1;
    }

    /**
     * Returns a new Date one calendar day later, computed through Calendar so month and year
     * boundaries roll over.
     */
    public Date incrementDateByOne(Date inputDate){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(inputDate);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }
    /**
     * Returns a new Date one calendar day earlier, computed through Calendar so month and year
     * boundaries roll over.
     */
    public Date decrementDateByOne(Date inputDate){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(inputDate);
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes the activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the account's meeting defaults into the option checkboxes and hides options the
     * account does not support. Without an account service the boxes keep their layout state, and
     * the country label is refreshed either way.
     */
    private void intUI() {
        if(mAccoutnService != null) {


            if(mAccoutnService.isTurnOnAttendeeVideoByDefault()) {
                mChkHostVideo.setChecked(false);
            } else {
                mChkHostVideo.setChecked(true);
            }

            // The box is read as "attendee video off", so an account default of video on leaves it
            // unchecked.
            if(mAccoutnService.isTurnOnAttendeeVideoByDefault()) {
                mChkAttendeeVideo.setChecked(false);
            } else {
                mChkAttendeeVideo.setChecked(true);
            }

            // Each audio default ticks its matching boxes; the third-party case also fills the
            // text field with the account's default audio information.
            switch (mAccoutnService.getDefaultAudioOption()) {
                case AUDIO_TYPE_VOIP:
                    mChkVoip.setChecked(true);
                    break;
                case AUDIO_TYPE_TELEPHONY:
                    mChkTelephony.setChecked(true);
                    break;
                case AUDIO_TYPE_VOIP_AND_TELEPHONEY:
                    mChkVoip.setChecked(true);
                    mChkTelephony.setChecked(true);
                    break;
                case AUDIO_TYPE_THIRD_PARTY_AUDIO:
                    mChk3rdPartyAudio.setChecked(true);
                    mEdt3rdPartyAudio.setText(mAccoutnService.getDefaultThirdPartyAudioInfo());
                    break;
            }

            // Unsupported options are hidden and unticked, so onClickSchedule never sends a hidden
            // choice.
            if(!mAccoutnService.isTelephonySupported()) {
                mOptionTelephony.setVisibility(View.GONE);
                mChkTelephony.setChecked(false);
            }

            if(!mAccoutnService.isThirdPartyAudioSupported()) {
                mOption3rdPartyAudio.setVisibility(View.GONE);
                mEdt3rdPartyAudio.setVisibility(View.GONE);
                mChk3rdPartyAudio.setChecked(false);
            }

            if(mAccoutnService.isEnableJoinBeforeHostByDefault()) {
                mChkEnableJBH.setChecked(true);
            } else {
                mChkEnableJBH.setChecked(false);
            }

            if(!mAccoutnService.isSignedInUserMeetingOn()) {
                mOptionOnlySignJoin.setVisibility(View.GONE);
            }

            if(!mAccoutnService.isHostMeetingInChinaFeatureOn()) {
                mOptionHostInChina.setVisibility(View.GONE);
            }

            // When the account can schedule for others, the logged-in account is appended with an
            // empty last name so it can be picked too. This adds to the list the SDK returned, and
            // the spinner reports selections to this activity.
            List<Alternativehost> alterList = mAccoutnService.getCanScheduleForUsersList();
            if(alterList != null && alterList.size() > 0) {
                Alternativehost login = new Alternativehost();
                login.setEmail(mAccoutnService.getAccountEmail());
                login.setFirstName(mAccoutnService.getAccountName());
                login.setLastName("");
                alterList.add(login);
                mAlterNativeHostdapter = new ScheduleForHostAdapter(this, alterList);

                mSpDwonScheduleFor.setAdapter(mAlterNativeHostdapter);
                mSpDwonScheduleFor.setOnItemSelectedListener(this);
            } else {
                mOptionScheduleFor.setVisibility(View.GONE);
            }

            // The auto-record panel appears only if at least one recording type is supported. The
            // switch then ticks the account's default, and a disabled default also hides the
            // local/cloud choice.
            if(mAccoutnService.isLocalRecordingSupported() || mAccoutnService.isCloudRecordingSupported()) {
                if(!mAccoutnService.isLocalRecordingSupported()) {
                    mOptionLocalRecord.setVisibility(View.GONE);
                }
                if(!mAccoutnService.isCloudRecordingSupported()) {
                    mOptionCloudRecord.setVisibility(View.GONE);
                }

                switch (mAccoutnService.getDefaultAutoRecordType()) {
                    case AutoRecordType_CloudRecord:
                        mChkAutoRecord.setChecked(true);
                        mChkCloudRecord.setChecked(true);
                        mChkLocalRecord.setChecked(false);
                        break;
                    case AutoRecordType_LocalRecord:
                        mChkAutoRecord.setChecked(true);
                        mChkCloudRecord.setChecked(false);
                        mChkLocalRecord.setChecked(true);
                        break;
                    case AutoRecordType_Disabled:
                        mChkAutoRecord.setChecked(false);
                        mChkCloudRecord.setChecked(false);
                        mChkLocalRecord.setChecked(false);
                        mPanelSwitchRocord.setVisibility(View.GONE);
                        break;
                }
            } else {
                mPanelAutoRecord.setVisibility(View.GONE);
            }
        }

        refreshSelectCountry();
    }

    /**
     * Shows the selected dial-in countries joined by single spaces, which leaves a trailing space;
     * with no country object the label is not changed.
     */
    private void refreshSelectCountry() {
        if(mCountry != null) {
            StringBuilder sb = new StringBuilder();
            for(String country : mCountry.getSelectedCountries()) {
                sb.append(country + " ");
            }

            selectedCountryList.setText(sb.toString());
        }
    }

    /**
     * Keeps the option boxes consistent: third-party audio excludes VoIP and telephony, and local
     * and cloud recording exclude each other. A setChecked call inside one listener fires the
     * other box's listener too, so checking telephony clears third-party audio and that in turn
     * hides its text field.
     */
    private void setCheckBoxListener() {
        mChk3rdPartyAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mChkVoip.setChecked(false);
                    mChkTelephony.setChecked(false);
                    mEdt3rdPartyAudio.setVisibility(View.VISIBLE);
                    // The field is refilled with the account default every time the box is ticked,
                    // which replaces any text typed earlier.
                    mEdt3rdPartyAudio.setText(mAccoutnService.getDefaultThirdPartyAudioInfo());
                } else {
                    mEdt3rdPartyAudio.setVisibility(View.GONE);
                }
            }

        });

        mChkVoip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mChk3rdPartyAudio.setChecked(false);
                }
            }

        });

        // Telephony controls the dial-in country section, since countries only matter for phone
        // audio.
        mChkTelephony.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    layoutCountry.setVisibility(View.VISIBLE);
                    mChk3rdPartyAudio.setChecked(false);
                } else {
                    layoutCountry.setVisibility(View.GONE);
                }
            }

        });

        mChkScheduleFor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mSpDwonScheduleFor.setVisibility(View.VISIBLE);
                } else {
                    mSpDwonScheduleFor.setVisibility(View.GONE);
                }
            }

        });

        mChkLocalRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mChkCloudRecord.setChecked(false);
                }
            }

        });

        mChkCloudRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mChkLocalRecord.setChecked(false);
                }
            }

        });

        mChkAutoRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mPanelSwitchRocord.setVisibility(View.VISIBLE);
                    // Turning auto-record on with neither type chosen falls back to local
                    // recording, so the panel never shows a record choice with nothing ticked.
                    if(!mChkCloudRecord.isChecked() && !mChkLocalRecord.isChecked()) {
                        mChkLocalRecord.setChecked(true);
                    }
                } else {
                    mPanelSwitchRocord.setVisibility(View.GONE);
                }
            }

        });

        mChkOnlySignJoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    mEdtSpecifiedDomains.setVisibility(View.VISIBLE);
                    // Shows the account's default allowed domains joined with semicolons, the same
                    // form domainStringToDomainList later splits.
                    mEdtSpecifiedDomains.setText(domainsListToString(mAccoutnService.getDefaultCanJoinUserSpecifiedDomains()));
                } else {
                    mEdtSpecifiedDomains.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Opens a multi-choice dialog of all dial-in countries, pre-ticked from the current selection.
     * It requires a non-null country object, since mCountry is used without a check.
     */
    public void onClickEditCountry(View v) {
        final List<String> countryList = mCountry.getAllCountries();
        ArrayList<String> selectedCountries = mCountry.getSelectedCountries();
        if(countryList != null && countryList.size() > 0) {
            final String[] arrCountry = countryList.toArray(new String[countryList.size()]);

            // selectedIndex tracks ticks and unticks while the dialog is open. Cancel discards it
            // and OK writes the matching names back in click order, so ticking index 4 then 1
            // saves them in that order.
            final List<Integer> selectedIndex = new ArrayList<>();
            final boolean[] checkedItem = new boolean[countryList.size()];
            for(int i = 0; i < countryList.size(); i++) {
                String country = countryList.get(i);

                if(selectedCountries != null && selectedCountries.indexOf(country) >= 0) {
                    checkedItem[i] = true;
                    selectedIndex.add(i);
                } else {
                    checkedItem[i] = false;
                }
            }

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                    .setTitle("Select dial in country")
                    .setNegativeButton(R.string.zm_btn_cancel, null)
                    .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ArrayList<String> list = new ArrayList<>();
                            for(int i : selectedIndex) {
                                list.add(countryList.get(i));
                            }

                            mCountry.setSelectedCountries(list);
                            refreshSelectCountry();
                        }

                    })
                    .setMultiChoiceItems(arrCountry, checkedItem, new DialogInterface.OnMultiChoiceClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            if(!isChecked) {
                                selectedIndex.remove(Integer.valueOf(which));
                            } else {
                                selectedIndex.add(Integer.valueOf(which));
                            }
                        }

                    });

            AlertDialog alter = alertDialog.create();

            alter.show();
        }
    }

    /**
     * Joins domains with ";" and no trailing separator, so ["a.com","b.org"] becomes
     * "a.com;b.org"; a null or empty list gives "".
     */
    private String domainsListToString(List<String> domainsList) {
        if(domainsList != null && domainsList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < domainsList.size(); i++) {
                sb.append(domainsList.get(i));

                if(i != domainsList.size() - 1) {
                    sb.append(";");
                }
            }

            return sb.toString();
        }

        return "";
    }

    /**
     * Splits on ";" and drops empty pieces, so "a.com;;b.org" gives two entries and ";" gives an
     * empty list; empty or null text returns null rather than a list.
     */
    private List<String> domainStringToDomainList(String domainStr) {
        if(!TextUtils.isEmpty(domainStr)) {
            String[] str = domainStr.split(";");
            ArrayList<String> domainList = new ArrayList<String>();
            for(String item : str) {
                if(!TextUtils.isEmpty(item)) {
                    domainList.add(item);
                }
            }

            return domainList;
        }

        return null;
    }

    /**
     * Set in onCreate from the SDK; it stays null when the SDK is not initialized.
     */
    private PreMeetingService mPreMeetingService = null;

    /**
     * Builds and submits an SDK meeting for the selected date, starting ten minutes after the
     * current clock time rather than at the slot's own times. Submission is asynchronous, and
     * success continues in onScheduleMeeting.
     */
    private void onClickSchedule(String meeting_topic, String from_time, String to_time, String start_date) {
        if(meeting_topic.length() == 0) {
            Toast.makeText(this, "Topic can not be empty", Toast.LENGTH_LONG).show();
            return;
        }
        String date_start_time = "";
        // Only slash-separated dates are converted; any other text leaves the date part empty, so
        // the parse below fails.
        if (start_date.contains("/")) {
            date_start_time = start_date.replace("/", "-");
        }

        // meeting starts 10 minutes from now on the selected date
        String date_current_time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        SimpleDateFormat date_format = new SimpleDateFormat("HH:mm");
        try {
            Date d = date_format.parse(date_current_time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.MINUTE, 10);
            date_current_time = date_format.format(cal.getTime());
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // Example: a date of "dd/MM/yyyy" form becomes "dd-MM-yyyy". If the clock reads 14:55, the
        // string ends " 15:05:00", which the dd-M-yyyy pattern parses because a single M accepts
        // one- or two-digit months.
        String strDate = date_start_time + " " + date_current_time+":00";

        SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy HH:mm:ss");
        try {
            Date date_ob = sdf.parse(strDate);
            mDateFrom = Calendar.getInstance();
            mDateFrom.setTime(date_ob);
        } catch (ParseException e) {
            // On a parse failure mDateFrom keeps its previous value, which is null before the
            // first success, and getBeginTime still reads it below.
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            Log.d("error", e.toString());
            e.printStackTrace();
        }

        //schedule

        if(mPreMeetingService == null) {
            return;
        }

        String strThirdPartyAudio = mEdt3rdPartyAudio.getText().toString().trim();
        // A new six-digit password is made for each schedule and kept in the field, because
        // addOnlineClass sends the same value to the backend after the SDK callback.
        meeting_password = getRandomNumberString();
        MeetingItem meetingItem = mPreMeetingService.createScheduleMeetingItem();

        meetingItem.setMeetingTopic(meeting_topic);
        meetingItem.setStartTime(getBeginTime().getTime());
        // The duration is fixed at 60 minutes whatever the slot's own length.
        meetingItem.setDurationInMinutes(60);

        meetingItem.setCanJoinBeforeHost(mChkEnableJBH.isChecked());
        meetingItem.setPassword(meeting_password);
        meetingItem.setHostVideoOff(mChkHostVideo.isChecked());
        meetingItem.setAttendeeVideoOff(mChkAttendeeVideo.isChecked());
        meetingItem.setAvailableDialinCountry(mCountry);

        // Audio priority: third-party audio wins and needs non-empty text; VoIP plus telephony
        // gives the combined type; no VoIP gives telephony even when that box is also clear;
        // otherwise VoIP.
        if(mChk3rdPartyAudio.isChecked()) {
            if(strThirdPartyAudio.length() == 0) {
                Toast.makeText(this, "Third party audio can not be empty", Toast.LENGTH_LONG).show();
                return;
            } else {
                meetingItem.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO);
                meetingItem.setThirdPartyAudioInfo(strThirdPartyAudio);
            }
        } else if(mChkVoip.isChecked() && mChkTelephony.isChecked()) {
            meetingItem.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY);
        } else if(!mChkVoip.isChecked()){
            meetingItem.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY);
        } else {
            meetingItem.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_VOIP);
        }


        // Sign-in and domain restrictions are sent only when the account has those features; an
        // empty domain field sends null.
        if(mAccoutnService.isSignedInUserMeetingOn()) {
            meetingItem.setOnlySignUserCanJoin(mChkOnlySignJoin.isChecked());

            if(mAccoutnService.isSpecifiedDomainsCanJoinFeatureOn()){
                List<String> DomainsList = domainStringToDomainList(mEdtSpecifiedDomains.getText().toString().trim());
                meetingItem.setSpecifiedDomains(DomainsList);
            }
        }

        if(mAccoutnService.isHostMeetingInChinaFeatureOn()) {
            meetingItem.setHostInChinaEnabled(mChkHostInChina.isChecked());
        }

        if(mChkScheduleFor.isChecked()) {
            if(!TextUtils.isEmpty(mSelectScheduleForHostEmail) && mSelectScheduleForHostEmail.length() > 0) {
                meetingItem.setScheduleForHostEmail(mSelectScheduleForHostEmail);
            }
        }

        // The personal meeting ID is never used here, whatever the PMI checkbox shows.
        meetingItem.setUsePmiAsMeetingID(false);

        meetingItem.setTimeZoneId(mTimeZoneId);

        // An auto-record type is set only when the box is ticked; otherwise the item keeps
        // whatever the SDK created it with.
        if(mChkAutoRecord.isChecked()) {
            if(mChkLocalRecord.isChecked()) {
                meetingItem.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_LocalRecord);
            } else if(mChkCloudRecord.isChecked()) {
                meetingItem.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_CloudRecord);
            } else {
                meetingItem.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_Disabled);
            }
        }

        // The listener is removed and added again so it is registered exactly once before
        // scheduling. An immediate non-SUCCESS return is shown by its enum name, and no callback
        // follows.
        if(mPreMeetingService != null) {
            mPreMeetingService.removeListener(this);
            mPreMeetingService.addListener(this);
            PreMeetingService.ScheduleOrEditMeetingError ret = mPreMeetingService.scheduleMeeting(meetingItem);

            if(ret != PreMeetingService.ScheduleOrEditMeetingError.SUCCESS) {
                Toast.makeText(this, ret.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "User not login.", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    /**
     * Calendar.getTime returns a new Date, so zeroing its seconds leaves mDateFrom unchanged. The
     * method requires mDateFrom to have been set.
     */
    private Date getBeginTime() {
        Date mydate = mDateFrom.getTime();
        mydate.setSeconds(0);
        return mydate;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the SDK so no pre-meeting callback reaches a destroyed activity.
        if (mPreMeetingService != null) {
            mPreMeetingService.removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onListMeeting(int result, List<Long> meetingList) {

    }

    /**
     * Result 0 is treated as success, and the new meeting number is passed as text to checkData,
     * which decides whether the backend should record it.
     */
    @Override
    public void onScheduleMeeting(int result, long meetingNumber) {
        if(result == 0) {
            String my_meetingid = String.valueOf(meetingNumber);
            Log.e("Meeting Id", my_meetingid);
            checkData(my_meetingid);
        } else {
            Toast.makeText(this, "Schedule failed result code ="+result, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onUpdateMeeting(int result, long meetingNumber) {

    }

    @Override
    public void onDeleteMeeting(int result) {

    }

    /**
     * Turns adapter position into the meeting fields, class list and subject list used by the
     * whole scheduling chain. The position must index the current data list.
     */
    @Override
    public void onScheduleClicked(int position) {
        selectedClassList.clear();
        final_subject_list.clear();
        meeting_teacher = name;
        meeting_date = tvdate.getText().toString().trim();
        meeting_class = data.get(position).getClass_();
        String subject = data.get(position).getSubject();
        String subjectid = data.get(position).getSubjectId();
        meeting_to_time = data.get(position).getEndTime();
        meeting_from_time = data.get(position).getStartTime();

        // Whitespace after commas is removed before splitting, so "6A, 6B" becomes "6A,6B" and
        // then [6A, 6B]; the normalized string is also what goes into the title.
        if (meeting_class.contains(",")) {
            meeting_class = meeting_class.replaceAll("[,]\\s+",",");
            // Arrays.asList is fixed-size, so it is copied into an ArrayList; otherwise the
            // clear() at the start of the next schedule click would throw.
            List<String> class_name_list = Arrays.asList(meeting_class.split(","));
            selectedClassList = new ArrayList<>(class_name_list);
        } else {
            selectedClassList.add(meeting_class);
        }

        if (subjectid.contains(",")) {
            String subjectid_replaced = subjectid.replaceAll("[,]\\s+",",");
            List<String> subject_name_list = Arrays.asList(subjectid_replaced.split(","));
            final_subject_list = new ArrayList<>(subject_name_list);

        } else {
            final_subject_list.add(subjectid);
        }
        // Example title: teacher name " / 6A,6B / Maths / 09:00-09:45".
        meeting_title = meeting_teacher+" / "+meeting_class+" / "+subject+" / "+meeting_from_time+"-"+meeting_to_time;
        onClickSchedule(meeting_title, meeting_from_time, meeting_to_time, tvdate.getText().toString().trim());
    }

    /**
     * A draft click only reloads the displayed day.
     */
    @Override
    public void onDraftClicked(int position) {
        loadJSON(tvdate.getText().toString());
    }

    public static String getRandomNumberString() {
        // It will generate 6 digit random Number.
        // from 0 to 999998
        SecureRandom rnd = new SecureRandom();
        // The bound is exclusive, and %06d pads with zeros, so 42 becomes "000042" and every
        // password is six characters.
        int number = rnd.nextInt(999999);

        // this will convert any number sequence into 6 character.
        return String.format("%06d", number);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRefresh() {
        loadJSON(tvdate.getText().toString());
    }

    /**
     * Spinner adapter over the hosts the account may schedule for. Each row shows first and last
     * name separated by a space, so the appended own-account entry ends with a trailing space.
     */
    class ScheduleForHostAdapter extends BaseAdapter {
        private Context mContext;
        private List<Alternativehost> mList;

        public ScheduleForHostAdapter(Context context, List<Alternativehost> list) {
            this.mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Alternativehost getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new row view is inflated on every call and the recycled view is ignored.
            view = LayoutInflater.from(mContext).inflate(R.layout.alterhost_item, null);

            if(view != null) {
                TextView txtAlternativeName = (TextView) view.findViewById(R.id.txtHostName);
                txtAlternativeName.setText(mList.get(position).getFirstName() + " " + mList.get(position).getLastName());
            }

            return view;
        }

    }

    /**
     * Saves a scheduled meeting to the backend with the slot's class, subject and chapter lists.
     * It runs only while meeting_password is non-empty, and that password is cleared after a
     * successful save.
     */
    public void addOnlineClass(final String meeting_no, final String start_time, final String end_time, final String date) {
        String school_code = CommonSubdomain.getSubdomain(context);
        if(!meeting_password.isEmpty() && !meeting_password.equalsIgnoreCase("")) {

            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

            String URL = AppConfig.zoom_api + "add_instant_meeting/";
            AdminZoomApiInterface apiInterface = CommonNetworking.getRetroClient(context, URL, false).create(AdminZoomApiInterface.class);
            Map<String, String> querymap = new HashMap<>();
            querymap.put("requestfrom", AppConfig.requestfrom);
            querymap.put("mobileos", AppConfig.Android);
            querymap.put("requestos", AppConfig.Android);
            querymap.put("branch", branch);
            querymap.put("academicyear", academicyear);
            querymap.put("username", username);
            querymap.put("usertype", usertype);
            querymap.put("platform", AppConfig.Android);
            querymap.put("title", meeting_title);
            querymap.put("description", "");
            querymap.put("start_time", start_time);
            querymap.put("end_time", end_time);
            querymap.put("date", date);
            querymap.put("meeting_id", meeting_no);
            querymap.put("meeting_password", meeting_password);
            querymap.put("meeting_type", "instant");
            querymap.put("name", name);
            querymap.put("department", department);

            // Fixed parameters go in the query map, and the three lists are passed separately so
            // the interface can encode them as repeated values.
            Call<AdminZoomAddJsonResponse> call = apiInterface.addInstantMeeting(querymap, selectedClassList, final_subject_list, finalchapterid_list);
            call.enqueue(new Callback<AdminZoomAddJsonResponse>() {
                @Override
                public void onResponse(Call<AdminZoomAddJsonResponse> call, Response<AdminZoomAddJsonResponse> response) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {
                        // The body is assumed present on a successful HTTP status. An error flag
                        // in the body ends quietly after the progress dialog closes.
                        boolean isError = response.body().getError();
                        if (!isError) {
                            Toast.makeText(context, "Scheduled successfully", Toast.LENGTH_LONG).show();
                            meeting_password = "";
                            // Clearing the password stops a repeated save of the same meeting, and
                            // reloading shows the new entry in the list.
                            loadJSON(tvdate.getText().toString());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AdminZoomAddJsonResponse> call, Throwable t) {
                    Log.e("error", t.toString());
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.somethingWentWrong(context);
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });
        }
    }

    /**
     * Asks the backend whether timetable meeting entries already exist for the slot held in the
     * meeting_* fields and class/subject lists. Only an empty result goes on to addOnlineClass,
     * using the SDK meeting number.
     */
    public void checkData(final String meeting_no) {
        String school_code = CommonSubdomain.getSubdomain(context);
        String URL = AppConfig.zoom_api + "check_timetable_data/";
        AdminZoomApiInterface apiInterface = CommonNetworking.getRetroClient(context, URL, false).create(AdminZoomApiInterface.class);
        Map<String, String> querymap = new HashMap<>();
        querymap.put("requestfrom", AppConfig.requestfrom);
        querymap.put("mobileos", AppConfig.Android);
        querymap.put("requestos", AppConfig.Android);
        querymap.put("branch", branch);
        querymap.put("academicyear", academicyear);
        querymap.put("username", username);
        querymap.put("usertype", usertype);
        querymap.put("platform", AppConfig.android);
        querymap.put("start_time", meeting_from_time);
        querymap.put("end_time", meeting_to_time);
        querymap.put("date", meeting_date);

        Call<StudentClassTtZoomJsonResponse> call = apiInterface.getMeetingData(querymap, selectedClassList, final_subject_list);
        call.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {
                if(response.isSuccessful()){
                    boolean iserror = response.body().getError();
                    if (iserror){
                        // The backend's error flag is shown to the user as the class not having
                        // started, and nothing is saved.
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();
                    } else {
                        checkData = response.body().getResult();
                        // A non-empty result means the slot already has a meeting record, so
                        // nothing more is done.
                        if (checkData.size() <= 0) {
                            addOnlineClass(meeting_no, meeting_from_time, meeting_to_time, meeting_date);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<StudentClassTtZoomJsonResponse> call, Throwable t) {
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Requests the export and delete permissions for the instant-meetings feature through a Volley
     * form POST and stores them in the flag fields.
     */
    public void getPermissions() {
        String URL = CommonSubdomain.getSubdomain(context) + "OnlineClasses/checkExportPermission/";
        CommonVolleyRequest getNotifications = new CommonVolleyRequest(context, Request.Method.POST, URL, false, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("permission Data", "response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isError = jsonObject.getBoolean("error");
                    if (!isError) {
                        // The flags are read from the first object of result. A malformed response
                        // is ignored and leaves the flags as they were, "0" unless an earlier call
                        // changed them.
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject js = jsonArray.getJSONObject(0);
                            permissionExport = js.getString("export");
                            permisionDelete = js.getString("delete");
                        }
                    }
                } catch (JSONException e) {

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrongTryRefreshing(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<String, String>();
                parameters.put("requestfrom", AppConfig.requestfrom);
                parameters.put("feature", "Instant Meetings");
                parameters.put("branch", branch);
                parameters.put("academicyear", academicyear);
                parameters.put("usertype", usertype);
                return parameters;
            }
        };
        // The request runs asynchronously on the shared queue, and the flags change only when its
        // response arrives.
        VolleySingleton.getInstance(context).getRequestQueue().add(getNotifications);
    }
}
