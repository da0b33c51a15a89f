/*
 * Lets the user compose a notice and post it to the server as a multipart form, aimed at chosen
 * classes and/or designations and at hostel and day-boarder groups, with email and SMS flags, an
 * optional video link and one optional attachment. onCreate ties the check boxes to string flags,
 * loads the sender's details from the local SQLite session and fills the two multi-select
 * spinners. The description HTML comes back from a separate editor activity into summerdata, and
 * speech recognition can fill the title or the description. Submitting runs validation and then
 * checkFile, which either uploads the attachment through Amzon_upload and continues from the
 * upload's success callback, or goes straight to addNoticeWithAttachment. That method turns the
 * video link into an embed iframe, puts it before summerdata, builds the form map and posts it
 * with Retrofit.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Admin.AdminNotice.AdminNoticeSummernote2;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Amzon_upload;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperAdminNoticeAdd extends AppCompatActivity {
    /**
     * One static dialog shared by showDialog and hideDialog; it is created in onCreate with
     * cancelable set to false, so only code can close it.
     */
    private static ProgressDialog pDialog;
    String barcode ;
    /**
     * Tag that onStop uses to cancel this screen's requests in the shared Volley queue.
     */
    private static String REQUEST_TAG = "SuperAdminNoticeAdd";
    Button btn_add_notice;
    EditText et_desc;
    EditText et_title;
    boolean isSummerNoteSelected ;
    /**
     * summerdata holds the description HTML that is actually sent. Only the editor result and
     * description speech input assign it, so text typed straight into et_desc is never copied back
     * into it.
     */
    String summerdata ,summerDataCopy ;
    /**
     * "Select Class" and "Select Designation" act as the nothing-chosen markers; the submit checks
     * compare against these exact strings.
     */
    String selectedClass="" ;
    String selectedDesignation="";
    CommonSpinner commonSpinner;
    CheckBox cb_class,cb_designation;
    Context context;
    String board , medium, classs ,branch , name,  academicyear,usertype
            ,username, department ;
    LinearLayout containerLayout;
    MultiSpinnerSearch sp_classnew , sp_designationnew;
    CheckBox check_email ,check_sms,ishostel,isdayboarder ;
    RelativeLayout rel_hostel;
    /**
     * Sent as ishosetelcheck and isdayborder. The box listeners set them to "on" when ticked and
     * "0" when unticked; nothing else changes them.
     */
    String hostel = "on" , dayboarder = "on";
    /**
     * Email and SMS flags are sent as "on" or "off" and follow the two check boxes through their
     * listeners.
     */
    String notify_email = "off";
    String notify_sms = "off";
    String ip;
    TextView open_summernote ;  CommonAttachment commonAttachment;
    RelativeLayout s_youtube;
    EditText ed_youtube_link,file_name;
    String link;
    /**
     * These codes let onActivityResult tell title speech (100) from description speech (101); the
     * rich-text editor returns under code 13.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private final int REQ_CODE_SPEECH_INPUT_DESC = 101;
    /**
     * Tells onResume to redraw the description once after the editor has returned.
     */
    boolean backFromChild = false;
    /**
     * Filled by the attachment listener. withfile decides in checkFile whether an upload runs
     * first, and in addNoticeWithAttachment whether a filepath field is sent.
     */
    File file  ; String imagePath = ""; boolean withfile = false;
    ImageView select_file,remove_file ;
    String titleText;
    /**
     * Server-side path that uploadFileS3 builds from the uploaded file's name; it is reset to ""
     * when the upload fails.
     */
    String uploadedFilePath = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_notice_add);
        context = this;
        commonAttachment = new CommonAttachment(this , this);
        isSummerNoteSelected = false;
        summerdata = "";
        // Starting on the placeholders makes submit validation fail until at least one class or
        // designation is picked.
        selectedClass="Select Class" ;
        selectedDesignation="Select Designation";
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Notice");
        commonSpinner = new CommonSpinner(this);
        containerLayout = findViewById(R.id.view);

        et_desc = findViewById(R.id.sa_et_notice_description);
        et_title = findViewById(R.id.sa_et_notice_title);
        check_email = ((CheckBox) findViewById(R.id.check_email));
        check_sms = ((CheckBox) findViewById(R.id.check_sms));
        rel_hostel=findViewById(R.id.rel_hostel);
        ishostel =findViewById(R.id.check_ishostel);
        isdayboarder =findViewById(R.id.checkis_dayboarder);
        s_youtube = findViewById(R.id.s_youtube);
        ed_youtube_link = findViewById(R.id.ed_youtube_link);

        select_file = findViewById(R.id.select_file);
        file_name = findViewById(R.id.file_name);
        remove_file = findViewById(R.id.remove_file);

        // The form later reads these string flags, not the boxes, so each change has to pass
        // through a listener to count.
        check_email.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    notify_email = "on";
                }else{
                    notify_email = "off";
                }
            }
        });

        check_sms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    notify_sms = "on";
                }else{
                    notify_sms = "off";
                }
            }
        });
        // An unticked hostel or day-boarder box sends "0", but submit still requires at least one
        // of the two boxes to be ticked.
        ishostel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hostel = "on";
                }else{
                    hostel = "0";
                }
            }
        });
        isdayboarder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dayboarder = "on";
                }else{
                    dayboarder = "0";
                }
            }
        });
        btn_add_notice = findViewById(R.id.sa_btn_notice_add);
        ImageView speack=((ImageView) findViewById(R.id.speack));

       // Both prompts go through CommonDialogs with different request codes, so each result lands
       // in the title or the description branch of onActivityResult.
       final SuperAdminNoticeAdd activity = this;
        speack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.promptSpeechInput(activity , context,REQ_CODE_SPEECH_INPUT);
            }
        });

        ImageView speak_desc=((ImageView) findViewById(R.id.speak_desc));
        final SuperAdminNoticeAdd activity2 = this;
        speak_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.promptSpeechInput(activity2 , context,REQ_CODE_SPEECH_INPUT_DESC );
            }
        });

        // The sender's identity fields come from the session user stored locally and are sent with
        // every notice.
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();

        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
        barcode = user.get("barcode");
         sp_classnew = findViewById(R.id.sp_classnew);
        // Both spinners stay disabled until their check box is ticked.
        sp_classnew.setEnabled(false);
        sp_designationnew = findViewById(R.id.sp_designationnew);
        sp_designationnew.setEnabled(false);

        open_summernote = findViewById(R.id.open_summernote);
        cb_class = findViewById(R.id.cb_class);
        cb_designation =  findViewById(R.id.cb_designation);
        // Ticking enables the class spinner and picks up any selection it already holds. Unticking
        // disables it and restores the placeholder, so validation treats the class as not chosen
        // again.
        cb_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cb_class.isChecked())
                {
                    sp_classnew.setEnabled(true);
                    if(sp_classnew.getSelectedItems()!=null){
                        selectedClass = sp_classnew.getSelectedItem().toString() ;
                    }else{
                        selectedClass="Select Class" ;
                    }
                    cb_class.setChecked(true);
                }
                else {
                    sp_classnew.setEnabled(false);
                    selectedClass="Select Class" ;
                    cb_class.setChecked(false);
                }
            }
        });

        // Works the same way as the class box, but for designations.
        cb_designation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(cb_designation.isChecked())
                {
                    sp_designationnew.setEnabled(true);
                    selectedDesignation = sp_designationnew.getSelectedItem().toString() ;
                    cb_designation.setChecked(true);

                }
                else {
                    sp_designationnew.setEnabled(false);
                    selectedDesignation="Select Designation" ;
                    cb_designation.setChecked(false);
                }
            }
        });



        // Keeps selectedClass in step with the spinner, with "" as the fallback text.
        sp_classnew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                selectedClass = CommonValidation.getNonNullStringCustom(sp_classnew.getSelectedItem().toString(), "") ;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        sp_designationnew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                selectedDesignation = CommonValidation.getNonNullStringCustom(sp_designationnew.getSelectedItem().toString(), "") ;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // The link and the description field both open the editor on the current HTML in edit
        // mode; the result comes back under request code 13.
        open_summernote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuperAdminNoticeAdd.this, AdminNoticeSummernote2.class);
                intent.putExtra("datatoedit", summerdata);
                intent.putExtra("mod", "edit");
                startActivityForResult(intent, 13);
            }
        });
        et_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuperAdminNoticeAdd.this, AdminNoticeSummernote2.class);
                intent.putExtra("datatoedit", summerdata);
                intent.putExtra("mod", "edit");
                startActivityForResult(intent, 13);
            }
        });


        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        // Loads the class and designation options for the session's branch, academic year and user
        // type into the two multi-select spinners.
        commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnew, "", "", false);
        commonSpinner.getDesignationWiseDeptMulti(branch, academicyear, usertype, sp_designationnew, "", "", false);


        // Snapshot taken at creation, when summerdata is still "".
        summerDataCopy = summerdata;

        // Read once during setup, before the user has typed anything.
        titleText = et_title.getText().toString();
        btn_add_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and each failure shows one toast and stops: the title
                // must be filled, at least one class or designation chosen, no ticked box left on
                // its placeholder, and hostel or day boarder ticked. Example: with the class box
                // ticked and nothing picked but a designation chosen, the second check passes and
                // the third one fails.
                if (!CommonValidation.isEdittextEmpty(et_title, context)) {

                    if (selectedClass.equals("Select Class") && selectedDesignation.equals("Select Designation")) {
                        Toast.makeText(context, "Please select at least one Class or Designation !", Toast.LENGTH_SHORT).show();
                    } else if ((cb_class.isChecked() && selectedClass.equals("Select Class")) || (cb_designation.isChecked() && selectedDesignation.equals("Select Designation"))) {
                        Toast.makeText(context, "Seems you have checked but haven't selected any item !", Toast.LENGTH_LONG).show();
                    } else if (!ishostel.isChecked() && !isdayboarder.isChecked()){
                        Toast.makeText(context, "Please check Hostel or Day Border", Toast.LENGTH_SHORT).show();
                    }else  {
                       // The only path to sending. checkFile decides whether an upload has to
                       // happen first.
                       checkFile();
                    }
                } else {
                    Toast.makeText(SuperAdminNoticeAdd.this, "Please fill empty fields !", Toast.LENGTH_SHORT).show();
                }

            }
        });

        select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file_name.setText("Select File");
                // The picker opens only if CAMERA is already granted when the user taps. Otherwise
                // the tap asks for camera and storage permissions under code 1002 and opens
                // nothing.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SuperAdminNoticeAdd.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
                } else {
                    commonAttachment.openFileIntentPdfImage();
                }
            }
        });
        remove_file.setVisibility(View.GONE);
        select_file.setVisibility(View.VISIBLE);

        // Removing a file only clears withfile and resets the label. file and imagePath keep their
        // old values, but nothing reads them while withfile is false.
        remove_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove_file.setVisibility(View.GONE);
                select_file.setVisibility(View.VISIBLE);
                withfile = false;
                file_name.setText("Select File");
            }
        });
        // CommonAttachment calls this once a file is picked; it swaps the select icon for the
        // remove icon and marks the notice as having a file.
        commonAttachment.setOnFileSelectedListener(new CommonAttachment.OnFileSelectedListener() {
            @Override
            public void onSelected(File file1, String imgPath, String fileName) {
                withfile = true;
                file = file1;
                imagePath = imgPath ;
                file_name.setText(fileName);
                remove_file.setVisibility(View.VISIBLE);
                select_file.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The editor returns HTML in the "summerdata" extra. The raw HTML is kept for sending, and
        // Html.fromHtml shows it in rendered form.
        if (resultCode == RESULT_OK && requestCode == 13) {
            if (data.hasExtra("summerdata")) {
                summerdata = data.getExtras().getString("summerdata");
                backFromChild = true;
                et_desc.setText(Html.fromHtml(summerdata));
                isSummerNoteSelected = true;
            }
        }
        // Speech results replace the whole field with the top-ranked match. Speech put into the
        // description field is copied into summerdata as well, so it is what gets sent.
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    et_title.setText(result.get(0));
                }
                break;
            }
            case REQ_CODE_SPEECH_INPUT_DESC: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    summerdata = result.get(0);
                    et_desc.setText(result.get(0));
                }
                break;
            }
        }

        // Every result is also passed to CommonAttachment; this is how picked files reach the
        // listener set in onCreate.
        commonAttachment.onActivityResult(requestCode,resultCode,data);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Draws the editor's HTML once more after returning, then clears the flag so later resumes
        // leave the field as it is.
        if (backFromChild) {
            backFromChild = false;
            et_desc.setText(Html.fromHtml(summerdata));
        }
    }
    /**
     * The isShowing guards stop show and dismiss from running twice on the shared static dialog.
     */
    private static void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();

    }

    private static void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * If the attachment is over CommonAttachment's size limit, an alert is shown and no request is
     * made. Otherwise the upload runs first and the notice is posted from its success callback.
     * With no attachment the notice is posted at once.
     */
    public  void checkFile(){
        if (withfile){
            if (commonAttachment.checkFileLimit(file)){
                commonAttachment.alertFileLimit();
            }else {
                uploadFileS3();
            }
        }else {
            addNoticeWithAttachment();
        }
    }
    public void addNoticeWithAttachment() {
        final String title = et_title.getText().toString();
        String link = ed_youtube_link.getText().toString();
        link = CommonValidation.getNonNullStringCustom(link, "");
        String videoLink = "";
        // The watch form with a channel suffix is cut to the text between "?v=" and "&ab_channel";
        // for example "watch?v=abc123&ab_channel=Foo" gives "abc123". The other known YouTube
        // forms just drop their prefix, and the id goes into an embed iframe. Any other link
        // becomes the iframe source as typed, with http changed to https.
        if (!link.equalsIgnoreCase("")){
            if (link.contains("&ab_channel") && link.contains("?v=")) {
                link = link.substring(link.indexOf("?v=")+0);
                link = link.substring(0, link.indexOf("&ab_channel"));
                if (link.contains("?v=")) {
                    link = link.replace("?v=","");
                }
                videoLink = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + link +"?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else if (link.contains("https://www.youtube.com/watch?v="))  {
                if (link.contains("https://www.youtube.com/watch?v=")) {
                    link = link.replace("https://www.youtube.com/watch?v=","");
                }
                videoLink = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + link +"?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            }else if (link.contains("https://youtube.com/watch?v=")) {
                link = link.replace("https://youtube.com/watch?v=","");
                videoLink = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + link +"?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            }else if (link.contains("https://youtu.be/")) {
                link = link.replace("https://youtu.be/", "");
                videoLink = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + link +"?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else{
                if (link.contains("http://")) {
                    link = link.replace("http://", "https://");
                }
                videoLink = "<p><iframe frameborder='0' src=" + link +" width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            }
        }
        // With no link, the description still starts with a newline before summerdata.
        final String description = videoLink + "\n" + summerdata;

        // These are read directly from the spinners rather than from selectedClass or
        // selectedDesignation; the class is read only while its box is ticked. The placeholder
        // text is converted to an empty string, so the server gets "" when nothing is chosen.
        String temp_class = cb_class.isChecked() ? sp_classnew.getSelectedItem().toString() : "Select Class";
        String temp_designation = sp_designationnew.getSelectedItem().toString();
        if (temp_class.equals("Select Class")) {
            temp_class = "";
        }
        if (temp_designation.equals("Select Designation")) {
            temp_designation = "";
        }
        final String class_name =temp_class;
        final String designation = temp_designation;

        // A new dialog is made for each call, and both Retrofit callbacks dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Adding Notice ...");
        progressDialog.show();
        Map<String, RequestBody> map=new HashMap<>();

        // Every field is sent as a plain-text RequestBody in the map; the class value goes out
        // under both "class_name" and "class".
        RequestBody requestfrom= CommonNetworking.toRequestBody(AppConfig.requestfrom);
        RequestBody branch= CommonNetworking.toRequestBody(this.branch);
        RequestBody academicyear= CommonNetworking.toRequestBody(this.academicyear);
        RequestBody username= CommonNetworking.toRequestBody(this.username);
        RequestBody usertype= CommonNetworking.toRequestBody(this.usertype);
        RequestBody barcode= CommonNetworking.toRequestBody(this.barcode);
        RequestBody mobileos= CommonNetworking.toRequestBody(AppConfig.Android);
        RequestBody name= CommonNetworking.toRequestBody(this.name);
        RequestBody department= CommonNetworking.toRequestBody(this.department);
        RequestBody classNameBody=CommonNetworking.toRequestBody(class_name);
        RequestBody class_name1=CommonNetworking.toRequestBody(class_name);
        RequestBody designationBody=CommonNetworking.toRequestBody(designation);
        RequestBody titleBody=CommonNetworking.toRequestBody(title);
        RequestBody descriptionBody=CommonNetworking.toRequestBody(description);
        RequestBody noticeaddsmscheck=CommonNetworking.toRequestBody(notify_sms);
        RequestBody noticeaddemialcheck=CommonNetworking.toRequestBody(notify_email);
        RequestBody ishosetelcheck=CommonNetworking.toRequestBody(String.valueOf(hostel));
        RequestBody isdayborder=CommonNetworking.toRequestBody(String.valueOf(dayboarder));
        RequestBody toinsert=CommonNetworking.toRequestBody("Notice");
        // This part list stays empty. The attachment travels only as the filepath text field,
        // which points at the file that was already uploaded.
        ArrayList<MultipartBody.Part> body = new ArrayList<>();
        // When withfile is true, this code runs from the upload's success callback, so
        // uploadedFilePath has already been set.
        if (withfile){
            RequestBody filepath=CommonNetworking.toRequestBody(uploadedFilePath);
            map.put("filepath", filepath);
        }

        map.put("requestfrom",requestfrom );
        map.put("branch", branch);
        map.put("academicyear",academicyear);
        map.put("username",username );
        map.put("usertype",usertype );
        map.put("barcode",barcode );
        map.put("mobileos",mobileos);
        map.put("name",name );
        map.put("department",department );
        map.put("class_name",classNameBody );
        map.put("class",class_name1);
        map.put("designation",designationBody);
        map.put("title",titleBody );
        map.put("description",descriptionBody);
        map.put("noticeaddsmscheck",noticeaddsmscheck);
        map.put("noticeaddemialcheck",noticeaddemialcheck );
        map.put("ishosetelcheck",ishosetelcheck );
        map.put("isdayborder",isdayborder );
        map.put("toinsert",toinsert );

        // Shows the shared loading message on the same dialog created above.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The endpoint is the insert base URL with "Notice/" added. The client is built with three
        // custom timeouts of 150 each.
        String fcmRegisterUrl = AppConfig.rest_api_insert_query_final + "Notice/";
        CommonNetworking.getRetroClientCustomTimeout(context, fcmRegisterUrl,false,150,150,150)
                .create(SuperAdminNoticeApiInterface.class)
                .addNoticeWithAttachment(body,map)
                .enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse" , " " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A notice counts as sent only when the HTTP call succeeds and the body's error
                // flag is false. A null body or a parse problem ends in the catch block and shows
                // the server-error toast.
                if (response.isSuccessful()){
                    try {
                        if (response.body().getError() == true){
                            CommonToast.showToast(context,"Unsuccessfully");
                        }else {
                            CommonToast.showToast(context,"Notice sent successfully!");
                            // On success the screen hands control back through
                            // CommonIntents.sendReturnIntent.
                            CommonIntents.sendReturnIntent(context);
                        }
                    }catch (Exception e){
                        CommonToast.serverErrorToast(context);
                        e.printStackTrace();
                    }
                }else {
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("error" , " " + t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
                t.printStackTrace();

            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        // The Volley queue is an app-wide singleton, so only requests carrying this screen's tag
        // are cancelled.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        if (queue != null) {
            queue.cancelAll(REQUEST_TAG);
        }
    }
    /**
     * Asks for free-form recognition in the device's default locale, with the result returning
     * under the title code. If no recognizer activity exists, the exception is caught and nothing
     * happens.
     */
    private void promptSpeechInput(){
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the item is still passed on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * uploadFile returns the stored file name when it is called, and the server path is built from
     * that name. The state listener then decides the outcome: on success the notice is posted with
     * that path; on error the path is cleared, a toast is shown and nothing is sent.
     */
    private void uploadFileS3() {
        Amzon_upload amazonS3 = new Amzon_upload(context);
        String filename = amazonS3.uploadFile(file, "notice");
        uploadedFilePath = "./Upload/notice/" + filename;
        amazonS3.setOnStateChanged(new Amzon_upload.OnStateChanged() {
            @Override
            public void stateSuccess() {
                addNoticeWithAttachment();
            }

            @Override
            public void stateError() {
                uploadedFilePath = "";
                CommonToast.showToast(context, "File Upload Failed");
            }
        });
    }
}
