/*
 * Shows the signed-in admin's sent SMS records as a paged list and lets the admin open the compose
 * screen for a chosen audience. The first page loads after layout when the device is online, and
 * again on pull-to-refresh or the reload button; scrolling down to the last row requests the next
 * page. Both requests go through the same Retrofit endpoint with a page size of 10 and an offset
 * kept in count, which is reset for the first page and advanced only when a page returns rows. A
 * floating action button expands a four-entry menu, and each entry starts AdminSendSMSAdd with a
 * different "type" extra.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Handles pull-to-refresh itself, so the swipe layout and the reload button both go through
 * onRefresh and reload from offset zero.
 */
public class AdminSendSMSStudentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static String TAG = "AdminSendSMSStudentFragment";
    /**
     * The user fields are filled once in onCreateView from UserDataSQLite and sent with every list
     * request, and burl comes from CommonSubdomain and is handed to each new adapter.
     */
    String name, branch, username, barcode, academicyear, burl;
    Toolbar toolbar;

    String from;
    /**
     * count is the offset of the next page (0, then 10, 20 and so on), and curSize is the
     * adapter's item count after the latest update.
     */
    int count, curSize;
    Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    String datefrom, dateto, leavetype, status1, leavefor;
    FirstTimeSession firstTimeSession;
    private RecyclerView recyclerView;
    /**
     * Static, so this list and the layout manager below are shared by every instance of the
     * fragment; loadMoreJSON appends pages to the list that loadJSON gave the adapter.
     */
    private static List<AdminSendSMSData> data;
    private static LinearLayoutManager layoutManager;
    Button btnGoBack, reloadbtn;
    LinearLayout loadMoreProgress;
    FloatingActionButton fab;
    View mFilterView;

    List<AdminSendSMSData> newData;

    int totalApproved = 0, totalRejected = 0, totalPending = 0;
    String lebal_assigned = "", lebal_close = "", lebal_under = "";
    private AdminSendSMSAdapter adapter;
    /**
     * Starts true so the first scroll to the end can page without a drag, and is cleared after
     * each page request until the user drags again.
     */
    private boolean userScrolled = true;

    private String message;

    /**
     * loading is true only while a next-page request is in flight, which keeps the scroll listener
     * from starting a second one.
     */
    boolean loading, isFilterOn;
    Realm adminSendSMS;
    int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;
    LinearLayout nodatafoundiew;

    int presentClose;
    int presentUnder_P;
    int presentAssigned;

    LinearLayout fabLayout0, fabLayout1, fabLayout2, fabLayout3;
    RelativeLayout rl_fab;
    View fabBGLayout;
    FloatingActionButton fab_students, fab_parents, fab_staff, fab_custom;

    //for filter
    String user = "empty", usertype = "empty", fromtime = "empty", totime = "empty";

    //time
    int mYear, mMonth, mDay;

    /**
     * Records whether the menu is expanded, so that fab clicks alternate between opening and
     * closing and the +135 and -135 rotations stay paired.
     */
    boolean isFABOpen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The filter defaults below are set before the first load, because loadJSON compares
        // datefrom and dateto against "empty".
        View view = inflater.inflate(R.layout.admin_send_sms_student_fragment, container, false);

        from = "activity";
        context = getActivity();
        burl = CommonSubdomain.getSubdomain(context);
        datefrom = "empty";
        dateto = "empty";
        leavetype = "";
        status1 = "";
        leavefor = "";

        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        loadMoreProgress = view.findViewById(R.id.loadMoreProgress);

        UserDataSQLite userData = new UserDataSQLite(context);
        name = userData.getName();
        branch = userData.getBranch();
        username = userData.getUsername();
        barcode = userData.getBarcode();
        academicyear = userData.getAcademicyear();

        firstTimeSession = new FirstTimeSession(context);

        recyclerView = view.findViewById(R.id.recycler_view);
        nodatafoundiew = view.findViewById(R.id.nodatafoundview);

        reloadbtn = view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        // Closes the host activity rather than popping a back stack entry.
        btnGoBack.setOnClickListener(view1 -> getActivity().finish());
        // Rows do not change the RecyclerView's own size, which lets inserts skip a full relayout.
        recyclerView.setHasFixedSize(true);

        //  Creating the vertical ListView
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        //for lazyloading
        implementScrollListener();

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the swipe layout is attached; when offline, nothing
        // is requested and the list stays as inflated until the user refreshes.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                }
            }

        });

