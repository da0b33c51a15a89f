/*
 * Shows a student's fee installments as a RecyclerView list, one row per installment, with the
 * amount due, amount paid, balance and due date. The constructor stores two lists and reads the
 * student's name and class from the local session store; for a parent user it uses the selected
 * child instead. Each row gets its installment total and due date from the first element of the
 * totals list, matched by row position. The row's paid amount comes from the matching element of
 * the payment list. Tapping pay opens the payment screen for the row's balance. Tapping the
 * receipt icon opens a saved receipt PDF from Downloads, or asks to generate one.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf.WebViewActivity;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.PaymentoptionActivity;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentActivityFinal;
import com.galrinix.milgrasp.appscopedstorage.DownloadFileUri;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds one payment record per row; installment totals and due dates all come from element 0 of
 * the second list, so that list must hold at least one element whenever a row is bound.
 */
public class StudentDashFeesAdapter extends RecyclerView.Adapter<StudentDashFeesAdapter.FeesHolder> {
    /**
     * Replaced in onCreateViewHolder by the parent's context, so dialogs and activity launches use
     * the hosting activity.
     */
    Context context;
    /**
     * One entry per installment row, in installment order; its size is the row count.
     */
    List<MyPaymentHistoryData> feeList;
    /**
     * Only element 0 is read; it carries the actual total and due date for each of installments 1
     * to 12.
     */
    List<MyPaymentHistoryData> totaldata;
    /**
     * Unboxed in onBindViewHolder, so it must not be null; false hides the pay button on every
     * row.
     */
    Boolean paybuttonstatus;
    /**
     * The last argument is stored for the receipt-generation request and passed on as the
     * "barcode" extra.
     */
    public StudentDashFeesAdapter(Context context, List<MyPaymentHistoryData> data_payment, List<MyPaymentHistoryData> data,
                                  Boolean paybutton,String barcode) {
        this.feeList = data_payment;
        this.totaldata = data;
        this.context = context;
        this.paybuttonstatus=paybutton;
        this.barcode=barcode;
        // The session name and class form the receipt file name built in onBindViewHolder, so they
        // are read once here rather than per row.
        UserDataSQLite userSQLiteObject = new UserDataSQLite(context);
        name = userSQLiteObject.getName();
        classname = userSQLiteObject.getClassdiv();
        // For parent users the selected child's name and class replace the account's own values,
        // so receipt files are named after the child.
        if (userSQLiteObject.getUsertype().equals("Parent")) {
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            name = sessionSelectedChild.getSelectedChildname();
            classname = sessionSelectedChild.getSelectedChildClass();
        }
    }

