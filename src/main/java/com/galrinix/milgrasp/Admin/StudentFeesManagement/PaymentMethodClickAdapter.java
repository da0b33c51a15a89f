/*
 * Binds a list of payment gateways into rows that show a name and merchant image, and on a row
 * click hands off to the matching gateway flow in the hosting PaymentoptionActivity. A click acts
 * only when the first list item's check flag is true. A null flag is turned into false first. The
 * click also shows a progress dialog, which a Timer dismisses after seven seconds. CompanyName,
 * keyid, secretKey and isRoute are fields shared by every row, so each bind and click overwrites
 * them.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.StudentFeesManagement.airpay.MainActivity;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PaymentMethodClickAdapter extends RecyclerView.Adapter<PaymentMethodClickAdapter.ViewHolder> {
    List<PaymentMethodPogo> feeList;
    Context context;
    PaymentoptionActivity paymentoption;
    String burl, CompanyName, keyid, secretKey,Companyinfo,amount;
    ProgressDialog progressDialog;
    /**
     * Route value sent to the activity for Paytm and RazorPay; it becomes "0" when the item has no
     * route.
     */
    String isRoute="" ;

    // Builds a random string of the given length from uppercase letters and digits.
    final private static String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    public static String randomAlphaNumeric(int count) {
        StringBuilder builder = new StringBuilder();
        while (count-- != 0) {
            // Math.random() is in [0,1), so multiplying by 36 and truncating gives an index from 0
            // to 35, which always lies inside the alphabet.
            int character = (int)(Math.random()*ALPHA_NUMERIC_STRING.length());
            builder.append(ALPHA_NUMERIC_STRING.charAt(character));
        }
        return builder.toString();
    }

    /**
     * Keeps the caller's list as given. The amount stays a string and is parsed only when a
     * RazorPay row is clicked.
     */
    public PaymentMethodClickAdapter(PaymentoptionActivity paymentoptionActivityClass , Context context, List<PaymentMethodPogo> jsondata,String amount) {
        this.feeList = jsondata;
        this.context = context;
        paymentoption = paymentoptionActivityClass;
        this.amount = amount;
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor context with the parent's. The Picasso load and the AirPay
        // activity launch use this context.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_payment_method_single_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final PaymentMethodPogo data = feeList.get(position);

        // Every bind writes the shared field, so it ends up holding the last bound row's name.
        // This is why the click handler reads the name again from its own item.
        CompanyName = CommonValidation.isNull(data.getCompanyName()) ? "" : data.getCompanyName();
        Companyinfo = CommonValidation.isNull(data.getCompanyInfo()) ? "" : data.getCompanyInfo();
        // A missing image becomes "0" before it is passed to Picasso.
        String merchantImg = CommonValidation.isNull(data.getMerchantImg())? "0" : data.getMerchantImg();


        holder.tv_name.setText(CompanyName);

        CommonPicasso.showImageWithPicasso(context, holder.img,merchantImg, 80, 80, CommonPicasso.longthin);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The gate always checks item 0, whichever row was clicked. An unset flag is
                // stored as false, so that row's clicks do nothing until something else sets the
                // flag to true.
                if (feeList.get(0).getCheck() == null) {
                    feeList.get(0).setCheck(false);
                }

                if(feeList.get(0).getCheck()) {

                    CompanyName = CommonValidation.isNull(data.getCompanyName()) ? "" : data.getCompanyName();
                    // Missing merchant id and key default to "0" instead of null.
                    keyid = CommonValidation.isNull(data.getMerchantMid()) ? "0" : data.getMerchantMid();
                    secretKey = CommonValidation.isNull(data.getMerchantKey()) ? "0" : data.getMerchantKey();

                    CommonProgressDialog.showProgressDialog(progressDialog, "Please do not press back or close the app");

                    // Gateway names are compared case-insensitively. A name that matches none of
                    // the branches still shows the dialog, and the timer then clears it.
                    if (CompanyName.equalsIgnoreCase("Paytm")) {
                        isRoute = CommonValidation.getNonNullStringCustom(data.getRoute(),"0");
                        paymentoption.getdetailsforpaytmpayment(context, isRoute);
                    } else if (CompanyName.equalsIgnoreCase("RazorPay")) {
                        // Converts the amount to hundredths and truncates it. For example,
                        // "250.50" becomes 25050.0 and then 25050. A non-numeric amount throws
                        // NumberFormatException.
                        int Amounttrupee = (int) (Float.parseFloat(amount) * 100.0F);
                        isRoute = CommonValidation.getNonNullStringCustom(data.getRoute(),"0");
                        paymentoption.getRazorepayOrderIdvolley(paymentoption, keyid, secretKey, isRoute, Amounttrupee);
                    } else if (CompanyName.equalsIgnoreCase("AirPay")) {
                        // AirPay opens its own activity with no extras, so the amount and merchant
                        // values are not passed to it.
                        Intent intent=new Intent(context, MainActivity.class);
                        context.startActivity(intent);
                    } else if (CompanyName.equalsIgnoreCase("GooglePay")) {

                    } else if (CompanyName.equalsIgnoreCase("ICICI")) {

                    } else if (CompanyName.equalsIgnoreCase("Mellalix")) {
                        paymentoption.startPaymentEasePay();
                    } else if (CompanyName.equalsIgnoreCase("Atom")) {

                    }



                    // The timer dismisses the dialog after 7000 ms whether or not the gateway call
                    // has finished.
                    final Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        public void run() {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }, 7000); // after 7 seconds (or 7000 miliseconds), the task will be activated.
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_discount, tv_payable, tv_name, tv_actual_fees;
        ImageView img;

        public ViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_actual_fees = (TextView) v.findViewById(R.id.tv_actual_fees);
            img = v.findViewById(R.id.img);
        }
    }
}
