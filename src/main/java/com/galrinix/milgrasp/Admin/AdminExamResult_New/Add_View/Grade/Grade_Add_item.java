/*
 * Lets an admin pick a grade for each student in one class and subject for an exam, then posts the
 * choices to the server. onCreate reads session values from UserDataSQLite and the exam, class and
 * subject from the starting intent, then runs one of two loaders depending on mode. Each loader
 * fetches the student rows and the grade names, builds a Grade_Add_item_adapter, and stores the
 * class and subject values that submit sends later. The submit button reads the rows back from the
 * adapter, joins the graded ones into one string and passes it to submit. On success, submit
 * closes the screen with result code 100.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Grade;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.MyAddModel;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Grade_Add_item extends AppCompatActivity {
    Context context;
    List<MyAddModel.Grade_Add_Model> list;
    private RecyclerView recyclerView;
    Grade_Add_item_adapter add_item_adapter;
    Button submit;
    Toolbar toolbar;
    TextView header, section_o_marks;
    LinearLayout main, main_data;
    /**
     * Session values copied from UserDataSQLite in onCreate; url is the server base that each
     * endpoint path below is appended to.
     */
    String branch, academicyear, barcode, username, usertype, name, url, department;
    /**
     * mode starts as "add" from the constructor and is replaced by the intent's "mode" extra only
     * when a "semester" extra is present; it decides which loader onCreate runs.
     */
    String mode, grade_subject_semester, grade_subject_class;
    /**
     * Set only when a loader's response has at least one student, from the first student row;
     * submit posts it under both grade_subject_class_name and class_name.
     */
    String grade_subject_class_name;
    /**
     * Subject id of the first student row, stored by either loader and posted by submit as
     * grade_subject_subject_arr.
     */
    String grade_subject_subject_arr;
    /**
     * Subject name of the first student row, shown in the header and posted by submit.
     */
    String subjectname;
    String grade_subject_subject;
    String grade_subject_exam_name;
    String grade_subject_exam_id;

    /**
     * Defaulting to "add" means an intent without a "semester" extra still leads onCreate to
     * getgrade.
     */
    public Grade_Add_item() {
        mode = "add";
    }

    /**
     * Session and intent values are read before the submit button is wired, and exactly one loader
     * is started at the end; until that loader parses a non-empty student list, no adapter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_add_item);
        context = this;

        main = findViewById(R.id.root);
        main_data = findViewById(R.id.data);
        recyclerView = findViewById(R.id.my_recycler_view);
        header = findViewById(R.id.header);

        UserDataSQLite sql = new UserDataSQLite(this);

        branch = sql.getBranch();
        academicyear = sql.getAcademicyear();
        barcode = sql.getBarcode();
        username = sql.getUsername();
        usertype = sql.getUsertype();
        name = sql.getName();
        department = sql.getDepartment();
        url = CommonSubdomain.getSubdomain(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        section_o_marks=findViewById(R.id.section_o_marks);
        section_o_marks.setText("Grade");

        Intent intent = getIntent();

        // The "semester" extra gates every other extra, so a launch without it keeps the class,
        // subject and exam id null; "class_c" also becomes the toolbar title.
        if (intent.hasExtra("semester")) {
            grade_subject_semester = intent.getStringExtra("semester");
            grade_subject_class = intent.getStringExtra("class_c");
            getSupportActionBar().setTitle(grade_subject_class);
            grade_subject_subject = intent.getStringExtra("subject_id");
            grade_subject_exam_name = intent.getStringExtra("grade_subject_exam_name");
            grade_subject_exam_id = intent.getStringExtra("grade_subject_exam_id");
            mode = intent.getStringExtra("mode");
        }

        submit = findViewById(R.id.submit_exam);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // add_item_adapter is only created after a loader parses at least one student, so
                // before that, or when the server returns none, the click shows "Data Empty" and
                // nothing is posted.
                if (add_item_adapter == null) {
                    Toast.makeText(Grade_Add_item.this, "Data Empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<MyAddModel.Grade_Add_Model> theList = add_item_adapter.getStudentist();
                String row_data = "";
                // Builds one record per graded student as barcode~~first
                // last~~class~~rollno~~grade, with records joined by "|-|"; rows still holding the
                // "Select Grade" placeholder add nothing.
                for (int i = 0; i < theList.size(); i++) {
                    // The separator is written before each graded row except index 0, so if row 0
                    // is ungraded and row 1 is graded, the string starts with "|-|".
                    if (i != 0 && theList.get(i).getGrade() != "Select Grade") {
                        row_data += "|-|";
                    }
                    if (theList.get(i).getGrade() != "Select Grade") {
                        row_data += (theList.get(i).getBarcode() + "~~" + theList.get(i).getFirstname() + " " + theList.get(i).getLastname() + "~~" + theList.get(i).getClass_() + "~~" + theList.get(i).getRollno() + "~~" + theList.get(i).getGrade());
                    }
                }
                // Example: rows [placeholder, B, C] give "|-|B...|-|C..." and this strips the
                // first 3 characters to "B...|-|C...". When every row is ungraded the result is
                // "", and that empty string is still posted.
                if (row_data.startsWith("|-|")) {
                    row_data = row_data.substring(3);
                }
                Log.d("row_data", row_data);
                submit(row_data);
            }
        });
        // The comparison ignores case, so "Add" also selects getgrade; any other mode value loads
        // through getGradeFromView.
        if (mode.equalsIgnoreCase("add")) {
            getgrade();
        } else {
            getGradeFromView();
        }

    }


    /**
     * Posts row_data with the session and exam fields to Exam/addGradeStudentByExam/ while a
     * progress dialog blocks the screen. getParams reads the fields when Volley builds the body,
     * so the class and subject values are whatever the last loader stored.
     */
    public void submit(final String row_data) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        list = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "Exam/addGradeStudentByExam/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            // The reply must be JSON with a boolean "error". false sets result 100
                            // for the caller and closes this screen. true only shows a toast and
                            // leaves the screen open, so the grades can be sent again.
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                setResult(100);
                                finish();
                                Toast.makeText(Grade_Add_item.this, "Data Added", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Grade_Add_item.this, "Data Not Added", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A reply that is not the expected JSON only closes the dialog and
                            // shows no message.
                            progressDialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure closes the dialog and shows the shared "something went
                // wrong" toast.
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(Grade_Add_item.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("requestos", AppConfig.Android);
                params.put("name", name);
                params.put("mobileos", AppConfig.Android);
                params.put("department", department);
                params.put("barcode", barcode);
                params.put("row_data", row_data);
                params.put("grade_subject_semester", grade_subject_semester);
                params.put("grade_subject_class", grade_subject_class);
                params.put("grade_subject_class_name", grade_subject_class_name);
                params.put("grade_subject_subject_arr", grade_subject_subject_arr);
                params.put("subjectname", subjectname);
                params.put("grade_subject_exam_id", grade_subject_exam_id);
                params.put("grade_subject_exam_name", grade_subject_exam_name);
                params.put("class_name", grade_subject_class_name);
                return params;
            }
        };
        // Allows a 300000 ms (5 minute) timeout and no retry, so the POST is sent once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);


    }

    /**
     * Loads the students for add mode from Exam/bind_grade_subject_student/, together with the
     * grade names and the subject class. The parsed rows fill a local list that becomes the
     * adapter's data.
     */
    void getgrade() {
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        List<MyAddModel.Grade_Add_Model> gradelist = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "Exam/bind_grade_subject_student/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("students_with_grade_subject");
                            // With an empty student array, nothing is shown or stored and
                            // add_item_adapter stays null, so submit keeps refusing.
                            if (jsonArray.length() != 0) {
                                //show main outer layout
                                main.setVisibility(View.VISIBLE);
                                //hide no data found
                                findViewById(R.id.nodatafoundview).setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // Every row starts with the "Select Grade" placeholder at
                                    // position 0, which matches index 0 of the choice list built
                                    // below.
                                    MyAddModel.Grade_Add_Model grade_add_model = new MyAddModel.Grade_Add_Model(
                                            object.getString("firstname"),
                                            object.getString("lastname"),
                                            object.getString("rollno"),
                                            object.getString("class"),
                                            object.getString("semester"),
                                            object.getString("barcode"),
                                            object.getString("subject"),
                                            object.getString("subject_id"),
                                            "Select Grade",
                                            0
                                    );
                                    gradelist.add(grade_add_model);
                                }
                                JSONArray jsonArray1 = jsonObject.getJSONArray("get_non_academic_grade_details");
                                // The spinner entries are the placeholder followed by each
                                // grade_name in server order. A stored grade position is an index
                                // into this list, so position 0 always means ungraded.
                                ArrayList<String> not = new ArrayList<>();
                                not.add("Select Grade");
                                for (int a = 0; a < jsonArray1.length(); a++) {
                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(a);
                                    not.add(jsonObject1.getString("grade_name"));
                                }
                                // A new adapter replaces any earlier one, and with it the list
                                // that submit reads.
                                add_item_adapter = new Grade_Add_item_adapter(Grade_Add_item.this, gradelist, not);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(add_item_adapter);
                                // The first student row stands for the whole list. For example,
                                // exam "Mid", class "X" and subject "Maths" give the header "Mid
                                // X( Maths )".
                                subjectname = gradelist.get(0).getSubject();
                                header.setText(grade_subject_exam_name + " " + gradelist.get(0).getClass_() + "( " + subjectname + " )");
                                //set subject class, class name and subject id from the first student
                                JSONArray jsonArrayCD = jsonObject.getJSONArray("grade_subject");
                                // This overwrites the class taken from the intent with the
                                // server's subject_class, and submit posts this new value.
                                grade_subject_class = jsonArrayCD.getJSONObject(0).getString("subject_class");
                                grade_subject_class_name = gradelist.get(0).getClass_();
                                grade_subject_subject_arr = gradelist.get(0).getSubjectId();
                            }
                        } catch (Exception e) {
                            // A missing key or a parse error shows the exception message. Anything
                            // assigned before the failure, such as the adapter, stays in place.
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("grade_subject_semester", grade_subject_semester);
                params.put("grade_subject_class", grade_subject_class);
                // The single subject id from the intent is sent under the array-style key
                // "grade_subject_subject[]".
                params.put("grade_subject_subject[]", grade_subject_subject);
                return params;
            }
        };
        // Same single-try, 5-minute policy as submit.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * Loads the students for the non-add mode from
     * Exam/get_grade_subject_with_student_subject_by/, also sending the exam id. It reads the same
     * keys as getgrade, so each row again starts at the "Select Grade" placeholder.
     */
    void getGradeFromView() {
        final RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        List<MyAddModel.Grade_Add_Model> gradelist = new ArrayList<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "Exam/get_grade_subject_with_student_subject_by/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("students_with_grade_subject");
                            if (jsonArray.length() != 0) {
                                //show main outer layout
                                main.setVisibility(View.VISIBLE);
                                //hide no data found
                                findViewById(R.id.nodatafoundview).setVisibility(View.GONE);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    MyAddModel.Grade_Add_Model grade_add_model = new MyAddModel.Grade_Add_Model(
                                            object.getString("firstname"),
                                            object.getString("lastname"),
                                            object.getString("rollno"),
                                            object.getString("class"),
                                            object.getString("semester"),
                                            object.getString("barcode"),
                                            object.getString("subject"),
                                            object.getString("subject_id"),
                                            "Select Grade",
                                            0
                                    );
                                    gradelist.add(grade_add_model);
                                }
                                JSONArray jsonObject1 = jsonObject.getJSONArray("get_non_academic_grade_details");
                                ArrayList<String> not = new ArrayList<>();
                                not.add("Select Grade");
                                for (int a = 0; a < jsonObject1.length(); a++) {
                                    JSONObject jsonObject2 = jsonObject1.getJSONObject(a);
                                    not.add(jsonObject2.getString("grade_name"));
                                }
                                add_item_adapter = new Grade_Add_item_adapter(Grade_Add_item.this, gradelist, not);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(add_item_adapter);
                                subjectname = gradelist.get(0).getSubject();
                                header.setText(grade_subject_exam_name + " " + gradelist.get(0).getClass_() + "( " + subjectname + " )");
                                JSONArray jsonArrayCD = jsonObject.getJSONArray("grade_subject");
                                grade_subject_class = jsonArrayCD.getJSONObject(0).getString("subject_class");
                                grade_subject_class_name = gradelist.get(0).getClass_();
                                grade_subject_subject_arr = gradelist.get(0).getSubjectId();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("grade_subject_semester", grade_subject_semester);
                params.put("grade_subject_class", grade_subject_class);
                params.put("grade_subject_subject[]", grade_subject_subject);
                // The exam id is the only parameter this loader adds beyond those sent by
                // getgrade.
                params.put("grade_subject_exam_id", grade_subject_exam_id);

                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * Shows the main layout and hides the view with id no_data_found, which is a different id from
     * the nodatafoundview the loaders hide.
     */
    void no_data() {
        //show outer layout
        main.setVisibility(View.VISIBLE);
        //hide no data found
        findViewById(R.id.no_data_found).setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen without setting a result, so the caller does not
        // receive 100.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
