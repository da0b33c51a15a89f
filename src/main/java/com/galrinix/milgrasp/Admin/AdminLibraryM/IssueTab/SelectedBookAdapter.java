/*
 * Shows the books already picked for issue and lets each one be removed. The adapter holds the
 * caller's list object, not a copy, so a removal here also shrinks the list the caller sees. After
 * a removal, the listener is told which index went away.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class SelectedBookAdapter extends RecyclerView.Adapter<SelectedBookAdapter.ViewHolder> {

    Context context;
    List<SelectedBookModel> list;
    /**
     * Has no default value; setOnItemClickListener must run before any deselect tap, because the
     * handler calls it directly.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * pos is the index the book had before it was removed. By the time this runs the list has
         * already shifted, so list.get(pos) now returns the next book, or is past the end if the
         * last book was removed.
         */
        void onItemClick(int pos);
    }

    public SelectedBookAdapter(Context context, List<SelectedBookModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_selected_card_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String bookName = CommonValidation.getNonNullStringCustom(list.get(position).getBookname(), "NA");
        String authorName = CommonValidation.getNonNullStringCustom(list.get(position).getAuthors(), "NA");
        String category = CommonValidation.getNonNullStringCustom(list.get(position).getCategory(), "NA");
        String bookBarcode = CommonValidation.getNonNullStringCustom(list.get(position).getBookcode(), "NA");
        String bookImage = CommonValidation.getNonNullStringCustom(list.get(position).getImage(), "NA");

        holder.tv_book_name.setText(bookName);
        holder.tv_author.setText(authorName);
        holder.tv_category.setText(category);
        holder.tv_barcode.setText(bookBarcode);
        CommonPicasso.showImageWithPicasso(context, holder.book_image, bookImage, 70, 70, CommonPicasso.book);
        holder.deselect_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position goes stale once earlier items are removed
                int currentPosition = holder.getAbsoluteAdapterPosition();
                // The item is removed from the data before notifyItemRemoved, because RecyclerView
                // expects the adapter's data to already match the change it is told about. With
                // [A, B, C], tapping B's icon gives position 1, leaves [A, C] and reports 1.
                list.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                onItemClickListener.onItemClick(currentPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_book_name, tv_author, tv_category, tv_barcode;
        ImageView deselect_book, book_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_book_name = itemView.findViewById(R.id.tv_book_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_barcode = itemView.findViewById(R.id.tv_barcode);
            // Unlike AutoCompleteBookAdapter, this holder leaves the deselect icon at the layout's
            // own visibility and does not touch any checkbox.
            deselect_book = itemView.findViewById(R.id.deselect_book);
            tv_category = itemView.findViewById(R.id.tv_category);
            book_image = itemView.findViewById(R.id.book_image);
        }
    }
}
