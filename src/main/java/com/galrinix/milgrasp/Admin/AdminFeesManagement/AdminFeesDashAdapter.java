/*
 * Shows one card per shift in a RecyclerView, with a circular bar for the share of fees paid and
 * rupee labels for the assigned, collected, remaining and discount amounts. The adapter keeps the
 * list it is given rather than a copy, reads rows from it by position and uses its size as the
 * item count. onCreateViewHolder inflates the card and replaces the stored context with the
 * parent's. onBindViewHolder fills each card from its row and sets a tap that opens AdminShiftFees
 * for that shift.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.galrinix.milgrasp.Admin.AdminFee.AdminShiftWiseFeeView.AdminShiftFees;
import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesDashData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminFeesDashAdapter extends RecyclerView.Adapter<AdminFeesDashAdapter.ViewHolder> {
    List<AdminFeesDashData> feeList;
    /**
     * Starts as the constructor's context, is replaced by the RecyclerView's context on each view
     * creation, and is used for colours and to launch the shift screen.
     */
    Context context;
    String burl;

    public AdminFeesDashAdapter(Context context, List<AdminFeesDashData> jsondata) {
        this.feeList = jsondata;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_student_fee_history_indeatils_single_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdminFeesDashData feeView = feeList.get(position);
        // Progress stays 0 when no percentage came. Otherwise the fraction is dropped, so 66.7
        // becomes 66, and as a float the label then reads "66.0%".
        float per = 00;
        if (feeView.getPercentpaid() != null) {
            per = feeView.getPercentpaid().intValue();
        }
        // Each text value starts as a placeholder and takes the row's value only when
        // CommonValidation.isNull does not flag it. Shift and discount fall back to "N/A", and
        // assigned falls back to "0".
        String shname = "N/A";
        if (CommonValidation.isNull(feeView.getShift())) {
            shname = "N/A";
        } else {
            shname = feeView.getShift();
        }
        String tot = "0";
        if (CommonValidation.isNull(feeView.getTotalassigned())) {
            tot = "0";
        } else {
            tot = feeView.getTotalassigned();
        }
        String paid = "N/A";
        // Paid and remaining pass through String.valueOf before the check, so a null number
        // reaches isNull as the text "null".
        if (CommonValidation.isNull(String.valueOf(feeView.getTotalpaid()))) {
            paid = "N/A";
        } else {
            paid = String.valueOf(feeView.getTotalpaid());
        }
        String remaining = "N/A";
        if (CommonValidation.isNull(String.valueOf(feeView.getRemainig()))) {
            remaining = "N/A";
        } else {
            remaining = String.valueOf(feeView.getRemainig());
        }
        String discount = "N/A";
        if (CommonValidation.isNull(feeView.getDiscount())) {
            discount = "N/A";
        } else {
            discount = feeView.getDiscount();
        }

        // Green fills the paid share, and dark red is the track behind it for the unpaid part.
        holder.circularProgressBar.setProgressBarColor(ContextCompat.getColor(context, R.color.lineGreen));
        holder.circularProgressBar.setBackgroundProgressBarColor(ContextCompat.getColor(context, R.color.lineRedDark));
        holder.circularProgressBar.setProgressBarWidth(5f); // in dp
        holder.circularProgressBar.setBackgroundProgressBarWidth(3f); // in dp
        int animationDuration = 2500; // 2500ms = 2,5s
        // The bar animates to the value on every bind, including when a recycled card is rebound
        // while scrolling.
        holder.circularProgressBar.setProgressWithAnimation(per, (long) animationDuration);
        holder.remaining_percent.setText(per + "%");
        holder.tv_shiftname.setText(shname);
        holder.tv_assign.setText("₹ " + tot);
        holder.tv_collect.setText("₹ " + paid);
        holder.tv_reamining.setText("₹ " + remaining);
        holder.tv_discount.setText("₹ " + discount);

        // shname is reassigned above, so the anonymous listener cannot capture it directly. This
        // copy is never reassigned, so it can be captured.
        String shift = shname;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "shift" extra carries the displayed name, so a row with no shift opens the
                // screen with "N/A".
                Intent intent = new Intent(context, AdminShiftFees.class);
                intent.putExtra("shift", shift);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }


    /**
     * View lookups run once per inflated card, and the holder then keeps those references while
     * the card is rebound to other rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shiftname, tv_dis, remaining_percent, tv_assign, tv_collect, tv_reamining, tv_discount;
        CircularProgressBar circularProgressBar;

        public ViewHolder(View v) {
            super(v);

            tv_shiftname = v.findViewById(R.id.tv_shift_name);
            tv_dis = v.findViewById(R.id.tv_dis);
            remaining_percent = v.findViewById(R.id.remaining_percent);
            tv_assign = v.findViewById(R.id.tv_assign);
            tv_collect = v.findViewById(R.id.tv_collect);
            tv_reamining = v.findViewById(R.id.tv_remaining);
            tv_discount = v.findViewById(R.id.tv_discount);
            circularProgressBar = v.findViewById(R.id.circularProgressbar_remaining);
        }

    }
}
