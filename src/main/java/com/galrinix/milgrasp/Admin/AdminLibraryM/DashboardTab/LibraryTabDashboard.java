/*
 * Builds a library dashboard screen: book count labels, a grouped issue/return bar chart and four
 * pie charts, each with a grid legend, all filled from six POST calls to the library API.
 * onViewCreated binds the views, reads branch and academic year from the local user store, and
 * draws the four pies empty. The first onResume, the swipe gesture and the refresh menu item all
 * call reload, which sends the six requests when the device is online. Each request sends the same
 * three form fields. Each success handler reads the JSON "error" flag and then either fills its
 * views or shows a server-error toast. The month handler stores parallel month, issue and return
 * lists in fields, labels three radio buttons and checks the first one; that button's listener
 * draws the bar chart from a four-month slice of those lists.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.DashboardTab;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.galrinix.milgrasp.Admin.AdminLibraryM.BookList.LibraryBooks;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment registers itself as the click listener on the search card, the checked-change
 * listener on the three month-range radio buttons, and the refresh listener on the swipe layout.
 */
public class LibraryTabDashboard extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Root view kept from onViewCreated so that onCheckedChanged can look up the toggled button by
     * its id.
     */
    View myView;
    /**
     * The host activity, set in onViewCreated. It is used for the URL subdomain, toasts, dialogs,
     * the request queue, the LibraryBooks intent and the legend adapters.
     */
    Context context;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A single dialog shared by all six requests. Each request shows it when sent and dismisses it
     * in its own response or error callback.
     */
    ProgressDialog progressDialog;
    /**
     * Stays null until the first request is built; after that, every request method adds to the
     * same queue.
     */
    RequestQueue requestQueue;

    BarChart barChart;

    PieChart pie_chart_issue_staff, pie_chart_issue_student, pie_chart_fine_staff, pie_chart_fine_student;

    CardView cardViewSearchLayout;
    RecyclerView rv_issue_staff, rv_issue_student, rv_fine_staff, rv_fine_student;
    TextView total_book_master, tvIssueBook, tvReturnBook, tvOverDue, tvLostBook;
    RadioButton rbM1, rbM2, rbM3;
    RadioGroup rGBarChart;

    /**
     * Filled from UserDataSQLite in onViewCreated. branch and academicyear go into every request's
     * form fields.
     */
    String branch,academicyear,usertype,username;

    /**
     * The three lists are parallel: index i of each refers to the same month. The month response
     * replaces them, and setBarChart reads them in slices 0–3, 4–7 and 8–11.
     */
    List<String> monthList=new ArrayList<String>();
    List<String> returnCountList=new ArrayList<String>();
    List<String> issueCountList=new ArrayList<String>();

    /**
     * Menu item id that onCreateOptionsMenu assigns and onOptionsItemSelected matches to trigger
     * reload.
     */
    private final int menuItemRefresh = 2;
    /**
     * Stays true until the first onResume has loaded the data. Later resumes, such as coming back
     * from LibraryBooks, do not fetch again.
     */
    private boolean isResume=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_library_dashboard, container, false);
    }

    /**
     * Runs after inflation and must finish before any request callback, because the callbacks
     * write to the views and the session fields set here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myView = view;

        // The activity serves as the context. This assumes the fragment is attached when the view
        // is created.
        context = getActivity();
        progressDialog = new ProgressDialog(context);

        // Session values are read once per view creation. A refresh reuses them and does not read
        // the store again.
        UserDataSQLite userDataSQLite=new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        academicyear=userDataSQLite.getAcademicyear();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();

        barChart = view.findViewById(R.id.barChart);

        pie_chart_issue_staff = view.findViewById(R.id.pie_chart_issue_staff);
        pie_chart_issue_student = view.findViewById(R.id.pie_chart_issue_student);
        pie_chart_fine_staff = view.findViewById(R.id.pie_chart_fine_staff);
        pie_chart_fine_student = view.findViewById(R.id.pie_chart_fine_student);

        cardViewSearchLayout = view.findViewById(R.id.cardViewSearchLayout);
        rv_issue_staff = view.findViewById(R.id.rv_issue_staff);
        rv_issue_student = view.findViewById(R.id.rv_issue_student);
        rv_fine_staff = view.findViewById(R.id.rv_fine_staff);
        rv_fine_student = view.findViewById(R.id.rv_fine_student);
        total_book_master = view.findViewById(R.id.total_book_master);
        tvIssueBook = view.findViewById(R.id.tvIssueBook);
        tvReturnBook = view.findViewById(R.id.tvReturnBook);
        tvOverDue = view.findViewById(R.id.tvOverDue);
        tvLostBook = view.findViewById(R.id.tvLostBook);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        rbM1 = view.findViewById(R.id.rbM1);
        rbM2 = view.findViewById(R.id.rbM2);
        rbM3 = view.findViewById(R.id.rbM3);

        // These listeners must be registered before the first month response, because that
        // response checks rbM1 and relies on its listener to draw the bar chart.
        swipeRefreshLayout.setOnRefreshListener(this);
        cardViewSearchLayout.setOnClickListener(this);
        rbM1.setOnCheckedChangeListener(this);
        rbM2.setOnCheckedChangeListener(this);
        rbM3.setOnCheckedChangeListener(this);

        // Empty title and count lists produce no slices and an empty legend grid, so each chart
        // shows only its bold centre text until its request returns.
        initPieChart(pie_chart_fine_staff, "Staff Fine Collection Chart", rv_fine_staff);
        initPieChart(pie_chart_fine_student, "Student fine Collection Chart", rv_fine_student);
        initPieChart(pie_chart_issue_staff, "Staff Distribution Chart", rv_issue_staff);
        initPieChart(pie_chart_issue_student, "Student Distribution Chart", rv_issue_student);
    }

    /**
     * Month Wise Issue Return Bar Chart
     */
    private void getMonthWiseIssueReturnBarChart() {
        // The endpoint URL is the branch subdomain, then the library API path from AppConfig, then
        // the endpoint name.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.library_api + "monthWiseIssueReturnBarChart/";
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Stops the swipe spinner when this response arrives, even if other reload
                // requests are still pending.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("returnbarchart", "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean is_error = jsonObject.getBoolean("error");
                    if (!is_error) {
                        // The two dates are read and discarded. getString throws JSONException if
                        // a key is absent, so the response must contain both keys or the handler
                        // ends in the catch block.
                        jsonObject.getString("start_date");
                        jsonObject.getString("end_date");

                        JSONArray resultArray = jsonObject.getJSONArray("result");

                        // New lists are created so a refresh replaces the previous months instead
                        // of appending to them.
                        monthList=new ArrayList<>();
                        issueCountList=new ArrayList<>();
                        returnCountList=new ArrayList<>();

                        // Each result object adds one month name and its issue and return counts.
                        // The counts stay strings until setBarChart parses them.
                        for (int k = 0; k < resultArray.length(); k++) {
                            JSONObject resultJsonObject = resultArray.getJSONObject(k);
                            String month = resultJsonObject.getString("month");
                            String issuecount = resultJsonObject.getString("issuecount");
                            String returncount = resultJsonObject.getString("returncount");

                            monthList.add(month);
                            issueCountList.add(issuecount);
                            returnCountList.add(returncount);
                        }

                        // Each button is labelled with the date span of its index range. The
                        // ranges here must match the ranges used in onCheckedChanged.
                        rbM1.setText(LibraryCommon.getBetweenDate(monthList,0,3));
                        rbM2.setText(LibraryCommon.getBetweenDate(monthList,4,7));
                        rbM3.setText(LibraryCommon.getBetweenDate(monthList,8,11));

                        // Default check radio button
                        rbM1.setChecked(false);
                        // If rbM1 was already checked, setChecked(true) alone would not notify the
                        // listener. Unchecking it first guarantees a state change, so the chart is
                        // redrawn from the new lists.
                        rbM1.setChecked(true);
                    }
                    else {
                        // The server answered with its "error" flag set to true, so nothing on
                        // screen changes.
                        CommonToast.serverErrorToast(context);
                    }
                } catch (Exception ex) {
                    // Any JSON parse failure, missing key or exception raised by the view updates
                    // above ends here with a generic toast.
                    CommonToast.somethingWentWrong(context);
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure stops the spinner and dismisses the shared dialog the
                // same way a success does.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("studentIssue", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it sends the request and encodes the map as the POST
                // form body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                Log.e("staffIssue()", "" + params);

                return params;
            }

        };

        // The app's one request queue is kept on the first call and reused by later ones.
        if (requestQueue == null) requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // The request runs asynchronously, and its callbacks run later on the main thread.
        requestQueue.add(strReq);
    }

    /**
     * get Staff Fine Collection Pie Chart
     * */
    private void getFineCollectionStaffPieData() {
        // Fetches the total fine collected per staff department, returned as "finalamt" strings.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.library_api + "fineCollectionStaffPieData/";
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("AttachmentSettings", "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean is_error = jsonObject.getBoolean("error");
                    if (!is_error) {

                        // Titles and amounts are parallel lists. setData parses the amounts as
                        // floats, so decimal amounts work.
                        JSONArray resultArray = jsonObject.getJSONArray("result");
                        List<String> listTitle=new ArrayList<String>();
                        List<String> listCount=new ArrayList<String>();

                        for (int k = 0; k < resultArray.length(); k++) {
                            JSONObject resultJsonObject = resultArray.getJSONObject(k);
                            String department = resultJsonObject.getString("department");
                            String count = resultJsonObject.getString("finalamt");

                            listTitle.add(department);
                            listCount.add(count);
                        }
                        // Reapplies every chart setting and a new renderer, then replaces the
                        // chart data and the legend grid.
                        initPieChart(pie_chart_fine_staff, "Staff Fine Collection Chart", rv_fine_staff, listTitle, listCount);

                    }
                    else {
                        CommonToast.serverErrorToast(context);
                    }
                } catch (Exception ex) {
                    CommonToast.somethingWentWrong(context);
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("studentIssue", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                Log.e("staffIssue()", "" + params);

                return params;
            }

        };

        if (requestQueue == null) requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * get Student Fine Collection Pie Chart
     * */
    private void getFineCollectionStudentPieData() {
        // Fetches the total fine collected per student shift, keyed by "shiftname" with amounts in
        // "finalamt".
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.library_api + "fineCollectionStudentPieData/";
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("AttachmentSettings", "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean is_error = jsonObject.getBoolean("error");
                    if (!is_error) {

                        JSONArray resultArray = jsonObject.getJSONArray("result");
                        List<String> listTitle=new ArrayList<String>();
                        List<String> listCount=new ArrayList<String>();

                        for (int k = 0; k < resultArray.length(); k++) {
                            JSONObject resultJsonObject = resultArray.getJSONObject(k);
                            String shiftname = resultJsonObject.getString("shiftname");
                            String count = resultJsonObject.getString("finalamt");

                            listTitle.add(shiftname);
                            listCount.add(count);
                        }
                        // Fills the student fine pie and its legend grid. A server list with no
                        // entries leaves the chart empty.
                        initPieChart(pie_chart_fine_student, "Student fine Collection Chart", rv_fine_student, listTitle, listCount);
                    }
                    else {
                        CommonToast.serverErrorToast(context);
                    }
                } catch (Exception ex) {
                    CommonToast.somethingWentWrong(context);
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                progressDialog.dismiss();
                Log.e("studentIssue", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                Log.e("staffIssue()", "" + params);

                return params;
            }

        };

        if (requestQueue == null) requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * get Staff Issued Pie Chart
     * */
    private void getStaffIssuedPieChartData() {
        // Fetches the number of staff users per department, taken from "usercount".
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.library_api + "staffIssuedPieChartData/";
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("AttachmentSettings", "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean is_error = jsonObject.getBoolean("error");
                    if (!is_error) {

                        JSONArray resultArray = jsonObject.getJSONArray("result");
                        List<String> listTitle=new ArrayList<String>();
                        List<String> listCount=new ArrayList<String>();

                        for (int k = 0; k < resultArray.length(); k++) {
                            JSONObject resultJsonObject = resultArray.getJSONObject(k);
                            String department = resultJsonObject.getString("department");
                            String count = resultJsonObject.getString("usercount");

                            listTitle.add(department);
                            listCount.add(count);
                        }
                        // Redraws the staff distribution pie from the department counts.
                        initPieChart(pie_chart_issue_staff, "Staff Distribution Chart", rv_issue_staff, listTitle, listCount);

                    }
                    else {
                        CommonToast.serverErrorToast(context);
                    }
                } catch (Exception ex) {
                    CommonToast.somethingWentWrong(context);
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("studentIssue", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                Log.e("staffIssue()", "" + params);

                return params;
            }

        };

        if (requestQueue == null) requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * get Student Issue Pie Chart
     * */
    private void getStudentIssuePieChartData() {
        // Fetches the number of student users per shift, keyed by "shiftname" with counts in
        // "usercount".
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.library_api + "studentIssuePieChartData/";
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("AttachmentSettings", "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean is_error = jsonObject.getBoolean("error");
                    if (!is_error) {

                        JSONArray resultArray = jsonObject.getJSONArray("result");
                        List<String> listTitle=new ArrayList<String>();
                        List<String> listCount=new ArrayList<String>();

                        for (int k = 0; k < resultArray.length(); k++) {
                            JSONObject resultJsonObject = resultArray.getJSONObject(k);
                            String shiftname = resultJsonObject.getString("shiftname");
                            String count = resultJsonObject.getString("usercount");

                            listTitle.add(shiftname);
                            listCount.add(count);
                        }
                        // Redraws the student distribution pie from the shift counts.
                        initPieChart(pie_chart_issue_student, "Student Distribution Chart", rv_issue_student, listTitle, listCount);

                    }
                    else {
                        CommonToast.serverErrorToast(context);
                    }
                } catch (Exception ex) {
                    CommonToast.somethingWentWrong(context);
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("studentIssue", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                Log.e("bookCount()", "" + params);

                return params;
            }

        };

        if (requestQueue == null) requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * get Dashboard Book Count Api
     * */
    private void getDashboardBookCountApi() {
        // Fetches the five headline book counts, each a top-level field of the response object.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.library_api + "getDashboardBooksCount/";
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("AttachmentSettings", "onResponse: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean is_error = jsonObject.getBoolean("error");
                    if (!is_error) {

                        // getString throws JSONException if any of the five keys is missing, and
                        // then none of the labels is updated.
                        String total_book_count = jsonObject.getString("total_book_count");
                        String issue_book_count = jsonObject.getString("issue_book_count");
                        String return_book_count = jsonObject.getString("return_book_count");
                        String overdue_count = jsonObject.getString("overdue_count");
                        String lost_book_count = jsonObject.getString("lost_book_count");

                        // Each count goes through getNonNullStringCustom with "0" as its fallback
                        // before it is displayed.
                        total_book_count = CommonValidation.getNonNullStringCustom(total_book_count, "0");
                        issue_book_count = CommonValidation.getNonNullStringCustom(issue_book_count, "0");
                        return_book_count = CommonValidation.getNonNullStringCustom(return_book_count, "0");
                        overdue_count = CommonValidation.getNonNullStringCustom(overdue_count, "0");
                        lost_book_count = CommonValidation.getNonNullStringCustom(lost_book_count, "0");

                        total_book_master.setText(total_book_count);
                        // The caption goes on the first line and the count on the second, inside
                        // the same TextView.
                        tvIssueBook.setText("Issue Book" + "\n" + issue_book_count);
                        tvReturnBook.setText("Returned Book" + "\n" + return_book_count);
                        tvOverDue.setText("Over Due" + "\n" + overdue_count);
                        tvLostBook.setText("Lost Book" + "\n" + lost_book_count);
                    }
                    else {
                        CommonToast.serverErrorToast(context);
                    }
                } catch (Exception ex) {
                    CommonToast.somethingWentWrong(context);
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("AttachmentSettings", "Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);

                Log.e("bookCount()", "" + params);

                return params;
            }

        };

        if (requestQueue == null) requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * set Bar Chart
     * */
    private void setBarChart(List<String> issueList, List<String> returnList, int position, int length) {
        barChart.invalidate();

        // Count Set
        ArrayList<BarEntry> issueCount =new ArrayList<>();
        ArrayList<BarEntry> returnCount = new ArrayList<>();

        // The label array has four slots, so the index range passed in may cover at most four
        // months.
        int totalMonth = 4;

        String[] lblName = new String[totalMonth];

        if (issueList.size() != 0 && returnList.size() != 0){
            int mCount = 0;
            // mCount runs from 1 to 4 and gives the x position and label slot. For the range 4..7:
            // i=4 goes to x=1 and label slot 0, and i=7 goes to x=4 and label slot 3.
            for (int i = position; i <= length; i++) {
                // The integer count is widened to float for the BarEntry y value.
                float c1 = Integer.parseInt(issueList.get(i));
                mCount += 1;
                issueCount.add(new BarEntry(mCount,c1));

                float c2 = Integer.parseInt(returnList.get(i));
                returnCount.add(new BarEntry(mCount,c2));

                // The label comes from monthList at the same index, so the three lists must stay
                // parallel.
                lblName[mCount - 1] = LibraryCommon.getMonth(monthList.get(i));
            }
        }

        // Issue bars are red and return bars are purple. Data set order decides which bar comes
        // first inside each group.
        BarDataSet bar1 = new BarDataSet(issueCount, "Issue");
        bar1.setColor(Color.parseColor("#F44336"));

        BarDataSet bar2 = new BarDataSet(returnCount, "Return");
        bar2.setColors(new int[]{Color.parseColor("#9C27B0")});

        BarData data = new BarData(bar1, bar2);
        barChart.setData(data);

        // Shows at most four x units, which matches the four month groups.
        barChart.setVisibleXRangeMaximum(4);

        barChart.setDescription(null);

        // Set BarChart X
        XAxis xAxis = barChart.getXAxis();
        xAxis.setLabelCount(4);
        // IndexAxisValueFormatter maps x index n to lblName[n]. Out-of-range indices get an empty
        // label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(lblName));

        // Set BarChart Y
        barChart.getAxisLeft().setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        // After grouping, each month group spans one x unit starting at an integer, so centring
        // the labels places each month name under its group.
        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularityEnabled(true);
        barChart.getAxisRight().setEnabled(false);

        // Set BarChart Group
        float barWidth = 0.15f;
        float barSpace = 0.2f;
        float groupSpace = 0.30f;

        data.setBarWidth(barWidth);
        // The axis minimum must match the fromX passed to groupBars below, or the first group is
        // shifted or cut off.
        barChart.getXAxis().setAxisMinimum(0);

        // groupBars moves the x values of the entries: the groups occupy 0–1, 1–2, 2–3 and 3–4
        // instead of the original 1 to 4. It must run after setData and setBarWidth.
        barChart.groupBars(0, groupSpace, barSpace);
    }

    /**
     * init Pie Chart
     * */
    public void initPieChart(PieChart mChart, String centerText, RecyclerView rv) {
        initPieChart(mChart, centerText, rv, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * init Pie Chart
     * */
    public void initPieChart(PieChart mChart, String centerText, RecyclerView rv, List<String> listTitle, List<String> listCount) {

        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(30, 30, 30, 30);
        PieChartRendererFixCover rendererPieChart = new PieChartRendererFixCover(mChart, mChart.getAnimator(), mChart.getViewPortHandler());
        rendererPieChart.setMode("1");
        mChart.setRenderer(rendererPieChart);

        mChart.setDragDecelerationFrictionCoef(0.95f);
        // With percent values on, the chart converts each entry to its share of the entry sum.
        // setData already passes percentages, so the displayed figures stay close to the computed
        // ones.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setCenterText(generateCenterSpannableText(centerText));
        mChart.setCenterTextSize(10f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(30f);
        mChart.setTransparentCircleRadius(10f);
        mChart.setDrawCenterText(true);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // setData must run before the entry label settings below. setData turns slice text off,
        // and the lines that follow turn entry labels back on.
        setData(mChart, rv, listTitle, listCount);

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // These legend settings are applied, but the built-in legend is then disabled. The
        // RecyclerView grid filled in setData acts as the legend instead.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5);
        l.setYEntrySpace(0);
        l.setYOffset(0);
        l.setTextColor(Color.BLACK);
        mChart.getLegend().setEnabled(false);

        // Entry labels come from the PieEntry labels, which setData leaves empty for slices at or
        // below 5%.
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(12f);
        mChart.setDrawEntryLabels(true);
        mChart.setDrawMarkers(true);
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
    }

    /**
     * The swipe gesture reloads all six dashboard requests.
     */
    @Override
    public void onRefresh() {
        reload();
    }

    /**
     * Makes the whole centre text bold by applying one span from index 0 to its length.
     */
    private SpannableString generateCenterSpannableText(String centerText) {
        SpannableString s = new SpannableString(centerText);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        return s;
    }

    /**
     * Turns parallel title and count strings into percentage slices and builds a matching legend
     * grid. Only positive counts add to the total: counts 30, 10 and 0 give a total of 40 and
     * slices of 75.0 and 25.0, and the zero entry is dropped. If every count is zero or the list
     * is empty, no slice is added.
     */
    private void setData(PieChart mChart, RecyclerView rv, List<String> listTitle, List<String> listCount) {

        float total = 0;
        for (int i = 0; i < listCount.size(); i++) {
            // Float.parseFloat throws NumberFormatException for a non-numeric string. The
            // exception reaches the caller's catch block in the response handlers.
            float count = Float.parseFloat(listCount.get(i));
            if (count > 0)
                total += Float.parseFloat(listCount.get(i));
        }

        ArrayList<Integer> colors = new ArrayList<Integer>();

        ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();

        ArrayList<String> perCount = new ArrayList<>();
        ArrayList<String> counts = new ArrayList<>();

        for (int i = 0; i < listCount.size(); i++) {
            float count = Float.parseFloat(listCount.get(i));

            // A negative count gives a negative percentage, and 0 / 0 gives NaN. Neither passes
            // the showPer > 0 test below, so such entries are skipped.
            float showPer = (count * 100) / total;
            /* Convert to percentage */
            DecimalFormat df=new DecimalFormat("00.0");
            String per = df.format(showPer);

            if (showPer > 0 && !per.equals("00.0")) {

                // Small slices get no label
                if (showPer > 5) {
                    pieEntries.add(new PieEntry(showPer, listTitle.get(i)));
                } else {
                    pieEntries.add(new PieEntry(showPer, ""));
                }

                // counts, perCount and colors are only appended in this branch, alongside
                // pieEntries, so index i refers to the same slice in all four lists.
                counts.add(listTitle.get(i));
                perCount.add(per);
                // Each kept slice gets a random opaque colour, so colours change on every redraw
                // and two slices can look alike.
                Random rnd = new Random();
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                colors.add(color);
            }
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");

        pieDataSet.setColors(colors);

        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        // Labels and values are drawn outside the slices, with the connector line starting at 80%
        // of the slice radius.
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(pieDataSet);
        // CustomPercentFormatter hides values of 5 or less and adds " %" to all other values.
        pieData.setValueFormatter(new CustomPercentFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.WHITE);
        pieData.removeDataSet(1);

        // Setting the data refreshes the chart's legend from the data set colours. The colour loop
        // below depends on that.
        mChart.setData(pieData);

        mChart.setDrawSliceText(false);

        // Clears any slice highlighted before the new data was set.
        mChart.highlightValues(null);
        mChart.invalidate();

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


        // Colours are read back from the legend in slice order, so legendColors[i] belongs to
        // pieEntries[i].
        int[] legendColors = mChart.getLegend().getColors();

        List<LegendM> list = new ArrayList<>();

        // One LegendM is built per drawn slice, combining its colour, formatted percentage and
        // title. Dropped entries do not appear in the grid.
        for (int i = 0; i < pieEntries.size(); i++) {
            LegendM mCurrLegend = new LegendM();
            mCurrLegend.setColor(legendColors[i]);
            mCurrLegend.setPer(perCount.get(i));
            mCurrLegend.setTitle(counts.get(i));
            list.add(mCurrLegend);
        }

        // The legend grid has three columns, and each call installs a new adapter.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.setHasFixedSize(false);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(new LegendAdapter(context, list));

    }

    /**
     * Tapping the search card opens LibraryBooks. Other views do not register this listener.
     */
    @Override
    public void onClick(View v) {
        if (v == cardViewSearchLayout) {
            Intent intent = new Intent(context, LibraryBooks.class);
            startActivity(intent);
        }
    }

    /**
     * The listener fires on both unchecking and checking. A chart is drawn only for the button
     * that is now checked, and each button maps to the same index range used for its label.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The id is resolved in the root view, and the result is compared by identity with the
        // three stored buttons.
        Object mCurrentObj = myView.findViewById(buttonView.getId());
        if (mCurrentObj == rbM1 && rbM1.isChecked()) {
            setBarChart(issueCountList, returnCountList, 0, 3);
        }
        if (mCurrentObj == rbM2 && rbM2.isChecked()) {
            setBarChart(issueCountList, returnCountList, 4, 7);
        }
        if (mCurrentObj == rbM3 && rbM3.isChecked()) {
            setBarChart(issueCountList, returnCountList, 8, 11);
        }
    }

    /**
     * Formats pie values with one decimal place. It hides small slices: 4.8 gives an empty string
     * and 62.54 gives "62.5 %".
     */
    private class CustomPercentFormatter implements IValueFormatter
    {
        private DecimalFormat mFormat;

        public CustomPercentFormatter() {
            mFormat = new DecimalFormat("###0.0");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            if (value <= 5) {
                return "";
            } else {
                return mFormat.format(value) + " %";
            }
        }
    }

    /**
     * Enabling the options menu is required for onCreateOptionsMenu to be called on this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The refresh action is added in code with the id menuItemRefresh and the title "Filter",
        // and is always shown as an icon.
        menu.add(0, menuItemRefresh, 0, "Filter");

        menu.findItem(menuItemRefresh).setIcon(R.drawable.ic_refresh_white);
        menu.findItem(menuItemRefresh).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Refresh reloads the dashboard, and the home button finishes the host activity. The result
     * always comes from the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == menuItemRefresh) {
            reload();
        }
        else if (item.getItemId() == android.R.id.home ) {
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Reload Library Dashboard
     * */
    private void reload() {
        if (CommonInternetChecker.isOnline(context)) {
            getDashboardBookCountApi();
            getMonthWiseIssueReturnBarChart();
            getStudentIssuePieChartData();
            getStaffIssuedPieChartData();
            getFineCollectionStudentPieData();
            getFineCollectionStaffPieData();
        }
        else {
            // When offline, no request is sent and the existing charts and labels stay as they
            // were.
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    /**
     * Loads the dashboard on the first resume only. Later updates come from the swipe gesture or
     * the menu action.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isResume) {
            reload();
            isResume = false;
        }
    }
}
