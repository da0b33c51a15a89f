/*
 * Lists one student's fee installments in a RecyclerView. Each row shows the installment number,
 * the amount paid and the paid date, plus a receipt control that is shown only when the
 * installment's due amount is positive and fully covered. The due amounts come from the first
 * element of totaldata, and the paid amounts come from the row's own record. The student's name
 * and class, together with the installment number, form a PDF file name in the public Downloads
 * folder. Tapping the receipt control opens that PDF through an app chooser if it exists;
 * otherwise it asks to generate it by starting WebViewActivity with a padded receipt id, the
 * installment number and the barcode.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf.WebViewActivity;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.DownloadFileUri;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows are counted from feeList, but every due amount is read from totaldata.get(0). So totaldata
 * must hold at least one entry whenever a row's installment number is 1 to 12, or is "N/A".
 */
public class StudentFeesHistory1Adapter extends RecyclerView.Adapter<StudentFeesHistory1Adapter.ViewHolder> {

    /**
     * One entry per row. The installment number, paid amount, paid date and receipt number are
     * read from here.
     */
    List<MyPaymentHistoryData> feeList;
    /**
     * Only element 0 is read. It carries the actual due amount and due date for each of
     * installments 1 to 12.
     */
    List<MyPaymentHistoryData> totaldata;
    /**
     * Set in the constructor, then replaced in onCreateViewHolder. Dialogs, FileProvider lookups
     * and activity starts use whichever value is current.
     */
    Context context;
    Boolean paybuttonstatus;

    /**
     * name and classname make up the receipt file name. barcode is only forwarded to the receipt
     * generation screen.
     */
    String name, classname,barcode;

