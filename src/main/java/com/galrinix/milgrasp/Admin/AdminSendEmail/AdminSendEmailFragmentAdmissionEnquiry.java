/*
 * Shows the sent emails of the "Admission Inquiry" type as a paged RecyclerView, fetched ten rows
 * at a time over Retrofit using the branch, academic year, username and user type read from
 * UserDataSQLite. loadJSON resets the offset and replaces the list and adapter with the first
 * page. loadMoreJSON appends the next page to that same list once the scroll listener sees the
 * last row come into view. The shared fields count, loading and userScrolled coordinate the two:
 * count is the offset of the next page, loading blocks overlapping page requests, and userScrolled
 * allows only one page per drag. First-page reloads come from the swipe gesture, the reload button
 * and a refresh callback registered on the host activity.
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
import retrofit2.Retrofit;

/**
 * Must be hosted by an AdminSendEmailNew activity, because onCreateView casts getActivity() to
 * that type to register its refresh callback.
 */
public class AdminSendEmailFragmentAdmissionEnquiry extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    CardView card_view_graph;
    Context context;
    CommonSpinner commonSpinner;
    UserDataSQLite userDataSQLite;
    String burl, name, branch, usertype, username, academicyear;
    Button reloadbtn, btnGoBack;
    LinearLayout nodatafoundiew;
    ProgressDialog progressDialog;
    RecyclerView recycler_view;
    /**
     * The first three are scroll metrics refreshed on each downward scroll. count is the row
     * offset placed in the URL for the next page, and curSize holds the adapter's item count as
     * read after a load.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems, count, curSize;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows shown by the adapter. loadJSON replaces this reference with each first page, and
     * loadMoreJSON appends to it, so it must stay the list the current adapter was built from.
     */
    private List<AdminSendEmailData> data = new ArrayList<>();
    LinearLayoutManager layoutManager;
    AdminSendEmailAdapter adapter;
    LinearLayout loadMoreProgress;
    FloatingActionButton fab_add;
    /**
     * loading is true only while a loadMoreJSON request is in flight.
     */
    boolean loading, isFilterOn;
    /**
     * Starts true so the first time the list end is reached a page can load. It is cleared when a
     * page is requested and set again when a new drag begins.
     */
    private boolean userScrolled = true;

    Toolbar toolbar;

    List<RFACLabelItem> items = new ArrayList<>();

    String status = "", channel = "", source = "", year = "", meal_type = "", joining_date = "";

    /**
     * Returns a new AdminSendEmailFragmentParent whose argument Bundle is empty; neither parameter
     * is read.
     */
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_admin_send_email_fragment_parent, container, false);
        context = getActivity();
        // The cast requires the host activity to be a FragmentActivity, otherwise it throws
        // ClassCastException.
        commonSpinner = new CommonSpinner((FragmentActivity) context);

        userDataSQLite = new UserDataSQLite(context);
        // Session values are read once per view creation; branch, academicyear, username and
        // usertype go into every list request.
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
        recycler_view = (RecyclerView) rootview.findViewById(R.id.my_recycler_view);
        fab_add = (FloatingActionButton) rootview.findViewById(R.id.fab_add);
        swipeRefreshLayout = (SwipeRefreshLayout) rootview.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        loadMoreProgress = (LinearLayout) rootview.findViewById(R.id.loadMoreProgress);

        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);

        // Starts empty; it is replaced when the first page arrives.
        data = new ArrayList<>();

        nodatafoundiew = (LinearLayout) rootview.findViewById(R.id.nodatafoundview);
        reloadbtn = (Button) rootview.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the same path as a swipe: the filter fields are reset and the first page
                // is reloaded if online.
                onRefresh();
            }
        });

        btnGoBack = (Button) rootview.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        // Loads the first page immediately when online; otherwise it shows the network error
        // dialog and loads nothing.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonDialogs.showNetworkErrorDialog(context);
        }

        // The cast on the next line needs the host to be AdminSendEmailNew. The callback it
        // registers lets the activity trigger a first-page reload, showing the network dialog when
        // offline.
        implementScrollListener();
        ((AdminSendEmailNew) getActivity()).setFragmentAdmissionEnqRefreshListener(new AdminSendEmailNew.FragmentAdmissionEnqRefreshListener() {
            @Override
            public void onRefresh() {
                //Method of the Interface
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    CommonDialogs.showNetworkErrorDialog(context);
                }
            }
        });

        /*
         * Sets up a SwipeRefreshLayout.OnRefreshListener that is invoked when the user
         * performs a swipe-to-refresh gesture.
         */
        swipeRefreshLayout.setOnRefreshListener(this);
        // post queues the Runnable to run on the UI thread after the current pass. It resets the
        // filter fields and requests the first page again.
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
            public void onClick(View view) {
                if(CommonInternetChecker.isOnline(context)){
                    Intent i = new Intent(context, AdminSendEmailAddParent.class);
                    i.putExtra("type", "Admission Inquiry");
                    // The started activity learns the category from the "type" extra, and its
                    // result comes back under request code CommonFeature.rc_send_email.
                    startActivityForResult(i, CommonFeature.rc_send_email);
                }
                else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }

            }
        });

        return rootview;
    }


    /**
     * Loads the first page only when online; unlike onCreateView it shows no dialog when offline.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    //Get online data and setting the data to RecyclerView
    public void loadJSON() {
        // Resetting to 0 makes this request fetch the first page, whatever was paged before.
        count = 0;

        // The page size 10 and the offset are path segments of the Retrofit base URL, so a new
        // client is built for each request. With count 0 the URL ends in
        // gettablemailfromtype/10/0/.
        String BASE_URL = AppConfig.send_email + "gettablemailfromtype/" + 10 + "/" + count + "/";
        //create Retrofit client
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);
        //Service interface
        AdminSendApiInterface requestInterface = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = requestInterface.getTableFromType(AppConfig.requestfrom, branch, academicyear,username,usertype,"Admission Inquiry" );
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                // Stops the swipe spinner whichever branch follows.
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    // When the body reports an error, the current list and views stay as they
                    // were.
                    if (!response.body().getError()) {
                        data = response.body().getResult();

                        if (data != null && data.size() != 0) {
                            nodatafoundiew.setVisibility(View.GONE);
                            recycler_view.setVisibility(View.VISIBLE);

                            // A fresh adapter replaces the old one, dropping any pages loaded
                            // before. count becomes 10, so the next loadMoreJSON asks for offset
                            // 10.
                            adapter = new AdminSendEmailAdapter(context, data, burl);
                            recycler_view.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            count = 10;
                        } else {
                            // Both a null and an empty result show the no-data view instead of the
                            // list.
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // Only timeouts are reported to the user; other failures just stop the spinner.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Relies on adapter having been set by a loadJSON call that returned rows, since the success
     * path calls adapter.getItemCount().
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request so further scroll events cannot start a second page until a
        // callback clears it.
        loading = true;

        // Uses count as the offset: after the first page the URL ends in
        // gettablemailfromtype/10/10/, and after one appended page in gettablemailfromtype/10/20/.
        String BASE_URL = AppConfig.send_email + "gettablemailfromtype/" + 10 + "/" + count + "/";
        //create Retrofit client
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);
        //Service interface
        AdminSendApiInterface requestInterface = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = requestInterface.getTableFromType(AppConfig.requestfrom, branch, academicyear,username,usertype,"Admission Inquiry" );
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    // An error flag on a later page is treated as the end of the data.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonToast.noMoreDataFound(context);
                    } else {
                        List<AdminSendEmailData> items = response.body().getResult();
                        Log.d("api", "no of data : " + (items == null ? 0 : items.size()));
                        if (items == null || items.size() == 0) {
                            CommonToast.noMoreDataFound(context);
                        } else {
                            // Rows are appended to the list the adapter holds, then count advances
                            // by 10 even when fewer rows came back. For example, a page of 4 after
                            // the first 10 still moves the offset to 20.
                            data.addAll(items);
                            curSize = adapter.getItemCount();
                            count += 10;
                            // Announces the inserted range, then also triggers a full rebind of
                            // all rows.
                            adapter.notifyItemRangeInserted(curSize, items.size());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<AdminSendEmailJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                // Clearing loading here keeps paging possible after a failed request, though
                // userScrolled stays false until the next drag.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void implementScrollListener() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this fires when the user starts dragging the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);
                    if (!loading && userScrolled) {

                        // True when the last row is visible. For example, 4 visible rows starting
                        // at position 6 give 6 + 4 = 10, which equals a total of 10.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            // Allows one page request per drag. If offline at this moment, nothing
                            // loads until the user drags again.
                            userScrolled = false;
                            if (CommonInternetChecker.isOnline(context)) {
                                loadMoreJSON();
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Called by the swipe gesture and the reload button; it clears the filter fields before
        // reloading.
        status = "";
        channel = "";
        source = "";
        year = "";
        meal_type = "";
        joining_date = "";
        // If offline nothing is loaded and no dialog is shown here.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the filter entry from menu_filter to the options menu.
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Starts the shake animation on the toolbar's filter icon when isFilterOn is true, and clears
     * any running animation when it is false.
     */
    public void animateFilterIcon(boolean isFilterOn) {
        View menuItemView = toolbar.findViewById(R.id.filter);
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);

        if (isFilterOn) {
            menuItemView.startAnimation(shake);
        } else
            menuItemView.clearAnimation();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is passed on to the base Fragment's handling.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }


}
