package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSApiInterface;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSJSONResponse;
import com.galrinix.milgrasp.Admin.AdminLeave.AdminLeaveApplication;
import com.galrinix.milgrasp.Admin.AdminLeave.LeaveCommon;
import com.galrinix.milgrasp.Admin.AdminMyLeave.AdminMyLeaveAdd;
import com.galrinix.milgrasp.Admin.AdminMyLeave.LeaveTypeLimitResponseListener;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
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

import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DashboardSearchLeave extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static String TAG = AdminLeaveApplication.class.getSimpleName();

    View fView;
    Context context;
    Activity activity;
    private SwipeRefreshLayout swipeRefreshLayout;

    private static LinearLayoutManager layoutManager;
    private DashboardSearchLeaveAdapter adapter;
    private RecyclerView recyclerView;
    private PieChart mChart;
    Toolbar toolbar;

    LinearLayout loadMoreProgress, nodatafoundiew;

    private static List<AdminLMSData> data;
    List<AdminLMSData> newData;

    int totalApproved = 0, totalRejected = 0, totalPending = 0;

    FloatingActionButton fab_add;
    CommonSpinner commonSpinner;
    ProgressDialog progressDialog;

    String burl;
    String username, usertype, academicyear, from, branch, barcode, searchUserPic = "";
    String datefrom, dateto, leavetype, status1, leavefor;
    int count;
    int pastVisiblesItems, visibleItemCount, totalItemCount, curSize;
    boolean loading;

    boolean isFilterOn;
    FirstTimeSession firstTimeSession;
    private boolean userScrolled = true;
    private Paint p = new Paint();
    private RequestQueue requestQueue;

    TextView tv_approved, tv_rejected, tv_pending, tv_total;

    String totalassigned = "0", leavetaken = "0", pending = "0", remaining = "0";
    float total_assigned = 0, leave_taken = 0, pending_ = 0, remaining_ = 0;

    Button reloadbtn, btnGoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_search_leave);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        from = "activity";
        activity = this;
        context = this;

        fView = getWindow().getDecorView().getRootView();
        burl = CommonSubdomain.getSubdomain(context);
        toolbar = fView.findViewById(R.id.toolbar);

        datefrom = "";
        dateto = "";
        leavetype = "";
        status1 = "";
        leavefor = "";

        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        fab_add = fView.findViewById(R.id.fab_add);
        swipeRefreshLayout = fView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        loadMoreProgress = fView.findViewById(R.id.loadMoreProgress);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();

        // Values passed in the launching intent replace the values of the signed-in user read just
        // above. A missing extra becomes an empty string, not the stored value, because
        // getIntent() is not null for a launched activity.
        Intent sendIntent = getIntent();
        if (sendIntent != null) {
            barcode = CommonValidation.getNonNullStringCustom(sendIntent.getStringExtra("barcode"), "");
            username = CommonValidation.getNonNullStringCustom(sendIntent.getStringExtra("username"), "");
            usertype = CommonValidation.getNonNullStringCustom(sendIntent.getStringExtra("usertype"), "");
            academicyear = CommonValidation.getNonNullStringCustom(sendIntent.getStringExtra("academicyear"), "");
            branch = CommonValidation.getNonNullStringCustom(sendIntent.getStringExtra("branch"), "");
            searchUserPic = CommonValidation.getNonNullStringCustom(sendIntent.getStringExtra("pic"), "");
        }

        firstTimeSession = new FirstTimeSession(context);

        recyclerView = (RecyclerView) fView.findViewById(R.id.recycler_view);
        nodatafoundiew = fView.findViewById(R.id.nodatafoundview);

        tv_approved = fView.findViewById(R.id.tv_approved);
        tv_rejected = fView.findViewById(R.id.tv_rejected);
        tv_pending = fView.findViewById(R.id.tv_pending);
        tv_total = fView.findViewById(R.id.tv_total);

        reloadbtn = fView.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = fView.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The counters show 0 until getMyLeaveCount returns.
        tv_approved.setText(totalApproved + "");
        tv_rejected.setText(totalRejected + "");
        tv_pending.setText(totalPending + "");
        tv_total.setText((totalApproved + totalRejected + totalPending) + "");

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        implementScrollListener();

        initPieChart();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load is posted to the refresh layout so that it runs after the layout is
        // attached. It checks connectivity again at that moment.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                if (CommonInternetChecker.isOnline(context)) {
                    //Internet is on
                    initViews();
                } else {
                    //Internet is off
                    data = (List<AdminLMSData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.my_leave_admin, "", "");
                    // Offline, the cached leave rows are read into data and shown in a new
                    // adapter. The no-data view is shown when the cache is empty.
                    if (data.size() <= 0) {
                        CommonToast.noOfflineData(context);
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                        adapter = new DashboardSearchLeaveAdapter(context, data, burl, "1", searchUserPic);
                        recyclerView.setAdapter(adapter);
                    }
                }

            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {

                    Intent intent = new Intent(context, AdminMyLeaveAdd.class);
                    intent.putExtra("mod", "add");
                    startActivityForResult(intent, CommonFeature.rc_my_leave);
                } else {
                    CommonToast.noNetworkFound(context);
                }
            }
        });

        // Swipe actions are attached only if the device is online at creation time. Going online
        // later does not enable them.
        if (CommonInternetChecker.isOnline(context)) {
            initSwipe();
        }

        // The counts request is sent separately from the list load. Its result fills the four text
        // views and the pie chart.
        getMyLeaveCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);

        // The list and the counts are reloaded only when the add screen returns for this request
        // code.
        if (CommonIntents.recieveReturnIntent(requestCode, resultCode, returnIntent, CommonFeature.rc_my_leave)) {
            onRefresh();
        }
    }

    public void initPieChart() {
        mChart = (PieChart) fView.findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);

        // The friction value is kept between 0 and 1. A value close to 1, like 0.95, lets a flung
        // chart keep spinning for longer before it stops.
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setCenterText(generateCenterSpannableText());

        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);

        // The hole radius and the transparent circle radius are percentages of the chart radius.
        mChart.setHoleRadius(30f);
        mChart.setTransparentCircleRadius(10f);

        mChart.setDrawSliceText(false);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context, "" + mChart.getX(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // The first animation runs on an empty chart, and setData runs it again once data arrives.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setTextColor(Color.BLACK);

        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * This is used for pull to refresh, the reload button, a return from the add screen and
     * onResume. It always reloads from page one and fetches the counts again.
     */
    @Override
    public void onRefresh() {
        initViews();
        getMyLeaveCount();
    }

    /**
     * Without a connection nothing is requested, and any spinner already started stays as it is.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    /**
     * On scroll of the recycler view, it loads more json data when the last item is reached.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // If scroll state is touch scroll then set userScrolled
                // true
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // If it is scrolling down then get pastvisibleitem,
                // visibile item,totalitemcount
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // check if userScrolled is true, is loading false, if we
                    // are at the last item

                    // make loading true and fetch more item from the server

                    // for test checking
                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);

                    // More items are fetched only when the last item is on screen, no other page
                    // request is running, and the scroll came from a touch. For example, with 4
                    // visible children, a first visible position of 6 and 10 items, 4 + 6 equals
                    // 10, so the next page is requested.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        // The flag is cleared before the request starts, so later scroll events
                        // cannot trigger a second fetch until the user touches and scrolls again.
                        userScrolled = false;

                        loadMoreJSON();
                    }
                }
            }
        });
    }

    /**
     * If its first time to add data then count will be 0, if its 10/20/30
     * onwards then it will be after it
     */
    public void loadJSON() {
        // Every call to this method restarts paging from the first page, so the offset placed in
        // the URL below is always 0. A filter change, a pull to refresh or a return from the add
        // screen therefore replaces the list rather than appending to it.
        count = 0;
        // If only one end of the date range is set, it is copied to the other end, so a single
        // date is sent as a one-day range. For example, dateto "05-03" with an empty datefrom is
        // sent as 05-03 to 05-03. When both are empty, both stay empty.
        if (!dateto.equals("") && datefrom.equals(""))
            datefrom = dateto;
        if (!datefrom.equals("") && dateto.equals(""))
            dateto = datefrom;

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String URL_my_leave = AppConfig.rest_api_leave + "bindmyleave/10/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL_my_leave, false);
        AdminLMSApiInterface request = retrofit.create(AdminLMSApiInterface.class);
        Call<AdminLMSJSONResponse> call = request.getMyLeaveApplications(AppConfig.requestfrom, branch, academicyear, usertype,
                datefrom, dateto, leavetype, status1, leavefor, barcode);
        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLMSJSONResponse> call, Response<AdminLMSJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    Log.d("api", "success");

                    // An error flag in the body hides the list and shows the no-data view. A
                    // response that is not successful leaves the list exactly as it was, apart
                    // from stopping the spinners.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    } else {
                        data = response.body().getResult();
                        Log.d("api", "no of data : " + data.size());

                        if (data.size() == 0) {
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);

                            // A new adapter is built on each first-page load. It replaces any rows
                            // added by earlier scroll loads.
                            adapter = new DashboardSearchLeaveAdapter(context, data, burl, "1", searchUserPic);
                            recyclerView.setAdapter(adapter);

                            curSize = adapter.getItemCount();
                            // The next page starts at 10, however many first-page loads overlap
                            // (the first resume loads it a second time).
                            count = 10;

                            // Only the first page is cached here, and later pages are cached as
                            // they arrive. The offline branch in onCreate reads this same cache
                            // key.
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.my_leave_admin);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminLMSJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Any network failure, including a timeout, hides the list in favour of the
                // no-data view. A timeout also shows a slow-connection message.
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * It loads more data to the recyclerview on scroll. Each load adds 10 more data
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        // This applies the same one-sided date rule as loadJSON, so later pages are asked for with
        // the same range as the first page.
        if (!dateto.equals("") && datefrom.equals(""))
            datefrom = dateto;
        if (!datefrom.equals("") && dateto.equals(""))
            dateto = datefrom;

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The page size is fixed at 10 and the offset comes from count. The offset is part of the
        // URL path, not a query parameter, so a different Retrofit client is built for each page.
        String URL_my_leave = AppConfig.rest_api_leave + "bindmyleave/10/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL_my_leave, false);
        AdminLMSApiInterface request = retrofit.create(AdminLMSApiInterface.class);
        Call<AdminLMSJSONResponse> call = request.getMyLeaveApplications(AppConfig.requestfrom, branch, academicyear,
                usertype, datefrom, dateto, leavetype, status1, leavefor, barcode);
        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLMSJSONResponse> call, Response<AdminLMSJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The guard is released and the footer spinner is hidden before the response is
                // checked, so an error body or an empty page still allows later scroll loads.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    // On this path an error flag or an empty page is treated as the end of the
                    // list. The items already shown are kept, and only a toast is shown.
                    if (response.body().getError()) {
                        CommonToast.noMoreDataFound(context);
                    } else {
                        newData = response.body().getResult();

                        if (newData.size() == 0) {
                            CommonToast.noMoreDataFound(context);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);

                            curSize = adapter.getItemCount();
                            data.addAll(newData);

                            count += 10;
                            // The insert is reported starting at the adapter size read before the
                            // rows were added, so the new rows are placed after the existing ones.
                            adapter.notifyItemRangeInserted(curSize, newData.size());

                            curSize = adapter.getItemCount();

                            CommonRealmAdmin.storeOffline(newData, CommonRealmAdmin.my_leave_admin);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminLMSJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A failed page keeps the rows already loaded, and a later scroll asks for it again.
                loading = false;

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public void AddTutorial() {

        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {

            AdminCommonTutorial.Chartonly(firstTimeSession, activity,
                    "LMS Chart", getString(R.string.chart_desc_mycomp), FirstTimeSession.chart, "");
            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
        }
    }

    /**
     * It displays the filter popup either to add new filter or to edit the filter already set
     */
    public void showFilterPopup() {

        List<String> statusSetList = new ArrayList<>();
        statusSetList.add("Select All");
        statusSetList.add("Approved");
        statusSetList.add("Rejected");
        statusSetList.add("Pending");

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.common_my_leave_filter, null);
        final Spinner sp_status = (Spinner) mView.findViewById(R.id.sp_status);
        final Spinner sp_leave_type = (Spinner) mView.findViewById(R.id.sp_leave_type);
        final Spinner sp_leave_for = (Spinner) mView.findViewById(R.id.sp_leave_for);
        final EditText et_datefrom = (EditText) mView.findViewById(R.id.datefrom);
        final EditText et_dateto = (EditText) mView.findViewById(R.id.dateto);

        LeaveCommon.setDatePickerDateFrom(context, et_datefrom, et_dateto);
        LeaveCommon.setDatePickerDateTo(context, et_dateto, et_datefrom);

        AlertDialog.OnClickListener filterListener = new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                isFilterOn = true;
                animateFilterIcon(true);

                // The "Select All" status is sent as an empty string, which means no status
                // filter.
                status1 = sp_status.getSelectedItem().toString();
                if (status1.equalsIgnoreCase("Select All"))
                    status1 = "";

                leavetype = sp_leave_type.getSelectedItem().toString();
                // The leave type label is cut at its first "(" and trimmed. For example, "Sick
                // Leave (3/10)" becomes "Sick Leave". The placeholder "Select" is sent as an empty
                // string.
                try {
                    // strip any trailing "(...)" part of the leave type label
                    int end = leavetype.indexOf("(");
                    if (end == -1)
                        end = leavetype.length();
                    leavetype = leavetype.substring(0, end);
                    leavetype = leavetype.trim();
                    if (leavetype.equalsIgnoreCase("Select"))
                        leavetype = "";

                } catch (Exception e) {
                    e.printStackTrace();
                }

                leavefor = sp_leave_for.getSelectedItem().toString();
                // The placeholder "Select" is sent as an empty string, which means no leave-for
                // filter.
                if (leavefor.equalsIgnoreCase("Select"))
                    leavefor = "";
                datefrom = et_datefrom.getText().toString();
                // Empty date fields stay as empty strings, so loadJSON's one-sided date rule can
                // fill in the missing end.
                datefrom = CommonValidation.isNotNull(datefrom) ? datefrom : "";
                dateto = et_dateto.getText().toString();
                dateto = CommonValidation.isNotNull(dateto) ? dateto : "";

                // The filter fields are stored before the reload, and loadJSON reads them when it
                // builds the request.
                initViews();
                dialog.dismiss();
            }
        };

        AlertDialog.OnClickListener cancelListener = new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        };

        AlertDialog.OnClickListener resetListener = new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Toast.makeText(context, "The filter is removed !", Toast.LENGTH_SHORT).show();
                isFilterOn = false;
                animateFilterIcon(false);

                // Reset clears every filter field back to an empty string before reloading, which
                // matches the state set in onCreate.
                leavetype = "";
                leavefor = "";

                status1 = "";

                datefrom = "";
                dateto = "";

                initViews();
                dialog.dismiss();
            }
        };

        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(mView)
                .setPositiveButton("Filter", filterListener)
                .setNegativeButton("Cancel", cancelListener)
                .setNeutralButton("Reset", resetListener);
        alertDialogBuilder.show();

        // When a filter is on, the spinners open in edit mode preselected with the stored values.
        // Otherwise they open in add mode with nothing preselected.
        if (isFilterOn) {
            CommonSpinner.populateSpinner(context, statusSetList, sp_status, "edit", status1);
            // The leave-type list is loaded through commonSpinner, and the limit callback is not
            // used on this screen.
            commonSpinner.getMyLeaveTypedd(sp_leave_type, "edit", leavetype, branch, academicyear, barcode, new LeaveTypeLimitResponseListener() {
                @Override
                public void onLeaveTypeLimitReceived(Boolean isReceived, List<String> leaveTypeSetList, List<String> leaveTypeLimitSetList, List<String> leaveTypeTakenSetList) {

                }
            });
            commonSpinner.getLeaveFordd(sp_leave_for, "edit", leavefor, branch, academicyear, usertype);
            if (datefrom != "") {
                et_datefrom.setText(datefrom);
            } else {
                et_datefrom.setText(datefrom);
            }
            if (datefrom != "") {
                et_dateto.setText(dateto);
            }
        } else {
            CommonSpinner.populateSpinner(context, statusSetList, sp_status, "add", status1);
            commonSpinner.getMyLeaveTypedd(sp_leave_type, "add", "", branch, academicyear, barcode, new LeaveTypeLimitResponseListener() {
                @Override
                public void onLeaveTypeLimitReceived(Boolean isReceived, List<String> leaveTypeSetList, List<String> leaveTypeLimitSetList, List<String> leaveTypeTakenSetList) {

                }
            });
            commonSpinner.getLeaveFordd(sp_leave_for, "add", "", branch, academicyear, usertype);
        }
    }

    /**
     * If any filter is added then it animates the filter icon to show that a filter is on
     *
     * @param animate true to start the animation, false to stop it
     */
    public void animateFilterIcon(boolean animate) {
        // The target is the menu item view with the filter id. The same animation resource is
        // loaded each time and is only started or cleared here.
        View targetView = findViewById(R.id.filter);

        Animation filter_active_animation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);

        if (animate)
            targetView.startAnimation(filter_active_animation);
        else {
            targetView.clearAnimation();
            filter_active_animation.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The filter dialog needs a connection because its spinners are filled from the server.
        if (id == R.id.filter) {
            if (CommonInternetChecker.isOnline(context))
                showFilterPopup();
            else
                CommonToast.noNetworkFound(context);
        }

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * It initiates the swipe to the left for more options
     */
    private void initSwipe() {
        // Only left swipes are handled, and drag to move is turned off by onMove returning false.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            /**
             * Called when a ViewHolder is swiped by the user.This is triggered only if swiping is enabled as part of the Callback.
             */
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                if (direction == ItemTouchHelper.LEFT) {
                    // The adapter opens its own dialog for the swiped row. The row is then redrawn
                    // so that it slides back instead of staying swiped away.
                    int position = viewHolder.getAbsoluteAdapterPosition();

                    adapter.leftSwipeDialog(position);
                    adapter.notifyItemChanged(position);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                //do not forget to call super here

                /**
                 * it is called when we move our item
                 */
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    // The icon is drawn as a square one third of the row height, with a one-third
                    // margin on each side. For example, a 90 px row gives a 30 px icon inset 30 px
                    // from the top and from the edge.
                    float height = (float) (itemView.getBottom() - itemView.getTop()) / 3;

                    // A positive dX paints the left side in green with a tick, and a negative dX
                    // paints the right side in red with an edit icon.
                    if (dX > 0) {
                        p.setColor(Color.parseColor("#388E3C"));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, p);
                        // position of the icon inside the swiped area
                        RectF icon_dest = new RectF((float) itemView.getLeft() + height, (float) itemView.getTop() + height, (float) itemView.getLeft() + 2 * height, (float) itemView.getBottom() - height);
                        c.drawBitmap(getBitmap(context, R.drawable.ic_tick_mark), null, icon_dest, p);

                    } else if (dX < 0) {
                        p.setColor(Color.parseColor("#D32F2F"));    //THIS WILL COLOR BEHIND ICON ON RIGHT
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * height, (float) itemView.getTop() + height, (float) itemView.getRight() - height, (float) itemView.getBottom() - height);
                        c.drawBitmap(getBitmap(context, R.drawable.ic_edit_white), null, icon_dest, p);
                    }
                }
                // The super call must come after the background is painted, so that the row is
                // drawn on top of it and still moves.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * @param context
     * @param drawableId Drawable ID eg R.drawable.ic_baseline_done_24
     * @return
     */
    private static Bitmap getBitmap(Context context, int drawableId) {
        // Only bitmap and vector drawables are supported. Any other type throws, which would stop
        // the swipe drawing.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        // The bitmap uses the vector's intrinsic size and ARGB_8888 format, so transparency is
        // kept. It is stretched into the destination rectangle when drawn.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    public void getMyLeaveCount() {


        String servicenamestr = "bindmyleavecounts/";
        // The counts request uses the subdomain base URL and POST form parameters, unlike the
        // Retrofit list call.
        String urlcal = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_leave;
        urlcal = urlcal + servicenamestr;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlcal,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("getMyLeaveCount", response + "");


                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // When the error flag is false, a result object with the four count
                            // strings is expected. A missing key throws JSONException, which is
                            // logged, and the views stay unchanged.
                            if (!jsonObject.getBoolean("error")) {

                                Toast.makeText(context, "added", Toast.LENGTH_SHORT);
                                JSONObject result = jsonObject.getJSONObject("result");
                                totalassigned = CommonValidation.getNonNullStringCustom(result.getString("totalassigned"), "0");
                                leavetaken = CommonValidation.getNonNullStringCustom(result.getString("leavetaken"), "0");
                                pending = CommonValidation.getNonNullStringCustom(result.getString("pending"), "0");
                                remaining = CommonValidation.getNonNullStringCustom(result.getString("remaining"), "0");

                                // Any count that fails to parse keeps its previous float value,
                                // because only the parse step is guarded.
                                try {
                                    total_assigned = Float.parseFloat(totalassigned);
                                    leave_taken = Float.parseFloat(leavetaken);
                                    pending_ = Float.parseFloat(pending);
                                    remaining_ = Float.parseFloat(remaining);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                setMYLeaveCount();

                            } else {
                                CommonToast.noDataFound(context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.e("getMyLeaveCount()", "");
                        CommonToast.somethingWentWrong(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parmas = new HashMap<String, String>();
                parmas.put("requestfrom", AppConfig.requestfrom);
                parmas.put("branch", branch);
                parmas.put("academicyear", academicyear);
                parmas.put("barcode", barcode);
                Log.e("getMyLeaveCount()", parmas + "");
                return parmas;
            }
        };

        // One Volley queue is created on the first call and reused by later calls.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);

    }

    private void setMYLeaveCount() {
        // The four values fill the labelled views in this order: assigned, taken, pending,
        // remaining.
        tv_approved.setText(getFormatNumber(total_assigned));
        tv_rejected.setText(getFormatNumber(leave_taken));
        tv_pending.setText(getFormatNumber(pending_));
        tv_total.setText(getFormatNumber(remaining_));

        setData();

    }

    /**
     * At most one decimal place is shown and trailing zeros are dropped. For example, 2.0 becomes
     * "2", 2.46 becomes "2.5" and 0 becomes "0".
     */
    public String getFormatNumber(Float number) {
        DecimalFormat FORMATTER = new DecimalFormat("#.#");
        String format2 = FORMATTER.format(number);
        return format2;
    }

    private void setData() {
        float total_assigned_per, leave_taken_per, pending_per, remaining_per, total = 0;

        // Each slice is that count's share of the sum of all four values, in percent. For example,
        // values of 10, 4, 1 and 5 sum to 20 and give 50, 20, 5 and 25.
        total = total_assigned + leave_taken + pending_ + remaining_;
        total_assigned_per = total_assigned * 100 / total;
        leave_taken_per = leave_taken * 100 / total;
        pending_per = pending_ * 100 / total;
        remaining_per = remaining_ * 100 / total;

        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(total_assigned_per, "Assigned"));
        entries.add(new PieEntry(leave_taken_per, "Taken"));
        entries.add(new PieEntry(pending_per, "Pending"));
        entries.add(new PieEntry(remaining_per, "Remaining"));

        PieDataSet dataSet = new PieDataSet(entries, "");
        // These are color resource ids, resolved through the context, in the same order as the
        // entries.
        dataSet.setColors(new int[]{R.color.blue_400, R.color.red, R.color.yellow, R.color.green}, context);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);

        // The values are already percentages, and PercentFormatter adds the % sign when they are
        // shown.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        data.removeDataSet(1);

        // Highlights are cleared and the chart is animated again each time new counts arrive.
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }

    private SpannableString generateCenterSpannableText() {

        // The spaces on each side pad the center label, and the bold style covers the whole
        // string, spaces included.
        SpannableString s = new SpannableString(" My Leave ");

        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        return s;
    }

    /**
     * onRefresh also runs on every resume, including the first one right after onCreate. Both the
     * list and the counts are therefore fetched again each time this screen comes back to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }
}
