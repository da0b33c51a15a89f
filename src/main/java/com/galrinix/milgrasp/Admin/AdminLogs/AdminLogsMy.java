/*
 * Loads the activity log ten rows at a time from bindlog1, using the running offset in count. A
 * pull to refresh, or opening the screen, resets count and replaces the list. Scrolling down to
 * the last row appends the next page. Each page that arrives is also written to a Realm file of
 * this tab's own, and that copy is shown when the device is offline. The hooks startUser and
 * realmName, plus the shared department, designation and user fields, let AdminLogsOther reuse
 * this paging with other filters and a separate file.
 */
package com.galrinix.milgrasp.Admin.AdminLogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * "My" tab of AdminLogs: the signed-in user's own activity log (rest_api_common bindlog1, ten rows
 * a page, the next page on scrolling to the end), kept in Realm for offline viewing; narrowed to the
 * dates, activity and source of the super admin's log filter when it opened the screen.
 */
public class AdminLogsMy extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview, loadMoreProgress;
    AdminLogsAdapter adapter;
    List<AdminLogsData> data = new ArrayList<>();
    Realm logsRealm;
    /**
     * The value in user is sent as the request's user filter; startUser sets it first, and the
     * subclass's filter dialog rewrites it.
     */
    String burl, branch, academicyear, usertype, teachingstaff, user;
    /**
     * Empty means no narrowing; this class never changes them, only AdminLogsOther's filter does.
     */
    String department = "", designation = "";
    String fromtime, totime, activity, loginfrom;
    /**
     * Offset of the next page, placed in the URL path. It goes back to 0 on refresh and rises by
     * 10 after each page that arrives.
     */
    int count;
    /**
     * True while a request is in flight, so that scroll events in the meantime don't fire a second
     * load for the same offset.
     */
    boolean loading;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_logs_my, container, false);
        context = getActivity();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        teachingstaff = userDataSQLite.getTeachingstaff();
        // Called through an overridable method so that the "Other" tab can start with no user
        // named.
        user = startUser(userDataSQLite);
        burl = CommonSubdomain.getSubdomain(context);
        // the super admin's log filter (SuperAdminLogsFilter) opens the logs with its dates, activity and source
        Intent filter = getActivity().getIntent();
        fromtime = CommonValidation.getNonNullStringCustom(filter.getStringExtra("a"), "");
        totime = CommonValidation.getNonNullStringCustom(filter.getStringExtra("b"), "");
        activity = CommonValidation.getNonNullStringCustom(filter.getStringExtra("k"), "");
        loginfrom = CommonValidation.getNonNullStringCustom(filter.getStringExtra("l"), "");

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        loadMoreProgress = view.findViewById(R.id.loadMoreProgress);
        recyclerView = view.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A load-more needs three things: a downward scroll (dy > 0), no request in
                // flight, and the last row in view. For example, with 10 rows, index 9 coming into
                // view asks for the page at count 10.
                if (dy > 0 && !loading && adapter != null
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadJSON(false);
                }
            }
        });

        // Realm must be initialised before getInstance. With deleteRealmIfMigrationNeeded, the
        // stored file is discarded instead of failing when the model's schema changes.
        Realm.init(context);
        logsRealm = Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded().name(realmName()).build());
        // The first load runs after the list and the Realm are both ready, since onRefresh may
        // read either.
        onRefresh();
        return view;
    }

    /** Whose logs the tab starts with: the signed-in user's. */
    String startUser(UserDataSQLite userDataSQLite) {
        return userDataSQLite.getUsername();
    }

    /** Realm file of this tab's offline copy. */
    String realmName() {
        return "adminLogsMyRealm.realm";
    }

    @Override
    public void onRefresh() {
        if (CommonInternetChecker.isOnline(context)) {
            // Restarts paging, so the request fetches page 0 and the reply replaces the list and
            // the offline copy.
            count = 0;
            loadJSON(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            RealmResults<AdminLogsData> results = logsRealm.where(AdminLogsData.class).findAll();
            if (results.isEmpty()) {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                showList(false);
            } else {
                // RealmResults does not take additions, so the rows are copied into a plain list
                // that later appends can extend.
                data = new ArrayList<>(results);
                adapter = new AdminLogsAdapter(context, data, burl, usertype, teachingstaff);
                recyclerView.setAdapter(adapter);
                showList(true);
            }
        }
    }

    /** Loads the page at count: the first page replaces the list and the offline copy, later ones append. */
    void loadJSON(final boolean first) {
        // Set before the request goes out and cleared first in both callbacks, so one failed page
        // doesn't block later scrolling.
        loading = true;
        if (!first) loadMoreProgress.setVisibility(View.VISIBLE);
        // The page size and offset are path segments: with count at 20, the URL ends in
        // bindlog1/10/20/.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "bindlog1/10/" + count + "/", false);
        Call<AdminLogsJSONResponse> call = retrofit.create(AdminLogsApiResponse.class).getJSON(AppConfig.requestfrom,
                branch, academicyear, user, department, designation, "", fromtime, totime, activity, loginfrom);
        call.enqueue(new Callback<AdminLogsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLogsJSONResponse> call, Response<AdminLogsJSONResponse> response) {
                loading = false;
                // A reply can come back after the fragment has left the screen; past this point
                // its views and context would not be usable.
                if (!isAdded()) return;
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    CommonToast.somethingWentWrong(context);
                } else if (response.body().getError() || response.body().getTabledata() == null) {
                    if (first) {
                        showList(false);
                        Toast.makeText(context, "No Logs Found", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    List<AdminLogsData> page = response.body().getTabledata();
                    if (first) {
                        data = new ArrayList<>(page);
                        adapter = new AdminLogsAdapter(context, data, burl, usertype, teachingstaff);
                        recyclerView.setAdapter(adapter);
                        showList(true);
                    } else {
                        // The old size is taken before addAll so the adapter is told exactly which
                        // new positions to animate.
                        int from = data.size();
                        data.addAll(page);
                        adapter.notifyItemRangeInserted(from, page.size());
                    }
                    // The offset always grows by the fixed page size, even when a page holds fewer
                    // than 10 rows.
                    count += 10;
                    // The offline copy follows the list: the first page replaces it and later
                    // pages are added to it.
                    keepOffline(page, first);
                }
            }

            @Override
            public void onFailure(Call<AdminLogsJSONResponse> call, Throwable t) {
                loading = false;
                if (!isAdded()) return;
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                if (first) showList(false);
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * All writes happen in a single Realm transaction, so the stored copy never holds half a page.
     */
    private void keepOffline(final List<AdminLogsData> page, final boolean replace) {
        logsRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // deleteAll clears only this tab's Realm file, which realmName keeps apart from
                // the other tab's.
                if (replace) realm.deleteAll();
                for (AdminLogsData log : page) {
                    // The server id is copied into rid just before copyToRealmOrUpdate, which
                    // matches rows by the class's primary key, so a row saved twice replaces
                    // itself.
                    log.setRid(log.getId());
                    realm.copyToRealmOrUpdate(log);
                }
            }
        });
    }

    private void showList(boolean any) {
        recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        nodatafoundview.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Realm opened in onCreateView is closed with the view; the next onCreateView opens a
        // fresh instance.
        logsRealm.close();
    }
}
