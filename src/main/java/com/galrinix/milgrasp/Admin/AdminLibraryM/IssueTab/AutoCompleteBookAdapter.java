/*
 * Shows searchable book results as checkable cards and reports each check or uncheck to a
 * listener. The adapter keeps two lists: list is the full result set and filterList is what the
 * rows show. The constructor points both at the same list, and getFilter replaces filterList with
 * a narrowed copy or with list again. Selection lives on each SelectedBookModel through
 * setBookSelect, and both lists hold the same objects, so a checked book stays checked when a
 * later query hides it and then shows it again.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteBookAdapter extends RecyclerView.Adapter<AutoCompleteBookAdapter.ViewHolder> implements Filterable {

    Context context;
    /**
     * filterList is read by every bind, count and click; list is read only by the filter and is
     * never changed here.
     */
    List<SelectedBookModel> list, filterList;
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * index is the row's position in filterList, not in list: after filtering 10 books down to
         * 2, tapping the second row reports index 1.
         */
        void onItemClick(SelectedBookModel model, boolean isSelected, int index);
    }

    public AutoCompleteBookAdapter(Context context, List<SelectedBookModel> list) {
        this.context = context;
        this.list = list;
        this.filterList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_selected_card_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String bookName = CommonValidation.getNonNullStringCustom(filterList.get(position).getBookname(), "NA");
        String authorName = CommonValidation.getNonNullStringCustom(filterList.get(position).getAuthors(), "NA");
        String category = CommonValidation.getNonNullStringCustom(filterList.get(position).getCategory(), "NA");
        String bookBarcode = CommonValidation.getNonNullStringCustom(filterList.get(position).getBookcode(), "NA");
        String bookImage = CommonValidation.getNonNullStringCustom(filterList.get(position).getImage(), "");
        // The checkbox is reset from the model on every bind, so a recycled holder does not carry
        // over the previous book's tick.
        holder.selectedBook.setChecked(filterList.get(position).isBookSelect());

        holder.tv_book_name.setText(bookName);
        holder.tv_author.setText(authorName);
        holder.tv_category.setText(category);
        holder.tv_barcode.setText(bookBarcode);
        CommonPicasso.showImageWithPicasso(context, holder.book_image, bookImage, 70, 70, CommonPicasso.book);
        holder.selectedBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick runs, the CheckBox has already toggled itself, so its new isChecked
                // value is copied into the model. The position is read at click time because the
                // position from bind may no longer match after filtering.
                filterList.get(holder.getAbsoluteAdapterPosition()).setBookSelect(holder.selectedBook.isChecked());
                onItemClickListener.onItemClick(filterList.get(holder.getAbsoluteAdapterPosition()), filterList.get(holder.getAbsoluteAdapterPosition()).isBookSelect(), holder.getAbsoluteAdapterPosition());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the card body does not toggle the CheckBox, so the code flips the model
                // and the box together to keep them equal.
                if (filterList.get(holder.getAbsoluteAdapterPosition()).isBookSelect()) {
                    holder.selectedBook.setChecked(false);
                    filterList.get(holder.getAbsoluteAdapterPosition()).setBookSelect(false);
                } else {
                    holder.selectedBook.setChecked(true);
                    filterList.get(holder.getAbsoluteAdapterPosition()).setBookSelect(true);
                }
                // Both click paths call onItemClickListener without a null check, so
                // setOnItemClickListener must run before any row can be tapped.
                onItemClickListener.onItemClick(filterList.get(holder.getAbsoluteAdapterPosition()), filterList.get(holder.getAbsoluteAdapterPosition()).isBookSelect(), holder.getAbsoluteAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Android's Filter calls this off the main thread. It only reads list and builds a
                // new ArrayList for matches, so list itself is not changed.
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();

                // An empty query restores the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    filterResults.values = list;
                } else {
                    List<SelectedBookModel> filteredList = new ArrayList<>();
                    for (SelectedBookModel book : list) {
                        // This is a case-insensitive substring match on the book name only: the
                        // query "mat" keeps "Mathematics" and "Applied Math" but not a book whose
                        // author alone contains it.
                        if (book.getBookname().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(book);
                        }
                    }
                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // filterList is replaced on the UI thread here. A query that matches nothing
                // shows a toast and leaves an empty list.
                filterList = (List<SelectedBookModel>) filterResults.values;
                if (filterList.size() == 0) {
                    CommonToast.showToast(context, "No Match Found.");
                }
                // The whole list was replaced, so a full refresh is used instead of per-item
                // notifications.
                notifyDataSetChanged();
            }
        };
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_book_name, tv_author, tv_barcode, tv_category;
        CheckBox selectedBook;
        ImageView deselect_book, book_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_book_name = itemView.findViewById(R.id.tv_book_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_barcode = itemView.findViewById(R.id.tv_barcode);
            deselect_book = itemView.findViewById(R.id.deselect_book);
            // layout_selected_card_view is also used by SelectedBookAdapter; here the deselect
            // icon is hidden and the checkbox is shown, which turns the card into a pick row.
            deselect_book.setVisibility(View.GONE);
            tv_category = itemView.findViewById(R.id.tv_category);
            book_image = itemView.findViewById(R.id.book_image);
            selectedBook = itemView.findViewById(R.id.selectedBook);
            selectedBook.setVisibility(View.VISIBLE);
        }
    }
}