    @Override
    public FeesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the parent's context so later launches and dialogs come from the activity that
        // hosts the list.
        context=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_fees_item, parent, false);
        return new FeesHolder(view);
    }

    @Override
    public void onBindViewHolder(FeesHolder holder, int position) {
        // The payment record for this row; its position is also the installment index.
        MyPaymentHistoryData paymentHistoryData = feeList.get(position);
        // Defaults used when the installment total is "NA" or the row is past installment 12:
        // balance "0", due date "NA", total "0".
        String remaining="0" ;
        String installmentDueDate="NA" ;
        // A missing paid amount becomes "0", so the subtraction below always has a number for
        // paid.
        String paid = CommonValidation.getNonNullStringCustom(paymentHistoryData.getPaidfees(),"0");
        String paidon = CommonValidation.getNonNullStringCustom(paymentHistoryData.getPaidon(),"NA");
        String installmentTotal="0" ;
        // Most branches below change visibility only in some cases, for example hiding the pay
        // button only when settled, so a reused holder could keep an earlier row's state; turning
        // off recycling gives every row fresh views.
        holder.setIsRecyclable(false);
        // One-based installment number as text: position 0 becomes "1" and position 11 becomes
        // "12". Rows from position 12 on match no branch and keep the defaults.
        String installno = "" + (position + 1);
        holder.tv_installment.setText("Installment " + installno);
        // Installment 1 case. With total "5000" and paid "3000" the balance is 2000.0, shown as
        // "₹2000.0", and the pay button stays. With paid "5000" the balance is 0.0, so pay and the
        // due-date row are hidden and the paid-date row and receipt icon are shown.
        if (installno.equals("1")) {
            installmentTotal = totaldata.get(0).getInstallment1actual();
            installmentDueDate=totaldata.get(0).getOnedue();
            // A total of "NA" skips the arithmetic, leaving the balance at "0". Any other
            // non-numeric total makes Float.parseFloat throw NumberFormatException.
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                // String.equalsIgnoreCase(null) returns false, so this block runs whenever the
                // total is not "NA".
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    // String.valueOf on a float always has a decimal part, so whole amounts read
                    // like "2000.0". The overdue check further down compares against "0.0" for
                    // this reason.
                    remaining=String.valueOf(fremaining);
                    // Zero or a negative balance, meaning overpaid, counts as settled.
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        // A settled installment with a total of zero gets no receipt icon; only
                        // positive totals offer a receipt.
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }

                    }else{
                        // While a balance remains no receipt can be viewed or generated for this
                        // row.
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            // The balance is written in every case, including the default "0" when the total is
            // "NA".
            holder.tv_remaining.setText("₹" + remaining);
        }else if (installno.equals("2")) {
            installmentTotal = totaldata.get(0).getInstallment2actual();
            installmentDueDate=totaldata.get(0).getTwodue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }
        else if (installno.equals("3")) {
            installmentTotal = totaldata.get(0).getInstallment3actual();
            installmentDueDate=totaldata.get(0).getThreedue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }
        else if (installno.equals("4")) {
            installmentTotal = totaldata.get(0).getInstallment4actual();
            installmentDueDate=totaldata.get(0).getFourdue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }
        else if (installno.equals("5")) {
            installmentTotal = totaldata.get(0).getInstallment5actual();
            installmentDueDate=totaldata.get(0).getFivedue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }
        else if (installno.equals("6")) {
            installmentTotal = totaldata.get(0).getInstallment6actual();
            installmentDueDate=totaldata.get(0).getSixdue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }
        else if (installno.equals("7")) {
            installmentTotal = totaldata.get(0).getInstallment7actual();
            installmentDueDate=totaldata.get(0).getSevendue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }
        else if (installno.equals("8")) {
            installmentTotal = totaldata.get(0).getInstallment8actual();
            installmentDueDate=totaldata.get(0).getEightdue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                        // Unlike the other installments, installment 8 also hides the paid-date
                        // row while a balance remains.
                        holder.lin_paid_date.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }
        else if (installno.equals("9")) {
            installmentTotal = totaldata.get(0).getInstallment9actual();
            installmentDueDate=totaldata.get(0).getNinedue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }

        else if (installno.equals("10")) {
            installmentTotal = totaldata.get(0).getInstallment10actual();
            installmentDueDate=totaldata.get(0).getTendue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }
        else if (installno.equals("11")) {
            installmentTotal = totaldata.get(0).getInstallment11actual();
            installmentDueDate=totaldata.get(0).getElevendue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }
        else if (installno.equals("12")) {
            installmentTotal = totaldata.get(0).getInstallment12actual();
            installmentDueDate=totaldata.get(0).getTwelvedue();
            if (!installmentTotal.equalsIgnoreCase("NA")) {
                if(!paid.equalsIgnoreCase(null)){
                    float fremaining=Float.parseFloat(installmentTotal)-Float.parseFloat(paid);
                    remaining=String.valueOf(fremaining);
                    if(fremaining<=0){
                        holder.btnPay.setVisibility(View.GONE);
                        holder.lin_paid_date.setVisibility(View.VISIBLE);
                        holder.lin_due_date.setVisibility(View.GONE);
                        if(Float.parseFloat(installmentTotal)>0){
                            holder.ivReciept.setVisibility(View.VISIBLE);
                        }else{
                            holder.ivReciept.setVisibility(View.GONE);
                        }
                    }else{
                        holder.ivReciept.setVisibility(View.GONE);
                    }
                }
            }
            holder.tv_remaining.setText("₹" + remaining);

        }
        // Fallback: take total and due date from the adapter position
        if(installno == null || installno.equalsIgnoreCase("N/A")){
            int pos = holder.getAbsoluteAdapterPosition();
            if(pos == 0){
                installmentTotal = totaldata.get(0).getInstallment1actual();
                installmentDueDate=totaldata.get(0).getOnedue();
            }
            else if(pos == 1){
                installmentTotal = totaldata.get(0).getInstallment2actual();
                installmentDueDate=totaldata.get(0).getTwodue();
            }
            else if(pos == 2){
                installmentTotal = totaldata.get(0).getInstallment3actual();
                installmentDueDate=totaldata.get(0).getThreedue();
            }
            else if(pos == 3){
                installmentTotal = totaldata.get(0).getInstallment4actual();
                installmentDueDate=totaldata.get(0).getFourdue();
            }
            else if(pos == 4){
                installmentTotal = totaldata.get(0).getInstallment5actual();
                installmentDueDate=totaldata.get(0).getFivedue();
            }
            else if(pos == 5){
                installmentTotal = totaldata.get(0).getInstallment6actual();
                installmentDueDate=totaldata.get(0).getSixdue();
            }
            else if(pos == 6){
                installmentTotal = totaldata.get(0).getInstallment7actual();
                installmentDueDate=totaldata.get(0).getSevendue();
            }
            else if(pos == 7){
                installmentTotal = totaldata.get(0).getInstallment8actual();
                installmentDueDate=totaldata.get(0).getEightdue();
            }
            else if(pos == 8){
                installmentTotal = totaldata.get(0).getInstallment9actual();
                installmentDueDate=totaldata.get(0).getNinedue();
            }
            else if(pos == 9){
                installmentTotal = totaldata.get(0).getInstallment10actual();
                installmentDueDate=totaldata.get(0).getTendue();
            }
            else if(pos == 10){
                installmentTotal = totaldata.get(0).getInstallment11actual();
                installmentDueDate=totaldata.get(0).getElevendue();
            }
            else if(pos == 11){
                installmentTotal = totaldata.get(0).getInstallment12actual();
                installmentDueDate=totaldata.get(0).getTwelvedue();
            }
        }
            // Picks the row's colour strip from the balance: green when the balance is zero or
            // less, including the default "0", otherwise red. For example, 2000.0 gives red.
            if(Float.parseFloat(remaining)<=0)
                holder.color_view.setBackgroundColor(context.getResources().getColor(R.color.green));
            else
                holder.color_view.setBackgroundColor(context.getResources().getColor(R.color.red));

        // Total, due date and paid amount are written after the branches so every row shows them,
        // even past installment 12, where they show "₹0", "NA" and the paid value.
        holder.tv_tot.setText("₹" + installmentTotal);
        holder.tv_date.setText("" + installmentDueDate);
        holder.tv_paid.setText("₹" + paid);
        holder.tv_paid_date.setText(paidon);
        // Current time in milliseconds, compared with the due date to flag an overdue unpaid
        // installment.
        long current= new Date().getTime();
        // Parses the due date text through the shared date helper; for rows with no matching
        // branch this text is "NA".
        long duedate=CommonDate.getDateObjectFromString(installmentDueDate).getTime();
        // A settled balance is written as "0.0" and is skipped. The default "0" and negative
        // balances such as "-50.0" do not equal "0.0", so they still go on to the overdue test.
        if(!remaining.equals("0.0")){
            // Past the due date with money owing, the due date turns red and blinks.
            if(current>duedate){
                holder.tv_date.setTextColor(context.getResources().getColor(R.color.red));
                holder.tv_date.setAnimation(AnimationUtils.loadAnimation(context, R.anim.blink));
            }
        }
        // Copies the balance into an effectively final local so the click listener can capture it.
        String finalRemaining = remaining;
        holder.btnPay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens the payment screen with the balance as "amt" and the one-based installment
                // number as "installment".
                Intent intent=new Intent(context, PaymentoptionActivity.class);
                intent.putExtra("amt", finalRemaining);
                intent.putExtra("installment", installno);
                // The result comes back to the hosting student or parent activity with request
                // code 8. If the context is neither of those activities, the tap starts nothing.
                if (context instanceof StudentActivityFinal) {
                    ((StudentActivityFinal) (context)).startActivityForResult(intent, 8);
                }
                if (context instanceof ParentActivity) {
                    ((ParentActivity) (context)).startActivityForResult(intent, 8);
                }

            }
        });

        // Applied after the balance logic, so a false flag hides pay even on rows with money
        // owing.
        if(!paybuttonstatus){
            holder.btnPay.setVisibility(View.GONE);
        }
        // Receipt file name is name, class, underscore, installment number and ".pdf"; for example
        // name "N", class "C" and installment 3 give "NC_3.pdf". Two students with the same name
        // and class share file names.
        final String uri = name + classname + "_" + installno + ".pdf";
        // The receipt is looked for in the public Downloads folder on shared storage.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" +uri);

        // An existing receipt swaps the icon to an eye, which marks the tap as view rather than
        // generate.
        if(file.exists()){
            holder.ivReciept.setImageResource(R.drawable.ic_eye);
        }
        holder.ivReciept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Existence is checked again at tap time, so a file saved or deleted after binding
                // decides which path runs.
                if (file.exists()) {
                    // The authority must match the FileProvider declared in the app manifest under
                    // the package name plus ".fileprovider", or getUriForFile throws
                    // IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // On API 30 and above the FileProvider URI is used with a PDF type.
                    if(Build.VERSION.SDK_INT>29) {
                        intent.setDataAndType(photoURI, "application/pdf");
                    }
                    else if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
                        DownloadFileUri downloadFileUri=new DownloadFileUri(context);
                        String uriexist = downloadFileUri.getStringUri(uri);
                        if(uriexist=="")
                            intent.setData(photoURI);
                        else
                            intent.setData(Uri.parse(uriexist));
                    }
                    else {
                        // Below API 26 the FileProvider URI is used with a PDF type, as on API 30
                        // and above.
                        intent.setDataAndType(photoURI, "application/pdf");
                    }
                    // Lets the chosen viewer read the content URI without holding storage
                    // permission itself.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // A chooser lets the user pick which installed app opens the receipt.
                    Intent chooser = Intent.createChooser(intent, "Choose an application to open with");
                    // A SecurityException on the first launch leads to a second attempt with the
                    // same chooser; a failure there is caught and ignored, so the tap does
                    // nothing.
                    try {
                        context.startActivity(chooser);
                    } catch (SecurityException e1){
                        intent.setData(Uri.fromFile(file));
                        try {
                            context.startActivity(chooser);
                        } catch (SecurityException e2){

                        }
                    }

                } else {
                    // Receipt number defaults to 0 when missing. A non-numeric value makes
                    // Integer.parseInt throw NumberFormatException.
                    final int receiptNumber = Integer.parseInt(CommonValidation.getNonNullStringCustom(paymentHistoryData.getReceipt_no(), "0"));
                    // Pads the receipt number to at least three digits: 7 becomes "007" and 1234
                    // stays "1234".
                    final String formattedReceiptNo = new DecimalFormat("000").format(receiptNumber);
                    // No receipt file yet, so the user is asked before a receipt is generated.
                    conformAlertDialog(installno, formattedReceiptNo);
                }
            }
        });
  }

    @Override
    public int getItemCount() {
        // Rows come only from the payment list; the totals list does not change the count.
        return feeList.size();
    }
