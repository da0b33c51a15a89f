/*
 * Reads the session from UserDataSQLite and an optional student filter from the intent, fetches
 * the user's SOS permissions, then loads alerts page by page through Retrofit. load sends the
 * request with offset count and sets loading. done merges the page into data, moves count and
 * lastPage forward, and rebuilds or notifies the adapter. A scroll listener asks for the next
 * page, while a swipe or the reload button starts again from zero. The first load waits for the
 * permission reply because every fresh load builds the adapter with the current edit and delete
 * values.
 */
package com.galrinix.milgrasp.Admin.AdminSOS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Staff list of SOS alerts, ten at a time, the next ten when scrolled to the end. Opened from the
 * sidebar (every alert), from a student's search card (extras "barcode" and "class": that student's
 * alerts), from an approval or a log row. Rows are AdminSOSAdapter's; edit and delete follow the
 * user's SOS permissions.
 */
public class AdminSOSActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout nodatafoundview, loadMoreProgress;
    /**
     * This is the same list the adapter shows, so appended rows appear after notifyDataSetChanged
     * without any copying.
     */
    private final List<AdminSOSData> data = new ArrayList<>();
    private AdminSOSAdapter adapter;
    private String branch, academicyear, username, usertype, barcodevalue, classvalue, burl;
    /**
     * These stay "0" unless the permission reply succeeds, and the list still loads with them.
     */
    private String permissionedit = "0", permissiondelete = "0";
    /**
     * The number of rows received so far, sent as the offset of the next page.
     */
    private int count = 0;
    /**
     * loading stops repeated scroll events from sending overlapping requests. lastPage stops
     * paging after a short or failed page until a fresh load resets it.
     */
    private boolean loading, lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_sos_final);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SOS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        Intent intent = getIntent();
        // Missing extras become empty strings, so the request always carries a class and a
        // barcode, which are empty when the screen is opened without a student.
        barcodevalue = CommonValidation.getNonNullStringCustom(intent.getStringExtra("barcode"), "");
        classvalue = CommonValidation.getNonNullStringCustom(intent.getStringExtra("class"), "");
        burl = CommonSubdomain.getSubdomain(context);

        nodatafoundview = findViewById(R.id.nodatafoundview);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        findViewById(R.id.btnreload).setOnClickListener(v -> onRefresh());
        recyclerView = findViewById(R.id.my_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // For example, with 10 rows loaded, scrolling down until row index 9 is the last
                // visible one requests the next page. Scrolling up (dy below 0) never does.
                if (dy > 0 && !loading && !lastPage && layoutManager.findLastVisibleItemPosition() == data.size() - 1) {
                    load(false);
                }
            }
        });

        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.sos, CommonFeature.permission, branch, academicyear, usertype,
                    new CommonPermissionOnPermissionRecieved() {
                        @Override
                        public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                            if (isReceived) {
                                permissionedit = edit;
                                permissiondelete = delete;
                            }
                            // This runs even when the permission request fails, so the list
                            // appears with the default "0" permissions.
                            load(true);
                        }
                    });
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
            // When offline, nothing is requested and the no-data view shows until the reload
            // button or a swipe calls onRefresh.
            showList(false);
        }
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    /** Loads the first page (fresh) or the next one. */
    private void load(final boolean fresh) {
        // A fresh load resets the offset and the end flag, but old rows stay visible until done
        // clears them. Only a next-page load shows the bottom spinner.
        if (fresh) {
            count = 0;
            lastPage = false;
        } else {
            loadMoreProgress.setVisibility(View.VISIBLE);
        }
        loading = true;
        // The page size is 10 and the offset is count; for example, after 20 rows the URL ends
        // "Sos/10/20/".
        String url = AppConfig.rest_api_get_query_final + "Sos/10/" + count + "/";
        CommonNetworking.getRetroClient(context, url, false).create(AdminSOSApiInterface.class)
                .getSOS(AppConfig.requestfrom, branch, academicyear, classvalue, barcodevalue, username, usertype)
                .enqueue(new Callback<AdminSOSJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSOSJSONResponse> call, Response<AdminSOSJSONResponse> response) {
                        AdminSOSJSONResponse body = response.body();
                        // A missing body or an error of true counts as a failed page (null).
                        // Boolean.TRUE.equals treats a null error flag as success.
                        List<AdminSOSData> page = body == null || Boolean.TRUE.equals(body.getError()) ? null : body.getSos();
                        done(fresh, page);
                    }

                    @Override
                    public void onFailure(Call<AdminSOSJSONResponse> call, Throwable t) {
                        done(fresh, null);
                    }
                });
    }

    private void done(boolean fresh, List<AdminSOSData> page) {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        loadMoreProgress.setVisibility(View.GONE);
        if (fresh) {
            data.clear();
        }
        // A page of fewer than 10 rows ends paging: 10 rows may be followed by more, 7 rows may
        // not. When the total is a multiple of 10, one extra request returns 0 rows and sets the
        // flag. A failed page (null) also ends paging.
        if (page == null || page.size() < 10) {
            lastPage = true;
        }
        if (page != null) {
            data.addAll(page);
            count += page.size();
        }
        // A fresh load gets a new adapter so it uses the current permissions and the list starts
        // at the top. An appended page only notifies, which keeps the scroll position.
        if (fresh || adapter == null) {
            adapter = new AdminSOSAdapter(permissionedit, permissiondelete, context, data, burl);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // An empty result after a fresh load swaps the list for the no-data view.
        showList(!data.isEmpty());
    }

    private void showList(boolean any) {
        recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        nodatafoundview.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
