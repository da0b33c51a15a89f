/*
 * Binds one card per fee installment for a student's payment history, pairing each payment row
 * with the fee plan's amounts and due dates. The plan comes from the first element of a second
 * list. onBindViewHolder works out the installment number from the row position and computes the
 * outstanding amount as planned minus paid. It then switches the pay, receipt, paid-date and
 * due-date sections and the header color to match. Tapping pay starts the payment screen through
 * the hosting dashboard activity. Tapping receipt formats the receipt number and asks for
 * confirmation before opening the receipt page.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf.WebViewActivity;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows are driven by feeList, while totaldata is read only at index 0, so totaldata must hold at
 * least one element whenever feeList is non-empty.
 */
public class StudentFeesHistoryPaymentAdapter extends RecyclerView.Adapter<StudentFeesHistoryPaymentAdapter.ViewHolder> {

    /**
     * Per-installment payment rows: row i carries the paid amount, paid-on date and receipt number
     * for installment i + 1, and its size is the item count.
     */
    List<MyPaymentHistoryData> feeList;
    /**
     * Only element 0 is read; it supplies the planned amount and due date for each of the twelve
     * installments.
     */
    List<MyPaymentHistoryData> totaldata;
    Context context;
    /**
     * When false, the pay section is hidden on every row after the balance logic has run; it is
     * unboxed, so it must not be null.
     */
    Boolean paybuttonstatus;
    /**
     * Passed through unchanged to the receipt page as the "barcode" extra.
     */
    String barcode;


