/*
 * Shows one book's fine entries as rows, each with a fine-status spinner, a computed fine, waiver
 * and collect-later checkboxes, an extra amount field and a total. Choosing a status, toggling a
 * checkbox or typing an amount recomputes the row's total through LibraryCommon. It then writes
 * the row's values back into its IssueReturnChildModel and sends a BookStatusChange broadcast so
 * the screen can recount. Add and remove taps are only passed on to the OnAddClickListener, which
 * changes the list and rebinds. Each holder's amount-field TextWatcher is pointed at its row on
 * every bind, before the stored amount is restored.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class IssueReturnChildAdapter extends RecyclerView.Adapter<IssueReturnChildAdapter.ViewHolder> {
    /**
     * Created in each ViewHolder constructor, so it exists before any bind uses it; every holder
     * replaces the same adapter-wide field.
     */
    CommonSpinner commonSpinner;
    Context context;
    List<IssueReturnChildModel> childList;

    /*------------------------Interface start----------------------*/
    public OnAddClickListener onAddClickListener;
    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    /**
     * Implemented by the parent adapter. The first argument is always passed as 0, and the second
     * is the tapped row's adapter position.
     */
    public interface OnAddClickListener {
        void addNotify(int position, int childposition);
        void removeNotify(int position, int childposition);
    }
    /*------------------------Interface end----------------------*/

    public IssueReturnChildAdapter(Context context, List<IssueReturnChildModel> childList) {
        this.context = context;
        this.childList = childList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_issue_return_child_view, parent, false);
        // Each holder gets its own watcher, which the holder constructor adds to its amount field.
        return new ViewHolder(view, new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final IssueReturnChildModel data = childList.get(position);
        // Hands CommonSpinner this row's spinner together with the entry's status options, its
        // mode and its stored status with surrounding spaces removed.
        commonSpinner.getLibraryFineStatus(data.getSpinnerFineStatus(), holder.spinnerStatus, childList.get(position).getSpinnerMode(), childList.get(position).getSpFineStatus().trim(), false);
        holder.spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reacts only when the selected item is non-empty and the selection's string form
                // differs from the entry's stored status.
                if (!holder.spinnerStatus.getSelectedItem().toString().equalsIgnoreCase("")
                        && !holder.spinnerStatus.getSelectedItems().toString().equalsIgnoreCase(childList.get(position).getSpFineStatus())) {
                    String selectedStatus = holder.spinnerStatus.getSelectedItem().toString();
                    int selectedPostion = holder.spinnerStatus.getSelectedPos();
                    String val_default = data.getSpinnerFineStatus().get(selectedPostion).get_default();
                    String spWaiver = data.getSpinnerFineStatus().get(selectedPostion).getWaiver();
                    data.getSpinnerFineStatus().get(selectedPostion).getFine();
                    // A default status hides the fine, amount and add controls. Any other status
                    // shows fine and amount, and shows the add button only on the first row, so
                    // new entries can be started only from row 0.
                    if (val_default.equalsIgnoreCase("yes")) {
                        holder.itemView.findViewById(R.id.llfine).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.llAmount).setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.img_add_button).setVisibility(View.GONE);
                    } else {
                        if (holder.getAbsoluteAdapterPosition() == 0) {
                            holder.itemView.findViewById(R.id.img_add_button).setVisibility(View.VISIBLE);
                        } else {
                            holder.itemView.findViewById(R.id.img_add_button).setVisibility(View.GONE);
                        }
                        holder.itemView.findViewById(R.id.llfine).setVisibility(View.VISIBLE);
                        holder.itemView.findViewById(R.id.llAmount).setVisibility(View.VISIBLE);
                    }
                    // The fine is worked out from the book price and the chosen status's
                    // amount/percentage and type, with "0" as the last argument, and is shown
                    // read-only.
                    String fineamount = LibraryCommon.getFineAmount(data.getBook_price(), data.getSpinnerFineStatus().get(selectedPostion).getAmountPerc(), data.getSpinnerFineStatus().get(selectedPostion).getType(), "0");
                    holder.et_fine.setText(fineamount);
                    holder.et_fine.setEnabled(false);

                    // Waiver is allowed only when the chosen status's waiver value is "yes"; the
                    // amount field is then editable only if this entry's waiver flag is already
                    // set.
                    if (spWaiver.equalsIgnoreCase("yes")) {
                        holder.cb_waiver.setEnabled(true);
                        if (childList.get(holder.getAbsoluteAdapterPosition()).isWaiver()) {
                            holder.et_amount.setEnabled(true);
                        } else {
                            holder.et_amount.setEnabled(false);
                        }
                    } else {
                        holder.cb_waiver.setEnabled(false);
                        holder.et_amount.setEnabled(false);
                    }
                    String totalamount = LibraryCommon.getTotalAmount(holder.et_fine.getText().toString(), holder.et_amount.getText().toString());
                    holder.et_total_fine.setText(totalamount);
                    holder.et_total_fine.setEnabled(false);

                    // Marking the entry "edit" and storing its status, fine, flags, amount and
                    // total lets a later bind show the row as the user left it.
                    childList.get(position).setSpinnerMode("edit");

                    childList.get(position).setSpFineStatus(selectedStatus);
                    childList.get(position).setFine(holder.et_fine.getText().toString());
                    childList.get(position).setCollect_later(holder.cb_collect_later.isChecked());
                    childList.get(position).setWaiver(holder.cb_waiver.isChecked());
                    childList.get(position).setAmount(holder.et_amount.getText().toString());
                    childList.get(position).setTotal(holder.et_total_fine.getText().toString());

                    // An action-only broadcast tells any receiver registered for BookStatusChange
                    // that this entry's values changed.
                    Intent intent = new Intent();
                    intent.setAction(LibraryCommon.BookStatusChange);
                    context.sendBroadcast(intent);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The checkbox and the amount field follow the stored waiver flag, so a recycled holder
        // does not keep another entry's state.
        holder.cb_waiver.setChecked(childList.get(holder.getAbsoluteAdapterPosition()).isWaiver());
        holder.et_amount.setEnabled(childList.get(holder.getAbsoluteAdapterPosition()).isWaiver());
        holder.cb_waiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped from the model. Turning waiver off also clears the amount,
                // and that text change runs the watcher, which recounts the total.
                if (childList.get(holder.getAbsoluteAdapterPosition()).isWaiver()) {
                    childList.get(holder.getAbsoluteAdapterPosition()).setWaiver(false);
                    holder.et_amount.setEnabled(false);
                    holder.et_amount.setText("");
                } else {
                    holder.et_amount.setEnabled(true);
                    childList.get(holder.getAbsoluteAdapterPosition()).setWaiver(true);
                }
            }
        });
        holder.cb_collect_later.setChecked(childList.get(holder.getAbsoluteAdapterPosition()).isCollect_later());
        holder.cb_collect_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After collect-later is flipped, sendCount stores it with the row's other values
                // and rebroadcasts.
                if (childList.get(holder.getAbsoluteAdapterPosition()).isCollect_later()) {
                    childList.get(holder.getAbsoluteAdapterPosition()).setCollect_later(false);
                } else {
                    childList.get(holder.getAbsoluteAdapterPosition()).setCollect_later(true);
                }
                sendCount(holder.getAbsoluteAdapterPosition(), holder, holder.et_amount.getText().toString());
            }
        });

        // Only entries after the first get a remove button, so the first entry cannot be removed
        // from its row.
        if (position == 0) {
            holder.img_remove_button.setVisibility(View.GONE);
        } else {
            holder.img_remove_button.setVisibility(View.VISIBLE);
        }
        // The watcher is pointed at this row and detached while the stored amount is shown, so
        // restoring the field does not write this holder's old fields into this entry.
        holder.myCustomEditTextListener.updatePosition(holder.getAbsoluteAdapterPosition(), holder);
        // A null amount shows as empty.
        holder.et_amount.removeTextChangedListener(holder.myCustomEditTextListener);
        holder.et_amount.setText(CommonValidation.getNonNullStringCustom(childList.get(position).getAmount(), ""));
        holder.et_amount.addTextChangedListener(holder.myCustomEditTextListener);
        // As the watcher did on each bind: a new entry gets its total from its own fine and amount,
        // and the screen recounts its totals, e.g. after an entry is removed.
        if (data.getSpinnerFineStatus().size() != 0) {
            if (CommonValidation.isNull(data.getTotal())) {
                data.setTotal(LibraryCommon.getTotalAmount(data.getFine(), data.getAmount()));
            }
            context.sendBroadcast(new Intent(LibraryCommon.BookStatusChange));
        }
    }

    @Override
    public int getItemCount() {
        return childList.size();
    }

    /**
     * Add and remove taps go to one click handler, which tells them apart by comparing the clicked
     * view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyCustomEditTextListener myCustomEditTextListener;
        SingleSpinnerSearchFinal spinnerStatus;
        ImageView img_add_button;
        EditText et_fine;
        CheckBox cb_waiver;
        CheckBox cb_collect_later;
        EditText et_amount;
        EditText et_total_fine;
        ImageView img_remove_button;

        public ViewHolder(View itemView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemView);
            spinnerStatus = (SingleSpinnerSearchFinal) itemView.findViewById(R.id.spinnerStatus);
            img_add_button = (ImageView) itemView.findViewById(R.id.img_add_button);
            et_fine = (EditText) itemView.findViewById(R.id.et_fine);
            cb_waiver = (CheckBox) itemView.findViewById(R.id.cb_waiver);
            cb_collect_later = (CheckBox) itemView.findViewById(R.id.cb_collect_later);
            et_amount = (EditText) itemView.findViewById(R.id.et_amount);
            this.myCustomEditTextListener = myCustomEditTextListener;
            et_amount.addTextChangedListener(myCustomEditTextListener);
            et_total_fine = (EditText) itemView.findViewById(R.id.et_total_fine);
            img_remove_button = (ImageView) itemView.findViewById(R.id.img_remove_button);

            img_add_button.setOnClickListener(this);
            img_remove_button.setOnClickListener(this);

            commonSpinner = new CommonSpinner(context);
        }

        @Override
        public void onClick(View view) {
            if (img_add_button == view) {
                if (onAddClickListener != null) {
                    onAddClickListener.addNotify(0, getAbsoluteAdapterPosition());
                }
            }
            if (img_remove_button == view) {
                if (onAddClickListener != null) {
                    onAddClickListener.removeNotify(0, getAbsoluteAdapterPosition());
                }
            }
        }
    }

    /**
     * Recomputes a row's total from the fine and amount fields, copies the row's fields into entry
     * pos and broadcasts; nothing happens when the entry has no status options. It uses the
     * spinner's selected index when the spinner has a selection list, and index 0 otherwise. The
     * entry's amount ends up as the amount field's text, e.g. "" when the field is cleared, while
     * s is the value handed to getFineAmount.
     */
    public void sendCount(int pos, ViewHolder holder, String s) {
        int selectedPostion = 0;
        if (holder.spinnerStatus != null && holder.spinnerStatus.getSelectedItems() != null) {
            selectedPostion = holder.spinnerStatus.getSelectedPos();
        }
        if (childList.get(pos).getSpinnerFineStatus().size() != 0) {
            LibraryCommon.getFineAmount(childList.get(pos).getBook_price(), childList.get(pos).getSpinnerFineStatus().get(selectedPostion).getAmountPerc(), childList.get(pos).getSpinnerFineStatus().get(selectedPostion).getType(), s);
            String totalamount = LibraryCommon.getTotalAmount(holder.et_fine.getText().toString(), holder.et_amount.getText().toString());
            holder.et_total_fine.setText(totalamount);
            childList.get(pos).setAmount(s);
            childList.get(pos).setFine(holder.et_fine.getText().toString());
            childList.get(pos).setCollect_later(holder.cb_collect_later.isChecked());
            childList.get(pos).setWaiver(holder.cb_waiver.isChecked());
            childList.get(pos).setAmount(holder.et_amount.getText().toString());
            childList.get(pos).setTotal(holder.et_total_fine.getText().toString());

            Intent intent = new Intent();
            intent.setAction(LibraryCommon.BookStatusChange);
            context.sendBroadcast(intent);
        }
    }

    /**
     * Keeps the row position and holder from the latest updatePosition call; before the first
     * call, position is 0 and holder is null.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;
        private ViewHolder holder;

        public void updatePosition(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // An empty field is reported as "0"; e.g. deleting the last digit calls sendCount with
            // "0".
            if (charSequence.length() != 0) {
                sendCount(position, holder, charSequence.toString());
            } else {
                sendCount(position, holder, "0");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
