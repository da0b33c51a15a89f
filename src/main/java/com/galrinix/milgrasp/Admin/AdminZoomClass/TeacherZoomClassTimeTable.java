/*
 * Shows one day's lecture timetable for the signed-in staff member and schedules Zoom meetings for
 * its lectures. Most reloads call loadJSON when classdiv is empty and ClassWiseShow with that
 * class-division otherwise: at start, from the date buttons and picker, on refresh, on resume and
 * after a save. A row's schedule tap runs onScheduleClicked and then onClickSchedule, which
 * submits a MeetingItem to the Zoom PreMeetingService. The SDK answers in onScheduleMeeting, which
 * calls checkData, which calls addOnlineClass only when the server has no meeting for that slot.
 * The meeting_* fields, meeting_password and the class and subject lists carry one schedule's
 * values across those asynchronous steps.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTJSONResponse;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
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
import retrofit2.Retrofit;

import us.zoom.sdk.AccountService;
import us.zoom.sdk.Alternativehost;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MobileRTCDialinCountry;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.PreMeetingServiceListener;
import us.zoom.sdk.ZoomSDK;

/**
 * The activity acts as the row adapter's listener, through onDraftClicked and onScheduleClicked.
 * It is also the Zoom pre-meeting listener, the swipe-refresh listener and the item listener for
 * the schedule-for spinner. Its onItemSelected and onNothingSelected bodies are empty, so picking
 * a host in that spinner changes no field here.
 */
public class TeacherZoomClassTimeTable extends CommonPermission implements SwipeRefreshLayout.OnRefreshListener, MyTeacherZoomClassTTAdapter.DeleteAdapterListener, MyTeacherZoomClassTTAdapter.ScheduleMeetingAdapterListener , PreMeetingServiceListener, AdapterView.OnItemSelectedListener {
    RecyclerView.LayoutManager layoutManager;
    /**
     * Holds this activity so the anonymous Retrofit callbacks can pass it to the adapter
     * constructor as its first argument.
     */
    TeacherZoomClassTimeTable teacherClassTimeTable;
    Context context;
    /**
     * Rows of the list currently on screen. Both loaders replace it before building a new adapter,
     * and onScheduleClicked indexes it by adapter position, so it has to describe the same rows
     * the adapter shows.
     */
    private List<StudentClassTTData> data;
    private RecyclerView recyclerView;
    private MyTeacherZoomClassTTAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * message holds the last server message, which loadJSON and ClassWiseShow show in the holiday
     * view. barcode comes from the stored session and is sent with every loadJSON request.
     */
    private String message, barcode;
    LinearLayout datell, nodataview,holiday_view;
    TextView tv_description, nodatafound, tvdate, tvday;
    Button  btn_pre, btn_nxt;
    /**
     * Filled from today's date each time the date picker opens; they only seed the picker's
     * initial selection.
     */
    private int mYear, mMonth, mDay;
    String id, name, username, academicyear, usertype;
    String branch;
    List<String> featurelist;
    /**
     * Empty means the staff-wide timetable from loadJSON, and any other value is the
     * class-division passed to ClassWiseShow. The class spinner sets it, and the "today" menu item
     * resets it to empty.
     */
    String classdiv = "";
    /**
     * These five flags stay empty unless check_feature finds the matching feature name in the
     * stored drawer list, in which case they hold that name. They are passed unchanged into every
     * adapter that is built.
     */
    String flag_lecture_attend = "";
    String flag_homework = "";
    String flag_assignment = "";
    String flag_notes = "";
    String flag_worksheet = "";
    String feature = "";
    String is_teacher = "";
    /**
     * Both start at "0" and are overwritten when the asynchronous getPermissions call returns. An
     * adapter built before that response arrives receives "0".
     */
    String permissionExport = "0";
    String permisionDelete = "0";
    FloatingActionButton fab;
    Bundle bundle;
    String department,start_date="";
    SingleSpinnerSearchFinal sp_classnewsingle;
    CommonSpinner commonSpinner;
    SwipeRefreshLayout swipe_refresh_layout;
    Toolbar toolbar;
    String start_time="";
    String end_time="";

    private TextView mTxtTimeZoneName;
    private CheckBox mChkUsePMI;
    private Calendar mDateFrom, mDateTo;
    private EditText mEdtSpecifiedDomains;
    private View mOptionOnlySignJoin;
    private CheckBox mChkOnlySignJoin;
    private Spinner mSpDwonScheduleFor;
    private ScheduleForHostAdapter mAlterNativeHostdapter;
    private CheckBox mChkScheduleFor;
    private View mOptionScheduleFor;
    /**
     * Read only in onClickSchedule, where a null or empty value means no schedule-for host email
     * is set on the meeting.
     */
    private String mSelectScheduleForHostEmail = null;
    private View mPanelAutoRecord;
    private CheckBox mChkAutoRecord, mChkLocalRecord, mChkCloudRecord;
    private View mOptionLocalRecord, mOptionCloudRecord;
    private View mPanelSwitchRocord;
    private CheckBox mChkHostInChina;
    private View mOptionHostInChina;
    /**
     * Set to the device's default time-zone ID and copied onto every scheduled meeting.
     */
    private String mTimeZoneId;
    private CheckBox mChkAttendeeVideo;
    private CheckBox mChk3rdPartyAudio;
    private CheckBox mChkVoip;
    private CheckBox mChkTelephony;
    private EditText mEdt3rdPartyAudio;
    private View mOptionTelephony;
    private View mOption3rdPartyAudio;

