/*
 * Shows the signed-in admin's own request-desk list and a pie chart of assigned, under-process and
 * closed counts. Both are fetched over Retrofit when online, and the app falls back to two Realm
 * caches when offline. init is the single entry point: onCreateView posts it after layout, and
 * swipe refresh, the reload button and a successful return from the add screen call it again.
 * getRequestData and getRequestCount run side by side, and each replaces its own Realm cache on
 * success; loadJSONDayWiseOffline reads those caches back. The filter dialog writes the shared
 * query fields that getRequestData and getMoreRequestData send, where "empty" and "" mean no
 * restriction.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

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
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.AdminMyRequestAdapter;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.AdminMyRequestApiResponse;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.AdminRequestAdd;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyCountJSONResponse;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestActivity;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestCountData;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestJSONResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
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
import retrofit2.Retrofit;

public class AdminRequestDeskFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    TextView tv_under_process, tv_under_process_label;
    TextView tv_assigned, tv_assigned_label;
    TextView tv_close, tv_close_label;
    TextView tv_total, tv_total_label;
    /**
     * Raw counts from the server or the offline cache. They are written into the four labels, and
     * their sum is the total used as the percentage divisor.
     */
    int totalass = 0, totalclo = 0, totalunder = 0;
    /**
     * Query filters sent with every list request. datefrom and dateto hold the literal "empty"
     * when unset, while dept, status1 and comp_source hold "" for no restriction.
     */
    String datefrom, dateto, dept, status1, comp_source;
    TextView tvCounts;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AdminMyRequestAdapter mAdapter;
    public static String TAG = MyRequestActivity.class.getSimpleName();
    UserDataSQLite userDataSQLite;
    /**
     * from defaults to "activity" and may be replaced by the launching intent. The value "Search"
     * hides the add button and keeps the intent's username when the list is refreshed.
     */
    String message, burl, barcode, username, usertype, from, branch, academicyear;
    private RecyclerView mRecyclerView;
    private static LinearLayoutManager mLayoutManager;
    CoordinatorLayout coordinator_layout;
    private static List<MyRequestData> jsondata;
    private static List<MyRequestData> moreJsonData;
    ProgressBar loadMoreProgressbar;
    /**
     * Set to true whenever a list fetch starts; only the getMoreRequestData callbacks set it back
     * to false.
     */
    boolean loading;
    Context context;
    Button btnGoBack, reloadbtn;
    //VIEW
    View mFilterView;
    CommonSpinner commonSpinner;
    boolean isFilterOn;
    ProgressDialog progressDialog;
    //session
    FloatingActionButton fab_add_request;
    FirstTimeSession firstTimeSession;
    //database
    Realm classMyRequestRealm, adminMyRequestCountRealm;
    RealmConfiguration realmConfiguration, realmConfigurationcount;
    RealmResults<MyRequestData> offlineMyRequestdata;

    /**
     * Whole-number percentages of the total, in the range 0 to 100. setData resets them to zero
     * after drawing, so they must be recomputed before every setData call.
     */
    int presentAssigned, presentUnder_P, presentClose, totalcc;
    int mYear, mMonth, mDay;
    Calendar calendar;
    TimePickerDialog mTimePicker;
    int curSize;
    Toolbar toolbar;
    /**
     * Grows by 10 each time getMoreRequestData appends a non-empty batch.
     */
    int count;
    LinearLayout nodatafoundview;
    private PieChart mChart;
    RealmResults<MyRequestCountData> adminMyRequestCountData;

    public AdminRequestDeskFragmentOne() {
        // Required empty public constructor
    }

    public static AdminRequestDeskFragmentOne newInstance(String param1, String param2) {
        // Builds the fragment with an empty argument bundle; the two parameters are not placed
        // into it.
        AdminRequestDeskFragmentOne fragment = new AdminRequestDeskFragmentOne();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are invoked, which is the
        // only way the filter dialog is opened.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_admin_request_desk_fragment_one, container, false);
        // context holds the hosting activity. The network callbacks, the dialogs and the Realm
        // setup all use it, so the fragment must be attached before these run.
        context = getActivity();
        from = "activity";
        firstTimeSession = new FirstTimeSession(getActivity());

        // Resets the percentages and the filters to the unfiltered state, so the first load asks
        // for every request.
        presentAssigned = 0;
        presentUnder_P = 0;
        presentClose = 0;
        totalcc = 0;
        datefrom = "empty";
        dateto = "empty";
        dept = "";
        status1 = "";
        comp_source = "";

        // Branch, user type, username, barcode and academic year come from the local user store
        // and identify whose requests are listed and counted.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);


        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        reloadbtn = view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        coordinator_layout = (CoordinatorLayout) view.findViewById(R.id.coordinator_layout);


        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);


        // When the host activity was started with a "barcode" extra, the barcode and username from
        // the intent replace the stored ones, so the list and counts belong to that user. The
        // optional "from" extra is copied as well.
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.hasExtra("barcode")) {
            barcode = intent.getStringExtra("barcode");
            username = intent.getStringExtra("username");
            if (intent.hasExtra("from"))
                from = intent.getStringExtra("from");
        }

        fab_add_request = (FloatingActionButton) view.findViewById(R.id.fab_add_request);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);

        // Adding a request needs the server, so the add button is disabled when the device starts
        // offline. The state is not re-checked later in this method.
        if (!CommonInternetChecker.isOnline(context))
            fab_add_request.setEnabled(false);
        else
            fab_add_request.setEnabled(true);


        tv_assigned = (TextView) view.findViewById(R.id.tv_two);
        tv_close = (TextView) view.findViewById(R.id.tv_three);
        tv_under_process = (TextView) view.findViewById(R.id.tv_one);
        tv_total = (TextView) view.findViewById(R.id.tv_four);
        tv_under_process_label = (TextView) view.findViewById(R.id.tv_one_label);
        tv_assigned_label = (TextView) view.findViewById(R.id.tv_two_label);
        tv_close_label = (TextView) view.findViewById(R.id.tv_three_label);
        tv_total_label = (TextView) view.findViewById(R.id.tv_four_label);
        tvCounts = view.findViewById(R.id.tvCounts);

        tv_under_process_label.setText("Under Process : ");
        tv_assigned_label.setText("Assigned : ");
        tv_close_label.setText("Close : ");
        tv_total_label.setText("Total : ");

        // Shows zeros before any data arrives; getRequestCount or the offline path overwrite these
        // labels.
        tv_assigned.setText("" + totalass);
        tv_close.setText("" + totalclo);
        tv_under_process.setText("" + totalunder);
        tv_total.setText("" + (totalclo + totalass + totalunder));

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //LOAD MORE
        loadMoreProgressbar = (ProgressBar) view.findViewById(R.id.more_progress_req_desk_one);
        // Adds the scroll listener on the list that watches for the bottom edge.
        implementScrollListerner();
        //Chart
        mChart = view.findViewById(R.id.pie_chart);
        // Chart styling: no description text, a white centre hole of radius 59 inside a green
        // translucent ring of radius 62, and no slice labels, so the legend alone names the
        // slices.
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
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        //initialize Realm
        Realm.init(context);
        // deleteRealmIfMigrationNeeded discards a cache file whose schema no longer matches,
        // instead of migrating it. Both caches are rebuilt from the server on the next online
        // load.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("MyRequest_Data.realm").build();
        realmConfigurationcount = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("Admin_MyRequest_Count.realm").build();
        classMyRequestRealm = Realm.getInstance(realmConfiguration);
        adminMyRequestCountRealm = Realm.getInstance(realmConfigurationcount);


        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context, "" + mChart.getX(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Plays the grow-in animation on the still empty chart. It is played again each time
        // setData fills the chart.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend is placed top-right in one horizontal row outside the pie and is the only
        // place the slice names appear.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);

        fab_add_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, AdminRequestAdd.class);
                // The request code lets onActivityResult recognise the return from the add screen.
                startActivityForResult(i, CommonFeature.rc_request_desk);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);

        /**
         * Load the data once the layout has been attached,
         * so the posted runnable runs after view creation
         */
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done in onViewCreated because it needs the root view that onCreateView has just
        // returned.
        new CommonAnimation().setFabDraggable(context, fab_add_request, view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both the request code matches and the add screen returns result code
        // 1118; any other result leaves the list as it was.
        if (requestCode == CommonFeature.rc_request_desk
                && resultCode == 1118) {
            init();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always drops the active filter, so the reload shows every request again.
        datefrom = "empty";
        dateto = "empty";
        dept = "";
        status1 = "";
        comp_source = "";
        // Except when the screen was opened with from set to "Search", the username goes back to
        // the stored user. This overrides any username taken from the intent, so a refresh after a
        // normal launch always shows the signed-in user's own requests.
        if (!from.equals("Search")) {
            userDataSQLite = new UserDataSQLite(context);
            username = userDataSQLite.getUsername();
        }
        isFilterOn = false;
        init();
    }

    public void init() {
        // Online, the list and the counts are requested in parallel and the first-launch tutorial
        // is offered. Offline with an empty list cache, a retry dialog and the no-data view are
        // shown. Offline with cached rows, a flash message is shown and the cached rows are
        // loaded.
        if (CommonInternetChecker.isOnline(context)) {
            getRequestData();
            getRequestCount();
            AddTutorial();
        } else if (classMyRequestRealm.where(MyRequestData.class).findAll().size() <= 0) {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
            mRecyclerView.setVisibility(View.INVISIBLE);
            nodatafoundview.setVisibility(View.VISIBLE);
        } else {
            CommonInternetChecker.showFlash(context, "You can see only offline data");
            loadJSONDayWiseOffline();
        }
    }

    /**
     * Fetches the whole filtered list and replaces both the adapter and the Realm list cache. It
     * shares the progress dialog with getRequestCount, so whichever response arrives first
     * dismisses it.
     */
    public void getRequestData() {

        loading = true;
        CommonProgressDialog.showProgressDialog(progressDialog,
                CommonFeature.loading);

        // A one-sided date range becomes a single day. For example, with dateto set to 05/01 of
        // some year and datefrom still "empty", both are sent as 05/01, and the reverse case is
        // handled the same way.
        if (!dateto.equals("empty") && datefrom.equals("empty")) {
            datefrom = dateto;

        }
        if (!datefrom.equals("empty") && dateto.equals("empty")) {
            dateto = datefrom;

        }

        // The add button is hidden for a list opened from search and shown otherwise.
        if (from.equals("Search")) {
            fab_add_request.setVisibility(View.GONE);
        } else {
            fab_add_request.setVisibility(View.VISIBLE);
        }
        String Url = AppConfig.rest_api_common + "bindmyreqdesk/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, Url,
                false);
        AdminMyRequestApiResponse api = retrofit.create(
                AdminMyRequestApiResponse.class);
        // The query carries the request source, branch, academic year, the username whose requests
        // are listed, the date range, department, status and complaint source, in that order.
        Call<MyRequestJSONResponse> call = api
                .getmyRequestDeskdata(AppConfig.requestfrom, branch, academicyear, username, datefrom, dateto, dept, status1, comp_source);
        call.enqueue(new Callback<MyRequestJSONResponse>() {
            @Override
            public void onResponse(Call<MyRequestJSONResponse> call, Response<MyRequestJSONResponse> response) {
                // Both the swipe spinner and the progress dialog are cleared before the body is
                // examined. A response that is not successful leaves the list and the no-data view
                // as they were.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    boolean isError = response.body().getError();
                    // A server-side error flag and an empty result both show the no-data view, but
                    // only the empty result updates the record count text.
                    if (isError) {
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        jsondata = response.body().getResponse();
                        if (jsondata.size() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            tvCounts.setText("No Records Found");
                        } else {
                            int total_records = jsondata.size();
                            tvCounts.setText(total_records + " Records Found");
                            mRecyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // A new adapter is built on every full load, so earlier appended
                            // batches are dropped along with the previous data.
                            mAdapter = new AdminMyRequestAdapter(context, jsondata, burl,from);
                            mRecyclerView.setAdapter(mAdapter);
                            //offline insert
                            classMyRequestRealm.beginTransaction();
                            classMyRequestRealm.deleteAll();
                            classMyRequestRealm.commitTransaction();
                            // One unmanaged object is filled again for each row. copyToRealm
                            // stores its current field values, and the server id is used both as
                            // rid and as id.
                            MyRequestData data = new MyRequestData();
                            for (int i = 0; i < jsondata.size(); i++) {
                                data.setRid(jsondata.get(i).getId());
                                data.setId(jsondata.get(i).getId());
                                data.setBranch(jsondata.get(i).getBranch());
                                data.setAcademicyear(jsondata.get(i).getAcademicyear());
                                data.setFeatureid(jsondata.get(i).getFeatureid());
                                data.setTicketno(jsondata.get(i).getTicketno());
                                data.setDate(jsondata.get(i).getDate());
                                data.setDepartment(jsondata.get(i).getDepartment());
                                data.setComplainType(jsondata.get(i).getComplainType());
                                data.setComplainSource(jsondata.get(i).getComplainSource());
                                data.setSubject(jsondata.get(i).getSubject());
                                data.setLocation(jsondata.get(i).getLocation());
                                data.setApproxdate(jsondata.get(i).getApproxdate());
                                data.setCompleteDate(jsondata.get(i).getCompleteDate());
                                data.setDescription(jsondata.get(i).getDescription());
                                data.setFromuser(jsondata.get(i).getFromuser());
                                data.setAssigneduser(jsondata.get(i).getAssigneduser());
                                data.setStatus(jsondata.get(i).getStatus());
                                data.setFdate(jsondata.get(i).getFdate());
                                // The cached from-username field is filled from getFromuser, the
                                // same source as the from-user field.
                                data.setFromusername(jsondata.get(i).getFromuser());
                                data.setDatetime(jsondata.get(i).getDatetime());
                                classMyRequestRealm.beginTransaction();
                                classMyRequestRealm.copyToRealm(data);
                                classMyRequestRealm.commitTransaction();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyRequestJSONResponse> call, Throwable t) {
                // A network failure, including a timeout, hides the list and shows the no-data
                // view. Only a timeout adds the slow-connection flash.
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void implementScrollListerner() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) returning false means the list has reached its bottom
                // edge. The inner checks also require the scroll to have come to rest while the
                // device is online.
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && CommonInternetChecker.isOnline(context)) {
                        if (loading) {
                            // further pages are not requested from here
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests another batch with the same filters as getRequestData and appends it to the list
     * already shown. It uses the small bottom progress bar instead of the dialog, and it clears
     * the loading flag when either callback runs.
     */
    public void getMoreRequestData() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        if (!dateto.equals("empty") && datefrom.equals("empty")) {
            datefrom = dateto;

        }
        if (!datefrom.equals("empty") && dateto.equals("empty")) {
            dateto = datefrom;

        }

        if (from.equals("Search")) {
            fab_add_request.setVisibility(View.GONE);
        } else {
            fab_add_request.setVisibility(View.VISIBLE);
        }
        String Url = AppConfig.rest_api_common + "bindmyreqdesk/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, Url,
                false);
        AdminMyRequestApiResponse api = retrofit.create(
                AdminMyRequestApiResponse.class);
        Call<MyRequestJSONResponse> call = api
                .getmyRequestDeskdata(AppConfig.requestfrom, branch, academicyear, username, datefrom, dateto, dept, status1, comp_source);
        call.enqueue(new Callback<MyRequestJSONResponse>() {
            @Override
            public void onResponse(Call<MyRequestJSONResponse> call, Response<MyRequestJSONResponse> response) {
                // The loading flag and the bottom progress bar are cleared before the body is
                // examined, so a failed response does not leave them stuck.
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    boolean isError = response.body().getError();
                    if (isError) {
                        Toast.makeText(context, "Error !", Toast.LENGTH_SHORT).show();
                    } else {
                        moreJsonData = response.body().getResponse();
                        if (moreJsonData.size() == 0) {
                            Toast.makeText(context, "No more data !", Toast.LENGTH_SHORT).show();
                        } else {
                            // The record count adds the new batch to the rows already shown. For
                            // example, 20 shown and 10 fetched gives "30 Records Found".
                            int total_records = jsondata.size() + moreJsonData.size();
                            tvCounts.setText(total_records + " Records Found");
                            // The adapter size is read before the batch is added to jsondata,
                            // which the adapter was built on. Only the new range is then
                            // announced; with 20 existing and 10 new rows, that is
                            // notifyItemRangeInserted(20, 10).
                            curSize = mAdapter.getItemCount();
                            jsondata.addAll(moreJsonData);
                            count = count + 10;
                            mAdapter.notifyItemRangeInserted(curSize, moreJsonData.size());

                            //offline insert

                            classMyRequestRealm.beginTransaction();
                            classMyRequestRealm.deleteAll();
                            classMyRequestRealm.commitTransaction();

                            MyRequestData data = new MyRequestData();
                            for (int i = 0; i < moreJsonData.size(); i++) {
                                data.setRid(moreJsonData.get(i).getId());
                                data.setId(moreJsonData.get(i).getId());
                                data.setBranch(moreJsonData.get(i).getBranch());
                                data.setAcademicyear(moreJsonData.get(i).getAcademicyear());
                                data.setFeatureid(moreJsonData.get(i).getFeatureid());
                                data.setTicketno(moreJsonData.get(i).getTicketno());
                                data.setDate(moreJsonData.get(i).getDate());
                                data.setDepartment(moreJsonData.get(i).getDepartment());
                                data.setComplainType(moreJsonData.get(i).getComplainType());
                                data.setComplainSource(moreJsonData.get(i).getComplainSource());
                                data.setSubject(moreJsonData.get(i).getSubject());
                                data.setLocation(moreJsonData.get(i).getLocation());
                                data.setApproxdate(moreJsonData.get(i).getApproxdate());
                                data.setCompleteDate(moreJsonData.get(i).getCompleteDate());
                                data.setDescription(moreJsonData.get(i).getDescription());
                                data.setFromuser(moreJsonData.get(i).getFromuser());
                                data.setAssigneduser(moreJsonData.get(i).getAssigneduser());
                                data.setStatus(moreJsonData.get(i).getStatus());
                                data.setFdate(moreJsonData.get(i).getFdate());
                                data.setFromusername(moreJsonData.get(i).getFromuser());
                                data.setDatetime(moreJsonData.get(i).getDatetime());


                                classMyRequestRealm.beginTransaction();
                                classMyRequestRealm.copyToRealm(data);
                                classMyRequestRealm.commitTransaction();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyRequestJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Also stops the swipe spinner, in case this fetch was started while a refresh was
                // in progress.
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    // Request counts (assigned, close, under process) for the chart
    public void getRequestCount() {
        // This call uses the mobile common API base rather than the REST base used for the list.
        // It sends the barcode in addition to the user fields and applies no filter.
        String Url = AppConfig.mobile_common_api + "getmyrequestcounts/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, Url,
                false);
        CommonProgressDialog.showProgressDialog(progressDialog,
                CommonFeature.loading);
        AdminMyRequestApiResponse api = retrofit.create(
                AdminMyRequestApiResponse.class);
        Call<MyCountJSONResponse> call = api
                .getmyRequestcount(AppConfig.requestfrom, branch, academicyear, username, barcode);
        call.enqueue(new Callback<MyCountJSONResponse>() {
            @Override
            public void onResponse(Call<MyCountJSONResponse> call, Response<MyCountJSONResponse> response) {
                // As in getRequestData, this callback dismisses the shared progress dialog, and a
                // response that is not successful leaves the chart and labels unchanged.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Boolean isError = response.body().getError();
                    if (isError) {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    } else {

                        // The counts arrive as strings and are parsed as integers; getTotalopen is
                        // only cached, never charted.
                        totalass = Integer.parseInt(response.body().getTotalassigned());
                        totalclo = Integer.parseInt(response.body().getTotalclose());
                        totalunder = Integer.parseInt(response.body().getTotalunderprocess());


                        tv_assigned.setText("" + totalass);
                        tv_close.setText("" + totalclo);
                        tv_under_process.setText("" + totalunder);
                        // Each share is computed with integer division and truncates. For example,
                        // 3 assigned, 5 closed and 2 under process give a total of 10 and shares
                        // of 30, 50 and 20. With 1, 1 and 1 the shares are 33 each, which sum to
                        // 99. A total of 0 skips the division and uses zero shares.
                        int total = totalass + totalclo + totalunder;
                        tv_total.setText("" + total);
                        if (total == 0) {
                            presentAssigned = 0;
                            presentClose = 0;
                            presentUnder_P = 0;
                        } else {
                            presentAssigned = totalass * 100 / total;
                            presentClose = totalclo * 100 / total;
                            presentUnder_P = totalunder * 100 / total;
                        }

                        // The arguments are not read by setData; it draws the three percentages
                        // computed just above.
                        setData(4, 100);
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


                    }


                    // ---------------insert count data into realm   -----------------
                    adminMyRequestCountRealm.beginTransaction();
                    adminMyRequestCountRealm.deleteAll();
                    adminMyRequestCountRealm.commitTransaction();
                    MyRequestCountData requestCountData = new MyRequestCountData();
                    // The key is a number formatted from the current time using two-digit year,
                    // month, hour of day and seconds. For example, year 24, month 3, hour 14 and
                    // second 07 give 2431407.
                    requestCountData.setRid(Long.parseLong(new SimpleDateFormat("yyMHHss").format(new Date())));
                    requestCountData.setTotalassigned(response.body().getTotalassigned());
                    requestCountData.setTotalclose(response.body().getTotalclose());
                    requestCountData.setTotalopen(response.body().getTotalopen());
                    requestCountData.setTotalunderprocess(response.body().getTotalunderprocess());

                    adminMyRequestCountRealm.beginTransaction();
                    adminMyRequestCountRealm.copyToRealm(requestCountData);
                    adminMyRequestCountRealm.commitTransaction();
                }
            }

            @Override
            public void onFailure(Call<MyCountJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Rebuilds the list and the chart from the two Realm caches without any network call. init
     * only reaches this method when the list cache has at least one row.
     */
    private void loadJSONDayWiseOffline() {
        CommonProgressDialog.showProgressDialog(progressDialog,
                CommonFeature.loading);
        offlineMyRequestdata = classMyRequestRealm.where(MyRequestData.class).findAll();
        adminMyRequestCountData = adminMyRequestCountRealm.where(MyRequestCountData.class).findAll();

        // Both results being null shows no list; the no-data view is shown unless message holds a
        // value.
        if (offlineMyRequestdata == null && adminMyRequestCountData == null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            if (message != null) {
                nodatafoundview.setVisibility(View.GONE);
            } else {
                nodatafoundview.setVisibility(View.VISIBLE);
            }
        } else {
            // The screen counts as empty only when both caches are empty. Otherwise the list is
            // shown, and the chart is drawn only if a count row exists.
            if (offlineMyRequestdata.size() == 0 && adminMyRequestCountData.size() == 0) {
                mRecyclerView.setVisibility(View.INVISIBLE);
                nodatafoundview.setVisibility(View.VISIBLE);
            } else {
                nodatafoundview.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                //&&&&&&&&&&&&&&&&&&&&&&&&&&& OFFLINE COUNT DATA GET AND SET  &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
                if (adminMyRequestCountData.size() > 0) {
                String tot_assigned = adminMyRequestCountData.get(0).getTotalassigned();
                String tot_close = adminMyRequestCountData.get(0).getTotalclose();
                String tot_under = adminMyRequestCountData.get(0).getTotalunderprocess();

                // A stored count that is empty is read as 100. For example, cached counts of "",
                // "4" and "6" display as 100, 4 and 6, with a total of 110.
                totalass = Integer.parseInt(TextUtils.isEmpty(tot_assigned) ? "100" : tot_assigned);
                totalclo = Integer.parseInt(TextUtils.isEmpty(tot_close) ? "100" : tot_close);
                totalunder = Integer.parseInt(TextUtils.isEmpty(tot_under) ? "100" : tot_under);

                tv_assigned.setText("" + totalass);
                tv_close.setText("" + totalclo);
                tv_under_process.setText("" + totalunder);
                // The same truncating percentage rule as the online path, including the zero-total
                // guard.
                int total = totalass + totalclo + totalunder;
                tv_total.setText("" + total);
                if (total == 0) {
                    presentAssigned = 0;
                    presentClose = 0;
                    presentUnder_P = 0;
                } else {
                    presentAssigned = totalass * 100 / total;
                    presentClose = totalclo * 100 / total;
                    presentUnder_P = totalunder * 100 / total;
                }

                setData(4, 100);
                mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                }


                Log.d("data", "Number of data received: " + offlineMyRequestdata.size());

                // The adapter is given the Realm query result itself rather than a copy of the
                // rows.
                mAdapter = new AdminMyRequestAdapter(context, offlineMyRequestdata, burl,from);
                mRecyclerView.setAdapter(mAdapter);
            }
        }
        CommonProgressDialog.dismissProgressDialog(progressDialog);

    }

    //Common Tutorial
    public void AddTutorial() {
        // The spotlight tutorial for the add button and the chart is shown at most once. The
        // first-launch flag is stored under TAG, which is taken from MyRequestActivity's simple
        // name, and it is turned off straight after showing.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            AdminCommonTutorial.showSportLight3ParameterChart(firstTimeSession, getActivity(), fab_add_request, getString(R.string.add_title), getString(R.string.add_des_req), "Request Chart", getString(R.string.chart_desc_req),
                    80, FirstTimeSession.add, FirstTimeSession.chart);
            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
        }
    }

    /**
     * Builds the filter dialog over the same query fields used for list requests. Filter copies
     * the inputs into those fields and reloads, Reset clears them and reloads, and Cancel only
     * closes the dialog. Only getRequestData is called, so the chart counts stay unfiltered.
     */
    public void openFilterPopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);

        mFilterView = LayoutInflater.from(context).inflate(
                R.layout.view_request_filter, null);

        final SingleSpinnerSearchFinal sp_request_department = (SingleSpinnerSearchFinal) mFilterView.findViewById(R.id.sp_request_department);
        final Spinner sp_request_source = (Spinner) mFilterView.findViewById(R.id.sp_request_source);
        final Spinner sp_request_status = (Spinner) mFilterView.findViewById(R.id.sp_request_status);
        final EditText datefrom = (EditText) mFilterView.findViewById(R.id.datefrom);
        final EditText dateto = (EditText) mFilterView.findViewById(R.id.dateto);

        // When a filter is already active, the previous dates are put back into the fields. They
        // may be the literal "empty" if a bound was left blank.
        if (isFilterOn) {
            datefrom.setText(this.datefrom);
            dateto.setText(this.dateto);
        }

        // Index 0 is the placeholder; the Filter button turns any choice that contains "Select"
        // into "" so that no status restriction is sent.
        List<String> list = new ArrayList<String>();
        list.add("Select Status");
        list.add("Open");
        list.add("Assigned");
        list.add("Under Process");
        list.add("Close");
        list.add("Cancel");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        sp_request_status.setAdapter(dataAdapter);


        // Picking a From date later than the current To date sets From equal to To, so the range
        // can never be reversed. An empty or "empty" To field accepts any date.
        datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String selectedDate = formatDate(dayOfMonth, month, year);
                        String date2 = dateto.getText().toString();
                        Date date;
                        // The picker's month index is zero-based, like Calendar's, and is passed
                        // on unchanged.
                        date = CommonDate.getDateObjectFromInt(dayOfMonth, month, year);
                        if (!CommonValidation.isNull(date2) && !date2.equalsIgnoreCase("empty")) {
                            if (date.after(CommonDate.getDateObjectFromString(date2))) {
                                datefrom.setText(date2);

                            } else {
                                datefrom.setText(selectedDate);
                            }
                        } else {
                            datefrom.setText(selectedDate);
                        }
                    }
                }, mYear, mMonth, mDay);

                dpd.show();
            }
        });


        // Picking a To date earlier than the current From date sets To equal to From. An empty or
        // "empty" From field accepts any date.
        dateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String selectedDate = formatDate(dayOfMonth, month, year);
                        String date2 = datefrom.getText().toString();
                        Date date;
                        date = CommonDate.getDateObjectFromInt(dayOfMonth, month, year);
                        if (!CommonValidation.isNull(date2) && !date2.equalsIgnoreCase("empty")) {
                            if (date.before(CommonDate.getDateObjectFromString(date2))) {
                                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                dateto.setText(date2);
                            } else {
                                dateto.setText(selectedDate);
                            }
                        } else {
                            dateto.setText(selectedDate);
                        }
                    }
                }, mYear, mMonth, mDay);

                dpd.show();
            }
        });

        alertDialogBuilder
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(mFilterView)
                .setPositiveButton("Filter",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                                // The EditTexts shadow the fields of the same names, so the
                                // qualified this is needed to store into the fragment's fields.
                                AdminRequestDeskFragmentOne.this.datefrom = datefrom.getText().toString();
                                AdminRequestDeskFragmentOne.this.dateto = dateto.getText().toString();
                                AdminRequestDeskFragmentOne.this.dept = sp_request_department.getSelectedItem().toString();
                                AdminRequestDeskFragmentOne.this.status1 = sp_request_status.getSelectedItem().toString();
                                AdminRequestDeskFragmentOne.this.comp_source = sp_request_source.getSelectedItem().toString();

                                // Placeholder spinner choices, recognised by "Select" anywhere in
                                // the text, are turned into "" so that no restriction is sent for
                                // them.
                                if (AdminRequestDeskFragmentOne.this.comp_source.contains("Select Source") || AdminRequestDeskFragmentOne.this.comp_source.contains("Select")) {
                                    AdminRequestDeskFragmentOne.this.comp_source = "";
                                }
                                if (AdminRequestDeskFragmentOne.this.status1.contains("Select Status") || AdminRequestDeskFragmentOne.this.status1.contains("Select")) {
                                    AdminRequestDeskFragmentOne.this.status1 = "";
                                }
                                if (AdminRequestDeskFragmentOne.this.dept.contains("Select Department") || AdminRequestDeskFragmentOne.this.dept.contains("Select")) {
                                    AdminRequestDeskFragmentOne.this.dept = "";
                                }
                                // Blank date fields go back to the "empty" marker that
                                // getRequestData expects; a one-sided range is then widened to a
                                // single day there.
                                if (AdminRequestDeskFragmentOne.this.datefrom.isEmpty()) {
                                    AdminRequestDeskFragmentOne.this.datefrom = "empty";
                                }
                                if (AdminRequestDeskFragmentOne.this.dateto.isEmpty()) {
                                    AdminRequestDeskFragmentOne.this.dateto = "empty";
                                }
                                // isFilterOn makes the next dialog restore these choices and is
                                // cleared by Reset or a swipe refresh.
                                isFilterOn = true;
                                getRequestData();
                            }
                        }
                )
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        }
                )
                .setNeutralButton("Reset",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Reset clears every filter and reloads the unfiltered list
                                // without touching the username.
                                isFilterOn = false;
                                AdminRequestDeskFragmentOne.this.dept = "";
                                AdminRequestDeskFragmentOne.this.datefrom = "empty";
                                AdminRequestDeskFragmentOne.this.dateto = "empty";
                                AdminRequestDeskFragmentOne.this.status1 = "";
                                AdminRequestDeskFragmentOne.this.comp_source = "";
                                getRequestData();
                                dialog.dismiss();
                            }
                        }
                );
        alertDialogBuilder.show();
        // The source and department spinners are filled after the dialog is shown. With a filter
        // active they are filled in "edit" mode with the previous choice pre-selected; otherwise
        // they start unselected.
        if (isFilterOn) {
            commonSpinner.getComplaintSource(sp_request_source, "edit", comp_source);
            commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_request_department, "edit", dept, false);
        } else {
            commonSpinner.getComplaintSource(sp_request_source, "", "");
            commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, sp_request_department, "", "", false);
        }
    }

    /**
     * Produces day/month/year with two-digit day and month, from a zero-based month index. For
     * example, day 5 with month index 0 formats as 05/01 followed by the four-digit year. Clearing
     * the time to zero first leaves no stray hours in the result.
     */
    private static String formatDate(int day, int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        cal.set(year, month, day);
        Date d = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(d);
    }

    public void animateFilterIcon(boolean animate) {
        // Starts or stops the filter-active animation on the toolbar view with id filter, read
        // through the toolbar field.
        View filterView = toolbar.findViewById(R.id.filter);
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (animate) {
            filterView.startAnimation(animation);
        } else {
            filterView.clearAnimation();
        }
    }

    /**
     * Fills the pie with three slices in the fixed order Assigned, Under Process and Close,
     * coloured red, yellow and green. It uses the current percentage fields, so the caller must
     * compute them first.
     */
    private void setData(int count, float range) {

        String s[] = {"Assigned", "Under Process", "Close"};


        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        entries.add(new PieEntry(presentAssigned, s[0]));
        entries.add(new PieEntry(presentUnder_P, s[1]));
        entries.add(new PieEntry(presentClose, s[2]));

        PieDataSet dataSet = new PieDataSet(entries, "");

        //set color

        dataSet.setColors(new int[]{R.color.red, R.color.yellow, R.color.green}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);

        // PercentFormatter appends a percent sign to each slice value; the values are already
        // whole-number percentages.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        data.removeDataSet(1);

        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();

        //RESET VALUES
        presentAssigned = 0;
        presentUnder_P = 0;
        presentClose = 0;
        totalcc = 0;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the filter item whose selection opens the filter dialog.
        inflater.inflate(R.menu.admin_complaint_toolbar_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the filter item is handled here; every selection is still passed to the superclass.
        if (id == R.id.filter) {
            openFilterPopup();
        }

        return super.onOptionsItemSelected(item);
    }
}
