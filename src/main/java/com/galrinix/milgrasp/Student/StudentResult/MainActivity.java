/*
 * Shows one student's exam result screen. onCreate reads the logged-in user and school details
 * from local SQLite and takes the class and exam from the launching intent. It picks the student
 * barcode from the selected child for a Parent or from the user record for a Student, then wires a
 * single "Sets" tab whose ViewPager adapter is built from that class and exam. getData posts the
 * user's identity to the school's subdomain endpoint and, when the reply arrives, fills the name,
 * roll number and semester header. Volley delivers that reply on the main thread, so it can only
 * run after onCreate has returned and the pager is set up.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import androidx.viewpager.widget.ViewPager;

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
import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult.AdminExamResultAdapter;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult.AdminExamResultData;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled in onCreate and later read by getData's callbacks; username, branch,
 * academicyear, usertype and student_barcode must be set before the request is queued, because
 * getParams reads them when the request is sent.
 */
public class MainActivity extends AppCompatActivity {
    RecyclerView recycler_view, recycler_view_curricular;
    CircleImageView profile_pic;
    LinearLayoutManager layoutManager;
    Context context;
    Bundle bundle;
    ImageView imgSchoolStamp;
    Spinner sp_exam_name, spinner;
    String branch, username, usertype, student_barcode, name, img_school_logo, img_school_stamp, school_name, short_school_name;
    SchoolSQLiteHandler school_db;
    ProgressDialog progressDialog;
    AdminExamResultAdapter resultAdapter;
    String searchkey = "";
    /**
     * Emptied at the start of every getData call; nothing in this class adds to it.
     */
    List<AdminExamResultData> resultDataList = new ArrayList<>();
    List<String> examList = new ArrayList<>();
    List<String> examIdList = new ArrayList<>();

