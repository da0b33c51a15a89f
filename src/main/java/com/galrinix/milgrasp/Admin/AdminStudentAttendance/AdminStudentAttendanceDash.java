/*
 * onCreate resolves the branch, sets up the list and swipe refresh, wires the add button and asks
 * CommonPermission for this user's rights. Both the end of onCreate and the permission callback
 * call onRefresh. onRefresh fetches the dashboard with Retrofit and builds a fresh
 * TeacherAttendanceDashboardAdapter carrying the current edit and delete rights, so rows built
 * before the permission reply use the defaults. A result from the attendance screen triggers
 * another refresh.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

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
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceDashboardAdapter;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceDashboardJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class attendance taken, per date and class (Common get_student_attendance_dashboard): present
 * and absent, the ratio and who took it; a row opens the class's attendance, a new attendance is
 * taken with the add button (AdminStudentAttendance) as the "Student Attendance" permission allows. Opened from the dashboard tile,
 * an attendance log or approval row ("isFromNotification", "notificationbranch").
 */
public class AdminStudentAttendanceDash extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tv_no_data;
    private String branch, academicyear, usertype, burl;
    /**
     * Text flags passed on to the row adapter; they stay "0" until the permission reply replaces
     * them.
     */
    private String permissionedit = "0", permissiondelete = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_add);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Student Attendance");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        UserDataSQLite user = new UserDataSQLite(context);
        // An approval or log notification may name another branch. Without that extra, the user's
        // own branch is used for both the list and the permission lookup.
        branch = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("notificationbranch"), user.getBranch());
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        burl = CommonSubdomain.getSubdomain(context);

        tv_no_data = findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.no_attendance_found);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        final android.view.View fab_add = findViewById(R.id.fab_add);
        fab_add.setContentDescription(getString(R.string.take_attendance));
        // Started for a result, so that RESULT_OK coming back reloads the list.
        fab_add.setOnClickListener(v -> startActivityForResult(new android.content.Intent(context, AdminStudentAttendance.class), 1));

        // When isRecieved is false nothing changes: the add button keeps its layout visibility and
        // the flags stay "0".
        CommonPermission.getPermission(this, "Student Attendance", "1,1,1,1,1", branch, academicyear, user.getUsertype(),
                (isRecieved, add, edit, view, delete, approve) -> {
                    if (isRecieved) {
                        permissionedit = edit;
                        permissiondelete = delete;
                        // The add button is shown only when the add right is exactly "1".
                        fab_add.setVisibility("1".equals(add) ? android.view.View.VISIBLE : android.view.View.GONE);
                        // Reloads so the new adapter gets the rights just received; the list may
                        // therefore load twice, once here and once from the end of onCreate.
                        onRefresh();
                    }
                });
        // Loads at once without waiting for permissions, so the list first appears with the "0"
        // rights until the permission reply reloads it.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // Asks for a Retrofit client on every refresh, aimed at the common REST API; the third
        // argument is sent empty.
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_common, false)
                .create(StudentAttendanceApiInterface.class)
                .getJSON(branch, academicyear, "", usertype)
                .enqueue(new Callback<TeacherAttendanceDashboardJSONResponse>() {
                    @Override
                    public void onResponse(Call<TeacherAttendanceDashboardJSONResponse> call, Response<TeacherAttendanceDashboardJSONResponse> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        TeacherAttendanceDashboardJSONResponse body = response.body();
                        // A non-2xx reply yields a null body, so it is shown as empty, like a
                        // reply with error set.
                        List<StudentAttendanceDashboardData> rows = body == null || body.isError() ? null : body.getStudentattendanceDash();
                        if (rows == null || rows.isEmpty()) {
                            CommonValidation.hideRecyclerView(recyclerView, tv_no_data);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, tv_no_data);
                            // isFromNotification defaults to "no" when the screen was not opened
                            // with that extra.
                            recyclerView.setAdapter(new TeacherAttendanceDashboardAdapter(context, rows, burl, permissionedit, permissiondelete,
                                    CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("isFromNotification"), "no"), ""));
                        }
                    }

                    @Override
                    public void onFailure(Call<TeacherAttendanceDashboardJSONResponse> call, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On failure, the previously shown list and empty view stay as they were.
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: every RESULT_OK coming back refreshes the list.
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the item still reaches super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
