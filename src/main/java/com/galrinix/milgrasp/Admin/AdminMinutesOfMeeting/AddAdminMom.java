/*
 * Lets an admin fill in and submit a minutes-of-meeting record. onCreate reads the session values
 * (branch, academic year, user type, username, barcode) from UserDataSQLite, wires the form views
 * and asks CommonSpinner to load users into the multi-select spinners. It also sets up the date
 * picker, the file chooser and the submit button. On submit, AddNewmom reads the selected users,
 * builds a form map from the typed fields and session values, and posts it asynchronously with
 * Retrofit to MinutesOfMeeting/insertmom/. The callbacks dismiss the shared progress dialog and
 * either close the screen, open MomDeskActivityDash, or stay open after a network failure.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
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

public class AddAdminMom extends AppCompatActivity {

    /**
     * Session values are filled once in onCreate; barcode can later be overwritten by the
     * assigned-to selection listener and cleared by AddNewmom.
     */
    String barcode, branch, academicyear, usertype, burl, dept = " ",username,type,source;
    String department, location;
    boolean backFromChild = false;
    List<String> taglist = new ArrayList<>();
    int mYear, mMonth, mDay;
    TimePickerDialog mTimePicker;
    MomTagAdapter tagAdapter;
    /**
     * Passed to every spinner load: mod marks this as an "Add" screen and the empty followers
     * string means no users start out selected.
     */
    String followers = "", mod = "Add";;
    RecyclerView recyler_view;
    CommonSpinner commonSpinner;
    PermissionsChecker checker;
    TextView datefrom, dateto, et_location, et_meeting_with, et_purpose, et_conclusion, tv_mom_type;
    Context context;
    Calendar calendar;
    Button add_button;
    ImageView add_tag;
    List<String> list = new ArrayList<>();
    List<String> finallist = new ArrayList<>();
    List<String> list1 = new ArrayList<>();
    List<String> finallist1 = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance of this screen; the selection listener
     * checks it for null before indexing it.
     */
    static List<String> barcodeList;
    List<String> aasigne_userlist = new ArrayList<>();
    List<String> follwerlist = new ArrayList<>();
    EditText ed_mom_subject, ed_mom_date, ed_mom_location, et_mom_description;
    MultiSpinnerSearch sp_mom_assigned_to, sp_followers;
    ProgressDialog progressDialog;
    String format;
    CommonDialogs commonDialogs;
    /**
     * Both are reset at the start of onCreate, so a recreated screen starts without prior editor
     * state.
     */
    boolean isSummerNoteSelected = false;
    String summerdata = "";
    LinearLayout lin_file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.superadmin_mom_add);
        context = this;
        isSummerNoteSelected = false;
        summerdata = "";
        // Assumes the theme supplies an action bar; the up arrow enabled here is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add ");
        UserDataSQLite ud = new UserDataSQLite(this);
        commonDialogs = new CommonDialogs();
        branch = ud.getBranch();
        usertype = ud.getUsertype();
        username = ud.getUsername();
        barcode = ud.getBarcode();
        academicyear = ud.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(this);
        checker = new PermissionsChecker(this);
        commonSpinner = new CommonSpinner(this);
        progressDialog = new ProgressDialog(context);

        datefrom = (TextView) findViewById(R.id.datefrom);
        dateto = (TextView) findViewById(R.id.dateto);
        ed_mom_date = (EditText) findViewById(R.id.ed_mom_date);
        et_location = (TextView) findViewById(R.id.et_location);
        et_meeting_with = (TextView) findViewById(R.id.et_meeting_with);
        et_purpose = (TextView) findViewById(R.id.et_purpose);
        et_mom_description = (EditText) findViewById(R.id.et_mom_description);
        et_conclusion = (TextView) findViewById(R.id.et_conclusion);
        sp_mom_assigned_to = (MultiSpinnerSearch) findViewById(R.id.sp_mom_assigned_to);
        lin_file = (LinearLayout) findViewById(R.id.lin_file);




        sp_followers = (MultiSpinnerSearch) findViewById(R.id.sp_followers);
        add_button = findViewById(R.id.btn_submit);
        recyler_view = findViewById(R.id.recyler_view);
        // Tags scroll horizontally; the adapter is built on taglist itself, so entries added to
        // that list show up once the adapter is notified.
        LinearLayoutManager homeLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyler_view.setLayoutManager(homeLayoutManager);
        recyler_view.setItemAnimator(new DefaultItemAnimator());
        tagAdapter = new MomTagAdapter(taglist);
        recyler_view.setAdapter(tagAdapter);

        add_tag = findViewById(R.id.add_tag);

        datefrom.getText().toString();
        dateto.getText().toString();
        ed_mom_date.getText().toString();
        et_location.getText().toString();
        et_meeting_with.getText().toString();
        et_purpose.getText().toString();
        et_mom_description.getText().toString();
        et_conclusion.getText().toString();


        add_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Asks CommonSpinner to fill sp_followers with users matching this branch, academic year
        // and user type, keyed by "barcode"; the result callback does nothing here.
        commonSpinner.getAllUsersCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype,
                sp_followers, mod, followers, false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {

                    }
                });

        commonSpinner.getAllUsersCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype,
                sp_followers, mod, followers, false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {

                    }
                });


        sp_mom_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The selected spinner position indexes barcodeList directly, so both must list
                // users in the same order. The spinner reports its first selection when it is
                // laid out, before any list is there.
                if (barcodeList != null) barcode = barcodeList.get(sp_mom_assigned_to.getSelectedItemPosition());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        commonSpinner.getAllUsersCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype,
                sp_followers, mod, followers, false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {

                    }
                });

        // Tapping the attachment row opens the camera-or-file dialog below.
        lin_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFileChooserDialog();
            }
        });

        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are read again at click time, so the submitted values are whatever is on
                // screen when the button is pressed.
                String datefrom = AddAdminMom.this.datefrom.getText().toString();
                String dateto = AddAdminMom.this.dateto.getText().toString();
                String mom_date = ed_mom_date.getText().toString();
                String mom_location = et_location.getText().toString();
                String mom_meeting_with = et_meeting_with.getText().toString();
                String momPurpose = et_purpose.getText().toString();
                String momdescription =et_mom_description.getText().toString();
                String momconclusion = et_conclusion.getText().toString();

                // Arguments follow AddNewmom's parameter order; the empty string fills the
                // assigne_by slot.
                AddNewmom(datefrom,dateto,mom_date,"",momdescription,mom_location,mom_meeting_with,momPurpose,momconclusion);


            }
        });


        // Created once, outside the click handler, so the calendar keeps the last picked day
        // between openings of the dialog.
        final Calendar myCalendar = Calendar.getInstance();
        ed_mom_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddAdminMom.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Here, you get the date from the datePicker
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // The picker's month is zero-based and Calendar takes it as-is;
                                // for example, monthOfYear 2 is March and is formatted as "03".
                                // Locale.UK keeps the digits in ASCII whatever the device locale.
                                String myFormat = "MM/dd/yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.UK);
                                // Display Selected date in textbox
                                ed_mom_date.setText(sdf.format(myCalendar.getTime()));
                            }
                        }, mYear, mMonth, mDay);
                // The current time is the lower bound, so days before today cannot be picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // The home arrow finishes the screen; the item is still passed to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            // app icon in action bar clicked; close this screen.
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);

    }



    /**
     * Splits the followers spinner's comma-separated selection into entries and keeps the part
     * after "-- " in each one; for example, "Asha-- B102" yields "B102". Entries without that
     * separator, or with nothing after it, are skipped. Results go into the finallist field, which
     * is returned.
     */
    public List<String> getUserArrayList(){
        list = CommonString.getListFromCommaString(sp_followers.getSelectedItem().toString());
        if (list.size() > 0) {
            Log.d("list", list.toString());
            for (int i = 0; i < list.size(); i++) {
                String to_invite[] = list.get(i).split("-- ");
                if (to_invite.length >= 2 && to_invite[1] != null && !to_invite[1].isEmpty()) {
                    finallist.add(i, to_invite[1]);
                }

            }
        }
        return finallist;
    }

    /**
     * Same parsing as getUserArrayList, applied to the assigned-to spinner and collected in
     * finallist1.
     */
    public List<String> getUserArrayListAssigne(){
        list1 = CommonString.getListFromCommaString(sp_mom_assigned_to.getSelectedItem().toString());
        if (list1.size() > 0) {
            Log.d("list1", list1.toString());
            for (int i = 0; i < list1.size(); i++) {
                String to_invite[] = list1.get(i).split("-- ");
                if (to_invite.length >= 2 && to_invite[1] != null && !to_invite[1].isEmpty()) {
                    finallist1.add(i, to_invite[1]);
                }

            }
        }
        return finallist1;
    }


    /** Insert MOM ********************************************************/
    private void AddNewmom(String datefrom,String dateto,String mom_date,String assigne_by
            ,String momdescription,String mom_location,String mom_meeting_with,String momPurpose ,String momconclusion){

        // The progress dialog is shown before the request is built; both Retrofit callbacks
        // dismiss it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Both lists are parsed from the spinners' current selections at submit time.
        aasigne_userlist = getUserArrayListAssigne();
        follwerlist = getUserArrayList();
        // A value containing the spinner's "Select User" placeholder means no one was chosen, so
        // the barcode is cleared.
        if (assigne_by.contains("Select User")) {
            barcode = "";
        }
        // Keys are sent exactly as written, so changing a key's spelling or spacing changes what
        // the endpoint receives.
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("mobileos", AppConfig.Android);
        params.put("username", username);
        params.put("assigned_to", assigne_by);
        params.put("momdate", mom_date);
        params.put("momfrom", datefrom);
        params.put("momto", dateto);
        params.put("momlocation", mom_location);
        params.put("momwithmompurpose", momPurpose);
        params.put(" momdescription", momdescription);
        params.put("momconclu",momconclusion);
        params.put(" momfollowers", "");

        // Builds a Retrofit client for the insert path and calls insertNewMom with the form map;
        // enqueue runs the request off the main thread and delivers the callbacks back on
        // Android's main thread.
        Call<AddMomData> call = CommonNetworking.getRetroClient(context,
                        "MinutesOfMeeting/insertmom/", false).
                create(AdminMomApiInterface.class).insertNewMom(params);
        call.enqueue(new Callback<AddMomData>() {
            @Override
            public void onResponse(Call<AddMomData> call, Response<AddMomData> response) {
                // The body's error flag selects the branch; either way the dialog is dismissed and
                // this screen finishes.
                if (response.body().getError()) {

                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                    finish();


                } else {

                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Toast.makeText(getApplicationContext(), "submitted successfully !", Toast.LENGTH_SHORT).show();
                    // On success the MOM dashboard is opened before finish(), so back navigation
                    // from it does not return to this form.
                    Intent intent = new Intent(AddAdminMom.this,MomDeskActivityDash.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AddMomData> call, Throwable t) {

                // For a transport failure the screen stays open with its entered data, so the user
                // can press submit again.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                Toast.makeText(getApplicationContext(), "Error Submitting attendance !", Toast.LENGTH_SHORT).show();
                // A timeout also shows a slow-connection flash on top of the generic toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }

        });
    }

    public void openFileChooserDialog() {
        // Item position selects the action in the switch below: 0 for the camera, 1 for the file
        // picker.
        final CharSequence[] items = {"Take a Photo", "Pick file"};
        AlertDialog.Builder builder = new AlertDialog.Builder(AddAdminMom.this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("File Chooser");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        // Without camera permission, the request is made instead of opening the
                        // camera.
                        boolean resultCamera = CommonRuntimePermission.getInstance().checkCameraPermission(AddAdminMom.this);
                        if (resultCamera == false) {
                            CommonRuntimePermission.getInstance().requestCameraPermission(AddAdminMom.this);
                        } else {
                            openCamera3();
                        }
                        break;
                    case 1:
                        // If read-storage permission is missing, PermissionsActivity is started
                        // with request code 0 rather than the picker.
                        if (checker.lacksPermissions(CommonRuntimePermission.PERMISSIONS_READ_STORAGE)) {
                            startPermissionsActivity(CommonRuntimePermission.PERMISSIONS_READ_STORAGE);
                        } else {
                            openFileChooser();
                        }
                        break;
                }
            }
        });

        AlertDialog ad = builder.create();
        // The dialog can be dismissed with back or by tapping outside it, choosing nothing.
        ad.setCancelable(true);

        ad.show();
    }

    private void startPermissionsActivity(String[] permission) {
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }

    /**
     * The camera writes to photo.jpg in the app's private files directory, exposed through
     * FileProvider. The authority string must match the provider declared for the app, and each
     * capture overwrites the same file. The write grant lets the camera app write to that URI;
     * results return under request code 100.
     */
    public void openCamera3(){
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.galrinix.milgrasp.fileprovider", new File(getFilesDir(), "photo.jpg")));
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(captureIntent, 100);
    }

    public void openFileChooser() {
        Intent intent3 = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted; the system chooser lets the user pick the source app, and the
        // result returns under request code 105.
        intent3.setType("*/*");
        startActivityForResult(Intent.createChooser(intent3, "Choose a file"),
                105);
    }

}
