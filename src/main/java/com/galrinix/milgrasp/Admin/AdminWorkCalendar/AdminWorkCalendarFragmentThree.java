/*
 * Shows a paged list of work-calendar group entries, plus a pie chart and count cards that
 * summarise pending, completed and open tasks. On creation or pull-to-refresh, initViews asks for
 * permissions and, when online, calls loadJSON for the first page of ten rows and loadJSONPieChart
 * for the totals. When offline it falls back to rows stored through CommonRealmAdmin. Scrolling to
 * the end calls loadMoreJSON, which uses the shared count offset and the loading flag to append
 * the next page to the same data list the adapter holds. The host AdminWorkCalendar activity can
 * also start a reload through its refresh listener.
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
import com.galrinix.milgrasp.Common.CommonIntents;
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

public class AdminWorkCalendarFragmentThree extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Adapter over the data list. It is rebuilt whenever the first page loads, offline data is
     * shown or permissions arrive. loadMoreJSON calls into it directly, so a page can only be
     * appended after one of those paths has built it.
     */
    private AdminWorkCalendarAdapter adapter;
    /**
     * List shared with the adapter: loadJSON clears and refills it, and loadMoreJSON appends to
     * it. The offline branch of initViews replaces it with the stored list.
     */
    private List<AdminWorkCalendarData> data = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;

    LinearLayout loadMoreProgress;
    private RecyclerView recyclerView;
    public NestedScrollView nestedScrollView;
    /**
     * True while a next-page request is in flight; the scroll listener checks it before starting
     * another.
     */
    boolean loading = false;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    Context context;
    String burl;
    Toolbar toolbar;
    /**
     * Offset of the next page. loadJSON resets it to 0, and each non-empty page adds 10. After the
     * first page it is 10, so the next request ends in "get_group/10/10/".
     */
    int count;
    TextView tv_open,tv_open_task,tv_total_tasks,tv_pending_task,tv_completed_task;
    private PieChart mChart;
    LinearLayoutManager layoutManager;
    ProgressBar progressBar;
    String username,usertype,branch,academicyear;
    String openCounts,inprocessCounts,completedCounts,totalCompleted,totalInProcess,totalOpen;
    TextView tvCardTotal,tvCardAssigned,tvCardClosed,tvCardUnderProcess;
    FloatingActionButton fab;
/**
 * The present* fields hold whole percentages computed in loadJSONPieChart. setData resets them to
 * 0 after drawing.
 */
