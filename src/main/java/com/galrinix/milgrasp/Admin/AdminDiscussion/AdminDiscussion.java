/*
 * onCreate reads the user's branch, year, username, type and class from UserDataSQLite. When
 * online, it asks for the "Discussion" permission and then loads the first page; when offline, it
 * shows the stored copy. load sends the request and show fills the shared list, replacing it on a
 * first page and appending on later ones. count, loading and lastPage together decide whether
 * scrolling asks for more. A refresh, or a successful return from the add screen, starts again at
 * offset 0.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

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

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The discussion topics for staff (dashboard tile, drawer), as the student's discussion list shows
 * them: pages of 10 (Get/query Discussion/10/&lt;offset&gt;/), the next page when the list is
 * scrolled to its end, likes, comments, edit and delete in the rows as the "Discussion" permission
 * allows, and a new topic (AdminDiscussionAdd) when it allows adding; the first page is kept
 * offline.
 */
public class AdminDiscussion extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * This is the request code for AdminDiscussionAdd. onActivityResult reloads on any RESULT_OK
     * without checking it.
     */
    private static final int RC_ADD = 34;

    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tv_no_data;
    private FloatingActionButton fab_add;
    /**
     * The adapter holds this same list object, so appended pages show up through
     * notifyItemRangeInserted.
     */
    private final List<AdminDiscussionData> data = new ArrayList<>();
    private AdminDiscussionAdapter adapter;
    private String branch, academicyear, username, usertype, classvalue, burl;
    /**
     * The permissions stay "0" until the permission reply arrives, and every adapter built before
     * then, including the offline one, uses "0".
     */
    private String permissionedit = "0", permissiondelete = "0";
    /**
     * count is the offset of the next page. It grows by 10 per non-empty page, whatever that
     * page's size.
     */
    private int count;
    /**
     * loading blocks a second scroll request while one is pending. lastPage stops scroll loading
     * after an empty reply, until the next first load resets it.
     */
    private boolean loading, lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_add);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Discussion");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        classvalue = user.getClassdiv();
        burl = CommonSubdomain.getSubdomain(context);

        tv_no_data = findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.no_discussion_found);
        recyclerView = findViewById(R.id.my_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page when scrolling down brings the last row into view. The >=
                // also holds when the list is empty, since -1 is then compared.
                if (dy > 0 && !loading && !lastPage && layoutManager.findLastVisibleItemPosition() >= data.size() - 1) {
                    load(false);
                }
            }
        });
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        fab_add = findViewById(R.id.fab_add);
        fab_add.setContentDescription(getString(R.string.add_discussion));
        fab_add.setOnClickListener(v -> startActivityForResult(new Intent(context, AdminDiscussionAdd.class), RC_ADD));

        if (CommonInternetChecker.isOnline(context)) {
            // load(true) runs whether or not the permission arrived. If it didn't, the list still
            // loads with "0" permissions, and the add button keeps its layout visibility.
            CommonPermission.getPermission(this, "Discussion", "1,1,1,1,1", branch, academicyear, usertype,
                    (isRecieved, add, edit, view, delete, approve) -> {
                        if (isRecieved) {
                            permissionedit = edit;
                            permissiondelete = delete;
                            fab_add.setVisibility("1".equals(add) ? View.VISIBLE : View.GONE);
                        }
                        load(true);
                    });
        } else {
            // The stored list is cast without a check and a null becomes an empty list; show then
            // builds the adapter with "0" permissions. Only the first page is ever stored.
            List<AdminDiscussionData> offline = (List<AdminDiscussionData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.discussion_admin, "", "");
            show(offline == null ? new ArrayList<>() : offline, true);
        }
    }

    private void load(final boolean first) {
        // A first load resets the offset and the end marker, so a refresh can scroll through every
        // page again.
        if (first) {
            count = 0;
            lastPage = false;
        }
        loading = true;
        // The spinner is shown for both first and next-page loads.
        swipeRefreshLayout.setRefreshing(true);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final + "Discussion/10/" + count + "/", false)
                .create(AdminDiscussionApiInterface.class)
                .getJSON(branch, academicyear, AppConfig.requestfrom, usertype, username, classvalue)
                .enqueue(new Callback<AdminDiscussionJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminDiscussionJSONResponse> call, Response<AdminDiscussionJSONResponse> response) {
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        AdminDiscussionJSONResponse body = response.body();
                        // A null body, a set error flag or a null list all count as no rows.
                        List<AdminDiscussionData> page = body == null || Boolean.TRUE.equals(body.getError()) ? null : body.getDiscussion();
                        // An empty reply ends paging. On a first load it also clears the list,
                        // which shows the no-data text; a later empty page leaves the rows
                        // unchanged.
                        if (page == null || page.isEmpty()) {
                            lastPage = true;
                            if (first) {
                                show(new ArrayList<>(), true);
                            }
                            return;
                        }
                        // After the first page count is 10, and each later page adds 10. Pages of
                        // 10 and then 7 set it to 10 and then 20, and the request at offset 20
                        // then comes back empty, which sets lastPage.
                        count = first ? 10 : count + 10;
                        show(page, first);
                        if (first) {
                            // Only a non-empty first page is stored for offline use; it replaces
                            // the stored copy under discussion_admin.
                            CommonRealmAdmin.storeOffline(page, CommonRealmAdmin.discussion_admin);
                        }
                    }

                    // A failure leaves count and lastPage as they were, so the next scroll or
                    // refresh tries the same offset again; on a first load the old rows stay.
                    @Override
                    public void onFailure(Call<AdminDiscussionJSONResponse> call, Throwable t) {
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * first replaces the contents and builds a new adapter with the current permissions; otherwise
     * the page is appended. Appending needs an adapter from an earlier first page. Either way the
     * no-data text is then matched to the total list size.
     */
    private void show(List<AdminDiscussionData> page, boolean first) {
        if (first) {
            data.clear();
            data.addAll(page);
            adapter = new AdminDiscussionAdapter(context, data, burl, permissionedit, permissiondelete, "activity");
            recyclerView.setAdapter(adapter);
        } else {
            int start = data.size();
            data.addAll(page);
            adapter.notifyItemRangeInserted(start, page.size());
        }
        if (data.isEmpty()) {
            CommonValidation.hideRecyclerView(recyclerView, tv_no_data);
        } else {
            CommonValidation.showRecyclerView(recyclerView, tv_no_data);
        }
    }

    /**
     * Pull-to-refresh reloads from offset 0 without an online check; if that fails, only the toast
     * appears.
     */
    @Override
    public void onRefresh() {
        load(true);
    }

    /**
     * Any activity that finishes with RESULT_OK triggers a fresh first load, which picks up a new
     * topic.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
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
