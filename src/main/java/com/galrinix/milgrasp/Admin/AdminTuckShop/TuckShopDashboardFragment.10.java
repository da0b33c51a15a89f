package com.galrinix.milgrasp.Admin.AdminTuckShop;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import sunmi.ds.DSKernel;
import sunmi.ds.SF;

public class TuckShopDashboardFragment extends AppCompatDialogFragment implements QuantityChangeListener, AdminTuckCardAdapter.OnClickSize {

    //variables
    Context context;
    View v;
    UserDataSQLite userDataSQLite;

    boolean loading;


    String categoryid, wareid, card_itemid_list, card_itemamount_list, card_itemquantity_list, card_itempic_list, card_itemname_list, card_itemnote_list, select_desg;
    String iscash, ispost, iswallet, isdynamic;

    List<AdminStudentsData> userdatalist;

    SearchView student_searchView;
    ListView list;
    RelativeLayout rel_search_hide_unhide;

    TextView tv_name, tv_item_total, tv_badge_count, price_txt;

    ListViewAdapter listViewAdapter;
    EditText et_discount;

    float temp_tot;
    String one_StepsProcess, limit_type, limitrange = "", is_update_current, select_class = "";
    int userposition;

    //firebase
    DatabaseReference currentUserDatabaseRefrence;

    //common
    ProgressDialog progressDialog;
    List<TuckShopItem> carddatalist;

    ArrayList<TuckShopItem> checkoutArray = new ArrayList<>();


    String branch, academicyear = "", usertype, tuck_barcode = "", is_print = "no", warehouse = "", is_day_scholer, is_boarder;
    private DSKernel mDSKernel = null;

    // order lines shown on the customer display
    private List<String> products = new ArrayList<>();
    private List<String> prices = new ArrayList<>();
    private List<String> quantity = new ArrayList<>();


    List<String> item_name;

