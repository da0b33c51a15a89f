/*
 * A fragment that lists exams for the signed-in user's branch and academic year, fetched in pages
 * of ten through a Retrofit call. loadJSON fetches the first page and installs a new adapter over
 * it. A scroll listener then calls loadMoreJSON when the list settles at the bottom, which appends
 * the next page to that same list and notifies the inserted range. The fields data, count and
 * loading tie these together: data is the list the adapter was built on, count is the offset of
 * the next page, and loading blocks a second load-more while a request is in flight. Session
 * values read in onCreateView go with every request.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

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

public class AdminExamResultDashboardActivity extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    Context context;
    Toolbar toolbar;
    UserDataSQLite userDataSQLite;
    ProgressDialog progressDialog;
    String name, branch, usertype, username, academicyear;
    /**
     * Sent as the search filter with every page request, on both the first-page and load-more
     * paths.
     */
    String searchkey = "";
    ProgressBar loadMoreProgressbar;
    RecyclerView recycler_view;
    AdminExamResultDashboardAdapter resultDashboardAdapter;

    List<ExamResultData> resultDataList = new ArrayList<>();

    Button btnReload, btnGoBack;
    LinearLayout nodatafoundview;
    private SwipeRefreshLayout swipeRefreshLayout;
    EditText et_search;
    ImageView ic_cross;
    /**
     * The list the current adapter was built on. loadMoreJSON appends to it in place so the
     * adapter sees new rows, while loadJSON swaps in a fresh list together with a fresh adapter.
     */
    private List<ExamResultData> data = new ArrayList<>();
    private List<ExamResultData> moreData = new ArrayList<>();
    /**
     * loading is true while a page request is pending and gates the scroll listener. count is the
     * number of rows loaded so far and doubles as the offset of the next page. curSize is the
     * adapter size just before an append.
     */
    boolean loading;
    int count, curSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View rootView = inflater.inflate(R.layout.activity_admin_exam_result_dashboard, container, false);

        // The host activity serves as context for the progress dialog, the Retrofit client, toasts
        // and the adapter.
        context = getActivity();
        progressDialog = new ProgressDialog(getContext());

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        loadMoreProgressbar = (ProgressBar) rootView.findViewById(R.id.progress_more_examresult);
        recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        nodatafoundview = (LinearLayout) rootView.findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        et_search = (EditText) rootView.findViewById(R.id.et_search);
        // Pulling down calls onRefresh, which reloads from offset zero.
        swipeRefreshLayout.setOnRefreshListener(this);

        btnReload = (Button) rootView.findViewById(R.id.btnreload);
        btnGoBack = (Button) rootView.findViewById(R.id.btnGoBack);


        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadJSON();
            }
        });


        // Connectivity is checked before the first load. Offline, the no-data view and a
        // connection dialog are shown, and the reload button can retry later.
        final boolean connected = CommonInternetChecker.isOnline(context);
        if (connected) {
            loadJSON();
        } else {
            recycler_view.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }


        // The layout manager is set after loadJSON starts; the request is asynchronous, so its
        // callback finds the RecyclerView fully configured.
        recycler_view.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setNestedScrollingEnabled(false);

        implementScrollListener();

        return rootView;
    }


    @Override
    public void onRefresh() {
        // A refresh discards the loaded pages and starts again from the first page.
        loadJSON();
    }


    /**
     * Builds six stacked bar entries at x positions 0 to 5, each with two segments that sum to
     * 100, such as 75 and 25 at x 0.
     */
    private ArrayList<BarEntry> dataEntries() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0f, new float[]{75, 25}));
        entries.add(new BarEntry(1f, new float[]{30, 70}));
        entries.add(new BarEntry(2f, new float[]{64, 36}));
        entries.add(new BarEntry(3f, new float[]{50, 50}));
        entries.add(new BarEntry(4f, new float[]{70, 30}));
        entries.add(new BarEntry(5f, new float[]{20, 80}));
        return entries;
    }


    public void loadJSON() {
        // Resetting count makes the path read "getAllExams/10/0/", the first page of ten. It also
        // lets an in-flight load-more see that its offset is stale.
        count = 0;
        // Set before the request so the scroll listener cannot start a load-more while the first
        // page is pending.
        loading = true;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "getAllExams/10/" + count + "/", false);
        ExamResultApiInterface apiInterface = retrofit.create(ExamResultApiInterface.class);
        Call<ExamResultDashboardJsonResponse> call = apiInterface.getAllExams(branch, academicyear, AppConfig.requestfrom, searchkey, usertype);
        call.enqueue(new Callback<ExamResultDashboardJsonResponse>() {
            @Override
            public void onResponse(Call<ExamResultDashboardJsonResponse> call, Response<ExamResultDashboardJsonResponse> response) {
                // Loading state is cleared before the success check, so the dialog and refresh
                // spinner end even on an unsuccessful HTTP reply, which leaves the views as they
                // were.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (error) {

                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {


                        // The adapter below wraps this very list object, which is what lets
                        // loadMoreJSON append to it. count goes from 0 to the page size, for
                        // example 10.
                        data = response.body().getResult();
                        if (data != null && data.size() != 0) {
                            count += data.size();
                            Log.d("ExamResult", "data size : " + count);
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);

                            // A new adapter is created on every first-page load, passing the mode
                            // string "shift".
                            resultDashboardAdapter = new AdminExamResultDashboardAdapter(context, data, "shift");
                            recycler_view.setAdapter(resultDashboardAdapter);
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ExamResultDashboardJsonResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                loading = false;

                // On failure the list is hidden, and only a timeout raises the slow-connection
                // flash.
                recycler_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void implementScrollListener() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false once nothing remains below, and the idle check
                // makes this fire once, after a fling settles at the bottom.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {

                    Log.d("ExamResult", "bottom");
                    boolean connected = CommonInternetChecker.isOnline(context);
                    if (connected) {
                        if (!loading) {
                            // More pages are requested only when the list holds at least ten rows.
                            // If the first page returned 7, that was the whole result and no
                            // load-more starts.
                            if (data.size() >= 10) {
                                //load more
                                loadMoreJSON();
                            }
                        }
                    }
                }
            }
        });
    }

    public void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        // Offset and list are captured so the reply can tell whether a refresh replaced data or
        // reset count while this request was pending.
        final int offset = count;
        final List<ExamResultData> target = data;

        // The offset is the rows already loaded; after one page of ten the path ends in
        // "getAllExams/10/10/".
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "getAllExams/10/" + count + "/", false);
        ExamResultApiInterface apiInterface = retrofit.create(ExamResultApiInterface.class);
        Call<ExamResultDashboardJsonResponse> call = apiInterface.getAllExams(branch, academicyear, AppConfig.requestfrom, searchkey, usertype);
        call.enqueue(new Callback<ExamResultDashboardJsonResponse>() {
            @Override
            public void onResponse(Call<ExamResultDashboardJsonResponse> call, Response<ExamResultDashboardJsonResponse> response) {
                // A stale reply is dropped after hiding the bar. loading is left alone because the
                // newer first-page request owns it.
                if (data != target || count != offset) {
                    loadMoreProgressbar.setVisibility(View.GONE);
                    return;
                }
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (error) {

                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                    } else {

                        moreData = response.body().getResult();
                        if (moreData != null && moreData.size() != 0) {
                            // curSize marks where new rows begin: with 10 rows and 10 more
                            // arriving, the call below is notifyItemRangeInserted(10, 10).
                            curSize = resultDashboardAdapter.getItemCount();
                            // data is the adapter's own list, so appending here plus the range
                            // notification updates the screen without rebinding existing rows.
                            data.addAll(moreData);
                            count += moreData.size();
                            Log.d("ExamResult", "mor date size" + count);
                            resultDashboardAdapter.notifyItemRangeInserted(curSize, moreData.size());
                        } else {

                            // An empty page means the server has nothing past the current offset.
                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ExamResultDashboardJsonResponse> call, Throwable t) {
                // The failure path clears every loading indicator and keeps the list visible, so
                // rows already loaded stay on screen.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);

                recycler_view.setVisibility(View.VISIBLE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

    /**
     * Posts session values to getAllExams through the shared Volley queue, walks the result array
     * reading semester, name and class of each item, then notifies the adapter.
     */
    public void getData() {
        resultDataList.clear();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getAllExams",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            // The flag is true when the server's error field reads "false", so the
                            // first branch handles a successful reply.
                            boolean error = jsonResponse.getString("error").equalsIgnoreCase("false");
                            if (error) {

                                JSONArray jsonArray = jsonResponse.getJSONArray("result");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject checkObj = jsonArray.getJSONObject(i);
                                    String semester = checkObj.getString("semester");
                                    String exam = checkObj.getString("name");
                                    String cls = checkObj.getString("class");
                                }
                                resultDashboardAdapter.notifyDataSetChanged();


                            } else {

                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //displaying the error in toast if occurrs
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

                    }
                }) {

            // Volley sends these entries as the form-encoded POST body.
            @Override
            protected Map<String, String> getParams() {
                //passing parameters to server
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                return params;
            }
        };

        // Each attempt may wait 300000 ms, five minutes, with up to five retries under the default
        // backoff multiplier.
        int socketTime = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTime,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        stringRequest.setRetryPolicy(policy);
//adding the string request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Maps an axis value to a label by truncating it to an index, so 2.7 yields mLabels[2]. Axis
     * values must fall within 0 to mLabels.length - 1.
     */
    public class LabelFormatter implements IAxisValueFormatter {
        private final String[] mLabels;

        public LabelFormatter(String[] labels) {
            mLabels = labels;
        }

        @Override
        public String getFormattedValue (float value, AxisBase axis){
            return mLabels[(int) value];
        }
    }
}
