/*
 * Shows a tuck shop's order history for one warehouse and category, optionally narrowed to one
 * student's barcode, and completes orders on a key press. loadjson sends the current filter fields
 * through Retrofit, rebuilds the adapter and grid from the result and records each loaded order id
 * in arr. Only the first load from onCreate also attaches a Firebase child listener, which appends
 * incomplete orders whose ids arr lacks. Search either filters the adapter or refetches. Enter
 * posts completion of the first listed order through Volley and then flags it in Firebase, and
 * onDestroy detaches the listener.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.TuckShopStorePrefSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Also serves as its adapter's SearchList callback, receiving the adapter's list in cardListFinal,
 * and as the pull-to-refresh listener.
 */
public class AdminTuckShopStudentHistory extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, TuckShopShowOrderAdapter.SearchList {

    /**
     * branch, usertype and academicyear are filled from the signed-in user's stored data in
     * onCreate and go into each history request; completeOrder's getParams reloads them before
     * posting.
     */
    String title,usertype,branch,academicyear;
    String name,username,orderid;

    TuckShopShowOrderAdapter adapter;
    RecyclerView recyclerView;

    ProgressDialog progressDialog;
    DatabaseReference currentUserDatabaseRefrence;

    Context context;
    UserDataSQLite userDataSQLite;
    ListView list;
    List item_name;

    /**
     * Holds the last snapshot mapped by the warehouse-wide listener; the per-student listener uses
     * a local variable of its own instead.
     */
    TuckShopItem messageData;

    private SearchView.OnQueryTextListener queryTextListener;


    SearchView student_searchView;
    List<TuckShopItem> data;

    /**
     * True while the last request had no keyword; loadjson attaches a live listener only while
     * this is true.
     */
    Boolean live = Boolean.valueOf(true);

    /**
     * ware_id, stu_barcode and mode come from the launching intent's extras, with null replaced by
     * "". An empty stu_barcode means the whole warehouse is shown, and the filter dialog can
     * overwrite it.
     */
    String ware_id=null;
    String stu_barcode="";
    /**
     * mode decides how the filter dialog behaves: "order" shows only the date field, and only
     * "warehouse" reloads the list when the dialog is applied or reset.
     */
    String mode="";
    Boolean textboolean;
    /**
     * Search text sent with every request. loadjson keeps the previous value when it is called
     * with an empty keyword, so callers clear it first when they want an unfiltered list.
     */
    String searchkey="";
    String checkprevious="";
    String Spentid;

    Float PostpaidMaxlimit,StoreMaxLimit,WalletMaxLimit,CashMaxlimit;
    String PostpaidMinlimit,CashMinlimit,WalletMinLimit,Limithelper,Updateflag;
    LinearLayoutManager layoutManager;
    /**
     * Column count of the staggered grid built in loadjson, set in onCreate from the device type
     * and orientation.
     */
    int item_count = 0;
    int intadd = 0;
    int time = 1000000;
    /**
     * notify_auto and notify_manual stay null until the settings checkboxes are clicked, then hold
     * "on" or "off". cat_id and is_update_current come from the intent.
     */
    String notify_auto,notify_manual,cat_id,is_update_current;
    /**
     * Date sent with each request, formatted yyyy/MM/dd when it is taken from the clock; the
     * filter dialog can replace it with typed text.
     */
    String today;

