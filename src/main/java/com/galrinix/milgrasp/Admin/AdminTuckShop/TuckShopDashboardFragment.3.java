package com.galrinix.milgrasp.Admin.AdminTuckShop;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatDialogFragment;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sunmi.ds.DSKernel;

/**
 * Dialog fragment for the tuck shop till: builds a cart of TuckShopItem entries, picks a student
 * and a payment mode, and mirrors the cart to a second display through DSKernel when one is
 * connected.
 */
public class TuckShopDashboardFragment extends AppCompatDialogFragment implements QuantityChangeListener, AdminTuckCardAdapter.OnClickSize {

    ArrayList<TuckShopItem> checkoutArray = new ArrayList<>();
    List<AdminStudentsData> userdatalist;
    SearchView searchView, student_searchView;
    ImageView ic_clear_all;
    RelativeLayout rel_buy, rel_screen, rel_details, rel_student_search, rel_refresh, rel_setting;
    TextView ch_cash, ch_wallet, ch_post, ch_dynamic;
    TextView tv_name, tv_balance, price_txt, tv_cash_limit, tv_post_limit, tv_wallet_limit;
    AdminTuckCardAdapter cardAdapter;
    List<TuckShopItem> carddatalist;
    String barcode, iswallet, iscash, ispost, isdynamic;
    Context context;
    String is_update_current;
    LinearLayout frame_student_search, lin_limit;
    private DSKernel mDSKernel = null;
    String wareid;
    String category = "", categoryid;

    String tuck_barcode = "", rfid = "", tuck_usertype = "", warehouse = "", order_id = "";
    String limitrange = "";
    int userposition;
    private int keytoadd;


