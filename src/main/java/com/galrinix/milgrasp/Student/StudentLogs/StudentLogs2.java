/*
 * Shows one unpaged list of student log entries, fetched by a single REST request started from
 * onCreate. onCreate reads the user profile from local storage, sets up the parent or student
 * drawer and the RecyclerView, then calls loadJson. loadJson queries the Logs endpoint with the
 * user type fixed to "Student" and the stored username. It binds a StudentLogsAdapter to the
 * returned rows, or shows the no-data view on an error response or a failed call. Nothing is
 * cached and there is no refresh, so the list changes only when the activity is created again.
 */
package com.galrinix.milgrasp.Student.StudentLogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentLogs2 extends AppCompatActivity {
    Toolbar toolbar;
    Context context;
    RelativeLayout relativeLayout;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recylerViewLayoutManager;
    RecyclerView.Adapter recyclerViewAdapter;
    List<StudentLogsData> data = new ArrayList<>();
    LinearLayout nodatafoundiew;

    ProgressDialog progressDialog;

    String name, branch, username, usertype, classdiv, academicyear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_logs2);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Logs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Built with the activity rather than the application context, because a dialog needs an
        // activity window.
        progressDialog = new ProgressDialog(StudentLogs2.this);

        nodatafoundiew = (LinearLayout) findViewById(R.id.nodatafoundview);
        UserDataSQLite userDataSQLite = new UserDataSQLite(StudentLogs2.this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();

        // Parents get the parent drawer and students the other drawer; any other user type gets no
        // drawer.
        if (usertype.equals("Parent")){
            new CommonDrawerParent(StudentLogs2.this,savedInstanceState).setupDrawer();
            new SessionSelectedChild(StudentLogs2.this);
        }else if (usertype.equals("Student")){
            new CommonDrawerOther(StudentLogs2.this,savedInstanceState).setupDrawer();
        }



        // The application context is used for the layout manager, the network client, the adapter
        // and the flash message.
        context = this.getApplicationContext();

        relativeLayout = (RelativeLayout) findViewById(R.id.relativelayout1);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview1);

        recylerViewLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(recylerViewLayoutManager);

        // Runs last, after the views and profile fields it reads have been set.
        loadJson();
    }


    public void loadJson(){
        CommonSubdomain.getSubdomain(this);

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The endpoint is the query base URL with "Logs/" appended.
        String url = AppConfig.rest_api_get_query_final + "Logs/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url,false);
        StudentLogsApiInterface apiInterface = retrofit.create(StudentLogsApiInterface.class);
        // "Student" is sent as the user type whatever the stored usertype is, together with the
        // stored username.
        Call<StudentLogsJSONResponse> call = apiInterface.getJSON(AppConfig.requestfrom, branch, academicyear, "Student",
                username);

        call.enqueue(new Callback<StudentLogsJSONResponse>() {
            @Override
            public void onResponse(Call<StudentLogsJSONResponse> call, Response<StudentLogsJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // The short-circuit means the body's error flag is read only for a successful
                // response; either case hides the list.
                if (!response.isSuccessful() || response.body().getError()) {
                    recyclerView.setVisibility(View.GONE);
                    nodatafoundiew.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                } else {
                    // Each successful load builds a new adapter over the returned list.
                    List<StudentLogsData> logsDatas = response.body().getLogs();
                    Log.d("data", "Number of logs received: " + logsDatas.size());
                    recyclerViewAdapter = new StudentLogsAdapter(context, logsDatas);
                    recyclerView.setAdapter(recyclerViewAdapter);
                }
            }

            @Override
            public void onFailure(Call<StudentLogsJSONResponse> call, Throwable t) {
                // On failure the empty view replaces the list. A timeout flashes a slow-connection
                // message, and a generic connection-error toast follows in every case.
                recyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                Toast.makeText(getApplicationContext(), "Error establishing connection", Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow closes the activity; the item is still passed to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
