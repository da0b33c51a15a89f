/*
 * Binds a list of tuck shop orders to a RecyclerView for four admin screens (in-process,
 * completed, deleted and student history) and carries out the actions an admin takes on an order.
 * Each row splits the order's comma-joined item ids, quantities, amounts, names and images into
 * parallel lists for a nested TuckShopShowSubOrderAdapter. On the in-process screen, a double tap
 * completes an order, a long press opens a full-screen detail dialog, and the delete label asks
 * for confirmation before cancelling. Completing or cancelling posts to the server through Volley,
 * then updates the order's Firebase node and removes the row from datalist, the list shared with
 * the caller; wallet limits and student searches go through Retrofit. When addall, CancelOrder or
 * the plain completeOrder leave exactly one order, that order's dialog opens by itself. The
 * request date is derived from is_update_current and held in today, which getStudentWalletLimit or
 * CancelOrder set before loadjson reads it.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.DatabaseReference;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListener_Skip;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.silencedut.expandablelayout.ExpandableLayout;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import static com.galrinix.milgrasp.Common.CommonString.getListFromCommaString;
import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;

public class TuckShopShowOrderAdapter extends RecyclerView.Adapter<TuckShopShowOrderAdapter.ViewHolder> {

    /**
     * Copy of the orders present when the adapter was built; filter rebuilds datalist from this
     * copy, so it holds only those orders.
     */
    private ArrayList<TuckShopItem> arraylist;
    Context context;
    /**
     * modeValue picks the layout and the binding ("main", "complete", "warehouse"). price, qty and
     * total hold the values of the row bound last and are overwritten on each bind. today holds
     * the date sent with cancel, wallet-limit and search requests.
     */
    String mod,mode,price,qty,total,modeValue,today;
    DatabaseReference currentUserDatabaseRefrence;
    UserDataSQLite userDataSQLite;
    /**
     * One progress dialog, created in the constructor, shared by the cancel, complete and search
     * requests.
     */
    ProgressDialog progressDialog;
    /**
     * Session values read once in the constructor from UserDataSQLite and sent with each request.
     * is_update_current is "1" to use the current date; any other value is used as the date
     * itself.
     */
    String name, branch, usertype, username, academicyear, is_update_current;

    //Class Variable
    AdminShowTuckshopOrderInProcess tuckShopDashboardFragment;
    /**
     * Each constructor sets exactly one of these four screen references and leaves the others
     * null. The null checks in binding and in the dialog then choose the behaviour for that
     * screen.
     */
    AdminShowTuckshopOrderComplete tuckShopDashboardFragmentComplete;
    AdminShowTuckshopOrderDelete tuckShopDashboardFragmentDelete;
    AdminTuckShopStudentHistory adminTuckShopStudentHistory;

    List<TuckShopItem> data;
    TuckShopShowOrderAdapter adapter;
    TuckShopShowSubOrderAdapter subadapter;
    LinearLayoutManager layoutManager;
    /**
     * The live list the adapter shows and edits. It is the very list object passed to the
     * constructor, so removals here also change the caller's list.
     */
    List<TuckShopItem> datalist;
    List<String> id_list;
    private SearchView.OnQueryTextListener queryTextListener;
    /**
     * Wallet limits from the last getStudentWalletLimit response. The Float maxima keep their
     * previous value when the server sends null for them.
     */
    String Limithelper, Updateflag, Spentid, CashMinlimit;
    Float CashMaxlimit, PostpaidMaxlimit, StoreMaxLimit, WalletMaxLimit;
    String PostpaidMinlimit, WalletMinLimit;
    int sizepos = -1;
    AdminTuckCardAdapter cardAdapter;
    List<TuckShopItem> tempshopData;
    SearchView student_searchView;
    SearchView searchView;
    ImageView badge_count;
    int datasize = 0;
    List<TuckShopItem> carddatalist;
    private List<TuckShopItem> cardlist;
    /**
     * Text read back from the detail dialog's search view after the last submit. A later submit
     * with equal text completes the shown order instead of searching.
     */
    String checkprevious = "";
    Boolean rdd = false;
    /**
     * Written into each bound item as its expand flag.
     */
    Boolean isshow = true;
    Boolean onescreen = false;

    /**
     * Constructor for the in-process screen, the only screen that enables row delete, double-tap
     * completion, long-press details, and completion from the detail dialog. Like the others, it
     * reads the session from UserDataSQLite, which is created only when context is non-null.
     */
    public TuckShopShowOrderAdapter(AdminShowTuckshopOrderInProcess outlet_student_cart, Context context, String show, List<TuckShopItem> tuckShopData, String is_update_current, SearchView student_searchView) {
        this.context = context;
        this.datalist = tuckShopData;
        this.tuckShopDashboardFragment = outlet_student_cart;
        this.is_update_current = is_update_current;
        this.student_searchView = student_searchView;

        this.modeValue = show;
        this.arraylist = new ArrayList<TuckShopItem>();
        // Copies the entries, so filter's clear of datalist leaves this snapshot intact.
        if (datalist != null)
            this.arraylist.addAll(datalist);
        if (context != null) {
            userDataSQLite = new UserDataSQLite(context);
            progressDialog = new ProgressDialog(context);
        }
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
    }

    /**
     * Constructor for the completed-orders screen. In the detail dialog it hides the complete
     * button and searches with order_status "1".
     */
    public TuckShopShowOrderAdapter(AdminShowTuckshopOrderComplete adminShowTuckshopOrderComplete, Context context, String show, List<TuckShopItem> tuckShopData,
                                    String is_update_current, SearchView student_searchView) {

        this.context = context;
        this.datalist = tuckShopData;
        this.tuckShopDashboardFragmentComplete = adminShowTuckshopOrderComplete;
        this.modeValue = show;
        this.student_searchView = student_searchView;
        this.is_update_current = is_update_current;
        this.arraylist = new ArrayList<TuckShopItem>();
        if (datalist != null)
            this.arraylist.addAll(datalist);
        if (context != null) {
            userDataSQLite = new UserDataSQLite(context);
            progressDialog = new ProgressDialog(context);
        }
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

    }

    // For Delete
    public TuckShopShowOrderAdapter(AdminShowTuckshopOrderDelete adminShowTuckshopOrderCompletge, Context context, String show, List<TuckShopItem> tuckShopData,
                                    String is_update_current, SearchView student_searchView) {

        // Deleted-orders screen: binding hides tv_delete on every row for this reference.
        this.context = context;
        this.datalist = tuckShopData;
        this.tuckShopDashboardFragmentDelete = adminShowTuckshopOrderCompletge;
        this.modeValue = show;
        this.student_searchView = student_searchView;
        this.is_update_current = is_update_current;
        this.arraylist = new ArrayList<TuckShopItem>();
        if (datalist != null)
            this.arraylist.addAll(datalist);
        if (context != null) {
            userDataSQLite = new UserDataSQLite(context);
            progressDialog = new ProgressDialog(context);
        }
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
    }


    /**
     * Student-history constructor. Its screen reference takes part in none of the null checks, so
     * rows get no actions, and its mode string alone decides layout and binding.
     */
    public TuckShopShowOrderAdapter(AdminTuckShopStudentHistory adminTuckShopStudentHistory, Context context, String main, List<TuckShopItem> tuckShopData
            , String is_update_current, SearchView student_searchView) {
        this.context = context;
        this.datalist = tuckShopData;
        this.adminTuckShopStudentHistory = adminTuckShopStudentHistory;
        this.modeValue = main;
        this.student_searchView = student_searchView;
        this.is_update_current = is_update_current;
        this.arraylist = new ArrayList<TuckShopItem>();
        if (datalist != null)
            this.arraylist.addAll(datalist);
        if (context != null) {
            userDataSQLite = new UserDataSQLite(context);
            progressDialog = new ProgressDialog(context);
        }
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
    }

    /**
     * Appends one order at the end and redraws every row. If the list was empty before, the new
     * order is now the only one and CheckAtleastOne opens its dialog. Example: with an empty list,
     * addall(order) gives size 1, so the dialog opens at index 0.
     */
    public void addall(TuckShopItem messageData) {
        datalist.add(datalist.size(), messageData);
        notifyDataSetChanged();
        CheckAtleastOne();
    }

    /**
     * Same value as getItemCount: the number of orders currently in datalist.
     */
    public int getupdatelist() {
        return datalist.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        // "main", "complete" and "warehouse" (case ignored) inflate the card layout with the
        // nested item list. Any other mode inflates the single view, which onBindViewHolder then
        // leaves unfilled.
        if (modeValue.equalsIgnoreCase("main")) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_staff_order_main_cardview, viewGroup, false);
        } else if (modeValue.equalsIgnoreCase("complete")) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_staff_order_main_cardview, viewGroup, false);
        } else if (modeValue.equalsIgnoreCase("warehouse")) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_staff_order_main_cardview, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_staff_order_single_view, viewGroup, false);
        }

        return new ViewHolder(view);
    }

    //Set details in list view
    @SuppressLint({"NewApi", "LongLogTag"})
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the three card modes are bound. They share inMainUsingExpandable, which tells them
        // apart by modeValue and by which screen reference is set.
        final TuckShopItem data = datalist.get(position);
        if (modeValue.equalsIgnoreCase("main")) {
            inMainUsingExpandable(holder, position, data);
        } else if (modeValue.equalsIgnoreCase("complete")) {
            inMainUsingExpandable(holder, position, data);
        } else if (modeValue.equalsIgnoreCase("warehouse")) {
            inMainUsingExpandable(holder, position, data);
        }
    }

    private void inMainUsingExpandable(final ViewHolder holder, final int position, final TuckShopItem holesale_data) {
        String item_amount, item_quantity, item_name, uids, item_id, item_image;
        price = "";
        tempshopData = datalist;
        List<String> list_item_id = new ArrayList<>();
        List<String> list_item_quantity = new ArrayList<String>();
        List<String> list_item_amount = new ArrayList<String>();
        List<String> list_item_name = new ArrayList<String>();
        List<String> list_item_images = new ArrayList<String>();
        // Order id and position are captured as finals, so the delete and double-tap handlers
        // below act on the order bound here.
        final String id = getNonNullStringCustom(holesale_data.getId(), "0");
        item_id = getNonNullStringCustom(holesale_data.getItemId(), "0");
        item_quantity = getNonNullStringCustom(holesale_data.getItemQuantity(), "0");
        item_amount = getNonNullStringCustom(holesale_data.getItemAmount(), "0");
        item_name = getNonNullStringCustom(holesale_data.getItemName(), "0");
        item_image = getNonNullStringCustom(holesale_data.getItem_image(), "0");
        qty = getNonNullStringCustom(holesale_data.getQuantity(), "0");
        // The comma-joined fields become parallel lists where index i describes one item. For
        // example, ids "4,9" with quantities "2,1" mean item 4 twice and item 9 once.
        list_item_id = getListFromCommaString(item_id);
        list_item_quantity = getListFromCommaString(item_quantity);
        list_item_amount = getListFromCommaString(item_amount);
        list_item_images = getListFromCommaString(item_image);
        list_item_name = getListFromCommaString(item_name);

        //Mapping Adapter
        layoutManager = new LinearLayoutManager(context);
        holder.recyclerView.setLayoutManager(layoutManager);

        // A new sub adapter is built on every bind because a recycled holder may have shown
        // another order. It receives the whole datalist plus this position.
        subadapter = new TuckShopShowSubOrderAdapter(context, "", datalist, position, list_item_id, list_item_quantity,
                list_item_amount, list_item_name, list_item_images);
        holder.recyclerView.setAdapter(subadapter);
        // Only the in-process screen shows the delete label.
        if (tuckShopDashboardFragment != null) {
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }
        uids = getNonNullStringCustom(holesale_data.getIssize(), "0");
        String size_id = getNonNullStringCustom(holesale_data.getSize_id(), "0");
        price = getNonNullStringCustom(holesale_data.getBalance(), "0");
        total = getNonNullStringCustom(holesale_data.getTotal(), "0");

        // Warehouse rows show the student name, the balance, the value of getClass_ in tv_post,
        // and the photo. The other modes show date and time and hide the photo.
        if (modeValue.equalsIgnoreCase("warehouse")) {
            String order_id = getNonNullStringCustom(holesale_data.getClass_(), "");
            holder.tv_name.setText(holesale_data.getName());
            holder.tv_balance.setText("\u20B9 " + price);
            holder.tv_post.setText(order_id);
            CommonPicasso.showImageWithPicasso(context, holder.ic_user_pic, holesale_data.getPic(), 80, 80, CommonPicasso.user);

        } else {
            // One params object is shared by both views. Weight 1 with wrap width splits the row's
            // free space evenly between name and balance.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.0f;
            layoutParams.gravity = Gravity.CENTER;
            holder.tv_name.setLayoutParams(layoutParams);
            holder.tv_balance.setLayoutParams(layoutParams);
            holder.tv_name.setText(holesale_data.getDate());
            String time = holesale_data.getTime();
            holder.tv_balance.setText(time);
            holder.ic_user_pic.setVisibility(View.GONE);
        }
        // Amount and item count come from the order's total and quantity fields, with "0" when
        // missing.
        holder.tv_item_amt.setText("\u20B9 " + total);
        holder.tv_item_count.setText(qty);
        holder.ic_icon.setVisibility(View.GONE);
        holder.ic_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expand_less_white));


        holesale_data.setIsexpand(isshow);

        //Deleted orders cannot be deleted again
        if (tuckShopDashboardFragmentDelete != null) {
            holder.tv_delete.setVisibility(View.GONE);
        }


        if (tuckShopDashboardFragment != null) {
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sureToDelete(id, position);
                }
            });
        }

        // Runs on every bind for the in-process screen. It reports the whole datalist to the
        // fragment with "show", then installs gesture handling on the row header.
        if (tuckShopDashboardFragment != null) {
            tuckShopDashboardFragment.cardListFinal(datalist, "show");
            // Double tap completes this order with status "1" at the bound position. Long press
            // opens the full-screen dialog for it.
            final GestureDetector gd = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    completeOrder(id, "1", position);
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    OpenOneScreenOrderDetails(datalist, position);
                    super.onLongPress(e);
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return true;
                }

                // Returning true makes the touch listener below consume ACTION_DOWN. That is what
                // keeps the rest of the touch reaching rel1; otherwise double taps could not be
                // seen.
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }
            });


            // Header touches go to the detector, and its return value decides whether rel1
            // consumes each event.
            holder.rel1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gd.onTouchEvent(event);
                }
            });
        }


    }

    /**
     * Opens the full-screen dialog at index 0 only when exactly one order remains; with none or
     * two or more it does nothing. Called after addall, CancelOrder and the three-argument
     * completeOrder.
     */
    @SuppressLint("NewApi")
    private void CheckAtleastOne() {
        if (datalist.size() == 1) {
            OpenOneScreenOrderDetails(datalist, 0);
        }


    }


    /**
     * This method cancels (deletes) the order
     */
    private void CancelOrder(final String id, final int pos) {
        // "1" selects today's date formatted yyyy/MM/dd; any other value is sent as the date
        // unchanged.
        if (is_update_current.equalsIgnoreCase("1")) {
            today = CommonApis.getCurrentDate("yyyy/MM/dd");
        } else {
            today = is_update_current;
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = CommonSubdomain.getSubdomain(context) + "TuckShop/DeleteOrderfromOrderid";
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only an "error" value of "false" (case ignored) changes anything; any other
                    // value just leaves the progress dialog dismissed. A body that is not JSON or
                    // lacks "error" ends in the catch.
                    if (obj.getString("error").equalsIgnoreCase("false")) {
                        // Order of steps: remove the Firebase node, then drop row pos. pos was
                        // captured at bind time, and notifyItemRangeChanged rebinds every row from
                        // pos on so their handlers capture their new positions. Example: deleting
                        // pos 1 of 4 leaves 3 rows and rebinds 3 items starting at 1.
                        DeleteFlaginFirebase(id);
                        datalist.remove(pos);
                        notifyItemRemoved(pos);
                        notifyItemRangeChanged(pos, datalist.size());
                        click = 0;
                        Toast.makeText(context, "Delete successfully", Toast.LENGTH_SHORT).show();
                        CheckAtleastOne();
                    }
                } catch (JSONException e) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }
            }

            // Removes the whole node that CommonTuckshop.StoreOrderReference builds for this order
            // id.
            private void DeleteFlaginFirebase(String id) {
                currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReference(context, id);
                currentUserDatabaseRefrence.removeValue();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley's NoConnectionError extends NetworkError, so it has to be tested before
                // the NetworkError branch to get the slow-connection message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    CommonToast.showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    CommonToast.showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    CommonToast.showErrorFlashBottom(context, "Network Error");
                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Form fields posted with the request: the session values, the order id, and the
                // date chosen from is_update_current above.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("id", id);
                params.put("date", today);
                return params;
            }

        };
        // 300000 ms is a 300-second socket timeout per attempt, with up to 5 retries. Volley's
        // default backoff multiplier lengthens the timeout on each retry.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }


    /**
     * Reset to 0 after each successful delete or completion.
     */
    int click = 0;

    public void completeOrder(final String id, final String iscomplete, final int pos) {

        // Sets order id to status iscomplete on the server; callers in this adapter pass "1". On
        // success it writes the same value to Firebase, removes row pos, and reopens the dialog if
        // one order remains.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = CommonSubdomain.getSubdomain(context) + "TuckShop/changeOrderStatus";
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("error").equalsIgnoreCase("false")) {
                        SetFlaginFirebase(id);
                        datalist.remove(pos);
                        notifyItemRemoved(pos);
                        notifyItemRangeChanged(pos, datalist.size());
                        // CheckAtleastOne runs after the removal, so it sees the reduced size.
                        // Example: completing one of two orders leaves one and opens its dialog.
                        CheckAtleastOne();
                        click = 0;
                        Toast.makeText(context, "Order Completed successfully", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }
            }

            // updateChildren changes only isComplete and leaves the order node's other children as
            // they are.
            private void SetFlaginFirebase(String id) {
                currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReference(context, id);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("isComplete", iscomplete);
                currentUserDatabaseRefrence.updateChildren(map);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    CommonToast.showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    CommonToast.showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    CommonToast.showErrorFlashBottom(context, "Network Error");
                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("id", id);
                params.put("iscomplete", iscomplete);
                return params;
            }

        };
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Used from the student details screen; reports the result through the listener
     */
    public void completeOrder(final String id, final String iscomplete, final int pos, final CommonResponseListener_Skip commonResponseListener) {

        // Same request as the three-argument completeOrder, but it reports true to the listener
        // after the removal instead of calling CheckAtleastOne, and false when the reply is not
        // JSON. Complete_Order_logic relies on the true result to reopen the dialog.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = CommonSubdomain.getSubdomain(context) + "TuckShop/changeOrderStatus";
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("error").equalsIgnoreCase("false")) {
                        // Same order as above: Firebase flag first, then row removal, then
                        // rebinding of the rows after pos.
                        SetFlaginFirebase(id);
                        datalist.remove(pos);
                        notifyItemRemoved(pos);
                        notifyItemRangeChanged(pos, datalist.size());
                        commonResponseListener.onResponseRecieved(true);
                        click = 0;
                        Toast.makeText(context, "Order Completed successfully", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    commonResponseListener.onResponseRecieved(false);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }
            }

            private void SetFlaginFirebase(String id) {
                currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReference(context, id);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("isComplete", iscomplete);
                currentUserDatabaseRefrence.updateChildren(map);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    CommonToast.showErrorFlashBottom(context, "Slow Internet Connection");
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    CommonToast.showErrorFlashBottom(context, "Server error");
                } else if (error instanceof NetworkError) {
                    CommonToast.showErrorFlashBottom(context, "Network Error");
                } else if (error instanceof ParseError) {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("id", id);
                params.put("iscomplete", iscomplete);
                return params;
            }

        };
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        commonResponseListener.onResponseRecieved(false);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }


    @Override
    public int getItemCount() {
        // Counts datalist, so the result of filter and every removal decide how many rows show.
        return datalist.size();
    }

    // Filter by name, barcode, rfid or date
    public void filter(String charText) {
        // Matching ignores case using the default locale. An empty query restores the full
        // snapshot. Otherwise name, barcode, rfid and date are tested in that order, and the
        // else-if chain adds each order at most once. Example: "ra" keeps an order named "Rahul"
        // once, even if its barcode also contains "ra".
        charText = charText.toLowerCase(Locale.getDefault());
        datalist.clear();
        if (charText.length() == 0) {
            datalist.addAll(arraylist);
        } else {
            for (TuckShopItem wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    datalist.add(wp);
                } else if (wp.getBarcode().toLowerCase(Locale.getDefault()).contains(charText)) {
                    datalist.add(wp);
                } else if (wp.getRfid().toLowerCase(Locale.getDefault()).contains(charText)) {
                    datalist.add(wp);
                } else if (wp.getDate().toLowerCase(Locale.getDefault()).contains(charText)) {
                    datalist.add(wp);
                }
            }
        }
    }

    /**
     * Holds the views of one row. Both layouts are searched with the same ids, so a field whose id
     * is absent from the inflated layout stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_balance, tv_post, tv_item_amt, tv_item_count;
        ImageView ic_item_pic, ic_user_pic, ic_icon;
        LinearLayout lin_more;
        RecyclerView recyclerView;
        RelativeLayout rel_outof_stock, rel1;
        TextView tv_delete, tv_price;
        CardView card_view;
        ExpandableLayout expandableLayout;

        public ViewHolder(View convertView) {
            super(convertView);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_balance = (TextView) convertView.findViewById(R.id.tv_balance);
            tv_post = (TextView) convertView.findViewById(R.id.tv_post);
            tv_item_amt = (TextView) convertView.findViewById(R.id.tv_item_amt);
            tv_item_count = (TextView) convertView.findViewById(R.id.tv_item_count);
            ic_user_pic = (ImageView) convertView.findViewById(R.id.ic_user_pic);
            ic_icon = (ImageView) convertView.findViewById(R.id.ic_icon);
            tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            lin_more = (LinearLayout) convertView.findViewById(R.id.lin_more);
            recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
            rel1 = (RelativeLayout) convertView.findViewById(R.id.rel1);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            rel_outof_stock = (RelativeLayout) convertView.findViewById(R.id.rel_outof_stock);

        }
    }


    /**
     * Callback taking the current order list and a show string; inMainUsingExpandable calls the
     * in-process fragment's cardListFinal with this same signature.
     */
    public interface SearchList {
        void cardListFinal(List<TuckShopItem> tuckShopItems, String show);
    }

    /**
     * Builds a full-screen dialog for order pos of data. It shows the header, item list, total of
     * amount times quantity, the wallet limits for the student's barcode, and a preview of the
     * next order. Navigation, the preview and the complete and delete actions index datalist, so
     * callers pass datalist as data. Complete and Enter act only on the in-process screen.
     */
    public void OpenOneScreenOrderDetails(final List<TuckShopItem> data, final int pos) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Rect displayRectangle = new Rect();
        View layout = inflater.inflate(R.layout.activity_tuckshop_student_detail,
                null);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);

        // Local progress dialog shown only while the view is filled; it is dismissed once the
        // total is computed.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading....");
        progressDialog.show();
        dialog.setContentView(layout);
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
        layout.setMinimumHeight((int) (displayRectangle.height() * 0.9f));
        final Button button = layout.findViewById(R.id.tv_complete);
        final TextView tv_delete_order = layout.findViewById(R.id.tv_delete_order);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        final TextView t_id = layout.findViewById(R.id.t_id);
        final TextView tv_name = layout.findViewById(R.id.tv_name);
        final TextView tv_class = layout.findViewById(R.id.tv_class);
        final TextView tv_roll_no = layout.findViewById(R.id.tv_roll_no);
        final TextView order_id = layout.findViewById(R.id.order_id);
        RelativeLayout rel_next_detail = layout.findViewById(R.id.rel_next_detail);
        final TextView tv_amt_pay = layout.findViewById(R.id.tv_amt_pay);
        tv_amt_pay.setVisibility(View.VISIBLE);
        TextView tv_name_next = layout.findViewById(R.id.tv_name_next);
        ImageView profile_pic_next = layout.findViewById(R.id.profile_pic_next);
        final ImageView profile_pic = layout.findViewById(R.id.profile_pic);
        final ImageView search = layout.findViewById(R.id.search);
        ImageView iv_perv = layout.findViewById(R.id.iv_perv);
        ImageView iv_next = layout.findViewById(R.id.iv_next);
        final TextView post_amt = layout.findViewById(R.id.post_amt);
        final TextView cash_amt = layout.findViewById(R.id.cash_amt);
        final TextView wallet_amt = layout.findViewById(R.id.wallet_amt);
        TextView textView = layout.findViewById(R.id.mTextField);
        RelativeLayout rel_1 = layout.findViewById(R.id.rel_1);
        RelativeLayout rel_student_screen = layout.findViewById(R.id.rel_student_screen);
        RelativeLayout rel_start = layout.findViewById(R.id.rel_start);

        final SearchView ed_rd_id = layout.findViewById(R.id.ed_rd_id);
        rel_1.setVisibility(View.VISIBLE);
        rel_start.setVisibility(View.GONE);

        rel_student_screen.setVisibility(View.GONE);

        //Load the wallet limits of the shown student
        getStudentWalletLimit(cash_amt, post_amt, wallet_amt, data, pos);


        final RecyclerView recycler = layout.findViewById(R.id.recycler_view);

        TuckShopItem row = data.get(pos);
        String item_amount = "", item_quantity = "", item_name = "", item_id = "0", item_image = "";
        List<String> list_item_id = new ArrayList<>();
        List<String> list_item_quantity = new ArrayList<String>();
        List<String> list_item_amount = new ArrayList<String>();
        List<String> list_item_name = new ArrayList<String>();
        List<String> list_item_images = new ArrayList<String>();
        item_id = getNonNullStringCustom(row.getItemId(), "0");
        item_quantity = getNonNullStringCustom(row.getItemQuantity(), "0");
        item_amount = getNonNullStringCustom(row.getItemAmount(), "0");
        item_name = getNonNullStringCustom(row.getItemName(), "0");
        item_image = getNonNullStringCustom(row.getItem_image(), "0");
        tv_name.setText("Name: " + row.getName());
        order_id.setText(row.getOrder_id());
        tv_class.setText("Class: " + row.getClass_());
        t_id.setText("" + getNonNullStringCustom(row.getId(), "0"));
        // Read back from t_id right after setting it, so this is the id of the order shown when
        // the dialog opened. Later searches change t_id but not this value.
        final String finalOrder_id = t_id.getText().toString();
        CommonPicasso.showImageWithPicasso(context, profile_pic, row.getPic(), 80, 80, CommonPicasso.user);

        list_item_id = getListFromCommaString(item_id);
        list_item_quantity = getListFromCommaString(item_quantity);
        list_item_amount = getListFromCommaString(item_amount);
        list_item_images = getListFromCommaString(item_image);
        list_item_name = getListFromCommaString(item_name);
        //Recycler View Mapping
        layoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutManager);

        final TuckShopShowSubOrderAdapter subadapter = new TuckShopShowSubOrderAdapter(context, "Big", data, 0, list_item_id
                , list_item_quantity, list_item_amount, list_item_name, list_item_images);
        recycler.setAdapter(subadapter);
        ed_rd_id.setVisibility(View.GONE);

        // Each unit price is multiplied by its quantity as is. For example, amounts "12.5,8" with
        // quantities "2,3" give 12.5*2 + 8*3 = 49.0. Any non-numeric entry throws
        // NumberFormatException. The quantity list must be at least as long as the amount list.
        float totamt = 0;
        for (int i = 0; i < list_item_amount.size(); i++) {
            float amt = Float.parseFloat(list_item_amount.get(i));
            totamt = totamt + (amt * Integer.parseInt(list_item_quantity.get(i)));
        }
        progressDialog.dismiss();
        tv_amt_pay.setText("Total " + "\u20B9 " + totamt);
        ed_rd_id.setQuery("", false);

        SearchManager searchManager =
                (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        // On the in-process screen, a device for which CommonDialogs.isDirectToTV returns true
        // gets focus on the complete button. Other devices attach the activity's searchable info
        // to the search view instead.
        if (ed_rd_id != null) {
            if (tuckShopDashboardFragment != null) {
                if (CommonDialogs.isDirectToTV(context)) {
                    button.requestFocus();
                } else {
                    ed_rd_id.setSearchableInfo(searchManager.
                            getSearchableInfo(tuckShopDashboardFragment.getActivity().getComponentName()));
                }
            }
            // The completed-orders screen gets searchable info and loses the complete button, so
            // nothing can be completed from it.
            if (tuckShopDashboardFragmentComplete != null) {
                ed_rd_id.setSearchableInfo(searchManager.
                        getSearchableInfo(tuckShopDashboardFragmentComplete.getActivity().getComponentName()));
                button.setVisibility(View.GONE);
            }

            ed_rd_id.setOnQueryTextListener(queryTextListener = new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    //Search show details use tuckshop
                    if (tuckShopDashboardFragment != null) {
                        tv_delete_order.setVisibility(View.VISIBLE);
                        // Completes the order shown at open when the submitted text equals
                        // checkprevious. Otherwise it searches with order_status "0" and clears
                        // the field. checkprevious is then read back from the field, so it holds
                        // "" after a search and the submitted text after a completion.
                        if (checkprevious.equals(query)) {
                            completeOrder(finalOrder_id, "1", pos);
                        } else {
                            loadjson(0, query, "0", t_id, tv_name, order_id, tv_class, profile_pic, subadapter, recycler);
                            ed_rd_id.setQuery("", false);
                        }
                        checkprevious = getNonNullStringCustom(ed_rd_id.getQuery().toString(),"");
                    } else if (tuckShopDashboardFragmentComplete != null) {
                        loadjson(0, query, "1", t_id, tv_name, order_id, tv_class, profile_pic, subadapter, recycler);
                    }

                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return true;
                }
            });
        }



            // Enter on key down completes on the in-process screen. Returning false lets the
            // dialog still process the key itself.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey( DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (tuckShopDashboardFragment != null) {
                            Complete_Order_logic(finalOrder_id, pos, dialog);
                        }
                    }
                    return false;
                }

            });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tuckShopDashboardFragment != null) {
                    Complete_Order_logic(finalOrder_id, pos, dialog);
                }
            }
        });

        // Size snapshot taken once when the dialog is built; the next handler below compares
        // against it while it reads the live size as well.
        int data_size = datalist.size();


        // In complete mode the preview is left as the layout defines it. Otherwise the next order
        // is previewed when one exists. Example: with 3 orders at pos 1, 2 > 1, so entry 2's name
        // and photo appear; at pos 2 the preview is hidden.
        if (modeValue.equalsIgnoreCase("complete")) {

        } else {
            if (datalist.size() - 1 > pos) {

                if (data_size == 1) {
                    rel_next_detail.setVisibility(View.GONE);
                } else if (data_size <= 0) {
                    rel_next_detail.setVisibility(View.GONE);
                } else {
                    rel_next_detail.setVisibility(View.VISIBLE);
                }
                tv_name_next.setText(datalist.get(pos + 1).getName());
                CommonPicasso.showImageWithPicasso(context, profile_pic_next, datalist.get(pos + 1).getPic(), 60, 60, CommonPicasso.user);
            } else {
                rel_next_detail.setVisibility(View.GONE);
            }
        }


        // At pos 0 this only hides the preview; otherwise it opens a new dialog for pos - 1. The
        // current dialog is dismissed in both cases, so at pos 0 it simply closes.
        iv_perv.setOnClickListener(v -> {
            if (pos == 0) {
                rel_next_detail.setVisibility(View.GONE);
            } else {
                OpenOneScreenOrderDetails(datalist, pos - 1);
            }
            dialog.dismiss();
        });

        // Opens a new dialog for pos + 1 and closes this one only when a later order exists. At
        // the last order it hides the preview and keeps the dialog open.
        iv_next.setOnClickListener(v -> {
            if (datalist.size() - 1 > pos) {
                if (data_size == 1) {
                    rel_next_detail.setVisibility(View.GONE);
                } else if (data_size <= 0) {
                    rel_next_detail.setVisibility(View.GONE);
                } else {
                    OpenOneScreenOrderDetails(datalist, pos + 1);
                }
                dialog.dismiss();
            } else {
                rel_next_detail.setVisibility(View.GONE);
            }
        });


        // Asks for confirmation through sureToDelete and closes this dialog at once, before the
        // answer is given.
        tv_delete_order.setOnClickListener(v -> {
            sureToDelete(finalOrder_id, pos);
            dialog.dismiss();
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Completes the order shown in the dialog. If it is not the last entry of datalist, the
     * listener variant runs and, on success, the dialog reopens at the same pos, which after the
     * removal holds the following order. Example: with 3 orders at pos 0, old entry 1 moves to 0
     * and is shown next. For the last order the plain variant runs and the dialog closes at once.
     */
    private void Complete_Order_logic(String order_id, int pos, Dialog dialog) {
        int size = datalist.size();
        if (pos < size - 1) {
            if (size == 1) {
                completeOrder(order_id, "1", pos);
                dialog.dismiss();
            } else {
                completeOrder(order_id, "1", pos, isRecieved -> {
                    if (isRecieved) {
                        notifyDataSetChanged();
                        OpenOneScreenOrderDetails(datalist, pos);
                        dialog.dismiss();
                    }
                });
            }
        } else {
            completeOrder(order_id, "1", pos);
            dialog.dismiss();
        }
    }

    @SuppressLint("LongLogTag")
    private void getStudentWalletLimit(final TextView cash_amt, final TextView post_amt, final TextView wallet_amt, List<TuckShopItem> data, int pos) {
        // Same date rule as CancelOrder. This assignment also gives loadjson its date, since the
        // dialog calls this method before any search can be submitted.
        if (is_update_current.equalsIgnoreCase("1")) {
            today = CommonApis.getCurrentDate("yyyy/MM/dd");
        } else {
            today = is_update_current;
        }


        // These locals shadow the session fields with fresh reads from UserDataSQLite.
        String branch = userDataSQLite.getBranch();
        String usertype = userDataSQLite.getUsertype();
        String username = userDataSQLite.getUsername();
        String academicyear = userDataSQLite.getAcademicyear();


        Retrofit retrofit = null;
        retrofit = CommonNetworking.getRetroClient(context, "Wallet/getbarcodewiselimit/", false);

        AdminTuckShopApiResponse service = retrofit.create(AdminTuckShopApiResponse.class);
        Map<String, String> map = new HashMap<>();

        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("mobileos", AppConfig.Android);
        map.put("username", username);
        map.put("date", today);
        // Limits are looked up by the barcode of the order at pos in data.
        map.put("barcode", data.get(pos).getBarcode());
         map.put("warehouseID", "7");
        Log.d("warehouseID warehouseID",""+map);

        // Asynchronous: the dialog is already shown when the limits arrive. The three views are
        // filled only for a body with no error and at least one limits entry.
        Call<TuckShopJSONResponse> call = service.getdata(map);
        call.enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, retrofit2.Response<TuckShopJSONResponse> response) {
                {
                    // Only the first entry of limitsdata is used, so an empty list is skipped. A
                    // null maximum keeps whatever value the field already held from an earlier
                    // load.
                    if (response.body() != null && !response.body().getError()
                            && response.body().getLimitsdata() != null && !response.body().getLimitsdata().isEmpty()) {
                        List<TuckWalletItemdata> limitdata = response.body().getLimitsdata();
                        WalletMinLimit = CommonValidation.getNonNullStringCustom(limitdata.get(0).getWalletMinLimit(), "0");
                        if (limitdata.get(0).getWalletMaxLimit() != null) {
                            WalletMaxLimit = limitdata.get(0).getWalletMaxLimit();
                        }

                        CashMinlimit = CommonValidation.getNonNullStringCustom(limitdata.get(0).getCashMinlimit(), "0");
                        if (limitdata.get(0).getCashMaxlimit() != null) {
                            CashMaxlimit = limitdata.get(0).getCashMaxlimit();
                        }

                        PostpaidMinlimit = CommonValidation.getNonNullStringCustom(limitdata.get(0).getPostpaidMinlimit(), "0");
                        if (limitdata.get(0).getPostpaidMaxlimit() != null) {
                            PostpaidMaxlimit = limitdata.get(0).getPostpaidMaxlimit();
                        }

                        Spentid = CommonValidation.getNonNullStringCustom(limitdata.get(0).getSpentid(), "0");
                        Updateflag = CommonValidation.getNonNullStringCustom(limitdata.get(0).getUpdateflag(), "0");
                        Limithelper = CommonValidation.getNonNullStringCustom(limitdata.get(0).getLimithelper(), "0");

                        // Each range shows as "min-max". For example, CashMinlimit "0" with
                        // CashMaxlimit 500.0 gives "0-500.0"; a maximum never received prints as
                        // "null".
                        cash_amt.setText(CashMinlimit + "-" + CashMaxlimit);
                        post_amt.setText(PostpaidMinlimit + "-" + PostpaidMaxlimit);
                        wallet_amt.setText(WalletMinLimit + "-" + WalletMaxLimit);
                    }

                }
            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * This api calling for search students
     *
     * @param pos index of the result to show
     */
    public void loadjson(final int pos, String searckey, String status, final TextView t_id, final TextView tv_name,
                         final TextView order_id, final TextView tv_class, final ImageView profile_pic,
                         final TuckShopShowSubOrderAdapter subadapter, final RecyclerView recycler) {
        // Id shown before this search; the reply is compared with it to decide whether to
        // complete.
        String prevois_id = t_id.getText().toString();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String urlSuffix = "GetStudentHistory/10/0/";
        String url = AppConfig.resr_api_tuckshop + urlSuffix;
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminTuckShopApiResponse apiResponse = retrofit.create(AdminTuckShopApiResponse.class);
        Map<String, String> parms = new HashMap<>();
        parms.put("requestfrom", AppConfig.requestfrom);
        parms.put("branch", branch);
        parms.put("academicyear", academicyear);
        parms.put("usertype", usertype);
        // The student is found by searchkey rather than barcode. order_status is "0" from the
        // in-process screen and "1" from the completed screen, and date is the value
        // getStudentWalletLimit set when the dialog opened.
        parms.put("barcode", "");
        parms.put("order_status", status);
        parms.put("searchkey", searckey);
        parms.put("date", today);
        Call<TuckShopJSONResponse> call = apiResponse.getdata(parms);
        call.enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, retrofit2.Response<TuckShopJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A non-successful HTTP response only dismisses the progress dialog.
                if (response.isSuccessful()) {

                    if (response.body().getError()) {
                        Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                    } else {
                        data = response.body().getResult();

                        // A null or empty result is shown as not found. Otherwise it must hold an
                        // entry at pos or the get() calls below throw.
                        if (data == null || data.isEmpty()) {
                            Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                        } else {
                            tv_name.setText(data.get(pos).getName());
                            tv_class.setText(data.get(pos).getClass_());
                            order_id.setText(data.get(pos).getOrder_id());
                            t_id.setText(data.get(pos).getId());


                            // When the search returns the order already shown, that order is
                            // looked up by id in datalist and completed at the index found there,
                            // because pos indexes the search result, not datalist. Example: shown
                            // id "15" found again at datalist index 2 leads to completeOrder("15",
                            // "1", 2).
                            if (prevois_id.equalsIgnoreCase(data.get(pos).getId())) {
                                for (int i = 0; i < datalist.size(); i++) {
                                    if (prevois_id.equalsIgnoreCase(datalist.get(i).getId())) {
                                        completeOrder(prevois_id, "1", i);
                                        break;
                                    }
                                }
                            }

                            CommonPicasso.showImageWithPicasso(context, profile_pic, data.get(pos).getPic(), 80, 80, CommonPicasso.user);

                            {


                                // Fills the header with labelled name and class and rebuilds the
                                // item list from this result's comma-joined fields, the same way
                                // the dialog does when it opens.
                                TuckShopItem row = data.get(pos);

                                String item_amount = "", item_quantity = "", item_name = "", item_id = "0", item_image = "";
                                List<String> list_item_id = new ArrayList<>();
                                List<String> list_item_quantity = new ArrayList<String>();
                                List<String> list_item_amount = new ArrayList<String>();
                                List<String> list_item_name = new ArrayList<String>();
                                List<String> list_item_images = new ArrayList<String>();

                                item_id = getNonNullStringCustom(row.getId(), "0");
                                item_id = getNonNullStringCustom(row.getItemId(), "0");
                                item_quantity = getNonNullStringCustom(row.getItemQuantity(), "0");
                                item_amount = getNonNullStringCustom(row.getItemAmount(), "0");
                                item_name = getNonNullStringCustom(row.getItemName(), "0");
                                item_image = getNonNullStringCustom(row.getItem_image(), "0");

                                tv_name.setText("Name: " + row.getName());
                                order_id.setText(row.getOrder_id());
                                tv_class.setText("Class: " + row.getClass_());
                                t_id.setText(data.get(pos).getId());

                                CommonPicasso.showImageWithPicasso(context, profile_pic, row.getPic(), 80, 80, CommonPicasso.user);


                                list_item_id = getListFromCommaString(item_id);
                                list_item_quantity = getListFromCommaString(item_quantity);
                                list_item_amount = getListFromCommaString(item_amount);
                                list_item_images = getListFromCommaString(item_image);
                                list_item_name = getListFromCommaString(item_name);
                                layoutManager = new LinearLayoutManager(context);
                                recycler.setLayoutManager(layoutManager);
                               // The new sub adapter gets the search result list and pos rather
                               // than datalist.
                               TuckShopShowSubOrderAdapter subadapter = new TuckShopShowSubOrderAdapter(context, "Big", data, pos, list_item_id, list_item_quantity,
                                        list_item_amount, list_item_name, list_item_images);
                                recycler.setAdapter(subadapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                // Failures are logged; a socket timeout also shows a slow-connection flash.
                Log.d("Error", String.valueOf(t.getMessage()));

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Confirmation dialog that cannot be cancelled by back or an outside tap. Only Yes runs
     * CancelOrder with the order id and position; No just closes it.
     */
    public void sureToDelete(final String idd, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure you want to delete this Request")
                .setTitle("Confirmation");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                CancelOrder(idd, position);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
