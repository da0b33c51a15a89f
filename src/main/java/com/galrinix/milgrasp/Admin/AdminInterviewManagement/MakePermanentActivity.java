/*
 * Shows a form prefilled from an interview candidate and sends it to the server so that the person
 * is added as permanent staff. onCreate calls init, which binds the views, reads the signed-in
 * user's session values and then calls setEdit. setEdit fills the form and wires the spinner and
 * yes/no checkbox listeners, but only when the launching intent carries mode "Edit" and a
 * serialized CandidateModel. Those listeners keep plain String fields (department1, designation1,
 * shiftId1, foodHabit1, gender, nationality and the one-slot check arrays) in step with the
 * screen, and the submit button runs valid, then addParameter, then makePermanent to read those
 * fields into a multipart request. The image on screen is re-encoded into one private JPEG that is
 * sent twice, and a success response returns result code 1030 and closes the screen.
 */
package com.galrinix.milgrasp.Admin.AdminInterviewManagement;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The form holds state in fields rather than reading every widget at submit time, so the spinner
 * listeners must have fired at least once before submission for department, designation, shift,
 * food habit, gender and nationality to carry the chosen values.
 */
public class MakePermanentActivity extends AppCompatActivity {
    Context context;
    CommonSpinner commonSpinner;
    /**
     * Created once in onCreate and reused for every request, so the same dialog is shown and
     * dismissed by makePermanent.
     */
    ProgressDialog progressDialog;

    CircleImageView imageView;
    FloatingActionButton selectImageFab;
    Button btn_edit_staff;

    /**
     * Session values of the signed-in user, loaded in init; they identify the requester and are
     * sent as the top-level branch, department and user fields.
     */
    String branch = "";
    String academicyear = "";
    String usertype = "";
    String username = "";
    String name = "";
    String department = "";
    /**
     * Values for the new staff record. branch1 is always the session branch, while department1,
     * designation1, shift1, foodHabit1 and shiftId1 are rewritten by the spinner listeners in
     * setEdit.
     */
    String branch1 = "";
    String department1 = "";
    String designation1 = "";
    String shift1 = "";
    String foodHabit1 ="";
    /**
     * Server id of the chosen shift, resolved from the shift name by the shift spinner listener;
     * it stays "" if no name ever matches.
     */
    String shiftId1 = "";

    EditText edit_day_care_note_1;
    TextInputLayout day_care_note_1_layout;
    CardView spinner_designation_layout_1,spinner_food_habits_layout_1;
    SingleSpinnerSearchFinal spinner_food_habits_1;
    LinearLayout branch_1;

    CheckBox Day_care_1_no, Day_care_1_yes, Pantry_1_no, Pantry_1_yes, Transport_yes_1, Transport_no_1;

    Spinner spinner_gender;
    String gender = "";
    SingleSpinnerSearchFinal spinner_nationality;

    String nationality = "";

    /**
     * One-element arrays so the anonymous checkbox listeners in checkChange can write to them.
     * Each holds "yes" or "no" once checkChange has run, and index 0 is sent as the transport,
     * daycare and pantry values.
     */
    String[] transport_check = new String[1];
    String[] day_care_check = new String[1];
    String[] pantry_check = new String[1];

    SingleSpinnerSearchFinal spinner_department_1, spinner_designation_1, spinner_shift_1;

    EditText edit_employee_code, edit_first_name, edit_middle_name, edit_last_name, edit_dob, edit_official_email_id, edit_official_contact, edit_address, edit_city, edit_state, edit_country;
    CheckBox app_user, send_link__email_sms;
    /**
     * Filled only inside addParameter, right before the request is built.
     */
    Boolean app_user_isChecked,send_link__email_sms_isChecked;

    /**
     * Shift names and ids come back from the shift spinner's callback as parallel lists, so index
     * i of one matches index i of the other. Both stay empty until that callback reports success.
     */
    List<String> shift_name_list_1 = new ArrayList<>();
    List<String> shift_id_list_1 = new ArrayList<>();
    List<String> branchList = new ArrayList<>();

