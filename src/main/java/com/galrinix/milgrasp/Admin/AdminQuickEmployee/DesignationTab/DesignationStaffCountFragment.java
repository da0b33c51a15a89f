/*
 * Shows staff counts grouped by designation. onViewCreated takes an optional department from the
 * arguments, attaches an inline adapter over the shared rows list and starts the first load.
 * onRefresh sends the session and that department to designation_wise_user_count/, and its
 * callback replaces rows and tells the adapter. The swipe gesture and the reload button both
 * repeat the same request.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.DesignationTab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.AdminQuickEmployee.DepartmentTab.ContainerFragment;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.QuickEmployeeApiInterface;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Staff counts by designation: of every department (the Designation tab), or of the department
 * handed as "department" when a department row was tapped (then the back button returns to the
 * departments).
 */
public class DesignationStaffCountFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Context context;
    /**
     * Empty unless arguments are handed in; it is sent unchanged on every refresh, so it decides
     * which designations come back.
     */
    String department = "";
    RecyclerView recyclerView;
    View nodatafoundview;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by the adapter and the callback: it is replaced in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    final List<DesignationJSONRes.DesignationData> rows = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leave_list_body, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here rather than in onAttach, so the adapter and onRefresh must only run after this
        // line.
        context = getActivity();
        if (getArguments() != null) {
            // Any arguments at all put the screen into single-department mode and show the static
            // back button. The null check covers the case where ContainerFragment has not yet set
            // that button.
            department = CommonValidation.getNonNullStringEmpty(getArguments().getString("department"));
            if (ContainerFragment.btnBackToDepartment != null) {
                ContainerFragment.btnBackToDepartment.setVisibility(View.VISIBLE);
            }
        }
        recyclerView = view.findViewById(R.id.recycler_view);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        view.findViewById(R.id.btnreload).setOnClickListener(v -> onRefresh());
        // Go Back closes the whole hosting activity, not just this fragment.
        view.findViewById(R.id.btnGoBack).setOnClickListener(v -> getActivity().finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated row; the binder then looks its views up each time it binds.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_view_department_wise_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The title joins the designation and its member count, so "Teacher" with "12"
                // shows "Teacher (12)" and a row with neither shows "NA (0)". Each other count
                // shows "0" when missing.
                DesignationJSONRes.DesignationData row = rows.get(position);
                View item = holder.itemView;
                ((TextView) item.findViewById(R.id.tv_title2)).setText(CommonValidation.getNonNullStringCustom(row.designation, "NA")
                        + " (" + CommonValidation.getNonNullStringCustom(row.members, "0") + ")");
                ((TextView) item.findViewById(R.id.tv_teaching_staff_count)).setText(CommonValidation.getNonNullStringCustom(row.tStaff, "0"));
                ((TextView) item.findViewById(R.id.tv_non_teaching_staff_count)).setText(CommonValidation.getNonNullStringCustom(row.nonTStaff, "0"));
                ((TextView) item.findViewById(R.id.tv_app_user_count)).setText(CommonValidation.getNonNullStringCustom(row.appUser, "0"));
                ((TextView) item.findViewById(R.id.tv_non_app_user_count)).setText(CommonValidation.getNonNullStringCustom(row.nonAppUser, "0"));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The session is read again on every refresh rather than kept in fields.
        UserDataSQLite user = new UserDataSQLite(context);
        CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "designation_wise_user_count/", false)
                .create(QuickEmployeeApiInterface.class)
                .getStaffCountByDesignation(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), department, "")
                .enqueue(new Callback<DesignationJSONRes>() {
                    @Override
                    public void onResponse(Call<DesignationJSONRes> call, Response<DesignationJSONRes> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Cleared before the reply is checked, so an HTTP error, a null body or
                        // error true all end with an empty list and the no-data view.
                        rows.clear();
                        if (response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError())
                                && response.body().getResult() != null) {
                            rows.addAll(response.body().getResult());
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                        if (rows.isEmpty()) {
                            CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                        } else {
                            CommonValidation.showRecyclerView(recyclerView, nodatafoundview);
                        }
                    }

                    @Override
                    public void onFailure(Call<DesignationJSONRes> call, Throwable t) {
                        // On a network failure the list is hidden behind the no-data view, but
                        // rows keeps whatever it held before.
                        swipeRefreshLayout.setRefreshing(false);
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundview);
                    }
                });
    }
}
