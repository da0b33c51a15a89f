/*
 * Shows the server's email records of type "Alumni" for the logged-in user in a RecyclerView,
 * fetched in pages of ten. onCreateView reads the branch, academic year, username and user type
 * from local SQLite storage, wires the views and starts loadJSON, which fetches from offset 0 and
 * installs a new adapter. Swipe-to-refresh, the reload button and a listener registered on the
 * parent AdminSendEmailNew activity all lead back to loadJSON. Scrolling to the last row calls
 * loadMoreJSON, which appends the next page to the same list; the shared count, loading and
 * userScrolled fields keep these requests in step.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminSendEmailFragmentAlumni extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rows shown by the adapter; loadJSON replaces it with the server result, and loadMoreJSON
     * appends to that same list object.
     */
    private List<AdminSendEmailData> data = new ArrayList<>();
    List<RFACLabelItem> items = new ArrayList<>();

    Context context;
    RecyclerView recycler_view;
    AdminSendEmailAdapter adapter;
    CommonSpinner commonSpinner;

    /**
     * Filter values; onCreateView, the posted startup task and onRefresh each reset all six to
     * empty before loading.
     */
    String status = "";
    String channel = "";
    String source = "";
    String year = "";
    String meal_type = "";
    String joining_date = "";

    boolean isFilterOn = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    FloatingActionButton fab_add;
    CardView card_view_graph;

    LinearLayout nodatafoundiew, loadMoreProgress;
    Button btnGoBack;
    Button reloadbtn;
    UserDataSQLite userDataSQLite;
    /**
     * Offset sent in the page URL; loadJSON sets it to 0 before building the URL and to 10 after a
     * non-empty first page, and each non-empty later page adds 10.
     */
    int count;

    LinearLayoutManager layoutManager;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Item count read from the adapter after a load; loadMoreJSON uses it as the start position
     * for notifyItemRangeInserted.
     */
    int curSize;

    String academicyear, burl, name, branch, usertype, username;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    /**
     * True while a load-more request is in flight; the scroll listener will not start another
     * until a callback sets it false.
     */
    boolean loading;

    public static AdminSendEmailFragmentParent newInstance(String param1,
                                                           String param2) {
        // Builds an AdminSendEmailFragmentParent with an empty arguments bundle; param1 and param2
        // are not put into it.
        AdminSendEmailFragmentParent fragment = new AdminSendEmailFragmentParent();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(
                R.layout.fragment_admin_send_email_fragment_parent, container,
                false);

        // The hosting activity is kept as the Context for dialogs, SQLite access, network clients
        // and the adapter.
        context = getActivity();
        commonSpinner = new CommonSpinner(getActivity());

        // These user values are sent with every page request, so they must be read before loadJSON
        // is first called.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date = "";

        progressDialog = new ProgressDialog(context);

        recycler_view = (RecyclerView) root
                .findViewById(R.id.my_recycler_view);
        fab_add = (FloatingActionButton) root.findViewById(R.id.fab_add);

        // Find SwipeRefreshLayout
        swipeRefreshLayout = (SwipeRefreshLayout) root
                .findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // Load More progress
        loadMoreProgress = (LinearLayout) root
                .findViewById(R.id.loadMoreProgress);

        // Reuses the swipe refresh path, so a reload also clears the filter fields first.
        reloadbtn = (Button) root.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });

        nodatafoundiew = (LinearLayout) root
                .findViewById(R.id.nodatafoundview);
        btnGoBack = (Button) root.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);
        // The listener reads layoutManager, so it must be attached after the layout manager is
        // set.
        implementScrollListener();
        // Placeholder until the first successful response replaces it.
        data = new ArrayList<>();

        // load data from the server
        if (CommonInternetChecker.isOnline(context))
            loadJSON();
        else
            CommonDialogs.showNetworkErrorDialog(context);

        // Reload when the parent activity asks for a refresh
        ((AdminSendEmailNew) getActivity())
                .setFragmentAlumniRefreshListener(new AdminSendEmailNew.FragmentAlumniRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Called by the parent activity; unlike onRefresh, it keeps the current
                        // filter values and shows a network dialog when offline.
                        if (CommonInternetChecker.isOnline(context))
                            loadJSON();
                        else
                            CommonDialogs.showNetworkErrorDialog(context);
                    }
                });

        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setOnRefreshListener(this);

        // Reset the filters and load once the layout is ready
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // This runs only after the view is laid out, so it clears the filters and loads
                // again even though a load was already started above when online.
                status = "";
                channel = "";
                source = "";
                year = "";
                meal_type = "";
                joining_date = "";
                if (CommonInternetChecker.isOnline(context))
                    loadJSON();
                else
                    CommonDialogs.showNetworkErrorDialog(context);
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the add screen is not opened and only the connection error
                // dialog appears.
                if (CommonInternetChecker.isOnline(context)) {
                    Intent i = new Intent(context, AdminSendEmailAddParent.class);
                    // The "type" extra is "Alumni", matching the type string sent in this
                    // fragment's list requests.
                    i.putExtra("type", "Alumni");
                    startActivityForResult(i, CommonFeature.rc_send_email);
                } else
                    CommonInternetChecker.showConnectionErrorDialog(context);
            }
        });

        return root;
    }

    private void initViews() {
        // Loads silently: when offline nothing happens and no dialog is shown.
        if (CommonInternetChecker.isOnline(context))
            loadJSON();
    }

    public void loadJSON() {

        // A new local dialog for this request, so the callback dismisses this one rather than the
        // progressDialog field.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();

        // Reset before the URL is built, so a refresh always asks for the first page, for example
        // .../gettablemailfromtype/10/0/.
        count = 0;

        CommonProgressDialog.showProgressDialog(progressDialog,
                CommonFeature.loading);

        String newurl = AppConfig.send_email + "gettablemailfromtype/"
                + 10 + "/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, newurl,
                false);

        AdminSendApiInterface request = retrofit
                .create(AdminSendApiInterface.class);
        // The last argument fixes the record type to "Alumni"; the other four values come from the
        // SQLite user record.
        Call<AdminSendEmailJSONResponse> call = request.getTableFromType(AppConfig.requestfrom, branch, academicyear, username, usertype, "Alumni");
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call,
                                   Response<AdminSendEmailJSONResponse> response) {
                // Both the progress dialog and the swipe spinner are stopped before checking the
                // result, so they end even on an HTTP error.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    // When the body reports an error, neither the list nor the empty view changes.
                    if (!response.body().getError()) {
                        data = response.body().getResult();

                        // set to adapter
                        if (data != null && data.size() != 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            // A new adapter is built on each full load, discarding any pages
                            // appended by earlier scrolling.
                            adapter = new AdminSendEmailAdapter(context, data, burl);
                            recycler_view.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            // Next page starts after these ten rows; on an empty result count
                            // stays 0.
                            count = 10;
                        } else {
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                // On any failure the list is hidden, but the slow-connection flash appears only
                // for a socket timeout.
                recycler_view.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,
                            "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public void onRefresh() {

        // Swipe and reload both clear every filter and then fetch from the first page.
        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date = "";

        // When offline no request is made, so the spinner stays until a later load finishes.
        if (CommonInternetChecker.isOnline(context))
            loadJSON();
    }

    /**
     * Loads the next page of data and appends it to the list.
     */

    private void loadMoreJSON() {

        // Shows the footer spinner and sets loading at once, so further scroll events cannot start
        // a second request.
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        // Uses the current count as the offset, for example .../10/10/ after the first page and
        // .../10/20/ after the second.
        String newurl = AppConfig.send_email + "gettablemailfromtype/"
                + 10 + "/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, newurl,
                false);
        AdminSendApiInterface request = retrofit
                .create(AdminSendApiInterface.class);

        Call<AdminSendEmailJSONResponse> call = request
                .getTableFromType(AppConfig.requestfrom, branch,academicyear,username,usertype,"Alumni");

        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call,
                                   Response<AdminSendEmailJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                // Reset on every response, so scrolling can trigger the next page even after an
                // empty or error result.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    // An error flag in the body is treated as the end of the list and only shows a
                    // toast.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonToast.noMoreDataFound(context);
                    } else {
                        List<AdminSendEmailData> moreData = response.body()
                                .getResult();
                        Log.d("api", "no of data : " + moreData.size());
                        if (moreData.size() == 0) {
                            CommonToast.noMoreDataFound(context);
                        } else {
                            // Adds to the list handed to the adapter in loadJSON; count then
                            // advances by 10, e.g. from 10 to 20.
                            data.addAll(moreData);
                            curSize = adapter.getItemCount();
                            count = count + 10;
                            // Signals the newly added range, then the full change notice makes the
                            // adapter re-bind every row.
                            adapter.notifyItemRangeInserted(curSize,
                                    moreData.size());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                // loading is reset here too, so a later scroll can request the page again.
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,
                            "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Starts true so the first scroll can load more; it is set false when a page is requested and
     * true again only when the user starts a new drag.
     */
    private boolean userScrolled = true;

    private void implementScrollListener() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a finger drag re-arms loading; fling or programmatic scrolling does not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // If scrolls down
                if (dy > 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager
                            .findFirstVisibleItemPosition();

                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);

                    // True when the last row is on screen: with 10 items, 6 visible and the first
                    // visible at position 4, 6 + 4 = 10 equals the total, so the next page is
                    // requested.
                    if (!loading && userScrolled
                            && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        // stop scrolling event(solved the double onscroll event
                        // call)
                        userScrolled = false;
                        // When offline, userScrolled stays false, so another drag is needed before
                        // loading is tried again.
                        if (CommonInternetChecker.isOnline(context))
                            loadMoreJSON();
                    }
                }
            }
        });
    }

    /**
     * Inflates menu_filter into the toolbar.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Animate the filter button, when filter applied
     */
    public void animateFilterIcon(boolean animate) {
        // Finds the filter action by its id in the toolbar; it needs menu_filter to have been
        // inflated there.
        View menuItemView = toolbar.findViewById(R.id.filter);

        Animation anim = AnimationUtils.loadAnimation(context,
                R.anim.filter_active_animation);
        if (animate) {
            // Starts filter_active_animation on the filter icon; passing false removes any running
            // animation from it.
            menuItemView.startAnimation(anim);

        } else {
            // Cancel the animation
            menuItemView.clearAnimation();
        }
    }

    /**
     * No menu item is handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            default:
                break;
        }
        // Every item falls through to the base Fragment handling, which returns false unless
        // overridden.
        return super.onOptionsItemSelected(item);
    }

}
