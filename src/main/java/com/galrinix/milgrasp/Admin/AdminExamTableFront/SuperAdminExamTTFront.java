/*
 * Shows the exam timetable for the logged-in user as soon as the screen opens, with no class
 * picker. onCreate reads branch, user type, academic year and class from SQLiteHandler and calls
 * initViews, which sets up the RecyclerView and chooses the request. Parents and students call
 * getTTForStudent with the leading part of their class, and everyone else calls getJSON with
 * requestfrom, branch, year and the stored class. Both requests use
 * AppConfig.SuperAdmin_API_URL_DEMO and show a GIF loader until a callback runs, then hand the
 * rows to a SuperAdminExamTTFrontAdapter1.
 */
package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTFrontAdapter1;
import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTTableData;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperAdminExamTTFront extends AppCompatActivity {

    /**
     * Filled once in onCreate from the stored user; loadJSON also reads classdiv directly from
     * here.
     */
    String name, branch, usertype, classdiv, academicyear;
    Context context;
    GifImageView gifloader;
    /**
     * Overwritten by each successful response.
     */
    List<SuperAdminExamTTTableData> data = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private SuperAdminExamTTFrontAdapter1 mAdapter;
    RelativeLayout no_data_found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.super_admin_exam_ttfront);

        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        classdiv = user.get("classdiv");
        context = this;
        gifloader = (GifImageView) findViewById(R.id.gif_loader);
        no_data_found = (RelativeLayout) findViewById(R.id.no_data_found);

        // Loading starts right away in onCreate, so the screen shows only the loader until a
        // callback arrives.
        initViews(branch,academicyear,usertype,classdiv);
    }

    /**
     * The user type check is exact and case-sensitive: only "Parent" and "Student" take the
     * per-class path.
     */
    private void initViews(String branch,String academicyear,String usertype,String classdiv) {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Parents and students only see the timetable of their own class
        if (usertype.equals("Parent") || usertype.equals("Student")) {
            // Keeps the text before the first space, so "7 B" gives "7"; the stored classdiv is
            // therefore expected to contain a space.
            String divtemp = classdiv.substring(0, classdiv.indexOf(" "));
            loadJSONForStudents(branch, academicyear, divtemp);

        } else {
            loadJSON(branch, academicyear);
        }
    }

    /**
     * The class filter comes from the classdiv field set in onCreate, not from a parameter.
     */
    private void loadJSON(final String branch, final String academicyear) {
        gifloader.setVisibility(View.VISIBLE);
       String BASE_URL= AppConfig.SuperAdmin_API_URL_DEMO;

        SuperAdminExamTTFrontApiResponse request = CommonNetworking.getRetroClient(this,BASE_URL,false).create(SuperAdminExamTTFrontApiResponse.class);

        Call<SuperAdminExamTTFrontJSONResponse> call = request.getJSON(AppConfig.requestfrom, branch,academicyear,classdiv);

        call.enqueue(new Callback<SuperAdminExamTTFrontJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminExamTTFrontJSONResponse> call, Response<SuperAdminExamTTFrontJSONResponse> response) {

                gifloader.setVisibility(View.GONE);
                // A missing body or a server-side error flag shows only a toast; the list keeps its
                // previous state.
                if (response.body() == null || response.body().getError()) {
                    Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                } else {

                    // Replaces the shared data field. A null list shows the toast and the
                    // no_data_found view, and any other list becomes a new adapter.
                    data = response.body().getSuperAdminExamTTFrontDataList();
                    Log.d("data", "Number of data received: " + (data == null ? 0 : data.size()));
                    if (data == null) {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                        no_data_found.setVisibility(View.VISIBLE);
                    } else {
                        mAdapter = new SuperAdminExamTTFrontAdapter1(context, data);
                        mRecyclerView.setAdapter(mAdapter);
                    }

                }
            }

            @Override
            public void onFailure(Call<SuperAdminExamTTFrontJSONResponse> call, Throwable t) {

                // On failure, only the loader is hidden and a toast shown, and the list keeps what
                // it had. A timeout also shows a slow-connection flash.
                gifloader.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Error establishing connection", Toast.LENGTH_SHORT).show();
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Receives only the text before the first space of classdiv. Its response handling mirrors
     * loadJSON and differs only in the messages shown.
     */
    private void loadJSONForStudents(final String branchss, final String academicyearss, final String classdivss) {
        gifloader.setVisibility(View.VISIBLE);
        String BASE_URL2 = AppConfig.SuperAdmin_API_URL_DEMO;

        SuperAdminExamTTFrontApiResponse request = CommonNetworking.getRetroClient(this,BASE_URL2,false).create(SuperAdminExamTTFrontApiResponse.class);

        Call<SuperAdminExamTTFrontJSONResponse> call = request.getTTForStudent(branchss, academicyearss, classdivss);

        call.enqueue(new Callback<SuperAdminExamTTFrontJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminExamTTFrontJSONResponse> call, Response<SuperAdminExamTTFrontJSONResponse> response) {
                gifloader.setVisibility(View.GONE);
                // Same rule as in loadJSON: a missing body or an error flag gives a toast only.
                if (response.body() == null || response.body().getError()) {
                    Toast.makeText(getApplicationContext(), "Sorry, No Data Found", Toast.LENGTH_LONG).show();
                } else {


                    data = response.body().getSuperAdminExamTTFrontDataList();
                    Log.d("data", "Number of data received: " + (data == null ? 0 : data.size()));

                    if (data == null) {
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();
                        no_data_found.setVisibility(View.VISIBLE);

                    } else {
                        mAdapter = new SuperAdminExamTTFrontAdapter1(context, data);
                        mRecyclerView.setAdapter(mAdapter);
                    }

                }
            }

            @Override
            public void onFailure(Call<SuperAdminExamTTFrontJSONResponse> call, Throwable t) {

                // Unlike loadJSON, a failure here uses the common "something went wrong" toast.
                gifloader.setVisibility(View.GONE);
               CommonToast.somethingWentWrong(context);

                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Inflates the admin_discussion_toolbar_filter menu; returning true makes it show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.admin_discussion_toolbar_filter, menu);
        return true;

    }


    /**
     * No item is handled here; every selection goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

}
