/*
 * Shows, read-only, the grades already recorded for the students of one class, semester and
 * subject in an exam. onCreate reads session values from UserDataSQLite and the chosen class,
 * subject and exam from the intent extras, hides the submit button, and then calls getgrade.
 * getgrade posts those values to the server and, when the reply lists students, reveals the data
 * layout and fills the RecyclerView with one View_model per student. getgrade reads the fields
 * that onCreate sets, so it must run only after they are filled.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Grade;

import android.content.Intent;
import android.os.Bundle;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.MyAddModel;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.View_model;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Grade_subject_view extends AppCompatActivity {
    /**
     * These are filled only from intent extras, so they stay null when the activity starts without
     * "grade_subject_class", and getgrade still sends them.
     */
    String grade_subject_class,grade_subject_subject_arr,grade_subject_class_name;
    String url;
    String grade_subject_semester;
    String grade_subject_subject;
    TextView header;
    Grade_View_item_adapter add_item_adapter;
    Button submit;
    private RecyclerView recyclerView;
    Toolbar toolbar;
    List<MyAddModel.Grade_Add_Model> list;
    String  branch,academicyear,barcode,
            usertype,username,subjectname,
            exam_id;
    /********************no data found layout*******************/
    LinearLayout main,main_data;
    TextView section_o_marks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_add_item);
        main=findViewById(R.id.root);
        main_data=findViewById(R.id.data);
        section_o_marks=findViewById(R.id.section_o_marks);
        section_o_marks.setText("Grade");
        recyclerView=findViewById(R.id.my_recycler_view);
        header=findViewById(R.id.header);
        // Keeps up to 200 off-screen rows bound instead of recycling and rebinding them as the
        // list scrolls.
        recyclerView.setItemViewCacheSize(200);
        UserDataSQLite userDataSQLite=new UserDataSQLite(this);

        branch=userDataSQLite.getBranch();
        academicyear= userDataSQLite.getAcademicyear();
        barcode= userDataSQLite.getBarcode();
        username=userDataSQLite.getUsername();
        usertype=userDataSQLite.getUsertype();
        // Base server address; getgrade appends the endpoint path to it.
        url= CommonSubdomain.getSubdomain(this);
        /***************Toolbar****************************/
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        /***************Get Intent*******************/
        Intent intent=getIntent();
        // Only this one key is checked; if it is present but another extra is missing, that
        // getStringExtra returns null.
        if(intent.hasExtra("grade_subject_class")){
            grade_subject_semester=intent.getStringExtra("grade_subject_semester");
            grade_subject_class=intent.getStringExtra("grade_subject_class");
            getSupportActionBar().setTitle(grade_subject_class);
            grade_subject_class_name=intent.getStringExtra("grade_subject_class_name");
            grade_subject_subject=intent.getStringExtra("grade_subject_subject");
            exam_id=intent.getStringExtra("exam_id");
            // String concatenation turns a missing extra into the text "null", for example a
            // missing "subject" extra gives "... ( null )".
            header.setText(intent.getStringExtra("grade_subject_exam_name")+" "+intent.getStringExtra("grade_subject_class_name")+"( "+intent.getStringExtra("subject")+" )");
        }
        submit =findViewById(R.id.submit_exam);
        // The submit button is hidden, so this screen only displays grades and offers no action.
        submit.setVisibility(View.GONE);
        getgrade();
    }
    void getgrade(){
        RequestQueue requestQueue=VolleySingleton.getInstance(this).getRequestQueue();
        final List<View_model> grade_list=new ArrayList<>();
        final StringRequest stringRequest=new StringRequest(Request.Method.POST, url+"/Exam/bind_er_added_grade_subject", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("exam_data");
                    JSONArray array = jsonObject2.getJSONArray("students_with_grade_subject");
                    int arraylength = array.length();
                    // When the array is empty, no_data is not called and no adapter is set, so the
                    // screen keeps whatever the layout shows at first.
                    if (arraylength != 0) {
                    no_data();
                        for (int i = 0; i < arraylength; i++) {
                            JSONObject obj = array.getJSONObject(i);
                            // getString throws if any of the four keys is absent; the catch below
                            // then drops the whole list, because the adapter is only attached
                            // after the loop ends.
                            grade_list.add(new View_model(
                                    obj.getString("rollno"),
                                    obj.getString( "class_name"),
                                    obj.getString("student_name"),
                                    obj.getString("GROUP_CONCAT_obtained_grade")));
                        }
                        // A new adapter and layout manager are made for each response rather than
                        // updating an existing list.
                        add_item_adapter = new Grade_View_item_adapter(Grade_subject_view.this,grade_list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(add_item_adapter);

                    }
                } catch (Exception e) {

                }
            }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors are shown as a long toast with Volley's message text.
                Toast.makeText(getApplicationContext(),error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }){
            @Override
            protected Map<String,String> getParams(){
                // Form fields are sent as the POST body; "requestfrom" marks the request as coming
                // from the app.
                Map<String,String> myData=new HashMap<>();
                myData.put("requestfrom", "mobile");
                myData.put("branch",branch);
                myData.put("academicyear",academicyear);
                myData.put("usertype",usertype);
                myData.put("grade_subject_semester",grade_subject_semester);
                myData.put("grade_subject_class",grade_subject_class);
                // The bracketed key sends the single chosen subject as an array-style parameter.
                myData.put("grade_subject_subject[]",grade_subject_subject);
                myData.put("grade_subject_class_name",grade_subject_class_name);
                myData.put("exam_id",exam_id);
                return myData;
            }
        };       requestQueue.add(stringRequest);

    }
    /***********************show data, hide the no data found view*************************/
    void no_data(){
        main.setVisibility(View.VISIBLE);
        findViewById(R.id.nodatafoundview).setVisibility(View.GONE);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's Up arrow closes this screen and returns to the one that launched it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