//      Fab
        initFab(view);

        return view;

    }

    /**
     * Binds the expandable FAB menu. The main fab toggles it, and the dimmed background and every
     * entry close it. Each entry starts AdminSendSMSAdd with mod "add", a type of Student, Parent,
     * Staff or Custom, and the same request code CommonFeature.rc_send_sms.
     */
    public void initFab(View v) {
        fabLayout0 = (LinearLayout) v.findViewById(R.id.fabLayout0);
        fabLayout1 = (LinearLayout) v.findViewById(R.id.fabLayout1);
        fabLayout2 = (LinearLayout) v.findViewById(R.id.fabLayout2);
        fabLayout3 = (LinearLayout) v.findViewById(R.id.fabLayout3);

        fab = (FloatingActionButton) v.findViewById(R.id.fab);
        fab_students = (FloatingActionButton) v.findViewById(R.id.fab_students);
        fab_parents = (FloatingActionButton) v.findViewById(R.id.fab_parents);
        fab_staff = (FloatingActionButton) v.findViewById(R.id.fab_staff);
        fab_custom = (FloatingActionButton) v.findViewById(R.id.fab_custom);
        fabBGLayout =  v.findViewById(R.id.fabBGLayout);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFABOpen) {
                    showFABMenu();
                } else {
                    closeFABMenu();
                }
            }
        });

        fabBGLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFABMenu();
            }
        });

        fab_students.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v){
                closeFABMenu();

                //open the send SMS screen for students
                Intent intent = new Intent(context, AdminSendSMSAdd.class);
                intent.putExtra("mod", "add");
                intent.putExtra("type", "Student");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }

        });

        fab_parents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFABMenu();

                //open the send SMS screen for parents
                Intent intent = new Intent(context, AdminSendSMSAdd.class);
                intent.putExtra("mod", "add");
                intent.putExtra("type", "Parent");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });

        fab_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFABMenu();

                //open the send SMS screen for staff
                Intent intent = new Intent(context, AdminSendSMSAdd.class);
                intent.putExtra("mod", "add");
                intent.putExtra("type", "Staff");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });

        fab_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFABMenu();

                //open the send SMS screen for custom numbers
                Intent intent = new Intent(context, AdminSendSMSAdd.class);
                intent.putExtra("mod", "add");
                intent.putExtra("type", "Custom");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });

        rl_fab = v.findViewById(R.id.rl_fab);
        // Raised above its siblings so the menu draws over the list and the swipe layout.
        rl_fab.bringToFront();
        rl_fab.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the entries visible before sliding them up, with offsets standard_60, standard_120,
     * standard_180 and standard_240 for fabLayout1, 3, 2 and 0 respectively, so they stack in that
     * order above the fab.
     */
    private void showFABMenu(){

        isFABOpen=true;

        fabLayout0.setVisibility(View.VISIBLE);
        fabLayout1.setVisibility(View.VISIBLE);
        fabLayout3.setVisibility(View.VISIBLE);

        // fabLayout2 is hidden when the usertype filter is Student or Parent and shown otherwise;
        // usertype starts as "empty", which shows it.
        if(usertype.equals("Student") || usertype.equals("Parent")){
            fabLayout2.setVisibility(View.GONE);
        } else{
            fabLayout2.setVisibility(View.VISIBLE);
        }

        fabBGLayout.setVisibility(View.VISIBLE);

        fab.animate().rotationBy(135);
        fabLayout0.animate().translationY(-getResources().getDimension(R.dimen.standard_240));
        fabLayout1.animate().translationY(-getResources().getDimension(R.dimen.standard_60));
        fabLayout3.animate().translationY(-getResources().getDimension(R.dimen.standard_120));
        fabLayout2.animate().translationY(-getResources().getDimension(R.dimen.standard_180));
    }

    /**
     * Slides all entries back to the fab and rotates it back by 135 degrees, but only hides them
     * once fabLayout3's animation ends, so they stay visible while they move.
     */
    private void closeFABMenu(){
        isFABOpen=false;

        fabBGLayout.setVisibility(View.GONE);

        fab.animate().rotationBy(-135);
        fabLayout0.animate().translationY(0);
        fabLayout1.animate().translationY(0);
        fabLayout2.animate().translationY(0);
        fabLayout3.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Rechecked at the end because the menu may have been reopened while the close
                // animation ran; in that case the entries must stay visible.
                if(!isFABOpen){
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

    @Override
    public void onRefresh() {

        datefrom = "empty";
        dateto = "empty";
        leavetype = "";
        status1 = "";
        leavefor = "";
        isFilterOn = false;

        loadJSON();
    }

    /**
     * Adds the lazy-loading listener that calls loadMoreJSON when the last row comes into view
     * while scrolling down.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If scroll state is touch scroll then set userScrolled
                // true
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls are checked, so scrolling back up never triggers a page
                // request.
                if (dy > 0) {
                    // scrolling down

                    //Calculating the visible, total, pastVisible items
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager
                            .findFirstVisibleItemPosition();

                    //log for trouble shoot
                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);

                    //load the next page once the end of the list is reached
                    if (!loading && userScrolled) {

                        // The visible row count plus the first visible position equals the total
                        // only when the last row is on screen. For example, with 20 rows, 5
                        // visible and the first at 15, 5 + 15 = 20, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {

                            // Cleared before the request so further scroll events from the same
                            // gesture cannot fire another one; a new drag sets it again.
                            userScrolled = false;
                            loadMoreJSON();

                        }
                    }

                }
            }
        });
    }

    //Loads the first page of sent SMS
    public void loadJSON() {

        // Restarting at offset zero means the response replaces the list through a new adapter
        // instead of being appended.
        count = 0;

        // When only one date bound is set, it is copied to the other, so a single date becomes a
        // one-day range. For example, datefrom "empty" and dateto D gives both D.
        if (!dateto.equals("empty") && datefrom.equals("empty")) {
            datefrom = dateto;
        }

        if (!datefrom.equals("empty") && dateto.equals("empty")) {
            dateto = datefrom;
        }

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String baseurl = AppConfig.rest_api_server_side_table + "sentsmstablemobile/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminSendApiInterface apiService = retrofit.create(AdminSendApiInterface.class);

        // Arguments include the page size "10" and the offset count as strings, plus the user,
        // usertype, fromtime and totime filter values.
        Call<AdminSendJSONResponse> call = apiService.getSentSMS(AppConfig.requestfrom, branch, academicyear, username, "", "false",
                "10", ""+count, user, usertype, fromtime, totime);

        call.enqueue(new Callback<AdminSendJSONResponse>() {

            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {

                // The refresh spinner and progress dialog are dismissed on every response,
                // successful or not. A non-2xx response changes nothing else on screen.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    Log.d("api","success");
                    // A response that reports an error, or returns an empty result, shows the
                    // no-data view instead of the list.
                    if (response.body().getError()) {

                        //error
                        Log.d("api","error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    }
                    else{
                        data = response.body().getResult();

                        Log.d("api","no of data : "+data.size());

                        //validate empty
                        if (data.size() == 0){
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);

                        }
                        else {

                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);

                            //Setting adapter to show the items in the cards
                            adapter = new AdminSendSMSAdapter(context, data, burl);
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            count += 10;
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api","failed");
                Log.d("Error", String.valueOf(t.getMessage()));

                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Any transport failure also hides the list. A timeout additionally shows a
                // slow-connection message, while other failures show nothing beyond the log.
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);

                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches the page at offset count with the same parameters as loadJSON and appends it to the
     * list. It uses the adapter and data set by loadJSON, and it clears loading and the footer
     * progress in both callbacks so the scroll listener can page again.
     */
    private void loadMoreJSON() {

        //Loads the next page of sent SMS and appends it to the list
        Toast.makeText(context, "load more", Toast.LENGTH_SHORT).show();
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;

        // Mirrors a single date bound into the other, the same way loadJSON does.
        if(!dateto.equals("empty") && datefrom.equals("empty")){
            datefrom = dateto;
        }

        if(!datefrom.equals("empty") && dateto.equals("empty")){
            dateto = datefrom;
        }

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String baseurl = AppConfig.rest_api_server_side_table + "sentsmstablemobile/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminSendApiInterface apiService = retrofit.create(AdminSendApiInterface.class);

        Call<AdminSendJSONResponse> call = apiService.getSentSMS(AppConfig.requestfrom, branch, academicyear, username, "", "false",
                "10", ""+count, user, usertype, fromtime, totime);
        call.enqueue(new Callback<AdminSendJSONResponse>() {

            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {

                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                loading = false;
                loadMoreProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {

                    Log.d("api","success");

                    // Both an error flag and an empty page are reported as no more data, and count
                    // stays unchanged, so the next scroll to the end asks for the same offset
                    // again.
                    if (response.body().getError()) {

                        //error
                        Log.d("api","error");
                        CommonToast.noMoreDataFound(context);
                    }
                    else {

                        newData = response.body().getResult();
                        Log.d("api","no of data : "+newData.size());

                        //validate empty
                        if (newData.size() == 0){

                            CommonToast.noMoreDataFound(context);
                        }
                        else {

                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                            // The size is read before appending so the inserted range starts at
                            // the old end. For example, 10 existing rows plus 10 new ones notifies
                            // positions 10 to 19, and count then moves from 10 to 20.
                            curSize = adapter.getItemCount();
                            data.addAll(newData);
                            //Notifying the adapter that data has been added or changed
                            adapter.notifyItemRangeInserted(curSize, newData.size());
                            curSize = adapter.getItemCount();
                            count += 10;

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {

                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                // On failure the rows already shown are kept; only the footer progress and the
                // loading flag are reset.
                loadMoreProgress.setVisibility(View.GONE);
                loading = false;
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }

        });

    }

}
