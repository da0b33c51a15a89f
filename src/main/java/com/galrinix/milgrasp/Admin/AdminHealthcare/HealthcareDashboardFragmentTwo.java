/*
 * Draws this dashboard page's BMI pie from one Volley POST. onCreateView reads an optional shift
 * from the host's intent, labels the chart and, only when online, calls loadBmiData. That method
 * picks the per-shift or school-wide endpoint and sends the session fields. It turns the four band
 * counts into whole percentages and hides the chart when every count is zero. When offline, the
 * chart is left empty and the request is never retried.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Dashboard page between the blood-group and body-type pages: the students' BMI bands
 * (underweight, normal, overweight, obese) as shares of a pie chart, for the whole school or,
 * when the host's intent names a "shift", for that shift.
 */
public class HealthcareDashboardFragmentTwo extends Fragment {
    Context context;
    /**
     * Null only when the host intent has no extras at all. With extras but no "shift" key it
     * becomes the empty string, which still selects the shift endpoint and gives the centre text
     * "BMI - ".
     */
    String shift;
    PieChart mChart;

    public HealthcareDashboardFragmentTwo() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_healthcare_dashboard_fragment_two, container, false);
        context = getActivity();
        mChart = view.findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawSliceText(false);
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            shift = bundle.getString("shift", "");
        }
        mChart.setCenterText(shift != null ? "BMI - " + shift : "BMI");
        if (CommonInternetChecker.isOnline(context)) {
            loadBmiData();
        }
        return view;
    }

    /** Fetches the BMI counts (getClassByShift for a shift, else getDashboardCount) and draws them. */
    public void loadBmiData() {
        final UserDataSQLite user = new UserDataSQLite(context);
        String url = CommonSubdomain.getSubdomain(context) + (shift != null ? "HealthCare/getClassByShift" : "HealthCare/getDashboardCount");
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString turns a JSON boolean false into the text "false" as well, so both
                    // forms count as success. Any other value shows "No data found".
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                        JSONObject bmi = jsonObject.getJSONObject("bmi");
                        String[] bands = {"Underweight", "Normal", "Overweight", "Obese"};
                        String[] keys = {"bmi_underweight_count", "bmi_normal_count", "bmi_overweight_count", "bmi_obese_count"};
                        int total = 0;
                        int[] counts = new int[keys.length];
                        for (int i = 0; i < keys.length; i++) {
                            // Counts may arrive as numbers or as numeric strings. A missing key
                            // throws JSONException and non-numeric text throws
                            // NumberFormatException; both are caught below, and the chart is left
                            // as it was.
                            counts[i] = Integer.parseInt(bmi.getString(keys[i]));
                            total += counts[i];
                        }
                        // Guards the division below: with no students in any band, the chart is
                        // hidden instead of drawn.
                        if (total == 0) {
                            mChart.setVisibility(View.GONE);
                            return;
                        }
                        mChart.setVisibility(View.VISIBLE);
                        ArrayList<PieEntry> entries = new ArrayList<>();
                        for (int i = 0; i < keys.length; i++) {
                            // Integer division truncates each share. Counts of 1, 1 and 1 with a
                            // zero fourth give 100 / 3 = 33 each, so the slices add up to 99
                            // rather than 100.
                            entries.add(new PieEntry((counts[i] * 100) / total, bands[i]));
                        }
                        PieDataSet dataSet = new PieDataSet(entries, "");
                        // These are colour resource ids, resolved through the context, one per
                        // band in the same order: yellow for underweight through red for obese.
                        dataSet.setColors(new int[]{R.color.yellow, R.color.green, R.color.md_amber_400, R.color.red}, context);
                        PieData data = new PieData(dataSet);
                        data.setValueFormatter(new PercentFormatter());
                        data.setValueTextColor(Color.WHITE);
                        mChart.setData(data);
                        mChart.invalidate();
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the Volley error's own text, such as a timeout or a no-connection error.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", user.getUsername());
                params.put("branch", user.getBranch());
                params.put("academicyear", user.getAcademicyear());
                params.put("usertype", user.getUsertype());
                // The shift is sent only for the per-shift endpoint, matching the URL choice
                // above.
                if (shift != null) {
                    params.put("shift", shift);
                }
                return params;
            }
        };
        // Sets a 300000 ms (five-minute) timeout with five retries. With a backoff multiplier of
        // 1, Volley doubles the timeout after each failure, so the six tries wait up to 5, 10, 20,
        // 40, 80 and 160 minutes.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        // The request joins the shared queue that VolleySingleton holds rather than a new queue
        // per call.
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }
}
