/*
 * Binds a list of TuckShopItem rows to editable quantity, price and unit fields plus a read-only
 * size count, and reports price and quantity to an optional Chnageseditvalue listener.
 * onBindViewHolder fills each row from its item, locks the fields when mode is "view", calls the
 * listener once with the bound values, then attaches TextWatchers that call it again on every edit
 * of quantity or price. The list is held by reference, so the caller owns it and must set a new
 * adapter or notify after changing it.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopItem;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AddItemQuantityAdapter extends RecyclerView.Adapter<AddItemQuantityAdapter.ViewHolder> {
    Context context;
    /**
     * Compared case-insensitively with "view". Any other value, such as the "Add" passed by the
     * add screen, leaves every field editable.
     */
    String mode;
    TuckshopInventoryItemDetailFragmentTwo activity;
    List<TuckShopItem> itemDetails;

    /**
     * Stays null when the three-argument constructor is used. Every call site checks for null, so
     * edits are then simply not reported.
     */
    private Chnageseditvalue chnageseditvalue;

    public AddItemQuantityAdapter(Context context, List<TuckShopItem> jsondata, String mode) {
        this.itemDetails = jsondata;
        this.context = context;
        this.mode = mode;
    }

    /**
     * Use this constructor when a screen needs live price and quantity values from the rows.
     */
    public AddItemQuantityAdapter(Context context, List<TuckShopItem> jsondata, String mode, Chnageseditvalue chnageseditvalue) {
        this.itemDetails = jsondata;
        this.context = context;
        this.mode = mode;
        this.chnageseditvalue = chnageseditvalue;
    }

    @Override
    public AddItemQuantityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quantitiy_add_item_singleview, parent, false);
        AddItemQuantityAdapter.ViewHolder vh = new AddItemQuantityAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final AddItemQuantityAdapter.ViewHolder holder, int position) {
        TuckShopItem alldata = itemDetails.get(position);
        // Each value goes through CommonValidation.getNonNullStringCustom with "N/A" as its second
        // argument before it is shown.
        String mrp = CommonValidation.getNonNullStringCustom(alldata.getMrp(), "N/A");
        String qtyAvailabe = CommonValidation.getNonNullStringCustom(alldata.getQtyAvailable(), "N/A");
        String size_unit = CommonValidation.getNonNullStringCustom(alldata.getSize_unit(), "N/A");
        String size_count = CommonValidation.getNonNullStringCustom(alldata.getSize_count(), "N/A");

        // The mode is fixed per adapter, so every row of one adapter gets the same treatment.
        // Views that are not focusable cannot receive typing, which is why the watchers below do
        // nothing in practice in view mode.
        if (mode.equalsIgnoreCase("view")) {
            holder.et_qty.setBackgroundColor(Color.TRANSPARENT);
            holder.et_price.setBackgroundColor(Color.TRANSPARENT);
            holder.et_qty_unit.setBackgroundColor(Color.TRANSPARENT);
            holder.et_qty.setFocusable(false);
            holder.et_price.setFocusable(false);
            holder.et_qty_unit.setFocusable(false);
        }

        holder.et_qty.setText(qtyAvailabe);
        holder.et_price.setText(mrp);

        // The size count goes into a TextView and is display-only. The unit goes into an EditText.
        holder.et_size.setText(size_count);
        holder.et_qty_unit.setText(size_unit);

        // This runs after setText and before this bind's watchers are attached. The listener
        // therefore receives the bound strings once, and the setText calls above do not fire this
        // bind's own watchers.
        if (chnageseditvalue != null) {
            chnageseditvalue.onClick12(holder.et_price.getText().toString(), holder.et_qty.getText().toString());
        }
        holder.et_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chnageseditvalue != null) {
                    // Pairs the new quantity with the price currently in the row, so the listener
                    // always gets both values. For example, with price "20" and a quantity typed
                    // as "5", the call is onClick12("20", "5").
                    chnageseditvalue.onClick12(holder.et_price.getText().toString(), s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        holder.et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chnageseditvalue != null) {
                    // Mirrors the quantity watcher. A new price such as "25" is sent together with
                    // the current quantity text.
                    chnageseditvalue.onClick12(s.toString(), holder.et_qty.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size. An empty list shows no rows.
        return itemDetails.size();
    }

    /**
     * Caches the four field views of one row so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView et_size;
        EditText et_qty_unit;
        EditText et_price, et_qty;

        public ViewHolder(View v) {
            super(v);

            et_size = (TextView) v.findViewById(R.id.et_size);
            et_qty_unit = (EditText) v.findViewById(R.id.et_qty_unit);
            et_price = (EditText) v.findViewById(R.id.et_price);
            et_qty = (EditText) v.findViewById(R.id.et_qty);

        }
    }


    // Receives the current price and quantity whenever either field changes
    public interface Chnageseditvalue {
        /**
         * The price comes first and the quantity second, matching every call in onBindViewHolder.
         */
        void onClick12(String et_price, String et_qty);

    }

}
