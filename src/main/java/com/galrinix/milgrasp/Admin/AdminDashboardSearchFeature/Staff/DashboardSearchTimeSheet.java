/*
 * Shows a paged list of running time sheets for one staff member, fetched over Retrofit with the
 * session's branch and year unless the launching intent supplies its own values. onCreate builds
 * the list and starts the first load. getRunningTimeSheet replaces the rows starting from count,
 * and the scroll listener calls loadMoreJSON to append the next ten once the user stops at the
 * bottom. Both loads share the loading flag and the count offset, and a full reload also fetches
 * add, edit, view and delete rights into the array the adapter was given. A swipe, the reload
 * button or a broadcast with the refresh action each reset count to zero and reload.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminTimeSheet.APIClient;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.ResultModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetModel;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardSearchTimeSheet extends AppCompatActivity {

    ProgressBar loadMoreProgressbar;
    LinearLayout nodatafoundview;

    FragmentActivity activity;
    /**
     * Backing list for the rows; the same list object is handed to the adapter, refreshes clear
     * and refill it, load-more appends to it, and changes reach the screen only through notify
     * calls.
     */
    List<TimeSheetModel> timeSheets = new ArrayList<>();
    DashboardSearchTimeSheetAdapter runningTasksAdapter;
    LinearLayoutManager layoutManager;
    /**
     * True while a request is in flight; the scroll listener refuses load-more while it is set, so
     * stopping at the bottom cannot start a second page request on top of a running one.
     */
    boolean loading = false;
    RecyclerView rvRunnigTask;
    SwipeRefreshLayout refreshLayout;
    String branch;
    String academicyear;
    String usertype;
    String username;
    String barcode;
    String name;

    /**
     * Add, edit, view and delete rights, filled by index in checkPermission; the array object
     * handed to the adapter is written in place rather than replaced.
     */
    String[] permissions = {"", "", "", ""};
    /**
     * Rows received so far, sent as the starting position of the next page; reset to zero before
     * every full reload.
     */
    int count = 0;
    int curSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashborad_search_time_sheet);
        // Lets the window fill the screen width while its height follows the content.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = this;

        UserDataSQLite userDataSQLite = new UserDataSQLite(DashboardSearchTimeSheet.this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        name = userDataSQLite.getName();
        // Intent extras override the session values read above for these five fields; name keeps
        // its session value.
        Intent intent = getIntent();
        if(intent!=null){
            barcode = CommonValidation.getNonNullStringCustom(intent.getStringExtra("barcode"),"");
            username = CommonValidation.getNonNullStringCustom(intent.getStringExtra("username"),"");
            usertype = CommonValidation.getNonNullStringCustom(intent.getStringExtra("usertype"),"");
            academicyear = CommonValidation.getNonNullStringCustom(intent.getStringExtra("academicyear"),"");
            branch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("branch"),"");
        }

        // Registered here and unregistered in onDestroy; the action must match the string the
        // receiver checks, or its refresh never runs.
        activity.registerReceiver(receiver, new IntentFilter("ation.refresh.task.running"));

        rvRunnigTask = findViewById(R.id.rv_runnning_task);
        refreshLayout = findViewById(R.id.refresh_running);
        loadMoreProgressbar = findViewById(R.id.more_progress_running);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting count first makes the request start from the first row, so the list is
                // rebuilt rather than extended.
                count = 0;
                getRunningTimeSheet();
            }
        });

        Button btnreload = findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = 0;
                getRunningTimeSheet();
            }
        });
        nodatafoundview = findViewById(R.id.nodatafoundview);


        layoutManager = new LinearLayoutManager(activity);
        rvRunnigTask.setLayoutManager(layoutManager);
        // The adapter is created before the first load so the callbacks always have an adapter to
        // notify.
        runningTasksAdapter = new DashboardSearchTimeSheetAdapter(activity, timeSheets, permissions);
        rvRunnigTask.setLayoutManager(new LinearLayoutManager(activity));
        rvRunnigTask.setAdapter(runningTasksAdapter);

        // count still holds its initial zero here, so this fetches from the first row.
        getRunningTimeSheet();
        implementScrollListener();

    }
    /**
     * Fetches one page starting at count and replaces the whole list with it; every caller resets
     * count to zero first. Sets loading so load-more stays blocked until a callback clears it.
     */
    private void getRunningTimeSheet() {
        loading = true;
        refreshLayout.setRefreshing(true);

        String sdate= null;
        String edate=null;
        String dept= null;
        // With count 0 and page size 10 this asks for the first ten rows; sdate, edate and dept
        // are only logged, and the request gets literal nulls in their place.
        String limit1=String.valueOf(count);
        String limit2="10";
        Log.d("TAG", "run param "+sdate+edate+"/"+dept+"   "+limit1+"  "+barcode);

        Call<ResultModel> call = APIClient.getRetrofit(activity,"").getRunningTimeSheets(branch,academicyear, AppConfig.requestfrom, barcode,null,limit2,limit1,null,null);


        call.enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                if (response.isSuccessful()) {
                    loading = false;
                    // The list is emptied and notified before refilling; on this path the only
                    // notify after addAll comes from initRecyclerView in the permission callback.
                    timeSheets.clear();
                    runningTasksAdapter.notifyDataSetChanged();
                    timeSheets.addAll(response.body().getResult());
                    Log.d("TAG", "running data " + timeSheets.size()+" "+response);
                    // On a non-empty page, permissions are refetched and count advances by the
                    // page size, e.g. 10 rows make the next load-more start at 10.
                    if (timeSheets.size() > 0) {
                        if (!CommonValidation.setString(timeSheets.get(0).getBarcode()).equals(barcode)) {
                            rvRunnigTask.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                        rvRunnigTask.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        checkPermission();
                        count = count + timeSheets.size();
                    }
                    else{
                        rvRunnigTask.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }
                    // Loading is cleared and the spinner stopped whether or not the response
                    // succeeded, so load-more can fire again.
                    refreshLayout.setRefreshing(false);
                } else {
                    // HTTP error: loading is cleared and the spinner stopped, but the old rows
                    // stay.
                    loading = false;
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(activity, "Failed to get running task, try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                Toast.makeText(activity, "Failed to get running task, try again later.", Toast.LENGTH_SHORT).show();
                refreshLayout.setRefreshing(false);
                loading = false;
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(activity,"Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Triggers load-more when scrolling stops (state 0 is idle), the list cannot scroll further
     * down, the device is online, no request is running and at least ten rows are loaded. A first
     * page of, say, 7 rows is shorter than the page size, so no further page is asked for.
     */
    private void implementScrollListener() {
        rvRunnigTask.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == 0) {
                        if (CommonInternetChecker.isOnline(activity)) {
                            if (!loading) {
                                if (timeSheets.size() >= 10) {
                                    loadMoreJSON();
                                }
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Fetches the page after the count rows already held and appends it without touching existing
     * rows. An empty page only shows a toast and leaves count unchanged, so a later scroll asks
     * for the same offset again.
     */
    private void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);
        String limit1=String.valueOf(count);
        String limit2="10";


        Call<ResultModel> call = APIClient.getRetrofit(activity,"").getRunningTimeSheets(branch,academicyear, AppConfig.requestfrom, barcode,null,limit2,limit1,null,null);
        call.enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                // Cleared before the response is checked, so every response, good or bad, unblocks
                // the scroll listener.
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    List<TimeSheetModel> llist = response.body().getResult();
                    if (llist.size() > 0) {
                        loading = false;
                        // Taken before addAll, so this is the position where the inserted rows
                        // start.
                        curSize = runningTasksAdapter.getItemCount();
                        timeSheets.addAll(llist);
                        runningTasksAdapter.notifyItemRangeInserted(curSize, llist.size());
                        // E.g. count 10 plus 10 new rows gives 20 as the next starting position.
                        count = count + llist.size();
                    } else {
                        Toast.makeText(activity, "No more data !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Error !", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                Toast.makeText(activity, "Failed to get running task, try again later.", Toast.LENGTH_SHORT).show();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(activity,"Slow Internet Connection");

                }
            }
        });
    }
    /**
     * Reloads from the first row when a broadcast with the action registered in onCreate arrives.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ation.refresh.task.running".equals(intent.getAction())) {
                count = 0;
                getRunningTimeSheet();
            }
        }
    };
    /**
     * Redraws all rows so the adapter picks up both the newly added sheets and the permission
     * values just written.
     */
    void initRecyclerView() {
        runningTasksAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }
    /**
     * Asks for this screen's rights only when online; if isReceived is false the array keeps its
     * previous values, and the approval value is never stored.
     */
    private void checkPermission() {
        if(CommonInternetChecker.isOnline(activity)){
            CommonPermission.getPermission(activity, "TimeSheet|~|My", CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    if(isReceived){
                        permissions[0]=add;
                        permissions[1]=edit;
                        permissions[2]=view;
                        permissions[3]=delete;
                        initRecyclerView();
                    }
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        activity.unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen; the item is still passed on to the superclass.
        if(item.getItemId()==android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
