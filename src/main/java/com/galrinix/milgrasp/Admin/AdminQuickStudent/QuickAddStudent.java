/*
 * Lets an admin create a student record, or update one, with parent and guardian details and up to
 * five profile photos, then send it to the server as a multipart request. onCreate binds the
 * widgets and wires the collapsible sections, radio groups and photo buttons. It reads the session
 * values from UserDataSQLite, fills the spinners through CommonSpinner and creates five photo
 * slots in fileList. It then calls setEdit, which prefills the form when the intent carries
 * extras. Each photo button stores a slot index in selectImageFlag before the picker opens, so the
 * camera or gallery result lands in the matching slot. submit validates the form and copies every
 * widget value into string fields, then editParameter or addParameter builds the form map and
 * quickEditStudent or quickAddStudent uploads it; onDestroy deletes the temporary photo files.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent;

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
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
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
import retrofit2.Retrofit;

/**
 * Keeps the whole form state in instance fields. submit must run before either parameter builder,
 * because the builders read only these fields and never the widgets.
 */
public class QuickAddStudent extends AppCompatActivity {

   /**
    * Set to the activity itself in onCreate, then used for dialogs, toasts, spinner loading, the
    * Retrofit client and the file paths under getFilesDir.
    */
   Context context;
   /**
    * Plain spinners filled from fixed lists by CommonSpinner.populateSpinner. Each list starts
    * with a "Select ..." placeholder, which submit turns into an empty string and
    * validationSuccess rejects for gender.
    */
   Spinner spinner_gender, spinner_current_board
           ,spinner_mother_marital_status,spinner_guardian1_marital_status,spinner_guardian2_marital_status,
           spinner_father_marital_status,spinner_blood_group;
    /**
     * Helper that loads server-backed choices into the searchable spinners. It is called once in
     * onCreate with no preselection, and again from setEdit with the saved value.
     */
    CommonSpinner commonSpinner;
    /**
     * Searchable single-choice spinners whose items CommonSpinner fetches per branch and academic
     * year. submit blanks their "Select ..." placeholders before sending.
     */
    SingleSpinnerSearchFinal spinner_class,spinner_hostel,spinner_Caste,spinner_SubCaste,spinner_tags,
     spinner_house,spinner_Religion;
    /**
     * Multi-choice food habits spinner. It sits in the cv_spinner_food_habits card, which is shown
     * only when the pantry answer is "Yes".
     */
    MultiSpinnerSerachWithoutSection spinner_food_habits;
    /**
     * All three groups are required by validationSuccess. submit sends the label text of the
     * checked button rather than its id.
     */
    RadioGroup radio_admission_type,radio_group_pantry,radio_group_bus;


    /**
     * Mirrors the residential address into the permanent address fields when checked, and clears
     * them when unchecked.
     */
    CheckBox chkAddress;
    Button  button;
    /**
     * Expand and collapse arrows for the four family sections. onCreate binds f_img to the
     * img_father views, sg_img to img_mother, fg_img to img_guardian1 and m_img to img_guardian2.
     */
    ImageView f_img_mother_less, f_img_mother_more, sg_img_mother_less,
            sg_img_mother_more, fg_img_mother_less, fg_img_mother_more,
            m_img_mother_less, m_img_mother_more ;

    /**
     * Each *_main layout is a tappable header, and the matching *_details layout is the body that
     * its click listener shows or hides.
     */
    LinearLayout  mother_main, father_main, s_Guardian_main, f_Guardian_main,
            mother_details, father_details,s_Guardian_details,f_Guardian_details;

    /**
     * Expansion flags for the four sections, where true means the details layout is currently
     * visible. Each header click flips its flag, and setEdit sets all four to true when it opens
     * the sections.
     */
    boolean father = false;
    boolean mother = false;
    boolean fg= false;
    boolean sg = false;

    /**
     * Text inputs for the student contact details and for the mother and both guardians. submit
     * copies them verbatim, so empty fields are sent as empty strings.
     */
    EditText edit_student_mobile,edit_mother_name,edit_mother_occupation,edit_mother_occupation_add,edit_mother_mobile,edit_mother_email,
            edit_current_school,edit_student_email,
            edit_guardian1_name,edit_guardian1_occupation,
            edit_guardian1_occupation_add,edit_guardian1_mobile,edit_guardian1_email,edit_guardian2_name,edit_guardian2_occupation,
            edit_guardian2_occupation_add,edit_guardian2_mobile,edit_guardian2_email;
    EditText edit_father_mobile,edit_father_email,edit_father_occupation,
            edit_father_occupation_add;

    /**
     * Preview images for the five photo slots. Their order in imageArr in onCreate fixes the
     * fileList indices: 0 student, 1 guardian 1, 2 guardian 2, 3 father, 4 mother.
     */
    CircleImageView imageView_father, imageView_guardian1, imageView_guardian2, imageView,imageView_mother;
    /**
     * Photo buttons. Their click listeners set selectImageFlag to the same index as the preview
     * they fill: fab 0, fab_g1 1, fab_g2 2, fab_f 3, fab_m 4.
     */
    FloatingActionButton btnSelectImage_f, btnSelectImage_m, btnSelectImage_g1, btnSelectImage_g2, btnSelectImage;

    /**
     * Identity, parent, address and note inputs. The four DOB fields are filled by the date picker
     * in date(), keyed by their view ids.
     */
    EditText edit_gr_no,edit_aadhar_card_no,edit_family_doctor_name,edit_family_doctor_no,edit_roll_no,edit_father_name,
            edit_father_dob,edit_father_qualification,
            edit_mother_dob,edit_mother_qualification,edit_guardian1_dob,edit_guardian1_qualification,edit_guardian2_dob,edit_guardian2_qualification,
            edit_first_name,edit_middle_name,edit_last_name,edit_dob,edit_joining_date,edit_residential_address,edit_res_country,edit_res_state,edit_res_city,
            edit_permanent_address,edit_per_country,edit_per_state,edit_per_city,edit_note;

    RadioGroup  radio_group_hostel;

    Uri resultUri;
    /**
     * Holds the most recently written photo file. Each image result reassigns it, and the same
     * file object is stored in the current slot.
     */
    File file1;
    /**
     * Picker state rebuilt on every date() call from the current day, which serves as both the
     * initial and the maximum date.
     */
    DatePickerDialog datePickerDialog;
    Calendar calendar;
    int year;
    int month;
    int dayOfMonth;
    /**
     * A single progress dialog shared by both uploads. It is shown before the request is enqueued
     * and dismissed in both the response and failure callbacks.
     */
    ProgressDialog progressDialog;

    /**
     * Session values read from UserDataSQLite in onCreate. They select the spinner data and are
     * sent with every add or edit request.
     */
    String branch= "", academicyear ="", usertype = "", username = "", name = "",
            department = "",selected_food_habit="";

    /**
     * Snapshot of the student fields that submit takes just before building the request.
     * Placeholders are already replaced by "" here, and the admission, pantry and bus fields hold
     * the radio labels.
     */
    String first_name="", middle_name="", last_name = "", selected_gender ="",selected_dob ="",selected_class="",s_mobile="",
            s_email ="", adminssion_type ="", selected_hostel = "",want_pantry ="",want_bus="",selected_tag="",selected_caste="",
            selected_sub_caste="",selected_religion="",r_country="",r_state="",r_city="",r_address="",
            p_country="",p_state="",p_city="",p_address="",gr_no="",addhar_card_no="",selected_house="",selected_blood_group ="";

    /**
     * Snapshot of the parent, guardian, doctor and note fields taken by submit. The *_address
     * values come from the occupation address inputs.
     */
    String f_doctor_name ="", f_mobile_no = "", g1_name = "", g1_mobile = "", g1_email ="", g1_dob= "" ,
            g1_qualification = "", g1_qccupation = "", g1_address = "", g1_marital_status = "",
            g2_name = "", g2_mobile = "", g2_email ="", g2_dob= "" , g2_qualification = "", g2_qccupation = "",
            g2_address = "", g2_marital_status = "",f_name = "", f_mobile = "", f_email ="", f_dob= "" ,
            f_qualification = "", f_qccupation = "", f_address = "", f_marital_status = "",  m_name = "",
            m_mobile = "", m_email ="", m_dob= "" , m_qualification = "", m_qccupation = "", m_address = "", m_marital_status = "",
            note = "" ,imagePath ="";
    /**
     * Request codes: SELECT_PICTURE tags the camera intent, SELECT_PICTURE_FROM_GALLERY the
     * gallery chooser, and MY_PERMISSIONS_REQUEST_READ_MEDIA the runtime permission request in
     * checkPermission.
     */
    public static final int SELECT_PICTURE = 100;
    public static final int SELECT_PICTURE_FROM_GALLERY = 102;
    public static final int MY_PERMISSIONS_REQUEST_READ_MEDIA = 101;
    /**
     * Index of the fileList slot that the next image result writes into, ranging from 0 to 4. It
     * is set by the photo button listeners just before openPhotoIntent.
     */
    int selectImageFlag = 0;

    /**
     * Five photo slots added in onCreate in imageArr order. The upload builders read them by fixed
     * index, so reordering imageArr or the fileAdd calls changes which photo goes to which server
     * field.
     */
    List<FileHandler> fileList = new ArrayList<>();
    /**
     * One photo slot. It holds the fixed temp file name under getFilesDir, the preview view to
     * update, the written file, and whether a new image was picked for this submission.
     */
    class FileHandler {
        private File file;
        private CircleImageView imageView;
        private String file_name;
        /**
         * Stays false until an image result is written for this slot. While false, add sends "no"
         * and edit sends "same" plus the stored picture for that person.
         */
        private boolean withFile = false;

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
     * roll_no becomes "0" when the input is empty. is_select_hostel becomes "Yes" for Boarder and
     * "No" for Day Scholar, and keeps its previous value if the label matches neither.
     */
    String  roll_no = "",is_select_hostel= "";
    /**
     * Empty for a new student. setEdit copies the "mode" extra here, and submit takes the edit
     * path only when it equals "Edit", ignoring case.
     */
    String mode = "";
    /**
     * Student being edited. It is read from the "studentdata" extra only when mode is "Edit", and
     * supplies prefill values, previous picture names and the update id.
     */
    AdminStudentsData studentsData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_quick_add_student);
        context = this;
        progressDialog = new ProgressDialog(context);
        // getSupportActionBar can return null depending on the activity theme, so the title and up
        // arrow are set only when a bar exists.
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle("Quick Add Student");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Binds the five avatar and button pairs. The avatars are passed to fileAdd at the end of
        // onCreate so image results can update the right preview.
        imageView = (CircleImageView) findViewById(R.id.imageView);
        btnSelectImage = (FloatingActionButton) findViewById(R.id.fab);

