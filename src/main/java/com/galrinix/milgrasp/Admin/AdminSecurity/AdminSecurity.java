/*
 * Shows the security visitor screen: two fragment tabs in a pager, and a popup that lists the
 * records for one visitor. Both the activity list and the popup page through the same server
 * endpoint, 10 records at a time, with the offset kept in count. They share mutable fields such as
 * context, data, count, loading, searchkey and the bound views, so whichever screen last bound
 * those fields receives the results. The from field picks the mode: "activity" caches first pages
 * in Realm and falls back to that cache when offline, while "popup" does neither. onResume asks
 * any fragments that registered refresh listeners to reload.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends CommonPermission, which supplies the permissionedit and permissiondelete values passed
 * to every adapter. Implements the swipe-refresh callback and the floating-action-menu label
 * callbacks.
 */
public class AdminSecurity extends CommonPermission implements SwipeRefreshLayout.OnRefreshListener, RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    public static String TAG = AdminSecurity.class.getSimpleName();
    Toolbar toolbar;
    private TabLayout tabLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    RapidFloatingActionButton fab_add_security;
    int mYear, mMonth, mDay;
    /**
     * loading is set true when a load-more request starts and set false in both of its callbacks.
     * While it is true, the scroll listeners will not start another page request.
     */
    boolean loading, isFilterOn;
    LinearLayoutManager layoutManager, layoutManagerDetailed;
    private TextWatcher searchTextWatcher;
    CardView card_search;
    ProgressBar progressBar;
    UserDataSQLite userDataSQLite;
    /**
     * searchkey is sent as the search argument of every request. Text typed or scanned is
     * lowercased before it is stored here, and the popup sets it to a visitor id.
     */
    String branch, usertype, academicyear, barcode, username, searchkey, filter_name, datefrom, dateto, concern, name;
    LinearLayout loadMoreProgress, nodatafoundiew;
    ImageView ic_barcode, ic_cross;
    EditText et_search;
    /**
     * data holds the rows of the current list. A first-page load replaces it, and a load-more
     * appends each new page to it.
     */
    private List<AdminSecurityAllData> data;
    /**
     * count is the offset placed in the request URL. It is reset to 0 for a first page and grows
     * by 10 after each successful page. curSize is the adapter's item count before an append, used
     * as the start of the inserted range.
     */
    int count, curSize, pastVisiblesItems, visibleItemCount, totalItemCount;
    RecyclerView recyclerView, recycler_view;
    private AdminSecurityAllAdapter adapter;
    AdminSecurityAllAdapterNew adapter1;
    Context context;
    String burl;
    Button btnreload, ok_btn;
    /**
     * Realm instance for the offline cache. initViews reads it when there is no network, and the
     * loaders write to it outside popup mode.
     */
    Realm securityRealm;
    List<AdminSecurityAllData> newData;
    FirstTimeSession firstTimeSession;
    CommonDrawerOther commonDrawerOther;
    AlertDialog dialog1;
    RealmConfiguration realmConfiguration;
    Dialog dialog;
    private Timer timer;
    RecyclerView.Adapter ra;
    private RapidFloatingActionHelper rfabHelper;
    RapidFloatingActionLayout rfaLayout;
    RealmApplicationClass baseApp;
    View mFilterView;
    RelativeLayout main_layout;
    List<RFACLabelItem> items = new ArrayList<>();

    /**
     * Sets up the toolbar, loads the user fields that every request sends, and builds the two-tab
     * pager. It then reads the requested start tab from the intent and labels the tabs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_security_all);
        baseApp = (RealmApplicationClass) getApplication();
        context = this;
        // Puts the activity in "activity" mode, so first pages are cached in Realm and offline
        // views can use that cache.
        from = "activity";
        firstTimeSession = new FirstTimeSession(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Security");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressBar = findViewById(R.id.progressBar);
        data = new ArrayList<>();
        // Base address passed to every adapter this screen creates.
        burl = CommonSubdomain.getSubdomain(context);

        String name = CommonString.Security;
        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, name);

        // Branch, user type, username, academic year and barcode are read once here and sent with
        // every request until the popup reloads some of them.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The pager must have its adapter before setupWithViewPager runs. Otherwise the tabs at
        // positions 0 and 1 would not exist when setupTabIcons looks them up.
        setupViewPager(viewPager);


        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Only when online, the head check's answer picks the labels. A true result applies both
        // tab labels and the start tab. A false result renames only the first tab.
        if (CommonInternetChecker.isOnline(context)) {
            CommonApis.CheckHeadByUsertype(context, new CommonResponseStringListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, String response) {


                    if (isRecieved) {
                        setupTabIcons();
                    } else {
                        setupTabIcons1();
                    }
                }
            });
        }

        // Must run before setupTabIcons, because that method reads tabPosToLoad to pick the start
        // tab.
        getIntentData();

        // Runs whether or not the device is online, so the tabs are labelled and the start tab is
        // selected even when the head check never runs.
        setupTabIcons();
    }

    private ViewPager viewPager;
    /**
     * Index of the tab to open: 0 is the first fragment and 1 is the second. It stays 0 unless the
     * intent supplies a value.
     */
    int tabPosToLoad = 0;

    /**
     * Copies the integer extra "signature" into tabPosToLoad when it is present. An intent without
     * that extra leaves the default 0 in place.
     */
    public void getIntentData() {
        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("signature")) {
                tabPosToLoad = intent.getIntExtra("signature", 0);
            }
        }
    }

    /**
     * Expects the two pages added in setupViewPager, since getTabAt returns null for a position
     * past the tab count. After labelling, it moves to tabPosToLoad with a smooth scroll.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("Other Visitors");
        tabLayout.getTabAt(1).setText("My Visitors");

        setCurrentItem(tabPosToLoad, true);

    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    /**
     * Sets only the first tab's text and leaves the second tab as it was.
     */
    private void setupTabIcons1() {
        tabLayout.getTabAt(0).setText("My ");
    }

    /**
     * The order of addFragment calls fixes the page positions: FragmentOne is position 0 and
     * FragmentTwo is position 1. The tab labels and tabPosToLoad both depend on this order.
     */
    private void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new AdminSecurityFragmentOne(), "ONE");
        adapter.addFragment(new AdminSecurityFragmentTwo(), "TWO");
        viewPager.setAdapter(adapter);
    }

    /**
     * Serves fragments by position from a list that grows in the order addFragment is called.
     * getCount is the size of that list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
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

        /**
         * Returning null gives each tab no title when setupWithViewPager builds it. The visible
         * text is set afterwards by setupTabIcons or setupTabIcons1, and the stored title list is
         * not read.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Starts sliding the search card up by the toolbar's height and sets it to GONE in the same
     * step.
     */
    private void hideViews() {
        card_search.animate().translationY(-toolbar.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        card_search.setVisibility(View.GONE);
    }

    /**
     * Starts sliding the search card back to its resting position and makes it visible.
     */
    private void showViews() {
        card_search.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
        card_search.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the result of request code 13. When it returns OK with a "barcoderesult" extra, the
     * scanned text becomes the search key and a first page is loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 13) {
                if (data.hasExtra("barcoderesult")) {
                    Bundle b = data.getExtras();
                    String barcode = b.getString("barcoderesult");

                    if (barcode != null) {
                        // Setting the text also fires afterTextChanged if addTextListener has
                        // attached its watcher, which runs initViews as well.
                        et_search.setText(barcode);
                        // An empty field starts no request. A non-empty one is lowercased into
                        // searchkey, focus and the keyboard are dropped, and the first page is
                        // loaded.
                        if (CommonValidation.isEdittextEmpty(et_search, context)) {
                        } else {
                            searchkey = et_search.getText().toString().toLowerCase();
                            et_search.clearFocus();
                            CommonValidation.hideSoftKeyboard(AdminSecurity.this, et_search);
                            loadJSON();
                        }

                    }
                }
            }
        }
    }

    /**
     * Every edit replaces searchkey with the lowercased text and runs initViews. When online, each
     * non-empty change therefore sends a new first-page request.
     */
    public void addTextListener() {

        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                searchkey = s.toString().toLowerCase();
                initViews();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence query, int start, int before,
                                      int count) {

            }
        });

    }

    /**
     * Online, it loads a first page only when searchkey is non-empty. Offline in popup mode, it
     * shows the no-data view and a toast. Offline in activity mode, it shows every cached Realm
     * record, or a retry dialog when the cache is empty.
     */
    private void initViews() {

        if (CommonInternetChecker.isOnline(context)) {
            // searchkey must already be set here, because equals is called on it directly.
            if (!searchkey.equals("")) {
                loadJSON();
            }
        } else {
            if (from.equals("popup")) {
                nodatafoundiew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(context, "No Network found !", Toast.LENGTH_SHORT).show();
            } else {
                // Reads all cached records with no filter, so the offline list ignores the search
                // key.
                RealmResults<AdminSecurityAllData> realmResults = securityRealm.where(AdminSecurityAllData.class).findAll();
                if (realmResults.size() > 0) {
                    CommonInternetChecker.showFlash(context, "You can see only offline data");
                    swipeRefreshLayout.setRefreshing(false);
                    nodatafoundiew.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Offline rows are bound through the same adapter type with the "other"
                    // argument, reading straight from the Realm results.
                    adapter = new AdminSecurityAllAdapter(permissionedit, permissiondelete, AdminSecurity.this, realmResults, burl, from, baseApp, firstTimeSession, "other");
                    recyclerView.setAdapter(adapter);
                } else {
                    CommonInternetChecker.showConnectionErrorRetryDialog(this);
                    swipeRefreshLayout.setRefreshing(false);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Loads the next page when a downward scroll reaches the end of the list. For example, with 10
     * items, 4 visible and the first visible at index 6, 4 + 6 == 10 triggers a load.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The user started scrolling by touch
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (dy > 0) are measured, so scrolling back up never starts a
                // load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                        // Cleared before the request, so one drag gesture can start at most one
                        // page load. A new drag sets it again.
                        userScrolled = false;

                        // On last scroll at recyclerview load more data from server
                        if (CommonInternetChecker.isOnline(context)) {
                            loadMoreJSON();
                        }
                    }

                }
            }
        });
    }

    /**
     * Slides the search card back to its resting position and fades it to full opacity over 500
     * ms.
     */
    public void hideview() {
        card_search.animate().translationY(0)
                .alpha(1.0f)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Loads the first page. count is reset to 0, so the URL ends in "getvisit/10/0/". On success
     * the list gets a new adapter and count becomes 10, ready for loadMoreJSON.
     */
    private void loadJSON() {
        count = 0;
        progressBar.setVisibility(View.VISIBLE);
        String urlPostVisitorConcern = AppConfig.mobile_common_api + "getvisit/10/" + count + "/";
        // Of the request arguments, this code fills in the user fields, barcode and searchkey. The
        // other positions are sent as empty strings.
        retrofit2.Call<AdminSecurityAllJSONResponse> adminSecurityALLResponse = CommonNetworking.getRetroClient(context, urlPostVisitorConcern, false).create(AdminSecurityAllApiInterface.class)
                .getAllSecurity(AppConfig.requestfrom, branch, academicyear, usertype, username, "", barcode, searchkey, "", "", "", "", "", "", "");
        adminSecurityALLResponse.enqueue(new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {
                // The refresh spinner and progress bar are cleared before the result is checked,
                // so they stop on any response. A non-successful HTTP status leaves both list
                // views as they were.
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A server-side error flag and a missing record list both lead to the no-data
                    // view.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    } else {
                        data = response.body().getSecurity();
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            data = response.body().getSecurity();

                            Log.d("data", "Number of data received: " + data.size());

                            adapter = new AdminSecurityAllAdapter(permissionedit, permissiondelete, context, data, burl, from, baseApp, firstTimeSession, "other");

                            recyclerView.setAdapter(adapter);
                            // With 10 records returned, curSize becomes 10 and count becomes 10,
                            // so the next page is requested at offset 10.
                            curSize = adapter.getItemCount();
                            count = count + 10;

                            // Replace the offline cache with the first page
                            if (!from.equals("popup")) {
                                securityRealm.beginTransaction();
                                // Realm's deleteAll removes every object of every type in this
                                // Realm, not only the visitor records.
                                securityRealm.deleteAll();
                                securityRealm.commitTransaction();
                                // One unmanaged object is refilled for each record. copyToRealm
                                // copies its current fields into a new managed object before the
                                // next pass overwrites them.
                                AdminSecurityAllData allData = new AdminSecurityAllData();
                                for (int i = 0; i < data.size(); i++) {
                                    // Each row gets the current time plus the loop index as its
                                    // id, e.g. T, T+1, T+2 within one pass.
                                    allData.setRid(System.currentTimeMillis() + i);
                                    allData.setVisitorid(data.get(i).getVisitorid());
                                    allData.setPic(data.get(i).getPic());
                                    allData.setName(data.get(i).getName());
                                    allData.setConcern(data.get(i).getConcern());
                                    allData.setDesignation(data.get(i).getDesignation());
                                    allData.setDate(data.get(i).getDate());
                                    allData.setCheckIn(data.get(i).getCheckIn());
                                    allData.setCheckOut(data.get(i).getCheckOut());
                                    allData.setPhone(data.get(i).getPhone());
                                    allData.setEmail(data.get(i).getEmail());
                                    allData.setCompanion(data.get(i).getCompanion());
                                    allData.setDesignation(data.get(i).getDesignation());
                                    allData.setVisitid(data.get(i).getVisitid());
                                    allData.setToMeet(data.get(i).getToMeet());
                                    allData.setUsertype(data.get(i).getUsertype());
                                    allData.setAddress(data.get(i).getAddress());
                                    allData.setCarryingBags(data.get(i).getCarryingBags());
                                    allData.setDepositedBags(data.get(i).getDepositedBags());
                                    allData.setVehicle(data.get(i).getVehicle());
                                    allData.setNote(data.get(i).getNote());
                                    allData.setToMeetNote(data.get(i).getToMeetNote());
                                    allData.setUserpic(data.get(i).getUserpic());
                                    allData.setDatetime(data.get(i).getDatetime());
                                    // Each record is written in its own transaction, so a pass
                                    // over 10 records opens 10 transactions.
                                    securityRealm.beginTransaction();
                                    securityRealm.copyToRealm(allData);
                                    securityRealm.commitTransaction();
                                }

                            }
                        }
                    }
                }
            }

            // Any network failure shows the no-data view. A socket timeout also flashes a
            // slow-connection message.
            @Override
            public void onFailure(retrofit2.Call<AdminSecurityAllJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Mode flag shared by the loaders and initViews. It is empty until onCreate sets "activity",
     * and show_visitor_detail_dialog switches it to "popup".
     */
    String from = "";

    /**
     * Requests the page at the current offset. After one first page, count is 10, so the URL ends
     * in "getvisit/10/10/", and a successful append raises count to 20.
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        String urlPostVisitorConcern = AppConfig.mobile_common_api + "getvisit/10/" + count + "/";
        retrofit2.Call<AdminSecurityAllJSONResponse> adminSecurityALLResponse = CommonNetworking.getRetroClient(context, urlPostVisitorConcern, false).create(AdminSecurityAllApiInterface.class)
                .getAllSecurity(AppConfig.requestfrom, branch, academicyear, usertype, username, "", barcode, searchkey, "", "", "", "", "", "", "");


        adminSecurityALLResponse.enqueue(new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                // isSuccessful is tested first, so the body is not read on a failed status. The
                // same toast covers failure, the error flag and a missing record list.
                if (!response.isSuccessful() || response.body().getError() || response.body().getSecurity() == null) {
                    Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    nodatafoundiew.setVisibility(View.GONE);
                    Log.d("data", "Number of data received: " + data.size());
                    newData = response.body().getSecurity();
                    // curSize is read before the append, so the inserted range begins at the old
                    // end. For example, 10 rows plus 10 new rows gives notifyItemRangeInserted(10,
                    // 10).
                    curSize = adapter.getItemCount();
                    data.addAll(newData);
                    count = count + 10;
                    adapter.notifyItemRangeInserted(curSize, newData.size());
                    // Outside popup mode, each new record is added to the Realm cache with
                    // copyToRealmOrUpdate. Nothing is deleted, so the cache grows with every page
                    // loaded.
                    if (!from.equals("popup")) {
                        AdminSecurityAllData allData = new AdminSecurityAllData();
                        for (int i = 0; i < newData.size(); i++) {
                            allData.setRid(System.currentTimeMillis() + i);
                            allData.setVisitorid(newData.get(i).getVisitorid());
                            allData.setPic(newData.get(i).getPic());
                            allData.setName(newData.get(i).getName());
                            allData.setConcern(newData.get(i).getConcern());
                            allData.setDesignation(newData.get(i).getDesignation());
                            allData.setDate(newData.get(i).getDate());
                            allData.setCheckIn(newData.get(i).getCheckIn());
                            allData.setCheckOut(newData.get(i).getCheckOut());
                            allData.setPhone(newData.get(i).getPhone());
                            allData.setEmail(newData.get(i).getEmail());
                            allData.setCompanion(newData.get(i).getCompanion());
                            allData.setDesignation(newData.get(i).getDesignation());
                            allData.setVisitid(newData.get(i).getVisitid());
                            allData.setToMeet(newData.get(i).getToMeet());
                            allData.setUsertype(newData.get(i).getUsertype());
                            allData.setAddress(newData.get(i).getAddress());
                            allData.setCarryingBags(newData.get(i).getCarryingBags());
                            allData.setDepositedBags(newData.get(i).getDepositedBags());
                            allData.setVehicle(newData.get(i).getVehicle());
                            allData.setNote(newData.get(i).getNote());
                            allData.setToMeetNote(newData.get(i).getToMeetNote());
                            allData.setUserpic(newData.get(i).getUserpic());
                            allData.setDatetime(newData.get(i).getDatetime());

                            securityRealm.beginTransaction();
                            securityRealm.copyToRealmOrUpdate(allData);
                            securityRealm.commitTransaction();
                        }

                    }

                }
                // Stops the refresh spinner after any response, whether or not records were
                // appended.
                swipeRefreshLayout.setRefreshing(false);
            }

            // On failure, loading is released and the footer progress hidden, so the next drag to
            // the end can retry.
            @Override
            public void onFailure(retrofit2.Call<AdminSecurityAllJSONResponse> call, Throwable t) {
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
     * Builds and shows the visitor-details popup. It switches to popup mode and rebinds context,
     * the user fields, the list views and searchkey to the popup, so every shared loader now works
     * on the popup's list. The visitor id is used as searchkey and the first page loads at once
     * through initViews.
     */
    public void show_visitor_detail_dialog(String visitorid, Context mcontext) {

        // Nothing in this class sets from back to "activity", so caching and the offline cache
        // view stay off for the rest of this activity's life.
        from = "popup";
        AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
        View mView = LayoutInflater.from(mcontext).inflate(R.layout.my_visitor_deatils, null);

        // Later toasts, flashes and client creation use the caller's context from this point on.
        context = mcontext;
        burl = CommonSubdomain.getSubdomain(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();


        nodatafoundiew = mView.findViewById(R.id.nodatafoundview);
        loadMoreProgress = mView.findViewById(R.id.loadMoreProgress);
        swipeRefreshLayout = mView.findViewById(R.id.swipe_refresh_layout);// SwipeRefreshLayout
        progressBar = mView.findViewById(R.id.progressBar);
        // The visitor id is used as the search key
        searchkey = visitorid;
        // A new empty list, so rows from an earlier popup or list are not carried over.
        data = new ArrayList<>();
        recyclerView = mView.findViewById(R.id.recycler_viewi);
        ok_btn = mView.findViewById(R.id.ok_btn);

        // The first layout manager is replaced by the one assigned to the layoutManager field. The
        // scroll listener reads that field to measure positions.
        recyclerView.setLayoutManager(new LinearLayoutManager(AdminSecurity.this));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(AdminSecurity.this);
        recyclerView.setLayoutManager(layoutManager);
        implementScrollListener();
        initViews();

        // Pressing greys the button and releasing closes the popup and restores white. Because the
        // touch listener returns true for these events, the view never performs its own click, so
        // the click listener below does not run for them.
        ok_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ok_btn.setBackgroundColor(Color.parseColor("#e5d7d7d7"));
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // dialog is assigned from builder.show() at the end of this method, so it is
                    // already set by the time the button can be touched.
                    dialog.cancel();
                    ok_btn.setBackgroundColor(Color.parseColor("#ffffff"));
                    return true;
                }
                return false;
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The builder's Ok button also closes the popup, separately from the custom ok_btn in the
        // inflated layout.
        builder
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Visitors Details")
                .setView(mView)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

        // Keeps the shown popup in the dialog field so the custom button's touch handler can
        // cancel it.
        dialog = builder.show();
    }

    /**
     * Starts as true, so reaching the end of the list can load a page before any drag has been
     * seen.
     */
    private boolean userScrolled = true;

    /**
     * Loads the first page of the recycler_view list only when online. Offline, it does nothing at
     * all.
     */
    private void initViewsDetailed() {

        if (CommonInternetChecker.isOnline(context)) {
            loadJSONDetailed();
        }
    }

    /**
     * Same end-of-list paging as implementScrollListener, but attached to recycler_view and
     * without an online check before loading. Positions are still measured through the
     * layoutManager field.
     */
    private void implementScrollListenerDetailed() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The user started scrolling by touch
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                        userScrolled = false;

                        // On last scroll at recyclerview load more data from server
                        loadMoreJSONDetailed();
                    }

                }
            }
        });
    }

    /**
     * First-page load for the recycler_view list. It resets count to 0 and shows toasts for the
     * error and empty cases, and it writes nothing to the Realm cache.
     */
    private void loadJSONDetailed() {
        count = 0;

        progressBar.setVisibility(View.VISIBLE);
        String urlPostVisitorConcern = AppConfig.mobile_common_api + "getvisit/10/" + count + "/";
        retrofit2.Call<AdminSecurityAllJSONResponse> adminSecurityALLResponse = CommonNetworking.getRetroClient(context, urlPostVisitorConcern, false).create(AdminSecurityAllApiInterface.class)
                .getAllSecurity(AppConfig.requestfrom, branch, academicyear, usertype, username, "", barcode, searchkey, "", "", "", "", "", "", "");
        adminSecurityALLResponse.enqueue(new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {

                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        data = response.body().getSecurity();
                        if (data == null) {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            data = response.body().getSecurity();

                            Log.d("data", "Number of data received detailed: " + data.size());
                            // Builds the adapter1 list over the returned records and stores its
                            // item count in curSize. Then count advances by 10.
                            adapter1 = new AdminSecurityAllAdapterNew(permissionedit, permissiondelete, AdminSecurity.this, data, burl);
                            recycler_view.setAdapter(adapter);
                            curSize = adapter1.getItemCount();
                            count = count + 10;
                        }
                    }
                }
            }

            // On failure, both progress indicators stop, recycler_view is hidden and the no-data
            // view is shown. A socket timeout also flashes a slow-connection message.
            @Override
            public void onFailure(retrofit2.Call<AdminSecurityAllJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Next-page load for the recycler_view flow. A successful append moves count forward by 10,
     * and the new rows are announced through the adapter field starting at its previous item
     * count.
     */
    private void loadMoreJSONDetailed() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        String urlPostVisitorConcern = AppConfig.mobile_common_api + "getvisit/10/" + count + "/";

        retrofit2.Call<AdminSecurityAllJSONResponse> adminSecurityALLResponse = CommonNetworking.getRetroClient(context, urlPostVisitorConcern, false).create(AdminSecurityAllApiInterface.class)
                .getAllSecurity(AppConfig.requestfrom, branch, academicyear, usertype, username, "", barcode, searchkey, "", "", "", "", "", "", "");

        adminSecurityALLResponse.enqueue(new Callback<AdminSecurityAllJSONResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AdminSecurityAllJSONResponse> call, Response<AdminSecurityAllJSONResponse> response) {
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                // Only the body's error flag is checked before the records are appended.
                if (response.body().getError()) {
                    Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    nodatafoundiew.setVisibility(View.GONE);
                    Log.d("data", "Number of data received: " + data.size());
                    newData = response.body().getSecurity();
                    data.addAll(newData);
                    curSize = adapter.getItemCount();
                    count = count + 10;
                    adapter.notifyItemRangeInserted(curSize, newData.size());
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(retrofit2.Call<AdminSecurityAllJSONResponse> call, Throwable t) {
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
     * A swipe reloads the list from offset 0 when online. Offline, it shows a connection error
     * dialog and the current rows stay.
     */
    @Override
    public void onRefresh() {
        if (CommonInternetChecker.isOnline(AdminSecurity.this)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(this);
        }
    }

    /**
     * Finishes the activity directly rather than going through the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The toolbar's home arrow finishes the activity. The item is still passed to the superclass
     * afterwards.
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
     * Menu label at position 1 opens the add screen and position 0 opens the revisitor screen. Any
     * other position opens nothing, and the menu is toggled in every case.
     */
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        if (position == 1) {
            Intent inten = new Intent(AdminSecurity.this, AdminSecurityAdd.class);
            startActivity(inten);
        } else if (position == 0) {
            Intent inten = new Intent(AdminSecurity.this, AdminSecurityRevisitor.class);
            startActivity(inten);
        }

        rfabHelper.toggleContent();
    }

    /**
     * Tapping an icon routes the same way as tapping its label.
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        if (position == 1) {
            Intent in = new Intent(AdminSecurity.this, AdminSecurityAdd.class);
            startActivity(in);
        } else if (position == 0) {
            Intent inten = new Intent(AdminSecurity.this, AdminSecurityRevisitor.class);
            startActivity(inten);
        }

        rfabHelper.toggleContent();
    }

    /**
     * Each time the activity returns to the foreground, registered fragments are asked to reload,
     * e.g. after coming back from the add or revisitor screens. A slot that has no listener is
     * skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getFragmentRefreshListener() != null) {
            getFragmentRefreshListener().onRefresh();
        }
        if (getFragmentOtherRefreshListener() != null) {
            getFragmentOtherRefreshListener().onRefresh();
        }

    }

    /**
     * Each refresh slot holds a single listener, so a later setter call replaces the earlier one.
     * onResume calls whichever listener is set at that moment.
     */
    public AdminSecurity.FragmentRefreshListener getFragmentRefreshListener() {
        return fragmentRefreshListener;
    }

    public void setFragmentRefreshListener(AdminSecurity.FragmentRefreshListener fragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener;
    }

    private AdminSecurity.FragmentRefreshListener fragmentRefreshListener;

    /**
     * Callback a fragment registers through setFragmentRefreshListener so the activity can make it
     * reload on resume.
     */
    public interface FragmentRefreshListener {
        void onRefresh();
    }

    public AdminSecurity.FragmentOtherRefreshListener getFragmentOtherRefreshListener() {
        return fragmentOtherRefreshListener;
    }

    public void setFragmentOtherRefreshListener(AdminSecurity.FragmentOtherRefreshListener fragmentOtherRefreshListener) {
        this.fragmentOtherRefreshListener = fragmentOtherRefreshListener;
    }

    private AdminSecurity.FragmentOtherRefreshListener fragmentOtherRefreshListener;

    /**
     * Second refresh callback, registered separately so both tabs' fragments can be reloaded on
     * resume.
     */
    public interface FragmentOtherRefreshListener {
        void onRefresh();
    }
}
