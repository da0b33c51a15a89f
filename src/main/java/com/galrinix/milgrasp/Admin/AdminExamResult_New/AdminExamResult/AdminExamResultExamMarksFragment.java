/*
 * Loads the exam marks dashboard for the logged-in user and shows it in a list whose rows open a
 * class dashboard when tapped. onCreateView reads session values from UserDataSQLite, finds the
 * views and calls loadJSON, and a swipe-to-refresh gesture calls loadJSON again. loadJSON sends
 * the session values through ExamResultApiInterface.getExamMarks to the getExamResults/ endpoint.
 * A reply without the error flag fills a new adapter in "Exam Marks" mode, while an error flag
 * swaps the list for the no-data view. A network failure shows a toast.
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

public class AdminExamResultExamMarksFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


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
     * Returns a fresh fragment whose argument Bundle is empty, so onCreateView uses only values
     * from UserDataSQLite.
     */
    public static AdminExamResultExamMarksFragment newInstance(String param1) {
        AdminExamResultExamMarksFragment fragment = new AdminExamResultExamMarksFragment();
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
        View view = inflater.inflate(R.layout.fragment_admin_exam_result_exam_marks, container, false);
        // context must be set before the ProgressDialog here and the Retrofit client in loadJSON,
        // since both are built from it.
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
        // Registers this fragment as the refresh listener, so a pull-down gesture goes to
        // onRefresh and reloads the list.
        swipeRefreshLayout.setOnRefreshListener(this);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        // Runs on every view creation, so returning to this fragment after its view was destroyed
        // fetches the list again.
        loadJSON();

        return view;
    }

    /**
     * Starts one asynchronous request and returns at once; the list and the views change only
     * inside the callback, which Retrofit runs on the Android main thread.
     */
    public void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final String url = AppConfig.mobile_common_api + "getExamResults/";
        ExamResultApiInterface erai = CommonNetworking.getRetroClient(context, url, false).create(ExamResultApiInterface.class);
        // Request fields are the fixed client markers plus branch, academic year, username and
        // user type from the session; any of these may be null if the session has no value.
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
                // The dialog and the refresh spinner are cleared first, so both stop whichever
                // branch follows, including a non-2xx reply.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                // For a non-2xx status nothing else changes, so whatever the list showed before
                // stays on screen.
                if (response.isSuccessful()) {
                    // A true error flag in the body is treated as no data: the list is hidden and
                    // the no-data view is shown.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        data = response.body().getExam_marks();

                        // Each load builds a new adapter over the new list instead of updating the
                        // old one, so a refresh rebinds every row. The "Exam Marks" mode makes
                        // rows show exam fields and respond to taps.
                        adapter = new AdminExamResultDashboardNewAdapter(context,data,"Exam Marks");
                        recyclerView.setAdapter(adapter);
                    }

                }
            }

            @Override
            public void onFailure(Call<ExamResultDashboardJsonResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                // A timeout gets an extra slow-connection notice on top of the general error toast
                // shown for any failure.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Runs the same request as the first load, and the callback stops the spinner that the
        // gesture started.
        loadJSON();
    }
}
