/*
 * Screen listing per-feature alert settings for the channel named by the "alertsfor" intent extra;
 * the admin toggles them through AdminAlertAdapter. onCreate picks the toolbar title from that
 * extra, loads the user's details, sets up the drawer and list, and posts initViews so the first
 * load runs after layout. A swipe calls initViews again. initViews checks connectivity, then
 * either calls loadJSON or shows the empty view. loadJSON fetches the feature list with Retrofit
 * and installs a new adapter over it. loadNoNotificationJSON follows the same steps against
 * another endpoint.
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminAlertSettingActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    private AdminAlertAdapter adapter;
    Toolbar toolbar;
    String name, branch, academicyear, usertype, username,alertsfor;

    /**
     * Replaced by the list from each successful load, or set to null when the reply has none.
     */
    private List<AdminAlertFeaturesData> data = new ArrayList<>();
    ProgressDialog progressDialog;
    LinearLayout nodatafoundview;
    public boolean isSelected = true;
    private RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_push_setting);
        context = this;

        Intent intent = getIntent();
        if (intent != null) {

            // alertsfor is used for the title and sent with every fetch and toggle request.
            alertsfor = intent.getStringExtra("alertsfor");


        }
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // "push", "sms" and "email" get their own titles. Any other value gets the generic "Alert
        // Setting".
        if(alertsfor.equals("push"))
            getSupportActionBar().setTitle("Push Notification Setting");
        else if(alertsfor.equals("sms"))
            getSupportActionBar().setTitle("SMS Setting");
        else if(alertsfor.equals("email"))
            getSupportActionBar().setTitle("Email Setting");
        else
            getSupportActionBar().setTitle("Alert Setting");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressDialog = new ProgressDialog(context);

        nodatafoundview = findViewById(R.id.nodatafoundview);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // branch, usertype and username fill the request fields, and username is also passed to
        // the adapter for toggles.
        UserDataSQLite userData = new UserDataSQLite(AdminAlertSettingActivity.this);
        name = userData.getName();
        branch = userData.getBranch();
        usertype = userData.getUsertype();
        academicyear = userData.getAcademicyear();
        username = userData.getUsername();
        CommonDrawerOther drawer = new CommonDrawerOther(AdminAlertSettingActivity.this, savedInstanceState);
        drawer.setupDrawer();
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Each load swaps in a new adapter rather than resizing this view, so the view can keep
        // its fixed size.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        /**
         * Showing Swipe Refresh animation on activity create
         * As animation won't start on onCreate, post runnable is used
         */
        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        initViews();
                    }
                }
        );


    }

    /**
     * method to initialize views
     */

    private void initViews() {

        // Fetching data from server
        if (CommonInternetChecker.isOnline(context)) {

            loadJSON();

        } else {
            // Offline, the spinner stops and the list is hidden behind the empty view. A later
            // swipe retries.
            CommonToast.noNetworkFound(context);
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onRefresh() {
        initViews();

    }

    private void loadJSON() {

        // This dialog runs alongside the swipe spinner. Both callbacks dismiss it and stop the
        // spinner.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        // The return value is not kept, so weburl stays a relative path handed to
        // CommonNetworking.getRetroClient.
        CommonSubdomain.getSubdomain(AdminAlertSettingActivity.this);

        String weburl = AppConfig.rest_api_setting+"getonoffsettingfeatures/";



        Retrofit retroClient = CommonNetworking.getRetroClient(context, weburl, false);
        AdminAlertApiInterface apiService = retroClient.create(AdminAlertApiInterface.class);
        // Arguments map in order onto the form fields requestfrom, branch, requestos, alertsfor,
        // username and usertype.
        Call<AdminAlertJSONResponse> call = apiService.getJSON(AppConfig.requestfrom, branch, AppConfig.android, alertsfor, username, usertype);
        call.enqueue(new Callback<AdminAlertJSONResponse>() {
            @Override
            public void onResponse(Call<AdminAlertJSONResponse> call, Response<AdminAlertJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On a non-2xx reply, the spinner and dialog stop but no view or message changes.
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    // error true from the server shows the empty view with a toast, whatever lists
                    // were sent.
                    if (error) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {

                        data = response.body().getOnofffeatures();

                        // A reply with no "onofffeatures" key leaves this null and shows the empty
                        // view.
                        if (data == null) {

                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();

                        } else {
                            List<AdminAlertFeaturesData> Data = response.body().getOnofffeatures();
                            Log.d("data", "Number of data received: " + Data.size());

                            // A fresh adapter is made on every successful load. Toggles in it
                            // change the fetched list in place.
                            adapter = new AdminAlertAdapter(AdminAlertSettingActivity.this, Data, alertsfor,username);
                            recyclerView.setAdapter(adapter);

                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<AdminAlertJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // setting off refresh animation after data load is complete
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                //setting off progress dialog after data load is complete
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        });

    }

    /**
     * The data argument, not the fetched reply, fills the adapter. The disabledfeatures list is
     * only counted in the log.
     */
    private void loadNoNotificationJSON(final List<AdminAlertFeaturesData> data) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        CommonSubdomain.getSubdomain(AdminAlertSettingActivity.this);

        // Uses the rest_api_common prefix and a push-specific path, unlike loadJSON's
        // rest_api_setting prefix.
        String weburl = AppConfig.rest_api_common+"getonoffforpush/";



        Retrofit retroClient = CommonNetworking.getRetroClient(context, weburl, false);
        AdminAlertApiInterface apiService = retroClient.create(AdminAlertApiInterface.class);
        Call<AdminAlertJSONResponse> call = apiService.getJSON(AppConfig.requestfrom, branch, AppConfig.android, alertsfor, username, usertype);
        call.enqueue(new Callback<AdminAlertJSONResponse>() {
            @Override
            public void onResponse(Call<AdminAlertJSONResponse> call, Response<AdminAlertJSONResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // response.body() is read before isSuccessful() is checked.
                Boolean error = response.body().getError();
                if (response.isSuccessful()) {
                    if (error) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {

                        List<AdminAlertNoNotificationData> NewData = response.body().getDisabledfeatures();
                        Log.d("data", "Number of data received: " + NewData.size());
                        adapter = new AdminAlertAdapter(AdminAlertSettingActivity.this, data, alertsfor,username);
                        recyclerView.setAdapter(adapter);

                    }

                }
            }

            @Override
            public void onFailure(Call<AdminAlertJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // setting off refresh animation after data load is complete
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                //setting off progress dialog after data load is complete
                CommonProgressDialog.dismissProgressDialog(progressDialog);

            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId(); //check for item id
        // The toolbar's up arrow closes this screen and returns to the previous one.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
