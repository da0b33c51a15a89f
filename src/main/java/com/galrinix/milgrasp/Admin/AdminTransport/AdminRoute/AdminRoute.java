/*
 * Lists the transport routes and decides, from the user's Transport permission, whether the list
 * is shown for managing or for riding. onCreate first fetches the permission. Only its answer sets
 * permissions and form and then calls fetchList, so the adapter is always built with them.
 * fetchList loads the routes, parses the "response" array with Gson and hands it to show(), which
 * builds a new adapter each time. The adapter calls fetchList back through OnItemRefreshListener,
 * and a route added in AdminRouteAdd triggers it through onActivityResult.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminRoute;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminTransport.Common.AdminTransportApis;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The staff's transport routes (sidebar androidlink Admin.AdminTransport.AdminRoute.AdminRoute): the
 * sub routes of every route under its route's header (rest_api_transport getRoutes/, "response").
 * A user whom the Transport permission lets add, edit or delete manages them (edit and delete a sub
 * route, add one to a route, edit or delete a route, add a route); anyone else rides them (start a
 * ride, track the bus, the sub route's details).
 */
public class AdminRoute extends AppCompatActivity implements AdminRouteAdapter.OnItemRefreshListener {

    /**
     * Request code matched in onActivityResult.
     */
    private static final int ADD_ROUTE = 1;

    private Context context;
    private ProgressDialog progressDialog;
    private StickyListHeadersListView listView;
    private TextView tvNoRoute;
    private View fabAdd;
    private String branch, academicyear, usertype;
    /**
     * Add, edit and delete flags in that order, all "0" until the permission arrives; they stay so
     * when it fails.
     */
    private String[] permissions = {"0", "0", "0"};
    /**
     * Stays "ride" unless any of the three flags is "1", when it becomes "manage"; it is passed to
     * the adapter.
     */
    private String form = "ride";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_tp_route);
        context = this;
        progressDialog = new ProgressDialog(context);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Transport");

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();

        listView = findViewById(R.id.list_route);
        tvNoRoute = findViewById(R.id.tv_no_route);
        fabAdd = findViewById(R.id.fab_add_route);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, AdminRouteAdd.class), ADD_ROUTE);
            }
        });

        // Offline, neither the permission nor the routes are requested; only the retry dialog
        // shows.
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(context, CommonFeature.transport, CommonFeature.permission, branch, academicyear, usertype,
                    new CommonPermissionOnPermissionRecieved() {
                        @Override
                        public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                            if (isReceived) {
                                // View and approval are dropped, so the adapter sees only add,
                                // edit and delete.
                                permissions = new String[]{add, edit, delete};
                                // For example, add "0", edit "1" and delete "0" give "manage" with
                                // the add button hidden, since the button needs permissions[0] to
                                // be "1".
                                if ("1".equals(add) || "1".equals(edit) || "1".equals(delete)) {
                                    form = "manage";
                                }
                            }
                            fabAdd.setVisibility(form.equals("manage") && "1".equals(permissions[0]) ? View.VISIBLE : View.GONE);
                            // Called even when the permission fails, so the user still sees the
                            // routes in ride form.
                            fetchList();
                        }
                    });
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /** Loads the routes with their sub routes. */
    @Override
    public void fetchList() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "getRoutes/", false)
                .create(AdminTransportApis.class)
                .getRoutes(AppConfig.requestfrom, branch, academicyear)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // Starts empty so that an error flag or a parse failure still reaches
                        // show() and brings up the no-route text.
                        List<AdminRouteData> routes = new ArrayList<>();
                        try {
                            // A null body throws here and is caught, giving the server-error
                            // toast.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.getBoolean("error")) {
                                CommonToast.somethingWentWrong(context);
                            } else {
                                // Parses the "response" array into AdminRouteData rows by their
                                // serialized names.
                                routes = new Gson().fromJson(jsonObject.getJSONArray("response").toString(),
                                        new TypeToken<List<AdminRouteData>>() {}.getType());
                            }
                        } catch (Exception e) {
                            CommonToast.serverErrorToast(context);
                            e.printStackTrace();
                        }
                        show(routes);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Error", "" + t.getMessage());
                        CommonToast.somethingWentWrong(context);
                        show(new ArrayList<AdminRouteData>());
                    }
                });
    }

    private void show(List<AdminRouteData> routes) {
        // A fresh adapter on every load carries the current permissions and form.
        AdminRouteAdapter adapter = new AdminRouteAdapter(context, routes, permissions, form);
        adapter.setOnItemRefreshListener(this);
        listView.setAdapter(adapter);
        tvNoRoute.setVisibility(routes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that says data was sent reloads the list; a cancelled or empty result
        // leaves it as it is.
        if (requestCode == ADD_ROUTE && resultCode == RESULT_OK && data != null && data.getBooleanExtra("isDataSent", false)) {
            fetchList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
