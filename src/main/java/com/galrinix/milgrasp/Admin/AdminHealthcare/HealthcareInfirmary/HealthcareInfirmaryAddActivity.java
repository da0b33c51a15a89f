/*
 * Records one infirmary visit for a chosen student or staff member and uploads it as a multipart
 * form. A search fills a result list, and tapping a row stores the person's barcode, names and
 * class or designation in fields. Listeners copy radio choices, clinical dropdown descriptions and
 * prescription entries the same way, and signature pads are saved as JPEG files held in three File
 * fields. Dropdown contents come from Volley requests and CommonSpinner calls started in onCreate.
 * The Add button checks the person, doctor, medco and all three signatures, then uploads through
 * insertInfirmaryDetails when a cropped report image path is set and through
 * insertInfirmaryDetailsWithoutPic otherwise.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareApiInterface;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareJsonResponse;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsActivity;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsChecker;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.soundcloud.android.crop.Crop;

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
import java.util.Locale;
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
 * All form state lives in instance fields so that view listeners, Retrofit and Volley callbacks,
 * the AsyncTask that saves signatures and onActivityResult can all read and write it. The submit
 * methods read most values straight from the views at send time. Severity, source, admission
 * reason and the selected person are the exceptions, and they come from these fields.
 */
public class HealthcareInfirmaryAddActivity extends AppCompatActivity {

    TextView tv_user_name,tv_user_designation;
    RadioGroup radio_group_severity;
    RadioButton radio_low,radio_medium,radio_high,radio_urgent,radio_very_urgent,radio_observation,radio_illness,radio_accident,radio_congenital_defects,radio_occupational_illness;
    RadioGroup radio_group_source;
    RadioButton radio_self;
    RadioGroup radio_group_admission_due_to;
    /**
     * Vitals and the laboratory field are read only when a submit method runs, and their text is
     * sent as typed strings.
     */
    EditText edit_admission_date, edit_admission_time, edit_complaint, edit_pulse, edit_temp, edit_sys_blood_pressure, edit_dias_blood_pressure, edit_weight, edit_respiration, edit_laboratory;
    /**
     * Each of the five category notes is overwritten by its spinner's item-selected listener
     * whenever that selection changes, so text typed into the note before a new selection is
     * replaced. The prescription note is filled only by typing.
     */
    EditText edit_symptoms_note, edit_investigation_note, edit_treatment_note, edit_diagnosis_note, edit_diet_note, edit_prescription_note;
    RecyclerView recycler_view_prescription;
    HealthcareInfirmaryPrescriptionAdapter prescriptionAdapter;
    LinearLayoutManager layoutManager;
    List<String> item_name;
    ImageView img_symptoms_more, img_investigation_more, img_treatment_more, img_diagnosis_more, img_diet_more, img_prescription_more,img_drug_add,img_dose_add,img_frequency_add;
    ImageView img_symptoms_less, img_investigation_less, img_treatment_less, img_diagnosis_less, img_diet_less, img_prescription_less;

    /**
     * These are multi-select dropdowns. Their selected item is read with
     * getSelectedItem().toString() and split by CommonString.getListFromCommaString for the
     * description lookup, and the same text is sent as the category value on submit.
     */
    MultiSpinnerSerachWithoutSection sp_symptoms,sp_investigation,sp_treatment,sp_diagnosis,sp_diet;
    ImageView img_symptoms_add, img_investigation_add, img_treatment_add, img_diagnosis_add, img_diet_add;
    /**
     * These single-choice spinners get their adapters from getHealthcareStaff and
     * getPrescriptionDetails, with a placeholder such as "Select Doctor" or "Select Drug" at
     * position 0. The click handlers compare the selected text with those placeholders, ignoring
     * case, to reject a choice that was never made.
     */
    Spinner sp_doctor, sp_medco, sp_drug,sp_dose,sp_frequency;
    EditText et_search;
    AutoCompleteTextView autoCompleteTextView;
    RelativeLayout rel_search_hide_unhide;
    CardView card_user;
    ImageView ic_barcode,ic_cross;
    Button btn_add;
    TextView tv_add_prescription;
    LinearLayout layoutSymptoms, layoutSymptomsDetails,layoutInvestigation,layoutInvestigationDetails,layoutTreatment,layoutTreatmentDetails,
            layoutDiagnosis, layoutDiagnosisDetails,layoutDiet ,layoutDietDetails, layoutPrescriptionDetails,layout_severity,layout_admission,layout_admission_due_to,
            layoutPatientSignature,layoutMedcoSignature,layoutDoctorSignature;
    RelativeLayout layoutPrescription,layout_report,layoutDoctorSignatureDetails;
    ScrollView scroll_view;
    ImageView img_patient_signature, img_medco_signature,img_doctor_signature,img_patient_signature_more,img_patient_signature_less,
            img_medco_signature_more,img_medco_signature_less,img_doctor_signature_more,img_doctor_signature_less;

    ImageView img_user_pic;
    TextView tv_class;
    Context context;
    Bundle bundle;

    /**
     * Stays null until the first search response arrives. While it is null, each non-empty query
     * goes to the server; once it is set, onQueryTextChange filters it locally instead.
     */
    ListViewAdapter listViewAdapter;
    ListView list;
    /**
     * Holds the list returned by the last search. The adapter keeps this same list object, so its
     * filter method also changes what this field holds.
     */
    List<AdminStudentsData> userdatalist;
    String student_barcode;
    Boolean textboolean;
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    int userposition = 0;

    /**
     * barcode stays empty until a person is picked from the results or loadData fills it, and the
     * Add button refuses to submit while it is empty. For a student, designation holds the roll
     * number and class_ holds the class; for staff, designation holds the staff designation.
     * usertypeInfirmary becomes "Student" when the record's type is "0" and "Staff" otherwise.
     */
    String firstname, lastname, designation = "", barcode = "", pic = "", class_ = "", type = "", name, searchkey, search_designation, search_pic, search_user, usertypeInfirmary = "";
    UserDataSQLite userDataSQLite;
    String branch, academicyear, usertype, username, s_department;
    /**
     * Each holds the last text shown by one category spinner, written by that spinner's
     * item-selected listener. At submit, symptoms is copied from selectedSymptoms before being
     * read again from the spinner.
     */
    String selectedSymptoms = "", selectedSymptomsDesc = "", selectedInvestigation = "", selectedInvestigationDesc = "",
            selectedTreatment = "", selectedTreatmentDesc = "", selectedDiagnosis = "", selectedDiagnosisDesc = "",
            selectedDiet = "", selectedDietDesc = "";

    /**
     * Filled by the CommonSpinner callbacks in onCreate. Each name list holds the item names, and
     * the matching Desc list holds descriptions at the same index. This lets the item-selected
     * listeners find a name at index j in one list and read its description at index j in the
     * other. Each callback replaces the list object instead of adding to it.
     */
    List<String> symptomsList = new ArrayList<>(), symptomsDescList = new ArrayList<>(),
            investigationList = new ArrayList<>(), investigationDescList = new ArrayList<>(),
            treatmentList = new ArrayList<>(), treatmentDescList = new ArrayList<>(),
            diagnosisList = new ArrayList<>(), diagnosisDescList = new ArrayList<>(),
            dietList = new ArrayList<>(), dietDescList = new ArrayList<>();

    /**
     * Request code passed to ActivityCompat.requestPermissions in verifyStoragePermissions and
     * matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    SearchView student_searchView;

    /**
     * An empty value means no report picture. handleCrop sets it after a successful crop. The
     * "Remove Existing image" option and every submit response reset it to "". The Add button
     * picks the upload method by whether it is empty.
     */
    String imagePath = "";
    private int mYear, mMonth, mDay ;
    Uri selectedImageUri ;
    /**
     * Each stays null until fileFromBitmap saves the signature for its mode. The Add button needs
     * all three to be non-null before it will upload.
     */
    File file_patient,file_medco,file_doctor;
    /**
     * These back the spinners. Each list is cleared and given its placeholder at index 0 before
     * its request is sent, and the response appends the server entries after the placeholder.
     */
    List<String> drugList = new ArrayList<>(), doseList = new ArrayList<>(),frequencyList=new ArrayList<>(),doctorList=new ArrayList<>(),
            medcoList=new ArrayList<>();
    /**
     * Hold the latest spinner texts read by the add-prescription click, used to build one new
     * entry.
     */
    String drug,dose,frequency;

    /**
     * Each successful add-prescription click appends one entry. The Add button turns the whole
     * list into the prescription string, so entries are sent in the order they were added.
     */
    List<HealthcareInfirmaryPrescriptionData> prescriptionDataList = new ArrayList<>();
    private SearchView.OnQueryTextListener queryTextListener1;
    /**
     * A content Uri created in openPhotoIntent for the camera to write into. onActivityResult
     * crops from it for request code 100, and addPhotoToGallery broadcasts it for media scanning.
     */
    Uri uri;
    /**
     * Asked whether the read-storage permission is missing before the gallery picker opens.
     */
    PermissionsChecker checker;
    LinearLayout layoutReportDetails;
    CircleImageView img_report;
    FloatingActionButton fab_add_report;