    /**
     * Class-divisions of the lecture being scheduled. onScheduleClicked fills it, and checkData
     * and addOnlineClass send it as a list parameter.
     */
    List<String> selectedClassList = new ArrayList<>();
    /**
     * Sent as the chapter list by addOnlineClass. Nothing in this class adds entries to it.
     */
    List<String> finalchapterid_list = new ArrayList<>();
    List<String> final_barcode_list = new ArrayList<>();
    /**
     * Subject IDs of the lecture being scheduled, split from the row's comma-separated value in
     * onScheduleClicked.
     */
    List<String> final_subject_list = new ArrayList<>();
    /**
     * Dial-in country selection from the account service. It stays null when the SDK is not
     * initialised or there is no account service, and refreshSelectCountry then does nothing.
     */
    MobileRTCDialinCountry mCountry;
    private View layoutCountry;
    private TextView selectedCountryList;
    private CheckBox mChkHostVideo;
    private CheckBox mChkEnableJBH;
    private PreMeetingService mPreMeetingService = null;
    /**
     * A fresh six-digit value is generated for each onClickSchedule call. addOnlineClass does
     * nothing while it is empty, and it is cleared after a successful save.
     */
    String meeting_password="";
    String meeting_title="";
    /**
     * These meeting_* values are set in onScheduleClicked and read later by checkData and
     * addOnlineClass. That happens after the Zoom callback, not in the same call.
     */
    String meeting_from_time="";
    String meeting_to_time="";
    String meeting_class="";
    String meeting_date="";
    String meeting_topic="";
    String meeting_teacher="";
    /**
     * Server rows already stored for the slot being scheduled. checkData overwrites it on each
     * successful reply.
     */
    List<ZoomClassTtData> checkData = new ArrayList<>();
    private AccountService mAccoutnService;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be inflated first, because every findViewById below and the toolbar
        // setup depend on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_zoom_class_tt);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setTitle("Zoom Timetable");
        btn_pre = findViewById(R.id.button_pre);
        btn_nxt = findViewById(R.id.button_next);
        tvdate = findViewById(R.id.date);
        tvday = findViewById(R.id.day);
        datell = findViewById(R.id.ll);
        nodataview = findViewById(R.id.nodataview);
        fab = findViewById(R.id.fab);
        sp_classnewsingle = findViewById(R.id.sp_class);
        commonSpinner = new CommonSpinner(this);
        // Session values read once here are used by every request in this class: branch, year,
        // user type, username, barcode, name and department.
        UserDataSQLite user = new UserDataSQLite(getApplicationContext());
        usertype = user.getUsertype();
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        barcode = user.getBarcode();
        id = user.getId();
        username = user.getUsername();
        name=user.getName();
        department=user.getDepartment();
        nodatafound = findViewById(R.id.nodatafound);

        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipe_refresh_layout);

        // A swipe-down gesture reaches onRefresh, which makes the same loadJSON-or-ClassWiseShow
        // choice as the other reloads.
        swipe_refresh_layout.setOnRefreshListener(this);

        // Only when the SDK is initialised, this registers the activity as the pre-meeting
        // listener and asks for the meeting list. onListMeeting ignores the reply. A missing
        // service closes the screen. When the SDK is not initialised, neither block runs,
        // mPreMeetingService stays null, and onClickSchedule returns early.
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (zoomSDK.isInitialized()) {
            PreMeetingService preMeetingService = zoomSDK.getPreMeetingService();
            if (null != preMeetingService) {
                preMeetingService.listMeeting();
                preMeetingService.addListener(this);
            } else {
                Toast.makeText(this, "User not login.", Toast.LENGTH_LONG).show();
                finish();
            }
        }

        if(ZoomSDK.getInstance().isInitialized())
        {
            // Caches both services for intUI, setCheckBoxListener and onClickSchedule. finish() is
            // requested when either is missing, but onCreate still runs to its end.
            mAccoutnService = ZoomSDK.getInstance().getAccountService();
            mPreMeetingService = ZoomSDK.getInstance().getPreMeetingService();

            mCountry = mAccoutnService != null ? mAccoutnService.getAvailableDialInCountry() : null;
            if(mAccoutnService == null || mPreMeetingService == null) {
                finish();
            }
        }

        context = this;

        teacherClassTimeTable = this;
        holiday_view = findViewById(R.id.holiday_view);
        tv_description = findViewById(R.id.tv_description);
        message = "";

        // The Zoom option widgets must be bound before intUI and setCheckBoxListener, which
        // dereference them.
        mChkEnableJBH = (CheckBox)findViewById(R.id.chkEnableJBH);
        mChkHostVideo = (CheckBox)findViewById(R.id.chkHostVideo);
        mChkAttendeeVideo = (CheckBox)findViewById(R.id.chkAttendeeVideo);
        mChkVoip = (CheckBox)findViewById(R.id.chkVoip);
        mChkTelephony = (CheckBox)findViewById(R.id.chkTelephony);
        mChk3rdPartyAudio = (CheckBox)findViewById(R.id.chk3rdPartyAudio);
        mEdt3rdPartyAudio = (EditText)findViewById(R.id.edt3rdPartyAudio);
        mOptionTelephony = findViewById(R.id.optionTelephony);
        mOption3rdPartyAudio = findViewById(R.id.option3rdPartyAudio);
        mChkUsePMI = (CheckBox)findViewById(R.id.chkUsePMI);

        mChkOnlySignJoin = (CheckBox)findViewById(R.id.chkOnlySignCanJoin);
        mOptionOnlySignJoin = findViewById(R.id.optionOnlySignCanJoin);
        mEdtSpecifiedDomains = (EditText)findViewById(R.id.edtSpecifiedDomains);
        mChkHostInChina = (CheckBox)findViewById(R.id.chkHostInChina);
        mOptionHostInChina = findViewById(R.id.optionHostInChina);
        mChkScheduleFor = (CheckBox)findViewById(R.id.chkScheduleFor);
        mOptionScheduleFor = findViewById(R.id.optionScheduleFor);
        mSpDwonScheduleFor = (Spinner)findViewById(R.id.spDwonScheduleFor);
        mPanelAutoRecord = findViewById(R.id.panelAutoRecord);
        mChkAutoRecord = (CheckBox)findViewById(R.id.chkAutoRecord);
        mChkLocalRecord = (CheckBox)findViewById(R.id.chkLocalRecord);
        mChkCloudRecord = (CheckBox)findViewById(R.id.chkCloudRecord);
        mOptionLocalRecord = findViewById(R.id.optionLocalRecord);
        mOptionCloudRecord = findViewById(R.id.optionCloudRecord);
        mPanelSwitchRocord = findViewById(R.id.panelSwitchRocord);
        selectedCountryList = (TextView)findViewById(R.id.selectCountry);
        layoutCountry = findViewById(R.id.layout_country);
        mTimeZoneId = TimeZone.getDefault().getID();

        // intUI sets the checkbox defaults before any listener is attached. Its setChecked calls
        // therefore do not trigger the exclusion rules in setCheckBoxListener, such as third-party
        // audio unchecking VoIP.
        intUI();
        setCheckBoxListener();


        progressDialog = new ProgressDialog(this);
        recyclerView = findViewById(R.id.recycler_view);
        // Keeps up to 100 row views cached instead of rebinding them. With setHasFixedSize, a data
        // change does not resize the RecyclerView itself.
        recyclerView.setItemViewCacheSize(100);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();

        // Extras choose the title and whether the bulk-scheduling FAB shows. Without a bundle,
        // feature stays "" and the FAB keeps whatever visibility the layout gives it.
        bundle=getIntent().getExtras();
        if(bundle!=null)
        {
            feature=bundle.getString("feature");
            is_teacher=bundle.getString("is_teacher");


            // Only the bulk variants show the FAB, which leads to the multi-lecture scheduling
            // screen. The instant variants and any other value hide it.
            if(feature.equalsIgnoreCase("bulk"))
            {
                fab.setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle("Bulk Meetings");
            }else if(feature.equalsIgnoreCase("google meet instant"))
            {
                fab.setVisibility(View.GONE);
                getSupportActionBar().setTitle("Online Classes");
            }else if(feature.equalsIgnoreCase("google meet bulk"))
            {
                fab.setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle("Online Classes");
            }else if(feature.equalsIgnoreCase("microsoft teams instant"))
            {
                fab.setVisibility(View.GONE);
                getSupportActionBar().setTitle("Online Classes");
            }else if(feature.equalsIgnoreCase("microsoft teams bulk"))
            {
                fab.setVisibility(View.VISIBLE);
                getSupportActionBar().setTitle("Online Classes");
            }else{
                fab.setVisibility(View.GONE);
                getSupportActionBar().setTitle("Instant Meeting");
            }
        }


        // Must run before the first loadJSON, because that call reads the date and weekday text
        // that getCurrentDate writes into tvdate and tvday.
        getCurrentDate();
        /*checking permission*/
        featurelist = check_feature(context);
        // Asynchronous. Adapters built before its reply arrives get the "0" defaults for export
        // and delete.
        getPermissions();

        btn_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The displayed "dd/MM/yyyy" text is the only record of the current date. It is
                // stepped back one day, and the weekday is recomputed from the new string in
                // English.
                String currentDate = tvdate.getText().toString();
                String date = getPreviousDate(currentDate); // This will return yesterday's date
                tvdate.setText(date);

                SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
                Date d = null;
                try {
                    d = input.parse(date);

                    SimpleDateFormat output = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String currentDay = output.format(d.getTime());
                    tvday.setText(currentDay);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Same routing as the other reloads: the staff-wide list when no class is picked,
                // otherwise that class-division.
                if (classdiv.isEmpty()) {
                    loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString(), id, username);
                } else {
                    ClassWiseShow(classdiv, tvdate.getText().toString(), tvday.getText().toString(), "");
                }

            }
        });

        btn_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirror of the previous-day button, stepping the displayed date forward by one
                // day instead.
                String currentDate = tvdate.getText().toString();
                String date = getNextDate(currentDate); // This will return tomorrow's date
                tvdate.setText(date);

                SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
                Date d = null;
                try {
                    d = input.parse(date);

                    SimpleDateFormat output = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    String currentDay = output.format(d.getTime());
                    tvday.setText(currentDay);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (classdiv.isEmpty()) {
                    loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString(), id, username);

                } else {
                    ClassWiseShow(classdiv, tvdate.getText().toString(), tvday.getText().toString(), "");
                }
            }
        });

        datell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today, not on the date currently displayed.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                //date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(TeacherZoomClassTimeTable.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String day = new SimpleDateFormat("EEEE").format(new Date(year, monthOfYear, dayOfMonth - 1));



                                // The date is built in the same "dd/MM/yyyy" form the buttons
                                // parse. monthOfYear is zero-based, so dayOfMonth 5 and
                                // monthOfYear 2 give "05/03/" followed by the year.
                                String date = checkDigit(dayOfMonth) + "/" + checkDigit(monthOfYear + 1) + "/" + year;

                                tvdate.setText(date);
                                tvday.setText(day);

                                if (classdiv.isEmpty()) {
                                    loadJSON(branch, academicyear, date, day, id, username);
                                } else {
                                    ClassWiseShow(classdiv, date, day, "");
                                }

                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();


            }
        });





        // First load for today's date. onResume makes the same choice again each time the activity
        // comes back to the foreground.
        loadJSON(branch,academicyear ,tvdate.getText().toString(), tvday.getText().toString(), id,username);


        fab.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared application-level classList is cleared first, so rows picked on an
                // earlier visit are not carried into this batch.
                RealmApplicationClass.getInstance().classList.clear();
                if(adapter == null) {
                    CommonToast.noDataFound(context);
                } else {
                    List<StudentClassTTData> mList = adapter.getStudentClassTtList();
                    // Copies the adapter's ticked rows into the shared list that
                    // AdminClassTTScheduleMeetingActivity reads. counter is reset to 0 there, and
                    // only the date and feature travel in the bundle.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isSelected()) {
                            RealmApplicationClass.getInstance().classList.add(mList.get(i));
                        }
                    }
                    if (RealmApplicationClass.getInstance().classList.size() > 0) {
                        Intent intent = new Intent(context, AdminClassTTScheduleMeetingActivity.class);
                        RealmApplicationClass.getInstance().counter = 0;
                        Bundle bundle = new Bundle();
                        bundle.putString("date", tvdate.getText().toString());
                        bundle.putString("feature", feature);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Please Select Lecture to schedule the meeting ", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }));

        // The class spinner is populated only when a connection is present; otherwise the retry
        // dialog is shown and the spinner stays empty.
        if (CommonInternetChecker.isOnline(context)) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnewsingle, "", "", false);
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }

        sp_classnewsingle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = sp_classnewsingle.getSelectedItem().toString();

                // Choosing the "Select Class" placeholder changes nothing, so classdiv keeps its
                // previous value and no reload happens.
                if (!selectedItem.equals("Select Class")) {
                    classdiv = selectedItem;

                    ClassWiseShow(classdiv, tvdate.getText().toString(), tvday.getText().toString(), "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        View v =  findViewById(R.id.cv_sp_class);
        // Passes the class-spinner card view to the inherited isDepartmentHead check together with
        // the branch and user type.
        isDepartmentHead(this, branch, usertype, v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches on every return, so changes made in a screen opened from here appear without
        // a manual refresh.
        if (classdiv.isEmpty()) {
            loadJSON(branch,academicyear ,tvdate.getText().toString(), tvday.getText().toString(), id,username);
        } else {
            ClassWiseShow(classdiv, tvdate.getText().toString(), tvday.getText().toString(), "");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the SDK so scheduling callbacks stop reaching this activity once it is
        // destroyed.
        if (mPreMeetingService != null) {
            mPreMeetingService.removeListener(this);
        }
        super.onDestroy();
    }
    /**
     * Pads day and month numbers to two digits: 7 becomes "07" and 12 stays "12". It is meant for
     * positive values such as days 1–31 and months 1–12.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Writes today's date as "dd/MM/yyyy" into tvdate and its English weekday name into tvday.
     * Every later request reads those two views.
     */
    public void getCurrentDate(){
        //Getting current date
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");


        Date dateToBeConverted = calendar.getTime();  //Date object
        String currentDay = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(dateToBeConverted.getTime());


        //Formating current date
        String formattedDate = sdf.format(calendar.getTime());

        tvdate.setText(formattedDate);
        tvday.setText(currentDay);
    }

    /**
     * Parses "dd/MM/yyyy", subtracts one day through Calendar so month and year boundaries roll
     * over, and reformats the result. For example, "01/03/yyyy" gives the last day of February of
     * that year. On a parse failure it returns "".
     */
    private String getPreviousDate(String currentDateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String startdatestring = "";
        try {
            Date date = dateFormat.parse(currentDateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            startdatestring = dateFormat.format(cal.getTime());
            Log.d("asd", "selected date : " + startdatestring);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startdatestring;
    }

    /**
     * Same as getPreviousDate but adds one day, so the last day of a month becomes "01" of the
     * next month. On a parse failure it returns "".
     */
    private String getNextDate(String currentDateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String startdatestring = "";
        try {
            Date date = dateFormat.parse(currentDateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, 1);
            startdatestring = dateFormat.format(cal.getTime());
            Log.d("asd", "selected date : " + startdatestring);
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startdatestring;
    }

    /**
     * Returns a new Date one day after the argument, using Calendar so month and year boundaries
     * roll over; the argument itself is not modified.
     */
    public Date incrementDateByOne(Date originalDate) {

        // Create a Calendar object
        Calendar calendar = Calendar.getInstance();

        // Set the Date as its time
        calendar.setTime(originalDate);

        // Increment the calendar by one day
        calendar.add(Calendar.DATE, 1);

        // Return date as time
        return calendar.getTime();
    }

    /**
     * Returns a new Date one day before the argument, using the same Calendar arithmetic as
     * incrementDateByOne.
     */
    public Date decrementDateByOne(Date originalDate) {

        // Create a Calendar object
        Calendar calendar = Calendar.getInstance();

        // Set the Date as its time
        calendar.setTime(originalDate);

        // Decrement the calendar by one day
        calendar.add(Calendar.DATE, -1);

        // Return date as time
        return calendar.getTime();
    }

    /**
     * Loads the staff-wide timetable for the given date and weekday through Retrofit, then picks
     * one of three views. The list appears when rows exist. The holiday view with the server
     * message appears when the list is null and a non-empty message came back. The no-data view
     * appears otherwise.
     */
    private void loadJSON(String branch, String academicyear, final String date, String day, String id, String username) {

        SubdomainURL url = new SubdomainURL(this);

        Retrofit retrofit = CommonNetworking.getRetroClient(context, "OnlineClasses/getInstantMeetingForTeachingStaff/",false);

        TeacherApiInterface cr = retrofit.create(TeacherApiInterface.class);

        // The date and weekday are both sent. The id parameter of this method is not passed on;
        // the session barcode and user type are sent instead.
        Call<TeacherZoomClassTimeTableJSONResponse> call = cr.getTeacherTT(AppConfig.requestfrom,
                branch, academicyear, day, date, "", username, barcode, usertype);

        call.enqueue(new Callback<TeacherZoomClassTimeTableJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherZoomClassTimeTableJSONResponse> call, Response<TeacherZoomClassTimeTableJSONResponse> response) {
                // The refresh spinner is stopped before anything that can throw, so it does not
                // keep spinning after a failed parse.
                swipe_refresh_layout.setRefreshing(false);
                try {
                    // A null body throws here and lands in the catch at the end, which shows the
                    // generic "try refreshing" toast instead of the no-data view.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);
                    } else {
                        data = response.body().getClassTimetableList();
                        message = response.body().getMessage();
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
                        } else if (data.size() == 0) {

                            // INVISIBLE keeps the list's layout space, unlike the GONE used in the
                            // other empty branches.
                            recyclerView.setVisibility(View.INVISIBLE);
                            nodataview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);

                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodataview.setVisibility(View.GONE);
                            holiday_view.setVisibility(View.GONE);

                            data = response.body().getClassTimetableList();
                            Log.d("data", "Number of data received: " + data.size());

                            // timeFound ends as the last row whose slot contains the current
                            // "HH:mm", or 0 when none does. With now at "10:15" and slots "09:00
                            // To 09:45" and "10:00 To 10:45", it ends at 1. The adapter receives
                            // it as well.
                            Calendar calender = Calendar.getInstance(); // creates calendar
                            SimpleDateFormat simpleDateFormate = new SimpleDateFormat("HH:mm");
                            Date currentTime = calender.getTime();
                            String currentTimeString = simpleDateFormate.format(currentTime);
                            int timeFound = 0;
                            for (int position = 0; position < data.size(); ++position) {
                                String time = CommonValidation.getNonNullStringNA(data.get(position).getTime());
                                if (!CommonValidation.isNull(time) && time.contains(" To")) {
                                    // Slot strings have the form "HH:mm To HH:mm". The text after
                                    // the first "o " is the end and the text before " To" is the
                                    // start. A string without " To" is skipped here.
                                    String to = time.substring(time.indexOf("o ") + 2);
                                    String from = time.substring(0, time.indexOf(" To"));
                                    // The helper is given the current time, then the end, then the
                                    // start, which is the order it takes them in.
                                    Boolean timeFoundInterval = CommonDialogs.isTimeWith_in_Interval(currentTimeString, to, from);
                                    if (timeFoundInterval) {
                                        timeFound = position;
                                    }
                                }
                            }
                            // The layout jumps straight to the row in progress before the new
                            // adapter is attached.
                            recyclerView.getLayoutManager().scrollToPosition(timeFound);
                            // A new adapter is built on every load. It carries the feature flags
                            // and permission strings as they stand at this moment, and this
                            // activity as both the delete and the schedule listener.
                            adapter = new MyTeacherZoomClassTTAdapter(teacherClassTimeTable, context, data, date, name, timeFound, flag_lecture_attend, flag_homework, flag_assignment, flag_notes, flag_worksheet, feature, is_teacher, permissionExport, permisionDelete, (MyTeacherZoomClassTTAdapter.DeleteAdapterListener) TeacherZoomClassTimeTable.this, (MyTeacherZoomClassTTAdapter.ScheduleMeetingAdapterListener) TeacherZoomClassTimeTable.this);
                            recyclerView.setAdapter(adapter);

                            // The second pass runs only when the displayed date is today's date
                            // and compares full "HH:mm:ss" times. A slot "09:00 To 09:45" counts
                            // from 08:50:00, so at 08:55 that row is selected.
                            String presentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                            int position_selected = 0;
                            for (int position = 0; position < data.size(); ++position) {
                                if (presentDate.equalsIgnoreCase(tvdate.getText().toString())) {
                                    String st_time = data.get(position).getTime();

                                    String from = "";
                                    String to = "";

                                    if (!CommonValidation.isNull(st_time)) {
                                        to = st_time.substring(st_time.indexOf("o ") + 2);

                                        if (st_time.contains(" To")) {
                                            from = st_time.substring(0, st_time.indexOf(" To"));

                                        } else {
                                            // A slot without " To" gets "0" as its start, which
                                            // parses as 00:00. Ten minutes earlier that becomes
                                            // "23:50", a window start later than the end time.
                                            from = "0";

                                        }
                                    } else {
                                        to = "";
                                        from = "";
                                    }

                                    // a lecture counts as running from ten minutes before its start
                                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");

                                    String time = "";
                                    try {
                                        Date d = df.parse(from);
                                        Calendar cl = Calendar.getInstance();
                                        cl.setTime(d);
                                        cl.add(Calendar.MINUTE, -10);
                                        time = df.format(cl.getTime());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                                    String startTime = time.trim() + ":00";
                                    String endTime = to.trim() + ":00";

//Current Time
                                    Date currentDate = new Date();
                                    String cTime = dateFormat.format(currentDate);

//Convert string time to date time
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                                    Date start = null;
                                    Date end = null;
                                    Date current = null;
                                    try {
                                        start = simpleDateFormat.parse(startTime);
                                        end = simpleDateFormat.parse(endTime);
                                        current = simpleDateFormat.parse(cTime);

                                        if (start.before(current) && end.after(current)) {
                                            position_selected = position;
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                }
                            }
                            // A match on the first row cannot be told apart from no match, so
                            // neither case triggers the smooth scroll.
                            if (position_selected != 0) {
                                recyclerView.smoothScrollToPosition(position_selected);
                            }
                        }
                    }

                } catch (Exception e) {
                    CommonToast.somethingWentWrongTryRefreshing(TeacherZoomClassTimeTable.this.context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TeacherZoomClassTimeTableJSONResponse> call, Throwable t) {
                // On network failure the list is replaced by the no-data view. A timeout also
                // shows a slow-connection flash message.
                Log.d("Error", String.valueOf(t.getMessage()));
                swipe_refresh_layout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                     CommonInternetChecker.showFlash(TeacherZoomClassTimeTable.this.context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The same filter menu is shared with other screens, and its view-switch item is hidden on
        // this one.
        menuInflater.inflate(R.menu.menu_filter_plus_today, menu);

        menu.findItem(R.id.switch_view).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // "Today" resets the date, reloads the staff-wide list, clears classdiv and refills the
        // class spinner. loadJSON does not read classdiv, so the reload is not affected by
        // clearing it afterwards.
        if (id == R.id.today) {
            getCurrentDate();
            loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString(), this.id, username);
            classdiv = "";
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnewsingle, "", "", false);
        }

        if (id == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.switch_view) {
            // Opens the admin variant of this timetable with is_teacher set to "1" and closes this
            // screen.
            Intent intent = new Intent(context, AdminTeacherZoomClassTT.class);
            intent.putExtra("is_teacher", "1");
            intent.putExtra("feature", feature);

            startActivity(intent);
            finish();
        }

        if (item.getItemId() == R.id.assign) {
            // Opens the meeting-assignment screen, passing the current feature and is_teacher
            // values.
            Intent intent = new Intent(context, AdminZoomAssignMeetingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("feature", feature);
            bundle.putString("is_teacher", is_teacher);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the JSON array stored under "drawerprefs". For each entry it takes
     * AndroidExpandabledata when AndroidExpandable is "1" and ViewName otherwise. The collected
     * names are then matched against the five feature constants to set the flag_* fields.
     */
    public List<String> check_feature(Context context) {
        List check_ip = new ArrayList();
        List<String> lastname2 = new ArrayList<String>();
        JSONArray jsonArray = null;

        SharedPreferences prefs = context.getSharedPreferences("drawerprefs", MODE_PRIVATE);
        String restoredText = prefs.getString("drawerprefs", "");
        try {
            // If the stored text is not a JSON array, jsonArray stays null and the loop below
            // throws at once. That exception is logged, no names are collected, and every flag
            // keeps its previous value.
            JSONArray jArray = new JSONArray(restoredText);
            jsonArray = jArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.d("drawer", "parsing offline");
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = (JSONObject) jsonArray.get(i);
                String AndroidExpandable = json.getString("AndroidExpandable");
                String AndroidExpandabledata = json.getString("AndroidExpandabledata");
                if (!AndroidExpandable.equals("1")) {
                    AndroidExpandabledata = json.getString("ViewName");
                }
                check_ip.add(AndroidExpandabledata);
            }
        } catch (Exception e) {
            Log.d("Error", e.toString());
        }
        for (int l = 0; l < check_ip.size(); l++) {
            // Each stored name can set at most one flag, and a name matching none of the constants
            // sets nothing.
            if (check_ip.get(l).equals(CommonFeature.lecture_attendance)) {
                flag_lecture_attend = CommonFeature.lecture_attendance;
            } else if (check_ip.get(l).equals(CommonFeature.homework)) {
                flag_homework = CommonFeature.homework;
            } else if (check_ip.get(l).equals(CommonFeature.assignment)) {
                flag_assignment = CommonFeature.assignment;
            } else if (check_ip.get(l).equals(CommonFeature.notes)) {
                flag_notes = CommonFeature.notes;
            } else if (check_ip.get(l).equals(CommonFeature.worksheet)) {
                flag_worksheet = CommonFeature.worksheet;
            }

            // This block runs once per collected name. Listeners from the previous pass are
            // already attached, so on the second and later passes intUI's setChecked calls fire
            // them.
            mChkEnableJBH = (CheckBox)findViewById(R.id.chkEnableJBH);
            mChkHostVideo = (CheckBox)findViewById(R.id.chkHostVideo);
            mChkAttendeeVideo = (CheckBox)findViewById(R.id.chkAttendeeVideo);
            mChkVoip = (CheckBox)findViewById(R.id.chkVoip);
            mChkTelephony = (CheckBox)findViewById(R.id.chkTelephony);
            mChk3rdPartyAudio = (CheckBox)findViewById(R.id.chk3rdPartyAudio);
            mEdt3rdPartyAudio = (EditText)findViewById(R.id.edt3rdPartyAudio);
            mOptionTelephony = findViewById(R.id.optionTelephony);
            mOption3rdPartyAudio = findViewById(R.id.option3rdPartyAudio);
            mChkUsePMI = (CheckBox)findViewById(R.id.chkUsePMI);

            mChkOnlySignJoin = (CheckBox)findViewById(R.id.chkOnlySignCanJoin);
            mOptionOnlySignJoin = findViewById(R.id.optionOnlySignCanJoin);
            mEdtSpecifiedDomains = (EditText)findViewById(R.id.edtSpecifiedDomains);
            mChkHostInChina = (CheckBox)findViewById(R.id.chkHostInChina);
            mOptionHostInChina = findViewById(R.id.optionHostInChina);
            mChkScheduleFor = (CheckBox)findViewById(R.id.chkScheduleFor);
            mOptionScheduleFor = findViewById(R.id.optionScheduleFor);
            mSpDwonScheduleFor = (Spinner)findViewById(R.id.spDwonScheduleFor);
            mPanelAutoRecord = findViewById(R.id.panelAutoRecord);
            mChkAutoRecord = (CheckBox)findViewById(R.id.chkAutoRecord);
            mChkLocalRecord = (CheckBox)findViewById(R.id.chkLocalRecord);
            mChkCloudRecord = (CheckBox)findViewById(R.id.chkCloudRecord);
            mOptionLocalRecord = findViewById(R.id.optionLocalRecord);
            mOptionCloudRecord = findViewById(R.id.optionCloudRecord);
            mPanelSwitchRocord = findViewById(R.id.panelSwitchRocord);
            selectedCountryList = (TextView)findViewById(R.id.selectCountry);
            layoutCountry = findViewById(R.id.layout_country);
            mTimeZoneId = TimeZone.getDefault().getID();

            intUI();
            setCheckBoxListener();

        }
        return lastname2;
    }

    public void checkpermission(String feature, RelativeLayout holder) {
        // Forwards to the inherited getpermissions with this screen's context, branch, year and
        // user type, together with the given feature and row layout.
        getpermissions(context, feature, branch, academicyear, usertype, holder);
    }

    /**
     * Same as loadJSON but filtered by one class-division and shown with a progress dialog. Unlike
     * loadJSON there is no try/catch; a null body shows the no-data view. A non-null but empty message still
     * switches to the holiday view here.
     */
    private void ClassWiseShow(String classdiv, final String date, String day, final String barcode_value) {

        // Unlike loadJSON, this path shows a blocking progress dialog. It is dismissed in both the
        // response and the failure callbacks.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        Retrofit retrofit = CommonNetworking.getRetroClient(context, "OnlineClasses/getInstantMeetingForTeachingStaff/",false);
        StudentNotesApiInterface cr = retrofit.create(StudentNotesApiInterface.class);
        // Every caller in this class passes "" for barcode_value. The request carries the
        // class-division, weekday and date.
        Call<StudentClassTTJSONResponse> call = cr.getInstantMeetingTimeTable(AppConfig.requestfrom, branch, academicyear, classdiv, day, date, "",barcode_value);

        call.enqueue(new Callback<StudentClassTTJSONResponse>() {
            @Override
            public void onResponse(Call<StudentClassTTJSONResponse> call, Response<StudentClassTTJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Both a missing body and a server error flag lead to the no-data view.
                if (response.body() == null || response.body().getError()) {

                    recyclerView.setVisibility(View.INVISIBLE);
                    nodataview.setVisibility(View.VISIBLE);
                    holiday_view.setVisibility(View.GONE);
                } else {
                    data = response.body().getClassTimetableList();

                    message = response.body().getMessage();
                    if (data == null) {
                        recyclerView.setVisibility(View.INVISIBLE);
                        if (message != null) {
                            nodataview.setVisibility(View.GONE);
                            holiday_view.setVisibility(View.VISIBLE);
                            tv_description.setText(message);
                        } else {
                            nodataview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);
                        }
                    } else if (data.size() == 0) {
                        recyclerView.setVisibility(View.INVISIBLE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);

                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.GONE);
                        holiday_view.setVisibility(View.GONE);


                        Calendar calender = Calendar.getInstance(); // creates calendar
                        SimpleDateFormat simpleDateFormate = new SimpleDateFormat("HH:mm");
                        Date currentTime = calender.getTime();
                        String currentTimeString = simpleDateFormate.format(currentTime);
                        // Same current-slot search as in loadJSON: the last row whose slot
                        // contains the current "HH:mm" becomes timeFound, and 0 means none.
                        int timeFound = 0;
                        for (int position = 0; position < data.size(); ++position) {
                            String time = CommonValidation.getNonNullStringNA(data.get(position).getTime());
                            if (!CommonValidation.isNull(time) && time.contains(" To")) {
                                String to = time.substring(time.indexOf("o ") + 2);
                                String from = time.substring(0, time.indexOf(" To"));
                                Boolean timeFoundInterval = CommonDialogs.isTimeWith_in_Interval(currentTimeString, to, from);
                                if (timeFoundInterval) {
                                    timeFound = position;
                                }
                            }
                        }
                        recyclerView.getLayoutManager().scrollToPosition(timeFound);
                        adapter = new MyTeacherZoomClassTTAdapter(teacherClassTimeTable, context, data, date, name, timeFound, flag_lecture_attend, flag_homework, flag_assignment, flag_notes, flag_worksheet, feature, is_teacher, permissionExport, permisionDelete, (MyTeacherZoomClassTTAdapter.DeleteAdapterListener) TeacherZoomClassTimeTable.this, (MyTeacherZoomClassTTAdapter.ScheduleMeetingAdapterListener) TeacherZoomClassTimeTable.this);
                        recyclerView.setAdapter(adapter);

                        String presentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                        int position_selected = 0;
                        for (int position = 0; position < data.size(); ++position) {
                            // The ten-minute early window applies only when the displayed date is
                            // today. The start time here is used untrimmed, whereas loadJSON trims
                            // it.
                            if(presentDate.equalsIgnoreCase(tvdate.getText().toString())) {
                                String st_time = data.get(position).getTime();

                                String from = "";
                                String to = "";

                                if (!CommonValidation.isNull(st_time)) {
                                    to = st_time.substring(st_time.indexOf("o ") + 2);

                                    if (st_time.contains(" To")) {
                                        from = st_time.substring(0, st_time.indexOf(" To"));

                                    } else {
                                        from = "0";

                                    }
                                } else {
                                    to = "";
                                    from = "";
                                }

                                // a lecture counts as running from ten minutes before its start
                                SimpleDateFormat df = new SimpleDateFormat("HH:mm");

                                String time = "";
                                try {
                                    Date d = df.parse(from);
                                    Calendar cl = Calendar.getInstance();
                                    cl.setTime(d);
                                    cl.add(Calendar.MINUTE, -10);
                                    time = df.format(cl.getTime());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                                String startTime = time + ":00";
                                String endTime = to.trim() + ":00";

//Current Time
                                Date currentDate = new Date();
                                String cTime = dateFormat.format(currentDate);

//Convert string time to date time
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                                Date start = null;
                                Date end = null;
                                Date current = null;
                                try {
                                    start = simpleDateFormat.parse(startTime);
                                    end = simpleDateFormat.parse(endTime);
                                    current = simpleDateFormat.parse(cTime);

                                    if (start.before(current) && end.after(current)) {
                                        position_selected = position;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        if (position_selected != 0) {
                            recyclerView.smoothScrollToPosition(position_selected);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<StudentClassTTJSONResponse> call, Throwable t) {

                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.INVISIBLE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(TeacherZoomClassTimeTable.this.context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Asks the server whether the user may export and delete entries for the "Instant Meetings"
     * feature. The form parameters are built in getParams and sent with Volley.
     */
    public void getPermissions() {

        String baseUrl= CommonSubdomain.getSubdomain(context);
        String url_get_classdata = baseUrl + "OnlineClasses/checkExportPermission/";
        CommonVolleyRequest volleyrequest = new CommonVolleyRequest(context, Request.Method.POST, url_get_classdata, false, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("permission Data", "response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    // Both values come from the first entry of result. An error flag, an empty
                    // result or a JSON problem leaves the previous values in place, which at first
                    // are the "0" defaults.
                    if (!error) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(0);

                            permissionExport = obj.getString("export");
                            permisionDelete = obj.getString("delete");
                        }
                    }
                } catch (JSONException e) {

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                // Any Volley error, including a timeout, shows the generic "try refreshing" toast.
                // The permissions keep their last values.
                CommonToast.somethingWentWrongTryRefreshing(TeacherZoomClassTimeTable.this.context);
            }
        }) {
            // Volley calls this when it builds the POST body, so the session values are read at
            // send time, not when the request object is created.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<>();
                parameters.put("requestfrom", AppConfig.requestfrom);

                parameters.put("feature", "Instant Meetings");

                parameters.put("branch", branch);
                parameters.put("academicyear", academicyear);

                parameters.put("usertype", usertype);

                return parameters;
            }
        };
        // Adds the request to the app-wide Volley queue, which sends it asynchronously.
        VolleySingleton.getInstance(context).getRequestQueue().add(volleyrequest);
    }

    /**
     * The position is not used. classdiv is re-synced from the spinner's current choice, and the
     * same list is reloaded so the change made in the adapter shows.
     */
    @Override
    public void onDraftClicked(int position) {
        String selectedItem = sp_classnewsingle.getSelectedItem().toString();

        if (!selectedItem.equals("Select Class")) {
            classdiv = selectedItem;
        }

        if (classdiv.isEmpty()) {
            loadJSON(branch,academicyear ,tvdate.getText().toString(), tvday.getText().toString(), id,username);
        } else {
            ClassWiseShow(classdiv, tvdate.getText().toString(), tvday.getText().toString(), "");
        }

    }

    /**
     * Copies the account's meeting defaults into the option widgets and hides options the account
     * does not support. Without an account service, only refreshSelectCountry runs.
     */
    private void intUI() {
        if (mAccoutnService != null) {
            if (mAccoutnService.isTurnOnAttendeeVideoByDefault()) {
                mChkHostVideo.setChecked(false);
            }else{
                mChkHostVideo.setChecked(true);
            }

            if (mAccoutnService.isTurnOnAttendeeVideoByDefault()) {
                mChkAttendeeVideo.setChecked(false);
            }else{
                mChkAttendeeVideo.setChecked(true);
            }

            // Sets the audio checkboxes from the account's default audio type. Any other type
            // leaves them as the layout set them.
            MeetingItem.AudioType audioOption = mAccoutnService.getDefaultAudioOption();
            switch (audioOption) {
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

            // Unsupported telephony or third-party audio is hidden and unchecked, so
            // onClickSchedule cannot choose it.
            if (!mAccoutnService.isTelephonySupported()) {
                mOptionTelephony.setVisibility(View.GONE);
                mChkTelephony.setChecked(false);
            }

            if (!mAccoutnService.isThirdPartyAudioSupported()) {
                mOption3rdPartyAudio.setVisibility(View.GONE);
                mEdt3rdPartyAudio.setVisibility(View.GONE);
                mChk3rdPartyAudio.setChecked(false);
            }

            if (mAccoutnService.isEnableJoinBeforeHostByDefault()) {
                mChkEnableJBH.setChecked(true);
            }else{
                mChkEnableJBH.setChecked(false);
            }

            if (!mAccoutnService.isSignedInUserMeetingOn()) {
                mOptionOnlySignJoin.setVisibility(View.GONE);
            }

            if (!mAccoutnService.isHostMeetingInChinaFeatureOn()) {
                mOptionHostInChina.setVisibility(View.GONE);
            }

            // A schedule-for list is offered only when the account may schedule for other users.
            // The signed-in account is appended as one more choice, with an empty last name.
            List<Alternativehost> hostList = mAccoutnService.getCanScheduleForUsersList();
            if (hostList != null && hostList.size() > 0) {
                Alternativehost host = new Alternativehost();
                host.setEmail(mAccoutnService.getAccountEmail());
                host.setFirstName(mAccoutnService.getAccountName());
                host.setLastName("");

                hostList.add(host);

                mAlterNativeHostdapter = new ScheduleForHostAdapter(this, hostList);
                mSpDwonScheduleFor.setAdapter(mAlterNativeHostdapter);
                // The selection listener is this activity, whose onItemSelected does nothing.
                mSpDwonScheduleFor.setOnItemSelectedListener(this);
            }else {
                mOptionScheduleFor.setVisibility(View.GONE);
            }

            // The recording panel is hidden when neither recording type is supported. Otherwise
            // each unsupported type's option is hidden, and the account's default auto-record type
            // sets the boxes.
            if ((!mAccoutnService.isLocalRecordingSupported()) && (!mAccoutnService.isCloudRecordingSupported())) {
                mPanelAutoRecord.setVisibility(View.GONE);
            }else{
                if (!mAccoutnService.isLocalRecordingSupported()) {
                    mOptionLocalRecord.setVisibility(View.GONE);
                }

                if (!mAccoutnService.isCloudRecordingSupported()) {
                    mOptionCloudRecord.setVisibility(View.GONE);
                }

                MeetingItem.AutoRecordType  autoRecordType =mAccoutnService.getDefaultAutoRecordType();
                switch (autoRecordType){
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

                    // With auto-record off by default, the local/cloud switch panel is hidden
                    // until the auto-record box is ticked.
                    case AutoRecordType_Disabled:
                        mChkAutoRecord.setChecked(false);
                        mChkCloudRecord.setChecked(false);
                        mChkLocalRecord.setChecked(false);
                        mPanelSwitchRocord.setVisibility(View.GONE);
                        break;

                }
            }
        }
        refreshSelectCountry();
    }

    /**
     * Shows the chosen dial-in countries as one space-separated string. It does nothing while
     * mCountry is null.
     */
    private void refreshSelectCountry() {
        if (mCountry != null) {

            StringBuilder contryListString = new StringBuilder();
            ArrayList<String> countryList =  mCountry.getSelectedCountries();
            for (String country : countryList) {
                contryListString.append(country + " ");
            }

            selectedCountryList.setText(contryListString.toString());
        }
    }

    /**
     * Wires the option boxes so incompatible choices clear each other. Third-party audio unchecks
     * VoIP and telephony, and either of those unchecks third-party audio. Local and cloud
     * recording uncheck each other. Turning on auto-record ticks local recording when neither type
     * is ticked.
     */
    private void setCheckBoxListener() {

        //3rd party audio
        mChk3rdPartyAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking third-party audio shows its text field and refills it with the account
                // default, replacing any text typed earlier.
                if (isChecked) {
                    mChkVoip.setChecked(false);
                    mChkTelephony.setChecked(false);
                    mEdt3rdPartyAudio.setVisibility(View.VISIBLE);
                    mEdt3rdPartyAudio.setText(mAccoutnService.getDefaultThirdPartyAudioInfo());
                }else{
                    mEdt3rdPartyAudio.setVisibility(View.GONE);
                }
            }
        });


        //mChkVoip
        mChkVoip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mChk3rdPartyAudio.setChecked(false);
                }
            }
        });

        //mChkTelephony
        mChkTelephony.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The dial-in country row is shown only while telephony is ticked, because the
                // countries matter only for phone dial-in.
                if (isChecked) {
                    layoutCountry.setVisibility(View.VISIBLE);
                    mChk3rdPartyAudio.setChecked(false);
                }else{
                    layoutCountry.setVisibility(View.GONE);
                }
            }
        });

        //mChkScheduleFor
        mChkScheduleFor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSpDwonScheduleFor.setVisibility(View.VISIBLE);
                }else{
                    mSpDwonScheduleFor.setVisibility(View.GONE);
                }
            }
        });

        //mChkLocalRecord
        mChkLocalRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mChkCloudRecord.setChecked(false);
                }
            }
        });

        //mChkCloudRecord
        mChkCloudRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mChkLocalRecord.setChecked(false);
                }
            }
        });

        //mChkAutoRecord
        mChkAutoRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPanelSwitchRocord.setVisibility(View.VISIBLE);
                    // Auto-record always leaves one recording type ticked, local by default, so
                    // onClickSchedule has a type to send.
                    if (!(mChkCloudRecord.isChecked()) && !(mChkLocalRecord.isChecked())) {
                        mChkLocalRecord.setChecked(true);
                    }
                }else{
                    mPanelSwitchRocord.setVisibility(View.GONE);
                }
            }
        });

        //mChkOnlySignJoin
        mChkOnlySignJoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking "only signed-in users" shows the domain field and fills it with the
                // account's default domains joined by ";".
                if (isChecked) {
                    mEdtSpecifiedDomains.setVisibility(View.VISIBLE);
                    mEdtSpecifiedDomains.setText(domainsListToString(mAccoutnService.getDefaultCanJoinUserSpecifiedDomains()));
                }else{
                    mEdtSpecifiedDomains.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens a multi-choice dialog of all dial-in countries with the current ones pre-ticked.
     * selectedIndex records the ticked positions. OK replaces the selection with those countries
     * in the order they were ticked, and Cancel discards the changes.
     */
    public void onClickEditCountry(View view) {
        final ArrayList<String> allCountries =  mCountry.getAllCountries();
        final ArrayList<String> selectedCountries =  mCountry.getSelectedCountries();

        if (allCountries != null && allCountries.size() > 0) {
            final String[] countrys = allCountries.toArray(new String[allCountries.size()]);
            final List<Integer> selectedIndex = new ArrayList<Integer>();
            boolean selected[] = new boolean[allCountries.size()];
            for (int i = 0; i < allCountries.size(); i++) {
                String country = allCountries.get(i);
                // With no current selection, every box starts unticked and selectedIndex starts
                // empty.
                if (selectedCountries == null) {
                    selected[i] = false;
                }else {
                    if (selectedCountries.indexOf(country) >= 0) {
                        selected[i] = true;
                        selectedIndex.add(i);
                    } else {
                        selected[i] = false;
                    }
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle("Select dial in country")
                    .setNegativeButton(R.string.zm_btn_cancel, null)
                    .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ArrayList<String> choiceList = new ArrayList<>();
                            for (Integer index : selectedIndex) {
                                choiceList.add(allCountries.get(index));
                            }
                            mCountry.setSelectedCountries(choiceList);
                            refreshSelectCountry();
                        }
                    })
                    .setMultiChoiceItems(countrys, selected, new DialogInterface.OnMultiChoiceClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            if (!isChecked) {
                                // The index is boxed so that List.remove(Object) removes that
                                // value; remove(int) would remove by position instead.
                                selectedIndex.remove(Integer.valueOf(which));
                            }else{
                                selectedIndex.add(Integer.valueOf(which));
                            }
                        }
                    });
            builder.create().show();
        }
    }

    /**
     * Spinner adapter over the schedule-for hosts. Each row is inflated fresh and shows "first
     * last"; the appended own-account entry has an empty last name, so it shows the name followed
     * by a space.
     */
    class ScheduleForHostAdapter extends BaseAdapter {

        private List<Alternativehost> mList;
        private Context mContext;

        public ScheduleForHostAdapter(Context pContext, List<Alternativehost> pList) {
            mContext = pContext;
            mList = pList;
        }

        @Override
        public int getCount() {
            // The count is read from the list given to the constructor, so a change to that list
            // shows on the next redraw.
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(mContext).inflate(R.layout.alterhost_item, null);
            if (view != null) {
                TextView hostName = (TextView) view.findViewById(R.id.txtHostName);
                hostName.setText(mList.get(position).getFirstName() + " " + mList.get(position).getLastName());
            }
            return view;
        }
    }

    /**
     * Joins domains with ";" and no trailing separator, so ["x","y"] gives "x;y". A null or empty
     * list gives "".
     */
    private String domainsListToString(List<String> pDomains){
        String domains = "";
        if (pDomains != null && pDomains.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int index = 0; index < pDomains.size(); index++) {
                sb.append(pDomains.get(index));
                if (index != pDomains.size() - 1) {
                    sb.append(";");
                }
            }
            domains = sb.toString();
        }
        return domains;
    }

    /**
     * Reverse of domainsListToString, dropping empty pieces: "x;;y" gives [x, y]. A null or empty
     * input gives null.
     */
    private List<String> domainStringToDomainList(String pDomains) {
        if(!TextUtils.isEmpty(pDomains)) {
            String[] domains = pDomains.split(";");
            List<String> domainstList = new ArrayList<>();
            for(String domain: domains) {
                if(!TextUtils.isEmpty(domain))
                    domainstList.add(domain);
            }
            return domainstList;
        }
        return null;
    }
    /**
     * Builds and submits a Zoom meeting for the given topic. The start is ten minutes after the
     * current time, on the displayed date, and the length is fixed at 60 minutes. The fromTime and
     * toTime arguments do not set the start or the length. Widget values decide audio, access,
     * recording and host options.
     */
    private void onClickSchedule(String topic, String fromTime, String toTime, String meetingStartdate) {

        if (topic.length() == 0){
            Toast.makeText(this, "Topic can not be empty", Toast.LENGTH_LONG).show();
            return;
        }

String hhmmss_fl="";
        // Turns the displayed "dd/MM/yyyy" into "dd-MM-yyyy" for the "dd-M-yyyy HH:mm:ss" parser
        // below. When parsing, a single M still accepts two-digit months.
        if(meetingStartdate.contains("/")){
            hhmmss_fl =meetingStartdate.replace("/", "-");
        }

String newfromTime="";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date now = new Date();
        newfromTime = simpleDateFormat.format(now);

        SimpleDateFormat df = new SimpleDateFormat("HH:mm");

        // the meeting starts ten minutes from now
        String time = newfromTime;
        // The ten-minute shift uses "HH:mm" alone, so the time wraps without changing the date:
        // 23:55 gives 00:05 on the same displayed date.
        try {
            Date d = df.parse(newfromTime);
            Calendar cl = Calendar.getInstance();
            cl.setTime(d);
            cl.add(Calendar.MINUTE, 10);
            time = df.format(cl.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("dd-M-yyyy HH:mm:ss");

        String newfromTime_format = hhmmss_fl+" "+time+":00";


        // With a displayed date and a current time of 09:55, this parses that date followed by
        // 10:05:00. On failure the error is toasted and mDateFrom keeps whatever it held before.
        try {
            Date date = simpleDateFormatt.parse(newfromTime_format);

            mDateFrom = Calendar.getInstance();
            mDateFrom.setTime(date);

        }catch (ParseException e)
        {
            Toast.makeText(this,e.toString(),Toast.LENGTH_SHORT).show();
            Log.d("error",e.toString());
            e.printStackTrace();
        }

        // Returns before any widget is read or a password is generated when there is no
        // pre-meeting service.
        if (mPreMeetingService == null) {
            return;
        }

        String thirdPartyNumber = mEdt3rdPartyAudio.getText().toString().trim();
        //Random six-digit meeting password
        meeting_password=getRandomNumberString();
        // The SDK creates the meeting item, which is then filled in. getBeginTime supplies the
        // start with seconds set to zero.
        MeetingItem meetingItem = mPreMeetingService.createScheduleMeetingItem();
        meetingItem.setMeetingTopic(topic);
        meetingItem.setStartTime(getBeginTime().getTime());
        meetingItem.setDurationInMinutes(60);
        meetingItem.setCanJoinBeforeHost(mChkEnableJBH.isChecked());
        meetingItem.setPassword(meeting_password);
        meetingItem.setHostVideoOff(mChkHostVideo.isChecked());
        meetingItem.setAttendeeVideoOff(mChkAttendeeVideo.isChecked());
        meetingItem.setAvailableDialinCountry(mCountry);
        if (mChk3rdPartyAudio.isChecked())
        {
            // An empty third-party audio field stops scheduling here. meeting_password has already
            // been replaced by then.
            if(thirdPartyNumber.length() == 0)
            {
                Toast.makeText(this, "Third party audio can not be empty", Toast.LENGTH_LONG).show();
                return;
            }
            meetingItem.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO);
            meetingItem.setThirdPartyAudioInfo(thirdPartyNumber);
        } else{
            //VOIP
            if(mChkVoip.isChecked() && mChkTelephony.isChecked()) {
                meetingItem.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY);

            } else if (!mChkVoip.isChecked()){
                meetingItem.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY);
            }else{
                meetingItem.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_VOIP);
            }
        }

        // The sign-in restriction and specified domains are applied only when the account has
        // those features on, so hidden options are not sent.
        if (mAccoutnService.isSignedInUserMeetingOn()) {
            meetingItem.setOnlySignUserCanJoin(mChkOnlySignJoin.isChecked());

            if(mAccoutnService.isSpecifiedDomainsCanJoinFeatureOn()) {
                meetingItem.setSpecifiedDomains(domainStringToDomainList(mEdtSpecifiedDomains.getText().toString().trim()));
            }

        }

        if (mAccoutnService.isHostMeetingInChinaFeatureOn()) {
            meetingItem.setHostInChinaEnabled(mChkHostInChina.isChecked());
        }

        if (mChkScheduleFor.isChecked()) {
            // Applied only when the box is ticked and an email has been set; otherwise the meeting
            // is scheduled for the signed-in account.
            if (mSelectScheduleForHostEmail != null && mSelectScheduleForHostEmail.length() > 0) {
                meetingItem.setScheduleForHostEmail(mSelectScheduleForHostEmail);
            }
        }

        // The meeting gets its own generated meeting ID instead of the personal meeting ID.
        meetingItem.setUsePmiAsMeetingID(false);

        meetingItem.setTimeZoneId(mTimeZoneId);

        // Local recording wins when both boxes are ticked. With auto-record unticked, no record
        // type is set and the item keeps whatever the SDK created it with.
        if (mChkAutoRecord.isChecked()) {
            if (mChkLocalRecord.isChecked()) {
                meetingItem.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_LocalRecord);
            }else{
                if (mChkCloudRecord.isChecked()) {
                    meetingItem.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_CloudRecord);
                } else {
                    meetingItem.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_Disabled);
                }
            }
        }


        if (mPreMeetingService != null) {
            // Adds this activity as a listener (once) before every schedule. The result arrives
            // later in onScheduleMeeting, not from this call, which only reports a submission
            // error.
            mPreMeetingService.removeListener(this);
            mPreMeetingService.addListener(this);
            PreMeetingService.ScheduleOrEditMeetingError e = mPreMeetingService.scheduleMeeting(meetingItem);
            // Only a rejected submission is reported here, as the error's enum name.
            if(e != PreMeetingService.ScheduleOrEditMeetingError.SUCCESS){
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(this, "User not login.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onListMeeting(int i, List<Long> list) {

    }

    @Override
    public void onScheduleMeeting(int result, long meetingNumber) {
        // Result 0 is success. The new meeting number then goes to checkData, which reads the
        // meeting_* fields saved by onScheduleClicked.
        if (result == 0) {
            String meeting_no = String.valueOf(meetingNumber);
            Log.e("Meeting Id", meeting_no);
            checkData(meeting_no);
        } else {
            // Any other result is shown as its raw code, and nothing is saved on the server.
            Toast.makeText(this, "Schedule failed result code =" + result, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onUpdateMeeting(int i, long l) {

    }

    @Override
    public void onDeleteMeeting(int i) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Returns the start from mDateFrom with seconds set to zero. Calendar.getTime returns a new
     * Date, so mDateFrom itself is not changed.
     */
    private Date getBeginTime() {
        Date dd = mDateFrom.getTime();
        dd.setSeconds(0);
        return dd;
    }

    @Override
    public void onScheduleClicked(int position) {

        // Both lists are emptied first so values from an earlier schedule are not sent again. For
        // comma-separated values they are replaced by new lists below.
        selectedClassList.clear();
        final_subject_list.clear();


        meeting_teacher = name;
        meeting_date =tvdate.getText().toString().trim();

        meeting_class =data.get(position).getClass_();
        String meeting_sub = data.get(position).getSubject();
        String subjectid = data.get(position).getSubjectid();
        String dd = data.get(position).getTime();
        // Times arrive as "HH:mm To HH:mm", for example "09:00 To 09:45", giving from "09:00" and
        // to "09:45". Without " To", from becomes "0" and to is whatever follows the first "o ".
        if (!CommonValidation.isNull(dd)) {
            meeting_to_time = dd.substring(dd.indexOf("o ") + 2);


            if (dd.contains(" To")) {

                meeting_from_time = dd.substring(0, dd.indexOf(" To"));
            } else {

                meeting_from_time = "0";
            }
        } else {
            meeting_to_time = "";

            meeting_from_time = "";
        }

        // "5-A, 5-B" becomes "5-A,5-B" and then [5-A, 5-B]. The pattern only removes whitespace
        // that follows a comma. meeting_class keeps the normalised text and is used in the title.
        if (meeting_class.contains(",")) {
            meeting_class = meeting_class.replaceAll("[,]\\s+", ",");
            List<String> myList_clsdiv = Arrays.asList(meeting_class.split(","));
            selectedClassList =new ArrayList<String>(myList_clsdiv);
        } else {
            selectedClassList.add(meeting_class);
        }

        if (subjectid.contains(",")) {
            subjectid = subjectid.replaceAll("[,]\\s+", ",");
            List<String> myList_subject = Arrays.asList(subjectid.split(","));
            final_subject_list =new ArrayList<String>(myList_subject);
        } else {
            final_subject_list.add(subjectid);
        }

        // The title has the form "teacher / classes / subject / from-to", for example "T / 5-A,5-B
        // / Maths / 09:00-09:45". It also serves as the meeting topic.
        meeting_title = meeting_teacher+" / "+meeting_class+" / "+meeting_sub+" / "+meeting_from_time +"-"+meeting_to_time ;

        // The slot times are passed, but onClickSchedule starts the meeting ten minutes from now
        // on the displayed date.
        onClickSchedule(meeting_title,meeting_from_time,meeting_to_time,tvdate.getText().toString().trim());


    }
    @Override
    public void onRefresh() {
        /**
         * Fetching data again for refresh
         */
        if (classdiv.isEmpty()) {
            // Runs the reload the current filter calls for, so a pull-down refresh keeps the
            // class-division chosen in the spinner.
            loadJSON(branch,academicyear ,tvdate.getText().toString(), tvday.getText().toString(), id,username);
        } else {
            ClassWiseShow(classdiv, tvdate.getText().toString(), tvday.getText().toString(), "");
        }
    }

    public static String getRandomNumberString() {
        // It will generate 6 digit random Number.
        // from 0 to 999998
        SecureRandom rnd = new SecureRandom();
        // The bound passed to nextInt is exclusive. "%06d" pads with zeros, so 42 becomes "000042"
        // and every result has six characters.
        int number = rnd.nextInt(999999);

        // this will convert any number sequence into 6 character.
        return String.format("%06d", number);
    }

    /**
     * Saves the scheduled meeting on the server with its slot, classes, subjects, chapters and
     * password. After a successful save it clears the password and reloads the list.
     */
    public void addOnlineClass(final String meeting_id, final String meeting_from_time, final String meeting_to_time, final String meeting_date) {


        String baseUrl = CommonSubdomain.getSubdomain(context);
        String rest_url = "add_instant_meeting/";
        // It runs only while a password from the current onClickSchedule call is held. That
        // password is cleared after a successful save, so another call for the same schedule posts
        // nothing.
        if (!meeting_password.isEmpty() && !meeting_password.equalsIgnoreCase("")) {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.zoom_api + rest_url, false);
            AdminZoomApiInterface acm = retrofit.create(AdminZoomApiInterface.class);

            HashMap<String, String> map = new HashMap<>();
            map.put("requestfrom", AppConfig.requestfrom);
            map.put("mobileos", AppConfig.Android);
            map.put("requestos", AppConfig.Android);
            map.put("branch", branch);
            map.put("academicyear", academicyear);
            map.put("username", username);
            map.put("usertype", usertype);
            map.put("platform", AppConfig.Android);
            map.put("title", meeting_title);
            map.put("description", "");
            map.put("start_time", meeting_from_time);
            map.put("end_time", meeting_to_time);
            map.put("date", meeting_date);
            map.put("meeting_id", meeting_id);
            map.put("meeting_password", meeting_password);
            map.put("meeting_type", "instant");
            map.put("name", name);
            map.put("department", department);

            Call<AdminZoomAddJsonResponse> call = acm.addInstantMeeting(map, selectedClassList, final_subject_list, finalchapterid_list);
            call.enqueue(new Callback<AdminZoomAddJsonResponse>() {
                @Override
                public void onResponse(Call<AdminZoomAddJsonResponse> call, Response<AdminZoomAddJsonResponse> response) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // An unsuccessful HTTP status or an error flag only dismisses the progress
                    // dialog. No message is shown and the password stays set.
                    if (response.isSuccessful()) {
                        AdminZoomAddJsonResponse res = response.body();
                        if (!res.getError()) {
                            Toast.makeText(context, "Scheduled successfully", Toast.LENGTH_LONG).show();
                            meeting_password = "";
                            if (classdiv.isEmpty()) {
                                loadJSON(branch, academicyear, tvdate.getText().toString(), tvday.getText().toString(), id, username);
                            } else {
                                ClassWiseShow(classdiv, tvdate.getText().toString(), tvday.getText().toString(), "");
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<AdminZoomAddJsonResponse> call, Throwable t) {
                    Log.e("error", t.toString());

                    // On a network failure, the generic error toast is shown. A timeout also shows
                    // a slow-connection flash message.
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
     * Asks the server whether a meeting already exists for this slot, date, class list and subject
     * list. An error reply is shown as the class not having started. An empty result leads to
     * addOnlineClass with the new Zoom meeting number, and any existing row stops the save.
     */
    public void checkData(final String meeting_no) {

        String baseUrl= CommonSubdomain.getSubdomain(context);
        String rest_url= "check_timetable_data/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context,AppConfig.zoom_api+rest_url,false);
        AdminZoomApiInterface acm = retrofit.create(AdminZoomApiInterface.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("requestos", AppConfig.Android);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("usertype", usertype);
        // The request carries the schedule's stored times and date, not values passed in, so it
        // depends on onScheduleClicked having run for this schedule.
        map.put("platform", AppConfig.android);
        map.put("start_time", meeting_from_time);
        map.put("end_time", meeting_to_time);
        map.put("date", meeting_date);

        Call<StudentClassTtZoomJsonResponse> call = acm.getMeetingData(map, selectedClassList,final_subject_list);

        call.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {
                if (response.isSuccessful()) {
                    StudentClassTtZoomJsonResponse res = response.body();
                    if(res.getError())
                    {
                        Toast.makeText(context,"Your class has not been started",Toast.LENGTH_LONG).show();
                    }else {
                        // The reply is kept in the checkData field. One or more rows for the slot
                        // means nothing is added, and meeting_password stays set.
                        checkData = res.getResult();
                        //add online class only when no meeting exists for this lecture yet
                        if (checkData.size() <= 0) {
                            addOnlineClass(meeting_no,meeting_from_time,meeting_to_time,meeting_date);
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<StudentClassTtZoomJsonResponse> call, Throwable t) {

                // A network failure shows the generic error. The Zoom meeting has already been
                // created, but nothing is saved on the server.
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
