/*
 * Lets an admin record a routine health check for one student and send it to the server as a
 * single form POST. The student is chosen in one of two ways: by picking a class and then a name
 * from two spinners, each filled by a Volley request, or by scanning a barcode, which runs a
 * Retrofit lookup and then drives the same spinners by name. Choosing a student copies that
 * student's barcode, birthdate and blood group from lists kept parallel to the name list, derives
 * the age, and shows a three-tab pager for entry. The measurement and note fields are
 * package-visible strings that addRegular reads when it builds the request. A success reply opens
 * the healthcare list for the chosen class.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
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
import com.android.volley.RequestQueue;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Activity holding all form state itself; the fields below are shared between the spinner
 * listeners, the network callbacks and addRegular.
 */
public class HealthcareRegularAdd extends AppCompatActivity {

    Context context;
    Bundle bundle;
    Toolbar toolbar;

    ImageView ic_barcode;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    UserDataSQLite userDataSQLite;
    /**
     * Session values loaded once from the local user store in onCreate and reused as request
     * parameters below.
     */
    String branch, academicyear, usertype, username, name, department;
    /**
     * selectedClass and selectedStudent hold the spinner text, including placeholders.
     * selectedBarcode is set from the chosen list row or from a barcode lookup, and it goes into
     * the insert request with selectedBloodGroup and selectedClass.
     */
    String selectedClass, selectedStudent, selectedBloodGroup, selectedBarcode, selectedBirthdate;
    CommonSpinner commonSpinner;
    Spinner spinner_class, spinner_student;
    ArrayAdapter<String> classDataAdapter, studentDataAdapter;
    ProgressDialog progressDialog;
    /**
     * searchkey is the search term passed to the barcode lookup; it starts empty and only
     * onActivityResult changes it.
     */
    String searchkey = "", student_barcode;

    /**
     * Replaced by each barcode lookup response; only its first entry is read.
     */
    private List<AdminStudentsData> data = new ArrayList<>();

    /**
     * These start as empty strings, so a value left unset is sent as "" to the server. studentName
     * also drives spinner matching: studentData and the barcode lookup both select the row whose
     * text equals it.
     */
    String studentName = "", age = "", bmi = "", height = "", weight = "", pulse_rate = "",
            systolic_blood_pressure = "", diastolic_blood_pressure = "",
            pre_prandial_blood_sugar = "", post_prandial_blood_sugar = "", body_temp = "";

    String regularNote = "";
    String regularGeneralNote = "";

    /**
     * Examination notes, each sent under its own parameter name; within this class they are only
     * read, by methodToast and addRegular.
     */
    String eyes = "", nose = "", ears = "", dental = "", neck = "",
            lymph_nodes = "", lungs = "", cardiovascular = "", abdomen = "",
            genitourinary = "", extremities = "", skin = "", neurological = "", backspine = "";
    String psychologicalDevelopment = "", language = "", behavioural = "";
    /**
     * Weighing-scale readings; like the fields above, only read here, and sent as "" when unset.
     */
    String bodyFat = "", water = "", visceralFat = "",
            muscle = "", protein = "", boneMass = "",
            bodyAge = "", idealWeight = "", bodyType = "";


