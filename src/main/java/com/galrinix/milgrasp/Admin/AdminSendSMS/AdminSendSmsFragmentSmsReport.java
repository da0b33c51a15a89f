/*
 * Shows SMS report records fetched from the server as a paged list, with pull-to-refresh and
 * loading on scroll. onCreateView reads the signed-in user's details from local storage and wires
 * up the views. It then posts a first load, which goes through initViews to loadJSON, the same
 * path a swipe or the reload button takes. loadJSON asks for ten records starting at offset zero
 * and builds a new adapter around the result. When the user scrolls down to the last row,
 * loadMoreJSON asks for the next ten at the offset held in count and appends them to the shared
 * data list. The loading and userScrolled flags keep to one load-more request at a time, and count
 * moves forward only after a non-empty page arrives.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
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
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the swipe layout's refresh listener, so a pull-down gesture calls onRefresh.
 */
public class AdminSendSmsFragmentSmsReport extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    UserDataSQLite userDataSQLite;
    RecyclerView recyclerView;
    private SmsReportAdapter adapter;
    /**
     * Static, so every instance of this fragment shares one list. loadJSON replaces it,
     * loadMoreJSON appends to it in place, and this same list object is handed to the adapter.
     */
    private static List<SmsReportData> data;
    FirstTimeSession firstTimeSession;
    LinearLayout nodatafoundiew;
    Button reloadbtn,btnGoBack;
    Context context;
    ProgressDialog progressDialog;
    boolean isFilterOn;
    String burl;
    RelativeLayout main_layout;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager layoutManager;
    LinearLayout loadMoreProgress;
    /**
     * Starts true, so reaching the end of the list for the first time can trigger a load-more
     * without a fresh drag.
     */
    private boolean userScrolled = true;
    /**
     * True while a load-more request is in flight. The scroll listener checks it so a second
     * request is not started.
     */
    boolean loading;
    /**
     * count is the offset sent in the next request's URL and grows by the page size of ten. The
     * other values are refreshed from the layout manager on each downward scroll.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, count, curSize;
    List<SmsReportData> newData;
    String user, usertypeToView, name, branch, username, barcode, academicyear,usertype;
    CommonSpinner commonSpinner;
    String fromtime, totime;
    public AdminSendSmsFragmentSmsReport() {

    }

    /**
     * Returns a fragment with an empty argument bundle.
     */
    public static AdminSendSmsFragmentSmsReport newInstance(String param1, String param2) {
        AdminSendSmsFragmentSmsReport fragment = new AdminSendSmsFragmentSmsReport();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_admin_send_sms_fragment_sms_report, container, false);

        context = getActivity();
        burl = CommonSubdomain.getSubdomain(context);
        isFilterOn = false;
        user = "empty";
        usertypeToView = "empty";
        fromtime = "empty";
        totime = "empty";
        progressDialog = new ProgressDialog(context);

        commonSpinner = new CommonSpinner(context);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Send_SMS);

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
                // Finishes the hosting activity as a whole, not just this fragment.
                getActivity().finish();
            }
        });
        // If the starting intent carries a "user" extra, it overrides the "empty" default set
        // above.
        Intent intent = getActivity().getIntent();
        if(intent != null) {
            if(intent.hasExtra("user")){
                user = intent.getStringExtra("user");
            }
        }
        loadMoreProgress = view.findViewById(R.id.loadMoreProgress);
        // These user details are sent as request parameters on every page fetch, so they must be
        // read before the first load runs.
        UserDataSQLite lite = new UserDataSQLite(context);
        name = lite.getName();
        branch = lite.getBranch();
        username = lite.getUsername();
        barcode = lite.getBarcode();
        academicyear = lite.getAcademicyear();
        firstTimeSession= new FirstTimeSession(context);
        main_layout= view.findViewById(R.id.main_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        nodatafoundiew = view.findViewById(R.id.nodatafoundview);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);

        // Load the first page once the layout has been attached
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // When offline, nothing is requested and no message appears. The list stays as
                // inflated until a later refresh.
                if (CommonInternetChecker.isOnline(context)) {
                    initViews();
                }
            }
        });
        return view;
    }

    /**
     * Every full reload passes through here: the first load, a swipe and the reload button.
     * Connectivity is checked again because onRefresh reaches this method without the check above.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }

    }

    private void implementScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Re-arms userScrolled when a finger drag starts, using AbsListView's touch-scroll
                // state constant.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {

                    userScrolled = true;

                }


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolling can trigger paging. Upward scrolls and the zero-delta
                // callbacks fired on layout are ignored.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);


                    // Fires when the last adapter row is on screen. For example, with 10 rows
                    // loaded, the first visible at position 4 and 6 children shown, 6 + 4 == 10
                    // and the next page is requested.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        // Cleared before the request so further scroll callbacks at the bottom do
                        // not start another one. Only a new drag sets it back.
                        userScrolled = false;
                        if (CommonInternetChecker.isOnline(context)) {
                            loadMoreJSON();
                        }
                    }
                }
            }

        });

    }

    /**
     * Fetches the first page and rebuilds the list from scratch, dropping any pages appended
     * earlier.
     */
    public void loadJSON() {
        // Resets paging so the request URL ends in "getSmsReport/10/0/", meaning ten records
        // starting at offset zero.
        count = 0;

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        String url = AppConfig.mobile_common_api + "getSmsReport/10/" + count + "/";
        AdminSendApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = apiService.getSmsReport(AppConfig.requestfrom, branch,academicyear,username,usertype);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                // The refresh spinner and progress dialog are cleared before the outcome is
                // inspected, so they close on every response, successful or not.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api","success");
                    // A response whose body flags an error is shown as the no-data view instead of
                    // the list.
                    if (response.body().getError()) {
                        Log.d("api","error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    } else {
                        data = response.body().getSmsReport();
                        Log.d("api","no of data : "+(data == null ? 0 : data.size()));
                        if (data == null || data.size() == 0) {
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                            adapter = new SmsReportAdapter(context,data);
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            // After a successful first page count becomes 10, so the next
                            // load-more asks for "getSmsReport/10/10/".
                            count = count + 10;
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api","failed");
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);

                // Among failures, only timeouts produce a visible message. Other failures just
                // hide the list.
                if(t instanceof SocketTimeoutException) {
                    String Message = "Slow Internet Connection";
                    CommonInternetChecker.showFlash(context,Message);
                }
            }
        });
    }

    /**
     * Requests the page at the current count offset and appends it below the rows already shown.
     */
    private void loadMoreJSON() {

        Toast.makeText(context, "load more", Toast.LENGTH_SHORT).show();
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is queued. Both callbacks clear it, so whatever the outcome,
        // scrolling can trigger paging again.
        loading = true;


        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        String url = AppConfig.mobile_common_api + "getSmsReport/10/" + count + "/";
        AdminSendApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = apiService.getSmsReport(AppConfig.requestfrom, branch,academicyear,username,usertype);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.d("api","success");
                    if (response.body().getError()) {
                        Log.d("api","error");
                        // A server error while paging is reported to the user as the end of the
                        // data, and the existing rows stay visible.
                        CommonToast.noMoreDataFound(context);
                    } else {
                        newData = response.body().getSmsReport();
                        Log.d("api","no of data : "+(newData == null ? 0 : newData.size()));
                        if (newData == null || newData.size() == 0) {
                            CommonToast.noMoreDataFound(context);

                        } else {

                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);

                            // Appends to the static list the adapter was built with, so the new
                            // rows come from that shared list rather than from a new one.
                            data.addAll(newData);
                            curSize = adapter.getItemCount();
                            // Moves the offset forward only for a non-empty page. After an empty
                            // page, the next scroll to the bottom asks for the same offset again.
                            count = count + 10;

                            // Notifies the adapter of the inserted range, starting at curSize, for
                            // the newData.size() new rows, and then of a full data change.
                            adapter.notifyItemRangeInserted(curSize, newData.size());
                            adapter.notifyDataSetChanged();

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // As in loadJSON, only a timeout shows the slow-connection message. The rows
                // already loaded are left in place.
                if(t instanceof SocketTimeoutException) {
                    String Message = "Slow Internet Connection";
                    CommonInternetChecker.showFlash(context,Message);
                }

            }
        });
    }



    /**
     * A pull-down or a reload tap restarts paging from offset zero through initViews.
     */
    @Override
    public void onRefresh() {
        initViews();
    }

}
