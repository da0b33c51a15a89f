/*
 * Shows the lines of one tuck shop order in a RecyclerView, built from parallel string lists (ids,
 * quantities, amounts, names, image URLs) that share one position index. main_size picks between
 * two row layouts. The first constructor leaves datalist null, and its rows show only picture,
 * name, quantity and amount. The second constructor also takes datalist and a position; its rows
 * add a line total (amount times quantity) and the warehouse, category and note of the datalist
 * entry at that position. onBindViewHolder picks between these two modes on each call by checking
 * whether datalist is null.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class TuckShopShowSubOrderAdapter extends RecyclerView.Adapter<TuckShopShowSubOrderAdapter.ViewHolder> {




    /**
     * Read by onBindViewHolder with the row position. item_id_list sets the row count, so each of
     * the other lists must be at least as long.
     */
    List<String> item_id_list;
    List<String> ItemQuantity_list;
    List<String> ItemAmount_list;
    List<String> ItemName_list;
    List<String> ItemImage_list;
    /**
     * Null selects the simple bind branch. When it is set, only the entry at main_pos is read
     * during binding.
     */
    List<TuckShopItem> datalist;

    TuckShopShowSubOrderAdapter adapter;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    private List<TuckShopItem> cardlist;
    Context context;
    /**
     * Compared case-insensitively to "Big" in both onCreateViewHolder and onBindViewHolder. Any
     * other value gives the small layout, and it must not be null because equalsIgnoreCase is
     * called on it.
     */
    String main_size;
    String price;
    int main_pos  = 0;

    /**
     * Scratch value rewritten on every bind. It holds nothing between rows.
     */
    int count = 0;
    String qty,mod,modeValue;

    List<TuckShopItem> tempshopData;
    int t = 0;

    public TuckShopShowSubOrderAdapter(Context context, String size, List<String> item_id_list,
                                       List<String> ItemQuantity_list, List<String> ItemAmount_list,
                                       List<String> ItemName_list, List<String> ItemImage_list) {

        this.context = context;
        this.item_id_list = item_id_list;
        this.ItemQuantity_list = ItemQuantity_list;
        this.ItemAmount_list = ItemAmount_list;
        this.ItemName_list = ItemName_list;
        this.ItemImage_list = ItemImage_list;
        this.main_size = size;
    }

    /**
     * position is stored as main_pos, so every row shows the warehouse, category and note of that
     * single datalist entry rather than one entry per row.
     */
    public TuckShopShowSubOrderAdapter(Context context, String size, List<TuckShopItem> datalist, int position, List<String> item_id_list,
                                       List<String> ItemQuantity_list, List<String> ItemAmount_list,
                                       List<String> ItemName_list, List<String> ItemImage_list) {

        this.context = context;
        this.item_id_list = item_id_list;
        this.ItemQuantity_list = ItemQuantity_list;
        this.ItemAmount_list = ItemAmount_list;
        this.ItemName_list = ItemName_list;
        this.ItemImage_list = ItemImage_list;
        this.datalist = datalist;
        this.main_pos = position;
        this.main_size = size;

    }


    @Override
    public TuckShopShowSubOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // "big" or "BIG" also selects the big layout. The view type is ignored, so every row of
        // one adapter uses the same layout.
        if(main_size.equalsIgnoreCase("Big")){
             view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.admin_staff_order_single_view_big, parent, false);

        }
        else{
             view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.admin_staff_order_single_view, parent, false);
        }

        return new TuckShopShowSubOrderAdapter.ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(final TuckShopShowSubOrderAdapter.ViewHolder holder, final int position) {

        if (datalist ==  null){
            price = "";

            CommonPicasso.showImageWithPicasso(context, holder.ic_item_pic, ItemImage_list.get(position), 80, 80, CommonPicasso.user);
            holder.tv_title.setText(CommonValidation.getNonNullStringCustom(ItemName_list.get(position), "Not Available"));

            // Integer.parseInt throws NumberFormatException on a null or non-numeric quantity.
            // Because count is reset to 0 right after, a quantity of "3" shows as "3" on every
            // bind rather than accumulating.
            count +=Integer.parseInt( ItemQuantity_list.get(position));
            holder.tv_item_count.setText(count+"");
            count = 0;


            // The amount is shown exactly as received, with "0" passed as the fallback.
            String amount = ItemAmount_list.get(position);

            holder.tv_item_amt.setText(CommonValidation.getNonNullStringCustom(amount,"0"));

            holder.tv_note.setVisibility(View.GONE);


        }else {
            price = "";
            tempshopData = datalist;

            CommonPicasso.showImageWithPicasso(context, holder.ic_item_pic, ItemImage_list.get(position), 80, 80, CommonPicasso.user);
            // These values come from datalist.get(main_pos), not datalist.get(position), so they
            // are the same on every row.
            String subcate = CommonValidation.getNonNullStringCustom(datalist.get(main_pos).getWarehousename(), "");
            String catename = CommonValidation.getNonNullStringCustom(datalist.get(main_pos).getCategory(), "");

            String itemnote = CommonValidation.getNonNullStringCustom(datalist.get(main_pos).getItemNote(), "");

            holder.tv_title.setText(CommonValidation.getNonNullStringCustom(ItemName_list.get(position), "Not Available"));
            count = Integer.parseInt(ItemQuantity_list.get(position));
            // Parsing as float changes how the value looks: "12" is shown as "12.0" through
            // String.valueOf below. Float.parseFloat throws if the fallback-applied text is not
            // numeric.
            float amount = Float.parseFloat(CommonValidation.getNonNullStringCustom(ItemAmount_list.get(position), "0"));
            holder.tv_item_count.setText(count + "");
            try {
                holder.tv_item_amt.setText(CommonValidation.getNonNullStringCustom(String.valueOf(amount), "0"));
            } catch (Exception e) {

            }

            // The line-total view is made visible only for the big layout. Otherwise it keeps
            // whatever visibility the layout gives it.
            if (main_size.equalsIgnoreCase("Big")) {
                holder.tv_item_mrp.setVisibility(View.VISIBLE);
            }

            // The unit amount is multiplied by the quantity as is, e.g. amount "12.6" and quantity
            // "3" give about 37.8.
            float currentamount = amount * count;

            try {
                holder.tv_item_mrp.setText(CommonValidation.getNonNullStringCustom(String.valueOf(currentamount), "0"));
                // Joins both parts as "warehouse (category)". For example "Main" and "Snacks" give
                // "Main (Snacks)", and two empty values give " ()".
                holder.tv_type.setText(CommonValidation.getNonNullStringCustom(subcate + " (" + catename + ")", "0"));
            } catch (Exception e) {

            }

            if (itemnote != "") {
                holder.tv_note.setText(CommonValidation.getNonNullStringCustom(itemnote, "0"));
            } else {
                holder.tv_note.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public int getItemCount() {
        // Only item_id_list sets the count, so an item added with addall does not change how many
        // rows are shown.
        return item_id_list.size();
    }

    /**
     * Appends at the end of datalist and redraws every row. Only datalist.get(main_pos) is read
     * during binding, so the new entry appears only if it lands at that index.
     */
    public void addall(TuckShopItem messageData) {
        datalist.add(datalist.size(), messageData);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per inflation. All lookups are shared by both row layouts, so
     * each layout needs views with these ids wherever they are used.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_type, tv_item_amt, tv_item_mrp, tv_item_count, tv_note;

        ImageView ic_item_pic, ic_edit;
        RelativeLayout rel_outof_stock;
        CardView cardView;


        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_note = itemView.findViewById(R.id.tv_note);
            tv_item_amt = itemView.findViewById(R.id.tv_item_amt);
            tv_item_count = itemView.findViewById(R.id.tv_item_count);
            tv_type = itemView.findViewById(R.id.tv_type);
            ic_item_pic = itemView.findViewById(R.id.ic_pic);
            ic_edit = itemView.findViewById(R.id.ic_edit);
            tv_item_mrp = itemView.findViewById(R.id.tv_item_mrp);



        }
    }
}
