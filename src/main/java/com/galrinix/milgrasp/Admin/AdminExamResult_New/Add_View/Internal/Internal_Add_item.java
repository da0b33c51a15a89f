/*
 * Loads the students of one internal exam paper from the server, shows them in a list for mark
 * entry, and posts the entered marks back. onCreate reads the signed-in user's details from local
 * storage and the paper's details from the launching Intent into fields, then calls getgrade,
 * which fetches the student rows and builds an Internal_Add_item_adapter over them. Tapping submit
 * reads the adapter's rows and packs each row that has a value from getF_Section into one
 * delimited string. It then calls submit, which posts that string with the paper's result settings
 * and closes the screen on success. The fields filled in onCreate supply the parameters of every
 * request, because getParams reads them when each request is sent.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Internal;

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
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.My_Add_view;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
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

public class Internal_Add_item extends AppCompatActivity {

    /**
     * Base address from CommonSubdomain; every request URL is this value followed by an endpoint
     * path.
     */
    String url;
    Toolbar toolbar;
    Button submit,btnGoBack, btnReload;
    private LinearLayout main;
    LinearLayout no_data;
    private RecyclerView recyclerView;
    /**
     * Rows from the latest getgrade response. getgrade and submit each replace it with a new list,
     * and the adapter is handed the list object that existed when it was built.
     */
    List<My_Add_view.InternalAddModel> list;
    TextView header;
    Internal_Add_item_adapter internal_add_item_adapter;
    Intent intent;
    String studentsemester;
    String subject;
    String classname;
    String class_name;
    String examname;
    String exam_id;
    String subject_id;
    String branch;
    String academicyear;
    String barcode;
    String username;
    String usertype;
    String name;
    String department;
    TextView section_o_marks;
    String entered_student_count;
    String internal_total_marks;
    String total_marks;
    /**
     * Paper set value written into every submitted row. It stays "0" unless a getSet response
     * overwrites it.
     */
    String Set = "0";
    /**
     * Section ids joined by "~~", starting from "0". getSectionId appends to it, and submit puts
     * the same value into every row.
     */
    String section_id = "0";
    String Sub_marks;
    String Section_Name;
    /**
     * count is the number of sections counted by getSectionId and reaches the adapter as text
     * through getgrade. item_index is the list position passed in by the caller and saved back by
     * update_item.
     */
    int count=0,item_index=0;
    Context context;

    /**
     * Posted by submit as id_of_exam_table. It is kept apart from the exam_id field, which holds
     * the Intent's ep_id extra.
     */
    String ep_exam_id;

    /**
     * Result settings copied from the Intent and posted unchanged by submit under rp_external_
     * parameter names.
     */
    String Conversion_for_Result;
    String Number_OF_Section;
    String best_of;
    String add_method;
    String average_method;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept so that submit can build its ProgressDialog with this activity as the context.
        context = this;
        url = CommonSubdomain.getSubdomain(this);
        setContentView(R.layout.activity_internal_add_item);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Internal Add");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        main = (LinearLayout) findViewById(R.id.root);

        no_data = (LinearLayout) findViewById(R.id.nodatafoundview);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Up to 200 off-screen row views are kept without being recycled.
        recyclerView.setItemViewCacheSize(200);

        header = (TextView) findViewById(R.id.header);
        section_o_marks = (TextView) findViewById(R.id.section_o_marks);

        // These user details are read once here and reused in the parameters of every request.
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();

        intent = getIntent();
        // Paper details are read only when the Intent carries exam_id. Without it these fields
        // stay null, and getgrade still runs with them.
        if (intent.hasExtra("exam_id")) {
            item_index = intent.getIntExtra("index",0);
            studentsemester = intent.getStringExtra("semester");
            classname = intent.getStringExtra("exam_paper_class");

            getSupportActionBar().setTitle(classname);
            subject = intent.getStringExtra("subject");
            examname = intent.getStringExtra("exam_name");
            // The exam_id field takes the ep_id extra rather than the exam_id extra; getgrade
            // sends it under the name exam_id.
            exam_id = intent.getStringExtra("ep_id");
            ep_exam_id = intent.getStringExtra("ep_exam_id");


            subject_id = intent.getStringExtra("subject_id");

            Conversion_for_Result = intent.getStringExtra("Conversion_for_Result");
            Number_OF_Section = intent.getStringExtra("Number_OF_Section");
            best_of = intent.getStringExtra("best_of");
            add_method = intent.getStringExtra("add_method");
            average_method = intent.getStringExtra("average_method");
            internal_total_marks = intent.getStringExtra("internal_total_marks");
            section_o_marks.setText("Marks\n" + internal_total_marks);
            entered_student_count = intent.getStringExtra("entered_student_count");
            // total_marks mirrors internal_total_marks. It goes to the adapter and is posted by
            // submit as rp_external_total_marks.
            total_marks = internal_total_marks;
            header.setText(examname + " " + intent.getStringExtra("exam_paper_class") + "( " + subject + " )");
        }
        // count is still 0 at this point, so the first adapter is built with "0".
        getgrade(String.valueOf(count));


        submit = (Button) findViewById(R.id.submit_exam);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter exists only after a non-empty getgrade response, so a tap before any
                // rows have loaded just shows a toast.
                if (internal_add_item_adapter == null) {
                    Toast.makeText(Internal_Add_item.this, "Data Empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<My_Add_view.InternalAddModel> studentist = internal_add_item_adapter.getStudentist();
                String data = "";
                int changed = 0;
                // Rows are joined by "|-|", fields within a row by "~~"
                for (int i = 0; i < studentist.size(); i++) {
                    // Rows whose F_Section is null are skipped, so only students with an entered
                    // value are sent. changed counts the rows sent and decides whether a separator
                    // is needed first. Example: rows A (value), B (null) and C (value) give A's
                    // fields, then "|-|", then C's fields, with changed = 2.
                    if (studentist.get(i).getF_Section() != null) {
                        if (changed != 0)
                            data = data + "|-|";
                        // Fields go in a fixed order: barcode, student class, subject id, Set, ep
                        // id, roll number, full name, section_id, paper class, subject and the
                        // entered value. Set and section_id are the same for every row.
                        data = data + studentist.get(i).getBarcode() + "~~" + studentist.get(i).getEpStudClass() + "~~"
                                + studentist.get(i).getEpSubjectId() + "~~" + Set + "~~" + studentist.get(i).getEpId()
                                + "~~" + studentist.get(i).getEpStudRollno() + "~~" + studentist.get(i).getFirstname() + " " + studentist.get(i).getLastname()
                                + "~~" + section_id + "~~" + studentist.get(i).getExamPaperClass() + "~~" + studentist.get(i).getSubject()
                                + "~~" + studentist.get(i).getF_Section();
                        changed++;
                    }
                }
                // data is empty exactly when changed is 0, because every sent row adds at least
                // its "~~" separators.
                if (data.equals(""))
                    Toast.makeText(Internal_Add_item.this, "Data Empty", Toast.LENGTH_SHORT).show();
                else
                    submit(data,changed);
            }
        });

        btnGoBack = (Button) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reload runs getgrade again with the current count, which rebuilds both the list and the
        // adapter.
        btnReload = (Button) findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getgrade(String.valueOf(count));
            }
        });
    }

    /**
     * Posts the user and paper details to Exam/getpaperset/ and stores the set2 value of each
     * response element in Set, so with several elements the last one wins. An empty array or a
     * parse error leaves Set as it was. A network error shows Volley's message in a long toast.
     */
    private void getSet() {
        StringRequest strReq = new StringRequest(Request.Method.POST, url+ "Exam/getpaperset/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject wip = jsonArray.getJSONObject(i);
                        Set = wip.getString("set2");
                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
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
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Posts the same details to Exam/getSectionPart/ and appends each element's section id, sub
     * marks and section name to section_id, Sub_marks and Section_Name. It raises count by one per
     * element, then reloads the list through getgrade with the new count. Nothing resets these
     * values, so they keep growing across calls. Example: a two-element response adds two ids and
     * raises count by 2 before getgrade runs.
     */
    private void getSectionId() {
        StringRequest strReq = new StringRequest(Request.Method.POST, url+ "Exam/getSectionPart/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject wip = jsonArray.getJSONObject(i);
                        // A separator goes before each element after the first, so n elements add
                        // n−1 "~~" separators to each string.
                        if (i != 0) {
                            section_id = section_id + "~~";
                        }
                        if (i != 0) {
                            Sub_marks = Sub_marks + "~~";
                        }
                        if (i != 0) {
                            Section_Name = Section_Name + "~~";
                        }
                        section_id = section_id + wip.getString("tb_section_id");
                        Sub_marks = Sub_marks + wip.getString("Sub_marks");
                        Section_Name = Section_Name + wip.getString("Section_Name");
                        count++;
                    }
                    // This is reached only when every element parsed. On a parse error the catch
                    // swallows it and the list is not reloaded.
                    getgrade(String.valueOf(count));
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("barcode", barcode);
                params.put("username", username);
                params.put("class_name", classname);
                params.put("subject", subject);
                params.put("examname", examname);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Rebuilds the student list from the internal-paper endpoint, using the paper fields set in
     * onCreate. The count parameter shadows the field and reaches the adapter as text. A non-empty
     * resultdata array shows the list and replaces the adapter. An empty array, a missing key, a
     * parse error or a network error all switch to the no-data view and leave any earlier adapter
     * in the field.
     */
    private void getgrade(String count) {
        RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
        // A fresh list is created before the request is queued, and the response fills this new
        // object.
        list = new ArrayList<>();
        list.clear();
        StringRequest request = new StringRequest(Request.Method.POST, url + "ExamMarks1/get_internal_paper_with_all_class_by_exam_name_and_subject/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray array = jsonObject.getJSONArray("resultdata");
                    // no_data(false) makes the list visible again after an earlier failure.
                    if (array.length() != 0) {
                        no_data(false);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            // Each listed key must be present, or getString throws and the whole
                            // response falls through to the no-data view. Only barcode passes
                            // through CommonValidation.getNonNullStringCustom.
                            list.add(new My_Add_view.InternalAddModel(object.getString("semester")
                                    , object.getString("name")
                                    , object.getString("ep_id")
                                    , object.getString("exam_id")
                                    , object.getString("exam_paper_class")
                                    , object.getString("ep_subject_id")
                                    , object.getString("subject")
                                    , object.getString("firstname")
                                    , object.getString("lastname")
                                    , object.getString("ep_stud_class")
                                    , object.getString("ep_stud_rollno")
                                    , object.getString("ep_stud_alumni_status"),CommonValidation.getNonNullStringCustom(object.getString("barcode"),"")
                                    ,object.getString("subject_count"),object.getString("student_count")));
                        }
                        // The title and class_name come from the first row's ep_stud_class. This
                        // is safe to index because the array was checked to be non-empty.
                        getSupportActionBar().setTitle(list.get(0).getEpStudClass());
                        class_name = list.get(0).getEpStudClass();

                        // A new adapter is built each time, over the new list, with total_marks
                        // and the count text.
                        internal_add_item_adapter = new Internal_Add_item_adapter(Internal_Add_item.this, list, total_marks, count);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(internal_add_item_adapter);
                    } else {
                        no_data(true);
                    }
                } catch (Exception e) {
                    no_data(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                no_data(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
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
                params.put("studentsemester", studentsemester);
                params.put("classname", classname);
                params.put("subject", subject);
                params.put("examname", examname);
                params.put("exam_id", exam_id);
                params.put("subject_id", subject_id);
                return params;
            }
        };
        // One attempt with a five-minute timeout, the same policy that submit uses.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    /**
     * Writes the paper's Intent extras to the Exam_update_Internal preferences, along with changed
     * as marks_entered and item_index as index, then leaves through onBackPressed.
     * entered_student_count is stored raised by changed: for example, "12" with changed 3 stores
     * "15". Integer.parseInt throws NumberFormatException if that extra is missing or not a
     * number, and then nothing is saved.
     */
    void update_item(int changed){
        SharedPreferences.Editor sharedPreferences = getSharedPreferences("Exam_update_Internal", Context.MODE_PRIVATE).edit();
        sharedPreferences.putInt("marks_entered",changed);
        sharedPreferences.putInt("index",item_index);

        sharedPreferences.putString("ep_semester_id",intent.getStringExtra("ep_semester_id"));
        sharedPreferences.putString("semester",intent.getStringExtra("semester"));
        sharedPreferences.putString("ep_exam_id",intent.getStringExtra("ep_exam_id"));
        sharedPreferences.putString("name",intent.getStringExtra("name"));
        sharedPreferences.putString("ep_id",intent.getStringExtra("ep_id"));
        sharedPreferences.putString("exam_id",intent.getStringExtra("exam_id"));
        sharedPreferences.putString("exam_name",intent.getStringExtra("exam_name"));
        sharedPreferences.putString("ep_subject_id",intent.getStringExtra("ep_subject_id"));
        sharedPreferences.putString("exam_paper_class",intent.getStringExtra("exam_paper_class"));
        sharedPreferences.putString("isInternal",intent.getStringExtra("isInternal"));
        sharedPreferences.putString("internal_total_marks",intent.getStringExtra("internal_total_marks"));
        sharedPreferences.putString("passing_marks",intent.getStringExtra("passing_marks"));

        sharedPreferences.putString("Conversion_for_Result",intent.getStringExtra("Conversion_for_Result"));
        sharedPreferences.putString("Conversion_Passing_Marks",intent.getStringExtra("Conversion_Passing_Marks"));
        sharedPreferences.putString("Number_OF_Section",intent.getStringExtra("Number_OF_Section"));
        sharedPreferences.putString("total_marks",intent.getStringExtra("total_marks"));
        sharedPreferences.putString("add_method",intent.getStringExtra("add_method"));
        sharedPreferences.putString("average_method",intent.getStringExtra("average_method"));
        sharedPreferences.putString("best_of",intent.getStringExtra("best_of"));
        sharedPreferences.putString("subject_id",intent.getStringExtra("subject_id"));
        sharedPreferences.putString("subject",intent.getStringExtra("subject"));
        sharedPreferences.putString("student_count",intent.getStringExtra("student_count"));
        sharedPreferences.putString("entered_student_count",String.valueOf(Integer.parseInt(intent.getStringExtra("entered_student_count"))+changed));
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        sharedPreferences.apply();
        onBackPressed();
        Toast.makeText(this, "Added Successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the packed rows as row_data, together with user, paper and result settings, behind a
     * progress dialog. The dialog is dismissed in every outcome. A JSON reply with error false
     * shows a success toast and finishes the activity. error true keeps the screen open with a
     * failure toast. A reply that cannot be parsed only closes the dialog, and a network error
     * shows the common error toast.
     */
    public void submit(final String data,final int changed) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        // The list field is reset here, but the adapter keeps the list object it was built with.
        list = new ArrayList<>();
        StringRequest request = new StringRequest(Request.Method.POST, url + "Exam/SaveStudentinternalMark_expand_formmobile/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(!jsonObject.getBoolean("error")) {
                        Toast.makeText(Internal_Add_item.this, "Added Successfully", Toast.LENGTH_SHORT).show();
                        finish();

                    }else {
                        Toast.makeText(Internal_Add_item.this, "Data Not Added", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(Internal_Add_item.this);
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("barcode", barcode);
                params.put("examname_for_result", examname);
                // id_of_exam_table takes ep_exam_id from the Intent, not the exam_id field that
                // getgrade sends.
                params.put("id_of_exam_table", ep_exam_id);
                params.put("row_data", data);
                params.put("rp_external_total_marks", total_marks);


                params.put("rp_external_Conversion_for_Result", Conversion_for_Result);
                params.put("rp_external_Number_OF_Section", Number_OF_Section);
                params.put("rp_external_best_of", best_of);
                params.put("rp_external_add_method", add_method);
                params.put("rp_external_average_method", average_method);



                params.put("mobileos", AppConfig.Android);
                params.put("name", name);
                params.put("department", department);
                // class_name is set in the same step that builds the adapter, so it is filled
                // whenever the submit button can reach this request.
                params.put("class_name", class_name);
                params.put("usertype", usertype);
                Log.d("hggvgdshgvd", String.valueOf(params));
                return params;
            }
        };
        // The POST is sent once, with a five-minute timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(this).getRequestQueue().add(request);
    }


    /**
     * Switches between the content root and the no-data view, so exactly one of them is visible
     * after each call.
     */
    void no_data(boolean n) {
        if (n) {
            main.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        } else {
            main.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
        }
    }
    /**
     * The toolbar's up arrow finishes the activity. The single case has no break, so control falls
     * through to the super call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
