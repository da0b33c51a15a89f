/*
 * Shows a paged list of student fee collection records fetched from the server, which can be
 * searched by typed text or by a scanned barcode. A resume, swipe refresh, reload button, search
 * action, clear icon or scan result calls initViews. When CommonInternetChecker.isOnline is true,
 * initViews calls loadJSON, which requests rows from offset 0 and builds a new adapter. Otherwise
 * it shows the lists already held in memory. Scrolling to the last row calls loadMoreJSON, which
 * appends the next 10 rows starting at count. Both loaders share searchkey, count, data, datalist,
 * adapter and the loading flag, and each online load schedules StartTutorial 500 ms later.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesCollectionData;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.StudentFeesCollectionDataModel;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Adapter.AdminFeesCollectionDashAdapter;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.ApiInterfaceStudentFees;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SubdomainSessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements OnRefreshListener so that the swipe gesture calls onRefresh, which reloads the first
 * page with the current searchkey.
 */
public class AdminFeeCollectionActivity extends CommonPermission implements SwipeRefreshLayout.OnRefreshListener {

    AutoCompleteTextView et_search;
    /**
     * This is the search text shared by refresh, resume and scroll paging. It stays empty until
     * the user searches or scans.
     */
    String searchkey = "";

    /**
     * Both requests send these as the classname and barcode parameters. They are only assigned
     * here, so both requests always send "empty".
     */
    String classvalue = "empty";
    String barcodevalue = "empty";

    /**
     * This is the start offset for the next page request. loadJSON resets it to 0, and each
     * successful page adds 10.
     */
    int count;
    /**
     * Holds the adapter item count. loadMoreJSON uses it as the insert position for new rows.
     */
    int curSize;

    private AdminFeesCollectionDashAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * Both lists come from one response, through getCollection and getData. They are always passed
     * to the adapter together and appended together, so their pages stay aligned.
     */
    private List<StudentFeesCollectionDataModel> data;
    private List<StudentFeesCollectionDataModel> datalist;

    List<StudentFeesCollectionDataModel> newData;
    List<StudentFeesCollectionDataModel> newDatalist;

    Context context;

    String burl;

    String username, name, branch, academicyear, usertype;


    private SwipeRefreshLayout swipeRefreshLayout;

    LinearLayout loadMoreProgress;
    LinearLayout nodatafoundiew;

    private Timer timer;
    private SubdomainSessionManager subdomainSessionManager;
    private SessionManager session;

    private TextWatcher searchTextWatcher;

    Toolbar toolbar;
    ProgressDialog progressDialog;

    ImageView ic_cross, ic_barcode;


    boolean isFilterOn;
    View mfilterView;

    String barcodeForSpinner;


    RealmConfiguration realmConfiguration;
    Realm sosRealm;

    /**
     * Starts true so the first time the list reaches its end it can page without a fresh drag.
     * After each trigger it is reset and only a new drag sets it again.
     */
    private boolean userScrolled = true;
    /**
     * Set while a load-more request is in flight, so the scroll listener cannot start a second
     * request for the same offset.
     */
    boolean loading;
    LinearLayoutManager layoutManager;
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    UserDataSQLite userDataSQLite;

    CommonPermission commonPermission;

    //==========feed First time===========

