/*
 * Shows tuck-shop inventory items as cards in a RecyclerView on an admin dashboard and turns taps
 * into quantity changes sent to a QuantityChangeListener. onBindViewHolder fills each card, then
 * uses the item's flags (size, editable amount, note, quantity, usage type) and its stock against
 * the fragment's current cart count to pick one path: add a unit directly, open the
 * CustomSizepopup dialog, or open a common quantity-update dialog. CustomSizepopup loads the
 * item's sizes over Retrofit into dataTuckShop, and its confirm actions go through
 * SubmitCusmizeSize. filter narrows datalist using the snapshot taken in the constructor. A
 * nonzero flag makes binding itself replay a +1 or -1 change once per item id.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTuckShop.AdminTuckCardAdapter.OnClickSize;
import com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails.TuckshopInventoryItemDetailActivity;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminTuckShophelperAdapter extends RecyclerView.Adapter<AdminTuckShophelperAdapter.ViewHolder> implements OnClickSize {
    /**
     * Set to datalist on every category bind, so tempshopData.get(position) is the same object as
     * datalist.get(position) when it is passed to the quantity listener.
     */
    List<TuckShopItem> tempshopData;

    /**
     * Size entries for the item whose dialog was opened most recently, filled by the
     * getItemSizefromId response. It stays null until a response arrives with no error and a
     * non-null result, and it is the list SubmitCusmizeSize indexes into.
     */
    List<TuckShopItem> dataTuckShop;

    /**
     * Receives every quantity change as id, delta, unit price, item, position and a mode string.
     * The mode is "0" for direct taps and replays and "1" for dialog submissions.
     */
    QuantityChangeListener mQcl;

    Context context;

    /**
     * Passed to each size card adapter built in CustomSizepopup, so size-card callbacks go to this
     * caller-supplied listener and not to this adapter's own onSelectSize.
     */
    OnClickSize clil;
    /**
     * datalist is the caller's list object itself, so the clear and add calls in filter also
     * change the list the caller holds.
     */
    private List<TuckShopItem> datalist,cardlist;
    /**
     * Copy of datalist taken at construction. filter rebuilds datalist only from this copy.
     */
    private ArrayList<TuckShopItem> arraylist;
    /**
     * These fields are overwritten on every bind, so between binds they hold the values of the
     * last item bound. sh_code holds the item's size id.
     */
    String modeValue, price,qty,category,sh_code,mod;
    /**
     * Last value parsed from the size field in the dialog. Only the text watcher on et_price_size
     * writes it.
     */
    float ed_price;
    UserDataSQLite userDataSQLite;
    ProgressDialog progressDialog;
    RecyclerView rv_card_item;
    /**
     * sizepos is the index into dataTuckShop that every dialog confirm passes to
     * SubmitCusmizeSize, and it starts at -1. datasize is stored here and not read anywhere in
     * this class.
     */
    int sizepos = -1,datasize=0;
    AdminTuckCardAdapter cardAdapter;
    List<TuckShopItem> carddatalist;
    SearchView searchView;
    TuckShopDashboardFragment fragment;
    /**
     * The sign of flag selects what binding replays: positive replays +1, negative replays -1, and
     * zero replays nothing.
     */
    int flag=0;
    String date ="";
    ImageView badge_count;
    /**
     * Together these decide whether the quantity and category rows show on a card (see
     * onBindViewHolder).
     */
    String  is_over_all_search,searchkey;


    Boolean onetime = true;
    /**
     * Item ids whose flag replay has already run. add returns false for an id already present, so
     * each id replays at most once for the life of this adapter.
     */
    private final Set<String> flagHandled = new HashSet<>();

    /**
     * userDataSQLite is created only when context is non-null, and CustomSizepopup reads the
     * session from it. The adapter therefore needs a non-null context before any dialog can open.
     * When datalist is null, arraylist stays empty.
     */
    public AdminTuckShophelperAdapter(TuckShopDashboardFragment fragment, Context context, String modeValue, List<TuckShopItem> datalist, int datasize, QuantityChangeListener mQcl, OnClickSize clil, RecyclerView rv_card_item, AdminTuckCardAdapter cardAdapter, ImageView badge_count,SearchView searchView,List<TuckShopItem> carddatalist, String searchkey,String is_over_all_search,int flag,String date) {
        this.context = context;
        this.fragment=fragment;
        this.datalist = datalist;
        this.modeValue = modeValue;
        this.mQcl = mQcl;
        this.rv_card_item = rv_card_item;
        this.badge_count = badge_count;
        this.cardAdapter = cardAdapter;
        if (context!=null){
            userDataSQLite = new UserDataSQLite(context);
            progressDialog = new ProgressDialog(context);
        }

        this.clil = clil;

        //Dashboard SearchView
        arraylist = new ArrayList<>();

        if (this.datalist!=null) {
            arraylist.addAll(this.datalist);
        }
        this.searchView=searchView;
        this.carddatalist=carddatalist;
        this.datasize = datasize;
        this.searchkey=searchkey;
        this.is_over_all_search=is_over_all_search;
        this.flag=flag;
        this.date=date;


    }

    @Override
    public void cardListFinal(List<TuckShopItem> cardList, String onetime) {
        this.carddatalist = cardList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (modeValue.equalsIgnoreCase("category")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_tab_category_single_view, parent, false);
        }

        return new ViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // item and position are captured here at bind time. The click and long-click listeners use
        // these captured values, not the holder's current position.
        final TuckShopItem item = datalist.get(position);
        if (modeValue.equalsIgnoreCase("category")) {
            price = "";
            tempshopData = datalist;


            // Each flag defaults to "0" when missing, so an absent flag counts as off. Only the
            // exact value "1" (case ignored) turns a flag on.
            String issize = CommonValidation.getNonNullStringCustom(item.getIssize(), "0");
            String size_id = CommonValidation.getNonNullStringCustom(item.getSize_id(), "0");
            String is_ask_for_amount = CommonValidation.getNonNullStringCustom(item.getAsk_for_editable_amt(), "0");
            String is_ask_for_note = CommonValidation.getNonNullStringCustom(item.getAsk_for_note(), "0");
            String is_ask_for_usage_type = CommonValidation.getNonNullStringCustom(item.getAsk_for_usage_type(), "0");
            String is_ask_for_quantity = CommonValidation.getNonNullStringCustom(item.getAsk_for_quantity(), "0");
            // Missing MRP and quantity default to "0", so Float.parseFloat and Integer.parseInt
            // later get a number and not null.
            price = CommonValidation.getNonNullStringCustom(item.getMrp(), "0");
            qty = CommonValidation.getNonNullStringCustom(item.getQtyAvailable(),"0");
            category = CommonValidation.getNonNullStringCustom(item.getCategory(),"");
            sh_code = CommonValidation.getNonNullStringCustom(item.getSize_id(), "");


            holder.tv_name.setText(item.getItemName());
            holder.tv_price.setText(price);

            // The quantity, category and size-code rows show only when there is no search key and
            // is_over_all_search is "1". For example, searchkey "" with is_over_all_search "1"
            // shows them, and searchkey "pen" hides them.
            if (searchkey.equalsIgnoreCase("") && is_over_all_search.equalsIgnoreCase("1")){
                holder.layout_qty.setVisibility(View.VISIBLE);
                holder.layout_category.setVisibility(View.VISIBLE);
                holder.tv_qty.setText(qty);
                holder.tv_category.setText(category);
                holder.tv_sh_code.setText(sh_code);
            }else {
                holder.layout_qty.setVisibility(View.GONE);
                holder.layout_category.setVisibility(View.GONE);
            }

            // Loads the item image at 120 by 125 into the card.
            CommonPicasso.showImageWithPicasso(context, holder.img, item.getImage(), 120, 125, CommonPicasso.pentry);

            // A missing inventory_control is treated as "1", meaning controlled. When control is
            // off, the out-of-stock overlay is hidden.
            if (CommonValidation.getNonNullStringCustom(item.getInventory_control(), "1").equalsIgnoreCase("1")) {
                // Under inventory control, stock "0" or a negative number shows the out-of-stock
                // overlay and "5" hides it. Only controlled items are checked.
                if (Integer.parseInt(CommonValidation.getNonNullStringCustom(item.getQtyAvailable(), "0")) <= 0) {
                    holder.rel_outof_stock.setVisibility(View.VISIBLE);
                } else {
                    holder.rel_outof_stock.setVisibility(View.GONE);
                }
            } else {
                holder.rel_outof_stock.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the dashboard search focus first, so the keyboard does not stay up
                    // over the dialogs opened below.
                    searchView.clearFocus();
                    String price = CommonValidation.getNonNullStringCustom(item.getMrp(), "0");

                    String inventory_control = CommonValidation.getNonNullStringCustom(item.getInventory_control(), "1");
                    int QtyAvailable = Integer.parseInt(CommonValidation.getNonNullStringCustom(item.getQtyAvailable(), "0"));


                    if (inventory_control.equalsIgnoreCase("1")) {
                        int Count = 0;
                        // Reloads the cart from the fragment on every tap, so Count reflects
                        // additions made since this card was bound.
                        carddatalist = fragment.getcardlist();
                        // Count is the cart quantity for this item id, or 0 if the item is not in
                        // the cart. If the cart holds the id more than once, the last match wins.
                        for (int i = 0; i < carddatalist.size(); i++) {
                            if (item.getId().equalsIgnoreCase(carddatalist.get(i).getId())) {
                                Count = carddatalist.get(i).getCount();
                            }
                        }

                        // Opens at most one customisation dialog: the first flag set to "1",
                        // checked in the order size, amount, note, quantity. Usage type is not
                        // checked on a tap.
                        if (issize.equalsIgnoreCase("1")) {
                            CustomSizepopup(position, holder, "");
                        } else if (is_ask_for_amount.equalsIgnoreCase("1")) {
                            CustomSizepopup(position, holder, "edit mrp");
                        } else if (is_ask_for_note.equalsIgnoreCase("1")) {
                            CustomSizepopup(position, holder, "edit note");
                        } else if (is_ask_for_quantity.equalsIgnoreCase("1")) {
                            CustomSizepopup(position, holder, "edit quantity");
                            // Hides the soft keyboard right after the quantity dialog opens, even
                            // though that dialog requests focus for its quantity field.
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(holder.itemView.getWindowToken(), 0);
                        }

                        // This is a plain QtyAvailable > Count test, and it runs even when a
                        // dialog has just opened above. Example: 5 available with 4 in the cart
                        // adds a unit; 5 available with 5 in the cart opens the common
                        // quantity-update dialog. An out-of-stock item with a flag set opens both
                        // dialogs.
                        if (Integer.parseInt(CommonValidation.getNonNullStringCustom(QtyAvailable + "", "0")) > Count) {
                            // A unit is added directly only when none of the four customisation
                            // flags is on; otherwise the dialog handles the item.
                            if (issize.equalsIgnoreCase("0") && is_ask_for_quantity.equalsIgnoreCase("0") && is_ask_for_note.equalsIgnoreCase("0") && is_ask_for_amount.equalsIgnoreCase("0")) {
                                // Updates the item's local count before telling the listener, so a
                                // rebind sees the new count. The listener gets delta 1, the MRP as
                                // unit price and mode "0".
                                int countf = datalist.get(position).getCount();
                                datalist.get(position).setCount(countf + 1);
                                mQcl.onQuantityChange(datalist.get(position).getId(), 1, Float.parseFloat(price), tempshopData.get(position), position, "0");
                            }
                        } else {
                            CommonDialogs.UpdateQuantityTuckshop(context, AdminTuckShophelperAdapter.this, datalist, position, datalist.get(position).getId(), datalist.get(position).getQtyAvailable(),date);

                        }
                    } else {
                        // Without inventory control there is no stock check, and only the size
                        // flag matters. Amount, note and quantity flags are ignored here. An
                        // issize value other than "0" or "1" does nothing.
                        if (issize.equalsIgnoreCase("1")) {
                            CustomSizepopup(position, holder, "");
                        } else if (issize.equalsIgnoreCase("0")) {
                            int countf = datalist.get(position).getCount();
                            datalist.get(position).setCount(countf + 1);
                            mQcl.onQuantityChange(datalist.get(position).getId(), 1, Float.parseFloat(price), tempshopData.get(position), position, "0");
                        }
                    }
                }
            });
            // A negative flag makes this binding itself report a -1 change without any tap, and
            // only when the cart is not empty. It runs only on the first bind of each item id,
            // not on later rebinds.
            if (flag < 0 && flagHandled.add(item.getId())) {
                // The negative replay needs a non-empty cart. With an empty cart it does nothing,
                // but the id is still marked as handled.
                carddatalist = fragment.getcardlist();
                if (carddatalist.size()!=0){
                    Log.d("carddatalist", String.valueOf(carddatalist));
                    searchView.clearFocus();
                    String inventory_control = CommonValidation.getNonNullStringCustom(item.getInventory_control(), "1");
                    int QtyAvailable = Integer.parseInt(CommonValidation.getNonNullStringCustom(item.getQtyAvailable(), "0"));
                    if (inventory_control.equalsIgnoreCase("1")) {
                        int Count = 0;
                        carddatalist = fragment.getcardlist();
                        for (int i = 0; i < carddatalist.size(); i++) {
                            if (item.getId().equalsIgnoreCase(carddatalist.get(i).getId())) {
                                Count = carddatalist.get(i).getCount();
                            }
                        }
                        // Uses the same stock test as a tap, but takes one unit away and reports
                        // delta -1.
                        if (QtyAvailable > Count) {
                            if (issize.equalsIgnoreCase("0") && is_ask_for_quantity.equalsIgnoreCase("0") && is_ask_for_note.equalsIgnoreCase("0") && is_ask_for_amount.equalsIgnoreCase("0")) {
                                int countf = datalist.get(position).getCount();
                                datalist.get(position).setCount(countf - 1);
                                mQcl.onQuantityChange(datalist.get(position).getId(), -1, Float.parseFloat(price), tempshopData.get(position), position, "0");
                            }
                        } else {
                            CommonDialogs.UpdateQuantityTuckshop(context, AdminTuckShophelperAdapter.this, datalist, position, datalist.get(position).getId(), datalist.get(position).getQtyAvailable(),date);

                        }
                    }

                    // The dialog chain runs after the stock block, whatever the inventory control
                    // setting, and unlike a tap it also covers usage type. The final else handles
                    // uncontrolled items; controlled items were already handled in the stock
                    // block.
                    if (issize.equalsIgnoreCase("1")) {
                        CustomSizepopup(position, holder, "");
                    } else if (is_ask_for_amount.equalsIgnoreCase("1")) {
                        CustomSizepopup(position, holder, "edit mrp");
                    } else if (is_ask_for_note.equalsIgnoreCase("1")) {
                        CustomSizepopup(position, holder, "edit note");
                    } else if (is_ask_for_quantity.equalsIgnoreCase("1")) {
                        CustomSizepopup(position, holder, "edit quantity");
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(holder.itemView.getWindowToken(), 0);
                    } else if (is_ask_for_usage_type.equalsIgnoreCase("1")) {
                        CustomSizepopup(position, holder, "edit usage_type");
                    } else {
                        if (issize.equalsIgnoreCase("1")) {
                            CustomSizepopup(position, holder, "");
                        } else if (issize.equalsIgnoreCase("0") && !inventory_control.equalsIgnoreCase("1")) {
                            int countf = datalist.get(position).getCount();
                            datalist.get(position).setCount(countf - 1);
                            mQcl.onQuantityChange(datalist.get(position).getId(), -1, Float.parseFloat(price), tempshopData.get(position), position, "0");
                        }
                    }
                }
            }


            // A positive flag makes binding itself act like a tap and report a +1 change. It runs
            // only on the first bind of each item id, not again on rebinds such as scrolling or
            // notifyDataSetChanged.
            if (flag > 0 && flagHandled.add(item.getId()))  {
                // The positive replay mirrors a tap with delta +1, but it also checks usage type.
                // A controlled, in-stock item whose only flag is usage type gets both the direct
                // +1 and the usage-type dialog.
                String inventory_control = CommonValidation.getNonNullStringCustom(item.getInventory_control(), "1");
                int QtyAvailable = Integer.parseInt(CommonValidation.getNonNullStringCustom(item.getQtyAvailable(), "0"));
                if (inventory_control.equalsIgnoreCase("1")) {
                    int Count = 0;
                    carddatalist = fragment.getcardlist();
                    for (int i = 0; i < carddatalist.size(); i++) {
                        if (item.getId().equalsIgnoreCase(carddatalist.get(i).getId())) {
                            Count = carddatalist.get(i).getCount();
                        }
                    }
                    if (QtyAvailable > Count) {
                        if (issize.equalsIgnoreCase("0") && is_ask_for_quantity.equalsIgnoreCase("0") && is_ask_for_note.equalsIgnoreCase("0") && is_ask_for_amount.equalsIgnoreCase("0")) {
                            int countf = datalist.get(position).getCount();
                            datalist.get(position).setCount(countf + 1);
                            mQcl.onQuantityChange(datalist.get(position).getId(), 1, Float.parseFloat(price), tempshopData.get(position), position, "0");
                        }
                    } else {
                        // Here the available quantity is passed with a "0" default, while the tap
                        // path passes the raw value.
                        CommonDialogs.UpdateQuantityTuckshop(context, AdminTuckShophelperAdapter.this, datalist, position, datalist.get(position).getId(), CommonValidation.getNonNullStringCustom(datalist.get(position).getQtyAvailable(), "0"),date);

                    }
                }

                if (issize.equalsIgnoreCase("1")) {
                    CustomSizepopup(position, holder, "");
                } else if (is_ask_for_amount.equalsIgnoreCase("1")) {
                    CustomSizepopup(position, holder, "edit mrp");
                } else if (is_ask_for_note.equalsIgnoreCase("1")) {
                    CustomSizepopup(position, holder, "edit note");
                } else if (is_ask_for_quantity.equalsIgnoreCase("1")) {
                    CustomSizepopup(position, holder, "edit quantity");
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(holder.itemView.getWindowToken(), 0);
                } else if (is_ask_for_usage_type.equalsIgnoreCase("1")) {
                    CustomSizepopup(position, holder, "edit usage_type");
                } else {
                    if (issize.equalsIgnoreCase("1")) {
                        CustomSizepopup(position, holder, "");
                    } else if (issize.equalsIgnoreCase("0") && !inventory_control.equalsIgnoreCase("1")) {
                        int countf = datalist.get(position).getCount();
                        datalist.get(position).setCount(countf + 1);
                        mQcl.onQuantityChange(datalist.get(position).getId(), 1, Float.parseFloat(price), tempshopData.get(position), position, "0");
                    }
                }
            }
            // A long press opens the item detail screen with the item's fields in a bundle.
            // Returning true consumes the press, so the tap handler does not also run.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Intent intent=new Intent(context, TuckshopInventoryItemDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("id",item.getId());
                    bundle.putString("pic",item.getImage());
                    bundle.putString("name",item.getItemName());
                    bundle.putString("desc",item.getItem_description());
                    bundle.putString("short_code",item.getItemCode());
                    bundle.putString("warehouse",item.getWarehousename());
                    bundle.putString("category",item.getCategory());
                    bundle.putString("quantity",item.getQtyAvailable());
                    bundle.putString("issize",item.getIssize());
                    bundle.putString("category_id",item.getCategoryId());
                    bundle.putString("warehouse_id",item.getWarehouseId());
                    bundle.putString("size_id",item.getSize_id());
                    bundle.putString("is_ask_for_quantity",item.getAsk_for_quantity());
                    bundle.putString("is_ask_for_note",item.getAsk_for_note());
                    bundle.putString("is_ask_for_amount",item.getAsk_for_editable_amt());
                    // The inventory-control flag travels under the key "is_ask_for_control".
                    bundle.putString("is_ask_for_control",item.getInventory_control());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    return true;
                }
            });

        }
    }

    /**
     * Builds and shows the customisation dialog for the item at position. mode_size chooses which
     * sections are visible: "" (size) leaves all except the usage-type row, and the other modes
     * hide sections as set below. The size list loads asynchronously while the dialog is already
     * showing. Every confirm path reads quantity, note and usage type and then calls
     * SubmitCusmizeSize with sizepos.
     */
    private void CustomSizepopup(final int position, final ViewHolder holder, String mode_size) {
        View dialogview = LayoutInflater.from(context).inflate(R.layout.tuckshop_add_item_quantity, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogview);
        final AlertDialog alertDialog = builder.show();

        // Branch, academic year and username come from the local session and go into the size
        // request.
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String sacademicyear = userDataSQLite.getAcademicyear();
        String username = userDataSQLite.getUsername();

        final EditText ed_qty = (EditText) dialogview.findViewById(R.id.ed_qty);
        final EditText ed_note = (EditText) dialogview.findViewById(R.id.ed_note);
        final TextView tv_price_lebal = (TextView) dialogview.findViewById(R.id.tv_price_lebal);
        final EditText et_price_size = (EditText) dialogview.findViewById(R.id.tv_price_size);
        final TextView tv_cancel = (TextView) dialogview.findViewById(R.id.tv_cancel);
        final TextView tv_ok = (TextView) dialogview.findViewById(R.id.tv_ok);
        // Missing ids and unit default to empty strings, so the request parameters and the label
        // are never null.
        final String size_id = CommonValidation.getNonNullStringCustom(datalist.get(position).getSize_id(), "");
        final String warehouse_id = CommonValidation.getNonNullStringCustom(datalist.get(position).getWarehouseId(), "");
        final String category_id = CommonValidation.getNonNullStringCustom(datalist.get(position).getCategoryId(), "");
        final String size_unit = CommonValidation.getNonNullStringCustom(datalist.get(position).getSize_unit(), "");
        Spinner sp_usage_type = (Spinner) dialogview.findViewById(R.id.sp_usage_type);
        final ImageView img = (ImageView) dialogview.findViewById(R.id.ic_pic);
        final TextView tv_title = (TextView) dialogview.findViewById(R.id.tv_title);
        final TextView tv_ware = (TextView) dialogview.findViewById(R.id.tv_ware);
        final LinearLayout lin0 = (LinearLayout) dialogview.findViewById(R.id.lin0);
        final LinearLayout lin1 = (LinearLayout) dialogview.findViewById(R.id.lin1);
        final LinearLayout lin2 = (LinearLayout) dialogview.findViewById(R.id.lin2);
        final LinearLayout lin_recyler=(LinearLayout)dialogview.findViewById(R.id.lin_recyler) ;
        // Points the shared rv_card_item field at this dialog's list, so after any dialog opens
        // the field refers to the newest dialog's view.
        rv_card_item=(RecyclerView)dialogview.findViewById(R.id.rv_card_item);
        // The constructor asks for reverse order, but setReverseLayout(false) overrides it, so the
        // size cards run left to right.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        mLayoutManager.setReverseLayout(false);
        rv_card_item.setHasFixedSize(true);
        rv_card_item.setLayoutManager(mLayoutManager);

        // Section visibility per mode: "edit mrp" hides lin1 and the note; "edit note" hides lin1
        // and lin0; "edit quantity" hides the note and lin0 and focuses the quantity field; "edit
        // usage_type" hides the note and lin0 and shows lin2, the usage-type row.
        lin2.setVisibility(View.GONE);
        if (mode_size.equalsIgnoreCase("edit mrp")) {
            lin1.setVisibility(View.GONE);
            ed_note.setVisibility(View.GONE);
            lin2.setVisibility(View.GONE);
        } else if (mode_size.equalsIgnoreCase("edit note")) {
            lin1.setVisibility(View.GONE);
            lin0.setVisibility(View.GONE);
            lin2.setVisibility(View.GONE);
        } else if (mode_size.equalsIgnoreCase("edit quantity")) {
            ed_note.setVisibility(View.GONE);
            lin0.setVisibility(View.GONE);
            lin2.setVisibility(View.GONE);
            ed_qty.requestFocus();
        } else if (mode_size.equalsIgnoreCase("edit usage_type")) {
            ed_note.setVisibility(View.GONE);
            lin0.setVisibility(View.GONE);
            lin2.setVisibility(View.VISIBLE);
        }

        tv_title.setText(datalist.get(position).getItemName());
        tv_ware.setText(datalist.get(position).getCategory());
        CommonPicasso.showImageWithPicasso(context, img, datalist.get(position).getImage(), 50, 50, CommonPicasso.pentry);

        // This runs after the mode block, so lin0 is visible again even in the modes that just hid
        // it.
        lin0.setVisibility(View.VISIBLE);
        lin_recyler.setVisibility(View.VISIBLE);
        // The usage-type spinner has three fixed options. indexOf preselects the item's stored
        // usage type only when its text matches an option exactly.
        List<String> list = new ArrayList<String>();
        list.add("Sellable");
        list.add("Issed for use");
        list.add("Computers");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_usage_type.setAdapter(dataAdapter);
        String usage_type = CommonValidation.getNonNullStringCustom(datalist.get(position).getUsageType(), "");
        if (!usage_type.equalsIgnoreCase("")){
            sp_usage_type.setSelection(list.indexOf(usage_type));
        }


        // Requests the sizes for this item's category, warehouse and size id. Until the response
        // arrives, dataTuckShop holds whatever an earlier dialog loaded, or null.
        String URL = AppConfig.resr_api_tuckshop + "getItemSizefromId/";
        AdminTuckShopApiResponse apiResponse = CommonNetworking.getRetroClient(context, URL, false).create(AdminTuckShopApiResponse.class);
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("mobileos", AppConfig.Android);
        params.put("username", username);
        params.put("category_id", category_id);
        params.put("warehouse_id", warehouse_id);
        params.put("size_id", size_id);
        Call<TuckShopJSONResponse> decresponse = apiResponse.getdata(params);
        decresponse.enqueue(new Callback<TuckShopJSONResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                if (response.isSuccessful()) {
                    TuckShopJSONResponse prodobj = response.body();
                    // Uses the result only when the server reports no error and the list is
                    // non-null. Otherwise the size list stays empty and dataTuckShop is unchanged.
                    if (!prodobj.getError()) {
                        dataTuckShop = response.body().getResult();
                        if (dataTuckShop!=null){
                            // Each successful response gets a new card adapter in "item size"
                            // mode. It is given et_price_size, so the size cards have access to
                            // the dialog's size field.
                            cardAdapter = new AdminTuckCardAdapter(clil, context, "item size", dataTuckShop,et_price_size);
                            rv_card_item.setAdapter(cardAdapter);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                // Logs the message and shows a generic error toast. A socket timeout also shows a
                // slow-connection flash.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });


        // The label shows the item's size unit, with "N/A" as the fallback.
        tv_price_lebal.setText("Size in (" + CommonValidation.getNonNullStringCustom(size_unit, "N/A") + ")");
        et_price_size.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps ed_price in step with every edit to the size field.
                ed_price = Float.parseFloat(CommonValidation.getNonNullStringCustom(s.toString(), "0"));

            }
        });
        ed_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the typed quantity at available stock. Example: with 3 available, typing 7
                // resets the text to "3". The watcher then fires again with 3, which is within the
                // limit, so it stops there.
                int am = Integer.parseInt(CommonValidation.getNonNullStringCustom(s.toString(), "1"));
                int qtyAvailable = Integer.parseInt(CommonValidation.getNonNullStringCustom(datalist.get(position).getQtyAvailable(), "0"));
                if (am > qtyAvailable) {
                    ed_qty.setText("" + qtyAvailable);
                }

            }
        });
        if (datalist.get(position).getCount() != 0) {
            String qty = String.valueOf(datalist.get(position).getCount());
        }
        // Starts the quantity field empty. The confirm handlers pass "1" as the fallback for this
        // field.
        ed_qty.setText("");

        // Enter in the note field submits exactly as OK does: it reads quantity, note and usage
        // type, submits, hides the keyboard and dismisses the dialog.
        ed_note.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String noOfQnt = CommonValidation.getNonNullStringCustom(ed_qty.getText().toString(), "1");
                    String notes = CommonValidation.getNonNullStringCustom(ed_note.getText().toString(), "");
                    String usage_type = CommonValidation.getNonNullStringCustom(sp_usage_type.getSelectedItem().toString(), "");
                    SubmitCusmizeSize(holder, Integer.parseInt(noOfQnt), dataTuckShop, notes, usage_type, sizepos, position);
                    fragment.hideSoftKeyboard(dialogview);
                    alertDialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Enter in the size field submits the same way as OK.
        et_price_size.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String noOfQnt = CommonValidation.getNonNullStringCustom(ed_qty.getText().toString(), "1");
                    String notes = CommonValidation.getNonNullStringCustom(ed_note.getText().toString(), "");
                    String usage_type = CommonValidation.getNonNullStringCustom(sp_usage_type.getSelectedItem().toString(), "");
                    SubmitCusmizeSize(holder, Integer.parseInt(noOfQnt), dataTuckShop, notes,usage_type, sizepos, position);
                    fragment.hideSoftKeyboard(dialogview);
                    alertDialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Enter in the quantity field submits the same way as OK.
        ed_qty.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String noOfQnt = CommonValidation.getNonNullStringCustom(ed_qty.getText().toString(), "1");
                    String notes = CommonValidation.getNonNullStringCustom(ed_note.getText().toString(), "");
                    String usage_type = CommonValidation.getNonNullStringCustom(sp_usage_type.getSelectedItem().toString(), "");
                    SubmitCusmizeSize(holder, Integer.parseInt(noOfQnt), dataTuckShop, notes, usage_type,sizepos, position);
                    fragment.hideSoftKeyboard(dialogview);
                    alertDialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Cancel closes the dialog without reporting any change to the listener.
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fragment.hideSoftKeyboard(dialogview);
                alertDialog.dismiss();
            }
        });
        // Reads the three inputs at the moment OK is clicked, so edits made up to then are
        // included.
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String noOfQnt = CommonValidation.getNonNullStringCustom(ed_qty.getText().toString(), "1");
                String notes = CommonValidation.getNonNullStringCustom(ed_note.getText().toString(), "");
                String usage_type = CommonValidation.getNonNullStringCustom(sp_usage_type.getSelectedItem().toString(), "");
                SubmitCusmizeSize(holder, Integer.parseInt(noOfQnt), dataTuckShop, notes, usage_type, sizepos, position);
                fragment.hideSoftKeyboard(dialogview);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Stores the chosen quantity, note and usage type on the size entry at sizepos, then reports
     * it with its own MRP as unit price. The delta is always 1 and the mode is "1", so the
     * listener must read the quantity from the entry's count. Example: quantity 3 sets count 3 and
     * still sends delta 1. The size index is passed where other calls pass the list position.
     */
    private void SubmitCusmizeSize(ViewHolder holder, int noOfQnt, final List<TuckShopItem> dataTuckShop, String notes,String usage_type, int sizepos, int position) {
        String price = CommonValidation.getNonNullStringCustom(dataTuckShop.get(sizepos).getMrp(), "0");
        dataTuckShop.get(sizepos).setUsageType(usage_type);
        dataTuckShop.get(sizepos).setCount(noOfQnt);
        dataTuckShop.get(sizepos).setItemNote(notes);
        mQcl.onQuantityChange(dataTuckShop.get(sizepos).getId(), 1, Float.parseFloat(price), dataTuckShop.get(sizepos), sizepos, "1");
    }


    /**
     * Counts the filtered datalist, not the full snapshot.
     */
    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        datalist.clear();
        if (charText.length() == 0) {
            datalist.addAll(arraylist);
        } else {
            for (TuckShopItem wp : arraylist) {
                if (wp.getItemName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    datalist.add(wp);
                } else if (wp.getItemCode().toLowerCase(Locale.getDefault()).contains(charText)) {
                    datalist.add(wp);
                }
            }
        }
        // A full refresh rebinds every visible card. Replays do not repeat, because flagHandled
        // already holds those ids.
        notifyDataSetChanged();
    }


    @Override
    public void onSelectSize(int position) {
    }




    /**
     * Looks up the card's views once per holder. Views that a card layout lacks stay null, and
     * onBindViewHolder uses only some of them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_qty, tv_fail, tv_price,tv_percentage,tv_category,tv_sh_code;
        RelativeLayout layout,rel_outof_stock;
        LinearLayout layout_category,layout_qty;
        ImageView img, ic_pic_1;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_title);
            tv_qty = itemView.findViewById(R.id.tv_qty);
            img = itemView.findViewById(R.id.ic_pic);
            ic_pic_1 = itemView.findViewById(R.id.ic_pic_1);
            cardView = itemView.findViewById(R.id.cardView);
            tv_price = itemView.findViewById(R.id.tv_price);
            rel_outof_stock = itemView.findViewById(R.id.rel_outof_stock);
            layout = itemView.findViewById(R.id.layout);
            tv_category = itemView.findViewById(R.id.tv_category);
            tv_sh_code = itemView.findViewById(R.id.tv_sh_code);
            layout_category = itemView.findViewById(R.id.layout_category);
            layout_qty = itemView.findViewById(R.id.layout_qty);

        }
    }
}
