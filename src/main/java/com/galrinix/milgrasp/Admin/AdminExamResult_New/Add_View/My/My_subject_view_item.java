/*
 * Shows the marks already entered for one exam paper, read only. onCreate takes the paper's
 * semester, class, subject, exam name, id, total marks and section count from the intent, and the
 * user's details from the session. getMarks then posts these and binds each returned row, as a
 * My_Add_view, to My_subject_View_item_adapter. noData switches between the list and the empty
 * view, and the reload button calls getMarks again.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.My_Add_view;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The subject marks entered for one exam paper (from a card of the "My" subjects tab), a row per
 * student with the marks of each section; read only, as the internal marks view.
 */
public class My_subject_view_item extends AppCompatActivity {

    String url, branch, academicyear, username, usertype, barcode;
    /**
     * sets starts at "1" and is replaced only by a valid section count from the intent.
     */
    String studentsemester, classname, subject, examname, exam_id, total_marks, sets = "1";
    LinearLayout main, no_data;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_add_item);
        url = CommonSubdomain.getSubdomain(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        main = findViewById(R.id.root);
        no_data = findViewById(R.id.nodatafoundview);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The layout carries a submit button that this view-only screen hides.
        findViewById(R.id.submit_exam).setVisibility(View.GONE);
        findViewById(R.id.btnGoBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnreload).setOnClickListener(v -> getMarks());
        UserDataSQLite session = new UserDataSQLite(this);
        branch = session.getBranch();
        academicyear = session.getAcademicyear();
        username = session.getUsername();
        usertype = session.getUsertype();
        barcode = session.getBarcode();

        Intent intent = getIntent();
        studentsemester = intent.getStringExtra("semester");
        classname = intent.getStringExtra("exam_paper_class");
        subject = intent.getStringExtra("subject");
        examname = intent.getStringExtra("exam_name");
        exam_id = intent.getStringExtra("ep_id");
        total_marks = intent.getStringExtra("total_marks");
        String sections = intent.getStringExtra("Number_OF_Section");
        // Only a single digit from 1 to 4 is accepted: "3" is used, while "5", "10" or a missing
        // extra leave sets at "1".
        if (sections != null && sections.matches("[1-4]")) {
            sets = sections;
        }
        getSupportActionBar().setTitle(classname);
        ((TextView) findViewById(R.id.header)).setText(examname + " " + classname + "( " + subject + " )");
        ((TextView) findViewById(R.id.section_o_marks)).setText("Marks\n" + total_marks);
        getMarks();
    }

    void getMarks() {
        StringRequest request = new StringRequest(Request.Method.POST,
                url + "ExamMarks1/student_marks_subjectwise_class_wise_view_teacher_subject", response -> {
            try {
                JSONArray rows = new JSONObject(response).getJSONArray("result");
                List<My_Add_view> list = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // Two of the keys are the server's literal group_concat column expressions and
                    // must match character for character. The fields this view doesn't show are
                    // passed as "" and false.
                    list.add(new My_Add_view(row.getString("class"), row.getString("om"),
                            row.getString("group_concat(DISTINCT sec.Section_Name order by sm.Section_ID )"), "",
                            row.getString("total_obtained_marks"), row.getString("studentname"), "", "", "",
                            row.getString("group_concat(DISTINCT sub.subject)"), false, row.getString("rollno")));
                }
                // The empty view is decided before the adapter is bound, so an empty result never
                // shows a blank list.
                noData(list.isEmpty());
                recyclerView.setAdapter(new My_subject_View_item_adapter(this, list, total_marks, sets));
            } catch (JSONException e) {
                // A single row with a missing key throws here, and the whole list is then hidden,
                // including the rows that parsed.
                noData(true);
            }
        }, error -> noData(true)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                params.put("studentsemester", studentsemester);
                params.put("classname", classname);
                params.put("subject", subject);
                params.put("examname", examname);
                params.put("examid", exam_id);
                return params;
            }
        };
        VolleySingleton.getInstance(this).getRequestQueue().add(request);
    }

    /**
     * Shows exactly one of the marks section and the empty view, never both at once.
     */
    void noData(boolean none) {
        main.setVisibility(none ? View.GONE : View.VISIBLE);
        no_data.setVisibility(none ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
