/*
 * Shows one row per fee item for a single installment number, with that installment's amount as a
 * cap, an editable fill amount and the fee module name. onBindViewHolder picks the amount getter
 * that matches the installment number and seeds each item's fill amount from it. Then it attaches
 * a TextWatcher that keeps a running total in fillvalues. beforeTextChanged stores the old field
 * value in the shared beforeamt, and afterTextChanged adds the difference, clamps the field to the
 * cap, and passes the total with totalamt to FeeInstallmentView.UpdateValue along with the submit2
 * and btn_show views.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity.FeeInstallmentView;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Model.AdminInstallmentJSONData;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class AdminFeesInstallment2Adapter extends RecyclerView.Adapter<AdminFeesInstallment2Adapter.ProductViewHolder> {
    private Context context;
    String branch, usertype, username, name, barcode;
    private List<AdminInstallmentJSONData> dataList;
    private static final int PERMISSION_REQUEST_CODE = 1;
    String academicyear,department;

    ProgressDialog progressDialog;

    /**
     * Running total of the fill amounts. The constructor seeds it, and each edit adds its
     * new-minus-old difference before it is sent to UpdateValue as a double.
     */
    int fillvalues;

    String installment;

    CommonSpinner commonSpinner;

    Activity activity;

    String install_amt;

    /**
     * Holds the edited field's value from just before a change. All rows share this one field, so
     * it depends on beforeTextChanged and afterTextChanged of the same edit running back to back.
     */
    int beforeamt;

    double totalamt;

    TextView submit2;

    TextView btn_show;

    FeeInstallmentView feesin;

    /**
     * The install_amt argument only seeds fillvalues and is not stored. It must be a whole-number
     * string, because Integer.parseInt throws on anything else.
     */
    public AdminFeesInstallment2Adapter(Activity activity, Context context, List<AdminInstallmentJSONData> dataList, String installment, TextView submit2, TextView btn_show, double totalamt, String install_amt) {
        this.context = context;
        this.dataList = dataList;
        this.installment = installment;
        this.activity = activity;
        this.submit2 = submit2;
        this.totalamt = totalamt;
        this.btn_show = btn_show;
        fillvalues = Integer.parseInt(install_amt);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The session values are read again from UserDataSQLite every time a new holder is
        // created.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.admin_fees_collection_student_single_view, null);

        return new ProductViewHolder(view);
    }

    int temp = 0;

    String vlaues = "";

    int tolremvalues;

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        final AdminInstallmentJSONData data = dataList.get(position);

        commonSpinner = new CommonSpinner(context);
        progressDialog = new ProgressDialog(context);

        // The installment string selects which of the twelve amount getters gives this row's cap.
        // Any other value leaves install_amt as the last bind left it, which is null before the
        // first match.
        if (installment.equals("1")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getOneamount(), "0");
        } else if (installment.equals("2")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getTwoamount(), "0");
        } else if (installment.equals("3")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getThreeamount(), "0");
        } else if (installment.equals("4")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getFouramount(), "0");
        } else if (installment.equals("5")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getFiveamount(), "0");
        } else if (installment.equals("6")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getSixamount(), "0");
        } else if (installment.equals("7")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getSevenamount(), "0");
        } else if (installment.equals("8")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getEightamount(), "0");
        } else if (installment.equals("9")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getNineamount(), "0");
        } else if (installment.equals("10")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getTenamount(), "0");
        } else if (installment.equals("11")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getElevenamount(), "0");
        } else if (installment.equals("12")) {
            install_amt = CommonValidation.getNonNullStringCustom(data.getTwelveamount(), "0");
        }

        // The cap is shown here as "0" when it is null or empty, and afterTextChanged parses this
        // text back as the upper limit.
        holder.tv_rem_amt.setText(TextUtils.isEmpty(install_amt) ? "0" : install_amt);
        // Only the first bind copies the cap into the item's fill amount. Later binds show
        // whatever amount an edit stored on the item.
        if (data.getFillamt() == null) {
            data.setFillamt(install_amt);
            holder.tv_fill_amt.setText(!TextUtils.isEmpty(install_amt) ? install_amt : "0");
        } else {
            holder.tv_fill_amt.setText(!TextUtils.isEmpty(data.getFillamt()) ? data.getFillamt() : "0");
        }


        holder.tv_feature.setText(TextUtils.isEmpty(data.getFeesmodule()) ? "N/A" : data.getFeesmodule());


        holder.tv_fill_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                final int amount = Integer.parseInt(CommonValidation.getNonNullStringCustom(holder.tv_fill_amt.getText().toString(), "0"));
                beforeamt = amount;

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                final int amount = Integer.parseInt(CommonValidation.getNonNullStringCustom(holder.tv_fill_amt.getText().toString(), "0"));
                // Each change is written into the data item so that a later bind of this position
                // shows the edited amount.
                data.setFillamt(String.valueOf(amount));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                final int new_fillamt = Integer.parseInt(CommonValidation.getNonNullStringCustom(editable.toString(), "0"));
                int old_fillamt = Integer.parseInt(holder.tv_rem_amt.getText().toString());

                // Example: with a cap of 500, the field goes from 300 to 3000. This adds 2700,
                // then setText("500") fires the watcher again with beforeamt 3000 and adds 500 -
                // 3000 = -2500, for a net change of +200.
                if (old_fillamt < new_fillamt) {
                    fillvalues += (new_fillamt - beforeamt);
                    holder.tv_fill_amt.setText(String.valueOf(old_fillamt));
                } else {
                    // Example: cap 500, field 300 then changed to 200 adds 200 - 300 = -100 to
                    // fillvalues. A change that lands exactly on the cap is added the same way.
                    fillvalues += (new_fillamt - beforeamt);
                }

                // UpdateValue receives the current total, the grand total and the two views passed
                // to the constructor.
                feesin = new FeeInstallmentView();
                feesin.UpdateValue(submit2, (double) fillvalues, btn_show, totalamt);
            }
        });
    }

    @Override
    public long getItemId(int postion) {
        // The item id comes from parsing the model's id string, so an id that is not numeric
        // throws NumberFormatException.
        return Long.parseLong(dataList.get(postion).getId());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView tv_feature, tv_count_fill, tv_count_rem, tv_rem_amt;

        CardView cardview_result;

        /**
         * This is the editable fill amount, and its text must stay a whole number for the
         * watcher's parseInt calls.
         */
        EditText tv_fill_amt;

        public ProductViewHolder(View view) {
            super(view);
            tv_feature = view.findViewById(R.id.tv_feature);
            tv_count_fill = view.findViewById(R.id.tv_count_fill);
            tv_count_rem = view.findViewById(R.id.tv_count_rem);
            cardview_result = view.findViewById(R.id.cardview_result);
            tv_rem_amt = view.findViewById(R.id.tv_rem_amt);
            tv_fill_amt = view.findViewById(R.id.tv_fill_amt);
        }
    }

}
