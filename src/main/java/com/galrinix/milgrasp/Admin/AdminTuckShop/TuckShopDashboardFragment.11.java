package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sunmi.ds.DSKernel;
import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.IReceiveCallback;

public class TuckShopDashboardFragment extends AppCompatDialogFragment implements AdminTuckCardAdapter.OnClickSize, QuantityChangeListener {
    String wareid;
   RelativeLayout rel_search_hide_unhide,rel_student_search,rel_details;
    CommonApis commonApis;
    ImageView profilePic;
    TextView tv_name,tv_balance;
    LinearLayout lin_nodata,frame_student_search;
    String name;
    Boolean isdoublescreen;
     String categoryid;
     int count;
    int userposition;
    String itemcode;
    String tuck_barcode = "";
    String rfid = "";
    String tuck_usertype = "";
    private IConnectionCallback mIConnectionCallback;
    private IReceiveCallback mIReceiveCallback;
    private IReceiveCallback mIReceiveCallback2;
    private DSKernel mDSKernel = null;
    float min,max;
    List<AdminStudentsData> userdatalist;
    public List<TuckShopItem> temptuckShopData;
    private List<TuckShopItem> tuckShopData;
Context context;
    public int screncount(){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dpWidth = metrics.widthPixels - 40;
        float density = metrics.density;
        // Converts the usable width, after a 40 pixel margin, into density-independent units and
        // counts how many 90 dp cells fit, truncating at each step. For example, 1080 px at
        // density 2.0 gives (1080 - 40) / 2 = 520 dp, and 520 / 90 = 5 items. A narrow screen can
        // yield 0.
        int items = (int) (dpWidth / density);
        items = items / 90 ;
        return items;
    }
    public void getCurrentDate(TextView tvdate){

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

        Date d = c.getTime();
        SimpleDateFormat daydate = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        final String days = daydate.format(d.getTime());
        // Only the yyyy/MM/dd date is displayed. The weekday name is formatted in English but not
        // used.
        tvdate.setText(df.format(c.getTime()));

    }
    private void initSdk() {
        mDSKernel = DSKernel.newInstance();
        mDSKernel.init(getActivity(), mIConnectionCallback);
        mDSKernel.addReceiveCallback(mIReceiveCallback);
        mDSKernel.addReceiveCallback(mIReceiveCallback2);
        mDSKernel.removeReceiveCallback(mIReceiveCallback);
        mDSKernel.removeReceiveCallback(mIReceiveCallback2);
    }
    // Sends the message as a text key/value payload to the customer-facing second screen.
    public void SecondscreenMeassge(String meg){

        // Nothing is sent unless the device was flagged as having a second screen. This also
        // relies on isdoublescreen already being set, because comparing a null Boolean would
        // throw.
        if(isdoublescreen==true) {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObject2 = new JSONObject();
                JSONArray jarry = new JSONArray();
                JSONObject jsonpObject83 = new JSONObject();
                {


                    jsonpObject83.put("name", meg);
                    jsonpObject83.put("value", "");
                }
                // The second screen expects nested JSON. The key/value list is wrapped as a string
                // under "data" with dataModel TEXT, and that whole object is wrapped again as a
                // string under "data" with dataType DATA. The name carries the message and the
                // value is left empty.
                jarry.put(0, jsonpObject83);
                jsonObject2.put("KVPList", jarry);
                jsonObject.put("data", jsonObject2.toString());
                jsonObject.put("dataModel", "TEXT");
                JSONObject jsonObject82 = new JSONObject();
                jsonObject82.put("data", jsonObject.toString());
                jsonObject82.put("dataType", "DATA");
                mDSKernel.TEST(jsonObject82.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void OpenMenuforShortCut(final String id) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The context must be an Activity for the cast to succeed, because the dialog builder is
        // given an Activity.
        Activity activity= (Activity) context;
        View view = inflater.inflate(R.layout.tuckshop_shortcutscreen, null);

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);

        dialogBuilder.setView(view);

        dialogBuilder.show();
        RecyclerView recyclerView=view.findViewById(R.id.recycler_view);
        final EditText ed_item_name=view.findViewById(R.id.ed_item_name);
        final EditText ed_item_quantity=view.findViewById(R.id.ed_item_quantity);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager itemLinearLayoutManager;
        RecyclerView.LayoutManager itemlayoutManager;
        itemLinearLayoutManager=new LinearLayoutManager(context);
        itemlayoutManager = itemLinearLayoutManager;
        recyclerView.setLayoutManager(itemlayoutManager);
        // The list starts hidden until results are populated.
        recyclerView.setVisibility(View.GONE);


        ed_item_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.equals("")){

                }
                else{

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the quantity takes focus away from the item-name field.
                ed_item_name.clearFocus();
                ed_item_quantity.setFocusable(true);
            }
        });
        ed_item_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.equals("")){

                }
                else{

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Every edit of the item name starts a new configurator lookup and item request.
                 // If the lookup succeeds, its response is passed on; otherwise "0" is used in its
                 // place.
                 getConfiguratorData(id,new CommonUsernameResponseListener() {
                     @Override
                     public void onResponseReceived(final Boolean isReceived, final String response) {
                         if(isReceived){

                             commonApis.getTuckShopitems(recyclerView, categoryid, id, searchkey, itemcode,  lin_nodata, count,response,new CommonTuckDashboardResponseListener() {
                                 @Override
                                 public void oncategoryRecieved(Boolean isRecieved, final List<TuckShopItem> tuckShopData) {
                                     // Only temptuckShopData receives the configured result. The
                                     // refresh below checks the main tuckShopData field, so it
                                     // runs only if that field was filled earlier.
                                     temptuckShopData=tuckShopData;
                                     // The item offset moves forward by 10 after each response, so
                                     // the next request continues from the following page.
                                     count=count+10;
                                     if(TuckShopDashboardFragment.this.tuckShopData!=null) {
                                         // An empty quantity field is treated as 0 before parsing,
                                         // so a blank field does not stop the list from
                                         // refreshing.
                                         int qty=Integer.parseInt(CommonValidation.getNonNullStringCustom(ed_item_quantity.getText().toString(),"0"));
                                         populateCategory(recyclerView, qty);
                                     }
                                 }
                             });
                         }
                         else{
                             commonApis.getTuckShopitems(recyclerView, categoryid, id, searchkey, itemcode,  lin_nodata, count,"0",new CommonTuckDashboardResponseListener() {
                                 @Override
                                 public void oncategoryRecieved(Boolean isRecieved, final List<TuckShopItem> tuckShopData) {
                                     TuckShopDashboardFragment.this.tuckShopData=tuckShopData;
                                     count=count+10;
                                     if(TuckShopDashboardFragment.this.tuckShopData!=null) {
                                         int qty=Integer.parseInt(CommonValidation.getNonNullStringCustom(ed_item_quantity.getText().toString(),"0"));
                                         populateCategory(recyclerView, qty);
                                     }
                                 }
                             });
                         }
                     }
                 });
            }
        });
    }
    String searchkey="";

    public class ListViewAdapter extends BaseAdapter {
        Context mContext;
        LayoutInflater inflater;
        private List<AdminStudentsData> userNamesList = null;
        private ArrayList<AdminStudentsData> arraylist;
        HashMap<String, Integer> mIdMap = new HashMap<>();

        public ListViewAdapter(Context context, List<AdminStudentsData> worldpopulationlist) {

            userNamesList = worldpopulationlist;

            if (context != null) {
                mContext = context;
                inflater = LayoutInflater.from(mContext);
            }

            this.arraylist = new ArrayList<>();
            // The full list is copied once here so filtering can clear and refill userNamesList
            // without losing users.
            this.arraylist.addAll(userNamesList);

        }

        @Override
        public int getCount() {
            return userNamesList.size();
        }

        @Override
        public AdminStudentsData getItem(int position) {
            return userNamesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            TextView name,balance;
           ImageView s_pic;

        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;

            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.list_item_with_search_layout, null);
                holder.name = (TextView) view.findViewById(R.id.list_text);
                holder.balance = (TextView) view.findViewById(R.id.balance);
                holder.s_pic = (ImageView) view.findViewById(R.id.s_pic);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.name.setText(userNamesList.get(position).getFirstname() + " " + userNamesList.get(position).getLastname() + " " + "(" +
                    userNamesList.get(position).getClass_() + ")");
            holder.balance.setText(" " + CommonValidation.getNonNullStringCustom(userNamesList.get(position).getBalance(), "0"));
            final String class_ = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getClass_(), "");
            final String bloack = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getIsblock(), "0");
            final String remark_block = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getRemark_type(), "0");
            final String bloack_user = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getBlockuser(), "0");
            if (!class_.equalsIgnoreCase("")) {

                CommonPicasso.showImageWithPicasso(context, holder.s_pic, userNamesList.get(position).getSPic(), 50, 50,
                        CommonPicasso.user);
            } else {
                CommonPicasso.showImageWithPicasso(context, holder.s_pic, userNamesList.get(position).getPic(), 50, 50,
                        CommonPicasso.user);
            }
            // When exactly one user is listed, that user is selected as soon as its row is bound,
            // so a unique search result needs no tap. This runs on every bind of that row, not
            // once.
            if (userNamesList.size() == 1 && userNamesList.size() > 0) {
                afterClick(position, userNamesList, class_, bloack, remark_block, bloack_user);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    afterClick(position, userNamesList, class_, bloack, remark_block, bloack_user);

                }
            });

            return view;
        }

        public void afterClick(int position, List<AdminStudentsData> userNamesList, final String class_,
                               String block_status, String remark, String block_by) {
            // The selected position is recorded before the views change so later code can reach
            // the same entry in the list passed here.
            userposition = position;
                rel_search_hide_unhide.setVisibility(View.GONE);
                frame_student_search.setVisibility(View.GONE);

                tuck_barcode = userNamesList.get(position).getBarcode();
                rfid = userNamesList.get(position).getRfid();
                tuck_usertype = userNamesList.get(position).getUsertype();
            tv_balance.setText(" " + CommonValidation.getNonNullStringCustom(userNamesList.get(position).getBalance(), "0"));
            tv_name.setText(userNamesList.get(position).getFirstname() + " " + userNamesList.get(position).getLastname() + " " + "(" +
                    userNamesList.get(position).getClass_() + ")");
                rel_details.setVisibility(View.VISIBLE);
                rel_student_search.setVisibility(View.GONE);
                // The wallet range is reset to 0..0 for each newly selected user before the limit
                // is fetched. Until then, isInRange accepts only 0.
                min = 0.00f;
                max = 0.00f;
                if (!class_.equalsIgnoreCase("")) {
                        CommonPicasso.showImageWithPicasso(context, profilePic, userNamesList.get(position).getSPic(), 50, 50,
                            CommonPicasso.user);
                } else {
                    CommonPicasso.showImageWithPicasso(context, profilePic, userNamesList.get(position).getPic(), 50, 50,
                            CommonPicasso.user);
                }
            // The wallet limit is requested only after the selected user's barcode, rfid and user
            // type have been stored above.
            getStudentWalletLimit(wareid);
        }



        /**
         * The visible list is rebuilt from the full copy kept in arraylist. An empty query
         * restores every user. Matching is a case-insensitive substring test on first name, then
         * last name, then barcode. Each user is added at most once because the checks are chained
         * with else-if.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            userNamesList.clear();
            if (charText.length() == 0) {
                userNamesList.addAll(arraylist);
            } else {
                for (AdminStudentsData wp : arraylist) {
                    if (wp.getFirstname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        userNamesList.add(wp);
                    } else if (wp.getLastname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        userNamesList.add(wp);
                    } else if (wp.getBarcode().toLowerCase(Locale.getDefault()).contains(charText)) {
                        userNamesList.add(wp);
                    }
                }
            }
            notifyDataSetChanged();
        }

    }

    AdminTuckShophelperAdapter adapter;
    /**
     * The range check does not depend on argument order, so it works whichever bound is larger.
     * Both ends are inclusive, and when min equals max only that exact value passes.
     */
    private boolean isInRange(float min, float max, float value) {
        if (max > min)
            return value >= min && value <= max;
        else
            return value >= max && value <= min;
    }
    private static class MyHandler extends Handler {
        /**
         * Holds the activity weakly so that pending messages do not keep it alive. Messages are
         * dropped if it is gone or finishing.
         */
        private WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null || mActivity.get().isFinishing()) {
                return;
            }
            switch (msg.what) {
                // Message code 1 shows msg.obj as a short toast. Concatenating with "" turns a
                // null obj into the text "null" instead of throwing.
                case 1:
                    Toast.makeText(mActivity.get(), msg.obj+"", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }



}
