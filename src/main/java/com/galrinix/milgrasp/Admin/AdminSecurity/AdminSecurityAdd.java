/*
 * Records a visitor: it gathers contact, visit and health fields, checks the mobile number against
 * the server, verifies it by OTP, lets the user pick staff or students to meet, optionally
 * attaches a photo, and sends everything as one multipart request. onCreate loads the session,
 * pre-fills from intent extras and wires the listeners. Typing ten digits triggers
 * mobileVerification, which leads either to the revisit screen or to sendOtp and startCountdown,
 * and a matching code leads to changeStatusForOtpVerified. Every photo path ends by writing a JPEG
 * to file1 and setting imagePath, whose emptiness picks the with-photo or without-photo request,
 * while mode picks insert or update.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.Landmark;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.soundcloud.android.crop.Crop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Form state lives in fields that listeners, network callbacks and the four submit methods all
 * share. The submit methods read the text fields again at send time. Barcode lists, the toMeet
 * flags, verified_otp and imagePath/file1 must already have been filled by earlier event handlers.
 */
public class AdminSecurityAdd extends AppCompatActivity {

    View parentView;
    EditText edit_name, edit_address, edit_mobile, edit_email, edit_note, edit_companion, edit_carrying_bags, edit_deposited_bags,
            edit_vehicle, edit_otp, edit_periodic_date, edit_rfid, edit_for_date, edit_Oximeter, edit_Temprature;
    Button btn_add, btn_revisit, btn_otp, btn_r_otp;
    RadioButton radioButtonMale, radioButtonFemale, radioButtonTransgender;
    Bitmap bitmap;
    /**
     * These defaults matter. gender, otp, verified_otp and mode start as empty strings, so
     * equalsIgnoreCase on them never meets null unless intent extras put null in. periodic_date
     * starts at "0", the value sent when the periodic checkbox is left unchecked; the checkbox
     * listener switches it between "0" and "1".
     */
    String branch, academicyear, department, username, usertype, name, email, mobile, address, pic, visit_id, gender = "", todays_date, otp = "", otpId, rfid = "", note, companion, carrying_bags, deposited_bags, vehicle, from_date = "", to_date = "", temprature = "", oximeter = "", periodic_date = "0", mode = "", verified_otp = "", featureid;

    /**
     * Holds the current one-minute OTP timer so that both the mobile watcher and the OTP watcher
     * can cancel it. It stays null until the first successful sendOtp, which is why every cancel
     * is guarded by a null check.
     */
    private CountDownTimer countDownTimer;

    TextInputLayout input_layout_mobile_no;

    TextInputLayout input_layout_periodic_date;

    TextView tv_otp_timer;

    private TextView tv_error;

    TextInputLayout input_layout_otp;

    RelativeLayout layoutMoreDetails;

    LinearLayout layoutAddMoreDetails;

    ImageView img_details_more;

    ImageView img_details_less;

    FloatingActionButton fab;

    CircleImageView imageView;

    SingleSpinnerSearchFinal spinner_designation;

    SingleSpinnerSearchFinal spinner_concern;

    MultiSpinnerSearch spinner_staff;

    MultiSpinnerSearch spinner_student;

    SingleSpinnerSearchFinal sp_class;

    MultiSpinnerSearch spinnerSMS;

    MultiSpinnerSearch spinnerEmail;

    CardView card_staff;

    CardView card_class;

    CardView card_student;

    CheckBox cbPeriodicDate;

    TextView tv_face;

    LinearLayout layout_verified;

    CheckBox cbStaff;

    CheckBox cbStudent;

    private FaceDetector detector;

    CommonSpinner commonSpinner;

    /**
     * Log tag used only by the Retrofit failure callbacks.
     */
    String TAG = "Featured story";


    /**
     * This class only tests imagePath for emptiness: a non-empty value routes a submit to the
     * with-photo request, and the bytes that request sends are read from file1, not from this
     * path. selectedClass holds the last text reported by the class spinner.
     */
    String base_url, imagePath = "", staffSelectedUsername = "", selectedClass = "";

    /**
     * Relative path appended to the subdomain to form the Retrofit base URL for inserts. The
     * trailing slash is needed because Retrofit rejects a base URL that does not end in one.
     */
    String ROOT_URL = AppConfig.rest_api_insert_query_final + "SecurityAdv/";
    /**
     * Same for the update endpoint, used only through getUpdateRetroClient when mode is revisitor.
     */
    String ROOT_UPDATE_URL = AppConfig.rest_api_update_query_final + "SecurityAdv/";

    Uri file;Bundle bundle;

    public static final String SHOW_POPUP_DIALOG_ACTION = "com.galrinix.milgrasp.DATA";
    private static final String SAVED_INSTANCE_URI = "uri";
    private static final String SAVED_INSTANCE_BITMAP = "bitmap";
    private static final String SAVED_INSTANCE_RESULT = "result";
    /**
     * Same value, 101, that the fab handler passes literally when asking for the camera permission
     * and that onRequestPermissionsResult checks.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_MEDIA = 101;
    /**
     * Request code for camera captures; onActivityResult routes results carrying it to
     * onCaptureImageResult.
     */
    private static final int SELECT_PICTURE = 100;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public static final String GALLERY_DIRECTORY_NAME = "Milgrasp Visitor";
    public static final String IMAGE_EXTENSION = "jpg";
    public static final String VIDEO_EXTENSION = "mp4";


    /**
     * staffBarcodeList and studentBarcodeList run parallel to the items of the staff and student
     * spinners, so a selected item's id minus one indexes its barcode. selectedStaffBarcode and
     * selectedBarcodeStudent hold the barcodes the submit methods send, one text part per entry.
     */
    List<String> designationList = new ArrayList<>(), concernList = new ArrayList<>(), staffList = new ArrayList<>(), staffMobileList = new ArrayList<>(), staffUsernameList = new ArrayList<>(), staffBarcodeList = new ArrayList<>(), studentList = new ArrayList<>(), studentBarcodeList = new ArrayList<>(), selectedBarcodeStudent = new ArrayList<>(), selectedStaffBarcode = new ArrayList<>(), userList = new ArrayList<>(), sectionList = new ArrayList<>(), mobileList = new ArrayList<>(), emailList = new ArrayList<>(), barcodeList = new ArrayList<>(), finallist = new ArrayList<>(), finalStsfflist = new ArrayList<>(), students = new ArrayList<>(), staffs = new ArrayList<>(), studentsBarcode = new ArrayList<>(), staffsBarcode = new ArrayList<>(), namelist, usernamelist, barcodelist, designationlist, stafflist, list;

    Uri selectedImageUri;
    File file1;

    ProgressDialog progressDialog;

    /**
     * Scratch date parts that each date picker refills from today's date just before opening.
     */
    private int mYear, mMonth, mDay;

    private LinearLayout layout_mobile;
    Context context;
    UserDataSQLite userDataSQLite;

    Uri imageUri = null;

    Bitmap editedBitmap;

    /**
     * Visit-target flags sent to the server. toMeet is "Student" or empty and goes in the
     * employeefrom part; toMeet2 is "Staff" or empty and goes in the part held by the local named
     * usertype in the submit methods.
     */
    String toMeet = "", toMeet2 = "";

    /**
     * designation starts empty rather than null, so designationData takes its "edit" branch even
     * on a fresh form. The submit check compares it with the "Select Designation" placeholder.
     */
    String designation = "", concern, smile, left_eye, right_eye, selectedStaff = "", selectedStudent = "", selectedConcern = "";

    /**
     * Recipient labels picked in the SMS and e-mail spinners, split from the comma-joined text the
     * spinner reports. Each label becomes one text part in the submit request.
     */
    List<String> selectedEmail = new ArrayList<>();
    List<String> selectedSMS = new ArrayList<>();

    /**
     * Filled by getSecuritySettings from the check-in and check-out arrays of the settings reply.
     * getSMSList and getEmailList read checkInSetting to preselect recipients, and they treat an
     * empty map as settings not yet loaded.
     */
    Map<String, String> checkOutSetting = new HashMap<String, String>();
    Map<String, String> checkInSetting = new HashMap<String, String>();


