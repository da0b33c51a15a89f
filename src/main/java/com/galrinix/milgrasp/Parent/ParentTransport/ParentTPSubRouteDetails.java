/*
 * Shows one bus subroute's details to a parent, including the conductor, the nanny, the student
 * capacity, the vacant count and the list of stops. onCreate calls getintent and getSession first,
 * because together they fill subrouteid, branch and academicyear, which both network calls send.
 * getSubrouteDetails replaces jsondata for the list and llList for the map screens. getCount
 * overwrites the capacity and vacant-count views from a raw JSON body. The tracking button and the
 * direction menu item read llList when they are tapped, so before the stops response arrives they
 * pass the initial empty list.
 */
package com.galrinix.milgrasp.Parent.ParentTransport;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminMap.AdminBusTrackingActivity;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminTPSubrouteData;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsData;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsJSONResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroutePolyline.AdminTPSubroutePolylines;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.AdminTransportApis;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTP;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.VectorImage;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParentTPSubRouteDetails extends AppCompatActivity {

    Context context;
    /**
     * getintent replaces this instance with the Intent's serializable extra, which is null when
     * that extra is missing. The value is then forwarded unchanged to AdminBusTrackingActivity.
     */
    AdminTPSubrouteData dataSubroute = new AdminTPSubrouteData();
    ImageView parent;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    ParentTPSubrouteDetailsAdapter adapter;
    /**
     * These start as empty ArrayLists so the adapter and the Intent extras have a list before the
     * stops response arrives. A successful response replaces both lists.
     */
    List<AdminSubrouteDetailsData> jsondata = new ArrayList<>();
    List<AdminSubrouteDetailsData> llList = new ArrayList<>();
    TextView tv_conductor;
    TextView tv_nanny;
    TextView stu_capacity;
    ImageView ic_conductor;
    ImageView ic_nanny;
    TextView tvVacantCount;
    /**
     * Filled from the local UserDataSQLite store by getSession.
     */
    String name, branch, usertype, academicyear, username;
    /**
     * Filled from the launching Intent by getintent and forwarded to the tracking and map screens.
     */
    String subrouteid, subroutename, routeid, routename,vehicleno,routetype, busid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_tp_bus_details);
        // The context must be set before the ProgressDialog and the later Intents and network
        // clients use it.
        context = this;

        progressDialog = new ProgressDialog(context);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Only getCount writes to this view. It keeps its layout text until a count arrives.
        tvVacantCount = findViewById(R.id.tv_pending_count);

        // The toolbar has to be the support action bar before getintent calls setTitle on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These two calls must come before the network calls below. Otherwise subrouteid, branch
        // and academicyear would still be null when the requests are built.
        getintent();
        getSession();

        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The palette is generated asynchronously from the bus drawable. The muted swatch tints
        // the collapsed toolbar and the dark muted swatch tints the status bar, and either falls
        // back to colorPrimaryDark when the palette lacks that swatch.
        Palette.from(VectorImage.getBitmap(context, R.drawable.bus)).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                int mutedColor = palette.getMutedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
                int statusBarColor = palette.getDarkMutedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
                collapsingToolbarLayout.setContentScrimColor(mutedColor);
                collapsingToolbarLayout.setStatusBarScrimColor(statusBarColor);
            }
        });

        //parent
        parent = (ImageView) findViewById(R.id.btn_parent);


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_bus_stop_details);

        recyclerView.setHasFixedSize(true);
        // This stops the list from dispatching nested scroll events to its parent.
        recyclerView.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);


        //parent
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminBusTrackingActivity.class);
                // The cast is needed to pass the list as a Serializable extra. The current llList
                // is read at tap time, not when the listener is set.
                intent.putExtra("lllist", (Serializable) llList);
                intent.putExtra("routename", routename);
                intent.putExtra(CommonTP.vehicle, vehicleno);
                intent.putExtra(CommonTP.routeid, routeid);
                intent.putExtra(CommonTP.subrouteid, subrouteid);
                intent.putExtra(CommonTP.subroutedatalist, dataSubroute);
                startActivity(intent);
            }
        });

        // The stops request is sent only when online. getCount is sent in every case and reports a
        // timeout itself.
        if (CommonInternetChecker.isOnline(context)) {
            getSubrouteDetails();
        }

        getCount();


    }

    public void getSession() {

        // A new store instance is opened on each call, and the five session values are read from
        // it.
        UserDataSQLite db = new UserDataSQLite(this);
        name = db.getName();
        branch = db.getBranch();
        usertype = db.getUsertype();
        academicyear = db.getAcademicyear();
        username = db.getUsername();
    }

    /**
     * The views are bound here because this method writes the names, pictures and capacity into
     * them, so it must run after setContentView.
     */
    public void getintent() {
        stu_capacity = findViewById(R.id.txt_stu_capacity);
        tv_conductor = findViewById(R.id.tv_conductor);
        tv_nanny = findViewById(R.id.tv_nanny);

        ic_conductor = findViewById(R.id.ic_conductor);
        ic_nanny = findViewById(R.id.ic_nanny);

        Intent intent = getIntent();

        if (intent != null) {

            subrouteid = getIntent().getStringExtra("subrouteid");
            subroutename = getIntent().getStringExtra("subroutename");
            routeid = getIntent().getStringExtra("routeid");
            routename = getIntent().getStringExtra("routename");
            routetype = getIntent().getStringExtra(CommonTP.routetype);
            busid = getIntent().getStringExtra("busid");
            vehicleno = getIntent().getStringExtra(CommonTP.vehicle);
            // getSerializableExtra returns null when the extra is absent, and that null replaces
            // the field's initial instance.
            dataSubroute = (AdminTPSubrouteData) getIntent().getSerializableExtra(CommonTP.subroutedatalist);


            String rp = intent.getStringExtra(CommonTP.resp_person);
            String conductor = intent.getStringExtra(CommonTP.conductor);
            String nanny = intent.getStringExtra(CommonTP.nanny);
            String subrote_name = intent.getStringExtra("subroutename");
            String rpic = intent.getStringExtra(CommonTP.rpic);
            String cpic = intent.getStringExtra(CommonTP.cpic);
            String npic = intent.getStringExtra(CommonTP.npic);


            CommonValidation.isNotNull(rp);
            // A missing conductor or nanny name shows as blank text. A missing subroute name makes
            // the title "Subroute Details".
            if (!CommonValidation.isNotNull(conductor)) {
                conductor = "";
            }
            if (!CommonValidation.isNotNull(nanny)) {
                nanny = "";
            }
            if (!CommonValidation.isNotNull(subrote_name)) {
                subrote_name = "Subroute Details";
            }

            tv_conductor.setText(conductor);
            tv_nanny.setText(nanny);

            // The conductor and nanny pictures are loaded from the cpic and npic extras into 85 by
            // 85 views.
            CommonPicasso.showImageWithPicasso(context, ic_conductor, cpic, 85, 85, CommonPicasso.user);
            CommonPicasso.showImageWithPicasso(context, ic_nanny, npic, 85, 85, CommonPicasso.user);


            String student_capacity = intent.getStringExtra("stu_capacity");
            // A missing or empty capacity shows "0" until getCount overwrites it with the server's
            // value.
            if (TextUtils.isEmpty(student_capacity)) {
                student_capacity = "0";
            }
            stu_capacity.setText(student_capacity);
            getSupportActionBar().setTitle(subrote_name);
        }
    }

    /**
     * Sends the branch, the academic year and subrouteid to the getstudentsubroutedetails endpoint
     * while the progress dialog is shown.
     */
    private void getSubrouteDetails() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String urlString = AppConfig.rest_api_transport + "getstudentsubroutedetails/";

        CommonNetworking.getRetroClient(context, urlString, false)
                .create(AdminTransportApis.class)
                .getAllArea(AppConfig.requestfrom, branch, academicyear, subrouteid)
                .enqueue(new Callback<AdminSubrouteDetailsJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSubrouteDetailsJSONResponse> call, Response<AdminSubrouteDetailsJSONResponse> response) {
                        // The dialog is dismissed first, so it closes for every response,
                        // including non-2xx responses and responses whose error flag is true.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (response.isSuccessful()) {
                            // Only a 2xx body with error false replaces the lists and the adapter.
                            // Any other response leaves the previous list and llList in place.
                            if (!response.body().getError()) {
                                jsondata = response.body().getResponse();
                                // This is the list that the tracking button and the direction menu
                                // item send on later taps.
                                llList = response.body().getResponsell();
                                adapter = new ParentTPSubrouteDetailsAdapter(context, jsondata);
                                recyclerView.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminSubrouteDetailsJSONResponse> call, Throwable t) {
                        Log.d("Error", String.valueOf(t.getMessage()));
                        // On failure the dialog closes and the lists keep their previous contents.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);

                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.admin_tp_route_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home only finishes the activity. Execution still falls through to the direction check
        // and then to super.
        if (id == android.R.id.home) {
            finish();
        }

        if (id == R.id.direction) {
            // The polyline screen receives llList as it stands at this moment, which is empty
            // until getSubrouteDetails has succeeded.
            Intent intent = new Intent(context, AdminTPSubroutePolylines.class);
            intent.putExtra("lllist", (Serializable) llList);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the raw body and parses it with org.json instead of a typed response. A non-2xx
     * response has a null body, so the string() call throws, and that lands in the catch along
     * with any JSON error.
     */
    public void getCount() {
        String urlString = AppConfig.rest_api_transport + "getVacantCount/";

        CommonNetworking.getRetroClient(context, urlString, false)
                .create(AdminTransportApis.class)
                .getVacantCount(AppConfig.requestfrom, branch, academicyear, subrouteid)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            String stringResp = response.body().string();
                            JSONObject jsonObject = new JSONObject(stringResp);
                            if (!jsonObject.getBoolean("error")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("studentCapacity");
                                // Both views are written for each element of studentCapacity, so
                                // the last element wins. For example, an element holding
                                // setting_capcity "40" and vecant "12" shows 40 and 12.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonData = jsonArray.getJSONObject(i);
                                    String totalUsers = jsonData.getString("setting_capcity");
                                    totalUsers = CommonValidation.getNonNullStringCustom(totalUsers, "0");
                                    stu_capacity.setText(totalUsers);

                                    // This local variable shadows the vehicleno field, so the
                                    // vehicle number sent to the tracking screen does not change.
                                    String vehicleno = jsonData.getString("vecant");
                                    vehicleno = CommonValidation.getNonNullStringCustom(vehicleno, "0");
                                    tvVacantCount.setText(vehicleno);
                                }
                            }
                        } catch (Exception e) {
                            CommonToast.serverErrorToast(context);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.d("Error", "" + t.getMessage());
                        // Only a timeout produces the slow-connection message. Other failures are
                        // just logged, and the views keep their current values.
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
    }

}
