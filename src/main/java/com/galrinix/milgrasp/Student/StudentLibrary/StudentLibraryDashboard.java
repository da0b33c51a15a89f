/*
 * Builds a library dashboard with four horizontal lists (most issued books, books due, lost books
 * and fines) and counters for issued, overdue, lost and total books. onCreate binds the views,
 * opens four separate Realm databases and calls initViews. When the device is online, initViews
 * starts four independent Retrofit requests. When it is offline, initViews fills each list from
 * the Realm copy saved by that section's last successful request. Each request callback hides its
 * own progress bar, shows either the list or its no-data view, and then replaces that section's
 * Realm contents with the rows just received. The "more", search and card taps open other screens,
 * and a first-launch spotlight tutorial runs shortly after creation and after an accepted activity
 * result.
 */
package com.galrinix.milgrasp.Student.StudentLibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryMostIssueBooks;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksJSONResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.AdminLibraryBookLostVerticalActivity;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.AdminLibraryHoriLostBookAdapter;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.AdminLibraryLostBookResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryBookIssueDueVerticalTableActivity;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryBooksIssueDueResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryIssueDueAdapter;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminMostIssueBookAdapter;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBookFeeTable;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineJSONResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryFineAdapter;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity that holds all view references, request parameters and Realm handles for the four
 * dashboard sections; the sections share only the count offset, the user values read in onCreate
 * and this activity as context.
 */
public class StudentLibraryDashboard extends AppCompatActivity {

    private TextWatcher searchTextWatcher;
    private AdminLibraryFineAdapter adapter_fine;
    private AdminLibraryIssueDueAdapter adapter_issue_due;
    private AdminMostIssueBookAdapter adapter_popular;
    private AdminLibraryHoriLostBookAdapter adapter_lost;
    private List<AdminLibraryBooksData> bookdata;
    private List<AdminLibraryBooksIssueDueData> duedata;
    private List<AdminLibraryBooksFineData> finedata;
    List<Lostdatamodel> lostdata;
    private boolean userScrolled = true;
    boolean loading;
    boolean filter = false;
    LinearLayout nodatafoundview_popular,nodatafoundview_issue_due,nodatafoundview_lost,nodatafoundview_fine;
    /**
     * flag ("dashboard") is handed to the lost-book adapter and direction ("horizontal") to the
     * issue-due and fine adapters, both online and offline, so those adapters can choose their
     * dashboard layout.
     */
    String academicyear, branch, usertype, username, bus, flag = "dashboard", direction = "horizontal";
    /**
     * library through publisher start empty and are sent as the filter arguments of the
     * most-popular request.
     */
    String library = "";
    String language = "";
    String bookid = "";
    String category = "";
    String author = "";
    String publisher = "";
    /**
     * Also the key under which FirstTimeSession records whether this screen's tutorial has already
     * been shown.
     */
    public static String TAG = "StudentLibraryDashboard";
    CommonSpinner commonSpinner;
    Context context;
    TextView tv_book_issue,tv_count_overdue,tv_count_lost,tv_more_most_popular,tv_more_issue_due,tv_more_lost_book,tv_more_fine_collection,total_book_master;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    List<AdminLibraryBooksData> newBooksData;
    /**
     * count is the offset placed in the most-popular URL; loadJSONMostPopular, loadJSONIssueDue
     * and loadJSONLostBook each reset it to 0, and only a non-empty most-popular result raises it,
     * by 10. curSize records the popular adapter's item count after each load.
     */
    int count,curSize;
    /**
     * Static handle to the live dashboard, assigned in onCreate; it keeps pointing at this
     * activity after it finishes until another instance replaces it.
     */
    public static Activity bookActivity;
    LinearLayout loadMoreProgress,card;
    /**
     * burl only feeds a debug log in loadJSONFineTable. barcodesearch starts empty, goes into the
     * most-popular request and adapter, and becomes "no" after the first non-empty popular result.
     */
    String burl,barcodesearch="";
    private Timer timer;
    /**
     * Null until onActivityResult accepts a result, then sent as the search argument of the
     * most-popular request on every later load.
     */
    String searchkey;
    private RecyclerView recycler_view_popular;
    private RecyclerView recycler_view_issue_due;
    private RecyclerView recycler_view_lost;
    private RecyclerView recycler_view_fine;
    TextView tv_search;
    Toolbar toolbar;
    LinearLayoutManager layoutManager_popular;
    LinearLayoutManager layoutManager_issue_due;
    LinearLayoutManager layoutManager_lost;
    LinearLayoutManager layoutManager_fine;

