/*
 * Binds a list of library book records into RecyclerView rows inflated from
 * library_all_books_view. Each ViewHolder looks up its row widgets once, when the row is created.
 * onBindViewHolder then fills those widgets from the record at the bound position. Every field
 * passes through CommonValidation.getNonNullStringCustom with a fallback string before it is
 * shown.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.BookList;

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

public class LibraryBooksAdapter extends RecyclerView.Adapter<LibraryBooksAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list reach the rows only
     * after the adapter is notified, and getItemCount always reads its current size.
     */
    List<LibraryAllBookModel> bookList;

    public LibraryBooksAdapter(Context context,List<LibraryAllBookModel> bookList){
        this.context = context;
        this.bookList = bookList;
    }

    @NonNull
    @Override
    public LibraryBooksAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches each row to the list
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.library_all_books_view,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LibraryBooksAdapter.ViewHolder holder, int position) {

        // The image gets an empty fallback while text fields get "NA"; the two counts get "0" so
        // the ratio below still reads as numbers.
        String image = CommonValidation.getNonNullStringCustom(bookList.get(position).getImage(),"");
        String bookname = CommonValidation.getNonNullStringCustom(bookList.get(position).getBookname(),"NA");
        String bookcode = CommonValidation.getNonNullStringCustom(bookList.get(position).getBookcode(),"NA");
        String authors = CommonValidation.getNonNullStringCustom(bookList.get(position).getAuthors(),"NA");
        String publisher = CommonValidation.getNonNullStringCustom(bookList.get(position).getPublishername(),"NA");
        String binding = CommonValidation.getNonNullStringCustom(bookList.get(position).getBindingtype(),"NA");
        String category = CommonValidation.getNonNullStringCustom(bookList.get(position).getBookcategoary(),"NA");

        String bookcount = CommonValidation.getNonNullStringCustom(bookList.get(position).getBookcount(),"0");
        // Shown as available over total, e.g. an available count of "3" and a book count of "10"
        // give "3/10"; either side with no value uses the "0" fallback instead.
        String bookcountavl_on_total = CommonValidation.getNonNullStringCustom(bookList.get(position).getBookcountavl(),"0")+"/"+bookcount;
        // The thumbnail is requested at 70 by 70, with CommonPicasso.book passed as the last
        // argument.
        CommonPicasso.showImageWithPicasso(context,holder.thumbnail,image,70,70,
                CommonPicasso.book);
        holder.title.setText(bookname);
        holder.tv_author.setText(authors);
        holder.tv_publisher.setText(publisher);
        holder.tv_binding.setText(binding);
        holder.tv_subject.setText(category);
        holder.tv_book_count.setText(bookcountavl_on_total);
        holder.tv_book_code.setText(bookcode);
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size at the moment RecyclerView asks.
        return bookList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        protected ImageView thumbnail;
        protected TextView title;
        protected TextView tv_author;
        protected TextView tv_publisher;
        protected TextView tv_subject;
        protected TextView tv_binding;
        ImageView ic_call;
        TextView tv_book_count;
        TextView tv_book_count_avl;
        protected TextView tv_book_code;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder and reused each time the holder is rebound to
            // another position.
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            title = (TextView) itemView.findViewById(R.id.title);
            tv_author = (TextView)itemView.findViewById(R.id.tv_author);
            tv_publisher = (TextView)itemView.findViewById(R.id.tv_publisher);
            tv_subject = (TextView)itemView.findViewById(R.id.tv_subject);
            tv_binding = (TextView)itemView.findViewById(R.id.tv_binding);
            tv_book_count = (TextView) itemView.findViewById(R.id.tv_book_count);
            ic_call = (ImageView) itemView.findViewById(R.id.ic_call);
            tv_book_count_avl = (TextView) itemView.findViewById(R.id.tv_book_count_avl);
            tv_book_code = (TextView)itemView.findViewById(R.id.tv_book_code);
        }
    }
}
