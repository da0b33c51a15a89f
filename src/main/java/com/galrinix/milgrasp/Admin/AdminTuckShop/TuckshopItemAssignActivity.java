/*
 * Drives the tuck shop screen for assigning items to one warehouse and category, both taken from
 * the launching Intent. A Retrofit call fills a draggable RecyclerView. The adapter's
 * cardListFinal callback hands back parallel id, quantity and active lists, which UpdateQuantity
 * posts together with the opening-stock flag. A confirmation dialog posts a reset of every
 * quantity instead. An add-item dialog collects text fields and an optional photo from the camera
 * or gallery; the image result handlers set imagePath and file1, and that choice decides whether
 * the upload is multipart or text-only.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonResponseListener.CallbackItemTouch;
import com.galrinix.milgrasp.CommonResponseListener.MyItemTouchHelperCallback;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsChecker;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the refresh listener, drag-move callback and adapter click callback, so the adapter and
 * touch helper report back into this activity's fields rather than holding their own state.
 */
public class TuckshopItemAssignActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, CallbackItemTouch, TuckshopItemAssignAdapter.OnClickSize {

    Toolbar toolbar;
    RecyclerView recycler_view;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout swipe_refresh_layout;
    LinearLayout nodatafoundview, layout_add_item;
    UserDataSQLite userDataSQLite;
    ProgressDialog progressDialog;
    /**
     * datalist_id, datalist_qty and datalist_active are filled only in cardListFinal and are read
     * by UpdateQuantity, so they stay null until the adapter has called back.
     */
    List<String> datalist_id;
    List<String> datalist_qty;
    List<String> datalist_active;
    List<String> datalist_seq_id;
    Button btn_reset, btn_update;
    CheckBox ch_opening;
    /**
     * Opening-stock flag sent with the bulk quantity update; the checkbox listener toggles it
     * between "1" and "0", and it starts as "0" whatever the checkbox's initial state.
     */
    String openingstock = "0";
    /**
     * Backing list shared with the adapter; itemTouchOnMove reorders it in place so the list order
     * tracks the drag order.
     */
    List<TuckShopItem> dataTuckShop;
    TuckshopItemAssignAdapter assignAdapter;
    ItemTouchHelper itemTouchHelper;
    Context context;
    String mod = "";
    String warehouse = "", category = "", warehouse_id, category_id;
    String academicyear, username, usertype, name, branch, department;
    CommonSpinner commonSpinner;
    List<String> categoryList, subjectList;
    List<String> warehouse_idList, category_idlist;
    String mrp = "";
    /**
     * Holds the "is_update_current" extra ("" when absent); UpdateQuantity replaces a value of "1"
     * with today's date before sending it.
     */
    String is_update_current="";
    /**
     * imagePath works as a has-image flag: any non-empty value sends the add dialog down the
     * multipart path, while the file actually uploaded is file1.
     */
    String item_name, item_desc, item_amount, item_quantity, imagePath = "";
    /**
     * Relative path that getUpdateRetroClient appends to the subdomain; the trailing slash matters
     * because Retrofit rejects a base URL that does not end in "/".
     */
    String ROOT_UPDATE_URL = AppConfig.resr_api_tuckshop + "inserttuckshopdata/";
    Bitmap editedBitmap;
    Uri file,selectedImageUri;
    Bundle bundle;
    PermissionsChecker checker;
    private static final  String SAVED_INSTANCE_BITMAP = "bitmap";
    private static final String SAVED_INSTANCE_RESULT = "result";
    private static final String SAVED_INSTANCE_URI = "uri";
    Spinner sp_warehouse, sp_category;
    /**
     * Request code shared by both camera-capture launches, so onActivityResult treats them alike
     * and sends both to onCaptureImageResult.
     */
    private static final int SELECT_PICTURE = 100;
    ImageView imageview;
    /**
     * Used for the camera permission request from the dialog's camera button; a grant leads
     * straight to openImageChooser.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_MEDIA = 101;
    /**
     * Compressed JPEG written by the image result handlers and sent as the "uploaded_file" part by
     * addTuckItem.
     */
    File file1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuckshop_item_assign);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;

        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        nodatafoundview = (LinearLayout) findViewById(R.id.nodatafoundview);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_update = (Button) findViewById(R.id.btn_update);
        layout_add_item = findViewById(R.id.layout_add_item);
        ch_opening = findViewById(R.id.ch_opening);
        swipe_refresh_layout.setOnRefreshListener(this);

        recycler_view.setHasFixedSize(true);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycler_view.setLayoutManager(manager);

        // Reads the warehouse id ("ware"), category id ("cat_id") and their display names; these
        // fields feed the fetch, reset, update and add calls, so any mismatch in extra keys leaves
        // them null.
        Intent intent = getIntent();
        if (intent != null) {
            warehouse_id = intent.getStringExtra("ware");
            category_id = intent.getStringExtra("cat_id");
            warehouse = intent.getStringExtra("warehouse");
            category = intent.getStringExtra("category");
            is_update_current = CommonValidation.getNonNullStringCustom(intent.getStringExtra("is_update_current"), "");

        }
        // Uses the category name from the Intent, so the title shows "null" when the extra is
        // missing.
        getSupportActionBar().setTitle("Tuckshop Assign Item for " + category);

        // Fetches only when online; otherwise the list is hidden and the no-data view and
        // connection dialog are shown, and nothing loads until a swipe refresh.
        if (CommonInternetChecker.isOnline(context)) {
            getTuckShopitems(category_id, warehouse_id, "", "", "1");
        } else {
            recycler_view.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
            CommonInternetChecker.showConnectionErrorDialog(context);
        }

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureToReset(warehouse_id, category_id);
            }
        });

        // Tracks the checkbox on every click instead of reading it at submit time, so openingstock
        // always mirrors the last click.
        ch_opening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    openingstock = "1";
                } else {
                    openingstock = "0";
                }

            }
        });

        layout_add_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addItem();
            }
        });

    }


    /**
     * Fetches the item list and rebuilds the adapter on each success. Both shown callers pass
     * empty search key and item id with overallsearch "1". The response decides the view: a server
     * error flag or a null result shows the no-data view, an unsuccessful HTTP status does the
     * same, and a transport failure leaves the current views untouched but shows error toasts.
     */
    public void getTuckShopitems(String category_id1, String warehouse_id1, String searchkey, String sub_id, String overallsearch) {
        String url = AppConfig.resr_api_tuckshop + "getSearchitemlist/";
        // The endpoint here is chosen only by the url handed to CommonNetworking.getRetroClient;
        // getdata is reused by ResetQuantity with a different url.
        Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);

        CommonProgressDialog.showProgressDialog(progressDialog, "Loading...");

        Map<String, String> param = new HashMap<>();
        param.put("requestfrom", AppConfig.requestfrom);
        param.put("branch", branch);
        param.put("academicyear", academicyear);
        param.put("usertype", usertype);
        param.put("username", username);
        param.put("warehouse_id", warehouse_id1);
        param.put("category_id", category_id1);
        param.put("item_id", sub_id);
        param.put("searchkey", searchkey);
        param.put("overallsearch", overallsearch);

        AdminTuckShopApiResponse api = retroClient.create(AdminTuckShopApiResponse.class);
        api.getdata(param).enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Stops the swipe spinner for every HTTP outcome, so both the first load and
                // pull-to-refresh end their indicator here.
                swipe_refresh_layout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        dataTuckShop = response.body().getResult();
                        if (dataTuckShop == null) {
                            recycler_view.setVisibility(View.GONE);
                            nodatafoundview.setVisibility(View.VISIBLE);
                        } else {
                            nodatafoundview.setVisibility(View.GONE);
                            recycler_view.setVisibility(View.VISIBLE);
                            // A new adapter is built per fetch and receives btn_update, so the
                            // update button's behaviour belongs to the adapter rather than to this
                            // activity.
                            assignAdapter = new TuckshopItemAssignAdapter(TuckshopItemAssignActivity.this, context, dataTuckShop, btn_update);

                            ItemTouchHelper.Callback callback = new MyItemTouchHelperCallback(TuckshopItemAssignActivity.this);
                            // Detaches the previous ItemTouchHelper before attaching a new one;
                            // without it every refresh would stack another drag handler on the
                            // same RecyclerView.
                            if (itemTouchHelper != null) {
                                itemTouchHelper.attachToRecyclerView(null);
                            }
                            itemTouchHelper = new ItemTouchHelper(callback);
                            itemTouchHelper.attachToRecyclerView(recycler_view);

                            recycler_view.setAdapter(assignAdapter);
                        }
                    }
                } else {
                    swipe_refresh_layout.setRefreshing(false);
                    recycler_view.setVisibility(View.GONE);
                    nodatafoundview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                swipe_refresh_layout.setRefreshing(false);
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Opens a non-cancellable add-item form when online. On "Add" it reads the four text fields
     * and, from imagePath alone, picks addTuckItem (multipart with file1) or
     * addTuckItemWithoutPic. Offline it shows a retry dialog instead.
     */
    public void addItem() {
        if (CommonInternetChecker.isOnline(context)) {

            LayoutInflater li = LayoutInflater.from(context);
            View promptsView = li.inflate(R.layout.activity_tuckshop_inventory_item_add, null);
            EditText edit_name = (EditText) promptsView.findViewById(R.id.edit_name);
            EditText edit_description = (EditText) promptsView.findViewById(R.id.edit_description);
            EditText edit_amount = (EditText) promptsView.findViewById(R.id.edit_amount);
            EditText edit_quantity = (EditText) promptsView.findViewById(R.id.ed_item_quantity);
            // imageview, sp_warehouse and sp_category are stored in fields because the image
            // result handlers and openPhotoIntent(View) update imageview after this method has
            // returned.
            imageview = (ImageView) promptsView.findViewById(R.id.imageview);
            sp_warehouse = (Spinner) promptsView.findViewById(R.id.sp_warehouse);
            sp_category = (Spinner) promptsView.findViewById(R.id.sp_category);

            FloatingActionButton fab_camera = promptsView.findViewById(R.id.fab_camera);

            fab_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without camera permission it asks for it; the answer arrives in
                    // onRequestPermissionsResult, which launches capture directly rather than
                    // showing this source menu.
                    if (ContextCompat.checkSelfPermission(context,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(TuckshopItemAssignActivity.this,new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_READ_MEDIA);
                    } else {
                        openPhotoIntent();
                    }

                }
            });

            AlertDialog.Builder alertDialogBuilder =
                    new AlertDialog.Builder(context);

            alertDialogBuilder.setView(promptsView);

            alertDialogBuilder.setCancelable(false);
            // set dialog message
            alertDialogBuilder
                    .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            item_name = edit_name.getText().toString();
                            item_desc = edit_description.getText().toString();
                            item_amount = edit_amount.getText().toString();
                            item_quantity = edit_quantity.getText().toString();
                            // The fields are sent exactly as typed, with no empty or numeric
                            // checks; imagePath keeps its value from an earlier dialog until the
                            // remove option clears it.
                            if (!TextUtils.isEmpty(imagePath)) {
                                addTuckItem(item_name, item_desc, item_amount, item_quantity, dialog);
                            } else if (TextUtils.isEmpty(imagePath)) {
                                addTuckItemWithoutPic(item_name, item_desc, item_amount, item_quantity, dialog);
                            }
                            // Dismisses at once, before the network reply; the response callbacks
                            // call dismiss again on the same DialogInterface.
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            // show it
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }
    }

    /**
     * Lets the user choose the image source: index 0 starts the camera capture under
     * SELECT_PICTURE and index 1 opens the gallery picker under SELECT_PICTURE_FROM_GALLERY;
     * onActivityResult tells them apart by request code.
     */
    public  void openPhotoIntent(){
        final CharSequence[] items = {"Capture image", "Take a Photo From Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.mipmap.milgrasplogo);

        // Setting Dialog Title
        builder.setTitle("Select Photo");

        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        openImageChooser();
                        break;
                    case 1:
                        openImageChooserFromGallery();
                        break;
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Builds a plain Retrofit client for the add calls, bypassing CommonNetworking; the base URL
     * is the subdomain followed by ROOT_UPDATE_URL.
     */
    Retrofit getUpdateRetroClient(String baseurl) {
        return new Retrofit.Builder()
                .baseUrl(baseurl + ROOT_UPDATE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Uploads a new item with its photo as a multipart request. The image part comes from file1,
     * so a prior camera or gallery result must have written that file. The item is filed under the
     * warehouse and category ids from the launching Intent and tagged with the key
     * "AddItemInventory".
     */
    public void addTuckItem(String item_name, String item_desc, String item_amount, String item_quantity, DialogInterface dialogInterface) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String baseurl = CommonSubdomain.getSubdomain(this);
        AdminTuckShopApiResponse mService = getUpdateRetroClient(baseurl).create(AdminTuckShopApiResponse.class);

        File sourceImg = new File(imagePath);
        // imagePath is non-empty on every call through addItem, so has_image is always "yes" on
        // this path.
        String has_img = !TextUtils.isEmpty(imagePath) ? "yes" : "no";

        // Construct RequestBody instances from parameters
        RequestBody img_bitmap = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        // Field name "uploaded_file" and file1's name form the file part that the server reads;
        // file1 is always named temporary_file.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploaded_file", file1.getName(), img_bitmap);

        RequestBody requestfrom = RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom);
        RequestBody _branch = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody _academicyear = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody _usertype = RequestBody.create(MediaType.parse("text/plain"), usertype);
        RequestBody _username = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody _warehouse = RequestBody.create(MediaType.parse("text/plain"), warehouse_id);
        RequestBody _parent = RequestBody.create(MediaType.parse("text/plain"), category_id);
        RequestBody _category = RequestBody.create(MediaType.parse("text/plain"), category);
        RequestBody item_name_ = RequestBody.create(MediaType.parse("text/plain"), item_name);
        RequestBody item_desc_ = RequestBody.create(MediaType.parse("text/plain"), item_desc);
        RequestBody item_amount_ = RequestBody.create(MediaType.parse("text/plain"), item_amount);
        RequestBody item_quantity_ = RequestBody.create(MediaType.parse("text/plain"), item_quantity);
        RequestBody has_image = RequestBody.create(MediaType.parse("text/plain"), has_img);

        RequestBody key = RequestBody.create(MediaType.parse("text/plain"), "AddItemInventory");
        RequestBody _Android = RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android);
        RequestBody _name = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody _department =  RequestBody.create(MediaType.parse("text/plain"), department);

        // Argument order must match the AdminTuckShopApiResponse.addItem declaration, since every
        // text field is a RequestBody of the same type and a swap would still compile.
        mService.addItem(part, requestfrom, _branch, _academicyear, _usertype, _username, _warehouse, _parent, _category,
                item_name_, item_desc_, item_amount_, has_image, key, item_quantity_, _Android, _department, _name ).enqueue(new Callback<Result>() {

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only a successful HTTP status gets a toast; an unsuccessful status just
                // dismisses the progress dialog, with no message.
                if (response.isSuccessful()) {
                    if(response.body().getError()){
                        Toast.makeText(context,"Something went wrong", Toast.LENGTH_SHORT).show();
                        dialogInterface.dismiss();
                    }else {
                        Toast.makeText(context,"Item Added Successfully !", Toast.LENGTH_SHORT).show();
                        dialogInterface.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                // On transport failure it also calls CommonIntents.sendReturnIntent after the
                // generic error toast.
                CommonIntents.sendReturnIntent(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Same request as addTuckItem but without a file part, sent through addItemWithoutPic with the
     * key "AddItemToHistory". When reached from addItem, imagePath is empty, so has_image is "no".
     */
    public void addTuckItemWithoutPic(String item_name, String item_desc, String item_amount, String item_quantity, DialogInterface dialogInterface) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String baseurl = CommonSubdomain.getSubdomain(this);
        AdminTuckShopApiResponse mService = getUpdateRetroClient(baseurl).create(AdminTuckShopApiResponse.class);
        String has_img = !TextUtils.isEmpty(imagePath) ? "yes" : "no";


        RequestBody requestfrom = RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom);
        RequestBody _branch = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody _academicyear = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody _usertype = RequestBody.create(MediaType.parse("text/plain"), usertype);
        RequestBody _username = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody _warehouse = RequestBody.create(MediaType.parse("text/plain"), warehouse_id);
        RequestBody _parent = RequestBody.create(MediaType.parse("text/plain"), category_id);
        RequestBody _category = RequestBody.create(MediaType.parse("text/plain"), category);
        RequestBody item_name_ = RequestBody.create(MediaType.parse("text/plain"), item_name);
        RequestBody item_desc_ = RequestBody.create(MediaType.parse("text/plain"), item_desc);
        RequestBody item_amount_ = RequestBody.create(MediaType.parse("text/plain"), item_amount);
        RequestBody item_quantity_ = RequestBody.create(MediaType.parse("text/plain"), item_quantity);
        RequestBody has_image = RequestBody.create(MediaType.parse("text/plain"), has_img);
        RequestBody key = RequestBody.create(MediaType.parse("text/plain"), "AddItemToHistory");
        RequestBody _Android = RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android);
        RequestBody _name = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody _department =  RequestBody.create(MediaType.parse("text/plain"), department);

        // Argument order must match the addItemWithoutPic declaration; every field is a text/plain
        // RequestBody, so a wrong order still compiles.
        mService.addItemWithoutPic(requestfrom, _branch, _academicyear, _usertype, _username, _warehouse, _parent, _category,
                item_name_, item_desc_, item_amount_, has_image, key, item_quantity_, _Android, _department, _name).enqueue(new Callback<Result>() {

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if(response.body().getError()){
                        Toast.makeText(context,"Something went wrong", Toast.LENGTH_SHORT).show();
                        dialogInterface.dismiss();
                    }else {
                        Toast.makeText(context,"Item Added Successfully !", Toast.LENGTH_SHORT).show();
                        dialogInterface.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                CommonIntents.sendReturnIntent(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Launches the system camera without an output URI under SELECT_PICTURE, so the result carries
     * only the small bitmap in the "data" extra that onCaptureImageResult reads.
     */
    public void openImageChooser() {
        Intent capture_image = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(capture_image, SELECT_PICTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Save our own state now
        if(selectedImageUri != null){
            outState.putParcelable(SAVED_INSTANCE_BITMAP, editedBitmap);

            outState.putString(SAVED_INSTANCE_URI, selectedImageUri.toString());

        }
        super.onSaveInstanceState(outState);
    }

    private static final int SELECT_PICTURE_FROM_GALLERY = 102;

    /**
     * Opens an ACTION_GET_CONTENT picker for any image type wrapped in a chooser; the chosen
     * content URI comes back under request code 102.
     */
    void openImageChooserFromGallery() {

        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        // Always show the chooser (if there are multiple options available)
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE_FROM_GALLERY);
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio. For example 1000x500
     * gives ratio 2.0, so width 500 and height 250; 400x800 gives ratio 0.5, so height 500 and
     * width 250. A square takes the else branch and becomes maxSize on both sides, which also
     * enlarges images smaller than maxSize.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Offers to clear the current photo or take a new full-size one. Clearing empties imagePath,
     * which makes the next add go through addTuckItemWithoutPic, and resets imageview to the
     * default drawable. Taking a photo first creates a MediaStore entry and passes it as
     * EXTRA_OUTPUT with read and write URI grants.
     */
    public void openPhotoIntent(View view) {
        final CharSequence[] items = {"Remove Existing image", "Take a Photo"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.mipmap.milgrasplogo);

        // Setting Dialog Title
        builder.setTitle("Select Photo");

        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        imagePath = "";
                        imageview.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.userdefault));
                        break;
                    case 1:
                        if (!CommonRuntimePermission.getInstance().checkCameraPermission(context)) {
                            CommonRuntimePermission.getInstance().requestCameraPermission(context);
                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                ContentValues values = new ContentValues(1);
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");

                                // The inserted MediaStore URI is kept in the file field and given
                                // to the camera app as the target for the full-size picture.
                                file = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                                intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivityForResult(intent, SELECT_PICTURE);

                            } else {
                                Toast.makeText(context, "No Camera Found", Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case 2:
                        if (CommonRuntimePermission.getInstance().checkCameraPermission(context)) {
                            CommonRuntimePermission.getInstance().requestCameraPermission(TuckshopItemAssignActivity.this);
                        } else {
                            openImageChooser();
                        }
                        break;


                }

            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    //Handling Run time Permission Result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        // Only the camera request from the add dialog is handled; any other request code is
        // ignored.
        switch (requestCode) {

            case MY_PERMISSIONS_REQUEST_READ_MEDIA: {
                // An empty grantResults array means the request was interrupted, so it counts as a
                // denial here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openImageChooser();

                } else {
                    Toast.makeText(getApplicationContext(), "Permission not granted!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the initial fetch with the same arguments but without the online
        // check made in onCreate.
        getTuckShopitems(category_id, warehouse_id, "", "", "1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both image branches require RESULT_OK, so cancelling the camera or picker leaves
        // imagePath, file1 and the preview unchanged.
        if (requestCode == SELECT_PICTURE && resultCode == Activity.RESULT_OK) {
            onCaptureImageResult(data);
        }

        if (requestCode == SELECT_PICTURE_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            // The picked image is loaded in full, scaled to 500 on its longer side, JPEG-encoded
            // at quality 90 and written to file1, then previewed in the add dialog.
            Uri contentURI = data.getData();
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), contentURI);
                bitmap = getResizedBitmap(bitmap, 500);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                // The string is only marked non-empty here so addItem picks the multipart path;
                // the bytes go to file1 in the app's files directory, not to this path.
                imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
                //Write the compressed data to the file
                file1 = new File(context.getFilesDir() +File.separator+"temporary_file.jpg");

                // An IOException while writing is only logged, and the preview is still shown, so
                // file1 may be missing or partly written when addTuckItem later sends it.
                try {
                    FileOutputStream fo = new FileOutputStream(file1);
                    fo.write(bytes.toByteArray());
                    // remember close de FileOutput
                    fo.flush();
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                imageview.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the thumbnail bitmap from the "data" extra, scales it to 500 on its longer side,
     * encodes it as JPEG at quality 90 and overwrites file1, then sets imagePath and the preview
     * the same way as the gallery branch.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        bitmap = getResizedBitmap(bitmap, 500);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        // Each new image replaces the same temporary_file.jpg, so only the latest capture or pick
        // is uploaded.
        imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
        //Write the compressed data to the file
        file1 = new File(context.getFilesDir() +File.separator+"temporary_file.jpg");

        try {
            FileOutputStream fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            // remember close de FileOutput
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        imageview.setImageBitmap(bitmap);

    }

    /**
     * Asks for confirmation before ResetQuantity; the dialog cannot be dismissed by back or an
     * outside tap, only by Yes or No.
     */
    public void sureToReset(final String idd, String cat_id) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder
                .setMessage("Are you sure you want to Reset Quantity for All Items")
                .setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                ResetQuantity(idd, cat_id);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        android.app.AlertDialog alert11 = builder.create();
        alert11.show();

    }

    /**
     * Posts a reset of quantities for the given warehouse and category through the shared getdata
     * call. It uses its own local ProgressDialog rather than the field. On success without an
     * error flag it returns to TuckupActivityDashboard with FLAG_ACTIVITY_CLEAR_TOP, which removes
     * the activities above an existing dashboard. A server error flag is only logged, and the user
     * stays here with no message.
     */
    private void ResetQuantity(String idd, String cat_id) {
        new UserDataSQLite(context);
        String url = AppConfig.resr_api_tuckshop + "ResetQuantityTuckshopAll/";
        // getdata is the same call the list fetch uses; the endpoint differs only through the url
        // handed to getRetroClient.
        Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading...");

        AdminTuckShopApiResponse api = retroClient.create(AdminTuckShopApiResponse.class);
        Map<String, String > param = new HashMap<>();
        param.put("requestfrom", AppConfig.requestfrom);
        param.put("branch", branch);
        param.put("academicyear", academicyear);
        param.put("mobileos", AppConfig.Android);
        param.put("username", username);
        param.put("warehouse_id", idd);
        param.put("category_id", cat_id);
        param.put("name", name);
        param.put("department", department);
        param.put("usertype", usertype);
        api.getdata(param)
                .enqueue(new Callback<TuckShopJSONResponse>() {
                    @Override
                    public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                        if (response.isSuccessful()) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            if (response.body().getError()) {
                                Log.d("error","reees");
                            } else {
                                Intent i2 = new Intent(context, TuckupActivityDashboard.class);
                                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i2);
                            }
                        } else {
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }

                    @Override
                    public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Log.d("Error", " " + t.getMessage());
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
    }

    /**
     * Sends the edited ids, quantities and active flags as three parallel lists together with
     * openingstock and is_update_current. Its result handling is the same as ResetQuantity's: it
     * returns to the dashboard on success and only logs a server error flag. Branch, academic year
     * and username come from a fresh UserDataSQLite, while name, department and usertype come from
     * the fields loaded in onCreate.
     */
    private void UpdateQuantity(String warehouse_id, String category_id) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String url = AppConfig.resr_api_tuckshop + "UpdateQuantityTuckshopAll/";
        Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading...");

        // A value of "1" becomes today's date in yyyy/MM/dd form and is stored back in the field,
        // so later calls send that date instead of "1"; any other value, including "", is sent
        // unchanged.
        if(is_update_current.equalsIgnoreCase("1")){
            is_update_current = CommonApis.getCurrentDate("yyyy/MM/dd");
        }

        // The three lists must line up index by index, as the adapter hands them back in
        // cardListFinal; they are null if the adapter has not called back yet.
        retroClient.create(AdminTuckShopApiResponse.class)
                .gettuckshopcategory(AppConfig.requestfrom, userDataSQLite.getBranch(), userDataSQLite.getAcademicyear(), userDataSQLite.getUsername(), is_update_current, warehouse_id, category_id,
                        openingstock, datalist_id, datalist_qty, datalist_active, AppConfig.Android, name, department, usertype)
                .enqueue(new Callback<TuckShopJSONResponse>() {
                    @Override
                    public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                        if (response.isSuccessful()) {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            if (response.body().getError()) {
                                Log.d("error","reees");
                            } else {
                                Intent i2 = new Intent(context, TuckupActivityDashboard.class);
                                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i2);

                            }
                        } else {
                            CommonToast.somethingWentWrong(context);
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }

                    @Override
                    public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                        Log.d("Error", " " + t.getMessage());
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
    }

    @Override
    public void onSelectSize(int position) {
        // Shows the literal text "position"; the position argument is not used.
        Toast.makeText(context,"position",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cardListFinal(List<String> datalist_id, List<String> datalist_qty, List<String> datalist_active) {
        this.datalist_id = datalist_id;
        this.datalist_qty = datalist_qty;
        this.datalist_active = datalist_active;

        UpdateQuantity(warehouse_id, category_id);
    }

    @Override
    public void itemTouchOnMove(int oldPosition, int newPosition) {
        dataTuckShop.add(newPosition, dataTuckShop.remove(oldPosition));
        assignAdapter.notifyItemMoved(oldPosition, newPosition);
    }

    //Handle Menu button clicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow finishes this activity; the event still goes on to the
            // superclass afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
