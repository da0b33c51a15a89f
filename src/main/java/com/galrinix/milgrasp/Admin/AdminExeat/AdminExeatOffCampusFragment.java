/*
 * Shows a two-column grid of exeat records fetched for the signed-in admin from the offcampus_view
 * endpoint. onCreateView reads the session values from UserDataSQLite, wires the views and calls
 * loadData when the device is online. Swipe-to-refresh and the reload button both go through
 * onRefresh to loadData. loadData posts the session values with Volley, parses the result array
 * and splits each row into one of two lists. The adapter is built on exeatdata alone, so only rows
 * that carry an exeat date are drawn. The request queue is kept in a field from the first load
 * until onDestroy.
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

public class AdminExeatOffCampusFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Set from getActivity() in onCreateView and used for the SQLite helper, the adapter, toasts
     * and the Volley queue.
     */
    Context context;
    LinearLayoutManager layoutManager;
    GridLayoutManager layoutManager_visitor;
    /**
     * Built on the exeatdata list object itself, which loadData clears and refills in place, so a
     * notifyDataSetChanged call is enough to redraw the grid.
     */
    AdminExeatAdapter adapter;

    RecyclerView recycler_view;

    LinearLayout nodatafoundview;

    Button btnGoBack;

    Button reloadbtn;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Null until the first loadData call; onDestroy stops it and sets it back to null.
     */
    private RequestQueue requestQueue;

    /**
     * Receives rows whose exeat date is null or reads "null" or "N/A", ignoring case.
     */
    private List<AdminExeatData> reportingdata = new ArrayList<>();
    /**
     * Receives rows with any other exeat date; this is the list the grid shows.
     */
    private List<AdminExeatData> exeatdata = new ArrayList<>();

    UserDataSQLite userDataSQLite;

    /**
     * Session values read once in onCreateView; username, branch, academicyear and usertype go
     * into every request body.
     */
    String name;
    String branch;
    String usertype;
    String username;
    String academicyear;


    public AdminExeatOffCampusFragment() {
        // Required empty public constructor
    }


    public static AdminExeatOffCampusFragment newInstance(String param1, String param2) {
        AdminExeatOffCampusFragment fragment = new AdminExeatOffCampusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its cache and network dispatchers. Clearing the field lets
        // loadData build a new queue if it runs again.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View view =  inflater.inflate(R.layout.fragment_admin_exeat_off_campus, container, false);

        context = getActivity();
        // These values are read only here, so a later change to the stored session is not seen
        // until the view is created again.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout =  (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);

        reloadbtn = view.findViewById(R.id.btnreload);
        // The reload button takes the same path as a swipe, so it refetches and redraws.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });


        // The grid's own size does not depend on its items, which lets RecyclerView skip a
        // relayout of itself when the items change.
        recycler_view.setHasFixedSize(true);

        layoutManager_visitor = new GridLayoutManager(context, 2);
        adapter = new AdminExeatAdapter(context, exeatdata);
        recycler_view.setLayoutManager(layoutManager_visitor);
        // Draws a divider below each item.
        recycler_view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recycler_view.setAdapter(adapter);

        // Swipe gestures call onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);

        // Only this first load checks connectivity; onRefresh calls loadData without the check.
        boolean internet = CommonInternetChecker.isOnline(context);
        if (internet) {
           loadData();
        } else {
            // When offline, nothing is fetched and the grid stays empty; the spinner is switched
            // off in case it was showing.
            swipeRefreshLayout.setRefreshing(false);
        }
        return view;
    }

    /**
     * Clearing and notifying before the request empties the grid at once, so old rows never show
     * while new ones load, and a failed request leaves it empty.
     */
    public void loadData(){
        reportingdata.clear();
        exeatdata.clear();
        adapter.notifyDataSetChanged();

        String subdomainurl = CommonSubdomain.getSubdomain(context);
        // The stored subdomain, AppConfig.exeat_api and offcampus_view are joined with no
        // separator added.
        String url = subdomainurl + AppConfig.exeat_api + "offcampus_view";

        // Volley delivers both callbacks on the main thread, so they can touch the views and lists
        // directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The spinner is stopped before parsing so it clears even when parsing throws.
                swipeRefreshLayout.setRefreshing(false);
                // Clearing here as well keeps rows from stacking when two loads overlap. Each
                // response replaces the lists, so the last response to arrive wins.
                reportingdata.clear();
                exeatdata.clear();
                try {

                    JSONObject obj = new JSONObject(response);
                    // A missing result key or a value that is not an array throws JSONException,
                    // which is handled below.
                    JSONArray noteArray = obj.getJSONArray("result");

                    for (int i = 0; i < noteArray.length(); i++) {

                        JSONObject userJson = noteArray.getJSONObject(i);

                        // Each row must carry all eleven keys, because getString throws
                        // JSONException for a missing one and that ends the loop.
                        String id = CommonValidation.setString(userJson.getString("id"));
                        String name = CommonValidation.setString(userJson.getString("name"));
                        String barcode = CommonValidation.setString(userJson.getString("barcode"));
                        String designation = CommonValidation.setString(userJson.getString("designation"));
                        String department = CommonValidation.setString(userJson.getString("department"));
                        String pic = CommonValidation.setString(userJson.getString("pic"));
                        String type = CommonValidation.setString(userJson.getString("type"));
                        String reportingDate = CommonValidation.setString(userJson.getString("reporting_date"));
                        String reportingTime = CommonValidation.setString(userJson.getString("reporting_time"));
                        String exeatDate = CommonValidation.setString(userJson.getString("exeat_date"));
                        String exeatTime = CommonValidation.setString(userJson.getString("exeat_time"));

                        // A JSON null exeat_date comes back from getString as the text "null", so
                        // it goes to reportingdata along with "N/A" and "n/a". Any other value,
                        // such as a date string, sends the row to exeatdata and onto the grid.
                        if (exeatDate == null || exeatDate.equalsIgnoreCase("null") || exeatDate.equalsIgnoreCase("N/A")){
                            AdminExeatData data = new AdminExeatData(barcode, designation, name, department, pic, type, reportingDate, reportingTime, exeatDate, exeatTime);
                            reportingdata.add(data);

                        } else {
                            AdminExeatData data = new AdminExeatData(barcode, designation, name, department, pic, type, reportingDate, reportingTime, exeatDate, exeatTime);
                            exeatdata.add(data);

                        }

                    }

                    // This is the only notify after the rows are added; the adapter was already
                    // told when the lists were cleared.
                    adapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    // A parse error only prints the stack trace: no toast appears, and the spinner
                    // is already off.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts end here once the retry policy below is used up,
                // and the toast shows the VolleyError's text.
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
        // The first try waits up to 300000 ms, which is 5 minutes, and Volley's default one retry
        // is made with a backoff multiplier of 1.0, waiting 10 minutes. That gives 2 tries and
        // close to 15 minutes in the worst case before the error callback runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,1.0f));

       // One request queue is made on the first load and reused by every refresh.
       if (requestQueue == null) {
           requestQueue = Volley.newRequestQueue(context);
       }
       requestQueue.add(stringRequest);
    }

    @Override
    public void onRefresh() {
        // Called by both the swipe gesture and the reload button.
        loadData();
    }
}
