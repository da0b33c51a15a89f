/*
 * Shows boarder reporting records to an admin as a two-column grid, loaded from the boarder_view
 * endpoint of the exeat API. onCreateView reads the session values from UserDataSQLite, then wires
 * the grid, the swipe gesture and the two buttons, and calls loadData only when the device is
 * online. loadData posts the session values as form fields. Its response listener sorts each
 * returned row by exeat_date into reportingdata or exeatdata, then notifies the adapter. The
 * adapter is built over reportingdata, so the grid shows only rows with no exeat date. The
 * RequestQueue is created on first use and stopped in onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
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

/**
 * Acts as its own refresh listener, so a pull-down on the SwipeRefreshLayout and a tap on the
 * reload button both end in loadData.
 */
public class AdminReportingBoarderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds rows whose exeat_date is null, or is the text null or N/A in any letter case. This
     * object goes to the adapter's constructor and is only ever cleared and refilled in place,
     * never reassigned, so the object the adapter was given is the one that changes.
     */
    private List<AdminExeatData> reportingdata = new ArrayList<>();
    /**
     * Holds rows whose exeat_date has any other value. The response listener fills it alongside
     * reportingdata, and both lists are always cleared together.
     */
    private List<AdminExeatData> exeatdata = new ArrayList<>();

    RecyclerView recycler_view;
    AdminExeatAdapter adapter;
    LinearLayoutManager layoutManager;
    GridLayoutManager layoutManager_visitor;
    Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created lazily by loadData and reused for every later load. onDestroy stops it and sets it
     * back to null.
     */
    private RequestQueue requestQueue;
    /**
     * Session values read once in onCreateView. getParams sends username, branch, academicyear and
     * usertype as POST fields.
     */
    String name, branch, usertype, username, academicyear;

    UserDataSQLite userDataSQLite;
    Button reloadbtn, btnGoBack;
    LinearLayout nodatafoundview;

    public AdminReportingBoarderFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with the no-argument constructor and attaches an empty arguments Bundle.
     */
    public static AdminReportingBoarderFragment newInstance(String param1, String param2) {
        AdminReportingBoarderFragment fragment = new AdminReportingBoarderFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_admin_exeat_boarder, container, false);

        // The host activity is the Context for the session store, the adapter, the request queue
        // and the toasts, so these steps need the fragment to be attached.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        recycler_view = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        reloadbtn = view.findViewById(R.id.btnreload);
        // The reload button goes through onRefresh. It does not make the spinner appear, because
        // loadData never calls setRefreshing(true).
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        // Item changes do not resize the RecyclerView itself.
        recycler_view.setHasFixedSize(true);
        layoutManager_visitor = new GridLayoutManager(context, 2);
        adapter = new AdminExeatAdapter(context, reportingdata);

        recycler_view.setLayoutManager(layoutManager_visitor);
        // The divider takes its orientation from LinearLayoutManager.VERTICAL, so a line is drawn
        // below each grid cell.
        recycler_view.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recycler_view.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        // When offline, no request is sent and the grid stays empty. Stopping the spinner here
        // only matters if it is already showing.
        if (CommonInternetChecker.isOnline(context)) {
            loadData();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }

        return view;
    }


    /**
     * Empties both lists and posts a new request; the lists are emptied again and refilled once
     * the response arrives, so two refreshes in quick succession do not both append. Every call
     * reuses the fragment's RequestQueue.
     */
    public void loadData() {
        // The lists are emptied before the request goes out, and the adapter is told at once so
        // the visible items keep matching the list behind them.
        reportingdata.clear();
        exeatdata.clear();
        adapter.notifyDataSetChanged();

        String URL, subdomain;
        subdomain = CommonSubdomain.getSubdomain(context);
        // The URL is the CommonSubdomain value, then AppConfig.exeat_api, then boarder_view. No
        // separator is added here, so any slashes must already be in those parts.
        URL = subdomain + AppConfig.exeat_api + "boarder_view";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner is stopped before parsing starts. A malformed body therefore
                        // still ends the refresh, and it leaves the grid empty.
                        swipeRefreshLayout.setRefreshing(false);
                        reportingdata.clear();
                        exeatdata.clear();

                        try {
                            // A missing key makes getJSONArray or getString throw JSONException.
                            // The loop then stops at that row, rows added before it stay in the
                            // lists, and the notify after the loop is skipped.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject exeatlist = jsonArray.getJSONObject(i);
                                // Every field is read with getString, which returns the text null
                                // for a JSON null, and each value then passes through
                                // CommonValidation.setString.
                                String id = CommonValidation.setString(exeatlist.getString("id"));
                                String barcode = CommonValidation.setString(exeatlist.getString("barcode"));
                                String studentname = CommonValidation.setString(exeatlist.getString("student_name"));
                                String student_class = CommonValidation.setString(exeatlist.getString("class"));
                                String reporting_date = CommonValidation.setString(exeatlist.getString("reporting_date"));
                                String reporting_time = CommonValidation.setString(exeatlist.getString("reporting_time"));
                                String student_type = CommonValidation.setString(exeatlist.getString("type"));
                                String exeat_date = CommonValidation.setString(exeatlist.getString("exeat_date"));
                                String exeat_time = CommonValidation.setString(exeatlist.getString("exeat_time"));
                                String exeat_relation = CommonValidation.setString(exeatlist.getString("exeat_relation"));
                                String report_relation = CommonValidation.setString(exeatlist.getString("report_relation"));
                                String student_picture = CommonValidation.setString(exeatlist.getString("s_pic"));

                                String exeat_name = CommonValidation.setString(exeatlist.getString("exeat_name"));
                                String exeat_picture = CommonValidation.setString(exeatlist.getString("exeat_pic"));
                                String reporting_name = CommonValidation.setString(exeatlist.getString("reporting_name"));
                                String reporting_picture = CommonValidation.setString(exeatlist.getString("reporting_pic"));

                                String father_name = CommonValidation.setString(exeatlist.getString("f_name"));
                                String father_mobile = CommonValidation.setString(exeatlist.getString("f_mobile"));
                                String father_email = CommonValidation.setString(exeatlist.getString("f_email"));

                                String mother_name = CommonValidation.setString(exeatlist.getString("m_name"));
                                String mother_mobile = CommonValidation.setString(exeatlist.getString("m_mobile"));
                                String mother_email = CommonValidation.setString(exeatlist.getString("m_email"));

                                String guardian_name = CommonValidation.setString(exeatlist.getString("g_name"));
                                String guardian_mobile = CommonValidation.setString(exeatlist.getString("g_mobile"));
                                String guardian_email = CommonValidation.setString(exeatlist.getString("g_email"));

                                String s_guardian_name = CommonValidation.setString(exeatlist.getString("sec_g_name"));
                                String s_guardian_mobile = CommonValidation.setString(exeatlist.getString("sec_g_mobile"));
                                String s_guardian_email = CommonValidation.setString(exeatlist.getString("sec_g_email"));

                                // Example: an exeat_date of null, NULL or n/a sends the row to
                                // reportingdata, and any other value sends it to exeatdata. Both
                                // branches pass the same arguments to AdminExeatData.
                                if (exeat_date == null || exeat_date.equalsIgnoreCase("null") || exeat_date.equalsIgnoreCase("N/A")) {
                                    AdminExeatData datafeed = new AdminExeatData(barcode, studentname, student_class, reporting_date, reporting_time, report_relation, student_picture,
                                            reporting_name, reporting_picture, exeat_name, exeat_picture,
                                            exeat_date, exeat_time, exeat_relation, student_type,
                                            father_name, father_mobile, father_email,
                                            mother_name, mother_mobile, mother_email,
                                            guardian_name, guardian_mobile, guardian_email,
                                            s_guardian_name, s_guardian_mobile, s_guardian_email);
                                    reportingdata.add(datafeed);
                                } else {
                                    AdminExeatData datafeed = new AdminExeatData(barcode, studentname, student_class, reporting_date, reporting_time, report_relation, student_picture,
                                            reporting_name, reporting_picture, exeat_name, exeat_picture,
                                            exeat_date, exeat_time, exeat_relation, student_type,
                                            father_name, father_mobile, father_email,
                                            mother_name, mother_mobile, mother_email,
                                            guardian_name, guardian_mobile, guardian_email,
                                            s_guardian_name, s_guardian_mobile, s_guardian_email);
                                    exeatdata.add(datafeed);
                                }

                            }

                            // Runs only when the whole body parsed. The adapter is refreshed once
                            // for all rows, not once per row.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The raw VolleyError text is shown in a short toast. The list was already
                        // cleared in loadData, and the adapter was notified there.
                        swipeRefreshLayout.setRefreshing(false);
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

                return params;
            }

        };

        // The timeout is 300000 ms, which is five minutes, with Volley's default retry count and
        // backoff multiplier. Under Volley's backoff, the retry's timeout grows from the first
        // one, so a failing request takes about 15 minutes before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue is created on the first load only. Later loads, refreshes included, add to
        // that same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);


    }

    @Override
    public void onRefresh() {
        // Called by the swipe gesture, which has already shown the spinner itself, and by the
        // reload button.
        loadData();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads. Setting the field to null lets a later
        // loadData build a fresh queue instead of adding to the stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
