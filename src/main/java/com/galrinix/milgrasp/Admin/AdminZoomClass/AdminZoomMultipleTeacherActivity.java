/*
 * Lists the timetable slots the server returns for one day, class, subject, time and date, and
 * lets the user schedule a meeting for a slot through the Zoom SDK's pre-meeting service. The
 * meeting is then registered with the school server. onResume loads the permission flags and the
 * slot list. A tap on a row calls onScheduleClicked, which copies that slot's classes, subjects
 * and times into shared fields, then onClickSchedule builds a MeetingItem from the option
 * checkboxes. The SDK reports the result through onScheduleMeeting, which calls checkData. Only
 * when the server finds no class for that slot does addOnlineClass post the meeting number and the
 * generated password. The activity registers itself as SDK listener in onCreate and removes itself
 * in onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.app.AlertDialog;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomApiInterface;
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
import retrofit2.Retrofit;

import us.zoom.sdk.AccountService;
import us.zoom.sdk.Alternativehost;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.MobileRTCDialinCountry;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.PreMeetingServiceListener;
import us.zoom.sdk.ZoomSDK;

/**
 * Screen that schedules meetings for timetable slots. It receives SDK scheduling callbacks as a
 * PreMeetingServiceListener, row callbacks (onScheduleClicked, onDraftClicked) from the
 * AssignTTAdapter listener interfaces, and selection events from the schedule-for spinner, whose
 * handlers are empty.
 */
public class AdminZoomMultipleTeacherActivity extends AppCompatActivity implements PreMeetingServiceListener,AssignTTAdapter.DeleteAdapterListener, AssignTTAdapter.ScheduleMeetingAdapterListener, AdapterView.OnItemSelectedListener {

    Bundle bundle;
    CommonSpinner commonSpinner;
    String id;
    String usertype;
    String branch;
    /**
     * Passed unchanged to the row adapter together with date and feature; it stays "" when the
     * intent has no extras.
     */
    String is_teacher = "";
    TeacherZoomClassTimeTable teacherClassTimeTable;
    String academicyear;
    private AdminMultipleTeacherAdapter adapter;
    private List<MultipleTeacherData> data;
    private String message, barcode;
    String department;
    String username;
    Toolbar toolbar;
    RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    LinearLayout nodataview, holiday_view;
    TextView nodatafound, tv_description;
    LinearLayout datell;
    Context context;
    /**
     * Filled from the intent extras in onCreate and sent as query values by loadJSON. date is also
     * the meeting date passed to onClickSchedule and stored into meeting_date.
     */
    String time, feature = "", day, classname, date, subject_id;
    SingleSpinnerSearchFinal sp_classnewsingle;
    List<String> featurelist;
    /**
     * Both lists are rebuilt by onScheduleClicked from the chosen row. checkData and
     * addOnlineClass send them with their requests, so they must hold the current slot before the
     * SDK callback arrives.
     */
    List<String> selectedClassList = new ArrayList<>();
    List<String> final_subject_list = new ArrayList<>();
    String name, classdiv = "";
    String flag_homework = "", flag_lecture_attend = "", flag_assignment = "", flag_worksheet = "", flag_notes = "";
    String start_date = "", start_time = "", end_time = "";
    private TextView selectedCountryList;
    /**
     * Holds the result list of the last check_timetable_data call. An empty list is what allows
     * addOnlineClass to run.
     */
    List<ZoomClassTtData> checkData = new ArrayList<>();
    /**
     * Both stay "0" until getPermissions copies the server's values in. They are handed to the
     * adapter when loadJSON builds it, so a list built before the permission response arrives gets
     * "0".
     */
    String permissionExport = "0";
    String permisionDelete = "0";


