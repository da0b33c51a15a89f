/*
 * Runs a form screen for minutes-of-meeting entries. On create it loads the signed-in user's
 * branch, year and name from the local user store, reads record values from the launching intent,
 * and wires a date picker, an assignee spinner, a file chooser and a submit button. Submit reads
 * the form's text fields at click time and hands them to AddNewmom, which posts them as a form map
 * through Retrofit; on a success reply it opens MomDeskActivityDash and closes this screen. The
 * spinner's barcode list arrives asynchronously from CommonSpinner into a static field, and the
 * selection listener indexes that field by position. The file chooser branches to camera capture
 * or a content picker, asking for the needed permission first.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsActivity;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsChecker;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminMOMEditActivity extends AppCompatActivity {
    TextView et_purpose, et_conclusion, et_meeting_with;
    Button add_button;
    RecyclerView recyler_view;
    boolean backFromChild = false;
    Context context;


    String format;
    /**
     * barcode starts as the signed-in user's barcode from the user store and is overwritten with
     * the assignee's barcode whenever a spinner item is selected.
     */
    String branch, usertype, username, barcode, academicyear, burl, department, source, subject, location, desc, type, aprox_date;
    ProgressDialog progressDialog;
    PermissionsChecker checker;

    TextView tv_mom_type, et_location,datefrom, dateto;
    EditText ed_mom_subject, et_mom_description, ed_mom_date, ed_mom_location;
    LinearLayout lin_file;
    Spinner sp_mom_assigned_to;
    /**
     * summerdata and isSummerNoteSelected are reset in onCreate, so every launch starts with no
     * note text and the flag false.
     */
    String assigneduser, assigneduser_barcode,summerdata;
    boolean isSummerNoteSelected;

    ImageView add_tag;
    CommonDialogs commonDialogs;
    /**
     * Backing list for the horizontal tag row; it is passed to MomTagAdapter when the adapter is
     * created in onCreate.
     */
    List<String> taglist = new ArrayList<>();
    MomTagAdapter tagAdapter;

    //Date Picker Variable Declaration
    int mYear, mMonth, mDay;
    Calendar calendar;
    TimePickerDialog mTimePicker;
    /**
     * Static, so the value is shared by every instance of this screen and outlives any one of
     * them. It holds one barcode per spinner entry, and the selection listener reads it by the
     * spinner's selected position.
     */
    static List<String> barcodeList;
    CommonSpinner commonSpinner;
    String dept = " ";

    /**
     * Setup runs in a fixed order: user-store values and intent extras first, then view lookups,
     * then listeners, so every listener works with views that are already bound and identity
     * fields that are already loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.superadmin_mom_add);
        context = this;
        isSummerNoteSelected = false;
        summerdata = "";

        // Needs a theme that provides an action bar; onOptionsItemSelected handles the up arrow
        // this enables.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit ");
        UserDataSQLite userDataSQLite = new UserDataSQLite(AdminMOMEditActivity.this);
        commonDialogs = new CommonDialogs();

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(this);
        checker = new PermissionsChecker(this);
        commonSpinner = new CommonSpinner(AdminMOMEditActivity.this);
        // One dialog instance is shared by the spinner callback and AddNewmom, which show and
        // dismiss it through CommonProgressDialog.
        progressDialog = new ProgressDialog(context);


        // The screen must be started with extras, because getExtras() returns null without them. A
        // key that is absent leaves its field null.
        Bundle b = getIntent().getExtras();
        assigneduser = b.getString("assigned_to");
        type = b.getString("type");
        department = b.getString("department");
        source = b.getString("source");
        subject = b.getString("subject");
        location = b.getString("location");
        desc = b.getString("desc");
        aprox_date = b.getString("aprox_date");
        assigneduser_barcode = b.getString("assignedtouser_bardcode");
        String id = b.getString("id");

        datefrom = findViewById(R.id.datefrom);
        dateto = findViewById(R.id.dateto);
        ed_mom_date = findViewById(R.id.ed_mom_date);
        et_location = findViewById(R.id.et_location);
        et_meeting_with = findViewById(R.id.et_meeting_with);
        et_purpose = findViewById(R.id.et_purpose);
        et_mom_description = findViewById(R.id.et_mom_description);
        et_conclusion = findViewById(R.id.et_conclusion);
        sp_mom_assigned_to = findViewById(R.id.sp_mom_assigned_to);
        lin_file = findViewById(R.id.lin_file);
        add_button = findViewById(R.id.btn_submit);
        recyler_view = findViewById(R.id.recyler_view);
        // Tags scroll sideways in a single row; the final false keeps the usual start-to-end
        // order.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyler_view.setLayoutManager(manager);
        recyler_view.setItemAnimator(new DefaultItemAnimator());
        tagAdapter = new MomTagAdapter(taglist);
        recyler_view.setAdapter(tagAdapter);

        add_tag = findViewById(R.id.add_tag);

        String timefrom = datefrom.getText().toString();
        String timeto = dateto.getText().toString();
        String momdate = ed_mom_date.getText().toString();
        String momlocation = et_location.getText().toString();
        String momwithmomPurpose = et_meeting_with.getText().toString();
        String purpose = et_purpose.getText().toString();
        String momdescription = et_mom_description.getText().toString();
        String Conclusion = et_conclusion.getText().toString();


        add_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //Loading assignable users into the spinner
        commonSpinner.getUserWithDesignation(branch, academicyear, sp_mom_assigned_to, "add", "", false, new CommonResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> barcode) {
                // Both branches dismiss the shared dialog. Only a successful load replaces
                // barcodeList, so a failed load leaves whatever list an earlier load stored in the
                // static field.
                if(isReceived){
                    barcodeList = barcode;
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }else{
                    Toast.makeText(AdminMOMEditActivity.this, "Wrong", Toast.LENGTH_SHORT).show();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }

            }
        });

        sp_mom_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the spinner's own selected position, which here is the same as the position
                // argument, to pick the matching barcode out of the list the callback stored.
                barcode = barcodeList.get(sp_mom_assigned_to.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //Open file chooser
        lin_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFileChooserDialog();
            }
        });


        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The fields are read again here, at click time, so the request carries what the
               // user actually entered rather than the empty values present at creation.
               String timefrom = datefrom.getText().toString();
                String timeto = dateto.getText().toString();
                String momdate = ed_mom_date.getText().toString();
                String momlocation = et_location.getText().toString();
                String momwithmomPurpose = et_meeting_with.getText().toString();
                String purpose = et_purpose.getText().toString();
                String momdescription = et_mom_description.getText().toString();
                String Conclusion = et_conclusion.getText().toString();
                String follower = "";

        // follower (always empty here) fills AddNewmom's fourth parameter, so it is the value sent
        // as assigned_to.
        AddNewmom(timefrom,timeto,momdate,follower,momdescription,momlocation,momwithmomPurpose,purpose,Conclusion);

            }
        });

        // Kept outside the listener so the calendar carries the last picked date from one pick to
        // the next.
        Calendar myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                 // monthOfYear is zero-based like Calendar.MONTH, so picking the third month and
                 // fifth day gives "03/05/" followed by the year. Locale.UK keeps the digits in
                 // ASCII whatever the device locale is.
                 String myFormat = "MM/dd/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);
                ed_mom_date.setText(sdf.format(myCalendar.getTime()));
            }

        };

        ed_mom_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog =  new DatePickerDialog(AdminMOMEditActivity.this, date, mYear, mMonth,
                        mDay);
                // Days before the current moment are disabled, so only today or a later date can
                // be picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });


    }
    /**
     * The home (up) arrow closes this screen; every item is still passed to super, so default
     * handling runs too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the shared dialog, builds the form map and enqueues an asynchronous POST. Each
     * callback path dismisses the dialog. If the passed user text contains "Select User", the
     * barcode field is cleared before the request is built.
     */
    private void AddNewmom(String timefrom,String timeto,String momdate,String aasigne_user,String momdescription,String momlocation,String momwithmomPurpose,String purpose,String Conclusion) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (aasigne_user.contains("Select User")) {
            barcode = "";
        }

        // Each entry becomes one form field through insertNewMom's @FieldMap. Retrofit rejects
        // null values there, so every value must be non-null. Values read from text fields always
        // are; values from the user store depend on UserDataSQLite.
        Map<String, String> request = new HashMap<>();
        request.put("requestfrom", AppConfig.requestfrom);

        request.put("branch", branch);
        request.put("academicyear", academicyear);
        request.put("mobileos", AppConfig.Android);
        request.put("username", username);
        request.put("assigned_to", aasigne_user);
        request.put("momdate", momdate);
        request.put("momfrom",timefrom);
        request.put("momto", timeto);
        request.put("momlocation",momlocation);
        request.put("momwithmompurpose",purpose);
        request.put(" momdescription",momdescription);
        request.put("momconclu", Conclusion);
        request.put(" momfollowers","");


        // The interface posts to "./", so the path given here picks the server action. A new
        // Retrofit client is built for each submit.
        AdminMomApiInterface apiInterface = CommonNetworking.getRetroClient(context, "MinutesOfMeeting/insertmom/",false).create(AdminMomApiInterface.class);
        retrofit2.Call<AddMomData> call = apiInterface.insertNewMom(request);
        call.enqueue(new Callback<AddMomData>() {
            @Override
            public void onResponse(retrofit2.Call<AddMomData> call, Response<AddMomData> response) {
                // Retrofit parses a body only for 2xx replies, so this read relies on the server
                // answering with a success status.
                if (response.body().getError()) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                    // On a server-reported error the screen just closes, without opening the desk
                    // screen.
                    finish();
                } else {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    Toast.makeText(getApplicationContext(), "submitted successfully !", Toast.LENGTH_SHORT).show();
                    // On success the desk screen is opened and this form is finished, so Back does
                    // not return to the submitted form.
                    Intent in = new Intent(AdminMOMEditActivity.this, MomDeskActivityDash.class);
                    startActivity(in);
                    finish();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AddMomData> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(getApplicationContext(), "Error Submitting attendance !", Toast.LENGTH_SHORT).show();
                // A timeout also shows a slow-connection flash on top of the generic toast shown
                // for every failure.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Item 0 leads to camera capture and item 1 to the file picker; which is the index of the
     * tapped entry in Images.
     */
    public void openFileChooserDialog()
    {

        final CharSequence[] Images = {"Take a Photo","Pick file"};
        AlertDialog.Builder alert_builder = new AlertDialog.Builder(this);
        alert_builder.setIcon(R.mipmap.milgrasplogo);
        alert_builder.setTitle("File Chooser");
        alert_builder.setItems(Images, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0 :
                       {
                            // If camera permission is missing, this branch only requests it and
                            // does not open the camera.
                            if (!CommonRuntimePermission.getInstance().checkCameraPermission(AdminMOMEditActivity.this)) {
                                CommonRuntimePermission.getInstance().requestCameraPermission(AdminMOMEditActivity.this);
                            } else {
                                openCamera3();
                            }

                    }
                        break;
                    case 1:{
                        // Missing storage-read permission is requested through
                        // PermissionsActivity; the picker opens right away only when nothing is
                        // lacking.
                        if (checker.lacksPermissions(CommonRuntimePermission.PERMISSIONS_READ_STORAGE)) {
                            startPermissionsActivity(CommonRuntimePermission.PERMISSIONS_READ_STORAGE);
                        } else {
                            openFileChooser();
                        }

                    }

                }}
        });


        AlertDialog alert = alert_builder.create();
        alert.setCancelable(true);
        alert.show();
    }
    private void startPermissionsActivity(String[] permission) {
        // Starts PermissionsActivity for a result with request code 0.
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }

    public void openCamera3() {

        Intent cameraIntent;

        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera writes into photo.jpg in the app's private files directory, exposed through a
        // FileProvider content URI. The authority string must match the provider declared for the
        // app, and every capture overwrites the same file.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.galrinix.milgrasp.fileprovider", new File(getFilesDir(), "photo.jpg")));
        // Lets the camera app write to the content URI it is given.
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Request code 100 marks camera results.
        startActivityForResult(cameraIntent, 100);
    }

    public void openFileChooser() {
        Intent purposeIntent = new Intent(Intent.ACTION_GET_CONTENT);
        purposeIntent.setType("*/*");
        startActivityForResult(Intent.createChooser(purposeIntent, "Choose a file"), 105);
    }

}
