/*
 * Shows the dated subject schedule of one exam for one class. onCreate reads the exam name, exam
 * id and class name from the launching intent's extras "examname", "examid" and "classname", and
 * the branch and academic year from the stored user session. initViews then sets up the list and
 * calls loadJSON. loadJSON posts these values to the bindexamtable endpoint behind a progress
 * dialog. Its callback either fills the list through the AdminExamTT package's
 * SuperAdminExamTTSecondAdapter or shows the no-data view.
 */
package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTdetaildata;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperAdminExamTTSecond extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    /**
     * Holds the rows from the last successful reply and is replaced each time a reply arrives.
     */
    List<SuperAdminExamTTdetaildata> dataindetails;

    private RecyclerView recycler_view;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    LinearLayout nodatafoundiew;
    private SwipeRefreshLayout swipeRefreshLayout;
    List<SuperAdminExamTTSecondData> data = new ArrayList<>();
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    RelativeLayout no_data_found;
    ProgressBar progressBar;
    Toolbar toolbar;
    String branch,examname,classdiv,examid;
    String usertype, username, name, classname, academicyear;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_exam_ttsecond);
        context = this;
        progressDialog = new ProgressDialog(context);

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        if (intent != null) {

            examname = intent.getStringExtra("examname");
            examid = intent.getStringExtra("examid");
            classname = intent.getStringExtra("classname");
        }

        toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar is non-null only after the toolbar is set as the action bar, so this
        // call must come before the title and home-button calls.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Timetable");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        nodatafoundiew = findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The branch and academic year read here are two of the request fields, so these reads
        // must finish before initViews runs.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();








        // Called last because loadJSON sends the session values and its callbacks use
        // swipeRefreshLayout and nodatafoundiew, all of which are set above. Moving it earlier
        // would send null fields or fail in the first callback.
        initViews();

    }

    private void initViews() {

        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);

        loadJSON();
    }

    private void loadJSON() {

        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        // The trailing slash matters: Retrofit needs the base URL to end in "/", and the
        // interface's "./" path then posts to this URL itself.
        String url = AppConfig.rest_api_common+"bindexamtable/";
        SuperAdminExamTTFrontApiResponse requestInterface = CommonNetworking.getRetroClient(context,url,false).create(SuperAdminExamTTFrontApiResponse.class);


        // The argument order maps examname to the "examname" field and examid to "exam_name_id".
        // enqueue runs the request off the main thread and delivers the callbacks back on it.
        requestInterface.getExamTimetableById(AppConfig.requestfrom,branch,academicyear,classname,examname,examid).enqueue(new Callback<SuperAdminExamTTSecondJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminExamTTSecondJSONResponse> call, Response<SuperAdminExamTTSecondJSONResponse> response) {
                // Both loading indicators are cleared before any branch runs, so the screen never
                // stays stuck loading, whatever the reply holds.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {

                    // If the server sets its error flag, the no-data view is shown instead of the
                    // list.
                    if( response.body().getError()) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                    } else {


                        dataindetails = response.body().getTabledata();
                        Log.d("data", "Number of data received: " + data.size());

                        // A missing tabledata key hides the list. An empty but present list still
                        // shows it, with zero rows.
                        if (dataindetails == null) {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                        } else {
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            // Fully qualified because this package has its own class named
                            // SuperAdminExamTTSecondAdapter, which the simple name would resolve
                            // to.
                            mAdapter = new com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTSecondAdapter(dataindetails, context);
                            recycler_view.setAdapter(mAdapter);
                        }

                    }

                } else {
                    // A non-2xx status only shows a toast; the list and the no-data view keep
                    // their current visibility.
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<SuperAdminExamTTSecondJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recycler_view.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                CommonToast.somethingWentWrong(context);
                swipeRefreshLayout.setRefreshing(false);
                // A timeout adds a slow-connection message on top of the generic error toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            // The toolbar's up arrow closes this screen and returns to whichever screen started
            // it.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRefresh() {

    }
}