    public static String TAG = "AdminFeeCollectionActivity";
    FirstTimeSession firstTimeSession;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_fees_collection_dash);

        firstTimeSession = new FirstTimeSession(this);

        // The drawer is set up before initOnCreate binds the toolbar and views.
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        initOnCreate();
    }

    public void initOnCreate() {
        loading = false;
        context = this;
        isFilterOn = false;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Fee Collection");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        progressDialog = new ProgressDialog(context);

        // Starts empty, so opening the screen offline before any successful load takes the no-data
        // branch in initViews.
        data = new ArrayList<>();

        burl = CommonSubdomain.getSubdomain(context);

        userDataSQLite = new UserDataSQLite(context);

        // These user fields become the branch, academicyear, username and usertype parameters of
        // both requests.
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();


        nodatafoundiew = findViewById(R.id.nodatafoundview);
        Button reloadbtn = findViewById(R.id.btnreload);

        loadMoreProgress = findViewById(R.id.loadMoreProgress);


        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button behaves exactly like a swipe refresh.
                onRefresh();
            }
        });


        et_search = (AutoCompleteTextView) findViewById(R.id.et_search);


        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the IME search action lowercases the text. A scanned barcode is used as
                    // it is.
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(AdminFeeCollectionActivity.this, et_search);
                    initViews(searchkey);
                    return true;
                }
                return false;
            }
        });


        ic_cross = findViewById(R.id.ic_cross);
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing resets searchkey to empty and reloads the first page without a filter.
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(AdminFeeCollectionActivity.this, et_search);
                searchkey = "";
                initViews(searchkey);
            }
        });


        ic_barcode = findViewById(R.id.ic_barcode);
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent barcode = new Intent(AdminFeeCollectionActivity.this, LoginSignupBarcode.class);
                barcode.putExtra("from", CommonFeature.fee);
                // Request code 54 is the one matched in onActivityResult to read "barcoderesult".
                startActivityForResult(barcode, 54);
            }
        });


        Realm.init(context);

        // With deleteRealmIfMigrationNeeded, a schema change drops the named
        // "adminFeeCollection.realm" file instead of migrating it.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminFeeCollection.realm").build();
        sosRealm = Realm.getInstance(realmConfiguration);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);


        recyclerView = findViewById(R.id.my_recycler_view);
        // setHasFixedSize tells RecyclerView that adapter content changes do not resize the view
        // itself.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener is attached once here. It reads the layoutManager created just
        // above.
        implementScrollListener();



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Inside this method the parameter named data is the result Intent, not the list field. A
        // code 47 result whose "reload" extra is "yes" reloads the first page.
        if (resultCode == RESULT_OK && requestCode == 47 && data.hasExtra("reload")) {

            String reload = data.getExtras().getString("reload");

            Toast.makeText(this, "reload : " + reload, Toast.LENGTH_SHORT).show();

            if (reload.equals("yes")) {

                // This calls loadJSON directly, so unlike initViews it skips the online check and
                // the offline fallback.
                loadJSON(searchkey);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StartTutorial();
                    }
                }, 500);


            }


        }


        // A scanned barcode is put in the search box and becomes searchkey, so a later refresh or
        // resume searches the scanned text.
        if (resultCode == RESULT_OK && requestCode == 54 && data.hasExtra("barcoderesult")) {

            String barcoderesult = data.getExtras().getString("barcoderesult");

            if (barcoderesult != null) {
                et_search.setText(barcoderesult);
                searchkey = barcoderesult;
                initViews(searchkey);
            }

        }


    }


    @Override
    public void onRefresh() {
        initViews(searchkey);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first start and on every return to this screen. After a scan it runs
        // after onActivityResult, so the first page loads again with the scanned searchkey.
        initViews(searchkey);
    }


    private void initViews(String search) {

        if (CommonInternetChecker.isOnline(context)) {

            // A fresh first page always replaces whatever was paged in before, because loadJSON
            // resets count and builds a new adapter.
            loadJSON(search);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    StartTutorial();
                }
            }, 500);

        } else {
            // Offline, the lists from the last successful load are shown again in a new adapter.
            // Nothing is read from storage here.
            if (data != null && data.size() > 0) {
                swipeRefreshLayout.setRefreshing(false);
                nodatafoundiew.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter = new AdminFeesCollectionDashAdapter(context, data, datalist, barcodevalue);
                recyclerView.setAdapter(adapter);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                nodatafoundiew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A drag re-arms paging, so flings or layout passes alone cannot trigger a second
                // load.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) are checked, so scrolling up never requests a
                // page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // load the next page once the last item is visible
                    if (!loading && userScrolled
                            && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                        userScrolled = false;
                        loadMoreJSON(searchkey);
                    }
                }
            }
        });
    }


    private void loadJSON(String text) {
        // A blocking progress dialog is shown. Both callbacks dismiss it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Resetting to 0 makes the next load-more start right after this first page.
        count = 0;
        final String url = AppConfig.rest_api_server_side_table + "feesstudenttable/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        ApiInterfaceStudentFees studentFeesApi = retrofit.create(ApiInterfaceStudentFees.class);

        Map<String, String> params = new HashMap<>();

        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("barcode", barcodevalue);
        params.put("classname", classvalue);
        params.put("search[value]", text);
        params.put("search[regex]", "");
        // The first page always asks for 10 rows from offset 0.
        params.put("start", "0");
        params.put("length", "10");
        params.put("draw", "1");


        Call<AdminFeesCollectionData> call = studentFeesApi.getStudentFeesCollection(params);
        call.enqueue(new Callback<AdminFeesCollectionData>() {

            @Override
            public void onResponse(Call<AdminFeesCollectionData> call, Response<AdminFeesCollectionData> response) {

                // Spinner and dialog are cleared before the body is checked. When isSuccessful is
                // false, nothing else changes in the views.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);


                if (response.isSuccessful()) {

                    // The server reports its own error flag in the body. Only a false flag leads
                    // to the list being shown.
                    if (!response.body().getError()) {

                        data = response.body().getCollection();
                        datalist = response.body().getData();

                        // A null collection is treated as no results. datalist may still hold the
                        // data list but is not shown.
                        if (data == null) {

                            recyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();

                        } else {

                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            Log.d("data", "Number of data received: " + data.size());

                            // Each first-page load builds a new adapter around the new lists, with
                            // barcodevalue passed along.
                            adapter = new AdminFeesCollectionDashAdapter(context, data, datalist, barcodevalue);

                            recyclerView.setAdapter(adapter);


                            curSize = adapter.getItemCount();

                            // count goes up by 10 even if fewer rows came back. Example: first
                            // page gives count 10, the next load-more sends start 10 and leaves
                            // count 20.
                            count += 10;
                        }
                    } else {

                        // A server-side error hides the list and shows the no-data view with its
                        // reload button.
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);

                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<AdminFeesCollectionData> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));

                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Any network failure hides the list, even one that was shown before. A timeout
                // also shows a slow-connection flash.
                nodatafoundiew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });


    }

    private void loadMoreJSON(String text) {
        // loading is set before the call is queued. Both callbacks clear it, so paging resumes
        // after success or failure.
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        // This uses the same endpoint and parameters as loadJSON. Only start differs.
        final String url = AppConfig.rest_api_server_side_table + "feesstudenttable/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        ApiInterfaceStudentFees studentFeesApi = retrofit.create(ApiInterfaceStudentFees.class);

        Map<String, String> params = new HashMap<>();

        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("barcode", barcodevalue);
        params.put("classname", classvalue);
        params.put("search[value]", text);
        params.put("search[regex]", "");
        // start comes from count. After the first page it is 10, then 20, 30 and so on.
        params.put("start", String.valueOf(count));
        params.put("length", "10");
        params.put("draw", "1");


        Call<AdminFeesCollectionData> call = studentFeesApi.getStudentFeesCollection(params);
        call.enqueue(new Callback<AdminFeesCollectionData>() {

            @Override
            public void onResponse(Call<AdminFeesCollectionData> call, Response<AdminFeesCollectionData> response) {

                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {

                    // getError returns a Boolean object, and the if below unboxes it.
                    Boolean error = response.body().getError();

                    if (!error) {

                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundiew.setVisibility(View.GONE);

                        newData = response.body().getCollection();
                        newDatalist = response.body().getData();

                        // The adapter count is read before addAll, so curSize is the size without
                        // the new rows. The insert notification below uses it as the start
                        // position.
                        curSize = adapter.getItemCount();

                        // New rows are appended to the same list objects the adapter was built
                        // with in loadJSON. The adapter, data and datalist must therefore come
                        // from an earlier successful loadJSON.
                        data.addAll(newData);
                        datalist.addAll(newDatalist);


                        // The offset only moves after a page with no error. A failed or error page
                        // is asked for again with the same start.
                        count += 10;

                        // Example: curSize 10 and 10 new rows tell the adapter that positions 10
                        // to 19 were inserted, without rebinding the rows already shown.
                        adapter.notifyItemRangeInserted(curSize, newData.size());

                    } else {

                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    }


                    // A swipe refresh spinner left running is stopped here as well.
                    swipeRefreshLayout.setRefreshing(false);

                }
            }

            @Override
            public void onFailure(Call<AdminFeesCollectionData> call, Throwable t) {
                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));

                loadMoreProgress.setVisibility(View.GONE);

                // A failure keeps the rows already loaded on screen. Only the footer progress and
                // the spinner are hidden.
                swipeRefreshLayout.setRefreshing(false);


                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }



    //=================layout change listener for feedFirst time

    public void StartTutorial() {

        // Only on the first launch recorded for this TAG is a layout listener placed on the
        // toolbar.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {

            View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener waits until a view with id filter can be found inside the
                    // toolbar after a layout pass.
                    mfilterView = v.findViewById(R.id.filter);

                    if (mfilterView != null) {
                        // Once found, the first-launch mark is cleared and the listener removes
                        // itself. If the filter view never appears, the listener stays attached.
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        toolbar.removeOnLayoutChangeListener(this);

                    }
                }
            };
            // Every online load calls this after 500 ms, so more than one listener can be attached
            // before the first one fires.
            toolbar.addOnLayoutChangeListener(layoutChangeListener);

        }
    }
}
