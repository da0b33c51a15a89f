/*
 * Binds each class-wise fee record to a row: a circular progress bar driven by percent paid, the
 * class label, and four amounts with a rupee prefix. Tapping a row opens AdminClassChildFees with
 * the row's label as the "class" extra. The context passed in is replaced by the parent's context
 * in onCreateViewHolder, and that context is used for color lookup and for starting the activity.
 */
package com.galrinix.milgrasp.Admin.AdminFee.AdminShiftWiseFeeView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminClassChildFees;
import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminFeesClassWiseDashAdapter extends RecyclerView.Adapter<AdminFeesClassWiseDashAdapter.ViewHolder> {
    Context context;
    List<AdminFeesClassWiseData> feeList;
    String burl;



    public AdminFeesClassWiseDashAdapter(Context context, List<AdminFeesClassWiseData> jsondata) {
        this.feeList = jsondata;
        this.context = context;
    }

    @Override
    public AdminFeesClassWiseDashAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Overwrites the constructor's context with the RecyclerView's context. Later color
        // lookups and startActivity calls use this one.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_student_fee_history_indeatils_single_view, parent, false);


        return new AdminFeesClassWiseDashAdapter.ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(AdminFeesClassWiseDashAdapter.ViewHolder viewHolder, int i) {
        AdminFeesClassWiseData feeitem = feeList.get(i);

        // Despite the variable name, this holds the paid percentage. intValue truncates it and the
        // float prints with one decimal; for example, 67.8 becomes 67.0 and the label reads
        // "67.0%". A null value gives 0.
        float remaining_percent = feeitem.getPercentpaid()!=null ? feeitem.getPercentpaid().intValue() : 0;
        // A missing class shows "N/A", and that same text is sent as the extra on tap.
        String group = CommonValidation.isNull(feeitem.getClass_()) ? "N/A" : feeitem.getClass_();



        String total_assign = CommonValidation.isNull(feeitem.getTotalassigned()) ? "0" : feeitem.getTotalassigned();
        // String.valueOf turns a null object into the text "null" before the check, so these two
        // fields reach isNull as non-null strings.
        String total_collect = CommonValidation.isNull(String.valueOf(feeitem.getTotalpaid())) ? "N/A" : String.valueOf(feeitem.getTotalpaid());
        String total_reamining = CommonValidation.isNull(String.valueOf(feeitem.getRemainig())) ? "N/A" : String.valueOf(feeitem.getRemainig());
        String total_discount = CommonValidation.isNull(feeitem.getDiscount()) ? "N/A" : feeitem.getDiscount();

        viewHolder.circularProgressBar.setProgressBarColor(ContextCompat.getColor(context, R.color.lineGreen));
        viewHolder.circularProgressBar.setBackgroundProgressBarColor(ContextCompat.getColor(context, R.color.lineRedDark));
        viewHolder.circularProgressBar.setProgressBarWidth(5f); // in dp
        viewHolder.circularProgressBar.setBackgroundProgressBarWidth(3f); // in dp
        // The bar animates from its current progress to the paid percentage over 2500 ms.
        viewHolder.circularProgressBar.setProgressWithAnimation(remaining_percent, (long) 2500);
        viewHolder.remaining_percent.setText(remaining_percent + "%");
        viewHolder.tv_shiftname.setText(group);

        viewHolder.tv_assign.setText("₹ " + total_assign);
        viewHolder.tv_collect.setText("₹ " + total_collect);
        viewHolder.tv_reamining.setText("₹ " + total_reamining);
        viewHolder.tv_discount.setText("₹ " + total_discount);

        // Opens the class detail screen for this item
        viewHolder.itemView.setOnClickListener(v -> {

            // group is captured per row, so each click opens the detail screen for its own class.
            Intent intent_paid = new Intent(context, AdminClassChildFees.class);
            intent_paid.putExtra("class",group);
            context.startActivity(intent_paid);


        });


    }


    @Override
    public int getItemCount() {
        return feeList.size();
    }


    /**
     * Caches the row's views once so binding does not repeat findViewById. tv_dis is looked up but
     * never set in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shiftname, tv_dis;
        TextView remaining_percent;
        TextView tv_assign;
        TextView tv_collect;
        TextView tv_reamining;
        TextView tv_discount;
        CircularProgressBar circularProgressBar;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_shiftname = itemView.findViewById(R.id.tv_shift_name);
            tv_dis = itemView.findViewById(R.id.tv_dis);
            remaining_percent = itemView.findViewById(R.id.remaining_percent);
            tv_assign = itemView.findViewById(R.id.tv_assign);
            tv_collect = itemView.findViewById(R.id.tv_collect);
            tv_reamining = itemView.findViewById(R.id.tv_remaining);
            tv_discount = itemView.findViewById(R.id.tv_discount);
            circularProgressBar = itemView.findViewById(R.id.circularProgressbar_remaining);

        }
    }
}
