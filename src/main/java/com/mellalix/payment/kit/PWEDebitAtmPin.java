/*
 * Lets the user pick an ATM-PIN debit bank from a stored list and pass that choice on to
 * PWEProcessPaymentActivity, while a session countdown and a progress bar keep running. onCreate
 * reads the remaining minutes, seconds and progress from the launching intent and starts two
 * Timers; their tasks post to main-thread Handlers that change the static minutes, seconds and
 * progress fields shared by every instance. Tapping a bank sends those values and the request
 * fields to the child with request code 100, and onActivityResult either restarts the countdown or
 * passes the child's result back. Cancelling may first need a reason from a configured list, and
 * then a Retrofit cancel call that can be retried twice. Every exit returns RESULT_CANCELED or the
 * child's result, with a "result" extra naming the case.
 */
package com.mellalix.payment.kit;

import PWESharedPreferences.MerchentPaymentInfoHandler;
import PWESharedPreferences.PWEBankCodeHandler;
import PWESharedPreferences.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;
import adapters.DebitAtmPinAdapter;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import datamodels.DebitAtmPinBankModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.ToStringConverterFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import listeners.CancelReasonListener;
import listeners.ConnectionDetector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements View.OnClickListener so that onClick can route the cancel, continue and abort buttons
 * registered in initViews.
 */
public class PWEDebitAtmPin extends AppCompatActivity implements View.OnClickListener{

    /**
     * Set only after the options menu is created; the timer code reads it only when
     * create_options_menu_flag is 1, because before that it is null.
     */
    private Menu pwe_debit_atm_menu;

    LinearLayout linearLayoutRoot;
    private ListView listviewDebitAtmPinBanks;
     public PayAmountHelper pamtHelper;
    private TextView textview_amt_payble;
    private EditText edittext_search_bank_list;
    private DebitAtmPinAdapter adapterBankList;
    private LinearLayout linear_test_env_notif_holder;

    public LinearLayout linearApplyDiscountCodeHolder,linearAppliedDiscountCodeHolder;
    public TextView tvAppliedDiscountCode;
    public ImageButton buttonResetAppliedDiscount;
    private ArrayList<String> selectedCouponIdList ;
    public MerchentPaymentInfoHandler payinfoHandler;
    public Button buttonUserCancell;
    private TextView tv_conv_fee;

    public ProgressBar txnSessionProgress;

    /**
     * Static, so every instance and both timer tasks share one countdown. progress runs from 0 to
     * 99 for the bar, and 105 makes the progress task cancel its Timer on its next tick.
     */
    public static int seconds = 0, minutes = 0,progress=0;
    /**
     * Snapshot taken by stopTimer just before it zeroes the live countdown, so setCancelResult can
     * still report the time that was left.
     */
    public static int seconds_to_back = 0, minutes_to_back = 0,progress_to_back=0;

    private RecyclerView recyclerView_cancellationReason;
    private LinearLayoutManager layoutManager_c_rasons;
    /**
     * Counts failed cancel calls: 1 shows a retry dialog, and 2 shows the final failure dialog and
     * resets the count to 0.
     */
    public static int retry_cancel_count=0;
    private ProgressDialog progressDialog;
    /**
     * Sent as the status argument of userCancelRequest; it is set to 1 once the user confirms the
     * cancel dialog.
     */
    private static int status_cancel = 0;
    /**
     * Becomes 1 after the child screen returns "invalid_input_data", and is reported as
     * continue_same_txn when the user backs out.
     */
    public static int do_continue_same_trxn = 0;
    /**
     * Text of the chosen reason. An empty value means none was chosen, so validateCancellation
     * rejects it when reasons are enabled.
     */
    private static String cancellation_reason = "";
    private CancellationReasonAdapter cancellation_reason_adapter;
    public int count ;

    LinearLayout linearCancellationReason,linearMainViewHolder;
    private Button buttonContinue,buttonAbort;
    /**
     * Set to 1 by configureCancellationReason when reasons are enabled; the cancel button then
     * opens the reason panel instead of going straight to the confirm dialog.
     */
    private int cancel_rsn_en_flag;

    /**
     * True while the last list entry, "Any other reason", is selected; validateCancellation then
     * reads the reason from editOtherCancelReason.
     */
    private boolean is_other_reason_flag;
    private EditText editOtherCancelReason;
    LinearLayout linearOtherReasonHolder;

