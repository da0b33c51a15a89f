/*
 * Shows lost books, one row per record with the borrower's picture, name, class or user type, book
 * title and price. The flag passed at construction chooses the row layout, and the subdomain is
 * read once when the adapter is built.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminLibraryHoriLostBookAdapter extends RecyclerView.Adapter<AdminLibraryHoriLostBookAdapter.ProductViewHolder> {


    private Context context;
    private List<Lostdatamodel> lostBookList;
    String burl;
    String flag;

    public AdminLibraryHoriLostBookAdapter(Context context, List<Lostdatamodel> lostBookList, String flag) {
        this.context = context;
        this.flag = flag;
        this.lostBookList = lostBookList;
        burl = CommonSubdomain.getSubdomain(context);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with a null root, so layout_ attributes on each layout's root view are
        // not applied as layout params.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v;
        // Both the "vertical" branch and the final fallback inflate the long layout, so only
        // "dashboard" produces a different row.
        if (flag == "dashboard") {
            v = inflater.inflate(R.layout.admin_library_lost_book, null);
        } else if (flag == "vertical") {
            v = inflater.inflate(R.layout.admin_library_lost_book_long, null);
        } else {
            v = inflater.inflate(R.layout.admin_library_lost_book_long, null);
        }
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        Lostdatamodel dto = lostBookList.get(position);

        String img_url = dto.getPic();

        holder.tv_username.setText(dto.getName());
        holder.tv_class.setText(dto.getClassorusertype());
        holder.tv_bookname.setText(dto.getBookname());
        // The price follows the currency symbol and a space; for example "300" shows as the symbol
        // plus " 300", and a null price prints as "null".
        holder.tv_price.setText("\u20b9 " + dto.getPrice());


        // The borrower picture is requested at 80 by 80 with the user image kind.
        CommonPicasso.showImageWithPicasso(context, holder.profilePic, img_url, 80, 80, CommonPicasso.user);

    }

    @Override
    public int getItemCount() {
        return lostBookList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {


        TextView tv_username, tv_class, tv_bookname, tv_price;
        ImageView profilePic;

        public ProductViewHolder(View itemView) {
            super(itemView);

            profilePic = itemView.findViewById(R.id.profilePic);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_class = itemView.findViewById(R.id.tv_class);
            tv_bookname = itemView.findViewById(R.id.tv_bookname);
            tv_price = itemView.findViewById(R.id.tv_price);

        }
    }
}
