/*
 * An admin screen that gathers one student's medical history across five tab pages and posts it to
 * the healthcare insert endpoint as a single form. onCreate reads the logged-in user's session
 * values, builds the tabs and starts loading the class list. Picking a class loads that class's
 * students, and picking a student sets the barcode and birthdate and reveals the tabs. A barcode
 * scan comes back through onActivityResult, is looked up with Retrofit, and then moves both
 * spinners to the matching class and student. The many String fields are the shared form state,
 * and addHistory reads all of them when it builds its request parameters.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminHealthcare.AdminHealthcare;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class HealthcareHistoryAddActivity extends AppCompatActivity {

    /**
     * Public so other code can reach the tab strip; onCreate fills it from the pager.
     */
    public TabLayout tabLayout;
    Toolbar toolbar;
    /**
     * Shown once a real student is picked, and hidden again when a barcode lookup fails or finds
     * nothing.
     */
    public ViewPager viewPager;
    Context context;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    String name, department, branch, usertype, username, academicyear;
    Bundle bundle;
    Spinner spinner_student, spinner_class;
    ArrayAdapter<String> classDataAdapter, studentDataAdapter;
    /**
     * searchkey holds the scanned barcode text that getStudentFromBarcode sends as its search
     * value; onActivityResult sets it before each lookup.
     */
    String student_barcode, searchkey = "";
    /**
     * selectedBarcode is written both by the student spinner and by a successful barcode lookup,
     * so the most recent of the two is what addHistory sends.
     */
    String selectedClass, selectedStudent, selectedBarcode, selectedBirthdate;
    String age;
    CommonSpinner commonSpinner;

    /**
     * Each field starts as an empty string, so any value the form never sets is posted as empty
     * text. Some are sent under different keys: hyper goes as adhd and speech goes as hearing.
     */
    String asthma = "", hyper = "", chronic = "", congenital = "", development = "", diabetes = "", orthopedic = "", seizure = "", speech = "", tuberculosis = "",
            injury = "", visual = "", specialConditionNote = "";

    String drugs = "", food = "", insect = "", latex = "", mold = "", pet = "", pollen = "", allergiesNote = "";

    /**
     * vaccination_note is posted under the key notes.
     */
    String hepB = "", rotavirus = "", dtp = "", hib = "", pcv = "", polio = "", influenza = "", mmr = "",
            varicella = "", td = "", tdap = "", hepA = "", meningococcal = "", hpv = "", tetanus = "", measles = "",
            chicken = "", BCG = "", Typhoid = "", vaccination_note = "";
    String OPV = "", DTwPB2_DTaPB2 = "", OPV3 = "", MMR2 = "", Varicella2 = "", Typhoid2 = "", MMr3_MMRV = "", DPT = "", HPV2 = "",
            DTP_Booster_1 = "", Measles_MR2 = "", Jaundice_A = "", OPV1_IVP2 = "", OPV2_IVP2 = "", OPV_Booster = "", JE_2 = "", Vitamin_A = "",
            DTP_Booster_2 = "", TT = "", Pneumonia_Synflorix = "", Pneumonia_Prevernar = "", Pneumococal_Vacine = "", Hib_Booster = "",
            PCV_booster = "", Hep_B3 = "", Hep_A1 = "", Hib_A1 = "", Hep_A2 = "", PCV_2 = "";

    /**
     * normalLimit is posted as development_limit, and development_note as notedevelopment.
     */
    String normalLimit = "", cognitive = "", commumnication = "", social = "", adaptive = "", motor = "", cognitive_note = "",
            commumnication_note = "", social_note = "", adaptive_note = "", motor_note = "", development_note = "";

    String O_D_Sphere = "", O_D_Cylindrical = "", O_D_Add = "", O_D_Prism = "", O_D_Base = "", O_S_Sphere = "",
            O_S_Cylindrical = "", O_S_Add = "", O_S_Prism = "", O_S_Base = "", O_S_Axis = "", O_D_Axis = "", optametry_note = "";

    /**
     * studentList, barcodeList and birthdateList run in parallel. studentList has an extra
     * placeholder at index 0, so spinner position n matches index n-1 in the other two lists.
     */
    List<String> classList = new ArrayList<>(), studentList = new ArrayList<>(), barcodeList = new ArrayList<>(),
            birthdateList = new ArrayList<>();

    /**
     * Holds the student list from the last barcode lookup; only its first entry is read.
     */
    private List<AdminStudentsData> data = new ArrayList<>();
    /**
     * Set by a barcode lookup so that studentData can select that student again after it reloads
     * the list. It starts as "", which matches no entry.
     */
    String studentName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare_history_add);

        context = HealthcareHistoryAddActivity.this;

        // The toolbar must be set as the support action bar before getSupportActionBar() is used
        // below, or that call returns null.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Healthcare History Add");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        userDataSQLite = new UserDataSQLite(context);

        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        progressDialog = new ProgressDialog(context);

        // The pager gets its adapter before setupWithViewPager, so the tab layout builds one tab
        // per page. setupTabIcons then relies on those five tabs existing.
        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // Keeps pages within two of the current one attached. From the middle tab, all five pages
        // stay attached.
        viewPager.setOffscreenPageLimit(2);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            student_barcode = bundle.getString("student_barcode");
        }

        spinner_student = findViewById(R.id.spinner_student);
        spinner_class = findViewById(R.id.spinner_class);

        // classData is asynchronous. The two adapters below wrap the same list objects, so
        // getPosition calls made before a response still have an adapter to work on. Each response
        // then replaces the adapter on its spinner.
        classData();
        classDataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, classList);
        studentDataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, studentList);

        spinner_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder hides the student spinner. Any real class triggers a new student
                // fetch. Setting a new adapter fires this listener for position 0, so a fresh
                // class list starts with the student spinner hidden.
                selectedClass = spinner_class.getSelectedItem().toString();

                if (selectedClass.equalsIgnoreCase("Select Class")) {
                    spinner_student.setVisibility(View.GONE);
                } else {
                    spinner_student.setVisibility(View.VISIBLE);
                    studentData(selectedClass);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_student.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedStudent = spinner_student.getSelectedItem().toString();
                if (!selectedStudent.equalsIgnoreCase("Select Student")) {

                    // The first spinner entry is the "Select Student" placeholder
                    int pos = (int) spinner_student.getSelectedItemId();
                    // ArrayAdapter uses the item position as its id, so pos is the spinner
                    // position. For example, the second real student sits at position 2 and reads
                    // index 1 from barcodeList and birthdateList.
                    selectedBarcode = barcodeList.get(pos - 1);
                    selectedBirthdate = birthdateList.get(pos - 1);
                    // Choosing the placeholder again does not hide the pager.
                    viewPager.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        setupTabIcons();

    }

    /**
     * Resets the list to just the placeholder before the request goes out, so the response adds
     * class names after it. Each call rebuilds the list instead of adding to an older one.
     */
    public void classData() {

        classList.clear();
        classList.add("Select Class");

        String requestUrl = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common + "bindclassforstudentattendance/";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                requestUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jObj = new JSONObject(response);
                    String error = jObj.getString("error");
                    // The server reports success with the string "false" in error. Any other value
                    // shows the toast below, and a JSON parse failure is only printed to the log.
                    if (error.equalsIgnoreCase("false")) {

                        JSONArray userlist = jObj.getJSONArray("classdata");
                        for (int i = 0; i < userlist.length(); i++) {
                            JSONObject userObj = userlist.getJSONObject(i);
                            String Classname = userObj.getString("Classname");
                            classList.add(Classname);
                        }

                        // A new adapter is built for each response and set on the spinner. This
                        // replaces the adapter made in onCreate, so a later getPosition call
                        // searches the loaded names.
                        classDataAdapter = new ArrayAdapter<String>(context,
                                android.R.layout.simple_spinner_item, classList);
                        classDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spinner_class.setAdapter(classDataAdapter);


                    } else {
                        Toast.makeText(context, "No city found", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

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
                params.put("usertype", usertype);
                return params;
            }

        };
        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);
    }

    /**
     * Clears all three parallel lists together and adds only the student placeholder, which keeps
     * the offset-by-one match that the student listener depends on.
     */
    public void studentData(final String classname) {

        studentList.clear();
        barcodeList.clear();
        birthdateList.clear();
        studentList.add("Select Student");

        String requestUrl = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common + "bindstudent";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                requestUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jObj = new JSONObject(response);
                    String error = jObj.getString("error");
                    if (error.equalsIgnoreCase("false")) {

                        JSONArray userlist = jObj.getJSONArray("userlist");
                        for (int i = 0; i < userlist.length(); i++) {
                            JSONObject userObj = userlist.getJSONObject(i);
                            String firstname = userObj.getString("firstname");
                            String lastname = userObj.getString("lastname");
                            String Barcode = userObj.getString("barcode");
                            String birthdate = userObj.getString("birthdate");
                            String studentname = firstname + " " + lastname;
                            studentList.add(studentname);
                            barcodeList.add(Barcode);
                            birthdateList.add(birthdate);
                        }

                        studentDataAdapter = new ArrayAdapter<String>(context,
                                android.R.layout.simple_spinner_item, studentList);
                        studentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        spinner_student.setAdapter(studentDataAdapter);

                        // studentName is never null here, because it starts as "". After a scan,
                        // selecting the scanned class triggers this reload, and this step then
                        // selects the scanned student in the new list. A name that is not in the
                        // list gives position -1.
                        if (studentName!=null)
                        {
                            int spinnerPosition = studentDataAdapter.getPosition(studentName);
                            spinner_student.setSelection(spinnerPosition);
                        }

                    } else {
                        Toast.makeText(context, "No city found", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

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
                // Unlike classData, this request always sends usertype "Student" and purpose
                // "attendance", whatever the session user type is.
                params.put("usertype", "Student");
                params.put("classname", classname);
                params.put("purpose", "attendance");
                return params;
            }

        };
        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);
    }

    /**
     * Tab texts are set by position and must follow the fragment order in setupViewPager. The code
     * assumes exactly five tabs, because getTabAt returns null past the last one.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("Special Condition");
        tabLayout.getTabAt(1).setText("Allergies");
        tabLayout.getTabAt(2).setText("Vaccination");
        tabLayout.getTabAt(3).setText("Development");
        tabLayout.getTabAt(4).setText("Optametry Test");
    }

    /**
     * The order of addFragment calls sets each page's tab position. The title strings are stored
     * but never shown.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HealthcareHistoryAddFragmentOne(), "ONE");
        adapter.addFragment(new HealthcareHistoryAddFragmentTwo(), "TWO");
        adapter.addFragment(new HealthcareHistoryAddFragmentThree(), "THREE");
        adapter.addFragment(new HealthcareHistoryAddFragmentFour(), "FOUR");
        adapter.addFragment(new HealthcareHistoryAddFragmentFive(), "FIVE");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in parallel lists indexed by page position. getCount follows the
     * fragment list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab texts are set in setupTabIcons()
            return null;
        }
    }

    /**
     * Posts every form field in one request. On success it opens AdminHealthcare filtered to the
     * selected class and finishes this screen, so Back does not return to the filled form. A
     * server error shows a toast and keeps the user here to try again.
     */
    public void addHistory(final String barcode) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String requestUrl = CommonSubdomain.getSubdomain(context) + AppConfig.healthcare_api + "insertMedicalHistory/";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                requestUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before parsing, so it also closes when the response is
                // not valid JSON.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    String error = jObj.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        Toast.makeText(context, "Added Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(HealthcareHistoryAddActivity.this, AdminHealthcare.class);
                        // selectedClass is both sent in the request and passed forward as the
                        // class filter for the list screen.
                        intent.putExtra("class", selectedClass);
                        intent.putExtra("filterkey", "empty");
                        intent.putExtra("mode", "");
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(context, "failed to add", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                // The barcode comes from selectedBarcode, set by the student spinner or a scan. It
                // stays null until one of those has happened.
                params.put("barcode", selectedBarcode);

                params.put("development_limit", normalLimit);
                params.put("cognitive", cognitive);
                params.put("communication", commumnication);
                params.put("social", social);
                params.put("adaptive_selfhelp", adaptive);
                params.put("motor", motor);

                params.put("cognitive_note", cognitive_note);
                params.put("communication_note", commumnication_note);
                params.put("social_note", social_note);
                params.put("adaptive_selfhelp_note", adaptive_note);
                params.put("motor_note", motor_note);



                params.put("od_sphere", O_D_Sphere);
                params.put("od_cylindrical", O_D_Cylindrical);
                params.put("od_axis", O_D_Axis);
                params.put("od_add", O_D_Add);
                params.put("od_prism", O_D_Prism);
                params.put("od_base", O_D_Base);
                params.put("os_sphere", O_S_Sphere);
                params.put("os_cylindrical", O_S_Cylindrical);
                params.put("os_axis", O_S_Axis);
                params.put("os_add", O_S_Add);
                params.put("os_prism", O_S_Prism);
                params.put("os_base", O_S_Base);

                params.put("noteoptemetry", optametry_note);
                params.put("notedevelopment", development_note);

                params.put("drugs", drugs);
                params.put("food", food);
                params.put("insect", insect);
                params.put("latex", latex);
                params.put("mold", mold);
                params.put("pet", pet);
                params.put("pollen", pollen);


                params.put("asthama", asthma);
                params.put("adhd", hyper);
                params.put("chronic_recurrent_otitis_media", chronic);
                params.put("Congenital_acquired_heart_disorder", congenital);
                params.put("Developmental_problem", development);
                params.put("Injury", injury);
                params.put("Diabetis", diabetes);
                params.put("Seizure_disorder", seizure);
                params.put("hearing", speech);
                params.put("visual_impairment", visual);
                params.put("Tubercuolisis", tuberculosis);

                params.put("Hep_B", hepB);
                params.put("Rotavirus", rotavirus);
                params.put("Dtp", dtp);
                params.put("Hib", hib);
                params.put("PCV", pcv);
                params.put("Polio", polio);
                params.put("Influenza", influenza);
                params.put("MMR", mmr);
                params.put("Varicella", varicella);
                params.put("Td", td);
                params.put("tdap", tdap);
                params.put("hep_a", hepA);
                params.put("meningococcal", meningococcal);
                params.put("typhoid", Typhoid);
                params.put("hpv", hpv);
                params.put("tetanus_toxoid", tetanus);
                params.put("chickenpox", chicken);

                params.put("BCG", BCG);
                params.put("OPV", OPV);
                params.put("DTwPB2_DTaPB2", DTwPB2_DTaPB2);
                params.put("OPV3", OPV3);
                params.put("MMR2", MMR2);
                params.put("Varicella2", Varicella2);
                params.put("Typhoid2", Typhoid2);
                params.put("MMr3_MMRV", MMr3_MMRV);

                params.put("DPT", DPT);
                params.put("HPV2", HPV2);
                params.put("DTP_Booster_1", DTP_Booster_1);
                params.put("Measles_MR2", Measles_MR2);
                params.put("Jaundice_A", Jaundice_A);
                params.put("OPV1_IVP2", OPV1_IVP2);
                params.put("OPV2_IVP2", OPV2_IVP2);
                params.put("OPV_Booster", OPV_Booster);
                params.put("JE_2", JE_2);
                params.put("Vitamin_A", Vitamin_A);
                params.put("DTP_Booster_2", DTP_Booster_2);
                params.put("TT", TT);
                params.put("Pneumonia_Synflorix", Pneumonia_Synflorix);
                params.put("Pneumonia_Prevernar", Pneumonia_Prevernar);
                params.put("Pneumococal_Vacine", Pneumococal_Vacine);
                params.put("Hib_Booster", Hib_Booster);
                params.put("PCV_booster", PCV_booster);
                params.put("Hep_B3", Hep_B3);
                params.put("Hep_A1", Hep_A1);
                params.put("Hib_A1", Hib_A1);
                params.put("Hep_A2", Hep_A2);
                params.put("PCV_2", PCV_2);



                params.put("notes", vaccination_note);
                params.put("allergies_note", allergiesNote);
                params.put("class", selectedClass);
                params.put("special_condition_note", specialConditionNote);
                // The identity fields come from the session values read in onCreate.
                params.put("mobileos", AppConfig.Android);
                params.put("name", name);
                params.put("department", department);
                params.put("username", username);
                params.put("usertype", usertype);
                return params;
            }

        };
        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);
    }

    /**
     * Asks for up to 10 students starting at offset 0, passing the scanned text as the search
     * value and leaving the other filters blank. Only the first match is used.
     */
    private void getStudentFromBarcode() {
        // Look up the student matching the scanned barcode
        String limit = "10";
        int offset = 0;

        String url = AppConfig.rest_api_common + "bindstudentmobile/" + limit + "/" + offset + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminStudentsApiInterface apiInterface = retrofit.create(AdminStudentsApiInterface.class);
        Call call = apiInterface.filterStudentDetails
                (
                        AppConfig.requestfrom,
                        branch,
                        usertype,
                        academicyear,
                        "",
                        "",
                        "",
                        "",
                        searchkey,
                        ""
                );

        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, retrofit2.Response<AdminStudentsJSONResponse> response) {
                if (response.isSuccessful()) {

                    // A non-successful HTTP status is ignored without any message. A body that
                    // reports an error hides the pager.
                    if (response.body().getError()) {
                        viewPager.setVisibility(View.GONE);
                        Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                    } else {


                        data = response.body().getStudents();
                        if (data == null || data.isEmpty()) {
                            viewPager.setVisibility(View.GONE);
                            Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the first match is used; an empty list is treated as not found
                            // above.
                            String firstname = data.get(0).getFirstname();
                            String lastname = data.get(0).getLastname();
                            String classname = data.get(0).getClass_();
                            studentName = firstname + " " + lastname;
                            // The barcode from the lookup is used right away, even before the
                            // spinners settle on the student.
                            selectedBarcode = data.get(0).getBarcode();

                            if (classname != null) {
                                // Selecting the class fires the class listener, which runs
                                // studentData. Its response then selects studentName in the
                                // freshly loaded list.
                                int spinnerPosition = classDataAdapter.getPosition(classname);
                                spinner_class.setSelection(spinnerPosition);
                            }

                            if (studentName!=null)
                            {
                                // This immediate selection searches whichever student list is
                                // loaded now. When the class changes, the reload in studentData
                                // does the final selection.
                                int spinnerPosition = studentDataAdapter.getPosition(studentName);
                                spinner_student.setSelection(spinnerPosition);
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Any failure hides the pager, but only a timeout tells the user anything.
                viewPager.setVisibility(View.GONE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        int id = item.getItemId();
        // The home arrow closes this screen without saving.
        if (id == android.R.id.home) {
            finish();
        }

        if (id == R.id.ic_barcode) {
            Intent i = new Intent(context, LoginSignupBarcode.class);
            // Request code 55 is checked in onActivityResult to pick up the scanner's answer.
            startActivityForResult(i, 55);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful result for request 55 that carries a non-null barcoderesult
        // extra. Anything else leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 55) {

                if (data.hasExtra("barcoderesult")) {
                    Bundle extras = (data.getExtras());
                    String barcoderesult = extras.getString("barcoderesult");
                    if (barcoderesult != null) {
                        searchkey = barcoderesult;
                        getStudentFromBarcode();
                    }
                }
            }
        }
    }
}
