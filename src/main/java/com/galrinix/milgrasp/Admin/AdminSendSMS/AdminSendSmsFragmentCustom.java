/*
 * Shows the admin's sent SMS records of the "Custom" kind, fetched ten at a time from the
 * server-side table endpoint through Retrofit. loadJSON resets the offset, fetches the first page,
 * replaces the adapter and caches that page offline. loadMoreJSON appends later pages to the
 * shared data list and advances count; the scroll listener starts it when the last row comes into
 * view. The swipe gesture, the reload button, the filter dialog and the host activity's refresh
 * callback each lead back to a first-page load using the current user, fromtime and totime values.
 * When the device is offline at startup, rows cached earlier are shown instead.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import retrofit2.Retrofit;

public class AdminSendSmsFragmentCustom extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The filter fields user, usertypeToView, fromtime and totime use the literal "empty" to mean
     * not set; onCreateView sets them to it and the Reset button restores it.
     */
    String user, academicyear, barcode, name, branch, username, burl, fromtime, totime, usertype, usertypeToView;
    private AdminSendSMSAdapter adapter;
    /**
     * Backs the adapter: loadJSON replaces it with a new first page and loadMoreJSON appends to
     * it. Being static, it is shared by every instance of this fragment class.
     */
    private static List<AdminSendSMSData> data;
    List<AdminSendSMSData> newData;
    CommonSpinner commonSpinner;
    /**
     * count is the offset of the next page to request, and curSize is the adapter size before an
     * insert. The other three are refreshed from the layout manager on each downward scroll.
     */
    int count, totalItemCount, curSize, pastVisiblesItems, visibleItemCount;
    Context context;
    /**
     * loading blocks a second load-more while one is in flight. isFilterOn decides whether the
     * filter dialog pre-fills the previous selections.
     */
    boolean isFilterOn, loading;
    LinearLayoutManager layoutManager;
    /**
     * Starts true so the first scroll to the bottom can load a page. It is cleared when a load is
     * triggered and set again only when a new drag begins.
     */
    private boolean userScrolled = true;
    LinearLayout nodatafoundiew;
    Button reloadbtn, btnGoBack;
    UserDataSQLite userDataSQLite;
    FirstTimeSession firstTimeSession;
    RecyclerView recyclerView;
    RelativeLayout main_layout;
    FloatingActionButton fab_add;
    ProgressDialog progressDialog;
    LinearLayout loadMoreProgress;
    private SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Builds the fragment with an empty argument Bundle; param1 and param2 are not stored.
     */
    public static AdminSendSmsFragmentCustom newInstance(String param1, String param2) {
        AdminSendSmsFragmentCustom fragment = new AdminSendSmsFragmentCustom();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_send_sms_fragment_custom, container, false);
        context = getActivity();
        burl = CommonSubdomain.getSubdomain(context);
        // Each new view starts unfiltered, so every filter value returns to "empty".
        isFilterOn = false;
        user = "empty";
        usertypeToView = "empty";
        fromtime = "empty";
        totime = "empty";
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);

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
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);


        CommonApis commonApis = new CommonApis(context);
        commonApis.getStatus(context, CommonString.Send_SMS);


        // An optional "user" extra from the launching intent narrows the list. It is sent as the
        // user parameter with every page request and stays "empty" when the extra is absent.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            if (intent.hasExtra("user")) {
                user = intent.getStringExtra("user");
            }
        }

        loadMoreProgress = view.findViewById(R.id.loadMoreProgress);        //load more progressbar


        // branch, username and academicyear read here are sent with every page request.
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

        fab_add = view.findViewById(R.id.fab_add);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The scroll callbacks read layoutManager, so it is assigned before the listener is added.
        implementScrollListener();      //Implementing scroll listener

        ((AdminSendSmsNewActivity) getActivity()).setFragmentCustomRefreshListener(new AdminSendSmsNewActivity.FragmentCustomRefreshListener() {
            @Override
            public void onRefresh() {
                // Invoked by the host activity through the listener registered above, which
                // requires the host to be an AdminSendSmsNewActivity for the cast to succeed. When
                // online it reloads the first page directly; otherwise it shows the network error
                // dialog.
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    CommonDialogs.showNetworkErrorDialog(context);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        // post defers the initial load to the UI thread's queue instead of running it inside
        // onCreateView.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CommonInternetChecker.isOnline(context)) {
                    initViews();
                } else {
                    //offline data
                    data = (List<AdminSendSMSData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.send_sms, "", "");
                    // Rows stored earlier under the send_sms key are shown with a notice when any
                    // exist. With none, the empty view and a retry dialog appear.
                    if (data.size() > 0) {
                        CommonInternetChecker.showFlash(context, "You can see only offline data");
                        swipeRefreshLayout.setRefreshing(false);
                        nodatafoundiew.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter = new AdminSendSMSAdapter(context, data, burl);
                        recyclerView.setAdapter(adapter);
                    } else {
                        CommonInternetChecker.showConnectionErrorRetryDialog(context);
                        swipeRefreshLayout.setRefreshing(false);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen in "Custom" mode, with CommonFeature.rc_send_sms as the
                // request code for its result.
                Intent intent = new Intent(context, AdminSendSmsAddStudent.class);
                intent.putExtra("type", "Custom");
                startActivityForResult(intent, CommonFeature.rc_send_sms);
            }
        });
        return view;
    }

    /**
     * Loads the first page only when online; when offline it does nothing.
     */
    private void initViews() {
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        }
    }

    /**
     * Calls loadMoreJSON when a downward scroll reaches the last row, no request is in flight and
     * the user has dragged since the last trigger. For example, with 10 rows, 7 visible and the
     * first visible at position 3, 7 + 3 == 10, so the next page loads.
     */
    private void implementScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when the user starts dragging the list; AbsListView's touch-scroll
                // constant and RecyclerView's dragging state share the value 1.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls (dy <= 0) and purely horizontal movement never trigger a page
                // load.
                if (dy > 0) {
                    //check for scroll down
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    Log.i("is userscrolled on sced", userScrolled + "");
                    Log.i("is loading", loading + "");
                    Log.i("is visibleItemCount", visibleItemCount + "");
                    Log.i("is totalItemCount", totalItemCount + "");
                    Log.i("is pastVisiblesItems", pastVisiblesItems + "");
                    if (!loading && userScrolled && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        // Cleared before the online check, so even an offline attempt needs a
                        // fresh drag before another load can start.
                        userScrolled = false;
                        if (CommonInternetChecker.isOnline(context)) {
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the first page with limit 10 at offset 0 and replaces the adapter with a new one
     * built on the result. Each successful call resets pagination, so the next loadMoreJSON
     * continues from offset 10.
     */
    public void loadJSON() {

        count = 0;  //adding first ten records
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String json_url = AppConfig.rest_api_server_side_table + "sentsmstablemobile/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, json_url, false);
        AdminSendApiInterface api = retrofit.create(AdminSendApiInterface.class);
        // The limit "10" must stay equal to the step added to count after each page; otherwise
        // successive pages overlap or skip rows.
        Call<AdminSendJSONResponse> call_data = api.getSentSMS(
                AppConfig.requestfrom,
                branch,
                academicyear,
                username, "",
                "false",
                "10", "" + count, user,
                "Custom",
                fromtime, totime);

        call_data.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // An unsuccessful HTTP status only clears the indicators dismissed above and
                // leaves the current list as it was.
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    // A server-reported error is shown as the empty view rather than as a message.
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    } else {
                        data = response.body().getResult();
                        Log.d("api", "no of data : " + data.size());
                        // A null or empty result shows the no-data view instead of a list.
                        if (data != null && data.size() != 0) {
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                            adapter = new AdminSendSMSAdapter(context, data, burl);
                            recyclerView.setAdapter(adapter);

                            // count advances by the page size, not by the rows received, so a
                            // first page of 4 rows still sets count to 10.
                            curSize = adapter.getItemCount();
                            count += 10;

                            //Offline data
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.send_sms);
                        } else {
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                {
                    Log.d("api", "failed");

                    Log.d("Error", String.valueOf(t.getMessage()));
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    // A timeout adds a slow-connection notice; every failure shows the empty view.
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            }
        });

    }

    /**
     * Requests the page at offset count and appends it to data. It depends on loadJSON having
     * built adapter over that same list, so the insert notification matches the rows added.
     */
    private void loadMoreJSON() {
        Toast.makeText(context, "load more", Toast.LENGTH_SHORT).show();
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Set while a page request is in flight so the scroll listener does not start another; it
        // is cleared again when the request succeeds or fails.
        loading = true;
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String json_url = AppConfig.rest_api_server_side_table + "sentsmstablemobile/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, json_url, false);
        AdminSendApiInterface api = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call_data = api.getSentSMS(
                AppConfig.requestfrom,
                branch,
                academicyear,
                username, "",
                "false",
                "10", "" + count, user,
                "Custom",
                fromtime, totime);

        call_data.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                loading = false;
                loadMoreProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        // A server error flag on a follow-up page is treated as the end of the
                        // list.
                        CommonToast.noMoreDataFound(context);
                    } else {
                        newData = response.body().getResult();
                        Log.d("api", "no of data : " + newData.size());
                        if (newData.size() == 0) {
                            CommonToast.noMoreDataFound(context);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                            newData = response.body().getResult();
                            // For example, with 10 rows shown and 10 new ones, curSize is 10, data
                            // grows to 20, rows 10 to 19 are announced as inserted, and count
                            // becomes 20.
                            curSize = adapter.getItemCount();
                            data.addAll(newData);
                            count += 10;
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
                // Besides the timeout notice, a failed follow-up page leaves the rows already
                // shown in place.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }


    /**
     * Builds the filter dialog with a user type spinner and a from/to date range. Filter stores
     * the choices and reloads, Reset restores the "empty" defaults and reloads, and Cancel changes
     * nothing.
     */
    public void showFilterPopup() {
        List<String> spinnerListUserType = new ArrayList<>();
        spinnerListUserType.add("Student");
        spinnerListUserType.add("Parent");
        spinnerListUserType.add("Staff");
        spinnerListUserType.add("Custom");


        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        View convertView = LayoutInflater.from(context).inflate(R.layout.common_usertype_date_range_send_email_filter, null);
        Spinner sp_usertype = convertView.findViewById(R.id.sp_usertype);
        EditText et_datefrom = convertView.findViewById(R.id.datefrom);
        EditText et_dateto = convertView.findViewById(R.id.dateto);

        // Each date field's picker is set up with the other field as well, linking the from and to
        // dates.
        CommonDate.setDatePickerDateFrom(context, et_datefrom, et_dateto);
        CommonDate.setDatePickerDateTo(context, et_dateto, et_datefrom);

        alertDialog.setIcon(R.mipmap.milgrasplogo).setTitle("Filter").setView(convertView).setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                {
                    isFilterOn = true;
                    usertypeToView = sp_usertype.getSelectedItem().toString();
                    String txtdatefrom = et_datefrom.getText().toString();

                    // A blank date field is stored as "empty", the same marker used when no filter
                    // is set.
                    if (!CommonValidation.isNotNull(txtdatefrom)) {
                        txtdatefrom = "empty";
                    }
                    fromtime = txtdatefrom;
                    String txtdateto = et_dateto.getText().toString();

                    if (!CommonValidation.isNotNull(txtdateto)) {
                        txtdateto = "empty";
                    }
                    totime = txtdateto;
                    initViews();
                    dialog.dismiss();
                }
            }

        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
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
        alertDialog.show();

        // The controls are filled after show(): in "edit" mode with the stored user type and dates
        // when a filter is active, otherwise in "add" mode.
        if (isFilterOn) {
            CommonSpinner.populateSpinner(context, spinnerListUserType, sp_usertype, "edit", usertypeToView);
            if (fromtime != "empty") {
                et_datefrom.setText(fromtime);
            }
            if (totime != "empty") {
                et_dateto.setText(totime);
            }
        } else {
            CommonSpinner.populateSpinner(context, spinnerListUserType, sp_usertype, "add", usertypeToView);
        }
    }


    /**
     * Both the swipe gesture and the reload button arrive here, and load only when online.
     */
    @Override
    public void onRefresh() {
        initViews();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the toolbar menu holding the filter item.
        inflater.inflate(R.menu.admin_complaint_toolbar_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item opens the popup; every item, including filter, is still passed to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.filter:
                showFilterPopup();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
