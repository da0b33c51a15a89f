/*
 * Shows the detailed timetable of one exam chosen on the front screen. onCreate reads examname,
 * examid and classname from the launching intent, shows the exam and class in the header text
 * views, and loads branch, user type and academic year from UserDataSQLite before calling
 * initViews. initViews sets up the list and, when online, calls loadJSON. loadJSON sends these
 * values to the bindexamtable endpoint and shows the rows with their column header, or hides both
 * in favour of the no-data view. A swipe refresh repeats the same request through onRefresh.
 */
package com.galrinix.milgrasp.Admin.AdminExamTT;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFrontApiResponse;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTSecondJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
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

public class SuperAdminExamTTSecond extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Toolbar toolbar;

    UserDataSQLite userDataSQLite;
    String name;
    String branch;
    String username;

    String usertype;
    Context context;
    /**
     * Created once in onCreate, then shown and dismissed around every request.
     */
    ProgressDialog progressDialog;
    List<SuperAdminExamTTdetaildata> details_data;
    LinearLayout nodatafoundiew;
    String examname,examid,classname;
    LinearLayout layoutHeader;
    private SwipeRefreshLayout swipeRefreshLayout;
    TextView tv_class,tv_exam;
    ProgressBar progressBar;
    RelativeLayout no_data_found;
    String classdiv;
    String academicyear;

    private RecyclerView recycler_view;
    private RecyclerView.LayoutManager mLayoutManager;
    private SuperAdminExamTTSecondAdapter mAdapter;
    List<SuperAdminExamTTdetaildata> data;
    List<SuperAdminExamTTdetaildata> dataindetails;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);setContentView(R.layout.super_admin_exam_ttsecond);
        context=this;
        progressDialog = new ProgressDialog(context);
        final Intent intent2 = getIntent();
        intent2.getExtras();
        if (intent2 != null) {
            // A missing extra yields null; the class label then reads "Class : null", because
            // string concatenation turns null into that text.
            examname=intent2.getStringExtra("examname");
            examid=intent2.getStringExtra("examid");
            classname=intent2.getStringExtra("classname");
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Timetable");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        tv_class=(TextView)findViewById(R.id.tv_class);
        tv_exam=(TextView)findViewById(R.id.tv_exam);
        // The header text comes straight from the intent extras, before any request is made.
        tv_exam.setText(examname);
        tv_class.setText("Class : "+classname);
        nodatafoundiew=(LinearLayout)findViewById(R.id.nodatafoundview);

        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        layoutHeader = (LinearLayout) findViewById(R.id.layoutHeader);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Session values are read through getters here, unlike the stored-user map the front
        // screen uses.
        userDataSQLite=new UserDataSQLite(context);
        name=userDataSQLite.getName();
        branch=userDataSQLite.getBranch();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();
        // Called last, because loadJSON reads the branch, academic year and intent fields set
        // above.
        initViews();


    }
    private void initViews() {

        // The list is set up only here; onRefresh calls loadJSON directly and reuses this setup.
        recycler_view=(RecyclerView)findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);

        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            // When offline, only a flash message appears; the list and header keep their current
            // visibility.
            CommonToast.showErrorFlash(context,"No Internet Connection");
        }
    }



    private void loadJSON() {
        // The dialog shown here is dismissed in both callbacks.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


        String baseUrl1 = AppConfig.rest_api_common+"bindexamtable/";
        SuperAdminExamTTFrontApiResponse examTimetableApi = CommonNetworking.getRetroClient(context, baseUrl1, false)
                .create(SuperAdminExamTTFrontApiResponse.class);
        // The arguments follow getExamTimetableById's order: request source, branch, year, class
        // name, exam name, exam id. The class name is the one passed in the intent.
        Call<SuperAdminExamTTSecondJSONResponse> call = examTimetableApi.getExamTimetableById(
                AppConfig.requestfrom,
                branch,
                academicyear,
                classname,
                examname,
                examid
        );
        call.enqueue(new Callback<SuperAdminExamTTSecondJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminExamTTSecondJSONResponse> call, Response<SuperAdminExamTTSecondJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The refresh indicator is cleared on every response, including error replies.
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A server-side error flag hides the list and the column header and shows the
                    // no-data view.
                    if (response.body().getError()) {

                        recycler_view.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        layoutHeader.setVisibility(View.GONE);

                    } else {
                            // The reply's table data holds the detail rows for this exam.
                            dataindetails = response.body().getTabledata();

                            // Only null counts as no data; an empty list shows the header above an
                            // empty list.
                            if (dataindetails == null) {
                                recycler_view.setVisibility(View.GONE);
                                nodatafoundiew.setVisibility(View.VISIBLE);
                                layoutHeader.setVisibility(View.GONE);

                            } else {
                                recycler_view.setVisibility(View.VISIBLE);
                                nodatafoundiew.setVisibility(View.GONE);
                                layoutHeader.setVisibility(View.VISIBLE);

                                // A new adapter replaces the old one on each load; its constructor
                                // takes the list first and then the context.
                                mAdapter = new SuperAdminExamTTSecondAdapter(dataindetails, context);
                                recycler_view.setAdapter(mAdapter);

                            }
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<SuperAdminExamTTSecondJSONResponse> call, Throwable t) {

                // Transport or parsing failures dismiss the dialog, show the no-data view and a
                // generic toast.
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                recycler_view.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                CommonToast.somethingWentWrong(context);
                swipeRefreshLayout.setRefreshing(false);
                // A timeout adds a slow-connection message on top of the generic toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
                // A throwable with a null message is logged as the text "null".
                Log.d("Error", String.valueOf(t.getMessage()));

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen and returns to the exam list.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Repeats the same connectivity check as initViews before reloading with the unchanged
        // exam values.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonToast.showErrorFlash(context,"No Internet Connection");
        }

    }
}
