/*
 * Shows an administrator's fee dashboard: fee totals, a per-row fee list and a pie chart of
 * remaining, discount and collected amounts. initData is the single entry point, used by startup,
 * pull-to-refresh, the reload button and the filter dialog. When online it calls the FeesMaster
 * REST endpoint through Retrofit and saves the rows for offline use; when offline it reloads those
 * saved rows instead. The five total fields and classname are shared state: the response handler
 * writes the totals and the chart reads them, while the filter dialog writes classname and the
 * next request sends it.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.ApiInterfaceStudentFees;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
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

public class AdminFeesManagement extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    String name, barcode;
    String burl;
    String branch, usertype, username, academicyear;
    private PieChart mChart;
    List<AdminFeesDashData> data;
    private static LinearLayoutManager layoutManagerFeeDash;
    private RecyclerView recycler_view_fee_dashboard;
    Context context;
    CommonSpinner commonSpinner;
    int mYear, mMonth, mDay;
    Button btnreload;

    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview;

    ProgressDialog progressDialog;
    Toolbar toolbar;
    String datefrom, dateto, dept, comp_source;
    String status1;

    FirstTimeSession firstTimeSession;
    String mop, classname;
    String from;

    private AdminFeesDashAdapter adminFeesdashAdapter;

    RelativeLayout rel_collect;

    TextView tv_remaining, tv_actual, tv_assigned, tv_discount, tv_collected;

    /**
     * Totals from the latest successful response; setData reads them to size the slices, and only
     * getFeeDashData assigns them, so they keep their previous values (0 on a fresh start) when
     * data comes from offline storage.
     */
    float totalactual = 0;
    float totaldiscount = 0;
    float totalassigned = 0;
    float totalcollected = 0;
    float totalremaining = 0;
    String message;

    /**
     * True while a class filter is applied; openFilterPopup uses it to decide whether the class
     * spinner is prefilled with the stored classname, and the toolbar filter icon animates while
     * it is set.
     */
    boolean isFilterOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_admin_fees_management);


        datefrom = "empty";
        dateto = "empty";
        dept = "";
        status1 = "";
        comp_source = "";
        from = "activity";

        context = this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Fees Dashboard");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tv_remaining = findViewById(R.id.tv_remaining);
        tv_actual = findViewById(R.id.tv_actual);
        tv_assigned = findViewById(R.id.tv_assigned);
        tv_discount = findViewById(R.id.tv_discount);
        tv_collected = findViewById(R.id.tv_collected);

        firstTimeSession = new FirstTimeSession(this);
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Fees_Collection);

        // Session values are read once here and reused as query parameters on every fetch, so a
        // change of branch or academic year only takes effect after the activity is recreated.
        UserDataSQLite cursor = new UserDataSQLite(context);
        branch = cursor.getBranch();
        usertype = cursor.getUsertype();
        username = cursor.getUsername();
        academicyear = cursor.getAcademicyear();
        name = cursor.getName();
        barcode = cursor.getBarcode();
        burl = CommonSubdomain.getSubdomain(context);

        // Adds the shared navigation drawer; it receives savedInstanceState so it can restore its
        // own state.
        CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this, savedInstanceState);
        commonDrawerOther.setupDrawer();

        mChart = findViewById(R.id.pie_chart);

        recycler_view_fee_dashboard = (RecyclerView) findViewById(R.id.recycler_view_fee_dashboard);
        // Fixed size lets RecyclerView skip relayout of itself when only item contents change.
        recycler_view_fee_dashboard.setHasFixedSize(true);

        layoutManagerFeeDash = new LinearLayoutManager(this);
        recycler_view_fee_dashboard.setLayoutManager(layoutManagerFeeDash);
        // With nested scrolling off, the list scrolls together with the enclosing layout instead
        // of on its own.
        recycler_view_fee_dashboard.setNestedScrollingEnabled(false);

        nodatafoundview = (LinearLayout) findViewById(R.id.nodatafoundview);
        rel_collect = (RelativeLayout) findViewById(R.id.rel_collect);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // A swipe calls onRefresh, which just reruns initData.
        swipeRefreshLayout.setOnRefreshListener(this);

        btnreload = findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             initData();
                                         }
                                     }
        );

        // Initial load; the same path runs again on refresh, reload and filter changes.
        initData();
    }


    @Override
    public void onRefresh() {
        initData();
    }

    public void initData() {
        // Chooses the network fetch or the offline copy; nothing here waits for the fetch, since
        // getFeeDashData returns after enqueuing the call.
        if (CommonInternetChecker.isOnline(context)) {
            getFeeDashData();
            AddTutorial();
        } else {
            // No network request is made on this branch, so the swipe spinner is stopped here
            // directly.
            swipeRefreshLayout.setRefreshing(false);
            // Restores the rows last saved by getFeeDashData under the fees dashboard key; the
            // cast assumes that key only ever holds AdminFeesDashData lists.
            data = (List<AdminFeesDashData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.feesDashboardAdmin, "", "");
            if (data.size() > 0) {
                CommonValidation.showRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                adminFeesdashAdapter = new AdminFeesDashAdapter(context, data);
                recycler_view_fee_dashboard.setAdapter(adminFeesdashAdapter);
                // The chart is drawn from the total fields in memory, not from the restored rows,
                // so it reflects whatever totals this activity last received.
                initPieChart();
            } else {
                Toast.makeText(context, "No offline data available !",
                        Toast.LENGTH_SHORT).show();
                CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
            }
        }
    }

    public void getFeeDashData() {
        // The swipe spinner is stopped at once and the modal progress dialog takes over as the
        // loading indicator.
        swipeRefreshLayout.setRefreshing(false);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String rest_url = AppConfig.rest_api_web + "FeesMaster/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, rest_url, false);
        ApiInterfaceStudentFees apiInterface = retrofit.create(ApiInterfaceStudentFees.class);
        // classname carries the class chosen in the filter dialog and is empty after a reset,
        // which scopes the totals and rows to that class.
        Call<AdminFeesDashJSONResponse> responseCall = apiInterface.getFeesMaster(
                AppConfig.requestfrom, branch, academicyear, username, usertype, classname);
        responseCall.enqueue(new Callback<AdminFeesDashJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesDashJSONResponse> call, Response<AdminFeesDashJSONResponse> response) {
                // Dismissed first so the dialog closes on every response path, including errors.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // The body's error flag must be false before any total is read; a true flag
                    // only shows the no-data view.
                    if (!response.body().getError()) {

                        String actual, assigned, collected;
                        int discount, remaining;

                        // Each missing total falls back to zero so the labels and the parsing
                        // below always have a value; for example a null actual total shows as "₹
                        // 0" and parses to 0f.
                        if (CommonValidation.isNull(response.body().getTotalactualfees())) {
                            actual = "0";
                        } else
                            actual = response.body().getTotalactualfees();

                        // Discount and remaining arrive as Integer objects, so a null check
                        // replaces the string validation used for the other three.
                        if (response.body().getTotaldiscount() == null) {
                            discount = 0;
                        } else {
                            discount = response.body().getTotaldiscount();
                        }

                        if (CommonValidation.isNull(response.body().getTotalassignedfees())) {
                            assigned = "0";
                        } else
                            assigned = response.body().getTotalassignedfees();

                        if (CommonValidation.isNull(response.body().getTotalcollectedfees())) {
                            collected = "0";
                        } else
                            collected = response.body().getTotalcollectedfees();

                        if (response.body().getTotalremainingfees() == null) {
                            remaining = 0;
                        } else {
                            remaining = response.body().getTotalremainingfees();
                        }

                        // Labels show the values as received, without formatting or rounding.
                        tv_remaining.setText("₹ " + remaining);
                        tv_actual.setText("₹ " + actual);
                        tv_assigned.setText("₹ " + assigned);
                        tv_discount.setText("₹ " + discount);
                        tv_collected.setText("₹ " + collected);

                        data = response.body().getTotalfees();
                        // String totals are converted to floats for the chart; discount and
                        // remaining widen from int.
                        totalactual = Float.parseFloat(actual);
                        totaldiscount = discount;
                        totalassigned = Float.parseFloat(assigned);
                        totalcollected = Float.parseFloat(collected);
                        totalremaining = remaining;

                        // An empty row list shows the no-data view and skips the adapter and
                        // offline save, but the chart below is still redrawn from the new totals.
                        if (data.size() == 0) {
                            CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                        } else {
                            CommonValidation.showRecyclerView(recycler_view_fee_dashboard, nodatafoundview);

                            // A new adapter is created on every fetch rather than updating the
                            // existing one.
                            adminFeesdashAdapter = new AdminFeesDashAdapter(context, data);
                            recycler_view_fee_dashboard.setAdapter(adminFeesdashAdapter);

                            // chart totals travel with the first row so they survive offline storage
                            data.get(0).setChart_totalactual(totalactual);
                            data.get(0).setChart_totaldiscount(totaldiscount);
                            data.get(0).setChart_totalassigned(totalassigned);
                            data.get(0).setChart_totalcollected(totalcollected);
                            data.get(0).setChart_totalremaining(totalremaining);
                            // Saving happens after the totals are attached to the first row, so
                            // the stored copy carries them too.
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.feesDashboardAdmin);
                        }
                        // Runs for both empty and non-empty lists; setData decides whether any
                        // slices are drawn.
                        initPieChart();
                    } else {
                        CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                    }
                } else {
                    CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);
                }

            }

            @Override
            public void onFailure(Call<AdminFeesDashJSONResponse> call, Throwable t) {
                // Network or conversion failure: the list is hidden, and only a timeout gets a
                // visible message.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonValidation.hideRecyclerView(recycler_view_fee_dashboard, nodatafoundview);

                if (t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,
                            "Slow Internet Connection");

            }
        });
    }

    /**
     * Configures the chart's appearance, fills it through setData, then starts the animation and
     * sets up the legend.
     */
    public void initPieChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        // In percent mode the chart divides each slice by the sum of all slices, so the shares
        // computed in setData are rescaled to total 100 even when they do not add up exactly.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setCenterText(generateCenterSpannableText());
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // A 30% hole leaves room for the bold academic year text placed in the centre.
        mChart.setHoleRadius(30f);
        mChart.setTransparentCircleRadius(10f);
        mChart.setDrawCenterText(true);

        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // Data must be set before animateY, otherwise there is nothing to animate.
        setData();

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


        // Legend layout is configured here but then switched off, so the slice labels are the only
        // key.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        mChart.getLegend().setEnabled(false); // Hide the legend

        // White slice labels are drawn on the coloured slices.
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    private void setData() {

        // With no assigned fees the chart keeps whatever data it already had; no empty dataset is
        // set.
        if (totalassigned != 0) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            float actual = 100;
            // Each slice is its amount as a percentage of the actual fees; for example actual
            // 50000, remaining 20000, discount 5000 and collected 25000 give slices of 40, 10 and
            // 50.
            float remaining, discount, collected;

            // shares of the actual fees, in percent
            remaining = (totalremaining * actual) / totalactual;
            discount = (totaldiscount * actual) / totalactual;
            collected = (totalcollected * actual) / totalactual;

            entries.add(new PieEntry(remaining, "Remaining"));
            entries.add(new PieEntry(discount, "Discount"));
            entries.add(new PieEntry(collected, "Collected"));

            PieDataSet dataSet = new PieDataSet(entries, "");

            // These are colour resource ids, not colour values; passing the context lets the
            // dataset resolve them, and they apply to the slices in the order they were added.
            int[] colors = {R.color.lineRed, R.color.linePurple, R.color.lineGreen};
            dataSet.setColors(colors, context);
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);
            dataSet.setValueTextColor(Color.WHITE);
            dataSet.setDrawValues(true);
            PieData data = new PieData(dataSet);
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            // Both labels and values are drawn outside the slices, so small slices such as the
            // discount stay readable.
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            mChart.setData(data);
        }
    }

    /**
     * Centre text is the current academic year, made bold across its whole length.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString(academicyear);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

        return s;
    }


    /**
     * Shows a sort dialog built from its own layout; the view is inflated before show(), so the
     * radio buttons can be looked up afterwards.
     */
    public void openSortPopup() {
        Context mContext = context;
        Activity mActivity = (Activity) mContext;

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_admin_fees_sort_dash, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
        dialogBuilder.setTitle("Sort");
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();

        RadioGroup rg_sort = dialogView.findViewById(R.id.rg_sort);

        RadioButton rb_remaining_h_l = dialogView.findViewById(R.id.rb_remaining_h_l);
        RadioButton rb_remaining_l_h = dialogView.findViewById(R.id.rb_remaining_l_h);
        RadioButton rb_collected_h_l = dialogView.findViewById(R.id.rb_collected_h_l);
        RadioButton rb_collected_l_h = dialogView.findViewById(R.id.rb_collected_l_h);
        RadioButton rb_discount_h_l = dialogView.findViewById(R.id.rb_discount_h_l);
        RadioButton rb_discount_l_h = dialogView.findViewById(R.id.rb_discount_l_h);

        // Selection changes in the sort group are routed through this listener.
        rg_sort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
    }

    /**
     * Builds the class filter dialog: Filter applies the chosen class, Reset clears it, and both
     * reload the dashboard through initData.
     */
    public void openFilterPopup() {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View alertCustomdialog = LayoutInflater.from(this).inflate(R.layout.common_class_filter, null);
        final SingleSpinnerSearchFinal sp_classnew = (SingleSpinnerSearchFinal) alertCustomdialog.findViewById(R.id.sp_classnew);
        // A separate spinner helper is created for this dialog instead of reusing the field.
        final CommonSpinner commonSpinner = new CommonSpinner(this);

        alertDialog.setIcon(R.mipmap.milgrasplogo);
        alertDialog.setTitle("Filter");
        alertDialog.setView(alertCustomdialog);
        alertDialog.setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // The spinner's current item is read as text and compared with its placeholder
                // label below.
                String selectedClass = sp_classnew.getSelectedItem().toString();

                // The placeholder item counts as no selection: the spinner is reopened and a hint
                // is shown. The builder's button still closes the dialog, so the user must reopen
                // the filter.
                if (selectedClass.equals("Select Shift")) {
                    sp_classnew.performClick();
                    Toast.makeText(context, "Please select at least one class", Toast.LENGTH_SHORT).show();
                } else {
                    // Storing the class before initData means the next request is scoped to it.
                    classname = selectedClass;
                    Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                    isFilterOn = true;
                    animateFilterIcon(true);
                    initData();

                }


            }
        });

        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // Reset clears both the flag and the class, so the next fetch is unfiltered and the icon
        // stops animating.
        alertDialog.setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                isFilterOn = false;
                classname = "";
                initData();
                animateFilterIcon(false);
                dialogInterface.dismiss();
            }
        });

        // The dialog is shown first and the spinner is then filled, which needs the request values
        // set in onCreate.
        alertDialog.show();

        // With a filter on, the spinner is loaded in edit mode with the stored class preselected;
        // otherwise it loads fresh with no preselection.
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,
                    academicyear, usertype, sp_classnew, "edit", classname, false);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,
                    academicyear, usertype, sp_classnew, "", "", true);
        }

    }

    /**
     * Starts the looping filter animation on the toolbar's filter menu item while a filter is
     * active, and clears it on reset; the view is looked up in the toolbar, so the menu must
     * already be inflated.
     */
    public void animateFilterIcon(boolean isAnimate) {

        View view = toolbar.findViewById(R.id.filter);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if (isAnimate) {
            view.startAnimation(animation);
        } else {
            view.clearAnimation();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.admin_fees_dash_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow closes this screen.
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }

        // Sort and filter are checked after the switch; every item, handled or not, is then passed
        // to the superclass.
        if (id == R.id.sort) {
            openSortPopup();
        }
        if (id == R.id.filter) {
            openFilterPopup();
        }

        return super.onOptionsItemSelected(item);
    }

    public void AddTutorial() {
    }

}