    public Button buttonShowDiscountCodePopup;
    public Dialog discountCodePopup;

    public TextView tv_internet_label;

    /**
     * Order matters here: the mode, endpoint and flags are set first, then initViews binds the
     * views that configureCancellationReason, NoInternetAnimation, searchForBank and setBasicInfo
     * use, and only then does the timer start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwedebit_atm_pin);
        // Key that setBasicInfo passes to the pamtHelper amount and fee lookups.
        mode_selected = "debitatm";

        payinfoHandler = new MerchentPaymentInfoHandler(this);
        pamtHelper = new PayAmountHelper(PWEDebitAtmPin.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The cancel request uses this base URL: the "test" payment mode selects
        // REST_BASE_URL_TEST and any other mode selects REST_BASE_URL.
        if(payinfoHandler.getPaymentMode().equals("test")) {
            EndPointUrl = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        }
        else {
            EndPointUrl = StaticDataModel.REST_BASE_URL + "/webservice/";
        }

        open_payment_option = true;

        // With discounts off, setBasicInfo takes its last branch, which hides both discount
        // holders and shows the plain amount and fee.
        is_discount_enabled = false;

        pamtHelper.resetAppliedCouponFlag(false,"","");

        try {
            // If getMerchantName returns null, the isEmpty call throws and the catch below sets
            // the default title, so a null name and an empty name end the same way.
            if (!payinfoHandler.getMerchantName().isEmpty() && !payinfoHandler.getMerchantName().equals("") && payinfoHandler.getMerchantName() != null) {
                getSupportActionBar().setTitle(payinfoHandler.getMerchantName());
            } else {
                getSupportActionBar().setTitle("Pay with mellalix");
            }
        }catch (Exception e){
            getSupportActionBar().setTitle("Pay with mellalix");
        }

        // The statics outlive earlier instances, so the retry count, the continue flag and the
        // reason are reset for each new screen.
        StaticDataModel.IS_APP_MINIMIZE = 0;
        retry_cancel_count=0;
        do_continue_same_trxn = 0;

        // remaining_time_update_flag 1 lets timer ticks update the menu title.
        // create_options_menu_flag stays 0 until the menu exists, so ticks skip the menu.
        remaining_time_update_flag = 1;
        create_options_menu_flag = 0;

        cancellation_reason = "";

        initViews();
        configureCancellationReason();
        NoInternetAnimation();

        // Missing extras default to 0. The session timer below starts at once, so these values
        // must be read before doTimerTask is called.
        Intent intent = getIntent();
        selectedCouponIdList = intent.getStringArrayListExtra("selectedCouponIdList");
        minutes = intent.getIntExtra("rem_minutes", 0);
        seconds = intent.getIntExtra("rem_seconds", 0);
        progress = intent.getIntExtra("current_progress", 0);
        doTimerTask();

        setBasicInfo();

        searchForBank();
        onDebitAtmBankItemClick();

    }

    /**
     * The reasons string is flattened by removing brackets and quotes and split on commas. For
     * example ["Too slow","Changed mind"] gives models 0 and 1, and "Any other reason" is then
     * added with id 2.
     */
    private void configureCancellationReason() {
        if(payinfoHandler.getIsCReasonEabled()==1){
            cancel_rsn_en_flag = 1;
            String cancel_reason_tolist = payinfoHandler.getCancelReasons().replace("[", "").replace("]", "").replace("\"", "");
            List<String> cancelReasonsList = Arrays.asList(cancel_reason_tolist.split(","));
            crList = new ArrayList<>();
            for (int i = 0; i < cancelReasonsList.size(); i++) {
                crList.add(new CancellationReasonModel(i, cancelReasonsList.get(i), false));
            }
            // The free-text entry always comes last; selectReason finds it by checking position ==
            // crList.size() - 1.
            crList.add(new CancellationReasonModel(cancelReasonsList.size(), "Any other reason", false));
            initCancelReasonAdapter();
        }
        else
            cancel_rsn_en_flag = 0;
    }

