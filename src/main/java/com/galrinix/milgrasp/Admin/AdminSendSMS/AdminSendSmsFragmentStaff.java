package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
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

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AdminSendSmsFragmentStaff extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout; // variable for swipe to refresh

    private boolean userScrolled = true; // boolean for recycler view scroll listener

    private static List<AdminSendSMSData> data; // data set for adapter

    private AdminSendSMSAdapter adapter; // adapter

    //variables for load more view
    int count;
    int curSize;
    boolean loading;

    //recyclerview layout manager
    LinearLayoutManager layoutManager;
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    //recycler view
    RecyclerView recyclerView;

    //variable for no data found view
    LinearLayout nodatafoundiew;

    //booleans for filter
    boolean isFilterOn;

    //String for filter
    String usertypeToView, user, fromtime, totime;

    LinearLayout loadMoreProgress;

    //common progress dialog
    ProgressDialog progressDialog;

    // First Time Session Management
    FirstTimeSession firstTimeSession;

    //String
    String usertype, name, branch, username, barcode, academicyear, burl;

    // sqlite object
    UserDataSQLite userDataSQLite;

    //Context
    Context context;

    //common spinner
    CommonSpinner commonSpinner;

    List<AdminSendSMSData> newData;

    RelativeLayout main_layout;

    FloatingActionButton fab_add;

    Button btnGoBack,reloadbtn;

    /**
     * Both parameters are ignored and the arguments bundle stays empty; all inputs come from the
     * host activity's intent and the local user store instead.
     */
    public static AdminSendSmsFragmentStaff newInstance(String param1, String param2) {
        AdminSendSmsFragmentStaff fragment = new AdminSendSmsFragmentStaff();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public AdminSendSmsFragmentStaff() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_admin_send_sms_fragment_staff, container, false);

        //context of activity
        context = getActivity();
        burl = CommonSubdomain.getSubdomain(context);

        // Filter values start as the "empty" placeholder, which the server query receives when no
        // filter is set. They are reset each time the view is created, so a recreated view loses
        // any active filter.
        isFilterOn = false;
        user = "empty";
        usertypeToView = "empty";
        fromtime = "empty";
        totime = "empty";

        //progress dialog
        progressDialog = new ProgressDialog(context);

        //common spinner
        commonSpinner = new CommonSpinner(context);

        //swipe refresh layout and its colours
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        reloadbtn = view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Status for the Send SMS feature is requested as soon as the view is created, before any
        // list data is loaded.
        new CommonApis(context).getStatus(context,CommonString.Send_SMS);

        //get values from intent
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // user stays "empty" unless the launching intent names one, so by default the list is
            // not limited to a single user.
            if (intent.hasExtra("user")) {
                user = intent.getStringExtra("user");
            }
        }

        loadMoreProgress = view.findViewById(R.id.loadMoreProgress);

        //get user details from sqlite
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();

        // First Time Session Manager
        firstTimeSession = new FirstTimeSession(context);

        //layouts
        main_layout = view.findViewById(R.id.main_layout);

        //recyclerview
        recyclerView = view.findViewById(R.id.recycler_view);

        //no data found view
        nodatafoundiew = view.findViewById(R.id.nodatafoundview);

        //floating action button
        fab_add = view.findViewById(R.id.fab_add);

        /* This code is used to improve performance if you know that changes in content
         * do not change the layout size of the RecyclerView */
        recyclerView.setHasFixedSize(true);

        //Layout Manager for recycler view
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        implementScrollListener(); // calling scroll listener

        ((AdminSendSmsNewActivity) getActivity()).setFragmentStaffRefreshListener(new AdminSendSmsNewActivity.FragmentStaffRefreshListener() {
            @Override
            public void onRefresh() {
                // The internet check is repeated here because the activity can fire this listener
                // at any time, and loadJSON does not check connectivity itself.
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    CommonDialogs.showNetworkErrorDialog(context);
                }
            }
        });

        //setOnRefreshListener to swipe layout
        swipeRefreshLayout.setOnRefreshListener(this);

        // Posting to the SwipeRefreshLayout defers the first load until the view is attached, so
        // the refresh indicator and list views exist when the callback changes them.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CommonInternetChecker.isOnline(context)) {
                    initViews();
                } else {
                    // Offline path: the list last cached from a successful load is read back and
                    // shown. If nothing was cached, the empty view and a retry dialog appear
                    // instead of the list.
                    data = (List<AdminSendSMSData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.send_sms,"", "");
                    if(data.size()<=0){
                        CommonInternetChecker.showConnectionErrorRetryDialog(context);
                        swipeRefreshLayout.setRefreshing(false);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();

                    }else {
                        CommonInternetChecker.showFlash(context, "You can see only offline data");
                        swipeRefreshLayout.setRefreshing(false);
                        nodatafoundiew.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The cached list gets its own adapter, so a later online load replaces it
                        // completely instead of appending to it.
                        adapter = new AdminSendSMSAdapter(context, data,burl);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        });

        //listeners for floating action button
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, AdminSendSmsAddStudent.class);
                intent.putExtra("type","Staff");
                // The add screen is opened with type "Staff" so it composes a message for staff;
                // the result comes back under the rc_send_sms request code.
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });

        return view;
    }

    /**
     * This method loads the data from the server if internet is available
     */
    private void initViews() {
        // Loading runs only when online; when offline, swipe refresh and the filter buttons do
        // nothing and leave the current list as it is.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    /**
     * This method is to implement scroll listener
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // If scroll state is touch scroll then set userScrolled
                // true
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) are checked, so scrolling up or the initial
                // layout pass never starts a page load.
                if (dy > 0) { // check for scroll down
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    Log.i("is userscrolled on sced", "" + userScrolled);
                    Log.i("is loading", "" + loading);
                    Log.i("is visibleItemCount", "" + visibleItemCount);
                    Log.i("is totalItemCount", "" + totalItemCount);
                    Log.i("is pastVisiblesItems", "" + pastVisiblesItems);

                    // A new page is requested only while no load-more call is in flight; loading
                    // is set in loadMoreJSON and cleared only when that call returns, so repeated
                    // scroll events at the bottom cannot stack up requests for the same page.
                    if (!loading) {
                        if (userScrolled
                                && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            // userScrolled is cleared before the request so that further
                            // onScrolled callbacks from the same fling do not trigger another
                            // load; only a fresh touch scroll sets it back to true.
                            userScrolled = false;
                            //launching load more data if we have internet
                            if (CommonInternetChecker.isOnline(context)) {
                                loadMoreJSON(); // calling loadMoreJSON method to load more data from server
                            }
                        }

                    }

                }
            }
        });
    }

    /**
     * This method helps to Parse json and fetch data from server
     */
    public void loadJSON() {
        // The offset is reset before every full load, so a refresh or a filter change always
        // starts again from the first page rather than continuing from the last loaded offset.
        count = 0;

        //displaying progress dialog
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String AdminApiGetComplaint = AppConfig.rest_api_server_side_table + "sentsmstablemobile/";

        // creating the api interface for the sent sms list
        retrofit2.Retrofit retrofit = CommonNetworking.getRetroClient(context, AdminApiGetComplaint, false);
        AdminSendApiInterface adminSendApiInterface = retrofit.create(AdminSendApiInterface.class);

        // Pages are fetched ten at a time: "10" is the page size and count is the offset, so the
        // first call always asks for offset 0. user comes from the activity intent and
        // fromtime/totime from the filter, with "empty" meaning no restriction; the usertype is
        // fixed to "Staff" for this tab.
        Call<AdminSendJSONResponse> call = adminSendApiInterface.getSentSMS(AppConfig.requestfrom, branch, academicyear, username, "", "false", "10", "" + count, user,"Staff",fromtime,totime);
        call.enqueue(new retrofit2.Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {

                //stopping swipe refresh
                swipeRefreshLayout.setRefreshing(false);

                //dismissing progress dialog
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Checking whether request is successful or not.
                if (response.isSuccessful()) {
                    Log.d("api", "success");

                    // A successful HTTP response can still carry an error flag in its body; that
                    // case is treated as "no results" and the list is hidden.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        // no more results is present in database for this particular search item
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    } else {
                        //get all the data
                        data = response.body().getResult();
                        Log.d("api", "no of data : " + data.size());

                        if (data == null || data.size() == 0) {
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            // no more results is present in database for this particular search item
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);


                        } else {
                            // Response is successfull and result is get
                            // recycler view is made visible and no data found view is made gone
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);


                            // Adding data to adapter
                            adapter = new AdminSendSMSAdapter(context, data,burl);
                            // A new adapter is set on each full load, which drops whatever was
                            // shown before, including any pages added by load more.
                            recyclerView.setAdapter(adapter);

                            //setting count = current size of the data list
                            curSize = adapter.getItemCount();

                            // if response is successful then increment the count by 10 because every page will
                            // contain only 10 items
                            count = count + 10;

                            // Only a successful first page is saved for offline use; later pages
                            // added by loadMoreJSON are not stored, so the offline view shows at
                            // most this first batch.
                            CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.send_sms);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));

                // if swipeRefresh is refreshing then setRefreshing false
                swipeRefreshLayout.setRefreshing(false);

                //dismiss the progress dialog
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                //showing that recyclerview is not present
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);

                // Only timeouts get a message of their own; other failures just leave the empty
                // view showing.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * This method is for loading more data from server
     */
    private void loadMoreJSON() {

        Toast.makeText(context, "load more", Toast.LENGTH_SHORT).show();
        //showing the progress bar
        loadMoreProgress.setVisibility(View.VISIBLE);

        //setting loading to true
        loading = true;

        //displaying progress dialog
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String AdminApiGetLeaveRequest = AppConfig.rest_api_server_side_table + "sentsmstablemobile/";

        // creating the api interface for the sent sms list
        retrofit2.Retrofit retrofit = CommonNetworking.getRetroClient(context, AdminApiGetLeaveRequest, false);
        AdminSendApiInterface adminSendApiInterface = retrofit.create(AdminSendApiInterface.class);

        // Uses the same query as loadJSON but with the current offset in count, so it returns the
        // rows after those already shown, with the filter values in force at the time of the call.
        Call<AdminSendJSONResponse> call = adminSendApiInterface.getSentSMS(AppConfig.requestfrom, branch, academicyear,username, "", "false", "10", "" + count, user,"Staff",fromtime,totime);
        call.enqueue(new retrofit2.Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {

                //stopping swipe refresh
                swipeRefreshLayout.setRefreshing(false);

                //dismissing progress dialog
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // setting loading to false
                loading = false;

                //hiding the progress bar
                loadMoreProgress.setVisibility(View.GONE);

                // Checking whether request is successful or not.
                if (response.isSuccessful()) {
                    Log.d("api", "success");

                    if (response.body().getError()) {
                        Log.d("api", "error");
                        // no more results is present in database for this particular search item
                        CommonToast.noMoreDataFound(context);

                    } else {
                        //get all the data
                        newData = response.body().getResult();
                        Log.d("api", "no of data : " + newData.size());

                        // An empty page means the end of the list has been reached; the existing
                        // rows stay visible and only a toast is shown.
                        if (newData.size() == 0) {
                            // no more results is present in database for this particular search item
                            CommonToast.noMoreDataFound(context);

                        } else {
                            // Response is successfull and result is get
                            // recycler view is made visible
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);

                            //get the next ten item data to the newData list
                            newData = response.body().getResult();

                            //setting size of the list before the append to the curSize variable
                            curSize = adapter.getItemCount();

                            // Adding all the data in the newData to the data list
                            data.addAll(newData);

                            // Previous data size count is increased by 10
                            // because next page will contain next 10 data items from server
                            count = count + 10;

                            // notifying the adapter of the inserted items
                            adapter.notifyItemRangeInserted(curSize, newData.size());

                            //setting count = current size of the data list
                            curSize = adapter.getItemCount();
                        }
                    }
                }
            }

            // On a failed load-more the rows already loaded stay shown; only a socket timeout adds
            // the slow connection message.
            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));

                // if swipeRefresh is refreshing then setRefreshing false
                swipeRefreshLayout.setRefreshing(false);

                // setting loading to false
                loading = false;

                // making the progress bar gone
                loadMoreProgress.setVisibility(View.GONE);

                //dismissing the progress dialog
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * This method is to show filter options
     */
    public void showFilterPopup() {
        // The order of these entries is the order shown in the usertype spinner.
        final List<String> usertypeList = new ArrayList<>();
        usertypeList.add("Student");
        usertypeList.add("Parent");
        usertypeList.add("Staff");
        usertypeList.add("Custom");

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.common_usertype_date_range_send_email_filter, null);

        //Spinners
        final Spinner sp_usertype = mView.findViewById(R.id.sp_usertype);

        //edit texts
        final EditText et_datefrom = mView.findViewById(R.id.datefrom);
        final EditText et_dateto = mView.findViewById(R.id.dateto);

        // Each date field gets a picker linked to the other field, so the chosen range can be kept
        // between the two.
        CommonDate.setDatePickerDateFrom(context, et_datefrom, et_dateto);
        CommonDate.setDatePickerDateTo(context, et_dateto, et_datefrom);

        mBuilder.setIcon(R.mipmap.milgrasplogo);
        mBuilder.setTitle("Filter")
                .setView(mView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        // all filter info variable is made true
                        isFilterOn = true;

                        // getting spinner values
                        usertypeToView = sp_usertype.getSelectedItem().toString();

                        //getting values from the edit texts
                        String datefrom = et_datefrom.getText().toString();
                        // A blank date is sent as "empty" instead of an empty string, matching the
                        // placeholder used when no filter is set.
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

                        //calling initViews to get required data set
                        initViews();

                        // cancelling the dialog after calling the required method
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // cancelling the dialog box
                        dialog.dismiss();

                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Reset puts every filter value back to "empty" and reloads, giving the
                        // same list as when the screen first opened.
                        Toast.makeText(context, "The filter is removed !", Toast.LENGTH_SHORT).show();
                        // filter is made not on
                        isFilterOn = false;

                        //usertype
                        usertypeToView = "empty";

                        // date from and date to
                        fromtime = "empty";
                        totime = "empty";

                        initViews(); // calling of the initViews with the new content

                        // cancelling the dialog
                        dialog.dismiss();

                    }
                });
        mBuilder.show();

        // When a filter is active the spinner opens in "edit" mode at the previous choice;
        // otherwise it opens in "add" mode. This has to run after show() because the dialog's
        // views are only laid out then.
        if (isFilterOn) {

            //getting the previous spinner choice to select that when the popup is shown
            CommonSpinner.populateSpinner(context, usertypeList, sp_usertype, "edit", usertypeToView);

            // getting the value of time and dates present for the current search purpose
            if (fromtime != "empty") {
                et_datefrom.setText(fromtime);
            }
            if (fromtime != "empty") {
                et_dateto.setText(totime);
            }

        } else {

            //populating the spinner choice
            CommonSpinner.populateSpinner(context, usertypeList, sp_usertype, "add", usertypeToView);
        }

    }

    @Override
    public void onRefresh() {
        initViews(); // reloading the data
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the filter action to the toolbar; onOptionsItemSelected opens the filter popup when
        // it is tapped.
        inflater.inflate(R.menu.admin_complaint_toolbar_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Any other menu item is passed on to the default handling.
        if (id == R.id.filter) {
            showFilterPopup();
        }

        return super.onOptionsItemSelected(item);
    }




}
