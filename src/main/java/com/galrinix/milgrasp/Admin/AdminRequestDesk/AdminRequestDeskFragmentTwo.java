/*
 * Shows the admin request desk list, together with a pie chart and counters for assigned,
 * under-process and closed requests. When a connection is available it fetches the list and the
 * counts separately with Retrofit and caches both in two Realm files. When offline it rebuilds the
 * screen from those Realm files. The list is paged ten rows at a time by an offset kept in count,
 * and growing it depends on a scroll listener plus the loading flag. The filter fields (datefrom,
 * dateto, dept, status1, comp_source) are shared state: the filter dialog sets them, onRefresh
 * clears them, and every list request sends them.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the refresh listener of its own SwipeRefreshLayout, so a pull-to-refresh runs onRefresh,
 * which reloads the list and the counts with the filters cleared.
 */
public class AdminRequestDeskFragmentTwo extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Configuration for the Realm file that caches request rows. It is built in onCreateView and
     * classRequestRealm is opened from it.
     */
    RealmConfiguration realmConfiguration;
    /**
     * Configuration for the separate Realm file that holds the cached count row, which
     * adminRequestCountRealm is opened from.
     */
    RealmConfiguration realmConfigurationcount;
    Realm adminRequestCountRealm;
    private String message;
    Button btnreload;
    ProgressBar loadMoreProgressbar;
    /**
     * Serves as the key that AddTutorial passes to FirstTimeSession, so the chart tutorial is
     * shown once for this key.
     */
    public static String TAG = RequestDeskActivityDash.class.getSimpleName();
    FirstTimeSession firstTimeSession;
    /**
     * Is true while a next-page request is in flight. The scroll listener checks it so that a
     * second page request is not started before the first one returns.
     */
    boolean loading;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Sum of the three counters, and the divisor for the chart percentages. setData resets it to
     * zero after drawing.
     */
    int totalcc;
    TextView tvCardClosed, tvCardAssigned, tvCardTotal, tvCardUnderProcess;
    TextView tv_under_process, tv_assigned, tv_total, tv_close;
    /**
     * Filter values sent with each list request. The dates use the literal "empty" to mean no date
     * bound, while the other three use an empty string to mean no filter.
     */
    String datefrom, dateto, dept, status1, comp_source;
    LinearLayout nodatafoundview;
    TextView tv_under_process_label, tv_assigned_label, tv_total_label, tv_close_label;
    /**
     * Latest counts of assigned, closed and under-process requests. They come from the count API
     * or from the offline cache.
     */
    int totalass = 0, totalclo = 0, totalunder = 0;
    String lebal_assigned = "";
    String lebal_close = "";
    String lebal_under = "";
    /**
     * Whole-number percentages for the three pie slices. They are computed just before setData and
     * reset to zero by it.
     */
    int presentAssigned, presentUnder_P, presentClose;
    private PieChart mChart;
    /**
     * count is the offset of the next page in the list URL. It is reset to 0 by getRequestData and
     * grows by each page size received. curSize holds the adapter size before a page is appended.
     */
    int curSize, count;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AdminRequestAdapterDash mAdapter;
    private RecyclerView mRecyclerView;
    private static LinearLayoutManager mLayoutManager;
    /**
     * These lists are static, so they are shared by every instance of this fragment. jsondata
     * backs the adapter and grows as pages are appended, and moreJsonData holds only the last page
     * fetched.
     */
    private static List<RequestData> jsondata, moreJsonData;

    Toolbar toolbar;
    String barcode;
    String from;
    /**
     * Today's date, read into these fields each time a date picker opens, so that the picker
     * starts on the current day.
     */
    int mYear, mMonth, mDay;
    View mFilterView;

    CommonSpinner commonSpinner;
    /**
     * Set by the Filter button and cleared by Reset or onRefresh. While it is true, reopening the
     * dialog pre-fills the date fields with the current filter dates.
     */
    boolean isFilterOn;
    RealmResults<RequestCountData> adminRequestCountData;
    private Realm realm;
    RealmResults<RequestData> offlineRequestdata;
    Realm classRequestRealm;
    String burl;
    String username;
    String branch, academicyear, usertype;

    public AdminRequestDeskFragmentTwo() {
        // Required empty public constructor
    }

    /**
     * Both parameters go unread, so the fragment it returns carries an empty argument bundle.
     */
    public static AdminRequestDeskFragmentTwo newInstance(String param1, String param2) {
        AdminRequestDeskFragmentTwo fragment = new AdminRequestDeskFragmentTwo();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resets the filters and percentages, and reads the user's branch, year, username and barcode
     * from local storage. It then opens both Realm caches, wires the views and chart, and posts
     * the first load to the refresh layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_request_desk_fragment_two, container, false);
        context = getActivity();
        presentAssigned = 0;
        presentUnder_P = 0;
        presentClose = 0;
        totalcc = 0;
        // Starting with "empty" dates means the first request carries no date range.
        datefrom = "empty";
        dateto = "empty";
        dept = "";
        status1 = "";
        comp_source = "";
        from = "activity";
        context = getActivity();
        progressDialog = new ProgressDialog(context);
        CommonProgressDialog.dismissProgressDialog(new ProgressDialog(context));
        commonSpinner = new CommonSpinner(context);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Request_Desk);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);

        // Realm must be initialised before Realm.getInstance is called.
        // deleteRealmIfMigrationNeeded discards the cached file, instead of migrating it, whenever
        // the stored schema no longer matches the model classes.
        Realm.init(context);
        realmConfiguration = new RealmConfiguration.Builder().
                deleteRealmIfMigrationNeeded().name("Request_Data.realm").build();
        classRequestRealm = Realm.getInstance(realmConfiguration);

        // Counts are kept in their own Realm file, so clearing one cache with deleteAll leaves the
        // other untouched.
        realmConfigurationcount = new RealmConfiguration.Builder().
                deleteRealmIfMigrationNeeded().name("Admin_Request_Count.realm").build();
        adminRequestCountRealm = Realm.getInstance(realmConfigurationcount);

        firstTimeSession = new FirstTimeSession(context);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        loadMoreProgressbar = view.findViewById(R.id.more_progress_req_desk_two);
        btnreload = view.findViewById(R.id.btnreload);

        // Attaches the paging listener before any data arrives. It does nothing until jsondata is
        // non-null.
        implementScrollListener();

        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        tv_assigned = view.findViewById(R.id.tv_two);
        tv_close = view.findViewById(R.id.tv_three);
        tv_under_process = view.findViewById(R.id.tv_one);
        tv_total = view.findViewById(R.id.tv_four);
        tv_under_process_label = view.findViewById(R.id.tv_one_label);
        tv_assigned_label = view.findViewById(R.id.tv_two_label);
        tv_close_label = view.findViewById(R.id.tv_three_label);
        tv_total_label = view.findViewById(R.id.tv_four_label);
        tv_under_process_label.setText("Under Process : ");
        tv_assigned_label.setText("Assigned : ");
        tv_close_label.setText("Close : ");
        tv_total_label.setText("Total : ");
        // Shows zeros at first; getRequestCount or the offline load overwrite them later.
        tv_assigned.setText(totalass + "");
        tv_close.setText(totalclo + "");
        tv_under_process.setText(totalunder + "");
        tv_total.setText((totalclo + totalass + totalunder) + "");

        tvCardTotal = view.findViewById(R.id.tv_totalcount);
        tvCardAssigned = view.findViewById(R.id.tv_assigned);
        tvCardUnderProcess = view.findViewById(R.id.tv_underprocess);
        tvCardClosed = view.findViewById(R.id.tv_closed);

        tvCardAssigned.setText(totalass + "");
        tvCardClosed.setText(totalclo + "");
        tvCardUnderProcess.setText(totalunder + "");
        tvCardTotal.setText((totalclo + totalass + totalunder) + "");

        // A single LinearLayoutManager lays the rows out in a vertical list. It is kept in a
        // static field.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mChart = view.findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);
        // The hole radius of 59 percent sits inside the 62 percent translucent ring, which leaves
        // a 3 percent ring visible around the hole.
        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);
        mChart.setDrawSliceText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context, mChart.getX() + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Animates the empty chart on creation. The same animation is replayed each time new
        // counts are drawn.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5);
        l.setYEntrySpace(0);
        l.setYOffset(0f);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);

        // Registers this fragment so that a swipe triggers onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting the first load puts it after the layout pass, so the refresh indicator and the
        // dialogs are attached when it runs.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Online, the list and count requests run in parallel. Offline, the cached rows
                // are shown only if at least one is stored; otherwise the no-data view is shown
                // and the spinner is stopped.
                if (CommonInternetChecker.isOnline(context)) {
                    getRequestData();
                    getRequestCount();
                } else {
                    RealmResults<RequestData> offlineRping = classRequestRealm.where(RequestData.class).findAll();
                    int size = offlineRping.size();
                    if (size > 0) {
                        loadJSONDayWiseOffline();
                    } else {
                        Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                        mRecyclerView.setVisibility(View.INVISIBLE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
        return view;
    }

    /**
     * method for getting ticket data
     * use retrofit to get data from the server and bind it to arrayList
     */
    public void getRequestData() {
        // Resets the page offset, so this call always fetches the first page and the list is
        // rebuilt from scratch.
        count = 0;
        // If only one end of the date range is set, that date is copied to the other end. A single
        // chosen day therefore becomes a one-day range.
        if (!dateto.equals("empty") && datefrom.equals("empty")) {
            datefrom = dateto;
        }
        if (!datefrom.equals("empty") && dateto.equals("empty")) {
            dateto = datefrom;
        }
        // The dialog is dismissed by whichever of this callback or getRequestCount's callback
        // finishes first.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The URL path carries the page size 10 and the offset count, which is 0 here, so the
        // first request asks for rows 0 to 9.
        String requestdata = AppConfig.rest_api_common + "bindreqdesk/10/" + count + "/";
        AdminRequestApiResponse requestApiResponse = CommonNetworking.getRetroClient(context, requestdata, false)
                .create(AdminRequestApiResponse.class);
        Call<RequestJSONResponse> listRequestData = requestApiResponse.getOtherRequestdata(AppConfig.requestfrom,
                branch, academicyear, username,
                barcode, datefrom, dateto, dept, status1,
                username, comp_source);
        Log.d("TAG", username + "--" + barcode + "-" + datefrom + "--" + dateto + "--" + status1 + "--" + dept
                + "--" + username + "--" + comp_source);
        // Retrofit delivers these callbacks on the main thread, so the views and the Realm
        // instance opened on that thread can be touched directly.
        listRequestData.enqueue(new Callback<RequestJSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<RequestJSONResponse> call, @NonNull final Response<RequestJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                // A non-2xx response skips every branch below. The spinner and dialog are already
                // stopped, but the list is left as it was.
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    if (error) {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        // The body's list becomes the adapter's backing list directly. Later pages
                        // are appended to this same list object.
                        jsondata = response.body().getResponse();
                        mAdapter = new AdminRequestAdapterDash(context, jsondata, burl);
                        mRecyclerView.setAdapter(mAdapter);
                        if (jsondata.size() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            jsondata.size();
                            // Moves the offset past the rows just received. For example, 10 rows
                            // make count 10, so the next page request asks for offset 10.
                            count += jsondata.size();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // Clears the request cache before saving the new first page, so
                            // offline mode shows the rows of the latest load.
                            classRequestRealm.beginTransaction();
                            classRequestRealm.deleteAll();
                            classRequestRealm.commitTransaction();
                            // One unmanaged object is refilled on each pass. copyToRealm stores a
                            // managed copy of it, so the next pass can overwrite the fields
                            // without touching the stored row.
                            RequestData requestData = new RequestData();
                            for (int i = 0; i < jsondata.size(); i++) {
                                requestData.setRid(jsondata.get(i).getId());
                                requestData.setId(jsondata.get(i).getId());
                                requestData.setBranch(jsondata.get(i).getBranch());
                                requestData.setAcademicyear(jsondata.get(i).getAcademicyear());
                                requestData.setFeatureid(jsondata.get(i).getFeatureid());
                                requestData.setTicketno(jsondata.get(i).getTicketno());
                                requestData.setDate(jsondata.get(i).getDate());
                                requestData.setDepartment(jsondata.get(i).getDepartment());
                                requestData.setComplainType(jsondata.get(i).getComplainType());
                                requestData.setComplainSource(jsondata.get(i).getComplainSource());
                                requestData.setSubject(jsondata.get(i).getSubject());
                                requestData.setLocation(jsondata.get(i).getLocation());
                                requestData.setApproxdate(jsondata.get(i).getApproxdate());
                                requestData.setCompleteDate(jsondata.get(i).getCompleteDate());
                                requestData.setDescription(jsondata.get(i).getDescription());
                                requestData.setStatus(jsondata.get(i).getStatus());
                                requestData.setFdate(jsondata.get(i).getFdate());
                                requestData.setFromusername(jsondata.get(i).getFromuser());
                                requestData.setDatetime(jsondata.get(i).getDatetime());
                                // Each row is committed in its own transaction. Rows saved before
                                // a failure stay in the cache.
                                classRequestRealm.beginTransaction();
                                classRequestRealm.copyToRealm(requestData);
                                classRequestRealm.commitTransaction();
                            }
                        }
                    }
                }
            }

            // On a network failure the list is hidden and the no-data view is shown. A timeout
            // also gets a slow-connection flash message.
            @Override
            public void onFailure(@NonNull Call<RequestJSONResponse> call, @NonNull Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                nodatafoundview.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Loads the next page when the list is scrolled to the bottom and comes to rest.
     */
    private void implementScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) returns false when the list cannot move further down.
                // Checking SCROLL_STATE_IDLE means the check runs once, after the fling ends, and
                // not on every frame.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
                        && jsondata != null) {
                    if (CommonInternetChecker.isOnline(context)) {
                        // A first load with fewer than 10 rows means there is no next page, so no
                        // request is made. The loading flag blocks a duplicate request while one
                        // is in flight.
                        if (!loading && jsondata.size() >= 10) {
                            getMoreRequestData();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the page at offset count with the same filters as the first page, and appends the
     * rows to the shown list.
     */
    public void getMoreRequestData() {
        // Setting the flag before the request stops the scroll listener from starting another
        // request until one of the callbacks clears it.
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        // Fills in a missing date end in the same way as getRequestData, so both requests send the
        // same range.
        if (!dateto.equals("empty") && datefrom.equals("empty")) {
            datefrom = dateto;
        }
        if (!datefrom.equals("empty") && dateto.equals("empty")) {
            dateto = datefrom;
        }
        // Uses the offset reached so far. After two full pages, count is 20 and this asks for rows
        // 20 to 29.
        String requestdataurl = AppConfig.rest_api_common + "bindreqdesk/10/" + count + "/";
        AdminRequestApiResponse requestApiResponse = CommonNetworking.getRetroClient(context, requestdataurl, false)
                .create(AdminRequestApiResponse.class);
        Call<RequestJSONResponse> listRequestData = requestApiResponse.getOtherRequestdata(AppConfig.requestfrom,
                branch, academicyear, username, barcode,
                datefrom, dateto, dept, status1, username, comp_source);
        listRequestData.enqueue(new Callback<RequestJSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<RequestJSONResponse> call, @NonNull Response<RequestJSONResponse> response) {
                // The flag is cleared in both callbacks, so paging can resume after either a
                // success or a failure.
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    if (error) {
                        Toast.makeText(context, "Error ", Toast.LENGTH_SHORT).show();
                    } else {
                        moreJsonData = response.body().getResponse();
                        // An empty page means the end of the list has been reached, so a message
                        // is shown and nothing is appended.
                        if (moreJsonData.size() == 0) {
                            Toast.makeText(context, "No more data.", Toast.LENGTH_SHORT).show();
                        } else {
                            jsondata.size();
                            moreJsonData.size();
                            // The adapter size is taken before appending, so the insert notice
                            // starts at the first new position. For example, 10 shown plus 10 new
                            // rows notifies positions 10 through 19.
                            curSize = mAdapter.getItemCount();
                            jsondata.addAll(moreJsonData);
                            count += moreJsonData.size();
                            // Notifying only the inserted range lets the RecyclerView keep its
                            // scroll position instead of rebinding every row.
                            mAdapter.notifyItemRangeInserted(curSize, moreJsonData.size());//use inserted to make sure to add items at end of list
                            classRequestRealm.beginTransaction();
                            classRequestRealm.deleteAll();
                            classRequestRealm.commitTransaction();
                            // copyToRealmOrUpdate replaces a stored row that has the same primary
                            // key, instead of failing on it.
                            RequestData requestData = new RequestData();
                            for (int i = 0; i < moreJsonData.size(); i++) {
                                requestData.setRid(moreJsonData.get(i).getId());
                                requestData.setId(moreJsonData.get(i).getId());
                                requestData.setBranch(moreJsonData.get(i).getBranch());
                                requestData.setAcademicyear(moreJsonData.get(i).getAcademicyear());
                                requestData.setFeatureid(moreJsonData.get(i).getFeatureid());
                                requestData.setTicketno(moreJsonData.get(i).getTicketno());
                                requestData.setDate(moreJsonData.get(i).getDate());
                                requestData.setDepartment(moreJsonData.get(i).getDepartment());
                                requestData.setComplainType(moreJsonData.get(i).getComplainType());
                                requestData.setComplainSource(moreJsonData.get(i).getComplainSource());
                                requestData.setSubject(moreJsonData.get(i).getSubject());
                                requestData.setLocation(moreJsonData.get(i).getLocation());
                                requestData.setApproxdate(moreJsonData.get(i).getApproxdate());
                                requestData.setCompleteDate(moreJsonData.get(i).getCompleteDate());
                                requestData.setDescription(moreJsonData.get(i).getDescription());
                                requestData.setStatus(moreJsonData.get(i).getStatus());
                                requestData.setFdate(moreJsonData.get(i).getFdate());
                                requestData.setFromusername(moreJsonData.get(i).getFromuser());
                                requestData.setDatetime(moreJsonData.get(i).getDatetime());
                                classRequestRealm.beginTransaction();
                                classRequestRealm.copyToRealmOrUpdate(requestData);
                                classRequestRealm.commitTransaction();
                            }
                        }
                    }
                }
            }

            // On failure the loading flag is released and the footer spinner hidden, while the
            // rows already shown stay on screen.
            @Override
            public void onFailure(@NonNull Call<RequestJSONResponse> call, @NonNull Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Rebuilds the list, counters and chart from the two Realm caches. The adapter is given the
     * live RealmResults of request rows.
     */
    private void loadJSONDayWiseOffline() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        offlineRequestdata = classRequestRealm.where(RequestData.class).findAll();
        adminRequestCountData = adminRequestCountRealm.where(RequestCountData.class).findAll();
        if (offlineRequestdata == null && adminRequestCountData == null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            if (message != null) {
                nodatafoundview.setVisibility(View.GONE);
            } else {
                nodatafoundview.setVisibility(View.VISIBLE);
            }
        } else if (offlineRequestdata.size() == 0 && adminRequestCountData.size() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            nodatafoundview.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);
            // The count cache may be empty even when request rows exist, so get(0) is read only
            // when hasCount is true.
            boolean hasCount = adminRequestCountData.size() > 0;
            String totalassigned = hasCount ? adminRequestCountData.get(0).getTotalassigned() : null;
            String totalclose = hasCount ? adminRequestCountData.get(0).getTotalclose() : null;
            String totalunderprocess = hasCount ? adminRequestCountData.get(0).getTotalunderprocess() : null;
            // A missing or blank count falls back to "100". With all three missing, each counter
            // shows 100, the total is 300, and each slice is 33 percent.
            if (TextUtils.isEmpty(totalassigned)) totalassigned = "100";
            if (TextUtils.isEmpty(totalclose)) totalclose = "100";
            if (TextUtils.isEmpty(totalunderprocess)) totalunderprocess = "100";
            totalass = Integer.parseInt(totalassigned);
            totalclo = Integer.parseInt(totalclose);
            totalunder = Integer.parseInt(totalunderprocess);

            tv_assigned.setText(totalass + "");
            tv_close.setText(totalclo + "");
            tv_under_process.setText(totalunder + "");
            // The total is the sum of the three shown counters, and it is the divisor for the
            // percentages below.
            totalcc = totalass + totalclo + totalunder;
            tv_total.setText(totalcc + "");

            tvCardAssigned.setText(totalass + "");
            tvCardClosed.setText(totalclo + "");
            tvCardUnderProcess.setText(totalunder + "");
            tvCardTotal.setText(totalcc + "");

            // Guards the division. With a zero total every slice is 0 instead of throwing an
            // ArithmeticException.
            if (totalcc == 0) {
                presentAssigned = 0;
                presentClose = 0;
                presentUnder_P = 0;
            } else {
                // Integer percentages truncate. For example, counts 1, 1 and 1 give 33, 33 and 33,
                // which sum to 99, not 100.
                presentAssigned = totalass * 100 / totalcc;
                presentClose = totalclo * 100 / totalcc;
                presentUnder_P = totalunder * 100 / totalcc;
            }
            // Draws the chart from the percentages just computed. setData then zeroes those
            // percentages and the total.
            setData(4, 100);
            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            Log.d("data", "Number of data received: " + offlineRequestdata.size());
            mAdapter = new AdminRequestAdapterDash(context, offlineRequestdata, burl);
            mRecyclerView.setAdapter(mAdapter);
        }
        CommonProgressDialog.dismissProgressDialog(progressDialog);
    }

    /**
     * Fetches the three request counts, shows them in both sets of counters and in the chart, and
     * caches the raw strings in the count Realm file.
     */
    public void getRequestCount() {
        String requestcountapi = AppConfig.mobile_common_api
                + "getrequestscount/";
        AdminRequestApiResponse requestApiResponse = CommonNetworking.getRetroClient(context, requestcountapi, false)
                .create(AdminRequestApiResponse.class);
        // Unlike the list request, this one sends no filter values, so the counts do not follow
        // the filter dialog.
        Call<CountJSONResponse> countdata = requestApiResponse.getrequestcount(AppConfig.requestfrom,
                branch, academicyear, username, barcode);
        countdata.enqueue(new Callback<CountJSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<CountJSONResponse> call, @NonNull Response<CountJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // The body's error flag decides whether the counters are updated. A true flag
                    // leaves the counters and the chart as they were.
                    Boolean status = response.body().getError();
                    if (status) {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    } else {
                        // The count strings are parsed as ints. A value that is not a number makes
                        // Integer.parseInt throw inside this callback.
                        totalass = Integer.parseInt(response.body().getTotalassigned());
                        totalclo = Integer.parseInt(response.body().getTotalclose());
                        totalunder = Integer.parseInt(response.body().getTotalunderprocess());
                        tv_assigned.setText(totalass + "");
                        tv_close.setText(totalclo + "");
                        tv_under_process.setText(totalunder + "");
                        totalcc = totalass + totalclo + totalunder;
                        tv_total.setText(totalcc + "");
                        tvCardAssigned.setText(totalass + "");
                        tvCardClosed.setText(totalclo + "");
                        tvCardUnderProcess.setText(totalunder + "");
                        tvCardTotal.setText(totalcc + "");
                        // Same percentage rule as the offline path: a zero total gives zero
                        // slices, and otherwise each slice is its count times 100 divided by the
                        // total, truncated.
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
                    // The cache is replaced on every successful response, even when the body's
                    // error flag is true. Afterwards it holds at most one count row.
                    adminRequestCountRealm.beginTransaction();
                    adminRequestCountRealm.deleteAll();
                    adminRequestCountRealm.commitTransaction();
                    RequestCountData requestCountData = new RequestCountData();
                    // The row id is a number built from the current time with the pattern yyMHHss:
                    // two-digit year, month with no padding, two-digit hour and two-digit seconds.
                    requestCountData.setRid(Long.parseLong(new SimpleDateFormat("yyMHHss").format(new Date())));
                    requestCountData.setTotalassigned(response.body().getTotalassigned());
                    requestCountData.setTotalclose(response.body().getTotalclose());
                    requestCountData.setTotalopen(response.body().getTotalopen());
                    requestCountData.setTotalunderprocess(response.body().getTotalunderprocess());
                    adminRequestCountRealm.beginTransaction();
                    adminRequestCountRealm.copyToRealm(requestCountData);
                    adminRequestCountRealm.commitTransaction();
                }
            }

            // Stops the swipe spinner here because the success callback of this request does not.
            // On success, getRequestData's callback is the one that stops it.
            @Override
            public void onFailure(@NonNull Call<CountJSONResponse> call, @NonNull Throwable t) {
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
     * Shows the chart tutorial only when FirstTimeSession reports a first launch for TAG, then
     * records the launch so that later calls do nothing.
     */
    public void AddTutorial() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            String des = getString(R.string.chart_desc_req);
            AdminCommonTutorial.Chartonly(firstTimeSession, getActivity()
                    , "Request Chart", des, FirstTimeSession.chart, "");
            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
        }
    }

    /**
     * Builds a filter dialog with department, source and status spinners and two date fields.
     * Filter stores the choices in the filter fields and reloads page one, while Reset clears them
     * and reloads.
     */
    public void openFilterPopup() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_request_filter, null);
        final Spinner sp_request_department = view.findViewById(R.id.sp_request_department);
        final Spinner sp_request_source = view.findViewById(R.id.sp_request_source);
        final Spinner sp_request_status = view.findViewById(R.id.sp_request_status);
        final EditText et_datefrom = view.findViewById(R.id.datefrom);
        final EditText et_dateto = view.findViewById(R.id.dateto);
        // Only the dates are restored when the dialog reopens. The status spinner starts again at
        // "Select Status".
        if (isFilterOn) {
            et_datefrom.setText(datefrom);
            et_dateto.setText(dateto);
        }
        // The first entry is a placeholder. Its text is recognised later by contains and turned
        // into an empty status.
        List<String> spinnerArray = new ArrayList<String>();
        spinnerArray.add("Select Status");
        spinnerArray.add("Open");
        spinnerArray.add("Assigned");
        spinnerArray.add("Under Process");
        spinnerArray.add("Close");
        spinnerArray.add("Cancel");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_request_status.setAdapter(adapter);
        // Opens a date picker at today's date for the start field.
        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // The text read from the end field is compared with the chosen
                                // start date. A start date later than the end date is replaced by
                                // the end date, so the range is never reversed.
                                String date = formatDate(dayOfMonth, monthOfYear, year);
                                String fromdate = et_dateto.getText().toString();
                                Date ActivityDate1 = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                if (!CommonValidation.isNull(fromdate)) {
                                    Date period1 = CommonDate.getDateObjectFromString(fromdate);
                                    // Dates in the field are compared as Date objects, not as
                                    // strings, so the dd/MM/yyyy order does not affect the
                                    // comparison.
                                    if (ActivityDate1.after(period1)) {
                                        et_datefrom.setText(fromdate);
                                    } else {
                                        et_datefrom.setText(date);
                                    }
                                } else {
                                    et_datefrom.setText(date);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // The end field uses a touch listener that acts on ACTION_DOWN only, so one tap opens one
        // picker and the later events of the same gesture do nothing.
        et_dateto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A chosen end date earlier than the start date is replaced by the start date,
                // mirroring the check on the start field.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    String date = formatDate(dayOfMonth, monthOfYear, year);
                                    String fromdate = et_datefrom.getText().toString();
                                    Date ActivityDate2 = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);
                                    if (!CommonValidation.isNull(fromdate)) {
                                        Date period1 = CommonDate.getDateObjectFromString(fromdate);
                                        if (ActivityDate2.before(period1)) {
                                            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                            et_dateto.setText(fromdate);
                                        } else {
                                            et_dateto.setText(date);
                                        }
                                    } else {
                                        et_dateto.setText(date);
                                    }
                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
                // Returning true consumes every touch on this field, so the EditText's own touch
                // handling does not run.
                return true;
            }
        });
        // The dialog's three buttons are Filter (apply), Cancel (close without changes) and Reset
        // (clear and reload).
        alertDialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter Events")
                .setView(view)
                .setPositiveButton("Filter",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Reads every control when Filter is pressed. The date fields hold
                                // dd/MM/yyyy text produced by formatDate, or the start date copied
                                // into the end field by the clamping above.
                                datefrom = et_datefrom.getText().toString();
                                dateto = et_dateto.getText().toString();
                                dept = sp_request_department.getSelectedItem().toString();
                                status1 = sp_request_status.getSelectedItem().toString();
                                comp_source = sp_request_source.getSelectedItem().toString();
                                // Placeholder selections are turned into empty strings, so the
                                // request carries no filter for that field.
                                if (comp_source.contains("Select Source")) {
                                    comp_source = "";
                                }
                                if (status1.contains("Select Status")) {
                                    status1 = "";
                                }
                                if (dept.contains("Select Department")) {
                                    dept = "";
                                }
                                // Blank date fields become the "empty" marker that getRequestData
                                // checks before it mirrors a single date to the other end.
                                if (datefrom.equals("")) {
                                    datefrom = "empty";
                                }
                                if (dateto.equals("")) {
                                    dateto = "empty";
                                }
                                // Marks the filter as active before reloading, so the dialog
                                // pre-fills the dates next time. getRequestData then starts again
                                // from offset 0.
                                isFilterOn = true;
                                getRequestData();
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            // Reset clears the same fields that onRefresh clears, but it reloads only the list and
            // not the counts.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isFilterOn = false;
                dept = "";
                datefrom = "empty";
                dateto = "empty";
                status1 = "";
                comp_source = "";
                getRequestData();
                dialog.dismiss();
            }
        });

        // The dialog is shown before the source and department spinners are filled. Each spinner
        // is given the current filter value.
        alertDialog.show();
        // The current comp_source and dept values are passed along with the spinner, so the
        // spinner can reflect the active filter.
        commonSpinner.getComplaintSource(sp_request_source, "edit", comp_source);
        commonSpinner.getDepartment(sp_request_department, "edit", dept);
    }

    /**
     * Turns picker values into dd/MM/yyyy text. The month is zero-based as in Calendar, so day 5
     * with month 0 formats as 05/01 followed by the four-digit year.
     */
    private static String formatDate(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        // Starting from time zero leaves the hour, minute, second and millisecond fields at their
        // epoch values, because set(year, month, day) changes only the date fields.
        calendar.setTimeInMillis(0);
        calendar.set(year, month, day);
        Date chosenDate = calendar.getTime();
        // The pattern must match what CommonDate.getDateObjectFromString parses, since the picker
        // handlers read these strings back with it.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        return df.format(chosenDate);
    }

    /**
     * Rebuilds the pie data from the three percentage fields and redraws the chart.
     */
    private void setData(int count, float range) {
        String cA = "Assigned";
        String cU_P = "Under Process";
        String cC = "Close";
        // Slices are added in the order assigned, under process, closed. MY_COLORS is applied in
        // that order, so the colours pair red, yellow and green with the slices respectively.
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(presentAssigned, cA));
        entries.add(new PieEntry(presentUnder_P, cU_P));
        entries.add(new PieEntry(presentClose, cC));
        PieDataSet dataSet = new PieDataSet(entries, "");
        // These are colour resource ids, not colour values. The setColors overload that takes a
        // Context resolves them to real colours.
        final int[] MY_COLORS = {R.color.red, R.color.yellow, R.color.green};
        dataSet.setColors(MY_COLORS, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueLineColor(Color.WHITE);
        PieData data = new PieData(dataSet);
        // PercentFormatter shows each slice's share of the pie total with a percent sign.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.removeDataSet(1);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
        // Zeroes the total and percentages after drawing, so each caller must recompute them
        // before calling setData again.
        totalcc = 0;
        presentUnder_P = 0;
        presentClose = 0;
        presentAssigned = 0;
    }

    /**
     * Pull-to-refresh handler, also called by the reload button. It clears every filter and then
     * loads again, in the same online or offline way as the first load.
     */
    @Override
    public void onRefresh() {
        // Rereads branch, year and username in case they changed. The barcode read in onCreateView
        // stays as it was.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        // Clearing the filters here means a refresh always shows the unfiltered first page, and
        // the filter dialog will open with blank dates.
        datefrom = "empty";
        dateto = "empty";
        dept = "";
        status1 = "";
        comp_source = "";
        isFilterOn = false;
        // Online, both requests run again. The list request resets the paging offset to 0.
        if (CommonInternetChecker.isOnline(context)) {
            getRequestData();
            getRequestCount();
        } else {
            // Offline, the cache is used only when it holds at least one request row. Otherwise
            // the spinner is stopped and the no-data view is shown.
            RealmResults<RequestData> offlineRping = classRequestRealm.where(RequestData.class).findAll();
            int size = offlineRping.size();
            if (size > 0) {
                loadJSONDayWiseOffline();
            } else {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                mRecyclerView.setVisibility(View.INVISIBLE);
                nodatafoundview.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
