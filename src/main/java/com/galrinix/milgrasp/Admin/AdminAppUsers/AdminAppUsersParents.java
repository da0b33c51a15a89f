/*
 * Shows the parent user accounts for the signed-in branch and academic year as a paged list,
 * loaded ten rows at a time from the server. onCreate wires the views and posts initViews, which
 * checks connectivity and calls loadJSON to fetch the first page into a fresh adapter. Scrolling
 * to the bottom calls loadMoreJSON, which appends the next page to that same list. The fields
 * count, loading and userScrolled are shared by these paths to track the next offset and to keep a
 * second load-more request from starting while one is pending. The filter dialog stores a class in
 * classvalue, which both loaders send, and then reloads from the first page.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.AdminSignup.AdminCreateUser;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminAdapter;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminApiInterface;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminData;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminInsertFinal;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin.SuperAdminAdminJSONResponse;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminAppUsersParents extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    RealmConfiguration realmConfiguration;
    Realm logsRealm;
    int curSize;
    /**
     * Also used as the key under which FirstTimeSession records whether this screen's tutorial has
     * been shown.
     */
    public static String TAG = "AdminAppUsersParents";
    CommonPermission commonPermission;
    Context context;
    Toolbar toolbar;
    /**
     * True after Filter is pressed in the dialog and false after Reset; it decides whether the
     * class spinner opens prefilled with classvalue.
     */
    boolean isFilterOn;
    String branch;
    String academicyear;
    CommonSpinner commonSpinner;
    Button reloadbtn, btnGoBack;
    LinearLayout nodatafoundiew;
    /**
     * classvalue is sent with every list request; an empty value means no class filter, and the
     * dialog maps Select All to empty.
     */
    String burl, classvalue, activity;
    FirstTimeSession firstTimeSession;
    View mfilterView;
    FloatingActionButton sa_fab_add_admin;
    FloatingActionButton sa_fab_add_admin2;
    String loginfrom;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Read from shared preferences in onCreate and passed both to the insert screen and to the
     * class spinner.
     */
    String usertype = "";
    /**
     * Offset of the next page to request. loadJSON resets it to 0 and each page that is shown adds
     * 10, so after two pages the next request asks for filterparent/10/20/.
     */
    int count;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private List<SuperAdminAdminData> userDataList;
    private SuperAdminAdminAdapter adapter;
    LinearLayoutManager layoutManager;
    List<SuperAdminAdminData> newUsersDatas;
    /**
     * True while a load-more request is in flight; the scroll listener starts no other load-more
     * until the response or failure handler clears it.
     */
    boolean loading;
    String permissionadd, permissionedit, permissiondelete, isFromNotification, notificationId, id, datefrom, dateto;
    LinearLayout loadMoreProgress;
    ProgressBar loader;
    /**
     * Starts true so the first bottom hit can load. It is cleared when a load-more is triggered
     * and set again only by a new touch scroll, so one drag asks for at most one extra page.
     */
    private boolean userScrolled = true;
    int mDay, mMonth, mYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_app_users_parents);

        SharedPreferences sharedpreferences = getSharedPreferences("usertypetoshare", Context.MODE_PRIVATE);
        // Falls back to an empty string when nothing was stored under this key.
        usertype = sharedpreferences.getString("usertypetoshare", "");
        firstTimeSession = new FirstTimeSession(this);
        context = this;
        burl = CommonSubdomain.getSubdomain(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // just above.
        getSupportActionBar().setTitle("User Management"); // set the title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;
        loading = false;
        permissionadd = "0";
        permissionedit = "0";
        permissiondelete = "0";
        isFilterOn = false;
        classvalue = "";

        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        // Branch and academic year from local storage scope every list request and the class
        // spinner in the filter dialog.
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();

        commonSpinner = new CommonSpinner(this);

        burl = CommonSubdomain.getSubdomain(this);

        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        loader = findViewById(R.id.gif_loader);

        reloadbtn = findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sa_fab_add_admin = findViewById(R.id.sa_fab_add_admin);
        sa_fab_add_admin2 = findViewById(R.id.sa_fab_add_admin2);

        // Opens the insert screen with the user type and finishes this list, unlike the second
        // button below.
        sa_fab_add_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SuperAdminAdminInsertFinal.class);
                intent.putExtra("usertype", usertype);
                startActivity(intent);
                finish();
            }
        });
         // Opens the create-user screen while keeping this list on the back stack.
         sa_fab_add_admin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminCreateUser.class);
                startActivity(intent);
            }
        });
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        nodatafoundiew = findViewById(R.id.nodatafoundview);


        mRecyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setHasFixedSize(true);
        userDataList = new ArrayList<>();

        // The listener is attached before any data arrives; it only fires loadMoreJSON once rows
        // exist and the user scrolls down.
        implementScrollListener();

        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.App_Users);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Posting runs the first load after onCreate has returned, on the UI thread's message
        // queue, rather than in the middle of view setup.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initViews();
                                    }
                                }

        );

    }

    /**
     * Both the swipe gesture and the reload button end here, and each reload starts again from the
     * first page.
     */
    @Override
    public void onRefresh() {
        initViews();
    }

    private void initViews() {
        // When offline only a dialog is shown, and the rows already on screen are left as they
        // are.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "load Users list");
        }

    }

    private void implementScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //Making a flag true if the user scrolled the recyclerview
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked; an upward scroll or a layout pass with dy of
                // 0 never starts a load.
                if (dy > 0) {
                    //Getting the item which is currently displaying on the recyclerview.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    // For example, with 20 rows loaded, first visible position 15 and 5 rows on
                    // screen, 5 + 15 equals 20 and the next page is requested.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount)) { //hit the bottom of scroll
                        userScrolled = false;
                        loadMoreJSON();
                    }
                }
            }
        });
    }

    /**
     * Fetches the first page and replaces the whole list and adapter, so it serves the first load,
     * every refresh and every filter change.
     */
    private void loadJSON() {

        // Resetting before the URL is built makes every call ask for offset 0, whatever was loaded
        // before.
        count = 0;
        loader.setVisibility(View.VISIBLE);

        // The path carries the page size 10 and the offset; year, branch and class go as request
        // parameters.
        SuperAdminAdminApiInterface apiInterface = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "filterparent/10/" + count + "/",false).create(SuperAdminAdminApiInterface.class);

        Call<SuperAdminAdminJSONResponse> call = apiInterface.getParentUserList(AppConfig.requestfrom, academicyear, branch, classvalue);

        call.enqueue(new Callback<SuperAdminAdminJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminAdminJSONResponse> call, Response<SuperAdminAdminJSONResponse> response) {

                loader.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // The first-launch tutorial is checked on every first-page response, successful or
                // not, but not on a network failure.
                AddTutorial();

                if (response.isSuccessful()) {

                    // A server-side error flag shows the empty-state view and hides the list.
                    if (response.body().getError()) {
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Log.d(CommonString.tagerror, "");

                    } else {
                        if (response.body().getParentList() == null) {
                            mRecyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            // This list object is kept as userDataList and is the one loadMoreJSON
                            // later appends to, because the adapter below is built on it.
                            userDataList = response.body().getParentList();

                            Log.d("data", "Number of data received: " + userDataList.size());

                            adapter = new SuperAdminAdminAdapter(context, userDataList, "Parent");

                            // Setting a new adapter rebuilds the list from its first row, so a
                            // refresh returns to the top.
                            mRecyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();

                            // After the first page count is 10, the offset loadMoreJSON will ask
                            // for next.
                            count = count + 10;
                        }
                    }
                } else {
                    // A non-2xx response only shows a toast; the list and empty-state views keep
                    // whatever visibility they had.
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(Call<SuperAdminAdminJSONResponse> call, Throwable t) {
                // A network failure hides the list and shows the empty state, even if earlier rows
                // were on screen.
                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));

                loader.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);

                CommonToast.somethingWentWrong(context);

            }
        });
    }

    /**
     * Requests the page at the current offset and appends it to the rows already shown instead of
     * replacing them.
     */
    private void loadMoreJSON() {
        loadMoreProgress.setVisibility(View.VISIBLE);

        // Set before the request is enqueued so that scroll events arriving while it runs cannot
        // start a second one.
        loading = true;

        SuperAdminAdminApiInterface apiInterface = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "filterparent/10/" + count + "/",false).create(SuperAdminAdminApiInterface.class);
        Call<SuperAdminAdminJSONResponse> call = apiInterface.getParentUserList(AppConfig.requestfrom, academicyear, branch, classvalue);
        call.enqueue(new Callback<SuperAdminAdminJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminAdminJSONResponse> call, Response<SuperAdminAdminJSONResponse> response) {

                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    // On an error flag or a null list the offset is not advanced, so the next
                    // bottom hit asks for the same page again.
                    if (response.body().getError()) {

                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else if (response.body().getParentList() == null) {
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        newUsersDatas = response.body().getParentList();
                        mRecyclerView.setVisibility(View.VISIBLE);
                        Log.d("data", "Number of data received: " + newUsersDatas.size());
                        // The new rows are appended to the same list the adapter was built with,
                        // so the adapter sees them without being recreated. Only the inserted
                        // range is notified, which keeps the current scroll position.
                        // This size is read before addAll, so it is the position of the first new
                        // row. With 10 rows shown and 10 added, the notify starts at 10.
                        curSize = adapter.getItemCount();
                        userDataList.addAll(newUsersDatas);
                        // The offset moves on only when rows were actually appended.
                        count = count + 10;
                        adapter.notifyItemRangeInserted(curSize, newUsersDatas.size());
                    }

                } else {
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(Call<SuperAdminAdminJSONResponse> call, Throwable t) {
                // Cleared on failure as well, so a later scroll to the bottom can retry the same
                // offset.
                loading = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                loadMoreProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Registers a one-time toolbar layout listener that spotlights the filter menu item, but only
     * on this screen's first launch.
     */
    public void AddTutorial() {

        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {

            // Shows the filter tutorial once the toolbar's filter item has been laid out
            View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The toolbar can be laid out before the menu item exists, so the listener
                    // keeps waiting until the filter view is found.
                    mfilterView = v.findViewById(R.id.filter);
                    if (mfilterView != null) {

                        String title = getString(R.string.filter_title);
                        String description = getString(R.string.filter_disc);
                        AdminCommonTutorial.showSportLightFilter(firstTimeSession, 0, AdminAppUsersParents.this, mfilterView, title, description, FirstTimeSession.filter);
                        // Recording the launch and removing the listener together make the
                        // tutorial appear once, even though AddTutorial runs after every
                        // first-page load.
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            };
            toolbar.addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the filter item that AddTutorial and animateFilterIcon look up inside
        // the toolbar.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.filter) {
            openFilterPopup();
        }

        // The superclass handler is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the class filter dialog. Filter applies the chosen class, Reset clears it, and both
     * reload from the first page; Cancel changes nothing.
     */
    public void openFilterPopup() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.common_class_filter, null);
        final SingleSpinnerSearchFinal sp_class = dialogView.findViewById(R.id.sp_classnew);

        // With a filter active the spinner is opened in edit mode with the current class, so the
        // dialog shows what is applied.
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", classvalue,false);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "",false);
        }

        dialogBuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter").setView(dialogView).setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                if (sp_class != null && sp_class.getSelectedItem() != null) {

                    // The selected item's text becomes the class sent to the server.
                    classvalue = sp_class.getSelectedItem().toString();

                    // Select All means every class, which the request expresses as an empty class
                    // value.
                    if (classvalue.equals("Select All")) {
                        classvalue = "";
                    }
                } else {
                    classvalue = "";
                }

                Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();

                // The filter counts as on after Filter is pressed, even when the choice mapped to
                // an empty class.
                isFilterOn = true;
                animateFilterIcon(true);
                initViews();
                dialog.dismiss();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // Reset clears both the flag and the class before reloading, so the spinner opens
                // unfiltered next time.
                isFilterOn = false;
                classvalue = "";
                initViews();
                animateFilterIcon(false);
                dialog.dismiss();
            }
        });

        dialogBuilder.show();

    }

    /**
     * When the argument is true, the filter icon in the toolbar plays the filter_active_animation
     * resource; when it is false, any running animation on the icon is cleared.
     */
    public void animateFilterIcon(boolean The) {

        View img = toolbar.findViewById(R.id.filter);
        Animation rotation = AnimationUtils.loadAnimation(AdminAppUsersParents.this, R.anim.filter_active_animation);

        if (The) {
            img.startAnimation(rotation);
        } else {
            img.clearAnimation();  //if u want to clear animarion
        }
    }

}
