/*
 * Shows an administrator a paged, filterable list of library fine records fetched from a
 * fine-table endpoint, with a Realm cache for offline viewing. Loads start in initViews, which
 * picks loadJSON or loadJSONFilter when online and reads the Realm cache when offline. The scroll
 * listener then calls loadMoreJSON to append the next page of ten. Filter criteria (issuer type,
 * penalty, from and to dates) and the paging offset count live in fields that every request reads.
 * The filter dialog writes those fields, so they must be set before initViews is called again.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminLibraryBookFeeTable extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static reference to the most recently created instance of this screen, assigned in onCreate.
     */
    public static Activity bookActivity;
    Realm adminBooksRealm;
    RealmConfiguration realmConfiguration;
    EditText et_search;
    ImageView ic_cross, ic_barcode;
    ProgressBar progressBar;
    LinearLayout nodatafoundview,loadMoreProgress;
    Toolbar toolbar;
    /**
     * The four filter criteria issuertype, penalty, fromdate and todate go into every request; an
     * empty string means that criterion is not applied.
     */
    String username, usertype, branch, academicyear, fromdate, todate, searchkey, from, issuertype,penalty;
    String direction = "vertical";
    List<AdminLibraryBooksFineData> newBooksFineData;
    /**
     * count is the row offset for the next page request, reset to 0 on a fresh load and raised by
     * 10 after each successful page; mDay, mMonth and mYear hold today's date as the starting
     * point for the date pickers.
     */
    int count, curSize, visibleItemCount, totalItemCount,mDay,mMonth,mYear, pastVisiblesItems;
    LinearLayoutManager layoutManager;
    String barcodesearch, burl;
    CommonSpinner commonSpinner;
    Context context;
    List<String> idlist;
    /**
     * isFilterOn decides whether the filter dialog opens prefilled with the current criteria; it
     * is set and cleared together with filter.
     */
    boolean isFilterOn;

    private RecyclerView recyclerView;
    private AdminLibraryFineAdapter adapter;
    private List<AdminLibraryBooksFineData> data = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private Timer timer;
    private TextWatcher searchTextWatcher;
    /**
     * Gate for load-more: cleared when a page load is triggered and re-armed only when the user
     * starts a new touch scroll, so one fling cannot fire several requests.
     */
    private boolean userScrolled = true;
    /**
     * True while a load-more request is in flight, which blocks further load-more calls until its
     * callback resets it.
     */
    boolean loading;
    /**
     * Chooses which loader initViews runs when online: true after Filter is pressed, false after
     * Reset.
     */
    boolean filter = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_library_books);
        // Empty criteria make the first request unfiltered.
        from = "";
        issuertype = "";
        penalty = "";
        fromdate = "";
        todate = "";
        
        bookActivity = this;
        
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Library Fine Table");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        
        context = this;
        this.context = this;
        loading = false;
        isFilterOn = false;

        commonSpinner = new CommonSpinner(this);

        burl = CommonSubdomain.getSubdomain(AdminLibraryBookFeeTable.this);
        
        progressBar = findViewById(R.id.progressBar);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);

        CardView card_search = findViewById(R.id.card_search);

        ic_barcode = findViewById(R.id.ic_barcode);
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginSignupBarcode.class);
                // Request code 54 is matched in onActivityResult to read the scanned barcode.
                startActivityForResult(intent, 54);
            }
        });

        barcodesearch = "no";

        searchkey = "";


        // The search card starts hidden, although listeners are still attached to its search box
        // and buttons below.
        card_search.setVisibility(View.GONE);

        et_search = findViewById(R.id.et_search);
        CommonValidation.hideSoftKeyboard(AdminLibraryBookFeeTable.this,et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; the text is lowercased and
                // the list reloads from the first page.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    CommonValidation.hideSoftKeyboard(AdminLibraryBookFeeTable.this, et_search);
                    initViews();
                    return true;
                }
                return false;
            }
        });

        ic_cross = findViewById(R.id.ic_cross);
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the box also empties searchkey and reloads, so the list returns to its
                // state without a search.
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(AdminLibraryBookFeeTable.this, et_search);
                searchkey = "";
                initViews();
            }
        });

        nodatafoundview = findViewById(R.id.nodatafoundview);


        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        // Attaches the shared navigation drawer, passing the saved state so it can be restored.
        new CommonDrawerOther(AdminLibraryBookFeeTable.this, savedInstanceState).setupDrawer();

        //Initialize Realm
        Realm.init(this);
        //Create the Realm configuration
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("AdminLibraryBookFeeTableRealm.realm")
                .build();

        // The named Realm file is built with deleteRealmIfMigrationNeeded, so a schema change
        // discards the cached fine rows instead of migrating them. This instance stays open and is
        // used by initViews for offline reads and by loadJSON for writes.
        adminBooksRealm = Realm.getInstance(realmConfiguration);

        recyclerView = findViewById(R.id.my_recycler_view);
        // Item changes do not resize the RecyclerView itself, which lets it skip a full layout on
        // inserts.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener is added before the first load, so paging is ready once the first
        // page arrives.
        implementScrollListener();

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the UI thread finishes its current work, so the
        // swipe layout is attached before loading starts.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initViews();
                                    }
                                }
        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 57 returns a search term only when its extras carry dataSent equal to
        // "yes".
        if (resultCode == RESULT_OK && requestCode == 57) {
            if (data.hasExtra("dataSent")) {
                if (data.getExtras().getString("dataSent").equals("yes")) {
                    searchkey = data.getExtras().getString("search");
                    initViews();
                }
            }
        }
        // A barcode result is placed in the search box and, if the validation helper accepts the
        // box as non-empty, is lowercased into searchkey. The list then reloads, and barcodesearch
        // is set to "yes"; loadJSON sets it back to "no" after a non-empty page.
        if (resultCode == RESULT_OK && requestCode == 54) { //from barcode activity
            if (data.hasExtra("barcoderesult")) {
                String barcoderesult = data.getExtras().getString("barcoderesult");
                if (barcoderesult != null) {
                    et_search.setText(barcoderesult);
                    if (!CommonValidation.isEdittextEmpty(et_search, context)) {
                        searchkey = et_search.getText().toString().toLowerCase();
                        et_search.clearFocus();
                        CommonValidation.hideSoftKeyboard(AdminLibraryBookFeeTable.this,et_search);
                        barcodesearch = "yes";
                        initViews();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from the first page and keeps the current filter mode.
        initViews();

    }

    /**
     * INITIALIZING VIEWS
     */
    private void initViews() {
        // Online loads pick the loader from the filter flag; both restart paging at offset 0.
        if (CommonInternetChecker.isOnline(context)) {
           
            if(filter){
                loadJSONFilter();
            } else loadJSON();

        }
        else { //no internet from realm
            // Offline, the cache is checked for being non-empty. What gets displayed is the rows
            // read from Realm.
            long offlineCount = adminBooksRealm.where(AdminLibraryBooksFineData.class).findAll().size();
            // An empty cache leaves the list hidden and shows the no-data view together with a
            // toast.
            if (offlineCount <= 0) {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            } else {

                // copyFromRealm returns unmanaged in-memory copies, so the adapter's rows do not
                // depend on the open Realm.
                data = adminBooksRealm.copyFromRealm(adminBooksRealm.where(AdminLibraryBooksFineData.class).findAll());
                adapter = new AdminLibraryFineAdapter(context, data, direction);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * RecyclerViews onScrollListener
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView touch-scroll constant is 1, the same value as RecyclerView's
                // dragging state, so this fires when a finger starts dragging the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can reach the end of the list, so upward scrolls never
                // trigger paging.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // The last item is visible when visible plus first-visible equals the total,
                    // for example 6 visible items starting at position 4 of 10 gives 6 + 4 = 10,
                    // which triggers a load.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        userScrolled = false;
                        loadMoreJSON();
                    }
                }
            }
        });
    }

    /**
     * JSONLOAD
     */
    private void loadJSON() {
      // A fresh load restarts paging at offset 0.
      count = 0;
        progressBar.setVisibility(View.VISIBLE);
        String fullBaseUrl = AppConfig.mobile_common_api + "finetable/";

        Retrofit retroFitClient = CommonNetworking.getRetroClient(context, fullBaseUrl, false);
        AdminLibraryApiInterface apiService = retroFitClient.create(AdminLibraryApiInterface.class);

        // Arguments are source tag, branch, academic year, the four filter criteria, offset "0"
        // and page size "10".
        Call<AdminLibraryBooksFineJSONResponse> call = apiService.getBookFinetable(AppConfig.requestfrom, branch, academicyear, issuertype,
                penalty, todate, fromdate, "0",
                String.valueOf("10"));

        call.enqueue(new Callback<AdminLibraryBooksFineJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksFineJSONResponse> call, Response<AdminLibraryBooksFineJSONResponse> response) {
                // Both spinners stop once any server response arrives, before the body is checked.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    // A body whose error flag is set means no rows, so the empty view is shown
                    // instead of the list.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Log.d("error", "reees");

                    } else {
                        data = response.body().getResult();

                        // An empty result list is treated like the error case and leaves the Realm
                        // cache as it was.
                        if (data.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);

                            Log.d("data", "Number of data received: " + data.size());
                            adapter = new AdminLibraryFineAdapter(AdminLibraryBookFeeTable.this, data, direction);
                            recyclerView.setAdapter(adapter);

                            nodatafoundview.setVisibility(View.GONE);
                            // A barcode search counts as finished once its results are shown.
                            barcodesearch="no";
                            curSize = adapter.getItemCount();
                            // After the first page, count is 10, so the first load-more asks for
                            // rows from offset 10.
                            count += 10;

                            AdminLibraryBooksFineData adminLibraryBooksFineData = new AdminLibraryBooksFineData();
                            // The old cache is cleared only after a non-empty first page has
                            // arrived, so a failed or empty load never wipes offline data.
                            adminBooksRealm.beginTransaction();
                            adminBooksRealm.deleteAll();
                            adminBooksRealm.commitTransaction();

                            // A single object is refilled with each row's nine fields and copied
                            // into Realm on each pass. Only this first page is cached; rows added
                            // by load-more are never written.
                            for (int i = 0; i < data.size(); i++) {
                                adminLibraryBooksFineData.setId(data.get(i).getId());
                                adminLibraryBooksFineData.setName(data.get(i).getName());
                                adminLibraryBooksFineData.setRollno(data.get(i).getRollno());
                                adminLibraryBooksFineData.setClassorusertype(data.get(i).getClassorusertype());
                                adminLibraryBooksFineData.setPic(data.get(i).getPic());
                                adminLibraryBooksFineData.setBookname(data.get(i).getBookname());
                                adminLibraryBooksFineData.setOverduetype(data.get(i).getOverduetype());
                                adminLibraryBooksFineData.setTotalfineamt(data.get(i).getTotalfineamt());
                                adminLibraryBooksFineData.setContact(data.get(i).getContact());
                                
                                // Each row is written in its own synchronous transaction on the
                                // calling thread.
                                adminBooksRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {

                                        realm.copyToRealmOrUpdate(adminLibraryBooksFineData);
                                    }
                                });
                            }

                        }

                    }
                } else {
                    // A non-2xx HTTP response only shows a generic toast and leaves the current
                    // list on screen.
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryBooksFineJSONResponse> call, Throwable t) {

                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // Every failure shows the empty view; a socket timeout also shows a
                // slow-connection message.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    private void loadMoreJSON(){
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request is queued, so scroll events during the call cannot start a second
        // page load.
        loading = true;
        String fullBaseUrl = AppConfig.mobile_common_api + "finetable/";

        Retrofit retroFitClient = CommonNetworking.getRetroClient(context, fullBaseUrl, false);
        AdminLibraryApiInterface apiService = retroFitClient.create(AdminLibraryApiInterface.class);

        // Uses the running count as offset; for example, after two successful pages count is 20
        // and the request asks for rows from 20.
        Call<AdminLibraryBooksFineJSONResponse> call = apiService.getBookFinetable(AppConfig.requestfrom, branch, academicyear, issuertype,
                penalty, todate, fromdate, String.valueOf(count),
                String.valueOf("10"));

        call.enqueue(new Callback<AdminLibraryBooksFineJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksFineJSONResponse> call, Response<AdminLibraryBooksFineJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                // Cleared on every response, including an unsuccessful HTTP status, so paging can
                // be tried again on the next scroll.
                loading = false;

                if (response.isSuccessful()) {
                    // A server error flag here is taken as the end of the list; count stays the
                    // same, so a later scroll asks for the same offset again.
                    if (response.body().getError()==true) {
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();

                    } else {
                        newBooksFineData = response.body().getResult();
                        recyclerView.setVisibility(View.VISIBLE);

                        Log.d("data", "Number of data received: " + newBooksFineData.size());

                        // The old item count is taken before the new rows are added to data, so
                        // the insert notice starts at the first new position, for example 10 new
                        // rows after 10 existing ones are reported as positions 10 to 19.
                        curSize = adapter.getItemCount();
                        data.addAll(newBooksFineData);
                        count += 10;
                        adapter.notifyItemRangeInserted(curSize, newBooksFineData.size());
                    }
                }
            }
            @Override
            public void onFailure(Call<AdminLibraryBooksFineJSONResponse> call, Throwable t) {

                // A failed page keeps count unchanged, so the next scroll to the bottom asks for
                // the same offset again.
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

    /**
     * JSONLOAD filter
     */
    private void loadJSONFilter() {
     // Filtered loads also restart at offset 0, so the request below sends "0".
     count = 0;
        progressBar.setVisibility(View.VISIBLE);
        String fullBaseUrl = AppConfig.mobile_common_api + "finetable/";

        Retrofit retroFitClient = CommonNetworking.getRetroClient(context, fullBaseUrl, false);
        AdminLibraryApiInterface apiService = retroFitClient.create(AdminLibraryApiInterface.class);

        // Same endpoint and arguments as loadJSON; the criteria fields hold whatever the filter
        // dialog saved.
        Call<AdminLibraryBooksFineJSONResponse> call = apiService.getBookFinetable(AppConfig.requestfrom, branch, academicyear, issuertype,
                penalty, todate, fromdate, String.valueOf(count),
                String.valueOf("10"));

        call.enqueue(new Callback<AdminLibraryBooksFineJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksFineJSONResponse> call, Response<AdminLibraryBooksFineJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    // Unlike loadJSON, this loader neither checks for an empty result nor writes
                    // to the Realm cache, so offline mode still shows the last unfiltered first
                    // page.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Log.d("error", "reees");
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        // The result replaces data and a new adapter, so pages loaded earlier are
                        // dropped.
                        data = response.body().getResult();

                        Log.d("data", "Number of data received: " + data.size());
                        adapter = new AdminLibraryFineAdapter(AdminLibraryBookFeeTable.this, data, direction);

                        recyclerView.setAdapter(adapter);

                        curSize = adapter.getItemCount();
                        // Later load-more calls keep using the same filter criteria, starting from
                        // offset 10.
                        count += 10;
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryBooksFineJSONResponse> call, Throwable t) {

                // Handled like a failed unfiltered load: the list is hidden and the empty view
                // shown.
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);

                nodatafoundview.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * ADD MENU
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // Returning true shows the filter menu in the toolbar.
        return true;
    }

    /**
     * OPTIONSITEMSELECTED
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        
        // The filter item opens the dialog; the call still falls through to the superclass.
        if (id == R.id.filter) {
            openFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * FILTER POPUP
     */
    public void openFilterPopup() {

        AlertDialog.Builder popDialog = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The dialog view is inflated with no parent because the AlertDialog adds it as its
        // content.
        View view = inflater.inflate(R.layout.admin_library_books_feecollection_filter,null);
       Spinner sp_issuertype = view.findViewById(R.id.sp_issuertype);
        Spinner sp_penalty_reason = view.findViewById(R.id.sp_penalty_reason);
        final EditText et_datefrom = view.findViewById(R.id.datefrom);
        final EditText et_dateto = view.findViewById(R.id.dateto);


        // With a filter active, edit is "edit" and the saved dates are put back into the date
        // fields; the spinner helpers also receive edit and the current criteria.
        String edit = "";
        if (isFilterOn) {
            edit = "edit";
            et_datefrom.setText(fromdate);
            et_dateto.setText(todate);
        }


        // The listener stores the id list for the issuer-type spinner; the Filter button later
        // maps the selected position to an id using this list.
        commonSpinner.getLibraryIssuertype(sp_issuertype, edit, issuertype, new CommonResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> idlist1) {
                Log.d("response data : ", isReceived + "***" + idlist1);
                if (isReceived) {
                    // idlist keeps the ids in the same order as the spinner entries, which the
                    // Filter button relies on.
                    idlist = idlist1;
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }
        });

        //select penaltyreason spinner
        commonSpinner.getLanguage(sp_penalty_reason, edit, penalty);

        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Each picker opens on today's date; the shared date fields are overwritten on
                // every open.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminLibraryBookFeeTable.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                // DatePicker months are 0-based, as are Calendar months, and the
                                // same triple is passed to both date helpers.
                                final String selectedDate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);

                                String str = et_dateto.getText().toString();

                                // A Date built from the same picked values is used only for the
                                // comparison with the to-date.
                                Date date = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);

                                // The chosen from-date is compared with the to-date already
                                // entered. A from-date that falls after the to-date is replaced
                                // by the to-date text, while an equal or earlier date is kept as
                                // chosen. When no to-date is set, the chosen date is used as is.
                                if (!CommonValidation.isNull(str)) {

                                    if (date.after(CommonDate.getDateObjectFromString(str))) {

                                        et_datefrom.setText(str);
                                    } else {

                                        et_datefrom.setText(selectedDate);
                                    }

                                } else {

                                    et_datefrom.setText(selectedDate);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        et_dateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminLibraryBookFeeTable.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                // The to-date picker follows the same steps as the from-date
                                // picker, mirrored.
                                final String selectedDate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);

                                String str = et_datefrom.getText().toString();

                                Date date = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);

                                // With a from-date already set, a to-date before it is replaced by
                                // the from-date text; for example, from 10 and to 5 leaves to as
                                // 10. An equal or later date is kept as picked.
                                if (!CommonValidation.isNull(str)) {

                                    if (date.before(CommonDate.getDateObjectFromString(str))) {
                                        Toast.makeText(AdminLibraryBookFeeTable.this, "", Toast.LENGTH_SHORT).show();

                                        et_dateto.setText(str);
                                    } else {

                                        et_dateto.setText(selectedDate);
                                    }

                                } else {

                                    et_dateto.setText(selectedDate);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // The dialog offers three actions: Filter saves the criteria, Reset clears them, and
        // Cancel dismisses without changes.
        popDialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(view)

                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // filter is set first so that the initViews call below takes the filtered
                        // loader.
                        filter = true;
                        if (sp_issuertype != null && sp_issuertype.getSelectedItem() != null) {
                            issuertype = sp_issuertype.getSelectedItem().toString();

                            // The value sent is the id fetched for the selected issuer type.
                            issuertype = idlist.get(sp_issuertype.getSelectedItemPosition());

                            // "Select All" in the issuer-type slot is sent as an empty string,
                            // meaning no issuer-type criterion.
                            if (issuertype.equals("Select All"))
                                issuertype = "";
                        } else {

                            issuertype = "";
                        }
                        if (sp_penalty_reason != null && sp_penalty_reason.getSelectedItem() != null) {
                            // Penalty is sent as the spinner's display text rather than an id, and
                            // "Select All" is turned into an empty string.
                            penalty = sp_penalty_reason.getSelectedItem().toString();

                            if (penalty.equals("Select All"))
                                penalty = "";
                        } else {

                            penalty = "";
                        }

                        // Dates are taken as the field text and may be empty when no date was
                        // picked.
                        fromdate = et_datefrom.getText().toString();
                        todate = et_dateto.getText().toString();

                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();

                        // isFilterOn makes the next dialog open prefilled with these criteria.
                        isFilterOn = true;

                        animateFilterIcon(true);

                        // Reloads from offset 0 with the new criteria before the dialog closes.
                        initViews();
                        dialog.dismiss();
                    }

                })



                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })

                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Reset clears both flags and all four criteria, so the following load is
                        // the unfiltered loadJSON with empty criteria.
                        filter = false;
                        isFilterOn = false;
                        issuertype = "";
                        penalty = "";
                        fromdate = "";
                        todate = "";
                        initViews();
                        // The shake on the filter icon stops only after the reload has started.
                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });

        popDialog.show();
    }

    /**
     * ANIMATE FILTER ACTIVE ICON
     */
    public void animateFilterIcon(boolean on) {
        // The filter menu item's view is looked up in the toolbar, so this works only after the
        // options menu has been inflated.
        View menuItemView = toolbar.findViewById(R.id.filter);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);

        // On starts the filter-active animation from R.anim; off clears any animation running on
        // the icon.
        if (on) {
            menuItemView.startAnimation(shake);
        } else {
            menuItemView.clearAnimation();
        }
    }
}
