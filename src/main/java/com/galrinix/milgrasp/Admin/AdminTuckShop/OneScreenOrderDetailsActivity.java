/*
 * Lets staff look up a student, then shows that student's pending tuck-shop order and spending
 * limits on one screen. Typing or submitting in the search box asks the student-search endpoint
 * for matches, and a reply that carries a user list becomes a list adapter that later keystrokes
 * filter locally. Tapping a student attaches a Firebase listener to that student's order, which
 * rebuilds the order list on each change, and also requests the student's cash, postpaid and
 * wallet limits from a separate endpoint. One order listener is kept at a time: it is removed
 * before a new one is attached and again in onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the screen's state in fields that the search callbacks, the network callbacks and the
 * inner list adapter read and replace, so a later search or tap overwrites what an earlier one
 * stored.
 */
public class OneScreenOrderDetailsActivity extends AppCompatActivity {

    Context context;
    /**
     * Read from the local user store in onCreate; academicyear is later sent by the limit request.
     */
    String branch,academicyear;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    TextView tv_name,tv_class,tv_wallet_limit,tv_post_limit,tv_cash_limit,tv_total_amt;
    ImageView profile_pic;
    ListView list;
    /**
     * Filled from the comma-separated fields of one order snapshot and passed side by side to the
     * order adapter; each snapshot replaces these lists rather than appending to them.
     */
    List<String> item_id_list = new ArrayList<>();
    List<String> ItemQuantity_list = new ArrayList<>();
    List<String> ItemAmount_list = new ArrayList<>();
    List<String> ItemImage_list = new ArrayList<>();
    List<String> ItemName_list = new ArrayList<>();
    RelativeLayout rel_1,rel_start,rel_student_screen;
    private DateRangeCalendarView calendar;
    String searchkey,today;
    RecyclerView recyclerView;
    String StoreMinLimit="";
    /**
     * Latest student-search result; once an adapter is built, userNamesList refers to this same
     * list object, so filtering changes it too.
     */
    List<AdminStudentsData> userdatalist;
    String WalletMinLimit,CashMinlimit,PostpaidMinlimit;
    TuckShopItem tuckShopItem;
    List<TuckShopItem> data;
    TuckShopShowSubOrderAdapter subadapter;
    LinearLayoutManager layoutManager;

