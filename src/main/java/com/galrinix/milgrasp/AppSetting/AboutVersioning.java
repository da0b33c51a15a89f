/*
 * Shows the app's version history, fetched from the server and cached for offline use, with a
 * ribbon on the row whose version matches the version_no extra. The first load is posted to the
 * swipe layout: it fetches from the network when online and otherwise reads the Realm cache.
 * Pull-to-refresh and the reload button both go through onRefresh, which rereads the user's
 * session values before fetching, and shows a retry dialog when offline. Empty results and
 * failures hide the list and show nodatafoundview instead.
 */
package com.galrinix.milgrasp.AppSetting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AboutVersioning extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    public static String TAG = AboutVersioning.class.getSimpleName();
    Context context;
    Toolbar toolbar;
    Button btnreload;

    ProgressDialog progressDialog;
    /**
     * Session values from UserDataSQLite and the subdomain; version_no comes from the intent
     * extras and is passed to the adapter.
     */
    String username, barcode, usertype, from,academicyear,branch,burl, version_no;




    private AdminVersionAdapterDetails mAdapter;
    LinearLayout nodatafoundview;
    private static LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;

    Bundle bundle;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Static, so the list last loaded from the network or the cache is shared by every instance of
     * this screen.
     */
    private static List<AdminVersionResponseData> jsondata;

    @Override
    public void onRefresh() {
        // The session values are read again so that a refresh sends the current branch, year and
        // user, not those read in onCreate.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        // Offline, a refresh shows a retry dialog rather than falling back to the cache as the
        // first load does.
        if (CommonInternetChecker.isOnline(AboutVersioning.this))
            getGetData();
        else CommonInternetChecker.showConnectionErrorRetryDialog(AboutVersioning.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_versioning);
        context = AboutVersioning.this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Version History");

        progressDialog = new ProgressDialog(context);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        bundle = new Bundle();
        Intent intent = getIntent();
        bundle = intent.getExtras();
        // The caller must start this screen with a non-null "version_no" extra, because the
        // adapter calls equalsIgnoreCase on it for each row.
        version_no = bundle.getString("version_no");
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        burl = CommonSubdomain.getSubdomain(context);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        btnreload = findViewById(R.id.btnreload);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the layout is attached, after onCreate has returned.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (CommonInternetChecker.isOnline(context))
                                            getGetData();
                                        else {
                                            loadOfflineFromRealm();
                                        }
                                    }
                                }
        );

    }

    private void loadOfflineFromRealm() {

        // The cast relies on the cache under studentapp_version_details holding
        // AdminVersionResponseData items, which getGetData stores there after a successful fetch.
        jsondata = (List<AdminVersionResponseData>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.studentapp_version_details, "", "");

        // With cached rows the list is shown; with none, a toast and the no-data view appear
        // instead.
        if (jsondata.size() > 0) {

            mAdapter = new AdminVersionAdapterDetails(context, jsondata,version_no);
            mRecyclerView.setAdapter(mAdapter);
            // Both branches stop the refresh spinner, so a swipe never leaves it spinning.
            swipeRefreshLayout.setRefreshing(false);

        } else {
            Toast.makeText(context, "No offline data available !", Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
            mRecyclerView.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
        }
    }

    public void getGetData() {
        // The progress dialog is dismissed in both Retrofit callbacks, whatever the outcome.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The base URL is the common API path with "getversiondetails/" appended.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "getversiondetails/", false);
        CommonApiInterface api = retrofit.create(CommonApiInterface.class);

        // The request carries the request source, branch, academic year, username and this app's
        // package name.
        Call<CommonJSONResponse> call = api.getVersionInfo(AppConfig.requestfrom, branch,  academicyear, username, context.getPackageName());

        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be changed here.
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    Boolean err = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // The error flag in the response body decides between the no-data view and the
                    // list.
                    if (err) {
                        Toast.makeText(AboutVersioning.this.context, "", Toast.LENGTH_SHORT).show();
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        jsondata = response.body().getVersion();
                        // An empty version list is treated like an error: the list is hidden and
                        // the no-data view is shown.
                        if (jsondata.size() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            mAdapter = new AdminVersionAdapterDetails(context, jsondata,version_no);
                            mRecyclerView.setAdapter(mAdapter);
                            // Only a successful, non-empty list is stored, so error or empty
                            // responses leave the earlier offline copy in place.
                            CommonRealmAdmin.storeOffline(jsondata, CommonRealmAdmin.studentapp_version_details);

                        }
                    }

                } else CommonToast.somethingWentWrong(AboutVersioning.this.context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);

                mRecyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                // Only a timeout adds the "Slow Internet Connection" message; other failures show
                // just the no-data view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    public void openFilterPopup() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // The dialog body is inflated from view_complaint_filter; Cancel and Reset both just
        // dismiss it.
        View convertView = LayoutInflater.from(this).inflate(R.layout.view_complaint_filter, null);
        Spinner sp_complaint_department = convertView.findViewById(R.id.sp_complaint_department);
        alertDialog.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter Events")
                .setView(convertView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The two ids are checked separately, and the item is then always passed to the
        // superclass.
        if (id == R.id.filter) {
            openFilterPopup();
        }
        if (id == android.R.id.home) {
            // The toolbar's up arrow closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
