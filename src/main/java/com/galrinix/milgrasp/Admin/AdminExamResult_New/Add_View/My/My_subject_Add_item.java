/*
 * Lets a staff user enter section-wise marks for every student of one exam paper and subject, then
 * post them all in one request. onCreate reads the login details from UserDataSQLite and the exam
 * details from the launching Intent, then starts two independent POSTs: getSet fetches the paper
 * set, and getSectionId fetches the paper's sections. When the sections arrive, getSectionId
 * records how many there are in count, fills the column headers and then calls getgrade, which
 * loads the students and builds the RecyclerView adapter. The submit button reads the adapter's
 * rows back, packs each complete row into one delimited string and hands it to submit. count, the
 * "~~"-joined section strings, Set and class_name are shared between these asynchronous steps, so
 * the submit button only has data to send once getSectionId and getgrade have both answered.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.My_Add_view;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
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

public class My_subject_Add_item extends AppCompatActivity {
    /**
     * Column headers for up to four sections; getSectionId writes the section names into them in
     * response order, and any column past the first is shown only when that section exists.
     */
    TextView section_o_marks, section_t_marks, section_th_marks, section_f_marks;
    /**
     * "Out of" labels matching the four section headers; each one shows the Sub_marks value of the
     * section at the same position.
     */
    TextView o_marks_out_of, t_marks_out_of, th_marks_out_of, f_marks_out_of;
    /**
     * Paper set from the last element returned by getpaperset; it is written into every record
     * that the submit button builds.
     */
    String Set;
    TextView header;
    ArrayList<String[]> myList = new ArrayList<>();
    Toolbar toolbar;
    private LinearLayout main;
    LinearLayout no_data;
    /**
     * Static student list; getgrade fills it and passes it to the adapter, and submit replaces it
     * with a fresh empty list.
     */
    static List<MyAddModel> list;
    My_subject_Add_item_adapter add_item_adapter;
    private RecyclerView recyclerView;
    Button btnGoBack, btnReload;
    String url;
    String classname, subject, examname, exam_id, studentsemester;
    Context context;
    String usertype, barcode, department, branch, academicyear;
    String username;
    String name;
    String ep_exam_id;
    Intent intent;
    /**
     * Scoring settings copied from the Intent and passed to the server as they are in the
     * rp_external_* parameters of submit.
     */
    String out_total_marks, Conversion_for_Result, Number_OF_Section, best_of, add_method, average_method;
    List<My_Add_view.InternalAddModel> senddata = new ArrayList<>();
    List<String> total_marksList = new ArrayList<>();
    /**
     * takeexamid comes from the "exam_id" extra and is sent only to getSectionPart, while exam_id
     * holds "ep_id" and is sent to the student query.
     */
    String takeexamid, subject_id = "";
    /**
     * Parallel "~~"-joined lists built by getSectionId, one entry per section in response order,
     * for example "7~~8" with "Theory~~Practical" and "60~~40" for two sections.
     */
    String section_id = "", Section_Name = "", Sub_marks = "";
    /**
     * Taken from the first loaded student's ep_stud_class in getgrade and sent by submit; it stays
     * null until the student list has loaded.
     */
    String class_name;
    Button submit;
    /**
     * count is the number of sections received and picks how many mark columns the submit button
     * reads. item_index is the list position passed in the "index" extra, which update_item writes
     * back.
     */
    int count = 0, item_index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item);
        context = this;

        // Base server address; every request path in this class is appended to it, for example url
        // + "Exam/getpaperset/".
        url = CommonSubdomain.getSubdomain(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so the up
        // arrow here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        main = findViewById(R.id.root);
        no_data = findViewById(R.id.nodatafoundview);
        header = findViewById(R.id.header);

        recyclerView = findViewById(R.id.my_recycler_view);
        // Keeps up to 200 scrolled-off rows in the RecyclerView's view cache rather than handing
        // them straight to the recycled pool.
        recyclerView.setItemViewCacheSize(200);


        o_marks_out_of = findViewById(R.id.o_marks_out_of);
        t_marks_out_of = findViewById(R.id.t_marks_out_of);
        th_marks_out_of = findViewById(R.id.th_marks_out_of);
        f_marks_out_of = findViewById(R.id.f_marks_out_of);

        section_o_marks = findViewById(R.id.section_o_marks);
        section_t_marks = findViewById(R.id.section_t_marks);
        section_th_marks = findViewById(R.id.section_th_marks);
        section_f_marks = findViewById(R.id.section_f_marks);

        UserDataSQLite userdata = new UserDataSQLite(this);
        branch = userdata.getBranch();
        academicyear = userdata.getAcademicyear();
        barcode = userdata.getBarcode();
        username = userdata.getUsername();
        usertype = userdata.getUsertype();
        name = userdata.getName();
        department = userdata.getDepartment();

        intent = getIntent();
        // The exam fields are read only when an "exam_id" extra is present; otherwise they stay
        // null and the requests below are built from nulls.
        if (intent.hasExtra("exam_id")) {
            // Position of this paper in the previous screen's list; it defaults to 0 and is used
            // only by update_item.
            item_index = intent.getIntExtra("index", 0);
            studentsemester = intent.getStringExtra("semester");
            classname = intent.getStringExtra("exam_paper_class");
            getSupportActionBar().setTitle(classname);
            subject = intent.getStringExtra("subject");
            examname = intent.getStringExtra("exam_name");
            exam_id = intent.getStringExtra("ep_id");
            ep_exam_id = intent.getStringExtra("ep_exam_id");
            out_total_marks = intent.getStringExtra("total_marks");
            Conversion_for_Result = intent.getStringExtra("Conversion_for_Result");
            Number_OF_Section = intent.getStringExtra("Number_OF_Section");
            best_of = intent.getStringExtra("best_of");
            add_method = intent.getStringExtra("add_method");
            average_method = intent.getStringExtra("average_method");
            takeexamid = intent.getStringExtra("exam_id");
            subject_id = intent.getStringExtra("subject_id");
        }

        // Both requests go onto the queue together, and their responses can arrive in either
        // order. Set is filled by getSet alone, while the student list appears only after
        // getSectionId calls getgrade.
        getSectionId();
        getSet();
        submit = findViewById(R.id.submit_exam);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter exists only after getgrade has loaded at least one student, so an
                // early tap or an empty class stops here.
                if (add_item_adapter == null) {
                    Toast.makeText(My_subject_Add_item.this, "Data Empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rows are read back from the adapter, which holds the marks typed for each
                // student; this local list hides the field of the same name.
                List<MyAddModel> senddata = add_item_adapter.getStudentist();
                String row_data = "";
                int marks_entered = 0;
                // Each branch requires exactly count section marks per student, filled in the
                // order F, T, TH, Fo. If count is 0 or above 4, no branch runs, row_data stays
                // empty and the screen shows "Data Empty".
                if (count == 1) {
                    for (int x = 0; x < senddata.size(); x++) {
                        if (senddata.get(x).getF_Section() != null) {
                            // The separator is added only once something has been written, so
                            // skipped students leave no empty records; for rows A, B, C with B
                            // lacking a mark the result is "A|-|C".
                            if (row_data.length() != 0 && x != 0) {
                                row_data = row_data + "|-|";
                            }
                            // Fields are joined with "~~" in a fixed order: barcode, student
                            // class, subject id, set, ep id, roll number, full name, paper class,
                            // subject, then the section marks. The server splits records on "|-|"
                            // and fields on "~~", so a value containing either sequence would
                            // shift the fields.
                            row_data = row_data + senddata.get(x).getBarcode() + "~~" + senddata.get(x).getEpStudClass() + "~~" + senddata.get(x).getEpSubjectId() + "~~" + Set + "~~" + senddata.get(x).getEpId() + "~~" + senddata.get(x).getEpStudRollno() + "~~" + senddata.get(x).getFirstname() + " " + senddata.get(x).getLastname() + "~~" + senddata.get(x).getExamPaperClass() + "~~" + senddata.get(x).getSubject() + "~~" + senddata.get(x).getF_Section();
                            marks_entered++;
                        }
                    }
                } else if (count == 2) {
                    for (int x = 0; x < senddata.size(); x++) {
                        // With two sections a student is sent only when both marks are non-null,
                        // so a half-filled row is silently left out and not counted.
                        if (senddata.get(x).getT_Section() != null && senddata.get(x).getF_Section() != null) {
                            if (row_data.length() != 0 && x != 0) {
                                row_data = row_data + "|-|";
                            }
                            // Same record layout as the one-section case, with the second
                            // section's mark added as an extra trailing field.
                            row_data = row_data + senddata.get(x).getBarcode() + "~~" + senddata.get(x).getEpStudClass() + "~~" + senddata.get(x).getEpSubjectId() + "~~" + Set + "~~" + senddata.get(x).getEpId() + "~~" + senddata.get(x).getEpStudRollno() + "~~" + senddata.get(x).getFirstname() + " " + senddata.get(x).getLastname() + "~~" + senddata.get(x).getExamPaperClass() + "~~" + senddata.get(x).getSubject() + "~~" + senddata.get(x).getF_Section() + "~~" + senddata.get(x).getT_Section();
                            marks_entered++;
                        }
                    }
                } else if (count == 3) {
                    for (int x = 0; x < senddata.size(); x++) {
                        // Three sections need all three marks before the student's record is
                        // added.
                        if (senddata.get(x).getTH_Section() != null && senddata.get(x).getT_Section() != null && senddata.get(x).getF_Section() != null) {
                            if (row_data.length() != 0 && x != 0) {
                                row_data = row_data + "|-|";
                            }
                            row_data = row_data + senddata.get(x).getBarcode() + "~~" + senddata.get(x).getEpStudClass() + "~~" + senddata.get(x).getEpSubjectId() + "~~" + Set + "~~" + senddata.get(x).getEpId() + "~~" + senddata.get(x).getEpStudRollno() + "~~" + senddata.get(x).getFirstname() + " " + senddata.get(x).getLastname() + "~~" + senddata.get(x).getExamPaperClass() + "~~" + senddata.get(x).getSubject() + "~~" + senddata.get(x).getF_Section() + "~~" + senddata.get(x).getT_Section() + "~~" + senddata.get(x).getTH_Section();
                            marks_entered++;
                        }
                    }
                } else if (count == 4) {
                    for (int x = 0; x < senddata.size(); x++) {
                        // Four sections is the highest count handled; all four marks must be
                        // present.
                        if (senddata.get(x).getFo_Section() != null && senddata.get(x).getTH_Section() != null && senddata.get(x).getT_Section() != null && senddata.get(x).getF_Section() != null) {
                            if (row_data.length() != 0 && x != 0) {
                                row_data = row_data + "|-|";
                            }
                            // Full record with four trailing marks, in the same order as the
                            // section columns.
                            row_data = row_data + senddata.get(x).getBarcode() + "~~" + senddata.get(x).getEpStudClass() + "~~" + senddata.get(x).getEpSubjectId() + "~~" + Set + "~~" + senddata.get(x).getEpId() + "~~" + senddata.get(x).getEpStudRollno() + "~~" + senddata.get(x).getFirstname() + " " + senddata.get(x).getLastname() + "~~" + senddata.get(x).getExamPaperClass() + "~~" + senddata.get(x).getSubject() + "~~" + senddata.get(x).getF_Section() + "~~" + senddata.get(x).getT_Section() + "~~" + senddata.get(x).getTH_Section() + "~~" + senddata.get(x).getFo_Section();
                            marks_entered++;
                        }
                    }
                }
                Log.d("row_data", row_data);
                // An empty string means no student had every required mark, so nothing is posted.
                if (row_data.equals("")) {
                    Toast.makeText(My_subject_Add_item.this, "Data Empty", Toast.LENGTH_SHORT).show();
                } else {
                    // marks_entered counts only the students actually packed into row_data, not
                    // every row in the list.
                    submit(row_data, marks_entered);
                }
            }
        });
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without saving; the go-back button is part of the no-data
                // layout.
                finish();
            }
        });
        btnReload = findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload requests both lists again. count and the section strings are cleared
                // first, so getSectionId builds them afresh.
                count = 0;
                section_id = "";
                Section_Name = "";
                Sub_marks = "";
                getSectionId();
                getSet();
            }
        });
    }

    /**
     * Saves the exam details from the Intent to the "Exam_update_My" preferences with an updated
     * count of students who have marks, then leaves the screen. Every string is copied straight
     * from the launching Intent, so the stored values match what this screen was opened with.
     */
    void update_item(int m_entered) {
        SharedPreferences sharedPreferences = getSharedPreferences("Exam_update_My", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("marks_entered", m_entered);
        // Saving the list position lets a screen that reads these preferences know which item to
        // refresh.
        editor.putInt("index", item_index);
        editor.putString("ep_semester_id", intent.getStringExtra("ep_semester_id"));
        editor.putString("semester", intent.getStringExtra("semester"));
        editor.putString("ep_exam_id", intent.getStringExtra("ep_exam_id"));
        editor.putString("name", intent.getStringExtra("name"));
        editor.putString("ep_id", intent.getStringExtra("ep_id"));
        editor.putString("exam_id", intent.getStringExtra("exam_id"));
        editor.putString("exam_name", intent.getStringExtra("exam_name"));
        editor.putString("ep_subject_id", intent.getStringExtra("ep_subject_id"));
        editor.putString("exam_paper_class", intent.getStringExtra("exam_paper_class"));
        editor.putString("isInternal", intent.getStringExtra("isInternal"));
        editor.putString("internal_total_marks", intent.getStringExtra("internal_total_marks"));
        editor.putString("passing_marks", intent.getStringExtra("passing_marks"));
        editor.putString("Conversion_for_Result", intent.getStringExtra("Conversion_for_Result"));
        editor.putString("Conversion_Passing_Marks", intent.getStringExtra("Conversion_Passing_Marks"));
        editor.putString("Number_OF_Section", intent.getStringExtra("Number_OF_Section"));
        editor.putString("total_marks", intent.getStringExtra("total_marks"));
        editor.putString("add_method", intent.getStringExtra("add_method"));
        editor.putString("average_method", intent.getStringExtra("average_method"));
        editor.putString("best_of", intent.getStringExtra("best_of"));
        editor.putString("subject_id", intent.getStringExtra("subject_id"));
        editor.putString("subject", intent.getStringExtra("subject"));
        editor.putString("student_count", intent.getStringExtra("student_count"));

        // Integer.parseInt throws NumberFormatException if the "entered_student_count" extra is
        // missing or not a whole number, which would stop this method before apply.
        int exited_total = Integer.parseInt(intent.getStringExtra("entered_student_count"));
        // New total equals the earlier total plus the students just sent; for example "10" plus 3
        // gives "13".
        String entered_student_marks_coun = String.valueOf(exited_total + m_entered);
        editor.putString("entered_student_count", entered_student_marks_coun);
        editor.apply();
        // The preferences are applied before onBackPressed, so they are already queued for writing
        // when the screen closes.
        onBackPressed();
        Toast.makeText(this, "Added Successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the paper set for this class, subject and exam. Only the Set field is affected, and
     * a failed request leaves Set unchanged.
     */
    void getSet() {
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "Exam/getpaperset/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The response is expected to be a JSON array; a parse failure shows the
                    // exception message in a toast.
                    JSONArray dataobject = new JSONArray(response);
                    for (int i = 0; i < dataobject.length(); i++) {
                        JSONObject jsonObject = dataobject.getJSONObject(i);
                        // Each element overwrites Set, so only the last element's "set2" is kept,
                        // and an empty array leaves Set as it was.
                        Set = jsonObject.getString("set2");
                    }

                } catch (Exception ex) {
                    Toast.makeText(My_subject_Add_item.this.getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("barcode", barcode);
                params.put("class_name", classname);
                params.put("subject", subject);
                params.put("examname", examname);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the paper's sections, builds the three "~~" strings and the header columns, then
     * chains to getgrade with the final section count. The strings and count are appended to,
     * never reset here, so a repeat call needs them cleared first, as the reload button does.
     */
    void getSectionId() {
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "Exam/getSectionPart/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // On a parse or field error the catch block does nothing, getgrade is never
                    // called, and the list and adapter stay unset.
                    JSONArray dataobject = new JSONArray(response);
                    for (int i = 0; i < dataobject.length(); i++) {
                        JSONObject jsonObject = dataobject.getJSONObject(i);
                        // The "~~" separator goes before every entry except the first, so three
                        // sections give "a~~b~~c" with no leading or trailing separator.
                        if (i != 0) {
                            section_id = section_id + "~~";
                        }
                        if (i != 0) {
                            Sub_marks = Sub_marks + "~~";
                        }
                        if (i != 0) {
                            Section_Name = Section_Name + "~~";
                        }
                        // The three strings grow in step, so entry n of each describes the same
                        // section when the server splits them.
                        section_id = section_id + jsonObject.getString("tb_section_id");
                        Sub_marks = Sub_marks + jsonObject.getString("Sub_marks");
                        Section_Name = Section_Name + jsonObject.getString("Section_Name");

                        // count is both the section index and the running total; values 1 to 3
                        // reveal the second to fourth header columns. A fifth or later section
                        // matches no branch, so it reaches the strings but not the headers or
                        // total_marksList.
                        if (String.valueOf(count).equals("1")) {
                            section_t_marks.setVisibility(View.VISIBLE);
                            t_marks_out_of.setVisibility(View.VISIBLE);
                            total_marksList.add(jsonObject.getString("Sub_marks").trim());
                            section_t_marks.setText(jsonObject.getString("Section_Name").trim());
                            t_marks_out_of.setText(jsonObject.getString("Sub_marks").trim());
                        } else if (String.valueOf(count).equals("2")) {
                            total_marksList.add(jsonObject.getString("Sub_marks").trim());
                            section_th_marks.setVisibility(View.VISIBLE);
                            th_marks_out_of.setVisibility(View.VISIBLE);
                            section_th_marks.setText(jsonObject.getString("Section_Name").trim());
                            th_marks_out_of.setText(jsonObject.getString("Sub_marks").trim());
                        } else if (String.valueOf(count).equals("3")) {
                            total_marksList.add(jsonObject.getString("Sub_marks").trim());
                            section_f_marks.setVisibility(View.VISIBLE);
                            f_marks_out_of.setVisibility(View.VISIBLE);
                            section_f_marks.setText(jsonObject.getString("Section_Name").trim());
                            f_marks_out_of.setText(jsonObject.getString("Sub_marks").trim());
                        } else if (String.valueOf(count).equals("0")) {
                            // Clearing at the first section drops limits left from an earlier
                            // load, so total_marksList ends up with one maximum per shown section.
                            total_marksList.clear();
                            total_marksList.add(jsonObject.getString("Sub_marks").trim());
                            section_o_marks.setText(jsonObject.getString("Section_Name").trim());
                            o_marks_out_of.setText(jsonObject.getString("Sub_marks").trim());
                        }
                        // Incremented for every element, so after the loop count equals the array
                        // length; for three sections it goes 0, 1, 2 and ends at 3.
                        count++;
                    }
                    // Called even for an empty array, in which case the student query runs with a
                    // count of "0".
                    getgrade(String.valueOf(count));
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(My_subject_Add_item.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Same request scope as getSet, plus takeexamid so the server can pick the
                // sections of this particular exam.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("barcode", barcode);
                params.put("username", username);
                params.put("class_name", classname);
                params.put("subject", subject);
                params.put("examname", examname);
                // takeexamid is set only when the Intent carried "exam_id"; otherwise it is null
                // here.
                params.put("takeexamid", takeexamid);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Sends every filled student record in one POST together with the exam's scoring settings and
     * section strings. The screen closes only when the server reports no error.
     */
    void submit(final String row_data, final int data_count) {
        // The dialog stays up until a response or error arrives, and every exit path below
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        // Replaces the static student list with an empty one; the adapter keeps the reference it
        // was given in getgrade.
        list = new ArrayList<>();
        // 300000 ms is a five-minute timeout per attempt, used because one request can carry a
        // whole class of records.
        final int MY_SOCKET_TIMEOUT_MS = 300000;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "Exam/SaveStudentMarkDetailsAdminTeacher/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog also closes when the reply is an error
                // or cannot be read.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply must be a JSON object with a boolean "error"; only false counts as
                    // success.
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        Toast.makeText(My_subject_Add_item.this, "Added Successfully", Toast.LENGTH_SHORT).show();
                        // Closing the screen returns to the previous activity; update_item is not
                        // called on this path.
                        finish();
                    } else {
                        Toast.makeText(My_subject_Add_item.this, "Marks could not be saved, please try again", Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    // A reply that is not valid JSON, or lacks "error", reaches this branch; it
                    // dismisses the dialog again and shows no message.
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failures close the dialog and show Volley's message, which may
                // be null for some errors.
                progressDialog.dismiss();
                Toast.makeText(My_subject_Add_item.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("barcode", barcode);
                params.put("examname_for_result", examname);
                // The exam table id comes from the "ep_exam_id" extra.
                params.put("id_of_exam_table", ep_exam_id);
                // All student records travel in this single field, built by the submit button.
                params.put("row_data", row_data);

                params.put("rp_external_total_marks", out_total_marks);
                params.put("rp_external_Conversion_for_Result", Conversion_for_Result);
                params.put("rp_external_Number_OF_Section", Number_OF_Section);
                params.put("rp_external_best_of", best_of);
                params.put("rp_external_add_method", add_method);
                params.put("rp_external_average_method", average_method);
                // The three section strings are sent in step, so the server can match each mark
                // position in a record to its section id, name and maximum.
                params.put("tb_section_id", section_id);
                params.put("Section_Name", Section_Name);
                params.put("Sub_marks", Sub_marks);
                params.put("name", name);
                params.put("department", department);
                params.put("usertype", usertype);
                params.put("mobileos", AppConfig.Android);
                // Null if no student list was loaded; the submit button stops earlier in that case
                // because the adapter is also null.
                params.put("class_name", class_name);
                Log.e("mysubject", params.toString());
                return params;
            }
        };
        // A retry count of 0 sends the save only once, so a slow server is not sent the same marks
        // twice within the timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Loads the students for this exam paper and builds the adapter. The String parameter hides
     * the count field, and its value, the number of sections, tells the adapter how many mark
     * columns to show. Any failure switches to the no-data layout.
     */
    void getgrade(final String count) {
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        // A fresh list on every call keeps a reload from adding the same students a second time.
        list = new ArrayList<>();
        final int MY_SOCKET_TIMEOUT_MS = 300000;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "ExamMarks1/get_exam_paper_with_all_class_by_exam_name_and_subject/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray dataobject = new JSONArray(response);
                    // An empty array is treated like an error and shows the no-data view with its
                    // reload and back buttons.
                    if (dataobject.length() != 0) {
                        no_data(false);
                        for (int i = 0; i < dataobject.length(); i++) {
                            JSONObject jsonObject = dataobject.getJSONObject(i);
                            // Every field except barcode is read with getString, which throws if
                            // the key is missing, so one incomplete element sends the whole load
                            // to the no-data view.
                            MyAddModel item = new MyAddModel(
                                    jsonObject.getString("semester"), jsonObject.getString("name"),
                                    jsonObject.getString("ep_id"), jsonObject.getString("exam_id"),
                                    jsonObject.getString("exam_paper_class"), jsonObject.getString("ep_subject_id"),
                                    jsonObject.getString("subject"), jsonObject.getString("firstname"),
                                    jsonObject.getString("lastname"), jsonObject.getString("ep_stud_class"),
                                    jsonObject.getString("ep_stud_rollno"), jsonObject.getString("ep_stud_alumni_status"),
                                    CommonValidation.getNonNullStringCustom(jsonObject.getString("barcode"), ""), jsonObject.getString("subject_count"),
                                    jsonObject.getString("student_count")
                            );
                            list.add(item);
                            // Reassigned on every pass but always from the first student, so
                            // class_name and the header show the first row's class.
                            class_name = list.get(0).getEpStudClass();
                            // Header format is exam name, paper class, then the subject in
                            // brackets, for example "Midterm 10A( Maths )".
                            header.setText(examname + " " + list.get(0).getExamPaperClass() + "( " + subject + " )");
                        }
                        // The adapter gets the student list, each section's maximum from
                        // total_marksList and the section count, so getSectionId must finish
                        // before this point.
                        add_item_adapter = new My_subject_Add_item_adapter(My_subject_Add_item.this, list, total_marksList, count);
                        // A new vertical layout manager is set on every load, so a reload replaces
                        // the previous one.
                        recyclerView.setLayoutManager(new LinearLayoutManager(My_subject_Add_item.this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(add_item_adapter);
                    } else {
                        // No students for this paper: the form is hidden and the placeholder with
                        // its reload and back buttons is shown.
                        no_data(true);
                    }
                } catch (Exception ex) {
                    // Parse errors and missing fields end here just like an empty response.
                    no_data(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors also show the placeholder, from which the user can reload.
                no_data(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("username", username);
                params.put("requestos", AppConfig.Android);
                params.put("name", name);
                params.put("mobileos", AppConfig.Android);
                params.put("department", department);
                params.put("barcode", barcode);
                // Semester and class come from the Intent extras "semester" and
                // "exam_paper_class".
                params.put("studentsemester", studentsemester);
                params.put("classname", classname);
                params.put("subject", subject);// subject
                params.put("examname", examname);// exam name
                // This carries the "ep_id" extra, not the "exam_id" extra, despite the parameter
                // name.
                params.put("exam_id", exam_id);// ep_id
                params.put("subject_id", subject_id);
                return params;
            }
        };
        // Same five-minute single-attempt policy as submit, since the student list may be large.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Shows either the entry form or the no-data placeholder, never both.
     */
    void no_data(boolean nodata) {
        if (nodata) {
            main.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        } else {
            main.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the screen without saving, the same as the go-back button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
