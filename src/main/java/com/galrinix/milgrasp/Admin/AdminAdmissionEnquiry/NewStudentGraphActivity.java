/*
 * Fetches the enquiry count for each status with a Volley POST and draws the counts as a pie
 * chart. loadCounts sends the session's user, branch, academic year and user type. It turns each
 * status into a labelled slice coloured by parseColor and sums the counts into the total line. A
 * reply whose error flag is not false shows a no-enquiries message, while a malformed reply or a
 * network error shows a toast and leaves the chart empty.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Admission enquiry statistics: how many enquiries stand at each status, as a pie chart in the
 * status colours the school set, with the total.
 */
public class NewStudentGraphActivity extends AppCompatActivity {

    private Context context;
    private PieChart pieChart;
    private TextView tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_student_graph);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Enquiry Statistics");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        pieChart = findViewById(R.id.pie_chart);
        tvTotal = findViewById(R.id.tv_total);
        pieChart.getDescription().setEnabled(false);
        // The slices show the raw counts, which also appear in each label.
        pieChart.setUsePercentValues(false);
        loadCounts();
    }

    private void loadCounts() {
        final UserDataSQLite userData = new UserDataSQLite(context);
        // The host comes from CommonSubdomain and the path from AppConfig.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.newstudentuser + "get_newstudent_count";
        // Volley delivers this callback on the main thread, so the views can be set directly.
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                // optString turns a JSON false into "false" and a missing key into "", so only an
                // explicit false goes on to draw the chart.
                if (!obj.optString("error").equalsIgnoreCase("false")) {
                    tvTotal.setText("No enquiries found");
                    return;
                }
                JSONArray statuses = obj.getJSONArray("status_with_count");
                List<PieEntry> entries = new ArrayList<>();
                List<Integer> colors = new ArrayList<>();
                int total = 0;
                for (int i = 0; i < statuses.length(); i++) {
                    JSONObject status = statuses.getJSONObject(i);
                    // The key is read as spelled here. A missing count becomes "0", and text that
                    // is not a number throws, is caught below, and draws nothing.
                    int count = Integer.parseInt(status.optString("staus_count", "0").trim());
                    total += count;
                    // Zero counts still add to the total but get no slice; e.g. counts 3, 0 and 5
                    // give a total of 8 and two slices.
                    if (count == 0) continue;
                    entries.add(new PieEntry(count, status.getString("status") + " (" + count + ")"));
                    // Added together with its entry, so the colours stay aligned with the slices.
                    // The index passed is the status position, not the slice position.
                    colors.add(parseColor(status.optString("bg_color_hex_code"), i));
                }
                tvTotal.setText("Total enquiries: " + total);
                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setColors(colors);
                dataSet.setValueTextColor(Color.WHITE);
                pieChart.setData(new PieData(dataSet));
                pieChart.invalidate();
            } catch (JSONException | NumberFormatException e) {
                CommonToast.somethingWentWrong(context);
            }
        }, error -> CommonToast.somethingWentWrong(context)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", userData.getUsername());
                params.put("branch", userData.getBranch());
                params.put("academicyear", userData.getAcademicyear());
                params.put("usertype", userData.getUsertype());
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    private static int parseColor(String hex, int index) {
        try {
            // A missing # is added, e.g. "A1B2C3" becomes "#A1B2C3". An empty or unknown code
            // throws and falls back to the list below.
            return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
        } catch (IllegalArgumentException e) {
            int[] fallback = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFFE53935, 0xFF8E24AA, 0xFF00897B};
            // Cycles through the list by status index, e.g. index 7 takes entry 1.
            return fallback[index % fallback.length];
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
