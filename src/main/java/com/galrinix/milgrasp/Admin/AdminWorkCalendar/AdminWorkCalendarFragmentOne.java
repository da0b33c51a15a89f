/*
 * Shows the signed-in admin's own work-calendar tasks as a paged list, with summary counts and a
 * pie chart of pending, completed and open tasks. onCreateView finds the views, loads the session
 * fields and calls initViews. initViews requests the feature permissions and then either fetches
 * from the server through loadJSON and loadJSONPieChart, or falls back to the offline copy. The
 * scroll listener appends further pages through loadMoreJSON. All three loaders share the paging
 * offset count and the data list that backs the adapter, so a refresh must reset count before the
 * next page is requested. Swipe-to-refresh and the parent activity's refresh listener both start
 * these loads again.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminWorkCalendarFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The hosting activity, captured in onCreateView; every request, offline read, toast and
     * dialog below uses it.
     */
    Context context;
    private RecyclerView recyclerView;
    private AdminWorkCalendarAdapter adapter;
    /**
     * The list the adapter shows. loadJSON clears and refills it, loadMoreJSON appends to it, and
     * the offline path replaces the reference outright.
     */
    private List<AdminWorkCalendarData> data = new ArrayList<>();
    ProgressBar progressBar;
    /**
     * count is the paging offset placed in the request URL and grows by 10 per page; curSize is
     * the adapter's item count just before an append, used as the insertion start.
     */
    int count, curSize;
    private SwipeRefreshLayout swipeRefreshLayout;
    String burl;
    /**
     * The filter fields keep their initial values in this class and are sent unchanged with every
     * list and chart request.
     */
    String branch, academicyear, usertype, assigned_to = "", status = "", type = "", fromdate = "", todate = "", priority = "";
    TextView tv_total_tasks, tv_completed_task, tv_pending_task, tvCounts, tv_open_task, tv_open, tvCardTotal, tvCardAssigned, tvCardUnderProcess, tvCardClosed;
    String username, isFromStudentSearch = "";
    LinearLayout loadMoreProgress;
    /**
     * Starts as the session barcode; each loader overwrites it with the intent's barcode when the
     * activity was opened from a student search.
     */
    String barcode = "";
    LinearLayoutManager layoutManager;
    FloatingActionButton fab;
    Toolbar toolbar;
    List<AdminWorkCalendarData> dataNew;
    /**
     * Scroll metrics refreshed on each downward scroll and compared to decide when the last row is
     * on screen.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * True while a loadMoreJSON request is in flight, so the scroll listener cannot start a second
     * page request before the first one returns.
     */
    boolean loading;
    /**
     * Cleared when a page load starts and set again only by a new touch scroll, so one drag
     * gesture triggers at most one page request.
     */
    private boolean userScrolled = true;
    public NestedScrollView nestedScrollView;
    /**
     * Permission flags use "1" for granted; they stay "0" until the permission callback in
     * initViews replaces add, edit and delete.
     */
    public String permissionview = "0";
    public String permissionadd = "0";
    public String permissionedit = "0";
    public String permissiondelete = "0";
    public String permissionapproval = "0";
    View nodatafoundview;
    /**
     * The total strings come from the pie-chart response; the three count strings are filled only
     * by the broadcast receiver.
     */
    String totalOpen, totalInProcess, totalCompleted, openCounts, inprocessCounts, completedCounts;
    private PieChart mChart;
    BroadcastReceiver mMessageReceiver;
    /**
     * Parsed task counts and their whole-number percentages; the percentages are reset to 0 after
     * every chart build.
     */
    int pendingCount, completedCount, openCount, totalCount, presentPendingCount, presentCompletedCount, presentOpenCount;

    /**
     * Puts the three permission flags into the argument bundle. The fields with the same names are
     * filled by the permission callback in initViews, not from these arguments.
     */
    public static AdminWorkCalendarFragmentOne newInstance(String permissionadd,
                                                           String permissionedit,
                                                           String permissiondelete) {
        AdminWorkCalendarFragmentOne fragment = new AdminWorkCalendarFragmentOne();
        Bundle args = new Bundle();
        args.putString("permissionadd", permissionadd);
        args.putString("permissionedit", permissionedit);
        args.putString("permissiondelete", permissiondelete);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this constructor, so any starting values have to
     * travel in the arguments bundle.
     */
    public AdminWorkCalendarFragmentOne() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.admin_work_calendar_fragment_one, container, false);
        context = getActivity();

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        burl = CommonSubdomain.getSubdomain(context);
        // Must run before any loader, because branch, academic year, username and barcode are sent
        // as request parameters.
        setSession();

        // The layout ids are positional: tv_one is the total, tv_two completed, tv_three pending
        // and tv_four open.
        tv_total_tasks = rootView.findViewById(R.id.tv_one);
        tv_completed_task = rootView.findViewById(R.id.tv_two);
        tv_pending_task = rootView.findViewById(R.id.tv_three);
        tvCounts = rootView.findViewById(R.id.tvCounts);
        tv_open_task = rootView.findViewById(R.id.tv_four);
        tv_open = rootView.findViewById(R.id.tv_four_label);


        // The button opens the add screen. Its visibility is decided later by the add permission.
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, AdminWorkCalendarAdd.class);
                startActivity(i);
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        nodatafoundview = rootView.findViewById(R.id.nodatafoundview);
        // Replaces the looked-up view with one built inside rvRelativelayout; CommonValidation
        // then shows either this view or the recycler, never both.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) rootView.findViewById(R.id.rvRelativelayout));
        loadMoreProgress = rootView.findViewById(R.id.loadMoreProgress);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        recyclerView = rootView.findViewById(R.id.my_recycler_view);

        // Fixed size lets RecyclerView skip re-measuring itself when items are inserted during
        // paging.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        tvCardTotal = rootView.findViewById(R.id.tv_totalcount);
        tvCardAssigned = rootView.findViewById(R.id.tv_assigned);
        tvCardUnderProcess = rootView.findViewById(R.id.tv_underprocess);
        tvCardClosed = rootView.findViewById(R.id.tv_closed);

        // initViews runs only after fab, recycler and swipe layout are assigned, since both it and
        // its callbacks use them.
        initViews();
        // The chart is styled here while empty; its slices arrive later through the asynchronous
        // callback in loadJSONPieChart.
        initPieChart(rootView);
        implementScrollListener();
        new CommonApis(context).getStatus(context, CommonString.Work_Calendar);
        // Swipe gestures call this class's onRefresh, which reruns initViews in full.
        swipeRefreshLayout.setOnRefreshListener(this);

        mMessageReceiver = new BroadcastReceiver() {
            // This method will be called
            // whenever an broadcast is received.
            @Override
            public void onReceive(Context context, Intent intent) {
                LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
                        new IntentFilter("custom-message"));
                // Reads the Open, inProcess and Completed extras into the string fields and shows
                // all three in a toast.
                openCounts = intent.getStringExtra("Open");
                inprocessCounts = intent.getStringExtra("inProcess");
                completedCounts = intent.getStringExtra("Completed");
                Toast.makeText(context, openCounts + " " + inprocessCounts + " " + completedCounts, Toast.LENGTH_SHORT).show();
            }
        };

        ((AdminWorkCalendar) getActivity()).setFragmentRefreshListener(new AdminWorkCalendar.FragmentRefreshListener() {
            @Override
            public void onRefresh() {
                // Called by the parent activity. When online it reloads the list and the chart;
                // otherwise it stops the spinner and hides the list, without the offline fallback
                // that initViews uses.
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                    loadJSONPieChart();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has returned, so fab and the root view both exist when the drag
        // handling is attached.
        super.onViewCreated(view, savedInstanceState);
        //to make fab draggable
        new CommonAnimation().setFabDraggable(context,fab,view);
    }

    /**
     * Reads the user's branch, academic year, type, name and barcode from the local SQLite
     * session; these feed every request in this class.
     */
    public void setSession() {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
    }

    /**
     * Sets the chart up as a donut. The white hole takes 59 percent of the radius and the
     * translucent green ring reaches 62 percent, leaving a thin band around the hole.
     */
    public void initPieChart(View rootView) {
        mChart = (PieChart) rootView.findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0f, 1f, 0f, 0f);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);

        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);

        // Slice labels are hidden, so slice names appear only in the legend while the percentages
        // are still drawn on the slices.
        mChart.setDrawSliceText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // A tapped slice shows a toast with the chart view's x position; clearing the selection
        // does nothing.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context, mChart.getX() + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // This animation plays on the empty chart; each successful chart load animates again after
        // setData.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // The legend sits above the chart at the right, laid out in a row and drawn outside the
        // chart area.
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
        initViews();
    }

    /**
     * Chooses between server and offline data based on connectivity. When online, the permission
     * request and the list and chart requests run in parallel, so their callbacks can arrive in
     * any order.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.workcalendar, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isPermission, String add, String edit, String view, String delete, String approval) {
                    if (isPermission) {
                        permissionadd = add;
                        permissionedit = edit;
                        permissiondelete = delete;
                        // Only the exact string "1" shows the add button; any other value hides
                        // it.
                        if (permissionadd.equals("1")) {
                            fab.setVisibility(View.VISIBLE);
                        } else {
                            fab.setVisibility(View.GONE);
                        }
                        // A list that loaded first got the default "0" values, so its adapter is
                        // rebuilt with the granted ones.
                        if (adapter != null) {
                            adapter = new AdminWorkCalendarAdapter(context, data, "my", permissionadd, permissionedit, permissiondelete);
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        fab.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            fab.setVisibility(View.GONE);
        }

        // The swipe spinner stops at once; progress for the network loads is shown by progressBar
        // instead.
        swipeRefreshLayout.setRefreshing(false);

        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(); //load data
            loadJSONPieChart();
        } else {
            // The offline read is cast to the task-data list. The data reference is replaced, so
            // later appends go to this list, not the earlier one.
            data = (List<AdminWorkCalendarData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.myWorkCalendar, "", "");
            // With stored rows the list is shown under an offline notice; with none, a retry
            // dialog appears and the empty-state view is shown instead.
            if (data.size() > 0) {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                CommonValidation.showRecyclerView(recyclerView, nodatafoundview);

                adapter = new AdminWorkCalendarAdapter(context, data, "my", permissionadd, permissionedit, permissiondelete);
                recyclerView.setAdapter(adapter);
            } else {
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
            }
        }
    }

    /**
     * Detects when the last row comes into view during a user scroll and requests the next page.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView touch-scroll constant is 1, the same value as RecyclerView's
                // dragging state, so this fires when the user starts dragging.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) are checked, so scrolling back up never
                // requests a page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        // Example: with 10 items, 6 rows on screen and the first visible at
                        // position 4, 6 + 4 = 10 equals the item count, so the next page is
                        // requested.
                        if (userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the first page and replaces the list contents with it.
     */
    public void loadJSON() {
        // Resets the offset so the URL asks for the first page from 0.
        count = 0;
        progressBar.setVisibility(View.VISIBLE);

        //To get data from another class
        Intent i = getActivity().getIntent();
        // When the activity was opened from a student search with "yes", that student's barcode
        // replaces the session barcode for this request.
        if (i != null) {
            if (i.hasExtra("isFromStudentSearch")) {
                isFromStudentSearch = i.getStringExtra("isFromStudentSearch");
                if (isFromStudentSearch.equals("yes")) {
                    barcode = i.getStringExtra("barcode");
                }
            }
        }

        // The path carries page size 10 and then the offset, e.g. .../bindworkcalendar/10/0/ for
        // the first page and .../10/20/ for the third.
        String rest_api_unbind = AppConfig.rest_api_work_calendar + "bindworkcalendar" + '/' + "10" + '/' + count + '/';
        // The full endpoint path is used as the Retrofit base URL, which Retrofit accepts only
        // when it ends in '/', hence the trailing separator.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, rest_api_unbind, false);
        AdminWorkCalendarApiInterface apiInterface = retrofit.create(AdminWorkCalendarApiInterface.class);
        Call<AdminWorkCalendarJSONResponse> call = apiInterface.getWorkCalendar(AppConfig.requestfrom, branch, academicyear, assigned_to, status, type, fromdate, todate, priority, username, barcode);
        call.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A server-side error flag is shown the same way as an HTTP failure: the
                    // recycler is hidden and the empty-state view shown.
                    boolean error = response.body().getError();
                    if (error) {
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                    } else {
                        List<AdminWorkCalendarData> result = response.body().getResult();
                        int counts = result.size();
                        if (counts == 0) {
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                            tvCounts.setText("No Records Found");
                        } else {
                            int datas = result.size();
                            Log.d("data", "Number of data received: " + datas);
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundview);

                            // Shows the size of the first page as the total. The chart response
                            // later writes the server total into the same view, so whichever
                            // callback runs last decides the displayed number.
                            tv_total_tasks.setText(datas + "");
                            // Clearing and refilling keeps the same list instance; a new adapter
                            // is still built so it picks up the current permission flags.
                            data.clear();
                            data.addAll(result);
                            adapter = new AdminWorkCalendarAdapter(context, data, "my", permissionadd, permissionedit, permissiondelete);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            curSize = adapter.getItemCount();
                            // Moves the offset from 0 to 10, so the next loadMoreJSON asks for the
                            // second page.
                            count = count + 10;
                            //To store data in offline
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.myWorkCalendar);
                        }
                    }
                } else {
                    CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                }
            }

            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches the summary counts, writes them to the text views and summary cards, and rebuilds
     * the pie chart from them.
     */
    public void loadJSONPieChart() {
        // This resets the same paging offset as loadJSON. Both are called together on refresh, so
        // the offset is 10 again once the list response arrives.
        count = 0;
        progressBar.setVisibility(View.VISIBLE);

        //To get data from another class
        Intent i = getActivity().getIntent();
        if (i != null) {
            if (i.hasExtra("isFromStudentSearch")) {
                isFromStudentSearch = i.getStringExtra("isFromStudentSearch");
                // Applies the same student-search barcode override as the list loaders, so the
                // chart counts match the listed tasks.
                if (isFromStudentSearch.equals("yes")) {
                    barcode = i.getStringExtra("barcode");
                }
            }
        }

        // Same parameters as the list request, but sent to the getpiechart endpoint without paging
        // segments.
        String rest_api_unbind = AppConfig.rest_api_work_calendar + "getpiechart" + '/';
        Retrofit retrofit = CommonNetworking.getRetroClient(context, rest_api_unbind, false);
        AdminWorkCalendarApiInterface apiInterface = retrofit.create(AdminWorkCalendarApiInterface.class);
        Call<AdminWorkCalendarJSONResponse> call = apiInterface.getWorkCalendar(AppConfig.requestfrom, branch, academicyear, assigned_to, status, type, fromdate, todate, priority, username, barcode);
        call.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (!error) {
                        List<AdminWorkCalendarData> result = response.body().getResult();
                        int counts = result.size();
                        if (counts != 0) {
                            // Only the first result row is read; its numeric fields are turned
                            // into strings for the text views.
                            totalInProcess = result.get(0).getInprocess() + "";
                            totalCompleted = result.get(0).getCompleted() + "";
                            totalOpen = result.get(0).getOpen() + "";
                            String total = result.get(0).getTotal() + "";
                            tv_open_task.setText(totalOpen);
                            tv_pending_task.setText(totalInProcess);
                            tv_completed_task.setText(totalCompleted);
                            tv_total_tasks.setText(total);

                            tvCardAssigned.setText(totalOpen);
                            tvCardClosed.setText(totalCompleted);
                            tvCardUnderProcess.setText(totalInProcess);
                            tvCardTotal.setText(total);

                            // The open count is derived rather than read from the response: with
                            // total 20, completed 8 and in-process 5, open is 20 - 8 - 5 = 7.
                            pendingCount = Integer.parseInt(totalInProcess);
                            completedCount = Integer.parseInt(totalCompleted);
                            totalCount = Integer.parseInt(total);
                            openCount = totalCount - completedCount - pendingCount;

                            // A zero total would divide by zero below, so the chart is hidden
                            // instead.
                            if(totalCount != 0){
                                mChart.setVisibility(View.VISIBLE);
                                // Integer division truncates: with total 20 the shares are 5→25,
                                // 8→40 and 7→35. With total 3 and one task in each state, each
                                // share is 33 and the slices add up to 99.
                                presentPendingCount = (pendingCount * 100) / totalCount;
                                presentCompletedCount = (completedCount * 100) / totalCount;
                                presentOpenCount = (openCount * 100) / totalCount;
                            }else{
                                mChart.setVisibility(View.GONE);
                            }

                            // When the total is 0, the percentages still hold the 0 left by the
                            // reset at the end of the previous setData, so the hidden chart gets
                            // three zero slices.
                            setData(4, 100);
                            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Builds three slices in fixed order, Pending, Completed and Open, from the percentage fields;
     * colours are matched to slices by the same index.
     */
    private void setData(int count, float range) {
        String mParties[] = {"Pending", "Completed", "Open"};
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(presentPendingCount, mParties[0]));
        entries.add(new PieEntry(presentCompletedCount, mParties[1]));
        entries.add(new PieEntry(presentOpenCount, mParties[2]));

        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colour resource ids in slice order: red for pending, yellow for completed, green for
        // open.
        final int[] colorlist2 = new int[]{R.color.red, R.color.yellow, R.color.green};
        // This overload resolves the resource ids into colours through the context.
        dataSet.setColors(colorlist2, context);
        // Slices are separated by a 3-unit gap, and a tapped slice moves out by 5.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        // The values are already percentages, so the formatter only adds a percent sign to each
        // one.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.removeDataSet(1);

        mChart.setData(data);
        // Clears any highlighted slice so a selection from the previous data is not carried over.
        mChart.highlightValues(null);
        mChart.invalidate();

        // Resets the percentages so stale values are not reused if the next response skips the
        // calculation.
        presentPendingCount = 0;
        presentCompletedCount = 0;
        presentOpenCount = 0;
    }

    /**
     * Appends the next page at the current offset and notifies the adapter only about the inserted
     * range.
     */
    public void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is built, so further scroll events during the request cannot
        // queue another page.
        loading = true;
        //To get data from another class
        Intent i = getActivity().getIntent();
        if (i != null) {
            if (i.hasExtra("isFromStudentSearch")) {
                isFromStudentSearch = i.getStringExtra("isFromStudentSearch");
                if (isFromStudentSearch.equals("yes")) {
                    barcode = i.getStringExtra("barcode");
                }
            }
        }

        // Uses the offset left by the last successful load, e.g. 10 after the first page and 20
        // after one more.
        String rest_api_unbind = AppConfig.rest_api_work_calendar + "bindworkcalendar" + '/' + "10" + '/' + count + '/';
        Retrofit retrofit = CommonNetworking.getRetroClient(context, rest_api_unbind, false);
        AdminWorkCalendarApiInterface apiInterface = retrofit.create(AdminWorkCalendarApiInterface.class);
        Call<AdminWorkCalendarJSONResponse> call = apiInterface.getWorkCalendar(AppConfig.requestfrom, branch, academicyear, assigned_to, status, type, fromdate, todate, priority, username, barcode);
        call.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {
                // Clearing loading here reopens the scroll listener for the next page. onFailure
                // clears it as well.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (error) {
                        // An error flag is treated as the end of the list. userScrolled stays
                        // false until the next touch scroll, so a new drag is needed to try again.
                        Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        dataNew = response.body().getResult();
                        int asize = dataNew.size();
                        if (asize == 0) {
                            Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                        } else {
                            int datas = dataNew.size();
                            Log.d("data", "Number of data received: " + datas);
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundview);

                            dataNew = response.body().getResult();
                            // The count is taken before addAll so it marks where the new rows
                            // start. Example: 10 rows plus 10 new ones are inserted from position
                            // 10, and the offset becomes 20.
                            curSize = adapter.getItemCount();
                            data.addAll(dataNew);
                            count = count + 10;
                            // A range insert keeps the existing rows and scroll position; only the
                            // new rows are bound.
                            adapter.notifyItemRangeInserted(curSize, dataNew.size());
                            //To store data in offline
                            CommonRealmAdmin.storeOffline(dataNew, CommonRealmAdmin.myWorkCalendar);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Clearing the flag on failure too lets a later scroll retry the same offset,
                // since count did not advance.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