    /**
     * Stores the lists as given, without copying, so later changes to them show up on the next
     * bind.
     */
    public StudentFeesHistoryPaymentAdapter(Context context, List<MyPaymentHistoryData> data_payment,
                                            List<MyPaymentHistoryData> data, Boolean paybutton,String barcode) {
        this.feeList = data_payment;
        this.totaldata = data;
        this.context = context;
        this.paybuttonstatus = paybutton;
        this.barcode=barcode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's own context; the pay click
        // later casts this context to ParentFeesManagementDash, so the list must live inside that
        // activity.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_fee_payment_single_view, parent, false);

        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final MyPaymentHistoryData data = feeList.get(position);
        // The installment number is 1-based: position 0 binds installment "1", and position 11
        // binds "12".
        int number = position + 1; // Adding 1 to get the desired numbering
        String installment=""+number;
        // These string defaults are what gets displayed for positions 12 and above, which match
        // none of the branches: total, paid and remaining all show "₹0" and the header takes the
        // settled color because "0" parses to 0.
        String remaining = "0";
        String total = "0";
        String paid = "0";
        String paiddate = "";
        String date = "";

        holder.tv_installment.setText(""+number);
        // Holders are recycled, so these sections are made visible again before each branch hides
        // the ones that do not apply to this row.
        holder.lin_pay.setVisibility(View.VISIBLE);
        holder.lin_receipt.setVisibility(View.VISIBLE);
        holder.lin_due_date.setVisibility(View.VISIBLE);
        // Each branch from "1" to "12" does the same work with a different pair of plan getters:
        // the planned amount installmentNactual and the due date for that number.
        if (installment.equals("1")) {
            total = totaldata.get(0).getInstallment1actual();
            // Passes "0" as the fallback for a missing paid amount, so that the parse below has a
            // numeric string to work on.
            paid =CommonValidation.getNonNullStringCustom(data.getPaidfees(),"0");
            paiddate =CommonValidation.getNonNullStringCustom(data.getPaidon(),"0");
            date = totaldata.get(0).getOnedue();
            if (!total.equalsIgnoreCase(null)  && !paid.equalsIgnoreCase(null) ) {
                // Remaining is worked out in float. For example, total "5000" and paid "2000" give
                // 3000.0, and the card then shows "₹3000.0". A non-numeric total makes parseFloat
                // throw NumberFormatException.
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                // A settled or overpaid installment, for example total "5000" and paid "5000"
                // giving 0.0, gets the paid date in place of the due date. Its pay button turns
                // INVISIBLE, so it still takes up its space in the layout.
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    // With money still owed there is no receipt to show, so the receipt section is
                    // removed from the layout.
                    holder.lin_receipt.setVisibility(View.GONE);
                }

            }
            // Only the remaining amount is written inside the branch; total, due date, paid amount
            // and paid date are written once after the chain.
            holder.tv_remaining.setText("₹" + remaining);

        } else if (installment.equals("2")) {
            // Same logic as installment 1, but with the second planned amount and the second due
            // date.
            total = totaldata.get(0).getInstallment2actual();
            paid =CommonValidation.getNonNullStringCustom(data.getPaidfees(),"0");
            paiddate =CommonValidation.getNonNullStringCustom(data.getPaidon(),"0");
            date = totaldata.get(0).getTwodue();
            if (!total.equalsIgnoreCase(null) && !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        } else if (installment.equals("3")) {
            // Same pattern, reading installment 3's plan values.
            total = totaldata.get(0).getInstallment3actual();
            paid =CommonValidation.getNonNullStringCustom(data.getPaidfees(),"0");
            paiddate =CommonValidation.getNonNullStringCustom(data.getPaidon(),"0");
            date = totaldata.get(0).getThreedue();
            if (!total.equalsIgnoreCase(null) && !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        } else if (installment.equals("4")) {
            // Same pattern, reading installment 4's plan values.
            total = totaldata.get(0).getInstallment4actual();
            paid =CommonValidation.getNonNullStringCustom(data.getPaidfees(),"0");
            paiddate =CommonValidation.getNonNullStringCustom(data.getPaidon(),"0");
            date = totaldata.get(0).getFourdue();
            if (!total.equalsIgnoreCase(null)&& !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        } else if (installment.equals("5")) {
            // Same pattern, reading installment 5's plan values.
            total = totaldata.get(0).getInstallment5actual();
            paid =CommonValidation.getNonNullStringCustom(data.getPaidfees(),"0");
            paiddate = CommonValidation.getNonNullStringCustom(data.getPaidon(),"0");
            date = totaldata.get(0).getFivedue();
            if (!total.equalsIgnoreCase(null) && !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        } else if (installment.equals("6")) {
            // Same pattern, reading installment 6's plan values.
            total = totaldata.get(0).getInstallment6actual();
            paid = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
            paiddate = CommonValidation.getNonNullStringCustom(data.getPaidon(), "0");
            date = totaldata.get(0).getSixdue();
            if (!total.equalsIgnoreCase(null) && !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);


        }  else if (installment.equals("7")) {
            // Same pattern, reading installment 7's plan values.
            total = totaldata.get(0).getInstallment7actual();
            paid = CommonValidation.getNonNullStringCustom(data.getPaidfees(),"0");
            paiddate = CommonValidation.getNonNullStringCustom(data.getPaidon(),"0");
            date = totaldata.get(0).getSevendue();
            if (!total.equalsIgnoreCase(null) && !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        } else if (installment.equals("8")) {
            // Same pattern, reading installment 8's plan values.
            total = totaldata.get(0).getInstallment8actual();
            paid =CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
            paiddate = CommonValidation.getNonNullStringCustom(data.getPaidon(),"0");
            date = totaldata.get(0).getEightdue();
            if (!total.equalsIgnoreCase(null) && !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                    // Only this branch also hides the paid-date section when a balance remains.
                    holder.lin_paid_date.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        } else if (installment.equals("9")) {
            // Same pattern, reading installment 9's plan values.
            total = totaldata.get(0).getInstallment9actual();
            paid = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
            paiddate = CommonValidation.getNonNullStringCustom(data.getPaidon(), "0");
            date = totaldata.get(0).getNinedue();
            if (!total.equalsIgnoreCase(null) && !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        } else if (installment.equals("10")) {
            // Same pattern, reading installment 10's plan values.
            total = totaldata.get(0).getInstallment10actual();
            paid =CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
            paiddate =CommonValidation.getNonNullStringCustom(data.getPaidon(), "0");
            date = totaldata.get(0).getTendue();
            if (!total.equalsIgnoreCase(null) && !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        } else if (installment.equals("11")) {
            // Same pattern, reading installment 11's plan values.
            total = totaldata.get(0).getInstallment11actual();
            paid =CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
            paiddate = CommonValidation.getNonNullStringCustom(data.getPaidon(), "0");
            date = totaldata.get(0).getElevendue();
            if (!total.equalsIgnoreCase(null) && !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        } else if (installment.equals("12")) {
            // Same pattern for installment 12, the highest number this adapter maps; later rows
            // keep the defaults.
            total = totaldata.get(0).getInstallment12actual();
            paid =CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
            paiddate =CommonValidation.getNonNullStringCustom(data.getPaidon(), "0");
            date = totaldata.get(0).getTwelvedue();
            if (!total.equalsIgnoreCase(null) && !paid.equalsIgnoreCase(null)) {
                float rem = Float.parseFloat(total) - Float.parseFloat(paid);
                remaining = String.valueOf(rem);
                if (rem <= 0) {
                    holder.lin_pay.setVisibility(View.INVISIBLE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                }
                else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaining);
        }

        if (installment == null || installment.equalsIgnoreCase("N/A")) {

            int position1 = holder.getAbsoluteAdapterPosition();

            if (position1 == 0) {
                total = totaldata.get(0).getInstallment1actual();
                date = totaldata.get(0).getOnedue();
            } else if (position1 == 1) {
                total = totaldata.get(0).getInstallment2actual();
                date = totaldata.get(0).getTwodue();
            } else if (position1 == 2) {
                total = totaldata.get(0).getInstallment3actual();
                date = totaldata.get(0).getThreedue();
            } else if (position1 == 3) {
                total = totaldata.get(0).getInstallment4actual();
                date = totaldata.get(0).getFourdue();
            } else if (position1 == 4) {
                total = totaldata.get(0).getInstallment5actual();
                date = totaldata.get(0).getFivedue();
            } else if (position1 == 5) {
                total = totaldata.get(0).getInstallment6actual();
                date = totaldata.get(0).getSixdue();
            } else if (position1 == 6) {
                total = totaldata.get(0).getInstallment7actual();
                date = totaldata.get(0).getSevendue();
            } else if (position1 == 7) {
                total = totaldata.get(0).getInstallment8actual();
                date = totaldata.get(0).getEightdue();
            } else if (position1 == 8) {
                total = totaldata.get(0).getInstallment9actual();
                date = totaldata.get(0).getNinedue();
            } else if (position1 == 9) {
                total = totaldata.get(0).getInstallment10actual();
                date = totaldata.get(0).getTendue();
            } else if (position1 == 10) {
                total = totaldata.get(0).getInstallment11actual();
                date = totaldata.get(0).getElevendue();
            } else if (position1 == 11) {
                total = totaldata.get(0).getInstallment12actual();
                date = totaldata.get(0).getTwelvedue();
            }

        }

        // The header color follows the computed balance. A balance of zero or less gets the first
        // color, and anything still owed gets the second.
        if (Float.parseFloat( remaining) <= 0){
            holder.layoutHead.setBackgroundColor(Color.parseColor("#4A9C40"));
        }
        else {
            holder.layoutHead.setBackgroundColor(Color.parseColor("#F1C40F"));
        }

        // These texts are set after the branch chain, so they show whatever the matching branch
        // assigned, or the defaults when no branch matched.
        holder.tv_tot.setText("₹" + total);
        holder.tv_date.setText("" + date);
        holder.tv_paid.setText("₹" + paid);
        holder.tv_paid_date.setText(paiddate);
        // Copied into a variable that is never reassigned so the anonymous listener can capture
        // it, because remaining itself is reassigned above.
        String finalAmtRe = remaining;
        holder.lin_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the outstanding amount as a string such as "3000.0" and the 1-based
                // installment number. The result comes back to the dashboard activity under
                // request code 8.
                Intent intent = new Intent(context, PaymentoptionActivity.class);
                intent.putExtra("amt", finalAmtRe);
                intent.putExtra("installment", installment);
                ((ParentFeesManagementDash) context).startActivityForResult(intent, 8);

            }
        });
        // This runs after the balance logic, so a false flag hides the pay section completely
        // (GONE) even for installments that still owe money.
        if (!paybuttonstatus){
            holder.lin_pay.setVisibility(View.GONE);
        }
        holder.lin_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receipt number is parsed as an int, with "0" passed as the fallback, so a
                // non-numeric receipt number throws NumberFormatException when the button is
                // tapped.
                int r_id_int = Integer.parseInt(CommonValidation.getNonNullStringCustom(data.getReceipt_no(), "0"));
                // Pads to at least three digits: receipt 7 becomes "007", 0 becomes "000", and
                // 1234 stays "1234".
                DecimalFormat formatter = new DecimalFormat("000");
                String r_id = formatter.format(r_id_int);
                conformAlertDialog(installment,r_id);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One card per payment row; the plan list does not affect the count.
        return feeList.size();
    }

    /**
     * Caches the card's views once per inflated layout, so a bind only sets text, visibility and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_installment, tv_tot, tv_date, tv_paid, tv_paid_date, tv_remaining;
        LinearLayout lin_pay,layoutHead,lin_receipt,lin_paid_date,lin_due_date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_installment = (TextView) itemView.findViewById(R.id.tv_installment);
            tv_tot = (TextView) itemView.findViewById(R.id.tv_tot);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_paid = (TextView) itemView.findViewById(R.id.tv_paid);
            // The paid-date text comes from the view with id tv_paid_amt.
            tv_paid_date = (TextView) itemView.findViewById(R.id.tv_paid_amt);
            tv_remaining = (TextView) itemView.findViewById(R.id.tv_remaining);
            lin_pay = (LinearLayout) itemView.findViewById(R.id.lin_pay);
            layoutHead = (LinearLayout) itemView.findViewById(R.id.layoutHead);
            lin_receipt=(LinearLayout)itemView.findViewById(R.id.lin_receipt);
            lin_paid_date=(LinearLayout)itemView.findViewById(R.id.lin_paid_date);
            lin_due_date=(LinearLayout)itemView.findViewById(R.id.lin_due_date);

        }


    }

    /**
     * Opens the receipt page only after the user confirms, passing the padded receipt number, the
     * installment number and the adapter's barcode.
     */
    private void conformAlertDialog(final String installment, final String r_id) {

        // Built on the adapter's context, which at that point is the RecyclerView's context set in
        // onCreateViewHolder.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirm");
        builder.setMessage("Are you want to Generate Receipt ?");

        // Starts the receipt page with a plain startActivity, so no result comes back to this
        // adapter.
        builder.setPositiveButton("Generate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("r_id",r_id);
                intent.putExtra("install_no",installment);
                intent.putExtra("barcode",barcode);
                context.startActivity(intent);
            }
        });

        // Cancel only closes the dialog; nothing is started.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // A new dialog is built on each tap, so repeated taps can stack several dialogs.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
