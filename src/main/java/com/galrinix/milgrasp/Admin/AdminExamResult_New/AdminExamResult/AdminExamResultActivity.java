/*
 * Shows one student's exam result. It reads the signed-in user's details and the school's details
 * from local SQLite stores, and takes the result-generation id, photo and barcode from the
 * launching intent. It then posts two Volley requests. getData fills the header text views and the
 * shared resultDataList, which AdminExamResultAdapter renders in recycler_view; getExamNames fills
 * examList and examIdList, which back the toolbar spinner built in onCreateOptionsMenu. Picking an
 * exam in that spinner calls getData again with that exam's id, so the same list and header views
 * are reused for every exam shown. When the device is offline at start, only the no-data layout
 * and a connection dialog appear.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own spinner listener, so onItemSelected and onNothingSelected below receive the exam
 * picks made in the toolbar spinner.
 */
public class AdminExamResultActivity extends AppCompatActivity implements Spinner.OnItemSelectedListener {

    Toolbar toolbar;
    RecyclerView recycler_view, recycler_view_curricular;
    AdminExamResultAdapter resultAdapter;
    /**
     * This same list object is handed to the adapter in onCreate. getData clears and refills it in
     * place, so every change must be followed by a notify on the adapter rather than by handing
     * over a new list.
     */
    List<AdminExamResultData> resultDataList = new ArrayList<>();
    List<AdminExamResultData> resultCurricularDataList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    Context context;
    ProgressDialog progressDialog;
    SchoolSQLiteHandler school_db;

    /**
     * Filled from the SQLite school details in onCreate; of these, only the stamp is drawn by this
     * screen.
     */
    String school_name, short_school_name, img_school_logo, img_school_stamp;

    ScrollView scroll_view;
    RelativeLayout layoutNoData;
    Button btnReload, btnGoBack;

    /**
     * er_result_generation_id, s_pic and student_barcode come from intent extras and stay null if
     * no extras were passed. exam_name is overwritten by each row getData parses and is read later
     * to preselect the spinner.
     */
    String er_result_generation_id, student_barcode, name, branch, usertype, username, searchkey = "", academicyear, exam_name, s_pic;
    TextView tv_name, tv_roll_no, tv_semester, tv_exam, tv_grace_total, tv_obtained_marks_total, tv_percentage, tv_total_marks_label, tv_obtained_marks_label, tv_subject_label,
            tv_grade_label, tv_academic_area_label;

    Bundle bundle;
    UserDataSQLite userDataSQLite;
    ImageView imgSchoolStamp;
    CircleImageView profile_pic;

    Spinner spinner;
    String selectedExam;

