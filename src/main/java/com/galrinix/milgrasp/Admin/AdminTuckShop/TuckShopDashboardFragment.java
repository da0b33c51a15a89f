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

public class TuckShopDashboardFragment extends AppCompatDialogFragment implements QuantityChangeListener, AdminTuckCardAdapter.OnClickSize {
    RecyclerView.LayoutManager mLayoutManager;
    List<TuckShopItem> carddatalist;
    private TuckShopDashboardFragment.MyHandler myHandler;
    /**
     * The request tag is taken from SignupStepper's simple name, not this class, so requests
     * tagged with it share SignupStepper's tag.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();
    private List<TuckShopItem> tuckShopData;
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
    ArrayList<TuckShopItem> checkoutArray = new ArrayList<>();
    float min, max;
    private  int keytoadd;

    int[] arr;
    AdminTuckShophelperAdapter adapter;
    TextView tv_badge_count, tv_name,search_count;
    TextView price_txt;
    int actionbarheight;
    CommonSpinner commonSpinner;
    float totalprice;
    int totalcount;
    int count = 0;
    List<String> arraySpinner;
    UserDataSQLite userDataSQLite;
    TextView tv_balance, tv_item_total,ch_wallet,ch_cash,ch_post,ch_dynamic;
    List<String> barcodeList;
    String studentName,username = "",department,classdiv,select_desg;
    AdminTuckCardAdapter cardAdapter;
    DatabaseReference currentUserDatabaseRefrence;
    List<String> warehouse_idList,categoryList,subjectList;
    List<String> item_name;
    List<AdminStudentsData> userdatalist;

    private List<String> products = new ArrayList<>();
    private List<String> prices = new ArrayList<>();
    private List<String> quantity = new ArrayList<>();
    private List<TuckShopItem> CardData;
    String academicyear= "";
    /**
     * Text state defaults to empty strings rather than null, so concatenating or comparing it
     * works before it is filled. is_check_print starts at "0" and is_print at "no".
     */
    String  searchkey = "",       usertype,
            tuck_barcode = "",    rfid = "",
            tuck_usertype = "",   Updateflag, Spentid,
            is_over_all_search = "", is_two_step_pay = "",    is_one_step_pay = "", is_check_print = "0",
            warehouse = "",  is_print = "no", userpic ="",     firebase_order_id = "", order_id = "",
            select_class = "", category = "",
            WalletMinLimit = "", PostpaidMinlimit = "", CashMinlimit = "", StoreMinLimit = "", Limithelper;
    String burl, c, ds, mod, print_template;
    /**
     * Max limits start at 0 until they are loaded. The matching min limits (line 112) are strings
     * starting empty.
     */
    float WalletMaxLimit = 0, StoreMaxLimit = 0, CashMaxlimit = 0, PostpaidMaxlimit = 0;
    String limitrange="", limitinfo, branch;
    private int mDay, mMonth, mYear;

    int maxid, item_number = 0;

    /*Search*/
    private SearchView.OnQueryTextListener queryTextListener;
    ListViewAdapter listViewAdapter;
    private Paint p = new Paint();
    int userposition =  0;
    /**
     * Mode and flag fields are kept as strings, where "0" means off and other values mean on.
     * Compare them as strings, not parsed numbers.
     */
    String itemcode = "", studentkey = "", selectedPayModeStep = "0", selectedPayMode = "0", one_StepsProcess= "0", two_StepsProcess= "0",limit_type = "",is_retrict_limit = "0", is_update_current="1";
    String selectedPayModeSearch = "0", selectedPayModeLimit = "0", printlayout = "0", is_day_scholer = "0", is_boarder = "0";
    private boolean userScrolled = true;
    Boolean textboolean;
    Boolean isdoublescreen = false;
    private DSKernel mDSKernel = null;
    Boolean donotShowAlert = true;
    /**
     * card_itemname_list has no initial value, so it stays null, unlike the other card_* lists,
     * which start empty.
     */
    String card_itemname_list, card_itemid_list = "", card_itemamount_list = "", card_itemquantity_list = "", card_itempic_list = "", card_itemnote_list = "";
    float temp_tot = 0;
    Boolean flag = false,shortboolean = false;
    /**
     * Connection listener for the dual-screen kernel. Both methods post a Message rather than
     * touching views, because the callbacks may run off the main thread, and the Toast is shown
     * from the handler.
     */
    private IConnectionCallback mIConnectionCallback = new IConnectionCallback() {

        @Override
        public void onDisConnect() {
            Message message = new Message();
            message.what = 1;
            message.obj = "Interruption with remote service";
            // myHandler must be assigned before the kernel can report a disconnect, otherwise this
            // line throws a NullPointerException.
            myHandler.sendMessage(message);
        }

        @Override
        public void onConnected(ConnState connState) {
            // Any successful connection state marks the device as having a second screen,
            // including states not listed in the switch.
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
                // An unlisted state leaves obj null, so the handler's toast shows "null".
                default:
                    break;
            }
            myHandler.sendMessage(message);
        }
    };
    /**
     * Receive listener with every method empty. Data, commands and files from the secondary screen
     * are accepted and discarded.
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

    /**
     * A second receive listener, also empty, kept apart from mIReceiveCallback.
     */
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
     * Payment-mode and search or restrict settings flags, all "0" (off) until settings are read.
     */
    String iscash = "0", iswallet = "0", isdynamic = "0", ispost = "0",setting_cash_mod="0", setting_post_mod="0", setting_wallet_mod="0", setting_dynamic_mod="0", search_without="0", search_within="0", retrict="0", no_retrict="0";
    TuckShopStorePrefSession tuckShopStorePrefSession;



    /**
     * The first line gets the input method service; getActivity() must be non-null here or the
     * cast throws. The manager is held only in a local and not used afterwards.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // This calls the superclass onActivityCreated a second time with the same Bundle.
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Message handler for status toasts from the secondary-screen callbacks. It holds its Activity
     * only through a WeakReference, so a queued message does not keep a finished Activity alive.
     */
    private static class MyHandler extends Handler {

        private WeakReference<Activity> mActivity;

        public MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the Activity is gone or finishing. Showing a Toast then
            // would use a dead context, so the message is dropped.
            if (mActivity.get() == null || mActivity.get().isFinishing()) {
                return;
            }
            // Only what == 1 is handled. Both connection callbacks send 1, and every other code is
            // ignored.
            switch (msg.what) {
                case 1:
                    // The empty-string prefix turns msg.obj into text even when it is null, so a
                    // message with no obj shows "null" rather than throwing.
                    Toast.makeText(mActivity.get(), "" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }
}
