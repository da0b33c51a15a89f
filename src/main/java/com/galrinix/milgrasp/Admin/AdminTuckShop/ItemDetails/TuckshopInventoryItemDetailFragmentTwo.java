/*
 * Lets an admin edit one tuck shop item: four switches set its ask-for flags, and a list loaded
 * from the server reports an edited price and quantity back through a callback. onCreateView reads
 * the session user and the item's fields from the activity's intent extras, presets the switches,
 * wires the listeners and loads the item with getdata. The flag strings and str_qty/str_price are
 * fields that the listeners and the callback overwrite and that getUpdateDetails reads when the
 * add button is pressed. A successful update returns to the dashboard.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTuckShop.AdminTuckCardAdapter;
import com.galrinix.milgrasp.Admin.AdminTuckShop.AdminTuckShopApiResponse;
import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopItem;
import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopJSONResponse;
import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckupActivityDashboard;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TuckshopInventoryItemDetailFragmentTwo extends Fragment implements AddItemQuantityAdapter.Chnageseditvalue {
    RecyclerView recycler_view;
    Switch ask_for_control,ask_for_quantity,ask_for_amount,ask_for_note;

    Context context;
    Bundle bundle;
    UserDataSQLite userDataSQLite;

    String name,id,pic;
    String username,usertype,branch,academicyear;
    String item_name,item_desc,short_code,warehouse,category,quantity,issize,category_id,warehouse_id,size_id;

    AdminTuckCardAdapter.OnClickSize clil;

    LinearLayoutManager layoutManager;
    AddItemQuantityAdapter cardAdapter;
    List<TuckShopItem> dataTuckShop;

    /**
     * Flags are kept as the strings "1" or "0" because they are sent as form values. Quantity and
     * price start at "0" and are sent that way unless the list's callback reports an edit first.
     */
    String is_ask_for_control="0",is_ask_for_quantity,is_ask_for_amount,is_ask_for_note,str_qty = "0",str_price="0";
    Button btn_add;

    public TuckshopInventoryItemDetailFragmentTwo() {
        // Required empty public constructor
    }

    private static TuckshopInventoryItemDetailFragmentTwo fragment;

    public static TuckshopInventoryItemDetailFragmentTwo newInstance(String param1, String param2) {
        fragment = new TuckshopInventoryItemDetailFragmentTwo();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview= inflater.inflate(R.layout.fragment_tuckshop_inventory_item_detail_fragment_two, container, false);
        context=getActivity();

        userDataSQLite=new UserDataSQLite(context);
        name= userDataSQLite.getName();
        branch= userDataSQLite.getBranch();
        usertype= userDataSQLite.getUsertype();
        username= userDataSQLite.getUsername();
        academicyear= userDataSQLite.getAcademicyear();

        recycler_view=(RecyclerView)rootview.findViewById(R.id.recycler_view);

        ask_for_control=(Switch)rootview.findViewById(R.id.ask_for_control);
        ask_for_quantity=(Switch)rootview.findViewById(R.id.ask_for_quantity);
        ask_for_amount=(Switch)rootview.findViewById(R.id.ask_for_amount);
        ask_for_note=(Switch)rootview.findViewById(R.id.ask_for_note);

        btn_add=(Button)rootview.findViewById(R.id.btn_add);
        bundle=getActivity().getIntent().getExtras();
        if (bundle!=null){
            id=   bundle.getString("id");
            pic=   bundle.getString("pic");
            item_name=   bundle.getString("name");
            item_desc=   bundle.getString("desc");
            short_code=   bundle.getString("short_code");
            warehouse=   bundle.getString("warehouse");
            category=   bundle.getString("category");
            quantity=   bundle.getString("quantity");
            issize=   bundle.getString("issize");
            category_id=   bundle.getString("category_id");
            warehouse_id=   bundle.getString("warehouse_id");
            size_id=   bundle.getString("size_id");
            is_ask_for_amount=   bundle.getString("is_ask_for_amount");
            is_ask_for_control=   bundle.getString("is_ask_for_control");
            is_ask_for_quantity=   bundle.getString("is_ask_for_quantity");
            is_ask_for_note=   bundle.getString("is_ask_for_note");

            // Only the exact string "1" checks a switch; any other value leaves it in its layout
            // state. These calls run before the change listeners below are attached, so they do
            // not rewrite the flag strings, which already hold the values from the extras.
            if (is_ask_for_amount.equals("1")){
                ask_for_amount.setChecked(true);
            }
            if (is_ask_for_control.equals("1")){
                ask_for_control.setChecked(true);
            }

            if (is_ask_for_quantity.equals("1")){
                ask_for_quantity.setChecked(true);
            }
            if (is_ask_for_note.equals("1")){
                ask_for_note.setChecked(true);
            }



        }

        // The update is sent only when CommonInternetChecker reports a connection; when offline,
        // the tap does nothing here.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)){
                    getUpdateDetails();
                }

            }
        });

        // Each switch listener writes "1" when checked and "0" when unchecked, the same encoding
        // read from the extras. The last toggle of each switch is therefore what getUpdateDetails
        // sends.
        ask_for_quantity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    is_ask_for_quantity="1";
                }else {
                    is_ask_for_quantity="0";
                }
            }
        });



        ask_for_amount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    is_ask_for_amount="1";
                }else {
                    is_ask_for_amount="0";
                }
            }
        });

        ask_for_control.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    is_ask_for_control="1";
                }else {
                    is_ask_for_control="0";
                }
            }
        });

        ask_for_note.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    is_ask_for_note="1";
                }else {
                    is_ask_for_note="0";
                }
            }
        });

        // No adapter is set here; getdata attaches one only after a successful load, so until then
        // the list shows nothing.
        recycler_view.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);

        // When offline, the item is not loaded and this check shows no message.
        if (CommonInternetChecker.isOnline(context)){
            getdata();
        }
        return rootview;
    }


    /**
     * Sends the item's ids, the edited qty and mrp, and all four flags to UpdateTuckshopItem.
     * Values are read from the fields at tap time, so the latest state of the switches and the
     * list is what goes out.
     */
    public void getUpdateDetails() {
        String urll= AppConfig.resr_api_tuckshop+"UpdateTuckshopItem/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, urll, false);
        // The dialog is a local final instance, so both callbacks dismiss exactly the one shown
        // here.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog,"Loading...");
        AdminTuckShopApiResponse adminTuckShopApiResponse = retrofit.create(AdminTuckShopApiResponse.class);
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("requestfrom", AppConfig.requestfrom);
        jsonParams.put("branch",branch);
        jsonParams.put("academicyear",academicyear);
        jsonParams.put("mobileos", AppConfig.Android);
        jsonParams.put("username",username);
        jsonParams.put("category_id",category_id);
        jsonParams.put("warehouse_id",warehouse_id);
        jsonParams.put("size_id",size_id);
        jsonParams.put("id",id);
        // These stay "0" if the list has reported no price or quantity since the screen opened.
        jsonParams.put("qty",str_qty);
        jsonParams.put("mrp",str_price);

        // The amount flag goes out under the key ask_for_editable_amt; the other three flags use
        // their own field names as keys.
        jsonParams.put("ask_for_editable_amt",is_ask_for_amount);
        jsonParams.put("is_ask_for_control",is_ask_for_control);
        jsonParams.put("is_ask_for_quantity",is_ask_for_quantity);
        jsonParams.put("is_ask_for_note",is_ask_for_note);

        // Both requests in this class call the same getdata interface method; which endpoint is
        // hit depends on the base URL given to getRetroClient.
        Call<TuckShopJSONResponse> call = adminTuckShopApiResponse.getdata(jsonParams);
        call.enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On success it returns to the dashboard and clears the activities above it, unless
                // the user has already left this screen. A server error flag or an HTTP failure
                // only closes the dialog and shows nothing.
                if (response.isSuccessful() && !response.body().getError() && isAdded()) {
                    Intent intent=new Intent(context, TuckupActivityDashboard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                // A timeout shows both the generic error toast and the slow-connection flash, in
                // that order.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Loads the item by id, category and warehouse, with no progress dialog. On an HTTP failure,
     * an error flag or a null result, nothing is shown and the list stays without an adapter.
     */
    public void getdata() {
        String urll= AppConfig.resr_api_tuckshop+"GetTuckShopItemFromId/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, urll, false);
        AdminTuckShopApiResponse adminTuckShopApiResponse = retrofit.create(AdminTuckShopApiResponse.class);
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("requestfrom", AppConfig.requestfrom);
        jsonParams.put("branch",branch);
        jsonParams.put("academicyear",academicyear);
        jsonParams.put("mobileos", AppConfig.Android);
        jsonParams.put("username",username);
        jsonParams.put("category_id",category_id);
        jsonParams.put("warehouse_id",warehouse_id);
        jsonParams.put("id",id);

        Call<TuckShopJSONResponse> call = adminTuckShopApiResponse.getdata(jsonParams);
        call.enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                if (response.isSuccessful() && !response.body().getError()) {
                    dataTuckShop = response.body().getResult();
                    if (dataTuckShop != null) {
                        // The adapter is built in "update" mode and gets its own callback, which
                        // stores the latest price and quantity in the fields that getUpdateDetails
                        // sends.
                        cardAdapter = new AddItemQuantityAdapter(context, dataTuckShop, "update", new AddItemQuantityAdapter.Chnageseditvalue() {
                            @Override
                            public void onClick12(String et_price, String et_qty) {
                               str_qty= et_qty;
                                str_price= et_price;
                            }
                        });
                        // Setting a fresh adapter replaces any earlier one, so the list shows only
                        // this response's items.
                        recycler_view.setAdapter(cardAdapter);
                    }

                }

            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }

    @Override
    public void onClick12(String et_price, String et_qty) {
        str_qty= et_qty;
        str_price= et_price;
    }
}
