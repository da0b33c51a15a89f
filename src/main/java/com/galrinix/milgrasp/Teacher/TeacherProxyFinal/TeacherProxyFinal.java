/*
 * Shows a teacher's proxy assignments fetched from a server. onCreate reads the signed-in user's
 * username, branch and academic year from the local SQLite store, then posts the first load; each
 * swipe-to-refresh repeats it through initViews. initViews checks connectivity and calls loadJSON,
 * which posts those three values with Retrofit. In its callback, loadJSON either binds a new
 * TeacherProxyFinalAdapter to the list or shows the no-data view. Every load shares the progress
 * dialog and the refresh spinner, and each callback branch clears them.
 */
package com.galrinix.milgrasp.Teacher.TeacherProxyFinal;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherProxyFinal extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    RelativeLayout relativeLayout;
    RecyclerView.LayoutManager recylerViewLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundiew;
    /**
     * Filled once in onCreate from the stored user record; username, branch and academicyear
     * become the request fields.
     */
    String name, id, branch, username, usertype, academicyear;
    Context context;

    private TeacherProxyFinalAdapter adapter;
    /**
     * Replaced wholesale by the server list on each successful load, and a fresh adapter is built
     * around it rather than the old one being updated.
     */
    private List<TeacherProxyFinalData> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_proxy_final);
        getSupportActionBar().setTitle("Proxy Management");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources
                (R.color.colorPrimary, R.color.colorPrimaryg, R.color.colorAccent);
        nodatafoundiew = (LinearLayout) findViewById(R.id.nodatafoundview);
        // The user is read here, before the first load is posted, so the request fields are
        // already set when loadJSON runs.
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        id = user.get("id");
        branch = user.get("branch");
        username = user.get("username");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        swipeRefreshLayout.setOnRefreshListener(this);

        // Posting to the view's queue defers the first load until the layout is attached, so the
        // spinner is drawn for the initial load just as it is for a user pull.
        swipeRefreshLayout.post(
                new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        initViews();
                    }
                }
        );

    }

    /**
     * The layout has already turned its spinner on for a swipe, so only the reload is needed.
     */
    @Override
    public void onRefresh() {
        initViews();
    }

    /**
     * Runs on every load, so the layout manager is rebuilt each time; offline, nothing is
     * requested and the no-data view is shown over whatever list was there.
     */
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TeacherProxyFinal.this);
        recyclerView.setLayoutManager(layoutManager);
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
            nodatafoundiew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call builds a new Retrofit instance from the current subdomain, so a changed subdomain
     * takes effect on the next refresh.
     */
    private void loadJSON() {
        progressDialog.setMessage("Loading Today's Proxy List.. Wait for a while...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String subdomain = CommonSubdomain.getSubdomain(context);
        // The base URL ends in a slash and the interface posts to "./", so the request goes to
        // exactly subdomain + rest_api_common + "getMyProxy/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(subdomain + AppConfig.rest_api_common + "getMyProxy/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeacherProxyFinalApiInterface request = retrofit.create(TeacherProxyFinalApiInterface.class);
        Call<TeacherProxyFinalJSONResponse> call = request.getJSON(username, branch, academicyear);
        call.enqueue(new Callback<TeacherProxyFinalJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherProxyFinalJSONResponse> call, Response<TeacherProxyFinalJSONResponse> response) {
                // Stopped before any branching, so the error and success paths below all end with
                // the spinner off.
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // getError returns a Boolean: true means the server has no list. The reply
                    // must carry the flag, because unboxing a missing one throws.
                    if (response.body().getError()) {
                        progressDialog.dismiss();
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(),
                                "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        data = response.body().getProxylist();
                        // A reply with error false but no proxylist key leaves the field at its
                        // null default, which is handled like the error case.
                        if (data == null) {
                            progressDialog.dismiss();
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundiew.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(),
                                    "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            // A present but empty list lands here: the list shows zero rows and
                            // the no-data view stays hidden.
                            progressDialog.dismiss();
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundiew.setVisibility(View.GONE);
                            data = response.body().getProxylist();
                            Log.d("data", "" + "Number of data received: " + data.size());
                            adapter = new TeacherProxyFinalAdapter(data, context);
                            recyclerView.setAdapter(adapter);
                        }

                    }
                } else {
                    // For non-2xx replies only a toast appears; the list and no-data views keep
                    // their previous state.
                    progressDialog.dismiss();
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<TeacherProxyFinalJSONResponse> call, Throwable t) {
                // Network and parsing failures land here; a SocketTimeoutException adds a
                // slow-connection flash after the generic toast.
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                CommonToast.somethingWentWrong(context);
                nodatafoundiew.setVisibility(View.VISIBLE);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    /**
     * No menu resource is inflated; returning true keeps the options menu enabled, and only the up
     * arrow is handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate closes this screen; the call still falls through to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
