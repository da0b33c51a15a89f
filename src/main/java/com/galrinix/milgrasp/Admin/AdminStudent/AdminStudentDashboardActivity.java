/*
 * Shows an admin dashboard of existing students: a list of per-shift student counts, overall male,
 * female, boarder and day-boarder totals, and a pie chart of the male-female split. onCreate loads
 * session values from UserDataSQLite and sets up the chart. If the device is online it calls
 * getData, which posts those values to the getShiftWiseCount endpoint, and a swipe refresh calls
 * getData again. A successful response refills resultDataList, which this class shares by
 * reference with AdminStudentDashboardAdapter, then fills the total views and stores whole-number
 * percentages in fields. setData turns those fields into the chart and then resets them. One
 * Volley request queue is created lazily, reused for later requests and stopped in onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminStudentDashboardActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private PieChart mChart;
    SpannableString centerText;
    Context context;
    /**
     * This is the same list instance the adapter reads, so it must be changed in place with clear
     * and add and never reassigned, or the adapter would keep showing the old list.
     */
    List<AdminStudentShiftData> resultDataList = new ArrayList<>();
    private RecyclerView recycler_view;
    TextView tv_male_count, tv_female_count, tv_boarder_count, tv_day_boarder_count;
    private static LinearLayoutManager layoutManager;
    AdminStudentDashboardAdapter dashboardAdapter;
    LinearLayout nodatafoundview;
    String name, branch, usertype, username, academicyear, searchkey = "";
    UserDataSQLite userDataSQLite;
    SwipeRefreshLayout swipe_refresh_layout;
    ProgressDialog progressDialog;
    /**
     * Whole-number percentages written by getData, read and then reset to 0 by setData.
     */
    int male_count_percent, female_count_percent;
    /**
     * Keep the last total_male and total_female count strings parsed from a response; getData
     * feeds them to Integer.parseInt.
     */
    String maleCount, femaleCount, shift;
    int male_count, female_count, total_count;
    Toolbar toolbar;
    /**
     * Created only on the first getData call, so it stays null if the screen opened offline and
     * was never refreshed.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_student_dashboard);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Existing Students");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(context);

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        recycler_view = findViewById(R.id.recycler_view);
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        tv_boarder_count = findViewById(R.id.tv_boarder_count);
        tv_day_boarder_count = findViewById(R.id.tv_day_boarder_count);
        // The activity receives swipe gestures itself through onRefresh.
        swipe_refresh_layout.setOnRefreshListener(this);
        initPieChart();

        // When offline, no request is queued and the empty view stays until the user swipes to
        // refresh.
        if (CommonInternetChecker.isOnline(context)) {
            getData();
        } else {
            recycler_view.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }

        // The adapter is attached after getData has queued its request. This works because Volley
        // delivers responses on the main thread, which can only happen after onCreate returns.
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        dashboardAdapter = new AdminStudentDashboardAdapter(context, resultDataList, "shift");
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(dashboardAdapter);
        recycler_view.setNestedScrollingEnabled(false);

        // These views are looked up after getData is called, but the response callback that writes
        // them runs later on the main thread, so they are assigned by then.
        tv_female_count = findViewById(R.id.tv_female_count);
        tv_male_count = findViewById(R.id.tv_male_count);
    }

    public void getData() {
        // The dialog is dismissed on every exit path: success, the JSON failure branch and the
        // error listener.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String base_url = CommonSubdomain.getSubdomain(context);
        String url = base_url + AppConfig.mobile_common_api + "getShiftWiseCount";
        // A form-encoded POST to the session's subdomain plus the common mobile API path.
        // getParams below supplies the body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The success path first shows the list and hides the empty view; the catch block
                // reverses this if parsing fails.
                swipe_refresh_layout.setRefreshing(false);
                recycler_view.setVisibility(View.VISIBLE);
                nodatafoundview.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Fails with JSONException when the response has no "error" key
                    jsonObject.getString("error");
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // Clearing before refilling makes a refresh replace the rows instead of
                    // appending a second copy.
                    resultDataList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject response1 = jsonArray.getJSONObject(i);
                        String shiftname = response1.getString("shiftname");
                        // This local shadows the maleCount field only inside this loop, so
                        // per-shift values never overwrite the totals.
                        String maleCount = response1.getString("male_count");
                        String femaleCount = response1.getString("female_count");
                        String boarder_count = response1.getString("boarder_count");
                        String day_boarder_count = response1.getString("day_boarder_count");
                        AdminStudentShiftData adminShiftData = new AdminStudentShiftData(shiftname, maleCount, femaleCount, boarder_count, day_boarder_count);
                        resultDataList.add(adminShiftData);
                    }
                    dashboardAdapter.notifyDataSetChanged();

                    // Each pass reads the element at index 0, so the text shown is that first
                    // element's count. An empty array leaves both the field and the view as they
                    // were.
                    JSONArray jsonResult = jsonObject.getJSONArray("total_male");
                    for (int i = 0; i < jsonResult.length(); i++) {
                        JSONObject resultObject = jsonResult.getJSONObject(0);
                        maleCount = resultObject.getString("count");
                        tv_male_count.setText(maleCount);
                    }
                    JSONArray jsonResult1 = jsonObject.getJSONArray("total_female");
                    for (int i = 0; i < jsonResult1.length(); i++) {
                        JSONObject resultObject1 = jsonResult1.getJSONObject(0);
                        femaleCount = resultObject1.getString("count");
                        tv_female_count.setText(femaleCount);
                    }
                    JSONArray jsonResult2 = jsonObject.getJSONArray("total_boarder");
                    for (int i = 0; i < jsonResult2.length(); i++) {
                        JSONObject resultObject2 = jsonResult2.getJSONObject(0);
                        String boarder_count = resultObject2.getString("count");
                        tv_boarder_count.setText(boarder_count);
                    }
                    JSONArray jsonResult3 = jsonObject.getJSONArray("total_day_boarder");
                    for (int i = 0; i < jsonResult3.length(); i++) {
                        JSONObject resultObject3 = jsonResult3.getJSONObject(0);
                        String boarder_count = resultObject3.getString("count");
                        tv_day_boarder_count.setText(boarder_count);
                    }
                    // Example: counts "7" and "5" give a total of 12. Integer division then yields
                    // 700 / 12 = 58 and 500 / 12 = 41, so the two slices can sum to less than 100.
                    male_count = Integer.parseInt(maleCount);
                    female_count = Integer.parseInt(femaleCount);
                    total_count = male_count + female_count;

                    // A total of 0 skips the division. Both percentages are then still 0, because
                    // setData reset them after the previous draw.
                    if (total_count != 0) {
                        male_count_percent = (male_count * 100) / total_count;
                        female_count_percent = (female_count * 100) / total_count;
                    }
                    setData(2, 100);
                    // The entry animation is replayed on every successful load, including
                    // refreshes.
                    mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                } catch (JSONException e) {
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                    swipe_refresh_layout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path stops both progress indicators but leaves list visibility alone,
                // so rows from an earlier load stay visible.
                swipe_refresh_layout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // NoConnectionError is a subclass of Volley's NetworkError, so it must be tested
                // before the NetworkError branch to get the slow-connection message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    CommonToast.showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    CommonToast.showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    CommonToast.showErrorFlashBottom(context, "Network Error");
                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        // Initial socket timeout of 300000 ms, up to 5 retries, backoff multiplier 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1));
        // One request queue is made on the first call and reused for every refresh.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);
    }

    /**
     * Configures appearance and legend once. Slices only appear after setData supplies data.
     */
    public void initPieChart() {
        mChart = findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);

        mChart.setExtraOffsets(0.f, 1.f, 0.f, 0.f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);
        // Hole and ring radii are percentages of the chart radius. A 59% hole inside a 62%
        // translucent green circle leaves a thin ring around the centre text.
        mChart.setHoleRadius(59.0f);
        mChart.setTransparentCircleRadius(62.0f);
        // The centre text is the academic year, which onCreate reads from the session before
        // calling this method.
        mChart.setCenterText(generateCenterSpannableText());
        mChart.setDrawSliceText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * Builds a single data set with exactly two entries, Male then Female, taken from the
     * percentage fields.
     */
    private void setData(int count, float range) {
        String[] parties = new String[]{"Male", "Female"};
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(male_count_percent, parties[0]));
        entries.add(new PieEntry(female_count_percent, parties[1]));

        PieDataSet dataSet = new PieDataSet(entries, "");
        // Eight colour resource ids are resolved through context. The chart assigns colours to
        // entries in order, so with two entries only the first two colours are used.
        dataSet.setColors(new int[]{R.color.purple, R.color.md_pink_300, R.color.green, R.color.caldroid_light_red, R.color.md_amber_400, R.color.darkgrey, R.color.flatPink, R.color.purple}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);
        PieData data = new PieData(dataSet);
        // The values are already percentages computed in getData, and percent mode is not turned
        // on, so the formatter only adds the percent sign, for example "58 %".
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.removeDataSet(1);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
        // Resetting after drawing means a later load with a zero total draws two zero slices
        // instead of the previous split.
        male_count_percent = 0;
        female_count_percent = 0;
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so no further queued requests are processed
        // after the activity is destroyed. The null check covers a screen that never made a
        // request.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private SpannableString generateCenterSpannableText() {
        centerText = new SpannableString(academicyear);
        // Bold is applied over the whole string, from index 0 to its length.
        centerText.setSpan(new StyleSpan(Typeface.BOLD), 0, centerText.length(), 0);
        return centerText;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home case is the up arrow enabled in onCreate, and it closes this screen.
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