    /**
     * Resolves the student identity once, at construction. Rows bound later all share the same
     * name and class, so a change of selected child needs a new adapter.
     */
    public StudentFeesHistory1Adapter(Context context, List<MyPaymentHistoryData> jsondata, List<MyPaymentHistoryData> totaldata, Boolean paybuttonstatus, String barcode) {
        this.feeList = jsondata;
        this.totaldata = totaldata;

        this.context = context;
        this.paybuttonstatus = paybuttonstatus;
        this.barcode=barcode;

        UserDataSQLite db = new UserDataSQLite(context);
        this.name = db.getName();
        this.classname = db.getClassdiv();

        /*if user type is parent*/
        if (db.getUsertype().equals("Parent")) {
            SessionSelectedChild selectedChild = new SessionSelectedChild(context);

            this.name = selectedChild.getSelectedChildname();
            this.classname = selectedChild.getSelectedChildClass();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches to the context the RecyclerView was inflated with, so the confirmation dialog
        // is built on the hosting screen's context.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_fee_history_single_view, parent, false);
        return new StudentFeesHistory1Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyPaymentHistoryData data = feeList.get(position);
        // "1" is the fallback passed for a missing installment number. That value picks the first
        // branch below and appears in the file name.
        final String installmentno = CommonValidation.getNonNullStringCustom(data.getInstallNo(), "1");
        holder.tv_installment.setText(installmentno);

        // Stays "0" unless a matching branch below reads the paid amount. A row whose number is
        // outside 1 to 12, or whose due is "NA", therefore shows ₹0.
        String paid_fees = "0";
        String paid_on = CommonValidation.getNonNullStringCustom(data.getPaidon(), "NA");

        // The twelve branches run the same logic and differ only in which due getter they read.
        // The match is on the exact string, so a value such as "01" falls through every branch.
        if (installmentno.equals("1")) {
            String due = totaldata.get(0).getInstallment1actual();
            String date = totaldata.get(0).getOnedue();
            // A due of "NA" skips the calculation. Any other due value, and the paid value, must
            // parse as a float, or Float.parseFloat throws NumberFormatException during the bind.
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                // The remaining balance is due minus paid. For example, due "1500" and paid "1500"
                // gives 0.0, so the receipt is shown; paid "1000" gives 500.0, so it is hidden.
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    // A due of "0" with paid "0" also gives a balance of 0. This check keeps the
                    // receipt hidden for installments that never had anything to pay.
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("2")) {
            String due = totaldata.get(0).getInstallment2actual();
            String date = totaldata.get(0).getTwodue();
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("3")) {
            String due = totaldata.get(0).getInstallment3actual();
            String date = totaldata.get(0).getThreedue();
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("4")) {
            String due = totaldata.get(0).getInstallment4actual();
            String date = totaldata.get(0).getFourdue();
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase( null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("5")) {
            String due = totaldata.get(0).getInstallment5actual();
            String date = totaldata.get(0).getFivedue();
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("6")) {
            String due = totaldata.get(0).getInstallment6actual();
            String date = totaldata.get(0).getSixdue();
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("7")) {
            String due = totaldata.get(0).getInstallment7actual();
            String date = totaldata.get(0).getSevendue();
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("8")) {
            String due = totaldata.get(0).getInstallment8actual();
            String date = totaldata.get(0).getEightdue();
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("9")) {
            // Installment 9 reads the paid amount and paid date before its check. A missing paid
            // date here is filled with "0" instead of "NA", so this row shows "0" as its date.
            String due = totaldata.get(0).getInstallment9actual();
            paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
            paid_on = CommonValidation.getNonNullStringCustom(data.getPaidon(), "0");
            String date = totaldata.get(0).getNinedue();
            if (!due.equalsIgnoreCase("NA") && !paid_fees.equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("10")) {
            String due = totaldata.get(0).getInstallment10actual();
            String date = totaldata.get(0).getTendue();
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("11")) {
            String due = totaldata.get(0).getInstallment11actual();
            String date = totaldata.get(0).getElevendue();
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        } else if (installmentno.equals("12")) {
            String due = totaldata.get(0).getInstallment12actual();
            String date = totaldata.get(0).getTwelvedue();
            if (!due.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {

                paid_fees = CommonValidation.getNonNullStringCustom(data.getPaidfees(), "0");
                float paymint = Float.parseFloat(due) - Float.parseFloat(paid_fees);
                String str = String.valueOf(paymint);

                if (paymint <= 0) {//when indvigude amount is paid
                    if (Float.parseFloat(due) > 0) {//when dew amount is more than 0 than only show download button
                        holder.lin_receipt.setVisibility(View.VISIBLE);

                    } else {//if due amount is 0 then dont show download button
                        holder.lin_receipt.setVisibility(View.GONE);
                    }

                } else {//when indvigude amount is not paid
                    holder.lin_receipt.setVisibility(View.GONE);

                }

            }
        }

        // When the installment number is "N/A", the due amount is looked up by adapter position
        // instead. Position 0 maps to installment 1, and so on up to position 11 for installment
        // 12; higher positions leave too as "N/A".
        String too = installmentno;
        if (too == null || too.equalsIgnoreCase("N/A")) {
            int position1=holder.getAbsoluteAdapterPosition();
            if (position1 == 0) {
                too = totaldata.get(0).getInstallment1actual();
                String toast_duedate = totaldata.get(0).getOnedue();
            } else if (position1 == 1) {
                too = totaldata.get(0).getInstallment2actual();
                String toast_duedate = totaldata.get(0).getTwodue();
            } else if (position1 == 2) {
                too = totaldata.get(0).getInstallment3actual();
                String toast_duedate = totaldata.get(0).getThreedue();
            } else if (position1 == 3) {
                too = totaldata.get(0).getInstallment4actual();
                String toast_duedate = totaldata.get(0).getFourdue();
            } else if(position1 == 4) {
                too = totaldata.get(0).getInstallment5actual();
                String toast_duedate = totaldata.get(0).getFivedue();
            }else if (position1 == 5) {
                too = totaldata.get(0).getInstallment6actual();
                String duedate = totaldata.get(0).getSixdue();
            }else if (position1 == 6) {
                too = totaldata.get(0).getInstallment7actual();
                String duedate = totaldata.get(0).getSevendue();
            }else if (position1 == 7) {
                too = totaldata.get(0).getInstallment8actual();
                String duedate = totaldata.get(0).getEightdue();
            }
            else if (position1 == 8) {
                too = totaldata.get(0).getInstallment9actual();
                String duedate = totaldata.get(0).getNinedue();
            }else if (position1 == 9) {
                too = totaldata.get(0).getInstallment10actual();
                String duedate = totaldata.get(0).getTendue();
            }else if (position1 == 10) {
                too = totaldata.get(0).getInstallment11actual();
                String duedate = totaldata.get(0).getElevendue();
            }
            else if (position1 == 11) {
                too = totaldata.get(0).getInstallment12actual();
                String duedate = totaldata.get(0).getTwelvedue();
            }
        }
        // paid_fees and paid_on are the values settled by the branch above. Both are written here
        // whether or not a branch matched.
        holder.tv_paid.setText("₹" + paid_fees);
        holder.tv_paid_date.setText(paid_on);

        if (paybuttonstatus) {
        }
        // For example, name "A", class "5B" and installment "3" give "A5B_3.pdf". Both the
        // existence check and the generation flow rely on this exact name.
        String fileName = name + classname + "_" + installmentno + ".pdf";
        // The path sits in the shared Downloads directory under the external storage root, not in
        // app-private storage.
        File file = new File(Environment.getExternalStorageDirectory() + "/"

                + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);

        // An existing receipt turns the icon into an eye, meaning a tap will open the file rather
        // than generate it. Holders are never recycled, so no other row inherits this icon.
        if (file.exists()) {
            holder.downloadView.setImageResource(R.drawable.ic_eye);
        }

        holder.lin_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Existence is checked again at tap time, so a receipt generated after this row
                // was bound opens without a rebind.
                if (file.exists()) {
                    // The authority is the package name plus ".fileprovider". It must match the
                    // provider declared in the manifest, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri pdfUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider",
                            file);

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    // Above Android 10 (API 29), the FileProvider URI is used with an explicit PDF
                    // MIME type. API 26 to 29 try a URI that DownloadFileUri resolves from the
                    // file name, keeping the FileProvider URI in the other branch. Below 26, the
                    // FileProvider URI is used with the type.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                        intent.setDataAndType(pdfUri, "application/pdf");
                    } else {
                        if (Build.VERSION.SDK_INT >= 26) {
                            String filestring = new DownloadFileUri(context).getStringUri(fileName);
                            if (filestring == "") {
                                intent.setData(pdfUri);
                            } else {
                                intent.setData(Uri.parse(filestring));
                            }

                        } else {
                            intent.setDataAndType(pdfUri, "application/pdf");
                        }
                    }

                    // The viewer app needs read access to the content URI. setFlags replaces any
                    // flags already on the intent.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, "Choose an application to open with");
                    try {
                        context.startActivity(chooser);
                    } catch (SecurityException e) {
                        intent.setData(Uri.fromFile(file));
                        try {
                            context.startActivity(chooser);
                        } catch (SecurityException ignored) {
                        }
                    }
                } else {
                    // The receipt number is padded to at least three digits: "7" becomes "007",
                    // "1234" stays "1234", and a missing number gives "000". A non-numeric value
                    // makes Integer.parseInt throw.
                    String s = CommonValidation.getNonNullStringCustom(data.getReceipt_no(), "0");
                    int i = Integer.parseInt(s);
                    DecimalFormat formatter = new DecimalFormat("000");
                    String r_id = formatter.format(i);
                    conformAlertDialog(installmentno, r_id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows feeList only; the size of totaldata plays no part.
        return feeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_installment, tv_paid, tv_paid_date;
        LinearLayout lin_receipt;
        CardView cardView;
        ImageView downloadView;

        public ViewHolder(View view) {
            super(view);
            // Disabling recycling gives each position its own holder. Visibility and icon changes
            // made during one bind, which are only set in some cases, never carry over to another
            // row.
            setIsRecyclable(false);

            tv_installment = view.findViewById(R.id.tv_installment);
            downloadView = view.findViewById(R.id.ic_receipt);
            tv_paid = view.findViewById(R.id.tv_paid);
            tv_paid_date = view.findViewById(R.id.tv_paid_date);
            cardView = view.findViewById(R.id.card);
            lin_receipt = view.findViewById(R.id.lin_receipt);
        }
    }

    /**
     * Confirms receipt generation. "Generate" starts WebViewActivity with the padded receipt id
     * under "r_id", the installment number under "install_no" and the barcode; "Cancel" only
     * closes the dialog.
     */
    private void conformAlertDialog(String ins, String r_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirm");
        builder.setMessage("Are you want to Generate Receipt ?");

        builder.setPositiveButton("Generate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(context, WebViewActivity.class);
                i.putExtra("r_id", r_id);
                i.putExtra("install_no", ins);
                i.putExtra("barcode", barcode);
                context.startActivity(i);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
