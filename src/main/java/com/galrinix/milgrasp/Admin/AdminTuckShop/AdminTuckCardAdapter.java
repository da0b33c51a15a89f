/*
 * Backs a RecyclerView in one of two modes, chosen by modeValue: "category" (any case) is the
 * cart, and any other value lists an item's sizes. The cart constructor takes the total, badge and
 * pay views and the discount field. increaseItem, decreaseitem, removeItem and ClearCardCount
 * change counts on the shared TuckShopItem objects, and then cartChanged recomputes every view
 * from the whole list and passes the list to the host. The size constructor takes only a price
 * field, so the cart methods work only on an adapter built with the first constructor.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The till's cart ("category" mode): a row per item with its count and line price; the cart keeps
 * the item total, the badge count and the amount to pay (plus the discount field) in step, and tells
 * its host the list as it is given and after each change (cardListFinal). In "item size" mode it lists an item's sizes;
 * a tap writes the size's price into the price field and tells the host the size (onSelectSize).
 */
public class AdminTuckCardAdapter extends RecyclerView.Adapter<AdminTuckCardAdapter.ViewHolder> {

    public interface OnClickSize {
        /**
         * Gets the cart list itself, not a copy, with modeValue passed as onetime. It is called
         * from the constructor, from cartChanged and after a full data-set change.
         */
        void cardListFinal(List<TuckShopItem> cardList, String onetime);

        /**
         * Gets the tapped row's adapter position, which is RecyclerView.NO_POSITION (-1) if the
         * row is leaving the list.
         */
        void onSelectSize(int position);
    }

    private final Context context;
    /**
     * Fixed for the adapter's life, so every row binds in one mode and a recycled view never
     * switches mode.
     */
    private final String modeValue;
    private final OnClickSize clil;
    /**
     * The host's own list, changed in place by removeItem and ClearCardCount, so the host's
     * reference sees every change.
     */
    private final List<TuckShopItem> datalist;
    /**
     * Set only by the cart constructor and null in size mode.
     */
    private TextView tv_item_total, tv_badge_count, price_txt;
    /**
     * In size mode this holds the size price field, not a discount, and a tapped size writes its
     * price into it.
     */
    private EditText et_discount;

    public AdminTuckCardAdapter(Context context, String modeValue, OnClickSize clil, List<TuckShopItem> datalist,
                                TextView tv_item_total, TextView tv_badge_count, TextView price_txt, EditText et_discount) {
        this.context = context;
        this.modeValue = modeValue;
        this.clil = clil;
        this.datalist = datalist;
        this.tv_item_total = tv_item_total;
        this.tv_badge_count = tv_badge_count;
        this.price_txt = price_txt;
        this.et_discount = et_discount;
        // the host hears the cart as it is given and after each change it announces
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged fires only on notifyDataSetChanged. The notifyItemRemoved in
                // removeItem reaches the host through cartChanged instead.
                clil.cardListFinal(datalist, modeValue);
            }
        });
        // Runs before the first layout, so the host has the list as soon as the adapter exists,
        // even when it is empty.
        clil.cardListFinal(datalist, modeValue);
    }

    public AdminTuckCardAdapter(OnClickSize clil, Context context, String modeValue, List<TuckShopItem> datalist, EditText et_price_size) {
        this.context = context;
        this.modeValue = modeValue;
        this.clil = clil;
        this.datalist = datalist;
        // The size price field takes the et_discount slot. The three total views stay null and no
        // observer is registered.
        this.et_discount = et_price_size;
    }

    private boolean isCart() {
        // Case-insensitive, so "Category" also counts. modeValue must not be null, because this
        // call dereferences it.
        return modeValue.equalsIgnoreCase("category");
    }

    public void increaseItem(int position) {
        // The count just rises by one here, and cartChanged brings the totals along.
        datalist.get(position).setCount(datalist.get(position).getCount() + 1);
        cartChanged();
    }

    public void decreaseitem(int position) {
        // There is no floor, so the count can reach zero or below while the item stays listed;
        // only removeItem takes a row out.
        datalist.get(position).setCount(datalist.get(position).getCount() - 1);
        cartChanged();
    }

    public void removeItem(int position) {
        // Zeroes the count before removal, so anyone still holding this item object sees it out of
        // the cart.
        datalist.get(position).setCount(0);
        datalist.remove(position);
        // Animates just this row away; every later position shifts down by one.
        notifyItemRemoved(position);
        cartChanged();
    }

    /**
     * Empties the cart: every item in the given list loses its count, and the totals go to zero.
     */
    public void ClearCardCount(ArrayList<TuckShopItem> items) {
        // The given items can reach beyond the cart, so each one's count is reset before the cart
        // list itself is emptied.
        for (TuckShopItem item : items) {
            item.setCount(0);
        }
        datalist.clear();
        cartChanged();
    }

    private static float price(TuckShopItem item) {
        // Float.parseFloat throws NumberFormatException when mrp is not a number, e.g. "12 Rs";
        // "0" is the default passed to getNonNullStringCustom.
        return Float.parseFloat(CommonValidation.getNonNullStringCustom(item.getMrp(), "0"));
    }

    private void cartChanged() {
        // Example: mrp "12.5" with count 2 and mrp "5" with count 1 give total 30.00 and badge 3.
        // A discount of "5" then makes price_txt "25.0".
        float total = 0;
        int count = 0;
        for (TuckShopItem item : datalist) {
            total += item.getCount() * price(item);
            count += item.getCount();
        }
        // "%.2f" follows the default locale, so some devices show 30,00. price_txt uses
        // String.valueOf, so it shows 25.0 with no padding.
        tv_item_total.setText(String.format("%.2f", total));
        tv_badge_count.setText(String.valueOf(count));
        // The discount is read only when the cart changes, so editing the field alone does not
        // redo the amount here; a non-numeric discount throws.
        float discount = Float.parseFloat(CommonValidation.getNonNullStringCustom(et_discount.getText().toString(), "0"));
        price_txt.setText(String.valueOf(total - discount));
        // Runs last, so the host gets the list only after the views show the new totals.
        clil.cardListFinal(datalist, modeValue);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tuckshop_cart_single_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final TuckShopItem item = datalist.get(position);
        if (isCart()) {
            holder.tv_title.setText(item.getItemName());
            holder.tv_qty.setText(String.valueOf(item.getCount()));
            // The line price is count times unit price; for example, 3 × "12.5" shows 37.50.
            holder.tv_price.setText(String.format("%.2f", item.getCount() * price(item)));
        } else {
            holder.tv_title.setText(CommonValidation.getNonNullStringCustom(item.getSize_unit(), ""));
            // The quantity column is blanked in size mode, since sizes carry no count.
            holder.tv_qty.setText("");
            holder.tv_price.setText(CommonValidation.getNonNullStringCustom(item.getMrp(), ""));
            holder.itemView.setOnClickListener(view -> {
                // Writes the size's mrp into the price field before telling the host, so the host
                // sees the new price when onSelectSize runs.
                et_discount.setText(CommonValidation.getNonNullStringCustom(item.getMrp(), ""));
                // The position is read when the row is tapped, not when it was bound, so it stays
                // correct after rows move.
                clil.onSelectSize(holder.getAbsoluteAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both modes reuse the same row layout and these three views.
         */
        TextView tv_title, tv_qty, tv_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_qty = itemView.findViewById(R.id.tv_qty);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
