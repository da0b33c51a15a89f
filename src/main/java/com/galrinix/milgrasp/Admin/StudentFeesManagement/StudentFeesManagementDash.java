/*
 * Shows a student's fee dashboard: a list of assigned fees, a list of payments made, summed totals
 * in labels, and a pie chart, with two tab labels that switch between the lists. onCreate takes
 * the student from the local session (a parent's selected child, or the logged-in student), lets
 * intent extras override that student, binds the views and then calls initData. When online, the
 * assigned-fees request runs first, and any response or failure from it starts the payment-history
 * request; offline, both lists are read from CommonRealmAdmin instead. setAdapterAssigned and
 * setAdapterHistory add into shared running totals, so the assigned list has to be summed before
 * the history for the remaining amount to be right. Lists that arrive from the server are also
 * handed to CommonRealmAdmin for later offline use.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPieChart;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentFeesManagementDash extends AppCompatActivity {

    /**
     * from starts as "activity" and only getIntentData replaces it; name, barcode and classname
     * are first filled from the session and then by any matching intent extras.
     */
    String burl, name, from = "activity", branch, academicyear, barcode, usertype, username, classname, profile, message;
    Context context;
    private StudentFeesDashAdapter studentFeesassignAdapter;
    private StudentFeesHistoryAdapter studentFeeHistoryAdapter;
    private RecyclerView recycler_view_fee_assign;
    private RecyclerView recycler_view_fee_history;
    private static LinearLayoutManager layoutManagerFeeAssign;
    private static LinearLayoutManager layoutManagerFee_history;
    /**
     * Static, so these are shared by every instance of this activity; onCreate gives data_assigned
     * a fresh empty list but leaves data_payment holding whatever was last stored in it.
     */
    private static List<FeeDataAssignData> data_assigned;
    private static List<MyPaymentHistoryData> data_payment;
    FirstTimeSession firstTimeSession;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    LinearLayout lin_view_fee_assign, lin_view_my_fee_history, nodatafoundview;
    TextView tv_my_fee_history, tv_my_fee_assigne;
    /**
     * Running sums built by the two setAdapter methods; no shown code clears them, and
     * totalremaining is set as totalassigned minus totalcollected once the history is summed.
     */
    float totalactual = (float) 0.00;
    float totaldiscount = (float) 0.00;
    float totalassigned = (float) 0.00;
    float totalcollected = (float) 0.00;
    float totalremaining = (float) 0.00;
    private PieChart mChart;
    CommonSpinner commonSpinner;
    TextView tv_total_amt, tv_remaining, tv_actual, tv_discount, tv_assigned, tv_collected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_fees_management_dash);

        context = this;

        // Session values load first so that the intent extras read next can override barcode,
        // class and name; both must be set before initData builds requests or cache lookups from
        // them.
        getSessionData(savedInstanceState);
        getIntentData();

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(name);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tv_total_amt = findViewById(R.id.tv_total_amt);
        tv_remaining = findViewById(R.id.tv_remaining);
        tv_actual = findViewById(R.id.tv_actual);
        tv_discount = findViewById(R.id.tv_discount);
        tv_assigned = findViewById(R.id.tv_assigned);
        tv_collected = findViewById(R.id.tv_collected);
        mChart = findViewById(R.id.pie_chart);

        firstTimeSession = new FirstTimeSession(this);
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        burl = CommonSubdomain.getSubdomain(context);

        // Starts empty so that size() can be called on it before any data arrives.
        data_assigned = new ArrayList<FeeDataAssignData>();

        recycler_view_fee_assign = (RecyclerView) findViewById(R.id.recycler_view_fee_assign);
        recycler_view_fee_assign.setHasFixedSize(true);
        layoutManagerFeeAssign = new LinearLayoutManager(this);
        recycler_view_fee_assign.setLayoutManager(layoutManagerFeeAssign);
        recycler_view_fee_assign.setNestedScrollingEnabled(false);

        recycler_view_fee_history = (RecyclerView) findViewById(R.id.recycler_view_my_fee_history);
        recycler_view_fee_history.setHasFixedSize(true);
        layoutManagerFee_history = new LinearLayoutManager(this);
        recycler_view_fee_history.setLayoutManager(layoutManagerFee_history);
        recycler_view_fee_history.setNestedScrollingEnabled(false);

        nodatafoundview = (LinearLayout) findViewById(R.id.nodatafoundview);

        lin_view_fee_assign = (LinearLayout) findViewById(R.id.lin_view_fee_assign);
        lin_view_my_fee_history = (LinearLayout) findViewById(R.id.lin_view_my_fee_history);

        tv_my_fee_history = (TextView) findViewById(R.id.tv_my_fee_history);
        tv_my_fee_assigne = (TextView) findViewById(R.id.tv_my_fee_assigne);

        // The two text views act as tabs; each click switches which panel is shown and restyles
        // both labels.
        tv_my_fee_history.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                OnclicktoPaymentHistory();
            }
        });
        tv_my_fee_assigne.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                OnclicktoAssigne();
            }
        });

        // Runs last because it needs the views and the progress dialog prepared above.
        initData();
    }

    public void AddTutorial(){
    }

    public void initData(){
        // Network requests when online, otherwise the cached lists filtered by this student's
        // barcode.
        if (CommonInternetChecker.isOnline(context)) {
            getFeeAssignData();
        } else {
            getFeesAssignedDataOffline();
        }
    }

    public void getFeesAssignedDataOffline(){
        data_assigned = (List<FeeDataAssignData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.feesAssignedToStudent, "studentbarcode", barcode);
        // The assigned totals are computed before the history totals on the offline path, and
        // the pie chart is drawn inside the history call.
        setAdapterAssigned();
        getFeesPaymentHistoryDataOffline();
    }

    /**
     * Reads cached payments whose studentbarcode field matches the current barcode.
     */
    public void getFeesPaymentHistoryDataOffline(){
        data_payment = (List<MyPaymentHistoryData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.feesPaymentHistory, "studentbarcode", barcode);
        setAdapterHistory();

        // Uses whatever totals the two setAdapter calls left; on a fresh screen with both caches
        // empty, every value passed here is 0.
        CommonPieChart commonPieChart = new CommonPieChart();
        commonPieChart.initPieChartFees(context, mChart, totaldiscount, totalassigned, totalcollected, totalremaining, classname, academicyear);
    }

    public void getSessionData(Bundle savedInstanceState) {
        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        usertype = user.getUsertype();
        username = user.getUsername();
        academicyear = user.getAcademicyear();

        // from still holds its "activity" default at this point because getIntentData has not run
        // yet, so this branch is taken on every onCreate.
        if (from.equals("activity")) {
            // A parent gets the parent drawer and sees the child chosen in SessionSelectedChild;
            // any other user type is treated as the student viewing their own fees.
            if (usertype.equals("Parent")) {
                //setting up the drawer
                CommonDrawerParent cdp = new CommonDrawerParent(this, savedInstanceState);
                cdp.setupDrawer();

                SessionSelectedChild ssc = new SessionSelectedChild(context);
                name = ssc.getSelectedChildname();
                barcode = ssc.getSelectedChildBarcode();
                classname = ssc.getSelectedChildClass();
            } else {
                // Student Login
                name = user.getName();
                barcode = user.getBarcode();
                classname = user.getClassdiv();
            }
        }
    }

    /**
     * Each extra is applied only when it is present, so a missing extra leaves the session value
     * in place.
     */
    public void getIntentData() {
        Intent getDataFromIntent = this.getIntent();
        if (getDataFromIntent != null) {

            if (getDataFromIntent.hasExtra("from")) {
                from = getDataFromIntent.getStringExtra("from");
            }

            if (getDataFromIntent.hasExtra("barcode")) {
                barcode = getDataFromIntent.getStringExtra("barcode");
            }

            if (getDataFromIntent.hasExtra("class")) {
                classname = getDataFromIntent.getStringExtra("class");
            }

            if (getDataFromIntent.hasExtra("studentname")) {
                name = getDataFromIntent.getStringExtra("studentname");
            }

            if (getDataFromIntent.hasExtra("profile")) {
                profile = getDataFromIntent.getStringExtra("profile");
            }

        }
    }

    public void getFeeAssignData() {
        // The same progressDialog is also shown by getFeeHistoryData, and each callback path
        // dismisses it.
        CommonProgressDialog.showProgressDialog(progressDialog, com.galrinix.milgrasp.Features.CommonFeature.loading);

        String req = AppConfig.fees_rest_api + "search_bindmypayment/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, req, false);
        ApiInterfaceStudentFees apiService = retrofit.create(ApiInterfaceStudentFees.class);
        Call<FeeDataAssignJsonResponse> call = apiService.getFeeAssignData(AppConfig.requestfrom, branch, academicyear, username, usertype, name, barcode, barcode, classname);
        call.enqueue(new Callback<FeeDataAssignJsonResponse>() {
            @Override
            public void onResponse(Call<FeeDataAssignJsonResponse> call, Response<FeeDataAssignJsonResponse> response) {

                // The history request starts on any response, successful or not, so the payment
                // list still loads when the assigned request goes wrong; onFailure does the same.
                getFeeHistoryData();
                // an unsuccessful response carries no body
                Boolean error = response.isSuccessful() ? response.body().getError() : null;

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");

                    // data is error=true
                    if (error) {
                        Log.d("api", "isError - true");

                        CommonValidation.hideRecyclerView(recycler_view_fee_assign, nodatafoundview);
                    } else {
                        Log.d("api", "isError - false");//data is not error
                        // get data
                        data_assigned = response.body().getResult();

                        //set data in the adapter
                        setAdapterAssigned();

                        // Hands the fresh list to the store that getFeesAssignedDataOffline reads
                        // from.
                        CommonRealmAdmin.storeOffline(data_assigned, CommonRealmAdmin.feesAssignedToStudent);

                    }
                } else {
                    Log.d("api", "isSuccessful - failed");
                }
            }

            @Override
            public void onFailure(Call<FeeDataAssignJsonResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("api", "onFailure - failed");
                Log.d("Error", String.valueOf(t.getMessage()));

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonValidation.hideRecyclerView(recycler_view_fee_assign, nodatafoundview);

                // Only a timeout gets a message for the user; other failures just show the no-data
                // view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

                getFeeHistoryData();
            }


        });

    }

    public void getFeeHistoryData() {
        CommonProgressDialog.showProgressDialog(progressDialog, com.galrinix.milgrasp.Features.CommonFeature.loading);

        String req = AppConfig.fees_rest_api + "ppfetch/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, req, false);
        ApiInterfaceStudentFees apiService = retrofit.create(ApiInterfaceStudentFees.class);
        Call<MyPaymentHistoryJsonResponse> call = apiService.getFeeHistoryData(AppConfig.requestfrom, branch, academicyear, username, usertype, barcode, classname);
        call.enqueue(new Callback<MyPaymentHistoryJsonResponse>() {
            @Override
            public void onResponse(Call<MyPaymentHistoryJsonResponse> call, Response<MyPaymentHistoryJsonResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");
                    Boolean error = response.body().getError();

                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // data is error=true
                    if (error) {

                        Log.d("api", "isError - true");
                        CommonValidation.hideRecyclerView(recycler_view_fee_history, nodatafoundview);

                    } else {

                        Log.d("api", "isError - false");
                        //data is not error

                        // get data
                        data_payment = response.body().getResult();

                        //set data in the adapter
                        setAdapterHistory();

                        // Chart and cache are updated only on this success path, after
                        // setAdapterHistory has set totalremaining; totalassigned is whatever the
                        // assigned list had summed to by then.
                        CommonRealmAdmin.storeOffline(data_payment, CommonRealmAdmin.feesPaymentHistory);

                        CommonPieChart commonPieChart = new CommonPieChart();
                        commonPieChart.initPieChartFees(context, mChart, totaldiscount, totalassigned, totalcollected, totalremaining, classname, academicyear);

                    }
                } else {
                    // On a non-success status the history list is left as it was and no chart is
                    // drawn.
                    Log.d("api", "isSuccessful - failed");
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }

            @Override
            public void onFailure(Call<MyPaymentHistoryJsonResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("api", "onFailure - failed");
                Log.d("Error", String.valueOf(t.getMessage()));

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonValidation.hideRecyclerView(recycler_view_fee_history, nodatafoundview);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }


        });
    }

    public void setAdapterAssigned() {
        // An empty list hides the view and adds nothing, so the totals and their labels keep their
        // previous values.
        if (data_assigned.size() == 0) {
            CommonValidation.hideRecyclerView(recycler_view_fee_assign, nodatafoundview);
        } else {
            //set data in the adapter
            CommonValidation.showRecyclerView(recycler_view_fee_assign, nodatafoundview);

            studentFeesassignAdapter = new StudentFeesDashAdapter(context, data_assigned);
            recycler_view_fee_assign.setAdapter(studentFeesassignAdapter);

            for (int i = 0; i < data_assigned.size(); i++) {
                FeeDataAssignData datafees = data_assigned.get(i);
                // Missing amounts count as 0, so a row without figures adds nothing instead of
                // failing to parse.
                String actualfees = CommonValidation.isNull(datafees.getActualfees()) ? "0" : datafees.getActualfees();
                String assignedfees = CommonValidation.isNull(datafees.getAssignedfees()) ? "0" : datafees.getAssignedfees();

                float actual = Float.parseFloat(actualfees);
                float assigned = Float.parseFloat(assignedfees);
                // Discount is the gap between the actual and the assigned fee: actual "1200" with
                // assigned "1000" adds 1200, 1000 and 200 to the three totals.
                float discount = actual - assigned;

                // Sums add onto the field values as they stand; nothing in this method clears them
                // first.
                totalactual += actual;
                totalassigned += assigned;
                totaldiscount += discount;
            }

            // Concatenating a float prints at least one decimal, so 1000 shows as ₹1000.0; the
            // total label and the assigned label both show totalassigned.
            tv_total_amt.setText("₹" + totalassigned);
            tv_actual.setText("₹" + totalactual);
            tv_discount.setText("₹" + totaldiscount);
            tv_assigned.setText("₹" + totalassigned);

        }
    }

    public void setAdapterHistory() {
        // With no payments the list is hidden and the screen switches to the assigned tab;
        // totalcollected and totalremaining keep their previous values.
        if (data_payment.size() == 0) {
            CommonValidation.hideRecyclerView(recycler_view_fee_history, nodatafoundview);

            OnclicktoAssigne();

        } else {
            //set data in the adapter
            CommonValidation.showRecyclerView(recycler_view_fee_history, nodatafoundview);

            studentFeeHistoryAdapter = new StudentFeesHistoryAdapter(context, data_payment);
            recycler_view_fee_history.setAdapter(studentFeeHistoryAdapter);

            for (int i = 0; i < data_payment.size(); i++) {
                MyPaymentHistoryData datacollected = data_payment.get(i);
                // A missing feespaid counts as 0.
                String collected = CommonValidation.isNull(datacollected.getFeespaid()) ? "0" : datacollected.getFeespaid();

                float collectd = Float.parseFloat(collected);
                totalcollected += collectd;
            }

            // Depends on totalassigned already being summed: assigned 1000 with collected 600
            // gives 400, while an unsummed assigned total of 0 gives -600.
            totalremaining = totalassigned - totalcollected;

            tv_collected.setText("₹" + totalcollected);
            tv_remaining.setText("₹" + totalremaining);

        }
    }

    /**
     * Shows the assigned tab: the history panel is hidden, and the assigned panel appears only
     * when it has rows, otherwise the no-data view does; the two labels then swap outline
     * background and text colour.
     */
    private void OnclicktoAssigne() {
        lin_view_my_fee_history.setVisibility(View.GONE);
        if (data_assigned.size() > 0) {
            lin_view_fee_assign.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);
        } else {
            lin_view_fee_assign.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
        }
        tv_my_fee_history.setBackgroundResource(R.drawable.btn_rounded_outline_in_white);
        tv_my_fee_assigne.setBackgroundResource(R.drawable.btn_rounded_outline_in_blue);
        tv_my_fee_history.setTextColor(getResources().getColor(R.color.border_color));
        tv_my_fee_assigne.setTextColor(getResources().getColor(R.color.primary_dark));
    }

    /**
     * Mirror of OnclicktoAssigne for the payment tab, with the label styles swapped the other way.
     */
    private void OnclicktoPaymentHistory() {
        lin_view_fee_assign.setVisibility(View.GONE);
        // data_payment may still be unset when no response or cache has filled it yet.
        if (data_payment != null && data_payment.size() > 0) {
            lin_view_my_fee_history.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);
        } else {
            lin_view_my_fee_history.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
        }
        tv_my_fee_assigne.setBackgroundResource(R.drawable.btn_rounded_outline_in_white);
        tv_my_fee_history.setBackgroundResource(R.drawable.btn_rounded_outline_in_blue);
        tv_my_fee_assigne.setTextColor(getResources().getColor(R.color.border_color));
        tv_my_fee_history.setTextColor(getResources().getColor(R.color.primary_dark));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, closes this screen; every item, including
        // that one, is also passed on to the default handling.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
