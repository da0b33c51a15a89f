/*
 * Shows the SOS list for a student, or for a parent's selected child, with paged loading and an
 * offline fallback. onCreate resolves branch, year, class, barcode and user type from the session,
 * lets intent extras override them, and then initOnCreate opens a per-user-type Realm, wires the
 * views and posts initViews. Online, loadJSON fetches the first page of 10 and caches it. Offline,
 * the cached list is shown instead. The scroll listener calls loadMoreJSON at the bottom, which
 * requests the next offset and appends the results. The fields count, loading and userScrolled are
 * shared across these calls to track the offset and block overlapping requests.
 */
package com.galrinix.milgrasp.Student.StudentSOS;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSApiInterface;
import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSData;
import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSJSONResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentSOSActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private StudentSOSAdapter adapter;
    /**
     * Replaced with a new list on each full load or offline read. Load-more appends to it in
     * place.
     */
    private List<AdminSOSData> data;
    Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    RelativeLayout main_layout;
    Toolbar toolbar;
    Realm sosRealm;
    List<AdminSOSData> newData;

    LinearLayout nodatafoundiew, loadMoreProgress;
    /**
     * True while a load-more request is in flight, which stops the scroll listener from starting a
     * second one.
     */
    boolean loading;
    Button btnreload;
    LinearLayoutManager layoutManager;

    boolean isFilterOn;
    int visibleItemCount,
            pastVisiblesItems,
            totalItemCount,
            curSize;

    String branch, username, usertype, barcodevalue, classvalue, academicyear, burl, name, barcodeForSpinner;
    /**
     * Offset sent in the request path. loadJSON resets it to 0, and each successful page adds 10.
     */
    int count = 0;
    UserDataSQLite userDataSQLite;

    RealmConfiguration realmConfiguration;

    /**
     * Cleared when a load-more is triggered and set again when the user next drags, so one drag to
     * the bottom starts at most one request.
     */
    private boolean userScrolled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_sos_final);

        loading = false;
        context = StudentSOSActivity.this;
        progressDialog = new ProgressDialog(context);
        isFilterOn = false;

        // Empty defaults keep the request parameters non-null when the user type is neither
        // "Parent" nor "Student".
        classvalue = "";
        barcodevalue = "";

        // Toolbar Setup
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SOS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Session

        userDataSQLite = new UserDataSQLite(StudentSOSActivity.this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();


        // The session user type must be non-null here, or equals() throws.
        if (usertype.equals("Parent")) {

            // Start Parent Specific Code
            new CommonDrawerParent(StudentSOSActivity.this, savedInstanceState).setupDrawer();
            // A parent views the child picked in the session, so class and barcode come from that
            // child.
            SessionSelectedChild parentSelectedChild = new SessionSelectedChild(StudentSOSActivity.this);
            classvalue = parentSelectedChild.getSelectedChildClass();
            barcodevalue = parentSelectedChild.getSelectedChildBarcode();

        } else if (usertype.equals("Student")) {

            new CommonDrawerOther(StudentSOSActivity.this, savedInstanceState).setupDrawer();
            classvalue = userDataSQLite.getClassdiv();
            barcodevalue = userDataSQLite.getBarcode();

        }

        // Values passed in the intent, where given, replace the session ones
        Intent intent = getIntent();
        if (intent != null) {
            barcodevalue = CommonValidation.getNonNullStringCustom(intent.getStringExtra("barcode"), barcodevalue);
            classvalue = CommonValidation.getNonNullStringCustom(intent.getStringExtra("class"), classvalue);
            // The drawer has already been chosen from the session user type, but the Realm file
            // name and the request use this possibly overridden value.
            usertype = CommonValidation.getNonNullStringCustom(intent.getStringExtra("usertype"), usertype);
        }

        // Must run after the identity fields above are set, because it reads usertype to pick the
        // Realm file.
        initOnCreate();
    }

    public void initOnCreate() {

        data = new ArrayList<>();
        burl = CommonSubdomain.getSubdomain(context);
        nodatafoundiew = (LinearLayout) findViewById(R.id.nodatafoundview);
        btnreload = (Button) findViewById(R.id.btnreload);
        loadMoreProgress = (LinearLayout) findViewById(R.id.loadMoreProgress);

        // Realm must be initialised before getInstance below.
        Realm.init(context);

        // Only "Student" gets its own file; every other user type shares the second file. On a
        // schema change the stored data is deleted instead of migrated.
        if (usertype.equals("Student")) {
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("studentSOSRealm.realm").build();
        } else {
            realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("parentSOSRealm.realm").build();
        }

        sosRealm = Realm.getInstance(realmConfiguration);


        // SwipeRefreshLayout
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Recycler View
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // Main Layout
        main_layout = (RelativeLayout) findViewById(R.id.main_layout);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Registered before any data arrives, so the first list shown can already page.
        implementScrollListener();

        // Posting defers the first load until after onCreate returns and the layout is attached to
        // its message queue.
        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        initViews();
                    }
                }
        );

        btnreload = (Button) findViewById(R.id.btnreload);
        // The reload button on the no-data view runs the same path as a swipe refresh.
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // Only a result with request code 47 that carries "reload" set to "yes" reloads the
            // list. It restarts from offset 0 through loadJSON.
            if (requestCode == 47) {
                if (data.hasExtra("reload")) {
                    String reload = data.getExtras().getString("reload");
                    Toast.makeText(this, "reload : " + reload, Toast.LENGTH_SHORT).show();

                    if (reload.equals("yes")) {
                        loadJSON();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        initViews();
    }


    private void initViews() {

        // Offline, no request is sent, and the current offset is left unchanged.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {

            // Reads the list cached by storeOffline in loadJSON under the student_sos key. Only a
            // non-empty cache is shown.
            data = (List<AdminSOSData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.student_sos, "", "");
            if (data.size() > 0) {
                CommonInternetChecker.showFlash(context, "You can see only offline data");

                swipeRefreshLayout.setRefreshing(false);
                nodatafoundiew.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                adapter = new StudentSOSAdapter(StudentSOSActivity.this, data, burl);
                recyclerView.setAdapter(adapter);
            } else {
                // With no connection and no cache, the retry dialog and the empty view are shown.
                CommonInternetChecker.showConnectionErrorRetryDialog(StudentSOSActivity.this);
                swipeRefreshLayout.setRefreshing(false);
                nodatafoundiew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Implemented Scroll listener to detect the scrolling of app user
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // user is scrolling the screen manually
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls are checked, so scrolling up never triggers a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // The bottom is reached when the first visible position plus the visible count
                    // equals the total. For example, with 10 items, first visible 6 and 4 on
                    // screen, 6 + 4 = 10, so the next page loads.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        // load the next page once per manual scroll that reaches the bottom
                        userScrolled = false;

                        // userScrolled was already cleared, so while offline the user must drag
                        // again to retry.
                        if (CommonInternetChecker.isOnline(StudentSOSActivity.this)) {
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }

    /**
     * Intially load JSON in RecyclerView
     */
    private void loadJSON() {
        // Reset so that a refresh always fetches the first page again.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The path carries the page size 10 and then the offset, so a first load ends in
        // "Sos/10/0/".
        String completeUrl = AppConfig.rest_api_get_query_final + "Sos" + "/10/" + count + "/";

        Retrofit retrofitsearch = CommonNetworking
                .getRetroClient(context, completeUrl, false);

        AdminSOSApiInterface requestInterface = retrofitsearch.create(AdminSOSApiInterface.class);

        Call<AdminSOSJSONResponse> call = requestInterface.getSOS(
                AppConfig.requestfrom,
                branch,
                academicyear,
                classvalue,
                barcodevalue,
                username,
                usertype
        );

        call.enqueue(new Callback<AdminSOSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSOSJSONResponse> call, Response<AdminSOSJSONResponse> response) {
                // The spinner and dialog are dismissed for every response. A non-successful HTTP
                // status leaves the views as they were.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    // On a successful response the body is read without a null check, and the
                    // server's error flag shows the empty view.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();

                    } else {
                        data = response.body().getSos();

                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);

                            data = response.body().getSos();

                            Log.d("data", "Number of data received: " + data.size());

                            // A new adapter is built, so the list restarts at the top with just
                            // this page.
                            adapter = new StudentSOSAdapter(StudentSOSActivity.this, data, burl);
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            // After the first page the offset becomes 10, whatever number of items
                            // came back.
                            count = count + 10;

                            // Only the first page is cached. Pages added by load-more are not
                            // stored for offline use.
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.student_sos);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSOSJSONResponse> call, Throwable t) {

                Log.d("Error", String.valueOf(t.getMessage()));

                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                nodatafoundiew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                // A timeout also shows a slow-connection notice on top of the empty view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Incrementally loads JSON when the scroll reaches end of RecyclerView
     */
    private void loadMoreJSON() {

        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request and cleared in both callbacks, which keeps the scroll listener
        // from queuing duplicates.
        loading = true;

        // Uses the current offset, so after one page the path ends in "Sos/10/10/".
        String completeUrl = AppConfig.rest_api_get_query_final + "Sos" + "/10/" + count + "/";

        Retrofit retrofitsearch = CommonNetworking
                .getRetroClient(context, completeUrl, false);

        AdminSOSApiInterface requestInterface = retrofitsearch.create(AdminSOSApiInterface.class);

        Call<AdminSOSJSONResponse> call = requestInterface.getSOS(
                AppConfig.requestfrom,
                branch,
                academicyear,
                classvalue,
                barcodevalue,
                username,
                usertype
        );

        call.enqueue(new Callback<AdminSOSJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSOSJSONResponse> call, Response<AdminSOSJSONResponse> response) {

                // Cleared first, so every response path re-enables paging.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                // On a missing body or an error flag the offset does not advance, so the next
                // bottom-scroll asks for the same page again.
                if (response.body() == null || response.body().getError()) {
                    Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();

                } else {

                    recyclerView.setVisibility(View.VISIBLE);
                    nodatafoundiew.setVisibility(View.GONE);

                    // Logs the size before the new page is appended.
                    Log.d("data", "Number of data received: " + data.size());

                    newData = response.body().getSos();
                    // The old item count is captured before addAll, so the inserted range starts
                    // at the previous end. For example, 10 existing items and 10 new ones give an
                    // insertion at position 10 with count 10.
                    curSize = adapter.getItemCount();
                    data.addAll(newData);
                    count = count + 10;

                    adapter.notifyItemRangeInserted(curSize, newData.size());
                }

                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<AdminSOSJSONResponse> call, Throwable t) {

                // On failure the offset is left unchanged, so a later scroll retries the same
                // page.
                loading = false;

                Log.d("Error", String.valueOf(t.getMessage()));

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

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes this screen.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
