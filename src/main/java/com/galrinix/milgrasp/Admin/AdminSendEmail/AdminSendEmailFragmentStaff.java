/*
 * Shows a paged list of email records of type "Staff" on an admin screen, fetched through Retrofit
 * ten at a time. onCreateView reads the session values (branch, academic year, username, user
 * type) from UserDataSQLite, wires the views and starts loadJSON, which resets the offset and
 * replaces the whole list. Scrolling to the bottom calls loadMoreJSON, which appends the next page
 * and moves the offset on. The fields count, loading and userScrolled are the shared state that
 * keeps these page requests in order. Full reloads come from swipe-to-refresh, the reload button
 * and the host activity's refresh callback, and the floating button opens the add screen.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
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

public class AdminSendEmailFragmentStaff extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    private List<AdminSendEmailData> data = new ArrayList<>();
    AdminSendEmailAdapter adapter;
    RecyclerView recycler_view;
    LinearLayout loadMoreProgress, nodatafoundiew;
    Button reloadbtn, btnGoBack;
    LinearLayout nodatafoundview;
    FloatingActionButton fab_add;
    /**
     * Offset of the next page to request. loadJSON sends 0, then sets it to 10 after a non-empty
     * first page, and each non-empty extra page adds 10, so after two pages it holds 20.
     */
    int count;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayoutManager layoutManager;
    int curSize;
    /**
     * True only while a loadMoreJSON call is waiting for its response; the scroll listener checks
     * it so a second page request does not start before the first returns.
     */
    boolean loading;
    int totalItemCount;
    UserDataSQLite userDataSQLite;
    String name, branch, usertype, username,academicyear, burl;
    /**
     * Starts true so the first downward scroll can page. It is set true on each drag and cleared
     * when a page load fires, so one drag gesture starts at most one load.
     */
    private boolean userScrolled = true;
    int pastVisiblesItems, visibleItemCount;
    CardView card_view_graph;
    Toolbar toolbar;
    boolean isFilterOn;
    CommonSpinner commonSpinner;
    /**
     * Filter strings; every full reload path puts them back to empty before calling loadJSON.
     */
    String status = "", channel = "", source = "", year = "" , meal_type = "",joining_date = "";
    List<RFACLabelItem> items = new ArrayList<>();

    public AdminSendEmailFragmentStaff() {
    }

    public static AdminSendEmailFragmentParent newInstance(String param1, String param2) {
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
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_admin_send_email_fragment_parent, container, false);
        context = getActivity();
        commonSpinner = new CommonSpinner(((FragmentActivity) context));
        // The session values read here are sent with every request, so they must be set before any
        // loadJSON call below.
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
        recycler_view = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);

        fab_add = (FloatingActionButton) rootView.findViewById(R.id.fab_add);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        loadMoreProgress = (LinearLayout) rootView.findViewById(R.id.loadMoreProgress);
        nodatafoundview = (LinearLayout) rootView.findViewById(R.id.nodatafoundview);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);
        data = new ArrayList<>();

        reloadbtn = (Button) rootView.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onRefresh();
            }
        });

        nodatafoundiew = (LinearLayout) rootView.findViewById(R.id.nodatafoundview);

        btnGoBack = (Button) rootView.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // First load while the view is being built; when offline the user gets a dialog and the
        // list stays empty until a refresh.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonDialogs.showNetworkErrorDialog(context);
        }

        // Registered once per view creation, so paging works only after loadJSON has built an
        // adapter.
        implementScrollListener();

        ((AdminSendEmailNew) getActivity()).setFragmentStaffRefreshListener(new AdminSendEmailNew.FragmentStaffRefreshListener() {
            // The host must be AdminSendEmailNew or the cast above throws ClassCastException; the
            // activity calls this callback to reload the staff list from offset zero.
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    CommonDialogs.showNetworkErrorDialog(context);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);

        // Posted to the swipe layout's queue, so it runs after onCreateView returns; it clears the
        // filters and requests page zero again.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        status = "";
                                        channel = "";
                                        source = "";
                                        year = "";
                                        meal_type = "";
                                        joining_date = "";
                                        if (CommonInternetChecker.isOnline(context)) {
                                            loadJSON();
                                        } else {
                                            CommonDialogs.showNetworkErrorDialog(context);
                                        }
                                    }
                                }
        );

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    // The "type" extra tells the add screen the mail is for staff, and
                    // CommonFeature.rc_send_email is the request code that identifies this
                    // screen's result.
                    Intent intent = new Intent(context, AdminSendEmailAddParent.class);
                    intent.putExtra("type", "Staff");
                    startActivityForResult(intent, CommonFeature.rc_send_email);
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });

        return rootView;
    }

    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    /**
     * Full reload: shows the progress row, hides the list and empty view, and replaces the adapter
     * on success, so any pages appended before are dropped.
     */
    public void loadJSON() {

        loadMoreProgress.setVisibility(View.VISIBLE);
        recycler_view.setVisibility(View.GONE);
        nodatafoundview.setVisibility(View.GONE);
        count = 0;

        // Page size 10 and offset are path segments, e.g. "gettablemailfromtype/10/0/" for the
        // first page.
        String url = AppConfig.send_email + "gettablemailfromtype/10/" + count + "/";
        AdminSendApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(AdminSendApiInterface.class);

        Call<AdminSendEmailJSONResponse> call = apiService.getTableFromType(AppConfig.requestfrom, branch, academicyear,username, usertype, "Staff");

        call.enqueue
                (new Callback<AdminSendEmailJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {

                        // Stops the swipe spinner whichever way the response turns out, since any
                        // of the reload paths may have started it.
                        swipeRefreshLayout.setRefreshing(false);

                        loadMoreProgress.setVisibility(View.GONE);

                        if (response.isSuccessful()) {

                            // Assumes a successful response has a body; the server's error flag
                            // means no records, shown as the empty view.
                            if (response.body().getError()) {

                                recycler_view.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);

                            } else {

                                // A null or empty result also ends in the empty view; only a
                                // non-empty one builds a new adapter over this list.
                                data = response.body().getResult();

                                if (data == null || data.size() == 0) {
                                    recycler_view.setVisibility(View.GONE);
                                    nodatafoundview.setVisibility(View.VISIBLE);
                                } else {
                                    recycler_view.setVisibility(View.VISIBLE);
                                    adapter = new AdminSendEmailAdapter(context, data, burl);
                                    recycler_view.setAdapter(adapter);
                                    nodatafoundview.setVisibility(View.GONE);
                                    curSize = adapter.getItemCount();
                                    // The next page starts after the ten rows just loaded.
                                    count = 10;
                                }
                            }
                        }
                    }

                    // Network or parsing failure: the empty view with its reload button is shown,
                    // and only a timeout gets the extra slow-connection message.
                    @Override
                    public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                        loadMoreProgress.setVisibility(View.GONE);
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);

                        swipeRefreshLayout.setRefreshing(false);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }

                    }
                });
    }

    /**
     * Appends one page at the current offset. It calls methods on adapter, so it needs an adapter
     * from an earlier non-empty loadJSON; the scroll listener is its only caller.
     */
    private void loadMoreJSON() {

        loadMoreProgress.setVisibility(View.VISIBLE);

        // Set before the request is queued so scroll events arriving meanwhile cannot start a
        // duplicate page.
        loading = true;

        String url = AppConfig.send_email + "gettablemailfromtype/10/" + count + "/";

        AdminSendApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(AdminSendApiInterface.class);

        Call<AdminSendEmailJSONResponse> call = apiService.getTableFromType(AppConfig.requestfrom, branch, academicyear, username,usertype, "Staff");

        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {

                swipeRefreshLayout.setRefreshing(false);

                // Cleared first, on both success and failure, so a later scroll can try again
                // whatever the result.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    Log.d("api", "success");

                    if (response.body().getError()) {
                        Log.d("api", "error");
                        // The error flag here is taken as the end of the list rather than a
                        // failure.
                        CommonToast.noMoreDataFound(context);
                    } else {

                        List<AdminSendEmailData> responseStates = response.body().getResult();
                        Log.d("api", "no of data : " + responseStates.size());

                        if (responseStates.size() == 0) {
                            CommonToast.noMoreDataFound(context);
                        } else {
                            // Adds to the list last handed to the adapter, and the offset moves on
                            // by 10 only when rows arrived, so an empty page leaves count where it
                            // was.
                            data.addAll(responseStates);
                            curSize = adapter.getItemCount();
                            count = count + 10;
                            adapter.notifyItemRangeInserted(curSize, responseStates.size());
                            // Full refresh after the range notice, so the list is redrawn even if
                            // the range positions were off.
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            // count is unchanged, so the next scroll to the bottom asks for the same offset again.
            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Triggers loadMoreJSON when the user drags down to the last row.
     */
    private void implementScrollListener() {

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) are checked; upward scrolls never load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);

                    // Bottom reached when first visible position plus visible rows equals the
                    // total, e.g. first 6 plus 4 visible equals 10 items; loading and userScrolled
                    // must also allow it.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        userScrolled = false;
                        // When offline userScrolled is already false, so another drag is needed
                        // before paging is retried.
                        if (CommonInternetChecker.isOnline(context)) {
                            loadMoreJSON();
                        }
                    }

                }
            }
        });
    }

    /**
     * Called by swipe-to-refresh and the reload button; clears the filters and reloads from offset
     * zero.
     */
    @Override
    public void onRefresh() {
        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date = "";
        // When offline nothing is requested and no dialog is shown, unlike the other reload paths.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Puts the filter item into the options menu.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Starts the bounce animation on the toolbar's filter item when animate is true and clears it
     * otherwise; it reads the toolbar field, so that must be set first.
     */
    public void animateFilterIcon(boolean animate) {
        View view = toolbar.findViewById(R.id.filter);
        Animation bounce = AnimationUtils.loadAnimation(context,
                R.anim.filter_active_animation);

        if (animate)
            view.startAnimation(bounce);
        else
            view.clearAnimation();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }
}
