/*
 * onCreate reads the search extras, wires the views and calls onRefresh, which resets the offset
 * and calls load(true). Scrolling down to the last row calls load(false). Subclasses supply only
 * page, rows, isError and adapter; load strings them together and owns the shared offset count,
 * the data list and the loading flag. The adapter is first built on a non-empty first page, and
 * every later page is appended to that same list.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One searched staff member's items of a feature, as the quick search opens them (extras barcode,
 * username, usertype, academicyear, branch): ten a page, the next page on scrolling to the end,
 * pull to refresh, "No data" with reload and back.
 */
abstract class DashboardSearchList<T, B> extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * context is this activity; it is set in onCreate before any hook runs.
     */
    Context context;
    String burl, barcode, username, usertype, academicyear, branch;
    /**
     * Nothing in this class or its subclasses changes these two strings, so rows always get "0".
     */
    String permissionedit = "0", permissiondelete = "0";
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview, loadMoreProgress;
    RecyclerView.Adapter<?> adapter;
    /**
     * This one list object is handed to the adapter and then extended in place, so the adapter
     * sees appended pages without being rebuilt.
     */
    final List<T> data = new ArrayList<>();
    /**
     * count is the offset of the next page: the number of rows received since the last refresh.
     */
    int count;
    /**
     * loading is true while a request is in flight; it keeps the scroll listener from sending a
     * second request for the same page.
     */
    boolean loading;

    /** The call for the page starting at count. */
    abstract Call<B> page(int count);

    /** The rows of a reply, or null when it has none. */
    abstract List<T> rows(B body);

    /**
     * Returns true when the reply's own error flag is set; the rows are then ignored.
     */
    abstract boolean isError(B body);

    /**
     * Builds the row adapter over the shared data list; it is called once for each successful
     * non-empty first page.
     */
    abstract RecyclerView.Adapter<?> adapter(List<T> data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_search_list);
        // Full width and content height make the window only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        context = this;
        burl = CommonSubdomain.getSubdomain(context);
        barcode = extra("barcode");
        username = extra("username");
        usertype = extra("usertype");
        academicyear = extra("academicyear");
        branch = extra("branch");

        nodatafoundview = findViewById(R.id.nodatafoundview);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        // Reload goes through onRefresh, so it repeats the online check and starts again from
        // offset 0.
        findViewById(R.id.btnreload).setOnClickListener(v -> onRefresh());
        findViewById(R.id.btnGoBack).setOnClickListener(v -> finish());
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Loads the next page only when scrolling down, when no request is pending, and
                // when the last visible row is the adapter's last. The adapter is null until the
                // first page arrives, so nothing is loaded from an empty screen.
                if (dy > 0 && !loading && adapter != null
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    load(false);
                }
            }
        });
        // The first load goes through the same online check as pull-to-refresh.
        onRefresh();
    }

    /**
     * Reads a string extra and turns a missing one into "", so the requests never carry null.
     */
    private String extra(String name) {
        return CommonValidation.getNonNullStringCustom(getIntent().getStringExtra(name), "");
    }

    @Override
    public void onRefresh() {
        if (CommonInternetChecker.isOnline(context)) {
            // A refresh always starts again from the first page, whatever was loaded before.
            count = 0;
            load(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    /**
     * first tells a fresh load, which replaces the list or shows no data, from a next page, which
     * appends. The loading flag is set before the request so the scroll listener stays quiet until
     * a reply or failure clears it.
     */
    private void load(final boolean first) {
        loading = true;
        if (!first) loadMoreProgress.setVisibility(View.VISIBLE);
        page(count).enqueue(new Callback<B>() {
            @Override
            public void onResponse(Call<B> call, Response<B> response) {
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                B body = response.body();
                // A null body or a set error flag counts the same as no rows.
                List<T> page = body == null || isError(body) ? null : rows(body);
                // An unsuccessful HTTP status is checked first, so it gets the generic toast even
                // though page is already null.
                if (!response.isSuccessful()) {
                    CommonToast.somethingWentWrong(context);
                } else if (page == null || page.isEmpty()) {
                    if (first) show(false);
                    else Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                } else if (first) {
                    data.clear();
                    data.addAll(page);
                    adapter = adapter(data);
                    recyclerView.setAdapter(adapter);
                    // The offset becomes the rows actually received. A first page of 10 makes the
                    // next request use offset 10, and a second page of 4 then makes it 14.
                    count = page.size();
                    show(true);
                } else {
                    int from = data.size();
                    data.addAll(page);
                    // notifyItemRangeInserted covers only the new rows. With 10 rows shown and 4
                    // new ones, positions 10 to 13 are inserted.
                    count += page.size();
                    adapter.notifyItemRangeInserted(from, page.size());
                }
            }

            @Override
            public void onFailure(Call<B> call, Throwable t) {
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                // A failed first load shows the no-data view with its reload button; a failed next
                // page keeps the rows already shown.
                if (first) show(false);
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Shows either the list or the no-data view, never both.
     */
    private void show(boolean any) {
        recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        nodatafoundview.setVisibility(any ? View.GONE : View.VISIBLE);
    }
}
