/*
 * Lists, for one exam, each student's subject-wise marks for a class, as seen for a teacher's
 * subject. onCreate loads the user's branch, academic year, username and barcode from the session
 * store. It also loads the semester, class, subject, exam name and exam id from the launching
 * Intent, then getgrade posts all of them with Volley. The reply, a JSON array, is turned into
 * MyViewModel rows collected in list and shown through My_subject_View_item_adapter in a vertical
 * list; failures show a toast with the error message.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.View_Api;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.MyViewModel;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.My_Add_view;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class My_subject_Viewitem extends AppCompatActivity {
    String studentsemester, classname,subject, examname,exam_id;

    private RecyclerView recyclerView;
    String branch, academicyear, barcode, usertype, username;
    ArrayList<String[]> myList = new ArrayList<String[]>();
    List<My_Add_view.InternalAddModel> senddata = new ArrayList<>();
    List<MyViewModel> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_item);
        // Barcode is read here because this request, unlike the other two activities in this
        // package, sends it as a parameter.
        UserDataSQLite session = new UserDataSQLite(getApplicationContext());
        branch = session.getBranch();
        academicyear = session.getAcademicyear();
        barcode = session.getBarcode();
        usertype = session.getUsertype();
        username = session.getUsername();
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        Intent i = getIntent();
        // exam_id is the only extra tested; the other four are read along with it and are null if
        // absent.
        if (i.hasExtra("exam_id")) {
            studentsemester = i.getStringExtra("studentsemester");
            classname = i.getStringExtra("classname");
            subject = i.getStringExtra("subject");
            examname = i.getStringExtra("examname");
            exam_id = i.getStringExtra("exam_id");

            Log.d("tesssss", studentsemester+" "+classname+" "+subject+" "+examname+" "+exam_id);

        }

        // Nothing else in this activity starts a reload, so the request runs once per onCreate.
        getgrade();


    }

    private void getgrade()
    {

        RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
        // list is replaced before the request, so a repeated call starts from empty instead of
        // appending to old rows.
        list=new ArrayList<>();
        StringRequest request=new StringRequest(Request.Method.POST, "https://development.exam-portal.example/ExamMarks1/" + "student_marks_subjectwise_class_wise_view_teacher_subject", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("tesssss",response);
                try {

                    // The reply must be a JSON array at the top level; anything else throws and
                    // goes to the catch.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject jsonObject = array.getJSONObject(i);
                        String studentname = jsonObject.getString("studentname");
                        String om = jsonObject.getString("om");
                        String rollno = jsonObject.getString("rollno");
                        String className = jsonObject.getString("class");
                        // These two keys are raw column expressions as the server returns them and
                        // must match character for character, including the space before the
                        // closing parenthesis in the section key; a mismatch throws and stops
                        // parsing.
                        String Subsubject = jsonObject.getString("group_concat(DISTINCT sub.subject)");
                        String secsection =  jsonObject.getString("group_concat(DISTINCT sec.Section_Name order by sm.Section_ID )");
                        String totalset = jsonObject.getString("totalnumberofset");
                        String totalobtain = jsonObject.getString("total_obtained_marks"  );


                        // MyViewModel takes eight positional strings in this order: roll number,
                        // name, set count, class, subjects, sections, om, total; swapping two of
                        // them still compiles but mislabels the row.
                        list.add(new MyViewModel(rollno,studentname,totalset,className,Subsubject,secsection,om,totalobtain));
                        Log.d("vhgvghv", studentname);

                    }

                    // The adapter is built only after the loop completes, so a parse error partway
                    // through leaves the view without rows.
                    My_subject_View_item_adapter adapter = new My_subject_View_item_adapter(My_subject_Viewitem.this, list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
                    recyclerView.setAdapter(adapter);

                } catch (Exception e) {
                    Log.d("vhgvghv", e.getMessage());
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("vhgvghv", String.valueOf(error.getMessage()));

                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> key = new HashMap<String, String>();
                key.put("requestfrom", "mobile");
                key.put("branch", branch);
                key.put("academicyear", academicyear);
                key.put("username", username);
                key.put("studentsemester", studentsemester);
                key.put("classname", classname);
                key.put("subject", subject);
                key.put("examname", examname);
                // The exam id is sent under examid, and barcode is added to the common branch,
                // academic year and username parameters.
                key.put("examid",exam_id);
                key.put("barcode",barcode);


                return key;
            }
        };

        queue.add(request);

    }
}
