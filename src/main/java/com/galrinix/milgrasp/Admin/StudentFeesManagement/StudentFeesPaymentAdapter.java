/*
 * Renders one card per fee installment, showing the total, paid and remaining amounts and the due
 * date, and lets the user pay or fetch a receipt. The constructor takes the student name and class
 * from the session store, and switches to the selected child for parent users. onBindViewHolder
 * reads the row's payment from feeList and that installment's amount and due date from the first
 * totaldata entry. It works out the remaining balance and sets visibility and colours from it. The
 * pay row starts PaymentoptionActivity for a result, and the receipt row opens a downloaded PDF
 * or, after confirmation, starts WebViewActivity to generate it.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf.WebViewActivity;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.DownloadFileUri;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * Holds two lists: feeList supplies one payment record per row, and totaldata supplies the fee
 * schedule. The name and class resolved at construction are used only to build the receipt file
 * name that each row looks for in Downloads.
 */
public class StudentFeesPaymentAdapter extends RecyclerView.Adapter<StudentFeesPaymentAdapter.ViewHolder> {

    /**
     * feeList is indexed by adapter position. Only element 0 of totaldata is ever read, so it must
     * be non-empty whenever a row at positions 0 to 11 is bound.
     */
    List<MyPaymentHistoryData> feeList, totaldata;
    Context context;
    String barcode, name = "", classname = "";
    /**
     * When false, the pay row is hidden on every card, whatever the balance.
     */
    Boolean paybuttonstatus;


    /**
     * The name and class are read once here, so a change of selected child after construction is
     * not reflected in receipt file names. getUsertype's result is compared with equals, so it
     * must not be null.
     */
    public StudentFeesPaymentAdapter(Context context, List<MyPaymentHistoryData> feeList, List<MyPaymentHistoryData> totaldata, Boolean paybuttonstatus, String barcode) {

        this.feeList = feeList;
        this.totaldata = totaldata;
        this.context = context;
        this.paybuttonstatus = paybuttonstatus;
        this.barcode = barcode;
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        classname = userDataSQLite.getClassdiv();
        String usertype = userDataSQLite.getUsertype();
        // Parents see a child's fees, so the child's name and class replace the logged-in user's.
        // Other user types keep the values from UserDataSQLite.
        if (usertype.equals("Parent")) {
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            name = sessionSelectedChild.getSelectedChildname();
            classname = sessionSelectedChild.getSelectedChildClass();
        }
    }

