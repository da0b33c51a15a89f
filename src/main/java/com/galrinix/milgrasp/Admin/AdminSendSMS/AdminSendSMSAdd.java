/*
 * Composes an SMS and sends it through one of two Retrofit endpoints: to typed or prefilled mobile
 * numbers, or to students, parents or staff picked from a searchable multi-select spinner.
 * onCreate reads the session and the launching intent, then wires the message box, the tag
 * shortcuts, the profile and user spinners and the submit button. The intent's type and
 * isFromStudentSearch values decide which spinners load, which tag card shows and which send
 * method runs. Shared fields carry the picked profile id, the loaded barcodes and the fetched
 * drafts between asynchronous callbacks and click handlers. Every finished send, successful or
 * not, returns to the caller through CommonIntents.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Common.CommonAnimation;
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
import retrofit2.Retrofit;

/**
 * Implements the draft adapter's listener so that a tap on a draft row calls back into
 * onDraftClicked and fills the message box from the fetched data list.
 */
public class AdminSendSMSAdd extends AppCompatActivity implements AdminSendSMSDraftAdapter.DraftAdapterListener{

    /**
     * Set to this activity in onCreate; every helper, toast and Retrofit client below uses it.
     */
    Context context;
    /**
     * Subdomain base url from CommonSubdomain; used only to build the draft adapter.
     */
    String burl;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    /**
     * Session values read once by getSession and sent as parameters with every request, so
     * getSession has to run before any spinner or send call.
     */
    String branch, academicyear, usertype, username,name,department;
    /**
     * Each tag TextView holds the text that its row's click listener inserts into the message at
     * the cursor.
     */
    TextView tv_tag_name,tv_tag_fname,tv_tag_lname,tv_tag_class,tv_tag_roll_no,
    tv_father,tv_mother,tv_child,tv_class,tv_roll_no_p,
    tv_name_s,tv_dept,tv_desg,tv_email,tv_empl;
    LinearLayout ll_tag_name,ll_tag_fname,ll_tag_lname,ll_tag_class,ll_tag_roll_no,
    ll_father,ll_mother,ll_child,ll_class,ll_roll_no_p,
    ll_name_s,ll_dept,ll_desg,ll_email,ll_empl;
    /**
     * These four lists are replaced, not appended to, whenever the user spinner's callback fires;
     * of them, sendSMSToUsers reads only barcodeList.
     */
    List<String> userList = new ArrayList<>();
    List<String> sectionList = new ArrayList<>();
    List<String> mobileList = new ArrayList<>();
    List<String> barcodeList = new ArrayList<>();
    EditText et_message, et_mobile;
    Spinner sp_sms_profile;
    /**
     * list holds the comma-split spinner or edit-text entries; finallist collects what is sent and
     * is shared by getIntentData and all three list builders.
     */
    List<String> list,finallist;
    MultiSpinnerSearch sp_user;
    CheckBox cb_draft;
    Button btn_submit,btn_clear;
    /**
     * type comes from the intent extra and stays empty when the extra is absent, which makes the
     * spinner setup fall through to the student loader and leaves every tag card at its layout
     * default.
     */
    String selectedSmsProfile,type="";
    CardView cv_tag_student,cv_tag_parent,cv_tag_staff,btn_draft;
    /**
     * Prefilled numbers and barcode passed in by a student search screen; the barcode is also sent
     * with every custom-number request.
     */
    String mobileFromSearch="";
    String barcodeFromSearch="";
    /**
     * Holds the draft dialog so that getDraftSMS and onDraftClicked can dismiss it after a draft
     * is picked.
     */
    AlertDialog alertDialog;
    boolean isFromStudentSearch=false;
    /**
     * Container of the user dropdown; hidden for custom numbers and for sends started from a
     * student search.
     */
    LinearLayout ll_dd;
    /**
     * Drafts from the last successful fetch; adapter positions index straight into this list.
     */
    List<AdminSendSMSData> data;
    /**
     * Profile ids returned alongside the profile names; position 0 of the spinner has no entry
     * here, hence the offset of one used when a profile is picked.
     */
    List<String> smsProfileIdList;
    String selectedSmsProfileId;

