/*
 * Loads the lectures for today's weekday and date in one request and shows them in a list; a
 * pull-to-refresh repeats the same request. onCreate fixes the date, day and user fields once, so
 * every later refresh asks for that same day. The reply's list goes to MyTeacherClassTTAdapter,
 * and checkpermission lets a row's shortcut appear only after an asynchronous permission check
 * grants add rights.
 */
package com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3;

import android.content.Context;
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
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherApiInterface;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's lectures of a teacher (the user, or the staff member a search opened with "barcode"),
 * from Common getthisdaylectures2/ (getMyTeacherTT), each with its shortcuts to lecture attendance,
 * homework, assignment, notes and worksheet; a shortcut shows only when the user may add to that
 * feature (checkpermission).
 */
public class TeacherClassTimeTable extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tv_no_data;
    /**
     * These are set once in onCreate and reused by every refresh and every permission check.
     */
    private String branch, academicyear, username, usertype, barcode, date, day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_add);
        context = this;

        // Both strings come from one Date, so the weekday and the date always agree. Locale.US
        // keeps the digits and the English weekday name whatever the device language is, and both
        // values are sent to the server.
        Date today = new Date();
        date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(today);
        day = new SimpleDateFormat("EEEE", Locale.US).format(today);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(day + ", " + date);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        // The "barcode" extra selects the staff member whose lectures are loaded. The user's own
        // barcode is passed as the alternative for when the screen opens without that extra.
        barcode = CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("barcode"), user.getBarcode());

        tv_no_data = findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.no_lecture_found);
        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load runs directly from onCreate instead of waiting for a swipe.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // This line is needed because calling onRefresh directly does not make the layout show its
        // spinner.
        swipeRefreshLayout.setRefreshing(true);
        // Each refresh builds a client for getthisdaylectures2/ and sends the fixed "0" and ""
        // arguments together with the cached user fields.
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "getthisdaylectures2/", false)
                .create(TeacherApiInterface.class)
                .getMyTeacherTT(AppConfig.requestfrom, branch, academicyear, day, date, "0", username, barcode, usertype, "")
                .enqueue(new Callback<TeacherClassTimeTableJSONResponse>() {
                    @Override
                    public void onResponse(Call<TeacherClassTimeTableJSONResponse> call, Response<TeacherClassTimeTableJSONResponse> response) {
                        // The spinner is stopped first, on both the success path and the failure
                        // path.
                        swipeRefreshLayout.setRefreshing(false);
                        TeacherClassTimeTableJSONResponse body = response.body();
                        // A missing body, as with an error status, and an empty list both lead to
                        // the no-lecture view.
                        List<TeacherClassTimeTableData> lectures = body == null ? null : body.getClassTimetableList();
                        if (lectures == null || lectures.isEmpty()) {
                            CommonValidation.hideRecyclerView(recyclerView, tv_no_data);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, tv_no_data);
                            // Every refresh replaces the adapter with a new one. The activity,
                            // date, username, -1 and the five feature ids are passed in the order
                            // the constructor takes them.
                            recyclerView.setAdapter(new MyTeacherClassTTAdapter(TeacherClassTimeTable.this, context, lectures, date, username, -1,
                                    CommonFeature.lecture_attendance, CommonFeature.homework, CommonFeature.assignment,
                                    CommonFeature.notes, CommonFeature.worksheet));
                        }
                    }

                    @Override
                    public void onFailure(Call<TeacherClassTimeTableJSONResponse> call, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On failure, the list and the empty-state view are left as they were.
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /** Shows a lecture's shortcut to the feature only when the user may add to it. */
    public void checkpermission(String feature, final View shortcut) {
        // Hiding the shortcut first keeps it hidden while the check is pending, and also if the
        // callback never arrives.
        shortcut.setVisibility(View.GONE);
        // The shortcut becomes visible only when isRecieved is true and add is exactly "1".
        // Writing "1".equals(add) also covers a null add without throwing.
        CommonPermission.getPermission(this, feature, "1,1,1,1,1", branch, academicyear, usertype,
                (isRecieved, add, edit, view, delete, approve) -> shortcut.setVisibility(isRecieved && "1".equals(add) ? View.VISIBLE : View.GONE));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the call then still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
