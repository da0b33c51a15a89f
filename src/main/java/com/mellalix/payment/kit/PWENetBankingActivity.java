/*
 * Lets the user pick a net-banking bank, passes the choice to PWEProcessPaymentActivity, and
 * returns a result to its caller when that payment ends, the session times out or the user
 * cancels. Bank entries are parsed from a stored JSON string into a grid of popular banks and a
 * searchable spinner holding the rest. Picking from either builds the request extras and starts
 * the next activity with request code 100. The remaining session time passed in through the intent
 * is counted down once a second on the main thread and shown in the toolbar menu, while a second
 * timer fills a progress bar; the static minutes, seconds and progress fields are shared by these
 * tasks, by stopTimer and by the result intents. Cancelling can require a reason from a stored
 * list before a cancel request is sent with Retrofit, and onPause, onResume and TxnTimeoutHandler
 * work together so that an expiry while minimized is reported on return.
 */
package com.mellalix.payment.kit;

import PWESharedPreferences.MerchentPaymentInfoHandler;
import PWESharedPreferences.PWEBankCodeHandler;
import PWESharedPreferences.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;
import adapters.NetBankingGridAdapter;
import adapters.SearchableSpinnerAdapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clientRequestsApi.RetroAPI;

import com.google.android.material.snackbar.Snackbar;

import datamodels.CancellationReasonModel;
import datamodels.NetBankingChild;
import datamodels.NetBankingGroupModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.ToStringConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listeners.CancelReasonListener;
import listeners.ConnectionDetector;

