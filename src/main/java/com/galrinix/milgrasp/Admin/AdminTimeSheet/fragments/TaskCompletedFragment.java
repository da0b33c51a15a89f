/*
 * Shows the signed-in user's completed timesheet entries as a list that loads from a Retrofit
 * endpoint in pages of 10. getCompletedTimeSheet fetches from the offset held in count, which
 * every caller first resets to 0, and then builds a fresh adapter over the returned list.
 * loadMoreJSON appends the next page when the list is scrolled to the bottom. Both requests read
 * the date range from fields of the hosting TimeSheetActivity. The loading flag is set before each
 * request and cleared in both callbacks, so the scroll listener cannot start a second page request
 * while one is pending.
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
import com.galrinix.milgrasp.Admin.AdminTimeSheet.adapters.CompletedTasksAdapter;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskCompletedFragment extends Fragment {
    /**
     * Replaced, not refilled, by getCompletedTimeSheet; initRecyclerView then gives the new list
     * to a new adapter, and loadMoreJSON appends to that same list.
     */
    List<TimeSheetModel> timeSheets=new ArrayList<>();

    CompletedTasksAdapter completedTasksAdapter;

    RecyclerView rvCompletedTasks;
    LinearLayoutManager layoutManager ;
    ProgressBar loadMoreProgressbar;
    LinearLayout nodatafoundview;
    SwipeRefreshLayout refreshLayout;



    /**
     * Read once in onViewCreated; branch, academicyear and barcode go with every request.
     */
    String branch, academicyear, usertype, username, barcode,  name;
    FragmentActivity activity;
    /**
     * True while a request is in flight; the scroll listener checks it before paging.
     */
    boolean loading;
    /**
     * Offset sent as the paging argument: the first page sets it to the number of rows received,
     * and each non-empty later page adds 10.
     */
    int count=0;
    int curSize;

    public TaskCompletedFragment() { }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_task_completed, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in a field because the callbacks, the receiver and onDestroy all need it after this
        // method returns.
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
        activity.registerReceiver(receiver, new IntentFilter("ation.refresh.task.completed"));

        rvCompletedTasks=view.findViewById(R.id.rv_completed_task);
        nodatafoundview=view.findViewById(R.id.nodatafoundview);
        layoutManager= new LinearLayoutManager(activity);
        rvCompletedTasks.setLayoutManager(layoutManager);

        loadMoreProgressbar=view.findViewById(R.id.progress_more_completedtask);
        refreshLayout=view.findViewById(R.id.refresh_completed);

        // Pull-to-refresh resets the offset so the list is replaced from the first page rather
        // than appended to.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                count=0;
                getCompletedTimeSheet();
            }
        });
       // The listener is attached before the first load; the first load sets loading to true at
       // once, so an early scroll cannot page while it runs.
       implementScrollListener();
        getCompletedTimeSheet();
    }
    private void implementScrollListener() {
        rvCompletedTasks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only at the bottom, and the idle check makes
                // this fire once when scrolling stops, not on every frame.
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (CommonInternetChecker.isOnline(activity))
                    if (!loading) {
                        // A first page with fewer than 10 rows means nothing more to load; for
                        // example, 7 rows returned means no further request.
                        if (timeSheets.size() >= 10) {
                            loadMoreJSON();
                        }
                    }
                }

            }
        });

    }
    /**
     * Handles the same action that was registered in onViewCreated and restarts from the first
     * page.
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ation.refresh.task.completed".equals(intent.getAction())) {
               count=0;
               getCompletedTimeSheet();
            }
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(receiver);
    }

  /**
   * Builds a new adapter and layout manager on each full load, replacing those set in
   * onViewCreated, and stops the refresh spinner.
   */
  void initRecyclerView(){
        completedTasksAdapter=new CompletedTasksAdapter(activity,timeSheets);

        rvCompletedTasks.setLayoutManager(new LinearLayoutManager(activity));
        rvCompletedTasks.setAdapter(completedTasksAdapter);
        refreshLayout.setRefreshing(false);
    }
    private void getCompletedTimeSheet(){
        loading = true;
        // The spinner stays on until one of the callbacks turns it off.
        refreshLayout.setRefreshing(true);

        // The cast requires the host to be TimeSheetActivity; any other host throws
        // ClassCastException here.
        String fromDate=((TimeSheetActivity)activity).completedDateFrom;
        String toDate=((TimeSheetActivity)activity).completedDateTo;

        // If either bound is empty, both become null, so a half-set range is never sent.
        if(fromDate.equals("")||toDate.equals("")){
            fromDate=null;
            toDate=null;
        }
        String count2=String.valueOf(count);
        Log.d("TAG", "com param " +fromDate+"/"+toDate+"--"+barcode);
        // "10" is the page size and count2 the offset; with count at 0, this asks for rows 0 to 9.
        APIClient.getRetrofit(activity,"").getCompletedTimeSheets(branch,academicyear, AppConfig.requestfrom,barcode,"10",count2,fromDate,toDate ).enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                // Cleared before the body is read, so paging is enabled again even if the parsing
                // below throws.
                loading=false;
                try {
                    if(response.isSuccessful()){

                            // The old list is emptied before the field is pointed at the server's
                            // list.
                            timeSheets.clear();
                        timeSheets = response.body().getResult();
                        Log.d("TAG", "completed data"+timeSheets.size()+response);
                        if (timeSheets.size() > 0) {
                            rvCompletedTasks.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // Next offset equals the rows shown; for example, 10 rows received
                            // means the next page starts at 10.
                            count = timeSheets.size();
                            initRecyclerView();

                        } else {
                            rvCompletedTasks.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                        refreshLayout.setRefreshing(false);

                    } else {
                        refreshLayout.setRefreshing(false);
                        Toast.makeText(activity,"Failed to get completed task, try again later.", Toast.LENGTH_SHORT).show();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                loading=false;
                Log.d("TAG", "Failed to get Timesheet --"+t.getMessage());
                Toast.makeText(activity,"Failed to get completed task, try again later.", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Requests the page at offset count with the same filters as the first page, and appends it
     * without rebuilding the adapter.
     */
    private void loadMoreJSON() {
        loading = true;
        // The bottom progress bar is shown instead of the pull-to-refresh spinner.
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        String fromDate=((TimeSheetActivity)activity).completedDateFrom;
        String toDate=((TimeSheetActivity)activity).completedDateTo;

        if(fromDate.equals("")||toDate.equals("")){
            fromDate=null;
            toDate=null;
        }
        String count2=String.valueOf(count  );

        APIClient.getRetrofit(activity,"").getCompletedTimeSheets(branch,academicyear, AppConfig.requestfrom,barcode,"10",count2,fromDate,toDate ).enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                loading=false;
                loadMoreProgressbar.setVisibility(View.GONE);
                try {
                    if(response.isSuccessful()){
                        List<TimeSheetModel> moreItems = new ArrayList<>();
                        moreItems=response.body().getResult();
                        if(moreItems.size()>0){
                            // Read before addAll, so this is where the inserted rows start.
                            curSize = completedTasksAdapter.getItemCount();
                            // Appended to the list the adapter holds, so only the new rows are
                            // inserted and bound.
                            timeSheets.addAll(moreItems);
                            completedTasksAdapter.notifyItemRangeInserted(curSize, moreItems.size());
                            // Advances by the page size, not by the rows received; for example, 10
                            // becomes 20 even if 4 rows came back.
                            count += 10;
                        } else if (moreItems.size()==0){
                           // An empty page leaves count unchanged, so the next bottom scroll asks
                           // for the same offset again.
                           Toast.makeText(activity,"No More Data", Toast.LENGTH_SHORT).show();
                        }

                    }
                }catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                // Clearing loading here lets a later scroll retry the same offset.
                Log.d("TAG", "Failed to get Timesheet --"+t.getMessage());
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);
                Toast.makeText(activity,"Failed to get completed task, try again later.", Toast.LENGTH_SHORT).show();
            }
        });


    }
}
