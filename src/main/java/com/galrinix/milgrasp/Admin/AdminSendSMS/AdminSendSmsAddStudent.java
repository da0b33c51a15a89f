/*
 * Runs a screen where an administrator writes an SMS, chooses an SMS profile and recipients, and
 * sends the message through server endpoints. The "type" intent extra decides which filter cards
 * are shown and which send method submit calls: Student, Parent, Staff, Admission Inquiry, Alumni
 * or Custom numbers. onCreate reads the session and loads the SMS profiles and tag values. It also
 * wires checkboxes and spinners whose changes re-query recipients through CommonSpinner, and those
 * callbacks overwrite the shared user, barcode, section and mobile lists. A picked draft fills the
 * message and sets the approval flag that submit checks before a send method posts its Retrofit
 * call and closes the screen on any server reply.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailJSONResponse;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendHashValueAdapter;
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
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter listener interfaces so the tag-value list and the draft dialog can
 * report clicks back to this screen. onItemClicked and onDraftClicked are those callbacks, and
 * both write straight into et_message.
 */
public class AdminSendSmsAddStudent extends AppCompatActivity implements AdminSendHashValueAdapter.MessageAdapterListener, AdminSendSMSDraftAdapter.DraftAdapterListener {

    /**
     * Set to this activity in onCreate. Every helper, dialog and request here uses it, so nothing
     * that touches it may run before onCreate assigns it.
     */
    Context context;
    /**
     * Static handle that each onCreate points at the instance being created, so the most recently
     * created screen can be reached through this field.
     */
    public static Activity SendEmailAddParent;
    /**
     * Multi-select recipient spinner. Its selected item is one comma-joined string, and
     * getUserArrayList and getAlumniArrayList keep the part of each entry after "-- " as the
     * recipient key.
     */
    MultiSpinnerSearch sp_user;
    /**
     * Multi-select spinners for admission status, new students, house, hostel and admission
     * academic year. Each listener turns the selected text into a list with
     * CommonString.getListFromCommaString before it re-queries.
     */
    MultiSpinnerSerachWithoutSection sp_status, sp_new_student, sp_house, sp_hostel, sp_new_student_academic_year;
    EditText et_mobile;
    CommonSpinner commonSpinner;
    Spinner sp_student, sp_sms_profile;
    TextInputLayout lin_body, input_layout_mobile;
    Button btn_submit, btn_clear;
    TextView tv_student, tv_father, tv_mother, tv_text_count, tv_body, tv_text_limit, tv_view;
    CheckBox ch_student, ch_father, ch_mother, ch_gd1, ch_gd2, cb_male, cb_female, cb_boarder, cb_day_boarder, cb_draft;
    RelativeLayout rel_checkbox, cv_tag_student;
    EditText et_message;
    ProgressDialog progressDialog;
    /**
     * Result rows from getStudentForSms. Each row becomes one "first last -- barcode" entry in the
     * final lists below.
     */
    List<Result> studentdata;
    GridLayoutManager layoutManager_student;
    LinearLayoutManager layoutManager_staff, layoutManager_parent;
    RecyclerView recycler_student_value;
    AdminSendHashValueAdapter adapter;
    /**
     * Recipient flags sent to the server as "on" or "off". The five checkbox listeners keep them
     * in step with ch_student, ch_father, ch_mother, ch_gd1 and ch_gd2. For Staff the first three
     * boxes are relabelled to official, personal and emergency numbers.
     */
    String parentstudent = "off", parentfather = "off", parentmother = "off", parentgarduainone = "off", parentgarduaintwo = "off";
    RelativeLayout rel_webview;
    /**
     * Session values copied from UserDataSQLite in getSession, and null until that call. branch
     * and academicyear go into every request made on this screen.
     */
    String branch, academicyear, usertype, username, name, department;
    List<String> list;
    UserDataSQLite userDataSQLite;
    /**
     * Recipient data from the latest CommonSpinner callback. The callbacks replace these
     * references with the lists they receive instead of adding to them, so after a reload they
     * describe the newest query only.
     */
    List<String> userList = new ArrayList<>();
    List<String> sectionList = new ArrayList<>();
    List<String> mobileList = new ArrayList<>();
    List<String> emailList = new ArrayList<>();
    List<String> barcodeList = new ArrayList<>();
    List<String> statusList = new ArrayList<>();
    List<String> academicYearList = new ArrayList<>();
    /**
     * smsProfileList is the profile spinner's data and starts with the placeholder.
     * smsProfileIdList holds only real ids, so spinner position p maps to id index p - 1.
     */
    List<String> smsProfileList = new ArrayList<>();
    List<String> smsProfileIdList = new ArrayList<>();
    /**
     * Keys of admission-inquiry students from the latest query. All three admission callbacks
     * overwrite it.
     */
    List<String> newStudentBarcodeList = new ArrayList<>();
    List<String> hostelList = new ArrayList<>();
    List<String> houseList = new ArrayList<>();
    /**
     * Recipient keys the send methods post. When the screen opens from student search,
     * getIntentData seeds it with the searched barcode. Otherwise the split helpers insert the
     * parsed keys into it.
     */
    List<String> finallist = new ArrayList<>();
    /**
     * Boarding values sent by getStudentForSms. It is filled once in onCreate.
     */
    List<String> boarderlist = new ArrayList<>();
    /**
     * Lists appended to by getStudentForSms. They are separate from the camel-cased userList,
     * sectionList, mobileList and barcodeList that the CommonSpinner callbacks replace.
     */
    final List<String> userlist = new ArrayList<String>();
    final List<String> sectionlist = new ArrayList<String>();
    final List<String> mobilelist = new ArrayList<String>();
    final List<String> barcodelist = new ArrayList<String>();
    /**
     * Hostel and house selections. The selected* lists hold the latest parse. The selectedFinal*
     * lists keep the last real choice and are what sendSMSToParent posts, and they stay empty
     * until a hostel or house is picked.
     */
    List<String> selectedHostelList = new ArrayList<>();
    List<String> selectedHouseList = new ArrayList<>();
    List<String> selectedFinalHostelList = new ArrayList<>();
    List<String> selectedFinalHouseList = new ArrayList<>();
    String type;
    /**
     * Both values come from the launching intent. When isFromStudentSearch is true, submit skips
     * the type, recipient and approval checks and calls sendSMSToParent, which posts finallist as
     * it was seeded.
     */
    String barcodeFromSearch = "";
    boolean isFromStudentSearch = false;
    /**
     * Drafts from loadDraftSMS. onDraftClicked indexes this list by adapter position, so it must
     * be the same list the dialog's adapter shows.
     */
    List<AdminSendSMSData> data = new ArrayList<>();
    /**
     * Tag values from loadDraftsEmail. onItemClicked indexes this list by adapter position.
     */
    List<AdminSendEmailData> hashData = new ArrayList<>();

