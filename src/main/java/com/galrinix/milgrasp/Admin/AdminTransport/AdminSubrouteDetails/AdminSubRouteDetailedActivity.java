/*
 * Shows one sub route's staff, vehicle, seat counts, stops and riders, and holds static request
 * helpers for the transport server. onCreate fills the header from the launching Intent. Only when
 * online does it start three independent Retrofit requests, whose callbacks fill the stops, the
 * seat counts and the students in any order. The stops in the bus's order sit in llList, which the
 * tracking button and directions menu pass on as it is when tapped. Each static helper reads the
 * session and reports through a listener.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminMap.AdminBusTrackingActivity;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminTPSubrouteData;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroutePolyline.AdminTPSubroutePolylines;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.AdminTransportApis;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTP;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPJSONResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.TPStudentList.AdminTransportStudentsAdapter;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonTransportResponseListener;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.Parent.ParentTransport.ParentTPSubrouteDetailsAdapter;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A sub route for the staff, opened from a row of the route list (extras "subrouteid",
 * "subroutename", "routeid", "routename", "busid", "stu_capacity" and the CommonTP keys): its
 * responsible person, conductor and nanny, the vehicle's capacity and vacant seats, its stops by
 * area and the students who ride it (a row opens the student). The static calls are the route list's
 * transport requests (rest_api_transport ...): whether a ride is on, the sub route's stops, starting
 * a ride, the sub route record, a vehicle's capacity and the deletes.
 */
public class AdminSubRouteDetailedActivity extends AppCompatActivity {

    /**
     * Answer of getAdminSubRoute: true with the server's non-empty list, otherwise false with a
     * fresh empty list, so the list is never null.
     */
    public interface CommonTransportAdminResponseListener {
        void onResponseRecieved(Boolean isRecieved, List<AdminTPSubrouteData> response);
    }

    /**
     * Answer of getCount: true with the capacity text, or false with "0" on an error flag, an
     * unreadable reply or a failed call.
     */
    public interface CommonTransportAdminCountResponseListener {
        void onResponseReceived(Boolean isReceived, String studentCapacity);
    }

    /**
     * Answer of deleteSubRoute: true only when saved finds an HTTP success whose body has "error"
     * false.
     */
    public interface CommonTransportAdminSubRouteDeleteResponseListener {
        void onResponseRecieved(Boolean isRecieved);
    }

    /**
     * Answer of deleteRoute, decided the same way as the sub route delete.
     */
    public interface CommonTransportAdminRouteDeleteResponseListener {
        void onResponseReceived(Boolean isReceived);
    }

