package com.galrinix.milgrasp.Admin.AdminTuckShop;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.R;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import sunmi.ds.DSKernel;
import sunmi.ds.SF;

public class TuckShopDashboardFragment extends AppCompatDialogFragment implements QuantityChangeListener, AdminTuckCardAdapter.OnClickSize {

    List<TuckShopItem> carddatalist;
    SearchView student_searchView;
    TextView tv_item_total, price_txt, tv_badge_count;
    ImageView ic_clear_all, cardwithcount;
    LinearLayout lin3;
    EditText et_discount;
    RecyclerView rv_card_item;
    String is_update_current;
    String c;

    ArrayList<TuckShopItem> checkoutArray = new ArrayList<>();
    private List<TuckShopItem> tuckShopData;
    private DSKernel mDSKernel = null;
    String tuck_barcode = "";
    String wareid, warehouse = "", classdiv, order_id = "", categoryid, category = "";
    Boolean flag;
    float totalprice;
    int totalcount, userposition;
    AdminTuckCardAdapter cardAdapter;
    AdminTuckShophelperAdapter adapter;
    private Menu menu;
    Context context;
    List<AdminStudentsData> userdatalist;
    private Paint p;
    Boolean isdoublescreen;

    private void initSwipe() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Drag-to-reorder is disabled; only horizontal swipes are handled.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                if (direction == ItemTouchHelper.LEFT) {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    // A null inventory_control is treated as "1", so items default to
                    // stock-checked; any other value skips the availability test entirely.
                    String inventory_control = CommonValidation.getNonNullStringCustom(carddatalist.get(pos).getInventory_control(), "1");
                    if (inventory_control.equalsIgnoreCase("1")) {
                        // Swipe-left adds one unit, but only while the parsed available quantity
                        // is strictly greater than the count already in the cart; with a null
                        // stock value the default "0" blocks every increase. Note the stock is
                        // read from carddatalist while the count is read from checkoutArray at the
                        // same position, so both lists are assumed to be in the same order.
                        if (Integer.parseInt(CommonValidation.getNonNullStringCustom(carddatalist.get(pos).getQtyAvailable(), "0")) > checkoutArray.get(pos).getCount()) {
                            cardAdapter.increaseItem(pos);
                            cardAdapter.notifyItemChanged(pos);
                        } else {
                            Toast.makeText(context, "Product Not Available ", Toast.LENGTH_SHORT).show();
                            // The row is redrawn even when nothing changed, because the swipe
                            // animation has moved the view off-screen and it must be restored.
                            cardAdapter.notifyItemChanged(pos);
                        }
                    } else {
                        cardAdapter.increaseItem(pos);
                        cardAdapter.notifyItemChanged(pos);
                    }

                } else {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    // Swiping right on an item with a count of one or less removes the line
                    // instead of leaving it at zero, so the cart never holds zero-count entries
                    // from this path.
                    if (checkoutArray.get(pos).getCount() <= 1) {
                        cardAdapter.removeItem(pos);

                    } else {
                        cardAdapter.decreaseitem(pos);
                    }
                    cardAdapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    // The icon box is a third of the row height, so the icon sits one third in
                    // from the edge and one third in from the top and bottom. For a 90px row the
                    // icon occupies a 30px square inset by 30px.
                    float width = height / 3;

                    if (dX > 0) {
                        p.setColor(Color.parseColor("#FFFFFF"));
                        // For a right swipe dX is the distance travelled from the left edge, so
                        // the background spans from the row's left edge to dX.
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_desc);
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 2 * width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    } else if (dX < 0) {
                        p.setColor(Color.parseColor("#FFFFFF"));
                        RectF background = new RectF(dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_desc);
                        RectF icon_dest = new RectF((float) itemView.getRight(), (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    }
                }
                // The super call must come after the custom drawing so the row itself is drawn on
                // top of the coloured background.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rv_card_item);
    }