    String summerdata;
    LinearLayout lin_preview, lin_webview, lin_admission;
    WebView webView;
    CardView card_user, btn_draft, card_house, card_hostel, card_new_student_academic_year, card_new_student, card_status;
    LinearLayout layoutHotstel, ll_dd;
    boolean backFromChild = false, isSummerNoteSelected;
    /**
     * Filter values passed to CommonSpinner. A ticked box sets its literal ("Yes", "No", "Male" or
     * "Female") and an unticked box sets "". The defaults equal the values each box gives when
     * ticked.
     */
    String selectedBoarder = "Yes", selectedDayBoarder = "No", selectedMale = "Male", selectedFemale = "Female", status, student;
    /**
     * Admission filters. Both start empty, and each one is replaced only when its spinner has a
     * real choice, so the other listener's query always carries the latest value of both.
     */
    List<String> selectedAcademicYearList = new ArrayList<>(), selectedStatusList = new ArrayList<>();
    AlertDialog alertDialog;
    /**
     * Approval value of the last draft picked. "0" makes submit show dialogTemplateNotApproval
     * instead of sending. Any other value, including the starting "", lets the send go ahead.
     */
    String approved = "";
    LinearLayout lin2;
    /**
     * burl is the subdomain base handed to both adapters. selectedSmsProfileId is posted with
     * every message; getSmsProfileData sets it for the active profile, and the spinner listener
     * sets it on a user pick.
     */
    String burl, selectedSmsProfile, selectedSmsProfileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_send_sms_add_student);
        context = AdminSendSmsAddStudent.this;
        SendEmailAddParent = AdminSendSmsAddStudent.this;
        burl = CommonSubdomain.getSubdomain(this);
        // One ProgressDialog shared by all send methods and getStudentForSms. Each of them shows
        // it before its call and dismisses it in both callbacks.
        progressDialog =new ProgressDialog(context);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send Sms");

        // Session and intent data must be read before any view is wired, because the listeners,
        // the loaders and the type checks below use branch, academicyear, usertype and type.
        getSession();
        getIntentData();

        sp_user = findViewById(R.id.sp_user);
        et_mobile = findViewById(R.id.et_mobile);
        et_message = findViewById(R.id.et_message);
        lin_body = findViewById(R.id.lin_body);
        rel_webview = findViewById(R.id.rel_webview);
        rel_checkbox = findViewById(R.id.rel_checkbox);
        sp_sms_profile = findViewById(R.id.sp_sms_profile);
        sp_student = findViewById(R.id.sp_student);
        sp_status = findViewById(R.id.sp_status);
        sp_new_student = findViewById(R.id.sp_new_student);
        sp_house = findViewById(R.id.sp_house);
        sp_hostel = findViewById(R.id.sp_hostel);
        sp_new_student_academic_year = findViewById(R.id.sp_new_student_academic_year);

        ch_student = findViewById(R.id.ch_student);
        ch_father = findViewById(R.id.ch_father);
        ch_mother = findViewById(R.id.ch_mother);
        ch_gd1 = findViewById(R.id.ch_gd1);
        ch_gd2 = findViewById(R.id.ch_gd2);

        commonSpinner = new CommonSpinner(context);
        tv_student = findViewById(R.id.tv_student);
        tv_father = findViewById(R.id.tv_father);
        tv_mother = findViewById(R.id.tv_mother);
        tv_text_count = findViewById(R.id.tv_text_count);
        tv_text_limit = findViewById(R.id.tv_text_limit);
        card_house = findViewById(R.id.card_house);
        card_hostel = findViewById(R.id.card_hostel);
        layoutHotstel = findViewById(R.id.layoutHotstel);
        card_user = findViewById(R.id.card_user);
        cb_day_boarder = findViewById(R.id.cb_day_boarder);
        cb_boarder = findViewById(R.id.cb_boarder);
        cb_male = findViewById(R.id.cb_male);
        cb_female = findViewById(R.id.cb_female);
        card_new_student_academic_year = findViewById(R.id.card_new_student_academic_year);

        // Each of the four filter listeners rebuilds all four filter values from the current box
        // states and then reloads sp_user. For example, male and boarder ticked with female and
        // day boarder unticked sends "Yes", "", "Male", "". The box that fired sets its own value
        // directly, since isChecked is already the new state.
        cb_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    card_user.setVisibility(View.VISIBLE);
                    if (cb_boarder.isChecked()) {
                        selectedBoarder = "Yes";
                    } else {
                        selectedBoarder = "";
                    }
                    if (cb_day_boarder.isChecked()) {
                        selectedDayBoarder = "No";
                    } else {
                        selectedDayBoarder = "";
                    }
                    if (cb_female.isChecked()) {
                        selectedFemale = "Female";
                    } else {
                        selectedFemale = "";
                    }
                    selectedMale = "Male";
                    // Reloads recipients with the current hostelList and houseList. The callback
                    // stores the four lists and toggles card_user and sp_user clickability on
                    // whether any user came back.
                    commonSpinner.getStudentForSms(context,card_user ,hostelList ,
                            houseList,selectedBoarder,selectedDayBoarder ,
                            selectedMale , selectedFemale, branch , academicyear,usertype,sp_user,"","",false
                            , new CommonResponseListenerAllUserWithSection() {
                                @Override
                                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                    userList = userlist;
                                    barcodeList = barcodelist;
                                    sectionList = sectionlist;
                                    mobileList = mobilelist;
                                    // An empty result hides the user card and stops the recipient
                                    // spinner from being clicked. A non-empty result shows the
                                    // card again.
                                    if (userlist.size() == 0 || userlist == null) {
                                        card_user.setVisibility(View.GONE);
                                        sp_user.setClickable(false);
                                    } else {
                                        card_user.setVisibility(View.VISIBLE);
                                        sp_user.setClickable(true);
                                    }

                                }
                            });
                } else {
                    // Unticking also reloads, now with selectedMale set to "" and the other three
                    // taken from their boxes.
                    card_user.setVisibility(View.VISIBLE);
                    if (cb_boarder.isChecked()) {
                        selectedBoarder = "Yes";
                    } else {
                        selectedBoarder = "";
                    }
                    if (cb_day_boarder.isChecked()) {
                        selectedDayBoarder = "No";
                    } else {
                        selectedDayBoarder = "";
                    }
                    if (cb_female.isChecked()) {
                        selectedFemale = "Female";
                    } else {
                        selectedFemale = "";
                    }
                    selectedMale = "";
                    commonSpinner.getStudentForSms(context,card_user ,hostelList ,
                            houseList,selectedBoarder,selectedDayBoarder ,
                            selectedMale , selectedFemale, branch , academicyear,usertype,sp_user,"","",false
                            , new CommonResponseListenerAllUserWithSection() {
                                @Override
                                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                    userList = userlist;
                                    barcodeList = barcodelist;
                                    sectionList = sectionlist;
                                    mobileList = mobilelist;
                                    if (userlist.size() == 0 || userlist == null) {
                                        card_user.setVisibility(View.GONE);
                                        sp_user.setClickable(false);
                                    } else {
                                        card_user.setVisibility(View.VISIBLE);
                                        sp_user.setClickable(true);
                                    }

                                }
                            });
                }
            }
        });
        // Mirror of the male listener with the two gender boxes swapped.
        cb_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    card_user.setVisibility(View.VISIBLE);
                    if (cb_boarder.isChecked()) {
                        selectedBoarder = "Yes";
                    } else {
                        selectedBoarder = "";
                    }
                    if (cb_day_boarder.isChecked()) {
                        selectedDayBoarder = "No";
                    } else {
                        selectedDayBoarder = "";
                    }
                    if (cb_male.isChecked()) {
                        selectedMale = "Male";
                    } else {
                        selectedMale = "";
                    }
                    selectedFemale = "Female";
                    commonSpinner.getStudentForSms(context,card_user ,hostelList ,
                            houseList,selectedBoarder,selectedDayBoarder ,
                            selectedMale , selectedFemale, branch , academicyear,usertype,sp_user,"","",false
                            , new CommonResponseListenerAllUserWithSection() {
                                @Override
                                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                    userList = userlist;
                                    barcodeList = barcodelist;
                                    sectionList = sectionlist;
                                    mobileList = mobilelist;
                                    if (userlist.size() == 0 || userlist == null) {
                                        card_user.setVisibility(View.GONE);
                                        sp_user.setClickable(false);
                                    } else {
                                        card_user.setVisibility(View.VISIBLE);
                                        sp_user.setClickable(true);
                                    }

                                }
                            });
                } else {
                    card_user.setVisibility(View.VISIBLE);
                    if (cb_boarder.isChecked()) {
                        selectedBoarder = "Yes";
                    } else {
                        selectedBoarder = "";
                    }
                    if (cb_day_boarder.isChecked()) {
                        selectedDayBoarder = "No";
                    } else {
                        selectedDayBoarder = "";
                    }
                    if (cb_male.isChecked()) {
                        selectedMale = "Male";
                    } else {
                        selectedMale = "";
                    }
                    selectedFemale = "";
                    commonSpinner.getStudentForSms(context,card_user ,hostelList ,
                            houseList,selectedBoarder,selectedDayBoarder ,
                            selectedMale , selectedFemale, branch , academicyear,usertype,sp_user,"","",false
                            , new CommonResponseListenerAllUserWithSection() {
                                @Override
                                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                    userList = userlist;
                                    barcodeList = barcodelist;
                                    sectionList = sectionlist;
                                    mobileList = mobilelist;
                                    if (userlist.size() == 0 || userlist == null) {
                                        card_user.setVisibility(View.GONE);
                                        sp_user.setClickable(false);
                                    } else {
                                        card_user.setVisibility(View.VISIBLE);
                                        sp_user.setClickable(true);
                                    }

                                }
                            });
                }
            }
        });
        // The boarder box also controls card_hostel, which is shown while the box is ticked and
        // hidden when it is unticked. The code tests cb_boarder.isChecked, which matches the
        // isChecked argument.
        cb_boarder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_boarder.isChecked()) {
                    card_user.setVisibility(View.VISIBLE);
                    selectedBoarder = "Yes";
                    if (cb_day_boarder.isChecked()) {
                        selectedDayBoarder = "No";
                    } else {
                        selectedDayBoarder = "";
                    }
                    if (cb_male.isChecked()) {
                        selectedMale = "Male";
                    } else {
                        selectedMale = "";
                    }
                    if (cb_female.isChecked()) {
                        selectedFemale = "Female";
                    } else {
                        selectedFemale = "";
                    }
                    card_hostel.setVisibility(View.VISIBLE);
                    commonSpinner.getStudentForSms(context,card_user ,hostelList ,
                            houseList,selectedBoarder,selectedDayBoarder ,
                            selectedMale , selectedFemale, branch , academicyear,usertype,sp_user,"","",false
                            , new CommonResponseListenerAllUserWithSection() {
                                @Override
                                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                    userList = userlist;
                                    barcodeList = barcodelist;
                                    sectionList = sectionlist;
                                    mobileList = mobilelist;
                                    if (userlist.size() == 0 || userlist == null) {
                                        card_user.setVisibility(View.GONE);
                                        sp_user.setClickable(false);
                                    } else {
                                        card_user.setVisibility(View.VISIBLE);
                                        sp_user.setClickable(true);
                                    }

                                }
                            });
                } else {
                    // Unticking boarder clears selectedBoarder, so the check below depends only on
                    // whether day boarder is still ticked.
                    selectedBoarder = "";
                    if (cb_day_boarder.isChecked()) {
                        selectedDayBoarder = "No";
                    } else {
                        selectedDayBoarder = "";
                    }
                    if (cb_male.isChecked()) {
                        selectedMale = "Male";
                    } else {
                        selectedMale = "";
                    }
                    if (cb_female.isChecked()) {
                        selectedFemale = "Female";
                    } else {
                        selectedFemale = "";
                    }
                    card_hostel.setVisibility(View.GONE);
                    // With neither boarding option ticked, both kinds of students are requested
                    if (selectedBoarder.equalsIgnoreCase("") && selectedDayBoarder.equalsIgnoreCase("")) {
                        commonSpinner.getStudentForSms(context, card_user, hostelList,
                                houseList, "Yes", "No", selectedMale, selectedFemale,
                                branch, academicyear, usertype, sp_user, "", "", false,
                                new CommonResponseListenerAllUserWithSection() {
                                    @Override
                                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                        userList = userlist;
                                        barcodeList = barcodelist;
                                        sectionList = sectionlist;
                                        mobileList = mobilelist;
                                        if (userlist.size() == 0 || userlist == null) {
                                            card_user.setVisibility(View.GONE);
                                            sp_user.setClickable(false);
                                        } else {
                                            card_user.setVisibility(View.VISIBLE);
                                            sp_user.setClickable(true);
                                        }

                                    }
                                });
                    } else {
                        // Reached only when day boarder is still ticked, so it sends an empty
                        // boarder value together with the day boarder's "No".
                        commonSpinner.getStudentForSms(context, card_user, hostelList,
                                houseList, selectedBoarder, selectedDayBoarder, selectedMale, selectedFemale,
                                branch, academicyear, usertype, sp_user, "", "", false,
                                new CommonResponseListenerAllUserWithSection() {
                                    @Override
                                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                        userList = userlist;
                                        barcodeList = barcodelist;
                                        sectionList = sectionlist;
                                        mobileList = mobilelist;
                                        if (userlist.size() == 0 || userlist == null) {
                                            card_user.setVisibility(View.GONE);
                                            sp_user.setClickable(false);
                                        } else {
                                            card_user.setVisibility(View.VISIBLE);
                                            sp_user.setClickable(true);
                                        }

                                    }
                                });
                    }
                }
            }
        });
        // Same pattern as the boarder listener, but this one leaves card_hostel as it is.
        cb_day_boarder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_day_boarder.isChecked()) {
                    card_user.setVisibility(View.VISIBLE);
                    selectedDayBoarder = "No";
                    if (cb_boarder.isChecked()) {
                        selectedBoarder = "Yes";
                    } else {
                        selectedBoarder = "";
                    }
                    if (cb_male.isChecked()) {
                        selectedMale = "Male";
                    } else {
                        selectedMale = "";
                    }
                    if (cb_female.isChecked()) {
                        selectedFemale = "Female";
                    } else {
                        selectedFemale = "";
                    }
                    commonSpinner.getStudentForSms(context,card_user ,hostelList ,
                            houseList,selectedBoarder,selectedDayBoarder ,
                            selectedMale , selectedFemale, branch , academicyear,usertype,sp_user,"","",false
                            , new CommonResponseListenerAllUserWithSection() {
                                @Override
                                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                    userList = userlist;
                                    barcodeList = barcodelist;
                                    sectionList = sectionlist;
                                    mobileList = mobilelist;
                                    if (userlist.size() == 0 || userlist == null) {
                                        card_user.setVisibility(View.GONE);
                                        sp_user.setClickable(false);
                                    } else {
                                        card_user.setVisibility(View.VISIBLE);
                                        sp_user.setClickable(true);
                                    }

                                }
                            });
                } else {
                    // Unticking day boarder clears selectedDayBoarder, so the check below depends
                    // only on whether boarder is still ticked.
                    selectedDayBoarder = "";
                    if (cb_boarder.isChecked()) {
                        selectedBoarder = "Yes";
                    } else {
                        selectedBoarder = "";
                    }
                    if (cb_male.isChecked()) {
                        selectedMale = "Male";
                    } else {
                        selectedMale = "";
                    }
                    if (cb_female.isChecked()) {
                        selectedFemale = "Female";
                    } else {
                        selectedFemale = "";
                    }
                    // With neither boarding option ticked, both kinds of students are requested
                    if (selectedBoarder.equalsIgnoreCase("") && selectedDayBoarder.equalsIgnoreCase("")) {
                        commonSpinner.getStudentForSms(context, card_user, hostelList,
                                houseList, "Yes", "No", selectedMale, selectedFemale,
                                branch, academicyear, usertype, sp_user, "", "", false,
                                new CommonResponseListenerAllUserWithSection() {
                                    @Override
                                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                        userList = userlist;
                                        barcodeList = barcodelist;
                                        sectionList = sectionlist;
                                        mobileList = mobilelist;
                                        if (userlist.size() == 0 || userlist == null) {
                                            card_user.setVisibility(View.GONE);
                                            sp_user.setClickable(false);
                                        } else {
                                            card_user.setVisibility(View.VISIBLE);
                                            sp_user.setClickable(true);
                                        }

                                    }
                                });
                    } else {
                        // Reached only when boarder is still ticked, so "Yes" and an empty
                        // day-boarder value go out.
                        commonSpinner.getStudentForSms(context, card_user, hostelList,
                                houseList, selectedBoarder, selectedDayBoarder, selectedMale, selectedFemale,
                                branch, academicyear, usertype, sp_user, "", "", false,
                                new CommonResponseListenerAllUserWithSection() {
                                    @Override
                                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                        userList = userlist;
                                        barcodeList = barcodelist;
                                        sectionList = sectionlist;
                                        mobileList = mobilelist;
                                        if (userlist.size() == 0 || userlist == null) {
                                            card_user.setVisibility(View.GONE);
                                            sp_user.setClickable(false);
                                        } else {
                                            card_user.setVisibility(View.VISIBLE);
                                            sp_user.setClickable(true);
                                        }

                                    }
                                });
                    }
                }
            }
        });
        // Adds the two values current at this point, before any listener has run, which are the
        // defaults "No" and then "Yes". Later box changes reassign the fields and do not alter
        // this list.
        boarderlist.add(selectedDayBoarder);
        boarderlist.add(selectedBoarder);
        input_layout_mobile = findViewById(R.id.input_layout_mobile);

        ch_student.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    parentstudent = "on";
                } else {
                    parentstudent = "off";
                }
            }
        });
        ch_father.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    parentfather = "on";
                } else {
                    parentfather = "off";
                }
            }
        });
        ch_mother.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    parentmother = "on";
                } else {
                    parentmother = "off";
                }
            }
        });
        ch_gd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    parentgarduainone = "on";
                } else {
                    parentgarduainone = "off";
                }
            }
        });
        ch_gd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    parentgarduaintwo = "on";
                } else {
                    parentgarduaintwo = "off";
                }
            }
        });

        // Profiles and tag values load only when online. Offline the profile spinner gets no
        // adapter, its selected item is null, and submit shows the "select at least one SMS
        // Profile" toast.
        if (CommonInternetChecker.isOnline(context)){
            getSmsProfileData();
            loadDraftsEmail();
        }
        // Keeps tv_text_count equal to the message length on every edit.
        et_message.addTextChangedListener(mTextEditorWatcher);
        // Picking a real profile resolves its id and loads its character limit into tv_text_limit.
        // The placeholder entry leaves the previous id in place.
        sp_sms_profile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSmsProfile = sp_sms_profile.getSelectedItem().toString();
                if (!selectedSmsProfile.equalsIgnoreCase("Select Sms Profile")) {
                    // ArrayAdapter ids equal positions. With profiles A and B loaded the spinner
                    // holds placeholder, A, B, so choosing B gives 2, and index 1 of
                    // smsProfileIdList holds B's id.
                    int pos = (int) sp_sms_profile.getSelectedItemId();
                    // The spinner's first entry is the placeholder, so ids are offset by one
                    selectedSmsProfileId = smsProfileIdList.get(pos - 1);
                    getSmsLimitCharacters(selectedSmsProfileId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        isSummerNoteSelected = false;
        summerdata = "";
        cb_draft = findViewById(R.id.cb_draft);
        if (!et_message.getText().toString().isEmpty())
            cb_draft.setClickable(true);
        // Ticking asks CommonDialogs.CheckSmsDraftExist about the current message and type.
        // Whatever state the box ends in becomes the draft flag each send method reads from
        // cb_draft.isChecked.
        cb_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_draft.isChecked()) {
                    String message = et_message.getText().toString();
                    cb_draft.setChecked(true);
                    CommonDialogs.CheckSmsDraftExist(context, message, type, "");
                } else
                    cb_draft.setChecked(false);
            }
        });

        btn_submit = findViewById(R.id.btn_submit);
        btn_clear = findViewById(R.id.btn_clear);
        cv_tag_student = findViewById(R.id.cv_tag_student);
        tv_view = findViewById(R.id.tv_view);
        tv_body = findViewById(R.id.tv_body);
        lin_preview = findViewById(R.id.lin_preview);
        lin_webview = findViewById(R.id.lin_webview);
        lin_admission = findViewById(R.id.lin_admission);
        lin2 = findViewById(R.id.lin2);
        card_status = findViewById(R.id.card_status);
        card_new_student = findViewById(R.id.card_new_student);
        ll_dd = findViewById(R.id.ll_dd);
        ll_dd.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.webview);
        ll_dd.setVisibility(View.VISIBLE);
        recycler_student_value = findViewById(R.id.recycler_student_value);
        recycler_student_value.setHasFixedSize(true);
        // A horizontal GridLayoutManager with span 2 lays the tag values out in two rows that
        // scroll sideways.
        layoutManager_student  = new GridLayoutManager(AdminSendSmsAddStudent.this,2);
        recycler_student_value.setItemAnimator(new DefaultItemAnimator());
        // adapter is still null here. loadDraftsEmail installs the real adapter when its response
        // arrives.
        recycler_student_value.setAdapter(adapter);
        layoutManager_student.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_student_value.setLayoutManager(layoutManager_student);
        recycler_student_value.setNestedScrollingEnabled(false);

        btn_draft = findViewById(R.id.btn_draft);
        // Opens the draft list dialog. Its entries report back through onDraftClicked.
        btn_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDraftDialog();
            }
        });
        /*Student*/
        if (type.equals("Student")) {
            // The Student type shows the hostel, house and tag cards and hides the typed-number
            // field. It starts the house and hostel loads and then the first student load.
            card_hostel.setVisibility(View.VISIBLE);
            card_house.setVisibility(View.VISIBLE);
            layoutHotstel.setVisibility(View.VISIBLE);
            input_layout_mobile.setVisibility(View.GONE);

            commonSpinner.getHouseMultiSelect(branch, academicyear, sp_house, "", "", false);
            commonSpinner.getHostelMultiSelect(branch, academicyear, sp_hostel, "", "", false);
            sp_hostel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Placeholder selections are ignored so the last real hostel list stays in
                    // force. The house listener below does the same.
                    if (sp_hostel.getSelectedItem().toString().equalsIgnoreCase("Select Hostel")) {

                    } else if (sp_hostel.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                    } else {
                        // The new list replaces hostelList, which every later reload from the
                        // gender and boarding listeners also sends.
                        hostelList = CommonString.getListFromCommaString(sp_hostel.getSelectedItem().toString());
                        commonSpinner.getStudentForSms(context, card_user, hostelList,
                                houseList, selectedBoarder, selectedDayBoarder, selectedMale, selectedFemale,
                                branch, academicyear, usertype, sp_user, "", "", false,
                                new CommonResponseListenerAllUserWithSection() {
                                    @Override
                                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                        userList = userlist;
                                        barcodeList = barcodelist;
                                        sectionList = sectionlist;
                                        mobileList = mobilelist;
                                        if (userlist.size() == 0 || userlist == null) {
                                            card_user.setVisibility(View.GONE);
                                            sp_user.setClickable(false);
                                        } else {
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

            sp_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (sp_house.getSelectedItem().toString().equalsIgnoreCase("Select House")) {

                    } else if (sp_house.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                    } else {
                        // The new list replaces houseList, which every later reload from the
                        // gender and boarding listeners also sends.
                        houseList = CommonString.getListFromCommaString(sp_house.getSelectedItem().toString());
                        commonSpinner.getStudentForSms(context, card_user, hostelList,
                                houseList, selectedBoarder, selectedDayBoarder, selectedMale, selectedFemale,
                                branch, academicyear, usertype, sp_user, "", "", false,
                                new CommonResponseListenerAllUserWithSection() {
                                    @Override
                                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                                        userList = userlist;
                                        barcodeList = barcodelist;
                                        sectionList = sectionlist;
                                        mobileList = mobilelist;
                                        if (userlist.size() == 0 || userlist == null) {
                                            card_user.setVisibility(View.GONE);
                                            sp_user.setClickable(false);
                                        } else {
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
            // First student load. It uses the default filter values and hostel and house lists
            // that are still empty.
            commonSpinner.getStudentForSms(context,card_user ,hostelList ,
                    houseList,selectedBoarder,selectedDayBoarder ,
                    selectedMale , selectedFemale, branch , academicyear,usertype,sp_user,"","",false
                    , new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                            userList = userlist;
                            barcodeList = barcodelist;
                            sectionList = sectionlist;
                            mobileList = mobilelist;
                            if (userlist.size() == 0 || userlist == null) {
                                card_user.setVisibility(View.GONE);
                                sp_user.setClickable(false);
                            } else {
                                card_user.setVisibility(View.VISIBLE);
                                sp_user.setClickable(true);
                            }

                        }
                    });
            cv_tag_student.setVisibility(View.VISIBLE);
        }

        /*Staff*/
        if (type.equals("Staff")) {
            // Staff hides lin2 and relabels the first three recipient boxes. CommonSpinner loads
            // staff into sp_user with "barcode" as its key argument, and this callback stores the
            // lists without touching card_user.
            lin2.setVisibility(View.GONE);
            tv_student.setText("Official No");
            tv_father.setText("Personal No");
            tv_mother.setText("Emergency");
            input_layout_mobile.setVisibility(View.GONE);
            commonSpinner.getUserCheckboxSpinnerWithSection("barcode",branch,academicyear,usertype,sp_user,"","",false
                    , new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {
                            userList = userlist;
                            barcodeList = barcodelist;
                            sectionList = sectionlist;
                            mobileList = mobilelist;
                        }
                    });
            cv_tag_student.setVisibility(View.VISIBLE);
        }

        /*Admission Inquiry*/
        if (type.equals("Admission Inquiry")) {
            // Admission Inquiry shows the status, new-student and academic-year cards and hides
            // ll_dd. Three loads start together, and the new-student load runs while
            // selectedStatusList is still empty.
            card_status.setVisibility(View.VISIBLE);
            ll_dd.setVisibility(View.GONE);
            cv_tag_student.setVisibility(View.VISIBLE);
            input_layout_mobile.setVisibility(View.GONE);
            card_new_student.setVisibility(View.VISIBLE);
            card_new_student_academic_year.setVisibility(View.VISIBLE);
            commonSpinner.getAdminssionEnquiryAcademicYear(context,sp_new_student_academic_year,"","",new CommonResponseListener(){
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    academicYearList = response;
                }
            });
            commonSpinner.getAdminssionEnquiryStatus(context,sp_status,"","",new CommonResponseListener(){
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    statusList = response;
                }
            });
            commonSpinner.getAdmissionEnquiryStudentSendSms(context,selectedStatusList,sp_new_student,"","",new CommonResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    newStudentBarcodeList = response;
                }
            });
            sp_new_student_academic_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (sp_new_student_academic_year.getSelectedItem().toString().equalsIgnoreCase("Select Academic Year")) {

                    } else if (sp_new_student_academic_year.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                    } else {
                            card_new_student_academic_year.setVisibility(View.VISIBLE);
                            // The year and status listeners both re-query with both current lists,
                            // so one choice narrows by the other's latest choice. For example, a
                            // year picked before any status is sent with an empty status list.
                            selectedAcademicYearList = CommonString.getListFromCommaString(sp_new_student_academic_year.getSelectedItem().toString());
                            commonSpinner.getAdmissionEnquiryStudentByAcademicYearStatus(context,selectedAcademicYearList,selectedStatusList,sp_new_student,"","",new CommonResponseListener() {
                                @Override
                                public void onResponseReceived(Boolean isReceived, List<String> response) {
                                    newStudentBarcodeList = response;
                                }
                            });
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            sp_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (sp_status.getSelectedItem().toString().equalsIgnoreCase("Select Status")) {

                    } else if (sp_status.getSelectedItem().toString().equalsIgnoreCase("Select")) {

                    } else {
                            card_new_student.setVisibility(View.VISIBLE);
                            selectedStatusList = CommonString.getListFromCommaString(sp_status.getSelectedItem().toString());
                            commonSpinner.getAdmissionEnquiryStudentByAcademicYearStatus(context,selectedAcademicYearList,selectedStatusList,sp_new_student,"","",new CommonResponseListener() {
                                @Override
                                public void onResponseReceived(Boolean isReceived, List<String> response) {
                                    newStudentBarcodeList = response;
                                }
                            });
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        /*Alumni*/
        if (type.equals("Alumni")) {
            // Alumni hides the recipient checkboxes and the tag list. The callback's lists are
            // taken by position: the fourth is kept as mobileList and the third as emailList.
            rel_checkbox.setVisibility(View.GONE);
            recycler_student_value.setVisibility(View.GONE);
            input_layout_mobile.setVisibility(View.GONE);
            commonSpinner.getAlumniStudents(branch,academicyear,usertype,sp_user,"","",false
                    , new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved,List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {
                            mobileList = designationlist;
                            emailList = barcodeList;
                        }
                    });

            cv_tag_student.setVisibility(View.VISIBLE);
        }
        /*Custom*/
        if (type.equals("Custom")){
            // Custom hides the checkboxes, the tag list and ll_dd. Recipients come only from the
            // numbers typed into et_mobile.
            rel_checkbox.setVisibility(View.GONE);
            recycler_student_value.setVisibility(View.GONE);
            cv_tag_student.setVisibility(View.VISIBLE);
            ll_dd.setVisibility(View.GONE);
        }


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a real profile, then a non-empty message, then the route. A
                // launch from student search goes straight to sendSMSToParent.
                if (sp_sms_profile.getSelectedItem() != null && !sp_sms_profile.getSelectedItem().toString().equalsIgnoreCase("Select Sms Profile")) {
                    if (CommonValidation.isEdittextNotEmpty(et_message, context)) {
                        if(isFromStudentSearch){
                            sendSMSToParent();
                        }else{
                            if (type.equals("Custom")) {
                                if (CommonValidation.isEdittextNotEmpty(et_mobile, context)) {
                                    sendSMSToCustom();
                                } else {
                                    Toast.makeText(context, "Please type at least one mobile number !", Toast.LENGTH_SHORT).show();
                                }

                            } else if (type.equals("Admission Inquiry")) {
                                // Admission Inquiry needs a real student and at least one of the
                                // five recipient boxes before the approval check.
                                if (sp_new_student.getSelectedItem().toString().equalsIgnoreCase("Select Student")) {
                                    Toast.makeText(context, "Please Select Student", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (!ch_student.isChecked() && !ch_father.isChecked() && !ch_mother.isChecked() && !ch_gd1.isChecked() && !ch_gd2.isChecked()) {
                                        Toast.makeText(context, "Select at least one checkbox", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (approved.equalsIgnoreCase("0")) {
                                            dialogTemplateNotApproval();
                                        } else {
                                             sendSMSToAdmissionEnquiry();
                                        }
                                    }
                                }
                            } else {
                                // Every other type needs a real user selection. Student needs any
                                // of the five boxes, Staff any of its three, and Parent and Alumni
                                // need none. In each case a draft with approved "0" shows the
                                // alert instead of sending.
                                if (sp_user.getSelectedItem().equals("Select User")) {
                                    Toast.makeText(context, "Please select at least one user", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (type.equals("Student")) {
                                        if (ch_student.isChecked() || ch_father.isChecked() || ch_mother.isChecked() || ch_gd1.isChecked() || ch_gd2.isChecked()) {
                                            if (approved.equalsIgnoreCase("0")) {
                                                dialogTemplateNotApproval();
                                            } else {
                                                sendSMSToParent();
                                            }

                                        } else {
                                            Toast.makeText(context, "Select at least one checkbox", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (type.equals("Parent")) {
                                        if (approved.equalsIgnoreCase("0")) {
                                            dialogTemplateNotApproval();
                                        } else {
                                            sendSMSToParent();
                                        }
                                    } else if (type.equals("Staff")) {
                                        if (ch_student.isChecked() || ch_father.isChecked() || ch_mother.isChecked()) {
                                            if (approved.equalsIgnoreCase("0")) {
                                                dialogTemplateNotApproval();
                                            } else {
                                                sendSMSToStaff();
                                            }
                                        } else {
                                            Toast.makeText(context, "Select at least one checkbox", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // Alumni is tested after the chain rather than inside it.
                                    // Since type holds one value, at most one branch sends.
                                    if (type.equals("Alumni")) {
                                        if (approved.equalsIgnoreCase("0")) {
                                            dialogTemplateNotApproval();
                                        } else {
                                            sendToAlumni();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(context, "Please select at least one SMS Profile", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear empties only the two text fields. The profile, recipients and flags stay
                // as they are.
                et_mobile.setText("");
                et_message.setText("");
            }
        });
    }

    /**
     * Copies session values from UserDataSQLite into fields. onCreate calls it before anything
     * that builds a request or a CommonSpinner query.
     */
    public void getSession() {
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();
    }

    /**
     * Reads the launch extras. The rest of onCreate calls type.equals, so the launching intent is
     * expected to carry "type". A student-search launch seeds finallist at index 0 with the
     * searched barcode, which the send methods then post as the recipient list.
     */
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type")) {
                type = intent.getStringExtra("type");
            }
            if (intent.hasExtra("barcodeFromSearch")) {
                barcodeFromSearch = CommonValidation.getNonNullStringNA(intent.getStringExtra("barcodeFromSearch"));
            }
            if (intent.hasExtra("isFromStudentSearch")) {
                isFromStudentSearch = intent.getBooleanExtra("isFromStudentSearch",false);
            }
            if(isFromStudentSearch){
                finallist.add(0,barcodeFromSearch);
            }
        }
    }

    /**
     * Returns the hostel list for sendSMSToParent. A placeholder selection returns the last kept
     * list, which is empty if nothing was ever chosen. A real selection is parsed and replaces the
     * kept list.
     */
    public List<String> getHostelArrayList() {

        selectedHostelList = CommonString.getListFromCommaString(sp_hostel.getSelectedItem().toString());
        Log.d("hostellist", selectedHostelList.toString());

        if (sp_hostel.getSelectedItem().toString().equalsIgnoreCase("Select Hostel")) {
            return selectedFinalHostelList;
        } else if (sp_hostel.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            return selectedFinalHostelList;
        } else {
            if (selectedHostelList.size() > 0) {
                selectedFinalHostelList = CommonString.getListFromCommaString(sp_hostel.getSelectedItem().toString());
            }
            return selectedFinalHostelList;
        }
    }

    /**
     * Same as getHostelArrayList but for houses. It returns the kept house list, replaced only
     * when sp_house shows a real selection.
     */
    public List<String> getHouseArrayList() {

        selectedHouseList = CommonString.getListFromCommaString(sp_house.getSelectedItem().toString());
        Log.d("hostellist", selectedHouseList.toString());
        if (sp_house.getSelectedItem().toString().equalsIgnoreCase("Select House")) {
            return selectedFinalHouseList;
        } else if (sp_house.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            return selectedFinalHouseList;
        } else {
            if (selectedHouseList.size() > 0) {
                selectedFinalHouseList = CommonString.getListFromCommaString(sp_house.getSelectedItem().toString());
            }
            return selectedFinalHouseList;
        }
    }

    /**
     * Splits each selected entry on "-- " and inserts the second part into finallist at the
     * entry's index. For example, "A B -- 1021, C D -- 1022" yields "1021" at 0 and "1022" at 1.
     * Each entry must contain "-- " and the result must be non-empty, since split index 1 and
     * str[0] are read.
     */
    public List<String> getUserArrayList() {
        list = CommonString.getListFromCommaString(sp_user.getSelectedItem().toString());
        Log.d("list", list.toString());
        for (int i = 0; i < list.size(); i++) {
            String[] splitvalue = list.get(i).split("-- ");
            finallist.add(i, splitvalue[1]);
        }
        Log.d("list", finallist.toString());
        String[] str = finallist.toArray(new String[finallist.size()]);
        Log.d("string array", str[0]);
        return finallist;
    }

    /**
     * Same parsing as getUserArrayList, but it returns finallist as an array.
     */
    public String[] getUserList() {
        list = CommonString.getListFromCommaString(sp_user.getSelectedItem().toString());
        Log.d("list", list.toString());
        for (int i = 0; i < list.size(); i++) {
            String[] splitvalue = list.get(i).split("-- ");
            finallist.add(i, splitvalue[1]);
        }
        Log.d("list", finallist.toString());
        String[] str = finallist.toArray(new String[finallist.size()]);
        Log.d("string array", str[0]);
        return str;
    }

    /**
     * Writes the current length into tv_text_count. For example, typing "Hello" shows "5
     * Chracters".
     */
    final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tv_text_count.setText(String.valueOf(s.length()) + " Chracters");
        }

        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * Builds the draft list dialog and stores it in alertDialog so that onDraftClicked and
     * getDraftSMS can dismiss it. The only button, labelled Cancel, closes it. Loading starts
     * after the dialog is shown, with its progress bar visible.
     */
    public void showDraftDialog() {
        Dialog settingsDialog = new Dialog(context);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.class_tt_teachers_list_dialog, null);
        LinearLayout nodatafoundview = convertView.findViewById(R.id.nodatafoundview);
        LinearLayout loadMoreProgress = convertView.findViewById(R.id.loadMoreProgress);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)
                convertView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
        RecyclerView recycler_viewi = (RecyclerView) convertView.findViewById(R.id.recycler_viewi);
        recycler_viewi.setLayoutManager(new LinearLayoutManager(context));
        recycler_viewi.setHasFixedSize(true);
        recycler_viewi.setLayoutManager( new LinearLayoutManager(context) ) ;

        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Draft SMS").setView(convertView).setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alertDialog = builder.show();
        loadDraftSMS(progressBar, recycler_viewi,nodatafoundview);
    }

    /**
     * Fetches the drafts for this type and user type. On success it stores them in data and gives
     * the dialog a new AdminSendSMSDraftAdapter with this screen as listener. An error flag, an
     * unsuccessful response or a failure shows the no-data view.
     */
    public void loadDraftSMS(final ProgressBar progressBar, final RecyclerView recyclerView, final LinearLayout nodatafoundiew){
        progressBar.setVisibility(View.VISIBLE);

        String URL = AppConfig.rest_api_common + "getdraftsms/";

        AdminSendApiInterface api = CommonNetworking.getRetroClient(context, URL, false).create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> apiCall = api.getDraftSMS(AppConfig.requestfrom, branch, academicyear, usertype, type);
        apiCall.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.d("api", "successful");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);
                    } else {
                        data = response.body().getResult();
                        Log.d("api", "no of data : " + data.size());
                        CommonValidation.showRecyclerView(recyclerView,nodatafoundiew);
                        AdminSendSMSDraftAdapter adapter = new AdminSendSMSDraftAdapter(context, data,burl, AdminSendSmsAddStudent.this);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    Log.d("api", "unsuccessful");
                    CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                CommonValidation.hideRecyclerView(recyclerView,nodatafoundiew);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Posts the message with the five "on"/"off" flags, both boarding values and the recipient
     * keys to the sendcustommsgstudent endpoint. The draft flag is "on" when ticked and ""
     * otherwise. Recipients come from finallist for a search launch, or else from
     * getUserArrayList.
     */
    public void sendSMSToStudent(){

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String cd_draft = cb_draft.isChecked()?"on":"";
        List<String> userlist = new ArrayList<>();
        if(isFromStudentSearch){
            userlist = finallist;
        }else{
            userlist = getUserArrayList();
        }
        String URL = AppConfig.rest_api_send_sms + "sendcustommsgstudent/";

        AdminSendApiInterface api = CommonNetworking.getRetroClient(context, URL, false).create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> apiCall = api.sendSMS(AppConfig.requestfrom, branch, academicyear, username, et_message.getText().toString(),cd_draft,
                selectedSmsProfileId, parentstudent, parentfather, parentmother, parentgarduainone, parentgarduaintwo, selectedDayBoarder, selectedBoarder, userlist);

        apiCall.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.w("full json", new Gson().toJson(response));
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    // The success toast appears only when the body's error flag is clear. The
                    // screen closes in every onResponse branch.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        Toast.makeText(context, "Message could not be sent !", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api", "no of data : ");
                        finish();
                    }
                } else{

                    Log.d("api success", "failed");
                    finish();
                     }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On a transport failure the screen stays open: the progress dialog closes and
                // CommonIntents.sendReturnIntent is called. A timeout also flashes a
                // slow-connection notice.
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }
    /**
     * Main send path for Student and Parent, and for any student-search launch. It gathers
     * recipients, hostel and house lists and the yes/no filters, and posts them with the five
     * flags to sendcustommsgstudent2. Any server reply finishes the screen, and the toast depends
     * on the body's error flag.
     */
    public void sendSMSToParent(){
        // Unlike the other send methods, an unticked draft box posts "off" here rather than "".
        String cb_draft_value =  "off";
        if(cb_draft.isChecked()){
            cb_draft_value = "on";
        }
        List<String> userlist = new ArrayList<>();
        if(isFromStudentSearch){
            userlist = finallist;
        }else{
            userlist = getUserArrayList();
        }
        List<String> hostel = new ArrayList<>();
        hostel =  getHostelArrayList();
        List<String> house = new ArrayList<>();
        house =  getHouseArrayList();
        String messageString = et_message.getText().toString();
        // The filters become the literal strings posted: male "yes" or "no", female "Yes" or "no",
        // and boarder "Yes" or "No". With both boarding boxes unticked, dayScholar and boarder are
        // both "No". With the defaults, both are "Yes".
        String maleValue = selectedMale.equalsIgnoreCase("Male")?"yes":"no";
        String femaleValue = selectedFemale.equalsIgnoreCase("Female")?"Yes":"no";
        // Day boarders are marked with "No" in selectedDayBoarder
        String dayScholar = selectedDayBoarder.equalsIgnoreCase("No")?"Yes":"No";
        String boarder = selectedBoarder.equalsIgnoreCase("Yes")?"Yes":"No";
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String URL = AppConfig.send_sms + "sendcustommsgstudent2/";

        AdminSendApiInterface api = CommonNetworking.getRetroClient(context,URL,false).create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> apiCall = api.sendSMSToParents(AppConfig.requestfrom,branch,academicyear,username,messageString,cb_draft_value,
                selectedSmsProfileId,"Android",userlist,parentstudent,parentfather,parentmother,parentgarduainone,parentgarduaintwo,
                hostel,house,dayScholar,boarder,maleValue,femaleValue);
        apiCall.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if(response.isSuccessful()){
                    Log.d("api","success");
                    if(response.body().getError()){
                        Log.d("api","error");
                        Toast.makeText(context, "Message could not be sent !", Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api","no of data : ");
                        finish();
                    }
                }else{
                    finish();
                }
            }
            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api","failed");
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
     * Posts the message, the three staff recipient flags and the recipient keys to the staff
     * endpoint. The draft flag is "on" or "", and recipients come from finallist or
     * getUserArrayList as in the other senders.
     */
    public void sendSMSToStaff(){
        String cb_draft_value =  "";
        if(cb_draft.isChecked()){
            cb_draft_value = "on";
        }
        List<String> userlist = new ArrayList<>();
        if(isFromStudentSearch){
            userlist = finallist;
        }else{
            userlist = getUserArrayList();
        }
        String studentp, fatherp, motherp;
        // The "on"/"off" flags are posted here as "yes"/"no". For example, only Personal No ticked
        // gives no, yes, no.
        studentp = parentstudent.equalsIgnoreCase("on")?"yes":"no";
        fatherp = parentfather.equalsIgnoreCase("on")?"yes":"no";
        motherp = parentmother.equalsIgnoreCase("on")?"yes":"no";
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String URL = "SMSCustom/sendcustommsgstaff_pn_en/";

        AdminSendApiInterface api = CommonNetworking.getRetroClient(context, URL, false).create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> apiCall = api.sendSMSToStaffPnEn(AppConfig.requestfrom, branch, academicyear, username, et_message.getText().toString(), cb_draft_value,
                selectedSmsProfileId, studentp, fatherp, motherp, userlist);

        apiCall.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        Toast.makeText(context, "Message could not be sent !", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api", "no of data : ");
                        finish();
                    }
                } else{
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
     * Like getUserArrayList, but it skips entries without "-- " or with nothing after it. Math.min
     * keeps the insert index within finallist's size, so skipped entries cannot push an index past
     * the end.
     */
    public List<String> getNewStudentArrayList() {
        list = CommonString.getListFromCommaString(sp_new_student.getSelectedItem().toString());
       if (list.size() > 0) {
           Log.d("list", list.toString());
           for (int i = 0; i < list.size(); i++) {
               String[] splitvalue = list.get(i).split("-- ");
               if (splitvalue.length >= 2) {
                   if (splitvalue[1] != null && !splitvalue[1].isEmpty()) {
                       // For example, with finallist empty, a skipped first entry and a valid
                       // second entry, the index is min(1, 0) = 0.
                       finallist.add(Math.min(i, finallist.size()), splitvalue[1]);
                   }
               }
           }
       }
        return finallist;
    }
    /**
     * Posts the message, the five flags, the parsed student keys and the current status list to
     * sendcustommsgnewstudent_v2. The draft flag is "on" or "".
     */
    public void sendSMSToAdmissionEnquiry(){
        String cb_draft_value =  "";
        if(cb_draft.isChecked()){
            cb_draft_value = "on";
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        List<String> userlist = new ArrayList<>();
        userlist = getNewStudentArrayList();
        String URL = AppConfig.rest_api_common + "sendcustommsgnewstudent_v2/";

        AdminSendApiInterface api = CommonNetworking.getRetroClient(context, URL, false).create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> apiCall = api.sendSMSToAdmissionEnquiryNew(AppConfig.requestfrom,branch,academicyear,username,selectedSmsProfileId,
                et_message.getText().toString(),parentstudent,parentfather,parentmother,parentgarduainone,parentgarduaintwo
                ,cb_draft_value,userlist,selectedStatusList,AppConfig.Android);
        apiCall.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        Toast.makeText(context, "Message could not be sent !", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api", "no of data : ");
                        finish();
                    }
                } else{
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
     * Posts the typed et_mobile text exactly as typed, with the sender's name, department and user
     * type, to sendcustommsgnumbers. Nothing is split or checked here beyond the non-empty test
     * submit already made.
     */
    public void sendSMSToCustom(){
        String cb_draft_value =  "";
        if(cb_draft.isChecked()){
            cb_draft_value = "on";
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String URL = AppConfig.rest_api_common + "sendcustommsgnumbers/";
        AdminSendApiInterface api = CommonNetworking.getRetroClient(context, URL, false).create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> apiCall = api.sendSMSToCustom(AppConfig.requestfrom,branch,academicyear,username,et_mobile.getText().toString()
                ,et_message.getText().toString(),cb_draft_value,"Android" ,selectedSmsProfileId,name,AppConfig.Android,department,usertype,"");
        apiCall.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    Log.d("api", "success");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        Toast.makeText(context, "Message could not be sent !", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api", "no of data : ");
                        finish();
                    }
                } else{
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
     * Same guarded parsing as getNewStudentArrayList, but applied to sp_user's alumni selection.
     */
    public List<String> getAlumniArrayList() {
        list = CommonString.getListFromCommaString(sp_user.getSelectedItem().toString());
        if(list.size()>0){
            Log.d("list", list.toString());
            for (int i = 0; i < list.size(); i++) {
                String[] splitvalue = list.get(i).split("-- ");
                if (splitvalue.length >= 2) {
                    if (splitvalue[1] != null && !splitvalue[1].isEmpty()) {
                        finallist.add(Math.min(i, finallist.size()), splitvalue[1]);
                    }
                }

            }
        }

        return finallist;
    }

    /**
     * Posts the alumni keys from getAlumniArrayList and the first three recipient flags to
     * sendcustomalumni_v2. The reply handling matches the other send methods.
     */
    public void sendToAlumni()  {
        boolean iscb_draft = cb_draft.isChecked();
        String mobilealumini1 = TextUtils.join(",",  mobileList);
        List<String> userlist = new ArrayList<>();
        userlist  = getAlumniArrayList();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String URL = AppConfig.rest_api_common + "sendcustomalumni_v2/";
        AdminSendApiInterface api = CommonNetworking.getRetroClient(context, URL, false).create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> apiCall = api.sendSmsToAlumni(AppConfig.requestfrom,branch,academicyear,username,usertype,et_message.getText().toString(),"",
                selectedSmsProfileId,"Android",userlist,parentstudent,parentfather,parentmother);
        apiCall.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        Toast.makeText(context, "Message could not be sent !", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api", "no of data : ");
                        finish();
                    }
                } else{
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
     * Loads the tag values for this type into hashData and installs a new
     * AdminSendHashValueAdapter on the tag list. Failures only log, apart from the slow-connection
     * flash on a timeout.
     */
    public void loadDraftsEmail(){

        String URL = "SMSCustom/get_sms_hashvalue/";

        AdminSendApiInterface api = CommonNetworking.getRetroClient(context,URL,false).create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> apiCall = api.getDraftEmail_Hash(AppConfig.requestfrom,branch,academicyear,usertype,type);
        apiCall.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getError()){
                        Log.d("api","error");
                    } else {
                        hashData = response.body().getResult();
                        // The adapter receives the message text as it is at response time. Later
                        // taps reach onItemClicked, which reads the live field.
                        adapter = new AdminSendHashValueAdapter(context,hashData,burl, et_message.getText().toString(),AdminSendSmsAddStudent.this);
                        recycler_student_value.setAdapter(adapter);
                    }
                }else{
                    Log.d("api","unsuccessful");
                }
            }
            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("api","failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Fetches students filtered by hostelList, boarderlist and houseList. It appends one entry per
     * row to the final userlist, sectionlist, mobilelist and barcodelist. A non-success response
     * or a failure shows the generic error toast.
     */
    public void getStudentForSms(){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String URL = AppConfig.rest_api_common + "getalldetails_student/";

        AdminSendApiInterface api = CommonNetworking.getRetroClient(context, URL, false).create(AdminSendApiInterface.class);
        Call<AdminAeSendSmsJsonResponse> apiCall = api.getStudentForSms(AppConfig.requestfrom, branch, academicyear, usertype, hostelList, boarderlist, houseList);
        apiCall.enqueue(new Callback<AdminAeSendSmsJsonResponse>() {
            @Override
            public void onResponse(Call<AdminAeSendSmsJsonResponse> call, Response<AdminAeSendSmsJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()){
                    if(!response.body().getError()){
                        studentdata = response.body().getResult();
                        if(!studentdata.isEmpty()) {
                            for (int i = 0; i < studentdata.size(); i++) {
                                String sectionName = studentdata.get(i).getClass_();
                                String mobile = studentdata.get(i).getMobile1();
                                String barcode = studentdata.get(i).getBarcode();
                                // Builds "first last -- barcode", the same shape the split helpers
                                // expect. For example, a row with first "A", last "B" and barcode
                                // "1021" gives "A B -- 1021", which splits back to "1021".
                                String displayName = studentdata.get(i).getFirstname() + " " + studentdata.get(i).getLastname()+ " -- " + barcode;
                                userlist.add(displayName);
                                sectionlist.add(sectionName);
                                mobilelist.add(mobile);
                                barcodelist.add(barcode);
                            }
                        }

                    }
                }else{
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminAeSendSmsJsonResponse> call, Throwable t) {
                Log.d("111111111111Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Volley POSTs the profile id with the session values as form fields. The label text shown is
     * built from the first entry of "result". Bad JSON is only printed, and a Volley error shows
     * its text in a toast.
     */
    public void getSmsLimitCharacters(final String profile_id){
        String URL = CommonSubdomain.getSubdomain(context) + "SMSCustom/sms_limits_character";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray resultArray = obj.getJSONArray("result");
                    for(int i=0 ; i < resultArray.length();i++){
                        JSONObject json = resultArray.getJSONObject(0);
                        String sms_character_limit = json.getString("sms_character_limit");
                        tv_text_limit.setText("Limit " + sms_character_limit +" Characters");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AdminSendSmsAddStudent.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("profile_id",profile_id);
                return params;
            }
        };

        // Volley's DefaultRetryPolicy adds timeout × multiplier after each retry. With multiplier
        // 1 each retry doubles the wait, going 300 s, 600 s, 1200 s and so on, for up to 5
        // retries.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Rebuilds the profile spinner, with the placeholder always at position 0. Volley delivers on
     * the main thread after onCreate has already set the spinner listener, so moving the selection
     * lets that listener resolve the id and load the character limit.
     */
    public void getSmsProfileData() {
        smsProfileList.clear();
        smsProfileList.add("Select Sms Profile");
        String URL = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api+ "getsmsprofiledd";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            String smsprofilename = jo.getString("smsprofilename");
                            String id = jo.getString("id");
                            String active = jo.getString("active");
                            // A profile with active "1" is preselected. If several are active, the
                            // last one in the result wins.
                            if(active.equals("1")) {
                                selectedSmsProfileId = id;
                                selectedSmsProfile = smsprofilename;
                            }
                            smsProfileList.add(smsprofilename);
                            smsProfileIdList.add(id);
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, smsProfileList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_sms_profile.setAdapter(adapter);
                        // getPosition finds the first entry equal to the name. If no profile was
                        // active, the spinner keeps the placeholder.
                        if(selectedSmsProfile != null) {
                            int spinnerPosition = adapter.getPosition(selectedSmsProfile);
                            sp_sms_profile.setSelection(spinnerPosition);
                        }
                    } else {
                        Toast.makeText(AdminSendSmsAddStudent.this, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AdminSendSmsAddStudent.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Shown instead of sending whenever approved is "0". Its only button dismisses it and leaves
     * the message untouched.
     */
    public void dialogTemplateNotApproval() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("SMS won't be delivered as selected template is not approved" +
                " by DLT & SMS provider.\nPlease get in touch with EduPortal Support team for more information.").setTitle("Alert");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Puts a draft's text into the message and dismisses alertDialog, so showDraftDialog must have
     * run first. Unlike onDraftClicked, it leaves approved unchanged.
     */
    public void getDraftSMS(String message) {
        alertDialog.dismiss();
        et_message.setText(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen without sending.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemClicked(int pos) {
        // Appends the tapped tag value to the end of the message, not at the cursor. For example,
        // "Dear " plus a tag value gives "Dear " followed by that value.
        String m=et_message.getText().toString();
        et_message.setText(m+hashData.get(pos).getHashvalue());
    }

    @Override
    public void onDraftClicked(int pos) {
        // Fills the message from the picked draft and copies its approval value. A draft approved
        // "0" then makes submit show the alert instead of sending.
        alertDialog.dismiss();
        et_message.setText(data.get(pos).getMessage());
        approved = data.get(pos).getApproved();
    }
}
