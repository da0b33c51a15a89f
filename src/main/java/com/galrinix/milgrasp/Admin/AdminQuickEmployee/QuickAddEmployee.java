/*
 * Collects a new employee's personal details and one to six branch assignment rows, then posts
 * them with an optional photo as a multipart request. In each row, picking a branch enables and
 * reloads the department, shift and meal spinners, picking a department reveals its designation
 * spinner, and yes/no checkbox pairs fill per-row arrays. add_click reveals rows in order once the
 * last open row validates, and the remove buttons hide them; row visibility decides what is
 * validated and sent. add_staff runs validationSuccess, then addParameter builds the field map
 * that quickAddStaff uploads, finishing with result 1022 on success.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee;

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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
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

import static com.galrinix.milgrasp.Common.CommonProgressDialog.dismissProgressDialog;
import static com.galrinix.milgrasp.Common.CommonProgressDialog.showProgressDialog;
import static com.galrinix.milgrasp.Common.CommonString.getListFromCommaString;
import static com.galrinix.milgrasp.Common.CommonToast.serverErrorToast;
import static com.galrinix.milgrasp.Common.CommonToast.showToast;
import static com.galrinix.milgrasp.Common.CommonToast.somethingWentWrong;
import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;
import static com.galrinix.milgrasp.Features.CommonFeature.loading;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.Android;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.hrms_configurator_api;

/**
 * Holds the whole form's state in fields. Listeners write the per-row selections as the user
 * changes spinners and checkboxes, and addParameter reads them back when add_staff is tapped, so
 * each value is whatever the last listener call stored.
 */
public class QuickAddEmployee extends AppCompatActivity {
    Context context;
    Uri resultUri;
    /**
     * The JPEG written by onCaptureImageResult or onGalleryImageResult. quickAddStaff attaches it
     * twice, as staff_u and staff_p, but only while withFile is true.
     */
    File file;
    String imagePath="";
    /**
     * Becomes true once a photo has been saved and is not set back to false anywhere in this
     * class. It switches both the multipart parts and the withfile_u and withfile_p flags between
     * the real file and empty placeholders.
     */
    boolean withFile = false;
    /**
     * Created once in onCreate and reused: showProgressDialog opens it before the upload, and both
     * Retrofit callbacks dismiss it.
     */
    ProgressDialog progressDialog;

    /**
     * Request code for the camera intent; onActivityResult routes a RESULT_OK carrying this code
     * to onCaptureImageResult.
     */
    public static final int SELECT_PICTURE = 100;
    /**
     * Request code for the gallery chooser; onActivityResult routes it to onGalleryImageResult.
     */
    public static final int SELECT_PICTURE_FROM_GALLERY = 102;
    /**
     * Request code passed with the camera and storage permission request in checkPermission.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_MEDIA = 101;
    /**
     * Filled from getGenderList, whose first entry is the placeholder that validationSuccess
     * rejects.
     */
    Spinner spinner_gender;
    SingleSpinnerSearchFinal spinner_nationality;

    /**
     * The six rows share one numbering scheme. spinner_branch_N, spinner_department_N,
     * spinner_designation_N, spinner_shift_N and spinner_food_habits_N all belong to the row
     * inside branch_N, and that row uses index N-1 in every per-row array.
     */
    SingleSpinnerSearchFinal spinner_branch_1,spinner_branch_2,spinner_branch_3,spinner_branch_4,spinner_branch_5,spinner_branch_6;
    SingleSpinnerSearchFinal spinner_department_1,spinner_department_2,spinner_department_3,spinner_department_4,spinner_department_5,spinner_department_6;
    SingleSpinnerSearchFinal spinner_designation_1,spinner_designation_2,spinner_designation_3,spinner_designation_4,spinner_designation_5,spinner_designation_6;
    SingleSpinnerSearchFinal spinner_shift_1,spinner_shift_2,spinner_shift_3,spinner_shift_4,spinner_shift_5,spinner_shift_6;
    /**
     * Personal fields. validationSuccess requires first name, last name, date of birth, country,
     * state and city, while middle name, email, contact number and address may be sent empty.
     */
    EditText edit_first_name,edit_last_name, edit_middle_name,edit_dob,emailid,Contact,State,Country,City,Address;
    /**
     * Sent as appuser and is_send_signup_link_email_sms, mapped to on or off in addParameter.
     */
    CheckBox app_user,send_link__email_sms;
    EditText day_care_note_1, day_care_note_2, day_care_note_3, day_care_note_4, day_care_note_5, day_care_note_6;
    /**
     * Wrappers that checkChange shows while the matching Day care yes box is checked and hides
     * otherwise.
     */
    TextInputLayout day_care_note_1_layout, day_care_note_2_layout, day_care_note_3_layout,day_care_note_4_layout, day_care_note_5_layout, day_care_note_6_layout;
    CheckBox Transport_yes_1,Transport_no_1,Day_care_1_yes,Day_care_1_no,Pantry_1_yes,Pantry_1_no;
    CheckBox Transport_yes_2,Transport_no_2,Day_care_2_yes,Day_care_2_no,Pantry_2_yes,Pantry_2_no;
    CheckBox Transport_yes_3,Transport_no_3,Day_care_3_yes,Day_care_3_no,Pantry_3_yes,Pantry_3_no;
    CheckBox Transport_yes_4,Transport_no_4,Day_care_4_yes,Day_care_4_no,Pantry_4_yes,Pantry_4_no;
    CheckBox Transport_yes_5,Transport_no_5,Day_care_5_yes,Day_care_5_no,Pantry_5_yes,Pantry_5_no;
    CheckBox Transport_yes_6,Transport_no_6,Day_care_6_yes,Day_care_6_no,Pantry_6_yes,Pantry_6_no;

    /**
     * Employee code per row. Both validators reject an empty value, and addParameter sends it as
     * employeecode_arr.
     */
    EditText emaployee_1,emaployee_2,emaployee_3,emaployee_4,emaployee_5,emaployee_6;

    /**
     * Row containers. Their visibility is the switch that decides whether a row is checked by
     * validationSuccess and included by addParameter. No remove button is bound for row 1, and
     * nothing here hides it.
     */
    LinearLayout branch_1, branch_2, branch_3,branch_4, branch_5, branch_6;
    /**
     * remove_N hides row N and brings btn_add back. btn_add itself is hidden once row 6 is shown.
     */
    Button remove_2, remove_3, remove_4, remove_5, remove_6,btn_add;
    /**
     * Number of the last row add_click has opened, from 1 to 6, which decides the row that
     * add_click validates next. A remove on row N sets it to N-1. For example, after removing row
     * 3 when rows 1 to 3 are open, the next add validates row 2 and reveals row 3 again.
     */
    int assignBranch=1;
    /**
     * Session values of the signed-in user, read in init. They identify the requester in the
     * request and act as fallbacks: branch when a row's branch spinner shows a placeholder,
     * department when a department spinner does.
     */
    String branch = "";
    String academicyear = "";
    String usertype = "";
    String username = "";
    String department = "";
    String name = "";
    String designation = "";
    /**
     * Selected branch name per row, or the session branch while the spinner shows a placeholder or
     * an empty name.
     */
    String branch1 = "";
    String branch2 = "";
    String branch3 = "";
    String branch4 = "";
    String branch5 = "";
    String branch6 = "";
    /**
     * Selected department per row, falling back to the session department on a placeholder.
     */
    String department1 = "";
    String department2 = "";
    String department3 = "";
    String department4 = "";
    String department5 = "";
    String department6 = "";
    /**
     * Selected designation text per row, stored as displayed with no placeholder filtering.
     */
    String designation1 = "";
    String designation2 = "";
    String designation3 = "";
    String designation4 = "";
    String designation5 = "";
    String designation6 = "";
    /**
     * Displayed shift text per row. Only the matching id in shiftIdN is sent.
     */
    String shift1 = "";
    String shift2 = "";
    String shift3 = "";
    String shift4 = "";
    String shift5 = "";
    String shift6 = "";
    /**
     * Per-row yes or no strings, index 0 for row 1 through index 5 for row 6. checkChange
     * listeners write them, and addParameter sends them as transport_arr, daycare_arr and
     * pantry_arr.
     */
    String[] transport_check =new String[6];
    String[] day_care_check =new String[6];
    String[] pantry_check =new String[6];
    /**
     * Gender and nationality as displayed by their spinners, placeholder included until the user
     * picks another entry.
     */
    String gender = "";
    String nationality = "";
    /**
     * Food habit per row. The Select Food Habits placeholder is stored as an empty string.
     */
    String foodHabit1="",foodHabit2="",foodHabit3="",foodHabit4="",foodHabit5="",foodHabit6="";


    /**
     * Checkbox snapshots written by getdata. addParameter refreshes the two app user flags itself
     * and takes the yes/no choices from the string arrays instead.
     */
    Boolean Transport_yes_1_isChecked,Transport_no_1_isChecked,Day_care_1_yes_isChecked,Day_care_1_no_isChecked,Pantry_1_yes_isChecked,Pantry_1_no_isChecked;
    Boolean Transport_yes_2_isChecked,Transport_no_2_isChecked,Day_care_2_yes_isChecked,Day_care_2_no_isChecked,Pantry_2_yes_isChecked,Pantry_2_no_isChecked;
    Boolean Transport_yes_3_isChecked,Transport_no_3_isChecked,Day_care_3_yes_isChecked,Day_care_3_no_isChecked,Pantry_3_yes_isChecked,Pantry_3_no_isChecked;
    Boolean Transport_yes_4_isChecked,Transport_no_4_isChecked,Day_care_4_yes_isChecked,Day_care_4_no_isChecked,Pantry_4_yes_isChecked,Pantry_4_no_isChecked;
    Boolean Transport_yes_5_isChecked,Transport_no_5_isChecked,Day_care_5_yes_isChecked,Day_care_5_no_isChecked,Pantry_5_yes_isChecked,Pantry_5_no_isChecked;
    Boolean Transport_yes_6_isChecked,Transport_no_6_isChecked,Day_care_6_yes_isChecked,Day_care_6_no_isChecked,Pantry_6_yes_isChecked,Pantry_6_no_isChecked;
    Boolean app_user_isChecked,send_link__email_sms_isChecked;

    /**
     * Branch chosen in each row, by position, index 0 for row 1. removeBranchName keeps it
     * positional, and every getBranch call receives it. Picking A in row 1 and B in row 2 gives
     * [A, B]. Changing row 1 to C then gives [C, B], and removing row 2 writes an empty string at
     * index 1, giving [C, ""].
     */
    List<String> removeBranchList = new ArrayList<>();

