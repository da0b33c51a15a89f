/*
 * onCreate attaches an adapter built over classList and then calls loadClasses once. loadClasses
 * posts the user's session fields and the shift to getClassWiseCount, and the Volley reply
 * callback refills classList in place and notifies the adapter. The adapter and the request share
 * that one list, so it is cleared and refilled rather than replaced, and the empty view is toggled
 * from its size after each reply.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The classes of one shift (extra "shift") with their boys, girls, boarders and day boarders; a
 * class opens its student list.
 */
public class AdminStudentClassActivity extends AppCompatActivity {

    private Context context;
    private String shift;
    /**
     * Final, and the same instance passed to the adapter, so each reload changes it in place
     * before notifyDataSetChanged.
     */
    private final List<AdminStudentShiftData> classList = new ArrayList<>();
    private AdminStudentDashboardAdapter adapter;
    private LinearLayout nodatafoundview;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_wise_student);
        context = this;
        shift = getIntent().getStringExtra("shift");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(shift);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        nodatafoundview = findViewById(R.id.nodatafoundview);
        progressBar = findViewById(R.id.progressBar);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AdminStudentDashboardAdapter(context, classList, "class");
        recyclerView.setAdapter(adapter);
        loadClasses();
    }

    private void loadClasses() {
        // Shown here and hidden in both the success and the error callback.
        progressBar.setVisibility(View.VISIBLE);
        final UserDataSQLite userData = new UserDataSQLite(context);
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getClassWiseCount";
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            progressBar.setVisibility(View.GONE);
            // Cleared before parsing, so a reply whose error is not "false" shows the empty view
            // instead of stale rows.
            classList.clear();
            try {
                JSONObject json = new JSONObject(response);
                // A missing error key fails this test the same as any value other than false in
                // any letter case, so such a reply adds nothing.
                if (json.optString("error").equalsIgnoreCase("false")) {
                    JSONArray result = json.getJSONArray("result");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject row = result.getJSONObject(i);
                        // getString throws when a row lacks one of these keys, which stops the
                        // loop: rows read before it stay in the list and the toast is shown.
                        classList.add(new AdminStudentShiftData(row.getString("class"), row.getString("male_count"),
                                row.getString("female_count"), row.getString("boarder_count"), row.getString("day_boarder_count")));
                    }
                }
            } catch (JSONException e) {
                CommonToast.somethingWentWrong(context);
            }
            // Runs after both success and parse failure, so the empty view matches whatever the
            // list now holds.
            nodatafoundview.setVisibility(classList.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }, error -> {
            // A network or server error shows the empty view, while the list keeps its previous
            // rows.
            progressBar.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            CommonToast.somethingWentWrong(context);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", userData.getBranch());
                params.put("academicyear", userData.getAcademicyear());
                params.put("username", userData.getUsername());
                params.put("usertype", userData.getUsertype());
                params.put("shift", shift);
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
