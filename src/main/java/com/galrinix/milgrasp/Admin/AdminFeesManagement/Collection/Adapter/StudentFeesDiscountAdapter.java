/*
 * Lists fee discount entries, one row each, showing the category, the discount amount in rupees
 * and the profile name. Any missing value is shown as "N/A".
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class StudentFeesDiscountAdapter extends RecyclerView.Adapter<StudentFeesDiscountAdapter.ViewHolder>  {

        List<FeeDataAssignData> feeList;
        Context context;

        /**
         * Nothing in this adapter reads or writes burl.
         */
        String burl;

        public StudentFeesDiscountAdapter(Context context, List<FeeDataAssignData> jsondata) {
            this.feeList = jsondata;
            this.context = context;
        }

        @NonNull
        @Override
        public StudentFeesDiscountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context is replaced with the parent's, so the one passed to the constructor is only
        // kept until the first holder is created.
        context = parent.getContext();
        // Inflating against the parent with attachToRoot false lets the row use the parent's
        // layout params without being added to the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_discount_single_view, parent, false);
        return new StudentFeesDiscountAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull StudentFeesDiscountAdapter.ViewHolder holder, final int position) {

        final FeeDataAssignData jsondata = feeList.get(position);
        String profilename,dsicount,category;
        // A profile name that CommonValidation.isNull rejects is shown as "N/A".
        if(CommonValidation.isNull(jsondata.getProfilename()))
            profilename = "N/A";
        else
            profilename = jsondata.getProfilename();

        // The category goes through CommonValidation's NA helper instead of an explicit isNull
        // check.
        category = CommonValidation.getNonNullStringNA(jsondata.getCategory());

        if(CommonValidation.isNull(jsondata.getDiscountamount()))
            dsicount = "N/A";
        else
            dsicount = jsondata.getDiscountamount();

        holder.tv_category.setText(category);
        // The rupee sign is added even when the amount falls back to "N/A", so such a row reads
        // "₹N/A".
        holder.tv_discount.setText("₹"+dsicount);
        holder.tv_profile.setText(profilename);

    }
    @Override
    public int getItemCount() {
        return feeList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_category,tv_discount,tv_profile;
        public ViewHolder(View v) {
            super(v);
            tv_category = v.findViewById(R.id.tv_category);
            tv_discount = v.findViewById(R.id.tv_discount);
            tv_profile = v.findViewById(R.id.tv_profile);
        }
    }

}
