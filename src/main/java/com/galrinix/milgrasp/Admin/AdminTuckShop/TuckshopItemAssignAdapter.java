/*
 * Lists tuck shop items, each with an active switch, a quantity field and a running total, and
 * records each edit on its TuckShopItem. An edit sets the item's selected state or quantity and
 * marks ischanges as "1". The shared update button is given a new listener on every bind. Each
 * listener scans the whole itemList, so it does not matter which row was bound last. On a press it
 * gathers the id, typed quantity and a status code of every changed item into three parallel
 * lists, and hands them to the activity through OnClickSize.cardListFinal. The nested pager
 * adapter pages through two fixed layouts and does not touch the item list.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TuckshopItemAssignAdapter extends RecyclerView.Adapter<TuckshopItemAssignAdapter.ViewHolder> {

    /**
     * The caller's list. Edits change its items in place, which is how the update button later
     * finds them.
     */
    private List<TuckShopItem> itemList;
    Context context;
    /**
     * Set from the activity argument, so TuckshopItemAssignActivity must implement OnClickSize for
     * this class to compile.
     */
    OnClickSize click;
    TuckShopItem list4;
    List<String> threadSafeList;
    Button btn_update;
    /**
     * The three lists are created once and passed to cardListFinal as the same objects. A receiver
     * keeping references will see them cleared and refilled on the next press.
     */
    ArrayList<String> list1, list2, list3,chnages_list;
    /**
     * Page layouts used only by MyViewPagerAdapter.
     */
    private int[] layouts;

    /**
     * cardListFinal receives parallel lists in which index i of each describes the same item.
     * onSelectSize is not called anywhere in this adapter.
     */
    public interface OnClickSize{
        void onSelectSize(int pos);
        void cardListFinal(List<String> final_list, List<String> qtyList,List<String> ischanges_list);

    }




    public TuckshopItemAssignAdapter(TuckshopItemAssignActivity tuckshopItemAssignActivity, Context context, List<TuckShopItem> itemList, Button btn_update) {

        this.context = context;
        this.itemList = itemList;
        this.click = tuckshopItemAssignActivity;
        this.btn_update = btn_update;

        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        chnages_list = new ArrayList<>();

        layouts = new int[]{
                R.layout.welcome_slide2,
                R.layout.welcome_slide3};

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tuck_item_assign_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        String ItemName = CommonValidation.getNonNullStringCustom(itemList.get(position).getItemName(), "No Name");
        String mrp = CommonValidation.getNonNullStringCustom(itemList.get(position).getMrp(), "0");
        String item_img = CommonValidation.getNonNullStringCustom(itemList.get(position).getImage(), "0");
        String is_active = CommonValidation.getNonNullStringCustom(itemList.get(position).getIs_active(), "0");
        String available_qty = CommonValidation.getNonNullStringCustom(itemList.get(position).getQtyAvailable(), "0");

        final TuckShopItem tuckShopitem = itemList.get(position);


        // The tag lets the click listener get at the bound item.
        holder.chkSelected2.setChecked(itemList.get(position).isSelected());
        holder.chkSelected2.setTag(itemList.get(position));


        // The loop body ignores i, so it sets the same state getItemCount() times; the switch ends
        // up showing "is_active" inverted, with "1" unchecked and "0" checked, which replaces the
        // value set from isSelected above for an item the user has not changed yet.
        for (int i = 0; i < getItemCount() && !"1".equals(tuckShopitem.isIschanges()); i++) {
            if (is_active.equals("1")) {
                holder.chkSelected2.setChecked(false);
                tuckShopitem.setSelected(false);

            } else if (is_active.equals("0")) {
                holder.chkSelected2.setChecked(true);
                tuckShopitem.setSelected(true);

            }

        }



        holder.tv_item_name.setText(ItemName);
        holder.tv_item_mrp.setText(mrp);
        holder.tv_qty_from_server.setText(available_qty);
        // The total starts equal to the server quantity and is updated only when the typed
        // quantity changes.
        holder.et_tot_quantity.setText(available_qty);
        holder.et_quantity.setTag(tuckShopitem);
        // Each bind resets the typed quantity to "0"; the watcher from the previous bind is removed
        // first, so it cannot write to the item bound earlier.
        if (holder.quantityWatcher != null) {
            holder.et_quantity.removeTextChangedListener(holder.quantityWatcher);
        }
        // The new watcher is attached only after this reset, so showing "0" neither marks the item
        // changed nor overwrites its stored quantity.
        holder.et_quantity.setText("0");


        holder.quantityWatcher = new TextWatcher() {
            @Override
            public  void onTextChanged(CharSequence s, int start, int before, int count) {

                // Integer.parseInt throws on text that is not a whole number. For example, a
                // server quantity of "10" with "5" typed shows a total of 15.
                int typed_qty=Integer.parseInt(CommonValidation.getNonNullStringCustom(s.toString(), "0"));
                String itemQty = CommonValidation.getNonNullStringCustom(s.toString(), "0");
                // The item stores the typed amount, not the total shown beside it.
                tuckShopitem.setItemQuantity(itemQty);
                tuckShopitem.setIschanges("1");
                // The base is read back from the TextView filled at bind time, not from the item.
                int qty_from_Server=Integer.parseInt(CommonValidation.getNonNullStringCustom(holder.tv_qty_from_server.getText().toString(), "0"));
                int total_qty = qty_from_Server + typed_qty;

                holder.et_tot_quantity.setText(total_qty+"");

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.et_quantity.addTextChangedListener(holder.quantityWatcher);





        holder.chkSelected2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchCompat item2 = (SwitchCompat) v;
                TuckShopItem country = (TuckShopItem) item2.getTag();

                // Any tap marks the item changed, even one that flips the switch back to its
                // earlier state, so it is still sent on update.
                tuckShopitem.setIschanges("1");
                if (item2.isChecked()) {
                    tuckShopitem.setSelected(true);
                } else {
                    tuckShopitem.setSelected(false);

                }
            }
        });

        CommonPicasso.showImageWithPicasso(context, holder.item_img, item_img, 70, 70, CommonPicasso.user);



        // Each bind replaces the button's previous listener. Every version behaves the same
        // because it reads itemList rather than this row.
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                list1.clear();
                list2.clear();
                list3.clear();
                for (int i = 0; i < itemList.size(); i++){

                    // Items never edited are skipped. For example, with three items where only the
                    // second was changed, each list ends up with one entry.
                    String is_changes = CommonValidation.getNonNullStringCustom(itemList.get(i).isIschanges(), "0");
                    if (is_changes.equalsIgnoreCase("1")) {

                        // list1 to list3 are fields, cleared at the start of each press.
                        list1.add(itemList.get(i).getId());
                        list2.add(itemList.get(i).getItemQuantity());

                        if(itemList.get(i).isSelected()){
                            list3.add("0"); // inactive
                        }else{
                            list3.add("1"); //  active
                        }
                    }


                }

                // The callback runs once, after all changed items are gathered.
                if (!list1.isEmpty()) {

                    click.cardListFinal(list1, list2, list3);

                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_item_name, tv_item_mrp, tv_qty_from_server;
        TextView et_tot_quantity;
        EditText et_quantity;
        CircleImageView item_img;
        SwitchCompat chkSelected2;
        TextWatcher quantityWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            chkSelected2 = (SwitchCompat) itemView.findViewById(R.id.chkSelected2);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_mrp = itemView.findViewById(R.id.tv_item_mrp);

            item_img = itemView.findViewById(R.id.item_img);
            tv_qty_from_server = itemView.findViewById(R.id.tv_qty_from_server);
            et_quantity = itemView.findViewById(R.id.et_quantity);
            et_tot_quantity = itemView.findViewById(R.id.et_tot_quantity);

        }
    }


    /**
     * Inflates one page per entry in layouts and adds it to the container. The view itself is
     * returned as the page key, so isViewFromObject is an identity check and destroyItem removes
     * that same view.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