    /**
     * infirmary_type is the "mode" extra from the starting Intent and is sent to the server
     * unchanged; "Opd" in any letter case hides the admission, admission-reason and report
     * sections. doctor_name and medco_name are read from the spinners in the Add button and again
     * in the submit methods.
     */
    String infirmary_type = "",doctor_name="",medco_name="";
    /**
     * Filled from the views just before each upload. severity, source and admission_due_to are set
     * instead by the radio listeners, and they stay "" if no radio in their group was ever
     * checked.
     */
    String severity = "", admission_date = "", admission_time = "", source = "",
            admission_due_to = "", primary_complaint = "", investigation = "", investigation_desc = "", pulse = "", temprature = "", systolic_blood_pressure = "", diastolic_blood_pressure = "", weight = "",
            respiration = "", symptoms = "", symptoms_desc = "", diagnosis = "", diagnosis_desc = "", medical_test = "", medical_test_desc = "", laboratory = "", diet = "", diet_desc = "", prescription = "", prescription_desc = "";
    /**
     * A scratch list that the Add button clears and refills with one "drug=dose=frequency" string
     * per prescription entry.
     */
    List<String> prescription_list = new ArrayList<>();
    String mode;



    /**
     * Only a relative path. getRetroClient puts the subdomain from CommonSubdomain in front of it
     * to form the Retrofit base URL.
     */
    String ROOT_URL = AppConfig.healthcare_api + "insertInfirmary/";

