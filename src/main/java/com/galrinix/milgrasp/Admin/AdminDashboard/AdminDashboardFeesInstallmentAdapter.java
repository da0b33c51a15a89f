/*
 * Shows fee installments as rows with the installment number, actual fees and remaining amount,
 * each formatted as Indian-locale currency, and opens a dialog with all five amounts when a row is
 * tapped. The constructor stores the caller's list and context. getItemCount reads the list's
 * size, and onBindViewHolder reads the entry at the bound position. Binding parses each amount
 * string to a double and formats it once. It then hands the formatted strings to the row's click
 * listener, so the dialog shows the values as of the last bind.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AdminDashboardFeesInstallmentAdapter extends RecyclerView.Adapter<AdminDashboardFeesInstallmentAdapter.ViewHolder> {
    private List<AdminDashboardFeesInstallmentData> feesInstallmentDataList;
    /**
     * Used to inflate the dialog layout and build the AlertDialog. The androidx
     * AlertDialog.Builder needs a context with an AppCompat theme, so an Activity context works
     * here where an application context would not.
     */
    Context context;

    public AdminDashboardFeesInstallmentAdapter(Context context, List<AdminDashboardFeesInstallmentData> feesInstallmentDataList) {
        this.context = context;
        this.feesInstallmentDataList = feesInstallmentDataList;
    }

    @Override
    public AdminDashboardFeesInstallmentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView
        // itself adds the view.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_admin_dashboard_fees_installment_single_row, viewGroup, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(AdminDashboardFeesInstallmentAdapter.ViewHolder viewHolder, final int i) {
        // Every amount has the fallback "0", so the Double.parseDouble calls below always get text;
        // "0" formats as a zero amount.
        String installment_no = CommonValidation.getNonNullStringCustom(feesInstallmentDataList.get(i).getInstallNo(), "0");
        String actualFeesText = CommonValidation.getNonNullStringCustom(feesInstallmentDataList.get(i).getInstallActualFees(), "0");
        String discountText = CommonValidation.getNonNullStringCustom(feesInstallmentDataList.get(i).getInstallDiscount(), "0");
        String payableText = CommonValidation.getNonNullStringCustom(feesInstallmentDataList.get(i).getInstallActualPayble(), "0");
        String collectedText = CommonValidation.getNonNullStringCustom(feesInstallmentDataList.get(i).getInstallCollected(), "0");
        String remainingText = CommonValidation.getNonNullStringCustom(feesInstallmentDataList.get(i).getInstallRemaining(), "0");

        // Double.parseDouble throws NumberFormatException on non-numeric text such as "1,500", which
        // stops the bind. A double keeps about 15 significant digits, so large totals with paise
        // format exactly.
        double actualFees = Double.parseDouble(actualFeesText);
        double discount = Double.parseDouble(discountText);
        double payable = Double.parseDouble(payableText);
        double collected = Double.parseDouble(collectedText);
        double remaining = Double.parseDouble(remainingText);
        // The en-IN locale picks the rupee symbol and two fraction digits, so an amount of 1500
        // formats as text like ₹1,500.00; the digit grouping comes from the platform's locale
        // data.
        Locale locale = new Locale("en", "IN");
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);

        // These are final so the anonymous listener below can capture them; the dialog shows these
        // bind-time strings rather than reading the list again.
        final String formatted_actual_fees = format.format(actualFees);
        final String formatted_discount = format.format(discount);
        final String formatted_payable = format.format(payable);
        final String formatted_collected = format.format(collected);
        final String formatted_remaining = format.format(remaining);

        // The row shows only three values; discount, payable and collected appear only in the
        // dialog.
        viewHolder.tv_installment_no.setText("Installment " + installment_no);
        viewHolder.tv_actual_fees.setText("Actual Fees : " + formatted_actual_fees);
        viewHolder.tv_remaining_fees.setText("Remaining : " + formatted_remaining);
        // Anonymous classes capture only final or effectively final locals; the listener reads
        // this copy.
        final String finalInstallment_no = installment_no;
        // A new listener replaces the old one on each bind, so a recycled holder opens the dialog
        // for the item it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show all amounts of this installment in a dialog
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflating with a null root drops the layout's own root layout params; the dialog
                // sizes the view once it is set.
                View view = inflater.inflate(R.layout.dialog_admin_dashboard_fees_installment, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(view);
                TextView tv_installment_no = view.findViewById(R.id.tv_installment_no);
                TextView tv_actual_fees = view.findViewById(R.id.tv_actual_fees);
                TextView tv_discount = view.findViewById(R.id.tv_discount);
                TextView tv_fees_payable = view.findViewById(R.id.tv_fees_payable);
                TextView tv_collected = view.findViewById(R.id.tv_collected);
                TextView tv_remaining = view.findViewById(R.id.tv_remaining);
                tv_installment_no.setText("Installment " + finalInstallment_no);
                tv_actual_fees.setText(formatted_actual_fees);
                tv_discount.setText(formatted_discount);
                tv_fees_payable.setText(formatted_payable);
                tv_collected.setText(formatted_collected);
                tv_remaining.setText(formatted_remaining);
                builder.setPositiveButton("  OK  ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();
                // A single space is non-empty text, so the dialog keeps a title area that shows
                // nothing visible.
                dialog.setTitle(" ");
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, or this throws a
        // NullPointerException on the first layout pass.
        return feesInstallmentDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_installment_no, tv_actual_fees, tv_remaining_fees;
        LinearLayout main_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Lookups run once per inflated row; onBindViewHolder then only sets text on these
            // cached views.
            tv_installment_no = itemView.findViewById(R.id.tv_installment_no);
            tv_actual_fees = itemView.findViewById(R.id.tv_actual_fees);
            tv_remaining_fees = itemView.findViewById(R.id.tv_remaining_fees);
        }
    }
}
