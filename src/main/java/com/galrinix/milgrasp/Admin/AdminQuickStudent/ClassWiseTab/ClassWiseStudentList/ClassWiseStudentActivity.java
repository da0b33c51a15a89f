/*
 * Shows all students of the class named in the intent. onCreate binds dataList to
 * QuickStudentAdapter and calls loadJSON, which replaces the list's contents with the server's
 * reply. onActivityResult calls loadJSON again when a row's edit screen reports a change, so the
 * same list object is refilled rather than rebuilt.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab.ClassWiseStudentList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.QuickStudentAdapter;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.QuickStudentData;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.StudentJSONRes;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.QuickStudentApiInterface;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The students of one class (extra "class_name"), opened from a row of the class-wise tab; each
 * row has the quick-student actions.
 */
public class ClassWiseStudentActivity extends AppCompatActivity {

    private Context context;
    private String className;
    private RecyclerView recyclerView;
    private LinearLayout nodatafoundview;
    private ProgressBar progressBar;
    /**
     * Never reassigned; loadJSON clears and refills it, so the instance given to the adapter stays
     * the one on screen.
     */
    private final List<QuickStudentData> dataList = new ArrayList<>();
    private QuickStudentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_wise_student);
        context = this;
        // Both the title and the server filter use this value as given.
        className = getIntent().getStringExtra("class_name");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Class " + className);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recycler_view);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        progressBar = findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickStudentAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
        loadJSON();
    }

    /**
     * Sends a single request to the path quickstudentlist/100/0/ with branch, academic year and
     * class, and the seven trailing arguments sent as empty strings; both path segments are fixed,
     * so no further page is ever asked for.
     */
    private void loadJSON() {
        progressBar.setVisibility(View.VISIBLE);
        UserDataSQLite userData = new UserDataSQLite(context);
        CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "quickstudentlist/100/0/", false)
                .create(QuickStudentApiInterface.class)
                .getQuickStudentList(AppConfig.requestfrom, userData.getBranch(), userData.getAcademicyear(), className,
                        "", "", "", "", "", "", "")
                .enqueue(new Callback<StudentJSONRes>() {
                    @Override
                    public void onResponse(Call<StudentJSONRes> call, Response<StudentJSONRes> response) {
                        progressBar.setVisibility(View.GONE);
                        // Cleared before the checks so a reload never duplicates rows, and an
                        // error reply leaves the list empty instead of stale.
                        dataList.clear();
                        if (!response.isSuccessful() || response.body() == null) {
                            CommonToast.somethingWentWrongTryRefreshing(context);
                        } else if (!Boolean.TRUE.equals(response.body().getError()) && response.body().getTabledata() != null) {
                            dataList.addAll(response.body().getTabledata());
                        }
                        nodatafoundview.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                        // Called on every response because the list was cleared above, even when
                        // nothing was added.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<StudentJSONRes> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        // Rows from any earlier load stay in dataList, since this path does not
                        // clear it.
                        nodatafoundview.setVisibility(View.VISIBLE);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * A quick edit or update made from a row (results 1026 and 1028) reloads the class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result code counts only with its own request code: result 1026 arriving under
        // request 1027 does not reload.
        if ((requestCode == 1025 && resultCode == 1026) || (requestCode == 1027 && resultCode == 1028)) {
            loadJSON();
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
