/*
 * Lists exeat records from the oncampus_view endpoint in a two-column grid for the signed-in
 * admin. The session values are read from UserDataSQLite when the view is created, and loadData
 * posts them through a Volley queue kept across loads. Each returned row is sorted by its exeat
 * date into reportingdata or exeatdata, and only exeatdata backs the adapter. Swipe-to-refresh and
 * the reload button both call onRefresh, which reruns loadData. onDestroy stops the queue.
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

public class AdminExeatOnCampusFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * The host activity, taken in onCreateView and reused for the database helper, the adapter,
     * toasts and the request queue.
     */
    Context context;
    LinearLayoutManager layoutManager;
    GridLayoutManager layoutManager_visitor;
    /**
     * Holds the exeatdata list object itself, so refilling that list and calling
     * notifyDataSetChanged redraws the grid.
     */
    AdminExeatAdapter adapter;

    RecyclerView recycler_view;

    LinearLayout nodatafoundview;

    Button btnGoBack;

    Button reloadbtn;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Rows whose exeat date is null or reads "null" or "N/A", in any letter case.
     */
    private List<AdminExeatData> reportingdata = new ArrayList<>();
    /**
     * Rows with a real exeat date; the only list the grid displays.
     */
    private List<AdminExeatData> exeatdata = new ArrayList<>();

    UserDataSQLite userDataSQLite;

    /**
     * Created on the first loadData and discarded in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Copied from the session in onCreateView. All but name are sent as POST fields on each load.
     */
    String name;
    String branch;
    String usertype;
    String username;
    String academicyear;


    public AdminExeatOnCampusFragment() {
        // Required empty public constructor
    }


    public static AdminExeatOnCampusFragment newInstance(String param1, String param2) {
        AdminExeatOnCampusFragment fragment = new AdminExeatOnCampusFragment();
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
        // The inflated view is returned rather than attached here, which is why attachToRoot is
        // false.
        View view =  inflater.inflate(R.layout.fragment_admin_exeat_on_campus, container, false);

        context = getActivity();
        // Session values are read once per view creation, not before each request.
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
        // The reload button reruns the swipe path, refetching and redrawing.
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
                // Ends the host activity, which removes this fragment with it.
                getActivity().finish();
            }
        });


        // Tells RecyclerView that item changes never resize the grid itself, so it can skip a
        // relayout of itself.
        recycler_view.setHasFixedSize(true);

        layoutManager_visitor = new GridLayoutManager(context, 2);
        adapter = new AdminExeatAdapter(context, exeatdata);
        recycler_view.setLayoutManager(layoutManager_visitor);
        // Adds a divider under each grid item.
        recycler_view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recycler_view.setAdapter(adapter);

        // A pull-down on the layout calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);

        // Connectivity is checked only for the first load; later refreshes call loadData directly.
        boolean internet = CommonInternetChecker.isOnline(context);
        if (internet) {
           loadData();
        } else {
            // Offline, the grid stays empty and the spinner is turned off.
            swipeRefreshLayout.setRefreshing(false);
        }
        return view;
    }

    /**
     * Clears both lists up front, so a failed or malformed response leaves the grid empty.
     */
    public void loadData(){
        reportingdata.clear();
        exeatdata.clear();
        adapter.notifyDataSetChanged();

        String subdomainurl = CommonSubdomain.getSubdomain(context);
        // The path is formed by plain concatenation of the subdomain, AppConfig.exeat_api and
        // oncampus_view.
        String url = subdomainurl + AppConfig.exeat_api + "oncampus_view";

        // Volley runs these listeners on the main thread, so they update the lists and views
        // directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The spinner stops before parsing so it clears even if parsing fails.
                swipeRefreshLayout.setRefreshing(false);
                // Clearing again means overlapping loads do not add rows twice, and the last
                // response received replaces the lists.
                reportingdata.clear();
                exeatdata.clear();
                try {

                    JSONObject obj = new JSONObject(response);
                    // A missing result key or a value that is not an array throws JSONException
                    // and jumps to the catch.
                    JSONArray noteArray = obj.getJSONArray("result");

                    for (int i = 0; i < noteArray.length(); i++) {

                        JSONObject userJson = noteArray.getJSONObject(i);

                        // All eleven keys are required per row, because getString throws on a
                        // missing key and that stops the loop.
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

                        // JSON null reaches here as the text "null" through getString, so such
                        // rows, like "N/A" ones, go to reportingdata. A date string sends the row
                        // to exeatdata and into the grid.
                        if (exeatDate == null || exeatDate.equalsIgnoreCase("null") || exeatDate.equalsIgnoreCase("N/A")){
                            AdminExeatData data = new AdminExeatData(barcode, designation, name, department, pic, type, reportingDate, reportingTime, exeatDate, exeatTime);
                            reportingdata.add(data);

                        } else {
                            AdminExeatData data = new AdminExeatData(barcode, designation, name, department, pic, type, reportingDate, reportingTime, exeatDate, exeatTime);
                            exeatdata.add(data);

                        }

                    }

                    // Notifies the adapter of the rows loaded by this response.
                    adapter.notifyDataSetChanged();


                } catch (JSONException e) {
                    // Parse failures are only logged: no toast appears, and the spinner is already
                    // off.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on network failure or timeout after the retry policy is exhausted, and
                // shows the error's text in a toast.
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
        // The timeout is 300000 ms, or 5 minutes, for the first try, with Volley's default one
        // retry and a 1.0 backoff, for roughly 15 minutes before the error is shown.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,1.0f));

       // One Volley queue is reused for every load of this fragment.
       if (requestQueue == null) {
           requestQueue = Volley.newRequestQueue(context);
       }
       requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroy() {
        // The queue is stopped before super.onDestroy, and its field is cleared so a later
        // loadData would create a new one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Both the swipe gesture and the reload button land here.
        loadData();
    }
}
