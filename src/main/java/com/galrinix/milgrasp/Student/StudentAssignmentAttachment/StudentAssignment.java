/*
 * Works out whose assignments to show from one of three sources, posts those values to
 * getStudentHomework, and fills the list from the reply. The list reloads on create, on swipe, and
 * when the detail view reports a hand-in. The upload helper is made anew on each attachment tap
 * and kept in a field so that later activity results can reach it.
 */
package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentApiInterface;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The assignments of a student (or of a parent's selected child, or of the student a staff member
 * found with the search: extras isFromStudentSearch "yes", barcode, username, usertype, classdiv,
 * academicyear) from homework_att_api getStudentHomework/; a row's attachment button hands the
 * assignment in through AssignmentUpload, its "more" opens StudentAssignmentDetailView.
 */
public class StudentAssignment extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts as "no" and becomes "yes" only when the intent asks for a searched student.
     */
    public String isFromStudentSearch = "no";
    /**
     * These start from the logged-in user's stored values and are then replaced per case in
     * onCreate. childName and barcode are also passed to the adapter and the upload helper.
     */
    String branch, academicyear, username, usertype, barcode, classdiv, childName;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View nodatafoundview;
    ProgressDialog progressDialog;
    /**
     * The list from the last successful load. Row clicks index into it, so it must stay the list
     * the adapter was built from.
     */
    List<AssignmentData> data;
    /**
     * Null until a row's attachment button is tapped; onActivityResult forwards results to it only
     * once it is set.
     */
    AssignmentUpload assignmentUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_assignment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Assignment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(this);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        barcode = user.getBarcode();
        classdiv = user.getClassdiv();
        childName = user.getName();
        Intent intent = getIntent();
        // For a searched student, branch stays the staff member's own and no drawer is set up; the
        // other five values come from the extras.
        if ("yes".equals(intent.getStringExtra("isFromStudentSearch"))) {
            isFromStudentSearch = "yes";
            barcode = intent.getStringExtra("barcode");
            username = intent.getStringExtra("username");
            usertype = intent.getStringExtra("usertype");
            classdiv = intent.getStringExtra("classdiv");
            academicyear = intent.getStringExtra("academicyear");
        } else if ("Parent".equals(usertype)) {
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
            SessionSelectedChild child = new SessionSelectedChild(this);
            barcode = child.getSelectedChildBarcode();
            classdiv = child.getSelectedChildClass();
            branch = child.getSelectedChildBranch();
            childName = child.getSelectedChildname();
        } else {
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        }

        progressDialog = new ProgressDialog(this);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        loadAssignments();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once because the dialog shows the loading progress instead.
        swipeRefreshLayout.setRefreshing(false);
        loadAssignments();
    }

    private void loadAssignments() {
        progressDialog.setMessage("Loading Assignments.. Wait for a while...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("username", username);
        params.put("usertype", usertype);
        params.put("barcode", barcode);
        // The server receives classdiv under the key "class".
        params.put("class", classdiv);
        final Context context = this;
        CommonNetworking.getRetroClient(this, AppConfig.homework_att_api + "getStudentHomework/", false)
                .create(AdminAssignmentApiInterface.class).getStudentAssignment(params)
                .enqueue(new Callback<StudentAssignmentJSONResponse>() {
                    @Override
                    public void onResponse(Call<StudentAssignmentJSONResponse> call, Response<StudentAssignmentJSONResponse> response) {
                        progressDialog.dismiss();
                        StudentAssignmentJSONResponse body = response.body();
                        // Boolean.TRUE.equals treats a missing error flag as no error. A null
                        // body, a set error flag or an empty list all end with the empty view and
                        // a toast.
                        if (body == null || Boolean.TRUE.equals(body.getError()) || body.getHomeworkList() == null
                                || body.getHomeworkList().isEmpty()) {
                            showList(false);
                            CommonToast.showToast(context, "No Data Found from server");
                            return;
                        }
                        // Each successful load replaces both the list and the adapter, so the
                        // click listener's position always matches the current data.
                        data = body.getHomeworkList();
                        StudentAssignmentAdapter adapter = new StudentAssignmentAdapter(context, data,
                                CommonSubdomain.getSubdomain(context), childName, barcode);
                        adapter.setOnItemClickListener(position -> {
                            // A fresh helper is made per tap, so later results go to the helper of
                            // the row tapped last.
                            assignmentUpload = new AssignmentUpload(StudentAssignment.this);
                            assignmentUpload.setHomeworkUpload(data.get(position), childName, barcode);
                        });
                        recyclerView.setAdapter(adapter);
                        showList(true);
                    }

                    @Override
                    public void onFailure(Call<StudentAssignmentJSONResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        showList(false);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * After each load exactly one of the list and the empty view is visible.
     */
    private void showList(boolean shown) {
        recyclerView.setVisibility(shown ? View.VISIBLE : View.GONE);
        nodatafoundview.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Result 102 on request 2001 means the list is stale, so it is fetched again. Any other
        // result goes to the upload helper if one exists.
        if (requestCode == 2001 && resultCode == 102) {
            loadAssignments(); // handed in from the detail view
        } else if (assignmentUpload != null) {
            assignmentUpload.onActivityResult(requestCode, resultCode, result);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
