/*
 * Fetches the annual fixtures for the signed-in user's branch and academic year from the server
 * and lists them. The list gets month headers drawn by RecyclerSectionItemDecoration and scrolls
 * to the first fixture starting after today. loadJSON is the single load path: onCreate calls it
 * when online, and swipe-to-refresh and the reload button reach it through onRefresh. Each
 * successful response replaces the list, adapter and decoration together. An error flag, an empty
 * result or a failed call shows the no-data view instead of the list.
 */
package com.galrinix.milgrasp.Admin.AdminAnnualFixture;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminAnnualFixtureActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView_view_annual_fixture;
    RecyclerView.LayoutManager layoutManager;
    AnnualFixtureAdapter recyclerView_adapter;
    /**
     * Each successful response replaces this list, and the adapter and section callback keep the
     * list they were built with.
     */
    List<AnnualFixtureData> annualFixtureList = new ArrayList<>();
    AppCompatButton btnreload;
    AppCompatButton btnGoBack;
    View layout_no_data_found;
    Context context;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    String name;
    String usertype;
    String username;
    String branch;
    String academicyear;
    /**
     * Passed unchanged into each new RecyclerSectionItemDecoration; nothing in this class changes
     * it.
     */
    boolean isCreateRect = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_annual_fixture);
        getSupportActionBar().setTitle("Annual Fixture");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = AdminAnnualFixtureActivity.this;
        progressDialog = new ProgressDialog(context);
        userDataSQLite = new UserDataSQLite(context);

        // Session details are read once from the local SQLite store. branch, academicyear and
        // username are sent with every fixture request.
        this.name = userDataSQLite.getName();
        this.branch = userDataSQLite.getBranch();
        this.usertype = userDataSQLite.getUsertype();
        this.username = userDataSQLite.getUsername();
        this.academicyear = userDataSQLite.getAcademicyear();

        layout_no_data_found = findViewById(R.id.nodatafoundview);
        // The view switched against the list is the one NoDataFound returns for rv_linear_layout.
        layout_no_data_found = NoDataFound.getInstance().getNoDataFoundView(context, (ViewGroup) findViewById(R.id.rv_linear_layout));


        recyclerView_view_annual_fixture = findViewById(R.id.recycler_view_annual_fixture);
        recyclerView_view_annual_fixture.setHasFixedSize(true);
        recyclerView_view_annual_fixture.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(context);
        recyclerView_view_annual_fixture.setLayoutManager(layoutManager);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        btnreload = findViewById(R.id.btnreload);
        btnreload.setOnClickListener(this);

        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(this);


        // The first load runs only when online. Offline, the screen stays empty until a swipe or
        // the reload button.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }


    }


    /**
     * Shows the progress dialog, posts the session values to viewAnnualFixtures, and handles the
     * result in the Retrofit callback on the main thread. Both callbacks dismiss the dialog first.
     */
    private void loadJSON() {

        progressDialog.setMessage(" Loading, Please Wait... ");
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String baseUrl = AppConfig.mobile_common_api + "viewAnnualFixtures/";
        Retrofit apiService = CommonNetworking.getRetroClient(context, baseUrl, false);
        AnnualFixtureApiInterface apiInterface = apiService.create(AnnualFixtureApiInterface.class);
        Call<AnnualFixtureJSONResponse> connection = apiInterface.getAnnualFixture(AppConfig.requestfrom, branch, academicyear, username);

        connection.enqueue(new Callback<AnnualFixtureJSONResponse>() {
            @Override
            public void onResponse(Call<AnnualFixtureJSONResponse> call, Response<AnnualFixtureJSONResponse> response) {


                progressDialog.dismiss();

                // A non-2xx response only dismisses the dialog, and the views keep whatever state
                // they had.
                if (response.isSuccessful()) {

                    Log.e("onResponse", " " + response.body().getResult());

                    boolean error = response.body().isError();

                    // A server error flag is handled the same way as an empty result.
                    if (error) {
                        recyclerView_view_annual_fixture.setVisibility(View.GONE);
                        layout_no_data_found.setVisibility(View.VISIBLE);


                    } else {

                        annualFixtureList = response.body().getResult();

                        if (annualFixtureList != null && annualFixtureList.size() != 0) {
                            layout_no_data_found.setVisibility(View.GONE);
                            recyclerView_view_annual_fixture.setVisibility(View.VISIBLE);

                            // The callback is built from this response's list so that the headers
                            // line up with the adapter's items.
                            RecyclerSectionItemDecoration sectionItemDecoration =
                                    new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_section_header_height),
                                            true, getSectionCallback(annualFixtureList), isCreateRect);
                            // A new decoration is added on every successful load, and earlier ones
                            // are removed first so that only the current list is used.
                            while (recyclerView_view_annual_fixture.getItemDecorationCount() > 0) {
                                recyclerView_view_annual_fixture.removeItemDecorationAt(0);
                            }
                            recyclerView_view_annual_fixture.addItemDecoration(sectionItemDecoration);

                            recyclerView_adapter = new AnnualFixtureAdapter(context, annualFixtureList);
                            recyclerView_view_annual_fixture.setAdapter(recyclerView_adapter);

                            try {

                                // Scroll to the first fixture that starts after today
                                Calendar currentTime = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                // Formatting and parsing again drops the time of day and leaves
                                // midnight today, so a fixture starting today does not count as
                                // after d1.
                                Date d1 = sdf.parse(sdf.format(currentTime.getTime()));

                                // The first match in list order is taken. Example: if items 0 and
                                // 1 start on or before today and item 2 starts tomorrow, the loop
                                // stops at 2 and the list scrolls there. If no item is later, or
                                // item 0 already is, smoothPosition stays 0 and no scroll happens.
                                int smoothPosition = 0;
                                for (int i = 0; i < annualFixtureList.size(); i++) {
                                    // getFromdate must be in dd/MM/yyyy. A value that fails to
                                    // parse ends the scan through the catch, and because the
                                    // adapter is already set, the list still shows.
                                    Date d2 = sdf.parse(annualFixtureList.get(i).getFromdate());
                                    if (d1.before(d2)) {
                                        smoothPosition = i;
                                        break;
                                    }
                                }

                                if (smoothPosition != 0) {
                                    recyclerView_view_annual_fixture.smoothScrollToPosition(smoothPosition);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            recyclerView_view_annual_fixture.setVisibility(View.GONE);
                            layout_no_data_found.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<AnnualFixtureJSONResponse> call, Throwable t) {


                progressDialog.dismiss();

                Log.e("onFailure", " " + t.getMessage());
                recyclerView_view_annual_fixture.setVisibility(View.GONE);
                layout_no_data_found.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);

                // Only a timeout gets a message. Any other failure just shows the no-data view.
                if (t instanceof SocketTimeoutException) {

                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });

    }


    /**
     * The swipe spinner is cleared right away, and the progress dialog in loadJSON shows the load
     * instead. Offline, the no-data view is made visible, but the list is not hidden.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            layout_no_data_found.setVisibility(View.VISIBLE);
            CommonToast.showToast(context, "No Internet Connection");

        }
    }


    @Override
    public void onClick(View v) {
        // Reload goes through onRefresh, so it gets the same connectivity check as a swipe.
        switch (v.getId()) {
            case R.id.btnreload:
                onRefresh();
                break;
            case R.id.btnGoBack:
                onBackPressed();
                break;
        }
    }

    /**
     * A header starts wherever an item's month differs from the one before it. Months therefore
     * need to be adjacent in the list to get one header each. Example: months A, A, B give headers
     * at positions 0 and 2.
     */
    RecyclerSectionItemDecoration.SectionCallback getSectionCallback(final List<AnnualFixtureData> pariList) {
        return new RecyclerSectionItemDecoration.SectionCallback() {

            @Override
            public boolean isSection(int position) {
                // Compares the whole month, so each month starts its own header. A null month
                // throws an exception here.
                return position == 0
                        || !pariList.get(position).getMonth()
                        .equals(pariList.get(position - 1).getMonth());
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                return pariList.get(position).getMonth();
            }
        };
    }

    /**
     * Returns true for every item, so no menu item reaches the superclass. Only home triggers
     * going back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }
}
