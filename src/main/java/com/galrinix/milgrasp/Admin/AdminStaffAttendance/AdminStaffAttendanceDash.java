/*
 * Lists the staff attendance records of a branch and academic year in a swipe-to-refresh
 * RecyclerView. onRefresh fetches the dashboard through Retrofit and rebuilds the adapter. Each
 * new adapter receives the current edit and delete permissions, the base URL, the notification
 * flag and the branch. The permission lookup runs alongside the first load. When it succeeds, the
 * flags are stored and the list is reloaded, so rows rebuilt after that point carry the real
 * permissions.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The staff attendance taken, per date, shift and designation (StaffAttendance
 * get_staff_attendance_dashboard): present, absent and on leave, the ratio and who took it; a row
 * opens its correction as the "Staff Attendance" permission allows. Opened from the dashboard tile,
 * an attendance log or approval row ("isFromNotification", "notificationbranch").
 */
public class AdminStaffAttendanceDash extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tv_no_data;
    private String branch, academicyear, burl;
    /**
     * Both flags start as "0" and remain so until the permission callback succeeds. The first list
     * is therefore built with these defaults.
     */
    private String permissionedit = "0", permissiondelete = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_add);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Staff Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        UserDataSQLite user = new UserDataSQLite(context);
        // A branch passed in the "notificationbranch" extra takes priority over the user's stored
        // branch. Every request from this screen uses it.
        branch = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("notificationbranch"), user.getBranch());
        academicyear = user.getAcademicyear();
        // The subdomain is not used by the request here; it is handed to each adapter built later.
        burl = CommonSubdomain.getSubdomain(context);

        tv_no_data = findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.no_attendance_found);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The callback's add, view and approve values are ignored; only edit and delete are kept.
        CommonPermission.getPermission(this, "Staff Attendance", "1,1,1,1,1", branch, academicyear, user.getUsertype(),
                (isRecieved, add, edit, view, delete, approve) -> {
                    if (isRecieved) {
                        permissionedit = edit;
                        permissiondelete = delete;
                        // A second load follows a successful permission lookup, so the list is
                        // fetched twice on open and the later response replaces the earlier one.
                        onRefresh();
                    }
                });
        // The list loads straight away, without waiting for permissions, so the user sees data
        // before the lookup returns.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        CommonNetworking.getRetroClient(context, AppConfig.staff_attendance, false)
                .create(AdminStaffAttendanceApiInterface.class)
                .getStaffAttendanceDash(branch, academicyear)
                .enqueue(new Callback<AdminStaffAttendanceJSONResponse>() {
                    @Override
                    public void onResponse(Call<AdminStaffAttendanceJSONResponse> call, Response<AdminStaffAttendanceJSONResponse> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        AdminStaffAttendanceJSONResponse body = response.body();
                        // A null body or an error flag set to true counts as no data.
                        // Boolean.TRUE.equals treats a missing error flag as success.
                        List<AdminStaffAttendanceDashData> rows = body == null || Boolean.TRUE.equals(body.getError()) ? null : body.getStaffattendance();
                        if (rows == null || rows.isEmpty()) {
                            CommonValidation.hideRecyclerView(recyclerView, tv_no_data);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, tv_no_data);
                            // A new adapter is built on every successful response, capturing the
                            // permission values held at that moment. "isFromNotification" defaults
                            // to "no" when absent.
                            recyclerView.setAdapter(new AdminStaffAttendanceDashAdapter(context, rows, burl, permissionedit, permissiondelete,
                                    CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("isFromNotification"), "no"), branch));
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminStaffAttendanceJSONResponse> call, Throwable t) {
                        // On failure the previous rows stay on screen; only the spinner stops and
                        // a toast appears.
                        swipeRefreshLayout.setRefreshing(false);
                        CommonToast.somethingWentWrong(context);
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