    /**
     * Reads the session values from UserDataSQLite and binds the list and option views. It also
     * fetches the SDK account and pre-meeting services and sets the toolbar title from the
     * "feature" extra. Network loading waits for onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_zoom_multiple_teacher);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setTitle("Assigned to me");

        datell = findViewById(R.id.ll);
        nodataview = findViewById(R.id.nodataview);
        sp_classnewsingle = findViewById(R.id.sp_class);
        commonSpinner = new CommonSpinner(this);
        UserDataSQLite userDataSQLite = new UserDataSQLite(this.getApplicationContext());
        usertype = userDataSQLite.getUsertype();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        department = userDataSQLite.getDepartment();
        id = userDataSQLite.getId();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        nodatafound = findViewById(R.id.nodatafound);
        context = this;
        holiday_view = findViewById(R.id.holiday_view);
        tv_description = findViewById(R.id.tv_description);

        message = "";
        progressDialog = new ProgressDialog(context);
        recyclerView = findViewById(R.id.recycler_view);
        // Keeps up to 100 off-screen rows bound instead of rebinding them while scrolling.
        recyclerView.setItemViewCacheSize(100);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();

        ZoomSDK zoomSDK = ZoomSDK.getInstance();

        // Runs only if the SDK is already initialized. Otherwise mPreMeetingService stays null,
        // and onClickSchedule later returns without scheduling.
        if(zoomSDK.isInitialized()) {
            PreMeetingService preMeetingService = zoomSDK.getPreMeetingService();
            if(preMeetingService != null) {
                preMeetingService.listMeeting();
                preMeetingService.addListener(this);
            }else{
                Toast.makeText(this, "User not login.", Toast.LENGTH_LONG).show();
                finish();
            }
        }

        // Without an account or pre-meeting service the options screen can't be filled or used, so
        // the activity closes. mCountry is null whenever the account service is null, and the
        // country code then skips its work.
        if (ZoomSDK.getInstance().isInitialized()) {
            mAccoutnService = ZoomSDK.getInstance().getAccountService();
            mPreMeetingService = ZoomSDK.getInstance().getPreMeetingService();
            mCountry = mAccoutnService != null ? mAccoutnService.getAvailableDialInCountry() : null;
            if(mAccoutnService == null || mPreMeetingService == null){
                finish();
            }
        }

        //find views
        mChkEnableJBH = (CheckBox)findViewById(R.id.chkEnableJBH);
        mChkHostVideo = (CheckBox) findViewById(R.id.chkHostVideo);
        mChkAttendeeVideo = (CheckBox) findViewById(R.id.chkAttendeeVideo);
        mChkVoip = (CheckBox) findViewById(R.id.chkVoip);
        mChkTelephony = (CheckBox) findViewById(R.id.chkTelephony);
        mChk3rdPartyAudio = (CheckBox) findViewById(R.id.chk3rdPartyAudio);
        mEdt3rdPartyAudio = (EditText) findViewById(R.id.edt3rdPartyAudio);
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
        mChkAutoRecord = (CheckBox) findViewById(R.id.chkAutoRecord);
        mChkLocalRecord = (CheckBox) findViewById(R.id.chkLocalRecord);
        mChkCloudRecord = (CheckBox) findViewById(R.id.chkCloudRecord);
        mOptionLocalRecord = findViewById(R.id.optionLocalRecord);
        mOptionCloudRecord = findViewById(R.id.optionCloudRecord);
        mPanelSwitchRocord = findViewById(R.id.panelSwitchRocord);
        selectedCountryList = findViewById(R.id.selectCountry);
        layoutCountry = findViewById(R.id.layout_country);

        // The device's current time zone id, set on each meeting built in onClickSchedule.
        mTimeZoneId = TimeZone.getDefault().getID();

        // intUI must follow the findViewById calls because it writes to those checkboxes.
        // Listeners are attached only afterwards, so the defaults set in intUI don't trigger the
        // exclusivity and visibility handlers.
        intUI();
        setCheckBoxListener();

        bundle = getIntent().getExtras();
        if (bundle != null) {
            feature = bundle.getString("feature");
            is_teacher = bundle.getString("is_teacher");
            day = bundle.getString("day");
            classname = bundle.getString("classname");
            date = bundle.getString("date");
            time = bundle.getString("time");
            subject_id = bundle.getString("subject_id");
            // "bulk" gives "Bulk Meetings", the four online-class feature strings give "Online
            // Classes", and any other value gives "Instant Meeting".
            if(feature.equalsIgnoreCase("bulk")){
                getSupportActionBar().setTitle("Bulk Meetings");

            }else if (feature.equalsIgnoreCase("google meet instant")){
                getSupportActionBar().setTitle("Online Classes");

            }else if (feature.equalsIgnoreCase("google meet bulk")){
                getSupportActionBar().setTitle("Online Classes");
            }else if(feature.equalsIgnoreCase("microsoft teams instant")){
                getSupportActionBar().setTitle("Online Classes");
            }else if(feature.equalsIgnoreCase("microsoft teams bulk")){
                getSupportActionBar().setTitle("Online Classes");
            }
            else{
                getSupportActionBar().setTitle("Instant Meeting");

            }
        }

    }

    /**
     * Runs on every return to the foreground. It starts two independent asynchronous requests, so
     * the adapter receives whichever permission values are held when the list response lands.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPermissions();
        loadJSON();
    }

    /**
     * Unregisters from the SDK so scheduling callbacks no longer reach this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mPreMeetingService != null) {
            mPreMeetingService.removeListener(this);
        }
        super.onDestroy();
    }




    /**
     * Fetches the slots for the intent's day, class, subject, time and date, with the session's
     * branch, year, user and user type. It switches between the list, the no-data view and the
     * holiday view based on the response. Each call builds a new adapter over the fresh result.
     */
    private void loadJSON() {
        SubdomainURL subdomainURL = new SubdomainURL(this);
        Retrofit retrofit = CommonNetworking.getRetroClient(context, "OnlineClasses/getMultiSubjectAndTeacher/", false);
        TeacherApiInterface apiInterface = retrofit.create(TeacherApiInterface.class);
        retrofit2.Call<AdminMultipleTeacherResponse> call2 = apiInterface.getMultipleTeacherTT(
                AppConfig.requestfrom,
                branch,
                academicyear,
                username,
                "Android",
                usertype,
                day,
                classname,
                subject_id,
                time,
                date

        );

        call2.enqueue(new Callback<AdminMultipleTeacherResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AdminMultipleTeacherResponse> call, Response<AdminMultipleTeacherResponse> response) {

                try {
                    // A response whose error flag is true shows only the no-data view.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodataview.setVisibility(View.VISIBLE);
                        holiday_view.setVisibility(View.GONE);
                    } else {
                        data = response.body().getResult();
                        // A null result shows the holiday view with message when message has text,
                        // and the no-data view otherwise.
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
                            recyclerView.setVisibility(View.INVISIBLE);
                            nodataview.setVisibility(View.VISIBLE);
                            holiday_view.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodataview.setVisibility(View.GONE);
                            holiday_view.setVisibility(View.GONE);
                            data = response.body().getResult();
                            Log.d("data", "Number of data received: " + data.size());
                            // This activity is passed twice, once for each adapter listener
                            // interface, so row actions come back to onScheduleClicked and
                            // onDraftClicked.
                            adapter = new AdminMultipleTeacherAdapter(context, data,date,is_teacher,feature,AdminZoomMultipleTeacherActivity.this,AdminZoomMultipleTeacherActivity.this,
                                permissionExport,permisionDelete);
                            recyclerView.setAdapter(adapter);

                        }
                    }
                } catch (Exception e) {
                    // Any runtime error while reading the response lands here, such as a null
                    // body, which Retrofit returns for non-2xx responses.
                    CommonToast.somethingWentWrongTryRefreshing(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AdminMultipleTeacherResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);
                nodataview.setVisibility(View.VISIBLE);
                holiday_view.setVisibility(View.GONE);
                // Only timeouts get the slow-connection message. Other failures just switch to the
                // no-data view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });

    }