    /**
     * These two lists run in parallel but offset by one: examList starts with the "Select Exam"
     * placeholder, so the name at index i pairs with the id at index i - 1.
     */
    List<String> examList = new ArrayList<>();
    List<String> examIdList = new ArrayList<>();
    String selectedExamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_exam_result);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;
        // One dialog instance is shared by both requests; each shows it when sent and dismisses it
        // on response, parse failure or error.
        progressDialog = new ProgressDialog(context);

        // Identity, branch and academic year are read once here and sent by both requests'
        // getParams.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        imgSchoolStamp = findViewById(R.id.img_school_stamp);

        school_db = new SchoolSQLiteHandler(context);
        Map<String, String> school = school_db.getSchoolDetails();

        // School details arrive as a key/value map. Keys are matched ignoring case, and a key
        // absent from the map leaves its field null.
        for (String key : school.keySet()) {
            String value = school.get(key);
            if (key.equalsIgnoreCase("schoolname")) {
                school_name = value;
            } else if (key.equalsIgnoreCase("short_school_name")) {
                short_school_name = value;
            } else if (key.equalsIgnoreCase("logo")) {
                img_school_logo = value;
            } else if (key.equalsIgnoreCase("school_stamp")) {
                img_school_stamp = value;
            }
        }

        CommonPicasso.showImageWithPicasso(context, imgSchoolStamp, img_school_stamp, 180,
                180, CommonPicasso.user);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            er_result_generation_id = bundle.getString("er_result_generation_id");
            s_pic = bundle.getString("s_pic");
            student_barcode = bundle.getString("barcode");
        }

        recycler_view = findViewById(R.id.recycler_view);
        recycler_view_curricular = findViewById(R.id.recycler_view_curricular);
        tv_grace_total = findViewById(R.id.tv_grace_total);
        tv_obtained_marks_total = findViewById(R.id.tv_obtained_marks_total);
        tv_name = findViewById(R.id.tv_name);
        tv_roll_no = findViewById(R.id.tv_roll_no);
        tv_semester = findViewById(R.id.tv_semester);
        tv_exam = findViewById(R.id.tv_exam);

        scroll_view = findViewById(R.id.scroll_view);
        layoutNoData = findViewById(R.id.layoutNoData);
        btnReload = findViewById(R.id.btnReload);
        btnGoBack = findViewById(R.id.btnGoBack);

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reload asks again for the id taken from the intent, not for an exam picked later in the
        // spinner.
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(er_result_generation_id);
            }
        });

        profile_pic = findViewById(R.id.profile_pic);

        CommonPicasso.showImageWithPicasso(context, profile_pic, s_pic, 60,
                60, CommonPicasso.user);

        profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context, s_pic);
            }
        });

        tv_grade_label = findViewById(R.id.tv_grade_label);
        tv_total_marks_label = findViewById(R.id.tv_total_marks_label);
        tv_obtained_marks_label = findViewById(R.id.tv_obtained_marks_label);
        tv_subject_label = findViewById(R.id.tv_subject_label);
        tv_academic_area_label = findViewById(R.id.tv_academic_area_label);
        tv_percentage = findViewById(R.id.tv_percentage);


        // Both requests go out before the adapter below exists. This works because getData touches
        // the adapter only behind a null check, and Volley delivers responses later on the main
        // thread, after onCreate has returned.
        if (CommonInternetChecker.isOnline(context)) {
            getData(er_result_generation_id);
            getExamNames();
        } else {
            scroll_view.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }

        // The RecyclerView's own size does not depend on its contents, and nested scrolling is off
        // so the rows scroll with the surrounding scroll_view.
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager((getApplicationContext()));
        recycler_view.setLayoutManager(layoutManager);
        resultAdapter = new AdminExamResultAdapter(context, resultDataList, "admin");
        recycler_view.setAdapter(resultAdapter);
        recycler_view.setNestedScrollingEnabled(false);


    }

    /**
     * Loads one result and rebuilds the header and subject rows from it. getParams sends this
     * parameter, not the field of the same name, which is what lets the spinner pass another
     * exam's id.
     */
    public void getData(final String er_result_generation_id) {
        // The list is cleared before the request is sent, and the adapter is told at once.
        resultDataList.clear();
        // Null on the first call from onCreate, which runs before the adapter is built.
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final String url = CommonSubdomain.getSubdomain(context) + "ExamResultGeneration/view_exam_result_genration";

        StringRequest branchReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // A missing er_exam_result_genration key throws JSONException and
                            // jumps to the catch below.
                            JSONArray jsonArray = jObj.getJSONArray("er_exam_result_genration");
                            // isNull(0) is true both for an empty array and for a JSON null first
                            // entry, so either case switches to the no-data layout.
                            if (jsonArray.isNull(0)) {
                                scroll_view.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            } else {
                                scroll_view.setVisibility(View.VISIBLE);
                                layoutNoData.setVisibility(View.GONE);
                                // The header views are rewritten on each pass, so they end up
                                // showing the last row's values, while each row adds one subject
                                // entry to the list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    String semester = json.getString("semester");
                                    exam_name = json.getString("exam_name");
                                    String class_name = json.getString("class_name");
                                    String rollno = json.getString("rollno");
                                    String name = json.getString("name");
                                    String totalOutOfMarks = json.getString("total_out_of_marks");
                                    String totalObtainedMarks = json.getString("total_obtained_marks");
                                    String subjectName = json.getString("subject_name");
                                    String grade = json.getString("obtained_grade");
                                    String grandGraceTotal = json.getString("grand_grace_total");
                                    String GrandTotalObtainedMarks = json.getString("grand_total_obtained_marks");
                                    String GrandTotalMarksOutOf = json.getString("grand_total_marks_out_of");
                                    String marks = json.getString("show_marks");
                                    String show_grade = json.getString("show_grade");






                                    tv_grace_total.setText("Grace Total : " + grandGraceTotal);
                                    tv_obtained_marks_total.setText("Total : " + GrandTotalObtainedMarks + " / " + GrandTotalMarksOutOf);
                                    // Ratio of the grand totals, e.g. "450" and "500" parse to
                                    // 0.9, and the next step formats 0.9 × 100 with two decimals
                                    // as "90.00".
                                    float percentage = Float.parseFloat(GrandTotalObtainedMarks) / Float.parseFloat(GrandTotalMarksOutOf);
                                    String per =  String.format("%.02f", percentage * 100);
                                    tv_percentage.setText("Percentage : " + per + " %");
                                    tv_name.setText(name);
                                    tv_roll_no.setText("Roll No : " + rollno);
                                    tv_semester.setText("Semester : " + semester);
                                    tv_exam.setText("Exam : " + exam_name);
                                    // Built from this row's subject, marks and grade plus its
                                    // show_marks and show_grade flags, which the adapter consults
                                    // only in parent mode.
                                    AdminExamResultData data = new AdminExamResultData(subjectName, totalObtainedMarks, totalOutOfMarks, grade, marks, show_grade);
                                    resultDataList.add(data);
                                }

                                // A single notify after the loop redraws all rows at once.
                                resultAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // NoConnectionError is a subclass of Volley's NetworkError, so it must be tested
                // before the NetworkError branch, or it would show "Network Error" instead.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    CommonToast.showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    CommonToast.showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    CommonToast.showErrorFlashBottom(context, "Network Error");
                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("er_result_generation_id", er_result_generation_id);
                params.put("barcode", student_barcode);
                params.put("request", "generationview");

                return params;
            }
        };


        // Adding request to request queue
        branchReq.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                1));
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(branchReq);
    }

    /**
     * Requests the exam names for the student's barcode and appends each name and id to the
     * spinner lists. examList is cleared and reseeded with the placeholder first, so the
     * placeholder always stays at index 0.
     */
    public void getExamNames() {
        examList.clear();
        examList.add("Select Exam");
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getExamNamesByStudent";

        StringRequest branchReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jsonArray = jObj.getJSONArray("result");
                            // Uses the same no-data switch as getData, so whichever of the two
                            // responses arrives last decides whether scroll_view or layoutNoData
                            // is visible.
                            if (jsonArray.isNull(0)) {
                                scroll_view.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            } else {
                                scroll_view.setVisibility(View.VISIBLE);
                                layoutNoData.setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    String id = json.getString("id");
                                    String exam_name= json.getString("exam_name");

                                    // Appended together in response order, which keeps each name
                                    // one place ahead of its id.
                                    examList.add(exam_name);
                                    examIdList.add(id);
                                }
                            }
                        } catch (JSONException e) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    CommonToast.showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    CommonToast.showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    CommonToast.showErrorFlashBottom(context, "Network Error");
                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", student_barcode);

                return params;
            }
        };


        // Adding request to request queue
        branchReq.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                0,
                1));
        // The policy set above gives a 300000 ms (five-minute) timeout, zero retries and a backoff
        // multiplier of 1, as in getData, so a slow server gets one long attempt.
        VolleySingleton.getInstance(context).getRequestQueue().add(branchReq);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exam_result, menu); // your menu xml file
        // The exam_result menu supplies the Spinner as this item's action view.
        MenuItem item = menu.findItem(R.id.spinner);
        spinner = (Spinner) item.getActionView();    // it's your spinner

        // data for spinner
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, examList);

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter); // Assign adapter to your spinner
        // Preselects the exam whose name getData last parsed; getPosition finds it by equality in
        // examList.
        if (exam_name != null) {
            int position = spinnerArrayAdapter.getPosition(exam_name);
            spinner.setSelection(position);
        }
        spinner.setOnItemSelectedListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow closes the screen; every item still falls through to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        selectedExam = spinner.getSelectedItem().toString();

        // Ignoring the placeholder means position 0 never indexes examIdList and sends no request.
        if (!selectedExam.equalsIgnoreCase("Select Exam")) {

            // ArrayAdapter reports an item's position as its id, so picking the third entry gives
            // id 2 and examIdList.get(1), the second exam returned by getExamNames.
            int spinnerSelecteditemid = (int) spinner.getSelectedItemId();
            // Position 0 is the "Select Exam" placeholder, so ids are shifted by one
            selectedExamId = examIdList.get(spinnerSelecteditemid - 1);

            getData(selectedExamId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