        imageView_father = (CircleImageView) findViewById(R.id.imageView_father);
        btnSelectImage_f = (FloatingActionButton) findViewById(R.id.fab_f);

        imageView_mother = (CircleImageView) findViewById(R.id.imageView_mother);
        btnSelectImage_m = (FloatingActionButton) findViewById(R.id.fab_m);
        
        imageView_guardian1 = (CircleImageView) findViewById(R.id.imageView_guardian1);
        btnSelectImage_g1 = (FloatingActionButton) findViewById(R.id.fab_g1);
        
        imageView_guardian2 = (CircleImageView) findViewById(R.id.imageView_guardian2);
        btnSelectImage_g2 = (FloatingActionButton) findViewById(R.id.fab_g2);
        
        edit_gr_no = (EditText) findViewById(R.id.edit_gr_no);
        edit_aadhar_card_no= (EditText) findViewById(R.id.edit_aadhar_card_no);
        edit_family_doctor_name = (EditText) findViewById(R.id.edit_family_doctor_name);
        edit_family_doctor_no = (EditText) findViewById(R.id.edit_family_doctor_no);
        spinner_house = (SingleSpinnerSearchFinal) findViewById(R.id.spinner_house);
        spinner_blood_group = (Spinner) findViewById(R.id.spinner_blood_group);
        spinner_food_habits = (MultiSpinnerSerachWithoutSection) findViewById(R.id.spinner_food_habits);
        edit_roll_no = (EditText) findViewById(R.id.edit_roll_no);

        edit_father_name = (EditText) findViewById(R.id.edit_father_name);
        edit_father_occupation= (EditText) findViewById(R.id.edit_father_occupation);
        edit_father_occupation_add= (EditText) findViewById(R.id.edit_father_occupation_add);
        edit_father_mobile = (EditText) findViewById(R.id.edit_father_mobile);
        edit_father_email = (EditText) findViewById(R.id.edit_father_email);
        edit_father_dob = (EditText) findViewById(R.id.edit_father_dob);

        edit_father_qualification= (EditText) findViewById(R.id.edit_father_qualification);

        radio_admission_type = (RadioGroup) findViewById(R.id.radio_admission_type);

        edit_mother_name = (EditText) findViewById(R.id.edit_mother_name);
        edit_mother_occupation= (EditText) findViewById(R.id.edit_mother_occupation);
        edit_mother_occupation_add= (EditText) findViewById(R.id.edit_mother_occupation_add);
        edit_mother_mobile = (EditText) findViewById(R.id.edit_mother_mobile);
        edit_mother_email = (EditText) findViewById(R.id.edit_mother_email);
        edit_mother_dob = (EditText) findViewById(R.id.edit_mother_dob);
        edit_mother_qualification= (EditText) findViewById(R.id.edit_mother_qualification);

        edit_guardian1_name = (EditText) findViewById(R.id.edit_guardian1_name);
        edit_guardian1_occupation = (EditText) findViewById(R.id.edit_guardian1_occupation);
        edit_guardian1_occupation_add= (EditText) findViewById(R.id.edit_guardian1_occupation_add);
        edit_guardian1_mobile= (EditText) findViewById(R.id.edit_guardian1_mobile);
        edit_guardian1_email= (EditText) findViewById(R.id.edit_guardian1_email);
        edit_guardian1_dob= (EditText) findViewById(R.id.edit_guardian1_dob);

        edit_guardian1_qualification= (EditText) findViewById(R.id.edit_guardian1_qualification);

        edit_guardian2_name = (EditText) findViewById(R.id.edit_guardian2_name);
        edit_guardian2_occupation = (EditText) findViewById(R.id.edit_guardian2_occupation);
        edit_guardian2_occupation_add= (EditText) findViewById(R.id.edit_guardian2_occupation_add);
        edit_guardian2_mobile= (EditText) findViewById(R.id.edit_guardian2_mobile);
        edit_guardian2_email= (EditText) findViewById(R.id.edit_guardian2_email);
        edit_guardian2_dob= (EditText) findViewById(R.id.edit_guardian2_dob);
        edit_guardian2_qualification= (EditText) findViewById(R.id.edit_guardian2_qualification);


        edit_first_name= (EditText) findViewById(R.id.edit_first_name);
        edit_middle_name = (EditText) findViewById(R.id.edit_middle_name);
        edit_last_name = (EditText) findViewById(R.id.edit_last_name);
        edit_dob = (EditText) findViewById(R.id.edit_dob);

        edit_joining_date = (EditText) findViewById(R.id.edit_joining_date);
        edit_residential_address= (EditText) findViewById(R.id.edit_residential_address);
        edit_res_country = (EditText) findViewById(R.id.edit_res_country);
        edit_res_state = (EditText) findViewById(R.id.edit_res_state);
        edit_res_city = (EditText) findViewById(R.id.edit_res_city);
        edit_permanent_address= (EditText) findViewById(R.id.edit_permanent_address);
        edit_per_country= (EditText) findViewById(R.id.edit_per_country);
        edit_per_state= (EditText) findViewById(R.id.edit_per_state);
        edit_per_city = (EditText) findViewById(R.id.edit_per_city);

        spinner_father_marital_status = (Spinner) findViewById(R.id.spinner_father_marital_status);
        spinner_mother_marital_status= (Spinner) findViewById(R.id.spinner_mother_marital_status);
        spinner_guardian1_marital_status = (Spinner) findViewById(R.id.spinner_guardian1_marital_status);
        spinner_guardian2_marital_status= (Spinner) findViewById(R.id.spinner_guardian2_marital_status);
        spinner_current_board= (Spinner) findViewById(R.id.spinner_current_board);
        spinner_gender= (Spinner) findViewById(R.id.spinner_gender);

        spinner_class= (SingleSpinnerSearchFinal) findViewById(R.id.spinner_class);
        spinner_hostel= (SingleSpinnerSearchFinal) findViewById(R.id.spinner_hostel);
        spinner_Caste= (SingleSpinnerSearchFinal) findViewById(R.id.spinner_Caste);
        spinner_SubCaste= (SingleSpinnerSearchFinal) findViewById(R.id.spinner_SubCaste);
        spinner_tags= (SingleSpinnerSearchFinal) findViewById(R.id.spinner_tags);

        edit_current_school = (EditText) findViewById(R.id.edit_current_school);
        edit_student_email= (EditText) findViewById(R.id.edit_student_email);
        edit_student_mobile= (EditText) findViewById(R.id.edit_student_mobile);
        edit_note = (EditText) findViewById(R.id.edit_note);


        spinner_Religion= (SingleSpinnerSearchFinal) findViewById(R.id.spinner_Religion);
        chkAddress = (CheckBox) findViewById(R.id.chkAddress);
        button = (Button) findViewById(R.id.btn_add);
        radio_group_pantry = (RadioGroup) findViewById(R.id.radio_group_pantry);

        radio_group_bus= (RadioGroup) findViewById(R.id.radio_group_bus);


        // Arrow icon bindings for the section headers. The ids bound to each variable are listed
        // on the field declaration, and the toggle listeners below switch these icons.
        f_img_mother_less = (ImageView) findViewById(R.id.img_father_less);
        f_img_mother_more = (ImageView) findViewById(R.id.img_father_more);
        sg_img_mother_less = (ImageView) findViewById(R.id.img_mother_less);
        sg_img_mother_more = (ImageView) findViewById(R.id.img_mother_more);
        fg_img_mother_less = (ImageView) findViewById(R.id.img_guardian1_less);
        fg_img_mother_more = (ImageView) findViewById(R.id.img_guardian1_more);
        m_img_mother_less = (ImageView) findViewById(R.id.img_guardian2_less);
        m_img_mother_more = (ImageView) findViewById(R.id.img_guardian2_more);

