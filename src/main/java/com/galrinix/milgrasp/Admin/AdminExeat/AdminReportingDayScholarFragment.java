/*
 * Shows day-scholar reporting records to an admin as a two-column grid, loaded from the
 * dayscholar_view endpoint of the exeat API. onCreateView reads the session from UserDataSQLite,
 * sets up the grid, the swipe gesture and both buttons, and starts loadData only when the device
 * is online. loadData sends the session values as POST fields. Its response listener parses each
 * row and files it by exeat_date into reportingdata or exeatdata, then notifies the adapter. The
 * adapter is constructed over reportingdata, so only rows without an exeat date appear. The
 * request queue is made on first load and stopped in onDestroy.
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
 * Registers itself as the SwipeRefreshLayout listener, so both the pull-down gesture and the
 * reload button reach loadData through onRefresh.
 */
public class AdminReportingDayScholarFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rows with no exeat date: null, or the text null or N/A in any case. It is passed to the
     * adapter's constructor, and after that it is only cleared and refilled in place, never
     * replaced.
     */
    private List<AdminExeatData> reportingdata = new ArrayList<>();
    /**
     * Rows with any other exeat_date value. It is filled next to reportingdata and cleared at the
     * same points.
     */
    private List<AdminExeatData> exeatdata = new ArrayList<>();

    RecyclerView recycler_view;
    AdminExeatAdapter adapter;
    LinearLayoutManager layoutManager;
    GridLayoutManager layoutManager_visitor;
    Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Loaded once from UserDataSQLite in onCreateView. Four of these are sent as form fields by
     * getParams on every request.
     */
    String name, branch, usertype, username, academicyear;

    UserDataSQLite userDataSQLite;
    Button reloadbtn, btnGoBack;
    LinearLayout nodatafoundview;
    /**
     * Made lazily on the first loadData and shared by every later request. onDestroy stops it and
     * resets it to null.
     */
    private RequestQueue requestQueue;
    String mode = "Reporting";
    public AdminReportingDayScholarFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment through the no-argument constructor and attaches an empty arguments
     * Bundle.
     */
    public static AdminReportingDayScholarFragment newInstance(String param1, String param2) {
        AdminReportingDayScholarFragment fragment = new AdminReportingDayScholarFragment();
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

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_admin_exeat_day_scholar, container, false);

        // The host activity backs the session store, the adapter, the queue and the toasts, so
        // these calls need the fragment attached.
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
        // Routed through onRefresh. The spinner does not appear for a button tap, since loadData
        // never calls setRefreshing(true).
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

                // Ends the entire host activity rather than popping only this fragment.
                getActivity().finish();
            }
        });

        recycler_view.setHasFixedSize(true);

        // Two items per row.
        layoutManager_visitor = new GridLayoutManager(context, 2);
        adapter = new AdminExeatAdapter(context, reportingdata);

        recycler_view.setLayoutManager(layoutManager_visitor);
        // The divider uses LinearLayoutManager.VERTICAL, so a line is drawn beneath each cell.
        recycler_view.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recycler_view.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The list is still empty here, and loadData notifies the adapter again after clearing it.
        adapter.notifyDataSetChanged();
        // Offline, nothing is requested and the grid stays empty. The spinner is turned off in
        // case it is showing.
        if (CommonInternetChecker.isOnline(context)) {
            loadData();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
        return view;
    }


    /**
     * Clears both lists and sends a new POST on the fragment's RequestQueue. The lists are
     * cleared again and refilled when the response arrives, so overlapping refreshes do not
     * both append their results.
     */
    public void loadData() {
        // The lists are cleared before the request is sent, and the adapter is notified of the
        // cleared list so the displayed rows stay in step with the data.
        reportingdata.clear();
        exeatdata.clear();
        adapter.notifyDataSetChanged();

        String URL, subdomain;
        subdomain = CommonSubdomain.getSubdomain(context);
        // The URL is the CommonSubdomain value, then AppConfig.exeat_api, then dayscholar_view,
        // joined as they are with no separator added.
        URL = subdomain + AppConfig.exeat_api + "dayscholar_view";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        swipeRefreshLayout.setRefreshing(false);
                        reportingdata.clear();
                        exeatdata.clear();

                        try {
                            // A missing key makes getJSONArray or getString throw JSONException.
                            // Parsing then stops at that row, earlier rows stay in the lists, and
                            // the notify after the loop does not run.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject exeatlist = jsonArray.getJSONObject(i);
                                // Each field comes from getString, which yields the text null for
                                // a JSON null, and is then passed through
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

                                // Example: exeat_date null, Null or N/A puts the row in
                                // reportingdata, while any other value puts it in exeatdata. The
                                // constructor arguments are the same in both branches.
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

                            // Reached only if every row parsed, and it refreshes the adapter once
                            // for the whole result.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The error's toString is shown briefly. The adapter was already notified
                        // when loadData cleared its list.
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
        // backoff. A request that keeps failing goes on for about 15 minutes before the error
        // listener is called.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Only the first load creates the queue. Every later load and refresh reuses it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);


    }

    @Override
    public void onRefresh() {
        // Reached from the swipe gesture, which shows its own spinner, and from the reload button.
        loadData();
    }

    @Override
    public void onDestroy() {
        // stop halts the queue's dispatcher threads. Nulling the field makes the next loadData
        // create a new queue rather than add to the stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
