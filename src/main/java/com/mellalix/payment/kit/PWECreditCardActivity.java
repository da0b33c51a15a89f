/*
 * Collects credit card details for a payment session, checks them on the device, RSA-encrypts them
 * and hands them to PWEProcessPaymentActivity, while a countdown bounds the session. onCreate
 * reads the remaining minutes, seconds and progress from the launching intent, starts doTimerTask,
 * then builds the views, the cancellation reasons and the connectivity banner. A pay click runs
 * creditCardValidator and validateAllFields before launching the processing screen with request
 * code 100; onActivityResult either restarts the countdown for another attempt or passes the
 * result on. Coupon and cancel requests go through Retrofit to EndPointUrl, and the exit paths
 * that finish here set RESULT_CANCELED or pass on the returned code.
 */
package com.mellalix.payment.kit;

import PWESharedPreferences.MerchentPaymentInfoHandler;
import PWESharedPreferences.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;
import adapters.CustomSpinnerAdapter;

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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import datamodels.CancellationReasonModel;
import datamodels.CardValidationModel;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as its own click listener: onClick dispatches on the view id for the pay, cancel, continue,
 * abort, coupon and reset controls, so every control registered with setOnClickListener(this) must
 * have an id handled there.
 */
public class PWECreditCardActivity extends AppCompatActivity implements View.OnClickListener {
    Button buttonPayCredit;
    private Spinner spinnerExpMonth, spinnerExpYear;
    private Menu pwe_cc_menu;
    EditText editCardNumber, editCVVNumber, editNameOnCard;

    private EditText editOtherCancelReason;
    /**
     * Countdown state shared with both timer tasks; being static, it belongs to the class rather
     * than one screen, which is why onCreate reloads it from the intent. stopTimer zeroes minutes
     * and seconds and sets progress to 105, the value that makes both tasks stop.
     */
    public static int progress = 0, minutes = 0, seconds = 0;
    /**
     * Snapshot taken by stopTimer just before it zeroes the live counters; setCancelResult returns
     * these to the caller so it can resume the countdown where it stopped.
     */
    public static int minutes_to_back, seconds_to_back, progress_to_back;
    /**
     * Sent as the status argument of userCancelRequest. Only the Ok button of the cancel dialog
     * sets it to 1; a resend from retryCancelRequest uses whatever value is stored at that moment.
     */
    private static int status_cancel = 0;  //  0 == continue transaction , 1 == cancel transaction

    /**
     * Base URL for every Retrofit client built here; onCreate picks the test or live host from the
     * payment mode and appends "/webservice/".
     */
    String EndPointUrl = "";
    /**
     * Reason text sent with the cancel request. It is filled either by a tap on a listed reason
     * or, for the free-text option, by validateCancellation copying the edit field.
     */
    private static String cancellation_reason = "";
    private boolean is_other_reason_flag;
    /**
     * 1 when cancellation reasons are enabled; the cancel button then opens the reason panel
     * instead of going straight to the confirmation dialog.
     */
    private int cancel_rsn_en_flag;
    /**
     * Set to 1 after the processing screen returns invalid_input_data, and handed back to the
     * caller as continue_same_txn by setCancelResult.
     */
    public static int do_continue_same_trxn = 0;  // 0 : New transaction , 1 : continue same transaction
    private  LinearLayout linear_test_env_notif_holder;
    private CancellationReasonAdapter cancellation_reason_adapter;
    private  LinearLayoutManager layoutManager_c_rasons;
    private RecyclerView  recyclerView_cancellationReason;

