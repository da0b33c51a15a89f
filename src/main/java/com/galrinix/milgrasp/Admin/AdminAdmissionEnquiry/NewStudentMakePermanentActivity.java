/*
 * Shows a form prefilled from one admission-enquiry record, passed in the launching Intent under
 * "objc", lets the user edit it and pick up to five photos, and submits it as a multipart request
 * whose request_type is "makepermanent". onCreate binds the views, copies the record into fields
 * and radio groups, and starts three Volley fetches that fill the division, academic year and
 * house spinners; listeners keep the hostel, pantry, bus and food-habit fields in step with the
 * screen. Photo picking goes from openPhotoIntent through onActivityResult to the two result
 * handlers, which write a temp JPEG into the fileList slot chosen by selectImageFlag.
 * make_permanent reads each slot to choose between uploading a new file and sending back the
 * previous photo URL, and onDestroy deletes the temp files.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen state lives in instance fields shared by onCreate, the listeners, the network callbacks
 * and the submit code, so each value is read from whichever of these last wrote it.
 */
public class NewStudentMakePermanentActivity extends AppCompatActivity {
    /**
     * Relative path of the make-permanent endpoint, which getRetroClient appends to a subdomain;
     * Retrofit requires a base URL that ends in "/", and the trailing slash here supplies it.
     */
    public final String ROOT_URL = AppConfig.newstudentuser + "make_permanent_newstudent/";
    /**
     * Spinner entries with a placeholder at index 0; houseData clears this list and refills it
     * from the server, so it holds "Select House" plus the fetched houses.
     */
    List<String> houseList = new ArrayList<>();
    /**
     * Same pattern as houseList: getMakePermanentDivision clears it, adds "Select Division" first
     * and appends each fetched division.
     */
    List<String> divisionList = new ArrayList<>();
    Spinner spinner_house, spinner_gender, spinner_blood_group, spinner_class, spinner_food_habit, spinner_academic_year;
    List<String> bloodGroupList = new ArrayList<>();
    List<String> genderList = new ArrayList<>();
    List<String> academicYearList = new ArrayList<>();
    /**
     * The enquiry record from the Intent; onCreate reads it to prefill the form, and
     * make_permanent reads its photo URLs again for every slot that has no new photo.
     */
    NewStudentData newStudentData;
    CommonSpinner commonSpinner;
    UserDataSQLite userDataSQLite;
    ProgressDialog progressDialog;
    RadioGroup radio_group_pantry, radio_group_hostel, radio_group_bus;
    RadioButton radio_pantry_yes, radio_pantry_no, radio_hostel_yes, radio_hostel_no, radio_bus_yes, radio_bus_no;
    ImageView img_father_more, img_father_less, img_mother_more, img_mother_less, img_guardian1_more, img_guardian1_less, img_guardian2_more, img_guardian2_less;
    CardView card_food_habit;
    CircleImageView imageView, imageView_father, imageView_mother, imageView_guardian1, imageView_guardian2;
    Button btn_add;
    FloatingActionButton fab, btnSelectImage_f, btnSelectImage_m, btnSelectImage_g1, btnSelectImage_g2;
    /**
     * The selected_* values are the record's stored hostel, bus and pantry answers, used only to
     * preset the radio groups; hostel, pantry and bus further down hold the current choice that is
     * sent.
     */
    String selected_bus = "", selected_pantry = "", selected_hostel = "", gender;
    Context context;
    /**
     * Index of the fileList slot that the next photo result fills: 0 student, 1 first guardian, 2
     * second guardian, 3 father, 4 mother, matching the order the slots are added in onCreate.
     * Each photo button sets it before opening the picker, and the result handlers read it when
     * the picture comes back.
     */
    int selectImageFlag = 0;
    File file1;
    Uri resultUri;
    /**
     * Exactly five FileHandler slots, added once in onCreate; make_permanent and the result
     * handlers index them directly by 0 to 4.
     */
    List<FileHandler> fileList = new ArrayList<>();
    String imagePath = "";
    /**
     * Session values from UserDataSQLite; they are sent with every request, and getParams or
     * make_permanent reload most of them before building a body.
     */
    String name, username, usertype, academicyear, department, branch;
    EditText edit_first_name, edit_middle_name, edit_last_name, edit_dob, edit_student_email, edit_student_mobile, edit_udise, edit_lc_no, edit_roll_no, edit_gr_no, edit_admission_no, edit_father_name, edit_father_dob, edit_father_mobile, edit_father_email, edit_mother_name, edit_mother_dob, edit_mother_mobile, edit_mother_email, edit_guardian1_name, edit_guardian1_dob, edit_guardian1_mobile, edit_guardian1_email, edit_guardian2_name, edit_guardian2_dob, edit_guardian2_mobile, edit_guardian2_email, edit_aadhar_no, edit_rfid_no;
    /**
     * Form values gathered from the views when the user submits; student_barcode and
     * for_Academic_year are instead seeded from the record in onCreate.
     */
    String student_barcode, for_Academic_year, first_name, middle_name, last_name, dob, mobile, email, gr_no, udise_code, pantry, hostel, bus, food_habits, group, blood_group, admission_no, lc_no, roll_no, father_name, father_dob, father_mobile, father_email, mother_name, mother_dob, mother_mobile, mother_email, guardian_name, guardian_dob, guardian_mobile, guardian_email, aadhar_no, rfid_no, father_materialstatus, mother_materialstatus, guardian1_maritalstatus, guardian2_maritalstatus, sec_guardian_name, sec_guardian_dob, sec_guardian_mobile, sec_guardian_email, class_;
    LinearLayout layoutFather, layoutFatherDetails, layoutMother, layoutMotherDetails, layoutG1, layoutGuardian1Details, layoutG2, layoutGuardian2Details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_student_make_permanent);
        context = this;
        // One dialog is created here and reused by every show and dismiss call around the submit
        // request.
        progressDialog = new ProgressDialog(context);
        // The activity's theme must provide an action bar, since getSupportActionBar is
        // dereferenced without a check.
        getSupportActionBar().setTitle("Make Permanent");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonSpinner = new CommonSpinner(NewStudentMakePermanentActivity.this);
        userDataSQLite = new UserDataSQLite(this);
        // The session is read once here so the spinner fetches started below already have user and
        // branch values to send.
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        radio_group_pantry = findViewById(R.id.radio_group_pantry);
        radio_group_hostel = findViewById(R.id.radio_group_hostel);
        radio_group_bus = findViewById(R.id.radio_group_bus);
        imageView_father = findViewById(R.id.imageView_father);
        btnSelectImage_f = findViewById(R.id.fab_f);
        imageView_mother = findViewById(R.id.imageView_mother);
        btnSelectImage_m = findViewById(R.id.fab_m);
        imageView_guardian1 = findViewById(R.id.imageView_guardian1);
        btnSelectImage_g1 = findViewById(R.id.fab_g1);
        imageView_guardian2 = findViewById(R.id.imageView_guardian2);
        btnSelectImage_g2 = findViewById(R.id.fab_g2);
        card_food_habit = findViewById(R.id.card_food_habit);
        spinner_food_habit = findViewById(R.id.spinner_food_habit);
        // Keeps food_habits in step with the spinner; the placeholder entry becomes an empty
        // string so "Select Food Habits" is never submitted.
        spinner_food_habit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                food_habits = spinner_food_habit.getSelectedItem().toString();
                if (food_habits.equalsIgnoreCase("Select Food Habits")) {
                    food_habits = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btn_add = findViewById(R.id.btn_add);
        radio_pantry_yes = findViewById(R.id.radio_pantry_yes);
        radio_pantry_no = findViewById(R.id.radio_pantry_no);
        radio_hostel_yes = findViewById(R.id.radio_hostel_yes);
        radio_hostel_no = findViewById(R.id.radio_hostel_no);
        radio_bus_yes = findViewById(R.id.radio_bus_yes);
        radio_bus_no = findViewById(R.id.radio_bus_no);
        img_father_more = findViewById(R.id.img_father_more);
        img_father_less = findViewById(R.id.img_father_less);
        img_mother_more = findViewById(R.id.img_mother_more);
        img_mother_less = findViewById(R.id.img_mother_less);
        img_guardian1_more = findViewById(R.id.img_guardian1_more);
        img_guardian1_less = findViewById(R.id.img_guardian1_less);
        img_guardian2_more = findViewById(R.id.img_guardian2_more);
        img_guardian2_less = findViewById(R.id.img_guardian2_less);
        imageView = findViewById(R.id.imageView);
        layoutFather = findViewById(R.id.layoutFather);
        layoutFatherDetails = findViewById(R.id.layoutFatherDetails);
        layoutMother = findViewById(R.id.layoutMother);
        layoutMotherDetails = findViewById(R.id.layoutMotherDetails);
        layoutG1 = findViewById(R.id.layoutG1);
        layoutGuardian1Details = findViewById(R.id.layoutGuardian1Details);
        layoutG2 = findViewById(R.id.layoutG2);
        layoutGuardian2Details = findViewById(R.id.layoutGuardian2Details);
        edit_first_name = findViewById(R.id.edit_first_name);
        edit_middle_name = findViewById(R.id.edit_middle_name);
        edit_last_name = findViewById(R.id.edit_last_name);
        edit_dob = findViewById(R.id.edit_dob);
        edit_student_email = findViewById(R.id.edit_student_email);
        edit_student_mobile = findViewById(R.id.edit_student_mobile);
        edit_udise = findViewById(R.id.edit_udise);
        edit_lc_no = findViewById(R.id.edit_lc_no);
        edit_roll_no = findViewById(R.id.edit_roll_no);
        edit_gr_no = findViewById(R.id.edit_gr_no);
        edit_admission_no = findViewById(R.id.edit_admission_no);
        edit_father_name = findViewById(R.id.edit_father_name);
        edit_father_dob = findViewById(R.id.edit_father_dob);
        edit_father_mobile = findViewById(R.id.edit_father_mobile);
        edit_father_email = findViewById(R.id.edit_father_email);
        edit_mother_name = findViewById(R.id.edit_mother_name);
        edit_mother_dob = findViewById(R.id.edit_mother_dob);
        edit_mother_mobile = findViewById(R.id.edit_mother_mobile);
        edit_mother_email = findViewById(R.id.edit_mother_email);
        edit_guardian1_name = findViewById(R.id.edit_guardian1_name);
        edit_guardian1_dob = findViewById(R.id.edit_guardian1_dob);
        edit_guardian1_mobile = findViewById(R.id.edit_guardian1_mobile);
        edit_guardian1_email = findViewById(R.id.edit_guardian1_email);
        edit_guardian2_name = findViewById(R.id.edit_guardian2_name);
        edit_guardian2_dob = findViewById(R.id.edit_guardian2_dob);
        edit_guardian2_mobile = findViewById(R.id.edit_guardian2_mobile);
        edit_guardian2_email = findViewById(R.id.edit_guardian2_email);
        edit_aadhar_no = findViewById(R.id.edit_aadhar_no);
        edit_rfid_no = findViewById(R.id.edit_rfid_no);
        spinner_house = findViewById(R.id.spinner_house);
        spinner_gender = findViewById(R.id.spinner_gender);
        spinner_class = findViewById(R.id.spinner_class);
        spinner_academic_year = findViewById(R.id.spinner_academic_year);
        spinner_blood_group = findViewById(R.id.spinner_blood_group);
        // The launching Intent must carry the record under "objc"; newStudentData is used below
        // without a null check, so the screen cannot open without it.
        Intent intent = getIntent();
        if (intent != null) {
            newStudentData = (NewStudentData) intent.getExtras().getSerializable("objc");
        }
        // Loads the student picture at 100 by 100 through CommonPicasso before the fields are
        // filled.
        CommonPicasso.showImageWithPicasso(context, imageView, newStudentData.getSPic(), 100, 100, CommonPicasso.user);
//Initialisation
        student_barcode = CommonValidation.getNonNullStringCustom(newStudentData.getBarcode(), "");
        // Must be set before academicYearData's response arrives, because that callback preselects
        // the year equal to this value.
        for_Academic_year = CommonValidation.getNonNullStringCustom(newStudentData.getAcademicYear(), "");
        // The stored hostel, bus, pantry and gender answers are copied first so the radio groups
        // and the gender spinner can be preset further down.
        selected_hostel = CommonValidation.getNonNullStringCustom(newStudentData.getHostel(), "");
        selected_bus = CommonValidation.getNonNullStringCustom(newStudentData.getBus(), "");
        selected_pantry = CommonValidation.getNonNullStringCustom(newStudentData.getPantry(), "");
        gender = CommonValidation.getNonNullStringCustom(newStudentData.getGender(), "");

//Setting All Values to editText
        edit_first_name.setText(CommonValidation.getNonNullStringCustom(newStudentData.getFirstname(), ""));
        edit_middle_name.setText(CommonValidation.getNonNullStringCustom(newStudentData.getMiddlename(), ""));
        edit_last_name.setText(CommonValidation.getNonNullStringCustom(newStudentData.getLastname(), ""));
        edit_dob.setText(CommonValidation.getNonNullStringCustom(newStudentData.getBirthdate(), ""));
        edit_father_name.setText(CommonValidation.getNonNullStringCustom(newStudentData.getFName(), ""));
        edit_mother_name.setText(CommonValidation.getNonNullStringCustom(newStudentData.getMName(), ""));
        edit_student_email.setText(CommonValidation.getNonNullStringCustom(newStudentData.getEmail(), ""));
        edit_student_mobile.setText(CommonValidation.getNonNullStringCustom(newStudentData.getMobile1(), ""));
        edit_father_email.setText(CommonValidation.getNonNullStringCustom(newStudentData.getFEmail(), ""));
        edit_father_mobile.setText(CommonValidation.getNonNullStringCustom(newStudentData.getFMobile(), ""));
        edit_mother_email.setText(CommonValidation.getNonNullStringCustom(newStudentData.getMEmail(), ""));
        edit_mother_mobile.setText(CommonValidation.getNonNullStringCustom(newStudentData.getMMobile(), ""));
        edit_father_dob.setText(CommonValidation.getNonNullStringCustom(newStudentData.getFBirthdate(), ""));
        edit_mother_dob.setText(CommonValidation.getNonNullStringCustom(newStudentData.getMBirthdate(), ""));
        edit_guardian1_name.setText(CommonValidation.getNonNullStringCustom(newStudentData.getGName(), ""));
        edit_guardian1_email.setText(CommonValidation.getNonNullStringCustom(newStudentData.getGEmail(), ""));
        edit_guardian1_mobile.setText(CommonValidation.getNonNullStringCustom(newStudentData.getGMobile(), ""));
        edit_guardian1_dob.setText(CommonValidation.getNonNullStringCustom(newStudentData.getGBirthdate(), ""));
        edit_guardian2_name.setText(CommonValidation.getNonNullStringCustom(newStudentData.getSecGName(), ""));
        edit_guardian2_email.setText(CommonValidation.getNonNullStringCustom(newStudentData.getSecGEmail(), ""));
        edit_guardian2_mobile.setText(CommonValidation.getNonNullStringCustom(newStudentData.getSecGMobile(), ""));
        edit_guardian2_dob.setText(CommonValidation.getNonNullStringCustom(newStudentData.getSecGBirthdate(), ""));
        // Set before the spinner adapter exists so the contains check below can preselect the
        // stored habit.
        food_habits = CommonValidation.getNonNullStringCustom(newStudentData.getFoodHabits(), "");
        // Each photo view gets its record URL, and a tap on it opens a larger view of that same
        // URL.
        setImage(imageView, CommonValidation.getNonNullStringCustom(newStudentData.getSPic(), ""));
        setImage(imageView_father, CommonValidation.getNonNullStringCustom(newStudentData.getFPic(), ""));
        setImage(imageView_mother, CommonValidation.getNonNullStringCustom(newStudentData.getMPic(), ""));
        setImage(imageView_guardian1, CommonValidation.getNonNullStringCustom(newStudentData.getGPic(), ""));
        setImage(imageView_guardian2, CommonValidation.getNonNullStringCustom(newStudentData.getSecGPic(), ""));
        // Food-habit choices with the placeholder at index 0, which the spinner listener turns
        // into an empty string.
        List<String> foodHabitList = new ArrayList<>();
        foodHabitList.add("Select Food Habits");
        foodHabitList.add("Veg.");
        foodHabitList.add("Non-Veg.");
        foodHabitList.add("Jain");
        foodHabitList.add("Sp.Food");
        ArrayAdapter<String> foodhabitAdptor = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, foodHabitList);
        foodhabitAdptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_food_habit.setAdapter(foodhabitAdptor);
        // The match is exact and case-sensitive, so a stored "veg." would not select "Veg."; an
        // unmatched value leaves the spinner on the placeholder, and the listener then reports an
        // empty habit.
        if (foodHabitList.contains(food_habits)) {
            int spinnerPosition = foodhabitAdptor.getPosition(food_habits);
            spinner_food_habit.setSelection(spinnerPosition);
        }

        // Presets the hostel buttons from the stored answer in any letter case; since the group
        // listener is attached further down, this setChecked does not fire it, so hostel keeps the
        // stored text, for example "YES", rather than the button label. Any other stored value
        // leaves both buttons off and hostel unset.
        if (selected_hostel != null) {
            if (selected_hostel.equalsIgnoreCase("yes")) {
                radio_hostel_yes.setChecked(true);
                hostel = selected_hostel;
            } else if (selected_hostel.equalsIgnoreCase("No")) {
                radio_hostel_no.setChecked(true);
                hostel = selected_hostel;
            }
        }
        // Pantry works like hostel and also decides the initial visibility of the food-habit card:
        // "yes" shows it and "no" hides it, while any other value leaves the card as the layout
        // defines it.
        if (selected_pantry != null) {
            if (selected_pantry.equalsIgnoreCase("yes")) {
                radio_pantry_yes.setChecked(true);
                pantry = selected_pantry;
                card_food_habit.setVisibility(View.VISIBLE);
            } else if (selected_pantry.equalsIgnoreCase("No")) {
                radio_pantry_no.setChecked(true);
                pantry = selected_pantry;
                card_food_habit.setVisibility(View.GONE);
            }
        }
        // Same preset rule for the bus answer: only "yes" or "no", ignoring case, checks a button
        // and copies the value into bus.
        if (selected_bus != null) {
            if (selected_bus.equalsIgnoreCase("yes")) {
                radio_bus_yes.setChecked(true);
                bus = selected_bus;
            } else if (selected_bus.equalsIgnoreCase("No")) {
                radio_bus_no.setChecked(true);
                bus = selected_bus;
            }
        }
        // Blood-group choices with a placeholder at index 0; the record's stored blood group is
        // not applied, so this spinner always starts on the placeholder.
        bloodGroupList.add("Select Blood Group");
        bloodGroupList.add("A+");
        bloodGroupList.add("O+");
        bloodGroupList.add("B+");
        bloodGroupList.add("AB+");
        bloodGroupList.add("A-");
        bloodGroupList.add("O-");
        bloodGroupList.add("B-");
        bloodGroupList.add("AB-");
        ArrayAdapter<String> bloodGroupAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, bloodGroupList);
        bloodGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_blood_group.setAdapter(bloodGroupAdapter);

        // Gender choices with a placeholder at index 0, which make_permanent sends as an empty
        // string.
        genderList.add("Select Gender");
        genderList.add("Male");
        genderList.add("Female");
        genderList.add("Transgender");
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, genderList);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_gender.setAdapter(genderAdapter);
        // ArrayAdapter.getPosition is an exact, case-sensitive lookup and returns -1 for a value
        // not in the list, such as "male" in lower case.
        if (gender != null) {
            int spinnerPosition = genderAdapter.getPosition(gender);
            spinner_gender.setSelection(spinnerPosition);
        }
        // The three fetches run in parallel and finish in any order; each spinner has no adapter
        // until its own response arrives, so it has no selected item before then.
        getMakePermanentDivision();
        academicYearData();
        houseData();
        // Each of the four section headers toggles its details block and swaps its expand and
        // collapse icons. isShown is true only when the view and all its ancestors are visible, so
        // a block inside a hidden parent counts as hidden and is made visible on the first tap.
        layoutFather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutFatherDetails.isShown()) {
                    layoutFatherDetails.setVisibility(View.GONE);
                } else {
                    layoutFatherDetails.setVisibility(View.VISIBLE);
                }
                if (img_father_more.isShown()) {
                    img_father_more.setVisibility(View.GONE);
                    img_father_less.setVisibility(View.VISIBLE);
                } else {
                    img_father_more.setVisibility(View.VISIBLE);
                    img_father_less.setVisibility(View.GONE);
                }
            }
        });
        layoutMother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutMotherDetails.isShown()) {
                    layoutMotherDetails.setVisibility(View.GONE);
                } else {
                    layoutMotherDetails.setVisibility(View.VISIBLE);
                }
                if (img_mother_more.isShown()) {
                    img_mother_more.setVisibility(View.GONE);
                    img_mother_less.setVisibility(View.VISIBLE);
                } else {
                    img_mother_more.setVisibility(View.VISIBLE);
                    img_mother_less.setVisibility(View.GONE);
                }
            }
        });
        layoutG1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutGuardian1Details.isShown()) {
                    layoutGuardian1Details.setVisibility(View.GONE);
                } else {
                    layoutGuardian1Details.setVisibility(View.VISIBLE);
                }
                if (img_guardian1_more.isShown()) {
                    img_guardian1_more.setVisibility(View.GONE);
                    img_guardian1_less.setVisibility(View.VISIBLE);
                } else {
                    img_guardian1_more.setVisibility(View.VISIBLE);
                    img_guardian1_less.setVisibility(View.GONE);
                }
            }
        });
        layoutG2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutGuardian2Details.isShown()) {
                    layoutGuardian2Details.setVisibility(View.GONE);
                } else {
                    layoutGuardian2Details.setVisibility(View.VISIBLE);
                }
                if (img_guardian2_more.isShown()) {
                    img_guardian2_more.setVisibility(View.GONE);
                    img_guardian2_less.setVisibility(View.VISIBLE);
                } else {
                    img_guardian2_more.setVisibility(View.VISIBLE);
                    img_guardian2_less.setVisibility(View.GONE);
                }
            }
        });

        // Stores the label of the newly checked hostel button; when the group is cleared,
        // checkedId is -1, no button is found and hostel becomes an empty string.
        radio_group_hostel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    hostel = String.valueOf(checkedRadioButton.getText());
                } else {
                    hostel = "";
                }
            }
        });

        // Besides storing the pantry label, shows the food-habit card only while the checked label
        // is "Yes" in any case; clearing the group empties pantry but leaves the card as it was.
        radio_group_pantry.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    pantry = String.valueOf(checkedRadioButton.getText());
                    if (pantry.equalsIgnoreCase("Yes")) {
                        card_food_habit.setVisibility(View.VISIBLE);
                    } else {
                        card_food_habit.setVisibility(View.GONE);
                    }
                } else {
                    pantry = "";
                }
            }
        });

        // Same pattern for bus: the checked button's label, or an empty string when nothing is
        // checked.
        radio_group_bus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    bus = String.valueOf(checkedRadioButton.getText());
                } else {
                    bus = "";
                }
            }
        });
        // Each photo button records which fileList slot the result belongs to before the picker
        // opens; the numbers must follow the slot order set up just below.
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFlag = 0;
                openPhotoIntent();
            }
        });
        btnSelectImage_g1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFlag = 1;
                openPhotoIntent();
            }
        });
        btnSelectImage_g2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFlag = 2;
                openPhotoIntent();
            }
        });
        btnSelectImage_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFlag = 3;
                openPhotoIntent();
            }
        });

        btnSelectImage_m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFlag = 4;
                openPhotoIntent();
            }
        });
        // The order of this array fixes the slot indices used everywhere else, and k also names
        // the slot's temp file, so the father's photo goes to temp_3.jpg. Every slot starts with
        // no file and withFile false, so make_permanent sends "same" for it until a photo is
        // picked.
        CircleImageView[] circleImageViews = {imageView, imageView_guardian1, imageView_guardian2, imageView_father, imageView_mother};
        for (int k = 0; k < circleImageViews.length; k++) {
            fileAdd(null, "temp_" + k + ".jpg", false, circleImageViews[k]);
        }
        // Opens a date picker preset to today and writes the chosen date into the field as
        // dd/MM/yyyy; the other four date fields below repeat this exact pattern for their own
        // field.
        edit_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        new SimpleDateFormat("EEEE").format(new Date(year, month, day - 1));

                        // DatePicker months start at 0, hence month + 1; picking 5 March 2010
                        // gives day 5 and month 2, which checkDigit turns into "05/03/2010".
                        String dayOfTheWeeek = checkDigit(day) + "/" + checkDigit(month + 1) + "/" + year;
                        String sDateofBirth = String.valueOf(checkDigit(month + 1) + "/" + checkDigit(day) + "/" + year);

                        edit_dob.setText(dayOfTheWeeek);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });
        edit_father_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        new SimpleDateFormat("EEEE").format(new Date(year, month, day - 1));

                        String dayOfTheWeeek = checkDigit(day) + "/" + checkDigit(month + 1) + "/" + year;
                        String sDateofBirth = String.valueOf(checkDigit(month + 1) + "/" + checkDigit(day) + "/" + year);

                        edit_father_dob.setText(dayOfTheWeeek);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });
        edit_mother_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        new SimpleDateFormat("EEEE").format(new Date(year, month, day - 1));

                        String dayOfTheWeeek = checkDigit(day) + "/" + checkDigit(month + 1) + "/" + year;
                        String sDateofBirth = String.valueOf(checkDigit(month + 1) + "/" + checkDigit(day) + "/" + year);

                        edit_mother_dob.setText(dayOfTheWeeek);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });
        edit_guardian1_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        new SimpleDateFormat("EEEE").format(new Date(year, month, day - 1));

                        String dayOfTheWeeek = checkDigit(day) + "/" + checkDigit(month + 1) + "/" + year;
                        String sDateofBirth = String.valueOf(checkDigit(month + 1) + "/" + checkDigit(day) + "/" + year);

                        edit_guardian1_dob.setText(dayOfTheWeeek);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });
        edit_guardian2_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        new SimpleDateFormat("EEEE").format(new Date(year, month, day - 1));

                        String dayOfTheWeeek = checkDigit(day) + "/" + checkDigit(month + 1) + "/" + year;
                        String sDateofBirth = String.valueOf(checkDigit(month + 1) + "/" + checkDigit(day) + "/" + year);

                        edit_guardian2_dob.setText(dayOfTheWeeek);
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });
        // Only first name, last name and division are required, checked in that order, and the
        // first failure shows a toast and stops; comparing with "" catches empty fields, so a name
        // of spaces passes.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                first_name = edit_first_name.getText().toString();
                last_name = edit_last_name.getText().toString();
                class_ = spinner_class.getSelectedItem().toString();
                lc_no = edit_lc_no.getText().toString();
                roll_no = edit_roll_no.getText().toString();

                if (first_name.equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please Enter first name", Toast.LENGTH_SHORT).show();
                } else if (last_name.equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please Enter Last Name", Toast.LENGTH_SHORT).show();
                } else if (spinner_class.getSelectedItem().toString().equalsIgnoreCase("Select Division")) {
                    Toast.makeText(context, "Please Select Division", Toast.LENGTH_SHORT).show();
                } else {
                    make_permanent();
                }


            }
        });
    }

    /**
     * Builds a Retrofit client whose base URL is the given subdomain followed by ROOT_URL,
     * converting JSON bodies with Gson.
     */
    public Retrofit getRetroClient(String subdomain) {
        return new Retrofit.Builder()
                .baseUrl(subdomain + ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Gathers every field again, converts each into a text part under the server's key, adds one
     * file part per photo slot, and sends the whole form in a single asynchronous multipart call.
     * The session is reloaded first so the request carries current user values, while department
     * keeps the value read in onCreate.
     */
    public void make_permanent() {
        userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        first_name = edit_first_name.getText().toString();
        middle_name = edit_middle_name.getText().toString();
        last_name = edit_last_name.getText().toString();
        class_ = spinner_class.getSelectedItem().toString();
        // Placeholder entries become empty strings so that labels such as "Select Division" are
        // never sent as data.
        if (class_.equalsIgnoreCase("Select Division")) {
            class_ = "";
        }
        lc_no = edit_lc_no.getText().toString();
        roll_no = edit_roll_no.getText().toString();
        gender = spinner_gender.getSelectedItem().toString();
        if (gender.equalsIgnoreCase("Select Gender")) {
            gender = "";
        }
        dob = edit_dob.getText().toString();
        // The academic-year and house lists load asynchronously and may not have arrived yet; a
        // spinner without a selection yields an empty string instead of a null value.
        for_Academic_year = spinner_academic_year.getSelectedItem() != null ? spinner_academic_year.getSelectedItem().toString() : "";
        if (for_Academic_year.equalsIgnoreCase("Select Academic Year")) {
            for_Academic_year = "";
        }
        class_ = spinner_class.getSelectedItem().toString();
        mobile = edit_student_mobile.getText().toString();
        email = edit_student_email.getText().toString();
        group = spinner_house.getSelectedItem() != null ? spinner_house.getSelectedItem().toString() : "";
        if (group.equalsIgnoreCase("Select House")) {
            group = "";
        }
        blood_group = spinner_blood_group.getSelectedItem().toString();
        // The comparison ignores case, so the list entry "Select Blood Group" is caught by this
        // lowercase-g literal.
        if (blood_group.equalsIgnoreCase("Select Blood group")) {
            blood_group = "";
        }
        admission_no = edit_admission_no.getText().toString();
        lc_no = edit_lc_no.getText().toString();
        father_name = edit_father_name.getText().toString();
        father_dob = edit_father_dob.getText().toString();
        father_email = edit_father_email.getText().toString();
        father_mobile = edit_father_mobile.getText().toString();
        mother_name = edit_mother_name.getText().toString();
        mother_dob = edit_mother_dob.getText().toString();
        mother_email = edit_mother_email.getText().toString();
        mother_mobile = edit_mother_mobile.getText().toString();
        guardian_name = edit_guardian1_name.getText().toString();
        guardian_dob = edit_guardian1_dob.getText().toString();
        guardian_email = edit_guardian1_email.getText().toString();
        guardian_mobile = edit_guardian1_mobile.getText().toString();
        sec_guardian_name = edit_guardian2_name.getText().toString();
        sec_guardian_dob = edit_guardian2_dob.getText().toString();
        sec_guardian_email = edit_guardian2_email.getText().toString();
        sec_guardian_mobile = edit_guardian2_mobile.getText().toString();
        aadhar_no = edit_aadhar_no.getText().toString();
        rfid_no = edit_rfid_no.getText().toString();
        // Text fields are keyed by the server's names: session and client values first, then every
        // newstudent_ field taken from the form.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        map.put("branch", CommonNetworking.toRequestBody(branch));
        map.put("academicyear", CommonNetworking.toRequestBody(academicyear));
        map.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));
        map.put("username", CommonNetworking.toRequestBody(username));
        map.put("name", CommonNetworking.toRequestBody(name));
        map.put("department", CommonNetworking.toRequestBody(department));
        map.put("usertype", CommonNetworking.toRequestBody(usertype));
        map.put("request_type", CommonNetworking.toRequestBody("makepermanent"));
        map.put("newstudent_barcode", CommonNetworking.toRequestBody(student_barcode));
        map.put("newstudent_fname", CommonNetworking.toRequestBody(first_name));
        map.put("newstudent_middlename", CommonNetworking.toRequestBody(middle_name));
        map.put("newstudent_lname", CommonNetworking.toRequestBody(last_name));
        map.put("newstudent_gender", CommonNetworking.toRequestBody(gender));
        map.put("newstudent_dob", CommonNetworking.toRequestBody(dob));
        map.put("newstudent_for_academic_year", CommonNetworking.toRequestBody(for_Academic_year));
        map.put("newstudent_class", CommonNetworking.toRequestBody(class_));
        map.put("newstudent_mobile", CommonNetworking.toRequestBody(mobile));
        map.put("newstudent_email", CommonNetworking.toRequestBody(email));
        map.put("newstudent_pantry", CommonNetworking.toRequestBody(pantry));
        map.put("newstudent_food_habits", CommonNetworking.toRequestBody(food_habits));
        map.put("newstudent_hostel", CommonNetworking.toRequestBody(hostel));
        map.put("newstudent_bus", CommonNetworking.toRequestBody(bus));
        map.put("newstudent_group", CommonNetworking.toRequestBody(group));
        map.put("newstudent_blood_group", CommonNetworking.toRequestBody(blood_group));
        map.put("newstudent_admission_no", CommonNetworking.toRequestBody(admission_no));
        map.put("newstudent_lcno", CommonNetworking.toRequestBody(lc_no));
        map.put("newstudent_father_name", CommonNetworking.toRequestBody(father_name));
        map.put("newstudent_f_dob", CommonNetworking.toRequestBody(father_dob));
        map.put("newstudent_father_mobile", CommonNetworking.toRequestBody(father_mobile));
        map.put("newstudent_father_email", CommonNetworking.toRequestBody(father_email));
        map.put("newstudent_mother_name", CommonNetworking.toRequestBody(mother_name));
        map.put("newstudent_m_dob", CommonNetworking.toRequestBody(mother_dob));
        map.put("newstudent_mother_mobile", CommonNetworking.toRequestBody(mother_mobile));
        map.put("newstudent_mother_email", CommonNetworking.toRequestBody(mother_email));
        map.put("newstudent_g_dob", CommonNetworking.toRequestBody(guardian_dob));
        map.put("newstudent_guardian_name", CommonNetworking.toRequestBody(guardian_name));
        map.put("newstudent_guardian_mobile", CommonNetworking.toRequestBody(guardian_mobile));
        map.put("newstudent_guardian_email", CommonNetworking.toRequestBody(guardian_email));
        map.put("newstudent_sec_g_name", CommonNetworking.toRequestBody(sec_guardian_name));
        map.put("newstudent_sec_g_dob", CommonNetworking.toRequestBody(sec_guardian_dob));
        map.put("newstudent_sec_g_mobile", CommonNetworking.toRequestBody(sec_guardian_mobile));
        map.put("newstudent_sec_g_email", CommonNetworking.toRequestBody(sec_guardian_email));
        map.put("newstudent_child_aadhar_no", CommonNetworking.toRequestBody(aadhar_no));
        map.put("newstudent_rfid_no", CommonNetworking.toRequestBody(rfid_no));
        map.put("newstudent_roll_no", CommonNetworking.toRequestBody(roll_no));

        // Fixed markers for the server: the update kind, and withpic "yes" on every submit
        // regardless of which photos changed.
        map.put("updatetype", CommonNetworking.toRequestBody("QuickNewStudentUpdate"));
        map.put("withpic", CommonNetworking.toRequestBody("yes"));
        // For each slot, "yes" announces that a new image part follows, while "same" together with
        // previousfile_* hands back the record's existing URL. Slot 0 maps to s, 3 to f, 4 to m, 1
        // to g and 2 to gc, matching the order the slots were added.
        if (fileList.get(0).isWithFile()) {
            map.put("s_withfile", CommonNetworking.toRequestBody("yes"));
        } else {
            map.put("s_withfile", CommonNetworking.toRequestBody("same"));
            map.put("previousfile_s", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(newStudentData.getSPic(), "")));
        }
        if (fileList.get(3).isWithFile()) {
            map.put("f_withfile", CommonNetworking.toRequestBody("yes"));
        } else {
            map.put("f_withfile", CommonNetworking.toRequestBody("same"));
            map.put("previousfile_f", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(newStudentData.getFPic(), "")));
        }
        if (fileList.get(4).isWithFile()) {
            map.put("m_withfile", CommonNetworking.toRequestBody("yes"));
        } else {
            map.put("m_withfile", CommonNetworking.toRequestBody("same"));
            map.put("previousfile_m", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(newStudentData.getMPic(), "")));
        }
        if (fileList.get(1).isWithFile()) {
            map.put("g_withfile", CommonNetworking.toRequestBody("yes"));
        } else {
            map.put("g_withfile", CommonNetworking.toRequestBody("same"));
            map.put("previousfile_g", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(newStudentData.getGPic(), "")));
        }
        if (fileList.get(2).isWithFile()) {
            map.put("gc_withfile", CommonNetworking.toRequestBody("yes"));
        } else {
            map.put("gc_withfile", CommonNetworking.toRequestBody("same"));
            map.put("previousfile_gc", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(newStudentData.getSecGPic(), "")));
        }

        // A part is built for every photo, so editNewStudent always receives all five; a slot with
        // no new photo gets an empty text/plain part with an empty filename under the same name.
        MultipartBody.Part studentprofile;
        if (fileList.get(0).isWithFile()) {
            // The file part is named after the slot's temp file, for example temp_0.jpg for the
            // student photo.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(0).getFile());
            studentprofile = MultipartBody.Part.createFormData("studentprofile", fileList.get(0).getFile().getName(), requestBody);
        } else {
            studentprofile = MultipartBody.Part.createFormData("studentprofile", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }

        MultipartBody.Part fprofile;
        if (fileList.get(3).isWithFile()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(3).getFile());
            fprofile = MultipartBody.Part.createFormData("fprofile", fileList.get(3).getFile().getName(), requestBody);
        } else {
            fprofile = MultipartBody.Part.createFormData("fprofile", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }

        MultipartBody.Part mprofile;
        if (fileList.get(4).isWithFile()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(4).getFile());
            mprofile = MultipartBody.Part.createFormData("mprofile", fileList.get(4).getFile().getName(), requestBody);
        } else {
            mprofile = MultipartBody.Part.createFormData("mprofile", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }


        MultipartBody.Part gprofile;
        if (fileList.get(1).isWithFile()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(1).getFile());
            gprofile = MultipartBody.Part.createFormData("gprofile", fileList.get(1).getFile().getName(), requestBody);
        } else {
            gprofile = MultipartBody.Part.createFormData("gprofile", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }


        MultipartBody.Part gcprofile;
        if (fileList.get(2).isWithFile()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(2).getFile());
            gcprofile = MultipartBody.Part.createFormData("gcprofile", fileList.get(2).getFile().getName(), requestBody);
        } else {
            gcprofile = MultipartBody.Part.createFormData("gcprofile", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        // The dialog stays up until one of the two callbacks below dismisses it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // This local value equals the ROOT_URL field and hides it inside this method.
        final String ROOT_URL = AppConfig.newstudentuser + "make_permanent_newstudent/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, ROOT_URL, false);
        NewStudentApiInterface api = retrofit.create(NewStudentApiInterface.class);
        // Retrofit's enqueue runs the call off the main thread and on Android delivers the
        // callbacks on the main thread, so they may touch views and call finish directly.
        Call<NewStudentAddJSONResponse> call = api.editNewStudent(map, studentprofile, fprofile, mprofile, gprofile, gcprofile);
        call.enqueue(new Callback<NewStudentAddJSONResponse>() {
            @Override
            public void onResponse(Call<NewStudentAddJSONResponse> call, Response<NewStudentAddJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The screen closes only for an HTTP success whose body has an error flag other
                // than true and whose result is "Updated" in any case; any other result text shows
                // the "Failed to add" flash.
                if (response.isSuccessful()) {
                    if (response.body().getError() != true) {
                        if (response.body().getResult().equalsIgnoreCase("Updated")) {
                            Toast.makeText(context, first_name + " " + last_name + " is permanent", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            CommonToast.showErrorFlash(context, "Failed to add");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NewStudentAddJSONResponse> call, Throwable t) {
                // On a transport failure the dialog is dismissed and
                // CommonIntents.sendReturnIntent is called, and a socket timeout additionally
                // shows a slow-connection flash.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                Log.d("CommonProgressDialog", call.toString());
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Submits the same form as a URL-encoded Volley POST without photo parts; compared with
     * make_permanent it sends an empty food habit and a smaller set of session keys, and its
     * success check needs only the error flag.
     */
    public void makePermanent() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String Url = CommonSubdomain.getSubdomain(context) + AppConfig.newstudentuser + "make_permanent_newstudent";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Android's JSONObject.getString turns a JSON boolean into its text,
                            // so the check below passes for both false and "false".
                            String error = jsonObject.getString("error");
                            if (error.equalsIgnoreCase("false")) {
                                Toast.makeText(context, first_name + " " + last_name + " is permanent", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(context, "Fsiled", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            // Volley calls getParams when it builds the request body, so the form is read at send
            // time rather than when makePermanent is called.
            @Override
            protected Map<String, String> getParams() {
                userDataSQLite = new UserDataSQLite(context);
                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();
                first_name = edit_first_name.getText().toString();
                middle_name = edit_middle_name.getText().toString();
                last_name = edit_last_name.getText().toString();
                class_ = spinner_class.getSelectedItem().toString();
                if (class_.equalsIgnoreCase("Select Division")) {
                    class_ = "";
                }
                lc_no = edit_lc_no.getText().toString();
                roll_no = edit_roll_no.getText().toString();
                gender = spinner_gender.getSelectedItem().toString();
                if (gender.equalsIgnoreCase("Select Gender")) {
                    gender = "";
                }
                dob = edit_dob.getText().toString();
                for_Academic_year = spinner_academic_year.getSelectedItem().toString();
                if (for_Academic_year.equalsIgnoreCase("Select Academic Year")) {
                    for_Academic_year = "";
                }
                class_ = spinner_class.getSelectedItem().toString();
                mobile = edit_student_mobile.getText().toString();
                email = edit_student_email.getText().toString();
                group = spinner_house.getSelectedItem().toString();
                if (group.equalsIgnoreCase("Select House")) {
                    group = "";
                }
                blood_group = spinner_blood_group.getSelectedItem().toString();
                if (blood_group.equalsIgnoreCase("Select Blood group")) {
                    blood_group = "";
                }
                admission_no = edit_admission_no.getText().toString();
                lc_no = edit_lc_no.getText().toString();
                father_name = edit_father_name.getText().toString();
                father_dob = edit_father_dob.getText().toString();
                father_email = edit_father_email.getText().toString();
                father_mobile = edit_father_mobile.getText().toString();
                mother_name = edit_mother_name.getText().toString();
                mother_dob = edit_mother_dob.getText().toString();
                mother_email = edit_mother_email.getText().toString();
                mother_mobile = edit_mother_mobile.getText().toString();
                guardian_name = edit_guardian1_name.getText().toString();
                guardian_dob = edit_guardian1_dob.getText().toString();
                guardian_email = edit_guardian1_email.getText().toString();
                guardian_mobile = edit_guardian1_mobile.getText().toString();
                sec_guardian_name = edit_guardian2_name.getText().toString();
                sec_guardian_dob = edit_guardian2_dob.getText().toString();
                sec_guardian_email = edit_guardian2_email.getText().toString();
                sec_guardian_mobile = edit_guardian2_mobile.getText().toString();
                aadhar_no = edit_aadhar_no.getText().toString();
                rfid_no = edit_rfid_no.getText().toString();
                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                map.put("request_type", "makepermanent");
                map.put("newstudent_barcode", student_barcode);
                map.put("newstudent_fname", first_name);
                map.put("newstudent_middlename", middle_name);
                map.put("newstudent_lname", last_name);
                map.put("newstudent_gender", gender);
                map.put("newstudent_dob", dob);
                map.put("newstudent_for_academic_year", for_Academic_year);
                map.put("newstudent_class", class_);
                map.put("newstudent_mobile", mobile);
                map.put("newstudent_email", email);
                map.put("newstudent_pantry", pantry);
                map.put("newstudent_food_habits", "");
                map.put("newstudent_hostel", hostel);
                map.put("newstudent_bus", bus);
                map.put("newstudent_group", group);
                map.put("newstudent_blood_group", blood_group);
                map.put("newstudent_admission_no", admission_no);
                map.put("newstudent_lcno", lc_no);
                map.put("newstudent_father_name", father_name);
                map.put("newstudent_f_dob", father_dob);
                map.put("newstudent_father_mobile", father_mobile);
                map.put("newstudent_father_email", father_email);
                map.put("newstudent_mother_name", mother_name);
                map.put("newstudent_m_dob", mother_dob);
                map.put("newstudent_mother_mobile", mother_mobile);
                map.put("newstudent_mother_email", mother_email);
                map.put("newstudent_g_dob", guardian_dob);
                map.put("newstudent_guardian_mobile", guardian_mobile);
                map.put("newstudent_guardian_email", guardian_email);
                map.put("newstudent_sec_g_name", sec_guardian_name);
                map.put("newstudent_sec_g_dob", sec_guardian_dob);
                map.put("newstudent_sec_g_mobile", sec_guardian_mobile);
                map.put("newstudent_sec_g_email", sec_guardian_email);
                map.put("newstudent_child_aadhar_no", aadhar_no);
                map.put("newstudent_rfid_no", rfid_no);
                map.put("newstudent_roll_no", roll_no);
                return map;
            }
        };
        // Each attempt may wait 300000 ms, five minutes, and a failed attempt is retried up to
        // five times, giving at most six attempts; a backoff multiplier of 1.0 keeps the timeout
        // at five minutes for every retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // Requests go through the queue held by VolleySingleton rather than a queue owned by this
        // screen.
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);
    }

    /**
     * Pads one-digit values with a leading zero for date text, so 7 becomes "07" and 12 stays
     * "12"; it is only given day and month numbers, which are always positive.
     */
    public static String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Loads academic years into the spinner behind a "Select Academic Year" entry, then preselects the year
     * from the enquiry if it matches an entry exactly.
     */
    public void academicYearData() {
        // Clearing first means a repeated call rebuilds the list instead of appending a second
        // copy of the years.
        academicYearList.clear();
        academicYearList.add("Select Academic Year");
        String Url = CommonSubdomain.getSubdomain(context) + "NewStudentUsers/get_academicyear";
        StringRequest sr = new StringRequest(Request.Method.POST, Url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only an error value of "false", in any case, is treated as success; any
                    // other value shows "No data found".
                    boolean success = jsonObject.getString("error").equalsIgnoreCase("false");
                    if (success) {
                        JSONArray jsonarray = jsonObject.getJSONArray("result");
                        for (int j = 0; j < jsonarray.length(); j++) {
                            JSONObject jsonobject2 = jsonarray.getJSONObject(j);
                            // Each result entry must carry an "academicyear" key; getString throws
                            // for a missing key, which skips the remaining entries and the adapter
                            // setup through the catch below.
                            String academicyear = jsonobject2.getString("academicyear");
                            academicYearList.add(academicyear);
                        }
                        ArrayAdapter<String> academicYearAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, academicYearList);
                        academicYearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_academic_year.setAdapter(academicYearAdapter);
                        // Preselection is an exact match against the year seeded from the record
                        // in onCreate; with no match the spinner stays on the placeholder, which
                        // make_permanent sends as an empty string.
                        if (academicYearList.contains(for_Academic_year)) {
                            int spinnerPosition = academicYearAdapter.getPosition(for_Academic_year);
                            spinner_academic_year.setSelection(spinnerPosition);
                        }
                    } else {
                        // On a reported error the spinner gets no adapter, so it keeps no selected
                        // item.
                        Toast.makeText(NewStudentMakePermanentActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(NewStudentMakePermanentActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The fetch sends the session fields loaded in onCreate.
                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                return map;
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        VolleySingleton.getInstance(NewStudentMakePermanentActivity.this).getRequestQueue().add(sr);

    }

    /**
     * Fills the house spinner from the server's list; unlike the academic year, no stored value is
     * preselected, so it always starts on "Select House".
     */
    public void houseData() {
        houseList.clear();
        houseList.add("Select House");
        String Url = CommonSubdomain.getSubdomain(context) + AppConfig.send_sms + "getStudentHouse/";
        StringRequest sr = new StringRequest(Request.Method.POST, Url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getString("error").equalsIgnoreCase("false");
                    if (success) {
                        // The houses arrive in an array called "counts", each entry carrying its
                        // name under "groupname".
                        JSONArray jsonarray = jsonObject.getJSONArray("counts");
                        for (int j = 0; j < jsonarray.length(); j++) {
                            JSONObject jsonobject2 = jsonarray.getJSONObject(j);
                            String groupname = jsonobject2.getString("groupname");
                            houseList.add(groupname);
                        }
                        ArrayAdapter<String> houseListAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, houseList);
                        houseListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_house.setAdapter(houseListAdapter);
                    } else {
                        Toast.makeText(NewStudentMakePermanentActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(NewStudentMakePermanentActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                return map;
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        VolleySingleton.getInstance(NewStudentMakePermanentActivity.this).getRequestQueue().add(sr);
    }

    /**
     * Fills the division spinner from the server; the submit button refuses to continue while its
     * placeholder is selected.
     */
    public void getMakePermanentDivision() {
        divisionList.clear();
        divisionList.add("Select Division");
        String Url = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common + "getdivisions";
        StringRequest sr = new StringRequest(Request.Method.POST, Url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getString("error").equalsIgnoreCase("false");
                    if (success) {
                        JSONArray jsonarray = jsonObject.getJSONArray("result");
                        for (int j = 0; j < jsonarray.length(); j++) {
                            JSONObject jsonobject2 = jsonarray.getJSONObject(j);
                            // Each division name comes from the entry's "class" key.
                            String divisionname = jsonobject2.getString("class");
                            divisionList.add(divisionname);
                        }
                        ArrayAdapter<String> divisionListAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, divisionList);
                        divisionListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_class.setAdapter(divisionListAdapter);
                    } else {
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
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Reloads the session from UserDataSQLite before building the parameters, so this
                // fetch sends the stored user values even if the fields were changed.
                userDataSQLite = new UserDataSQLite(context);
                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();
                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("usertype", usertype);
                return map;
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        VolleySingleton.getInstance(context).getRequestQueue().add(sr);
    }

    /**
     * Shows the photo at 120 by 120 and makes the view open a larger view of the same URL on tap.
     */
    public void setImage(ImageView imageview, final String imageurl) {

        CommonPicasso.showImageWithPicasso(context, imageview, imageurl, 120, 120, CommonPicasso.bigimage);

        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, imageurl);
            }
        });

    }

    /**
     * Appends one slot to fileList; its index is the call order, so callers must add the five
     * slots in the order the rest of the screen assumes.
     */
    public void fileAdd(File file, String fileName, boolean file_bool, CircleImageView imageview) {
        FileHandler fileHandler = new FileHandler();
        fileHandler.setFile(file);
        fileHandler.setFile_name(fileName);
        fileHandler.setWithFile(file_bool);
        fileHandler.setImageView(imageview);
        fileList.add(fileHandler);
    }

    /**
     * Holds one photo slot: the temp file name, the file written for it, whether a new photo was
     * picked, and the view that shows it; as an inner class, each instance belongs to this
     * activity.
     */
    class FileHandler {
        private File file;
        private String file_name;
        private boolean withFile;
        private CircleImageView imageView;

        public CircleImageView getImageView() {
            return imageView;
        }

        public void setImageView(CircleImageView imageView) {
            this.imageView = imageView;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public File getFile() {
            return file;
        }

        public void setFile(File file) {
            this.file = file;
        }

        public boolean isWithFile() {
            return withFile;
        }

        public void setWithFile(boolean withFile) {
            this.withFile = withFile;
        }
    }

    /**
     * Deletes the temp file of every slot from external storage; the exists check skips slots
     * whose photo was never picked, and each deletion has its own try block so one failure does
     * not stop the rest.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int it = 0; it < fileList.size(); it++) {
            try {
                // Must build the same path the result handlers write to, external storage root
                // plus the slot's file name.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + fileList.get(it).getFile_name());
                if (file.exists()) {
                    if (file.delete()) {
                        Log.e("deleteFile" + it, "File Deleted");
                    } else {
                        Log.e("deleteFile" + it, "File not Deleted");
                    }
                }
            } catch (Exception e) {
                Log.e("deleteFile" + it, "File Not Found " + e.getMessage());
            }
        }

    }

    /**
     * Code 100 marks a camera result and 102 a gallery result; a cancelled pick returns a code
     * other than RESULT_OK and changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            onCaptureImageResult(data);
        }
        if (requestCode == 102 && resultCode == RESULT_OK) {
            onGalleryImageResult(data);
        }
    }

    /**
     * Takes the thumbnail bitmap that the camera returns in the "data" extra when no output
     * location was given, as openImageChooser does, fits it to 500 pixels on its longer side and
     * stores it in the current slot.
     */
    public void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = getResizedBitmap((Bitmap) data.getExtras().get("data"), 500);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Encodes the photo as JPEG at quality 90 before writing it out.
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
        // Writes to the slot's own temp file, so picking again for the same person overwrites the
        // earlier photo.
        file1 = new File(Environment.getExternalStorageDirectory() + File.separator + fileList.get(selectImageFlag).getFile_name());
        try {
            FileOutputStream fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The slot is marked and its view updated after the write; from here on make_permanent
        // uploads this file for the slot instead of sending "same".
        fileList.get(selectImageFlag).setWithFile(true);
        fileList.get(selectImageFlag).setFile(file1);
        fileList.get(selectImageFlag).getImageView().setImageBitmap(thumbnail);

    }

    /**
     * Fits the bitmap within maxSize on its longer side and keeps the aspect ratio. For example, a
     * 1000 by 500 photo becomes 500 by 250.
     */
    public android.graphics.Bitmap getResizedBitmap(android.graphics.Bitmap image, int maxSize) {
        // A 300 by 600 portrait gives a ratio of 0.5, so with maxSize 500 it becomes 250 by 500;
        // smaller images are enlarged, so 200 by 100 becomes 500 by 250.
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        // A square image, ratio exactly 1, takes the else branch, so 800 by 800 becomes 500 by
        // 500.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return android.graphics.Bitmap.createScaledBitmap(image, width, height, true);

    }

    /**
     * Loads the full image behind the picked content URI, resizes and stores it exactly as the
     * camera path does.
     */
    public void onGalleryImageResult(Intent data) {
        Bitmap bm = null;
        Uri selectedImageUri = data.getData();
        try {
            // MediaStore.Images.Media.getBitmap can throw IOException; the outer catch then skips
            // everything below, so the slot and its view stay unchanged.
            bm = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImageUri);
            bm = getResizedBitmap(bm, 500);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            imagePath = "/data/data/" + context.getPackageName() + "/cache/cropped.jpg";
            file1 = new File(Environment.getExternalStorageDirectory() + File.separator + fileList.get(selectImageFlag).getFile_name());

            try {
                FileOutputStream fo = new FileOutputStream(file1);
                fo.write(bytes.toByteArray());
                fo.flush();
                fo.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            fileList.get(selectImageFlag).setWithFile(true);
            fileList.get(selectImageFlag).setFile(file1);
            fileList.get(selectImageFlag).getImageView().setImageBitmap(bm);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when at least one of camera, read-storage or write-storage permission is
     * missing and a request for all three has been made; it returns false only when all three are
     * already granted.
     */
    public boolean checkPermission() {
        int camera = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA);
        int storageRead = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int storageWrite = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (camera != PackageManager.PERMISSION_GRANTED
                || storageRead != PackageManager.PERMISSION_GRANTED
                || storageWrite != PackageManager.PERMISSION_GRANTED) {
            String[] PERMISSIONS = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            // Request code 101 is separate from the 100 and 102 used for photo results.
            ActivityCompat.requestPermissions(this, PERMISSIONS, 101);
            return true;
        }
        return false;
    }

    /**
     * Shows the source chooser only when permissions are already granted; when checkPermission had
     * to ask, this returns at once and the user must tap the photo button again after granting.
     */
    public void openPhotoIntent() {
        if (checkPermission()) {
            return;
        }
        CharSequence[] options = {"Capture image", "Take a Photo From Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Item 0 is the camera and item 1 the gallery, in the order of the options array.
                switch (item) {
                    case 0:
                        openImageChooser();
                        break;
                    case 1:
                        openImageChooserFromGallery();
                        break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.show();
    }

    /**
     * The capture intent carries no output location, so the camera returns only a small bitmap,
     * which onCaptureImageResult reads from the result extras.
     */
    public void openImageChooser() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 100);
    }

    /**
     * Asks for any image type through a system chooser; the picked item comes back as a content
     * URI in the result data.
     */
    void openImageChooserFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select"), 102);
    }


}
