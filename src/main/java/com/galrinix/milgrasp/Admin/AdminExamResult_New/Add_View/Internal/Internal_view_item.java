/*
 * Shows a list of students' internal marks for one exam paper, with no way to edit them. onCreate
 * reads session values and the intent extras that describe the paper. getgrade then posts them to
 * the server, parses the result array into My_Add_view rows and hands those to
 * Internal_View_item_adapter. no_data switches to an empty view on every failure or empty result.
 * The reload button repeats the fetch, and the shared request queue is stopped in onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Internal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.My_Add_view;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Internal_view_item extends AppCompatActivity {
    /**
     * These are filled in onCreate and posted by getParams when each request is sent.
     */
    String exam_id,ep_exam_id,studentsemester,classname,subject_id,examname,username,usertype,branch,academicyear,barcode;
    TextView header;

    String url;
    LinearLayout no_data;
    private LinearLayout main;
    Toolbar toolbar;
    private RecyclerView recyclerView;
    Internal_View_item_adapter internal_view_item_adapter;
    List<My_Add_view> list;
    Button submit,btnGoBack,btnReload;
    TextView section_o_marks;
    ArrayList<String[]> myList=new ArrayList<>();
    List<My_Add_view.InternalAddModel> senddata=new ArrayList<>();
    String section_id="",Section_Name="",Sub_marks="",Number_OF_Section,Set,total_marks,Conversion_for_Result,best_of,add_method,average_method;
    int count=0;
    private RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_add_item);
        // Base address for the request; getgrade appends the endpoint path to it.
        url = CommonSubdomain.getSubdomain(Internal_view_item.this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        main=(LinearLayout) findViewById(R.id.root);no_data=(LinearLayout) findViewById(R.id.nodatafoundview);
        header=(TextView) findViewById(R.id.header);
        recyclerView=(RecyclerView) findViewById(R.id.my_recycler_view);
        // Keeps up to 200 off-screen rows built before RecyclerView recycles them.
        recyclerView.setItemViewCacheSize(200);

        section_o_marks=(TextView) findViewById(R.id.section_o_marks);
        UserDataSQLite session = new UserDataSQLite(Internal_view_item.this);
        branch = session.getBranch();
        academicyear = session.getAcademicyear();
        barcode = session.getBarcode();
        username = session.getUsername();
        usertype = session.getUsertype();
        Intent intent = getIntent();
        // Extras are read only when the intent carries "exam_id", while the paper id itself comes
        // from "ep_id". Without "exam_id" every one of these fields stays null, including
        // total_marks, which later makes the adapter constructor throw.
        if (intent.hasExtra("exam_id")) {
            studentsemester = intent.getStringExtra("studentsemester");
            classname = intent.getStringExtra("exam_paper_class");
            getSupportActionBar().setTitle(classname);
            subject_id = intent.getStringExtra("subject_id");
            examname = intent.getStringExtra("exam_name");
            exam_id = intent.getStringExtra("ep_id");
            ep_exam_id=intent.getStringExtra("ep_exam_id");
            total_marks=intent.getStringExtra("total_marks");
            Conversion_for_Result=intent.getStringExtra("Conversion_for_Result");
            Number_OF_Section=intent.getStringExtra("Number_OF_Section");
            best_of=intent.getStringExtra("best_of");
            add_method=intent.getStringExtra("add_method");
            average_method=intent.getStringExtra("average_method");
            header.setText(examname+" "+classname+"( "+intent.getStringExtra("subject")+" )");
            // The header's marks column shows the internal_total_marks extra, which is a separate
            // value from the total_marks passed to the adapter.
            section_o_marks.setText("Marks\n"+intent.getStringExtra("internal_total_marks"));

        }


        // Called again by the reload button; each call reuses one request queue and builds a new list.
        getgrade();

        submit=(Button) findViewById(R.id.submit_exam);
        // This screen saves nothing, so the submit button in the shared layout is hidden.
        submit.setVisibility(View.GONE);

        btnGoBack=(Button) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Internal_view_item.this.finish();
            }
        });

        btnReload=(Button) findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getgrade();
            }
        });



    }

    void getgrade() {

        if (queue == null) {
            queue = Volley.newRequestQueue(Internal_view_item.this);
        }
        // A new list on each call means a reload never appends to rows from an earlier response.
        list = new ArrayList<>();

        StringRequest request = new StringRequest(Request.Method.POST,url + "ExamMarks1/view_internal_mark_details",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray jArray = null;
                            JSONObject jObj = new JSONObject(response);
                            jArray = jObj.getJSONArray("result");

                            // For an empty array isNull(0) is true, because an out-of-range index
                            // reads as null, so an empty result shows the no-data view.
                            if (!jArray.isNull(0)) {
                                no_data(false);

                                for (int i = 0; i < jArray.length(); i++) {

                                    JSONObject object = jArray.getJSONObject(i);

                                    // Every key must be present, because a missing one throws
                                    // JSONException and the catch below discards the whole
                                    // response. The adapter reads these values back through
                                    // getClass_, getFirstname, getLastname,
                                    // getObtained_internal_marks and getRollno.
                                    list.add(new My_Add_view( object.getString("class_name"),"","","", "", object.getString("firstname"), object.getString("lastname"),
                                             object.getString("obtained_internal_marks"), object.getString("out_of_internal_marks"), "",
                                            true, object.getString("rollno")));

                                    // Replaces the title set from the intent with the first row's
                                    // class, repeating the same value on each pass.
                                    getSupportActionBar().setTitle(list.get(0).getClass_());
                                }

                                // Each successful response replaces the previous adapter and
                                // layout manager. A null or non-numeric total_marks makes this
                                // constructor throw, which reaches the catch and shows the no-data
                                // view.
                                internal_view_item_adapter = new Internal_View_item_adapter(Internal_view_item.this,list,total_marks, "1");
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL,false);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(internal_view_item_adapter);




                            } else {
                                no_data(true);
                            }


                        } catch (Exception e) {
                            // Any failure inside the try lands here, whether from parsing, a
                            // missing key or building the adapter, and the list is left unshown.
                            no_data(true);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network and server errors show the same no-data view as an empty result, and the
                // reload button can retry.
                no_data(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // This runs when Volley sends the request, so it posts the field values as they
                // are at that moment.
                Map<String, String> param = new HashMap<String, String>();
                param.put("requestfrom", "mobile");
                param.put("branch",branch);
                param.put("academicyear",academicyear);
                param.put("usertype",usertype);
                param.put("barcode",barcode);
                param.put("studentsemester",studentsemester);
                param.put("classname",classname);
                param.put("subject_id",subject_id);
                param.put("examname",examname);
                param.put("examid",exam_id);
                param.put("username",username);

                return param;
            }
        };
        queue.add(request);


    }


    void no_data(boolean status) {

        // Exactly one of the list and the no-data view is visible after each call.
        if (status) {
            main.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        } else {
            main.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
        }

    }




    @Override
    protected void onDestroy() {
        if (queue != null) {
            // Stopping the queue halts its dispatchers, so requests still waiting are not
            // processed after the activity is gone.
            queue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen the same way as btnGoBack, and super is
            // still called afterwards.
            case android.R.id.home: {
                finish();
                break;
            }

        }
        return super.onOptionsItemSelected(item);
    }

}
