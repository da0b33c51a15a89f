/*
 * Shows the visitor e-mail list page by page. onRefresh resets the offset count to zero and calls
 * load(true), which builds a Retrofit call to gettablemailfromtype with a page size of 10 and the
 * current offset in the path. A first page replaces data and the adapter; later pages, started by
 * scrolling to the bottom, are appended to the same list, and count grows by 10 after each
 * non-empty page. The loading flag, set in load and cleared in done, stops the scroll listener
 * from sending a second request while one is running. The host activity must be AdminSendEmailNew,
 * which keeps onRefresh as a callback to reload this tab.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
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
 * Visitor tab of AdminSendEmailNew: the e-mails sent to visitors, ten a page
 * (gettablemailfromtype, type Visitor); the add button opens the visitor composer.
 */
public class AdminSendEmailFragmentVisitor extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    RecyclerView recycler_view;
    LinearLayout nodatafoundview, loadMoreProgress;
    SwipeRefreshLayout swipeRefreshLayout;
    List<AdminSendEmailData> data = new ArrayList<>();
    AdminSendEmailAdapter adapter;
    /**
     * Session values read once in onCreateView and sent with every request; burl is only handed on
     * to the adapter.
     */
    String branch, academicyear, username, usertype, burl;
    /**
     * Offset of the next page: 0 for the first page, then 10, 20 and so on after each non-empty
     * page.
     */
    int count;
    /**
     * True from the start of load until done runs in either callback.
     */
    boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_admin_send_email_fragment_parent, container, false);
        context = getActivity();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        burl = CommonSubdomain.getSubdomain(context);

        recycler_view = rootView.findViewById(R.id.my_recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        nodatafoundview = rootView.findViewById(R.id.nodatafoundview);
        loadMoreProgress = rootView.findViewById(R.id.loadMoreProgress);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        rootView.findViewById(R.id.btnreload).setOnClickListener(v -> onRefresh());
        rootView.findViewById(R.id.btnGoBack).setOnClickListener(v -> getActivity().finish());
        // Opens the visitor composer only when online, with the type extra fixed to Visitor and
        // CommonFeature.rc_send_email as the request code.
        rootView.findViewById(R.id.fab_add).setOnClickListener(v -> {
            if (CommonInternetChecker.isOnline(context)) {
                startActivityForResult(new Intent(context, AdminSendEmailAddVisitor.class).putExtra("type", "Visitor"), CommonFeature.rc_send_email);
            } else {
                CommonInternetChecker.showConnectionErrorDialog(context);
            }
        });
        // the next page is asked for when the list is scrolled to its end
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that has reached the bottom, where canScrollVertically(1)
                // is false, starts a page, and only when no request is running; without the
                // loading check every scroll event at the end would request the same offset again.
                if (dy > 0 && !loading && !recyclerView.canScrollVertically(1)) {
                    load(false);
                }
            }
        });
        ((AdminSendEmailNew) getActivity()).setFragmentVisitorRefreshListener(this::onRefresh);
        // Loads the first page as soon as the view exists; when offline, only the refresh spinner
        // is stopped and the no-data view is not shown.
        onRefresh();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // When offline the current list and count are left as they are and only the spinner is
        // cleared.
        if (CommonInternetChecker.isOnline(context)) {
            count = 0;
            load(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /** Loads the page at count: the first one replaces the list, a later one is appended. */
    private void load(final boolean first) {
        loading = true;
        loadMoreProgress.setVisibility(View.VISIBLE);
        // With count 20 the path ends in /10/20/, asking for ten mails after the first twenty.
        String url = AppConfig.send_email + "gettablemailfromtype/10/" + count + "/";
        AdminSendApiInterface api = CommonNetworking.getRetroClient(context, url, false).create(AdminSendApiInterface.class);
        api.getTableFromType(AppConfig.requestfrom, branch, academicyear, username, usertype, "Visitor").enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                // done runs first so the spinner, the footer progress and the loading flag are
                // reset on every outcome, including empty and error replies.
                done();
                // An unsuccessful HTTP status, a missing body or error set to true all count as no
                // result.
                List<AdminSendEmailData> result = response.isSuccessful() && response.body() != null && !response.body().getError()
                        ? response.body().getResult() : null;
                // An empty first page shows the no-data view; an empty later page only reports the
                // end with a toast and leaves count unchanged, so the next bottom scroll asks for
                // the same offset again.
                if (result == null || result.isEmpty()) {
                    if (first) {
                        CommonValidation.hideRecyclerView(recycler_view, nodatafoundview);
                    } else {
                        CommonToast.noMoreDataFound(context);
                    }
                    return;
                }
                if (first) {
                    // A fresh list is handed to a new adapter, which keeps this same list object,
                    // so pages later added to data show through it.
                    data = new ArrayList<>(result);
                    adapter = new AdminSendEmailAdapter(context, data, burl);
                    recycler_view.setAdapter(adapter);
                    CommonValidation.showRecyclerView(recycler_view, nodatafoundview);
                } else {
                    data.addAll(result);
                    // The start index is the old size: 10 rows plus 10 new ones gives start 10 and
                    // item count 10.
                    adapter.notifyItemRangeInserted(data.size() - result.size(), result.size());
                }
                // Reached only with a non-empty page, and the offset always moves by the full page
                // size, even when fewer than ten rows came back.
                count = count + 10;
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                done();
                // A failed first page hides the list; a failed later page keeps the rows already
                // shown, and count is unchanged, so scrolling retries that offset.
                if (first) {
                    CommonValidation.hideRecyclerView(recycler_view, nodatafoundview);
                }
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void done() {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        loadMoreProgress.setVisibility(View.GONE);
    }
}
