/*
 * Loads the grade subject summary for the logged-in user and lists each class with its term and
 * subject id count. onCreateView reads session values from UserDataSQLite, finds the views and
 * calls loadJSON, and a swipe-to-refresh gesture calls loadJSON again. The request uses the same
 * getExamResults/ endpoint, getExamMarks call and fields as the exam marks tab. The difference is
 * that the reply goes into an adapter in "Grade Subject" mode, which shows the class name and
 * subject id count and leaves rows without a click action. An error flag shows the no-data view,
 * and a network failure shows a toast.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminExamResultGradeSubjectFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    Context context;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    RecyclerView recyclerView;
    private List<ExamMarksData> data;

    AdminExamResultDashboardNewAdapter adapter;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview;
    String name, branch, usertype, academicyear, username, searchkey = "", department;

    /**
     * Returns a fresh fragment with an empty argument Bundle, so everything the request needs
     * comes from UserDataSQLite.
     */
    public static AdminExamResultGradeSubjectFragment newInstance(String param1) {
        AdminExamResultGradeSubjectFragment fragment = new AdminExamResultGradeSubjectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_exam_result_grade_subject, container, false);
        // context is set before it is used for the ProgressDialog here and for the Retrofit client
        // in loadJSON.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(getActivity());
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department= userDataSQLite.getDepartment();
        progressDialog = new ProgressDialog(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // Sends pull-to-refresh gestures to onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        // Called from onCreateView, so the list is fetched again each time this fragment's view is
        // recreated.
        loadJSON();

        return view;
    }

    /**
     * Sends the request asynchronously and returns straight away; the list changes only when
     * Retrofit calls back on the main thread.
     */
    public void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final String url = AppConfig.mobile_common_api + "getExamResults/";
        ExamResultApiInterface erai = CommonNetworking.getRetroClient(context, url, false).create(ExamResultApiInterface.class);
        // The fields match the exam marks tab exactly, so the two tabs receive the same reply and
        // differ only in how the adapter reads it.
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("usertype", usertype);

        Call<ExamResultDashboardJsonResponse> call = erai.getExamMarks(map);
        call.enqueue(new Callback<ExamResultDashboardJsonResponse>() {
            @Override
            public void onResponse(Call<ExamResultDashboardJsonResponse> call, Response<ExamResultDashboardJsonResponse> response) {
                // Both the progress dialog and the refresh spinner are cleared before the status
                // is checked, so neither stays on screen after any reply.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                // A non-2xx status changes no views, so the list keeps what it showed before.
                if (response.isSuccessful()) {
                    // When the body's error flag is true, the list is hidden and the no-data view
                    // takes its place.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        data = response.body().getExam_marks();

                        // A new adapter is built on every load. "Grade Subject" mode makes rows
                        // read getClass_name() and getCount_subject_id(), hide the exam name and
                        // student count, and ignore taps.
                        adapter = new AdminExamResultDashboardNewAdapter(context,data,"Grade Subject");
                        recyclerView.setAdapter(adapter);
                    }

                }
            }

            @Override
            public void onFailure(Call<ExamResultDashboardJsonResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                // Only a timeout adds the slow-connection notice; every other failure shows just
                // the general toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Repeats the initial request; the callback clears the spinner that the gesture started.
        loadJSON();
    }


}
