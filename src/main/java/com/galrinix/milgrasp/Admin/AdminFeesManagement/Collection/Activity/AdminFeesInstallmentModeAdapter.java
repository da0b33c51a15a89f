/*
 * Shows one editable payment row per PaymentDetailsData in a RecyclerView and copies the user's
 * edits back into those objects. Each bind fills the payment-mode spinner and attaches text
 * watchers, a date picker, a reconciliation checkbox and a delete button, all tied to that row's
 * index. Edits are copied into the row through values_set, and most changes send the whole list to
 * the host through OnClickSize.cardFeesFinal with the tag "card". The list is the caller's own
 * list, held by reference, so addItem, delete and every edit change it in place, and getStepList
 * hands back that same list.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdminFeesInstallmentModeAdapter extends RecyclerView.Adapter<AdminFeesInstallmentModeAdapter.ProductViewHolder> {


    /**
     * Used to inflate rows, read the session, build the spinner and show dialogs and toasts; the
     * constructor also casts it to OnClickSize.
     */
    private Context context;


    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Backing list whose index is the row's adapter position; watchers, the checkbox, delete and
     * addItem all change it in place.
     */
    List<PaymentDetailsData> fees_data;
    int fillvalues = 0;
    String branch, usertype, username, name, barcode, academicyear, department;
    int beforeamt, tolremvalues;
    int mYear;
    int mMonth;
    int mDay;
    String  pamt = "",amt="";
    int temp=0;
    double totalamt;

    String vlaues="";
    /**
     * Host callback that receives the full list after a change; it is taken from the context, not
     * passed in separately.
     */
    OnClickSize onClickSize;

    /**
     * The context is cast to OnClickSize, so it must implement that interface or a
     * ClassCastException is thrown here; fees_data is stored by reference, not copied.
     */
    public AdminFeesInstallmentModeAdapter(FeeInstallmentView activity, Context context, List<String> install_amt, List<PaymentDetailsData> fees_data,String amt,String p_amt) {
        this.onClickSize = (OnClickSize) context;
        this.context=context;
        this.amt = amt;
        this.pamt = "";
        this.fees_data=fees_data;
    }



    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Session values are read again each time a new holder is created and are kept in
        // adapter-wide fields, not per row.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        barcode = userDataSQLite.getBarcode();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();


        // With a null parent, the inflater does not turn the root layout_ attributes into
        // LayoutParams.
        View view = LayoutInflater.from(context).inflate(R.layout.admin_fees_collection_payment_mode_single_view, null);
        return new ProductViewHolder(view);
    }



    /**
     * Implemented by the host, which gets the whole edited list plus a type tag; this adapter
     * always passes "card".
     */
    public interface OnClickSize {
        void cardFeesFinal(List<PaymentDetailsData> fees_data, String fees_type);
    }


    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {


        // The spinner is filled before its listener is attached, preselecting the saved mode when
        // the row has one.
        SetMopSpinner(holder, position);

        // On selection, the chosen text becomes the row's payment mode and the host is notified.
        // For "Cash" (any case) the bank name is cleared and hidden; clearing it fires the
        // bank-name watcher set below, which copies all fields into the row again.
        holder.sp_mop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {

                // sStep is one field for the whole adapter, so it holds the last selection from
                // any row.
                sStep = adapter.getItemAtPosition(pos).toString();
                holder.sp_mop.setSelection(pos);
                fees_data.get(position).setPayment_mod(sStep);
                onClickSize.cardFeesFinal(fees_data, "card");

                if (sStep.equalsIgnoreCase("Cash")) {
                    holder.et_bank_name.setText("");
                    holder.et_bank_name.setVisibility(View.GONE);

                } else {
                    holder.et_bank_name.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Holders are recycled, so the watchers from the previous bind are detached first.
        // Otherwise each bind would add another watcher tied to an older position, and typing
        // would write into that row as well.
        holder.et_bank_name.removeTextChangedListener(holder.bankWatcher);
        holder.et_tv_fees_amt.removeTextChangedListener(holder.amtWatcher);
        holder.et_tv_penalty.removeTextChangedListener(holder.penaltyWatcher);
        holder.et_tv_note.removeTextChangedListener(holder.noteWatcher);
        holder.et_ref_no.removeTextChangedListener(holder.refWatcher);

        // The bank-name watcher copies every field into the row while the text changes, and
        // notifies the host only once the edit is done.
        holder.et_bank_name.addTextChangedListener(holder.bankWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                values_set(holder, position);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                values_set(holder, position);
                onClickSize.cardFeesFinal(fees_data, "card");
            }
        });

        // The amount watcher only stores the value in the row and does not call cardFeesFinal; the
        // host sees the new amount with the next notification from another field.
        holder.et_tv_fees_amt.addTextChangedListener(holder.amtWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                values_set(holder, position);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                values_set(holder, position);
            }
        });

        holder.et_tv_penalty.addTextChangedListener(holder.penaltyWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                values_set(holder, position);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                values_set(holder, position);
                onClickSize.cardFeesFinal(fees_data, "card");

            }
        });


        holder.et_tv_note.addTextChangedListener(holder.noteWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                values_set(holder, position);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                values_set(holder, position);
                onClickSize.cardFeesFinal(fees_data, "card");

            }
        });


        // The reference watcher copies fields in onTextChanged but only notifies in
        // afterTextChanged.
        holder.et_ref_no.addTextChangedListener(holder.refWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                values_set(holder, position);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onClickSize.cardFeesFinal(fees_data, "card");

            }
        });



        // Every bind resets the shown date to today and stores it in the row.
        date_edit(position, holder.tv_date);
        // Clicking the date area runs date_edit again, which puts today back in the field and the
        // row; the picker itself opens from tv_date's own click listener.
        holder.lin_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date_edit(position, holder.tv_date);

            }
        });



        // The row's reconciliation is stored as "1" or "0" from the box state after the click. A
        // row never clicked keeps the Java default of null, since addItem does not set it.
        holder.ch_reconciliation_dd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.ch_reconciliation_dd.isChecked()){
                    holder.ch_reconciliation_dd.setChecked(true);
                    fees_data.get(position).setReconciliation("1");
                    onClickSize.cardFeesFinal(fees_data, "card");
                }else{
                    holder.ch_reconciliation_dd.setChecked(false);
                    fees_data.get(position).setReconciliation("0");
                    onClickSize.cardFeesFinal(fees_data, "card");
                }
            }
        });


        // The position is read at click time rather than taken from the bind argument, because
        // removals shift later rows. Nothing is removed when only one row is left, or when the
        // holder reports NO_POSITION.
        holder.icon_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // keep at least one payment row
                int pos = holder.getAdapterPosition();
                if(fees_data.size()>1 && pos != RecyclerView.NO_POSITION){
                    fees_data.remove(pos);
                    notifyItemRemoved(pos);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return this.fees_data.size();
    }


    /**
     * Holds a row's views plus the watchers currently attached, so the next bind can detach
     * exactly those.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        EditText  et_tv_fees_amt, et_tv_penalty, et_ref_no,et_tv_note, et_bank_name;
        TextView  tv_date;
        SingleSpinnerSearchFinal sp_mop;
        ImageView icon_delete;
        LinearLayout lin_date;
        CheckBox ch_reconciliation_dd;
        TextWatcher bankWatcher, amtWatcher, penaltyWatcher, noteWatcher, refWatcher;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.sp_mop = (SingleSpinnerSearchFinal) itemView.findViewById(R.id.sp_mop);
            this.icon_delete = (ImageView) itemView.findViewById(R.id.icon_delete);
            this.et_bank_name = (EditText) itemView.findViewById(R.id.et_bank_name);
            this.et_ref_no = (EditText) itemView.findViewById(R.id.et_ref_no);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            this.et_tv_note = (EditText) itemView.findViewById(R.id.et_tv_note);
            this.et_tv_fees_amt = (EditText) itemView.findViewById(R.id.et_tv_fees_amt);
            this.et_tv_penalty = (EditText) itemView.findViewById(R.id.et_tv_penalty);
            this.lin_date = (LinearLayout) itemView.findViewById(R.id.lin_date);
            this.ch_reconciliation_dd = (CheckBox) itemView.findViewById(R.id.ch_reconciliation_dd);



        }
    }

    /**
     * An empty payment mode loads the spinner in "add" mode with no preset; otherwise "edit" mode
     * is used with the saved mode to preselect. getPayment_mod must not be null here; addItem sets
     * it to "".
     */
    private void SetMopSpinner(ProductViewHolder holder, int pos) {

        CommonSpinner commonSpinner = new CommonSpinner(context);

        if (fees_data.get(pos).getPayment_mod().equalsIgnoreCase("")) {
            commonSpinner.getfeesinstallmentmodeofpayment(holder.sp_mop, "add", "");
        } else {
            commonSpinner.getfeesinstallmentmodeofpayment(holder.sp_mop, "edit", fees_data.get(pos).getPayment_mod());
        }
    }

    /**
     * Appends a blank row to the given list; pass the adapter's own list so the new row is shown.
     */
    public void addItem(List<PaymentDetailsData> datalist) {
        try {
            // The row number is the size before adding plus one, so a list of 2 rows gets a new
            // row numbered 3, its 1-based place.
            int position = datalist.size() + 1;
            PaymentDetailsData data = new PaymentDetailsData(position);
            // Amount and penalty start as "0" and the text fields as empty; notes and
            // reconciliation stay null.
            data.setFees_amt("0");
            data.setPenalty("0");
            data.setRef_no("");
            data.setBank_name("");
            data.setDate("");
            data.setPayment_mod("");
            datalist.add(data);
            notifyItemInserted(datalist.size() + 1);
            // A full rebind redraws every row, including the new one.
            notifyDataSetChanged();

        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage());
        }
    }



    /**
     * Overwrites the row's amount, penalty, bank name, note, reference and payment mode with what
     * the views show right now, whichever field changed. The date and reconciliation are left
     * alone; those are set elsewhere.
     */
    public void values_set(ProductViewHolder holder, int pos) {

        fees_data.get(pos).setFees_amt(holder.et_tv_fees_amt.getText().toString());
        fees_data.get(pos).setPenalty(holder.et_tv_penalty.getText().toString());
        fees_data.get(pos).setBank_name(holder.et_bank_name.getText().toString());
        fees_data.get(pos).setNotes(holder.et_tv_note.getText().toString());
        fees_data.get(pos).setRef_no(holder.et_ref_no.getText().toString());
        fees_data.get(pos).setPayment_mod(holder.sp_mop.getSelectedItem().toString());


    }


    /**
     * Returns the live list, so later edits in the UI still show in the returned object.
     */
    public List<PaymentDetailsData> getStepList() {
        return fees_data;
    }

    String sStep = "";





    // Shows today's date and lets the user pick another one; stores the shown date in the row.
    public void date_edit(int pos, final TextView et_fill_date) {


        // The field shows today as two-digit day, two-digit month and four-digit year, separated
        // by slashes.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("dd/MM/yyyy");
        et_fill_date.setText(mdformat.format(calendar.getTime()));

        et_fill_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared before the picker opens. If the dialog is cancelled,
                // onDateSet never runs, so the field stays empty while the row keeps its earlier
                // date.
                et_fill_date.setText("");

                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date; these are adapter-wide fields shared by all
                // rows.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear comes from DatePicker as 0-based (January is 0) and is
                        // passed to CommonDate as is.
                        String wantedDateFormat = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                        String previousText = et_fill_date.getText().toString();
                        Date CurrentDate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);

                        // When the field still has text, a picked date earlier than that text is
                        // rejected with a toast and the old text is put back; otherwise the picked
                        // date is shown.
                        if (!CommonValidation.isNull(previousText)) {
                            if (CurrentDate.before(CommonDate.getDateObjectFromString(previousText))) {
                                CommonToast.enterValidDate(context);
                                et_fill_date.setText(previousText);
                            } else {
                                et_fill_date.setText(wantedDateFormat);
                            }
                        } else {
                            et_fill_date.setText(wantedDateFormat);
                        }
                        // The row takes whatever the field shows after either branch, so a
                        // rejected pick leaves the earlier date stored.
                        fees_data.get(pos).setDate(et_fill_date.getText().toString());

                    }
                },
                        mYear,
                        mMonth,
                        mDay);
                datePickerDialog.show();

            }
        });


        // The shown date is saved here at bind time; a date picked later is saved in onDateSet.
        fees_data.get(pos).setDate(CommonValidation.getNonNullStringCustom(et_fill_date.getText().toString(), ""));

    }

}
