/*
 * Lists the books on an issue/return screen. Each row shows a selection checkbox, the book's name
 * and code, its issue and expected return dates, and a nested list of fine entries. A book's fine
 * entries live in its model's fine list, and a book without one gets a single default entry built
 * from its return status options and price. The nested IssueReturnChildAdapter shows that list and
 * calls back here to add or remove entries, after which every row is rebound. A selection change
 * is written to the model and then passed, with the row's adapter position, to the registered
 * OnItemClickListener.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class IssueReturnAdapter extends RecyclerView.Adapter<IssueReturnAdapter.ViewHolder> {
    /*------------------------Interface start----------------------*/
    public OnItemClickListener onItemClickListener;
    /**
     * The listener is optional: with none set, checkbox taps still flip the book's selected flag.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called after a checkbox tap has already flipped the book's selected flag, so the receiver
     * sees the new value.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /*------------------------Interface end----------------------*/

    private List<IssueReturnModel> parentList;
    private Context context;

    /**
     * The list is kept by reference, so selection and fine-list changes made here land in the
     * caller's models, and the caller's list sets the row count.
     */
    public IssueReturnAdapter(Context context, List<IssueReturnModel> parentList) {
        this.context = context;
        this.parentList = parentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_issue_return_view, viewGroup, false);
        return new IssueReturnAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Missing dates become empty strings before formatting; the expected return date is
        // formatted with "-" passed as the extra argument to convertDDMMYYYY.
        String spIssueDate = CommonValidation.getNonNullStringCustom(parentList.get(position).getIssueddate(), "");
        String spIDLRDate = CommonValidation.getNonNullStringCustom(parentList.get(position).getIdealreturndate(), "");

        holder.cb_book_selected.setChecked(parentList.get(position).isBookSelected());
        // The flag is flipped from the model rather than read from the checkbox, and the view is
        // set to match, e.g. a selected book that is tapped becomes unselected in both.
        holder.cb_book_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (parentList.get(position).isBookSelected()) {
                    holder.cb_book_selected.setChecked(false);
                    parentList.get(position).setBookSelected(false);
                } else {
                    holder.cb_book_selected.setChecked(true);
                    parentList.get(position).setBookSelected(true);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
                }
            }
        });
        holder.tv_book_name.setText(parentList.get(position).getBookname());
        holder.tv_barcode.setText(parentList.get(position).getBookcode());
        holder.tv_issue_date.setText(LibraryCommon.convertDDMMYYYY(spIssueDate));
        holder.tv_ideal_issue_date.setText(LibraryCommon.convertDDMMYYYY(spIDLRDate, "-"));

        // A holder's fineList is set only once per holder, so this branch fires for the first book
        // without a fine list that is bound to each new holder; the second check covers books whose
        // list is still null after that.
        if (holder.fineList == null && parentList.get(position).getFineList() == null) {
            holder.fineList = new ArrayList<>();
            holder.fineList.add(new IssueReturnChildModel(parentList.get(position).getReturnBookStatus(),
                    "", false, false, "",
                    "", "", parentList.get(position).getPrice()));
            parentList.get(position).setFineList(holder.fineList);
        }
        if (parentList.get(position).getFineList() == null) {
            holder.fineList = new ArrayList<>();
            holder.fineList.add(new IssueReturnChildModel(parentList.get(position).getReturnBookStatus(),
                    "", false, false, "",
                    "", "", parentList.get(position).getPrice()));
            parentList.get(position).setFineList(holder.fineList);
        }
        // From here on the holder and the book point to the same list object, so the child adapter
        // edits the book's entries in place.
        List<IssueReturnChildModel> fineList = parentList.get(position).getFineList();
        // The nested list's layout manager, divider, animator and a fresh child adapter are set on
        // every bind, so the child rows reflect the fine list of whichever book is now bound to
        // this holder.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.rv_fine_status.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        holder.rv_fine_status.addItemDecoration(dividerItemDecoration);
        holder.rv_fine_status.setHasFixedSize(false);
        holder.rv_fine_status.setItemAnimator(new DefaultItemAnimator());
        holder.adapter = new IssueReturnChildAdapter(context, fineList);
        holder.rv_fine_status.setAdapter(holder.adapter);
        // The child adapter reports add and remove taps here; the holder's current adapter
        // position picks which book's list is changed.
        holder.adapter.setOnAddClickListener(new IssueReturnChildAdapter.OnAddClickListener() {
            @Override
            public void addNotify(int position1, int childposition) {
                // A new entry copies the book's status options and price and has empty fine
                // values; e.g. tapping add on a book with one entry gives it two, and the rebind
                // shows the second entry with a remove button.
                List<IssueReturnChildModel> tempList = new ArrayList<>();
                tempList.add(new IssueReturnChildModel(parentList.get(position).getReturnBookStatus(),
                        "", false, false, "",
                        "", "", parentList.get(position).getPrice()));
                parentList.get(holder.getAbsoluteAdapterPosition()).getFineList().addAll(tempList);
                // Rebinding every row recreates the child adapters, so each one picks up the
                // changed list.
                notifyDataSetChanged();
            }

            @Override
            public void removeNotify(int position1, int childposition) {
                // childposition is the tapped entry's index; the child adapter hides the remove
                // button on index 0, so the first entry cannot be removed this way.
                parentList.get(holder.getAbsoluteAdapterPosition()).getFineList().remove(childposition);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return parentList.size();
    }

    /**
     * Holds the row's views plus the fine list and child adapter last assigned to this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_fine_status;
        CheckBox cb_book_selected;
        TextView tv_book_name;
        TextView tv_barcode;
        TextView tv_issue_date;
        TextView tv_ideal_issue_date;
        List<IssueReturnChildModel> fineList;
        IssueReturnChildAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            rv_fine_status = (RecyclerView) view.findViewById(R.id.rv_fine_status);
            cb_book_selected = (CheckBox) itemView.findViewById(R.id.cb_book_selected);
            tv_book_name = (TextView) view.findViewById(R.id.tv_book_name);
            tv_barcode = (TextView) view.findViewById(R.id.tv_barcode);
            tv_issue_date = (TextView) view.findViewById(R.id.tv_issue_date);
            tv_ideal_issue_date = (TextView) view.findViewById(R.id.tv_ideal_issue_date);
        }
    }
}
