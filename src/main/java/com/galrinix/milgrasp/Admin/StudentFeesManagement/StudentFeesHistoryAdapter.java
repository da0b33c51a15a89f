/*
 * Lists a student's individual fee payments in a RecyclerView. Each row shows the installment
 * number, date, mode of payment, payable amount, paid amount, penalty and a total of paid plus
 * penalty. Bank name and reference number are chosen by payment mode. Missing text fields show
 * "N/A", and missing amounts show "0".
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class StudentFeesHistoryAdapter extends RecyclerView.Adapter<StudentFeesHistoryAdapter.ViewHolder> {

    List<MyPaymentHistoryData> feeList;
    Context context;
    String burl;

    public StudentFeesHistoryAdapter(Context context, List<MyPaymentHistoryData> jsondata) {
        this.feeList = jsondata;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_fee_myhistory_single_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every field is read from the record at this position. There is no shared summary list,
        // unlike the per-installment adapter.
        final MyPaymentHistoryData data = feeList.get(position);

        String installmentno = CommonValidation.isNull(data.getInstallmentno()) ? "N/A" : data.getInstallmentno();
        String date = CommonValidation.isNull(data.getDate()) ? "N/A" : data.getDate();
        String mop = CommonValidation.isNull(data.getMop()) ? "N/A" : data.getMop();
        // Amount fields fall back to "0" rather than "N/A", so they can still be parsed below.
        String payable_fees = CommonValidation.isNull(data.getInstallmentamt()) ? "0" : data.getInstallmentamt();
        String paidfees = CommonValidation.isNull(data.getFeespaid()) ? "0" : data.getFeespaid();
        String Penalty = CommonValidation.isNull(data.getPenalty()) ? "0" : data.getPenalty();
        // For example, paid "1000" and penalty "50" give 1050.0, shown as "= ₹1050.0" because a
        // float is concatenated as text. A non-numeric amount throws NumberFormatException during
        // the bind.
        float total = Float.parseFloat(paidfees) + Float.parseFloat(Penalty);
        // The modes are matched ignoring case, and DD, Cheque, RTGS and NEFT each read their own
        // bank and reference fields. Every other mode, including the "N/A" fallback, uses the
        // "other" fields.
        if (mop.equalsIgnoreCase("DD")) {
            holder.tv_bank_name.setText(CommonValidation.isNull(data.getDddbname()) ? "N/A" : data.getDddbname());
            holder.tv_ref_no.setText(CommonValidation.isNull(data.getDdno()) ? "N/A" : data.getDdno());
        } else if (mop.equalsIgnoreCase("Cheque")) {
            holder.tv_bank_name.setText(CommonValidation.isNull(data.getCdbname()) ? "N/A" : data.getCdbname());
            holder.tv_ref_no.setText(CommonValidation.isNull(data.getCchequeno()) ? "N/A" : data.getCchequeno());
        } else if (mop.equalsIgnoreCase("RTGS")) {
            holder.tv_bank_name.setText(CommonValidation.isNull(data.getRdbname()) ? "N/A" : data.getRdbname());
            holder.tv_ref_no.setText(CommonValidation.isNull(data.getRrefid()) ? "N/A" : data.getRrefid());
        } else if (mop.equalsIgnoreCase("NEFT")) {
            holder.tv_bank_name.setText(CommonValidation.isNull(data.getNdbname()) ? "N/A" : data.getNdbname());
            holder.tv_ref_no.setText(CommonValidation.isNull(data.getNrefid()) ? "N/A" : data.getNrefid());
        } else {
            holder.tv_bank_name.setText(CommonValidation.isNull(data.getOtherbname()) ? "N/A" : data.getOtherbname());
            holder.tv_ref_no.setText(CommonValidation.isNull(data.getOtherrefid()) ? "N/A" : data.getOtherrefid());
        }

        holder.tv_installment.setText(installmentno);
        holder.tv_date.setText(date);
        holder.tv_mop.setText(mop);
        holder.tv_payble.setText("₹" + payable_fees);
        holder.tv_paid.setText("₹" + paidfees);
        holder.tv_total.setText("= ₹" + total);
        holder.tv_penalty.setText("+ ₹" + Penalty);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }

    /**
     * These holders are recycled, but every text view listed is rewritten on each bind, so a
     * reused row never shows a previous payment's values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_installment, tv_mop, tv_date, tv_payble, tv_paid, tv_total, tv_penalty, tv_bank_name, tv_ref_no;
        LinearLayout lin_bank;

        public ViewHolder(View view) {
            super(view);
            tv_installment = view.findViewById(R.id.tv_installment);
            tv_mop = view.findViewById(R.id.tv_mop);
            tv_date = view.findViewById(R.id.tv_date);
            tv_payble = view.findViewById(R.id.tv_payble);
            tv_paid = view.findViewById(R.id.tv_paid);
            tv_total = view.findViewById(R.id.tv_total);
            tv_penalty = view.findViewById(R.id.tv_penalty);
            tv_bank_name = view.findViewById(R.id.tv_bank_name);
            tv_ref_no = view.findViewById(R.id.tv_ref_no);
            lin_bank = view.findViewById(R.id.lin_bank);
        }
    }
}
