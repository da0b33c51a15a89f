/*
 * Shows the signed-in user's "Custom" sent emails as a list that is filled page by page from the
 * server, ten items per request. loadJSON fetches the first page at offset 0 and builds a new
 * adapter. loadMoreJSON appends later pages using the `count` offset, and the scroll listener
 * calls it when the user drags down to the last row. The shared `loading` and `userScrolled` flags
 * stop requests from overlapping or repeating. Swipe refresh, the reload button and the host
 * activity's refresh callback all restart from the first page. The add button opens the compose
 * screen for a custom email.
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
import android.widget.AbsListView;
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
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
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

public class AdminSendEmailFragmentCustom extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Builds an AdminSendEmailFragmentParent, not this class, and gives it an empty argument
     * Bundle; param1 and param2 are not put into it.
     */
    public static AdminSendEmailFragmentParent newInstance(String param1, String param2) {
        AdminSendEmailFragmentParent fragmentParent = new AdminSendEmailFragmentParent();
        Bundle args = new Bundle();
        fragmentParent.setArguments(args);
        return fragmentParent;
    }

    Context context;

    //recycler view
    RecyclerView recycler_view;
    /**
     * Rows currently shown. loadJSON replaces this list with each first-page result, and
     * loadMoreJSON appends later pages to it.
     */
    private List<AdminSendEmailData> data = new ArrayList<AdminSendEmailData>();
    AdminSendEmailAdapter adapter;

    //no data found
    LinearLayout nodatafoundiew, nodatafoundview;

    //graph card
    CardView card_view_graph;

    //btn
    Button reloadbtn, btnGoBack;

    //fab add button
    FloatingActionButton fab_add;

    //swipe refresh layouts
    private SwipeRefreshLayout swipeRefreshLayout;

    //progressbar dialog
    ProgressDialog progressDialog;

    //linear layout for load more
    LinearLayout loadMoreProgress;

    //toolbar
    Toolbar toolbar;

    List<RFACLabelItem> items = new ArrayList<>();

    boolean isFilterOn;

    String status = "";
    String channel = "", source = "", year = "";
    String meal_type = "", joining_date = "";

    String branch, academicyear;

    //pagination state
    boolean loading;
    /**
     * `count` is the server offset placed in the request URL: 0 for the first page, then 10, 20
     * and so on as pages arrive.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, count;
    int curSize;
    LinearLayoutManager layoutManager;

    /**
     * Starts true so the very first downward drag can trigger a page load without waiting for a
     * new touch-scroll.
     */
    private boolean userScrolled = true;
    CommonSpinner commonSpinner;
    UserDataSQLite userDataSQLite;
    String name, username, usertype;
    String burl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_admin_send_email_fragment_parent, container, false);

        context = getActivity();
        commonSpinner = new CommonSpinner(getActivity());

        // Branch, academic year, username and user type from the local session are sent with every
        // list request, so they must be read before any load runs.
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

        //RecyclerView view
        recycler_view = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);

        //Fab add button
        fab_add = (FloatingActionButton) rootView.findViewById(R.id.fab_add);

        //initialize swipe refresh layout
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        //linear layout
        loadMoreProgress = (LinearLayout) rootView.findViewById(R.id.loadMoreProgress);

        //no data found
        nodatafoundview = (LinearLayout) rootView.findViewById(R.id.nodatafoundview);

        //recycler view
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);
        data = new ArrayList<>();

        //btn retry
        reloadbtn = (Button) rootView.findViewById(R.id.btnreload);
        // The retry button goes through onRefresh, so it clears the filter strings and reloads
        // page one, the same as a swipe gesture.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        nodatafoundiew = (LinearLayout) rootView.findViewById(R.id.nodatafoundview);

        btnGoBack = (Button) rootView.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        //check Internet connection
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonDialogs.showNetworkErrorDialog(context);
        }

        implementScrollListener();

        //refresh requested by the host activity
        ((AdminSendEmailNew) getActivity()).setFragmentCustomRefreshListener(new AdminSendEmailNew.FragmentCustomRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    CommonDialogs.showNetworkErrorDialog(context);
                }
            }
        });

        //listening swipe refresh listener
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting to the SwipeRefreshLayout defers this reset and first-page load until the view
        // has been attached and laid out.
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
        });


        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent i = new Intent(context, AdminSendEmailAdd.class);
                    i.putExtra("type", "Custom");
                    // The request code CommonFeature.rc_send_email tags the result that the
                    // compose screen returns when it finishes.
                    startActivityForResult(i, CommonFeature.rc_send_email);
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });

        return rootView;
    }

    /**
     * Resets the offset to 0 and requests the first ten rows; for example, the path ends in
     * "gettablemailfromtype/10/0/". On success it replaces both the list and the adapter, then
     * sets `count` to 10 so the next page starts at row 10.
     */
    public void loadJSON() {
        ProgressDialog pd = new ProgressDialog(context);
        count = 0;
        String url = AppConfig.send_email + "gettablemailfromtype/10/" + count + "/";
        AdminSendApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = apiService.getTableFromType(AppConfig.requestfrom, branch, academicyear, username, usertype, "Custom");
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                // The refresh spinner is stopped for every response, including unsuccessful HTTP
                // codes; those codes otherwise change nothing on screen.
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A server-side error flag in a successful response is treated as "no emails"
                    // and shows the empty view in place of the list.
                    if (response.body().getError()) {
                        CommonValidation.hideRecyclerView(recycler_view, nodatafoundview);
                    } else {
                        data = response.body().getResult();
                        if (data != null && data != null) {
                            if (data.size() < 0) {
                                CommonValidation.hideRecyclerView(recycler_view, nodatafoundview);
                            } else {
                                recycler_view.setVisibility(View.VISIBLE);
                                // A fresh adapter is built on each first-page load, so rows
                                // appended by earlier loadMoreJSON calls are discarded on refresh.
                                adapter = new AdminSendEmailAdapter(context, data, burl);
                                recycler_view.setAdapter(adapter);
                                CommonValidation.showRecyclerView(recycler_view, nodatafoundview);
                                nodatafoundview.setVisibility(View.GONE);
                                curSize = adapter.getItemCount();
                                // The first page always holds offset 0 to 9, so the next request
                                // starts at 10, whatever number of rows actually arrived.
                                count = 10;
                            }
                        } else {
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            CommonValidation.hideRecyclerView(recycler_view, nodatafoundview);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                // Any network failure hides the list. Only a socket timeout also shows a "Slow
                // Internet Connection" message; other failures leave the screen blank.
                recycler_view.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }

        });
    }

    //retrieving the next page of custom emails from server
    private void loadMoreJSON() {
        // `loading` is set before the call is queued and cleared in both callbacks, so the scroll
        // listener cannot start a second page while this one is pending.
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        // Uses the current `count` offset. After the first page this is 10, then 20, then 30, with
        // each success adding 10 in the response handler below.
        String url = AppConfig.send_email + "gettablemailfromtype/10/" + count + "/";
        AdminSendApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = apiService.getTableFromType(AppConfig.requestfrom, branch, academicyear, username, usertype, "Custom");
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    // Both an error flag and an empty result count as the end of the list and
                    // produce a "no more data" toast; `count` stays the same, so a later scroll
                    // asks for the same offset again.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonToast.noMoreDataFound(context);
                    } else {
                        List<AdminSendEmailData> result = response.body().getResult();
                        Log.d("api", "no of data : " + result.size());
                        if (result.size() == 0) {
                            CommonToast.noMoreDataFound(context);
                        } else {
                            // Appends to `data`, the list handed to the adapter by the last
                            // loadJSON, and then tells the adapter to redraw.
                            data.addAll(result);
                            //to manage no of time loadmore called
                            curSize = adapter.getItemCount();
                            // The offset advances only when rows were received, so a failed or
                            // empty request can be retried at the same position.
                            count = count + 10;

                            adapter.notifyItemRangeInserted(curSize, result.size());
                            // A full data-set change notice follows the range insert, so every
                            // visible row is rebound after each page.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                //error message
                Log.d("Error", "" + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                // Clearing `loading` on failure too keeps pagination working: without it, one
                // failed request would block every later page load.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    //implements scroll listener
    private void implementScrollListener() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView.SCROLL_STATE_TOUCH_SCROLL and RecyclerView.SCROLL_STATE_DRAGGING
                // share the value 1, so this fires when the user starts dragging the list with a
                // finger.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolling (dy > 0) is checked, so scrolling back up never requests
                // a page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);
                    // The last row is on screen when the first visible position plus the visible
                    // count equals the total. For example, with 10 rows, 6 visible and the first
                    // at position 4, 4 + 6 = 10 and a load starts.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        // Cleared before the connectivity check, so even when offline and nothing
                        // loads, another touch-drag is needed before a retry.
                        userScrolled = false;
                        if (CommonInternetChecker.isOnline(context)) {
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date = "";
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the filter menu resource first and then lets the superclass contribute its own
        // items.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Looks up the filter item inside the `toolbar` field on each call. true starts the
     * filter_active_animation on it, and false clears any running animation.
     */
    public void animateFilterIcon(boolean animate) {
        View view = toolbar.findViewById(R.id.filter);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (animate) {
            view.startAnimation(anim);
        } else {
            view.clearAnimation();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // No item is handled here; every selection is passed to the superclass and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

}