    /**
     * Maximum limits from the last limit reply; reset to 0 at the start of each limit request and
     * left at 0 when the reply omits a value.
     */
    float WalletMaxLimit =0;
    float StoreMaxLimit =0;
    float CashMaxlimit =0;
    float PostpaidMaxlimit =0;
    List<String> item_name;
    ListViewAdapter adapter;
    ListViewAdapter listViewAdapter;
    SearchView student_searchView;
    private SearchView.OnQueryTextListener queryTextListener;
    Boolean textboolean;
    /**
     * Taken from the "is_update_current" extra; it stays empty when the activity starts without
     * extras, which then makes today empty too.
     */
    String is_update_current = "";
    /**
     * The query and listener currently attached for the selected student's order, remembered so
     * the listener can be detached before another student is picked and when the activity is
     * destroyed.
     */
    Query orderQuery;
    ValueEventListener orderListener;
    /**
     * Shared with ListViewAdapter, which clears and refills it in place during filtering, so it
     * always holds the rows currently shown.
     */
    private List<AdminStudentsData> userNamesList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuckshop_student_detail);

        //Initialization
        context = OneScreenOrderDetailsActivity.this;
        progressDialog = new ProgressDialog(context);
        userDataSQLite = new UserDataSQLite(context);
        academicyear=userDataSQLite.getAcademicyear();
        branch=userDataSQLite.getBranch();
        tv_name=(TextView)findViewById(R.id.tv_name_stu);
        tv_class=(TextView)findViewById(R.id.tv_class_stu);
        tv_cash_limit=(TextView)findViewById(R.id.tv_cash_limit);
        tv_post_limit=(TextView)findViewById(R.id.tv_post_limit);
        tv_wallet_limit=(TextView)findViewById(R.id.tv_wallet_limit);
        tv_total_amt=(TextView)findViewById(R.id.tv_total_amt);
        calendar=(DateRangeCalendarView)findViewById(R.id.calendar);
        profile_pic=(ImageView)findViewById(R.id.profile_pic_stu);
        list=(ListView)findViewById(R.id.list);
        student_searchView=(SearchView)findViewById(R.id.student_search);
        rel_1=(RelativeLayout)findViewById(R.id.rel_1);
        rel_start=(RelativeLayout)findViewById(R.id.rel_start);
        rel_student_screen=(RelativeLayout)findViewById(R.id.rel_student_screen);
        // The student detail panel starts hidden and only appears after a student is tapped in the
        // search results.
        rel_1.setVisibility(View.GONE);
        rel_start.setVisibility(View.VISIBLE);
        rel_student_screen.setVisibility(View.GONE);
        item_name=new ArrayList<>();

        recyclerView=(RecyclerView)findViewById(R.id.recycler_view_order);

        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        SearchStudent();

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            is_update_current = CommonValidation.getNonNullStringCustom(bundle.getString("is_update_current"), "");
            Log.d("data", String.valueOf(data));
        }

        // A value of "1" means the current date in yyyy/MM/dd form; any other value, including the
        // empty default, is used as the date string itself.
        if(is_update_current.equalsIgnoreCase("1")){
            today=CommonApis.getCurrentDate("yyyy/MM/dd");
        }
        else{
            today=is_update_current;
        }


        // The date range picker only reports picks as toasts; the chosen dates are not stored or
        // used to load data.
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
    protected void onDestroy() {
        // Detaching the order listener stops Firebase from calling back into this destroyed
        // activity and touching its views.
        if (orderQuery != null && orderListener != null) {
            orderQuery.removeEventListener(orderListener);
        }
        super.onDestroy();
    }

    //Search Student
    public void SearchStudent(){
        SearchManager searchManager = (SearchManager)context.getSystemService(Context.SEARCH_SERVICE);
        if (null != student_searchView) {
            // The SearchableInfo is looked up by this activity's own component name, so the box
            // uses the searchable setup declared for this activity.
            student_searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            list.setVisibility(View.VISIBLE);

            queryTextListener = new SearchView.OnQueryTextListener() {
                public boolean onQueryTextChange(final String newText) {
                    Log.i("onQueryTextChange", newText);
                    list.setVisibility(View.VISIBLE);
                    // Clearing the box re-runs the server search with an empty key instead of
                    // filtering, so the list is reloaded from the server rather than from the last
                    // result.
                    if (newText.equalsIgnoreCase("")) {
                        if(context!=null){
                            // Runs off the main thread; the method reads the user store and then
                            // only enqueues a Retrofit request, whose callbacks return on the main
                            // thread where the list adapter is replaced.
                            AsyncTask.execute(new Runnable() {
                                public void run() {
                                    getStudentFromBarcode(newText);
                                    Log.d("onQueryTextChange", newText);
                                }
                            });
                        }
                        textboolean=true;
                    } else {
                        // Before the first result arrives there is nothing to filter, so each
                        // keystroke asks the server; once an adapter exists, later keystrokes only
                        // narrow the last result locally.
                        if(listViewAdapter==null){
                            if(context!=null){
                                AsyncTask.execute(new Runnable() {
                                    public void run() {
                                        getStudentFromBarcode(newText);
                                        Log.d("onQueryTextChange", newText);
                                    }
                                });
                            }
                        }
                        else{
                            listViewAdapter.filter(newText);
                        }
                        textboolean=true;
                    }
                    // textboolean is set to true on both branches, so each change is reported as
                    // handled.
                    return textboolean;
                }

                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    if(context!=null){
                        // Submitting always queries the server and replaces the adapter even when
                        // one exists, so the submitted text is looked up fresh rather than
                        // filtered from the old list.
                        getStudentFromBarcode(query);
                    }
                    return true;
                }
            };
            student_searchView.setOnQueryTextListener(queryTextListener);
        }
    }

    private void getFirebaseOrderDatafrombarcode(String barcode){
        // Without this removal, picking another student would leave the old listener rebuilding
        // the list with the previous student's order.
        if (orderQuery != null && orderListener != null) {
            orderQuery.removeEventListener(orderListener);
        }
        orderQuery = CommonTuckshop.StoreOrderReferencetemp(context,barcode);
        // A value listener fires once with the current data and again on each change under this
        // query, so the order list follows live edits to the order.
        orderListener = orderQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {

                    // getValue() returns null for a missing child, so toString() throws there. The
                    // catch below then clears the previously shown order.
                    String  item_name= CommonValidation.getNonNullStringCustom(dataSnapshot.child("item_name").getValue().toString(),"");
                    String  item_pic= CommonValidation.getNonNullStringCustom(dataSnapshot.child("item_pic").getValue().toString(),"");
                    String  ItemQuantity= CommonValidation.getNonNullStringCustom(dataSnapshot.child("ItemQuantity").getValue().toString(),"");
                    String  ItemAmount= CommonValidation.getNonNullStringCustom(dataSnapshot.child("ItemAmount").getValue().toString(),"");
                    String  itemId= CommonValidation.getNonNullStringCustom(dataSnapshot.child("itemId").getValue().toString(),"");

                    // Each field holds comma-separated values, which the shared helper splits into
                    // the lists the order adapter reads side by side.
                    item_id_list=CommonString.getListFromCommaString(itemId);
                    ItemQuantity_list=CommonString.getListFromCommaString(ItemQuantity);
                    ItemAmount_list=CommonString.getListFromCommaString(ItemAmount);
                    ItemImage_list=CommonString.getListFromCommaString(item_pic);
                    ItemName_list=CommonString.getListFromCommaString(item_name);

                    // A new adapter is built for each snapshot instead of updating the old one.
                    subadapter = new TuckShopShowSubOrderAdapter(context,"",item_id_list,ItemQuantity_list,ItemAmount_list,ItemName_list,ItemImage_list);
                    recyclerView.setAdapter(subadapter);

                } catch (Exception ex) {
                    Log.d("Issue Firebase Data", "" +ex);
                    recyclerView.setAdapter(null);
                }
            }

            // A cancelled listener changes nothing, so the last shown order stays on screen.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void getStudentFromBarcode(String barcode) {
        // Branch and academic year are re-read from the local user store for each search,
        // shadowing the fields set in onCreate.
        String branch=userDataSQLite.getBranch();
        String academicyear=userDataSQLite.getAcademicyear();
        userDataSQLite.getUsertype();
        String username=userDataSQLite.getUsername();

        // Recreated for each search so names from earlier replies do not pile up.
        item_name = new ArrayList<String>();
        String url = AppConfig.resr_api_tuckshop+"TuckshopStaffStudentSearch/";
        AdminTuckShopApiResponse apiService = CommonNetworking.getRetroClient(context,url, false).create(AdminTuckShopApiResponse.class);
        Map<String,String> parameter = new HashMap<>();
        parameter.put("requestfrom", AppConfig.requestfrom);
        parameter.put("branch",branch);
        parameter.put("academicyear",academicyear);
        parameter.put("mobileos", AppConfig.Android);
        parameter.put("username",username);
        // The text goes to the server unchanged as the search key; an empty string is sent as-is
        // when the box is cleared.
        parameter.put("searchkey",barcode);

        apiService.getdata(parameter).enqueue(new Callback<TuckShopJSONResponse>() {

            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {

                // Unsuccessful HTTP codes, an error flag or a missing user list are dropped
                // without a message, leaving the previous list on screen; only transport failures
                // reach onFailure.
                if (response.isSuccessful()) {

                    if (!response.body().getError()) {
                        userdatalist = response.body().getUserresult();
                        if (userdatalist != null) {
                            for (int i = 0; i< userdatalist.size(); i++)
                            {
                                item_name.add(userdatalist.get(i).getFirstname() +userdatalist.get(i).getFirstname());
                            }

                            // The new adapter points userNamesList at this reply and keeps a copy,
                            // so local filtering afterwards works against this reply only.
                            listViewAdapter=new ListViewAdapter(context,userdatalist);
                            list.setAdapter(listViewAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                // A timeout gets an extra slow-connection notice on top of the generic error
                // toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    public void getStudentWalletLimit(final String barcode) {

        // Reset before the request so a reply missing a maximum shows 0 instead of the previous
        // student's value.
        WalletMaxLimit =0;
        StoreMaxLimit =0;
        CashMaxlimit =0;
        PostpaidMaxlimit =0;

        String branch = userDataSQLite.getBranch();
        userDataSQLite.getUsertype();
        String username = userDataSQLite.getUsername();

        // This path is passed as the URL on its own, without the AppConfig.resr_api_tuckshop
        // prefix the student search uses.
        AdminTuckShopApiResponse apiService = CommonNetworking.getRetroClient(context, "Wallet/getbarcodewiselimit/", false).create(AdminTuckShopApiResponse.class);

        Map<String, String> map = new HashMap<String, String>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        // Uses the academicyear field read in onCreate, while branch and username are re-read
        // here.
        map.put("academicyear", academicyear);
        map.put("mobileos", AppConfig.Android);
        map.put("username", username);
        // Limits are always requested for the device's current date, not for today or any date
        // picked on the calendar.
        map.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));
        map.put("barcode", barcode);
        map.put("warehouseID", "7");
        Log.d("warehouseID warehouseID", "" + map);
        apiService.getdata(map).enqueue(new Callback<TuckShopJSONResponse>() {

            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                // Only the first entry of limitsdata is read, so an empty list is skipped.
                if (response.isSuccessful() && !response.body().getError()
                        && response.body().getLimitsdata() != null && !response.body().getLimitsdata().isEmpty()) {
                    List<TuckWalletItemdata> limitsdata = response.body().getLimitsdata();
                    // Min limits are strings defaulting to "0", while max limits are floats, so
                    // the labels print them differently: a min of "0" and a max of 500 show as
                    // "Cash Limit 0-500.0".
                    WalletMinLimit = CommonValidation.getNonNullStringCustom(limitsdata.get(0).getWalletMinLimit(), "0");

                    if (limitsdata.get(0).getWalletMaxLimit() != null) {
                        WalletMaxLimit = limitsdata.get(0).getWalletMaxLimit();
                    }

                    CashMinlimit = CommonValidation.getNonNullStringCustom(limitsdata.get(0).getCashMinlimit(), "0");
                    if (limitsdata.get(0).getCashMaxlimit() != null) {
                        CashMaxlimit = limitsdata.get(0).getCashMaxlimit();
                    }

                    PostpaidMinlimit = CommonValidation.getNonNullStringCustom(limitsdata.get(0).getPostpaidMinlimit(), "0");

                    if (limitsdata.get(0).getPostpaidMaxlimit() != null) {
                        PostpaidMaxlimit = limitsdata.get(0).getPostpaidMaxlimit();
                    }

                    // When the request fails or the reply has no limits, these labels keep the
                    // previous student's text even though the max fields were reset to 0.
                    tv_cash_limit.setText("Cash Limit " + CashMinlimit + "-" + CashMaxlimit);
                    tv_post_limit.setText("Post Limit " + PostpaidMinlimit + "-" + PostpaidMaxlimit);
                    tv_wallet_limit.setText("Wallet Limit " + WalletMinLimit + "-" + WalletMaxLimit);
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

    //adapter for select student
    public class ListViewAdapter extends BaseAdapter {
        /**
         * The inflater is set only when a non-null context is given, and getView uses it for new
         * rows; the adapter shows and filters the activity's userNamesList while arraylist keeps
         * the unfiltered result.
         */
        LayoutInflater inflater;
        Context mContext;
        private ArrayList<AdminStudentsData> arraylist;
        HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

        /**
         * Makes the passed list the activity's shared userNamesList and copies its entries into
         * arraylist; filter() then edits the shared list while the copy stays whole, so an empty
         * filter can restore every row.
         */
        public ListViewAdapter(Context context, List<AdminStudentsData> userNamesList) {
            OneScreenOrderDetailsActivity.this.userNamesList = userNamesList;
            if (context != null) {
                mContext = context;
                inflater = LayoutInflater.from(mContext);
            }
            arraylist = new ArrayList<AdminStudentsData>();
            arraylist.addAll(userNamesList);
        }

        /**
         * Caches a row's views in the row's tag so recycled rows skip findViewById.
         */
        public class ViewHolder {
            TextView name, balance;
            ImageView s_pic;
        }

        @Override
        public int getCount() {
            // Counts the filtered shared list, not arraylist, so the row count follows the latest
            // filter.
            return userNamesList.size();
        }

        @Override
        public AdminStudentsData getItem(int position)
        {
            return userNamesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row already carries its ViewHolder in its tag; only new rows are inflated
            // and tagged.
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
            // Set the results into TextViews
            holder.name.setText(userNamesList.get(position).getFirstname() + " " + userNamesList.get(position).getLastname() + " (" + userNamesList.get(position).getClass_() + ")");
            holder.balance.setText(" "+CommonValidation.getNonNullStringCustom(userNamesList.get(position).getBalance(), "0"));

            // A non-empty class picks getSPic for the photo; an empty class falls back to getPic.
            final String class_ = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getClass_(), "");
            if(!class_.equalsIgnoreCase("")){
                CommonPicasso.showImageWithPicasso(context,holder.s_pic, userNamesList.get(position).getSPic(), 50,50,CommonPicasso.user);
            }
            else{
                CommonPicasso.showImageWithPicasso(context,holder.s_pic, userNamesList.get(position).getPic(), 50,50,CommonPicasso.user);
            }

            // Listen for ListView Item @ Click
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    //select student and show their pending order and limits
                    getFirebaseOrderDatafrombarcode(userNamesList.get(position).getBarcode());
                    getStudentWalletLimit(userNamesList.get(position).getBarcode());
                    rel_student_screen.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);

                    tv_name.setText(userNamesList.get(position).getFirstname() + " " + userNamesList.get(position).getLastname() + " (" + userNamesList.get(position).getClass_() + ")");
                    // Balance shows "0" when the student has none, with the rupee sign in front.
                    tv_class.setText("Balance : \u20b9 " + CommonValidation.getNonNullStringCustom(userNamesList.get(position).getBalance(), "0"));
                    if(!class_.equalsIgnoreCase("")){
                        CommonPicasso.showImageWithPicasso(context,holder.s_pic, userNamesList.get(position).getSPic(), 50,50,CommonPicasso.user);
                    }
                    else{
                        CommonPicasso.showImageWithPicasso(context,holder.s_pic, userNamesList.get(position).getPic(), 50,50,CommonPicasso.user);
                    }
                }
            });

            return view;
        }

        // Filter by first name, last name or barcode
        public void filter(String charText) {
            // Lowercasing both the query and each field with the default locale makes matching
            // case-insensitive, so "ra" matches a first name "Rahul".
            charText = charText.toLowerCase(Locale.getDefault());
            // The shared list is emptied and rebuilt from arraylist each time, so filters never
            // compound: typing "rah" after "ra" still searches the full result.
            userNamesList.clear();
            if (charText.length() == 0) {
                userNamesList.addAll(arraylist);
            } else {
                for (AdminStudentsData wp : arraylist) {
                    // The checks are chained with else-if, so a student matching on first name is
                    // added once and not tested again against last name or barcode.
                    if (wp.getFirstname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        userNamesList.add(wp);
                    } else if (wp.getLastname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        userNamesList.add(wp);
                    } else if (wp.getBarcode().toLowerCase(Locale.getDefault()).contains(charText)) {
                        userNamesList.add(wp);
                    }
                }
            }
            // Tells the ListView to redraw from the rebuilt shared list.
            notifyDataSetChanged();
        }


    }
}