/**
 * Holds the views of one fee row, looked up once when the row is created.
 */
public class FeesHolder extends RecyclerView.ViewHolder{
        TextView tv_installment,tv_tot,tv_date,tv_paid,tv_paid_date,tv_remaining;
        LinearLayout color_view,lin_due_date,lin_paid_date;
        Button btnPay;
        ImageView ivReciept;
        public FeesHolder(View v) {
            super(v);
            tv_installment = (TextView) v.findViewById(R.id.tv_installment);
            tv_tot = (TextView) v.findViewById(R.id.tv_tot);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            tv_paid=(TextView) v.findViewById(R.id.tv_paid);
            // Shows the paid-on date; bound to the view with id tv_paid_amt.
            tv_paid_date = (TextView) v.findViewById(R.id.tv_paid_amt);
            // Strip coloured green or red from the row's balance.
            color_view=(LinearLayout)v.findViewById(R.id.color_view);
            tv_remaining=(TextView)v.findViewById(R.id.tv_remaining);
            btnPay=(Button)v.findViewById(R.id.btn_pay);
            ivReciept=(ImageView)v.findViewById(R.id.iv_receipt);
            // Paid-date row, shown once the installment is settled.
            lin_paid_date=(LinearLayout)v.findViewById(R.id.lin_paid_date);
            // Due-date row, hidden once the installment is settled.
            lin_due_date=(LinearLayout)v.findViewById(R.id.lin_due_date);

        }
    }

    /**
     * Confirm dialog for generating a receipt. Generate opens WebViewActivity with the padded
     * receipt number as "r_id", the installment number as "install_no" and the stored barcode.
     * Cancel only closes the dialog.
     */
    private void conformAlertDialog(final String installmentno, final String r_id) {
        // Built on the adapter's current context, which must be an activity for the dialog to
        // show.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirm");
        builder.setMessage("Are you want to Generate Receipt ?");
        builder.setPositiveButton("Generate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("r_id",r_id);
                intent.putExtra("install_no",installmentno);
                intent.putExtra("barcode",barcode);
                context.startActivity(intent);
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
    /**
     * Filled in the constructor: name and class from the session, or from the selected child for
     * parents; barcode from the caller.
     */
    String name,classname,barcode;
}
