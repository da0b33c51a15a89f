/*
 * Shows featured stories to an admin or teacher as a list that pages from a REST endpoint ten
 * items at a time and falls back to a copy stored through CommonRealmAdmin when there is no
 * connection. onCreate reads the logged-in user's name, branch, year, type and username from
 * SQLiteHandler. Every load, refresh, dialog result and filter change goes through
 * getPermissionsWithData. That method fetches permissions, shows or hides the add button, then
 * picks loadJSON, genarateUI or an empty view. loadJSON replaces the list and resets the page
 * offset in count; the scroll listener calls loadMoreJSON to append the next page at that offset.
 * The filter dialog writes classvalue and barcodevalue, which later refreshes and page loads
 * reuse.
 */
package com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.TutorialScreen.AdminCommonTutorial;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The permission strings permissionview, permissionadd, permissionedit, permissiondelete and
 * permissionapproval are assigned here but not declared in this class, so they come from the
 * CommonPermission base. They hold "1" or "0" as returned by the permission callback.
 */
public class AdminFeatureStoryFinal extends CommonPermission implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Also the key under which FirstTimeSession records whether the tutorial for this screen has
     * already been shown.
     */
    public static String TAG = "AdminFeatureStoryFinal";
    private AdminFeatureStoryAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Replaced on each full load or offline read. loadMoreJSON appends to this same list before
     * telling the adapter which range was inserted.
     */
    private List<AdminFeatureStoryData> data = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    FloatingActionButton floatingActionButton;
    LinearLayoutManager layoutManager;
    ProgressDialog progressDialog;
    Button reloadbtn;
    LinearLayout loadMoreProgress;
    /**
     * classvalue and barcodevalue hold the active class and student filter, empty when none. They
     * are overwritten by the launching intent's extras, where getStringExtra yields null for a
     * missing key.
     */
    String name, usertype, branch, academicyear, burl, username, classvalue, barcodevalue;
    Context context;
    CommonPermission commonPermission;
    /**
     * count is the offset of the next page to request. loadJSON sets it to 0, then to 10 after a
     * successful first page; each appended page adds 10 (0, 10, 20, ...). curSize is the adapter's
     * item count before an append.
     */
    int count, totalItemCount, pastVisiblesItems, visibleItemCount, curSize;
    /**
     * loading is true while a next-page request is in flight, which keeps the scroll listener from
     * starting a second one. isFilterOn records whether the dialog filter is active; it drives the
     * dialog prefill and the filter icon animation.
     */
    boolean loading, isFilterOn;
    List<AdminFeatureStoryData> newFSData;
    Button btnGoBack;
    Toolbar toolbar;
    RelativeLayout main_layout;
    View mfilterView;
    FirstTimeSession firstTimeSession;
    /**
     * Re-armed by each finger drag and cleared when a page load is triggered, so one drag starts
     * at most one next-page request.
     */
    private boolean userScrolled = true;
    /**
     * isFromStudentSearch is "yes" when the launcher asks for an immediate filtered load.
     * barcodeForSpinner keeps the full selected student entry text for prefilling the dialog.
     */
    String isFromStudentSearch, barcodeForSpinner;
    LinearLayout nodatafoundview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_feature_story);
        firstTimeSession = new FirstTimeSession(AdminFeatureStoryFinal.this);
        context = AdminFeatureStoryFinal.this;
        // Starts unfiltered with no page request pending; the intent extras read below may replace
        // the filter values.
        loading = false;
        isFilterOn = false;
        classvalue = "";
        barcodevalue = "";
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Featured Story");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        floatingActionButton = findViewById(R.id.fab_add_featurestory);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        main_layout = findViewById(R.id.main_layout);
        progressDialog = new ProgressDialog(context);
        // Base URL passed to every adapter built here.
        burl = CommonSubdomain.getSubdomain(AdminFeatureStoryFinal.this);
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        CommonApis commonApis = new CommonApis(context);
        // Asks CommonApis for this feature's status when the screen opens, before any list load.
        commonApis.getStatus(context, CommonString.Featured_Story);
        CommonDrawerOther commonDrawer = new CommonDrawerOther(AdminFeatureStoryFinal.this, savedInstanceState);
        commonDrawer.setupDrawer();
        reloadbtn = findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Extras from a caller such as a student search; these set the initial filter used by the
        // first load.
        Intent intent = getIntent();
        if (intent != null) {
            barcodevalue = intent.getStringExtra("barcode");
            classvalue = intent.getStringExtra("class");
            isFromStudentSearch = intent.getStringExtra("isFromStudentSearch");
        }
        // Opens the add screen in "add" mode with an empty id under request code 14.
        // onActivityResult reloads the list for that code whatever result comes back.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent = new Intent(AdminFeatureStoryFinal.this, AdminFeaturedStoryAddFinal.class);
                    intent.putExtra("mod", "add");
                    intent.putExtra("idd", "");
                    startActivityForResult(intent, 14);
                } else {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "add Remark Calendar");
                }
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(AdminFeatureStoryFinal.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The listener reads layoutManager, so it must be attached only after the layout manager
        // has been set above.
        implementScrollListener();
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(AdminFeatureStoryFinal.this);
        // Posting runs the first load on the UI thread after onCreate returns, with the swipe
        // layout already attached and able to show its spinner.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                getPermissionsWithData(classvalue, barcodevalue);
            }
        });
        View contentView = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation commonAnimation = new CommonAnimation();
        // The swipe layout is passed as the content view for the draggable add button.
        commonAnimation.setFabDraggable(context, floatingActionButton, contentView);
    }

    /**
     * The parameters shadow the filter fields. The online branch uses them only on the "yes"
     * student-search path; genarateUI reads the fields. Permission values arrive asynchronously:
     * "1" for add shows the add button, and "0" for view closes the screen. With
     * isFromStudentSearch set, only "yes" loads; any other value loads nothing. With it null,
     * CommonValidation.isNull decides between genarateUI and an empty list. If permissions are not
     * received, only the add button is hidden. Offline, no permissions are fetched and genarateUI
     * runs, normally taking its offline path.
     */
    public void getPermissionsWithData(final String classvalue, final String barcodevalue) {
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.feature_story, CommonFeature.permission, branch, academicyear, usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                    Log.d("Permissions : ", isReceived + "***" + add + "***" + edit + "***" + view + "***" + delete + "***" + approval);
                    if (isReceived) {
                        permissionview = view;
                        permissionadd = add;
                        permissionedit = edit;
                        permissiondelete = delete;
                        permissionapproval = approval;
                        if (permissionadd.equals("1")) {
                            floatingActionButton.setVisibility(View.VISIBLE);
                        } else {
                            floatingActionButton.setVisibility(View.GONE);
                        }
                        if (permissionview.equals("0")) {
                            finish();
                        }
                        if (isFromStudentSearch != null) {
                            if (isFromStudentSearch.equals("yes")) {
                                loadJSON(classvalue, barcodevalue);
                            }
                        } else {
                            if (CommonValidation.isNull(isFromStudentSearch)) {
                                genarateUI();
                            } else {
                                CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                            }
                        }
                    } else {
                        floatingActionButton.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            floatingActionButton.setVisibility(View.GONE);
            genarateUI();
        }
    }

    /**
     * Code 14 (the add screen) reloads on any result. Code 32 reloads only on RESULT_OK with a
     * "dataSent" extra of "yes", and refreshes the dashboard first. Short-circuit evaluation means
     * data.hasExtra is reached only after the result and code checks pass.
     */
    @Override
    protected void onActivityResult(int mrequestCode, int mresultCode, Intent data) {
        super.onActivityResult(mrequestCode, mresultCode, data);
        if (mrequestCode == 14) {
            getPermissionsWithData(classvalue, barcodevalue);
        }
        if (mresultCode == Activity.RESULT_OK && mrequestCode == 32 && data.hasExtra("dataSent")) {
            String flag = data.getExtras().getString("dataSent");
            if (flag != null) {
                if (flag.equals("yes")) {
                    CommonDialogs.updateDashbboard(context, CommonFeature.feature_story);
                    getPermissionsWithData(classvalue, barcodevalue);
                }
            }
        }
    }

    /**
     * Pull-to-refresh and the reload button both arrive here and keep the current filter fields.
     */
    @Override
    public void onRefresh() {
        getPermissionsWithData(classvalue, barcodevalue);
    }

    /**
     * Clears the spinner first; loadJSON turns it back on for the duration of its request.
     */
    private void genarateUI() {
        swipeRefreshLayout.setRefreshing(false);
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON(classvalue, barcodevalue);
        } else {
            loadOfflineFromRealm();
        }
    }

    /**
     * The unchecked cast relies on CommonRealmAdmin returning a list of this type for the
     * featured_story_admin key. The filter is not applied here: empty strings are passed whatever
     * classvalue and barcodevalue hold. If no permission fetch ran this session, edit and delete
     * are passed as whatever the inherited fields held before.
     */
    public void loadOfflineFromRealm() {
        swipeRefreshLayout.setRefreshing(false);
        data = (List<AdminFeatureStoryData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.featured_story_admin, "", "");
        // An empty cache shows the retry dialog and the no-data view instead of an empty list.
        if (data.size() <= 0) {
            CommonInternetChecker.showConnectionErrorRetryDialog(AdminFeatureStoryFinal.this);
            CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
        } else {
            CommonInternetChecker.showFlash(context, "You can see only offline data");
            CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
            Log.d("offline_notice", data.toString());
            adapter = new AdminFeatureStoryAdapter(context, data, burl, permissionedit, permissiondelete);
            recyclerView.setAdapter(adapter);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the same value, 1, as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this matches a finger drag and not a
                // fling or settle.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolling can trigger a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // The sum equals the item count when the last item is on screen. Example: 10
                    // items, 4 visible, first visible at position 6 gives 4 + 6 = 10, so the next
                    // page is requested.
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems == totalItemCount)) {
                        userScrolled = false;
                        // Offline, nothing is requested, but userScrolled is already cleared, so
                        // another drag is needed before a retry.
                        if (CommonInternetChecker.isOnline(context)) {
                            loadMoreJSON(classvalue, barcodevalue);
                        }
                    }
                }
            }
        });
    }

    /**
     * Always fetches the first page. count is reset before the URL is built, so the path ends in
     * "Featuredstory/10/0/" (limit 10, offset 0). This path is the Retrofit base URL, and the
     * query fields are the call's arguments.
     */
    private void loadJSON(String classname, String barcode) {
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        swipeRefreshLayout.setRefreshing(true);
        String rest_api_url = AppConfig.rest_api_get_query_final + "Featuredstory" + "/" + 10 + "/" + String.valueOf(count) + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, rest_api_url, false);
        AdminFeatureStoryApiInterface featuredApi = retrofit.create(AdminFeatureStoryApiInterface.class);
        Call<AdminFeatureStoryJSONResponse> call = featuredApi.getJSONFinal(AppConfig.requestfrom, branch, academicyear, classname, barcode, username, usertype);
        call.enqueue(new Callback<AdminFeatureStoryJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeatureStoryJSONResponse> call, Response<AdminFeatureStoryJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Runs on every response, before success is checked, so the tutorial can appear
                // even when the server returns no data.
                AddTutorial();
                // A response that is not successful only stops the spinner and dialog; the list
                // view is left as it was.
                if (response.isSuccessful()) {
                    // The body's error flag means the server found nothing for this query, so the
                    // no-data view replaces the list.
                    if (response.body().getError()) {
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        data = response.body().getFeaturedstory();
                        if (data == null) {
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            data = response.body().getFeaturedstory();
                            Log.d("data", "Number of data received: " + data.size());
                            // A new adapter replaces any earlier one, so a refresh or filter
                            // change drops pages appended before.
                            adapter = new AdminFeatureStoryAdapter(AdminFeatureStoryFinal.this, data, burl, permissionedit, permissiondelete);
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            // Moves the offset past the first page so the next scroll requests
                            // offset 10.
                            count = count + 10;
                            // Only the first page is stored here; loadMoreJSON stores each later
                            // page as it arrives.
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.featured_story_admin);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminFeatureStoryJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Requests the page at the current offset. Example: after the first page count is 10, so the
     * path ends in "Featuredstory/10/10/". The query uses the field classvalue rather than the
     * classname parameter; the only caller passes that same field.
     */
    private void loadMoreJSON(String classname, String barcode) {
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request so the scroll listener ignores the bottom until this call
        // completes.
        loading = true;
        String rest_api_url = AppConfig.rest_api_get_query_final + "Featuredstory" + "/" + 10 + "/" + String.valueOf(count) + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, rest_api_url, false);
        AdminFeatureStoryApiInterface featuredApi = retrofit.create(AdminFeatureStoryApiInterface.class);
        Call<AdminFeatureStoryJSONResponse> call = featuredApi.getJSONFinal(AppConfig.requestfrom, branch, academicyear, classvalue, barcode, username, usertype);
        call.enqueue(new Callback<AdminFeatureStoryJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeatureStoryJSONResponse> call, Response<AdminFeatureStoryJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The error flag here is read as the end of the list; count is not advanced,
                    // so a later scroll asks for the same offset again.
                    if (response.body().getError()) {
                        Toast.makeText(getApplicationContext(), "No more Data found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        // Logs the size before the new page is appended.
                        Log.d("data", "Number of data received: " + data.size());
                        newFSData = response.body().getFeaturedstory();
                        if (newFSData != null) {
                            // curSize is read before addAll so the inserted range starts at the
                            // old end. Example: 10 items plus a page of 10 gives
                            // notifyItemRangeInserted(10, 10), and count becomes 20.
                            curSize = adapter.getItemCount();
                            data.addAll(newFSData);
                            count = count + 10;
                            adapter.notifyItemRangeInserted(curSize, newFSData.size());
                            CommonRealmAdmin.storeOffline(newFSData, CommonRealmAdmin.featured_story_admin);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminFeatureStoryJSONResponse> call, Throwable t) {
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
     * Shows the spotlight tutorial once, on the first launch recorded under TAG. It waits for
     * toolbar layout changes because the filter menu item's view can be found in the toolbar only
     * after the menu is inflated and laid out. The listener removes itself only once that view has
     * been found and the tutorial started, and the launch flag is cleared at the same time.
     */
    public void AddTutorial() {
        if (firstTimeSession.isFirstTimeActivityLaunch(TAG)) {
            toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mfilterView = v.findViewById(R.id.filter);
                    if (mfilterView != null) {

                        AdminCommonTutorial.showSportLightAddFilter(firstTimeSession, 0, AdminFeatureStoryFinal.this, floatingActionButton, getString(R.string.add_title), getString(R.string.add_des_fs), 80, mfilterView, getString(R.string.filter_title), getString(R.string.filter_disc), 80, FirstTimeSession.add, FirstTimeSession.filter);
                        firstTimeSession.setFirstTimeActivityLaunch(false, TAG);
                        toolbar.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Provides the R.id.filter item that AddTutorial and animateFilterIcon look up in the
        // toolbar.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.filter) {
            openFilterPopup();
        }
        if (id == android.R.id.home) {
            finish();
        }
        // The filter and home cases fall through to the superclass, whose result is returned in
        // every case.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Class and student filter dialog built from two plain spinners; choosing a class reloads the
     * student spinner for that class. Unlike openFilterPopup, it leaves isFilterOn and the filter
     * fields unchanged and passes the selection only as arguments.
     */
    public void openFilterPopupold() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AdminFeatureStoryFinal.this);
        View promptsView = LayoutInflater.from(AdminFeatureStoryFinal.this).inflate(R.layout.admin_calendar_filter_popup, null);
        Spinner sp_class, sp_student;
        sp_class = promptsView.findViewById(R.id.sp_class);
        sp_student = promptsView.findViewById(R.id.sp_student);
        CommonSpinner commonSpinner = new CommonSpinner(AdminFeatureStoryFinal.this);
        if (usertype.equals("Teacher")) {
            commonSpinner.getTeacherClassSpinnerWithDiv(branch, academicyear, username, sp_class, "", "");
        } else {
            commonSpinner.getAdminClassSpinnerWithDiv(branch, academicyear, sp_class, "", "");
        }
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String classId = sp_class.getSelectedItem().toString();
                commonSpinner.getStudentSpinner(branch, academicyear, classId, sp_student, "", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter Featuredstory").setView(promptsView).
                setPositiveButton("Filter", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        String[] castingTeam;
                        // Student entries are read as "name- code" and split on "- ", so "Name-
                        // 1001" gives the code "1001". With no real student chosen, the fixed text
                        // "test- Select All" splits to the code "Select All".
                        if (sp_student.getSelectedItem().toString().contains("-") && !sp_student.getSelectedItem().toString().equals("Select All")) {
                            String str = sp_student.getSelectedItem().toString();
                            castingTeam = str.split("- ");
                        } else {
                            String str = "test- Select All";
                            castingTeam = str.split("- ");
                        }
                        dialog.dismiss();
                        String classvalue = sp_class.getSelectedItem().toString();
                        getPermissionsWithData(classvalue, castingTeam[1]);
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });

// create an alert dialog
        AlertDialog alertD = alertDialogBuilder.create();

        alertD.show();
    }

    /**
     * Builds a full-width dialog pinned to the bottom of the screen with the same filter layout.
     * The keyboard is kept hidden and the view has no spacing. Gravity is set on the window's own
     * attributes and then copied into lp along with the width and height before lp is applied
     * back.
     */
    public void showNewFBLikePopup() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View toolbarView = inflater.inflate(R.layout.admin_calendar_filter_popup, null);

        final AlertDialog alert = alertDialog.create();
        alert.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        alert.setView(toolbarView, 0, 0, 0, 0);

        alert.setCanceledOnTouchOutside(true);
        alert.setCancelable(true);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = alert.getWindow();
        window.getAttributes().gravity = Gravity.BOTTOM;
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);


        Spinner sp_class, sp_student;
        sp_class = toolbarView.findViewById(R.id.sp_class);
        sp_student = toolbarView.findViewById(R.id.sp_student);
        CommonSpinner commonSpinner = new CommonSpinner(AdminFeatureStoryFinal.this);
        if (usertype.equals("Teacher")) {
            commonSpinner.getTeacherClassSpinnerWithDiv(branch, academicyear, username, sp_class, "", "");
        } else {
            commonSpinner.getAdminClassSpinnerWithDiv(branch, academicyear, sp_class, "", "");
        }
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String classId = sp_class.getSelectedItem().toString();
                commonSpinner.getStudentSpinner(branch, academicyear, classId, sp_student, "", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        alertDialog.setView(toolbarView);

        alert.show();
    }

    /**
     * Filter dialog with a searchable class spinner and a student spinner. Filter stores the
     * choice in the fields and isFilterOn, starts the icon animation and reloads. Reset clears the
     * choice and reloads unfiltered. Cancel changes nothing.
     */
    public void openFilterPopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AdminFeatureStoryFinal.this);
        View promptsView = LayoutInflater.from(AdminFeatureStoryFinal.this).inflate(R.layout.admin_calendar_filter_popup, null);
        SingleSpinnerSearchFinal sp_class;
        Spinner sp_student;
        sp_class = promptsView.findViewById(R.id.sp_classnew);
        sp_student = promptsView.findViewById(R.id.sp_student);
        CommonSpinner commonSpinner = new CommonSpinner(AdminFeatureStoryFinal.this);
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter Featured Story").setView(promptsView).
                setPositiveButton("Filter", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        String className = sp_class.getSelectedItem().toString();
                        // The positive button closes this dialog, so a fresh one is opened to ask
                        // again; the earlier choice is not carried into it unless a filter is
                        // already on.
                        if (className.equals("Select Class")) {
                            openFilterPopup();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                        } else {
                            String[] castingTeam;
                            if (sp_student.getSelectedItem().toString().contains("-") && !sp_student.getSelectedItem().toString().equals("Select All")) {
                                // The full entry text is kept in barcodeForSpinner so it can be
                                // passed back to the student spinner with "edit" when the dialog
                                // is reopened while the filter is on.
                                barcodeForSpinner = sp_student.getSelectedItem().toString();
                                String str = sp_student.getSelectedItem().toString();
                                castingTeam = str.split("- ");
                            } else {
                                barcodeForSpinner = "test- Select All";
                                String str = "test- Select All";
                                castingTeam = str.split("- ");
                            }

                            dialog.dismiss();
                            String classvalue = sp_class.getSelectedItem().toString();
                            Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                            isFilterOn = true;
                            animateFilterIcon(true);
                            // The fields are written before the reload, so genarateUI, refreshes
                            // and next-page loads all use the new filter.
                            AdminFeatureStoryFinal.this.classvalue = classvalue;
                            AdminFeatureStoryFinal.this.barcodevalue = castingTeam[1];
                            getPermissionsWithData(classvalue, castingTeam[1]);
                        }
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The fields are cleared before reloading, so the reload and every later page
                // request go out unfiltered.
                isFilterOn = false;
                classvalue = "";
                barcodevalue = "";
                getPermissionsWithData(classvalue, barcodevalue);
                animateFilterIcon(false);
                dialog.dismiss();
            }
        });

// create an alert dialog
        AlertDialog alertD = alertDialogBuilder.create();

        alertD.show();

        // With a filter on, the class spinner is filled in "edit" mode with the current class so
        // the previous choice is preselected; otherwise it starts with no selection.
        if (isFilterOn) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", classvalue, false);
        } else {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", false);
        }
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each class change refetches the students for that class, preselecting the stored
                // student entry only while the filter is on.
                String classId = sp_class.getSelectedItem().toString();
                if (isFilterOn) {
                    commonSpinner.getStudentSpinner(branch, academicyear, classId, sp_student, "edit", barcodeForSpinner);
                } else {
                    commonSpinner.getStudentSpinner(branch, academicyear, classId, sp_student, "", "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Needs the options menu to be inflated, since the filter view is looked up in the toolbar.
     * true starts filter_active_animation on the icon and false clears it, which openFilterPopup
     * and Reset use to mark whether a filter is active.
     */
    public void animateFilterIcon(boolean animate) {
        View view = toolbar.findViewById(R.id.filter);
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.filter_active_animation);
        if (animate) {
            view.startAnimation(rotateAnimation);
        } else {
            view.clearAnimation();
        }
    }
}
