/*
 * Lists the grade subjects that still lack grades for some students. onCreate reads branch,
 * academic year and user type from the stored session and sets up the list. onResume posts those
 * values with every filter left empty, keeps only the rows whose entered count differs from their
 * student count, and binds them to a GradeSubjectAdapter with adding allowed. The empty view
 * appears when nothing is left or the request fails.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Grade;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.GradeSubjectAdapter;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.Grade_model;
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
 * The Grade tab's add button: the grade subjects whose grades are not all entered yet, each
 * opening its grade sheet.
 */
public class Add extends AppCompatActivity {

    RecyclerView recyclerView;
    View no_data;
    String branch, academicyear, usertype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_add);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Add Grades");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        no_data = findViewById(R.id.nodatafoundview);
        // The result is set once at creation, so the caller receives RESULT_OK however this screen
        // is left, whether by Up or Back.
        setResult(RESULT_OK);
    }

    /** Loads on every return, so a subject completed meanwhile leaves the list. */
    @Override
    protected void onResume() {
        super.onResume();
        StringRequest request = new StringRequest(Request.Method.POST,
                CommonSubdomain.getSubdomain(this) + "exam/get_grade_exam_paper_with_all_class_mobile/10/0/", response -> {
            List<Grade_model> open = new ArrayList<>();
            try {
                // If parsing throws partway through, the rows already collected are kept and still
                // bound below, because the adapter call sits after the catch.
                JSONArray rows = new JSONObject(response).getJSONArray("userlist");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // The counts are compared as text: "12" and "12" drop the row, "12" and "30"
                    // keep it, and "12" against "012" would also keep it.
                    if (!row.getString("marks_enterd_student").equals(row.getString("total_student"))) {
                        open.add(new Grade_model(row.getString("count_subject_id"), row.getString("exam_id"), row.getString("exam_name"),
                                row.getString("semester"), row.getString("class"), row.getString("class_name"), row.getString("subject_id"),
                                row.getString("subject_name"), row.getString("marks_enterd_student"), row.getString("total_student")));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A new adapter is built on every reply, so the list always shows the latest filtered
            // rows.
            recyclerView.setAdapter(new GradeSubjectAdapter(this, open, true));
            // A reply with no open subjects shows the empty view over an empty list.
            no_data.setVisibility(open.isEmpty() ? View.VISIBLE : View.GONE);
        }, error -> no_data.setVisibility(View.VISIBLE)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // The filters are sent as empty strings, so the server applies none of them to the
                // list.
                params.put("semester", "");
                params.put("exam", "");
                params.put("class", "");
                params.put("subject", "");
                params.put("searchkey", "");
                return params;
            }
        };
        // The request goes on the app's shared Volley queue rather than a queue made per screen.
        VolleySingleton.getInstance(this).getRequestQueue().add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, which hands RESULT_OK back to the caller because of the result set
        // in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
