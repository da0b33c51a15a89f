package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.TuckShopStorePrefSession;
import com.galrinix.milgrasp.utils.AidlUtil;
import com.galrinix.milgrasp.utils.BluetoothUtil;
import com.galrinix.milgrasp.utils.ESCUtil;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dialog fragment for the tuck shop counter. It picks a warehouse and category, lists their items,
 * takes barcode scans and prints receipts. It acts as the quantity-change and size-click listener
 * for its adapters.
 */
public class TuckShopDashboardFragment extends AppCompatDialogFragment implements QuantityChangeListener,
        AdminTuckCardAdapter.OnClickSize  {
    Context context;
    TextView tv_balance, test;
    TextView tv_item_total;
    TextView tv_badge_count;
    RecyclerView rv_category_item;
    Spinner sp_warehouse,sp_category;
    RecyclerView rv_card_item;
    RelativeLayout rel_all_count;
    String branch, academicyear = "", categoryid;
    List<String> warehouse_idList,category_idlist;
    String warehouse = "", category = "";
    List<String> subjectList;
    List<String> categoryList;
    AdminTuckShophelperAdapter adapter;
    AdminTuckCardAdapter cardAdapter;
    EditText et_barcode;
    CommonSpinner commonSpinner;
    LinearLayout lin_nodata;
    String itemcode;
    String is_update_current;
    TextView tv_name;
    CommonApis commonApis;
    TextView search_count;
    ImageView cardwithcount;
    LinearLayoutManager layoutManager;
    SearchView searchView;
    TuckShopStorePrefSession tuckShopStorePrefSession;
    private int keytoadd;
    boolean loading;
    int count,maxid;
    String is_over_all_search = "",searchkey = "";
    private List<com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopItem> tuckShopData;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    private boolean userScrolled;
    List<TuckShopItem> carddatalist;
    String  mod;
    String wareid;


    private void implementScrollListener() {
        rv_card_item.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (dy > 0) are checked for reaching the end.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        // The end is reached when the visible rows plus the first visible position
                        // equal the item count. For example, 5 visible rows + first position 15 =
                        // 20 items. The check applies only after a user drag and while not
                        // loading.
                        if (userScrolled
                                && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            // Resetting the flag means one drag triggers the check only once.
                            userScrolled = false;
                            CommonInternetChecker.isOnline(context);
                        }
                    }
                }
            }
        });
    }

    /**
     * Pads values up to 9 to two characters, so 7 gives "07" and 12 stays "12".
     */
    public String checkDigit(int number) {
        return (number <= 9) ? ("0" + number) : String.valueOf(number);
    }


    private void Printlayout1(final Context context, List<TuckShopItem> tuckShopData)
    {
        RealmApplicationClass applicationClassinstance =(RealmApplicationClass) context.getApplicationContext();
        AidlUtil.getInstance().initPrinter();
        SchoolSQLiteHandler schoolSQLiteHandler=new SchoolSQLiteHandler(context);
        Map<String, String> schoolDetails = schoolSQLiteHandler.getSchoolDetails();
        String schoolname=null;
        // Only the "schoolname" entry is kept. If it is missing, schoolname stays null and
        // concatenation prints the text "null".
        for (String key : schoolDetails.keySet()) {
            String value = schoolDetails.get(key);
            if(key.equalsIgnoreCase("schoollogo"))
            {
            }
            else if(key.equalsIgnoreCase("schoolname"))
            {
                schoolname=value;
            }

        }

        // Printing happens only when the application reports the AIDL printer. Otherwise the
        // printer is still initialised, but nothing is printed.
        if (applicationClassinstance.isAidl()) {
            // The header is the school name, then the warehouse and category, then the holder's
            // name and balance, as read from the views.
            String mainprint = "\n" + schoolname;
            AidlUtil.getInstance().printText(mainprint, 30, true, false, "OpenSans-Light.ttf");
            String s=warehouse+" (" +category+")";
            AidlUtil.getInstance().printText(s, 33, false, false, "OpenSans-Light.ttf");
            String s4 = "\n" + tv_name.getText().toString() + "\nBalance:" + context.getResources().getString(R.string.rupee_symbol) + tv_balance.getText().toString()+"\n ";
            s4 = s4 + "------------------------";
            AidlUtil.getInstance().printText(s4, 30, true, false, "OpenSans-Light.ttf");
            SpannableString total_amt = new SpannableString("Total:" + context.getResources().getString(R.string.rupee_symbol) + tv_item_total.getText().toString());
            SpannableString item_count = new SpannableString("Item Count:" + tv_badge_count.getText().toString());
            for (int i = 0; i < tuckShopData.size(); i++) {
                String ItemName = tuckShopData.get(i).getItemName();

                // For names over 25 characters, every space becomes a line break, so each word
                // prints on its own line. A trailing carriage return ends the block.
                if (ItemName.length() > 25) {
                    ItemName = ItemName.replace(" ", "\n");
                    ItemName = ItemName + "\r";
                }

                SpannableString item_name = new SpannableString(ItemName);
                SpannableString item_quantiity = new SpannableString(" X ");
                SpannableString quantity = new SpannableString(tuckShopData.get(i).getCount() + "");
                SpannableString rate = new SpannableString(context.getResources().getString(R.string.rupee_symbol) + tuckShopData.get(i).getMrp());

                // The line total is MRP times count. An MRP of "12.50" with count 3 gives 37.5. An
                // MRP string that is not numeric throws NumberFormatException here.
                float total = Float.parseFloat(tuckShopData.get(i).getMrp()) * tuckShopData.get(i).getCount();

                item_name.setSpan(new StyleSpan(Typeface.BOLD), 0, item_name.length(), 0);
                // The test TextView serves as a scratch buffer for each printed block. It is
                // filled, printed, then cleared.
                test.append(item_name);
                test.append("\r");

                item_quantiity.setSpan(new StyleSpan(Typeface.BOLD), 0, item_quantiity.length(), 0);
                test.append(quantity);

                // The name and quantity must be printed before the buffer is cleared below.
                // Otherwise that text is lost.
                AidlUtil.getInstance().printText(test.getText().toString(), 40, true, false, "OpenSans-Light.ttf");
                test.append("\r");
                // Clearing here makes the price line start empty instead of repeating the name
                // block.
                test.setText("");
                test.append("(" + quantity);
                test.append(item_quantiity);
                test.append(rate + ")");
                test.append("= " + total);
                test.append("\n");
                test.append("----------------------------------");
                AidlUtil.getInstance().printText(test.getText().toString(), 20, false, false, "OpenSans-Light.ttf");
                test.append("\r");
                // Cleared again so the next item, or the totals block, starts from an empty
                // buffer.
                test.setText("");
            }

            // The totals come from the displayed text of the total and badge-count views, not from
            // the item list.
            test.append(total_amt);
            test.append("   " + item_count);
            test.append("\n");
            test.append("---------THANK YOU---------");
            test.append("\n");
            test.append("\n");
            test.append("\n");
            AidlUtil.getInstance().printText(test.getText().toString(), 25, true, false, "OpenSans-Light.ttf");
            // The cutter command goes over Bluetooth after all AIDL text has been sent.
            BluetoothUtil.sendData(ESCUtil.cutter());
        }
    }

    /**
     * A short receipt: school name, holder and balance, then the order id taken from maxid.
     */
    private void Printlayout2(final Context context, List<TuckShopItem> tuckShopData)
    {
        RealmApplicationClass applicationClassinstance =(RealmApplicationClass) context.getApplicationContext();
        AidlUtil.getInstance().initPrinter();
        SchoolSQLiteHandler schoolSQLiteHandler=new SchoolSQLiteHandler(context);
        Map<String, String> schoolDetails = schoolSQLiteHandler.getSchoolDetails();
        String schoolname=null;
        for (String key : schoolDetails.keySet()) {
            String value = schoolDetails.get(key);
            if(key.equalsIgnoreCase("schoollogo"))
            {
            }
            else if(key.equalsIgnoreCase("schoolname"))
            {
                schoolname=value;
            }

        }

        if (applicationClassinstance.isAidl()) {
            AidlUtil.getInstance().printText(schoolname, 35, true, false, "OpenSans-Light.ttf");
            String s4 = "\n" + tv_name.getText().toString() + "\nBalance:" + context.getResources().getString(R.string.rupee_symbol) + tv_balance.getText().toString()+"\n ";
            s4 = s4 + "------------------------";

            AidlUtil.getInstance().printText(s4, 30, true, false, "OpenSans-Light.ttf");

            AidlUtil.getInstance().printText("Your Order ID", 40, true, false, "OpenSans-Light.ttf");
            AidlUtil.getInstance().printText(""+maxid, 50, true, false, "OpenSans-Light.ttf");


            BluetoothUtil.sendData(ESCUtil.cutter());
        }




    }



    /*get scanned barcode items */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 54 is the barcode scan. Its result arrives in the "barcoderesult"
            // extra.
            if (requestCode == 54) {
                if (data.hasExtra("barcoderesult")) {
                    String barcode_result = data.getExtras().getString("barcoderesult");
                    if (barcode_result != null) {
                        //set barcode text to search view
                        searchView.setQuery(barcode_result, false);
                        // init() runs only when et_barcode is not empty.
                        if (!CommonValidation.isEdittextEmpty(et_barcode, getActivity()))
                            init();
                    }
                }
            }
        }
    }

    /*get Warehouse and category */
    public void init() {

        if (CommonInternetChecker.isOnline(getActivity())) {

            // A warehouse stored in the session is preselected, and mod is set to "edit". With an
            // empty value, mod keeps its previous value.
            if (!tuckShopStorePrefSession.isStoreWarehouse().equals("")) {
                warehouse = tuckShopStorePrefSession.isStoreWarehouse();
                mod = "edit";
            }

            // The swipe handlers are set up before the spinners are loaded.
            this.initSwipe();

            this.initSwipeCompleted();

            //Fetch warehouse values
            commonSpinner.getTuckshopWarehouse(branch, academicyear, sp_warehouse, mod, warehouse, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> subjectname, List<String> warehouse_id) {
                    Log.d("response data : ", isReceived + "***" + subjectname);
                    if (isReceived) {
                        // The names and ids arrive as parallel lists. Spinner position i indexes
                        // both.
                        warehouse_idList = warehouse_id;
                        subjectList = subjectname;
                    }
                }
            });

            sp_warehouse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    warehouse = sp_warehouse.getSelectedItem().toString();
                    //set warehouse value to the global veriable
                    tuckShopStorePrefSession.setStoreWarehouse(warehouse);

                    // The warehouse id is taken by spinner position. This relies on the id list
                    // being aligned with the spinner entries.
                    wareid = warehouse_idList.get(i);

                    // The stored category is reapplied in "edit" mode, like the warehouse above.
                    if (!tuckShopStorePrefSession.isStoreCategory().equals("")) {
                        category = tuckShopStorePrefSession.isStoreCategory();
                        mod = "edit";
                    }


                    commonSpinner.getTuckshopCategory(branch, academicyear, sp_category, mod,category,warehouse_idList.get(i) , new CommonTPResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> subjectname, List<String> category) {
                            Log.d("response data : ", isReceived + "***" + subjectname);
                            if (isReceived) {
                                category_idlist = category;
                                categoryList = subjectname;
                                // The all-count bar is hidden whenever a new category list loads.
                                rel_all_count.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // The category name and id are read by the same position from the parallel
                    // lists.
                    category = categoryList.get(i);

                    //set category value to the global veriable
                    tuckShopStorePrefSession.setStoreCategory(category);
                    //get category id and store as global value
                    categoryid = category_idlist.get(i);
                    //call get item function only when category is not equals to select category
                    if(!category.equals("Select Category")) {
                        //fetch items of the selected category
                        getitem(categoryid, wareid, "");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {
            CommonDialogs.showNetworkErrorDialog(getActivity());
        }


    }


    /*To get item details based on category , warehouse */
    private void getitem(final String categoryid, final String wareid, final String searchkey){
        // The configurator username is looked up for the warehouse. If that lookup fails, the
        // fetch sends "0" instead.
        this.getConfiguratorData(wareid, new CommonUsernameResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, String username) {
                if(isReceived){
                    commonApis.getTuckShopitems(rv_category_item, categoryid, wareid, searchkey,itemcode, lin_nodata,count,username, new CommonTuckDashboardResponseListener() {
                        @Override
                        public void oncategoryRecieved(Boolean isRecieved, List<TuckShopItem> data) {

                            tuckShopData = data;
                            // Count grows by 10 on every response and is sent as the offset of the
                            // next request: 0, 10, 20 and so on.
                            count = count + 10;

                            // A null item list leaves the current list shown.
                            if (tuckShopData != null) {
                                populateCategory(keytoadd);
                            }
                        }
                    });
                }else {
                    commonApis.getTuckShopitems(rv_category_item, categoryid, wareid, searchkey,itemcode, lin_nodata,count,"0", new CommonTuckDashboardResponseListener() {
                        @Override
                        public void oncategoryRecieved(Boolean isRecieved, List<TuckShopItem> data) {

                            tuckShopData = data;
                            count = count + 10;

                            if (tuckShopData != null) {
                                populateCategory(keytoadd);
                            }
                        }
                    });
                }
            }});
    }


    /*Show the fetched items in the category list */
    public void populateCategory(int keyToBeadded) {
        // The pending key is reset to 0 here, after being passed in, so later fetches do not reuse
        // it.
        this.keytoadd = 0;

        search_count.setText(tuckShopData.size() + "");
        // The adapter is rebuilt on every load with the current cart, search and update state.
        adapter = new AdminTuckShophelperAdapter(this, getContext(), "category", tuckShopData, tuckShopData.size(), this,
                this, rv_card_item, cardAdapter, cardwithcount, searchView, carddatalist, searchkey, is_over_all_search, keyToBeadded, is_update_current);
        rv_category_item.setAdapter(adapter);
    }

    /**
     * This overload binds to the given RecyclerView and leaves keytoadd unchanged.
     */
    public void populateCategory(RecyclerView rv_cart_item, int keyToBeadded) {
        search_count.setText(tuckShopData.size() + "");
        adapter = new AdminTuckShophelperAdapter(this, getContext(), "category", tuckShopData, tuckShopData.size(), this,
                this, rv_card_item, cardAdapter, cardwithcount, searchView, carddatalist, searchkey, is_over_all_search, keyToBeadded , is_update_current);
        rv_cart_item.setAdapter(adapter);
    }

}
