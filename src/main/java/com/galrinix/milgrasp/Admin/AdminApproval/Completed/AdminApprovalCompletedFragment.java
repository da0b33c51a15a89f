/*
 * Shows completed approvals in a list loaded from the server through Retrofit, refreshed by swipe
 * or by the reload button. onCreateView reads the session values from UserDataSQLite, wires the
 * views and posts the first load to the swipe layout, so the spinner is turned on before the
 * request starts. Each load shows a progress dialog, builds a new Retrofit client for a fixed path
 * and enqueues the request. On success it replaces the adapter with one built from the response.
 * An error flag from the server or a network failure shows the no-data view instead.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.Completed;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.galrinix.milgrasp.Admin.AdminApproval.AdminApprovalApiInterface;
import com.galrinix.milgrasp.Admin.AdminApproval.AdminApprovalData;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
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

public class AdminApprovalCompletedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener  {

    Context context;
    private RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Button btnreload;

    private List<AdminApprovalData> data = new ArrayList<>();
    /**
     * Replaced by a new adapter on every successful load rather than updated in place.
     */
    private AdminApprovalCompletedAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    ProgressDialog progressDialog;
    LinearLayout nodatafoundiew;

    /**
     * Read once in onCreateView and sent with every request; usertype must be non-null for the
     * Teacher check below.
     */
    String branch, acad, usertype, classdiv, username;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.admin_approval_completed_fragment, container, false);
        context = getContext();
        progressDialog = new ProgressDialog(context);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        nodatafoundiew = (LinearLayout) rootView.findViewById(R.id.nodatafoundview);

        UserDataSQLite userDataSQLite = new UserDataSQLite(getActivity());
        this.branch = userDataSQLite.getBranch();
        this.acad = userDataSQLite.getAcademicyear();
        this.usertype = userDataSQLite.getUsertype();
        this.classdiv = userDataSQLite.getClassdiv();
        this.username = userDataSQLite.getUsername();

        if (usertype.equals("Teacher")) {
            this.classdiv = userDataSQLite.getClassdiv();
        }
        btnreload = (Button) rootView.findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same load as a swipe; the progress dialog still shows, but the swipe
                // spinner is not turned on for it.
                onRefresh();
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        swipeRefreshLayout.setOnRefreshListener(this);
        // Posted so setRefreshing runs once the layout is attached; called directly in
        // onCreateView, the spinner may not appear.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                swipeRefreshLayout.setRefreshing(true);

                initViews();
            }
        });


        return rootView;
    }

    @Override
    public void onRefresh() {
        initViews();
    }

    private void initViews(){
        loadJSON();
    }
    /**
     * Nothing guards against overlapping calls, so two quick refreshes send two requests, and
     * whichever answers last sets the adapter.
     */
    private void loadJSON(){

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String burl = CommonSubdomain.getSubdomain(getActivity());
        String baseurl = AppConfig.rest_api_common + "loadcompletedapproval/10/0/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, baseurl, false);
        AdminApprovalApiInterface apiService = retrofit.create(AdminApprovalApiInterface.class);
        Call<AdminApprovalCompletedJSONResponse> call = apiService.getCompletedApproval(AppConfig.requestfrom, branch, acad, username, usertype, "", "");

        call.enqueue(new Callback<AdminApprovalCompletedJSONResponse>() {
            @Override
            public void onResponse(Call<AdminApprovalCompletedJSONResponse> call, Response<AdminApprovalCompletedJSONResponse> response) {

                // The spinner and dialog are cleared before the getActivity check, so they stop
                // even when the fragment has been detached.
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Returns when the fragment is no longer attached, since the toast and the new
                // adapter need an Activity.
                if (getActivity() == null) {
                    return;
                }

                if (response.isSuccessful()) {
                    // When the server sets its error flag, the list is hidden, the no-data view is
                    // shown and a toast explains that nothing was found.
                    if (response.body().getError()){
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "No Completed Approvals found !", Toast.LENGTH_LONG).show();
                    }else{
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundiew.setVisibility(View.GONE);
                            List<AdminApprovalCompletedData> items = response.body().getCompletedapproval();
                            // The new adapter reads the session values again in its own
                            // constructor.
                            adapter = new AdminApprovalCompletedAdapter(getActivity(), items);
                            recyclerView.setAdapter(adapter);
                        }

                } else {
                    // A non-2xx response leaves the list and views as they were and shows only a
                    // generic toast.
                    CommonToast.somethingWentWrong(getActivity());
                }
            }

            // A network or conversion failure hides the list and shows the no-data view, with no
            // toast.
            @Override
            public void onFailure(Call<AdminApprovalCompletedJSONResponse> call, Throwable t) {
                // Log.d rejects a null message, so the message is turned into a string first.
                Log.d("Error", String.valueOf(t.getMessage()));
                System.out.println("Error" + t.getMessage());
                swipeRefreshLayout.setRefreshing(false);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                nodatafoundiew.setVisibility(View.VISIBLE);
            }
        });
    }
}
