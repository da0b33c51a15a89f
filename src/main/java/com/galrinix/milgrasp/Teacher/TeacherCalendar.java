/*
 * Lists calendar entries for the signed-in teacher, using user details read from the local store
 * and data fetched from the server. onCreate loads the user details, asks for "Remark Calendar"
 * permissions in the background and starts loading. Each load runs initViews and then loadJSON,
 * which posts the request and builds a fresh AdminCalenderAdapter from the reply. Pulling to
 * refresh repeats that path. The add button's visibility, and the edit and delete flags handed to
 * the adapter, come from the permission reply, which arrives independently of the calendar reply.
 */
package com.galrinix.milgrasp.Teacher;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderAdapter;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderApiInterface;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderJsonResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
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
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherCalendar extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    private AdminCalenderAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private List<AdminCalenderData> data = new ArrayList<>();
    /**
     * One dialog is shared by every load, so the first reply to arrive dismisses it.
     */
    ProgressDialog progressDialog;
    RecyclerView.LayoutManager layoutManager;
    Context context ;
    /**
     * Permission flags are strings, and only "add" equal to "1" shows the add button.
     */
    String branch,academicyear,burl,permissionedit,permissiondelete,permissionadd;
    String name, username, usertype,classvalue,barcode;
    Toolbar toolbar;
    FloatingActionButton fab_add;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_calendar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Calender");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        progressDialog = new ProgressDialog(this);
        // burl is handed to the adapter, while loadJSON looks up the subdomain again for its own
        // base URL.
        burl = CommonSubdomain.getSubdomain(context);

        fab_add=findViewById(R.id.fab_add);
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        classvalue = userDataSQLite.getClassdiv();
        // These "0" defaults stay in force when offline or when the permission reply reports
        // failure.
        permissionadd = "0";
        permissionedit = "0";
        permissiondelete = "0";
        if(CommonInternetChecker.isOnline(context)){
            // The reply comes back later on a callback. An adapter built before it arrives already
            // holds the "0" edit and delete flags and is not updated; the next load passes the new
            // values.
            CommonPermission.getPermission(this, "Remark Calendar","1,1,1,1,1", branch, academicyear, usertype,
                    new CommonPermissionOnPermissionRecieved() {
                        @Override
                        public void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve) {
                            // Shows every received flag in a toast each time permissions arrive.
                            Toast.makeText(getApplicationContext(), "Permissions : " + isRecieved + "***" + add + "***" + edit + "***" + view + "***" + delete + "***" + approve, Toast.LENGTH_SHORT).show();
                            if (isRecieved) {
                                permissionadd = add;
                                permissionedit = edit;
                                permissiondelete = delete;
                                if (permissionadd.equals("1")) {
                                    fab_add.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }else{
            // When offline, the add button is hidden and no permission request is made.
            fab_add.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        // The posted task runs after onCreate returns. Together with the direct initViews call at
        // the end of onCreate, this starts two loads on launch: the direct one first, then this
        // one, which also shows the refresh spinner.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                initViews();
            }
        });
        CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this, savedInstanceState);
        commonDrawerOther.setupDrawer();
        initViews();
    }

    /**
     * Each call finds the list view again, gives it a new LinearLayoutManager and reloads.
     * setHasFixedSize tells the RecyclerView that adapter changes do not change its own size.
     */
    private void initViews(){
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        loadJSON();
    }
    private void loadJSON(){
        Toast.makeText(getApplicationContext(),branch+".."+academicyear+".."+barcode,Toast.LENGTH_SHORT).show();
        progressDialog.setMessage("Loading Calendar List.. Wait for a while...");
        progressDialog.show();
        // The base URL is the subdomain, then the configured query path, then "Calendar/200/". It
        // ends with a slash, which Retrofit requires of a base URL.
        String baseurl = CommonSubdomain.getSubdomain(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseurl + AppConfig.rest_api_get_query_final + "Calendar/" + "200" +"/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        AdminCalenderApiInterface request = retrofit.create(AdminCalenderApiInterface.class);
        // The first argument is the literal "mobile"; the rest come from the fields set in
        // onCreate.
        Call<AdminCalenderJsonResponse> call = request.getAllCalendar("mobile",branch,academicyear,classvalue,barcode,username,usertype);
        call.enqueue(new Callback<AdminCalenderJsonResponse>() {
            @Override
            public void onResponse(Call<AdminCalenderJsonResponse> call, Response<AdminCalenderJsonResponse> response) {

                // The spinner stops on every reply, error or not.
                swipeRefreshLayout.setRefreshing(false);
                // response.body() is null for non-2xx replies, which is treated as an error.
                Boolean error = response.body() == null || response.body().isError();
                if (error) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    Log.d(CommonString.tagerror, "");
                } else {
                    // A missing calendar list in an otherwise good reply is reported as no data,
                    // and any adapter from an earlier load stays in place.
                    data = response.body().getCalendar();
                    if (data == null) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        progressDialog.dismiss();
                        List<AdminCalenderData> topicslist = response.body().getCalendar();
                        Log.d("data", "Number of data received: " + topicslist.size());
                        // Creates a new adapter on every load, using the edit and delete flags as
                        // they stand at this moment, and replaces any previous adapter.
                        adapter = new AdminCalenderAdapter(permissionedit, permissiondelete, TeacherCalendar.this, topicslist, burl);
                        recyclerView.setAdapter(adapter);
                    }

                }
            }

            // The progress dialog is dismissed on failure as well.
            @Override
            public void onFailure(Call<AdminCalenderJsonResponse> call, Throwable t) {
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                // The message may be null, so it is converted before logging.
                Log.d("Error", String.valueOf(t.getMessage()));
                // Every failure shows a generic toast; a timeout adds a slow-connection flash on
                // top.
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        // A pull reruns initViews, which rebuilds the layout manager and fetches again.
        initViews();
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes this screen, and the event is still passed on to the
        // superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