        father_main = (LinearLayout) findViewById(R.id.layoutF);
        father_details= (LinearLayout) findViewById(R.id.layoutFathersDetails);
        // Tapping the father header toggles father_details and swaps the f_img arrows. The father
        // flag records the new state so the next tap reverses it.
        father_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (father) {
                    father_details.setVisibility(View.GONE);
                    f_img_mother_more.setVisibility(View.VISIBLE);
                    f_img_mother_less.setVisibility(View.GONE);
                    father= false;
                } else {
                    f_img_mother_more.setVisibility(View.GONE);
                    f_img_mother_less.setVisibility(View.VISIBLE);
                    father_details.setVisibility(View.VISIBLE);
                    father = true;
                }
            }
        });

        mother_main = (LinearLayout) findViewById(R.id.layoutM);
        mother_details = (LinearLayout) findViewById(R.id.layoutMotherDetails);
        // Tapping the mother header toggles mother_details and swaps the m_img arrow pair. The
        // mother flag tracks whether the details are currently shown.
        mother_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mother) {
                    mother_details.setVisibility(View.GONE);
                    m_img_mother_more.setVisibility(View.VISIBLE);
                    m_img_mother_less.setVisibility(View.GONE);
                    mother= false;
                } else {
                    m_img_mother_more.setVisibility(View.GONE);
                    m_img_mother_less.setVisibility(View.VISIBLE);
                    mother_details.setVisibility(View.VISIBLE);
                    mother = true;
                }
            }
        });

        s_Guardian_main = (LinearLayout) findViewById(R.id.layoutG2);
        s_Guardian_details= (LinearLayout) findViewById(R.id.layoutGuardian2Details);
        // Tapping the second guardian header toggles s_Guardian_details and the sg_img arrows,
        // with sg tracking the state.
        s_Guardian_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sg) {
                    s_Guardian_details.setVisibility(View.GONE);
                    sg_img_mother_more.setVisibility(View.VISIBLE);
                    sg_img_mother_less.setVisibility(View.GONE);
                    sg= false;
                } else {
                    sg_img_mother_more.setVisibility(View.GONE);
                    sg_img_mother_less.setVisibility(View.VISIBLE);
                    s_Guardian_details.setVisibility(View.VISIBLE);
                    sg = true;
                }
            }
        });

        f_Guardian_main  = (LinearLayout) findViewById(R.id.layoutG1);
        f_Guardian_details  = (LinearLayout) findViewById(R.id.layoutGuardian1Details);
        // Tapping the first guardian header toggles f_Guardian_details, with fg tracking the
        // state. In the expand branch the last icon call leaves f_img_mother_more visible.
        f_Guardian_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fg) {
                    f_Guardian_details.setVisibility(View.GONE);
                    f_img_mother_more.setVisibility(View.VISIBLE);
                    f_img_mother_less.setVisibility(View.GONE);
                    fg= false;
                } else {
                    f_img_mother_more.setVisibility(View.GONE);
                    f_img_mother_more.setVisibility(View.VISIBLE);
                    f_Guardian_details.setVisibility(View.VISIBLE);
                    fg = true;
                }
            }
        });

        // Copying happens once, at the moment the box is checked. Later edits to the residential
        // fields are not mirrored, and unchecking wipes all four permanent fields even if they
        // were typed by hand.
        chkAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked){
                if(checked){
                    edit_permanent_address.setText(edit_residential_address.getText().toString());
                    edit_per_city.setText(edit_res_city.getText().toString());
                    edit_per_state.setText(edit_res_state.getText().toString());
                    edit_per_country.setText(edit_res_country.getText().toString());
                }
                else{
                    edit_permanent_address.setText("");
                    edit_per_city.setText("");
                    edit_per_state.setText("");
                    edit_per_country.setText("");
                }
            }
        });

        // Shows the hostel card only when the checked button's label equals "Boarder", ignoring
        // case. Any other label hides it, but the hostel spinner keeps its selection; submit then
        // clears the hostel for Day Scholar.
        radio_admission_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if(radioButton.getText().toString().equalsIgnoreCase("Boarder")) {
                    findViewById(R.id.cv_spinner_hostel).setVisibility(View.VISIBLE);
                }
                else {
                    findViewById(R.id.cv_spinner_hostel).setVisibility(View.GONE);
                }
            }
        });
        // Shows the food habits card only when the pantry label is "Yes". Hiding the card does not
        // clear the selection, so submit still reads spinner_food_habits.
        radio_group_pantry.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if(radioButton.getText().toString().equalsIgnoreCase("Yes")) {

                    findViewById(R.id.cv_spinner_food_habits).setVisibility(View.VISIBLE);

                }
                else {
                    findViewById(R.id.cv_spinner_food_habits).setVisibility(View.GONE);
                }
            }
        });

        // Each button records its slot index before opening the picker. The index is read only
        // later, in onCaptureImageResult or onGalleryImageResult, so it must be set first.
        btnSelectImage.setOnClickListener(new View.OnClickListener() {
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
        // Loads the signed-in session values once. Every spinner request and both upload maps use
        // these fields.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();

        commonSpinner = new CommonSpinner(context);


        // Fixed lists get an empty mode and selection here, so each starts on its placeholder.
        // setEdit repopulates them with the saved values when editing.
        CommonSpinner.populateSpinner(context, getGenderList(), spinner_gender,"", "");

        // Each of these calls starts a server-backed load with no preselection. In edit mode
        // setEdit issues the same calls again with mode and the stored value, so the spinners end
        // up preselected.
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, spinner_class,"", "", false);
        commonSpinner.getCastSingleSelection(branch, academicyear, spinner_Caste, "", "", false);
        commonSpinner.getSubCastSingleSelection(branch, academicyear, spinner_SubCaste, "", "", false);
        commonSpinner.getReligionSingleSelection(branch, academicyear, spinner_Religion, "", "", false);
        commonSpinner.getTagSingleSelection(branch, academicyear, spinner_tags, "", "", false);
        commonSpinner.getHostelSingleSelection(branch, academicyear, spinner_hostel,"", "", false);

        // mode is still "" at this point because setEdit runs afterwards, so this first load is
        // always the add-mode variant.
        commonSpinner.getMealCategoryMultiSelection(branch, academicyear, usertype, spinner_food_habits,mode ,"", false);

        commonSpinner.getHouseSingleSelection(branch, academicyear, spinner_house,"", "", false);
        // All four marital status spinners use "Select Marital Status" as the placeholder, which
        // is the exact text submit compares against to blank the value.
        CommonSpinner.populateSpinner(context, getMaritalStatus("Select Marital Status"), spinner_father_marital_status,"", "");
        CommonSpinner.populateSpinner(context, getMaritalStatus("Select Marital Status"), spinner_mother_marital_status,"", "");
        CommonSpinner.populateSpinner(context, getMaritalStatus("Select Marital Status"), spinner_guardian1_marital_status,"", "");
        CommonSpinner.populateSpinner(context, getMaritalStatus("Select Marital Status"), spinner_guardian2_marital_status,"", "");
        CommonSpinner.populateSpinner(context, getBloodGroup(), spinner_blood_group,"", "");

        // The order of this array defines the slot indices that selectImageFlag and the upload
        // builders rely on. The loop creates empty slots named temp_0.jpg to temp_4.jpg, so index
        // 3 (father) writes getFilesDir()/temp_3.jpg.
        CircleImageView[] imageArr = {imageView,imageView_guardian1,imageView_guardian2,imageView_father,imageView_mother};
        for(int i =0;i < 5;i++){
            fileAdd(null, "temp_"+i+".jpg",false,imageArr[i]);
        }
        // Runs last so that the spinners, section layouts and photo slots already exist when the
        // saved data is applied.
        setEdit();
    }
    /**
     * Does nothing without intent extras. With extras it switches the screen to edit, fills every
     * input, spinner and photo preview from studentsData, and opens all four family sections.
     */
    public void  setEdit()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            // Defaults to "" when the extra is absent, which keeps the add path in submit.
            mode = bundle.getString("mode","");
            if(mode.equalsIgnoreCase("Edit"))
            {
                // The rest of this block reads studentsData unconditionally, so a caller that
                // passes extras is expected to send mode "Edit" together with a "studentdata"
                // object.
                studentsData = (AdminStudentsData) bundle.getSerializable("studentdata");
            }
            if (getSupportActionBar() != null){
                getSupportActionBar().setTitle("Quick Edit Student");
            }
            TextView headnigtext = findViewById(R.id.headnigtext);
            headnigtext.setText("Edit");
            // Shows the stored photo from the server but leaves slot 0 at withFile false. Unless a
            // new photo is picked, editParameter therefore sends "same" with the stored picture
            // name.
            setImage(imageView,CommonValidation.getNonNullStringCustom(studentsData.getSPic(),""));
            edit_first_name.setText(CommonValidation.getNonNullStringCustom(studentsData.getFirstname(), ""));
            edit_middle_name.setText(CommonValidation.getNonNullStringCustom(studentsData.getMiddlename(), ""));
            edit_last_name.setText(CommonValidation.getNonNullStringCustom(studentsData.getLastname(), ""));
            // Repopulates the gender list with mode and the saved gender, so the matching item is
            // preselected instead of the placeholder.
            CommonSpinner.populateSpinner(context, getGenderList(), spinner_gender,mode, CommonValidation.getNonNullStringCustom(studentsData.getGender(), ""));
            edit_dob.setText(CommonValidation.getNonNullStringCustom(studentsData.getBirthdate(), ""));
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, spinner_class,mode, CommonValidation.getNonNullStringCustom(studentsData.get_class(), ""), false);
            edit_student_email.setText(CommonValidation.getNonNullStringCustom(studentsData.getEmail(), ""));
            edit_student_mobile.setText(CommonValidation.getNonNullStringCustom(studentsData.getMobile1(), ""));
            // A saved hostel value of "Yes" checks Boarder and anything else checks Day Scholar.
            // setChecked fires the admission listener, which shows or hides the hostel card
            // accordingly.
            if(CommonValidation.getNonNullStringCustom(studentsData.getHostel(), "").equalsIgnoreCase("Yes"))  {
                ((RadioButton)findViewById(R.id.radio_boarder)).setChecked(true);
            } else {
                ((RadioButton)findViewById(R.id.radio_day_scholar)).setChecked(true);
            }
            commonSpinner.getHostelSingleSelection(branch, academicyear, spinner_hostel,mode, CommonValidation.getNonNullStringCustom(studentsData.getHostel_name(), ""), false);

            // The saved pantry answer picks Yes or No. This also fires the pantry listener, which
            // shows the food habits card only for Yes.
            if(CommonValidation.getNonNullStringCustom(studentsData.getPantry(), "").equalsIgnoreCase("Yes"))  {
                ((RadioButton)findViewById(R.id.radio_pantry_yes)).setChecked(true);
            } else {
                ((RadioButton)findViewById(R.id.radio_pantry_no)).setChecked(true);
            }
            // Removes every digit and every "|" character, then joins items with a bare comma
            // before preselecting the food habits. For example, "1|Veg, 2|Jain" becomes "Veg,
            // Jain" and then "Veg,Jain".
            String str =CommonValidation.getNonNullStringCustom(studentsData.getFoodHabits(), "").replaceAll("\\d|\\|", "").replaceAll(", ",",");
            commonSpinner.getMealCategoryMultiSelection(branch, academicyear, usertype, spinner_food_habits,mode , str, false);

            // The saved bus answer picks the Yes or No button. Anything other than "Yes",
            // including an empty value, selects No.
            if(CommonValidation.getNonNullStringCustom(studentsData.getBus(), "").equalsIgnoreCase("Yes"))  {
                ((RadioButton)findViewById(R.id.radio_bus_yes)).setChecked(true);
            } else {
                ((RadioButton)findViewById(R.id.radio_bus_no)).setChecked(true);
            }
            // The tag spinner receives the literal "edit" as its mode, while the neighbouring
            // calls pass the mode field.
            commonSpinner.getTagSingleSelection(branch, academicyear, spinner_tags,"edit", CommonValidation.getNonNullStringCustom(studentsData.getTags(), ""), false);
            commonSpinner.getCastSingleSelection(branch, academicyear, spinner_Caste, mode, CommonValidation.getNonNullStringCustom(studentsData.getCaste(), ""), false);
            commonSpinner.getSubCastSingleSelection(branch, academicyear, spinner_SubCaste, mode, CommonValidation.getNonNullStringCustom(studentsData.getSubcaste(), ""), false);
            commonSpinner.getReligionSingleSelection(branch, academicyear, spinner_Religion, mode, CommonValidation.getNonNullStringCustom(studentsData.getReligion(), ""), false);
            edit_residential_address.setText(CommonValidation.getNonNullStringCustom(studentsData.getResAdd(), ""));
            edit_res_country.setText(CommonValidation.getNonNullStringCustom(studentsData.getRes_country(), ""));
            edit_res_state.setText(CommonValidation.getNonNullStringCustom(studentsData.getResState(), ""));
            edit_res_city.setText(CommonValidation.getNonNullStringCustom(studentsData.getResCity(), ""));
            // The box is checked only when address, state and city all match; country is not
            // compared. Checking it fires the listener, which copies the residential values, and
            // the lines below then overwrite the permanent fields with the saved ones.
            if(CommonValidation.getNonNullStringCustom(studentsData.getResAdd(), "").equals(CommonValidation.getNonNullStringCustom(studentsData.getPerAdd(), ""))
                    && CommonValidation.getNonNullStringCustom(studentsData.getResState(), "").equals(CommonValidation.getNonNullStringCustom(studentsData.getPerState(), ""))
                    && CommonValidation.getNonNullStringCustom(studentsData.getResCity(), "").equals(CommonValidation.getNonNullStringCustom(studentsData.getPerCity(), ""))) {
                ((CheckBox)findViewById(R.id.chkAddress)).setChecked(true);
            }
            edit_permanent_address.setText(CommonValidation.getNonNullStringCustom(studentsData.getPerAdd(), ""));
            edit_per_country.setText(CommonValidation.getNonNullStringCustom(studentsData.getPer_country(), ""));
            edit_per_state.setText(CommonValidation.getNonNullStringCustom(studentsData.getPerState(), ""));
            edit_per_city.setText(CommonValidation.getNonNullStringCustom(studentsData.getPerCity(), ""));
            edit_roll_no.setText(CommonValidation.getNonNullStringCustom(studentsData.getRollno(), ""));
            edit_gr_no.setText(CommonValidation.getNonNullStringCustom(studentsData.getGrno(), ""));
            edit_aadhar_card_no.setText(CommonValidation.getNonNullStringCustom(studentsData.getAadhaarno(), ""));
            commonSpinner.getHouseSingleSelection(branch, academicyear, spinner_house, mode, CommonValidation.getNonNullStringCustom(studentsData.getGroup(), ""), false);
            CommonSpinner.populateSpinner(context, getBloodGroup(), spinner_blood_group, mode, CommonValidation.getNonNullStringCustom(studentsData.getBloodgroup(), ""));
            edit_family_doctor_name.setText(CommonValidation.getNonNullStringCustom(studentsData.getFamilydrname(), ""));
            edit_family_doctor_no.setText(CommonValidation.getNonNullStringCustom(studentsData.getFamilydrno(), ""));

            // Opens the father section and sets its flag, so the first header tap after loading
            // collapses it instead of reopening it.
            f_img_mother_more.setVisibility(View.GONE);
            f_img_mother_less.setVisibility(View.VISIBLE);

            father_details.setVisibility(View.VISIBLE);
             father= true;

            // Father photo preview and fields. Slot 3 stays without a file, so the stored picture
            // is kept unless it is replaced.
            setImage(imageView_father,CommonValidation.getNonNullStringCustom(studentsData.getFPic(),""));
            edit_father_name.setText(CommonValidation.getNonNullStringCustom(studentsData.getF_name(), ""));
            edit_father_occupation.setText(CommonValidation.getNonNullStringCustom(studentsData.getFOccupation(), ""));
            edit_father_occupation_add.setText(CommonValidation.getNonNullStringCustom(studentsData.getFOccupationadd(), ""));
            edit_father_email.setText(CommonValidation.getNonNullStringCustom(studentsData.getFEmail(), ""));
            edit_father_mobile.setText(CommonValidation.getNonNullStringCustom(studentsData.getFMobile(), ""));
            edit_father_dob.setText(CommonValidation.getNonNullStringCustom(studentsData.getFBirthdate(), ""));
            edit_father_qualification.setText(CommonValidation.getNonNullStringCustom(studentsData.getFQualification(), ""));
            CommonSpinner.populateSpinner(context, getMaritalStatus("Select Marital Status"), spinner_father_marital_status,mode, CommonValidation.getNonNullStringCustom(studentsData.getF_marital_status(), ""));


            // Opens the mother section and sets its flag to true, matching the visible state.
            m_img_mother_more.setVisibility(View.GONE);
            m_img_mother_less.setVisibility(View.VISIBLE);
            mother_details.setVisibility(View.VISIBLE);
             mother = true;
            setImage(imageView_mother,CommonValidation.getNonNullStringCustom(studentsData.getMPic(),""));
            edit_mother_name.setText(CommonValidation.getNonNullStringCustom(studentsData.getMName(), ""));
            edit_mother_occupation.setText(CommonValidation.getNonNullStringCustom(studentsData.getMOccupation(), ""));
            edit_mother_occupation_add.setText(CommonValidation.getNonNullStringCustom(studentsData.getMOccupationadd(), ""));
            edit_mother_email.setText(CommonValidation.getNonNullStringCustom(studentsData.getMEmail(), ""));
            edit_mother_mobile.setText(CommonValidation.getNonNullStringCustom(studentsData.getMMobile(), ""));
            edit_mother_dob.setText(CommonValidation.getNonNullStringCustom(studentsData.getMBirthdate(), ""));
            edit_mother_qualification.setText(CommonValidation.getNonNullStringCustom(studentsData.getMQualification(), ""));
            CommonSpinner.populateSpinner(context, getMaritalStatus("Select Marital Status"), spinner_mother_marital_status,mode, CommonValidation.getNonNullStringCustom(studentsData.getM_marital_status(), ""));

            // Opens the first guardian section and sets fg so the next header tap collapses it.
            f_img_mother_more.setVisibility(View.GONE);
            f_img_mother_more.setVisibility(View.VISIBLE);

            f_Guardian_details.setVisibility(View.VISIBLE);
            fg = true;
            setImage(imageView_guardian1,CommonValidation.getNonNullStringCustom(studentsData.getGPic(),""));
            edit_guardian1_name.setText(CommonValidation.getNonNullStringCustom(studentsData.getGName(), ""));
            edit_guardian1_occupation.setText(CommonValidation.getNonNullStringCustom(studentsData.getGOccupation(), ""));
            edit_guardian1_occupation_add.setText(CommonValidation.getNonNullStringCustom(studentsData.getGOccupationadd(), ""));
            edit_guardian1_email.setText(CommonValidation.getNonNullStringCustom(studentsData.getGEmail(), ""));
            edit_guardian1_mobile.setText(CommonValidation.getNonNullStringCustom(studentsData.getGMobile(), ""));
            edit_guardian1_dob.setText(CommonValidation.getNonNullStringCustom(studentsData.getGBirthdate(), ""));
            edit_guardian1_qualification.setText(CommonValidation.getNonNullStringCustom(studentsData.getGQualification(), ""));
            CommonSpinner.populateSpinner(context, getMaritalStatus("Select Marital Status"), spinner_guardian1_marital_status,mode, CommonValidation.getNonNullStringCustom(studentsData.getG_marital_status(), ""));


            // Opens the second guardian section and sets sg to match.
            sg_img_mother_more.setVisibility(View.GONE);
            sg_img_mother_less.setVisibility(View.VISIBLE);
            s_Guardian_details.setVisibility(View.VISIBLE);
             sg  = true;

            setImage(imageView_guardian2,CommonValidation.getNonNullStringCustom(studentsData.getSec_g_pic(),""));
            edit_guardian2_name.setText(CommonValidation.getNonNullStringCustom(studentsData.getSec_g_name(), ""));
            edit_guardian2_occupation.setText(CommonValidation.getNonNullStringCustom(studentsData.getSec_g_occupation(), ""));
            edit_guardian2_occupation_add.setText(CommonValidation.getNonNullStringCustom(studentsData.getSec_g_occupationadd(), ""));
            edit_guardian2_email.setText(CommonValidation.getNonNullStringCustom(studentsData.getSec_g_email(), ""));
            edit_guardian2_mobile.setText(CommonValidation.getNonNullStringCustom(studentsData.getSec_g_mobile(), ""));
            edit_guardian2_dob.setText(CommonValidation.getNonNullStringCustom(studentsData.getSec_g_birthdate(), ""));
            edit_guardian2_qualification.setText(CommonValidation.getNonNullStringCustom(studentsData.getSec_g_qualification(), ""));
            CommonSpinner.populateSpinner(context, getMaritalStatus("Select Marital Status"), spinner_guardian2_marital_status,mode, CommonValidation.getNonNullStringCustom(studentsData.getSec_g_marital_status(), ""));

            // The note is filled last. Its value travels as unewstudent_note on an update.
            edit_note.setText(CommonValidation.getNonNullStringCustom(studentsData.getNotes(), ""));
        }

    }

    /**
     * Loads the image string through CommonPicasso at 120 by 120 and makes the view open the large
     * image dialog for the same string when tapped. Each call replaces any earlier click listener
     * on that view.
     */
    public void  setImage(ImageView imageView_, final String getlicense)
    {
        CommonPicasso.showImageWithPicasso(context, imageView_, getlicense, 120, 120, CommonPicasso.bigimage);
        imageView_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, getlicense);
            }
        });
    }

    /**
     * The first entry is the placeholder that submit turns into an empty blood group. The eight
     * real groups follow it.
     */
    public ArrayList<String> getBloodGroup(){
        ArrayList<String> filtering = new ArrayList<>();
        filtering.add("Select Blood Group");
        filtering.add("A+");
        filtering.add("A-");
        filtering.add("B+");
        filtering.add("B-");
        filtering.add("AB+");
        filtering.add("AB-");
        filtering.add("O+");
        filtering.add("O-");
        return filtering;
    }

    /**
     * The caller supplies the placeholder as the first item. submit blanks only the exact text
     * "Select Marital Status", so every caller in this class passes that string.
     */
    public ArrayList<String> getMaritalStatus(String select){
        ArrayList<String> marital = new ArrayList<>();
        marital.add(select);
        marital.add("Married");
        marital.add("Un Married");
        marital.add("Divorced");
        return marital;
    }

    /**
     * "Select Gender" is the placeholder that validationSuccess rejects, so its wording must match
     * the check there.
     */
    public ArrayList<String> getGenderList(){
        ArrayList<String> gender = new ArrayList<>();
        gender.add("Select Gender");
        gender.add("Male");
        gender.add("Female");
        gender.add("Transgender");
        return gender;
    }

    /**
     * Checks the required inputs in a fixed order and stops at the first failure, showing one
     * toast. For example, an empty first name together with no gender shows only "Please enter
     * first name". Names made only of spaces pass, because the text is not trimmed.
     */
    private Boolean validationSuccess() {

        if (edit_first_name.getText().toString().isEmpty()) {
            Toast.makeText(context, "Please enter first name", Toast.LENGTH_SHORT).show();
            return false;
        }
        else  if (spinner_gender.getSelectedItem().toString().trim().equals("Select Gender") ) {
            Toast.makeText(context, "Please select Gender", Toast.LENGTH_SHORT).show();
            return false;
        }
        else  if (spinner_class.getSelectedItem().toString().trim().equals("Select Class") ) {
            Toast.makeText(context, "Please select Class", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (radio_admission_type.getCheckedRadioButtonId()==-1){
            Toast.makeText(context, "Please select admission Type", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (radio_group_pantry.getCheckedRadioButtonId()==-1){
            Toast.makeText(context, "Please select pantry", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (radio_group_bus.getCheckedRadioButtonId()==-1){
            Toast.makeText(context, "Please select bus", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Validates the form, freezes every input into the string fields, then sends either an update
     * or a new-student request depending on mode.
     */
    public void submit(View view) {

        // On failure no fields are read and nothing is sent, so the earlier snapshot stays in
        // place.
        if( !validationSuccess() ){
            return ;
        }

        first_name = edit_first_name.getText().toString();
        middle_name= edit_middle_name.getText().toString();
        last_name= edit_last_name.getText().toString();
        selected_gender = CommonValidation.getNonNullStringCustom(spinner_gender.getSelectedItem().toString(), "");
        selected_dob = edit_dob.getText().toString();
        selected_class = CommonValidation.getNonNullStringCustom(spinner_class.getSelectedItem().toString(), "");
        s_mobile= edit_student_mobile.getText().toString();
        s_email = edit_student_email.getText().toString();

        // Reads the checked button's label. If the lookup or cast throws, the catch falls back to
        // "No", although validation has already required a checked button.
        try {
            adminssion_type = "" + ((RadioButton) QuickAddStudent.this.findViewById(radio_admission_type.getCheckedRadioButtonId())).getText().toString();
        }catch (Exception e){
            adminssion_type = "No";
        }

        // Blanks the hostel placeholder before the admission type logic below decides whether to
        // keep the value.
        selected_hostel = CommonValidation.getNonNullStringCustom(spinner_hostel.getSelectedItem().toString(), "");
        if(selected_hostel.equalsIgnoreCase("Select Hostel"))
            selected_hostel = "";
        // Labels are compared ignoring case. For example, Day Scholar with a hostel still chosen
        // in the spinner sends an empty hostel and "No", while Boarder keeps the chosen hostel and
        // sends "Yes".
        if(adminssion_type.equalsIgnoreCase("Day Scholar"))
        {
            selected_hostel = "";
            is_select_hostel = "No";
        }
        else if(adminssion_type.equalsIgnoreCase("Boarder"))
        {
            is_select_hostel = "Yes";
        }

        // Pantry answer as the button label, with "No" if reading it throws.
        try {
            want_pantry = "" + ((RadioButton) QuickAddStudent.this.findViewById(radio_group_pantry.getCheckedRadioButtonId())).getText().toString();
        }catch (Exception e){
            want_pantry = "No";
        }

        // Two placeholder spellings are blanked, and the two ifs are independent. A real selection
        // passes through both unchanged.
        selected_food_habit = CommonValidation.getNonNullStringCustom(spinner_food_habits.getSelectedItem().toString(), "");
        if(selected_food_habit.equalsIgnoreCase("Select Food Habits"))
        {
            selected_food_habit  = "";
        }if(selected_food_habit.equalsIgnoreCase("Select"))
        {
            selected_food_habit  = "";
        }

        // Bus answer as the button label, with "No" as the fallback.
        try {
            want_bus = "" + ((RadioButton) QuickAddStudent.this.findViewById(radio_group_bus.getCheckedRadioButtonId())).getText().toString();
        }catch (Exception e){
            want_bus = "No";
        }

        // Tag, caste, sub caste and religion each drop their own "Select ..." placeholder,
        // compared ignoring case, so only a real choice is sent.
        selected_tag = CommonValidation.getNonNullStringCustom(spinner_tags.getSelectedItem().toString(), "");
        if(selected_tag.equalsIgnoreCase("Select Tag"))
            selected_tag = "";

        selected_caste = CommonValidation.getNonNullStringCustom(spinner_Caste.getSelectedItem().toString(), "");
        if(selected_caste.equalsIgnoreCase("Select Caste"))
            selected_caste = "";

        selected_sub_caste = CommonValidation.getNonNullStringCustom(spinner_SubCaste.getSelectedItem().toString(), "");
        if(selected_sub_caste.equalsIgnoreCase("Select Sub Caste"))
            selected_sub_caste = "";

        selected_religion = (CommonValidation.getNonNullStringCustom(spinner_Religion.getSelectedItem().toString(), ""));
        if(selected_religion.equalsIgnoreCase("Select Religion"))
            selected_religion = "";

        // Address fields are sent as typed, with no trimming or checks. The permanent fields may
        // be copies made by chkAddress.
        r_country = edit_res_country.getText().toString();
        r_state = edit_res_state.getText().toString();
        r_city = edit_res_city.getText().toString();
        r_address =edit_residential_address.getText().toString();
        p_country = edit_per_country.getText().toString();
        p_state = edit_per_state.getText().toString();
        p_city = edit_per_city.getText().toString();
        p_address = edit_permanent_address.getText().toString();
        // An empty roll number is sent as "0" rather than an empty string. For example, a blank
        // field gives roll_no "0", while "12" is sent as is.
        roll_no = edit_roll_no.getText().toString();
        if(roll_no.isEmpty())
            roll_no = "0";
        gr_no = edit_gr_no.getText().toString();
        addhar_card_no = edit_aadhar_card_no.getText().toString();

        // House and blood group placeholders become empty strings.
        selected_house = CommonValidation.getNonNullStringCustom(spinner_house.getSelectedItem().toString(), "");
        if(selected_house.equalsIgnoreCase("Select House"))
            selected_house= "";

        selected_blood_group = CommonValidation.getNonNullStringCustom(spinner_blood_group.getSelectedItem().toString(), "");
        if(selected_blood_group.equalsIgnoreCase("Select Blood Group"))
            selected_blood_group= "";

        f_doctor_name = edit_family_doctor_name.getText().toString();
        f_mobile_no = edit_family_doctor_no.getText().toString();

        // Guardian 1 snapshot. g1_address takes the occupation address input, and the marital
        // placeholder becomes an empty string.
        g1_name = edit_guardian1_name.getText().toString();
        g1_mobile = edit_guardian1_mobile.getText().toString();
        g1_email = edit_guardian1_email.getText().toString();
        g1_dob = edit_guardian1_dob.getText().toString();
        g1_qualification = edit_guardian1_qualification.getText().toString();
        g1_qccupation = edit_guardian1_occupation.getText().toString();
        g1_address = edit_guardian1_occupation_add.getText().toString();
        g1_marital_status = CommonValidation.getNonNullStringCustom(spinner_guardian1_marital_status.getSelectedItem().toString(), "");
        if(g1_marital_status.equalsIgnoreCase("Select Marital Status"))
            g1_marital_status= "";


        // Guardian 2 snapshot, following the same rules as guardian 1.
        g2_name = edit_guardian2_name.getText().toString();
        g2_mobile = edit_guardian2_mobile.getText().toString();
        g2_email = edit_guardian2_email.getText().toString();
        g2_dob = edit_guardian2_dob.getText().toString();
        g2_qualification = edit_guardian2_qualification.getText().toString();
        g2_qccupation = edit_guardian2_occupation.getText().toString();
        g2_address = edit_guardian2_occupation_add.getText().toString();
        g2_marital_status = CommonValidation.getNonNullStringCustom(spinner_guardian2_marital_status.getSelectedItem().toString(), "");
        if(g2_marital_status.equalsIgnoreCase("Select Marital Status"))
            g2_marital_status= "";

        // Father snapshot. f_address comes from the father's occupation address input.
        f_name = edit_father_name.getText().toString();
        f_mobile = edit_father_mobile.getText().toString();
        f_email = edit_father_email.getText().toString();
        f_dob = edit_father_dob.getText().toString();
        f_qualification = edit_father_qualification.getText().toString();
        f_qccupation = edit_father_occupation.getText().toString();
        f_address = edit_father_occupation_add.getText().toString();
        f_marital_status = CommonValidation.getNonNullStringCustom(spinner_father_marital_status.getSelectedItem().toString(), "");
        if(f_marital_status.equalsIgnoreCase("Select Marital Status"))
            f_marital_status= "";

        // Mother snapshot, with the same placeholder handling for marital status.
        m_name = edit_mother_name.getText().toString();
        m_mobile = edit_mother_mobile.getText().toString();
        m_email = edit_mother_email.getText().toString();
        m_dob = edit_mother_dob.getText().toString();
        m_qualification = edit_mother_qualification.getText().toString();
        m_qccupation = edit_mother_occupation.getText().toString();
        m_address = edit_mother_occupation_add.getText().toString();
        m_marital_status = CommonValidation.getNonNullStringCustom(spinner_mother_marital_status.getSelectedItem().toString(), "");
        if(m_marital_status.equalsIgnoreCase("Select Marital Status"))
            m_marital_status= "";
        note = edit_note.getText().toString();
        // Chooses the request by mode alone. Both builders read the fields filled above, so the
        // snapshot must be complete before this point.
        if(mode.equalsIgnoreCase("Edit")){
            editParameter();
        }
        else {
            addParameter();
        }


    }

    /**
     * Builds the update form map. Most keys carry a "u" prefix and mirror addParameter's keys. It
     * adds the per-photo keep-or-replace flags, then hands the map to quickEditStudent.
     */
    private void editParameter()
    {

        // Each value is wrapped by CommonNetworking.toRequestBody so it can travel as a multipart
        // form field beside the photo parts.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        map.put("branch", CommonNetworking.toRequestBody(branch));
        map.put("academicyear", CommonNetworking.toRequestBody(academicyear));
        map.put("username", CommonNetworking.toRequestBody(username));
        map.put("usertype", CommonNetworking.toRequestBody(usertype));
        map.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));
        map.put("name", CommonNetworking.toRequestBody(name));
        map.put("requestos", CommonNetworking.toRequestBody(AppConfig.Android));
        map.put("department", CommonNetworking.toRequestBody(department));
        map.put("class_name", CommonNetworking.toRequestBody(selected_class));

        map.put("unewstudent_fname", CommonNetworking.toRequestBody(first_name));
        map.put("unewstudent_middlename", CommonNetworking.toRequestBody(middle_name));
        map.put("unewstudent_lname", CommonNetworking.toRequestBody(last_name));
        map.put("unewstudent_gender", CommonNetworking.toRequestBody(selected_gender));
        map.put("unewstudent_dob", CommonNetworking.toRequestBody(selected_dob));
        map.put("unewstudent_class", CommonNetworking.toRequestBody(selected_class));
        map.put("unewstudent_mobile", CommonNetworking.toRequestBody(s_mobile));
        map.put("unewstudent_email", CommonNetworking.toRequestBody(s_email));

        map.put("uhostel_name", CommonNetworking.toRequestBody(selected_hostel));
        map.put("ucaste", CommonNetworking.toRequestBody(selected_caste));
        map.put("usubcaste", CommonNetworking.toRequestBody(selected_sub_caste));
        map.put("ureligion", CommonNetworking.toRequestBody(selected_religion));
        map.put("unewstudent_pantry", CommonNetworking.toRequestBody(want_pantry));
        map.put("unewstudent_food_habits", CommonNetworking.toRequestBody(selected_food_habit));
        // The hostel flag goes here while the chosen hostel name goes under uhostel_name, and food
        // habits travel as unewstudent_food_habits.
        map.put("unewstudent_hostel", CommonNetworking.toRequestBody(is_select_hostel));
        map.put("unewstudent_bus", CommonNetworking.toRequestBody(want_bus));



        map.put("unewstudent_blood_group", CommonNetworking.toRequestBody(selected_blood_group));
        map.put("unewstudent_grno", CommonNetworking.toRequestBody(gr_no));
        map.put("unewstudent_father_name", CommonNetworking.toRequestBody(f_name));
        map.put("unewstudent_f_dob", CommonNetworking.toRequestBody(f_dob));
        map.put("unewstudent_father_mobile", CommonNetworking.toRequestBody(f_mobile));
        map.put("unewstudent_father_email", CommonNetworking.toRequestBody(f_email));
        map.put("ump_newstudent_father_quali", CommonNetworking.toRequestBody(f_qualification));
        map.put("ump_newstudent_father_occu", CommonNetworking.toRequestBody(f_qccupation));
        map.put("ump_newstudent_father_occu_addr", CommonNetworking.toRequestBody(f_address));
        map.put("ump_newstudent_father_marital_status", CommonNetworking.toRequestBody(f_marital_status));
        map.put("unewstudent_mother_name", CommonNetworking.toRequestBody(m_name));
        map.put("unewstudent_m_dob", CommonNetworking.toRequestBody(m_dob));
        map.put("unewstudent_mother_mobile", CommonNetworking.toRequestBody(m_mobile));
        map.put("unewstudent_mother_email", CommonNetworking.toRequestBody(m_email));
        map.put("ump_newstudent_mother_quali", CommonNetworking.toRequestBody(m_qualification));
        map.put("ump_newstudent_mother_occu", CommonNetworking.toRequestBody(m_qccupation));
        map.put("ump_newstudent_mother_addr", CommonNetworking.toRequestBody(m_address));
        map.put("ump_newstudent_mother_marital_status", CommonNetworking.toRequestBody(m_marital_status));
        map.put("unewstudent_guardian_name", CommonNetworking.toRequestBody(g1_name));
        map.put("unewstudent_g_dob", CommonNetworking.toRequestBody(g1_dob));
        map.put("unewstudent_guardian_mobile", CommonNetworking.toRequestBody(g1_mobile));
        map.put("unewstudent_guardian_email", CommonNetworking.toRequestBody(g1_email));
        map.put("ump_newstudent_guardian_quali", CommonNetworking.toRequestBody(g1_qualification));
        map.put("ump_newstudent_guardian_occu", CommonNetworking.toRequestBody(g1_qccupation));
        map.put("ump_newstudent_guardian_addr", CommonNetworking.toRequestBody(g1_address));
        map.put("ump_newstudent_guardian_marital_status", CommonNetworking.toRequestBody(g1_marital_status));
        map.put("unewstudent_sec_g_name", CommonNetworking.toRequestBody(g2_name));
        map.put("unewstudent_sec_g_dob", CommonNetworking.toRequestBody(g2_dob));
        map.put("unewstudent_sec_g_mobile", CommonNetworking.toRequestBody(g2_mobile));
        map.put("unewstudent_sec_g_email", CommonNetworking.toRequestBody(g2_email));
        map.put("ump_newstudent_sec_g_quali", CommonNetworking.toRequestBody(g2_qualification));
        map.put("ump_newstudent_sec_g_occu", CommonNetworking.toRequestBody(g2_qccupation));
        map.put("ump_newstudent_sec_g_addr", CommonNetworking.toRequestBody(g2_address));
        map.put("ump_newstudent_sec_g_marital_status", CommonNetworking.toRequestBody(g2_marital_status));
        map.put("unewstudent_child_aadhar_no", CommonNetworking.toRequestBody(addhar_card_no));
        map.put("unewstudent_tags", CommonNetworking.toRequestBody(selected_tag));
        map.put("unewstudent_note", CommonNetworking.toRequestBody(note));

        map.put("ures_country", CommonNetworking.toRequestBody(r_country));
        map.put("ures_state", CommonNetworking.toRequestBody(r_state));
        map.put("ures_city", CommonNetworking.toRequestBody(r_city));
        map.put("ures_addr", CommonNetworking.toRequestBody(r_address));
        map.put("uper_country", CommonNetworking.toRequestBody(p_country));
        map.put("uper_state", CommonNetworking.toRequestBody(p_state));
        map.put("uper_city", CommonNetworking.toRequestBody(p_city));
        map.put("uper_addr", CommonNetworking.toRequestBody(p_address));
        map.put("uhouse", CommonNetworking.toRequestBody(selected_house));
        map.put("udoc_name", CommonNetworking.toRequestBody(f_doctor_name));
        map.put("udoc_Mob_no", CommonNetworking.toRequestBody(f_mobile_no));
        map.put("uroll_no", CommonNetworking.toRequestBody(roll_no));


        // Fixed markers sent with every update: the update type and a "yes" for withpic.
        map.put("updatetype", CommonNetworking.toRequestBody("QuickStudentupdate"));
        map.put("withpic", CommonNetworking.toRequestBody("yes"));
        // Slot indices map to server prefixes: 0 s_, 3 f_, 4 m_, 1 g_, 2 gc_. A picked photo sends
        // "yes". An unchanged one sends "same" plus previousfile_* carrying the stored picture
        // value from studentsData.
        if(fileList.get(0).isWithFile()) {
            map.put("s_withfile", CommonNetworking.toRequestBody("yes"));
        }
        else {
            map.put("s_withfile", CommonNetworking.toRequestBody("same"));
            map.put("previousfile_s", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(studentsData.getSPic(), "")));
        }
        if(fileList.get(3).isWithFile()) {
            map.put("f_withfile", CommonNetworking.toRequestBody("yes"));
        }
        else {
            map.put("f_withfile", CommonNetworking.toRequestBody("same"));
            map.put("previousfile_f", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(studentsData.getFPic(), "")));
        }
        if(fileList.get(4).isWithFile()) {
            map.put("m_withfile", CommonNetworking.toRequestBody("yes"));
        }
        else {
            map.put("m_withfile", CommonNetworking.toRequestBody("same"));
            map.put("previousfile_m", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(studentsData.getMPic(), "")));
        }
        if(fileList.get(1).isWithFile()) {
            map.put("g_withfile", CommonNetworking.toRequestBody("yes"));
        }
        else {
            map.put("g_withfile", CommonNetworking.toRequestBody("same"));
            map.put("previousfile_g", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(studentsData.getGPic(), "")));
        }
        if(fileList.get(2).isWithFile()) {
            map.put("gc_withfile", CommonNetworking.toRequestBody("yes"));
        }
        else {
            map.put("gc_withfile", CommonNetworking.toRequestBody("same"));
            map.put("previousfile_gc", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(studentsData.getSec_g_pic(), "")));
        }
        // Sends isencodeid "yes" together with the record id from studentsData, which identifies
        // the record to update.
        map.put("isencodeid", CommonNetworking.toRequestBody("yes"));

        map.put("updateid", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(studentsData.getId(), "")));


        quickEditStudent(map);
    }

    /**
     * Posts the update to AppConfig.student_api plus "quick_edit_newstudent/", using a client
     * built with three 30L timeout arguments. It attaches five photo parts and shows the progress
     * dialog until a callback arrives.
     */
    public void quickEditStudent(Map<String, RequestBody> param){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String gate = AppConfig.student_api;
        gate = gate+"quick_edit_newstudent/";

        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, gate, false, 30L, 30L, 30L);

        // The interface method is named quickAddStudent, but the request still reaches the edit
        // route, because the route is chosen by the base URL built above.
        NewStudentApiInterface newStudentApi = retrofit.create(NewStudentApiInterface.class);
        RequestBody fileBody;

        // A slot with a picked file sends its bytes under the file's name. A slot without one
        // sends an empty text/plain part with an empty file name. Either way the call receives all
        // five parts, as the interface method requires.
        MultipartBody.Part parts ;
        if(fileList.get(0).isWithFile()) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(0).getFile());
            parts = MultipartBody.Part.createFormData("studentprofile", fileList.get(0).getFile().getName(), fileBody);
        }
        else {
            parts = MultipartBody.Part.createFormData("studentprofile", "", (RequestBody.create(MediaType.parse("text/plain"), "")));
        }

        MultipartBody.Part fparts ;
        if(fileList.get(3).isWithFile()) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(3).getFile());
            fparts = MultipartBody.Part.createFormData("fprofile", fileList.get(3).getFile().getName(), fileBody);
        }
        else {
            fparts = MultipartBody.Part.createFormData("fprofile", "", (RequestBody.create(MediaType.parse("text/plain"), "")));
        }

        MultipartBody.Part mparts ;
        if(fileList.get(4).isWithFile()) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(4).getFile());
            mparts = MultipartBody.Part.createFormData("mprofile", fileList.get(4).getFile().getName(), fileBody);
        }
        else {
            mparts = MultipartBody.Part.createFormData("mprofile", "", (RequestBody.create(MediaType.parse("text/plain"), "")));
        }

        MultipartBody.Part gparts ;
        if(fileList.get(1).isWithFile()) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(1).getFile());
            gparts = MultipartBody.Part.createFormData("gprofile", fileList.get(1).getFile().getName(), fileBody);
        }
        else {
            gparts = MultipartBody.Part.createFormData("gprofile", "", (RequestBody.create(MediaType.parse("text/plain"), "")));
        }
        MultipartBody.Part gcparts ;
        if(fileList.get(2).isWithFile()) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(2).getFile());
            gcparts = MultipartBody.Part.createFormData("gcprofile", fileList.get(2).getFile().getName(), fileBody);
        }
        else {
            gcparts = MultipartBody.Part.createFormData("gcprofile", "", (RequestBody.create(MediaType.parse("text/plain"), "")));
        }

        // Photo parts go in the order student, father, mother, guardian, second guardian, followed
        // by the text field map.
        Call<Result> call = newStudentApi.quickAddStudent(parts, fparts,mparts, gparts,gcparts, param);

        // Retrofit on Android delivers these callbacks on the main thread, which is why the toast,
        // setResult and finish can be called directly.
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);

                // The dialog is dismissed before branching, so every outcome of a received
                // response hides it.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // An HTTP success still carries an application error flag. A null body or null
                // flag throws inside the try and ends in the server error toast.
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getError()) {
                            CommonToast.showToast(context, "Unsuccessfully");
                        } else {
                            CommonToast.showToast(context, "Student Edit Successfully");
                            // Returns 1026 to the caller on a successful edit, while
                            // quickAddStudent returns 1024, letting the caller tell the two
                            // outcomes apart.
                            setResult(1026);
                            finish();

                        }
                    } catch (Exception e) {
                        CommonToast.serverErrorToast(context);
                        e.printStackTrace();
                    }
                } else {
                    // Any non-2xx status shows the generic error toast and keeps the activity open
                    // with the form intact.
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("error", " " + t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);

                if(t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Shared date handler for the DOB fields. The clicked view's id picks the target field, so the
     * same dialog code fills the student, father, mother and both guardian dates.
     */
    public void date(final View view) {
        final int id = view.getId();
        // Today's date becomes both the initial selection and, through setMaxDate below, the
        // latest date the picker allows.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int myyear, int monyear, int myday) {
                // DatePicker months are zero-based, hence the +1. Parts are not zero-padded, so 5
                // March 2010 arrives as (2010, 2, 5) and becomes "5/3/2010".
                String selecteddate = myday + "/" + (monyear + 1) + "/" + myyear;

                // An id that matches none of the five cases leaves every field unchanged.
                switch (id) {
                    case R.id.edit_dob: {
                        edit_dob.setText(selecteddate);
                       break;
                    }
                    case R.id.edit_father_dob: {
                        edit_father_dob.setText(selecteddate);
                        break;
                    }
                    case R.id.edit_mother_dob: {
                        edit_mother_dob.setText(selecteddate);
                        break;
                    }
                    case R.id.edit_guardian1_dob: {
                        edit_guardian1_dob.setText(selecteddate);
                        break;
                    }
                    case R.id.edit_guardian2_dob: {
                        edit_guardian2_dob.setText(selecteddate);
                        break;
                    }
                }
            }
        }, year, month, dayOfMonth);
        // Blocks future dates for all five birth date fields.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Builds the new-student form map with unprefixed keys. It sets "yes" or "no" per photo slot
     * and hands the map to quickAddStudent.
     */
    public void addParameter(){
        Map<String, RequestBody> map = new HashMap<>();
        map.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        map.put("branch", CommonNetworking.toRequestBody(branch));
        map.put("academicyear", CommonNetworking.toRequestBody(academicyear));
        map.put("username", CommonNetworking.toRequestBody(username));
        map.put("usertype", CommonNetworking.toRequestBody(usertype));
        map.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));
        map.put("name", CommonNetworking.toRequestBody(name));
        map.put("department", CommonNetworking.toRequestBody(department));
        map.put("class_name", CommonNetworking.toRequestBody(selected_class));


        map.put("newstudent_fname", CommonNetworking.toRequestBody(first_name));
        map.put("newstudent_middlename", CommonNetworking.toRequestBody(middle_name));
        map.put("newstudent_lname", CommonNetworking.toRequestBody(last_name));
        map.put("newstudent_gender", CommonNetworking.toRequestBody(selected_gender));
        map.put("newstudent_dob", CommonNetworking.toRequestBody(selected_dob));
        map.put("newstudent_class", CommonNetworking.toRequestBody(selected_class));
        map.put("newstudent_mobile1", CommonNetworking.toRequestBody(s_mobile));
        map.put("newstudent_email", CommonNetworking.toRequestBody(s_email));

        // The chosen hostel travels as border_type1 and the Yes/No hostel flag as border_type.
        // Likewise the pantry answer is pantry_type and the food habits pantry_type1.
        map.put("border_type1", CommonNetworking.toRequestBody(selected_hostel));
        map.put("caste", CommonNetworking.toRequestBody(selected_caste));
        map.put("subcaste", CommonNetworking.toRequestBody(selected_sub_caste));
        map.put("religion", CommonNetworking.toRequestBody(selected_religion));
        map.put("pantry_type", CommonNetworking.toRequestBody(want_pantry));
        map.put("pantry_type1", CommonNetworking.toRequestBody(selected_food_habit));
        map.put("border_type", CommonNetworking.toRequestBody(is_select_hostel));
        map.put("newstudent_bus", CommonNetworking.toRequestBody(want_bus));

        map.put("newstudent_blood_group", CommonNetworking.toRequestBody(selected_blood_group));
        map.put("newstudent_grno", CommonNetworking.toRequestBody(gr_no));
        map.put("newstudent_father_name", CommonNetworking.toRequestBody(f_name));
        map.put("newstudent_f_dob", CommonNetworking.toRequestBody(f_dob));
        map.put("newstudent_father_mobile", CommonNetworking.toRequestBody(f_mobile));
        map.put("newstudent_father_email", CommonNetworking.toRequestBody(f_email));
        map.put("mp_newstudent_father_quali", CommonNetworking.toRequestBody(f_qualification));
        map.put("mp_newstudent_father_occu", CommonNetworking.toRequestBody(f_qccupation));
        map.put("mp_newstudent_father_occu_addr", CommonNetworking.toRequestBody(f_address));
        map.put("mp_newstudent_father_marital_status", CommonNetworking.toRequestBody(f_marital_status));
        map.put("newstudent_mother_name", CommonNetworking.toRequestBody(m_name));
        map.put("newstudent_m_dob", CommonNetworking.toRequestBody(m_dob));
        map.put("newstudent_mother_mobile", CommonNetworking.toRequestBody(m_mobile));
        map.put("newstudent_mother_email", CommonNetworking.toRequestBody(m_email));
        map.put("mp_newstudent_mother_quali", CommonNetworking.toRequestBody(m_qualification));
        map.put("mp_newstudent_mother_occu", CommonNetworking.toRequestBody(m_qccupation));
        map.put("mp_newstudent_mother_addr", CommonNetworking.toRequestBody(m_address));
        map.put("mp_newstudent_mother_marital_status", CommonNetworking.toRequestBody(m_marital_status));
        map.put("newstudent_guardian_name", CommonNetworking.toRequestBody(g1_name));
        map.put("newstudent_g_dob", CommonNetworking.toRequestBody(g1_dob));
        map.put("newstudent_guardian_mobile", CommonNetworking.toRequestBody(g1_mobile));
        map.put("newstudent_guardian_email", CommonNetworking.toRequestBody(g1_email));
        map.put("mp_newstudent_guardian_quali", CommonNetworking.toRequestBody(g1_qualification));
        map.put("mp_newstudent_guardian_occu", CommonNetworking.toRequestBody(g1_qccupation));
        map.put("mp_newstudent_guardian_addr", CommonNetworking.toRequestBody(g1_address));
        map.put("mp_newstudent_guardian_marital_status", CommonNetworking.toRequestBody(g1_marital_status));
        map.put("newstudent_sec_g_name", CommonNetworking.toRequestBody(g2_name));
        map.put("newstudent_sec_g_dob", CommonNetworking.toRequestBody(g2_dob));
        map.put("newstudent_sec_g_mobile", CommonNetworking.toRequestBody(g2_mobile));
        map.put("newstudent_sec_g_email", CommonNetworking.toRequestBody(g2_email));
        map.put("mp_newstudent_sec_g_quali", CommonNetworking.toRequestBody(g2_qualification));
        map.put("mp_newstudent_sec_g_occu", CommonNetworking.toRequestBody(g2_qccupation));
        map.put("mp_newstudent_sec_g_addr", CommonNetworking.toRequestBody(g2_address));
        map.put("mp_newstudent_sec_g_marital_status", CommonNetworking.toRequestBody(g2_marital_status));
        map.put("newstudent_child_aadhar_no", CommonNetworking.toRequestBody(addhar_card_no));
        map.put("newstudent_tags", CommonNetworking.toRequestBody(selected_tag));
        map.put("newstudent_note", CommonNetworking.toRequestBody(note));

        map.put("res_country", CommonNetworking.toRequestBody(r_country));
        map.put("res_state", CommonNetworking.toRequestBody(r_state));
        map.put("res_city", CommonNetworking.toRequestBody(r_city));
        map.put("res_addr", CommonNetworking.toRequestBody(r_address));
        map.put("per_country", CommonNetworking.toRequestBody(p_country));
        map.put("per_state", CommonNetworking.toRequestBody(p_state));
        map.put("per_city", CommonNetworking.toRequestBody(p_city));
        map.put("per_addr", CommonNetworking.toRequestBody(p_address));
        map.put("house", CommonNetworking.toRequestBody(selected_house));
        map.put("doc_name", CommonNetworking.toRequestBody(f_doctor_name));
        map.put("doc_Mob_no", CommonNetworking.toRequestBody(f_mobile_no));
        map.put("roll_no", CommonNetworking.toRequestBody(roll_no));

        // Marks the insert type. There is no previousfile_* key here, since a new student has no
        // stored pictures.
        map.put("toinsert", CommonNetworking.toRequestBody("QuickStudent"));
        map.put("withpic", CommonNetworking.toRequestBody("yes"));
        // Uses the same slot-to-prefix mapping as editParameter: 0 s_, 3 f_, 4 m_, 1 g_, 2 gc_. An
        // empty slot reports "no".
        if(fileList.get(0).isWithFile()) {
            map.put("s_withfile", CommonNetworking.toRequestBody("yes"));
        }
        else {
            map.put("s_withfile", CommonNetworking.toRequestBody("no"));
        }
        if(fileList.get(3).isWithFile()) {
            map.put("f_withfile", CommonNetworking.toRequestBody("yes"));
        }
        else {
            map.put("f_withfile", CommonNetworking.toRequestBody("no"));
        }
        if(fileList.get(4).isWithFile()) {
            map.put("m_withfile", CommonNetworking.toRequestBody("yes"));
        }
        else {
            map.put("m_withfile", CommonNetworking.toRequestBody("no"));
        }
        if(fileList.get(1).isWithFile()) {
            map.put("g_withfile", CommonNetworking.toRequestBody("yes"));
        }
        else {
            map.put("g_withfile", CommonNetworking.toRequestBody("no"));
        }
        if(fileList.get(2).isWithFile()) {
            map.put("gc_withfile", CommonNetworking.toRequestBody("yes"));
        }
        else {
            map.put("gc_withfile", CommonNetworking.toRequestBody("no"));
        }


        quickAddStudent(map);
    }

    /**
     * Posts a new student to AppConfig.student_api plus "quick_add_newstudent/", with the same
     * five photo parts and timeouts as quickEditStudent.
     */
    public void quickAddStudent(Map<String, RequestBody> param){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String gate = AppConfig.student_api;
        gate = gate+"quick_add_newstudent/";

        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, gate, false, 30L, 30L, 30L);

        NewStudentApiInterface newStudentApi = retrofit.create(NewStudentApiInterface.class);
        RequestBody fileBody;

        // A picked file is sent with its own name, such as temp_0.jpg. An empty slot sends an
        // empty placeholder part so the call signature is always satisfied.
        MultipartBody.Part parts ;
        if(fileList.get(0).isWithFile()) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(0).getFile());
            parts = MultipartBody.Part.createFormData("studentprofile", fileList.get(0).getFile().getName(), fileBody);
        }
        else {
            parts = MultipartBody.Part.createFormData("studentprofile", "", (RequestBody.create(MediaType.parse("text/plain"), "")));
        }

        MultipartBody.Part fparts ;
        if(fileList.get(3).isWithFile()) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(3).getFile());
            fparts = MultipartBody.Part.createFormData("fprofile", fileList.get(3).getFile().getName(), fileBody);
        }
        else {
            fparts = MultipartBody.Part.createFormData("fprofile", "", (RequestBody.create(MediaType.parse("text/plain"), "")));
        }

        MultipartBody.Part mparts ;
        if(fileList.get(4).isWithFile()) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(4).getFile());
            mparts = MultipartBody.Part.createFormData("mprofile", fileList.get(4).getFile().getName(), fileBody);
        }
        else {
            mparts = MultipartBody.Part.createFormData("mprofile", "", (RequestBody.create(MediaType.parse("text/plain"), "")));
        }

        MultipartBody.Part gparts ;
        if(fileList.get(1).isWithFile()) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(1).getFile());
            gparts = MultipartBody.Part.createFormData("gprofile", fileList.get(1).getFile().getName(), fileBody);
        }
        else {
            gparts = MultipartBody.Part.createFormData("gprofile", "", (RequestBody.create(MediaType.parse("text/plain"), "")));
        }
        MultipartBody.Part gcparts ;
        if(fileList.get(2).isWithFile()) {
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(2).getFile());
            gcparts = MultipartBody.Part.createFormData("gcprofile", fileList.get(2).getFile().getName(), fileBody);
        }
        else {
            gcparts = MultipartBody.Part.createFormData("gcprofile", "", (RequestBody.create(MediaType.parse("text/plain"), "")));
        }

        // Uses the same interface method as the edit call; only the base URL differs.
        Call<Result> call = newStudentApi.quickAddStudent(parts, fparts,mparts, gparts,gcparts, param);

        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);

                // Dismissed first so the dialog closes for both success and error responses.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    try {
                        // A true error flag keeps the form open. A null body or flag is caught and
                        // shows the server error toast.
                        if (response.body().getError()) {
                            CommonToast.showToast(context, "Unsuccessfully");
                        } else {
                            CommonToast.showToast(context, "Student Add Successfully");
                            // 1024 tells the caller that a student was added, as opposed to 1026
                            // for an edit.
                            setResult(1024);
                            finish();
                        }
                    } catch (Exception e) {
                        CommonToast.serverErrorToast(context);
                        e.printStackTrace();
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("error", " " + t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);

                if(t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                t.printStackTrace();
            }
        });
    }


