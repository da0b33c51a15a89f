/*
 * Shows the staff user list as a paged RecyclerView, fetched from the server when online and read
 * from a local Realm cache when offline. onCreate reads session values, sets up the views and
 * Realm, then posts initViews, which swipe-to-refresh and the filter dialog also call. initViews
 * picks between loadJSON, which replaces the list and rewrites the cache, and the Realm read.
 * Scrolling to the last row calls loadMoreJSON, which appends the next page to the same list. The
 * fields loading, userScrolled and count are shared by the scroll listener and both network
 * methods, so they must stay in step.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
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
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Extends CommonPermission to get its shared activity behaviour and implements OnRefreshListener
 * so a swipe calls onRefresh.
 */
public class AdminHrmsDash extends CommonPermission implements SwipeRefreshLayout.OnRefreshListener{
    public static String TAG = "AdminHrmsDash";

    /**
     * Session values loaded in onCreate; branch, academicyear, user and barcode are sent with
     * every list request, and burl is the base address used only by loadMoreJSON.
     */
    String usertype, department, user, branch, academicyear, loginfrom, activity, id, burl;

    /**
     * Scratch values written by the scroll listener on each downward scroll and compared to decide
     * when the last row is on screen.
     */
    int visibleItemCount, pastVisiblesItems, totalItemCount;
    /**
     * True only while a loadMoreJSON request is in flight, so the scroll listener cannot start a
     * second page request before the first returns.
     */
    boolean loading;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar loader;
    LinearLayout loadMoreProgress,nodatafoundiew;
    Context context;

    private RecyclerView mRecyclerView;
    private List<AdminEmployeeDetailsData> userDataList;
    private SuperAdminAdminHRMSAdapter adapter;
    LinearLayoutManager layoutManager;


    FloatingActionButton sa_fab_add_admin;

    CommonPermission commonPermission;
    CommonSpinner commonSpinner;
    String permissionadd, permissionedit, permissiondelete, designation;
    boolean isFilterOn;
    /**
     * count is the paging offset placed in the load-more URL: loadJSON sets it to 0 and then to 10
     * after a non-empty first page, and each successful load-more adds 10 more.
     */
    int mDay, mMonth, mYear, curSize, count;

    String dateto;

    String barcode;
    /*RealmDB */
    RealmConfiguration realmConfiguration;
    Realm logsRealm;
    /**
     * Set again on each touch scroll and cleared when a page load starts, so one drag triggers at
     * most one loadMoreJSON.
     */
    private boolean userScrolled = true;
    /*Tutorials*/

    View mfilterView;
    FirstTimeSession firstTimeSession;

