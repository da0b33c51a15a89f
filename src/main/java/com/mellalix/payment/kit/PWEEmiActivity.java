/*
 * Runs an EMI card payment screen in three stages: it fetches banks and their EMI plans for the
 * payable amount, lets the user pick a bank and then a plan, and collects card details. It then
 * encrypts those details and hands them, with the plan, to PWEProcessPaymentActivity. Two
 * java.util.Timer tasks count down the session time and fill a progress bar. The remaining time
 * arrives in Intent extras, lives in static fields, and goes back out in result extras or to the
 * next screen. Cancelling can go through an optional reason panel, a confirmation dialog and a
 * server request that is retried at most twice. Every exit reports to the caller through
 * setResult, tagged by a "result" extra.
 */
package com.mellalix.payment.kit;

import PWESharedPreferences.MerchentPaymentInfoHandler;
import PWESharedPreferences.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;
import adapters.CustomSpinnerAdapter;
import adapters.EMIBanksGridAdapter;
import adapters.EmiOtherBanksAdapter;
import adapters.EmiPlansAdapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clientRequestsApi.RetroAPI;

import com.google.android.material.snackbar.Snackbar;

import datamodels.CancellationReasonModel;
import datamodels.CardValidationModel;
import datamodels.EmiBanksModel;
import datamodels.EmiPlansModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.RsaHelper;
import helper.ToStringConverterFactory;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.CancelReasonListener;
import listeners.ConnectionDetector;
import listeners.EmiPlanListener;

import listfilter.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The activity is its own View.OnClickListener, so every button registered with
 * setOnClickListener(this) is routed through onClick and told apart by view id.
 */
public class PWEEmiActivity extends AppCompatActivity implements View.OnClickListener {

    GridView gridView;
    SearchableSpinner searchableSpinner;

    private TextView textview_payeble_amount, tv_conv_fee, rsSymboltxt;
    public TextView tv_internet_label, tvAppliedDiscountCode, tv_selected_bank, tv_emi_option_error;
    public LinearLayout linearAppliedDiscountCodeHolder, linearApplyDiscountCodeHolder;
    private Button buttonChangeBank, buttonChangePlan, buttonToCreditCard;
    public Button buttonContinue, buttonAbort;
    public Button buttonUserCancell;
    private LinearLayout linearLayoutRoot, linear_test_env_notif_holder, linearEmiBanksHolder, linearEmiPlansHolder, linearEmiCreditCardHolder,
            linearMainViewHolder, linearCancellationReason,LinearNoEmiOptionsError ;
    private CheckBox chechebox_save_card;
    public ProgressBar txnSessionProgress;
    public MerchentPaymentInfoHandler payinfoHandler;

    private EmiPlansAdapter emiPlansAdapter;
    private RecyclerView recyclerViewEMIPlans, recyclerView_cancellationReason;

    /**
     * Sent to the payment screen as the "ismobile" int extra; onClick sets it to 1 again before
     * each payment attempt.
     */
    public int ismobile = 1;
    /**
     * Set to 1 so that timer ticks update the menu countdown and can fire the timeout; stopTimer
     * sets it to 0, so a tick that arrives after the screen has finished does neither.
     */
    public int remaining_time_update_flag = 1;

    EMIBanksGridAdapter emiBanksGridAdapter;
    EmiOtherBanksAdapter emiOtherBanksAdapter;
    private ProgressDialog progressDialog;

    public int count;
    /**
     * Static CVV mode. At 1 the CVV field is validated and the real expiry and CVV are sent. At 0
     * the CVV checks are skipped and the fixed values "00/0000" and "0" are sent instead. onCreate
     * resets it to 1.
     */
    public static int is_cvv = 1;

    /**
     * Status code sent with the cancel request; the confirmation dialog sets it to 1 just before
     * sending.
     */
    private static int status_cancel;
    /**
     * Static, so it holds the chosen reason text across the dialog and the retry flow. An empty
     * value means no reason is chosen, and validateCancellation rejects that.
     */
    private static String cancellation_reason = "";
    private LinearLayoutManager emiPlansLayoutManager, layoutManager_c_rasons;

    private CancellationReasonAdapter cancellation_reason_adapter;
    /**
     * Counts failed cancel requests in a row. retryCancelRequest shows a different dialog for 1
     * and for 2, and resets the count to 0 after the second failure.
     */
    public static int retry_cancel_count;
    /**
     * Static countdown state. minutes, seconds and progress are the live values the timers change.
     * The *_to_back fields hold the snapshot stopTimer takes for the result Intent.
     * do_continue_same_trxn becomes 1 when the payment screen returns invalid_input_data.
     */
    public static int do_continue_same_trxn, minutes, progress, seconds, minutes_to_back, seconds_to_back, progress_to_back;

    /**
     * A java.util.Timer cannot take new tasks once cancelled, so onActivityResult builds fresh
     * Timer objects before it calls doTimerTask again.
     */
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    TimerTask mTimerTask;
    TimerTask progressTimerTask;
    /**
     * Written by the CVV text watcher: 0 after a digit, 1 after a non-digit.
     */
    private static int setErrorFlag;

    private ConnectivityReceiver inn_conn_rec;

    public Dialog discountCodePopup;

    private Button buttonBackToPaymentOptions;
    private LinearLayout linearOtherReasonHolder;
    private EditText editOtherCancelReason;

    /**
     * Copied from the payment info in configureCancellationReason. At 1 the cancel button opens
     * the reason panel; otherwise it goes straight to the confirmation dialog.
     */
    private int cancel_rsn_en_flag;
    private boolean is_other_reason_flag;

    /**
     * Stays 0 until the options menu exists. Timer ticks start in onCreate, before the menu is
     * created, so every access to pwe_net_bank_menu checks this flag first.
     */
    private int create_options_menu_flag = 0;
    /**
     * Reasons shown in the cancellation list. The last entry is always the free-text "Any other
     * reason" item that configureCancellationReason appends.
     */
    private List<CancellationReasonModel> crList = new ArrayList<CancellationReasonModel>();
    private Menu pwe_net_bank_menu;

    /**
     * Both Handlers are built during field setup on the main thread. The Timer tasks post through
     * them so that views and menu items are only touched on the main thread.
     */
    final Handler handler = new Handler();
    final Handler progresshandler = new Handler();

    Drawable cardDrawable;
    Button buttonPayCredit;
    EditText editNameOnCard, editCVVNumber, editCardNumber;
    private Spinner spinnerExpMonth, spinnerExpYear;
    private TextView tvTotalEmiAmount;
    /**
     * currentMonth is 1-based (1 to 12) so that it can be compared directly with the month spinner
     * position.
     */
    int currentYear, currentMonth;
    CustomSpinnerAdapter spinnerMonthAdapter, spinnerYearAdapter;

    /**
     * Filled when a bank is picked in the grid or the spinner. The code goes out as the "emi_bank"
     * extra and inside emi_detail_obj.
     */
    private String selected_bank_name = "", selected_bank_code = "";


    /**
     * Payment parameters that onClick fills just before processPayment. bankname and otherbankname
     * stay empty on this screen.
     */
    public String
            access_key = "",
            paymentoption = "",
            bankname = "",
            card_num = "",
            name_on_card = "",
            cardType = "",
            exp_date = "",
            otherbankname = "",
            cvv = "",
            userAgent = "",
            device = "";

    /**
     * Index 0 of each list is the placeholder "None". Because of this, the month spinner position
     * equals the month number (1 for Jan, 12 for Dec).
     */
    ArrayList<String> CCExpiryYears = new ArrayList<>();
    ArrayList<String> CCExpiryMonths = new ArrayList<>();

    public PayAmountHelper pamtHelper;
    public ImageButton buttonResetAppliedDiscount;
    public Button buttonShowDiscountCodePopup;

    public String selected_card_type = "";

    public String is_cvv_param = "";
    private String save_card_flag = "";

    LinearLayout linearSaveCardCheckHolder;

    /**
     * Card-type patterns, tried in insertion order by the card number watcher; the first pattern
     * that matches wins.
     */
    ArrayList<CardValidationModel> listCardExpression = new ArrayList<>();
    /**
     * Filled by getEmiOptions. The grid shows the first five banks from popular_bank_list.
     * other_bank_list starts with a "Select bank" placeholder at index 0, followed by every bank.
     */
    ArrayList<EmiBanksModel> popular_bank_list = new ArrayList<>(), other_bank_list = new ArrayList<>();

