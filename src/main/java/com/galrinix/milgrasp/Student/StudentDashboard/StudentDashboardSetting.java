/*
 * Lets a student or parent reorder the dashboard's feature cards by dragging and show or hide each
 * one with a checkbox. onCreate resolves whose dashboard is being edited, fills the shared `data`
 * list with defaults for the features available to this user, and then asks the server for the
 * saved order. Server rows replace defaults with the same feature name or are appended, and the
 * list is sorted and cached in SharedPreferences. Drags, row checkboxes and the select-all menu
 * checkbox all edit `data` in place. Submitting posts the whole list, caches it, broadcasts
 * "dash_refresh" and closes the screen.
 */
package com.galrinix.milgrasp.Student.StudentDashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.AcademicyearModel;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentDashboardSetting extends AppCompatActivity {

    /**
     * One dialog is shared by the load request and the save request; each request's callbacks
     * dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * The single list behind everything on this screen: the adapter reads it by position, drag
     * moves swap its entries, and the checkboxes replace entries. Its position, not the stored
     * order value, decides what is shown and saved.
     */
    public List<OrderModel> data = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerAdapter recyclerAdapter;
    LinearLayout layout;
    TextView tvInstruction;
    /**
     * Filled in onCreate from the stored user data and sent as form parameters with both the load
     * and the save requests.
     */
    String branch,department,academicyear,usertype,username,barcode,name,burl;
    /**
     * Read by the feature checks and by the preference helpers below; onCreate points it at this
     * activity.
     */
    Context context;
    /**
     * The select-all checkbox from the options menu; it stays null until onCreateOptionsMenu runs,
     * so code that touches it checks for null first.
     */
    CheckBox checkBox;

    /**
     * Public no-argument constructor that Android uses to create the activity.
     */
    public StudentDashboardSetting() {
    }

    /**
     * Sets only the context that the preference helpers read, so those helpers can be called on an
     * instance that never went through onCreate.
     */
    public StudentDashboardSetting(Context context) {
        this.context = context;
    }

    /**
     * Builds the screen, resolves the identity sent with requests, wires drag-and-drop, loads the
     * local defaults and then starts the server load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_dashboard_setting);

        recyclerView = findViewById(R.id.recyclerview);
        layout = findViewById(R.id.layout);
        tvInstruction = findViewById(R.id.tv_instruction);
        tvInstruction.setText("Please Note : \nYou can drag & drop to change the sequence they appear on your dashboard.\nUncheck or check the feature to hide or show the feature on your dashboard.");
        // Base URL that both endpoint paths, getFeatureOrder and setFeatureOrder, are appended to.
        burl = CommonSubdomain.getSubdomain(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Dashboard Setting");

        progressDialog =  new ProgressDialog(this);
        SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(this);
        UserDataSQLite userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        department = userDataSQLite.getDepartment();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        barcode = userDataSQLite.getBarcode();
        name = userDataSQLite.getName();

        // For a parent account the settings belong to the selected child, so the child's barcode
        // and branch replace the parent's values; username and usertype stay the parent's.
        if (usertype.equals("Parent")){
            barcode = sessionSelectedChild.getSelectedChildBarcode();
            branch = sessionSelectedChild.getSelectedChildBranch();
        }

        // The adapter serves as both the list adapter and the ItemTouchHelperContract that the
        // drag callback reports moves to, so drags and row binding act on the same `data` list.
        recyclerAdapter = new RecyclerAdapter();
        ItemTouchHelper.Callback callback = new ItemMoveCallback(recyclerAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(recyclerAdapter);
        // The content stays hidden until the server answers, whether it succeeds or fails; when
        // the device is offline no request is sent and it stays hidden.
        layout.setVisibility(View.GONE);
        // Must be set before setDefaultallData, because every feature check there is passed this
        // field.
        context = this;

        // The defaults have to exist first, because the server response is merged into them by
        // feature name.
        setDefaultallData();
        getOrder();
    }

    /**
     * Appends one enabled row for each feature available to this user, each with a fixed default
     * order value. The rows are shown in the order they were added unless a non-empty server
     * result later triggers a sort; instant_meeting, for example, is added second but has order
     * 15.
     */
    public void setDefaultallData(){

        if(CommonFeature.isFeatureAvailable(context,CommonFeature.classtt)){
            data.add(new OrderModel(CommonFeature.classtt,1,1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.instant_meeting)){
            data.add(new OrderModel(CommonFeature.instant_meeting,15,1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.assignment)) {
            // One assignment feature flag produces two dashboard rows with their own names and
            // orders.
            data.add(new OrderModel(CommonFeature.assignment_to_besubmitted, 2, 1));
            data.add(new OrderModel(CommonFeature.assignment_for_today, 3, 1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.announcement)){
            data.add(new OrderModel(CommonFeature.announcement,4,1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.homework)){
            data.add(new OrderModel(CommonFeature.homework,5,1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.notes)){
            data.add(new OrderModel(CommonFeature.notes,6,1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.notice)){
            data.add(new OrderModel(CommonFeature.notice,7,1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.event)){
            data.add(new OrderModel(CommonFeature.event,8,1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.feature_story)){
            data.add(new OrderModel(CommonFeature.feature_story,9,1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.pantry)){
            // This row is named with a literal label instead of the pantry constant, so a server
            // row must use that exact label to replace it.
            data.add(new OrderModel("Food Menu",10,1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.class_diary)){
            data.add(new OrderModel(CommonFeature.class_diary,11,1));
        }
        if(CommonFeature.isFeatureAvailable(context,CommonFeature.remark_calendar)){
            data.add(new OrderModel(CommonFeature.remark_calendar,12,1));
        }

        if(CommonFeature.isFeatureAvailable(context,CommonFeature.annual_calendar)){
            data.add(new OrderModel(CommonFeature.annual_calendar,13,1));
        }

        if(CommonFeature.isFeatureAvailable(context,CommonFeature.examtt)){
            data.add(new OrderModel(CommonFeature.examtt,14,1));
        }

        if(CommonFeature.isFeatureAvailable(context,CommonFeature.fee)){
            data.add(new OrderModel(CommonFeature.fee,16,1));
        }

    }

    /**
     * Loads the saved order from the server and merges it into `data`. It is asynchronous: the
     * list and the cache change only when onResponse runs on the main thread.
     */
    private void getOrder() {
        if (CommonInternetChecker.isOnline(StudentDashboardSetting.this)) {
            CommonProgressDialog.showProgressDialog(progressDialog, "Please wait..");

            StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + "Dashboard/getFeatureOrder",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Shown before parsing, so the list becomes visible even if the
                            // response body cannot be parsed.
                            layout.setVisibility(View.VISIBLE);
                            Log.d("TAG", "Dashboard Order Data " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean error = jsonObject.getBoolean("error");

                                // When the server reports an error nothing is merged, and the
                                // screen keeps the unsorted defaults.
                                if (!error) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                                    // An empty result keeps the defaults unsorted and uncached and
                                    // only redraws the list.
                                    if (jsonArray.length()!= 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            JSONObject obj = jsonArray.getJSONObject(i);
                                            String feature = obj.getString("feature");
                                            int order = obj.getInt("order");
                                            int enable = obj.getInt("enabled");

                                            // A match by name replaces the default in place; a
                                            // feature the defaults lack is appended, so a server
                                            // row for a feature this build does not offer still
                                            // appears in the list.
                                            int index = getIndex(feature);
                                            if(index==-1){
                                                data.add(new OrderModel(feature,order, enable));
                                            }else{
                                                data.set(index, new OrderModel(feature, order, enable));
                                            }
                                        }
                                        // Sorting runs once, after every server row is merged, so
                                        // appended rows take their place by order value.
                                        order();
                                    }else {
                                        recyclerAdapter.notifyDataSetChanged();
                                    }

                                    // Read only after the feature rows; if this key is missing,
                                    // the JSONException is caught, and the merged rows stay in
                                    // `data` but are not sorted or cached when the result was
                                    // non-empty.
                                    JSONArray jsonArray2 = jsonObject.getJSONArray("academics");

                                    if (jsonArray2.length()!= 0) {
                                        List<AcademicyearModel> list = new ArrayList<>();
                                        for (int i = 0; i < jsonArray2.length(); i++) {

                                            JSONObject obj = jsonArray2.getJSONObject(i);
                                            String id = obj.getString("academicyear");
                                            String start = obj.getString("start");
                                            String end = obj.getString("end");

                                            // Only the academic year, start and end come from the
                                            // response; every other model field is left empty.
                                            list.add(new AcademicyearModel("", id, "", start, end, "","","",""));

                                        }
                                        // Cached under "academics" in the same preferences file as
                                        // the feature order; an empty array leaves any earlier
                                        // cached value in place.
                                        setAcademicyear(context,list);

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Reached after success, an error flag or a parse failure, so the
                            // dialog is always dismissed on this path.
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network failure the local defaults are still shown, unsorted, so the
                    // user can edit and submit them.
                    layout.setVisibility(View.VISIBLE);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Toast.makeText(StudentDashboardSetting.this,"Failed to get Dashboard Settings !!", Toast.LENGTH_SHORT).show();
                    Log.e("TAG", "Failed to read Dashboard Setting " + error.getMessage());
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    // Identity parameters for the load; the save request sends the same set plus
                    // the feature list.
                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("barcode", barcode);
                    params.put("username", username);
                    params.put("platform",AppConfig.Android);
                    return params;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(StudentDashboardSetting.this).getRequestQueue();
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Linear search for the first entry whose feature equals the given name; it returns -1 when
     * there is none or when `data` is null.
     */
    private int getIndex(String feature){
        int index = -1;
        if (data!=null) {
            for (int i = 0; i < data.size(); i++) {

                if (feature.equals(data.get(i).getFeature())) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Sends the current list to the server in its current position order and, on success, caches
     * it, notifies the dashboard and closes the screen.
     */
    private void setOrder() {
        if (data.size() >= 0) {
            List<String> features = new ArrayList<>();
            for (OrderModel orderModel : data) {
                // Each row is flattened to "name - order - enabled"; a row with order 6 that is
                // enabled becomes "<name> - 6 - 1".
                String orderData = orderModel.getFeature() + " - " + orderModel.getOrder() + " - " + orderModel.getEnabled();
                features.add(orderData);
            }
            if (CommonInternetChecker.isOnline(StudentDashboardSetting.this)) {
                CommonProgressDialog.showProgressDialog(progressDialog, "Please wait..");

                StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + "Dashboard/setFeatureOrder",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                CommonProgressDialog.dismissProgressDialog(progressDialog);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    boolean error = jsonObject.getBoolean("error");

                                    if (!error) {

                                        // The cache is written only after the server accepts the
                                        // save; a failure or an error flag leaves the earlier
                                        // cached order in place.
                                        setOfflineOrder(StudentDashboardSetting.this,data);
                                        Toast.makeText(StudentDashboardSetting.this,"Setting saved", Toast.LENGTH_SHORT).show();
                                        // The "dash_refresh" broadcast tells any listener that the
                                        // saved order changed before this screen finishes.
                                        sendBroadcast(new Intent().setAction("dash_refresh"));
                                        // When the server answers with error true, the code only
                                        // dismisses the dialog, so the screen stays open without a
                                        // message.
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        Toast.makeText(StudentDashboardSetting.this,"Failed to save settings , Try again later ", Toast.LENGTH_SHORT).show();
                        Log.e("TAG", "Failed to set Dashboard Order " + error.getMessage());
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("requestfrom", AppConfig.requestfrom);
                        params.put("branch", branch);
                        params.put("academicyear", academicyear);
                        params.put("platform", AppConfig.Android);
                        params.put("barcode", barcode);
                        params.put("username", username);
                        params.put("usertype", usertype);

                        // Indexed keys feature[0], feature[1] and so on send the list as a form
                        // array in the same order as `data`.
                        for (int i =0;i<features.size(); i++){
                            params.put("feature" + "[" + i + "]", features.get(i));
                        }
                        return params;
                    }
                };
                RequestQueue requestQueue = VolleySingleton.getInstance(StudentDashboardSetting.this).getRequestQueue();
                requestQueue.add(stringRequest);
            }
        }
    }

    /**
     * Sorts `data` by ascending order value, caches the result and syncs the select-all checkbox
     * before redrawing.
     */
    private void order(){
        Collections.sort(data, new Comparator<OrderModel>() {
            @Override
            public int compare(OrderModel o1, OrderModel o2) {
                // Subtraction sets the sort direction: orders 15 and 2 give 13, which is positive,
                // so the row with order 2 sorts first. Equal orders give 0 and keep their relative
                // position.
                return o1.getOrder() - o2.getOrder();//sorting in ascending order
            }
        });

        // The sorted server order is cached as soon as it loads, before the user changes anything.
        setOfflineOrder(StudentDashboardSetting.this,data);
        // setChecked fires the checkbox's change listener when the state actually changes, which
        // calls selectAll with the same value and shows its toast.
        if (checkBox !=null) {
            if (isAllEnabled()) {
                checkBox.setChecked(true);
            }else if (!isAllEnabled()) {
                checkBox.setChecked(false);
            }
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Binds `data` to cards and applies drag moves to it; it holds no list of its own.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.RecyclerHolder> implements ItemTouchHelperContract {

        @Override
        public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.dashboard_setting_card,parent,false);
            return new RecyclerHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerHolder holder, int position) {

            // Looks up the row by its current position, so it shows whatever the latest swap or
            // replacement put there.
            final OrderModel model = data.get(position);
            final int p = position;
            holder.textView.setText(model.getFeature());
            if (model.getEnabled()==1) {
                holder.checkBox.setChecked(true);
            }else{
                holder.checkBox.setChecked(false);
            }

            // Renumbers the row's order to its position plus one each time it is bound. After a
            // drag, the notifyDataSetChanged in onRowClear rebinds the rows so their order values
            // match their new positions before a save.
            data.set(position, new OrderModel(model.getFeature(),p+1, model.getEnabled()));

            final OrderModel orderModel = data.get(position);

            // Uses the holder's current adapter position instead of the bound position, so a
            // toggle after a move flips the row now shown in this card.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.get(holder.getAbsoluteAdapterPosition()).getEnabled() == 1){
                        data.set(holder.getAbsoluteAdapterPosition(), new OrderModel(orderModel.getFeature(), orderModel.getOrder(),0));
                    }else{
                        data.set(holder.getAbsoluteAdapterPosition(), new OrderModel(orderModel.getFeature(), orderModel.getOrder(),1));
                    }
                }
            });


            // A tap anywhere on the card flips the enabled state. It sets the checkbox by hand
            // because, unlike a direct checkbox tap, the card click does not toggle it.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.get(holder.getAbsoluteAdapterPosition()).getEnabled() == 1) {
                        holder.checkBox.setChecked(false);
                        data.set(holder.getAbsoluteAdapterPosition(), new OrderModel(orderModel.getFeature(), orderModel.getOrder(), 0));
                        model.setEnabled(0);
                    }else{
                        holder.checkBox.setChecked(true);
                        data.set(holder.getAbsoluteAdapterPosition(), new OrderModel(orderModel.getFeature(), orderModel.getOrder(), 1));
                        model.setEnabled(1);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Moves one entry by swapping it one step at a time, so the rows in between each shift by
         * one. For example, from 1 to 3 swaps (1,2) and then (2,3), so the item ends at 3 and the
         * old items 2 and 3 move up to 1 and 2.
         */
        @Override
        public void onRowMoved(int fromPosition, int toPosition) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(data, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(data, i, i - 1);
                }
            }

            // Animates the single move only; the order values are renumbered later, when the drag
            // ends and the rows are rebound.
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onRowSelected(RecyclerHolder recyclerHolder) {
            // Highlights the card being dragged; onRowClear resets it when the drag ends.
            recyclerHolder.card.setCardBackgroundColor(getResources().getColor(R.color.gray_light));
        }

        @Override
        public void onRowClear(RecyclerHolder myViewHolder) {
            // Runs once per drag when the card is released; the full redraw that follows rebinds
            // the rows and renumbers them.
            myViewHolder.card.setBackgroundColor(Color.WHITE);
            recyclerAdapter.notifyDataSetChanged();
        }

        public class RecyclerHolder extends RecyclerView.ViewHolder{

            TextView textView;
            CardView card;
            CheckBox checkBox;

            public RecyclerHolder(View itemView) {
                super(itemView);
                card = itemView.findViewById(R.id.card);
                textView = itemView.findViewById(R.id.textview);
                checkBox = itemView.findViewById(R.id.checkbox);
            }
        }
    }

    /**
     * The actions ItemMoveCallback reports to the adapter: moves, drag start, drag end and the
     * binding callback.
     */
    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);
        void onRowSelected(RecyclerAdapter.RecyclerHolder myViewHolder);
        void onRowClear(RecyclerAdapter.RecyclerHolder myViewHolder);
        void onBindViewHolder(RecyclerAdapter.RecyclerHolder holder, int position);
    }

    /**
     * Drag-only touch handling: a long press starts a vertical drag, swiping is off, and each drag
     * step is passed to the adapter as a move between two positions.
     */
    class ItemMoveCallback extends ItemTouchHelper.Callback {

        private final ItemTouchHelperContract mAdapter;

        public ItemMoveCallback(ItemTouchHelperContract mAdapter) {
            this.mAdapter = mAdapter;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only up and down drags are allowed; a swipe flag of 0 disables swiping, so onSwiped
            // has nothing to handle.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Returns true so ItemTouchHelper treats each step as done and keeps the drag going
            // from the new position.
            mAdapter.onRowMoved(source.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Highlights the card only when a drag or swipe starts; the idle state that ends a
            // drag is handled by clearView.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof RecyclerAdapter.RecyclerHolder) {
                    RecyclerAdapter.RecyclerHolder myViewHolder =
                            (RecyclerAdapter.RecyclerHolder) viewHolder;
                    mAdapter.onRowSelected(myViewHolder);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs after the superclass resets the view, so the adapter's white background and
            // redraw come last.
            super.clearView(recyclerView, viewHolder);

            if (viewHolder instanceof RecyclerAdapter.RecyclerHolder) {
                RecyclerAdapter.RecyclerHolder myViewHolder =
                        (RecyclerAdapter.RecyclerHolder) viewHolder;
                mAdapter.onRowClear(myViewHolder);
            }
        }
    }

    /**
     * Leaves the screen like the back button without saving; changes are kept only through
     * onSubmitClick.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Click handler for the submit button; it only starts the save, and the screen closes only
     * after the server accepts it.
     */
    public void onSubmitClick(View view) {
        setOrder();
    }

    /**
     * Click handler for the close button; it discards the changes, although any server order
     * loaded earlier is already cached.
     */
    public void onCloseClick(View view) {
        finish();
    }

    /**
     * Reads the cached feature order through `context`. Gson returns null for a null string, so
     * the result is null when nothing has been cached yet.
     */
    public  List<OrderModel> getOfflineOrder(){

        SharedPreferences pref = context.getSharedPreferences("Dashboard_Feature_Order", MODE_PRIVATE);

        String data = pref.getString("order", null); // getting String
        Gson gson = new Gson();
        Type type = new TypeToken<List<OrderModel>>(){}.getType();
        List<OrderModel> list =  gson.fromJson(data, type);

        return list;
    }

    /**
     * Stores the list as JSON under "order"; apply writes asynchronously, so the preferences file
     * may be written after this method returns.
     */
    public  void setOfflineOrder(Context context, List<OrderModel> data){

        SharedPreferences pref = context.getSharedPreferences("Dashboard_Feature_Order", MODE_PRIVATE); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        editor.putString("order", gson.toJson(data));
        editor.apply();
    }

    /**
     * Stores the academic years from the load response as JSON under "academics" in the
     * feature-order preferences file.
     */
    public  void setAcademicyear(Context context, List<AcademicyearModel> data){

        SharedPreferences pref = context.getSharedPreferences("Dashboard_Feature_Order", MODE_PRIVATE); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        editor.putString("academics", gson.toJson(data));
        editor.apply();
    }

    /**
     * Returns the cached academic years, or null when none have been stored.
     */
    public  List<AcademicyearModel> getAcademicyear(){

        SharedPreferences pref = context.getSharedPreferences("Dashboard_Feature_Order", MODE_PRIVATE);

        String data = pref.getString("academics", null); // getting String
        Gson gson = new Gson();
        Type type = new TypeToken<List<AcademicyearModel>>(){}.getType();
        List<AcademicyearModel> list =  gson.fromJson(data, type);

        return list;
    }

    /**
     * Clears the whole preferences file, so both the cached order and the cached academic years
     * are removed.
     */
    public  void clearOfflineOrder(){

        SharedPreferences pref = context.getSharedPreferences("Dashboard_Feature_Order", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * One dashboard row: the feature name that rows are matched by, its order value and an enabled
     * flag where 1 means shown and any other value means hidden. Gson uses these fields to write
     * and read the cached list.
     */
    static class OrderModel {

        String feature;
        int order;
        int enabled;

        public OrderModel(String feature, int order, int enabled) {
            this.feature = feature;
            this.order = order;
            this.enabled = enabled;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Creates the select-all checkbox and stores it in the field that order() later syncs.
        getMenuInflater().inflate(R.menu.menu_checkbox, menu);

        MenuItem item = menu.findItem(R.id.check);
        checkBox = (CheckBox) item.getActionView();
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires when the user toggles the checkbox and also when order() changes it in
                // code, so a sync can show the toast too.
                if (isChecked){
                    selectAll(1);
                    Toast.makeText(StudentDashboardSetting.this,"Selected All",Toast.LENGTH_SHORT).show();
                }else{
                    selectAll(0);
                    Toast.makeText(StudentDashboardSetting.this,"Unselected All",Toast.LENGTH_SHORT).show();

                }
            }
        });

        return true;
    }

    /**
     * Replaces each entry with a copy that has the same name and order and the given enabled
     * value, then redraws every row.
     */
    void selectAll(int select){
        List<OrderModel> data = StudentDashboardSetting.this.data;
        for (int i =0; i<data.size(); i++){
            StudentDashboardSetting.this.data.set(i, new OrderModel(this.data.get(i).getFeature(), this.data.get(i).getOrder(), select));
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the enabled rows and compares the count with the list size; an empty list counts as
     * all enabled, because 0 equals 0.
     */
    boolean isAllEnabled(){
        boolean isEnabled = false;
        int enabled = 0;
        for (OrderModel model : data){
            if (model.getEnabled()==1){
                enabled++;
            }
        }
        if (enabled==data.size()){
            isEnabled = true;
        }

        return isEnabled;
    }
}
