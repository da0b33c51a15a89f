/*
 * Shows release notes for the signed-in user's branch, academic year and role in a
 * swipe-to-refresh list. onCreate reads the user details from UserDataSQLite and wires up the
 * reload, back and swipe controls. It also posts a first getData call, which runs only when the
 * device is online. getData calls the whatsnew endpoint through Retrofit and passes the result to
 * showData, which either attaches a new WhatsNewAdapter or shows the no-data view; a non-empty
 * result is also cached with CommonRealmAdmin. init is reached through onActivityResult with
 * isRefresh set, and it reads that cache when offline. jsondata and the layout manager are static,
 * so every instance of this screen shares them.
 */
package com.galrinix.milgrasp.Admin.Whatsnew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WhatsnewActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private WhatsNewAdapter mAdapter;
    Context context;
    private static LinearLayoutManager mLayoutManager;
    /**
     * Static, so a new instance of the screen sees the previous instance's list until a load
     * replaces it.
     */
    private static List<WhatsNewModel> jsondata;
    public static String TAG=WhatsnewActivity.class.getSimpleName();
    LinearLayout nodatafoundview;
    Button reloadbtn,btnGoBack;
    CommonSpinner commonSpinner;
    String version;
    String versionCode;
    ProgressDialog progressDialog;
    String user="";
    static String thisApkVersion;
    FirstTimeSession firstTimeSession;
    Calendar calendar;
    String usertype, username,from,barcode , academicyear,burl,branch;
    View mFilterView;
    boolean isFilterOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_versioning);
        from ="activity";
        context = this;
        this.context=context;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("What's New");

        firstTimeSession = new FirstTimeSession(this);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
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

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        mRecyclerView = findViewById(R.id.recycler_view);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The posted Runnable runs after onCreate returns, so the version lookup below has
        // finished before the first request. When the device is offline at start, nothing loads
        // and neither view changes.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (CommonInternetChecker.isOnline(context)) {
                    getData();
                }
            }
        });
        try {
            // If the lookup fails, versionCode stays null, and that null is what getData sends.
            PackageInfo info = context.getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
            versionCode = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Reloads only for an OK result on the CommonFeature.rc_request_desk request whose
        // isRefresh extra is true.
        if (resultCode == RESULT_OK && requestCode == CommonFeature.rc_request_desk){
            if(data.hasExtra("isRefresh")){
                if (data.getExtras().getBoolean("isRefresh")){
                    init();
                }
            }
        }

    }
    @Override
    public void onRefresh() {
        // Swipe and the reload button call getData without the online check that init and the
        // first load use.
        getData();

    }
    public void init(){
        // Online goes to the server. Offline falls back to the Realm copy that the last non-empty
        // server result stored.
        if (CommonInternetChecker.isOnline(context)) {
            getData();
        }
        else{
            // Offline data is loaded into jsondata and handed to the adapter.
            jsondata = (List<WhatsNewModel>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.admin_whatsnew, "", "");
            showData();
        }
    }

    /** Shows jsondata in the list, or the no-data view when it holds nothing. */
    private void showData() {
        if (jsondata == null || jsondata.size() == 0) {
            CommonValidation.hideRecyclerView(mRecyclerView, nodatafoundview);
        } else {
            CommonValidation.showRecyclerView(mRecyclerView, nodatafoundview);
            // A fresh adapter is built for each result instead of updating the old one, so the
            // scroll position resets.
            mAdapter = new WhatsNewAdapter(context,jsondata);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public void getData() {
        // Dismissed in both onResponse and onFailure, so every call ends with the dialog closed.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The check ignores case and collapses roles. For example, "student" and "PARENT" both
        // send "Parent", while "Teacher" sends "Admin".
        if (usertype.equalsIgnoreCase("Parent")||usertype.equalsIgnoreCase("Student")){
            user = "Parent";
        } else
            user = "Admin";

        try {
            thisApkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String url = AppConfig.mobile_common_api + "whatsnew/";
        CommonApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(CommonApiInterface.class);
        // The arguments are positional, so their order must match the parameter order of
        // getnewfeature in CommonApiInterface.
        Call<WhasnewJSONResponse> call = apiService.getnewfeature(AppConfig.requestfrom,branch,academicyear,user,versionCode,AppConfig.Android);
        call.enqueue(new Callback<WhasnewJSONResponse>() {
            @Override
            public void onResponse(Call<WhasnewJSONResponse>call, Response<WhasnewJSONResponse> response) {
                // The spinner and dialog are cleared first, whatever the outcome.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // For an HTTP error status only the indicators are cleared. The list keeps
                // whatever it showed before.
                if (!response.isSuccessful()) {
                } else {

                    if (!response.body().getError()) {
                        jsondata = response.body().getResponse();
                        // An empty list shows the no-data view and skips storeOffline, so the
                        // earlier cached copy stays in Realm for offline use.
                        showData();
                        if (jsondata.size() != 0) {
                            CommonRealmAdmin.storeOffline(jsondata, CommonRealmAdmin.admin_whatsnew);
                        }
                    }else {
                        // When the server's error flag is set, the list is hidden even if an
                        // earlier load had filled it.
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }

                }


            }

            @Override
            public void onFailure(Call<WhasnewJSONResponse>call, Throwable t) {
                // Some Throwables carry a null message, so it is converted to a string first.
                Log.d("Error",String.valueOf(t.getMessage()));
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Any failure hides the list, including one already showing data. Only a timeout
                // adds a message for the user.
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }


            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes the screen. Every item still falls through to the
        // superclass, whose result is returned.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;

            default:


                break;

        }

        return super.onOptionsItemSelected(item);
    }
}
