/*
 * Shows an admin a paged list of students fetched from the server ten rows at a time, with
 * free-text search, barcode search, filter-screen results and pull-to-refresh, and falls back to
 * rows stored on the device when offline. onCreate wires the views and posts initViews, which
 * either calls loadJSON for the first page or reads stored rows; the scroll listener calls
 * loadMoreJSON to append further pages. Search text, filter values and the paging offset live in
 * shared fields that every request reads, so changing them and then calling initViews restarts the
 * list from offset zero. A static helper posts a student promotion and reports the outcome through
 * a listener.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApiInterface;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.ExpandableFragmentEight;
import com.galrinix.milgrasp.Common.ExpandableFragmentEleven;
import com.galrinix.milgrasp.Common.ExpandableFragmentNine;
import com.galrinix.milgrasp.Common.ExpandableFragmentSeven;
import com.galrinix.milgrasp.Common.ExpandableFragmentSix;
import com.galrinix.milgrasp.Common.ExpandableFragmentTen;
import com.galrinix.milgrasp.Common.ExpandableFragmentThree;
import com.galrinix.milgrasp.Common.ExpandableFragmentTwelve;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonResponseListener.AcademicyearResponseListener;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The activity is also the swipe-to-refresh listener, so a pull gesture lands in onRefresh and
 * reloads the first page.
 */