    /**
     * Set in onCreate when the SDK is initialized. onClickSchedule and onDestroy both check it for
     * null.
     */
    private PreMeetingService mPreMeetingService = null;

    private CheckBox mChkOnlySignJoin;
    private EditText mEdtSpecifiedDomains;
    private CheckBox mChkEnableJBH;
    private CheckBox mChkHostVideo, mChkAutoRecord;
    private CheckBox mChk3rdPartyAudio;
    private EditText mEdt3rdPartyAudio;
    private CheckBox mChkHostInChina;
    private CheckBox mChkAttendeeVideo;
    private CheckBox mChkVoip;
    private CheckBox mChkTelephony;
    private CheckBox mChkUsePMI;
    /**
     * Start of the meeting being scheduled. onClickSchedule sets it, and getBeginTime reads it.
     */
    private Calendar mDateFrom;
    private Calendar mDateTo;

    private String mTimeZoneId;
    private TextView mTxtTimeZoneName;


    View mOptionOnlySignJoin;
    View mPanelAutoRecord;

    View mOptionHostInChina;
    View mOptionTelephony;
    View mOption3rdPartyAudio;
    View mOptionScheduleFor;
    CheckBox mChkLocalRecord, mChkCloudRecord;
    View mOptionLocalRecord, mOptionCloudRecord;
    View mPanelSwitchRocord;

    private AccountService mAccoutnService = null;

    private int mMonth;
    private int mDay;
    private int mYear;



