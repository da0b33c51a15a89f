/*
 * Shows one infirmary record and lets staff edit its discharge, medication, follow-up, diet and
 * report-image sections, then send the changes to the server. onCreate binds the views and loads
 * the drug, dose and frequency choices through getPrescriptionDetails. When the launching intent
 * carries an "id", it also loads the record through getInfirmaryDetails. Both loads are Volley
 * POSTs whose callbacks fill the views and the shared strings main and main_post_treatment.
 * Tapping a section's edit icon swaps its text views for editors and shows btn_update, whose
 * handler joins the newly added prescription rows into strings. It then calls updateInfirmary when
 * a cropped report image path is pending in imagePath, and updateInfirmaryWithoutPic otherwise;
 * that image comes from openPhotoIntent through the camera or gallery and the Crop library, with
 * onActivityResult routing each step.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareApiInterface;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareJsonResponse;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsActivity;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsChecker;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.soundcloud.android.crop.Crop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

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
 * Every listener and network callback here runs on the main thread and reads or writes the fields
 * below directly, so the order of user actions decides what is sent. btn_update reads the editors
 * at the moment it runs. The two prescription strings come from the rows added since the screen
 * opened, or, when none were added, from what getInfirmaryDetails stored in main and
 * main_post_treatment.
 */
public class HealthcareInfirmaryDetailsActivity extends AppCompatActivity {

    Context context;
    TextView tv_name, tv_class, tv_age, tv_mobile, tv_dr_name, tv_admission_date, tv_discharge_date, tv_diagnosis,
            tv_disposition, tv_medication_during_treatment, tv_medication_post_treatment, tv_follow_up_date,
            tv_follow_up_instruction, tv_diet, tv_diet_desc, tv_discharge_time, tv_add_prescription, tv_add_post_prescription;
    /**
     * id and searchkey both come from the intent's "id" extra: searchkey is sent when loading the
     * record and id when updating it. imagePath stays empty until a crop succeeds, and whether it
     * is empty is the only thing btn_update checks to choose between the two update methods.
     */
    String id, branch, usertype, username, academicyear, searchkey = "", imagePath = "";
    Bundle bundle;
    UserDataSQLite userDataSQLite;
    CircleImageView ic_profilepic, imgReport;
    Spinner sp_drug, sp_dose, sp_frequency, sp_post_drug, sp_post_dose, sp_post_frequency;
    EditText edit_admission_date, edit_discharge_date, edit_diagnosis, edit_discharge_disposition, edit_medication_during_treatment,
            edit_medication_post_treatment, edit_follow_up_date, edit_follow_up_instruction, edit_diet, edit_diet_description, edit_discharge_time;
    /**
     * Hidden until any section's edit icon is tapped, and hidden again after an update that the
     * server reports as successful.
     */
    Button btn_update;
    ImageView img_edit_visit, img_edit_medication_during_treatment, img_edit_medication_post_treatment, img_edit_follow_up,
            img_edit_diet, img_edit_report, img_add, img_download, imgFoodHabitVeg, imgGender;
    /**
     * Reset to today's date each time a date editor is tapped and used only as the picker's
     * starting date, so the picker never opens on the date already in the field.
     */
    private int mYear, mMonth, mDay;
    /**
     * The MediaStore Uri that the camera writes its photo to. openPhotoIntent creates it before
     * launching the camera, and onActivityResult reads it back for request code 100, so it must
     * keep its value between those two calls.
     */
    Uri file;
    CommonSpinner commonSpinner;
    PermissionsChecker checker;
    Uri selectedImageUri;
    /**
     * Scratch values for an update. The plain texts such as discharge_date and diet are re-read
     * from their editors inside each update method, while the two medication strings are built by
     * btn_update just before it calls one of them.
     */
    String post_drug, post_dose, post_frequency, drug
            , dose, frequency, medication_during_treatment = "", medication_post_treatment = ""
            , discharge_date, discharge_time, diagnosis, disposition, follow_up_date, follow_up_instruction, diet, diet_instruction
            , infirmaryUsertype, food_habit, pic, dob, designation, name;
    /**
     * Whole years between the birth year and the current year, set while loading the record.
     */
    int age;
    LinearLayout layout_prescription_add, layout_prescription_post_add;
    /**
     * Four lists: the two ..._add views show rows the user adds while editing, and the other two
     * show rows parsed from the loaded record.
     */
    RecyclerView recycler_view_prescription_post, recycler_view_prescription_add_post, recycler_view_prescription, recycler_view_prescription_add;
    LinearLayoutManager layoutManager;
    /**
     * Rows added with the during-treatment add button. When this list is not empty its rows fully
     * replace the loaded during-treatment prescription on update; they are never merged with it.
     */
    List<HealthcareInfirmaryPrescriptionData> prescriptionDuringTreatmentDataList = new ArrayList<>();
    /**
     * Rows parsed from the loaded record, for display only. btn_update never reads this list, and
     * it is never cleared, so it keeps rows for as long as the activity lives.
     */
    List<HealthcareInfirmaryPrescriptionData> prescriptionDataList = new ArrayList<>();
    /**
     * Post-treatment counterpart of prescriptionDuringTreatmentDataList, with the same
     * replace-not-merge rule on update.
     */
    List<HealthcareInfirmaryPrescriptionData> prescriptionPostTreatmentDataList = new ArrayList<>();
    /**
     * Display-only rows parsed from the loaded post-treatment text, never cleared and never sent.
     */
    List<HealthcareInfirmaryPrescriptionData> prescriptionPostDataList = new ArrayList<>();
    /**
     * Spinner choices. getPrescriptionDetails puts a prompt entry at index 0 of each list, and the
     * add buttons reject a selection whose text matches that prompt.
     */
    List<String> drugList = new ArrayList<>();
    List<String> doseList = new ArrayList<>();
    List<String> frequencyList = new ArrayList<>();
    /**
     * Buffers for joining rows as drug=dose=frequency. btn_update clears them at the start of each
     * tap, so repeated updates do not carry earlier entries into the next string.
     */
    List<String> medication_during_list = new ArrayList<>();
    List<String> medication_post_list = new ArrayList<>();
    /**
     * Reassigned each time any list is shown, so it always refers to the most recently created
     * adapter, whichever list that adapter wraps.
     */
    HealthcareInfirmaryPrescriptionAdapter prescriptionAdapter;
    ProgressDialog progressDialog;
    /**
     * Second form of the chosen discharge date, from CommonDate.formatDateYmd. Only the date
     * picker sets it, so if the user never picks a date it is sent empty while discharge_date
     * carries the loaded text.
     */
    String discharge_date1 = "";
    /**
     * The loaded during-treatment prescription with every '|' removed. It is set only when the
     * loaded text contains a '|' and otherwise stays empty. btn_update sends it unchanged when no
     * new rows were added.
     */
    String main = "";
    /**
     * Post-treatment counterpart of main, filled and used the same way.
     */
    String main_post_treatment = "";

    /**
     * Path placed after the subdomain to form the Retrofit base URL. The trailing slash matters
     * because Retrofit rejects a base URL that does not end in '/'.
     */
    String ROOT_URL = AppConfig.healthcare_api + "updateInfirmaryDetails/";