    @NonNull
    @Override
    public StudentFeesPaymentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's own. The pay click later
        // casts this context to ParentFeesManagementDash, so the list must be hosted by that
        // activity.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_fee_payment_single_view, parent, false);
        return new StudentFeesPaymentAdapter.ViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull final StudentFeesPaymentAdapter.ViewHolder holder, final int position) {
        final MyPaymentHistoryData item = feeList.get(position);

        // The installment number is derived from the position, not from the data: position 0 is
        // "1" and position 11 is "12". Rows past position 11 match no branch, so they keep total
        // "0", due date "" and remaining "0".
        final String installment = "" + (position + 1);
        holder.tv_installment.setText("" + (position + 1));
        // Defaults to "NA" when the record has no paid-on value. Installment 9 overrides this
        // below with a different default.
        String paid_date = CommonValidation.getNonNullStringCustom(item.getPaidon(), "NA");
        String due_date = "", total_fees = "0", remaing_amt = "0", paid = "0";
        // Every branch follows the same pattern with its own getters. It takes the installment's
        // scheduled amount and due date, subtracts the paid amount and, when nothing remains,
        // hides the pay and due-date rows and shows the paid date. For example, total "5000" and
        // paid "3000" give 2000.0, so the pay row stays and the receipt is hidden.
        if (installment.equals("1")) {
            total_fees = totaldata.get(0).getInstallment1actual();
            due_date = totaldata.get(0).getOnedue();
            // A total of "NA" skips the arithmetic, so paid and remaining keep their "0" defaults
            // and the card later turns green. Any other total must parse as a float, or parseFloat
            // throws NumberFormatException.
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                // Zero or below counts as settled, so an overpayment such as total 1000 and paid
                // 1200 (remaining -200.0) also hides the pay button.
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    // A zero-amount installment is treated as settled but offers no receipt,
                    // because only a positive total makes the receipt row visible. For example,
                    // total "0" and paid "0" give 0.0, so the receipt stays hidden.
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            // The remaining amount is shown as the float text, e.g. "₹2000.0", not as a whole
            // number.
            holder.tv_remaining.setText("₹" + remaing_amt);
        } else if (installment.equals("2")) {
            total_fees = totaldata.get(0).getInstallment2actual();
            due_date = totaldata.get(0).getTwodue();
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        }
        else if (installment.equals("3")) {
            total_fees = totaldata.get(0).getInstallment3actual();
            due_date = totaldata.get(0).getThreedue();
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        } else if (installment.equals("4")) {
            total_fees = totaldata.get(0).getInstallment4actual();
            due_date = totaldata.get(0).getFourdue();
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        } else if (installment.equals("5")) {
            total_fees = totaldata.get(0).getInstallment5actual();
            due_date = totaldata.get(0).getFivedue();
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        } else if (installment.equals("6")) {
            total_fees = totaldata.get(0).getInstallment6actual();
            due_date = totaldata.get(0).getSixdue();
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        } else if (installment.equals("7")) {
            total_fees = totaldata.get(0).getInstallment7actual();
            due_date = totaldata.get(0).getSevendue();
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        } else if (installment.equals("8")) {
            total_fees = totaldata.get(0).getInstallment8actual();
            due_date = totaldata.get(0).getEightdue();
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                    // Only installment 8 also hides the paid-date row when a balance remains. The
                    // other branches leave it as the layout defines it.
                    holder.lin_paid_date.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        } else if (installment.equals("9")) {
            total_fees = totaldata.get(0).getInstallment9actual();
            paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
            // Unlike the other branches, installment 9 shows "0" rather than "NA" when no paid-on
            // date exists. Its paid amount is also read before the "NA" check, so it is shown even
            // when the total is "NA".
            paid_date = CommonValidation.getNonNullStringCustom(item.getPaidon(), "0");
            due_date = totaldata.get(0).getNinedue();
            if (!total_fees.equalsIgnoreCase("NA") && !paid.equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);

                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        } else if (installment.equals("10")) {
            total_fees = totaldata.get(0).getInstallment10actual();
            due_date = totaldata.get(0).getTendue();
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        } else if (installment.equals("11")) {
            total_fees = totaldata.get(0).getInstallment11actual();
            due_date = totaldata.get(0).getElevendue();
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        } else if (installment.equals("12")) {
            total_fees = totaldata.get(0).getInstallment12actual();
            due_date = totaldata.get(0).getTwelvedue();
            if (!total_fees.equalsIgnoreCase("NA") && !"0".equalsIgnoreCase(null)) {
                paid = CommonValidation.getNonNullStringCustom(item.getPaidfees(), "0");
                float remaining_float = Float.parseFloat(total_fees) - Float.parseFloat(paid);
                remaing_amt = String.valueOf(remaining_float);
                if (remaining_float <= 0) {
                    holder.lin_pay.setVisibility(View.GONE);
                    holder.lin_paid_date.setVisibility(View.VISIBLE);
                    holder.lin_due_date.setVisibility(View.GONE);
                    if (Float.parseFloat(total_fees) > 0) {
                        holder.lin_receipt.setVisibility(View.VISIBLE);
                    } else {
                        holder.lin_receipt.setVisibility(View.GONE);
                    }
                } else {
                    holder.lin_receipt.setVisibility(View.GONE);
                }
            }
            holder.tv_remaining.setText("₹" + remaing_amt);
        }
        // Fallback by adapter position when no installment number is available
        if (installment == null || installment.equalsIgnoreCase("N/A")) {
            // Position 0 maps to installment 1's getters and position 11 to installment 12's,
            // mirroring the string branches above. Only total and due date are replaced here, and
            // the remaining amount is left as it was.
            int pos = holder.getAbsoluteAdapterPosition();
            if (pos == 0) {
                total_fees = totaldata.get(0).getInstallment1actual();
                due_date = totaldata.get(0).getOnedue();
            } else if (pos == 1) {
                total_fees = totaldata.get(0).getInstallment2actual();
                due_date = totaldata.get(0).getTwodue();
            } else if (pos == 2) {
                total_fees = totaldata.get(0).getInstallment3actual();
                due_date = totaldata.get(0).getThreedue();
            } else if (pos == 3) {
                total_fees = totaldata.get(0).getInstallment4actual();
                due_date = totaldata.get(0).getFourdue();
            } else if (pos == 4) {
                total_fees = totaldata.get(0).getInstallment5actual();
                due_date = totaldata.get(0).getFivedue();
            } else if (pos == 5) {
                total_fees = totaldata.get(0).getInstallment6actual();
                due_date = totaldata.get(0).getSixdue();
            } else if (pos == 6) {
                total_fees = totaldata.get(0).getInstallment7actual();
                due_date = totaldata.get(0).getSevendue();
            } else if (pos == 7) {
                total_fees = totaldata.get(0).getInstallment8actual();
                due_date = totaldata.get(0).getEightdue();
            } else if (pos == 8) {
                total_fees = totaldata.get(0).getInstallment9actual();
                due_date = totaldata.get(0).getNinedue();
            } else if (pos == 9) {
                total_fees = totaldata.get(0).getInstallment10actual();
                due_date = totaldata.get(0).getTendue();
            } else if (pos == 10) {
                total_fees = totaldata.get(0).getInstallment11actual();
                due_date = totaldata.get(0).getElevendue();
            } else if (pos == 11) {
                total_fees = totaldata.get(0).getInstallment12actual();
                due_date = totaldata.get(0).getTwelvedue();
            }
        }


        // Green marks a settled row and red one that still owes money. Rows whose total was "NA",
        // or that lie past position 11, keep remaining "0" and so show green.
        if (Float.parseFloat(remaing_amt) <= 0) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.greenLight1));
        } else {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.red_bg_light));

        }


        holder.tv_tot.setText("₹" + total_fees);
        holder.tv_date.setText("" + due_date);
        holder.tv_paid.setText("₹" + paid);
        holder.tv_paid_date.setText(paid_date);

        // Both times are in epoch milliseconds, so the comparison below is against the exact
        // instant the due-date string parses to.
        long currentdate = new Date().getTime();
        long setdate = CommonDate.getDateObjectFromString(due_date).getTime();

        // A row counts as settled here only when the remaining text is exactly "0.0", the text
        // String.valueOf gives for a float zero. Any other value with a due date earlier than now
        // turns the date red and blinks. Otherwise the animation is cleared and the colour reset
        // to black.
        if (!remaing_amt.equals("0.0") && currentdate > setdate) {
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.red));
            Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
            holder.tv_date.setAnimation(startAnimation);
        } else {
            holder.tv_date.setAnimation(null);
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Copied into a final local so the click listener can capture it. The amount goes to
        // PaymentoptionActivity as text such as "2000.0" under "amt", with the installment number
        // under "installment", and request code 8 identifies the result in the host activity.
        final String finalRemaing_amt = remaing_amt;
        holder.lin_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PaymentoptionActivity.class);
                intent.putExtra("amt", finalRemaing_amt);
                intent.putExtra("installment", installment);
                ((ParentFeesManagementDash) context).startActivityForResult(intent, 8);
            }
        });

        // Runs after the balance logic, so it overrides any pay-row visibility set above.
        if (paybuttonstatus == false) {
            holder.lin_pay.setVisibility(View.GONE);
        }

        // The receipt is looked up by name, class and installment. For example, name "X", class
        // "5A" and installment 3 give "X5A_3.pdf" in the public Downloads folder.
        String fileName = name + classname + "_" + installment + ".pdf";
        File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
        // An existing file switches the icon to an eye to show the receipt can be opened.
        // Otherwise the layout's own icon is kept, which works because holders are never reused.
        if (file.exists()) {
            holder.downloadView.setImageResource(R.drawable.ic_eye);
        }
        holder.lin_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The existence check runs again at click time, so a file downloaded after binding
                // is opened rather than regenerated.
                if (file.exists()) {
                    // The authority is the app's package name plus ".fileprovider", which must
                    // match the provider declared for this app, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider
                            .getUriForFile(context, context
                                            .getApplicationContext().getPackageName() + ".fileprovider",
                                    file);
                    Intent pictureIntent = new Intent(Intent.ACTION_VIEW);
                    // Above Android 10, the FileProvider uri is used with an explicit PDF type.
                    // From Android 8 through 10, the uri from DownloadFileUri is preferred,
                    // falling back to the FileProvider uri when the helper returns an empty
                    // string, and no type is set. Older versions use the FileProvider uri with the
                    // PDF type.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                        pictureIntent.setDataAndType(uri, "application/pdf");
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String path = new DownloadFileUri(context).getStringUri(fileName);
                        if (path == "") {
                            pictureIntent.setData(uri);
                        } else {
                            pictureIntent.setData(Uri.parse(path));
                        }

                    } else {
                        pictureIntent.setDataAndType(uri, "application/pdf");
                    }
                    // Grants the chosen viewer read access to the content uri. setFlags replaces
                    // any flags already on the intent.
                    pictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Wraps the view intent in a chooser so the user picks the PDF viewer each
                    // time.
                    Intent intent = Intent.createChooser(pictureIntent, "Choose an application to open with");
                    try {
                        context.startActivity(intent);

                    } catch (SecurityException e) {
                        pictureIntent.setData(Uri.fromFile(file));
                        try {
                            context.startActivity(intent);
                        } catch (SecurityException f) {
                        }
                    }


                } else {
                    // A missing receipt number becomes "0". The number must parse as an int, or
                    // parseInt throws NumberFormatException inside the click handler.
                    String receipt_id = CommonValidation
                            .getNonNullStringCustom(item.getReceipt_no(), "0");

                    int receiptno = Integer.parseInt(receipt_id);
                    // Pads to at least three digits: 7 becomes "007", 0 becomes "000", and 1234
                    // stays "1234".
                    DecimalFormat formatter = new DecimalFormat("000");
                    receipt_id = formatter.format(receiptno);
                    conformAlertDialog(installment, receipt_id);
                }
            }
        });

    }

    /**
     * The row count comes only from feeList, so totaldata's size does not limit how many cards
     * appear.
     */
    @Override
    public int getItemCount() {
        return feeList.size();
    }

    /**
     * Each holder caches the views of one card. The paid-date text is found under the id
     * tv_paid_amt.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_installment, tv_tot, tv_date, tv_paid, tv_paid_date, tv_remaining;
        ImageView downloadView;
        LinearLayout lin_pay, lin_receipt, lin_paid_date, lin_due_date;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Holders are kept out of the recycle pool. This matters because binding only changes
            // some visibilities and the icon from their layout defaults, so a reused holder would
            // carry another row's state.
            setIsRecyclable(false);


            tv_installment = itemView.findViewById(R.id.tv_installment);
            tv_tot = itemView.findViewById(R.id.tv_tot);
            tv_date = itemView.findViewById(R.id.tv_date);
            downloadView = itemView.findViewById(R.id.ic_receipt);
            tv_paid = itemView.findViewById(R.id.tv_paid);
            tv_paid_date = itemView.findViewById(R.id.tv_paid_amt);
            tv_remaining = itemView.findViewById(R.id.tv_remaining);
            lin_pay = itemView.findViewById(R.id.lin_pay);
            cardView = itemView.findViewById(R.id.card);
            lin_receipt = itemView.findViewById(R.id.lin_receipt);
            lin_paid_date = itemView.findViewById(R.id.lin_paid_date);
            lin_due_date = itemView.findViewById(R.id.lin_due_date);

        }
    }


    /**
     * Asks for confirmation before generating a receipt. Generate starts WebViewActivity with the
     * padded receipt id as "r_id", the installment number as "install_no" and the adapter's
     * barcode as "barcode". Cancel only dismisses the dialog. The dialog is built on the adapter's
     * current context, so it needs an activity context to show.
     */
    private void conformAlertDialog(String installment, String receiptId) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Confirm");
        alertDialog.setMessage("Are you want to Generate Receipt ?");
        alertDialog.setPositiveButton("Generate", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("r_id", receiptId);
                intent.putExtra("install_no", installment);
                intent.putExtra("barcode", barcode);
                context.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog myAlert = alertDialog.create();
        myAlert.show();
    }
}