    /**
     * Binds the views, reads session values from UserDataSQLite and registers every listener. The
     * dropdown requests are sent only if CommonInternetChecker reports the device online at this
     * point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare_infirmary_add);
        context = HealthcareInfirmaryAddActivity.this;
        // One ProgressDialog is created here and reused by both submit methods. They show it
        // before enqueuing and dismiss it in both callbacks.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Infirmary");
        commonSpinner = new CommonSpinner(this);
        userDataSQLite = new UserDataSQLite(context);
        // Session values are read once here, and the Volley requests and the submit methods send
        // these copies. getStudentFromBarcode reads its own fresh copies.
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        s_department = userDataSQLite.getDepartment();
        checker = new PermissionsChecker(this);

        card_user = findViewById(R.id.card_user);
        tv_user_name = findViewById(R.id.tv_name);
        tv_user_designation = findViewById(R.id.tv_designation);
        tv_class=findViewById(R.id.tv_class);

        img_user_pic = findViewById(R.id.s_pic);
        ic_cross=findViewById(R.id.ic_cross);
        ic_barcode=findViewById(R.id.ic_barcode);
        scroll_view=findViewById(R.id.scroll_view);
        list=findViewById(R.id.list);

        et_search = findViewById(R.id.et_search);
        sp_doctor=findViewById(R.id.sp_doctor);
        sp_medco=findViewById(R.id.sp_medco);
        rel_search_hide_unhide = findViewById(R.id.rel_search_hide_unhide);

        radio_low=findViewById(R.id.radio_low);
        radio_medium=findViewById(R.id.radio_medium);
        radio_high=findViewById(R.id.radio_high);
        radio_urgent=findViewById(R.id.radio_urgent);
        radio_very_urgent=findViewById(R.id.radio_very_urgent);
        edit_admission_date=findViewById(R.id.edit_admission_date);
        edit_admission_time=findViewById(R.id.edit_admission_time);

        radio_self=findViewById(R.id.radio_self);
        radio_observation=findViewById(R.id.radio_observation);
        radio_illness=findViewById(R.id.radio_illness);
        radio_accident=findViewById(R.id.radio_accident);
        radio_congenital_defects=findViewById(R.id.radio_congenital_defects);
        radio_occupational_illness=findViewById(R.id.radio_occupational_illness);

        radio_group_severity=findViewById(R.id.radio_group_severity);
        radio_group_source=findViewById(R.id.radio_group_source);
        radio_group_admission_due_to=findViewById(R.id.radio_group_admission_due_to);
        edit_complaint=findViewById(R.id.edit_complaint);

        recycler_view_prescription=findViewById(R.id.recycler_view_prescription);


        btn_add=findViewById(R.id.btn_add);

        layoutSymptoms = findViewById(R.id.layoutSymptoms);
        layoutSymptomsDetails = findViewById(R.id.layoutSymptomsDetails);
        layoutInvestigation = findViewById(R.id.layoutInvestigation);
        layoutInvestigationDetails = findViewById(R.id.layoutInvestigationDetails);
        layoutTreatment = findViewById(R.id.layoutTreatment);
        layoutTreatmentDetails = findViewById(R.id.layoutTreatmentDetails);
        layoutDiagnosis = findViewById(R.id.layoutDiagnosis);
        layoutDiagnosisDetails = findViewById(R.id.layoutDiagnosisDetails);
        layoutDiet = findViewById(R.id.layoutDiet);
        layoutDietDetails = findViewById(R.id.layoutDietDetails);

        layoutPrescription= findViewById(R.id.layoutPrescription);
        layoutPrescriptionDetails = findViewById(R.id.layoutPrescriptionDetails);

        layout_severity=findViewById(R.id.layout_severity);
        layout_admission=findViewById(R.id.layout_admission);
        layout_admission_due_to=findViewById(R.id.layout_admission_due_to);
        layoutPatientSignature=findViewById(R.id.layoutPatientSignature);
        layoutMedcoSignature=findViewById(R.id.layoutMedcoSignature);
        layoutDoctorSignature=findViewById(R.id.layoutDoctorSignature);

        layout_report=findViewById(R.id.layout_report);

        img_symptoms_more = findViewById(R.id.img_symptoms_more);
        img_symptoms_less = findViewById(R.id.img_symptoms_less);
        img_investigation_more = findViewById(R.id.img_investigation_more);
        img_investigation_less = findViewById(R.id.img_investigation_less);
        img_treatment_more = findViewById(R.id.img_treatment_more);
        img_treatment_less = findViewById(R.id.img_treatment_less);
        img_diagnosis_more = findViewById(R.id.img_diagnosis_more);
        img_diagnosis_less = findViewById(R.id.img_diagnosis_less);
        img_diet_more = findViewById(R.id.img_diet_more);
        img_diet_less = findViewById(R.id.img_diet_less);
        img_prescription_more = findViewById(R.id.img_prescription_more);
        img_prescription_less = findViewById(R.id.img_prescription_less);

        img_drug_add=findViewById(R.id.img_drug_add);
        img_dose_add=findViewById(R.id.img_dose_add);
        img_frequency_add=findViewById(R.id.img_frequency_add);

        edit_symptoms_note = findViewById(R.id.edit_symptoms_note);
        edit_investigation_note = findViewById(R.id.edit_investigation_note);
        edit_treatment_note = findViewById(R.id.edit_treatment_note);
        edit_diagnosis_note = findViewById(R.id.edit_diagnosis_note);
        edit_diet_note = findViewById(R.id.edit_diet_note);
        edit_prescription_note = findViewById(R.id.edit_prescription_note);

        edit_pulse = findViewById(R.id.edit_pulse);
        edit_temp = findViewById(R.id.edit_temp);
        edit_sys_blood_pressure = findViewById(R.id.edit_sys_blood_pressure);
        edit_dias_blood_pressure = findViewById(R.id.edit_dias_blood_pressure);
        edit_weight = findViewById(R.id.edit_weight);
        edit_respiration = findViewById(R.id.edit_respiration);
        edit_laboratory = findViewById(R.id.edit_laboratory);

        img_symptoms_add = findViewById(R.id.img_symptoms_add);
        img_investigation_add = findViewById(R.id.img_investigation_add);
        img_treatment_add = findViewById(R.id.img_treatment_add);
        img_diagnosis_add = findViewById(R.id.img_diagnosis_add);
        img_diet_add = findViewById(R.id.img_diet_add);

        sp_symptoms = findViewById(R.id.sp_symptoms);
        sp_investigation = findViewById(R.id.sp_investigation);
        sp_treatment = findViewById(R.id.sp_treatment);
        sp_diagnosis = findViewById(R.id.sp_diagnosis);
        sp_diet = findViewById(R.id.sp_diet);

        img_patient_signature = findViewById(R.id.img_patient_signature);
        img_medco_signature = findViewById(R.id.img_medco_signature);
        img_doctor_signature = findViewById(R.id.img_doctor_signature);

        img_report = findViewById(R.id.img_report);
        fab_add_report=findViewById(R.id.fab_add_report);

        tv_add_prescription=findViewById(R.id.tv_add_prescription);

        sp_drug=findViewById(R.id.sp_drug);
        sp_dose=findViewById(R.id.sp_dose);
        sp_frequency=findViewById(R.id.sp_frequency);

        student_searchView = findViewById(R.id.student_search);

        bundle = getIntent().getExtras();
        // The "mode" extra decides the infirmary_type sent with the record. Without extras,
        // infirmary_type keeps its "" default.
        if (bundle != null) {
            infirmary_type = bundle.getString("mode");
        }

        // For "Opd" in any letter case, the admission, admission-reason and report sections are
        // hidden. The fields inside them keep their defaults and are still sent, empty if never
        // set.
        if(infirmary_type.equalsIgnoreCase("Opd")) {
            layout_admission.setVisibility(View.GONE);
            layout_admission_due_to.setVisibility(View.GONE);
            layout_report.setVisibility(View.GONE);
        }

        // Asks for write-storage permission each time the screen is created without it. The answer
        // is handled only through onRequestPermissionsResult.
        HealthcareInfirmaryAddActivity.verifyStoragePermissions(HealthcareInfirmaryAddActivity.this);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The searchable configuration comes from this activity's component. One listener handles
        // both typing and submitting.
        if (student_searchView != null) {
            student_searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            queryTextListener1 = new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(final String newText) {
                    // Any change to the query hides the form and the selected-person card until a
                    // result row is tapped again. The values already entered stay in their views
                    // and fields.
                    scroll_view.setVisibility(View.GONE);
                    card_user.setVisibility(View.GONE);

                    Log.i("onQueryTextChange", newText);
                    // An empty query closes the result panel but still sends a search with an
                    // empty key. AsyncTask.execute only moves the enqueue off the UI thread, and
                    // Retrofit delivers the response back on the main thread.
                    if (newText.equalsIgnoreCase("")) {
                        rel_search_hide_unhide.setVisibility(View.GONE);
                        if (context != null) {
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {

                                    getStudentFromBarcode(newText);
                                    Log.d("onQueryTextChange", newText);

                                }
                            });
                        }
                        textboolean = true;
                    } else {
                        // Only the first non-empty query reaches the server, and later keystrokes
                        // narrow that first result set locally through filter. Example: typing "r"
                        // fetches the server's results for "r". Typing "ra" then keeps only those
                        // results whose first name, last name or barcode contains "ra", so someone
                        // missing from the "r" results cannot appear.
                        if (listViewAdapter == null) {

                            if (context != null) {
                                AsyncTask.execute(new Runnable() {
                                    @Override
                                    public void run() {


                                        getStudentFromBarcode(newText);
                                        Log.d("onQueryTextChange", newText);

                                    }
                                });
                            }
                        } else {
                            listViewAdapter.filter(newText);
                        }
                        textboolean = true;
                    }

                    return textboolean;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    if (context != null) {
                        getStudentFromBarcode(query);


                    }
                    return true;
                }

            };
            student_searchView.setOnQueryTextListener(queryTextListener1);
        }
        // Clearing the group gives checkedId -1, so findViewById returns null and severity is
        // reset to "".
        radio_group_severity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (selectedRadioButton != null) {
                    severity = String.valueOf(selectedRadioButton.getText());
                } else {
                    severity = "";
                }

            }
        });

        // Unlike severity, a cleared group leaves source unchanged. The text of the checked button
        // is the value the server receives.
        radio_group_source.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (selectedRadioButton != null) {
                    source = String.valueOf(selectedRadioButton.getText());
                }

            }
        });

        // Same as source: the checked button's text is kept, and clearing the group leaves the
        // last value in place.
        radio_group_admission_due_to.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (selectedRadioButton != null) {
                    admission_due_to = String.valueOf(selectedRadioButton.getText());
                }

            }
        });

        // Each icon opens the same dialog. The word passed here becomes both the end of the dialog
        // title and the "mode" value that addPrescriptionDetails sends.
        img_drug_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddPrescription("drug");
            }
        });
        img_dose_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddPrescription("dose");
            }
        });
        img_frequency_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddPrescription("frequency");
            }
        });
        // Opens the three-option chooser for the report picture; the picked or captured image
        // comes back through onActivityResult.
        fab_add_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoIntent();
            }
        });

        // isShown() is true only while the view and all its ancestors are visible, so a section
        // inside a hidden parent counts as collapsed and the tap expands it. The more and less
        // icons swap, leaving exactly one of the pair visible after each tap.
        layoutSymptoms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutSymptomsDetails.isShown()) {
                    img_symptoms_more.setVisibility(View.VISIBLE);
                    img_symptoms_less.setVisibility(View.GONE);
                    layoutSymptomsDetails.setVisibility(View.GONE);
                } else {
                    img_symptoms_more.setVisibility(View.GONE);
                    img_symptoms_less.setVisibility(View.VISIBLE);
                    layoutSymptomsDetails.setVisibility(View.VISIBLE);
                }
            }
        });

        // reverseLayout true lays items out from the bottom. Adapter position 0, the first
        // prescription added, sits lowest and newer entries stack above it.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        recycler_view_prescription.setHasFixedSize(true);
        recycler_view_prescription.setLayoutManager(layoutManager);

        // All three spinners must have moved off their placeholders. The checks run in the order
        // drug, dose, frequency and stop at the first placeholder still selected. A new adapter is
        // built over the same prescriptionDataList on every add, which redraws the whole list.
        tv_add_prescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drug=sp_drug.getSelectedItem().toString();
                dose=sp_dose.getSelectedItem().toString();
                frequency=sp_frequency.getSelectedItem().toString();

                if(drug.equalsIgnoreCase("Select Drug")){
                    Toast.makeText(context, "Please Select Drug", Toast.LENGTH_SHORT).show();
                }
                else if(dose.equalsIgnoreCase("Select Dose")){
                    Toast.makeText(context, "Please Select Dose", Toast.LENGTH_SHORT).show();
                }
                else if(frequency.equalsIgnoreCase("Select Frequency")){
                    Toast.makeText(context, "Please Select Frequency", Toast.LENGTH_SHORT).show();
                }
                else {
                    HealthcareInfirmaryPrescriptionData healthcareInfirmaryPrescriptionData = new HealthcareInfirmaryPrescriptionData(drug, dose, frequency);
                    prescriptionDataList.add(healthcareInfirmaryPrescriptionData);
                    prescriptionAdapter = new HealthcareInfirmaryPrescriptionAdapter(context, prescriptionDataList);
                    recycler_view_prescription.setAdapter(prescriptionAdapter);
                }
            }
        });

        // The investigation, treatment, diagnosis, diet and prescription headers below repeat the
        // symptoms toggle, each with its own detail layout and icon pair.
        layoutInvestigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutInvestigationDetails.isShown()) {
                    img_investigation_more.setVisibility(View.VISIBLE);
                    img_investigation_less.setVisibility(View.GONE);
                    layoutInvestigationDetails.setVisibility(View.GONE);
                } else {
                    img_investigation_more.setVisibility(View.GONE);
                    img_investigation_less.setVisibility(View.VISIBLE);
                    layoutInvestigationDetails.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutTreatment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutTreatmentDetails.isShown()) {
                    img_treatment_more.setVisibility(View.VISIBLE);
                    img_treatment_less.setVisibility(View.GONE);
                    layoutTreatmentDetails.setVisibility(View.GONE);
                } else {
                    img_treatment_more.setVisibility(View.GONE);
                    img_treatment_less.setVisibility(View.VISIBLE);
                    layoutTreatmentDetails.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutDiagnosis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutDiagnosisDetails.isShown()) {
                    img_diagnosis_more.setVisibility(View.VISIBLE);
                    img_diagnosis_less.setVisibility(View.GONE);
                    layoutDiagnosisDetails.setVisibility(View.GONE);
                } else {
                    img_diagnosis_more.setVisibility(View.GONE);
                    img_diagnosis_less.setVisibility(View.VISIBLE);
                    layoutDiagnosisDetails.setVisibility(View.VISIBLE);
                }
            }
        });
        layoutDiet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutDietDetails.isShown()) {
                    img_diet_more.setVisibility(View.VISIBLE);
                    img_diet_less.setVisibility(View.GONE);
                    layoutDietDetails.setVisibility(View.GONE);
                } else {
                    img_diet_more.setVisibility(View.GONE);
                    img_diet_less.setVisibility(View.VISIBLE);
                    layoutDietDetails.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutPrescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layoutPrescriptionDetails.isShown()) {
                    img_prescription_more.setVisibility(View.VISIBLE);
                    img_prescription_less.setVisibility(View.GONE);
                    layoutPrescriptionDetails.setVisibility(View.GONE);
                } else {
                    img_prescription_more.setVisibility(View.GONE);
                    img_prescription_less.setVisibility(View.VISIBLE);
                    layoutPrescriptionDetails.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each signature row opens the pad dialog. The mode string decides which File field and
        // which preview fileFromBitmap fills. The medco and doctor rows also blank their preview
        // before the dialog opens.
        layoutPatientSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAddSignature("healthcare_patient");
            }
        });
        layoutMedcoSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_medco_signature.setImageDrawable(null);
                dialogAddSignature("healthcare_medco");
            }
        });
        layoutDoctorSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_doctor_signature.setImageDrawable(null);
                dialogAddSignature("healthcare_doctor");
            }
        });

        // The keyboard search action lowercases the text, hides the keyboard and sends a server
        // search directly. It does not use the local filter that the SearchView path uses.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(HealthcareInfirmaryAddActivity.this, et_search);
                    getStudentFromBarcode(searchkey);
                    return true;
                }
                return false;
            }
        });

        // Clears only the text box; the selected person, barcode and result list stay as they
        // were.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });

        // All dropdown loads are gated by this single online check at creation time. When offline,
        // the spinners get no adapter from here.
        if(CommonInternetChecker.isOnline(context)) {
            getPrescriptionDetails();
            getHealthcareStaff();

            // getHealthcareOnDemandDd fills sp_symptoms and hands back two lists. The first,
            // response, is kept as the names and the second, busno, as their descriptions, which
            // the item-selected listener pairs by index. The final argument names the category,
            // and the same word goes to CommonDialogs when a new item is added.
            commonSpinner.getHealthcareOnDemandDd(branch,academicyear,sp_symptoms,"add","",false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                    symptomsList = response;
                    symptomsDescList = busno;
                }
            },"symptoms");
            // The calls below repeat this for investigations, treatments, diagnosis and dietary,
            // each writing its own pair of list fields.
            commonSpinner.getHealthcareOnDemandDd(branch,academicyear,sp_investigation,"add","",false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                    investigationList = response;
                    investigationDescList = busno;
                }
            },"investigations");
            commonSpinner.getHealthcareOnDemandDd(branch,academicyear,sp_treatment,"add","",false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                    treatmentList = response;
                    treatmentDescList = busno;
                }
            },"treatments");
            commonSpinner.getHealthcareOnDemandDd(branch,academicyear,sp_diagnosis,"add","",false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                    diagnosisList = response;
                    diagnosisDescList = busno;
                }
            },"diagnosis");
            commonSpinner.getHealthcareOnDemandDd(branch,academicyear,sp_diet,"add","",false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> response, List<String> busno) {
                    dietList = response;
                    dietDescList = busno;
                }
            },"dietary");
        }

        // Each plus icon passes its category word and spinner to
        // CommonDialogs.dialogAddHealthcareOnDemand. The word matches the one used when that
        // spinner was loaded above.
        img_symptoms_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogAddHealthcareOnDemand(context,"symptoms",sp_symptoms);
            }
        });
        img_investigation_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogAddHealthcareOnDemand(context,"investigations",sp_investigation);
            }
        });
        img_treatment_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogAddHealthcareOnDemand(context,"treatments",sp_treatment);
            }
        });
        img_diagnosis_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogAddHealthcareOnDemand(context,"diagnosis",sp_diagnosis);
            }
        });
        img_diet_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogAddHealthcareOnDemand(context,"dietary",sp_diet);
            }
        });

        // The picker opens on today's date, and mYear, mMonth and mDay only carry that date into
        // the picker. monthOfYear from DatePicker is zero-based, so January is 0, and it is passed
        // to CommonDate.formatDate unchanged.
        edit_admission_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(HealthcareInfirmaryAddActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                edit_admission_date.setText(date);
                            }
                        }, mYear, mMonth, mDay);

                dpd.show();
            }
        });

        // The time is written as hour:minute in 24-hour form without zero padding. So 9:05 in the
        // evening appears as "21:5" and 9:05 in the morning as "9:5", and that text is what the
        // submit methods send.
        edit_admission_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        edit_admission_time.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Runs on every change of the multi-select. Unless the text is the placeholder, it is
        // split by CommonString.getListFromCommaString, and each name is matched by exact equality
        // against symptomsList; each match appends "\n" plus the description at the same index.
        // Example: if the split gives Fever and Cough and symptomsList holds them at 2 and 5, the
        // note becomes "\n" + desc 2 + "\n" + desc 5. The note is replaced, not added to.
        sp_symptoms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSymptoms = sp_symptoms.getSelectedItem().toString();
                if(!selectedSymptoms.equalsIgnoreCase("Select Symptoms")) {
                    List<String> selectedSymptomsList = new ArrayList<>();
                    selectedSymptomsList = CommonString.getListFromCommaString(selectedSymptoms);
                    String selectedSymptomsDesc = "";
                    String desc;
                    for (int i = 0; i < selectedSymptomsList.size(); i++) {
                        // A name that appears twice in symptomsList adds its description twice,
                        // and a name that is not found adds nothing.
                        for(int j = 0; j<symptomsList.size(); j++){
                            desc = selectedSymptomsList.get(i);
                            if(symptomsList.get(j).equals(desc)) {
                                selectedSymptomsDesc = selectedSymptomsDesc + "\n" + symptomsDescList.get(j);
                            }
                        }
                    }
                    edit_symptoms_note.setText(selectedSymptomsDesc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same lookup as for symptoms, using investigationList and investigationDescList, with
        // "Select Investigation" as the placeholder.
        sp_investigation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedInvestigation = sp_investigation.getSelectedItem().toString();
                if(!selectedInvestigation.equalsIgnoreCase("Select Investigation")) {
                    List<String> selectedInvestigationList = new ArrayList<>();
                    selectedInvestigationList = CommonString.getListFromCommaString(selectedInvestigation);
                    String selectedInvestigationDesc = "";
                    String desc;
                    for (int i = 0; i < selectedInvestigationList.size(); i++) {
                        for(int j = 0; j<investigationList.size(); j++){
                            desc = selectedInvestigationList.get(i);
                            if(investigationList.get(j).equals(desc)) {
                                selectedInvestigationDesc = selectedInvestigationDesc + "\n" + investigationDescList.get(j);
                            }

                        }
                    }
                    edit_investigation_note.setText(selectedInvestigationDesc);
                    Log.d("selectedInvestiga", selectedInvestigationDesc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same lookup for treatments, using treatmentList and treatmentDescList, with "Select
        // Treatment" as the placeholder.
        sp_treatment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               selectedTreatment = sp_treatment.getSelectedItem().toString();
                if(!selectedTreatment.equalsIgnoreCase("Select Treatment")) {
                    List<String> selectedTreatmentList = new ArrayList<>();
                    selectedTreatmentList = CommonString.getListFromCommaString(selectedTreatment);
                    String selectedTreatmentDesc = "";
                    String desc;
                    for (int i = 0; i < selectedTreatmentList.size(); i++) {
                        for(int j = 0; j<treatmentList.size(); j++){
                            desc = selectedTreatmentList.get(i);
                            if(treatmentList.get(j).equals(desc)) {
                                selectedTreatmentDesc = selectedTreatmentDesc + "\n" +treatmentDescList.get(j);
                            }
                        }
                    }
                    edit_treatment_note.setText(selectedTreatmentDesc);
                    Log.d("selectedTreatmentDesc", selectedTreatmentDesc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same lookup for diagnosis, using diagnosisList and diagnosisDescList, with "Select
        // Diagnosis" as the placeholder.
        sp_diagnosis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDiagnosis = sp_diagnosis.getSelectedItem().toString();
                if(!selectedDiagnosis.equalsIgnoreCase("Select Diagnosis")) {
                    List<String> selectedDiagnosisList = new ArrayList<>();
                    selectedDiagnosisList = CommonString.getListFromCommaString(selectedDiagnosis);
                    String selectedDiagnosisDesc = "";
                    String desc;
                    for (int i = 0; i < selectedDiagnosisList.size(); i++) {
                        for(int j = 0; j<diagnosisList.size(); j++){
                            desc = selectedDiagnosisList.get(i);
                            if(diagnosisList.get(j).equals(desc)) {
                                selectedDiagnosisDesc = selectedDiagnosisDesc + "\n" + diagnosisDescList.get(j);
                            }
                        }
                    }
                    edit_diagnosis_note.setText(selectedDiagnosisDesc);
                    Log.d("selectedDiagnosisDesc", HealthcareInfirmaryAddActivity.this.selectedDiagnosisDesc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same lookup for diet, using dietList and dietDescList, with "Select Diet" as the
        // placeholder.
        sp_diet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDiet = sp_diet.getSelectedItem().toString();
                if(!selectedDiet.equalsIgnoreCase("Select Diet")) {
                    List<String> selectedDietList = new ArrayList<>();
                    selectedDietList = CommonString.getListFromCommaString(selectedDiet);
                    String selectedDietDesc = "";
                    String desc;
                    for (int i = 0; i < selectedDietList.size(); i++) {
                        for(int j = 0; j < dietList.size(); j++){
                            desc = selectedDietList.get(i);
                            if(dietList.get(j).equals(desc)) {
                                selectedDietDesc = selectedDietDesc + "\n" + dietDescList.get(j);
                            }
                        }
                    }
                    edit_diet_note.setText(selectedDietDesc);
                    Log.d("selectedDietDesc", HealthcareInfirmaryAddActivity.this.selectedDietDesc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared first so that pressing Add again after a failed upload
                // rebuilds it instead of adding duplicates.
                prescription_list.clear();
                doctor_name=sp_doctor.getSelectedItem().toString();
                medco_name=sp_medco.getSelectedItem().toString();

                // With no entries, an empty prescription string is sent.
                if(prescriptionDataList.size()==0){
                    prescription="";
                }
                else {
                    // Example: entries (Drug1, 5ml, BD) and (Drug2, 10ml, OD) give List.toString
                    // "[Drug1=5ml=BD, Drug2=10ml=OD]". Removing the brackets leaves "Drug1=5ml=BD,
                    // Drug2=10ml=OD". replace removes every bracket, including any inside a drug,
                    // dose or frequency name.
                    for (int i = 0; i < prescriptionDataList.size(); i++) {
                        prescription_list.add(prescriptionDataList.get(i).getDrug() + "=" + prescriptionDataList.get(i).getDose() + "=" + prescriptionDataList.get(i).getFrequency());
                    }
                    prescription = prescription_list.toString();
                    if (prescription.contains("[")) {
                        prescription = prescription.replace("[", "");
                    }
                    if (prescription.contains("]")) {
                        prescription = prescription.replace("]", "");
                    }
                }

                // The checks run in this order and stop at the first failure: a person chosen,
                // both staff members picked, all three signature files present.
                if (barcode.equalsIgnoreCase("") || barcode.isEmpty() || barcode == null){
                    CommonToast.showErrorFlash(context, "Please Select Student Or Staff");
                }
                else if (doctor_name.equalsIgnoreCase("Select Doctor") || medco_name.equalsIgnoreCase("Select Medco")){
                    CommonToast.showErrorFlash(context, "Please Select Doctor Or Medco");
                }
                else if (file_patient == null || file_medco == null || file_doctor == null){
                    CommonToast.showErrorFlash(context, "Please Add All Signatures");
                }
                else {
                    // A non-empty imagePath, which is set only after a crop, sends the report
                    // image as an extra part. Otherwise only the three signatures are attached.
                    if (!TextUtils.isEmpty(imagePath)) {
                        insertInfirmaryDetails();
                    } else {
                        insertInfirmaryDetailsWithoutPic();
                    }
                }
            }
        });
    }

    /**
     * Sends the search key to getStaffStudentSearch through a Retrofit client from
     * CommonNetworking. On a successful reply whose error flag is false, it shows the result panel
     * and replaces listViewAdapter with a new adapter over the returned users. Session values are
     * read again from UserDataSQLite on each call.
     */
    private void getStudentFromBarcode(String studentkey) {
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String searchkey = studentkey;
        String usertype = userDataSQLite.getUsertype();
        String username = userDataSQLite.getUsername();
        item_name = new ArrayList<>();
        String ROOT_STUDENT_SEARCH_URL = AppConfig.healthcare_api + "getStaffStudentSearch/";

        HealthcareApiInterface studentSearchInterface = CommonNetworking.getRetroClient(context, ROOT_STUDENT_SEARCH_URL, false).create(HealthcareApiInterface.class);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("mobileos", AppConfig.Android);
        params.put("username", username);
        params.put("searchkey", searchkey);

        Call<HealthcareJsonResponse> call = studentSearchInterface.getSearchStudentStaff(params);
        // The callbacks run on the main thread, so they can change views even when the call was
        // started from AsyncTask.execute.
        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, Response<HealthcareJsonResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == false) {
                        userdatalist = response.body().getUser();
                        // A null user list leaves the panel and the previous adapter as they were.
                        if (userdatalist != null) {
                            rel_search_hide_unhide.setVisibility(View.VISIBLE);
                            for (int i = 0; i < userdatalist.size(); i++) {
                                item_name.add(userdatalist.get(i).getFirstname()+userdatalist.get(i).getFirstname());
                            }
                            listViewAdapter = new ListViewAdapter(context, userdatalist);
                            list.setAdapter(listViewAdapter);
                        }

                    }
                }
            }

            // Any failure shows a generic error toast, and a timeout adds a slow-connection
            // message.
            @Override
            public void onFailure(Call<HealthcareJsonResponse> call, Throwable t) {
                String TAG = "Error";
                Log.d(TAG, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Shows search results and handles the tap that selects a person. userNamesList is the list
     * object passed in and is what the ListView shows. arraylist is a separate copy of its entries
     * taken at construction, and filter rebuilds from that copy.
     */
    public class ListViewAdapter extends BaseAdapter {
        Context mContext;

        LayoutInflater inflater;
        private List<AdminStudentsData> userNamesList = null;
        private ArrayList<AdminStudentsData> arraylist;


        HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

        public ListViewAdapter(Context context, List<AdminStudentsData> userdatalist) {
            this.userNamesList = userdatalist;
            if (context == null) {

            } else {
                mContext = context;
                inflater = LayoutInflater.from(context);
            }

            // The copy has to be taken before any filtering, because filter clears userNamesList.
            this.arraylist = new ArrayList<AdminStudentsData>();
            this.arraylist.addAll(userdatalist);

        }


        /**
         * Counts the filtered list, so the ListView shrinks and grows as filter runs.
         */
        @Override
        public int getCount() {

            return userNamesList.size();
        }

        @Override
        public AdminStudentsData getItem(int position) {
            return userNamesList.get(position);
        }

        /**
         * The position doubles as the id, so ids change when filtering moves rows.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches a row's child views in the row's tag so that recycled rows skip findViewById.
         * balance shows the class text.
         */
        public class ViewHolder {
            TextView name;
            ImageView s_pic;
            TextView balance;
        }

        /**
         * Reuses a recycled row when one is passed in. The second line shows the class, with "0"
         * passed as the fallback to getNonNullStringCustom. The picture comes from getSPic when a
         * class is present and from getPic otherwise.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.list_item_with_search_layout, null);
                holder.name = view.findViewById(R.id.list_text);
                holder.balance = view.findViewById(R.id.balance);
                holder.s_pic=view.findViewById(R.id.s_pic);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.name.setText(userNamesList.get(position).getFirstname() + " " + userNamesList.get(position).getLastname());
            holder.balance.setText(" " + CommonValidation.getNonNullStringCustom(userNamesList.get(position).getClass_(), "0"));

            // These four values are captured for each row and used by that row's click listener,
            // so each listener selects its own person.
            String s_class = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getClass_(), "");
            String rollno = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getRollno(), "");
            String s_designation = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getDesignation(),"");
            String s_type = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getType(), "");

            if(!s_class.equalsIgnoreCase("")) {
                CommonPicasso.showImageWithPicasso(context, holder.s_pic, userNamesList.get(position).getSPic(), 50, 50, CommonPicasso.user);
            }
            else {
                CommonPicasso.showImageWithPicasso(context, holder.s_pic, userNamesList.get(position).getPic(), 50, 50, CommonPicasso.user);
            }

            // Listen for ListView Item Click

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row brings the form back, hides the results and fills the card and
                    // the selection fields. Type "0" is shown and stored as a student with class
                    // and roll number; any other type is stored as staff with a designation.
                    // barcode is the value the Add button checks and the upload sends.
                    scroll_view.setVisibility(View.VISIBLE);
                    rel_search_hide_unhide.setVisibility(View.GONE);
                    userposition = position;
                    card_user.setVisibility(View.VISIBLE);
                    tv_user_name.setText(userNamesList.get(position).getFirstname() + " " + userNamesList.get(position).getLastname());
                    if(s_type.equalsIgnoreCase("0")) {
                        tv_class.setVisibility(View.VISIBLE);
                        tv_class.setText("Class :"+s_class);
                        tv_user_designation.setText("Roll No :"+rollno);
                    }
                    else {
                        tv_class.setVisibility(View.GONE);
                        tv_user_designation.setText("Designation :"+s_designation);
                    }
                    CommonPicasso.showImageWithPicasso(context, img_user_pic, pic, 100, 100, CommonPicasso.user);
                    barcode = student_barcode = userNamesList.get(position).getBarcode();
                    firstname = userNamesList.get(position).getFirstname();
                    lastname = userNamesList.get(position).getLastname();
                    usertypeInfirmary = s_type.equalsIgnoreCase("0") ? "Student" : "Staff";
                    class_ = s_class;
                    designation = s_type.equalsIgnoreCase("0") ? rollno : s_designation;

                    // Replaces the picture loaded just above with the row's own s_pic or pic at
                    // 50x50, chosen by the same class rule as the list row.
                    if(!s_class.equalsIgnoreCase("")) {
                        CommonPicasso.showImageWithPicasso(context, img_user_pic, userNamesList.get(position).getSPic(), 50, 50, CommonPicasso.user);
                    }
                    else{
                        CommonPicasso.showImageWithPicasso(context, img_user_pic,userNamesList.get(position).getPic(), 50, 50, CommonPicasso.user);
                    }
                }
            });
            // When the search returns exactly one user, that user is shown at once without a tap.
            if (userNamesList.size() == 1) {
                view.performClick();
            }
            return view;
        }


        // Filter the list by first name, last name or barcode
        public void filter(String charText) {
            // Matching ignores case, uses the default locale and looks for substrings. The else-if
            // chain adds each person at most once even when several fields match. An empty string
            // restores the full copy. Example: "ra" keeps someone named Sara or whose barcode
            // contains "RA".
            charText = charText.toLowerCase(Locale.getDefault());
            userNamesList.clear();
            if (charText.length() == 0) {
                userNamesList.addAll(arraylist);
            } else {
                for (AdminStudentsData t : arraylist) {
                    if (t.getFirstname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        userNamesList.add(t);
                    } else if (t.getLastname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        userNamesList.add(t);
                    } else if (t.getBarcode().toLowerCase(Locale.getDefault()).contains(charText)) {
                        userNamesList.add(t);
                    }
                }
            }
            // notifyDataSetChanged makes the ListView call getCount and getView again for the new
            // contents.
            notifyDataSetChanged();
        }

    }

    /**
     * Builds a new Retrofit client on each call. ROOT_URL ends with "/", as Retrofit requires of a
     * base URL, and Gson converts replies into HealthcareJsonResponse.
     */
    Retrofit getRetroClient(String subdomain) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(subdomain+ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit;
    }

    /**
     * Uploads the record with the report image and the three signatures. The text values are read
     * again from the views here and each is sent as a text/plain part. The signature parts are
     * built from the three File fields, which the Add button requires to be set before calling
     * this.
     */
    public void insertInfirmaryDetails() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        HealthcareApiInterface mApiService = getRetroClient(CommonSubdomain.getSubdomain(context)).create(HealthcareApiInterface.class);


        // imagePath names the cropped report file set by handleCrop. The part is named
        // healthcare_infirmary_report and carries the file's own name.
        final File file = new File(imagePath);
        String attachment_available;
        // The Add button calls this method only with a non-empty path, so on that path this gives
        // "yes".
        if (!TextUtils.isEmpty(imagePath)) {
            attachment_available = "yes";
        } else {
            attachment_available = "no";
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part healthcare_infirmary_report = MultipartBody.Part.createFormData("healthcare_infirmary_report", file.getName(), requestFile);

        // file_patient, file_medco and file_doctor are only assigned once fileFromBitmap has run
        // for that mode; the Add button refuses the form until all three are set.
        RequestBody requestFile_patient = RequestBody.create(MediaType.parse("multipart/form-data"), file_patient);
        MultipartBody.Part healthcare_patient_signature = MultipartBody.Part.createFormData("healthcare_patient_signature", file_patient.getName(), requestFile_patient);

        RequestBody requestFile_medco = RequestBody.create(MediaType.parse("multipart/form-data"), file_medco);
        MultipartBody.Part healthcare_medco_signature = MultipartBody.Part.createFormData("healthcare_medco_signature", file_medco.getName(), requestFile_medco);

        RequestBody requestFile_doctor = RequestBody.create(MediaType.parse("multipart/form-data"), file_doctor);
        MultipartBody.Part healthcare_doctor_signature = MultipartBody.Part.createFormData("healthcare_doctor_signature", file_doctor.getName(), requestFile_doctor);

        doctor_name=sp_doctor.getSelectedItem().toString();
        medco_name=sp_medco.getSelectedItem().toString();
        symptoms=selectedSymptoms;

        admission_date=edit_admission_date.getText().toString();
        admission_time=edit_admission_time.getText().toString();
        primary_complaint=edit_complaint.getText().toString();
        // The notes are trimmed here, which also removes the newline that the spinner listeners
        // put before the first description.
        investigation=sp_investigation.getSelectedItem().toString();
        investigation_desc=edit_investigation_note.getText().toString().trim();
        pulse=edit_pulse.getText().toString();
        temprature=edit_temp.getText().toString();
        systolic_blood_pressure=edit_sys_blood_pressure.getText().toString();
        diastolic_blood_pressure=edit_dias_blood_pressure.getText().toString();
        weight=edit_weight.getText().toString();
        respiration=edit_respiration.getText().toString();
        symptoms=sp_symptoms.getSelectedItem().toString();
        symptoms_desc=edit_symptoms_note.getText().toString().trim();
        diagnosis=sp_diagnosis.getSelectedItem().toString();
        diagnosis_desc=edit_diagnosis_note.getText().toString().trim();
        diagnosis=sp_diagnosis.getSelectedItem().toString();
        diagnosis_desc=edit_diagnosis_note.getText().toString().trim();
        // The treatment spinner and its note are sent as the medical_test fields.
        medical_test=sp_treatment.getSelectedItem().toString();
        medical_test_desc=edit_treatment_note.getText().toString().trim();
        laboratory=edit_laboratory.getText().toString();
        diet=sp_diet.getSelectedItem().toString();
        diet_desc=edit_diet_note.getText().toString().trim();
        prescription_desc=edit_prescription_note.getText().toString().trim();

        // The arguments are positional, so their order must stay exactly as
        // HealthcareApiInterface.insertInfirmary declares them. The four part-name strings are
        // also sent as text values, and AppConfig.Android is sent in two different positions.
        Call<HealthcareJsonResponse> call = mApiService.insertInfirmary(healthcare_infirmary_report, healthcare_patient_signature, healthcare_medco_signature, healthcare_doctor_signature,
                RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom), RequestBody.create(MediaType.parse("text/plain"), branch),
                RequestBody.create(MediaType.parse("text/plain"), academicyear), RequestBody.create(MediaType.parse("text/plain"), username),
                RequestBody.create(MediaType.parse("text/plain"), barcode), RequestBody.create(MediaType.parse("text/plain"), usertypeInfirmary),
                RequestBody.create(MediaType.parse("text/plain"), firstname + " " + lastname), RequestBody.create(MediaType.parse("text/plain"), class_),
                RequestBody.create(MediaType.parse("text/plain"), designation), RequestBody.create(MediaType.parse("text/plain"), infirmary_type),
                RequestBody.create(MediaType.parse("text/plain"), doctor_name), RequestBody.create(MediaType.parse("text/plain"), medco_name),
                RequestBody.create(MediaType.parse("text/plain"), severity), RequestBody.create(MediaType.parse("text/plain"), admission_date),
                RequestBody.create(MediaType.parse("text/plain"), admission_time), RequestBody.create(MediaType.parse("text/plain"), source),
                RequestBody.create(MediaType.parse("text/plain"), admission_due_to), RequestBody.create(MediaType.parse("text/plain"),primary_complaint),
                RequestBody.create(MediaType.parse("text/plain"),investigation), RequestBody.create(MediaType.parse("text/plain"),investigation_desc),
                RequestBody.create(MediaType.parse("text/plain"),pulse), RequestBody.create(MediaType.parse("text/plain"),temprature),
                RequestBody.create(MediaType.parse("text/plain"),systolic_blood_pressure), RequestBody.create(MediaType.parse("text/plain"),diastolic_blood_pressure),
                RequestBody.create(MediaType.parse("text/plain"),weight), RequestBody.create(MediaType.parse("text/plain"),respiration),
                RequestBody.create(MediaType.parse("text/plain"),symptoms), RequestBody.create(MediaType.parse("text/plain"),symptoms_desc),
                RequestBody.create(MediaType.parse("text/plain"),diagnosis), RequestBody.create(MediaType.parse("text/plain"),diagnosis_desc),
                RequestBody.create(MediaType.parse("text/plain"),medical_test), RequestBody.create(MediaType.parse("text/plain"),medical_test_desc),
                RequestBody.create(MediaType.parse("text/plain"),laboratory), RequestBody.create(MediaType.parse("text/plain"),diet),
                RequestBody.create(MediaType.parse("text/plain"),diet_desc), RequestBody.create(MediaType.parse("text/plain"),prescription),
                RequestBody.create(MediaType.parse("text/plain"),prescription_desc),  RequestBody.create(MediaType.parse("text/plain"), attachment_available),
                RequestBody.create(MediaType.parse("text/plain"), "healthcare_patient_signature"),
                RequestBody.create(MediaType.parse("text/plain"), "healthcare_medco_signature"),
                RequestBody.create(MediaType.parse("text/plain"), "healthcare_doctor_signature"),
                RequestBody.create(MediaType.parse("text/plain"), "healthcare_infirmary_report"),
                RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android),
                RequestBody.create(MediaType.parse("text/plain"),s_department),
                RequestBody.create(MediaType.parse("text/plain"),AppConfig.Android));

        // A successful HTTP reply with error false opens HealthcareInfirmaryActivity with the
        // "mode" extra and finishes this screen. A reply with error true only shows a toast and
        // leaves the form filled for another try.
        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, Response<HealthcareJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("onResponse", response.toString());
                if (response.isSuccessful()) {
                    if (response.body().getError()==true) {
                        Toast.makeText(context, "Failed to Add", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Added Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, HealthcareInfirmaryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("mode", mode);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        finish();
                    }
                }
                // Whatever the reply, the report path is cleared and the preview is reset. A retry
                // without picking a new image then goes through the upload without a report.
                imagePath = "";
                img_report.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder));
            }
            // Dismisses the progress dialog, calls CommonIntents.sendReturnIntent, and adds a
            // slow-connection message on a timeout.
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
     * Performs the same upload as insertInfirmaryDetails without the report part, through
     * insertInfirmaryWithoutPic. On success it only shows a toast and stays on this screen. The
     * notes are sent untrimmed here, so they keep the newline the spinner listeners put before the
     * first description.
     */
    public void insertInfirmaryDetailsWithoutPic() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        HealthcareApiInterface mApiService = getRetroClient(CommonSubdomain.getSubdomain(context)).create(HealthcareApiInterface.class);
        String attachment_available = "yes";

        RequestBody requestFile_patient = RequestBody.create(MediaType.parse("multipart/form-data"), file_patient);
        MultipartBody.Part healthcare_patient_signature = MultipartBody.Part.createFormData("healthcare_patient_signature", file_patient.getName(), requestFile_patient);

        RequestBody requestFile_medco = RequestBody.create(MediaType.parse("multipart/form-data"), file_medco);
        MultipartBody.Part healthcare_medco_signature = MultipartBody.Part.createFormData("healthcare_medco_signature", file_medco.getName(), requestFile_medco);

        RequestBody requestFile_doctor = RequestBody.create(MediaType.parse("multipart/form-data"), file_doctor);
        MultipartBody.Part healthcare_doctor_signature = MultipartBody.Part.createFormData("healthcare_doctor_signature",file_doctor.getName(), requestFile_doctor);

        doctor_name=sp_doctor.getSelectedItem().toString();
        medco_name=sp_medco.getSelectedItem().toString();
        symptoms=selectedSymptoms;

        admission_date=edit_admission_date.getText().toString();
        admission_time=edit_admission_time.getText().toString();
        primary_complaint=edit_complaint.getText().toString();
        investigation=sp_investigation.getSelectedItem().toString();
        investigation_desc=edit_investigation_note.getText().toString();
        pulse=edit_pulse.getText().toString();
        temprature=edit_temp.getText().toString();
        systolic_blood_pressure=edit_sys_blood_pressure.getText().toString();
        diastolic_blood_pressure=edit_dias_blood_pressure.getText().toString();
        weight=edit_weight.getText().toString();
        respiration=edit_respiration.getText().toString();
        symptoms=sp_symptoms.getSelectedItem().toString();
        symptoms_desc=edit_symptoms_note.getText().toString();
        diagnosis=sp_diagnosis.getSelectedItem().toString();
        diagnosis_desc=edit_diagnosis_note.getText().toString();
        diagnosis=sp_diagnosis.getSelectedItem().toString();
        diagnosis_desc=edit_diagnosis_note.getText().toString();
        medical_test=sp_treatment.getSelectedItem().toString();
        medical_test_desc=edit_treatment_note.getText().toString();
        laboratory=edit_laboratory.getText().toString();
        diet=sp_diet.getSelectedItem().toString();
        diet_desc=edit_diet_note.getText().toString();
        prescription_desc=edit_prescription_note.getText().toString();


        // The same positional-order rule applies: the arguments must follow the parameter order of
        // insertInfirmaryWithoutPic.
        Call<HealthcareJsonResponse> call = mApiService.insertInfirmaryWithoutPic(healthcare_patient_signature, healthcare_medco_signature, healthcare_doctor_signature,
                RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom), RequestBody.create(MediaType.parse("text/plain"), branch),
                RequestBody.create(MediaType.parse("text/plain"), academicyear), RequestBody.create(MediaType.parse("text/plain"), username),
                RequestBody.create(MediaType.parse("text/plain"), barcode), RequestBody.create(MediaType.parse("text/plain"), usertypeInfirmary),
                RequestBody.create(MediaType.parse("text/plain"), firstname + " " + lastname), RequestBody.create(MediaType.parse("text/plain"), class_),
                RequestBody.create(MediaType.parse("text/plain"), designation), RequestBody.create(MediaType.parse("text/plain"), infirmary_type),
                RequestBody.create(MediaType.parse("text/plain"), doctor_name), RequestBody.create(MediaType.parse("text/plain"), medco_name),
                RequestBody.create(MediaType.parse("text/plain"), severity), RequestBody.create(MediaType.parse("text/plain"), admission_date),
                RequestBody.create(MediaType.parse("text/plain"), admission_time), RequestBody.create(MediaType.parse("text/plain"), source),
                RequestBody.create(MediaType.parse("text/plain"), admission_due_to), RequestBody.create(MediaType.parse("text/plain"),primary_complaint),
                RequestBody.create(MediaType.parse("text/plain"),investigation), RequestBody.create(MediaType.parse("text/plain"),investigation_desc),
                RequestBody.create(MediaType.parse("text/plain"),pulse), RequestBody.create(MediaType.parse("text/plain"),temprature),
                RequestBody.create(MediaType.parse("text/plain"),systolic_blood_pressure), RequestBody.create(MediaType.parse("text/plain"),diastolic_blood_pressure),
                RequestBody.create(MediaType.parse("text/plain"),weight), RequestBody.create(MediaType.parse("text/plain"),respiration),
                RequestBody.create(MediaType.parse("text/plain"),symptoms), RequestBody.create(MediaType.parse("text/plain"),symptoms_desc),
                RequestBody.create(MediaType.parse("text/plain"),diagnosis), RequestBody.create(MediaType.parse("text/plain"),diagnosis_desc),
                RequestBody.create(MediaType.parse("text/plain"),medical_test), RequestBody.create(MediaType.parse("text/plain"),medical_test_desc),
                RequestBody.create(MediaType.parse("text/plain"),laboratory), RequestBody.create(MediaType.parse("text/plain"),diet),
                RequestBody.create(MediaType.parse("text/plain"),diet_desc), RequestBody.create(MediaType.parse("text/plain"),prescription),
                RequestBody.create(MediaType.parse("text/plain"),prescription_desc), RequestBody.create(MediaType.parse("text/plain"), attachment_available),
                RequestBody.create(MediaType.parse("text/plain"), "healthcare_patient_signature"),
                RequestBody.create(MediaType.parse("text/plain"), "healthcare_medco_signature"),
                RequestBody.create(MediaType.parse("text/plain"), "healthcare_doctor_signature"),
                RequestBody.create(MediaType.parse("text/plain"), "healthcare_infirmary_report"),
                RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android),
                RequestBody.create(MediaType.parse("text/plain"),s_department),
                RequestBody.create(MediaType.parse("text/plain"),AppConfig.Android));

        call.enqueue(new Callback<HealthcareJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, Response<HealthcareJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("onResponse", response.toString());
                if (response.isSuccessful()) {
                    if (response.body().getError()==true) {
                        Toast.makeText(context, "Failed to Add", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Added Successfully", Toast.LENGTH_SHORT).show();
                    }
                }
                // As in the other upload, any HTTP reply clears the report path and resets the
                // preview.
                imagePath = "";
                img_report.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder));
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
     * Shows a one-field dialog titled "Add drug", "Add dose" or "Add frequency". Add sends the
     * typed text with the type as the mode, even when the text is empty, and Cancel only closes
     * the dialog.
     */
    public void dialogAddPrescription(final String type) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_add_healthcare_prescriptions, null);
        final EditText edit_title = view.findViewById(R.id.edit_title);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Add " + type);
        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            public void onClick(
                    DialogInterface dialog, int whichButton) {
                String title = edit_title.getText().toString();
                addPrescriptionDetails(title, type);

            }
        });


        builder.setView(view)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    /**
     * Posts a new drug, dose or frequency title as form parameters. error is read with getString,
     * which turns a JSON boolean into "false" or "true". On "false", getPrescriptionDetails
     * reloads all three spinners.
     */
    public void addPrescriptionDetails(final String title, final String mode) {
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.healthcare_api + "insertInfirmaryPrescriptionDd";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        Toast.makeText(context, "Added Succesfully", Toast.LENGTH_SHORT).show();
                        // The reload rebuilds the three adapters, so each spinner goes back to its
                        // placeholder. A choice not yet added to the prescription list has to be
                        // made again.
                        getPrescriptionDetails();
                    } else {
                        Toast.makeText(context, "failed to add", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley errors are shown as the raw text of the error's toString.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("title", title);
                params.put("mode", mode);

                return params;
            }
        };
        // Adding request to request queue
        int socketTimeout = 300000; // 5 minutes
        // DefaultRetryPolicy with 300000 ms, 5 retries and the default multiplier of 1 adds the
        // current timeout to itself after each failed attempt. The six attempts therefore wait up
        // to 300, 600, 1200, 2400, 4800 and 9600 seconds. The other Volley requests here use the
        // same policy.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Resets both staff lists to their placeholders, then posts for the staff list. Each result
     * goes to the doctor list when its designation is "doctor" and to the medco list when it is
     * "nurse", ignoring case; other designations are skipped. Both spinners get new adapters only
     * when error is "false". A JSON error is printed, and no adapter is set.
     */
    public void getHealthcareStaff() {
        doctorList.clear();
        doctorList.add("Select Doctor");
        medcoList.clear();
        medcoList.add("Select Medco");
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.healthcare_api + "getInfirmaryStaff";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        JSONArray jsonArray1 = jsonObject.getJSONArray("result");
                        // Example: results (A, Doctor), (B, nurse) and (C, admin) give doctors
                        // ["Select Doctor", "A"] and medcos ["Select Medco", "B"]. C is left out
                        // of both.
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                            String name = jsonObject1.getString("name");
                            String designation = jsonObject1.getString("designation");
                            if(designation.equalsIgnoreCase("doctor")) {
                                doctorList.add(name);
                            }
                            if(designation.equalsIgnoreCase("nurse")) {
                               medcoList.add(name);
                            }
                        }

                        ArrayAdapter doctorAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, doctorList);
                        doctorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_doctor.setAdapter(doctorAdapter);

                        ArrayAdapter medcoAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, medcoList);
                        medcoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_medco.setAdapter(medcoAdapter);
                    } else {
                        Toast.makeText(context, "failed to add", Toast.LENGTH_SHORT).show();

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

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);

                return params;
            }
        };
        // Adding request to request queue
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Clears the three lists, puts their placeholders back, and posts for the dropdown data. The
     * reply must hold drug_data, dose_data and frequency_data arrays whose items each carry a
     * "title". A missing array or title throws JSONException, which is caught before any of the
     * three adapters is set.
     */
    public void getPrescriptionDetails() {
        drugList.clear();
        doseList.clear();
        frequencyList.clear();
        drugList.add("Select Drug");
        doseList.add("Select Dose");
        frequencyList.add("Select Frequency");
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.healthcare_api + "getPrescriptionDd";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        JSONArray jsonArray1 = jsonObject.getJSONArray("drug_data");
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                            String title = jsonObject1.getString("title");
                            drugList.add(title);
                        }
                        JSONArray jsonArray2 = jsonObject.getJSONArray("dose_data");
                        for (int i = 0; i < jsonArray2.length(); i++) {
                            JSONObject jsonObject1 = jsonArray2.getJSONObject(i);
                            String title = jsonObject1.getString("title");
                            doseList.add(title);
                        }
                        JSONArray jsonArray3 = jsonObject.getJSONArray("frequency_data");
                        for (int i = 0; i < jsonArray3.length(); i++) {
                            JSONObject jsonObject1 = jsonArray3.getJSONObject(i);
                            String title = jsonObject1.getString("title");
                            frequencyList.add(title);
                        }
                        ArrayAdapter drugAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, drugList);
                        drugAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_drug.setAdapter(drugAdapter);

                        ArrayAdapter doseAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, doseList);
                        doseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_dose.setAdapter(doseAdapter);

                        ArrayAdapter frequencyAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, frequencyList);
                        frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp_frequency.setAdapter(frequencyAdapter);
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

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                return params;
            }
        };

        // Adding request to request queue
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Shows a SignaturePad in a dialog. Add clears that mode's preview and saves the pad's bitmap
     * through fileFromBitmap. Cancel closes the dialog without touching any saved file.
     */
    public void dialogAddSignature(final String mode) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_signature_add, null);
        final SignaturePad mSignaturePad = view.findViewById(R.id.signature_pad);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Add Signature");
        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            public void onClick(
                    DialogInterface dialog, int whichButton) {
                // setImageDrawable(null) also resets the ImageView's remembered Uri. Without that,
                // setImageURI in onPostExecute would skip reloading, because the file path for a
                // mode is the same every time.
                if(mode.equalsIgnoreCase("healthcare_patient")){
                    img_patient_signature.setImageDrawable(null);
                }
                else if(mode.equalsIgnoreCase("healthcare_medco")){
                    img_medco_signature.setImageDrawable(null);
                }
                else if(mode.equalsIgnoreCase("healthcare_doctor")){
                    img_doctor_signature.setImageDrawable(null);
                }
                Bitmap bitmap = mSignaturePad.getSignatureBitmap();
                new fileFromBitmap(bitmap, context, mode).execute();

            }
        });


        builder.setView(view)
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    /**
     * Writes a signature bitmap to a JPEG in the background, then shows it in the preview for its
     * mode. The File field for the mode is assigned inside doInBackground on the worker thread.
     * The preview is set in onPostExecute on the main thread after the write step. A mode other
     * than the three known ones writes nothing and changes no preview.
     */
    public class fileFromBitmap extends AsyncTask<Void, Integer, String> {
        Bitmap bitmap;
        Context context;
        String path_external;
        String mode;
        public fileFromBitmap(Bitmap bitmap, Context context, String mode) {
            this.path_external = context.getFilesDir() + File.separator +
                    "temporary_file.jpg";
            this.bitmap = bitmap;
            this.context = context;
            this.mode=mode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            if(mode.equalsIgnoreCase("healthcare_patient")) {

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // Each signature mode writes a full-quality JPEG (quality 100) into the app's
                // private files directory under its own name ("healthcare_patient.jpg", ...). The
                // resulting File is stored in the field for that mode, and the submit methods
                // read that field.
                file_patient = new File(context.getFilesDir() + File.separator +
                        mode + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(file_patient);
                    fos.write(out.toByteArray());
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            else if(mode.equalsIgnoreCase("healthcare_medco")) {

                // Same steps as the patient branch, with the result kept in file_medco.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                file_medco = new File(context.getFilesDir() + File.separator +
                        mode + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(file_medco);
                    fos.write(out.toByteArray());
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            else if(mode.equalsIgnoreCase("healthcare_doctor")) {

                // Same steps again, with the result kept in file_doctor.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                file_doctor = new File(context.getFilesDir() + File.separator +
                        mode + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(file_doctor);
                    fos.write(out.toByteArray());
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        /**
         * Loads the preview from the saved file through Uri.fromFile. The matching preview was
         * blanked before this task started, so the new image is always read again.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (mode.equalsIgnoreCase("healthcare_patient")) {
                img_patient_signature.setImageURI(Uri.fromFile(file_patient));
            }
            else if (mode.equalsIgnoreCase("healthcare_medco")) {
                img_medco_signature.setImageURI(Uri.fromFile(file_medco));
            }
            else if (mode.equalsIgnoreCase("healthcare_doctor")) {
                img_doctor_signature.setImageURI(Uri.fromFile(file_doctor));
            }

        }
    }
    
    /**
     * Posts a search through Volley and, when results exist, fills the selection fields and the
     * card directly instead of going through the result list. An empty array counts as no user,
     * because isNull(0) is true for an index past the end. getParams reads the session again and
     * writes those values back into the activity fields.
     */
    public void loadData(final String searchkey) {
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.healthcare_api + "getStaffStudentSearch";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String error = jsonObject.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("user");
                        if (jsonArray.isNull(0)) {
                            Toast.makeText(context, "No user available for " + searchkey, Toast.LENGTH_SHORT).show();
                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject_child = jsonArray.getJSONObject(0);
                                type = jsonObject_child.getString("type");
                                // Type "0" is stored as a student, with the roll number as
                                // designation, the s_pic picture and the class. Any other type is
                                // stored as staff, with its designation and the pic picture.
                                if (type.equalsIgnoreCase("0")) {
                                    usertypeInfirmary = "Student";
                                    firstname = jsonObject_child.getString("firstname");
                                    lastname = jsonObject_child.getString("lastname");
                                    designation = jsonObject_child.getString("rollno");
                                    barcode = jsonObject_child.getString("barcode");
                                    pic = jsonObject_child.getString("s_pic");
                                    class_ = jsonObject_child.getString("class");
                                } else {
                                    usertypeInfirmary = "Staff";
                                    firstname = jsonObject_child.getString("firstname");
                                    lastname = jsonObject_child.getString("lastname");
                                    designation = jsonObject_child.getString("designation");
                                    barcode = jsonObject_child.getString("barcode");
                                    pic = jsonObject_child.getString("pic");
                                }
                                card_user.setVisibility(View.VISIBLE);
                                tv_user_name.setText(firstname + " " + lastname);
                                if(type.equalsIgnoreCase("0")) {
                                    tv_class.setVisibility(View.VISIBLE);
                                    tv_class.setText("Class :"+class_);
                                    tv_user_designation.setText("Roll No :"+designation);
                                }
                                else {
                                    tv_class.setVisibility(View.GONE);
                                    tv_user_designation.setText("Designation :"+designation);
                                }
                                CommonPicasso.showImageWithPicasso(context, img_user_pic, pic, 100, 100, CommonPicasso.user);
                            }

                        }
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

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                userDataSQLite = new UserDataSQLite(context);
                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();
                s_department = userDataSQLite.getDepartment();

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("searchkey", searchkey);
                return params;
            }
        };

        // Adding request to request queue
        int socketTimeout = 300000; // 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Asks the media scanner to index the captured photo at uri.
     */
    private void addPhotoToGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Crops to a square and writes cropped.jpg in the cache directory, replacing any earlier crop.
     * The result comes back with Crop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped.jpg"));
        Crop.of(source, outputUri).asSquare().start(this);
    }

    /**
     * On RESULT_OK it takes the crop output and shows it in the report preview. Crop.RESULT_ERROR
     * shows a toast, and any other result code leaves the path and preview unchanged.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            selectedImageUri = Crop.getOutput(result);
            Log.d("selectedImageUri 1 ", selectedImageUri.getPath());
            if (selectedImageUri != null) {
                imagePath = "";
                img_report.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.userdefault));
                // imagePath becomes a path string under the package's data folder ending in
                // cache/cropped.jpg. Being non-empty is what later makes the Add button choose
                // insertInfirmaryDetails.
                String dir = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
                imagePath = dir;
                img_report.setImageURI(selectedImageUri);
                img_report.setVisibility(View.VISIBLE);
            } else {
                img_report.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.userdefault));
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(context, "Somthing went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    private void startPermissionsActivity(String[] permission) {
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }

    /**
     * Offers three options in a list dialog: remove the current report image, take a photo with
     * the camera, or pick one from the gallery. Both image sources end in the square crop before
     * imagePath is set.
     */
    public void openPhotoIntent() {

        final CharSequence[] items = {"Remove Existing image", "Take a Photo", "Pick from Gallery"};

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(HealthcareInfirmaryAddActivity.this);

        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {

                    // Removing the image empties imagePath, so the next Add uses the upload
                    // without a report.
                    case 0:
                        imagePath = "";
                        img_report.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.userdefault));
                        break;
                    case 1:
                        // Without camera permission only the request is made, and the option has
                        // to be chosen again after the permission is granted.
                        if (!CommonRuntimePermission.getInstance().checkCameraPermission(context)) {
                            CommonRuntimePermission.getInstance().requestCameraPermission(context);
                        } else {
                            Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (photoIntent.resolveActivity(getPackageManager()) == null) {
                                Toast.makeText(context, "No Camera Found", Toast.LENGTH_LONG).show();
                                return;
                            }

                            // A MediaStore entry is inserted first so the camera app has a content
                            // Uri to write into, and the grant flags let it write there. The
                            // result comes back with request code 100.
                            ContentValues values = new ContentValues(1);
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            photoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(photoIntent, 100);
                        }
                        break;
                    case 2:
                        // Without read permission, PermissionsActivity is started. Otherwise
                        // Crop.pickImage opens the picker, and its result comes back with
                        // Crop.REQUEST_PICK.
                        if (checker.lacksPermissions(CommonRuntimePermission.PERMISSIONS_READ_STORAGE)) {
                            startPermissionsActivity(CommonRuntimePermission.PERMISSIONS_READ_STORAGE);
                        } else {
                            Crop.pickImage(HealthcareInfirmaryAddActivity.this);
                        }
                        break;
                }
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.show();

    }

    /**
     * Routes three kinds of result. A gallery pick goes to beginCrop, a crop result goes to
     * handleCrop, and a camera capture with code 100 goes to beginCrop from uri followed by a
     * media-scan broadcast. A non-empty imagePath is set only in handleCrop, so an image is
     * uploaded only after cropping.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {

            if (result == null) {
                Toast.makeText(this, "Unable to Pickup Image imagePath= " + imagePath, Toast.LENGTH_LONG).show();
                return;
            } else {
                beginCrop(result.getData());
            }
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }

        // Checked separately from the Crop request codes above, and it starts the crop from the
        // Uri the camera wrote to.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            beginCrop(uri);
            addPhotoToGallery();
        }
    }

    /**
     * Handles only REQUEST_EXTERNAL_STORAGE. A denial shows a toast, and a grant does nothing
     * further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Static, so it needs only an Activity. It requests write storage with
     * REQUEST_EXTERNAL_STORAGE when the permission is not already granted.
     */
    public static void verifyStoragePermissions(Activity activity) {

        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * The toolbar up arrow closes this screen without saving anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
