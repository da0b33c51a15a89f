package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The day's lectures of every class with their attendance (taken or not, present out of total);
 * a lecture is opened, or its attendance taken, from its row. The day moves with Previous and
 * Next. What a user may do with a taken attendance follows the lecture-attendance permission.
 */
public class AdminStudentLectureAttendanceDash extends AppCompatActivity {

    private Context context;
    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    private final Calendar day = Calendar.getInstance();
    private final List<LectureStudentClassTTData> lectures = new ArrayList<>();
    private TextView tvdate;
    private RecyclerView recyclerView;
    private LinearLayout nodatafoundview;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String permissionedit = "0", permissiondelete = "0";
    private UserDataSQLite userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_attendance_dash);
        context = this;
        userData = new UserDataSQLite(context);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Lecture Attendance");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvdate = findViewById(R.id.tvdate);
        recyclerView = findViewById(R.id.recycler_view);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.setOnRefreshListener(this::loadJSON);
        Button btnPre = findViewById(R.id.button_pre);
        Button btnNext = findViewById(R.id.button_next);
        btnPre.setOnClickListener(v -> moveDay(-1));
        btnNext.setOnClickListener(v -> moveDay(1));
        tvdate.setText(format.format(day.getTime()));

        CommonPermission.getPermission(context, CommonFeature.lecture_attendance, CommonFeature.permission,
                userData.getBranch(), userData.getAcademicyear(), userData.getUsertype(),
                (isReceived, add, edit, view, delete, approval) -> {
                    if (isReceived) {
                        permissionedit = edit;
                        permissiondelete = delete;
                    }
                    loadJSON();
                });
    }

    private void moveDay(int days) {
        try {
            day.setTime(format.parse(tvdate.getText().toString()));
        } catch (ParseException ignored) {
            // the label always holds a date this screen wrote
        }
        day.add(Calendar.DAY_OF_MONTH, days);
        tvdate.setText(format.format(day.getTime()));
        loadJSON();
    }

    private void loadJSON() {
        final String date = tvdate.getText().toString();
        swipeRefreshLayout.setRefreshing(true);
        String url = CommonSubdomain.getSubdomain(context) + "LectureAttendanceC/getclasstimetablelecture/";
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            swipeRefreshLayout.setRefreshing(false);
            lectures.clear();
            try {
                LectureStudentClassTTJSONResponse body = new Gson().fromJson(response, LectureStudentClassTTJSONResponse.class);
                if (body != null && !Boolean.TRUE.equals(body.getError()) && body.getClassTimetableList() != null) {
                    lectures.addAll(body.getClassTimetableList());
                }
            } catch (JsonSyntaxException e) {
                CommonToast.somethingWentWrong(context);
            }
            nodatafoundview.setVisibility(lectures.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setAdapter(new LectureAttendanceDashAdapter(context, lectures, CommonSubdomain.getSubdomain(context),
                    permissionedit, permissiondelete, "no", "", date));
        }, error -> {
            swipeRefreshLayout.setRefreshing(false);
            nodatafoundview.setVisibility(lectures.isEmpty() ? View.VISIBLE : View.GONE);
            CommonToast.somethingWentWrong(context);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", userData.getBranch());
                params.put("academicyear", userData.getAcademicyear());
                params.put("username", userData.getUsername());
                params.put("usertype", userData.getUsertype());
                params.put("date", date);
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    /** An attendance taken from a row (request 8) reloads the day. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 && resultCode == RESULT_OK) {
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
