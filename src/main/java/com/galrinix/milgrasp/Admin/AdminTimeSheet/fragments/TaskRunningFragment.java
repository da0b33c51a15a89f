/*
 * Shows the signed-in user's running timesheet entries in pages of 10. They are filtered by a
 * status and a date range read from the hosting TimeSheetActivity. One adapter is created in
 * onViewCreated over timeSheets and kept: getRunningTimeSheet empties and refills that same list,
 * and loadMoreJSON appends to it. After a non-empty first page, checkPermission fetches the
 * feature's add, edit, view and delete values into the array that was passed to the adapter's
 * constructor, and then rebinds every row. count holds the offset for the next request, and
 * loading stops the scroll listener from starting a request while another is pending.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminTimeSheet.APIClient;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.ResultModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetActivity;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.adapters.RunningTasksAdapter;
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

public class TaskRunningFragment extends Fragment {

    /**
     * Cleared and refilled in place, never reassigned, so the adapter built in onViewCreated keeps
     * working on it.
     */
    List<TimeSheetModel> timeSheets=new ArrayList<>();

    RunningTasksAdapter runningTasksAdapter;

    LinearLayout nodatafoundview;
    SwipeRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager ;
    ProgressBar  loadMoreProgressbar;
    RecyclerView rvRunnigTask;

    String branch, academicyear, usertype, username, barcode,  name;
    int curSize, positionToUpdate;
    /**
     * Offset for the next request: after a full reload it equals the rows received, and each later
     * page adds its own length, for example 10 then 4 gives 14.
     */
    int count=0;
    String featureId;
    /**
     * Slots 0 to 3 hold add, edit, view and delete, filled by checkPermission; each is an empty
     * string until then.
     */
    String[] permissions={"","","",""};
    FragmentActivity activity;
    boolean loading;
    public TaskRunningFragment() { }

    public static TaskRunningFragment newInstance(String param1, String param2) {
        TaskRunningFragment fragment = new TaskRunningFragment();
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

        View view=inflater.inflate(R.layout.fragment_task_running, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because the callbacks, the receiver and onDestroy use it later.
        activity = getActivity();

        UserDataSQLite userDataSQLite = new UserDataSQLite(activity);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        name = userDataSQLite.getName();
        // Paired with unregisterReceiver in onDestroy; a broadcast with this action reloads from
        // offset 0.
        activity.registerReceiver(receiver, new IntentFilter("ation.refresh.task.running"));

        rvRunnigTask=view.findViewById(R.id.rv_runnning_task);
        refreshLayout=view.findViewById(R.id.refresh_running);
        loadMoreProgressbar=view.findViewById(R.id.more_progress_running);

        // Resetting count before the call makes the request start at the first page.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                count=0;
                getRunningTimeSheet();
            }
        });
        // The reload button does the same as pull-to-refresh: offset 0, full reload.
        Button btnreload = view.findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count=0;
                getRunningTimeSheet();

            }
        });

        nodatafoundview=view.findViewById(R.id.nodatafoundview);
        layoutManager= new LinearLayoutManager(activity);
        rvRunnigTask.setLayoutManager(layoutManager);
        // Created once with the still-empty list and the permissions array; later loads change the
        // list and notify this adapter.
        runningTasksAdapter=new RunningTasksAdapter(activity,timeSheets,permissions);
        rvRunnigTask.setLayoutManager(new LinearLayoutManager(activity));
        rvRunnigTask.setAdapter(runningTasksAdapter);
        // The first load runs before the scroll listener is attached and sets loading to true at
        // once.
        getRunningTimeSheet();
        implementScrollListener();
    }
    private void getRunningTimeSheet(){
        loading = true;
        refreshLayout.setRefreshing(true);
        // Both bounds and the status come from fields of TimeSheetActivity, so the cast fails for
        // any other host.
        String fromDate=((TimeSheetActivity)activity).runningDateFrom;
        String toDate=((TimeSheetActivity)activity).runningdateTo;
        String timeSheetStatus=((TimeSheetActivity)activity). runningStatusFilter;

        // An empty status becomes null and is passed that way.
        if(timeSheetStatus.equals("")){
            timeSheetStatus=null;
        }
        // If either date is empty, both become null, so a half-set range is never sent.
        if(fromDate.equals("")||toDate.equals("")){
            fromDate=null;
            toDate=null;
        }
        String count2=String.valueOf(count);
        Log.d("TAG", "run param " +timeSheetStatus+fromDate+"/"+toDate+"   "+count2+"  "+barcode);
        // Status is passed before the page size "10" and the offset count2.
        APIClient.getRetrofit(activity,"").getRunningTimeSheets(branch,academicyear, AppConfig.requestfrom,barcode,timeSheetStatus,"10",count2,fromDate,toDate ).enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                if(response.isSuccessful()){
                    // loading is cleared in each branch of this callback, not before the check.
                    loading=false;
                    // The adapter is told about the clear before the new rows are added, so it
                    // drops the old rows first.
                    timeSheets.clear();
                    runningTasksAdapter.notifyDataSetChanged();

                        timeSheets.addAll(response.body().getResult());
                        Log.d("TAG", "running data "+timeSheets.size()+" "+response);
                        if(timeSheets.size()>0) {
                            if(!CommonValidation.setString(timeSheets.get(0).getBarcode()).equals(barcode)){
                                rvRunnigTask.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                            }
                            rvRunnigTask.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // Rows are shown at once; the permission lookup then rebinds them
                            // through initRecyclerView when its result arrives.
                            checkPermission();
                            // count was reset to 0 by every caller, so it becomes the number of
                            // rows received; for example, 10 rows gives 10.
                            count += timeSheets.size();
                        }else{
                            rvRunnigTask.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.setRefreshing(false);
                    } else {
                        loading = false;
                        refreshLayout.setRefreshing(false);
                        Toast.makeText(activity,"Failed to get running task, try again later.", Toast.LENGTH_SHORT).show();
                    }

            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                Toast.makeText(activity,"Failed to get running task, try again later.", Toast.LENGTH_SHORT).show();
                refreshLayout.setRefreshing(false);
                loading = false;
                // A timeout also shows a slow-connection message after the toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(activity, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Pages only when the list is at its bottom, scrolling has stopped, the device is online and
     * no request is pending.
     */
    private void implementScrollListener() {
        rvRunnigTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CommonInternetChecker.isOnline(activity))
                        if (!loading) {
                            // A first page shorter than 10 rows means there is nothing more to
                            // fetch.
                            if (timeSheets.size() >= 10)
                             loadMoreJSON();
                        }
                }

            }
        });

    }

    /**
     * Uses the same filters as getRunningTimeSheet but keeps the current rows and adds the next
     * page after them.
     */
    private void loadMoreJSON() {
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        String fromDate=((TimeSheetActivity)activity).runningDateFrom;
        String toDate=((TimeSheetActivity)activity).runningdateTo;
        String timeSheetStatus=((TimeSheetActivity)activity). runningStatusFilter;


        // The same empty-to-null rule as the first load, so both requests send the same filters.
        if(timeSheetStatus.equals(""))
            timeSheetStatus=null;

        if(fromDate.equals("")||toDate.equals("")){
            fromDate=null;
            toDate=null;
        }
        String count2=String.valueOf(count);

        APIClient.getRetrofit(activity,"").getRunningTimeSheets(branch,academicyear, AppConfig.requestfrom,barcode,timeSheetStatus,"10",count2,fromDate,toDate ).enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                // Cleared before the success check, so a failed response still lets a later scroll
                // try again.
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    List<TimeSheetModel> moreItems = new ArrayList<>();
                    moreItems = response.body().getResult();
                    if (moreItems.size() > 0) {
                        loading = false;
                        // Read before addAll, so this is where the inserted rows start.
                        curSize = runningTasksAdapter.getItemCount();
                        timeSheets.addAll(moreItems);
                        runningTasksAdapter.notifyItemRangeInserted(curSize, moreItems.size());
                        // Advances by the rows actually received; for example, an offset of 10
                        // with 4 new rows gives 14.
                        count += moreItems.size();
                    }else{
                        // An empty page leaves count unchanged, so a later scroll asks for the
                        // same offset.
                        Toast.makeText(activity,"No more data !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity,"Error !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                // Both flags are reset so that the next bottom scroll can retry.
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                Toast.makeText(activity,"Failed to get running task, try again later.", Toast.LENGTH_SHORT).show();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(activity, "Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Handles the action registered in onViewCreated and reloads from the first page.
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ation.refresh.task.running".equals(intent.getAction())) {
               count=0;
               getRunningTimeSheet();
            }
        }
    };
    /**
     * Rebinds every row so the adapter picks up the permission values just written, then stops the
     * spinner.
     */
    void initRecyclerView(){
         runningTasksAdapter.notifyDataSetChanged();
         refreshLayout.setRefreshing(false);
     }


    /**
     * Runs only when online; when offline, or when isFeatureRecieved is false, the array keeps its
     * previous values and no rebind happens.
     */
    private void checkPermission() {

            if (CommonInternetChecker.isOnline(activity)) {
                CommonPermission.getPermission(activity, "TimeSheet|~|My" , CommonFeature.permission,branch,academicyear, usertype,
                        new CommonPermissionOnPermissionRecieved() {
                            @Override
                            public void onPermissionReceived(Boolean isFeatureRecieved, String AddPer, String EditPer, String ViewPer, String DeletePer, String ApprovalPer) {

                                if(isFeatureRecieved) {
                                    // Order matches the adapter's array: 0 add, 1 edit, 2 view, 3
                                    // delete.
                                    permissions[0]=AddPer;
                                    permissions[1]=EditPer;
                                    permissions[2]=ViewPer;
                                    permissions[3]=DeletePer;
                                    initRecyclerView();

                                }
                            }
                        });
            }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration made in onViewCreated.
        activity.unregisterReceiver(receiver);
        super.onDestroy();
    }

}
