/*
 * Shows a pie chart of body-type shares for an admin healthcare dashboard, fetched from the server
 * as nine counts. onCreateView reads the user's session fields and an optional shift from the host
 * activity's intent. It then queues one of two POST requests: overall counts, or counts for that
 * shift. Each response parses the counts into fields and turns them into integer percentages.
 * setData then draws those percentages on the chart set up by initPieChart, and resets them to
 * zero afterwards.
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
import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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

/**
 * Keeps counts, percentages and session values in instance fields, because the Volley callbacks
 * and setData read them after onCreateView has returned.
 */
public class HealthcareDashboardFragmentThree extends Fragment {
    private PieChart mChart;
    /**
     * Raw counts parsed from the latest response; total_count is their sum and is the divisor for
     * every percentage.
     */
    int obese_count, overweight_count, thick_set_count, lack_exercise_count, balanced_count, balanced_muscular_count,
            skinny_count, balanced_skinny_count, skinny_muscular_count, total_count;
    /**
     * Integer percentages (0 to 100) of total_count, filled by a response callback and read by
     * setData, which sets them back to zero after drawing.
     */
    int obese_count_percent, overweight_count_percent, thick_set_count_percent, lack_exercise_count_percent,
            balanced_count_percent, balanced_muscular_count_percent, skinny_count_percent, balanced_skinny_count_percent,
            skinny_muscular_count_percent;
    Context context;
    /**
     * shift stays null unless the activity was started with extras; that null is what makes the
     * center text read just "Body type".
     */
    String name, username, branch, usertype, academicyear, shift, searchkey = "";
    UserDataSQLite userDataSQLite;
    /**
     * Kept as a field, but it is rebuilt on every call to generateCenterSpannableText.
     */
    SpannableString centerText;
    Bundle bundle;


    public HealthcareDashboardFragmentThree() {
        // Required empty public constructor
    }


    /**
     * Both parameters are ignored, and the fragment gets an empty arguments bundle; all inputs
     * come from the session store and the activity intent instead.
     */
    public static HealthcareDashboardFragmentThree newInstance(String param1, String param2) {
        HealthcareDashboardFragmentThree fragment = new HealthcareDashboardFragmentThree();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_healthcare_dashboard_fragment_three, container, false);
        FragmentActivity activity = getActivity();
        // Stored for the response callbacks, which use it for toasts, chart colours and the
        // request queue.
        context = activity;

