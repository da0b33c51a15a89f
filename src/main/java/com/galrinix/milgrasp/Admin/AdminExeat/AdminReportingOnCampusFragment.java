/*
 * Shows, in a two-column grid, the people the server lists as on campus for the signed-in user's
 * branch and academic year. onCreateView reads session values from UserDataSQLite, wires the views
 * and starts the first load when online. loadData posts those values to the oncampus_view endpoint
 * and splits each returned row into one of two lists, and only reportingdata backs the grid. The
 * swipe gesture and the reload button both go through onRefresh to loadData. The shared request
 * queue is created lazily and is stopped in onDestroy.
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
import androidx.fragment.app.FragmentActivity;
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
 * Implements OnRefreshListener so that swipeRefreshLayout can call onRefresh directly once it is
 * registered in onCreateView.
 */
public class AdminReportingOnCampusFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled from the host activity in onCreateView and used as the Toast and Volley context, so
     * loadData must not run before the view is created.
     */
    Context context;
    String name;
    String branch;
    String usertype;
    String username;
    String academicyear;
    UserDataSQLite userDataSQLite;

    Button btnGoBack,reloadbtn;
    RecyclerView recycler_view;
    LinearLayout nodatafoundview;
    GridLayoutManager layoutManager_visitor;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RequestQueue requestQueue;

    LinearLayoutManager layoutManager;
    AdminExeatAdapter adapter;
    /**
     * The adapter holds this exact list, so rows must be changed in place with clear and add and
     * then announced with notifyDataSetChanged. Reassigning the field would leave the grid showing
     * a stale list.
     */
    private List<AdminExeatData> reportingdata = new ArrayList<>();
    /**
     * Gets the rows that carry an exeat date, and no adapter reads it.
     */
    private List<AdminExeatData> exeatdata = new ArrayList<>();

    public AdminReportingOnCampusFragment() {

    }
    /**
     * Both parameters are ignored and the Bundle stays empty, so this returns the same fragment as
     * the no-argument constructor.
     */
    public static AdminReportingOnCampusFragment newInstance(String param1, String param2) {
        AdminReportingOnCampusFragment fragment = new AdminReportingOnCampusFragment();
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
        final View view = inflater.inflate(R.layout.fragment_admin_exeat_on_campus, container, false);

        context = getActivity();

        // The cast needs the fragment to be hosted by a FragmentActivity. The session values read
        // here are the ones getParams sends with every later request.
        userDataSQLite=new UserDataSQLite((FragmentActivity) context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear= userDataSQLite.getAcademicyear();
        recycler_view = view.findViewById(R.id.recycler_view);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);

        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        // Runs the same reload path as the swipe gesture.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        recycler_view.setHasFixedSize(true);
        // Two columns per row, with a divider drawn between rows.
        layoutManager_visitor = new GridLayoutManager(context, 2);
        adapter = new AdminExeatAdapter(context, reportingdata);
        recycler_view.setLayoutManager(layoutManager_visitor);
        recycler_view.addItemDecoration(
                new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recycler_view.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // When offline no request is made and the spinner is switched off. Only this first load
        // checks connectivity, and a later refresh sends the request anyway.
        if(CommonInternetChecker.isOnline(context)) {
            loadData();
        }else{
            swipeRefreshLayout.setRefreshing(false);
        }
        return view;
    }

    /**
     * Both lists are emptied before the request is sent, and the adapter is notified at once, so
     * a failed request leaves the grid empty, in step with its list.
     */
    public void loadData() {
        reportingdata.clear();
        exeatdata.clear();
        adapter.notifyDataSetChanged();
        String subdomain = CommonSubdomain.getSubdomain(context);
        // The endpoint is the subdomain, then AppConfig.exeat_api, then the literal oncampus_view.
        String urlJsonObj = subdomain+ AppConfig.exeat_api+"oncampus_view";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlJsonObj, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The spinner is stopped before parsing, so it also stops when the body cannot be
                // parsed.
                swipeRefreshLayout.setRefreshing(false);
                // Clearing again here means that if two refreshes overlap, each response replaces
                // the rows instead of appending to them, and the later response wins.
                reportingdata.clear();
                exeatdata.clear();
                try {
                    JSONObject jsnobject = new JSONObject(response);
                    // A body without a result array throws JSONException. The lists then stay
                    // empty with no toast, and only the stack trace is printed.
                    JSONArray jsonArray = jsnobject.getJSONArray("result");
                    // getString throws if any of the ten keys is missing. That ends the loop,
                    // keeps the rows already added and skips notifyDataSetChanged.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String barcode = CommonValidation.setString(obj.getString("barcode"));
                        String name = CommonValidation.setString(obj.getString("name"));
                        String department = CommonValidation.setString(obj.getString("department"));
                        String designation = CommonValidation.setString(obj.getString("designation"));
                        String pic = CommonValidation.setString(obj.getString("pic"));
                        String type = CommonValidation.setString(obj.getString("type"));
                        String reportingdate = CommonValidation.setString(obj.getString("reporting_date"));
                        String reportingtime = CommonValidation.setString(obj.getString("reporting_time"));
                        String exeatdate = CommonValidation.setString(obj.getString("exeat_date"));
                        String exeattime = CommonValidation.setString(obj.getString("exeat_time"));
                        // The comparison ignores case. For example, an exeat_date of "null", "N/A"
                        // or "n/a" sends the row to reportingdata, which is shown, and any other
                        // text, such as a date, sends it to exeatdata.
                        if (exeatdate == null || exeatdate.equalsIgnoreCase("null") || exeatdate.equalsIgnoreCase("N/A")){
                            // The arguments are passed with designation before name, so the
                            // constructor's parameter order has to match.
                            AdminExeatData data = new AdminExeatData(barcode, designation, name, department, pic, type, reportingdate, reportingtime, exeatdate, exeattime);
                            reportingdata.add(data);
                        }else{
                            AdminExeatData data = new AdminExeatData(barcode, designation, name, department, pic, type, reportingdate, reportingtime, exeatdate, exeattime);
                            exeatdata.add(data);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },  new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                // Any network or HTTP failure only shows the VolleyError text, and the grid keeps
                // the empty state set at the start of loadData.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username",username);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);
                return params;
            }
        };
        // Allows 300 s for the first attempt and Volley's default one retry with default backoff,
        // so a slow server can keep the spinner running for about 15 minutes. A POST may also be
        // resent on the retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One RequestQueue is created on the first load and shared by every refresh.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are not sent after the
        // fragment is gone. Nulling the field lets a later loadData build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
