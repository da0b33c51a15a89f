/*
 * Lists the online exams of the single class named by the "class" extra. The first load runs from
 * `onCreate` through `onRefresh`, and a swipe repeats it. Each load checks the connection, shows a
 * progress dialog and asks for the first 10 exams of that class in the "All" scope. The rows come
 * from the same adapter the "My" list uses. An empty list, an error or a failure swaps the list
 * for the no-data view.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminOnlineExam.QuestionsFragments.OnlineExamJsonResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The online exams of one class (extra "class"), opened from a row of the "All" tab; each exam
 * row offers what the "My" list offers.
 */
public class AdminOnlineExamAllClassActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    /**
     * `class_` is the class from the intent; it is used in the title and in every request.
     */
    String branch, academicyear, username, usertype, barcode, class_;
    RecyclerView recyclerView;
    LinearLayout nodatafoundview;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exam_all_class);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The class comes from the "class" extra set by the row of the "All" tab.
        class_ = getIntent().getExtras().getString("class");
        getSupportActionBar().setTitle("Online Exam : " + class_);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        barcode = userDataSQLite.getBarcode();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        nodatafoundview = findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load goes through the same path as a swipe.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Offline, the spinner is stopped and the current rows stay as they are.
        if (!CommonInternetChecker.isOnline(context)) {
            swipeRefreshLayout.setRefreshing(false);
            CommonInternetChecker.showFlash(context, "No Internet Connection");
            return;
        }
        // A new dialog is made for each load and dismissed in whichever callback runs.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading , Please wait...");
        progressDialog.show();
        // Always asks for 10 exams at offset 0; this screen does no paging.
        CommonNetworking.getRetroClient(context, AppConfig.online_exam + "getAllOnlineExam/10/0/", false)
                .create(OnlineExamApiInterface.class)
                .getAllOnlineExam(branch, academicyear, AppConfig.requestfrom, username, usertype, barcode, "", class_, "", "", "", "", "All")
                .enqueue(new Callback<OnlineExamJsonResponse>() {
                    @Override
                    public void onResponse(Call<OnlineExamJsonResponse> call, Response<OnlineExamJsonResponse> response) {
                        progressDialog.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                        // An unsuccessful HTTP status or an error flag gives no list, which leads
                        // to the no-data view.
                        List<OnlineExamData> exams = response.isSuccessful() && !response.body().getError() ? response.body().getResult() : null;
                        if (exams == null || exams.isEmpty()) {
                            recyclerView.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            // "All" and "alltab" tell the shared adapter the rows come from this
                            // class list and not the "My" tab.
                            recyclerView.setAdapter(new OnlineExamMyAdapter(context, exams, "All", "alltab"));
                            recyclerView.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<OnlineExamJsonResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                        // On failure the rows are hidden, not kept.
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
