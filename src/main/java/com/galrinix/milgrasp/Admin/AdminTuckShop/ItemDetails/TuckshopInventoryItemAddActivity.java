/*
 * Screen for adding a tuck shop inventory item. It reads a mode from the launching intent, and in
 * "edit" mode also reads the item's fields, then loads session values and prepares a list of
 * quantity rows shown through AddItemQuantityAdapter in "Add" mode. Each press of btn_add appends
 * a blank TuckShopItem and rebuilds the adapter over the same list. onCreate and btn_add_final
 * both run initData, which calls CommonInternetChecker.isOnline. openPhotoIntent offers three
 * choices: clearing the chosen image, capturing into a new MediaStore entry with request code 100,
 * or picking from the gallery through Crop after a storage permission check.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopItem;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryInDetails_Activity;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsActivity;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsChecker;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.soundcloud.android.crop.Crop;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class TuckshopInventoryItemAddActivity extends AppCompatActivity {
    public static String TAG = StudentFeesHistoryInDetails_Activity.class.getSimpleName();

    Context context;
    ImageView imageView, thumbnail;
    EditText edit_code, edit_description, edit_name;
    /**
     * Holds the chosen image path. The "Remove Existing image" choice resets it to an empty string
     * and sets sameImage to false.
     */
    String imagePath;
    boolean sameImage;
    Spinner spinner_warehouse, spinner_category;
    /**
     * These are filled only when mod is "edit". In any other case they stay null.
     */
    String mrp, item_name, item_desc, item_id, mod, item_qty, ware_id, cat_id, item_code;
    String from;
    CommonSpinner commonSpinner;

    FirstTimeSession firstTimeSession;
    String username, branch, usertype, academicyear, note, burl;
    ProgressDialog progressDialog;
    /**
     * Uri of the MediaStore entry the camera app writes into. It is kept in a field because the
     * write happens after startActivityForResult has returned, outside openPhotoIntent.
     */
    Uri file;
    /**
     * Stays null until the first btn_add press. setAdapter reads data.size(), and its only caller
     * creates the list first, so it never sees null.
     */
    List<TuckShopItem> data;
    TextView tv_amt, tv_mop, tv_date;
    LinearLayout nodatafoundview;
    LinearLayoutManager layoutManager;
    RecyclerView recycler_view;
    AddItemQuantityAdapter addItemQuantityAdapter;
    Button btnreload, btn_add, btn_add_final;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuckshop_inventory_item_add);
        from = "activity";
        context = TuckshopInventoryItemAddActivity.this;

        Bundle bundle = getIntent().getExtras();
        // Extras are optional. Without them mod stays null and the edit fields are never read.
        if (bundle != null) {
            mod = bundle.getString("mod");
            // Whenever extras are present they must include "mod", because equalsIgnoreCase is
            // called on it directly.
            if (mod.equalsIgnoreCase("edit")) {
                item_name = bundle.getString("item_name");
                item_desc = bundle.getString("item_desc");
                mrp = bundle.getString("mrp");
                item_id = bundle.getString("item_id");
                item_qty = bundle.getString("item_qty");
                ware_id = bundle.getString("ware_id");
                cat_id = bundle.getString("cat_id");
                item_code = bundle.getString("item_code");

            }
        }

        // Realm must be initialized with a context before any Realm instance is obtained, so this
        // runs before the helpers created below.
        Realm.init(context);
        firstTimeSession = new FirstTimeSession(this);
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(this);
        // Created before the views are looked up. openPhotoIntent uses it for the storage
        // permission check on the gallery choice.
        checker = new PermissionsChecker(context);
        getSessionData();
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        // Tells RecyclerView that its own size does not depend on adapter contents, so adding rows
        // does not force a relayout of the parent.
        recycler_view.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);


        edit_name = findViewById(R.id.edit_name);
        edit_description = findViewById(R.id.edit_description);
        edit_code = findViewById(R.id.edit_code);
        spinner_warehouse = findViewById(R.id.sp_warehouse);
        spinner_category = findViewById(R.id.sp_category);
        btn_add_final = findViewById(R.id.btn_add_final);
        btn_add = findViewById(R.id.btn_add);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new row starts with empty quantity, amount, size unit and size count, ready
                // for the user to fill in.
                TuckShopItem alldata = new TuckShopItem();
                alldata.setItemQuantity("");
                alldata.setItemAmount("");
                alldata.setSize_unit("");
                alldata.setSize_count("");
                // The first press creates the list with one row. Later presses append, so a third
                // press leaves three rows.
                if (data == null) {
                    data = new ArrayList<>();
                    data.add(alldata);
                } else
                    data.add(alldata);
                // A fresh adapter is built on every press instead of notifying the existing one,
                // so all rows are bound again.
                setAdapter();
            }
        });
        btn_add_final.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        // initData runs once when the screen opens and again on each btn_add_final press.
        initData();
    }

    public void initData() {
        CommonInternetChecker.isOnline(context);
    }

    public void getSessionData() {
        UserDataSQLite userdetaisqlite = new UserDataSQLite(context);
        branch = userdetaisqlite.getBranch();
        usertype = userdetaisqlite.getUsertype();
        username = userdetaisqlite.getUsername();
        academicyear = userdetaisqlite.getAcademicyear();
        // burl holds the subdomain from CommonSubdomain, read alongside the user's branch, type,
        // name and academic year.
        burl = CommonSubdomain.getSubdomain(context);
    }

    public void setAdapter() {
        // An empty list hides the RecyclerView and shows nodatafoundview. The btn_add path always
        // adds a row first, so it reaches the else branch.
        if (data.size() == 0) {
            CommonValidation.hideRecyclerView(recycler_view, nodatafoundview);
        } else {
            CommonValidation.showRecyclerView(recycler_view, nodatafoundview);
            // "Add" is not "view", so every field stays editable. No listener is passed, so row
            // edits are not reported back to this activity.
            addItemQuantityAdapter = new AddItemQuantityAdapter(context, data, "Add");
            recycler_view.setAdapter(addItemQuantityAdapter);
        }

    }

    PermissionsChecker checker;

    public void openPhotoIntent(View v) {
        // The order of these items fixes the indexes used by the switch below: 0 removes, 1 uses
        // the camera, 2 uses the gallery.
        CharSequence items[] = new CharSequence[]{"Remove Existing image", "Take a Photo", "Pick from Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(items,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Only resets the image state and shows the thumbnail in place of
                                // the image view. Nothing is deleted.
                                imagePath = "";
                                sameImage = false;
                                thumbnail.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.GONE);
                                break;
                            case 1:
                                // If camera permission is missing, it is only requested here. The
                                // capture does not start automatically afterwards, so the user has
                                // to pick this option again.
                                if (!CommonRuntimePermission.getInstance().checkCameraPermission(TuckshopInventoryItemAddActivity.this)) {
                                    CommonRuntimePermission.getInstance().requestCameraPermission(TuckshopInventoryItemAddActivity.this);
                                } else {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // resolveActivity returns null when no app can handle image
                                    // capture, which leads to the "No Camera Found" toast.
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        ContentValues values = new ContentValues(1);
                                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                                        // Inserts an empty image entry so the camera app has a Uri
                                        // to write into through EXTRA_OUTPUT. The read and write
                                        // grant flags let that app access the Uri.
                                        file = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        startActivityForResult(intent, 100);
                                    } else {
                                        Toast.makeText(TuckshopInventoryItemAddActivity.this, "No Camera Found", Toast.LENGTH_LONG).show();
                                    }
                                }
                                break;
                            case 2:
                                // The gallery pick starts only when the storage permission is
                                // already held. Otherwise PermissionsActivity is launched to ask
                                // for it.
                                if (checker.lacksPermissions(CommonRuntimePermission.PERMISSIONS_READ_STORAGE)) {
                                    startPermissionsActivity(CommonRuntimePermission.PERMISSIONS_READ_STORAGE);
                                } else {
                                    Crop.pickImage(TuckshopInventoryItemAddActivity.this);
                                }
                                break;
                        }
                    }
                });
        AlertDialog dialog = builder.create();
        // Tapping outside the dialog or pressing back dismisses it without running any of the
        // choices.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void startPermissionsActivity(String[] permission) {
        // Launches PermissionsActivity with request code 0, which sets it apart from the camera's
        // request code 100.
        PermissionsActivity.startActivityForResult(TuckshopInventoryItemAddActivity.this, 0, permission);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void AddTutorial() {

    }
}
