/*
 * Shows the internal marks of the students in one class and subject for an exam. onCreate takes
 * branch, academic year and username from the session store and takes class, subject and exam ids
 * from the launching Intent; getgrade then posts them with Volley. When the reply arrives, each
 * JSON object becomes an Internal_view in list. That list is handed to
 * Internal_marks_View_item_adapter with a vertical LinearLayoutManager. On any parse or network
 * failure, a toast shows the error message instead.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.View_Api;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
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
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Internal_view;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.My_Add_view;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Internal_marks_Viewitem extends AppCompatActivity {
    String studentsemester, classname, exam_id, subject_id,  examname;

    private RecyclerView recyclerView;
    String branch, academicyear, barcode, usertype, username;
    ArrayList<String[]> myList = new ArrayList<String[]>();
    List<My_Add_view.InternalAddModel> senddata = new ArrayList<>();
    List<Internal_view> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_item);
        UserDataSQLite session = new UserDataSQLite(getApplicationContext());
        // Read before getgrade because getParams reads these fields when the request is built.
        branch = session.getBranch();
        academicyear = session.getAcademicyear();
        barcode = session.getBarcode();
        usertype = session.getUsertype();
        username = session.getUsername();
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        Intent i = getIntent();
        // Only three extras are read; if exam_id is absent, all three stay null and go into the
        // parameter map as null.
        if (i.hasExtra("exam_id")) {
            classname = i.getStringExtra("classname");
            subject_id = i.getStringExtra("subject_id");
            exam_id = i.getStringExtra("exam_id");



            Log.d("tesssss", studentsemester+" "+classname+" "+subject_id+" "+examname+" "+exam_id);

        }
        Button submit_exam = (Button) findViewById(R.id.submit_exam);
        // Runs after every field that the request needs has been set.
        getgrade();


    }

    private void getgrade() {

        RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
        // A fresh list is made on each call; onResponse appends into it and then gives that same
        // reference to the adapter.
        list=new ArrayList<>();
        StringRequest request=new StringRequest(Request.Method.POST, "https://development.exam-portal.example/ExamMarks1/" + "view_internal_mark_details", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply must be a top-level JSON array; an object or non-JSON text fails
                    // here and goes to the catch.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject jsonObject = array.getJSONObject(i);
                        // getString throws if any of these three keys is missing, so one
                        // incomplete element stops parsing, and no adapter is set even for the
                        // elements already added.
                        String studentname = jsonObject.getString("studentname");
                        String obtainedInternalMarks = jsonObject.getString("obtained_internal_marks");
                        String className = jsonObject.getString("class_name");

                        // The constructor takes positional strings in the order name, class,
                        // marks; swapping two of them would still compile but would mislabel the
                        // rows.
                        list.add(new Internal_view(studentname,className,obtainedInternalMarks));


                    }

                    // The adapter is created after the loop so it sees the complete list; an empty
                    // array gives an empty list and zero rows.
                    Internal_marks_View_item_adapter adapter = new Internal_marks_View_item_adapter(Internal_marks_Viewitem.this, list);
                    // The layout manager is attached on each successful reply, before the adapter
                    // is set.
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
                key.put("classname", classname);
                key.put("subject_id", subject_id);
                // The exam id goes out under the key examid, while the Intent extra it came from
                // is named exam_id.
                key.put("examid", exam_id);



                return key;
            }
        };

        queue.add(request);

    }
}
