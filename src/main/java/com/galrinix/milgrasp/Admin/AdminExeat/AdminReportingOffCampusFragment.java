/*
 * Lists a branch's off-campus exeat records in a two-column grid with swipe-to-refresh and a
 * reload button. onCreateView reads the signed-in user's name, branch, type, username and academic
 * year from UserDataSQLite, builds the adapter over reportingdata and loads once if online.
 * loadData posts those values to the offcampus_view endpoint, parses the result array and splits
 * each record into exeatdata or reportingdata by its exeat date. The request queue is made on
 * first load and stopped in onDestroy.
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

public class AdminReportingOffCampusFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recycler_view;
    /**
     * Backs the adapter; receives records with no usable exeat date.
     */
    private List<AdminExeatData> reportingdata = new ArrayList<>();
    /**
     * Receives records that carry an exeat date.
     */
    private List<AdminExeatData> exeatdata = new ArrayList<>();
    AdminExeatAdapter adapter;
    LinearLayoutManager layoutManager;
    GridLayoutManager layoutManager_visitor;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RequestQueue requestQueue;
    Button reloadbtn, btnGoBack;
    String name, branch, usertype, username, academicyear;
    Context context;
    LinearLayout nodatafoundview;
    UserDataSQLite userDataSQLite;

    public static AdminReportingOffCampusFragment newInstance(String param1, String param2) {
        AdminReportingOffCampusFragment fragment = new AdminReportingOffCampusFragment();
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
        View view = inflater.inflate(R.layout.fragment_admin_exeat_off_campus, container, false);
        context = getActivity();


        // These fields must be set before loadData, because getParams reads them when Volley sends
        // the request.
        userDataSQLite = new UserDataSQLite(getActivity());
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();


        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);

        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        // Reload runs the same path as a swipe, so both clear the list and fetch again.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        recycler_view.setHasFixedSize(true);

        // The adapter must exist before loadData runs, since loadData calls notifyDataSetChanged
        // on it straight away.
        layoutManager_visitor = new GridLayoutManager(context, 2);
        adapter = new AdminExeatAdapter(context, reportingdata);
        recycler_view.setLayoutManager(layoutManager_visitor);
        recycler_view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recycler_view.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Offline, only the spinner is stopped and the grid stays empty until the user reloads or
        // swipes.
        if (CommonInternetChecker.isOnline(context)) {
            loadData();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }

        return view;

    }

    /**
     * Empties both lists and redraws before the request so old rows vanish while loading. The
     * response then fills the lists and redraws again.
     */
    public void loadData() {

        reportingdata.clear();
        exeatdata.clear();
        adapter.notifyDataSetChanged();

        String url = CommonSubdomain.getSubdomain(context) + AppConfig.exeat_api + "offcampus_view";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Cleared again on arrival so that two overlapping refreshes each replace
                        // the lists rather than append twice.
                        reportingdata.clear();
                        exeatdata.clear();

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);

                                String id = CommonValidation.setString(obj.getString("id"));
                                String barcode = CommonValidation.setString(obj.getString("barcode"));
                                String designation = CommonValidation.setString(obj.getString("designation"));
                                String name = CommonValidation.setString(obj.getString("name"));
                                String department = CommonValidation.setString(obj.getString("department"));
                                String pic = CommonValidation.setString(obj.getString("pic"));
                                String type = CommonValidation.setString(obj.getString("type"));
                                String reporting_date = CommonValidation.setString(obj.getString("reporting_date"));
                                String reporting_time = CommonValidation.setString(obj.getString("reporting_time"));
                                String exeat_date = CommonValidation.setString(obj.getString("exeat_date"));
                                String exeat_time = CommonValidation.setString(obj.getString("exeat_time"));

                                // A JSON null read with getString arrives as the text null, so
                                // that text, N/A (both ignoring case) and a real null all go to
                                // reportingdata. For example, exeat_date "N/A" goes to
                                // reportingdata and "2" goes to exeatdata.
                                if (exeat_date != null && !exeat_date.equalsIgnoreCase("null") && !exeat_date.equalsIgnoreCase("N/A")) {
                                    AdminExeatData data = new AdminExeatData(barcode, designation, name, department, pic, type, reporting_date, reporting_time, exeat_date, exeat_time);
                                    exeatdata.add(data);
                                } else {
                                    AdminExeatData data = new AdminExeatData(barcode, designation, name, department, pic, type, reporting_date, reporting_time, exeat_date, exeat_time);
                                    reportingdata.add(data);
                                }

                            }
                            // Runs only after the whole array parses; if any key is missing the
                            // loop stops and this redraw is skipped.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            // A parse failure is only logged, leaving the spinner stopped and the
                            // lists as far as they were filled.
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The spinner is stopped on failure too, so the swipe gesture works again.
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Form body of the POST: the app's requestfrom tag and the session values read in
                // onCreateView.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };

        // Allows each attempt 300000 ms (five minutes) and keeps Volley's default retry count.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));

        // Created on first load and reused for later refreshes; onDestroy sets it back to null, so
        // a later call would build a fresh queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);
    }

    @Override
    public void onRefresh() {
        // Swipe callback; the reload button calls it too.
        loadData();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue keeps pending requests from being dispatched after the fragment is
        // destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
