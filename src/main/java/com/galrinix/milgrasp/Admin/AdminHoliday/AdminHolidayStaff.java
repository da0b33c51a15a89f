/*
 * Shows a list of staff holidays, loading it from the server when the device is online and from a
 * local Realm cache when it is not. onCreate sets up the toolbar, the drawer and the Realm file,
 * reads the user's branch, usertype and academic year from SQLite, and then posts initViews, which
 * picks between loadJSON and loadOfflineFromRealm. A successful loadJSON shows the list and writes
 * each holiday into Realm, and that is the data the offline path reads later. The filter menu
 * opens a designation dialog; confirming it runs initViewsFiltered, which fetches filtered server
 * data without caching it, or queries the cache by name when offline. Every loader shares the one
 * Realm instance, which onDestroy closes.
 */
package com.galrinix.milgrasp.Admin.AdminHoliday;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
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
import retrofit2.Retrofit;

/**
 * Implementing OnRefreshListener lets the swipe gesture call onRefresh directly on this activity.
 */
public class AdminHolidayStaff extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced by each successful server load; the same list feeds both the adapter and the Realm
     * cache writes in loadJSON.
     */
    private List<AdminHolidayData> data = new ArrayList<>();
    AdminHolidayAdapterNew adapter;
    /**
     * branch, usertype and academicyear come from the SQLite session in onCreate and go into every
     * request; classname holds the designation last chosen in the filter dialog.
     */
    String name, classname, branch, academicyear, usertype;
    RecyclerView.LayoutManager layoutManager;
    ProgressDialog progressDialog;
    Context context;
    private Realm realm;
    Button reloadbtn;
    CommonSpinner commonSpinner;
    Button btnGoBack;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_holiday_staff);
        context=this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Staff Holiday");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        CommonDrawerOther commonDrawerActivity = new CommonDrawerOther(AdminHolidayStaff.this, savedInstanceState);
        commonDrawerActivity.setupDrawer();
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // A schema change deletes the cached holidays instead of migrating them; the cache fills
        // again on the next successful online load.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("adminstaffholiday.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
        realm = Realm.getInstance(realmConfiguration);
        progressDialog=new ProgressDialog(context);
        SQLiteHandler db = new SQLiteHandler(this);
        // If a key is missing, the matching field is null; openFilterPopup calls usertype.equals,
        // so it needs the usertype entry to be present.
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        commonSpinner = new CommonSpinner(AdminHolidayStaff.this);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // The reload button takes the same path as a swipe, so both always rerun the unfiltered
        // load.
        reloadbtn = (Button) findViewById(R.id.btnreload);
        reloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        btnGoBack = (Button) findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(AdminHolidayStaff.this));
        swipeRefreshLayout.setOnRefreshListener(AdminHolidayStaff.this);
        /*
         * Showing Swipe Refresh animation on activity create
         * As animation won't start on onCreate, post runnable is used
         */
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initViews();
                                    }
                                }
        );

    }

    /*
     * This method is called when swipe refresh is pulled down
     */
    @Override
    public void onRefresh() {
        // Any filter applied earlier is dropped here, because initViews reloads the full
        // unfiltered list.
        initViews();
    }

    /**
     * Init Views sets the recyclerview
     * Invokes loadJSON method based on internet connectivity
     *
     *
     */
    private void initViews() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(AdminHolidayStaff.this));
        // Connectivity alone picks the data source: online loads refresh the cache, and offline
        // loads only read what an earlier online load stored.
        if (CommonInternetChecker.isOnline(AdminHolidayStaff.this)) {

            loadJSON();
        } else {
            loadOfflineFromRealm();
        }

    }
    /**
     * The offline branch filters only by the first argument; the second is sent only with the
     * server request.
     */
    private void initViewsFiltered(String usertype, String classnamechoosen) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(AdminHolidayStaff.this));
        if (CommonInternetChecker.isOnline(AdminHolidayStaff.this)) {
            loadJSONFiltered(usertype, classnamechoosen);
        } else {
            loadOfflineFromRealmFiltered(usertype);
        }

    }
    /**
     * The RealmResults passed to the adapter are live query results on the shared instance. Only a
     * non-empty result replaces the adapter; an empty cache leaves the current list on screen and
     * shows a toast.
     */
    public void loadOfflineFromRealm() {

        RealmResults<AdminHolidayData> realmdata = realm.where(AdminHolidayData.class).findAll();

        if(realmdata.size()>0){
                    /*
                     * Stopping Swipe Refresh
                     */
            swipeRefreshLayout.setRefreshing(false);


            Log.d("offline_notice", realmdata.toString());
            adapter = new AdminHolidayAdapterNew(realmdata, AdminHolidayStaff.this,"staff",false);


            recyclerView.setAdapter(adapter);
        }else{
            Toast.makeText(AdminHolidayStaff.this, "No Offline Data", Toast.LENGTH_LONG).show();
        }



    }

    /**
     * Matches cached records whose AdminHolidayData.NAME field exactly equals the given string,
     * and first shows that string in a toast.
     */
    public void loadOfflineFromRealmFiltered(String classnamechoosen) {
        Toast.makeText(AdminHolidayStaff.this, classnamechoosen, Toast.LENGTH_SHORT).show();
        RealmResults<AdminHolidayData> realmdata = realm.where(AdminHolidayData.class).equalTo(AdminHolidayData.NAME,classnamechoosen).findAll();

        if(realmdata.size()>0){
                    /*
                     * Stopping Swipe Refresh
                     */
            swipeRefreshLayout.setRefreshing(false);


            Log.d("offline_notice", realmdata.toString());
            adapter = new AdminHolidayAdapterNew(realmdata, AdminHolidayStaff.this,"student",true);


            recyclerView.setAdapter(adapter);
        }else{
            Toast.makeText(AdminHolidayStaff.this, "No Offline filtered Data", Toast.LENGTH_SHORT).show();
        }



    }

    /**
     * Loads the staff holidays from the server and caches them in Realm
     */
    private void loadJSON() {

        // The progress dialog shown here is dismissed in both onResponse and onFailure, so every
        // finished request clears it.
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        CommonSubdomain.getSubdomain(AdminHolidayStaff.this);

        Retrofit retrofit = CommonNetworking.getRetroClient(context,"Get/getStaffHoliday/",false);
        AdminHolidayApiInterface request = retrofit.create(AdminHolidayApiInterface.class);

        // Sends requestfrom, usertype, branch and academicyear; the call runs asynchronously, and
        // Retrofit on Android delivers the callbacks on the main thread, so they can touch views
        // directly.
        Call<AdminHolidayJSONResponse> call = request.getJSON(AppConfig.requestfrom,usertype, branch,academicyear);
        call.enqueue(new Callback<AdminHolidayJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A null body (as on an HTTP error) counts as an error, so the later checks show
                // nothing from it.
                Boolean isError = response.body() == null || response.body().isError();
                // A non-2xx reply skips every branch below and leaves the previous list and cache
                // as they were.
                if(response.isSuccessful()){

                    if (isError){
                        Toast.makeText(AdminHolidayStaff.this,"No Data Found from server",Toast.LENGTH_SHORT).show();

                    }
                    else{

                        data = response.body().getHolidayList();
                        // Only a null list counts as no data; an empty list still gets an adapter
                        // and clears the screen.
                        if(data==null){
                            Toast.makeText(AdminHolidayStaff.this, "No Data Found", Toast.LENGTH_SHORT).show();

                        }else {

                            Log.d("data", "Number of data received: " + data.size());

                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(AdminHolidayStaff.this));


                            adapter = new AdminHolidayAdapterNew(data, AdminHolidayStaff.this,"staff",false);
                            recyclerView.setAdapter(adapter);
                            // The list is already shown by this point, so only the cache write is
                            // skipped when the Realm has been closed.
                            if (realm.isClosed()) return;
                            // One object is refilled for each row, and each transaction copies its
                            // current values into Realm. copyToRealmOrUpdate requires a primary
                            // key on AdminHolidayData and replaces a stored row with the same key,
                            // so repeated refreshes update cached holidays instead of adding
                            // copies.
                            final AdminHolidayData s = new AdminHolidayData();
                            for (int i = 0; i < data.size(); i++) {
                                s.setRid(data.get(i).getId());
                                s.setId(data.get(i).getId());
                                s.setTitle(data.get(i).getTitle());
                                s.setDescription(data.get(i).getDescription());

                                // Keeps the first five characters of fromdate, e.g. "abcdefgh"
                                // gives "abcde"; a fromdate shorter than five characters makes
                                // substring throw StringIndexOutOfBoundsException.
                                s.setTrimmeddate(data.get(i).getFromdate().substring(0,5));
                                s.setFromdate(data.get(i).getFromdate());
                                s.setTodate(data.get(i).getTodate());
                                s.setUser(data.get(i).getUser());
                                s.setDatetime(data.get(i).getDatetime());
                                s.setClassordesignation(data.get(i).getClassordesignation());

                                // executeTransaction commits synchronously on the calling thread,
                                // so one commit runs per received row.
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {

                                        realm.copyToRealmOrUpdate(s);
                                    }
                                });

                            }

                        }



                    }
                }


            }

            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error",String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }


            }
        });
    }
    /**
     * Uses a different base address from loadJSON and sends the designation and the extra value;
     * its results are shown but never written to Realm.
     */
    private void loadJSONFiltered(final String usertype,final String classnamechoosen) {


        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        CommonSubdomain.getSubdomain(AdminHolidayStaff.this);
        // The service path is built from AppConfig.rest_api_common rather than the
        // Get/getStaffHoliday/ path that the unfiltered load uses.
        String address = AppConfig.rest_api_common + "getholidays/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context,address,false);
                AdminHolidayApiInterface request = retrofit.create(AdminHolidayApiInterface.class);

        Call<AdminHolidayJSONResponse> call = request.getJSONFilteredStaff(AppConfig.requestfrom,branch,academicyear,usertype,classnamechoosen);
        call.enqueue(new Callback<AdminHolidayJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHolidayJSONResponse> call, Response<AdminHolidayJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A non-2xx reply leaves the body null, which counts as an error here.
                Boolean isError = response.body() == null || response.body().isError();
                if(response.isSuccessful()){

                    if (isError){
                        Toast.makeText(AdminHolidayStaff.this,"No Data Found from server",Toast.LENGTH_SHORT).show();

                    }
                    else{

                        data = response.body().getHolidayList();
                        if(data==null){
                            Toast.makeText(AdminHolidayStaff.this, "No Data Found", Toast.LENGTH_SHORT).show();

                        }else {

                            Log.d("data", "Number of data received: " + data.size());

                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(AdminHolidayStaff.this));


                            // Builds the adapter with the same "student" and true arguments as
                            // loadOfflineFromRealmFiltered, so online and offline filtered lists
                            // use one adapter mode.
                            adapter = new AdminHolidayAdapterNew(data, AdminHolidayStaff.this,"student",true);
                            recyclerView.setAdapter(adapter);


                        }



                    }
                }


            }

            @Override
            public void onFailure(Call<AdminHolidayJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                Log.d("Error",String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }


            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Realm opened in onCreate is closed only here; a callback arriving after the
        // activity is destroyed skips the write to the closed instance.
        if (!realm.isClosed()){
            realm.close();}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_calendar_filter supplies the filter and calendar items that onOptionsItemSelected
        // handles.
        getMenuInflater().inflate(R.menu.menu_calendar_filter, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The filter and calendar items both open the same dialog, and the toolbar home arrow
        // closes the activity; every item still falls through to the superclass handler.
        if (id == R.id.filter) {

            openFilterPopup();
        }
        if (id == R.id.calendar) {

            openFilterPopup();
        }
        if (id == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds the designation filter dialog; its spinner is filled by CommonSpinner for the user's
     * branch, academic year and usertype, and confirming it runs the filtered load.
     */
    public void openFilterPopup() {


        final AlertDialog.Builder builder = new AlertDialog.Builder(AdminHolidayStaff.this);

        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Filter Holiday");

        LayoutInflater layoutInflater = LayoutInflater.from(AdminHolidayStaff.this);
        View addView = layoutInflater.inflate(R.layout.common_single_designation_filter, null,false);

        final SingleSpinnerSearchFinal sp_designation = (SingleSpinnerSearchFinal ) addView.findViewById(R.id.sp_designation);
        CommonSpinner commonSpinner = new CommonSpinner(AdminHolidayStaff.this);

        // Both branches make the identical spinner call, so the result does not depend on whether
        // usertype is "Teacher".
        if(usertype.equals("Teacher")){
            commonSpinner.getSingleDepartmentSpinnerForUsertype(branch, academicyear, usertype, sp_designation, "", "", false);
        }else{
            commonSpinner.getSingleDepartmentSpinnerForUsertype(branch, academicyear, usertype, sp_designation, "", "", false);
        }

    builder.setView(addView);

    builder.setPositiveButton(
            "Filter",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // The selected designation becomes the first argument of initViewsFiltered,
                    // with an empty string as the second; this assumes the spinner holds a
                    // selection, since getSelectedItem().toString() is called on it directly.
                    classname = (sp_designation.getSelectedItem().toString());
                    initViewsFiltered(classname,"");
                }
            });
    builder.setNegativeButton("Cancel",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Cancel only closes the dialog; the list on screen and the classname from any
                    // earlier filter stay as they were.
                    dialog.dismiss();

                }
            });
    // show() returns at once, and the button listeners above run later when the user taps one;
    // AlertDialog closes itself after either button.
    builder.show();
}
}