    private List<EmiPlansModel> emiPlansList;


    String emiPlanId = "";
    /**
     * The plan last tapped in the plan list. It must be non-null before the card form opens;
     * "Change bank" clears it.
     */
    private EmiPlansModel selectedEmiPlan = null;
    /**
     * The "saved_card_flag" extra; 1 shows the save-card checkbox.
     */
    private int is_save_card = 0;

    public String discount_code = "";
    public String txn_id = "";
    public String mode_selected = "emi";
    public String bin_number = "";
    public String bank_wallet_name = "";
    public boolean is_discount_available = false, is_discount_enabled = false;
    public String discount_validation_error = "";
    /**
     * Coupon ids received from the caller and passed on unchanged to the payment screen.
     */
    private ArrayList<String> selectedCouponIdList;

    /**
     * Retrofit base URL chosen in onCreate from the payment mode.
     */
    String EndPointUrl = "";
    /**
     * Guards against starting the payment activity twice from repeated taps. onClick clears it on
     * launch; onResume and any failed validation set it back to true.
     */
    public boolean open_payment_option = true;

    /**
     * Payable amount stored by setBasicInfo. getEmiOptions sends it as a string, so setBasicInfo
     * has to run before that task does.
     */
    private double amount_;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwe_emi);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        payinfoHandler = new MerchentPaymentInfoHandler(PWEEmiActivity.this);
        pamtHelper = new PayAmountHelper(PWEEmiActivity.this);
        mode_selected = "emi";

        chechebox_save_card = (CheckBox) findViewById(R.id.check_save_card);
        this.open_payment_option = true;
        is_discount_enabled = false;
        // Clears any coupon state held by the amount helper, so that setBasicInfo computes
        // undiscounted amounts for this screen.
        pamtHelper.resetAppliedCouponFlag(false, "", "");

        // Picks the test or live base URL. Retrofit requires a base URL that ends in "/", which
        // the "/webservice/" suffix provides.
        if (payinfoHandler.getPaymentMode().equals("test")) {
            this.EndPointUrl = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        } else {
            this.EndPointUrl = StaticDataModel.REST_BASE_URL + "/webservice/";
        }

        try {
            // Uses the merchant name as the toolbar title when there is one. Any exception from
            // the handler falls back to the fixed title.
            if (!payinfoHandler.getMerchantName().isEmpty() && !payinfoHandler.getMerchantName().equals("") && payinfoHandler.getMerchantName() != null)
                getSupportActionBar().setTitle(payinfoHandler.getMerchantName());
            else
                getSupportActionBar().setTitle("Pay with mellalix");
        } catch (Exception e) {
            getSupportActionBar().setTitle("Pay with mellalix");
        }

        this.paymentoption = "emiview";
        is_cvv = 1;
        StaticDataModel.IS_APP_MINIMIZE = 0;

        cancellation_reason = "";

        // initViews must run first, because configureCancellationReason sets an adapter on
        // recyclerView_cancellationReason, and initViews is what looks that view up.
        initViews();
        configureCancellationReason();

        NoInternetAnimation();
        Intent intent = getIntent();
        this.selectedCouponIdList = intent.getStringArrayListExtra("selectedCouponIdList");
        // The remaining time and progress come from the previous screen, so the countdown carries
        // on instead of restarting; a missing extra means 0.
        minutes = intent.getIntExtra("rem_minutes", 0);
        seconds = intent.getIntExtra("rem_seconds", 0);
        progress = intent.getIntExtra("current_progress", 0);
        is_save_card = (intent.getIntExtra("saved_card_flag", 0));
        if (is_save_card == 1) {
            this.linearSaveCardCheckHolder.setVisibility(View.VISIBLE);
        } else {
            this.linearSaveCardCheckHolder.setVisibility(View.GONE);
        }

        retry_cancel_count = 0;
        do_continue_same_trxn = 0;
        this.remaining_time_update_flag = 1;
        this.create_options_menu_flag = 0;
        // Order matters here. doTimerTask starts ticking at once, and setBasicInfo stores amount_
        // before getEmiOptions reads it in the background; with the last two swapped, the request
        // would send 0.0.
        onCheckChange();
        doTimerTask();
        setBasicInfo();

        new getEmiOptions().execute();

    }

    private void onCheckChange() {
        chechebox_save_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // save_card_flag is "true" when checked and an empty string otherwise; it is
                // passed through as the "flag_save_card" extra.
                if (chechebox_save_card.isChecked()) {
                    save_card_flag = "true";
                } else {
                    save_card_flag = "";
                }
            }

        });
    }

    private void configureCancellationReason() {
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            this.cancel_rsn_en_flag = 1;
            String cancel_reasons = payinfoHandler.getCancelReasons();
            // Turns a JSON-style string array into plain items by stripping brackets and quotes
            // and then splitting on commas. For example, ["Too slow","Changed mind"] becomes two
            // reasons. A reason that contains a comma ends up as two entries.
            cancel_reasons = cancel_reasons.replace("[", "").replace("]", "").replace("\"", "");
            String[] arrOfStr = cancel_reasons.split(",");
            this.crList = new ArrayList<CancellationReasonModel>();
            for (int i = 0; i < arrOfStr.length; i++) {
                this.crList.add(new CancellationReasonModel(i, arrOfStr[i], false));
            }
            // The extra entry takes the next id after the parsed reasons. Its position, always the
            // last one, is what the selection listener treats as the free-text option.
            this.crList.add(new CancellationReasonModel(arrOfStr.length, "Any other reason", false));
            initCancelReasonAdapter();
        } else {
            this.cancel_rsn_en_flag = 0;
        }
    }

    private void initCancelReasonAdapter() {
        this.cancellation_reason_adapter = new CancellationReasonAdapter(this.crList, getApplicationContext(), this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);
        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel selectedReason, boolean isSelected, int position) {
                // Keeps at most one reason selected by setting every flag from the tapped
                // position, then redraws the list.
                for (int i = 0; i < crList.size(); i++) {
                    if (i == position) {
                        crList.get(i).setSelected_flag(true);
                    } else {
                        crList.get(i).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();
                // The last position shows the text box and clears cancellation_reason, so
                // validateCancellation reads the typed text instead. Any other position stores
                // that item's text directly.
                if (position == crList.size() - 1) {
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                } else {
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = selectedReason.getReason();
                }

            }
        });
    }

    /**
     * Returns true when reasons are not enabled. Otherwise it requires either non-empty free text,
     * when the last option is chosen, or a selected reason, and shows an inline error or a toast
     * when that is missing.
     */
    public boolean validateCancellation() {
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            if (this.is_other_reason_flag) {
                // Copies the typed text into the static reason at validation time, so the cancel
                // request sends what is in the box at that moment.
                cancellation_reason = editOtherCancelReason.getText().toString();
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    editOtherCancelReason.setError("Please enter reason.");
                    return false;
                } else {
                    return true;
                }
            } else {
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                    return false;
                } else {
                    return true;
                }

            }
        } else {
            return true;
        }
    }

    /**
     * Switches between the payment view and the cancellation reason panel; the two are never shown
     * together.
     */
    private void doContinueTransaction(boolean continue_) {
        if (continue_) {
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        } else {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both menu callbacks keep the Menu and set the flag, so timer ticks may update the
        // countdown item from then on.
        this.pwe_net_bank_menu = menu;
        this.create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pwe_debit_atm_pin, menu);
        this.pwe_net_bank_menu = menu;
        this.create_options_menu_flag = 1;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow acts like Back, so it also finishes with the back_pressed result.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initViews() {

        // Listens for the app's own "ConnectivityBroadCast" action to show or hide the offline
        // label; onDestroy unregisters the receiver.
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));
        gridView = (GridView) findViewById(R.id.popular_banks_grid);
        searchableSpinner = (SearchableSpinner) findViewById(R.id.search_spinner);
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        tv_conv_fee = (TextView) findViewById(R.id.txt_conv_fee);
        tv_selected_bank = (TextView) findViewById(R.id.txt_selected_bank);
        tv_emi_option_error = (TextView) findViewById(R.id.text_emi_option_error);
        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);
        linearEmiBanksHolder = (LinearLayout) findViewById(R.id.linear_emi_banks_holder);
        linearEmiPlansHolder = (LinearLayout) findViewById(R.id.linear_emi_plans_holder);
        linearEmiCreditCardHolder = (LinearLayout) findViewById(R.id.linear_emi_credit_layout_holder);
        LinearNoEmiOptionsError = (LinearLayout) findViewById(R.id.linear_no_emi_options_error);
        linearSaveCardCheckHolder = (LinearLayout) findViewById(R.id.linear_check_save_card_holder);
        linearAppliedDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_applied_discount_code_holder);
        linearApplyDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_apply_discount_holder);
        // Both discount rows start hidden; setBasicInfo decides later which one, if any, to show.
        this.linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
        this.linearApplyDiscountCodeHolder.setVisibility(View.GONE);

        // Shows a banner while the payment mode is "test".
        if (payinfoHandler.getPaymentMode().equals("test")) {
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        } else {
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }

        // EMI Plans Adapter
        this.emiPlansLayoutManager = new LinearLayoutManager(PWEEmiActivity.this);
        this.recyclerViewEMIPlans = (RecyclerView)findViewById(R.id.rv_emi_plans);

        this.recyclerViewEMIPlans.setLayoutManager(this.emiPlansLayoutManager);
        this.recyclerViewEMIPlans.setHasFixedSize(true);

        this.layoutManager_c_rasons = new LinearLayoutManager(PWEEmiActivity.this);
        this.recyclerView_cancellationReason = (RecyclerView) findViewById(R.id.rvCancellationReasons);
        this.recyclerView_cancellationReason.setLayoutManager(this.layoutManager_c_rasons);
        this.recyclerView_cancellationReason.setHasFixedSize(true);

        buttonContinue = (Button) findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);
        buttonAbort = (Button) findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);

        // View clicks
        buttonToCreditCard = (Button) findViewById(R.id.btn_next_emi);
        buttonToCreditCard.setOnClickListener(this);
        buttonChangeBank = (Button) findViewById(R.id.btn_change_bank);
        buttonChangeBank.setOnClickListener(this);
        buttonChangePlan = (Button) findViewById(R.id.btn_change_plan);
        buttonChangePlan.setOnClickListener(this);
        buttonBackToPaymentOptions = (Button) findViewById(R.id.button_back_to_payment_option);
        buttonBackToPaymentOptions.setOnClickListener(this);

        linearCancellationReason = (LinearLayout) findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = (LinearLayout) findViewById(R.id.linear_emi_holder);
        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout) findViewById(R.id.linear_other_reason_text_holder);
        this.linearOtherReasonHolder.setVisibility(View.GONE);

        // A grid position indexes popular_bank_list directly, because the grid adapter is built
        // from that same list. The bank name and code are stored even when offline, but plans only
        // open with a connection.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConnectionDetector inn_connection_dtctr = new ConnectionDetector(PWEEmiActivity.this);
                EmiBanksModel selected_item = (EmiBanksModel) parent.getItemAtPosition(position);
                selected_bank_name = selected_item.getBank_display_name();
                selected_bank_code = selected_item.getBank_code();
                if (inn_connection_dtctr.isConnectingToInternet()) {
                    emiPlansList = new ArrayList<>();
                    emiPlansList = popular_bank_list.get(position).getEmi_list();
                    showEMIPlans();
                } else {
                    showNoInternetSnack();
                }
            }
        });

        searchableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                ConnectionDetector inn_connection_dtctr = new ConnectionDetector(PWEEmiActivity.this);
                if (inn_connection_dtctr.isConnectingToInternet()) {
                    // Position 0 is the "Select bank" placeholder, so it is ignored. Other
                    // positions index other_bank_list directly, since the placeholder sits at
                    // index 0 there as well.
                    if (i != 0) {
                        emiPlansList = new ArrayList<>();
                        selected_bank_name = other_bank_list.get(i).getBank_display_name();
                        selected_bank_code = other_bank_list.get(i).getBank_code();
                        emiPlansList = other_bank_list.get(i).getEmi_list();
                        showEMIPlans();
                    }
                } else {
                    showNoInternetSnack();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        textview_payeble_amount = (TextView) findViewById(R.id.text_payble_amt_pay_options);
        linearLayoutRoot = (LinearLayout) findViewById(R.id.linear_root_pwenet);
        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);
        this.buttonUserCancell = (Button) findViewById(R.id.button_cancel_txn_pwe_net_banking);
        this.buttonUserCancell.setOnClickListener(this);
        // Clears any expired-session flag left by an earlier screen, so that onResume does not
        // time this screen out at once.
        TxnTimeoutHandler ts_flag_handler = new TxnTimeoutHandler(PWEEmiActivity.this);
        ts_flag_handler.setIsTxnSessionExpire(false);
        // The wait dialog cannot be dismissed by the user; only the network callbacks and
        // onDestroy close it.
        progressDialog = new ProgressDialog(PWEEmiActivity.this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        //expiry date

        setExpiryDateInputs();

        editCVVNumber = (EditText) findViewById(R.id.edit_credit_cvv_number);
        editNameOnCard = (EditText) findViewById(R.id.edit_name_credit_card);
        editCardNumber = (EditText) findViewById(R.id.edit_credit_card_number);
        spinnerExpMonth = (Spinner) findViewById(R.id.spinn_exp_month);
        spinnerExpYear = (Spinner) findViewById(R.id.spin_exp_yr);

        buttonPayCredit = (Button) findViewById(R.id.button_pay_credit_card_opt);
        tvTotalEmiAmount = (TextView) findViewById(R.id.txt_total_emi_amount);
        buttonPayCredit.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spinnerExpYear.setDropDownVerticalOffset(30);
        }

        spinnerYearAdapter = new CustomSpinnerAdapter(this, CCExpiryYears, "Year");
        spinnerExpYear.setAdapter(spinnerYearAdapter);
        spinnerMonthAdapter = new CustomSpinnerAdapter(this, CCExpiryMonths, "Month");
        spinnerExpMonth.setAdapter(spinnerMonthAdapter);

        // The watchers added here read listCardExpression only when text changes, so filling that
        // list on the next line is early enough.
        validateCardDetails();
        setCardValidatorExpression();
        // Starts on the bank stage. The bank lists are still empty until getEmiOptions returns.
        showEMIBanks();

    }


    /**
     * Builds new adapters on the current lists. It is called after the fetch and again on "Change
     * bank", then resets the panels to the bank stage.
     */
    private void initializeBanksAdapter() {
        emiBanksGridAdapter = new EMIBanksGridAdapter(PWEEmiActivity.this, popular_bank_list);
        gridView.setAdapter(emiBanksGridAdapter);

        emiOtherBanksAdapter = new EmiOtherBanksAdapter(PWEEmiActivity.this, R.layout.item_netbanking_child, other_bank_list);
        searchableSpinner.setAdapter(emiOtherBanksAdapter);
        showEMIBanks();
    }


    /**
     * Finishes with RESULT_CANCELED and back_pressed, returning the time snapshot taken by
     * stopTimer so the caller can resume its own countdown.
     */
    private void setCancelResult() {
        stopTimer();
        Intent i = new Intent();
        i.putExtra("result", "back_pressed");
        i.putExtra("rem_minutes", minutes_to_back);
        i.putExtra("rem_seconds", seconds_to_back);
        i.putExtra("rem_progress", progress_to_back);
        i.putExtra("continue_same_txn", do_continue_same_trxn);
        setResult(RESULT_CANCELED, i);
        finish();
    }

    /**
     * Snapshots the live countdown into the *_to_back fields, then zeroes it. The next session
     * tick sees 0:0 and cancels its Timer. Progress 105 is the value that makes the progress tick
     * cancel its own Timer.
     */
    public void stopTimer() {
        this.remaining_time_update_flag = 0;
        minutes_to_back = minutes;
        seconds_to_back = seconds;
        progress_to_back = progress;
        minutes = 0;
        seconds = 0;
        progress = 105;
    }

    @Override
    public void onBackPressed() {
        // setCancelResult already calls finish(); the super call then runs the default Back
        // handling on a finishing activity.
        setCancelResult();
        super.onBackPressed();
    }


    //RecyclerView for emi plans visible on clicking bank
    public void initializeEMIPlansAdapter() {
        // A new adapter is built every time the plan stage opens, using whichever bank's plan list
        // emiPlansList points to at that moment.
        emiPlansAdapter = new EmiPlansAdapter(emiPlansList, PWEEmiActivity.this);
        recyclerViewEMIPlans.setAdapter(emiPlansAdapter);

        emiPlansAdapter.setEmiPlanListener(new EmiPlanListener() {
            @Override
            public void selectPlan(EmiPlansModel selected_emi_plan, int position) {
                // Stores the tapped plan and shows its total cost. Nothing else validates a plan
                // until "Next" is pressed.
                selectedEmiPlan = null;
                selectedEmiPlan = selected_emi_plan;
                tvTotalEmiAmount.setText(" " + getApplicationContext().getString(R.string.rupees) + " " + selectedEmiPlan.getEmi_total_cost());
            }
        });
    }

    // Snackbar for no internet connection
    private void showNoInternetSnack() {
        // Transient notice shown when a bank tap or a payment runs without a connection. Its
        // callbacks do nothing.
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
     * Shows the plan stage for the selected bank and hides the bank and card stages. It clears the
     * displayed total but keeps selectedEmiPlan, so "Next" still accepts the earlier choice.
     */
    public void showEMIPlans() {
        linearEmiBanksHolder.setVisibility(View.GONE);
        linearEmiCreditCardHolder.setVisibility(View.GONE);
        buttonPayCredit.setVisibility(View.GONE);
        buttonChangePlan.setVisibility(View.GONE);
        buttonChangeBank.setText("Change bank");

        linearEmiPlansHolder.setVisibility(View.VISIBLE);
        buttonChangeBank.setVisibility(View.VISIBLE);
        tv_selected_bank.setText("Bank : " + this.selected_bank_name);
        tvTotalEmiAmount.setText("");

        initializeEMIPlansAdapter();
    }

    /**
     * Used when the server reports no EMI options. It hides every stage and the change buttons and
     * shows only the error text.
     */
    public void showNoEmiError(String errorText) {
        linearEmiBanksHolder.setVisibility(View.GONE);
        linearEmiCreditCardHolder.setVisibility(View.GONE);
        buttonPayCredit.setVisibility(View.GONE);
        buttonChangePlan.setVisibility(View.GONE);

        linearEmiPlansHolder.setVisibility(View.GONE);
        buttonChangeBank.setVisibility(View.GONE);
        LinearNoEmiOptionsError.setVisibility(View.VISIBLE);

        tv_emi_option_error.setText(errorText);
        tv_selected_bank.setText("");
        tvTotalEmiAmount.setText("");
        buttonChangeBank.setText("");

    }

    /**
     * Bank stage: only the grid and spinner holder stay visible; the plan list, card form and
     * action buttons are hidden.
     */
    public void showEMIBanks() {
        linearEmiCreditCardHolder.setVisibility(View.GONE);
        linearEmiPlansHolder.setVisibility(View.GONE);
        buttonPayCredit.setVisibility(View.GONE);
        buttonChangeBank.setVisibility(View.GONE);
        buttonChangePlan.setVisibility(View.GONE);
        linearEmiBanksHolder.setVisibility(View.VISIBLE);
        tv_selected_bank.setText("Select bank");

    }

    /**
     * Card stage: shows the card form and the pay button, and offers "Change plan" to go back one
     * stage.
     */
    private void showEMICreditCards() {
        linearEmiPlansHolder.setVisibility(View.GONE);
        linearEmiBanksHolder.setVisibility(View.GONE);
        buttonChangeBank.setVisibility(View.GONE);
        buttonChangePlan.setVisibility(View.VISIBLE);

        buttonPayCredit.setVisibility(View.VISIBLE);
        linearEmiCreditCardHolder.setVisibility(View.VISIBLE);
        tv_selected_bank.setText("Bank : " + selected_bank_name);
    }

    private void setExpiryDateInputs() {
        // Calendar.MONTH is 0-based, hence the +1; that matches the spinner, where January sits at
        // position 1.
        Calendar Calendar = java.util.Calendar.getInstance();
        this.currentYear = Calendar.get(Calendar.YEAR);
        this.currentMonth = Calendar.get(Calendar.MONTH) + 1;

        this.CCExpiryYears.add("None");
        // Offers the current year and the 50 after it, 51 years in all, behind the "None"
        // placeholder. No past year can be chosen.
        for (int year = this.currentYear; year <= this.currentYear + 50; year++) {
            CCExpiryYears.add(Integer.toString(year));
        }

        this.CCExpiryMonths.add("None");
        this.CCExpiryMonths.add("Jan (01)");
        this.CCExpiryMonths.add("Feb (02)");
        this.CCExpiryMonths.add("Mar (03)");
        this.CCExpiryMonths.add("Apr (04)");
        this.CCExpiryMonths.add("May (05)");
        this.CCExpiryMonths.add("June (06)");
        this.CCExpiryMonths.add("July (07)");
        this.CCExpiryMonths.add("Aug (08)");
        this.CCExpiryMonths.add("Sep (09)");
        this.CCExpiryMonths.add("Oct (10)");
        this.CCExpiryMonths.add("Nov (11)");
        this.CCExpiryMonths.add("Dec (12)");
    }

    public void doTimerTask() {
        // Each tick is posted to the main-thread handler, so both the counter changes and the menu
        // updates run on the UI thread.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // When a tick starts at 0:0, which is the state stopTimer leaves, the
                        // session Timer is cancelled and no later ticks run.
                        if (minutes == 0 && seconds == 0) {
                            if (create_options_menu_flag == 1) {
                                pwe_net_bank_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            }
                            timerSession.cancel();


                        }
                        // Counts down only while the shared session-start flag is 1;
                        // updateSessionStartFlag(false) freezes the countdown.
                        if (StaticDataModel.txnSessionStartFlag == 1) {
                            // Trace from 1:01: the second check brings seconds to 0, and the third
                            // check then sets 60 and drops minutes to 0, so the menu shows 00:60.
                            // The next tick takes the minutes==0 branch and goes to 59.
                            if (minutes == 0 && StaticDataModel.txnSessionStartFlag == 1) {
                                seconds--;
                            }

                            if (seconds > 0 && minutes > 0) {
                                seconds--;
                            }

                            if (seconds == 0 && minutes > 0) {
                                seconds = 60;
                                minutes--;
                                count++;
                            }
                            // Reaching 0:0 reports the finish once and stops the Timer. With the
                            // update flag at 0 it only stops, without triggering a timeout.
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
        // The first tick runs immediately and then one follows every 1000 ms.
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);

        progressTimerTask = new TimerTask() {
            @Override
            public void run() {
                progresshandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // 105 is only ever set by stopTimer; the progress bar itself stops
                        // advancing at 100.
                        if (progress == 105) {
                            progressTimer.cancel();
                        }

                        // Advances one step per interval up to 100. For example, starting at 99
                        // sets the bar to 99 and leaves progress at 100, after which ticks do
                        // nothing until stopTimer.
                        if (progress <= 99) {
                            txnSessionProgress.setProgress(progress);
                            progress++;
                        }
                    }
                });
            }
        };
        // The step interval comes from a shared constant, so the time to fill the bar depends on
        // it rather than on the session minutes.
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0, StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);

    }

    /**
     * Writes the countdown into the menu item when the menu exists. On finish it marks the session
     * expired and may end the screen.
     */
    private void updateRemainingTime(boolean finished) {
        MenuItem itemTimer = null;
        if (this.create_options_menu_flag == 1) {
            itemTimer = pwe_net_bank_menu.findItem(R.id.menu_txn_session_time);
        }

        if (finished) {
            if (this.create_options_menu_flag == 1) {
                itemTimer.setTitle("Session Expired !");
            }

            // The persisted expiry flag lets onResume end the screen later if the timeout fires
            // while the app is minimised.
            TxnTimeoutHandler ts_flag_handler = new TxnTimeoutHandler(PWEEmiActivity.this);
            ts_flag_handler.setIsTxnSessionExpire(true);
            showSessionTimeOut();
        } else {
            String min_now = Integer.toString(minutes);
            String sec_now = Integer.toString(seconds);
            // Pads to two digits, so 5 minutes and 7 seconds shows as " 05:07 ".
            if (min_now.length() == 1) {
                min_now = "0" + min_now;
            }

            if (sec_now.length() == 1) {
                sec_now = "0" + sec_now;
            }

            if (this.create_options_menu_flag == 1) {
                itemTimer.setTitle(" " + min_now + ":" + sec_now + " ");
            }

        }

    }

    /**
     * Writes the shared flag that doTimerTask checks before each decrement.
     */
    public void updateSessionStartFlag(boolean isStart) {
        if (isStart) {
            StaticDataModel.txnSessionStartFlag = 1;
        } else {
            StaticDataModel.txnSessionStartFlag = 0;
        }

    }

    /**
     * Finishes with a timeout only in the foreground. While minimised it does nothing, and
     * onResume acts on the expiry flag instead.
     */
    public void showSessionTimeOut() {
        TxnTimeoutHandler ts_flag_handler = new TxnTimeoutHandler(PWEEmiActivity.this);
        if (!ts_flag_handler.IsMinimize()) {
            updateSessionStartFlag(false);
            setTimoutResult();
        }
    }

    /**
     * Chooses the discounted or plain amount and fee for mode "emi", sets the discount rows, and
     * updates the labels and the pay button. The chosen amount is also kept in amount_ for the EMI
     * options request.
     */
    private void setBasicInfo() {

        float payble_amount, conv_fee;
        if (this.is_discount_enabled) {
            if (payinfoHandler.getIsDiscountCouponApplied()) {
                this.linearAppliedDiscountCodeHolder.setVisibility(View.VISIBLE);
                this.linearApplyDiscountCodeHolder.setVisibility(View.GONE);
                payble_amount = pamtHelper.getDiscountedPaymentAmount(mode_selected);
                conv_fee = pamtHelper.getDiscountedConvenienceFee(mode_selected);
                this.tvAppliedDiscountCode.setText(payinfoHandler.getAppliedDiscountCouponCode());
            } else {
                this.linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
                this.linearApplyDiscountCodeHolder.setVisibility(View.VISIBLE);
                payble_amount = pamtHelper.getPaymentAmount(mode_selected);
                conv_fee = pamtHelper.getConvenienceFee(mode_selected);

            }
        } else {
            this.linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
            this.linearApplyDiscountCodeHolder.setVisibility(View.GONE);
            payble_amount = pamtHelper.getPaymentAmount(mode_selected);
            conv_fee = pamtHelper.getConvenienceFee(mode_selected);
        }

        // A zero fee hides the fee label completely instead of showing a zero amount.
        if (conv_fee == 0.0) {
            tv_conv_fee.setVisibility(View.GONE);
        } else {
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( " + getApplicationContext().getString(R.string.rupees) + " " + conv_fee + " )");

        }

        textview_payeble_amount.setText(" " + getApplicationContext().getString(R.string.rupees) + " " + payble_amount);
        buttonPayCredit.setText("Pay  " + getApplicationContext().getString(R.string.rupees) + " " + payble_amount);
        amount_ = payble_amount;


    }

    @Override
    protected void onStart() {
        // Publishes this instance and a stack marker in shared static fields every time the
        // activity starts.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 11;
        StaticDataModel.topActivityEMI = PWEEmiActivity.this;
        super.onStart();
    }

    /**
     * Finishes with RESULT_CANCELED, the txn_session_timeout result and a small JSON error as
     * payment_response, after stopping the countdown.
     */
    public void setTimoutResult() {
        stopTimer();
        JSONObject obj = new JSONObject();
        try {
            obj.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent i = new Intent();
        i.putExtra("result", "txn_session_timeout");
        i.putExtra("payment_response", obj.toString());
        setResult(RESULT_CANCELED, i);
        finish();
    }

    @Override
    protected void onResume() {
        // Returning to the screen allows another payment launch and clears the minimised flag
        // before checking for an expiry that happened while away.
        this.open_payment_option = true;
        TxnTimeoutHandler ts_flag_handler = new TxnTimeoutHandler(PWEEmiActivity.this);
        ts_flag_handler.setIsMinimize(false);

        if (ts_flag_handler.IsTxnSessionExpire()) {
            setTimoutResult();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        TxnTimeoutHandler ts_flag_handler = new TxnTimeoutHandler(PWEEmiActivity.this);
        // Marks the app as minimised, so a timeout firing in the background is deferred to
        // onResume rather than finishing the activity.
        ts_flag_handler.setIsMinimize(true);
        super.onPause();
    }

    /**
     * Restarts the offline label's animation from the beginning; whether the label is visible is
     * decided separately by the broadcast receiver.
     */
    private void NoInternetAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        anim.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(anim);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            // The broadcast must carry extras with an "is_connected" boolean. A missing Bundle
            // makes getExtras return null and getBoolean throw.
            Boolean is_connected = b.getBoolean("is_connected");
            if (is_connected) {
                tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops both Timers so no more ticks are posted. Dismissing the dialog and unregistering
        // are wrapped in a catch that ignores every exception.
        timerSession.cancel();
        progressTimer.cancel();
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception ex) {

        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The branches are independent ifs rather than else-ifs; each id matches at most one of
        // them.
        int id = v.getId();

        // With reasons enabled, the cancel button only opens the reason panel; there the abort
        // button raises the confirmation dialog.
        if (id == R.id.button_cancel_txn_pwe_net_banking) {
            if (this.cancel_rsn_en_flag == 1) {
                doContinueTransaction(false);
            } else {
                showUserCancelDialog();
            }
        }

        // Goes back from the reason panel to the payment view without cancelling anything.
        if (id == R.id.btn_continue_txn) {
            if (this.cancel_rsn_en_flag == 1) {
                doContinueTransaction(true);
            }
        }

        if (id == R.id.btn_abort_txn) {
            showUserCancelDialog();
        }

        // Clears the chosen plan and rebuilds the bank adapters, so the user has to pick a bank
        // and plan again before reaching the card form.
        if (id == R.id.btn_change_bank) {
            selectedEmiPlan = null;
            initializeBanksAdapter();
            showEMIBanks();
        }
        if (id == R.id.btn_change_plan) {
            showEMIPlans();
        }
        if (id == R.id.button_back_to_payment_option) {
            onBackPressed();
        }
        // The card form opens only after a plan is chosen; its id is kept in emiPlanId for the
        // payment extras.
        if (id == R.id.btn_next_emi)
        {
            if(selectedEmiPlan!= null)
            {
                emiPlanId = selectedEmiPlan.getEmi_plan_id();
                showEMICreditCards();
            }
            else
            {
                Toast.makeText(this, "Please select plan", Toast.LENGTH_LONG).show();
            }

        }
        if (id == R.id.button_pay_credit_card_opt)
        {
            ConnectionDetector checkInnCon = new ConnectionDetector(this);
            if (checkInnCon.isConnectingToInternet())
            {


                // The watcher inserts dashes for display, so they are removed before the checksum
                // and before sending.
                String cardnum = this.editCardNumber.getText().toString().replaceAll("-", "");
                boolean isValidCardNumber = creditCardValidator(cardnum);

                // Because && short-circuits, validateAllFields runs only when the checksum passes.
                // Name, CVV and expiry errors appear only once the card number is valid.
                if (isValidCardNumber && validateAllFields())
                {
                    this.access_key = payinfoHandler.getMerchantAccessKey();
                    this.paymentoption = "emiview";
                    this.card_num = cardnum;
                    this.name_on_card = this.editNameOnCard.getText().toString();
                    this.cardType = this.selected_card_type;

                    // The spinner position is the month number because "None" takes index 0.
                    // Position 3, for example, becomes "03".
                    String month = Integer.toString(spinnerExpMonth.getSelectedItemPosition());

                    if (month.length() == 1) {
                        month = "0" + month;
                    }

                    String year = this.spinnerExpYear.getSelectedItem().toString();

                    // With the CVV required, the expiry goes out as month/year text, for example
                    // "03/" followed by the chosen year, along with the typed CVV. Otherwise the
                    // fixed expiry and CVV values are sent.
                    if (is_cvv == 1) {
                        this.exp_date = month + "/" + year;
                        this.is_cvv_param = "off";
                        this.cvv = this.editCVVNumber.getText().toString();
                    } else {
                        this.is_cvv_param = "on";
                        this.exp_date = "00/0000";
                        this.cvv = "0";
                    }
                    this.userAgent = "android";
                    this.device = "mobile";
                    this.ismobile = 1;

                    RsaHelper rsa_helper = new RsaHelper();
                    String enc_card_num = "", enc_name_on_card = "", enc_exp_date = "", enc_cvv = "";
                    try {
                        // Each sensitive field is RSA-encrypted on its own with the shared public
                        // key and Base64-encoded without line breaks. If any step throws, the
                        // error is printed and the affected values stay empty strings, which are
                        // still passed on.
                        enc_card_num = Base64.encodeToString(rsa_helper.RSAEncrypt(this.card_num, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                        enc_name_on_card = Base64.encodeToString(rsa_helper.RSAEncrypt(this.name_on_card, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                        enc_exp_date = Base64.encodeToString(rsa_helper.RSAEncrypt(this.exp_date, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                        enc_cvv = Base64.encodeToString(rsa_helper.RSAEncrypt(this.cvv, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    JSONObject emi_detail_obj = new JSONObject();
                    try {
                        // Builds the plan summary that goes out as the "emi_dict" extra; the bank
                        // code comes from the bank selection, not from the plan.
                        if (this.selectedEmiPlan != null) {
                            emi_detail_obj.put("rate_of_interest",selectedEmiPlan.getEmi_roi());
                            emi_detail_obj.put("emi_amount",selectedEmiPlan.getEmi_amount());
                            emi_detail_obj.put("is_flat_rate",selectedEmiPlan.getEmi_process_flat());
                            emi_detail_obj.put("emi_id",selectedEmiPlan.getEmi_plan_id());
                            emi_detail_obj.put("discount",selectedEmiPlan.getEmi_discount());
                            emi_detail_obj.put("principal_amount",selectedEmiPlan.getPrincipal_amount());
                            emi_detail_obj.put("emi_tenure",selectedEmiPlan.getEmi_tenure());
                            emi_detail_obj.put("total_interest",selectedEmiPlan.getEmi_interest());
                            emi_detail_obj.put("description",selectedEmiPlan.getEmi_desc());
                            emi_detail_obj.put("bank_code",selected_bank_code);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The flag makes a second tap a no-op until onResume or a failed validation
                    // sets it back.
                    if (this.open_payment_option)
                    {
                        this.open_payment_option = false;
                        processPayment(
                                access_key,
                                paymentoption,
                                bankname,
                                enc_card_num,
                                enc_name_on_card,
                                cardType,
                                enc_exp_date,
                                selectedCouponIdList,
                                otherbankname,
                                enc_cvv,
                                userAgent,
                                device,
                                ismobile,
                                is_cvv_param,
                                selected_bank_code,
                                emiPlanId,
                                emi_detail_obj);
                    }
                }
                else
                {
                    // On failed validation the launch guard is reset. Only an invalid card number
                    // gets an error here; validateAllFields has already flagged the other fields
                    // itself.
                    this.open_payment_option = true;
                    if (!isValidCardNumber)
                    {
                        this.editCardNumber.setError("Invalid Card Number");
                    }
                }
            }
             else
                {
                    this.open_payment_option = true;
                    showNoInternetSnack();
                }
        }
    }

    // Confirmation dialog before cancelling the transaction
    private void showUserCancelDialog() {

        AlertDialog.Builder alert_diag_builder = new AlertDialog.Builder(PWEEmiActivity.this, 5);
        alert_diag_builder.setCancelable(false);
        alert_diag_builder.setMessage("Do you really want to cancel the transaction ?");
        alert_diag_builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The reason is checked inside the OK handler, and the dialog closes either way.
                // If validation fails, nothing is sent and the user has to tap abort again.
                if (validateCancellation()) {
                    status_cancel = 1;
                    sendUserCancelRequest();
                }

                dialog.dismiss();
            }
        });

        alert_diag_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert_diag_builder.show();

    }

    /**
     * Only doInBackground does any work, and all it does is start an asynchronous Retrofit call.
     * It returns at once, and the response is handled later in the callbacks.
     */
    public class getEmiOptions extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The dialog is shown through runOnUiThread because doInBackground runs on a worker
            // thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.show();
                }
            });
            access_key = payinfoHandler.getMerchantAccessKey();
            ToStringConverterFactory toStringFactory = new ToStringConverterFactory();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(EndPointUrl)
                    .addConverterFactory(toStringFactory)
                    .build();
            RetroAPI mRapi = retrofit.create(RetroAPI.class);

            // amount_ comes from setBasicInfo. For example, 1500.0 is sent as the string "1500.0".
            String amount = Double.toString(amount_);
            mRapi.getEMIOptions(access_key, amount)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            try {
                                // The response body is parsed as one JSON object with a boolean
                                // "status". A body of null becomes the text "null", which fails
                                // parsing and lands in the JSONException toast.
                                String result = String.valueOf(response.body());
                                JSONObject mJsonObject = new JSONObject(result);
                                boolean status = mJsonObject.getBoolean("status");
                                String error_msg = "";
                                if (status) {
                                    // Fresh lists replace any earlier ones, so a repeated fetch
                                    // never adds a bank twice.
                                    popular_bank_list = new ArrayList<>();
                                    other_bank_list = new ArrayList<>();

                                    // The placeholder takes spinner index 0, which keeps spinner
                                    // positions and other_bank_list indices equal and gives the
                                    // listener its i != 0 skip.
                                    EmiBanksModel mEmiBanksModel = new EmiBanksModel();
                                    mEmiBanksModel.setId("-1");
                                    mEmiBanksModel.setBank_code("NA");
                                    mEmiBanksModel.setBank_logo("NA");
                                    mEmiBanksModel.setBank_display_name("Select bank");
                                    mEmiBanksModel.setEmi_list(new ArrayList<EmiPlansModel>());
                                    other_bank_list.add(mEmiBanksModel);

                                    if (mJsonObject.has("data")) {
                                        JSONArray jsonArrayData = mJsonObject.getJSONArray("data");

                                        // Every bank in "data" must have bank_code, bank_logo,
                                        // display_name and an "emis" array. If one field is
                                        // missing, a JSONException ends the parse and the user
                                        // sees "Please try again".
                                        for (int i = 0; i < jsonArrayData.length(); i++) {
                                            JSONObject obj = jsonArrayData.getJSONObject(i);
                                            EmiBanksModel emiBanksModel = new EmiBanksModel();
                                            emiBanksModel.setId(Integer.toString(i));
                                            emiBanksModel.setBank_code(obj.getString("bank_code"));
                                            emiBanksModel.setBank_logo(obj.getString("bank_logo"));
                                            emiBanksModel.setBank_display_name(obj.getString("display_name"));

                                            ArrayList<EmiPlansModel> emi_plan_list = new ArrayList<>();
                                            JSONArray jsonArrEmi = obj.getJSONArray("emis");

                                            for (int j = 0; j < jsonArrEmi.length(); j++) {
                                                EmiPlansModel emiPlansModel = new EmiPlansModel();
                                                JSONObject emiObj = jsonArrEmi.getJSONObject(j);
                                                emiPlansModel.setEmi_plan_id(emiObj.getString("emi_id"));
                                                emiPlansModel.setEmi_desc(emiObj.getString("description"));

                                                double emi_amnt = emiObj.getDouble("emi_amount");
                                                emiPlansModel.setEmi_amount(emi_amnt);
                                                emiPlansModel.setPrincipal_amount(emiObj.getDouble("principal_amount"));

                                                double emi_tnr = emiObj.getDouble("emi_tenure");
                                                emiPlansModel.setEmi_tenure(emi_tnr);
                                                emiPlansModel.setEmi_roi(emiObj.getDouble("rate_of_interest"));
                                                emiPlansModel.setEmi_process_flat(emiObj.getDouble("is_flat_rate"));
                                                emiPlansModel.setEmi_discount(emiObj.getDouble("discount"));
                                                emiPlansModel.setEmi_interest(emiObj.getDouble("total_interest"));

                                                // The total cost is the monthly amount times the
                                                // tenure. For example, 1500.0 over 6 gives 9000.0,
                                                // which the plan listener then shows.
                                                emiPlansModel.setEmi_total_cost(emi_amnt*emi_tnr);


                                                emi_plan_list.add(emiPlansModel);

                                            }

                                            emiBanksModel.setEmi_list(emi_plan_list);
                                            // The first five banks, indices 0 to 4, also appear in
                                            // the grid; every bank is listed in the spinner.
                                            if (i < 5) {
                                                popular_bank_list.add(emiBanksModel);
                                            }
                                            other_bank_list.add(emiBanksModel);
                                        }
                                    }
                                } else {
                                    // Shows the server's msg_desc when one is given, otherwise a
                                    // generic message, and switches the screen to the no-options
                                    // error view.
                                    error_msg = "Unable to get emi options, Please try again.";
                                    if (mJsonObject.has("msg_desc")) {
                                        error_msg = mJsonObject.getString("msg_desc");
                                        Toast.makeText(getApplicationContext(), error_msg, Toast.LENGTH_LONG).show();
                                    } else {
                                        // Show generic error message
                                        Toast.makeText(getApplicationContext(), "Unable to get emi options, Please try again.", Toast.LENGTH_LONG).show();
                                    }

                                    showNoEmiError(error_msg);

                                }
                                // The adapters are built only when at least one bank was parsed;
                                // with an empty list the screen stays on the empty bank stage.
                                if (popular_bank_list.size() > 0 && popular_bank_list.size() > 0)
                                    initializeBanksAdapter();
                            } catch (
                                    JSONException e) {
                                Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            // A network failure only closes the dialog and shows a toast; nothing
                            // retries the fetch.
                            Toast.makeText(getApplicationContext(), "Failed, Please try again", Toast.LENGTH_LONG).show();

                        }
                    });
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }


    /**
     * Sends the cancel status and reason with the merchant key. A response ends the screen; a
     * failure starts the retry flow.
     */
    private void sendUserCancelRequest()
    {
        access_key = payinfoHandler.getMerchantAccessKey();
        progressDialog.show();

        ToStringConverterFactory toStringFactory = new ToStringConverterFactory();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EndPointUrl)
                .addConverterFactory(toStringFactory)
                .build();
        RetroAPI mRapi = retrofit.create(RetroAPI.class);
        // The reason sent is the static field as it stands now, which validateCancellation has
        // just filled from the list or the text box.
        mRapi.userCancelRequest(access_key, status_cancel, cancellation_reason)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response)
                    {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        try {
                            // If the body is null, calling toString on it throws. That exception
                            // is caught, so the user sees a retry toast and the screen stays open.
                            handleUserCancelResponse(response.body().toString());
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        progressDialog.dismiss();
                        // Two failures in a row are allowed. The first offers a retry, and the
                        // second ends the screen through retryCancelRequest, which also resets the
                        // count.
                        retry_cancel_count = retry_cancel_count + 1;
                        if (retry_cancel_count <= 2) {
                            retryCancelRequest();
                        }

                    }
                });
    }

    /**
     * Passes the server's "final_response" string to the caller as payment_response with the
     * user_cancelled result. If the JSON cannot be parsed, payment_response is null.
     */
    private void handleUserCancelResponse(String response_str) {
        stopTimer();
        String payment_response = null;
        try {
            JSONObject response_obj = new JSONObject(response_str);
            payment_response = response_obj.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent i = new Intent();
        i.putExtra("result", "user_cancelled");
        i.putExtra("payment_response", payment_response);
        setResult(RESULT_CANCELED, i);
        finish();
    }

    /**
     * After the first failure, OK re-validates and sends again, and Cancel just closes the dialog
     * and keeps the screen open.
     */
    private void retryCancelRequest() {
        if (retry_cancel_count == 1) {
            AlertDialog.Builder alert_diag_builder = new AlertDialog.Builder(PWEEmiActivity.this);
            alert_diag_builder.setCancelable(false);
            alert_diag_builder.setMessage("Please retry ");
            alert_diag_builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (validateCancellation()) {
                        sendUserCancelRequest();
                    }
                    dialog.dismiss();
                }
            });

            alert_diag_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alert_diag_builder.show();
        }

        // After the second failure, the count goes back to 0 and OK finishes with a user_cancelled
        // result whose payment_response is a local JSON error rather than a server reply.
        if (retry_cancel_count == 2) {
            retry_cancel_count = 0;
            AlertDialog.Builder alert_diag_builder = new AlertDialog.Builder(PWEEmiActivity.this);
            alert_diag_builder.setCancelable(false);
            alert_diag_builder.setTitle("Failed");
            alert_diag_builder.setMessage("Please check your internet connection !");
            alert_diag_builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("error", "This transaction is dropped because weak internet connection.");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent i = new Intent();
                    i.putExtra("result", "user_cancelled");
                    i.putExtra("payment_response", obj.toString());
                    setResult(RESULT_CANCELED, i);
                    finish();
                    dialog.dismiss();
                }
            });
            alert_diag_builder.show();
        }

    }


    /**
     * Starts as invalid and sets the flag per field. Any failing field, or a missing or past
     * expiry, makes it false; each failure shows its own inline error or toast.
     */
    public boolean validateAllFields() {
        boolean valid = false;
        boolean error_flag = false;
        if (is_cvv == 0) {

            valid = true; // CVV checks are skipped when no CVV is required
        } else {
            // find() accepts any digit anywhere in the text; the length checks that follow decide
            // the final result for empty or short input.
            Pattern mPattern = Pattern.compile("[0-9]+");
            Matcher mMatcher = mPattern.matcher(this.editCVVNumber.getText().toString());
            if (mMatcher.find()) {
                valid = true;
            } else {
                this.editCVVNumber.setError("Enter valid cvv number !");
                valid = false;
            }

            if (editCVVNumber.getText().toString().isEmpty()) {
                this.editCVVNumber.setError("Enter CVV Number");
                valid = false;
            } else if (this.editCVVNumber.getText().toString().length() < 3) {
                this.editCVVNumber.setError("Invalid CVV Number");
                valid = false;
            }


        }

        if (editNameOnCard.getText().toString().isEmpty()) {
            this.editNameOnCard.setError("Enter Name");
            valid = false;
        }

        if (editCardNumber.getText().toString().isEmpty()) {
            this.editCardNumber.setError("Enter Card Number");
            valid = false;
        }

        int month_selected = spinnerExpMonth.getSelectedItemPosition();
        String year_selected = spinnerExpYear.getSelectedItem().toString();

        // Both a year and a month other than "None" must be chosen; otherwise a toast asks for the
        // expiry.
        if (!year_selected.equals("None") && month_selected > 0) {
            int year = Integer.parseInt(year_selected);

            // The year list starts at the current year, so the only date rejected is an earlier
            // month of the current year. With the current month at 6, month 5 is rejected this
            // year and accepted in any later year.
            if (month_selected >= this.currentMonth || year > this.currentYear) {
                error_flag = false;
            } else {
                Toast.makeText(this, "Your card has been expired", Toast.LENGTH_LONG).show();
                error_flag = true;
            }
        } else {
            error_flag = true;
            Toast.makeText(this, "Please select Expiry Date", Toast.LENGTH_LONG).show();
        }

        if (error_flag) {
            valid = false;
        }

        return valid;

    }

    /**
     * Luhn checksum. For 79927398713, every second digit from the right is doubled, and a product
     * above 9 is replaced by the sum of its digits, so 1,8,3,2,9 become 2,7,6,4,9. The digits then
     * total 70, and 70 % 10 == 0 gives true.
     */
    protected boolean creditCardValidator(String ccNumber) {
        int[] ccNumberArr;

        try {
            int sum = 0;
            ccNumberArr = new int[ccNumber.length()];

            // A non-digit character makes parseInt throw, and the catch at the end turns that into
            // false.
            for (int index = 0; index < ccNumber.length(); index++) {
                ccNumberArr[index] = Integer.parseInt(ccNumber.substring(index, index + 1));
            }

            // Starts at the second digit from the right, wherever the number's length places it,
            // and steps left two at a time.
            for (int index = ccNumberArr.length - 2; index >= 0; index = index - 2) {
                ccNumberArr[index] = ccNumberArr[index] * 2;
                if (ccNumberArr[index] > 9) {
                    String prod = Integer.toString(ccNumberArr[index]);
                    int x = Character.digit(prod.charAt(0), 10);
                    int y = Character.digit(prod.charAt(1), 10);
                    ccNumberArr[index] = x + y;
                }
            }

            for (int kb = 0; kb < ccNumberArr.length; kb++) {
                sum = sum + ccNumberArr[kb];
            }

            if (sum % 10 == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            return false;
        }
    }

    private void validateCardDetails() {
        this.editCardNumber.addTextChangedListener(new TextWatcher() {
            // The separator character used for the display grouping, despite the field's name.
            private static final char space = '-';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field also removes the card-type icon.
                if (s.toString().isEmpty()) {
                    editCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();

                // In a 5-character group step ending in a dash, the dash is removed. This handles
                // backspacing over a separator; for example "1234-" becomes "1234".
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // When a fifth character in a group is a digit, a dash goes in before it, so
                // "12345" becomes "1234-5". At most four groups are formed, and each Editable
                // change runs this watcher again.
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    char c = s.charAt(s.length() - 1);
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 4) {
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
                // Uses the text as it was when this call began. Dash edits made above do not
                // change its digits.
                String clearCCNum = str.replaceAll("-", "");
                InputFilter[] FilterArray = new InputFilter[1];
                // The first matching pattern sets the card icon, the CVV length limit and
                // selected_card_type, and the loop stops there. If nothing matches, the previous
                // card type and icon stay in place.
                for (CardValidationModel cardEx : listCardExpression) {
                    if (clearCCNum.matches(cardEx.getCard_reg_exp())) {

                        // This one card type gets a four-digit CVV limit; every other matched type
                        // gets three.
                        if (cardEx.getCard_type().equals("amex")) {

                            FilterArray[0] = new InputFilter.LengthFilter(4);
                            editCVVNumber.setFilters(FilterArray);

                        } else {
                            FilterArray[0] = new InputFilter.LengthFilter(3);
                            editCVVNumber.setFilters(FilterArray);
                        }
                        cardDrawable = ContextCompat.getDrawable(getApplicationContext(), cardEx.getCard_image());
                        editCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, cardDrawable, null);
                        if (cardEx.getCard_type() != null) {

                            selected_card_type = cardEx.getCard_type();
                        }
                        break;
                    }

                }
            }
        });

        this.editCVVNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Checks only the character typed at the start position. A non-digit clears
                    // the whole field. On deletion, start can be past the end of the text, and
                    // that index exception is caught.
                    if (Character.isDigit(s.toString().charAt(start))) {
                        setErrorFlag = 0;
                        editCVVNumber.setError(null);
                        editCVVNumber.refreshDrawableState();
                    } else {
                        editCVVNumber.setError("Please enter valid cvv number !");
                        editCVVNumber.setText("");
                        setErrorFlag = 1;
                    }
                } catch (StringIndexOutOfBoundsException exp) {
                    exp.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    private void setCardValidatorExpression() {

        CardValidationModel cardValidationModel;

        // The order of these entries sets priority, because the watcher stops at the first match.
        // A number starting 4011, for example, matches this first entry before the later
        // ^4[0-9]{6,}$ pattern.
        cardValidationModel = new CardValidationModel("elo", "^(4011|4312|4389|4514|4573|4576|5041|5066|5067|509|6362|6363|650|6516|6550)\\d*", R.drawable.elo_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("visaelectron", "^(4026|417500|4405|4508|4844|4913|4917)\\d*", R.drawable.visa_electron, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("maestro", "^(5018|5020|5038|6304|6031|6220|6759|676[1-3])\\d*", R.drawable.maestro_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("forbrugsforeningen", "^(600)\\d*", R.drawable.elo_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("dankort", "^(5019)\\d*", R.drawable.dankort_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("visa", "^4[0-9]{6,}$", R.drawable.debit_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("mastercard", "^(5[1-5]|2[2-7])[0-9]{5,}$", R.drawable.master_card_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("amex", "^3[47][0-9]{5,}$", R.drawable.amex_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("dinersclub", "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$", R.drawable.diners_club_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("rupay", "^(508[5-9]|60(6|7)[0-9]|608[0-5]|65(2|3)[0-9])\\d*", R.drawable.rupay_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        // This pattern is anchored at both ends with no trailing digits, so it matches four-digit
        // text only.
        cardValidationModel = new CardValidationModel("discover", "^6(?:011|5[0-9]{2})$", R.drawable.discover_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("unionpay", "^(62|88)\\d*", R.drawable.union_pay_icon, false);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

        cardValidationModel = new CardValidationModel("jcb", "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$", R.drawable.jcb_icon, true);
        listCardExpression.add(cardValidationModel);
        cardValidationModel = null;

    }

    //Sending values to PWEProcessPayment activity
    private void processPayment(
            String access_key,
            String paymentoption,
            String bankname,
            String card_num,
            String name_on_card,
            String cardType,
            String exp_date,
            ArrayList<String> selected_coupon,
            String otherbankname,
            String cvv,
            String userAgent,
            String device,
            int ismobile,
            String is_cvv_param,
            String emi_bank_code,
            String emi_plan_id,
            JSONObject emi_detail_obj) {
        // Every card, plan and session value is passed as an extra, including the remaining
        // minutes, seconds and progress, so the next screen continues the same countdown.
        Intent i = new Intent(PWEEmiActivity.this, PWEProcessPaymentActivity.class);
        i.putExtra("rem_minutes", minutes);
        i.putExtra("rem_seconds", seconds);
        i.putExtra("current_progress", progress);
        i.putExtra("access_key", access_key);
        i.putExtra("paymentoption", paymentoption);
        i.putExtra("bankname", bankname);
        i.putExtra("card_num", card_num);
        i.putExtra("name_on_card", name_on_card);
        i.putExtra("cardType", cardType);
        i.putExtra("exp_date", exp_date);
        i.putExtra("selected_coupon",selected_coupon);
        i.putExtra("otherbankname", otherbankname);
        i.putExtra("cvv", cvv);
        i.putExtra("userAgent", userAgent);
        i.putExtra("device", device);
        i.putExtra("ismobile", ismobile);
        i.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        i.putExtra("iscvv", is_cvv_param);
        // Whatever value the save-card checkbox last set: "true" or an empty string.
        i.putExtra("flag_save_card", this.save_card_flag);
        i.putExtra("saved_card_cvv", "");
        i.putExtra("card_id", "");
        i.putExtra("emi_bank", emi_bank_code);
        i.putExtra("emi_id", emi_plan_id);
        i.putExtra("emi_dict", emi_detail_obj.toString());
        // Request code 100 is the one onActivityResult checks.
        startActivityForResult(i, 100);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The local timers are stopped first, whatever the result. On invalid_input_data they
        // restart from the returned time; any other result is passed unchanged to this activity's
        // caller.
        if (requestCode == 100) {
            try {
                stopTimer();
                timerSession.cancel();
                progressTimer.cancel();
                String result = data.getStringExtra("result");
                if (result.equals("invalid_input_data")) {
                    // Takes over the time left on the payment screen and marks the transaction as
                    // continuing, so a later back press tells the caller to keep the same
                    // transaction.
                    minutes = data.getIntExtra("rem_minutes", 0);
                    seconds = data.getIntExtra("rem_seconds", 0);
                    progress = data.getIntExtra("rem_progress", 0);
                    do_continue_same_trxn = 1;

                    // If no time is left, the session finishes at once through the timeout path
                    // instead of restarting the timers.
                    if (minutes <= 0 && seconds <= 0) {
                        updateRemainingTime(true);
                    } else {
                        remaining_time_update_flag = 1;
                        // New Timer objects are required because the old ones were cancelled
                        // above.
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

}