    /**
     * The activity itself, kept for the views, dialogs, toasts and network clients made inside the
     * callbacks.
     */
    private Context context;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView, rvStudents;
    private TextView stu_capacity, tvVacantCount;
    /**
     * Stops in the bus's order. The list is empty until the stop request answers, and then the
     * reply replaces it whole rather than adding to it. A tap on tracking or directions before
     * that passes an empty list.
     */
    private List<AdminSubrouteDetailsData> llList = new ArrayList<>();
    /**
     * Read once from the session in onCreate and sent with the vacant count and student requests.
     */
    private String branch, academicyear;
    /**
     * Extras of the launching Intent, kept to forward to the tracking screen. Any of them is null
     * when the caller did not set it.
     */
    private String subrouteid, routeid, routename, routetype, vehicleno;
    /**
     * Forwarded to the tracking screen as received and never read here.
     */
    private Serializable dataSubroute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_tp_subroute_details);
        context = this;
        progressDialog = new ProgressDialog(context);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Non-null only because the toolbar was set as the action bar just before; swapping these
        // two lines would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Branch and academic year come from the locally stored session, not from the Intent.
        UserDataSQLite db = new UserDataSQLite(context);
        branch = db.getBranch();
        academicyear = db.getAcademicyear();

        stu_capacity = findViewById(R.id.txt_stu_capacity);
        tvVacantCount = findViewById(R.id.tv_pending_count);
        recyclerView = findViewById(R.id.recycler_view_bus_stop_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        rvStudents = findViewById(R.id.recycler_view_students);
        rvStudents.setLayoutManager(new LinearLayoutManager(context));
        rvStudents.setNestedScrollingEnabled(false);

        Intent intent = getIntent();
        subrouteid = intent.getStringExtra("subrouteid");
        routeid = intent.getStringExtra("routeid");
        routename = intent.getStringExtra("routename");
        routetype = intent.getStringExtra(CommonTP.routetype);
        vehicleno = intent.getStringExtra(CommonTP.vehicle);
        // Fetched as a plain Serializable and never cast, since this screen only passes it on.
        dataSubroute = intent.getSerializableExtra(CommonTP.subroutedatalist);

        String title = intent.getStringExtra("subroutename");
        // Falls back to a fixed title when CommonValidation.isNotNull rejects the sub route name
        // extra.
        getSupportActionBar().setTitle(CommonValidation.isNotNull(title) ? title : "Subroute Details");
        ((TextView) findViewById(R.id.tv_resp_person)).setText(CommonValidation.getNonNullStringCustom(intent.getStringExtra(CommonTP.resp_person), ""));
        ((TextView) findViewById(R.id.tv_conductor)).setText(CommonValidation.getNonNullStringCustom(intent.getStringExtra(CommonTP.conductor), ""));
        ((TextView) findViewById(R.id.tv_nanny)).setText(CommonValidation.getNonNullStringCustom(intent.getStringExtra(CommonTP.nanny), ""));
        ((TextView) findViewById(R.id.tv_vehicle)).setText(CommonValidation.getNonNullStringCustom(vehicleno, ""));
        // Each of the three staff pictures is loaded from its Intent extra at 85 by 85, with the
        // same CommonPicasso.user argument.
        CommonPicasso.showImageWithPicasso(context, (ImageView) findViewById(R.id.ic_resp_person), intent.getStringExtra(CommonTP.rpic), 85, 85, CommonPicasso.user);
        CommonPicasso.showImageWithPicasso(context, (ImageView) findViewById(R.id.ic_conductor), intent.getStringExtra(CommonTP.cpic), 85, 85, CommonPicasso.user);
        CommonPicasso.showImageWithPicasso(context, (ImageView) findViewById(R.id.ic_nanny), intent.getStringExtra(CommonTP.npic), 85, 85, CommonPicasso.user);
        String capacity = intent.getStringExtra("stu_capacity");
        // Shows "0" when the capacity extra is null or empty. getVacantCount later overwrites it
        // with the server's figure when its reply parses.
        stu_capacity.setText(TextUtils.isEmpty(capacity) ? "0" : capacity);

        // Opens tracking without starting a ride. Unlike UpdateBusstatus, it also passes the sub
        // route data list.
        findViewById(R.id.btn_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tracking = new Intent(context, AdminBusTrackingActivity.class);
                // Reads llList at tap time, so it carries stops only once the stop request has
                // answered.
                tracking.putExtra("lllist", (Serializable) llList);
                tracking.putExtra("routename", routename);
                tracking.putExtra(CommonTP.vehicle, vehicleno);
                tracking.putExtra(CommonTP.routeid, routeid);
                tracking.putExtra(CommonTP.subrouteid, subrouteid);
                tracking.putExtra(CommonTP.routetype, routetype);
                tracking.putExtra(CommonTP.subroutedatalist, dataSubroute);
                startActivity(tracking);
            }
        });

        // Offline, nothing is requested and no message is shown, so the screen keeps only what the
        // Intent supplied.
        if (CommonInternetChecker.isOnline(context)) {
            // The progress dialog covers only the stop request; the count and student requests
            // below run without it.
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            getSubrouteDetails(context, subrouteid, new CommonTransportResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, Response<AdminSubrouteDetailsJSONResponse> response) {
                    // Dismissed before the outcome is checked, so the dialog closes on success,
                    // error and network failure alike.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // On false the response may be null, because the failure path passes null, so
                    // the body is read only inside this branch.
                    if (isReceived) {
                        // Keeps the bus-order list for tracking and directions while the adapter
                        // shows the by-area list.
                        llList = response.body().getResponsell();
                        recyclerView.setAdapter(new ParentTPSubrouteDetailsAdapter(context, response.body().getResponse()));
                    }
                }
            });
            // Started right after the stop request without waiting for it. Each reply fills
            // separate views, so the order they arrive in does not matter.
            getVacantCount();
            getStudents();
        }
    }

    /** The vacant seats of the sub route (and its capacity), as the parent's bus details read them. */
    private void getVacantCount() {
        // Uses the branch and academic year held in fields, while the static helpers open a fresh
        // session on each call.
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "getVacantCount/", false)
                .create(AdminTransportApis.class)
                .getVacantCount(AppConfig.requestfrom, branch, academicyear, subrouteid)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A non-2xx reply leaves body() null, and the resulting exception
                            // lands in the catch below, which shows the server error toast.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (!jsonObject.getBoolean("error")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("studentCapacity");
                                // Every element overwrites both labels, so the last one wins. With
                                // entries of capacity 40 and vacant 5, then capacity 30 and vacant
                                // 2, the screen ends on 30 and 2. An empty array leaves the labels
                                // untouched.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonData = jsonArray.getJSONObject(i);
                                    stu_capacity.setText(CommonValidation.getNonNullStringCustom(jsonData.getString("setting_capcity"), "0"));
                                    // The key "vecant" is read exactly as the reply spells it; if
                                    // the key is missing, getString throws and control goes to the
                                    // catch.
                                    tvVacantCount.setText(CommonValidation.getNonNullStringCustom(jsonData.getString("vecant"), "0"));
                                }
                            }
                        } catch (Exception e) {
                            CommonToast.serverErrorToast(context);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failed call only logs, so the labels keep the Intent capacity and the
                        // layout's vacant text.
                        Log.d("Error", "" + t.getMessage());
                    }
                });
    }

    /** The students who ride this sub route. */
    private void getStudents() {
        // The trailing empty string is passed as the fifth argument of getStopStudents, unchanged.
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "getSubrouteStudents/", false)
                .create(AdminTransportApis.class)
                .getStopStudents(AppConfig.requestfrom, branch, academicyear, subrouteid, "")
                .enqueue(new Callback<AdminStudentsJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminStudentsJSONResponse> call, Response<AdminStudentsJSONResponse> response) {
                        AdminStudentsJSONResponse body = response.body();
                        // Boolean.TRUE.equals treats a missing error flag as success. A reply
                        // without a result list leaves the list and count as they were.
                        if (body != null && !Boolean.TRUE.equals(body.getError()) && body.getResult() != null) {
                            List<AdminStudentsData> students = body.getResult();
                            ((TextView) findViewById(R.id.tv_students_count)).setText(String.valueOf(students.size()));
                            // The adapter gets the two "0" strings, the student list and the
                            // subdomain from CommonSubdomain.
                            rvStudents.setAdapter(new AdminTransportStudentsAdapter("0", "0", context, students, CommonSubdomain.getSubdomain(context)));
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                        // Failure is only logged, so the student list stays empty and the user
                        // sees no message.
                        Log.d("Error", "" + t.getMessage());
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu's direction item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.admin_tp_route_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home ends this screen and returns to the one that launched it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.direction) {
            // Directions get the same llList snapshot as tracking, so they are empty until the
            // stop request answers.
            Intent intent = new Intent(context, AdminTPSubroutePolylines.class);
            intent.putExtra("lllist", (Serializable) llList);
            startActivity(intent);
        }
        // Every item, handled here or not, still goes through the superclass.
        return super.onOptionsItemSelected(item);
    }

    /** The user's branch and academic year, which every transport request carries. */
    private static UserDataSQLite session(Context context) {
        // A fresh UserDataSQLite per call. The static helpers keep no activity state, so they only
        // need a Context.
        return new UserDataSQLite(context);
    }

    /** Whether a vehicle is already riding the sub route: the listener gets the reply's "response" ("1" when one is). */
    public static void CheckBusOnRoute(final Context context, String subrouteid, final CommonUsernameResponseListener listener) {
        // Branch and academic year of the stored session scope the check.
        UserDataSQLite user = session(context);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "checkBusOnRoute/", false)
                .create(AdminTransportApis.class)
                .checkBusOnRoute(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), subrouteid)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // On a server error flag, a toast is shown and the listener gets false
                            // with an empty string.
                            if (jsonObject.getBoolean("error")) {
                                CommonToast.somethingWentWrong(context);
                                listener.onResponseReceived(false, "");
                            } else {
                                // The raw "response" string is passed through without checking its
                                // value.
                                listener.onResponseReceived(true, jsonObject.getString("response"));
                            }
                        } catch (Exception e) {
                            // Unreadable JSON, a missing key or a null body all end here with
                            // false and an empty string.
                            CommonToast.serverErrorToast(context);
                            listener.onResponseReceived(false, "");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure also reports false with an empty string, so callers
                        // get the same answer for every kind of failure.
                        CommonToast.somethingWentWrong(context);
                        listener.onResponseReceived(false, "");
                    }
                });
    }

    /** The sub route's stops by area ("response") and in the bus's order ("responsell"). */
    public static void getSubrouteDetails(final Context context, String subrouteid, final CommonTransportResponseListener listener) {
        UserDataSQLite user = session(context);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "getsubroutedetails/", false)
                .create(AdminTransportApis.class)
                .getAllArea(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), subrouteid)
                .enqueue(new Callback<AdminSubrouteDetailsJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminSubrouteDetailsJSONResponse> call, Response<AdminSubrouteDetailsJSONResponse> response) {
                        // Success needs an HTTP 2xx, a body and an error flag that is not true; a
                        // null flag counts as success.
                        boolean received = response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError());
                        if (!received) {
                            CommonToast.somethingWentWrong(context);
                        }
                        // The response is passed even when not received, so listeners must check
                        // the flag before reading the body.
                        listener.onResponseReceived(received, response);
                    }

                    @Override
                    public void onFailure(Call<AdminSubrouteDetailsJSONResponse> call, Throwable t) {
                        CommonToast.somethingWentWrong(context);
                        // No response exists on failure, so null is passed in its place.
                        listener.onResponseReceived(false, null);
                    }
                });
    }

    /**
     * Starts the sub route's ride (the bus is marked on the route) and, once the school has it, opens
     * the bus tracking with the stops in the bus's order.
     */
    public static void UpdateBusstatus(final Context context, final String subrouteid, String subroutename, final String routeid,
                                       final String routename, final String routetype, String busid, final String vehicle,
                                       final List<AdminSubrouteDetailsData> lllist) {
        UserDataSQLite user = session(context);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "updateBusStatus/", false)
                .create(AdminTransportApis.class)
                .updateBusStatus(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), subrouteid, subroutename,
                        routeid, routename, routetype, busid, vehicle, user.getUsername(), user.getUsertype())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getBoolean("error")) {
                                CommonToast.somethingWentWrong(context);
                            } else {
                                // Tracking opens only after the server confirms the ride. On an
                                // error flag or a failed call, only a toast appears.
                                CommonToast.showToast(context, "Ride started");
                                // Carries the same extras as the detail screen's tracking button
                                // except the sub route data list.
                                Intent intent = new Intent(context, AdminBusTrackingActivity.class);
                                intent.putExtra("lllist", (Serializable) lllist);
                                intent.putExtra("routename", routename);
                                intent.putExtra(CommonTP.vehicle, vehicle);
                                intent.putExtra(CommonTP.routeid, routeid);
                                intent.putExtra(CommonTP.subrouteid, subrouteid);
                                intent.putExtra(CommonTP.routetype, routetype);
                                context.startActivity(intent);
                            }
                        } catch (Exception e) {
                            // A null body or unreadable reply shows the server error toast and
                            // opens nothing.
                            CommonToast.serverErrorToast(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /** The sub route's record: its staff (names, usernames, pictures) and vehicle. */
    public static void getAdminSubRoute(final Context context, String subrouteid, final CommonTransportAdminResponseListener listener) {
        UserDataSQLite user = session(context);
        // Gson maps this endpoint's reply into CommonTPJSONResponse, whose response list holds
        // AdminTPSubrouteData records.
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "getStudentSubrouteV2/", false)
                .create(AdminTransportApis.class)
                .getStudentSubrouteIdV2(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), subrouteid)
                .enqueue(new Callback<CommonTPJSONResponse>() {
                    @Override
                    public void onResponse(Call<CommonTPJSONResponse> call, Response<CommonTPJSONResponse> response) {
                        CommonTPJSONResponse body = response.body();
                        // An empty list counts as a failure, just like an error flag or a missing
                        // body.
                        if (body != null && !Boolean.TRUE.equals(body.getError()) && body.getResponse() != null && !body.getResponse().isEmpty()) {
                            listener.onResponseRecieved(true, body.getResponse());
                        } else {
                            // A new empty list is passed instead of null, so the listener can
                            // iterate without a null check.
                            listener.onResponseRecieved(false, new ArrayList<AdminTPSubrouteData>());
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonTPJSONResponse> call, Throwable t) {
                        // A network failure reports false with an empty list and, unlike the other
                        // helpers, shows no toast.
                        listener.onResponseRecieved(false, new ArrayList<AdminTPSubrouteData>());
                    }
                });
    }

    /** The seating capacity of a vehicle ("studentCapacity", its "setting_capcity"). */
    public static void getCount(final Context context, String vehicle, final CommonTransportAdminCountResponseListener listener) {
        UserDataSQLite user = session(context);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "getStudentCapacity/", false)
                .create(AdminTransportApis.class)
                .getStudentCapacity(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), vehicle)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // An error flag shows a toast and reports false with "0".
                            if (jsonObject.getBoolean("error")) {
                                CommonToast.somethingWentWrong(context);
                                listener.onResponseReceived(false, "0");
                            } else {
                                JSONArray jsonArray = jsonObject.getJSONArray("studentCapacity");
                                // Stays "0" when the array is empty, so an empty array still
                                // reports true with "0".
                                String capacity = "0";
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element overwrites the previous one, so with two
                                    // entries of 40 and 30 the listener gets 30.
                                    capacity = CommonValidation.getNonNullStringCustom(jsonArray.getJSONObject(i).getString("setting_capcity"), "0");
                                }
                                listener.onResponseReceived(true, capacity);
                            }
                        } catch (Exception e) {
                            // A null body, non-JSON text or a missing key all report false with
                            // "0" after the server error toast.
                            CommonToast.serverErrorToast(context);
                            listener.onResponseReceived(false, "0");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        CommonToast.somethingWentWrong(context);
                        listener.onResponseReceived(false, "0");
                    }
                });
    }

    /** Deletes a sub route. */
    public static void deleteSubRoute(final Context context, String subrouteid, final CommonTransportAdminSubRouteDeleteResponseListener listener) {
        UserDataSQLite user = session(context);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "deleteSubRoute/", false)
                .create(AdminTransportApis.class)
                .deleteSubRoute(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), subrouteid, user.getUsername())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // No toast here, unlike the read helpers; the listener only gets saved's
                        // verdict.
                        listener.onResponseRecieved(saved(response));
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        listener.onResponseRecieved(false);
                    }
                });
    }

    /** Deletes a route. */
    public static void deleteRoute(final Context context, String routeid, final CommonTransportAdminRouteDeleteResponseListener listener) {
        UserDataSQLite user = session(context);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "deleteRoute/", false)
                .create(AdminTransportApis.class)
                .deleteRoute(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), routeid, user.getUsername())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Same verdict as the sub route delete, with no toast on either path.
                        listener.onResponseReceived(saved(response));
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        listener.onResponseReceived(false);
                    }
                });
    }

    /** Whether a write's reply says it was done ("error" false). */
    private static boolean saved(Response<ResponseBody> response) {
        try {
            // isSuccessful is checked first, so a non-2xx reply returns false without the body
            // being read. For a 2xx reply, {"error":false} gives true and {"error":true} gives
            // false.
            return response.isSuccessful() && !new JSONObject(response.body().string()).getBoolean("error");
        } catch (Exception e) {
            // A null body, unparsable text or a missing "error" key all count as not done.
            return false;
        }
    }
}
