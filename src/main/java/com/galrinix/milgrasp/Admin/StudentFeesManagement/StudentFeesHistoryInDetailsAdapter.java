/*
 * Binds a list of fee-payment rows to RecyclerView rows, each showing the amount paid with a rupee
 * sign and the module it was paid for. A row's module text gains a " (Refundable)" suffix
 * according to its refundable value. The adapter keeps the list it was given, so getItemCount and
 * onBindViewHolder both read that same list.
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

public class  StudentFeesHistoryInDetailsAdapter extends RecyclerView.Adapter<StudentFeesHistoryInDetailsAdapter.ViewHolder>{
    /**
     * The caller's list is stored by reference; the adapter does not copy it.
     */
    List<StudentFeesHistoryInDetailsData> feeDetails;
    Context context;
    public StudentFeesHistoryInDetailsAdapter(Context context, List<StudentFeesHistoryInDetailsData> jsondata) {
        this.feeDetails = jsondata;
        this.context = context;
    }

    @Override
    public StudentFeesHistoryInDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, although binding never reads this
        // field.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_fee_my_payments_single_view, parent, false);
        StudentFeesHistoryInDetailsAdapter.ViewHolder viewHolder = new StudentFeesHistoryInDetailsAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(StudentFeesHistoryInDetailsAdapter.ViewHolder holder, int position) {
        // The position must lie within feeDetails, whose size getItemCount reports.
        StudentFeesHistoryInDetailsData item = feeDetails.get(position);

        // A missing amount shows as "₹0"; a feespaid of "1500" shows as "₹1500". The value is
        // shown as given, with no number formatting.
        String payable= CommonValidation.isNull(item.getFeespaid()) ? "0" : item.getFeespaid();
        // "N/A" fills in a missing module name, and the refundable suffix can still follow it, for
        // example "N/A (Refundable)".
        String module= CommonValidation.isNull(item.getFeespaidformmodule()) ? "N/A" : item.getFeespaidformmodule();
        // Any non-empty value other than exactly "No", such as "Yes", adds the
        // refundable tag; a null or empty refundable value adds nothing.
        String refundable = item.getRefundable();
        if(refundable != null && !refundable.isEmpty() && !refundable.equals("No")) {
            module+=" (Refundable)"; // mark as refundable
        }

        holder.tv_payable.setText("₹"+payable);
        holder.tv_module.setText(module);
    }

    @Override
    public int getItemCount() {
        return feeDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_module,tv_payable;
        public ViewHolder(View v) {
            super(v);
            tv_module= (TextView) v.findViewById(R.id.tv_module);
            tv_payable= (TextView) v.findViewById(R.id.tv_payable);
        }
    }
}
