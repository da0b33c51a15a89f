/*
 * Shows an admin's complaint desk as a paged list of complaints, with a pie chart and four
 * counters summarising assigned, under-process and closed counts. onCreateView reads the user from
 * local storage or from the launching intent, then posts a first load: online it calls
 * getComplaintData, offline it falls back to the Realm cache through loadJSONDayWiseOffline. Each
 * list response, success or failure, then triggers getComplaintCount, which fills the counters and
 * the chart through setData and caches the counts. Scrolling to the bottom calls
 * getMoreComplaintData, which appends a page using the shared count offset. The filter dialog and
 * pull-to-refresh both rewrite the shared filter fields and restart from getComplaintData.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.AdminComplaintAdd;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.AdminMyComplaintAdapter;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.AdminMyComplaintApiResponse;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintActivity;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintJSONResponse;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountData;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyCountJSONResponse;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminComplaintDeskFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Button btnreload;
    TextView tvCounts;
    View mFilterView;
    public static String TAG = MyComplaintActivity.class.getSimpleName();

    private PieChart mChart;
    LinearLayout nodatafoundview;
    ProgressBar loadMoreProgress;
    /**
     * Request parameters shared by every call; datefrom and dateto hold dd/MM/yyyy text or the
     * sentinel "empty" for no bound, and dept, status1 and comp_source use "" for no filter.
     */
    String barcode, branch, academicyear, username, dept, status1, usertype, datefrom, dateto, burl, comp_source, from;
    /**
     * presentAssigned, presentUnder_P and presentClose hold whole-number percentages that setData
     * draws and then resets to zero; mYear, mMonth and mDay seed the date pickers.
     */
    int totalcc, presentUnder_P, presentAssigned, presentClose, mYear, mMonth, mDay;
    /**
     * loading is set before each request and cleared in its callbacks; the scroll listener checks
     * it so a second page request is not sent while one is in flight.
     */
    boolean isFilterOn, loading;
    /**
     * count is the row offset sent in the next page URL: reset to 0 for the first page, then
     * advanced by the number of rows received.
     */
    int count, curSize;
    FirstTimeSession firstTimeSession;
    String message;
    ProgressDialog progressDialog;
    Context context;
    RealmResults<MyComplaintData> offlineComplaintdata;
    Realm classComplaintRealm;
    Realm adminComplaintCountRealm;
    RealmConfiguration realmConfiguration, realmConfigurationcount;
    CommonSpinner commonSpinner;
    RealmResults<MyCountData> adminComplaintCountData;


    TextView tv_under_process, tv_assigned, tv_close, tv_total;
    TextView tv_under_process_label, tv_assigned_label, tv_close_label, tv_total_label;

    Toolbar toolbar;
    Calendar calendar;
    TimePickerDialog mTimePicker;
    CoordinatorLayout coordinator_layout;


    FloatingActionButton fab_add_complaint;
    private RecyclerView mRecyclerView;

    /**
     * Latest counts from the server or the cache, shown in the four counters and used to derive
     * the chart percentages.
     */
    int totalass = 0;
    int totalclo = 0;
    int totalunder = 0;

    private static LinearLayoutManager mLayoutManager;
    private AdminMyComplaintAdapter mAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * jsondata holds every row shown so far, and later pages are appended to it; moreJsonData
     * holds only the most recent extra page.
     */
    private static List<MyComplaintData> jsondata, moreJsonData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, so the filter item appears in the
        // toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_admin_complaint_desk_fragment_one, container, false);
        context = getActivity();
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        loadMoreProgress = view.findViewById(R.id.loadmore_progress);
        burl = CommonSubdomain.getSubdomain(context);

        presentAssigned = 0;
        presentUnder_P = 0;
        presentClose = 0;
        totalcc = 0;
        // "empty" is the no-date sentinel that getComplaintData and the filter dialog test for; it
        // is sent as is to the server.
        datefrom = "empty";
        dateto = "empty";
        dept = "";
        status1 = "";
        comp_source = "";
        // The default "activity" keeps the add button visible; the value "Search", which only an
        // intent extra can supply, hides it in getComplaintData.
        from = "activity";

        Realm.init(context = getActivity());

        // Two separate Realm files, one for the cached complaint rows and one for the cached
        // counts; both are wiped and rebuilt rather than migrated when their schema changes.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().
                name("MyComplaint_Data.realm").build();
        classComplaintRealm = Realm.getInstance(realmConfiguration);

        realmConfigurationcount = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().
                name("Admin_MyComplaint_Count.realm").build();
        adminComplaintCountRealm = Realm.getInstance(realmConfigurationcount);

        firstTimeSession = new FirstTimeSession(context);
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        new CommonApis(context).getStatus(context, CommonString.Complaint_Desk);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        burl = CommonSubdomain.getSubdomain(context);

        // When the hosting activity was started with a barcode extra, the desk acts for that user
        // instead of the signed-in one, and the extra's "from" value controls the add button.
        if (this.getActivity().getIntent() != null && this.getActivity().getIntent().hasExtra("barcode")) {
            barcode = this.getActivity().getIntent().getStringExtra("barcode");
            username = this.getActivity().getIntent().getStringExtra("username");
            from = this.getActivity().getIntent().getStringExtra("from");
        }
        fab_add_complaint = view.findViewById(R.id.fab_add_complaint);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        coordinator_layout = view.findViewById(R.id.coordinator_layout);
        btnreload = view.findViewById(R.id.btnreload);

        // Kept hidden until getComplaintData decides, from the from value, whether it should show.
        fab_add_complaint.setVisibility(View.GONE);
        tv_assigned = view.findViewById(R.id.tv_two);
        tv_close = view.findViewById(R.id.tv_three);
        tv_under_process = view.findViewById(R.id.tv_one);
        tv_total = view.findViewById(R.id.tv_four);


        tv_under_process_label = view.findViewById(R.id.tv_one_label);
        tv_assigned_label = view.findViewById(R.id.tv_two_label);
        tv_close_label = view.findViewById(R.id.tv_three_label);
        tv_total_label = view.findViewById(R.id.tv_four_label);
        tvCounts = view.findViewById(R.id.tvCounts);

        tv_under_process_label.setText("Under Process : ");
        tv_assigned_label.setText("Assigned : ");
        tv_close_label.setText("Close : ");
        tv_total_label.setText("Total : ");

        // Counters start at zero until getComplaintCount or the offline cache supplies values.
        tv_assigned.setText("" + totalass);
        tv_close.setText("" + totalclo);
        tv_under_process.setText("" + totalunder);
        tv_total.setText("" + (totalclo + totalass + totalunder));

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Installed before any data exists; its bottom-of-list check reads jsondata, which the
        // first load fills.
        implementScrollListener();

        //PieChart Default Style Setup
        mChart = view.findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);

        // The hole covers 59 percent of the radius and the translucent circle 62 percent, leaving
        // a thin tinted ring between the hole and the slices.
        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);

        // Slice labels are hidden inside the pie; the legend configured below names the three
        // slices instead.
        mChart.setDrawSliceText(false);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // Animates the empty chart on first display; setData callers animate again after new
        // values are set.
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



        fab_add_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent = new Intent(context, AdminComplaintAdd.class);
                    // Opens the add screen for a result so onActivityResult can reload the list
                    // once a complaint is added.
                    startActivityForResult(intent, CommonFeature.rc_mycomplaint_desk);
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet Connection");
                }

            }
        });
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }

        });
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting delays the first load until the refresh layout is attached, so its refresh
        // spinner and the progress dialog can be shown.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (CommonInternetChecker.isOnline(context)) {
                                            getComplaintData();
                                        } else {
                                            // Offline, cached rows from the last successful load
                                            // are shown instead; with no cache the user gets a
                                            // retry dialog and the no-data view.
                                            if (classComplaintRealm.where(MyComplaintData.class).findAll().size() > 0) {
                                                CommonInternetChecker.showFlash(context, "You can see only offline data");
                                                loadJSONDayWiseOffline();
                                            } else {
                                                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                                                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                                                mRecyclerView.setVisibility(View.INVISIBLE);
                                                nodatafoundview.setVisibility(View.VISIBLE);
                                            }
                                        }

                                    }
                                }
        );
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonAnimation commonAnimation = new CommonAnimation();
        commonAnimation.setFabDraggable(context, fab_add_complaint, view);
    }

    private void implementScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires only when the list has come to rest and cannot scroll further down, i.e.
                // the user has reached the last row.
                if (!mRecyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CommonInternetChecker.isOnline(context)) {
                        if (!loading) {
                            // A page is requested only when at least five rows are already loaded,
                            // the size of the first page, so a short first page ends paging.
                            if (jsondata.size() >= 5) {
                                getMoreComplaintData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from the first page when the helper accepts a result for the add-complaint
        // request code.
        if (CommonIntents.recieveReturnIntent(requestCode, resultCode, data, CommonFeature.rc_mycomplaint_desk)) {
            getComplaintData();
        }
    }

    /**
     * Loads the first page of complaints for the current filter, shows it, and replaces the
     * offline cache with it. It resets the paging offset, so any rows appended earlier are dropped
     * when the new adapter is set.
     */
    public void getComplaintData() {
        loading = true;
        // A one-sided date range becomes a single day: with datefrom "empty" and dateto D, both
        // become D, and the reverse case likewise.
        if (!dateto.equals("empty") && datefrom.equals("empty"))
            datefrom = dateto;
        if (!datefrom.equals("empty") && dateto.equals("empty"))
            dateto = datefrom;

        // The add button stays hidden only when the screen was opened with from set to "Search".
        if (from.equals("Search")) {
            fab_add_complaint.setVisibility(View.GONE);
        } else
            fab_add_complaint.setVisibility(View.VISIBLE);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        count = 0;

        // The first page asks for 5 rows at offset 0; later pages in getMoreComplaintData ask for
        // 10 rows at the advancing offset.
        String url = AppConfig.rest_api_common + "bindmycompdesk" + "/" + (5) + "/" + (count) + "/";

        Call<MyComplaintJSONResponse> call = CommonNetworking.getRetroClient(context, url, false).create(AdminMyComplaintApiResponse.class).
                getmycomplaintdata(AppConfig.requestfrom, branch, academicyear, username, datefrom, dateto, dept, status1, comp_source);

        Log.d("TAG", "bindmycompdesk param: " + username + "-" + datefrom + "--" + dateto + "--" + dept + "--" + status1 + "--" + comp_source);

        call.enqueue(new Callback<MyComplaintJSONResponse>() {
            @Override
            public void onResponse(Call<MyComplaintJSONResponse> call, retrofit2.Response<MyComplaintJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loading = false;

                // The counts are refreshed after every list response, whichever branch follows, so
                // the counters and chart follow each reload.
                getComplaintCount();
                // A missing body is treated the same as a server error flag, so the body is only
                // read in the else branch.
                Boolean error = response.body() == null || response.body().getError();
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (error) {
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                    mRecyclerView.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                } else {

                    jsondata = response.body().getResponse();
                    MyComplaintData complaintData;
                    if (jsondata.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);

                        tvCounts.setText("No Records Found");
                    } else {

                        // The number of rows received becomes the offset for the next page; with a
                        // full first page of 5, the next request starts at 5.
                        count = jsondata.size();
                        tvCounts.setText("" + count + " Records Found");

                        mRecyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        mAdapter = new AdminMyComplaintAdapter(context, jsondata, burl, from);
                        mRecyclerView.setAdapter(mAdapter);
                        // The cache is cleared first so it holds exactly the rows of this first
                        // page and nothing from an earlier filter.
                        classComplaintRealm.beginTransaction();
                        classComplaintRealm.deleteAll();
                        classComplaintRealm.commitTransaction();
                        // One unmanaged object is refilled for each row; copyToRealm stores its
                        // current field values as a new Realm object on each pass.
                        complaintData = new MyComplaintData();
                        for (int i = 0; i < jsondata.size(); i++) {

                            complaintData.setId(jsondata.get(i).getId());
                            complaintData.setBranch(jsondata.get(i).getBranch());
                            complaintData.setAcademicyear(jsondata.get(i).getAcademicyear());
                            complaintData.setFeatureid(jsondata.get(i).getFeatureid());
                            complaintData.setTicketno(jsondata.get(i).getTicketno());
                            complaintData.setDate(jsondata.get(i).getDate());
                            complaintData.setDepartment(jsondata.get(i).getDepartment());
                            complaintData.setComplainType(jsondata.get(i).getComplainType());
                            complaintData.setComplainSource(jsondata.get(i).getComplainSource());
                            complaintData.setSubject(jsondata.get(i).getSubject());
                            complaintData.setLocation(jsondata.get(i).getLocation());
                            complaintData.setApproxdate(jsondata.get(i).getApproxdate());
                            complaintData.setCompleteDate(jsondata.get(i).getCompleteDate());
                            complaintData.setDescription(jsondata.get(i).getDescription());
                            complaintData.setFromuser(jsondata.get(i).getFromuser());
                            complaintData.setAssigneduser(jsondata.get(i).getAssigneduser());
                            complaintData.setStatus(jsondata.get(i).getStatus());
                            complaintData.setFdate(jsondata.get(i).getFdate());
                            complaintData.setFromusername(jsondata.get(i).getFromuser());
                            complaintData.setDatetime(jsondata.get(i).getDatetime());
                            // Each row is written in its own transaction, committed before the
                            // next row is copied.
                            classComplaintRealm.beginTransaction();
                            classComplaintRealm.copyToRealm(complaintData);
                            classComplaintRealm.commitTransaction();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyComplaintJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                swipeRefreshLayout.setRefreshing(false);
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

                loading = false;
                getComplaintCount();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Fetches the assigned, closed and under-process totals for the user, shows them in the
     * counters and chart, and caches them in the count Realm for offline use.
     */
    public void getComplaintCount() {
        loading = true;


        // The count request is always sent with offset 0; the shared page offset is left as it is.

        String burl = AppConfig.mobile_common_api + "getmycomplaitcounts" + "/" + (10) + "/" + (0) + "/";
        // The counts come from a different base URL from the list, and are keyed by barcode as
        // well as username; the filter fields are not sent.
        Call<MyCountJSONResponse> call = CommonNetworking.getRetroClient(context, burl, false).create(AdminMyComplaintApiResponse.class)
                .getcomplaintcount(AppConfig.requestfrom, branch, academicyear, username, barcode);

        call.enqueue(new Callback<MyCountJSONResponse>() {
            @Override
            public void onResponse(Call<MyCountJSONResponse> call, retrofit2.Response<MyCountJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loading = false;

                // Everything below, including the cache rewrite, runs only for a successful HTTP
                // status.
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();

                    if (error) {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        // The totals arrive as strings and are parsed here; they must be whole
                        // numbers for parseInt.
                        totalass = Integer.parseInt(response.body().getTotalassigned());
                        totalclo = Integer.parseInt(response.body().getTotalclose());
                        totalunder = Integer.parseInt(response.body().getTotalunderprocess());

                        tv_assigned.setText("" + totalass);
                        tv_close.setText("" + totalclo);
                        tv_under_process.setText("" + totalunder);
                        int total = totalass + totalclo + totalunder;
                        tv_total.setText("" + total);

                        // Integer percentages, guarded against a zero total: with 3 assigned, 1
                        // closed and 2 under process the total is 6, giving 50, 16 and 33, which
                        // sum to 99 because each is rounded down.
                        if(total==0){
                            presentAssigned = 0;
                            presentClose = 0;
                            presentUnder_P = 0;
                        }else {
                            presentAssigned = totalass * 100 / total;
                            presentClose = totalclo * 100 / total;
                            presentUnder_P = totalunder * 100 / total;
                        }
                        // setData draws the three percentages and then zeroes them, so they are
                        // recomputed before every call.
                        setData(4, 100);
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                    }
                    // The count cache keeps a single record: everything is deleted before the new
                    // record is written, whenever the HTTP status was successful.
                    adminComplaintCountRealm.beginTransaction();
                    adminComplaintCountRealm.deleteAll();
                    adminComplaintCountRealm.commitTransaction();

                    MyCountData complaintData = new MyCountData();
                    // The record id is built from the current time formatted as two-digit year,
                    // two-digit month, unpadded hour and two-digit seconds, then parsed as a long.
                    String RID = new SimpleDateFormat("yyMMHss").format(new Date());
                    complaintData.setRid(Long.parseLong(RID));

                    complaintData.setTotalassigned(response.body().getTotalassigned());
                    complaintData.setTotalclose(response.body().getTotalclose());
                    complaintData.setTotalopen(response.body().getTotalopen());
                    complaintData.setTotalunderprocess(response.body().getTotalunderprocess());
                    adminComplaintCountRealm.beginTransaction();
                    adminComplaintCountRealm.copyToRealm(complaintData);
                    adminComplaintCountRealm.commitTransaction();

                }

            }

            @Override
            public void onFailure(Call<MyCountJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }

        });

    }

    /**
     * Fetches the next page of up to 10 rows starting at the count offset, appends it to the shown
     * list, and rewrites the offline cache with all rows loaded so far.
     */
    public void getMoreComplaintData() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        // Same one-sided date normalisation as getComplaintData, so later pages use the same range
        // as the first.
        if (!dateto.equals("empty") && datefrom.equals("empty"))
            datefrom = dateto;
        if (!datefrom.equals("empty") && dateto.equals("empty"))
            dateto = datefrom;

        if (from.equals("Search")) {
            fab_add_complaint.setVisibility(View.GONE);
        } else
            fab_add_complaint.setVisibility(View.VISIBLE);

        String burl = AppConfig.rest_api_common + "bindmycompdesk" + "/" + (10) + "/" + (count) + "/";
        Call<MyComplaintJSONResponse> call = CommonNetworking.getRetroClient(context, burl, false).create(AdminMyComplaintApiResponse.class)
                .getmycomplaintdata(AppConfig.requestfrom, branch, academicyear, username, datefrom, dateto, dept, status1, comp_source);

        call.enqueue(new Callback<MyComplaintJSONResponse>() {

            @Override
            public void onResponse(Call<MyComplaintJSONResponse> call, retrofit2.Response<MyComplaintJSONResponse> response) {
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                // Counts are refreshed after each extra page, as after the first page.
                getComplaintCount();
                Boolean error = response.body() == null || response.body().getError();
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (error) {
                    Toast.makeText(context, "Error !!", Toast.LENGTH_SHORT).show();
                } else {
                    moreJsonData = response.body().getResponse();

                    // An empty page means the server has no more rows for this filter; jsondata
                    // and count stay unchanged.
                    if (moreJsonData.size() == 0) {
                        Toast.makeText(context, "No More data", Toast.LENGTH_SHORT).show();
                    } else {
                        // The total is computed before the new rows are appended: 5 shown plus 10
                        // received shows "15 Records Found".
                        int count1 = jsondata.size() + moreJsonData.size();
                        tvCounts.setText("" + count1 + " Records Found");

                        // The adapter's size before appending is where the new rows begin, so only
                        // that range is announced as inserted.
                        curSize = mAdapter.getItemCount();
                        jsondata.addAll(moreJsonData);
                        // Advances the offset by the rows actually received: from 5 with 10
                        // received, the next request starts at 15.
                        count += moreJsonData.size();
                        mAdapter.notifyItemRangeInserted(curSize, moreJsonData.size());

                        // The whole cache is rebuilt from jsondata, which now holds every page, so
                        // offline use shows all loaded rows.
                        classComplaintRealm.beginTransaction();
                        classComplaintRealm.deleteAll();
                        classComplaintRealm.commitTransaction();
                        MyComplaintData complaintData = new MyComplaintData();
                        for (int i = 0; i < jsondata.size(); i++) {
                            complaintData.setId(jsondata.get(i).getId());
                            complaintData.setBranch(jsondata.get(i).getBranch());
                            complaintData.setAcademicyear(jsondata.get(i).getAcademicyear());
                            complaintData.setFeatureid(jsondata.get(i).getFeatureid());
                            complaintData.setTicketno(jsondata.get(i).getTicketno());
                            complaintData.setDate(jsondata.get(i).getDate());
                            complaintData.setDepartment(jsondata.get(i).getDepartment());
                            complaintData.setComplainType(jsondata.get(i).getComplainType());
                            complaintData.setComplainSource(jsondata.get(i).getComplainSource());
                            complaintData.setSubject(jsondata.get(i).getSubject());
                            complaintData.setLocation(jsondata.get(i).getLocation());
                            complaintData.setApproxdate(jsondata.get(i).getApproxdate());
                            complaintData.setCompleteDate(jsondata.get(i).getCompleteDate());
                            complaintData.setDescription(jsondata.get(i).getDescription());
                            complaintData.setFromuser(jsondata.get(i).getFromuser());
                            complaintData.setAssigneduser(jsondata.get(i).getAssigneduser());
                            complaintData.setStatus(jsondata.get(i).getStatus());
                            complaintData.setFdate(jsondata.get(i).getFdate());
                            complaintData.setFromusername(jsondata.get(i).getFromuser());
                            complaintData.setDatetime(jsondata.get(i).getDatetime());
                            classComplaintRealm.beginTransaction();
                            classComplaintRealm.copyToRealm(complaintData);
                            classComplaintRealm.commitTransaction();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyComplaintJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                getComplaintCount();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Shows the cached rows and counts when there is no connection, using the same counter and
     * chart logic as getComplaintCount.
     */
    private void loadJSONDayWiseOffline() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        offlineComplaintdata = classComplaintRealm.where(MyComplaintData.class).findAll();
        adminComplaintCountData = adminComplaintCountRealm.where(MyCountData.class).findAll();


        // The list is hidden when both queries are missing or both are empty; if either one has
        // data, the else branch shows the list and counters.
        if (offlineComplaintdata == null && adminComplaintCountData == null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            if (message != null) {
                nodatafoundview.setVisibility(View.GONE);
            } else {
                nodatafoundview.setVisibility(View.VISIBLE);
            }
        } else if (offlineComplaintdata.size() == 0 && adminComplaintCountData.size() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            nodatafoundview.setVisibility(View.VISIBLE);

        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);
            Log.d("data", "Number of data received: " + offlineComplaintdata.size());
            // The adapter is given the Realm results directly; if no rows were cached but counts
            // were, the list is simply empty.
            mAdapter = new AdminMyComplaintAdapter(context, offlineComplaintdata, burl, from);
            mRecyclerView.setAdapter(mAdapter);

            String totalassigned = adminComplaintCountData.isEmpty() ? null : adminComplaintCountData.get(0).getTotalassigned();
            String totalclose = adminComplaintCountData.isEmpty() ? null : adminComplaintCountData.get(0).getTotalclose();
            String totalunderprocess = adminComplaintCountData.isEmpty() ? null : adminComplaintCountData.get(0).getTotalunderprocess();
            // A blank or missing cached count is read as "0" so that parseInt does not fail on an
            // empty string.
            totalassigned = TextUtils.isEmpty(totalassigned) ? "0" : totalassigned;
            totalclose = TextUtils.isEmpty(totalclose) ? "0" : totalclose;
            totalunderprocess = TextUtils.isEmpty(totalunderprocess) ? "0" : totalunderprocess;
            totalass = Integer.parseInt(totalassigned);
            totalclo = Integer.parseInt(totalclose);
            totalunder = Integer.parseInt(totalunderprocess);

            tv_assigned.setText("" + totalass);
            tv_close.setText("" + totalclo);
            tv_under_process.setText("" + totalunder);
            totalcc = totalass + totalclo + totalunder;
            tv_total.setText("" + totalcc);

            totalcc = totalass + totalclo + totalunder;
            // Same zero-guarded integer percentages as the online path.
            if (totalcc == 0) {
                presentAssigned = 0;
                presentClose = 0;
                presentUnder_P = 0;
            } else {
                presentAssigned = totalass * 100 / totalcc;
                presentClose = totalclo * 100 / totalcc;
                presentUnder_P = totalunder * 100 / totalcc;
            }

            setData(4, 100);
            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        }
        CommonProgressDialog.dismissProgressDialog(progressDialog);

    }

    /**
     * Builds and shows the filter dialog; choosing Filter stores its values in the shared fields
     * and reloads from the first page, and Reset clears them and reloads.
     */
    public void openFilterPopup(Context context) {
        final Context context2 = this.context;
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(context2);
        final View filterView = LayoutInflater.from(this.context).inflate(R.layout.view_complaint_filter, null);
        final SingleSpinnerSearchFinal sp_complaint_department = filterView.findViewById(R.id.sp_complaint_department);
        final Spinner sp_complaint_source = filterView.findViewById(R.id.sp_complaint_source);
        final Spinner sp_complaint_status = filterView.findViewById(R.id.sp_complaint_status);
        final EditText et_datefrom = filterView.findViewById(R.id.datefrom);
        final EditText et_dateto = filterView.findViewById(R.id.dateto);
        //if filter already applied the pre-selected dates are shown when the filter pop up is opened again
        if (isFilterOn) {
            et_datefrom.setText(datefrom);
            et_dateto.setText(dateto);
        }
        // Index 0 is a placeholder; the Filter handler turns any selection containing "Select"
        // into "" so no status filter is sent.
        List<String> status = new ArrayList<String>();
        status.add("Select Status");
        status.add("Open");
        status.add("Assigned");
        status.add("Under Process");
        status.add("Close");
        status.add("Cancel");
        ArrayAdapter<String> statusdataadapter = new ArrayAdapter<>(this.context
                , android.R.layout.simple_spinner_item, status);
        statusdataadapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        sp_complaint_status.setAdapter(statusdataadapter);

        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens at today's date, overwriting the shared mYear, mMonth
                // and mDay.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminComplaintDeskFragmentOne.this.context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                final String selectedDate = formatDate(dayOfMonth, monthOfYear, year);
                                final String dateto = et_dateto.getText().toString();
                                Date selected = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);

                                // A from-date later than the current to-date is replaced by the
                                // to-date, so the range can never be inverted; without a to-date
                                // the chosen date is used.
                                if (CommonValidation.isNull(dateto) == false && !dateto.equalsIgnoreCase("empty")) {
                                    if (selected.after(CommonDate.getDateObjectFromString(dateto)))
                                        et_datefrom.setText(dateto);
                                    else
                                        et_datefrom.setText(selectedDate);
                                } else {
                                    et_datefrom.setText(selectedDate);
                                }

                            }
                        }, mYear, mMonth, mDay);

                datePickerDialog.show();

            }
        });
        et_dateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminComplaintDeskFragmentOne.this.context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                final String selectedDate = formatDate(dayOfMonth, monthOfYear, year);
                                String datefrom = et_datefrom.getText().toString();
                                Date selected = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);

                                // A to-date earlier than the current from-date is replaced by the
                                // from-date, mirroring the check in the from picker.
                                if (CommonValidation.isNull(datefrom) == false && !datefrom.equalsIgnoreCase("empty")) {
                                    if (selected.before(CommonDate.getDateObjectFromString(datefrom))) {
                                        Toast.makeText(AdminComplaintDeskFragmentOne.this.context, "", Toast.LENGTH_SHORT).show();
                                        et_dateto.setText(datefrom);
                                    } else
                                        et_dateto.setText(selectedDate);
                                } else {
                                    et_dateto.setText(selectedDate);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
        mBuilder.setView(filterView);
        mBuilder.setTitle("Filter")
                .setIcon(R.mipmap.milgrasplogo).setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The dialog's field values replace the shared filter state; the date fields hold
                // picker output or whatever the earlier filter had set.
                datefrom = et_datefrom.getText().toString();
                dateto = et_dateto.getText().toString();
                dept = sp_complaint_department.getSelectedItem().toString();
                status1 = sp_complaint_status.getSelectedItem().toString();
                comp_source = sp_complaint_source.getSelectedItem().toString();

                // Placeholder entries in the three spinners become "", meaning no filter for that
                // field.
                if (comp_source.contains("Select Source") || comp_source.contains("Select")) {
                    comp_source = "";
                }
                if (status1.contains("Select Status") || status1.contains("Select")) {
                    status1 = "";
                }
                if (dept.contains("Select Department") || dept.contains("Select")) {
                    dept = "";
                }
                // Blank date fields go back to the "empty" sentinel that getComplaintData and the
                // server expect.
                if (datefrom.isEmpty()) {
                    datefrom = "empty";
                }
                if (dateto.isEmpty()) {
                    dateto = "empty";
                }
                // Marks the filter as active so reopening the dialog pre-fills the dates and
                // spinner selections.
                isFilterOn = true;
                getComplaintData();
            }

        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();

            }
        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Restores the same defaults as onRefresh and reloads the first page.
                isFilterOn = false;
                dept = "";
                datefrom = "empty";
                dateto = "empty";
                status1 = "";
                comp_source = "";
                getComplaintData();
                dialog.dismiss();
            }
        });
        mBuilder.show();

        // The spinners are filled after the dialog is shown: with the saved source and department
        // in "edit" mode when a filter is active, or with no preselection otherwise.
        if (isFilterOn) {
            commonSpinner.getComplaintSource(sp_complaint_source, "edit", comp_source);
            commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_complaint_department, "edit", dept, false);
        } else {
            commonSpinner.getComplaintSource(sp_complaint_source, "", "");
            commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_complaint_department, "", "", false);
        }
    }

    //This method provides a apply sportslight feature for the sheet
    public void AddTutorial() {
        // The spotlight shows only on the first launch recorded under TAG, then the flag is stored
        // so it does not appear again.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            AdminCommonTutorial.showSportLight3ParameterChart(firstTimeSession, getActivity(), fab_add_complaint,
                    getString(R.string.add_title), getString(R.string.add_des_mycomp), "Complaint Chart",
                    getString(R.string.chart_desc_mycomp), 80, FirstTimeSession.add, FirstTimeSession.chart);

            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.admin_complaint_toolbar_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        if (item.getItemId() == R.id.filter) {
            // The filter needs the network, since its spinners and the reload both fetch from the
            // server.
            if (CommonInternetChecker.isOnline(context))
                openFilterPopup(context);
            else
                CommonToast.noNetworkFound(context);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the picker's values into dd/MM/yyyy text; monthOfYear is zero-based as in Calendar, so
     * 0 prints as "01". Clearing the calendar first leaves no current-time fields, and only the
     * date part is printed.
     */
    private static String formatDate(int dayOfMonth, int monthOfYear, int year) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        cal.set(year, monthOfYear, dayOfMonth);
        final Date chosenDate = cal.getTime();
        final SimpleDateFormat df_medium_us = new SimpleDateFormat("dd/MM/yyyy");
        final String dob_varchar = df_medium_us.format(chosenDate);
        return dob_varchar;
    }

    /**
     * Plays the filter-active animation on the toolbar's filter item when isPlay is true,
     * otherwise stops it.
     */
    public void animateFilterIcon(boolean isPlay) {
        View v = toolbar.findViewById(R.id.filter);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (isPlay)
            v.startAnimation(animation);
        else
            v.clearAnimation();
    }

    /**
     * Draws the three stored percentages as pie slices in the fixed order assigned, under process,
     * close, and then zeroes them and totalcc so stale values cannot be drawn by a later call.
     */
    private void setData(int count1, float range) {
        String[] myTitles = {"Assigned", "Under Process", "Close"};
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(presentAssigned, myTitles[0]));//0
        entries.add(new PieEntry(presentUnder_P, myTitles[1]));//1
        entries.add(new PieEntry(presentClose, myTitles[2]));//2
        PieDataSet dataSet = new PieDataSet( entries, "");
        // Colours follow entry order: red for assigned, yellow for under process, green for close.
        dataSet.setColors(new int[]{R.color.red, R.color.yellow, R.color.green}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        // PercentFormatter labels each slice with a percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.removeDataSet(1);
        mChart.setData(data);
        // Clears any tapped-slice highlight left from the previous data before redrawing.
        mChart.highlightValues(null);
        mChart.invalidate();
        totalcc = 0;
        presentUnder_P = 0;
        presentClose = 0;
        presentAssigned = 0;
    }

    @Override
    public void onRefresh() {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        if (!CommonValidation.isNotNull(barcode)) {
            usertype = userDataSQLite.getUsertype();
            username = userDataSQLite.getUsername();
            barcode = userDataSQLite.getBarcode();
        }
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        datefrom = "empty";
        dateto = "empty";
        dept = "";
        status1 = "";
        comp_source = "";
        isFilterOn = false;
        getComplaintData();
    }
}
