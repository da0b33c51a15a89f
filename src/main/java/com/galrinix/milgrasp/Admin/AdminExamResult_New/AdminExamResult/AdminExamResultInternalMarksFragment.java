/*
 * Fetches the exam marks list for the signed-in user's branch and academic year and shows it in a
 * list, or shows a no-data view when the server reports an error. onCreateView copies the session
 * values from UserDataSQLite into fields, connects the swipe layout to this fragment and then
 * calls loadJSON. Each later swipe calls loadJSON again. loadJSON builds a request map from those
 * fields, and on reply it switches between the list and the no-data view and builds a fresh
 * adapter. The session fields must be filled before loadJSON runs, because the map is rebuilt from
 * them on every call.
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

/***
 * AdminExamResultInternalMarksFragment displays all Subject-wise Internal Marks of an Examination
 */

public class AdminExamResultInternalMarksFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Holds the list from the most recent error-free reply; each load replaces it rather than
     * adding to it.
     */
    private List<ExamMarksData> data;
    AdminExamResultDashboardNewAdapter adapter;
    LinearLayout nodatafoundview;
    SwipeRefreshLayout swipeRefreshLayout;
    UserDataSQLite userDataSQLite;
    /**
     * These are copied from the session store once in onCreateView, so every reload sends the
     * values that were current when the view was created.
     */
    String branch, usertype, username, name, academicyear, department;
    ProgressDialog progressDialog;
    Context context;
    String searchkey = "";

    public AdminExamResultInternalMarksFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new fragment with an empty arguments bundle attached.
     */
    public static AdminExamResultInternalMarksFragment newInstance(String param1) {
        AdminExamResultInternalMarksFragment fragment = new AdminExamResultInternalMarksFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_exam_result_internal_marks, container, false);
        // The hosting activity is used as the context for the dialog, the networking client, the
        // toast and the adapter; it stays null until the view is created.
        context = getActivity();

        userDataSQLite = new UserDataSQLite(getActivity());

        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();


        // One dialog instance is reused for every load, so each request shows it once and each
        // reply or failure dismisses it.
        progressDialog = new ProgressDialog(context);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // Registering this fragment makes a pull-down call onRefresh, which reloads through
        // loadJSON.
        swipeRefreshLayout.setOnRefreshListener(this);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);

        // The list loads as soon as the view is built, so each recreation of the view sends a new
        // request.
        loadJSON();

        return view;
    }

    public void loadJSON() {
        // Displays the progress bar
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The endpoint is the common API base followed by getExamResults/, and a client is built
        // for that URL on every load.
        String AppUrl = AppConfig.mobile_common_api + "getExamResults/";

        ExamResultApiInterface examResultApiInterface = CommonNetworking.getRetroClient(context, AppUrl, false).create(ExamResultApiInterface.class);

        // requestfrom and mobileos come from AppConfig constants, and the other four keys come
        // from the session fields read in onCreateView.
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("usertype", usertype);

        // Makes a call to the ExamMarks API
        Call<ExamResultDashboardJsonResponse> call = examResultApiInterface.getExamMarks(map);

        // enqueue returns at once and delivers the result to the callback later, so loadJSON
        // finishes before any data arrives.
        call.enqueue(new Callback<ExamResultDashboardJsonResponse>() {
            @Override
            public void onResponse(Call<ExamResultDashboardJsonResponse> call, Response<ExamResultDashboardJsonResponse> response) {
                // Dismiss the progress bar
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // This stops the swipe spinner for swipe-driven loads; on the first load the
                // spinner was never started.
                swipeRefreshLayout.setRefreshing(false);

                // Checks if the response is successful or not
                if (response.isSuccessful()) {
                    // If API returns error show the "no data found" view
                    if (response.body().getError()) {
                        // When getError is true the list is hidden, and any adapter from an
                        // earlier load stays attached but out of sight.
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        // Get response from API and setup the adapter and RecyclerView
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        data = response.body().getExam_marks();
                        // A new adapter is built on every error-free reply instead of updating the
                        // old one, and the fixed label "Internal Marks" is passed to it.
                        adapter = new AdminExamResultDashboardNewAdapter(context, data, "Internal Marks");
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<ExamResultDashboardJsonResponse> call, Throwable t) {
                // Any transport failure shows the generic toast, and a SocketTimeoutException adds
                // a slow-connection flash; the list and no-data views keep their earlier state.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A swipe reloads with the same session fields and replaces the list with the new reply.
        loadJSON();
    }
}
