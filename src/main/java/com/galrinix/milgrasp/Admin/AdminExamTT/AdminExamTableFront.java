/*
 * Shows the exam timetables for a class chosen from a searchable spinner. onCreate reads the
 * signed-in user's branch, academic year and user type from local storage, asks CommonSpinner to
 * fill the class spinner, and routes both a spinner selection and a swipe-to-refresh into
 * initViews. initViews checks connectivity and hands a class filter to loadJSON, which sends
 * branch, year and class to the bindexamtable1 endpoint. The reply then either fills the list
 * through a fresh SuperAdminExamTTFrontAdapter1 or hides the list and shows the no-data view.
 */
package com.galrinix.milgrasp.Admin.AdminExamTT;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminExamTableFront.SuperAdminExamTTFrontApiResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminExamTableFront extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    Context context;
    LinearLayout nodatafoundiew;
    /**
     * Rebuilt on every successful load, so it always wraps the latest reply's rows.
     */
    private SuperAdminExamTTFrontAdapter1 mAdapter;
    /**
     * Table rows from the latest successful reply; these are the rows the adapter shows.
     */
    List<SuperAdminExamTTTableData> data;
    /**
     * Exam detail list from the same reply, stored next to the table rows.
     */
    List<SuperAdminExamTTdetaildata> dataindetails;
    Toolbar toolbar;

    String name;
    String branch;
    String username;
    String academicyear,classvalue;
    String usertype;
    String classdiv;
    ProgressBar progressBar;
    CommonSpinner commonSpinner;
    SingleSpinnerSearchFinal sp_classnewsingle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_exam_table_front);
        // The helper is built from the activity itself, since the context field is assigned
        // only further down.
        UserDataSQLite usertype1 = new UserDataSQLite(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Timetable");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        nodatafoundiew=(LinearLayout)findViewById(R.id.nodatafoundview);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        // Session values come from the stored user map, so a missing key leaves the matching field
        // null and it is sent to the server as is.
        SQLiteHandler sqLiteHandler=new SQLiteHandler(getApplicationContext());
        HashMap<String,String> user=sqLiteHandler.getUserDetails();
        name = user.get("name");
        branch=user.get("branch");
        username=user.get("username");
        academicyear=user.get("academicyear");
        // User type comes from UserDataSQLite rather than the map read just above.
        usertype=usertype1.getUsertype();
        progressBar = findViewById(R.id.progressBar);
        commonSpinner = new CommonSpinner(this);
        sp_classnewsingle=findViewById(R.id.sp_class);

        // onCreate sends no request itself; every load starts from the selection listener
        // registered below or from a swipe refresh.
        commonSpinner.getSingleClassSpinnerWithoutDivForUsertype(branch,academicyear,usertype,sp_classnewsingle,"","",true);
        sp_classnewsingle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getSelectedItem() must be non-null here, otherwise the toString() call throws
                // before any request is made.
                initViews(branch,academicyear,usertype,sp_classnewsingle.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // The list's own size does not depend on its adapter's contents, so adapter changes do not
        // force a new layout pass of the RecyclerView.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        usertype.equals("Teacher");
        // A pull on the list calls onRefresh, which repeats the last spinner selection's load.
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh() {
        // Uses whatever class the spinner currently shows, so a refresh reloads that class and not
        // a stored value.
        initViews(branch,academicyear,usertype,sp_classnewsingle.getSelectedItem().toString());
    }

    /**
     * The classdiv parameter hides the field of the same name; only the parameter is read here.
     */
    private void initViews(String branch, String academicyear, String usertype,String classdiv ) {

        if (CommonInternetChecker.isOnline(context)) {
            // The placeholder entry is sent as an empty class filter: "Select Class" becomes "",
            // while any real class name is passed on unchanged.
            if(classdiv.equals("Select Class")){
                loadJSON(branch, academicyear,"");
            }else {
                loadJSON(branch, academicyear,classdiv);
            }
        } else {
            // When offline, the refresh indicator is stopped and the no-data view replaces the
            // list, so a pull gesture does not spin forever.
            Toast.makeText(context, "No network found !", Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
            mRecyclerView.setVisibility(View.GONE);
            nodatafoundiew.setVisibility(View.VISIBLE);
        }
    }

    private void loadJSON(String branch,
                          String academicyear,String classdiv) {
            // The progress bar shown here is hidden again in both callbacks.
            progressBar.setVisibility(View.VISIBLE);
        // A new Retrofit client is built for each load, with the endpoint path appended to the
        // shared common base.
        String baseUrl1 =AppConfig.rest_api_common+"bindexamtable1/";
        SuperAdminExamTTFrontApiResponse examTimetableApi = CommonNetworking.getRetroClient(context, baseUrl1, false)
                .create(SuperAdminExamTTFrontApiResponse.class);
        // The arguments follow getJSON1's order: request source, branch, academic year, then the
        // class filter.
        Call<SuperAdminExamTTFrontJSONResponse1> call = examTimetableApi.getJSON1(
                AppConfig.requestfrom,
                branch,
                academicyear,classdiv
        );
        // The request runs asynchronously; its result arrives later on the callbacks below, so
        // onCreate and initViews return before any data exists.
        call.enqueue(new Callback<SuperAdminExamTTFrontJSONResponse1>() {
            @Override
            public void onResponse(Call<SuperAdminExamTTFrontJSONResponse1> call, Response<SuperAdminExamTTFrontJSONResponse1> response) {

                // Both loading indicators are cleared first, so they reset whatever branch
                // follows.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // Only HTTP 2xx replies reach the body checks; any other status shows a generic
                // toast and leaves the previous list on screen.
                if (response.isSuccessful()) {
                    // The Boolean error flag is unboxed here, so the reply must carry it.
                    if (response.body().getError()) {

                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);

                    } else {

                        data = response.body().getTabledata();
                        dataindetails=response.body().getExamdetails();
                        Log.d("data", "Number of data received: " + (data == null ? 0 : data.size()));
                        // Only a null row list counts as no data; an empty list takes the else
                        // branch and shows an empty, visible list.
                        if (data == null) {


                            mRecyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);

                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);

                            // A new adapter replaces the old one, so rows from an earlier class
                            // never mix with the new ones.
                            mAdapter = new SuperAdminExamTTFrontAdapter1(context, data);
                            mRecyclerView.setAdapter(mAdapter);


                        }}
                } else {
                    CommonToast.somethingWentWrong(context);

                }}

            @Override
            public void onFailure(Call<SuperAdminExamTTFrontJSONResponse1> call, Throwable t) {
                // Transport or parsing failures clear the list and show the no-data view along
                // with a generic toast.
                progressBar.setVisibility(View.GONE);

                mRecyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                CommonToast.somethingWentWrong(context);
                swipeRefreshLayout.setRefreshing(false);
                // A timeout gets an extra slow-connection message on top of the generic toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
                // A throwable with no message is logged as "null".
                Log.d("Error", String.valueOf(t.getMessage()));

            }
        });}



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes this screen; the call still falls through to the
                // superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
