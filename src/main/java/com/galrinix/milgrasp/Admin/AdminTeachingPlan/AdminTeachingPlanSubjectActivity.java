/*
 * Shows the chapters planned for one class and subject, reading the extras and the session values
 * from UserDataSQLite, then asking CommonPermission for the tab's rights before the first load.
 * loadJSON fetches through APIClient's getChapterList and refills the data list in place. The
 * adapter shares that list and the permissions array, so both are changed in place and never
 * reassigned. A swipe, or the "refresh.subjectlist" broadcast that TeachingPlanCommon sends after
 * a status change, runs loadJSON again. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chapters planned for one class and subject (extras classname, subjectname, subjectid, from:
 * the tab it was opened from). A chapter opens its subtopics; its card resubmits, deletes or adds
 * to it with the tab's permissions. Reloads on the "refresh.subjectlist" broadcast.
 */
public class AdminTeachingPlanSubjectActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayout noDataFoundView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same list object is shared with the adapter, so it is cleared and refilled instead of
     * replaced, which keeps the adapter's reference valid.
     */
    private final List<TeachingPlanModel> data = new ArrayList<>();
    /**
     * Index order is view, add, edit, delete, and the adapter reads the entries by position. All
     * are "0" until the permission reply writes into this same array.
     */
    private final String[] permissions = new String[]{"0", "0", "0", "0"};
    private String classname, subjectid, from, branch, academicyear, usertype, barcode;

    /**
     * Reloads on every matching broadcast, including those TeachingPlanCommon sends after saving a
     * status.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadJSON();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_teaching_plan_subject);
        Intent intent = getIntent();
        classname = CommonValidation.getNonNullStringCustom(intent.getStringExtra("classname"), "");
        subjectid = CommonValidation.getNonNullStringCustom(intent.getStringExtra("subjectid"), "");
        // With no extra, from is "My". It also builds the permission key, e.g. "All" gives
        // "Teaching Plan|~|All".
        from = CommonValidation.getNonNullStringCustom(intent.getStringExtra("from"), "My");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was set as the action bar just
        // above.
        getSupportActionBar().setTitle(classname);
        getSupportActionBar().setSubtitle(CommonValidation.getNonNullStringCustom(intent.getStringExtra("subjectname"), ""));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(this);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        barcode = user.getBarcode();

        noDataFoundView = findViewById(R.id.nodatafoundview);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached at once with an empty list and all-"0" permissions; the later
        // load rebinds the rows with the filled values.
        recyclerView.setAdapter(new AdminTeachingPlanSubjectAdapter(this, data, from, permissions));
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setOnRefreshListener(this::loadJSON);
        // A broadcast that arrives before the permission reply loads the list while every
        // permission is still "0".
        registerReceiver(receiver, new IntentFilter("refresh.subjectlist"));

        CommonPermission.getPermission(this, "Teaching Plan|~|" + from, CommonFeature.permission, branch, academicyear, usertype,
                new CommonPermissionOnPermissionRecieved() {
                    @Override
                    public void onPermissionReceived(Boolean isPermitted, String add, String edit, String view, String delete, String approve) {
                        // When not permitted, every entry stays "0"; the approve value is never
                        // stored.
                        if (isPermitted) {
                            permissions[0] = view;
                            permissions[1] = add;
                            permissions[2] = edit;
                            permissions[3] = delete;
                        }
                        // The list loads either way, so the first load always waits until the
                        // permission reply has filled the array.
                        loadJSON();
                    }
                });
    }

    private void loadJSON() {
        swipeRefreshLayout.setRefreshing(true);
        // Chapters are requested by session branch, year and barcode together with the class and
        // subject id from the extras.
        APIClient.getRetrofit(this, "").getChapterList(branch, academicyear, AppConfig.requestfrom, barcode, classname, subjectid, "")
                .enqueue(new Callback<TeachingPlanModel.ResultModel>() {
                    @Override
                    public void onResponse(Call<TeachingPlanModel.ResultModel> call, Response<TeachingPlanModel.ResultModel> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The list is cleared before the checks, so an unsuccessful or error reply
                        // empties the screen and shows the no-data view instead of stale rows.
                        data.clear();
                        // The error flag is compared with Boolean.TRUE, so a null flag counts as
                        // success.
                        if (response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError())
                                && response.body().getResult() != null) {
                            data.addAll(response.body().getResult());
                        }
                        // The whole list was replaced, so a full notify is used.
                        recyclerView.getAdapter().notifyDataSetChanged();
                        recyclerView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                        noDataFoundView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<TeachingPlanModel.ResultModel> call, Throwable t) {
                        // On failure the list is left untouched, so the previous rows stay visible
                        // and only a toast appears.
                        swipeRefreshLayout.setRefreshing(false);
                        CommonToast.somethingWentWrong(AdminTeachingPlanSubjectActivity.this);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate. Without it, the receiver would still be registered
        // after the activity is gone.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
