/*
 * Shows the tuck-shop orders still in process for one warehouse, category and day, and lets staff
 * mark them complete. onCreateView reads the fragment arguments and the stored user session, then
 * calls loadjson, which posts the filters over Retrofit, puts the result in a staggered grid and
 * opens a full-screen detail dialog for the first order. On the first live load only, a Firebase
 * child listener is attached that appends matching new orders, using the id list arr to avoid
 * duplicates. Completing an order posts to changeOrderStatus through Volley, sets isComplete in
 * Firebase and removes the row. The fields data, adapter, arr, searchkey, today and live are
 * shared by all these callbacks, and onDestroyView detaches the listener.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import androidx.appcompat.app.AppCompatDialogFragment;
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
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListener_Skip;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.TuckShopStorePrefSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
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

import static android.content.Context.SEARCH_SERVICE;
import static com.galrinix.milgrasp.Common.CommonApis.getCurrentDate;
import static com.galrinix.milgrasp.Common.CommonDialogs.isDirectToTV;
import static com.galrinix.milgrasp.Common.CommonDialogs.isTablet;
import static com.galrinix.milgrasp.Common.CommonDialogs.showNetworkErrorDialog;
import static com.galrinix.milgrasp.Common.CommonInternetChecker.isOnline;
import static com.galrinix.milgrasp.Common.CommonInternetChecker.showFlash;
import static com.galrinix.milgrasp.Common.CommonString.getListFromCommaString;
import static com.galrinix.milgrasp.Common.CommonToast.showErrorFlashBottom;
import static com.galrinix.milgrasp.Common.CommonToast.somethingWentWrong;
import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;
import static com.galrinix.milgrasp.Features.CommonFeature.loading;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.requestfrom;

/**
 * Dialog fragment that is also the swipe-refresh listener and the SearchList callback its adapter
 * uses to hand back the filtered list through cardListFinal.
 */
public class AdminShowTuckshopOrderInProcess extends AppCompatDialogFragment implements SwipeRefreshLayout.OnRefreshListener, TuckShopShowOrderAdapter.SearchList {

    /**
     * Warehouse name from the "warehouse" argument, used only in the activity title.
     */
    String title;
    Context context;
    /**
     * Order most recently parsed by the all-students Firebase listener; the barcode listener uses
     * its own local variable instead.
     */
    TuckShopItem messageData;
    /**
     * Orders from the last successful load, replaced by cardListFinal when the adapter reports its
     * list; the wallet-limit request and the Enter shortcut read its first entry.
     */
    List<TuckShopItem> data;
    TuckShopShowOrderAdapter adapter;
    SearchView student_searchView;
    ListView list;
    List<String> item_name;
    ImageView ic_search, ic_setting;
    private SearchView.OnQueryTextListener queryTextListener;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    UserDataSQLite userDataSQLite;
    /**
     * Student barcode from the arguments or the filter popup; empty selects the all-students
     * Firebase listener, any other value selects the single-barcode listener.
     */
    String stu_barcode = "";
    String branch;
    String academicyear;
    String usertype;
    String ware_id;
    String username;
    AdminShowTuckshopOrderInProcess adminShowTuckshopOrderInProcess;
    ProgressDialog progressDialog;
    DatabaseReference currentUserDatabaseRefrence;
    /**
     * Screen mode from the arguments; the filter popup shows only the date field for "order" and
     * reloads only for "warehouse".
     */
    String mode = "";
    /**
     * Search text sent with every load; loadjson stores only non-empty arguments here, while
     * onQueryTextChange, the filter popup and Reset overwrite it directly.
     */
    String searchkey = "";
    /**
     * Last text seen in the detail dialog's search box, compared with the next submitted query to
     * decide between completing and reloading.
     */
    String checkprevious = "";
    String orderid;
    /**
     * Column count for the staggered grid, set in onCreateView from the device type and
     * orientation.
     */
    int item_count = 0;
    /**
     * Day in yyyy/MM/dd form sent as the date filter and shown in the title; the filter popup can
     * replace it and Reset sets it back to the current date.
     */
    String today;
    String notify_manual, notify_auto;
    /**
     * Max limits from the wallet-limit response; they are overwritten only when the response
     * carries a non-null value, so earlier values persist between dialogs.
     */
    Float WalletMaxLimit, CashMaxlimit, PostpaidMaxlimit, StoreMaxLimit;
    String WalletMinLimit, CashMinlimit, PostpaidMinlimit, Spentid, Limithelper, Updateflag;
    String name;
    int intadd = 0;
    String cat_id;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * "1" means the current date is used; any other value is itself used as the day for the title,
     * the request and the listener's date match.
     */
    String is_update_current;
    Boolean Check = false;
    Boolean textboolean;
    /**
     * True when the last load ran without a search argument; the Firebase listener is attached
     * only on a load that is both live and first.
     */
    Boolean live = true;
    /**
     * Ids of orders already shown, filled from each REST result and checked before a Firebase
     * entry is appended, so an order never appears twice from both sources.
     */
    List<Integer> arr = new ArrayList<>();
    int time = 1000000;
    /**
     * Kept so onDestroyView can remove the same listener from the root reference it was added to.
     */
    ChildEventListener orderListener;
    /**
     * Static, so one Volley queue is shared by every instance of this fragment, created lazily in
     * getRequestQueue.
     */
    private static RequestQueue sharedRequestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setHasOptionsMenu must be called here so the refresh and home items reach
        // onOptionsItemSelected.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The host activity is kept as context; it stays null until the fragment is attached,
        // which the search callbacks check before loading.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle bundle) {
        // Inflates the layout and reads session and arguments; getArguments must be non-null,
        // since b is dereferenced without a check.
        View view = inflater.inflate(R.layout.activity_tuck_shop_show_order, container, false);
        adminShowTuckshopOrderInProcess = this;
        // Branch, academic year, user type and username from the local session are sent with each
        // load and completion request.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        progressDialog = new ProgressDialog(context);
        Bundle b = getArguments();

