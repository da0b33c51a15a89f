/*
 * Shows the school's notices as a paged list that grows as the user scrolls. First it asks for the
 * user's "Notice" permission. The answer sets the edit and delete flags handed to the row adapter
 * and whether the add button shows. Only then does the first page load. `load` pulls pages of 10
 * from an offset held in `count`, replaces the list on a first load and appends otherwise. The
 * `loading` and `lastPage` flags stop the scroll listener from asking again while a request is out
 * or after the server runs dry. A swipe, or a result coming back from the add screen or a row,
 * starts over from offset 0.
 */
package com.galrinix.milgrasp.Admin.AdminNotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchNoticeAdapter;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeAdd;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeApiInterface;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school's notices for staff (dashboard tile, notice widget, drawer): pages of 10 (Get/query
 * Notice/10/&lt;offset&gt;/), the next page when scrolled to the end, in the notice rows (a notice's
 * detail, edit and delete as the "Notice" permission allows), and a new notice
 * (SuperAdminNoticeAdd) when it allows adding; a change reloads the list.
 */
public class AdminNotice extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tv_no_data;
    /**
     * One list instance for the whole activity; the adapter is built on it, so pages are added to
     * it in place rather than replacing it.
     */
    private final List<SuperAdminNoticeData> data = new ArrayList<>();
    private DashboardSearchNoticeAdapter adapter;
    private String branch, academicyear, username, usertype, classdiv, designation, burl;
    /**
     * These stay "0" until the permission answer arrives, so rows built before that, or when no
     * answer comes, get no edit or delete.
     */
    private String permissionedit = "0", permissiondelete = "0";
    /**
     * Number of notices received so far since the last first load; it is the offset of the next
     * page.
     */
    private int count;
    /**
     * `loading` is true while a request is out; `lastPage` turns true once a page comes back empty
     * or null, and only a first load clears it.
     */
    private boolean loading, lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_add);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notice");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        classdiv = user.getClassdiv();
        designation = user.getDesignation();
        burl = CommonSubdomain.getSubdomain(context);

        tv_no_data = findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.no_notice_found);
        recyclerView = findViewById(R.id.my_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fetch more only on a downward scroll, with no request pending and more pages
                // possible, once the last row is visible; with 10 rows, position 9 must show.
                if (dy > 0 && !loading && !lastPage && layoutManager.findLastVisibleItemPosition() >= data.size() - 1) {
                    load(false);
                }
            }
        });
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        final View fab_add = findViewById(R.id.fab_add);
        fab_add.setContentDescription(getString(R.string.add_notice));
        // The request code lets `onActivityResult` recognise the return from the add screen and
        // reload.
        fab_add.setOnClickListener(v -> startActivityForResult(new Intent(context, SuperAdminNoticeAdd.class), CommonFeature.notice_rc));

        if (CommonInternetChecker.isOnline(context)) {
            // The list loads in the callback whether or not the permission answer came, so the
            // flags are settled before the first adapter is built.
            CommonPermission.getPermission(this, "Notice", "1,1,1,1,1", branch, academicyear, usertype,
                    (isRecieved, add, edit, view, delete, approve) -> {
                        if (isRecieved) {
                            permissionedit = edit;
                            permissiondelete = delete;
                            // Only an answer of "1" shows the button; a failed answer leaves it as
                            // it is.
                            fab_add.setVisibility("1".equals(add) ? View.VISIBLE : View.GONE);
                        }
                        load(true);
                    });
        } else {
            // Offline, nothing loads here; a later swipe still calls `load(true)`.
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    /**
     * Requests one page of up to 10 notices at offset `count`; `first` restarts from offset 0 and
     * rebuilds the adapter, otherwise the page is appended.
     */
    private void load(final boolean first) {
        if (first) {
            // Resetting before the URL is built makes a first load always ask for offset 0.
            count = 0;
            lastPage = false;
        }
        loading = true;
        swipeRefreshLayout.setRefreshing(true);
        // The offset is part of the path: after 20 notices the request goes to
        // ".../Notice/10/20/".
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final + "Notice/10/" + count + "/", false)
                .create(SuperAdminNoticeApiInterface.class)
                .getNotice(AppConfig.requestfrom, branch, academicyear, classdiv, designation, username, usertype)
                .enqueue(new Callback<SuperAdminNoticeJSONResponse>() {
                    @Override
                    public void onResponse(Call<SuperAdminNoticeJSONResponse> call, Response<SuperAdminNoticeJSONResponse> response) {
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        SuperAdminNoticeJSONResponse body = response.body();
                        // A missing body or an error flag counts the same as an empty page.
                        List<SuperAdminNoticeData> page = body == null || Boolean.TRUE.equals(body.getError()) ? null : body.getNotice();
                        if (page == null || page.isEmpty()) {
                            // An empty page ends paging until the next first load; a later page
                            // simply never arrives.
                            lastPage = true;
                            if (first) {
                                // On a first load with nothing returned, old rows are dropped and
                                // the no-data text shows instead of the list.
                                data.clear();
                                CommonValidation.hideRecyclerView(recyclerView, tv_no_data);
                            }
                            return;
                        }
                        // With 10 held and a page of 7, `count` becomes 17, the next offset.
                        count += page.size();
                        if (first) {
                            data.clear();
                            data.addAll(page);
                            // A first load builds a fresh adapter so that it uses the permission
                            // flags as they are now.
                            adapter = new DashboardSearchNoticeAdapter(permissionedit, permissiondelete, context, data, burl, "activity");
                            recyclerView.setAdapter(adapter);
                        } else {
                            // With 10 rows held and 10 new, rows 10 to 19 are announced as
                            // inserted, keeping the existing rows in place.
                            int start = data.size();
                            data.addAll(page);
                            adapter.notifyItemRangeInserted(start, page.size());
                        }
                        CommonValidation.showRecyclerView(recyclerView, tv_no_data);
                    }

                    @Override
                    public void onFailure(Call<SuperAdminNoticeJSONResponse> call, Throwable t) {
                        // Clearing `loading` lets the next scroll retry the same offset;
                        // `lastPage` is left alone.
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reload only when the returning result matches the notice request code, as checked by
        // `recieveReturnIntent`.
        if (CommonIntents.recieveReturnIntent(requestCode, resultCode, intent, CommonFeature.notice_rc)) {
            load(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
