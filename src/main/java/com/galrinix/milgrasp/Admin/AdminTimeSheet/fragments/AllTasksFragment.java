/*
 * Shows a paged list of all timesheet tasks for the user's branch and academic year, filtered by
 * the date range and status held on the host TimeSheetActivity. Once the view exists, session
 * values are read from local storage. A broadcast, the reload button and swipe-to-refresh all call
 * getAllTimeSheet, which fetches the first page of ten. A non-empty result triggers a permission
 * lookup whose callback builds the adapter over the shared timeSheets list. Reaching the bottom
 * while idle and online calls loadMoreJSON, which appends the next page and advances count, the
 * offset sent to the server, while the loading flag keeps the scroll listener from starting
 * another page load during a request.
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
import com.galrinix.milgrasp.Admin.AdminTimeSheet.adapters.AllTasksAdapter;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class AllTasksFragment extends Fragment {

    //  Objects
    RecyclerView rvAllTask;
    SwipeRefreshLayout refreshLayout;
    AllTasksAdapter allTasksAdapter;
    /**
     * This single list instance is handed to every adapter built here, and both fetch paths change
     * its contents in place rather than replacing it.
     */
    List<TimeSheetModel> timeSheets = new ArrayList<>();
    FragmentActivity activity;
    ProgressBar loadMoreProgressbar;
    LinearLayout nodatafoundview;

    //  Variables
    String[] permissions = {"", "", "", ""};

    String barcode, branch, academicyear, usertype, name, username;
    /**
     * count is the offset of the next page. It is reset to 0 for a fresh fetch and grows by the
     * rows each response adds, so after a first full page of 10 the next request asks for offset
     * 10.
     */
    int count = 0, curSize;
    /**
     * loading is true from the start of a request until its response or failure arrives, and the
     * scroll listener will not load more while it is set.
     */
    boolean loading;

    LinearLayoutManager layoutManager;

    /**
     * Only the action string checked here restarts loading from the first page; any other action
     * is ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ation.refresh.task.all".equals(intent.getAction())) {
                count = 0;
                getAllTimeSheet();
            }
        }
    };

    public AllTasksFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_all_tasks, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity is stored once here; the fetch methods later cast it to TimeSheetActivity,
        // so the fragment must be hosted by that activity.
        activity = getActivity();

        // These values are read before the first fetch because every request and the permission
        // lookup send them.
        UserDataSQLite sqLite = new UserDataSQLite(activity);
        branch = sqLite.getBranch();
        academicyear = sqLite.getAcademicyear();
        usertype = sqLite.getUsertype();
        username = sqLite.getUsername();

        barcode = sqLite.getBarcode();
        name = sqLite.getName();

        // This registration is paired with unregisterReceiver in onDestroy.
        activity.registerReceiver(receiver, new IntentFilter("ation.refresh.task.all"));

        rvAllTask = view.findViewById(R.id.rv_all_task);
        loadMoreProgressbar = view.findViewById(R.id.progress_more_alltask);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);

        Button btnreload = view.findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = 0;
                getAllTimeSheet();
            }
        });

        layoutManager = new LinearLayoutManager(activity);
        rvAllTask.setLayoutManager(layoutManager);

        refreshLayout = view.findViewById(R.id.refresh_alltask);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                count = 0;
                getAllTimeSheet();
            }
        });

        // The first load runs only after refreshLayout and the list views are found, because
        // getAllTimeSheet calls setRefreshing and its callback changes the list's visibility.
        getAllTimeSheet();

        implementScrollListener();
    }

    private void getAllTimeSheet() {
        // count is zeroed here as well as by every caller, so this request always asks for offset
        // "0".
        count = 0;
        loading = true;
        refreshLayout.setRefreshing(true);

        // The filters are read from the host activity at call time and must be non-null, since
        // equals is called on them. Empty status becomes null, and if either date is empty both
        // dates become null.
        String fromdate = ((TimeSheetActivity) activity).allDateFrom;
        String todate = ((TimeSheetActivity) activity).allDateTo;
        String status = ((TimeSheetActivity) activity).allStatusFilter;

        if (status.equals("")) status = null;
        if (fromdate.equals("") || todate.equals("")) {
            fromdate = null;
            todate = null;
        }

        String countt = String.valueOf(count);

        // "10" is the page size and countt is the offset. The other arguments carry the branch,
        // academic year, request source, filters and the user's barcode.
        APIClient.getRetrofit(activity, "").getAllTimeSheets(branch, academicyear, AppConfig.requestfrom,
                status, fromdate, todate, barcode, "10", countt).enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                // On a non-successful response loading is cleared and the spinner stopped too.
                if (response.isSuccessful()) {
                    // A successful response replaces the whole list; response.body() is used
                    // without a null check.
                    timeSheets.clear();
                    timeSheets.addAll(response.body().getResult());
                    Log.d("TAG", "all data" + timeSheets.size());

                    if (timeSheets.size() > 0) {
                        // After a fresh fetch count equals the rows received; for example, a full
                        // page sets it to 10.
                        count = count + timeSheets.size();
                        rvAllTask.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        // The adapter is not notified here; the new rows appear through the
                        // adapter that checkPermission's callback builds over timeSheets.
                        checkPermission();
                    } else {
                        rvAllTask.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }

                    loading = false;
                    refreshLayout.setRefreshing(false);
                } else {
                    loading = false;
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(activity, "Failed to get all task, try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                loading = false;
                Log.d("TAG", "Failed to get Timesheet --" + t.getMessage());
                Toast.makeText(activity, "Failed to get all task, try again later.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void implementScrollListener() {
        rvAllTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the last row is fully in view, and the
                // check runs only when scrolling settles to idle.
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Paging is skipped while offline or while another request is in flight.
                    if (CommonInternetChecker.isOnline(activity) && !loading) {
                        Log.d("bottom", "bottom");
                        loadMoreJSON();
                    }
                }
            }
        });
    }

    private void loadMoreJSON() {
        // Setting loading before the request keeps repeated idle events at the bottom from sending
        // the same page twice.
        loading = true;
        loadMoreProgressbar.setVisibility(View.VISIBLE);

        String fromdate = ((TimeSheetActivity) activity).allDateFrom;
        String todate = ((TimeSheetActivity) activity).allDateTo;
        String status = ((TimeSheetActivity) activity).allStatusFilter;

        if (status.equals("")) status = null;
        if (fromdate.equals("") || todate.equals("")) {
            fromdate = null;
            todate = null;
        }

        String countt = String.valueOf(count);

        Log.d("TAG", "all param " + (String) null + status + fromdate + "/" + todate);

        APIClient.getRetrofit(activity, "").getAllTimeSheets(branch, academicyear, AppConfig.requestfrom, status,
                fromdate, todate, barcode, "10", countt).enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                // loading is cleared and the spinner hidden before the result is checked, so every
                // response path lets paging resume.
                loading = false;
                loadMoreProgressbar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    // An empty page leaves count unchanged, so the next scroll to the bottom
                    // requests the same offset again.
                    List<TimeSheetModel> result = response.body().getResult();
                    if (result.size() > 0) {
                        timeSheets.addAll(result);
                        curSize = allTasksAdapter.getItemCount();
                        allTasksAdapter.notifyItemRangeInserted(curSize, result.size());
                        // count advances by the rows received; for example, 10 plus a final page
                        // of 7 gives 17.
                        count = count + result.size();
                        allTasksAdapter.notifyDataSetChanged();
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
                Toast.makeText(activity, "Failed to get all task, try again later.", Toast.LENGTH_SHORT).show();
                // A timeout also shows a flash message in addition to the toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(activity, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Function to set the adapter to the recyclerview.
     */
    void initRecyclerView() {
        // The adapter receives the permissions array itself, whose four slots checkPermission
        // fills just before this call. A fresh layout manager is also set, and the refresh spinner
        // is stopped.
        allTasksAdapter = new AllTasksAdapter(activity, timeSheets, permissions);
        rvAllTask.setLayoutManager(new LinearLayoutManager(activity));
        rvAllTask.setAdapter(allTasksAdapter);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Function to get all permissions.
     */
    private void checkPermission() {
        // The lookup runs only when online; otherwise no adapter is created for the rows just
        // fetched.
        if (CommonInternetChecker.isOnline(activity))
            CommonPermission.getPermission(activity, CommonFeature.timesheet, CommonFeature.permission, branch, academicyear, usertype,
                    new CommonPermissionOnPermissionRecieved() {
                        @Override
                        public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                            // Slots 0 to 3 hold add, edit, view and delete in that order, and the
                            // approval value is not kept. Each successful lookup builds a new
                            // adapter, so every refresh replaces the previous one.
                            if (isReceived) {
                                permissions[0] = add;
                                permissions[1] = edit;
                                permissions[2] = view;
                                permissions[3] = delete;

                                initRecyclerView();
                            }
                        }
                    });
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onViewCreated, so the receiver stops
        // getting broadcasts once the fragment is destroyed.
        activity.unregisterReceiver(receiver);
        super.onDestroy();
    }
}
