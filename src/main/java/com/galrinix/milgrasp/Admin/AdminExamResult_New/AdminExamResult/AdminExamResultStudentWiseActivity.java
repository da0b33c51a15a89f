/*
 * Shows a class-level result list for one exam, filtered by an optional search term, with
 * swipe-to-refresh and a no-data view. onCreate sets up the toolbar and reads the session values
 * plus the semester, exam, class, subject and exam id from the starting intent. It then wires the
 * search box and the clear button and loads if the device is online. loadJSON sends all of those
 * values plus the current searchkey as separate arguments to getResultByStudents and shows the
 * reply's result_by_exam_name list in a fresh AdminExamResultClassDashboardAdapter. searchkey is
 * the only value that changes after start-up: the search action sets it, the clear button empties
 * it, and every reload sends its current value.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * AdminExamResultStudentWiseActivity displays the List of students
 * and their marks for an Examination
 */

public class AdminExamResultStudentWiseActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    String branch, usertype, name, academicyear, username;
    AdminExamResultClassDashboardAdapter adapter;
    LinearLayoutManager layoutManager;
    RecyclerView recycler_view;
    UserDataSQLite userDataSQLite;
    ProgressDialog progressDialog;
    Context context;
    /**
     * Starts empty and is sent on every load; the search action stores it in lowercase and the
     * clear button resets it.
     */
    String searchkey = "";
    SpannableString s;
    LinearLayout nodatafoundview;
    SwipeRefreshLayout swipe_refresh_layout;
    EditText et_search;
    ImageView ic_cross;
    PieChart mChart;
    Toolbar toolbar;
    Bundle bundle;
    /**
     * These are filled from the intent extras and are not changed afterwards; without extras they
     * stay null.
     */
    String semester, exam, class_, subject, exam_id;

    /**
     * Starts as an empty list, and each error-free reply replaces it with the reply's list.
     */
    List<ExamResultClassData> data = new ArrayList<>();

    public static final int[] MATERIAL_COLORS = {
            ColorTemplate.rgb("#0F9D58"), ColorTemplate.rgb("#C44536") // green, red
    };
    ArrayList<PieEntry> entries = new ArrayList<>();
    int[] colors = new int[]{R.color.green, R.color.red};
    ArrayList<String> labels = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_exam_result_student_wise);

        // Toolbar functions to setup on Top of the screen
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setTitle("Exam Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = AdminExamResultStudentWiseActivity.this;
        progressDialog = new ProgressDialog(context);

        userDataSQLite = new UserDataSQLite(this);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        recycler_view = findViewById(R.id.recycler_view);
        // The layout manager is set once here; later loads only swap the adapter.
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        et_search = findViewById(R.id.et_search);
        swipe_refresh_layout.setOnRefreshListener(this);

        // Retrieving bundle data from previous activity
        bundle = getIntent().getExtras();
        // Without extras the five exam fields stay null, and loadJSON still runs with them.
        if (bundle != null) {
            semester = bundle.getString("semester");
            exam = bundle.getString("exam");
            class_ = bundle.getString("class");
            subject = bundle.getString("subject");
            exam_id = bundle.getString("exam_id");
        }

        //cross image button
        ic_cross = findViewById(R.id.ic_cross);

        // Search listener stores the entered text as search key and reloads the list
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a load; other actions return false so
                // their default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key is lowercased and stored, and the reload sends it.
                    searchkey = et_search.getText().toString().toLowerCase();
                    et_search.clearFocus();
                    CommonValidation.hideSoftKeyboard(AdminExamResultStudentWiseActivity.this, et_search);
                    loadJSON();
                    return true;
                }
                return false;
            }
        });

        //cross imagebutton
        ic_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text does not reload by itself; the reload below uses the reset
                // searchkey.
                et_search.getText().clear();
                CommonValidation.hideSoftKeyboard(AdminExamResultStudentWiseActivity.this, et_search);
                searchkey = "";

                // Unlike the search action and the swipe, the clear button checks connectivity
                // first and shows a dialog instead of loading when offline.
                if (CommonInternetChecker.isOnline(context)) {
                    loadJSON();
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(context);
                }
            }
        });

        // The first load also waits for connectivity; when offline, nothing is requested until the
        // user searches, clears or swipes.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    /**
     * A swipe reloads the list; the reply stops the refresh spinner.
     */
    @Override
    public void onRefresh() {
        loadJSON();
    }

    /**
     * This method is called when the screen opens, from the search and clear actions and on a swipe.
     */
    public void loadJSON() {
        // Displays the progress bar
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // This relative path goes to the client factory as is, unlike the fragment's
        // base-plus-path URL; getRetroClient decides how it is resolved.
        String AppUrl = "ExamMarks1/student_marks_subjectwise_class_wise_view/";

        ExamResultApiInterface examResultApiInterface = CommonNetworking.getRetroClient(context, AppUrl, false).create(ExamResultApiInterface.class);


        // Makes a call to the ExamMarks API
        Call<ExamResultDashboardJsonResponse> call = examResultApiInterface.getResultByStudents(branch, academicyear, AppConfig.requestfrom, username, usertype, semester, class_, subject, exam, exam_id, searchkey);

        call.enqueue(new Callback<ExamResultDashboardJsonResponse>() {
            @Override
            public void onResponse(Call<ExamResultDashboardJsonResponse> call, Response<ExamResultDashboardJsonResponse> response) {
                // Dismiss the progress bar
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipe_refresh_layout.setRefreshing(false);

                // Checks if the response is successful or not
                if (response.isSuccessful()) {
                    // If API returns error show the "no data found" view
                    if (response.body().getError()) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        // Get response from API and setup the adapter and RecyclerView
                        data = response.body().getResult_by_exam_name();
                        // A null list and an empty list both fall back to the no-data view, so an
                        // error-free reply with no rows looks the same as an error reply.
                        if (data != null && data.size() != 0) {
                            recycler_view.setVisibility(View.VISIBLE);
                            nodatafoundview.setVisibility(View.GONE);
                            // The new adapter replaces whatever adapter the previous load set.
                            adapter = new AdminExamResultClassDashboardAdapter(context, data);
                            recycler_view.setAdapter(adapter);
                        } else {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ExamResultDashboardJsonResponse> call, Throwable t) {
                // On failure the list is hidden but the no-data view is not shown, and only a
                // timeout produces a message.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipe_refresh_layout.setRefreshing(false);
                recycler_view.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }
}