/*
    Image
 */

    public boolean checkPermission() {

        // Returns false only when camera, read storage and write storage are all granted.
        // Otherwise it asks for all three under code 101 and returns true, and openPhotoIntent
        // then stops without showing the picker.
        int camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (camera == PackageManager.PERMISSION_GRANTED &&
                read == PackageManager.PERMISSION_GRANTED &&
                write == PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            String[] permissionNames = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(
                    this, permissionNames, MY_PERMISSIONS_REQUEST_READ_MEDIA);
            return true;
        }
    }

    /**
     * Shows the source choice only after checkPermission returns false. Item 0 starts the camera
     * and item 1 the gallery, and the dialog can be dismissed without a choice.
     */
    public void openPhotoIntent() {
        if(checkPermission())
            return;

        final CharSequence[] items = {"Capture image", "Take a Photo From Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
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
     * No EXTRA_OUTPUT is supplied, so the camera app returns only a small bitmap in the "data"
     * extra, which onCaptureImageResult reads.
     */
    public void openImageChooser() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, SELECT_PICTURE);
    }

    void openImageChooserFromGallery() {
        Intent chooseOption = new Intent();
        chooseOption.setType("image/*");
        chooseOption.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(chooseOption, "Select"), SELECT_PICTURE_FROM_GALLERY);
    }

    /**
     * Only RESULT_OK results are handled. A cancelled capture or pick leaves the current slot and
     * its preview unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK)
            onCaptureImageResult(data);
        if (requestCode == SELECT_PICTURE_FROM_GALLERY && resultCode == RESULT_OK)
            onGalleryImageResult(data);
    }

    /**
     * Scales the camera bitmap, saves it as JPEG at quality 90 to the current slot's temp file,
     * and marks the slot as having a file. The preview then shows the new image, and the next
     * upload sends it.
     */
    public void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        thumbnail = getResizedBitmap(thumbnail, 500);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
        // The slot's fixed file name means a repeat pick overwrites the earlier image. For
        // example, selectImageFlag 3 writes getFilesDir()/temp_3.jpg.
        file1 = new File(context.getFilesDir()+ File.separator +fileList.get(selectImageFlag).getFile_name());
        try {
            FileOutputStream fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The slot is updated after the write attempt, and these three steps run even when the
        // write above threw and was caught.
        fileList.get(selectImageFlag).setWithFile(true);
        fileList.get(selectImageFlag).setFile(file1);
        fileList.get(selectImageFlag).getImageView().setImageBitmap(thumbnail);
    }
    /**
     * Both branches choose 500 by 500, so every result is a 500x500 bitmap whatever the source
     * shape. A 1000x500 image, with a ratio of 2, is squeezed to 500x500, and a 300x600 image is
     * stretched to the same size.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = 500;
            height = 500;
        } else {
            width = 500;
            height = 500;
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Loads the full image from the content Uri, then resizes, compresses and saves it like a
     * camera result. If loading throws IOException, nothing is written and the slot keeps its
     * previous state.
     */
    public void onGalleryImageResult(Intent data) {
        Uri imageUri = data.getData();
        Bitmap thumbnail = null;
        try {
        thumbnail = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
            thumbnail = getResizedBitmap(thumbnail, 500);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            imagePath = "/data/data/" + context.getPackageName() + "/cache/cropped.jpg";
            // Writes to the same per-slot name as the camera path, so the last pick for a slot
            // wins no matter which source produced it.
            file1 = new File(context.getFilesDir()+ File.separator +fileList.get(selectImageFlag).getFile_name());
            try {
                FileOutputStream fo = new FileOutputStream(file1);
                fo.write(bytes.toByteArray());
                fo.flush();
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Marks the slot so both request builders attach this file instead of the empty
            // placeholder part.
            fileList.get(selectImageFlag).setWithFile(true);
            fileList.get(selectImageFlag).setFile(file1);
            fileList.get(selectImageFlag).getImageView().setImageBitmap(thumbnail);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes the screen without saving or setting a
            // result.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Appends a slot to fileList, so the order of calls fixes the indices that selectImageFlag and
     * the upload builders use.
     */
    public void fileAdd(File file, String file_name, boolean withFile,CircleImageView imageView) {
        FileHandler fileHandler = new FileHandler();
        fileHandler.setFile(file);
        fileHandler.setFile_name(file_name);
        fileHandler.setWithFile(withFile);
        fileHandler.setImageView(imageView);
        fileList.add(fileHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < fileList.size(); i++) {
            try {
                // Temp images are written to the app's files dir, so clean them up there.
                File imgFile = new File(context.getFilesDir() + File.separator + fileList.get(i).getFile_name());
                if (imgFile.exists()) {
                    // delete returns false instead of throwing when it fails, so both outcomes are
                    // logged. The catch only covers exceptions thrown while building the path or
                    // deleting.
                    boolean deleted = imgFile.delete();

                    if (deleted) {
                        Log.e("deleteFile" + i, "File Deleted");
                    } else {
                        Log.e("deleteFile" + i, "File not Deleted");
                    }
                }
            } catch (Exception e) {
                Log.e("deleteFile" + i, "File Not Found " + e.getMessage());
            }
        }
    }
}
