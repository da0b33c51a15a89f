/*
 * Shows the healthcare staff list, fetched from the server with the signed-in user's branch,
 * academic year, user type and username read from UserDataSQLite. Every load goes through
 * loadStaff, which sends the shared searchkey and builds a new list adapter from the reply. The
 * cross icon and pull-to-refresh reset searchkey to empty before loading. The barcode icon starts
 * a scanner with request code 90, and onActivityResult stores the scanned text as searchkey. After
 * a successful reply exactly one of the list and the empty-state view is visible.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Staff list screen for the healthcare feature; it loads staff from the server on start, on
 * pull-to-refresh, when the search is cleared and for a scanned barcode.
 */
public class AdminHealthcareStaffActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    RecyclerView recyclerView;
    LinearLayout nodatafoundview;
    Toolbar toolbar;
    EditText et_search;
    ImageView ic_cross, ic_barcode;
    private SwipeRefreshLayout swipeRefreshLayout;

    String name, branch, usertype, username, academicyear;
    String featureName = "HealthCare";

    /**
     * Search term sent with each request; it is emptied by the cross and by a refresh, and a
     * scanned code stays in it until one of those or another scan replaces it.
     */
    String searchkey = "";

    HealthcareStaffAdapter staffAdapter;
    Bundle bundle;

    /**
     * Replaced by the result list of each successful, non-error reply and handed to a new adapter
     * when it is non-empty.
     */
    private List<AdminEmployeeDetailsData> data = new ArrayList<>();

    String class_ = "", filterkey = "", mode = "";
    UserDataSQLite userDataSQLite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_healthcare_staff);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(featureName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;
        // Branch, academic year, user type and username are read once here and sent with every
        // loadStaff request.
        userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        nodatafoundview = (LinearLayout) findViewById(R.id.nodatafoundview);

        ic_cross = (ImageView)findViewById(R.id.ic_cross);
        ic_barcode = (ImageView)findViewById(R.id.ic_barcode);

        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // et_search is never assigned in onCreate, so it is only cleared when it has been set.
                if (et_search != null) {
                    et_search.getText().clear();
                    CommonValidation.hideSoftKeyboard(AdminHealthcareStaffActivity.this, et_search);
                }
                // Reset even when et_search is null, so the reload below fetches without the
                // previous search or scanned code.
                searchkey = "";

                if (CommonInternetChecker.isOnline(context)) {
                    loadStaff();
                }
                else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });

        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonInternetChecker.isOnline(context)) {
                    Intent intent = new Intent(context, LoginSignupBarcode.class);
                    intent.putExtra("from", "healthcare");

                    // Request code 90 must match the check in onActivityResult, otherwise the
                    // scanned code is ignored.
                    startActivityForResult(intent, 90);
                }
                else {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "healthcare");
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);
        // Pull-to-refresh calls onRefresh on this activity.
        swipeRefreshLayout.setOnRefreshListener(this);

        // Offline at start, nothing is loaded and no dialog is shown, unlike in the cross and
        // barcode handlers.
        if (CommonInternetChecker.isOnline(context)) {
            loadStaff();
        }
    }

    public void loadStaff() {


        final String service_name = "getStaff/";
        Retrofit retrofit;
        // A new Retrofit client and service are built for every call, with "getStaff/" appended to
        // AppConfig.healthcare_api.
        retrofit = CommonNetworking.getRetroClient(context, AppConfig.healthcare_api + service_name, false);
        HealthcareApiInterface apiService =
                retrofit.create(HealthcareApiInterface.class);
        // Argument order follows getStaffList: branch, academic year, request source, user type,
        // username, then the search key.
        Call<HealthcareJsonResponse> call = apiService.getStaffList(branch,
                academicyear, AppConfig.requestfrom, usertype, username, searchkey);
        // enqueue runs the request asynchronously, and Retrofit on Android delivers the callbacks
        // on the main thread, so the views can be changed directly here.
        call.enqueue(new Callback<HealthcareJsonResponse>() {

            @Override
            public void onResponse(Call<HealthcareJsonResponse> call, Response<HealthcareJsonResponse> response) {


                // Stopped first so the spinner ends on every reply, including an unsuccessful HTTP
                // status, which otherwise leaves the views unchanged.
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {

                    // The server's error flag is treated as no data and shows the empty-state
                    // view.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }
                    else {
                            data = response.body().getResult();
                            // A null or empty result list also counts as no data; only a non-empty
                            // list builds a fresh adapter.
                            if (data != null && data.size() != 0) {

                                recyclerView.setVisibility(View.VISIBLE);
                                nodatafoundview.setVisibility(View.GONE);
                                staffAdapter = new HealthcareStaffAdapter(context, data);

                                recyclerView.setAdapter(staffAdapter);
                            }
                            else {
                                recyclerView.setVisibility(View.GONE);
                                nodatafoundview.setVisibility(View.VISIBLE);
                            }
                        }
                    }

            }

            @Override
            public void onFailure(Call<HealthcareJsonResponse> call, Throwable t) {
                // On a network failure the list is hidden but the empty-state view is left as it
                // was; a message is shown only for a timeout.
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

    /**
     * Handles the barcode scan started with request code 90: the scanned code is searched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and request code are checked before the extra, so results of other requests
        // are never read.
        if (resultCode == RESULT_OK && requestCode == 90 && data.hasExtra("barcoderesult")) {
            searchkey = data.getStringExtra("barcoderesult");
            if (CommonInternetChecker.isOnline(context)) {
                loadStaff();
            } else {
                CommonInternetChecker.showConnectionErrorDialog(context);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == android.R.id.home)
        {
            // The toolbar up arrow closes the screen; the item is still passed to the superclass
            // afterwards.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRefresh() {
        // A pull always clears the search first, so it reloads without the current search term or
        // scanned code.
        searchkey = "";
        if (CommonInternetChecker.isOnline(context)) {
            loadStaff();
        }
    }
}
