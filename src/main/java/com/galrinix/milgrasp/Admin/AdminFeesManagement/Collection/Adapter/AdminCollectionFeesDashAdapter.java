/*
 * Binds one fee category per row, showing its actual, assigned (payable), discount, paid and
 * remaining amounts, all worked out from a FeeDataAssignData in onBindViewHolder. Missing string
 * amounts fall back to "0" before integer arithmetic. The remaining-amount section is shown only
 * when a paid amount exists.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminCollectionFeesDashAdapter extends RecyclerView.Adapter<AdminCollectionFeesDashAdapter.ViewHolder> {


    String burl;

    List<FeeDataAssignData> feeList;

    Context context;

    public AdminCollectionFeesDashAdapter(Context context, List<FeeDataAssignData> jsondata) {
        this.feeList = jsondata;
        this.context=context;
    }

    @NonNull
    @Override
    public AdminCollectionFeesDashAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context replaces the one passed to the constructor, so later code uses the
        // context of the RecyclerView that hosts the row.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_fee_collection_single_view, parent, false);
        return new AdminCollectionFeesDashAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdminCollectionFeesDashAdapter.ViewHolder holder, int position) {

        FeeDataAssignData feeDataAssignData = feeList.get(position);


        // The "0" defaults keep a missing value away from Integer.parseInt below. A value that is
        // present but not an integer, such as "1500.50", still makes parseInt throw
        // NumberFormatException.
        String category = CommonValidation.isNull(feeDataAssignData.getCategory()) ? "0" : feeDataAssignData.getCategory();
        String actualfees = CommonValidation.isNull(feeDataAssignData.getActualfees()) ? "0" : feeDataAssignData.getActualfees();
        String assignedfees = CommonValidation.isNull((feeDataAssignData.getAssignedfees())) ? "0" : feeDataAssignData.getAssignedfees();


        // Paid fees are boxed, so null means no payment is recorded. In that case the remaining
        // line is hidden and paid shows "₹ 0", with a space that the other amounts lack.
        if (feeDataAssignData.getPaidfees() != null) {
            int paidfees = feeDataAssignData.getPaidfees();
            int total = Integer.parseInt(assignedfees);
            // Remaining is assigned minus paid: assigned "5000" and paid 2000 give ₹3000. A
            // payment above the assigned amount gives a negative value.
            int tot = total - paidfees;
            holder.tv_rem.setText("\u20B9" + tot);
            holder.tv_paid.setText("\u20B9" + paidfees);

            holder.lin_rem.setVisibility(View.VISIBLE);
        } else {

            holder.lin_rem.setVisibility(View.GONE);
            holder.tv_paid.setText("\u20B9 " + "0");
        }


        // With actual "6000" and assigned "5000", the discount below comes out as ₹1000.
        int total = Integer.parseInt(actualfees);
        int assined = Integer.parseInt(assignedfees);

        // discount is the difference between the actual and the assigned fees
        int disc = total - assined;


        holder.tv_module.setText(category);
        holder.tv_actual_fees.setText("\u20B9" + actualfees);
        holder.tv_payable.setText("\u20B9" + assignedfees);
        holder.tv_discount.setText("\u20B9" + disc);


    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_module, tv_discount, tv_actual_fees, tv_rem, tv_payable, tv_paid;
        LinearLayout lin_rem;


        public ViewHolder(View v) {
            super(v);
            tv_module = (TextView) v.findViewById(R.id.tv_module);
            tv_discount = (TextView) v.findViewById(R.id.tv_discount);
            tv_actual_fees = (TextView) v.findViewById(R.id.tv_actual_fees);
            tv_payable = (TextView) v.findViewById(R.id.tv_payable);
            tv_rem = (TextView) v.findViewById(R.id.tv_rem);
            lin_rem = (LinearLayout) v.findViewById(R.id.lin_rem);
            tv_paid = (TextView) v.findViewById(R.id.tv_paid);


        }

    }
}
