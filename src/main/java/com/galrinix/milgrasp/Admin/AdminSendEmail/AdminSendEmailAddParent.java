/*
 * Builds and sends a bulk email from an admin screen to one recipient group, chosen by the "type"
 * intent extra: parents, staff, admission-inquiry students or alumni. onCreate reads the session
 * and intent, binds the views and, for the chosen type, fills the recipient spinner through
 * CommonSpinner callbacks that store parallel user, barcode, section and mobile lists in fields.
 * For parents, each gender, boarder, hostel and house change queries that spinner again with the
 * current filter values. Submit checks the subject and body, then calls one send method, which
 * gathers recipient identifiers into finallist, posts them through Retrofit and closes the screen
 * on any HTTP response. Hash-value chips and a draft dialog fill the body, and a WebView renders
 * the body as HTML for preview.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter listeners so the horizontal hash-value chip list can call onItemClicked
 * and the draft dialog list can call onDraftClicked, each with the tapped row's position.
 * onItemClicked indexes hashData and onDraftClicked indexes data, so each position must come from
 * the adapter built over that same list.
 */
public class AdminSendEmailAddParent extends AppCompatActivity implements AdminSendHashValueAdapter.MessageAdapterListener, AdminSendEmailDraftAdapter.DraftAdapterListener {

    /**
     * Holds the dialog shown by showDraftDialog. getDraft and onDraftClicked dismiss it, so both
     * need showDraftDialog to have run first; before that the field is null.
     */
    AlertDialog alertDialog;
    String status;
    String student;
    /**
     * Subdomain base read in onCreate from CommonSubdomain and passed to both the hash-value
     * adapter and the draft adapter.
     */
    String burl;
    CardView btn_draft;
    /**
     * Created once in onCreate and reused by every send method, which shows it before the request
     * and dismisses it first in each callback.
     */
    ProgressDialog progressDialog;
    WebView webView;
    CheckBox cb_draft;
    CardView card_hostel, card_house,card_user,card_new_student,card_student,card_new_student_academic_year;
    EditText et_subject,et_cc,et_bcc;
    /**
     * Body editor. Its text is sent as mail_body, base64-encoded for the WebView preview, and
     * extended or replaced by the hash-value and draft callbacks.
     */
    DescriptionNote et_body;
    TextInputLayout lin_body;
    Button btn_submit, btn_clear;
    Context context;
    /**
     * Scratch list of raw spinner entries, overwritten by each get...ArrayList helper before it
     * splits the entries into finallist.
     */
    List<String> list;
    MultiSpinnerSearch sp_user;
    Spinner sp_student;
    MultiSpinnerSerachWithoutSection sp_hostel,sp_house,sp_status,sp_new_student,sp_new_student_academic_year;
    CommonSpinner commonSpinner;
    TextView tv_body, tv_view;
    RelativeLayout rel_checkbox,cv_tag_student;
    LinearLayout lin_preview, lin_webview, lin_admission,layoutHotstel,ll_dd;
    LinearLayoutManager layoutManager_parent;
    /**
     * Layout manager for the hash-value chips, built in onCreate as a two-row grid that scrolls
     * horizontally.
     */
    GridLayoutManager layoutManager_student;
    LinearLayoutManager layoutManager_staff;
    RecyclerView recycler_student_value;
    /**
     * Hash-value chip adapter. It stays null until loadDraftsEmail receives a successful response
     * and builds it over hashData.
     */
    AdminSendHashValueAdapter adapter;
    RelativeLayout rel_webview;
    /**
     * branch, academicyear, usertype, username and name come from getSession; type comes from the
     * intent and selects the whole recipient flow, so every send and draft request depends on it.
     */
    String branch, academicyear, usertype, type, name, username;
    UserDataSQLite userDataSQLite;
    /**
     * Both are reset in onCreate and set by onActivityResult when a result carrying "summerdata"
     * comes back.
     */
    boolean isSummerNoteSelected;
    String summerdata;
    /**
     * Snapshot of the form fields taken on submit; subject and mail_body are also taken when the
     * draft box is checked. The send methods read these fields rather than the views.
     */
    String cc = "";
    String bcc = "";
    String subject = "";
    String mail_body = "";

    /**
     * Recipient flags sent as "on" or "off" strings with the parent and admission-inquiry
     * requests. Each is changed only by its checkbox's click listener, so a flag follows user taps
     * on its box and starts as "off".
     */
    String parentstudent = "off";
    String parentfather = "off";
    String parentmother = "off";
    String parentgarduainone = "off";
    String parentgarduaintwo = "off";