    //image
    String imagePath = "";
    /**
     * The JPEG that makePermanent uploads. withFile is true only after one of the image methods
     * has written it, and it decides whether real file parts or empty placeholders are sent.
     */
    File file;
    boolean withFile = false;

    boolean isRemove2 = true;

    /**
     * Request codes for the camera and gallery intents; openImageChooser and onActivityResult use
     * the literals 100 and 102, which must stay equal to these.
     */
    public static final int SELECT_PICTURE = 100;
    public static final int SELECT_PICTURE_FROM_GALLERY = 102;

    /**
     * Request code passed to requestPermissions by checkPermission.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_MEDIA = 101;

    /**
     * Candidate passed in the intent extras; addParameter and saveImage read it, so they assume
     * setEdit found mode "Edit".
     */
    CandidateModel interviewData;
    String mode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_permanent);

        // Keeps the keyboard closed when the form opens, even though the first field is an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        context = this;
        progressDialog = new ProgressDialog(context);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Make Permanent");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // init must run after setContentView, because it looks up the views in that layout.
        init();
    }

    private void init()
    {
        imageView = findViewById(R.id.imageView);
        selectImageFab = findViewById(R.id.fab);
        btn_edit_staff = findViewById(R.id.btn_edit_staff);

        edit_day_care_note_1 = findViewById(R.id.day_care_note_1);

        day_care_note_1_layout = findViewById(R.id.day_care_note_1_layout);

        spinner_designation_layout_1 = findViewById(R.id.spinner_designation_layout_1);
        spinner_food_habits_layout_1 = findViewById(R.id.spinner_food_habits_layout_1);
        spinner_food_habits_1 = findViewById(R.id.spinner_food_habits_1);
        branch_1 = findViewById(R.id.branch_1);

        spinner_gender = findViewById(R.id.spinner_gender);
        spinner_nationality = findViewById(R.id.spinner_nationality);

        spinner_department_1 = findViewById(R.id.spinner_department_1);
        spinner_designation_1 = findViewById(R.id.spinner_designation_1);
        spinner_shift_1 = findViewById(R.id.spinner_shift_1);

        edit_first_name = findViewById(R.id.edit_first_name);
        edit_middle_name = findViewById(R.id.edit_middle_name);
        edit_last_name = findViewById(R.id.edit_last_name);
        edit_dob = findViewById(R.id.edit_dob);
        edit_official_email_id = findViewById(R.id.emailid);
        edit_official_contact = findViewById(R.id.Contact);
        edit_state = findViewById(R.id.state);
        edit_country = findViewById(R.id.Country);
        edit_city = findViewById(R.id.City);
        edit_address = findViewById(R.id.Address);

        app_user = findViewById(R.id.app_user);
        send_link__email_sms = findViewById(R.id.send_link__email_sms);

        Transport_yes_1 = findViewById(R.id.Transport_yes_1);
        Transport_no_1 = findViewById(R.id.Transport_no_1);

        Day_care_1_yes = findViewById(R.id.Day_care_1_yes);
        Day_care_1_no = findViewById(R.id.Day_care_1_no);

        Pantry_1_yes = findViewById(R.id.Pantry_1_yes);
        Pantry_1_no = findViewById(R.id.Pantry_1_no);

        edit_employee_code = findViewById(R.id.emaployee_1);

        // Session values are read before setEdit, which passes them to the spinner loaders.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();

        selectImageFab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openPhotoIntent();
            }
        });

        // Runs last, so every view field is bound before it prefills them.
        setEdit();
    }

    private void setEdit()
    {
        // Without extras, or with any mode other than "Edit" (compared ignoring case), the form
        // stays empty and the submit button gets no click listener.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mode = bundle.getString("mode", "");
            if (mode.equalsIgnoreCase("Edit")) {
                interviewData = (CandidateModel) bundle.getSerializable("interviewData");
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("Make Permanent");
                }

                // An empty pic path is passed on as "" instead of null.
                setImage(imageView, CommonValidation.getNonNullStringCustom(interviewData.getPic(), ""));

                branch1 = branch;
                // The designation row starts hidden and disabled; the department listener enables
                // and shows it once a real department is chosen.
                spinner_designation_layout_1.setVisibility(View.GONE);
                commonSpinner = new CommonSpinner(context);
                branch1 = branch;
                spinner_designation_1.setEnabled(false);
                department1 = CommonValidation.getNonNullStringCustom(interviewData.getDepartment(),"");
                // The department list is loaded with the candidate's department passed in as the
                // value to preselect.
                commonSpinner.getDepartmentSingleSpinner(branch1, academicyear, usertype, spinner_department_1, mode, department1, false);
                // shift1 is still "" here, so no shift is preselected. The callback stores the
                // returned name and id lists that the shift listener later searches.
                commonSpinner.getShiftTimingSingleSpinner(branch1, academicyear, username, spinner_shift_1, mode, shift1,"", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designationlist) {
                        if (isRecieved) {
                            shift_name_list_1 = usernameList;
                            shift_id_list_1 = barcodeList;
                        }
                    }
                });

                // foodHabit1 is still "", so no meal category is preselected.
                commonSpinner.getMealCategorySingleSelection(branch1, academicyear, usertype, spinner_food_habits_1, mode, foodHabit1, false);

                // Set before the department listener is attached, so the first designation reload
                // can preselect the candidate's designation.
                designation1 = CommonValidation.getNonNullStringCustom(interviewData.getDesignation(),"");
                spinner_department_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A placeholder or empty selection falls back to the signed-in user's own
                        // department, and designations are still reloaded for it. For example,
                        // "Select Department" disables designation and loads designations for the
                        // session department.
                        department1 = CommonValidation.getNonNullStringCustom(spinner_department_1.getSelectedItem().toString(),"");
                        if (department1.equals("Select Department") || department1.equals("") || department1.equals("Select")) {
                            spinner_designation_1.setEnabled(false);
                            department1 = department;
                        } else {
                            spinner_designation_1.setEnabled(true);
                            spinner_designation_layout_1.setVisibility(View.VISIBLE);
                        }
                        // Runs on every department change, including the first automatic
                        // selection, so the designation list always matches the current
                        // department1.
                        commonSpinner.getDesignationFormDepartmentSingleSelect(branch1, academicyear, spinner_designation_1, mode, designation1, department1, false);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                spinner_designation_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        designation1 = CommonValidation.getNonNullStringCustom(spinner_designation_1.getSelectedItem().toString(),"");
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                spinner_shift_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // The selected shift text may list several names separated by commas. Each
                        // name is compared, trimmed and ignoring case, with every entry of
                        // shift_name_list_1, and the id at the same index is taken. When several
                        // names match, the last match wins; with no match, shiftId1 keeps its
                        // previous value.
                        shift1 = CommonValidation.getNonNullStringCustom(spinner_shift_1.getSelectedItem().toString(), "");
                        List<String> shiftList = CommonString.getListFromCommaString(shift1);

                        for (int j = 0; j < shiftList.size(); j++) {
                            {
                                for (int i = 0; i < shift_name_list_1.size(); i++) {
                                    if (shift_name_list_1.get(i).trim().equalsIgnoreCase(shiftList.get(j).trim())) {
                                        shiftId1 = shift_id_list_1.get(i);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                spinner_food_habits_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        // The placeholder is stored as "", so no label text is sent as a food
                        // habit.
                        foodHabit1 = CommonValidation.getNonNullStringCustom(spinner_food_habits_1.getSelectedItem().toString(),"");
                        if (foodHabit1.equalsIgnoreCase("Select Food Habits"))
                        {
                            foodHabit1 = "";
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent)
                    {

                    }
                });

                gender = CommonValidation.getNonNullStringCustom(interviewData.getGender(),"");
                // Uses the fixed list from getGenderList, with the candidate's gender as the value
                // to preselect.
                CommonSpinner.populateSpinner(context, getGenderList(), spinner_gender, mode, gender);

                spinner_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        gender = CommonValidation.getNonNullStringCustom(spinner_gender.getSelectedItem().toString(),"");

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Uses the session branch rather than branch1; both hold the same value here.
                commonSpinner.getNationalitySingleSelection(branch, academicyear, usertype, spinner_nationality, mode, CommonValidation.getNonNullStringCustom(interviewData.getNationality(),""), false);

                spinner_nationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        nationality = CommonValidation.getNonNullStringCustom(spinner_nationality.getSelectedItem().toString(),"");

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Each pair works like a yes/no radio group. Daycare also toggles its note field
                // and pantry toggles the food-habit spinner, while transport has nothing to
                // toggle. All three start on "no", with the linked view hidden.
                checkChange(Transport_yes_1,Transport_no_1,0,transport_check,null);
                checkChange(Day_care_1_yes,Day_care_1_no,0,day_care_check,day_care_note_1_layout);
                checkChange(Pantry_1_yes,Pantry_1_no,0,pantry_check,spinner_food_habits_layout_1);

                edit_first_name.setText(CommonValidation.getNonNullStringCustom(interviewData.getFirstname(),""));
                edit_middle_name.setText(CommonValidation.getNonNullStringCustom(interviewData.getMiddleName(),""));
                edit_last_name.setText(CommonValidation.getNonNullStringCustom(interviewData.getLastname(),""));
                edit_dob.setText(CommonValidation.getNonNullStringCustom(interviewData.getBirthdate(),""));
                edit_official_email_id.setText(CommonValidation.getNonNullStringCustom(interviewData.getEmail(),""));
                edit_official_contact.setText(CommonValidation.getNonNullStringCustom(interviewData.getPhone(),""));
                edit_city.setText(CommonValidation.getNonNullStringCustom(interviewData.getCity(),""));
                edit_state.setText(CommonValidation.getNonNullStringCustom(interviewData.getState(),""));
                edit_country.setText(CommonValidation.getNonNullStringCustom(interviewData.getCountry(),""));
                edit_address.setText(CommonValidation.getNonNullStringCustom(interviewData.getAddress(),""));

                // The listener is set only in Edit mode, because addParameter reads interviewData.
                btn_edit_staff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        valid();
                    }
                });

            }
        }

    }
    /**
     * Loads the photo at 120×120. Tapping it opens the full image for this same path even after a
     * new photo has been picked.
     */
    public void setImage(ImageView imageView, final String path)
    {
        CommonPicasso.showImageWithPicasso(context, imageView, path, 120, 120, CommonPicasso.bigimage);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context, path);
            }
        });
    }
    /**
     * Links two checkboxes so that exactly one stays checked, records the answer in vCheck[pos],
     * and shows edit_text (if given) only while the first box is checked. Setting a box to its
     * current state does not fire the listener, so the nested setChecked calls end after one
     * bounce.
     */
    private void checkChange(final CheckBox checkBox1,
                             final CheckBox checkBox2, final int pos,
                             final String[] vCheck, final View edit_text) {
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // "yes" is written only if the box's label reads "Yes", ignoring case; otherwise
                // vCheck keeps its previous value.
                if (isChecked) {
                    if (checkBox1.getText().toString()
                            .equalsIgnoreCase("Yes")) {
                        vCheck[pos] = "yes";
                    }
                    // Unchecking the other box fires its listener, which hides edit_text. The
                    // visibility change that follows must come after this call, or the view would
                    // end up hidden while "yes" is checked.
                    checkBox2.setChecked(false);
                    if (edit_text != null)
                        edit_text.setVisibility(View.VISIBLE);
                } else {
                    if (edit_text != null)
                        edit_text.setVisibility(View.GONE);

                    // Unchecking the only checked box puts it back, so a tap cannot leave the pair
                    // empty.
                    if (!checkBox2.isChecked()) {
                        checkBox1.setChecked(true);
                        vCheck[pos] = "yes";
                        if (edit_text != null)
                            edit_text.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checking "No" unchecks the first box. That box's own listener then sees
                // checkBox2 checked and does not re-check itself.
                if (isChecked) {
                    if (checkBox2.getText().toString()
                            .equalsIgnoreCase("No")) {
                        vCheck[pos] = "no";
                    }
                    checkBox1.setChecked(false);
                } else {
                    if (!checkBox1.isChecked()) {
                        checkBox2.setChecked(true);
                        vCheck[pos] = "no";
                    }
                }
                // Runs in both branches, so any change to the second box hides the linked view.
                if (edit_text != null)
                    edit_text.setVisibility(View.GONE);
            }
        });
        // Sets the starting state: the second box is checked, vCheck[pos] becomes "no" when its
        // label is "No", and the linked view is hidden.
        checkBox2.setChecked(true);

    }
    /**
     * Stops at the first failed check; only a fully valid form reaches addParameter.
     */
    public void valid()
    {
        if (!validationSuccess()) {
            return;
        }
        addParameter();
    }

    public void addParameter()
    {

        // Must run before withFile is read below. If the candidate already has a photo whose path
        // does not contain "default", the image now on screen is written to the temporary file, so
        // withFile becomes true even when no new photo was picked.
        saveImage(imageView, CommonValidation.getNonNullStringCustom(interviewData.getPic(),""));
        String branch2 = branch1;
        String department_arr0 = department1;
        String employeecode_arr0 = edit_employee_code.getText().toString();
        String designation_arr0 = designation1;
        String shift_arr0 = shiftId1;
        String day_care_note_arr0 = edit_day_care_note_1.getText().toString();
        String food_habitat_arr0 = foodHabit1;

        // Reads both checkboxes at submit time and maps checked to "on" and unchecked to "off".
        app_user_isChecked = ((CheckBox) findViewById(R.id.app_user)).isChecked();
        String app_user1;
        app_user1 = (app_user_isChecked) ? "on" : "off";

        send_link__email_sms_isChecked = ((CheckBox) findViewById(R.id.send_link__email_sms)).isChecked();
        String send_link__email_sms1 ;

        send_link__email_sms1 =(send_link__email_sms_isChecked)?"on":"off";

        Map<String, RequestBody> parameter = new HashMap<>();
        parameter.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        parameter.put("branch", CommonNetworking.toRequestBody(branch));
        parameter.put("academicyear", CommonNetworking.toRequestBody(academicyear));
        parameter.put("username", CommonNetworking.toRequestBody(username));
        parameter.put("usertype", CommonNetworking.toRequestBody(usertype));
        parameter.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));
        parameter.put("name", CommonNetworking.toRequestBody(name));
        parameter.put("department", CommonNetworking.toRequestBody(department));

        // The [0]-suffixed keys send a one-entry array of staff rows, taken from the fields set by
        // the spinner and checkbox listeners.
        parameter.put("emp_add_branch_arr[0]", CommonNetworking.toRequestBody(branch2));
        parameter.put("department_arr[0]", CommonNetworking.toRequestBody(department_arr0));
        parameter.put("employeecode_arr[0]", CommonNetworking.toRequestBody(employeecode_arr0));
        parameter.put("designation_arr[0]", CommonNetworking.toRequestBody(designation_arr0));
        parameter.put("transport_arr[0]", CommonNetworking.toRequestBody(transport_check[0]));
        parameter.put("shift_arr[0]", CommonNetworking.toRequestBody(shift_arr0));
        parameter.put("daycare_arr[0]", CommonNetworking.toRequestBody(day_care_check[0]));
        parameter.put("daycare_note_arr[0]", CommonNetworking.toRequestBody(day_care_note_arr0));
        parameter.put("pantry_arr[0]", CommonNetworking.toRequestBody(pantry_check[0]));
        parameter.put("food_habitat_arr[0]", CommonNetworking.toRequestBody(food_habitat_arr0));

        parameter.put("firstname",  CommonNetworking.toRequestBody(edit_first_name.getText().toString()));
        parameter.put("middlename",  CommonNetworking.toRequestBody(edit_middle_name.getText().toString()));
        parameter.put("lastname",  CommonNetworking.toRequestBody(edit_last_name.getText().toString()));
        parameter.put("gender",  CommonNetworking.toRequestBody(gender));
        parameter.put("dateofbirth",  CommonNetworking.toRequestBody(edit_dob.getText().toString()));
        parameter.put("officialemailid",  CommonNetworking.toRequestBody(edit_official_email_id.getText().toString()));
        parameter.put("officialcampuscontactno",  CommonNetworking.toRequestBody(edit_official_contact.getText().toString()));
        parameter.put("emp_add_state",  CommonNetworking.toRequestBody(edit_state.getText().toString()));
        parameter.put("city",  CommonNetworking.toRequestBody(edit_city.getText().toString()));
        parameter.put("emp_add_country",  CommonNetworking.toRequestBody(edit_country.getText().toString()));
        parameter.put("nationality", CommonNetworking.toRequestBody(nationality));
        parameter.put("address",  CommonNetworking.toRequestBody(edit_address.getText().toString()));
        parameter.put("appuser", CommonNetworking.toRequestBody(app_user1));
        parameter.put("is_send_signup_link_email_sms", CommonNetworking.toRequestBody(send_link__email_sms1));

        // "withpic" is always "yes", while withfile_u and withfile_p follow withFile, which
        // matches whether makePermanent attaches the real file or empty parts.
        parameter.put("toinsert",  CommonNetworking.toRequestBody("QuickEmp"));
        parameter.put("withpic", CommonNetworking.toRequestBody("yes"));

        if(withFile) {
            parameter.put("withfile_u", CommonNetworking.toRequestBody("yes"));
            parameter.put("withfile_p", CommonNetworking.toRequestBody("yes"));
        }
        else
        {
            parameter.put("withfile_u", CommonNetworking.toRequestBody("no"));
            parameter.put("withfile_p", CommonNetworking.toRequestBody("no"));
        }

        try {
            parameter.put("designation",  CommonNetworking.toRequestBody(designation_arr0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The candidate's barcode is sent with status "Permanent" so the server can find and
        // update that candidate.
        parameter.put("barcode",  CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(interviewData.getBarcode(), "")));
        parameter.put("status",  CommonNetworking.toRequestBody("Permanent"));

        makePermanent(parameter);
    }

    /**
     * Checks fields in a fixed order and reports only the first problem. Text fields count as
     * empty only when they have zero length, so spaces pass. Spinners fail when the selected text,
     * trimmed and ignoring case, equals their placeholder label; the employee code is checked
     * last.
     */
    private Boolean validationSuccess() {
        if (edit_first_name.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter First name");
            edit_first_name.requestFocus();
            edit_first_name.setError("Field is Empty.");
            return false;
        }
        if (edit_middle_name.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter Middle name");
            return false;
        }
        if (edit_last_name.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter Last name");
            edit_last_name.requestFocus();
            edit_last_name.setError("Field is Empty.");
            return false;
        }
        if (edit_dob.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter DOB");
            edit_dob.requestFocus();
            edit_dob.setError("Field is Empty.");
            return false;
        }
        if (edit_official_email_id.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter Email Id");
            return false;
        }
        if (edit_official_contact.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter Contact");
            return false;
        }
        if (edit_country.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter Country");
            edit_country.requestFocus();
            edit_country.setError("Field is Empty.");
            return false;
        }
        if (edit_state.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter State");
            edit_state.requestFocus();
            edit_state.setError("Field is Empty.");
            return false;
        }
        if (edit_city.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter City");
            edit_city.requestFocus();
            edit_city.setError("Field is Empty.");
            return false;
        }
        if (edit_address.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter Address");
            return false;
        }
        // equalsIgnoreCase lets "Select gender" match the "Select Gender" entry from
        // getGenderList.
        if (spinner_gender.getSelectedItem().toString().trim().equalsIgnoreCase("Select gender")) {
            CommonToast.showToast(context, "Please select Gender");
            spinner_gender.setFocusable(true);
            spinner_gender.setFocusableInTouchMode(true);
            spinner_gender.requestFocus();
            return false;
        }
        if (spinner_nationality.getSelectedItem().toString().trim().equalsIgnoreCase("Select Nationality")) {
            CommonToast.showToast(context, "Please select Nationality");
            // performClick opens the spinner's list so the user can pick straight away.
            spinner_nationality.performClick();
            return false;
        }
        if (spinner_department_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department")) {
            CommonToast.showToast(context, "Please select Department");
            spinner_department_1.performClick();
            return false;
        }
        if (spinner_designation_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Designation")) {
            CommonToast.showToast(context, "Please select Designation");
            spinner_designation_1.performClick();
            return false;
        }
        if (spinner_shift_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Shift")) {
            CommonToast.showToast(context, "Please select Shift");
            spinner_shift_1.performClick();
            return false;
        }
        if (edit_employee_code.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please enter employee id");
            edit_employee_code.requestFocus();
            edit_employee_code.setError("Field is Empty");
            return false;
        }
        return true;
    }

    /**
     * Shows the progress dialog, posts to the InsertMakePermanentAdd endpoint, and dismisses the
     * dialog in both callbacks before any other handling.
     */
    public void makePermanent(Map<String, RequestBody> parameter)
    {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String baseUrl = AppConfig.mobile_common_api + "InsertMakePermanentAdd/";

        AdminInterviewMgmtInterface flagInterface = CommonNetworking.getRetroClient(context, baseUrl, false).create(AdminInterviewMgmtInterface.class);

        // The same file goes out under both part names, staff_u and staff_p. Without a file, each
        // part is an empty text body with an empty file name, so the request keeps the same shape
        // either way.
        MultipartBody.Part staff_u = null;
        if (withFile) {
            RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            staff_u = MultipartBody.Part.createFormData("staff_u",
                    file.getName(), requestBodyFile);
        } else {
            staff_u = MultipartBody.Part.createFormData("staff_u",
                    "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }

        MultipartBody.Part staff_p = null;
        if (withFile) {
            RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            staff_p = MultipartBody.Part.createFormData("staff_p",
                    file.getName(), requestBodyFile);
        } else {
            staff_p = MultipartBody.Part.createFormData("staff_p",
                    "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        Call<Result> call = flagInterface.makePermanentQuickAddStaff(staff_u, staff_p, parameter);

        call.enqueue(new Callback<Result>()
        {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response)
            {
                Log.e("OnResponse", " " + response);


                 CommonProgressDialog.dismissProgressDialog(progressDialog);

                // A 2xx reply whose body has error=false counts as success. A null body or a body
                // that cannot be parsed throws inside the try and shows the server-error toast
                // instead.
                if (response.isSuccessful())
                {
                    try {
                        if (response.body().getError())
                        {
                            CommonToast.showToast(context, "Unsuccessfully");
                        } else {
                            CommonToast.showToast(context, "Make Permanent Successfully");
                            // Result code 1030 tells the calling screen that the candidate was
                            // made permanent.
                            setResult(1030);

                            finish();
                        }
                    } catch (Exception e)
                    {
                        CommonToast.serverErrorToast(context);
                        e.printStackTrace();
                    }
                } else
                {
                    CommonToast.somethingWentWrong(context);
                }
            }
            @Override
            public void onFailure(Call<Result> call, Throwable t)
            {
                Log.e("error", " " + t.getMessage());

                 CommonProgressDialog.dismissProgressDialog(progressDialog);

                CommonToast.somethingWentWrong(context);

                // Every failure shows the generic toast, and a socket timeout also shows a
                // slow-connection notice.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * The first entry is the placeholder that validationSuccess rejects.
     */
    public ArrayList<String> getGenderList()
    {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Gender");
        list.add("Male");
        list.add("Female");
        list.add("Transgender");
        return list;
    }

    /**
     * The date is built without zero padding as day/month/year, with the picker's zero-based month
     * shifted by one. For example, picking 5 March 2001 gives "5/3/2001". The picker opens on
     * today and cannot go past it.
     */
    public void selectDate(View view)
    {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day)
            {
                String date = day + "/" + (month + 1) + "/" + year;
                edit_dob.setText(date);
            }
        }, year, month, day);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Up navigation behaves like the back key. true is returned for every item, so no menu
        // item reaches the default handling.
        if (id == android.R.id.home)
        {
            onBackPressed();
        }
        return true;
    }

    /////////////////////Image open with permission check/////////////////
    public boolean checkPermission()
    {
        int permissionCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int permissionStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionStorage2 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCamera != PackageManager.PERMISSION_GRANTED || permissionStorage != PackageManager.PERMISSION_GRANTED || permissionStorage2 != PackageManager.PERMISSION_GRANTED)
        {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, MY_PERMISSIONS_REQUEST_READ_MEDIA);
            return true;
        }
        else
        {
            return false;
        }
    }

    public void openPhotoIntent() {


        // When permissions were just requested, the photo choice is not shown on this tap; it
        // appears when this method runs with all three permissions granted.
        if (checkPermission()) {
            return;
        }

        CharSequence[] items = {"Capture image", "Take a Photo From Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {
                // The index follows the order of items: 0 is the camera and 1 is the gallery.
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

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    public void openImageChooser() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No output file is given, so the camera app returns only a small bitmap in the "data"
        // extra, which onCaptureImageResult reads.
        startActivityForResult(takePictureIntent, 100);

    }

    void openImageChooserFromGallery() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Select"), SELECT_PICTURE_FROM_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the previous file and withFile stay as they were.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            onCaptureImageResult(data);
        }

        if (requestCode == 102 && resultCode == RESULT_OK) {
            onGalleryImageResult(data);
        }
    }

    public void onCaptureImageResult(Intent data) {
        // The captured thumbnail is scaled so its longer side is 500 px, then saved as JPEG at
        // quality 90 into the same temporary file that the gallery path and saveImage use, so the
        // last write is what gets uploaded.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

        thumbnail = getResizedBitmap(thumbnail, 500);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        imagePath = "/data/data/" + this.getPackageName() + "/cache" + "/cropped.jpg";

        File destination = new File(context.getFilesDir()
                + File.separator + "temporary_file.jpg");

        FileOutputStream fo;
        try {
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        imageView.setImageBitmap(thumbnail);
        withFile = true;
        this.file = destination;
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio, enlarging small images
     * too. For example, 1000×500 gives a ratio of 2 and becomes 500×250, 400×800 becomes 250×500,
     * and a square image falls into the else branch and becomes 500×500.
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
    @SuppressWarnings("deprecation")
    public void onGalleryImageResult(Intent data)
    {
        // Loads the full picked image through the content resolver, then shrinks it and saves it
        // the same way as a camera capture.
        Uri uri = data.getData();
        Bitmap mBitmap = null;
        try {
            mBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(),
                    uri);

            mBitmap = getResizedBitmap(mBitmap, 500);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

            imagePath = "/data/data/" + context.getPackageName() + "/cache" + "/cropped.jpg";

            File destination = new File(context.getFilesDir()
                    + File.separator + "temporary_file.jpg");

            FileOutputStream fo;
            try {
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.flush();
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageView.setImageBitmap(mBitmap);
            withFile = true;
            this.file = destination;

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Re-encodes whatever bitmap the ImageView shows now, which is the candidate's loaded photo or
     * a newly picked one. The filepath argument only decides whether this runs: it must be
     * non-empty and must not contain "default", ignoring case.
     */
    public void saveImage(ImageView imageView, String filepath) {
        try {
            if (!filepath.isEmpty() && !filepath.toLowerCase().contains("default")) {

                // Throws if the view does not hold a BitmapDrawable, for example before the image
                // has loaded. The outer catch then prints the error and leaves withFile as it was.
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                bitmap = getResizedBitmap(bitmap, 500);

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

                imagePath = "/data/data/" + context.getPackageName() + "/cache" + "/cropped.jpg";

                File destination = new File(context.getFilesDir()
                        + File.separator + "temporary_file.jpg");

                FileOutputStream fo;
                try {
                    fo = new FileOutputStream(destination);
                    fo.write(bytes.toByteArray());
                    fo.flush();
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imageView.setImageBitmap(bitmap);
                withFile = true;
                this.file = destination;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
