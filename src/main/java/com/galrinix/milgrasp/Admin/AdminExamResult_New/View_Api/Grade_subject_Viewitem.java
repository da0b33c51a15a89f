/*
 * Loads, for one exam, the subject names recorded for each student in a grade subject and shows
 * them as short toast messages. onCreate reads the signed-in user's branch, academic year and
 * username from the local session store and reads the exam filter from the launching Intent, then
 * calls getgrade. getgrade queues a POST through the shared Volley queue. When the reply arrives
 * later in onResponse, each student's joined subject string is split and shown; a parse failure or
 * a network error is logged and shown as a toast instead.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.View_Api;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Grade_view;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.My_Add_view;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Grade_subject_Viewitem extends AppCompatActivity {
    /**
     * Exam filter values are filled from the Intent only when it carries exam_id; otherwise they
     * stay null, and getParams puts them into the map as they are.
     */
    String studentsemester, classname, exam_id, grade_subject_class, grade_subject_subject;

    private RecyclerView recyclerView;
    String branch, academicyear, barcode, usertype, username;
    ArrayList<String[]> myList = new ArrayList<String[]>();
    List<My_Add_view.InternalAddModel> senddata = new ArrayList<>();
    List<Grade_view> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_item);
        // Session values are read once here, before getgrade, because getParams runs later for the
        // request and reads these fields, not the store.
        UserDataSQLite session = new UserDataSQLite(getApplicationContext());
        branch = session.getBranch();
        academicyear = session.getAcademicyear();
        barcode = session.getBarcode();
        usertype = session.getUsertype();
        username = session.getUsername();
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        Intent i = getIntent();
        // Only exam_id is tested; the other four extras are read with it, and any extra that is
        // absent comes back as null.
        if (i.hasExtra("exam_id")) {
            studentsemester = i.getStringExtra("grade_subject_semester");
            classname = i.getStringExtra("grade_subject_class_name");
            grade_subject_class = i.getStringExtra("grade_subject_class");
            exam_id = i.getStringExtra("exam_id");
            grade_subject_subject = i.getStringExtra("grade_subject_subject");
            Log.d("tesssss", studentsemester+" "+classname+"  "+exam_id+" "+grade_subject_class);

        }
        Button submit_exam = (Button) findViewById(R.id.submit_exam);
        // Called last so that the session and Intent fields are both set before getParams can read
        // them.
        getgrade();


    }

    private void getgrade()
    {

        RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
        list=new ArrayList<>();
        // POST to the bind_er_added_grade_subject endpoint; the reply is expected to be a JSON
        // object, not an array.
        StringRequest request=new StringRequest(Request.Method.POST, "https://development.exam-portal.example/Exam/" + "bind_er_added_grade_subject", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    List<String> l = new ArrayList<>();
                    // getJSONArray throws if the key is missing or is not an array; control then
                    // lands in the catch below, which shows the message as a toast.
                    JSONArray array = object.getJSONArray("students_with_grade_subject");
                    Log.d("dsdsds",array.toString());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject subject = array.getJSONObject(i);
                        // Each element contributes one string holding all its subject names joined
                        // together; getString throws on a missing key, so one bad element aborts
                        // handling of the whole reply.
                        l.add(subject.getString("GROUP_CONCAT_subject_name"));

                    }


                    for (int i = 0; i < l.size(); i++) {
                        // entries are separated by the literal "|-|"
                        String[] parts = l.get(i).split("\\|-\\|");
                        Log.d("hggvhgvgh", String.valueOf(parts));
                        // One toast per student string, shown in the order the reply lists them.
                        Toast.makeText(Grade_subject_Viewitem.this,String.valueOf(parts),Toast.LENGTH_SHORT).show();
                    }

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
            // Volley calls this when it builds the POST body, so the map holds the field values at
            // send time; requestfrom is fixed to mobile, and the rest come from the session and
            // the Intent.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> key = new HashMap<String, String>();
                key.put("requestfrom", "mobile");
                key.put("branch", branch);
                key.put("academicyear", academicyear);
                key.put("username", username);
                key.put("grade_subject_semester", studentsemester);
                key.put("grade_subject_class", grade_subject_class);
                key.put("grade_subject_class_name", classname);
                key.put("grade_subject_subject", grade_subject_subject);
                key.put("exam_id", exam_id);


                return key;
            }
        };

        // Adding to the shared queue returns at once; the listeners above run only when the reply
        // or the error arrives.
        queue.add(request);

    }
}
