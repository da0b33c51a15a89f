/*
 * Shows a pie chart of how the current user's records split across the eight blood groups, fetched
 * from the school's server through Volley. onCreateView reads the user's session values and picks
 * one of two POST endpoints: if the hosting activity was started with any extras, it uses the
 * shift-wise one and sends the extra "shift" value. It then builds the chart. When a response
 * arrives, its eight counts become integer percentages in shared fields, setData draws them and
 * resets those percentages. Nothing is requested while offline.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthcareDashboardFragmentOne extends Fragment {
    /**
     * Set to the hosting activity in onCreateView; the request callbacks use it for toasts and
     * color lookup.
     */
    Context context;
    /**
     * Read once from session storage in onCreateView and sent as POST parameters by both loaders.
     */
    String name, branch, usertype, username, academicyear;

    /**
     * Stays null unless the activity's intent carries extras; it selects the shift-wise request
     * and also sets the chart's center text.
     */
    String shift, searchkey = "";
    UserDataSQLite userDataSQLite;

    /**
     * Taken from the activity's launch intent, not from the fragment's own arguments.
     */
    Bundle bundle;   //bundle object of getExtras

    public HealthcareDashboardFragmentOne() {
        // Required empty public constructor
    }

    public static HealthcareDashboardFragmentOne newInstance(String param1, String param2) {
        HealthcareDashboardFragmentOne fragment = new HealthcareDashboardFragmentOne();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    RecyclerView recyclerview_blood;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_healthcare_dashboard_fragment_one, container, false);
        // Must be set before the online check and the loaders below, which all use it.
        context = getActivity();
        /*get current user values from session storage*/
        userDataSQLite = new UserDataSQLite(getActivity());
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // The extras belong to the activity, so every fragment in the same activity sees the same
        // value.
        bundle = getActivity().getIntent().getExtras();    //getExtras object( Bundle object) from getIntent()
        // Any extras at all select shift mode, even without a "shift" key; in that case shift
        // becomes "" and is sent as an empty parameter.
        if (bundle != null) {
            shift = bundle.getString("shift", "");
            // When offline, no request is made and the chart keeps no data.
            if (CommonInternetChecker.isOnline(context)) {
                loadShiftWiseBloodData();
            }
        } else {
            if (CommonInternetChecker.isOnline(context)) {
                loadBloodData();
            }
        }
        // Runs after a request is queued but before any response is handled, because Volley posts
        // responses to the main thread. It also runs after shift is read, so the center text can
        // include the shift.
        initPieChart(view);
        return view;
    }

    /*blood group chart*/
    private PieChart mChart;
    int total_count, total_count_percent;
    int normalcount, underweightcount, overweightcount, obesecount;

    /**
     * Sets only the chart's look and behavior; the data comes later from setData once a response
     * arrives.
     */
    public void initPieChart(View v) {
        mChart = v.findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0f, 1f, 0f, 0f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);

        // The hole covers 59% of the radius and the translucent green circle 62%, so a thin 3%
        // ring shows around the hole.
        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);

        // Uses shift as read above: with shift "A" the text is "Blood Group - A", and with no
        // extras it is just "Blood Group".
        mChart.setCenterText(generateCenterSpannableText());

        // Slice labels are off, so the legend is what names each blood group.
        mChart.setDrawSliceText(false);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        // A tap highlights a slice, but the listener below takes no action on selection.
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Animates over 1400 ms here; each loader runs the same animation again once real data has
        // been set.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend sits below the chart, aligned right, in one horizontal row outside the
        // drawing area.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);

    }

    /**
     * Builds exactly eight slices from the shared percentage fields, which a loader must fill
     * first. Neither parameter is read.
     */
    private void setData(int count, float range) {

        String[] bloodTypes = new String[]{"A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-"};

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // Slice i takes bloodTypes[i] as its legend label and the color at index i of
        // BRIGHT_COLORS, so these three orders must stay in step.
        entries.add(new PieEntry(a_pos_count_percent, bloodTypes[0]));
        entries.add(new PieEntry(a_neg_count_percent, bloodTypes[1]));
        entries.add(new PieEntry(b_pos_count_percent, bloodTypes[2]));
        entries.add(new PieEntry(b_neg_count_percent, bloodTypes[3]));
        entries.add(new PieEntry(o_pos_count_percent, bloodTypes[4]));
        entries.add(new PieEntry(o_neg_count_percent, bloodTypes[5]));
        entries.add(new PieEntry(ab_pos_count_percent, bloodTypes[6]));
        entries.add(new PieEntry(ab_neg_count_percent, bloodTypes[7]));

        PieDataSet dataSet = new PieDataSet(entries, "");
        // These are color resource ids; setColors with a Context resolves each one to an actual
        // color.
        int[] BRIGHT_COLORS = {R.color.red, R.color.yellow, R.color.green, R.color.caldroid_light_red, R.color.md_amber_400, R.color.darkgrey, R.color.flatPink, R.color.purple};
        dataSet.setColors(BRIGHT_COLORS, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);

        // PercentFormatter adds a percent sign to each value; the values are already whole-number
        // percentages, so they are shown as they are.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        PieData pieData = data;

        pieData.removeDataSet(1);
        mChart.setData(data);
        // Clears any slice highlighted from a previous data set before redrawing.
        mChart.highlightValues(null);
        mChart.invalidate();

        //reset values
        a_pos_count_percent = 0;
        a_neg_count_percent = 0;
        b_pos_count_percent = 0;
        b_neg_count_percent = 0;
        o_pos_count_percent = 0;
        o_neg_count_percent = 0;
        ab_pos_count_percent = 0;
        ab_neg_count_percent = 0;

    }

    /**
     * Raw counts parsed from the latest response; both loaders overwrite them.
     */
    int a_pos_count, a_neg_count, b_pos_count, b_neg_count, o_pos_count, o_neg_count, ab_pos_count, ab_neg_count;
    /**
     * Whole-number shares of total_count, filled by a loader and zeroed by setData after each
     * draw.
     */
    int a_pos_count_percent, a_neg_count_percent, b_pos_count_percent, b_neg_count_percent, o_pos_count_percent, o_neg_count_percent, ab_pos_count_percent, ab_neg_count_percent;

    /**
     * Asks the dashboard endpoint for counts over the whole branch and academic year, with no
     * shift filter.
     */
    public void loadBloodData() {
        String url = CommonSubdomain.getSubdomain(context) + "HealthCare/getDashboardCount";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The "error" value is compared ignoring case, so "false" or "FALSE" both
                    // count as success; anything else shows "No data found".
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                        // Each count arrives as a JSON string under "bloood_group" and is parsed
                        // to int below.
                        JSONObject mJsonObject = jsonObject.getJSONObject("bloood_group");
                        String a_pos_count1 = mJsonObject.getString("a_pos_count");
                        String a_neg_count1 = mJsonObject.getString("a_neg_count");
                        String b_pos_count1 = mJsonObject.getString("b_pos_count");
                        String b_neg_count1 = mJsonObject.getString("b_neg_count");
                        String o_pos_count1 = mJsonObject.getString("o_pos_count");
                        String o_neg_count1 = mJsonObject.getString("o_neg_count");
                        String ab_pos_count1 = mJsonObject.getString("ab_pos_count");
                        String ab_neg_count1 = mJsonObject.getString("ab_neg_count");

                        a_pos_count = Integer.parseInt(a_pos_count1);
                        a_neg_count = Integer.parseInt(a_neg_count1);
                        b_pos_count = Integer.parseInt(b_pos_count1);
                        b_neg_count = Integer.parseInt(b_neg_count1);
                        o_pos_count = Integer.parseInt(o_pos_count1);
                        o_neg_count = Integer.parseInt(o_neg_count1);
                        ab_pos_count = Integer.parseInt(ab_pos_count1);
                        ab_neg_count = Integer.parseInt(ab_neg_count1);
                        // total_count is the sum of this response's counts only.
                        total_count = a_pos_count + a_neg_count + b_pos_count + b_neg_count + o_pos_count + o_neg_count + ab_pos_count + ab_neg_count;

                        // Integer division truncates each share. For example, counts of 5, 3 and 2
                        // give a total of 10 and shares of 50, 30 and 20. With three groups of 1
                        // each, every share is 33, so the shares add to 99, not 100.
                        if (total_count != 0) {
                            mChart.setVisibility(View.VISIBLE);
                            a_pos_count_percent = ((a_pos_count * 100) / total_count);
                            a_neg_count_percent = ((a_neg_count * 100) / total_count);
                            b_pos_count_percent = ((b_pos_count * 100) / total_count);
                            b_neg_count_percent = ((b_neg_count * 100) / total_count);
                            o_pos_count_percent = ((o_pos_count * 100) / total_count);
                            o_neg_count_percent = ((o_neg_count * 100) / total_count);
                            ab_pos_count_percent = ((ab_pos_count * 100) / total_count);
                            ab_neg_count_percent = ((ab_neg_count * 100) / total_count);
                        } else {
                            // An all-zero total would divide by zero, so the chart is hidden and
                            // the percentages stay at zero.
                            mChart.setVisibility(View.GONE);
                        }

                        // Called even when the total is zero, so the hidden chart then holds eight
                        // zero-sized slices.
                        setData(8, 100);
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing key only prints a stack trace, so the chart
                    // keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {   //create an error listener to handle errors appropriately.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts show Volley's error text to the user.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                final Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };

        /*retry request*/
        int socketTimeout = 300000;//300 seconds(5 minutes)
        // Allows up to five retries after the first try. With backoff multiplier 1, Volley adds
        // the current timeout to itself on each retry, so it goes 300 s, 600 s, and so on.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1);
        stringRequest.setRetryPolicy(policy);

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Same parsing and drawing as loadBloodData, but it calls the shift endpoint and also sends
     * the shift taken from the intent extras.
     */
    public void loadShiftWiseBloodData() {
        String url = CommonSubdomain.getSubdomain(context) + "HealthCare/getClassByShift";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                        JSONObject mJsonObject = jsonObject.getJSONObject("bloood_group");
                        String a_pos_count1 = mJsonObject.getString("a_pos_count");
                        String a_neg_count1 = mJsonObject.getString("a_neg_count");
                        String b_pos_count1 = mJsonObject.getString("b_pos_count");
                        String b_neg_count1 = mJsonObject.getString("b_neg_count");
                        String o_pos_count1 = mJsonObject.getString("o_pos_count");
                        String o_neg_count1 = mJsonObject.getString("o_neg_count");
                        String ab_pos_count1 = mJsonObject.getString("ab_pos_count");
                        String ab_neg_count1 = mJsonObject.getString("ab_neg_count");

                        a_pos_count = Integer.parseInt(a_pos_count1);
                        a_neg_count = Integer.parseInt(a_neg_count1);
                        b_pos_count = Integer.parseInt(b_pos_count1);
                        b_neg_count = Integer.parseInt(b_neg_count1);
                        o_pos_count = Integer.parseInt(o_pos_count1);
                        o_neg_count = Integer.parseInt(o_neg_count1);
                        ab_pos_count = Integer.parseInt(ab_pos_count1);
                        ab_neg_count = Integer.parseInt(ab_neg_count1);
                        // As in loadBloodData, total_count is the sum of this response's counts only.
                        total_count = a_pos_count + a_neg_count + b_pos_count + b_neg_count + o_pos_count + o_neg_count + ab_pos_count + ab_neg_count;

                        if (total_count != 0) {
                            mChart.setVisibility(View.VISIBLE);
                            a_pos_count_percent = ((a_pos_count * 100) / total_count);
                            a_neg_count_percent = ((a_neg_count * 100) / total_count);
                            b_pos_count_percent = ((b_pos_count * 100) / total_count);
                            b_neg_count_percent = ((b_neg_count * 100) / total_count);
                            o_pos_count_percent = ((o_pos_count * 100) / total_count);
                            o_neg_count_percent = ((o_neg_count * 100) / total_count);
                            ab_pos_count_percent = ((ab_pos_count * 100) / total_count);
                            ab_neg_count_percent = ((ab_neg_count * 100) / total_count);
                        } else {
                            mChart.setVisibility(View.GONE);
                        }

                        setData(8, 100);
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {   //create an error listener to handle errors appropriately.
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                final Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // This one extra parameter is the only difference from loadBloodData's request.
                params.put("shift", shift);
                return params;
            }
        };

        /*retry request*/
        int socketTimeout = 300000;//300 seconds(5 minutes)
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1);
        stringRequest.setRetryPolicy(policy);

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    SpannableString s;

    /**
     * Returns the bold center caption and also keeps it in the field s. Only a null shift gives
     * the plain "Blood Group"; an empty shift still adds " - ".
     */
    private SpannableString generateCenterSpannableText() {

        if (shift != null) {
            s = new SpannableString("Blood Group - " + shift);
        } else {
            s = new SpannableString("Blood Group");
        }
        // The bold style covers the whole caption, from index 0 to its length.
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        return s;
    }

}
