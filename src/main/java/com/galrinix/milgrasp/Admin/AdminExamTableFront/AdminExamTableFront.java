/*
 * Shows an exam timetable list that can be filtered by class. onCreate reads the logged-in user's
 * branch, academic year and user type from SQLiteHandler and asks CommonApis for the status of the
 * exam timetable feature. When online, it also has CommonSpinner fill the class spinner. Choosing
 * a class, swiping to refresh and tapping reset all go through initViews, which calls loadJSON
 * with the chosen class or an empty string. loadJSON queries the bindexamtable1/ endpoint
 * asynchronously and either shows the returned rows through a new SuperAdminExamTTFrontAdapter1 or
 * hides the list behind the no-data view.
 */
package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTFrontAdapter1;
import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTTableData;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminExamTableFront extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Toolbar toolbar;
    Context context;
    LinearLayout nodatafoundiew;
    private SwipeRefreshLayout swipeRefreshLayout;
    String classdiv, classvalue, academicyear;
    /**
     * Replaced by the list from each successful response; it starts empty before the first load.
     */
    List<SuperAdminExamTTTableData> data = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private SuperAdminExamTTFrontAdapter1 mAdapter;
    ProgressBar progressBar;
    TextView tv_reset;
    String name, branch, username, usertype;
    CommonSpinner commonSpinner;
    /**
     * Class picker; the text of its selected item is the class filter sent to the server.
     */
    SingleSpinnerSearchFinal sp_classnewsingle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_exam_table_front);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Exam Timetable");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        nodatafoundiew = findViewById(R.id.nodatafoundview);
        //Swipe Layout
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // The user values are read once here and passed to every later load.
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        username = user.get("username");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");

        CommonApis commonapi = new CommonApis(context);
        commonapi.getStatus(context, CommonString.Exam_Time_Table);
        progressBar = findViewById(R.id.progressBar);

        commonSpinner = new CommonSpinner(this);

        sp_classnewsingle = findViewById(R.id.sp_class);

        // The spinner is filled only when online; offline it stays empty, and the no-data view is
        // shown further down in onCreate.
        if (CommonInternetChecker.isOnline(context)) {
            //call the class spinner method in CommonSpinner class
            commonSpinner.getSingleClassSpinnerWithoutDivForUsertype(branch, academicyear, usertype, sp_classnewsingle,
                    "", "", false);

        }

        // Each selection reloads the timetable using the selected item's text; initViews turns the
        // placeholder "Select Class" into no filter.
        sp_classnewsingle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (CommonInternetChecker.isOnline(context)) {

                    initViews(branch, academicyear,usertype,sp_classnewsingle.getSelectedItem().toString());

                } else {
                    // When offline, the spinner is disabled instead of a request being sent.
                    sp_classnewsingle.setEnabled(false);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The adapter is attached only after a successful load, so the list shows nothing until
        // then.
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        if (usertype.equals("Teacher")) {
        }

        // Pull to refresh calls onRefresh on this activity.
        swipeRefreshLayout.setOnRefreshListener(this);

        tv_reset=findViewById(R.id.tv_reset);
        // Reset loads the timetable with an empty class, which is the same request as choosing
        // "Select Class". The spinner's own selection is left as it is.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initViews(branch, academicyear,usertype,"");
            }
        });

        // Runs after all listeners are set; an offline start shows the flash message and the
        // no-data view.
        if (!CommonInternetChecker.isOnline(context)) {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
            nodatafoundiew.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reloads with the spinner's current selection. getSelectedItem returns null when nothing is
     * selected, for example before the spinner is filled, and that case is sent as an empty class.
     */
    @Override
    public void onRefresh() {
        if (CommonInternetChecker.isOnline(context)) {

            Object selectedClass = sp_classnewsingle.getSelectedItem();
            initViews(branch, academicyear,usertype,selectedClass == null ? "" : selectedClass.toString());

        } else {
            CommonInternetChecker.showFlash(context, "No Internet Connection");

        }
    }


    /**
     * Checks connectivity before each request. When offline, it shows a toast, ends any running
     * refresh, hides the list and shows the no-data view.
     */
    private void initViews(String branch, String academicyear,String usertype,String classdiv  ) {

        if (CommonInternetChecker.isOnline(context)) {
            // The placeholder text "Select Class" means no class is chosen, so it is sent as an
            // empty class, the same as reset.
            if(classdiv.equals("Select Class")){
                loadJSON(branch,academicyear,"") ;
            }
            else{
                loadJSON(branch,academicyear,classdiv) ;

            }

        } else {
            Toast.makeText(context, "No network found !", Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);

            mRecyclerView.setVisibility(View.GONE);
            nodatafoundiew.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds a Retrofit client for AppConfig.rest_api_common plus "bindexamtable1/" and sends
     * requestfrom, branch, academic year and class. Retrofit delivers the callbacks on the Android
     * main thread, so they update views directly.
     */
    private void loadJSON(final String branch, final String academicyear, final String class1) {
        CommonSubdomain.getSubdomain(this);
        // The progress bar stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        String BASE_URL2=AppConfig.rest_api_common+"bindexamtable1/";

        SuperAdminExamTTFrontApiResponse request = CommonNetworking.getRetroClient(context,BASE_URL2,false).create(SuperAdminExamTTFrontApiResponse.class);

        Call<SuperAdminExamTTFrontJSONResponse> call = request.getJSON(AppConfig.requestfrom, branch,academicyear,class1);

        call.enqueue(new Callback<SuperAdminExamTTFrontJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminExamTTFrontJSONResponse> call, Response<SuperAdminExamTTFrontJSONResponse> response) {

                // Both kinds of response first stop the progress bar and the swipe spinner, so
                // these stop even when the response reports an error.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // A non-2xx response only shows a toast; the list and the no-data view keep their
                // previous state.
                if (!response.isSuccessful()) {

                    CommonToast.somethingWentWrong(context);

                } else {
                    // A true error flag in the body is treated as no data: the list is hidden and
                    // the no-data view shown.
                    if (response.body().getError()) {

                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Log.d("Spinnner", "");
                    } else {

                        // Overwrites the shared data field; a null list from the server is shown
                        // the same way as an error flag.
                        data = response.body().getSuperAdminExamTTFrontDataList();
                        Log.d("data", "Number of data received: " + (data == null ? 0 : data.size()));
                        if (data == null) {
                            mRecyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            // A new adapter is created for every load instead of updating the old
                            // one, so the list is rebuilt from its first row.
                            mAdapter = new SuperAdminExamTTFrontAdapter1(context, data);
                            mRecyclerView.setAdapter(mAdapter);
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<SuperAdminExamTTFrontJSONResponse> call, Throwable t) {

                progressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                CommonToast.somethingWentWrong(context);

                // Log.d needs a non-null message, so a Throwable without a message is logged as
                // text.
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void loadJSONForStudents(final String branchss, final String academicyearss, final String classdivss) {
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(true);
        CommonSubdomain.getSubdomain(this);
        String BASE_URL2 = AppConfig.SuperAdmin_API_URL_DEMO;

        SuperAdminExamTTFrontApiResponse request = CommonNetworking.getRetroClient(context,BASE_URL2,false).create(SuperAdminExamTTFrontApiResponse.class);

        Call<SuperAdminExamTTFrontJSONResponse> call = request.getTTForStudent(branchss, academicyearss, classdivss);

        call.enqueue(new Callback<SuperAdminExamTTFrontJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminExamTTFrontJSONResponse> call,final Response<SuperAdminExamTTFrontJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (response.body().getError()) {
                    mRecyclerView.setVisibility(View.GONE);
                    nodatafoundiew.setVisibility(View.VISIBLE);

                } else {

                    data = response.body().getSuperAdminExamTTFrontDataList();
                    Log.d("data", "Number of data received: " + (data == null ? 0 : data.size()));

                    if (data == null) {
                        mRecyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);

                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        nodatafoundiew.setVisibility(View.GONE);
                        mAdapter = new SuperAdminExamTTFrontAdapter1(context, data);
                        mRecyclerView.setAdapter(mAdapter);
                    }

                }
            }

            @Override
            public void onFailure(Call<SuperAdminExamTTFrontJSONResponse> call, Throwable t) {
                mRecyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
               CommonToast.somethingWentWrong(context);

                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, closes this activity; every item, including
     * this one, is also passed to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
