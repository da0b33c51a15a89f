/*
 * Shows the fee summary for one school shift, whose name comes from the launching intent's "shift"
 * extra. With a connection, it fetches totals and per-class rows from the FeesMasterByShift
 * endpoint, fills the summary text views, hands the rows to AdminFeesShiftWiseDashAdapter, caches
 * them through CommonRealmAdmin and draws a pie chart. Without a connection, it shows only the
 * cached rows whose shiftname matches, and leaves the totals and chart untouched. The pie chart
 * reads the float totals fields, so initPieChart must run after onResponse has stored them.
 * Swipe-to-refresh and the reload button both start the load again.
 */
package com.galrinix.milgrasp.Admin.AdminFee.AdminShiftWiseFeeView;

import android.app.Activity;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.AdminFeesDashJSONResponse;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.ApiInterfaceStudentFees;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminShiftFees extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private AdminFeesShiftWiseDashAdapter adminFeesdashAdapter;
    private static LinearLayoutManager layoutManagerFeeDash;
    private RecyclerView recycler_view_fee_dashboard;
    List<AdminFeesClassWiseData> data;
    ProgressDialog progressDialog;
    String branch, username, usertype, academicyear, name, barcode, burl;
    String from, message;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview;
    Button btnreload;
    CommonSpinner commonSpinner;
    Context context;
    TextView tv_actual;
    TextView tv_assigned;
    TextView tv_collected;
    TextView tv_remaining;
    TextView tv_discount;
    /**
     * The totals start at 0 and are written only by a successful, error-free response; setData
     * reads them to size the slices.
     */
    float totalactual = 0, totaldiscount = 0;
    float totalassigned = 0, totalcollected = 0, totalremaining = 0;
    /**
     * Stays empty if the intent carries no "shift" extra, which gives the title " Fees Details"
     * and the request path "FeesMasterByShift//".
     */
    String shift = "";
    private PieChart mChart;
    FirstTimeSession firstTimeSession;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_fee_classwise_dash_board);
        from = "activity";
        context = this;
        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("shift")) {
                shift = intent.getStringExtra("shift");
            }
        }
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // For example, a shift of "Morning" gives the title "Morning Fees Details".
        getSupportActionBar().setTitle(shift + " Fees Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(context);
        tv_remaining = (TextView) findViewById(R.id.tv_remaining);
        tv_actual = (TextView) findViewById(R.id.tv_actual);
        tv_assigned = (TextView) findViewById(R.id.tv_assigned);
        tv_discount = (TextView) findViewById(R.id.tv_discount);
        tv_collected = (TextView) findViewById(R.id.tv_collected);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        firstTimeSession = new FirstTimeSession(this);


        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        UserDataSQLite sqLiteHelper = new UserDataSQLite(context);
        branch = sqLiteHelper.getBranch();
        usertype = sqLiteHelper.getUsertype();
        username = sqLiteHelper.getUsername();
        academicyear = sqLiteHelper.getAcademicyear();
        name = sqLiteHelper.getName();
        barcode = sqLiteHelper.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);

        CommonDrawerOther commonDrawerNew = new CommonDrawerOther(this, savedInstanceState);
        commonDrawerNew.setupDrawer();

        mChart = (PieChart) findViewById(R.id.pie_chart);
        recycler_view_fee_dashboard = (RecyclerView) findViewById(R.id.recycler_view_fee_dashboard);
        recycler_view_fee_dashboard.setHasFixedSize(true);
        layoutManagerFeeDash = new LinearLayoutManager(this);
        recycler_view_fee_dashboard.setLayoutManager(layoutManagerFeeDash);

        // Nested scrolling is turned off so the list scrolls together with the surrounding layout
        // and not on its own.
        recycler_view_fee_dashboard.setNestedScrollingEnabled(false);

        nodatafoundview = findViewById(R.id.nodatafoundview);
        btnreload = (Button) findViewById(R.id.btnreload);
        // Reload goes through initData, so it again chooses between the network fetch and the
        // offline cache.
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        initData();

    }

    /**
     * Chooses the data source by connectivity. Online, the request handles the list, totals and
     * chart. Offline, the swipe spinner is stopped and the list is rebuilt from the Realm cache
     * only.
     */
    public void initData() {
        if (CommonInternetChecker.isOnline(context)) {
            getFeeDashDataClassWise();
            AddTutorial();

        } else {
            swipeRefreshLayout.setRefreshing(false);
            // Filters the cached shift-wise records on shiftname equal to the current shift, so
            // another shift's rows never appear here.
            data = (List<AdminFeesClassWiseData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.feesDashboardShiftWiseAdmin, "shiftname", shift);
            if (data.size() <= 0) {
                CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
            } else {
                CommonValidation.showRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                adminFeesdashAdapter = new AdminFeesShiftWiseDashAdapter(context, data);
                recycler_view_fee_dashboard.setAdapter(adminFeesdashAdapter);
            }
        }
    }

    /**
     * The swipe spinner is stopped at once and the progress dialog takes over as the loading
     * indicator until either callback dismisses it.
     */
    public void getFeeDashDataClassWise() {
        swipeRefreshLayout.setRefreshing(false);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The shift is part of the base URL, not a request parameter; for example, "Morning" gives
        // rest_api_web + "FeesMasterByShift/Morning/".
        String path = AppConfig.rest_api_web + "FeesMasterByShift/" + shift + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, path, false);
        ApiInterfaceStudentFees apiService = retrofit.create(ApiInterfaceStudentFees.class);
        Call<AdminFeesDashJSONResponse> call = apiService.getFeesMasterClass(AppConfig.requestfrom, branch, academicyear, username, usertype);
        call.enqueue(new Callback<AdminFeesDashJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesDashJSONResponse> call, Response<AdminFeesDashJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // When the server reports an error, only the list is hidden, and the totals
                    // and chart keep their earlier values.
                    if (response.body().getError()) {
                        CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                    } else {
                        // String totals default to "0" and integer totals default to 0, so the
                        // parseFloat calls below always get a value. Any non-numeric text from the
                        // server would still make Float.parseFloat throw.
                        String actual = CommonValidation.isNull(response.body().getTotalactualfees()) ? "0" : response.body().getTotalactualfees();
                        int discount = response.body().getTotaldiscount() == null ? 0 : response.body().getTotaldiscount();
                        String assigned = CommonValidation.isNull(response.body().getTotalassignedfees()) ? "0" : response.body().getTotalassignedfees();
                        String collected = CommonValidation.isNull(response.body().getTotalcollectedfees()) ? "0" : response.body().getTotalcollectedfees();
                        int remaining = response.body().getTotalremainingfees() == null ? 0 : response.body().getTotalremainingfees();

                        tv_remaining.setText("\u20B9" + remaining);
                        tv_actual.setText("\u20B9" + actual);
                        tv_assigned.setText("\u20B9" + assigned);
                        tv_discount.setText("\u20B9" + discount);
                        tv_collected.setText("\u20B9" + collected);

                        // The totals are copied into fields because initPieChart and setData read
                        // them there, not from the response.
                        totalactual = Float.parseFloat(actual);
                        totaldiscount = discount;
                        totalassigned = Float.parseFloat(assigned);
                        totalcollected = Float.parseFloat(collected);
                        totalremaining = remaining;

                        data = response.body().getTotalfeesclass();
                        if (data.size() == 0) {
                            CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                        } else {
                            CommonValidation.showRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                            adminFeesdashAdapter = new AdminFeesShiftWiseDashAdapter(context, data);
                            recycler_view_fee_dashboard.setAdapter(adminFeesdashAdapter);
                            // The cache is written only when the list is non-empty, so an empty
                            // response keeps the earlier cached rows for offline use.
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.feesDashboardShiftWiseAdmin);
                        }
                        // The chart is rebuilt even when the class list is empty, because it
                        // depends only on the totals stored above.
                        initPieChart();

                    }

                } else {
                    CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                }
            }

            @Override
            public void onFailure(Call<AdminFeesDashJSONResponse> call, Throwable t) {
                String message = t.getMessage();
                Log.d("Error", String.valueOf(message));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                // Only timeouts get a visible message; other failures are just logged, and the
                // list is hidden.
                if (t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
            }
        });
    }

    public void initPieChart() {

        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // With percent values on, each slice is labelled with its share of the sum of all slice
        // values, not of the assigned total.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setCenterText(generateCenterSpannableText());

        //color and size
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(0xFFFFFFFF);
        mChart.setTransparentCircleColor(0xFFFFFFFF);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(30f);
        mChart.setTransparentCircleRadius(10f);
        mChart.setDrawCenterText(true);
        //rotating pie chart
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // setData runs before animateY, so the animation plays on the new entries. If setData
        // skips because the assigned total is 0, the animation replays the previous data.
        setData();
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // The legend is set up and then hidden, so only the slice labels identify the segments.
        mChart.getLegend().setEnabled(false);


        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);


    }

    private SpannableString generateCenterSpannableText() {
        // The whole text is bold, for example "Morning - <academic year>", using the year read
        // from the local user record.
        SpannableString s = new SpannableString(shift + " - " + academicyear);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

        return s;
    }

    private void setData() {
        // Skipping a zero assigned total avoids dividing by zero, and the chart then keeps
        // whatever data it had before.
        if (totalassigned != 0) {
            // For example, with 1000 assigned, 300 remaining, 100 discount and 600 collected, the
            // slices are 30, 10 and 60. Because the chart shows values as percentages of their
            // sum, values that do not add up to 100 are rescaled when displayed.
            float remainingPer = ((totalremaining * 100) / totalassigned);
            float discountPer = ((totaldiscount * 100) / totalassigned);
            float collectedPer = ((totalcollected * 100) / totalassigned);

            ArrayList<PieEntry> values = new ArrayList<PieEntry>();
            values.add(new PieEntry(remainingPer, "Remaining"));
            values.add(new PieEntry(discountPer, "Discount"));
            values.add(new PieEntry(collectedPer, "Collected"));

            PieDataSet dataSet = new PieDataSet(values, "");
            // The resource ids are resolved through the context, and the colors apply in entry
            // order: red for Remaining, purple for Discount, green for Collected.
            dataSet.setColors(new int[]{R.color.lineRed, R.color.linePurple, R.color.lineGreen}, context);
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);
            dataSet.setValueTextColor(Color.WHITE);
            dataSet.setDrawValues(true);

            PieData data = new PieData(dataSet);
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            mChart.setData(data);

            // undo all highlights
            mChart.highlightValues(null);
            mChart.invalidate();
        }

    }

    public void AddTutorial() {
    }

    /**
     * Shows a titled dialog holding the sort layout, with no buttons and no listeners set here.
     */
    public void openSortPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_admin_fees_sort_dash, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) context);
        builder.setTitle("Sorting Fees Details");
        builder.setView(view);
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.admin_fees_dash_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the event still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Unlike initData, refreshing skips the connectivity check, so an offline refresh ends in
        // onFailure and hides the list, without falling back to the cache.
        getFeeDashDataClassWise();

    }


}