    CommonSpinner commonSpinner;
    /**
     * Branch list from the most recent getBranch response of any row, because every row's callback
     * overwrites it. branchValid treats an empty list as no branch left to assign. While it is
     * still null, before any response, branchValid fails through its catch.
     */
    List<String> branchList;
    /**
     * Shift names and ids for each row are parallel lists that the row's shift callback replaces
     * as a whole. The shift listener relies on position b in the name list matching position b in
     * the id list.
     */
    List<String> shift_name_list_1 = new ArrayList<>();
    List<String> shift_name_list_2 = new ArrayList<>();
    List<String> shift_name_list_3 = new ArrayList<>();
    List<String> shift_name_list_4 = new ArrayList<>();
    List<String> shift_name_list_5 = new ArrayList<>();
    List<String> shift_name_list_6 = new ArrayList<>();
    List<String> shift_id_list_1 = new ArrayList<>();
    List<String> shift_id_list_2 = new ArrayList<>();
    List<String> shift_id_list_3 = new ArrayList<>();
    List<String> shift_id_list_4 = new ArrayList<>();
    List<String> shift_id_list_5 = new ArrayList<>();
    List<String> shift_id_list_6 = new ArrayList<>();

    /**
     * Designation cards start hidden and appear only after a real department is picked.
     */
    CardView spinner_designation_layout_1, spinner_designation_layout_2, spinner_designation_layout_3, spinner_designation_layout_4, spinner_designation_layout_5,spinner_designation_layout_6;
    /**
     * Food habit cards, shown by checkChange while the row's Pantry yes box is checked.
     */
    CardView spinner_food_habits_layout_1, spinner_food_habits_layout_2, spinner_food_habits_layout_3, spinner_food_habits_layout_4, spinner_food_habits_layout_5, spinner_food_habits_layout_6;
    SingleSpinnerSearchFinal spinner_food_habits_1, spinner_food_habits_2, spinner_food_habits_3, spinner_food_habits_4, spinner_food_habits_5, spinner_food_habits_6;
    /**
     * Shift id per row, resolved from the displayed name. It keeps its last value when the
     * selected text matches none of the loaded names.
     */
    String shiftId1="",shiftId2="",shiftId3="",shiftId4="",shiftId5="",shiftId6="";
    /**
     * Preview of the scaled photo that is uploaded.
     */
    CircleImageView imageView;
    /**
     * Opens openPhotoIntent, which checks permissions before offering camera or gallery.
     */
    FloatingActionButton selectImageFab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quick_add_employee);
        // Keeps the soft keyboard closed when the form opens instead of popping it up for the
        // first text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        context = QuickAddEmployee.this;
        progressDialog=new ProgressDialog(context);
        // getSupportActionBar returns null under a theme without an action bar, so the title and
        // up arrow are set only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Quick Add Employee");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        // init binds every view field and registers the spinner listeners. The remove handlers
        // below dereference remove_N, so init has to run first.
        init();
        remove_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 1 becomes the last open row again, so the next add validates row 1 before
                // reopening row 2.
                assignBranch=1;
                // Writes an empty string at index 1 of removeBranchList, dropping row 2's claim.
                // When isRemove2 is true, it also reloads row 2's branch spinner with the updated
                // list.
                removeBranchName(1, "", spinner_branch_2, branch2,true);
                branch_2.setVisibility(View.GONE);
                btn_add.setVisibility(View.VISIBLE);
                // With isRemove2 false, the next removeBranchName call, wherever it comes from,
                // updates the list and re-arms the flag without reloading a spinner.
                isRemove2 = false;
                // Calling checkChange again replaces the listeners and checks the No box. That
                // resets the stored value to no and hides the note layout or food card. If No is
                // already checked, no event fires, and the stored value and visibility are already
                // in that state.
                checkChange(Transport_yes_2,Transport_no_2,1,transport_check,null);
                checkChange(Day_care_2_yes,Day_care_2_no,1,day_care_check,day_care_note_2_layout);
                checkChange(Pantry_2_yes,Pantry_2_no,1,pantry_check,spinner_food_habits_layout_2);
                // Texts are cleared so that a hidden row starts empty when it is reopened. The
                // row's spinners keep their selections.
                day_care_note_2.setText("");
                emaployee_2.setText("");
            }
        });
        remove_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as row 2, applied to row 3 with index 2 in removeBranchList and in
                // the check arrays.
                assignBranch=2;
                removeBranchName(2, "", spinner_branch_3, branch3,true);
                branch_3.setVisibility(View.GONE);
                btn_add.setVisibility(View.VISIBLE);
                isRemove2 = false;
                checkChange(Transport_yes_3,Transport_no_3,2,transport_check,null);
                checkChange(Day_care_3_yes,Day_care_3_no,2,day_care_check,day_care_note_3_layout);
                checkChange(Pantry_3_yes,Pantry_3_no,2,pantry_check,spinner_food_habits_layout_3);
                day_care_note_3.setText("");
                emaployee_3.setText("");
            }
        });
        remove_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 4 reset with index 3. removeBranchName reloads row 4's own branch spinner
                // when isRemove2 is true.
                assignBranch=3;
                removeBranchName(3, "", spinner_branch_4, branch4,true);
                branch_4.setVisibility(View.GONE);
                btn_add.setVisibility(View.VISIBLE);
                isRemove2 = false;
                checkChange(Transport_yes_4,Transport_no_4,3,transport_check,null);
                checkChange(Day_care_4_yes,Day_care_4_no,3,day_care_check,day_care_note_4_layout);
                checkChange(Pantry_4_yes,Pantry_4_no,3,pantry_check,spinner_food_habits_layout_4);
                day_care_note_4.setText("");
                emaployee_4.setText("");
            }
        });
        remove_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 5 reset with index 4, the last index any branch listener writes into
                // removeBranchList.
                assignBranch=4;
                removeBranchName(4, "", spinner_branch_5, branch5,true);
                branch_5.setVisibility(View.GONE);
                btn_add.setVisibility(View.VISIBLE);
                isRemove2 = false;
                checkChange(Transport_yes_5,Transport_no_5,4,transport_check,null);
                checkChange(Day_care_5_yes,Day_care_5_no,4,day_care_check,day_care_note_5_layout);
                checkChange(Pantry_5_yes,Pantry_5_no,4,pantry_check,spinner_food_habits_layout_5);
                day_care_note_5.setText("");
                emaployee_5.setText("");
            }
        });
        remove_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 6 has no following branch spinner, so its selection never writes
                // removeBranchList and this handler has nothing to clear there. It only hides the
                // row and resets the row's inputs at index 5.
                assignBranch=5;
                branch_6.setVisibility(View.GONE);
                btn_add.setVisibility(View.VISIBLE);
                isRemove2 = false;
                checkChange(Transport_yes_6,Transport_no_6,5,transport_check,null);
                checkChange(Day_care_6_yes,Day_care_6_no,5,day_care_check,day_care_note_6_layout);
                checkChange(Pantry_6_yes,Pantry_6_no,5,pantry_check,spinner_food_habits_layout_6);
                day_care_note_6.setText("");
                emaployee_6.setText("");
            }
        });
    }


    private void init() {
        btn_add=findViewById(R.id.add_branch);
        imageView=findViewById(R.id.imageView);
        selectImageFab=findViewById(R.id.fab);
        day_care_note_1 = findViewById(R.id.day_care_note_1);
        day_care_note_2 = findViewById(R.id.day_care_note_2);
        day_care_note_3 = findViewById(R.id.day_care_note_3);
        day_care_note_4 = findViewById(R.id.day_care_note_4);
        day_care_note_5 = findViewById(R.id.day_care_note_5);
        day_care_note_6 = findViewById(R.id.day_care_note_6);
        day_care_note_1_layout = findViewById(R.id.day_care_note_1_layout);
        day_care_note_2_layout = findViewById(R.id.day_care_note_2_layout);
        day_care_note_3_layout = findViewById(R.id.day_care_note_3_layout);
        day_care_note_4_layout = findViewById(R.id.day_care_note_4_layout);
        day_care_note_5_layout = findViewById(R.id.day_care_note_5_layout);
        day_care_note_6_layout = findViewById(R.id.day_care_note_6_layout);

        spinner_designation_layout_1 = findViewById(R.id.spinner_designation_layout_1);
        spinner_designation_layout_2 = findViewById(R.id.spinner_designation_layout_2);
        spinner_designation_layout_3 = findViewById(R.id.spinner_designation_layout_3);
        spinner_designation_layout_4 = findViewById(R.id.spinner_designation_layout_4);
        spinner_designation_layout_5 = findViewById(R.id.spinner_designation_layout_5);
        spinner_designation_layout_6 = findViewById(R.id.spinner_designation_layout_6);

        spinner_food_habits_layout_1 = findViewById(R.id.spinner_food_habits_layout_1);
        spinner_food_habits_layout_2 = findViewById(R.id.spinner_food_habits_layout_2);
        spinner_food_habits_layout_3 = findViewById(R.id.spinner_food_habits_layout_3);
        spinner_food_habits_layout_4 = findViewById(R.id.spinner_food_habits_layout_4);
        spinner_food_habits_layout_5 = findViewById(R.id.spinner_food_habits_layout_5);
        spinner_food_habits_layout_6 = findViewById(R.id.spinner_food_habits_layout_6);

        spinner_food_habits_1 = findViewById(R.id.spinner_food_habits_1);
        spinner_food_habits_2 = findViewById(R.id.spinner_food_habits_2);
        spinner_food_habits_3 = findViewById(R.id.spinner_food_habits_3);
        spinner_food_habits_4 = findViewById(R.id.spinner_food_habits_4);
        spinner_food_habits_5 = findViewById(R.id.spinner_food_habits_5);
        spinner_food_habits_6 = findViewById(R.id.spinner_food_habits_6);

        branch_1 = findViewById(R.id.branch_1);
        branch_2 = findViewById(R.id.branch_2);
        branch_3 = findViewById(R.id.branch_3);
        branch_4 = findViewById(R.id.branch_4);
        branch_5 = findViewById(R.id.branch_5);
        branch_6 = findViewById(R.id.branch_6);

        remove_2 = findViewById(R.id.remove_2_button);
        remove_3 = findViewById(R.id.remove_3_button);
        remove_4 = findViewById(R.id.remove_4_button);
        remove_5 = findViewById(R.id.remove_5_button);
        remove_6 = findViewById(R.id.remove_6_button);

        spinner_gender=findViewById(R.id.spinner_gender);
        spinner_nationality=findViewById(R.id.spinner_nationality);

        spinner_branch_1 = findViewById(R.id.spinner_branch_1);
        spinner_department_1 = findViewById(R.id.spinner_department_1);
        spinner_designation_1 = findViewById(R.id.spinner_designation_1);
        spinner_shift_1 = findViewById(R.id.spinner_shift_1);


        edit_first_name = findViewById(R.id.edit_first_name);
        edit_middle_name = findViewById(R.id.edit_middle_name);
        edit_last_name = findViewById(R.id.edit_last_name);
        edit_dob = findViewById(R.id.edit_dob);
        emailid = findViewById(R.id.emailid);
        Contact = findViewById(R.id.Contact);
        State = findViewById(R.id.state);
        Country = findViewById(R.id.Country);
        City = findViewById(R.id.City);
        Address = findViewById(R.id.Address);

        app_user = findViewById(R.id.app_user);
        send_link__email_sms = findViewById(R.id.send_link__email_sms);

        Transport_yes_1 = findViewById(R.id.Transport_yes_1);
        Transport_no_1 = findViewById(R.id.Transport_no_1);
        Day_care_1_yes = findViewById(R.id.Day_care_1_yes);
        Day_care_1_no = findViewById(R.id.Day_care_1_no);
        Pantry_1_yes = findViewById(R.id.Pantry_1_yes);
        Pantry_1_no = findViewById(R.id.Pantry_1_no);
        emaployee_1 = findViewById(R.id.emaployee_1);


        spinner_branch_2 = findViewById(R.id.spinner_branch_2);
        spinner_department_2 = findViewById(R.id.spinner_department_2);
        spinner_designation_2 = findViewById(R.id.spinner_designation_2);
        spinner_shift_2 = findViewById(R.id.spinner_shift_2);

        Transport_yes_2 = findViewById(R.id.Transport_yes_2);
        Transport_no_2 = findViewById(R.id.Transport_no_2);
        Day_care_2_yes = findViewById(R.id.Day_care_2_yes);
        Day_care_2_no = findViewById(R.id.Day_care_2_no);
        Pantry_2_yes = findViewById(R.id.Pantry_2_yes);
        Pantry_2_no = findViewById(R.id.Pantry_2_no);

        emaployee_2 = findViewById(R.id.emaployee_2);


        spinner_branch_3 = findViewById(R.id.spinner_branch_3);
        spinner_department_3 = findViewById(R.id.spinner_department_3);
        spinner_designation_3 = findViewById(R.id.spinner_designation_3);
        spinner_shift_3 = findViewById(R.id.spinner_shift_3);

        Transport_yes_3 = findViewById(R.id.Transport_yes_3);
        Transport_no_3 = findViewById(R.id.Transport_no_3);
        Day_care_3_yes = findViewById(R.id.Day_care_3_yes);
        Day_care_3_no = findViewById(R.id.Day_care_3_no);
        Pantry_3_yes = findViewById(R.id.Pantry_3_yes);
        Pantry_3_no = findViewById(R.id.Pantry_3_no);
        emaployee_3 = findViewById(R.id.emaployee_3);

        spinner_branch_4 = findViewById(R.id.spinner_branch_4);
        spinner_department_4 = findViewById(R.id.spinner_department_4);
        spinner_designation_4 = findViewById(R.id.spinner_designation_4);
        spinner_shift_4 = findViewById(R.id.spinner_shift_4);

        Transport_yes_4 = findViewById(R.id.Transport_yes_4);
        Transport_no_4 = findViewById(R.id.Transport_no_4);
        Day_care_4_yes = findViewById(R.id.Day_care_4_yes);
        Day_care_4_no = findViewById(R.id.Day_care_4_no);
        Pantry_4_yes = findViewById(R.id.Pantry_4_yes);
        Pantry_4_no = findViewById(R.id.Pantry_4_no);
        emaployee_4 = findViewById(R.id.emaployee_4);

        spinner_branch_5 = findViewById(R.id.spinner_branch_5);
        spinner_department_5 = findViewById(R.id.spinner_department_5);
        spinner_designation_5 = findViewById(R.id.spinner_designation_5);
        spinner_shift_5 = findViewById(R.id.spinner_shift_5);

        Transport_yes_5 = findViewById(R.id.Transport_yes_5);
        Transport_no_5 = findViewById(R.id.Transport_no_5);
        Day_care_5_yes = findViewById(R.id.Day_care_5_yes);
        Day_care_5_no = findViewById(R.id.Day_care_5_no);
        Pantry_5_yes = findViewById(R.id.Pantry_5_yes);
        Pantry_5_no = findViewById(R.id.Pantry_5_no);
        emaployee_5 = findViewById(R.id.emaployee_5);

        spinner_branch_6 = findViewById(R.id.spinner_branch_6);
        spinner_department_6 = findViewById(R.id.spinner_department_6);
        spinner_designation_6 = findViewById(R.id.spinner_designation_6);
        spinner_shift_6 = findViewById(R.id.spinner_shift_6);

        Transport_yes_6 = findViewById(R.id.Transport_yes_6);
        Transport_no_6 = findViewById(R.id.Transport_no_6);
        Day_care_6_yes = findViewById(R.id.Day_care_6_yes);
        Day_care_6_no = findViewById(R.id.Day_care_6_no);
        Pantry_6_yes = findViewById(R.id.Pantry_6_yes);
        Pantry_6_no = findViewById(R.id.Pantry_6_no);
        emaployee_6 = findViewById(R.id.emaployee_6);

        // Session data of the signed-in user, read once. These values go into every request and
        // stand in for rows without a selection.
        UserDataSQLite userDataSQLite=new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        academicyear=userDataSQLite.getAcademicyear();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        department=userDataSQLite.getDepartment();
        designation=userDataSQLite.getDesignation();
        name=userDataSQLite.getName();

        // Binds each yes/no pair to its row index. Each call ends by checking the No box, so every
        // row starts with no stored, provided the box labels read No.
        checkChange(Transport_yes_1,Transport_no_1,0,transport_check,null);
        checkChange(Transport_yes_2,Transport_no_2,1,transport_check,null);
        checkChange(Transport_yes_3,Transport_no_3,2,transport_check,null);
        checkChange(Transport_yes_4,Transport_no_4,3,transport_check,null);
        checkChange(Transport_yes_5,Transport_no_5,4,transport_check,null);
        checkChange(Transport_yes_6,Transport_no_6,5,transport_check,null);

        // Day care pairs also toggle their row's note layout.
        checkChange(Day_care_1_yes,Day_care_1_no,0,day_care_check, day_care_note_1_layout);
        checkChange(Day_care_2_yes,Day_care_2_no,1,day_care_check, day_care_note_2_layout);
        checkChange(Day_care_3_yes,Day_care_3_no,2,day_care_check, day_care_note_3_layout);
        checkChange(Day_care_4_yes,Day_care_4_no,3,day_care_check, day_care_note_4_layout);
        checkChange(Day_care_5_yes,Day_care_5_no,4,day_care_check, day_care_note_5_layout);
        checkChange(Day_care_6_yes,Day_care_6_no,5,day_care_check, day_care_note_6_layout);

        // Pantry pairs toggle their row's food habit card.
        checkChange(Pantry_1_yes, Pantry_1_no, 0, pantry_check, spinner_food_habits_layout_1);
        checkChange(Pantry_2_yes, Pantry_2_no, 1, pantry_check, spinner_food_habits_layout_2);
        checkChange(Pantry_3_yes, Pantry_3_no, 2, pantry_check, spinner_food_habits_layout_3);
        checkChange(Pantry_4_yes, Pantry_4_no, 3, pantry_check, spinner_food_habits_layout_4);
        checkChange(Pantry_5_yes, Pantry_5_no, 4, pantry_check, spinner_food_habits_layout_5);
        checkChange(Pantry_6_yes, Pantry_6_no, 5, pantry_check, spinner_food_habits_layout_6);

        // Hidden until the department listener sees a real department.
        spinner_designation_layout_1.setVisibility(View.GONE);
        spinner_designation_layout_2.setVisibility(View.GONE);
        spinner_designation_layout_3.setVisibility(View.GONE);
        spinner_designation_layout_4.setVisibility(View.GONE);
        spinner_designation_layout_5.setVisibility(View.GONE);
        spinner_designation_layout_6.setVisibility(View.GONE);

//         SPINNER BRANCH
        commonSpinner=new CommonSpinner(context);
        // Loads row 1's branch spinner while removeBranchList is still empty. The callback only
        // records the list, so branchList stays null until a response arrives.
        commonSpinner.getBranch(spinner_branch_1, removeBranchList, "", "", false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                if (isRecieved) {
                    branchList=commonUsernameList;
                }
            }
        });

        // Everything below the branch stays disabled until a real branch is selected. The
        // designation spinner is enabled later, by the department listener.
        spinner_department_1.setEnabled(false);
        spinner_designation_1.setEnabled(false);
        spinner_shift_1.setEnabled(false);
        spinner_food_habits_1.setEnabled(false);
        spinner_branch_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                branch1 = getNonNullStringCustom(spinner_branch_1.getSelectedItem().toString(), "");
                // Placeholder texts or an empty name mean no branch. The row then falls back to
                // the session branch, so the lookups below still have a branch to query.
                if (branch1.equals("Select Branch") || branch1.equals("") || branch1.equals("Select")) {
                    spinner_department_1.setEnabled(false);
                    spinner_shift_1.setEnabled(false);
                    spinner_food_habits_1.setEnabled(false);
                    // Validation rejects only the Select Branch placeholder. For Select or an
                    // empty name, this session branch is what addParameter sends for the row.
                    branch1 = branch;
                } else {
                    spinner_department_1.setEnabled(true);
                    spinner_shift_1.setEnabled(true);
                    spinner_food_habits_1.setEnabled(true);
                    // Records row 1's branch at index 0 and, while isRemove2 is true, reloads row
                    // 2's branch spinner against the updated list. A placeholder selection leaves
                    // the list as it was.
                    removeBranchName(0, branch1, spinner_branch_2, branch2,false);
                }

