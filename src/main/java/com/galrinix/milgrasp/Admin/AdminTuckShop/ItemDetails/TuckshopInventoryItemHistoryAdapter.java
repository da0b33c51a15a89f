/*
 * Binds a list of ItemHistoryData to recycled rows of tuckshop_item_history_single_view. The
 * adapter keeps the caller's list by reference, so edits to that list appear only after the caller
 * notifies the adapter.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * The rows of an item's stock history: picture, name and code, who added the stock, and the date.
 */
public class TuckshopInventoryItemHistoryAdapter extends RecyclerView.Adapter<TuckshopInventoryItemHistoryAdapter.ViewHolder> {
    private final Context context;
    private final List<ItemHistoryData> datalist;

    public TuckshopInventoryItemHistoryAdapter(Context context, List<ItemHistoryData> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to supply layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tuckshop_item_history_single_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Text fields map by position: the item name goes in tv_title, the code in tv_code, and
        // the person who added the stock in tv_name.
        ItemHistoryData data = datalist.get(position);
        holder.tv_title.setText(data.getItem_name());
        holder.tv_code.setText(data.getItem_code());
        holder.tv_name.setText(data.getAssigned_by());
        holder.tv_date.setText(data.getDate());
        // The picture is requested at 50 by 50 with the CommonPicasso.pentry option, and a
        // recycled row gets its new image through this call.
        CommonPicasso.showImageWithPicasso(context, holder.ic_pic, data.getItem_pic(), 50, 50, CommonPicasso.pentry);
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_code, tv_name, tv_date;
        ImageView ic_pic;

        /**
         * Views are looked up once per holder, so binding does not repeat findViewById.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            ic_pic = itemView.findViewById(R.id.ic_pic);
        }
    }
}
