package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.TuckShopStorePrefSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TuckShopDashboardFragment extends AppCompatDialogFragment implements QuantityChangeListener,AdminTuckCardAdapter.OnClickSize {

    int actionbarheight;
    AdminTuckShophelperAdapter adapter;
    List<String> arraySpinner;
    String barcode;
    String branch;
    Button btnSubmit;
    String burl;
    List<TuckShopItem> carddatalist;
    String categoryid;
    TextView ch_cash;
    TextView ch_dynamic;
    TextView ch_post;
    TextView ch_wallet;
    SwitchCompat chk_rfid;
    String classdiv;
    CommonApis commonApis;
    CommonSpinner commonSpinner;
    Context context;
    String department;
    EditText et_discount;
    FrameLayout frame_search;
    LinearLayout frame_student_search;
    ImageView ic_clear_all;
    ImageView ic_student_timeline_list;
    ImageView img_back;
    LinearLayoutManager layoutManager;
    LinearLayoutManager layoutManagerTuckshop;
    LinearLayout lin3;
    LinearLayout lin_limit;
    LinearLayout lin_nodata;
    ListView list;
    ListViewAdapter listViewAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    String mod;
    private MyHandler myHandler;
    String name;
    TextView price_txt;
    ImageView profilePic;
    ProgressDialog progressDialog;
    private SearchView.OnQueryTextListener queryTextListener;
    RelativeLayout rel_all_count;
    RelativeLayout rel_assign;
    RelativeLayout rel_buy;
    RelativeLayout rel_details;
    RelativeLayout rel_refresh;
    RelativeLayout rel_screen;
    RelativeLayout rel_search_hide_unhide;
    RelativeLayout rel_setting;
    RelativeLayout rel_student_search;
    RelativeLayout rel_ware_history;
    RecyclerView rv_card_item;
    RecyclerView rv_category_item;
    SearchView searchView;
    TextView search_count;
    Spinner sp_category;
    Spinner sp_warehouse;
    SearchView student_searchView;
    public List<TuckShopItem> temptuckShopData;
    TextView test;
    Boolean textboolean;
    public TuckShopDashboardFragment tuckShopDashboardFragment;
    TuckShopStorePrefSession tuckShopStorePrefSession;
    TextView tv_balance;
    TextView tv_cash_limit;
    TextView tv_dynamic_limit;
    TextView tv_item_total;
    TextView tv_name;
    TextView tv_post_limit;
    TextView tv_wallet_limit;
    UserDataSQLite userDataSQLite;
    List<AdminStudentsData> userdatalist;
    String usertype;
    View v;
    String wareid;
    String academicyear = "";
    String tuck_barcode = "";
    String rfid = "";
    String tuck_usertype = "";
    String is_over_all_search = "";
    String warehouse = "";
    String category = "";
    String username = "";
    int userposition;
    int item_number;
    String itemcode;
    String is_update_current;
    float temp_tot;

    /**
     * Posts toasts through the activity's main-thread looper while holding it only weakly, so a
     * pending message never keeps a closed screen in memory.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity is collected or is finishing are dropped
            // silently instead of showing a toast on a dead window.
            Activity activity = mActivity.get();
            if (activity != null && !activity.isFinishing()) {
                switch(msg.what) {
                    // A message with what 1 shows msg.obj as a short toast; every other code is
                    // ignored.
                    case 1:
                        Toast.makeText(mActivity.get(), "" + msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = getContext();
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();
        progressDialog = new ProgressDialog(context);
        // TV devices get their own layout and are locked to sensor landscape before it is
        // inflated.
        if(CommonDialogs.isDirectToTV(context)) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            v = inflater.inflate(R.layout.fragment_tuckshop_dashboard_tv, container, false);
        }
        else
        {
            v = inflater.inflate(R.layout.fragment_tuckshop_dashboard, container, false);
        }

        // Pan instead of resize, so the soft keyboard does not squeeze the item grid, and keep the
        // keyboard hidden until a field is touched.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getActivity().setTitle("TuckShop");

        btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
        userDataSQLite = new UserDataSQLite(context);
        usertype = userDataSQLite.getUsertype();
        layoutManager = new LinearLayoutManager(context);
        commonApis = new CommonApis(context);
        burl = CommonSubdomain.getSubdomain(context);
        commonSpinner = new CommonSpinner(context);
        tuckShopStorePrefSession = new TuckShopStorePrefSession(context);
        temptuckShopData = new ArrayList<>();
        searchView = (SearchView) v.findViewById(R.id.search);
        student_searchView = (SearchView) v.findViewById(R.id.student_search);

        frame_student_search = v.findViewById(R.id.frame_student_search);
        arraySpinner = new ArrayList<String>();
        tuckShopDashboardFragment = this;
        rv_category_item = (RecyclerView) v.findViewById(R.id.rv_category_item);
        lin_nodata = (LinearLayout) v.findViewById(R.id.nodatafoundview);
        sp_warehouse = (Spinner) v.findViewById(R.id.sp_warehouse);
        sp_category = (Spinner) v.findViewById(R.id.sp_category);
        et_discount = (EditText) v.findViewById(R.id.et_discount);
        ic_clear_all = (ImageView) v.findViewById(R.id.tv_clear);
        ic_student_timeline_list = v.findViewById(R.id.ic_student_timeline_list);
        test = (TextView) v.findViewById(R.id.test);
        ch_cash = (TextView) v.findViewById(R.id.ch_cash);
        ch_wallet = (TextView) v.findViewById(R.id.ch_wallet);
        ch_post = (TextView) v.findViewById(R.id.ch_post);
        ch_dynamic = (TextView) v.findViewById(R.id.ch_dynamic);
        lin_limit = (LinearLayout) v.findViewById(R.id.lin_limit);
        search_count = v.findViewById(R.id.search_count);
        tv_cash_limit = (TextView) v.findViewById(R.id.tv_cash_limit);
        tv_wallet_limit = (TextView) v.findViewById(R.id.tv_wallet_limit);
        tv_post_limit = (TextView) v.findViewById(R.id.tv_post_limit);
        tv_dynamic_limit = (TextView) v.findViewById(R.id.tv_dynamic_limit);
        chk_rfid = (SwitchCompat) v.findViewById(R.id.chk_rfid);
        lin3 = v.findViewById(R.id.lin3);
        list = v.findViewById(R.id.list);
        frame_search = v.findViewById(R.id.frame_search);
        rel_search_hide_unhide = v.findViewById(R.id.rel_search_hide_unhide);
        rel_setting = v.findViewById(R.id.rel_setting);
        rel_refresh = v.findViewById(R.id.rel_refresh);
        rel_all_count= v.findViewById(R.id.rel_all_count);
        // Built from the activity, not the fragment, so toasts still target the window this
        // fragment is in.
        myHandler = new TuckShopDashboardFragment.MyHandler(getActivity());
        initSdk();

        mod = "add";

        int screncount = screncount();

        rv_category_item.setHasFixedSize(true);
        // Warehouse, category, item code and column count come only from the arguments; without
        // arguments they stay null, and item_number stays 0.
        if (getArguments() != null) {
            wareid = getArguments().getString("warehouse_id");
            categoryid = getArguments().getString("category_id");
            itemcode=getArguments().getString("itemcode");
            item_number = getArguments().getInt("item_number");

        }

        if(CommonDialogs.isDirectToTV(context)){
            mLayoutManager = new GridLayoutManager(getActivity(), screncount-5);

        }
        // This call replaces the earlier combined mode, so only adjust-pan remains in effect from
        // here on.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // An item_number of 0 means no column count was passed, so the count is derived from
        // screncount(). For example, a screncount of 10 gives 4 columns on a tablet, 5 on a TV and
        // 10 on a phone.
        if (item_number == 0) {
            if(CommonDialogs.isTablet(context))
            {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                mLayoutManager = new GridLayoutManager(getActivity(), screncount-6);
            }
            else {
                mLayoutManager = new GridLayoutManager(getActivity(), screncount);
            }
            // TV is checked after the tablet branch, so a device that reports both ends up with
            // the TV column count.
            if(CommonDialogs.isDirectToTV(context)){
                mLayoutManager = new GridLayoutManager(getActivity(), screncount-5);
            }
        } else {
            // A column count passed in the arguments wins over every device-based count.
            mLayoutManager = new GridLayoutManager(getActivity(), item_number);
        }


        rv_category_item.setLayoutManager(mLayoutManager);
        rv_category_item.setNestedScrollingEnabled(false);
        rel_details = (RelativeLayout) v.findViewById(R.id.rel_details);
        rel_student_search = (RelativeLayout) v.findViewById(R.id.rel_student_search);
        rel_buy = (RelativeLayout) v.findViewById(R.id.rel_buy);
        rel_screen = (RelativeLayout) v.findViewById(R.id.rel_screen);
        rv_card_item = v.findViewById(R.id.rv_card_item);
        lin_nodata = v.findViewById(R.id.nodatafoundview);
        rel_ware_history = v.findViewById(R.id.rel_history);
        rel_assign = v.findViewById(R.id.rel_assign);
        // Created reversed, then switched back at once, so cart rows end up listed top to bottom
        // in insertion order.
        layoutManagerTuckshop = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);

        layoutManagerTuckshop.setReverseLayout(false);

        rv_card_item.setHasFixedSize(true);
        rv_card_item.setLayoutManager(layoutManagerTuckshop);
        // Keeps up to 20 off-screen cart rows bound, so scrolling back does not rebind their
        // quantity views.
        rv_card_item.setItemViewCacheSize(20);
        carddatalist = new ArrayList<>();


        price_txt = (TextView) v.findViewById(R.id.tv_total_amt);
        tv_item_total = (TextView) v.findViewById(R.id.tv_item_total);
        tv_name = (TextView) v.findViewById(R.id.name);
        tv_balance = (TextView) v.findViewById(R.id.balance);

        profilePic = (ImageView) v.findViewById(R.id.profilePic);
        TypedValue tv = new TypedValue();

        // The action bar height is resolved from the theme; if the attribute is missing,
        // actionbarheight stays 0.
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionbarheight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        academicyear = userDataSQLite.getAcademicyear();
        // A parent acts for the child picked in the session, so class, barcode and branch replace
        // the branch read from the parent's own record above.
        if (usertype.equals("Parent")) {
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            classdiv = sessionSelectedChild.getSelectedChildClass();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
            branch = sessionSelectedChild.getSelectedChildBranch();

        } else if (usertype.equals("Student")) {
            classdiv = userDataSQLite.getClassdiv();
            barcode = userDataSQLite.getBarcode();
            branch = userDataSQLite.getBranch();
        }
        else
            {
            classdiv = userDataSQLite.getClassdiv();
            barcode = userDataSQLite.getBarcode();
            branch = userDataSQLite.getBranch();
        }

        // Only runs once a context is attached, because init() depends on the views and helpers
        // created above.
        if (context != null) {
            init();
        }

        // Total to pay is the item total minus the entered discount
        et_discount.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {

                        // An empty item total or discount is read as "0". For example, an item
                        // total of 120 with a discount of 20 shows 100.0, and an empty discount
                        // shows 120.0.
                        temp_tot = 0;
                        String tottext=tv_item_total.getText().toString();
                        tottext= CommonValidation.getNonNullStringCustom(tottext,"0");
                        float itemtot=Float.parseFloat(tottext);
                        String disamt=s.toString();
                        disamt=CommonValidation.getNonNullStringCustom(disamt,"0");
                        float discamt=Float.parseFloat(disamt);
                        temp_tot=itemtot-discamt;
                        price_txt.setText(""+temp_tot);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }
                });
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (null != searchView) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            queryTextListener = new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(String newText) {
                    // The overall-result counter is shown only in over-all search mode.
                    if (is_over_all_search.equalsIgnoreCase("1")) {

                        rel_all_count.setVisibility(View.VISIBLE);
                    }
                    Log.i("onQueryTextChange", newText);


                    // Clearing the query reloads the full item list from the server and hides the
                    // result counter.
                    if (newText.equalsIgnoreCase(""))
                    {
                        if (context != null) {
                            rel_all_count.setVisibility(View.GONE);
                            getitem(categoryid, wareid, newText);
                        }
                        textboolean = false;
                    }
                    else {
                        // Before the adapter exists there is nothing to filter locally, so the
                        // query goes to the server; after that, typing filters the loaded items in
                        // memory.
                        if (adapter == null) {
                            if (context != null) {
                                getitem(categoryid, wareid, newText);
                            }
                        } else {
                            adapter.filter(newText);
                        }

                        textboolean = true;
                    }
                    // Returns true while text is present and false once the query is cleared.
                    return textboolean;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    // Submitting always asks the server, then drops focus so the keyboard closes.
                    getitem(categoryid, wareid, query);
                    searchView.clearFocus();
                    return true;
                }

            };

            searchView.setOnQueryTextListener(queryTextListener);
        }


       if (null != student_searchView) {
            student_searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // This overwrites queryTextListener, so the field ends up holding the student search
            // listener and not the item search one.
            queryTextListener = new SearchView.OnQueryTextListener() {


                @Override
                public boolean onQueryTextChange(final String newText) {

                    // Typing only filters students already loaded; a new lookup happens only on
                    // submit.
                    if (listViewAdapter!=null){
                        listViewAdapter.filter(newText);

                    }

                    textboolean = true;
                    if(newText.equals("")){
                        rel_search_hide_unhide.setVisibility(View.GONE);
                    }

                    return textboolean;
                }


                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    if(context!=null) {
                        if(CommonInternetChecker.isOnline(context)){
                            // The direct-RFID setting decides how the submitted text is read. When
                            // it is off, the text is looked up as an RFID to fetch the student's
                            // limits; when it is on, it is looked up as a barcode.
                            if(!tuckShopStorePrefSession.isDirectRfid()) {

                                getStudentLimitFromRfid(query);
                            }
                            else
                            {

                                getStudentFromBarcode(query);
                            }

                        }
                        else
                        {
                            CommonDialogs.showNetworkErrorDialog(context);
                        }
                        // The keyboard is hidden whether or not the device was online.
                        hideSoftKeyboard(student_searchView);
                    }

                    return true;
                }

            };

            student_searchView.setOnQueryTextListener(queryTextListener);
        }

        // Resets the selected customer so the next one can be searched for. The stored cart is
        // cleared under the old barcode first; the barcode is overwritten only after that call.
        rel_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                student_searchView.setQuery("", false);
                student_searchView.requestFocus();

                frame_student_search.setVisibility(View.VISIBLE);
                rel_details.setVisibility(View.GONE);
                lin_limit.setVisibility(View.GONE);
                rel_student_search.setVisibility(View.GONE);
                ClearStoreInFirebase(tuck_barcode);
                // Reset to a single space, not to an empty string.
                tuck_barcode=" ";
                rfid=" ";
                tuck_usertype=" ";
                tv_balance.setText(" ");
                tv_name.setText(" ");

            }
        });
        // Same reset as tapping the details panel: clear the store under the current barcode, then
        // blank the customer fields.
        rel_student_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                student_searchView.setQuery("", false);
                student_searchView.requestFocus();

                frame_student_search.setVisibility(View.VISIBLE);
                rel_details.setVisibility(View.GONE);
                lin_limit.setVisibility(View.GONE);
                rel_student_search.setVisibility(View.GONE);
                ClearStoreInFirebase(tuck_barcode);
                tuck_barcode=" ";
                rfid=" ";
                tuck_usertype=" ";
                tv_balance.setText(" ");
                tv_name.setText(" ");

            }
        });

        rel_ware_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History needs a selected warehouse; while wareid is null, a tap does nothing.
                if(wareid!=null) {
                    Intent intent = new Intent(context, TuckShopShowOrderActivity.class);
                    intent.putExtra("issearch", "yes");
                    intent.putExtra("ware", wareid);
                    intent.putExtra("cat_id", categoryid);
                    intent.putExtra("warehouse",warehouse);
                    intent.putExtra("category",category);
                    intent.putExtra("is_update_current", is_update_current);
                    intent.putExtra("mode", "warehouse");
                    startActivity(intent);

                }
            }
        });

        rel_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigning items also needs a selected warehouse; while wareid is null, a tap
                // does nothing.
                if(wareid!=null) {
                    Intent intent = new Intent(context, TuckshopItemAssignActivity.class);
                    intent.putExtra("issearch", "yes");
                    intent.putExtra("ware", wareid);
                    intent.putExtra("cat_id", categoryid);
                    intent.putExtra("warehouse",warehouse);
                    intent.putExtra("category",category);
                    intent.putExtra("is_update_current", is_update_current);
                    startActivity(intent);

                }
            }
        });
        // The switch starts from the saved direct-RFID setting, so it matches how the student
        // search will read submitted text.
        if(!tuckShopStorePrefSession.isDirectRfid()){
            chk_rfid.setChecked(false);
        }else
        {
            chk_rfid.setChecked(true);
        }
        // Each tap saves the new switch state right away, and the next student search submit uses
        // it.
        chk_rfid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchCompat cb = (SwitchCompat) view;
                TuckShopItem item = (TuckShopItem) cb.getTag();


                if (cb.isChecked()) {
                    tuckShopStorePrefSession.setDirectRfid(cb.isChecked());

                } else {
                    tuckShopStorePrefSession.setDirectRfid(cb.isChecked());
                }

            }
        });

        // The back button is looked up only on phones; tablets and TVs never touch img_back.
        if(!CommonDialogs.isTablet(context) && !CommonDialogs.isDirectToTV(context))
        {
            img_back = (ImageView) v.findViewById(R.id.img_back);
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    lin3.setVisibility(View.GONE);

                }
            });
        }
        rel_all_count.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        ic_student_timeline_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opening a student's history needs a loaded student list and a barcode other than
                // empty. The name shown is taken from userdatalist at userposition.
                if(userdatalist!=null && !"".equals(tuck_barcode)){
                    Intent intent = new Intent(context, AdminTuckShopStudentHistory.class);
                    intent.putExtra("issearch", "yes");
                    intent.putExtra("barcode",tuck_barcode);
                    intent.putExtra("warehouse",warehouse);
                    intent.putExtra("ware",wareid);
                    intent.putExtra("cat_id", categoryid);
                    intent.putExtra("category", category);
                    // userposition must point inside userdatalist, or get() throws
                    // IndexOutOfBoundsException.
                    intent.putExtra("name", userdatalist.get(userposition).getFirstname());
                    intent.putExtra("is_update_current", "");
                    intent.putExtra("mode", "order");
                    startActivity(intent);
                }
            }
        });

        implementScrollListener();
        OnClickEventOnSetting();
        OnClickEventLayout();
        setHasOptionsMenu(true);
        Setkeyboardshortcut(v);

        return v;
    }


}