    View mFilterView;
    /**
     * Bundle key under which mHorizontal survives recreation; the flag defaults to true on a fresh
     * start.
     */
    static final String ORIENTATION = "orientation";
    boolean mHorizontal;

    /**
     * One configuration per section, each naming its own file, so clearing one section's cache
     * never touches another. deleteRealmIfMigrationNeeded wipes a file whose schema no longer
     * matches instead of migrating it, which only loses cached rows.
     */
    RealmConfiguration realmConfiguration,realmConfiguration_issue,realmConfiguration_lost,realmConfiguration_fine;



    FirstTimeSession firstTimeSession;
    ProgressBar progressBar_popular,progressBar_issue_due,progressBar_lost,progressBar_fine;


    /**
     * Opened on the main thread in onCreate. Realm instances may only be used on the thread that
     * opened them, and Retrofit delivers enqueue callbacks on the Android main thread, so the
     * callbacks below can write to these handles directly.
     */
    Realm adminBooksRealm_Popular;
    Realm adminBooksRealmIssue;
    Realm adminBooksRealmLost;
    Realm adminBooksRealmFine;


    /**
     * Binds views and listeners, reads the user's branch, year, type and name, opens the Realm
     * caches, configures the four lists, then loads data and schedules the tutorial. The steps
     * must stay in this order: initViews uses the progress bars, no-data views, Realm handles and
     * user values set earlier.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The admin dashboard layout is reused here, so every view id below must exist in it.
        setContentView(R.layout.admin_library_dashboard);
        // Published before any other work so the static reference is set even if later setup
        // throws.
        bookActivity = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        ab.setTitle("Library");
        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);

        context = this;
        loading = false;

        commonSpinner = new CommonSpinner(this);
        firstTimeSession = new FirstTimeSession(context);
        // The subdomain is only logged later; requests take their base address from AppConfig
        // instead.
        burl = CommonSubdomain.getSubdomain(StudentLibraryDashboard.this);
        progressBar_popular = findViewById(R.id.progressBar_popular);
        progressBar_issue_due = findViewById(R.id.progressBar_issue_due);
        progressBar_lost = findViewById(R.id.progressBar_lost);
        progressBar_fine = findViewById(R.id.progressBar_fine);

        total_book_master = (TextView) findViewById(R.id.total_book_master);

        tv_book_issue = (TextView) findViewById(R.id.count_issue);
        tv_count_overdue = (TextView) findViewById(R.id.tv_count_overdue);
        tv_count_lost = (TextView) findViewById(R.id.tv_count_lost);

        loadMoreProgress = (LinearLayout) findViewById(R.id.loadMoreProgress);
        tv_more_most_popular = (TextView) findViewById(R.id.tv_more_popular);
        // Each "more" link opens the full-screen version of its section; none passes extras, so
        // those screens load their own data.
        tv_more_most_popular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(context, AdminLibraryMostIssueBooks.class);
                startActivity(myIntent);
            }
        });

        tv_more_issue_due = findViewById(R.id.tv_more_events);
        tv_more_issue_due.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(context, AdminLibraryBookIssueDueVerticalTableActivity.class);
                startActivity(myIntent);
            }
        });

        tv_more_lost_book = findViewById(R.id.tv_more_lost);
        tv_more_lost_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(context, AdminLibraryBookLostVerticalActivity.class);
                startActivity(myIntent);
            }
        });

        tv_more_fine_collection = findViewById(R.id.tv_more_classtt);
        tv_more_fine_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(context, AdminLibraryBookFeeTable.class);
                startActivity(myIntent);
            }
        });

        // The search text and the search card both open the same most-issued books screen as the
        // popular "more" link; no search screen is started from here.
        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(context, AdminLibraryMostIssueBooks.class);
                startActivity(myIntent);
            }
        });

        card = findViewById(R.id.card_search);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(context, AdminLibraryMostIssueBooks.class);
                startActivity(myIntent);
            }
        });

        nodatafoundview_popular = findViewById(R.id.nodatafoundview_popular);
        nodatafoundview_issue_due = findViewById(R.id.nodatafoundview_issue_due);
        nodatafoundview_lost = findViewById(R.id.nodatafoundview_lost);
        nodatafoundview_fine = findViewById(R.id.nodatafoundview_fine);


        // These values are read once per creation. branch and academicyear become request
        // arguments in all four loaders, so a user change only shows after the activity is
        // recreated.
        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());

        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        // Attaches the shared navigation drawer to this activity's toolbar and layout.
        CommonDrawerOther CommonDrawer = new CommonDrawerOther(StudentLibraryDashboard.this, savedInstanceState);
        CommonDrawer.setupDrawer();


        // Realm.init must run before any RealmConfiguration is built or any instance is opened.
        Realm.init(this);
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminLibraryBooksRealm.realm").build();
        realmConfiguration_issue = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminLibraryBooksRealmIssue.realm").build();

        realmConfiguration_lost = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminLibraryBooksRealmLost.realm").build();

        realmConfiguration_fine = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminLibraryBooksRealmFine.realm").build();


        // Each getInstance opens a handle to its own file; these stay open for the activity's life
        // and are never closed in this class.
        adminBooksRealm_Popular = Realm.getInstance(realmConfiguration);

        adminBooksRealmIssue = Realm.getInstance(realmConfiguration_issue);

        adminBooksRealmLost = Realm.getInstance(realmConfiguration_lost);

        adminBooksRealmFine = Realm.getInstance(realmConfiguration_fine);


        recycler_view_popular = findViewById(R.id.recycler_view_popular);
        recycler_view_lost = findViewById(R.id.recycler_view_lost);
        recycler_view_issue_due = findViewById(R.id.recycler_view_issue_due);
        recycler_view_fine = findViewById(R.id.recycler_view_fine);



        // The lists keep a fixed size regardless of adapter content changes, which lets
        // RecyclerView skip relayout of the parent when items change.
        recycler_view_popular.setHasFixedSize(true);
        recycler_view_issue_due.setHasFixedSize(true);
        recycler_view_lost.setHasFixedSize(true);
        recycler_view_fine.setHasFixedSize(true);

        // The true reverse flag passed to each constructor is overridden by
        // setReverseLayout(false) just below, so items run from the start edge.
        layoutManager_popular = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        layoutManager_issue_due = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        layoutManager_lost = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        layoutManager_fine = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);

        layoutManager_popular.setReverseLayout(false);
        layoutManager_issue_due.setReverseLayout(false);
        layoutManager_lost.setReverseLayout(false);
        layoutManager_fine.setReverseLayout(false);


        recycler_view_popular.setLayoutManager(layoutManager_popular);
        recycler_view_issue_due.setLayoutManager(layoutManager_issue_due);
        recycler_view_lost.setLayoutManager(layoutManager_lost);
        recycler_view_fine.setLayoutManager(layoutManager_fine);

        // With nested scrolling off, horizontal drags on these lists are not forwarded as nested
        // scrolls to an enclosing scrolling parent.
        recycler_view_popular.setNestedScrollingEnabled(false);
        recycler_view_issue_due.setNestedScrollingEnabled(false);
        recycler_view_lost.setNestedScrollingEnabled(false);
        recycler_view_fine.setNestedScrollingEnabled(false);


        // A fresh start defaults to horizontal; after recreation the saved flag from
        // onSaveInstanceState is used.
        if (savedInstanceState == null) {
            mHorizontal = true;

        } else {
            mHorizontal = savedInstanceState.getBoolean(ORIENTATION);
        }


        // Starts all four loads (or the offline fill) on every creation, including recreation
        // after rotation.
        initViews();

        // The 200 ms delay lets the first layout pass finish so AddTutorial reads a real window
        // position and height for the search view instead of zeros.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AddTutorial();
            }
        }, 200);

    }

    /**
     * Shows the spotlight tutorial only once per install for this screen: it highlights the search
     * view, the popular "more" link and the lost counter, then records the launch so later calls
     * do nothing.
     */
    public void AddTutorial() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {

            // The spotlight point is derived from the search view's window position. For example,
            // a view at (100, 400) with height 60 gives the point (70, 440), which is 30 px left
            // of its left edge and 20 px above its bottom.
            View view = this.findViewById(R.id.tv_search);
            int location[] = new int[2];
            view.getLocationInWindow(location);
            PointF point1 = new PointF(location[0] - 30, location[1] + view.getHeight() - 20);

            AdminCommonTutorial.showSportLightLibrary(firstTimeSession, 0, this, point1, getString(R.string.search), getString(R.string.library_serach_desc), tv_more_most_popular,
                    getString(R.string.library_more), getString(R.string.library_more_desc), tv_count_lost,
                    getString(R.string.library_count), getString(R.string.library_more_desc),
                    FirstTimeSession.library_search, FirstTimeSession.library_count, FirstTimeSession.library_more);

            // Cleared only after the tutorial is shown; if the activity dies before this line, the
            // tutorial appears again next launch.
            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
        }
    }


    /**
     * Saves only the orientation flag; lists, counters and searchkey are rebuilt or reset on
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ORIENTATION, mHorizontal);
    }



    /**
     * Accepts only an OK result for request code 57 whose extras carry "dataSent" equal to "yes".
     * Then the "search" extra becomes searchkey and all four sections reload, so the new key
     * filters the most-popular request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 57) {
            if (data.hasExtra("dataSent")) {
                // getExtras is read twice; the hasExtra check above ensures the extras bundle
                // exists when this line runs.
                if (data.getExtras().getString("dataSent").equals("yes")) {
                    searchkey = data.getExtras().getString("search");

                    initViews();
                    // The longer 500 ms delay gives the reloaded screen time to settle;
                    // AddTutorial still does nothing once its first launch is recorded.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AddTutorial();
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * Chooses between network and cache once per call: online starts all four requests together,
     * with no ordering between their callbacks; offline fills every list synchronously from Realm.
     */
    private void initViews() {

        // The check runs only when loading starts; going offline mid-request is handled by each
        // callback's onFailure, not by the cache.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSONMostPopular();
            loadJSONIssueDue();
            loadJSONLostBook();
            loadJSONFineTable();

        }else {
            progressBar_popular.setVisibility(View.GONE);
            progressBar_issue_due.setVisibility(View.GONE);
            progressBar_fine.setVisibility(View.GONE);
            progressBar_lost.setVisibility(View.GONE);

            // findAll returns live results tied to the open Realm, so the adapters below see the
            // cached rows as they were saved by the last online load.
            RealmResults<AdminLibraryBooksData> realmResults = adminBooksRealm_Popular.where(AdminLibraryBooksData.class).findAll();

            RealmResults<AdminLibraryBooksIssueDueData> realmResults1 = adminBooksRealmIssue.where(AdminLibraryBooksIssueDueData.class).findAll();

            RealmResults<AdminLibraryBooksFineData> realmResults2 = adminBooksRealmFine.where(AdminLibraryBooksFineData.class).findAll();

            RealmResults<Lostdatamodel> realmResults3 = adminBooksRealmLost.where(Lostdatamodel.class).findAll();


            // An empty cache shows the section's no-data view and a toast; three sections share
            // the same toast text, so up to four toasts can queue at once.
            if (realmResults.size() <= 0) {
                Toast.makeText(context, "No offline Most Popular book available !", Toast.LENGTH_SHORT).show();
                recycler_view_popular.setVisibility(View.GONE);
                nodatafoundview_popular.setVisibility(View.VISIBLE);
            } else {
                // The popular adapter gets barcodesearch instead of a layout flag, matching the
                // online path.
                adapter_popular = new AdminMostIssueBookAdapter(context, realmResults, barcodesearch);
                recycler_view_popular.setAdapter(adapter_popular);
            }

            if (realmResults1.size() <= 0) {
                Toast.makeText(context, "No offline bookdata available !", Toast.LENGTH_SHORT).show();
                recycler_view_issue_due.setVisibility(View.GONE);
                nodatafoundview_issue_due.setVisibility(View.VISIBLE);
            } else {
                adapter_issue_due = new AdminLibraryIssueDueAdapter(context, realmResults1, direction);
                recycler_view_issue_due.setAdapter(adapter_issue_due);
            }


            if (realmResults2.size() <= 0) {
                Toast.makeText(context, "No offline bookdata available !", Toast.LENGTH_SHORT).show();
                recycler_view_fine.setVisibility(View.GONE);
                nodatafoundview_fine.setVisibility(View.VISIBLE);
            } else {
                adapter_fine = new AdminLibraryFineAdapter(context, realmResults2, direction);
                recycler_view_fine.setAdapter(adapter_fine);
            }

            if (realmResults3.size() <= 0) {
                Toast.makeText(context, "No offline bookdata available !", Toast.LENGTH_SHORT).show();
                recycler_view_lost.setVisibility(View.GONE);
                nodatafoundview_lost.setVisibility(View.VISIBLE);
            } else {
                adapter_lost = new AdminLibraryHoriLostBookAdapter(context, realmResults3, flag);
                recycler_view_lost.setAdapter(adapter_lost);
            }
        }

    }

    /**
     * Fetches the most issued books together with the four dashboard counters. On success it fills
     * the counters, shows up to the returned rows, and overwrites the popular Realm cache so the
     * offline path can show them later.
     */
    private void loadJSONMostPopular() {
        // Because count is reset first, the URL always ends in offset 0: base +
        // "getmostissuedbooks/null/10/0/".
        count = 0;
        progressBar_popular.setVisibility(View.VISIBLE);


        String RootUrl = AppConfig.rest_api_Library + "getmostissuedbooks/null/10/" +count+"/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, RootUrl,false);

        AdminLibraryApiInterface apiService = retrofit.create(AdminLibraryApiInterface.class);
        // Sends the branch, year and every filter field, plus searchkey (null until a result sets
        // it) and barcodesearch.
        Call<AdminLibraryBooksJSONResponse> call = apiService.getBooks(AppConfig.requestfrom, branch, academicyear, library, language, searchkey, category, author, publisher,barcodesearch);


        call.enqueue(new retrofit2.Callback<AdminLibraryBooksJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksJSONResponse> call, Response<AdminLibraryBooksJSONResponse> response) {
                // The bar is hidden before any branch, so it disappears even when the response is
                // an error.
                progressBar_popular.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();

                    if (!error) {
                        // Each counter falls back to "0" when CommonValidation.isNull reports the
                        // value as missing, so the counters never show a missing value. These
                        // counters are filled whenever error is false, even if the result list is
                        // empty.
                        String totalbook = response.body().getCountissue();
                        if (CommonValidation.isNull(totalbook)) {
                            totalbook = "0";
                        }
                        tv_book_issue.setText("" + totalbook);

                        String countlost = response.body().getCountlost();
                        if (CommonValidation.isNull(countlost)) {
                            countlost = "0";
                        }
                        tv_count_lost.setText("" + countlost);


                        String countoverdue = response.body().getCountoverdue();
                        if (CommonValidation.isNull(countoverdue)) {
                            countoverdue = "0";
                        }
                        tv_count_overdue.setText("" + countoverdue);


                        String counttotalbook = response.body().getCounttotalbook();
                        if (CommonValidation.isNull(counttotalbook)) {
                            counttotalbook = "0";
                        }
                        total_book_master.setText("" + counttotalbook);


                        bookdata = response.body().getResult();


                        // An empty list shows the no-data view but leaves the previous cache
                        // untouched, because the clear below only runs for a non-empty result.
                        if (bookdata.size() == 0) {
                            recycler_view_popular.setVisibility(View.GONE);
                            nodatafoundview_popular.setVisibility(View.VISIBLE);

                        } else {
                            recycler_view_popular.setVisibility(View.VISIBLE);
                            nodatafoundview_popular.setVisibility(View.GONE);


                            Log.d("bookdata", "Number of bookdata received: " + bookdata.size());

                            adapter_popular = new AdminMostIssueBookAdapter(context, bookdata,barcodesearch);
                            recycler_view_popular.setAdapter(adapter_popular);
                            // Set after the adapter is built, so this load's adapter still
                            // received the earlier value and only later loads see "no".
                            barcodesearch = "no";
                            curSize = adapter_popular.getItemCount();

                            // After a non-empty first page the offset becomes 10.
                            count += 10;
                            // deleteAll empties the whole popular Realm file, which holds only
                            // this section's rows, so the cache always mirrors the latest
                            // non-empty response.
                            adminBooksRealm_Popular.beginTransaction();
                            adminBooksRealm_Popular.deleteAll();
                            adminBooksRealm_Popular.commitTransaction();

                            // One unmanaged object is refilled for each row. copyToRealmOrUpdate
                            // copies its current field values into Realm, so refilling it for the
                            // next row does not change rows already saved.
                            final AdminLibraryBooksData stocksapp = new AdminLibraryBooksData();


                            for (int i = 0; i < bookdata.size(); i++) {
                                // Both Rid and Id receive the server id.
                                stocksapp.setRid(bookdata.get(i).getId());
                                stocksapp.setId(bookdata.get(i).getId());
                                stocksapp.setBookcode(bookdata.get(i).getBookcode());
                                stocksapp.setStatus(bookdata.get(i).getStatus());
                                stocksapp.setIssuedto(bookdata.get(i).getIssuedto());

                                stocksapp.setImage(bookdata.get(i).getImage());
                                stocksapp.setAuthors(bookdata.get(i).getAuthors());
                                stocksapp.setPublishername(bookdata.get(i).getPublishername());
                                stocksapp.setBooksubject(bookdata.get(i).getBooksubject());
                                stocksapp.setBindingtype(bookdata.get(i).getBindingtype());
                                stocksapp.setQuantity(bookdata.get(i).getQuantity());

                                stocksapp.setBookname(bookdata.get(i).getBookname());

                                // Each row is written in its own transaction; a failure on one row
                                // leaves the rows saved before it in place.
                                adminBooksRealm_Popular.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(stocksapp);
                                    }
                                });
                            }
                        }
                    } else {

                        // A false error flag's opposite, a server-reported error, hides the list
                        // but keeps the counters and cache from the previous load.
                        recycler_view_popular.setVisibility(View.GONE);
                        nodatafoundview_popular.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A non-2xx status only toasts; the list and no-data views keep whatever state
                    // they had.
                    CommonToast.somethingWentWrong(context);
                }
            }


            @Override
            public void onFailure(Call<AdminLibraryBooksJSONResponse> call, Throwable t) {
                // A Throwable without a message is logged as "null".
                Log.d("Error", String.valueOf(t.getMessage()));
                recycler_view_popular.setVisibility(View.GONE);
                nodatafoundview_popular.setVisibility(View.VISIBLE);
                progressBar_popular.setVisibility(View.GONE);
                // Only a timeout tells the user anything beyond the no-data view; every other
                // failure is just logged.
                if(t instanceof SocketTimeoutException){
                    // "Connection Timeout";
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }



    /**
     * Fetches the books currently issued and due, shows them horizontally, and replaces the
     * issue-due Realm cache with the received rows when the list is not empty.
     */
    private void loadJSONIssueDue() {

        // This request takes no offset; the reset only affects the shared count used by the
        // popular URL.
        count = 0;
        progressBar_issue_due.setVisibility(View.VISIBLE);


        String RootUrl = AppConfig.mobile_common_api + "TotalDueData/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, RootUrl,false);

        AdminLibraryApiInterface apiService = retrofit.create(AdminLibraryApiInterface.class);
        // This call passes the year before the branch, unlike the most-popular call.
        Call<AdminLibraryBooksIssueDueResponse> call = apiService.getDueData(AppConfig.requestfrom, academicyear ,branch);


        call.enqueue(new retrofit2.Callback<AdminLibraryBooksIssueDueResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksIssueDueResponse> call, Response<AdminLibraryBooksIssueDueResponse> response) {
                progressBar_issue_due.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();

                    if (!error) {
                        duedata = response.body().getResult();
                        // An empty result shows the no-data view and keeps the old cache, just as
                        // in the popular section.
                        if (duedata.isEmpty()) {
                            recycler_view_issue_due.setVisibility(View.GONE);
                            nodatafoundview_issue_due.setVisibility(View.VISIBLE);

                        } else {
                            recycler_view_issue_due.setVisibility(View.VISIBLE);
                            nodatafoundview_issue_due.setVisibility(View.GONE);

                            Log.d("bookdata", "Number of due issue received: " + duedata.size());

                            adapter_issue_due = new AdminLibraryIssueDueAdapter(context, duedata, direction);
                            recycler_view_issue_due.setAdapter(adapter_issue_due);


                            // Clears only the issue-due file before refilling it row by row below.
                            adminBooksRealmIssue.beginTransaction();
                            adminBooksRealmIssue.deleteAll();
                            adminBooksRealmIssue.commitTransaction();

                            // Reused for every row in the same way as the popular loop;
                            // copyToRealmOrUpdate copies the values each pass.
                            final AdminLibraryBooksIssueDueData stocksapp = new AdminLibraryBooksIssueDueData();


                            for (int i = 0; i < duedata.size(); i++) {
                                stocksapp.setRid(duedata.get(i).getId());
                                stocksapp.setId(duedata.get(i).getId());
                                stocksapp.setBookcode(duedata.get(i).getBookcode());
                                stocksapp.setPic(duedata.get(i).getPic());
                                stocksapp.setIssuedto(duedata.get(i).getIssuedto());
                                stocksapp.setOverdue(duedata.get(i).getOverdue());
                                stocksapp.setReturndate(duedata.get(i).getReturndate());
                                stocksapp.setFineamountperday(duedata.get(i).getFineamountperday());
                                stocksapp.setIssuertype(duedata.get(i).getIssuertype());
                                stocksapp.setBookname(duedata.get(i).getBookname());
                                stocksapp.setClassorusertype(duedata.get(i).getClassorusertype());
                                stocksapp.setName(duedata.get(i).getName());


                                adminBooksRealmIssue.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(stocksapp);
                                    }
                                });
                            }


                        }


                    } else {

                        // A server-reported error hides the list but leaves the cached rows for
                        // the next offline view.
                        recycler_view_issue_due.setVisibility(View.GONE);
                        nodatafoundview_issue_due.setVisibility(View.VISIBLE);
                        Log.d("error", "reees");

                    }

                }else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryBooksIssueDueResponse> call, Throwable t) {
                // String.valueOf turns a missing message into "null" so the log call gets a
                // non-null string.
                Log.d("Error", String.valueOf(t.getMessage()));
                recycler_view_issue_due.setVisibility(View.GONE);
                nodatafoundview_issue_due.setVisibility(View.VISIBLE);
                progressBar_issue_due.setVisibility(View.GONE);
                if(t instanceof SocketTimeoutException){
                    // "Connection Timeout";
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Fetches lost books for the branch and year, shows them with the dashboard flag, and replaces
     * the lost-book Realm cache with the received rows when the list is not empty.
     */
    private void loadJSONLostBook() {

        count = 0;
        progressBar_lost.setVisibility(View.VISIBLE);


        String RootUrl = AppConfig.mobile_common_api + "GetLibraryLostBook/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, RootUrl,false);

        AdminLibraryApiInterface apiService = retrofit.create(AdminLibraryApiInterface.class);
        // The two trailing integers are fixed, so the dashboard always requests the same page of
        // lost books.
        Call<AdminLibraryLostBookResponse> call = apiService.getLostBookData(AppConfig.requestfrom, academicyear ,branch,10,0);


        call.enqueue(new retrofit2.Callback<AdminLibraryLostBookResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryLostBookResponse> call, Response<AdminLibraryLostBookResponse> response) {
                progressBar_lost.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();

                    if (!error) {
                        lostdata = response.body().getResult();

                        if (lostdata.isEmpty()) {
                            recycler_view_lost.setVisibility(View.GONE);
                            nodatafoundview_lost.setVisibility(View.VISIBLE);

                        } else {
                            recycler_view_lost.setVisibility(View.VISIBLE);
                            nodatafoundview_lost.setVisibility(View.GONE);

                            Log.d("bookdata", "Number of due issue received: " + lostdata.size());

                            // The activity itself is passed as context here, which is the same
                            // object as context.
                            adapter_lost = new AdminLibraryHoriLostBookAdapter(StudentLibraryDashboard.this, lostdata,flag);
                            recycler_view_lost.setAdapter(adapter_lost);


                            // Clears only the lost-book file; the other three caches are
                            // unaffected.
                            adminBooksRealmLost.beginTransaction();
                            adminBooksRealmLost.deleteAll();
                            adminBooksRealmLost.commitTransaction();

                            final Lostdatamodel stocksapp = new Lostdatamodel();


                            // Authors, subject and book name are each assigned twice with the same
                            // value, so the stored row is unchanged by the repeats.
                            for (int i = 0; i < lostdata.size(); i++) {
                                stocksapp.setRid(lostdata.get(i).getId());
                                stocksapp.setId(lostdata.get(i).getId());
                                stocksapp.setBookcode(lostdata.get(i).getBookcode());
                                stocksapp.setBookname(lostdata.get(i).getBookname());
                                stocksapp.setBooksubject(lostdata.get(i).getBooksubject());
                                stocksapp.setAuthors(lostdata.get(i).getAuthors());
                                stocksapp.setLanguage(lostdata.get(i).getLanguage());
                                stocksapp.setPrice(lostdata.get(i).getPrice());
                                stocksapp.setImage(lostdata.get(i).getImage());
                                stocksapp.setAuthors(lostdata.get(i).getAuthors());
                                stocksapp.setPublishername(lostdata.get(i).getPublishername());
                                stocksapp.setBooksubject(lostdata.get(i).getBooksubject());
                                stocksapp.setEmail(lostdata.get(i).getEmail());
                                stocksapp.setClassorusertype(lostdata.get(i).getClassorusertype());
                                stocksapp.setBookname(lostdata.get(i).getBookname());
                                stocksapp.setName(lostdata.get(i).getName());

                                // One transaction per lost book, as in the other loaders.
                                adminBooksRealmLost.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(stocksapp);
                                    }
                                });
                            }


                        }


                    } else {

                        // A server-reported error hides the list and keeps the previous cache for
                        // offline use.
                        recycler_view_lost.setVisibility(View.GONE);
                        nodatafoundview_lost.setVisibility(View.VISIBLE);
                        Log.d("error", "reees");

                    }
                }else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryLostBookResponse> call, Throwable t) {
                // Any failure hides the list and shows the no-data view; only a timeout also shows
                // the slow-connection flash.
                Log.d("Error", String.valueOf(t.getMessage()));
                recycler_view_lost.setVisibility(View.GONE);
                nodatafoundview_lost.setVisibility(View.VISIBLE);
                progressBar_lost.setVisibility(View.GONE);
                if(t instanceof SocketTimeoutException){
                    // "Connection Timeout";
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Fetches the fine table for the branch and year, shows how many entries arrived, and replaces
     * the fine Realm cache with the received rows when the list is not empty. Unlike the other
     * loaders, it leaves count untouched.
     */
    private void loadJSONFineTable() {

        progressBar_fine.setVisibility(View.VISIBLE);
        // Debug output of the request context, including the subdomain read in onCreate.
        Log.d("bookdata", branch + "\n" + academicyear +burl);

        String RootUrl = AppConfig.mobile_common_api + "finetable/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, RootUrl,false);


        AdminLibraryApiInterface apiService = retrofit.create(AdminLibraryApiInterface.class);
        // All filter arguments are fixed literals, so the dashboard always asks for the same first
        // slice of the fine table.
        Call<AdminLibraryBooksFineJSONResponse> call = apiService.getBookFinetable(AppConfig.requestfrom, branch, academicyear, "", "", "", "", "0", "10");


        call.enqueue(new retrofit2.Callback<AdminLibraryBooksFineJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksFineJSONResponse> call, Response<AdminLibraryBooksFineJSONResponse> response) {
                progressBar_fine.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();

                    if (!error) {
                        finedata = response.body().getResult();
                        if (finedata.isEmpty()) {
                            recycler_view_fine.setVisibility(View.GONE);
                            nodatafoundview_fine.setVisibility(View.VISIBLE);

                        } else {
                            recycler_view_fine.setVisibility(View.VISIBLE);
                            nodatafoundview_fine.setVisibility(View.GONE);

                            Log.d("bookdata", "Number of fine received: " + finedata.size());
                            // The toast reports the row count, for example "3 Students found" for
                            // three rows, and it uses the application context so it is not tied to
                            // this activity's window.
                            Toast.makeText(getApplicationContext(),finedata.size() +" Students found",Toast.LENGTH_SHORT).show();
                            adapter_fine = new AdminLibraryFineAdapter(StudentLibraryDashboard.this, finedata, direction);
                            recycler_view_fine.setAdapter(adapter_fine);

                            // Clears only the fine cache; it is refilled below in the order the
                            // server returned.
                            adminBooksRealmFine.beginTransaction();
                            adminBooksRealmFine.deleteAll();
                            adminBooksRealmFine.commitTransaction();

                            final AdminLibraryBooksFineData stocksapp = new AdminLibraryBooksFineData();


                            // Id and Rid again both come from the server id; amounts and contact
                            // details are copied field by field into the reused object.
                            for (int i = 0; i < finedata.size(); i++) {
                                stocksapp.setId(finedata.get(i).getId());
                                stocksapp.setRid(finedata.get(i).getId());
                                stocksapp.setName(finedata.get(i).getName());
                                stocksapp.setPic(finedata.get(i).getPic());
                                stocksapp.setBookname(finedata.get(i).getBookname());
                                stocksapp.setClassorusertype(finedata.get(i).getClassorusertype());
                                stocksapp.setActualfineamt(finedata.get(i).getActualfineamt());
                                stocksapp.setRollno(finedata.get(i).getRollno());
                                stocksapp.setContact(finedata.get(i).getContact());
                                stocksapp.setActualoverdueamt(finedata.get(i).getActualoverdueamt());
                                stocksapp.setTotalfineamt(finedata.get(i).getTotalfineamt());

                                adminBooksRealmFine.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(stocksapp);
                                    }
                                });
                            }

                        }


                    } else {

                        // A server-reported error hides the fine list but leaves its cache in
                        // place.
                        recycler_view_fine.setVisibility(View.GONE);
                        nodatafoundview_fine.setVisibility(View.VISIBLE);
                        Log.d("error", "reees");

                    }
                }else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryBooksFineJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // A failed fine request hides the list and shows the no-data view, whatever was
                // shown before.
                recycler_view_fine.setVisibility(View.GONE);
                nodatafoundview_fine.setVisibility(View.VISIBLE);
                progressBar_fine.setVisibility(View.GONE);
                if(t instanceof SocketTimeoutException){
                    // "Connection Timeout";
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }


    /**
     * The Up arrow finishes this activity instead of navigating to a parent, returning to whatever
     * screen started it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true without inflating a menu, so the toolbar shows no option items while the Up
     * arrow still works.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }




}