    /**
     * Starts the filter animation on the icon when it is switched on and clears any running
     * animation when it is switched off.
     */
    public void animateFilterIcon(Context context, ImageView imageView, boolean animation_on) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (animation_on) {
            imageView.startAnimation(anim);
        } else {
            imageView.clearAnimation();
        }
    }


    /**
     * Clears focus from the search box before returning the cart. The returned list is the
     * fragment's own checkout list, not a copy.
     */
    public ArrayList<TuckShopItem> getcardlist() {
        student_searchView.clearFocus();

        return checkoutArray;
    }


    /**
     * Searches students and staff by the scanned or typed key within the current branch and
     * academic year. The search can be narrowed by class list, designation list and boarding type.
     * Results replace userdatalist and fill the result list view.
     */
    private void getStudentFromBarcode(String barcode) {
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        userDataSQLite.getUsertype();
        String username = userDataSQLite.getUsername();

        item_name = new ArrayList<String>();
        String url_api = AppConfig.resr_api_tuckshop + "TuckshopStaffStudentSearch/";

        //Creating retrofit object
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url_api, false);

        //Creating our interface object
        AdminTuckShopApiResponse userAPI = retrofit.create(AdminTuckShopApiResponse.class);

        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("mobileos", AppConfig.Android);
        params.put("username", username);
        params.put("searchkey", barcode);
        params.put("classlist", select_class);

        // A missing designation filter is sent as an empty string rather than omitted.
        if (select_desg == null) {
            params.put("desgination_list", "");

        } else {
            params.put("desgination_list", select_desg);
        }

        // The hostel filter is sent only when exactly one of day scholar and boarder is selected.
        // With both or neither selected the key is left out, so both groups are returned.
        if (is_day_scholer.equalsIgnoreCase("1") && is_boarder.equalsIgnoreCase("0")) {
            params.put("hostel", "no");
        } else if (is_boarder.equalsIgnoreCase("1") && is_day_scholer.equalsIgnoreCase("0")) {
            params.put("hostel", "yes");
        }
        //Calling the method with parameter
        Call<TuckShopJSONResponse> call = userAPI.getdata(params);

        call.enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() != true) {

                        userdatalist = response.body().getUserresult();
                        // The keyboard is hidden and the window pans, so the result list is not
                        // covered.
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                        if (userdatalist != null) {
                            rel_search_hide_unhide.setVisibility(View.VISIBLE);

                            for (int i = 0; i < userdatalist.size(); i++) {
                                String fname = userdatalist.get(i).getFirstname();
                                String lname = userdatalist.get(i).getLastname();
                                // Names are joined with no space between them.
                                String userfullname = fname + lname;
                                item_name.add(userfullname);
                            }

                            listViewAdapter = new ListViewAdapter(getContext(), userdatalist);
                            list.setAdapter(listViewAdapter);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                Log.d("Error", t.getMessage());
                CommonToast.somethingWentWrong(context);

                // Every failure shows the generic toast. A timeout additionally flashes a
                // slow-connection notice.
                if (t instanceof SocketTimeoutException) {

                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });
    }

    /**
     * Looks up orders already recorded for this barcode, category and warehouse on the order date.
     * Any result at all raises a warning that a second order is being placed today. The warning
     * only informs and does not block the order. The path segments 10/0 are part of the endpoint
     * URL.
     */
    public void check_Second_Order(String order_id) {


        if (CommonInternetChecker.isOnline(context)) {

            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


            String url_api = AppConfig.resr_api_tuckshop + "GetStudentHistory/10/0/";

            //Creating retrofit object
            Retrofit retrofit = CommonNetworking.getRetroClient(context, url_api, false);

            //Creating our interface object
            AdminTuckShopApiResponse userAPI = retrofit.create(AdminTuckShopApiResponse.class);

            Map<String, String> params = new HashMap<>();
            params.put("requestfrom", AppConfig.requestfrom);
            params.put("branch", branch);
            params.put("academicyear", academicyear);
            params.put("usertype", usertype);
            params.put("warehouse_id", wareid);
            params.put("barcode", tuck_barcode);
            params.put("cat_id", categoryid);
            params.put("delete_status", "0");
            // The date follows the same rule as the stored order, so the check and the write refer
            // to the same day.
            if (is_update_current.equalsIgnoreCase("1")) {
                params.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));

            } else {
                params.put("date", is_update_current);
            }


            //Calling the method with parameter
            Call<TuckShopJSONResponse> call = userAPI.getdata(params);

            call.enqueue(new Callback<TuckShopJSONResponse>() {
                @Override
                public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {

                    // The progress dialog is dismissed first on both success and failure, so it
                    // cannot stay open whatever the response is.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {

                        if (response.body().getError() == true) {
                            Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                        } else {
                            List<TuckShopItem> list = response.body().getResult();
                            if (list == null) {
                                Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                            } else {
                                if (list.size() > 0) {

                                    AlertDialog.Builder builder = CommonDialogs.showCommonDialog(context, "Warning", "Second Order For Today");
                                    builder.setPositiveButton("Ignore", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // User clicked OK
                                            dialog.dismiss();
                                        }
                                    });

                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.show();
                                } else {
                                    Log.d("TuckShopDebug", "Log2" + list);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.d("Error", t.getMessage());
                    if (t instanceof SocketTimeoutException) {

                        Toast.makeText(context, "Slow Internet Connection", Toast.LENGTH_SHORT).show();

                    }
                }
            });


        } else {
            CommonDialogs.showNetworkErrorDialog(context);
        }
    }

    /**
     * The display kernel is torn down and nulled on pause, so the display checks in
     * OrderStoreInFirebase skip the customer screen until it is created again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDSKernel != null) {
            mDSKernel.onDestroy();
            mDSKernel = null;
        }
    }

    /**
     * Writes the finished order under the reference CommonTuckshop returns for this barcode. Money
     * fields are read from the on-screen views, and an empty view is stored as "0". The write is
     * asynchronous, and only a failure is reported.
     */
    private void UserOrdertoStaff(String barecode, String id, String stu_pic, String stu_name, float balance, String stu_class) {

        CommonTuckshop.getAuth();
        CommonTuckshop.getCurrentUser();
        currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReference(context, barecode);

        HashMap<String, String> userMap = new HashMap<String, String>();
        userMap.put("id", barecode);
        userMap.put("order_id", id);
        userMap.put("branch", branch);
        userMap.put("Academicyear", academicyear);
        userMap.put("Cash", iscash);
        userMap.put("PostPaid", ispost);
        userMap.put("Wallet", iswallet);
        userMap.put("Dynamic", isdynamic);
        // "quantity" and "ItemQuantity" carry the same comma-separated string.
        userMap.put("quantity", card_itemquantity_list);
        userMap.put("Subtotal", CommonValidation.getNonNullStringCustom(tv_item_total.getText().toString(), "0"));
        userMap.put("Discount", CommonValidation.getNonNullStringCustom(et_discount.getText().toString(), "0"));
        userMap.put("Total", CommonValidation.getNonNullStringCustom(price_txt.getText().toString(), "0"));
        userMap.put("itemId", card_itemid_list);
        userMap.put("item_pic", card_itempic_list);
        userMap.put("item_name", card_itemname_list);
        userMap.put("ItemQuantity", card_itemquantity_list);
        userMap.put("ItemAmount", card_itemamount_list);
        userMap.put("Print", is_print);
        userMap.put("name", CommonValidation.getNonNullStringCustom(tv_name.getText().toString(), "0"));
        userMap.put("Barcode", tuck_barcode);
        userMap.put("username", userDataSQLite.getUsername());
        userMap.put("usertype", usertype);
        userMap.put("Class", stu_class);
        userMap.put("ItemNote", card_itemnote_list);
        // A value of "1" in is_update_current means the order is dated today in yyyy/MM/dd form.
        // Any other value is used as the date itself.
        if (is_update_current.equalsIgnoreCase("1")) {

            userMap.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));
        } else {
            userMap.put("date", is_update_current);

        }
        userMap.put("stu_pic", stu_pic);
        userMap.put("stu_name", stu_name);
        userMap.put("warehouseId", wareid);
        userMap.put("CategoryId", categoryid);
        userMap.put("warehousename", warehouse);
        userMap.put("Balance", String.valueOf(balance));
        userMap.put("size_count", CommonValidation.getNonNullStringCustom(tv_badge_count.getText().toString(), "0"));

        // isComplete follows one_StepsProcess; any value other than "0" or "1" leaves the key out
        // of the map.
        if (one_StepsProcess.equalsIgnoreCase("0")) {
            userMap.put("isComplete", "0");
        } else if (one_StepsProcess.equalsIgnoreCase("1")) {
            userMap.put("isComplete", "1");
        }

        currentUserDatabaseRefrence.setValue(userMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (!task.isSuccessful()) {
                    Toast.makeText(context, "Error in storing information !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the in-progress order for a student and stores it under the temporary reference for
     * that barcode, replacing what was there.
     */
    private void OrderStoreInFirebase(List<TuckShopItem> card_data, String id, String stu_pic, String stu_barcode, String stu_name, String stu_class) {
        hideSoftKeyboard(v);
        if (is_update_current.equalsIgnoreCase("1")) {

            currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReferencetemp(context, stu_barcode);
        } else {
            currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReferencetemp(context, stu_barcode);
        }
        // Builds parallel comma-separated strings, one entry per cart item in cart order, so
        // position n in itemId, ItemAmount, ItemQuantity, item_pic, item_name and ItemNote all
        // describe the same item. Two items with ids 5 and 9 and counts 2 and 1 give itemId "5,9"
        // and quantity "2,1". The first item starts each string and later items append ",value".
        // An empty cart leaves the previous strings unchanged. A comma inside a name or note
        // shifts every later position in that string.
        for (int i = 0; i < card_data.size(); i++) {

            if (i == 0) {
                card_itemid_list = card_data.get(i).getId();
                card_itemamount_list = card_data.get(i).getMrp();
                card_itemquantity_list = "" + card_data.get(i).getCount();
                card_itempic_list = "" + card_data.get(i).getImage();
                card_itemname_list = "" + card_data.get(i).getItemName();
                // A missing note becomes an empty entry rather than "null", which keeps the note
                // string the same length as the others.
                card_itemnote_list = "" + CommonValidation.getNonNullStringCustom(card_data.get(i).getItemNote(), "");

                // The same items are also queued for the customer display. DualScreenDataPass
                // empties these lists after it sends them.
                products.add(card_data.get(i).getItemName());
                prices.add(card_data.get(i).getMrp());
                quantity.add("" + card_data.get(i).getCount());
            } else {
                card_itemid_list = card_itemid_list + "," + card_data.get(i).getId();
                card_itemamount_list = card_itemamount_list + "," + card_data.get(i).getMrp();
                card_itemquantity_list = card_itemquantity_list + "," + card_data.get(i).getCount();
                card_itempic_list = card_itempic_list + "," + card_data.get(i).getImage();
                card_itemname_list = card_itemname_list + "," + card_data.get(i).getItemName();
                card_itemnote_list = card_itemnote_list + "," + CommonValidation.getNonNullStringCustom(card_data.get(i).getItemNote(), "");
                products.add(card_data.get(i).getItemName());
                prices.add(card_data.get(i).getMrp());
                quantity.add("" + card_data.get(i).getCount());
            }
        }

        HashMap<String, String> userMap = new HashMap<String, String>();
        userMap.put("id", id);
        userMap.put("branch", branch);
        userMap.put("Academicyear", academicyear);
        userMap.put("Cash", iscash);
        userMap.put("PostPaid", ispost);
        userMap.put("Wallet", iswallet);
        userMap.put("Dynamic", isdynamic);
        userMap.put("quantity", card_itemquantity_list);
        userMap.put("itemId", card_itemid_list);
        userMap.put("item_pic", card_itempic_list);
        userMap.put("item_name", card_itemname_list);
        userMap.put("ItemQuantity", card_itemquantity_list);
        userMap.put("ItemAmount", card_itemamount_list);
        userMap.put("Print", is_print);
        userMap.put("name", CommonValidation.getNonNullStringCustom(tv_name.getText().toString(), "0"));
        userMap.put("Barcode", tuck_barcode);
        userMap.put("username", userDataSQLite.getUsername());
        userMap.put("usertype", usertype);
        userMap.put("class", stu_class);
        userMap.put("ItemNote", card_itemnote_list);
        if (is_update_current.equalsIgnoreCase("1")) {

            userMap.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));
        } else {
            userMap.put("date", is_update_current);

        }
        userMap.put("stu_pic", stu_pic);
        userMap.put("stu_name", stu_name);
        userMap.put("warehouseId", wareid);
        userMap.put("CategoryId", categoryid);
        userMap.put("warehousename", warehouse);
        userMap.put("size_count", CommonValidation.getNonNullStringCustom(tv_badge_count.getText().toString(), "0"));
        if (one_StepsProcess.equalsIgnoreCase("0")) {
            userMap.put("isComplete", "0");
        } else if (one_StepsProcess.equalsIgnoreCase("1")) {
            userMap.put("isComplete", "1");
        }

        // The temporary order node is cleared before the new map is written, so fields from an
        // earlier cart that this map no longer carries do not linger under the same reference.
        currentUserDatabaseRefrence.removeValue();

        // The order is written back and mirrored to the customer display only when a barcode is
        // set; the temporary node for this barcode was already removed just above, so with no
        // barcode the call leaves that node empty.
        if (tuck_barcode != "") {

            if (mDSKernel != null) {
                if (mDSKernel.isConnected()) {
                    // Show the order on the customer display.
                    DualScreenDataPass(userMap, card_data);

                }
            }
            currentUserDatabaseRefrence.setValue(userMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (!task.isSuccessful()) {
                        Toast.makeText(context, "Error in storing information !", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    /**
     * Sends the cart to the customer display when items are queued; otherwise it sends the welcome
     * image command. The header reads the student at userposition in userdatalist, so that list
     * and index must still match the student whose cart this is.
     */
    private void DualScreenDataPass(HashMap<String, String> userMap, List<TuckShopItem> card_data) {
        if (products.size() > 0) {
            // ======================== Display goods list =======================//


            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject titleObject = new JSONObject();
                String fName = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getFirstname(), "");
                String lName = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getLastname(), "");
                String user_name = fName + " " + lName;

                titleObject.put("title", "TuckShop Items User Name: " + user_name + "  Class:" + CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getClass_(), ""));
                JSONObject headJsonObject = new JSONObject();
                headJsonObject.put("param1", "Sr No");
                headJsonObject.put("param2", "Product Name");
                headJsonObject.put("param3", "Quantity");
                headJsonObject.put("param4", "Product Price");
                titleObject.put("head", headJsonObject);
                JSONArray jsonArray = new JSONArray();
                // Serial numbers start at 1 for the screen, while the lists are read at i - 1.
                for (int i = 1; i < products.size() + 1; i++) {

                    JSONObject dataJsonObject = new JSONObject();
                    dataJsonObject.put("param1", i + "");
                    dataJsonObject.put("param2", products.get(i - 1));
                    dataJsonObject.put("param3", quantity.get(i - 1));
                    dataJsonObject.put("param4", prices.get(i - 1));
                    jsonArray.put(dataJsonObject);
                }


                // The queued lines are cleared once they are copied into the JSON array, so the
                // next order starts from an empty list instead of adding to this one.
                products.clear();
                prices.clear();
                quantity.clear();
                hideSoftKeyboard(v);

                titleObject.put("list", jsonArray);
                // ====================  KVP List alignment ======================
                JSONArray kvpArray = new JSONArray();


                JSONObject object1 = new JSONObject();
                object1.put("name", "Limit Type:");
                object1.put("value", "" + limit_type);

                JSONObject object2 = new JSONObject();
                object2.put("name", "Limit Range:");
                object2.put("value", "" + limitrange);

                JSONObject object3 = new JSONObject();
                object3.put("name", "Quantity ");
                object3.put("value", "" + tv_badge_count.getText().toString());

                JSONArray jsonArraylimit = new JSONArray();

                JSONObject object4 = new JSONObject();
                object4.put("name", "total ");
                object4.put("value", "" + temp_tot);

                JSONObject object5 = new JSONObject();
                object5.put("name", "Limit ");
                object5.put("value", "" + limitrange);

                JSONObject object6 = new JSONObject();
                object6.put("name", "Quantity ");
                object6.put("value", "" + tv_badge_count.getText().toString());
                float temp_1 = Float.parseFloat(CommonValidation.getNonNullStringCustom(et_discount.getText().toString(), "0"));


                JSONObject object7 = new JSONObject();
                object7.put("name", "Receivable ");
                object7.put("value", "" + CommonValidation.getNonNullStringCustom(price_txt.getText().toString(), "0"));


                // Only limit type, limit range, quantity and receivable are shown, in this fixed
                // order on the display.
                kvpArray.put(0, object1);
                kvpArray.put(1, object2);
                kvpArray.put(2, object3);
                kvpArray.put(3, object7);

                titleObject.put("KVPList", kvpArray);
                // =================end============================

                jsonObject.put("data", titleObject.toString());
                jsonObject.put("dataModel", "TEXT");


                JSONObject b = new JSONObject();
                b.put("data", jsonObject.toString());
                b.put("dataType", "DATA");

                mDSKernel.TEST(b.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            // =========================== Welcome display ==========================
            try {

                JSONObject jo = new JSONObject();
                // welcome image by default
                jo.put("dataModel", "SHOW_IMG_WELCOME");
                jo.put("data", "welcome");
                // A -1 passed as the timeout argument.
                mDSKernel.sendCMD(SF.DSD_PACKNAME, jo.toString(), -1L, null);

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the temporary order for a student, but only when a barcode is given.
     */
    private void ClearStoreInFirebase(String stu_barcode) {
        if (stu_barcode != "") {
            if (is_update_current.equalsIgnoreCase("1")) {

                currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReferencetemp(context, stu_barcode);
            } else {
                currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReferencetemp(context, stu_barcode);
            }

            currentUserDatabaseRefrence.removeValue();

        }
    }


}
