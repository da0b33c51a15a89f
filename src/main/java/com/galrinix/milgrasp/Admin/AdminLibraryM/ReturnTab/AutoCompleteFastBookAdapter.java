/*
 * Shows book search suggestions (name and barcode) in a RecyclerView and narrows them with a
 * case-insensitive substring match on the book name. The full list and the displayed list start as
 * the same list object. The Filter builds a new list in performFiltering, and publishResults swaps
 * it into filterList before refreshing the view. A tapped row reports its book to the listener
 * registered through setOnItemClickListener.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.ReturnTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteFastBookAdapter extends RecyclerView.Adapter<AutoCompleteFastBookAdapter.ViewHolder> implements Filterable {

    /**
     * Full source list. Filtering never replaces it, so every query is matched against all books
     * rather than the previous result.
     */
    private List<FastSearchBookModel> list;
    /**
     * The rows actually displayed. It is the same reference as list until the first filter result
     * is published.
     */
    private List<FastSearchBookModel> filterList;
    private Context context;

    public AutoCompleteFastBookAdapter.OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(AutoCompleteFastBookAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public AutoCompleteFastBookAdapter(Context context, List<FastSearchBookModel> list) {
        this.context = context;
        this.list = list;
        this.filterList = list;

    }

    public interface OnItemClickListener {
        void onItemClick(FastSearchBookModel bookModel);
    }

    @Override
    public AutoCompleteFastBookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View singleCardView = LayoutInflater.from(context).inflate(R.layout.layout_auto_book_serch, parent, false);
        return new AutoCompleteFastBookAdapter.ViewHolder(singleCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding reads filterList, so a position refers to the filtered rows, not to list.
        holder.tv_book_name.setText(filterList.get(position).getUname1());
        holder.tv_barcode.setText(filterList.get(position).getUbarcode1());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time instead of capturing the bound position, so
                // the book passed out matches the tapped row even if the data changed after
                // binding.
                onItemClickListener.onItemClick(filterList.get(holder.getAbsoluteAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView book_image;
        TextView tv_book_name, tv_barcode;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_book_name = itemView.findViewById(R.id.tv_book_name);
            tv_barcode = itemView.findViewById(R.id.tv_barcode);
            book_image = itemView.findViewById(R.id.book_image);
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                List<FastSearchBookModel> result;
                // An empty query returns the full list object itself, so clearing the search text
                // brings back every book.
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    List<FastSearchBookModel> filteredList = new ArrayList<>();
                    for (FastSearchBookModel row : list) {
                        // Both sides are lowercased, so for example the query "harry" matches the
                        // name "Harry Potter".
                        if (row.getUname1().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    // The filtered list is only returned here; publishResults assigns it on the
                    // UI thread, which is the assignment the UI relies on.
                    result = filteredList;
                }
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filterList = (List<FastSearchBookModel>) filterResults.values;
                // With zero matches the empty list is still published, so the view clears, and a
                // toast tells the user why.
                if (filterList.size() == 0) {
                    CommonToast.showToast(context, "No Match Found.");
                }
                // A full refresh is used because the new list can differ from the old one at any
                // position.
                notifyDataSetChanged();
            }
        };
    }
}
