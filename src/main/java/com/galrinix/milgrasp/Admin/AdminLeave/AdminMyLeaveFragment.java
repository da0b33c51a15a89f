/*
 * Shows the signed-in user's own leave applications as a paged list, with a pie chart and four
 * cards of leave counts. onViewCreated reads the user's branch, user type, barcode and academic
 * year, wires the views and posts the first load. loadJSON fetches the first page of 10 through
 * Retrofit, and loadMoreJSON appends later pages as the user scrolls to the bottom, with count
 * holding the next offset. getMyLeaveCount posts to a separate endpoint through Volley, keeps four
 * counts in float fields, and setMYLeaveCount and setData push them into the text views and the
 * chart. The filter dialog writes the shared filter strings that both list loaders send, and
 * onRefresh reruns both the list and the count loads.
 */
package com.galrinix.milgrasp.Admin.AdminLeave;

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
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.galrinix.milgrasp.Admin.AdminMyLeave.AdminMyLeaveAdapter;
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

/**
 * Implementing OnRefreshListener lets the pull-to-refresh gesture call onRefresh, the same method
 * used by the reload button, onResume and onActivityResult.
 */
public class AdminMyLeaveFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * AddTutorial uses TAG as the key FirstTimeSession checks to decide whether the chart tutorial
     * has already been shown, so changing it shows the tutorial again.
     */
    public static String TAG = AdminLeaveApplication.class.getSimpleName();
    View fView;

    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;                                            //class for spinner
    Activity activity;
    Context context;
    /**
     * Offset of the next page to request: loadJSON resets it to 0, a non-empty first page sets it
     * to 10, and each appended page adds 10.
     */
    int count;
    /**
     * These totals are never updated after creation, so they only fill the text views with zeros
     * until getMyLeaveCount answers.
     */
    int totalApproved = 0, totalRejected = 0, totalPending = 0;                 //for tablayout data total
    LinearLayout loadMoreProgress, nodatafoundiew;
    int pastVisiblesItems;
    private SwipeRefreshLayout swipeRefreshLayout;                             //vars for swipe listener
    /**
     * Set true by a drag and false when a page request fires, so one drag gesture asks for at most
     * one extra page. It starts true so the first downward scroll can page.
     */
    private boolean userScrolled = true;                              //vars for load more
    /**
     * Static, so every instance of this fragment shares one list. The adapter is built with this
     * same object, and loadMoreJSON appends into it in place.
     */
    private static List<AdminLMSData> data;
    /**
     * Static and reassigned in onViewCreated. The scroll listener reads it to find the visible
     * range.
     */
    private static LinearLayoutManager layoutManager;
    /**
     * Filled from the layout manager on each downward scroll; curSize holds the adapter size
     * around each insert.
     */
    int totalItemCount, visibleItemCount, curSize;
    List<AdminLMSData> newData;
    private RequestQueue requestQueue;
    private AdminMyLeaveAdapter adapter;
    /**
     * True only while a load-more request is in flight; the scroll listener checks it so no second
     * page request starts before the first returns.
     */
    boolean loading;
    /**
     * Reused by onChildDraw for every swipe frame; only its color changes between the two swipe
     * directions.
     */
    private Paint paint = new Paint();                             //vars for swipe functionality
    private RecyclerView recyclerView;
    /**
     * Chooses whether the filter dialog opens in "edit" mode with the current values and whether
     * the menu icon keeps its rotate animation.
     */
    boolean isFilterOn;
    private PieChart mChart;
    //firstTimeSession for checking it is first time this activity open or not
    FirstTimeSession firstTimeSession;
    FloatingActionButton fab_add;                                                      // add button
    /**
     * The five filter strings are sent with every list request. An empty string means that filter
     * is not applied.
     */
    String datefrom, dateto, leavetype, status1, leavefor, barcode, branch,
            username, usertype, academicyear, burl, from;                    //vars for filter data
    Toolbar toolbar;
    TextView tv_approved, tv_rejected, tv_pending, tv_total;
    /**
     * Raw count strings from the counts endpoint, starting at "0" before the first reply.
     */
    String totalassigned = "0";
    String leavetaken = "0";
    String pending = "0";
    String remaining = "0";
    TextView cardAssigned, cardTaken, cardPending, cardRemaining;
    /**
     * Parsed forms of the four count strings, read by setMYLeaveCount for the text and by setData
     * for the chart slices.
     */
    float total_assigned = 0, leave_taken = 0, pending_ = 0, remaining_ = 0;
    Button reloadbtn;
    Button btnGoBack;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not run and the filter menu item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_admin_my_leave, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        from = "activity";
        activity = getActivity();
        context = getActivity();
        fView = view;
        // Subdomain handed to the adapter with each list.
        burl = CommonSubdomain.getSubdomain(getActivity());
        toolbar = fView.findViewById(R.id.toolbar);
        getActivity().setTitle("My Leave Applications");



        // All five must start as empty strings rather than null, because loadJSON and loadMoreJSON
        // call equals on the date fields before any filter is chosen.
        datefrom = dateto = leavetype = status1 = leavefor = "";    //filter var empty

        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        fab_add = fView.findViewById(R.id.fab_add);
        swipeRefreshLayout = fView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout); //for changing refresh layout color

        loadMoreProgress = fView.findViewById(R.id.loadMoreProgress);  //loadMoreProgress for load more data (infinite scrolling)

        // User identity fields are read once here and sent with every list, count and spinner
        // request.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();

        firstTimeSession = new FirstTimeSession(context);

        recyclerView = fView.findViewById(R.id.recycler_view);
        nodatafoundiew = fView.findViewById(R.id.nodatafoundview);

        tv_approved = fView.findViewById(R.id.tv_approved);
        tv_rejected = fView.findViewById(R.id.tv_rejected);
        tv_pending = fView.findViewById(R.id.tv_pending);
        tv_total = fView.findViewById(R.id.tv_total);

        cardAssigned = fView.findViewById(R.id.card_assigned);
        cardTaken = fView.findViewById(R.id.card_leave_taken);
        cardPending = fView.findViewById(R.id.card_pending);
        cardRemaining = fView.findViewById(R.id.card_remaining);
        reloadbtn = fView.findViewById(R.id.btnreload);
        // Reload runs the same path as pull to refresh: list from offset 0 plus the counts.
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
                getActivity().finish();
            }
        });

        // Placeholder zeros, since all three totals are still 0 here.
        tv_approved.setText("" + totalApproved);
        tv_rejected.setText("" + totalRejected);
        tv_pending.setText("" + totalPending);
        tv_total.setText("" + (totalApproved + totalRejected + totalPending));
        cardTaken.setText("" + totalApproved);
        cardRemaining.setText("" + totalRejected);
        cardPending.setText("" + totalPending);
        cardAssigned.setText("" + (totalApproved + totalRejected + totalPending));

        recyclerView.setHasFixedSize(true);       // use this setting to improve performance if you know that changes in content do not change the layout size
        // Assigns the static layout manager that the scroll listener reads, so it must happen
        // before any scroll events arrive.
        layoutManager = new LinearLayoutManager(context);       //using linear layout for recycle view
        recyclerView.setLayoutManager(layoutManager);


        // Paging is wired before data arrives, so the first full page can start load-more as soon
        // as the user scrolls to its end.
        implementScrollListener();
        initPieChart();

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting runs the first load after the layout is attached. The offline branch shows the
        // cached list, or the no-data view when nothing is cached.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CommonInternetChecker.isOnline(context)) {
                    initViews();
                    // The tutorial is offered only on the online path; offline starts never show
                    // it.
                    AddTutorial();
                } else {
                    data = (List<AdminLMSData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.my_leave_admin, "", "");
                    if (data.size() <= 0) {
                        CommonToast.noOfflineData(context);
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                        swipeRefreshLayout.setRefreshing(false);


                    } else {
                        CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                        adapter = new AdminMyLeaveAdapter(context, data, burl);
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
                    // The request code lets onActivityResult recognise the return from the add
                    // screen and reload.
                    startActivityForResult(intent, CommonFeature.rc_my_leave);
                } else {
                    CommonToast.noNetworkFound(context);
                }
            }
        });


        if (CommonInternetChecker.isOnline(context)) {   //if user is online
            // The swipe actions are attached only if the device is online when the view is
            // created. Coming online later does not attach them until the view is built again.
            initSwipe();                                    // call swipe functionality
        }

        CommonAnimation commonAnim = new CommonAnimation();
        commonAnim.setFabDraggable(context, fab_add, view);

        // The counts request runs on every view creation, online or not; an offline attempt ends
        // in the Volley error toast.
        getMyLeaveCount();


    }

    @Override
    public void onActivityResult(int requestcode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestcode, resultCode, returnIntent);
        // Reloads only when CommonIntents reports a finished result for the rc_my_leave request,
        // for example after a leave was added.
        Boolean finish = CommonIntents.recieveReturnIntent(requestcode, resultCode, returnIntent, CommonFeature.rc_my_leave);
        if (finish) {
            onRefresh();
        }
    }

    /**
     * Sets only the chart's look, legend and first animation; setData supplies the slices once
     * counts arrive.
     */
    public void initPieChart() {
        mChart = fView.findViewById(R.id.pie_chart);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(0, 1, 0, 0);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setCenterText(generateCenterSpannableText());

        mChart.setTransparentCircleColor(Color.GREEN);
        mChart.setTransparentCircleAlpha(90);

        // Hole and transparent circle radii are percentages of the pie radius in this chart
        // library.
        mChart.setHoleRadius(30f);
        mChart.setTransparentCircleRadius(10f);

        mChart.setDrawSliceText(false);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Toast.makeText(context, "" + mChart.getX(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Animates the slices in over 1400 ms; setData repeats this animation each time new counts
        // are applied.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);



        // Places the legend above the pie at the right, outside the drawing area, in one
        // horizontal row.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setTextColor(Color.BLACK);

        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
    }

    @Override
    public void onRefresh() {
        initViews();
        getMyLeaveCount();
    }


    /**
     * Offline, no request is made, so the refresh spinner is stopped here, because no callback
     * would clear it.
     */
    private void initViews() {

        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Scroll-to-bottom paging: a drag arms userScrolled, and a downward scroll that shows the last
     * row fires loadMoreJSON.
     */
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
                // Only downward scrolls can trigger paging; upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy > 0) //check for scroll down
                {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    Log.i("is userscrolled on sced", userScrolled + "");
                    Log.i("is loading", loading + "");
                    Log.i("is visibleItemCount", visibleItemCount + "");
                    Log.i("is totalItemCount", totalItemCount + "");
                    Log.i("is pastVisiblesItems", pastVisiblesItems + "");

                    if (!loading && userScrolled) {
                        // True when the last row is on screen. Example: 10 items with 6 visible
                        // starting at position 4 gives 6 + 4 = 10, so a page is requested.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            // Cleared before the request so later onScrolled calls in the same
                            // gesture don't request again; the next drag sets it back.
                            userScrolled = false;
                            loadMoreJSON();

                        }
                    }
                }
            }
        });
    }


    /**
     * Reloads the list from offset 0 with the current filters, replacing anything shown or
     * appended before.
     */
    public void loadJSON() {
        // Resetting the offset makes the URL ask for the first page, whatever pages were loaded
        // earlier.
        count = 0;
        // A single date is used as both ends of the range. Example: only dateto set to a day makes
        // datefrom that same day.
        if (!dateto.equals("") && datefrom.equals("")) {
            datefrom = dateto;
        }

        if (!datefrom.equals("") && dateto.equals("")) {
            dateto = datefrom;
        }

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);        //start Progress Dialog
        // The path carries the page size 10 and the offset, so this request asks for rows 0 to 9.
        String url = AppConfig.rest_api_leave + "bindmyleave/10/" + count + "/";                     //creating the url

        // Every filter field is sent, and empty strings stand for filters that are not set.
        Call<AdminLMSJSONResponse> call = CommonNetworking.getRetroClient(context, url, false).create(AdminLMSApiInterface.class)
                .getMyLeaveApplications(AppConfig.requestfrom, branch, academicyear, usertype, datefrom, dateto, leavetype, status1, leavefor, barcode);

        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<AdminLMSJSONResponse> call, @NonNull Response<AdminLMSJSONResponse> response) {
                // The spinner and dialog are stopped before the result is checked, so every reply
                // ends the loading UI.
                swipeRefreshLayout.setRefreshing(false);                               //stopRefresh
                CommonProgressDialog.dismissProgressDialog(progressDialog);    //stop Progress Dialog

                // A reply with a non-success HTTP code only ends the loading UI, and the list
                // keeps whatever it showed before.
                if (response.isSuccessful()) {


                    Log.d("api", "success");
                    if (response.body().getError()) {                               //the response reports an error when there is no data
                        Log.d("api", "error");

                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);   //it will hide the recyclerview and  show the NO DATA FOUND
                    } else {                                                       //if there is data, the "else" condition is executed
                        // Replaces the shared list, so pages appended by earlier scrolls are no
                        // longer shown.
                        data = response.body().getResult();
                        Log.d("api", "no of data : " + data.size());

                        if (data.size() == 0) {                                    //if the dtata length is zero
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);   //it will hide the recyclerview and  show the NO DATA FOUND
                        } else {

                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);


                            // A new adapter is built for each first page and holds the same list
                            // object that loadMoreJSON appends to.
                            adapter = new AdminMyLeaveAdapter(context, data, burl);
                            recyclerView.setAdapter(adapter);                          //adding the recylerview data
                            curSize = adapter.getItemCount();
                            // After the first page, count is 10, and loadMoreJSON asks for the
                            // next offset with it, however many first-page loads overlap (the
                            // first resume loads it a second time). Each later page adds 10 more.
                            count = 10;

                            // Only this first page is written to the offline store here; appended
                            // pages are stored by loadMoreJSON.
                            CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.my_leave_admin);    //offline storage

                        }


                    }


                }


            }

            @Override
            public void onFailure(@NonNull Call<AdminLMSJSONResponse> call, @NonNull Throwable t) {
                Log.d("api", "failed");

                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);                 //stopRefresh
                CommonProgressDialog.dismissProgressDialog(progressDialog);    //stop Progress Dialog
                // A failed reload hides the list and shows the no-data view, even if rows were
                // showing.
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);

                // Only timeouts get a visible message; other failures are just logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }


            }
        });


    }


    /**
     * Fetches the page at offset count with the same filters as loadJSON and appends it to the
     * adapter's list.
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE); //show progress bar
        loading = true;                   // to prevent the regular load to happen while loading data

        // Same single-date rule as loadJSON, so every page uses the same range as the first.
        if (!dateto.equals("") && datefrom.equals("")) {
            datefrom = dateto;
        }

        if (!datefrom.equals("") && dateto.equals("")) {
            dateto = datefrom;
        }

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Uses the current offset. Example: after one first page count is 10, so the path ends in
        // 10/10/.
        String url = AppConfig.rest_api_leave + "bindmyleave/10/" + count + "/";

        Call<AdminLMSJSONResponse> call = CommonNetworking.getRetroClient(context, url, false).create(AdminLMSApiInterface.class)
                .getMyLeaveApplications(AppConfig.requestfrom, branch, academicyear, usertype, datefrom, dateto, leavetype, status1, leavefor, barcode);

        call.enqueue(new Callback<AdminLMSJSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<AdminLMSJSONResponse> call, @NonNull Response<AdminLMSJSONResponse> response) {

                swipeRefreshLayout.setRefreshing(false);                               //stopRefresh
                CommonProgressDialog.dismissProgressDialog(progressDialog);    //stop Progress Dialog

                /**
                 * Manage load complete...loading
                 */
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    // The error flag on a later page is read as the end of the list and only shows
                    // a toast; count is left unchanged.
                    if (response.body().getError()) {

                        CommonToast.noMoreDataFound(context);

                    } else {
                        // The new page is appended to the list the adapter was built with.
                        newData = response.body().getResult();
                        if (newData.size() == 0) {
                            CommonToast.noMoreDataFound(context);

                        } else {
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);


                            // curSize is read before the rows are added so the inserted range starts
                            // at the old item count. Example: 10 items shown and 10 new give
                            // positions 10 to 19.
                            curSize = adapter.getItemCount();
                            data.addAll(newData);

                            // Advances the offset by the page size. Example: from 10 to 20 after
                            // the second page.
                            count = count + 10;
                            adapter.notifyItemRangeInserted(curSize, newData.size());


                            // Refreshed after the insert so curSize matches the adapter's new
                            // size.
                            curSize = adapter.getItemCount();
                            // Only the rows of this page are passed to the offline store.
                            CommonRealmAdmin.storeOffline(newData,CommonRealmAdmin.my_leave_admin);    //offline storage
                        }

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AdminLMSJSONResponse> call, @NonNull Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);                 //stopRefresh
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


    /**
     * Shows the chart tutorial once per TAG and then clears the flag, so later openings skip it.
     */
    public void AddTutorial() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            AdminCommonTutorial.Chartonly(firstTimeSession, activity, "LMS Chart", getString(R.string.chart_desc_mycomp),
                    FirstTimeSession.chart, "");
            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
        }
    }


    /**
     * Builds the filter dialog. Filter copies the chosen values into the filter fields and
     * reloads, Reset clears them all and reloads, and Cancel changes nothing.
     */
    public void showFilterPopup() {

        // "Select All" is the unfiltered choice, mapped to an empty status when the filter is
        // applied.
        List<String> itemStatus = new ArrayList<>();
        itemStatus.add("Select All");
        itemStatus.add("Approved");
        itemStatus.add("Rejected");
        itemStatus.add("Pending");

        final AlertDialog.Builder ab = new AlertDialog.Builder(context);
        LayoutInflater inflater1 = LayoutInflater.from(context);
        View popupLayout = inflater1.inflate(R.layout.common_my_leave_filter, null);
        final Spinner sp_status = (Spinner) popupLayout.findViewById(R.id.sp_status);
        final Spinner sp_leave_type = (Spinner) popupLayout.findViewById(R.id.sp_leave_type);
        final Spinner sp_leave_for = (Spinner) popupLayout.findViewById(R.id.sp_leave_for);
        final EditText et_datefrom = (EditText) popupLayout.findViewById(R.id.datefrom);
        final EditText et_dateto = (EditText) popupLayout.findViewById(R.id.dateto);


        // Both date boxes get pickers and receive each other's field, so a choice in one can take
        // the other into account.
        LeaveCommon.setDatePickerDateFrom(context, et_datefrom, et_dateto);
        LeaveCommon.setDatePickerDateTo(context, et_dateto, et_datefrom);


        ab.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(popupLayout)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        animateFilterIcon(true);
                        // The status text is sent as shown on the spinner, except the "Select All"
                        // choice.
                        status1 = sp_status.getSelectedItem().toString();

                        if (status1.equalsIgnoreCase("Select All")) {
                            status1 = "";
                        }

                        leavetype = sp_leave_type.getSelectedItem().toString();
                        try {
                            String str1 = leavetype;
                            // Leave type labels are cut at the first "(". Example: "Casual (5)"
                            // gives "Casual", and a label with no "(" is kept whole after
                            // trimming.
                            int index1 = leavetype.indexOf("(");

                            if (index1 == -1) {
                                index1 = leavetype.length();
                            }

                            str1 = leavetype.substring(0, index1);
                            leavetype = "";
                            leavetype = str1.trim();

                            // "Select" is the spinner's placeholder, so it means no leave type
                            // filter.
                            if (leavetype.equalsIgnoreCase("Select")) {
                                leavetype = "";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        leavefor = sp_leave_for.getSelectedItem().toString();
                        // The same placeholder rule applies to the leave-for spinner.
                        if (leavefor.equalsIgnoreCase("Select")) {
                            leavefor = "";
                        }


                        String strdate1 = et_datefrom.getText().toString();
                        // An empty date box clears that end of the range; loadJSON then copies the
                        // other date across if one is set.
                        if (CommonValidation.isNotNull(strdate1)) {
                            datefrom = strdate1;

                        } else {
                            datefrom = "";
                        }

                        String strdate2 = et_dateto.getText().toString();
                        if (CommonValidation.isNotNull(strdate2)) {
                            dateto = strdate2;

                        } else {
                            dateto = "";
                        }

                        // initViews reloads from offset 0 with the new filters, and loads nothing
                        // if the device is offline.
                        initViews();

                        dialog.dismiss();

                    }
                })

                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();

                            }
                        }
                )

                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "The filter is removed !", Toast.LENGTH_SHORT).show();
                        // Reset clears every filter field and reloads from offset 0, and also
                        // stops the icon animation.
                        isFilterOn = false;
                        animateFilterIcon(false);
                        leavetype = "";
                        leavefor = "";
                        status1 = "";
                        datefrom = "";
                        dateto = "";
                        initViews();
                        dialog.dismiss();

                    }

                })

                .show();


        // With a filter active, the spinners open in "edit" mode with the current values
        // preselected; the leave-type listeners ignore the limit data they receive.
        if (isFilterOn) {
            CommonSpinner.populateSpinner(context, itemStatus, sp_status, "edit", status1);
            commonSpinner.getMyLeaveTypedd(sp_leave_type, "edit", leavetype, branch, academicyear, barcode,
                    new LeaveTypeLimitResponseListener() {
                        @Override
                        public void onLeaveTypeLimitReceived(@NonNull Boolean isLeaveLimit, List<String> leavetypearray, List<String> totalassignedarray, List<String> leavetakenarray) {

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
            // Without a filter the spinners open in "add" mode with no preselected leave type or
            // leave-for; status1 is empty here after a reset or at first use.
            CommonSpinner.populateSpinner(context, itemStatus, sp_status, "add", status1);
            commonSpinner.getMyLeaveTypedd(sp_leave_type, "add", "", branch, academicyear, barcode,
                    new LeaveTypeLimitResponseListener() {
                        @Override
                        public void onLeaveTypeLimitReceived(@NonNull Boolean isLeaveLimit, List<String> leavetypearray, List<String> totalassignedarray, List<String> leavetakenarray) {

                        }
                    });
            commonSpinner.getLeaveFordd(sp_leave_for, "add", "", branch, academicyear, usertype);
        }

    }


    /**
     * Looks up the filter menu item's view in the activity by id and starts or clears the rotate
     * animation on it.
     */
    public void animateFilterIcon(boolean animate) {
        View menuItemView = getActivity().findViewById(R.id.filter);
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (animate) {
            menuItemView.startAnimation(rotateAnimation);
        } else {
            menuItemView.clearAnimation();
            rotateAnimation.cancel();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the filter item to the toolbar menu each time the menu is created.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        //when the filter is visible, the animate filter icon is set
        Handler handler = new Handler();
        // Runs one second after each menu preparation, so the icon animation follows isFilterOn
        // even after the menu is rebuilt.
        Runnable r = new Runnable() {
            public void run() {
                animateFilterIcon(isFilterOn);
            }
        };
        handler.postDelayed(r, 1000);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The filter dialog opens only when online; otherwise a no-network toast is shown.
        if (id == R.id.filter) {
            if (CommonInternetChecker.isOnline(context)) {
                showFilterPopup();
            } else {
                CommonToast.noNetworkFound(context);
            }
        }

        // The home button closes the whole host activity, not just this fragment.
        if (id == android.R.id.home) {
            getActivity().finish();
        }

        // The super result is returned for every item, so other handlers still see the selection.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Swipe handling: only left swipes are allowed and dragging is disabled, so rows can't be
     * reordered.
     */
    private void initSwipe() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // A left swipe opens the adapter's dialog for that row, and notifyItemChanged
                // redraws the row so it returns to place instead of staying swiped away.
                if (direction ==  ItemTouchHelper.LEFT) {
                    int position = viewHolder.getAbsoluteAdapterPosition();
                    adapter.leftSwipeDialog(position);
                    adapter.notifyItemChanged(position);
                }

                // Rebinds every row after the swipe, whatever the direction.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Draws a colored background and icon behind the row while it is being swiped,
                // before the row itself is drawn.
                Bitmap icon;
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    // The icon is a square one third of the row height, inset by the same third.
                    // Example: a 90 px row gives a 30 px icon from top + 30 to bottom - 30.
                    float width = height / 3;


                    if (dX > 0) {
                        paint.setColor(Color.parseColor("#388E3C"));
                        // Rightward swipe: green background from the left edge to dX, with a tick
                        // icon one icon-width in from the left.
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, paint);
                        icon = getBitmap(context, R.drawable.ic_tick_mark);
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 2 * width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, paint);
                    } else if (dX < 0) {
                        paint.setColor(Color.parseColor("#D32F2F"));
                        // Leftward swipe: red background from right + dX to the right edge, so it
                        // widens as the row moves further left, with the edit icon one icon-width
                        // in from the right.
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, paint);
                        icon = getBitmap(context, R.drawable.ic_edit_white);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, paint);
                    }
                }
                // The base class then draws and moves the row by dX over the background just
                // drawn.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

    }


    /**
     * Renders a vector drawable at its intrinsic size into a new ARGB_8888 bitmap.
     */
    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Bitmap drawables return their own bitmap, vectors are rendered to a new one, and any other
     * drawable type throws IllegalArgumentException. It is called on every swipe frame, so a
     * vector icon is rendered again each time.
     */
    private static Bitmap getBitmap(Context context, @DrawableRes int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }

    /*To get and dislay Leave Count*/
    public void getMyLeaveCount() {

        String URL_ACCEPTADMINREQ = null;

        // Unlike the Retrofit calls, this URL is built in full from the subdomain plus the leave
        // API path.
        URL_ACCEPTADMINREQ = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_leave + "bindmyleavecounts/";

        // A form POST whose fields come from getParams; Volley delivers both listeners on the main
        // thread, so they can update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                URL_ACCEPTADMINREQ,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("getMyLeaveCount", "" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only a reply with error false is read; any other reply shows a
                            // no-data toast and keeps the old counts.
                            if (!obj.getBoolean("error")) {
                                Toast.makeText(context, "added", Toast.LENGTH_SHORT);

                                JSONObject order_obj = obj.getJSONObject("result");

                                // getString throws JSONException if a key is missing, which skips
                                // the rest of the block and leaves the earlier counts in place.
                                totalassigned = CommonValidation.getNonNullStringCustom(order_obj.getString("totalassigned"), "0");
                                leavetaken = CommonValidation.getNonNullStringCustom(order_obj.getString("leavetaken"), "0");
                                pending = CommonValidation.getNonNullStringCustom(order_obj.getString("pending"), "0");
                                remaining = CommonValidation.getNonNullStringCustom(order_obj.getString("remaining"), "0");


                                try {
                                    // The four values are parsed in order, so a bad value keeps
                                    // its own old value and every value after it. Example: if
                                    // pending fails to parse, total_assigned and leave_taken are
                                    // already updated but pending_ and remaining_ are not.
                                    total_assigned = Float.parseFloat(totalassigned);
                                    leave_taken = Float.parseFloat(leavetaken);
                                    pending_ = Float.parseFloat(pending);
                                    remaining_ = Float.parseFloat(remaining);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The cards and the chart are updated only after a successful
                                // parse path.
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
                    public void onErrorResponse(VolleyError error) {
                        // Any network or server error shows one generic toast.
                        Log.e("getMyLeaveCount()", "");
                        CommonToast.somethingWentWrong(context);
                    }
                }) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("barcode", barcode);


                Log.e("getMyLeaveCount()", "" + params.toString());

                return params;
            }
        };

        // One Volley queue is created on the first call and reused by later calls.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context);
        // onDestroy stops this queue, so requests still waiting are not sent after the fragment is
        // destroyed.
        requestQueue.add(stringRequest);


    }

    private void setMYLeaveCount() {
        // The four header text views and the four cards each receive one of the parsed counts.
        tv_approved.setText(getFormatNumber(total_assigned));
        tv_rejected.setText(getFormatNumber(leave_taken));
        tv_pending.setText(getFormatNumber(pending_));
        tv_total.setText(getFormatNumber(remaining_));

        cardTaken.setText(getFormatNumber(leave_taken));
        // Each card shows its own count.
        cardRemaining.setText(getFormatNumber(remaining_));
        cardPending.setText(getFormatNumber(pending_));
        cardAssigned.setText(getFormatNumber(total_assigned));

        // The chart is rebuilt from the same four floats right after the text is set.
        setData();


    }

    /**
     * The "#.#" pattern gives at most one decimal with the default half-even rounding. Example:
     * 12.0 shows "12", 2.5 shows "2.5", and 1.25 shows "1.2".
     */
    public String getFormatNumber(Float fNumber) {
        DecimalFormat formatter = new DecimalFormat("#.#");
        return formatter.format(fNumber);
    }

    /**
     * Each slice is that count's share of the sum of all four, in percent. Example: 10, 4, 1 and 5
     * sum to 20 and give slices of 50, 20, 5 and 25.
     */
    private void setData() {

float a =total_assigned;
float b=leave_taken;
float c =pending_;
        float d=remaining_;

        float total =a+b+c+d;

        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry((a * 100 /total), "Assigned"));
        entries.add(new PieEntry((b * 100 / total), "Taken"));
        entries.add(new PieEntry((c*100/total), "Pending"));
        entries.add(new PieEntry((d*100/total), "Remaining"));

        PieDataSet dataSet = new PieDataSet(entries, "");


        // This overload resolves the four color resource ids through the context, in the same
        // order as the entries.
        dataSet.setColors(new int[] {R.color.blue_400, R.color.red,R.color.yellow, R.color.green}, context);

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(Color.WHITE);

        PieData data = new PieData(dataSet);
        // The values are already percentages, so PercentFormatter only adds the percent sign to
        // each slice value.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        data.removeDataSet(1);

        mChart.setData(data);

        // Clears any highlighted slice from the old data, redraws with the new slices and replays
        // the 1400 ms entry animation.
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }

    /**
     * Bold center label shown in the pie's hole.
     */
    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString(" My Leave ");
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        return s;
    }

    /**
     * Every resume calls onRefresh, so returning to this screen reloads from offset 0 and drops
     * any appended pages.
     */
    @Override
    public void onResume() {
        super.onResume();

        onRefresh();
    }

    @Override
    public void onDestroy() {
        // Stops the Volley queue only if getMyLeaveCount created one.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }
}