    ImageView ic_setting;
    Boolean Check = false;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept so the adapter can be given this activity as its SearchList callback from inside the
     * Retrofit callback, where this refers to the callback object.
     */
    AdminTuckShopStudentHistory adminTuckShopStudentHistory;
    ImageView ic_search;
    /**
     * The live listener handed to Firebase, kept so onDestroy can remove it.
     */
    ChildEventListener liveOrderListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuck_shop_show_order);
        context = AdminTuckShopStudentHistory.this;

        adminTuckShopStudentHistory=AdminTuckShopStudentHistory.this;
        // User data must be read before loadjson runs, because it puts branch, academic year and
        // user type into its request.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();

        // One dialog instance is shared by loadjson and completeOrder; each shows it before its
        // request and dismisses it in every callback.
        progressDialog=new ProgressDialog(context);
        Bundle bundle = getIntent().getExtras();

        // The extras bundle must be present. Each missing string becomes "", so later
        // equalsIgnoreCase calls always have a non-null receiver.
        ware_id=CommonValidation.getNonNullStringCustom(bundle.getString("ware"),"");
        stu_barcode=CommonValidation.getNonNullStringCustom(bundle.getString("barcode"),"");
        mode=CommonValidation.getNonNullStringCustom(bundle.getString("mode"),"");
        title=CommonValidation.getNonNullStringCustom(bundle.getString("warehouse"),"");
        cat_id=CommonValidation.getNonNullStringCustom(bundle.getString("cat_id"),"");
        is_update_current=CommonValidation.getNonNullStringCustom(bundle.getString("is_update_current"),"");

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        list = (ListView) findViewById(R.id.list);
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS); // the list itself takes the focus its shortcuts hear
        // The S and Enter shortcuts are bound before any data arrives; Enter does nothing until
        // data holds at least one order.
        Setkeyboardshortcut(recyclerView);

        // The display size in pixels feeds the tablet column choice below.
        DisplayMetrics metrics = new DisplayMetrics();//to get width and height of device
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        student_searchView = (SearchView) findViewById(R.id.student_search);
        ic_search = findViewById(R.id.ic_search);
        ic_setting=findViewById(R.id.ic_setting);

        swipeRefreshLayout =  findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // This activity is the refresh listener; onRefresh reloads without attaching a live
        // listener.
        swipeRefreshLayout.setOnRefreshListener(this);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // An is_update_current of "1" means the current clock date. Any other value, including "",
        // is itself used as the request date and as the date that live orders must match.
        if (is_update_current.equalsIgnoreCase("1")){
            today = CommonApis.getCurrentDate("yyyy/MM/dd");
        }else {
            today = is_update_current;
        }
        if(CommonDialogs.isTablet(context))
        {
            int orientation = this.getResources().getConfiguration().orientation;
            if (width<=1024) {
                item_count = 3;
            }else {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape
                    item_count = 4;
                } else {
                    // In portrait
                    item_count = 2;
                }
            }
        }
        // On a TV the search icon is shown and the grid gets 3 columns in either orientation;
        // elsewhere landscape gives 3 columns and portrait gives 1.
        if (CommonDialogs.isDirectToTV(context)) {
            ic_search.setVisibility(View.VISIBLE);
            int orientation = this.getResources().getConfiguration().orientation;
            if(orientation == Configuration.ORIENTATION_PORTRAIT){
                item_count=3;
            }else {
                // landscape orientation:
                item_count=3;
            }
        }else {
            int orientation = getResources().getConfiguration().orientation;
            if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                item_count=3;
            }else {
                item_count = 1;
            }
        }

        ic_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Settingpopup();
            }
        });

        // Only this first load passes changes as true, and that is what allows the live Firebase
        // listener to be attached. When offline, neither the list nor the search listener is set
        // up.
        if( CommonInternetChecker.isOnline(context)){
            searchkey="";
            loadjson(searchkey,true);
            SearchStudent();
        }
        else {
            CommonDialogs.showNetworkErrorDialog(context);
        }

        // Tapping the icon sends whatever is typed as the keyword. A non-empty query turns off
        // live mode for that load, and an empty one falls back to the stored searchkey.
        ic_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getNonNullStringCustom turns a null query into "", which loadjson treats as no
                // keyword.
                String keyword = CommonValidation.getNonNullStringCustom(student_searchView.getQuery().toString(),"");
                loadjson(keyword, false);
            }
        });

    }
    /**
     * Fetches the history for the current filter fields and rebuilds the list. A non-empty keyword
     * becomes the stored searchkey and marks the load as not live. changes set to true asks for
     * the live Firebase listener, which is attached only when the load is also live. When offline,
     * only the network error dialog appears.
     */
    public void loadjson(String keyword, final Boolean changes) {
        if (CommonInternetChecker.isOnline(context)) {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            // The path segments after the endpoint name are fixed; the filters travel in the
            // request map instead.
            String url = AppConfig.resr_api_tuckshop + "GetStudentHistory" + "/" + 10 + "/" + "0" + "/";
            Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
            Map<String, String> map = new HashMap<String, String>();
            map.put("requestfrom", AppConfig.requestfrom);
            map.put("branch", branch);
            map.put("academicyear", academicyear);
            map.put("usertype", usertype);
            map.put("warehouse_id", ware_id);
            map.put("barcode", stu_barcode);
            map.put("cat_id", cat_id);
            map.put("delete_status", "0");
            // Worked example: with searchkey already "ab" from typing, loadjson("") still sends
            // "ab" but with live set to true, whereas loadjson("cd") sends "cd" and sets live to
            // false.
            if (!keyword.equalsIgnoreCase("")) {
                this.searchkey = keyword;
                this.live = false;
            } else {
                this.live = true;
            }
            // searchkey and date go into every request, even when searchkey is empty.
            map.put("searchkey", this.searchkey);
            map.put("date", this.today);
            // The call runs asynchronously; the progress dialog and the refresh spinner are
            // cleared in both callbacks.
            retrofit2.Call<TuckShopJSONResponse> call = retrofit.create(AdminTuckShopApiResponse.class).getdata(map);
            call.enqueue(new Callback<TuckShopJSONResponse>() {
                public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    swipeRefreshLayout.setRefreshing(false);
                    // A non-successful HTTP status leaves the old list in place with no message;
                    // error set to true in the body shows Not Found.
                    if (response.isSuccessful()) {
                        if (!response.body().getError().booleanValue()) {
                            // The linear manager is replaced at once by a vertical staggered grid
                            // with item_count columns. With item animations disabled, rows
                            // appended by the live listener appear without animation.
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setHasFixedSize(true);
                            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(item_count, 1);
                            recyclerView.setLayoutManager(staggeredGridLayoutManager);
                            recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
                            // A null result keeps the previous adapter and shows Not Found;
                            // otherwise a new adapter replaces the old one on every load.
                            data = response.body().getResult();
                            if (data == null) {
                                Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                            } else {
                                int size = data.size();
                                // The adapter receives this activity for callbacks, "main" as its
                                // type, the date extra and the search view.
                                adapter = new TuckShopShowOrderAdapter(adminTuckShopStudentHistory, context, "main", data, is_update_current, student_searchView);
                                recyclerView.setAdapter(adapter);
                                recyclerView.invalidateItemDecorations();
                                swipeRefreshLayout.setRefreshing(false);
                                // Every id must be a decimal integer string, because parseInt
                                // throws on anything else. Nothing in this class clears arr, so
                                // ids from earlier loads stay and still block duplicates.
                                for ( int s = 0; s < data.size(); s++) {
                                    arr.add(Integer.valueOf(Integer.parseInt(data.get(s).getId())));
                                }
                                // Among this class's calls, only onCreate passes changes as true,
                                // so the listener is attached when the activity opens and that
                                // first load had no keyword.
                                if (live.booleanValue()&&changes) {
                                    // An empty barcode gets a listener that matches warehouse,
                                    // category and date; a set barcode gets one that matches only
                                    // that student's barcode and the current date.
                                    if ("".equals(stu_barcode)) {
                                        // Firebase calls onChildAdded for every existing child
                                        // first and then for each new one, so many calls repeat
                                        // orders that are already loaded; the arr lookup keeps
                                        // those out.
                                        CommonTuckshop.getRootDatabaseReference(context).addChildEventListener(liveOrderListener = new ChildEventListener() {
                                            @Override
                                            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                                                try {
                                                    // The snapshot is mapped to TuckShopItem, then
                                                    // fields whose keys differ from its properties are
                                                    // copied across by hand. A missing child makes
                                                    // getValue() return null and toString throw; the
                                                    // outer catch logs this and the snapshot is skipped.
                                                    messageData = dataSnapshot.getValue(TuckShopItem.class);
                                                    String item = CommonValidation.getNonNullStringCustom(dataSnapshot.child("item_name").getValue().toString(), "");
                                                    String image = CommonValidation.getNonNullStringCustom(dataSnapshot.child("item_pic").getValue().toString(), "");
                                                    String qun = CommonValidation.getNonNullStringCustom(dataSnapshot.child("ItemQuantity").getValue().toString(), "");
                                                    String Amount = CommonValidation.getNonNullStringCustom(dataSnapshot.child("ItemAmount").getValue().toString(), "");
                                                    String barcode = CommonValidation.getNonNullStringCustom(dataSnapshot.child("Barcode").getValue().toString(), "");
                                                    String Total = CommonValidation.getNonNullStringCustom(dataSnapshot.child("Total").getValue().toString(), "");
                                                    String name = CommonValidation.getNonNullStringCustom(dataSnapshot.child("stu_name").getValue().toString(), "");
                                                    String pic = CommonValidation.getNonNullStringCustom(dataSnapshot.child("stu_pic").getValue().toString(), "");
                                                    String isComplete = CommonValidation.getNonNullStringCustom(dataSnapshot.child("isComplete").getValue().toString(), "");
                                                    String CategoryId = CommonValidation.getNonNullStringCustom(dataSnapshot.child("CategoryId").getValue().toString(), "");
                                                    messageData.setItemName(item);
                                                    messageData.setItem_image(image);
                                                    messageData.setItemAmount(Amount);
                                                    messageData.setItemQuantity(qun);
                                                    messageData.setBarcode(barcode);
                                                    messageData.setTotal(Total);
                                                    messageData.setPic(pic);
                                                    messageData.setIsComplete(isComplete);
                                                    messageData.setCategoryId(CategoryId);
                                                    // An order is kept only if its warehouse and
                                                    // category match and isComplete is "0". Its date
                                                    // must also equal the current clock date when
                                                    // is_update_current is "1", or equal
                                                    // is_update_current itself otherwise.
                                                    if (ware_id.equalsIgnoreCase(messageData.getWarehouseId()) && cat_id.equalsIgnoreCase(messageData.getCategoryId())) {
                                                        if (messageData.getIsComplete().equalsIgnoreCase("0")) {
                                                            if (is_update_current.equals("1")) {
                                                                if(CommonApis.getCurrentDate("yyyy/MM/dd").equalsIgnoreCase(messageData.getDate())) {
                                                                    try {
                                                                        // A new id is added to the adapter and then
                                                                        // recorded. A non-numeric id throws inside this
                                                                        // inner try, and the snapshot is dropped without a
                                                                        // log.
                                                                        if (arr.indexOf(Integer.valueOf(Integer.parseInt(messageData.getId()))) < 0) {
                                                                            adapter.addall(messageData);
                                                                            arr.add(Integer.valueOf(Integer.parseInt(messageData.getId())));
                                                                        }
                                                                    } catch (Exception e) {
                                                                    }
                                                                }
                                                            }else{
                                                                if(is_update_current.equalsIgnoreCase(messageData.getDate())) {
                                                                    try {
                                                                        if (arr.indexOf(Integer.valueOf(Integer.parseInt(messageData.getId()))) < 0) {
                                                                            adapter.addall(messageData);
                                                                            arr.add(Integer.valueOf(Integer.parseInt(messageData.getId())));
                                                                        }
                                                                    } catch (Exception e) {
                                                                    }
                                                                }

                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    Log.d("Issue Firebase Data", "");
                                                }
                                            }

                                            @Override
                                            public void onChildChanged(DataSnapshot snapshot, String s) {
                                                if (CommonInternetChecker.isOnline(context)) {
                                                }
                                            }

                                            @Override
                                            public void onChildRemoved(DataSnapshot snapshot) {
                                                if (CommonInternetChecker.isOnline(context)) {
                                                }
                                            }

                                            @Override
                                            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
                                            }

                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {
                                            }
                                        });
                                    } else {
                                        // For a single student, the date is always compared with
                                        // the current clock date, whatever is_update_current
                                        // holds, and Balance is copied as well.
                                        CommonTuckshop.getRootDatabaseReference(context).addChildEventListener(liveOrderListener = new ChildEventListener() {

                                            @Override
                                            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                                                try {
                                                    // This local shadows the field, so the per-student
                                                    // listener leaves the messageData field untouched.
                                                    TuckShopItem messageData = dataSnapshot.getValue(TuckShopItem.class);
                                                    String item = CommonValidation.getNonNullStringCustom(dataSnapshot.child("item_name").getValue().toString(), "");
                                                    String image = CommonValidation.getNonNullStringCustom(dataSnapshot.child("item_pic").getValue().toString(), "");
                                                    String qun = CommonValidation.getNonNullStringCustom(dataSnapshot.child("ItemQuantity").getValue().toString(), "");
                                                    String Amount = CommonValidation.getNonNullStringCustom(dataSnapshot.child("ItemAmount").getValue().toString(), "");
                                                    String barcode = CommonValidation.getNonNullStringCustom(dataSnapshot.child("Barcode").getValue().toString(), "");
                                                    String Total = CommonValidation.getNonNullStringCustom(dataSnapshot.child("Total").getValue().toString(), "");
                                                    String name = CommonValidation.getNonNullStringCustom(dataSnapshot.child("stu_name").getValue().toString(), "");
                                                    String pic = CommonValidation.getNonNullStringCustom(dataSnapshot.child("stu_pic").getValue().toString(), "");
                                                    String balance = CommonValidation.getNonNullStringCustom(dataSnapshot.child("Balance").getValue().toString(), "");
                                                    String isComplete = CommonValidation.getNonNullStringCustom(dataSnapshot.child("isComplete").getValue().toString(), "");
                                                    String CategoryId = CommonValidation.getNonNullStringCustom(dataSnapshot.child("CategoryId").getValue().toString(), "");

                                                    messageData.setItemName(item);
                                                    messageData.setItem_image(image);
                                                    messageData.setItemAmount(Amount);
                                                    messageData.setItemQuantity(qun);
                                                    messageData.setBarcode(barcode);
                                                    messageData.setTotal(Total);
                                                    messageData.setPic(pic);
                                                    messageData.setBalance(balance);
                                                    messageData.setIsComplete(isComplete);
                                                    messageData.setCategoryId(CategoryId);
                                                    if (stu_barcode.equalsIgnoreCase(barcode)) {
                                                        if (messageData.getIsComplete().equalsIgnoreCase("0")) {
                                                            if (CommonApis.getCurrentDate("yyyy/MM/dd").equalsIgnoreCase(messageData.getDate())) {
                                                                // Here the id is recorded before the adapter call. A
                                                                // non-numeric id throws to the outer catch, which
                                                                // drops the snapshot silently.
                                                                if (arr.indexOf(Integer.valueOf(Integer.parseInt(messageData.getId()))) < 0) {
                                                                    arr.add(Integer.valueOf(Integer.parseInt(messageData.getId())));
                                                                    adapter.addall(messageData);
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }

                                            @Override
                                            public void onChildChanged(DataSnapshot snapshot, String s) {
                                            }

                                            @Override
                                            public void onChildRemoved(DataSnapshot snapshot) {
                                            }

                                            @Override
                                            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
                                            }

                                            @Override
                                            public void onCancelled(DatabaseError databaseError) {
                                            }
                                        });
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // A failure clears the spinner and the dialog; only a socket timeout is shown to
                // the user, as a slow connection message.
                public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // A null failure message is logged as the text "null".
                    Log.d("Error", String.valueOf(t.getMessage()));
                    if ((t instanceof SocketTimeoutException))
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            });
        }
        else {
            CommonDialogs.showNetworkErrorDialog(context);
        }
    }

    /**
     * Set to true by popupwidgetsetting's list click when a choice matches one of its tests;
     * nothing in this class sets it back to false.
     */
    Boolean res=false;
    /**
     * Reuses the filter layout with only the settings section visible. The checkbox listeners
     * write notify_manual and notify_auto, which are fields, so their values carry over into later
     * openings of this dialog.
     */
    private void Settingpopup(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final TuckShopStorePrefSession session = new TuckShopStorePrefSession(context);
        final View mView = LayoutInflater.from(context).inflate(R.layout.dialog_filter_tuckshop_history, null);

        LinearLayout lin_filter=(LinearLayout) mView.findViewById(R.id.lin_filter);
        LinearLayout lin_setting=(LinearLayout) mView.findViewById(R.id.lin_setting);
        lin_filter.setVisibility(View.GONE);
        lin_setting.setVisibility(View.VISIBLE);
        CheckBox ch_manual=(CheckBox) mView.findViewById(R.id.ch_manual);
        CheckBox ch_auto=(CheckBox) mView.findViewById(R.id.ch_auto);

        EditText et_close_time=(EditText) mView.findViewById(R.id.et_close_time);

        ch_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox ch_manual=(CheckBox) view;
                if(ch_manual.isChecked()){
                    notify_manual="on";
                }
                else {
                    notify_manual="off";
                }
            }
        });
        ch_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox ch_auto=(CheckBox) view;
                if(ch_auto.isChecked()){
                    notify_auto="on";
                    // Ticking the auto box opens the time chooser at once, and the chooser stores
                    // its own choice in the session; for auto, the Set button only dismisses the
                    // dialog.
                    popupwidgetsetting(et_close_time);
                }
                else {
                    notify_auto="off";
                }
            }
        });

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Setting")
                .setView(mView)
                .setPositiveButton("Set", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Manual set to on stores the "manual" setting with an empty value. When
                        // neither field reads "on", Set leaves the session unchanged.
                        if(notify_manual!=null) {
                            if (notify_manual.equalsIgnoreCase("on")) {
                                session.setSeting("manual","");
                                dialog.dismiss();
                            }
                        }
                        if(notify_auto!=null){
                            if (notify_auto.equalsIgnoreCase("on")) {
                                dialog.dismiss();
                            }
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Offers off, 5, 15, 30 and 60, and stores a choice through the session by substring tests run
     * in order. Tracing the choices: "15" contains "1" and stores ("on","40000") with the text
     * "4"; "60" contains "6" and stores ("on","400000") with the text "5"; "off", "5" and "30"
     * match no test and change nothing.
     */
    private Boolean popupwidgetsetting(final EditText et_close_time){
        final TuckShopStorePrefSession session = new TuckShopStorePrefSession(context);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
        builderSingle.setIcon(R.mipmap.milgrasplogo);
        builderSingle.setTitle("Choose Time (sec)");

        // Items keep this insertion order, so which runs from 0 for "off" to 4 for "60".
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("off");
        arrayAdapter.add("5");
        arrayAdapter.add("15");
        arrayAdapter.add("30");
        arrayAdapter.add("60");
        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                // The tests run top to bottom and the first substring match wins, so "15" stops at
                // the "1" test.
                if (strName.contains("equal")) {
                    dialog.dismiss();
                    res=true;
                }else if (strName.contains("1")) {
                    dialog.dismiss();
                    session.setSeting("on","40000");
                    et_close_time.setText("4");
                    res=true;
                }else if (strName.contains("6")) {
                    dialog.dismiss();
                    session.setSeting("on","400000");
                    et_close_time.setText("5");
                    res=true;
                }else if (strName.contains("12")) {
                    dialog.dismiss();
                    session.setSeting("on","400000");
                    et_close_time.setText("6");
                    res=true;
                }else if (strName.contains("1")) {
                    dialog.dismiss();
                    session.setSeting("on","400000");
                    et_close_time.setText("7");
                    res=true;
                }
            }
        });
        builderSingle.show();
        // show() does not block, so the value returned is res as it stood before this choice; the
        // click sets res later.
        return res;
    }

    /**
     * Binds the search view to the activity's searchable configuration and installs the text
     * listener; does nothing if the layout has no such view.
     */
    public void SearchStudent() {
        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (student_searchView!=null) {
            student_searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            this.queryTextListener = new SearchView.OnQueryTextListener() {
                public boolean onQueryTextChange(final String newText) {
                    // searchkey is set before any reload, so the loadjson("") calls below send the
                    // typed text. For example, typing "ab" before an adapter exists requests "ab"
                    // in live mode.
                    searchkey=newText;
                    Log.i("onQueryTextChange", newText);

                    // Clearing the box refetches the full list from the server instead of clearing
                    // a local filter.
                    if (newText.equalsIgnoreCase("")) {

                        if (context!=null) {
                            loadjson("",false);
                            Log.d("onQueryTextChange",newText);
                        }
                        textboolean = true;
                    } else {

                        if(adapter==null){
                            if (context!=null) {
                                loadjson("",false);
                                Log.d("onQueryTextChange",newText);
                            }
                        }else{
                            if(adapter==null){
                                if (context!=null) {
                                    loadjson("",false);
                                }
                            }else {
                                // When an adapter exists, typing only filters the loaded rows
                                // locally and makes no request.
                                adapter.filter(newText);
                            }
                        }
                        textboolean=true;
                    }
                    return textboolean;
                }
                // Submitting searches on the server with the query, which also sets live to false
                // for that load.
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    if (context!=null) {
                        loadjson(query,false);
                    }
                    return true;
                }
            };
            student_searchView.setOnQueryTextListener(this.queryTextListener);
        }
    }

    /**
     * Ids of the orders already placed in the list, from loads and from the live listener, stored
     * as Integers; indexOf compares by value to skip duplicates.
     */
    ArrayList<Integer> arr=new ArrayList();

    /**
     * Lets the user replace the date and barcode filters; in "order" mode only the date field is
     * visible. Only "warehouse" mode reloads right away, and in other modes the new values wait
     * for the next load.
     */
    public void openFilterPopup(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View mView = LayoutInflater.from(context).inflate(R.layout.dialog_filter_tuckshop_history, null);

        final EditText edit_barcode=(EditText) mView.findViewById(R.id.edit_barcode);
        final EditText edit_name=(EditText) mView.findViewById(R.id.edit_name);
        final EditText edit_date=(EditText) mView.findViewById(R.id.edit_date);

        final TextInputLayout textInputLayoutBarcode=(TextInputLayout)mView.findViewById(R.id.input_layout_barcode);
        final TextInputLayout textInputLayoutName=(TextInputLayout)mView.findViewById(R.id.input_layout_name);
        final TextInputLayout textInputLayoutdate=(TextInputLayout)mView.findViewById(R.id.input_layout_date);

        if(mode.equalsIgnoreCase("order")){
            textInputLayoutBarcode.setVisibility(View.GONE);
            textInputLayoutName.setVisibility(View.GONE);
            textInputLayoutdate.setVisibility(View.VISIBLE);

        }else {
            textInputLayoutBarcode.setVisibility(View.VISIBLE);
            textInputLayoutName.setVisibility(View.VISIBLE);
            textInputLayoutdate.setVisibility(View.VISIBLE);
        }

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(mView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String name = edit_name.getText().toString();
                        String bar = edit_barcode.getText().toString();
                        String date=edit_date.getText().toString();
                        // Applying the filter always clears the search key.
                        searchkey="";
                        // A non-empty date is used exactly as typed and becomes the request date;
                        // empty date or barcode fields keep the current values.
                        if(!date.equalsIgnoreCase("")){
                            today=date;
                        }

                        if(!bar.equalsIgnoreCase("")) {
                            stu_barcode = bar;
                        }
                        if(mode.equalsIgnoreCase("warehouse")){
                            loadjson("",false);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            // Reset restores the current clock date and the whole-warehouse view with an empty
            // barcode, and again reloads only in "warehouse" mode.
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                searchkey="";  today = CommonApis.getCurrentDate("yyyy/MM/dd");
                stu_barcode="";
                if(mode.equalsIgnoreCase("warehouse")){
                    loadjson("",false);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The refresh item reloads without a live listener and home acts as back; both still pass
        // on to the superclass.
        int id = item.getItemId();
        if (id == R.id.refresh) {
            loadjson("",false);
        }
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a date range calendar in a platform AlertDialog and only toasts the chosen start and
     * end dates. The context must be an Activity for the cast to succeed.
     */
    private void SelectDateRange(){
        Context mContext= this.context;

        LayoutInflater li = LayoutInflater.from(mContext);

        Activity activity=(Activity)mContext;
        View promptsView = li.inflate(R.layout.tuckshop_date_range_selection, null);

        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(activity);
        dialog.setView(promptsView);
        dialog.show();
        RelativeLayout setting_submit=promptsView.findViewById(R.id.setting_submit);
        TextView btn_submit=promptsView.findViewById(R.id.btn_submit);

        Calendar futureMonth = Calendar.getInstance();
        futureMonth.add(Calendar.YEAR, -2);
        Calendar currentMonth = Calendar.getInstance();
        currentMonth.add(Calendar.DATE, +1);
        DateRangeCalendarView calendar = (DateRangeCalendarView)promptsView.findViewById(R.id.calendar);
        calendar.setCalendarListener(new DateRangeCalendarView.CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar startDate) {
                Toast.makeText(context, "Start Date: " + startDate.getTime().toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                Toast.makeText(context, "Start Date: " + startDate.getTime().toString() + " End date: " + endDate.getTime().toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the list the adapter passes back, so the Enter shortcut's data.get(0) reads from that
     * list; type is ignored.
     */
    @Override
    public void cardListFinal(List<TuckShopItem> datalist, String type) {
        this.data=datalist;
    }

    /**
     * Pull to refresh reloads without live listeners; when offline the refresh indicator is only
     * cleared.
     */
    @Override
    public void onRefresh() {
        if( CommonInternetChecker.isOnline(context)){
            loadjson("",false);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Posts the completion of order id. When the error field is "false", it flags the Firebase
     * node, clears and refocuses the search view, then removes row 0 of the adapter. This matches
     * the Enter shortcut, which sends the id of data's first entry.
     */
    public void completeOrder(final String id){
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = CommonSubdomain.getSubdomain(context) + "TuckShop/changeOrderStatus";
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    String error = jObj.getString("error");
                    // Any other error value, or a body that is not JSON, leaves the list
                    // unchanged; the Firebase update runs only after the server accepts.
                    if (error.equalsIgnoreCase("false")) {
                        SetFlaginFirebase(id);
                        Toast.makeText(context,"Order Completed successfully",Toast.LENGTH_SHORT).show();
                        student_searchView.setQuery("",false);
                        student_searchView.requestFocus();
                        // Removing row 0 and then notifying the shifted range keeps the grid's
                        // positions in step with datalist.
                        adapter.datalist.remove(0);
                        adapter.notifyItemRemoved(0);
                        adapter.notifyItemRangeChanged(0, adapter.datalist.size());
                    }

                } catch (JSONException e) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }
            }

            private void SetFlaginFirebase(String id) {
                // Points at the order's node by id. A failed write only shows a toast, while the
                // server already records the order as complete.
                currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReference(context,id);
                // updateChildren sets only the isComplete field and keeps the rest of the node.
                Map updatemap = new HashMap();
                updatemap.put("isComplete", "1");
                currentUserDatabaseRefrence.updateChildren(updatemap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if(!task.isSuccessful()){
                            Toast.makeText(context,"Error in storing information !",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Timeouts and lost connections share one message; auth failures, parse failures
                // and anything unclassified show the error's own text.
                if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
                    CommonToast.showErrorFlashBottom(context,"Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    CommonToast.showErrorFlashBottom(context,"Server error");
                } else if (error instanceof NetworkError) {
                    CommonToast.showErrorFlashBottom(context,"Network Error");
                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }

            }
        }){
            // Reloads the user fields from SQLite on each call and overwrites the activity's
            // fields, which later loadjson calls then send.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters

                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("id", id);
                params.put("iscomplete", "1");

                return params;
            }

        };
        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                5 * 60000,
                5,
                1.0f));
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // Under the retry policy, the first attempt waits 5 × 60000 = 300000 ms and up to 5
        // retries follow. Volley grows the timeout by the multiplier on each retry, so 1.0 doubles
        // it: 600000 ms, then 1200000 ms, and so on.
        requestQueue.add(strReq);

    }

    /**
     * Linear scan that returns true at the first element equal to v and false for an empty array;
     * for example, {4, 9} with v set to 9 matches on the second element.
     */
    public static boolean contains(final int[] array, final int v) {
        boolean result = false;

        for(int i : array){
            if(i == v){
                result = true;
                break;
            }
        }
        return result;
    }
    @Override
    protected void onDestroy() {
        // Detaches the live listener from the same reference it was added to; the field is null
        // when no live listener was attached.
        if (liveOrderListener != null) {
            CommonTuckshop.getRootDatabaseReference(context).removeEventListener(liveOrderListener);
        }
        super.onDestroy();
    }

    private void Setkeyboardshortcut(View view){
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // S clears the search box and moves focus into it, ready for the next search.
                if (keyCode == KeyEvent.KEYCODE_S && event.getAction() == KeyEvent.ACTION_DOWN){
                    student_searchView.setQuery("",false);
                    student_searchView.requestFocus();
                }
                // Enter completes the first listed order; it fires on key down only, when the list
                // has an order, and the listener consumes every key by returning true.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && data != null && !data.isEmpty()){
                    // An id that is null is sent as "0".
                    String item_id=CommonValidation.getNonNullStringCustom(data.get(0).getId(),"0");
                    completeOrder(item_id);
                }
                return true;
            }
        });
    }
}
