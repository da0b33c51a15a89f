/*
 * Shows a searchable, paged list of homework records fetched from the server through Retrofit, and
 * falls back to records cached with CommonRealmAdmin when the device is offline. onCreate reads
 * the user identity from SQLite and then from the intent extras, and its posted runnable runs the
 * first load through initViews. initViews calls loadJSON, which restarts at offset 0 and replaces
 * the adapter. The scroll listener calls loadMoreJSON, which appends the next page at the offset
 * held in count. The fields count, chdata, adapter, loading and userScrolled are shared by these
 * callbacks, and they all run on the main thread through Retrofit's enqueue.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignment;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentApiInterface;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentJSONResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DashboardSearchAssignment extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static String TAG = AdminAssignment.class.getSimpleName();
    SearchView searchView;
    Context context;
    Activity activity;
    ProgressDialog progressDialog;
    /**
     * Identity and filter values sent with every request; classdiv is read from SQLite but no
     * request here uses it.
     */
    String branch, academicyear, usertype, username, classdiv;
    private RecyclerView recyclerView;
    private List<AdminHomeworkData> chdata;
    private List<AdminHomeworkData> newchdata;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * count is the server offset for the next page, advanced by 10 after each successful page;
     * curSize is the adapter's item count before an append.
     */
    int curSize, count;
    private DashboardSearchAssignmentAdapter adapter;
    String burl, barcode = "";
    /**
     * Starts true so the first downward scroll can page without a drag event; cleared when a page
     * load starts and set again by the next touch scroll.
     */
    private boolean userScrolled = true;
    LinearLayout nodatafoundview, loadMoreProgress;
    Button reloadbtn, btnGoBack;
    LinearLayoutManager layoutManager;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * True while loadMoreJSON's request is in flight, so the scroll listener cannot start a second
     * page request at the same time.
     */
    boolean loading = false;
    RelativeLayout main_layout;
    /**
     * Both stay empty in the shown code and are passed as the class and division arguments of
     * every request.
     */
    String classvalue = "", subjectvalue = "";
    SubjectDDSP subjectDDSP;
    /**
     * Passed unchanged into each new adapter as its edit and delete values.
     */
    public String permissionview = "0", permissionadd = "0", permissionedit = "0", permissiondelete = "0", permissionapproval = "0";
    /**
     * Date-range arguments of both requests, left empty here.
     */
    private String _to_date = "", _start_date = "";
    List<AdminHomeworkData> newHomeworkData;
    CommonPermission commonPermission;

    /**
     * Search text sent with every request; set by the SearchView and cleared when its text is
     * emptied.
     */
    String _search_key_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_search_assignment);
        // Full-width window whose height wraps its content, so the screen is only as tall as its
        // layout needs.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        context = this;
        activity = this;
        subjectDDSP = new SubjectDDSP(context);

        // Base URL handed to each adapter.
        burl = CommonSubdomain.getSubdomain(context);

        progressDialog = new ProgressDialog(context);
        commonPermission = new CommonPermission(context);

        main_layout = findViewById(R.id.main_layout);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        searchView = findViewById(R.id.searchView);

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        classdiv = userDataSQLite.getClassdiv();

        // Barcode from SQLite, overwritten below when an intent is present.
        barcode = CommonValidation.getNonNullStringCustom(userDataSQLite.getBarcode(), "");

        Intent intent = getIntent();
        // When an intent exists, these five values replace those just read from SQLite; classdiv
        // keeps its SQLite value.
        if (intent != null) {
            barcode = CommonValidation.getNonNullStringCustom(intent.getStringExtra("barcode"), "");
            username = CommonValidation.getNonNullStringCustom(intent.getStringExtra("username"), "");
            usertype = CommonValidation.getNonNullStringCustom(intent.getStringExtra("usertype"), "");
            academicyear = CommonValidation.getNonNullStringCustom(intent.getStringExtra("academicyear"), "");
            branch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("branch"), "");
        }

        nodatafoundview = findViewById(R.id.nodatafoundview);
        reloadbtn = findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload goes through the same path as swipe-to-refresh, restarting from offset 0.
                onRefresh();
            }
        });
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        chdata = new ArrayList<>();

        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the view hierarchy is attached and onCreate has
        // returned.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews(classvalue, subjectvalue);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView still perform its default submit handling
                // after the list reloads with the new key.
                _search_key_name = query;
                initViews(classvalue, subjectvalue);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the field triggers a reload, resetting the search key, so typing
                // alone never sends a request.
                if (newText.equalsIgnoreCase("")) {
                    _search_key_name = "";
                    initViews(classvalue, subjectvalue);
                }
                return false;
            }
        });
    }

    /**
     * Chooses between a fresh server load and the Realm cache based on connectivity at call time.
     */
    private void initViews(String class_name, String division_name) {

        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(class_name, division_name);
        } else {

            // The cache is read with empty filter arguments, so the search key and class values
            // are not applied to offline results.
            chdata = (List<AdminHomeworkData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.assignment_admin, "", "");
            if (chdata.size() > 0) {
                CommonInternetChecker.showFlash(context, "You can see only offline data");
                adapter = new DashboardSearchAssignmentAdapter(context, chdata, burl, permissionedit, permissiondelete);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // With no cache, the empty-state view replaces the list and a retry dialog is
                // offered.
                CommonInternetChecker.showConnectionErrorRetryDialog(context);
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Pages forward when the last item becomes visible during a downward scroll that the user
     * started by touch.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This constant has the same value as RecyclerView's dragging state, so it marks a
                // drag that the user began.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Only downward scrolls (positive dy) can trigger paging.
                if (dy > 0) {


                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // Load the next page once the last item comes into view
                    if (!loading && userScrolled) {
                        // Example: 10 items loaded, 6 visible starting at position 4 gives 6 + 4 =
                        // 10, which equals the total, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            // Cleared before the request so further scroll events cannot fire
                            // again until the user drags anew.
                            userScrolled = false;
                            loadMoreJSON(classvalue, subjectvalue);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the first page, replaces the whole list and resets the offset; it is used for the
     * initial load, refresh and search.
     */
    private void loadJSON(String class_name, String division_name) {
        // Resetting to 0 makes this request fetch from offset 0 and the following page use offset
        // 10.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // Page size 10 and offset are path segments; with count 0 the path ends in
        // getHomework/10/0/.
        String hUrl = AppConfig.homework_att_api + "getHomework/10/" + count + "/";

        final Retrofit retrofit = CommonNetworking.getRetroClient(context, hUrl, false);
        AdminAssignmentApiInterface adminAssignmentApiInterface = retrofit.create(AdminAssignmentApiInterface.class);
        Call<AdminAssignmentJSONResponse> homeworkAttachmentCall = adminAssignmentApiInterface.getHomeworkAttachment(
                branch, academicyear, AppConfig.requestfrom, usertype,
                username, class_name, "", "",
                division_name, _start_date, _to_date, _search_key_name, barcode, "0");

        homeworkAttachmentCall.enqueue(new Callback<AdminAssignmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminAssignmentJSONResponse> call, Response<AdminAssignmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A server-side error flag is treated as an empty result.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        // The empty state is set first and only reversed below when a non-empty
                        // list arrives, so a null list leaves "no data" shown.
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        chdata = response.body().getHomeworkList();

                        if (chdata != null) {
                            Log.d("data","Number of data received: "+chdata.size());
                            if (chdata.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodatafoundview.setVisibility(View.GONE);
                            }

                            // A new adapter is built even for an empty list, so stale rows from an
                            // earlier search are dropped.
                            adapter = new DashboardSearchAssignmentAdapter(context, chdata, burl, permissionedit, permissiondelete);
                            recyclerView.setAdapter(adapter);

                            curSize = adapter.getItemCount();
                            if (CommonDialogs.isTablet(context)) {
                                // The offset for the next page advances by 10, the page size, on
                                // tablets too.
                                count = count + 10;
                            } else {
                                count = count + 10;
                            }
                            // Each fetched page is written to the Realm cache that initViews reads
                            // when offline.
                            CommonRealmAdmin.storeOffline(chdata, CommonRealmAdmin.assignment_admin);
                        }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminAssignmentJSONResponse> call, Throwable t) {
                // On failure the list is hidden and the empty-state view with its reload button is
                // shown.
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", t.getMessage() + "");
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }


        });

    }

    /**
     * Fetches the page at the current offset and appends it to chdata; it depends on loadJSON
     * having created adapter first.
     */
    private void loadMoreJSON(String class_name, String division_name) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        String hUrl = AppConfig.homework_att_api + "getHomework/10/" + count + "/";

        final Retrofit retrofit = CommonNetworking.getRetroClient(context, hUrl, false);
        AdminAssignmentApiInterface adminAssignmentApiInterface = retrofit.create(AdminAssignmentApiInterface.class);
        // Same request as loadJSON, except that username is also sent as the seventh argument,
        // where loadJSON sends an empty string.
        Call<AdminAssignmentJSONResponse> homeworkAttachmentCall = adminAssignmentApiInterface.getHomeworkAttachment(
                branch, academicyear, AppConfig.requestfrom, usertype,
                username, class_name, username, "",
                division_name, _start_date, _to_date, _search_key_name, barcode, "0");

        homeworkAttachmentCall.enqueue(new Callback<AdminAssignmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminAssignmentJSONResponse> call, Response<AdminAssignmentJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                // Cleared on every response, so the scroll listener can request again.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // An error flag is reported as the end of the data, and count is not advanced,
                    // so a later scroll asks for the same offset again.
                    if (response.body().getError()) {
                        Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        newHomeworkData = response.body().getHomeworkList();
                        newchdata = response.body().getHomeworkList();
                        // A null list returns before anything changes, leaving count and the list
                        // untouched.
                        if (newHomeworkData == null) {
                            return;
                        }

                        recyclerView.setVisibility(View.VISIBLE);


                        Log.d("data","Number of data received: "+newHomeworkData.size());
                        // Taken before addAll, so it is the position where the new rows begin.
                        curSize = adapter.getItemCount();
                        chdata.addAll(newchdata);

                        // The offset advances by 10 whatever the page size returned; for example,
                        // 4 returned items at offset 20 still move count to 30.
                        if (CommonDialogs.isTablet(context)) {
                            count = count + 10;
                        } else {
                            count = count + 10;
                        }

                        // Example: 10 existing items and 10 new ones report an insertion of
                        // positions 10 to 19 instead of rebinding the whole list.
                        adapter.notifyItemRangeInserted(curSize, newHomeworkData.size());

                        // Only the new page is passed to storeOffline, not the combined list.
                        CommonRealmAdmin.storeOffline(newHomeworkData, CommonRealmAdmin.assignment_admin);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminAssignmentJSONResponse> call, Throwable t) {
                // On failure the existing rows stay visible; only the paging indicator is hidden,
                // so scrolling can retry.
                loading = false;
                Log.d("Error", t.getMessage() + "");
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes the screen, the same as btnGoBack.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Called by the swipe gesture and the reload button; it reloads through initViews from offset
     * 0.
     */
    @Override
    public void onRefresh() {
        initViews(classvalue, subjectvalue);
    }
}