    String selectedExamId, selectedExam;
    UserDataSQLite userDataSQLite;
    TextView tv_error_msg, tv_roll_no, tv_name, tv_exam, tv_grade_label, tv_percentage, tv_obtained_marks_total, tv_grace_total, tv_semester,
            tv_subject_label, tv_total_marks_label, tv_obtained_marks_label, tv_academic_area_label, tv_exam_name_label;
    ScrollView scroll_view;
    Button btnReload, btnGoBack;
    ViewPager viewPager;
    TabLayout tabLayout;
    Toolbar toolbar;
    RelativeLayout layout_declare, layoutNoData;
    /**
     * class_name, exam_id and examname start as empty strings, which is what ResultAdapter
     * receives when the intent has no class_name extra.
     */
    String show_grade, show_marks, show_result, exam_name, er_result_generation_id, academicyear, s_pic = "", exam_id = "", class_name = "", examname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_result_test);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first, or getSupportActionBar has no toolbar to return and
        // this line throws.
        getSupportActionBar().setTitle("Exam Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        // The same dialog instance is shown and dismissed by getData, so it must exist before
        // getData is called.
        progressDialog = new ProgressDialog(context);
        recycler_view = findViewById(R.id.recycler_view);

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        // These five values and the barcode below form the POST body in getParams.
        academicyear = userDataSQLite.getAcademicyear();
        imgSchoolStamp = findViewById(R.id.img_school_stamp);

        school_db = new SchoolSQLiteHandler(context);
        // Keys are matched case-insensitively; a key missing from the map leaves its field null,
        // so the stamp path handed to Picasso below can be null.
        Map<String, String> map = school_db.getSchoolDetails();
        Set<String> set = map.keySet();
        for (String strSet : set) {
            String strVal = map.get(strSet);
            if (strSet.equalsIgnoreCase("schoolname")) {
                school_name = strVal;
            } else if (strSet.equalsIgnoreCase("short_school_name")) {
                short_school_name = strVal;
            } else if (strSet.equalsIgnoreCase("logo")) {
                img_school_logo = strVal;
            } else if (strSet.equalsIgnoreCase("school_stamp")) {
                img_school_stamp = strVal;
            }
        }


        tv_exam = findViewById(R.id.tv_exam);

        Intent intent = getIntent();
        // class_name gates the whole group: exam_id and examname are read only when class_name is
        // present.
        if (intent.hasExtra("class_name")) {
            class_name = intent.getStringExtra("class_name");
            exam_id = intent.getStringExtra("exam_id");
            examname = intent.getStringExtra("examname");
            tv_exam.setText("Exam : " + examname);
        } else {
            // The rest of onCreate still runs after this call, with the empty-string defaults.
            onBackPressed();
        }


        CommonPicasso.showImageWithPicasso(context, imgSchoolStamp, img_school_stamp, 180, 180, CommonPicasso.user);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "notificationid" extra, when present, is kept as selectedExam.
            selectedExam = bundle.getString("notificationid");
        }
        // Any usertype other than Parent or Student sets up no drawer and leaves student_barcode
        // null and s_pic as "".
        if (usertype.equals("Parent")) {
            CommonDrawerParent commonDrawerParent = new CommonDrawerParent(this, savedInstanceState);
            commonDrawerParent.setupDrawer();
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(this);
            student_barcode = sessionSelectedChild.getSelectedChildBarcode();
            s_pic = sessionSelectedChild.getSelectedChildPic();
        } else if (usertype.equals("Student")) {
            CommonDrawerOther userDrawer = new CommonDrawerOther(this, savedInstanceState);
            userDrawer.setupDrawer();
            student_barcode = userDataSQLite.getBarcode();
            s_pic = userDataSQLite.getPic();
        }
        profile_pic = findViewById(R.id.profile_pic);
        CommonPicasso.showImageWithPicasso(context, profile_pic, s_pic, 60, 60, CommonPicasso.user);
        // Tapping the avatar opens the same s_pic image in a full dialog.
        profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, s_pic);
            }
        });

        tv_grace_total = findViewById(R.id.tv_grace_total);
        tv_obtained_marks_total = findViewById(R.id.tv_obtained_marks_total);
        tv_percentage = findViewById(R.id.tv_percentage);
        tv_name = findViewById(R.id.tv_name);
        tv_roll_no = findViewById(R.id.tv_roll_no);
        tv_semester = findViewById(R.id.tv_semester);
        layout_declare = findViewById(R.id.layout_declare);
        sp_exam_name = findViewById(R.id.sp_exam_name);
        scroll_view = findViewById(R.id.scroll_view);
        layoutNoData = findViewById(R.id.layoutNoData);
        btnReload = findViewById(R.id.btnReload);
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        tv_grade_label = findViewById(R.id.tv_grade_label);
        tv_total_marks_label = findViewById(R.id.tv_total_marks_label);
        tv_obtained_marks_label = findViewById(R.id.tv_obtained_marks_label);
        tv_subject_label = findViewById(R.id.tv_subject_label);
        tv_academic_area_label = findViewById(R.id.tv_academic_area_label);
        tv_exam_name_label = findViewById(R.id.tv_exam_name_label);


        tabLayout = findViewById(R.id.tabLayout);

        // Only queues the request; its reply cannot run until onCreate returns.
        getData();
        viewPager = findViewById(R.id.viewPager);
        // One tab is added, so getTabCount below passes 1 to the adapter.
        tabLayout.addTab(tabLayout.newTab().setText("Sets"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Receives class_name as it stands now, that is, from the intent; getData's reply
        // overwrites class_name later, but this adapter keeps the value it was given.
        final ResultAdapter adapter = new ResultAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), class_name, exam_id);
        viewPager.setAdapter(adapter);
        // This listener moves the tab when the page is swiped; the tab listener below moves the
        // page when a tab is tapped, keeping both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home (the toolbar's up arrow) acts like the back button; every item, handled or not,
        // returns true.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Posts the user's details to ExamResultGeneration/view_exam_result_genration and fills the
     * student header from the reply; failures are shown as toasts and leave the header unchanged.
     */
    public void getData() {

        resultDataList.clear();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The base URL comes from the stored school subdomain, so each school reaches its own
        // server.
        String SCHOOL_SUBDOMAIN_URL = CommonSubdomain.getSubdomain(context);
        String Saveurl = SCHOOL_SUBDOMAIN_URL + "ExamResultGeneration/view_exam_result_genration";
        StringRequest strreq = new StringRequest(Request.Method.POST, Saveurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the dialog closes whether the JSON parses
                        // or not.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {

                            JSONObject jObj = new JSONObject(response);
                            // A reply without this array throws JSONException, which the catch
                            // below only logs.
                            JSONArray jsonArray = jObj.getJSONArray("er_exam_result_genration");
                            // isNull(0) is true both for an empty array (index out of range) and
                            // for a JSON null first element; either way nothing is shown.
                            if (jsonArray.isNull(0)) {

                            } else {
                                // Every row writes the same three TextViews, so with several rows
                                // only the last row's name, roll number and semester remain, and
                                // exam_name and class_name also end with the last row's values.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jO = jsonArray.getJSONObject(i);
                                    String semester = jO.getString("semester");
                                    exam_name = jO.getString("exam_name");
                                    class_name = jO.getString("class_name");
                                    String rollno = jO.getString("rollno");
                                    String studentName = jO.getString("name");

                                    tv_name.setText(studentName);
                                    tv_roll_no.setText("Roll No : " + rollno);
                                    tv_semester.setText("Semester : " + semester);


                                }
                            }
                        } catch (JSONException e) {
                            // Dismissing again after the earlier call is harmless and keeps the
                            // dialog closed on this path.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // NoConnectionError is a subclass of Volley's NetworkError, so it must be tested
                // here, before the NetworkError branch, or it would show "Network Error" instead
                // of "Slow Internet Connection".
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
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields of the POST body.
                Map<String, String> stringMap = new HashMap();
                stringMap.put("requestfrom", AppConfig.requestfrom);
                stringMap.put("username", username);
                stringMap.put("branch", branch);
                stringMap.put("academicyear", academicyear);
                stringMap.put("usertype", usertype);
                stringMap.put("barcode", student_barcode);
                Log.d("zxzxzxzxzxxz", "getParams: " + stringMap);
                return stringMap;
            }
        };
        // Each attempt waits up to 300 000 ms (5 × 60 × 1000), with up to 5 retries; with the
        // default backoff multiplier of 1 the timeout doubles per retry: 300 000, 600 000, 1 200
        // 000 ms and so on.
        strreq.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(strreq);
    }

}
