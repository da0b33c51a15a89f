/*
 * Shows the payment methods the merchant has enabled, counts down the transaction session, and
 * lets the user cancel the payment, fail it (test mode only), or move on to an activity for one
 * payment method. Enable flags and merchant data come from MerchentPaymentInfoHandler. The grid is
 * built from the parallel label and icon arrays, and a tap starts the matching activity with the
 * remaining minutes, seconds and progress, expecting a result under request code 100. Two Timers
 * post ticks to main-thread Handlers that count down the static minutes and seconds and advance
 * the progress bar; stopTimer zeroes these values so the next ticks cancel both timers. A cancel
 * goes through an optional reason panel, a confirm dialog and a Retrofit call, and the reply, the
 * retry path or a timeout each end the activity with RESULT_CANCELED and a JSON payment_response.
 */
package com.mellalix.payment.kit;

import PWESharedPreferences.MerchentPaymentInfoHandler;
import PWESharedPreferences.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;
import adapters.PaymentOptionAdapter;

import android.app.Activity;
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
import datamodels.PayMethodCommonListModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.ToStringConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listeners.CancelReasonListener;
import listeners.ConnectionDetector;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PWEPaymentOptionActivity extends AppCompatActivity implements View.OnClickListener {

    private GridView listviewPaymentOption;
    private TextView textview_amt_payble;
    private LinearLayout linearLayoutRoot;
    private ProgressDialog progressDialog;
    private Button buttonUserCancell, buttonUserFail, buttonContinue, buttonAbort;
    private LinearLayout linear_test_env_notif_holder;
    private Menu pwe_pay_opt_menu;
    /**
     * Holds only the enabled methods, in payOptions order; grid positions index into this list, so
     * it must match what the adapter was given.
     */
    private ArrayList<PayMethodCommonListModel> payment_option_method_list = new ArrayList<>();
    /**
     * Guards against a double tap starting two method activities: cleared when one is launched,
     * set again in onResume and in onCreate.
     */
    private boolean open_payment_option = true;
    /**
     * Parallel to imageId: entry i of one array goes with entry i of the other, and
     * preparePaymentOptionList matches on these exact strings, so a label must be changed in both
     * places.
     */
    String[] payOptions = new String[]{
            "Saved Cards", "Debit Card", "Credit Card", "Net Banking", "Wallet/Cash Card", "Debit+ATM pin", "UPI", "EMI", "Ola-Money"
    };
    /**
     * EMI reuses the credit card icon; the order here must follow payOptions index by index.
     */
    private Integer[] imageId = new Integer[]
            {
                    R.drawable.ic_saved_card_new, R.drawable.ic_debit_card_new, R.drawable.ic_credit_card_new, R.drawable.ic_netbanking_new,
                    R.drawable.ic_wallet_new,
                    R.drawable.ic_debit_atm_new,
                    R.drawable.ic_upi_new,
                    R.drawable.ic_credit_card_new,
                    R.drawable.ola_icon
            };
    /**
     * Enable flags for each method, where 1 means shown in the grid. They are static, so they
     * outlive this instance and are reloaded in initViews.
     */
    public static int is_debit = 0, is_credit = 0, is_emi = 0, is_net_bank = 0, is_cash_card = 0, is_debit_atm_pin = 0, is_upi = 0, is_saved_card_main = 0, is_saved_card = 0, is_ola_money = 0;
    /**
     * Static session clock shared across instances. minutes and seconds are the countdown, and
     * progress is the bar value, which runs from 0 to 100, with 105 used as the stop signal. The
     * *_to_back fields keep the values stopTimer had just before it zeroed them.
     * retry_cancel_count counts failed cancel calls, from 0 to 2.
     */
    public static int minutes = 0, seconds = 0, progress = 0, minutes_to_back, seconds_to_back, progress_to_back, retry_cancel_count = 0;
    /**
     * Set from the child result; 1 means the child asked to keep the same transaction, and the
     * timers are then restarted.
     */
    public static int do_continue_same_trxn = 0;
    private LinearLayoutManager layoutManager_c_rasons;
    LinearLayout linearMainViewHolder;
    /**
     * 1 lets timer ticks write the menu title and trigger the timeout; stopTimer sets it to 0 so a
     * deliberate stop is not reported as an expiry.
     */
    public int remaining_time_update_flag = 1;
    public LinearLayout linearAppliedDiscountCodeHolder, linearApplyDiscountCodeHolder;
    public ArrayList<String> selectedCouponIdList;


    boolean cancelTransaction = false;
    /**
     * Created while the activity is built on the main thread, so runnables posted from the Timer
     * threads run where the views can be touched.
     */
    final Handler handler = new Handler();
    /**
     * Timers cannot be restarted once cancelled, which is why onActivityResult replaces these
     * objects before it calls doTimerTask again.
     */
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    TimerTask mTimerTask;
    TimerTask progressTimerTask;
    final Handler progresshandler = new Handler();
    public PayAmountHelper pamtHelper;
    MerchentPaymentInfoHandler paymentInfoHandler;
    public TextView tv_internet_label;
    /**
     * Status code sent with the cancel request: 1 for a user cancel, 3 for the test-mode fail
     * button; a retry resends whatever value was set last.
     */
    private static int status_cancel;
    /**
     * 0 until the options menu exists; every findItem call on pwe_pay_opt_menu is guarded by this
     * so early ticks do not touch a null menu.
     */
    private int create_options_menu_flag = 0;
    /**
     * Mirrors the merchant setting: 1 routes cancel, back and home to the reason panel instead of
     * straight to the confirm dialog.
     */
    private int cancel_rsn_en_flag;
    public Dialog discountCodePopup;
    public Button buttonShowDiscountCodePopup;
    public TextView convinienceFeesTxt, rsSymbolText;
    public TextView tvAppliedDiscountCode;
    public ImageButton buttonResetAppliedDiscount;
    /**
     * Static text sent as the reason; empty means none chosen yet, and validateCancellation
     * rejects that when reasons are enabled.
     */
    private static String cancellation_reason = "";
    private RecyclerView recyclerView_cancellationReason;
    LinearLayout linearCancellationReason, linearOtherReasonHolder;
    private CancellationReasonAdapter cancellation_reason_adapter;
    private List<CancellationReasonModel> crList = new ArrayList<>();
    public String discount_code = "";
    public String txn_id = "";
    public String bin_number = "";
    public String bank_wallet_name = "";
    public boolean is_discount_available = false;
    public boolean is_discount_enabled = false;
    public String discount_validation_error = "";
    public ProgressBar txnSessionProgress;

    PaymentOptionAdapter payoptAdapter;
    /**
     * True when the last entry, "Any other reason", is selected, so the reason is read from
     * editOtherCancelReason instead of the list.
     */
    private boolean is_other_reason_flag;
    private EditText editOtherCancelReason;
    public String saved_cards = "";

    String EndPointUrl = "";

    private String access_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pwepayment_option);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        open_payment_option = true;

        paymentInfoHandler = new MerchentPaymentInfoHandler(this);
        pamtHelper = new PayAmountHelper(this);

        is_discount_enabled = false;

        pamtHelper.resetAppliedCouponFlag(false, "", "");

        // The "test" mode picks the test REST host; both paths append the same "/webservice/" base
        // that Retrofit resolves calls against.
        if (paymentInfoHandler.getPaymentMode().equals("test")) {
            EndPointUrl = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        } else {
            EndPointUrl = StaticDataModel.REST_BASE_URL + "/webservice/";
        }

        // Any exception while reading the merchant name, for example a null value, falls back to
        // the default title, as an empty name does.
        try {
            if ((paymentInfoHandler.getMerchantName().isEmpty()) || (paymentInfoHandler.getMerchantName().equals("")) || (paymentInfoHandler.getMerchantName() == null)) {
                getSupportActionBar().setTitle("Pay with mellalix");
            } else {
                getSupportActionBar().setTitle(paymentInfoHandler.getMerchantName());
            }
        } catch (Exception e) {
            getSupportActionBar().setTitle("Pay with mellalix");
        }
        // These statics survive from an earlier instance, so each new screen resets the retry
        // count, continue flag, minimize flag, update flag and chosen reason.
        retry_cancel_count = 0;
        do_continue_same_trxn = 0;
        create_options_menu_flag = 0;
        StaticDataModel.IS_APP_MINIMIZE = 0;
        remaining_time_update_flag = 1;
        cancellation_reason = "";

        // Order matters: initViews finds the recycler view and panels that
        // configureCancellationReason and its adapter need, and both rely on paymentInfoHandler
        // created above.
        initViews();
        configureCancellationReason();
        setBasicInfo();
        NoInternetAnimation();
    }

    /**
     * Turns the stored reason string into list rows. For example ["Too costly","Changed mind"]
     * loses its brackets and quotes, becomes "Too costly,Changed mind", and splits into ids 0 and
     * 1. "Any other reason" is then added as id 2, so it is always the last row.
     */
    private void configureCancellationReason() {
        if (paymentInfoHandler.getIsCReasonEabled() == 1) {
            cancel_rsn_en_flag = 1;
            String cancel_reason = paymentInfoHandler.getCancelReasons();
            cancel_reason = cancel_reason.replace("[", "").replace("]", "").replace("\"", "");
            String[] reasons = cancel_reason.split(",");
            crList = new ArrayList<>();
            for (int i = 0; i < reasons.length; i++) {
                CancellationReasonModel crm = new CancellationReasonModel(i, reasons[i], false);
                crList.add(crm);
            }
            CancellationReasonModel crm = new CancellationReasonModel(reasons.length, "Any other reason", false);
            crList.add(crm);
            initCancelReasonAdapter();
        } else {
            cancel_rsn_en_flag = 0;
        }
    }

    /**
     * The listener keeps exactly one row selected by clearing every other flag, then redraws the
     * whole list.
     */
    private void initCancelReasonAdapter() {
        cancellation_reason_adapter = new CancellationReasonAdapter(crList, this.getApplicationContext(), this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);
        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel crm, boolean flag, int pos) {
                for (int i = 0; i < crList.size(); i++) {
                    if (i == pos) {
                        crList.get(i).setSelected_flag(true);
                    } else {
                        crList.get(i).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();
                // The last row is the free-text option: it shows the text field and clears
                // cancellation_reason so that validation reads the typed text instead of a stale
                // list choice.
                if (pos == (crList.size() - 1)) {
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                } else {
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = crm.getReason();
                }
            }
        });
    }

    /**
     * Returns true at once when reasons are disabled. Otherwise it needs either typed text, for
     * the free-text row, or a selected list reason, and it shows an error on the field or a toast
     * when the needed value is empty.
     */
    public boolean validateCancellation() {
        if (paymentInfoHandler.getIsCReasonEabled() == 1) {
            if (is_other_reason_flag) {
                cancellation_reason = editOtherCancelReason.getText().toString();
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    editOtherCancelReason.setError("Please enter reason.");
                    return false;
                }
            } else {
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * true shows the payment grid and hides the reason panel; false does the reverse, which is how
     * cancel, back and home ask for a reason first.
     */
    private void doContinueTransaction(boolean flag) {
        if (flag) {
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        } else {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        // Listens for the app's "ConnectivityBroadCast" intent to toggle the no-internet label; it
        // is unregistered in onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        listviewPaymentOption = (GridView) findViewById(R.id.list_payment_option);
        textview_amt_payble = (TextView) findViewById(R.id.text_payble_amt_pay_options);
        convinienceFeesTxt = (TextView) findViewById(R.id.txt_conv_fee);
        convinienceFeesTxt.setVisibility(View.GONE);

        linearLayoutRoot = (LinearLayout) findViewById(R.id.root_linear_pwe_payment_option);
        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);
        buttonUserFail = (Button) findViewById(R.id.button_fail_txn);
        buttonUserFail.setOnClickListener(this);


        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);
        // The fail button and test banner appear only in test mode, so status 3 can only be sent
        // from a test setup.
        if (paymentInfoHandler.getPaymentMode().equals("test")) {
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
            buttonUserFail.setVisibility(View.VISIBLE);
        } else {
            linear_test_env_notif_holder.setVisibility(View.GONE);
            buttonUserFail.setVisibility(View.GONE);
        }
        buttonUserCancell = (Button) findViewById(R.id.button_cancel_txn_payment_option);
        buttonUserCancell.setOnClickListener(this);

        progressDialog = new ProgressDialog(this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        linearAppliedDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_applied_discount_code_holder);
        linearApplyDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_apply_discount_holder);
        linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
        linearApplyDiscountCodeHolder.setVisibility(View.GONE);

        layoutManager_c_rasons = new LinearLayoutManager(PWEPaymentOptionActivity.this);
        recyclerView_cancellationReason = (RecyclerView) findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);

        buttonContinue = (Button) findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);
        buttonAbort = (Button) findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);

        linearCancellationReason = (LinearLayout) findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = (LinearLayout) findViewById(R.id.linear_payopt_view_holder);
        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);

        linearOtherReasonHolder = (LinearLayout) findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);
        //start session handler
        TxnTimeoutHandler sessionhandler = new TxnTimeoutHandler(this);
        sessionhandler.setIsTxnSessionExpire(false);

        Intent intent = getIntent();
        selectedCouponIdList = intent.getStringArrayListExtra("selectedCouponIdList");

        // The caller passes the time and progress left, so the countdown continues instead of
        // restarting; a missing extra starts at 0.
        minutes = intent.getIntExtra("rem_minutes", 0);
        seconds = intent.getIntExtra("rem_seconds", 0);
        progress = intent.getIntExtra("current_progress", 0);

        is_debit = paymentInfoHandler.getIsEnableDebit();
        is_credit = paymentInfoHandler.getIsCreditEnable();
        is_net_bank = paymentInfoHandler.getIsEnableNetBanking();
        is_cash_card = paymentInfoHandler.getIsEnableCashcard();
        is_debit_atm_pin = paymentInfoHandler.getIsAtmPinEnable();
        is_upi = paymentInfoHandler.getIsUPIEnable();
        is_emi = paymentInfoHandler.getIsEMIEnable();
        is_saved_card = paymentInfoHandler.getIsSavedCard();
        is_saved_card_main = intent.getIntExtra("saved_card_flag_main", 0);
        is_ola_money = paymentInfoHandler.getIsOlaMoneyEnabled();
        // Saved card data is read from the intent only when the merchant enables saved cards;
        // otherwise an empty string is passed on to the child activities.
        if (is_saved_card == 1) {
            saved_cards = intent.getStringExtra("saved_cards");
        } else {
            saved_cards = "";
        }

        // The list must be filled before the adapter is built, because the adapter and the click
        // handler read payment_option_method_list.
        doTimerTask();
        preparePaymentOptionList();
        setPaymentOptionAdapter();
    }

    /**
     * Test-mode confirm: on Ok it validates the reason and sends the cancel request with status 3.
     * The dialog is dismissed either way, so a failed validation leaves the user on the screen to
     * fix the reason.
     */
    private void showUserFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setCancelable(false);
        builder.setMessage("Are you sure ?");

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (validateCancellation()) {
                            status_cancel = 3;
                            sendUserCancelRequest();
                        }
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    /**
     * Starts two fixed-rate timers. The session timer ticks every 1000 ms, and the progress timer
     * ticks every TXN_SESSION_PROGRESS_INTERVAL. Both hand their work to the main thread.
     */
    public void doTimerTask() {
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Zero time at the start of a tick, such as after stopTimer, marks the
                        // menu "Session cancelled" and stops the session timer.
                        if (minutes == 0 && seconds == 0) {
                            if (create_options_menu_flag == 1) {
                                pwe_pay_opt_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            }
                            timerSession.cancel();
                        }

                        // The clock only moves while StaticDataModel.txnSessionStartFlag is 1;
                        // updateSessionStartFlag(false) freezes it.
                        if (StaticDataModel.txnSessionStartFlag == 1) {

                            // Of the next three blocks, this one takes a second off in the last
                            // minute and the next takes one off while whole minutes remain. The
                            // third borrows a minute when seconds reach zero. For example 1:01
                            // ticks to 1:00, which becomes 0:60, and the next tick gives 0:59.
                            if ((minutes == 0) && (StaticDataModel.txnSessionStartFlag == 1)) {
                                seconds--;
                            }
                            if (seconds > 0) {
                                if (minutes > 0) {
                                    seconds--;
                                }
                            }
                            if (seconds == 0) {
                                if (minutes > 0) {
                                    seconds = 60;
                                    minutes--;
                                    count++;
                                }
                            }

                            // call timeout function.
                            if (minutes == 0 && seconds == 0) {
                                if (remaining_time_update_flag == 1) {
                                    updateRemainingTime(true);
                                }
                                timerSession.cancel();
                            } else {
                                if (remaining_time_update_flag == 1) {
                                    updateRemainingTime(false);
                                }
                            }
                        }
                    }
                });
            }
        };
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);

        progressTimerTask = new TimerTask() {
            @Override
            public void run() {
                progresshandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // stopTimer sets progress to 105 so this tick cancels the progress timer;
                        // at 100 the bar stops moving but the timer keeps ticking until then.
                        if (progress == 105) {
                            progressTimer.cancel();
                        }

                        if (progress <= 99) {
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
     * Counts the minutes borrowed by the session countdown.
     */
    public int count;

    /**
     * On timeout it writes "Session Expired !", stores the expiry in TxnTimeoutHandler and hands
     * off to showSessionTimeOut. Otherwise it pads each part to two digits, so 4 minutes 7 seconds
     * shows as " 04:07 ".
     */
    private void updateRemainingTime(boolean timeout_flag) {
        MenuItem item = null;
        if (create_options_menu_flag == 1) {
            item = pwe_pay_opt_menu.findItem(R.id.menu_txn_session_time);
        }
        if (timeout_flag) {
            if (create_options_menu_flag == 1) {
                item.setTitle("Session Expired !");
            }
            TxnTimeoutHandler sessionhandler = new TxnTimeoutHandler(this);
            sessionhandler.setIsTxnSessionExpire(true);
            showSessionTimeOut();
        } else {
            String str_minute = Integer.toString(minutes);
            String str_seconds = Integer.toString(seconds);
            if (str_minute.length() == 1) {
                str_minute = "0" + str_minute;
            }
            if (str_seconds.length() == 1) {
                str_seconds = "0" + str_seconds;
            }

            if (create_options_menu_flag == 1) {
                item.setTitle(" " + str_minute + ":" + str_seconds + " ");
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Either menu callback may run first, so both store the menu and set the flag that the
        // timer ticks check.
        pwe_pay_opt_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pwe_pay_opt, menu);
        pwe_pay_opt_menu = menu;
        create_options_menu_flag = 1;
        return true;
    }

    /**
     * Loops over the labels in order and adds an item only for enabled methods, so with debit and
     * UPI enabled the grid shows [Debit Card, UPI]. The third argument is the unique_code that the
     * click handler compares against.
     */
    private void preparePaymentOptionList() {

        for (int i = 0; i < payOptions.length; i++) {
            if (payOptions[i].equals("Debit Card") && is_debit == 1) {
                PayMethodCommonListModel item = new PayMethodCommonListModel(payOptions[i], imageId[i], "debit_card");
                payment_option_method_list.add(item);
            }

            if (payOptions[i].equals("Credit Card") && is_credit == 1) {
                PayMethodCommonListModel item = new PayMethodCommonListModel(payOptions[i], imageId[i], "credit_card");
                payment_option_method_list.add(item);
            }

            if (payOptions[i].equals("Net Banking") && is_net_bank == 1) {
                PayMethodCommonListModel item = new PayMethodCommonListModel(payOptions[i], imageId[i], "net_bank");
                payment_option_method_list.add(item);
            }

            if (payOptions[i].equals("Wallet/Cash Card") && is_cash_card == 1) {
                PayMethodCommonListModel item = new PayMethodCommonListModel(payOptions[i], imageId[i], "wallet_card");
                payment_option_method_list.add(item);
            }

            if (payOptions[i].equals("Debit+ATM pin") && is_debit_atm_pin == 1) {
                PayMethodCommonListModel item = new PayMethodCommonListModel(payOptions[i], imageId[i], "debit_atm");
                payment_option_method_list.add(item);
            }

            if (payOptions[i].equals("Saved Cards") && is_saved_card == 1) {
                PayMethodCommonListModel item = new PayMethodCommonListModel(payOptions[i], imageId[i], "saved_card");
                payment_option_method_list.add(item);
            }

            if (payOptions[i].equals("UPI") && is_upi == 1) {
                PayMethodCommonListModel item = new PayMethodCommonListModel(payOptions[i], imageId[i], "upi");
                payment_option_method_list.add(item);
            }

            if (payOptions[i].equals("EMI") && is_emi == 1) {
                PayMethodCommonListModel item = new PayMethodCommonListModel(payOptions[i], imageId[i], "emi");
                payment_option_method_list.add(item);
            }

            if (payOptions[i].equals("Ola-Money") && is_ola_money == 1) {
                PayMethodCommonListModel item = new PayMethodCommonListModel(payOptions[i], imageId[i], "ola_money");
                payment_option_method_list.add(item);
            }
        }
    }

    /**
     * The click handler finds the tapped item by grid position, matches its unique_code, and
     * starts that method's activity with request code 100. Every launch passes the coupon ids and
     * the remaining minutes, seconds and progress. Card, EMI and Ola activities also get the
     * saved-card flag or data.
     */
    private void setPaymentOptionAdapter() {
        final ConnectionDetector check_internet = new ConnectionDetector(this);
        payoptAdapter = new PaymentOptionAdapter(PWEPaymentOptionActivity.this, payment_option_method_list);
        listviewPaymentOption.setAdapter(payoptAdapter);

        listviewPaymentOption.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
                // Offline taps start nothing and show the snackbar; open_payment_option is set
                // back to true so the next tap can go through.
                if (check_internet.isConnectingToInternet()) {
                    if (payment_option_method_list.get(position).unique_code.equals("debit_card") && open_payment_option) {
                        open_payment_option = false;
                        Intent intent_str = new Intent(PWEPaymentOptionActivity.this, PWEDebitCardActivity.class);
                        intent_str.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
                        intent_str.putExtra("rem_minutes", minutes);
                        intent_str.putExtra("rem_seconds", seconds);
                        intent_str.putExtra("current_progress", progress);
                        intent_str.putExtra("saved_card_flag", is_saved_card_main);
                        startActivityForResult(intent_str, 100);
                    }

                    if (payment_option_method_list.get(position).unique_code.equals("credit_card") && open_payment_option) {
                        open_payment_option = false;
                        Intent intent_str = new Intent(PWEPaymentOptionActivity.this, PWECreditCardActivity.class);
                        intent_str.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
                        intent_str.putExtra("rem_minutes", minutes);
                        intent_str.putExtra("rem_seconds", seconds);
                        intent_str.putExtra("current_progress", progress);
                        intent_str.putExtra("saved_card_flag", is_saved_card_main);
                        startActivityForResult(intent_str, 100);
                    }

                    if (payment_option_method_list.get(position).unique_code.equals("net_bank") && open_payment_option) {
                        open_payment_option = false;
                        Intent intent_str = new Intent(PWEPaymentOptionActivity.this, PWENetBankingActivity.class);
                        intent_str.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
                        intent_str.putExtra("rem_minutes", minutes);
                        intent_str.putExtra("rem_seconds", seconds);
                        intent_str.putExtra("current_progress", progress);
                        startActivityForResult(intent_str, 100);
                    }

                    if (payment_option_method_list.get(position).unique_code.equals("wallet_card") && open_payment_option) {
                        open_payment_option = false;
                        Intent intent_str = new Intent(PWEPaymentOptionActivity.this, PWEWalletActivity.class);
                        intent_str.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
                        intent_str.putExtra("rem_minutes", minutes);
                        intent_str.putExtra("rem_seconds", seconds);
                        intent_str.putExtra("current_progress", progress);
                        startActivityForResult(intent_str, 100);
                    }

                    if (payment_option_method_list.get(position).unique_code.equals("debit_atm") && open_payment_option) {
                        open_payment_option = false;
                        Intent intent_str = new Intent(PWEPaymentOptionActivity.this, PWEDebitAtmPin.class);
                        intent_str.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
                        intent_str.putExtra("rem_minutes", minutes);
                        intent_str.putExtra("rem_seconds", seconds);
                        intent_str.putExtra("current_progress", progress);
                        startActivityForResult(intent_str, 100);
                    }

                    if (payment_option_method_list.get(position).unique_code.equals("upi") && open_payment_option) {
                        open_payment_option = false;
                        Intent intent_str = new Intent(PWEPaymentOptionActivity.this, PWEUpiActivity.class);
                        intent_str.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
                        intent_str.putExtra("rem_minutes", minutes);
                        intent_str.putExtra("rem_seconds", seconds);
                        intent_str.putExtra("current_progress", progress);
                        startActivityForResult(intent_str, 100);
                    }

                    if (payment_option_method_list.get(position).unique_code.equals("saved_card") && open_payment_option) {
                        open_payment_option = false;
                        // Only the saved-card, EMI and Ola paths pass saved_cards, which is empty
                        // unless saved cards are enabled.
                        Intent intent_str = new Intent(PWEPaymentOptionActivity.this, SavedCardActivity.class);
                        intent_str.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
                        intent_str.putExtra("rem_minutes", minutes);
                        intent_str.putExtra("rem_seconds", seconds);
                        intent_str.putExtra("current_progress", progress);
                        intent_str.putExtra("saved_cards", saved_cards);
                        startActivityForResult(intent_str, 100);
                    }

                    if (payment_option_method_list.get(position).unique_code.equals("emi") && open_payment_option) {
                        open_payment_option = false;
                        Intent intent_str = new Intent(PWEPaymentOptionActivity.this, PWEEmiActivity.class);
                        intent_str.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
                        intent_str.putExtra("rem_minutes", minutes);
                        intent_str.putExtra("rem_seconds", seconds);
                        intent_str.putExtra("current_progress", progress);
                        intent_str.putExtra("saved_cards", saved_cards);
                        intent_str.putExtra("saved_card_flag", is_saved_card_main);
                        startActivityForResult(intent_str, 100);
                    }

                    if (payment_option_method_list.get(position).unique_code.equals("ola_money") && open_payment_option) {
                        open_payment_option = false;
                        Intent intent_str = new Intent(PWEPaymentOptionActivity.this, PWEOlaActivity.class);
                        intent_str.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
                        intent_str.putExtra("rem_minutes", minutes);
                        intent_str.putExtra("rem_seconds", seconds);
                        intent_str.putExtra("current_progress", progress);
                        intent_str.putExtra("saved_cards", saved_cards);
                        intent_str.putExtra("saved_card_flag", is_saved_card_main);
                        startActivityForResult(intent_str, 100);
                    }
                } else {
                    open_payment_option = true;
                    showNoInternetSnack();
                }
            }
        });
    }


    /**
     * The cancel button opens the reason panel when reasons are enabled, or else asks for
     * confirmation. The continue button goes back to the grid, and abort asks for confirmation
     * from inside the panel.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_cancel_txn_payment_option) {
            if (cancel_rsn_en_flag == 1) {
                doContinueTransaction(false);
            } else {
                showUserCancelDialog();
            }
        }

        if (v.getId() == R.id.btn_continue_txn) {
            if (cancel_rsn_en_flag == 1) {
                doContinueTransaction(true);
            }
        }

        if (v.getId() == R.id.btn_abort_txn) {
            showUserCancelDialog();
        }

        if (v.getId() == R.id.button_fail_txn) {
            showUserFailedDialog();
        }
    }

    /**
     * On Ok with a valid reason it marks the cancel with status 1 and sends the request; otherwise
     * it only closes the dialog.
     */
    private void showUserCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setCancelable(false);
        builder.setMessage("Do you really want to cancel the transaction ?");

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (validateCancellation()) {
                            cancelTransaction = true;
                            status_cancel = 1;
                            sendUserCancelRequest();
                        }
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Shows a blocking progress dialog, then posts the access key, status and reason through
     * Retrofit. ToStringConverterFactory makes the body arrive as a String. The callbacks run on
     * the main thread and dismiss the progress dialog before doing anything else.
     */
    private void sendUserCancelRequest() {
        access_key = paymentInfoHandler.getMerchantAccessKey();
        progressDialog.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EndPointUrl)
                .addConverterFactory(new ToStringConverterFactory())
                .build();
        final RetroAPI endPoints = retrofit.create(RetroAPI.class);
        Call<String> call = endPoints.userCancelRequest(access_key, status_cancel, cancellation_reason);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    // A null body throws here and is turned into a "Please try again" toast,
                    // leaving the screen open.
                    handleUserCancelResponse(response.body().toString());
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The first failure shows a retry prompt, and the second shows the final dialog,
                // which resets the count to 0 and ends the transaction.
                retry_cancel_count++;
                if (retry_cancel_count <= 2) {
                    retryCancelRequest();
                }
            }
        });
    }

    /**
     * Stops the clock so no timeout fires, then returns the server's final_response string to the
     * caller. If the body is not JSON or lacks that key, final_response stays null and is still
     * returned.
     */
    private void handleUserCancelResponse(String res) {
        stopTimer();
        JSONObject jobj;
        String final_response = null;
        try {
            jobj = new JSONObject(res);
            final_response = jobj.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "user_cancelled");
        returnIntent.putExtra("payment_response", final_response);
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Count 1 offers a manual retry that resends with the same status and reason. Count 2 gives up
     * and returns a RESULT_CANCELED with a locally built error JSON in place of a server reply.
     */
    private void retryCancelRequest() {
        if (retry_cancel_count == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Please retry ");
            builder.setPositiveButton(
                    "Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (validateCancellation()) {
                                sendUserCancelRequest();
                            }
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        }

        if (retry_cancel_count == 2) {
            retry_cancel_count = 0;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Failed");
            builder.setMessage("Please check your internet connection !");
            builder.setPositiveButton(
                    "Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            JSONObject json = new JSONObject();
                            try {
                                json.put("error", "This transaction is dropped because weak internet connection.");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("result", "user_cancelled");
                            returnIntent.putExtra("payment_response", json.toString());
                            setResult(Activity.RESULT_CANCELED, returnIntent);
                            finish();

                            dialog.dismiss();
                        }
                    });
            builder.show();
        }
    }

    /**
     * Saves the current time and progress, then zeroes them. The next session tick sees 0:00 and
     * cancels its timer, and the next progress tick sees 105 and cancels its timer. With the
     * update flag at 0, no timeout is reported.
     */
    public void stopTimer() {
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
        // Back never finishes directly: it goes to the reason panel or to the cancel confirmation.
        if (cancel_rsn_en_flag == 1) {
            doContinueTransaction(false);
        } else {
            showUserCancelDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The clock is stopped first. A "back_pressed" result restores the time and progress the
        // child reports and turns updates back on. Any other result is forwarded to this
        // activity's caller, which then finishes. Any exception, including a null result intent,
        // is caught and ignored, and this screen stays open.
        if (requestCode == 100) {
            try {
                stopTimer();
                String back_arrow_flag = data.getStringExtra("result");
                if (back_arrow_flag.equals("back_pressed")) {
                    remaining_time_update_flag = 1;
                    minutes = data.getIntExtra("rem_minutes", 0);
                    seconds = data.getIntExtra("rem_seconds", 0);
                    progress = data.getIntExtra("rem_progress", 0);
                    do_continue_same_trxn = data.getIntExtra("continue_same_txn", 0);
                    if (do_continue_same_trxn == 1) {
                        // The old timers are cancelled here, and fresh Timer objects are required
                        // because a cancelled Timer rejects new tasks.
                        timerSession.cancel();
                        progressTimer.cancel();
                        timerSession = new Timer();
                        progressTimer = new Timer();
                        doTimerTask();
                    }
                } else {
                    setResult(resultCode, data);
                    finish();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Ends the activity as a session timeout, with result "txn_session_timeout" and an error JSON,
     * after stopping the clock so no further ticks fire.
     */
    public void setTimoutResult() {
        stopTimer();
        JSONObject json = new JSONObject();
        try {
            json.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "txn_session_timeout");
        returnIntent.putExtra("payment_response", json.toString());
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    protected void onStart() {
        // Registers this instance as the current top payment screen, stack value 4, in shared
        // static state.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 4;
        StaticDataModel.topActivityPayOpt = this;
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Reopens the grid for taps after returning from a child. If the session expired while the
        // app was in the background, showSessionTimeOut left the expiry flag set without
        // finishing, so it is handled here.
        open_payment_option = true;

        TxnTimeoutHandler sessionhandler = new TxnTimeoutHandler(this);
        sessionhandler.setIsMinimize(false);
        if (sessionhandler.IsTxnSessionExpire()) {
            setTimoutResult();
        }
        super.onResume();
    }

    private void setBasicInfo() {
        // Round-trips the amount through float and its string form, so the shown value has float
        // precision; 100 shows as "100.0" and 99.99 as "99.99".
        float payamt = new Double(paymentInfoHandler.getPayAmount()).floatValue();
        Double dpayamt = Double.parseDouble(new Float(payamt).toString());
        textview_amt_payble.setText(" " + getApplicationContext().getString(R.string.rupees) + " " + dpayamt);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (cancel_rsn_en_flag == 1) {
                doContinueTransaction(false);
            } else {
                showUserCancelDialog();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Marks the app as minimized so a timeout reached now is left for onResume instead of
        // finishing from the background.
        TxnTimeoutHandler sessionhandler = new TxnTimeoutHandler(this);
        sessionhandler.setIsMinimize(true);
        super.onPause();
    }

    private void showNoInternetSnack() {
        int duration = Snackbar.LENGTH_LONG;
        Snackbar snack = Snackbar.make(linearLayoutRoot, "No Internet Connection !", duration);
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

    public void updateSessionStartFlag(boolean value) {
        if (value) {
            StaticDataModel.txnSessionStartFlag = 1;
        } else {
            StaticDataModel.txnSessionStartFlag = 0;
        }
    }

    /**
     * Only finishes when not minimized; it also freezes the static session flag so other ticks
     * stop counting.
     */
    public void showSessionTimeOut() {
        TxnTimeoutHandler sessionhandler = new TxnTimeoutHandler(this);
        if (!sessionhandler.IsMinimize()) {
            updateSessionStartFlag(false);
            setTimoutResult();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering throws if the receiver was never registered, so the exception is caught to
        // let cleanup continue.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            // Receiver not registered
        }
        // Cancels both timers and drops any ticks already posted, so no runnable touches views or
        // the menu after destruction.
        timerSession.cancel();
        progressTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        progresshandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects an "is_connected" boolean extra; the no-internet label is hidden when
            // connected and shown otherwise.
            boolean is_connected_arg = intent.getExtras().getBoolean("is_connected");
            if (is_connected_arg) {
                tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Runs the no-internet animation on the label once at creation; the receiver above only
     * changes its visibility.
     */
    private void NoInternetAnimation() {
        Animation animation = AnimationUtils.loadAnimation(PWEPaymentOptionActivity.this, R.anim.no_internet);
        animation.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(animation);
    }
}