public class AdminStudents extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Context context;
    public TextView tv_count;
    public String total_count;


    String burl;
    CardView card_search, card_view_graph;
    ImageView img_less, img_more;
    RelativeLayout layout;
    //tablayout+viewpager

    private ViewPager viewpagerTab;
    ViewPagerIndicator view_pager_indicator;

    private AdminStudentsAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;
    LinearLayout loadMoreProgress;
    /**
     * Scroll metrics refreshed on each downward scroll; curSize is the adapter row count taken
     * before new rows are added, so insertion notices start at the right position.
     */
    int curSize, visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * True while a next-page request is in flight; the scroll listener checks it so only one page
     * request runs at a time, and both callbacks of loadMoreJSON clear it.
     */
    boolean loading;
    boolean isFilterOn;
    private RecyclerView recyclerView;
    FirstTimeSession firstTimeSession;
    /**
     * Also the key FirstTimeSession uses for this screen's tutorial flag.
     */
    public static String TAG = "AdminStudents";
    /**
     * Backing list handed to the adapter; loadJSON and the offline path replace it with a new
     * list, while loadMoreJSON appends to it in place so the existing adapter sees the new rows.
     */
    private List<AdminStudentsData> data = new ArrayList<>();
    private List<TotalCount> totalCount = new ArrayList<>();
    LinearLayoutManager layoutManager;
    EditText et_search;
    ImageView ic_cross, ic_barcode;
    /**
     * Paging offset placed in the request path; loadJSON resets it to 0 and each successful page
     * adds 10, the page size also written in the path.
     */
    int count;
    String branch, academicyear, usertype, username, classdiv;
    RealmConfiguration realmConfiguration;
    Realm adminStudentRealm;
    Toolbar toolbar;
    /**
     * Filter values sent with every list request. The empty-string defaults hold until onCreate
     * copies intent extras or the filter screen returns; bus is never reassigned in this class, so
     * it always goes out empty. searchkey is kept lower-cased, and barcodesearch is the text flag
     * "yes" or "no" handed to the adapter.
     */
    String cl = "", ge = "", gr = "", aa = "", bus = "", from, searchkey, barcodesearch;
    RelativeLayout tv_instruction_layout;
    LinearLayout nodatafoundview;
    View menuItemView;
    //for new data received
    List<AdminStudentsData> newStudentData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_students);
        firstTimeSession = new FirstTimeSession(this);
        tv_instruction_layout = findViewById(R.id.tv_instruction_layout);
        from = "";
        // Searches start as plain text; only a barcode scan result switches this to "yes".
        barcodesearch = "no";
        Intent i1 = getIntent();
        // getStringExtra returns null for a missing extra, so a launch without these extras
        // replaces the empty-string defaults with null filter values.
        if (i1 != null) {

            cl = i1.getStringExtra("cl");
            ge = i1.getStringExtra("ge");
            gr = i1.getStringExtra("gr");
            aa = i1.getStringExtra("aa");
            from = i1.getStringExtra("from");
        }
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Students");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        loading = false;
        isFilterOn = false;
        burl = CommonSubdomain.getSubdomain(AdminStudents.this);
        progressBar = findViewById(R.id.progressBar);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);

        //for barcode search
        ic_barcode = findViewById(R.id.ic_barcode);
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminStudents.this, LoginSignupBarcode.class);
                // Request code 54 tags the scanner result so onActivityResult can tell it apart
                // from the filter screen, which uses 57.
                startActivityForResult(intent, 54);
            }
        });
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Existing_Student);

        //for normal search
        searchkey = "";
        et_search = findViewById(R.id.et_search);
        CommonValidation.hideSoftKeyboard(this, et_search);
        addTextListener();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // lets the EditText apply its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(AdminStudents.this, et_search);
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
                // When the field holds text, clearing it fires the listener from addTextListener,
                // which reloads once; the resets below then reload again with the search key and
                // barcode flag cleared.
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(AdminStudents.this, et_search);
                searchkey = "";
                barcodesearch = "no";
                initViews();
            }
        });

        viewpagerTab = findViewById(R.id.viewpagerTab);
        view_pager_indicator = findViewById(R.id.view_pager_indicator);
        card_search = findViewById(R.id.card_search);
        card_view_graph = findViewById(R.id.card_view_graph);
        img_more = findViewById(R.id.img_more);
        img_less = findViewById(R.id.img_less);
        layout = findViewById(R.id.layout);
        tv_count = findViewById(R.id.tv_count);
        // ViewPager raises limits below 1 to 1, so the neighbouring page is still kept loaded.
        viewpagerTab.setOffscreenPageLimit(0);
        setupViewPager(viewpagerTab);
        view_pager_indicator.setupWithViewPager(viewpagerTab);
        view_pager_indicator.addOnPageChangeListener(mOnPageChangeListener);

        // Tapping the header toggles the fragment pager and its indicator together with the
        // more/less arrows; the tap does nothing while offline.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    if (viewpagerTab.isShown()) {
                        viewpagerTab.setVisibility(View.GONE);
                        view_pager_indicator.setVisibility(View.GONE);
                        img_more.setVisibility(View.VISIBLE);
                        img_less.setVisibility(View.GONE);
                    } else {
                        viewpagerTab.setVisibility(View.VISIBLE);
                        view_pager_indicator.setVisibility(View.VISIBLE);
                        img_more.setVisibility(View.GONE);
                        img_less.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        nodatafoundview = findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        UserDataSQLite usersqlite = new UserDataSQLite(getApplicationContext());
        branch = usersqlite.getBranch();
        academicyear = usersqlite.getAcademicyear();
        usertype = usersqlite.getUsertype();
        username = usersqlite.getUsername();
        classdiv = usersqlite.getClassdiv();
        CommonDrawerOther drawerOther =new CommonDrawerOther(AdminStudents.this ,savedInstanceState);
        drawerOther.setupDrawer();

        // Realm.init must run before getInstance. deleteRealmIfMigrationNeeded makes Realm delete
        // and recreate this file when the stored schema no longer matches the model classes, so
        // cached students are dropped after a model change instead of the file failing to open.
        Realm.init(this);
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminStudentsRealm.realm")
                .build();
        adminStudentRealm = Realm.getInstance(realmConfiguration);

        recyclerView = findViewById(R.id.my_recycler_view);
        // Tells RecyclerView that adapter changes never resize the RecyclerView itself, which lets
        // it skip a full layout pass on inserts.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        implementScrollListener();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the layout is attached and the rest of onCreate has
        // run, so initViews finds every view and field already set.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initViews();
                                    }
                                }
        );
    }

    private void initViews2() {
    }

    /**
     * Single entry point for reloading. Online it restarts paging through loadJSON; offline it
     * shows whatever CommonRealmAdmin returns for the student key, without passing the search text
     * or filters, or the no-data view when that list is empty.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            data = (List<AdminStudentsData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.admin_student, "", "");
            if (data.size() <= 0) {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
            } else {
                tv_instruction_layout.setVisibility(View.GONE);
                adapter = new AdminStudentsAdapter(this, data, barcodesearch);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Starts true so the first downward scroll can page; once a page is requested it stays false
     * until the user drags the list again, so momentum or layout scrolls alone never chain
     * requests.
     */
    private boolean userScrolled = true;

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                             @Override
                                             public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                 super.onScrollStateChanged(recyclerView, newState);
                                                 // AbsListView's touch-scroll constant has the same
                                                 // value as RecyclerView's dragging state, so this
                                                 // fires when a finger starts moving the list.
                                                 if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                                                     userScrolled = true;
                                                 }
                                             }

                                             @Override
                                             public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                 super.onScrolled(recyclerView, dx, dy);
                                                 // Upward scrolls and the zero-delta callback
                                                 // RecyclerView sends after layout never trigger
                                                 // paging.
                                                 if (dy > 0) {// check for scroll down
                                                     visibleItemCount = layoutManager.getChildCount();
                                                     totalItemCount = layoutManager.getItemCount();
                                                     pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                                                     if (!loading) {
                                                         // The last row is on screen when the first visible
                                                         // position plus the visible child count reaches the
                                                         // item count. Example: 10 rows, first visible
                                                         // position 4 and 6 children on screen gives 4 + 6 =
                                                         // 10, so the next page is requested.
                                                         if (userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                                                             userScrolled = false;
                                                             loadMoreJSON();
                                                         }
                                                     }
                                                 }
                                             }
                                         }
        );
    }

    /**
     * Fetches the first page. The offset resets to 0, so the path ends in bindstudentmobile/10/0/,
     * and branch, user type, year, the four filter values, search text and bus go out as
     * parameters. On success the adapter is replaced outright and the rows are stored for offline
     * use; an error flag in the body or a failed call hides the list behind the no-data view.
     */
    private void loadJSON() {
        count = 0;
        progressBar.setVisibility(View.VISIBLE);
        tv_instruction_layout.setVisibility(View.GONE);
        String url = AppConfig.rest_api_common + "bindstudentmobile/10/" + count + "/";
        // The paging offset is part of the URL given to the client, so each page request builds
        // its own Retrofit instance.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminStudentsApiInterface request = retrofit.create(AdminStudentsApiInterface.class);
        Call call = request.filterStudentDetails(AppConfig.requestfrom, branch, usertype, academicyear, cl, ge, gr, aa, searchkey, bus);
        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, Response<AdminStudentsJSONResponse> response) {
                // Spinner and refresh indicator are cleared before the status check, so neither
                // stays visible on an HTTP error status. The tutorial is attempted on any
                // response; AddTutorial itself limits it to the first launch.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                AddTutorial();
                if (response.isSuccessful()) {
                    // A set error flag in the body is shown as the no-data view.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        totalCount = response.body().getTotalCount();
                        // Each pass reads entry 0, so the label shows the first total whatever the
                        // list length; an empty list leaves the previous label text in place.
                        for (int i = 0; i < totalCount.size(); i++) {
                            total_count = totalCount.get(0).getTotalCount();
                            tv_count.setText("Total Students : " + total_count);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        data = response.body().getStudents();
                        adapter = new AdminStudentsAdapter(AdminStudents.this, data, barcodesearch);
                        recyclerView.setAdapter(adapter);
                        curSize = adapter.getItemCount();
                        // After the first page the offset becomes 10, so the next request ends in
                        // bindstudentmobile/10/10/, then 20, and so on.
                        count = count + 10;
                        Log.d("data", "Number of data received: " + data.size());
                        // Only the first page goes through CommonRealmAdmin.storeOffline; later
                        // pages are written straight to this activity's Realm in loadMoreJSON.
                        CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.admin_student);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // A timeout gets an extra slow-connection notice on top of the no-data view; other
                // failures are only logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches the next page at the current offset with the same parameters as loadJSON and appends
     * it. The loading flag is set before the call and cleared in both callbacks, and the offset
     * grows only when a page arrives, so a failed page is asked for again at the same offset on
     * the next qualifying drag.
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        String url = AppConfig.rest_api_common + "bindstudentmobile/10/" + count + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminStudentsApiInterface request = retrofit.create(AdminStudentsApiInterface.class);
        Call call = request.filterStudentDetails(AppConfig.requestfrom, branch, usertype, academicyear, cl, ge, gr, aa, searchkey, bus);
        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, Response<AdminStudentsJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgress.setVisibility(View.GONE);
                loading = false;
                if (response.isSuccessful()) {
                    // A set error flag is reported as the end of the data; the offset stays as it
                    // was, so a later scroll asks for the same page again.
                    if (response.body().getError()) {
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        newStudentData = response.body().getStudents();
                        recyclerView.setVisibility(View.VISIBLE);
                        Log.d("data", "Number of data received: " + newStudentData.size());
                        // New rows are appended to the same list the adapter was built with, so
                        // notifyItemRangeInserted below must use the size taken before the append.
                        // Example: 10 rows shown plus 10 received gives curSize 10 here, which is
                        // the list size before addAll.
                        curSize = adapter.getItemCount();
                        data.addAll(newStudentData);
                        count = count + 10;
                        adapter.notifyItemRangeInserted(curSize, newStudentData.size());
                        // Each pass refills one unmanaged object from the next received row, with
                        // rid given the same value as id. copyToRealmOrUpdate copies the current
                        // values into Realm, so refilling the same object for the next row leaves
                        // the stored copy unchanged.
                        AdminStudentsData newStudentsData = new AdminStudentsData();
                        for (int i = 0; i < newStudentData.size(); i++) {
                            newStudentsData.setRid(newStudentData.get(i).getId());
                            newStudentsData.setId(newStudentData.get(i).getId());
                            newStudentsData.setSPic(newStudentData.get(i).getSPic());
                            newStudentsData.setFirstname(newStudentData.get(i).getFirstname());
                            newStudentsData.setLastname(newStudentData.get(i).getLastname());
                            newStudentsData.setGrno(newStudentData.get(i).getGrno());
                            newStudentsData.setClass_(newStudentData.get(i).getClass_());
                            newStudentsData.setMobile1(newStudentData.get(i).getMobile1());
                            newStudentsData.setFMobile(newStudentData.get(i).getFMobile());
                            newStudentsData.setFMobile2(newStudentData.get(i).getFMobile2());
                            newStudentsData.setMMobile(newStudentData.get(i).getMMobile());
                            newStudentsData.setMMobile2(newStudentData.get(i).getMMobile2());
                            newStudentsData.setEmail(newStudentData.get(i).getEmail());
                            newStudentsData.setFEmail(newStudentData.get(i).getFEmail());
                            newStudentsData.setMEmail(newStudentData.get(i).getMEmail());
                            newStudentsData.setClass_(newStudentData.get(i).getClass_());
                            newStudentsData.setDatetime(newStudentData.get(i).getDatetime());
                            // One transaction per row, run on the main thread, because Retrofit on
                            // Android delivers enqueue callbacks there.
                            adminStudentRealm.beginTransaction();
                            adminStudentRealm.copyToRealmOrUpdate(newStudentsData);
                            adminStudentRealm.commitTransaction();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                // Clearing loading here lets the next drag retry; the offset is left unchanged.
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


    //===============================================================TABLAYOUT = VIEWPAGER===================================================================
    private void setupViewPager(ViewPager viewPager) {
        // Builds eight pages, each created with the "existing students" argument; the pager shows
        // them in the order they are added here.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(ExpandableFragmentThree.newInstance("existing students"), "THREE");
        adapter.addFragment(ExpandableFragmentSix.newInstance("existing students"), "SIX");
        adapter.addFragment(ExpandableFragmentSeven.newInstance("existing students"), "SEVEN");
        adapter.addFragment(ExpandableFragmentEight.newInstance("existing students"), "EIGHT");
        adapter.addFragment(ExpandableFragmentNine.newInstance("existing students"), "NINE");
        adapter.addFragment(ExpandableFragmentTen.newInstance("existing students"), "TEN");
        adapter.addFragment(ExpandableFragmentEleven.newInstance("existing students"), "ELEVEN");
        adapter.addFragment(ExpandableFragmentTwelve.newInstance("existing students"), "TWELVE");

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists filled by addFragment; pager position n
     * maps to the nth fragment added.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; FragmentPagerAdapter only calls this when the fragment
            // manager does not already hold the fragment for that position.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int position, float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
        }
    };

    //==========================================================================================================================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 57 comes from the filter screen; only a dataSent value of "yes" copies back cl,
        // ge, gr, aa and the search text and reloads from offset zero.
        if (resultCode == RESULT_OK && requestCode == 57) {
            if (data.hasExtra("dataSent")) {
                String result = data.getExtras().getString("dataSent");
                if (result.equals("yes")) {
                    cl = data.getExtras().getString("cl");
                    ge = data.getExtras().getString("ge");
                    gr = data.getExtras().getString("gr");
                    aa = data.getExtras().getString("aa");
                    searchkey = data.getExtras().getString("search");
                    initViews();
                }
            }

        }
        //for barcodescan search
        if (resultCode == RESULT_OK && requestCode == 54) {
            // Putting the scan in the field fires the text listener from addTextListener, which
            // sets the search key and reloads at once. When online, the adapter is built later in
            // the response callback, so it sees the "yes" flag set below.
            if (data.hasExtra("barcoderesult")) {
                String result = data.getExtras().getString("barcoderesult");
                if (result != null) {
                    et_search.setText(result);
                    boolean empty = CommonValidation.isEdittextEmpty(et_search, AdminStudents.this);
                    if (!empty) {
                        searchkey = et_search.getText().toString().toLowerCase();
                        et_search.clearFocus();
                        CommonValidation.hideSoftKeyboard(this, et_search);
                        barcodesearch = "yes";
                    }
                }
            }
        }
    }

    private TextWatcher searchTextWatcher;
    private Timer timer;

    public void initializeTextWatcher() {

        // Debounce scheme: each keystroke cancels the pending timer in onTextChanged, and
        // afterTextChanged schedules a new one that runs the search on the UI thread 600 ms later.
        searchTextWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
                timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                searchkey = et_search.getText().toString().toLowerCase();
                                initViews();
                            }
                        });
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }, 600);
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (timer != null)
                    timer.cancel();
            }

        };
    }

    /**
     * Every edit, including programmatic setText and clear, lower-cases the whole field into
     * searchkey and reloads immediately, so each keystroke starts a fresh first-page request.
     */
    public void addTextListener() {

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable query) {
                searchkey = query.toString().toLowerCase();
                initViews();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence query, int start, int before, int count) {
            }

        });
    }

    /**
     * Static so other screens can call it with their own context and stored user. Branch, user
     * type and user name come from the given store, while the academic year is the caller's
     * argument. The listener gets true only when the HTTP call succeeds and the body's error flag
     * is false; every other path, including a network failure, reports false. The list passed
     * along is always the empty one created here.
     */
    public static void promoteStudent(final Context context, UserDataSQLite usersqlite, String barcode, String academicyear1, String classofstd, String rollno, final AcademicyearResponseListener academicyearResponseListener) {
        final List data = new ArrayList<>();
        String branch = usersqlite.getBranch();
        String usertype = usersqlite.getUsertype();
        String username = usersqlite.getUsername();
        String url = AppConfig.rest_api_common + "promotestudent/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        CommonApiInterface request = retrofit.create(CommonApiInterface.class);
        Call call = request.promoteStudent(AppConfig.requestfrom, branch, academicyear1, usertype, username, barcode, classofstd, rollno);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonToast.somethingWentWrong(context);
                        academicyearResponseListener.onResponseAcademicYearReceived(false, data);
                    } else {
                        Log.d("api", "error success");
                        Toast.makeText(context, "Promoted successfully !", Toast.LENGTH_SHORT).show();
                        academicyearResponseListener.onResponseAcademicYearReceived(true, data);
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                    Log.d("api", "response failed");
                    CommonToast.somethingWentWrong(context);
                    academicyearResponseListener.onResponseAcademicYearReceived(false, data);
                }
            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                academicyearResponseListener.onResponseAcademicYearReceived(false, data);
                // The listener has already been told of the failure; a timeout adds a
                // slow-connection notice.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // The filter item's view exists only after the toolbar lays out the inflated menu, so the
        // lookup is posted to run later; AddTutorial points its third spotlight at this view.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                menuItemView = findViewById(R.id.filter);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the activity; the filter item opens the filter screen with request code
        // 57, handled in onActivityResult. Both cases still fall through to the superclass call.
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.filter) {
            Intent intent = new Intent(AdminStudents.this, AdminStudentsFilter.class);
            startActivityForResult(intent, 57);
        }
        return super.onOptionsItemSelected(item);
    }



    //for showing guide
    public void AddTutorial() {
        // Runs once per TAG: after the three-step spotlight over the search field, barcode icon
        // and filter item is started, the first-launch flag for this screen is set to false, so
        // later responses skip it.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            AdminCommonTutorial.showSportLight3Parameter(firstTimeSession, 0, AdminStudents.this,
                    et_search, getString(R.string.search), getString(R.string.search_student), Gravity.BOTTOM,
                    ic_barcode, getString(R.string.barcode_title), getString(R.string.barcode_fab), Gravity.BOTTOM,
                    menuItemView, getString(R.string.filter_title), getString(R.string.filter_disc), Gravity.BOTTOM,
                    FirstTimeSession.search, FirstTimeSession.barcode, FirstTimeSession.filter);
            firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
        }
    }

    @Override
    public void onRefresh() {
        // A pull restarts from offset zero through initViews, keeping the current search text and
        // filter values.
        initViews();
    }
}
