/*
 * Runs a point-of-sale screen: warehouse and category spinners lead to getitem, which reads the
 * warehouse configuration in getConfiguratorData before CommonApis fetches the item grid that
 * populateCategory shows. Adapters report quantity changes back through onQuantityChange and
 * cardListFinal, which keep checkoutArray, carddatalist and the totals, and mirror the cart to
 * Firebase and a DSKernel customer display. A buyer is picked by search, barcode or RFID lookup,
 * which also loads payment limits. Buying runs getSubmitCardDetailsWay, which checks the active
 * mode's limit and may print, then getSubmitCardDetails posts the order and resets buyer and cart.
 * Payment modes and settings live in shared "0"/"1" string fields.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DatabaseReference;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.EndUserSignup.SignupStepper;
import com.galrinix.milgrasp.sessionsqlite.TuckShopStorePrefSession;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import sunmi.ds.DSKernel;
import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.IReceiveCallback;
import sunmi.ds.data.DSData;
import sunmi.ds.data.DSFile;
import sunmi.ds.data.DSFiles;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import androidx.recyclerview.widget.GridLayoutManager;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import android.view.KeyEvent;
import java.util.HashMap;
import android.app.DatePickerDialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.app.AlertDialog;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.utils.AidlUtil;
import com.galrinix.milgrasp.utils.BluetoothUtil;
import com.galrinix.milgrasp.utils.ESCUtil;
import java.util.Set;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import org.json.JSONException;
import org.json.JSONObject;
import sunmi.ds.SF;
import android.content.DialogInterface;
import android.os.Environment;
import com.galrinix.milgrasp.Admin.AdminTuckShop.SumiDualScreenPos.utils.UPacketFactory;
import com.galrinix.milgrasp.Common.CommonApiInterface;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.sessionsqlite.WelcomeSession;
import java.net.SocketTimeoutException;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DataPacket;
import com.galrinix.milgrasp.Common.CommonPicasso;
import retrofit2.Callback;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.galrinix.milgrasp.Features.CommonFeature;
import org.json.JSONArray;
import android.util.DisplayMetrics;
import android.widget.BaseAdapter;
import java.util.Locale;

/**
 * The fragment implements QuantityChangeListener and AdminTuckCardAdapter.OnClickSize and passes
 * itself to the item and cart adapters it builds, so they can call onQuantityChange, onSelectSize
 * and cardListFinal directly. Most state lives in fields rather than parameters, so methods that
 * look independent read and write the same buyer, cart and settings values. Before changing one
 * path, check every other reader of the fields it touches.
 */
public class TuckShopDashboardFragment extends AppCompatDialogFragment implements QuantityChangeListener, AdminTuckCardAdapter.OnClickSize {
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Cart contents as last reported by the cart adapter through cardListFinal. The buy button and
     * the keyboard shortcut test its size before submitting. getSubmitCardDetails joins its ids,
     * prices and counts into the order request, and the print layouts read it too. It starts as an
     * empty list in onCreateView, so those size checks work before any item is chosen.
     */
    List<TuckShopItem> carddatalist;
    /**
     * Shows connection-status toasts sent from the DSKernel connection callback. It is created in
     * onCreateView before initSdk, so it is already set when that callback sends to it.
     */
    private TuckShopDashboardFragment.MyHandler myHandler;
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();
    /**
     * Item list from the most recent getitem response. populateCategory hands it to a fresh
     * AdminTuckShophelperAdapter and shows its size in search_count. The non-size branch of
     * onQuantityChange searches it by id to find the price, so it must be non-null before either
     * of them runs.
     */
    private List<TuckShopItem> tuckShopData;
    /**
     * Holds the item list returned in the shortcut dialog when configuration loading succeeded;
     * the other branch of that dialog writes tuckShopData instead.
     */
    public List<TuckShopItem> temptuckShopData;
    Context context;
    TextView tv_cash_limit,tv_wallet_limit,tv_post_limit,tv_dynamic_limit,test;
    SwitchCompat chk_rfid;
    ProgressDialog progressDialog;
    public TuckShopDashboardFragment tuckShopDashboardFragment;
    ImageView profilePic;
    FrameLayout frame_search;
    private Menu menu;
    View v;
    RecyclerView rv_category_item, rv_card_item;
    RelativeLayout rel_details, rel_search_hide_unhide, rel_ware_history, rel_setting, rel_assign, rel_buy, rel_refresh, rel_all_count, rel_screen, rel_student_search;
    LinearLayout lin_nodata,frame_student_search,lin3,lin_limit;
    ImageView img_back,ic_clear_all,cardwithcount,ic_student_timeline_list;
    SearchView searchView,student_searchView;
    LinearLayoutManager layoutManagerTuckshop;
    Button btnSubmit;
    /**
     * Scroll bookkeeping filled by the listener in implementScrollListener: child count, total
     * item count and first visible position. Each downward scroll reads them from the
     * layoutManager field.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    boolean loading;
    LinearLayoutManager layoutManager;
    CommonApis commonApis;
    ListView list;
    Spinner sp_category,sp_warehouse;
    EditText et_barcode,et_discount;
    String wareid, categoryid, name;
    List<String> category_idlist;
    String barcode;
    ArrayList<String> keyArray = new ArrayList<>();
    /**
     * The cart itself: each TuckShopItem with a positive count, added or removed in
     * onQuantityChange and read by index in the swipe handlers. The objects in it are the ones the
     * adapters passed in, so clearing the cart first sets every item's count to 0 and then empties
     * the list; otherwise the items would keep their counts. getcardlist returns this same list
     * object.
     */
    ArrayList<TuckShopItem> checkoutArray = new ArrayList<>();
    /**
     * Lower and upper bounds for the payable amount. getSubmitCardDetailsWay chooses them per
     * payment mode and checks them with isInRange. A min of -1 there stands for no limit and is
     * widened before the check.
     */
    float min, max;
    /**
     * Quantity offset handed to the item adapter on the next populateCategory call. The keyboard
     * shortcut sets it to 1 or -1. populateCategory(int) zeroes the field at once but passes its
     * argument on, so an offset applies to one rebuild only.
     */
    private  int keytoadd;

    int[] arr;
    AdminTuckShophelperAdapter adapter;
    TextView tv_badge_count, tv_name,search_count;
    TextView price_txt;
    int actionbarheight;
    CommonSpinner commonSpinner;
    /**
     * Running cart total. onQuantityChange raises it by cc times the item price and writes it,
     * with two decimals, to tv_item_total.
     */
    float totalprice;
    /**
     * Item count shown in the toolbar badge, recomputed as the current badge number plus cc on
     * each quantity change.
     */
    int totalcount;
    /**
     * Value sent to getTuckShopitems as the count parameter. Every item response adds 10 to it, so
     * each later request carries a value 10 higher than the last.
     */
    int count = 0;
    /**
     * Print template names for the settings spinner. Entry 0 is a placeholder, and the selected
     * position picks the name sent as PrintTemplate.
     */
    List<String> arraySpinner;
    UserDataSQLite userDataSQLite;
    TextView tv_balance, tv_item_total,ch_wallet,ch_cash,ch_post,ch_dynamic;
    List<String> barcodeList;
    String studentName,username = "",department,classdiv,select_desg;
    AdminTuckCardAdapter cardAdapter;
    DatabaseReference currentUserDatabaseRefrence;
    List<String> warehouse_idList,categoryList,subjectList;
    List<String> item_name;
    /**
     * Buyer records from the last barcode, name or RFID lookup; userposition indexes the chosen
     * entry. Many paths read userdatalist.get(userposition), so they are guarded on this list
     * being non-null, which holds only after a lookup has returned.
     */
    List<AdminStudentsData> userdatalist;

    /**
     * products, prices and quantity are parallel lists, one entry per cart line in the same order.
     * OrderStoreInFirebase fills them, and DualScreenDataPass reads and then clears them to build
     * the customer display table.
     */
    private List<String> products = new ArrayList<>();
    private List<String> prices = new ArrayList<>();
    private List<String> quantity = new ArrayList<>();
    private List<TuckShopItem> CardData;
    String academicyear= "";
    /**
     * Most of these are flags stored as the strings "0" and "1", compared with equalsIgnoreCase
     * and filled from the warehouse configuration. tuck_barcode, rfid and tuck_usertype describe
     * the selected buyer and are blanked after each order. The *MinLimit strings come from the
     * limit lookup, where "NA" means that mode has no lower limit.
     */
    String  searchkey = "",       usertype,
            tuck_barcode = "",    rfid = "",
            tuck_usertype = "",   Updateflag, Spentid,
            is_over_all_search = "", is_two_step_pay = "",    is_one_step_pay = "", is_check_print = "0",
            warehouse = "",  is_print = "no", userpic ="",     firebase_order_id = "", order_id = "",
            select_class = "", category = "",
            WalletMinLimit = "", PostpaidMinlimit = "", CashMinlimit = "", StoreMinLimit = "", Limithelper;
    /**
     * print_template holds the configured receipt layout name, which getSubmitCardDetailsWay
     * compares with "template1" and "template2". mod is "add" or "edit" and tells the spinner
     * loaders whether a stored value should be preselected.
     */
    String burl, c, ds, mod, print_template;
    /**
     * Upper limits per payment mode from the last limit lookup. Both lookup methods reset them to
     * 0 first, so a null limit in the response leaves 0 rather than the previous buyer's value.
     */
    float WalletMaxLimit = 0, StoreMaxLimit = 0, CashMaxlimit = 0, PostpaidMaxlimit = 0;
    String limitrange="", limitinfo, branch;
    private int mDay, mMonth, mYear;

    /**
     * maxid is the highest order number for the working date, as returned by Getmaxorderid; each
     * submission sends maxid + 1 as order_id. item_number, when passed in arguments, fixes the
     * grid column count.
     */
    int maxid, item_number = 0;

    /*Search*/
    private SearchView.OnQueryTextListener queryTextListener;
    ListViewAdapter listViewAdapter;
    private Paint p = new Paint();
    int userposition =  0;
    /**
     * is_update_current is "1" when orders use today's date. Otherwise it holds the chosen date in
     * yyyy/MM/dd form, which is sent as the order date and shown in the title. one_StepsProcess
     * and two_StepsProcess mirror the payment-step setting, and userposition indexes userdatalist.
     */
    String itemcode = "", studentkey = "", selectedPayModeStep = "0", selectedPayMode = "0", one_StepsProcess= "0", two_StepsProcess= "0",limit_type = "",is_retrict_limit = "0", is_update_current="1";
    String selectedPayModeSearch = "0", selectedPayModeLimit = "0", printlayout = "0", is_day_scholer = "0", is_boarder = "0";
    private boolean userScrolled = true;
    Boolean textboolean;
    /**
     * Set to true in the DSKernel connection callback on any connected state. SecondscreenMeassge,
     * cardListFinal and the success path of getSubmitCardDetails test it before sending to the
     * customer display.
     */
    Boolean isdoublescreen = false;
    /**
     * Display kernel. initSdk creates it in onCreateView and onResume, and onPause destroys it and
     * sets it to null, so callers test it or isdoublescreen before sending.
     */
    private DSKernel mDSKernel = null;
    /**
     * Stays true until the cashier answers "Yes" in CurrentDateCheckAlert. While it is true, each
     * configuration load with a past working date shows that alert again.
     */
    Boolean donotShowAlert = true;
    /**
     * Comma-joined item ids, prices, counts, images, names and notes. getSubmitCardDetails and
     * OrderStoreInFirebase rebuild them from the cart, and they are copied into the Firebase order
     * maps.
     */
    String card_itemname_list, card_itemid_list = "", card_itemamount_list = "", card_itemquantity_list = "", card_itempic_list = "", card_itemnote_list = "";
    /**
     * Item total minus discount, recomputed by the discount field watcher.
     */
    float temp_tot = 0;
    /**
     * Records whether onQuantityChange found the item already in the cart during its size-path
     * scan.
     */
    Boolean flag = false,shortboolean = false;
    /**
     * Connection callback for the display kernel. Each event becomes a what=1 Message whose text
     * MyHandler shows as a toast.
     */
    private IConnectionCallback mIConnectionCallback = new IConnectionCallback() {

        @Override
        public void onDisConnect() {
            Message message = new Message();
            message.what = 1;
            message.obj = "Interruption with remote service";
            myHandler.sendMessage(message);
        }

        @Override
        public void onConnected(ConnState connState) {
            // Set before the switch, so AIDL, service and app connections all enable the
            // second-screen path.
            isdoublescreen = true;
            Message message = new Message();
            message.what = 1;
            switch (connState) {
                case AIDL_CONN:
                    message.obj = "Bind to remote service successfully";
                    break;
                case VICE_SERVICE_CONN:
                    message.obj = "Communication with the secondary screen service is normal";
                    break;
                case VICE_APP_CONN:
                    message.obj = "Communication with the secondary screen app is normal";
                    break;
                default:
                    break;
            }
            myHandler.sendMessage(message);
        }
    };
    /**
     * Both receive callbacks have empty bodies. initSdk registers them and then removes them, so
     * no data from the display reaches this fragment.
     */
    private IReceiveCallback mIReceiveCallback = new IReceiveCallback() {

        @Override
        public void onReceiveData(DSData data) {
        }

        @Override
        public void onReceiveCMD(DSData data) {
        }

        @Override
        public void onReceiveFile(DSFile file) {
        }

        @Override
        public void onReceiveFiles(DSFiles files) {
        }
    };