    /**
     * Passed to the adapter; it keeps this single-space default unless the launching intent
     * carries a barcode extra.
     */
    String from = " ";
    String isFromNotification, notificationId;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_hrms_dash_list);


        //START TUTORIAL || SPORTLIGHT COCNFIG
        firstTimeSession = new FirstTimeSession(AdminHrmsDash.this);


        context = AdminHrmsDash.this;

        UserDataSQLite userDataSQLite = new UserDataSQLite(AdminHrmsDash.this);
        usertype = userDataSQLite.getUsertype();
        department = userDataSQLite.getDepartment();
        user = userDataSQLite.getUsername();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        id = userDataSQLite.getId();
        barcode = userDataSQLite.getBarcode();

        // Barcode and origin may be overridden by the launching intent
        Intent intent = getIntent();
        // The "from" extra is read only when a "barcode" extra is present; an intent with "from"
        // alone leaves both at their session and default values.
        if (intent != null) {
            if (intent.hasExtra("barcode")) {
                barcode = intent.getStringExtra("barcode");
                from = intent.getStringExtra("from");
            }
        }

        burl = CommonSubdomain.getSubdomain(context);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("User Management");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = AdminHrmsDash.this;;
        loading = false;


        /*Permissions and filter state*/
        permissionadd = "0";
        permissionedit = "0";
        permissiondelete = "0";
        isFilterOn = false;



        /*Default Value*/
        department = "";
        // The department and user read from the session above are discarded here. All three start
        // empty and change only through the filter dialog. Of the three, only user goes into the
        // server request, and designation is handed to the adapter.
        designation = "";
        user = "";


        /*Custom Class*/
        commonSpinner = new CommonSpinner(AdminHrmsDash.this);
        burl = CommonSubdomain.getSubdomain(AdminHrmsDash.this);

        /*Realm Initialization*/
        Realm.init(context);
        // A named Realm file separate from the default one; deleteRealmIfMigrationNeeded wipes the
        // cached rows instead of migrating when the stored schema no longer matches the model.
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminStudentsRealm.realm")
                .build();
        // Kept open for the activity's lifetime and used for both the offline read in initViews
        // and the cache rewrite in loadJSON.
        logsRealm = Realm.getInstance(realmConfiguration);



        loadMoreProgress = (LinearLayout) findViewById(R.id.loadMoreProgress);
        loader = (ProgressBar) findViewById(R.id.gif_loader);

        sa_fab_add_admin = (FloatingActionButton) findViewById(R.id.sa_fab_add_admin);
        // The add button is hidden and never shown again in this class.
        sa_fab_add_admin.setVisibility(View.GONE);

        /*swipe refresh layout color changes*/
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundiew = (LinearLayout) findViewById(R.id.nodatafoundview);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(AdminHrmsDash.this);
        mRecyclerView.setLayoutManager(layoutManager);
        // adapter is still null at this point, so the list stays empty until initViews assigns a
        // real adapter.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);



        // Starts empty; loadJSON later replaces it with the server's result list, which becomes
        // the list the adapter holds.
        userDataList = new ArrayList<>();

        implementScrollListener();

        /**
         * Reload on swipe and load the list once the layout is ready
         */
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the refresh layout is attached and laid out, so
        // loader and list visibility changes apply to a live view.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });
    }

    @Override
    public void onRefresh() {
        initViews();
    }

    /**
     * Online, hands off to loadJSON, which clears the refresh spinner in its callbacks. Offline,
     * it shows every cached row from the last successful load, or the empty view with a toast when
     * the cache holds nothing.
     */
    private void initViews() {

        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            // Rows are not filtered here, so an active filter has no effect on what the offline
            // list shows.
            RealmResults<AdminEmployeeDetailsData> results = logsRealm.where(AdminEmployeeDetailsData.class).findAll();
            if (results.size() > 0) {
                adapter = new SuperAdminAdminHRMSAdapter(context, results, designation, from);
                mRecyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            } else {
                Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Pages in more rows as the user drags down to the bottom of the list.
     */
    private void implementScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls are checked; upward scrolls and layout passes with dy of
                // zero never fetch a page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (!loading && userScrolled) {
                        // Triggers when the last row is on screen: with 10 rows loaded, 6 children
                        // visible and the first visible at position 4, 6 + 4 equals 10 and the
                        // next page is requested.
                        if ((visibleItemCount + pastVisiblesItems == totalItemCount)) {
                            userScrolled = false;
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }


    /*load more data from server*/
    List<AdminEmployeeDetailsData> newUsersDatas;

    /**
     * Loads the first page of users, replaces the adapter and list, and rewrites the Realm cache
     * from the result.
     */
    private void loadJSON() {
        // Reset before the request so a failed or empty first load leaves the load-more offset at
        // 0.
        count = 0;
        loader.setVisibility(View.VISIBLE);

        String subdomain = AppConfig.rest_api_common;
        String url = subdomain + "bindallusersDetails/";

        // Unlike loadMoreJSON, this builds its client through CommonNetworking from the API path
        // and does not use burl.
        CommonNetworking.getRetroClientCustomTimeout(context, url,false)
                .create(AdminHrmsApiResponse.class)
                .getbinalluserindetails(AppConfig.requestfrom, branch, academicyear, user, barcode)
                .enqueue(new Callback<AdminHrmsJSONResopnse>() {
                    @Override
                    public void onResponse(Call<AdminHrmsJSONResopnse> call, retrofit2.Response<AdminHrmsJSONResopnse> response) {

                        loader.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);

                        if (response.isSuccessful()) {
                            

                            // Called on every successful HTTP response, but StartTutorial itself
                            // only acts on the first launch recorded for this screen's TAG.
                            StartTutorial();

                            // When the server flags an error the cache and the current list are
                            // left untouched; only the visible views switch to the empty state.
                            if (response.body().getError()) {

                                mRecyclerView.setVisibility(View.GONE);
                                nodatafoundiew.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();

                            } else {

                                /* Creating adapter for recyclerview */
                                userDataList = response.body().getResult();
                                // A null result and an empty result both show the empty view; the
                                // cache below is still cleared in both cases.
                                if (userDataList == null) {

                                    mRecyclerView.setVisibility(View.GONE);
                                    nodatafoundiew.setVisibility(View.VISIBLE);
                                    Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();

                                } else if (userDataList.size() == 0) {

                                    mRecyclerView.setVisibility(View.GONE);
                                    nodatafoundiew.setVisibility(View.VISIBLE);
                                    Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();

                                } else {

                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    nodatafoundiew.setVisibility(View.GONE);

                                    adapter = new SuperAdminAdminHRMSAdapter(context,userDataList, designation, from);
                                    mRecyclerView.setAdapter(adapter);

                                    curSize = adapter.getItemCount();
                                    // After a non-empty first page the offset becomes 10, so the
                                    // first load-more asks for the rows after these.
                                    count = count + 10;

                                }

                                /*Delete Realm Records */
                                logsRealm.beginTransaction();
                                // The whole Realm file is emptied, not just this model's rows, so
                                // the cache holds exactly the latest server result.
                                logsRealm.deleteAll();
                                logsRealm.commitTransaction();

                                // Each row is copied in its own transaction; the null check in the
                                // loop condition skips the copy when the result was null.
                                for (int i = 0; userDataList != null && i < userDataList.size(); i++) {

                                    /*save data in Realm*/

                                    logsRealm.beginTransaction();
                                    logsRealm.copyToRealm(userDataList.get(i));
                                    logsRealm.commitTransaction();

                                }

                            }
                        } else {
                            CommonToast.somethingWentWrong(context);
                        }

                    }

                    @Override
                    public void onFailure(Call<AdminHrmsJSONResopnse> call, Throwable t) {
                        // Any failure shows the empty view; only a socket timeout also shows the
                        // slow-connection notice.
                        Log.d("Error", String.valueOf(t.getMessage()));
                        loader.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);

                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }

                    }
                });
    }

    /**
     * Fetches the next page at the current offset and appends it to the adapter's list.
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        // The page size and offset are baked into the base URL, so with count at 10 the path ends
        // in "bindallusersDetails/10/10/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(burl + AppConfig.rest_api_common + "bindallusersDetails/" + 10 + "/" + count + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        AdminHrmsApiResponse request = retrofit.create(AdminHrmsApiResponse.class);
        Call<AdminHrmsJSONResopnse> call = request.getbinalluserindetails(AppConfig.requestfrom, branch, academicyear, user, barcode);
        call.enqueue(new Callback<AdminHrmsJSONResopnse>() {
            @Override
            public void onResponse(Call<AdminHrmsJSONResopnse> call, retrofit2.Response<AdminHrmsJSONResopnse> response) {

                // Cleared first so the scroll listener can request again whatever the outcome.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                // An HTTP error or empty body shows the generic toast and leaves count unchanged,
                // so the next scroll retries the same offset.
                if (!response.isSuccessful() || response.body() == null) {
                    CommonToast.somethingWentWrong(context);
                } else if (response.body().getError()) {
                    Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                } else {
                    // A server error flag above is reported as the end of the data; here the
                    // received rows are new and are not written to the Realm cache.
                    newUsersDatas = response.body().getResult();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    Log.d("data", "Number of data received: " + newUsersDatas.size());
                    // Rows are appended to userDataList, the list handed to the adapter in
                    // loadJSON, so the notify call below only reports the range that was added.
                    // curSize is read before appending, so the inserted range starts at the old
                    // last position; for example, 10 rows already shown plus 7 received notifies
                    // positions 10 to 16.
                    curSize = adapter.getItemCount();
                    userDataList.addAll(newUsersDatas);
                    // Moves the offset on by the page size of 10 even if fewer rows came back.
                    count = count + 10;
                    adapter.notifyItemRangeInserted(curSize, newUsersDatas.size());
                }

            }

            @Override
            public void onFailure(Call<AdminHrmsJSONResopnse> call, Throwable t) {

                // On failure count stays the same, and both the generic toast and, on a timeout,
                // the slow-connection notice are shown.
                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                CommonToast.somethingWentWrong(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /*Menu items*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Up navigation closes the screen; the filter item opens the dialog, and the call still
        // falls through to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        if (id == R.id.filter) {
            openFilterPopup();
        }


        return super.onOptionsItemSelected(item);
    }

    /*FILTER POPUP STARTER*/

    public void openFilterPopup() {
        // Builds the filter dialog from three chained spinners: picking a department loads its
        // designations, and picking a designation loads its users.
        AlertDialog.Builder dialog = new AlertDialog.Builder(AdminHrmsDash.this);
        View view = LayoutInflater.from(AdminHrmsDash.this)
                .inflate(R.layout.admin_user_management_filter, null);


        Spinner sp_department = (Spinner) view.findViewById(R.id.sp_department);
        Spinner sp_designation = (Spinner) view.findViewById(R.id.sp_designation);
        Spinner sp_user = (Spinner) view.findViewById(R.id.sp_user);

        // While a filter is on, the spinner helpers get "edit" and the current field value;
        // otherwise both arguments are empty strings.
        if (isFilterOn == true) {
            commonSpinner.getDepartmentWithoutSection(sp_department, "edit", department);
        } else {
            commonSpinner.getDepartmentWithoutSection(sp_department, "", "");
        }

        // Each department change reloads the designation spinner, which in turn fires the
        // designation listener and reloads the users.
        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String user_select_department = sp_department.getSelectedItem().toString();

                if (isFilterOn == true) {
                    commonSpinner.getDesignationFromDepartment(user_select_department, sp_designation, "edit", designation);
                }else{
                    commonSpinner.getDesignationFromDepartment(user_select_department, sp_designation, "", "");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the field here only matters if the dialog is confirmed without a
                // department selected; the Filter button reads the spinner again anyway.
                department = "";
            }
        });

        // Reads the department spinner again so the user list is built from the current department
        // and designation pair.
        sp_designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String user_select_department = sp_department.getSelectedItem().toString();
                String user_select_designation = sp_designation.getSelectedItem().toString();

                if (isFilterOn == true) {
                    commonSpinner.getUsersFromDesignation(user_select_department, user_select_designation, sp_user, "edit", user);
                }else{
                    commonSpinner.getUsersFromDesignation(user_select_department, user_select_designation, sp_user, "", "");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                designation = "";
            }
        });

        // Selection changes are ignored; the chosen user is read only when Filter is pressed.
        sp_user.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                user = "";
            }
        });


        dialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(view)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /*filters*/

                        if (sp_department != null && sp_department.getSelectedItem() != null) {
                            department = sp_department.getSelectedItem().toString();
                            // "Select All" maps to an empty string, which is also what a missing
                            // selection gives.
                            if (department.equals("Select All")) {
                                department = "";
                            }
                        } else {
                            department = "";
                        }

                        if (sp_designation != null && sp_designation.getSelectedItem() != null) {
                            designation = sp_designation.getSelectedItem().toString();
                            if (designation.equals("Select All")) {
                                designation = "";
                            }
                        } else {
                            designation = "";
                        }

                        if (sp_user != null && sp_user.getSelectedItem() != null) {
                            user = sp_user.getSelectedItem().toString();
                            // The user entry is cut down to the text inside its first pair of
                            // parentheses, so "Name (42)" becomes "42"; an entry without both
                            // brackets, such as "Select All", is kept whole.
                            if (user.indexOf("(") >= 0 && user.indexOf(")") > user.indexOf("(")) {
                                user = user.substring(
                                        user.indexOf("(") + 1,
                                        user.indexOf(")")
                                );
                            }
                            // This check runs after the parentheses are cut, so it matches the
                            // plain "Select All" entry or that text inside the brackets.
                            if (user.equals("Select All")) {
                                user = "";
                            }
                        } else {
                            user = "";
                        }



                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        // Marks the filter active so the next dialog preselects these values,
                        // starts the icon animation, and reloads the list.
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
                        // Reset clears the three filter fields, reloads the list and stops the
                        // icon animation; Cancel changes nothing.
                        isFilterOn = false;
                        department = "";
                        designation = "";
                        user = "";
                        initViews();
                        animateFilterIcon(false);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Runs the looping filter-active animation on the toolbar's filter icon, or clears it when
     * isanimate is false.
     */
    public void animateFilterIcon(boolean isanimate) {
        View menuItemView = toolbar.findViewById(R.id.filter);
        Animation iconBackAnimation = AnimationUtils.loadAnimation(
                this, R.anim.filter_active_animation);
        if (isanimate) {
            menuItemView.startAnimation(iconBackAnimation);
        } else {
            menuItemView.clearAnimation();
        }
    }

    /*Tutorials*/
    public void StartTutorial() {


        // Runs at most once per install for this TAG. It waits for the toolbar's next layout so
        // the filter menu view exists before a spotlight is drawn on it.
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG))
        {
            View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                        int oldRight, int oldBottom) {

                    // The filter item's view is looked up inside the toolbar that reported the
                    // layout change.
                    mfilterView = v.findViewById(R.id.filter);

                    if(mfilterView != null) {
                        AdminCommonTutorial.showSportLightFilter(firstTimeSession,0, AdminHrmsDash.this, mfilterView, getString(R.string.filter_title),
                                getString(R.string.filter_disc), FirstTimeSession.filter);
                        // The launch flag is cleared only when the filter view was found, so a
                        // miss lets a later successful load try again.
                        firstTimeSession.setFirstTimeActivityLaunch(false,TAG);
                    }

                    // The listener removes itself after its first call whether or not the
                    // spotlight was shown.
                    toolbar.removeOnLayoutChangeListener(this);
                }
            };

            // Each call on a first launch adds a new listener, and each one removes itself after
            // the next toolbar layout.
            toolbar.addOnLayoutChangeListener(layoutChangeListener);


        }

    }






}