import listfilter.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PWENetBankingActivity extends AppCompatActivity implements View.OnClickListener
{
    private ArrayList<NetBankingGroupModel> bankListItems = new ArrayList<>();;
    /**
     * Bank id of the last tapped grid item or spinner entry; sent as bankname for grid picks and
     * as otherbankname for spinner picks.
     */
    private String selected_net_bank_id = null;
    GridView gridView;
    NetBankingGridAdapter netBankingGridAdapter;
    SearchableSpinner searchableSpinner;
    /**
     * Spinner source: every non-popular bank, with a "Try Other Bank" placeholder at index 0, so
     * spinner positions map straight onto this list.
     */
    ArrayList<NetBankingChild> allBanksList;
    /**
     * Status sent with the cancel request; it is set to 1 before the first send, and because it is
     * static the retry dialog's resend reuses it.
     */
    private static int status_cancel;
    private Menu pwe_net_bank_menu;
    /**
     * Reason sent with the cancel request; holds the reason picked from the list, or the typed
     * text once validateCancellation reads it for "Any other reason".
     */
    private static String cancellation_reason = "";
    private ProgressDialog progressDialog;
    private ConnectivityReceiver inn_conn_rec;
    public TextView tv_internet_label;
    private TextView tv_conv_fee;
    private TextView textview_payeble_amount;
    LinearLayout linearMainViewHolder, linearCancellationReason,linearOtherReasonHolder;
    private LinearLayout linearLayoutRoot, linearConvFeeHolder, linear_test_env_notif_holder;
    public LinearLayout linearAppliedDiscountCodeHolder,linearApplyDiscountCodeHolder;
    public TextView tvAppliedDiscountCode;
    public ImageButton buttonResetAppliedDiscount;
    private EditText editOtherCancelReason;
    private RecyclerView recyclerView_cancellationReason;
    private CancellationReasonAdapter cancellation_reason_adapter;
    private LinearLayoutManager layoutManager_c_rasons;
    private Button buttonContinue, buttonAbort;
    /**
     * True while the last reason row ("Any other reason") is selected, so validation reads the
     * free-text box instead of the stored reason.
     */
    private boolean is_other_reason_flag;
    public int count;
    public ProgressBar txnSessionProgress;
    /**
     * 1 when the merchant requires a cancellation reason; decides whether the cancel button opens
     * the reason panel or goes straight to the confirm dialog.
     */
    private int cancel_rsn_en_flag;
    private MenuItem timerMenuItem;
    /**
     * Remaining session time and progress bar position, shared by the timer tasks, stopTimer and
     * the intents sent to and returned from the payment screen; being static, they hold the same
     * values for every instance.
     */
    public static int minutes;
    public static int seconds;
    public static int progress;
    public Button buttonUserCancell,buttonShowDiscountCodePopup;
    /**
     * Counts failed cancel requests: a count of 1 shows a retry dialog, and a count of 2 ends the
     * transaction and resets the count to 0.
     */
    public static int retry_cancel_count;
    /**
     * Snapshot taken by stopTimer just before it zeroes the live values, so the back-press result
     * can report how much time was left.
     */
    public static int minutes_to_back;
    public static int seconds_to_back;
    public static int progress_to_back;
    /**
     * Set to 1 after the payment screen returns invalid_input_data; sent back with a back-press
     * result as continue_same_txn.
     */
    public static int do_continue_same_trxn;
    /**
     * Request fields sent to the payment screen; this class never assigns card_num, name_on_card,
     * cardType, exp_date or cvv, so for net banking they are sent as they were initialised.
     */
    public String access_key = null, paymentoption = null, bankname = null, card_num = null, name_on_card = null,
            cardType = null, exp_date = null, otherbankname = null, cvv = null, userAgent = null, device = null;
    public int ismobile = 1;
    public Dialog discountCodePopup;
    public PayAmountHelper pamtHelper;
    private ArrayList<String> selected_coupon;
    /**
     * 1 lets each countdown tick update the menu title; stopTimer sets it to 0 so the ticks that
     * run after a stop leave the title and the timeout handling alone.
     */
    public int remaining_time_update_flag =1;
    /**
     * Becomes 1 once the options menu exists; every menu title update checks it first because the
     * timer can tick before the menu is created.
     */
    private int create_options_menu_flag = 0;
    private int is_filter_flag = 0;
    public MerchentPaymentInfoHandler payinfoHandler;
    private List<CancellationReasonModel> crList = new ArrayList<>();
    public String discount_code ="", txn_id = "", mode_selected = "netbanking", bin_number="",bank_wallet_name="";
    public boolean is_discount_available = false ,is_discount_enabled = false;
    public String discount_validation_error = "";
    private ArrayList<String> selectedCouponIdList;

    //Timer
    final Handler handler = new Handler();
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    TimerTask mTimerTask,progressTimerTask ;
    /**
     * Both handlers are created together with the activity on the main thread, so the runnables
     * that the timer threads post to them change the views and the static counters on that thread.
     */
    final Handler progresshandler = new Handler();

    /**
     * Base URL for the Retrofit cancel call, chosen in onCreate from the stored payment mode.
     */
    String EndPointUrl = "";
    /**
     * Blocks a second launch of the payment screen from rapid taps; it is cleared when a request
     * is sent and set again in onResume or when the connection check fails.
     */
    public boolean open_payment_option = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwenet_banking);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters here: payinfoHandler must exist before initViews, which reads the payment
        // mode, and initViews must run before configureCancellationReason, which sets an adapter
        // on the RecyclerView that initViews finds.
        payinfoHandler = new MerchentPaymentInfoHandler(PWENetBankingActivity.this);
        pamtHelper = new PayAmountHelper(PWENetBankingActivity.this);
        mode_selected = "netbanking";

        open_payment_option = true;
        is_discount_enabled = false;
        pamtHelper.resetAppliedCouponFlag(false,"","");

        // A mode of "test" selects the test REST base and any other mode selects the live one;
        // both get the /webservice/ suffix.
        if(payinfoHandler.getPaymentMode().equals("test"))
            EndPointUrl = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        else
            EndPointUrl = StaticDataModel.REST_BASE_URL + "/webservice/";

        try
        {
            // An empty name gives the default title; any exception while reading the name, such as
            // one from a null value, also ends in the catch with the same default title.
            if(payinfoHandler.getMerchantName().isEmpty() || payinfoHandler.getMerchantName().equals("") || payinfoHandler.getMerchantName()==null)
                getSupportActionBar().setTitle("Pay with mellalix");
            else
                getSupportActionBar().setTitle(payinfoHandler.getMerchantName());
        }
        catch (Exception e)
        {
            getSupportActionBar().setTitle("Pay with mellalix");
        }
        // Static fields outlive earlier instances of this activity, so the minimize marker and the
        // reason are reset here.
        StaticDataModel.IS_APP_MINIMIZE = 0;
        cancellation_reason = "";

        initViews();
        configureCancellationReason();
        NoInternetAnimation();

        Intent intent = getIntent();
        selectedCouponIdList = intent.getStringArrayListExtra("selectedCouponIdList");
        // Missing extras default to 0; with 0 minutes and 0 seconds, the first countdown tick
        // labels the session cancelled and stops the countdown timer.
        minutes = intent.getIntExtra("rem_minutes", 0);
        seconds = intent.getIntExtra("rem_seconds", 0);
        progress = intent.getIntExtra("current_progress", 0);
        retry_cancel_count = 0;
        do_continue_same_trxn = 0;
        remaining_time_update_flag = 1;
        create_options_menu_flag = 0;
        is_filter_flag = 0;
        doTimerTask();
        setBasicInfo();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ConnectionDetector cd = new ConnectionDetector(PWENetBankingActivity.this);
                NetBankingChild clickedItem = (NetBankingChild) parent.getItemAtPosition(position);
                // The id is stored before the connection check, so it holds the tapped bank even
                // when no request is sent.
                selected_net_bank_id = clickedItem.getBankId();

                if (cd.isConnectingToInternet()) {

                    access_key = payinfoHandler.getMerchantAccessKey();
                    paymentoption = "netbankingview";
                    bankname = selected_net_bank_id;
                    userAgent = "android";
                    device = "mobile";
                    ismobile = 1;
                    selected_coupon = selectedCouponIdList;

                    // Only the first tap after a resume gets through, because the flag stays false
                    // until onResume runs or a connection check fails.
                    if (open_payment_option) {
                        open_payment_option = false;
                        sendNetBankPaymentRequest(access_key, paymentoption, bankname, card_num, name_on_card, cardType, exp_date,selected_coupon, otherbankname, cvv, userAgent, device, ismobile);
                    }
                } else {
                    open_payment_option = true;
                    showNoInternetSnack();
                }
            }
        });

        searchableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ConnectionDetector cd = new ConnectionDetector(PWENetBankingActivity.this);
                if (cd.isConnectingToInternet())
                {
                    // Position 0 is the "Try Other Bank" placeholder added in initViews, so it is
                    // ignored; any other bank is sent with bankname "otherbank" and its id in
                    // otherbankname.
                    if (position != 0) {
                        selected_net_bank_id = allBanksList.get(position).getBankId();
                        access_key = payinfoHandler.getMerchantAccessKey();
                        paymentoption = "netbankingview";
                        bankname = "otherbank";
                        otherbankname = selected_net_bank_id;
                        userAgent = "android";
                        device = "mobile";
                        ismobile = 1;
                        selected_coupon = selectedCouponIdList;

                        if (open_payment_option) {
                            open_payment_option = false;
                            sendNetBankPaymentRequest(access_key, paymentoption, bankname, card_num, name_on_card, cardType, exp_date,selected_coupon, otherbankname, cvv, userAgent, device, ismobile);
                        }
                    }
                }
                else
                {
                    open_payment_option = true;
                    showNoInternetSnack();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the reason list when the merchant enables reasons, by stripping brackets and quotes
     * from the stored string and splitting it on commas. For example ["Too costly","Changed mind"]
     * becomes Too costly,Changed mind, which gives ids 0 and 1, and "Any other reason" is appended
     * last with id 2. A reason that contains a comma is split in two, and "[]" gives one empty
     * reason, because splitting an empty string returns one empty element.
     */
    private void configureCancellationReason()
    {
        if(payinfoHandler.getIsCReasonEabled()==1)
        {
            cancel_rsn_en_flag = 1;
            String temp_str = payinfoHandler.getCancelReasons();
            temp_str = temp_str.replace("[","");
            temp_str = temp_str.replace("]","");
            temp_str = temp_str.replace("\"","");
            String[] temp_arr = temp_str.split(",");

            crList = new ArrayList<>();
            for(int i=0; i< temp_arr.length; i++)
            {
                crList.add(new CancellationReasonModel(i,temp_arr[i],false));
            }
            crList.add(new CancellationReasonModel(temp_arr.length,"Any other reason",false));
            initCancelReasonAdapter();
        }
        else
        {
            cancel_rsn_en_flag = 0;
        }
    }


    /**
     * Keeps exactly one row selected: the tapped position is flagged, every other row is cleared,
     * and then the whole list is redrawn.
     */
    private void initCancelReasonAdapter()
    {
        cancellation_reason_adapter = new CancellationReasonAdapter(crList, getApplicationContext(),PWENetBankingActivity.this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);
        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel model, boolean isSelected, int position) {

                for(int i=0; i< crList.size(); i++)
                {
                    if(i==position)
                    {
                        crList.get(i).setSelected_flag(true);
                    }
                    else
                    {
                        crList.get(i).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();
                // The last row is "Any other reason": choosing it shows the text box and clears
                // the stored reason so that validation reads the typed text instead.
                if(position == crList.size()-1) {
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                }else {
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = model.getReason();
                }
            }
        });
    }

    /**
     * Returns true when reasons are disabled. Otherwise the "other" path copies the typed text
     * into cancellation_reason, requires it to be non-empty and marks the field with an error if
     * it is empty; the list path requires a reason already picked in the adapter listener and
     * shows a toast when none was picked.
     */
    public boolean validateCancellation()
    {
        boolean is_vlid_check = false;
        if(payinfoHandler.getIsCReasonEabled()==1)
        {
            if(is_other_reason_flag)
                {
                    cancellation_reason = editOtherCancelReason.getText().toString();
                    if(cancellation_reason == null || (cancellation_reason.equals("")) || cancellation_reason.isEmpty())
                    {
                        editOtherCancelReason.setError("Please enter reason.");
                        return is_vlid_check;
                    }
                    else
                    {
                        return true;
                    }
                }
            else
                {
                    if(cancellation_reason == null || (cancellation_reason.equals("")) || cancellation_reason.isEmpty())
                    {
                        Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                        return is_vlid_check;
                    }
                    else
                    {
                        return true;
                    }
                }
        }
        else
        {
            return true;
        }
    }

    /**
     * true shows the bank picker and hides the reason panel; false does the reverse.
     */
    private void doContinueTransaction(boolean do_continue)
    {
        if(do_continue)
        {
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        }
        else
        {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both menu callbacks keep the latest Menu and raise the flag that lets timer ticks write
        // the session time into the menu_txn_session_time item.
        pwe_net_bank_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_pwe_debit_atm_pin, menu);
        pwe_net_bank_menu = menu;
        create_options_menu_flag = 1;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow acts like the back key, which finishes the screen with a
        // back_pressed result.
        if (id == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers the connectivity receiver, which onDestroy unregisters, binds the views and splits
     * the parsed bank groups: items of the "Popular Bank" group fill the grid and every other
     * group fills the spinner. When no groups were parsed, neither adapter is set and allBanksList
     * stays empty.
     */
    private void initViews()
    {
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));

        gridView = (GridView) findViewById(R.id.popular_banks_grid);
        searchableSpinner = (SearchableSpinner) findViewById(R.id.search_spinner);
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        tv_conv_fee = (TextView) findViewById(R.id.txt_conv_fee);
        linearAppliedDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_applied_discount_code_holder);
        linearApplyDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_apply_discount_holder);
        linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
        linearApplyDiscountCodeHolder.setVisibility(View.GONE);


        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);
        if(payinfoHandler.getPaymentMode().equals("test"))
        {
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        }
        else
        {
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }

        layoutManager_c_rasons = new LinearLayoutManager(this);
        recyclerView_cancellationReason = (RecyclerView) findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);

        buttonContinue = (Button) findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);
        buttonAbort = (Button) findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);
        linearCancellationReason = (LinearLayout) findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = (LinearLayout) findViewById(R.id.linear_nb_view_holder);
        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout) findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);

        bankListItems = SetNetBankGroups();

        ArrayList<NetBankingChild> popularBankList = new ArrayList<>();
        allBanksList = new ArrayList<>();
        if (bankListItems.size() != 0) {

            for (int i = 0; i < bankListItems.size(); i++) {

                if (bankListItems.get(i).getName().equals("Popular Bank")) {
                    popularBankList.addAll(bankListItems.get(i).getItems());
                } else {
                    allBanksList.addAll(bankListItems.get(i).getItems());
                }
            }

            // Placeholder at index 0 that gives the spinner a prompt; the listener in onCreate
            // ignores its selection, and it uses a drawable resource instead of an image path.
            NetBankingChild childTOAdd = new NetBankingChild();
            childTOAdd.setName("Try Other Bank");
            childTOAdd.setImage(R.drawable.search_icon_grey);
            allBanksList.add(0, childTOAdd);

            netBankingGridAdapter = new NetBankingGridAdapter(PWENetBankingActivity.this, popularBankList);
            gridView.setAdapter(netBankingGridAdapter);

            SearchableSpinnerAdapter spinnerAdapter = new SearchableSpinnerAdapter(PWENetBankingActivity.this, R.layout.item_netbanking_child, allBanksList);
            searchableSpinner.setAdapter(spinnerAdapter);
        }

        textview_payeble_amount = (TextView) findViewById(R.id.text_payble_amt_pay_options);
        linearLayoutRoot = (LinearLayout) findViewById(R.id.linear_root_pwenet);

        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);

        buttonUserCancell = (Button) findViewById(R.id.button_cancel_txn_pwe_net_banking);
        buttonUserCancell.setOnClickListener(this);

        // Clears any expired marker left by an earlier session, so that the onResume that follows
        // onCreate does not finish this screen at once.
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(this);
        timeoutHandler.setIsTxnSessionExpire(false);


        // Non-cancelable dialog shown while a cancel request is in progress.
        progressDialog = new ProgressDialog(this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
    }

    /**
     * Takes a snapshot and stops the timers, then finishes with RESULT_CANCELED, reporting
     * back_pressed with the time left and whether the payment screen asked to continue the same
     * transaction.
     */
    private void setCancelResult()
    {
        stopTimer();
        Intent result = new Intent();
        result.putExtra("result", "back_pressed");
        result.putExtra("rem_minutes", minutes_to_back);
        result.putExtra("rem_seconds", seconds_to_back);
        result.putExtra("rem_progress", progress_to_back);
        result.putExtra("continue_same_txn", do_continue_same_trxn);
        setResult(RESULT_CANCELED,result);
        finish();
    }

    /**
     * Does not cancel the Timer objects itself: the zeroed minutes and seconds make the next
     * countdown tick cancel timerSession, and progress 105 makes the next progress tick cancel
     * progressTimer. Clearing remaining_time_update_flag keeps those last ticks from calling
     * updateRemainingTime, so a stop is not reported as an expiry.
     */
    public void stopTimer()
    {
        remaining_time_update_flag = 0;
        minutes_to_back = minutes;
        seconds_to_back = seconds;
        progress_to_back = progress;
        minutes = 0;
        seconds = 0;
        progress = 105;
    }

    @Override
    public void onBackPressed() {
        // setCancelResult has already set its own result and called finish before the default back
        // handling runs.
        setCancelResult();
        super.onBackPressed();
    }

    /**
     * Converts density-independent pixels to pixels for this display; for example, 16 dp at a
     * density of 2.0 gives 32 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Starts two fixed-rate timers whose tasks only post runnables to the main-thread handlers, so
     * every change to the static counters and to the views happens on the UI thread.
     */
    public void doTimerTask()
    {
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run()
                    {

                    // A time of zero cancels the countdown timer and labels the menu "Session
                    // cancelled"; this is how the values zeroed by stopTimer end the countdown.
                    if(minutes == 0 && seconds == 0)
                    {
                        if(create_options_menu_flag==1)
                            pwe_net_bank_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");

                        timerSession.cancel();
                    }

                    // The counters only move while the shared txnSessionStartFlag is 1, which
                    // updateSessionStartFlag controls.
                    if(StaticDataModel.txnSessionStartFlag == 1)
                    {
                        if(minutes == 0 && (StaticDataModel.txnSessionStartFlag == 1)){
                            seconds = seconds-1;}

                        // Each tick takes away one second, and when seconds reach 0 with minutes
                        // left, seconds become 60 and one minute is taken off. Trace from 1:01:
                        // one tick gives 1:00, which rolls over in the same tick to 0:60, and
                        // sixty more ticks reach 0:00, which reports the expiry and cancels the
                        // timer.
                        if(seconds >  0 && minutes >0){
                            seconds = seconds-1;}

                        if(seconds == 0 && minutes > 0)
                        {
                            seconds = 60;
                            minutes = minutes-1;
                            count++;
                        }

                        // Expiry is passed to updateRemainingTime only while updates are enabled;
                        // after stopTimer the timer is still cancelled, but nothing is reported.
                        if (minutes == 0 && seconds == 0) {

                            if (remaining_time_update_flag == 1) updateRemainingTime(true);
                            timerSession.cancel();
                        } else {

                            if (remaining_time_update_flag == 1) updateRemainingTime(false);
                        }
                    }
                    }
                });
            }
        };

        // The first tick runs at once, then one runs every 1000 ms.
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);

        progressTimerTask = new TimerTask() {
            public void run() {
                progresshandler.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        // 105 is the stop value written by stopTimer. Values 0 to 99 are drawn and
                        // then incremented, so the highest value drawn is 99, and from 100 on each
                        // tick does nothing until 105 arrives.
                        if(progress == 105)
                            progressTimer.cancel();
                        if(progress<=99){
                            txnSessionProgress.setProgress(progress);
                            progress++;
                        }
                    }
                });
            }
        };

        // The tick interval comes from StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL, in
        // milliseconds.
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0,StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);
    }

    /**
     * Looks up the menu item only after the menu exists, and every title write checks the same
     * flag again. On expiry it records the expired state and asks showSessionTimeOut to finish the
     * screen; otherwise it shows minutes and seconds padded to two digits, so 5 minutes and 7
     * seconds reads " 05:07 ".
     */
    private void updateRemainingTime(boolean is_expired)
    {
        MenuItem removeValues = null;

        if(create_options_menu_flag == 1)
            removeValues = pwe_net_bank_menu.findItem(R.id.menu_txn_session_time);

            if (is_expired)
            {
                if(create_options_menu_flag == 1)
                    removeValues.setTitle("Session Expired !");

                TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(PWENetBankingActivity.this);
                // Storing the expired state lets onResume finish with the timeout result when the
                // expiry happened while the app was minimized.
                timeoutHandler.setIsTxnSessionExpire(true);
                showSessionTimeOut();
            } else
                {
                String mntTxt = Integer.toString(minutes);
                String secTxt = Integer.toString(seconds);

                if(mntTxt.length()==1)
                mntTxt = "0"+mntTxt;

                if(secTxt.length()==1)
                    secTxt = "0"+secTxt;

                if(create_options_menu_flag == 1)
                    removeValues.setTitle(" "+mntTxt + ":" + secTxt+" ");
            }
    }

    /**
     * Picks the amount and convenience fee for the netbanking mode: the discounted values from
     * PayAmountHelper when discounts are enabled and a coupon is applied, the plain values
     * otherwise, and shows or hides the two discount rows to match.
     */
    private void setBasicInfo()
    {
        float amt,conv_fee;

        if(is_discount_enabled)
        {
            if(payinfoHandler.getIsDiscountCouponApplied())
            {
                linearAppliedDiscountCodeHolder.setVisibility(View.VISIBLE);
                linearApplyDiscountCodeHolder.setVisibility(View.GONE);
                amt = pamtHelper.getDiscountedPaymentAmount(mode_selected);
                conv_fee = pamtHelper.getDiscountedConvenienceFee(mode_selected);
                tvAppliedDiscountCode.setText(payinfoHandler.getAppliedDiscountCouponCode());
            }
            else {
                linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
                linearApplyDiscountCodeHolder.setVisibility(View.VISIBLE);
                amt = pamtHelper.getPaymentAmount(mode_selected);
                conv_fee = pamtHelper.getConvenienceFee(mode_selected);
            }
        }
        else {
            linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
            linearApplyDiscountCodeHolder.setVisibility(View.GONE);
            amt = pamtHelper.getPaymentAmount(mode_selected);
            conv_fee = pamtHelper.getConvenienceFee(mode_selected);
        }

        // A zero fee hides the fee line. Otherwise the float is appended as Java prints it, so a
        // fee of 12.5 appears as 12.5 and a fee of 20 appears as 20.0, and the same holds for the
        // payable amount below.
        if(conv_fee == 0)
            tv_conv_fee.setVisibility(View.GONE);
        else {
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( "+ getApplicationContext().getString(R.string.rupees) + " " + conv_fee+" )");
        }
        textview_payeble_amount.setText(" " + getApplicationContext().getString(R.string.rupees) + " " + amt);
    }

    /**
     * Reads the stored bank JSON array, keeps only entries whose category is "Net Banking", and
     * puts major banks first and the rest after them in three parallel lists of name, id and image
     * path. Any exception, such as invalid JSON or a missing key, is printed and the groups built
     * so far are returned, which means an empty list when the parsing loop fails.
     */
    private ArrayList<NetBankingGroupModel> SetNetBankGroups()
    {
        PWEBankCodeHandler bankCodeHandler = new PWEBankCodeHandler(PWENetBankingActivity.this);
        String banks = bankCodeHandler.getBankCodeString();
        String[] groupTitles = {"Popular Bank", "Other Bank"};

        ArrayList<NetBankingGroupModel> listItems = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(banks);
            ArrayList<String> childItemNameList = new ArrayList<>();
            ArrayList<String> childItemImageList = new ArrayList<>();
            ArrayList<String> childItemIdList = new ArrayList<>();
            ArrayList<String> superChildItemNameList = new ArrayList<>();
            ArrayList<String> superChildItemImageList = new ArrayList<>();
            ArrayList<String> superChildItemIdList = new ArrayList<>();
            // Ends at the number of "major" banks. With 3 major banks it ends at 3, so the first
            // group ("Popular Bank") takes merged entries 0 to 2, and the second group takes
            // entries 3 up to the merged size.
            int popularServicesLimit = 0;

            for (int i = 0; i < jsonArray.length(); i++) {
                jsonArray.getJSONObject(i);
                JSONObject object = jsonArray.getJSONObject(i);
                if (object.getString("category").equals("Net Banking"))
                {
                    if (object.getString("eb_category").equals("major"))
                    {
                        childItemNameList.add(object.getString("bank_name"));
                        childItemImageList.add(object.getString("image"));
                        childItemIdList.add(object.getString("bank_id"));
                        popularServicesLimit += 1;
                    } else {
                        superChildItemNameList.add(object.getString("bank_name"));
                        superChildItemImageList.add(object.getString("image"));
                        superChildItemIdList.add(object.getString("bank_id"));
                    }
                }
            }
            // Appending the other banks after the major ones makes index popularServicesLimit the
            // first non-major entry, which the group loop relies on.
            childItemNameList.addAll(superChildItemNameList);
            childItemIdList.addAll(superChildItemIdList);
            childItemImageList.addAll(superChildItemImageList);

            // the index carries over, so each group continues where the previous one ended
            int nextPopularServicesLimit = 0;
            for (int i = 0; i < groupTitles.length; i++) {

                String groupTitle = groupTitles[i];
                NetBankingGroupModel groupItem = new NetBankingGroupModel();
                groupItem.setName(groupTitle);
                ArrayList<NetBankingChild> childItems = new ArrayList<>();
                for (; nextPopularServicesLimit < popularServicesLimit; nextPopularServicesLimit++) {

                    NetBankingChild item = new NetBankingChild();
                    item.setName(childItemNameList.get(nextPopularServicesLimit));
                    item.setBankId(childItemIdList.get(nextPopularServicesLimit));
                    item.setImage_Path(childItemImageList.get(nextPopularServicesLimit));
                    childItems.add(item);
                }
                groupItem.setItems(childItems);
                listItems.add(groupItem);
                // Only the first group is capped at the major count, because the limit is widened
                // to the full size afterwards; when there are no major banks, the first group is
                // empty and the second group gets every entry.
                popularServicesLimit = childItemNameList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listItems;
    }

    /**
     * Starts the payment screen with request code 100 and passes on the remaining time and
     * progress so the countdown carries on there. Saved-card extras are sent as empty strings, and
     * the same coupon id list is sent under two keys, selected_coupon and selectedCouponIdList.
     */
    private void sendNetBankPaymentRequest(String access_key, String paymentoption, String bankname, String card_num, String name_on_card,
                                           String cardType, String exp_date, ArrayList<String> selected_coupon, String otherbankname, String cvv,
                                           String userAgent, String device, int ismobile)
    {
        Intent processPayIntent = new Intent(PWENetBankingActivity.this, PWEProcessPaymentActivity.class);
        processPayIntent.putExtra("rem_minutes", minutes);
        processPayIntent.putExtra("rem_seconds", seconds);
        processPayIntent.putExtra("current_progress", progress);
        processPayIntent.putExtra("access_key", access_key);
        processPayIntent.putExtra("paymentoption", paymentoption);
        processPayIntent.putExtra("bankname", bankname);
        processPayIntent.putExtra("card_num", card_num);
        processPayIntent.putExtra("name_on_card", name_on_card);
        processPayIntent.putExtra("cardType", cardType);
        processPayIntent.putExtra("exp_date", exp_date);
        processPayIntent.putExtra("selected_coupon", selected_coupon);
        processPayIntent.putExtra("otherbankname", otherbankname);
        processPayIntent.putExtra("cvv", cvv);
        processPayIntent.putExtra("userAgent", userAgent);
        processPayIntent.putExtra("device", device);
        processPayIntent.putExtra("ismobile", ismobile);
        processPayIntent.putExtra("flag_save_card", "");
        processPayIntent.putExtra("saved_card_cvv", "");
        processPayIntent.putExtra("card_id", "");
        processPayIntent.putStringArrayListExtra("selectedCouponIdList",selectedCouponIdList);
        startActivityForResult(processPayIntent, 100);
    }

    /**
     * Stops the local countdown first, then either resumes or forwards. invalid_input_data means
     * this screen carries on: the returned time is restored and, if any is left, both timers are
     * replaced and restarted; with no time left the session is reported expired. Any other result
     * is passed to this activity's caller and the screen finishes. Exceptions, such as one from a
     * null data intent, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 100)
        {
            try {

                stopTimer();
                    if (data.getStringExtra("result").equals("invalid_input_data"))
                    {
                        do_continue_same_trxn = 1;
                        minutes = data.getIntExtra("rem_minutes", 0);
                        seconds = data.getIntExtra("rem_seconds", 0);
                        progress = data.getIntExtra("rem_progress", 0);
                    if (minutes>0 || seconds >0)
                    {
                        // Turns the tick updates back on after stopTimer turned them off.
                        remaining_time_update_flag = 1;
                        timerSession.cancel();
                        progressTimer.cancel();
                        // A cancelled java.util.Timer cannot be scheduled again, so new Timer
                        // objects are needed before doTimerTask can run again.
                        timerSession = new Timer();
                        progressTimer = new Timer();
                        doTimerTask();
                    }
                    else
                    {
                        updateRemainingTime(true);
                    }
                }

                else
                {
                    setResult(resultCode, data);
                    finish();
                }

            }catch (Exception e){}
        }
    }

    /**
     * Stops the timers and finishes with RESULT_CANCELED, the result txn_session_timeout, and a
     * JSON error body as payment_response.
     */
    public void setTimoutResult()
    {
        stopTimer();
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("error","Transaction timeout.");
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", "txn_session_timeout");
        resultIntent.putExtra("payment_response", jobj.toString());
        setResult(RESULT_CANCELED,resultIntent);
        finish();
    }

    @Override
    protected void onStart() {
        // Records in shared static state that this screen is on top, using the value 3, and keeps
        // a reference to this instance.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 3;
        StaticDataModel.topActivityNB = PWENetBankingActivity.this;
        super.onStart();
    }

    @Override
    protected void onResume() {

        // Returning to this screen allows bank selection again and clears the minimized marker; if
        // the session expired in the meantime, the screen finishes with the timeout result.
        open_payment_option = true;
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(PWENetBankingActivity.this);
        timeoutHandler.setIsMinimize(false);

        if (timeoutHandler.IsTxnSessionExpire()) {
            setTimoutResult();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Marks the app as minimized, so an expiry while it is in the background is held until
        // onResume instead of finishing the screen at once.
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(PWENetBankingActivity.this);
        timeoutHandler.setIsMinimize(true);
        super.onPause();
    }

    private void showNoInternetSnack()
    {
        // A long snackbar anchored on the root layout; the callbacks attached to it do nothing.
        Snackbar snack = Snackbar.make(linearLayoutRoot, "No Internet Connection !", Snackbar.LENGTH_LONG);
        snack.setActionTextColor(Color.WHITE);
        snack.show();
        snack.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
            }

            @Override
            public void onShown(Snackbar snackbar) {
            }
        });
    }

    @Override
    public void onClick(View v) {

        // The cancel button opens the reason panel when reasons are required and the confirm
        // dialog otherwise. Continue returns to the bank picker only in the reason flow, and Abort
        // always opens the confirm dialog.
        int id = v.getId();
        if (id == R.id.button_cancel_txn_pwe_net_banking)
        {
                if(cancel_rsn_en_flag==1)
                {
                    doContinueTransaction(false);
                }
                else
                {
                    showUserCancelDialog();
                }
        }

        if (id == R.id.btn_continue_txn && cancel_rsn_en_flag == 1)
        {
                    doContinueTransaction(true);
        }

        if (id == R.id.btn_abort_txn)
        {
                showUserCancelDialog();
        }
    }

    /**
     * Confirm dialog that cannot be dismissed by touching outside it. Ok sends the cancel request
     * only when validateCancellation passes, and the dialog closes either way, so after a failed
     * check the user fixes the input and taps Abort again.
     */
    private void showUserCancelDialog()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(PWENetBankingActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialog.setCancelable(false);
        dialog.setMessage("Do you really want to cancel the transaction ?");
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if(validateCancellation())
                {
                    status_cancel = 1;
                    sendUserCancelRequest();
                }
                dialog.dismiss();
            }
        });

        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the progress dialog and sends the merchant key, status and reason through a Retrofit
     * client built on each call, with ToStringConverterFactory so the body arrives as a String. An
     * unsuccessful response, whose body is null, or any error while handling the body shows
     * "Please try again"; a network failure increments the retry count and, up to the second
     * failure, passes control to retryCancelRequest.
     */
    private void sendUserCancelRequest()
    {
        access_key = payinfoHandler.getMerchantAccessKey();
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EndPointUrl)
                .addConverterFactory(new ToStringConverterFactory())
                .build();

        RetroAPI apiService = retrofit.create(RetroAPI.class);
        Call<String> call = apiService.userCancelRequest(access_key,status_cancel,cancellation_reason);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (progressDialog != null)
                    progressDialog.dismiss();

                try {
                    handleUserCancelResponse(response.body().toString());
                }
                catch (Exception e)
                {
                    Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                retry_cancel_count++;
                if (retry_cancel_count <= 2)
                {
                    retryCancelRequest();
                }
            }
        });
    }

    /**
     * Finishes with user_cancelled whatever the body contains: final_response from the JSON is
     * passed on as payment_response, or null when the body is not JSON or lacks that key.
     */
    private void handleUserCancelResponse(String json_resp)
    {
        JSONObject temp_jobj = null;
        String temp_ress = null;

        stopTimer();
        try
        {
            temp_jobj = new JSONObject(json_resp);
            temp_ress = temp_jobj.getString("final_response");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        Intent result = new Intent();
        result.putExtra("result", "user_cancelled");
        result.putExtra("payment_response", temp_ress);
        setResult(RESULT_CANCELED, result);
        finish();
    }

    /**
     * On the first failure, shows a retry dialog whose Ok validates again and resends. On the
     * second failure, resets the count to 0 and shows a dialog whose Ok finishes with
     * user_cancelled and an error JSON.
     */
    private void retryCancelRequest()
    {
        if (retry_cancel_count == 1)
        {
            AlertDialog.Builder dialog = new AlertDialog.Builder(PWENetBankingActivity.this);
            dialog.setCancelable(false);
            dialog.setMessage("Please retry ");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    if(validateCancellation())
                        sendUserCancelRequest();
                    dialog.dismiss();
                }
            });

            dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        if (retry_cancel_count == 2)
        {
            retry_cancel_count = 0;
            AlertDialog.Builder dialog = new AlertDialog.Builder(PWENetBankingActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle("Failed");
            dialog.setMessage("Please check your internet connection !");
            dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JSONObject jobj = new JSONObject();
                    try {
                        jobj.put("error","This transaction is dropped because weak internet connection.");
                    }catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    Intent result = new Intent();
                    result.putExtra("result", "user_cancelled");
                    result.putExtra("payment_response", jobj.toString());
                    setResult(RESULT_CANCELED, result);
                    finish();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Sets the shared flag that gates the countdown in doTimerTask; clearing it stops the counters
     * from moving.
     */
    public void updateSessionStartFlag(boolean set)
    {
        if(set){
            StaticDataModel.txnSessionStartFlag = 1;}
        else{
            StaticDataModel.txnSessionStartFlag = 0;}
    }

    /**
     * Finishes with the timeout result only while the app is in the foreground; when it is
     * minimized, the expired marker set by updateRemainingTime is handled in onResume.
     */
    public void showSessionTimeOut()
    {
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(this);
        if (!timeoutHandler.IsMinimize() )
        {
            updateSessionStartFlag(false);
            setTimoutResult();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Cancels both timers and removes runnables already posted to the handlers so no tick
        // touches the views after destruction, then dismisses a showing progress dialog and
        // unregisters the receiver registered in initViews; exceptions during that cleanup are
        // ignored.
        timerSession.cancel();
        progressTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        progresshandler.removeCallbacksAndMessages(null);
        try
        {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            if (broadcastReceiver != null)
                unregisterReceiver(broadcastReceiver);
        }
        catch (Exception e){}

        super.onDestroy();
    }

    /**
     * Created as a field initializer, so it already exists when initViews registers it. It reads
     * an "is_connected" boolean extra from the ConnectivityBroadCast action and shows the
     * no-internet label when that value is false.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Bundle b = intent.getExtras();
            boolean con_status = b.getBoolean("is_connected");
            if(con_status)
                tv_internet_label.setVisibility(View.GONE);
            else
                tv_internet_label.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Restarts the no_internet animation on the label from the beginning; onCreate runs it once,
     * while the receiver controls whether the label is visible.
     */
    private void NoInternetAnimation()
    {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        animation.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(animation);
    }
}