    private void Setkeyboardshortcut(final View root) {

        root.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Raw Android key codes are compared as plain integers, so each branch fires on
                // one hardware key. Most branches act only on ACTION_DOWN, so one physical press
                // does not run them twice.
                if (keyCode == 131 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    OpenSetting();
                    return true;
                }

                // This branch does not check the action, so it runs on both the down and the up
                // event of one press. getSubmitCardDetailsWay can therefore be called twice unless
                // the clickable flag or the callee guards against it.
                if (keyCode == 62) {

                    if (carddatalist.size() > 0) {
                        // Buy is made unclickable before submitting, so a second tap cannot start
                        // another submission while this one runs. The empty-cart path turns it
                        // back on.
                        rel_buy.setClickable(false);
                        getSubmitCardDetailsWay();
                    } else {
                        rel_buy.setClickable(true);
                        Toast.makeText(context, "minimum one item select", Toast.LENGTH_SHORT).show();
                    }


                    return true;
                }

                // keytoadd is kept in a field as well as passed in, so later code can still tell
                // which direction was last requested: +1 for this key, -1 for the next.
                if (keyCode == 81 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // searchquery is read here but never used afterwards.
                    String searchquery = searchView.getQuery().toString();
                    keytoadd = 1;
                    populateCategory(keytoadd);
                    return true;
                }

                if (keyCode == 69 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String searchquery = searchView.getQuery().toString();
                    keytoadd = -1;
                    populateCategory(keytoadd);

                    return true;
                }



                else if (keyCode == 37 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Clears the item search and moves focus to it. Focus is requested both
                    // normally and from touch, so the field takes focus in keyboard and touch
                    // modes alike. The soft keyboard is then hidden, which leaves input to the
                    // hardware keyboard or scanner.
                    searchView.setQuery("", false);
                    searchView.requestFocus();
                    searchView.requestFocusFromTouch();
                    searchView.onActionViewExpanded();
                    hideSoftKeyboard(v);
                    return true;
                }
                else if (keyCode == 47 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Resets the selected student: the identifying fields go back to empty strings
                    // and the details and limit panels are hidden until a new student is picked.
                    student_searchView.setQuery("", false);
                    student_searchView.requestFocus();
                    frame_student_search.setVisibility(View.VISIBLE);
                    rel_details.setVisibility(View.GONE);
                    lin_limit.setVisibility(View.GONE);
                    rel_student_search.setVisibility(View.GONE);
                    tuck_barcode = "";
                    rfid = "";
                    tuck_usertype = "";
                    // A single space is written here rather than an empty string, unlike tv_name
                    // below.
                    tv_balance.setText(" ");
                    tv_name.setText("");
                    hideSoftKeyboard(v);

                    return true;
                }

                else if (keyCode == 36 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Needs Ctrl held down. Nothing opens until a warehouse has been chosen, so
                    // the order screen always gets a warehouse id.
                    if (event.isCtrlPressed()) {
                        if (wareid != null) {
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
                    }
                    // Returns true even without Ctrl, so this key is always consumed and never
                    // reaches the focused view.
                    return true;
                }

                else if (keyCode == 133 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    OpenMenuforShortCut(wareid);
                    Log.d("KEYCODE_F3", "" + 0);
                    return true;
                }


                return false;
            }
        });
    }

    public void hideSoftKeyboard(View view) {
        // getActivity() returns null once the fragment is detached, so this must only run while
        // the fragment is attached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void OnClickEventLayout() {

        rel_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carddatalist.size() > 0) {
                    rel_buy.setClickable(false);
                    getSubmitCardDetailsWay();
                } else {
                    rel_buy.setClickable(true);
                    Toast.makeText(context, "minimum one item select", Toast.LENGTH_SHORT).show();
                }


            }
        });


        rel_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OneScreenOrderDetailsActivity.class);
                intent.putExtra("issearch", "yes");
                intent.putExtra("barcode", barcode);
                intent.putExtra("warehouse", warehouse);
                intent.putExtra("is_update_current", is_update_current);
                intent.putExtra("mode", "order");
                startActivity(intent);


            }
        });
        ic_clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored cart is cleared by tuck_barcode before the local state, so both end
                // up empty. When tuck_barcode is empty, that call receives "".
                ClearStoreInFirebase(tuck_barcode);
                // Each item's count is set to 0 before the list is cleared, so item objects that
                // are still shared with carddatalist or the adapter stop showing a quantity.
                for (int i = 0; i < checkoutArray.size(); i++) {
                    checkoutArray.get(i).setCount(0);
                }
                checkoutArray.clear();
                if (mDSKernel != null && mDSKernel.isConnected()) {
                    HashMap<String, String> userMap = new HashMap<>();
                    userMap.put("id", order_id);
                    // The second screen gets carddatalist, not the cleared checkoutArray, along
                    // with the current order id.
                    DualScreenDataPass(userMap, carddatalist);
                }

                if (cardAdapter != null) {
                    // The already emptied checkoutArray is passed here, so the adapter resets
                    // every count to empty.
                    cardAdapter.ClearCardCount(checkoutArray);
                    cardAdapter.notifyDataSetChanged();
                }
            }
        });
        rel_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TuckupActivityDashboard.class);
                // Going back first and then starting the dashboard replaces this screen with a
                // fresh one instead of stacking a second copy on top.
                getActivity().onBackPressed();
                startActivity(intent);

            }
        });


        ch_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cash is the only mode that records the selection only after a student list is
                // loaded. Post and wallet change the mode flags even with no list and skip only
                // the card view.
                if (userdatalist != null) {
                    iscash = "1";
                    isdynamic = "0";
                    iswallet = "0";
                    ispost = "0";
                    // The limit is taken from the shown label, and an empty label falls back to
                    // "0". A label that is not numeric is stored as it is.
                    limitrange = CommonValidation.getNonNullStringCustom(tv_cash_limit.getText().toString(), "0");
                    ch_cash.setBackgroundResource(R.drawable.rect_small_orange);
                    ch_wallet.setBackgroundResource(R.drawable.rect_small_light_blue);
                    ch_post.setBackgroundResource(R.drawable.rect_small_light_blue);
                    ch_dynamic.setBackgroundResource(R.drawable.rect_small_light_blue);
                    String price = CommonValidation.getNonNullStringCustom(price_txt.getText().toString(), "0");
                    // parseFloat throws NumberFormatException when price_txt holds text that is
                    // not a number, for example one that includes a currency symbol. The "0"
                    // fallback only covers null or empty text.
                    float price_val = Float.parseFloat(price);
                    Showtuckshopcardview(context, "cash", userdatalist, userposition, price_val);
                }
            }
        });
        ch_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iscash = "0";
                isdynamic = "0";
                iswallet = "0";
                ispost = "1";
                limitrange = CommonValidation.getNonNullStringCustom(tv_post_limit.getText().toString(), "0");
                ch_cash.setBackgroundResource(R.drawable.rect_small_light_blue);
                ch_wallet.setBackgroundResource(R.drawable.rect_small_light_blue);
                ch_post.setBackgroundResource(R.drawable.rect_small_orange);
                ch_dynamic.setBackgroundResource(R.drawable.rect_small_light_blue);
                String price = CommonValidation.getNonNullStringCustom(price_txt.getText().toString(), "0");
                float price_val = Float.parseFloat(price);
                if (userdatalist != null) {
                    Showtuckshopcardview(context, "post", userdatalist, userposition, price_val);
                }
            }
        });
        ch_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iscash = "0";
                isdynamic = "0";
                iswallet = "1";
                ispost = "0";
                limitrange = CommonValidation.getNonNullStringCustom(tv_wallet_limit.getText().toString(), "0");
                ch_cash.setBackgroundResource(R.drawable.rect_small_light_blue);
                ch_wallet.setBackgroundResource(R.drawable.rect_small_orange);
                ch_post.setBackgroundResource(R.drawable.rect_small_light_blue);
                ch_dynamic.setBackgroundResource(R.drawable.rect_small_light_blue);
                String price = CommonValidation.getNonNullStringCustom(price_txt.getText().toString(), "0");
                float price_val = Float.parseFloat(price);
                if (userdatalist != null) {
                    Showtuckshopcardview(context, "wallet", userdatalist, userposition, price_val);
                }
            }
        });
    }

    public void OnClickEventOnSetting(){
        rel_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenSetting();
            }
        });

    }
}