    /**
     * Presets the meeting options from the account's defaults and hides options the account
     * doesn't support. When the account service is null, all of this is skipped and only the
     * country label refresh runs.
     */
    private void intUI(){
        if(mAccoutnService!=null){
            if (mAccoutnService.isTurnOnAttendeeVideoByDefault()) {
                mChkHostVideo.setChecked(false);

            } else {
                mChkHostVideo.setChecked(true);
            }

            if (mAccoutnService.isTurnOnAttendeeVideoByDefault()) {
                mChkAttendeeVideo.setChecked(false);
            } else {
                mChkAttendeeVideo.setChecked(true);
            }

            // VoIP, telephony, both, or third-party audio (with the account's stored info) is
            // checked. Any other default leaves all three audio boxes unchecked.
            MeetingItem.AudioType defaultAudioType = mAccoutnService.getDefaultAudioOption();
            switch (defaultAudioType) {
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

                default:
                    break;
            }
            // Unchecking telephony here keeps onClickSchedule from choosing the combined
            // VoIP-and-telephony type when the account can't offer telephony.
            if(!mAccoutnService.isTelephonySupported()){
                mOptionTelephony.setVisibility(View.GONE);
                mChkTelephony.setChecked(false);
            }
            // Hides both the checkbox row and the text field, and unchecks the box, so
            // onClickSchedule never takes the third-party branch.
            if(!mAccoutnService.isThirdPartyAudioSupported()){
                mOption3rdPartyAudio.setVisibility(View.GONE);
                mEdt3rdPartyAudio.setVisibility(View.GONE);
                mChk3rdPartyAudio.setChecked(false);
            }

            if(mAccoutnService.isEnableJoinBeforeHostByDefault()){
                mChkEnableJBH.setChecked(true);
            }else{
                mChkEnableJBH.setChecked(false);
            }


            // Hides the signed-in-only option when the account lacks the feature. onClickSchedule
            // checks the same flag before reading the checkbox.
            if(!mAccoutnService.isSignedInUserMeetingOn()){
                mOptionOnlySignJoin.setVisibility(View.GONE);
            }

            if(!mAccoutnService.isHostMeetingInChinaFeatureOn()){
                mOptionHostInChina.setVisibility(View.GONE);
            }

            // Users the account can schedule for. The account's own name and email are appended
            // last, with an empty last name, so it is selectable too. With no such users, the
            // whole schedule-for option is hidden.
            List<Alternativehost> list = mAccoutnService.getCanScheduleForUsersList();
            if(list!=null && list.size()>0){
                Alternativehost alternativehost = new Alternativehost();
                alternativehost.setEmail(mAccoutnService.getAccountEmail());
                alternativehost.setFirstName(mAccoutnService.getAccountName());
                alternativehost.setLastName("");
                list.add(alternativehost);
                mAlterNativeHostdapter = new ScheduleForHostAdapter(this,list);
                mSpDwonScheduleFor.setAdapter(mAlterNativeHostdapter);
                mSpDwonScheduleFor.setOnItemSelectedListener(this);
            }else{
                mOptionScheduleFor.setVisibility(View.GONE);
            }

            // Hides the whole recording panel when neither recording kind is supported. Otherwise
            // it hides only the unsupported option and applies the default auto-record type. A
            // Disabled default also hides the local/cloud switch panel.
            if(!mAccoutnService.isLocalRecordingSupported() && !mAccoutnService.isCloudRecordingSupported()){
                mPanelAutoRecord.setVisibility(View.GONE);
            }else{
                if(!mAccoutnService.isLocalRecordingSupported()){
                    mOptionLocalRecord.setVisibility(View.GONE);
                }
                if(!mAccoutnService.isCloudRecordingSupported()){
                    mOptionCloudRecord.setVisibility(View.GONE);
                }
                MeetingItem.AutoRecordType autoRecordType = mAccoutnService.getDefaultAutoRecordType();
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
                    case AutoRecordType_Disabled:
                        mChkAutoRecord.setChecked(false);
                        mChkCloudRecord.setChecked(false);
                        mChkLocalRecord.setChecked(false);
                        mPanelSwitchRocord.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }


        }
        // Runs even when the account service is null. In that case mCountry is also null and the
        // call does nothing.
        refreshSelectCountry();

    }

    MobileRTCDialinCountry mCountry;
    private View layoutCountry;
    /**
     * Writes each selected dial-in country followed by a space, so a selection of "A" and "B"
     * reads "A B ". When mCountry is null, the label keeps whatever text it had.
     */
    private void refreshSelectCountry() {
        if (mCountry != null) {
            StringBuilder sb = new StringBuilder();
            for(String country : mCountry.getSelectedCountries()){
                sb.append(country+" ");
            }
            selectedCountryList.setText(sb.toString());
        }
    }

