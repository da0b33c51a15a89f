/*
 * Activity screen that composes one message, by email, SMS or WhatsApp, to an admission enquiry's
 * student and family, to a security visitor, or to an interview candidate; the "mode" intent extra
 * decides which. onCreate reads the signed-in user from UserDataSQLite and copies the intent
 * extras into string fields. It then shows the views that suit the mode and starts the Volley
 * requests that fill the profile spinner, the template spinner and the recipient rows. Choosing a
 * template copies its text into the editors by indexing parallel lists with the spinner position
 * minus one. The send buttons either hand the text to a device app through an intent, or post it
 * to server endpoints through Retrofit, whose callbacks dismiss the shared progressDialog and
 * close the screen.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Admin.AdminInterviewManagement.CandidateModel;
import com.galrinix.milgrasp.Admin.AdminSecurity.CommonLogsEntry;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailJSONResponse;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendJSONResponse;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;

/**
 * All state lives in package-private instance fields shared by onCreate, the anonymous click and
 * selection listeners, and the network callbacks. Those listeners and callbacks run on the main
 * thread. Volley calls each request's getParams only when it dispatches the request, so it reads
 * the fields as they are at that moment.
 */
public class NewStudentSendEmailActivity extends AppCompatActivity {

    /**
     * Points at this activity. It is stored once in onCreate so that anonymous listeners and
     * network callbacks can build toasts, adapters and intents without needing an outer-class
     * reference.
     */
    Context context;
    /**
     * One dialog instance is shared by every Retrofit send and by the SMS draft loaders. Each of
     * them shows it before enqueueing and dismisses it in both the response and the failure
     * callbacks, so two overlapping requests share a single dialog.
     */
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    UserDataSQLite userDataSQLite;
    SchoolSQLiteHandler school_db;
    /**
     * Session values read in onCreate and sent as request parameters by the network calls below.
     * school_name comes from SchoolSQLiteHandler instead, and it fills school placeholders in the
     * SMS templates.
     */
    String branch,name,username,academicyear,usertype,department,school_name;
    /**
     * Acts as the email-profile picker in email modes and as the SMS-profile picker in SMS modes.
     * Whichever kind it holds, its listener stores the chosen id in selectedEmailProfileId.
     */
    Spinner spinner_email_profile;
    Spinner spinner_template;
    MultiSpinnerSearch spinner_email;
    EditText edit_cc;
    EditText edit_subject;
    EditText edit_body;
    TextInputLayout layout_edit_subject,layout_edit_cc;
    Button btnPreview,btnSystemEmail,btnMilgraspEmail,btnSystemSms,btnMilgraspSms,btnWhatsapp;
    List<String> list;
    /**
     * Display list for spinner_email_profile. Index 0 is the literal "Select", added before each
     * load, so a profile shown at spinner position p has its id at emailProfileIdList index p - 1.
     */
    List<String> emailProfileList = new ArrayList<>();
    /**
     * Profile ids are appended in the same loop as the emailProfileList entries, without a leading
     * placeholder. The two lists line up by offset one only while they are appended together.
     */
    List<String> emailProfileIdList = new ArrayList<>();
    /**
     * Template names for spinner_template, led by "Select Template". subject_list and
     * mail_body_list hold the matching subject and body at index position - 1.
     */
    List<String> draft_name_list = new ArrayList<>();
    List<String> subject_list = new ArrayList<>();
    /**
     * Template bodies. The SMS loaders store them with placeholders already replaced, so the text
     * copied into edit_body on selection is the finished message.
     */
    List<String> mail_body_list = new ArrayList<>();
    List<String> finallist = new ArrayList<>();
    List<String> finalUserTypelist = new ArrayList<>();
    /**
     * Scratch list reused by the WhatsApp, system email and system SMS buttons. Each button clears
     * it and appends the text of every checked row, in the order student, father, mother,
     * guardian, second guardian, before joining it into one string.
     */
    ArrayList<String> emailList = new ArrayList<>();
    /**
     * Selectors for the five recipient rows. In the visitor and interview modes only cbStudent is
     * used: it is pre-checked and relabelled, and the other four rows are hidden.
     */
    CheckBox cbStudent,cbFather,cbMother,cbGuardian,cbSecGuardian;
    /**
     * Despite their names, the *Email views hold phone numbers in the SMS and WhatsApp modes,
     * because getMobileNo and the visitor and interview branches write numbers into them. The send
     * buttons read recipients from these views rather than from any server response.
     */
    TextView tvFatherEmail,tvFatherLabel,tvMotherEmail,tvMotherLabel,tvStudentEmail,tvStudentLabel,tvGuardianEmail,tvGuardianLabel,
            tvGuardian2Email,tvGuardian2Label,tvStudentName,tvFatherName,tvMotherName,tvGuardianName,tvGuardian2Name;
    LinearLayout layoutGuardian2,layoutGuardian,layoutMother,layoutFather,layoutStudent;
    /**
     * Initialised to "" and overwritten from the intent extras in onCreate when extras exist.
     * smsTemplateData substitutes these values into the admission enquiry placeholders.
     */
    String mode="",sName="",sEmail="",sClass="",sAdmissionNo="",sLcNo="",sPreviousBoard="",ae_current_school="",ae_academicyear="",ae_branch="",ae_datetime="",ae_studentbarcode="",ae_birthdate="",sDesignation="",sGrNo="",
    sFname="",sMname="",sGname="",sCounsellorFirstName="",sCounsellorLastName="",security_visitor="",security_visitor_mobile="",security_visitor_email="";
    /**
     * Kept after onCreate because replaceHashValue reads the interview_data extra from it again
     * each time an interview SMS template is chosen.
     */
    Bundle bundle;
    /**
     * barcode is the record key sent with the admission enquiry loads and sends. The selected*
     * fields are written by the two spinner listeners. visitor_id is passed as the barcode of
     * visitor sends, and admissionInquiryFid tags the WhatsApp log entry.
     */
    String barcode="",status="",selectedDraft="",selectedSubject="",selectedMailBody="",selectedEmailProfile="",selectedEmailProfileId="",visitor_id="",
    interview_feature_id="",interview_user_name="",interview_user_barcode="",interview_user_email="",interview_user_mobile="",
            interview_user_id="",interview_user_designation="",admissionInquiryFid="";
    List<String> visitorList = new ArrayList<>();
    LinearLayout layoutEmailButton,layoutSmsButton;
    /**
     * Per-recipient flags, sent as the strings "on" or "off" to the server-side admission enquiry
     * sends. Each server send button rewrites all five from the checkboxes just before its call,
     * so a click never reuses flags from an earlier one.
     */
    String parentstudent = "off";
    String parentfather = "off";
    String parentmother = "off";
    String parentgarduainone = "off";
    String parentgarduaintwo = "off";
    /**
     * Renders the chosen email template as HTML in the email and interview email modes. Only the
     * template listener makes it visible.
     */
    WebView WebViewLayout;
    CardView card_profile;
    /**
     * Sent as the feature_name parameter by emailProfileData. onCreate sets it to "Send Email"
     * only in the Security email mode, so the interview email mode sends an empty string.
     */
    String feature_name = "";
    /**
     * Interview candidate details taken from the intent extras, plus job title, gender and notes
     * taken from the CandidateModel. interviewSmsDraft substitutes them into the SMS template
     * placeholders.
     */
    String interview_user_job_title="",interview_user_gender="",interview_user_note="",interview_user_dob="",interview_user_qualification="", interview_user_ectc="",interview_user_status="",interview_user_source="",interview_user_rel_experience="",interview_user_expertise_in="",interview_user_reference="", interview_user_notice_period="",interview_user_city="",interview_user_department="",
            interview_user_interview_date="",interview_user_interview_time="",interview_user_followup_date="",interview_user_followup_time="",interview_user_joining_date="",interview_user_joining_time="";
    /**
     * Caption above the profile spinner. The mode branches switch it between "Email Profile" and
     * "Sms Profile", and WhatsApp mode hides it.
     */
    TextView tv_profile_label;
    /**
     * Runs in a fixed order: session data, then views, then extras, then the mode branch that
     * starts the network loads, then the listeners. The loads only enqueue requests, and their
     * responses come back on the main thread. They therefore always arrive after onCreate has
     * registered the listeners below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_student_send_email);
        context = NewStudentSendEmailActivity.this;
        progressDialog = new ProgressDialog(context);
        getSupportActionBar().setTitle("Send Email");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonSpinner = new CommonSpinner(context);
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        school_db = new SchoolSQLiteHandler(context);
        // The loop keeps the value whose key equals "schoolname", ignoring case. If several keys
        // match, the last one visited wins; if none match, school_name stays null.
        Map<String, String> details = school_db.getSchoolDetails();
        for (String key : details.keySet()) {
            String value = details.get(key);
            if(key.equalsIgnoreCase("schoolname")){
                school_name = value;
            }
        }

        spinner_email_profile = findViewById(R.id.spinner_email_profile);
        spinner_template = findViewById(R.id.spinner_template);
        spinner_email = findViewById(R.id.spinner_email);
        edit_cc = findViewById(R.id.edit_cc);
        edit_subject = findViewById(R.id.edit_subject);
        edit_body = findViewById(R.id.edit_body);
        layout_edit_subject = findViewById(R.id.layout_edit_subject);
        layout_edit_cc = findViewById(R.id.layout_edit_cc);
        layoutEmailButton = findViewById(R.id.layoutEmailButton);
        layoutSmsButton = findViewById(R.id.layoutSmsButton);
        card_profile = findViewById(R.id.card_profile);

        btnPreview = findViewById(R.id.btnPreview);
        btnSystemEmail = findViewById(R.id.btnSystemEmail);
        btnMilgraspEmail = findViewById(R.id.btnMilgraspEmail);
        btnSystemSms = findViewById(R.id.btnSystemSms);
        btnMilgraspSms = findViewById(R.id.btnMilgraspSms);
        btnWhatsapp = findViewById(R.id.btnWhatsapp);

        cbStudent = findViewById(R.id.cbStudent);
        cbFather = findViewById(R.id.cbFather);
        cbMother = findViewById(R.id.cbMother);
        cbGuardian = findViewById(R.id.cbGuardian);
        cbSecGuardian = findViewById(R.id.cbSecGuardian);

        tv_profile_label = findViewById(R.id.tv_profile_label);

        tvGuardian2Label = findViewById(R.id.tvGuardian2Label);
        tvGuardian2Email = findViewById(R.id.tvGuardian2Email);
        tvStudentEmail = findViewById(R.id.tvStudentEmail);
        tvStudentLabel = findViewById(R.id.tvStudentLabel);
        tvFatherEmail = findViewById(R.id.tvFatherEmail);
        tvFatherLabel = findViewById(R.id.tvFatherLabel);
        tvMotherEmail = findViewById(R.id.tvMotherEmail);
        tvMotherLabel = findViewById(R.id.tvMotherLabel);
        tvGuardianEmail = findViewById(R.id.tvGuardianEmail);
        tvGuardianLabel = findViewById(R.id.tvGuardianLabel);


        tvStudentName = findViewById(R.id.tvStudentName);
        tvFatherName = findViewById(R.id.tvFatherName);
        tvMotherName = findViewById(R.id.tvMotherName);
        tvGuardianName = findViewById(R.id.tvGuardianName);
        tvGuardian2Name = findViewById(R.id.tvGuardian2Name);

        layoutGuardian2 = findViewById(R.id.layoutGuardian2);
        layoutGuardian = findViewById(R.id.layoutGuardian);
        layoutMother = findViewById(R.id.layoutMother);
        layoutFather = findViewById(R.id.layoutFather);
        layoutStudent = findViewById(R.id.layoutStudent);

        // This client is installed before any template is loaded. The template listener installs
        // an identical client again each time an email template is picked.
        WebViewLayout = findViewById(R.id.webview);
        WebViewLayout.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false; /* return false to let webview handle url loading */
            }
        });

        // getExtras returns null when the starting intent carried no extras. In that case every
        // field keeps its "" initialiser and mode stays empty, so none of the mode branches below
        // runs and nothing is loaded.
        bundle = getIntent().getExtras();
        if (bundle != null){
            // Each extra passes through getNonNullStringCustom with "" as the fallback argument.
            // The keys, including the spelling "adminssionno", must match the keys the calling
            // screen puts into the intent.
            barcode = getNonNullStringCustom(bundle.getString("barcode"),"");
            status = getNonNullStringCustom(bundle.getString("status"),"");
            mode = getNonNullStringCustom(bundle.getString("mode"),"");
            sName = getNonNullStringCustom(bundle.getString("name"),"");
            sEmail = getNonNullStringCustom(bundle.getString("email"),"");
            sClass = getNonNullStringCustom(bundle.getString("class"),"");
            sAdmissionNo = getNonNullStringCustom(bundle.getString("adminssionno"),"");
            sLcNo = getNonNullStringCustom(bundle.getString("lcno"),"");
            sPreviousBoard = getNonNullStringCustom(bundle.getString("previousboard"),"");
            sDesignation = getNonNullStringCustom(bundle.getString("designation"),"");
            sGrNo = getNonNullStringCustom(bundle.getString("grno"),"");
            sFname = getNonNullStringCustom(bundle.getString("f_name"),"");
            sMname = getNonNullStringCustom(bundle.getString("m_name"),"");
            sGname = getNonNullStringCustom(bundle.getString("g_name"),"");
            ae_datetime = getNonNullStringCustom(bundle.getString("datetime"),"");
            ae_branch = getNonNullStringCustom(bundle.getString("branch"),"");
            ae_academicyear = getNonNullStringCustom(bundle.getString("academic_year"),"");
            ae_current_school = getNonNullStringCustom(bundle.getString("schoolname"),"");
            ae_birthdate = getNonNullStringCustom(bundle.getString("birthdate"),"");
            ae_studentbarcode = getNonNullStringCustom(bundle.getString("studentbarcode"),"");
            sCounsellorFirstName = getNonNullStringCustom(bundle.getString("counsellor_first_name"),"");
            sCounsellorLastName = getNonNullStringCustom(bundle.getString("counsellor_last_name"),"");
            security_visitor = getNonNullStringCustom(bundle.getString("visitor"),"");
            security_visitor_mobile = getNonNullStringCustom(bundle.getString("visitor_mobile"),"");
            security_visitor_email = getNonNullStringCustom(bundle.getString("visitor_email"),"");
            visitor_id = getNonNullStringCustom(bundle.getString("visitor_id"),"");
            interview_feature_id = getNonNullStringCustom(bundle.getString("interview_feature_id"),"");
            interview_user_name = getNonNullStringCustom(bundle.getString("interview_user_name"),"");
            interview_user_barcode = getNonNullStringCustom(bundle.getString("interview_user_barcode"),"");
            interview_user_email = getNonNullStringCustom(bundle.getString("interview_user_email"),"");
            interview_user_mobile = getNonNullStringCustom(bundle.getString("interview_user_mobile"),"");
            interview_user_id = getNonNullStringCustom(bundle.getString("interview_user_id"),"");
            interview_user_designation = getNonNullStringCustom(bundle.getString("interview_user_designation"),"");
            admissionInquiryFid = getNonNullStringCustom(bundle.getString("fid"),"");
            interview_user_dob = getNonNullStringCustom(bundle.getString("interview_user_dob"),"");
            interview_user_qualification = getNonNullStringCustom(bundle.getString("interview_user_qualification"),"");
            interview_user_ectc = getNonNullStringCustom(bundle.getString("interview_user_ectc"),"");
            interview_user_status = getNonNullStringCustom(bundle.getString("interview_user_status"),"");
            interview_user_source = getNonNullStringCustom(bundle.getString("interview_user_source"),"");
            interview_user_rel_experience = getNonNullStringCustom(bundle.getString("interview_user_rel_experience"),"");
            interview_user_expertise_in = getNonNullStringCustom(bundle.getString("interview_user_expertise_in"),"");
            interview_user_reference = getNonNullStringCustom(bundle.getString("interview_user_reference"),"");
            interview_user_notice_period = getNonNullStringCustom(bundle.getString("interview_user_notice_period"),"");
            interview_user_city = getNonNullStringCustom(bundle.getString("interview_user_city"),"");
            interview_user_department = getNonNullStringCustom(bundle.getString("interview_user_department"),"");
            interview_user_interview_date = getNonNullStringCustom(bundle.getString("interview_user_interview_date"),"");
            interview_user_interview_time = getNonNullStringCustom(bundle.getString("interview_user_interview_time"),"");
            interview_user_followup_date = getNonNullStringCustom(bundle.getString("interview_user_followup_date"),"");
            interview_user_followup_time = getNonNullStringCustom(bundle.getString("interview_user_followup_time"),"");
            interview_user_joining_date = getNonNullStringCustom(bundle.getString("interview_user_joining_date"),"");
            interview_user_joining_time = getNonNullStringCustom(bundle.getString("interview_user_joining_time"),"");
            // The interview_data extra must be a serialized CandidateModel or absent; any other
            // type makes this cast throw ClassCastException. Only three of its fields are copied
            // here, and replaceHashValue later reads the full object again from bundle.
            CandidateModel interviewCandidate = (CandidateModel) bundle.getSerializable("interview_data");
            if (interviewCandidate != null){
                interview_user_job_title = getNonNullStringCustom(interviewCandidate.getJobTitle(),"");
                interview_user_gender = getNonNullStringCustom(interviewCandidate.getGender(),"");
                interview_user_note = getNonNullStringCustom(interviewCandidate.getNotes(),"");
            }
        }
        // The mode extra selects one of eight layouts and is compared case-insensitively. Each
        // branch shows only the buttons for its channel and starts the loads that feed the profile
        // spinner, the template spinner and the recipient rows.
        if (mode.equalsIgnoreCase("email")){
            layoutSmsButton.setVisibility(View.GONE);
            layoutEmailButton.setVisibility(View.VISIBLE);
            layout_edit_cc.setVisibility(View.VISIBLE);
            layout_edit_subject.setVisibility(View.VISIBLE);
            tv_profile_label.setText("Email Profile");
            // Email mode starts three independent requests: recipient addresses, email settings
            // and email templates. Their responses can arrive in any order, because each one
            // writes to different views and lists.
            getEmailId();
            currentBoardData();
            templateData();
            getSupportActionBar().setTitle("Send Email");
        }
        else if (mode.equalsIgnoreCase("sms")){
            layoutSmsButton.setVisibility(View.VISIBLE);
            layoutEmailButton.setVisibility(View.GONE);
            layout_edit_cc.setVisibility(View.GONE);
            tv_profile_label.setText("Sms Profile");
            layout_edit_subject.setVisibility(View.GONE);
            btnPreview.setVisibility(View.GONE);
            edit_body.setVisibility(View.VISIBLE);
            smsProfileData();
            smsTemplateData();
            getMobileNo();
            getSupportActionBar().setTitle("Send Sms");
        }
        else if (mode.equalsIgnoreCase("whatsapp")){
            layoutSmsButton.setVisibility(View.GONE);
            layoutEmailButton.setVisibility(View.GONE);
            card_profile.setVisibility(View.GONE);
            tv_profile_label.setVisibility(View.GONE);
            btnWhatsapp.setVisibility(View.VISIBLE);
            layout_edit_cc.setVisibility(View.GONE);
            layout_edit_subject.setVisibility(View.GONE);
            btnPreview.setVisibility(View.GONE);
            edit_body.setVisibility(View.VISIBLE);
            smsProfileData();
            smsTemplateData();
            getMobileNo();
            getSupportActionBar().setTitle("Send WhatsApp");
        }
        else if (mode.equalsIgnoreCase("Security sms")){
            layoutSmsButton.setVisibility(View.VISIBLE);
            layoutEmailButton.setVisibility(View.GONE);
            layout_edit_cc.setVisibility(View.GONE);
            tv_profile_label.setText("Sms Profile");
            layout_edit_subject.setVisibility(View.GONE);
            btnPreview.setVisibility(View.GONE);
            edit_body.setVisibility(View.VISIBLE);
            layoutStudent.setVisibility(View.VISIBLE);
            layoutFather.setVisibility(View.GONE);
            layoutMother.setVisibility(View.GONE);
            layoutGuardian.setVisibility(View.GONE);
            layoutGuardian2.setVisibility(View.GONE);
            cbStudent.setChecked(true);
            tvStudentEmail.setText(security_visitor_mobile);
            tvStudentLabel.setText("Visitor");
            tvStudentName.setText(security_visitor);
            smsProfileData();
            securitySmsDraft();
            visitorList.add(security_visitor);
            getSupportActionBar().setTitle("Send Sms");
        }
        else if (mode.equalsIgnoreCase("Security email")){
            layoutEmailButton.setVisibility(View.VISIBLE);
            layoutSmsButton.setVisibility(View.GONE);
            layout_edit_cc.setVisibility(View.VISIBLE);
            tv_profile_label.setText("Email Profile");
            layout_edit_subject.setVisibility(View.VISIBLE);
            btnPreview.setVisibility(View.GONE);
            edit_body.setVisibility(View.VISIBLE);
            layoutStudent.setVisibility(View.VISIBLE);
            layoutFather.setVisibility(View.GONE);
            layoutMother.setVisibility(View.GONE);
            layoutGuardian.setVisibility(View.GONE);
            layoutGuardian2.setVisibility(View.GONE);
            cbStudent.setChecked(true);
            tvStudentEmail.setText(security_visitor_email);
            tvStudentLabel.setText("Visitor");
            tvStudentName.setText(security_visitor);
            feature_name = "Send Email";
            emailProfileData();
            securityEmailDraft();
            getSupportActionBar().setTitle("Send Email");
        }
        else if (mode.equalsIgnoreCase("Interview email")){
            layoutEmailButton.setVisibility(View.VISIBLE);
            layoutSmsButton.setVisibility(View.GONE);
            layout_edit_cc.setVisibility(View.VISIBLE);
            tv_profile_label.setText("Email Profile");
            layout_edit_subject.setVisibility(View.VISIBLE);
            btnPreview.setVisibility(View.GONE);
            edit_body.setVisibility(View.VISIBLE);
            layoutStudent.setVisibility(View.VISIBLE);
            layoutFather.setVisibility(View.GONE);
            layoutMother.setVisibility(View.GONE);
            layoutGuardian.setVisibility(View.GONE);
            layoutGuardian2.setVisibility(View.GONE);
            cbStudent.setChecked(true);
            tvStudentEmail.setText(interview_user_email);
            tvStudentLabel.setText("Candidate");
            tvStudentName.setText(interview_user_name);
            emailProfileData();
            interviewEmailDraft();
            getSupportActionBar().setTitle("Send Email");
        }
        else if (mode.equalsIgnoreCase("Interview sms")){
            layoutSmsButton.setVisibility(View.VISIBLE);
            layoutEmailButton.setVisibility(View.GONE);
            layout_edit_cc.setVisibility(View.GONE);
            tv_profile_label.setText("Sms Profile");
            layout_edit_subject.setVisibility(View.GONE);
            btnPreview.setVisibility(View.GONE);
            edit_body.setVisibility(View.VISIBLE);
            layoutStudent.setVisibility(View.VISIBLE);
            layoutFather.setVisibility(View.GONE);
            layoutMother.setVisibility(View.GONE);
            layoutGuardian.setVisibility(View.GONE);
            layoutGuardian2.setVisibility(View.GONE);
            cbStudent.setChecked(true);
            tvStudentEmail.setText(interview_user_mobile);
            tvStudentLabel.setText("Candidate");
            tvStudentName.setText(interview_user_name);
            smsProfileData();
            interviewSmsDraft();
            visitorList.add(security_visitor);
            getSupportActionBar().setTitle("Send Sms");
         }
         else if (mode.equalsIgnoreCase("Interview whatsapp")){
            layoutSmsButton.setVisibility(View.GONE);
            layoutEmailButton.setVisibility(View.GONE);
            layout_edit_cc.setVisibility(View.GONE);
            tv_profile_label.setText("Sms Profile");
            layout_edit_subject.setVisibility(View.GONE);
            btnPreview.setVisibility(View.GONE);
            edit_body.setVisibility(View.VISIBLE);
            layoutStudent.setVisibility(View.VISIBLE);
            layoutFather.setVisibility(View.GONE);
            layoutMother.setVisibility(View.GONE);
            layoutGuardian.setVisibility(View.GONE);
            layoutGuardian2.setVisibility(View.GONE);
            card_profile.setVisibility(View.GONE);
            cbStudent.setChecked(true);
            tvStudentEmail.setText(interview_user_mobile);
            tvStudentLabel.setText("Candidate");
            tvStudentName.setText(interview_user_name);
            btnWhatsapp.setVisibility(View.VISIBLE);
            interviewSmsDraft();
            visitorList.add(security_visitor);
            getSupportActionBar().setTitle("Send WhatsApp");
        }


        // Copies the chosen template into the editors. For an ArrayAdapter, getSelectedItemId is
        // the position, and position 0 is "Select Template", so position - 1 indexes subject_list
        // and mail_body_list. Example: with templates A and B loaded, draft_name_list is [Select
        // Template, A, B]; picking B gives id 2 and mail_body_list.get(1), which is B's body.
        spinner_template.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedDraft = spinner_template.getSelectedItem().toString();
                // Skips the placeholder entry. That entry is the selection after each new adapter
                // is set, so loading templates does not overwrite text the user has already typed.
                if (!selectedDraft.equalsIgnoreCase("Select Template")){
                   if(mode.equalsIgnoreCase("email")){
                       int item_position = (int) spinner_template.getSelectedItemId();
                       // The subject is taken only in the email and interview email modes; the
                       // other branches copy the body alone. In the Security email mode the
                       // subject therefore stays whatever the user typed.
                       selectedSubject = subject_list.get(item_position-1);
                       selectedMailBody = mail_body_list.get(item_position - 1);
                       edit_subject.setText(selectedSubject);
                       edit_body.setText(selectedMailBody);
                       WebViewLayout.setVisibility(View.VISIBLE);
                       WebViewLayout.setVerticalScrollBarEnabled(true);
                       WebViewLayout.setWebViewClient(new WebViewClient() {
                           public boolean shouldOverrideUrlLoading(WebView view, String url) {
                               return false; /* return false to let webview handle url loading */
                           }
                       });
                       // JavaScript is enabled for the preview, so scripts inside a template body
                       // run inside this WebView.
                       WebViewLayout.getSettings().setJavaScriptEnabled(true);
                       // The body is Base64-encoded and loaded with the "base64" encoding flag, so
                       // loadData does not read characters such as # and % in the HTML as URL
                       // syntax. On Android, getBytes uses the default charset, UTF-8, which
                       // matches the declared charset.
                       byte[] data = edit_body.getText().toString().getBytes();
                       String base64 = Base64.encodeToString(data,Base64.DEFAULT);
                       WebViewLayout.loadData(base64,"text/html; charset=UTF-8", "base64");
                   }
                   else if (mode.equalsIgnoreCase("sms")){
                       // The SMS-style branches put only the body into edit_body, which stays
                       // visible so the user can edit the text before sending.
                       int item_position = (int) spinner_template.getSelectedItemId();
                       selectedMailBody = mail_body_list.get(item_position - 1);
                       edit_body.setText(selectedMailBody);
                   }
                   else if (mode.equalsIgnoreCase("whatsapp")){
                       int item_position = (int) spinner_template.getSelectedItemId();
                       selectedMailBody = mail_body_list.get(item_position - 1);
                       edit_body.setText(selectedMailBody);
                   }
                   else if (mode.equalsIgnoreCase("Security sms")){
                       int item_position = (int) spinner_template.getSelectedItemId();
                       selectedMailBody = mail_body_list.get(item_position - 1);
                       edit_body.setText(selectedMailBody);
                   }
                   else if (mode.equalsIgnoreCase("Security email")){
                       int item_position = (int) spinner_template.getSelectedItemId();
                       selectedMailBody = mail_body_list.get(item_position - 1);
                       edit_body.setText(selectedMailBody);
                   }
                   else if (mode.equalsIgnoreCase("Interview email")){
                       int item_position = (int) spinner_template.getSelectedItemId();
                       selectedSubject = subject_list.get(item_position-1);
                       selectedMailBody = mail_body_list.get(item_position - 1);
                       // Interview email hides the raw editor so that the WebView preview takes
                       // its place. The body still lives in edit_body, which both email send
                       // buttons read.
                       edit_body.setVisibility(View.GONE);
                       edit_subject.setText(selectedSubject);
                       edit_body.setText(selectedMailBody);
                       WebViewLayout.setVisibility(View.VISIBLE);
                       WebViewLayout.setVerticalScrollBarEnabled(true);
                       WebViewLayout.setWebViewClient(new WebViewClient() {
                           public boolean shouldOverrideUrlLoading(WebView view, String url) {
                               return false; /* return false to let webview handle url loading */
                           }
                       });
                       WebViewLayout.getSettings().setJavaScriptEnabled(true);
                       byte[] data = edit_body.getText().toString().getBytes();
                       String base64 = Base64.encodeToString(data,Base64.DEFAULT);
                       WebViewLayout.loadData(base64,"text/html; charset=UTF-8", "base64");
                   }
                   else if (mode.equalsIgnoreCase("Interview sms")){
                       int item_position = (int) spinner_template.getSelectedItemId();
                       selectedMailBody = mail_body_list.get(item_position - 1);
                       // interviewSmsDraft already substituted its placeholders when it built the
                       // list. replaceHashValue handles further tokens from the CandidateModel,
                       // such as ##address##, ##tags## and ##current_CTC##, and turns missing
                       // values into NA.
                       selectedMailBody = replaceHashValue(selectedMailBody);
                       edit_body.setText(selectedMailBody);
                   }
                   else if (mode.equalsIgnoreCase("Interview whatsapp")){
                       int item_position = (int) spinner_template.getSelectedItemId();
                       selectedMailBody = mail_body_list.get(item_position - 1);
                       edit_body.setText(selectedMailBody);
                   }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Stores the id of the chosen profile. Example: with profiles P and Q loaded,
        // emailProfileList is [Select, P, Q]; choosing Q gives id 2 and therefore
        // emailProfileIdList.get(1). Choosing "Select" leaves the previous id in place.
        spinner_email_profile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedEmailProfile = spinner_email_profile.getSelectedItem().toString();
                if (!selectedEmailProfile.equalsIgnoreCase("Select")){
                    int item_position = (int) spinner_email_profile.getSelectedItemId();
                    selectedEmailProfileId= emailProfileIdList.get(item_position-1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Toggles the raw HTML editor. isShown is true only when the view and all of its ancestors
        // are visible, so a hidden parent also makes this branch show the editor.
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_body.isShown()){
                    edit_body.setVisibility(View.GONE);
                }
                else {
                    edit_body.setVisibility(View.VISIBLE);
                }
            }
        });

        // WhatsApp needs a body and a chosen template. The interview branch sends straight to the
        // candidate's number and closes the screen. The other branch requires exactly one checked
        // row and leaves the screen open.
        btnWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               String body = edit_body.getText().toString();
               if (body.isEmpty()){
                   CommonToast.showErrorFlash(context,"Please Enter Message Body");
               }
               else if (spinner_template.getSelectedItem() == null || spinner_template.getSelectedItem().toString().equalsIgnoreCase("Select Template")){
                   CommonToast.showErrorFlash(context,"Please Select Template");
               }
               else if (mode.equalsIgnoreCase("Interview WhatsApp")){
                   CommonLogsEntry.insertInterviewManagementLogs(context, interview_feature_id, "WhatsApp", body);
                   // The number is prefixed with the fixed digits 91. Uri.encode percent-encodes
                   // the message, so spaces, ampersands and line breaks stay inside the single
                   // text query parameter.
                   String url = "https://api.whatsapp.com/send?phone=91"+tvStudentEmail.getText().toString().trim()+"&text="+Uri.encode(body)+"&source=&data=";
                   Uri uri = Uri.parse(url);
                   Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                   // The WhatsApp activity is launched before finish, so the app switch happens
                   // while this screen closes behind it.
                   context.startActivity(sendIntent);
                   finish();
               }
               else {
                   if (!cbStudent.isChecked() && !cbFather.isChecked() && !cbMother.isChecked() && !cbGuardian.isChecked() && !cbSecGuardian.isChecked()){
                       Toast.makeText(context, "No Mobile Number is Selected", Toast.LENGTH_SHORT).show();
                   }
                   else {
                       // Name ends up as the name of the last checked row. Because a second
                       // checked row is rejected below, it is always the name that belongs to the
                       // one number being sent.
                       String Name = "";
                       emailList.clear();
                       if (cbStudent.isChecked()){
                           emailList.add(tvStudentEmail.getText().toString());
                           Name = tvStudentName.getText().toString();
                       }

                       if (cbFather.isChecked()){
                           emailList.add(tvFatherEmail.getText().toString());
                           Name = tvFatherName.getText().toString();
                       }

                       if (cbMother.isChecked()){
                           emailList.add(tvMotherEmail.getText().toString());
                           Name = tvMotherName.getText().toString();
                       }

                       if (cbGuardian.isChecked()){
                           emailList.add(tvGuardianEmail.getText().toString());
                           Name = tvGuardianName.getText().toString();
                       }

                       if (cbSecGuardian.isChecked()){
                           emailList.add(tvGuardian2Email.getText().toString());
                           Name = tvGuardian2Name.getText().toString();
                       }
                       // Joining with commas turns the one-recipient rule into a string check. One
                       // checked row gives a single number with no comma; two checked rows give
                       // a,b and trigger the error below.
                       String toAddress = TextUtils.join(",", emailList);

                       if (toAddress.contains(",")){
                           CommonToast.showErrorFlash(context,"Please select only one checkbox");
                       }
                       else {
                           String logs = "has redirect to WhatsApp "+Name +" " +toAddress;
                           // One redirect writes two logs: a local entry through CommonLogsEntry
                           // tagged with admissionInquiryFid, and, after the app is opened, an
                           // insertAiLogs post with the body as its note and WhatsApp as its
                           // purpose.
                           CommonLogsEntry.insertLogEntry(context, "Admission Inquiry","WhatsApp",logs,admissionInquiryFid);
                           String url = "https://api.whatsapp.com/send?phone=91"+toAddress+"&text="+Uri.encode(body)+"&source=&data=";
                           Uri uri = Uri.parse(url);
                           Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                           context.startActivity(sendIntent);
                           insertAiLogs("",body,barcode,"WhatsApp");
                       }
                   }
               }
            }
        });

        // Sends email through the server. The checks run in this order: non-blank subject,
        // non-empty body, chosen profile. Only after all three pass is the mode used to pick the
        // endpoint.
        btnMilgraspEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = edit_subject.getText().toString();
                String body = edit_body.getText().toString();
                String mail_body = edit_body.getText().toString();
                if (edit_subject.getText().toString().trim().isEmpty()){
                    CommonToast.showErrorFlash(context,"Please Enter Subject");
                }
                else if(body.isEmpty()){
                    CommonToast.showErrorFlash(context,"Please select template");
                }
                else if (spinner_email_profile.getSelectedItem() == null || spinner_email_profile.getSelectedItem().toString().equalsIgnoreCase("Select")){
                    CommonToast.showErrorFlash(context,"Please Select Email Profile");
                }
                else if (mode.equalsIgnoreCase("Security email")){
                    // For visitor email, visitor_id goes in as the record key for the
                    // sendmailtovisitor endpoint.
                    sendEmailToVisitors(visitor_id,subject,body);
                }
                else if (mode.equalsIgnoreCase("Interview email")){
                    sendEmailToInterviewUser(interview_user_barcode,interview_user_name,interview_user_email,subject,body);
                }
                else {
                    // Admission enquiry sends need at least one checked row. The five flags are
                    // refreshed from the checkboxes immediately before sendEmailToNewStudent,
                    // which reads them as arguments to its Retrofit call.
                    if (!cbStudent.isChecked() && !cbFather.isChecked() && !cbMother.isChecked() && !cbGuardian.isChecked() && !cbSecGuardian.isChecked()){
                        Toast.makeText(context, "No Email Id Selected", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        if (cbStudent.isChecked()){
                            parentstudent = "on";
                        }
                        else {
                            parentstudent = "off";
                        }

                        if (cbFather.isChecked()){
                            parentfather = "on";
                        }
                        else {
                            parentfather = "off";
                        }

                        if (cbMother.isChecked()){
                            parentmother = "on";
                        }
                        else {
                            parentmother = "off";
                        }

                        if (cbGuardian.isChecked()){
                            parentgarduainone = "on";
                        }
                        else {
                            parentgarduainone = "off";
                        }

                        if (cbSecGuardian.isChecked()){
                            parentgarduaintwo = "on";
                        }
                        else {
                            parentgarduaintwo = "off";
                        }
                        sendEmailToNewStudent(subject,mail_body,barcode);
                    }
                }
            }
        });

        // Sends SMS through the server in the same way as the email button: it checks the body,
        // then the profile, then branches on mode. selectedEmailProfileId holds an SMS profile id
        // here because smsProfileData filled the spinner.
        btnMilgraspSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mail_body = edit_body.getText().toString();
                if (mail_body.isEmpty()){
                    CommonToast.showErrorFlash(context,"Please Enter Message Body");
                }
                else if (spinner_email_profile.getSelectedItem() == null || spinner_email_profile.getSelectedItem().toString().equalsIgnoreCase("Select")){
                    CommonToast.showErrorFlash(context,"Please Select SMS Profile");
                }
                else if (mode.equalsIgnoreCase("Security sms")){
                    sendSMSToVisitors(mail_body,visitor_id);
                }
                else if (mode.equalsIgnoreCase("Interview sms")){
                    // The candidate's mobile, id, designation, name and barcode all come from
                    // intent extras, not from the on-screen row.
                    sendSMSToInterview(mail_body,interview_user_mobile,interview_user_id,interview_user_designation,interview_user_name,interview_user_barcode);
                }
                else {
                    if (!cbStudent.isChecked() && !cbFather.isChecked() && !cbMother.isChecked() && !cbGuardian.isChecked() && !cbSecGuardian.isChecked()){
                        Toast.makeText(context, "No Mobile Number is Selected", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        if (cbStudent.isChecked()){
                            parentstudent = "on";
                        }
                        else {
                            parentstudent = "off";
                        }

                        if (cbFather.isChecked()){
                            parentfather = "on";
                        }
                        else {
                            parentfather = "off";
                        }

                        if (cbMother.isChecked()){
                            parentmother = "on";
                        }
                        else {
                            parentmother = "off";
                        }

                        if (cbGuardian.isChecked()){
                            parentgarduainone = "on";
                        }
                        else {
                            parentgarduainone = "off";
                        }

                        if (cbSecGuardian.isChecked()){
                            parentgarduaintwo = "on";
                        }
                        else {
                            parentgarduaintwo = "off";
                        }
                        // The barcode field identifies the enquiry, and the flags just set tell
                        // the call which of the five recipients were ticked.
                        sendSMSToAdmissionEnquiry(mail_body,barcode);
                    }
                }
            }
        });

        // Opens the device mail app instead of sending through the server, so no profile is
        // needed. Html.fromHtml turns the HTML template into styled text for EXTRA_TEXT.
        btnSystemEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = edit_subject.getText().toString();
                String body = edit_body.getText().toString();
                String mail_body = edit_body.getText().toString();
                if (edit_subject.getText().toString().trim().isEmpty()){
                    CommonToast.showErrorFlash(context,"Please Enter Subject");
                }
                else if(body.isEmpty()){
                    CommonToast.showErrorFlash(context,"Please Enter Mail Body");
                }
                else if (mode.equalsIgnoreCase("Security email")){
                    // For visitor mail the address goes inside the mailto URI itself, and a
                    // chooser is always shown.
                    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto",security_visitor_email, null));
                    i.putExtra(Intent.EXTRA_SUBJECT, subject);
                    i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
                    context.startActivity(Intent.createChooser(i, "Send email..."));
                }
                else if (mode.equalsIgnoreCase("Interview email")){
                    // The interview branch puts the address in EXTRA_EMAIL and starts the app only
                    // if resolveActivity finds one. When no mail app is installed, the click does
                    // nothing.
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{interview_user_email});
                    i.putExtra(Intent.EXTRA_SUBJECT, subject);
                    i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
                    if (i.resolveActivity(getPackageManager()) != null) {
                       startActivity(i);
                    }
                }
                else {
                    // The default branch collects the checked rows into a comma-separated mailto
                    // address. Example: with student and mother checked, toAddress is the two
                    // addresses joined by one comma. With no rows checked, the mailto has no
                    // recipient.
                    emailList.clear();
                    if (cbStudent.isChecked()){
                        parentstudent = "on";
                        emailList.add(tvStudentEmail.getText().toString());
                    }
                    else {
                        parentstudent = "off";
                    }

                    if (cbFather.isChecked()){
                        parentfather = "on";
                        emailList.add(tvFatherEmail.getText().toString());
                    }
                    else {
                        parentfather = "off";
                    }

                    if (cbMother.isChecked()){
                        parentmother = "on";
                        emailList.add(tvMotherEmail.getText().toString());
                    }
                    else {
                        parentmother = "off";
                    }

                    if (cbGuardian.isChecked()){
                        parentgarduainone = "on";
                        emailList.add(tvGuardianEmail.getText().toString());
                    }
                    else {
                        parentgarduainone = "off";
                    }

                    if (cbSecGuardian.isChecked()){
                        parentgarduaintwo = "on";
                        emailList.add(tvGuardian2Email.getText().toString());
                    }
                    else {
                        parentgarduaintwo = "off";
                    }
                    String toAddress = TextUtils.join(",", emailList);
                    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto",toAddress, null));
                    // The subject is always the fixed text Admission Enquiry here, not the content
                    // of edit_subject.
                    i.putExtra(Intent.EXTRA_SUBJECT, "Admission Enquiry");
                    i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(mail_body));
                    context.startActivity(Intent.createChooser(i, "Send email..."));
                }
            }
        });

        // Opens the device SMS app. The visitor and interview modes address one number through an
        // smsto URI and then close this screen. The default branch joins all checked numbers with
        // semicolons into the address extra.
        btnSystemSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = edit_subject.getText().toString();
                String body = edit_body.getText().toString();
                if (body.isEmpty()){
                    CommonToast.showErrorFlash(context,"Please select template");
                }
                else if (mode.equalsIgnoreCase("Security sms")){
                    // The number is read from security_visitor_mobile, not from the displayed row,
                    // so it always matches the intent extra.
                    Uri uri = Uri.parse("smsto:" + security_visitor_mobile);
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    smsIntent.putExtra("sms_body", body);
                    context.startActivity(smsIntent);
                    finish();
                }
                else if (mode.equalsIgnoreCase("Interview sms")){
                    Uri uri = Uri.parse("smsto:" + interview_user_mobile);
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    smsIntent.putExtra("sms_body", body);
                    context.startActivity(smsIntent);
                    finish();
                }
                else {
                    emailList.clear();
                    if (cbStudent.isChecked()){
                        emailList.add(tvStudentEmail.getText().toString());
                    }
                    
                    if (cbFather.isChecked()){
                        emailList.add(tvFatherEmail.getText().toString());
                    }

                    if (cbMother.isChecked()){
                        emailList.add(tvMotherEmail.getText().toString());
                    }
                    
                    if (cbGuardian.isChecked()){
                        emailList.add(tvGuardianEmail.getText().toString());
                    }

                    if (cbSecGuardian.isChecked()){
                        emailList.add(tvGuardian2Email.getText().toString());
                    }
                    // Semicolons separate the recipients for the SMS app. Example: father and
                    // mother checked gives the two numbers as one string with a single semicolon
                    // between them.
                    String toAddress = TextUtils.join(";", emailList);
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    smsIntent.setData(Uri.parse("smsto:"));
                    smsIntent.setType("vnd.android-dir/mms-sms");
                    smsIntent.putExtra("address", toAddress);
                    smsIntent.putExtra("sms_body", body);
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // intent; the catch shows a toast instead of letting the app crash.
                    try {
                        context.startActivity(smsIntent);
                        Log.i("Sms Send", "");
                    } catch (Exception e) {
                        Toast.makeText(context, "Sms not send", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Loads email profiles for the visitor and interview email modes from the common mobile API.
     * The display list is reset to its "Select" head before the request, and the adapter is
     * replaced only after the whole result has been appended, so the spinner never shows a partial
     * list.
     */
    public void emailProfileData(){
        emailProfileList.clear();
        emailProfileList.add("Select");
        final String URL = CommonSubdomain.getSubdomain(context)+ AppConfig.mobile_common_api+"getEmailProfile";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server's error field is compared as a string: only "false" fills the
                    // list, and any other value shows No data found. A missing key throws
                    // JSONException, which is only printed.
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                        JSONArray result=jsonObject.getJSONArray("result");
                        for (int i = 0; i< result.length(); i++){
                            JSONObject object=result.getJSONObject(i);
                            String id = object.getString("id");
                            String setfromemail = object.getString("setfromemail");
                            emailProfileList.add(setfromemail);
                            emailProfileIdList.add(id);
                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, emailProfileList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_email_profile.setAdapter(arrayAdapter);
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures surface only as a toast of the VolleyError text; the
                // spinner keeps whatever adapter it already had.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("feature_name", feature_name);

                return map;
            }
        };
        // Volley retry policy: 5 * 60 * 1000 milliseconds sets a five-minute initial timeout, with
        // up to 5 retries and a backoff multiplier of 1. The same policy is repeated on every
        // Volley request in this class.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        // All Volley requests go to the single queue held by VolleySingleton rather than to a
        // queue created for this screen.
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Loads admission enquiry email settings into the same profile spinner, in email mode. Each
     * row's setfromemail is displayed and its id is kept at the matching index; setfromname is
     * read but not shown.
     */
    public void currentBoardData(){
        emailProfileList.clear();
        emailProfileList.add("Select");
        final String URL = CommonSubdomain.getSubdomain(context)+ "NewStudent/get_email_setting_admission_inquiry";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                        JSONArray result=jsonObject.getJSONArray("result");
                        for (int i = 0; i< result.length(); i++){
                            JSONObject object=result.getJSONObject(i);
                            String setfromemail = object.getString("setfromemail");
                            String setfromname = object.getString("setfromname");
                            String id = object.getString("id");
                            emailProfileIdList.add(id);
                            emailProfileList.add(setfromemail);
                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, emailProfileList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_email_profile.setAdapter(arrayAdapter);
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Loads SMS profiles for the SMS, WhatsApp, visitor SMS and interview SMS modes into
     * spinner_email_profile, displaying smsprofilename. The same lists and index rule as the email
     * profiles apply.
     */
    public void smsProfileData(){
        emailProfileList.clear();
        emailProfileList.add("Select");
        final String URL = CommonSubdomain.getSubdomain(context)+ "NewStudent/get_sms_setting_admission_inquiry";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                        JSONArray result=jsonObject.getJSONArray("result");
                        for (int i = 0; i< result.length(); i++){
                            JSONObject object=result.getJSONObject(i);
                            String smsprofilename = object.getString("smsprofilename");
                            String id = object.getString("id");
                            emailProfileIdList.add(id);
                            emailProfileList.add(smsprofilename);
                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, emailProfileList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_email_profile.setAdapter(arrayAdapter);
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the enquiry's student and family email addresses and names for barcode. A row with
     * an empty address is disabled and hidden. The student row is pre-checked when it has an
     * address; the other rows are left for the user to tick.
     */
    public void getEmailId(){
        final String URL = CommonSubdomain.getSubdomain(context)+ "NewStudent/get_all_email_admission_inquiry";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                        JSONArray result=jsonObject.getJSONArray("result");
                        for (int i = 0; i< result.length(); i++) {
                            JSONObject object = result.getJSONObject(i);
                            String email = object.getString("email");
                            String f_email = object.getString("f_email");
                            String m_email = object.getString("m_email");
                            String g_email = object.getString("g_email");
                            String sec_g_email = object.getString("sec_g_email");
                            String firstname = object.getString("firstname");
                            String f_name = object.getString("f_name");
                            String m_name = object.getString("m_name");
                            String g_name = object.getString("g_name");
                            String sec_g_name = object.getString("sec_g_name");

                            // getString returns the empty string for a JSON "", so only a truly
                            // empty value hides a row. A missing key throws JSONException and
                            // stops the whole loop.
                            if (email.isEmpty()){
                                cbStudent.setEnabled(false);
                                layoutStudent.setVisibility(View.GONE);
                            }
                            else {
                                cbStudent.setChecked(true);
                            }

                            if (f_email.isEmpty()){
                                cbFather.setEnabled(false);
                                layoutFather.setVisibility(View.GONE);
                            }

                            if (m_email.isEmpty()){
                                cbMother.setEnabled(false);
                                layoutMother.setVisibility(View.GONE);
                            }

                            if (g_email.isEmpty()){
                                cbGuardian.setEnabled(false);
                                layoutGuardian.setVisibility(View.GONE);
                            }

                            if (sec_g_email.isEmpty()){
                                cbSecGuardian.setEnabled(false);
                                layoutGuardian2.setVisibility(View.GONE);
                            }

                            // The texts are written even for hidden rows, and the send buttons
                            // read them only when the matching checkbox is checked.
                            tvStudentEmail.setText(email);
                            tvFatherEmail.setText(f_email);
                            tvMotherEmail.setText(m_email);
                            tvGuardianEmail.setText(g_email);
                            tvGuardian2Email.setText(sec_g_email);

                            tvStudentName.setText(firstname);
                            tvFatherName.setText(f_name);
                            tvMotherName.setText(m_name);
                            tvGuardianName.setText(g_name);
                            tvGuardian2Name.setText(sec_g_name);
                        }
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("barcode", barcode);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as getEmailId but for phone numbers. mobile1 and the family numbers are written
     * into the *Email text views that the SMS and WhatsApp buttons read.
     */
    public void getMobileNo(){
        final String URL = CommonSubdomain.getSubdomain(context)+ "NewStudent/get_all_mobile_admission_inquiry";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                        JSONArray result=jsonObject.getJSONArray("result");
                        for (int i = 0; i< result.length(); i++) {
                            JSONObject object = result.getJSONObject(i);
                            String mobile1 = object.getString("mobile1");
                            String f_mobile = object.getString("f_mobile");
                            String m_mobile = object.getString("m_mobile");
                            String g_mobile = object.getString("g_mobile");
                            String sec_g_mobile = object.getString("sec_g_mobile");
                            String firstname = object.getString("firstname");
                            String f_name = object.getString("f_name");
                            String m_name = object.getString("m_name");
                            String g_name = object.getString("g_name");
                            String sec_g_name = object.getString("sec_g_name");

                            // When several result entries arrive, the texts come from the last
                            // one. A row hidden for any entry stays hidden, because nothing here
                            // makes rows visible again.
                            if (mobile1.isEmpty()){
                                cbStudent.setEnabled(false);
                                layoutStudent.setVisibility(View.GONE);
                            }
                            else {
                                cbStudent.setChecked(true);
                            }

                            if (f_mobile.isEmpty()){
                                cbFather.setEnabled(false);
                                layoutFather.setVisibility(View.GONE);
                            }

                            if (m_mobile.isEmpty()){
                                cbMother.setEnabled(false);
                                layoutMother.setVisibility(View.GONE);
                            }

                            if (g_mobile.isEmpty()){
                                cbGuardian.setEnabled(false);
                                layoutGuardian.setVisibility(View.GONE);
                            }

                            if (sec_g_mobile.isEmpty()){
                                cbSecGuardian.setEnabled(false);
                                layoutGuardian2.setVisibility(View.GONE);
                            }

                            tvStudentEmail.setText(mobile1);
                            tvFatherEmail.setText(f_mobile);
                            tvMotherEmail.setText(m_mobile);
                            tvGuardianEmail.setText(g_mobile);
                            tvGuardian2Email.setText(sec_g_mobile);

                            tvStudentName.setText(firstname);
                            tvFatherName.setText(f_name);
                            tvMotherName.setText(m_name);
                            tvGuardianName.setText(g_name);
                            tvGuardian2Name.setText(sec_g_name);
                        }
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("barcode", barcode);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the admission enquiry email through Retrofit to the sendmailtonewstudent endpoint. The
     * barcode is wrapped in a one-element list, and the five on/off flag fields are passed as they
     * stand when the call is built. The progress dialog stays up until a callback runs.
     */
    public void sendEmailToNewStudent(final String subject, final String mail_body, final String barcode){
        List<String> barcode_list = new ArrayList<>();
        barcode_list.add(barcode);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api_url = AppConfig.rest_api_email + "sendmailtonewstudent/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api_url, false);
        AdminSendApiInterface getResponse = retrofit.create(AdminSendApiInterface.class);
        // The arguments are positional, so their order must match the sendToNewStudent
        // declaration. usertype fills two consecutive positions, and empty strings fill others.
        Call<AdminSendEmailJSONResponse> call = getResponse.sendToNewStudent(AppConfig.requestfrom, branch,academicyear, username, usertype, usertype, name, "", "", subject, mail_body, "", parentstudent, parentfather,parentmother,parentgarduainone, parentgarduaintwo, barcode_list, AppConfig.Android, AppConfig.Android,department);
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, retrofit2.Response<AdminSendEmailJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                   // A successful HTTP response is expected to carry a body here. Every onResponse
                   // path closes the screen; only error == false adds the success toast.
                   if (response.body().getError()){
                       finish();
                   }
                   else {
                       Toast.makeText(context, "Mail Sent Successfully", Toast.LENGTH_SHORT).show();
                       finish();
                   }
                } else {
                    finish();
                }
            }

            // On a transport failure the dialog is dismissed and CommonIntents.sendReturnIntent is
            // called, with an extra flash only for socket timeouts. This callback does not call
            // finish itself.
            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Volley variant that posts one email to sendmailtostudent. getParams reads CC, subject and
     * body from the editors when the request is dispatched, not when this method is called. The
     * parsed error and success fields are not acted on.
     */
    public void sendEmail(final String receiver_type, final String send_email_id){
        final String URL = CommonSubdomain.getSubdomain(context)+ "NewStudent/sendmailtostudent";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                    String success = jsonObject.getString("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("profile_id", selectedEmailProfileId);
                map.put("receiver_type", receiver_type);
                map.put("send_email_emailid", send_email_id);
                map.put("send_email_cc", edit_cc.getText().toString());
                map.put("send_email_subject", edit_subject.getText().toString());
                map.put("send_email_msg", edit_body.getText().toString());
                map.put("send_email_barcode", barcode);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                5,
                1));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the admission enquiry SMS to sendcustommsgnewstudent with the chosen SMS profile id
     * and the five on/off flags. Its callbacks follow the same dismiss-then-finish pattern as
     * sendEmailToNewStudent.
     */
    public void sendSMSToAdmissionEnquiry(final String mail_body, final String barcode){
        List<String> barcode_list = new ArrayList<>();
        barcode_list.add(barcode);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api_url = AppConfig.rest_api_common + "sendcustommsgnewstudent/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api_url, false);
        AdminSendApiInterface getResponse = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = getResponse.sendSMSToAdmissionEnquiry
                (AppConfig.requestfrom, branch, academicyear, username, selectedEmailProfileId, mail_body, parentstudent, parentfather,parentmother,parentgarduainone, parentgarduaintwo, "", barcode_list, AppConfig.Android,name,department,usertype);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, retrofit2.Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()){
                        Log.d("api", "error");
                        finish();
                    }
                    else {
                        Log.d("api", "no of data : ");
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Volley post of one SMS to send_sms_asmission_inquiry. receiver_type, name, classordesg and
     * number come from the caller, while barcode is the activity field rather than a parameter.
     */
    public void sendSms(final String receiver_type, final String mail_body, final String name, final String classordesg, final String number){
        final String URL = CommonSubdomain.getSubdomain(context)+ "NewStudent/send_sms_asmission_inquiry";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                    String success = jsonObject.getString("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("profile_id", selectedEmailProfileId);
                map.put("receiver_type", receiver_type);
                map.put("name", name);
                map.put("classordesg", classordesg);
                map.put("number", number);
                map.put("text", mail_body);
                map.put("barcode", barcode);
                map.put("type", "Admission Inquiry");
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                5,
                1));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Sends a visitor SMS to sendcustommsgvisitor. The barcode parameter receives visitor_id from
     * the SMS button and is wrapped in a one-element list.
     */
    public void sendSMSToVisitors(final String mail_body, final String barcode){
        List<String> barcode_list = new ArrayList<>();
        barcode_list.add(barcode);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api_url = AppConfig.rest_api_common + "sendcustommsgvisitor/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api_url, false);
        AdminSendApiInterface getResponse = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = getResponse.sendSMSToVisitor(
                AppConfig.requestfrom, branch, academicyear, username, selectedEmailProfileId,mail_body, barcode_list, "",usertype,AppConfig.Android,name,department);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, retrofit2.Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()){
                        Log.d("api", "error");
                        finish();
                    }
                    else {
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api", "no of data : ");
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends the candidate SMS to the interview API. The name parameter shadows the field, so name
     * is the candidate and this.name is the signed-in user read from UserDataSQLite. barcode is
     * passed in two argument positions.
     */
    public void sendSMSToInterview(final String message, final String mobileno, final String user_id, final String user_desg, final String name, final String barcode){
        List<String> barcode_list = new ArrayList<>();
        barcode_list.add(barcode);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api_url = AppConfig.interview_mgmt_api + "send_sms_newhrms/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api_url, false);
        AdminSendApiInterface getResponse = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = getResponse.sendSMSToInterview(
                AppConfig.requestfrom, branch,academicyear,username,selectedEmailProfileId, message,mobileno,name,user_id,user_desg,barcode,"Interview",usertype,department,barcode,AppConfig.Android,"sms",this.name);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, retrofit2.Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()){
                        Log.d("api", "error");
                        finish();
                    }
                    else {
                        // The interview log entry is written only when the server reports no
                        // error, before the toast and finish.
                        CommonLogsEntry.insertInterviewManagementLogs(context, interview_feature_id, "Sms", message);
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api", "no of data : ");
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Sends to an arbitrary mobile number through sendcustommsgnumbers, using the selected profile
     * id. The plain string "Android" and AppConfig.Android are passed in separate argument
     * positions.
     */
    public void sendSMSToVisitor(final String mail_body, final String mobile_no){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api_url = AppConfig.rest_api_common + "sendcustommsgnumbers/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api_url, false);
        AdminSendApiInterface getResponse = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = getResponse.sendSMSToCustom(
                AppConfig.requestfrom, branch, academicyear, username, mobile_no,mail_body, "", "Android", selectedEmailProfileId, name, AppConfig.Android,department,usertype,"");
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, retrofit2.Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                    Log.d("api", "success");
                    if (response.body().getError()){
                        Log.d("api", "error");
                        finish();
                    }
                    else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends the visitor email to sendmailtovisitor. barcode holds visitor_id and is wrapped in a
     * one-element list. A server-reported error shows Error Occured before the screen closes.
     */
    public void sendEmailToVisitors(final String barcode,final String subject,final String mail_body){

        List<String> barcode_list = new ArrayList<>();
        barcode_list.add(barcode);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api_url = AppConfig.rest_api_email + "sendmailtovisitor/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api_url, false);
        AdminSendApiInterface getResponse = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = getResponse.sendToVisiotr(AppConfig.requestfrom, branch,academicyear, username, "", "",subject, mail_body, "",barcode_list,usertype,name,AppConfig.Android,department);
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, retrofit2.Response<AdminSendEmailJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()){
                        Toast.makeText(context, "Error Occured", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    else {
                        Toast.makeText(context, "Email sent successfully !", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends the candidate email to the interview API's sendmailto_newhrms endpoint. As in
     * sendSMSToInterview, the name parameter is the candidate and this.name is the signed-in user.
     */
    public void sendEmailToInterviewUser(final String barcode, final String name, final String email, final String subject,final String mail_body){
        List<String> barcode_list = new ArrayList<>();
        barcode_list.add(barcode);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api_url = AppConfig.interview_mgmt_api + "sendmailto_newhrms/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api_url, false);
        AdminSendApiInterface getResponse = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = getResponse.sendToInterview(AppConfig.requestfrom,branch,academicyear,username,"",name,subject,mail_body,email, "Interview",selectedEmailProfileId,barcode,usertype,AppConfig.Android,department,barcode,"email",this.name);
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, retrofit2.Response<AdminSendEmailJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()){
                        Toast.makeText(context, "Error Occured", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    else {
                        // The interview log records the body only after a success, so a failed
                        // send leaves no log entry.
                        CommonLogsEntry.insertInterviewManagementLogs(context, interview_feature_id, "Email", mail_body);
                        Toast.makeText(context, "Email sent successfully !", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends mail to one arbitrary address via sendmailtocustom with the selected profile id. Both
     * AppConfig.android and AppConfig.Android appear as separate arguments.
     */
    public void sendEmailToVisitor(final String email,final String mail_body){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api_url = AppConfig.rest_api_email + "sendmailtocustom/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, api_url, false);
        AdminSendApiInterface getResponse = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = getResponse.sendToCustom(AppConfig.requestfrom, branch,academicyear, username, email, "", "", "", mail_body,selectedEmailProfileId,AppConfig.android,"",usertype,name,department, "", AppConfig.Android);
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, retrofit2.Response<AdminSendEmailJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    Toast.makeText(context, "Email sent successfully !", Toast.LENGTH_SHORT).show();
                    if (response.body().getError()){
                        finish();
                    }
                    else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Loads admission enquiry email templates. Each result row adds its name, subject and body at
     * the same index of the three lists, which keeps the position - 1 rule used by the template
     * listener.
     */
    public void templateData(){
        draft_name_list.clear();
        draft_name_list.add("Select Template");
        final String URL = CommonSubdomain.getSubdomain(context) +"NewStudent/getdraftemail_admission_inquiry";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")){
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i=0;i<result.length();i++){
                            JSONObject object = result.getJSONObject(i);
                            String draft_name = object.getString("draft_name");
                            String subject = object.getString("subject");
                            String mail_body = object.getString("mail_body");

                            draft_name_list.add(draft_name);
                            subject_list.add(subject);
                            mail_body_list.add(mail_body);
                        }
                        // Setting a new adapter resets the selection to position 0, the
                        // placeholder, which the template listener ignores.
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NewStudentSendEmailActivity.this, android.R.layout.simple_spinner_item, draft_name_list);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_template.setAdapter(arrayAdapter);
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams(){
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("draft_type", "Admission Inquiry");
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Loads visitor email templates. The URL joins the subdomain with the rest_api_email path, and
     * the draft_type Visitor filter is the same one securitySmsDraft uses.
     */
    public void securityEmailDraft(){
        draft_name_list.clear();
        draft_name_list.add("Select Template");
        final String URL = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_email +"getdraftemail/";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")){
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i=0;i<result.length();i++){
                            JSONObject object = result.getJSONObject(i);
                            String draft_name = object.getString("draft_name");
                            String subject = object.getString("subject");
                            String mail_body = object.getString("mail_body");

                            draft_name_list.add(draft_name);
                            subject_list.add(subject);
                            mail_body_list.add(mail_body);
                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NewStudentSendEmailActivity.this, android.R.layout.simple_spinner_item, draft_name_list);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_template.setAdapter(arrayAdapter);
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams(){
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("draft_type", "Visitor");
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    public void securitySmsDraft(){
        // The dialog opened here is dismissed as the first step of onResponse and in onErrorResponse.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        draft_name_list.clear();
        draft_name_list.add("Select Template");
        final String URL = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common +"getdraftsms/";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")){
                        JSONArray result = jsonObject.getJSONArray("result");
                        // JSONArray.isNull returns true when index 0 is out of range, so an empty
                        // result shows No Template Available and makes the spinner unclickable
                        // without setting an adapter.
                        if (result.isNull(0)){
                            Toast.makeText(context, "No Template Available", Toast.LENGTH_SHORT).show();
                            spinner_template.setClickable(false);
                        }
                        else {
                            // SMS drafts carry only a message, so subject_list is left untouched.
                            // Visitor SMS bodies are stored without any placeholder substitution.
                            for (int i=0;i<result.length();i++){
                                JSONObject object = result.getJSONObject(i);
                                String draft_name = object.getString("draft_name");
                                String message = object.getString("message");
                                draft_name_list.add(draft_name);
                                mail_body_list.add(message);
                            }
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NewStudentSendEmailActivity.this, android.R.layout.simple_spinner_item, draft_name_list);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner_template.setAdapter(arrayAdapter);
                        }
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams(){
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("draft_type", "Visitor");
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Loads interview email templates. This endpoint's rows use the keys name and mailbody, and
     * tablename email separates them from the SMS drafts of the same Interview type.
     */
    public void interviewEmailDraft(){
        draft_name_list.clear();
        draft_name_list.add("Select Template");
        final String URL = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_email +"getdraftemail/";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")){
                        JSONArray result = jsonObject.getJSONArray("result");
                        for (int i=0;i<result.length();i++){
                            JSONObject object = result.getJSONObject(i);
                            String draft_name = object.getString("name");
                            String subject = object.getString("subject");
                            String mail_body = object.getString("mailbody");

                            draft_name_list.add(draft_name);
                            subject_list.add(subject);
                            mail_body_list.add(mail_body);
                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NewStudentSendEmailActivity.this, android.R.layout.simple_spinner_item, draft_name_list);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_template.setAdapter(arrayAdapter);
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams(){
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                // draft_type and tablename together select the interview email drafts;
                // interviewSmsDraft sends the same draft_type with tablename sms.
                map.put("draft_type", "Interview");
                map.put("tablename", "email");
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Loads interview SMS templates and fills candidate placeholders from the interview_user_*
     * fields before storing each body, so the text copied on selection is already personalised.
     */
    public void interviewSmsDraft(){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        draft_name_list.clear();
        draft_name_list.add("Select Template");
        final String URL = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common +"getdraftsms/";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")){
                        JSONArray result = jsonObject.getJSONArray("result");
                        if (result.isNull(0)){
                            Toast.makeText(context, "No Template Available", Toast.LENGTH_SHORT).show();
                            spinner_template.setClickable(false);
                        }
                        else {
                            for (int i=0;i<result.length();i++){
                                JSONObject object = result.getJSONObject(i);
                                String draft_name = object.getString("name");
                                String message = object.getString("message");

                                // String.replace swaps every literal occurrence and is
                                // case-sensitive, which is why both ##name## and ##Name## are
                                // handled. Example: "Dear ##Name##, see you on ##interview_date##"
                                // becomes the text with the candidate-name and interview-date
                                // extras in place. Tokens not listed stay as written.
                                if (message.contains("##applied_for_name##")){
                                    message = message.replace("##applied_for_name##",interview_user_job_title);
                                }

                                if (message.contains("##gender##")){
                                    message = message.replace("##gender##",interview_user_gender);
                                }

                                if (message.contains("##note##")){
                                    message = message.replace("##note##",interview_user_note);
                                }

                                if (message.contains("##contact_no##")){
                                    message = message.replace("##contact_no##",interview_user_mobile);
                                }

                                if (message.contains("##mobile##")){
                                    message = message.replace("##mobile##",interview_user_mobile);
                                }

                                if (message.contains("##DOB##")){
                                    message = message.replace("##DOB##",interview_user_dob);
                                }

                                if (message.contains("##qualification##")){
                                    message = message.replace("##qualification##",interview_user_qualification);
                                }

                                if (message.contains("##expencted_CTC##")){
                                    message = message.replace("##expencted_CTC##",interview_user_ectc);
                                }

                                if (message.contains("##status##")){
                                    message = message.replace("##status##",interview_user_status);
                                }

                                if (message.contains("##source##")){
                                    message = message.replace("##source##",interview_user_source);
                                }

                                if (message.contains("##job_title##")){
                                    message = message.replace("##job_title##",interview_user_job_title);
                                }

                                if (message.contains("##relevant_experience##")){
                                    message = message.replace("##relevant_experience##",interview_user_rel_experience);
                                }

                                if (message.contains("##expertise_in##")){
                                    message = message.replace("##expertise_in##",interview_user_expertise_in);
                                }

                                if (message.contains("##reference##")){
                                    message = message.replace("##reference##",interview_user_reference);
                                }

                                if (message.contains("##notice_period##")){
                                    message = message.replace("##notice_period##",interview_user_notice_period);
                                }

                                if (message.contains("##city##")){
                                    message = message.replace("##city##",interview_user_city);
                                }

                                if (message.contains("##department##")){
                                    message = message.replace("##department##",interview_user_department);
                                }

                                if (message.contains("##designation##")){
                                    message = message.replace("##designation##",interview_user_designation);
                                }

                                if (message.contains("##name##")){
                                    message = message.replace("##name##",interview_user_name);
                                }

                                if (message.contains("##Name##")){
                                    message = message.replace("##Name##",interview_user_name);
                                }

                                if (message.contains("##interview_date##")){
                                    message = message.replace("##interview_date##",interview_user_interview_date);
                                }

                                if (message.contains("##interview_time##")){
                                    message = message.replace("##interview_time##",interview_user_interview_time);
                                }

                                if (message.contains("##followup_date##")){
                                    message = message.replace("##followup_date##",interview_user_followup_date);
                                }

                                if (message.contains("##followup_time##")){
                                    message = message.replace("##followup_time##",interview_user_followup_time);
                                }

                                if (message.contains("##joining_date##")){
                                    message = message.replace("##joining_date##",interview_user_joining_date);
                                }

                                if (message.contains("##joining_time##")){
                                    message = message.replace("##joining_time##",interview_user_joining_time);
                                }

                                // Here ##schoolname## takes school_name from SchoolSQLiteHandler.
                                // In smsTemplateData the same token takes the schoolname extra
                                // instead.
                                if (message.contains("##schoolname##")){
                                    message = message.replace("##schoolname##",school_name);
                                }

                                // The name and the finished message are appended together, which
                                // keeps the position - 1 indexing used by the template listener.
                                draft_name_list.add(draft_name);
                                mail_body_list.add(message);
                            }
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NewStudentSendEmailActivity.this, android.R.layout.simple_spinner_item, draft_name_list);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner_template.setAdapter(arrayAdapter);
                        }
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams(){
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("draft_type", "Interview");
                map.put("tablename", "sms");
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Loads admission enquiry SMS templates and fills the enquiry placeholders from the
     * intent-extra fields. The dialog shown first is dismissed at the start of onResponse and in
     * onErrorResponse.
     */
    public void smsTemplateData(){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        draft_name_list.clear();
        draft_name_list.add("Select Template");
        final String URL = CommonSubdomain.getSubdomain(context) +"NewStudent/getdraftsms_admission_inquiry";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")){
                        JSONArray result = jsonObject.getJSONArray("result");
                        if (result.isNull(0)){
                            Toast.makeText(context, "No Template Available", Toast.LENGTH_SHORT).show();
                            spinner_template.setClickable(false);
                        }
                        else {
                            for (int i=0;i<result.length();i++){
                                JSONObject object = result.getJSONObject(i);
                                String draft_name = object.getString("name");
                                String message = object.getString("message");

                                // Each token is replaced literally and case-sensitively. Example:
                                // "Dear ##f_name##, ##name## is in ##class##" takes sFname, sName
                                // and sClass from the extras; a missing extra leaves an empty gap.
                                if (message.contains("##name##")){
                                    message = message.replace("##name##",sName);
                                }

                                if (message.contains("##class##")){
                                    message = message.replace("##class##",sClass);
                                }

                                if (message.contains("##email##")){
                                    message = message.replace("##email##",sEmail);
                                }

                                if (message.contains("##lcno##")){
                                    message = message.replace("##lcno##",sLcNo);
                                }

                                if (message.contains("##barcode##")){
                                    message = message.replace("##barcode##",barcode);
                                }

                                // This token is replaced with an empty string.
                                if (message.contains("##adminssionno##")){
                                    message = message.replace("##adminssionno##","");
                                }

                                if (message.contains("##previousboard##")){
                                    message = message.replace("##previousboard##",sPreviousBoard);
                                }

                                if (message.contains("##designation##")){
                                    message = message.replace("##designation##",sDesignation);
                                }

                                if (message.contains("##grno##")){
                                    message = message.replace("##grno##",sGrNo);
                                }

                                if (message.contains("##f_name##")){
                                    message = message.replace("##f_name##",sFname);
                                }

                                if (message.contains("##m_name##")){
                                    message = message.replace("##m_name##",sMname);
                                }

                                if (message.contains("##g_name##")){
                                    message = message.replace("##g_name##",sGname);
                                }

                                if (message.contains("##firstname_assign_to##")){
                                    message = message.replace("##firstname_assign_to##",sCounsellorFirstName);
                                }

                                if (message.contains("##lastname_assign_to##")){
                                    message = message.replace("##lastname_assign_to##",sCounsellorLastName);
                                }

                                if (message.contains("##academic_year##")){
                                    message = message.replace("##academic_year##",ae_academicyear);
                                }

                                if (message.contains("##branch##")){
                                    message = message.replace("##branch##",ae_branch);
                                }

                                // The two school tokens differ: ##schoolname## takes the
                                // schoolname extra held in ae_current_school, while
                                // ##School_name## takes school_name from SchoolSQLiteHandler.
                                if (message.contains("##schoolname##")){
                                    message = message.replace("##schoolname##",ae_current_school);
                                }

                                if (message.contains("##School_name##")){
                                    message = message.replace("##School_name##",school_name);
                                }

                                if (message.contains("##datetime##")){
                                    message = message.replace("##datetime##",ae_datetime);
                                }

                                if (message.contains("##birthdate##")){
                                    message = message.replace("##birthdate##",ae_birthdate);
                                }

                                if (message.contains("##studentbarcode##")){
                                    message = message.replace("##studentbarcode##",ae_studentbarcode);
                                }

                                draft_name_list.add(draft_name);
                                mail_body_list.add(message);
                            }
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NewStudentSendEmailActivity.this, android.R.layout.simple_spinner_item, draft_name_list);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner_template.setAdapter(arrayAdapter);
                        }
                    }
                    else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams(){
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("draft_type", "Admission Inquiry");

                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Posts a log row to NewStudent/insertAiLogs. status_note carries the sent text and purpose
     * names the channel. The response is parsed but not acted on.
     */
    public void insertAiLogs(final String status, final String status_note, final String barcode,final String purpose){
        String url = CommonSubdomain.getSubdomain(context) +"NewStudent/insertAiLogs";
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map=new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch",branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("status", status);
                map.put("change_status_note", status_note);
                map.put("barcode", barcode);
                map.put("purpose", purpose);
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000,
                5,
                1));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Replaces candidate placeholders using the CandidateModel kept in bundle. replaceAll treats
     * each key as a regex, which still matches literally because the keys contain only #, letters
     * and underscores. Matcher.quoteReplacement stops $ or \ in values from being read as group
     * references. Without a bundle or model the map stays empty and the body comes back unchanged.
     */
    public String replaceHashValue(String mail_body){
        Map<String, String> keyValues = new HashMap<String, String>();
        if (bundle !=null){
            CandidateModel candidateModel = (CandidateModel) bundle.getSerializable("interview_data");
           if (candidateModel !=null){
               // ##name## joins the first and last names with one space. Example: first name A and
               // last name B turn "Hi ##name##" into "Hi A B".
               keyValues.put("##name##", candidateModel.getFirstname() + " " + candidateModel.getLastname());
               keyValues.put("##department##", candidateModel.getDepartment());
               keyValues.put("##designation##", candidateModel.getDesignation());
               keyValues.put("##email##", candidateModel.getEmail());
               keyValues.put("##mobile##", candidateModel.getPhone());
               keyValues.put("##address##", candidateModel.getAddress());
               keyValues.put("##status##", candidateModel.getState());
               keyValues.put("##source##", candidateModel.getSource());
               keyValues.put("##job_title##", candidateModel.getJobTitle());
               keyValues.put("##total_experience##", candidateModel.getTotalExperience());
               keyValues.put("##relevant_experience##", candidateModel.getRelevantExperience());
               keyValues.put("##expertise_in##", candidateModel.getExpertiseIn());
               keyValues.put("##reference##", candidateModel.getReference());
               keyValues.put("##notice_period##", candidateModel.getNoticePeriod());
               keyValues.put("##datetime##", candidateModel.getDatetime());
               keyValues.put("##note##", candidateModel.getNotes());
               keyValues.put("##state##", candidateModel.getState());
               keyValues.put("##city_name##", candidateModel.getCity());
               keyValues.put("##city##", candidateModel.getCity());
               keyValues.put("##contact_no##", candidateModel.getPhone());
               keyValues.put("##qualification##", candidateModel.getQualification());
               keyValues.put("##expencted_CTC##", candidateModel.getExpenctedCTC());
               keyValues.put("##current_CTC##", candidateModel.getCurrentCTC());
               keyValues.put("##applied_for_name##", candidateModel.getJobTitle());
               keyValues.put("##DOB##", candidateModel.getBirthdate());
               keyValues.put("##gender##", candidateModel.getGender());
               keyValues.put("##tags##", candidateModel.getTags());
           }
        }

        // HashMap iteration order is unspecified, but no key occurs inside another; for example,
        // ##city## is not a substring of ##city_name##. The order therefore does not change the
        // result.
        for (Map.Entry<String, String> entry : keyValues.entrySet()){
            // Each value passes through getNonNullStringCustom with NA as the fallback argument
            // before it is substituted.
            String value = CommonValidation.getNonNullStringCustom(entry.getValue(),"NA");
            mail_body = mail_body.replaceAll(entry.getKey(), Matcher.quoteReplacement(value));
        }
        return mail_body;
    }

    /**
     * Maps the action bar Up arrow, enabled in onCreate, to finish; any other item falls through
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity
        }
        return super.onOptionsItemSelected(item);
    }
}
