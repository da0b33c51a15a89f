/*
 * Collects a support ticket (a bug or a suggestion) from a form and uploads it as a multipart
 * request, optionally with one attached photo or file. onCreate fills the form from the user
 * database, the launch extras, stored drawer entries and a fixed section list. It also starts a
 * POST that loads assignable staff and snapshots device and network details into fields sent with
 * each ticket. Submitting calls updateImage; a successful reply from it chains to
 * updateImageFinalDomain, which sends the same ticket to a second base URL. Only when both succeed
 * does the success dialog appear. Attachment state lives in the uri, file, path and withfile
 * fields: the camera and file picker results set it, and the cross icon clears it.
 */
package com.galrinix.milgrasp.SupportDesk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDeviceDetails;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonFile;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsChecker;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportAddTicket extends AppCompatActivity {
    /**
     * Feature choices for sp_feature: "Other", then the ViewName of each stored drawer entry in
     * stored order. getFeatures fills it once and never clears it, so a second call would append
     * duplicates.
     */
    List<String> namesList = new ArrayList<String>();
    Spinner sp_feature,sp_section,sp_assign_to,sp_priority;
    EditText et_title,et_description,et_date,et_time,et_mobile;
    ImageView imageView,cross;
    TextView filename,tv_more,tv_device;
    /**
     * Attachment URI, set from the "fpath" launch extra or the file picker result; camera results
     * build their own File and leave this untouched.
     */
    Uri uri;
    /**
     * The file uploaded as "uploaded_file" whenever withfile is true; both upload methods read it
     * at submit time, so it must name a readable file while withfile is set.
     */
    File file;
    String path;
    FloatingActionButton fab_image;
    String login_user_pic,login_user_designation,login_user_email;

    /**
     * Values sent with a ticket; each submit method re-reads them from the form and user database,
     * so what onCreate stores here does not reach the server.
     */
    String feature,section,title,description,date,time,mobile,name,username,usertype,department;
    RadioButton rg_bug,rg_suggestion;
    Button btn_submit;
    AlertDialog dialogDevice;
    UserDataSQLite userDataSQLite;
    /**
     * type is written only by onRadioButtonClicked and sent only by addTicket; the multipart
     * uploads derive the type from rg_suggestion instead.
     */
    String type,subdomaini,subdomain,appversion,academicyear,branch;
    /**
     * withfile decides both whether a request carries a file part and whether withpic is "yes";
     * withcamerafile is set only by a camera result.
     */
    Boolean withfile,withcamerafile;

    ProgressDialog progressDialog;
    Context context;
    List<String> sectionList = new ArrayList<String>();
    /**
     * Device and network snapshot copied from the device dialog's views by showDeviceDetails
     * during onCreate, so each field carries exactly the text the dialog shows.
     */
    String androidmodel="",androiddevice="",androidscreenres="",androidversion="",androidconnectiontype="",androidwifistatus="",androidmobilenetstatus="",androidnetspeed="";

    /**
     * Assignee choices: the placeholder "Select Assign To" at position 0, followed by each
     * Emp_Name from the server reply.
     */
    List<String> assignToList = new ArrayList<String>();
    List<String> priorityList = new ArrayList<String>();

    /**
     * Sent as assignedusername. It keeps this default until the user picks a real name, and
     * picking the placeholder resets it to the default.
     */
    String selectedAssignTo="Alex Morgan";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_add_ticket);
        context=this;
        // Both flags start false, so a ticket without an attachment goes out with withpic "no" and
        // no file part.
        withfile=withcamerafile=false;
        progressDialog = new ProgressDialog(context);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Raise a Ticket");
        // A builder with nothing enabled replaces the VM policy with one that runs no detections,
        // including the file URI exposure check.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        userDataSQLite = new UserDataSQLite(context);

        // branch and academicyear read here are kept. The upload methods re-read academicyear from
        // the database, but they reuse this branch and only substitute a fallback when it is null.
        branch=userDataSQLite.getBranch();
        academicyear=userDataSQLite.getAcademicyear();

        username=userDataSQLite.getUsername();
        usertype=userDataSQLite.getUsertype();
        department=userDataSQLite.getDepartment();
        name=userDataSQLite.getName();

        login_user_pic=userDataSQLite.getPic();
        login_user_designation=userDataSQLite.getUsertype();
        login_user_email=userDataSQLite.getEmail();

        // Everything below is reset to "" after the user values above were read. username, name,
        // usertype and department therefore stay empty until a submit method reads userDataSQLite
        // again. The login_user_* fields are not reset and go out exactly as read above.
        subdomaini="";
        subdomain="";
        appversion="";
        type="";
        feature="";
        section="";
        title="";
        description="";
        date="";
        time="";
        mobile="";
        username="";
        name="";
        usertype="";
        department="";

        btn_submit=(Button)findViewById(R.id.btn_submit);
        rg_bug=(RadioButton)findViewById(R.id.rg_bug);
        rg_suggestion=(RadioButton)findViewById(R.id.rg_suggestion);
        sp_feature=(Spinner)findViewById(R.id.sp_feature);
        sp_section=(Spinner)findViewById(R.id.sp_section);
        et_title=(EditText)findViewById(R.id.et_title);
        et_description=(EditText)findViewById(R.id.et_description);
        et_date=(EditText)findViewById(R.id.et_date);
        et_time=(EditText)findViewById(R.id.et_time);
        et_mobile=(EditText)findViewById(R.id.et_mobile);
        tv_more=(TextView)findViewById(R.id.tv_more);
        tv_device= (TextView) findViewById(R.id.tv_device);
        fab_image= (FloatingActionButton) findViewById(R.id.fab_image);
        sp_assign_to=(Spinner)findViewById(R.id.sp_assign_to);

        sp_priority=(Spinner)findViewById(R.id.sp_priority);
        // Priorities in this order; the spinner starts on "High", and the selected text is sent as
        // priority.
        priorityList.add("High");
        priorityList.add("Medium");
        priorityList.add("Low");
        ArrayAdapter<String> priorityAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, priorityList);
        priorityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_priority.setAdapter(priorityAdapter);

        imageView= (ImageView) findViewById(R.id.imageView);
        filename= (TextView) findViewById(R.id.filename);
        cross= (ImageView) findViewById(R.id.cross);
        // Removing the attachment only turns withfile off; uri, file and path keep their old
        // values but are ignored while withfile is false.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.placeholdersquare));
                filename.setText("No file selected");
                cross.setVisibility(View.INVISIBLE);
                withfile=false;
            }
        });
        // Must run after the views above are bound, because it writes into et_title,
        // et_description and the image views.
        getIntentData();
        CommonDate.setDatePicker(context,et_date);
        CommonDate.setTimePicker(context,et_time);
        // Features come from stored preferences and sections from a fixed list, both filled
        // synchronously; assignees arrive later from an asynchronous request.
        getFeatures();
        getSections();
        assignToData();
        // These replace the "" values set earlier and are sent unchanged with every request.
        subdomaini= CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        subdomain= CommonSubdomain.getSubdomain(context);
        appversion= CommonAPKUpdate.getVersionName(context);
        // When assignToData sets a new adapter, the spinner reports its first item, which is the
        // placeholder; the check below maps that back to the default name.
        sp_assign_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedAssignTo=sp_assign_to.getSelectedItem().toString();
                if(selectedAssignTo.equalsIgnoreCase("Select Assign To")){
                    selectedAssignTo="Alex Morgan";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Bug is the default choice, and the upload methods send "bug" unless rg_suggestion is
        // checked.
        rg_bug.setChecked(true);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showMoreDetails(context);
            }
        });

        // Runs before tv_device gets its listener, so dialogDevice already exists by the time the
        // user can tap; this call also fills the android* fields.
        showDeviceDetails(context);

        tv_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDevice.show();
            }
        });

        // Submit goes straight to updateImage, with no check for empty fields, so a blank title or
        // description is sent as-is.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateImage();
            }
        });

        // Both formatters write the same day/month/four-digit-year text, so the second setText
        // leaves et_date unchanged. These locals shadow the date and time fields, which stay empty
        // until submit reads the edit texts.
        SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
        String date1 = formatter1.format(new Date());
        et_date.setText(date1);

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String date = formatter.format(new Date());
        et_date.setText(date);

        // Get Current Time
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
        // HH is the 24-hour clock, so a quarter past two in the afternoon shows as 14:15.
        String time = formatter2.format(new Date());
        et_time.setText(time);
    }
    /**
     * Prefills the form from launch extras. Each extra is optional and handled independently, so
     * any subset may be supplied. An "fpath" extra is parsed as a URI and attached through
     * setImage.
     */
    public void getIntentData(){
        Intent intent=getIntent();
        if(intent!=null){
            if(intent.hasExtra("fpath")){
                String from_url=intent.getStringExtra("fpath");
                uri=Uri.parse(from_url);
                setImage();
            }
            if(intent.hasExtra("title")){
                title=intent.getStringExtra("title");
                et_title.setText(title);
            }
            if(intent.hasExtra("description")){
                description=intent.getStringExtra("description");
                et_description.setText(description);
            }
        }
    }
    public void setImage(){
        imageView.setImageURI(uri);
        cross.setVisibility(View.VISIBLE);
        withfile=true;
        path= uri.getPath();
        file = new File(path);
        filename.setText(path);
    }
    /**
     * Builds the device-details dialog once and keeps it in dialogDevice for tv_device to reuse;
     * later shows do not refresh the values. It writes Build constants and CommonInternetChecker
     * results into the dialog's views, then copies eight of them into the android* fields. Tickets
     * therefore carry these values as they were at onCreate.
     */
    public void showDeviceDetails(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogDevicealert = inflater.inflate(R.layout.dialog_device_detailed_info, null);
        TextView connection_type = (TextView) dialogDevicealert.findViewById(R.id.connection_type);
        TextView wifi_status = (TextView) dialogDevicealert.findViewById(R.id.wifi_status);
        TextView manufacture = (TextView) dialogDevicealert.findViewById(R.id.manufacture);
        TextView model = (TextView) dialogDevicealert.findViewById(R.id.model);
        TextView device_name = (TextView) dialogDevicealert.findViewById(R.id.device_name);
        TextView mobile_network_status = (TextView) dialogDevicealert.findViewById(R.id.mobile_network_status);
        TextView kernel = (TextView) dialogDevicealert.findViewById(R.id.kernel);
        TextView serial = (TextView) dialogDevicealert.findViewById(R.id.serial);
        TextView baseband = (TextView) dialogDevicealert.findViewById(R.id.baseband);
        TextView version_os = (TextView) dialogDevicealert.findViewById(R.id.version_os);
        TextView build_num = (TextView) dialogDevicealert.findViewById(R.id.build_num);
        TextView screen_res = (TextView) dialogDevicealert.findViewById(R.id.screen_res);
        TextView bluetooth_status = (TextView) dialogDevicealert.findViewById(R.id.bluetooth_status);
        TextView tv_net_speed=(TextView)dialogDevicealert.findViewById(R.id.tv_net_speed);
        Button btn_ok = (Button) dialogDevicealert.findViewById(R.id.btn_ok);

        model.setText(Build.MODEL);

        device_name.setText(Build.PRODUCT);
        screen_res.setText(CommonDeviceDetails.getDeviceScreenResolution(context));
        manufacture.setText(Build.MANUFACTURER);
        // Concatenating with "" turns the serial into a String for setText.
        serial.setText(""+Build.SERIAL);
        baseband.setText(Build.getRadioVersion());
        version_os.setText(""+ Build.VERSION.RELEASE);
        kernel.setText(System.getProperty("os.version"));

        connection_type.setText(CommonInternetChecker.getCurrentInternetConnection(context));
        wifi_status.setText(CommonInternetChecker.isWifiNetworkAvailable(context));
        mobile_network_status.setText(CommonInternetChecker.isMobileNetworkAvailable(context));
        build_num.setText(""+ Build.FINGERPRINT);
        tv_net_speed.setText(CommonInternetChecker.getConnectionSpeed(context));

        // Values are read back from the views rather than from their sources, so each field equals
        // the text the dialog displays.
        androidmodel=model.getText().toString();
        androiddevice=device_name.getText().toString();
        androidscreenres=screen_res.getText().toString();
        androidversion=version_os.getText().toString();
        androidconnectiontype=connection_type.getText().toString();
        androidwifistatus=wifi_status.getText().toString();
        androidmobilenetstatus=mobile_network_status.getText().toString();
        androidnetspeed=tv_net_speed.getText().toString();

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Details")
                .setView(dialogDevicealert);
        // The dialog must be created before the OK listener below refers to dialogDevice.
        dialogDevice = builder.create();

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDevice.dismiss();
            }
        });

    }
    /**
     * Radio click handler: the view id picks the value, and type changes only when the clicked
     * button ends up checked. rg_bug.setChecked in onCreate does not pass through here, so type
     * stays "" until the user clicks a button.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.rg_bug:
                if (checked)
                    type="bug";

                break;
            case R.id.rg_suggestion:
                if (checked)
                    type="suggestion";

            break;
        }
    }

    /**
     * Offers camera capture or file picking. When the needed permission is missing, each choice
     * only requests it and returns, so the user must choose again after granting it.
     */
    public void openFileChooserDialog(View view) {

            final CharSequence[] items = {"Take a Photo","Pick a file"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.milgrasplogo);
            builder.setTitle("File Chooser");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            // Camera permission is checked through the CommonRuntimePermission
                            // singleton; storage access goes through PermissionsChecker and a
                            // separate permissions activity.
                            if(!CommonRuntimePermission.getInstance().checkCameraPermission(context)){
                                CommonRuntimePermission.getInstance().requestCameraPermission(context);
                            }else{
                                openCamera3();
                            }
                            break;
                        case 1:
                            if(PermissionsChecker.lacksPermissions(context, CommonRuntimePermission.PERMISSIONS_READ_STORAGE)){
                                CommonRuntimePermission.startPermissionsActivity(SupportAddTicket.this, CommonRuntimePermission.PERMISSIONS_READ_STORAGE);
                            }else{
                                openFileChooser();
                            }
                            break;
                        default:
                            break;
                    }

                }
            });
            AlertDialog dialog = builder.create();
            dialog.setCancelable(true);
            dialog.show();

    }
    public void openCamera3(){
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its output to this fixed file, shared through the app's FileProvider.
        // onActivityResult reopens the same name in the files directory when request code 100 returns.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.galrinix.milgrasp.fileprovider", new File(getFilesDir(), "photo.jpg")));
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(captureIntent, 100);
    }
    public void openFileChooser(){
            Intent myIntent = new Intent(Intent.ACTION_GET_CONTENT);
            myIntent.setType("*/*");
            startActivityForResult(myIntent, 105);
    }
    /**
     * Handles request codes 100 (camera) and 105 (file picker) only when the result is RESULT_OK;
     * a cancelled or other result leaves the current attachment as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105 && resultCode == RESULT_OK) {
            uri = data.getData();
            imageView.setImageURI(uri);
            cross.setVisibility(View.VISIBLE);
            withfile=true;
            // CommonFile.getPath turns the picked URI into a path. The upload sends the File built
            // from it, so that path must be readable when the ticket is submitted.
            path= CommonFile.getPath(context,uri);
            file = new File(path);
            filename.setText(path);
            Toast.makeText(this,"Path- "+path,Toast.LENGTH_LONG).show();

        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The camera wrote to this same name through the FileProvider URI in openCamera3, so
            // rebuilding the File here points at the new photo; each capture overwrites the
            // previous one.
            file = new File(getFilesDir(), "photo.jpg");
            Uri uirFromFile = Uri.fromFile(file);
            path= uirFromFile.getPath();
            filename.setText(uirFromFile.getPath());
            imageView.setImageURI(uirFromFile);
            cross.setVisibility(View.VISIBLE);
            withfile=true;
            withcamerafile=true;
            Toast.makeText(this,"Path- "+uirFromFile.getPath(),Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Sends the ticket fields as separate arguments to addTickets instead of a multipart map, and
     * attaches no file even when withpic is "yes". The arguments are positional, so their order
     * must match the interface method's parameters. username is passed twice and status is fixed
     * to "Open". An error reply or failure returns via sendReturnIntent.
     */
    public void addTicket(){
        String withpic="no";
        if(withfile){
            withpic="yes";
        }

        feature=sp_feature.getSelectedItem().toString();
        section=sp_section.getSelectedItem().toString();
        title=et_title.getText().toString();
        description=et_description.getText().toString();
        date=et_date.getText().toString();
        time=et_time.getText().toString();
        mobile=et_mobile.getText().toString();
        // User values are re-read here because onCreate cleared the fields after its first read.
        name=userDataSQLite.getName();
        username=userDataSQLite.getUsername();
        usertype=userDataSQLite.getUsertype();
        department=userDataSQLite.getDepartment();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String baseUrl=AppConfig.rest_api_support + "addTicket/";
        SupportDeskApiInterface api = CommonNetworking.getRetroClient(context,baseUrl,false).create(SupportDeskApiInterface.class);
        Call<SupportDeskJSONResponse> call=api.addTickets(
                AppConfig.requestfrom,
                branch,
                academicyear,
                date,
                time,
                subdomaini,
                subdomain,
                appversion,
                usertype,
                department,
                type,
                feature,
                section,
                title,
                description,
                mobile,
                AppConfig.android,
                name,
                username,
                username,
                "Open",
                androidmodel,
                androiddevice,
                androidscreenres,
                androidversion,
                androidconnectiontype,
                androidwifistatus,
                androidmobilenetstatus,
                androidnetspeed,
                withpic
        );
        call.enqueue(new Callback<SupportDeskJSONResponse>() {
            @Override
            public void onResponse(Call<SupportDeskJSONResponse> call, Response<SupportDeskJSONResponse> response) {
                // The progress dialog is dismissed first on every response path, before any result
                // handling.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if(response.isSuccessful()) {
                    Log.d("api","isSuccessful - success");
                    if (!response.body().getError()) {
                        Log.d("api","isError - false");
                        Log.d("api","no of data :");
                        response.body().getId();
                    }else {
                        Log.d("api","isError - true");
                        CommonIntents.sendReturnIntent(context);
                    }
                }else{
                    Log.d("api","isSuccessful - failed");
                    CommonIntents.sendReturnIntent(context);
                }
            }

            @Override
            public void onFailure(Call<SupportDeskJSONResponse> call, Throwable t) {
                Log.d("api","onFailure - failed");
                Log.d("Error",String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                // A timeout additionally shows a "Slow Internet Connection" flash after the return
                // intent is sent.
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }
    /**
     * First of two uploads. It rebuilds every field at tap time from the form and user database
     * and posts them as a multipart map, adding the file as "uploaded_file" when withfile is true.
     * A successful reply whose error flag is false chains to updateImageFinalDomain. Anything else
     * shows a generic error toast and returns via sendReturnIntent.
     */
    public void updateImage(){
        // Feature falls back to "Other" when the spinner has no selection, for example when no
        // drawer entries were stored and getFeatures never filled it.
        if(sp_feature.getSelectedItem()!=null && CommonValidation.isNotNull(sp_feature.getSelectedItem().toString())){
            feature=sp_feature.getSelectedItem().toString();
        }else{
            feature="Other";
        }
        section=sp_section.getSelectedItem().toString();
        title=et_title.getText().toString();
        description=et_description.getText().toString();
        date=et_date.getText().toString();
        time=et_time.getText().toString();
        mobile=et_mobile.getText().toString();
        // Each stored user value passes through getNonNullStringCustom with its own second
        // argument, "login page", "NA" or "branch", rather than being sent exactly as read.
        name= CommonValidation.getNonNullStringCustom(userDataSQLite.getName(),"login page");
        academicyear=CommonValidation.getNonNullStringCustom(userDataSQLite.getAcademicyear(),"NA");
        username=CommonValidation.getNonNullStringCustom(userDataSQLite.getUsername(),"login page");
        usertype=CommonValidation.getNonNullStringCustom(userDataSQLite.getUsertype(),"login page");
        department=CommonValidation.getNonNullStringCustom(userDataSQLite.getDepartment(),"login page");
        branch=CommonValidation.getNonNullStringCustom(branch,"branch");

        String withpic="no";
        if(withfile){
            withpic="yes";
        }

        // Each value becomes a RequestBody part keyed by the name the server reads. The keys, not
        // the insertion order, identify fields, since a HashMap keeps no order.
        HashMap<String,RequestBody> data=new HashMap<>();
        data.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        data.put("withpic",CommonNetworking.toRequestBody(withpic));

        data.put("branch", CommonNetworking.toRequestBody(branch));
        data.put("academicyear",CommonNetworking.toRequestBody(academicyear));
        data.put("date", CommonNetworking.toRequestBody(date));
        data.put("time", CommonNetworking.toRequestBody(time));
        data.put("subdomaini", CommonNetworking.toRequestBody(subdomaini));
        data.put("subdomain", CommonNetworking.toRequestBody(subdomain));
        data.put("appversion", CommonNetworking.toRequestBody(appversion));
        data.put("usertype", CommonNetworking.toRequestBody(usertype));
        data.put("department", CommonNetworking.toRequestBody(department));
        // Type is taken from the radio state, not from the type field: a checked suggestion button
        // sends "suggestion", and anything else sends "bug".
        data.put("type", CommonNetworking.toRequestBody(rg_suggestion.isChecked()?"suggestion":"bug"));
        data.put("feature", CommonNetworking.toRequestBody(feature));
        data.put("section", CommonNetworking.toRequestBody(section));
        data.put("title", CommonNetworking.toRequestBody(title));
        data.put("description", CommonNetworking.toRequestBody(description));
        data.put("mobile", CommonNetworking.toRequestBody(mobile));
        data.put("from", CommonNetworking.toRequestBody(AppConfig.android));
        data.put("fromuser", CommonNetworking.toRequestBody(name));
        data.put("fromusername", CommonNetworking.toRequestBody(username));
        data.put("username", CommonNetworking.toRequestBody(username));
        data.put("status", CommonNetworking.toRequestBody("Open"));
        data.put("androidmodel", CommonNetworking.toRequestBody(androidmodel));
        data.put("androiddevice", CommonNetworking.toRequestBody(androiddevice));
        data.put("androidscreenres", CommonNetworking.toRequestBody(androidscreenres));
        data.put("androidversion", CommonNetworking.toRequestBody(androidversion));
        data.put("androidconnectiontype", CommonNetworking.toRequestBody(androidconnectiontype));
        data.put("androidwifistatus", CommonNetworking.toRequestBody(androidwifistatus));
        data.put("androidmobilenetstatus", CommonNetworking.toRequestBody(androidmobilenetstatus));
        data.put("androidnetspeed", CommonNetworking.toRequestBody(androidnetspeed));
        data.put("Request",CommonNetworking.toRequestBody("B"));

        // Only this first upload sends these five parts; the map in updateImageFinalDomain leaves
        // out sender picture, designation, email, assignee and priority.
        data.put("fromuserpic",CommonNetworking.toRequestBody(login_user_pic));
        data.put("fromuserdesignation",CommonNetworking.toRequestBody(login_user_designation));
        data.put("fromuseremail",CommonNetworking.toRequestBody(login_user_email));
        data.put("assignedusername",CommonNetworking.toRequestBody(selectedAssignTo));
        // Sends the priority text as displayed, e.g. "Medium" when the second item is selected.
        data.put("priority",CommonNetworking.toRequestBody(sp_priority.getSelectedItem().toString()));

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // This call uses getRetroClient with the support path alone, while updateImageFinalDomain
        // prefixes AppConfig.support_url and uses getRetroClientWithoutBaseURL.
        String baseUrl=AppConfig.rest_api_support + "updateImage/";
        SupportDeskApiInterface api = CommonNetworking.getRetroClient(context,baseUrl,false).create(SupportDeskApiInterface.class);
        Call<SupportDeskJSONResponse> call;
        if(withfile) {
            // The part is named "uploaded_file" and carries the file's own name, e.g. photo.jpg
            // for a camera shot. OkHttp reads a File body when the request is written, so the file
            // must still exist then.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("uploaded_file", file.getName(), requestBody);
            // uploadImage has two forms: one takes the file part plus the map, the other takes
            // only the map.
            call = api.uploadImage(fileToUpload, data);
        }else{
            call = api.uploadImage(data);
        }
        call.enqueue(new Callback<SupportDeskJSONResponse>() {
            @Override
            public void onResponse(Call<SupportDeskJSONResponse> call, Response<SupportDeskJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");

                    if (!response.body().getError()) {
                        Log.d("api", "isError - false");
                        // The second upload runs only on this path, so the second destination is
                        // never contacted when the first reports an error or fails.
                        updateImageFinalDomain();
                    } else {
                        Log.d("api", "isError - true");
                        CommonToast.somethingWentWrong(context);
                        CommonIntents.sendReturnIntent(context);
                    }
                } else {
                    Log.d("api", "isSuccessful - failed");
                    CommonToast. somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }
            }
            @Override
            public void onFailure(Call<SupportDeskJSONResponse> call, Throwable t) {
                Log.d("api", "onFailure - failed");
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast. somethingWentWrong(context);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Fixed section list with "Other" first, passed to populateSpinner along with "Add". It runs
     * once from onCreate; a second call would append the same nine names again.
     */
    public void getSections(){
        sectionList.add("Other");
        sectionList.add("View");
        sectionList.add("Add");
        sectionList.add("Edit");
        sectionList.add("Delete");
        sectionList.add("Login");
        sectionList.add("Import");
        sectionList.add("Export");
        sectionList.add("Approval");
        CommonSpinner.populateSpinner(context, sectionList, sp_section, "Add","");

    }
    /**
     * Confirmation dialog whose only button returns to the caller through sendReturnIntent.
     */
    public void showPopup(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.qrt_team_logo);
        builder.setTitle("Feedback");
        builder.setMessage("Your Ticket Raised Successfully."+"Our Team will Resolve Your Issue!!");
        builder.setPositiveButton("Ok Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonIntents.sendReturnIntent(context);
            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }
    /**
     * Static, so it reaches the activity only through context. context must be an Activity, or the
     * cast throws ClassCastException. Tapping Dismiss finishes that activity and then closes the
     * dialog.
     */
    public static void dialogSuccess(Context context){
        Activity activity=(Activity) context;
        LayoutInflater factory = LayoutInflater.from(context);
        View textEntryView = factory.inflate(R.layout.dialog_success, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(textEntryView)
                .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        activity.finish();
                        dialog.dismiss();
                    }
                });
        alert.show();
    }
    /**
     * Builds the feature choices from the drawer JSON array stored under "drawerprefs" in
     * preferences of the same name. An empty or absent value leaves namesList and sp_feature
     * untouched. Every entry must have all seven keys read below; a missing key throws
     * JSONException, which is caught after the loop, so the spinner is then not populated at all.
     */
    public void getFeatures(){
        // 250 slots indexed by entry position, so the loop assumes at most 250 stored entries.
        String[] itemNames = new String[250];
        String[] itemLinks = new String[250];
        String[] itemIconsName = new String[250];
        SharedPreferences sp = context.getSharedPreferences("drawerprefs", MODE_PRIVATE);
        String drawer_values = sp.getString("drawerprefs", "");
        JSONArray json_drawer_array = null;
        if (drawer_values != null && !drawer_values.isEmpty() && !drawer_values.equals("")) {
            try {
                json_drawer_array = new JSONArray(drawer_values);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("drawer", "parsing offline");
            try {
                // "Other" always leads the list whenever stored data exists, ahead of the stored
                // entries.
                namesList.add("Other");
                for (int l = 0; l < json_drawer_array.length(); l++) {
                    JSONObject json_drawer = (JSONObject) json_drawer_array.get(l);
                    // Name of link
                    String dname = json_drawer.getString("ViewName");
                    String dcat = json_drawer.getString("MobileCategory");
                    String dicon = json_drawer.getString("AndroidIcon");
                    itemIconsName[l] = json_drawer.getString("AndroidIcon");
                    // Get Actual Link/URL
                    String dlink = json_drawer.getString("androidlink");
                    String dorder = json_drawer.getString("AndroidOrder");
                    String dexpand = json_drawer.getString("AndroidExpandable");
                    String dexpanddata = json_drawer.getString("AndroidExpandabledata");
                    // A null or empty icon name is replaced by CommonFeature.iconDefault.
                    if (itemIconsName[l] == null || itemIconsName[l].equals("") || itemIconsName[l].isEmpty() || itemIconsName[l].equals("") || TextUtils.isEmpty(itemIconsName[l])) {
                        itemIconsName[l] = CommonFeature.iconDefault;
                    } else {
                        itemIconsName[l] = itemIconsName[l];
                    }
                    if (dexpand.equals("1")) {
                        itemLinks[l] = dlink;
                        itemNames[l] = dname;
                    } else {
                        itemLinks[l] = dlink;
                        itemNames[l] = dname;
                    }
                    // Only ViewName reaches the spinner. Entries named "Attendance" and "Fees",
                    // for example, give the choices "Other", "Attendance", "Fees".
                    namesList.add(dname);
                }
                CommonSpinner.populateSpinner(context, namesList, sp_feature, "add","");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }





    /**
     * Second upload. It rebuilds the same fields as updateImage and sends them to
     * AppConfig.support_url followed by the support path, through getRetroClientWithoutBaseURL.
     * Success shows dialogSuccess, whose Dismiss button finishes the activity. An error reply or
     * failure shows a toast and returns via sendReturnIntent.
     */
    public void updateImageFinalDomain(){
        if(sp_feature.getSelectedItem()!=null && CommonValidation.isNotNull(sp_feature.getSelectedItem().toString())){
            feature=sp_feature.getSelectedItem().toString();
        }else{
            feature="Other";
        }
        section=sp_section.getSelectedItem().toString();
        title=et_title.getText().toString();
        description=et_description.getText().toString();
        date=et_date.getText().toString();
        time=et_time.getText().toString();
        mobile=et_mobile.getText().toString();
        name= CommonValidation.getNonNullStringCustom(userDataSQLite.getName(),"login page");
        academicyear=CommonValidation.getNonNullStringCustom(userDataSQLite.getAcademicyear(),"NA");
        username=CommonValidation.getNonNullStringCustom(userDataSQLite.getUsername(),"login page");
        usertype=CommonValidation.getNonNullStringCustom(userDataSQLite.getUsertype(),"login page");
        department=CommonValidation.getNonNullStringCustom(userDataSQLite.getDepartment(),"login page");
        branch=CommonValidation.getNonNullStringCustom(branch,"branch");

        String withpic="no";
        if(withfile){
            withpic="yes";
        }

        HashMap<String,RequestBody> data=new HashMap<>();
        data.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        data.put("withpic",CommonNetworking.toRequestBody(withpic));

        data.put("branch", CommonNetworking.toRequestBody(branch));
        data.put("academicyear",CommonNetworking.toRequestBody(academicyear));
        data.put("date", CommonNetworking.toRequestBody(date));
        data.put("time", CommonNetworking.toRequestBody(time));
        data.put("subdomaini", CommonNetworking.toRequestBody(subdomaini));
        data.put("subdomain", CommonNetworking.toRequestBody(subdomain));
        data.put("appversion", CommonNetworking.toRequestBody(appversion));
        data.put("usertype", CommonNetworking.toRequestBody(usertype));
        data.put("department", CommonNetworking.toRequestBody(department));
        data.put("type", CommonNetworking.toRequestBody(rg_suggestion.isChecked()?"suggestion":"bug"));
        data.put("feature", CommonNetworking.toRequestBody(feature));
        data.put("section", CommonNetworking.toRequestBody(section));
        data.put("title", CommonNetworking.toRequestBody(title));
        data.put("description", CommonNetworking.toRequestBody(description));
        data.put("mobile", CommonNetworking.toRequestBody(mobile));
        data.put("from", CommonNetworking.toRequestBody(AppConfig.android));
        data.put("fromuser", CommonNetworking.toRequestBody(name));
        data.put("fromusername", CommonNetworking.toRequestBody(username));
        data.put("username", CommonNetworking.toRequestBody(username));
        data.put("status", CommonNetworking.toRequestBody("Open"));
        data.put("androidmodel", CommonNetworking.toRequestBody(androidmodel));
        data.put("androiddevice", CommonNetworking.toRequestBody(androiddevice));
        data.put("androidscreenres", CommonNetworking.toRequestBody(androidscreenres));
        data.put("androidversion", CommonNetworking.toRequestBody(androidversion));
        data.put("androidconnectiontype", CommonNetworking.toRequestBody(androidconnectiontype));
        data.put("androidwifistatus", CommonNetworking.toRequestBody(androidwifistatus));
        data.put("androidmobilenetstatus", CommonNetworking.toRequestBody(androidmobilenetstatus));
        data.put("androidnetspeed", CommonNetworking.toRequestBody(androidnetspeed));
        data.put("Request",CommonNetworking.toRequestBody("B"));

        // The first upload's dialog was dismissed in its callback, so it is shown again for this
        // request.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The full URL is support_url, then rest_api_support, then "updateImage/", joined with no
        // separator added.
        String baseUrl=AppConfig.support_url+AppConfig.rest_api_support + "updateImage/";
        SupportDeskApiInterface api = CommonNetworking.getRetroClientWithoutBaseURL(context,baseUrl,false).create(SupportDeskApiInterface.class);
        Call<SupportDeskJSONResponse> call;
        // Sends the same attachment again, so the file must still exist after the first upload.
        if(withfile) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("uploaded_file", file.getName(), requestBody);
            call = api.uploadImage(fileToUpload, data);
        }else{
            call = api.uploadImage(data);
        }
        call.enqueue(new Callback<SupportDeskJSONResponse>() {
            @Override
            public void onResponse(Call<SupportDeskJSONResponse> call, Response<SupportDeskJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");

                    if (!response.body().getError()) {
                        Log.d("api", "isError - false");
                        // context is this activity, which satisfies the Activity cast inside
                        // dialogSuccess.
                        dialogSuccess(context);
                    } else {
                        Log.d("api", "isError - true");
                        CommonToast. somethingWentWrong(context);
                        CommonIntents.sendReturnIntent(context);
                    }
                } else {
                    Log.d("api", "isSuccessful - failed");
                    CommonToast. somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }
            }
            @Override
            public void onFailure(Call<SupportDeskJSONResponse> call, Throwable t) {
                Log.d("api", "onFailure - failed");
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast. somethingWentWrong(context);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Loads assignable staff by POSTing requestfrom to the subdomain's get_ticketraised/ endpoint
     * through the shared Volley queue. Volley delivers the reply on the main thread, so the
     * spinner can be updated directly. The list is cleared and reset to the placeholder first so
     * repeat calls don't stack names, but the adapter is replaced only on a successful reply.
     */
    public void assignToData() {
        assignToList.clear();
        assignToList.add("Select Assign To");

        String url = "";
        url = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_support + "get_ticketraised/";

        final StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject ja=new JSONObject(response);
                    // Android's getString converts non-string values, so both "false" and a JSON
                    // boolean false pass this check. Any other value shows "No data found" and
                    // leaves the spinner without an adapter.
                    if(ja.getString("error").equalsIgnoreCase("false")){
                        JSONArray products = ja.getJSONArray("result");
                        for (int i = 0; i < products.length(); i++) {
                            JSONObject obj = products.getJSONObject(i);
                            // Every result object must carry Emp_Name; a missing one throws
                            // JSONException, which is caught below, and the adapter is then not
                            // set.
                            String cnames=obj.getString("Emp_Name");

                            assignToList.add(cnames);

                        }
                        // Setting the adapter selects position 0, the placeholder, which the
                        // selection listener maps to the default assignee.
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, assignToList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_assign_to.setAdapter(dataAdapter);

                    }else{
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures show Volley's error text as a toast, and the spinner
                // keeps whatever adapter it had.
                Toast.makeText(context, ""+error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            /**
             * Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                // requestfrom is the only form field this request sends.
                HashMap<String, String> params = new HashMap<String, String>();

                params.put("requestfrom",AppConfig.requestfrom);

                return params;
            }

        };
        int socketTimeout = 300000;// 300 seconds
        // After each retry Volley adds the current timeout times the backoff multiplier, which is
        // 1 by default, so attempts wait 300 s, 600 s, 1200 s and so on. There are up to 5 retries
        // after the first try.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(jsonObjReq);



    }

}
