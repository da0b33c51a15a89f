/*
 * Shows the details of one tuck-shop item that the host activity passed in its intent extras, and
 * lets the user switch between read-only labels and editable fields. onCreateView copies the
 * extras into fields, fills the labels and the edit boxes with the same values, and wires two
 * icons that swap which set is visible. When the item is marked as sized, getSize fetches the
 * item's sizes with Retrofit and shows them through AddItemQuantityAdapter in "view" mode. Session
 * values from UserDataSQLite go into the size request.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTuckShop.AdminTuckCardAdapter;
import com.galrinix.milgrasp.Admin.AdminTuckShop.AdminTuckShopApiResponse;
import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopItem;
import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopJSONResponse;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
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
import retrofit2.converter.gson.GsonConverterFactory;

public class TuckshopInventoryItemDetailFragmentOne extends Fragment {
    Context context;
    String name;
    String branch;
    String usertype;
    String username;
    String academicyear;
    RecyclerView recycler_view;
    ImageView img_item, img_edit,img_view;
    TextView tv_name, tv_description;
    EditText edit_name, edit_description;
    Bundle bundle;
    TextView tv_warehouse, tv_code, tv_quantity, tv_category;
    /**
     * All of these are filled only from the activity's intent extras in onCreateView. They stay
     * null if the intent carries no extras.
     */
    String warehouse_id, issize, id, pic, warehouse, item_name, item_desc, short_code, category, quantity, category_id;
    String imagePath = "";
    Button btn_update;
    String size_id;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    /**
     * Ends with a slash, so the base URL built from it in getRetroClient also ends with one, as a
     * Retrofit base URL must.
     */
    String ROOT_URL = AppConfig.resr_api_tuckshop + "AddItemToHistory/";
    AdminTuckCardAdapter.OnClickSize clil;
    LinearLayoutManager layoutManager;
    List<TuckShopItem> dataTuckShop;
    AddItemQuantityAdapter cardAdapter;

    public TuckshopInventoryItemDetailFragmentOne() {
    }


    /**
     * Both parameters are ignored and the argument bundle is empty, because the item data comes
     * from the activity intent.
     */
    public static TuckshopInventoryItemDetailFragmentOne newInstance(String param1, String param2) {
        TuckshopInventoryItemDetailFragmentOne fragment = new TuckshopInventoryItemDetailFragmentOne();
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
        View view = inflater.inflate(R.layout.fragment_tuckshop_inventory_item_detail_fragment_one, container, false);
        context = getActivity();
        progressDialog = new ProgressDialog(context);

        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        img_item = view.findViewById(R.id.img_item);
        edit_name = view.findViewById(R.id.edit_name);
        edit_description = view.findViewById(R.id.edit_description);
        tv_code = view.findViewById(R.id.tv_code);
        tv_quantity = view.findViewById(R.id.tv_quantity);
        tv_category = view.findViewById(R.id.tv_category);
        recycler_view = view.findViewById(R.id.recycler_view);

        img_edit = view.findViewById(R.id.img_edit);
        tv_name = view.findViewById(R.id.tv_name);
        tv_description = view.findViewById(R.id.tv_description);
        img_view = view.findViewById(R.id.img_view);
        btn_update = view.findViewById(R.id.btn_update);

        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(layoutManager);


        // Each value is read as a String, so extras put under these keys as other types come back
        // null.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            pic = bundle.getString("pic");
            item_name = bundle.getString("name");
            item_desc = bundle.getString("desc");
            short_code = bundle.getString("short_code");
            warehouse = bundle.getString("warehouse");
            category = bundle.getString("category");
            quantity = bundle.getString("quantity");
            issize = bundle.getString("issize");
            category_id = bundle.getString("category_id");
            warehouse_id = bundle.getString("warehouse_id");
            size_id = bundle.getString("size_id");
        }

        // The item picture is loaded into img_item at a target size of 200 by 200.
        CommonPicasso.showImageWithPicasso(context, img_item, pic, 200, 200, CommonPicasso.pentry);
        tv_name.setText(item_name);
        tv_description.setText(item_desc);
        // The edit boxes start with the same text as the labels, so switching to edit mode shows
        // the current values.
        edit_name.setText(item_name);
        edit_description.setText(item_desc);
        tv_code.setText(short_code);
        tv_quantity.setText(quantity);
        tv_category.setText(category);

        // Edit mode hides the edit icon and both labels, and shows the view icon, both edit boxes
        // and the update button.
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_edit.setVisibility(View.GONE);
                img_view.setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.GONE);
                edit_name.setVisibility(View.VISIBLE);
                tv_description.setVisibility(View.GONE);
                edit_description.setVisibility(View.VISIBLE);
                btn_update.setVisibility(View.VISIBLE);

            }
        });

        // Reverses every visibility change made by the edit icon and returns to read-only mode.
        // Text typed into the edit boxes stays there.
        img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_edit.setVisibility(View.VISIBLE);
                img_view.setVisibility(View.GONE);
                tv_name.setVisibility(View.VISIBLE);
                edit_name.setVisibility(View.GONE);
                tv_description.setVisibility(View.VISIBLE);
                edit_description.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
            }
        });

        // The literal comes first, so a null issize gives false and no size request is made. Any
        // value other than "1", in any case, also skips the size request.
        if ("1".equalsIgnoreCase(issize)) {
            getSize();
        }

        return view;
    }

    /**
     * Builds a client whose base URL is server_one followed by ROOT_URL and whose bodies are
     * converted to and from JSON with Gson.
     */
    Retrofit getRetroClient(String server_one) {
        return new Retrofit.Builder()
                .baseUrl(server_one + ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    /**
     * The sizes request uses its own endpoint path and goes through the shared CommonNetworking
     * client, not getRetroClient. It sends the item's category, warehouse and size ids along with
     * the session values.
     */
    public void getSize() {
        String url_api = AppConfig.resr_api_tuckshop + "getItemSizefromId/";
        AdminTuckShopApiResponse api = CommonNetworking.getRetroClient(context, url_api, false).create(AdminTuckShopApiResponse.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("mobileos", AppConfig.Android);
        map.put("username", username);
        map.put("category_id", category_id);
        map.put("warehouse_id", warehouse_id);
        map.put("size_id", size_id);
        Call<TuckShopJSONResponse> call = api.getdata(map);
        call.enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                // Only an HTTP success whose body reports error false is used. Any other response
                // is ignored and shows no message.
                if (response.isSuccessful() && !response.body().getError()) {
                    dataTuckShop = response.body().getResult();
                    // A null result leaves the recycler without an adapter, so no size rows
                    // appear.
                    if (dataTuckShop != null) {
                        cardAdapter = new AddItemQuantityAdapter(context, dataTuckShop, "view");
                        recycler_view.setAdapter(cardAdapter);
                    }

                }
            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                // The generic message is shown for every failure, so a socket timeout shows two
                // messages: this one and the slow-connection flash.
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

}
