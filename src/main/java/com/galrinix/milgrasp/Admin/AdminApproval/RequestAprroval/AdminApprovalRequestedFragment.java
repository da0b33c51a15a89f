/*
 * Loads the requests for approval from the server and shows them through
 * AdminApprovalRequestAdapter. The first load is posted to the swipe layout when the view is
 * created; later loads come from a swipe, the reload button, or an approve or reject result
 * flagged with isRefresh. Each successful load replaces the list and attaches a new adapter, while
 * an error flag or a failed call shows the no-data view instead. The user's branch, academic year,
 * username, type and class division read in onCreateView are the query values, so onCreateView
 * must run before any load.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.RequestAprroval;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminApproval.AdminApprovalApiInterface;
import com.galrinix.milgrasp.Admin.AdminApproval.AdminApprovalData;
import com.galrinix.milgrasp.Admin.AdminApproval.AdminApprovalJSONResponse;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminApprovalRequestedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private AdminApprovalRequestAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Replaced by the server's list on each successful load rather than cleared and refilled.
     */
    private List<AdminApprovalData> data = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    SingleSpinnerSearchFinal sp_classnewsingle;
    CommonSpinner commonSpinner;
    String branch, acad, classdiv;
    String usertype;
    LinearLayout nodatafoundiew;
    Button btnreload;
    String username;
    String spuser;

    /**
     * Android recreates fragments through this no-argument constructor, and then spuser stays
     * null.
     */
    public AdminApprovalRequestedFragment() {
    }

    /**
     * Keeps the passed value in spuser; the loading code does not read it.
     */
    public AdminApprovalRequestedFragment(String sp_user) {
        spuser = sp_user;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.admin_approval_requested_fragment, container, false);
        progressDialog = new ProgressDialog(getActivity());
        btnreload = (Button) rootView.findViewById(R.id.btnreload);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundiew = (LinearLayout) rootView.findViewById(R.id.nodatafoundview);

        // These values are read once per view creation and sent unchanged on every later reload.
        UserDataSQLite user = new UserDataSQLite(getActivity());
        branch = user.getBranch();
        acad = user.getAcademicyear();
        usertype = user.getUsertype();
        classdiv = user.getClassdiv();
        username = user.getUsername();

        // The reload button on the no-data view runs the same load as a swipe.
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        if (usertype.equals("Teacher")) {
            classdiv = user.getClassdiv();
        }

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Posting waits until the swipe layout is attached, so the refreshing spinner set here is
        // actually shown during the first load.
        swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(true);

                                        initViews();
                                    }
                                }
        );

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for an OK result with the approval request code and an isRefresh extra that
        // is true; this reload shows the progress dialog but not the swipe spinner.
        if(resultCode==Activity.RESULT_OK && requestCode==CommonFeature.rc_approval) {
            if (data.hasExtra("isRefresh")) {
                Boolean isRefresh = Boolean.valueOf(data.getExtras().getBoolean("isRefresh"));
                if (isRefresh) {
                    loadJSON();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Swipe and reload button both end in loadJSON through initViews.
        initViews();
    }

    private void initViews() {

        loadJSON();
    }

    private void loadJSON() {
        // The dialog shown here is dismissed in both onResponse and onFailure, so every started
        // call clears it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String interfaceurl = AppConfig.rest_api_get_query_final + "Approval/";
        Retrofit retrofit = CommonNetworking.getRetroClient(getActivity(), interfaceurl, false);
        AdminApprovalApiInterface adminapprovalApiInterface = retrofit.create(AdminApprovalApiInterface.class);
        // The request goes to AppConfig.rest_api_get_query_final plus "Approval/" and carries the
        // session values in a fixed order, with an empty string as the last argument.
        Call<AdminApprovalJSONResponse> call = adminapprovalApiInterface.getRequestedApproval(AppConfig.requestfrom, branch, acad, username, usertype, classdiv, "");
        call.enqueue(new Callback<AdminApprovalJSONResponse>() {
            @Override
            public void onResponse(Call<AdminApprovalJSONResponse> call, Response<AdminApprovalJSONResponse> response) {

                // The spinner and dialog are stopped before the detach check, so a response
                // arriving after the fragment has left still clears them.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    AdminApprovalJSONResponse jsonResponse = response.body();
                    Boolean isError = jsonResponse.getError();
                    // A true error flag is treated as an empty result: the list is hidden, the
                    // no-data view shown, and a toast explains why.
                    if (isError) {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "No Requested Approvals found !", Toast.LENGTH_LONG).show();
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundiew.setVisibility(View.GONE);
                        // A new adapter is built around the fresh list on each load instead of
                        // notifying the old one.
                        data = jsonResponse.getRequestapproval();
                        Log.d("data", "Number of data received: " + data.size());
                        adapter = new AdminApprovalRequestAdapter(getActivity(), data,AdminApprovalRequestedFragment.this);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    // A non-success HTTP status only shows a toast; the list and no-data view keep
                    // whatever state they had.
                    CommonToast.somethingWentWrongTryRefreshing(getActivity());
                }
            }

            @Override
            public void onFailure(Call<AdminApprovalJSONResponse> call, Throwable t) {
                // Log.d rejects a null message, so the message is turned into a string first.
                Log.d("Error", String.valueOf(t.getMessage()));
                System.out.println("Error" + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A failed call hides the list and shows the no-data view, whose reload button can
                // start the load again.
                recyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
            }
        });
    }
}
