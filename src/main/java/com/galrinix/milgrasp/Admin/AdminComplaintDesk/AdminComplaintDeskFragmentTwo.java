/*
 * Shows an admin's complaint list with a pie chart of assigned, under-process and closed totals,
 * filled from two REST calls and cached in two local Realm files for offline use. Opening the view
 * or refreshing runs init or onRefresh, which start getComplaintData for the rows and
 * getComplaintCount for the totals; both share one progress dialog and the swipe-refresh spinner.
 * Scrolling to the end calls getComplaintDataMore, which appends pages of 10 using the shared
 * offset count. The filter dialog writes the filter fields that all list requests send and then
 * reloads. With no network, init rebuilds the list and chart from the cached Realm rows instead.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Registered as the swipe layout's refresh listener, so a pull-down gesture calls onRefresh.
 */
public class AdminComplaintDeskFragmentTwo extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Key under which the first-launch flag for the chart tutorial is stored and checked in
     * AddTutorial.
     */
    public static String TAG = ComplaintDeskActivityDash.class.getSimpleName();

    /**
     * Rows of the current list; a full load replaces it with the response list and each further
     * page is appended to it.
     */
    private static List<ComplaintData> jsondata;
    private static LinearLayoutManager mLayoutManager;
    private AdminComplaintAdapterDash mAdapter;
    /**
     * Totals from the last count response or offline cache; they feed the labels, the cards and
     * the pie percentages.
     */
    int totalass = 0, totalclo = 0, totalunder = 0;
    String lebal_assigned = "", lebal_close = "", lebal_under = "";
    List<ComplaintData> newCalendarData;
    LinearLayoutManager layoutManager;

    boolean loading;
    private boolean userScrolled = true;
    private PieChart mChart;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout loadMoreProgress;
    Context context;
    TextView tv_under_process, tv_assigned, tv_close, tv_total, tv_under_process_label, tv_assigned_label, tv_close_label, tv_total_label;
    TextView tvCardTotal,tvCardAssigned,tvCardUnderProcess,tvCardClosed;
    LinearLayout nodatafoundiew;
    View mFilterView;
    Button reloadbtn, btnGoBack;
    ProgressDialog progressDialog;

    /**
     * Whole-number percentages of the total for each status, read by setData to build the slices;
     * setData sets them back to 0 afterwards, so each caller must compute them right before
     * calling it.
     */
    int presentAssigned, presentUnder_P, presentClose;
    /**
     * count is the row offset sent in the path of the next page request; curSize holds the
     * adapter's size just before a page is appended, so the insert is announced at the right
     * position.
     */
    int count, curSize;
    /**
     * Filled on each downward scroll from layoutManager to decide whether the last row has come
     * into view.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    int mYear, mMonth, mDay;

    String burl;
    private String message;

    /**
     * datefrom and dateto hold "empty" when no date is chosen; dept, status1 and comp_source hold
     * "" when that filter is off. Every list request sends all five as they stand.
     */
    String dept, status1, comp_source, datefrom, dateto;
    String branch, usertype, username, barcode, academicyear;
    String from, name;

    private RecyclerView mRecyclerView;

    FirstTimeSession firstTimeSession;

    /**
     * Two separate Realm files: one holds the cached complaint rows, the other holds the single
     * cached count record.
     */
    Realm classComplaintRealm, adminComplaintCountRealm;
    RealmConfiguration realmConfiguration, realmConfigurationcount;
    RealmResults<ComplaintData> offlineComplaintdata;
    RealmResults<CountData> adminComplaintCountData;

    CommonSpinner commonSpinner;


    /**
     * True after Filter is pressed in the dialog; it makes the dialog prefill the dates, and
     * onRefresh and Reset clear it.
     */
    boolean isFilterOn;


    /**
     * Builds the fragment with an empty arguments bundle; param1 and param2 are not stored
     * anywhere.
     */
    public static AdminComplaintDeskFragmentTwo newInstance(String param1, String param2) {
        AdminComplaintDeskFragmentTwo fragment = new AdminComplaintDeskFragmentTwo();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the filter item appears in the toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_admin_complaint_desk_fragment_two, container, false);

        context = this.getActivity();
        // Start with no filter: both dates at the "empty" marker and the other three filters
        // blank, so the first request is unfiltered.
        presentAssigned = presentUnder_P = presentClose = 0;
        datefrom = dateto = "empty";
        dept = status1 = comp_source = "";
        from = "activity";

        context = getActivity();
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        //initialize swipe refresh layout
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        mChart = (PieChart) view.findViewById(R.id.pie_chart);
        UserDataSQLite userdatasqLite = new UserDataSQLite(context);

        // Session values read from the local user store; they are sent with every list and count
        // request.
        branch = userdatasqLite.getBranch();
        usertype = userdatasqLite.getUsertype();
        username = userdatasqLite.getUsername();
        barcode = userdatasqLite.getBarcode();
        academicyear = userdatasqLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        //realm init to store offline data
        Realm.init(context);
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("Complaint_Data.realm")
                .build();
        classComplaintRealm = Realm.getInstance(realmConfiguration);

        realmConfigurationcount = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("Admin_Complaint_Count.realm")
                .build();
        adminComplaintCountRealm = Realm.getInstance(realmConfigurationcount);
        firstTimeSession = new FirstTimeSession(context);

        layoutManager = new LinearLayoutManager(context);
        loadMoreProgress = (LinearLayout) view.findViewById(R.id.loadMoreProgress);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        nodatafoundiew = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        tv_assigned = (TextView) view.findViewById(R.id.tv_two);
        tv_close = (TextView) view.findViewById(R.id.tv_three);
        tv_under_process = (TextView) view.findViewById(R.id.tv_one);
        tv_total = (TextView) view.findViewById(R.id.tv_four);

        reloadbtn = (Button) view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = (Button) view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // On a new instance all three totals are still 0, so every label and card shows 0 until a
        // count response or the cache fills them.
        tv_assigned.setText("" + totalass);
        tv_close.setText("" + totalclo);
        tv_under_process.setText("" + totalunder);
        int lebal_total = totalclo + totalass + totalunder;
        tv_total.setText("" + lebal_total);
        tv_under_process_label = (TextView) view.findViewById(R.id.tv_one_label);
        tv_assigned_label = (TextView) view.findViewById(R.id.tv_two_label);
        tv_close_label = (TextView) view.findViewById(R.id.tv_three_label);
        tv_total_label = (TextView) view.findViewById(R.id.tv_four_label);

        tvCardTotal = (TextView) view.findViewById(R.id.tv_totalcount);
        tvCardAssigned = (TextView) view.findViewById(R.id.tv_assigned);
        tvCardUnderProcess = (TextView) view.findViewById(R.id.tv_underprocess);
        tvCardClosed = (TextView) view.findViewById(R.id.tv_closed);
        tvCardAssigned.setText("" + totalass);
        tvCardClosed.setText("" + totalclo);
        tvCardUnderProcess.setText("" + totalunder);
        tvCardTotal.setText("" + lebal_total);
        tv_under_process_label.setText("Under Process : ");
        tv_assigned_label.setText("Assigned : ");
        tv_close_label.setText("Close : ");
        tv_total_label.setText("Total : ");

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        // The list uses layoutManager, the same instance the scroll listener queries, so its
        // position checks refer to what is on screen.
        mRecyclerView.setLayoutManager(layoutManager);

        CommonApis commonApis = new CommonApis(context);
        // Asks the shared API helper for the status data of the complaint desk feature.
        commonApis.getStatus(context, CommonString.Complaint_Desk);

        initPieChart();

        implementScrollListener();

        swipeRefreshLayout.setOnRefreshListener(this);
        // Running init through post queues it on the UI thread after the view is returned and
        // attached, so the spinner and list are ready when the requests start.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                init();
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the list and totals only when the helper reports a matching return for the
        // complaint desk request code.
        if (CommonIntents.recieveReturnIntent(requestCode, resultCode, data, CommonFeature.rc_complaint_desk))
            init();
    }

    /**
     * Chooses between a network load and the cached data. Online, both requests start at once;
     * offline, the cache is used only if it holds at least one complaint row, otherwise the empty
     * view shows and the spinner is stopped.
     */
    public void init() {

        if (CommonInternetChecker.isOnline(context)) {
            getComplaintData();
            getComplaintCount();
        } else {
            // Only the row cache is checked here; a cached count record alone does not lead to the
            // offline path.
            if (classComplaintRealm.where(ComplaintData.class).findAll().size() > 0)
                loadJSONDayWiseOffline();
            else {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                mRecyclerView.setVisibility(View.INVISIBLE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Sets the look of the donut chart once: hole and ring sizes, no slice labels, a legend at the
     * top right, and a 1400 ms vertical build-up animation. Data is attached later by setData.
     */
    public void initPieChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);
        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);
        mChart.setDrawSliceText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // A tap on a slice shows a toast; clearing the selection does nothing.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context, "" + mChart.getX(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    @Override
    public void onRefresh() {
        // Re-reads the session values and clears every filter before reloading, so a pull-down
        // always returns the unfiltered list and fresh totals.
        UserDataSQLite userdatasqLite = new UserDataSQLite(context);

        branch = userdatasqLite.getBranch();
        usertype = userdatasqLite.getUsertype();
        username = userdatasqLite.getUsername();
        barcode = userdatasqLite.getBarcode();
        academicyear = userdatasqLite.getAcademicyear();
        datefrom = "empty";
        dateto = "empty";
        dept = status1 = comp_source = "";
        isFilterOn = false;

        getComplaintData();
        getComplaintCount();
    }

    //For Infinite Scrooling
    private void implementScrollListener() {
        // Paging trigger: a drag sets userScrolled, and the next downward scroll that reaches the
        // end requests one page, then clears userScrolled so that only another drag can request
        // the next page.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward movement (dy above 0) is checked, so scrolling back up never
                // starts a page load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);

                    if (!loading) {
                        // The end is reached when first visible position plus visible rows equals
                        // the item count; for example 10 items, first visible 6 and 4 visible
                        // gives 6 + 4 = 10, which starts a load. loading blocks a second request
                        // while one is in flight.
                        if (userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            getComplaintDataMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Full (first page) load: resets the paging offset, sends the current filters and, on success,
     * replaces the list and the row cache. An error flag or failure shows the empty view instead.
     */
    public void getComplaintData() {
        // A one-sided date range is made a single day: if only one bound is set, the other takes
        // the same value before the request is built.
        if (!dateto.equals("empty") && datefrom.equals("empty")) //If from date not selected
            datefrom = dateto;

        if (!datefrom.equals("empty") && dateto.equals("empty"))//If To date not selected
            dateto = datefrom;

        // A full load starts paging again from offset 0; the first later page is requested at
        // offset 0 and each page that returns rows moves it on by 10.
        count = 0;
        // The same dialog is shown by getComplaintCount, so whichever response comes back first
        // dismisses it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String ROOT_URL = AppConfig.rest_api_common + "bindcompdesk/";
        final Retrofit retro = CommonNetworking.getRetroClient(context, ROOT_URL, false);
        AdminComplaintApiResponse complaintDashBoardInterface = retro.create(AdminComplaintApiResponse.class);
        Call<ComplaintJSONResponse> callRetro = complaintDashBoardInterface.getcomplaintdata(AppConfig.requestfrom, branch, academicyear, username, barcode, datefrom, dateto, dept, status1, comp_source);

        callRetro.enqueue(new Callback<ComplaintJSONResponse>() {
            @Override
            public void onResponse(Call<ComplaintJSONResponse> call, Response<ComplaintJSONResponse> response) {

                // The dialog and spinner are stopped before the body is checked, so they end on
                // every response code.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    // An error flag in the body hides the list but leaves the cached rows
                    // untouched.
                    if (response.body().getError()) {
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        // The adapter is rebuilt around the new list, which drops any previously
                        // appended pages.
                        jsondata = response.body().getResponse();
                        mAdapter = new AdminComplaintAdapterDash(context,jsondata, burl);
                        mRecyclerView.setAdapter(mAdapter);

                        if (jsondata.size() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);

                            //realm delete,write,commit
                            classComplaintRealm.beginTransaction();
                            classComplaintRealm.deleteAll();
                            classComplaintRealm.commitTransaction();

                            // One unmanaged object is reused for every row; copyToRealm stores a
                            // managed copy each time, so rewriting the same object on the next
                            // pass does not change rows already saved.
                            ComplaintData complaintdata = new ComplaintData();
                            for (int i = 0; i < jsondata.size(); i++) {
                                //realm add
                                complaintdata.setRid(jsondata.get(i).getId());
                                complaintdata.setId(jsondata.get(i).getId());
                                complaintdata.setBranch(jsondata.get(i).getBranch());
                                complaintdata.setAcademicyear(jsondata.get(i).getAcademicyear());
                                complaintdata.setFeatureid(jsondata.get(i).getFeatureid());
                                complaintdata.setTicketno(jsondata.get(i).getTicketno());
                                complaintdata.setDate(jsondata.get(i).getDate());
                                complaintdata.setDepartment(jsondata.get(i).getDepartment());
                                complaintdata.setComplainType(jsondata.get(i).getComplainType());
                                complaintdata.setComplainSource(jsondata.get(i).getComplainSource());
                                complaintdata.setSubject(jsondata.get(i).getSubject());
                                complaintdata.setLocation(jsondata.get(i).getLocation());
                                complaintdata.setApproxdate(jsondata.get(i).getApproxdate());
                                complaintdata.setCompleteDate(jsondata.get(i).getCompleteDate());
                                complaintdata.setDescription(jsondata.get(i).getDescription());
                                complaintdata.setFromuser(jsondata.get(i).getFromuser());
                                complaintdata.setAssigneduser(jsondata.get(i).getAssigneduser());
                                complaintdata.setStatus(jsondata.get(i).getStatus());
                                complaintdata.setFdate(jsondata.get(i).getFdate());
                                complaintdata.setFromusername(jsondata.get(i).getFromuser());
                                complaintdata.setDatetime(jsondata.get(i).getDatetime());

                                // Each row is written in its own transaction inside the loop, so N
                                // rows cost N commits.
                                classComplaintRealm.beginTransaction();
                                classComplaintRealm.copyToRealm(complaintdata);
                                classComplaintRealm.commitTransaction();

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ComplaintJSONResponse> call, Throwable t) {

                // Log.d is called with the text of t.getMessage(). A throwable that has no message
                // logs "null" here.
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
            }
        });
    }

    /**
     * Fetches the next page of 10 starting at offset count, which is part of the URL path. loading
     * is set before the call and cleared in onResponse and onFailure. The offset moves forward by 10 only
     * when a page returns rows.
     */
    public void getComplaintDataMore() {
        // The footer spinner shows while the page loads; loading is set before the request so the
        // scroll listener cannot start another.
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        if (!dateto.equals("empty") && datefrom.equals("empty")) //If from date not selected
            datefrom = dateto;

        if (!datefrom.equals("empty") && dateto.equals("empty"))//If To date not selected
            dateto = datefrom;

        // The offset and page size go in the path: with count at 20 the path ends in
        // bindcompdesk/20/10/. The filter values are sent the same way as in the full load.
        String ROOT_URL = AppConfig.rest_api_common + "bindcompdesk/" + count + "/10/";
        final Retrofit retro = CommonNetworking.getRetroClient(context, ROOT_URL, false);
        AdminComplaintApiResponse complaintDashBoardInterface = retro.create(AdminComplaintApiResponse.class);
        Call<ComplaintJSONResponse> callRetro = complaintDashBoardInterface.getcomplaintdata(AppConfig.requestfrom, branch, academicyear, username, barcode, datefrom, dateto, dept, status1, comp_source);

        callRetro.enqueue(new Callback<ComplaintJSONResponse>() {
            @Override
            public void onResponse(Call<ComplaintJSONResponse> call, Response<ComplaintJSONResponse> response) {
                // loading is cleared here and in onFailure, so a later drag can request a page
                // again.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    // An error flag on a further page hides the whole list, including rows already
                    // shown.
                    if (response.body().getError()) {
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        newCalendarData = response.body().getResponse();

                        // An empty further page keeps the rows already shown.
                        if (newCalendarData.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            // The insert starts at the adapter's size before appending; with 10
                            // rows shown and 10 new ones, rows 10 to 19 are announced.
                            curSize = mAdapter.getItemCount();
                            jsondata.addAll(newCalendarData);
                            count = count + 10;
                            mAdapter.notifyItemRangeInserted(curSize, newCalendarData.size());

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ComplaintJSONResponse> call, Throwable t) {

                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
            }
        });
    }

    /**
     * Offline path: rebuilds the list from the cached rows and the labels and chart from the
     * cached count record, using the same percentage steps as getComplaintCount.
     */
    private void loadJSONDayWiseOffline() {
        offlineComplaintdata = classComplaintRealm.where(ComplaintData.class).findAll();
        adminComplaintCountData = adminComplaintCountRealm.where(CountData.class).findAll();

        // The list and empty view are shown only when at least one of the two caches has content;
        // the chart is drawn only in the last branch.
        if (offlineComplaintdata == null && adminComplaintCountData == null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            if (message != null)
                nodatafoundiew.setVisibility(View.GONE);
            else
                nodatafoundiew.setVisibility(View.VISIBLE);
        } else if (offlineComplaintdata.size() == 0 && adminComplaintCountData.size() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            nodatafoundiew.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            nodatafoundiew.setVisibility(View.GONE);

            Log.d("data", "Number of data received: " + offlineComplaintdata.size());
            //set recycle view adapter
            mAdapter = new AdminComplaintAdapterDash(context, offlineComplaintdata, burl);
            mRecyclerView.setAdapter(mAdapter);

            // Only the first cached count record is read; a missing record leaves all three
            // strings null.
            String assi = adminComplaintCountData.size() > 0 ? adminComplaintCountData.get(0).getTotalassigned() : null;
            String clos = adminComplaintCountData.size() > 0 ? adminComplaintCountData.get(0).getTotalclose() : null;
            String unde = adminComplaintCountData.size() > 0 ? adminComplaintCountData.get(0).getTotalunderprocess() : null;


            // A missing cached count shows as 0. A non-numeric string makes
            // parseInt throw.
            int totassi = TextUtils.isEmpty(assi) ? 0 : Integer.parseInt(assi);
            int totclos = TextUtils.isEmpty(clos) ? 0 : Integer.parseInt(clos);
            int totunde = TextUtils.isEmpty(unde) ? 0 : Integer.parseInt(unde);

            // The parsed values also replace the shared totals so later percentage steps use the
            // cached figures.
            totalass = totassi;
            totalclo = totclos;
            totalunder = totunde;

            tv_assigned.setText("" + totassi);
            tv_close.setText("" + totclos);
            tv_under_process.setText("" + totunde);

            int lebal_total = totassi + totclos + totunde;
            tv_total.setText("" + lebal_total);

            tvCardAssigned.setText("" + totassi);
            tvCardClosed.setText("" + totclos);
            tvCardUnderProcess.setText("" + totunde);
            tvCardTotal.setText("" + lebal_total);



            // A zero total hides the chart and avoids dividing by zero when working out
            // percentages.
            if (lebal_total == 0) {
                mChart.setVisibility(View.INVISIBLE);
                presentAssigned = 0;
                presentClose = 0;
                presentUnder_P = 0;
            } else {

                mChart.setVisibility(View.VISIBLE);
                // Integer division drops fractions, so the three parts may add up to less than
                // 100: totals of 1, 1 and 1 give 33, 33 and 33.
                presentAssigned = totalass * 100 / lebal_total;
                presentClose = totalclo * 100 / lebal_total;
                presentUnder_P = totalunder * 100 / lebal_total;

            }
            // Builds the slices from the percentages just computed; setData then clears them.
            setData(4, 100);
            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        }
    }

    /**
     * Fetches the three status totals with only the session values, so the totals do not follow
     * the list filters. On a successful response it updates the labels, cards and chart and
     * rewrites the count cache.
     */
    public void getComplaintCount() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String ROOT_URL = AppConfig.mobile_common_api + "getcomplaitcounts/";
        final Retrofit retro = CommonNetworking.getRetroClient(context, ROOT_URL, false);
        AdminComplaintApiResponse complaintDashBoardInterface = retro.create(AdminComplaintApiResponse.class);
        Call<CountJSONResponse> callRetro = complaintDashBoardInterface.getcomplaintcount(AppConfig.requestfrom, branch, academicyear, username, barcode);

        callRetro.enqueue(new Callback<CountJSONResponse>() {
            @Override
            public void onResponse(Call<CountJSONResponse> call, Response<CountJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    if (!response.body().getError()) {

                        // The totals arrive as strings; a non-numeric value makes parseInt throw
                        // inside the callback.
                        totalass = Integer.parseInt(response.body().getTotalassigned());
                        totalclo = Integer.parseInt(response.body().getTotalclose());
                        totalunder = Integer.parseInt(response.body().getTotalunderprocess());

                        tv_assigned.setText("" + totalass);
                        tv_close.setText("" + totalclo);
                        tv_under_process.setText("" + totalunder);

                        int lebal_total = totalass + totalclo + totalunder;
                        tv_total.setText("" + lebal_total);

                        tvCardAssigned.setText("" + totalass);
                        tvCardClosed.setText("" + totalclo);
                        tvCardUnderProcess.setText("" + totalunder);
                        tvCardTotal.setText("" + lebal_total);

                        // Same zero guard and percentage steps as the offline path: 5, 3 and 2 out
                        // of 10 give 50, 30 and 20 for assigned, close and under process.
                        if (lebal_total == 0) {
                            mChart.setVisibility(View.INVISIBLE);
                            presentAssigned = 0;
                            presentClose = 0;
                            presentUnder_P = 0;
                        } else {
                            mChart.setVisibility(View.VISIBLE);
                            presentAssigned = totalass * 100 / lebal_total;
                            presentClose = totalclo * 100 / lebal_total;
                            presentUnder_P = totalunder * 100 / lebal_total;
                        }
                        setData(4, 100);
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                    }

                    // The cache is rewritten for any successful HTTP response, whatever the error
                    // flag says, always leaving exactly one count record.
                    adminComplaintCountRealm.beginTransaction();
                    adminComplaintCountRealm.deleteAll();
                    adminComplaintCountRealm.commitTransaction();

                    // The record id is the current time formatted as two-digit year, month,
                    // unpadded hour and seconds, concatenated and parsed as one long number.
                    SimpleDateFormat iFormat_Milli = new SimpleDateFormat("yyMMHss");
                    Date date = new Date();

                    CountData countdata = new CountData();
                    countdata.setRid(Long.parseLong(iFormat_Milli.format(date)));
                    countdata.setTotalassigned(response.body().getTotalassigned());
                    countdata.setTotalclose(response.body().getTotalclose());
                    countdata.setTotalopen(response.body().getTotalopen());
                    countdata.setTotalunderprocess(response.body().getTotalunderprocess());

                    adminComplaintCountRealm.beginTransaction();
                    adminComplaintCountRealm.copyToRealm(countdata);
                    adminComplaintCountRealm.commitTransaction();

                }
            }


            @Override
            public void onFailure(Call<CountJSONResponse> call, Throwable t) {

                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
            }
        });
    }

    /**
     * Shows the chart tutorial only the first time TAG is seen, then stores the flag so it does
     * not appear again.
     */
    public void AddTutorial() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)){
            AdminCommonTutorial.Chartonly(firstTimeSession, getActivity(),"Complaint Chart",getString(R.string.chart_desc_mycomp),FirstTimeSession.chart,"");
            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
        }
    }

    /**
     * Builds and shows the filter dialog. Filter stores the chosen values and reloads; Reset
     * clears every filter and reloads; Cancel only closes it. Date fields are filled through
     * pickers that keep from no later than to.
     */
    public void openFilterPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogViewFillter = LayoutInflater.from(context).inflate(R.layout.view_complaint_filter, null);
        final  SingleSpinnerSearchFinal sp_complaint_department = (SingleSpinnerSearchFinal) dialogViewFillter.findViewById(R.id.sp_complaint_department);
        final Spinner sp_complaint_source = (Spinner) dialogViewFillter.findViewById(R.id.sp_complaint_source);
        final Spinner sp_complaint_status = (Spinner) dialogViewFillter.findViewById(R.id.sp_complaint_status);
        final EditText et_datefrom = (EditText) dialogViewFillter.findViewById(R.id.datefrom);
        final EditText et_dateto = (EditText) dialogViewFillter.findViewById(R.id.dateto);

        // Dates are prefilled only while a filter is on, and the "empty" marker is shown as a
        // blank field.
        if (isFilterOn) {
            if (datefrom.equals("empty"))//If from date not selected
                et_datefrom.setText("");
            else
                et_datefrom.setText(datefrom);

            if (dateto.equals("empty"))//If To date not selected
                et_dateto.setText("");
            else
                et_dateto.setText(dateto);
        }
        // The first entry is a placeholder; when chosen, the Filter handler turns it into "" so no
        // status filter is sent.
        List<CharSequence> s_list = new ArrayList<>();
        s_list.add("Select Status");
        s_list.add("Open");
        s_list.add("Assigned");
        s_list.add("Under Process");
        s_list.add("Close");
        s_list.add("Cancel");
        ArrayAdapter<CharSequence> type = new ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item, s_list);
        type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_complaint_status.setAdapter(type);

        // The pickers open on today's date each time, not on a date already in the field.
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        String date = formatDate(dayOfMonth, monthOfYear, year);
                        String tvt = et_dateto.getText().toString();

                        Date s_date=CommonDate.getDateObjectFromInt(dayOfMonth,monthOfYear,year);

                        // If the to field already holds a date, a from date later than it is
                        // replaced by the to date, so the range cannot be inverted.
                        if (CommonValidation.isNull(tvt) || tvt.equalsIgnoreCase("empty")) {
                            et_datefrom.setText(date);
                        } else {
                            if (s_date.after(CommonDate.getDateObjectFromString(tvt)))
                                et_datefrom.setText(tvt);
                            else
                                et_datefrom.setText(date);
                        }
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        // The to field opens its picker on touch down; returning true consumes every touch so the
        // field's own handling does not run.
        et_dateto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    // Launch Date Picker Dialog
                    DatePickerDialog dpd = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            String date = formatDate(dayOfMonth, monthOfYear, year);
                            String fdt = et_datefrom.getText().toString();
                            Date s_date=CommonDate.getDateObjectFromInt(dayOfMonth,monthOfYear,year);

                            if (CommonValidation.isNull(fdt) || fdt.equalsIgnoreCase("empty")) {
                                et_dateto.setText(date);
                            } else {
                                // A to date earlier than the chosen from date is replaced by the
                                // from date.
                                if (s_date.before(CommonDate.getDateObjectFromString(fdt))) {
                                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                    et_dateto.setText(fdt);
                                } else
                                    et_dateto.setText(date);
                            }

                        }
                    }, mYear, mMonth, mDay);
                    dpd.show();
                }
                return true;
            }
        });

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(dialogViewFillter)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Both dates are taken in the "dd/MM/yyyy" form set by formatDate.
                        datefrom = et_datefrom.getText().toString();
                        dateto = et_dateto.getText().toString();

                        dept = sp_complaint_department.getSelectedItem().toString();
                        status1 = sp_complaint_status.getSelectedItem().toString();
                        comp_source = sp_complaint_source.getSelectedItem().toString();
                        // Any spinner text containing "Select" counts as no choice and is sent as
                        // "".
                        if (comp_source.contains("Select Source") || comp_source.contains("Select"))
                            comp_source = "";
                        if (status1.contains("Select Status") || status1.contains("Select"))
                            status1 = "";
                        if (dept.contains("Select Department") || dept.contains("Select"))
                            dept = "";
                        // A blank date field is stored as the "empty" marker, which
                        // getComplaintData checks before filling a one-sided range.
                        if (datefrom.equals(""))
                            datefrom = "empty";
                        if (dateto.equals(""))
                            dateto = "empty";

                        // The filtered list and the unfiltered totals are requested together, as
                        // in init.
                        isFilterOn = true;
                        getComplaintData();
                        getComplaintCount();


                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Restores the same defaults as onCreateView and onRefresh before reloading.
                isFilterOn = false;
                dept = "";
                datefrom = "empty";
                dateto = "empty";
                status1 = comp_source = "";
                getComplaintData();
                getComplaintCount();
                dialog.dismiss();
            }
        })
                .show();
        // The source and department spinners are loaded after the dialog is shown, with the
        // current filter values passed in.
        commonSpinner.getComplaintSource(sp_complaint_source, "edit", comp_source);
        commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_complaint_department, "edit", dept,false);

    }


    /**
     * Turns a picker date into "dd/MM/yyyy". The picker's month is zero-based, as Calendar.set
     * expects, so month 0 prints as "01".
     */
    private static String formatDate(int dayOfMonth, int monthOfYear, int year) {
        Calendar calendar = Calendar.getInstance();
        // Starting from a fixed instant keeps the current time of day and milliseconds out of the
        // built date.
        calendar.setTimeInMillis(0);
        calendar.set(year, monthOfYear, dayOfMonth);
        Date chosenDate = calendar.getTime();
        DateFormat df_medium_us = new SimpleDateFormat("dd/MM/yyyy");
        return df_medium_us.format(chosenDate);
    }

    /**
     * Puts the three percentages into the chart as slices in the order assigned, under process,
     * close, coloured red, yellow and green, then clears highlights, redraws and zeroes the
     * percentages.
     */
    private void setData(int count, float range) {
        String[] mXValues = new String[]{"Assigned", "Under Process", "Close"};

        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();

        yVals.add(new PieEntry(presentAssigned, mXValues[0]));
        yVals.add(new PieEntry(presentUnder_P, mXValues[1]));
        yVals.add(new PieEntry(presentClose, mXValues[2]));

        PieDataSet dataSet = new PieDataSet(yVals, "");
        // The colours are given as resource ids and resolved through context, so context must be
        // set before this runs.
        dataSet.setColors(new int[]{R.color.red, R.color.yellow, R.color.green}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.removeDataSet(1);

        mChart.setData(data);

// undo all highlights
        mChart.highlightValues(null);
        // Forces a redraw so the new slices appear at once.
        mChart.invalidate();


        // Zeroing here means a later call without fresh percentages draws three zero slices.
        presentUnder_P = 0;
        presentClose = 0;
        presentAssigned = 0;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the toolbar filter item; this runs because setHasOptionsMenu was set in onCreate.
        inflater.inflate(R.menu.admin_complaint_toolbar_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter dialog opens only when online, since its spinners and the reload after Filter
        // need the network; offline, a no-network toast shows.
        if (item.getItemId() == R.id.filter) {
            if (CommonInternetChecker.isOnline(context))
                openFilterPopup();
            else
                CommonToast.noNetworkFound(context);

        }
        return super.onOptionsItemSelected(item);
    }

}