        // Each argument is passed through getNonNullStringCustom with an empty default, so later
        // equalsIgnoreCase calls on these fields have a string to work on.
        ware_id = getNonNullStringCustom(b.getString("ware"), "");
        stu_barcode = getNonNullStringCustom(b.getString("barcode"), "");
        mode = getNonNullStringCustom(b.getString("mode"), "");
        title = getNonNullStringCustom(b.getString("warehouse"), "");
        cat_id = getNonNullStringCustom(b.getString("cat_id"), "");
        is_update_current = getNonNullStringCustom(b.getString("is_update_current"), "");

        recyclerView = view.findViewById(R.id.recycler_view);
        list = view.findViewById(R.id.list);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen metrics supply the width used by the tablet column rule below.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        student_searchView = view.findViewById(R.id.student_search);
        ic_search = view.findViewById(R.id.ic_search);
        ic_setting = view.findViewById(R.id.ic_setting);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        // This fragment handles the pull-to-refresh gesture through onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);


        //Student item width
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // For example, "1" yields today's date from getCurrentDate, while any other value, such as
        // a stored day string, becomes the day as it stands.
        if (is_update_current.equalsIgnoreCase("1")) {
            today = getCurrentDate("yyyy/MM/dd");
        } else {
            today = is_update_current;
        }
        // The title shows the warehouse and the chosen day, for example "TuckShop of " followed by
        // the warehouse name and the day in brackets.
        getActivity().setTitle("TuckShop of " + title + "(" + today + "" + ")");

