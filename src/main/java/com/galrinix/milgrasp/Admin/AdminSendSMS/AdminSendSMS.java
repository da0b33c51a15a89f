/*
 * Shows an admin a paged list of sent SMS records and lets them send new ones or filter the list.
 * When online, loadJSON fetches the first page of 10 through Retrofit, rebuilds the adapter and
 * stores that page in Realm. When offline, the stored records are shown instead. Scrolling to the
 * bottom calls loadMoreJSON, which appends further pages using the shared offset count and the
 * loading and userScrolled flags. The floating menu opens AdminSendSMSAdd with a recipient type,
 * and the list reloads when that screen returns. The filter dialog sets usertypeToView, fromtime
 * and totime, which every request sends, and uses "empty" to mean no filter.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.animation.Animator;
import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Registered as the SwipeRefreshLayout listener, so a pull-down gesture calls onRefresh and
 * reloads from offset 0.
 */
public class AdminSendSMS extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static String TAG = AdminSendSMSStudentFragment.class.getSimpleName();
    Context context;
    Toolbar toolbar;
    RelativeLayout main_layout;
    LinearLayout nodatafoundiew;
    LinearLayout loadMoreProgress;
    private RecyclerView recyclerView;
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    Button reloadbtn, btnGoBack;
    private static LinearLayoutManager layoutManager;
    /**
     * The list bound to the current adapter. loadJSON and the offline path replace it with a new
     * list. loadMoreJSON appends to it in place, so it must stay the same list object the adapter
     * was built with.
     */
    private static List<AdminSendSMSData> data;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AdminSendSMSAdapter adapter;

    //for pagination
    int totalItemCount, visibleItemCount, pastVisiblesItems;
    /**
     * Offset of the next page sent to the server. loadJSON resets it to 0, and each non-empty page
     * adds 10. For example, after the first page and two more pages it is 30.
     */
    int count;
    /**
     * True while a load-more request is in flight. The scroll listener will not start another one
     * until a callback sets it back to false. loadJSON does not touch it.
     */
    boolean loading;
    List<AdminSendSMSData> newData;
    /**
     * The adapter's item count, captured after a page is shown.
     */
    int curSize;
    FirstTimeSession firstTimeSession;
    //for fab
    RelativeLayout rl_fab;
    FloatingActionButton fab, fab_students, fab_parents, fab_staff, fab_custom;
    LinearLayout fabLayout0, fabLayout1, fabLayout2, fabLayout3;
    View fabBGLayout;
    //for filter
    View mFilterView;
    boolean isFilterOn;
    int presentAssigned, presentUnder_P, presentClose;
    int totalApproved = 0;
    int totalRejected = 0;
    int totalPending = 0;
    String lebal_assigned = "";
    String lebal_close = "";
    String lebal_under = "";
    int mYear;
    int mMonth;
    int mDay;
    private String message;
    String username;
    String barcode;
    String name;
    String branch;
    String burl;
    /**
     * Starts as "empty" and is replaced by the "user" intent extra when present. It is passed
     * unchanged to every page request.
     */
    String user;
    String academicyear;
    String from;
    Realm adminSendSMS;
    String fromtime;
    String totime;
    /**
     * Filter values sent with each request. "empty" stands for no filter, and the Reset button
     * restores that value.
     */
    String usertypeToView;
    /**
     * Starts true and is cleared when a load-more is triggered. It is set again only when a new
     * touch scroll begins, so each drag gesture can request at most one extra page.
     */
    private boolean userScrolled = true;
    /**
     * Tracks whether the floating menu is expanded. The fab click uses it to alternate between
     * opening and closing, which keeps the relative rotation balanced.
     */
    boolean isFABOpen = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_send_sms);
        from = "activity";
        context = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Send SMS");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Subdomain for this install; it is handed to the adapter.
        burl = CommonSubdomain.getSubdomain(context);
        isFilterOn = false;
        // The filter fields must hold the "empty" marker before the first request is built.
        user = "empty";
        usertypeToView = "empty";
        fromtime = "empty";
        totime = "empty";
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        //loading api
        CommonApis loadingApi = new CommonApis(context);
        loadingApi.getStatus(context, CommonString.Send_SMS);
        Intent i = getIntent();
        // When the caller passes a "user" extra, every request is limited to that value.
        if (i != null && i.hasExtra("user")) {
            user = i.getStringExtra("user");
        }
        loadMoreProgress = findViewById(R.id.loadMoreProgress);

        UserDataSQLite userdata = new UserDataSQLite(context);
        name = userdata.getName();
        branch = userdata.getBranch();
        username = userdata.getUsername();
        barcode = userdata.getBarcode();
        academicyear = userdata.getAcademicyear();


        firstTimeSession = new FirstTimeSession(context);
        main_layout = findViewById(R.id.main_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        nodatafoundiew = findViewById(R.id.nodatafoundview);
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
            public void onClick(View v) {
                finish();
            }
        });


        // Item changes do not alter the RecyclerView's own size, which lets appended pages avoid a
        // full relayout.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Registered before any data loads, so scrolling works from the first page onward.
        implementScrollListener();

        //pull to refresh
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so the work runs after the view hierarchy is attached. From there it chooses
        // between a network load and the Realm copy.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CommonInternetChecker.isOnline(context)) {
                    initViews();
                } else {
                    // Offline fallback: reads the records loadJSON last stored under send_sms.
                    // count stays 0, so a later load-more requests the first page again.
                    data = (List<AdminSendSMSData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.send_sms, "", "");
                    // With nothing stored, the list is hidden, the empty view is shown and a retry
                    // dialog appears. Otherwise the stored records are shown behind a flash
                    // message.
                    if (data.size() <= 0) {
                        CommonInternetChecker.showConnectionErrorRetryDialog(context);
                        swipeRefreshLayout.setRefreshing(false);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                    } else {
                        CommonInternetChecker.showFlash(context, "You can see only offline data");
                        swipeRefreshLayout.setRefreshing(false);
                        nodatafoundiew.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        adapter = new AdminSendSMSAdapter(context, data, burl);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        });
        // Wired after the list so rl_fab can be brought in front of it.
        initFab();
    }

    /**
     * Finds the floating menu views, attaches the click handlers and makes the container visible
     * above the list.
     */
    public void initFab() {
        fabLayout0 = (LinearLayout) findViewById(R.id.fabLayout0);
        fabLayout1 = (LinearLayout) findViewById(R.id.fabLayout1);
        fabLayout2 = (LinearLayout) findViewById(R.id.fabLayout2);
        fabLayout3 = (LinearLayout) findViewById(R.id.fabLayout3);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab_students = (FloatingActionButton) findViewById(R.id.fab_students);
        fab_parents = (FloatingActionButton) findViewById(R.id.fab_parents);
        fab_staff = (FloatingActionButton) findViewById(R.id.fab_staff);
        fab_custom = (FloatingActionButton) findViewById(R.id.fab_custom);
        fabBGLayout = findViewById(R.id.fabBGLayout);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu opens or closes only when online, because every option leads to sending
                // a message.
                if (CommonInternetChecker.isOnline(context)) {
                    if (!isFABOpen) {
                        showFABMenu();
                    } else {
                        closeFABMenu();
                    }
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet Connection");
                }
            }
        });
        // The dimmed background is only visible while the menu is open; tapping it closes the
        // menu.
        fabBGLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFABMenu();
            }
        });
        // Each of the four option buttons closes the menu and starts AdminSendSMSAdd. The "type"
        // extra is Student, Parent, Staff or Custom, and the request code is rc_send_sms, which
        // onActivityResult checks before reloading.
        fab_students.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFABMenu();
                Intent intent = new Intent(context, AdminSendSMSAdd.class);
                intent.putExtra("type", "Student");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });
        fab_parents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFABMenu();
                Intent intent = new Intent(context, AdminSendSMSAdd.class);
                intent.putExtra("type", "Parent");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });
        fab_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFABMenu();
                Intent intent = new Intent(context, AdminSendSMSAdd.class);
                intent.putExtra("type", "Staff");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });
        fab_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFABMenu();
                Intent intent = new Intent(context, AdminSendSMSAdd.class);
                intent.putExtra("type", "Custom");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });
        rl_fab = findViewById(R.id.rl_fab);
        // Raises the floating menu above the RecyclerView and swipe layout so its buttons receive
        // touches.
        rl_fab.bringToFront();
        rl_fab.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the four option rows and the background, then animates them upward. From the fab
     * outward the rows sit at 60, 120, 180 and 240 dimension units: layout1, then layout3, then
     * layout2, then layout0.
     */
    private void showFABMenu() {
        isFABOpen = true;
        fabLayout0.setVisibility(View.VISIBLE);
        fabLayout1.setVisibility(View.VISIBLE);
        fabLayout2.setVisibility(View.VISIBLE);
        fabLayout3.setVisibility(View.VISIBLE);
        fabBGLayout.setVisibility(View.VISIBLE);

        // rotationBy is relative, so closeFABMenu must undo exactly this 135 degrees. Two opens in
        // a row would leave the icon turned.
        fab.animate().rotationBy(135);
        fabLayout0.animate().translationY(-getResources().getDimension(R.dimen.standard_240));
        fabLayout1.animate().translationY(-getResources().getDimension(R.dimen.standard_60));
        fabLayout3.animate().translationY(-getResources().getDimension(R.dimen.standard_120));
        fabLayout2.animate().translationY(-getResources().getDimension(R.dimen.standard_180));
    }

    /**
     * Hides the background at once and slides the rows back to 0. The rows become GONE only when
     * the animation ends.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        fabBGLayout.setVisibility(View.GONE);
        fab.animate().rotationBy(-135);
        fabLayout0.animate().translationY(0);
        fabLayout1.animate().translationY(0);
        fabLayout2.animate().translationY(0);
        // Only fabLayout3's animation carries the end listener. The four rows are hidden together
        // when it finishes.
        fabLayout3.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked again because the menu may have been reopened during the slide. In that
                // case the rows must stay visible.
                if (!isFABOpen) {
                    fabLayout0.setVisibility(View.GONE);
                    fabLayout1.setVisibility(View.GONE);
                    fabLayout2.setVisibility(View.GONE);
                    fabLayout3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Pull to refresh and the reload button both restart from the first page through initViews.
     */
    @Override
    public void onRefresh() {
        initViews();
    }

    //for get result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads only when CommonIntents.recieveReturnIntent accepts this request and
        // result for rc_send_sms.
        if (CommonIntents.recieveReturnIntent(requestCode, resultCode, data, CommonFeature.rc_send_sms)) {
            initViews();
        }
    }

    /**
     * Sends no request when offline, so the current list is left as it is.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    /**
     * Adds the listener that triggers loadMoreJSON when the last loaded item scrolls into view.
     */
    private void implementScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView touch-scroll constant and RecyclerView's dragging state share
                // the value 1, so this catches the start of a finger drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can reach the end of the list, so upward ones are ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    Log.i("is userscrolled on sced", userScrolled + "");
                    Log.i("is loading", loading + "");
                    Log.i("is visibleItemCount", visibleItemCount + "");
                    Log.i("is totalItemCount", totalItemCount + "");
                    Log.i("is pastVisiblesItems", pastVisiblesItems + "");
                    if (!loading && userScrolled) {
                        // The end is reached when the first visible position plus the number of
                        // visible children equals the item count. For example, 4 plus 6 equals 10
                        // with 10 items loaded, which triggers a load.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            // Cleared before the request so the further scroll events of the same
                            // fling cannot queue more pages.
                            userScrolled = false;
                            if (CommonInternetChecker.isOnline(context)) {
                                loadMoreJSON();
                            }
                        }
                    }
                }
            }
        });
    }

    //load data
    public void loadJSON() {
        // Restarting at offset 0 makes this a full reload that replaces earlier pages instead of
        // appending.
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Both loadJSON and loadMoreJSON call this same endpoint.
        String dupurl = AppConfig.rest_api_server_side_table + "sentsmstablemobile/";
        Retrofit retroClient = CommonNetworking.getRetroClient(context, dupurl, false);
        AdminSendApiInterface apiInterface = retroClient.create(AdminSendApiInterface.class);
        // Arguments in order: request source, branch, academic year, username, an empty string,
        // "false", page size "10", the offset as text, then the user restriction and the three
        // filter values.
        Call<AdminSendJSONResponse> call = apiInterface.getSentSMS(
                AppConfig.requestfrom,
                branch,
                academicyear,
                username,
                "",
                "false",
                "10",
                count + "", user, usertypeToView, fromtime, totime
        );

        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                // The spinner and dialog are cleared first, so they stop even when the body is not
                // used.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    Log.d("api", "success");

                    // A body with its error flag set is shown as "no data", not as a failure.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    } else {
                        // Replaces the list and adapter outright, so any previously appended pages
                        // are dropped.
                        data = response.body().getResult();
                        Log.d("api", "no of data : " + data.size());

                        if (data.size() == 0) {
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                            adapter = new AdminSendSMSAdapter(context, data, burl);
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            // The next load-more asks for offset 10.
                            count += 10;
                            //offline save data
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.send_sms);

                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A network failure hides the list and shows the empty view. A timeout also gets
                // its own message.
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Requests the next page at the current count and appends it to the existing adapter list.
     */
    private void loadMoreJSON() {
        Toast.makeText(context, "load more", Toast.LENGTH_SHORT).show();
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set before the request so the scroll listener cannot start a second one.
        loading = true;
        //show progress dialog
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String dupurl = AppConfig.rest_api_server_side_table + "sentsmstablemobile/";
        Retrofit retroClient = CommonNetworking.getRetroClient(context, dupurl, false);
        AdminSendApiInterface apiInterface = retroClient.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = apiInterface.getSentSMS(
                AppConfig.requestfrom,
                branch,
                academicyear,
                username,
                "",
                "false",
                "10",
                count + "", user, usertypeToView, fromtime, totime
        );

        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Cleared in both callbacks so later scrolls can request again.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    // An error flag or an empty page means the end of the list. count is left
                    // unchanged, so the next trigger asks for the same offset.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonToast.noMoreDataFound(context);
                    } else {
                        newData = response.body().getResult();
                        Log.d("api", "no of data : " + newData.size());

                        if (newData.size() == 0) {
                            CommonToast.noMoreDataFound(context);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);

                            // Reads the same result list again.
                            newData = response.body().getResult();
                            // data still refers to the list the adapter was built with, so the
                            // new page is appended to the adapter's list.
                            curSize = adapter.getItemCount();
                            data.addAll(newData);
                            // Each appended page advances the offset once by 10, matching the
                            // page size of 10.
                            // curSize is read before appending, so it is the adapter's previous
                            // count, and the inserted range begins at that position with the
                            // length of the new page.
                            adapter.notifyItemRangeInserted(curSize, newData.size());
                            // The adapter count now includes the appended page.
                            curSize = adapter.getItemCount();
                            count += 10;
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                // On failure count is not advanced, so a later scroll retries the same page.
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    ///////////////////////////////////////////filter////////////////////////////////
    public void showFilterPopup() {
        // Recipient types offered by the filter, in the same order as the floating menu options.
        List<String> mUserTypeList;
        mUserTypeList = new ArrayList<String>();
        mUserTypeList.add("Student");
        mUserTypeList.add("Parent");
        mUserTypeList.add("Staff");
        mUserTypeList.add("Custom");
        AlertDialog.Builder builder;
        //for alert dialog
        builder = new AlertDialog.Builder(context);
        LayoutInflater inflater1 = LayoutInflater.from(context);
        // Inflated without a parent because the AlertDialog becomes its container.
        View view1 = inflater1.inflate(R.layout.common_usertype_date_range_send_email_filter, null);


        Spinner sp_usertype = (Spinner) view1.findViewById(R.id.sp_usertype);
        EditText et_datefrom = (EditText) view1.findViewById(R.id.datefrom);
        EditText et_dateto = (EditText) view1.findViewById(R.id.dateto);

        // The two date fields are linked through CommonDate so each picker is set up with the
        // other field as its counterpart.
        CommonDate.setDatePickerDateFrom(context, et_datefrom, et_dateto);
        CommonDate.setDatePickerDateTo(context, et_dateto, et_datefrom);


        // The dialog is shown before its fields are prefilled; the block after show() restores the
        // current filter.
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(view1)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        animateFilterIcon(true);
                        //get the data from spinner
                        usertypeToView = sp_usertype.getSelectedItem().toString();
                        //get the date , if null , leave empty
                        String datefrom = et_datefrom.getText().toString();
                        // A blank field becomes the "empty" marker, so the server receives no date
                        // bound for that side.
                        if (!CommonValidation.isNotNull(datefrom)) {
                            fromtime = "empty";
                        } else {
                            fromtime = datefrom;
                        }
                        String dateto = et_dateto.getText().toString();
                        if (!CommonValidation.isNotNull(dateto)) {
                            totime = "empty";
                        } else {
                            totime = dateto;
                        }

                        //init views
                        initViews();
                        // The reload has already been requested when the dialog closes.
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
                        Toast.makeText(context, "The filter is removed !", Toast.LENGTH_SHORT).show();
                        // Clears all three filter values back to "empty" and stops the icon
                        // animation before reloading.
                        isFilterOn = false;
                        animateFilterIcon(false);
                        //reset local colums
                        usertypeToView = "empty";
                        fromtime = "empty";
                        totime = "empty";
                        //init views
                        initViews();
                        dialog.dismiss();
                    }
                })
                .show();
        //set values if isfilter on
        if (isFilterOn) {
            // With a filter active, the spinner is filled in "edit" mode with the current type
            // preselected; otherwise it uses "add" mode.
            CommonSpinner.populateSpinner(context, mUserTypeList, sp_usertype, "edit", usertypeToView);
            // Date fields are filled only when a date was chosen, so the "empty" marker never
            // appears as text.
            if (fromtime != "empty") {
                et_datefrom.setText(fromtime);
            }
            if (totime != "empty") {
                et_dateto.setText(totime);
            }
        } else {
            CommonSpinner.populateSpinner(context, mUserTypeList, sp_usertype, "add", usertypeToView);
        }

    }

    /**
     * Pulses the toolbar filter icon while a filter is on, and stops it on reset.
     */
    public void animateFilterIcon(boolean status) {
        // The filter menu item must already be inflated into the toolbar for this lookup to find
        // it.
        View itemView = toolbar.findViewById(R.id.filter);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (status) {
            itemView.startAnimation(animation);
        } else {
            itemView.clearAnimation();
            animation.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the filter item that onOptionsItemSelected and animateFilterIcon use.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //close
        if (id == android.R.id.home) {
            // The toolbar up arrow closes this screen.
            finish();
        }
        if (id == R.id.filter) {
            // Opens the filter dialog, prefilled with the current filter when one is active.
            showFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }
}