    private void initSwipeCompleted() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                if (direction == ItemTouchHelper.LEFT) {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    // In this variant a swipe only checks the item id and changes nothing in the
                    // cart.
                    CommonValidation.isNull(checkoutArray.get(pos).getId());

                } else {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    CommonValidation.isNull(checkoutArray.get(pos).getId());
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 3;

                    if (dX > 0) {
                        p.setColor(Color.parseColor("#388E3C"));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_desc);
                        // Here the icon box ends at 4 widths rather than 2, making it three times
                        // as wide as it is tall. For a 90px row that is 90px by 30px.
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 4 * width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    } else if (dX < 0) {
                        p.setColor(Color.parseColor("#388E3C"));
                        // This adds dX to the right edge, so the left swipe here fills only the
                        // revealed strip.
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_desc);
                        RectF icon_dest = new RectF((float) itemView.getRight(), (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    }
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rv_card_item);
    }

    @Override
    public void onSelectSize(int sizePos) {
        adapter.sizepos = sizePos;
    }

    @Override
    public void cardListFinal(List<TuckShopItem> datalist, String checkoutmode) {
        carddatalist = datalist;
        if (userdatalist!=null) {
            // An empty cart clears the stored order and hides the clear-all icon. On a dual-screen
            // device it also sends the customer display a command to show the welcome image.
            if (datalist.size() <= 0) {
                ClearStoreInFirebase(tuck_barcode);
                ic_clear_all.setVisibility(View.GONE);
                // isdoublescreen is a Boolean, so it must be set before the cart empties or
                // unboxing it throws.
                if (isdoublescreen) {
                    JSONObject cjson = null;
                    try {
                        cjson = new JSONObject();
                        cjson.put("dataModel", "SHOW_IMG_WELCOME");
                        cjson.put("data", "gaolulin");
                        mDSKernel.sendCMD(SF.DSD_PACKNAME, cjson.toString(), -1L, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ic_clear_all.setVisibility(View.VISIBLE);
                // The order is only republished when a student list exists and is non-empty;
                // userposition must be a valid index into it.
                if (userdatalist.size() > 0) {
                    String first_name = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getFirstname(), "");
                    String last_name = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getLastname(), "");
                    // A missing first or last name becomes an empty string, so the joined name may
                    // have a leading or trailing space.
                    String name = first_name + " " + last_name;
                    OrderStoreInFirebase(carddatalist, order_id, userdatalist.get(userposition).getSPic(), tuck_barcode, name, classdiv);
                }
            }
        }

    }

    @Override
    public void onQuantityChange(String code, int cc, float totalprice, TuckShopItem data, int position,String report_with_selling_price) {
        TuckShopItem datalist = data;
        String itemcode = code;
        String issize = report_with_selling_price;
        // A value of "1" marks items sold by size. A matching id already in the checkout only has
        // its count bumped by one, and the price and badge are not changed on that path.
        if (issize.equalsIgnoreCase("1")) {
            if (checkoutArray.size() > 0) {
                for (int i = 0; i < checkoutArray.size(); i++) {
                    if (checkoutArray.get(i).getId().equals(itemcode)) {
                        int count1 = checkoutArray.get(i).getCount();
                        checkoutArray.get(i).setCount(count1 + 1);
                        flag = true;
                        break;
                    } else {
                        flag = false;
                    }
                }
                // flag stays null if the loop never runs, but the size check above guarantees at
                // least one pass.
                if (!flag) {
                    float totalmrrp = Float.parseFloat(CommonValidation.getNonNullStringCustom(datalist.getMrp(), "0"));
                    // The price changes by cc times the MRP. cc may be negative for a decrease;
                    // for example, -1 times 20.00 lowers the total by 20.00.
                    this.totalprice = this.totalprice + (cc * totalmrrp);
                    // The new total count is derived from the badge text, so the badge must always
                    // hold a plain integer.
                    totalcount = Integer.parseInt(tv_badge_count.getText().toString()) + cc;
                    if (datalist.getCount() > 0) {
                        if (!checkoutArray.contains(datalist)) {
                            checkoutArray.add(datalist);
                        }
                    } else {
                        checkoutArray.remove(datalist);
                    }
                }
                try {
                    // An empty checkout gets a fresh adapter; otherwise the existing one is
                    // notified. If notifying throws, for instance because cardAdapter is still
                    // null, a new adapter is built in its place.
                    if (checkoutArray.size() == 0) {
                        cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                        rv_card_item.setAdapter(cardAdapter);
                    } else {
                        cardAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                    rv_card_item.setAdapter(cardAdapter);
                }
            } else {
                float totalmrrp = Float.parseFloat(CommonValidation.getNonNullStringCustom(datalist.getMrp(), "0"));

                this.totalprice = this.totalprice + (cc * totalmrrp);
                totalcount = Integer.parseInt(tv_badge_count.getText().toString()) + cc;
                if (datalist.getCount() > 0) {
                    if (!checkoutArray.contains(datalist)) {
                        checkoutArray.add(datalist);
                    }
                } else {
                    checkoutArray.remove(datalist);
                }
                try {
                    if (checkoutArray.size() == 0) {
                        cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                        rv_card_item.setAdapter(cardAdapter);
                    } else {
                        cardAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                    rv_card_item.setAdapter(cardAdapter);
                }
            }
        } else {
            // The price is looked up from tuckShopData by id, and the adapter refresh runs once
            // per loop pass, not only on a match.
            for (int i = 0; i < tuckShopData.size(); i++) {
                if (tuckShopData.get(i).getId().equals(itemcode)) {
                    float totalmrrp = Float.parseFloat(CommonValidation.getNonNullStringCustom(tuckShopData.get(i).getMrp(), "0"));
                    this.totalprice = this.totalprice + (cc * totalmrrp);
                    totalcount = Integer.parseInt(tv_badge_count.getText().toString()) + cc;
                    // An item stays in the checkout only while its count is positive; contains()
                    // keeps it from being added twice.
                    if (datalist.getCount() > 0) {
                        if (!checkoutArray.contains(datalist)) {
                            checkoutArray.add(datalist);
                        }
                    } else {
                        checkoutArray.remove(datalist);
                    }
                }
                try {
                    if (checkoutArray.size() == 0) {
                        cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                        rv_card_item.setAdapter(cardAdapter);
                    } else {
                        cardAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                    rv_card_item.setAdapter(cardAdapter);
                }
            }
        }


        // The total is shown with two decimals, but price_txt shows the raw float sum.
        String form = String.format("%.2f", this.totalprice);
        tv_item_total.setText("" + form);

        float amount = this.totalprice;
        String discount = et_discount.getText().toString();
        float discountvalue = Float.parseFloat(CommonValidation.getNonNullStringCustom(discount, "0"));
        // The discount field value is added to the amount, not subtracted; an empty field counts
        // as 0.
        price_txt.setText("" + (amount + discountvalue));
        tv_badge_count.setText("" + totalcount);
        // Focus is cleared so the soft keyboard closes after each cart change.
        student_searchView.clearFocus();
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        getActivity().getMenuInflater().inflate(R.menu.admin_tuckshop_activity_toolbar, menu);
        MenuItem menuItem = menu.findItem(R.id.ic_card);
        View actionView = menuItem.getActionView();
        menu.findItem(R.id.action_refresh);
        menu.findItem(R.id.action_settings);
        menu.findItem(R.id.action_item);
        menu.findItem(R.id.action_ware_history);
        // The badge and cart icon live inside the menu item's action view, so they exist only
        // after the menu has been inflated.
        tv_badge_count = (TextView) actionView.findViewById(R.id.tv_badge_count);
        cardwithcount = actionView.findViewById(R.id.cardwithcount);

        cardwithcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin3.setVisibility(View.VISIBLE);
            }
        });
        super.onCreateOptionsMenu(menu, menuInflater);
    }





    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            OpenSetting();
        } else if (id == R.id.action_item) {
            // The item and history screens open only once a warehouse id is known.
            if (wareid!=null) {
                Intent intent = new Intent(context, TuckshopItemAssignActivity.class);
                intent.putExtra("issearch", "yes");
                intent.putExtra("ware", wareid);
                intent.putExtra("cat_id", categoryid);
                intent.putExtra("warehouse", warehouse);
                intent.putExtra("category", category);
                intent.putExtra("is_update_current", is_update_current);
                startActivity(intent);
            }
        } else if (id == R.id.action_ware_history) {
            if (wareid!=null) {
                Intent intent = new Intent(context, TuckShopShowOrderActivity.class);
                intent.putExtra("issearch", "yes");
                intent.putExtra("ware", wareid);
                intent.putExtra("cat_id", categoryid);
                intent.putExtra("warehouse", warehouse);
                intent.putExtra("category", category);
                intent.putExtra("is_update_current", is_update_current);
                intent.putExtra("mode", "warehouse");
                startActivity(intent);
            }
        } else if (id == R.id.action_refresh) {
            Intent intent = new Intent(context, TuckupActivityDashboard.class);
            // The current screen is closed before the dashboard is restarted, so a refresh
            // rebuilds it from scratch.
            getActivity().onBackPressed();
            startActivity(intent);
        } else if (id == R.id.action_report) {
            Intent intent = new Intent(context, TuckshopReportActivity.class);
            intent.putExtra("ware", wareid);
            intent.putExtra("cat_id", categoryid);
            intent.putExtra("warehouse", warehouse);
            intent.putExtra("category", category);
            // The report screen is opened without the null check on wareid, so it may receive a
            // null warehouse id.
            getActivity().onBackPressed();
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }
}
