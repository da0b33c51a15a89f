/*
 * Shows an admin the day-scholar exeat records in a two-column grid, set up the same way as the
 * boarder screen but reading the "dayscholar_view" endpoint. onCreateView reads the session
 * values, binds the adapter to exeatdata and loads once if online. loadData empties the grid
 * first, posts the session values with Volley and sorts the returned rows by exeat date, so only
 * rows that have an exeat date are displayed. loadJSON posts the same fields through Retrofit,
 * parses the reply with Gson into AdminExeatJsonResponse, and shows every returned row by swapping
 * in a new adapter, or shows the no-data view.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

import android.app.ProgressDialog;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminExeatDayScholarFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    private SwipeRefreshLayout swipeRefreshLayout;
    private RequestQueue requestQueue;
    /**
     * loadData fills this with rows that have no exeat date; loadJSON instead replaces the whole
     * field with the list Gson parsed.
     */
    private List<AdminExeatData> reportingdata= new ArrayList<>();
    /**
     * The adapter built in onCreateView holds this list object, so it is cleared and refilled in
     * place and notifyDataSetChanged then shows the new rows.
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
    String mode="Reporting";

    LinearLayout nodatafoundview;
    Button reloadbtn;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static AdminExeatDayScholarFragment newInstance(String param1, String param2) {
        AdminExeatDayScholarFragment fragment = new AdminExeatDayScholarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AdminExeatDayScholarFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_admin_exeat_day_scholar, container, false);

        // The activity is the context for the session store, networking, dialogs and toasts, so
        // the fragment must be attached when its view is built.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(getActivity());
        // Session values are read once here; both loaders send them as request fields.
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
        // Reload and swipe both go through onRefresh, which runs the Volley loader rather than
        // loadJSON.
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
                // Finishes the whole hosting activity.
                getActivity().finish();
            }
        });
        recycler_view.setHasFixedSize(true);
        // With two columns, items 0 and 1 fill the first row, items 2 and 3 the second.
        layoutManager_visitor = new GridLayoutManager(
                context, 2);

        adapter = new AdminExeatAdapter(context, exeatdata);
        recycler_view.setLayoutManager(layoutManager_visitor);
        recycler_view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recycler_view.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Connectivity is checked only for this first load. When offline, the spinner is turned
        // off and no request is made.
        if (CommonInternetChecker.isOnline(context)) {
            loadData();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }

        return view;
    }

    /**
     * Fetches the same endpoint through Retrofit and Gson and shows every returned row, without
     * the exeat-date split that loadData makes.
     */
    public void loadJSON() {

        // The dialog is dismissed in both callbacks, so it closes on any reply or failure.
        final ProgressDialog progressdialog = new ProgressDialog(context);
        progressdialog.setMessage("Loading , Please wait...");
        progressdialog.show();

        // No subdomain is added here, unlike in loadData. The trailing slash makes the interface's
        // "./" path resolve to this base itself.
        String   baseurl =  AppConfig.exeat_api + "dayscholar_view/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,baseurl,false);
        AdminExeatInterface service = retrofit.create(AdminExeatInterface.class);

        Call<AdminExeatJsonResponse> call = service.getData(branch, academicyear, AppConfig.requestfrom, username, usertype);

        // Retrofit runs these callbacks on the Android main thread, so views are changed directly.
        call.enqueue(new Callback<AdminExeatJsonResponse>() {
            @Override
            public void onResponse(Call<AdminExeatJsonResponse> call, Response<AdminExeatJsonResponse> response) {
                progressdialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                // A non-2xx reply only closes the dialog and spinner; the grid and the no-data
                // view keep whatever state they had.
                if (response.isSuccessful()) {
                    // The field now points at Gson's list, so later clears in loadData act on this
                    // list rather than the one held before.
                    reportingdata = response.body().getResult();
                    // A null or empty result hides the grid and shows the no-data view.
                    if (reportingdata != null && reportingdata.size() != 0) {

                        for (int i = 0; i < reportingdata.size(); i++) {
                            String exeatDate = reportingdata.get(i).getExeatDate();
                        }

                        recycler_view.setVisibility(View.VISIBLE);
                        // A new adapter built on reportingdata replaces the one on exeatdata, so
                        // every returned row shows whatever its exeat date. From then on, the
                        // notifyDataSetChanged calls in loadData reach this adapter.
                        adapter = new AdminExeatAdapter(context,reportingdata);
                        recycler_view.setAdapter(adapter);

                        nodatafoundview.setVisibility(View.GONE);
                    }
                    else{
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(Call<AdminExeatJsonResponse> call, Throwable t) {
                progressdialog.dismiss();
                // Any failure hides the grid and shows the no-data view; only a socket timeout
                // also flashes a slow-connection message.
                recycler_view.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Unlike the boarder loader, this clears both lists and notifies the adapter before sending,
     * so the grid is empty while the request is pending and stays empty if it fails.
     */
    public void loadData() {
        reportingdata.clear();
        exeatdata.clear();
        adapter.notifyDataSetChanged();
        // The URL joins the CommonSubdomain base, the exeat API path and "dayscholar_view".
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.exeat_api+"dayscholar_view";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner stops before parsing, so it is off even when the body is not
                        // valid JSON.
                        swipeRefreshLayout.setRefreshing(false);
                        // The lists are cleared again because an overlapping refresh's response
                        // may have added rows since the clear done before sending. This keeps rows
                        // from appearing twice.
                        reportingdata.clear();
                        exeatdata.clear();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The body must be a JSON object with a "result" array, or parsing
                            // stops in the catch.
                            JSONArray displayarray = obj.getJSONArray("result");

                            // A row missing any key read below makes getString throw, which ends
                            // the loop and skips notifyDataSetChanged. A JSON null value comes
                            // back as the text "null".
                            for (int i = 0; i < displayarray.length(); i++) {
                                JSONObject jsonObject = displayarray.getJSONObject(i);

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


                                // A row goes to reportingdata when exeat_date is null, "null" or
                                // "N/A" in any case. For example, "N/A" is a reporting row, while
                                // a real date sends the row to exeatdata and so into the grid.
                                if (exeat_date == null || exeat_date.equalsIgnoreCase("null") || exeat_date.equalsIgnoreCase("N/A")) {


                                    // Both branches pass the same 27 positional arguments in the
                                    // same order, leaving out id; this order must match the
                                    // AdminExeatData constructor.
                                    AdminExeatData ld = new AdminExeatData(barcode , student_name ,  classid,  reporting_date,  reporting_time,  report_relation , s_pic, reporting_name, reporting_pic,exeat_name,exeat_pic , exeat_date ,  exeat_time,  exeat_relation, type,
                                            f_name ,  f_mobile ,  f_email , m_name,  m_mobile,  m_email , g_name,  g_mobile,  g_email , sec_g_name,  sec_g_mobile,  sec_g_email );
                                    reportingdata.add(ld);
                                } else {


                                    AdminExeatData ld = new AdminExeatData(barcode , student_name ,  classid,  reporting_date,  reporting_time,  report_relation , s_pic, reporting_name, reporting_pic,exeat_name,exeat_pic , exeat_date ,  exeat_time,  exeat_relation, type,
                                            f_name ,  f_mobile ,  f_email , m_name,  m_mobile,  m_email , g_name,  g_mobile,  g_email , sec_g_name,  sec_g_mobile,  sec_g_email );
                                    exeatdata.add(ld);
                                }
                            }
                            // One notice after the whole loop, so the adapter redraws from the
                            // final list.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            swipeRefreshLayout.setRefreshing(false);
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Like the boarder screen, this path also stops the spinner when a
                        // network error occurs.
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as a form-encoded POST body; these are the same five values loadJSON passes
                // through the Retrofit interface.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };
        // Waits 5 and then 10 minutes for the two attempts of Volley's default retry count, so an
        // error can take about a quarter of an hour to appear.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // The queue is created on first use and reused by later refreshes until onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);
    }
    @Override
    public void onRefresh() {
        // Empties the grid at once, then waits for the new response.
        loadData();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads so queued requests are not sent, and
        // nulling it lets a later loadData build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
