/*
 * Shows work calendar items fetched for the session's branch, academic year and user in a paged
 * list, with a pie chart of task counts by status. onCreateView reads the session from
 * UserDataSQLite, builds the list and chart, and calls initViews. When online, initViews fetches
 * permissions, starts loadJSON for the first page of ten and starts loadJSONPieChart for the
 * summary; offline it shows the rows last saved through CommonRealmAdmin. Scrolling to the end of
 * the list calls loadMoreJSON, which appends the next page to the same data list. The field count
 * is the shared page offset: loadJSON and loadJSONPieChart reset it to zero, and each page that
 * arrives adds ten.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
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
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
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

/**
 * The fragment is its own swipe refresh listener, so a pull on the list calls onRefresh below.
 */
public class AdminWorkCalendarFragmentTwo extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    Context context;
    private RecyclerView recyclerView;
    private AdminWorkCalendarAdapter adapter;
    LinearLayoutManager layoutManager;
    public NestedScrollView nestedScrollView;
    View nodatafoundview;
    /**
     * Rows shown by the adapter. loadJSON refills this same list in place and loadMoreJSON appends
     * to it, so the adapter keeps pointing at the rows on screen; only the offline path in
     * initViews replaces the reference.
     */
    private List<AdminWorkCalendarData> data;
    /**
     * Holds the last page received by loadMoreJSON, kept apart so only those rows are reported as
     * inserted and stored offline.
     */
    List<AdminWorkCalendarData> dataNew;
    LinearLayout loadMoreProgress;
    /**
     * True while a loadMoreJSON request is in flight; the scroll listener asks for no further page
     * until it is cleared.
     */
    boolean loading;
    /**
     * count is the offset sent in the page URL and curSize the adapter size before an append; the
     * other three are refreshed on each downward scroll.
     */
    int count, totalItemCount, visibleItemCount, pastVisiblesItems, curSize;
    /**
     * The filter strings start empty and are sent unchanged with every request; the session values
     * are filled by setSession.
     */
    String branch, academicyear, usertype,username,barcode,burl,assigned_to = "",status = "",type = "",priority ="",fromdate = "" ,todate="";
    Toolbar toolbar;
    /**
     * Raw counts parsed from the chart response and their whole-number percentages of the total,
     * which setData draws and then zeroes.
     */
    int totalCount,openCount,completedCount,pendingCount,presentPendingCount,presentCompletedCount,presentOpenCount;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts true so the first scroll to the end can page; cleared when a page is requested and
     * set again on the next drag, so one gesture asks for at most one page.
     */
    private boolean userScrolled = true;
    ProgressBar progressBar;
    TextView tv_open_tasks,tv_total_tasks,tv_pending_task,tv_completed_task,tv_open,tvCardTotal,tvCardAssigned,tvCardUnderProcess,tvCardClosed;
    String totalInProcess,totalCompleted,totalOpen;
    private PieChart mChart;

    /**
     * Permission flags are strings, and "1" is the value initViews checks. They start at "0", so
     * an adapter built before the server answers gets these defaults.
     */
    public String permissionview = "0";
    public String permissionadd = "0";
    public String permissionedit = "0";
    public String permissiondelete = "0";
    public String permissionapproval = "0";



    /**
     * Packs the add, edit and delete flags into the fragment arguments under keys named like the
     * permission fields.
     */
    public static AdminWorkCalendarFragmentTwo newInstance(String param1, String param2,String param3) {
        AdminWorkCalendarFragmentTwo fragment = new AdminWorkCalendarFragmentTwo();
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

        View view = inflater.inflate(R.layout.admin_workcalendar_fragment_two, container, false);

        // context is the host activity and is used by every later request, toast and adapter, so
        // it must be set before setSession opens the database with it.
        context = getActivity();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // The session must be loaded before initViews, because every request sends branch,
        // academic year, user name and barcode.
        setSession();

        progressBar = view.findViewById(R.id.progressBar);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.rvRelativelayout);
        // The no-data view is replaced by the one NoDataFound builds inside the list's container;
        // CommonValidation then switches between it and the list.
        nodatafoundview = NoDataFound.getInstance().getNoDataFoundView(context, viewGroup);
        loadMoreProgress = view.findViewById(R.id.loadMoreProgress);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        swipeRefreshLayout.setOnRefreshListener(this);

        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        tv_total_tasks = (TextView)view.findViewById(R.id.tv_one);
        tv_completed_task = (TextView)view.findViewById(R.id.tv_two);
        tv_pending_task = (TextView)view.findViewById(R.id.tv_three);
        tv_open_tasks = (TextView)view.findViewById(R.id.tv_four);

        tvCardTotal = (TextView) view.findViewById(R.id.tv_totalcount);
        tvCardAssigned = (TextView) view.findViewById(R.id.tv_assigned);
        tvCardUnderProcess = (TextView)view.findViewById(R.id.tv_underprocess);
        tvCardClosed = (TextView)view.findViewById(R.id.tv_closed);


        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        // The list does not handle nested scrolling itself and moves with the enclosing
        // NestedScrollView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // An empty list exists before initViews, so the permission callback and loadJSON always
        // have a list to fill.
        data = new ArrayList<>();

        // initViews runs before initPieChart, but Retrofit delivers its replies later on the main
        // thread, so mChart is already set when the chart callback uses it.
        initViews();

        initPieChart(view);

        implementScrollListener();

        ((AdminWorkCalendar)getActivity()).setFragmentOtherRefreshListener(new AdminWorkCalendar.FragmentOtherRefreshListener() {
            // The host activity calls this to reload both list and chart. getActivity() is cast to
            // AdminWorkCalendar above, so any other host throws ClassCastException.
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
     * A pull reloads only the first list page; the chart counts are not requested again here.
     */
    @Override
    public void onRefresh() {
        loadJSON();
    }

    /**
     * Reads the session values that every request sends; call it again to pick up new ones.
     */
    public void setSession(){
        UserDataSQLite db = new UserDataSQLite(context);
        branch=db.getBranch();
        academicyear =db.getAcademicyear();
        usertype=db.getUsertype();
        username=db.getUsername();
        barcode=db.getBarcode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When CommonIntents reports a return for the work calendar request code, permissions and
        // both loads run again through initViews.
        if(CommonIntents.recieveReturnIntent(requestCode,resultCode,data,CommonFeature.rc_work_calendar)){
            initViews();
        }
    }

    private void initViews(){

        // Permissions are requested only online; offline the flags keep their current values, "0"
        // on a first load.
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context,CommonFeature.workcalendar,CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    // Permissions update asynchronously. An adapter already created got the
                    // default values, so it is rebuilt with the granted ones.
                    if (isReceived) {
                        permissionadd = add;
                        permissionedit = edit;
                        permissiondelete = delete;
                        if (permissionadd.equals("1")) {

                        }
                        if (adapter != null) {
                            adapter = new AdminWorkCalendarAdapter(context, data, "other", permissionadd, permissionedit, permissiondelete);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }
            });
        }

        // Stops the refresh spinner at once; the callbacks of loadJSON also stop it when their
        // replies arrive.
        swipeRefreshLayout.setRefreshing(false);

        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
            loadJSONPieChart();
        } else {
            // Offline, data is replaced by the rows CommonRealmAdmin saved under
            // workCalendarOther, which loadJSON and loadMoreJSON write after each successful page.
            data = (List<AdminWorkCalendarData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.workCalendarOther, "","");
            if(data.size()>0) {
                CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
                adapter = new AdminWorkCalendarAdapter(context, data,"other", permissionadd, permissionedit, permissiondelete);
                recyclerView.setAdapter(adapter);
            } else {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
            }
        }

    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

                // Only downward scrolls can request a page.
                if (dy > 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading && userScrolled) {
                        // The sum equals the item count when the last item is on screen. For
                        // example, with 10 items, first visible position 6 and 4 children, 6 + 4 =
                        // 10 and a page is requested. With no items the first position is -1, so
                        // the sum never matches 0.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }


    /**
     * Resets the offset to zero and requests the first page of ten. On success it always builds a
     * new adapter, so the adapter gets the permission flags current at that moment.
     */
    public void loadJSON() {
        count = 0;
        progressBar.setVisibility(View.VISIBLE);
        // Page size and offset are path segments: with count 0 the URL ends in get_others/10/0/.
        // This local burl shadows the field of the same name.
        String burl = AppConfig.mobile_common_api+"get_others/"+10+"/"+count+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,burl,false);

        AdminWorkCalendarApiInterface jsonInterface = retrofit.create(AdminWorkCalendarApiInterface.class);

        Call<AdminWorkCalendarJSONResponse> call = jsonInterface.getWorkCalendar(AppConfig.requestfrom, branch, academicyear, assigned_to, status, type,fromdate,todate,priority,username,barcode);
        call.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {

                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if(response.isSuccessful()){
                    // A reply that carries the error flag is shown as no data, like an empty or
                    // unsuccessful reply.
                    if (response.body().getError()) {
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                    } else {
                        // This local list shadows the field, so the field is reached through
                        // AdminWorkCalendarFragmentTwo.this below.
                        List<AdminWorkCalendarData> data = response.body().getResult();
                        if (data.size() == 0) {
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                        } else {
                            Log.d("data", "Number of data received: " + data.size());
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundview);

                            // Clearing and refilling in place keeps the field pointing at one
                            // list, the one loadMoreJSON later appends to.
                            AdminWorkCalendarFragmentTwo.this.data.clear();
                            AdminWorkCalendarFragmentTwo.this.data.addAll(data);

                            adapter = new AdminWorkCalendarAdapter(context, AdminWorkCalendarFragmentTwo.this.data, "other",permissionadd,permissionedit,permissiondelete);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            curSize = adapter.getItemCount();

                            // count becomes 10, so the first loadMoreJSON asks for offset 10.
                            count += 10;
                            // The whole first page is saved for the offline path in initViews.
                            CommonRealmAdmin.storeOffline(AdminWorkCalendarFragmentTwo.this.data,CommonRealmAdmin.workCalendarOther);

                        }
                    }
                } else {
                    CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                }
            }

            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()) );
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * Requests the page at offset count and appends it. It reads adapter, so loadJSON or the
     * offline path in initViews must have set one first; the scroll listener calls it only while
     * no other page request is running.
     */
    public void loadMoreJSON() {

        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        // Same URL shape as loadJSON: after one page, count 10 gives get_others/10/10/.
        String burl = AppConfig.mobile_common_api+"get_others/"+10+"/"+count+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,burl,false);

        AdminWorkCalendarApiInterface jsonInterface = retrofit.create(AdminWorkCalendarApiInterface.class);
        Call<AdminWorkCalendarJSONResponse> call = jsonInterface.getWorkCalendar(AppConfig.requestfrom, branch, academicyear, assigned_to, status, type,fromdate,todate,priority,username,barcode);
        call.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {

                // The loading flag is cleared on a response and on a failure, so the scroll
                // listener can request another page afterwards.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    // An error flag or an empty page counts as the end of the list. count is not
                    // advanced then, so the next scroll to the end asks for the same offset again.
                    if (response.body().getError()) {
                        Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        dataNew = response.body().getResult();
                        if (dataNew.size() == 0) {
                            Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();

                        } else {
                            Log.d("data", "Number of data received: " + dataNew.size());
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
                            dataNew = response.body().getResult();
                            // getItemCount is read before the append, so curSize is the old size,
                            // the insertion start. For example, with 10 old rows and 10 new ones,
                            // the range is reported as starting at 10.
                            curSize = adapter.getItemCount();

                            data.addAll(dataNew);
                            // count grows by ten after each page that has rows, even when the page
                            // holds fewer than ten.
                            count += 10;

                            // Only the inserted range is reported, so the rows already shown are
                            // not rebound.
                            adapter.notifyItemRangeInserted(curSize, dataNew.size());
                            // Only the new page is saved here, whereas loadJSON saves the whole
                            // list.
                            CommonRealmAdmin.storeOffline(dataNew,CommonRealmAdmin.workCalendarOther);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()) );
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches status counts from a different base URL through the same request method and filters,
     * writes them into two sets of text views and draws the pie chart.
     */
    public void loadJSONPieChart() {
        // Resets the shared page offset, the same field loadJSON and loadMoreJSON use to build the
        // page URL.
        count = 0;

        progressBar.setVisibility(View.VISIBLE);

        String burl = AppConfig.rest_api_work_calendar+"getpiechart_others/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,burl,false);

        AdminWorkCalendarApiInterface jsonInterface = retrofit.create(AdminWorkCalendarApiInterface.class);

        Call<AdminWorkCalendarJSONResponse> call = jsonInterface.getWorkCalendar(AppConfig.requestfrom, branch, academicyear, assigned_to, status, type,fromdate,todate,priority,username,barcode);
        call.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {


                progressBar.setVisibility(View.GONE);

                if(response.isSuccessful()){
                    // Only the first result item is read; it carries the in-process, completed,
                    // open and total counts.
                    if (!response.body().getError()) {
                        List<AdminWorkCalendarData> data = response.body().getResult();
                        if (data.size() != 0) {

                            // The counts become strings for the text views and are parsed back to
                            // ints below for the percentages.
                            totalInProcess = data.get(0).getInprocess()+"";
                            totalCompleted = data.get(0).getCompleted()+"";
                            totalOpen = data.get(0).getOpen()+"";
                            String totalText =  data.get(0).getTotal()+"";


                            tv_pending_task.setText(totalInProcess);
                            tv_completed_task.setText(totalCompleted);
                            tv_open_tasks.setText(totalOpen);
                            tv_total_tasks.setText(totalText);

                            // The cards repeat the same numbers: open as assigned, completed as
                            // closed and in-process as under process.
                            tvCardAssigned.setText(totalOpen);
                            tvCardClosed.setText(totalCompleted);
                            tvCardUnderProcess.setText(totalInProcess);
                            tvCardTotal.setText(totalText);

                            pendingCount = Integer.parseInt(totalInProcess);
                            completedCount = Integer.parseInt(totalCompleted);
                            totalCount = Integer.parseInt(totalText);
                            openCount= Integer.parseInt(totalOpen);

                            // A zero total hides the chart and skips the division, so the
                            // percentage fields keep the zeros setData left.
                            if(totalCount!=0) {
                                mChart.setVisibility(View.VISIBLE);
                                // Integer division truncates, so the three percentages can add up
                                // to less than 100. For example, counts of 1, 1 and 1 out of 3
                                // give 33 each, 99 in all, and 2 out of 7 gives 200 / 7 = 28.
                                presentPendingCount = (pendingCount * 100) / totalCount;
                                presentCompletedCount = (completedCount * 100) / totalCount;
                                presentOpenCount = (openCount * 100) / totalCount;
                            } else {
                                mChart.setVisibility(View.GONE);
                            }

                            // setData draws from the three percentage fields and then zeroes them;
                            // the animation replays the reveal on the new slices.
                            setData(4,100f);
                            mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


                        }
                        }
                    }
                }


            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()) );
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sets up a donut chart once, with no data; slices arrive later through setData.
     */
    public void initPieChart(View v){
        mChart =  v.findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0.f, 1.f, 0.f, 0.f);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);

        // The translucent ring at 62 percent of the radius sits just outside the white hole at 59
        // percent, so it shows as a thin band around the hole.
        mChart.setHoleRadius(59f);
        mChart.setTransparentCircleRadius(62f);

        // Slice labels are hidden, so the legend names the categories.
        mChart.setDrawSliceText(false);

        mChart.setRotationAngle(0);

        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context, mChart.getX()+"", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // This first animation plays on an empty chart; loadJSONPieChart plays it again after data
        // is set.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend sits at the top right in one horizontal row, outside the drawing area.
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
    }

    /**
     * Builds one data set of three slices in the fixed order Pending, Completed, Open from the
     * percentage fields computed in loadJSONPieChart.
     */
    private void setData(int count, float range) {
        String[] mParties = new String[]{"Pending","Completed","Open"};
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();

        values.add(new PieEntry(presentPendingCount, mParties[0]));
        values.add(new PieEntry(presentCompletedCount, mParties[1]));
        values.add(new PieEntry(presentOpenCount, mParties[2]));



    // create a dataset
        PieDataSet dataSet = new PieDataSet(values, "");

        // The colors are resource ids resolved through context, in the same order as the entries:
        // red for Pending, yellow for Completed, green for Open.
        dataSet.setColors(new int[]{R.color.red, R.color.yellow, R.color.green}, context);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to each value, which already holds a whole-number
        // percentage.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.removeDataSet(1);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Highlights are cleared above so a slice tapped earlier is not shown as selected on the
        // new data; invalidate then redraws the chart.
        mChart.invalidate();

        // The percentages are zeroed after drawing, so a later reply with a zero total, which
        // skips the division, draws zero slices rather than old values.
        presentPendingCount = 0;
        presentCompletedCount = 0;
        presentOpenCount = 0;
 }


}
