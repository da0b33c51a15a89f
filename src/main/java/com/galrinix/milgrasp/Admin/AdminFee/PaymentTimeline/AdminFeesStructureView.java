/*
 * Shows an admin's fee profile screen: on creation it reads the signed-in user's details from
 * local SQLite storage, opens a Realm file, reads the barcode and class passed in the intent, and
 * then requests fee dashboard data through Retrofit. The asynchronous callback hides the progress
 * dialog. On a successful, non-empty result it fills the timeline list through
 * AdminFeesStructureViewAdapter and then draws a pie chart. initPieChart styles the chart and
 * calls generateCenterSpannableText for the center label and setData for the slices. The error,
 * empty and failure paths all hide the list.
 */
package com.galrinix.milgrasp.Admin.AdminFee.PaymentTimeline;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.ApiInterfaceStudentFees;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignJsonResponse;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminFeesStructureView extends AppCompatActivity {

    PieChart mChart;
    Realm FeeHistoryRealm;
    RealmConfiguration realmConfiguration;

    /**
     * Static, so this list is shared by every instance of the screen and outlives any one of them.
     */
    private static List<MyPaymentHistoryData> jsondata;

    /**
     * Static and replaced on each successful response; the adapter receives this same list object.
     */
    private static List<AdminFeesDashData> tempjson;

    private RecyclerView recycler_view_timeline;
    private static LinearLayoutManager mLayoutManager;

    private AdminFeesStructureViewAdapter mAdapter;

    Context context;
    ProgressDialog progressDialog;

    LinearLayout nodatafoundview;

    String burl, name, barcode, classname, branch, usertype, username, academicyear, from;
    RealmResults<MyPaymentHistoryData> offlineHistorydata;

    /**
     * These three values are the only source of the pie slices; the response data is not used for
     * the chart.
     */
    float collected = 35f, discount = 45f, remaining = 40f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_fee_timeline_recycler_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Fees Profile");


        from = "activity";
        context = AdminFeesStructureView.this;


        UserDataSQLite userData = new UserDataSQLite(AdminFeesStructureView.this);
        mChart = (PieChart) findViewById(R.id.pie_chart);

        name = userData.getName();
        branch = userData.getBranch();
        usertype = userData.getUsertype();
        username = userData.getUsername();
        academicyear = userData.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);


        recycler_view_timeline = findViewById(R.id.recycler_view_timeline);
        recycler_view_timeline.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recycler_view_timeline.setLayoutManager(mLayoutManager);

        nodatafoundview = (LinearLayout) findViewById(R.id.nodatafoundview);
        progressDialog = new ProgressDialog(context);

        // Realm.init must run before getInstance. With deleteRealmIfMigrationNeeded, a schema
        // change deletes Fee_Timeline.realm instead of requiring a migration.
        Realm.init(context);
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("Fee_Timeline.realm")
                .build();
        FeeHistoryRealm = Realm.getInstance(realmConfiguration);


        // Assumes the launching intent carries extras; a missing barcode or class key leaves that
        // field null.
        Bundle bundle = getIntent().getExtras();
        barcode = bundle.getString("barcode");
        classname = bundle.getString("class");


        // Called last because its callback uses the list, the no-data view, the progress dialog
        // and the user fields, all of which are set above.
        getFeeDashData();



    }

    /**
     * Shows the progress dialog and then enqueues the request so it runs off the main thread. On
     * Android, Retrofit delivers onResponse and onFailure on the main thread, which lets both
     * callbacks change views directly.
     */
    public void getFeeDashData() {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String BASE_URL = AppConfig.mobile_common_api;


        Retrofit retrofit = CommonNetworking.getRetroClientWithoutBaseURL(context, AppConfig.sample_data_url + "json/get/cqaYCydCcy/", false);
        ApiInterfaceStudentFees api = retrofit.create(ApiInterfaceStudentFees.class);
        // Sends the request origin plus the branch, academic year, username and user type read in
        // onCreate.
        Call<FeeDataAssignJsonResponse> call = api.getFeeDashData(AppConfig.requestfrom, branch, academicyear, username, usertype);
        call.enqueue(new Callback<FeeDataAssignJsonResponse>() {
            @Override
            public void onResponse(Call<FeeDataAssignJsonResponse> call, Response<FeeDataAssignJsonResponse> response) {
                // body() is null for non-2xx responses, so an HTTP error status is treated as an
                // error and reaches the error branch.
                Boolean error = response.body() == null || response.body().getError();

                // Dismissed before the branch so that every kind of response closes the dialog.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (error) {

                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();

                    recycler_view_timeline.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.GONE);

                } else {

                    tempjson = response.body().getTotalfees();

                    // An empty list hides the timeline and skips the chart entirely.
                    if (tempjson.size() == 0) {
                        recycler_view_timeline.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.GONE);
                    } else {

                        recycler_view_timeline.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);


                        mAdapter = new AdminFeesStructureViewAdapter(context, tempjson);
                        recycler_view_timeline.setAdapter(mAdapter);

                        // The chart is set up only after rows exist, so a failed or empty load
                        // never draws it.
                        initPieChart();


                    }

                }
            }

            @Override
            public void onFailure(Call<FeeDataAssignJsonResponse> call, Throwable t) {
                // Log.d rejects a null message, so the message is converted to text before it is
                // logged.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                recycler_view_timeline.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.GONE);

                // Only a timeout gets a visible message; any other failure is just logged and
                // leaves the list hidden.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }


    /**
     * Must run after mChart is found in onCreate. setData comes before animateY so that the
     * animation has data to play.
     */
    public void initPieChart() {

        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0f, 1f, 0f, 0f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        // With percent values on, each slice shows its share of the total: 40 remaining, 45
        // discount and 35 collected add up to 120, giving about 33.3%, 37.5% and 29.2%.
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

        setData(4, 100);

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend is positioned and spaced here but disabled just below, so these settings only
        // take effect if it is enabled again.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        mChart.getLegend().setEnabled(false);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);


    }

    /**
     * Bolds the whole label, from index 0 to its length. Because the year comes from onCreate, a
     * null academic year shows as the word null.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString(" Fees " + academicyear);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);

        return s;
    }

    private void setData(int count, float range) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.

        {

            {

                // Entries are added in this order so each one matches a color by index.
                entries.add(new PieEntry(remaining, "Remaining"));
                entries.add(new PieEntry(discount, "Discount"));
                entries.add(new PieEntry(collected, "Collected"));

            }

        }

        PieDataSet dataSet = new PieDataSet(entries, "");


        // This overload takes color resource IDs and resolves them through context. Colors are
        // applied by index, so red goes to Remaining, yellow to Discount and green to Collected.
        dataSet.setColors(new int[]{R.color.lineRed, R.color.lineYellow, R.color.lineGreen}, context);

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

        // Requests a redraw so the new data and the cleared highlights appear.
        mChart.invalidate();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar Up arrow enabled in onCreate closes this screen; the call still passes to
        // super and returns its result.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