    /**
     * Wires the option checkboxes. Third-party audio is exclusive with VoIP and telephony, local
     * and cloud recording are exclusive with each other, and the other boxes show or hide their
     * dependent views.
     */
    private void setCheckBoxListener(){
        mChk3rdPartyAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){

                    mChkVoip.setChecked(false);
                    mChkTelephony.setChecked(false);
                    mEdt3rdPartyAudio.setVisibility(View.VISIBLE);
                    // Each time the box is checked, the field is refilled with the account's
                    // default text, replacing anything typed earlier.
                    mEdt3rdPartyAudio.setText(mAccoutnService.getDefaultThirdPartyAudioInfo());
                }else{
                    mEdt3rdPartyAudio.setVisibility(View.GONE);
                }
            }
        });

        mChkVoip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mChk3rdPartyAudio.setChecked(false);
                }
            }
        });

        mChkTelephony.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // The dial-in country row only matters for telephony, so it follows this box.
                    layoutCountry.setVisibility(View.VISIBLE);
                    mChk3rdPartyAudio.setChecked(false);
                }else {
                    layoutCountry.setVisibility(View.GONE);
                }
            }
        });

        mChkScheduleFor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mSpDwonScheduleFor.setVisibility(View.VISIBLE);
                }else{
                    mSpDwonScheduleFor.setVisibility(View.GONE);
                }
            }
        });

        mChkLocalRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mChkCloudRecord.setChecked(false);
                }
            }
        });

        mChkCloudRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mChkLocalRecord.setChecked(false);
                }
            }
        });

        mChkAutoRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mPanelSwitchRocord.setVisibility(View.VISIBLE);
                    // Turning auto-record on with no kind chosen selects local recording. That
                    // listener in turn unchecks cloud, which is already off here.
                    if(!mChkCloudRecord.isChecked() && !mChkLocalRecord.isChecked()) {
                        mChkLocalRecord.setChecked(true);  // localRecord Default
                    }
                }else{
                    mPanelSwitchRocord.setVisibility(View.GONE);
                }
            }
        });
        mChkOnlySignJoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mEdtSpecifiedDomains.setVisibility(View.VISIBLE);
                    // Prefills the account's allowed domains as one semicolon-separated string.
                    // domainStringToDomainList splits it back when scheduling.
                    mEdtSpecifiedDomains.setText(domainsListToString(mAccoutnService.getDefaultCanJoinUserSpecifiedDomains()));
                }else{
                    mEdtSpecifiedDomains.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens a multi-choice dialog over all dial-in countries with the current selection
     * pre-checked. OK writes the checked ones back to mCountry and refreshes the label. Cancel
     * keeps the old selection. It does nothing when mCountry is null or the country list is empty.
     */
    public void onClickEditCountry(View v) {

        if (mCountry == null) {
            return;
        }
        List<String> countryName = mCountry.getAllCountries();
        List<String> selectedCountries = mCountry.getSelectedCountries();
        if(countryName!=null && countryName.size()>0){
            final List<String> allCountries = countryName;
            final String[] allCountryName = allCountries.toArray(new String[allCountries.size()]);
            final List<Integer> selectedIndex = new ArrayList<>();
            final boolean[] selectedFlags = new boolean[allCountries.size()];
            for(int i=0; i< allCountries.size(); i++){
                String country = allCountries.get(i);
                // A null selection list leaves every country unchecked. Otherwise a country is
                // pre-checked when indexOf finds an equal string.
                if(selectedCountries == null || selectedCountries.indexOf(country) < 0) {
                    selectedFlags[i] = false;
                }else {
                    selectedFlags[i] = true;
                    selectedIndex.add(i);
                }
            }
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Select dial in country")
                    .setNegativeButton(R.string.zm_btn_cancel, null)
                    .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            List<String> selectedCountries = new ArrayList<>();
                            // selectedIndex is in the order items were toggled on, not list order.
                            // For example, pre-checked [2] followed by checking 0 stores countries
                            // 2 then 0.
                            for(Integer index : selectedIndex){
                                selectedCountries.add(allCountries.get(index));
                            }
                            mCountry.setSelectedCountries(selectedCountries);
                            refreshSelectCountry();
                        }
                    })
                    .setMultiChoiceItems(allCountryName, selectedFlags, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            if(!isChecked){
                                // The cast makes this call remove(Object), which drops the
                                // matching index value. Passing the bare int would remove by
                                // position in the list instead.
                                selectedIndex.remove((Integer)which);
                            }else{
                                selectedIndex.add((Integer)which);
                            }
                        }
                    }).create();
            dialog.show();
        }
    }


    /**
     * Joins with ";" and no trailing separator, so ["a.com", "b.org"] becomes "a.com;b.org". A
     * null or empty list gives "".
     */
    private String domainsListToString(List<String> list){
        if(list!=null && list.size()>0){
            StringBuilder sb = new StringBuilder();
            for(int i=0;i<list.size();i++){

                sb.append(list.get(i));
                if(i != (list.size() - 1))
                    sb.append(";");
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Splits on ";" and drops empty pieces, so "a.com;;b.org" yields two domains. Empty or null
     * text returns null rather than an empty list, and that null is passed straight to
     * setSpecifiedDomains.
     */
    private List<String> domainStringToDomainList(String text){
        List<String> list = null;
        if(!TextUtils.isEmpty(text)){

            String[] strings = text.split(";");
            list = new ArrayList<>();
            for(String str : strings){
                if(!TextUtils.isEmpty(str))
                    list.add(str);
            }
        }
        return list;
    }


    /**
     * Builds and submits an SDK meeting for the given topic and date. The start is the current
     * clock time plus ten minutes, and the length is a fixed 60 minutes. The outcome arrives
     * asynchronously in onScheduleMeeting. Failures found before submission show a toast and stop.
     */
    private void onClickSchedule(String topic, String start_time, String end_time, String start_date) {

        if (topic.length() == 0) {
            Toast.makeText(this,"Topic can not be empty",Toast.LENGTH_LONG).show();
            return;
        }

        // The meeting starts on the given date, ten minutes after the current time
        Date mmmDate = new Date();
        String year = "";
        // Turns a slash-separated date into the dash-separated form the parse pattern below
        // expects. Despite its name, year holds the whole date.
        if(start_date.contains("/")){
            year = start_date.replace("/","-");
        }
        // Formats the current time as HH:mm, parses it back, adds ten minutes and reformats it.
        // For example, 09:52 becomes 10:02. Only the clock part survives, and it is combined with
        // the given date below.
        String mmmTime1 = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mmmDate);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            Date date = simpleDateFormat.parse(mmmTime1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MINUTE, 10);
            mmmTime1 = simpleDateFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // dateString is the date, a space, the shifted time and ":00". The single "M" still parses
        // one- or two-digit months.
        SimpleDateFormat newSimpleDateFormat= new SimpleDateFormat("dd-M-yyyy HH:mm:ss");
        String dateString = year+" "+mmmTime1+":00";

        try {
            Date st_d = newSimpleDateFormat.parse(dateString);
            mDateFrom = Calendar.getInstance();
            mDateFrom.setTime(st_d);
        } catch (ParseException e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            Log.d("error",e.toString());
            e.printStackTrace();
            if (mDateFrom == null) {
                return;
            }
        }

        if(mPreMeetingService == null)
            return;
        String thirdPartyAudio = mEdt3rdPartyAudio.getText().toString().trim();
        // A new six-digit password is generated for each schedule attempt. It is kept in the field
        // because addOnlineClass sends it after the SDK callback.
        meeting_password = getRandomNumberString();
        MeetingItem meetingItemInList = mPreMeetingService.createScheduleMeetingItem();
        meetingItemInList.setMeetingTopic(topic);
        meetingItemInList.setStartTime(getBeginTime().getTime());
        meetingItemInList.setDurationInMinutes(60);
        meetingItemInList.setCanJoinBeforeHost(mChkEnableJBH.isChecked());
        meetingItemInList.setPassword(meeting_password);
        meetingItemInList.setHostVideoOff(mChkHostVideo.isChecked());
        meetingItemInList.setAttendeeVideoOff(mChkAttendeeVideo.isChecked());
        meetingItemInList.setAvailableDialinCountry(mCountry);

        // Audio is chosen in this order: third-party (the info text is required), then both VoIP
        // and telephony, then telephony whenever VoIP is unchecked, and VoIP otherwise. With all
        // three boxes unchecked, the second and first tests fail and the third picks telephony.
        if(mChk3rdPartyAudio.isChecked()) {
            if (thirdPartyAudio.length() == 0) {
                Toast.makeText(this,"Third party audio can not be empty",Toast.LENGTH_LONG).show();
                return;
            }
            meetingItemInList.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_THIRD_PARTY_AUDIO);
            meetingItemInList.setThirdPartyAudioInfo(thirdPartyAudio);
        } else if(mChkVoip.isChecked() && mChkTelephony.isChecked()){
            meetingItemInList.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_VOIP_AND_TELEPHONEY);
        } else if(!mChkVoip.isChecked()){
            meetingItemInList.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_TELEPHONY);
        }else {
            meetingItemInList.setAudioType(MeetingItem.AudioType.AUDIO_TYPE_VOIP);
        }
        // The signed-in-only flag is set only when the account has that feature. The domain list
        // is set only when the specified-domains feature is also on.
        if(mAccoutnService.isSignedInUserMeetingOn()){
            meetingItemInList.setOnlySignUserCanJoin(mChkOnlySignJoin.isChecked());
            if(mAccoutnService.isSpecifiedDomainsCanJoinFeatureOn()){
                String specifiedDomainsStr = mEdtSpecifiedDomains.getText().toString().trim();
                meetingItemInList.setSpecifiedDomains(domainStringToDomainList(specifiedDomainsStr));

            }

        }

        if(mAccoutnService.isHostMeetingInChinaFeatureOn()){
            meetingItemInList.setHostInChinaEnabled(mChkHostInChina.isChecked());
        }

        // The schedule-for host is applied only when the box is checked and a non-empty email is
        // held in mSelectScheduleForHostEmail.
        if(mChkScheduleFor.isChecked()){
            String scheduleForHostName = mSelectScheduleForHostEmail;
            if(scheduleForHostName!=null && scheduleForHostName.length()>0){
                meetingItemInList.setScheduleForHostEmail(scheduleForHostName);
            }
        }

        // The meeting never uses the personal meeting ID, whatever the state of mChkUsePMI.
        meetingItemInList.setUsePmiAsMeetingID(false);

        meetingItemInList.setTimeZoneId(mTimeZoneId);

        // When auto-record is on, local recording wins over cloud, and neither gives Disabled.
        // When auto-record is off, the item's auto-record type is left as created.
        if(mChkAutoRecord.isChecked()) {
            if (mChkLocalRecord.isChecked())
                meetingItemInList.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_LocalRecord);
            else if (mChkCloudRecord.isChecked())
                meetingItemInList.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_CloudRecord);
            else
                meetingItemInList.setAutoRecordType(MeetingItem.AutoRecordType.AutoRecordType_Disabled);
        }

        // Re-registers this activity so onScheduleMeeting reaches it, without adding it as a
        // listener twice.
        if (mPreMeetingService != null) {
            mPreMeetingService.removeListener(this);
            mPreMeetingService.addListener(this);
            PreMeetingService.ScheduleOrEditMeetingError result = mPreMeetingService.scheduleMeeting(meetingItemInList);
            // Only the immediate submission error is reported here. Success means the request was
            // accepted, and its result comes later via onScheduleMeeting.
            if (result != PreMeetingService.ScheduleOrEditMeetingError.SUCCESS) {
                Toast.makeText(this, result.toString(), Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(this, "User not login.", Toast.LENGTH_LONG).show();
            finish();
        }
    }
    /**
     * Calendar.getTime returns a new Date, so zeroing the seconds doesn't change mDateFrom.
     */
    private Date getBeginTime() {
        Date date = mDateFrom.getTime();
        date.setSeconds(0);
        return date;
    }

    @Override
    public void onListMeeting(int result, List<Long> list_meetingItem) {

    }

    /**
     * A result of 0 means the SDK scheduled the meeting. Its unique id becomes the meeting number
     * that checkData forwards to addOnlineClass. Any other code is only shown in a toast.
     */
    @Override
    public void onScheduleMeeting(int result, long scheduledMeetingUniqueId) {
        if(result == 0) {
            String meeting_no = String.valueOf(scheduledMeetingUniqueId);
            Log.e("Meeting Id",meeting_no);
            checkData(meeting_no);
        }else{
            Toast.makeText(this, "Schedule failed result code ="+result, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onUpdateMeeting(int result, long meetingUniqueId) {

    }

    @Override
    public void onDeleteMeeting(int result) {

    }
    /**
     * Shared state for the current schedule attempt. onScheduleClicked sets it, and checkData and
     * addOnlineClass read it later inside asynchronous callbacks.
     */
    List<String> final_barcode_list = new ArrayList<>();
    String meeting_password = "", meeting_title="", meeting_from_time="",meeting_to_time="", meeting_class="",meeting_date="",meeting_topic="",meeting_teacher="";

    /**
     * Takes the row at pos from data, the list loadJSON last received. It fills the shared meeting
     * fields and class/subject lists, then starts scheduling with a title built from them.
     */
    @Override
    public void onScheduleClicked(int pos) {
        selectedClassList.clear();
        final_subject_list.clear();
        meeting_teacher = name;
        meeting_date = date;
        meeting_class = data.get(pos).getClass_();
        String meeting_sub = data.get(pos).getSubject();
        String subjectId = data.get(pos).getSubjectId();
        meeting_to_time = data.get(pos).getTotime();
        meeting_from_time = data.get(pos).getFromtime();
        // Removes whitespace after each comma and splits, so "8A, 8B" becomes ["8A", "8B"], and
        // meeting_class keeps the compact "8A,8B". Whitespace before a comma is kept.
        if(meeting_class.contains(",")){
            meeting_class = meeting_class.replaceAll("[,]\\s+", ",");
            selectedClassList = new ArrayList<>(Arrays.asList(meeting_class.split(",")));
        }else{
            selectedClassList.add(meeting_class);
        }
        // Subject ids get the same normalization, so "12, 15" becomes ["12", "15"]. A single id
        // becomes a one-element list.
        if(subjectId.contains(",")){
            subjectId = subjectId.replaceAll("[,]\\s+", ",");
            final_subject_list = new ArrayList<>(Arrays.asList(subjectId.split(",")));
        }else{
            final_subject_list.add(subjectId);
        }
        // For example, "T / 8A,8B / Maths / 09:00-09:45". onClickSchedule rejects an empty title,
        // but this format always produces separators.
        meeting_title = meeting_teacher+" / "+meeting_class+" / "+meeting_sub+" / "+meeting_from_time +"-"+meeting_to_time;
        onClickSchedule(meeting_title,meeting_from_time,meeting_to_time,date);

    }

    /**
     * The draft action only reloads the slot list from the server.
     */
    @Override
    public void onDraftClicked(int pos) {
        loadJSON();
    }


    /**
     * Returns a zero-padded six-digit string from SecureRandom, for example 42 becomes "000042".
     * nextInt's bound is exclusive, so the largest value is "999998".
     */
    public static String getRandomNumberString() {
        // Random number below 999999
        SecureRandom rnd = new SecureRandom();
        int number = rnd.nextInt(999999);

        // zero-padded to six digits
        return String.format("%06d", number);
    }

    /**
     * Registers the scheduled meeting with the server's add_instant_meeting endpoint. It sends the
     * session values, the title, times, date, meeting number, password and the class, subject and
     * chapter lists. It does nothing while meeting_password is empty.
     */
    public void addOnlineClass(final String meeting_no, final String meeting_from_time, final String meeting_to_time, final String meeting_date) {

        CommonSubdomain.getSubdomain(context);
        if(!meeting_password.isEmpty() && !meeting_password.equalsIgnoreCase("")) {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            String API = AppConfig.zoom_api;
            String API_URL = API + "add_instant_meeting/";

            Retrofit retrofit = CommonNetworking.getRetroClient(context,API_URL,false);
            AdminZoomApiInterface staff=retrofit.create(AdminZoomApiInterface.class);
            Map<String,String> data = new HashMap<>();
            data.put("requestfrom", AppConfig.requestfrom);
            data.put("mobileos",AppConfig.Android);
            data.put("requestos",AppConfig.Android);
            data.put("branch",branch);
            data.put("academicyear",academicyear);
            data.put("username",username);
            data.put("usertype",usertype);
            data.put("platform",AppConfig.Android);
            data.put("title", meeting_title);
            data.put("description","");
            data.put("start_time", meeting_from_time);
            data.put("end_time", meeting_to_time);
            data.put("date", meeting_date);
            data.put("meeting_id", meeting_no);
            data.put("meeting_password", meeting_password);
            data.put("meeting_type", "instant");
            data.put("name",name);
            data.put("department",department);


            // The map travels as form fields, and the three lists are sent as separate arguments
            // of the API call.
            Call<AdminZoomAddJsonResponse> call2 = staff.addInstantMeeting(data, selectedClassList,final_subject_list, finalchapterid_list);

            call2.enqueue(new Callback<AdminZoomAddJsonResponse>() {
                @Override
                public void onResponse(Call<AdminZoomAddJsonResponse> call, Response<AdminZoomAddJsonResponse> response) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // The dialog is closed on every response. Only a successful response with
                    // error false shows the confirmation, clears the password and reloads the
                    // list.
                    if (response.isSuccessful()) {
                        if(!response.body().getError()) {
                            Toast.makeText(context, "Scheduled successfully", Toast.LENGTH_LONG).show();
                            // Clearing the password makes later addOnlineClass calls do nothing
                            // until onClickSchedule generates a new one.
                            meeting_password = "";
                            loadJSON();
                        }
                    }

                }

                @Override
                public void onFailure(Call<AdminZoomAddJsonResponse> call, Throwable t) {
                    Log.e("error",t.toString());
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
     * Asks the server's check_timetable_data endpoint whether a class already exists for the
     * current slot's times, date, classes and subjects. An empty result lets addOnlineClass
     * register the new meeting number.
     */
    public void checkData(final String meeting_no) {
        CommonSubdomain.getSubdomain(context);
        String API = AppConfig.zoom_api;
        String API_URL = API + "check_timetable_data/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context,API_URL,false);
        AdminZoomApiInterface staff=retrofit.create(AdminZoomApiInterface.class);
        Map<String,String> data = new HashMap<>();
        data.put("requestfrom", AppConfig.requestfrom);
        data.put("mobileos",AppConfig.Android);
        data.put("requestos",AppConfig.Android);
        data.put("branch",branch);
        data.put("academicyear",academicyear);
        data.put("username",username);
        data.put("usertype",usertype);
        data.put("platform",AppConfig.android);
        data.put("start_time", meeting_from_time);
        data.put("end_time", meeting_to_time);
        data.put("date", meeting_date);


        Call<StudentClassTtZoomJsonResponse> call2 = staff.getMeetingData(data, selectedClassList,final_subject_list);

        call2.enqueue(new Callback<StudentClassTtZoomJsonResponse>() {
            @Override
            public void onResponse(Call<StudentClassTtZoomJsonResponse> call, Response<StudentClassTtZoomJsonResponse> response) {
                if (response.isSuccessful()) {
                    // An error flag from the server ends the flow with a message, and the meeting
                    // is not registered.
                    if(response.body().getError()) {
                        Toast.makeText(context, "Your class has not been started", Toast.LENGTH_LONG).show();

                    }else {
                        checkData = response.body().getResult();
                        // Register the meeting only when no class exists for this slot yet
                        if(checkData.size() <= 0){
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
     * Asks the server's checkExportPermission endpoint for the "Instant Meetings" export and
     * delete rights of this branch, year and user type. It stores them in the fields loadJSON
     * passes to the adapter.
     */
    public void getPermissions(){
        String API = CommonSubdomain.getSubdomain(context);
        String API_URL = API + "OnlineClasses/checkExportPermission/";
        CommonVolleyRequest volleyRequest = new CommonVolleyRequest(context,
                Request.Method.POST,
                API_URL,
                false,
                response -> {
                    Log.d("permission Data","response: "+response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Boolean error = jsonObject.getBoolean("error");
                        // On error false, the export and delete strings are copied from the
                        // result's first object on each loop pass.
                        if(!error){
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject object = jsonArray.getJSONObject(0);
                                permissionExport = object.getString("export");
                                permisionDelete = object.getString("delete");

                            }
                        }

                    }catch (JSONException ignored){

                    }

                },
                error -> {
                    Log.e("Volley Error","Spinner Error: "+error.getMessage());
                    // Network or server errors only log and show a retry toast, and the
                    // permissions keep their previous values.
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }){
            @Override
            protected Map<String, String> getParams() {

                // Sent as POST form parameters, since CommonVolleyRequest is built with
                // Request.Method.POST.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("feature","Instant Meetings");
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);

                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(volleyRequest);
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    private String mSelectScheduleForHostEmail = null;
    private CheckBox mChkScheduleFor;
    private Spinner mSpDwonScheduleFor;
    private ScheduleForHostAdapter mAlterNativeHostdapter;
    /**
     * Created in onCreate and shown only while addOnlineClass waits for its response.
     */
    ProgressDialog progressDialog;
    List<String> finalchapterid_list = new ArrayList<>();

    /**
     * Spinner adapter over the schedule-for hosts built in intUI. Item ids are the list positions.
     */
    class ScheduleForHostAdapter extends BaseAdapter {

        private Context mContext;
        private List<Alternativehost> mList;

        public ScheduleForHostAdapter(Context context, List<Alternativehost> list){
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Alternativehost getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call instead of reusing the passed view.
            view = LayoutInflater.from(mContext).inflate(R.layout.alterhost_item, null);
            if(view!=null) {
                TextView hostName = view.findViewById(R.id.txtHostName);
                // Shows first and last name joined by a space. The account's own appended entry
                // has an empty last name, so it ends with a space.
                hostName.setText(mList.get(i).getFirstName() + " " + mList.get(i).getLastName());
            }
            return view;
        }
    }

    /**
     * The toolbar's up arrow closes this screen. The event is still passed to the superclass
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            }
        return super.onOptionsItemSelected(item);
    }
}
