/*
 * Shows a scrollable list of work calendar entries fetched page by page from the
 * "bindothersworkcalendar" REST path through Retrofit, and falls back to locally cached rows when
 * the device is offline. onCreate reads session values, starts an asynchronous permission lookup
 * and wires the RecyclerView, then posts initViews, which either calls loadJSON for the first page
 * or loads the offline copy. Scrolling down to the last row calls loadMoreJSON, which appends the
 * next page to the same list the adapter holds. Shared state is the data list, the count offset
 * used in every request path, and the loading and userScrolled flags that keep one load-more
 * request in flight at a time.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerMethods;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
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
 * The data list is shared by reference with whichever adapter is current, so the load callbacks
 * change rows by mutating it and then notifying the adapter.
 */
public class AdminWorkCalendarOther extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private AdminWorkCalendarAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<AdminWorkCalendarData> data;
    LinearLayout nodatafoundview;
    /**
     * count is the offset placed in the next request path and moves forward by 10 after each
     * non-empty page; curSize holds the adapter count read before new rows are appended.
     */
    int count,curSize;
    Context context;
    String burl,branch,academicyear,usertype,username,barcode;
    /**
     * Filter values sent with every request; nothing in this activity assigns them, so they always
     * go out as empty strings.
     */
    String assigned_to=""; String status=""; String type=""; String fromdate=""; String todate=""; String priority="";
    LinearLayoutManager layoutManager;
    LinearLayout loadMoreProgress;
    ProgressBar progressBar;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * True from the moment a load-more request is enqueued until either of its callbacks runs,
     * which stops the scroll listener from starting a second page request.
     */
    boolean loading;
    Toolbar toolbar;
    List<AdminWorkCalendarData> dataNew;
    /**
     * Set again on each touch drag and cleared when a load-more starts, so one drag can trigger at
     * most one page request even if onScrolled fires many times at the bottom.
     */
    private boolean userScrolled = true;

    /**
     * Only add, edit and delete are overwritten by the permission callback; view and approval keep
     * "0" in this activity.
     */
    public String permissionview="0",permissionadd="0",permissionedit="0",permissiondelete="0",permissionapproval="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_work_calendar_other);
        context = this;
        burl = CommonSubdomain.getSubdomain(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Others Work Calendar");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the permission lookup and any request, because branch, academicyear,
        // usertype, username and barcode are read from these fields.
        setSession();

        if (CommonInternetChecker.isOnline(context)) {
            // Runs only when online and answers asynchronously; on success it builds a new adapter
            // over the current data list so the rows pick up the granted permissions.
            CommonPermission.getPermission(context, CommonFeature.workcalendar, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view,String delete, String approval) {
                    if(isReceived){
                        permissionadd = add;
                        permissionedit = edit;
                        permissiondelete = delete;
                        adapter = new AdminWorkCalendarAdapter(context, data, "other", permissionadd, permissionedit, permissiondelete);
                        recyclerView.setAdapter(adapter);
                    }
                }
            });
        }

        progressBar = findViewById(R.id.progressBar);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        CommonDrawerMethods.setDrawerOther(context, savedInstanceState);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // This list object is what loadJSON clears and refills and what loadMoreJSON appends to.
        data = new ArrayList();
        // The permission values passed here are whatever the fields hold now, "0" unless the
        // permission callback has already returned. A later callback rebuilds the adapter with the
        // granted values.
        adapter = new AdminWorkCalendarAdapter(context, data, "other", permissionadd, permissionedit, permissiondelete);
        recyclerView.setAdapter(adapter);
        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until after onCreate has finished setting up the views and
        // listeners.
        swipeRefreshLayout.post(new Runnable() {
            public void run() {
                initViews();
            }
        });
    }

    /**
     * Copies the stored login and session values into fields once per creation; later requests
     * reuse them without reading the database again.
     */
    public void setSession(){
        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returndata) {
        // Reloads the first page only when CommonIntents accepts the result for the
        // rc_work_calendar request code.
        if (CommonIntents.recieveReturnIntent(requestCode, resultCode, returndata, CommonFeature.rc_work_calendar)) {
            initViews();
        }
    }

    @Override
    public void onRefresh() {
        initViews();
    }

    private void initViews() {
        // The swipe spinner is stopped right away; progress for the first page is shown by
        // progressBar instead.
        swipeRefreshLayout.setRefreshing(false);
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            // The field is replaced with the cached list and a fresh adapter is built over it, so
            // a later load-more appends to this cached list.
            data = (List<AdminWorkCalendarData>) CommonRealmAdmin.getOffline(context,  CommonRealmAdmin.workCalendarOther, "", "");
            if ((data.size() > 0)) {
                CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
                adapter = new AdminWorkCalendarAdapter(context, data, "other", permissionadd, permissionedit, permissiondelete);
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
                // SCROLL_STATE_TOUCH_SCROLL and RecyclerView's SCROLL_STATE_DRAGGING share the
                // value 1, so this fires when the user starts dragging the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward movement can start a page load; upward or horizontal scrolls skip
                // the check.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    Log.i("is userscrolled on sced",""+userScrolled);
                    Log.i("is loading",""+loading);
                    Log.i("is visibleItemCount",""+visibleItemCount);
                    Log.i("is totalItemCount",""+totalItemCount);
                    Log.i("is pastVisiblesItems",""+pastVisiblesItems);
                    // The end is reached when the first visible position plus the visible child
                    // count equals the total, e.g. 10 rows, first visible 4 and 6 children gives 4
                    // + 6 = 10, so the next page is requested. The test is strict equality.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        userScrolled = false;
                        loadMoreJSON();
                    }
                }
            }
        });
    }

    public void loadJSON() {
        // Resetting the offset means a refresh, a returned result or the first load always asks
        // for the first page, e.g. "bindothersworkcalendar/10/0/".
        count = 0;
        progressBar.setVisibility(View.VISIBLE);
        String apipath = AppConfig.rest_api_work_calendar + "bindothersworkcalendar/10/" + count + "/";
        // A Retrofit client is built for each call from the path, so the offset is fixed into the
        // URL when the call is made.
        AdminWorkCalendarApiInterface apiService = CommonNetworking.getRetroClient(context, apipath, false).create(AdminWorkCalendarApiInterface.class);
        Call<AdminWorkCalendarJSONResponse> call = apiService.getWorkCalendar(AppConfig.requestfrom,
                branch, academicyear,
                assigned_to, status, type, fromdate, todate,
                priority, username, barcode
        );
        call.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call_get, Response<AdminWorkCalendarJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // An error flag in the body hides the list but leaves the existing rows in
                    // data.
                    if (response.body().getError()) {
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                    } else {
                        // This local list shadows the field, which is why the field and adapter
                        // are reached through AdminWorkCalendarOther.this below.
                        List<AdminWorkCalendarData> data = response.body().getResult();

                        if (data.size() == 0) {
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                        } else {
                            Log.d("data", "Number of data received: " + data.size());
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
                            // The shared list is cleared and refilled rather than replaced, so the
                            // adapter keeps pointing at the rows it draws.
                            AdminWorkCalendarOther.this.data.clear();
                            AdminWorkCalendarOther.this.data.addAll(data);
                            AdminWorkCalendarOther.this.adapter.notifyDataSetChanged();
                            curSize = adapter.getItemCount();
                            // After a non-empty first page count becomes 10, so the first
                            // loadMoreJSON requests offset 10.
                            count = count + 10;
                            //store into offline table
                            CommonRealmAdmin.storeOffline(AdminWorkCalendarOther.this.data, CommonRealmAdmin.workCalendarOther);
                        }
                    }
                } else {
                    CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                }
            }

            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Any failure, including a timeout, hides the list; only a SocketTimeoutException
                // also shows the slow connection message.
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
    public void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is enqueued and cleared in both callbacks, so the flag cannot
        // stay set after a response or failure.
        loading = true;
        // The offset is whatever count holds after the pages loaded so far, e.g.
        // "bindothersworkcalendar/10/20/" after two successful pages.
        String apipath = AppConfig.rest_api_work_calendar + "bindothersworkcalendar/10/" + count + "/";
        AdminWorkCalendarApiInterface apiService = CommonNetworking.getRetroClient(context, apipath, false).create(AdminWorkCalendarApiInterface.class);
        Call<AdminWorkCalendarJSONResponse> call = apiService.getWorkCalendar(AppConfig.requestfrom,
                branch, academicyear,
                assigned_to, status, type, fromdate, todate,
                priority, username, barcode
        );
        call.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        // On an error body or an empty page count is not advanced, so the next
                        // scroll to the bottom requests the same offset again.
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        dataNew = response.body().getResult();
                        if (dataNew.size() == 0) {
                            Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("data", "Number of data received: " + dataNew.size());
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
                            dataNew = response.body().getResult();
                            // The page is appended to the list the adapter holds, and only the
                            // inserted range is announced. curSize is read before addAll, so it is
                            // the adapter count without the new rows.
                            curSize = adapter.getItemCount();
                            // curSize was read before this append, so with 10 rows shown and 10
                            // received the range announced below starts at position 10 with 10
                            // items.
                            data.addAll(dataNew);
                            count = count + 10;
                            adapter.notifyItemRangeInserted(curSize, dataNew.size());
                            //store into offline table
                            CommonRealmAdmin.storeOffline(dataNew, CommonRealmAdmin.workCalendarOther);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // Clearing the flag lets a later scroll retry; count is left unchanged, so the
                // retry uses the same offset.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_work_calendar, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the AdminWorkCalendar activity and finishes this one, so Back does not return
        // here.
        if (id == R.id.switch_type) {
            startActivity(new Intent(context, AdminWorkCalendar.class));
            finish();
        }
        if (id == android.R.id.home) {
            finish();
        }
        // The superclass is still called for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }
}