    /**
     * Builds a fresh Retrofit client on each call, with base URL url + ROOT_URL and a Gson
     * converter for the HealthcareJsonResponse body. Each update method calls it once per request,
     * and the interface methods resolve their paths against this base.
     */
    Retrofit getRetroClient(String url) {
        return new Retrofit.Builder()
                .baseUrl(url + ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Binds views, starts the dropdown load, wires every listener and, when extras are present,
     * starts the record load. The two network loads run asynchronously, so their results can
     * arrive in either order and after the listeners are already active.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare_infirmary_details);
        context = this;
        // One dialog instance is shared by both update methods; each shows it before sending and
        // dismisses it in both of its callbacks.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");
        // Assumes the theme supplies an action bar, because getSupportActionBar returns null when
        // there is none.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Infirmary Details");
        commonSpinner = new CommonSpinner(this);
        checker = new PermissionsChecker(this);


        userDataSQLite = new UserDataSQLite(context);

        // Session values are read once here and sent with every request from this screen, so
        // changes to the stored session made after onCreate are not picked up.
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();

        tv_name = findViewById(R.id.tv_name);

        tv_class = findViewById(R.id.tv_class);
        tv_age = findViewById(R.id.tv_age);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_dr_name = findViewById(R.id.tv_dr_name);

        tv_admission_date = findViewById(R.id.tv_admission_date);
        tv_discharge_date = findViewById(R.id.tv_discharge_date);
        tv_diagnosis = findViewById(R.id.tv_diagnosis);
        tv_disposition = findViewById(R.id.tv_disposition);
        tv_medication_during_treatment = findViewById(R.id.tv_medication_during_treatment);

        tv_medication_post_treatment = findViewById(R.id.tv_medication_post_treatment);
        tv_follow_up_date = findViewById(R.id.tv_follow_up_date);

        tv_follow_up_instruction = findViewById(R.id.tv_follow_up_instruction);
        tv_diet = findViewById(R.id.tv_diet);
        tv_diet_desc = findViewById(R.id.tv_diet_desc);

        tv_discharge_time = findViewById(R.id.tv_discharge_time);

        ic_profilepic = findViewById(R.id.ic_profilepic);
        imgReport = findViewById(R.id.imgReport);

        sp_drug = findViewById(R.id.sp_drug);
        sp_dose = findViewById(R.id.sp_dose);
        sp_frequency = findViewById(R.id.sp_frequency);

        sp_post_drug = findViewById(R.id.sp_post_drug);
        sp_post_dose = findViewById(R.id.sp_post_dose);
        sp_post_frequency = findViewById(R.id.sp_post_frequency);

        edit_admission_date = findViewById(R.id.edit_admission_date);
        edit_discharge_date = findViewById(R.id.edit_discharge_date);
        edit_diagnosis = findViewById(R.id.edit_diagnosis);
        edit_discharge_disposition = findViewById(R.id.edit_discharge_disposition);
        edit_medication_during_treatment = findViewById(R.id.edit_medication_during_treatment);
        edit_medication_post_treatment = findViewById(R.id.edit_medication_post_treatment);
        edit_follow_up_instruction = findViewById(R.id.edit_follow_up_instruction);
        edit_diet = findViewById(R.id.edit_diet);

        edit_diet_description = findViewById(R.id.edit_diet_description);
        edit_discharge_time = findViewById(R.id.edit_discharge_time);

        edit_follow_up_date = findViewById(R.id.edit_follow_up_date);
        btn_update = findViewById(R.id.btn_update);

        img_edit_visit = findViewById(R.id.img_edit_visit);
        img_edit_medication_during_treatment = findViewById(R.id.img_edit_medication_during_treatment);
        img_edit_medication_post_treatment = findViewById(R.id.img_edit_medication_post_treatment);
        img_edit_follow_up = findViewById(R.id.img_edit_follow_up);
        img_edit_diet = findViewById(R.id.img_edit_diet);
        img_edit_report = findViewById(R.id.img_edit_report);

        imgFoodHabitVeg = findViewById(R.id.imgFoodHabitVeg);
        imgGender = findViewById(R.id.imgGender);
        img_download = findViewById(R.id.img_download);
        img_add = findViewById(R.id.img_add);

        recycler_view_prescription = findViewById(R.id.recycler_view_prescription);
        recycler_view_prescription_add = findViewById(R.id.recycler_view_prescription_add);

        recycler_view_prescription_add_post = findViewById(R.id.recycler_view_prescription_add_post);

        recycler_view_prescription_post = findViewById(R.id.recycler_view_prescription_post);

        tv_add_prescription = findViewById(R.id.tv_add_prescription);
        tv_add_post_prescription = findViewById(R.id.tv_add_post_prescription);

        // reverseLayout true places item 0 at the bottom, so the most recently added row appears
        // at the top. Each RecyclerView gets its own new manager because a LayoutManager can be
        // attached to only one RecyclerView at a time; the shared field just keeps the last one
        // created.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        recycler_view_prescription.setHasFixedSize(true);
        recycler_view_prescription.setLayoutManager(layoutManager);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        recycler_view_prescription_add.setHasFixedSize(true);
        recycler_view_prescription_add.setLayoutManager(layoutManager);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        recycler_view_prescription_add_post.setHasFixedSize(true);
        recycler_view_prescription_add_post.setLayoutManager(layoutManager);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        recycler_view_prescription_post.setHasFixedSize(true);
        recycler_view_prescription_post.setLayoutManager(layoutManager);

        layout_prescription_add = findViewById(R.id.layout_prescription_add);
        layout_prescription_post_add = findViewById(R.id.layout_prescription_post_add);

        // Fires the dropdown request before any listener exists. The response arrives later on the
        // main thread, and until then the spinners have no adapter, so their getSelectedItem
        // returns null.
        getPrescriptionDetails();

        tv_add_prescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Covers the time before getPrescriptionDetails has filled the spinners, or the
                // case where it failed. getSelectedItem is null then, and calling toString on it
                // would throw.
                if (sp_drug.getSelectedItem() == null || sp_dose.getSelectedItem() == null || sp_frequency.getSelectedItem() == null) {
                    Toast.makeText(context, "Please Select Drug", Toast.LENGTH_SHORT).show();
                    return;
                }
                drug = sp_drug.getSelectedItem().toString();
                dose = sp_dose.getSelectedItem().toString();

                frequency = sp_frequency.getSelectedItem().toString();

                // Index 0 of each list is the prompt text, so a match means nothing real was
                // chosen. The checks run in order drug, dose, frequency, and only the first
                // missing choice is reported.
                if (drug.equalsIgnoreCase("Select Drug")) {
                    Toast.makeText(context, "Please Select Drug", Toast.LENGTH_SHORT).show();
                } else if (dose.equalsIgnoreCase("Select Dose")) {
                    Toast.makeText(context, "Please Select Dose", Toast.LENGTH_SHORT).show();
                } else if (frequency.equalsIgnoreCase("Select Frequency")) {
                    Toast.makeText(context, "Please Select Frequency", Toast.LENGTH_SHORT).show();
                } else {
                    // Each add builds a fresh adapter over the same growing list and sets it
                    // again, so the view shows every row added so far. No handler here removes a
                    // row once it has been added.
                    HealthcareInfirmaryPrescriptionData obj = new HealthcareInfirmaryPrescriptionData(drug, dose, frequency);

                    prescriptionDuringTreatmentDataList.add(obj);
                    prescriptionAdapter = new HealthcareInfirmaryPrescriptionAdapter(context, prescriptionDuringTreatmentDataList);
                    recycler_view_prescription_add.setAdapter(prescriptionAdapter);
                }

            }
        });

        // Same checks and flow as the during-treatment button, applied to the post-treatment
        // spinners. These spinners share the same adapters, so they offer the same choices.
        tv_add_post_prescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sp_post_drug.getSelectedItem() == null || sp_post_dose.getSelectedItem() == null || sp_post_frequency.getSelectedItem() == null) {
                    Toast.makeText(context, "Please Select Drug", Toast.LENGTH_SHORT).show();
                    return;
                }
                post_drug = sp_post_drug.getSelectedItem().toString();
                post_dose = sp_post_dose.getSelectedItem().toString();

                post_frequency = sp_post_frequency.getSelectedItem().toString();

                if (post_drug.equalsIgnoreCase("Select Drug")) {
                    Toast.makeText(context, "Please Select Drug", Toast.LENGTH_SHORT).show();
                } else if (post_dose.equalsIgnoreCase("Select Dose")) {
                    Toast.makeText(context, "Please Select Dose", Toast.LENGTH_SHORT).show();
                } else if (post_frequency.equalsIgnoreCase("Select Frequency")) {
                    Toast.makeText(context, "Please Select Frequency", Toast.LENGTH_SHORT).show();
                } else {
                    // Post rows collect in prescriptionPostTreatmentDataList, which btn_update
                    // later joins into medication_post_treatment.
                    HealthcareInfirmaryPrescriptionData obj = new HealthcareInfirmaryPrescriptionData(post_drug, post_dose, post_frequency);

                    prescriptionPostTreatmentDataList.add(obj);
                    prescriptionAdapter = new HealthcareInfirmaryPrescriptionAdapter(context, prescriptionPostTreatmentDataList);
                    recycler_view_prescription_add_post.setAdapter(prescriptionAdapter);
                }

            }
        });

        edit_discharge_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens at the current time. Hour and minute are joined without zero
                // padding, so 9:05 becomes "9:5" and 14:30 stays "14:30"; the final true argument
                // selects 24-hour mode.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        edit_discharge_time.setText(String.valueOf(selectedHour) + ":" + String.valueOf(selectedMinute));
                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });

        // DatePicker reports monthOfYear zero-based, with January as 0, and it is passed to
        // CommonDate unchanged. The display form goes into the editor, and through discharge_date
        // to the server, while discharge_date1 holds the formatDateYmd form sent alongside it.
        edit_discharge_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(HealthcareInfirmaryDetailsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String formateddate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                discharge_date1 = CommonDate.formatDateYmd(dayOfMonth, monthOfYear, year);
                                edit_discharge_date.setText(formateddate);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Only the display form is kept for the follow-up date; follow_up_date is read back from
        // this editor's text at update time, and no second form is stored.
        edit_follow_up_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(HealthcareInfirmaryDetailsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String formateddate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                edit_follow_up_date.setText(formateddate);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Empty handler. The setOnClickListener call on img_add further down replaces it, because
        // a View keeps only one click listener and the later call wins.
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // Every edit icon follows one pattern: hide the icon, show btn_update, hide the read-only
        // TextViews and show the matching editors. Nothing resets the other sections, so several
        // can be open at once and one update sends all of them.
        img_edit_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img_edit_visit.setVisibility(View.GONE);
                btn_update.setVisibility(View.VISIBLE);
                tv_discharge_date.setVisibility(View.GONE);
                edit_discharge_date.setVisibility(View.VISIBLE);
                tv_discharge_time.setVisibility(View.GONE);
                edit_discharge_time.setVisibility(View.VISIBLE);
                tv_disposition.setVisibility(View.GONE);
                edit_discharge_disposition.setVisibility(View.VISIBLE);
                tv_diagnosis.setVisibility(View.GONE);
                edit_diagnosis.setVisibility(View.VISIBLE);

            }
        });

        // Shows the add icon, which is the only way into openPhotoIntent, so the report image can
        // be replaced or removed before updating.
        img_edit_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img_edit_report.setVisibility(View.GONE);
                btn_update.setVisibility(View.VISIBLE);
                img_download.setVisibility(View.GONE);
                img_add.setVisibility(View.VISIBLE);

            }
        });

        // This listener is the one that stays attached to img_add; it opens the three-choice photo
        // dialog.
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPhotoIntent();

            }
        });

        // Opens the add row for during-treatment prescriptions and hides the loaded rows. Any rows
        // added here replace the loaded prescription on save rather than extending it.
        img_edit_medication_during_treatment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img_edit_medication_during_treatment.setVisibility(View.GONE);
                btn_update.setVisibility(View.VISIBLE);
                tv_medication_during_treatment.setVisibility(View.GONE);
                recycler_view_prescription.setVisibility(View.GONE);
                layout_prescription_add.setVisibility(View.VISIBLE);

            }
        });

        // Post-treatment counterpart. Its editor text box is hidden along with the text, so
        // changes can only be made through the add row.
        img_edit_medication_post_treatment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img_edit_medication_post_treatment.setVisibility(View.GONE);
                btn_update.setVisibility(View.VISIBLE);
                tv_medication_post_treatment.setVisibility(View.GONE);
                edit_medication_post_treatment.setVisibility(View.GONE);
                recycler_view_prescription_post.setVisibility(View.GONE);
                layout_prescription_post_add.setVisibility(View.VISIBLE);

            }
        });

        // The follow-up date editor opens a date picker when tapped, while the instruction editor
        // takes free text.
        img_edit_follow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img_edit_follow_up.setVisibility(View.GONE);
                btn_update.setVisibility(View.VISIBLE);
                tv_follow_up_date.setVisibility(View.GONE);
                tv_follow_up_instruction.setVisibility(View.GONE);
                edit_follow_up_date.setVisibility(View.VISIBLE);
                edit_follow_up_instruction.setVisibility(View.VISIBLE);

            }
        });

        img_edit_diet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img_edit_diet.setVisibility(View.GONE);
                btn_update.setVisibility(View.VISIBLE);
                tv_diet.setVisibility(View.GONE);
                tv_diet_desc.setVisibility(View.GONE);
                edit_diet.setVisibility(View.VISIBLE);
                edit_diet_description.setVisibility(View.VISIBLE);

            }
        });

        // The record loads only when the intent carries extras. Without them, id and searchkey
        // stay null and the form shows only what the layout holds.
        bundle = getIntent().getExtras();

        if (bundle != null) {
            id = searchkey = bundle.getString("id");
            getInfirmaryDetails();

        }

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Worked example: rows (A, 1 tab, BD) and (B, 5 ml, OD) give the list ["A=1
                // tab=BD", "B=5 ml=OD"]. Its toString is "[A=1 tab=BD, B=5 ml=OD]", and removing
                // the brackets leaves "A=1 tab=BD, B=5 ml=OD". Note the space that List.toString
                // puts after each comma.
                medication_during_list.clear();
                medication_post_list.clear();

                // With no new rows, the loaded string in main is resent, so opening the editor and
                // saving without adding anything keeps the old prescription. If main was never
                // set, an empty string is sent.
                if (prescriptionDuringTreatmentDataList.size() == 0) {
                    medication_during_treatment = main;
                } else {

                    for (int i = 0; i < prescriptionDuringTreatmentDataList.size(); i++) {

                        medication_during_list.add(prescriptionDuringTreatmentDataList.get(i).getDrug()
                                + "=" + prescriptionDuringTreatmentDataList.get(i).getDose()
                                + "=" + prescriptionDuringTreatmentDataList.get(i).getFrequency());

                    }
                    medication_during_treatment = medication_during_list.toString();

                    // replace removes every bracket in the string, including any inside a drug,
                    // dose or frequency title, not only the outer pair added by toString.
                    if (medication_during_treatment.contains("[")) {
                        medication_during_treatment = medication_during_treatment.replace("[", "");
                    }
                    if (medication_during_treatment.contains("]")) {
                        medication_during_treatment = medication_during_treatment.replace("]", "");
                    }


                }

                // Same choice for post-treatment: with no added rows, main_post_treatment is
                // resent as loaded.
                if (prescriptionPostTreatmentDataList.size() == 0) {
                    medication_post_treatment = main_post_treatment;
                } else {

                    for (int i = 0; i < prescriptionPostTreatmentDataList.size(); i++) {

                        medication_post_list.add(prescriptionPostTreatmentDataList.get(i).getDrug()
                                + "=" + prescriptionPostTreatmentDataList.get(i).getDose()
                                + "=" + prescriptionPostTreatmentDataList.get(i).getFrequency());

                    }
                    medication_post_treatment = medication_post_list.toString();

                    if (medication_post_treatment.contains("[")) {
                        medication_post_treatment = medication_post_treatment.replace("[", "");
                    }
                    if (medication_post_treatment.contains("]")) {
                        medication_post_treatment = medication_post_treatment.replace("]", "");
                    }


                }

                // The choice depends only on imagePath. A successful crop sets it, while choosing
                // to remove the image, or any response to an upload, clears it. The else-if test
                // is the exact negation of the first, so exactly one method runs per tap.
                if (!TextUtils.isEmpty(imagePath)) {

                    updateInfirmary();


                } else if (TextUtils.isEmpty(imagePath)) {
                    updateInfirmaryWithoutPic();

                }

            }
        });


    }

    /**
     * Sends the edits together with the cropped report image as one multipart request. The
     * progress dialog is shown first and dismissed in both callbacks. Retrofit delivers callbacks
     * on the Android main thread, so they can update views directly.
     */
    public void updateInfirmary() {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        // A new client is built on every call, and the subdomain is looked up each time, so the
        // request follows any change made to it between calls.
        HealthcareApiInterface healthcareApi = getRetroClient(CommonSubdomain.getSubdomain(context)).create(HealthcareApiInterface.class);

        // imagePath is expected to name the cropped file. The file part is named "uploaded_file"
        // and carries the file's own name, cropped.jpg, with a multipart/form-data media type.
        File fileReport = new File(imagePath);
        // When called from btn_update, this method runs only with a non-empty imagePath, so the
        // status sent from there is "yes".
        String fileReportStatus = "no";
        if (!TextUtils.isEmpty(imagePath)) {
            fileReportStatus = "yes";
        }
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileReport);
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploaded_file", fileReport.getName(), reqFile);


        // Editor contents are read at send time, including sections the user never opened. Those
        // editors still hold the values getInfirmaryDetails put into them, so unchanged sections
        // are resent as they were loaded.
        discharge_date = edit_discharge_date.getText().toString();
        discharge_time = edit_discharge_time.getText().toString();
        diagnosis = edit_diagnosis.getText().toString();
        disposition = edit_discharge_disposition.getText().toString();

        follow_up_date = edit_follow_up_date.getText().toString();
        follow_up_instruction = edit_follow_up_instruction.getText().toString();
        diet = edit_diet.getText().toString();
        diet_instruction = edit_diet_description.getText().toString();

        // The arguments are positional and must follow the parameter order of
        // HealthcareApiInterface.updateInfirmaryDetails. Each text value goes as a text/plain
        // part, followed by the image status, a fixed action text and AppConfig.Android.
        Call<HealthcareJsonResponse> call = healthcareApi.updateInfirmaryDetails(body,
                RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom),
                RequestBody.create(MediaType.parse("text/plain"), branch),
                RequestBody.create(MediaType.parse("text/plain"), academicyear),
                RequestBody.create(MediaType.parse("text/plain"), id),
                RequestBody.create(MediaType.parse("text/plain"), discharge_date),
                RequestBody.create(MediaType.parse("text/plain"), discharge_date1),
                RequestBody.create(MediaType.parse("text/plain"), discharge_time),

                RequestBody.create(MediaType.parse("text/plain"), diagnosis),
                RequestBody.create(MediaType.parse("text/plain"), disposition),
                RequestBody.create(MediaType.parse("text/plain"), medication_during_treatment),
                RequestBody.create(MediaType.parse("text/plain"), medication_post_treatment),

                RequestBody.create(MediaType.parse("text/plain"), follow_up_date),
                RequestBody.create(MediaType.parse("text/plain"), follow_up_instruction),
                RequestBody.create(MediaType.parse("text/plain"), diet),
                RequestBody.create(MediaType.parse("text/plain"), diet_instruction),
                RequestBody.create(MediaType.parse("text/plain"), fileReportStatus),
                RequestBody.create(MediaType.parse("text/plain"), "updateInfirmaryReport"),

                RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android)

        );


        // A non-2xx response skips both toasts and the view reset. Only a 2xx response whose body
        // reports no error returns the sections to read mode.
        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, retrofit2.Response<HealthcareJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {
                        Toast.makeText(context, "Updated Successfully", Toast.LENGTH_SHORT).show();
                        // Read mode is restored by hiding btn_update, showing every edit icon and
                        // swapping editors back to TextViews. The TextViews are not refreshed with
                        // the values just sent; they keep the texts from the last load.
                        btn_update.setVisibility(View.GONE);

                        img_edit_visit.setVisibility(View.VISIBLE);
                        img_edit_medication_during_treatment.setVisibility(View.VISIBLE);
                        img_edit_medication_post_treatment.setVisibility(View.VISIBLE);
                        img_edit_follow_up.setVisibility(View.VISIBLE);
                        img_edit_diet.setVisibility(View.VISIBLE);
                        img_edit_report.setVisibility(View.VISIBLE);

                        tv_discharge_date.setVisibility(View.VISIBLE);
                        edit_discharge_date.setVisibility(View.GONE);
                        tv_discharge_time.setVisibility(View.VISIBLE);
                        edit_discharge_time.setVisibility(View.VISIBLE);
                        tv_diagnosis.setVisibility(View.VISIBLE);
                        edit_diagnosis.setVisibility(View.GONE);
                        tv_disposition.setVisibility(View.VISIBLE);
                        edit_discharge_disposition.setVisibility(View.GONE);

                        // The during-treatment TextView stays hidden. The loaded-row list is shown
                        // again, but it still holds the rows parsed at load time, not the ones
                        // just sent, and the add row is hidden.
                        img_edit_medication_during_treatment.setVisibility(View.VISIBLE);
                        tv_medication_during_treatment.setVisibility(View.GONE);
                        recycler_view_prescription.setVisibility(View.VISIBLE);
                        layout_prescription_add.setVisibility(View.GONE);

                        img_edit_medication_post_treatment.setVisibility(View.VISIBLE);
                        tv_medication_post_treatment.setVisibility(View.GONE);
                        edit_medication_post_treatment.setVisibility(View.GONE);
                        recycler_view_prescription_post.setVisibility(View.VISIBLE);
                        layout_prescription_post_add.setVisibility(View.GONE);

                        tv_diet.setVisibility(View.VISIBLE);
                        edit_diet.setVisibility(View.GONE);
                        tv_diet_desc.setVisibility(View.VISIBLE);
                        edit_diet_description.setVisibility(View.GONE);


                    } else {

                        Toast.makeText(context, "Failed to Add", Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs after any response, successful or not, so a later update goes without an
                // image unless the user crops a new one.
                imagePath="";
                imgReport.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder));


            }

            // Retrofit calls this for network errors and for exceptions raised while building the
            // request or reading the response. Besides the dialog dismissal and
            // CommonIntents.sendReturnIntent, only a SocketTimeoutException adds the
            // slow-connection message.
            @Override
            public void onFailure(Call<HealthcareJsonResponse> call, Throwable t) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });


    }

    /**
     * Same flow as updateInfirmary but without the file part and without the report-status and
     * action-text parts. Its arguments must follow the parameter order of
     * updateInfirmaryDetailsWithoutPic.
     */
    public void updateInfirmaryWithoutPic() {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        HealthcareApiInterface healthcareApi = getRetroClient(CommonSubdomain.getSubdomain(context)).create(HealthcareApiInterface.class);

        // As in updateInfirmary, every editor is read, whether or not its section was opened for
        // editing.
        discharge_date = edit_discharge_date.getText().toString();
        discharge_time = edit_discharge_time.getText().toString();
        diagnosis = edit_diagnosis.getText().toString();
        disposition = edit_discharge_disposition.getText().toString();

        follow_up_date = edit_follow_up_date.getText().toString();
        follow_up_instruction = edit_follow_up_instruction.getText().toString();
        diet = edit_diet.getText().toString();
        diet_instruction = edit_diet_description.getText().toString();


        Call<HealthcareJsonResponse> call = healthcareApi.updateInfirmaryDetailsWithoutPic(
                RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom),
                RequestBody.create(MediaType.parse("text/plain"), branch),
                RequestBody.create(MediaType.parse("text/plain"), academicyear),
                RequestBody.create(MediaType.parse("text/plain"), id),
                RequestBody.create(MediaType.parse("text/plain"), discharge_date),
                RequestBody.create(MediaType.parse("text/plain"), discharge_date1),
                RequestBody.create(MediaType.parse("text/plain"), discharge_time),

                RequestBody.create(MediaType.parse("text/plain"), diagnosis),
                RequestBody.create(MediaType.parse("text/plain"), disposition),
                RequestBody.create(MediaType.parse("text/plain"), medication_during_treatment),
                RequestBody.create(MediaType.parse("text/plain"), medication_post_treatment),

                RequestBody.create(MediaType.parse("text/plain"), follow_up_date),
                RequestBody.create(MediaType.parse("text/plain"), follow_up_instruction),
                RequestBody.create(MediaType.parse("text/plain"), diet),
                RequestBody.create(MediaType.parse("text/plain"), diet_instruction),

                RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android)

        );


        // Same success and failure handling as updateInfirmary, except that imagePath and
        // imgReport are left untouched here.
        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, retrofit2.Response<HealthcareJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {
                        Toast.makeText(context, "Updated Successfully", Toast.LENGTH_SHORT).show();

                        btn_update.setVisibility(View.GONE);

                        img_edit_visit.setVisibility(View.VISIBLE);
                        img_edit_medication_during_treatment.setVisibility(View.VISIBLE);
                        img_edit_medication_post_treatment.setVisibility(View.VISIBLE);
                        img_edit_follow_up.setVisibility(View.VISIBLE);
                        img_edit_diet.setVisibility(View.VISIBLE);
                        img_edit_report.setVisibility(View.VISIBLE);

                        tv_discharge_date.setVisibility(View.VISIBLE);
                        edit_discharge_date.setVisibility(View.GONE);
                        tv_discharge_time.setVisibility(View.VISIBLE);
                        edit_discharge_time.setVisibility(View.VISIBLE);
                        tv_diagnosis.setVisibility(View.VISIBLE);
                        edit_diagnosis.setVisibility(View.GONE);
                        tv_disposition.setVisibility(View.VISIBLE);
                        edit_discharge_disposition.setVisibility(View.GONE);

                        img_edit_medication_during_treatment.setVisibility(View.VISIBLE);
                        tv_medication_during_treatment.setVisibility(View.GONE);
                        recycler_view_prescription.setVisibility(View.VISIBLE);
                        layout_prescription_add.setVisibility(View.GONE);

                        img_edit_medication_post_treatment.setVisibility(View.VISIBLE);
                        tv_medication_post_treatment.setVisibility(View.GONE);
                        edit_medication_post_treatment.setVisibility(View.GONE);
                        recycler_view_prescription_post.setVisibility(View.VISIBLE);
                        layout_prescription_post_add.setVisibility(View.GONE);

                        tv_diet.setVisibility(View.VISIBLE);
                        edit_diet.setVisibility(View.GONE);
                        tv_diet_desc.setVisibility(View.VISIBLE);
                        edit_diet_description.setVisibility(View.GONE);


                    } else {

                        Toast.makeText(context, "Failed to Add", Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<HealthcareJsonResponse> call, Throwable t) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });


    }

    /**
     * Fills the three dropdown lists from one POST. The lists are cleared and reseeded with their
     * prompt first, so a repeated call starts again from index 0 instead of appending to old
     * choices.
     */
    public void getPrescriptionDetails() {

        drugList.clear();
        doseList.clear();
        frequencyList.clear();

        drugList.add("Select Drug");
        doseList.add("Select Dose");
        frequencyList.add("Select Frequency");

        // Built as subdomain + healthcare_api + endpoint name, the same prefix used by
        // getInfirmaryDetails.
        String URL = CommonSubdomain.getSubdomain(context) + AppConfig.healthcare_api + "getPrescriptionDd";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The error flag is compared as text. Android's JSONObject.getString
                            // turns a JSON false into "false", so both a boolean and a string
                            // value pass.
                            if (jsonObject.getString("error").equalsIgnoreCase("false")) {

                                // A missing array key throws JSONException, which skips the rest
                                // of the block. No adapter is set then, and the spinners keep only
                                // whatever they had before.
                                JSONArray drug = jsonObject.getJSONArray("drug_data");

                                for (int i = 0; i < drug.length(); i++) {

                                    JSONObject obj = drug.getJSONObject(i);

                                    String title = obj.getString("title");

                                    drugList.add(title);


                                }

                                JSONArray dose = jsonObject.getJSONArray("dose_data");

                                for (int d = 0; d < dose.length(); d++) {

                                    JSONObject object = dose.getJSONObject(d);
                                    String title = object.getString("title");
                                    doseList.add(title);
                                }


                                JSONArray frequency = jsonObject.getJSONArray("frequency_data");

                                for (int c = 0; c < frequency.length(); c++) {

                                    JSONObject object = frequency.getJSONObject(c);
                                    String title = object.getString("title");

                                    frequencyList.add(title);
                                }



                                // One adapter per list is shared by the during-treatment and
                                // post-treatment spinners. Each Spinner keeps its own selection,
                                // so the two can hold different choices from the same items.
                                ArrayAdapter<String> drugAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, drugList);

                                drugAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                sp_drug.setAdapter(drugAdapter);
                                sp_post_drug.setAdapter(drugAdapter);

                                ArrayAdapter<String> doseAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, doseList);

                                doseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                sp_dose.setAdapter(doseAdapter);
                                sp_post_dose.setAdapter(doseAdapter);

                                ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, frequencyList);

                                frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                sp_frequency.setAdapter(frequencyAdapter);
                                sp_post_frequency.setAdapter(frequencyAdapter);


                            } else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shows VolleyError's own text. The spinners keep no adapter, so the add
                        // buttons report "Please Select Drug".
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();


                    }
                }) {
            // Volley sends these as form-encoded POST fields.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);

                return params;
            }
        };

        // 5 * 60 * 1000 = 300000 ms gives a five-minute initial timeout, with up to 5 retries and
        // the default backoff multiplier, which lengthens the timeout on each retry. The request
        // joins the shared queue held by VolleySingleton.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);

    }

    /**
     * Loads the record for searchkey and fills each read-only TextView along with its editor. It
     * also sets main and main_post_treatment, which btn_update resends when no new rows were
     * added, and it fills the display-only prescription lists.
     */
    public void getInfirmaryDetails() {

        String URL = CommonSubdomain.getSubdomain(context) + AppConfig.healthcare_api + "getInfirmaryDetails";


        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("error").equalsIgnoreCase("false")) {

                                // Each element of infirmary_data is applied in turn. With several
                                // records, the views end up showing the last one, while the
                                // prescription lists collect rows from all of them.
                                JSONArray result = jsonObject.getJSONArray("infirmary_data");

                                for (int i = 0; i < result.length(); i++) {

                                    JSONObject obj = result.getJSONObject(i);

                                    // Student records use different keys from other users for food
                                    // habit, picture, birth date and class or designation. Each
                                    // branch must use the right key, because getString throws when
                                    // a key is missing.
                                    infirmaryUsertype = obj.getString("usertype");

                                    if (infirmaryUsertype.equalsIgnoreCase("student")) {
                                        food_habit = obj.getString("food_habits");

                                    } else {
                                        food_habit = obj.getString("food_habitat");

                                    }
                                    if (infirmaryUsertype.equalsIgnoreCase("student")) {
                                        pic = obj.getString("s_pic");

                                    } else {
                                        pic = obj.getString("pic");

                                    }

                                    if (infirmaryUsertype.equalsIgnoreCase("student")) {
                                        dob = obj.getString("birthdate");

                                    } else {
                                        dob = obj.getString("dateofbirth");

                                    }

                                    // The label changes with the user type: "Class :" for
                                    // students, "Designation :" for everyone else.
                                    if (infirmaryUsertype.equalsIgnoreCase("student")) {
                                        designation = obj.getString("class");
                                        tv_class.setText("Class :" + designation);

                                    } else {
                                        designation = obj.getString("designation");
                                        tv_class.setText("Designation :" + designation);

                                    }
                                    String rollno;
                                    if (infirmaryUsertype.equalsIgnoreCase("student")) {
                                        rollno = obj.getString("rollno");

                                    } else {
                                        rollno = "";

                                    }
                                    // Each field goes through
                                    // CommonValidation.getNonNullStringCustom with "N/A" as its
                                    // second argument; temprature passes an empty one instead.
                                    // getString still throws first when a key is absent, and that
                                    // abandons the rest of the response.
                                    String name = CommonValidation.getNonNullStringCustom(obj.getString("name"), "N/A");
                                    String infirmaryType = CommonValidation.getNonNullStringCustom(obj.getString("infirmary_type"), "N/A");
                                    String doctorName = CommonValidation.getNonNullStringCustom(obj.getString("doctor_name"), "N/A");
                                    String medcoName = CommonValidation.getNonNullStringCustom(obj.getString("medco_name"), "N/A");

                                    String severity = CommonValidation.getNonNullStringCustom(obj.getString("severity"), "N/A");
                                    String admissiondate = CommonValidation.getNonNullStringCustom(obj.getString("admission_date"), "N/A");
                                    String admissionTime = CommonValidation.getNonNullStringCustom(obj.getString("admission_time"), "N/A");
                                    String source = CommonValidation.getNonNullStringCustom(obj.getString("source"), "N/A");
                                    String admissionDueTo = CommonValidation.getNonNullStringCustom(obj.getString("admission_due_to"), "N/A");


                                    String primaryComplaint = CommonValidation.getNonNullStringCustom(obj.getString("primary_complaint"), "N/A");
                                    String investigation = CommonValidation.getNonNullStringCustom(obj.getString("investigation"), "N/A");
                                    String investigationDesc = CommonValidation.getNonNullStringCustom(obj.getString("investigation_desc"), "N/A");

                                    String pulse = CommonValidation.getNonNullStringCustom(obj.getString("pulse"), "N/A");
                                    String temprature = CommonValidation.getNonNullStringCustom(obj.getString("temprature"), "");
                                    String systolic_blood_pressure = CommonValidation.getNonNullStringCustom(obj.getString("systolic_blood_pressure"), "N/A");

                                    String diastolic_blood_pressure = CommonValidation.getNonNullStringCustom(obj.getString("diastolic_blood_pressure"), "N/A");
                                    String weight = CommonValidation.getNonNullStringCustom(obj.getString("weight"), "N/A");
                                    String respiration = CommonValidation.getNonNullStringCustom(obj.getString("respiration"), "N/A");
                                    String report = CommonValidation.getNonNullStringCustom(obj.getString("report"), "N/A");

                                    String symptoms = CommonValidation.getNonNullStringCustom(obj.getString("symptoms"), "N/A");
                                    String symptomsDesc = CommonValidation.getNonNullStringCustom(obj.getString("symptoms_desc"), "N/A");
                                    String finaldiagnosis = CommonValidation.getNonNullStringCustom(obj.getString("diagnosis"), "N/A");
                                    String diagnosisDesc = CommonValidation.getNonNullStringCustom(obj.getString("diagnosis_desc"), "N/A");

                                    String medicalTest = CommonValidation.getNonNullStringCustom(obj.getString("medical_test"), "N/A");
                                    String medicalTestDesc = CommonValidation.getNonNullStringCustom(obj.getString("medical_test_desc"), "N/A");
                                    String laboratory = CommonValidation.getNonNullStringCustom(obj.getString("laboratory"), "N/A");
                                    String finaldiet = CommonValidation.getNonNullStringCustom(obj.getString("diet"), "N/A");
                                    String dietDesc = CommonValidation.getNonNullStringCustom(obj.getString("diet_desc"), "N/A");

                                    String prescription = CommonValidation.getNonNullStringCustom(obj.getString("prescription"), "N/A");
                                    String prescription_desc = CommonValidation.getNonNullStringCustom(obj.getString("prescription_desc"), "N/A");
                                    String patient_signature = CommonValidation.getNonNullStringCustom(obj.getString("patient_signature"), "N/A");

                                    String medco_signature = CommonValidation.getNonNullStringCustom(obj.getString("medco_signature"), "N/A");
                                    String doctor_signature = CommonValidation.getNonNullStringCustom(obj.getString("doctor_signature"), "N/A");
                                    String infirmaryDate = CommonValidation.getNonNullStringCustom(obj.getString("date"), "N/A");

                                    String gender = CommonValidation.getNonNullStringCustom(obj.getString("gender"), "N/A");
                                    String bloodGroup = CommonValidation.getNonNullStringCustom(obj.getString("bloodgroup"), "N/A");
                                    String mobile = CommonValidation.getNonNullStringCustom(obj.getString("mobile"), "N/A");
                                    String discharge_date = CommonValidation.getNonNullStringCustom(obj.getString("discharge_date"), "N/A");

                                    String discharge_time = CommonValidation.getNonNullStringCustom(obj.getString("discharge_time"), "N/A");
                                    String disposition = CommonValidation.getNonNullStringCustom(obj.getString("disposition"), "N/A");
                                    String post_treatment = CommonValidation.getNonNullStringCustom(obj.getString("post_treatment"), "N/A");
                                    String follow_up_date = CommonValidation.getNonNullStringCustom(obj.getString("follow_up_date"), "N/A");
                                    String follow_up_instruction = CommonValidation.getNonNullStringCustom(obj.getString("follow_up_instruction"), "N/A");

                                    String result_string = "";

                                    // Removing every '|' gives main; for example "A=1 tab=BD|"
                                    // becomes "A=1 tab=BD". If the text has no '|', main keeps its
                                    // earlier value, which is empty on the first load.
                                    if (prescription.contains("|")) {
                                        result_string = prescription.replace("|", "");
                                        main = result_string;
                                    }
                                    // Format is "drug=dose=frequency" entries joined by ","; for
                                    // example "A=1 tab=BD,B=5 ml=OD" becomes two rows. Entries
                                    // without all three parts are skipped.
                                    if (main.contains(",")) {

                                        // Entries written by btn_update are separated by ", ", so
                                        // after this split they keep a leading space. For example,
                                        // " B=5 ml=OD" yields the drug " B".
                                        ArrayList<String> mainlist = new ArrayList<String>(Arrays.asList(main.split(",")));

                                        for (int in = 0; in < mainlist.size(); in++) {
                                            System.out.println(" -->" + mainlist.get(in));
                                            String values = String.valueOf(mainlist.get(in));

                                            // String.split drops trailing empty parts, so "A=1
                                            // tab=" has only two parts and is skipped. Parts after
                                            // the third are ignored, so "A=1=BD=x" keeps A, 1 and
                                            // BD.
                                            if (values.split("=").length >= 3) {
                                                ArrayList<String> splitlist = new ArrayList<String>(Arrays.asList(values.split("=")));
                                                String pos0 = String.valueOf(splitlist.get(0));
                                                String pos1 = String.valueOf(splitlist.get(1));
                                                String pos2 = String.valueOf(splitlist.get(2));


                                                HealthcareInfirmaryPrescriptionData obj1 = new HealthcareInfirmaryPrescriptionData(pos0, pos1, pos2);

                                                prescriptionDataList.add(obj1);
                                                prescriptionAdapter = new HealthcareInfirmaryPrescriptionAdapter(context, prescriptionDataList);
                                                recycler_view_prescription.setAdapter(prescriptionAdapter);

                                            }
                                        }

                                    } else if (main.split("=").length >= 3) {

                                        // A single entry without a comma takes this branch under
                                        // the same three-part rule, so "A=1 tab=BD" becomes one
                                        // row.
                                        ArrayList<String> test1 = new ArrayList<String>(Arrays.asList(main.split("=")));

                                        String pos0 = String.valueOf(test1.get(0));
                                        String pos1 = String.valueOf(test1.get(1));
                                        String pos2 = String.valueOf(test1.get(2));


                                        HealthcareInfirmaryPrescriptionData obj1 = new HealthcareInfirmaryPrescriptionData(pos0, pos1, pos2);

                                        prescriptionDataList.add(obj1);
                                        prescriptionAdapter = new HealthcareInfirmaryPrescriptionAdapter(context, prescriptionDataList);
                                        recycler_view_prescription.setAdapter(prescriptionAdapter);

                                    }

                                    // Post-treatment text goes through the same '|' removal and
                                    // parsing into prescriptionPostDataList. result_string is
                                    // reused from above and reassigned here before
                                    // main_post_treatment reads it.
                                    if (post_treatment.contains("|")) {
                                        result_string = post_treatment.replace("|", "");
                                        main_post_treatment = result_string;
                                    }

                                    if (main_post_treatment.contains(",")) {

                                        ArrayList<String> mainlist = new ArrayList<String>(Arrays.asList(main_post_treatment.split(",")));

                                        for (int in = 0; in < mainlist.size(); in++) {
                                            System.out.println(" -->" + mainlist.get(in));
                                            String values = String.valueOf(mainlist.get(in));

                                            if (values.split("=").length >= 3) {
                                                ArrayList<String> splitlist = new ArrayList<String>(Arrays.asList(values.split("=")));
                                                String pos0 = String.valueOf(splitlist.get(0));
                                                String pos1 = String.valueOf(splitlist.get(1));
                                                String pos2 = String.valueOf(splitlist.get(2));


                                                HealthcareInfirmaryPrescriptionData obj1 = new HealthcareInfirmaryPrescriptionData(pos0, pos1, pos2);

                                                prescriptionPostDataList.add(obj1);
                                                prescriptionAdapter = new HealthcareInfirmaryPrescriptionAdapter(context, prescriptionPostDataList);
                                                recycler_view_prescription_post.setAdapter(prescriptionAdapter);

                                            }
                                        }

                                    } else if (main_post_treatment.split("=").length >= 3) {

                                        ArrayList<String> test1 = new ArrayList<String>(Arrays.asList(main_post_treatment.split("=")));

                                        String pos0 = String.valueOf(test1.get(0));
                                        String pos1 = String.valueOf(test1.get(1));
                                        String pos2 = String.valueOf(test1.get(2));


                                        HealthcareInfirmaryPrescriptionData obj1 = new HealthcareInfirmaryPrescriptionData(pos0, pos1, pos2);

                                        prescriptionPostDataList.add(obj1);
                                        prescriptionAdapter = new HealthcareInfirmaryPrescriptionAdapter(context, prescriptionPostDataList);
                                        recycler_view_prescription_post.setAdapter(prescriptionAdapter);

                                    }

                                    // Each loaded value goes into both its TextView and its
                                    // editor. Opening an editor therefore starts from the current
                                    // text, and an update resends untouched sections as they were.
                                    tv_name.setText(name);
                                    tv_mobile.setText("Contact no :" + mobile);
                                    tv_dr_name.setText("Doctor :" + doctorName);

                                    tv_discharge_date.setText(discharge_date);
                                    tv_discharge_time.setText(discharge_time);

                                    edit_discharge_date.setText(discharge_date);
                                    edit_discharge_time.setText(discharge_time);

                                    tv_disposition.setText(disposition);
                                    edit_discharge_disposition.setText(disposition);

                                    tv_diagnosis.setText(finaldiagnosis);
                                    edit_diagnosis.setText(finaldiagnosis);

                                    // The raw prescription texts, '|' included, go into these
                                    // views, while the parsed rows go to the recycler views.
                                    tv_medication_during_treatment.setText(prescription);
                                    edit_medication_during_treatment.setText(prescription);

                                    tv_medication_post_treatment.setText(post_treatment);
                                    edit_medication_post_treatment.setText(post_treatment);

                                    tv_follow_up_date.setText(follow_up_date);
                                    tv_follow_up_instruction.setText(follow_up_instruction);

                                    edit_follow_up_date.setText(follow_up_date);
                                    edit_follow_up_instruction.setText(follow_up_instruction);

                                    tv_diet.setText(finaldiet);
                                    edit_diet.setText(finaldiet);

                                    tv_diet_desc.setText(dietDesc);
                                    edit_diet_description.setText(dietDesc);

                                    if (dob != null || dob != null && !dob.isEmpty() || !dob.equalsIgnoreCase("") || !dob.equalsIgnoreCase("N/A")) {

                                        // Only the year of the parsed birth date is used, as the
                                        // current year minus the birth year. Someone born late in
                                        // a year is shown a year older until their birthday comes.
                                        // A birth date not in dd/MM/yyyy form throws
                                        // ParseException, which is caught and leaves tv_age
                                        // unchanged.
                                        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
                                        try {
                                            Date date1 = myFormat.parse(dob);
                                            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                                            cal.setTime(date1);
                                            int tyear = cal.get(Calendar.YEAR);
                                            int mYear = Calendar.getInstance().get(Calendar.YEAR);
                                            age = mYear - tyear;

                                            tv_age.setText("Age : " + age + " years old");

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }


                                    }

                                    // Only these three gender texts change the icon, matched
                                    // ignoring case. Any other value leaves whatever image the
                                    // layout set.
                                    if (gender.equalsIgnoreCase("male")) {
                                        imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.mars));
                                        imgGender.setColorFilter(context.getResources().getColor(R.color.lineBlueDark));
                                    } else if (gender.equalsIgnoreCase("female")) {
                                        imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.femenine));
                                        imgGender.setColorFilter(context.getResources().getColor(R.color.colorPink));
                                    } else if (gender.equalsIgnoreCase("transgender")) {
                                        imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.transgender));
                                        imgGender.setColorFilter(context.getResources().getColor(R.color.purple));
                                    }

                                    // An unknown or empty food habit falls back to the veg icon,
                                    // the same as "Veg".
                                    if (food_habit.equalsIgnoreCase("Veg")) {
                                        imgFoodHabitVeg.setImageResource(R.drawable.veg_icon);
                                    } else if (food_habit.equalsIgnoreCase("Non-veg")) {
                                        imgFoodHabitVeg.setImageResource(R.drawable.non_veg_icon);
                                    } else if (food_habit.equalsIgnoreCase("Eggetarian")) {
                                        imgFoodHabitVeg.setImageResource(R.drawable.eggetarian);
                                    } else if (food_habit.equalsIgnoreCase("Jain")) {
                                        imgFoodHabitVeg.setImageResource(R.drawable.jain);
                                    } else if (food_habit.equalsIgnoreCase("Half Jain")) {
                                        imgFoodHabitVeg.setImageResource(R.drawable.halfjain);
                                    } else {
                                        imgFoodHabitVeg.setImageResource(R.drawable.veg_icon);
                                    }

                                    // The admission time is shown in the TextView only. The
                                    // admission date editor gets just the date, and the updates
                                    // never read it.
                                    tv_admission_date.setText(admissiondate + " " + admissionTime);
                                    edit_admission_date.setText(admissiondate);



                                    // The picture and report are loaded by CommonPicasso with the
                                    // sizes given here, 70 by 70 for the profile picture and 200
                                    // by 200 for the report.
                                    CommonPicasso.showImageWithPicasso(context, ic_profilepic, pic, 70, 70, CommonPicasso.user);

                                    if (report != null) {

                                        CommonPicasso.showImageWithPicasso(context, imgReport, report, 200, 200, CommonPicasso.user);

                                    }


                                }

                            } else {
                                // Reached when the error flag is anything but "false"; the views
                                // keep their layout contents.
                                Toast.makeText(context, "failed to load", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

                    }
                }) {
            // Same fields as the dropdown request, plus searchkey, which selects the record.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);

                params.put("searchkey", searchkey);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(context).getRequestQueue().add(stringRequest);

    }

    /**
     * Broadcasts a media-scan request for the camera output Uri held in file, so the photo shows
     * up in the gallery. onActivityResult calls it right after starting the crop for request code
     * 100.
     */
    private void addPhotoToGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(file);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Starts the Crop library's square crop, writing to cropped.jpg in the cache directory. Each
     * crop overwrites the previous file, and the result comes back to onActivityResult under
     * Crop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped.jpg"));
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * On success, sets imagePath so that btn_update takes the upload path. A result that is
     * neither RESULT_OK nor Crop.RESULT_ERROR, such as a cancel, changes nothing and leaves any
     * earlier imagePath in place.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            selectedImageUri = Crop.getOutput(result);
            if (selectedImageUri != null) {
                imagePath = "";
                imgReport.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.userdefault));
                // The path is built as a literal to name the cropped.jpg that beginCrop wrote into
                // getCacheDir(); updateInfirmary turns it back into a File for the upload.
                imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";

                imgReport.setImageURI(selectedImageUri);
                imgReport.setVisibility(View.VISIBLE);


            } else {

                imgReport.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.userdefault));

            }

        } else if (resultCode == Crop.RESULT_ERROR) {

            Toast.makeText(context, "Somthing went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code 0 has no branch in onActivityResult, so after the permission screen returns,
     * the user has to choose the gallery option again.
     */
    private void startPermissionsActivity(String[] permissions) {
        PermissionsActivity.startActivityForResult(this, 0, permissions);
    }

    /**
     * Offers three choices by index: 0 clears the pending image so the next update omits it, 1
     * captures a photo with the camera, and 2 picks one from the gallery. Both image paths end in
     * beginCrop through onActivityResult.
     */
    public void openPhotoIntent() {

        final CharSequence[] items = {"Remove Existing image", "Take a Photo", "Pick from Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:

                        // Only the pending upload is cleared. No request is made, so the server's
                        // stored report is not removed by this choice.
                        imagePath = "";
                        imgReport.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.userdefault));

                        break;
                    case 1:

                        // When camera permission is missing, the request is made and this tap ends
                        // there; the user must choose the option again after granting it.
                        if (!CommonRuntimePermission.getInstance().checkCameraPermission(context)) {
                            CommonRuntimePermission.getInstance().requestCameraPermission(context);
                        } else {
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                // An empty MediaStore entry is created first, and its Uri is
                                // handed to the camera as EXTRA_OUTPUT so the full-size photo is
                                // written there. The Uri is kept in file for onActivityResult, and
                                // the read and write grants let the camera app use it.
                                ContentValues values = new ContentValues(1);
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                                file = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivityForResult(takePictureIntent, 100);
                            } else {
                                Toast.makeText(context, "No Camera Found", Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case 2:

                        // Missing storage permission sends the user to PermissionsActivity instead
                        // of the picker.
                        if (checker.lacksPermissions(CommonRuntimePermission.PERMISSIONS_READ_STORAGE)) {
                            startPermissionsActivity(CommonRuntimePermission.PERMISSIONS_READ_STORAGE);
                        } else {

                            // Opens the gallery picker, whose result comes back under
                            // Crop.REQUEST_PICK.
                            Crop.pickImage(HealthcareInfirmaryDetailsActivity.this);
                        }


                        break;
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Routes three results. A gallery pick goes to cropping, and a crop result goes to handleCrop
     * whatever its result code. The camera check is a separate if after that chain, and it crops
     * the MediaStore Uri held in file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {

        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            if (result == null) {
                // A RESULT_OK pick with a null Intent has no Uri to crop. The toast shows the
                // current imagePath, which is unchanged.
                Toast.makeText(this, "Unable to Pickup Image imagePath= " + imagePath, Toast.LENGTH_LONG).show();
            } else {
                beginCrop(result.getData());
            }

        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }

        // 100 is the request code used for the camera capture intent
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Cropping starts before the media scan is requested, and both use the Uri in file
            // that the camera wrote to.
            beginCrop(file);
            addPhotoToGallery();
        }
    }
}
