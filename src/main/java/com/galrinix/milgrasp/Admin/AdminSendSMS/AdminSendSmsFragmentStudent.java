/*
 * Shows a paged list of sent SMS records for the "Student" type and lets the admin filter it,
 * refresh it or open the screen that adds a new one. onCreateView reads the session values, wires
 * the buttons, the scroll listener and the host activity's refresh hook, then posts the first
 * load. Online it uses loadJSON, and offline it uses the stored list. loadJSON fetches the first
 * page of 10 at offset 0 and replaces the adapter. loadMoreJSON fetches the next page at the
 * running offset count and appends it. Both calls share data, count and loading, and the filter
 * dialog changes the fromtime and totime values they send.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AdminSendSmsFragmentStudent#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AdminSendSmsFragmentStudent extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    FirstTimeSession firstTimeSession;
    Button reloadbtn,btnGoBack;
    Context context;
    RelativeLayout main_layout;
    RecyclerView recyclerView;
    FloatingActionButton fab_add;
    private AdminSendSMSAdapter adapter;
    LinearLayout nodatafoundiew,loadMoreProgress;
    /**
     * user, usertypeToView, fromtime and totime hold the literal "empty" when unset. burl is the
     * subdomain passed to each adapter.
     */
    String branch,username,name,academicyear,barcode,user,usertypeToView,fromtime,totime,burl;
    ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static, so every instance of this fragment shares it. loadJSON and the offline path replace
     * it, and loadMoreJSON appends pages to it.
     */
    private static List<AdminSendSMSData> data;
    UserDataSQLite userDataSQLite;
    LinearLayoutManager layoutManager;
    /**
     * loading is true while a load-more call is in flight, which stops the scroll listener from
     * starting a second one. isFilterOn decides whether the filter dialog is prefilled.
     */
    boolean loading,isFilterOn;
    /**
     * count is the offset sent to the server, reset to 0 by loadJSON and raised by 10 after each
     * page that returned rows. curSize is the adapter size before an append.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount,count,curSize;
    List<AdminSendSMSData> newData;
    CommonSpinner commonSpinner;
    /**
     * Set true by a drag and false when a load-more starts, so one drag gesture triggers at most
     * one page request.
     */
    private boolean userScrolled = true;

    public AdminSendSmsFragmentStudent() {
        // Required empty public constructor
    }
    /**
     * Both parameters are ignored; the fragment gets an empty argument bundle.
     */
    public static AdminSendSmsFragmentStudent newInstance(String param1, String param2) {
        AdminSendSmsFragmentStudent fragment = new AdminSendSmsFragmentStudent();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_send_sms_fragment_student, container, false);


        context = getActivity();
        burl = CommonSubdomain.getSubdomain(context);
        isFilterOn = false;
        // "empty" is the sentinel for no value. It goes to the server as-is when nothing else
        // replaces it.
        user = "empty";
        usertypeToView = "empty";
        fromtime = "empty";
        totime = "empty";
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Send_SMS);


        reloadbtn = view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });


        // A "user" extra on the host activity's intent narrows the request to that user; without
        // it "empty" is sent.
        Intent intent = getActivity().getIntent();
        if (intent!=null)
            if (intent.hasExtra("user")){
                user = intent.getStringExtra("user");
            }

        loadMoreProgress = (LinearLayout)view.findViewById(R.id.loadMoreProgress);
        // This local instance supplies the session values; the field of the same name is not
        // assigned here.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();

        firstTimeSession = new FirstTimeSession(context);
        main_layout = view.findViewById(R.id.main_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        nodatafoundiew = view.findViewById(R.id.nodatafoundview);

        fab_add =view.findViewById(R.id.fab_add);

        // use a linear layout manager
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        implementScrollListener();

        // The host activity must be AdminSendSmsNewActivity, or this cast throws. Its refresh
        // callback reloads the first page when online and shows a network error dialog otherwise.
        AdminSendSmsNewActivity adminSendSmsNewActivity = (AdminSendSmsNewActivity)getActivity();
        adminSendSmsNewActivity.setFragmentParentRefreshListener(new AdminSendSmsNewActivity.FragmentParentRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonInternetChecker.isOnline(context))
                    loadJSON();
                else
                    CommonDialogs.showNetworkErrorDialog(context);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        // Load online data, or fall back to the stored offline list
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CommonInternetChecker.isOnline(context))
                    initViews();
                else{
                    // Offline path: reads the cached list stored by loadJSON. With no cached rows
                    // it shows the retry dialog, the no-data view and a toast; otherwise it shows
                    // the cached rows with a notice that they are offline.
                    data = (List<AdminSendSMSData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.send_sms,"","");
                    if (data.size() <= 0) {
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
                        adapter = new AdminSendSMSAdapter(context, data,burl);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,AdminSendSmsAddStudent.class);
                intent.putExtra("type","Student");
                // Opens the add screen with type "Student" under the request code rc_send_sms.
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });
        return view;



    }

    /**
     * Loads the first page only when online; offline, this method does nothing.
     */
    private void initViews(){
        if (CommonInternetChecker.isOnline(context))
                loadJSON();
    }

    /**
     * Adds infinite scrolling: when the user drags to the bottom of the list and no page request
     * is running, the next page is fetched.
     */
    private void implementScrollListener(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    userScrolled = true;

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can trigger a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    Log.i("is userscrolled on sced",""+userScrolled);
                    Log.i("is loading",""+loading);
                    Log.i("is visibleItemCount",""+visibleItemCount);
                    Log.i("is totalItemCount",""+totalItemCount);
                    Log.i("is pastVisiblesItems",""+pastVisiblesItems);
                    if (!loading && userScrolled ) {
                        // The bottom is reached when the first visible position plus the visible
                        // child count equals the item count. For example, with 10 items, first
                        // visible 3 and 7 children, 3 + 7 = 10, so the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            if (CommonInternetChecker.isOnline(context))
                                loadMoreJSON();
                        }
                    }
                }
            }
        });
    }


    /**
     * Reloads from offset 0 with the current branch, academic year, username, user, "Student" type
     * and date range. A non-empty result becomes the new data list and adapter, moves count to 10
     * and is cached for offline use. An error flag or an empty result shows the no-data view. A
     * non-successful HTTP response only stops the refresh indicator and closes the dialog.
     */
    public void loadJSON(){
        count = 0;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String BASE_URL = AppConfig.rest_api_server_side_table+"sentsmstablemobile/";
        // "10" is the page size, matched by the count += 10 steps, and count is the offset.
        Call<AdminSendJSONResponse> call = CommonNetworking.getRetroClient(context,BASE_URL,false).create(AdminSendApiInterface.class).getSentSMS(AppConfig.requestfrom ,branch,academicyear,username,"","false","10",""+count,user,"Student",fromtime,totime);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {

                // The refresh indicator and progress dialog are cleared first, so they stop
                // whatever the outcome.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    // A successful response is read as having a body; the server's error flag is
                    // treated as no data.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);

                    } else {
                        data = response.body().getResult();
                        Log.d("api", "no of data : " + (data == null ? 0 : data.size()));
                        if (data != null && data.size() != 0) {
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                            adapter = new AdminSendSMSAdapter(context, data, burl);
                            recyclerView.setAdapter(adapter);
                            curSize = adapter.getItemCount();
                            // After the first page count is 10, so the next load-more asks for
                            // offset 10.
                            count+=10;
                            // Only this first page is written to the offline store; pages appended
                            // later are not.
                            CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.send_sms);
                        }else {
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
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
                CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                // Timeouts also get a "Slow Internet Connection" flash; other failures only show
                // the no-data view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches the page at the current offset count with the same parameters as loadJSON. It shows
     * a toast, the footer spinner and the progress dialog, and it sets loading so the scroll
     * listener waits until the call ends.
     */
    private void loadMoreJSON(){
        Toast.makeText(context, "load more", Toast.LENGTH_SHORT).show();
        loadMoreProgress.setVisibility(View.VISIBLE);
        loading = true;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String BASE_URL = AppConfig.rest_api_server_side_table+"sentsmstablemobile/";
        Call<AdminSendJSONResponse> call = CommonNetworking.getRetroClient(context,BASE_URL,false).create(AdminSendApiInterface.class).getSentSMS(AppConfig.requestfrom ,branch,academicyear,username,"","false","10",""+count,user,"Student",fromtime,totime);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {

                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // loading is cleared and the footer hidden before the body is checked, so later
                // scrolls can request again even after an error.
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        // An error flag here is reported as "no more data" rather than hiding the
                        // list, since the earlier rows stay valid.
                        CommonToast.noMoreDataFound(context);
                    } else {
                        newData = response.body().getResult();

                        Log.d("api", "no of data : " + newData.size());
                        if (newData.size() == 0)
                            CommonToast.noMoreDataFound(context);
                        else {
                            CommonValidation.showRecyclerView(recyclerView,nodatafoundiew);
                            newData = response.body().getResult();
                            curSize = adapter.getItemCount();
                            // Appends to data, then notifies the rows from the old size onward.
                            // For example, with 10 items shown and 10 new ones, it calls
                            // notifyItemRangeInserted(10, 10) and count becomes 20.
                            data.addAll(newData);
                            count+=10;
                            adapter.notifyItemRangeInserted(curSize, newData.size());
                            curSize = adapter.getItemCount();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On failure the list is shown again, because the rows already loaded are still
                // present.
                CommonValidation.showRecyclerView(recyclerView,nodatafoundiew);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Builds a dialog with a user-type spinner and a from/to date pair whose pickers are linked to
     * each other. Filter stores the chosen type, maps blank dates to "empty" and reloads from
     * offset 0. Reset restores all three sentinels and reloads. Cancel only closes the dialog.
     */
    public void showFilterPopup() {

        // Spinner Drop down elements
        List<String> categories = new ArrayList<String>();
        categories.add("Student");
        categories.add("Parent");
        categories.add("Staff");
        categories.add("Custom");


        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.common_usertype_date_range_send_email_filter, null);
        final Spinner sp_usertype = (Spinner) mView.findViewById(R.id.sp_usertype);
        final EditText et_datefrom = (EditText) mView.findViewById(R.id.datefrom);
        final EditText et_dateto = (EditText) mView.findViewById(R.id.dateto);
        CommonDate.setDatePickerDateFrom(context,et_datefrom,et_dateto);
        CommonDate.setDatePickerDateTo(context,et_dateto,et_datefrom);



        mBuilder
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(mView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                        isFilterOn = true;
                        // The selected type is stored in usertypeToView, while loadJSON and
                        // loadMoreJSON send the fixed "Student" type.
                        usertypeToView = sp_usertype.getSelectedItem().toString();
                        String fromtime_str = et_datefrom.getText().toString();
                        // A blank date becomes the "empty" sentinel, so the request leaves that
                        // end of the range unset.
                        if (!CommonValidation.isNotNull(fromtime_str))
                            fromtime = "empty";
                        else
                            fromtime = fromtime_str;
                        String totime_str = et_dateto.getText().toString();
                        if (!CommonValidation.isNotNull(totime_str))
                            totime = "empty";
                        else
                            totime = totime_str;
                        // initViews reloads from offset 0, so the filtered list replaces the old
                        // one instead of being appended.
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
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "The filter is removed !", Toast.LENGTH_SHORT).show();
                        isFilterOn = false;
                        usertypeToView = "empty";
                        fromtime = "empty";
                        totime = "empty";
                        initViews();

                        dialog.dismiss();
                    }
                });
        /*for set default value in mView start*/
        mBuilder.show();
        // Prefills after show(): when a filter is active the spinner opens in "edit" mode on the
        // previous type, and any stored dates are written back into the fields; otherwise the
        // spinner opens in "add" mode.
        if (isFilterOn){
            /*Spinner start*/
            CommonSpinner.populateSpinner(context,categories,sp_usertype,"edit",usertypeToView);
            /*Spinner end*/
            if (fromtime != "empty")
                et_datefrom.setText(fromtime);
            if (totime!="empty")
                et_dateto.setText(totime);

        }else {
            CommonSpinner.populateSpinner(context,categories,sp_usertype,"add",usertypeToView);
        }
        /*for set default value in mView end*/
    }


    /**
     * Swipe-to-refresh reloads the first page, which happens only when online.
     */
    @Override
    public void onRefresh() {
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter menu item opens the popup, and the result from super is still returned.
        if (item.getItemId() == R.id.filter) {
            showFilterPopup();
        }
        return super.onOptionsItemSelected(item);
    }
}