        //check mobile tablet or not
        if (isTablet(context)) {
            // Tablet rule: a width of 1024 pixels or less gives 3 columns, a wider landscape
            // screen 4, a wider portrait screen 2.
            int orientation = getResources().getConfiguration().orientation;
            if (width <= 1024) {
                item_count = 3;
            } else {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    item_count = 4;
                else
                    item_count = 2;
            }
        }
        //set TV Layout
        if (isDirectToTV(context)) {
            // The search icon is made visible on TV, where it submits the search box through the
            // click handler below.
            ic_search.setVisibility(View.VISIBLE);
            // The TV and non-TV branches always assign item_count, so the value the grid receives
            // is 3 on TV, 3 in landscape otherwise, and 1 in portrait otherwise.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                item_count = 3;//Landscape
            } else {
                item_count = 3;//portrait
            }
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                item_count = 3;//Landscape
            } else {
                item_count = 1;//portrait
            }
        }

        // The settings icon opens the notification settings dialog.
        ic_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Settingpopup();
            }
        });

        // This is the only call that passes true as isfirst, so the Firebase listener can be
        // attached at most once per created view.
        if (isOnline(context)) {
            searchkey = "";
            loadjson("", true);
            SearchStudent();
        } else showNetworkErrorDialog(context);
        ic_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current query text is loaded as a server-side search, which sets live to
                // false.
                String searchedkey = getNonNullStringCustom(student_searchView.getQuery().toString(), "");
                loadjson(searchedkey, false);
            }
        });

        return view;
    }

    /**
     * Posts the filters to the GetStudentHistory endpoint and rebuilds the grid from the result;
     * searchkeyy selects live or search mode and isfirst allows the Firebase listener to be
     * attached.
     */
    public void loadjson(String searchkeyy, final Boolean isfirst) {
        if (isOnline(context)) {
            // The shared progress dialog is shown here and dismissed in both onResponse and
            // onFailure.
            CommonProgressDialog.showProgressDialog(progressDialog, loading);
            String url = AppConfig.resr_api_tuckshop + "GetStudentHistory/10/0/";
            Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
            AdminTuckShopApiResponse api = retrofit.create(AdminTuckShopApiResponse.class);
            Map<String, String> map = new HashMap<>();
            map.put("requestfrom", requestfrom);
            map.put("branch", branch);
            map.put("academicyear", academicyear);
            map.put("usertype", usertype);
            map.put("warehouse_id", ware_id);
            // The barcode filter is always sent empty; the student barcode is applied only in the
            // Firebase listener.
            map.put("barcode", "");
            // Requests orders with status "0", the same value the Firebase listeners require in
            // isComplete.
            map.put("order_status", "0");
            map.put("cat_id", cat_id);
            // An empty argument does not clear searchkey, so the field's current value is still
            // sent; a non-empty argument is stored and switches to search mode.
            if (searchkeyy.equalsIgnoreCase("")) {
                live = true;
            } else {
                searchkey = searchkeyy;
                live = false;
            }
            map.put("searchkey", searchkey);
            map.put("date", today);
            Call<TuckShopJSONResponse> call = api.getdata(map);
            call.enqueue(new Callback<TuckShopJSONResponse>() {
                @Override
                public void onResponse(Call<TuckShopJSONResponse> call, final Response<TuckShopJSONResponse> response) {
                    // Progress and the refresh spinner stop on any response, successful or not.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // On a successful response the body is read directly; an error flag of
                        // true shows "Not Found" and leaves the grid as it was.
                        Boolean res = response.body().getError();
                        if (res) {
                            Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                        } else {
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setHasFixedSize(true);
                            // A vertical staggered grid with item_count columns replaces the
                            // linear manager set just above.
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(item_count, StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(layoutManager);
                            // With no item animator, rows added by the listener or removed after
                            // completion change without animation.
                            recyclerView.setItemAnimator(null);
                            data = response.body().getResult();
                            if (data == null) {
                                Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                            } else {
                                // The detail dialog opens for the first order on every successful
                                // non-empty load, including refreshes and searches.
                                if (data.size() > 0) {
                                    OpenOneScreenOrderDetails(data, 0);
                                }
                                // A new adapter is built on each load with this fragment as its
                                // SearchList callback and the search view passed in.
                                adapter = new TuckShopShowOrderAdapter(adminShowTuckshopOrderInProcess, getContext(), "warehouse", data, is_update_current, student_searchView);
                                recyclerView.setAdapter(adapter);
                                recyclerView.invalidateItemDecorations();
                                swipeRefreshLayout.setRefreshing(false);
                                // Each id is parsed as an integer, so a non-numeric id throws out
                                // of onResponse before the listener is considered.
                                for (int i = 0; i < data.size(); i++) {
                                    int id = Integer.parseInt(data.get(i).getId());
                                    arr.add(id);
                                }
                                // Searches and reloads after the first never attach a listener,
                                // even when live.
                                if (live) {
                                    if (isfirst) {

                                        // The listener chosen here stays for the life of the view;
                                        // setting a barcode later in the filter popup does not
                                        // swap it.
                                        if ("".equals(stu_barcode)) {
                                            // Firebase calls onChildAdded once for each existing
                                            // child when the listener is attached and then for
                                            // each new one, so the arr check is what keeps orders
                                            // already loaded over REST from appearing twice.
                                            orderListener = CommonTuckshop.getRootDatabaseReference(context).addChildEventListener(
                                                    new ChildEventListener() {
                                                        @Override
                                                        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildKey) {
                                                            try {
                                                                // The snapshot is mapped to TuckShopItem and then
                                                                // each field is read by child name; a missing child
                                                                // makes getValue return null, and the resulting
                                                                // exception drops the entry in the outer catch.
                                                                messageData = dataSnapshot.getValue(TuckShopItem.class);
                                                                String item_name = getNonNullStringCustom(dataSnapshot.child("item_name").getValue().toString(), "");
                                                                String item_image = getNonNullStringCustom(dataSnapshot.child("item_pic").getValue().toString(), "");
                                                                String ItemQuantity = getNonNullStringCustom(dataSnapshot.child("ItemQuantity").getValue().toString(), "");
                                                                String ItemAmount = getNonNullStringCustom(dataSnapshot.child("ItemAmount").getValue().toString(), "");
                                                                String Barcode = getNonNullStringCustom(dataSnapshot.child("Barcode").getValue().toString(), "");
                                                                String Total = getNonNullStringCustom(dataSnapshot.child("Total").getValue().toString(), "");
                                                                String stu_name = getNonNullStringCustom(dataSnapshot.child("stu_name").getValue().toString(), "");
                                                                String stu_pic = getNonNullStringCustom(dataSnapshot.child("stu_pic").getValue().toString(), "");
                                                                String iscomplete = getNonNullStringCustom(dataSnapshot.child("isComplete").getValue().toString(), "");
                                                                String cat_Id = getNonNullStringCustom(dataSnapshot.child("CategoryId").getValue().toString(), "");
                                                                String stuClass = getNonNullStringCustom(dataSnapshot.child("Class").getValue().toString(), "");
                                                                String orderidd = getNonNullStringCustom(dataSnapshot.child("order_id").getValue().toString(), "");
                                                                String size = getNonNullStringCustom(dataSnapshot.child("size_count").getValue().toString(), "");
                                                                messageData.setItemName(item_name);
                                                                messageData.setItem_image(item_image);
                                                                messageData.setItemAmount(ItemAmount);
                                                                messageData.setItemQuantity(ItemQuantity);
                                                                messageData.setBarcode(Barcode);
                                                                messageData.setTotal(Total);
                                                                messageData.setPic(stu_pic);
                                                                messageData.setIsComplete(iscomplete);
                                                                messageData.setCategoryId(cat_Id);
                                                                messageData.setClass_(stuClass);
                                                                messageData.setOrder_id(orderidd);
                                                                messageData.setQuantity(size);

                                                                // An entry is appended only when its warehouse and
                                                                // category match this screen, isComplete is "0" and
                                                                // its date matches the chosen day.
                                                                if ((ware_id.equalsIgnoreCase(messageData.getWarehouseId())) && cat_id.equalsIgnoreCase(messageData.getCategoryId())) {
                                                                    if (messageData.getIsComplete().equalsIgnoreCase("0")) {
                                                                        Boolean types = false;
                                                                        // Same day rule as the title: "1" compares with the
                                                                        // current date, any other value is compared with the
                                                                        // entry's date directly.
                                                                        if (is_update_current.equals("1")) {
                                                                            if (getCurrentDate("yyyy/MM/dd").equalsIgnoreCase(messageData.getDate()) == true) {
                                                                                types = true;
                                                                            } else
                                                                                types = false;
                                                                        } else {
                                                                            if (is_update_current.equalsIgnoreCase(messageData.getDate()))
                                                                                types = true;
                                                                            else
                                                                                types = false;
                                                                        }
                                                                        if (types) {
                                                                            try {
                                                                                // The id is recorded only after addall succeeds; a
                                                                                // parse or add failure leaves it unrecorded and is
                                                                                // ignored.
                                                                                if (!arr.contains(Integer.parseInt(messageData.getId()))) {
                                                                                    adapter.addall(messageData);
                                                                                    arr.add(Integer.parseInt(messageData.getId()));
                                                                                }
                                                                            } catch (Exception e) {
                                                                                // failures while adding are ignored silently
                                                                            }
                                                                        }

                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                // Any entry that fails to parse is skipped after a
                                                                // debug log.
                                                                Log.d("Issue Firebase Data", "");
                                                            }
                                                        }

                                                        // Edits and removals of existing orders do not
                                                        // change the list shown here.
                                                        @Override
                                                        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {
                                                            isOnline(context);
                                                        }

                                                        @Override
                                                        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                                                            isOnline(context);
                                                        }

                                                        @Override
                                                        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {
                                                        }

                                                        @Override
                                                        public void onCancelled(@NonNull DatabaseError databaseError) {
                                                        }
                                                    }
                                            );
                                        } else {
                                            // Barcode variant: entries are matched on the student
                                            // barcode instead of warehouse and category, and it
                                            // also reads Balance but not size_count.
                                            orderListener = CommonTuckshop.getRootDatabaseReference(context).addChildEventListener(
                                                    new ChildEventListener() {
                                                        @Override
                                                        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildKey) {
                                                            try {
                                                                final TuckShopItem messageData = dataSnapshot.getValue(TuckShopItem.class);
                                                                String item_name = getNonNullStringCustom(dataSnapshot.child("item_name").getValue().toString(), "");
                                                                String item_image = getNonNullStringCustom(dataSnapshot.child("item_pic").getValue().toString(), "");
                                                                String ItemQuantity = getNonNullStringCustom(dataSnapshot.child("ItemQuantity").getValue().toString(), "");
                                                                String ItemAmount = getNonNullStringCustom(dataSnapshot.child("ItemAmount").getValue().toString(), "");
                                                                String Barcode = getNonNullStringCustom(dataSnapshot.child("Barcode").getValue().toString(), "");
                                                                String Total = getNonNullStringCustom(dataSnapshot.child("Total").getValue().toString(), "");
                                                                String stu_name = getNonNullStringCustom(dataSnapshot.child("stu_name").getValue().toString(), "");
                                                                String stu_pic = getNonNullStringCustom(dataSnapshot.child("stu_pic").getValue().toString(), "");
                                                                String balance = getNonNullStringCustom(dataSnapshot.child("Balance").getValue().toString(), "");
                                                                String iscomplete = getNonNullStringCustom(dataSnapshot.child("isComplete").getValue().toString(), "");
                                                                String cat_Id = getNonNullStringCustom(dataSnapshot.child("CategoryId").getValue().toString(), "");
                                                                String stuClass = getNonNullStringCustom(dataSnapshot.child("Class").getValue().toString(), "");
                                                                String orderidd = getNonNullStringCustom(dataSnapshot.child("order_id").getValue().toString(), "");
                                                                messageData.setItemName(item_name);
                                                                messageData.setItem_image(item_image);
                                                                messageData.setItemAmount(ItemAmount);
                                                                messageData.setItemQuantity(ItemQuantity);
                                                                messageData.setBarcode(Barcode);
                                                                messageData.setTotal(Total);
                                                                messageData.setPic(stu_pic);
                                                                messageData.setBalance(balance);
                                                                messageData.setIsComplete(iscomplete);
                                                                messageData.setCategoryId(cat_Id);
                                                                messageData.setClass_(stuClass);
                                                                messageData.setOrder_id(orderidd);
                                                                // The barcode match ignores case, like the other
                                                                // filters in this file.
                                                                if (stu_barcode.equalsIgnoreCase(Barcode)) {
                                                                    if (messageData.getIsComplete().equalsIgnoreCase("0")) {
                                                                        // This variant always compares with the current
                                                                        // date, whatever is_update_current holds.
                                                                        if (getCurrentDate("yyyy/MM/dd").equalsIgnoreCase(messageData.getDate())) {
                                                                            // Here the id is recorded before addall, so an entry
                                                                            // whose add throws is not retried on a later event.
                                                                            if (!arr.contains(Integer.parseInt(messageData.getId()))) {
                                                                                arr.add(Integer.parseInt(messageData.getId()));
                                                                                adapter.addall(messageData);
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                            } catch (Exception exception) {
                                                                // malformed entries are skipped
                                                            }
                                                        }

                                                        @Override
                                                        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {
                                                        }

                                                        @Override
                                                        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                                                        }

                                                        @Override
                                                        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {
                                                        }

                                                        @Override
                                                        public void onCancelled(@NonNull DatabaseError databaseError) {
                                                        }
                                                    });


                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Every failure stops the progress UI; only a socket timeout shows a message,
                // other failures are only logged.
                @Override
                public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.d("Error", String.valueOf(t.getMessage()));
                    if (t instanceof SocketTimeoutException) {
                        showFlash(context, "Slow Internet Connection");
                    }
                }
            });
        } else showNetworkErrorDialog(context);
    }


    /**
     * Opens a settings dialog that reuses the filter layout with its filter section hidden, and
     * records the two checkbox choices in notify_manual and notify_auto.
     */
    private void Settingpopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TuckShopStorePrefSession session1 = new TuckShopStorePrefSession(context);
        LayoutInflater factory = LayoutInflater.from(context);
        final View mView = factory.inflate(R.layout.dialog_filter_tuckshop_history, null);
        LinearLayout lin_filter = mView.findViewById(R.id.lin_filter);
        LinearLayout lin_setting = mView.findViewById(R.id.lin_setting);
        lin_filter.setVisibility(View.GONE);
        lin_setting.setVisibility(View.VISIBLE);
        final CheckBox ch_manual = mView.findViewById(R.id.ch_manual);
        final CheckBox ch_auto = mView.findViewById(R.id.ch_auto);
        final EditText et_close_time = mView.findViewById(R.id.et_close_time);
        // Both fields start null and keep their value across dialogs until a checkbox click sets
        // "on" or "off".
        ch_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //is checkbox checked?
                if (((CheckBox) view).isChecked()) {
                    notify_manual = "on";
                } else {
                    notify_manual = "off";
                }

            }
        });
        // Checking the auto box also opens the time chooser, which writes into et_close_time.
        ch_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    notify_auto = "on";
                    popupwidgetsetting(et_close_time);
                } else {
                    notify_auto = "off";
                }
            }
        });
        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Setting").setView(mView).
                setPositiveButton("Set", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // With manual on, the setting is stored in the shop session with an empty
                        // time; auto on only closes the dialog here, since the time chooser stores
                        // its own setting.
                        if (notify_manual != null && notify_manual.equalsIgnoreCase("on")) {
                            session1.setSeting("manual", "");
                            dialog.dismiss();
                        }
                        if (notify_auto != null && notify_auto.equalsIgnoreCase("on")) {
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Set by the time chooser's item click and returned by popupwidgetsetting.
     */
    Boolean res = false;

    /**
     * Shows a list of five close-time choices and stores the picked one in the shop session
     * through setSeting.
     */
    private Boolean popupwidgetsetting(final EditText et_close_time) {
        TuckShopStorePrefSession session1 = new TuckShopStorePrefSession(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Choose Time (sec)");
        // The choices are "off", "5", "15", "30" and "60"; the click handler receives the tapped
        // position and reads its text back.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("off");
        arrayAdapter.add("5");
        arrayAdapter.add("15");
        arrayAdapter.add("30");
        arrayAdapter.add("60");
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The contains tests run top to bottom and only the first that matches runs; each matching
        // branch closes the dialog, stores a setting, writes a value into the close-time field and
        // sets res.
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                if (strName.contains("equal")) {
                    dialog.dismiss();
                    res = true;
                } else if (strName.contains("1")) {
                    dialog.dismiss();
                    session1.setSeting("on", "400" + "00");
                    et_close_time.setText("4");
                    res = true;
                } else if (strName.contains("6")) {
                    dialog.dismiss();
                    session1.setSeting("on", "4" + "00000");
                    et_close_time.setText("5");
                    res = true;

                } else if (strName.contains("12")) {
                    dialog.dismiss();
                    session1.setSeting("on", "4" + "00000");
                    et_close_time.setText("6");
                    res = true;

                } else if (strName.contains("1")) {
                    dialog.dismiss();
                    session1.setSeting("on", "4" + "00000");
                    et_close_time.setText("7");
                    res = true;

                }

            }
        });
        builder.show();
        return res;
    }

    /**
     * Builds a full-screen dialog for the order at position in data, with a total, the wallet
     * limits, a completion action and links to the previous and next orders; moving between orders
     * opens a new dialog through a recursive call.
     */
    public void OpenOneScreenOrderDetails(final List<TuckShopItem> data, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Rect displayrectangle = new Rect();
        final View mView = inflater.inflate(R.layout.activity_tuckshop_student_detail, null);
        // A device-default light fullscreen theme makes the dialog cover the whole screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        // A separate progress dialog covers the layout setup and is dismissed once the total has
        // been computed.
        final ProgressDialog progressDoalog = new ProgressDialog(context);
        progressDoalog.setMessage("Loading....");
        progressDoalog.show();
        dialog.setContentView(mView);
        mView.setMinimumWidth((int) (displayrectangle.width() * 0.9f));
        mView.setMinimumHeight((int) (displayrectangle.height() * 0.9f));
        Button tv_complete = (Button) mView.findViewById(R.id.tv_complete);
        TextView t_id = (TextView) mView.findViewById(R.id.t_id);
        TextView tv_delete_order = (TextView) mView.findViewById(R.id.tv_delete_order);
        TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
        TextView tv_name = (TextView) mView.findViewById(R.id.tv_name);
        TextView tv_class = (TextView) mView.findViewById(R.id.tv_class);
        TextView tv_roll_no = (TextView) mView.findViewById(R.id.tv_roll_no);
        TextView t_order_id = (TextView) mView.findViewById(R.id.order_id);
        TextView total_pay = (TextView) mView.findViewById(R.id.tv_amt_pay);
        total_pay.setVisibility(View.VISIBLE);
        RelativeLayout rel_next_detail = mView.findViewById(R.id.rel_next_detail);
        TextView tv_name_next = mView.findViewById(R.id.tv_name_next);
        ImageView next_pic = mView.findViewById(R.id.profile_pic_next);
        ImageView profile_photo = mView.findViewById(R.id.profile_pic);
        ImageView search_click = mView.findViewById(R.id.search);
        ImageView iv_perv = mView.findViewById(R.id.iv_perv);
        ImageView iv_next = mView.findViewById(R.id.iv_next);
        TextView post_amt = mView.findViewById(R.id.post_amt);
        TextView cash_amt = mView.findViewById(R.id.cash_amt);
        TextView wallet_amt = mView.findViewById(R.id.wallet_amt);
        TextView mTextField = (TextView) mView.findViewById(R.id.mTextField);
        RelativeLayout rel_1 = (RelativeLayout) mView.findViewById(R.id.rel_1);
        RelativeLayout rel_student_screen = (RelativeLayout) mView.findViewById(R.id.rel_student_screen);

        RelativeLayout rel_start = (RelativeLayout) mView.findViewById(R.id.rel_start);
        final SearchView ed_rd_id = mView.findViewById(R.id.ed_rd_id);
        // Only the order section is shown; the start screen and student screen of the shared
        // layout are hidden.
        rel_1.setVisibility(View.VISIBLE);
        rel_start.setVisibility(View.GONE);
        rel_student_screen.setVisibility(View.GONE);

        // Limits arrive asynchronously and fill the three text views after the dialog may already
        // be showing.
        getStudentWalletLimit(cash_amt, post_amt, wallet_amt);

        final RecyclerView recyclerView_big = mView.findViewById(R.id.recycler_view);

        // position must be a valid index into data, or this throws before the dialog appears.
        final TuckShopItem item = data.get(position);


        List<String> item_amt_for_total = new ArrayList<>();
        List<String> item_quantity_for_sub_order = new ArrayList<>();
        List<String> walletId_for_sub_order = new ArrayList<>();
        List<String> item_name_for_sub_order = new ArrayList<>();
        List<String> item_image_for_sub_order = new ArrayList<>();


        // An order stores its line items as parallel comma-separated strings of ids, quantities,
        // amounts, names and images; index i of each list belongs to the same item, and null
        // fields become "0".
        String walletId = getNonNullStringCustom(item.getItemId(), "0");
        String itemQuantity = getNonNullStringCustom(item.getItemQuantity(), "0");
        String itemAmount = getNonNullStringCustom(item.getItemAmount(), "0");
        String itemName = getNonNullStringCustom(item.getItemName(), "0");
        String imageName = getNonNullStringCustom(item.getItem_image(), "0");

        tv_name.setText("Name: " + item.getName());
        t_order_id.setText(item.getOrder_id());
        tv_class.setText("Class: " + item.getClass_());

        // The order id is read back from the text view into ids, which every completion path below
        // uses.
        t_id.setText("" + getNonNullStringCustom(item.getId(), "0"));
        String ids = t_id.getText().toString();
        CommonPicasso.showImageWithPicasso(context, profile_photo, item.getPic(), 80, 80, CommonPicasso.user);

        item_quantity_for_sub_order = getListFromCommaString(itemQuantity);
        walletId_for_sub_order = getListFromCommaString(walletId);
        item_name_for_sub_order = getListFromCommaString(itemName);
        item_amt_for_total = getListFromCommaString(itemAmount);
        item_image_for_sub_order = getListFromCommaString(imageName);

        recyclerView_big.setLayoutManager(layoutManager = new LinearLayoutManager(context));

        // The sub-order adapter gets the split lists, so their lengths must agree for each row to
        // line up with its own item.
        TuckShopShowSubOrderAdapter alert_adapter = new TuckShopShowSubOrderAdapter(context, "Big", data, 0, walletId_for_sub_order, item_quantity_for_sub_order,
                item_amt_for_total, item_name_for_sub_order, item_image_for_sub_order);
        recyclerView_big.setAdapter(alert_adapter);
        ed_rd_id.setVisibility(View.GONE);
        float total = 0;
        // Each unit price is multiplied by its quantity as is. For example, amounts "12.5,10" with
        // quantities "2,3" give 12.5*2 + 10*3 = 55.0. The quantity list must have at least as many
        // entries as the amount list, and every entry must parse, or this throws.
        for (int i = 0; i < item_amt_for_total.size(); i++) {
            float amount = Float.parseFloat(item_amt_for_total.get(i));
            int quantity = Integer.parseInt(item_quantity_for_sub_order.get(i));
            total = total + (quantity * amount);

        }
        progressDoalog.dismiss();
        total_pay.setText("Total \u20b9 " + total);
        // The search box starts empty, so the first submit compares against checkprevious.
        ed_rd_id.setQuery("", false);
        SearchManager searchManager = (SearchManager) context.getSystemService(SEARCH_SERVICE);
        if (null != ed_rd_id) {
            // Assumes current activity is the searchable activity
            if (adminShowTuckshopOrderInProcess != null) {
                // On TV the complete button gets focus so the remote's select key completes;
                // elsewhere the search box is bound to the activity's searchable configuration.
                if (isDirectToTV(context)) {
                    tv_complete.requestFocus();
                } else {
                    ed_rd_id.setSearchableInfo(searchManager.getSearchableInfo(adminShowTuckshopOrderInProcess.getActivity().getComponentName()));
                }

            }
            // A submit whose text equals checkprevious completes this order; any other text
            // reloads the list and clears the box, and checkprevious then takes the box's text
            // after that clear.
            ed_rd_id.setOnQueryTextListener(queryTextListener = new SearchView.OnQueryTextListener() {
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);

                    if (adminShowTuckshopOrderInProcess != null) {
                        tv_delete_order.setVisibility(View.VISIBLE);
                        if (checkprevious.equals(query)) {
                            completeOrder(ids);

                        } else {
                            loadjson("", false);
                            ed_rd_id.setQuery("", false);
                        }
                        checkprevious = getNonNullStringCustom(ed_rd_id.getQuery().toString(), "");


                    }


                    return true;
                }

                public boolean onQueryTextChange(String newText) {
                    return true;
                }
            });

        }

        // Enter on key-down runs the same completion as the button; returning false lets the key
        // event carry on to other handlers.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent event) {
                if (keycode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (adminShowTuckshopOrderInProcess != null) {
                        Complete_Order_logic(ids, position, dialog);
                    }
                }
                return false;
            }
        });

        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adminShowTuckshopOrderInProcess != null) {
                    Complete_Order_logic(ids, position, dialog);
                }

            }
        });

        // The preview of the following order appears only when position is before the last index,
        // and shows that order's name and photo.
        int data_size = data.size();
        if ((data.size() - 1) > position) {
            if (data_size == 1) {
                rel_next_detail.setVisibility(View.GONE);
            } else if (data_size <= 0) {
                rel_next_detail.setVisibility(View.GONE);
            } else {
                rel_next_detail.setVisibility(View.VISIBLE);
            }
            tv_name_next.setText(data.get(position + 1).getName());
            CommonPicasso.showImageWithPicasso(context, next_pic, data.get(position + 1).getPic(), 60, 60, CommonPicasso.user);

        } else {
            rel_next_detail.setVisibility(View.GONE);
        }


        // At position 0 this only hides the preview; in every case the current dialog is
        // dismissed, after the previous order's dialog is opened when one exists.
        iv_perv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position == 0) {
                    rel_next_detail.setVisibility(View.GONE);
                } else {
                    OpenOneScreenOrderDetails(data, position - 1);
                }

                dialog.dismiss();
            }
        });

        // At the last index this only hides the preview and the dialog stays open; otherwise the
        // next order's dialog opens and this one closes.
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((data.size() - 1) > position) {
                    if (data_size == 1) {
                        rel_next_detail.setVisibility(View.GONE);
                    } else if (data_size <= 0) {
                        rel_next_detail.setVisibility(View.GONE);
                    } else {
                        OpenOneScreenOrderDetails(data, position + 1);
                    }

                    dialog.dismiss();


                } else {
                    rel_next_detail.setVisibility(View.GONE);

                }
            }
        });
        tv_delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Chooses how to complete an order from its position and the count from getupdatelist; for
     * example position 0 with a count of 3 takes the skip path, whose callback reopens the dialog
     * at index 0 of the adapter's list, while position 2 with a count of 3 completes and closes.
     */
    private void Complete_Order_logic(String ids, final int position, final Dialog dialog) {

        int second_action = adapter.getupdatelist();
        if (position < second_action - 1) {
            if (second_action == 1) {
                completeOrder(ids);
                dialog.dismiss();
            } else {
                // The callback acts only on true, reached after the server confirms and the row
                // has been removed.
                completeOrder(ids, "1", position, new CommonResponseListener_Skip() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved) {
                        if (isRecieved) {
                            adapter.notifyDataSetChanged();
                            OpenOneScreenOrderDetails(adapter.datalist, 0);
                            dialog.dismiss();
                        }

                    }
                });

                dialog.dismiss();
            }
        } else {
            completeOrder(ids);
            dialog.dismiss();
        }

    }


    /**
     * Wires the main search box: a submit searches on the server, and typing either reloads or
     * filters the current list locally.
     */
    public void SearchStudent() {
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(SEARCH_SERVICE);
        if (null != student_searchView) {
            // The search view takes its searchable configuration from the host activity's
            // component.
            student_searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            student_searchView.setOnQueryTextListener(queryTextListener = new SearchView.OnQueryTextListener() {
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    // Submits are dropped while the fragment has no context.
                    if (context != null)
                        loadjson(query, false);
                    return true;
                }

                public boolean onQueryTextChange(final String newText) {
                    // searchkey holds the typed text before any branch runs, so the reload when no
                    // adapter exists yet still sends that text, with live set to true.
                    searchkey = newText;
                    Log.i("onQueryTextChange", newText);
                    // Clearing the box reloads the live list from the server; otherwise typed text
                    // filters the adapter's list on the device.
                    if (newText.equalsIgnoreCase("")) {
                        if (context != null) {
                            loadjson("", false);
                            Log.d("onQueryTextChange", newText);
                        }
                        textboolean = true;
                    } else if (adapter == null) {
                        if (context != null) {
                            loadjson("", false);
                            Log.d("onQueryTextChange", newText);
                        }
                    } else if (adapter == null) {
                        if (context != null) {
                            loadjson("", false);
                        }
                    } else {
                        adapter.filter(newText);
                    }
                    textboolean = true;
                    // The listener always reports the change as handled.
                    return textboolean;

                }
            });
        }
    }

    /**
     * Shows a filter dialog; the date and barcode entered replace today and stu_barcode when
     * non-empty, and the list reloads only in warehouse mode.
     */
    public void openFilterPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater factory = LayoutInflater.from(context);
        final View mView = factory.inflate(R.layout.dialog_filter_tuckshop_history, null);
        final EditText edit_barcode = mView.findViewById(R.id.edit_barcode);
        final EditText edit_name = mView.findViewById(R.id.edit_name);
        final EditText edit_date = mView.findViewById(R.id.edit_date);
        TextInputLayout input_layout_barcode = mView.findViewById(R.id.input_layout_barcode);
        TextInputLayout input_layout_name = mView.findViewById(R.id.input_layout_name);
        TextInputLayout input_layout_date = mView.findViewById(R.id.input_layout_date);
        // Order mode hides the barcode and name fields, leaving only the date.
        if (mode.equalsIgnoreCase("order")) {
            input_layout_barcode.setVisibility(View.GONE);
            input_layout_name.setVisibility(View.GONE);
            input_layout_date.setVisibility(View.VISIBLE);
        } else {
            input_layout_barcode.setVisibility(View.VISIBLE);
            input_layout_name.setVisibility(View.VISIBLE);
            input_layout_date.setVisibility(View.VISIBLE);
        }
        builder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter").setView(mView).
                setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The name field is read but not applied to any filter.
                        String sname = edit_name.getText().toString();
                        String sbarcode = edit_barcode.getText().toString();
                        String sdate = edit_date.getText().toString();
                        // Search text is cleared so the reload below returns the full list for the
                        // new filters.
                        searchkey = "";
                        if (!sdate.equalsIgnoreCase("")) {
                            today = sdate;
                        }
                        if (!sbarcode.equalsIgnoreCase("")) {
                            stu_barcode = sbarcode;
                        }
                        if (mode.equalsIgnoreCase("warehouse")) {
                            loadjson("", false);
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Reset restores the current date and an empty barcode and search before
                // reloading.
                searchkey = "";
                today = getCurrentDate("yyyy/MM/dd");
                stu_barcode = "";
                if (mode.equalsIgnoreCase("warehouse")) {
                    loadjson("", false);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Fetches the wallet, cash and postpaid limits for the first order's student barcode and shows
     * each as "min-max"; data must hold at least one order.
     */
    private void getStudentWalletLimit(final TextView cash_amt, final TextView post_amt, final TextView wallet_amt) {
        String branch = userDataSQLite.getBranch();
        String usertype = userDataSQLite.getUsertype();
        String username = userDataSQLite.getUsername();
        // The limits endpoint uses its own path instead of the tuck-shop base URL used by
        // loadjson.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, "Wallet/getbarcodewiselimit/", false);
        AdminTuckShopApiResponse api = retrofit.create(AdminTuckShopApiResponse.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("mobileos", AppConfig.Android);
        map.put("username", username);
        map.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));
        map.put("barcode", data.get(0).getBarcode());
        map.put("warehouseID", ware_id);
        Log.d("warehouseID warehouseID", "" + map);
        Call<TuckShopJSONResponse> call = api.getdata(map);
        call.enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, final Response<TuckShopJSONResponse> response) {
                // A null body (a non-2xx response) or an empty limits list is skipped, since only
                // the first entry is read.
                if (response.body() != null && !response.body().getError()
                        && response.body().getLimitsdata() != null && !response.body().getLimitsdata().isEmpty()) {
                    List<TuckWalletItemdata> new_data = response.body().getLimitsdata();
                    // Min limits fall back to "0"; for example a min of null and a max of 500.0
                    // show as "0-500.0", and a max never received shows as "null".
                    WalletMinLimit = CommonValidation.getNonNullStringCustom(new_data.get(0).getWalletMinLimit(), "0");
                    if (new_data.get(0).getWalletMaxLimit() != null)
                        WalletMaxLimit = new_data.get(0).getWalletMaxLimit();
                    CashMinlimit = CommonValidation.getNonNullStringCustom(new_data.get(0).getCashMinlimit(), "0");
                    if (new_data.get(0).getCashMaxlimit() != null)
                        CashMaxlimit = new_data.get(0).getCashMaxlimit();
                    PostpaidMinlimit = CommonValidation.getNonNullStringCustom(new_data.get(0).getPostpaidMinlimit(), "0");
                    if (new_data.get(0).getPostpaidMaxlimit() != null)
                        PostpaidMaxlimit = new_data.get(0).getPostpaidMaxlimit();
                    Spentid = CommonValidation.getNonNullStringCustom(new_data.get(0).getSpentid(), "0");
                    Updateflag = CommonValidation.getNonNullStringCustom(new_data.get(0).getUpdateflag(), "0");
                    Limithelper = CommonValidation.getNonNullStringCustom(new_data.get(0).getLimithelper(), "0");

                    // The text views are set only when the response passes the checks above, so a
                    // failed call leaves them as laid out.
                    cash_amt.setText(CashMinlimit + "-" + CashMaxlimit);
                    post_amt.setText(PostpaidMinlimit + "-" + PostpaidMaxlimit);
                    wallet_amt.setText(WalletMinLimit + "-" + WalletMaxLimit);
                }
            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The warehouse menu supplies the refresh item handled below.
        inflater.inflate(R.menu.tuck_warehouse_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        // Refresh reloads the live list; home acts as the back button; the item is still passed to
        // the superclass afterwards.
        if (itemId == R.id.refresh) {
            loadjson("", false);
        }
        if (itemId == android.R.id.home) {
            getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a date-range calendar in a dialog whose listener only toasts the chosen dates; the
     * dialog is shown before its views are looked up, which works because the layout is already
     * inflated.
     */
    private void SelectDateRange() {
        Activity activity = (Activity) context;
        LayoutInflater factory = LayoutInflater.from(context);
        final View mView = factory.inflate(R.layout.tuckshop_date_range_selection, null);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setView(mView);
        builder.show();
        RelativeLayout setting_submit = mView.findViewById(R.id.setting_submit);
        TextView btn_submit = mView.findViewById(R.id.btn_submit);
        Calendar startMonth = Calendar.getInstance();
        // The start month is set two years back and the end month one day ahead.
        startMonth.add(Calendar.YEAR, -2);
        Calendar endMonth = Calendar.getInstance();
        endMonth.add(Calendar.DATE, 1);
        DateRangeCalendarView calendar = mView.findViewById(R.id.calendar);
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

    @Override
    public void cardListFinal(List<TuckShopItem> datalist, String s) {
        data = datalist;

    }

    /**
     * Posts the completion of one order; on success it flags Firebase, clears and focuses the main
     * search box and removes the row with that id from the adapter.
     */
    public void completeOrder(final String id) {
        CommonProgressDialog.showProgressDialog(progressDialog, loading);
        String URL = CommonSubdomain.getSubdomain(context) + "TuckShop/changeOrderStatus";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getString throws when the "error" key is absent, which lands in the catch;
                    // any value other than "false" does nothing.
                    if ((jObj.getString("error")).equalsIgnoreCase("false")) {
                        SetFlaginFirebase(id);
                        Toast.makeText(context, "Order Completed successfully", Toast.LENGTH_SHORT).show();
                        student_searchView.setQuery("", false);
                        student_searchView.requestFocus();
                        // The row holding the completed id is removed.
                        int index = findOrderIndex(id);
                        if (index >= 0) {
                            adapter.datalist.remove(index);
                            adapter.notifyItemRemoved(index);
                            adapter.notifyItemRangeChanged(index, adapter.datalist.size());
                        }

                    }
                } catch (JSONException e) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }
            }

            private void SetFlaginFirebase(String id) {
                currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReference(context, id);
                Map<String, Object> walletHash = new HashMap<>();
                walletHash.put("isComplete", "1");
                currentUserDatabaseRefrence.updateChildren(walletHash);
                // updateChildren merges the isComplete flag into the node, leaving the other
                // fields stored under that order in place.
                currentUserDatabaseRefrence.updateChildren(walletHash).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (!task.isSuccessful()) {
                            Toast.makeText(context, "Error in storing information !", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // NoConnectionError is a kind of NetworkError in Volley, so it must be tested
                // before NetworkError to get the slow-connection message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    showErrorFlashBottom(context, "Network Error");

                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The session values are reread each time Volley builds the body, refreshing the
                // shared fields that loadjson also sends.
                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("id", id);
                // The server always receives "1" for iscomplete from this request.
                params.put("iscomplete", "1");

                return params;
            }
        };
        // Each attempt waits up to 300000 ms and up to 5 retries follow; with the default
        // multiplier of 1 each retry doubles the wait, to 600000 ms, then 1200000 ms, and so on.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One shared request queue serves every call.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Completion variant for the skip path: on success it removes the row at position and tells
     * the listener true so the caller can reopen the dialog at the head of the list.
     */
    public void completeOrder(final String id, final String iscomplete, final int position, final CommonResponseListener_Skip commonResponseListener_skip) {
        CommonProgressDialog.showProgressDialog(progressDialog, loading);
        String URL = CommonSubdomain.getSubdomain(context) + "TuckShop/changeOrderStatus";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    if ((jObj.getString("error")).equalsIgnoreCase("false")) {
                        SetFlaginFirebase(id);
                        // The row is removed by position, so position must still index the same
                        // order in the adapter's list when the response arrives.
                        adapter.datalist.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, data.size());
                        commonResponseListener_skip.onResponseRecieved(true);
                        Toast.makeText(context, "Order Completed successfully", Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    // A malformed response reports false to the listener.
                    commonResponseListener_skip.onResponseRecieved(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }
            }

            // Writes the passed iscomplete value into Firebase, without a completion listener.
            private void SetFlaginFirebase(String id) {
                currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReference(context, id);
                Map<String, Object> walletHash = new HashMap<>();
                walletHash.put("isComplete", iscomplete);
                currentUserDatabaseRefrence.updateChildren(walletHash);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    showErrorFlashBottom(context, "Network Error");

                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Uses the session fields as they currently stand, without rereading them.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("id", id);
                params.put("iscomplete", "1");

                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The listener gets false here, before the request is queued; Complete_Order_logic acts
        // only on true.
        commonResponseListener_skip.onResponseRecieved(false);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Adds key shortcuts to a view: S clears and focuses the main search box, and Enter completes
     * the first order in data.
     */
    private void Setkeyboardshortcut(View view) {
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_S && event.getAction() == KeyEvent.ACTION_DOWN) {
                    student_searchView.setQuery("", false);
                    student_searchView.requestFocus();
                }

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // data must hold at least one order, or get(0) throws.
                    String ids = getNonNullStringCustom(data.get(0).getId(), "0");
                    completeOrder(ids);

                }
                // Returning true consumes every key event on the view, not only S and Enter.
                return true;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Offline, the spinner stops at once instead of waiting on a request that is never sent.
        if (isOnline(context))
            loadjson("", false);
        else
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed from the same root reference it was added to and cleared, so a
        // later view can attach a new one.
        if (orderListener != null) {
            CommonTuckshop.getRootDatabaseReference(context).removeEventListener(orderListener);
            orderListener = null;
        }
        super.onDestroyView();
    }

    /**
     * Linear search of the adapter's list by id string; returns -1 when no row matches.
     */
    private int findOrderIndex(String id) {
        for (int i = 0; i < adapter.datalist.size(); i++) {
            if (id.equals(adapter.datalist.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private RequestQueue getRequestQueue() {
        // Built from the application context, so the static queue does not hold on to an activity.
        if (sharedRequestQueue == null) {
            sharedRequestQueue = VolleySingleton.getInstance(context.getApplicationContext()).getRequestQueue();
        }
        return sharedRequestQueue;
    }

    /**
     * Linear scan for key in arr; an empty array gives false, and for example {3, 7} with key 7
     * gives true.
     */
    public static boolean contains(final int[] arr, final int key) {
        boolean result = false;
        for (int i : arr) {
            if (i == key) {
                result = true;
                break;
            }
        }
        return result;
    }
}
