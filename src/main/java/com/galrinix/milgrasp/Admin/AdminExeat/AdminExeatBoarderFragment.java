/*
 * Shows an admin the boarder exeat records in a two-column grid, fetched from the server with a
 * Volley POST. onCreateView reads the signed-in user's branch, academic year, username and user
 * type from the local session store. It then wires the grid to the exeatdata list and starts the
 * first load if the device is online. loadData sends those session values and splits the returned
 * rows by exeat date: rows with no exeat date go to reportingdata, the rest to exeatdata, which is
 * the list the adapter displays. Swipe-to-refresh and the reload button both rerun loadData, and
 * onDestroy stops the request queue they share.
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

public class AdminExeatBoarderFragment extends Fragment  implements SwipeRefreshLayout.OnRefreshListener{

    private SwipeRefreshLayout swipeRefreshLayout;
    private RequestQueue requestQueue;
    /**
     * Receives rows whose exeat date is null, "null" or "N/A" in any case. It is cleared and
     * refilled on each response, but it is not the list handed to the adapter.
     */
    private List<AdminExeatData> reportingdata= new ArrayList<>();
    /**
     * The adapter is built on this list object, so loadData clears and refills it in place and
     * then calls notifyDataSetChanged. Assigning a new list to the field would leave the adapter
     * showing the old one.
     */
    private List<AdminExeatData> exeatdata= new ArrayList<>();
    RecyclerView recycler_view;

    LinearLayoutManager layoutManager;

    AdminExeatAdapter adapter;
    GridLayoutManager layoutManager_visitor;

    String name,username,usertype, academicyear, branch;
    UserDataSQLite userDataSQLite;
    Context context;
    Button btnGoBack;

    LinearLayout nodatafoundview;
    Button reloadbtn;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static AdminExeatBoarderFragment newInstance(String param1, String param2) {
        AdminExeatBoarderFragment fragment = new AdminExeatBoarderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AdminExeatBoarderFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_admin_exeat_boarder, container, false);

        // The hosting activity is the context for the session store, layout manager, adapter,
        // Volley queue and toasts, so the view must be built while the fragment is attached.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(getActivity());
        // These session values are read once here and later sent as POST fields by getParams; a
        // change in the store is not picked up until the view is created again.
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        // The reload button goes through onRefresh, the same path as a swipe, and does not check
        // connectivity first.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
        recycler_view.setHasFixedSize(true);
        // With two columns, items 0 and 1 share the first row, items 2 and 3 the second, and so
        // on.
        layoutManager_visitor = new GridLayoutManager(
                context, 2);

        adapter = new AdminExeatAdapter(context, exeatdata);
        recycler_view.setLayoutManager(layoutManager_visitor);
        recycler_view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recycler_view.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Only this first load is gated on connectivity. When offline, nothing is requested, the
        // spinner is turned off and the grid stays empty until a refresh.
        if (CommonInternetChecker.isOnline(context)) {
            loadData();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
        return view;
    }


    /**
     * Both lists are cleared when a response arrives, just before it is parsed. A request that
     * fails leaves the previous rows in place.
     */
    public void loadData() {
        // The URL joins the base returned by CommonSubdomain, the exeat API path and
        // "boarder_view".
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.exeat_api+"boarder_view";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    // Volley delivers this callback on the main thread, so the spinner and adapter
                    // can be touched directly.
                    @Override
                    public void onResponse(String response) {
                        // The spinner is stopped before parsing, so it also stops when the body is
                        // not valid JSON.
                        swipeRefreshLayout.setRefreshing(false);
                        reportingdata.clear();
                        exeatdata.clear();
                        try {
                            // The body must be a JSON object holding a "result" array. Otherwise
                            // getString or getJSONArray throws, and the catch ends parsing with
                            // only a logged trace.
                            JSONObject obj = new JSONObject(response);
                            JSONArray displayarray = obj.getJSONArray("result");
                            for (int i = 0; i < displayarray.length(); i++) {
                                JSONObject jsonObject = displayarray.getJSONObject(i);

                                // getString throws on a missing key, so every row must carry all
                                // of these keys, including ones not passed on. A JSON null value
                                // is read back as the text "null".
                                String id = CommonValidation.setString(jsonObject.getString("id"));
                                String barcode = CommonValidation.setString(jsonObject.getString("barcode"));
                                String student_name = CommonValidation.setString(jsonObject.getString("student_name"));

                                String classid = CommonValidation.setString(jsonObject.getString("class"));
                                String reporting_date = CommonValidation.setString(jsonObject.getString("reporting_date"));
                                String reporting_time = CommonValidation.setString(jsonObject.getString("reporting_time"));
                                String type = CommonValidation.setString(jsonObject.getString("type"));
                                String exeat_date = CommonValidation.setString(jsonObject.getString("exeat_date"));
                                String exeat_time = CommonValidation.setString(jsonObject.getString("exeat_time"));
                                String exeat_relation = CommonValidation.setString(jsonObject.getString("exeat_relation"));

                                String report_relation = CommonValidation.setString(jsonObject.getString("report_relation"));
                                String s_pic = CommonValidation.setString(jsonObject.getString("s_pic"));
                                String exeat_name = CommonValidation.setString(jsonObject.getString("exeat_name"));
                                String exeat_pic = CommonValidation.setString(jsonObject.getString("exeat_pic"));
                                String reporting_name = CommonValidation.setString(jsonObject.getString("reporting_name"));
                                String reporting_pic = CommonValidation.setString(jsonObject.getString("reporting_pic"));

                                String f_name = CommonValidation.setString(jsonObject.getString("f_name"));
                                String f_mobile = CommonValidation.setString(jsonObject.getString("f_mobile"));
                                String f_email = CommonValidation.setString(jsonObject.getString("f_email"));
                                String m_name = CommonValidation.setString(jsonObject.getString("m_name"));
                                String m_mobile = CommonValidation.setString(jsonObject.getString("m_mobile"));
                                String m_email = CommonValidation.setString(jsonObject.getString("m_email"));
                                String g_name = CommonValidation.setString(jsonObject.getString("g_name"));
                                String g_mobile = CommonValidation.setString(jsonObject.getString("g_mobile"));
                                String g_email = CommonValidation.setString(jsonObject.getString("g_email"));
                                String sec_g_name = CommonValidation.setString(jsonObject.getString("sec_g_name"));
                                String sec_g_mobile = CommonValidation.setString(jsonObject.getString("sec_g_mobile"));
                                String sec_g_email = CommonValidation.setString(jsonObject.getString("sec_g_email"));


                                // Rows are split on exeat_date. For example, "n/a" or "NULL" sends
                                // a row to reportingdata, while any other text, such as an actual
                                // date, sends it to exeatdata and so into the grid.
                                if (exeat_date == null || exeat_date.equalsIgnoreCase("null") || exeat_date.equalsIgnoreCase("N/A")) {

                                    // Both branches pass the same 27 positional arguments in the
                                    // same order; id is not among them, and this order must match
                                    // the AdminExeatData constructor.
                                    AdminExeatData ld = new AdminExeatData(barcode , student_name ,  classid,  reporting_date,  reporting_time,  report_relation , s_pic, reporting_name, reporting_pic,exeat_name,exeat_pic , exeat_date ,  exeat_time,  exeat_relation, type,
                                            f_name ,  f_mobile ,  f_email , m_name,  m_mobile,  m_email , g_name,  g_mobile,  g_email , sec_g_name,  sec_g_mobile,  sec_g_email );
                                    reportingdata.add(ld);
                                } else {
                                    AdminExeatData ld = new AdminExeatData(barcode , student_name ,  classid,  reporting_date,  reporting_time,  report_relation , s_pic, reporting_name, reporting_pic,exeat_name,exeat_pic , exeat_date ,  exeat_time,  exeat_relation, type,
                                            f_name ,  f_mobile ,  f_email , m_name,  m_mobile,  m_email , g_name,  g_mobile,  g_email , sec_g_name,  sec_g_mobile,  sec_g_email );
                                    exeatdata.add(ld);
                                }
                            }
                            // A single full-refresh notice after the loop lets the adapter redraw
                            // from exeatdata's final contents.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // The refresh spinner is stopped and a toast is shown here.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Because the request is a POST, Volley sends these as a form-encoded body; all
                // five values come from the session fields read in onCreateView.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        // Each attempt waits up to 300000 ms (5 minutes). With Volley's default retry count of one
        // and a 1.0 backoff, the attempts wait 300 and 600 s before the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // One RequestQueue is built on the first load and reused by every refresh.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);
    }
    @Override
    public void onRefresh() {
        // Each call queues another request even if one is still pending; each response that
        // arrives rebuilds both lists in turn.
        loadData();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads, so queued requests are no longer sent.
        // Nulling the field means a later loadData builds a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
