/*
 * Shows the cash-card options read from a stored JSON bank list, lets the user filter and pick
 * one, and passes that choice, with the time left in the transaction session, to
 * PWEProcessPaymentActivity through startActivityForResult. Two Timers post to main-thread
 * Handlers: one counts the session down in a toolbar menu item, the other fills a progress bar.
 * Static minutes, seconds and progress fields hold that countdown and travel between screens as
 * intent extras. Cancelling can first ask for a reason, then confirms and sends a Retrofit request
 * that is retried once after a failure. Back, cancel, timeout and the child's result each finish
 * this screen with a result intent.
 */
package com.mellalix.payment.kit;

import PWESharedPreferences.MerchentPaymentInfoHandler;
import PWESharedPreferences.PWEBankCodeHandler;
import PWESharedPreferences.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;
import adapters.WalletListAdapter;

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
import datamodels.CashCardWalletDataModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.ToStringConverterFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listeners.CancelReasonListener;
import listeners.ConnectionDetector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import static datamodels.StaticDataModel.IS_APP_MINIMIZE;
import static datamodels.StaticDataModel.PAY_ACTIVITY_STACK_TOP;
import static datamodels.StaticDataModel.REST_BASE_URL;
import static datamodels.StaticDataModel.REST_BASE_URL_TEST;
import static datamodels.StaticDataModel.topActivityWallet;
import static datamodels.StaticDataModel.txnSessionStartFlag;

