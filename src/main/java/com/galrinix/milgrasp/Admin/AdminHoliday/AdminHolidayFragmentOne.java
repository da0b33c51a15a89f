/*
 * Shows the holiday list for staff, filtered by designation. It uses the server when the device is
 * online and a local Realm copy when it is not. On start, on swipe, on reload, and when nothing is
 * selected in the designation spinner, it runs initViews, which shows the full staff list. Picking
 * a real designation runs initViewsFiltered, which narrows the list. Only the full online load
 * writes rows to Realm, so offline views, filtered or not, can show only what an earlier full load
 * saved.
 */
package com.galrinix.milgrasp.Admin.AdminHoliday;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminHolidayFragmentOne extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Session values read from SQLite in onCreateView; every request after that uses them.
     */
    String name,designation,branch,usertype,academicyear;
    Button reloadbtn,btnGoBack;
    CommonSpinner commonSpinner;
    SingleSpinnerSearchFinal sp_designation;
    /**
     * Replaced by the holiday list of each successful response, so it always holds the last list
     * received.
     */
    private List<AdminHolidayData> data = new ArrayList<>();
    private RecyclerView recyclerView;
    AdminHolidayAdapterNew adapter;
    /**
     * Opened in onCreateView on its own file, adminstaffholiday.realm, with
     * deleteRealmIfMigrationNeeded, so a schema change wipes the cached holidays instead of
     * migrating them.
     */
    private Realm realm;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    Context context;
    RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_holiday_fragment_one, container, false);

        // Kept so the failure callbacks can show their flash message without calling getActivity
        // again.
        context = getActivity();
        /*==============SWIPE REFRESH==============*/
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);   //ColorSet
        /*==============SWIPE REFRESH==============*/

        realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("adminstaffholiday.realm")
                .deleteRealmIfMigrationNeeded()
                .build());

        progressDialog = new ProgressDialog(context);
        /*==============Get Details From SQLite==============*/
        SQLiteHandler db = new SQLiteHandler(getActivity());
        HashMap<String, String> user = db.getUserDetails();
        // Reads name, branch, usertype and academicyear; designation is not read here and is set
        // only when the spinner selection changes.
        name = user.get("name");branch = user.get("branch");usertype = user.get("usertype");academicyear = user.get("academicyear");
        /*==============Get Details From SQLite==============*/
        {
            commonSpinner = new CommonSpinner(getActivity()); // Constructor
            sp_designation = view.findViewById(R.id.sp_designation);
            // Both branches make the same call, so the spinner is filled the same way whatever the
            // user type is.
            if (usertype.equals("Teacher")) {
                commonSpinner.getSingleDepartmentSpinnerForUsertype(branch, academicyear, usertype, sp_designation,  "", "", false);
            } else {
                commonSpinner.getSingleDepartmentSpinnerForUsertype(branch, academicyear, usertype, sp_designation, "", "", false);
            }
            sp_designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                    {
                        // The selected item's text is used as the filter value, and the same text
                        // is the designation sent to the server.
                        designation = sp_designation.getSelectedItem().toString();
                        // The placeholder entry is skipped, so showing the prompt does not start a
                        // filtered request.
                        if(!designation.equals("Select Designation")){
                            initViewsFiltered(designation, "");     //Loads the Holiday Data
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                // With no selection, the unfiltered list is loaded again.
                initViews();
            }
            });
        }
        reloadbtn = view.findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the same path as a swipe, so reload and pull-to-refresh behave the
                // same.
                onRefresh();
            }
        });

        btnGoBack = view.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        recyclerView = view.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting the first load to the refresh layout runs it on the UI thread after onCreateView
        // has returned and the view exists.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });


        return view;
    }

    @Override
    public void onRefresh() {
        initViews();
    }

    private void initViews(){
        // The layout manager is set again before each load, so every call starts from a fresh
        // linear layout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Check if online
        if (CommonInternetChecker.isOnline(getActivity())) {
            // if online then load json
            loadJSON();
        } else {
            loadOfflineFromRealm();
        }

    }
    /**
     * The month argument is passed on only to the online request; the offline query filters by
     * classname alone.
     */
    private void initViewsFiltered(String classname, String month){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Check if online
        if (CommonInternetChecker.isOnline(getActivity())) {
            // if online then load json
            loadJSONFiltered(classname,month);
        } else {
            loadOfflineFromRealmFiltered(classname);
        }

    }
    /**
     * Load Data from Realm DB
     */
    public void loadOfflineFromRealm() {

        // Reads every cached holiday with no filter; these are the rows saved by the last full
        // online load.
        RealmResults<AdminHolidayData> results = realm.where(AdminHolidayData.class).findAll();

        // With zero rows, only a toast is shown and the list keeps its current adapter.
        if (results.size() <= 0) {
            Toast.makeText(getActivity(), "No Offline Data", Toast.LENGTH_LONG).show();
        } else {
            swipeRefreshLayout.setRefreshing(false);

            Log.d("offline_notice", results.toString());

            //set the results to the adapter
            adapter = new AdminHolidayAdapterNew(results, getActivity(), "staff", false);
            // The RealmResults are handed straight to the adapter, so the list reads from the live
            // Realm results.
            recyclerView.setAdapter(adapter);
        }
    }
    public void loadOfflineFromRealmFiltered(String classname) {
        // Shows the chosen designation as a short toast before the cache is queried.
        Toast.makeText(getActivity(), classname, Toast.LENGTH_SHORT).show();
        // Matches rows whose NAME field equals the designation text exactly, so a case or spacing
        // difference yields no rows.
        RealmResults<AdminHolidayData> results = realm.where(AdminHolidayData.class)
                .equalTo(AdminHolidayData.NAME, classname)
                .findAll();

        if (results.size() <= 0) {
            Toast.makeText(getActivity(), "No Offline filtered Data", Toast.LENGTH_SHORT).show();
        } else {
            // The refresh indicator is stopped only when there are rows to show.
            swipeRefreshLayout.setRefreshing(false);

            Log.d("offline_notice", results.toString());

            //set the results to the adapter
            adapter = new AdminHolidayAdapterNew(results, getActivity(), "student", true);
            // The flags passed to the adapter here differ from the unfiltered path and match those
            // of the filtered online load.
            recyclerView.setAdapter(adapter);
        }
    }
    private void loadJSON() {

        // The dialog opened here is closed in both onResponse and onFailure.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        /*=========================RETROFIT INTERNET CALL=========================*/
        AdminHolidayApiInterface holidayApi = CommonNetworking.getRetroClient(getActivity(), "Get/getStaffHoliday/", false).create(AdminHolidayApiInterface.class);
        // Sends the session usertype, branch and academicyear to the relative path
        // Get/getStaffHoliday/.
        Call<AdminHolidayJSONResponse> call = holidayApi.getJSON(AppConfig.requestfrom, usertype, branch, academicyear);
        call.enqueue(new Callback<AdminHolidayJSONResponse>() {

            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {
                // The spinner and dialog are stopped before the body is checked, so they stop for
                // every response, including error and empty ones.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A non-2xx status or an empty body does nothing more: no toast, and the list
                // keeps its current adapter.
                if (response.isSuccessful() && response.body() != null) {
                    Boolean error = response.body().isError();
                    if (error) {
                        Toast.makeText(getActivity(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {

                        // A null list is treated as no data; a non-null empty list still replaces
                        // the adapter with an empty one.
                        data = response.body().getHolidayList();
                        if (data == null) {
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("data", "Number of data received: " + data.size());
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                            //now create an adapter object and set it to recyclerview
                            adapter = new AdminHolidayAdapterNew(data, getActivity(), "staff", false);
                            // The list is shown before it is cached, so the user sees data even if
                            // the Realm writes are slow.
                            recyclerView.setAdapter(adapter);
                            //save data in realm , for offline use
                            final AdminHolidayData offlinestaffholidayData = new AdminHolidayData();
                            // One AdminHolidayData object is reused for every item; each
                            // transaction copies its current fields into Realm before the next
                            // pass overwrites them.
                            for(int i = 0; i < data.size(); i++){
                                // When fromdate is not empty, trimmeddate keeps only its first
                                // five characters; a fromdate of ten characters keeps characters 0
                                // to 4. An empty fromdate is stored as it is.
                                if(!CommonValidation.getNonNullStringCustom(data.get(i).getFromdate(), "").equals("")){
                                    offlinestaffholidayData.setTrimmeddate(CommonValidation.getNonNullStringCustom(data.get(i).getFromdate().substring(0, 5),""));
                                }else {
                                    offlinestaffholidayData.setTrimmeddate(CommonValidation.getNonNullStringCustom(data.get(i).getFromdate(), ""));
                                }

                                // Both rid and id take the server id.
                                offlinestaffholidayData.setRid(CommonValidation.getNonNullStringCustom(data.get(i).getId(),""));
                                offlinestaffholidayData.setId(CommonValidation.getNonNullStringCustom(data.get(i).getId(),""));
                                offlinestaffholidayData.setTitle(CommonValidation.getNonNullStringCustom(data.get(i).getTitle(),""));
                                offlinestaffholidayData.setDescription(CommonValidation.getNonNullStringCustom(data.get(i).getDescription(),""));
                                offlinestaffholidayData.setFromdate(CommonValidation.getNonNullStringCustom(data.get(i).getFromdate(),""));
                                offlinestaffholidayData.setTodate(CommonValidation.getNonNullStringCustom(data.get(i).getTodate(),""));
                                offlinestaffholidayData.setUser(CommonValidation.getNonNullStringCustom(data.get(i).getUser(),""));
                                offlinestaffholidayData.setDatetime(CommonValidation.getNonNullStringCustom(data.get(i).getDatetime(),""));
                                offlinestaffholidayData.setClassordesignation(CommonValidation.getNonNullStringCustom(data.get(i).getClassordesignation(),""));

                                // A separate transaction is opened for each item.
                                // copyToRealmOrUpdate inserts the item or replaces it by its
                                // primary key, so reloading the same list updates rows instead of
                                // adding duplicates.
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(offlinestaffholidayData);
                                    }
                                });
                            }
                        }
                    }
                }

            }


            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                // On failure the dialog and spinner are stopped and the message is logged; only a
                // socket timeout shows a message to the user.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                // Log error here since request failed
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,  "Slow Internet Connection");
                }
            }
        });
        /*=========================RETROFIT INTERNET CALL=========================*/
    }
    /**
     * The usertype parameter shadows the field, so the selected designation is sent in that slot,
     * not the session user type.
     */
    private void loadJSONFiltered(String usertype, String month) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        CommonSubdomain.getSubdomain(getActivity());

        // Unlike loadJSON, this request uses a full path built on AppConfig.rest_api_common.
        final String rest = AppConfig.rest_api_common + "getholidays/";

        /*=========================RETROFIT INTERNET CALL=========================*/
        AdminHolidayApiInterface holidayApi = CommonNetworking.getRetroClient(getActivity(), rest, false).create(AdminHolidayApiInterface.class);
        // The arguments are branch, academicyear, designation and month, in the order
        // getJSONFilteredStaff takes them.
        Call<AdminHolidayJSONResponse> call = holidayApi.getJSONFilteredStaff(AppConfig.requestfrom, branch, academicyear, usertype, month);
        call.enqueue(new Callback<AdminHolidayJSONResponse>() {

            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful() && response.body() != null) {
                    Boolean error = response.body().isError();
                    if (error) {
                        Toast.makeText(getActivity(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {

                        // Filtered results replace data but are never written to Realm, so the
                        // offline filtered view depends on rows cached by the unfiltered load.
                        data = response.body().getHolidayList();
                        if (data == null) {
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("data", "Number of data received: " + data.size());
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                            //now create an adapter object and set it to recyclerview
                            adapter = new AdminHolidayAdapterNew(data, getActivity(), "student", true);
                            // Uses the same adapter flags as the offline filtered view, so
                            // filtered lists look the same online and offline.
                            recyclerView.setAdapter(adapter);

                        }
                    }
                }

            }


            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                // Handled the same way as a failure in loadJSON: the indicators are stopped, the
                // message is logged, and only a timeout is shown to the user.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                // Log error here since request failed
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    /*=========================RETROFIT INTERNET CALL=========================*/
    }
}
