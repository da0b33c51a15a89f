/*
 * Fetches the exam marks dashboard with Retrofit from the getExamResults endpoint and lists it
 * through AdminExamResultDashboardNewAdapter in its "Teacher Subject" mode. The request parameters
 * come from the session store. Each view creation and each pull-to-refresh calls loadJSON. A good
 * response replaces the adapter with a new one, an error flag in the body switches to the no-data
 * view, and a failed call shows a toast.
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

public class AdminExamResultTeacherSubjectFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    UserDataSQLite userDataSQLite;

    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout nodatafoundview;
    RecyclerView recyclerView;

    AdminExamResultDashboardNewAdapter adapter;
    LinearLayoutManager layoutManager;
    ProgressDialog progressDialog;

    /**
     * branch, username, academicyear, usertype and department are filled from the session store in
     * onCreateView. Only the first four of these go into the request map.
     */
    String name,branch,username,academicyear,usertype,department;
    String searchkey="";

    private List<ExamMarksData> data;


    public AdminExamResultTeacherSubjectFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a fragment with an empty arguments bundle, so all of its inputs come from the
     * session store and the server.
     */
    public static AdminExamResultTeacherSubjectFragment newInstance(String param1) {
        AdminExamResultTeacherSubjectFragment fragment = new AdminExamResultTeacherSubjectFragment();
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
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_admin_exam_result_teacher_subject, container, false);
        // The host activity serves as the context that loadJSON needs for the dialog, the session
        // store and the Retrofit client.
        context=getActivity();
        userDataSQLite=new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();
        department=userDataSQLite.getDepartment();
        progressDialog=new ProgressDialog(context);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundview=(LinearLayout) view.findViewById(R.id.nodatafoundview);
        // Loading runs on every view creation, so coming back to this fragment after its view was
        // destroyed fetches the data again.
        loadJSON();
        return view;
    }

    public void loadJSON() {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String api_url= AppConfig.mobile_common_api+"getExamResults/";

        ExamResultApiInterface examResultApiInterface = CommonNetworking.getRetroClient(context,api_url,false).create(ExamResultApiInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("mobileos", AppConfig.Android);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("usertype", usertype);

        Call<ExamResultDashboardJsonResponse> call = examResultApiInterface.getExamMarks(map);
        call.enqueue(new Callback<ExamResultDashboardJsonResponse>() {
            @Override
            public void onResponse(Call<ExamResultDashboardJsonResponse> call, Response<ExamResultDashboardJsonResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipeRefreshLayout.setRefreshing(false);
                // Only HTTP 2xx responses are examined. Any other status leaves the views as they
                // were, with just the indicators stopped.
                if (response.isSuccessful()) {
                    // A true error flag in the body shows the no-data view instead of the list.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                            // Each load builds a new adapter rather than updating the old one, so
                            // the list always mirrors the latest body.
                            data = response.body().getExam_marks();
                            adapter = new AdminExamResultDashboardNewAdapter(context, data,"Teacher Subject");
                            recyclerView.setAdapter(adapter);
                        }

                    }
                }

            @Override
            public void onFailure(Call<ExamResultDashboardJsonResponse> call, Throwable t) {
                // Every failure shows the generic toast, and a socket timeout adds the
                // slow-connection flash.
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
    loadJSON();
    }
}
