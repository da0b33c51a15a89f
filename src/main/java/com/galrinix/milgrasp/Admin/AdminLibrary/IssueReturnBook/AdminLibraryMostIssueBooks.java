/*
 * Shows a paged list of library books fetched from the server's most-issued books endpoint, with
 * search, barcode and spinner filters, and keeps the latest rows in a local Realm store for
 * offline viewing. Every reload goes through initViews, which picks loadJSON, loadJSONFilter or
 * the Realm cache from connectivity and the filter flag; scrolling to the end calls loadMoreJSON,
 * which appends the next page using the shared offset count. The search key, filter values and
 * barcodesearch flag are fields read by whichever request is sent next, so they must be set before
 * initViews runs. Static helpers post issue, return, eligibility and user lookups through a Volley
 * queue, and after an issue or return they restart this screen through the static bookActivity
 * reference.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.AdapterView;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksAdapter;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksJSONResponse;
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
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class AdminLibraryMostIssueBooks extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    EditText et_search;
    private RecyclerView recyclerView;
    /**
     * count is the offset placed in the next request path: both first-page loads reset it to 0 and
     * each page received adds 10, so after two pages it is 20. curSize holds the adapter's item
     * count as last read, which loadMoreJSON uses as the start of the inserted range.
     */
    int count,curSize;

    ProgressBar progressBar;
    LinearLayout loadMoreProgress;

    private SwipeRefreshLayout swipeRefreshLayout;

    private AdminLibraryBooksAdapter adapter;
    /**
     * Rows behind the current adapter; a first-page load replaces this list with the server
     * result, loadMoreJSON appends to it, and cacheBooks copies it into Realm.
     */
    private List<AdminLibraryBooksData> data = new ArrayList<>();

    String burl;
    String academicyear, username, usertype, branch;

    /**
     * Realm instance opened in onCreate on the adminLibraryBooksRealm.realm file; it holds the
     * rows last cached, and initViews reads it when the device is offline.
     */
    Realm adminBooksRealm;
    RealmConfiguration realmConfiguration;

    Context context;

    Toolbar toolbar;
    String from;

    /**
     * Lowercased text sent as the search parameter; it is the empty string when nothing is
     * searched, as set in onCreate and by the cross icon.
     */
    String searchkey;

    /**
     * barcodesearch is the text "yes" or "no", sent with the book query and passed to the adapter;
     * it becomes "yes" only after a scanned barcode fills the search box, and goes back to "no"
     * once loadJSON shows a non-empty result.
     */
    String barcodesearch, bus;
    ImageView ic_barcode,ic_cross;

    private Timer timer;
    private TextWatcher searchTextWatcher;

    LinearLayout nodatafoundview;

    CommonSpinner commonSpinner;

    /**
     * loading is true while a next-page request is in flight, so the scroll listener starts no
     * second one; isFilterOn tells the filter dialog to open in edit mode and is set and cleared
     * together with filter.
     */
    boolean loading, isFilterOn;
    LinearLayoutManager layoutManager;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;

    /**
     * Filter values sent with every book request; an empty string stands for no restriction, which
     * is what a "Select All" choice maps to. library holds the chosen library id while selectedLib
     * keeps its spinner label.
     */
    String selectedLib = "", library = "", language = "", bookid = "", category = "", author = "", publisher = "";

    /**
     * Library ids from CommonSpinner.getLibraries, read by spinner position, so position i of the
     * library spinner maps to idlist.get(i). It stays null until that callback first succeeds.
     */
    List<String> idlist;

    List<AdminLibraryBooksData> newBooksData;

    /**
     * Limits paging to one next-page request per drag: it is cleared when a load starts and set
     * again only when the user begins a new touch scroll.
     */
    private boolean userScrolled = true;

    /**
     * Static handle to the latest created instance, so the static issueBook and returnBook can
     * close this screen after starting a fresh copy of it.
     */
    public static Activity bookActivity;

    String flag;
    /**
     * Chooses the request in initViews: true after Filter is pressed in the dialog, which routes
     * loads through loadJSONFilter, and false after Reset.
     */
    boolean filter = false;


    /**
     * Builds the toolbar, search box, barcode and cross icons, drawer, Realm store and list, then
     * schedules the first load. Branch, academic year, user type and username are read once from
     * UserDataSQLite here and reused by every list request this screen sends.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_library_books);
        from = "";

        // Set before any request can finish, because issueBook and returnBook call finish on it.
        bookActivity = this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Library Books");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;
        context = this;

        loading = false;
        isFilterOn = false;

        commonSpinner = new CommonSpinner(this);

        burl = CommonSubdomain.getSubdomain(this);

        progressBar = findViewById(R.id.progressBar);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);

        ic_barcode = findViewById(R.id.ic_barcode);
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scanner with request code 54; onActivityResult reads its barcoderesult
                // extra and runs the search.
                Intent in = new Intent(context, LoginSignupBarcode.class);
                startActivityForResult(in, 54);
            }
        });

        barcodesearch = "no";
        bus = "no";

        searchkey = "";
        et_search = findViewById(R.id.et_search);
        CommonValidation.hideSoftKeyboard(this, et_search);
        // Searching runs only on the keyboard's search action, not on each keystroke; the text is
        // lowercased before it is stored, so "ABC" and "abc" send the same key.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {

                    searchkey = et_search.getText().toString().toLowerCase();
                    CommonValidation.hideSoftKeyboard(AdminLibraryMostIssueBooks.this, et_search);
                    initViews();
                    return true;
                }

                // Returning false leaves any other editor action to the default handling.
                return false;
            }
        });

        ic_cross = findViewById(R.id.ic_cross);
        // Clearing resets searchkey to empty before reloading, so the list goes back to the
        // unsearched first page with any active filter still applied.
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(AdminLibraryMostIssueBooks.this, et_search);
                searchkey = "";
                initViews();
            }
        });

        nodatafoundview = findViewById(R.id.nodatafoundview);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryg, R.color.colorAccent);

        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        new CommonDrawerOther(this,savedInstanceState).setupDrawer();
        // Realm.init has to run before the configuration is built and getInstance is called.
        Realm.init(this);

        // deleteRealmIfMigrationNeeded drops the stored file instead of migrating when the model
        // schema changes; the store only caches server rows, so this costs just the offline copy.
        realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminLibraryBooksRealm.realm").build();
        adminBooksRealm = Realm.getInstance(realmConfiguration);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The listener is attached before the first load, so paging is ready as soon as the first
        // page arrives.
        implementScrollListener();

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting to the refresh layout's queue runs the first load after the views are laid out
        // rather than inside onCreate.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initViews();
                                    }
                                }
        );

    }


    /**
     * Handles two results: request code 57 with a dataSent extra of "yes" takes its search extra
     * as the new key, and request code 54 is the barcode scanner started from ic_barcode. Both
     * reload through initViews, so the current filter choice still applies.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 57
                && data.hasExtra("dataSent")) {
            if (data.getExtras().getString("dataSent").equals("yes")) {
                searchkey = data.getExtras().getString("search");
                initViews();
            }
        }
        if (resultCode == RESULT_OK && requestCode == 54) {
            if (data.hasExtra("barcoderesult")) {
                String barcoderesult = data.getExtras().getString("barcoderesult");
                if (barcoderesult != null) {
                    et_search.setText(barcoderesult);
                    // The scanned code is put into the search box first and then read back; the
                    // search runs only if CommonValidation does not find the box empty.
                    if(!CommonValidation.isEdittextEmpty(et_search, context)) {
                        searchkey = et_search.getText().toString().toLowerCase();
                        et_search.clearFocus();
                        CommonValidation.hideSoftKeyboard(this, et_search);
                        // Marks the next request as a barcode search; loadJSON sends "yes" with it
                        // and resets the flag after showing a non-empty result, so later plain
                        // searches go out as "no".
                        barcodesearch = "yes";
                        initViews();
                    }
                }
            }
        }
    }

    /**
     * Attaches a watcher that reloads the list after every edit of the search box, lowercasing the
     * text as the search action does. Each edit sends a new request, so typing "abc" causes three
     * loads.
     */
    public void addTextListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                searchkey = editable.toString().toLowerCase();
                initViews();
            }
        });
    }

    /**
     * Called by the swipe refresh layout; it reloads the first page with the current search and
     * filter, replacing any pages loaded by scrolling.
     */
    @Override
    public void onRefresh() {
        initViews();
    }

    /**
     * Central reload used by search, barcode, refresh and filter changes. Online, filter picks
     * loadJSONFilter or loadJSON, both of which restart from offset 0. Offline, every row in the
     * Realm store is shown with no search or filter applied, and an empty store shows the no-data
     * view.
     */
    private void initViews(){
        if (CommonInternetChecker.isOnline(context)) {
            if(filter) {
                loadJSONFilter();
            } else {
                loadJSON();
            }
        } else {
            RealmResults<AdminLibraryBooksData> results = adminBooksRealm.where(AdminLibraryBooksData.class).findAll();
            if (results.size() <= 0) {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            } else {
                // The Realm results go straight to the adapter, so the offline list is whatever
                // the last online loads cached.
                adapter = new AdminLibraryBooksAdapter(context, results, barcodesearch);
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
                // The AbsListView constant has the value 1, the same as the dragging state
                // RecyclerView reports, so this fires when a finger starts moving the list; a
                // fling alone does not re-arm paging.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward movement, a positive dy, can trigger paging; scrolling up never
                // does.
                if (dy > 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: with 10 rows loaded, 4 visible and the first visible at position 6,
                    // 4 + 6 equals 10 and the next page is requested; with the first visible at
                    // position 5 the sum is 9 and nothing happens.
                    if (!loading) {
                        // load the next page once the last item becomes visible
                        if ( userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            // Cleared before the request so further scroll callbacks in the same
                            // drag cannot send it again.
                            userScrolled = false;
                            loadMoreJSON();
                        }
                    }

                }
            }
        });
    }

    /**
     * Loads the first page of most-issued books with the current search, filter and barcode
     * values. A successful non-error reply with rows replaces data and the adapter, advances count
     * to 10 and rewrites the Realm cache; an error flag or an empty list shows the no-data view,
     * and a failed HTTP status only shows a toast, leaving the list as it was.
     */
    private void loadJSON(){
        // Resetting the offset makes every reload start from the first page, whatever had been
        // paged in before.
        count=0;

        progressBar.setVisibility(View.VISIBLE);
        // The path ends with 10 and then the offset count, 0 here; count later moves by the same
        // step of 10 after each page.
        final String server_url = AppConfig.rest_api_Library + "getmostissuedbooks/"+null+"/10/"+count+"/";
        CommonNetworking.getRetroClient(context, server_url,false).create(AdminLibraryApiInterface.class)
                .getBooks(AppConfig.requestfrom,branch,academicyear,library,language,searchkey,category,author,publisher,barcodesearch).enqueue(new Callback<AdminLibraryBooksJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksJSONResponse> call, retrofit2.Response<AdminLibraryBooksJSONResponse> response) {
                // Progress views are cleared before the success check, so they also stop on an
                // HTTP error status.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        //No Data
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Log.d("error", "reees");
                    } else {
                        //Got Data
                        data = response.body().getResult();

                        // A non-error reply can still carry no rows; that case shows the no-data
                        // view and leaves count and the cache untouched.
                        if(data.isEmpty()){
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);

                            Log.d("data", "Number of data received: " + data.size());
                            // A new adapter over data is built on each first-page load, and
                            // loadMoreJSON later appends to this same data list.
                            adapter = new AdminLibraryBooksAdapter(AdminLibraryMostIssueBooks.this, data, barcodesearch);
                            recyclerView.setAdapter(adapter);
                            // Reset after the adapter has received "yes", so later paging and
                            // searches go out as plain searches.
                            barcodesearch = "no";
                            curSize = adapter.getItemCount();
                            // count is now 10, which loadMoreJSON sends as the offset of the
                            // second page.
                            count = count + 10;

                            // The cache now holds just this first page; pages added by scrolling
                            // are written on top of it in loadMoreJSON.
                            cacheBooks();

                        }

                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }
            // Any network failure hides the list and shows the no-data view; only a timeout adds
            // the slow connection message.
            @Override
            public void onFailure(Call<AdminLibraryBooksJSONResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error",String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /** Writes the rows of data to the offline store, in place of whatever it held. */
    private void cacheBooks() {
        // Clearing in its own committed transaction first keeps rows from an earlier search or
        // filter out of the offline list.
        adminBooksRealm.beginTransaction();
        adminBooksRealm.deleteAll();
        adminBooksRealm.commitTransaction();

        // One unmanaged object is refilled for each row; copyToRealmOrUpdate copies its current
        // fields into the store, so the next pass can overwrite it. Rid and id both take the
        // server id.
        AdminLibraryBooksData adminLibraryBooksData = new AdminLibraryBooksData();

        for (int i = 0; i < data.size(); i++) {

            adminLibraryBooksData.setRid(data.get(i).getId());
            adminLibraryBooksData.setId(data.get(i).getId());
            adminLibraryBooksData.setBookcode(data.get(i).getBookcode());
            adminLibraryBooksData.setStatus(data.get(i).getStatus());
            adminLibraryBooksData.setIssuedto(data.get(i).getIssuedto());
            adminLibraryBooksData.setImage(data.get(i).getImage());
            adminLibraryBooksData.setAuthors(data.get(i).getAuthors());
            adminLibraryBooksData.setPublishername(data.get(i).getPublishername());
            adminLibraryBooksData.setBooksubject(data.get(i).getBooksubject());
            adminLibraryBooksData.setBindingtype(data.get(i).getBindingtype());
            adminLibraryBooksData.setQuantity(data.get(i).getQuantity());
            adminLibraryBooksData.setBookname(data.get(i).getBookname());

            // Each row is written in its own transaction; executeTransaction commits when execute
            // returns, so rows written before a failing one stay stored.
            adminBooksRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(adminLibraryBooksData);
                }
            });

        }
    }

    /**
     * Fetches the page at offset count with the same parameters as loadJSON and appends it.
     * loading blocks the scroll listener until the reply or failure arrives. A failed HTTP status
     * does nothing beyond clearing the progress views.
     */
    private void loadMoreJSON(){
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        // Same path as the first page but with the current offset; after two successful pages this
        // is 20.
        final String server_url = AppConfig.rest_api_Library + "getmostissuedbooks/"+null+"/10/"+count+"/";

        CommonNetworking.getRetroClient(context,server_url, false).create(AdminLibraryApiInterface.class)
                .getBooks(AppConfig.requestfrom,branch,academicyear,library,language,searchkey,category,author,publisher,barcodesearch).enqueue(new Callback<AdminLibraryBooksJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksJSONResponse> call, retrofit2.Response<AdminLibraryBooksJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                loading = false;

                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        // A set error flag is read as the end of the list; count stays where it
                        // was, so a later scroll to the end asks for the same offset again.
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        newBooksData = response.body().getResult();
                        recyclerView.setVisibility(View.VISIBLE);

                        Log.d("data", "Number of data received: " + newBooksData.size());

                        // curSize is read before appending, so it marks where the inserted range
                        // starts. For example, with 10 old and 10 new rows, this reads 10.
                        curSize = adapter.getItemCount();
                        data.addAll(newBooksData);
                        // count moves by 10 per page whatever the number of rows that came back,
                        // so a page of 7 still leads to offset 20 next.
                        count = count + 10;

                        // Notifying only the inserted range keeps existing rows in place; with 10
                        // old and 10 new rows, positions 10 to 19 are added.
                        adapter.notifyItemRangeInserted(curSize, newBooksData.size());


                        // Same per-row copy as cacheBooks but without clearing first, so the store
                        // grows by the new page and keeps the earlier ones.
                        AdminLibraryBooksData adminLibraryBooksData = new AdminLibraryBooksData();
                        for (int i = 0; i < newBooksData.size(); i++) {
                            adminLibraryBooksData.setRid(newBooksData.get(i).getId());
                            adminLibraryBooksData.setId(newBooksData.get(i).getId());
                            adminLibraryBooksData.setBookcode(newBooksData.get(i).getBookcode());
                            adminLibraryBooksData.setStatus(newBooksData.get(i).getStatus());
                            adminLibraryBooksData.setIssuedto(newBooksData.get(i).getIssuedto());
                            adminLibraryBooksData.setImage(newBooksData.get(i).getImage());
                            adminLibraryBooksData.setAuthors(newBooksData.get(i).getAuthors());
                            adminLibraryBooksData.setPublishername(newBooksData.get(i).getPublishername());
                            adminLibraryBooksData.setBooksubject(newBooksData.get(i).getBooksubject());
                            adminLibraryBooksData.setBindingtype(newBooksData.get(i).getBindingtype());
                            adminLibraryBooksData.setQuantity(newBooksData.get(i).getQuantity());
                            adminLibraryBooksData.setBookname(newBooksData.get(i).getBookname());

                            adminBooksRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(adminLibraryBooksData);
                                }
                            });

                        }

                    }
                }

            }
            @Override
            public void onFailure(Call<AdminLibraryBooksJSONResponse> call, Throwable t) {
                // loading is cleared on failure too, and count was not advanced, so the next
                // scroll to the end retries the same offset.
                loading = false;
                Log.d("Error",String.valueOf(t.getMessage()));
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /**
     * First-page load used while a filter is applied, sending the five filter values through
     * getBooksFilter. barcodesearch is neither sent nor reset here, and paging afterwards still
     * goes through loadMoreJSON, which calls getBooks with the same filter fields.
     */
    private void loadJSONFilter(){
        count=0;

        progressBar.setVisibility(View.VISIBLE);
        final String server_url = AppConfig.rest_api_Library + "getmostissuedbooks/"+null+"/10/"+count+"/";
        CommonNetworking.getRetroClient(context, server_url,false).create(AdminLibraryApiInterface.class)
                .getBooksFilter(AppConfig.requestfrom,branch,academicyear,library,language,searchkey,category,author,publisher).enqueue(new Callback<AdminLibraryBooksJSONResponse>() {
            @Override
            public void onResponse(Call<AdminLibraryBooksJSONResponse> call, retrofit2.Response<AdminLibraryBooksJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        //No Data
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Log.d("error", "reees");
                    } else {
                        //Got Data
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);

                        data = response.body().getResult();
                        Log.d("data", "Number of data received: " + data.size());
                        adapter = new AdminLibraryBooksAdapter(AdminLibraryMostIssueBooks.this,data, barcodesearch);
                        recyclerView.setAdapter(adapter);
                        curSize = adapter.getItemCount();
                        // After this first page count is 10, ready for loadMoreJSON.
                        count = count + 10;

                        // A filtered result replaces whatever was cached before.
                        cacheBooks();

                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }
            @Override
            public void onFailure(Call<AdminLibraryBooksJSONResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error",String.valueOf(t.getMessage()));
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
     * Inflates the menu that holds the filter item; animateFilterIcon looks that item up in the
     * toolbar, so it relies on this menu being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    /**
     * Home closes the screen and filter opens the dialog; every item, handled or not, is still
     * passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        if(id == R.id.filter) {
            openFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the filter dialog with five spinners. The library spinner is filled through
     * CommonSpinner with mod "edit" once a filter was applied, along with the earlier choices, and
     * its callback stores the matching ids in idlist. Picking a library reloads category, author
     * and publisher for that library's id. Filter copies the choices into the fields and reloads;
     * Reset clears them and reloads without a filter; Cancel changes nothing.
     */
    public void openFilterPopup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(AdminLibraryMostIssueBooks.this);
        LayoutInflater inflater = LayoutInflater.from(AdminLibraryMostIssueBooks.this);
        View view = inflater.inflate(R.layout.library_books_filter, null);

        final Spinner
                sp_library = view.findViewById(R.id.sp_library),
                sp_language = view.findViewById(R.id.sp_language),
                sp_category = view.findViewById(R.id.sp_category),
                sp_author = view.findViewById(R.id.sp_author),
                sp_publisher = view.findViewById(R.id.sp_publisher);


        String mod;
        if(isFilterOn) {
            mod = "edit";
        } else {
            mod = "";
        }
        commonSpinner.getLibraries(sp_library, mod, selectedLib, new CommonResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> response) {
                Log.d("response data : ", isReceived+"***"+response);
                if(isReceived) {
                    idlist = response;
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }
        });

        commonSpinner.getLanguage(sp_language, mod, language);

        sp_library.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id is read from idlist at the spinner's position, so this needs getLibraries
                // to have succeeded first.
                String libcode = idlist.get(sp_library.getSelectedItemPosition());
                commonSpinner.getBooksSpinner(libcode, sp_category, sp_author, sp_publisher, mod, category, author, publisher);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(view)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Set before the values are read so initViews below takes the filter path.
                        filter = true;

                        // Each spinner is read the same way: no selection gives "", a "Select All"
                        // choice gives "", and any other item's text is sent as is. For example, a
                        // language spinner on "Select All" leaves language empty, so no language
                        // is filtered.
                        if (sp_library != null && sp_library.getSelectedItem() != null) {
                            selectedLib = sp_library.getSelectedItem().toString();
                            int sid = sp_library.getSelectedItemPosition();
                            // The value sent is the library id fetched for the selected position.
                            library = idlist.get(sid);

                            if(selectedLib.equals("Select All")){
                                library ="";
                            }
                        } else {
                            library = "";
                        }

                        if (sp_language != null && sp_language.getSelectedItem() != null) {
                            language = sp_language.getSelectedItem().toString();

                            if(language.equals("Select All")) {
                                language = "";
                            }

                        } else {
                            language = "";
                        }

                        if (sp_category != null && sp_category.getSelectedItem() != null) {
                            category = sp_category.getSelectedItem().toString();

                            if(category.equals("Select All")) {
                                category = "";
                            }

                        } else {
                            category = "";
                        }

                        if (sp_author != null && sp_author.getSelectedItem() != null) {
                            author = sp_author.getSelectedItem().toString();

                            if(author.equals("Select All")) {
                                author= "";
                            }

                        } else {
                            author = "";
                        }

                        if (sp_publisher != null && sp_publisher.getSelectedItem() != null) {
                            publisher = sp_publisher.getSelectedItem().toString();

                            if(publisher.equals("Select All")) {
                                publisher= "";
                            }

                        } else {
                            publisher= "";
                        }

                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();

                        // isFilterOn makes the next opening of this dialog pass "edit" to the
                        // spinner helpers.
                        isFilterOn = true;
                        animateFilterIcon(true);
                        initViews();

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Clearing filter makes initViews use loadJSON, and the blanked values
                        // mean that request carries no filter either.
                        filter = false;

                        isFilterOn = false;
                        library = "";
                        language = "";
                        category = "";
                        author= "";
                        publisher= "";
                        initViews();
                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });

        builder.show();

    }

    /**
     * Starts the filter_active_animation on the toolbar's filter item while a filter is on and
     * clears it on reset, as a visible sign of the filter state. The view comes from the inflated
     * menu, so this works only after onCreateOptionsMenu.
     */
    public void animateFilterIcon(boolean apply) {
        View filter = toolbar.findViewById(R.id.filter);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if(apply){
            filter.startAnimation(shake);
        } else {
            filter.clearAnimation();
        }

    }



    /**
     * Fills three text views with issuing limits for one borrower: posts requestfrom, the issuer
     * type id and the borrower, then reads limit.issuelimitbook, limit.issuelimitdays and the
     * top-level userslimit from the JSON reply. A malformed reply is only logged and the views
     * keep their text.
     */
    public static void checkIsEligibleToIssue(Context context, int issuetypeid, String issuedto, TextView tv_issue_book_limit, TextView tv_issued_book_limit_days, TextView tv_books_issued) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();
        // Made non-cancelable after show, so the user waits for the reply; both listeners dismiss
        // it.
        progressDialog.setCancelable(false);

        String burl = CommonSubdomain.getSubdomain(context);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                burl+AppConfig.rest_api_Library+"iselligibletoissue/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            JSONObject datalimit = jsonObject.getJSONObject("limit");
                            String booklimit = datalimit.getString("issuelimitbook");
                            String daylimit = datalimit.getString("issuelimitdays");
                            String usersbookslimit = jsonObject.getString("userslimit");
                            tv_books_issued.setText(usersbookslimit);
                            tv_issue_book_limit.setText(booklimit);
                            tv_issued_book_limit_days.setText(daylimit);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                // The int id is sent as decimal text, so an id of 3 is posted as "3". The keys
                // here are issuertypeid and issueto, unlike issueBook's issuertype and issuedto.
                params.put("issuertypeid", ""+issuetypeid);
                params.put("issueto", issuedto);

                return params;
            }
        };

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Posts an issue of bookcode to issueto for the logged-in user's branch and academic year,
     * with limitdays taken from the caller. On an accepted reply it shows a toast, starts a new
     * instance of this screen and finishes bookActivity, so the list is reloaded with the book's
     * new status. On a network error the dialog only closes.
     */
    public static void issueBook(Context context, String issuetypeid, String issueto, String bookcode, String limitdays) {

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Issuing Book...");
        progressDialog.show();

        String burl = CommonSubdomain.getSubdomain(context);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                burl+AppConfig.rest_api_Library+"issuebook/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        // A reply whose error flag is set counts as refused. Any other successful
                        // HTTP response counts as issued.
                        try {
                            // For example, {"error":true} stops here with a toast, while
                            // {"error":false}, a reply without the key, or a reply that is not
                            // JSON at all goes on to the success toast.
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optBoolean("error", false)) {
                                CommonToast.somethingWentWrong(context);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                        }
                        Toast.makeText(context, "Book Issued Successfully !", Toast.LENGTH_SHORT).show();
                        // Relies on bookActivity having been set by onCreate; the new instance
                        // loads its own first page, and the old instance is finished so it is not
                        // left behind the new one.
                        context.startActivity(new Intent(context, AdminLibraryMostIssueBooks.class));
                        bookActivity.finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }
        ) {
            // Branch, academic year, username and usertype come from UserDataSQLite when Volley
            // builds the request body, not from the caller.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", userDataSQLite.getBranch());
                params.put("academicyear", userDataSQLite.getAcademicyear());
                params.put("issuedto", issueto);
                params.put("issuertype", issuetypeid);
                params.put("bookcode", bookcode);
                params.put("username", userDataSQLite.getUsername());
                params.put("usertype", userDataSQLite.getUsertype());
                params.put("limitdays", limitdays);

                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Posts a return of the book with code bcode for the logged-in user's branch and academic
     * year. The reply is handled as in issueBook: an error flag of true shows the generic toast
     * and stays, anything else counts as returned and restarts this screen through bookActivity.
     */
    public static void returnBook(Context context, String bcode) {

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Returning Book...");
        progressDialog.show();

        String burl = CommonSubdomain.getSubdomain(context);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                burl+AppConfig.rest_api_Library+"returnbook/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optBoolean("error", false)) {
                                CommonToast.somethingWentWrong(context);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                        }
                        Toast.makeText(context, "Book Returned Successfully !", Toast.LENGTH_SHORT).show();

                        context.startActivity(new Intent(context, AdminLibraryMostIssueBooks.class));
                        bookActivity.finish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", userDataSQLite.getBranch());
                params.put("academicyear", userDataSQLite.getAcademicyear());
                params.put("bookcode", bcode);
                params.put("username", userDataSQLite.getUsername());
                params.put("usertype", userDataSQLite.getUsertype());

                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * Looks up who a scanned barcode belongs to and selects the matching items in two spinners.
     * The reply must be a JSON array: element 1 gives name and type for sp_type, element 0 gives
     * the name for sp_to. A reply with fewer than two elements or missing keys raises
     * JSONException and shows the could-not-load toast; a network error shows the generic toast.
     */
    public static void fetchuser(Context context, String barcode, Spinner sp_type, Spinner sp_to) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Fetching Information ...");
        progressDialog.show();

        String burl = CommonSubdomain.getSubdomain(context);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                burl+AppConfig.rest_api_Library+"fetchuser/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            JSONObject dttype = jsonArray.getJSONObject(1);
                            String type = dttype.getString("name");
                            String dtcategory = dttype.getString("type");
                            // The type spinner is matched on "name (type)"; for name A and type B
                            // it looks for "A (B)", ignoring case through getIndex.
                            setSpinnerSelected(sp_type, type+" ("+dtcategory+")");

                            JSONObject dtto = jsonArray.getJSONObject(0);
                            String to = dtto.getString("name");
                            // If no item matches, getIndex returns 0, so the spinner falls back to
                            // its first entry.
                            setSpinnerSelected(sp_to, to);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("Json error: ", e.getMessage());
                            Toast.makeText(context, "Could not load User Properly", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        progressDialog.dismiss();
                    }
                }
        ) {
            // Only the barcode is sent; no session values from UserDataSQLite go with this
            // request.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("barcode", barcode);

                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Selects the first item whose text equals value ignoring case, or position 0 when none does.
     */
    public static void setSpinnerSelected(Spinner spinner, String value){
        spinner.setSelection(getIndex(spinner, value));
    }

    /**
     * Linear search over the spinner's items comparing toString with equalsIgnoreCase and stopping
     * at the first hit. For items "Select All", "Hindi", "English" and "english", it returns 2;
     * with no match or an empty spinner it returns 0, the same as a match at the first position.
     */
    private static int getIndex(Spinner spnr, String myString) {
        int index = 0;
        for (int i = 0; i < spnr.getCount(); i++) {
            if (spnr.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

}