    /**
     * Counts failed cancel calls: 1 shows a retry prompt, 2 shows the final failure dialog and
     * resets the count to 0.
     */
    public static int retry_cancel_count = 0 ;
    /**
     * 1 means expiry date and CVV are collected and sent; 0 makes onClick send placeholder values
     * and skip the CVV checks in validateAllFields.
     */
    public static int is_cvv = 1;
    Drawable cardDrawable;
    int currentMonth;
    int currentYear;
    /**
     * Card patterns checked in insertion order and the first match wins, so order decides
     * overlaps; for example "5066" matches elo before any later entry is tried.
     */
    ArrayList<CardValidationModel> listCardExpression =  new ArrayList<>();
    /**
     * Both spinner lists start with "None", so in the month list the position equals the month
     * number (1 for Jan to 12 for Dec), which onClick and validateAllFields rely on.
     */
    ArrayList<String> CCExpiryYears = new ArrayList<>();
    ArrayList<String> CCExpiryMonths = new ArrayList<>();
    CustomSpinnerAdapter spinnerYearAdapter,spinnerMonthAdapter;
    public Button buttonUserCancell;
    LinearLayout
            linearLayoutRoot, linearLayoutExpDateHolder,
            linearSaveCardCheckHolder, linearLayoutcertificateHolder,linearOtherReasonHolder,
            linearCancellationReason, linearMainViewHolder;
    /**
     * Created while the activity is built on the main thread, so both handlers post to the main
     * looper; the timer tasks run on Timer threads and use them to touch views safely.
     */
    final Handler handler = new Handler();
    final Handler progresshandler = new Handler();
    TimerTask progressTimerTask,mTimerTask;
    private static int setErrorFlag;
    /**
     * A java.util.Timer cannot schedule again once cancelled, so onActivityResult replaces these
     * instances before restarting the countdown.
     */
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    private ProgressDialog progressDialog;
    public int count;
    public ProgressBar txnSessionProgress;
    public String access_key = null;
    public String paymentoption = null;
    public String bankname = null;
    public String card_num = "";
    public String name_on_card = "";
    public String cardType = "";
    public String exp_date = "";
    public String selected_coupon = null;
    public String otherbankname = null;
    public String cvv = "";
    public String userAgent = null;
    public String device = null;
    public int ismobile = 1;
    public String selected_card_type = "";
    public String is_cvv_param = null;
    /**
     * While 1, each tick may update the menu title and fire the timeout; stopTimer sets 0 so a
     * stopped countdown neither redraws nor expires the session.
     */
    public int remaining_time_update_flag = 1;
    /**
     * Guards every use of pwe_cc_menu: the first tick can run before the options menu is created,
     * when the menu field is still null.
     */
    private int create_options_menu_flag = 0;
    private CheckBox chechebox_save_card;
    /**
     * "true" when the save-card box is ticked, otherwise empty; forwarded unchanged as
     * flag_save_card.
     */
    private  String save_card_flag = "";
    /**
     * Read from the saved_card_flag extra; only 1 shows the save-card checkbox row.
     */
    private  int  is_save_card = 0;
    private  Button buttonAbort, buttonContinue;
    public  TextView tvAppliedDiscountCode,tv_internet_label;
    private List<CancellationReasonModel> crList = new ArrayList<>();
    public ImageButton  buttonResetAppliedDiscount;
    public String discount_code = "" , txn_id = "";
    public Button buttonShowDiscountCodePopup;
    public LinearLayout  linearApplyDiscountCodeHolder,linearAppliedDiscountCodeHolder, linearAppliedCouponDetails, linearPopupApplyDiscountCode;
    /**
     * Two mode keys: mode_selected reads the plain amounts from PayAmountHelper, while
     * mode_selected_for_discount reads discounted amounts and is sent to the coupon service.
     */
    public String mode_selected = "creditcard", mode_selected_for_discount = "creditcardview";
    private TextView tv_conv_fee, tv_amount_to_pay;
    public Dialog discountCodePopup;
    /**
     * bin_number holds the first six card digits and is filled by validateApplyCouponCode just
     * before applyCoupon sends it.
     */
    public String bin_number = "", bank_wallet_name = "";
    public boolean is_discount_available = false ;
    public  boolean is_discount_enabled = false;
    public String discount_validation_error = "";
    private String discount_description = "";
    private ArrayList<String> selectedCouponIdList;
    /**
     * Stops a second tap from launching the processing screen twice: cleared when payment starts,
     * set again in onResume and whenever validation fails.
     */
    private  boolean  open_payment_option = true;
    public PayAmountHelper pamtHelper;
    public MerchentPaymentInfoHandler payinfoHandler;


        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_pwecredit_card);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Marks the screen as in the foreground so that showSessionTimeOut finishes the
            // activity if the session runs out.
            new TxnTimeoutHandler(this).setIsMinimize(false); //For transaction session timer
            mode_selected = "creditcard";

            setErrorFlag = 0;
            payinfoHandler = new MerchentPaymentInfoHandler(PWECreditCardActivity.this);
            pamtHelper = new PayAmountHelper(PWECreditCardActivity.this);

            open_payment_option = true;
            is_discount_enabled = payinfoHandler.getIsDiscountCouponEnabled();
            // Clears any coupon left from an earlier screen so the amounts start undiscounted.
            pamtHelper.resetAppliedCouponFlag(false,"","");

            // Any mode other than exactly "test" uses the live base URL.
            if (payinfoHandler.getPaymentMode().equals("test")) {
                EndPointUrl = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
            } else {
                EndPointUrl = StaticDataModel.REST_BASE_URL + "/webservice/";
            }

            // These static values outlive an earlier instance of this screen, so they are reset
            // for each new one.
            is_cvv = 1;
            create_options_menu_flag = 0;
            retry_cancel_count = 0;
            do_continue_same_trxn = 0;
            remaining_time_update_flag = 1;
            Intent intent = getIntent();

            selectedCouponIdList = intent.getStringArrayListExtra("selectedCouponIdList");

            // Remaining time handed over by the launching screen; with the defaults of 0 the first
            // tick finds minutes and seconds at zero and cancels the session timer.
            minutes = intent.getIntExtra("rem_minutes", 0);
            seconds = intent.getIntExtra("rem_seconds", 0);
            progress = intent.getIntExtra("current_progress", 0);
            is_save_card = intent.getIntExtra("saved_card_flag", 0);

            // The timer tasks only post to the main-thread handlers, and those posts run after
            // onCreate returns, so the progress bar assigned later in initViews exists by the
            // first tick.
            doTimerTask();

            StaticDataModel.IS_APP_MINIMIZE = 0;
            cancellation_reason = "";
            // initViews must come first: configureCancellationReason needs the recycler view and
            // NoInternetAnimation needs the internet label that it looks up.
            initViews();
            configureCancellationReason();
            NoInternetAnimation();
        }

        /**
         * Turns the stored reason string into list rows by removing brackets and quotes and
         * splitting on commas; for example ["Too costly","Changed mind"] gives ids 0 and 1, then
         * "Any other reason" gets id 2. An empty stored string still yields one row with empty
         * text before the extra row.
         */
        private void configureCancellationReason() {
            if (payinfoHandler.getIsCReasonEabled() == 1) {
                cancel_rsn_en_flag = 1;
                String getCancelReasons = payinfoHandler.getCancelReasons();
                String cancel_reasons = getCancelReasons.replace("[", "");
                cancel_reasons = cancel_reasons.replace("]", "");
                cancel_reasons = cancel_reasons.replace("\"", "");

                String[] cancel_reason_array = cancel_reasons.split(",");
                crList = new ArrayList<>();
                for (int i = 0; i < cancel_reason_array.length; i++) {
                    crList.add(new CancellationReasonModel(i, cancel_reason_array[i], false));
                }


                // The free-text option is added last with id equal to the array length, which is
                // how selectReason recognises it as index crList.size() - 1.
                crList.add(new CancellationReasonModel(cancel_reason_array.length, "Any other reason", false));

                initCancelReasonAdapter();
            } else {
                cancel_rsn_en_flag = 0;
            }
        }

        /**
         * The listener keeps exactly one reason selected and decides whether the free-text field
         * is shown.
         */
        private void initCancelReasonAdapter() {
            cancellation_reason_adapter = new CancellationReasonAdapter(crList, getApplicationContext(), PWECreditCardActivity.this);
            recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);

            cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
                @Override
                public void selectReason(CancellationReasonModel reason, boolean is_cheked, int index) {
                    // Clears every other row's flag so only the tapped row stays selected, then
                    // redraws the list.
                    for (int i = 0; i < crList.size(); i++) {
                        if (i == index) {
                            crList.get(i).setSelected_flag(true);
                        } else {
                            crList.get(i).setSelected_flag(false);
                        }
                    }
                    cancellation_reason_adapter.notifyDataSetChanged();

                    // Choosing the last row empties cancellation_reason so that
                    // validateCancellation reads the free-text field instead of a stale listed
                    // reason.
                    if (index == crList.size() - 1) {
                        linearOtherReasonHolder.setVisibility(View.VISIBLE);
                        is_other_reason_flag = true;
                        cancellation_reason = "";
                    } else {
                        linearOtherReasonHolder.setVisibility(View.GONE);
                        is_other_reason_flag = false;
                        cancellation_reason = reason.getReason();
                    }
                }
            });

        }


    /**
     * Returns true at once when reasons are disabled. Otherwise a non-empty reason is required
     * from the free-text field or from the listed choice, showing an error or a toast when it is
     * missing. In the free-text case it also copies the typed text into cancellation_reason, which
     * the cancel request then sends.
     */
    public boolean validateCancellation() {
        boolean validation = false;
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            if (is_other_reason_flag) {
                cancellation_reason = editOtherCancelReason.getText().toString();
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    editOtherCancelReason.setError("Please enter reason.");
                    validation = false;
                } else {
                    validation = true;
                }
            } else {
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                    validation = false;
                } else {
                    validation = true;
                }
            }
        } else {
            validation = true;
        }

        return validation;
    }

    //do transaction
    //true: CC_Details
    //false: Cancellation reason
    private void doContinueTransaction(boolean hide_show) {
        // Only swaps which panel is visible; the selected reason and the card fields keep their
        // values either way.
        if (hide_show) {
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        } else {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pwe_credit_card, menu);
        pwe_cc_menu = menu;
        create_options_menu_flag = 1;

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        pwe_cc_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Builds a new full-screen dialog at the top of the screen on each call. Its two sections are
     * stored in fields so that the remove-coupon handler works on the popup showing now. With a
     * coupon applied it shows the code and both amounts; otherwise it shows the entry form.
     */
    public void openBottomSheetApplyCoupon() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_apply_coupon, null);
        discountCodePopup = new Dialog(PWECreditCardActivity.this, R.style.MaterialDialogSheetTop);
        discountCodePopup.setContentView(view);
        discountCodePopup.setCancelable(true);
        discountCodePopup.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FloatingActionButton btnClose = (FloatingActionButton) view.findViewById(R.id.btn_close_coupon_popup);
        ImageButton btnRemoveCoupon = (ImageButton) view.findViewById(R.id.btn_remov_coupon_code);
        final EditText editText = (EditText) view.findViewById(R.id.edit_discount_coupon_code);
        final Button btnApplyCouponCode = (Button) view.findViewById(R.id.btn_apply_discount_coupon_code);

        final LinearLayout linAppliCoupDetails = (LinearLayout) view.findViewById(R.id.linear_applied_coupon_details);
        linearAppliedCouponDetails = linAppliCoupDetails;
        final LinearLayout linPopApplyDiscCode = (LinearLayout) view.findViewById(R.id.linear_popup_apply_discount_code);
        linearPopupApplyDiscountCode = linPopApplyDiscCode;


        final TextView coupon_text = (TextView) view.findViewById(R.id.txt_discount_code);
        final TextView tv_pay_amount_without_discount = (TextView) view.findViewById(R.id.txt_payment_amount_without_discount);
        final TextView tv_pay_amount_with_discount = (TextView) view.findViewById(R.id.txt_payment_amount_with_discount);
        final TextView txt_dis_desc = (TextView) view.findViewById(R.id.txt_discount_description);

        // The apply button stays disabled until the text watcher sees a non-empty code.
        btnApplyCouponCode.setEnabled(false);

        txt_dis_desc.setText(discount_description);
        if(payinfoHandler.getIsDiscountCouponApplied()){
            linAppliCoupDetails.setVisibility(View.VISIBLE);  // discount layou details visible on popup
            linPopApplyDiscCode.setVisibility(View.GONE);
            coupon_text.setText(payinfoHandler.getAppliedDiscountCouponCode());
            // The undiscounted amount is read with mode_selected and the discounted one with
            // mode_selected_for_discount, matching how setBasicInfo reads them.
            tv_pay_amount_without_discount.setText(getApplicationContext().getString(R.string.rupees) + " " + pamtHelper.getPaymentAmount(mode_selected));
            tv_pay_amount_with_discount.setText(getApplicationContext().getString(R.string.rupees) + " " + pamtHelper.getDiscountedPaymentAmount(mode_selected_for_discount));
        } else {
            linAppliCoupDetails.setVisibility(View.GONE);
            linPopApplyDiscCode.setVisibility(View.VISIBLE);
        }



        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Toggles both enabled state and visibility of the apply button, so clearing the field
            // hides it again.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!s.toString().isEmpty()) {
                        btnApplyCouponCode.setEnabled(true);
                        btnApplyCouponCode.setVisibility(View.VISIBLE);
                    } else {
                        btnApplyCouponCode.setEnabled(false);
                        btnApplyCouponCode.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (discountCodePopup != null) {
                    if (discountCodePopup.isShowing()) {
                        discountCodePopup.dismiss();
                    }
                }
            }
        });

        // Removing a coupon is local only: coupon state is cleared, the popup returns to the entry
        // form and the main amounts are redrawn without a network call.
        btnRemoveCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pamtHelper.resetAppliedCouponFlag(false,"","");
                linearPopupApplyDiscountCode.setVisibility(View.VISIBLE);
                linearAppliedCouponDetails.setVisibility(View.GONE);
                setBasicInfo();
            }
        });

        // validateApplyCouponCode reads discount_code and txn_id set just above and also fills
        // bin_number, so these assignments must come before it; on failure the last error it
        // recorded is shown.
        btnApplyCouponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                discount_code = editText.getText().toString();
                txn_id = payinfoHandler.getMerchantTxnId();
                bank_wallet_name = "";

                if (validateApplyCouponCode()) {
                    applyCoupon();
                } else {
                    Toast.makeText(getApplicationContext(), discount_validation_error, Toast.LENGTH_LONG).show();
                }
            }
        });

        // Pins the popup window to the top edge to match its top-sheet style.
        discountCodePopup.getWindow().setGravity(Gravity.TOP);

        discountCodePopup.setCancelable(true);
        discountCodePopup.show();
    }

    /**
     * Shows the blocking progress dialog, then posts the coupon request; ToStringConverterFactory
     * makes the body arrive as a raw String that is parsed as JSON here. Retrofit delivers the
     * callback on the main thread, so views and toasts can be updated directly.
     */
    public void applyCoupon() {
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EndPointUrl)
                .addConverterFactory(new ToStringConverterFactory())
                .build();

        RetroAPI endPoints = retrofit.create(RetroAPI.class);
        Call<String> call = endPoints.applyCoupon(access_key, txn_id , mode_selected_for_discount,bin_number, bank_wallet_name,discount_code, "");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                try {
                    // For a non-success HTTP status body() is null, so this throws and the outer
                    // catch shows "Please try again".
                    String applyCouponResponse = response.body().toString();
                    JSONObject jsonObj;
                    String msg_coupon;
                    boolean status;
                    String possible_tdr = "";
                    try {
                        jsonObj = new JSONObject(applyCouponResponse);
                        status = jsonObj.getBoolean("status");

                        // On success PayAmountHelper stores the returned possible_tdr and the
                        // code, which the discounted getters then use when setBasicInfo runs
                        // below.
                        if (status) {
                            possible_tdr = jsonObj.getString("possible_tdr");
                            pamtHelper.resetAppliedCouponFlag(true,possible_tdr,discount_code);
                            discount_description = jsonObj.getString("discount_desc");

                            if (discountCodePopup != null) {
                                if (discountCodePopup.isShowing()) {
                                    discountCodePopup.dismiss();
                                }
                            }

                            msg_coupon = jsonObj.getString("msg");
                            Toast.makeText(getApplicationContext(), msg_coupon, Toast.LENGTH_LONG).show();

                        } else {
                            // Uses the server's error text when present, otherwise a default
                            // message, and clears coupon state so the plain amounts return.
                            msg_coupon  =  jsonObj.has("error") ?  jsonObj.getString("error") : "Can not apply discount.";
                            Toast.makeText(getApplicationContext(), msg_coupon, Toast.LENGTH_LONG).show();
                            pamtHelper.resetAppliedCouponFlag(false,"","");
                        }
                    } catch (JSONException e) {
                        Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                    // Runs after success, refusal or a JSON parse error, so the pay button and
                    // amounts always reflect the stored coupon state.
                    setBasicInfo();

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_LONG).show();

            }
        });
    }


    /**
     * Runs every check in turn without stopping early. Only the code check can set flag to true;
     * later checks can only clear it, and each failing check overwrites discount_validation_error,
     * so the last failure is reported. For example, an empty code together with an empty card
     * number reports "Enter card number."
     */
    public boolean validateApplyCouponCode() {
        boolean flag = false;
        discount_validation_error = "" ;

        String cardNumber = editCardNumber.getText().toString();
        // Removes the dashes the card-number watcher inserts, so Luhn and the BIN see digits only.
        cardNumber = cardNumber.replaceAll("-", "");
        discount_code = discount_code.trim();

        if (discount_code == null || discount_code.isEmpty() || discount_code.equals("")) {
            discount_validation_error = "Enter coupon code";
            flag = false;
        } else {
            flag = true;
        }
        if (payinfoHandler.getIsDiscountCouponApplied()) {
            discount_validation_error = "Remove existing discount code.";
            flag = false;
        }

        if (cardNumber == null || cardNumber.isEmpty() || cardNumber.equals("")) {
            discount_validation_error = "Enter card number.";
            flag = false;
        } else if (!creditCardValidator(cardNumber)) {
            discount_validation_error = "Enter valid card number.";
            flag = false;
        }

        if (txn_id == null || txn_id.isEmpty() || txn_id.equals("")) {
            discount_validation_error = "Invalid transaction id";
            flag = false;
        }

        // A number that passes Luhn but has fewer than six digits, for example "18" (1 doubled
        // gives 2, plus 8 gives 10), makes substring throw and is reported as "Invalid bin
        // number".
        if (flag) {
            try {
                bin_number = cardNumber.substring(0, 6);
            } catch (Exception e) {
                discount_validation_error = "Invalid bin number";
                flag = false;
            }
        }

        return flag;
    }


    /**
     * Restarts the shared no_internet animation on the show-coupon button; reset and
     * clearAnimation let it replay from the start.
     */
    private  void discountAnimation(){
        Animation anim = AnimationUtils.loadAnimation(this,R.anim.no_internet);
        anim.reset();
        buttonShowDiscountCodePopup.clearAnimation();
        buttonShowDiscountCodePopup.startAnimation(anim);
    }

    /**
     * Starts two fixed-rate timers: the session one ticks every 1000 ms and counts minutes and
     * seconds down, and the progress one advances the bar every TXN_SESSION_PROGRESS_INTERVAL.
     * Each task only posts a runnable, so all counter and view changes happen on the main thread.
     */
    public void doTimerTask() {

        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // Reaching zero at the start of a tick cancels the session timer and, if
                        // the menu exists, shows "Session cancelled".
                        if (minutes == 0 && seconds == 0) {
                            timerSession.cancel();  //---timer cancel----
                            if (create_options_menu_flag == 1) {
                                pwe_cc_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            }
                            timerSession.cancel();
                        }
                        // The countdown only moves while StaticDataModel.txnSessionStartFlag is 1;
                        // updateSessionStartFlag(false) freezes it. Trace from 1:02: first tick
                        // shows 01:01; next, seconds reach 0 and wrap to 60 with minutes 0, shown
                        // as 00:60; after that only seconds drop (00:59 and on) until the timeout
                        // at zero.
                        if (StaticDataModel.txnSessionStartFlag == 1) {   //true : timer start to decrease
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

                            // At zero the timeout path runs once if updates are allowed, and the
                            // timer is cancelled so it cannot fire again.
                            if (minutes == 0 && seconds == 0) {
                                if (remaining_time_update_flag == 1) {
                                    updateRemainingTime(true);  //true: Timeout : session expire
                                }
                                timerSession.cancel();
                            } else {
                                if (remaining_time_update_flag == 1) {
                                    updateRemainingTime(false);   //false : session not expire(txn)
                                }
                            }
                        }
                    }
                });
            }
        };
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);                     //----Decrease Timer -----------------

        progressTimerTask = new TimerTask() {
            public void run() {
                progresshandler.post(new Runnable() {
                    public void run() {
                        // 105 is the value stopTimer sets, so stopping the session also ends this
                        // timer. Otherwise the bar moves one step per interval up to 99; progress
                        // then rests at 100 and later ticks do nothing.
                        if (progress == 105) {
                            progressTimer.cancel();  //timer cancel
                        }
                        if (progress <= 99) {
                            txnSessionProgress.setProgress(progress);
                            progress += 1;
                        }
                    }
                });
            }
        };

        progressTimer.scheduleAtFixedRate(progressTimerTask, 0, StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);
    }


    /**
     * item stays null until the options menu exists, and both uses are behind the same flag. On
     * timeout the expiry is stored in TxnTimeoutHandler before showSessionTimeOut, so onResume can
     * still finish the screen if it was in the background. Otherwise the time is zero-padded, for
     * example 4 minutes and 7 seconds as " 04:07 ".
     */
    private void updateRemainingTime(boolean is_timout) {
        MenuItem item = null;
        if (create_options_menu_flag == 1) {
            item = pwe_cc_menu.findItem(R.id.menu_txn_session_time);
        }

        if (is_timout) {
            if (create_options_menu_flag == 1) {
                item.setTitle("Session Expired !");
            }
            new TxnTimeoutHandler(this).setIsTxnSessionExpire(true);
            showSessionTimeOut();
        } else {
            String mins = Integer.toString(minutes);
            String secs = Integer.toString(seconds);
            if (mins.length() == 1) {
                mins = "0" + mins;
            }
            if (secs.length() == 1) {
                secs = "0" + secs;
            }

            if (create_options_menu_flag == 1) {
                item.setTitle(" " + mins + ":" + secs + " ");
            }
        }
    }

    //----------------initialisetion of variable used in UI-------------------
    private void initViews() {

        // Listens for the app's "ConnectivityBroadCast" action to toggle the offline label;
        // onDestroy unregisters it.
        this.registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        // Fills the expiry lists before the spinner adapters are created from them further down.
        this.setExpiryDateInputs();
        linearLayoutcertificateHolder = (LinearLayout) findViewById(R.id.linear_layout_certificates);
        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);
        linearSaveCardCheckHolder = (LinearLayout) findViewById(R.id.linear_check_save_card_holder);

        if (payinfoHandler.getPaymentMode().equals("test")) {
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        } else {
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }
        // The merchant access key sent with the coupon, cancel and payment requests.
        access_key = payinfoHandler.getMerchantAccessKey();

        buttonShowDiscountCodePopup =(Button) findViewById(R.id.btn_show_apply_coupon_layout);
        linearAppliedDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_applied_discount_code_holder);
        linearApplyDiscountCodeHolder = (LinearLayout) findViewById(R.id.linear_apply_discount_holder);
        tvAppliedDiscountCode = (TextView) findViewById(R.id.text_applied_discount_code);
        buttonResetAppliedDiscount =(ImageButton) findViewById(R.id.btn_reset_applied_discount_code);

        buttonResetAppliedDiscount.setOnClickListener(this);
        buttonShowDiscountCodePopup.setOnClickListener(this);
        tvAppliedDiscountCode.setOnClickListener(this);
        tv_amount_to_pay = (TextView)findViewById(R.id.text_payble_amt_pay_options);
        tv_conv_fee = (TextView)findViewById(R.id.txt_conv_fee);


        // Non-cancellable wait dialog shown during the coupon and cancel calls and dismissed in
        // their callbacks.
        progressDialog = new ProgressDialog(PWECreditCardActivity.this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        try {
            // An empty name, or any exception while reading it, falls back to the default title.
            if (payinfoHandler.getMerchantName().isEmpty() || payinfoHandler.getMerchantName().equals("") || payinfoHandler.getMerchantName() == null) {
                getSupportActionBar().setTitle("Pay with mellalix");
            } else {
                getSupportActionBar().setTitle(payinfoHandler.getMerchantName());
            }
        }catch (Exception e){
            getSupportActionBar().setTitle("Pay with mellalix");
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
        linearMainViewHolder = (LinearLayout) findViewById(R.id.linear_cc_details_holder);
        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout) findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);
        linearLayoutRoot = (LinearLayout) findViewById(R.id.root_linear_layout_credit_card);
        linearLayoutExpDateHolder = (LinearLayout) findViewById(R.id.linear_exp_date_holder_cc);


        // The save-card row shows only when the launcher passed saved_card_flag 1.
        if(is_save_card == 1){
            linearSaveCardCheckHolder.setVisibility(View.VISIBLE);
        }else{
            linearSaveCardCheckHolder.setVisibility(View.GONE);
        }

        chechebox_save_card = (CheckBox)findViewById(R.id.check_save_card);

        buttonPayCredit = (Button) findViewById(R.id.button_pay_credit_card_opt);
        buttonPayCredit.setOnClickListener(this);
        editCVVNumber = (EditText) findViewById(R.id.edit_credit_cvv_number);
        editNameOnCard = (EditText) findViewById(R.id.edit_name_credit_card);
        editCardNumber = (EditText) findViewById(R.id.edit_credit_card_number);
        spinnerExpMonth = (Spinner) findViewById(R.id.spinn_exp_month);
        spinnerExpYear = (Spinner) findViewById(R.id.spin_exp_yr);

        // The drop-down offset setter is only called on API 16 and later.
        if(Build.VERSION.SDK_INT >= 16){
            spinnerExpYear.setDropDownVerticalOffset(30);
        }

        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);
        buttonUserCancell = (Button) findViewById(R.id.button_cancel_trxn_credit_card);
        buttonUserCancell.setOnClickListener(this);
        this.spinnerMonthAdapter = new CustomSpinnerAdapter(this, CCExpiryMonths,"Month");
        spinnerExpMonth.setAdapter(spinnerMonthAdapter);
        this.spinnerYearAdapter = new CustomSpinnerAdapter(this, CCExpiryYears,"Year");
        spinnerExpYear.setAdapter(spinnerYearAdapter);


        // Clears any stale expiry flag before onResume checks it, so a fresh screen is not
        // finished at once.
        new TxnTimeoutHandler(this).setIsTxnSessionExpire(false);
        // setBasicInfo needs the pay button and amount views found above; the card patterns are
        // loaded before the card-number watcher that matches against them is attached.
        setBasicInfo();
        this.setCardValidatorExpression();
        this.validateCardDetails();
        oncheckChange();
    }

    /**
     * Ticking the box stores "true" and unticking stores an empty string; the value leaves with
     * the payment intent as flag_save_card.
     */
    private void oncheckChange() {
        chechebox_save_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {

                if(chechebox_save_card.isChecked()){
                    save_card_flag = "true";
                }else{
                    save_card_flag = "";
                }
                setBasicInfo();
            }
        });

    }

    /**
     * Picks one of three layouts: discounts disabled hides both coupon rows and uses plain
     * amounts; enabled with a coupon shows the applied code and discounted amounts; enabled
     * without one shows the apply prompt and plain amounts. Amounts print via float formatting, so
     * 1500 appears as 1500.0 on the button and label.
     */
    private void setBasicInfo() {
        float amt_payble = 0f;
        float conv_fee = 0f;

        if(is_discount_enabled) {
            if (payinfoHandler.getIsDiscountCouponApplied()) {
                linearAppliedDiscountCodeHolder.setVisibility(View.VISIBLE);
                linearApplyDiscountCodeHolder.setVisibility(View.GONE);

                amt_payble = pamtHelper.getDiscountedPaymentAmount(mode_selected_for_discount);
                conv_fee = pamtHelper.getDiscountedConvenienceFee(mode_selected_for_discount);
                tvAppliedDiscountCode.setText(payinfoHandler.getAppliedDiscountCouponCode());

            } else {
                linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
                linearApplyDiscountCodeHolder.setVisibility(View.VISIBLE);

                amt_payble = pamtHelper.getPaymentAmount(mode_selected);
                conv_fee = pamtHelper.getConvenienceFee(mode_selected);
            }
        }else{
            linearAppliedDiscountCodeHolder.setVisibility(View.GONE);
            linearApplyDiscountCodeHolder.setVisibility(View.GONE);
            amt_payble = pamtHelper.getPaymentAmount(mode_selected);
            conv_fee = pamtHelper.getConvenienceFee(mode_selected);
        }


        buttonPayCredit.setText("Pay  " + getApplicationContext().getString(R.string.rupees) + " " + amt_payble);
        tv_amount_to_pay.setText(" " + getApplicationContext().getString(R.string.rupees) + " " + amt_payble);

        // The fee row is hidden only when the fee is exactly 0.
        if(conv_fee == 0){
            tv_conv_fee.setVisibility(View.GONE);
        }else{
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( " + getApplicationContext().getString(R.string.rupees) + " "
                    + conv_fee + " )");
        }
    }

    /**
     * Calendar.MONTH is zero-based, so 1 is added to compare with spinner positions 1 to 12. The
     * year list is "None" plus the current year and the 50 after it, 51 years in all, so no past
     * year can be picked.
     */
    private void setExpiryDateInputs() {

        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH) + 1;
        CCExpiryYears.add("None");
        for (int y = currentYear; y <= currentYear + 50; y++) {
            CCExpiryYears.add("" + y);
        }

        CCExpiryMonths.add("None");
        CCExpiryMonths.add("Jan (01)");
        CCExpiryMonths.add("Feb (02)");
        CCExpiryMonths.add("Mar (03)");
        CCExpiryMonths.add("Apr (04)");
        CCExpiryMonths.add("May (05)");
        CCExpiryMonths.add("June (06)");
        CCExpiryMonths.add("July (07)");
        CCExpiryMonths.add("Aug (08)");
        CCExpiryMonths.add("Sep (09)");
        CCExpiryMonths.add("Oct (10)");
        CCExpiryMonths.add("Nov (11)");
        CCExpiryMonths.add("Dec (12)");
    }

    /**
     * Attaches the card-number watcher, which formats the number into dash-separated groups,
     * detects the card type and resets coupons, and the CVV watcher, which rejects non-digit
     * input.
     */
    private void validateCardDetails() {

        editCardNumber.addTextChangedListener(new TextWatcher() {

            private static final char space = '-';

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()) {
                    editCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remove spacing char
                String text_input_string = s.toString();

                // After a backspace leaves a trailing dash on a group boundary, for example
                // "1234-", the dash is removed so the text becomes "1234".
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // Insert char where needed.
                if (s.length() > 0 && (s.length() % 5) == 0) {

                    char c = s.charAt(s.length() - 1);
                    // Only if its a digit where there should be a space we insert a space
                    if (Character.isDigit(c)
                            && TextUtils.split(s.toString(), String.valueOf(space)).length <= 4) {
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
                // Matching uses the text captured before the dash edits, with dashes removed. The
                // first matching pattern sets the CVV length (4 for amex, 3 otherwise), the icon
                // and selected_card_type; for example visa needs seven digits such as "4111111".
                // With no match, the previous icon and type stay until the field is emptied.
                InputFilter[] FilterArray = new InputFilter[1];
                text_input_string = text_input_string.replaceAll("-", "");

                for (CardValidationModel cardExpression : listCardExpression) {
                    if (text_input_string.matches(cardExpression.getCard_reg_exp())) {

                        if (cardExpression.getCard_type().equals("amex")) {
                            FilterArray[0] = new InputFilter.LengthFilter(4);
                            editCVVNumber.setFilters(FilterArray);
                        } else {
                            FilterArray[0] = new InputFilter.LengthFilter(3);
                            editCVVNumber.setFilters(FilterArray);
                        }

                        cardDrawable = ContextCompat.getDrawable(getApplicationContext(), cardExpression.getCard_image());
                        editCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, cardDrawable, null);

                        if (cardExpression.getCard_type() != null) {
                            selected_card_type = cardExpression.getCard_type();
                        }

                        break;
                    }
                }

                // Any change to the number clears an applied coupon, since the coupon was checked
                // against the earlier card's BIN, and redraws the amounts.
                resetDiscounts();
            }
        });

        //========================//
        //--CVV number validation--//
        editCVVNumber.addTextChangedListener(new TextWatcher() {

            // Checks the character at start, the first one just inserted. A non-digit clears the
            // whole field and shows an error. After a deletion at the end, start equals the new
            // length and charAt throws; that exception is caught, as it also is when setText("")
            // calls this watcher again with empty text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (Character.isDigit(s.toString().charAt(start))) {
                        setErrorFlag = 0;
                        editCVVNumber.setError(null);
                        editCVVNumber.refreshDrawableState();
                    } else {
                        editCVVNumber.setError("Please enter valid cvv number !");
                        editCVVNumber.setText("");
                        setErrorFlag = 1;
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Clears the coupon in PayAmountHelper and redraws amounts and coupon rows.
     */
    private void resetDiscounts() {
        pamtHelper.resetAppliedCouponFlag(false,"" ,"");
        setBasicInfo();
    }

    /**
     * Order is part of the logic because the watcher takes the first match; for example "6521"
     * falls through elo and the others to rupay, and "5067" is claimed by elo before rupay or
     * maestro are tried.
     */
    private void setCardValidatorExpression() {

        CardValidationModel obj_elo = new CardValidationModel("elo", "^(4011|4312|4389|4514|4573|4576|5041|5066|5067|509|6362|6363|650|6516|6550)\\d*", R.drawable.elo_icon, true);
        listCardExpression.add(obj_elo);

        CardValidationModel obj_visaelectron = new CardValidationModel("visaelectron", "^(4026|417500|4405|4508|4844|4913|4917)\\d*", R.drawable.visa_electron, true);
        listCardExpression.add(obj_visaelectron);

        CardValidationModel obj_maestro = new CardValidationModel("maestro", "^(5018|5020|5038|6304|6031|6220|6759|676[1-3])\\d*", R.drawable.maestro_icon, true);
        listCardExpression.add(obj_maestro);

        CardValidationModel obj_forbrugsforeningen = new CardValidationModel("forbrugsforeningen", "^(600)\\d*", R.drawable.elo_icon, true);
        listCardExpression.add(obj_forbrugsforeningen);

        CardValidationModel obj_dankort = new CardValidationModel("dankort", "^(5019)\\d*", R.drawable.dankort_icon, true);
        listCardExpression.add(obj_dankort);

        CardValidationModel obj_visa = new CardValidationModel("visa", "^4[0-9]{6,}$", R.drawable.debit_icon, true);
        listCardExpression.add(obj_visa);

        CardValidationModel obj_mastercard = new CardValidationModel("mastercard", "^(5[1-5]|2[2-7])[0-9]{5,}$", R.drawable.master_card_icon, true);
        listCardExpression.add(obj_mastercard);

        CardValidationModel obj_amex = new CardValidationModel("amex", "^3[47][0-9]{5,}$", R.drawable.amex_icon, true);
        listCardExpression.add(obj_amex);

        CardValidationModel obj_dinersclub = new CardValidationModel("dinersclub", "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$", R.drawable.diners_club_icon, true);
        listCardExpression.add(obj_dinersclub);

        CardValidationModel obj_rupay = new CardValidationModel("rupay", "^(508[5-9]|60(6|7)[0-9]|608[0-5]|65(2|3)[0-9])\\d*", R.drawable.rupay_icon, true);
        listCardExpression.add(obj_rupay);

        CardValidationModel obj_discover = new CardValidationModel("discover", "^6(?:011|5[0-9]{2})$", R.drawable.discover_icon, true);
        listCardExpression.add(obj_discover);

        CardValidationModel obj_unionpay = new CardValidationModel("unionpay", "^(62|88)\\d*", R.drawable.union_pay_icon, false);
        listCardExpression.add(obj_unionpay);

        CardValidationModel obj_jcb = new CardValidationModel("jcb", "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$", R.drawable.jcb_icon, true);
        listCardExpression.add(obj_jcb);

    }

    /**
     * Every action is skipped when ConnectionDetector reports no connection; only the offline
     * snackbar is shown. The id checks are separate if statements, and each id matches only one of
     * them.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (new ConnectionDetector(PWECreditCardActivity.this).isConnectingToInternet()) {
            if (id == R.id.button_pay_credit_card_opt) {
                String cardNo = editCardNumber.getText().toString().replaceAll("-", "");
                // Short-circuit: validateAllFields, with its field errors and expiry toasts, only
                // runs when the number passes Luhn.
                if (creditCardValidator(cardNo) && validateAllFields()) {
                    paymentoption = "creditcardview";
                    card_num = cardNo;
                    name_on_card = editNameOnCard.getText().toString();
                    cardType = selected_card_type;

                    // The month comes from the spinner position, zero-padded, so position 3
                    // becomes "03" and the date is sent as "03/" plus the selected year text.
                    String expmonth = Integer.toString(spinnerExpMonth.getSelectedItemPosition());
                    if (expmonth.length() == 1) {
                        expmonth = "0" + expmonth;
                    }

                    String year = spinnerExpYear.getSelectedItem().toString();
                    // With CVV collection on, the real date and CVV are sent with is_cvv_param
                    // "off"; otherwise "00/0000" and "0" are sent with "on".
                    if (is_cvv == 1) {
                        exp_date = expmonth + "/" + year;
                        cvv = editCVVNumber.getText().toString();
                        is_cvv_param = "off";  // "off" if cvv is present
                    } else {
                        is_cvv_param = "on";  // "on" if cvv is not present
                        exp_date = "00/0000";
                        cvv = "0";
                    }
                    userAgent = "android";
                    device = "mobile";
                    ismobile = 1;

                    String enCardNo = "", enCVV = "", enExpDate = "", enNameOnCard = "";
                    // Each field is encrypted separately with the loaded public key and
                    // Base64-encoded without line breaks. If a step throws, that field and those
                    // after it keep their empty strings and the flow continues to processPayment.
                    RsaHelper obj_rsa = new RsaHelper();
                    try {
                        enCardNo = Base64.encodeToString(obj_rsa.RSAEncrypt(card_num, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                        enNameOnCard = Base64.encodeToString(obj_rsa.RSAEncrypt(name_on_card, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                        enExpDate = Base64.encodeToString(obj_rsa.RSAEncrypt(exp_date, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                        enCVV = Base64.encodeToString(obj_rsa.RSAEncrypt(cvv, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Launches only once until onResume or a failed validation sets the guard
                    // again.
                    if(open_payment_option) {
                        open_payment_option = false;
                        processPayment(access_key, paymentoption, bankname, enCardNo, enNameOnCard, cardType, enExpDate, selectedCouponIdList, otherbankname, enCVV, userAgent, device, ismobile, is_cvv_param);
                    }

                } else {
                    // Rearms the pay button; only the card-number error is set here because
                    // validateAllFields sets its own field errors.
                    open_payment_option = true;
                    if (!creditCardValidator(cardNo)) {
                        editCardNumber.setError("Invalid Card Number");
                    }
                }
            }

            // With reasons enabled the cancel button shows the reason panel, whose abort button
            // later opens the dialog; otherwise the dialog opens directly.
            if (id == R.id.button_cancel_trxn_credit_card) {    //User cancel_enable(bottom) button clicked
                if (cancel_rsn_en_flag == 1) {
                    doContinueTransaction(false);  //false : cancel transaction(card details hide && cancel reason show)
                } else {
                    showUserCancelDialog();
                }
            }

            if (id == R.id.btn_continue_txn) {    //Continue button clicked
                if (cancel_rsn_en_flag == 1) {
                    doContinueTransaction(true);   //true : forward door(card details show && cancel reason hide)
                }
            }

            if (id == R.id.btn_abort_txn) {    //Abort button clicked
                showUserCancelDialog();
            }
            if(id == R.id.btn_show_apply_coupon_layout || id == R.id.text_applied_discount_code){
                openBottomSheetApplyCoupon();
            }
            // Clears the applied coupon locally and redraws the amounts; no request is sent.
            if(id == R.id.btn_reset_applied_discount_code){
                pamtHelper.resetAppliedCouponFlag(false,"","");
                setBasicInfo();
            }
        } else {
            showNoInternetSnack();
        }
    }

    /**
     * Non-cancellable confirmation. Ok sends the cancel request only when validateCancellation
     * accepts the reason, and the dialog closes either way; the chosen reason stays for another
     * try.
     */
    private void showUserCancelDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PWECreditCardActivity.this, 5);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("Do you really want to cancel the transaction ?");
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (validateCancellation()) {
                    status_cancel = 1;   // 1: transaction cancel.
                    sendUserCancelRequest();
                }
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * A reply hands its body to handleUserCancelResponse; a null body throws and shows a toast. A
     * network failure increments retry_cancel_count, and counts 1 and 2 lead to
     * retryCancelRequest.
     */
    private void sendUserCancelRequest() {
        this.progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(EndPointUrl)
                .addConverterFactory(new ToStringConverterFactory())
                .build();

        RetroAPI endPoints = retrofit.create(RetroAPI.class);
        Call<String> call = endPoints.userCancelRequest(access_key, status_cancel, cancellation_reason);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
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
                retry_cancel_count += 1;

                if (retry_cancel_count <= 2) {
                    retryCancelRequest();
                }
            }
        });
    }

    /**
     * On the first failure a retry prompt resends after revalidating the reason. A second failure
     * resets the count and shows a final dialog that returns RESULT_CANCELED with result
     * "user_cancelled" and an error JSON, then finishes.
     */
    private void retryCancelRequest() {

        if (retry_cancel_count == 1) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage("Please retry ");
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (validateCancellation()) {
                        sendUserCancelRequest();
                    }
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.show();
        }

        if (retry_cancel_count == 2) {
            retry_cancel_count = 0;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PWECreditCardActivity.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle("Failed");
            alertDialogBuilder.setMessage("Please check your internet connection !");
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JSONObject jsonobj = new JSONObject();
                    try {
                        jsonobj.put("error", "This transaction is dropped because weak internet connection.");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intnt = new Intent();
                    intnt.putExtra("result", "user_cancelled");
                    intnt.putExtra("payment_response", jsonobj.toString());
                    setResult(RESULT_CANCELED, intnt);
                    finish();
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.show();
        }
    }


    /**
     * stopTimer runs first so the countdown cannot fire a timeout while the screen closes. If the
     * reply lacks final_response, null is sent as payment_response and the screen still finishes.
     */
    private void handleUserCancelResponse(String payresponse) {
        stopTimer();
        String final_response = null;
        try {
            JSONObject jsnobj_response = new JSONObject(payresponse);
            final_response = jsnobj_response.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intnt = new Intent();
        intnt.putExtra("result", "user_cancelled");
        intnt.putExtra("payment_response", final_response);
        setResult(RESULT_CANCELED, intnt);
        finish();
    }

    /**
     * The parameters hide the fields of the same names, so card_num, name_on_card, exp_date and
     * cvv here are the encrypted Base64 values from onClick. The remaining minutes, seconds and
     * progress travel along so the next screen carries on the countdown, and request code 100 is
     * what onActivityResult checks.
     */
    private void processPayment(String access_key, String paymentoption, String bankname, String card_num,
                                String name_on_card, String cardType, String exp_date, ArrayList<String> selected_coupon, String otherbankname,
                                String cvv, String userAgent, String device, int ismobile, String is_cvv) {

        Intent intent = new Intent(PWECreditCardActivity.this, PWEProcessPaymentActivity.class);

        intent.putExtra("rem_minutes", minutes);
        intent.putExtra("rem_seconds", seconds);
        intent.putExtra("current_progress", progress);
        intent.putExtra("access_key", access_key);
        intent.putExtra("paymentoption", paymentoption);
        intent.putExtra("bankname", bankname);
        intent.putExtra("card_num", card_num);
        intent.putExtra("name_on_card", name_on_card);
        intent.putExtra("cardType", cardType);
        intent.putExtra("exp_date", exp_date);
        intent.putExtra("selected_coupon", selected_coupon);
        intent.putExtra("otherbankname", otherbankname);
        intent.putExtra("cvv", cvv);
        intent.putExtra("userAgent", userAgent);
        intent.putExtra("device", device);
        intent.putExtra("ismobile", ismobile);
        intent.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        intent.putExtra("iscvv",is_cvv);
        intent.putExtra("flag_save_card",save_card_flag);
        // Saved-card values are empty because this screen always submits a newly entered card.
        intent.putExtra("saved_card_cvv","");
        intent.putExtra("card_id","");

        startActivityForResult(intent, 100);  //start your activity for the result
    }


    /**
     * Luhn check: from the second-to-last digit leftwards every other digit is doubled, and a
     * result above 9 becomes its digit sum through % 10 + 1 (16 gives 7). For "79927398713" the
     * digits become 7 9 9 4 7 6 9 7 7 2 3, summing to 70, which is divisible by 10, so it passes.
     * Any non-digit makes parseInt throw and gives false; an empty string sums to 0 and gives
     * true, so callers check for emptiness themselves.
     */
    protected boolean creditCardValidator(final String cardNumber) {
        try {
            // 1 Split into digits
            int length = cardNumber.length();
            int[] crdNo = new int[length];

            for (int j = 0; j < cardNumber.length(); j++)
                crdNo[j] = Integer.parseInt(cardNumber.substring(j, j + 1));

            // 2 Double every second digits starting from right This includes check digit.
            for (int j = length - 2; j >= 0; j = j - 2) {

                crdNo[j] = crdNo[j] * 2;

                if (crdNo[j] > 9)
                    crdNo[j] = crdNo[j] % 10 + 1;
            }

            // 3 Sum digits
            int Total = 0;
            for (int j = 0; j < length; j++)
                Total += crdNo[j];

            // 4 Pass if divisible by 10
            if (Total % 10 == 0)
                return true;

            return false;
        } catch (final Throwable e) {
            return false;
        }
    }


    /**
     * Checks every field without stopping early, so all errors show together. The CVV regex only
     * requires some digit somewhere; length and emptiness are checked after it. Expiry is rejected
     * when the month is earlier than the current month in the current year; with current month 5,
     * month 4 of this year fails while month 4 of any later year passes.
     */
    public boolean validateAllFields() {
        boolean validation = true;

        if (is_cvv == 0) {    //card which doesn't have cvv
            validation = true;
        } else {

            String cvvEdit = editCVVNumber.getText().toString();
            Pattern cvvPattern = Pattern.compile("[0-9]+");
            Matcher cvvMatcher = cvvPattern.matcher(cvvEdit);
            if (cvvMatcher.find()) {
                validation = true;
            } else {
                editCVVNumber.setError("Enter valid cvv number !");
                validation = false;
            }

            if (editCVVNumber.getText().toString().isEmpty()) {
                editCVVNumber.setError("Enter CVV Number");
                validation = false;
            } else if (editCVVNumber.getText().toString().length() < 3) {
                editCVVNumber.setError("Invalid CVV Number");
                validation = false;
            }
        }


        if (editNameOnCard.getText().toString().isEmpty()) {
            editNameOnCard.setError("Enter Name");
            validation = false;
        }


        if (editCardNumber.getText().toString().isEmpty()) {
            editCardNumber.setError("Enter Card Number");
            validation = false;
        }


        boolean is_valid_date_selected = false;
        int selectedMonth = spinnerExpMonth.getSelectedItemPosition();
        // Position 0 of either spinner is "None", which counts as no expiry date being selected.
        String selectedYear = spinnerExpYear.getSelectedItem().toString();
        if (!selectedYear.equals("None") && selectedMonth > 0) {
            int mSelectedYear = Integer.parseInt(selectedYear);
            // Check if current's date is older than card's expiry date
            if (selectedMonth < currentMonth && mSelectedYear <= currentYear) {
                Toast.makeText(this, "Your card has been expired", Toast.LENGTH_LONG).show();
            } else {
                is_valid_date_selected = true;
            }
        } else {
            Toast.makeText(this, "Please select Expiry Date", Toast.LENGTH_LONG).show();
        }

        if (!is_valid_date_selected) {
            validation = false;
        }

        return validation;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the back key, returning the remaining time
        // to the caller.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the update flag to 0 first, saves the snapshot, then zeroes minutes and seconds so the
     * next session tick cancels its timer, and sets progress to 105 so the progress tick cancels
     * too.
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
     * Returns "back_pressed" with the saved remaining time and progress plus the continue flag, so
     * the caller can pick up the same session.
     */
    private void setCancelResult() {
        stopTimer();
        Intent intnt = new Intent();
        intnt.putExtra("result", "back_pressed");
        intnt.putExtra("rem_minutes", minutes_to_back);
        intnt.putExtra("rem_seconds", seconds_to_back);
        intnt.putExtra("rem_progress", progress_to_back);
        intnt.putExtra("continue_same_txn", do_continue_same_trxn);
        setResult(RESULT_CANCELED, intnt);
        finish();
    }

    @Override
    public void onBackPressed() {
        setCancelResult();
        super.onBackPressed();
    }

    /**
     * Used on expiry: stops the countdown and finishes with result "txn_session_timeout" and an
     * error JSON as payment_response.
     */
    public void setTimoutResult() {
        stopTimer();
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intnt = new Intent();
        intnt.putExtra("result", "txn_session_timeout");
        intnt.putExtra("payment_response", jsonobj.toString());
        setResult(RESULT_CANCELED, intnt);
        finish();
    }

    @Override
    protected void onStart() {
        // Publishes this instance and a stack marker in StaticDataModel each time the screen
        // becomes visible.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 1;
        StaticDataModel.topActivityCC = this;
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int dataCode, Intent intnt) {
        // stopTimer runs before the result is examined. invalid_input_data means the processing
        // screen sent the user back to correct the card, so its remaining time and progress are
        // restored and the same transaction continues; any other result is passed on with its code
        // and this screen finishes.
        if (requestCode == 100) {  // result from PWEProcessPaymentActivity
            try {
                stopTimer();
                String StrRequest = intnt.getStringExtra("result");
                if (StrRequest.equals("invalid_input_data")) {
                    minutes = intnt.getIntExtra("rem_minutes", 0);
                    seconds = intnt.getIntExtra("rem_seconds", 0);
                    progress = intnt.getIntExtra("rem_progress", 0);
                    do_continue_same_trxn = 1;
                    // If no time came back, the timeout path runs instead of a restart.
                    if (minutes <= 0 && seconds <= 0) {
                        updateRemainingTime(true);
                    } else {
                        // Allows menu updates again, since stopTimer had set the flag to 0.
                        remaining_time_update_flag = 1;
                        // A cancelled java.util.Timer can never schedule again
                        // (IllegalStateException), and both old timers are cancelled here. So
                        // fresh instances must exist before doTimerTask reschedules on them.
                        timerSession.cancel();
                        progressTimer.cancel();
                        timerSession = new Timer();
                        progressTimer = new Timer();

                        doTimerTask();
                    }
                } else {
                    setResult(dataCode, intnt);
                    finish();
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onResume() {
        // Rearms the pay button when returning, for example after the processing screen. The
        // minimize flag is cleared before the expiry check, and an expiry recorded while in the
        // background finishes the screen now.
        open_payment_option = true;
        TxnTimeoutHandler obj_txn_time = new TxnTimeoutHandler(this);
        obj_txn_time.setIsMinimize(false);
        if (obj_txn_time.IsTxnSessionExpire()) {
            setTimoutResult();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // While minimized, showSessionTimeOut only records the expiry, which onResume then acts
        // on.
        new TxnTimeoutHandler(this).setIsMinimize(true);
        super.onPause();
    }

    /**
     * Anchored to the root layout; the callback methods are empty, so the snackbar has no
     * follow-up action.
     */
    private void showNoInternetSnack() {
        Snackbar snackbar = Snackbar
                .make(linearLayoutRoot, "No Internet Connection !", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
            }

            @Override
            public void onShown(Snackbar sb) {
            }

        });
    }

    /**
     * Writes the shared start flag that the session tick checks before counting down.
     */
    public void updateSessionStartFlag(boolean is_start) {
        if (is_start) {
            StaticDataModel.txnSessionStartFlag = 1;
        } else {
            StaticDataModel.txnSessionStartFlag = 0;
        }
    }

    /**
     * Shows or hides the offline label from the is_connected extra of the connectivity broadcast.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundleData = intent.getExtras();
            if (bundleData.getBoolean("is_connected")) {
            tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * In the foreground it freezes the shared countdown and finishes with the timeout result; when
     * minimized it does nothing here and leaves that to onResume.
     */
    public void showSessionTimeOut() {
        boolean is_minimize = new TxnTimeoutHandler(this).IsMinimize();   //app minimize/maximize value
        if (!is_minimize) {
            this.updateSessionStartFlag(false);
            setTimoutResult();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering is wrapped because it throws when the receiver is not registered.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception ex) {
            //ignored
        }
        // Cancels both timers and removes posted runnables so no queued tick reaches the views
        // after destruction.
        timerSession.cancel();
        progressTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        progresshandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Runs the no_internet animation on the offline label; reset and clearAnimation make it start
     * from the beginning.
     */
    private void NoInternetAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        anim.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(anim);
    }
}
