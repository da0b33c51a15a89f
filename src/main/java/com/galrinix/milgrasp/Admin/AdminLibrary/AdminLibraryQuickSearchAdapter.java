/*
 * Lists search hits for issued books, one row per item showing its book code, book name and
 * overdue amount. The caller's list is held by reference, so changes to it appear once the adapter
 * is notified. A negative overdue value is displayed as "0".
 */
package com.galrinix.milgrasp.Admin.AdminLibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryBooksIssueDueData;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminLibraryQuickSearchAdapter extends RecyclerView.Adapter<AdminLibraryQuickSearchAdapter.ViewHolder> {

    private List<AdminLibraryBooksIssueDueData> adminResultDataList;
    Context context;

    public AdminLibraryQuickSearchAdapter(Context context, List<AdminLibraryBooksIssueDueData> adminResultDataList) {

        this.adminResultDataList = adminResultDataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Takes the parent's context in place of the one given to the constructor and passes it to
        // the holder.
        context = viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_library_quick_single_view, viewGroup, false);

        ViewHolder myViewHolder = new ViewHolder(v, context);

        return myViewHolder;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        String bcode = adminResultDataList.get(position).getBookcode();
        String bookname = adminResultDataList.get(position).getBookname();
        String overdueamt = adminResultDataList.get(position).getOverdue();


        viewHolder.tv_bcode.setText(bcode);
        viewHolder.tv_bname.setText(bookname);
        // A leading minus clamps the amount to "0": "-12" shows "0", while "35" shows "35".
        // Overdue must be non-null, because calling startsWith on null throws.
        overdueamt = overdueamt.startsWith("-") ? "0" : overdueamt;
        overdueamt = overdueamt.equals("0") ? "0" : overdueamt;
        viewHolder.tv_overdue_amt.setText(overdueamt);

    }

    @Override
    public int getItemCount() {
        return adminResultDataList.size();
    }

    @Override
    public long getItemId(int position) {

        // The position serves as the item id, so an id identifies a slot in the list rather than a
        // particular book.
        return position;
    }

    /**
     * Only the three views bound in onBindViewHolder are looked up, and the context argument is
     * not stored.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_bcode;
        private TextView tv_bname;
        private TextView tv_overdue_amt;
        ImageView returnbook;
        RelativeLayout rel_return;

        public ViewHolder(View itemView, final Context context) {

            super(itemView);
            tv_bcode = itemView.findViewById(R.id.tv_bcode);
            tv_bname = itemView.findViewById(R.id.tv_bname);
            tv_overdue_amt = itemView.findViewById(R.id.tv_overdue_amt);

        }
    }
}