int completedCount,pendingCount,totalCount,openCount,presentPendingCount,presentCompletedCount,presentOpenCount;
    List<AdminWorkCalendarData> dataNew;
    /**
     * Adapter item count taken just before an append; it is the position where the new rows are
     * inserted.
     */
    int curSize;
    /**
     * Filter values sent with every list and chart request, empty unless set. barcode is
     * overwritten by setSession and, for student-search launches, by the activity intent.
     */
    String assigned_to="", status="",type="",fromdate="",todate="",priority="",barcode="",isFromStudentSearch="";
    BroadcastReceiver mMessageReceiver;
    /**
     * Starts true so the first scroll to the end can load a page. It is cleared when a page load
     * starts and set again on the next touch drag, so each drag loads at most one page.
     */
    private boolean userScrolled = true;
    View nodatafoundview;
    /**
     * Permission flags that stay "0" until CommonPermission reports the granted values. Every new
     * adapter receives the current add, edit and delete values.
     */
    public String permissionview="0",permissionadd="0", permissionedit="0",permissiondelete="0",permissionapproval="0";

    TextView tvCounts;

    /**
     * Stores the three permission strings in the fragment arguments under the keys
     * "permissionadd", "permissionedit" and "permissiondelete".
     */
    public static AdminWorkCalendarFragmentThree newInstance(String param1, String param2, String param3) {
        AdminWorkCalendarFragmentThree fragment = new AdminWorkCalendarFragmentThree();
        Bundle args = new Bundle();
        args.putString("permissionadd", param1);
        args.putString("permissionedit", param2);
        args.putString("permissiondelete", param3);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_admin_work_calendar_three, container, false);
        // The host activity serves as the Context for every later request, toast and callback.
        context = getActivity();
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        burl = CommonSubdomain.getSubdomain(context);
        // Must run before any request is built, because branch, academic year, user type, username
        // and barcode are all sent as request parameters.
        setSession();
        progressBar =  view.findViewById(R.id.progressBar);

        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        // Replaces the view found by id with the one NoDataFound builds inside rvRelativelayout.
        // The show and hide helpers toggle this returned view against the list.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, view.findViewById(R.id.rvRelativelayout));

        loadMoreProgress = view.findViewById(R.id.loadMoreProgress);
        swipeRefreshLayout = view.findViewById(R.id. swipe_refresh_layout);

        nestedScrollView=view.findViewById(R.id.nestedScrollView);

        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        tv_total_tasks=view.findViewById(R.id.tv_one);
        tv_completed_task=view.findViewById(R.id.tv_two);
        tv_pending_task=view.findViewById(R.id.tv_three);
        tvCounts=view.findViewById(R.id.tvCounts);
        tv_open_task=view.findViewById(R.id.tv_four);
        tv_open=view.findViewById(R.id.tv_four_label);

        tvCardTotal=view.findViewById(R.id.tv_totalcount);
        tvCardAssigned=view.findViewById(R.id.tv_assigned);
        tvCardUnderProcess=view.findViewById(R.id.tv_underprocess);
        tvCardClosed=view.findViewById(R.id.tv_closed);

        recyclerView =  view.findViewById(R.id.my_recycler_view);
        // Tells RecyclerView that adapter changes do not resize the list view itself, so it can
        // skip some layout passes.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // initViews starts requests whose callbacks draw on mChart. Retrofit delivers those
        // callbacks on the main thread after this method returns, so initPieChart has already set
        // mChart by then.
        initViews();
        initPieChart(view);
        implementScrollListener();

        new CommonApis(context).getStatus(context, CommonString.Work_Calendar);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Reads the "Open", "inProcess" and "Completed" string extras into fields and shows them
        // in a toast. The receiver registers itself for "custom-message" inside its own onReceive.
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LocalBroadcastManager.getInstance(context).
                        registerReceiver(mMessageReceiver, new IntentFilter("custom-message"));
                openCounts = intent.getStringExtra("Open");
                inprocessCounts = intent.getStringExtra("inProcess");
                completedCounts = intent.getStringExtra("Completed");

                Toast.makeText(context, openCounts + " " + inprocessCounts + " " + completedCounts, Toast.LENGTH_SHORT).show();
            }
        };
        ((AdminWorkCalendar) getActivity()).setFragmentAllRefreshListener(new AdminWorkCalendar.FragmentAllRefreshListener() {
            @Override
            public void onRefresh() {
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
        return view;
    }
    /**
     * Copies the session values from UserDataSQLite into fields that every request sends.
     */
    public void setSession() {
        UserDataSQLite userDataSQLite=new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the list and chart only when CommonIntents accepts the returned result for
        // rc_work_calendar.
        if(CommonIntents.recieveReturnIntent(requestCode,resultCode,data, CommonFeature.rc_work_calendar)) initViews();
    }
    /**
     * Configures the chart once as a rotatable donut with no description and no slice labels. The
     * legend sits top-right, outside the drawing area. Data is supplied later by setData.
     */
    public void initPieChart(View v){
        mChart =  v.findViewById(R.id.pie_chart); // find pie chart in view
        mChart.getDescription().setEnabled(false);  // hide description

        mChart.setExtraOffsets(0.f, 1.f, 0.f, 0.f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);

        // A hole radius of 59 inside a translucent ring of 62 leaves a thin green band around the
        // hole.
        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);

        mChart.setDrawSliceText(false);

        mChart.setRotationAngle(0f);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);


        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context,""+mChart.getX(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Plays the 1400 ms vertical reveal; loadJSONPieChart plays it again each time new data is
        // drawn.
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
        initViews();

    }

    /**
     * Requests permissions in the background, then loads from the network when online, or from
     * offline storage otherwise. The two isOnline checks run separately, so both branches depend
     * on the state at the moment each check runs.
     */
    private void initViews() {
        if(CommonInternetChecker.isOnline(context)){
            // Permissions arrive asynchronously. If the list loaded first, its adapter was built
            // with the default "0" values, so it is rebuilt here with the granted ones.
            CommonPermission.getPermission(context, CommonFeature.workcalendar, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete,String approval) {
                    if (isReceived) {
                        permissionadd=add;
                        permissionedit=edit;
                        permissiondelete=delete;
                        permissionadd.equals("1");
                        if (adapter != null) {
                            adapter = new AdminWorkCalendarAdapter(context, data, "group", permissionadd, permissionedit, permissiondelete);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
            });
        }
        // The swipe spinner stops at once; the progress bar shows loading from this point on.
        swipeRefreshLayout.setRefreshing(false);
        if(CommonInternetChecker.isOnline(context)){
            loadJSON();
            loadJSONPieChart();
        } else {
            // Offline, the field is replaced by the stored rows, so later appends go to this list.
            // The cast is unchecked.
            data = (List<AdminWorkCalendarData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.myWorkCalendar, "", "");
            // With no stored rows, a retry dialog is shown and the empty view takes the list's
            // place.
            if (data.size() > 0) {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
                adapter = new AdminWorkCalendarAdapter(context, data, "group", permissionadd, permissionedit, permissiondelete);
                recyclerView.setAdapter(adapter);
            } else {
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
            }
        }
    }
    /**
     * Starts the next page when a user drag scrolls down to the last item.
     */
    private void implementScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the same value, 1, as RecyclerView's
                // dragging state, so this fires when a finger drag begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end, so upward or zero movement is ignored.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // The loading flag is set in loadMoreJSON and cleared in its onResponse and
                    // onFailure. This keeps a second page request from starting while one is still
                    // in flight.
                    if (!loading && userScrolled) {
                        // The end is reached when the first visible position plus the visible row
                        // count equals the total. For example, rows 5 to 9 visible out of 10 gives
                        // 5 + 5 = 10, so the next page loads.
                        if ((visibleItemCount + pastVisiblesItems)==totalItemCount) {
                            userScrolled = false;
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the first page of ten from offset 0, replaces the list contents and builds a new
     * adapter.
     */
    public void loadJSON(){
        count = 0;
        progressBar.setVisibility(View.VISIBLE);
        // When the activity came from a student search with "yes", the barcode from the intent
        // replaces the session barcode for this request.
        Intent intent = getActivity().getIntent();
        if ((intent != null) && intent.hasExtra("isFromStudentSearch")) {
            isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
            if (isFromStudentSearch.equals("yes")) {
                barcode = intent.getStringExtra("barcode");
            }
        }
        // The path carries the page size, 10, then the offset. Because count was just reset, the
        // first request ends in "get_group/10/0/".
        String url = AppConfig.mobile_common_api+"get_group/10/" + count + "/";
        CommonNetworking.getRetroClient(context,url,false).create(AdminWorkCalendarApiInterface.class)
                .getWorkCalendar(AppConfig.requestfrom, branch,academicyear, assigned_to, status, type, fromdate, todate, priority, username, barcode).enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A server-side error flag or an empty result shows the no-data view instead
                    // of the list.
                    if (response.body().getError()) {
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                    } else {
                        List<AdminWorkCalendarData> result = response.body().getResult();
                        if (result.size() == 0) {
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                        } else {
                            Log.d("data", "Number of data received: " + result.size());
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
                            // The list is cleared and refilled in place rather than reassigned, so
                            // loadMoreJSON appends to the same object the adapter displays.
                            data.clear();
                            data.addAll(result);
                            adapter = new AdminWorkCalendarAdapter(context, data, "group",permissionadd, permissionedit, permissiondelete);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // count moves to 10 only after rows have arrived, so an empty first
                            // page leaves the next offset at 0.
                            curSize = adapter.getItemCount();
                            count += 10;
                            // Saves the first page so the offline branch of initViews can show it
                            // later.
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
     * Sends the same filters as the list but to the chart endpoint. It reads the totals only from
     * the first result element and fills both the text views and the cards.
     */
    public void loadJSONPieChart(){
        count = 0;
        progressBar.setVisibility(View.VISIBLE);
        Intent intent = getActivity().getIntent();
        if ((intent != null) && intent.hasExtra("isFromStudentSearch")) {
            isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
            if (isFromStudentSearch.equals("yes")) {
                barcode = intent.getStringExtra("barcode");
            }
        }
        String url = "WorkCalendarNewC/getpiechart_group/";
        CommonNetworking.getRetroClient(context,url,false).create(AdminWorkCalendarApiInterface.class)
                .getWorkCalendar(AppConfig.requestfrom, branch,academicyear, assigned_to, status, type, fromdate, todate, priority, username, barcode).enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && !response.body().getError()) {
                    List<AdminWorkCalendarData> result = response.body().getResult();
                    if (result.size() != 0) {
                        // Prefixing with an empty string turns each count into text for the views
                        // and for parsing below.
                        totalInProcess ="" +result.get(0).getInprocess();
                        totalCompleted = ""+result.get(0).getCompleted();
                        totalOpen = ""+result.get(0).getOpen();
                        String totalTasks = ""+result.get(0).getTotal();
                        tv_open_task.setText(totalOpen);
                        tv_pending_task.setText(totalInProcess);
                        tv_completed_task.setText(totalCompleted);
                        tv_total_tasks.setText(totalTasks);

                        tvCardAssigned.setText(totalOpen);
                        tvCardClosed.setText(totalCompleted);
                        tvCardUnderProcess.setText(totalInProcess);
                        tvCardTotal.setText(totalTasks);

                        // Integer.parseInt throws NumberFormatException if a count is not a plain
                        // integer; a null count becomes "null" and also throws.
                        pendingCount = Integer.parseInt(totalInProcess);
                        completedCount = Integer.parseInt(totalCompleted);
                        totalCount = Integer.parseInt(totalTasks);
                        // The open count is derived rather than taken from getOpen. With total 20,
                        // completed 8 and in-process 5, open is 7, and the percentages are 25, 40
                        // and 35.
                        openCount =  totalCount - completedCount-pendingCount;
                        // A zero total would divide by zero, so the chart is hidden and the
                        // percentages keep the 0 values left by the last setData.
                        if(totalCount!=0){
                            mChart.setVisibility(View.VISIBLE);
                            // Integer division truncates each share. With a total of 3 and one
                            // task in each state, every slice is 33, summing to 99.
                            presentPendingCount = (pendingCount*100)/totalCount;
                            presentCompletedCount = (completedCount*100)/totalCount;
                            presentOpenCount = (openCount*100)/totalCount;
                        }else{
                            mChart.setVisibility(View.GONE);
                        }

                        // Draws the three computed percentages, then replays the reveal animation
                        // so the new slices animate in.
                        setData(4,100);
                        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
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
     * Builds one data set of three slices in the fixed order Pending, Completed, Open. The colours
     * are red, yellow and green resources, resolved through the context.
     */
    private void setData(int count, float range) {
        String param[] = {"Pending","Completed","Open"};

        ArrayList<PieEntry> entries = new ArrayList<>();

        // Slice values are already whole percentages, not raw counts.
        entries.add(new PieEntry(presentPendingCount, param[0]));
        entries.add(new PieEntry(presentCompletedCount, param[1]));
        entries.add(new PieEntry(presentOpenCount, param[2]));


        PieDataSet dataSet = new PieDataSet(entries, "");

        // Colours are matched to slices by position, so reordering the entries above also changes
        // which state gets which colour.
        dataSet.setColors(new int[]{R.color.red,R.color.yellow,R.color.green},context);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);


        PieData pieData = new PieData(dataSet);

        // The values are already percentages, so this formatter only adds the percent sign to each
        // label.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        pieData.removeDataSet(1);

        mChart.setData(pieData);

        // Clears any earlier tap highlight so it is not carried over to the new data.
        mChart.highlightValues(null);

        // Forces a redraw with the new data.
        mChart.invalidate();

        // Resets the percentages so the next draw starts from zero. If the next total is zero, the
        // chart then holds zeros rather than old shares.
        presentPendingCount =0;
        presentCompletedCount=0;
        presentOpenCount=0;

    }

    /**
     * Fetches the page at the current count offset and appends it to the shared list, notifying
     * the adapter of only the inserted range.
     */
    public void loadMoreJSON(){

        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is queued, so scroll events during the request cannot start a
        // second page.
        loading = true;
        Intent intent = getActivity().getIntent();
        if ((intent != null) && intent.hasExtra("isFromStudentSearch")) {
            isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
            if (isFromStudentSearch.equals("yes")) {
                barcode = intent.getStringExtra("barcode");
            }
        }
        // Same path as loadJSON but with the running offset. After one page, count is 10, so this
        // requests "get_group/10/10/".
        String url = AppConfig.mobile_common_api+"get_group/10/" + count + "/";
        CommonNetworking.getRetroClient(context,url,false).create(AdminWorkCalendarApiInterface.class)
                .getWorkCalendar(AppConfig.requestfrom, branch,academicyear,assigned_to,status,type,fromdate,todate,priority, username,barcode).enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {
                // Cleared before the body is examined, so any response, whether error, empty or
                // full, lets scrolling try again.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if(response.body().getError()){
                        Toast.makeText(context,"No more Data found from server",Toast.LENGTH_SHORT).show();
                    }else {
                        dataNew = response.body().getResult();
                        // An empty page keeps the rows already loaded on screen and only reports
                        // that no more data was found.
                        if (dataNew.size() == 0) {
                            Toast.makeText(context,"No more Data found from server",Toast.LENGTH_SHORT).show();
                        }else {
                            Log.d("data", "Number of data received: " + dataNew.size());
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
                            dataNew = response.body().getResult();
                            // Position where the new rows begin. With 10 rows shown and 10
                            // received, rows 10 to 19 are inserted and count becomes 20.
                            curSize = adapter.getItemCount();
                            data.addAll(dataNew);
                            count += 10;
                            // The range notification depends on the adapter wrapping the same data
                            // list that was just extended.
                            adapter.notifyItemRangeInserted(curSize, dataNew.size());
                            // Stores only the newly received page through CommonRealmAdmin.
                            CommonRealmAdmin.storeOffline(dataNew, CommonRealmAdmin.myWorkCalendar);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                // Clears the in-flight flag on failure too, so the next drag to the end retries
                // the same offset.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