        userDataSQLite = new UserDataSQLite(activity);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        // The extras come from the host activity's intent, not from this fragment's arguments, so
        // any extras at all select the shift-wise request.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            // If extras exist but hold no "shift" key, shift becomes "" and the shift-wise request
            // still runs, sending an empty shift.
            shift = bundle.getString("shift", "");
            // When offline, no request is queued and the chart stays empty, with no message to the
            // user.
            if (CommonInternetChecker.isOnline(context)) {
                loadShiftWiseBodyTypeData();
            }
        } else {
            if (CommonInternetChecker.isOnline(context)) {
                loadBodyTypeData();
            }
        }

        // Runs after a request is queued but before any response can arrive: Volley delivers
        // callbacks on the main thread, after this method returns, so mChart is set by then. shift
        // is also read by the center text here, so it must be set first.
        initPieChart(view);

        return view;
    }

    /**
     * Sets how the chart looks and behaves only; the slices come later from setData.
     */
    public void initPieChart(View v) {
        mChart = (PieChart) v.findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0.f, 1.f, 0.f, 0.f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);
        // The hole covers 59% of the radius and the translucent circle 62%, so a thin green ring
        // of about 3% shows around the white hole.
        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);
        mChart.setCenterText(generateCenterSpannableText());
        // Slice labels are hidden, so the legend is the only place where the category names
        // appear.
        mChart.setDrawSliceText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // Both callbacks are empty, so a tap only lifts the slice out by the data set's selection
        // shift.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // The legend is stacked vertically at the top right, outside the chart area, with one row
        // per category.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);

    }

    /**
     * Builds one slice per category from the percentage fields, in a fixed order that the colour
     * array below must match index by index.
     */
    private void setData(int count, float range) {
        String[] parties = new String[]{
                "Obese", "Overweight", "Thick set", "Lack Exercise", "Balanced", "Balanced Muscular", "Skinny", "Balanced Skinny",
                "Skinny Muscular"
        };
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

            // Slices are added even when their value is zero, so the legend always lists all nine
            // categories.
            entries.add(new PieEntry(obese_count_percent, parties[0]));
            entries.add(new PieEntry(overweight_count_percent, parties[1]));
            entries.add(new PieEntry(thick_set_count_percent, parties[2]));
            entries.add(new PieEntry(lack_exercise_count_percent, parties[3]));
            entries.add(new PieEntry(balanced_count_percent, parties[4]));
            entries.add(new PieEntry(balanced_muscular_count_percent, parties[5]));
            entries.add(new PieEntry(skinny_count_percent, parties[6]));
            entries.add(new PieEntry(balanced_skinny_count_percent, parties[7]));
            entries.add(new PieEntry(skinny_muscular_count_percent, parties[8]));

        PieDataSet dataSet = new PieDataSet(entries, "");
        // These are colour resource ids, not colour values; passing context makes the chart
        // resolve each id to its actual colour.
        dataSet.setColors(new int[]{R.color.red, R.color.yellow, R.color.green, R.color.blue_600, R.color.md_amber_400,
                R.color.darkgrey, R.color.flatPink, R.color.purple, R.color.md_cyan_300}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        // The values are already percentages, so the formatter only adds the percent sign to the
        // stored whole number, for example 42 shows as a percentage of 42.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);

        data.setValueTextColor(Color.WHITE);

        data.removeDataSet(1);
        // Replacing the data, clearing highlights and then invalidating makes the chart redraw
        // with no slice left raised from an earlier tap.
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
        // The percentages are zeroed after drawing, so a later response with total_count of zero
        // draws nine zero slices.
        obese_count_percent = 0;
        overweight_count_percent = 0;
        thick_set_count_percent = 0;
        lack_exercise_count_percent = 0;
        balanced_count_percent = 0;
        balanced_muscular_count_percent = 0;
        skinny_count_percent = 0;
        balanced_skinny_count_percent = 0;
        skinny_muscular_count_percent = 0;

    }

    // Load body type counts
    public void loadBodyTypeData() {
        // The base URL comes from CommonSubdomain for the current context; this endpoint returns
        // the counts without a shift filter.
        String url = CommonSubdomain.getSubdomain(context) + "HealthCare/getDashboardCount";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responce = new JSONObject(response);
                    // Any value other than "false", in any letter case, counts as no data and only
                    // shows a toast.
                    if (responce.getString("error").equalsIgnoreCase(("false"))) {
                        JSONObject dashbIds = responce.getJSONObject("body_type");
                        String obese_count_str = dashbIds.getString("obese_count");
                        String overweight_count_str = dashbIds.getString("overweight_count");
                        String thick_set_count_str = dashbIds.getString("thick_set_count");
                        String lack_exercise_count_str = dashbIds.getString("lack_exercise_count");
                        String balanced_count_str = dashbIds.getString("balanced_count");
                        String balanced_muscular_count_str = dashbIds.getString("balanced_muscular_count");
                        String skinny_count_str = dashbIds.getString("skinny_count");
                        String balanced_skinny_count_str = dashbIds.getString("balanced_skinny_count");
                        String skinny_muscular_count_str = dashbIds.getString("skinny_muscular_count");

                        // The server sends the counts as strings, so each is parsed to an int
                        // here.
                        obese_count = Integer.parseInt(obese_count_str);
                        overweight_count = Integer.parseInt(overweight_count_str);
                        thick_set_count = Integer.parseInt(thick_set_count_str);
                        lack_exercise_count = Integer.parseInt(lack_exercise_count_str);
                        balanced_count = Integer.parseInt(balanced_count_str);
                        balanced_muscular_count = Integer.parseInt(balanced_muscular_count_str);
                        skinny_count = Integer.parseInt(skinny_count_str);
                        balanced_skinny_count = Integer.parseInt(balanced_skinny_count_str);
                        skinny_muscular_count = Integer.parseInt(skinny_muscular_count_str);

                        // The sum of the nine counts is the divisor for every percentage below.
                        total_count = obese_count + overweight_count + thick_set_count + lack_exercise_count + balanced_count +
                                balanced_muscular_count + skinny_count + balanced_skinny_count + skinny_muscular_count;
                        // A zero total would make the divisions below fail, so the chart is hidden
                        // instead and the percentages are not computed.
                        if (total_count != 0) {
                            mChart.setVisibility(View.VISIBLE);
                            // Integer division rounds down. For example, obese 3 out of a total of
                            // 7 gives 300 / 7 = 42. Three equal counts of 1 give 33 each, so the
                            // slices can add up to less than 100.
                            obese_count_percent = (obese_count*100) / total_count;
                            overweight_count_percent = (overweight_count*100) / total_count;
                            thick_set_count_percent = (thick_set_count*100) / total_count;
                            lack_exercise_count_percent = (lack_exercise_count*100) / total_count;
                            balanced_count_percent = (balanced_count*100) / total_count;
                            balanced_muscular_count_percent = (balanced_muscular_count*100) / total_count;
                            skinny_count_percent = (skinny_count*100) / total_count;
                            balanced_skinny_count_percent = (balanced_skinny_count*100) / total_count;
                            skinny_muscular_count_percent = (skinny_muscular_count*100) / total_count;
                        } else {
                            mChart.setVisibility(View.GONE);
                        }
                        // The arguments passed to setData do not affect the chart; the slices come
                        // only from the percentage fields set above.
                        setData(4, 100);
                        // Runs the Y animation again so the new slices grow in, instead of
                        // appearing at once.
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A non-JSON body or a missing key lands here. It is only logged, so the chart
                    // keeps its earlier state.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts show the error's text as a toast, only once all
                // retries have run out.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields in the POST body; the values come from the session store
                // read in onCreateView.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        // Each attempt may wait up to 300000 ms (five minutes), and the request is retried up to 5
        // times. So one load can make six attempts before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Create a request queue object
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // Add the request to the request queue
        requestQueue.add(request);
    }

    // Load shift-wise body type counts
    public void loadShiftWiseBodyTypeData() {
        // Same flow as loadBodyTypeData. Only the endpoint differs, and the body carries one more
        // field, shift.
        String url = CommonSubdomain.getSubdomain(context) + "HealthCare/getClassByShift";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responce = new JSONObject(response);
                    // Parsing, percentages and drawing below match the overall request, so a
                    // change to one should be made to both.
                    if (responce.getString("error").equalsIgnoreCase(("false"))) {
                        JSONObject dashbIds = responce.getJSONObject("body_type");
                        String obese_count_str = dashbIds.getString("obese_count");
                        String overweight_count_str = dashbIds.getString("overweight_count");
                        String thick_set_count_str = dashbIds.getString("thick_set_count");
                        String lack_exercise_count_str = dashbIds.getString("lack_exercise_count");
                        String balanced_count_str = dashbIds.getString("balanced_count");
                        String balanced_muscular_count_str = dashbIds.getString("balanced_muscular_count");
                        String skinny_count_str = dashbIds.getString("skinny_count");
                        String balanced_skinny_count_str = dashbIds.getString("balanced_skinny_count");
                        String skinny_muscular_count_str = dashbIds.getString("skinny_muscular_count");

                        obese_count = Integer.parseInt(obese_count_str);
                        overweight_count = Integer.parseInt(overweight_count_str);
                        thick_set_count = Integer.parseInt(thick_set_count_str);
                        lack_exercise_count = Integer.parseInt(lack_exercise_count_str);
                        balanced_count = Integer.parseInt(balanced_count_str);
                        balanced_muscular_count = Integer.parseInt(balanced_muscular_count_str);
                        skinny_count = Integer.parseInt(skinny_count_str);
                        balanced_skinny_count = Integer.parseInt(balanced_skinny_count_str);
                        skinny_muscular_count = Integer.parseInt(skinny_muscular_count_str);

                        // The total here sums all nine counts. Every percentage is divided by
                        // that same sum.
                        total_count = obese_count + overweight_count + thick_set_count + lack_exercise_count + balanced_count +
                                balanced_muscular_count + skinny_count + balanced_skinny_count + skinny_muscular_count;
                        // A zero total hides the chart here too, which keeps the divisions below
                        // from failing.
                        if (total_count != 0) {
                            mChart.setVisibility(View.VISIBLE);
                            // For example, obese 5 out of a total of 12 gives 500 / 12 = 41,
                            // rounded down.
                            obese_count_percent = (obese_count*100) / total_count;
                            overweight_count_percent = (overweight_count*100) / total_count;
                            thick_set_count_percent = (thick_set_count*100) / total_count;
                            lack_exercise_count_percent = (lack_exercise_count*100) / total_count;
                            balanced_count_percent = (balanced_count*100) / total_count;
                            balanced_muscular_count_percent = (balanced_muscular_count*100) / total_count;
                            skinny_count_percent = (skinny_count*100) / total_count;
                            balanced_skinny_count_percent = (balanced_skinny_count*100) / total_count;
                            skinny_muscular_count_percent = (skinny_muscular_count*100) / total_count;
                        } else {
                            mChart.setVisibility(View.GONE);
                        }
                        // The percentages set above are only read inside setData, which then
                        // zeroes them again.
                        setData(4, 100);
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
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
                // May be "" when the intent extras had no "shift" key.
                params.put("shift", shift);
                return params;
            }
        };
        // Up to six attempts in all, each waiting up to five minutes, before the error toast.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Create a request queue object
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // Add the request to the request queue
        requestQueue.add(request);
    }

    /**
     * Called from initPieChart, so it sees whatever shift was set in onCreateView just before.
     */
    private SpannableString generateCenterSpannableText() {
        // An empty shift still takes this branch, which gives "Body type - " with nothing after
        // the dash.
        if(shift != null) {
            centerText = new SpannableString("Body type - " + shift);
        }else {
            centerText = new SpannableString("Body type");
        }
        // The bold span covers the whole text, from 0 to its length; the flag value 0 sets no
        // extra span behaviour.
        centerText.setSpan(new StyleSpan(Typeface.BOLD), 0, centerText.length(), 0);
        return centerText;
    }


}
