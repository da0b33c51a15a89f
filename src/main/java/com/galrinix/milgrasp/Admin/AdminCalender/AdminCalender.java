/*
 * Lists the remark calendar's rows from one Retrofit call and rebuilds the list adapter on every
 * load and every pull-to-refresh. Branch, year, class and user come from the local session, except
 * that a student-search launch swaps in the intent's class and adds a barcode. Permissions arrive
 * asynchronously: edit and delete are stored before the list loads again, so rows built before
 * that use the "0" defaults. The add button shows only when adding is allowed and the screen was
 * not opened from a search.
 */
package com.galrinix.milgrasp.Admin.AdminCalender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The remark calendar for staff (the dashboard's "more", a student's feature tiles, the searches):
 * the remarks on students (Get/query Calendar/200/), as the teacher's calendar lists them, with
 * edit and delete as the user's "Remark Calendar" permission allows and add (AdminCalendarAddFinal)
 * when it allows adding. From a student search ("isFromStudentSearch" yes, "barcode", "class") it
 * lists that student's remarks only.
 */
public class AdminCalender extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tv_no_data;
    private FloatingActionButton fab_add;
    /**
     * barcode stays null unless the screen came from a student search, so the normal call passes
     * null for it.
     */
    private String branch, academicyear, username, usertype, classvalue, barcode, burl;
    /**
     * Both start as "0" so the adapter has a value before the permission reply arrives; they are
     * replaced only in that reply's callback.
     */
    private String permissionedit = "0", permissiondelete = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_add);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Remark Calendar");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        classvalue = user.getClassdiv();
        burl = CommonSubdomain.getSubdomain(context);
        // Comparing with the literal first means a missing extra counts as false instead of
        // throwing.
        boolean fromStudentSearch = "yes".equals(getIntent().getStringExtra("isFromStudentSearch"));
        if (fromStudentSearch) {
            barcode = getIntent().getStringExtra("barcode");
            // This overrides the session's class, so the call asks for the searched student's
            // class rather than the user's own.
            classvalue = getIntent().getStringExtra("class");
        }

        tv_no_data = findViewById(R.id.tv_no_data);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        fab_add = findViewById(R.id.fab_add);
        fab_add.setOnClickListener(v -> startActivity(new Intent(context, AdminCalendarAddFinal.class)));

        // Offline, no permission request is made, so the stored permissions stay "0" and nothing
        // here changes the add button.
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(this, "Remark Calendar", "1,1,1,1,1", branch, academicyear, usertype,
                    (isRecieved, add, edit, view, delete, approve) -> {
                        if (isRecieved) {
                            permissionedit = edit;
                            permissiondelete = delete;
                            // The button hides when adding is not allowed, and also for a student
                            // search even when add permission is granted.
                            fab_add.setVisibility("1".equals(add) && !fromStudentSearch ? View.VISIBLE : View.GONE);
                            // Reloads so the adapter is rebuilt with the edit and delete values
                            // just stored.
                            loadJSON();
                        }
                    });
        }
        // This runs at once, whatever happens with the permission request. Online, the list is
        // therefore fetched twice: first with the "0" permissions, then again from the permission
        // callback. Offline the call still goes out, and its failure shows the toast.
        loadJSON();
    }

    private void loadJSON() {
        swipeRefreshLayout.setRefreshing(true);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_get_query_final + "Calendar/200/", false)
                .create(AdminCalenderApiInterface.class)
                .getAllCalendar(AppConfig.requestfrom, branch, academicyear, classvalue, barcode, username, usertype)
                .enqueue(new Callback<AdminCalenderJsonResponse>() {
                    @Override
                    public void onResponse(Call<AdminCalenderJsonResponse> call, Response<AdminCalenderJsonResponse> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        AdminCalenderJsonResponse body = response.body();
                        // A missing body, an error flag or a null list all end the same way as an
                        // empty list: the no-data text shows instead of rows.
                        List<AdminCalenderData> remarks = body == null || body.isError() ? null : body.getCalendar();
                        if (remarks == null || remarks.isEmpty()) {
                            CommonValidation.hideRecyclerView(recyclerView, tv_no_data);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, tv_no_data);
                            // A new adapter is built each time, carrying the permissions as they
                            // stand when the reply lands.
                            recyclerView.setAdapter(new AdminCalenderAdapter(permissionedit, permissiondelete, AdminCalender.this, remarks, burl));
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminCalenderJsonResponse> call, Throwable t) {
                        // The indicator is stopped on failure too; otherwise the pull-to-refresh
                        // spinner would keep turning.
                        swipeRefreshLayout.setRefreshing(false);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    public void onRefresh() {
        loadJSON();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