    private  IReceiveCallback mIReceiveCallback2 = new IReceiveCallback() {

        @Override
        public void onReceiveData(DSData data) {
        }

        @Override
        public void onReceiveCMD(DSData data) {
        }

        @Override
        public void onReceiveFile(DSFile file) {
        }

        @Override
        public void onReceiveFiles(DSFiles files) {
        }
    };
    /**
     * Payment mode flags for the current order (iscash, iswallet, isdynamic, ispost), the
     * setting_* copies edited in the settings dialog, and the search and limit choices from its
     * radio groups. All of them hold "0" or "1".
     */
    String iscash = "0", iswallet = "0", isdynamic = "0", ispost = "0",setting_cash_mod="0", setting_post_mod="0", setting_wallet_mod="0", setting_dynamic_mod="0", search_without="0", search_within="0", retrict="0", no_retrict="0";
    TuckShopStorePrefSession tuckShopStorePrefSession;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Static nested handler that holds the activity through a WeakReference, so a queued message
     * does not keep the activity alive. Messages that arrive after the activity is gone or
     * finishing are dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null || mActivity.get().isFinishing()) {
                return;
            }
            // Only what == 1 is acted on; its obj becomes the toast text through string
            // concatenation.
            switch (msg.what) {
                case 1:
                    Toast.makeText(mActivity.get(), "" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the screen: reads the logged-in user from UserDataSQLite, inflates the TV or standard
     * layout, binds views and chooses the item grid's column count. It then sets up the discount
     * watcher, both search views and the button listeners, and calls init to start loading
     * warehouses. The options menu is requested at the end, so tv_badge_count is bound later, in
     * onCreateOptionsMenu.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = getContext();
        // Session values of the logged-in cashier. branch, usertype and related fields are read
        // again further down, and for Parent users branch is replaced by the selected child's
        // branch.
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
        // The handler is made before initSdk because the connection callback registered there
        // sends to myHandler.
        myHandler = new TuckShopDashboardFragment.MyHandler(getActivity());
        initSdk();

        // Starts in "add" mode. init switches to "edit" when a warehouse name was stored in
        // TuckShopStorePrefSession, so the spinner preselects it.
        mod = "add";

        int screncount = screncount();

        rv_category_item.setHasFixedSize(true);
        // Arguments are optional. Without them, wareid and categoryid stay null until the spinners
        // choose values, and item_number stays 0.
        if (getArguments() != null) {
            wareid = getArguments().getString("warehouse_id");
            categoryid = getArguments().getString("category_id");
            itemcode=getArguments().getString("itemcode");
            item_number = getArguments().getInt("item_number");

        }

        // Column count rules: an item_number argument wins. Otherwise tablets use screncount() -
        // 6, phones use screncount() and TV uses screncount() - 5; the TV check comes last, so it
        // overrides the tablet value. With screncount() at 13, a tablet gets 7 columns and a TV 8.
        // GridLayoutManager needs a span count of at least 1, so these subtractions assume a wide
        // enough screen.
        if(CommonDialogs.isDirectToTV(context)){
            mLayoutManager = new GridLayoutManager(getActivity(), screncount-5);

        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (item_number == 0) {
            if(CommonDialogs.isTablet(context))
            {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                mLayoutManager = new GridLayoutManager(getActivity(), screncount-6);
            }
            else {
                mLayoutManager = new GridLayoutManager(getActivity(), screncount);
            }
            if(CommonDialogs.isDirectToTV(context)){
                mLayoutManager = new GridLayoutManager(getActivity(), screncount-5);
            }
        } else {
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
        // Passing reverse true and then calling setReverseLayout(false) leaves the cart list in
        // normal top-to-bottom order.
        layoutManagerTuckshop = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);

        layoutManagerTuckshop.setReverseLayout(false);

        rv_card_item.setHasFixedSize(true);
        rv_card_item.setLayoutManager(layoutManagerTuckshop);
        // Keeps up to 20 off-screen cart rows bound, so they are not rebound when scrolled back
        // into view.
        rv_card_item.setItemViewCacheSize(20);
        carddatalist = new ArrayList<>();


        price_txt = (TextView) v.findViewById(R.id.tv_total_amt);
        tv_item_total = (TextView) v.findViewById(R.id.tv_item_total);
        tv_name = (TextView) v.findViewById(R.id.name);
        tv_balance = (TextView) v.findViewById(R.id.balance);

        profilePic = (ImageView) v.findViewById(R.id.profilePic);
        TypedValue tv = new TypedValue();

        // The action bar height in pixels is resolved from the theme attribute; it stays 0 if the
        // theme does not define it.
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            actionbarheight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        academicyear = userDataSQLite.getAcademicyear();
        // Parent users work with the selected child's class, barcode and branch. Student and every
        // other user type read them from their own record, so the last two branches set the same
        // values.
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

        // init needs a context for network checks and spinners, so it is skipped when the fragment
        // has none.
        if (context != null) {
            init();
        }

        // Total to pay is the item total minus the entered discount
        et_discount.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Empty text in either field counts as "0" through getNonNullStringCustom.
                        // With tv_item_total "120.00" and a discount of "15", price_txt shows
                        // "105.0". The discount field is expected to hold a number, since
                        // Float.parseFloat throws on other text.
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
            // Item search: an empty query reloads the full item list from the server. Typed text
            // filters the current adapter locally and falls back to a server fetch only when no
            // adapter exists yet.
            queryTextListener = new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(String newText) {
                    // When the configuration allows search across all categories, the result
                    // counter appears as soon as the query changes.
                    if (is_over_all_search.equalsIgnoreCase("1")) {

                        rel_all_count.setVisibility(View.VISIBLE);
                    }
                    Log.i("onQueryTextChange", newText);


                    // Clearing the query hides the counter again and refetches with an empty
                    // search key. Returning false here tells SearchView the listener did not
                    // handle the change.
                    if (newText.equalsIgnoreCase(""))
                    {
                        if (context != null) {
                            rel_all_count.setVisibility(View.GONE);
                            getitem(categoryid, wareid, newText);
                        }
                        textboolean = false;
                    }
                    else {
                        if (adapter == null) {
                            if (context != null) {
                                getitem(categoryid, wareid, newText);
                            }
                        } else {
                            adapter.filter(newText);
                        }

                        textboolean = true;
                    }
                    return textboolean;
                }

                // Submitting runs a server search with the query, so the result set can differ
                // from the local filter. It also drops focus, which closes the keyboard.
                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    getitem(categoryid, wareid, query);
                    searchView.clearFocus();
                    return true;
                }

            };

            searchView.setOnQueryTextListener(queryTextListener);
        }


       if (null != student_searchView) {
            student_searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // The queryTextListener field is reassigned here; the item search keeps the listener
            // already set on it.
            queryTextListener = new SearchView.OnQueryTextListener() {


                @Override
                public boolean onQueryTextChange(final String newText) {

                    // Typing filters the loaded buyer list locally and does not contact the
                    // server.
                    if (listViewAdapter!=null){
                        listViewAdapter.filter(newText);

                    }

                    textboolean = true;
                    if(newText.equals("")){
                        rel_search_hide_unhide.setVisibility(View.GONE);
                    }

                    return textboolean;
                }


                // Submitting a buyer query needs a connection. With the direct RFID preference
                // off, the text goes to getStudentLimitFromRfid, which selects the first match and
                // loads limits at once. With it on, getStudentFromBarcode shows a list of matches
                // to pick from. The keyboard is hidden in both cases.
                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    if(context!=null) {
                        if(CommonInternetChecker.isOnline(context)){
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
                        hideSoftKeyboard(student_searchView);
                    }

                    return true;
                }

            };

            student_searchView.setOnQueryTextListener(queryTextListener);
        }

        // Tapping the buyer panel starts a new buyer search. ClearStoreInFirebase runs before
        // tuck_barcode is overwritten because it deletes the temporary Firebase cart keyed by the
        // old barcode. The buyer fields become a single space, which getSubmitCardDetailsWay trims
        // to empty and so treats as no buyer.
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
                tuck_barcode=" ";
                rfid=" ";
                tuck_usertype=" ";
                tv_balance.setText(" ");
                tv_name.setText(" ");

            }
        });
        // Same reset as the buyer panel, reached from the search-again control.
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

        // Order history for the warehouse needs wareid, which is set only once a warehouse is
        // chosen in the spinner or passed in arguments.
        rel_ware_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The switch shows the stored direct-RFID preference. The click listener writes the
        // switch's new state back to TuckShopStorePrefSession, so the choice persists.
        if(!tuckShopStorePrefSession.isDirectRfid()){
            chk_rfid.setChecked(false);
        }else
        {
            chk_rfid.setChecked(true);
        }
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

        // img_back exists only in the phone layout, so it is looked up only when the device is
        // neither tablet nor TV. It hides the cart panel lin3, which the toolbar cart icon opens.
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
        // Buyer history opens only after a lookup has returned buyers and a barcode is set. It
        // passes the selected buyer's first name and the current warehouse and category.
        ic_student_timeline_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(userdatalist!=null && !"".equals(tuck_barcode)){
                    Intent intent = new Intent(context, AdminTuckShopStudentHistory.class);
                    intent.putExtra("issearch", "yes");
                    intent.putExtra("barcode",tuck_barcode);
                    intent.putExtra("warehouse",warehouse);
                    intent.putExtra("ware",wareid);
                    intent.putExtra("cat_id", categoryid);
                    intent.putExtra("category", category);
                    intent.putExtra("name", userdatalist.get(userposition).getFirstname());
                    intent.putExtra("is_update_current", "");
                    intent.putExtra("mode", "order");
                    startActivity(intent);
                }
            }
        });

        // These wire the cart scroll listener, the settings and layout button listeners, the
        // options menu and the hardware key listener on the root view. They run after all views
        // are bound because each reads view fields.
        implementScrollListener();
        OnClickEventOnSetting();
        OnClickEventLayout();
        setHasOptionsMenu(true);
        Setkeyboardshortcut(v);

        return v;
    }


    /**
     * Installs a key listener on the fragment's root view. Handled keys return true, so the event
     * stops there; any other key returns false and gets the default handling.
     */
    private void Setkeyboardshortcut(final View root) {

        root.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Raw Android key codes are compared as plain integers, so each branch fires on
                // one hardware key. Every branch acts only on ACTION_DOWN, so one physical press
                // does not run them twice.
                if (keyCode == 131 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    OpenSetting();
                    return true;
                }

                // Like the others, this branch acts only on ACTION_DOWN, so one press calls
                // getSubmitCardDetailsWay once.
                if (keyCode == 62 && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    // Same rule as the buy button: an empty cart shows a toast and re-enables the
                    // button. Otherwise the button is disabled before the submission path starts.
                    if (carddatalist.size() > 0) {
                        rel_buy.setClickable(false);
                        getSubmitCardDetailsWay(false);
                    } else {
                        rel_buy.setClickable(true);
                        Toast.makeText(context, "minimum one item select", Toast.LENGTH_SHORT).show();
                    }


                    return true;
                }

                // Sets an offset of 1 and rebuilds the item adapter with it. populateCategory
                // reads tuckShopData, so an item list must have loaded first.
                if (keyCode == 81 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String searchquery = searchView.getQuery().toString();
                    keytoadd = 1;
                    populateCategory(keytoadd);
                    return true;
                }

                // Same as above with an offset of -1.
                if (keyCode == 69 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String searchquery = searchView.getQuery().toString();
                    keytoadd = -1;
                    populateCategory(keytoadd);

                    return true;
                }



                else if (keyCode == 37 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Clears, focuses and expands the item search, then hides the soft keyboard,
                    // leaving the field ready for typing from a scanner or hardware keyboard.
                    searchView.setQuery("", false);
                    searchView.requestFocus();
                    searchView.requestFocusFromTouch();
                    searchView.onActionViewExpanded();
                    hideSoftKeyboard(v);
                    return true;
                }
                else if (keyCode == 47 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Starts a new buyer search like the buyer panel, but leaves the temporary
                    // Firebase cart in place and blanks the buyer fields to empty strings rather
                    // than spaces.
                    student_searchView.setQuery("", false);
                    student_searchView.requestFocus();
                    frame_student_search.setVisibility(View.VISIBLE);
                    rel_details.setVisibility(View.GONE);
                    lin_limit.setVisibility(View.GONE);
                    rel_student_search.setVisibility(View.GONE);
                    tuck_barcode = "";
                    rfid = "";
                    tuck_usertype = "";
                    tv_balance.setText(" ");
                    tv_name.setText("");
                    hideSoftKeyboard(v);

                    return true;
                }

                else if (keyCode == 36 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // This key opens warehouse order history only with Ctrl held; without Ctrl the
                    // key is still consumed.
                    if (event.isCtrlPressed()) {
                        if (wareid != null) {
                            Intent intent = new Intent(context, TuckShopShowOrderActivity.class);
                            intent.putExtra("issearch", "yes");
                            intent.putExtra("ware", wareid);
                            intent.putExtra("cat_id", categoryid);
                            intent.putExtra("warehouse", warehouse);
                            intent.putExtra("category", category);
                            intent.putExtra("is_update_current", is_update_current);
                            intent.putExtra("mode", "warehouse");
                            startActivity(intent);
                        }
                    }
                    return true;
                }

                else if (keyCode == 133 && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Opens the shortcut dialog for quick item entry in the current warehouse.
                    OpenMenuforShortCut(wareid);
                    Log.d("KEYCODE_F3", "" + 0);
                    return true;
                }


                return false;
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the given view, so the view must be
     * attached to a window for the call to reach it.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Wires the buy, customer-screen, clear-cart, refresh and payment-mode controls.
     */
    public void OnClickEventLayout() {

        rel_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling rel_buy before submitting stops a second tap from sending the same
                // order again. Several later branches, such as limit failures, error responses and
                // network failures, call setClickable(true) to allow another attempt.
                if (carddatalist.size() > 0) {
                    rel_buy.setClickable(false);
                    getSubmitCardDetailsWay(false);
                } else {
                    rel_buy.setClickable(true);
                    Toast.makeText(context, "minimum one item select", Toast.LENGTH_SHORT).show();
                }


            }
        });


        // Opens the customer-facing order screen with the cashier's own barcode field and the
        // warehouse, not the selected buyer's barcode.
        rel_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OneScreenOrderDetailsActivity.class);
                intent.putExtra("issearch", "yes");
                intent.putExtra("barcode", barcode);
                intent.putExtra("warehouse", warehouse);
                intent.putExtra("is_update_current", is_update_current);
                intent.putExtra("mode", "order");
                startActivity(intent);


            }
        });
        // Clear cart: deletes the buyer's temporary Firebase cart and zeroes each cart item's
        // count before emptying the list, so the item objects lose their counts too. It then
        // refreshes a connected customer display and tells the cart adapter to reset.
        ic_clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClearStoreInFirebase(tuck_barcode);
                for (int i = 0; i < checkoutArray.size(); i++) {
                    checkoutArray.get(i).setCount(0);
                }
                checkoutArray.clear();
                // DualScreenDataPass sends the welcome image when its products list is empty and a
                // table otherwise.
                if (mDSKernel != null && mDSKernel.isConnected()) {
                    HashMap<String, String> userMap = new HashMap<>();
                    userMap.put("id", order_id);
                    DualScreenDataPass(userMap, carddatalist);
                }

                if (cardAdapter != null) {
                    cardAdapter.ClearCardCount(checkoutArray);
                    cardAdapter.notifyDataSetChanged();
                }
            }
        });
        // Refresh leaves this screen with onBackPressed and starts the dashboard activity again,
        // which reloads everything from the start.
        rel_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TuckupActivityDashboard.class);
                getActivity().onBackPressed();
                startActivity(intent);

            }
        });


        // Each payment button makes its mode the only active flag, highlights itself orange and
        // the others light blue, and copies that mode's limit text into limitrange. It then opens
        // the confirmation popup for the current payable amount. The cash button checks for a
        // buyer before changing anything; post and wallet change the flags first and check only
        // before the popup.
        ch_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userdatalist != null) {
                    iscash = "1";
                    isdynamic = "0";
                    iswallet = "0";
                    ispost = "0";
                    // Empty limit text counts as "0".
                    limitrange = CommonValidation.getNonNullStringCustom(tv_cash_limit.getText().toString(), "0");
                    ch_cash.setBackgroundResource(R.drawable.rect_small_orange);
                    ch_wallet.setBackgroundResource(R.drawable.rect_small_light_blue);
                    ch_post.setBackgroundResource(R.drawable.rect_small_light_blue);
                    ch_dynamic.setBackgroundResource(R.drawable.rect_small_light_blue);
                    String price = CommonValidation.getNonNullStringCustom(price_txt.getText().toString(), "0");
                    float price_val = Float.parseFloat(price);
                    Showtuckshopcardview(context, "cash", userdatalist, userposition, price_val);
                }
            }
        });
        ch_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iscash = "0";
                isdynamic = "0";
                iswallet = "0";
                ispost = "1";
                limitrange = CommonValidation.getNonNullStringCustom(tv_post_limit.getText().toString(), "0");
                ch_cash.setBackgroundResource(R.drawable.rect_small_light_blue);
                ch_wallet.setBackgroundResource(R.drawable.rect_small_light_blue);
                ch_post.setBackgroundResource(R.drawable.rect_small_orange);
                ch_dynamic.setBackgroundResource(R.drawable.rect_small_light_blue);
                String price = CommonValidation.getNonNullStringCustom(price_txt.getText().toString(), "0");
                float price_val = Float.parseFloat(price);
                if (userdatalist != null) {
                    Showtuckshopcardview(context, "post", userdatalist, userposition, price_val);
                }
            }
        });
        ch_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iscash = "0";
                isdynamic = "0";
                iswallet = "1";
                ispost = "0";
                limitrange = CommonValidation.getNonNullStringCustom(tv_wallet_limit.getText().toString(), "0");
                ch_cash.setBackgroundResource(R.drawable.rect_small_light_blue);
                ch_wallet.setBackgroundResource(R.drawable.rect_small_orange);
                ch_post.setBackgroundResource(R.drawable.rect_small_light_blue);
                ch_dynamic.setBackgroundResource(R.drawable.rect_small_light_blue);
                String price = CommonValidation.getNonNullStringCustom(price_txt.getText().toString(), "0");
                float price_val = Float.parseFloat(price);
                if (userdatalist != null) {
                    Showtuckshopcardview(context, "wallet", userdatalist, userposition, price_val);
                }
            }
        });
    }

    /**
     * Settings opens from this button, from the options menu and from a hardware key, all through
     * OpenSetting.
     */
    public void OnClickEventOnSetting(){
        rel_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenSetting();
            }
        });

    }

  /**
   * Shows the shop configuration dialog. Controls are first set from the current flags, and edits
   * are kept in the setting_*, step, search, limit, print and date fields. Submit posts them with
   * SetTuckShopConfigSetting, and on success the dashboard restarts so getConfiguratorData reloads
   * the saved values. context must be an Activity for the cast.
   */
  private void OpenSetting() {
    Activity activity = (Activity) context;
    View view = LayoutInflater.from(context).inflate(R.layout.tuckshop_setting_config_view, null);
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
    alertDialog.setView(view);
    AlertDialog dialog = alertDialog.show();

    RelativeLayout setting_submit = (RelativeLayout) view.findViewById(R.id.setting_submit);
    RelativeLayout setting_cancel = (RelativeLayout) view.findViewById(R.id.setting_cancel);
    LinearLayout li_cust = (LinearLayout) view.findViewById(R.id.li_cust);
    LinearLayout li_key = (LinearLayout) view.findViewById(R.id.li_key);
    TextView tv_select_date = (TextView) view.findViewById(R.id.tv_select_date);

    CheckBox rb_update_current_date = (CheckBox) view.findViewById(R.id.rb_update_current_date);

    RadioGroup groupradio1 = (RadioGroup) view.findViewById(R.id.groupradio1);
    RadioGroup groupradio2 = (RadioGroup) view.findViewById(R.id.groupradio2);
    RadioGroup groupradio3 = (RadioGroup) view.findViewById(R.id.groupradio3);
    RadioGroup groupradio4 = (RadioGroup) view.findViewById(R.id.groupradio4);

    Spinner sp_print = (Spinner) view.findViewById(R.id.sp_print);

    RadioButton rb_cash = (RadioButton) view.findViewById(R.id.rb_cash);
    RadioButton rb_post = (RadioButton) view.findViewById(R.id.rb_post);
    RadioButton rb_wallet = (RadioButton) view.findViewById(R.id.rb_wallet);
    RadioButton rb_dynamic = (RadioButton) view.findViewById(R.id.rb_dynamic);

    RadioButton rb_one_step = (RadioButton) view.findViewById(R.id.rb_one_step);
    RadioButton rb_two_step = (RadioButton) view.findViewById(R.id.rb_two_step);

    RadioButton rb_search_within = (RadioButton) view.findViewById(R.id.rb_search_within);
    RadioButton rb_search_without = (RadioButton) view.findViewById(R.id.rb_search_without);

    RadioButton rb_restrict = (RadioButton) view.findViewById(R.id.rb_restrict);
    RadioButton rb_norestrict = (RadioButton) view.findViewById(R.id.rb_norestrict);

    CheckBox ch_day_scholer = (CheckBox) view.findViewById(R.id.ch_day_scholer);
    CheckBox ch_day_boarder = (CheckBox) view.findViewById(R.id.ch_day_boarder);
    CheckBox ch_print = (CheckBox) view.findViewById(R.id.ch_print);
    MultiSpinnerSearch sp_classnew = (MultiSpinnerSearch) view.findViewById(R.id.sp_classnew);
    MultiSpinnerSearch sp_designationnew = (MultiSpinnerSearch) view.findViewById(R.id.sp_designationnew);
    // The class and designation multi-select spinners are loaded in "edit" mode, with the current
    // selections preselected.
    commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnew,
            "edit", select_class, false);
    commonSpinner.getDesignationCheckboxSpinner("Notice", branch, academicyear, usertype, sp_designationnew,
            "edit", select_desg, false);

    // Opening the customer order screen from here dismisses the dialog and leaves this screen
    // first.
    li_cust.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(context, OneScreenOrderDetailsActivity.class);
        intent.putExtra("issearch", "yes");
        intent.putExtra("barcode", barcode);
        intent.putExtra("warehouse", warehouse);
        intent.putExtra("is_update_current", is_update_current);
        intent.putExtra("mode", "order");
        dialog.dismiss();
        getActivity().onBackPressed();
        startActivity(intent);
      }
    });
    // Only modes whose flag is "1" set their setting_* field to "1" here. The other fields keep
    // whatever value they already hold, and submit sends those fields.
    if (iscash.equalsIgnoreCase("1")) {
      setting_cash_mod = "1";
      rb_cash.setChecked(true);
    }
    if (ispost.equalsIgnoreCase("1")) {
      rb_post.setChecked(true);
      setting_post_mod = "1";
    }
    if (iswallet.equalsIgnoreCase("1")) {
      rb_wallet.setChecked(true);
      setting_wallet_mod = "1";
    }
    if (isdynamic.equalsIgnoreCase("1")) {
      rb_dynamic.setChecked(true);
      setting_dynamic_mod = "1";
    }

    // Step radios follow the configuration values, and one_StepsProcess and two_StepsProcess are
    // set to match.
    if (is_one_step_pay.equalsIgnoreCase("1")) {
      rb_one_step.setChecked(true);
      one_StepsProcess = "1";
    }
    if (is_two_step_pay.equalsIgnoreCase("1")) {
      two_StepsProcess = "1";
      rb_two_step.setChecked(true);
    }

    // Search scope radio: overall search off selects "within category", on selects "without".
    if (!is_over_all_search.equalsIgnoreCase("1")) {
      rb_search_within.setChecked(true);
      search_within = "1";
    }
    if (is_over_all_search.equalsIgnoreCase("1")) {
      search_without = "1";
      rb_search_without.setChecked(true);
    }

    // Any RestrictLimit value other than "0" counts as restricted.
    if (!is_retrict_limit.equalsIgnoreCase("0")) {
      retrict = "1";
      rb_restrict.setChecked(true);
    }
    if (is_retrict_limit.equalsIgnoreCase("0")) {
      no_retrict = "1";
      rb_norestrict.setChecked(true);
    }
    // For the day-scholar and boarder checkboxes, anything but "0" is normalized to "1", so later
    // string comparisons see only these two values.
    if (is_day_scholer.equalsIgnoreCase("0")) {
      ch_day_scholer.setChecked(false);
      is_day_scholer = "0";
    } else {
      ch_day_scholer.setChecked(true);
      is_day_scholer = "1";
    }
    if (is_boarder.equalsIgnoreCase("0")) {
      ch_day_boarder.setChecked(false);
      is_boarder = "0";
    } else {
      ch_day_boarder.setChecked(true);
      is_boarder = "1";
    }
    // Class and designation selections are stored as the spinner's text; submit maps the
    // placeholder labels to an empty list.
    sp_classnew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        select_class = CommonValidation.getNonNullStringCustom(sp_classnew.getSelectedItem().toString(), "");
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    sp_designationnew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        select_desg = CommonValidation.getNonNullStringCustom(sp_designationnew.getSelectedItem().toString(), "");
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    // The first entry is a placeholder; submit sends the name at the selected position.
    arraySpinner.add("Selection Template");
    arraySpinner.add("template1");
    arraySpinner.add("template2");
    ArrayAdapter select_template = new ArrayAdapter(context, android.R.layout.simple_spinner_item, arraySpinner);
    select_template.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    sp_print.setAdapter(select_template);
    // indexOf gives -1 when print_template is not one of the entries. The selection is applied 100
    // ms later through a Handler on the main thread.
    int i = arraySpinner.indexOf(print_template);
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        sp_print.setSelection(i);
      }
    }, 100);
    // "1" means use today: the checkbox is ticked and the label shows today's date. Otherwise the
    // label shows the stored date text.
    if (is_update_current.equalsIgnoreCase("1")) {
      rb_update_current_date.setChecked(true);
      getCurrentDate(tv_select_date);
    } else {
      tv_select_date.setText(is_update_current);
    }
    // Unticking only sets "0"; the date label keeps its text, which submit then sends as
    // CurrentDateRange.
    rb_update_current_date.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (((CheckBox) view).isChecked()) {
          is_update_current = "1";
          getCurrentDate(tv_select_date);
        } else {
          is_update_current = "0";
        }
      }
    });
    // Opens a second copy of the config layout with rel1 hidden and rel2 shown. Its cancel button
    // closes only this second dialog.
    li_key.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Activity activity = (Activity) context;
        View view1 = LayoutInflater.from(context).inflate(R.layout.tuckshop_setting_config_view, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setView(view1);
        AlertDialog dialog1 = alertDialog.show();

        RelativeLayout relativeLayout1 = (RelativeLayout) view1.findViewById(R.id.rel1);
        RelativeLayout relativeLayout2 = (RelativeLayout) view1.findViewById(R.id.rel2);
        RelativeLayout cancel = (RelativeLayout) view1.findViewById(R.id.rel_cancel);

        relativeLayout1.setVisibility(View.GONE);
        relativeLayout2.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog1.dismiss();
          }
        });
      }
    });
    tv_select_date.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        Calendar mcurrentDate = Calendar.getInstance();
        mYear = mcurrentDate.get(Calendar.YEAR);
        mMonth = mcurrentDate.get(Calendar.MONTH); //Current Month
        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);


        // The picker starts on today's date.
        DatePickerDialog mDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
          public void onDateSet(DatePicker datepicker, int selectedyear,
                                int selectedmonth, int selectedday) {
            SimpleDateFormat new_format = new SimpleDateFormat("EEEE");
            Date dd = new Date(selectedyear, selectedmonth, selectedday - 1);
            // DatePicker months are zero-based, so one is added before padding: month index 2 and
            // day 5 give "/03/05" after the picked year. Picking a date unticks "current date" and
            // sets is_update_current to "0", so the label text is what submit sends.
            String date = (new StringBuilder().append(selectedyear)
                    .append("/").append(checkDigit(selectedmonth + 1)).append("/")
                    .append(checkDigit(selectedday))).toString();
            tv_select_date.setText(date);
            rb_update_current_date.setChecked(false);
            is_update_current = "0";
          }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
      }
    });
    // Maps the checked radio's label to the setting_* flags, setting one of them to "1" for Cash,
    // Post Paid or Wallet. The "Dynamic" label leaves the flags unchanged.
    groupradio1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton checkedRadioButton = radioGroup.findViewById(i);
        if (checkedRadioButton != null) {
          selectedPayMode = String.valueOf(checkedRadioButton.getText());
          if (selectedPayMode.equalsIgnoreCase("Cash")) {
            setting_cash_mod = "1";
            setting_post_mod = "0";
            setting_wallet_mod = "0";
            setting_dynamic_mod = "0";
          } else if (selectedPayMode.equalsIgnoreCase("Post Paid")) {
            setting_cash_mod = "0";
            setting_post_mod = "1";
            setting_wallet_mod = "0";
            setting_dynamic_mod = "0";
          } else if (selectedPayMode.equalsIgnoreCase("Wallet")) {
            setting_cash_mod = "0";
            setting_post_mod = "0";
            setting_wallet_mod = "1";
            setting_dynamic_mod = "0";
          } else if (selectedPayMode.equalsIgnoreCase("Dynamic")) {

          }
        }
      }
    });

    // The labels "One Step Payment" and "Two Step Payment" switch one_StepsProcess and
    // two_StepsProcess.
    groupradio2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton checkedRadioButton = radioGroup.findViewById(i);
        if (checkedRadioButton != null) {
          selectedPayModeStep = String.valueOf(checkedRadioButton.getText());
          if (selectedPayModeStep.equalsIgnoreCase("One Step Payment")) {
            one_StepsProcess = "1";
            two_StepsProcess = "0";
          } else if (selectedPayModeStep.equalsIgnoreCase("Two Step Payment")) {
            one_StepsProcess = "0";
            two_StepsProcess = "1";
          }
        }
      }
    });
    // Search scope: the labels set search_within or search_without. Submit sends OverAllSearch "0"
    // when search_within is "1" and "1" otherwise.
    groupradio3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton checkedRadioButton = radioGroup.findViewById(i);
        if (checkedRadioButton != null) {
          selectedPayModeSearch = String.valueOf(checkedRadioButton.getText());
          if (selectedPayModeSearch.equalsIgnoreCase("Search Within Category")) {
            search_within = "1";
            search_without = "0";
          } else if (selectedPayModeSearch.equalsIgnoreCase("Search Without Category")) {
            search_within = "0";
            search_without = "1";
          }
        }
      }
    });
    // Limit restriction from the radio labels; submit sends RestrictLimit "1" only when retrict is
    // "1".
    groupradio4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton checkedRadioButton = radioGroup.findViewById(i);
        if (checkedRadioButton != null) {
          selectedPayModeLimit = String.valueOf(checkedRadioButton.getText());
          if (selectedPayModeLimit.equalsIgnoreCase("Restrict Limit")) {
            retrict = "1";
            no_retrict = "0";
          } else if (selectedPayModeLimit.equalsIgnoreCase("No Limit")) {
            retrict = "0";
            no_retrict = "1";
          }
        }
      }
    });
    // The print checkbox mirrors is_check_print; getSubmitCardDetailsWay prints only when it is
    // "1".
    if (is_check_print.equalsIgnoreCase("1")) {
      ch_print.setChecked(true);
      is_check_print = "1";
    }
    ch_print.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (((CheckBox) view).isChecked()) {
          is_check_print = "1";
        } else {
          is_check_print = "0";
        }
      }
    });
    ch_day_scholer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (ch_day_scholer.isChecked()) {
          is_day_scholer = "1";
        } else {
          is_day_scholer = "0";
        }
      }
    });
    ch_day_boarder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (ch_day_boarder.isChecked()) {
          is_boarder = "1";
        } else {
          is_boarder = "0";
        }
      }
    });
    // Cancel only closes the dialog. Field values already changed by its controls, such as
    // is_check_print or the setting_* flags, stay changed in this fragment until the next
    // configuration load.
    setting_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    // Builds the configuration request from the dialog fields. Several notification fields are
    // sent as a fixed "0", and the warehouse and category ids come from the current spinners.
    setting_submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("Branch", branch);
        params.put("mobileos", AppConfig.Android);
        params.put("emailcheck", "0");
        params.put("pushcheck", "0");
        params.put("printcheck", is_check_print);
        params.put("cashcheck", setting_cash_mod);
        params.put("postpaidcheck", setting_post_mod);
        params.put("walletcheck", setting_wallet_mod);
        params.put("dynamiccheck", setting_dynamic_mod);
        params.put("Warehousesearch", "");
        params.put("WearhouseId", wareid);
        params.put("CategoryId", categoryid);
        params.put("smsid", "0");
        params.put("smsprofile", "0");
        params.put("emailid", "0");
        params.put("emailprofile", "0");
        params.put("OneStepPayment", one_StepsProcess);
        params.put("TwoStepPayment", two_StepsProcess);
        params.put("is_day_boarder", is_boarder);
        params.put("is_day_scholer", is_day_scholer);
        // The spinners' placeholder labels are sent as empty lists.
        if (select_class.equalsIgnoreCase("select class")) {
          params.put("class_list", "");
        } else {
          params.put("class_list", select_class);
        }
        if (select_desg.equalsIgnoreCase("Select Designation")) {
          params.put("desg_list", "");
        } else {
          params.put("desg_list", select_desg);
        }
        // OverAllSearch is the inverse of search_within: "within category" sends "0".
        if (search_within.equalsIgnoreCase("1")) {
          params.put("OverAllSearch", "0");
        } else {
          params.put("OverAllSearch", "1");
        }
        if (retrict.equalsIgnoreCase("1")) {
          params.put("RestrictLimit", "1");
        } else {
          params.put("RestrictLimit", "0");
        }
        // Today's date is sent as the marker "1"; a fixed date is sent as the label text.
        if (is_update_current.equalsIgnoreCase("1")) {
          params.put("CurrentDateRange", "1");
        } else {
          params.put("CurrentDateRange", tv_select_date.getText().toString());
        }
        // Position 0 sends the placeholder name itself.
        params.put("PrintTemplate", arraySpinner.get(sp_print.getSelectedItemPosition()));
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("name", name);
        params.put("department", department);
        params.put("username", username);
        params.put("usertype", usertype);
        // The first argument is false here, while the date alert passes true.
        CommonDialogs.SetTuckShopConfigSetting(false,context, params, new CommonUsernameResponseListener() {
          @Override
          public void onResponseReceived(Boolean isReceived, String response) {
            // Success restarts the dashboard so the new configuration is fetched. The dialog
            // closes on any received response; when isReceived is false it stays open.
            if (isReceived) {
              if (response.equalsIgnoreCase("success")) {
                Intent intent = new Intent(context, TuckupActivityDashboard.class);
                getActivity().onBackPressed();
                startActivity(intent);
              }
              dialog.dismiss();
            }
          }
        });
      }
    });
  }


    /**
     * Watches the cart list's scrolling. Dragging sets userScrolled, and a downward scroll where
     * the visible and past counts reach the total clears the flag and runs an online check; the
     * counts are read from the layoutManager field.
     */
    private void implementScrollListener() {
        rv_card_item.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!loading) {
                        if (userScrolled
                                && (visibleItemCount + pastVisiblesItems) == totalItemCount) {
                            userScrolled = false;
                            CommonInternetChecker.isOnline(context);
                        }
                    }
                }
            }
        });
    }

    /**
     * Pads one-digit numbers with a leading zero for date text: 7 gives "07", 12 gives "12".
     */
    public String checkDigit(int number) {
        return (number <= 9) ? ("0" + number) : String.valueOf(number);
    }


    /**
     * Prints a receipt through AidlUtil: school name, warehouse and category, buyer name and
     * balance, then two lines per item, a footer with total and count, and the ESCUtil.cutter()
     * bytes over BluetoothUtil. Nothing prints unless isAidl() reports true. tv_badge_count must
     * be bound, which happens in onCreateOptionsMenu.
     */
    private void Printlayout1(final Context context, List<TuckShopItem> tuckShopData)
    {
        RealmApplicationClass applicationClassinstance =(RealmApplicationClass) context.getApplicationContext();
        // initPrinter runs before the isAidl check.
        AidlUtil.getInstance().initPrinter();
        SchoolSQLiteHandler schoolSQLiteHandler=new SchoolSQLiteHandler(context);
        Map<String, String> schoolDetails = schoolSQLiteHandler.getSchoolDetails();
        String schoolname=null;
        // The school name is picked from the locally stored school details by its key.
        for (String key : schoolDetails.keySet()) {
            String value = schoolDetails.get(key);
            if(key.equalsIgnoreCase("schoollogo"))
            {
            }
            else if(key.equalsIgnoreCase("schoolname"))
            {
                schoolname=value;
            }

        }

        if (applicationClassinstance.isAidl()) {
            String mainprint = "\n" + schoolname;
            AidlUtil.getInstance().printText(mainprint, 30, true, false, "OpenSans-Light.ttf");
            String s=warehouse+" (" +category+")";
            AidlUtil.getInstance().printText(s, 33, false, false, "OpenSans-Light.ttf");
            // Buyer name and balance are taken from the on-screen text views, so they match what
            // the cashier sees.
            String s4 = "\n" + tv_name.getText().toString() + "\nBalance:" + context.getResources().getString(R.string.rupee_symbol) + tv_balance.getText().toString()+"\n ";
            s4 = s4 + "------------------------";
            AidlUtil.getInstance().printText(s4, 30, true, false, "OpenSans-Light.ttf");
            SpannableString total_amt = new SpannableString("Total:" + context.getResources().getString(R.string.rupee_symbol) + tv_item_total.getText().toString());
            SpannableString item_count = new SpannableString("Item Count:" + tv_badge_count.getText().toString());
            for (int i = 0; i < tuckShopData.size(); i++) {
                String ItemName = tuckShopData.get(i).getItemName();

                // Names over 25 characters have each space turned into a line break and get a
                // trailing carriage return.
                if (ItemName.length() > 25) {
                    ItemName = ItemName.replace(" ", "\n");
                    ItemName = ItemName + "\r";
                }

                SpannableString item_name = new SpannableString(ItemName);
                SpannableString item_quantiity = new SpannableString(" X ");
                SpannableString quantity = new SpannableString(tuckShopData.get(i).getCount() + "");
                SpannableString rate = new SpannableString(context.getResources().getString(R.string.rupee_symbol) + tuckShopData.get(i).getMrp());

                // The line total is price times count: price "12.5" and count 3 give 37.5, printed
                // after the quantity and price in the detail line.
                float total = Float.parseFloat(tuckShopData.get(i).getMrp()) * tuckShopData.get(i).getCount();

                item_name.setSpan(new StyleSpan(Typeface.BOLD), 0, item_name.length(), 0);
                // The hidden test TextView serves as a scratch buffer: text is appended, printed
                // through getText, then cleared with setText(""), so each printText call gets only
                // its own lines.
                test.append(item_name);
                test.append("\r");

                item_quantiity.setSpan(new StyleSpan(Typeface.BOLD), 0, item_quantiity.length(), 0);
                test.append(quantity);

                // Item name and count print at size 40; the quantity, price and total line below
                // prints at size 20.
                AidlUtil.getInstance().printText(test.getText().toString(), 40, true, false, "OpenSans-Light.ttf");
                test.append("\r");
                test.setText("");
                test.append("(" + quantity);
                test.append(item_quantiity);
                test.append(rate + ")");
                test.append("= " + total);
                test.append("\n");
                test.append("----------------------------------");
                AidlUtil.getInstance().printText(test.getText().toString(), 20, false, false, "OpenSans-Light.ttf");
                test.append("\r");
                test.setText("");
            }

            // Footer with total, item count and a thank-you line, plus blank lines before the
            // cutter bytes.
            test.append(total_amt);
            test.append("   " + item_count);
            test.append("\n");
            test.append("---------THANK YOU---------");
            test.append("\n");
            test.append("\n");
            test.append("\n");
            AidlUtil.getInstance().printText(test.getText().toString(), 25, true, false, "OpenSans-Light.ttf");
            BluetoothUtil.sendData(ESCUtil.cutter());
        }
    }

    /**
     * Prints a short token receipt: school name, buyer name and balance, and the order number
     * maxid, then sends the cutter bytes. Like Printlayout1, it does nothing unless isAidl() is
     * true.
     */
    private void Printlayout2(final Context context, List<TuckShopItem> tuckShopData)
    {
        RealmApplicationClass applicationClassinstance =(RealmApplicationClass) context.getApplicationContext();
        AidlUtil.getInstance().initPrinter();
        SchoolSQLiteHandler schoolSQLiteHandler=new SchoolSQLiteHandler(context);
        Map<String, String> schoolDetails = schoolSQLiteHandler.getSchoolDetails();
        String schoolname=null;
        for (String key : schoolDetails.keySet()) {
            String value = schoolDetails.get(key);
            if(key.equalsIgnoreCase("schoollogo"))
            {
            }
            else if(key.equalsIgnoreCase("schoolname"))
            {
                schoolname=value;
            }

        }

        if (applicationClassinstance.isAidl()) {
            AidlUtil.getInstance().printText(schoolname, 35, true, false, "OpenSans-Light.ttf");
            String s4 = "\n" + tv_name.getText().toString() + "\nBalance:" + context.getResources().getString(R.string.rupee_symbol) + tv_balance.getText().toString()+"\n ";
            s4 = s4 + "------------------------";

            AidlUtil.getInstance().printText(s4, 30, true, false, "OpenSans-Light.ttf");

            AidlUtil.getInstance().printText("Your Order ID", 40, true, false, "OpenSans-Light.ttf");
            // maxid is printed as it is held when printing runs, which is before the order request
            // is sent.
            AidlUtil.getInstance().printText(""+maxid, 50, true, false, "OpenSans-Light.ttf");


            BluetoothUtil.sendData(ESCUtil.cutter());
        }




    }



    /*get scanned barcode items */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the scanner result for request code 54: the scanned text goes into the item
        // search field without submitting.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 54) {
                if (data.hasExtra("barcoderesult")) {
                    String barcode_result = data.getExtras().getString("barcoderesult");
                    if (barcode_result != null) {
                        //set barcode text to search view
                        searchView.setQuery(barcode_result, false);
                        // init() runs only when the scanned barcode is not empty.
                        if (!barcode_result.equals(""))
                            init();
                    }
                }
            }
        }
    }

    /*get Warehouse and category */
    public void init() {

        // Loads warehouse and category choices; when offline it only shows the network dialog.
        // Otherwise it attaches the swipe handlers to the cart list, fills the warehouse spinner
        // and chains listeners. Picking a warehouse loads its categories, and picking a category
        // other than the placeholder loads its items through getitem.
        if (CommonInternetChecker.isOnline(getActivity())) {

            if (!tuckShopStorePrefSession.isStoreWarehouse().equals("")) {
                warehouse = tuckShopStorePrefSession.isStoreWarehouse();
                mod = "edit";
            }

            // Both helpers attach to rv_card_item: initSwipe changes quantities and
            // initSwipeCompleted draws a green background.
            this.initSwipe();

            this.initSwipeCompleted();

            //Fetch warehouse values
            commonSpinner.getTuckshopWarehouse(branch, academicyear, sp_warehouse, mod, warehouse, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> subjectname, List<String> warehouse_id) {
                    Log.d("response data : ", isReceived + "***" + subjectname);
                    if (isReceived) {
                        warehouse_idList = warehouse_id;
                        subjectList = subjectname;
                    }
                }
            });

            // The spinner index maps into warehouse_idList, so this depends on the fetch callback
            // having filled that list. The chosen name is saved to the preference session.
            sp_warehouse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    warehouse = sp_warehouse.getSelectedItem().toString();
                    //set warehouse value to the global veriable
                    tuckShopStorePrefSession.setStoreWarehouse(warehouse);

                    wareid = warehouse_idList.get(i);

                    // A stored category name switches the category loader to "edit", so it
                    // preselects that category.
                    if (!tuckShopStorePrefSession.isStoreCategory().equals("")) {
                        category = tuckShopStorePrefSession.isStoreCategory();
                        mod = "edit";
                    }


                    commonSpinner.getTuckshopCategory(branch, academicyear, sp_category, mod,category,warehouse_idList.get(i) , new CommonTPResponseListener() {
                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> subjectname, List<String> category) {
                            Log.d("response data : ", isReceived + "***" + subjectname);
                            if (isReceived) {
                                category_idlist = category;
                                categoryList = subjectname;
                                rel_all_count.setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            // Index i maps into both categoryList and category_idlist from the category fetch. The
            // chosen name is saved, so the next load preselects it.
            sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    category = categoryList.get(i);

                    //set category value to the global veriable
                    tuckShopStorePrefSession.setStoreCategory(category);
                    //get category id and store as global value
                    categoryid = category_idlist.get(i);
                    //call get item function only when category is not equals to select category
                    if(!category.equals("Select Category")) {
                        //fetch items of the selected category
                        getitem(categoryid, wareid, "");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {
            CommonDialogs.showNetworkErrorDialog(getActivity());
        }


    }


    /*To get item details based on category , warehouse */
    private void getitem(final String categoryid, final String wareid, final String searchkey){
        // Fetches items in two steps. getConfiguratorData first refreshes the payment flags and
        // settings for the warehouse. getTuckShopitems then loads items with the value the
        // configuration listener returns: is_over_all_search, or "0" when configuration fails.
        // Each response raises count by 10 and, if the data is non-null, rebuilds the grid with
        // the pending keytoadd.
        this.getConfiguratorData(wareid, new CommonUsernameResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, String username) {
                if(isReceived){
                    commonApis.getTuckShopitems(rv_category_item, categoryid, wareid, searchkey,itemcode, lin_nodata,count,username, new CommonTuckDashboardResponseListener() {
                        @Override
                        public void oncategoryRecieved(Boolean isRecieved, List<TuckShopItem> data) {

                            tuckShopData = data;
                            count = count + 10;

                            if (tuckShopData != null) {
                                populateCategory(keytoadd);
                            }
                        }
                    });
                }else {
                    commonApis.getTuckShopitems(rv_category_item, categoryid, wareid, searchkey,itemcode, lin_nodata,count,"0", new CommonTuckDashboardResponseListener() {
                        @Override
                        public void oncategoryRecieved(Boolean isRecieved, List<TuckShopItem> data) {

                            tuckShopData = data;
                            count = count + 10;

                            if (tuckShopData != null) {
                                populateCategory(keytoadd);
                            }
                        }
                    });
                }
            }});
    }


    /*Show the fetched items in the category list */
    public void populateCategory(int keyToBeadded) {
        // The field is zeroed so a key offset applies once; the adapter gets the argument.
        this.keytoadd = 0;

        search_count.setText(tuckShopData.size() + "");
        // A new adapter is built on each call and given the cart views, the cart list, the search
        // view and the current search settings.
        adapter = new AdminTuckShophelperAdapter(this, getContext(), "category", tuckShopData, tuckShopData.size(), this,
                this, rv_card_item, cardAdapter, cardwithcount, searchView, carddatalist, searchkey, is_over_all_search, keyToBeadded, is_update_current);
        rv_category_item.setAdapter(adapter);
    }

    /**
     * Same adapter as above, attached to the given recycler for the shortcut dialog. Unlike the
     * other overload, it does not zero keytoadd.
     */
    public void populateCategory(RecyclerView rv_cart_item, int keyToBeadded) {
        search_count.setText(tuckShopData.size() + "");
        adapter = new AdminTuckShophelperAdapter(this, getContext(), "category", tuckShopData, tuckShopData.size(), this,
                this, rv_card_item, cardAdapter, cardwithcount, searchView, carddatalist, searchkey, is_over_all_search, keyToBeadded , is_update_current);
        rv_cart_item.setAdapter(adapter);
    }

    /**
     * Swipe actions on cart rows: a left swipe adds one, and a right swipe removes one or drops
     * the row when its count is 1 or less. The swipe position indexes both carddatalist and
     * checkoutArray, so both lists must be in the same order. notifyItemChanged redraws the row so
     * it returns to place instead of staying swiped away.
     */
    private void initSwipe() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                if (direction == ItemTouchHelper.LEFT) {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    // A missing inventory_control counts as "1", so stock is checked by default.
                    // With qtyAvailable "5" and a count of 5 the check fails and "Product Not
                    // Available" is shown; with a count of 4 the item goes to 5.
                    String inventory_control = CommonValidation.getNonNullStringCustom(carddatalist.get(pos).getInventory_control(), "1");
                    if (inventory_control.equalsIgnoreCase("1")) {
                        if (Integer.parseInt(CommonValidation.getNonNullStringCustom(carddatalist.get(pos).getQtyAvailable(), "0")) > checkoutArray.get(pos).getCount()) {
                            cardAdapter.increaseItem(pos);
                            cardAdapter.notifyItemChanged(pos);
                        } else {
                            Toast.makeText(context, "Product Not Available ", Toast.LENGTH_SHORT).show();
                            cardAdapter.notifyItemChanged(pos);
                        }
                    } else {
                        cardAdapter.increaseItem(pos);
                        cardAdapter.notifyItemChanged(pos);
                    }

                } else {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    // A count of 1 or less removes the row through the cart adapter rather than
                    // taking it to 0.
                    if (checkoutArray.get(pos).getCount() <= 1) {
                        cardAdapter.removeItem(pos);

                    } else {
                        cardAdapter.decreaseitem(pos);
                    }
                    cardAdapter.notifyItemChanged(pos);
                }
            }

            // Draws a white background under the moving row and an icon inside it. The icon box is
            // measured in thirds of the row height, and the base call at the end moves the row
            // itself.
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 3;

                    // Right swipe: the background runs from the row's left edge to dX. For a row
                    // 90 px high a third is 30, so the icon spans 30 to 60 px from the left and
                    // sits 30 px in from top and bottom.
                    if (dX > 0) {
                        p.setColor(Color.parseColor("#FFFFFF"));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_desc);
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 2 * width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    } else if (dX < 0) {
                        // A left swipe mirrors this from the right edge, with dX negative.
                        p.setColor(Color.parseColor("#FFFFFF"));
                        RectF background = new RectF(dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_desc);
                        RectF icon_dest = new RectF((float) itemView.getRight(), (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    }
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rv_card_item);
    }

    /**
     * Second helper on the same cart list. It draws a green background and icon, and its swipe
     * handlers only pass the item id to CommonValidation.isNull.
     */
    private void initSwipeCompleted() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                if (direction == ItemTouchHelper.LEFT) {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    CommonValidation.isNull(checkoutArray.get(pos).getId());

                } else {
                    int pos = viewHolder.getAbsoluteAdapterPosition();
                    CommonValidation.isNull(checkoutArray.get(pos).getId());
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 3;

                    if (dX > 0) {
                        p.setColor(Color.parseColor("#388E3C"));
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_desc);
                        // The icon box here is three thirds wide: for a row 90 px high it runs
                        // from 30 to 120 px from the left.
                        RectF icon_dest = new RectF((float) itemView.getLeft() + width, (float) itemView.getTop() + width, (float) itemView.getLeft() + 4 * width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    } else if (dX < 0) {
                        p.setColor(Color.parseColor("#388E3C"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_desc);
                        RectF icon_dest = new RectF((float) itemView.getRight(), (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    }
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rv_card_item);
    }

    /**
     * Stores the size chosen in a popup on the item adapter, which must already exist.
     */
    @Override
    public void onSelectSize(int sizePos) {
        adapter.sizepos = sizePos;
    }

    /**
     * Receives the final cart list from the cart adapter. With a buyer list loaded, an empty cart
     * deletes the temporary Firebase cart, hides the clear icon and shows the welcome image on a
     * connected display. A non-empty cart is mirrored to Firebase under the selected buyer's name
     * and class.
     */
    @Override
    public void cardListFinal(List<TuckShopItem> datalist, String checkoutmode) {
        carddatalist = datalist;
        if (userdatalist!=null) {
            if (datalist.size() <= 0) {
                ClearStoreInFirebase(tuck_barcode);
                ic_clear_all.setVisibility(View.GONE);
                if (isdoublescreen) {
                    JSONObject cjson = null;
                    try {
                        cjson = new JSONObject();
                        cjson.put("dataModel", "SHOW_IMG_WELCOME");
                        cjson.put("data", "gaolulin");
                        mDSKernel.sendCMD(SF.DSD_PACKNAME, cjson.toString(), -1L, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ic_clear_all.setVisibility(View.VISIBLE);
                if (userdatalist.size() > 0) {
                    String first_name = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getFirstname(), "");
                    String last_name = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getLastname(), "");
                    String name = first_name + " " + last_name;
                    OrderStoreInFirebase(carddatalist, order_id, userdatalist.get(userposition).getSPic(), tuck_barcode, name, classdiv);
                }
            }
        }

    }

    /**
     * Updates the cart and totals after a quantity change. When report_with_selling_price is "1",
     * the item's own count is used: an item already in the cart by id has its count raised by one;
     * otherwise it is added and the totals grow. Otherwise the price is looked up in tuckShopData
     * by id. cc acts as a change: cc times the price is added to totalprice and cc to the badge
     * count, so a negative cc lowers both.
     */
    @Override
    public void onQuantityChange(String code, int cc, float totalprice, TuckShopItem data, int position,String report_with_selling_price) {
        TuckShopItem datalist = data;
        String itemcode = code;
        String issize = report_with_selling_price;
        if (issize.equalsIgnoreCase("1")) {
            cc = datalist.getCount(); // the typed quantity, which the size popup stores in the item
            // The scan breaks on the first id match with flag set to true; if no entry matches,
            // the last mismatch leaves flag false.
            if (checkoutArray.size() > 0) {
                for (int i = 0; i < checkoutArray.size(); i++) {
                    if (checkoutArray.get(i).getId().equals(itemcode)) {
                        int count1 = checkoutArray.get(i).getCount();
                        checkoutArray.get(i).setCount(count1 + 1);
                        flag = true;
                        break;
                    } else {
                        flag = false;
                    }
                }
                if (!flag) {
                    float totalmrrp = Float.parseFloat(CommonValidation.getNonNullStringCustom(datalist.getMrp(), "0"));
                    this.totalprice = this.totalprice + (cc * totalmrrp);
                    // Reads the badge text as an integer, so the options menu must have bound
                    // tv_badge_count and its text must be a whole number.
                    totalcount = Integer.parseInt(tv_badge_count.getText().toString()) + cc;
                    if (datalist.getCount() > 0) {
                        if (!checkoutArray.contains(datalist)) {
                            checkoutArray.add(datalist);
                        }
                    } else {
                        checkoutArray.remove(datalist);
                    }
                }
                // An empty cart gets a new AdminTuckCardAdapter on rv_card_item, and a non-empty
                // one refreshes the existing adapter. If that refresh throws, for example when no
                // adapter exists yet, a new adapter is created instead.
                try {
                    if (checkoutArray.size() == 0) {
                        cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                        rv_card_item.setAdapter(cardAdapter);
                    } else {
                        cardAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                    rv_card_item.setAdapter(cardAdapter);
                }
            } else {
                float totalmrrp = Float.parseFloat(CommonValidation.getNonNullStringCustom(datalist.getMrp(), "0"));

                this.totalprice = this.totalprice + (cc * totalmrrp);
                totalcount = Integer.parseInt(tv_badge_count.getText().toString()) + cc;
                if (datalist.getCount() > 0) {
                    if (!checkoutArray.contains(datalist)) {
                        checkoutArray.add(datalist);
                    }
                } else {
                    checkoutArray.remove(datalist);
                }
                try {
                    if (checkoutArray.size() == 0) {
                        cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                        rv_card_item.setAdapter(cardAdapter);
                    } else {
                        cardAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                    rv_card_item.setAdapter(cardAdapter);
                }
            }
        } else {
            for (int i = 0; i < tuckShopData.size(); i++) {
                if (tuckShopData.get(i).getId().equals(itemcode)) {
                    float totalmrrp = Float.parseFloat(CommonValidation.getNonNullStringCustom(tuckShopData.get(i).getMrp(), "0"));
                    this.totalprice = this.totalprice + (cc * totalmrrp);
                    totalcount = Integer.parseInt(tv_badge_count.getText().toString()) + cc;
                    // Items whose count is 0 or less leave the cart. Others are added once, since
                    // contains prevents duplicates.
                    if (datalist.getCount() > 0) {
                        if (!checkoutArray.contains(datalist)) {
                            checkoutArray.add(datalist);
                        }
                    } else {
                        checkoutArray.remove(datalist);
                    }
                }
                try {
                    if (checkoutArray.size() == 0) {
                        cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                        rv_card_item.setAdapter(cardAdapter);
                    } else {
                        cardAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    cardAdapter = new AdminTuckCardAdapter(getContext(), "category", (AdminTuckCardAdapter.OnClickSize) this, checkoutArray, tv_item_total, tv_badge_count, price_txt, et_discount);
                    rv_card_item.setAdapter(cardAdapter);
                }
            }
        }


        // Worked example: badge "2", totalprice 40, price "15" and cc 2 give totalprice 70,
        // tv_item_total "70.00" and a badge of 4. With a discount of "5", price_txt shows "65.0".
        String form = String.format("%.2f", this.totalprice);
        tv_item_total.setText("" + form);

        float amount = this.totalprice;
        String discount = et_discount.getText().toString();
        float discountvalue = Float.parseFloat(CommonValidation.getNonNullStringCustom(discount, "0"));
        // The discount field value is subtracted from the amount; an empty field counts as 0.
        price_txt.setText("" + (amount - discountvalue));
        tv_badge_count.setText("" + totalcount);
        student_searchView.clearFocus();
    }



    /**
     * Inflates the toolbar menu and binds the cart badge and cart icon from the ic_card action
     * view. tv_badge_count stays null until this runs, and onQuantityChange and the print layouts
     * read it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        getActivity().getMenuInflater().inflate(R.menu.admin_tuckshop_activity_toolbar, menu);
        MenuItem menuItem = menu.findItem(R.id.ic_card);
        View actionView = menuItem.getActionView();
        menu.findItem(R.id.action_refresh);
        menu.findItem(R.id.action_settings);
        menu.findItem(R.id.action_item);
        menu.findItem(R.id.action_ware_history);
        tv_badge_count = (TextView) actionView.findViewById(R.id.tv_badge_count);
        cardwithcount = actionView.findViewById(R.id.cardwithcount);

        // Tapping the cart icon shows the cart panel lin3, which img_back or a finished order
        // hides on phones.
        cardwithcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lin3.setVisibility(View.VISIBLE);
            }
        });
        super.onCreateOptionsMenu(menu, menuInflater);
    }





    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Handles settings, item assignment, warehouse history, refresh and report. Item assignment
     * and history need a chosen warehouse. Refresh and report leave this screen with onBackPressed
     * before starting the next activity.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            OpenSetting();
        } else if (id == R.id.action_item) {
            if (wareid!=null) {
                Intent intent = new Intent(context, TuckshopItemAssignActivity.class);
                intent.putExtra("issearch", "yes");
                intent.putExtra("ware", wareid);
                intent.putExtra("cat_id", categoryid);
                intent.putExtra("warehouse", warehouse);
                intent.putExtra("category", category);
                intent.putExtra("is_update_current", is_update_current);
                startActivity(intent);
            }
        } else if (id == R.id.action_ware_history) {
            if (wareid!=null) {
                Intent intent = new Intent(context, TuckShopShowOrderActivity.class);
                intent.putExtra("issearch", "yes");
                intent.putExtra("ware", wareid);
                intent.putExtra("cat_id", categoryid);
                intent.putExtra("warehouse", warehouse);
                intent.putExtra("category", category);
                intent.putExtra("is_update_current", is_update_current);
                intent.putExtra("mode", "warehouse");
                startActivity(intent);
            }
        } else if (id == R.id.action_refresh) {
            Intent intent = new Intent(context, TuckupActivityDashboard.class);
            getActivity().onBackPressed();
            startActivity(intent);
        } else if (id == R.id.action_report) {
            Intent intent = new Intent(context, TuckshopReportActivity.class);
            intent.putExtra("ware", wareid);
            intent.putExtra("cat_id", categoryid);
            intent.putExtra("warehouse", warehouse);
            intent.putExtra("category", category);
            getActivity().onBackPressed();
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Decides how a buy proceeds. Without a buyer it asks for one. With fromPopup true or the
     * "don't show again" preference set, it picks min and max for the active payment mode, checks
     * the payable amount with isInRange, prints if configured and sends the order. Otherwise it
     * switches to cash and opens the cash confirmation popup, whose submit calls back here with
     * fromPopup true.
     */
    private void getSubmitCardDetailsWay(boolean fromPopup) {
        if (!tuck_barcode.trim().equalsIgnoreCase("")) {
            // The barcode check above runs before these parses, which matters because a buyer
            // reset leaves the balance text as a single space. Float.parseFloat trims surrounding
            // whitespace, so a balance shown as " 120" parses as 120.
            String selectedAmount = tv_balance.getText().toString();
            float selectedAmount1 = Float.parseFloat(selectedAmount);
            String productValue = price_txt.getText().toString();
            float productValue1 = Float.parseFloat(productValue);
            WelcomeSession welcomeSession = new WelcomeSession(context);
            if (fromPopup || welcomeSession.isdontshow()) {
                // Each mode reads its minimum from the limit lookup; "NA" becomes -1, meaning no
                // limit. If several flags are "1", a later mode's values overwrite the earlier
                // ones.
                if (iscash.equalsIgnoreCase("1")){
                    if (!CashMinlimit.equalsIgnoreCase("NA")){
                        min=Integer.parseInt(CommonValidation.getNonNullStringCustom(CashMinlimit,"0"));
                        max=CashMaxlimit;
                    }else {
                        min=-1;
                    }
                }
                if (ispost.equalsIgnoreCase("1")){
                    if (!PostpaidMinlimit.equalsIgnoreCase("NA")){
                        min=Integer.parseInt(CommonValidation.getNonNullStringCustom(PostpaidMinlimit,"0"));
                        max=PostpaidMaxlimit;
                    }else {
                        min=-1;
                    }
                }
                // Wallet payments also need the payable amount not to exceed the balance.
                // Otherwise "Balance too Low" is shown, the buy button is re-enabled and nothing
                // is sent.
                if (iswallet.equalsIgnoreCase("1")) {
                    String balance_txt = tv_balance.getText().toString();
                    if (!balance_txt.equalsIgnoreCase("0")) {
                        if (productValue1 <= selectedAmount1) {
                            if (!WalletMinLimit.equalsIgnoreCase("NA")){
                                min=Integer.parseInt(CommonValidation.getNonNullStringCustom(WalletMinLimit,"0"));
                                max=WalletMaxLimit;
                            }else {
                                min=-1;
                            }
                        } else {
                            rel_buy.setClickable(true);
                            CommonDialogs.showCommonDiloagWebView(context, "Tuckshop", "Balance too Low");
                            return;
                        }
                    } else {
                        rel_buy.setClickable(true);
                        CommonDialogs.showCommonDiloagWebView(context, "Tuckshop", "Balance too Low");
                        return;
                    }
                }
                if(isdynamic.equalsIgnoreCase("1")){}
                // With no payment mode active, the store limits are used.
                if (iscash.equalsIgnoreCase("0") && ispost.equalsIgnoreCase("0") &&  iswallet.equalsIgnoreCase("0") && isdynamic.equalsIgnoreCase("0")){
                    if (!StoreMinLimit.equalsIgnoreCase("NA")){
                        min=Integer.parseInt(CommonValidation.getNonNullStringCustom(StoreMinLimit,"0"));
                        max=StoreMaxLimit;
                    }else {
                        min=-1;
                    }
                }
                CommonValidation.getNonNullStringCustom(String.valueOf(min), "open");
                // -1 marks "no limit"
                if (min == -1){
                    min=0;
                    max=123344550;
                }
                // Example: with min 0 and max 200, a payable of 150 passes, while 250 shows the
                // limit message and re-enables the button. Printing runs inside this branch,
                // before the order is sent.
                if(isInRange(min, max, productValue1)){
                    if (checkoutArray != null) {
                        // The print layout is chosen by the configured template name, compared
                        // without regard to case; any other name prints nothing.
                        if ("template1".equalsIgnoreCase(print_template)) {
                            if (is_check_print.equalsIgnoreCase("1")) {
                                Printlayout1(context, carddatalist);
                            }
                        } else if ("template2".equalsIgnoreCase(print_template)) {
                            if (is_check_print.equalsIgnoreCase("1")) {
                                Printlayout2(context, carddatalist);
                            }
                        }
                        // Both branches run the same online check and submit.
                        if (CommonInternetChecker.isOnline(context)) {
                            getSubmitCardDetails();
                        } else {
                            CommonDialogs.showNetworkErrorDialog(context);
                        }
                    } else {
                        if (CommonInternetChecker.isOnline(context)) {
                            getSubmitCardDetails();
                        } else {
                            CommonDialogs.showNetworkErrorDialog(context);
                        }
                    }
                }else {
                    rel_buy.setClickable(true);
                    CommonDialogs.showCommonDiloagWebView(context, "Tuckshop", "You have exceeded your transaction limit");
                }
            } else {
                // Without the preference, the cash popup is shown instead of sending. The flags
                // are set to cash before the popup opens, and the popup's submit then sends with
                // those flags.
                if (userdatalist != null) {
                    iscash="1";isdynamic="0";iswallet="0";ispost="0";
                    String trimvalue=CommonValidation.getNonNullStringCustom(price_txt.getText().toString(),"0");
                    float tot=Float.parseFloat(trimvalue);
                    Showtuckshopcardview(context,"cash",userdatalist,userposition,tot);
                }
            }
            }else{
            rel_buy.setClickable(true);
            Toast.makeText(context, "Select At Least One User From Search ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the current order. It joins the cart into comma-separated lists, picks the buyer's
     * picture, computes the balance after a wallet payment and posts everything to SubmitTuckshop.
     * On success it clears the customer display, reloads items, writes the finished order to
     * Firebase for staff, refreshes maxid and resets buyer and cart. On error it re-enables buying
     * and reports out-of-stock items.
     */
    private void getSubmitCardDetails() {
        card_itemid_list = "";
        card_itemamount_list = "";
        card_itemquantity_list = "";
        String branchValue = userDataSQLite.getBranch();
        String adminuserType = userDataSQLite.getUsertype();
        String adminuserId = userDataSQLite.getUsername();
        item_name = new ArrayList<>();
        // The first item starts each list and later items append after a comma. Nulls become "0",
        // a default image path, "No Name" or "". Cart items with ids 3 and 8 and counts 2 and 1
        // give ItemId "3,8" and itemquantity "2,1".
        for (int i=0 ; i<carddatalist.size() ; i++){
            if (i==0){
                card_itemid_list = CommonValidation.getNonNullStringCustom(carddatalist.get(i).getId(),"0");
                card_itemamount_list = CommonValidation.getNonNullStringCustom(carddatalist.get(i).getMrp(),"0");
                card_itemquantity_list = carddatalist.get(i).getCount()+"";
                card_itempic_list = CommonValidation.getNonNullStringCustom(carddatalist.get(i).getImage(),"/Upload/default img/tuckshopdefault.jpg");
                card_itemname_list = CommonValidation.getNonNullStringCustom(carddatalist.get(i).getItemName(),"No Name");
                card_itemnote_list = CommonValidation.getNonNullStringCustom(carddatalist.get(i).getItemNote(),"");
            }else{
                card_itemid_list = card_itemid_list +","+ CommonValidation.getNonNullStringCustom(carddatalist.get(i).getId(),"0");
                card_itemamount_list = card_itemamount_list +","+ CommonValidation.getNonNullStringCustom(carddatalist.get(i).getMrp(),"0");
                card_itemquantity_list = card_itemquantity_list +","+ carddatalist.get(i).getCount();
                card_itempic_list = card_itempic_list + ","+CommonValidation.getNonNullStringCustom(carddatalist.get(i).getImage(),"/Upload/default img/tuckshopdefault.jpg");
                card_itemname_list=card_itemname_list+","+CommonValidation.getNonNullStringCustom(carddatalist.get(i).getItemName(),"No Name");
                card_itemnote_list = card_itemnote_list +","+ CommonValidation.getNonNullStringCustom(carddatalist.get(i).getItemNote(),"");
            }
        }
        // Buyers with a class use the student picture field; others use the general picture field.
        String studentsectionval = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getClass_(),"");
        if (!studentsectionval.equalsIgnoreCase("")){
            userpic = userdatalist.get(userposition).getSPic();
        }else {
            userpic = userdatalist.get(userposition).getPic();
        }
        // A local progress dialog, separate from the field of the same name.
        ProgressDialog progressDialog = new ProgressDialog(context);
        CommonProgressDialog.showProgressDialog(progressDialog,"Please wait for next Order");
        String base_url_new = AppConfig.resr_api_tuckshop+"SubmitTuckshop/";
        Retrofit retrofit =CommonNetworking.getRetroClient(context,base_url_new,false);
        float selectedAmount1 = Float.parseFloat(CommonValidation.getNonNullStringCustom(tv_balance.getText().toString(),"0"));
        float productValue1 =Float.parseFloat(CommonValidation.getNonNullStringCustom(price_txt.getText().toString(),"0"));
        // Only wallet payments lower the balance: a balance of 200 and a payable of 65 give 135.
        float deduct_balance = selectedAmount1;
        if (iswallet.equalsIgnoreCase("1")){
            deduct_balance = deduct_balance - productValue1;
        }
        CommonApiInterface commonApiInterface = retrofit.create(CommonApiInterface.class);
        Map<String,String> ta1 = new HashMap<String,String>();
        ta1.put("requestfrom",AppConfig.requestfrom);
        ta1.put("branch",branchValue);
        ta1.put("mobileos",AppConfig.Android);
        ta1.put("username",adminuserId);
        ta1.put("warehouseid",wareid);
        ta1.put("warehousename",warehouse);
        ta1.put("categoryid",categoryid);
        ta1.put("ItemId",card_itemid_list);
        ta1.put("itemamount",card_itemamount_list);
        ta1.put("itemquantity",card_itemquantity_list);
        ta1.put("tuck_usertype",tuck_usertype);
        ta1.put("barcode",tuck_barcode);
        ta1.put("rfid",rfid);
        ta1.put("cashamount",iscash);
        ta1.put("walletamount",iswallet);
        ta1.put("dynamicamount",isdynamic);
        ta1.put("postpaidamount",ispost);
        ta1.put("tuck_name",CommonValidation.getNonNullStringCustom(tv_name.getText().toString(),"0"));
        ta1.put("pic",userpic);
        ta1.put("quantity",CommonValidation.getNonNullStringCustom(checkoutArray.size()+"","0"));
        ta1.put("subtotalamount",CommonValidation.getNonNullStringCustom(tv_item_total.getText().toString(),"0"));
        ta1.put("discountamount",CommonValidation.getNonNullStringCustom(et_discount.getText().toString(),"0"));
        ta1.put("totalamount",CommonValidation.getNonNullStringCustom(price_txt.getText().toString(),"0"));
        ta1.put("print",is_print);
        ta1.put("note",card_itemnote_list);
        ta1.put("onestep",one_StepsProcess);
        ta1.put("count",tv_badge_count.getText().toString());
        ta1.put("department",department);
        ta1.put("usertype",adminuserType);
        ta1.put("name",name);
        // With one-step payment "0", the original balance goes as totalbalance and isComplete is
        // "0". With "1", the deducted balance is sent, isComplete is "1" and selectedAmount1 takes
        // the deducted value, which finalDeduct_balance then carries into the staff Firebase
        // record.
        if (one_StepsProcess.equalsIgnoreCase("0")){
            ta1.put("totalbalance",selectedAmount1+"");
            ta1.put("isComplete","0");
        }else {
            if (one_StepsProcess.equalsIgnoreCase("1")) {
                ta1.put("totalbalance",deduct_balance+"");
                ta1.put("isComplete","1");
            }
            selectedAmount1=deduct_balance;
        }
        // Next order number: with maxid 41 the request sends "42".
        ta1.put("order_id",String.valueOf(maxid + 1));
        if (is_update_current.equalsIgnoreCase("1")){
            String currentdate=CommonApis.getCurrentDate("yyyy/MM/dd");
            ta1.put("date",currentdate);
        }else {
            ta1.put("date",is_update_current);
        }
        // These come from the last limit lookup and stay null if none has run.
        ta1.put("updateflag",Updateflag);
        ta1.put("limithelper",Limithelper);
        ta1.put("walletid",Spentid);
        float finalDeduct_balance = selectedAmount1;
        commonApiInterface.getdatawithyear(ta1, academicyear).enqueue(new retrofit2.Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {
                // The progress dialog is dismissed one second after the response arrives.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                    }
                }, 1000);
                // The response body is read without a null check.
                Boolean error = response.body().getError();
                String result = response.body().getResult();
                if (error) {
                    rel_buy.setClickable(true);
                    // Out-of-stock errors name the first item in the returned list. "Change Order"
                    // restarts the dashboard, and "Ok" just closes the warning.
                    Boolean itemoutofstock = response.body().getItem_out_of_stock();
                    if(itemoutofstock){
                        List<TuckShopItem> taList = response.body().getTuckdatalist();
                        AlertDialog.Builder alertDialog = CommonDialogs.showCommonDialog(context, "Warning",taList.get(0).getItemName()+" is Out of Stock");
                        alertDialog.setNegativeButton("Change Order",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(context, TuckupActivityDashboard.class);
                                        getActivity().onBackPressed();
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.create().show();
                    }
                }else {
                    // Only a result of "Success", compared without regard to case, resets the
                    // screen; other results leave the cart and buyer as they are.
                    if (result.equalsIgnoreCase("Success")) {
                        rel_buy.setClickable(true);
                        //For Double Screen
                        if (isdoublescreen && mDSKernel != null) {
                            try {
                                JSONObject clear = new JSONObject();
                                clear.put("dataModel", "SHOW_IMG_WELCOME");
                                clear.put("data", "demo");
                                mDSKernel.sendCMD(SF.DSD_PACKNAME, clear.toString(), -1, null);
                                // The folder path is the external storage root plus a fixed folder
                                // name and the package name with dots replaced by underscores, so
                                // a.b.c becomes a_b_c. That path goes to
                                // UPacketFactory.remove_folders, and the packet is sent to the
                                // display.
                                String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HCService/" + context.getPackageName().replace(".", "_");
                                DataPacket dataPacket1 = UPacketFactory.remove_folders(DSKernel.getDSDPackageName(), folderPath, new ISendCallback() {
                                    @Override
                                    public void onSendSuccess(long l) {}
                                    @Override
                                    public void onSendFail(int i, String s) {}
                                    @Override
                                    public void onSendProcess(long l, long l1) {}
                                });
                                mDSKernel.sendCMD(dataPacket1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reloads the item grid for the same category and warehouse with an empty
                        // search key.
                        getitem(categoryid, wareid, "");
                        // In two-step mode the cashier sees a note that the order continues in a
                        // next step, and the display gets a message.
                        if (two_StepsProcess.equalsIgnoreCase("1")){
                            Toast.makeText(context, "Your order has been processed in next Step ", Toast.LENGTH_SHORT).show();
                            SecondscreenMeassge("One step Success");
                        }
                        // Order ids come from the response. order_id becomes the first argument of
                        // UserOrdertoStaff, which uses it as the Firebase key and the "id" value.
                        order_id = response.body().getOrder_id();
                        firebase_order_id = response.body().getMax_id();
                        String firstname = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getFirstname(),"");
                        String lastname = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getLastname(),"");
                        UserOrdertoStaff(order_id,firebase_order_id,userdatalist.get(userposition).getSPic(),firstname+" "+lastname, finalDeduct_balance,studentsectionval);
                        SecondscreenMeassge("Two  step Success");
                        // maxid is refreshed for the next order on the same working date.
                        if (is_update_current.equalsIgnoreCase("1")){
                            String currentdate=CommonApis.getCurrentDate("yyyy/MM/dd");
                            getMexIdfromDate(currentdate);
                        }else {
                            getMexIdfromDate(is_update_current);
                        }
                        student_searchView.requestFocus();
                        student_searchView.setQuery("", false);
                        frame_student_search.setVisibility(View.VISIBLE);
                        rel_details.setVisibility(View.GONE);
                        lin_limit.setVisibility(View.GONE);
                        rel_student_search.setVisibility(View.GONE);
                        // The temporary Firebase cart is deleted before tuck_barcode is blanked
                        // because it is keyed by that barcode.
                        ClearStoreInFirebase(tuck_barcode);
                        if (!CommonDialogs.isTablet(context)) {
                            if (!CommonDialogs.isDirectToTV(context)) {
                                lin3.setVisibility(View.GONE);
                            }
                        }
                        tuck_barcode = "";
                        rfid = "";
                        tuck_usertype="";
                        tv_balance.setText(" ");
                        tv_name.setText("");
                        // Counts are zeroed before the list is cleared, as in the clear-cart
                        // button.
                        for (int i = 0; i < checkoutArray.size(); i++) {
                            checkoutArray.get(i).setCount(0);
                        }
                        checkoutArray.clear();
                        if (cardAdapter != null) {
                            cardAdapter.ClearCardCount(checkoutArray);
                            cardAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            // A network failure keeps the cart, dismisses the progress dialog at once and
            // re-enables buying; timeouts add a slow-connection flash.
            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                rel_buy.setClickable(true);
                if (t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }



    /**
     * Loads payment limits for the selected buyer at the given warehouse and working date. It
     * resets the maxima and starts the same-day order check. From the first limits entry it then
     * fills the min strings, max values, limit text views, limitrange for the active mode and the
     * customer display. Any exception while handling the response, including a null body or an
     * empty list, shows a server error toast.
     */
    private void getStudentWalletLimit(final String wareid){
        WalletMaxLimit = 0;
        StoreMaxLimit = 0;
        CashMaxlimit = 0;
        PostpaidMaxlimit = 0;
        check_Second_Order("");
        final String branch = userDataSQLite.getBranch();
        userDataSQLite.getUsertype();
        final String username = userDataSQLite.getUsername();
                            AdminTuckShopApiResponse apiResponse = CommonNetworking.getRetroClient(context, "Wallet/getbarcodewiselimit/",false).create(AdminTuckShopApiResponse.class);
                            Map<String, String> params = new HashMap<>();
                            params.put("requestfrom", AppConfig.requestfrom);
                            params.put("branch", branch);
                            params.put("academicyear",academicyear);
                            params.put("mobileos", AppConfig.Android);
                            params.put("username", username);

                            if(is_update_current.equalsIgnoreCase("1")){
                                params.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));
                            }else{
                                params.put("date", is_update_current);
                            }


                            // The buyer is identified by tuck_barcode, which afterClick sets
                            // before calling this.
                            params.put("barcode", tuck_barcode);
                            params.put("warehouseID", wareid);

                            Log.d("warehouseID warehouseID", "" + params);
                            retrofit2.Call<TuckShopJSONResponse> call = apiResponse.getdata(params);
                            call.enqueue(new retrofit2.Callback<TuckShopJSONResponse>() {
                                @Override
                                public void onResponse(retrofit2.Call<TuckShopJSONResponse> call, retrofit2.Response<TuckShopJSONResponse> response) {

                                    try {
                                        if (!response.body().getError()) {

                                            List<TuckWalletItemdata> getdata = response.body().getLimitsdata();

                                            // Minima stay strings because "NA" marks no limit.
                                            // Maxima are copied only when present, so a missing
                                            // one keeps the 0 set at the top.
                                            limit_type = CommonValidation.getNonNullStringCustom(getdata.get(0).getLimit_type(), "No Limit");
                                            WalletMinLimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getWalletMinLimit(), "0");
                                            if(getdata.get(0).getWalletMaxLimit() != null ) {
                                                WalletMaxLimit = getdata.get(0).getWalletMaxLimit();
                                            }
                                            CashMinlimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getCashMinlimit(), "0");
                                            if(getdata.get(0).getCashMaxlimit() != null ) {
                                                CashMaxlimit = getdata.get(0).getCashMaxlimit();
                                            }
                                            PostpaidMinlimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getPostpaidMinlimit(), "0");
                                            if(getdata.get(0).getPostpaidMaxlimit() != null ) {
                                                PostpaidMaxlimit = getdata.get(0).getPostpaidMaxlimit();
                                            }

                                            Spentid= CommonValidation.getNonNullStringCustom(getdata.get(0).getSpentid(), "0");
                                            Updateflag= CommonValidation.getNonNullStringCustom(getdata.get(0).getUpdateflag(), "0");
                                            Limithelper= CommonValidation.getNonNullStringCustom(getdata.get(0).getLimithelper(), "0");

                                            lin_limit.setVisibility(View.VISIBLE);
                                            // Maxima are shown as float text: a cash maximum of
                                            // 150 shows "150.0", which limitrange then copies for
                                            // the active mode.
                                            tv_cash_limit.setText(""+CashMaxlimit);
                                            tv_post_limit.setText(""+PostpaidMaxlimit);
                                            tv_wallet_limit.setText(""+WalletMaxLimit);

                                                    // take the limit of the active payment mode
                                                    if (iscash.equalsIgnoreCase("1")){
                                                        limitrange = CommonValidation.getNonNullStringCustom(tv_cash_limit.getText().toString(),"0");
                                                    }else if (iswallet.equalsIgnoreCase("1")){
                                                        limitrange = CommonValidation.getNonNullStringCustom(tv_wallet_limit.getText().toString(),"0");
                                                    }else if (ispost.equalsIgnoreCase("1")){
                                                        limitrange = CommonValidation.getNonNullStringCustom(tv_post_limit.getText().toString(), "0");
                                                    }else if (isdynamic.equalsIgnoreCase("1")){
                                                        limitrange = "0";
                                                    }

                                            // A connected display gets the cart refreshed with the
                                            // new limit values.
                                            if (mDSKernel != null && mDSKernel.isConnected()) {
                                                HashMap<String, String> cartMap = new HashMap<>();
                                                cartMap.put("id", order_id);
                                                DualScreenDataPass(cartMap, carddatalist);
                                            }
                                        }
                                    }catch (Exception e){
                                        CommonToast.serverErrorToast(context);
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onFailure(retrofit2.Call<TuckShopJSONResponse> call, Throwable t) {
                                    Log.d("Error", String.valueOf(t.getMessage()));
                                    CommonToast.somethingWentWrong(context);
                                    if (t instanceof SocketTimeoutException) {
                                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                                    }
                                }
                            });

    }


    /**
     * Looks up a buyer by RFID and loads their limits in one request. The response holds both the
     * buyer list and the limits. The first buyer is selected at once, its barcode, type, balance,
     * name and picture are shown, and the limit fields are filled as in getStudentWalletLimit.
     */
    private void getStudentLimitFromRfid(final String rfid){
        WalletMaxLimit = 0;
        StoreMaxLimit = 0;
        CashMaxlimit = 0;
        PostpaidMaxlimit = 0;
        final String branch = userDataSQLite.getBranch();
        userDataSQLite.getUsertype();
        final String username = userDataSQLite.getUsername();
        AdminTuckShopApiResponse apiResponse = CommonNetworking.getRetroClient(context, "Wallet/getbarcodewiselimitWithRFID/",false).create(AdminTuckShopApiResponse.class);
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear",academicyear);
        params.put("mobileos", AppConfig.Android);
        params.put("username", username);
        // Class filter from the settings. hostel is sent as "no" for day scholars only and "yes"
        // for boarders only, and is left out when both or neither are set.
        params.put("classlist", select_class);

        if(is_day_scholer.equalsIgnoreCase("1") && is_boarder.equalsIgnoreCase("0")){
            params.put("hostel","no");
        }else if(is_boarder.equalsIgnoreCase("1") && is_day_scholer.equalsIgnoreCase("0")){
            params.put("hostel","yes");
        }


        if(is_update_current.equalsIgnoreCase("1")){
            params.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));
        }else{
            params.put("date", is_update_current);
        }


        params.put("rfid", rfid);

        Log.d("warehouseID warehouseID", "" + params);
        retrofit2.Call<TuckShopJSONResponse> call = apiResponse.getdata(params);
        call.enqueue(new retrofit2.Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(retrofit2.Call<TuckShopJSONResponse> call, retrofit2.Response<TuckShopJSONResponse> response) {

                    // A null body or an error flag leaves the screen unchanged.
                    if (response.body() != null && !response.body().getError()) {

                        List<TuckWalletItemdata> getdata = response.body().getLimitsdata();
                        userdatalist = response.body().getLimitsdataadv();
                        userposition = 0;


                        item_name = new ArrayList<>();

                        if (userdatalist != null) {
                            rel_search_hide_unhide.setVisibility(View.VISIBLE);
                            for (int i = 0; i < userdatalist.size(); i++) {
                                item_name.add(userdatalist.get(i).getFirstname() + userdatalist.get(i).getLastname());
                            }
                            rel_search_hide_unhide.setVisibility(View.GONE);
                            frame_student_search.setVisibility(View.GONE);
                            // The first buyer is taken as the selection; userposition was set to 0
                            // above to match.
                            tuck_barcode = CommonValidation.getNonNullStringCustom(userdatalist.get(0).getBarcode(),"");
                            tuck_usertype = CommonValidation.getNonNullStringCustom(userdatalist.get(0).getUsertype(),"");
                            tv_balance.setText(" "+CommonValidation.getNonNullStringCustom(userdatalist.get(0).getBalance(),"0"));
                            tv_name.setText(userdatalist.get(0).getFirstname() + " " + userdatalist.get(0).getLastname() + " ("+userdatalist.get(0).getClass_()+")");
                            rel_details.setVisibility(View.VISIBLE);
                            rel_student_search.setVisibility(View.GONE);

                            String Class_name = CommonValidation.getNonNullStringCustom(userdatalist.get(0).getClass_(), "");
                            CommonValidation.getNonNullStringCustom(userdatalist.get(0).getBarcode(), "");

                            // min and max are zeroed here; getSubmitCardDetailsWay picks them
                            // again before its check.
                            min = 0;
                            max = 0;

                                if (Class_name.equalsIgnoreCase("")) {
                                    CommonPicasso.showImageWithPicasso(
                                            context
                                            , profilePic
                                            , userdatalist.get(0).getPic(), 50
                                            , 50, CommonPicasso.user);
                                } else {
                                    CommonPicasso.showImageWithPicasso(
                                            context
                                            , profilePic
                                            , userdatalist.get(0).getSPic(), 50
                                            , 50, CommonPicasso.user);
                                }



                            // The limits list must have at least one entry here, because get(0) is
                            // read directly.
                            limit_type = CommonValidation.getNonNullStringCustom(getdata.get(0).getLimit_type(), "No Limit");
                            WalletMinLimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getWalletMinLimit(), "0");
                            if(getdata.get(0).getWalletMaxLimit() != null ) {
                                WalletMaxLimit = getdata.get(0).getWalletMaxLimit();
                            }
                            CashMinlimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getCashMinlimit(), "0");
                            if(getdata.get(0).getCashMaxlimit() != null ) {
                                CashMaxlimit = getdata.get(0).getCashMaxlimit();
                            }
                            PostpaidMinlimit = CommonValidation.getNonNullStringCustom(getdata.get(0).getPostpaidMinlimit(), "0");
                            if(getdata.get(0).getPostpaidMaxlimit() != null ) {
                                PostpaidMaxlimit = getdata.get(0).getPostpaidMaxlimit();
                            }

                            Spentid= CommonValidation.getNonNullStringCustom(getdata.get(0).getSpentid(), "0");
                            Updateflag= CommonValidation.getNonNullStringCustom(getdata.get(0).getUpdateflag(), "0");
                            Limithelper= CommonValidation.getNonNullStringCustom(getdata.get(0).getLimithelper(), "0");

                            lin_limit.setVisibility(View.VISIBLE);
                            tv_cash_limit.setText(""+CashMaxlimit);
                            tv_post_limit.setText(""+PostpaidMaxlimit);
                            tv_wallet_limit.setText(""+WalletMaxLimit);

                            // take the limit of the active payment mode
                            if (iscash.equalsIgnoreCase("1")){
                                limitrange = CommonValidation.getNonNullStringCustom(tv_cash_limit.getText().toString(),"0");
                            }else if (iswallet.equalsIgnoreCase("1")){
                                limitrange = CommonValidation.getNonNullStringCustom(tv_wallet_limit.getText().toString(),"0");
                            }else if (ispost.equalsIgnoreCase("1")){
                                limitrange = CommonValidation.getNonNullStringCustom(tv_post_limit.getText().toString(), "0");
                            }else if (isdynamic.equalsIgnoreCase("1")){
                                limitrange = "0";
                            }

                            if (mDSKernel != null && mDSKernel.isConnected()) {
                                HashMap<String, String> cartMap = new HashMap<>();
                                cartMap.put("id", order_id);
                                DualScreenDataPass(cartMap, carddatalist);
                            }
                        }
                    }
            }
            @Override
            public void onFailure(retrofit2.Call<TuckShopJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Loads the warehouse configuration and tells the listener when done. With data, it resets and
     * re-highlights the payment buttons, copies every setting from the first entry into the fields
     * and sets the title with the working date and class list. It then calls back with
     * is_over_all_search, fetches maxid and may show the date alert. An empty list calls back with
     * true and "0"; a failure calls back with false and "".
     */
    private void getConfiguratorData(String wareid, final CommonUsernameResponseListener usernameResponseListener) {

        String branch = userDataSQLite.getBranch();
        userDataSQLite.getUsertype();
        String username = userDataSQLite.getUsername();

        String Url = AppConfig.resr_api_tuckshop + "gettuckshopconfiguratordata/";
        AdminTuckShopApiResponse tuckshopApiResponse =
                CommonNetworking.getRetroClient(context, Url, false)
                        .create(AdminTuckShopApiResponse.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("mobileos", AppConfig.Android);
        map.put("username", username);
        map.put("warehouse_id", wareid);
        tuckshopApiResponse.getdata(map).enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                List<TuckShopItem> configuratordata = response.body().getResult();
                if (configuratordata.size() > 0) {

                    // Flags and highlights are reset first, so no mode from a previous warehouse
                    // stays active.
                    iscash = "0";
                    isdynamic = "0";
                    iswallet = "0";
                    ispost = "0";
                    ch_cash.setBackgroundResource(R.drawable.rect_small_light_blue);
                    ch_wallet.setBackgroundResource(R.drawable.rect_small_light_blue);
                    ch_post.setBackgroundResource(R.drawable.rect_small_light_blue);
                    ch_dynamic.setBackgroundResource(R.drawable.rect_small_light_blue);
                    // Missing values fall back to defaults: payment and option flags to "0", the
                    // print template to "template1" and the working date to "1" for today.
                    iscash = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getCashcheck(), "0");
                    iswallet = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getWalletcheck(), "0");
                    ispost = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getPostpaidcheck(), "0");
                    isdynamic = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getDynamiccheck(), "0");
                    is_over_all_search = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getOverAllSearch(), "0");
                    is_retrict_limit = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getRestrictLimit(), "0");
                    is_one_step_pay = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getOneStepPayment(), "0");
                    is_two_step_pay = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getTwoStepPayment(), "0");
                    is_day_scholer = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getIs_day_scholer(), "0");
                    is_boarder = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getIs_day_boarder(), "0");
                    one_StepsProcess = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getOneStepPayment(), "0");
                    two_StepsProcess = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getTwoStepPayment(), "0");
                    print_template = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getPrintTemplate(), "template1");
                    is_check_print = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getPrintcheck(), "0");
                    is_update_current = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getCurrentDateRange(), "1");
                    select_class = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getClass_list(), "0");
                    select_desg = CommonValidation.getNonNullStringCustom(configuratordata.get(0).getDesg_list(), "template1");
                    if (is_update_current.equalsIgnoreCase("1")) {
                        getActivity().setTitle("TuckShop ( " + CommonApis.getCurrentDate("yyyy/MM/dd") + " ) " + select_class);
                    } else {
                        getActivity().setTitle("TuckShop ( " + is_update_current + " ) " + select_class);
                    }
                    // The listener runs here, before maxid is requested, so getitem's item request
                    // starts ahead of the maxid request.
                    usernameResponseListener.onResponseReceived(true, is_over_all_search);
                    if (is_update_current.equalsIgnoreCase("1")) {
                        getActivity().setTitle("TuckShop ( " + CommonApis.getCurrentDate("yyyy/MM/dd") + " ) " + select_class);
                        getMexIdfromDate(CommonApis.getCurrentDate("yyyy/MM/dd"));
                    } else {
                        // A past working date brings up the date alert unless the cashier has
                        // already answered "Yes" in this fragment.
                        if (donotShowAlert) {
                            CurrentDateCheckAlert();
                        }
                        getActivity().setTitle("TuckShop ( " + is_update_current + " ) " + select_class);
                        getMexIdfromDate(is_update_current);
                    }
                    // The first active mode in the order cash, wallet, post, dynamic gets the
                    // highlight and sets limitrange; dynamic sets it to "0".
                    if (iscash.equalsIgnoreCase("1")) {
                        ch_cash.setBackgroundResource(R.drawable.rect_small_orange);
                        limitrange = CommonValidation.getNonNullStringCustom(tv_cash_limit.getText().toString(), "0");
                    } else if (iswallet.equalsIgnoreCase("1")) {
                        limitrange = CommonValidation.getNonNullStringCustom(tv_wallet_limit.getText().toString(), "0");
                        ch_wallet.setBackgroundResource(R.drawable.rect_small_orange);
                    } else if (ispost.equalsIgnoreCase("1")) {
                        limitrange = CommonValidation.getNonNullStringCustom(tv_post_limit.getText().toString(), "0");
                        ch_post.setBackgroundResource(R.drawable.rect_small_orange);
                    } else if (isdynamic.equalsIgnoreCase("1")) {
                        limitrange = "0";
                        ch_dynamic.setBackgroundResource(R.drawable.rect_small_orange);

                    }
                } else {
                    usernameResponseListener.onResponseReceived(true, "0");

                }

            }

            @Override
            public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {

                Log.d("Error", String.valueOf(t.getMessage()));
                usernameResponseListener.onResponseReceived(false, "");


                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });


    }

    /**
     * Asks whether to keep a non-current working date, and the dialog cannot be cancelled. The
     * positive button, labelled "No", saves CurrentDateRange "1" through SetTuckShopConfigSetting
     * and restarts the dashboard. The negative button, labelled "Yes", keeps the date and sets
     * donotShowAlert to false, so the alert does not show again.
     */
    private void CurrentDateCheckAlert() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Date Alert").setMessage(R.string.current_date);
        TextView t1 = new TextView(context);
        builder.setPositiveButton("No ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {

                Map<String, String> map = new HashMap<>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("Branch", branch);
                map.put("mobileos", AppConfig.Android);
                map.put("WearhouseId", wareid);
                map.put("CategoryId", categoryid);
                map.put("CurrentDateRange", "1");

                CommonDialogs.SetTuckShopConfigSetting(true, context, map, new CommonUsernameResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, String response) {
                        if (isReceived) {
                            if (response.equalsIgnoreCase("success")) {
                                Intent it = new Intent(context, TuckupActivityDashboard.class);
                                getActivity().onBackPressed();
                                startActivity(it);

                            }
                            dialog.dismiss();
                        }
                    }
                });

            }
        });
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                donotShowAlert = false;
                dialog.dismiss();
            }
        });
        AlertDialog levelDialog = builder.create();
        levelDialog.show();

    }

    /**
     * Fetches the highest order number for a date into maxid, parsing the order id text as an
     * integer. An error response sets it to 1, and a successful but empty list leaves the old
     * value.
     */
    private void getMexIdfromDate(String date) {

        String branch = userDataSQLite.getBranch();
        userDataSQLite.getUsertype();
        String username = userDataSQLite.getUsername();
        String Url = AppConfig.resr_api_tuckshop + "Getmaxorderid/";
        AdminTuckShopApiResponse tuckshopApiResponse =
                CommonNetworking.getRetroClient(context, Url, false)
                        .create(AdminTuckShopApiResponse.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("mobileos", AppConfig.Android);
        map.put("username", username);
        map.put("date", date);
        tuckshopApiResponse.getdata(map).enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                if (!response.body().getError()) {
                    List<TuckShopItem> configuratordata = response.body().getMaxorderid_list();
                    if (configuratordata.size() > 0) {
                        maxid = Integer.parseInt(configuratordata.get(0).getOrder_id());
                    }
                } else {
                    maxid = 1;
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
     * Shows the payment confirmation popup for the selected buyer. Cash shows the amount due, a
     * change calculator, a submit button and a "don't show again" box. Post and wallet show the
     * buyer's picture, barcode image and number and the amount, and the wallet panel also shows
     * the balance. The school logo is loaded into both card panels.
     */
    public void Showtuckshopcardview(Context context, String paymentmethod, List<AdminStudentsData> userNamesList, int position, final float toatalprice) {
        SchoolSQLiteHandler db = new SchoolSQLiteHandler(context);
        View alertLayout = LayoutInflater.from(context).inflate(R.layout.tuckshop_card_single_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(alertLayout);
        final AlertDialog alertDialog = builder.show();
        RelativeLayout rel_cash = (RelativeLayout) alertLayout.findViewById(R.id.rel_cash);
        RelativeLayout rel_post = (RelativeLayout) alertLayout.findViewById(R.id.rel_post);
        RelativeLayout rel_wallet = (RelativeLayout) alertLayout.findViewById(R.id.rel_wallet);
        TextView submit = (TextView) alertLayout.findViewById(R.id.submit);
        TextView cancel = (TextView) alertLayout.findViewById(R.id.cancel);
        ImageView img_post_user_pic = (ImageView) alertLayout.findViewById(R.id.ic_user_pic_post);
        ImageView img_post_barcode = (ImageView) alertLayout.findViewById(R.id.ic_barcode_post);
        ImageView img_post_logo_pic = (ImageView) alertLayout.findViewById(R.id.ic_school_logo_post);
        TextView tv_post_barcode = (TextView) alertLayout.findViewById(R.id.tv_barcode_post);
        TextView tv_post_dudction = (TextView) alertLayout.findViewById(R.id.tv_deduction_post);
        CheckBox isshow = (CheckBox) alertLayout.findViewById(R.id.isshow);
        ImageView img_wallet_user_pic = (ImageView) alertLayout.findViewById(R.id.ic_user_pic_wallet);
        ImageView img_wallet_barcode = (ImageView) alertLayout.findViewById(R.id.ic_barcode_wallet);
        ImageView img_wallet_logo_pic = (ImageView) alertLayout.findViewById(R.id.ic_school_logo_wallet);
        TextView tv_wallet_barcode = (TextView) alertLayout.findViewById(R.id.tv_barcode_wallet);
        TextView tv_wallet_dudction = (TextView) alertLayout.findViewById(R.id.tv_deduction_wallet);
        TextView tv_wallet_balance = (TextView) alertLayout.findViewById(R.id.tv_balance_wallet);
        // A non-empty class marks a student, whose picture comes from the student picture field.
        String want_show = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getClass_(), "");
        String barcodenum = CommonValidation.getNonNullStringCustom(userNamesList.get(position).getBarcode(), "");
        Map<String, String> schooldetails = new SchoolSQLiteHandler(context).getSchoolDetails();
        Set<String> schooldata = schooldetails.keySet();
        for (String person : schooldata) {
            String value = schooldetails.get(person);
            if (person.equalsIgnoreCase("logo")) {
                CommonPicasso.showImageWithPicasso(context, img_post_logo_pic, value, 60, 100, CommonPicasso.logo);
                CommonPicasso.showImageWithPicasso(context, img_wallet_logo_pic, value, 60, 100, CommonPicasso.logo);
            }
        }
        // Relative image path built from the buyer's barcode.
        String img_path = "./Upload/barcode-img/" + userNamesList.get(position).getBarcode() + ".png";
        if (paymentmethod.equalsIgnoreCase("cash")) {
            final WelcomeSession welcomeSession = new WelcomeSession(context);
            EditText ed_amt_taken = (EditText) alertLayout.findViewById(R.id.ed_amt_taken);
            TextView tot_amt = (TextView) alertLayout.findViewById(R.id.tot_amt);
            TextView tv_amt_return = (TextView) alertLayout.findViewById(R.id.tv_amt_return);
            ed_amt_taken.clearFocus();
            tot_amt.setText("" + toatalprice);
            ed_amt_taken.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Change equals cash taken minus amount due: 100 taken against 65 shows 35.0.
                    // An empty field counts as 0 and shows -65.0.
                    float ret_amt = Float.parseFloat(CommonValidation.getNonNullStringCustom(s.toString(), "0"));
                    float updatedamt = ret_amt - toatalprice;
                    tv_amt_return.setText("" + updatedamt);
                }
            });
            rel_cash.setVisibility(View.VISIBLE);
            rel_post.setVisibility(View.GONE);
            rel_wallet.setVisibility(View.GONE);
            // The box writes the "don't show" preference at once; when it is set,
            // getSubmitCardDetailsWay skips this popup for later buys.
            isshow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (isshow.isChecked()) {
                        welcomeSession.setpopupdontshow(true);
                    } else {
                        welcomeSession.setpopupdontshow(false);
                    }

                }
            });
            // Submit re-checks the cart and calls getSubmitCardDetailsWay with fromPopup true, so
            // the popup is not reopened. It closes the dialog either way.
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (carddatalist.size() > 0) {
                        getSubmitCardDetailsWay(true);
                    } else {
                        CommonDialogs.showCommonDiloagWebView(context, "TuckShop", "Select Minimum One Item From List");
                    }
                    alertDialog.dismiss();

                }
            });

        } else if (paymentmethod.equalsIgnoreCase("post")) {
            rel_cash.setVisibility(View.GONE);
            rel_post.setVisibility(View.VISIBLE);
            rel_wallet.setVisibility(View.GONE);
            // In the post path, userpic is set to the picture shown; getSubmitCardDetails sets it
            // again before sending.
            if (!want_show.equalsIgnoreCase("")) {
                userpic = userNamesList.get(position).getSPic();
                CommonPicasso.showImageWithPicasso(context, img_post_user_pic, userNamesList.get(position).getSPic(), 90, 90, CommonPicasso.user);
            } else {
                CommonPicasso.showImageWithPicasso(context, img_post_user_pic, userNamesList.get(position).getPic(), 90, 90, CommonPicasso.user);
                userpic = userNamesList.get(position).getPic();
            }

            CommonPicasso.showImageWithPicasso(context, img_post_barcode, img_path, 50, 50, CommonPicasso.longthin);
            tv_post_barcode.setText(barcodenum);
            tv_post_dudction.setText("" + toatalprice);
        } else if (paymentmethod.equalsIgnoreCase("wallet")) {
            rel_cash.setVisibility(View.GONE);
            rel_post.setVisibility(View.GONE);
            rel_wallet.setVisibility(View.VISIBLE);
            if (!want_show.equalsIgnoreCase("")) {
                CommonPicasso.showImageWithPicasso(context, img_wallet_user_pic, userNamesList.get(position).getSPic(), 90, 90, CommonPicasso.user);
            } else {
                CommonPicasso.showImageWithPicasso(context, img_wallet_user_pic, userNamesList.get(position).getPic(), 90, 90, CommonPicasso.user);
            }

            CommonPicasso.showImageWithPicasso(context, img_wallet_barcode, img_path, 50, 50, CommonPicasso.longthin);
            tv_wallet_barcode.setText(barcodenum);
            tv_wallet_dudction.setText("" + toatalprice);
            // The wallet balance copies the on-screen balance text, including its leading space.
            tv_wallet_balance.setText("" + tv_balance.getText().toString());

        }
        // Cancel restores the hidden-keyboard and pan input mode before closing.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Starts the filter animation on the icon when animation_on is true and clears it otherwise.
     */
    public void animateFilterIcon(Context context, ImageView imageView, boolean animation_on) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);
        if (animation_on) {
            imageView.startAnimation(anim);
        } else {
            imageView.clearAnimation();
        }
    }


    /**
     * Returns the cart list object itself, not a copy, after dropping focus from the buyer search.
     */
    public ArrayList<TuckShopItem> getcardlist() {
        student_searchView.clearFocus();

        return checkoutArray;
    }


    /**
     * Searches buyers by the typed key, filtered by the configured class and designation lists and
     * the day-scholar or boarder choice, and shows the matches in the list. Selection happens in
     * ListViewAdapter, which selects automatically when only one match is returned.
     */
    private void getStudentFromBarcode(String barcode) {
        String branch = userDataSQLite.getBranch();
        // The academic year is read fresh from the session into a local that shadows the field.
        String academicyear = userDataSQLite.getAcademicyear();
        userDataSQLite.getUsertype();
        String username = userDataSQLite.getUsername();

        item_name = new ArrayList<String>();
        String url_api = AppConfig.resr_api_tuckshop + "TuckshopStaffStudentSearch/";

        //Creating retrofit object
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url_api, false);

        //Creating our interface object
        AdminTuckShopApiResponse userAPI = retrofit.create(AdminTuckShopApiResponse.class);

        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("mobileos", AppConfig.Android);
        params.put("username", username);
        params.put("searchkey", barcode);
        params.put("classlist", select_class);

        // A null designation selection is sent as an empty list.
        if (select_desg == null) {
            params.put("desgination_list", "");

        } else {
            params.put("desgination_list", select_desg);
        }

        // Same hostel rule as the RFID lookup.
        if (is_day_scholer.equalsIgnoreCase("1") && is_boarder.equalsIgnoreCase("0")) {
            params.put("hostel", "no");
        } else if (is_boarder.equalsIgnoreCase("1") && is_day_scholer.equalsIgnoreCase("0")) {
            params.put("hostel", "yes");
        }
        //Calling the method with parameter
        Call<TuckShopJSONResponse> call = userAPI.getdata(params);

        call.enqueue(new Callback<TuckShopJSONResponse>() {
            @Override
            public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() != true) {

                        // userdatalist becomes the new result list, which ListViewAdapter then
                        // filters in place.
                        userdatalist = response.body().getUserresult();
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                        if (userdatalist != null) {
                            rel_search_hide_unhide.setVisibility(View.VISIBLE);

                            for (int i = 0; i < userdatalist.size(); i++) {
                                String fname = userdatalist.get(i).getFirstname();
                                String lname = userdatalist.get(i).getLastname();
                                String userfullname = fname + lname;
                                item_name.add(userfullname);
                            }

                            // A new adapter is made for each search result.
                            listViewAdapter = new ListViewAdapter(getContext(), userdatalist);
                            list.setAdapter(listViewAdapter);
                        }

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
     * Warns when the current buyer already has an order on the working date. It asks
     * GetStudentHistory for the buyer's orders at this warehouse and category, with delete_status
     * "0", and shows "Second Order For Today" if any come back. An error flag or a null list shows
     * "Not Found".
     */
    public void check_Second_Order(String order_id) {


        if (CommonInternetChecker.isOnline(context)) {

            // Uses the shared progressDialog field, which both callbacks dismiss.
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);


            String url_api = AppConfig.resr_api_tuckshop + "GetStudentHistory/10/0/";

            //Creating retrofit object
            Retrofit retrofit = CommonNetworking.getRetroClient(context, url_api, false);

            //Creating our interface object
            AdminTuckShopApiResponse userAPI = retrofit.create(AdminTuckShopApiResponse.class);

            Map<String, String> params = new HashMap<>();
            params.put("requestfrom", AppConfig.requestfrom);
            params.put("branch", branch);
            params.put("academicyear", academicyear);
            params.put("usertype", usertype);
            params.put("warehouse_id", wareid);
            params.put("barcode", tuck_barcode);
            params.put("cat_id", categoryid);
            params.put("delete_status", "0");
            // Working date as elsewhere: "1" becomes today in yyyy/MM/dd.
            if (is_update_current.equalsIgnoreCase("1")) {
                params.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));

            } else {
                params.put("date", is_update_current);
            }


            //Calling the method with parameter
            Call<TuckShopJSONResponse> call = userAPI.getdata(params);

            call.enqueue(new Callback<TuckShopJSONResponse>() {
                @Override
                public void onResponse(Call<TuckShopJSONResponse> call, Response<TuckShopJSONResponse> response) {

                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (response.isSuccessful()) {

                        if (response.body().getError() == true) {
                            Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                        } else {
                            List<TuckShopItem> list = response.body().getResult();
                            if (list == null) {
                                Toast.makeText(context, "Not Found", Toast.LENGTH_SHORT).show();
                            } else {
                                // Any returned order triggers the warning; an empty list only
                                // logs.
                                if (list.size() > 0) {

                                    AlertDialog.Builder builder = CommonDialogs.showCommonDialog(context, "Warning", "Second Order For Today");
                                    builder.setPositiveButton("Ignore", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // User clicked OK
                                            dialog.dismiss();
                                        }
                                    });

                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.show();
                                } else {
                                    Log.d("TuckShopDebug", "Log2" + list);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<TuckShopJSONResponse> call, Throwable t) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.d("Error", String.valueOf(t.getMessage()));
                    if (t instanceof SocketTimeoutException) {

                        Toast.makeText(context, "Slow Internet Connection", Toast.LENGTH_SHORT).show();

                    }
                }
            });


        } else {
            CommonDialogs.showNetworkErrorDialog(context);
        }
    }

    /**
     * The display kernel is torn down and nulled on pause, so the display checks in
     * OrderStoreInFirebase skip the customer screen until onResume creates it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDSKernel != null) {
            mDSKernel.onDestroy();
            mDSKernel = null;
        }
    }

    /**
     * Recreates the display kernel if onPause released it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mDSKernel == null) {
            initSdk();
        }
    }

    /**
     * Writes the finished order to Firebase for staff. Fields come from the comma lists built by
     * getSubmitCardDetails, the on-screen totals, the flags and the working date, and isComplete
     * follows the one-step setting. A failed write shows a toast.
     */
    private void UserOrdertoStaff(String barecode, String id, String stu_pic, String stu_name, float balance, String stu_class) {

        CommonTuckshop.getAuth();
        CommonTuckshop.getCurrentUser();
        // The first parameter receives the order id from the caller; it keys the Firebase
        // reference and is stored as "id".
        currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReference(context, barecode);

        HashMap<String, String> userMap = new HashMap<String, String>();
        userMap.put("id", barecode);
        userMap.put("order_id", id);
        userMap.put("branch", branch);
        userMap.put("Academicyear", academicyear);
        userMap.put("Cash", iscash);
        userMap.put("PostPaid", ispost);
        userMap.put("Wallet", iswallet);
        userMap.put("Dynamic", isdynamic);
        userMap.put("quantity", card_itemquantity_list);
        userMap.put("Subtotal", CommonValidation.getNonNullStringCustom(tv_item_total.getText().toString(), "0"));
        userMap.put("Discount", CommonValidation.getNonNullStringCustom(et_discount.getText().toString(), "0"));
        userMap.put("Total", CommonValidation.getNonNullStringCustom(price_txt.getText().toString(), "0"));
        userMap.put("itemId", card_itemid_list);
        userMap.put("item_pic", card_itempic_list);
        userMap.put("item_name", card_itemname_list);
        userMap.put("ItemQuantity", card_itemquantity_list);
        userMap.put("ItemAmount", card_itemamount_list);
        userMap.put("Print", is_print);
        userMap.put("name", CommonValidation.getNonNullStringCustom(tv_name.getText().toString(), "0"));
        userMap.put("Barcode", tuck_barcode);
        userMap.put("username", userDataSQLite.getUsername());
        userMap.put("usertype", usertype);
        userMap.put("Class", stu_class);
        userMap.put("ItemNote", card_itemnote_list);
        if (is_update_current.equalsIgnoreCase("1")) {

            userMap.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));
        } else {
            userMap.put("date", is_update_current);

        }
        userMap.put("stu_pic", stu_pic);
        userMap.put("stu_name", stu_name);
        userMap.put("warehouseId", wareid);
        userMap.put("CategoryId", categoryid);
        userMap.put("warehousename", warehouse);
        // Balance after any wallet deduction, stored as float text.
        userMap.put("Balance", String.valueOf(balance));
        userMap.put("size_count", CommonValidation.getNonNullStringCustom(tv_badge_count.getText().toString(), "0"));

        if (one_StepsProcess.equalsIgnoreCase("0")) {
            userMap.put("isComplete", "0");
        } else if (one_StepsProcess.equalsIgnoreCase("1")) {
            userMap.put("isComplete", "1");
        }

        currentUserDatabaseRefrence.setValue(userMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (!task.isSuccessful()) {
                    Toast.makeText(context, "Error in storing information !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Mirrors the current cart to a temporary Firebase node keyed by the buyer's barcode. It
     * rebuilds the comma lists and appends each line to products, prices and quantity. It then
     * deletes the node, writes it again with buyer, totals and date, and shows the cart on a
     * connected display.
     */
    private void OrderStoreInFirebase(List<TuckShopItem> card_data, String id, String stu_pic, String stu_barcode, String stu_name, String stu_class) {
        hideSoftKeyboard(v);
        if (is_update_current.equalsIgnoreCase("1")) {

            currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReferencetemp(context, stu_barcode);
        } else {
            currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReferencetemp(context, stu_barcode);
        }
        // Two lines priced "10" and "5" with counts 2 and 1 give ItemAmount "10,5" and
        // ItemQuantity "2,1".
        for (int i = 0; i < card_data.size(); i++) {

            if (i == 0) {
                card_itemid_list = card_data.get(i).getId();
                card_itemamount_list = card_data.get(i).getMrp();
                card_itemquantity_list = "" + card_data.get(i).getCount();
                card_itempic_list = "" + card_data.get(i).getImage();
                card_itemname_list = "" + card_data.get(i).getItemName();
                card_itemnote_list = "" + CommonValidation.getNonNullStringCustom(card_data.get(i).getItemNote(), "");

                products.add(card_data.get(i).getItemName());
                prices.add(card_data.get(i).getMrp());
                quantity.add("" + card_data.get(i).getCount());
            } else {
                card_itemid_list = card_itemid_list + "," + card_data.get(i).getId();
                card_itemamount_list = card_itemamount_list + "," + card_data.get(i).getMrp();
                card_itemquantity_list = card_itemquantity_list + "," + card_data.get(i).getCount();
                card_itempic_list = card_itempic_list + "," + card_data.get(i).getImage();
                card_itemname_list = card_itemname_list + "," + card_data.get(i).getItemName();
                card_itemnote_list = card_itemnote_list + "," + CommonValidation.getNonNullStringCustom(card_data.get(i).getItemNote(), "");
                products.add(card_data.get(i).getItemName());
                prices.add(card_data.get(i).getMrp());
                quantity.add("" + card_data.get(i).getCount());
            }
        }

        HashMap<String, String> userMap = new HashMap<String, String>();
        userMap.put("id", id);
        userMap.put("branch", branch);
        userMap.put("Academicyear", academicyear);
        userMap.put("Cash", iscash);
        userMap.put("PostPaid", ispost);
        userMap.put("Wallet", iswallet);
        userMap.put("Dynamic", isdynamic);
        userMap.put("quantity", card_itemquantity_list);
        userMap.put("itemId", card_itemid_list);
        userMap.put("item_pic", card_itempic_list);
        userMap.put("item_name", card_itemname_list);
        userMap.put("ItemQuantity", card_itemquantity_list);
        userMap.put("ItemAmount", card_itemamount_list);
        userMap.put("Print", is_print);
        userMap.put("name", CommonValidation.getNonNullStringCustom(tv_name.getText().toString(), "0"));
        userMap.put("Barcode", tuck_barcode);
        userMap.put("username", userDataSQLite.getUsername());
        userMap.put("usertype", usertype);
        userMap.put("class", stu_class);
        userMap.put("ItemNote", card_itemnote_list);
        if (is_update_current.equalsIgnoreCase("1")) {

            userMap.put("date", CommonApis.getCurrentDate("yyyy/MM/dd"));
        } else {
            userMap.put("date", is_update_current);

        }
        userMap.put("stu_pic", stu_pic);
        userMap.put("stu_name", stu_name);
        userMap.put("warehouseId", wareid);
        userMap.put("CategoryId", categoryid);
        userMap.put("warehousename", warehouse);
        userMap.put("size_count", CommonValidation.getNonNullStringCustom(tv_badge_count.getText().toString(), "0"));
        if (one_StepsProcess.equalsIgnoreCase("0")) {
            userMap.put("isComplete", "0");
        } else if (one_StepsProcess.equalsIgnoreCase("1")) {
            userMap.put("isComplete", "1");
        }

        // The node is removed before it is written again, so no field from the previous cart
        // version stays behind.
        currentUserDatabaseRefrence.removeValue();

        if (tuck_barcode != "") {

            if (mDSKernel != null) {
                if (mDSKernel.isConnected()) {
                    // Show the order on the customer display.
                    DualScreenDataPass(userMap, card_data);

                }
            }
            currentUserDatabaseRefrence.setValue(userMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (!task.isSuccessful()) {
                        Toast.makeText(context, "Error in storing information !", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    /**
     * Sends the cart to the customer display. With lines in products, it builds a table with a
     * title naming the buyer and class, a four-column header and numbered rows. Key-value rows
     * show limit type, limit range, quantity and receivable amount, and the whole is sent with
     * TEST. With no lines it sends the welcome image command. userdatalist must hold a selected
     * buyer.
     */
    private void DualScreenDataPass(HashMap<String, String> userMap, List<TuckShopItem> card_data) {
        if (products.size() > 0) {
            // ======================== Display goods list =======================//


            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject titleObject = new JSONObject();
                String fName = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getFirstname(), "");
                String lName = CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getLastname(), "");
                String user_name = fName + " " + lName;

                titleObject.put("title", "TuckShop Items User Name: " + user_name + "  Class:" + CommonValidation.getNonNullStringCustom(userdatalist.get(userposition).getClass_(), ""));
                JSONObject headJsonObject = new JSONObject();
                headJsonObject.put("param1", "Sr No");
                headJsonObject.put("param2", "Product Name");
                headJsonObject.put("param3", "Quantity");
                headJsonObject.put("param4", "Product Price");
                titleObject.put("head", headJsonObject);
                JSONArray jsonArray = new JSONArray();
                // Rows are numbered from 1 while the lists are read at i - 1: three products give
                // rows 1, 2 and 3.
                for (int i = 1; i < products.size() + 1; i++) {

                    JSONObject dataJsonObject = new JSONObject();
                    dataJsonObject.put("param1", i + "");
                    dataJsonObject.put("param2", products.get(i - 1));
                    dataJsonObject.put("param3", quantity.get(i - 1));
                    dataJsonObject.put("param4", prices.get(i - 1));
                    jsonArray.put(dataJsonObject);
                }


                // The parallel lists are cleared after use, so the next OrderStoreInFirebase
                // starts them fresh.
                products.clear();
                prices.clear();
                quantity.clear();
                hideSoftKeyboard(v);

                titleObject.put("list", jsonArray);
                // ====================  KVP List alignment ======================
                JSONArray kvpArray = new JSONArray();


                JSONObject object1 = new JSONObject();
                object1.put("name", "Limit Type:");
                object1.put("value", "" + limit_type);

                JSONObject object2 = new JSONObject();
                object2.put("name", "Limit Range:");
                object2.put("value", "" + limitrange);

                JSONObject object3 = new JSONObject();
                object3.put("name", "Quantity ");
                object3.put("value", "" + tv_badge_count.getText().toString());

                JSONArray jsonArraylimit = new JSONArray();

                JSONObject object4 = new JSONObject();
                object4.put("name", "total ");
                object4.put("value", "" + temp_tot);

                JSONObject object5 = new JSONObject();
                object5.put("name", "Limit ");
                object5.put("value", "" + limitrange);

                JSONObject object6 = new JSONObject();
                object6.put("name", "Quantity ");
                object6.put("value", "" + tv_badge_count.getText().toString());
                float temp_1 = Float.parseFloat(CommonValidation.getNonNullStringCustom(et_discount.getText().toString(), "0"));


                JSONObject object7 = new JSONObject();
                object7.put("name", "Receivable ");
                object7.put("value", "" + CommonValidation.getNonNullStringCustom(price_txt.getText().toString(), "0"));


                // Only object1, object2, object3 and object7 are placed, in that order.
                kvpArray.put(0, object1);
                kvpArray.put(1, object2);
                kvpArray.put(2, object3);
                kvpArray.put(3, object7);

                titleObject.put("KVPList", kvpArray);
                // =================end============================

                jsonObject.put("data", titleObject.toString());
                jsonObject.put("dataModel", "TEXT");


                // The payload is nested: the table is turned into a string inside a TEXT data
                // model, which is itself turned into a string inside an object whose dataType is
                // DATA.
                JSONObject b = new JSONObject();
                b.put("data", jsonObject.toString());
                b.put("dataType", "DATA");

                mDSKernel.TEST(b.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            // =========================== Welcome display ==========================
            try {

                JSONObject jo = new JSONObject();
                // welcome image by default
                jo.put("dataModel", "SHOW_IMG_WELCOME");
                jo.put("data", "welcome");
                mDSKernel.sendCMD(SF.DSD_PACKNAME, jo.toString(), -1L, null);

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the temporary Firebase cart for the given barcode.
     */
    private void ClearStoreInFirebase(String stu_barcode) {
        if (stu_barcode != "") {
            if (is_update_current.equalsIgnoreCase("1")) {

                currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReferencetemp(context, stu_barcode);
            } else {
                currentUserDatabaseRefrence = CommonTuckshop.StoreOrderReferencetemp(context, stu_barcode);
            }

            currentUserDatabaseRefrence.removeValue();

        }
    }

    /**
     * Estimates item grid columns from screen width: width in pixels minus 40, divided by density
     * and then by 90, truncating to an integer. A 1080 px screen at density 2.75 gives 1040 / 2.75
     * = 378, then 378 / 90 = 4. A 1920 px screen at density 1.5 gives 1253 / 90 = 13.
     */
    public int screncount(){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dpWidth = metrics.widthPixels - 40;
        float density = metrics.density;
        int items = (int) (dpWidth / density);
        items = items / 90 ;
        return items;
    }

    /**
     * Writes today's date in yyyy/MM/dd into the given view.
     */
    public void getCurrentDate(TextView tvdate){

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

        Date d = c.getTime();
        SimpleDateFormat daydate = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        final String days = daydate.format(d.getTime());
        tvdate.setText(df.format(c.getTime()));

    }

    /**
     * Creates the display kernel and starts it with the activity and connection callback. Both
     * receive callbacks are added and then removed, so none stays registered.
     */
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

        // Does nothing until a connection has been seen.
        if(isdoublescreen==true) {
            try {
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonObject2 = new JSONObject();
                JSONArray jarry = new JSONArray();
                JSONObject jsonpObject83 = new JSONObject();
                {


                    // A single key-value row with the message as name and an empty value, wrapped
                    // in the same nested TEXT and DATA payload as the cart table.
                    jsonpObject83.put("name", meg);
                    jsonpObject83.put("value", "");
                }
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

    /**
     * Opens a quick-entry dialog with item name and quantity fields. Every change to the name text
     * reloads the warehouse configuration and then the items for the warehouse id into the
     * dialog's recycler, with the typed quantity as the adapter offset. The recycler starts
     * hidden.
     */
    private void OpenMenuforShortCut(final String id) {
        LayoutInflater inflater = LayoutInflater.from(context);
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
                // Editing the quantity moves focus off the name field.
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
                 // Each keystroke in the name field starts a configuration request followed by an
                 // item request.
                 getConfiguratorData(id,new CommonUsernameResponseListener() {
                     @Override
                     public void onResponseReceived(final Boolean isReceived, final String response) {
                         if(isReceived){

                             // Uses the fragment's searchkey field, not the typed name.
                             commonApis.getTuckShopitems(recyclerView, categoryid, id, searchkey, itemcode,  lin_nodata, count,response,new CommonTuckDashboardResponseListener() {
                                 @Override
                                 public void oncategoryRecieved(Boolean isRecieved, final List<TuckShopItem> tuckShopData) {
                                     temptuckShopData=tuckShopData;
                                     count=count+10;
                                     if(TuckShopDashboardFragment.this.tuckShopData!=null) {
                                         // Empty quantity counts as 0; text that is not a whole
                                         // number would make parseInt throw.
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

    /**
     * Adapter for the buyer search results. userNamesList is the list passed in, the fragment's
     * userdatalist, and filter edits it in place; arraylist is a separate copy of all matches used
     * to refill it. Because userposition indexes userdatalist, a selection refers to the filtered
     * list.
     */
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

            // Rows reuse their ViewHolder through the view tag.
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
            // With exactly one match, drawing the row selects it, so a single search result is
            // chosen without a tap. Each redraw of that row selects it again and refetches limits.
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

        /**
         * Makes the row's buyer current: stores userposition, hides the search panels, copies
         * barcode, RFID and user type, and shows balance, name and picture. It then zeroes min and
         * max and loads the buyer's limits for the current warehouse with getStudentWalletLimit.
         */
        public void afterClick(int position, List<AdminStudentsData> userNamesList, final String class_,
                               String block_status, String remark, String block_by) {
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
                min = 0.00f;
                max = 0.00f;
                if (!class_.equalsIgnoreCase("")) {
                        CommonPicasso.showImageWithPicasso(context, profilePic, userNamesList.get(position).getSPic(), 50, 50,
                            CommonPicasso.user);
                } else {
                    CommonPicasso.showImageWithPicasso(context, profilePic, userNamesList.get(position).getPic(), 50, 50,
                            CommonPicasso.user);
                }
            getStudentWalletLimit(wareid);
        }



        /**
         * Case-insensitive filter on first name, last name or barcode containing the text, so "ab"
         * matches a barcode "XAB12". An empty text restores all entries.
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

    /**
     * Checks the value against the two bounds in whichever order they come, with both bounds
     * inclusive. With min 0 and max 200, 150 passes and 250 fails; with min 200 and max 0 the
     * bounds are swapped and 150 still passes. Equal bounds take the second branch, where only
     * that exact value passes.
     */
    private boolean isInRange(float min, float max, float value) {
        if (max > min)
            return value >= min && value <= max;
        else
            return value >= max && value <= min;
    }
}
