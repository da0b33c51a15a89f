/*
 * Binds one row per class-level fee record for the shift dashboard, showing the class name,
 * assigned, collected, remaining and discount amounts, and an animated ring for the percentage
 * paid. Rows are inflated in onCreateViewHolder, and their views are cached once per holder and
 * filled in onBindViewHolder. Tapping a row opens AdminClassFees, with the row's class name as the
 * "class" extra.
 */
package com.galrinix.milgrasp.Admin.AdminFee.AdminShiftWiseFeeView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminFeesClassWiseData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminFeesShiftWiseDashAdapter extends RecyclerView.Adapter<AdminFeesShiftWiseDashAdapter.ViewHolder> {


    /**
     * The list passed to the constructor is kept as is, so getItemCount and onBindViewHolder read
     * whatever that same list holds at the time.
     */
    List<AdminFeesClassWiseData> feeList;
    String burl;
    /**
     * Starts as the constructor's context and is replaced by the parent's context in
     * onCreateViewHolder. Color lookups and the row click's startActivity use whichever value was
     * set last.
     */
    Context context;

    public AdminFeesShiftWiseDashAdapter(Context context, List<AdminFeesClassWiseData> jsondata) {
        this.feeList = jsondata;
        this.context = context;
    }


    /**
     * Looks up every row view once, when the holder is built, so binding only sets values and
     * never searches the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);
            tv_shiftname = (TextView) v.findViewById(R.id.tv_shift_name);
            tv_dis = (TextView) v.findViewById(R.id.tv_dis);
            remaining_percent = (TextView) v.findViewById(R.id.remaining_percent);


            tv_assign = (TextView) v.findViewById(R.id.tv_assign);
            tv_collect = (TextView) v.findViewById(R.id.tv_collect);
            tv_reamining = (TextView) v.findViewById(R.id.tv_remaining);
            tv_discount = (TextView) v.findViewById(R.id.tv_discount);
            circularProgressBar = (CircularProgressBar) v.findViewById(R.id.circularProgressbar_remaining);

        }

        TextView tv_shiftname, tv_assign, tv_collect, tv_reamining, tv_discount, tv_dis;
        TextView remaining_percent;
        CircularProgressBar circularProgressBar;


    }


    @Override
    public AdminFeesShiftWiseDashAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwriting the shared context here means later binds resolve colors and start
        // activities from the RecyclerView's own context.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_student_fee_history_indeatils_single_view, parent, false);
        AdminFeesShiftWiseDashAdapter.ViewHolder vh = new AdminFeesShiftWiseDashAdapter.ViewHolder(v);
        return vh;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(AdminFeesShiftWiseDashAdapter.ViewHolder holder, final int position) {

        // position comes from the RecyclerView, so it is always within 0 to feeList.size() - 1.
        AdminFeesClassWiseData singleData = feeList.get(position);
        // the paid percentage is shown truncated to a whole number
        float percentpaid = singleData.getPercentpaid() != null ? singleData.getPercentpaid().intValue() : 0;
        // Missing text fields fall back to a placeholder: "N/A" for the class name and discount,
        // and "0" for the assigned total.
        String class_ = CommonValidation.isNull(singleData.getClass_()) ? "N/A" : singleData.getClass_();
        String totalassigned = CommonValidation.isNull(singleData.getTotalassigned()) ? "0" : singleData.getTotalassigned();
        String totalpaid = String.valueOf(CommonValidation.isNull(String.valueOf(singleData.getTotalpaid())) ? "N/A" : (Object) singleData.getTotalpaid());
        String remaining = String.valueOf(CommonValidation.isNull(String.valueOf(singleData.getRemainig())) ? "N/A" : (Object) singleData.getRemainig());
        String discount = !CommonValidation.isNull(singleData.getDiscount()) ? singleData.getDiscount() : "N/A";

        holder.circularProgressBar.setProgressBarColor(ContextCompat.getColor(context, R.color.lineGreen));
        holder.circularProgressBar.setBackgroundProgressBarColor(ContextCompat.getColor(context, R.color.lineRedDark));
        holder.circularProgressBar.setProgressBarWidth(5f);
        holder.circularProgressBar.setBackgroundProgressBarWidth(3f);
        // The ring animates from its current progress to percentpaid over 2500 ms, with green
        // showing the paid share over a red background track.
        holder.circularProgressBar.setProgressWithAnimation(percentpaid, (long) 2500);
        // Because percentpaid is a float, the label keeps a decimal: a paid value of 75.9 is
        // truncated to 75 and shown as "75.0%".
        holder.remaining_percent.setText(percentpaid + "%");

        holder.tv_shiftname.setText(class_);
        // Each amount gets the rupee sign (U+20B9) and a space in front, so a missing discount
        // reads as "₹ N/A".
        holder.tv_assign.setText("\u20B9 " + totalassigned);
        holder.tv_collect.setText("\u20B9 " + totalpaid);
        holder.tv_reamining.setText("\u20B9 " + remaining);
        holder.tv_discount.setText("\u20B9 " + discount);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class name passed here may be the "N/A" fallback when the record had none.
                Intent i = new Intent(context, AdminClassFees.class);
                i.putExtra("class", class_);
                context.startActivity(i);


            }
        });


    }


    @Override
    public int getItemCount() {
        return feeList.size();
    }
}