    private void initCancelReasonAdapter(){
        cancellation_reason_adapter = new CancellationReasonAdapter(crList, getApplicationContext(),PWEDebitAtmPin.this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);

        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel reasonModel, boolean isChecked, int position) {
                // Single selection: every flag is cleared except the one at the tapped position,
                // then the adapter redraws the whole list.
                for(int i=0;i<crList.size();i++){
                    if(i==position)
                        crList.get(i).setSelected_flag(true);
                    else
                        crList.get(i).setSelected_flag(false);
                }
                cancellation_reason_adapter.notifyDataSetChanged();
                // For the free-text choice the reason is cleared, so validation must read the
                // typed text rather than an earlier selection.
                if(position == crList.size() - 1){
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                }
                else {
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = reasonModel.getReason();
                }
            }
        });
    }


    /**
     * Returns true at once when reasons are disabled. Otherwise the typed or selected reason must
     * not be empty; on failure it shows an error on the field or a toast and returns false.
     */
    public boolean validateCancellation(){
        boolean ret = false;
        if(payinfoHandler.getIsCReasonEabled()==1) {
            if(is_other_reason_flag){
                cancellation_reason = editOtherCancelReason.getText().toString();
                if(cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()){
                    editOtherCancelReason.setError("Please enter reason.");
                    return ret;
                }
            }
            else {
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()){
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                    return ret;
                }
            }
        }
        ret = true;
        return ret;
    }

    /**
     * Switches between the bank panel and the cancellation-reason panel; exactly one of the two is
     * visible after each call.
     */
    private void doContinueTransaction(boolean doContinue){

        if(doContinue){
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        }
        else {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Records the menu and its ready flag here as well as in onCreateOptionsMenu, so the timer
        // can reach the menu in either case.
        pwe_debit_atm_menu = menu;
        create_options_menu_flag = 1 ;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pwe_debit_atm_pin, menu);
        pwe_debit_atm_menu = menu;

        // From here on, doTimerTask and updateRemainingTime may look up menu_txn_session_time in
        // pwe_debit_atm_menu.
        create_options_menu_flag = 1 ;
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        switch (id) {

            case  android.R.id.home:
                // The toolbar's up arrow takes the same path as the back key, so the remaining
                // time is returned to the caller.
                onBackPressed();
                break;


        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * stopTimer runs first so the snapshot holds the live time. The caller then gets
     * "back_pressed", that time and the continue flag, and can resume the same session.
     */
    private void setCancelResult(){
        stopTimer();
        Intent intent = new Intent();
        intent.putExtra("result", "back_pressed");
        intent.putExtra("rem_minutes",minutes_to_back);
        intent.putExtra("rem_seconds",seconds_to_back);
        intent.putExtra("rem_progress",progress_to_back);
        intent.putExtra("continue_same_txn",do_continue_same_trxn);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Copy before zeroing: reversing the two steps would report 0:00. Zero minutes and seconds
     * make the session task cancel its Timer, and 105 stops the progress task. Clearing
     * remaining_time_update_flag stops menu updates and any expiry handling.
     */
    public void stopTimer(){
        remaining_time_update_flag = 0;
        minutes_to_back = minutes;
        seconds_to_back = seconds;
        progress_to_back = progress;
        minutes = 0;
        seconds = 0;
        progress=105;
    }

    @Override
    public void onBackPressed() {
        // setCancelResult sets the result and calls finish before the default back handling runs.
        setCancelResult();
        super.onBackPressed();
    }

    /**
     * Filled once by prepareBankNameList; the click listener reads bank_id from it by list
     * position.
     */
    private ArrayList<DebitAtmPinBankModel> bankNames = new ArrayList<>();
    /**
     * Request fields for sendDebitAtmPaymentRequest. The click handler sets access_key,
     * paymentoption, bankname, userAgent, device and ismobile, while the card and coupon fields
     * are not assigned anywhere in this class.
     */
    public String access_key = null;
    public String paymentoption = null;
    public String bankname = null;
    public String card_num=null;
    public String name_on_card=null;
    public String cardType=null;
    public String exp_date =null;
    public String selected_coupon = null;
    public String otherbankname = null;
    public String cvv=null;
    public  String userAgent = null;
    public  String device = null;
    public int ismobile = 1;
    public int remaining_time_update_flag = 1;
    private int create_options_menu_flag = 0;
    public String discount_code = "";
    public String txn_id = "";
    public String mode_selected = "debitatm";
    public String bin_number = "";
    public String bank_wallet_name = "";
    public boolean is_discount_available = false;
    public boolean is_discount_enabled = false;
    public String discount_validation_error = "";
    /**
     * Guards against starting the child screen twice: a bank tap clears it and onResume sets it
     * again.
     */
    public boolean open_payment_option = true;

    /**
     * Built on the main thread when the activity is constructed, so the Runnables posted from the
     * Timer threads run on the UI thread and may touch views.
     */
    final Handler handler = new Handler();

    /**
     * A Timer cannot be used again once cancelled, which is why onActivityResult builds new Timer
     * objects before it calls doTimerTask again.
     */
    Timer timerSession = new Timer();
    TimerTask mTimerTask,progressTimerTask;
    Timer progressTimer = new Timer();

    final Handler progresshandler = new Handler();

    /**
     * Schedules both tasks; each tick only posts work to its Handler. Example with the start flag
     * at 1: minutes 1 and seconds 30 becomes seconds 29, shown as " 01:29 ". At minutes 0 each
     * tick takes a second off, and seconds 1 reaching 0 triggers the expiry path.
     */
    public void doTimerTask(){

        mTimerTask= new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked before the decrement: a countdown that is already 0:00 marks the
                        // menu "Session cancelled" and cancels the session Timer.
                        if(minutes == 0 && seconds == 0){
                            if(create_options_menu_flag == 1){
                                pwe_debit_atm_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            }
                            timerSession.cancel();
                        }
                        // Counts down only while StaticDataModel.txnSessionStartFlag is 1; when it
                        // is 0 the tick leaves minutes and seconds unchanged and the Timer keeps
                        // running.
                        if(StaticDataModel.txnSessionStartFlag == 1) {
                            if (minutes == 0 && StaticDataModel.txnSessionStartFlag == 1){
                                seconds--;
                            }
                            if(seconds > 0 && minutes > 0){
                                seconds--;
                            }

                            // When seconds reach 0 with minutes left, seconds are set to 60, one
                            // minute is taken off and count goes up by one.
                            if(seconds == 0 && minutes > 0){
                                seconds = 60;
                                minutes--;
                                count++;
                            }
                            // Expiry is handled only while updates are enabled; after stopTimer
                            // has cleared the flag, reaching 0:00 only cancels the Timer.
                            if(minutes == 0 && seconds == 0){

                                if(remaining_time_update_flag == 1){
                                    updateRemainingTime(true);
                                }
                                timerSession.cancel();
                            }
                            else {
                                if(remaining_time_update_flag == 1){
                                    updateRemainingTime(false);
                                }
                            }
                        }
                    }
                });
            }
        };

        timerSession.scheduleAtFixedRate(mTimerTask,0,1000);

        // Raises progress by one each TXN_SESSION_PROGRESS_INTERVAL milliseconds up to 100. Values
        // from 100 to 104 leave the bar alone, and 105, set by stopTimer, cancels this Timer.
        progressTimerTask = new TimerTask() {
            @Override
            public void run() {
                progresshandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(progress == 105){
                            progressTimer.cancel();
                        }
                        if(progress <= 99){
                            txnSessionProgress.setProgress(progress);
                            progress++;
                        }
                    }
                });
            }
        };

        progressTimer.scheduleAtFixedRate(progressTimerTask, 0, StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);
    }

    /**
     * The menu item stays null until the menu exists, and each use is guarded by the same flag. On
     * expiry it stores the expired state in TxnTimeoutHandler, so onResume can act on it later,
     * and then calls showSessionTimeOut.
     */
    private void updateRemainingTime(boolean isTimeExpired){
        MenuItem item = null;
        if(create_options_menu_flag == 1) {
            item = pwe_debit_atm_menu.findItem(R.id.menu_txn_session_time);
        }
             if (isTimeExpired) {
                 if (create_options_menu_flag == 1)
                    item.setTitle("Session Expired !");
                 new TxnTimeoutHandler(PWEDebitAtmPin.this).setIsTxnSessionExpire(true);
                 showSessionTimeOut();
             } else {

                 // Pads to two digits: minutes 4 and seconds 7 give the title " 04:07 ".
                 String minStr = Integer.toString(minutes);
                 String secStr = Integer.toString(seconds);
                 if (minStr.length() == 1)
                     minStr = "0" + minStr;
                 if (secStr.length() == 1)
                     secStr = "0" + secStr;

                 if (create_options_menu_flag == 1)
                     item.setTitle(" " + minStr + ":" + secStr + " ");

             }
    }

    /**
     * Picks the discounted or plain amount and fee from pamtHelper. A fee of exactly 0 hides the
     * fee line; for example an amount of 500 shows as "500.0" after the rupees string, because it
     * is a float.
     */
    private void setBasicInfo(){

        float payment_amount = 0,conv_fee_amt=0;

        if(is_discount_enabled) {
            if(payinfoHandler.getIsDiscountCouponApplied()){
                linearAppliedDiscountCodeHolder.setVisibility(View.VISIBLE);
                linearApplyDiscountCodeHolder.setVisibility(View.GONE);

                payment_amount = pamtHelper.getDiscountedPaymentAmount(mode_selected);
                conv_fee_amt = pamtHelper.getDiscountedConvenienceFee(mode_selected);

                tvAppliedDiscountCode.setText(payinfoHandler.getAppliedDiscountCouponCode());
            }
            else{
                linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
                linearApplyDiscountCodeHolder.setVisibility(View.VISIBLE);
                payment_amount = pamtHelper.getPaymentAmount(mode_selected);
                conv_fee_amt = pamtHelper.getConvenienceFee(mode_selected);
            }
        }
        else {
            linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
            linearApplyDiscountCodeHolder.setVisibility(View.GONE);
            payment_amount = pamtHelper.getPaymentAmount(mode_selected);
            conv_fee_amt = pamtHelper.getConvenienceFee(mode_selected);
        }

        // A zero fee hides the fee text entirely instead of showing a zero amount.
        if(conv_fee_amt==0){
            tv_conv_fee.setVisibility(View.GONE);
        }
        else {
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( " + getApplicationContext().getString(R.string.rupees) + " " + conv_fee_amt+" )");
        }

        textview_amt_payble.setText(" " + getApplicationContext().getString(R.string.rupees) + " " + payment_amount);

    }

    /**
     * Connectivity is checked once, when the screen is set up. If there is no connection, no click
     * listener is attached at all and a snackbar is shown instead.
     */
    private void onDebitAtmBankItemClick(){

        if(new ConnectionDetector(PWEDebitAtmPin.this).isConnectingToInternet()) {

            listviewDebitAtmPinBanks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The tapped position is used as an index into bankNames to get the bank_id
                    // sent as bankname.
                    String bank_id = bankNames.get(position).bank_id ;
                    access_key =payinfoHandler.getMerchantAccessKey();
                    paymentoption="debitatmview";
                    bankname=bank_id;
                    userAgent="android";
                    device="mobile";
                    ismobile=1;
                    // Only the first tap after onResume starts the payment screen; later taps find
                    // the flag false and do nothing.
                    if(open_payment_option) {
                        open_payment_option = false;
                        sendDebitAtmPaymentRequest(access_key, paymentoption, bankname, card_num, name_on_card, cardType, exp_date, selected_coupon, otherbankname, cvv, userAgent,device,ismobile);
                    }
                }
            });
        }
        else {
            open_payment_option = true;
            showNoInternetSnack();
        }
    }

    /**
     * Passes the remaining time so the child can go on counting, plus the request fields, empty
     * saved-card extras and the coupon ids. Request code 100 is the one onActivityResult checks.
     */
    private void sendDebitAtmPaymentRequest(String access_key, String paymentoption, String bankname, String card_num, String name_on_card, String cardType, String exp_date, String selected_coupon, String otherbankname,String cvv,String userAgent, String device,int ismobile) {

        Intent intent = new Intent(PWEDebitAtmPin.this, PWEProcessPaymentActivity.class);
        intent.putExtra("rem_minutes",minutes);
        intent.putExtra("rem_seconds",seconds);
        intent.putExtra("current_progress",progress);
        intent.putExtra("access_key",access_key);
        intent.putExtra("paymentoption",paymentoption);
        intent.putExtra("bankname",bankname);
        intent.putExtra("card_num",card_num);
        intent.putExtra("name_on_card",name_on_card);
        intent.putExtra("cardType",cardType);
        intent.putExtra("exp_date",exp_date);
        intent.putExtra("selected_coupon",selected_coupon);
        intent.putExtra("otherbankname",otherbankname);
        intent.putExtra("cvv",cvv);
        intent.putExtra("userAgent",userAgent);
        intent.putExtra("device",device);
        intent.putExtra("ismobile",ismobile);
        intent.putExtra("flag_save_card","");
        intent.putExtra("saved_card_cvv","");
        intent.putExtra("card_id","");
        intent.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        startActivityForResult(intent, 100);
    }

    /**
     * Registers the connectivity receiver that onDestroy unregisters. It binds every view that
     * later methods use and builds the bank list and its adapter before the search field is wired.
     */
    private void initViews() {

        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));

        tv_internet_label = findViewById(R.id.no_internet_text);

        progressDialog = new ProgressDialog(PWEDebitAtmPin.this,R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        linearLayoutRoot = findViewById(R.id.root_linear_debit_atm_pin);
        listviewDebitAtmPinBanks = findViewById(R.id.list_atm_debit_pin_banks);
        textview_amt_payble = findViewById(R.id.text_payble_amt_pay_options);
        linear_test_env_notif_holder = findViewById(R.id.linear_test_notification_holder);

        MerchentPaymentInfoHandler payInfoHandler = new MerchentPaymentInfoHandler(PWEDebitAtmPin.this);
        if(payInfoHandler.getPaymentMode().equals("test")){
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        }
        else {
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }

        linearAppliedDiscountCodeHolder = findViewById(R.id.linear_applied_discount_code_holder);
        linearApplyDiscountCodeHolder = findViewById(R.id.linear_apply_discount_holder);
        linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
        linearApplyDiscountCodeHolder.setVisibility(View.GONE);

        txnSessionProgress = findViewById(R.id.txn_session_progress_bar);
        buttonUserCancell=findViewById(R.id.button_cancel_txn_cancel_debit_atm);
        buttonUserCancell.setOnClickListener(this);

        tv_conv_fee = findViewById(R.id.txt_conv_fee);

        layoutManager_c_rasons = new LinearLayoutManager(this);
        recyclerView_cancellationReason = (RecyclerView)findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);

        buttonContinue = findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);

        buttonAbort = findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);

        linearCancellationReason = findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = findViewById(R.id.linear_deb_atm_holder);

        editOtherCancelReason = findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);

        // Clears any stored expiry state, so the check in onResume starts with false for this
        // screen.
        new TxnTimeoutHandler(PWEDebitAtmPin.this).setIsTxnSessionExpire(false);

        prepareBankNameList();
        setBankNameAdpter();

        edittext_search_bank_list = findViewById(R.id.edit_searchview_atm_debit_pin);

        // The search field starts without focus, so the keyboard does not open on launch; the
        // first touch makes it focusable, and returning false lets the touch be handled as usual.
        edittext_search_bank_list.setFocusable(false);
        edittext_search_bank_list.clearFocus();

        edittext_search_bank_list.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                edittext_search_bank_list.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    /**
     * Keeps only entries whose category is "Debit Card", each given the atm_icon drawable together
     * with its image name. A parse error stops the loop but keeps the banks added so far.
     */
    private void prepareBankNameList() {

        String bank_code_str = new PWEBankCodeHandler(this).getBankCodeString();
        try{
            JSONArray bankarray = new JSONArray(bank_code_str);
            for (int i=0;i<bankarray.length();i++) {

                JSONObject bankobject = bankarray.getJSONObject(i);
                if(bankobject.getString("category").equals("Debit Card")) {
                    String bankName = bankobject.getString("bank_name");
                    String imagename = bankobject.getString("image");
                    String bankCode = bankobject.getString("bank_id");
                    int bankImageId = R.drawable.atm_icon;
                    DebitAtmPinBankModel bankModel = new DebitAtmPinBankModel(bankName,bankImageId,bankCode,imagename);
                    bankNames.add(bankModel);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter gets the same bankNames list, and searchForBank filters through this adapter.
     */
    private void setBankNameAdpter() {
        adapterBankList = new DebitAtmPinAdapter(this, bankNames);
        listviewDebitAtmPinBanks.setAdapter(adapterBankList);
    }

    private List<CancellationReasonModel> crList = new ArrayList<>();
    /**
     * With reasons enabled, cancel opens the reason panel first, continue goes back to the bank
     * list, and abort asks for confirmation. Without reasons, cancel goes straight to the confirm
     * dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.button_cancel_txn_cancel_debit_atm) {
            if(cancel_rsn_en_flag==1)
                doContinueTransaction(false);
            else
                showUserCancelDialog();
        }

        if(id == R.id.btn_continue_txn){
            if(cancel_rsn_en_flag==1) {
                doContinueTransaction(true);
            }
        }

        if (id == R.id.btn_abort_txn) {
            showUserCancelDialog();
        }
    }

    /**
     * Not cancelable, so the user must press a button. Ok closes the dialog even when validation
     * fails, so the user then has to start the cancel again.
     */
    private void showUserCancelDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(PWEDebitAtmPin.this, 5);
        builder.setCancelable(false);
        builder.setMessage("Do you really want to cancel the transaction ?");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {//user clicked OK
                if(validateCancellation()) {
                    status_cancel = 1;
                    sendUserCancelRequest();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {//user clicked Cancel
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * A Retrofit instance is built for each call; ToStringConverterFactory gives the body as a
     * String. A null body throws inside the try and shows the "Please try again" toast.
     */
    private void sendUserCancelRequest() {

        access_key =payinfoHandler.getMerchantAccessKey();
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EndPointUrl)
                .addConverterFactory(new ToStringConverterFactory())
                .build();

        RetroAPI api = retrofit.create(RetroAPI.class);
        // The status and reason come from the statics set by showUserCancelDialog and the reason
        // selection.
        Call<String> call = api.userCancelRequest(access_key,status_cancel,cancellation_reason);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                String txn_param;
                if(progressDialog != null)
                    progressDialog.dismiss();
                try {
                    txn_param = response.body().toString();
                    handleUserCancelResponse(txn_param);

                }
                catch (Exception e ){
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(progressDialog != null)
                    progressDialog.dismiss();
                // Failures 1 and 2 go to retryCancelRequest, and the count is reset to 0 on the
                // second.
                retry_cancel_count++;
                if (retry_cancel_count <= 2) {
                    retryCancelRequest();
                }
            }
        });

    }

    /**
     * Stops the countdown and returns "user_cancelled". If the response is not JSON or has no
     * "final_response" key, payment_response is null but the screen still finishes.
     */
    private void handleUserCancelResponse(String response) {
        stopTimer();
        String final_response = null;
        try {
            JSONObject response_object = new JSONObject(response);
            final_response = response_object.getString("final_response");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("result", "user_cancelled");
        intent.putExtra("payment_response",final_response);
        setResult(RESULT_CANCELED,intent);
        finish();

    }

    /**
     * On the first failure the user may send the request again after validating once more. On the
     * second, the count is reset and the screen finishes with a JSON error as payment_response.
     */
    private void retryCancelRequest() {
        if(retry_cancel_count==1){
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(PWEDebitAtmPin.this);
            builder.setCancelable(false);
            builder.setMessage("Please retry ");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {//user clicked OK
                    if(validateCancellation()) {
                        sendUserCancelRequest();
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {//user clicked Cancel
                    dialog.dismiss();
                }
            });
            builder.show();
        }
        // Reached only on the second failure; Ok is the only button, so this dialog always ends
        // the screen.
        if(retry_cancel_count==2){
            retry_cancel_count=0;
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(PWEDebitAtmPin.this);
            builder.setCancelable(false);
            builder.setTitle("Failed");
            builder.setMessage("Please check your internet connection !");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {//user clicked OK
                    JSONObject object = new JSONObject();
                    try {
                        object.put("error", "This transaction is dropped because weak internet connection.");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent();
                    intent.putExtra("result", "user_cancelled");
                    intent.putExtra("payment_response",object.toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();

                    dialog.dismiss();
                }
            });
            builder.show();

        }
    }


    /**
     * Each text change refilters the adapter; TextWatcher needs the other two callbacks, which do
     * nothing here.
     */
    private void searchForBank() {

        edittext_search_bank_list.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Filter the bank list by the lower-cased search text.
                String text = edittext_search_bank_list.getText().toString().toLowerCase(Locale.getDefault());
                adapterBankList.filter(text);

            }
        });
    }

    /**
     * Set in onCreate before any cancel request can be built from it.
     */
    String EndPointUrl = "";
    /**
     * For request code 100 it first stops both timers and drops any posted ticks.
     * "invalid_input_data" restores the child's remaining time and restarts the countdown; any
     * other result is passed on unchanged and the screen finishes. With null data, the exception
     * is caught and the timers stay stopped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 100) {
            try {
                stopTimer();
                timerSession.cancel();
                progressTimer.cancel();
                handler.removeCallbacksAndMessages(null);
                progresshandler.removeCallbacksAndMessages(null);
                String result = data.getStringExtra("result");
                if(result.equals("invalid_input_data")) {

                        minutes = data.getIntExtra("rem_minutes", 0);
                        seconds = data.getIntExtra("rem_seconds", 0);
                        progress = data.getIntExtra("rem_progress", 0);
                        do_continue_same_trxn = 1;
                        // If no time is left, the expiry path runs at once instead of a restart.
                        if(minutes <=0 && seconds <= 0){
                            updateRemainingTime(true);
                        }
                        else {
                            remaining_time_update_flag = 1;
                            // New Timers are needed because the old ones were cancelled above.
                            timerSession = new Timer();
                            progressTimer = new Timer();
                            doTimerTask();
                        }

                   }
                   else {
                        setResult(resultCode, data);
                        finish();
                   }

            } catch (Exception e) {

            }
        }

    }

    /**
     * Stops the countdown and finishes with "txn_session_timeout" and a JSON error object as
     * payment_response.
     */
    public void setTimoutResult(){
        stopTimer();
        JSONObject object = new JSONObject();
        try {
            object.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("result", "txn_session_timeout");
        intent.putExtra("payment_response",object.toString());
        setResult(RESULT_CANCELED, intent);
        finish();
    }


    /**
     * Records this instance in StaticDataModel as the top debit-ATM activity, with stack code 5.
     */
    @Override
    protected void onStart() {
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 5;
        StaticDataModel.topActivityDebAtm = this;
        super.onStart();
    }

    /**
     * Clears the minimized flag, and if the session expired while the screen was in the
     * background, finishes now with the timeout result.
     */
    @Override
    protected void onResume() {
        open_payment_option = true;
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(PWEDebitAtmPin.this);
        timeoutHandler.setIsMinimize(false);
        if(timeoutHandler.IsTxnSessionExpire()){
            setTimoutResult();
        }
        super.onResume();
    }

    /**
     * Marks the screen minimized, so showSessionTimeOut does not finish it while it is in the
     * background; onResume handles the expiry later.
     */
    @Override
    protected void onPause() {
        new TxnTimeoutHandler(PWEDebitAtmPin.this).setIsMinimize(true);
        super.onPause();
    }

    private void showNoInternetSnack(){

        Snackbar snackbar = Snackbar.make(linearLayoutRoot, "No Internet Connection !", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);

        snackbar.show();
        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {

            }

            @Override
            public void onShown(Snackbar snackbar) {

            }
        });
    }

    /**
     * Writes the shared start flag that the session tick checks before counting down.
     */
    public void updateSessionStartFlag(boolean timer_start){
        if(timer_start)
            StaticDataModel.txnSessionStartFlag = 1;
        else
            StaticDataModel.txnSessionStartFlag = 0;
    }

    /**
     * Finishes with the timeout result only in the foreground; otherwise the stored expired flag
     * is picked up by onResume.
     */
    public void showSessionTimeOut(){
        TxnTimeoutHandler handler = new TxnTimeoutHandler(PWEDebitAtmPin.this);
        if(!handler.IsMinimize()) {
            updateSessionStartFlag(false);
            setTimoutResult();
        }
    }

    /**
     * Cancels both Timers and drops posted Runnables so no tick reaches views after destruction.
     * Unregister errors are swallowed.
     */
    @Override
    protected void onDestroy() {
        timerSession.cancel();
        progressTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        progresshandler.removeCallbacksAndMessages(null);
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Shows the no-internet label when the "is_connected" extra is false and hides it when it is
     * true.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean is_connected = intent.getExtras().getBoolean("is_connected");
            if (is_connected) {
                tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Restarts the blink animation on the no-internet label; tv_internet_label must already be
     * bound by initViews.
     */
    private void NoInternetAnimation() {
        Animation blinkAnim = AnimationUtils.loadAnimation(PWEDebitAtmPin.this, R.anim.no_internet);
        blinkAnim.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(blinkAnim);
    }

}