    /**
     * The five recipient boxes (student, father, mother, two guardians) must have at least one
     * checked before submit sends to parents or admission-inquiry students. The four filter boxes
     * drive the student lookup.
     */
    CheckBox ch_student,ch_father,ch_mother,ch_gd1,ch_gd2,cb_day_boarder,cb_boarder,cb_male,cb_female;
    /**
     * Parallel lists from the student lookup callback, where index i in each list describes the
     * same student. Every filter change replaces them as a set; they are never appended to.
     */
    List<String> studentUserList = new ArrayList<>();
    List<String> studentSectionList = new ArrayList<>();
    List<String> studentMobileList = new ArrayList<>();
    List<String> emailList = new ArrayList<>();
    List<String> studentBarcodeList = new ArrayList<>();
    /**
     * Parallel staff lists, filled once by the Staff branch of onCreate.
     */
    List<String> staffUserList = new ArrayList<>();
    List<String> staffSectionList = new ArrayList<>();
    List<String> staffMobileList = new ArrayList<>();
    List<String> staffBarcodeList = new ArrayList<>();
    /**
     * Admission-inquiry lists. newStudentBarcodeList is replaced whenever the status or
     * academic-year spinner triggers another lookup.
     */
    List<String> newStudentUserList = new ArrayList<>();
    List<String> newStudentSectionList = new ArrayList<>();
    List<String> newStudentMobileList = new ArrayList<>();
    List<String> newStudentBarcodeList = new ArrayList<>();
    /**
     * Alumni lists, filled from the third and fourth callback lists in the Alumni branch.
     */
    List<String> alumniMobileList = new ArrayList<>();
    /**
     * Recipient identifiers actually sent. getIntentData seeds it with the searched barcode, and
     * each get...ArrayList helper inserts into it at index i, so entries it already held move
     * toward the end rather than being removed.
     */
    List<String> finallist = new ArrayList<>();
    /**
     * Hostel and house filters passed to every student lookup. Both start empty and are replaced
     * by the parsed spinner text when a real hostel or house is selected.
     */
    List<String> hostelList=new ArrayList<>();
    List<String> houseList=new ArrayList<>();
    List<String> genderList=new ArrayList<>();
    /**
     * Parsed by getHostelArrayList and getHouseArrayList. The Final lists keep the last real
     * selection and stay empty while the spinner shows only its placeholder.
     */
    List<String> selectedHostelList=new ArrayList<>();
    List<String> selectedHouseList=new ArrayList<>();
    List<String> selectedFinalHostelList=new ArrayList<>();
    List<String> selectedFinalHouseList=new ArrayList<>();
    /**
     * Status and academic-year choices returned by the admission-inquiry lookups in onCreate.
     */
    List<String> statusList=new ArrayList<>();
    List<String> academicYearList=new ArrayList<>();
    /**
     * Barcode passed in from a student search; getIntentData puts it first in finallist.
     */
    String barcodeFromSearch="";
    /**
     * Filter strings passed to getStudentForSms, with an empty string meaning that box is
     * unchecked. selectedDayBoarder holds "No" when its box is checked. The initial values match
     * all four boxes being checked, so the first Parent lookup uses every filter.
     */
    String selectedBoarder="Yes";
    String selectedDayBoarder="No";
    String selectedMale="Male";
    String selectedFemale="Female";
    /**
     * True when the screen is opened from a student search. finallist then already holds the
     * searched barcode, so submit skips the recipient-spinner check and sendToParent does not read
     * sp_user.
     */
    boolean isFromStudentSearch=false;
    /**
     * data holds the draft list for the draft dialog, and hashData holds the hash values for the
     * chip row. Each click callback indexes its own list.
     */
    List<AdminSendEmailData> data = new ArrayList<>();
    List<AdminSendEmailData> hashData = new ArrayList<>();
    /**
     * Set by onActivityResult when a summerdata result arrives.
     */
    boolean backFromChild = false;
    List<String> selectedStatusList=new ArrayList<>();
    List<String> selectedAcademicYearList=new ArrayList<>();
    /**
     * Assigned to the running instance in onCreate; because it is public and static, other classes
     * can reach this activity through it.
     */
    public static Activity SendEmailAddParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, since each lookup searches this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_send_email_add_parent);
        this.context = this;
        SendEmailAddParent = this;
        // Read before any request, because both adapters receive burl.
        burl = CommonSubdomain.getSubdomain(this);
        progressDialog = new ProgressDialog(context);

        // Assumes the theme supplies a support action bar; getSupportActionBar returns null when
        // it does not, and these calls would then throw.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send Email");

        // Session and intent are read before any view or network call, because branch,
        // academicyear, usertype and type feed every later request and the type checks below. The
        // intent must carry a "type" extra: without it type stays null and each type.equals below
        // throws.
        getSession();
        getIntentData();

        sp_user = (MultiSpinnerSearch) findViewById(R.id.sp_user);
        et_cc = (EditText) findViewById(R.id.et_cc);
        et_bcc = (EditText) findViewById(R.id.et_bcc);
        et_subject = (EditText) findViewById(R.id.et_subject);
        et_body = (DescriptionNote) findViewById(R.id.et_body);
        lin_body = (TextInputLayout) findViewById(R.id.lin_body);
        rel_webview = (RelativeLayout) findViewById(R.id.rel_webview);
        rel_checkbox = (RelativeLayout) findViewById(R.id.rel_checkbox);
        sp_status = (MultiSpinnerSerachWithoutSection) findViewById(R.id.sp_status);
        sp_new_student = (MultiSpinnerSerachWithoutSection) findViewById(R.id.sp_new_student);
        sp_new_student_academic_year = (MultiSpinnerSerachWithoutSection) findViewById(R.id.sp_new_student_academic_year);

        sp_student = (Spinner) findViewById(R.id.sp_student);
        sp_house = (MultiSpinnerSerachWithoutSection) findViewById(R.id.sp_house);
        sp_hostel= (MultiSpinnerSerachWithoutSection) findViewById(R.id.sp_hostel);
        ch_student= (CheckBox) findViewById(R.id.ch_student);
        ch_father= (CheckBox) findViewById(R.id.ch_father);
        ch_mother= (CheckBox)findViewById( R.id.ch_mother);
        ch_gd1= (CheckBox)  findViewById(R.id.ch_gd1);
        ch_gd2= (CheckBox)  findViewById(R.id.ch_gd2);
        cb_day_boarder=(CheckBox)findViewById(R.id.cb_day_boarder);
        cb_boarder=(CheckBox)findViewById(R.id.cb_boarder);
        cb_male=(CheckBox)findViewById(R.id.cb_male);
        cb_female=(CheckBox)findViewById(R.id.cb_female);

        card_user=(CardView)findViewById(R.id.card_user);
        card_hostel=(CardView)findViewById(R.id.card_hostel);
        layoutHotstel= (LinearLayout) findViewById(R.id.layoutHotstel);
        card_house=(CardView)findViewById(R.id.card_house);


        // Each gender or boarder box change recomputes all four filter strings from the current
        // box states and reloads the student spinner together with the current hostel and house
        // lists. The callback replaces the student lists and hides the user card when nothing
        // matches.
        cb_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Both branches rebuild the other three filters from their boxes and differ only
                // in the male value: "Male" when checked, "" when unchecked.
                if(isChecked){
                    if(cb_boarder.isChecked()){
                        selectedBoarder="Yes";
                    }else {
                        selectedBoarder="";
                    }

                    if(cb_day_boarder.isChecked()){
                        selectedDayBoarder="No";
                    }else {
                        selectedDayBoarder="";
                    }

                    if(cb_female.isChecked()){
                        selectedFemale="Female";
                    }else {
                        selectedFemale="";
                    }
                    selectedMale="Male";
                    // Passes card_user and sp_user so CommonSpinner can fill the spinner directly.
                    // The two empty strings and false are forwarded unchanged, as in every other
                    // lookup on this screen.
                    commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                            // The four returned lists are stored together so that an index into
                            // one still matches the others.
                            studentUserList = userlist;
                            studentBarcodeList=barcodelist;
                            studentSectionList=sectionlist;
                            studentMobileList=mobilelist;
                            // An empty result hides the user card and makes the spinner
                            // unclickable; any match shows the card and makes the spinner
                            // clickable again.
                            if(studentUserList.size()==0 || studentUserList==null){
                                card_user.setVisibility(View.GONE);
                                sp_user.setClickable(false);
                            }else{
                                card_user.setVisibility(View.VISIBLE);
                                sp_user.setClickable(true);
                            }
                        }
                    });
                }else {

                    if(cb_boarder.isChecked()){
                        selectedBoarder="Yes";
                    }else {
                        selectedBoarder="";
                    }

                    if(cb_day_boarder.isChecked()){
                        selectedDayBoarder="No";
                    }else {
                        selectedDayBoarder="";
                    }


                    if(cb_female.isChecked()){
                        selectedFemale="Female";
                    }else {
                        selectedFemale="";
                    }
                    selectedMale="";

                    commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                            studentUserList = userlist;
                            studentBarcodeList=barcodelist;
                            studentSectionList=sectionlist;
                            studentMobileList=mobilelist;
                            if(studentUserList.size()==0 || studentUserList==null){
                                card_user.setVisibility(View.GONE);
                                sp_user.setClickable(false);
                            }else{
                                card_user.setVisibility(View.VISIBLE);
                                sp_user.setClickable(true);
                            }
                        }
                    });
                }
            }
        });

        // Mirrors the male listener with the roles swapped: the female value is "Female" when
        // checked and "" otherwise, and the other three filters are read from their boxes.
        cb_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    if(cb_boarder.isChecked()){
                        selectedBoarder="Yes";
                    }else {
                        selectedBoarder="";
                    }

                    if(cb_day_boarder.isChecked()){
                        selectedDayBoarder="No";
                    }else {
                        selectedDayBoarder="";
                    }

                    if(cb_male.isChecked()){
                        selectedMale="Male";
                    }else {
                        selectedMale="";
                    }
                    selectedFemale="Female";
                    commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                            studentUserList = userlist;
                            studentBarcodeList=barcodelist;
                            studentSectionList=sectionlist;
                            studentMobileList=mobilelist;
                            if(studentUserList.size()==0 || studentUserList==null){
                                card_user.setVisibility(View.GONE);
                                sp_user.setClickable(false);
                            }else{
                                card_user.setVisibility(View.VISIBLE);
                                sp_user.setClickable(true);
                            }
                        }
                    });
                }else {

                    if(cb_boarder.isChecked()){
                        selectedBoarder="Yes";
                    }else {
                        selectedBoarder="";
                    }

                    if(cb_day_boarder.isChecked()){
                        selectedDayBoarder="No";
                    }else {
                        selectedDayBoarder="";
                    }

                    if(cb_male.isChecked()){
                        selectedMale="Male";
                    }else {
                        selectedMale="";
                    }

                    selectedFemale="";
                    commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                            studentUserList = userlist;
                            studentBarcodeList=barcodelist;
                            studentSectionList=sectionlist;
                            studentMobileList=mobilelist;
                            if(studentUserList.size()==0 || studentUserList==null){
                                card_user.setVisibility(View.GONE);
                                sp_user.setClickable(false);
                            }else{
                                card_user.setVisibility(View.VISIBLE);
                                sp_user.setClickable(true);
                            }
                        }
                    });
                }
            }
        });

        // Checking boarder also shows the hostel card, and unchecking it hides that card, because
        // the hostel filter only matters for boarders in this layout.
        cb_boarder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box itself rather than the isChecked parameter; both give the same
                // state inside this callback.
                if(cb_boarder.isChecked()){
                    card_user.setVisibility(View.VISIBLE);
                    selectedBoarder="Yes";

                    if(cb_day_boarder.isChecked()){
                        selectedDayBoarder="No";
                    }else {
                        selectedDayBoarder="";
                    }

                    if(cb_male.isChecked()){
                        selectedMale="Male";
                    }else {
                        selectedMale="";
                    }

                    if(cb_female.isChecked()){
                        selectedFemale="Female";
                    }else {
                        selectedFemale="";
                    }

                    // The hostel card is shown before the lookup starts, so it is visible even
                    // while the request is in flight.
                    card_hostel.setVisibility(View.VISIBLE);
                    commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                            studentUserList = userlist;
                            studentBarcodeList=barcodelist;
                            studentSectionList=sectionlist;
                            studentMobileList=mobilelist;
                            if(studentUserList.size()==0 || studentUserList==null){
                                card_user.setVisibility(View.GONE);
                                sp_user.setClickable(false);
                            }else{
                                card_user.setVisibility(View.VISIBLE);
                                sp_user.setClickable(true);
                            }
                        }
                    });

                }else {
                    // Unchecking boarder clears its filter before the other three filters are
                    // recomputed.
                    selectedBoarder="";

                    if(cb_day_boarder.isChecked()){
                        selectedDayBoarder="No";
                    }else {
                        selectedDayBoarder="";
                    }

                    if(cb_male.isChecked()){
                        selectedMale="Male";
                    }else {
                        selectedMale="";
                    }

                    if(cb_female.isChecked()){
                        selectedFemale="Female";
                    }else {
                        selectedFemale="";
                    }

                    card_hostel.setVisibility(View.GONE);

                    // When neither boarder box is checked, the lookup sends "Yes" and "No" in
                    // place of the empty strings, so the list fills as if both were checked. The
                    // fields stay empty, so sendToParent then sends isBoarder "No" and
                    // isDayBoarder "No".
                    if(selectedBoarder.equalsIgnoreCase("") && selectedDayBoarder.equalsIgnoreCase("")){
                        commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,"Yes","No",selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                            @Override
                            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                studentUserList = userlist;
                                studentBarcodeList=barcodelist;
                                studentSectionList=sectionlist;
                                studentMobileList=mobilelist;
                                if(studentUserList.size()==0 || studentUserList==null){
                                    card_user.setVisibility(View.GONE);
                                    sp_user.setClickable(false);
                                }else{
                                    card_user.setVisibility(View.VISIBLE);
                                    sp_user.setClickable(true);
                                }
                            }
                        });
                    }else {
                        commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                            @Override
                            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                studentUserList = userlist;
                                studentBarcodeList=barcodelist;
                                studentSectionList=sectionlist;
                                studentMobileList=mobilelist;
                                if(studentUserList.size()==0 || studentUserList==null){
                                    card_user.setVisibility(View.GONE);
                                    sp_user.setClickable(false);
                                }else{
                                    card_user.setVisibility(View.VISIBLE);
                                    sp_user.setClickable(true);
                                }
                            }
                        });
                    }

                }
            }
        });


        // Mirrors the boarder listener for day boarders, without touching the hostel card.
        // Checking it shows the user card at once; the callback hides the card again if nothing
        // matches.
        cb_day_boarder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cb_day_boarder.isChecked()){
                    card_user.setVisibility(View.VISIBLE);
                    // Day boarder is encoded as "No" when checked; sendToParent turns that into
                    // isDayBoarder "Yes".
                    selectedDayBoarder="No";
                    if(cb_boarder.isChecked()){
                        selectedBoarder="Yes";
                    }else {
                        selectedBoarder="";
                    }

                    if(cb_male.isChecked()){
                        selectedMale="Male";
                    }else {
                        selectedMale="";
                    }

                    if(cb_female.isChecked()){
                        selectedFemale="Female";
                    }else {
                        selectedFemale="";
                    }

                    commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                            studentUserList = userlist;
                            studentBarcodeList=barcodelist;
                            studentSectionList=sectionlist;
                            studentMobileList=mobilelist;
                            if(studentUserList.size()==0 || studentUserList==null){
                                card_user.setVisibility(View.GONE);
                                sp_user.setClickable(false);
                            }else{
                                card_user.setVisibility(View.VISIBLE);
                                sp_user.setClickable(true);
                            }
                        }
                    });


                }else {
                    selectedDayBoarder="";
                    if(cb_boarder.isChecked()){
                        selectedBoarder="Yes";
                    }else {
                        selectedBoarder="";
                    }

                    if(cb_male.isChecked()){
                        selectedMale="Male";
                    }else {
                        selectedMale="";
                    }

                    if(cb_female.isChecked()){
                        selectedFemale="Female";
                    }else {
                        selectedFemale="";
                    }

                    // Same fallback as for boarders: with both boarder boxes unchecked, the lookup
                    // runs with "Yes" and "No", while the stored fields stay empty.
                    if(selectedBoarder.equalsIgnoreCase("") && selectedDayBoarder.equalsIgnoreCase("")){
                        commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,"Yes","No",selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                            @Override
                            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                studentUserList = userlist;
                                studentBarcodeList=barcodelist;
                                studentSectionList=sectionlist;
                                studentMobileList=mobilelist;
                                if(studentUserList.size()==0 || studentUserList==null){
                                    card_user.setVisibility(View.GONE);
                                    sp_user.setClickable(false);
                                }else{
                                    card_user.setVisibility(View.VISIBLE);
                                    sp_user.setClickable(true);
                                }
                            }
                        });
                    }else {
                        commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                            @Override
                            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                studentUserList = userlist;
                                studentBarcodeList=barcodelist;
                                studentSectionList=sectionlist;
                                studentMobileList=mobilelist;
                                if(studentUserList.size()==0 || studentUserList==null){
                                    card_user.setVisibility(View.GONE);
                                    sp_user.setClickable(false);
                                }else{
                                    card_user.setVisibility(View.VISIBLE);
                                    sp_user.setClickable(true);
                                }
                            }
                        });
                    }

                }
            }
        });


        // Click listeners, unlike change listeners, run only on user taps, so each recipient flag
        // changes only when its box is tapped. The same pattern repeats for father, mother and
        // both guardians.
        ch_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if(checkBox.isChecked()){
                    // The flag is sent as the literal string "on" or "off", never as a boolean.
                    parentstudent="on";
                }
                if(!checkBox.isChecked()){
                    parentstudent="off";
                }
            }
        });

        ch_father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if(checkBox.isChecked()){
                    parentfather="on";
                }
                if(!checkBox.isChecked())
                {
                    parentfather="off";
                }
            }
        });

        ch_mother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if(checkBox.isChecked()){
                    parentmother="on";
                }
                if(!checkBox.isChecked()){
                    parentmother="off";
                }
            }
        });

        ch_gd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if(checkBox.isChecked()){
                    parentgarduainone="on";
                }
                if(!checkBox.isChecked()){
                    parentgarduainone="off";
                }
            }
        });

        ch_gd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if(checkBox.isChecked()){
                    parentgarduaintwo="on";
                }
                if(!checkBox.isChecked()){
                    parentgarduaintwo="off";
                }
            }
        });

        // Reset before the hash values load; onActivityResult sets both when a result carrying
        // summerdata comes back.
        isSummerNoteSelected = false;
        summerdata = "";
        // Can start before recycler_student_value is bound below, because Retrofit on Android
        // delivers onResponse on the main thread, which runs it only after onCreate has returned
        // and the field is set. It also reads type, so getIntentData must already have run.
        loadDraftsEmail();
        cb_draft=(CheckBox)findViewById(R.id.cb_draft);
        // Checking the draft box snapshots subject and body and passes them with type to
        // CommonDialogs.CheckDraftExist. While the box stays checked, every send method sends
        // mail_draft "on"; otherwise it sends "".
        cb_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb_draft.isChecked()){
                    mail_body = et_body.getText().toString();
                    subject = et_subject.getText().toString();
                    cb_draft.setChecked(true);
                    CommonDialogs.CheckDraftExist(context,mail_body,type,subject);
                }else {
                    cb_draft.setChecked(false);
                }
            }
        });

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_clear = (Button) findViewById(R.id.btn_clear);
        cv_tag_student = (RelativeLayout) findViewById(R.id.cv_tag_student);
        tv_view = (TextView) findViewById(R.id.tv_view);
        tv_body = (TextView) findViewById(R.id.tv_body);
        lin_preview = (LinearLayout) findViewById(R.id.lin_preview);
        lin_webview = (LinearLayout) findViewById(R.id.lin_webview);
        lin_admission = (LinearLayout) findViewById(R.id.lin_admission);
        ll_dd = (LinearLayout) findViewById(R.id.ll_dd);
        // ll_dd is visible by default; only the Admission Inquiry branch below hides it.
        ll_dd.setVisibility(View.VISIBLE);
        webView = (WebView) findViewById(R.id.webview);
        ll_dd.setVisibility(View.VISIBLE);

        recycler_student_value = (RecyclerView) findViewById(R.id.recycler_student_value);
        // Sets the chip row up as a horizontal two-row grid. Nested scrolling is turned off, so
        // the row scrolls along with its parent layout.
        recycler_student_value.setHasFixedSize(true);

        layoutManager_student = new GridLayoutManager(this, 2);
        recycler_student_value.setItemAnimator(new DefaultItemAnimator());
        // adapter is still null here. loadDraftsEmail installs the real chip adapter when its
        // response arrives.
        recycler_student_value.setAdapter(adapter);
        layoutManager_student.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_student_value.setLayoutManager(layoutManager_student);
        recycler_student_value.setNestedScrollingEnabled(false);

        card_new_student=(CardView)findViewById(R.id.card_new_student);
        card_student=(CardView)findViewById(R.id.card_student);
        card_new_student_academic_year=(CardView)findViewById(R.id.card_new_student_academic_year);

        // Opens the draft dialog, which loads saved drafts for this branch, year, usertype and
        // type.
        btn_draft=(CardView)findViewById(R.id.btn_draft);
        btn_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDraftDialog();
            }
        });

        // Returning false lets the WebView load a link tapped in the preview itself, instead of
        // passing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // JavaScript is enabled so the preview renders body HTML the way it would be displayed,
        // scripts included.
        webView.getSettings().setJavaScriptEnabled(true);

        // View.setNestedScrollingEnabled exists from Lollipop (API 21), so older versions skip the
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setNestedScrollingEnabled(true);
        }

        // Switches to edit mode: shows the body editor, hides the preview and swaps the highlight
        // and text colours between the two tabs.
        lin_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin_body.setVisibility(View.VISIBLE);

                rel_webview.setVisibility(View.GONE);
                lin_preview.setBackgroundResource(R.drawable.rounded_button_shapeline_yellow);
                lin_webview.setBackgroundResource(R.drawable.btn_rounded_outline_in_bg_gray);
                tv_body.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_view.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        });

        // Switches to preview mode: hides the editor and renders the current body text as HTML in
        // the WebView.
        lin_webview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_webview.setVisibility(View.VISIBLE);
                lin_body.setVisibility(View.GONE);

                String summary = et_body.getText().toString();
                // Base64 encoding keeps characters such as # and % in the body from being read as
                // URL syntax by loadData. getBytes uses Android's default charset, UTF-8, which
                // matches the declared MIME charset.
                String base64 = android.util.Base64.encodeToString(summary.getBytes(), android.util.Base64.DEFAULT);
                webView.loadData(base64, "text/html; charset=UTF-8", "base64");

                lin_webview.setBackgroundResource(R.drawable.rounded_button_shapeline_yellow);
                lin_preview.setBackgroundResource(R.drawable.btn_rounded_outline_in_bg_gray);
                tv_view.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_body.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        });

        // Built after the checkbox listeners that call it were attached. That order works because
        // those listeners run only on later user input, after this line has run.
        commonSpinner = new CommonSpinner(context);

        // Parent mode shows the hostel, house and user cards, fills the house and hostel spinners,
        // and runs an initial student lookup with empty hostel and house lists.
        if (type.equals("Parent")) {
            card_hostel.setVisibility(View.VISIBLE);
            card_house.setVisibility(View.VISIBLE);
            layoutHotstel.setVisibility(View.VISIBLE);
            card_user.setVisibility(View.VISIBLE);
            commonSpinner.getHouseMultiSelect(branch,academicyear,sp_house,"","",false);
            commonSpinner.getHostelMultiSelect(branch,academicyear,sp_hostel,"","",false);

            // A hostel selection replaces hostelList and reloads the students, keeping the house
            // list and the four checkbox filters as they are.
            sp_hostel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The placeholder texts "Select Hostel" and "Select" are skipped, so a
                    // placeholder is never parsed into a filter. A real selection is a
                    // comma-joined string that CommonString splits into hostelList.
                    if(!sp_hostel.getSelectedItem().toString().equalsIgnoreCase("Select Hostel") && !sp_hostel.getSelectedItem().toString().equalsIgnoreCase("Select")){
                        hostelList= CommonString.getListFromCommaString(sp_hostel.getSelectedItem().toString());
                        commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                            @Override
                            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                studentUserList = userlist;
                                studentBarcodeList=barcodelist;
                                studentSectionList=sectionlist;
                                studentMobileList=mobilelist;
                                if(studentUserList.size()==0 || studentUserList==null){
                                    card_user.setVisibility(View.GONE);
                                    sp_user.setClickable(false);
                                }else{
                                    card_user.setVisibility(View.VISIBLE);
                                    sp_user.setClickable(true);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Same as the hostel listener, but it replaces houseList and skips the "Select House"
            // and "Select" placeholders.
            sp_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if(! sp_house.getSelectedItem().toString().equalsIgnoreCase("Select House") && ! sp_house.getSelectedItem().toString().equalsIgnoreCase("Select")){
                        houseList= CommonString.getListFromCommaString(sp_house.getSelectedItem().toString());
                        commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                            @Override
                            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                studentUserList = userlist;
                                studentBarcodeList=barcodelist;
                                studentSectionList=sectionlist;
                                studentMobileList=mobilelist;
                                if(studentUserList.size()==0 || studentUserList==null){
                                    card_user.setVisibility(View.GONE);
                                    sp_user.setClickable(false);
                                }else{
                                    card_user.setVisibility(View.VISIBLE);
                                    sp_user.setClickable(true);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Initial student lookup using the default filter strings, which match all four boxes
            // being checked, and empty hostel and house lists.
            commonSpinner.getStudentForSms(context,card_user,hostelList,houseList,selectedBoarder,selectedDayBoarder,selectedMale,selectedFemale,branch,academicyear,usertype,sp_user, "", "", false,new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                    studentUserList = userlist;
                    studentBarcodeList=barcodelist;
                    studentSectionList=sectionlist;
                    studentMobileList=mobilelist;
                    if(studentUserList.size()==0 || studentUserList==null){
                        card_user.setVisibility(View.GONE);
                        sp_user.setClickable(false);
                    }else{
                        card_user.setVisibility(View.VISIBLE);
                        sp_user.setClickable(true);
                    }
                }
            });
            // The tag panel is shown in every mode except the search path, which relies on the
            // same type branches.
            cv_tag_student.setVisibility(View.VISIBLE);

        }
        // Staff mode hides the recipient checkbox panel, since sendToStaff sends no parent flags,
        // and fills sp_user with staff keyed by barcode.
        if (type.equals("Staff")) {
            rel_checkbox.setVisibility(View.GONE);
            commonSpinner.getUserCheckboxSpinnerWithSection("barcode",branch, academicyear, usertype, sp_user,"","",false,new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                    staffUserList = userlist;
                    staffBarcodeList=barcodelist;
                    staffSectionList=sectionlist;
                    staffMobileList=mobilelist;
                }
            });
            cv_tag_student.setVisibility(View.VISIBLE);
        }
        // Admission-inquiry mode shows the admission block, hides ll_dd and the regular student
        // card, and fills the status, academic-year and student spinners.
        if (type.equals("Admission Inquiry")) {
            lin_admission.setVisibility(View.VISIBLE);
            ll_dd.setVisibility(View.GONE);
            cv_tag_student.setVisibility(View.VISIBLE);
            card_student.setVisibility(View.GONE);
            card_new_student_academic_year.setVisibility(View.VISIBLE);

            // Fills sp_user and the new-student lists. The student spinner used for sending is
            // sp_new_student, filled by the calls below.
            commonSpinner.getStudentCheckboxSpinnerWithSection(branch, academicyear, usertype, sp_user,"","",false,new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                    newStudentUserList = userlist;
                    newStudentBarcodeList=barcodelist;
                    newStudentSectionList=sectionlist;
                    newStudentMobileList=mobilelist;
                }
            });

            commonSpinner.getAdminssionEnquiryStatus(context,sp_status,"","",new CommonResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    statusList=response;
                }
            });

            commonSpinner.getAdminssionEnquiryAcademicYear(context,sp_new_student_academic_year,"","",new CommonResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    academicYearList=response;
                }
            });

            // Initial student list with an empty status selection. Later status or year choices
            // replace newStudentBarcodeList with a filtered result.
            commonSpinner.getAdmissionEnquiryStudentSendSms(context,selectedStatusList,sp_new_student,"","",new CommonResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    newStudentBarcodeList=response;
                }
            });

            // Year and status listeners both query with the latest year and status lists, so the
            // student list always reflects both filters together. A change to either overwrites
            // newStudentBarcodeList.
            sp_new_student_academic_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only "Select Academic Year" is treated as a placeholder here, while the
                    // hostel and house spinners also skip plain "Select".
                    if(!sp_new_student_academic_year.getSelectedItem().toString().equalsIgnoreCase("Select Academic Year")){
                        card_new_student_academic_year.setVisibility(View.VISIBLE);
                        selectedAcademicYearList=CommonString.getListFromCommaString(sp_new_student_academic_year.getSelectedItem().toString());
                        commonSpinner.getAdmissionEnquiryStudentByAcademicYearStatus(context,selectedAcademicYearList,selectedStatusList,sp_new_student,"","",new CommonResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, List<String> response) {
                                newStudentBarcodeList=response;
                            }
                        });
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            sp_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Both branches show the student card; only a real status replaces
                    // selectedStatusList and reloads the students.
                    if(sp_status.getSelectedItem().toString().equalsIgnoreCase("Select Status")){
                        card_new_student.setVisibility(View.VISIBLE);
                    }else {
                        card_new_student.setVisibility(View.VISIBLE);
                        selectedStatusList=CommonString.getListFromCommaString(sp_status.getSelectedItem().toString());
                        commonSpinner.getAdmissionEnquiryStudentByAcademicYearStatus(context,selectedAcademicYearList,selectedStatusList,sp_new_student,"","",new CommonResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, List<String> response) {
                                newStudentBarcodeList=response;
                            }
                        });
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }



        // Alumni mode hides the recipient checkbox panel, shows the chip row and fills sp_user
        // with alumni.
        if (type.equals("Alumni")) {
            rel_checkbox.setVisibility(View.GONE);
            recycler_student_value.setVisibility(View.VISIBLE);
            commonSpinner.getAlumniStudents(branch, academicyear, usertype, sp_user,"","",false,new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {
                    alumniMobileList = designationlist;
                    emailList = barcodeList;
                }
            });
            cv_tag_student.setVisibility(View.VISIBLE);
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Form values are copied into fields first, because the send methods read the
                // fields, not the views.
                cc=et_cc.getText().toString();
                bcc=et_bcc.getText().toString();
                subject = et_subject.getText().toString();
                mail_body = et_body.getText().toString();
                // isEdittextNotEmpty receives the context and the subject field, and the body must
                // be non-empty. If either check fails, nothing else runs here.
                if (CommonValidation.isEdittextNotEmpty(et_subject, context) && !mail_body.isEmpty()) {
                    // From a search, finallist already holds the barcode, so no spinner selection
                    // is checked; there is no alumni branch on this path.
                    if(isFromStudentSearch){
                        if (type.equals("Staff")) {
                            sendToStaff();
                        }
                        if (type.equals("Parent")) {
                            // Parent and admission-inquiry sends need at least one of the five
                            // recipient boxes checked; otherwise only a toast appears.
                            if(!ch_student.isChecked() && !ch_father.isChecked() && !ch_mother.isChecked() && !ch_gd1.isChecked() && !ch_gd2.isChecked()){
                                Toast.makeText(context, "Please Select at least one checkbox", Toast.LENGTH_SHORT).show();
                            }else {
                                sendToParent();
                            }
                        }
                        if (type.equals("Admission Inquiry")) {
                            if(!ch_student.isChecked() && !ch_father.isChecked() && !ch_mother.isChecked() && !ch_gd1.isChecked() && !ch_gd2.isChecked()){
                                Toast.makeText(context, "Please Select at least one checkbox", Toast.LENGTH_SHORT).show();
                            }else {
                                sendToNewStudent();
                            }
                        }
                    }else {
                        if (type.equals("Admission Inquiry")) {
                            // Admission-inquiry sends need a real choice in sp_new_student rather
                            // than its "Select Student" placeholder, before the recipient boxes
                            // are checked.
                            if(sp_new_student.getSelectedItem().toString().equalsIgnoreCase("Select Student")){
                                Toast.makeText(context, "Please Select Student", Toast.LENGTH_SHORT).show();
                            }else {
                                if(!ch_student.isChecked() && !ch_father.isChecked() && !ch_mother.isChecked() && !ch_gd1.isChecked() && !ch_gd2.isChecked()){
                                    Toast.makeText(context, "Please Select at least one checkbox", Toast.LENGTH_SHORT).show();
                                }else {
                                    sendToNewStudent();
                                }
                            }

                        } else {
                            // The "Select User" placeholder blocks sending for staff, parents and
                            // alumni until at least one user is chosen.
                            if(sp_user.getSelectedItem().equals("Select User")){
                                Toast.makeText(context, "Please select at least one user", Toast.LENGTH_SHORT).show();
                            }else {
                                if (type.equals("Staff")) {
                                    sendToStaff();
                                }
                                if (type.equals("Parent")) {
                                    if(!ch_student.isChecked() && !ch_father.isChecked() && !ch_mother.isChecked() && !ch_gd1.isChecked() && !ch_gd2.isChecked()){
                                        Toast.makeText(context, "Please Select at least one checkbox", Toast.LENGTH_SHORT).show();
                                    }else {
                                        sendToParent();
                                    }
                                }
                                if (type.equals("Admission_Enquiry")) {
                                    sendToNewStudent();
                                }

                                // Alumni sending runs only on this path, when the screen was not
                                // opened from a search.
                                if (type.equals("Alumni")) {
                                    sendToAlumni();
                                }
                            }
                        }
                    }

                }
            }
        });

        // Clears the text fields and the preview. Checkboxes, filters, spinner selections and
        // finallist keep their current state.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_cc.setText("");
                et_bcc.setText("");
                et_subject.setText("");
                et_body.setText("");
                webView.loadData("", "text/html", "utf-8");
            }
        });

    }

    /**
     * Loads branch, academic year, user type, username and name from the local user store. They
     * are read once per onCreate and reused by every request.
     */
    public void getSession(){
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
    }

    /**
     * Reads type, barcodeFromSearch and isFromStudentSearch, each only when its extra is present.
     * When the screen came from a search, the barcode is inserted at index 0 of finallist, which
     * sendToParent then sends instead of reading sp_user.
     */
    public void getIntentData(){
        Intent intent = getIntent();
        if (null != intent) {
             if(intent.hasExtra("type")){
                 type = intent.getStringExtra("type");
             }
            if(intent.hasExtra("barcodeFromSearch")){
                barcodeFromSearch= CommonValidation.getNonNullStringNA(intent.getStringExtra("barcodeFromSearch"));
            }
            if(intent.hasExtra("isFromStudentSearch")){
                isFromStudentSearch=intent.getBooleanExtra("isFromStudentSearch",false);
            }
            if(isFromStudentSearch){
                finallist.add(0,barcodeFromSearch);
            }
        }
    }

    /**
     * Keeps the returned summerdata only for a RESULT_OK reply to CommonFeature.rc_summernote that
     * carries that extra. Because of the && chain, data is dereferenced only after both code
     * checks pass.
     */
    @Override
    protected void onActivityResult(int requestCode , int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK && requestCode== CommonFeature.rc_summernote && data.hasExtra("summerdata")){
            Log.d("summerdata",data.getExtras().getString("summerdata"));
            summerdata = data.getExtras().getString("summerdata");
            backFromChild = true;
            isSummerNoteSelected=true;
        }
    }

    /**
     * Parses the hostel spinner text on each call. A real selection refreshes
     * selectedFinalHostelList, and a placeholder leaves it as last set, empty at first. Both
     * branches return that same field.
     */
    public List<String> getHostelArrayList(){
        selectedHostelList= CommonString.getListFromCommaString(sp_hostel.getSelectedItem().toString());
        Log.d("hostellist",selectedHostelList.toString());
         if(!sp_hostel.getSelectedItem().toString().equalsIgnoreCase("Select Hostel") && !sp_hostel.getSelectedItem().toString().equalsIgnoreCase("Select")){
             if(selectedHostelList.size()>0){
                 selectedFinalHostelList=CommonString.getListFromCommaString(sp_hostel.getSelectedItem().toString());
             }
             return selectedFinalHostelList;
         }else {
             return selectedFinalHostelList;
         }
    }

    /**
     * Same as getHostelArrayList, for the house spinner and its "Select House" and "Select"
     * placeholders.
     */
    public List<String> getHouseArrayList(){
        selectedHouseList= CommonString.getListFromCommaString(sp_house.getSelectedItem().toString());
        Log.d("hostellist",selectedHouseList.toString());
        if(!sp_house.getSelectedItem().toString().equalsIgnoreCase("Select House") && !sp_house.getSelectedItem().toString().equalsIgnoreCase("Select")){
            if(selectedHouseList.size()>0){
                selectedFinalHouseList=CommonString.getListFromCommaString(sp_house.getSelectedItem().toString());
            }
            return selectedFinalHouseList;
        }else {
            return selectedFinalHouseList;
        }
    }

    /**
     * Each selected entry must contain "-- "; the text after the first "-- " is inserted into
     * finallist at index i. For example, "Name -- 1042" splits into "Name " and "1042", so "1042"
     * is inserted. An entry without "-- " makes splitArray[1] throw, and the stringArray[0] log
     * needs finallist to be non-empty.
     */
    public List<String> getUserArrayList() {
        list = CommonString.getListFromCommaString(sp_user.getSelectedItem().toString());

        Log.d("list", list.toString());

        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            String[] splitArray = s.split("-- ");
            finallist.add(i, splitArray[1]);
        }
        Log.d("list", finallist.toString());

        String[] stringArray = finallist.toArray(new String[finallist.size()]);
        Log.d("string array", stringArray[0]);
        return finallist;
    }


    /**
     * Same parsing as getUserArrayList, but returns the finished finallist as an array instead of
     * the list itself.
     */
    public String[] getUserList() {
        list = CommonString.getListFromCommaString(sp_user.getSelectedItem().toString());

        Log.d("list", list.toString());

        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            String[] splitArray = s.split("-- ");
            finallist.add(i, splitArray[1]);
        }
        Log.d("list", finallist.toString());

        String[] stringArray = finallist.toArray(new String[finallist.size()]);
        Log.d("string array", stringArray[0]);
        return stringArray;
    }

    /**
     * Same parsing as getUserArrayList, applied to the alumni entries in sp_user.
     */
    public List<String> getAlumniArrayList() {
        list = CommonString.getListFromCommaString(sp_user.getSelectedItem().toString());

        Log.d("list", list.toString());

        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            String[] splitArray = s.split("-- ");
            finallist.add(i, splitArray[1]);
        }
        Log.d("list", finallist.toString());

        String[] stringArray = finallist.toArray(new String[finallist.size()]);
        Log.d("string array", stringArray[0]);
        return finallist;
    }

    /**
     * Recipients come from finallist when opened from a search and from the user spinner
     * otherwise. The hostel and house lists and four Yes/No filter flags go with them, so the
     * request matches what the filters showed.
     */
    public void sendToParent() {

        // mail_draft is "on" only while the draft box is checked; otherwise it is sent as "".
        String mail_draft = "";
        if (cb_draft.isChecked()) {
            mail_draft = "on";
        }
        List<String> finalsplitlist=new ArrayList<>();
        List<String> hostelUserList=new ArrayList<>();
        List<String> houseUserList=new ArrayList<>();

        List<String> finaluserlist=isFromStudentSearch?finallist:getUserArrayList();
        List<String> finalhostellist=getHostelArrayList();
        List<String> finalhouselist=getHouseArrayList();
        // Maps the filter strings to Yes/No. With male and boarder checked and the other two boxes
        // unchecked, "Male" and "Yes" give isMale and isBoarder "Yes", while the two empty strings
        // give isFemale and isDayBoarder "No".
        String isMale=selectedMale.equalsIgnoreCase("Male")?"Yes":"No";
        String isFemale=selectedFemale.equalsIgnoreCase("Female")?"Yes":"No";
        // A checked day-boarder box is stored as "No", so the comparison is against "No". For
        // example, "No" gives isDayBoarder "Yes".
        String isDayBoarder=selectedDayBoarder.equalsIgnoreCase("No")?"Yes":"No";
        String isBoarder=selectedBoarder.equalsIgnoreCase("Yes")?"Yes":"No";

        // The progress dialog is shown before the request; every callback path below dismisses it
        // before doing anything else.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_email + "sendmailtoparent_v2/";
        // A Retrofit client is built per request for this endpoint URL and then bound to
        // AdminSendApiInterface.
        AdminSendApiInterface apiInterface = CommonNetworking.getRetroClient(context, url,false).create(AdminSendApiInterface.class);
        // The arguments are positional, so their order must match the parameters of
        // AdminSendApiInterface.sendToParent, including the four flags at the end.
        apiInterface.sendToParent(AppConfig.requestfrom, branch, academicyear, username, cc, bcc, subject, mail_body, mail_draft, parentstudent,
                parentfather, parentmother, parentgarduainone, parentgarduaintwo, "Android", finaluserlist,finalhostellist,finalhouselist,isDayBoarder,isBoarder,isMale,isFemale)
                .enqueue(new Callback<AdminSendEmailJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // A non-2xx response closes the screen without a toast. body() is read
                        // only on success, because Retrofit leaves it null otherwise.
                        if (response.isSuccessful()) {
                            Log.d("api", "success");
                            Boolean error = response.body().getError();
                            // The toast reports whether the body flags an error. Both outcomes
                            // then close the screen.
                            if (error) {
                                Log.d("api", "error");
                                Toast.makeText(context, "Email could not be sent", Toast.LENGTH_SHORT).show();
                                finish();

                            } else {
                                Log.d("api", "no of data : ");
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
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                        }


                    }
                });
    }

    /**
     * Sends to the staff chosen in sp_user. No parent flags or filters are included, so only the
     * user list, the mail fields and the draft flag go to the server.
     */
    public void sendToStaff() {
        String mail_draft = "";
        if (cb_draft.isChecked()) {
            mail_draft = "on";
        }
        // The local name shadows the field, but getUserArrayList returns the field itself, so both
        // names refer to the same list.
        List<String> finallist =getUserArrayList();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_email + "sendmailtostaff/";
        AdminSendApiInterface apiInterface = CommonNetworking.getRetroClient(context, url,false).create(AdminSendApiInterface.class);
        apiInterface.sendToStaff(AppConfig.requestfrom, branch, academicyear, username, cc, bcc, subject,
                mail_body, mail_draft, AppConfig.Android, finallist).enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    // Unboxes the Boolean error flag straight from the body, so a response without
                    // that flag would throw here.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        Toast.makeText(context, "Email could not be sent", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, "Email sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api", "no of data : ");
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
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }

            }

        });
    }

    /**
     * Unlike getUserArrayList, this skips entries with no non-empty text after "-- " and clamps
     * the insert index. For entries "A -- 7", "B", "C -- 9" on an empty finallist: "7" goes in at
     * 0, "B" is skipped, and "9" goes in at min(2, 1) = 1.
     */
    public List<String> getNewStudentArrayList() {
        list = CommonString.getListFromCommaString(sp_new_student.getSelectedItem().toString());
        // Both returns give the same field; an empty selection returns finallist unchanged.
        if(list.size()>0){
            Log.d("list", list.toString());
            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i);
                String[] splitArray = s.split("-- ");
                if(splitArray.length>=2) {
                    if (!(splitArray[1] == null || splitArray[1].isEmpty())) {
                        finallist.add(Math.min(i, finallist.size()), splitArray[1]);
                    }
                }
            }
            return  finallist;
        }
        return finallist;
    }

    /**
     * Sends to admission-inquiry students and to whichever parent or guardian flags are on. The
     * current status selection travels with the recipient list.
     */
    public void sendToNewStudent() {

        String mail_draft = "";
        if (cb_draft.isChecked()) {
            mail_draft = "on";
        }

        List<String> finallist = getNewStudentArrayList();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_email + "sendmailtonewstudent_v2/";
        AdminSendApiInterface apiInterface = CommonNetworking.getRetroClient(context, url,false).create(AdminSendApiInterface.class);
        // The arguments are positional and must follow the parameter order of
        // sendEmailToNewStudent; usertype is passed in two positions and name in one.
        apiInterface.sendEmailToNewStudent(AppConfig.requestfrom, branch, academicyear,
                username,usertype,usertype,name, cc, bcc, subject, mail_body,
                mail_draft, parentstudent, parentfather, parentmother, parentgarduainone, parentgarduaintwo, finallist,selectedStatusList, AppConfig.Android)
                .enqueue(new Callback<AdminSendEmailJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (response.isSuccessful()) {
                            Log.d("api", "success");
                            if (response.body().getError()) {
                                Log.d("api", "error");
                                Toast.makeText(context, "Email could not be sent", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(context, "Email sent successfully !", Toast.LENGTH_SHORT).show();
                                Log.d("api", "no of data : ");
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
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                        }


                    }
                });
    }

    /**
     * Sends to the alumni chosen in sp_user. The recipient list comes right after username in this
     * interface call, before cc.
     */
    public void sendToAlumni() {
        String mail_draft = "";
        if (cb_draft.isChecked()) {
            mail_draft = "on";
        }

        List<String> finallist =getAlumniArrayList();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_email + "sendmailtoalumini/";
        AdminSendApiInterface apiInterface = CommonNetworking.getRetroClient(context, url,false).create(AdminSendApiInterface.class);
        apiInterface.sendToAlumni(AppConfig.requestfrom, branch, academicyear, username, finallist, cc, bcc, subject, mail_body, mail_draft, AppConfig.Android).
                enqueue(new Callback<AdminSendEmailJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (response.isSuccessful()) {
                            Log.d("api", "success");
                            if (response.body().getError()) {
                                Log.d("api", "error");
                                Toast.makeText(context, "Email could not be sent", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(context, "Email sent successfully !", Toast.LENGTH_SHORT).show();
                                Log.d("api", "no of data : ");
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
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                        }

                    }
                });
    }

    /**
     * Fetches hash values for this branch, year, usertype and type and builds the chip adapter.
     * The adapter receives the body text as it is when the response arrives. Errors and failures
     * only log or flash, leaving the chip row without an adapter.
     */
    public void loadDraftsEmail(){
        String url = AppConfig.rest_api_email + "get_email_hashvalue/";
        AdminSendApiInterface apiInterface = CommonNetworking.getRetroClient(context, url,false).create(AdminSendApiInterface.class);
        apiInterface.getDraftEmail_Hash(AppConfig.requestfrom,branch,academicyear,usertype,type).
                enqueue(new Callback<AdminSendEmailJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                        if (response.isSuccessful()) {
                            Boolean error = response.body().getError();
                            if (error) {
                                Log.d("api", "error");
                            } else {
                                // hashData is replaced here; onItemClicked indexes it with chip
                                // positions from this adapter.
                                hashData=response.body().getResult();
                                adapter = new AdminSendHashValueAdapter(context, hashData, burl,et_body.getText().toString(), AdminSendEmailAddParent.this);
                                recycler_student_value.setAdapter(adapter);
                            }
                        } else {
                            Log.d("api", "unsuccessful");
                        }
                    }
                    @Override
                    public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                        Log.d("api", "failed");
                        Log.d("Error", String.valueOf(t.getMessage()));
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                        }
                    }
                });
    }

    /**
     * Builds the draft dialog from a shared list layout, hides its go-back and reload buttons, and
     * labels the positive button "Cancel". The shown dialog is kept in alertDialog so that picking
     * a draft can close it.
     */
    public void showDraftDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.class_tt_teachers_list_dialog, null);
        Button btnGoBack = (Button) promptsView.findViewById(R.id.btnGoBack);
        Button btnreload = (Button) promptsView.findViewById(R.id.btnreload);
        btnGoBack.setVisibility(View.GONE);
        btnreload.setVisibility(View.GONE);
        LinearLayout nodatafoundview = (LinearLayout) promptsView.findViewById(R.id.nodatafoundview);
        LinearLayout loadMoreProgress = (LinearLayout) promptsView.findViewById(R.id.loadMoreProgress);
        SwipeRefreshLayout swipe_refresh_layout = (SwipeRefreshLayout) promptsView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipe_refresh_layout);
        ProgressBar progressBar = (ProgressBar) promptsView.findViewById(R.id.progressBar);
        RecyclerView recycler_view = (RecyclerView) promptsView.findViewById(R.id.recycler_viewi);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));

        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Draft Emails").setView(promptsView).setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is shown before loading starts, so its progress bar is visible while drafts
        // are fetched.
        alertDialog = builder.show();
        loadDrafts(progressBar, recycler_view, nodatafoundview);
    }

    /**
     * Shows the progress bar and fetches the drafts. An error flag, a non-2xx status or a failure
     * each hide the progress bar and switch to the no-data view instead of the list.
     */
    public void loadDrafts(final ProgressBar progressBar, final RecyclerView recyclerView, final LinearLayout nodatafoundiew) {
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.rest_api_email + "getdraftemail/";
        AdminSendApiInterface apiInterface = CommonNetworking.getRetroClient(context, url,false).create(AdminSendApiInterface.class);
        apiInterface.getDraftEmail(AppConfig.requestfrom,branch,academicyear,usertype,type).
                enqueue(new Callback<AdminSendEmailJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            Log.d("api", "successful");
                            Boolean error = response.body().getError();
                            if (error) {
                                Log.d("api", "error");
                                CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);
                            } else {
                                // This replaces data with the draft list, which onDraftClicked
                                // reads. The hash-value chips use hashData instead.
                                data = response.body().getResult();
                                int noofdata = data.size();
                                Log.d("api", "no of data : " + noofdata);
                                CommonValidation.showRecyclerView(recyclerView,nodatafoundiew);
                                // The draft adapter gets type, along with this activity as its
                                // listener, so a tapped draft calls onDraftClicked.
                                AdminSendEmailDraftAdapter adapter = new AdminSendEmailDraftAdapter(context, data, burl, AdminSendEmailAddParent.this,type);
                                recyclerView.setAdapter(adapter);
                            }

                        } else {
                            Log.d("api", "unsuccessful");
                            CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);

                        }
                    }

                    @Override
                    public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                        Log.d("api", "failed");
                        Log.d("Error", String.valueOf(t.getMessage()));
                        progressBar.setVisibility(View.GONE);
                        CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                        }
                    }
                });
    }


    /**
     * Replaces the whole body with the given value and does not refresh the preview, unlike
     * onItemClicked, which appends and re-renders.
     */
    public void getHashvalue(String hashValue) {
        et_body.setText(hashValue);

    }

    /**
     * Closes the draft dialog, fills subject and body, and re-renders the preview. alertDialog
     * must already hold the dialog from showDraftDialog.
     */
    public void getDraft(String subject, String mailBody) {
        alertDialog.dismiss();
        et_subject.setText(subject);
        et_body.setText(mailBody);
        String base64 = android.util.Base64.encodeToString(mailBody.getBytes(), android.util.Base64.DEFAULT);
        webView.loadData(base64, "text/html; charset=UTF-8", "base64");
    }

    /**
     * The Up button closes the screen; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Appends the tapped hash value to the current body and re-renders the preview from the new
     * text. For example, body "Hello " plus value "X" becomes "Hello X". The position indexes
     * hashData.
     */
    @Override
    public void onItemClicked(int position) {
        String summary = et_body.getText().toString();
        et_body.setText(summary + hashData.get(position).getHashvalue());
        String base64 = android.util.Base64.encodeToString(et_body.getText().toString().getBytes(), android.util.Base64.DEFAULT);
        webView.loadData(base64, "text/html; charset=UTF-8", "base64");

    }

    /**
     * The position indexes data, the list last loaded by loadDrafts. The subject and body replace
     * the form contents, and the preview is rebuilt from the draft body.
     */
    @Override
    public void onDraftClicked(int position) {
        alertDialog.dismiss();
        et_subject.setText( data.get(position).getSubject());
        et_body.setText(data.get(position).getMail_body());

        String base64 = android.util.Base64.encodeToString(data.get(position).getMail_body().getBytes(), android.util.Base64.DEFAULT);
        webView.loadData(base64, "text/html; charset=UTF-8", "base64");
    }

}