    /**
     * Sent as the boarder and day-boarder flags of the student endpoint; nothing in this class
     * changes them from yes.
     */
    String selectedBoarder="yes";
    String selectedDayBoarder="yes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_send_smsadd);
        // Lists are created before getIntentData runs, because that method can add the search
        // barcode to finallist.
        data =new ArrayList<>();
        smsProfileIdList =new ArrayList<>();
        finallist = new ArrayList<>();
        context = this;

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send SMS");

        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);

        //name
        tv_tag_name = findViewById(R.id.tv_tag_name);
        ll_tag_name = findViewById(R.id.ll_tag_name);

        //first name
        tv_tag_fname = findViewById(R.id.tv_tag_fname);
        ll_tag_fname = findViewById(R.id.ll_tag_fname);

        //lastname
        tv_tag_lname = findViewById(R.id.tv_tag_lname);
        ll_tag_lname = findViewById(R.id.ll_tag_lname);

        //class
        tv_tag_class = findViewById(R.id.tv_tag_class);
        ll_tag_class = findViewById(R.id.ll_tag_class);

        //roll no.
        tv_tag_roll_no = findViewById(R.id.tv_tag_roll_no);
        ll_tag_roll_no = findViewById(R.id.ll_tag_roll_no);

        //father name
        tv_father = findViewById(R.id.tv_father);
        ll_father = findViewById(R.id.ll_father);

        //mother name
        tv_mother = findViewById(R.id.tv_mother);
        ll_mother = findViewById(R.id.ll_mother);

        //child name
        tv_child = findViewById(R.id.tv_child);
        ll_child = findViewById(R.id.ll_child);

        //class
        tv_class = findViewById(R.id.tv_class);
        ll_class = findViewById(R.id.ll_class);

        //roll no.
        tv_roll_no_p = findViewById(R.id.tv_roll_no_p);
        ll_roll_no_p = findViewById(R.id.ll_roll_no_p);

        //staff name
        tv_name_s = findViewById(R.id.tv_name_s);
        ll_name_s = findViewById(R.id.ll_name_s);

        //department
        tv_dept = findViewById(R.id.tv_dept);
        ll_dept =findViewById(R.id.ll_dept);

        //designation
        tv_desg = findViewById(R.id.tv_desg);
        ll_desg = findViewById(R.id.ll_desg);

        //email
        tv_email=findViewById(R.id.tv_email);
        ll_email = findViewById(R.id.ll_email);

        //employment
        tv_empl= findViewById(R.id.tv_empl);
        ll_empl=findViewById(R.id.ll_empl);

        // Session and intent data must load first: the spinner calls below read branch,
        // academicyear and usertype, and et_mobile is filled from mobileFromSearch a few lines
        // further down.
        getSession();
        getIntentData();

        sp_sms_profile = findViewById(R.id.sp_sms_profile);
        sp_user = findViewById(R.id.sp_user);
        et_message = findViewById(R.id.et_message);
        cb_draft = findViewById(R.id.cb_draft);
        // Sets the box to the state it already has after the click; the send methods only read
        // isChecked and send draft as on when it is checked.
        cb_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cb_draft.isChecked()){
                    cb_draft.setChecked(true);
                }
                else{
                    cb_draft.setChecked(false);
                }
            }
        });
        btn_submit = findViewById(R.id.btn_submit);
        btn_clear = findViewById(R.id.btn_clear);

        cv_tag_student = findViewById(R.id.cv_tag_student);
        cv_tag_parent = findViewById(R.id.cv_tag_parent);
        cv_tag_staff =findViewById(R.id.cv_tag_staff);

        et_mobile =findViewById(R.id.et_mobile);
        // Empty unless the intent carried mobileFromSearch, so a send started from a student
        // search arrives with the number already typed.
        et_mobile.setText(mobileFromSearch);
        ll_dd=findViewById(R.id.ll_dd);

        btn_draft =findViewById(R.id.btn_draft);
        btn_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDraftDialog();
            }
        });

        ll_tag_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inserts the tag text at the start of the current selection; any selected text is
                // kept, not replaced. The other tag rows below work the same way with their own
                // TextView.
                et_message.getText().insert(et_message.getSelectionStart(), tv_tag_name.getText().toString());
            }
        });

        ll_tag_fname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(), tv_tag_fname.getText().toString());
            }
        });

        ll_tag_lname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(), tv_tag_lname.getText().toString());
            }
        });

        ll_tag_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(), tv_tag_class.getText().toString());
            }
        });

        ll_tag_roll_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(), tv_tag_roll_no.getText().toString());
            }
        });

        //parent listener

        ll_father.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(),tv_father.getText().toString());
            }
        });

        ll_mother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(),tv_mother.getText().toString());
            }
        });

        ll_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(),tv_child.getText().toString());
            }
        });

        ll_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(),tv_class.getText().toString());
            }
        });

        ll_roll_no_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(),tv_roll_no_p.getText().toString());
            }
        });

        //staff listener
        ll_name_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(),tv_name_s.getText().toString());
            }
        });

        ll_dept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(),tv_dept.getText().toString());
            }
        });

        ll_desg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(),tv_desg.getText().toString());
            }
        });

        ll_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(),tv_email.getText().toString());
            }
        });

        ll_empl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_message.getText().insert(et_message.getSelectionStart(),tv_empl.getText().toString());
            }
        });

        CommonSpinner commonSpinner = new CommonSpinner(context);
        // A send started from a student search needs only a profile, because its target comes from
        // the intent; the user dropdown is hidden and no user list is loaded.
        if(isFromStudentSearch){
            ll_dd.setVisibility(View.GONE);
            commonSpinner.getSMSProfile(sp_sms_profile, "add", "", branch, academicyear, usertype, new CommonResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    // Replaces the id list asynchronously; until this callback runs, picking a
                    // profile would index into the empty list created in onCreate.
                    smsProfileIdList = response;
                }
            });
        }
        else{
            ll_dd.setVisibility(View.VISIBLE);
            commonSpinner.getSMSProfile(sp_sms_profile, "add", "", branch, academicyear, usertype, new CommonResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response) {
                    smsProfileIdList = response;
                }
            });
            // Custom sends use typed numbers, so only the other types load users: Staff loads
            // users keyed by barcode, and any other value, including an empty type, loads
            // students.
            if (!type.equals("Custom")) {
                ll_dd.setVisibility(View.VISIBLE);
                if (type.equals("Staff")) {
                    commonSpinner.getUserCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype, sp_user, "", "", false, new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved,List<String> userlist,List<String> barcodelist,List<String> sectionlist,List<String> mobilelist) {
                            userList =userlist;
                            barcodeList = barcodelist;
                            sectionList =sectionlist;
                            mobileList =mobilelist;
                        }
                    });
                }
                else{
                    commonSpinner.getStudentCheckboxSpinnerWithSection(branch, academicyear, usertype, sp_user, "", "", false, new CommonResponseListenerAllUserWithSection() {
                        @Override
                        public void onResponseAllUserWithSectionReceived(Boolean isRecieved,List<String> userlist,List<String> barcodelist,List<String> sectionlist,List<String> mobilelist) {
                            userList =userlist;
                            barcodeList = barcodelist;
                            sectionList =sectionlist;
                            mobileList =mobilelist;
                        }
                    });
                }
            }
        }

        // Only one tag card stays visible, matching the recipient type; Custom hides all three and
        // shows the mobile box in place of the dropdown.
        if(type.equals("Student")){
            cv_tag_student.setVisibility(View.VISIBLE);
            cv_tag_parent.setVisibility(View.GONE);
            cv_tag_staff.setVisibility(View.GONE);
        }
        else if(type.equals("Parent")){
            cv_tag_student.setVisibility(View.GONE);
            cv_tag_parent.setVisibility(View.VISIBLE);
            cv_tag_staff.setVisibility(View.GONE);
        }
        else if(type.equals("Staff")){
            cv_tag_student.setVisibility(View.GONE);
            cv_tag_parent.setVisibility(View.GONE);
            cv_tag_staff.setVisibility(View.VISIBLE);
        }
        else if(type.equals("Custom")){
            cv_tag_student.setVisibility(View.GONE);
            cv_tag_parent.setVisibility(View.GONE);
            cv_tag_staff.setVisibility(View.GONE);
            et_mobile.setVisibility(View.VISIBLE);
            ll_dd.setVisibility(View.GONE);
        }

        sp_sms_profile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The placeholder row is skipped, so selectedSmsProfileId keeps its previous
                // value, or null, when the user goes back to it.
                selectedSmsProfile =sp_sms_profile.getSelectedItem().toString();
                if(!selectedSmsProfile.equalsIgnoreCase("Select Sms Profile")){
                    // Spinner row ids are one ahead of smsProfileIdList because row 0 is the
                    // placeholder; for example, row 3 reads the id at index 2.
                    int index = (int) sp_sms_profile.getSelectedItemId();
                    selectedSmsProfileId=smsProfileIdList.get(index-1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a real profile, then a non-empty message, then recipients.
                // A failed message check leaves the feedback to CommonValidation and shows no
                // toast here.
                if(!sp_sms_profile.getSelectedItem().toString().equalsIgnoreCase("Select Sms Profile")){
                    //check if the message edit text is not empty

                    if (CommonValidation.isEdittextNotEmpty(et_message, context)) {
                        // From a student search the custom-number endpoint is used whatever type
                        // says, sending the prefilled mobile and barcode.
                        if(isFromStudentSearch){
                            sendSMSToCustom();
                        }else {
                            if (type.equals("Custom")) {
                                //check if the mobile number edit text is not empty
                                if (CommonValidation.isEdittextNotEmpty(et_mobile, context)) {
                                    sendSMSToCustom();
                                } else {
                                    Toast.makeText(context, "Please type at least one mobile number !", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // For Student, Parent and Staff at least one user must be picked.
                                if (sp_user.getSelectedItem().equals("Select User")) {
                                    Toast.makeText(context, "Please select at least one user", Toast.LENGTH_SHORT).show();
                                } else {
                                    sendSMSToUsers();
                                }
                            }
                        }
                    }
                }
                else{
                    Toast.makeText(context, "Please select at least one SMS Profile" , Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the message; the profile, recipients and draft box stay as they are.
                et_message.setText("");
            }
        });

    }

    /**
     * Copies the stored login values into fields; it is called from onCreate before anything that
     * sends them.
     */
    public void getSession(){
        userDataSQLite = new UserDataSQLite(context);
        branch =userDataSQLite.getBranch();
        academicyear=userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        name=userDataSQLite.getName();
        department=userDataSQLite.getDepartment();
    }

    /**
     * Each extra is read only when present, so missing extras leave the field defaults: type
     * empty, both search strings empty and isFromStudentSearch false.
     */
    public void getIntentData(){
        Intent intent =getIntent();
        if(intent!=null){
            if(intent.hasExtra("type")){
                type =intent.getStringExtra("type");
            }

            if(intent.hasExtra("mobileFromSearch")){
                // Both search values pass through CommonValidation helpers so the fields are
                // filled from them even when the extra's value is null.
                mobileFromSearch =CommonValidation.getNonNullStringCustom(intent.getStringExtra("mobileFromSearch"),"");
            }

            if(intent.hasExtra("barcodeFromSearch")){
                barcodeFromSearch =CommonValidation.getNonNullStringNA(intent.getStringExtra("barcodeFromSearch"));
            }

            if(intent.hasExtra("isFromStudentSearch")){
                isFromStudentSearch =intent.getBooleanExtra("isFromStudentSearch",false);
            }

            // From a student search the barcode is put at the front of finallist before any list
            // is built, so later list builders insert their entries ahead of it by index.
            if(isFromStudentSearch){
                finallist.add(0,barcodeFromSearch);
            }
        }
    }

    /**
     * Turns the spinner's comma-joined text into the list sent to the staff endpoint. Each entry
     * is split on "-- " and the second part is kept, so "Teacher A -- S12" yields "S12".
     */
    public List<String> getUserArrayList(){
        //getting the list from selected user from the multispinner search
        list = CommonString.getListFromCommaString(sp_user.getSelectedItem().toString());
        Log.d("list",list.toString());
        for (int i =0;i<list.size();i++){
            String value = list.get(i);
            String[] splitvalue = value.split("-- ");
            // add(i, ...) inserts at position i and shifts any existing entries right, so
            // finallist keeps whatever it already held after the new entries.
            finallist.add(i, splitvalue[1]);
        }
        Log.d("list",finallist.toString());
        //converting the final array list to string array
        String stringlist[]=finallist.toArray(new String[finallist.size()]);
        Log.d("string array",stringlist[0]);
        return finallist;
    }

    /**
     * Same parsing as getUserArrayList, but returns the collected values as an array.
     */
    public String[] getUserListString(){
        //getting the list from selected user from the multispinner search
        list = CommonString.getListFromCommaString(sp_user.getSelectedItem().toString());
        Log.d("list",list.toString());
        for (int i =0;i<list.size();i++){
            String value = list.get(i);
            String[] splitvalue = value.split("-- ");
            finallist.add(i, splitvalue[1]);
        }
        Log.d("list",finallist.toString());
        //converting the final array list to string array
       String stringlist[]=finallist.toArray(new String[finallist.size()]);
        Log.d("string array",stringlist[0]);
        return stringlist;
    }

    /**
     * Splits the mobile box on commas and adds each number unchanged to finallist, returning the
     * array form; for example, "111,222" gives two entries.
     */
    public String[] getCustomNumbers(){
        //getting the list of numbers typed in the mobile edit text
        list = CommonString.getListFromCommaString(et_mobile.getText().toString());
        Log.d("list",list.toString());
        for (int i =0;i<list.size();i++){
            String value = list.get(i);
            finallist.add(i, value);
        }
        Log.d("list",finallist.toString());
        //converting the final array list to string array
        String stringlist[]=finallist.toArray(new String[finallist.size()]);
        Log.d("string array",stringlist[0]);
        return stringlist;
    }


    /**
     * Used both for typed numbers and for a student-search send; et_mobile carries the numbers in
     * both cases, and barcodeFromSearch goes with the request.
     */
    public void sendSMSToCustom(){
        String draft = "";
        // The endpoint receives draft as on only when the box is checked, and as an empty string
        // otherwise.
        if(cb_draft.isChecked()){
            draft = "on";
        }
        // The progress dialog is shown before the request and dismissed first in both callbacks,
        // so it never outlives the call.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common+"sendcustommsgnumbers/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminSendApiInterface apiInterface = retrofit.create(AdminSendApiInterface.class);
        // The whole mobile box text is sent as one string, so any comma-separated list is split by
        // the server and not here.
        Call<AdminSendJSONResponse> call = apiInterface.sendSMSToCustom(AppConfig.requestfrom, branch, academicyear, username, et_mobile.getText().toString(), et_message.getText().toString(), draft,"Android",selectedSmsProfileId,name,AppConfig.Android,department,usertype, barcodeFromSearch);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // The success toast shows only when the body's error flag is not set. Every
                    // branch then hands the result back to the caller through CommonIntents.
                    Log.d("api", "success");
                    // getError is read from the body without a null check, and the Boolean is
                    // unboxed for the branch.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        Toast.makeText(context, "Message could not be sent !", Toast.LENGTH_SHORT).show();
                        CommonIntents.sendReturnIntent(context);
                    } else {
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api", "no of data : ");
                        CommonIntents.sendReturnIntent(context);
                    }
                } else {
                    // A non-2xx response returns to the caller with no toast.
                    CommonIntents.sendReturnIntent(context); }
                }


            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The caller is returned to before the timeout flash is shown; other failures only
                // log.
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends to the users picked in sp_user. Staff entries read "name -- barcode" and go to their
     * official number; students are listed by name, so their barcodes come from barcodeList by the
     * picked ids, and the message goes to the student for Student and to both parents for Parent.
     */
    public void sendSMSToUsers(){
        // Draft handling matches sendSMSToCustom: on when checked, empty otherwise.
        String draft = "";
        if(cb_draft.isChecked()){
            draft = "on";
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        Call<AdminSendJSONResponse> call;
        // The two branches build different clients and calls, but both give one Call that shares
        // the callback below.
        if (type.equals("Staff")) {
            AdminSendApiInterface apiInterface = CommonNetworking.getRetroClient(context, AppConfig.rest_api_send_sms + "sendcustommsgstaff_pn_en/", false).create(AdminSendApiInterface.class);
            // Recipients come from getUserArrayList, which adds the barcodes parsed from the
            // spinner text to finallist.
            call = apiInterface.sendSMSToStaffPnEn(AppConfig.requestfrom, branch, academicyear, username, et_message.getText().toString(), draft, selectedSmsProfileId, "yes", "no", "no", getUserArrayList());
        } else {
            List<String> students = new ArrayList<>();
            // Selected ids are one-based against barcodeList; picking the first student, id 1,
            // sends barcodeList.get(0).
            for (Long id : sp_user.getSelectedIds()) {
                students.add(barcodeList.get(id.intValue() - 1));
            }
            // Exactly one of the two flags is on for Student or Parent; toParents fills two
            // request parameters at once.
            String toStudent = type.equals("Student") ? "on" : "off";
            String toParents = type.equals("Parent") ? "on" : "off";
            AdminSendApiInterface apiInterface = CommonNetworking.getRetroClient(context, AppConfig.rest_api_send_sms + "sendcustommsgstudent/", false).create(AdminSendApiInterface.class);
            call = apiInterface.sendSMS(AppConfig.requestfrom, branch, academicyear, username, et_message.getText().toString(), draft, selectedSmsProfileId, toStudent, toParents, toParents, "off", "off", selectedDayBoarder, selectedBoarder, students);
        }
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A missing body and a body whose error flag is true both count as failures, and a
                // null error flag counts as success; either way the toast comes before the return
                // below.
                if (response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError())) {
                    Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Message could not be sent !", Toast.LENGTH_SHORT).show();
                }
                CommonIntents.sendReturnIntent(context);
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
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
     * Builds an AlertDialog around the shared list layout, keeps it in alertDialog, shows it, and
     * then starts the draft fetch that fills its list.
     */
    public void showDraftDialog(){
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // No parent is passed because the AlertDialog becomes the view's parent through setView.
        @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.class_tt_teachers_list_dialog, null);

        LinearLayout nodatafoundiew =dialogView.findViewById(R.id.nodatafoundview);
        LinearLayout loadMoreView =dialogView.findViewById(R.id.loadMoreProgress);
        SwipeRefreshLayout mSwipeRefreshLayout = dialogView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(mSwipeRefreshLayout);

        ProgressBar progressBar =dialogView.findViewById(R.id.progressBar);
        RecyclerView recyclerView=dialogView.findViewById(R.id.recycler_viewi);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list's size does not depend on its contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The positive button is labelled Cancel and only dismisses; picking a draft row closes
        // the dialog through the listener instead.
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Draft SMS")
                .setView(dialogView)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        // show() returns the built dialog, which is kept so the draft callbacks can close it
        // later.
        alertDialog =builder.show();
        loadDraftSMS(progressBar,recyclerView,nodatafoundiew);
    }

    /**
     * Fetches drafts for the current branch, year, usertype and type, and shows either the list or
     * the no-data view in the dialog's own widgets.
     */
    public void loadDraftSMS(final ProgressBar progressBar, final RecyclerView recyclerView, final LinearLayout nodatafoundiew){
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.rest_api_common+"getdraftsms/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminSendApiInterface apiInterface = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = apiInterface.getDraftSMS(AppConfig.requestfrom, branch, academicyear, usertype, type);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    Log.d("api", "successful");
                    // As in sendSMSToCustom, getError is unboxed from the body without a null
                    // check.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    } else {
                        // The data field is replaced here so that onDraftClicked's position
                        // matches the adapter just created from the same list.
                        data = response.body().getResult();
                        Log.d("api", "no of data : " + data.size());
                        CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                        // The activity is passed as DraftAdapterListener, which is how row taps
                        // reach onDraftClicked.
                        AdminSendSMSDraftAdapter adapter =new AdminSendSMSDraftAdapter(context,data,burl,AdminSendSMSAdd.this);
                        recyclerView.setAdapter(adapter);
                    }
                }else {
                    Log.d("api", "unsuccessful");
                    // An error flag, an unsuccessful response and a failure all end in the no-data
                    // view.
                    CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Closes the draft dialog and puts the given text in the message box; it relies on
     * showDraftDialog having set alertDialog first.
     */
    public void getDraftSMS(String message){
        alertDialog.dismiss();
        et_message.setText(message);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow, enabled in onCreate, closes this screen without returning a
        // result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDraftClicked(int position) {
        alertDialog.dismiss();
        et_message.setText(data.get(position).getMessage());
    }
}
