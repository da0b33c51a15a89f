/*
 * Shows a paged list of lost library books for the signed-in user's branch and academic year. The
 * rows come from the server through Retrofit and are cached in a local Realm file so they can
 * still be shown offline. initViews is the single entry point: when online it calls loadJSON, or
 * loadJSONFilter once a filter has been applied from the filter dialog, and when offline it shows
 * whatever loadJSON last stored in Realm. Both first-page loads reset count to 0 and raise it to
 * 10 on success. At the end of the list the scroll listener calls loadMoreJSON, which asks for the
 * next 10 rows from offset count and appends them to duedata. The search box, barcode scan, swipe
 * refresh, reload button and filter dialog all finish by calling initViews.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook;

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
import android.widget.Button;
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
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData;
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
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The activity is its own swipe-refresh listener, registered in onCreate, so a pull-to-refresh
 * reruns initViews exactly like the reload button does.
 */
public class AdminLibraryBookLostVerticalActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Opened in onCreate on its own named file. loadJSON empties and refills it after each
     * successful unfiltered first page, and initViews reads it back when there is no connection.
     */
    Realm adminBooksRealmLost;
    RealmConfiguration realmConfiguration;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;
    Context context;
    String username, usertype;

    /**
     * Public static reference to the most recently created instance, assigned in onCreate.
     */
    public static Activity bookActivity;
    LinearLayout nodatafoundview, loadMoreProgress;
    /**
     * True while a loadMoreJSON request is in flight. The scroll listener checks it so that only
     * one next-page request runs at a time, and both loadMoreJSON callbacks clear it.
     */
    boolean loading;

    int visibleItemCount, totalItemCount, pastVisiblesItems;
    LinearLayoutManager layoutManager;

    /**
     * Passed unchanged to every adapter this activity builds. It is never reassigned here.
     */
    String flag = "vertical";//vertical horizontal

    private AdminLibraryHoriLostBookAdapter adapter;
    /**
     * Rows currently listed. A first-page load replaces the whole list, while loadMoreJSON extends
     * it in place with addAll.
     */
    private List<Lostdatamodel> duedata;
    int curSize = 0;

    /**
     * Set when the user starts a drag and cleared as soon as a next page is requested, so one drag
     * gesture can trigger at most one loadMoreJSON call.
     */
    private boolean userScrolled = true;
    /**
     * filter routes initViews to loadJSONFilter and makes loadMoreJSON ask for filtered pages.
     * isFilterOn makes openFilterPopup prefill its fields with the current values. The Filter
     * button sets both and the Reset button clears both.
     */
    boolean filter = false, isFilterOn;
    /**
     * count is the server offset of the next page to request. mYear, mMonth and mDay hold today's
     * date, which the date pickers open on.
     */
    int count, mYear, mMonth, mDay;

    List<AdminLibraryBooksFineData> newBooksFineData;

    String burl, branch, academicyear;

    CommonSpinner commonSpinner;
    Button reloadbtn, btnGoBack;
    EditText et_search;
    ImageView ic_cross, ic_barcode;
    Toolbar toolbar;
    /**
     * The filter values stay empty strings until the dialog sets them, and "Select All" choices
     * and Reset map back to empty. searchkey is the lower-cased search text. barcodesearch changes
     * from "no" to "yes" after a non-empty scan.
     */
    String barcodesearch, searchkey, issuertype, from, fromdate, todate, penalty;
    /**
     * Ids delivered by the issuer-type spinner loader, indexed by the same position as the spinner
     * entries.
     */
    List<String> idlist;
    private TextWatcher searchTextWatcher;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_library_books);

        // These fields start as empty strings rather than null, so they hold a value before the
        // filter dialog ever assigns them.
        from = "";
        issuertype = "";
        penalty = "";

        fromdate = "";
        todate = "";

        bookActivity = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Library Book Issue Table");// set the top title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // here enable action bar as drop downkey
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;
        loading = false;
        isFilterOn = false;

        commonSpinner = new CommonSpinner(this);
        burl = CommonSubdomain.getSubdomain(this);

        progressBar = findViewById(R.id.progressBar);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);

        CardView card_search = findViewById(R.id.card_search);
        ic_barcode = findViewById(R.id.ic_barcode);

        // Starts the scanner for a result with request code 54, which onActivityResult matches to
        // place the scanned code in the search box.
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent barcodeIntent = new Intent(context, LoginSignupBarcode.class);
                startActivityForResult(barcodeIntent, 54);
            }
        });

        barcodesearch = "no";
        searchkey = "";
        // The search card starts hidden, and barcodesearch starts as "no" until a scan fills the
        // box.
        card_search.setVisibility(View.GONE);
        et_search = findViewById(R.id.et_search);
        CommonValidation.hideSoftKeyboard(this, et_search);

        //Callback to get the click from soft keyboard
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // any other action returns false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is lower-cased before storing, the same way the barcode path
                    // stores it.
                    searchkey = et_search.getText().toString().toLowerCase();
                    CommonValidation.hideSoftKeyboard(AdminLibraryBookLostVerticalActivity.this, et_search);
                    initViews();
                    return true;
                }
                return false;
            }
        });

        ic_cross = findViewById(R.id.ic_cross);
        // The clear icon empties both the box and searchkey before reloading, so the next load
        // carries no search text.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(AdminLibraryBookLostVerticalActivity.this, et_search);
                searchkey = "";
                initViews();
            }
        });

        nodatafoundview = findViewById(R.id.nodatafoundview);
        reloadbtn = findViewById(R.id.btnreload);
        // The reload button retries initViews, and the go-back button closes the screen.
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initViews();
            }
        });
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // Branch and academic year come from the local SQLite session store and are sent with
        // every list request, so rows are scoped to them.
        UserDataSQLite cityModel = new UserDataSQLite(getApplicationContext());
        branch = cityModel.getBranch();
        academicyear = cityModel.getAcademicyear();

        usertype = cityModel.getUsertype();
        username = cityModel.getUsername();

        CommonDrawerOther cda = new CommonDrawerOther(this, savedInstanceState);
        cda.setupDrawer();

        // Realm.init must run before the configuration is built. deleteRealmIfMigrationNeeded
        // wipes the cache file instead of migrating it when the stored schema no longer matches
        // the model classes.
        Realm.init(this);
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminLibraryBooksRealmLost.realm")
                .build();
        adminBooksRealmLost = Realm.getInstance(realmConfiguration);

        recyclerView = findViewById(R.id.my_recycler_view);
        // Marks the RecyclerView size as not depending on its contents, letting it skip relayout
        // when items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The scroll listener is attached before the first load is posted, so paging works as soon
        // as rows appear.
        implementScrollListener();

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first initViews until after onCreate returns and the layout is
        // attached.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 57 carries a search key back. The list reloads only when the extra
        // "dataSent" equals "yes".
        if (resultCode == Activity.RESULT_OK && requestCode == 57) {
            if (data.hasExtra("dataSent")) {
                String result = data.getExtras().getString("dataSent");
                if (result.equals("yes")) {
                    searchkey = data.getExtras().getString("search");
                    initViews();
                }
            }
        }
        // Request code 54 is the barcode scan. The scanned text goes into the search box, and only
        // a non-empty box leads to a reload with that text as searchkey.
        if (resultCode == Activity.RESULT_OK && requestCode == 54) {
            if (data.hasExtra("barcoderesult")) {
                String result = data.getExtras().getString("barcoderesult");
                if (result != null) {
                    et_search.setText(result);
                    if (!(CommonValidation.isEdittextEmpty(et_search, context))) {
                        searchkey = et_search.getText().toString().toLowerCase();
                        et_search.clearFocus();
                        CommonValidation.hideSoftKeyboard(this, et_search);
                        barcodesearch = "yes";
                        initViews();
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        initViews();
    }

    /**
     * Chooses between the network and the Realm cache. Online, the filter flag picks which
     * first-page loader runs.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            if (filter) {
                loadJSONFilter();
            } else {
                loadJSON();
            }
        } else {
            // The cache holds only the rows written by the last successful loadJSON. Pages added
            // by loadMoreJSON and filtered results are never stored, so offline mode shows just
            // that first unfiltered page.
            RealmResults<Lostdatamodel> listRealmResult = adminBooksRealmLost.where(Lostdatamodel.class).findAll();
            if (listRealmResult.size() <= 0) {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            } else {
                // The adapter is built directly over the RealmResults from the cache.
                adapter = new AdminLibraryHoriLostBookAdapter(context, listRealmResult, flag);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If scroll state is touch scroll then set userScrolled
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, since scrolling up never reaches a new end of
                // the list.
                if (dy > 0) {
                    // Recycle view scrolling downwards...
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // The end is reached when the visible count plus the first visible position
                    // equals the total. For example, 10 rows with 6 visible starting at position 4
                    // gives 6 + 4 = 10, so the next page is requested.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        // Cleared first so that the onScrolled calls still arriving from the same
                        // fling do not request again before the next drag.
                        userScrolled = false;
                        loadMoreJSON();
                    }
                }
            }
        });
    }

    /**
     * Loads the first unfiltered page, replaces the list and rewrites the offline cache with it.
     */
    private void loadJSON() {
        // Starts at offset 0. The request itself also passes 0 as the offset.
        count = 0;
        String url = AppConfig.mobile_common_api + "GetLibraryLostBook/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminLibraryApiInterface apiService = retrofit.create(AdminLibraryApiInterface.class);

        Call<AdminLibraryLostBookResponse> call = apiService.getLostBookData(AppConfig.requestfrom, academicyear,
                branch, 10, 0);
        call.enqueue(new retrofit2.Callback<AdminLibraryLostBookResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryLostBookResponse> call, Response<AdminLibraryLostBookResponse> response) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A body flagged as an error is shown as no data, and neither the list nor the
                    // cache is touched.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Log.d("error", "reees");
                    } else {
                        duedata = response.body().getResult();
                        // An empty result also shows the no-data view and leaves the previous
                        // cache in place.
                        if (duedata.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);

                            Log.d("bookdata", "Number of due issue received: " + duedata.size());

                            adapter = new AdminLibraryHoriLostBookAdapter(AdminLibraryBookLostVerticalActivity.this, duedata, flag);
                            recyclerView.setAdapter(adapter);
                            // count goes from 0 to 10, so the first loadMoreJSON asks for rows
                            // starting at offset 10.
                            count = count + 10;
                            // Every object in this Realm file is deleted in its own transaction
                            // before the new rows are written, so the cache only ever reflects the
                            // latest first page.
                            adminBooksRealmLost.beginTransaction();
                            adminBooksRealmLost.deleteAll();
                            adminBooksRealmLost.commitTransaction();

                            // One unmanaged object is reused for every row. copyToRealmOrUpdate
                            // copies its current field values into Realm on each pass, and a row
                            // whose primary key already exists is updated rather than duplicated.
                            final Lostdatamodel duedatamodel = new Lostdatamodel();
                            for (int i = 0; i < duedata.size(); i++) {
                                // Both Rid and Id receive the server id of the row.
                                duedatamodel.setRid(duedata.get(i).getId());
                                duedatamodel.setId(duedata.get(i).getId());
                                duedatamodel.setBookcode(duedata.get(i).getBookcode());
                                duedatamodel.setBookname(duedata.get(i).getBookname());
                                duedatamodel.setBooksubject(duedata.get(i).getBooksubject());
                                duedatamodel.setAuthors(duedata.get(i).getAuthors());
                                duedatamodel.setLanguage(duedata.get(i).getLanguage());
                                duedatamodel.setPrice(duedata.get(i).getPrice());
                                duedatamodel.setImage(duedata.get(i).getImage());

                                duedatamodel.setAuthors(duedata.get(i).getAuthors());
                                duedatamodel.setPublishername(duedata.get(i).getPublishername());
                                duedatamodel.setBooksubject(duedata.get(i).getBooksubject());
                                duedatamodel.setEmail(duedata.get(i).getEmail());
                                duedatamodel.setClassorusertype(duedata.get(i).getClassorusertype());

                                duedatamodel.setBookname(duedata.get(i).getBookname());
                                duedatamodel.setName(duedata.get(i).getName());

                                // Each row is written in its own transaction, so the rows before a
                                // failing write stay stored.
                                adminBooksRealmLost.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(duedatamodel);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // Any non-2xx status only shows a generic toast and leaves the list as it was.
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryLostBookResponse> call, Throwable t) {
                // Log error here since request failed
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
     * Appends the next page after the current rows. It shows the footer progress view and sets
     * loading so the scroll listener does not start a second request.
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        String url = AppConfig.mobile_common_api + "GetLibraryLostBook/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminLibraryApiInterface apiService = retrofit.create(AdminLibraryApiInterface.class);

        // The page size of 10 matches the step added to count after each page. While a filter is
        // on, the next pages are asked for with its values too.
        Call<AdminLibraryLostBookResponse> call = filter ? apiService.getLostBookDataFilter(AppConfig.requestfrom, academicyear,
                branch, 10, count, issuertype, penalty, todate, fromdate) : apiService.getLostBookData(AppConfig.requestfrom, academicyear,
                branch, 10, count);
        call.enqueue(new retrofit2.Callback<AdminLibraryLostBookResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryLostBookResponse> call, Response<AdminLibraryLostBookResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                // loading is cleared in both callbacks, success and failure, so a later scroll to
                // the end can trigger paging again.
                loading = false;
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        // An error flag is treated as the end of the data. count is not advanced,
                        // so the next scroll to the end asks for the same offset again.
                        Toast.makeText(getApplicationContext(), "No more duedata found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        List<Lostdatamodel> moreData = response.body().getResult();
                        recyclerView.setVisibility(View.VISIBLE);
                        // New rows are announced starting at the adapter's size as it stood before
                        // they were added.
                        curSize = adapter.getItemCount();
                        duedata.addAll(moreData);
                        // Each appended page moves the offset by 10, for example from 10 to 20
                        // after the second page.
                        count = count + 10;
                        // If the adapter held 10 rows and 7 arrive, positions 10 to 16 are
                        // announced as inserted.
                        adapter.notifyItemRangeInserted(curSize, moreData.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryLostBookResponse> call, Throwable t) {
                // Log error here since request failed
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
     * Works like loadJSON but sends the issuer type, penalty and date range, shows the full-screen
     * progress bar while waiting, and never writes the result to Realm.
     */
    private void loadJSONFilter() {
        count = 0;
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.mobile_common_api + "GetLibraryLostBook/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminLibraryApiInterface apiService = retrofit.create(AdminLibraryApiInterface.class);

        Call<AdminLibraryLostBookResponse> call = apiService.getLostBookDataFilter(AppConfig.requestfrom, academicyear,
                branch, 10, 0, issuertype, penalty, todate, fromdate);
        call.enqueue(new retrofit2.Callback<AdminLibraryLostBookResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryLostBookResponse> call, Response<AdminLibraryLostBookResponse> response) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Log.d("error", "reees");
                    } else {
                        // Unlike loadJSON, there is no empty-result check here: an error-free
                        // response always shows the list.
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        duedata = response.body().getResult();

                        Log.d("data", "Number of data received: " + duedata.size());

                        adapter = new AdminLibraryHoriLostBookAdapter(context, duedata, flag);
                        recyclerView.setAdapter(adapter);
                        curSize = adapter.getItemCount();
                        // count moves from 0 to 10, so loadMoreJSON continues the filtered list
                        // from offset 10 with the same filter values.
                        count = count + 10;
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryLostBookResponse> call, Throwable t) {
                // Log error here since request failed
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds the filter item, which opens the filter dialog and whose view
        // animateFilterIcon animates.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handle navigation icon press
        if (id == android.R.id.home) {
            // The toolbar's up arrow closes the screen. The call then still falls through to the
            // superclass handler.
            finish();
        }
        if (id == R.id.filter) {
            openFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new filter dialog on every open. When a filter is already active, the current
     * values are passed in and the date fields are prefilled. The Filter, Cancel and Reset buttons
     * decide what happens to the stored filter state.
     */
    public void openFilterPopup() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View filterPopupLayout = LayoutInflater.from(this).inflate(R.layout.admin_library_books_feecollection_filter, null);

        Spinner sp_issuertype = filterPopupLayout.findViewById(R.id.sp_issuertype);
        Spinner sp_penalty_reason = filterPopupLayout.findViewById(R.id.sp_penalty_reason);

        EditText et_datefrom = filterPopupLayout.findViewById(R.id.datefrom);
        EditText et_dateto = filterPopupLayout.findViewById(R.id.dateto);

        // Stays empty on a first open and becomes "edit" while a filter is active; it is handed to
        // both spinner loaders.
        String triggerEdit = "";

        if (isFilterOn) {
            triggerEdit = "edit";
            et_datefrom.setText(fromdate);
            et_dateto.setText(todate);
        }

        // The issuer-type spinner is filled asynchronously. The callback keeps the matching id
        // list for the Filter button, or shows an error toast when loading fails.
        commonSpinner.getLibraryIssuertype(sp_issuertype, triggerEdit, issuertype, new CommonResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> response) {
                Log.d("response data : ", isReceived + "***" + response);
                if (isReceived) {
                    idlist = response;
                } else
                    CommonToast.somethingWentWrong(context);
            }
        });
        // The penalty-reason spinner is filled through commonSpinner.getLanguage with the current
        // penalty value.
        commonSpinner.getLanguage(sp_penalty_reason, triggerEdit, penalty);



        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date rather than on the date already in the field.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear from DatePicker is zero-based and is passed to CommonDate
                        // unchanged, together with the day and year.
                        String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                        String othDate = et_dateto.getText().toString();

                        Date newdate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);

                        // When the to-date field already holds a date and the picked date falls
                        // after it, the from-date field takes the to-date instead of the picked
                        // date. If the to-date field is empty, the picked date is used as is.
                        if (!CommonValidation.isNull(othDate)) {
                            if (newdate.after(CommonDate.getDateObjectFromString(othDate)))
                                et_datefrom.setText(othDate);
                            else
                                et_datefrom.setText(date);
                        } else {
                            et_datefrom.setText(date);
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
                // The to-date picker also opens on today's date.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                        String othDate = et_datefrom.getText().toString();

                        Date newdate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);

                        // Mirrors the from-date rule: a picked to-date before the from-date is
                        // replaced by the from-date. For example, a from-date on the 10th and a
                        // picked to-date on the 5th of the same month leaves the to-date field
                        // showing the 10th.
                        if (!CommonValidation.isNull(othDate)) {
                            if (newdate.before(CommonDate.getDateObjectFromString(othDate)))
                                et_dateto.setText(othDate);
                            else
                                et_dateto.setText(date);
                        } else {
                            et_dateto.setText(date);
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // The dialog's three buttons decide the outcome: Filter stores the values and reloads,
        // Cancel leaves everything unchanged, and Reset clears the filter and reloads.
        alertDialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(filterPopupLayout)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // filter must be set before initViews runs, so that the reload takes the
                        // filtered loader.
                        filter = true;

                        if (sp_issuertype != null && sp_issuertype.getSelectedItem() != null) {
                            issuertype = sp_issuertype.getSelectedItem().toString();
                            // The value sent is the id fetched for the selected issuer type.
                            issuertype = idlist.get(sp_issuertype.getSelectedItemPosition());
                            if (issuertype.equals("Select All"))
                                issuertype = "";
                        } else {
                            issuertype = "";
                        }
                        if (sp_penalty_reason != null && sp_penalty_reason.getSelectedItem() != null) {
                            // The penalty is sent as the spinner's display text, and "Select All"
                            // is turned into an empty value.
                            penalty = sp_penalty_reason.getSelectedItem().toString();
                            if (penalty.equals("Select All"))
                                penalty = "";
                        } else {
                            penalty = "";
                        }


                        // The dates are taken as they appear in the fields and may be empty when
                        // no date was picked.
                        fromdate = et_datefrom.getText().toString();
                        todate = et_dateto.getText().toString();

                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        // Marking the filter as on makes the next dialog open prefilled, and the
                        // menu icon keeps animating while it is on.
                        isFilterOn = true;
                        animateFilterIcon(true);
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
                        // Reset clears every filter value and both flags, so initViews goes back
                        // to the unfiltered loadJSON and the cache is refreshed.
                        filter = false;
                        isFilterOn = false;
                        issuertype = "";
                        penalty = "";
                        fromdate = "";
                        todate = "";
                        initViews();
                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * Finds the filter menu item's view inside the toolbar, then starts the active-filter
     * animation on it or clears any running one.
     */
    public void animateFilterIcon(boolean isFliterActive) {
        View view = toolbar.findViewById(R.id.filter);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if (isFliterActive)
            view.startAnimation(animation);
        else
            view.clearAnimation();
    }
}