    /**
     * Order here matters. Extras must be applied before designationData so the designation to
     * preselect is known. Prefilled text is set before the mobile and OTP watchers are attached,
     * so setText on edit_mobile does not fire a server lookup for a returning visitor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_security_add);

        // context must be set before the ProgressDialog, UserDataSQLite and CommonSpinner are
        // built from it.
        context = this;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Visitor");

        // Session values are read once from local storage. branch, academicyear, username,
        // usertype and department go out with the requests below. The name read here is
        // overwritten shortly after by the text of the name field.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();

        edit_name = findViewById(R.id.edit_name);
        edit_address = findViewById(R.id.edit_address);
        edit_mobile = findViewById(R.id.edit_primary_mobile);
        edit_email = findViewById(R.id.edit_email);
        edit_note = findViewById(R.id.edit_note);
        edit_companion = findViewById(R.id.edit_companion);
        edit_carrying_bags = findViewById(R.id.edit_carrying_bags);
        edit_vehicle = findViewById(R.id.edit_vehicle);
        edit_deposited_bags = findViewById(R.id.edit_deposited_bags);
        edit_otp = findViewById(R.id.edit_otp);
        edit_rfid = findViewById(R.id.edit_rfid);
        input_layout_mobile_no = findViewById(R.id.input_layout_mobile_no);
        input_layout_periodic_date = findViewById(R.id.input_layout_periodic_date);
        edit_Oximeter = findViewById(R.id.edit_Oximeter);
        edit_Temprature = findViewById(R.id.edit_Temprature);
        tv_otp_timer = findViewById(R.id.tv_otp_timer);
        btn_r_otp = findViewById(R.id.btn_r_otp);
        layout_mobile = findViewById(R.id.layout_mobile);
        tv_error = findViewById(R.id.tv_error);
        input_layout_otp = findViewById(R.id.input_layout_otp);
        layoutMoreDetails = findViewById(R.id.layoutMoreDetails);
        layoutAddMoreDetails = findViewById(R.id.layoutAddMoreDetails);
        img_details_more = findViewById(R.id.img_details_more);
        img_details_less = findViewById(R.id.img_details_less);
        fab = findViewById(R.id.fab);
        imageView = findViewById(R.id.imageView);
        spinner_designation = findViewById(R.id.spinner_designation);
        spinner_concern = findViewById(R.id.spinner_concern);
        spinner_staff = findViewById(R.id.spinner_staff);
        spinner_student = findViewById(R.id.spinner_student);
        sp_class = findViewById(R.id.spinner_class);
        spinnerSMS = findViewById(R.id.spinnerSMS);
        spinnerEmail = findViewById(R.id.spinnerEmail);
        card_staff = findViewById(R.id.card_staff);
        card_class = findViewById(R.id.card_class);
        card_student = findViewById(R.id.card_student);
        btn_add = findViewById(R.id.btn_add);
        btn_otp = findViewById(R.id.btn_otp);
        btn_revisit = findViewById(R.id.btn_revisit);
        cbPeriodicDate = findViewById(R.id.cbPeriodicDate);
        edit_for_date = findViewById(R.id.edit_for_date);
        edit_periodic_date = findViewById(R.id.edit_periodic_date);
        tv_face = findViewById(R.id.face);
        layout_verified = findViewById(R.id.layout_verified);
        cbStaff = (CheckBox) findViewById(R.id.cbStaff);
        cbStudent = (CheckBox) findViewById(R.id.cbStudent);

        // Face detector for scanFaces. Tracking is off because each call analyses one still frame,
        // while landmarks and classifications are on so that landmark points and smile and eye
        // probabilities are produced. onDestroy releases it.
        detector = new FaceDetector.Builder(getApplicationContext())
                .setTrackingEnabled(false)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .build();

        commonSpinner = new CommonSpinner(context);

        // Takes whatever the freshly inflated fields hold. Every submit method reads the fields
        // again, so these copies only last until extras or a submit replace them.
        name = edit_name.getText().toString();
        address = edit_address.getText().toString();
        mobile = edit_mobile.getText().toString();
        email = edit_email.getText().toString();
        note = edit_note.getText().toString();
        companion = edit_companion.getText().toString();
        carrying_bags = edit_carrying_bags.getText().toString();
        deposited_bags = edit_deposited_bags.getText().toString();
        vehicle = edit_vehicle.getText().toString();
        rfid = edit_rfid.getText().toString();

        radioButtonMale = (RadioButton) findViewById(R.id.radio_male);
        radioButtonFemale = (RadioButton) findViewById(R.id.radio_female);
        radioButtonTransgender = (RadioButton) findViewById(R.id.radio_trans);

        // Extras are present when another screen opens this one for a returning visitor. gender
        // and periodic_date are dereferenced below, so a caller that passes extras must include
        // both keys.
        bundle = getIntent().getExtras();
        if (bundle != null) {

            mode = bundle.getString("mode");

            name = bundle.getString("name");
            gender = bundle.getString("gender");
            mobile = bundle.getString("mobile");
            email = bundle.getString("email");
            address = bundle.getString("address");
            pic = bundle.getString("pic");
            designation = bundle.getString("designation");
            rfid = bundle.getString("rfid");
            featureid = bundle.getString("feature_id");
            periodic_date = bundle.getString("periodic_date");
            to_date = bundle.getString("to_date");

            edit_name.setText(name);
            edit_mobile.setText(mobile);
            edit_email.setText(email);
            edit_address.setText(address);
            edit_rfid.setText(rfid);
            // getNonNullStringCustom turns a missing pic into an empty string before it reaches
            // Picasso. On submit, saveImage turns the image loaded here into the upload file.
            CommonPicasso.showImageWithPicasso(context, imageView, CommonValidation.getNonNullStringCustom(pic, ""), 120, 120, CommonPicasso.bigimage);

            // Ticking the checkbox here does not run its listener, which is attached further down.
            // periodic_date therefore keeps the "1" taken from the extras, and the to_date extra
            // is shown as the periodic end date.
            if (periodic_date.equalsIgnoreCase("1")) {
                cbPeriodicDate.setChecked(true);
                input_layout_periodic_date.setVisibility(View.VISIBLE);
                edit_periodic_date.setText(to_date);
            }

            // Matching ignores case, so "male" and "MALE" both tick the male button. The gender
            // field keeps the extra's own spelling until the user clicks a radio button.
            if (gender.equalsIgnoreCase("male")) {
                radioButtonMale.setChecked(true);
            } else if (gender.equalsIgnoreCase("female")) {
                radioButtonFemale.setChecked(true);
            } else if (gender.equalsIgnoreCase("transgender")) {
                radioButtonTransgender.setChecked(true);
            }

        }

        // Subdomain prefix for every request URL; the network methods fetch it again before each
        // call.
        base_url = CommonSubdomain.getSubdomain(context);

        // Spinner loading is delegated to CommonSpinner. staffData also receives the barcode list
        // that the staff selection handler indexes into.
        designationData();
        concernData();
        staffData();

        // The default visit date is today, in day/month/four-digit-year form. The For Date field
        // must be non-empty to submit and is sent as fromdate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date d2 = new Date();
        todays_date = dateFormat.format(d2);

        edit_for_date.setText(todays_date);
        // The picker always opens on today's date, not on the date already in the field.
        edit_for_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminSecurityAdd.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker reports a zero-based month, which is passed unchanged
                                // to CommonDate.formatDate to build the displayed text.
                                String dateText = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                edit_for_date.setText(dateText);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        edit_periodic_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminSecurityAdd.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Same formatting as the For Date picker; this field's text is
                                // sent as todate.
                                String dateText = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                edit_periodic_date.setText(dateText);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Compares the typed code with the otp that sendOtp stored, on every change and ignoring
        // case. A match records verified_otp, tells the server the code was used, hides the OTP
        // controls, locks the mobile field and stops the timer. Any mismatch clears verified_otp,
        // so a code that matched and was then edited no longer counts. The error text is hidden
        // only while the field is empty.
        edit_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editOtp = edit_otp.getText().toString();
                if (otp.equalsIgnoreCase(editOtp)) {
                    CommonToast.showFlash(context, "Mobile Number Verified");
                    verified_otp = otp;
                    changeStatusForOtpVerified();
                    input_layout_otp.setVisibility(View.GONE);
                    layout_mobile.setVisibility(View.GONE);
                    btn_otp.setVisibility(View.GONE);
                    btn_r_otp.setVisibility(View.GONE);
                    layout_verified.setVisibility(View.VISIBLE);
                    // Disabling the field keeps the mobile watcher from firing a new lookup, which
                    // would reopen the OTP flow after verification.
                    edit_mobile.setEnabled(false);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    tv_error.setVisibility(View.GONE);
                } else {
                    verified_otp = "";
                    if (editOtp.isEmpty()) {
                        tv_error.setVisibility(View.GONE);
                    } else {
                        tv_error.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every change that leaves ten or more characters sends a fresh lookup, so typing an
        // eleventh digit fires a second request. The running OTP timer is cancelled first because
        // a different number makes its code irrelevant. Below ten characters, all mobile buttons
        // hide and the field's error text is cleared.
        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String enterMobile = edit_mobile.getText().toString();
                int mobileLength = enterMobile.length();
                if (mobileLength >= 10) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    mobileVerification();
                } else {
                    btn_revisit.setVisibility(View.GONE);
                    btn_otp.setVisibility(View.GONE);
                    btn_r_otp.setVisibility(View.GONE);
                    input_layout_mobile_no.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clears the previous entry before asking for a new code, so a code typed against the old
        // one does not linger. The request runs only when CommonInternetChecker reports a
        // connection.
        btn_r_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_otp.setText("");
                Toast.makeText(context, "Please enter OTP", Toast.LENGTH_SHORT).show();
                if (CommonInternetChecker.isOnline(AdminSecurityAdd.this)) {
                    sendOtp();
                }
            }
        });

        // Same request as the resend button, except that any typed code is left in place.
        btn_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Please enter OTP", Toast.LENGTH_SHORT).show();
                if (CommonInternetChecker.isOnline(AdminSecurityAdd.this)) {
                    sendOtp();
                }
            }
        });

        // Hands the typed number to AdminSecurityRevisitor as its searchkey and finishes this
        // activity, so the revisit screen takes over the flow.
        btn_revisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile = edit_mobile.getText().toString();
                Intent intent = new Intent(context, AdminSecurityRevisitor.class);
                Bundle bundle = new Bundle();
                bundle.putString("searchkey", mobile);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        spinner_designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                designation = spinner_designation.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Reloads the student list whenever a real class is chosen; the "Select Class" placeholder
        // is ignored.
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedClass = sp_class.getSelectedItem().toString();
                if (!selectedClass.equalsIgnoreCase("Select Class")) {
                    getStudentSpinnerFromClass();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_concern.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedConcern = spinner_concern.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedConcern = "";
            }
        });

        // Rebuilds selectedStaffBarcode from scratch on each selection. Ids map to
        // staffBarcodeList by subtracting one, and id 0 is skipped; for example, ids [0, 3] add
        // only the barcode at index 2. staffBarcodeList must hold an entry for every selected id,
        // and staffData supplies it.
        spinner_staff.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedStaff = spinner_staff.getSelectedItem().toString();
                if (!selectedStaff.equalsIgnoreCase("Select Staff")) {

                    // collect the barcodes of the selected staff
                    selectedStaffBarcode.clear();
                    List<Long> selectedIds = spinner_staff.getSelectedIds();
                    for (int posindex = 0; posindex < selectedIds.size(); posindex++) {
                        int index = selectedIds.get(posindex).intValue() - 1;
                        if (index != -1) {
                            selectedStaffBarcode.add(staffBarcodeList.get(index));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedStaff = "";
            }
        });

        // Same id-to-barcode mapping as the staff handler, using studentBarcodeList. While the
        // placeholder is selected, a prompt is shown and the barcodes from the previous selection
        // are left as they were.
        spinner_student.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedStudent = spinner_student.getSelectedItem().toString();
                if (selectedStudent.equalsIgnoreCase("Select Student")) {
                    Toast.makeText(AdminSecurityAdd.this, "Please select Student", Toast.LENGTH_SHORT).show();
                } else {
                    selectedBarcodeStudent.clear();
                    List<Long> selectedIds = spinner_student.getSelectedIds();

                    for (int posindex = 0; posindex < selectedIds.size(); posindex++) {
                        int index = selectedIds.get(posindex).intValue() - 1;
                        if (index != -1) {
                            selectedBarcodeStudent.add(studentBarcodeList.get(index));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedStudent = "";
            }
        });

        // Toggles the extra-details section and swaps the expand and collapse icons to match.
        // isShown also reads false when an ancestor view is hidden, in which case the section is
        // shown.
        layoutMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutAddMoreDetails.isShown()) {
                    layoutAddMoreDetails.setVisibility(View.GONE);
                    img_details_more.setVisibility(View.VISIBLE);
                    img_details_less.setVisibility(View.GONE);
                } else {
                    layoutAddMoreDetails.setVisibility(View.VISIBLE);
                    img_details_more.setVisibility(View.GONE);
                    img_details_less.setVisibility(View.VISIBLE);
                }
            }
        });

        // Checkbox route to the staff card; it sets toMeet2 the same way the staff radio button
        // does.
        cbStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    card_staff.setVisibility(View.VISIBLE);
                    toMeet2 = "Staff";
                } else {
                    card_staff.setVisibility(View.GONE);
                    toMeet2 = "";
                }
            }
        });

        // Ticking loads the student list straight away. Unticking also hides the class card, which
        // only the student radio button shows.
        cbStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    card_student.setVisibility(View.VISIBLE);
                    toMeet = "Student";
                    getStudentSpinnerFromClass();
                } else {
                    card_class.setVisibility(View.GONE);
                    card_student.setVisibility(View.GONE);
                    toMeet = "";
                }
            }
        });

        // periodic_date is sent as "1" or "0". The periodic end-date field is sent as todate
        // either way.
        cbPeriodicDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    input_layout_periodic_date.setVisibility(View.VISIBLE);
                    periodic_date = "1";
                } else {
                    input_layout_periodic_date.setVisibility(View.GONE);
                    periodic_date = "0";
                }
            }
        });

        // Without the camera permission, this asks for it with code 101. Once it is granted,
        // onRequestPermissionsResult opens the camera directly rather than this chooser dialog.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AdminSecurityAdd.this, new String[]{Manifest.permission.CAMERA}, 101);
                } else {
                    openPhotoIntent();
                }
            }
        });

        // Validation stops at the first failing check and shows its toast. The checks run in this
        // order: name, mobile, address, date, designation, a person to meet, concern. Only when
        // all pass does mode choose the update or insert request and imagePath choose the variant
        // with or without a photo.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For a returning visitor whose photo came in the extras, this turns the image
                // currently shown into file1 and sets imagePath, so the with-photo request is
                // used. saveImage returns early for empty or default pictures.
                if (pic != null) {
                    saveImage(imageView, CommonValidation.getNonNullStringCustom(pic, ""));
                }

                if (edit_name.getText().toString().isEmpty()) {
                    Toast.makeText(AdminSecurityAdd.this, "Please Enter Name", Toast.LENGTH_SHORT).show();
                } else if (edit_mobile.getText().toString().isEmpty()) {
                    Toast.makeText(AdminSecurityAdd.this, "Please Enter Mobile", Toast.LENGTH_SHORT).show();
                } else if (edit_address.getText().toString().isEmpty()) {
                    Toast.makeText(AdminSecurityAdd.this, "Please Enter Address", Toast.LENGTH_SHORT).show();
                } else if (edit_for_date.getText().toString().isEmpty()) {
                    Toast.makeText(AdminSecurityAdd.this, "Please Enter For Date", Toast.LENGTH_SHORT).show();
                } else if (designation.equalsIgnoreCase("Select Designation")) {
                    Toast.makeText(AdminSecurityAdd.this, "Please Select Designation", Toast.LENGTH_SHORT).show();
                } else if (selectedBarcodeStudent.size() == 0 && selectedStaffBarcode.size() == 0) {
                    Toast.makeText(AdminSecurityAdd.this, "Please Select To Meet", Toast.LENGTH_SHORT).show();
                } else if (spinner_concern.getSelectedItem().toString().equalsIgnoreCase("Select Concern")) {
                    Toast.makeText(AdminSecurityAdd.this, "Please Select Concern", Toast.LENGTH_SHORT).show();
                } else {

                    // mode is "revisitor" only when the extras set it. A fresh form has mode ""
                    // and always inserts.
                    if (mode.equalsIgnoreCase("revisitor")) {
                        if (!TextUtils.isEmpty(imagePath)) {
                            // execute update query with pic
                            updateSecurity(view);
                        } else if (TextUtils.isEmpty(imagePath)) {
                            // execute update query without pic
                            updateSecurityWithoutPic(view);
                        }
                    } else {
                        if (!TextUtils.isEmpty(imagePath)) {
                            // execute upload query with pic
                            uploadSecurity(view);
                        } else if (TextUtils.isEmpty(imagePath)) {
                            // execute upload query without pic
                            uploadSecurityWithoutPic(view);
                        }
                    }
                }
            }
        });

        // This first population runs before settings arrive, so checkInSetting is empty and no
        // preselection string is built. getSecuritySettings repopulates both spinners once the
        // settings are loaded.
        getSMSList(spinnerSMS);
        getEmailList(spinnerEmail);

        spinnerSMS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner reports its selection as one comma-joined string, which is split
                // into the label list the submit methods send.
                String selectedString = spinnerSMS.getSelectedItem().toString();
                if (!selectedString.equalsIgnoreCase("Select SMS")) {
                    // get list from comma string
                    selectedSMS = CommonString.getListFromCommaString(selectedString);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedStudent = "";
            }
        });

        spinnerEmail.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedString = spinnerEmail.getSelectedItem().toString();
                if (!selectedString.equalsIgnoreCase("Select Email")) {
                    //get list from comma String
                    selectedEmail = CommonString.getListFromCommaString(selectedString);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedStudent = "";
            }
        });

        // A returning visitor's number was set before the mobile watcher was attached, so no
        // lookup ran to reveal the OTP button. It is shown here directly.
        if (mode.equalsIgnoreCase("revisitor")) {
            btn_otp.setVisibility(View.VISIBLE);
        }

        // Fetched last, so the check-in settings can refresh the recipient spinners created above.
        getSecuritySettings();
    }


    /**
     * Asks the server whether the typed number is already on file. An error value of "false" means
     * it is, so the revisit button and an error message appear; any other value offers the OTP
     * button instead. Both outcomes hide the OTP entry row. A reply without an error key throws
     * JSONException, which is only printed, leaving the buttons as they were.
     */
    public void mobileVerification() {
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");
        base_url = CommonSubdomain.getSubdomain(context);
        String mobile_verification_url = base_url + AppConfig.rest_api_common + "getvisitormobile";

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, mobile_verification_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String error = jsonObject.getString("error");
                            if (error.equalsIgnoreCase("false")) {
                                btn_revisit.setVisibility(View.VISIBLE);
                                btn_otp.setVisibility(View.GONE);
                                input_layout_mobile_no.setError("Mobile no is already registered.Make Revisitor");
                                input_layout_otp.setVisibility(View.GONE);
                                layout_mobile.setVisibility(View.GONE);
                            } else {
                                btn_revisit.setVisibility(View.GONE);
                                btn_otp.setVisibility(View.VISIBLE);
                                input_layout_otp.setVisibility(View.GONE);
                                layout_mobile.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(AdminSecurityAdd.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobile", edit_mobile.getText().toString());
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                return params;
            }
        };
        // Initial 300,000 ms timeout, up to five retries, backoff multiplier 1.0. A dead
        // connection can therefore keep the progress dialog up for many minutes before the error
        // toast appears.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Requests a code for the typed number. On success the server returns the code and its id, and
     * a fresh one-minute countdown starts with the entry row shown and the field cleared. Any
     * other error value shows a no-data toast, and the visible controls stay as they were.
     */
    public void sendOtp() {
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");
        base_url = CommonSubdomain.getSubdomain(context);
        String mobile_verification_url = base_url + AppConfig.rest_api_login + "SendOtpForVerification";

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, mobile_verification_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String error = jsonObject.getString("error");
                            if (error.equalsIgnoreCase("false")) {
                                // The code is kept on the device for the OTP watcher's local
                                // comparison; otpId identifies it when changeStatusForOtpVerified
                                // reports it used.
                                otp = jsonObject.getString("otp");
                                otpId = jsonObject.getString("otpid");
                                btn_otp.setVisibility(View.GONE);
                                btn_r_otp.setVisibility(View.GONE);
                                input_layout_otp.setVisibility(View.VISIBLE);
                                layout_mobile.setVisibility(View.VISIBLE);
                                tv_otp_timer.setVisibility(View.VISIBLE);
                                edit_otp.setText("");
                                startCountdown();
                            } else {
                                Toast.makeText(AdminSecurityAdd.this, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(AdminSecurityAdd.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("mobile", edit_mobile.getText().toString());
                Log.d("sendOtp", params.toString());
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
        Log.d("sendOtpUrl", stringRequest.getUrl().toString());
    }

    /**
     * Reports the verified code's id with status "Used". Only the OTP watcher calls it, after a
     * successful sendOtp has set otpId. Success just logs and a server error shows a toast; the
     * form stays verified either way.
     */
    public void changeStatusForOtpVerified() {
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");
        base_url = CommonSubdomain.getSubdomain(context);
        String mobile_verification_url = base_url + AppConfig.rest_api_login + "changeStatusForOtpVefied";

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, mobile_verification_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);


                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String error = jsonObject.getString("error");
                            if (error.equalsIgnoreCase("false")) {
                                Log.d("Status", "Changed");
                            } else {
                                Toast.makeText(AdminSecurityAdd.this, "Status not changed", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(AdminSecurityAdd.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("otp_id", otpId);
                params.put("status", "Used");
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Splits the student spinner's comma-joined text into items and keeps the part after the first
     * "-- " in each, so an item such as "Name -- S102" yields "S102". Every item must contain that
     * separator, and at least one item must exist, because element 0 of the result is logged.
     */
    public List<String> getUserArrayList() {
        list = CommonString.getListFromCommaString(spinner_student.getSelectedItem().toString());
        Log.d("list", list.toString());
        for (int i = 0; i < list.size(); i++) {
            String[] arrOfStr = list.get(i).split("-- ", 0);
            finallist.add(i, arrOfStr[1]);
        }
        Log.d("list", finallist.toString());
        String[] stringArray = finallist.toArray(new String[finallist.size()]);
        Log.d("string array", stringArray[0]);
        return finallist;
    }

    /**
     * Same extraction for the staff spinner. It overwrites staffList, which staffData had set to
     * the names reported by CommonSpinner.
     */
    public List<String> getStaffArrayList() {
        staffList = CommonString.getListFromCommaString(spinner_staff.getSelectedItem().toString());
        Log.d("list", staffList.toString());
        for (int i = 0; i < staffList.size(); i++) {
            String[] arrOfStr = staffList.get(i).split("-- ", 0);
            finalStsfflist.add(i, arrOfStr[1]);
        }
        Log.d("list", finalStsfflist.toString());
        String[] stringArray = finalStsfflist.toArray(new String[finalStsfflist.size()]);
        Log.d("string array", stringArray[0]);
        return finalStsfflist;
    }

    /**
     * Builds a new Retrofit instance on every call, with Gson converting the JSON reply into the
     * Result type.
     */
    Retrofit getRetroClient(String url) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(url + ROOT_URL).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit;
    }


    /**
     * Inserts a visitor with a photo. file1 must already point at a JPEG written by a capture, a
     * gallery pick or saveImage, because it becomes the uploaded_file part. Form fields are
     * re-read and trimmed, every value becomes a text/plain part, and multi-valued selections
     * become lists of parts. The argument order must match the positional signature of
     * AdminSecurityAllApiInterface.uploadSecurity.
     */
    public void uploadSecurity(View v) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        AdminSecurityAllApiInterface uploadAPIs = getRetroClient(CommonSubdomain.getSubdomain(this)).create(AdminSecurityAllApiInterface.class);
        File file = new File(imagePath);
        String imageStatus;
        // The only caller reaches this method with a non-empty imagePath, so the image-status part
        // is "yes" here.
        if (!TextUtils.isEmpty(imagePath)) {
            imageStatus = "yes";
        } else {
            imageStatus = "no";
        }

        // Image file
        RequestBody descBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("uploaded_file", file1.getName(), descBody);

        // Values are re-read at submit time, so edits made after any earlier read are included,
        // with surrounding spaces removed.
        name = edit_name.getText().toString().trim();
        mobile = edit_mobile.getText().toString().trim();
        address = edit_address.getText().toString().trim();
        email = edit_email.getText().toString().trim();
        note = edit_note.getText().toString().trim();
        companion = edit_companion.getText().toString().trim();
        carrying_bags = edit_carrying_bags.getText().toString().trim();
        deposited_bags = edit_deposited_bags.getText().toString().trim();
        vehicle = edit_vehicle.getText().toString().trim();
        rfid = edit_rfid.getText().toString().trim().trim();
        from_date = edit_for_date.getText().toString().trim();
        to_date = edit_periodic_date.getText().toString().trim();
        temprature = edit_Temprature.getText().toString();
        oximeter = edit_Oximeter.getText().toString();

        RequestBody requestfrom_ = RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom);
        RequestBody branch_ = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody academicyear_ = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody name_ = RequestBody.create(MediaType.parse("text/plain"), name);
        // gender is empty unless a radio button was clicked or the extras supplied it, and it is
        // sent as is.
        RequestBody gender_ = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody designation_ = RequestBody.create(MediaType.parse("text/plain"), designation);
        RequestBody mobile_ = RequestBody.create(MediaType.parse("text/plain"), mobile);
        RequestBody email_ = RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody savedby = RequestBody.create(MediaType.parse("text/plain"), email);
        // This line still reads the session usertype field. The local RequestBody named usertype
        // declared below shadows the field only from its own declaration onward, so this line must
        // stay above it.
        RequestBody usertype_ = RequestBody.create(MediaType.parse("text/plain"), usertype);

        // One part per selected staff barcode; an empty selection gives an empty list.
        List<RequestBody> empbarcodelist = new ArrayList<>();
        for (int i = 0; i < selectedStaffBarcode.size(); i++) {
            empbarcodelist.add(RequestBody.create(MediaType.parse("text/plain"), selectedStaffBarcode.get(i)));
        }

        RequestBody employeefrom_ = RequestBody.create(MediaType.parse("text/plain"), toMeet);

        // Carries toMeet2, the Staff flag.
        RequestBody usertype = RequestBody.create(MediaType.parse("text/plain"), toMeet2);

        List<RequestBody> barcodelist = new ArrayList<>();
        for (int i = 0; i < selectedBarcodeStudent.size(); i++) {
            barcodelist.add(RequestBody.create(MediaType.parse("text/plain"), selectedBarcodeStudent.get(i)));
        }

        RequestBody concern_name = RequestBody.create(MediaType.parse("text/plain"), selectedConcern);
        RequestBody notes_ = RequestBody.create(MediaType.parse("text/plain"), note);
        RequestBody companion_ = RequestBody.create(MediaType.parse("text/plain"), companion);
        RequestBody carring_bags = RequestBody.create(MediaType.parse("text/plain"), carrying_bags);
        RequestBody depositedbags = RequestBody.create(MediaType.parse("text/plain"), deposited_bags);
        RequestBody vehicle_ = RequestBody.create(MediaType.parse("text/plain"), vehicle);
        RequestBody uploaded_file = RequestBody.create(MediaType.parse("text/plain"), imageStatus);
        // Fixed marker string sent in the from part by all four submit methods.
        RequestBody from = RequestBody.create(MediaType.parse("text/plain"), "AddvisitorPic");
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android);
        RequestBody enteredby = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody RFID = RequestBody.create(MediaType.parse("text/plain"), rfid);
        // from_date comes from the For Date field, which validation requires. to_date comes from
        // the periodic field, which may be empty.
        RequestBody fromdate = RequestBody.create(MediaType.parse("text/plain"), from_date);
        RequestBody todate = RequestBody.create(MediaType.parse("text/plain"), to_date);
        RequestBody periodicdate = RequestBody.create(MediaType.parse("text/plain"), periodic_date);
        // verified_otp is empty unless the typed code matched, so the server receives an empty
        // value for an unverified number.
        RequestBody verified = RequestBody.create(MediaType.parse("text/plain"), verified_otp);
        RequestBody department_ = RequestBody.create(MediaType.parse("text/plain"), department);
        RequestBody temperatu = RequestBody.create(MediaType.parse("text/plain"), temprature);
        RequestBody oxymeter = RequestBody.create(MediaType.parse("text/plain"), oximeter);
        List<RequestBody> empsmslist = new ArrayList<>();
        for (int i = 0; i < selectedSMS.size(); i++) {
            empsmslist.add(RequestBody.create(MediaType.parse("text/plain"), selectedSMS.get(i)));
        }
        ArrayList<RequestBody> emailidlist = new ArrayList<>();
        for (int i = 0; i < selectedEmail.size(); i++) {
            emailidlist.add(RequestBody.create(MediaType.parse("text/plain"), selectedEmail.get(i)));
        }
        // The request is only sent once enqueued. Retrofit then delivers onResponse or onFailure
        // on the main thread, which is why the callbacks can touch views directly.
        Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call = uploadAPIs.uploadSecurity(
                fileToUpload, requestfrom_, branch_, academicyear_, name_, gender_, designation_, mobile_, email_, savedby,
                usertype_, uploaded_file, from, device, employeefrom_, usertype, empbarcodelist, barcodelist, concern_name,
                notes_, companion_, carring_bags, depositedbags, vehicle_, enteredby, RFID, fromdate, todate, periodicdate,
                verified, department_, temperatu, oxymeter, empsmslist, emailidlist
        );

        // Every server reply finishes the activity, and only a reply with error false shows the
        // success toast. Resetting imagePath and the placeholder image still runs, because finish
        // only schedules the close.
        call.enqueue(new Callback<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result>() {
            @Override
            public void onResponse(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call, retrofit2.Response<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // A successful HTTP status is taken to carry a parsed body; getError true
                    // means the server refused the record.
                    if (response.body().getError()) {
                        finish();
                    } else {
                        Toast.makeText(AdminSecurityAdd.this, "Visitor Added Successfully !", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    finish();
                }
                imagePath = "";
                imageView.setImageDrawable(ContextCompat.getDrawable(AdminSecurityAdd.this, R.drawable.placeholder));
            }

            // On a network or parse failure, the details are logged, a generic toast is shown and
            // CommonIntents.sendReturnIntent is called. A socket timeout adds a slow-connection
            // flash.
            @Override
            public void onFailure(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d(TAG, "error : " + t.getMessage());
                Log.d(TAG, "error : " + t.getLocalizedMessage());
                Log.d(TAG, "error : " + t.getCause());
                Log.d(TAG, "error : " + t.getStackTrace());

                CommonToast.somethingWentWrong(context);
                CommonIntents.sendReturnIntent(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Inserts a visitor without a photo. It builds the same parts as uploadSecurity minus the file
     * and the image-status part, and reads the fields untrimmed. A server error shows the generic
     * toast before closing. A network failure logs and calls sendReturnIntent without showing a
     * toast.
     */
    public void uploadSecurityWithoutPic(View v) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        AdminSecurityAllApiInterface uploadAPIs = getRetroClient(CommonSubdomain.getSubdomain(this)).create(AdminSecurityAllApiInterface.class);

        name = edit_name.getText().toString();
        mobile = edit_mobile.getText().toString();
        address = edit_address.getText().toString();
        email = edit_email.getText().toString();
        note = edit_note.getText().toString();
        companion = edit_companion.getText().toString();
        carrying_bags = edit_carrying_bags.getText().toString();
        deposited_bags = edit_deposited_bags.getText().toString();
        vehicle = edit_vehicle.getText().toString();
        rfid = edit_rfid.getText().toString();
        from_date = edit_for_date.getText().toString();
        to_date = edit_periodic_date.getText().toString();
        temprature = edit_Temprature.getText().toString();
        oximeter = edit_Oximeter.getText().toString();

        RequestBody requestfrom_ = RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom);
        RequestBody branch_ = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody academicyear_ = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody name_ = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody gender_ = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody designation_ = RequestBody.create(MediaType.parse("text/plain"), designation);
        RequestBody mobile_ = RequestBody.create(MediaType.parse("text/plain"), mobile);
        RequestBody email_ = RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody savedby = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody usertype_ = RequestBody.create(MediaType.parse("text/plain"), usertype);

        List<RequestBody> empbarcodelist = new ArrayList<>();
        for (int i = 0; i < selectedStaffBarcode.size(); i++) {
            empbarcodelist.add(RequestBody.create(MediaType.parse("text/plain"), selectedStaffBarcode.get(i)));
        }

        RequestBody employeefrom_ = RequestBody.create(MediaType.parse("text/plain"), toMeet);

        RequestBody usertype = RequestBody.create(MediaType.parse("text/plain"), toMeet2);

        List<RequestBody> barcodelist = new ArrayList<>();
        for (int i = 0; i < selectedBarcodeStudent.size(); i++) {
            barcodelist.add(RequestBody.create(MediaType.parse("text/plain"), selectedBarcodeStudent.get(i)));
        }

        RequestBody concern_name = RequestBody.create(MediaType.parse("text/plain"), selectedConcern);
        RequestBody notes_ = RequestBody.create(MediaType.parse("text/plain"), note);
        RequestBody companion_ = RequestBody.create(MediaType.parse("text/plain"), companion);
        RequestBody carring_bags = RequestBody.create(MediaType.parse("text/plain"), carrying_bags);
        RequestBody depositedbags = RequestBody.create(MediaType.parse("text/plain"), deposited_bags);
        RequestBody vehicle_ = RequestBody.create(MediaType.parse("text/plain"), vehicle);
        RequestBody from = RequestBody.create(MediaType.parse("text/plain"), "AddvisitorPic");
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android);
        RequestBody enteredby = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody RFID = RequestBody.create(MediaType.parse("text/plain"), rfid);
        RequestBody fromdate = RequestBody.create(MediaType.parse("text/plain"), from_date);
        RequestBody todate = RequestBody.create(MediaType.parse("text/plain"), to_date);
        RequestBody periodicdate = RequestBody.create(MediaType.parse("text/plain"), periodic_date);
        RequestBody verified = RequestBody.create(MediaType.parse("text/plain"), verified_otp);
        RequestBody department_ = RequestBody.create(MediaType.parse("text/plain"), department);
        RequestBody temperatu = RequestBody.create(MediaType.parse("text/plain"), temprature);
        RequestBody oxymeter = RequestBody.create(MediaType.parse("text/plain"), oximeter);

        List<RequestBody> empsmslist = new ArrayList<>();

        for (int i = 0; i < selectedSMS.size(); i++) {
            empsmslist.add(RequestBody.create(MediaType.parse("text/plain"), selectedSMS.get(i)));
        }

        ArrayList<RequestBody> emailidlist = new ArrayList<>();

        for (int i = 0; i < selectedEmail.size(); i++) {
            emailidlist.add(RequestBody.create(MediaType.parse("text/plain"), selectedEmail.get(i)));
        }

        // The argument order must match AdminSecurityAllApiInterface.uploadSecurityWithoutPic.
        Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call = uploadAPIs.uploadSecurityWithoutPic(
                requestfrom_, branch_, academicyear_, name_, gender_, designation_, mobile_, email_, savedby,
                usertype_, from, device, employeefrom_, usertype, empbarcodelist, barcodelist, concern_name,
                notes_, companion_, carring_bags, depositedbags, vehicle_, enteredby, RFID, fromdate, todate, periodicdate,
                verified, department_, temperatu, oxymeter, empsmslist, emailidlist
        );

        call.enqueue(new Callback<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result>() {
            @Override
            public void onResponse(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call, retrofit2.Response<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        CommonToast.somethingWentWrong(context);
                        finish();
                    } else {
                        Toast.makeText(AdminSecurityAdd.this, "Visitor Added Successfully !", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    finish();
                }
                imagePath = "";
                imageView.setImageDrawable(ContextCompat.getDrawable(AdminSecurityAdd.this, R.drawable.placeholder));
            }

            @Override
            public void onFailure(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d(TAG, "error : " + t.getMessage());
                Log.d(TAG, "error : " + t.getLocalizedMessage());
                Log.d(TAG, "error : " + t.getCause());
                Log.d(TAG, "error : " + t.getStackTrace());

                CommonIntents.sendReturnIntent(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Update counterpart of getRetroClient, rooted at ROOT_UPDATE_URL and used only in revisitor
     * mode.
     */
    Retrofit getUpdateRetroClient(String url) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(url + ROOT_UPDATE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit;
    }

    /**
     * Updates a returning visitor's record with the photo in file1. The parts match
     * uploadSecurity, except that the department part carries the feature_id extra. Two more parts
     * follow: the visitor name read straight from the field, and the e-mail at the end of the
     * argument list, as AdminSecurityAllApiInterface.updateSecurity expects.
     */
    public void updateSecurity(View v) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        AdminSecurityAllApiInterface uploadAPIs = getUpdateRetroClient(CommonSubdomain.getSubdomain(this)).create(AdminSecurityAllApiInterface.class);
        File file = new File(imagePath);
        String imageStatus;
        if (!TextUtils.isEmpty(imagePath)) {
            imageStatus = "yes";
        } else {
            imageStatus = "no";
        }

        // Image file
        RequestBody descBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("uploaded_file", file1.getName(), descBody);

        name = edit_name.getText().toString();
        mobile = edit_mobile.getText().toString();
        address = edit_address.getText().toString();
        email = edit_email.getText().toString();
        note = edit_note.getText().toString();
        companion = edit_companion.getText().toString();
        carrying_bags = edit_carrying_bags.getText().toString();
        deposited_bags = edit_deposited_bags.getText().toString();
        vehicle = edit_vehicle.getText().toString();
        rfid = edit_rfid.getText().toString();
        from_date = edit_for_date.getText().toString();
        to_date = edit_periodic_date.getText().toString();
        temprature = edit_Temprature.getText().toString();
        oximeter = edit_Oximeter.getText().toString();

        RequestBody requestfrom_ = RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom);
        RequestBody branch_ = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody academicyear_ = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody name_ = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody gender_ = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody designation_ = RequestBody.create(MediaType.parse("text/plain"), designation);
        RequestBody mobile_ = RequestBody.create(MediaType.parse("text/plain"), mobile);
        RequestBody email_ = RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody savedby = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody usertype_ = RequestBody.create(MediaType.parse("text/plain"), usertype);

        List<RequestBody> empbarcodelist = new ArrayList<>();
        for (int i = 0; i < selectedStaffBarcode.size(); i++) {
            empbarcodelist.add(RequestBody.create(MediaType.parse("text/plain"), selectedStaffBarcode.get(i)));
        }

        RequestBody employeefrom_ = RequestBody.create(MediaType.parse("text/plain"), toMeet);

        RequestBody usertype = RequestBody.create(MediaType.parse("text/plain"), toMeet2);

        List<RequestBody> barcodelist = new ArrayList<>();
        for (int i = 0; i < selectedBarcodeStudent.size(); i++) {
            barcodelist.add(RequestBody.create(MediaType.parse("text/plain"), selectedBarcodeStudent.get(i)));
        }

        RequestBody concern_name = RequestBody.create(MediaType.parse("text/plain"), selectedConcern);
        RequestBody notes_ = RequestBody.create(MediaType.parse("text/plain"), note);
        RequestBody companion_ = RequestBody.create(MediaType.parse("text/plain"), companion);
        RequestBody carring_bags = RequestBody.create(MediaType.parse("text/plain"), carrying_bags);
        RequestBody depositedbags = RequestBody.create(MediaType.parse("text/plain"), deposited_bags);
        RequestBody vehicle_ = RequestBody.create(MediaType.parse("text/plain"), vehicle);
        RequestBody uploaded_file = RequestBody.create(MediaType.parse("text/plain"), imageStatus);
        RequestBody from = RequestBody.create(MediaType.parse("text/plain"), "AddvisitorPic");
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android);
        RequestBody enteredby = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody RFID = RequestBody.create(MediaType.parse("text/plain"), rfid);
        RequestBody fromdate = RequestBody.create(MediaType.parse("text/plain"), from_date);
        RequestBody todate = RequestBody.create(MediaType.parse("text/plain"), to_date);
        RequestBody periodicdate = RequestBody.create(MediaType.parse("text/plain"), periodic_date);
        RequestBody verified = RequestBody.create(MediaType.parse("text/plain"), verified_otp);
        RequestBody department_ = RequestBody.create(MediaType.parse("text/plain"), featureid);
        RequestBody viewvisitor = RequestBody.create(MediaType.parse("text/plain"), edit_name.getText().toString());
        RequestBody temperatu = RequestBody.create(MediaType.parse("text/plain"), temprature);
        RequestBody oxymeter = RequestBody.create(MediaType.parse("text/plain"), oximeter);

        List<RequestBody> empsmslist = new ArrayList<>();
        for (int i = 0; i < selectedSMS.size(); i++) {
            empsmslist.add(RequestBody.create(MediaType.parse("text/plain"), selectedSMS.get(i)));
        }

        ArrayList<RequestBody> emailidlist = new ArrayList<>();
        for (int i = 0; i < selectedEmail.size(); i++) {
            emailidlist.add(RequestBody.create(MediaType.parse("text/plain"), selectedEmail.get(i)));
        }

        RequestBody email1 = RequestBody.create(MediaType.parse("text/plain"), email);

        // The argument order must match AdminSecurityAllApiInterface.updateSecurity, with the
        // e-mail part email1 last.
        Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call = uploadAPIs.updateSecurity(
                fileToUpload, requestfrom_, branch_, academicyear_, name_, gender_, designation_, mobile_, email_, savedby,
                usertype_, uploaded_file, from, device, employeefrom_, usertype, empbarcodelist, barcodelist, concern_name,
                notes_, companion_, carring_bags, depositedbags, vehicle_, enteredby, RFID, fromdate, todate, periodicdate, verified, department_, viewvisitor, temperatu, oxymeter, empsmslist, emailidlist, email1
        );

        // Reply handling is the same as in uploadSecurity, including the success toast text.
        call.enqueue(new Callback<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result>() {
            @Override
            public void onResponse(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call, retrofit2.Response<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        finish();
                    } else {
                        Toast.makeText(AdminSecurityAdd.this, "Visitor Added Successfully !", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    finish();
                }
                imagePath = "";
                imageView.setImageDrawable(ContextCompat.getDrawable(AdminSecurityAdd.this, R.drawable.placeholder));
            }

            @Override
            public void onFailure(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d(TAG, "error : " + t.getMessage());
                Log.d(TAG, "error : " + t.getLocalizedMessage());
                Log.d(TAG, "error : " + t.getCause());
                Log.d(TAG, "error : " + t.getStackTrace());

                CommonToast.somethingWentWrong(context);
                CommonIntents.sendReturnIntent(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Updates a returning visitor without a file part, with the same feature-id, name and e-mail
     * parts as updateSecurity. As with the insert variant, a server error shows the generic toast
     * before closing, and a network failure shows no toast.
     */
    public void updateSecurityWithoutPic(View v) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        AdminSecurityAllApiInterface uploadAPIs = getUpdateRetroClient(CommonSubdomain.getSubdomain(this)).create(AdminSecurityAllApiInterface.class);

        name = edit_name.getText().toString();
        mobile = edit_mobile.getText().toString();
        address = edit_address.getText().toString();
        email = edit_email.getText().toString();
        note = edit_note.getText().toString();
        companion = edit_companion.getText().toString();
        carrying_bags = edit_carrying_bags.getText().toString();
        deposited_bags = edit_deposited_bags.getText().toString();
        vehicle = edit_vehicle.getText().toString();
        rfid = edit_rfid.getText().toString();
        from_date = edit_for_date.getText().toString();
        to_date = edit_periodic_date.getText().toString();
        temprature = edit_Temprature.getText().toString();
        oximeter = edit_Oximeter.getText().toString();

        RequestBody requestfrom_ = RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom);
        RequestBody branch_ = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody academicyear_ = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody name_ = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody gender_ = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody designation_ = RequestBody.create(MediaType.parse("text/plain"), designation);
        RequestBody mobile_ = RequestBody.create(MediaType.parse("text/plain"), mobile);
        RequestBody email_ = RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody savedby = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody usertype_ = RequestBody.create(MediaType.parse("text/plain"), usertype);

        List<RequestBody> empbarcodelist = new ArrayList<>();
        for (int i = 0; i < selectedStaffBarcode.size(); i++) {
            empbarcodelist.add(RequestBody.create(MediaType.parse("text/plain"), selectedStaffBarcode.get(i)));
        }

        RequestBody employeefrom_ = RequestBody.create(MediaType.parse("text/plain"), toMeet);
        RequestBody usertype = RequestBody.create(MediaType.parse("text/plain"), toMeet2);
        List<RequestBody> barcodelist = new ArrayList<>();
        for (int i = 0; i < selectedBarcodeStudent.size(); i++) {
            barcodelist.add(RequestBody.create(MediaType.parse("text/plain"), selectedBarcodeStudent.get(i)));
        }

        RequestBody concern_name = RequestBody.create(MediaType.parse("text/plain"), selectedConcern);
        RequestBody notes_ = RequestBody.create(MediaType.parse("text/plain"), note);
        RequestBody companion_ = RequestBody.create(MediaType.parse("text/plain"), companion);
        RequestBody carring_bags = RequestBody.create(MediaType.parse("text/plain"), carrying_bags);
        RequestBody depositedbags = RequestBody.create(MediaType.parse("text/plain"), deposited_bags);
        RequestBody vehicle_ = RequestBody.create(MediaType.parse("text/plain"), vehicle);
        RequestBody from = RequestBody.create(MediaType.parse("text/plain"), "AddvisitorPic");
        RequestBody device = RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android);
        RequestBody enteredby = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody RFID = RequestBody.create(MediaType.parse("text/plain"), rfid);
        RequestBody fromdate = RequestBody.create(MediaType.parse("text/plain"), from_date);
        RequestBody todate = RequestBody.create(MediaType.parse("text/plain"), to_date);
        RequestBody periodicdate = RequestBody.create(MediaType.parse("text/plain"), periodic_date);
        RequestBody verified = RequestBody.create(MediaType.parse("text/plain"), verified_otp);
        RequestBody department_ = RequestBody.create(MediaType.parse("text/plain"), featureid);
        RequestBody viewvisitor = RequestBody.create(MediaType.parse("text/plain"), edit_name.getText().toString());
        RequestBody temperatu = RequestBody.create(MediaType.parse("text/plain"), temprature);
        RequestBody oxymeter = RequestBody.create(MediaType.parse("text/plain"), oximeter);

        List<RequestBody> empsmslist = new ArrayList<>();
        for (int i = 0; i < selectedSMS.size(); i++) {
            empsmslist.add(RequestBody.create(MediaType.parse("text/plain"), selectedSMS.get(i)));
        }

        List<RequestBody> emailidlist = new ArrayList<>();
        for (int i = 0; i < selectedEmail.size(); i++) {
            emailidlist.add(RequestBody.create(MediaType.parse("text/plain"), selectedEmail.get(i)));
        }

        RequestBody email1 = RequestBody.create(MediaType.parse("text/plain"), email);

        // The argument order must match AdminSecurityAllApiInterface.updateSecurityWithoutPic.
        Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call = uploadAPIs.updateSecurityWithoutPic(
                requestfrom_, branch_, academicyear_, name_, gender_, designation_, mobile_, email_, savedby,
                usertype_, from, device, employeefrom_, usertype, empbarcodelist, barcodelist, concern_name,
                notes_, companion_, carring_bags, depositedbags, vehicle_, enteredby, RFID, fromdate, todate, periodicdate, verified, department_, viewvisitor, temperatu, oxymeter, empsmslist, emailidlist, email1
        );

        call.enqueue(new Callback<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result>() {
            @Override
            public void onResponse(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call, retrofit2.Response<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        CommonToast.somethingWentWrong(context);
                        finish();
                    } else {
                        Toast.makeText(AdminSecurityAdd.this, "Visitor Added Successfully !", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    finish();
                }
                imagePath = "";
                imageView.setImageDrawable(ContextCompat.getDrawable(AdminSecurityAdd.this, R.drawable.placeholder));
            }

            @Override
            public void onFailure(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d(TAG, "error : " + t.getMessage());
                Log.d(TAG, "error : " + t.getLocalizedMessage());
                Log.d(TAG, "error : " + t.getCause());
                Log.d(TAG, "error : " + t.getStackTrace());

                CommonIntents.sendReturnIntent(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Passes "edit" with the current designation so CommonSpinner can preselect it. A fresh form
     * has designation "" and still takes this branch; only a null left by a missing extra takes
     * the else branch.
     */
    public void designationData() {
        if (designation != null) {
            commonSpinner.getSecurityDesignationSingleSelect(branch, academicyear, username, spinner_designation, "edit", designation, false);
        } else {
            commonSpinner.getSecurityDesignationSingleSelect(branch, academicyear, username, spinner_designation, "", "", false);
        }
    }

    /**
     * Loads the concern choices; the selection handler stores the chosen text in selectedConcern.
     */
    public void concernData() {
        commonSpinner.getSecurityConsernSingleSelect(branch, academicyear, username, spinner_concern, "", "", false);
    }

    /**
     * The listener stores the two lists CommonSpinner reports. The display items become staffList,
     * and the second list becomes staffBarcodeList, which the staff selection handler indexes by
     * id minus one.
     */
    public void staffData() {
        commonSpinner.getSecStaffAllWithSelection(branch, academicyear, usertype, spinner_staff, "", false, new CommonTPResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                staffList = response;
                staffBarcodeList = busno;
            }
        });
    }

    /**
     * Reloads the student spinner through CommonSpinner. Of the lists the listener reports,
     * nameList becomes studentList and usernameList becomes studentBarcodeList. studentBarcodeList
     * is the source of the student values sent on submit.
     */
    public void getStudentSpinnerFromClass() {
        commonSpinner.getStudentCheckboxSpinnerWithSection(branch, academicyear, usertype, spinner_student, "", "", false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {
                studentList = nameList;
                studentBarcodeList = usernameList;
            }
        });
    }

    /**
     * Takes the clicked RadioButton and sets gender to a capitalised label for the checked one. A
     * click that leaves the button unchecked changes nothing.
     */
    public void onRadioGenderButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.radio_male:
                if (checked) {
                    gender = "Male";
                }
                break;
            case R.id.radio_female:
                if (checked) {
                    gender = "Female";
                }
                break;
            case R.id.radio_trans:
                if (checked) {
                    gender = "Transgender";
                }
                break;
        }
    }

    /**
     * Staff and student are exclusive here: choosing one sets its flag, clears the other and swaps
     * the visible cards. Choosing student also reloads the class spinner. The staff branch clears
     * toMeet even if the button ended up unchecked.
     */
    public void onRadioToMeetButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.radio_staff:
                if (checked) {
                    toMeet2 = "Staff";
                }
                toMeet = "";
                card_staff.setVisibility(View.VISIBLE);
                card_class.setVisibility(View.GONE);
                card_student.setVisibility(View.GONE);

                break;
            case R.id.radio_student:
                if (checked) {
                    toMeet = "Student";
                }
                toMeet2 = "";
                card_staff.setVisibility(View.GONE);
                card_class.setVisibility(View.VISIBLE);
                card_student.setVisibility(View.VISIBLE);
                commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", true);
                break;
        }
    }

    /**
     * Dialog offering to remove the photo or take one with the camera. Removal clears imagePath,
     * so the next submit uses a without-photo request, and shows the default picture. The capture
     * option first inserts an empty MediaStore entry and passes its Uri as the camera's output
     * target, keeping that Uri in file for addPhotoToGallery.
     */
    public void openPhotoIntent(View v) {
        final CharSequence[] options = {"Remove Existing image", "Take a Photo"};

        final AlertDialog.Builder builder = new AlertDialog.Builder(AdminSecurityAdd.this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        // Remove Existing image
                        imagePath = "";
                        // userdefault is shown here, while the submit callbacks reset the view to
                        // the placeholder drawable.
                        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.userdefault));
                        break;
                    case 1: {
                        // Take a Photo
                        if (!CommonRuntimePermission.getInstance().checkCameraPermission(context)) {
                            CommonRuntimePermission.getInstance().requestCameraPermission(context);
                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // resolveActivity returns null when no app can take a picture; in that
                            // case the toast replaces a launch that would throw.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                ContentValues values = new ContentValues(1);
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                                file = getContentResolver()
                                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivityForResult(intent, SELECT_PICTURE);
                            } else {
                                Toast.makeText(context, "No Camera Found", Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    }
                    case 2: {
                        if (CommonRuntimePermission.getInstance().checkCameraPermission(context)) {
                            CommonRuntimePermission.getInstance().requestCameraPermission(AdminSecurityAdd.this);
                        } else {
                            openImageChooser();
                        }
                        break;
                    }
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Starts a camera capture without an output target, so the camera returns a small bitmap in
     * the result's data extra, which onCaptureImageResult reads.
     */
    public void openImageChooser() {
        Intent pictureActionIntent = null;

        pictureActionIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(pictureActionIntent, SELECT_PICTURE);
    }

    /**
     * Lets the user pick any image. The result returns under SELECT_PICTURE_FROM_GALLERY with a
     * content Uri.
     */
    void openImageChooserFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_FROM_GALLERY);
    }

    /**
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio, enlarging
     * smaller images too. With maxSize 500: 1000x500 has ratio 2 and gives 500x250; 300x600 has
     * ratio 0.5 and gives 250x500; a square image takes the else branch to 500x500. Integer
     * truncation can shorten the other side by one pixel.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Request code for the gallery chooser. Because it is a static constant, it can be declared
     * after the methods that use it.
     */
    private static final int SELECT_PICTURE_FROM_GALLERY = 102;

    //    image upload
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A cancelled capture or pick leaves the current
        // photo, imagePath and file1 unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
            onCaptureImageResult(data);
        }
        if (requestCode == SELECT_PICTURE_FROM_GALLERY && resultCode == RESULT_OK) {
            // For a gallery pick, the image is decoded at full size, shrunk to 500 on its longer
            // side, compressed to JPEG quality 90 and written as file1 to temporary_file.jpg in
            // the app's files directory. imagePath is set only to mark that a photo exists. A
            // decode failure is printed and leaves the previous state.
            Uri selectedImageUri = data.getData();
            try {
                Bitmap bitmap1 = null;
                bitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                bitmap1 = getResizedBitmap(bitmap1, 500);

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                // This path differs from file1; only its non-emptiness is used, to choose the
                // with-photo submit.
                imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
                file1 = new File(context.getFilesDir() + File.separator + "temporary_file.jpg");
                try {
                    FileOutputStream fo = new FileOutputStream(file1);
                    fo.write(bytes.toByteArray());
                    fo.flush();
                    fo.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                imageView.setImageBitmap(bitmap1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    //        capture image
    @SuppressWarnings("deprecation")
    private void onCaptureImageResult(Intent data) {
        // Reads the thumbnail bitmap that a capture without an output target returns in the data
        // extra. It then resizes, compresses and stores it as file1 in the same way as the gallery
        // branch.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");

        bitmap = getResizedBitmap(bitmap, 500);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
        file1 = new File(context.getFilesDir() + File.separator + "temporary_file.jpg");
        try {
            FileOutputStream fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Asks the media scanner to index selectedImageUri, which handleCrop sets.
     */
    private void launchMediaScanIntent() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(selectedImageUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Decodes selectedImageUri at reduced size, copies it onto a new bitmap so rectangles and
     * landmark circles can be drawn, and runs the detector on that copy. For each face, the
     * probabilities are appended to tv_face, whose earlier text is kept. When classification could
     * not be computed, the detector reports a probability of -1.
     */
    private void scanFaces() throws Exception {

        Bitmap bitmap = decodeBitmapUri(this, selectedImageUri);
        if (detector.isOperational() && bitmap != null) {

            editedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                    .getHeight(), bitmap.getConfig());
            // The density scale turns 14 into 14 dp worth of pixels for the text size; at density
            // 3, for example, this gives 42 px.
            float scale = getResources().getDisplayMetrics().density;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(255, 61, 61));
            paint.setTextSize((int) (14 * scale));
            paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3f);
            Canvas canvas = new Canvas(editedBitmap);
            canvas.drawBitmap(bitmap, 0, 0, paint);

            Frame frame = new Frame.Builder().setBitmap(editedBitmap).build();
            SparseArray<Face> faces = detector.detect(frame);

            for (int index = 0; index < faces.size(); ++index) {
                Face face = faces.valueAt(index);
                // Rectangle corners come from the face's top-left position plus its width and
                // height, in bitmap pixels.
                canvas.drawRect(face.getPosition().x, face.getPosition().y,
                        face.getPosition().x + face.getWidth(),
                        face.getPosition().y + face.getHeight(), paint);
                // tv_face is not cleared first, so repeated scans keep appending blocks, one per
                // face, each ended by a dashed line.
                tv_face.setText(tv_face.getText() + "Face " + (index + 1)
                        + "\n");
                tv_face.setText(tv_face.getText() + "Smile probability:\n");
                tv_face.setText(tv_face.getText()
                        + String.valueOf(face.getIsSmilingProbability()) + "\n");
                tv_face.setText(tv_face.getText()
                        + "Left Eye Open Probability: \n");
                tv_face.setText(tv_face.getText()
                        + String.valueOf(face.getIsLeftEyeOpenProbability())
                        + "\n");
                tv_face.setText(tv_face.getText()
                        + "Right Eye Open Probability: \n");
                tv_face.setText(tv_face.getText()
                        + String.valueOf(face.getIsRightEyeOpenProbability())
                        + "\n");
                tv_face.setText(tv_face.getText() + "---------\n");

                smile = String.valueOf(face.getIsSmilingProbability());
                left_eye = String.valueOf(face.getIsSmilingProbability());
                right_eye = String.valueOf(face.getIsSmilingProbability());

                Toast.makeText(this, "Smile Probability: " + smile, Toast.LENGTH_SHORT).show();
                Toast.makeText(this, "Left Eye Open Probability: " + left_eye, Toast.LENGTH_SHORT).show();
                Toast.makeText(this, "Right Eye Open Probability: " + right_eye, Toast.LENGTH_SHORT).show();

                // Each landmark gets a circle of radius 5 px drawn on editedBitmap with the same
                // stroke paint.
                for (Landmark landmark : face.getLandmarks()) {
                    int cx = (int) (landmark.getPosition().x);
                    int cy = (int) (landmark.getPosition().y);
                    canvas.drawCircle(cx, cy, 5, paint);
                }

            }

            // The summary toasts show smile, left_eye and right_eye as last set in the loop, that
            // is, for the last face.
            if (faces.size() == 0) {
                Toast.makeText(this, "Scan Failed: Found nothing to scan",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "No of Faces Detected: " + faces.size(),
                        Toast.LENGTH_SHORT).show();
                Toast.makeText(this, "Smile Probability: " + smile, Toast.LENGTH_SHORT).show();
                Toast.makeText(this, "Left Eye Open Probability: " + left_eye, Toast.LENGTH_SHORT).show();
                Toast.makeText(this, "Right Eye Open Probability: " + right_eye, Toast.LENGTH_SHORT).show();
            }
        } else {
            // isOperational is false until the detector's native resources are ready, and the
            // decode can also return null; both cases end here.
            Toast.makeText(this, "Could not set up the detector!",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Decodes in two passes: the first reads only the dimensions, the second decodes with
     * inSampleSize. The factor is the smaller integer ratio to the 600 target; 2400x1800, for
     * example, gives min(4, 3) = 3, which BitmapFactory rounds down to the power of two 2. Images
     * under 600 on a side give 0, which the decoder treats as 1. Each pass opens its own stream
     * because the first one is consumed.
     */
    private Bitmap decodeBitmapUri(Context ctx, Uri uri)
            throws FileNotFoundException {
        int targetW = 600;
        int targetH = 600;
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(ctx.getContentResolver().openInputStream(
                uri), null, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        int scaleFactor = 1;
        if ((targetW > 0) || (targetH > 0)) {
            scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        }
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;

        return BitmapFactory.decodeStream(ctx.getContentResolver()
                .openInputStream(uri), null, bmOptions);
    }

    /**
     * Asks the media scanner to index the MediaStore Uri kept in file by the capture option of
     * openPhotoIntent(View).
     */
    private void addPhotoToGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(file);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Starts a square crop that writes to cropped.jpg in the cache directory. The crop library
     * delivers the outcome through onActivityResult under its own request code.
     */
    private void beginCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped.jpg"));
        Crop.of(source, destination).asSquare().start(this);

    }

    /**
     * Saves the face-drawn bitmap and the selected Uri, only when an image was chosen through the
     * crop path.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (selectedImageUri != null) {
            outState.putParcelable(SAVED_INSTANCE_BITMAP, editedBitmap);
            outState.putString(SAVED_INSTANCE_URI, selectedImageUri.toString());
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * On success, keeps the crop output Uri, sets imagePath to the cache location where beginCrop
     * writes the crop, and shows the image. A crop error shows a toast and leaves the previous
     * image in place.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            selectedImageUri = Crop.getOutput(result);
            Log.d("selectedImageUri 1 ", selectedImageUri.getPath());
            if (selectedImageUri != null) {
                imagePath = "";
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.userdefault));
                //            capture image path for file
                imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";

                imageView.setImageURI(selectedImageUri);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.userdefault));
                Snackbar.make(parentView, "Unable to load image", Snackbar.LENGTH_LONG)
                        .show();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, "Somthing went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The action-bar up arrow finishes this activity; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Releases the detector's native resources; the detector must not be used after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        detector.release();
    }

    /**
     * Handles only code 101, the camera request made by the fab. A grant launches the camera
     * directly instead of showing the chooser dialog. A denial, or an empty result array as when
     * the request is interrupted, shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 101) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImageChooser();
            } else {
                Toast.makeText(getApplicationContext(), "Permission not granted!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Chooser the fab shows once the camera permission is held. Option 0 captures a thumbnail with
     * the camera; option 1 picks from the gallery. Either result ends in onActivityResult writing
     * file1 and setting imagePath, and cancelling the dialog changes nothing.
     */
    public void openPhotoIntent() {
        final CharSequence[] options = {"Capture image", "Take a Photo From Gallery"};

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {

                    case 0: {
                        // Take a Photo
                        openImageChooser();
                    }
                    break;

                    case 1: {
                        openImageChooserFromGallery();
                    }
                    break;
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    // Populating the SMS and e-mail recipient spinners
    public List<String> getSMSList(MultiSpinnerSearch multiSpinnerSearch) {
        // Builds eight recipient labels with a parallel list of user types and a default selection
        // of indexes 0, 1 and 3. Once settings are loaded, each entry in keys lines up with the
        // label at the same index. Labels whose setting is "1" are joined with trailing commas for
        // preselection; for example, usersms and student_f_phoneno set to "1" give
        // "Visitor,Father,".
        List<String> smsPeopleList = new ArrayList<>();
        smsPeopleList.add("Visitor");
        smsPeopleList.add("Personal");
        smsPeopleList.add("Official");
        smsPeopleList.add("Student");
        smsPeopleList.add("Father");
        smsPeopleList.add("Mother");
        smsPeopleList.add("Guardian 1");
        smsPeopleList.add("Guardian 2");

        List<String> smsPeopleListType = new ArrayList<>();
        smsPeopleListType.add("User");
        smsPeopleListType.add("Staff");
        smsPeopleListType.add("Staff");
        smsPeopleListType.add("Student");
        smsPeopleListType.add("Student");
        smsPeopleListType.add("Student");
        smsPeopleListType.add("Student");
        smsPeopleListType.add("Student");

        List<Integer> smsPeopleSelectedIndex = new ArrayList<>();
        smsPeopleSelectedIndex.add(0);
        smsPeopleSelectedIndex.add(1);
        smsPeopleSelectedIndex.add(3);

        StringBuilder smsSelectString = new StringBuilder();
        // An empty map means settings have not arrived yet. Once it is filled, every key must be
        // present, because a missing one makes get return null before equalsIgnoreCase.
        if (checkInSetting.size() != 0) {
            String[] keys = {"usersms", "staffpersonphoneno", "staffofficialphoneno", "student_studentphoneno", "student_f_phoneno", "student_m_phoneno", "student_g_phoneno", "student_sec_g_phoneno"};
            for (int i = 0; i < keys.length; i++) {
                if (checkInSetting.get(keys[i]).equalsIgnoreCase("1")) {
                    smsSelectString.append(smsPeopleList.get(i)).append(",");
                }
            }
        }
        commonSpinner.populateNewDropdown(smsPeopleList, multiSpinnerSearch, "edit", smsSelectString.toString(), smsPeopleListType, smsPeopleSelectedIndex, false);
        return smsPeopleList;
    }

    /**
     * Same construction as getSMSList, using the e-mail setting keys in the same label order.
     */
    public List<String> getEmailList(MultiSpinnerSearch multiSpinnerSearch) {
        List<String> emailPeopleList = new ArrayList<>();
        emailPeopleList.add("Visitor");
        emailPeopleList.add("Personal");
        emailPeopleList.add("Official");
        emailPeopleList.add("Student");
        emailPeopleList.add("Father");
        emailPeopleList.add("Mother");
        emailPeopleList.add("Guardian 1");
        emailPeopleList.add("Guardian 2");

        List<String> emailPeopleListType = new ArrayList<>();
        emailPeopleListType.add("User");
        emailPeopleListType.add("Staff");
        emailPeopleListType.add("Staff");
        emailPeopleListType.add("Student");
        emailPeopleListType.add("Student");
        emailPeopleListType.add("Student");
        emailPeopleListType.add("Student");
        emailPeopleListType.add("Student");

        List<Integer> emailPeopleSelectedIndex = new ArrayList<>();
        emailPeopleSelectedIndex.add(0);
        emailPeopleSelectedIndex.add(1);
        emailPeopleSelectedIndex.add(3);

        StringBuilder emailSelectString = new StringBuilder();
        if (checkInSetting.size() != 0) {
            String[] keys = {"useremail", "staffpersonemail", "staffofficialemail", "student_studentemail", "student_f_email", "student_m_email", "student_g_email", "student_sec_g_email"};
            for (int i = 0; i < keys.length; i++) {
                if (checkInSetting.get(keys[i]).equalsIgnoreCase("1")) {
                    emailSelectString.append(emailPeopleList.get(i)).append(",");
                }
            }
        }
        commonSpinner.populateNewDropdown(emailPeopleList, multiSpinnerSearch, "edit", emailSelectString.toString(), emailPeopleListType, emailPeopleSelectedIndex, false);
        return emailPeopleList;
    }

    /**
     * Loads the check-in and check-out settings for the branch and year. On success, both maps are
     * cleared and every object in each array is flattened into its map, with a later object
     * overwriting a repeated key; then both recipient spinners are rebuilt. Any exception,
     * including a missing key during the rebuild, shows the generic toast.
     */
    public void getSecuritySettings() {
        String getSecSettingsURL = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "get_sec_setting/";
        StringRequest settingsReq = new StringRequest(Request.Method.POST,
                getSecSettingsURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("AttachmentSettings", "onResponse: " + response);
                try {
                    checkInSetting.clear();
                    checkOutSetting.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean also accepts the strings "true" and "false"; any other value
                    // throws into the catch below.
                    if (!jsonObject.getBoolean("error")) // if no error
                    {
                        JSONArray dataArray = jsonObject.getJSONArray("checkin");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject singleObject = dataArray.getJSONObject(i);
                            Iterator<String> keys = singleObject.keys();
                            while (keys.hasNext()) {
                                String keyString = keys.next();
                                checkInSetting.put(keyString, singleObject.getString(keyString));
                            }
                        }
                        JSONArray dataArray1 = jsonObject.getJSONArray("checkout");
                        for (int i = 0; i < dataArray1.length(); i++) {
                            JSONObject singleObject = dataArray1.getJSONObject(i);
                            Iterator<String> keys = singleObject.keys();
                            while (keys.hasNext()) {
                                String keyString = keys.next();
                                checkOutSetting.put(keyString, singleObject.getString(keyString));
                            }
                        }
                        getSMSList(spinnerSMS);
                        getEmailList(spinnerEmail);
                    } else {
                        String errorMsg = jsonObject.getString("error_msg");
                        Log.d("AttachmentSettings", "" + errorMsg);
                    }
                } catch (Exception e) {
                    CommonToast.somethingWentWrong(context);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The settings request never shows the dialog itself, so this dismisses whatever
                // dialog another request left open.
                progressDialog.dismiss();
                Log.e("AttachmentSettings", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                Log.e("getSecSettings()", "" + params);
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(settingsReq);
    }



    /**
     * Background task that compresses the given bitmap to JPEG quality 100 and writes it to the
     * same temporary_file.jpg. It reassigns the activity's file1 from the worker thread, returns
     * nothing and does not touch imagePath.
     */
    public class fileFromBitmap extends AsyncTask<Void, Integer, String> {

        Bitmap bitmap;
        Context context;

        public fileFromBitmap(Bitmap bitmap, Context context) {
            this.bitmap = bitmap;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... strings) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            file1 = new File(context.getFilesDir() + File.separator + "temporary_file.jpg");
            try {
                FileOutputStream fo = new FileOutputStream(file1);
                fo.write(bytes.toByteArray());
                fo.flush();
                fo.close();

            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    /**
     * Turns the picture shown in iv into the upload file for a returning visitor. It returns at
     * once for an empty profile URL or one containing "default", leaving imagePath as it was so
     * the without-photo request runs. The drawable must be a BitmapDrawable, such as one Picasso
     * has finished loading; otherwise the cast throws, the outer catch prints it and imagePath
     * stays as it was.
     */
    public void saveImage(ImageView iv, String profile) {
        //    save image from bitmap
        try {
            if (profile.isEmpty() || profile.toLowerCase().contains("default")) {
                return;
            }
            Bitmap bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
            // Resized to 500 on the longer side and written at quality 90, matching the camera and
            // gallery paths.
            bitmap = getResizedBitmap(bitmap, 500);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
            file1 = new File(context.getFilesDir() + File.separator + "temporary_file.jpg");
            try {
                FileOutputStream fo = new FileOutputStream(file1);
                fo.write(bytes.toByteArray());
                fo.flush();
                fo.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            iv.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a one-minute countdown that ticks every second. Each tick shows the remaining time as
     * minutes and leftover seconds; 45,300 ms, for example, gives 0 min, 45 sec. The plain seconds
     * text set first is replaced immediately. When time runs out, the timer text hides and the
     * resend button appears, with the OTP entry kept visible.
     */
    public void startCountdown() {
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_otp_timer.setText("" + millisUntilFinished / 1000);
                tv_otp_timer.setText("" + String.format("%d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));

            }

            @Override
            public void onFinish() {
                btn_otp.setVisibility(View.GONE);
                tv_otp_timer.setVisibility(View.GONE);
                btn_r_otp.setVisibility(View.VISIBLE);
                input_layout_otp.setVisibility(View.VISIBLE);
                layout_mobile.setVisibility(View.VISIBLE);
                edit_otp.setVisibility(View.VISIBLE);
            }
        }.start();
    }

}