//                    SPINNER DEPARTMENT
                commonSpinner.getDepartmentSingleSpinner(branch1, academicyear, usertype, spinner_department_1, "", "", false);

//                    SHIFT_TIMING CHANGE ACCORDING TO BRANCH
                commonSpinner.getShiftTimingSingleSpinner(branch1, academicyear, username, spinner_shift_1, "", "", "", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                        if (isRecieved) {
                            shift_name_list_1 = commonUsernameList;
                            shift_id_list_1 = commonBarcodeList;
                        }
                    }
                });

                // Meal categories for the food habit spinner, keyed by the same branch.
                commonSpinner.getMealCategorySingleSelection(branch1, academicyear, usertype, spinner_food_habits_1, "", "", false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_department_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A placeholder department disables and hides the designation spinner and falls
                // back to the session department. A real department shows it.
                department1 = getNonNullStringCustom(spinner_department_1.getSelectedItem().toString(), "");
                if (department1.equals("Select Department") || department1.equals("") || department1.equals("Select")) {
                    spinner_designation_1.setEnabled(false);
                    department1 = department;
                    spinner_designation_layout_1.setVisibility(View.GONE);
                } else {
                    spinner_designation_1.setEnabled(true);
                    spinner_designation_layout_1.setVisibility(View.VISIBLE);
                }

//                    SPINNER DESIGNATION CHANGE ACCORDING TO DEPARTMENT
                commonSpinner.getDesignationFormDepartmentSingleSelect(branch1, academicyear, spinner_designation_1, "", "", department1, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_designation_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored as displayed. A placeholder designation is rejected by validation only
                // when a real department is selected.
                designation1 = getNonNullStringCustom(spinner_designation_1.getSelectedItem().toString(), "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_shift_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Resolves the id for the selected shift. Each entry that getListFromCommaString
                // builds from the text is compared with every loaded name, trimmed and
                // case-insensitively, and the last match wins. With text Day, names [Day, Night]
                // and ids [7, 9], shiftId1 becomes 7. Text matching nothing leaves shiftId1
                // unchanged.
                shift1 = getNonNullStringCustom(spinner_shift_1.getSelectedItem().toString(), "");
                List<String> shiftList=getListFromCommaString(shift1);

                for (int a = 0; a < shiftList.size(); a++) {
                    for (int b = 0; b < shift_name_list_1.size(); b++) {

                        if (shift_name_list_1.get(b).trim().equalsIgnoreCase(shiftList.get(a).trim())) {
                            // Relies on the name and id lists having equal positions, which holds
                            // because both come from the same callback.
                            shiftId1 = shift_id_list_1.get(b);
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_food_habits_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder becomes an empty string, so a row without a food choice sends an
                // empty food habit.
                foodHabit1 = getNonNullStringCustom(spinner_food_habits_1.getSelectedItem().toString(), "");
                if (foodHabit1.equalsIgnoreCase("Select Food Habits")) {
                    foodHabit1 = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Row 2's branch spinner is loaded during init whether or not the row is visible yet. Its
        // callback also overwrites the shared branchList.
        commonSpinner.getBranch(spinner_branch_2, removeBranchList, "", "", false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                if (isRecieved) {
                    branchList=commonUsernameList;
                }
            }
        });

        // Same disabled start as row 1: dependents wait for a real branch.
        spinner_department_2.setEnabled(false);
        spinner_designation_2.setEnabled(false);
        spinner_shift_2.setEnabled(false);
        spinner_food_habits_2.setEnabled(false);
        spinner_branch_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 2 follows row 1's rules: a placeholder falls back to the session branch, and
                // a real branch enables the dependent spinners.
                branch2 = getNonNullStringCustom(spinner_branch_2.getSelectedItem().toString(), "");
                if (branch2.equals("Select Branch") || branch2.equals("") || branch2.equals("Select")) {
                    spinner_department_2.setEnabled(false);
                    spinner_shift_2.setEnabled(false);
                    spinner_food_habits_2.setEnabled(false);
                    branch2 = branch;
                } else {
                    spinner_department_2.setEnabled(true);
                    spinner_shift_2.setEnabled(true);
                    spinner_food_habits_2.setEnabled(true);
                    // Records row 2's branch at index 1 and reloads row 3's branch spinner when
                    // isRemove2 allows.
                    removeBranchName(1, branch2, spinner_branch_3, branch3,false);
                }
                commonSpinner.getDepartmentSingleSpinner(branch2, academicyear, usertype, spinner_department_2, "", "", false);

                // Row 2's shift lists, replaced on each response just like row 1's.
                commonSpinner.getShiftTimingSingleSpinner(branch2, academicyear, username, spinner_shift_2, "", "", "", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                        if (isRecieved) {
                            shift_name_list_2 = commonUsernameList;
                            shift_id_list_2 = commonBarcodeList;
                        }
                    }
                });

                commonSpinner.getMealCategorySingleSelection(branch2, academicyear, usertype, spinner_food_habits_2, "", "", false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_department_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same department fallback and designation visibility rule as row 1.
                department2 = getNonNullStringCustom(spinner_department_2.getSelectedItem().toString(), "");
                if (department2.equals("Select Department") || department2.equals("") || department2.equals("Select")) {
                    spinner_designation_2.setEnabled(false);
                    department2 = department;
                    spinner_designation_layout_2.setVisibility(View.GONE);
                } else {
                    spinner_designation_2.setEnabled(true);
                    spinner_designation_layout_2.setVisibility(View.VISIBLE);
                }

                commonSpinner.getDesignationFormDepartmentSingleSelect(branch2, academicyear, spinner_designation_2, "", "", department2, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_designation_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                designation2 = getNonNullStringCustom(spinner_designation_2.getSelectedItem().toString(), "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_shift_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)

            {
                // Same shift name-to-id resolution as row 1, run against row 2's lists.
                shift2 = getNonNullStringCustom(spinner_shift_2.getSelectedItem().toString(), "");
                List<String> shiftList=getListFromCommaString(shift2);
                for (int a = 0; a < shiftList.size(); a++) {
                    for (int b = 0; b < shift_name_list_2.size(); b++) {

                        if (shift_name_list_2.get(b).trim().equalsIgnoreCase(shiftList.get(a).trim())) {
                            shiftId2 = shift_id_list_2.get(b);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        spinner_food_habits_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                foodHabit2 = getNonNullStringCustom(spinner_food_habits_2.getSelectedItem().toString(), "");
                if (foodHabit2.equalsIgnoreCase("Select Food Habits")) {
                    foodHabit2 = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Row 3's branch spinner, loaded during init like the earlier rows.
        commonSpinner.getBranch(spinner_branch_3, removeBranchList, "", "", false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                if (isRecieved) {
                    branchList=commonUsernameList;
                }
            }
        });

        spinner_department_3.setEnabled(false);
        spinner_designation_3.setEnabled(false);
        spinner_shift_3.setEnabled(false);
        spinner_food_habits_3.setEnabled(false);
        spinner_branch_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                branch3 = getNonNullStringCustom(spinner_branch_3.getSelectedItem().toString(), "");
                if (branch3.equals("Select Branch") || branch3.equals("") || branch3.equals("Select")) {
                    spinner_department_3.setEnabled(false);
                    spinner_shift_3.setEnabled(false);
                    spinner_food_habits_3.setEnabled(false);
                    branch3 = branch;
                } else {
                    spinner_department_3.setEnabled(true);
                    spinner_shift_3.setEnabled(true);
                    spinner_food_habits_3.setEnabled(true);
                    // Index 2 for row 3, reloading row 4's branch spinner.
                    removeBranchName(2, branch3, spinner_branch_4, branch4,false);
                }
                commonSpinner.getDepartmentSingleSpinner(branch3, academicyear, usertype, spinner_department_3, "", "", false);

                commonSpinner.getShiftTimingSingleSpinner(branch3, academicyear, username, spinner_shift_3, "", "", "", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                        if (isRecieved) {
                            shift_name_list_3 = commonUsernameList;
                            shift_id_list_3 = commonBarcodeList;
                        }
                    }
                });

                commonSpinner.getMealCategorySingleSelection(branch3, academicyear, usertype, spinner_food_habits_3, "", "", false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_department_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                department3 = getNonNullStringCustom(spinner_department_3.getSelectedItem().toString(), "");
                if (department3.equals("Select Department") || department3.equals("") || department3.equals("Select")) {
                    spinner_designation_3.setEnabled(false);
                    department3 = department;
                    spinner_designation_layout_3.setVisibility(View.GONE);
                } else {
                    spinner_designation_3.setEnabled(true);
                    spinner_designation_layout_3.setVisibility(View.VISIBLE);
                }

                commonSpinner.getDesignationFormDepartmentSingleSelect(branch3, academicyear, spinner_designation_3, "", "", department3, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_designation_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                designation3 = getNonNullStringCustom(spinner_designation_3.getSelectedItem().toString(), "");
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_shift_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 3 shift resolution against shift_name_list_3 and shift_id_list_3.
                shift3 = getNonNullStringCustom(spinner_shift_3.getSelectedItem().toString(), "");
                List<String> shiftList=getListFromCommaString(shift3);
                for (int a = 0; a < shiftList.size(); a++) {
                    for (int b = 0; b < shift_name_list_3.size(); b++) {

                        if (shift_name_list_3.get(b).trim().equalsIgnoreCase(shiftList.get(a).trim())) {
                            shiftId3= shift_id_list_3.get(b);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_food_habits_3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                foodHabit3 = getNonNullStringCustom(spinner_food_habits_3.getSelectedItem().toString(), "");
                if (foodHabit3.equalsIgnoreCase("Select Food Habits")) {
                    foodHabit3 = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Row 4's branch spinner; its response also overwrites branchList.
        commonSpinner.getBranch(spinner_branch_4, removeBranchList, "", "", false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                if (isRecieved) {
                    branchList=commonUsernameList;
                }
            }
        });

        spinner_department_4.setEnabled(false);
        spinner_designation_4.setEnabled(false);
        spinner_shift_4.setEnabled(false);
        spinner_food_habits_4.setEnabled(false);
        spinner_branch_4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                branch4 = getNonNullStringCustom(spinner_branch_4.getSelectedItem().toString(), "");
                if (branch4.equals("Select Branch") || branch4.equals("") || branch4.equals("Select")) {
                    spinner_department_4.setEnabled(false);
                    spinner_shift_4.setEnabled(false);
                    spinner_food_habits_4.setEnabled(false);
                    branch4 = branch;
                } else {
                    spinner_department_4.setEnabled(true);
                    spinner_shift_4.setEnabled(true);
                    spinner_food_habits_4.setEnabled(true);
                    // Index 3 for row 4, reloading row 5's branch spinner.
                    removeBranchName(3, branch4, spinner_branch_5, branch5,false);
                }
                commonSpinner.getDepartmentSingleSpinner(branch4, academicyear, usertype, spinner_department_4, "", "", false);

                commonSpinner.getShiftTimingSingleSpinner(branch4, academicyear, username, spinner_shift_4, "", "", "", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                        if (isRecieved) {
                            shift_name_list_4 = commonUsernameList;
                            shift_id_list_4 = commonBarcodeList;
                        }
                    }
                });
                commonSpinner.getMealCategorySingleSelection(branch4, academicyear, usertype, spinner_food_habits_4, "", "", false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_department_4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                department4 = getNonNullStringCustom(spinner_department_4.getSelectedItem().toString(), "");
                if (department4.equals("Select Department") || department4.equals("") || department4.equals("Select")) {
                    spinner_designation_4.setEnabled(false);
                    department4 = department;
                    spinner_designation_layout_4.setVisibility(View.GONE);
                } else {
                    spinner_designation_4.setEnabled(true);
                    spinner_designation_layout_4.setVisibility(View.VISIBLE);
                }

                commonSpinner.getDesignationFormDepartmentSingleSelect(branch4, academicyear, spinner_designation_4, "", "", department4, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_designation_4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                designation4 = getNonNullStringCustom(spinner_designation_4.getSelectedItem().toString(), "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_shift_4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 4 shift resolution; the last matching name decides shiftId4.
                shift4 = getNonNullStringCustom(spinner_shift_4.getSelectedItem().toString(), "");
                List<String> shiftList=getListFromCommaString(shift4);
                for (int a = 0; a < shiftList.size(); a++) {
                    for (int b = 0; b < shift_name_list_4.size(); b++) {

                        if (shift_name_list_4.get(b).trim().equalsIgnoreCase(shiftList.get(a).trim())) {
                            shiftId4 = shift_id_list_4.get(b);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_food_habits_4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                foodHabit4= getNonNullStringCustom(spinner_food_habits_4.getSelectedItem().toString(), "");
                if (foodHabit4.equalsIgnoreCase("Select Food Habits")) {
                    foodHabit4 = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Row 5's branch spinner, loaded during init.
        commonSpinner.getBranch(spinner_branch_5, removeBranchList, "", "", false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                if (isRecieved) {
                    branchList=commonUsernameList;
                }
            }
        });

        spinner_department_5.setEnabled(false);
        spinner_designation_5.setEnabled(false);
        spinner_shift_5.setEnabled(false);
        spinner_food_habits_5.setEnabled(false);
        spinner_branch_5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                branch5 = getNonNullStringCustom(spinner_branch_5.getSelectedItem().toString(), "");
                if (branch5.equals("Select Branch") || branch5.equals("") || branch5.equals("Select")) {
                    spinner_department_5.setEnabled(false);
                    spinner_shift_5.setEnabled(false);
                    spinner_food_habits_5.setEnabled(false);
                    branch5 = branch;
                } else {
                    spinner_department_5.setEnabled(true);
                    spinner_shift_5.setEnabled(true);
                    spinner_food_habits_5.setEnabled(true);
                    // Index 4 for row 5, reloading row 6's branch spinner. This is the last entry
                    // any branch listener writes.
                    removeBranchName(4, branch5, spinner_branch_6, branch6,false);
                }
                commonSpinner.getDepartmentSingleSpinner(branch5, academicyear, usertype, spinner_department_5, "", "", false);

                commonSpinner.getShiftTimingSingleSpinner(branch5, academicyear, username, spinner_shift_5, "", "", "", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                        if (isRecieved) {
                            shift_name_list_5 = commonUsernameList;
                            shift_id_list_5 = commonBarcodeList;
                        }
                    }
                });
                commonSpinner.getMealCategorySingleSelection(branch5, academicyear, usertype, spinner_food_habits_5, "", "", false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_department_5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                department5 = getNonNullStringCustom(spinner_department_5.getSelectedItem().toString(), "");
                if (department5.equals("Select Department") || department5.equals("") || department5.equals("Select")) {
                    spinner_designation_5.setEnabled(false);
                    department5 = department;
                    spinner_designation_layout_5.setVisibility(View.GONE);
                } else {
                    spinner_designation_5.setEnabled(true);
                    spinner_designation_layout_5.setVisibility(View.VISIBLE);
                }

                commonSpinner.getDesignationFormDepartmentSingleSelect(branch5, academicyear, spinner_designation_5, "", "", department5, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_designation_5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                designation5 = getNonNullStringCustom(spinner_designation_5.getSelectedItem().toString(), "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_shift_5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                shift5 = getNonNullStringCustom(spinner_shift_5.getSelectedItem().toString(), "");
                List<String> shiftList=getListFromCommaString(shift5);
                for (int a = 0; a < shiftList.size(); a++) {
                    for (int b = 0; b < shift_name_list_5.size(); b++) {

                        if (shift_name_list_5.get(b).trim().equalsIgnoreCase(shiftList.get(a).trim())) {
                            shiftId5 = shift_id_list_5.get(b);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_food_habits_5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                foodHabit5 = getNonNullStringCustom(spinner_food_habits_5.getSelectedItem().toString(), "");
                if (foodHabit5.equalsIgnoreCase("Select Food Habits")) {
                    foodHabit5 = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Row 6's branch spinner, loaded during init with the same shared list.
        commonSpinner.getBranch(spinner_branch_6, removeBranchList, "", "", false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                if (isRecieved) {
                    branchList=commonUsernameList;
                }
            }
        });

        spinner_department_6.setEnabled(false);
        spinner_designation_6.setEnabled(false);
        spinner_shift_6.setEnabled(false);
        spinner_food_habits_6.setEnabled(false);
        spinner_branch_6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real branch in row 6 only enables its dependents; there is no later row for it
                // to reload or list entry to write.
                branch6 = getNonNullStringCustom(spinner_branch_6.getSelectedItem().toString(), "");
                if (branch6.equals("Select Branch") || branch6.equals("") || branch6.equals("Select")) {
                    spinner_department_6.setEnabled(false);
                    spinner_shift_6.setEnabled(false);
                    spinner_food_habits_6.setEnabled(false);
                    branch6 = branch;
                } else {
                    spinner_department_6.setEnabled(true);
                    spinner_shift_6.setEnabled(true);
                    spinner_food_habits_6.setEnabled(true);
                }
                // The lookups still run with the session branch when row 6 shows a placeholder.
                commonSpinner.getDepartmentSingleSpinner(branch6, academicyear, usertype, spinner_department_6, "", "", false);

                commonSpinner.getShiftTimingSingleSpinner(branch6, academicyear, username, spinner_shift_6, "", "", "", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {
                        if (isRecieved) {
                            shift_name_list_6 = commonUsernameList;
                            shift_id_list_6 = commonBarcodeList;
                        }
                    }
                });

                commonSpinner.getMealCategorySingleSelection(branch6, academicyear, usertype, spinner_food_habits_6, "", "", false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_department_6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                department6 = getNonNullStringCustom(spinner_department_6.getSelectedItem().toString(), "");
                if (department6.equals("Select Department") || department6.equals("") || department6.equals("Select")) {
                    spinner_designation_6.setEnabled(false);
                    department6 = department;
                    spinner_designation_layout_6.setVisibility(View.GONE);
                } else {
                    spinner_designation_6.setEnabled(true);
                    spinner_designation_layout_6.setVisibility(View.VISIBLE);
                }

                commonSpinner.getDesignationFormDepartmentSingleSelect(branch6, academicyear, spinner_designation_6, "", "", department6, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_designation_6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                designation6 = getNonNullStringCustom(spinner_designation_6.getSelectedItem().toString(), "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_shift_6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 6 shift resolution against row 6's lists.
                shift6= getNonNullStringCustom(spinner_shift_6.getSelectedItem().toString(), "");
                List<String> shiftList=getListFromCommaString(shift6);
                for (int a = 0; a < shiftList.size(); a++) {
                    for (int b = 0; b < shift_name_list_6.size(); b++) {

                        if (shift_name_list_6.get(b).trim().equalsIgnoreCase(shiftList.get(a).trim())) {
                            shiftId6 = shift_id_list_6.get(b);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_food_habits_6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Placeholder stored as an empty string, as in the other rows.
                foodHabit6= getNonNullStringCustom(spinner_food_habits_6.getSelectedItem().toString(), "");
                if (foodHabit6.equalsIgnoreCase("Select Food Habits")) {
                    foodHabit6 = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Gender choices are a fixed list; populateSpinner is called on the class rather than on
        // the commonSpinner instance.
        CommonSpinner.populateSpinner(context, getGenderList(), spinner_gender, "", "");

        spinner_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stored as displayed, placeholder included, which validationSuccess rejects.
                gender = getNonNullStringCustom(spinner_gender.getSelectedItem().toString(), "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Nationalities are loaded once, for the session branch, not per row.
        commonSpinner.getNationalitySingleSelection(branch, academicyear, usertype, spinner_nationality, "", "", false);
        spinner_nationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nationality = getNonNullStringCustom(spinner_nationality.getSelectedItem().toString(), "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        selectImageFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPhotoIntent();

            }

        });

    }


    // Makes the two checkboxes act as a yes/no pair: the choice is stored in vCheck[pos],
    // and edit_text (if any) is shown only while "yes" is checked.
    private void checkChange(final CheckBox checkBox1, final CheckBox checkBox2, final int pos, final String[] vCheck, final View edit_text)
    {
            // Yes box listener. Order matters when Yes is checked: unchecking No fires No's
            // listener, which hides the view, so the view is shown only after that call returns.
            // Swapping the two steps would leave the note or food card hidden.
            checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The value is stored only when the label reads Yes, ignoring case, so the
                    // array entry depends on the checkbox text.
                    if(checkBox1.getText().toString().equalsIgnoreCase("Yes")) {
                        vCheck[pos] = "yes";
                    }
                    checkBox2.setChecked(false);
                    if(edit_text != null) {
                        edit_text.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (edit_text != null) {
                        edit_text.setVisibility(View.GONE);
                    }
                    // Tapping Yes off while No is unchecked re-checks Yes at once, so the pair
                    // cannot end with neither box checked and the stored value stays yes.
                    if(checkBox2.isChecked()== false) {
                        checkBox1.setChecked(true);
                        vCheck[pos] = "yes";
                        if (edit_text != null) {
                            edit_text.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // No box listener: checking it stores no and unchecks Yes. Unchecking it while Yes is
        // unchecked re-checks it.
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if(checkBox2.getText().toString().equalsIgnoreCase("No")) {
                        vCheck[pos] = "no";
                    }
                    checkBox1.setChecked(false);
                } else {
                    if(checkBox1.isChecked()== false) {
                        checkBox2.setChecked(true);
                        vCheck[pos] = "no";
                    }
                }

                // Any change on No hides the view, including the uncheck caused by Yes; the Yes
                // listener shows it again afterwards.
                if(edit_text != null) {
                    edit_text.setVisibility(View.GONE);
                }
            }
        });

        // Sets the starting state by firing No's listener, which stores no and hides the view.
        // When No is already checked, no event fires and nothing changes.
        checkBox2.setChecked(true);
    }

    /**
     * Rereads row 1's spinners into the string fields and copies checkbox states into the Boolean
     * fields. Rows 2 to 6 are covered only while their layouts are visible.
     */
    private void getdata()
    {
        branch1 = getNonNullStringCustom(spinner_branch_1.getSelectedItem().toString(), "");
        department1 = getNonNullStringCustom(spinner_department_1.getSelectedItem().toString(), "");
        designation1 = getNonNullStringCustom(spinner_designation_1.getSelectedItem().toString(), "");
        shift1 = getNonNullStringCustom(spinner_shift_1.getSelectedItem().toString(), "");

        Transport_yes_1_isChecked = ((CheckBox) findViewById(R.id.Transport_yes_1)).isChecked();
        Transport_no_1_isChecked = ((CheckBox) findViewById(R.id.Transport_no_1)).isChecked();
        Day_care_1_yes_isChecked = ((CheckBox) findViewById(R.id.Day_care_1_yes)).isChecked();
        Day_care_1_no_isChecked = ((CheckBox) findViewById(R.id.Day_care_1_no)).isChecked();
        Pantry_1_yes_isChecked = ((CheckBox) findViewById(R.id.Pantry_1_yes)).isChecked();
        Pantry_1_no_isChecked = ((CheckBox) findViewById(R.id.Pantry_1_no)).isChecked();
        emaployee_1.getText().toString();

        // A hidden row's Boolean snapshots keep whatever an earlier call stored, or stay null.
        if(branch_2.getVisibility() == View.VISIBLE) {
            spinner_branch_2.getSelectedItem();
            spinner_department_2.getSelectedItem();
            spinner_designation_2.getSelectedItem();
            spinner_shift_2.getSelectedItem();

            Transport_yes_2_isChecked = ((CheckBox) findViewById(R.id.Transport_yes_2)).isChecked();
            Transport_no_2_isChecked = ((CheckBox) findViewById(R.id.Transport_no_2)).isChecked();
            Day_care_2_yes_isChecked = ((CheckBox) findViewById(R.id.Day_care_2_yes)).isChecked();
            Day_care_2_no_isChecked = ((CheckBox) findViewById(R.id.Day_care_2_no)).isChecked();
            Pantry_2_yes_isChecked = ((CheckBox) findViewById(R.id.Pantry_2_yes)).isChecked();
            Pantry_2_no_isChecked = ((CheckBox) findViewById(R.id.Pantry_2_no)).isChecked();
            emaployee_2.getText().toString();
        }

        if(branch_3.getVisibility() == View.VISIBLE) {
            spinner_branch_3.getSelectedItem();
            spinner_department_3.getSelectedItem();
            spinner_designation_3.getSelectedItem();
            spinner_shift_3.getSelectedItem();

            Transport_yes_3_isChecked = ((CheckBox) findViewById(R.id.Transport_yes_3)).isChecked();
            Transport_no_3_isChecked = ((CheckBox) findViewById(R.id.Transport_no_3)).isChecked();
            Day_care_3_yes_isChecked = ((CheckBox) findViewById(R.id.Day_care_3_yes)).isChecked();
            Day_care_3_no_isChecked = ((CheckBox) findViewById(R.id.Day_care_3_no)).isChecked();
            Pantry_3_yes_isChecked = ((CheckBox) findViewById(R.id.Pantry_3_yes)).isChecked();
            Pantry_3_no_isChecked = ((CheckBox) findViewById(R.id.Pantry_3_no)).isChecked();
            emaployee_3.getText().toString();
        }

        if(branch_4.getVisibility() == View.VISIBLE) {
            spinner_branch_4.getSelectedItem();
            spinner_department_4.getSelectedItem();
            spinner_designation_4.getSelectedItem();
            spinner_shift_4.getSelectedItem();

            Transport_yes_4_isChecked = ((CheckBox) findViewById(R.id.Transport_yes_4)).isChecked();
            Transport_no_4_isChecked = ((CheckBox) findViewById(R.id.Transport_no_4)).isChecked();
            Day_care_4_yes_isChecked = ((CheckBox) findViewById(R.id.Day_care_4_yes)).isChecked();
            Day_care_4_no_isChecked = ((CheckBox) findViewById(R.id.Day_care_4_no)).isChecked();
            Pantry_4_yes_isChecked = ((CheckBox) findViewById(R.id.Pantry_4_yes)).isChecked();
            Pantry_4_no_isChecked = ((CheckBox) findViewById(R.id.Pantry_4_no)).isChecked();
            emaployee_4.getText().toString();
        }

        if(branch_5.getVisibility() == View.VISIBLE) {
            spinner_branch_5.getSelectedItem();
            spinner_department_5.getSelectedItem();
            spinner_designation_5.getSelectedItem();
            spinner_shift_5.getSelectedItem();

            Transport_yes_5_isChecked = ((CheckBox) findViewById(R.id.Transport_yes_5)).isChecked();
            Transport_no_5_isChecked = ((CheckBox) findViewById(R.id.Transport_no_5)).isChecked();
            Day_care_5_yes_isChecked = ((CheckBox) findViewById(R.id.Day_care_5_yes)).isChecked();
            Day_care_5_no_isChecked = ((CheckBox) findViewById(R.id.Day_care_5_no)).isChecked();
            Pantry_5_yes_isChecked = ((CheckBox) findViewById(R.id.Pantry_5_yes)).isChecked();
            Pantry_5_no_isChecked = ((CheckBox) findViewById(R.id.Pantry_5_no)).isChecked();
            emaployee_5.getText().toString();
        }
        if(branch_6.getVisibility() == View.VISIBLE) {
            spinner_branch_6.getSelectedItem();
            spinner_department_6.getSelectedItem();
            spinner_designation_6.getSelectedItem();
            spinner_shift_6.getSelectedItem();

            Transport_yes_6_isChecked = ((CheckBox) findViewById(R.id.Transport_yes_6)).isChecked();
            Transport_no_6_isChecked = ((CheckBox) findViewById(R.id.Transport_no_6)).isChecked();
            Day_care_6_yes_isChecked = ((CheckBox) findViewById(R.id.Day_care_6_yes)).isChecked();
            Day_care_6_no_isChecked = ((CheckBox) findViewById(R.id.Day_care_6_no)).isChecked();
            Pantry_6_yes_isChecked = ((CheckBox) findViewById(R.id.Pantry_6_yes)).isChecked();
            Pantry_6_no_isChecked = ((CheckBox) findViewById(R.id.Pantry_6_no)).isChecked();
            emaployee_6.getText().toString();
        }

        edit_first_name.getText().toString();
        edit_middle_name.getText().toString();
        edit_last_name.getText().toString();
        edit_dob.getText().toString();
        emailid.getText().toString();
        Contact.getText().toString();
        State.getText().toString();
        Country.getText().toString();
        City.getText().toString();
        Address.getText().toString();
        app_user_isChecked = ((CheckBox) findViewById(R.id.app_user)).isChecked();
        send_link__email_sms_isChecked = ((CheckBox) findViewById(R.id.send_link__email_sms)).isChecked();
    }

    /**
     * Submit entry point taking the clicked view. validationSuccess marks every invalid field and
     * shows a toast, and only a fully valid form reaches addParameter.
     */
    public void add_staff(View view)
    {
        if (!validationSuccess()){
            return;
        }
         addParameter();
    }

    /**
     * Builds the request fields from the current form state and hands them to quickAddStaff
     * without further checks.
     */
    public void addParameter() {
        // Parallel arrays in which index a is row a+1, so a row's values travel together through
        // the loop below.
        LinearLayout[] layouts = {branch_1, branch_2, branch_3, branch_4, branch_5, branch_6};
        String branches[] = {branch1, branch2, branch3, branch4, branch5, branch6};
        String departments[] = {department1, department2, department3, department4, department5, department6};
        String employeecode[] = {emaployee_1.getText().toString(), emaployee_2.getText().toString(), emaployee_3.getText().toString(), emaployee_4.getText().toString(), emaployee_5.getText().toString(), emaployee_6.getText().toString()};
        String designations[] = {designation1, designation2, designation3, designation4, designation5, designation6};
        // Carries the ids resolved by the shift listeners, not the displayed shift names.
        String shift[] = {shiftId1, shiftId2, shiftId3, shiftId4, shiftId5, shiftId6};
        String day_care_note[] = {day_care_note_1.getText().toString(), day_care_note_2.getText().toString(),day_care_note_3.getText().toString(), day_care_note_4.getText().toString(), day_care_note_5.getText().toString(),day_care_note_6.getText().toString()};
        String food_habit[] = {foodHabit1, foodHabit2, foodHabit3, foodHabit4, foodHabit5, foodHabit6};

        // Both flags are read fresh from the checkboxes and sent as on or off.
        app_user_isChecked = ((CheckBox) findViewById(R.id.app_user)).isChecked();
        String appuser = app_user_isChecked == true ? "on" : "off";
        send_link__email_sms_isChecked = ((CheckBox) findViewById(R.id.send_link__email_sms)).isChecked();
        String issendsignuplink = send_link__email_sms_isChecked == true ? "on" : "off";

            // The first fields describe the signed-in requester from session data; the new
            // employee's own fields follow the row loop.
            Map<String, RequestBody> map = new HashMap<>();
            map.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
            map.put("branch", CommonNetworking.toRequestBody(branch));
            map.put("academicyear", CommonNetworking.toRequestBody(academicyear));
            map.put("username", CommonNetworking.toRequestBody(username));
            map.put("usertype", CommonNetworking.toRequestBody(usertype));
            map.put("mobileos", CommonNetworking.toRequestBody(Android));
            map.put("name", CommonNetworking.toRequestBody(name));
            map.put("designation", CommonNetworking.toRequestBody(designation));
            map.put("department", CommonNetworking.toRequestBody(department));

            // Sends only visible rows, and each key keeps the row's fixed index. With rows 1, 2
            // and 4 visible after row 3 was removed, the keys use indexes 0, 1 and 3, with no 2.
            for (int a = 0; a < 6; a++) {

                if (layouts[a].getVisibility() == View.VISIBLE) {
                    map.put("emp_add_branch_arr[" + a + "]", CommonNetworking.toRequestBody(branches[a]));
                    map.put("department_arr[" + a + "]", CommonNetworking.toRequestBody(departments[a]));
                    map.put("employeecode_arr[" + a + "]", CommonNetworking.toRequestBody(employeecode[a]));
                    map.put("designation_arr[" + a + "]", CommonNetworking.toRequestBody(designations[a]));
                    map.put("transport_arr[" + a + "]", CommonNetworking.toRequestBody(transport_check[a]));
                    map.put("shift_arr[" + a + "]", CommonNetworking.toRequestBody(shift[a]));
                    map.put("daycare_arr[" + a + "]", CommonNetworking.toRequestBody(day_care_check[a]));
                    // The note is sent for every visible row whatever the day care choice, because
                    // hiding its layout does not clear the text.
                    map.put("daycare_note_arr[" + a + "]", CommonNetworking.toRequestBody(day_care_note[a]));
                    map.put("pantry_arr[" + a + "]", CommonNetworking.toRequestBody(pantry_check[a]));
                    map.put("food_habitat_arr[" + a + "]", CommonNetworking.toRequestBody(food_habit[a]));
                }
            }

            map.put("firstname", CommonNetworking.toRequestBody(edit_first_name.getText().toString()));
            map.put("middlename", CommonNetworking.toRequestBody(edit_middle_name.getText().toString()));
            map.put("lastname", CommonNetworking.toRequestBody(edit_last_name.getText().toString()));
            map.put("gender", CommonNetworking.toRequestBody(gender));
            map.put("dateofbirth", CommonNetworking.toRequestBody(edit_dob.getText().toString()));
            map.put("officialemailid", CommonNetworking.toRequestBody(emailid.getText().toString()));
            map.put("officialcampuscontactno", CommonNetworking.toRequestBody(Contact.getText().toString()));
            map.put("emp_add_state", CommonNetworking.toRequestBody(State.getText().toString()));
            map.put("city", CommonNetworking.toRequestBody(City.getText().toString()));
            map.put("emp_add_country", CommonNetworking.toRequestBody(Country.getText().toString()));
            map.put("nationality", CommonNetworking.toRequestBody(nationality));
            map.put("address", CommonNetworking.toRequestBody(Address.getText().toString()));

            map.put("appuser", CommonNetworking.toRequestBody(appuser));
            map.put("is_send_signup_link_email_sms", CommonNetworking.toRequestBody(issendsignuplink));
            map.put("toinsert", CommonNetworking.toRequestBody("QuickEmp"));
            // withpic is sent as yes in every case. The two withfile flags follow withFile and
            // agree with the real or placeholder parts that quickAddStaff builds from the same
            // flag.
            map.put("withpic", CommonNetworking.toRequestBody("yes"));
            if (withFile) {
                map.put("withfile_u", CommonNetworking.toRequestBody("yes"));
                map.put("withfile_p", CommonNetworking.toRequestBody("yes"));
            }
            else {
                map.put("withfile_u", CommonNetworking.toRequestBody("no"));
                map.put("withfile_p", CommonNetworking.toRequestBody("no"));
            }
            quickAddStaff(map);
    }

    /**
     * Reveals the next row only after the currently last row passes branchValid; a failed check
     * shows errors and leaves assignBranch alone. With assignBranch 2 and a complete row 2, row 3
     * appears and assignBranch becomes 3.
     */
    public void add_click(View v) {

        if (assignBranch == 1 && branchValid(spinner_branch_1, spinner_department_1, spinner_designation_1, spinner_shift_1, emaployee_1)) {
            branch_2.setVisibility(View.VISIBLE);
            assignBranch = 2;
        }
        else if (assignBranch == 2 && branchValid(spinner_branch_2, spinner_department_2, spinner_designation_2, spinner_shift_2, emaployee_2)) {
            branch_3.setVisibility(View.VISIBLE);
            assignBranch = 3;
        }
        else if (assignBranch == 3 && branchValid(spinner_branch_3, spinner_department_3, spinner_designation_3, spinner_shift_3, emaployee_3)) {
            assignBranch = 4;
            branch_4.setVisibility(View.VISIBLE);
        }
        else if (assignBranch == 4 && branchValid(spinner_branch_4, spinner_department_4, spinner_designation_4, spinner_shift_4, emaployee_4)) {
            assignBranch = 5;
            branch_5.setVisibility(View.VISIBLE);
        }
        else if (assignBranch == 5 && branchValid(spinner_branch_5, spinner_department_5, spinner_designation_5, spinner_shift_5, emaployee_5)) {
            assignBranch = 6;
            branch_6.setVisibility(View.VISIBLE);
            // Row 6 is the last one, so the add button disappears until a remove handler shows it
            // again.
            btn_add.setVisibility(View.GONE);
        }
    }

    /**
     * Checks one row and marks each problem on its field. Returns true only when every check
     * passes.
     */
    public boolean branchValid(SingleSpinnerSearchFinal sp_branch, SingleSpinnerSearchFinal sp_department, SingleSpinnerSearchFinal sp_designation, SingleSpinnerSearchFinal sp_shift, EditText emp_id) {
        boolean isValid = false;

        // Any exception, such as a null branchList before any getBranch response or a spinner
        // whose first child is not a TextView, makes the row invalid instead of crashing the
        // click.
        try {
            isValid=true;
            TextView v;
            // An empty branch list means nothing is left to assign. The remaining checks still
            // run, so the row's other errors are marked too.
            if (branchList.size() == 0) {
                showToast(context, "No more Branch");
                isValid = false;
            }
            if (sp_branch.getSelectedItem().toString().trim().equalsIgnoreCase("Select Branch")) {
                // Spinner errors are set on the spinner's first child view, which must be a
                // TextView for the cast to succeed.
                v = (TextView) sp_branch.getChildAt(0);
                v.setError("Please select Branch");
                isValid = false;
            }

            if (sp_department.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department")) {
                v = (TextView) sp_department.getChildAt(0);
                v.setError("Please select Department");
                isValid = false;
            }
            // Designation is demanded only when a real department is chosen, matching when its
            // card is visible.
            if (!sp_department.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department") &&sp_designation.getSelectedItem().toString().trim().equalsIgnoreCase("Select Designation")) {
                v = (TextView) sp_designation.getChildAt(0);
                v.setError("Please select Designation");
                isValid = false;
            }

            if (sp_shift.getSelectedItem().toString().trim().equalsIgnoreCase("Select Shift")) {
                v = (TextView) sp_shift.getChildAt(0);
                v.setError("Please select Shift");
                isValid = false;
            }

            if(emp_id.getText().toString().isEmpty()) {
                emp_id.setError("Field is Empty");
                isValid = false;
            }
        }
        catch(Exception ex) {
            isValid = false;
        }

        // Shows one general toast per failed call, however many fields failed.
        if(isValid == false)
        {
            showToast(context, "Please Fill Out All Required Fields");
        }
        return isValid;
    }

    /**
     * Checks the whole form before submit: personal fields, gender and nationality, row 1
     * unconditionally, and rows 2 to 6 only while visible. It does not stop at the first failure,
     * so every missing field gets its error marker in one pass.
     */
    private Boolean validationSuccess() {
        boolean isValid =false;

        try {
            isValid=true;
            TextView v;


            // Middle name, email, contact and address have no check here.
            if (edit_first_name.getText().toString().isEmpty()) {
                edit_first_name.setError("Field is Empty.");
                isValid = false;
            }
            if (edit_last_name.getText().toString().isEmpty()) {
                edit_last_name.setError("Field is Empty.");
                isValid = false;
            }

            if (edit_dob.getText().toString().isEmpty()) {
                edit_dob.setError("Field is Empty.");
                isValid = false;
            }
            if(Country.getText().toString().isEmpty())
            {
                Country.setError("Field is Empty.");
                isValid =false;
            }
            if(State.getText().toString().isEmpty())
            {
                State.setError("Field is Empty.");
                isValid =false;
            }
            if(City.getText().toString().isEmpty())
            {
                City.setError("Field is Empty.");
                isValid =false;
            }
            // Placeholder comparisons ignore case and surrounding spaces, so Select gender here
            // matches the Select Gender entry from getGenderList.
            if(spinner_gender.getSelectedItem().toString().trim().equalsIgnoreCase("Select gender")) {
                v = (TextView) spinner_gender.getChildAt(0);
                v.setError("Please select Gender");
                isValid =false;
            }
            if(spinner_nationality.getSelectedItem().toString().trim().equalsIgnoreCase("Select Nationality"))
            {
                v= (TextView) spinner_nationality.getChildAt(0);
                v.setError("Please select Nationality");
                isValid =false;
            }

            // Row 1 has no visibility gate, so it is checked on every submit.
            if (spinner_branch_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Branch")) {
                v = (TextView) spinner_branch_1.getChildAt(0);
                v.setError("Please select Branch");
                isValid = false;
            }

            if (spinner_department_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department")) {
                v = (TextView) spinner_department_1.getChildAt(0);
                v.setError("Please select Department");
                isValid = false;
            }
            // Designation is required only when a real department is selected, the same rule
            // branchValid applies.
            if (!spinner_department_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department") && spinner_designation_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Designation")) {
                v = (TextView) spinner_designation_1.getChildAt(0);
                v.setError("Please select Designation");
                isValid = false;
            }

            if (spinner_shift_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Shift")) {
                v = (TextView) spinner_shift_1.getChildAt(0);
                v.setError("Please select Shift");
                isValid = false;
            }
            if (emaployee_1.getText().toString().isEmpty()) {
                emaployee_1.setError("Field is Empty");
                isValid = false;
            }

            // Each further row is checked only while its layout is visible, the same rule
            // addParameter uses to decide what to send.
            if (branch_2.getVisibility() == View.VISIBLE) {
                if (spinner_branch_2.getSelectedItem().toString().trim().equalsIgnoreCase("Select Branch")) {
                    v = (TextView) spinner_branch_2.getChildAt(0);
                    v.setError("Please select Branch");
                    isValid = false;
                }
                if (spinner_department_2.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department")) {
                    v = (TextView) spinner_department_2.getChildAt(0);
                    v.setError("Please select Department");
                    isValid = false;
                }
                if (!spinner_department_2.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department") && spinner_designation_2.getSelectedItem().toString().trim().equalsIgnoreCase("Select Designation")) {
                    v = (TextView) spinner_designation_2.getChildAt(0);
                    v.setError("Please select Designation");
                    isValid = false;
                }

                if (spinner_shift_2.getSelectedItem().toString().trim().equalsIgnoreCase("Select Shift")) {
                    v = (TextView) spinner_shift_2.getChildAt(0);
                    v.setError("Please select Shift");
                    isValid = false;
                }
                if (emaployee_2.getText().toString().isEmpty()) {
                    emaployee_2.setError("Field is Empty.");
                    isValid = false;
                }
            }


            if (branch_3.getVisibility() == View.VISIBLE) {
                if (spinner_branch_3.getSelectedItem().toString().trim().equalsIgnoreCase("Select Branch")) {
                    v = (TextView) spinner_branch_3.getChildAt(0);
                    v.setError("Please select Branch");
                    isValid = false;
                }
                if (spinner_department_3.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department")) {
                    v = (TextView) spinner_department_3.getChildAt(0);
                    v.setError("Please select Department");
                    isValid = false;
                }

                if (!spinner_department_3.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department") && spinner_designation_3.getSelectedItem().toString().trim().equalsIgnoreCase("Select Designation")) {
                    v = (TextView) spinner_designation_3.getChildAt(0);
                    v.setError("Please select Designation");
                    isValid = false;
                }

                if (spinner_shift_3.getSelectedItem().toString().trim().equalsIgnoreCase("Select Shift")) {
                    v = (TextView) spinner_shift_3.getChildAt(0);
                    v.setError("Please select shift");
                    isValid = false;
                }
                if (emaployee_3.getText().toString().isEmpty()) {
                    emaployee_3.setError("Field is Empty.");
                    isValid = false;
                }
            }

            if (branch_4.getVisibility() == View.VISIBLE) {
                if (spinner_branch_4.getSelectedItem().toString().trim().equalsIgnoreCase("Select Branch")) {
                    v = (TextView) spinner_branch_4.getChildAt(0);
                    v.setError("Please select Branch");
                    isValid = false;
                }
                if (spinner_department_4.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department")) {
                    v = (TextView) spinner_department_4.getChildAt(0);
                    v.setError("Please select Department");
                    isValid = false;
                }

                if (!spinner_department_4.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department") && spinner_designation_4.getSelectedItem().toString().trim().equalsIgnoreCase("Select Designation")) {
                    v = (TextView) spinner_designation_4.getChildAt(0);
                    v.setError("Please select Designation");
                    isValid = false;
                }

                if (spinner_shift_4.getSelectedItem().toString().trim().equalsIgnoreCase("Select shift")) {
                    v = (TextView) spinner_shift_4.getChildAt(0);
                    v.setError("Please select Shift");
                    isValid = false;
                }
                if (emaployee_4.getText().toString().isEmpty()) {
                    emaployee_4.setError("Field is Empty.");
                    isValid = false;
                }
            }

            if (branch_5.getVisibility() == View.VISIBLE) {

                if (spinner_branch_5.getSelectedItem().toString().trim().equalsIgnoreCase("Select Branch")) {
                    v = (TextView) spinner_branch_5.getChildAt(0);
                    v.setError("Please select Branch");
                    isValid = false;
                }
                if (spinner_department_5.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department")) {
                    v = (TextView) spinner_department_5.getChildAt(0);
                    v.setError("Please select Department");
                    isValid = false;
                }
                if (!spinner_department_5.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department") && spinner_designation_5.getSelectedItem().toString().trim().equals("Select Designation")) {
                    v = (TextView) spinner_designation_5.getChildAt(0);
                    v.setError("Please select Designation");
                    isValid = false;
                }

                if (spinner_shift_5.getSelectedItem().toString().trim().equals("Select Shift")) {
                    v = (TextView) spinner_shift_5.getChildAt(0);
                    v.setError("Please select Shift");
                    isValid = false;
                }
                if (emaployee_5.getText().toString().isEmpty()) {
                    emaployee_5.setError("Field is Empty.");
                    isValid = false;
                }
            }

            if (branch_6.getVisibility() == View.VISIBLE) {

                if (spinner_branch_6.getSelectedItem().toString().trim().equals("Select Branch")) {
                    v = (TextView) spinner_branch_6.getChildAt(0);
                    v.setError("Please select Branch");
                    isValid = false;
                }
                if (spinner_department_6.getSelectedItem().toString().trim().equals("Select Department")) {
                    v = (TextView) spinner_department_6.getChildAt(0);
                    v.setError("Please select Department");
                    isValid = false;
                }
                if (!spinner_department_6.getSelectedItem().toString().trim().equals("Select Department") && spinner_designation_6.getSelectedItem().toString().trim().equals("Select Designation")) {
                    v = (TextView) spinner_designation_6.getChildAt(0);
                    v.setError("Please select Designation");
                    isValid = false;
                }

                if (spinner_shift_6.getSelectedItem().toString().trim().equals("Select Shift")) {
                    v = (TextView) spinner_shift_6.getChildAt(0);
                    v.setError("Please select Shift");
                    isValid = false;
                }
                if (emaployee_6.getText().toString().isEmpty()) {
                    emaployee_6.setError("Field is Empty.");
                    isValid = false;
                }
            }
        }
        catch(Exception ex)
        {
            // Any exception, such as a null selection or a first child that is not a TextView,
            // marks the form invalid and is printed instead of crashing the submit.
            isValid = false;
            ex.printStackTrace();
        }

        if(isValid == false)
        {
            showToast(context, "Please Fill Out All Required Fields");
        }
        return isValid;
    }

    /**
     * Sends the field map and two file parts to the InsertQuickAdd endpoint asynchronously,
     * keeping the progress dialog up until either callback runs.
     */
    public void quickAddStaff(Map<String, RequestBody> param)
    {
        showProgressDialog(progressDialog, loading);
        // The configured base plus InsertQuickAdd/ becomes the Retrofit base URL for
        // QuickEmployeeApiInterface.
        String URL=hrms_configurator_api+"InsertQuickAdd/";
        QuickEmployeeApiInterface retrofit = CommonNetworking.getRetroClient(context, URL, false).create(QuickEmployeeApiInterface.class);


        // quickAddEmployee takes both parts in every case. With a photo, staff_u and staff_p each
        // carry the same file under its name; without one, each is an empty text/plain part with
        // an empty file name.
        MultipartBody.Part requestImage_u;
        if(withFile) {
            RequestBody requestImageFile_u = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            requestImage_u=MultipartBody.Part.createFormData("staff_u", file.getName(), requestImageFile_u);
        }else{
            requestImage_u=MultipartBody.Part.createFormData("staff_u", "",
                    RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        MultipartBody.Part requestImage_p;
        if(withFile) {
            RequestBody requestImageFile_p = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            requestImage_p=MultipartBody.Part.createFormData("staff_p", file.getName(), requestImageFile_p);
        }else{
            requestImage_p=MultipartBody.Part.createFormData("staff_p", "",
                    RequestBody.create(MediaType.parse("text/plain"), ""));
        }


        Call<Result> call= retrofit.quickAddEmployee(requestImage_u,requestImage_p,param);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {

                Log.e("OnResponse"," "+response);


                // The dialog is dismissed before the body is inspected, so every response path
                // closes it.
                dismissProgressDialog(progressDialog);
                if(response.isSuccessful()) {

                    try {
                        // The body's error flag decides success. A null body throws inside the
                        // try, which shows the server error toast instead.
                        if (response.body().getError()) {
                            CommonToast.showToast(context, "Unsuccessfully");
                        }
                        else {
                            CommonToast.showToast(context, "Add Successfully");
                            // Result code 1022 tells the launching screen that an employee was
                            // added; the activity then closes.
                            setResult(1022);
                            finish();
                        }
                    }
                    catch (Exception ex)
                    {
                        serverErrorToast(context);
                        ex.printStackTrace();
                    }
                }

                else {
                    // Reached for responses that are not successful HTTP responses; the form stays
                    // open for another try.
                    somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("error"," "+t.getMessage());
                dismissProgressDialog(progressDialog);
                somethingWentWrong(context);
                // A timeout gets an extra slow-connection flash after the generic error toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds a new list on each call. Entry 0 is the placeholder that validationSuccess rejects.
     */
    public ArrayList<String> getGenderList() {

        ArrayList<String> genderList = new ArrayList<>();
        genderList.add("Select Gender");
        genderList.add("Male");
        genderList.add("Female");
        genderList.add("Transgender");

        return genderList;
    }

    /**
     * Opens a date picker that starts at today and is capped at today, so no future birth date can
     * be chosen.
     */
    public void selectDate(View view) {

        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar months are zero-based, hence month + 1. Fields are not zero-padded, so
                // 5 March 2001 becomes 5/3/2001.
                String dateOfBirth = dayOfMonth + "/" + ((month + 1)) + "/" + year;
                edit_dob.setText(dateOfBirth);
                // Clears the empty-field error that validationSuccess may have set.
                edit_dob.setError(null);
            }
        }, year, month, day);
        // The cap is the same Calendar instant read above.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    // Stores the branch chosen at position pos and reloads sp_branch without the branches already chosen.
    public void removeBranchName(int pos, String branch, SingleSpinnerSearchFinal sp_branch, String editBranch,boolean isRemove) {

        // Appends when pos equals the list size and overwrites otherwise, so entries must be
        // filled in row order. A pos beyond the size makes set throw IndexOutOfBoundsException.
        if(removeBranchList.size()==pos) {
            removeBranchList.add(branch);
        }
        else{
            removeBranchList.set(pos,branch);
        }

            // True reloads sp_branch with the list. False skips the reload once and re-arms the
            // flag, which is how the remove handlers keep the following call from reloading.
            if(isRemove2) {
                commonSpinner.getBranch(sp_branch, removeBranchList, "", "", false, new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> commonNameList, List<String> commonUsernameList, List<String> commonBarcodeList, List<String> commonDesignationList) {

                        if (isRecieved) {
                            // The reload's response also overwrites the shared branchList used by
                            // branchValid.
                            branchList = commonUsernameList;
                        }
                    }
                });
            }
            else{
                isRemove2 = true;
            }
    }
    /**
     * Starts true; only the remove handlers clear it.
     */
    boolean isRemove2 = true;
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The toolbar up arrow behaves like the back button. Returning true for every item marks
        // it handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Returns true when the camera, read storage or write storage permission is missing and a
     * request has been started, and false when all three are granted. openPhotoIntent stops on
     * true, so the photo dialog opens only on a tap made after all three are granted.
     */
    public boolean checkPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int readExternalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if ((cameraPermission == PackageManager.PERMISSION_GRANTED) && (readExternalStoragePermission == PackageManager.PERMISSION_GRANTED) && (writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED)) {
            return false;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_MEDIA);
            return true;
        }
    }

    public void openPhotoIntent() {

        if(checkPermission()){
            return;
        }
        // Option order matters: index 0 launches the camera and index 1 the gallery, matching the
        // switch below.
        final CharSequence[] options = { "Capture image","Take a Photo From Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");

        builder.setItems(options, new DialogInterface.OnClickListener() {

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

        AlertDialog dialog=builder.create();
        // Tapping outside or pressing back closes the dialog without a choice.
        dialog.setCancelable(true);
        dialog.show();
    }
    public void openImageChooser() {
        // With no output location given, the camera returns only a small bitmap in the data extra,
        // which onCaptureImageResult reads.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(i, SELECT_PICTURE);
    }
    void openImageChooserFromGallery() {
        Intent i = new Intent();
        // Any image type through the content picker, wrapped in a chooser titled Select.
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Select"), SELECT_PICTURE_FROM_GALLERY);
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled camera or gallery leaves the previous
        // photo and withFile as they were.
        if (reqCode == SELECT_PICTURE && resultCode == RESULT_OK) {
            onCaptureImageResult(data);
        }
        if (reqCode == SELECT_PICTURE_FROM_GALLERY && resultCode == RESULT_OK) {
            onGalleryImageResult(data);
        }
    }

    public void onCaptureImageResult(Intent data) {
        Bitmap resizedBitmapCapture;
        // Thumbnail bitmap taken from the result's data extra.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");

        // Scaled so that the longer side is 500 pixels; see getResizedBitmap.
        resizedBitmapCapture=getResizedBitmap(thumbnail,500);


        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compressed to JPEG at quality 90 in memory, then written out in one call.
        resizedBitmapCapture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
        // Written to temporary_file.jpg in the app's files directory, overwriting any earlier
        // photo. onDestroy deletes this same path.
        File destination = new File(context.getFilesDir()+ File.separator + "temporary_file.jpg");
        FileOutputStream fo;
        try {
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (IOException e) {
            // A write failure is only logged; the preview and withFile are still set below.
            e.printStackTrace();
        }
        imageView.setImageBitmap(resizedBitmapCapture);
        // From here on, quickAddStaff attaches this file in both parts.
        withFile = true;
        file=destination;
    }
    /**
     * Scales so the longer side equals max_size while keeping the aspect ratio, scaling smaller
     * images up as well. With max_size 500, 1000x500 (ratio 2) becomes 500x250 and 600x800 (ratio
     * 0.75) becomes 375x500. A square takes the else branch and becomes 500x500.
     */
    public Bitmap getResizedBitmap(Bitmap myBitmap,int max_size) {
        int width = myBitmap.getWidth();

        int height = myBitmap.getHeight();
        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = max_size;
            // The int cast truncates, so a 3:1 image gives 500 / 3.0 = 166, not 167.
            height = (int) (width / bitmapRatio);
        } else {
            height = max_size;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(myBitmap, width, height, true);
    }
    public void onGalleryImageResult(Intent data) {
        Bitmap resizedBitmapCapture;
        // Content URI of the picked image.
        Uri selectedImageUri = data.getData();

        try {
            // Loads the full image through the content resolver. An IOException here, for example
            // from an unreadable URI, skips everything below and keeps the previous photo state.
            Bitmap thumbnail = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImageUri);

            // Same scaling, compression and file path as the camera path, so either source leaves
            // the same temporary file for upload.
            resizedBitmapCapture = getResizedBitmap(thumbnail, 500);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            resizedBitmapCapture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            imagePath = "/data/data/" + context.getPackageName() + "/cache/cropped.jpg";//image Path

            File destination = new File(context.getFilesDir() + File.separator + "temporary_file.jpg");
            FileOutputStream fo;
            try {
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.flush();
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            imageView.setImageBitmap(resizedBitmapCapture);
            withFile = true;
            file=destination;

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removes the temporary photo, using the same path both image handlers write. Each
            // outcome is only logged.
            File deleteFile = new File(context.getFilesDir()+ File.separator + "temporary_file.jpg");
            if (deleteFile.exists()) {
                if (deleteFile.delete()) {
                    Log.e("deleteFile","File Deleted");
                } else {
                    Log.e("deleteFile","File not Deleted");
                }
            }
        } catch (Exception e) {
            Log.e("deleteFile","File Not Found "+e.getMessage());

        }
    }
}
