/*
 * Shows one class's fee summary for the academic year: five totals in text views, a list of fee
 * rows and a pie chart of the remaining, discount and collected shares. The class name arrives in
 * the "class" intent extra and is used in the request URL, the toolbar title, the chart's center
 * text and the offline lookup. initData picks the path. When online, a Retrofit callback fills the
 * totals, stores the list offline and then builds the chart. When offline, only the stored list is
 * shown. The float totals are written by the callback and read by setData, so the chart is only
 * meaningful after a successful response.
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

/**
 * Also acts as the swipe-refresh listener; a pull calls the network fetch directly, without the
 * online check that initData makes.
 */
public class AdminClassFees extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Context context;
    FirstTimeSession firstTimeSession;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    SwipeRefreshLayout swipeRefreshLayout;
    Button btnreload;
    List<AdminFeesClassWiseData> data;
    String from;

    LinearLayout nodatafoundview;
    //piechart
    private PieChart mChart;


    TextView tv_actual, tv_assigned, tv_discount, tv_collected, tv_remaining;
    /**
     * These are floats so setData can compute percentages from them. They stay 0 until a
     * successful response arrives, and setData draws nothing while totalassigned is 0.
     */
    float totalactual = 0, totaldiscount = 0, totalassigned = 0, totalcollected = 0, totalremaining = 0;
    CommonSpinner commonSpinner;
    /**
     * If the "class" extra is missing, this stays empty, and the title, URL and center text are
     * built from it as is.
     */
    String class_ = "";

    String branch;
    String usertype;
    String username;
    String academicyear;
    String name;
    String message;
    String barcode;
    String burl;
    private AdminFeesClassWiseDashAdapter adminFeesdashAdapter;
    private RecyclerView recycler_view_fee_dashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_fee_classwise_dash_board);
        from = "activity";
        context = this;
        Intent get_intent = getIntent();
        // getIntent can return null, so the extra is read only when an intent exists and carries
        // the key.
        if(get_intent != null &&  get_intent.hasExtra("class")){
            class_=get_intent.getStringExtra("class");
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(class_+" Fees Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialog = new ProgressDialog(context);


        tv_remaining = findViewById(R.id.tv_remaining);
        tv_actual = findViewById(R.id.tv_actual);
        tv_assigned = findViewById(R.id.tv_assigned);
        tv_discount = findViewById(R.id.tv_discount);
        tv_collected = findViewById(R.id.tv_collected);



        // swipe refresh and scroll
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        firstTimeSession = new FirstTimeSession(this);
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        // branch, academicyear, username and usertype are sent as request parameters. academicyear
        // also appears in the chart's center text.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        name = userDataSQLite.getName();
        barcode=userDataSQLite.getBarcode();
        burl= CommonSubdomain.getSubdomain(context);

        CommonDrawerOther drawer = new CommonDrawerOther(this, savedInstanceState);
        drawer.setupDrawer();

        mChart = findViewById(R.id.pie_chart);
        recycler_view_fee_dashboard = findViewById(R.id.recycler_view_fee_dashboard);
        recycler_view_fee_dashboard.setHasFixedSize(true);
        // layoutManagerFeeDash is a static field, so it is shared by every instance of this
        // activity and replaced on each onCreate.
        layoutManagerFeeDash = new LinearLayoutManager(this);
        recycler_view_fee_dashboard.setLayoutManager(layoutManagerFeeDash);
        recycler_view_fee_dashboard.setNestedScrollingEnabled(false);//smooth scroll

        nodatafoundview = findViewById(R.id.nodatafoundview);
        btnreload = findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        // The first load happens here; the reload button repeats the same call.
        initData();
    }



    /**
     * The online path also fills the totals and the chart. The offline path fills only the list,
     * so the text totals and the chart keep their layout defaults.
     */
    public void initData() {
        if (CommonInternetChecker.isOnline(context)) {

            getFeeDashDataClassWise();
            AddTutorial();


        } else {
            swipeRefreshLayout.setRefreshing(false);


            // Reads the stored records whose "classname" matches class_. The result is cast to the
            // list type this screen uses.
            data = (List<AdminFeesClassWiseData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.feesDashboardClassWiseAdmin,"classname",class_);

            // An empty stored result swaps the list for the no-data view.
            if (data.size() <= 0) {
                CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
            } else {
                CommonValidation.showRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                adminFeesdashAdapter = new AdminFeesClassWiseDashAdapter(context, data);
                recycler_view_fee_dashboard.setAdapter(adminFeesdashAdapter);
            }


        }
    }



    // student fee details

    private static LinearLayoutManager layoutManagerFeeDash;

    /**
     * Builds a base URL with the class as a path segment and a trailing slash. For example, class
     * "X" gives rest_api_web + "FeesMasterByClass/X/". The progress dialog shown here is dismissed
     * in both onResponse and onFailure.
     */
    public void getFeeDashDataClassWise() {
        // The swipe spinner is stopped at once because the progress dialog covers the wait.
        swipeRefreshLayout.setRefreshing(false);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        String URL = AppConfig.rest_api_web + "FeesMasterByClass/" + class_+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,URL,false);
        final ApiInterfaceStudentFees apiInterface = retrofit.create(ApiInterfaceStudentFees.class);
        Call<AdminFeesDashJSONResponse> call = apiInterface.getFeesMasterClass(AppConfig.requestfrom, branch, academicyear, username, usertype);


        call.enqueue(new Callback<AdminFeesDashJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesDashJSONResponse> call, Response<AdminFeesDashJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A non-2xx HTTP status hides the list and leaves the totals and chart unchanged.
                if (response.isSuccessful()) {

                    // When the server sets its error flag, only the list is hidden; the totals and
                    // chart keep their previous values.
                    if (response.body().getError()) {
                        CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                    } else {

                        // Null values default to "0" or 0, so the text views and the float parsing
                        // below always get a value.
                        String total_actual_fees = CommonValidation.isNull(response.body().getTotalactualfees()) ? "0" : response.body().getTotalactualfees();
                        Integer total_discount = response.body().getTotaldiscount() == null ? 0 : response.body().getTotaldiscount();
                        String total_assigned_fees = CommonValidation.isNull(response.body().getTotalassignedfees()) ? "0" : response.body().getTotalassignedfees();
                        String total_paid_fees = CommonValidation.isNull(response.body().getTotalcollectedfees()) ? "0" : response.body().getTotalcollectedfees();
                        Integer total_remaing_fees = response.body().getTotalremainingfees() == null ? 0 : response.body().getTotalremainingfees();


                        // Each amount is prefixed with the rupee sign; for example, 1500 is shown
                        // as "₹1500".
                        tv_remaining.setText("₹" + total_remaing_fees);
                        tv_actual.setText("₹" + total_actual_fees);
                        tv_assigned.setText("₹" + total_assigned_fees);
                        tv_discount.setText("₹" + total_discount);
                        tv_collected.setText("₹" + total_paid_fees);

                        // The string totals go through Float.parseFloat, so a non-numeric string
                        // here throws NumberFormatException inside the callback. The Integer
                        // totals are widened to float directly.
                        totalactual = Float.parseFloat(total_actual_fees);
                        totaldiscount = total_discount;
                        totalassigned = Float.parseFloat(total_assigned_fees);
                        totalcollected = Float.parseFloat(total_paid_fees);
                        totalremaining = total_remaing_fees;


                        //recycler
                        data = response.body().getTotalfeesclass();
                        // An empty list hides the rows, but the totals and chart are still updated
                        // below.
                        if (data.size() == 0) {
                            CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                        } else {

                            CommonValidation.showRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                            adminFeesdashAdapter = new AdminFeesClassWiseDashAdapter(context, data);
                            recycler_view_fee_dashboard.setAdapter(adminFeesdashAdapter);
                            // Storing happens only for a non-empty list, so an empty response
                            // leaves any earlier offline copy in place.
                            CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.feesDashboardClassWiseAdmin);

                        }

                        // Piechart
                        initPieChart();
                    }


                } else {
                    CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                }
            }

            @Override
            public void onFailure(Call<AdminFeesDashJSONResponse> call, Throwable t) {
                // Log.d throws on a null message, and t.getMessage() may be null for some
                // failures, so the message goes through String.valueOf.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);

                // Only a timeout gets a flash message. Other failures just show the no-data view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }




            }
        });
    }

    /**
     * Styles the chart, fills it through setData, then starts a 1400 ms Y animation. With percent
     * values enabled, the library shows each slice as its share of the three-slice sum.
     */
    public void initPieChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setCenterText(generateCenterSpannableText());
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(30f);
        mChart.setTransparentCircleRadius(10f);
        mChart.setDrawCenterText(true);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // Data is set before animateY so the animation has something to play. If setData returns
        // early, the chart stays without data.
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
        // The legend is configured above and then disabled here, so those settings have no visible
        // effect while it stays off.
        mChart.getLegend().setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * The center text is "<class> - <academic year>", with bold applied across its whole length.
     */
    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString(class_+" - " + academicyear);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

        return s;
    }

    private void setData() {

        // This guard avoids dividing by zero when nothing is assigned.
        if (totalassigned == 0)
            return;
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // Each slice is its amount as a percentage of the assigned total. For example, assigned
        // 10000, remaining 4000, discount 1000 and collected 5000 give 40, 10 and 50. Because
        // percent mode renormalizes over the sum, the chart shows these same numbers only when
        // they add up to 100.
        float remPer = totalremaining * 100;
        float remPer_ = remPer / totalassigned;
        float disPer = totaldiscount * 100;
        float dispPer_ = disPer / totalassigned;
        float clcPer = totalcollected * 100;
        float clcPer_ = clcPer / totalassigned;

        pieEntries.add(new PieEntry(remPer_, "Remaining"));
        pieEntries.add(new PieEntry(dispPer_, "Discount"));
        pieEntries.add(new PieEntry(clcPer_, "Collected"));
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        // The colors are resource ids resolved through context, in the same order as the entries:
        // Remaining red, Discount purple, Collected green.
        dataSet.setColors(new int[]{R.color.lineRed, R.color.linePurple, R.color.lineGreen}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setDrawValues(true);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clears any highlighted slice from an earlier draw before the redraw.
        mChart.highlightValues(null);
        mChart.invalidate();
    }


    /**
     * The body is empty, so calling it on each online load has no effect.
     */
    public void AddTutorial() {
    }



    /**
     * Shows a titled dialog holding the sort layout. No buttons or listeners are attached here.
     */
    public void openSortPopup() {
        final Context context = this.context;
        Activity activity = (Activity) context;
        View view2 = LayoutInflater.from(context).inflate(R.layout.view_admin_fees_sort_dash, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Sorting Fees Details");
        builder.setView(view2);
        builder.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.admin_fees_dash_menu, menu);
        return true;
    }

    /**
     * Home closes this screen. Every item, including home, is also passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:


                finish();

                break;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * This skips initData's online check, so when offline the request fails and the failure
     * callback shows the no-data view.
     */
    @Override
    public void onRefresh() {
        getFeeDashDataClassWise();
    }
}
