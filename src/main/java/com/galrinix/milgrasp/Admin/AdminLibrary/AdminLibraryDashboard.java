/*
 * Runs the admin library dashboard, which shows four horizontal lists: most-issued books with
 * summary counts, issued books that are due, lost books, and fines. When the device is online,
 * initViews starts one Retrofit request per list. Each callback fills its own RecyclerView and
 * then rewrites its own Realm file as an offline copy. When the device is offline, the same lists
 * are rebuilt from those Realm files. onCreate wires the views and opens the four Realms before
 * calling initViews, and the refresh menu item and a search result from onActivityResult call
 * initViews again. The search and "more" links open the full-list screens.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.AdminLibraryBookLostVerticalActivity;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.AdminLibraryHoriLostBookAdapter;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.AdminLibraryLostBookResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.Lostdatamodel;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryBookIssueDueVerticalTableActivity;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryMostIssueBooks;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryBooksIssueDueResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryIssueDueAdapter;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminMostIssueBookAdapter;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBookFeeTable;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineData;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineJSONResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryFineAdapter;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds the view references, the query filters, the four Realm caches and the paging counter that
 * the loaders and callbacks share for the life of the activity.
 */
public class AdminLibraryDashboard extends AppCompatActivity {

    private RecyclerView recycler_view_popular, recycler_view_issue_due, recycler_view_lost, recycler_view_fine;
    LinearLayout loadMoreProgress, nodatafoundview_popular,nodatafoundview_issue_due,nodatafoundview_lost,nodatafoundview_fine;
    private AdminMostIssueBookAdapter adapter_popular;
    private AdminLibraryIssueDueAdapter adapter_issue_due;
    private AdminLibraryHoriLostBookAdapter adapter_lost;
    private AdminLibraryFineAdapter adapter_fine;
    /**
     * Each section gets its own layout manager, because a LinearLayoutManager can be attached to
     * only one RecyclerView.
     */
    LinearLayoutManager layoutManager_popular, layoutManager_issue_due,layoutManager_lost,layoutManager_fine;
    boolean loading;
    int pastVisiblesItems;
    /**
     * count is the offset written into the most-popular request path. The first three loaders
     * reset it to 0, and only a successful most-popular response advances it, by 10.
     */
    int visibleItemCount, totalItemCount, count, curSize;
    Context context;
    FirstTimeSession firstTimeSession;
    LinearLayout card;
    TextView total_book_master, tv_count_overdue, tv_count_lost, tv_book_issue, tv_more_most_popular, tv_more_issue_due, tv_more_lost_book, tv_more_fine_collection, tv_search;
    /**
     * flag is passed to the lost-book adapter and direction to the due and fine adapters. The
     * empty strings library, language, category, author and publisher are sent as filters in the
     * most-popular query.
     */
    String username, flag = "dashboard", usertype, branch, academicyear, direction="horizontal", library="", language="", bookid = "", category="", author="", publisher="";
    /**
     * barcodesearch starts empty and becomes "no" after the first successful most-popular load, so
     * later requests send "no". searchkey stays null until onActivityResult sets it, and it is
     * sent as it is. burl is only written to the fine-table log.
     */
    String barcodesearch = "",bus,burl,searchkey;
    ProgressBar progressBar_popular, progressBar_issue_due,progressBar_lost,progressBar_fine;
    private List<AdminLibraryBooksIssueDueData> duedata;
    List<Lostdatamodel> lostdata;
    private List<AdminLibraryBooksFineData> finedata;
    private List<AdminLibraryBooksData> bookdata;
    private Timer timer;
    private TextWatcher searchTextWatcher;
    private boolean userScrolled = true;
    View mFilterView;
    /**
     * Each section has its own Realm file, so clearing one section's cache with deleteAll cannot
     * wipe another section's rows.
     */
    RealmConfiguration realmConfiguration,realmConfiguration_issue,realmConfiguration_lost,realmConfiguration_fine ;
    /**
     * Opened once in onCreate and used both by the offline reads in initViews and by the response
     * callbacks that refresh each cache.
     */
    Realm adminBooksRealm_Popular,adminBooksRealmIssue,adminBooksRealmLost,adminBooksRealmFine;
    boolean filter =false;
    public static String TAG = "AdminLibraryDashboard";
    CommonSpinner commonSpinner;
    /**
     * Assigned to this activity in onCreate, so other code can reach the running dashboard through
     * the class.
     */
    public static Activity adminLibraryDashboard;
    public static  Activity bookActivity;
    List<AdminLibraryBooksData> newBooksData;
    Toolbar toolbar;
    /**
     * Bundle key under which mHorizontal survives recreation of the activity.
     */
    static  final  String ORIENTATION = "orientation" ;
    /**
     * Defaults to true on a fresh start and is restored from the saved bundle otherwise.
     */
    boolean mHorizontal ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_library_dashboard);
        // Set before any view work, so the static reference exists as soon as the activity is
        // created.
        adminLibraryDashboard = this ;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Library");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // context must be assigned here, before CommonApis, CommonSpinner and the click listeners
        // below use it.
        context = this;
        loading =  false;
        // Installs the collapse listener on the app bar before any data arrives.
        toolbarTitle();
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Library);
        commonSpinner = new CommonSpinner(context);
        firstTimeSession = new FirstTimeSession(context);
        // Reads the subdomain for this activity; in this class it only appears in the fine-table
        // log line.
        burl = CommonSubdomain.getSubdomain(AdminLibraryDashboard.this);

        progressBar_popular = findViewById(R.id.progressBar_popular);
        progressBar_issue_due = findViewById(R.id.progressBar_issue_due);
        progressBar_lost = findViewById(R.id.progressBar_lost);
        progressBar_fine = findViewById(R.id.progressBar_fine);

        total_book_master = findViewById(R.id.total_book_master);
        tv_book_issue = findViewById(R.id.count_issue);
        tv_count_overdue = findViewById(R.id.tv_count_overdue);
        tv_count_lost = findViewById(R.id.tv_count_lost);

        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        tv_more_most_popular = findViewById(R.id.tv_more_popular);
        tv_more_issue_due = findViewById(R.id.tv_more_events);
        tv_more_lost_book = findViewById(R.id.tv_more_lost);
        tv_more_fine_collection = findViewById(R.id.tv_more_classtt);

        // The four "more" labels each open the full screen for their section; none of them passes
        // extras in the Intent.
        tv_more_most_popular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AdminLibraryMostIssueBooks.class));
            }
        });

        tv_more_issue_due.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AdminLibraryBookIssueDueVerticalTableActivity.class));
            }
        });

        tv_more_lost_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AdminLibraryBookLostVerticalActivity.class));
            }
        });

        tv_more_fine_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AdminLibraryBookFeeTable.class));
            }
        });

        // The search label and the search card both open the same most-issued books screen as the
        // popular "more" link.
        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AdminLibraryMostIssueBooks.class));
            }
        });

        card = findViewById(R.id.card_search);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AdminLibraryMostIssueBooks.class));
            }
        });


        nodatafoundview_popular = findViewById(R.id.nodatafoundview_popular);
        nodatafoundview_issue_due = findViewById(R.id.nodatafoundview_issue_due);
        nodatafoundview_lost = findViewById(R.id.nodatafoundview_lost);
        nodatafoundview_fine = findViewById(R.id.nodatafoundview_fine);

        // The stored branch and academic year scope all four requests, so they must be read before
        // initViews runs.
        UserDataSQLite udSQLite = new UserDataSQLite(getApplicationContext());
        branch = udSQLite.getBranch();
        academicyear = udSQLite.getAcademicyear();
        usertype = udSQLite.getUsertype();
        username = udSQLite.getUsername();

        // Builds the side drawer with the saved state, so the drawer can restore itself after
        // recreation.
        CommonDrawerOther drawerLayout = new CommonDrawerOther(AdminLibraryDashboard.this,savedInstanceState);
        drawerLayout.setupDrawer();

        // Realm.init has to run before the configuration builders and Realm.getInstance calls that
        // follow.
        Realm.init(this);
        // deleteRealmIfMigrationNeeded means a schema change discards this cache file rather than
        // migrating it; offline data is lost until the next online load.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded()
                .name("adminLibraryBooksRealm.realm")
                .build();
        realmConfiguration_issue = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded()
                .name("adminLibraryBooksRealmIssue.realm")
                .build();
        realmConfiguration_lost = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded()
                .name("adminLibraryBooksRealmLost.realm")
                .build();
        realmConfiguration_fine = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded()
                .name("adminLibraryBooksRealmFine.realm")
                .build();
        // getInstance opens or creates each named file. The instances stay open for the activity,
        // because the callbacks write to them later.
        adminBooksRealm_Popular = Realm.getInstance(realmConfiguration);
        adminBooksRealmIssue = Realm.getInstance(realmConfiguration_issue);
        adminBooksRealmLost = Realm.getInstance(realmConfiguration_lost);
        adminBooksRealmFine = Realm.getInstance(realmConfiguration_fine);

        recycler_view_popular = findViewById(R.id.recycler_view_popular);
        recycler_view_lost = findViewById(R.id.recycler_view_lost);
        recycler_view_issue_due = findViewById(R.id.recycler_view_issue_due);
        recycler_view_fine = findViewById(R.id.recycler_view_fine);

        // Tells each RecyclerView that adapter changes do not resize it, so it can skip a full
        // relayout when the data changes.
        recycler_view_popular.setHasFixedSize(true);
        recycler_view_issue_due.setHasFixedSize(true);
        recycler_view_lost.setHasFixedSize(true);
        recycler_view_fine.setHasFixedSize(true);

        // The constructor is passed reverseLayout true, but the setReverseLayout(false) calls
        // below override it, so items run in normal left-to-right order.
        layoutManager_popular = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true);
        layoutManager_issue_due = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true);
        layoutManager_lost = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true);
        layoutManager_fine = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true);

        layoutManager_popular.setReverseLayout(false);
        layoutManager_issue_due.setReverseLayout(false);
        layoutManager_lost.setReverseLayout(false);
        layoutManager_fine.setReverseLayout(false);

        recycler_view_popular.setLayoutManager(layoutManager_popular);
        recycler_view_issue_due.setLayoutManager(layoutManager_issue_due);
        recycler_view_lost.setLayoutManager(layoutManager_lost);
        recycler_view_fine.setLayoutManager(layoutManager_fine);

        // Turns off nested scrolling on the horizontal rows, so they do not feed scroll events to
        // the enclosing scrolling layout.
        recycler_view_popular.setNestedScrollingEnabled(false);
        recycler_view_issue_due.setNestedScrollingEnabled(false);
        recycler_view_lost.setNestedScrollingEnabled(false);
        recycler_view_fine.setNestedScrollingEnabled(false);


        // A null bundle means a fresh launch (default true); otherwise the value saved in
        // onSaveInstanceState is read back.
        if(savedInstanceState==null){
            mHorizontal = true;
        }
        else{
            mHorizontal = savedInstanceState.getBoolean(ORIENTATION);
        }
        // Starts either the network loads or the cache reads, depending on connectivity.
        initViews();

        // The 200 ms delay gives the first layout pass time to run, so AddTutorial measures the
        // search view with real coordinates and height rather than zeros.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AddTutorial();
            }
        }, 200);

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores mHorizontal under ORIENTATION so onCreate can restore it after a configuration
        // change.
        outState.putBoolean(ORIENTATION,mHorizontal);
    }
    public void toolbarTitle(){
        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        final AppBarLayout appBar = findViewById(R.id.app_bar);
        // Shows a title only when the app bar is fully collapsed and blanks it while the bar is
        // expanded or part-way.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read lazily on the first callback, when the layout has been
                // measured, and then kept for all later callbacks.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 (expanded) to minus the scroll range (collapsed).
                // With a range of 300, an offset of -300 gives a sum of 0 and the title is set; an
                // offset of -120 gives 180 and takes the else branch.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle("Title");
                    isShow = true;
                } else if(isShow) {
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result with request code 57 that carries a "dataSent" extra equal to
        // "yes"; any other result is ignored.
        if(resultCode == RESULT_OK){
            if(requestCode == 57){
                if (data.hasExtra("dataSent")) {
                    if(data.getExtras().getString("dataSent").equals("yes")){

                        // The returned search text becomes the searchkey sent by
                        // loadJSONMostPopular, so the initViews call that follows reloads the
                        // sections with that key.
                        searchkey = data.getExtras().getString("search");
                        initViews();
                        // The tutorial is queued again, but AddTutorial shows it only if the
                        // first-launch flag for this TAG is still set.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AddTutorial();
                            }
                        }, 500);

                    }
                }
            }
        }
    }

    /**
     * Chooses the data source for all four sections at once: the network when online, otherwise
     * each section's Realm cache.
     */
    private void initViews(){
        // The four requests are enqueued back to back and complete independently, so each
        // section's spinner and empty view are handled only in its own callback.
        if(CommonInternetChecker.isOnline(context)){
                loadJSONMostPopular();
                loadJSONIssueDue();
                loadJSONLostBook();
                loadJSONFineTable();
        }
        else {
                // No request will hide the spinners when offline, so they are hidden here
                // directly.
                progressBar_popular.setVisibility(View.GONE);
                progressBar_issue_due.setVisibility(View.GONE);
                progressBar_fine.setVisibility(View.GONE);
                progressBar_lost.setVisibility(View.GONE);
                // findAll returns every cached row of each type, which is whatever the last
                // successful online load stored for that section.
                RealmResults<AdminLibraryBooksData> realmresult = adminBooksRealm_Popular.where(AdminLibraryBooksData.class).findAll();
                RealmResults<AdminLibraryBooksIssueDueData> realmresult1 = adminBooksRealmIssue.where(AdminLibraryBooksIssueDueData.class).findAll();
                RealmResults<AdminLibraryBooksFineData> realmresult2 = adminBooksRealmFine.where(AdminLibraryBooksFineData.class).findAll();
                RealmResults<Lostdatamodel> realmresult3 = adminBooksRealmLost.where(Lostdatamodel.class).findAll();

                // Each section is handled on its own: an empty cache shows a toast and the "no
                // data" view for that section only. A filled cache gets a fresh adapter over the
                // RealmResults.
                if (realmresult.size() <= 0) {
                    Toast.makeText(context, "No offline Most Popular book available !", Toast.LENGTH_SHORT).show();
                    recycler_view_popular.setVisibility(View.GONE);
                    nodatafoundview_popular.setVisibility(View.VISIBLE);
                }
                else{
                    // The popular adapter receives the current barcodesearch value, "" before any
                    // successful online load and "no" after one.
                    adapter_popular = new AdminMostIssueBookAdapter(context, realmresult,barcodesearch);
                    recycler_view_popular.setAdapter(adapter_popular);
                }
                if (realmresult1.size() <= 0) {
                    Toast.makeText(context, "No offline bookdata available !", Toast.LENGTH_SHORT).show();
                    recycler_view_issue_due.setVisibility(View.GONE);
                    nodatafoundview_issue_due.setVisibility(View.VISIBLE);
                }
                else{
                    adapter_issue_due = new AdminLibraryIssueDueAdapter(context, realmresult1,direction);
                    recycler_view_issue_due.setAdapter(adapter_issue_due);
                }
                if (realmresult2.size() <= 0) {
                    Toast.makeText(context, "No offline bookdata available !", Toast.LENGTH_SHORT).show();
                    recycler_view_fine.setVisibility(View.GONE);
                    nodatafoundview_fine.setVisibility(View.VISIBLE);
                }
                else{
                    adapter_fine = new AdminLibraryFineAdapter(context, realmresult2,direction);
                    recycler_view_fine.setAdapter(adapter_fine);
                }

                if (realmresult3.size() <= 0) {
                    Toast.makeText(context, "No offline bookdata available !", Toast.LENGTH_SHORT).show();
                    recycler_view_lost.setVisibility(View.GONE);
                    nodatafoundview_lost.setVisibility(View.VISIBLE);
                }
                else{
                    adapter_lost = new AdminLibraryHoriLostBookAdapter(context, realmresult3,flag);
                    recycler_view_lost.setAdapter(adapter_lost);
                }
            }

    }
    /**
     * Fetches the most-issued books and the four dashboard totals, fills the popular row, and
     * replaces that section's Realm cache with the rows received.
     */
    private void loadJSONMostPopular() {
        // Resets the offset so every dashboard load requests the first page.
        count = 0;
        progressBar_popular.setVisibility(View.VISIBLE);

        // The request path carries the literal segment "null", the number 10 and the current
        // count, so a fresh load asks for offset 0.
        Retrofit client = CommonNetworking.getRetroClient(context,AppConfig.rest_api_Library+"getmostissuedbooks/null/10/"+count+"/",false);
        AdminLibraryApiInterface api = client.create(AdminLibraryApiInterface.class);
        // Sends the session branch and academic year plus the filter fields and barcodesearch as
        // query values; searchkey is null unless a search result has set it.
        Call<AdminLibraryBooksJSONResponse> call = api.getBooks(AppConfig.requestfrom,branch,academicyear,library,language,searchkey,category,author,publisher,barcodesearch);

        call.enqueue(new Callback<AdminLibraryBooksJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksJSONResponse> call, Response<AdminLibraryBooksJSONResponse> response) {
                // The spinner is hidden first, so it goes away whether the body reports an error
                // or data.
                progressBar_popular.setVisibility(View.GONE);
                if(response.isSuccessful()) {
                    // A successful HTTP response can still carry an error flag; in that case the
                    // row is swapped for its "no data" view and the counts are left unchanged.
                    if(response.body().getError()) {
                        recycler_view_popular.setVisibility(View.GONE);
                        nodatafoundview_popular.setVisibility(View.VISIBLE);
                    } else {
                        // Each total falls back to "0" when CommonValidation.isNull reports it as
                        // null, so the count labels always receive text.
                        String countissue =  response.body().getCountissue();
                        if(CommonValidation.isNull(countissue))
                            countissue = "0";
                        tv_book_issue.setText(""+countissue);

                        String countlost =  response.body().getCountlost();
                        if(CommonValidation.isNull(countlost))
                            countlost = "0";
                        tv_count_lost.setText(""+countlost);

                        String countoverdue =  response.body().getCountoverdue();
                        if(CommonValidation.isNull(countoverdue))
                            countoverdue = "0";
                        tv_count_overdue.setText(""+countoverdue);

                        String totalbook = response.body().getCounttotalbook();
                        if(CommonValidation.isNull(totalbook))
                            totalbook = "0";
                        total_book_master.setText(""+totalbook);

                        bookdata = response.body().getResult();

                        // An empty result hides the row but keeps the previous cache, because the
                        // cache is cleared only in the non-empty branch.
                        if (bookdata.size() == 0) {
                            recycler_view_popular.setVisibility(View.GONE);
                            nodatafoundview_popular.setVisibility(View.VISIBLE);
                        } else {
                            recycler_view_popular.setVisibility(View.VISIBLE);
                            nodatafoundview_popular.setVisibility(View.GONE);
                            Log.d("bookdata", "Number of bookdata received: " + bookdata.size());
                            adapter_popular = new AdminMostIssueBookAdapter(context,bookdata,barcodesearch);

                            recycler_view_popular.setAdapter(adapter_popular);
                            // Set after the adapter is built, so the adapter created for this load
                            // still receives the earlier value.
                            barcodesearch = "no";
                            // Records how many rows the new adapter holds after this load.
                            curSize = adapter_popular.getItemCount();
                            // Moves the offset one page of 10 forward; for a first load, count
                            // goes from 0 to 10.
                            count += 10;
                            // deleteAll empties every object in this Realm file, which is why the
                            // popular cache has a file of its own.
                            adminBooksRealm_Popular.beginTransaction();
                            adminBooksRealm_Popular.deleteAll();
                            adminBooksRealm_Popular.commitTransaction();
                            // One unmanaged object is refilled for each row. copyToRealmOrUpdate
                            // copies its current field values, so each transaction writes that
                            // row's data. rid and id both take the server id.
                            final AdminLibraryBooksData adminLibraryBooksData = new AdminLibraryBooksData();
                            for (int i = 0; i < bookdata.size(); i++) {
                                adminLibraryBooksData.setRid(bookdata.get(i).getId());
                                adminLibraryBooksData.setId(bookdata.get(i).getId());
                                adminLibraryBooksData.setBookcode(bookdata.get(i).getBookcode());
                                adminLibraryBooksData.setStatus(bookdata.get(i).getStatus());
                                adminLibraryBooksData.setIssuedto(bookdata.get(i).getIssuedto());
                                adminLibraryBooksData.setImage(bookdata.get(i).getImage());
                                adminLibraryBooksData.setAuthors(bookdata.get(i).getAuthors());
                                adminLibraryBooksData.setPublishername(bookdata.get(i).getPublishername());
                                adminLibraryBooksData.setBooksubject(bookdata.get(i).getBooksubject());
                                adminLibraryBooksData.setBindingtype(bookdata.get(i).getBindingtype());
                                adminLibraryBooksData.setQuantity(bookdata.get(i).getQuantity());
                                adminLibraryBooksData.setBookname(bookdata.get(i).getBookname());

                                // Each row is written in its own transaction, so a failure partway
                                // through leaves the rows written before it in the cache.
                                adminBooksRealm_Popular.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(adminLibraryBooksData);
                                    }
                                });
                            }

                        }
                    }
                } else {
                    // A non-2xx HTTP status only shows a generic toast; the row and its cache keep
                    // their previous state.
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryBooksJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                recycler_view_popular.setVisibility(View.GONE);
                nodatafoundview_popular.setVisibility(View.VISIBLE);
                progressBar_popular.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Loads issued books that are due into the horizontal due row and mirrors them into the issue
     * Realm file.
     */
    private void loadJSONIssueDue() {
        // Resets the shared offset even though this request does not use it.
        count = 0;
        progressBar_issue_due.setVisibility(View.VISIBLE);
        Retrofit client = CommonNetworking.getRetroClient(context,AppConfig.mobile_common_api+"TotalDueData/",false);
        AdminLibraryApiInterface api = client.create(AdminLibraryApiInterface.class);

        // This call takes academic year before branch, unlike the most-popular query.
        Call<AdminLibraryBooksIssueDueResponse> call = api.getDueData(AppConfig.requestfrom,academicyear,branch);

        call.enqueue(new Callback<AdminLibraryBooksIssueDueResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksIssueDueResponse> call, Response<AdminLibraryBooksIssueDueResponse> response) {
                progressBar_issue_due.setVisibility(View.GONE);

                if(response.isSuccessful()) {
                    if(response.body().getError()) {
                        recycler_view_issue_due.setVisibility(View.GONE);
                        nodatafoundview_issue_due.setVisibility(View.VISIBLE);
                        Log.d("error","reees");
                    } else {
                        // The due list is shown in the order the server returns it.
                        duedata = response.body().getResult();
                        if (duedata.isEmpty()) {
                            recycler_view_issue_due.setVisibility(View.GONE);
                            nodatafoundview_issue_due.setVisibility(View.VISIBLE);
                        } else {
                            recycler_view_issue_due.setVisibility(View.VISIBLE);
                            nodatafoundview_issue_due.setVisibility(View.GONE);
                            Log.d("bookdata", "Number of due issue received: " + duedata.size());
                            adapter_issue_due = new AdminLibraryIssueDueAdapter(context,duedata,direction);

                            recycler_view_issue_due.setAdapter(adapter_issue_due);

                            // Clears only the issue cache, and only when new rows arrived, so an
                            // empty or error response keeps the last offline copy.
                            adminBooksRealmIssue.beginTransaction();
                            adminBooksRealmIssue.deleteAll();
                            adminBooksRealmIssue.commitTransaction();
                            // The same unmanaged holder is refilled for each due row before it is
                            // copied; rid mirrors the server id.
                            final AdminLibraryBooksIssueDueData adminLibraryBooksIssueDueData = new AdminLibraryBooksIssueDueData();
                            for (int i = 0; i < duedata.size(); i++) {
                                adminLibraryBooksIssueDueData.setRid(duedata.get(i).getId());
                                adminLibraryBooksIssueDueData.setId(duedata.get(i).getId());
                                adminLibraryBooksIssueDueData.setBookcode(duedata.get(i).getBookcode());
                                adminLibraryBooksIssueDueData.setPic(duedata.get(i).getPic());
                                adminLibraryBooksIssueDueData.setIssuedto(duedata.get(i).getIssuedto());
                                adminLibraryBooksIssueDueData.setOverdue(duedata.get(i).getOverdue());
                                adminLibraryBooksIssueDueData.setReturndate(duedata.get(i).getReturndate());
                                adminLibraryBooksIssueDueData.setFineamountperday(duedata.get(i).getFineamountperday());
                                adminLibraryBooksIssueDueData.setIssuertype(duedata.get(i).getIssuertype());
                                adminLibraryBooksIssueDueData.setBookname(duedata.get(i).getBookname());
                                adminLibraryBooksIssueDueData.setClassorusertype(duedata.get(i).getClassorusertype());
                                adminLibraryBooksIssueDueData.setName(duedata.get(i).getName());

                                adminBooksRealmIssue.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(adminLibraryBooksIssueDueData);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryBooksIssueDueResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                recycler_view_issue_due.setVisibility(View.GONE);
                nodatafoundview_issue_due.setVisibility(View.VISIBLE);
                progressBar_issue_due.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Loads lost books into the horizontal lost row and mirrors them into the lost Realm file.
     */
    private void loadJSONLostBook() {
        count = 0;
        progressBar_lost.setVisibility(View.VISIBLE);
        // Uses the common mobile API base with the lost-book endpoint; the most-popular call uses
        // the library base instead.
        Retrofit client = CommonNetworking.getRetroClient(context,AppConfig.mobile_common_api+"GetLibraryLostBook/",false);
        AdminLibraryApiInterface api = client.create(AdminLibraryApiInterface.class);

        // The two trailing arguments are the integers 10 and 0, passed in that order.
        Call<AdminLibraryLostBookResponse> call = api.getLostBookData(AppConfig.requestfrom,academicyear,branch,10,0);
        call.enqueue(new Callback<AdminLibraryLostBookResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryLostBookResponse> call, Response<AdminLibraryLostBookResponse> response) {
                progressBar_lost.setVisibility(View.GONE);

                if(response.isSuccessful()) {
                    if(response.body().getError()) {
                        recycler_view_lost.setVisibility(View.GONE);
                        nodatafoundview_lost.setVisibility(View.VISIBLE);
                        Log.d("error","reees");
                    } else {
                        lostdata = response.body().getResult();
                        if (lostdata.isEmpty()) {
                            recycler_view_lost.setVisibility(View.GONE);
                            nodatafoundview_lost.setVisibility(View.VISIBLE);
                        } else {
                            recycler_view_lost.setVisibility(View.VISIBLE);
                            nodatafoundview_lost.setVisibility(View.GONE);
                            Log.d("bookdata", "Number of due issue received: " + lostdata.size());
                            // The lost adapter receives the flag "dashboard" along with the list.
                            adapter_lost = new AdminLibraryHoriLostBookAdapter(AdminLibraryDashboard.this,lostdata,flag);
                            recycler_view_lost.setAdapter(adapter_lost);

                            // Empties the lost cache right before refilling it, in the same
                            // callback.
                            adminBooksRealmLost.beginTransaction();
                            adminBooksRealmLost.deleteAll();
                            adminBooksRealmLost.commitTransaction();
                            // Single holder refilled per row. Some setters run twice with the same
                            // value, and the later call wins.
                            final Lostdatamodel lostdatamodel = new Lostdatamodel();
                            for (int i = 0; i < lostdata.size(); i++) {
                                lostdatamodel.setRid(lostdata.get(i).getId());
                                lostdatamodel.setId(lostdata.get(i).getId());
                                lostdatamodel.setBookcode(lostdata.get(i).getBookcode());
                                lostdatamodel.setBookname(lostdata.get(i).getBookname());
                                lostdatamodel.setBooksubject(lostdata.get(i).getBooksubject());
                                lostdatamodel.setAuthors(lostdata.get(i).getAuthors());
                                lostdatamodel.setLanguage(lostdata.get(i).getLanguage());
                                lostdatamodel.setPrice(lostdata.get(i).getPrice());
                                lostdatamodel.setImage(lostdata.get(i).getImage());
                                lostdatamodel.setAuthors(lostdata.get(i).getAuthors());
                                lostdatamodel.setPublishername(lostdata.get(i).getPublishername());
                                lostdatamodel.setBooksubject(lostdata.get(i).getBooksubject());
                                lostdatamodel.setEmail(lostdata.get(i).getEmail());
                                lostdatamodel.setClassorusertype(lostdata.get(i).getClassorusertype());
                                lostdatamodel.setBookname(lostdata.get(i).getBookname());
                                lostdatamodel.setName(lostdata.get(i).getName());

                                adminBooksRealmLost.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(lostdatamodel);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryLostBookResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                recycler_view_lost.setVisibility(View.GONE);
                nodatafoundview_lost.setVisibility(View.VISIBLE);
                progressBar_lost.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }
    /**
     * Loads the fine table into the fine row and mirrors it into the fine Realm file; unlike the
     * other three loaders, it leaves count alone.
     */
    private void loadJSONFineTable() {
        progressBar_fine.setVisibility(View.VISIBLE);
        // Logs the branch, the academic year and the subdomain read in onCreate.
        Log.d("bookdata", branch + "\n" + academicyear+burl);
        Retrofit client = CommonNetworking.getRetroClient(context,AppConfig.mobile_common_api+"finetable/",false);
        AdminLibraryApiInterface api = client.create(AdminLibraryApiInterface.class);
        // Four empty filter strings are followed by the strings "0" and "10".
        Call<AdminLibraryBooksFineJSONResponse> call = api.getBookFinetable(AppConfig.requestfrom, branch, academicyear,"","", "", "", "0", "10");
        call.enqueue(new Callback<AdminLibraryBooksFineJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksFineJSONResponse> call, Response<AdminLibraryBooksFineJSONResponse> response) {
                progressBar_fine.setVisibility(View.GONE);
                if(response.isSuccessful()) {
                    if(response.body().getError()) {
                        recycler_view_fine.setVisibility(View.GONE);
                        nodatafoundview_fine.setVisibility(View.VISIBLE);
                        Log.d("error","reees");
                    } else {
                        // A body without an error flag is expected to carry a result list here.
                        finedata = response.body().getResult();
                        if (finedata.isEmpty()) {
                            recycler_view_fine.setVisibility(View.GONE);
                            nodatafoundview_fine.setVisibility(View.VISIBLE);
                        } else {
                            recycler_view_fine.setVisibility(View.VISIBLE);
                            nodatafoundview_fine.setVisibility(View.GONE);
                            Log.d("bookdata", "Number of fine received: " + finedata.size());
                            adapter_fine = new AdminLibraryFineAdapter(AdminLibraryDashboard.this,finedata,direction);
                            recycler_view_fine.setAdapter(adapter_fine);

                            // Clears the fine cache only when fresh rows are about to be written.
                            adminBooksRealmFine.beginTransaction();
                            adminBooksRealmFine.deleteAll();
                            adminBooksRealmFine.commitTransaction();
                            // One holder refilled and copied per fine row; id and rid both take
                            // the server id.
                            final AdminLibraryBooksFineData adminLibraryBooksFineData = new AdminLibraryBooksFineData();
                            for (int i = 0; i < finedata.size(); i++) {
                                adminLibraryBooksFineData.setId(finedata.get(i).getId());
                                adminLibraryBooksFineData.setRid(finedata.get(i).getId());
                                adminLibraryBooksFineData.setName(finedata.get(i).getName());
                                adminLibraryBooksFineData.setPic(finedata.get(i).getPic());
                                adminLibraryBooksFineData.setBookname(finedata.get(i).getBookname());
                                adminLibraryBooksFineData.setClassorusertype(finedata.get(i).getClassorusertype());
                                adminLibraryBooksFineData.setActualfineamt(finedata.get(i).getActualfineamt());
                                adminLibraryBooksFineData.setRollno(finedata.get(i).getRollno());
                                adminLibraryBooksFineData.setContact(finedata.get(i).getContact());
                                adminLibraryBooksFineData.setActualoverdueamt(finedata.get(i).getActualoverdueamt());
                                adminLibraryBooksFineData.setTotalfineamt(finedata.get(i).getTotalfineamt());

                                adminBooksRealmFine.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(adminLibraryBooksFineData);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminLibraryBooksFineJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                recycler_view_fine.setVisibility(View.GONE);
                nodatafoundview_fine.setVisibility(View.VISIBLE);
                progressBar_fine.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Shows the first-run spotlight tutorial over the search, "more" and count views once for this
     * activity's TAG.
     */
    public void AddTutorial() {
        // The tutorial is skipped once FirstTimeSession has been told this TAG was launched, so
        // repeat calls from onCreate and onActivityResult show it at most once.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {

            View target = findViewById(R.id.tv_search);
            int[] location = new int[2];
            target.getLocationInWindow(location);
            // The spotlight centre is offset from the view's top-left corner. A view at window
            // position (100, 200) that is 50 high gives a centre at (70, 230).
            PointF center = new PointF(location[0] - 30, location[1] + target.getHeight()-20);

            // Passes the search centre point, the popular "more" label and the lost-count label as
            // the three targets, each with its title, description and session key.
            AdminCommonTutorial.showSportLightLibrary(firstTimeSession, 0, this,
                    center, getString(R.string.search),
                     getString(R.string.library_serach_desc),
                    tv_more_most_popular,
                    getString(R.string.library_more),
                    getString(R.string.library_more_desc),
                    tv_count_lost,
                    getString(R.string.library_count),
                    getString(R.string.library_more_desc),
                    FirstTimeSession.library_search
                    , FirstTimeSession.library_count,
                    FirstTimeSession.library_more);
            // Cleared right after the tutorial starts, so the next launch of this activity skips
            // it.
            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the dashboard toolbar menu, which supplies the refresh item handled below.
        getMenuInflater().inflate(R.menu.admin_library_dashboard_toolbar, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // The home arrow closes the dashboard.
        if (id == android.R.id.home) {
            finish();
        }
        // Refresh re-runs initViews, so it reloads from the network or falls back to the caches.
        // The toast appears before any request has finished.
        if(id==R.id.refresh){
            Toast.makeText(context, "Refresh Successfully....", Toast.LENGTH_SHORT).show();
            initViews();
        }
        // Falls through to the superclass for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }
}