    /**
     * classList and studentList each begin with a placeholder entry. barcodeList, birthdateList
     * and bloodGroupList hold one entry per student with no placeholder, so studentList index i+1
     * matches index i of the other three. The adapters wrap these same list objects, so
     * getPosition always sees the current contents.
     */
    List<String> classList = new ArrayList<>();
    List<String> studentList = new ArrayList<>();
    List<String> barcodeList = new ArrayList<>();
    List<String> birthdateList = new ArrayList<>();
    List<String> bloodGroupList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare_regular_add);

        context = HealthcareRegularAdd.this;
        // One progress dialog, reused by addRegular, which shows it and later dismisses it around
        // the insert request.
        progressDialog = new ProgressDialog(context);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Healthcare Regular Add");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Read before any request is queued; each request's getParams reads these fields when
        // Volley builds the body.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        commonSpinner = new CommonSpinner(context);


        ic_barcode = findViewById(R.id.ic_barcode);
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this icon and the toolbar menu item start the scanner with request code 55,
                // the code onActivityResult checks.
                Intent intent = new Intent(context, LoginSignupBarcode.class);
                startActivityForResult(intent, 55);
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter has to be set before setupWithViewPager so the tab layout creates one tab
        // per page. setupTabIcons then relies on exactly three tabs existing at indexes 0 to 2.
        setupViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page alive from any tab, so none of the three
        // fragments is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(2);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        spinner_student = (Spinner) findViewById(R.id.spinner_student);
        spinner_class = (Spinner) findViewById(R.id.spinner_class);

        // classData only queues the request. The adapters below are created over the same lists
        // straight away, so a barcode lookup can call getPosition before any reply arrives. The
        // class spinner gets its adapter only when the reply does.
        classData();
        classDataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, classList);
        studentDataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, studentList);

        spinner_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                selectedClass = spinner_class.getSelectedItem().toString();
                // Picking the placeholder hides the student spinner. Any real class reloads that
                // class's students, which gives the student spinner a new adapter.
                if (selectedClass.equalsIgnoreCase("Select Class")) {
                    spinner_student.setVisibility(View.GONE);
                } else {
                    spinner_student.setVisibility(View.VISIBLE);
                    studentData(selectedClass);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        spinner_student.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                selectedStudent = spinner_student.getSelectedItem().toString();
                // Only a real student row fills the selection and reveals the pager; the
                // placeholder leaves the earlier barcode, birthdate, blood group and age as they
                // were.
                if (!selectedStudent.equalsIgnoreCase("Select Student")) {

                    // position 0 is the "Select Student" placeholder, so the data lists are offset by one
                    int StudentId = (int) spinner_student.getSelectedItemId();
                    // ArrayAdapter reports the row position as the item id. For example, the third
                    // row has id 2 and reads index 1 of each list.
                    selectedBarcode = barcodeList.get(StudentId - 1);
                    selectedBirthdate = birthdateList.get(StudentId - 1);
                    selectedBloodGroup = bloodGroupList.get(StudentId - 1);
                    viewPager.setVisibility(View.VISIBLE);


                    if (selectedBirthdate != null || !selectedBirthdate.isEmpty() || !selectedBirthdate.equalsIgnoreCase("") || !selectedBirthdate.equalsIgnoreCase("N/A")) {
                        // Birthdates are expected as day/month/year text such as 15/12/2010; any
                        // other form ends in the catch below.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        Date strDate = null;
                        try {
                            strDate = sdf.parse(selectedBirthdate);
                            Calendar c = Calendar.getInstance(TimeZone.getDefault());
                            c.setTime(strDate);
                            int yearOfDOB = c.get(Calendar.YEAR);

                            Calendar now = Calendar.getInstance();
                            int thisYear = now.get(Calendar.YEAR);
                            // Only calendar years are compared. For example, a birthdate of
                            // 15/12/2010 checked in January 2024 gives "14". If the birthdate
                            // cannot be parsed, age is cleared to "".
                            age = String.valueOf(thisYear - yearOfDOB);
                        } catch (ParseException e) {
                            age = "";
                            e.printStackTrace();
                        }

                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Fills classList with the placeholder plus each Classname from the server's classdata array,
     * then attaches a fresh adapter to the class spinner.
     */
    public void classData() {
        // The list is cleared and the placeholder added before the request is queued, so a reply
        // only appends after it.
        classList.clear();
        classList.add("Select Class");
        String urlclass = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common + "bindclassforstudentattendance/";
        StringRequest bindCityRequest = new StringRequest(Request.Method.POST, urlclass,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        try {
                            JSONObject responseOBJ = new JSONObject(response);
                            // Failure is reported through an "error" string. Only the text
                            // "false", in any case, counts as success. A failed or unparsable
                            // reply leaves just the placeholder in the list.
                            if (responseOBJ.getString("error").equalsIgnoreCase("false")) {
                                JSONArray jsonArray = responseOBJ.getJSONArray("classdata");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String classname = jsonObject.getString("Classname");
                                    classList.add(classname);
                                }

                                // A new adapter over the same classList; setting it on the spinner
                                // shows the loaded names.
                                classDataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, classList);
                                classDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_class.setAdapter(classDataAdapter);

                            } else
                                Toast.makeText(context, "No city found", Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                // Volley calls getParams when it builds the form body, so these fields are read at
                // send time, not when classData runs.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);

                return params;
            }
        };
        // Initial timeout is 300000 ms (five minutes), with up to 5 retries and a backoff
        // multiplier of 1. Volley applies the multiplier to the timeout on each retry.
        bindCityRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(bindCityRequest);
    }

    /**
     * Reloads the students of one class. The four lists are cleared together and refilled in the
     * same loop, so a row index lines up across them. Only studentList gets the placeholder.
     */
    public void studentData(final String class_) {
        studentList.clear();
        barcodeList.clear();
        birthdateList.clear();
        bloodGroupList.clear();
        studentList.add("Select Student");
        String urlclass = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common + "bindstudent";
        StringRequest bindCityRequest = new StringRequest(Request.Method.POST, urlclass,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        try {
                            JSONObject responseOBJ = new JSONObject(response);
                            if (responseOBJ.getString("error").equalsIgnoreCase("false")) {
                                JSONArray jsonArray = responseOBJ.getJSONArray("userlist");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String Firstname = jsonObject.getString("firstname");
                                    String Lastname = jsonObject.getString("lastname");
                                    String barcode = jsonObject.getString("barcode");
                                    String birthdate = jsonObject.getString("birthdate");
                                    String bloodgroup = jsonObject.getString("bloodgroup");

                                    // The display text is the first and last name joined by one
                                    // space. The barcode lookup builds studentName the same way,
                                    // so the two can be matched with getPosition.
                                    studentList.add(Firstname + " " + Lastname);
                                    barcodeList.add(barcode);
                                    birthdateList.add(birthdate);
                                    bloodGroupList.add(bloodgroup);
                                }

                                studentDataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, studentList);
                                studentDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_student.setAdapter(studentDataAdapter);
                                // After a barcode lookup, studentName holds the scanned student's
                                // name, so the freshly loaded list moves to that row and the
                                // student listener fills the selection. getPosition returns -1
                                // when no row matches, as with the initial "".
                                if (studentName != null) {
                                    int spinnerPosition = studentDataAdapter.getPosition(studentName);
                                    spinner_student.setSelection(spinnerPosition);
                                }

                            } else
                                Toast.makeText(context, "No city found", Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                // Unlike classData, the user type sent here is fixed to "Student" and sent
                // together with the chosen class name.
                params.put("usertype", "Student");
                params.put("classname", class_);
                params.put("purpose", "attendance");

                return params;
            }
        };
        // Same retry settings as classData.
        bindCityRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(bindCityRequest);
    }

    /**
     * Shows every captured value in one long toast, in three blocks separated by blank lines:
     * vitals, then examination and development notes, then weighing-scale readings. It reads the
     * same fields addRegular sends, except age, barcode, blood group, class and the two notes.
     */
    public void methodToast() {
        Toast.makeText(context,
                "bmi : " + bmi +
                        "\nheight : " + height +
                        "\nweight : " + weight +
                        "\npulse_rate : " + pulse_rate +
                        "\nsystolic_blood_pressure : " + systolic_blood_pressure +
                        "\ndiastolic_blood_pressure : " + diastolic_blood_pressure +
                        "\npre_prandial_blood_sugar : " + pre_prandial_blood_sugar +
                        "\npost_prandial_blood_sugar : " + post_prandial_blood_sugar +
                        "\nbody_temp : " + body_temp +
                        "\n\n" +
                        "\neyes : " + eyes +
                        "\nnose : " + nose +
                        "\nears : " + ears +
                        "\ndental : " + dental +
                        "\nneck : " + neck +
                        "\nlymph_nodes : " + lymph_nodes +
                        "\nlungs : " + lungs +
                        "\ncardiovascular : " + cardiovascular +
                        "\nabdomen : " + abdomen +
                        "\ngenitourinary : " + genitourinary +
                        "\nextremities : " + extremities +
                        "\nskin : " + skin +
                        "\nneurological : " + neurological +
                        "\nbackspine : " + backspine +
                        "\npsychologicalDevelopment : " + psychologicalDevelopment +
                        "\nlanguage : " + language +
                        "\nbehavioural : " + behavioural +
                        "\n\n" +
                        "\nbodyFat : " + bodyFat +
                        "\nwater : " + water +
                        "\nvisceralFat : " + visceralFat +
                        "\nmuscle : " + muscle +
                        "\nprotein : " + protein +
                        "\nboneMass : " + boneMass +
                        "\nbodyAge : " + bodyAge +
                        "\nidealWeight : " + idealWeight +
                        "\nbodyType : " + bodyType +
                        "\n", Toast.LENGTH_LONG).show();

    }

    /**
     * Tab texts are set here rather than by the adapter, whose getPageTitle returns null. The
     * indexes follow the order of the addFragment calls in setupViewPager.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("Physical");
        tabLayout.getTabAt(1).setText("General");
        tabLayout.getTabAt(2).setText("Weighing Scale");
    }

    /**
     * Serves a fixed list of page fragments by position; the page count is simply the number of
     * fragments added.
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
            return null;
        }
    }

    /**
     * The order of these calls sets the tab order labelled in setupTabIcons: Physical, General,
     * Weighing Scale.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HealthcareRegularAddFragmentOne(), "ONE");
        adapter.addFragment(new HealthcareRegularAddFragmentTwo(), "TWO");
        adapter.addFragment(new HealthcareRegularAddFragmentThree(), "THREE");
        viewPager.setAdapter(adapter);
    }

    /**
     * Looks up a student by the scanned text in searchkey and, on a match, drives both spinners to
     * that student. Selecting the class runs studentData, whose reply selects studentName again in
     * the new list. The direct student selection below acts on whatever list is loaded at that
     * moment.
     */
    private void getStudentFromBarcode() {

        String urlapi = AppConfig.rest_api_common + "bindstudentmobile/10/0/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, urlapi, false);
        AdminStudentsApiInterface service = retrofit.create(AdminStudentsApiInterface.class);
        String requestfrom = AppConfig.requestfrom;

        // Only the branch, user type, academic year and search key are filled; the other filter
        // arguments are sent as empty strings.
        Call<AdminStudentsJSONResponse> call = service.filterStudentDetails(requestfrom, branch, usertype,
                academicyear, "", "", "", "", searchkey, "");
        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, retrofit2.Response<AdminStudentsJSONResponse> response) {
                if (response.isSuccessful()) {
                    // A reply with the error flag set, or with no students, hides the pager and
                    // shows "Not Found". A non-successful HTTP status leaves the screen unchanged.
                    if (response.body().getError()) {
                        viewPager.setVisibility(View.GONE);
                        Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                    } else {
                        data = response.body().getStudents();
                        if (data == null || data.isEmpty()) {
                            viewPager.setVisibility(View.GONE);
                            Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the first match is used. studentName and selectedBarcode are
                            // set before the spinners change, so the listeners and studentData's
                            // reselection can see them.
                            String Firstname = data.get(0).getFirstname();
                            String Lastname = data.get(0).getLastname();
                            String class_ = data.get(0).getClass_();
                            studentName = Firstname + " " + Lastname;
                            selectedBarcode = data.get(0).getBarcode();

                            // getPosition returns -1 when the class name is not in classList, for
                            // example if the class list has not loaded yet.
                            if (class_ != null) {
                                int spinnerPosition = classDataAdapter.getPosition(class_);
                                spinner_class.setSelection(spinnerPosition);
                            }

                            // studentName comes from a string concatenation just above, so it is
                            // never null here and this branch always runs.
                            if (studentName != null) {
                                int spinnerPosition = studentDataAdapter.getPosition(studentName);
                                spinner_student.setSelection(spinnerPosition);
                            }
                        }
                    }
                }
            }

            // Any network failure hides the pager. Only a timeout also shows the slow-connection
            // message; other failures are only logged.
            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                viewPager.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends the whole record to insertRegular in one POST. The progress dialog is shown first and
     * is dismissed on both the reply path and the error path.
     */
    public void addRegular() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String urladd = CommonSubdomain.getSubdomain(context) + AppConfig.healthcare_api + "insertRegular/";
        StringRequest addWalkingRequest = new StringRequest(Request.Method.POST, urladd,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject responseOBJ = new JSONObject(response);
                            // A success reply opens the healthcare list filtered to the same class
                            // and then finishes this activity, so going back does not return to
                            // the filled form.
                            if (responseOBJ.getString("error").equalsIgnoreCase("false")) {
                                Toast.makeText(context, "Added Successfully", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(HealthcareRegularAdd.this, AdminHealthcare.class);
                                intent.putExtra("class", selectedClass);
                                intent.putExtra("filterkey", "empty");
                                intent.putExtra("mode", "");
                                startActivity(intent);
                                finish();

                            } else
                                Toast.makeText(context, "failed to add", Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            // Every value below is read when Volley builds the body, not at the moment addRegular
            // is called.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                params.put("requestos", AppConfig.Android);

                params.put("name", name);
                params.put("barcode", selectedBarcode);

                // age is set in the student listener from the birthdate year, and is "" when the
                // date could not be parsed.
                params.put("age", age);
                params.put("weight", weight);
                params.put("height", height);
                params.put("bmi", bmi);

                params.put("pulserate", pulse_rate);
                params.put("systolicbloodpressure", systolic_blood_pressure);
                params.put("diastolicbloodpressure", diastolic_blood_pressure);
                params.put("prebloodsugarlevel", pre_prandial_blood_sugar);
                params.put("postbloodsugarlevel", post_prandial_blood_sugar);
                params.put("bodytemp", body_temp);

                params.put("eyes", eyes);
                params.put("nose", nose);
                params.put("ears", ears);
                params.put("dental", dental);
                params.put("neck", neck);
                params.put("lymphnodes", lymph_nodes);
                params.put("lungs", lungs);
                params.put("cardiovascular", cardiovascular);

                params.put("behavioral", behavioural);
                params.put("language", language);

                params.put("abdomen", abdomen);
                // Keys are sent exactly as spelled, including genitourinal, neurlogical,
                // pshcosocialdevelopment and protien; changing a spelling changes what the
                // endpoint receives.
                params.put("genitourinal", genitourinary);
                params.put("extremities", extremities);
                params.put("skin", skin);
                params.put("neurlogical", neurological);
                params.put("backspine", backspine);
                params.put("pshcosocialdevelopment", psychologicalDevelopment);

                params.put("bodyfat", bodyFat);
                params.put("water", water);
                params.put("visceralfat", visceralFat);
                params.put("muscle", muscle);
                params.put("protien", protein);
                params.put("bonemass", boneMass);
                params.put("bodyage", bodyAge);
                params.put("idealweight", idealWeight);
                params.put("bodytype", bodyType);

                // Blood group is set only by the student listener and class only by the class
                // listener. After a barcode scan, both are filled only once studentData reloads
                // and the student row is selected.
                params.put("bloodgroup", selectedBloodGroup);
                params.put("class", selectedClass);

                params.put("notes", regularNote);
                params.put("general_note", regularGeneralNote);

                params.put("mobileos", AppConfig.Android);
                params.put("department", department);

                Log.e("insertRegular", params.toString());
                return params;
            }
        };
        // Same retry settings as the other requests, so the progress dialog stays up through every
        // retry until the reply or error arrives.
        addWalkingRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(addWalkingRequest);

    }

    /**
     * Home finishes the screen. The barcode menu item opens the scanner with request code 55, the
     * same as the toolbar icon. Either way the item is still passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            finish();
        if (id == R.id.ic_barcode) {
            Intent intent = new Intent(context, LoginSignupBarcode.class);
            startActivityForResult(intent, 55);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A lookup starts only after a successful result for request 55 carrying a non-null
     * "barcoderesult" extra; cancelled scans leave searchkey and the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 55) {
                if (data.hasExtra("barcoderesult")) {
                    String barcoderesult = data.getExtras().getString("barcoderesult");
                    if (barcoderesult != null) {
                        // getStudentFromBarcode reads searchkey rather than taking an argument, so
                        // it has to be set before the call.
                        searchkey = barcoderesult;
                        getStudentFromBarcode();
                    }
                }
            }
        }
    }
}
