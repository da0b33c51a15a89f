/*
 * Binds each DepartmentData row to a list item that shows the department name with its member
 * count, plus teaching, non-teaching, app-user and non-app-user counts. Tapping a row swaps the
 * R.id.fragment_department container to a DesignationStaffCountFragment, passing the department
 * name under the key "department". The list is shared with the caller, which refills it and calls
 * notifyDataSetChanged.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.DepartmentTab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminQuickEmployee.DesignationTab.DesignationStaffCountFragment;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.ViewHolder> {

    /**
     * Same list instance the owning fragment clears and refills; the adapter never copies it.
     */
    List<DepartmentData> dataList;
    /**
     * Must be an AppCompatActivity, because the row click casts it to one to reach the support
     * fragment manager.
     */
    Context context;


    public DepartmentAdapter(List<DepartmentData> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public DepartmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_department_wise_list, parent, false);

        return new DepartmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentAdapter.ViewHolder holder, int position) {
        final DepartmentData data = dataList.get(position);

        // Member count in brackets with "0" as the fallback; department "Science" with members
        // "12" gives "Science (12)".
        String _branch = " (" + CommonValidation.getNonNullStringCustom(data.getMembers(), "0") + ")";
        String _department = CommonValidation.getNonNullStringCustom(data.getDepartment(), "NA") + _branch;

        // The combined label goes into tv_designation (tv_title2); tv_department (tv_title3) is
        // looked up but never written here.
        holder.tv_designation.setText(_department);
        holder.tv_teaching_staff_count.setText(CommonValidation.getNonNullStringCustom(data.gettStaff(), "0"));
        holder.tv_non_teaching_staff_count.setText(CommonValidation.getNonNullStringCustom(data.getNonTStaff(), "0"));
        holder.tv_app_user_count.setText(CommonValidation.getNonNullStringCustom(data.getAppUser(), "0"));
        holder.tv_non_app_user_count.setText(CommonValidation.getNonNullStringCustom(data.getNonAppUser(), "0"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Plain name without the member suffix, with the same "NA" fallback, so a nameless
                // department is sent as "NA".
                String department = CommonValidation.getNonNullStringCustom(data.getDepartment(), "NA");
                DesignationStaffCountFragment fragment = new DesignationStaffCountFragment();

                //use a Bundle to send datas to fragment
                Bundle bundle = new Bundle();
                bundle.putString("department",department);
                fragment.setArguments(bundle);//--Data sent
                AppCompatActivity activity = (AppCompatActivity) context;
                // Targets the same container that ContainerFragment fills, replacing the
                // department list without adding a back stack entry.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_department, fragment).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list, so an empty list shows no rows.
        return dataList.size();
    }

    /**
     * Looks up each row's text views once, when the row view is created, so binding only sets
     * text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_department, tv_designation, tv_teaching_staff_count, tv_non_teaching_staff_count, tv_app_user_count, tv_non_app_user_count;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_department = itemView.findViewById(R.id.tv_title3);
            tv_designation = itemView.findViewById(R.id.tv_title2);
            tv_teaching_staff_count = itemView.findViewById(R.id.tv_teaching_staff_count);
            tv_non_teaching_staff_count = itemView.findViewById(R.id.tv_non_teaching_staff_count);
            tv_app_user_count = itemView.findViewById(R.id.tv_app_user_count);
            tv_non_app_user_count = itemView.findViewById(R.id.tv_non_app_user_count);


        }
    }
}
