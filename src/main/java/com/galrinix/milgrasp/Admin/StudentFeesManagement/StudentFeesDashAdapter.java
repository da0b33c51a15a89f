/*
 * Shows one row per fee category with the payable (assigned) fee, the gap between the actual and
 * assigned fees as a discount, and the actual fee only when that gap is positive. The values
 * arrive as strings. Missing ones default to "0" and are parsed as floats each time a row is
 * bound.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class StudentFeesDashAdapter extends RecyclerView.Adapter<StudentFeesDashAdapter.ViewHolder> {
    List<FeeDataAssignData> feeList;
    Context context;
    String burl;

    public StudentFeesDashAdapter(Context context,List<FeeDataAssignData> jsondata) {
        this.feeList = jsondata;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor context with the parent's context, which is then used to
        // inflate each row.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_fee_assign_single_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final FeeDataAssignData data = feeList.get(position);
        String Category,Actualfees, Assignedfees,Profile ;
        Category = CommonValidation.isNull(data.getCategory())?"0":data.getCategory();
        Actualfees = CommonValidation.isNull(data.getActualfees())?"0":data.getActualfees();
        Assignedfees = CommonValidation.isNull(data.getAssignedfees())?"0":data.getAssignedfees();
        Profile = CommonValidation.isNull(data.getProfilename())?"0":data.getAssignedfees();

        // Example: actual "1200" and assigned "1000" give dfees 200.0, so the actual fee shows as
        // "₹1200.0" and the discount as "₹200.0". A non-numeric value throws
        // NumberFormatException.
        float dfees = Float.parseFloat(Actualfees)-Float.parseFloat(Assignedfees);
        float afees = Float.parseFloat(Actualfees);
        float payfees = Float.parseFloat(Actualfees);

        holder.tv_module.setText(Category);
        // When the assigned fee equals or exceeds the actual fee, the gap is zero or negative and
        // the struck actual fee is hidden. The discount text is still set, so it can read "₹0.0"
        // or a negative amount.
        if(dfees > 0) {
            holder.tv_actual_fees.setVisibility(View.VISIBLE);
            holder.tv_actual_fees.setText("₹" + afees);
        }else {
            holder.tv_actual_fees.setVisibility(View.GONE);
        }
        // The payable amount is shown as the raw string, so "1000" stays "1000", while the
        // float-based fields print with a decimal such as "200.0".
        holder.tv_payable.setText("₹"+Assignedfees);
        holder.tv_discount.setText("₹"+dfees);
    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_module,tv_discount,tv_payable,tv_actual_fees;

        public ViewHolder(View v) {
            super(v);
            tv_module = (TextView) v.findViewById(R.id.tv_module);
            tv_discount = (TextView) v.findViewById(R.id.tv_discount);
            tv_actual_fees = (TextView) v.findViewById(R.id.tv_actual_fees);
            tv_payable = (TextView) v.findViewById(R.id.tv_payable);
        }
    }
}