public class PWEWalletActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Supplies the payment mode, merchant name, access key, cancel-reason settings and discount
     * state; it is built in onCreate before initViews, which already reads the payment mode from
     * it.
     */
    public MerchentPaymentInfoHandler payinfoHandler;
    public PayAmountHelper pamtHelper;
    private ListView listviewWalletType;
    private EditText edit_text_search_cash_card;
    private ConnectivityReceiver inn_conn_rec;
    private Menu pwe_net_bank_menu;
    /**
     * Reason text sent with the cancel request; filled from a list row in selectReason, or from
     * the free-text box by validateCancellation when the last row is chosen.
     */
    private static String cancellation_reason;
    /**
     * True while the last, free-text row is selected, so validateCancellation reads the EditText
     * instead of the stored row text.
     */
    private boolean is_other_reason_flag;
    private CancellationReasonAdapter cancellation_reason_adapter;
    private LinearLayoutManager layoutManager_c_rasons;
    private List<CancellationReasonModel> crList;
    // Session timeout management
    public static int seconds_to_back;
    public static int minutes_to_back;
    public static int progress_to_back;
    /**
     * Incremented once per minute rollover in the session timer task.
     */
    public int count;
    TimerTask mTimerTask;
    TimerTask progressTimerTask;
    WalletListAdapter walletAdapter;
    private TextView textview_payeble_amount;
    /**
     * Created on the thread that builds the activity, the main thread; Timer tasks run on a worker
     * thread and post their UI changes through this and progresshandler.
     */
    final Handler handler = new Handler();
    /**
     * Ticks once per second; onActivityResult replaces it with a new Timer before doTimerTask
     * schedules it again.
     */
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    final Handler progresshandler = new Handler();
    /**
     * 0 until the payment screen returns "invalid_input_data", then 1; setCancelResult reports it
     * as "continue_same_txn".
     */
    public static int do_continue_same_trxn;
    /**
     * Live countdown state, seeded from intent extras in onCreate, changed by the timer tasks,
     * forwarded to the payment screen and zeroed by stopTimer; being static, the values outlive
     * any single instance.
     */
    public static int minutes;
    public static int seconds;
    public static int progress;
    /**
     * Number of failed cancel requests: at 1 a retry dialog appears, at 2 a failure dialog appears
     * and the count goes back to 0.
     */
    public static int retry_cancel_count;
    /**
     * 1 when cancel reasons are enabled; then the cancel button opens the reason panel first
     * instead of going straight to the confirm dialog.
     */
    private int cancel_rsn_en_flag;
    LinearLayout linearCancellationReason;
    LinearLayout linearMainViewHolder;
    private ProgressDialog progressDialog;
    TextView textview_rem_txn_time;
    public ProgressBar txnSessionProgress;
    private Button buttonContinue;
    private Button buttonAbort;
    private EditText editOtherCancelReason;
    private LinearLayout linearLayoutRoot;
    public String discount_code;
    public String txn_id;


    private LinearLayout linear_test_env_notif_holder;
    public Button buttonUserCancell;
    private RecyclerView recyclerView_cancellationReason;
    /**
     * Set to 1 just before the first cancel request and sent as its status argument; the retry
     * path reuses the value already set.
     */
    private static int status_cancel;
    public String access_key;
    public String paymentoption;
    public String bankname;
    public String card_num;
    public String name_on_card;
    public String cardType;
    public String exp_date;
    public String selected_coupon;
    public String otherbankname;
    public String cvv;
    public String userAgent;
    public String device;
    public int ismobile;
    /**
     * While 1, ticks update the menu title and can trigger expiry; stopTimer sets 0 so ticks that
     * run after the countdown was frozen change nothing on screen.
     */
    public int remaining_time_update_flag;
    /**
     * Set to 1 once the options menu exists; every access to pwe_net_bank_menu checks it because
     * the first timer tick runs at once, possibly before the menu is created.
     */
    private int create_options_menu_flag;
    private TextView tv_conv_fee;


    LinearLayout linearOtherReasonHolder;


    public LinearLayout linearAppliedDiscountCodeHolder;
    public LinearLayout linearApplyDiscountCodeHolder;
    public TextView tvAppliedDiscountCode;
    public Dialog discountCodePopup;
    public Button buttonShowDiscountCodePopup;
    public ImageButton buttonResetAppliedDiscount;


    /**
     * Passed to pamtHelper so the amount and convenience fee are those of the cash-card mode.
     */
    public String mode_selected;
    public String bin_number;
    public String bank_wallet_name;
    public boolean is_discount_available;
    public boolean is_discount_enabled;

    public String discount_validation_error;
    private ArrayList<String> selectedCouponIdList;

    /**
     * Base URL for the cancel request, chosen in onCreate by payment mode; it ends in
     * "/webservice/", and Retrofit requires a base URL ending in a slash.
     */
    String EndPointUrl = "";
    /**
     * Guards against starting the payment screen twice from quick taps; cleared when it is
     * launched, and set back to true in onResume and when there is no connection.
     */
    public boolean open_payment_option = true;

    public TextView tv_internet_label;


    /**
     * Resets the static fields as well as the instance fields, because static values left by an
     * earlier instance of this screen would otherwise carry over.
     */
    public PWEWalletActivity() {
        cash_card_names = new ArrayList<CashCardWalletDataModel>();
        cancellation_reason = "";
        do_continue_same_trxn = 0;
        retry_cancel_count = 0;
        cancel_rsn_en_flag = 0;
        access_key = null;
        paymentoption = null;
        discount_code = "";
        txn_id = "";
        bankname = null;
        card_num = null;
        name_on_card = null;
        cardType = null;
        exp_date = null;
        selected_coupon = null;
        otherbankname = null;
        cvv = null;
        userAgent = null;
        device = null;
        ismobile = 1;
        remaining_time_update_flag = 1;
        crList = new ArrayList<CancellationReasonModel>();
        create_options_menu_flag = 0;
        mode_selected = "cashcard";
        bin_number = "";
        bank_wallet_name = "";
        is_discount_available = false;
        is_discount_enabled = false;
        discount_validation_error = "";
    }


    /**
     * The order matters: initViews finds the views and builds walletAdapter, which
     * configureCancellationReason, setBasicInfo, doTimerTask and searchCashCards all use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pwewallet);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        payinfoHandler = new MerchentPaymentInfoHandler(PWEWalletActivity.this);
        pamtHelper = new PayAmountHelper(PWEWalletActivity.this);


        // The same "test" check also shows the test-environment banner in initViews.
        if (payinfoHandler.getPaymentMode().equals("test")) {
            EndPointUrl = REST_BASE_URL_TEST + "/webservice/";
        } else {
            EndPointUrl = REST_BASE_URL + "/webservice/";

        }


        open_payment_option = true;
        is_discount_enabled = false;

        pamtHelper.resetAppliedCouponFlag(false, "", "");

        // Any empty name gets the generic title, and a null name throws at isEmpty, so it reaches
        // the catch and gets the same fallback title.
        try {
            if (!payinfoHandler.getMerchantName().isEmpty() && !payinfoHandler.getMerchantName().equals("") &&
                    payinfoHandler.getMerchantName() != null) {
                getSupportActionBar().setTitle(payinfoHandler.getMerchantName());
            } else {
                getSupportActionBar().setTitle("Pay with mellalix");
            }
        } catch (Exception ex) {
            getSupportActionBar().setTitle("Pay with mellalix");
        }

        // Marks the app as in the foreground; onPause sets it back to 1.
        IS_APP_MINIMIZE = 0;
        cancellation_reason = "";
        initViews();

        configureCancellationReason();
        NoInternetAnimation();


        retry_cancel_count = 0;
        do_continue_same_trxn = 0;
        remaining_time_update_flag = 1;

        // Time left, carried over from the launching screen; missing extras default to 0, and the
        // coupon list is later forwarded unchanged to the payment screen.
        Intent getIntent = getIntent();
        selectedCouponIdList = getIntent.getStringArrayListExtra("selectedCouponIdList");
        minutes = getIntent.getIntExtra("rem_minutes", 0);
        seconds = getIntent.getIntExtra("rem_seconds", 0);
        progress = getIntent.getIntExtra("current_progress", 0);
        doTimerTask();
        setBasicInfo();
        searchCashCards();

    }


    /**
     * Turns the stored reason string into list rows by stripping brackets and double quotes and
     * splitting on commas, so a reason that contains a comma becomes two rows. For example,
     * ["Changed mind","Too slow"] gives rows 0 "Changed mind" and 1 "Too slow", then row 2 "Any
     * other reason". That extra row is appended last so selectReason can recognise it as position
     * size-1.
     */
    private void configureCancellationReason() {
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            cancel_rsn_en_flag = 1;
            String stringCancelReason = payinfoHandler.getCancelReasons();
            String stringReplace = stringCancelReason.replace("[", "").replace("]", "").replace("" + "\"" + "", "");
            String[] arrayReason = stringReplace.split(",");
            crList = new ArrayList<CancellationReasonModel>();
            for (int i = 0; i < arrayReason.length; i++) {
                CancellationReasonModel modelObj = new CancellationReasonModel(i, arrayReason[i], false);
                crList.add(modelObj);
            }
            CancellationReasonModel modelObject = new CancellationReasonModel(arrayReason.length, "Any other reason", false);
            crList.add(modelObject);
            initCancelReasonAdapter();
        } else {
            cancel_rsn_en_flag = 0;
        }
    }

    /**
     * The listener keeps exactly one row selected: it sets the tapped position, clears every other
     * row and redraws the list.
     */
    private void initCancelReasonAdapter() {
        cancellation_reason_adapter = new CancellationReasonAdapter(crList, getApplicationContext(), PWEWalletActivity.this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);
        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel obj, boolean flag, int position) {
                for (int i = 0; i < crList.size(); i++) {
                    if (i == position) {
                        crList.get(i).setSelected_flag(true);
                    } else {
                        crList.get(i).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();

                // The last row, "Any other reason", opens the text box and clears the stored
                // reason so validateCancellation takes the typed text; any other row hides the box
                // and stores that row's text.
                if (position == crList.size() - 1) {
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";

                } else {
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = obj.getReason();
                }

            }
        });
    }


    /**
     * Returns true at once when reasons are disabled; otherwise it needs a non-empty reason, typed
     * or selected, and marks the error on the text box or shows a toast when it is missing.
     */
    public boolean validateCancellation() {
        boolean successFlag = false;
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            if (is_other_reason_flag) {
                cancellation_reason = editOtherCancelReason.getText().toString();
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    editOtherCancelReason.setError("Please enter reason.");
                    return successFlag;
                }
            } else {
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                    return successFlag;
                }
            }
        }
        successFlag = true;
        return successFlag;
    }


    /**
     * true shows the wallet list and hides the reason panel; false does the reverse, so only one
     * of the two is ever visible.
     */
    private void doContinueTransaction(boolean result) {
        if (result) {
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        } else {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Picks the amount and fee from pamtHelper: discounted values when discounts are enabled and a
     * coupon is applied, plain values otherwise, and sets which coupon holder is visible to match.
     */
    private void setBasicInfo() {
        float txnInitAmount = 0;
        float convenienceFeeAmt = 0;


        if (is_discount_enabled) {
            if (payinfoHandler.getIsDiscountCouponApplied()) {
                linearAppliedDiscountCodeHolder.setVisibility(View.VISIBLE);
                linearApplyDiscountCodeHolder.setVisibility(View.GONE);
                txnInitAmount = pamtHelper.getDiscountedPaymentAmount(mode_selected);
                convenienceFeeAmt = pamtHelper.getDiscountedConvenienceFee(mode_selected);

                tvAppliedDiscountCode.setText(payinfoHandler.getAppliedDiscountCouponCode());


            } else {
                linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
                linearApplyDiscountCodeHolder.setVisibility(View.VISIBLE);

                txnInitAmount = pamtHelper.getPaymentAmount(mode_selected);
                convenienceFeeAmt = pamtHelper.getConvenienceFee(mode_selected);
            }


        } else {
            linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
            linearApplyDiscountCodeHolder.setVisibility(View.GONE);

            txnInitAmount = pamtHelper.getPaymentAmount(mode_selected);
            convenienceFeeAmt = pamtHelper.getConvenienceFee(mode_selected);
        }


        // A fee of exactly zero hides the fee line rather than showing a zero amount.
        if (convenienceFeeAmt == 0) {
            tv_conv_fee.setVisibility(View.GONE);
        } else {
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( " + "" + getApplicationContext().getString(R.string.rupees) + " " + convenienceFeeAmt + " )");
        }


        textview_payeble_amount.setText(" " + getApplicationContext().getString(R.string.rupees) + " " + txnInitAmount);

    }

    /**
     * After every edit the whole current text goes to walletAdapter.filter, so walletAdapter must
     * already exist, which initViews ensures.
     */
    private void searchCashCards() {
        edit_text_search_cash_card.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                walletAdapter.filter(text);
            }
        });
    }

    private void initViews() {

        // Listens for the "ConnectivityBroadCast" action; onDestroy unregisters it.
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        tv_conv_fee = (TextView) findViewById(R.id.txt_conv_fee);
        progressDialog = new ProgressDialog(this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        PAY_ACTIVITY_STACK_TOP = 6;
        topActivityWallet = this;

        listviewWalletType = (ListView) findViewById(R.id.list_cash_card);
        edit_text_search_cash_card = (EditText) findViewById(R.id.edit_searchview_cash_card);

        // The search box cannot take focus when the screen opens; the first touch makes it
        // focusable, and returning false lets the EditText handle that same touch as usual.
        edit_text_search_cash_card.setFocusable(false);
        edit_text_search_cash_card.clearFocus();
        edit_text_search_cash_card.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edit_text_search_cash_card.setFocusableInTouchMode(true);
                return false;
            }
        });


        textview_payeble_amount = (TextView) findViewById(R.id.text_payble_amt_pay_options);
        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);
        linearLayoutRoot = (LinearLayout) findViewById(R.id.linear_root_wallet);
        textview_rem_txn_time = (TextView) findViewById(R.id.txn_session_remaining_time);
        layoutManager_c_rasons = new LinearLayoutManager(this);
        recyclerView_cancellationReason = (RecyclerView) findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);
        buttonContinue = (Button) findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);
        buttonAbort = (Button) findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);
        linearCancellationReason = (LinearLayout) findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = (LinearLayout) findViewById(R.id.linear_wallet_view_holder);
        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout) findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);

        linearAppliedDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_applied_discount_code_holder);
        linearApplyDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_apply_discount_holder);
        linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
        linearApplyDiscountCodeHolder.setVisibility(View.GONE);


        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);

        if (payinfoHandler.getPaymentMode().equals("test")) {
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        } else {
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }

        buttonUserCancell = (Button) findViewById(R.id.button_cancel_pwe_wallet);
        buttonUserCancell.setOnClickListener(this);

        // Clears any expired flag left from an earlier session, so onResume does not end this
        // screen at once.
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(PWEWalletActivity.this);
        timeoutHandler.setIsTxnSessionExpire(false);
        // The list must be filled before the adapter is built on it.
        prepareCashCardNames();
        setCashCardListAdapter();
    }

    /**
     * stopTimer runs first so the snapshot fields hold the time still left, which goes back to the
     * caller with "back_pressed".
     */
    private void setCancelResult() {
        stopTimer();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "back_pressed");
        returnIntent.putExtra("rem_minutes", minutes_to_back);
        returnIntent.putExtra("rem_seconds", seconds_to_back);
        returnIntent.putExtra("rem_progress", progress_to_back);
        returnIntent.putExtra("continue_same_txn", do_continue_same_trxn);
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Saves the countdown into the *_to_back fields, then zeroes it. Progress 105 is the value at
     * which the progress task cancels its timer, and the flag set to 0 keeps any later tick from
     * showing expiry.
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

    /**
     * setCancelResult already sets the result and calls finish before the default back handling
     * runs.
     */
    @Override
    public void onBackPressed() {
        setCancelResult();
        super.onBackPressed();
    }

    /**
     * The session task only counts while txnSessionStartFlag is 1. Trace with minutes=1 and
     * seconds=2: tick 1 gives 01:01; tick 2 brings seconds to 0, which rolls over to minutes=0 and
     * seconds=60; later ticks count 59 down to 0, and the tick that reaches 0:0 calls
     * updateRemainingTime(true) and cancels the timer.
     */
    public void doTimerTask() {

        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {


                        if (minutes == 0 && seconds == 0) {
                            if (create_options_menu_flag == 1) {
                                MenuItem timerMenuItem = pwe_net_bank_menu.findItem(R.id.menu_txn_session_time);
                                timerMenuItem.setTitle("Session cancelled");
                            }
                            timerSession.cancel();
                        }
                        if (txnSessionStartFlag == 1) {

                            if (minutes == 0 && txnSessionStartFlag == 1) {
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

                        // Progress 105 comes only from stopTimer and ends this timer. Otherwise
                        // the bar is set and progress is incremented while it is at most 99, so it
                        // stops changing at 100.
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
     * With true it marks the session expired in the menu title and in TxnTimeoutHandler, then
     * calls showSessionTimeOut. With false it pads to two digits, so minutes=5 and seconds=7 show
     * as " 05:07 ".
     */
    private void updateRemainingTime(boolean flag) {

        MenuItem timerMenuItem = null;
        if (create_options_menu_flag == 1) {
            timerMenuItem = pwe_net_bank_menu.findItem(R.id.menu_txn_session_time);
        }
        if (flag) {
            if (create_options_menu_flag == 1) {
                timerMenuItem.setTitle("Session Expired !");
            }
            TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(PWEWalletActivity.this);
            timeoutHandler.setIsTxnSessionExpire(true);
            showSessionTimeOut();


        } else {
            String min = Integer.toString(minutes);
            String sec = Integer.toString(seconds);
            if (min.length() == 1) {
                min = "0" + min;
            }
            if (sec.length() == 1) {
                sec = "0" + sec;
            }
            if (create_options_menu_flag == 1) {
                timerMenuItem.setTitle(" " + min + ":" + sec + " ");
            }
        }
    }

    private ArrayList<CashCardWalletDataModel> cash_card_names = new ArrayList<CashCardWalletDataModel>();


    /**
     * Keeps only entries whose "category" is exactly "Cash Card", and each of those needs
     * "bank_name", "image" and "bank_id". A bad string or a missing key throws and is caught:
     * entries added before the failure remain and the rest are skipped.
     */
    private void prepareCashCardNames() {
        CashCardWalletDataModel modelObj;
        String net_bank_names = null;
        PWEBankCodeHandler codeHandler = new PWEBankCodeHandler(PWEWalletActivity.this);
        net_bank_names = codeHandler.getBankCodeString();
        JSONArray array;
        JSONObject jsonObject;
        try {
            array = new JSONArray(net_bank_names);
            for (int i = 0; i < array.length(); i++) {
                jsonObject = array.getJSONObject(i);
                if (jsonObject.getString("category").equals("Cash Card")) {
                    String name = jsonObject.getString("bank_name");
                    String str_bank_logo = jsonObject.getString("image");
                    String cash_card_id = jsonObject.getString("bank_id");
                    modelObj = new CashCardWalletDataModel(name, cash_card_id, str_bank_logo, R.drawable.wallet_icon);
                    cash_card_names.add(modelObj);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCashCardListAdapter() {
        walletAdapter = new WalletListAdapter(this, cash_card_names);
        listviewWalletType.setAdapter(walletAdapter);
        ConnectionDetector check_internet;
        check_internet = new ConnectionDetector(PWEWalletActivity.this);

        // Without a connection no request is made; the guard is reopened and a snackbar is shown
        // instead.
        listviewWalletType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                if (check_internet.isConnectingToInternet()) {
                    // The clicked position indexes cash_card_names directly, and its id is sent as
                    // the bank name.
                    String cash_card_id = cash_card_names.get(position).cash_card_id;
                    access_key = payinfoHandler.getMerchantAccessKey();
                    paymentoption = "cashcardview";
                    bankname = cash_card_id;
                    userAgent = "android";
                    device = "mobile";
                    ismobile = 1;
                    // The card fields are sent as they stand; the constructor sets them to null,
                    // and nothing in this screen changes them.
                    sendWalletPaymentRequest(access_key, paymentoption, bankname, card_num, name_on_card, cardType, exp_date, selected_coupon, otherbankname, cvv, userAgent, device, ismobile);
                } else {
                    open_payment_option = true;
                    showNoInternetSnack();
                }
            }
        });
    }


    /**
     * Continue closes the reason panel, Abort goes to the confirm dialog, and Cancel opens the
     * reason panel when reasons are enabled or goes straight to the dialog otherwise.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_continue_txn) {
            if (cancel_rsn_en_flag == 1) {
                doContinueTransaction(true);
            }
        } else if (id == R.id.btn_abort_txn) {
            showUserCancelDialog();
        } else if (id == R.id.button_cancel_pwe_wallet) {
            if (cancel_rsn_en_flag == 1) {
                doContinueTransaction(false);
            } else {
                showUserCancelDialog();
            }
        }


    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Ok sends the request only when
     * validation passes; either way the dialog closes, and the validation message stays visible.
     */
    private void showUserCancelDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, 5);
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Do you really want to cancel the transaction ?");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (validateCancellation()) {
                    status_cancel = 1;
                    sendUserCancelRequest();
                }
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Builds a new Retrofit client on each call, with a converter that takes the response as a
     * String. The spinner cannot be cancelled by the user and is dismissed in both callbacks.
     */
    private void sendUserCancelRequest() {
        access_key = payinfoHandler.getMerchantAccessKey();
        progressDialog.show();
        Retrofit mretrofit = new Retrofit.Builder()
                .baseUrl(EndPointUrl)
                .addConverterFactory(new ToStringConverterFactory())
                .build();
        RetroAPI callback = mretrofit.create(RetroAPI.class);
        Call<String> call = callback.userCancelRequest(access_key, status_cancel, cancellation_reason);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {

                    // An unsuccessful HTTP response has a null body, so toString throws and the
                    // user gets "Please try again".
                    handleUserCancelResponse(response.body().toString());
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The first failure brings the count to 1 and shows the retry dialog; the second
                // brings it to 2 and shows the failure dialog, which sets the count back to 0.
                retry_cancel_count++;
                if (retry_cancel_count <= 2) {
                    retryCancelRequest();
                }
            }
        });
    }

    /**
     * Returns the "final_response" string as "payment_response"; if parsing fails it stays null
     * and the activity still finishes with "user_cancelled".
     */
    private void handleUserCancelResponse(String responseMsg) {
        stopTimer();
        JSONObject jsnResponseObject = null;
        String result = null;
        try {
            jsnResponseObject = new JSONObject(responseMsg);
            result = jsnResponseObject.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "user_cancelled");
        returnIntent.putExtra("payment_response", result);
        setResult(RESULT_CANCELED, returnIntent);
        finish();


    }


    private void retryCancelRequest() {
        if (retry_cancel_count == 1) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Please retry ");
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Validates again before resending; status_cancel keeps the 1 set by the first
                    // attempt.
                    if (validateCancellation()) {
                        sendUserCancelRequest();
                    }
                    dialog.dismiss();
                }
            });
            alertDialog.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alert = alertDialog.create();
            alert.show();
        }
        if (retry_cancel_count == 2) {
            retry_cancel_count = 0;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Failed");
            alertDialog.setMessage("Please check your internet connection !");
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // On giving up, an error JSON is returned as the payment response, still with
                    // the "user_cancelled" result.
                    JSONObject jsnObject = new JSONObject();
                    try {
                        jsnObject.put("error", "This transaction is dropped because weak internet connection.");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "user_cancelled");
                    returnIntent.putExtra("payment_response", jsnObject.toString());
                    setResult(RESULT_CANCELED, returnIntent);
                    finish();
                    dialog.dismiss();
                }
            });
            AlertDialog alert = alertDialog.create();
            alert.show();
        }
    }

    /**
     * Runs only while open_payment_option is true and clears it first, so repeated taps start one
     * payment screen. It forwards the time left so the child keeps counting down, sends the
     * saved-card extras empty, and uses request code 100, which onActivityResult checks.
     */
    private void sendWalletPaymentRequest(String access_key, String paymentoption, String bankname, String card_num, String name_on_card, String cardType, String exp_date, String selected_coupon, String otherbankname, String cvv, String userAgent, String device, int ismobile) {
        if (open_payment_option) {
            open_payment_option = false;
            Intent payIntent = new Intent(PWEWalletActivity.this, PWEProcessPaymentActivity.class);
            payIntent.putExtra("rem_minutes", minutes);
            payIntent.putExtra("rem_seconds", seconds);
            payIntent.putExtra("current_progress", progress);
            payIntent.putExtra("access_key", access_key);
            payIntent.putExtra("paymentoption", paymentoption);
            payIntent.putExtra("bankname", bankname);
            payIntent.putExtra("card_num", card_num);
            payIntent.putExtra("name_on_card", name_on_card);
            payIntent.putExtra("cardType", cardType);
            payIntent.putExtra("exp_date", exp_date);
            payIntent.putExtra("selected_coupon", selected_coupon);
            payIntent.putExtra("otherbankname", otherbankname);
            payIntent.putExtra("cvv", cvv);
            payIntent.putExtra("userAgent", userAgent);
            payIntent.putExtra("device", device);
            payIntent.putExtra("ismobile", ismobile);
            payIntent.putExtra("flag_save_card", "");
            payIntent.putExtra("saved_card_cvv", "");
            payIntent.putExtra("card_id", "");
            payIntent.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
            startActivityForResult(payIntent, 100);
        }
    }

    /**
     * Digests the text with the algorithm the caller names and writes each byte as two lowercase
     * hex digits, so byte 0x0A becomes "a", padded to "0a". An unknown algorithm returns an empty
     * string, and the string is encoded with the platform default charset.
     */
    public String hashCal(String type, String hashString) {
        StringBuffer sb = new StringBuffer();
        byte[] hashseq = hashString.getBytes();
        try {
            MessageDigest algorithm = MessageDigest.getInstance(type);
            algorithm.reset();
            algorithm.update(hashseq);
            byte messageDigest[] = algorithm.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                String hex = Integer.toHexString(0xFF & messageDigest[i]);
                if (hex.length() == 1)
                    sb.append("0");
                sb.append(hex);
            }
        } catch (NoSuchAlgorithmException nsae) {
        }
        return sb.toString();
    }

    /**
     * stopTimer runs first so the countdown is frozen while the child's result is handled.
     * "invalid_input_data" restores the child's time left and restarts both timers, or goes down
     * the expiry path if no time is left; any other result is passed up as it is and this screen
     * finishes. A null data throws, and the empty catch leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            try {
                stopTimer();
                String result = data.getStringExtra("result");
                if (result.equals("invalid_input_data")) {
                    do_continue_same_trxn = 1;
                    minutes = data.getIntExtra("rem_minutes", 0);
                    seconds = data.getIntExtra("rem_seconds", 0);
                    progress = data.getIntExtra("rem_progress", 0);

                    if (minutes <= 0 && seconds <= 0) {
                        updateRemainingTime(true);
                    } else {
                        remaining_time_update_flag = 1;
                        // The old timers are cancelled here, and new Timer objects are needed
                        // because a cancelled java.util.Timer throws if it is scheduled again.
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
     * Ends this screen with "txn_session_timeout" and an error JSON as the payment response.
     */
    public void setTimoutResult() {
        stopTimer();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "txn_session_timeout");
        returnIntent.putExtra("payment_response", jsonObject.toString());
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Marks this instance as the top payment screen in the shared static fields, as onResume and
     * onPause also do.
     */
    @Override
    protected void onStart() {
        PAY_ACTIVITY_STACK_TOP = 6;
        topActivityWallet = this;
        super.onStart();
    }

    /**
     * Reopens the payment guard after returning from the child. If the session expired while the
     * app was minimized, showSessionTimeOut did not finish the screen, so the stored expired flag
     * finishes it here.
     */
    @Override
    protected void onResume() {
        open_payment_option = true;
        PAY_ACTIVITY_STACK_TOP = 6;
        topActivityWallet = this;

        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(PWEWalletActivity.this);
        timeoutHandler.setIsMinimize(false);
        if (timeoutHandler.IsTxnSessionExpire()) {
            setTimoutResult();
        }

        super.onResume();
    }

    /**
     * Records that the app is minimized, so an expiry during that time is delayed until onResume.
     */
    @Override
    protected void onPause() {
        IS_APP_MINIMIZE = 1;
        PAY_ACTIVITY_STACK_TOP = 6;
        topActivityWallet = this;
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(PWEWalletActivity.this);
        timeoutHandler.setIsMinimize(true);
        super.onPause();
    }


    private void showNoInternetSnack() {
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
     * Sets the static flag that decides whether the session timer counts down at all.
     */
    public void updateSessionStartFlag(boolean flag) {
        if (flag) {
            txnSessionStartFlag = 1;
        } else {
            txnSessionStartFlag = 0;
        }
    }

    /**
     * Ends with a timeout only when the app is not minimized; otherwise onResume handles it
     * through the stored expired flag.
     */
    public void showSessionTimeOut() {
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(PWEWalletActivity.this);
        if (!timeoutHandler.IsMinimize()) {
            updateSessionStartFlag(false);
            setTimoutResult();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow follows the same path as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both menu callbacks store the menu and set the flag, so the timer can find the session
        // time item.
        pwe_net_bank_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pwe_debit_atm_pin, menu);
        pwe_net_bank_menu = menu;
        create_options_menu_flag = 1;
        return true;
    }

    /**
     * Cancels both timers and removes runnables already posted, so none of them touches views
     * after destruction. Unregistering a receiver that is not registered throws
     * IllegalArgumentException, hence the try.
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
     * Hides or shows the no-internet label from the "is_connected" boolean extra.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras().getBoolean("is_connected")) {
                tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Starts the label's animation once, whether the label is visible or not.
     */
    private void NoInternetAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        animation.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(animation);
    }


}
